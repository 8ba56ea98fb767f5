/*
 * Holds one row of farmer crop details as a mutable bean of forty String fields. The bean is
 * filled through one of several constructors that keep appending parameters, or field by field
 * through setters, and is read back through matching getters. Every field is plain text with no
 * parsing, trimming or validation, so extents, ages and plant counts stay in whatever string form
 * the caller passes. Any field that a constructor or setter does not touch stays null. The longest
 * constructors move param1 to a different position, so callers must match the argument order of
 * the overload they pick.
 */
package com.org.nic.ts.rythubandhu.Model.crop_sown_area;

/**
 * No equals, hashCode or toString is defined, so two instances with identical field values compare
 * unequal and print in the default Object form.
 */
public class GetFarmerKharifCropDetailsBean {

    /**
     * The first eighteen fields are the ones every non-empty constructor fills, and they follow
     * the order of the shortest argument list below.
     */
    private String PPBNO;
    private String FarmerName;
    private String F_HName_Tel;
    private String SurveyNo;
    private String SurveyNo1;
    private String Remarks;
    /**
     * CropCode and CropVCode are independent fields, and nothing keeps them consistent with each
     * other or with CropCodeM.
     */
    private String CropCode;
    private String CropVCode;
    /**
     * Sown and actual extent are each split into an acres part and a guntas part held as separate
     * strings; nothing here combines or converts them, so any total must be worked out by the
     * caller.
     */
    private String CropSown_E_Acres;
    private String CropSown_E_Guntas;
    private String Act_E_Acres;
    private String Act_E_Guntas;
    private String HasSeedProduction;
    private String  Param4;
    private String Param5;
    private String Age;
    private String NoofPlantsPres;
    private String Id_SurveyNo;

    /**
     * The 25-argument constructor is the first to fill CropCodeM through CropType_IP. Param10
     * through MobileNo need the 32-argument constructor or a longer one, and Param1 needs the
     * 33-argument one or longer.
     */
    private String CropCodeM;
    private String Param6;
    private String MDate;
    private String Param7;
    private String Param8;
    private String Param9;
    private String CropType_IP;
    private String Param10;
    private String Param11;
    private String Param12;
    private String Param13;
    private String Param14;
    private String Param15;
    private String MobileNo;
    private String Param1;

    /**
     * BaseSurveyNo and the five fields declared after it are set only by the two longest
     * constructors or by their own setters.
     */
    private String BaseSurveyNo;

    private String Param2DryWet;
    private String Param15Phosh;
    private String Flag;
    private String ReverifyFlag;
    private String Param16BaseSurveyNo;

    /**
     * Set only by the forty-argument constructor or by setDMA; every other constructor leaves it
     * null.
     */
    private  String  DMA;

    /**
     * Leaves every field null, so a bean built this way must be filled through setters before its
     * getters return anything.
     */
    public GetFarmerKharifCropDetailsBean() {
    }

