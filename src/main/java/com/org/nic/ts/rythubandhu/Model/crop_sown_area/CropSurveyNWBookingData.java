/*
 * Holds one row of crop survey booking data as sixty-five String fields. They are set all at once
 * through a single positional constructor, then read or replaced one at a time through a matching
 * getter and setter per field. No method computes, checks or converts anything, so every value is
 * returned as the reference given, including those whose names suggest areas, counts, flags or
 * dates. Because every parameter is a String, the compiler cannot catch two arguments passed in
 * swapped order, so the constructor's argument order is the main rule a caller must keep.
 */
package com.org.nic.ts.rythubandhu.Model.crop_sown_area;

/**
 * Instances can be changed through every setter and have no synchronization. equals and hashCode
 * are inherited from Object, so two instances holding identical strings still count as different
 * keys in a set or map.
 */
public class CropSurveyNWBookingData {

    /**
     * Fields start with a capital letter while the constructor and setter parameters start in
     * lower case, and Java is case-sensitive, so most assignments below can leave out this.
     */
    private String Flag;
    private String ReverifyFlag;
    private String Age;
    private String CropCode;
    private String CropVCode;
    private String CropCodeM;
    private String CropType_IP;
    /**
     * Id_SurveyNo, SurveyNo and SurveyNo1 are independent strings; no link between them is kept
     * here.
     */
    private String Id_SurveyNo;
    private String SurveyNo;
    private String SurveyNo1;
    /**
     * Area-named fields such as this one and the Act_E pair are Strings, so any text, an empty
     * string or null is accepted. A caller doing arithmetic on them must parse them itself and
     * handle text that is not a number.
     */
    private String CropSown_E_Acres;
    private String CropSown_E_Guntas;
    private String Act_E_Acres;
    private String Act_E_Guntas;
    /**
     * TotExt, TotSwnExt and BalExt are stored separately. Nothing here keeps BalExt equal to
     * TotExt minus TotSwnExt, so changing one through its setter leaves the other two as they
     * were.
     */
    private String TotExt;
    private String TotSwnExt;
    private String BalExt;
    private String NoofPlantsPres;
    /**
     * Held as a String like every other field, so it is compared as text, not tested as a boolean.
     */
    private String IsPolyHouse;
    private String NoCrop;
    private String MobileWeb;
    /**
     * Param1 to Param40 are declared in numeric order, with two breaks: HasSeedProduction, PPBNo
     * and VillCode sit between Param10 and Param11, and Mdate sits between Param31 and Param32.
     * The constructor keeps this same order.
     */
    private String Param1;
    private String Param2;
    private String Param3;
    private String Param4;
    private String Param5;
    private String Param6;
    private String Param7;
    private String Param8;
    private String Param9;
    private String Param10;
    private String HasSeedProduction;
    private String PPBNo;
    private String VillCode;
    private String Param11;
    private String Param12;
    private String Param13;
    private String Param14;
    private String Param15;
    private String Param16;
    private String Param17;
    private String Param18;
    private String Param19;
    private String Param20;
    private String Param21;
    private String Param22;
    private String Param23;
    private String Param24;
    private String Param25;
    private String Param26;
    private String Param27;
    private String Param28;
    private String Param29;
    private String Param30;
    private String Param31;
    /**
     * Stored as a String, so no date format or range is enforced on it.
     */
    private String Mdate;
    private String Param32;
    private String Param33;
    private String Param34;
    private String Param35;
    private String Param36;
    private String Param37;
    private String Param38;
    private String Param39;
    private String Param40;

