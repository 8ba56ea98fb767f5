/*
 * Holds one crop variety entry as Strings: the variety name and code, the crop code it belongs to,
 * and an IS_SP value. The three-argument constructor delegates to the four-argument one.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean Class for CropVariety(Complete)
 */

public class CropVarietyCompleteMstBean {
    private String CropVarietyName;
    private String CropVarietyCode;
    private String CropCode;
    private String IS_SP;

    public CropVarietyCompleteMstBean() {
    }

    /**
     * Delegates with IS_SP set to null, so getIS_SP() returns null for beans built with three
     * arguments until setIS_SP is called.
     */
    public CropVarietyCompleteMstBean(String cropVarietyName, String cropVarietyCode, String cropCode) {
        this(cropVarietyName, cropVarietyCode, cropCode, null);
    }

    /**
     * IS_SP is assigned with this. because the parameter has the same name as the field. The other
     * three parameters differ from their fields in case and need no qualifier.
     */
    public CropVarietyCompleteMstBean(String cropVarietyName, String cropVarietyCode, String cropCode, String IS_SP) {
        CropVarietyName = cropVarietyName;
        CropVarietyCode = cropVarietyCode;
        CropCode = cropCode;
        this.IS_SP = IS_SP;
    }

    public String getIS_SP() {
        return IS_SP;
    }

    public void setIS_SP(String IS_SP) {
        this.IS_SP = IS_SP;
    }

    public String getCropVarietyName() {
        return CropVarietyName;
    }

    public void setCropVarietyName(String cropVarietyName) {
        CropVarietyName = cropVarietyName;
    }

    public String getCropVarietyCode() {
        return CropVarietyCode;
    }

    public void setCropVarietyCode(String cropVarietyCode) {
        CropVarietyCode = cropVarietyCode;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        CropCode = cropCode;
    }
}