    /**
     * Fills the first eighteen fields in declaration order and leaves the rest null. Because every
     * parameter is a String, arguments passed in the wrong order still compile and silently store
     * values in the wrong fields.
     */
    public GetFarmerKharifCropDetailsBean(String PPBNO, String farmerName, String f_HName_Tel, String surveyNo, String surveyNo1, String remarks, String cropCode, String cropVCode, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String hasSeedProduction, String param4, String param5, String age, String noofPlantsPres, String id_SurveyNo) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        F_HName_Tel = f_HName_Tel;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        Remarks = remarks;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        HasSeedProduction = hasSeedProduction;
        Param4 = param4;
        Param5 = param5;
        Age = age;
        NoofPlantsPres = noofPlantsPres;
        Id_SurveyNo = id_SurveyNo;
    }

    /**
     * Repeats the eighteen assignments and adds seven more as positions 19 to 25: cropCodeM,
     * param6, MDate, param7, param8, param9 and cropType_IP.
     */
    public GetFarmerKharifCropDetailsBean(String PPBNO, String farmerName, String f_HName_Tel, String surveyNo, String surveyNo1, String remarks, String cropCode, String cropVCode, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String hasSeedProduction, String param4, String param5, String age, String noofPlantsPres, String id_SurveyNo, String cropCodeM, String param6, String MDate, String param7, String param8, String param9, String cropType_IP) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        F_HName_Tel = f_HName_Tel;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        Remarks = remarks;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        HasSeedProduction = hasSeedProduction;
        Param4 = param4;
        Param5 = param5;
        Age = age;
        NoofPlantsPres = noofPlantsPres;
        Id_SurveyNo = id_SurveyNo;
        CropCodeM = cropCodeM;
        Param6 = param6;
        // The this. prefix is required because the parameter MDate has exactly the field's name
        // and would otherwise shadow it, leaving the field null.
        this.MDate = MDate;
        Param7 = param7;
        Param8 = param8;
        Param9 = param9;
        CropType_IP = cropType_IP;
    }

    /**
     * Extends the 25-argument form with param10 to param15 and mobileNo as positions 26 to 32,
     * while Param1 and every field declared after MobileNo stay null.
     */
    public GetFarmerKharifCropDetailsBean(String PPBNO, String farmerName, String f_HName_Tel, String surveyNo, String surveyNo1, String remarks, String cropCode, String cropVCode, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String hasSeedProduction, String param4, String param5, String age, String noofPlantsPres, String id_SurveyNo, String cropCodeM, String param6, String MDate, String param7, String param8, String param9, String cropType_IP, String param10, String param11, String param12, String param13, String param14, String param15, String mobileNo) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        F_HName_Tel = f_HName_Tel;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        Remarks = remarks;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        HasSeedProduction = hasSeedProduction;
        Param4 = param4;
        Param5 = param5;
        Age = age;
        NoofPlantsPres = noofPlantsPres;
        Id_SurveyNo = id_SurveyNo;
        CropCodeM = cropCodeM;
        Param6 = param6;
        this.MDate = MDate;
        Param7 = param7;
        Param8 = param8;
        Param9 = param9;
        CropType_IP = cropType_IP;
        Param10 = param10;
        Param11 = param11;
        Param12 = param12;
        Param13 = param13;
        Param14 = param14;
        Param15 = param15;
        MobileNo = mobileNo;
    }

    /**
     * Adds param1 as the last, 33rd argument, so here the 20th argument lands in Param6 and the
     * 33rd in Param1.
     */
    public GetFarmerKharifCropDetailsBean(String PPBNO, String farmerName, String f_HName_Tel, String surveyNo, String surveyNo1, String remarks, String cropCode, String cropVCode, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String hasSeedProduction, String param4, String param5, String age, String noofPlantsPres, String id_SurveyNo, String cropCodeM, String param6, String MDate, String param7, String param8, String param9, String cropType_IP, String param10, String param11, String param12, String param13, String param14, String param15, String mobileNo, String param1) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        F_HName_Tel = f_HName_Tel;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        Remarks = remarks;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        HasSeedProduction = hasSeedProduction;
        Param4 = param4;
        Param5 = param5;
        Age = age;
        NoofPlantsPres = noofPlantsPres;
        Id_SurveyNo = id_SurveyNo;
        CropCodeM = cropCodeM;
        Param6 = param6;
        this.MDate = MDate;
        Param7 = param7;
        Param8 = param8;
        Param9 = param9;
        CropType_IP = cropType_IP;
        Param10 = param10;
        Param11 = param11;
        Param12 = param12;
        Param13 = param13;
        Param14 = param14;
        Param15 = param15;
        MobileNo = mobileNo;
        Param1 = param1;
    }

    /**
     * Unlike the 33-argument form, param1 sits at position 20, right after cropCodeM, which shifts
     * param6 to 21 and mobileNo to 33. Arguments 34 to 39 fill BaseSurveyNo, Param2DryWet,
     * Param15Phosh, Flag, ReverifyFlag and Param16BaseSurveyNo. Six values appended to a
     * 33-argument call without moving param1 would compile, but the values meant for Param6
     * through MobileNo would each land one field early, and the value meant for Param1 would land
     * in MobileNo.
     */
    public GetFarmerKharifCropDetailsBean(String PPBNO, String farmerName, String f_HName_Tel, String surveyNo, String surveyNo1, String remarks, String cropCode, String cropVCode, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String hasSeedProduction, String param4, String param5, String age, String noofPlantsPres, String id_SurveyNo, String cropCodeM, String param1, String param6, String MDate, String param7, String param8, String param9, String cropType_IP, String param10, String param11, String param12, String param13, String param14, String param15, String mobileNo, String baseSurveyNo, String param2DryWet, String param15Phosh, String flag, String reverifyFlag, String param19) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        F_HName_Tel = f_HName_Tel;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        Remarks = remarks;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        HasSeedProduction = hasSeedProduction;
        Param4 = param4;
        Param5 = param5;
        Age = age;
        NoofPlantsPres = noofPlantsPres;
        Id_SurveyNo = id_SurveyNo;
        CropCodeM = cropCodeM;
        Param1 = param1;
        Param6 = param6;
        this.MDate = MDate;
        Param7 = param7;
        Param8 = param8;
        Param9 = param9;
        CropType_IP = cropType_IP;
        Param10 = param10;
        Param11 = param11;
        Param12 = param12;
        Param13 = param13;
        Param14 = param14;
        Param15 = param15;
        MobileNo = mobileNo;
        BaseSurveyNo = baseSurveyNo;
        Param2DryWet = param2DryWet;
        Param15Phosh = param15Phosh;
        Flag = flag;
        ReverifyFlag = reverifyFlag;
        // param19 is the only parameter whose name differs from its target field; the 39th
        // argument fills Param16BaseSurveyNo.
        Param16BaseSurveyNo = param19;

    }

    /**
     * Uses the same order as the 39-argument constructor, with DMA appended as the 40th argument,
     * and it is the only constructor that assigns every field.
     */
    public GetFarmerKharifCropDetailsBean(String PPBNO, String farmerName, String f_HName_Tel, String surveyNo, String surveyNo1, String remarks, String cropCode, String cropVCode, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String hasSeedProduction, String param4, String param5, String age, String noofPlantsPres, String id_SurveyNo, String cropCodeM, String param1, String param6, String MDate, String param7, String param8, String param9, String cropType_IP, String param10, String param11, String param12, String param13, String param14, String param15, String mobileNo, String baseSurveyNo, String param2DryWet, String param15Phosh, String flag, String reverifyFlag, String param19, String DMA) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        F_HName_Tel = f_HName_Tel;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        Remarks = remarks;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        HasSeedProduction = hasSeedProduction;
        Param4 = param4;
        Param5 = param5;
        Age = age;
        NoofPlantsPres = noofPlantsPres;
        Id_SurveyNo = id_SurveyNo;
        CropCodeM = cropCodeM;
        Param1 = param1;
        Param6 = param6;
        this.MDate = MDate;
        Param7 = param7;
        Param8 = param8;
        Param9 = param9;
        CropType_IP = cropType_IP;
        Param10 = param10;
        Param11 = param11;
        Param12 = param12;
        Param13 = param13;
        Param14 = param14;
        Param15 = param15;
        MobileNo = mobileNo;
        BaseSurveyNo = baseSurveyNo;
        Param2DryWet = param2DryWet;
        Param15Phosh = param15Phosh;
        Flag = flag;
        ReverifyFlag = reverifyFlag;
        Param16BaseSurveyNo = param19;
        this.DMA = DMA;

    }

    /**
     * Each getter and setter pair from here on reads or replaces exactly one field with no checks,
     * so a setter accepts null or an empty string, and a getter returns null for any field never
     * assigned.
     */
    public String getDMA() {
        return DMA;
    }

    public void setDMA(String DMA) {
        this.DMA = DMA;
    }

    /**
     * BaseSurveyNo and Param16BaseSurveyNo are separate fields with separate accessors, so setting
     * one never changes the other.
     */
    public String getBaseSurveyNo() {
        return BaseSurveyNo;
    }

    public void setBaseSurveyNo(String baseSurveyNo) {
        BaseSurveyNo = baseSurveyNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getParam2DryWet() {
        return Param2DryWet;
    }

    public void setParam2DryWet(String param2DryWet) {
        Param2DryWet = param2DryWet;
    }

    public String getParam15Phosh() {
        return Param15Phosh;
    }

    public void setParam15Phosh(String param15Phosh) {
        Param15Phosh = param15Phosh;
    }

    /**
     * Flag and ReverifyFlag are strings rather than booleans, so callers must compare them against
     * whatever values were stored.
     */
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getReverifyFlag() {
        return ReverifyFlag;
    }

    public void setReverifyFlag(String reverifyFlag) {
        ReverifyFlag = reverifyFlag;
    }

    public String getParam16BaseSurveyNo() {
        return Param16BaseSurveyNo;
    }

    public void setParam16BaseSurveyNo(String param16BaseSurveyNo) {
        Param16BaseSurveyNo = param16BaseSurveyNo;
    }

    public String getParam1() {
        return Param1;
    }

    public void setParam1(String param1) {
        Param1 = param1;
    }

    public String getPPBNO() {
        return PPBNO;
    }

    public void setPPBNO(String PPBNO) {
        this.PPBNO = PPBNO;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public String getF_HName_Tel() {
        return F_HName_Tel;
    }

    public void setF_HName_Tel(String f_HName_Tel) {
        F_HName_Tel = f_HName_Tel;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getSurveyNo1() {
        return SurveyNo1;
    }

    public void setSurveyNo1(String surveyNo1) {
        SurveyNo1 = surveyNo1;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        CropCode = cropCode;
    }

    public String getCropVCode() {
        return CropVCode;
    }

    public void setCropVCode(String cropVCode) {
        CropVCode = cropVCode;
    }

    /**
     * Returns only the acres part of the sown extent; the guntas part is read separately through
     * getCropSown_E_Guntas.
     */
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

    public String getAct_E_Acres() {
        return Act_E_Acres;
    }

    public void setAct_E_Acres(String act_E_Acres) {
        Act_E_Acres = act_E_Acres;
    }

    public String getAct_E_Guntas() {
        return Act_E_Guntas;
    }

    public void setAct_E_Guntas(String act_E_Guntas) {
        Act_E_Guntas = act_E_Guntas;
    }

    public String getHasSeedProduction() {
        return HasSeedProduction;
    }

    public void setHasSeedProduction(String hasSeedProduction) {
        HasSeedProduction = hasSeedProduction;
    }

    public String getParam4() {
        return Param4;
    }

    public void setParam4(String param4) {
        Param4 = param4;
    }

    public String getParam5() {
        return Param5;
    }

    public void setParam5(String param5) {
        Param5 = param5;
    }

    /**
     * Age, like every numeric-looking field here, comes back as text, so a caller that needs a
     * number must parse it and handle null or non-numeric content itself.
     */
    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getNoofPlantsPres() {
        return NoofPlantsPres;
    }

    public void setNoofPlantsPres(String noofPlantsPres) {
        NoofPlantsPres = noofPlantsPres;
    }

    public String getId_SurveyNo() {
        return Id_SurveyNo;
    }

    public void setId_SurveyNo(String id_SurveyNo) {
        Id_SurveyNo = id_SurveyNo;
    }

    public String getCropCodeM() {
        return CropCodeM;
    }

    public void setCropCodeM(String cropCodeM) {
        CropCodeM = cropCodeM;
    }

    public String getParam6() {
        return Param6;
    }

    public void setParam6(String param6) {
        Param6 = param6;
    }

    public String getParam7() {
        return Param7;
    }

    public void setParam7(String param7) {
        Param7 = param7;
    }

    public String getParam8() {
        return Param8;
    }

    public void setParam8(String param8) {
        Param8 = param8;
    }

    public String getCropType_IP() {
        return CropType_IP;
    }

    public void setCropType_IP(String cropType_IP) {
        CropType_IP = cropType_IP;
    }

    public String getParam9() {
        return Param9;
    }

    public void setParam9(String param9) {
        Param9 = param9;
    }

    /**
     * MDate is a plain string, not a date type, so its format is whatever the caller stored.
     */
    public String getMDate() {
        return MDate;
    }

    public void setMDate(String MDate) {
        this.MDate = MDate;
    }

    public String getParam10() {
        return Param10;
    }

    public void setParam10(String param10) {
        Param10 = param10;
    }

    public String getParam11() {
        return Param11;
    }

    public void setParam11(String param11) {
        Param11 = param11;
    }

    public String getParam12() {
        return Param12;
    }

    public void setParam12(String param12) {
        Param12 = param12;
    }

    public String getParam13() {
        return Param13;
    }

    public void setParam13(String param13) {
        Param13 = param13;
    }

    public String getParam14() {
        return Param14;
    }

    public void setParam14(String param14) {
        Param14 = param14;
    }

    /**
     * Param15 is distinct from Param15Phosh, and each has its own field and accessors.
     */
    public String getParam15() {
        return Param15;
    }

    public void setParam15(String param15) {
        Param15 = param15;
    }
}
