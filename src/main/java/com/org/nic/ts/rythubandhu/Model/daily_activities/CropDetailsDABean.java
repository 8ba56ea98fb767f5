/*
 * Pairs a crop code with a crop name as two Strings, set through the constructor or the setters
 * and returned unchanged.
 */
package com.org.nic.ts.rythubandhu.Model.daily_activities;

public class CropDetailsDABean {
    private String CropCode;
    private String CropName;

    public CropDetailsDABean() {
    }

    /**
     * The arguments are code first, then name; swapping them still compiles because both are
     * String.
     */
    public CropDetailsDABean(String c_code, String c_name) {
        CropCode = c_code;
        CropName = c_name;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        CropCode = cropCode;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }
}