    /**
     * This is the only constructor, so an instance cannot be created empty and filled later
     * through setters. It takes all sixty-five values in field-declaration order. For example,
     * flag is argument 1, param1 is 22, param10 is 31, hasSeedProduction is 32, PPBNo is 33,
     * villCode is 34, param11 is 35, param31 is 55, mdate is 56 and param40 is 65. Adding a field
     * means changing this signature and every call to it, and a call whose arguments have shifted
     * by one still compiles.
     */
    public CropSurveyNWBookingData(String flag, String reverifyFlag, String age, String cropCode, String cropVCode, String cropCodeM, String cropType_IP, String id_SurveyNo, String surveyNo, String surveyNo1, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String totExt, String totSwnExt, String balExt, String noofPlantsPres, String isPolyHouse, String noCrop, String mobileWeb, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String hasSeedProduction, String PPBNo, String villCode, String param11, String param12, String param13, String param14, String param15, String param16, String param17, String param18, String param19, String param20, String param21, String param22, String param23, String param24, String param25, String param26, String param27, String param28, String param29, String param30, String param31, String mdate, String param32, String param33, String param34, String param35, String param36, String param37, String param38, String param39, String param40) {
        // Each step copies the reference as is, with no null or format check, so a null argument
        // leaves its field null and the matching getter returns null.
        Flag = flag;
        ReverifyFlag = reverifyFlag;
        Age = age;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropCodeM = cropCodeM;
        CropType_IP = cropType_IP;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        SurveyNo1 = surveyNo1;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        TotExt = totExt;
        TotSwnExt = totSwnExt;
        BalExt = balExt;
        NoofPlantsPres = noofPlantsPres;
        IsPolyHouse = isPolyHouse;
        NoCrop = noCrop;
        MobileWeb = mobileWeb;
        Param1 = param1;
        Param2 = param2;
        Param3 = param3;
        Param4 = param4;
        Param5 = param5;
        Param6 = param6;
        Param7 = param7;
        Param8 = param8;
        Param9 = param9;
        Param10 = param10;
        HasSeedProduction = hasSeedProduction;
        // Here the parameter has exactly the field's name, so this is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.PPBNo = PPBNo;
        VillCode = villCode;
        Param11 = param11;
        Param12 = param12;
        Param13 = param13;
        Param14 = param14;
        Param15 = param15;
        Param16 = param16;
        Param17 = param17;
        Param18 = param18;
        Param19 = param19;
        Param20 = param20;
        Param21 = param21;
        Param22 = param22;
        Param23 = param23;
        Param24 = param24;
        Param25 = param25;
        Param26 = param26;
        Param27 = param27;
        Param28 = param28;
        Param29 = param29;
        Param30 = param30;
        Param31 = param31;
        // mdate is passed as argument 56, between param31 and param32, not after param40.
        Mdate = mdate;
        Param32 = param32;
        Param33 = param33;
        Param34 = param34;
        Param35 = param35;
        Param36 = param36;
        Param37 = param37;
        Param38 = param38;
        Param39 = param39;
        Param40 = param40;
    }

    /**
     * Each getter returns the stored reference unchanged, possibly null, and each setter
     * overwrites only its own field.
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

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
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

    public String getCropCodeM() {
        return CropCodeM;
    }

    public void setCropCodeM(String cropCodeM) {
        CropCodeM = cropCodeM;
    }

    public String getCropType_IP() {
        return CropType_IP;
    }

    public void setCropType_IP(String cropType_IP) {
        CropType_IP = cropType_IP;
    }

    public String getId_SurveyNo() {
        return Id_SurveyNo;
    }

    public void setId_SurveyNo(String id_SurveyNo) {
        Id_SurveyNo = id_SurveyNo;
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

    public String getTotExt() {
        return TotExt;
    }

    public void setTotExt(String totExt) {
        TotExt = totExt;
    }

    public String getTotSwnExt() {
        return TotSwnExt;
    }

    /**
     * Updating the sown extent does not recompute BalExt; a caller that needs the two to agree
     * must set both.
     */
    public void setTotSwnExt(String totSwnExt) {
        TotSwnExt = totSwnExt;
    }

    public String getBalExt() {
        return BalExt;
    }

    public void setBalExt(String balExt) {
        BalExt = balExt;
    }

    public String getNoofPlantsPres() {
        return NoofPlantsPres;
    }

    public void setNoofPlantsPres(String noofPlantsPres) {
        NoofPlantsPres = noofPlantsPres;
    }

    /**
     * Returns a String rather than a boolean, so callers must compare text to read it.
     */
    public String getIsPolyHouse() {
        return IsPolyHouse;
    }

    public void setIsPolyHouse(String isPolyHouse) {
        IsPolyHouse = isPolyHouse;
    }

    public String getNoCrop() {
        return NoCrop;
    }

    public void setNoCrop(String noCrop) {
        NoCrop = noCrop;
    }

    public String getMobileWeb() {
        return MobileWeb;
    }

