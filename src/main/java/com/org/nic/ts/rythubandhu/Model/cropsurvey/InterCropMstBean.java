/*
 * Carries four String values, with one getter and setter each and no logic. The code and type
 * fields are kept apart from their names, and nothing here ensures that CropTypeName matches
 * CropType.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class InterCropMstBean {
    private String CropName;
    private String CropCode;
    private String CropType;
    private String CropTypeName;

    public InterCropMstBean() {
    }

    /**
     * Arguments are assigned in declaration order; the no-arg form leaves all four fields null.
     */
    public InterCropMstBean(String cropName, String cropCode, String cropType, String cropTypeName) {
        CropName = cropName;
        CropCode = cropCode;
        CropType = cropType;
        CropTypeName = cropTypeName;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String value) {
        this.CropName = value;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String value) {
        this.CropCode = value;
    }

    public String getCropType() {
        return CropType;
    }

    public void setCropType(String value) {
        this.CropType = value;
    }

    public String getCropTypeName() {
        return CropTypeName;
    }

    public void setCropTypeName(String value) {
        this.CropTypeName = value;
    }
}
