/*
 * Holds one crop master entry: crop name and code, crop type code and name, and optionally a
 * season, a CrCode value, a Dept value and a serial number SNo. The short constructor delegates to
 * the full one, so fields are assigned in only one place.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean class for CropTypeMst
 */

public class CropTypeMstBean {
    private String CropName;
    private String CropCode;
    private String CropType;
    private String CropTypeName;
    private String Crop_Season;
    private String CrCode;
    private String Dept;
    /**
     * SNo is an Integer rather than an int, so it can be null. Unboxing a null getSNo() result
     * into an int throws NullPointerException.
     */
    private Integer SNo;

    public CropTypeMstBean() {
    }

    /**
     * Passes null for Crop_Season, CrCode, Dept and SNo. A bean built this way returns null from
     * those four getters until their setters are called.
     */
    public CropTypeMstBean(String cropName, String cropCode, String cropType, String cropTypeName) {
        this(cropName, cropCode, cropType, cropTypeName, null, null, null, null);
    }

    public CropTypeMstBean(String cropName, String cropCode, String cropType, String cropTypeName, String crop_Season, String crCode, String dept, Integer SNo) {
        CropName = cropName;
        this.CropCode = cropCode;
        this.CropType = cropType;
        this.CropTypeName = cropTypeName;
        this.Crop_Season = crop_Season;
        this.CrCode = crCode;
        this.Dept = dept;
        this.SNo = SNo;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        this.CropCode = cropCode;
    }

    public String getCropType() {
        return CropType;
    }

    public void setCropType(String cropType) {
        CropType = cropType;
    }

    public String getCropTypeName() {
        return CropTypeName;
    }

    public void setCropTypeName(String cropTypeName) {
        CropTypeName = cropTypeName;
    }

    public String getCrop_Season() {
        return Crop_Season;
    }

    public void setCrop_Season(String crop_Season) {
        Crop_Season = crop_Season;
    }

    public String getCrCode() {
        return CrCode;
    }

    public void setCrCode(String crCode) {
        CrCode = crCode;
    }

    public String getDept() {
        return Dept;
    }

    public void setDept(String dept) {
        Dept = dept;
    }

    public Integer getSNo() {
        return SNo;
    }

    public void setSNo(Integer SNo) {
        this.SNo = SNo;
    }
}
