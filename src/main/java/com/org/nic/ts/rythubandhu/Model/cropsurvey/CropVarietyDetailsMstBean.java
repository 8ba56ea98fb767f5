/*
 * Holds one crop variety row as four Strings: variety name and code, crop name and crop type. All
 * four pass through unchanged.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean Class for Crop Variety
 */

public class CropVarietyDetailsMstBean {

    /**
     * Unlike CropVarietyCompleteMstBean, this row carries the crop name and type rather than the
     * crop code. Rows from this bean alone therefore cannot be matched to others on a crop code.
     */
    private String CropVarietyName;
    private String CropVarietyCode;
    private String CropName;
    private String CropType;

    public CropVarietyDetailsMstBean() {
    }

    public CropVarietyDetailsMstBean(String cropVarietyName, String cropVarietyCode, String cropName, String cropType) {
        CropVarietyName = cropVarietyName;
        CropVarietyCode = cropVarietyCode;
        CropName = cropName;
        CropType = cropType;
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

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getCropType() {
        return CropType;
    }

    public void setCropType(String cropType) {
        CropType = cropType;
    }
}
