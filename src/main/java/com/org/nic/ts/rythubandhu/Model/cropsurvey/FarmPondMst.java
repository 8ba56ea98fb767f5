/*
 * Holds one farm pond size option as an Id and a FarmPondSize String, filled by the constructor or
 * setters and returned unchanged.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean Class to hold the FarmPond Sizes and ID
 */

public class FarmPondMst {
    /**
     * Id is a String, so comparing ids needs equals rather than ==.
     */
    private String Id;
    private String FarmPondSize;

    public FarmPondMst() {
    }

    public FarmPondMst(String id, String farmPondSize) {
        Id = id;
        FarmPondSize = farmPondSize;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFarmPondSize() {
        return FarmPondSize;
    }

    public void setFarmPondSize(String farmPondSize) {
        FarmPondSize = farmPondSize;
    }
}
