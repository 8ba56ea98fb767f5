/*
 * Holds one row of crop details as plain text: identifiers such as PPBNo and SurveyNo, crop,
 * variety and inter-crop codes, cultivated and sown areas split into acre and gunta parts, yield,
 * plant counts, status values, and the Freeze_ and NoCropData values. The class does no checking
 * or conversion. Each value goes in through the full constructor or a setter and comes out
 * unchanged through its getter. Callers that compare or add areas or counts must parse these
 * strings themselves and decide what an empty or null value means.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class BindCropDetailsBean {
    /**
     * Every field is a String, so numbers and flags keep whatever text was supplied. Nothing here
     * trims, validates or defaults them, and an unset field stays null.
     */
    private String PPBNo;
    private String Crop_Orchard;
    private String Age;
    private String CropCode;
    private String CropVarietyCode;
    private String InterCropCode;
    private String SurveyNo;
    /**
     * Area is kept as two separate parts, acres here and guntas in the next field. The bean never
     * combines or normalises them, so a value such as 0 acres and 45 guntas is stored exactly as
     * given.
     */
    private String Cult_E_Acres;
    private String Cult_E_Guntas;
    private String CropSown_E_Acres;
    private String CropSown_E_Guntas;
    /**
     * Yield is also text, so a caller computing totals must parse it and guard against null or
     * non-numeric values.
     */
    private String CropYield_KgPerAcre;
    private String Remarks;
    private String CropType;
    /**
     * The three plant-count fields are independent, and nothing here ties them together; each is
     * stored as given.
     */
    private String NoofPlantsActu;
    private String NoofPlantsPres;
    private String NoofPlantsRmv;
    private String Age_Rmv;
    private String St_LandDtls;
    private String St_CropDtls;
    /**
     * The five Freeze_ values and NoCropData are opaque strings that the bean never interprets, so
     * their allowed values are set by the code that fills and reads them.
     */
    private String Freeze_Orchard1;
    private String Freeze_Orchard2;
    private String Freeze_Kharif;
    private String Freeze_Rabi;
    private String Freeze_Summer;
    private String NoCropData;

    /**
     * The empty constructor leaves all 26 fields null, so a caller can fill the bean field by
     * field through the setters.
     */
    public BindCropDetailsBean() {
    }

    /**
     * All 26 arguments are Strings taken by position, in the order the fields are declared. Two
     * swapped arguments still compile and silently land in the wrong fields, so keep this
     * signature and every call site in step when adding or moving a field.
     */
    public BindCropDetailsBean(String PPBNo, String crop_Orchard, String age, String cropCode, String cropVarietyCode, String interCropCode, String surveyNo, String cult_E_Acres, String cult_E_Guntas, String cropSown_E_Acres, String cropSown_E_Guntas, String cropYield_KgPerAcre, String remarks, String cropType, String noofPlantsActu, String noofPlantsPres, String noofPlantsRmv, String age_Rmv, String st_LandDtls, String st_CropDtls, String freeze_Orchard1, String freeze_Orchard2, String freeze_Kharif, String freeze_Rabi, String freeze_Summer, String noCropData) {
        this.PPBNo = PPBNo;
        this.Crop_Orchard = crop_Orchard;
        this.Age = age;
        this.CropCode = cropCode;
        this.CropVarietyCode = cropVarietyCode;
        this.InterCropCode = interCropCode;
        this.SurveyNo = surveyNo;
        this.Cult_E_Acres = cult_E_Acres;
        this.Cult_E_Guntas = cult_E_Guntas;
        this.CropSown_E_Acres = cropSown_E_Acres;
        this.CropSown_E_Guntas = cropSown_E_Guntas;
        this.CropYield_KgPerAcre = cropYield_KgPerAcre;
        this.Remarks = remarks;
        this.CropType = cropType;
        this.NoofPlantsActu = noofPlantsActu;
        this.NoofPlantsPres = noofPlantsPres;
        this.NoofPlantsRmv = noofPlantsRmv;
        this.Age_Rmv = age_Rmv;
        this.St_LandDtls = st_LandDtls;
        this.St_CropDtls = st_CropDtls;
        this.Freeze_Orchard1 = freeze_Orchard1;
        this.Freeze_Orchard2 = freeze_Orchard2;
        this.Freeze_Kharif = freeze_Kharif;
        this.Freeze_Rabi = freeze_Rabi;
        this.Freeze_Summer = freeze_Summer;
        this.NoCropData = noCropData;
    }

    /**
     * The getters and setters below pass the stored reference straight through, with no checks.
     */
    public String getPPBNo() {
        return PPBNo;
    }

    /**
     * The parameter has exactly the field's name here, so the this. qualifier is what makes the
     * assignment reach the field. Without it, the parameter would be assigned to itself.
     */
    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }

    public String getCrop_Orchard() {
        return Crop_Orchard;
    }

    public void setCrop_Orchard(String crop_Orchard) {
        this.Crop_Orchard = crop_Orchard;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        this.Age = age;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        this.CropCode = cropCode;
    }

    public String getCropVarietyCode() {
        return CropVarietyCode;
    }

    public void setCropVarietyCode(String cropVarietyCode) {
        this.CropVarietyCode = cropVarietyCode;
    }

    public String getInterCropCode() {
        return InterCropCode;
    }

    public void setInterCropCode(String interCropCode) {
        this.InterCropCode = interCropCode;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        this.SurveyNo = surveyNo;
    }

    public String getCult_E_Acres() {
        return Cult_E_Acres;
    }

    public void setCult_E_Acres(String cult_E_Acres) {
        this.Cult_E_Acres = cult_E_Acres;
    }

    public String getCult_E_Guntas() {
        return Cult_E_Guntas;
    }

    public void setCult_E_Guntas(String cult_E_Guntas) {
        this.Cult_E_Guntas = cult_E_Guntas;
    }

    public String getCropSown_E_Acres() {
        return CropSown_E_Acres;
    }

    public void setCropSown_E_Acres(String cropSown_E_Acres) {
        this.CropSown_E_Acres = cropSown_E_Acres;
    }

    public String getCropSown_E_Guntas() {
        return CropSown_E_Guntas;
    }

    public void setCropSown_E_Guntas(String cropSown_E_Guntas) {
        this.CropSown_E_Guntas = cropSown_E_Guntas;
    }

    public String getCropYield_KgPerAcre() {
        return CropYield_KgPerAcre;
    }

    public void setCropYield_KgPerAcre(String cropYield_KgPerAcre) {
        this.CropYield_KgPerAcre = cropYield_KgPerAcre;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public String getCropType() {
        return CropType;
    }

    public void setCropType(String cropType) {
        this.CropType = cropType;
    }

    public String getNoofPlantsActu() {
        return NoofPlantsActu;
    }

    public void setNoofPlantsActu(String noofPlantsActu) {
        this.NoofPlantsActu = noofPlantsActu;
    }

    public String getNoofPlantsPres() {
        return NoofPlantsPres;
    }

    public void setNoofPlantsPres(String noofPlantsPres) {
        this.NoofPlantsPres = noofPlantsPres;
    }

    public String getNoofPlantsRmv() {
        return NoofPlantsRmv;
    }

    public void setNoofPlantsRmv(String noofPlantsRmv) {
        this.NoofPlantsRmv = noofPlantsRmv;
    }

    public String getAge_Rmv() {
        return Age_Rmv;
    }

    public void setAge_Rmv(String age_Rmv) {
        this.Age_Rmv = age_Rmv;
    }

    public String getSt_LandDtls() {
        return St_LandDtls;
    }

    public void setSt_LandDtls(String st_LandDtls) {
        this.St_LandDtls = st_LandDtls;
    }

    public String getSt_CropDtls() {
        return St_CropDtls;
    }

    public void setSt_CropDtls(String st_CropDtls) {
        this.St_CropDtls = st_CropDtls;
    }

    public String getFreeze_Orchard1() {
        return Freeze_Orchard1;
    }

    public void setFreeze_Orchard1(String freeze_Orchard1) {
        this.Freeze_Orchard1 = freeze_Orchard1;
    }

    public String getFreeze_Orchard2() {
        return Freeze_Orchard2;
    }

    public void setFreeze_Orchard2(String freeze_Orchard2) {
        this.Freeze_Orchard2 = freeze_Orchard2;
    }

    public String getFreeze_Kharif() {
        return Freeze_Kharif;
    }

    public void setFreeze_Kharif(String freeze_Kharif) {
        this.Freeze_Kharif = freeze_Kharif;
    }

    public String getFreeze_Rabi() {
        return Freeze_Rabi;
    }

    public void setFreeze_Rabi(String freeze_Rabi) {
        this.Freeze_Rabi = freeze_Rabi;
    }

    public String getFreeze_Summer() {
        return Freeze_Summer;
    }

    public void setFreeze_Summer(String freeze_Summer) {
        this.Freeze_Summer = freeze_Summer;
    }

    public String getNoCropData() {
        return NoCropData;
    }

    public void setNoCropData(String noCropData) {
        this.NoCropData = noCropData;
    }

}
