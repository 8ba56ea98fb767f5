/*
 * Holds one row of other-crop details as plain text, keyed by PPBNo together with Id_SurveyNo and
 * SurveyNo. Each row also carries crop and variety codes, age, areas in acre and gunta parts,
 * yield, plant counts, status values, and the Freeze_ and NoCropData values. Values enter through
 * the full constructor or the setters and are returned unchanged by the getters, with no parsing
 * or validation. Its fields overlap BindCropDetailsBean but do not match it: this class adds
 * Id_SurveyNo and the Param fields and lacks Crop_Orchard, InterCropCode, CropType, Age_Rmv and
 * Freeze_Orchard2.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean Class to BindOtherCropDetails
 */

public class BindOtherCropDetailsBean {
    /**
     * Every field is a String and starts null, so callers must parse area, yield and count values
     * and handle null or non-numeric text themselves.
     */
    private String PPBNo;
    private String Id_SurveyNo;
    private String SurveyNo;
    private String CropCode;
    private String CropVarietyCode;
    private String Age;
    /**
     * Param1, Param2, Param3 and Param5 carry text whose meaning this bean does not define; it
     * only stores and returns them.
     */
    private String Param1;
    private String Param2;
    /**
     * Area is split across an acre field and a gunta field, and the bean never combines the two.
     */
    private String Cult_E_Acres;
    private String Cult_E_Guntas;
    private String CropSown_E_Acres;
    private String CropSown_E_Guntas;
    private String CropYield_KgPerAcre;
    private String Remarks;
    private String NoofPlantsActu;
    private String NoofPlantsPres;
    private String Param3;
    private String Param5;
    private String NoofPlantsRmv;
    private String St_LandDtls;
    private String St_CropDtls;
    /**
     * Freeze_Kharif comes before Freeze_Orchard1 here, which is the reverse of
     * BindCropDetailsBean, and the constructor follows this order. Code that copies values between
     * the two beans by position would therefore mismatch them.
     */
    private String Freeze_Kharif;
    private String Freeze_Orchard1;
    private String Freeze_Rabi;
    private String Freeze_Summer;
    private String NoCropData;

    /**
     * The empty constructor leaves every field null, for callers that fill the bean through
     * setters.
     */
    public BindOtherCropDetailsBean() {
    }

    /**
     * Takes 26 Strings by position, in declaration order. Because all the parameters share one
     * type, a swapped pair compiles and shows up only as wrong data, so call sites must track this
     * exact order.
     */
    public BindOtherCropDetailsBean(String PPBNo, String id_SurveyNo, String surveyNo, String cropCode, String cropVarietyCode, String age, String param1, String param2, String cult_E_Acres, String cult_E_Guntas, String cropSown_E_Acres, String cropSown_E_Guntas, String cropYield_KgPerAcre, String remarks, String noofPlantsActu, String noofPlantsPres, String param3, String param5, String noofPlantsRmv, String st_LandDtls, String st_CropDtls, String freeze_Kharif, String freeze_Orchard1, String freeze_Rabi, String freeze_Summer, String noCropData) {
        this.PPBNo = PPBNo;
        this.Id_SurveyNo = id_SurveyNo;
        this.SurveyNo = surveyNo;
        this.CropCode = cropCode;
        this.CropVarietyCode = cropVarietyCode;
        this.Age = age;
        this.Param1 = param1;
        this.Param2 = param2;
        this.Cult_E_Acres = cult_E_Acres;
        this.Cult_E_Guntas = cult_E_Guntas;
        this.CropSown_E_Acres = cropSown_E_Acres;
        this.CropSown_E_Guntas = cropSown_E_Guntas;
        this.CropYield_KgPerAcre = cropYield_KgPerAcre;
        this.Remarks = remarks;
        this.NoofPlantsActu = noofPlantsActu;
        this.NoofPlantsPres = noofPlantsPres;
        this.Param3 = param3;
        this.Param5 = param5;
        this.NoofPlantsRmv = noofPlantsRmv;
        this.St_LandDtls = st_LandDtls;
        this.St_CropDtls = st_CropDtls;
        this.Freeze_Kharif = freeze_Kharif;
        this.Freeze_Orchard1 = freeze_Orchard1;
        this.Freeze_Rabi = freeze_Rabi;
        this.Freeze_Summer = freeze_Summer;
        this.NoCropData = noCropData;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    /**
     * The parameter has exactly the field's name, so this. is required here. The other setters
     * omit it only because their parameters start with a lowercase letter, which Java treats as a
     * different name.
     */
    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }

    public String getId_SurveyNo() {
        return Id_SurveyNo;
    }

    public void setId_SurveyNo(String id_SurveyNo) {
        // Assigning without this. reaches the field only while the parameter name differs in case.
        // Renaming the parameter to Id_SurveyNo would turn this into a self-assignment that leaves
        // the field unchanged.
        Id_SurveyNo = id_SurveyNo;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        CropCode = cropCode;
    }

    public String getCropVarietyCode() {
        return CropVarietyCode;
    }

    public void setCropVarietyCode(String cropVarietyCode) {
        CropVarietyCode = cropVarietyCode;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getParam1() {
        return Param1;
    }

    public void setParam1(String param1) {
        Param1 = param1;
    }

    public String getParam2() {
        return Param2;
    }

    public void setParam2(String param2) {
        Param2 = param2;
    }

    public String getCult_E_Acres() {
        return Cult_E_Acres;
    }

    public void setCult_E_Acres(String cult_E_Acres) {
        Cult_E_Acres = cult_E_Acres;
    }

    public String getCult_E_Guntas() {
        return Cult_E_Guntas;
    }

    public void setCult_E_Guntas(String cult_E_Guntas) {
        Cult_E_Guntas = cult_E_Guntas;
    }

    public String getCropSown_E_Acres() {
        return CropSown_E_Acres;
    }

    public void setCropSown_E_Acres(String cropSown_E_Acres) {
        CropSown_E_Acres = cropSown_E_Acres;
    }

    public String getCropSown_E_Guntas() {
        return CropSown_E_Guntas;
    }

    public void setCropSown_E_Guntas(String cropSown_E_Guntas) {
        CropSown_E_Guntas = cropSown_E_Guntas;
    }

    public String getCropYield_KgPerAcre() {
        return CropYield_KgPerAcre;
    }

    public void setCropYield_KgPerAcre(String cropYield_KgPerAcre) {
        CropYield_KgPerAcre = cropYield_KgPerAcre;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getNoofPlantsActu() {
        return NoofPlantsActu;
    }

    public void setNoofPlantsActu(String noofPlantsActu) {
        NoofPlantsActu = noofPlantsActu;
    }

    public String getNoofPlantsPres() {
        return NoofPlantsPres;
    }

    public void setNoofPlantsPres(String noofPlantsPres) {
        NoofPlantsPres = noofPlantsPres;
    }

    public String getParam3() {
        return Param3;
    }

    public void setParam3(String param3) {
        Param3 = param3;
    }

    public String getParam5() {
        return Param5;
    }

    public void setParam5(String param5) {
        Param5 = param5;
    }

    public String getNoofPlantsRmv() {
        return NoofPlantsRmv;
    }

    public void setNoofPlantsRmv(String noofPlantsRmv) {
        NoofPlantsRmv = noofPlantsRmv;
    }

    public String getSt_LandDtls() {
        return St_LandDtls;
    }

    public void setSt_LandDtls(String st_LandDtls) {
        St_LandDtls = st_LandDtls;
    }

    public String getSt_CropDtls() {
        return St_CropDtls;
    }

    public void setSt_CropDtls(String st_CropDtls) {
        St_CropDtls = st_CropDtls;
    }

    public String getFreeze_Kharif() {
        return Freeze_Kharif;
    }

    public void setFreeze_Kharif(String freeze_Kharif) {
        Freeze_Kharif = freeze_Kharif;
    }

    public String getFreeze_Orchard1() {
        return Freeze_Orchard1;
    }

    public void setFreeze_Orchard1(String freeze_Orchard1) {
        Freeze_Orchard1 = freeze_Orchard1;
    }

    public String getFreeze_Rabi() {
        return Freeze_Rabi;
    }

    public void setFreeze_Rabi(String freeze_Rabi) {
        Freeze_Rabi = freeze_Rabi;
    }

    public String getFreeze_Summer() {
        return Freeze_Summer;
    }

    public void setFreeze_Summer(String freeze_Summer) {
        Freeze_Summer = freeze_Summer;
    }

    public String getNoCropData() {
        return NoCropData;
    }

    public void setNoCropData(String noCropData) {
        NoCropData = noCropData;
    }

}