    public void setMobileWeb(String mobileWeb) {
        MobileWeb = mobileWeb;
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

    public String getParam3() {
        return Param3;
    }

    public void setParam3(String param3) {
        Param3 = param3;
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

    public String getParam9() {
        return Param9;
    }

    public void setParam9(String param9) {
        Param9 = param9;
    }

    public String getParam10() {
        return Param10;
    }

    public void setParam10(String param10) {
        Param10 = param10;
    }

    /**
     * Returns a String like IsPolyHouse, not a boolean.
     */
    public String getHasSeedProduction() {
        return HasSeedProduction;
    }

    public void setHasSeedProduction(String hasSeedProduction) {
        HasSeedProduction = hasSeedProduction;
    }

    /**
     * The accessors are spelled PPBNo here but PPBNO in CropSurveyNumberWiseBookingData and
     * GetCropSownAreaAlreadySubmittedDataBean. Copying a value between these classes therefore has
     * to map the names by hand.
     */
    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String PPBNo) {
        // The parameter shadows the field as in the constructor, so dropping this would turn the
        // setter into a no-op.
        this.PPBNo = PPBNo;
    }

    public String getVillCode() {
        return VillCode;
    }

    public void setVillCode(String villCode) {
        VillCode = villCode;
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

    public String getParam15() {
        return Param15;
    }

    public void setParam15(String param15) {
        Param15 = param15;
    }

    public String getParam16() {
        return Param16;
    }

    public void setParam16(String param16) {
        Param16 = param16;
    }

    public String getParam17() {
        return Param17;
    }

    public void setParam17(String param17) {
        Param17 = param17;
    }

    public String getParam18() {
        return Param18;
    }

    public void setParam18(String param18) {
        Param18 = param18;
    }

    public String getParam19() {
        return Param19;
    }

    public void setParam19(String param19) {
        Param19 = param19;
    }

    public String getParam20() {
        return Param20;
    }

    public void setParam20(String param20) {
        Param20 = param20;
    }

    public String getParam21() {
        return Param21;
    }

    public void setParam21(String param21) {
        Param21 = param21;
    }

    public String getParam22() {
        return Param22;
    }

    public void setParam22(String param22) {
        Param22 = param22;
    }

    public String getParam23() {
        return Param23;
    }

    public void setParam23(String param23) {
        Param23 = param23;
    }

    public String getParam24() {
        return Param24;
    }

    public void setParam24(String param24) {
        Param24 = param24;
    }

    public String getParam25() {
        return Param25;
    }

    public void setParam25(String param25) {
        Param25 = param25;
    }

    public String getParam26() {
        return Param26;
    }

    public void setParam26(String param26) {
        Param26 = param26;
    }

    public String getParam27() {
        return Param27;
    }

    public void setParam27(String param27) {
        Param27 = param27;
    }

    public String getParam28() {
        return Param28;
    }

    public void setParam28(String param28) {
        Param28 = param28;
    }

    public String getParam29() {
        return Param29;
    }

    public void setParam29(String param29) {
        Param29 = param29;
    }

    public String getParam30() {
        return Param30;
    }

    public void setParam30(String param30) {
        Param30 = param30;
    }

    public String getParam31() {
        return Param31;
    }

    public void setParam31(String param31) {
        Param31 = param31;
    }

    /**
     * Spelled getMdate here but getMDate in CropSurveyNumberWiseBookingData, so the two classes do
     * not share this accessor name.
     */
    public String getMdate() {
        return Mdate;
    }

    public void setMdate(String mdate) {
        Mdate = mdate;
    }

    public String getParam32() {
        return Param32;
    }

    public void setParam32(String param32) {
        Param32 = param32;
    }

    public String getParam33() {
        return Param33;
    }

    public void setParam33(String param33) {
        Param33 = param33;
    }

    public String getParam34() {
        return Param34;
    }

    public void setParam34(String param34) {
        Param34 = param34;
    }

    public String getParam35() {
        return Param35;
    }

    public void setParam35(String param35) {
        Param35 = param35;
    }

    public String getParam36() {
        return Param36;
    }

    public void setParam36(String param36) {
        Param36 = param36;
    }

    public String getParam37() {
        return Param37;
    }

    public void setParam37(String param37) {
        Param37 = param37;
    }

    public String getParam38() {
        return Param38;
    }

    public void setParam38(String param38) {
        Param38 = param38;
    }

    public String getParam39() {
        return Param39;
    }

    public void setParam39(String param39) {
        Param39 = param39;
    }

    /**
     * Param40 is the last field and the sixty-fifth constructor argument.
     */
    public String getParam40() {
        return Param40;
    }

    public void setParam40(String param40) {
        Param40 = param40;
    }
}
