/*
 * Holds one survey-number-wise crop booking record as thirty-eight String fields, filled by one
 * positional constructor and accessed through a getter and setter per field. Nothing is computed
 * or checked: each value is kept and returned as the reference supplied. Its field names overlap
 * those of CropSurveyNWBookingData, but its Param fields come in a shuffled order and its date and
 * PPBNO accessors are spelled differently. The two classes therefore cannot be swapped by argument
 * position or by accessor name.
 */
package com.org.nic.ts.rythubandhu.Model.crop_sown_area;

/**
 * Every setter can change an instance, and equals is Object's identity check, so two records with
 * the same strings are not equal.
 */
public class CropSurveyNumberWiseBookingData {

    private String Flag;
    private String ReverifyFlag;
    /**
     * Field order, which the constructor repeats, is not numeric: Param14 comes third, Param1
     * fifth, Param11 and Param12 sixth and seventh, and Param2 only thirtieth.
     */
    private String Param14;
    private String PPBNO;
    private String Param1;
    private String Param11;
    private String Param12;
    private String SurveyNo;
    private String Id_SurveyNo;
    private String SurveyNo1;
    private String CropType_IP;
    private String CropCode;
    private String CropVCode;
    private String CropCodeM;
    private String CropSown_E_Acres;
    private String CropSown_E_Guntas;
    private String Act_E_Acres;
    private String Act_E_Guntas;
    private String Param6;
    private String Param7;
    private String Param3;
    private String Param8;
    /**
     * Spelled MDate here and Mdate in CropSurveyNWBookingData, and stored as plain text with no
     * date check.
     */
    private String MDate;
    private String Param13;
    private String Param4;
    private String Param5;
    /**
     * The total, sown and balance extents are kept separately, with no rule tying BalExt to the
     * other two.
     */
    private String TotExt;
    private String TotSwnExt;
    private String BalExt;
    private String Param2;
    private String Param9;
    private String Param10;
    private String Param15;
    private String Param16;
    private String Param17;
    private String Param18;
    private String Param19;
    private String Param20;

    /**
     * Takes thirty-eight String arguments in field order. For example, param14 is argument 3,
     * pPBNO is 4, MDate is 23, totExt is 27, param2 is 30 and param20 is 38. All types are the
     * same, so passing values in plain numeric Param order compiles and stores them in the wrong
     * fields.
     */
    public CropSurveyNumberWiseBookingData(String flag, String reverifyFlag, String param14, String pPBNO, String param1, String param11, String param12, String surveyNo, String id_SurveyNo, String surveyNo1, String cropType_IP, String cropCode, String cropVCode, String cropCodeM, String cropSown_E_Acres, String cropSown_E_Guntas, String act_E_Acres, String act_E_Guntas, String param6, String param7, String param3, String param8, String MDate, String param13, String param4, String param5, String totExt, String totSwnExt, String balExt, String param2, String param9, String param10, String param15, String param16, String param17, String param18, String param19, String param20) {
        Flag = flag;
        ReverifyFlag = reverifyFlag;
        Param14 = param14;
        // pPBNO differs from the field PPBNO in case, so no this is needed here.
        PPBNO = pPBNO;
        Param1 = param1;
        Param11 = param11;
        Param12 = param12;
        SurveyNo = surveyNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo1 = surveyNo1;
        CropType_IP = cropType_IP;
        CropCode = cropCode;
        CropVCode = cropVCode;
        CropCodeM = cropCodeM;
        CropSown_E_Acres = cropSown_E_Acres;
        CropSown_E_Guntas = cropSown_E_Guntas;
        Act_E_Acres = act_E_Acres;
        Act_E_Guntas = act_E_Guntas;
        Param6 = param6;
        Param7 = param7;
        Param3 = param3;
        Param8 = param8;
        // The parameter MDate has exactly the field's name, so without this it would be assigned
        // to itself and the field would stay null.
        this.MDate = MDate;
        Param13 = param13;
        Param4 = param4;
        Param5 = param5;
        TotExt = totExt;
        TotSwnExt = totSwnExt;
        BalExt = balExt;
        Param2 = param2;
        Param9 = param9;
        Param10 = param10;
        Param15 = param15;
        Param16 = param16;
        Param17 = param17;
        Param18 = param18;
        Param19 = param19;
        Param20 = param20;
    }

    /**
     * Accessors are listed out of field order. Each getter returns the stored reference, possibly
     * null, and each setter replaces only its own field.
     */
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


    public String getTotExt() {
        return TotExt;
    }

    public void setTotExt(String totExt) {
        TotExt = totExt;
    }

    public String getTotSwnExt() {
        return TotSwnExt;
    }

    public void setTotSwnExt(String totSwnExt) {
        TotSwnExt = totSwnExt;
    }

    public String getBalExt() {
        return BalExt;
    }

    /**
     * Setting the balance does not change TotExt or TotSwnExt, and setting either of those does
     * not change BalExt.
     */
    public void setBalExt(String balExt) {
        BalExt = balExt;
    }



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

    public String getParam14() {
        return Param14;
    }

    public void setParam14(String param14) {
        Param14 = param14;
    }

    public String getPPBNO() {
        return PPBNO;
    }

    public void setPPBNO(String PPBNO) {
        // this is required because the parameter has the same name as the field.
        this.PPBNO = PPBNO;
    }

    public String getParam1() {
        return Param1;
    }

    public void setParam1(String param1) {
        Param1 = param1;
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

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        SurveyNo = surveyNo;
    }

    public String getId_SurveyNo() {
        return Id_SurveyNo;
    }

    public void setId_SurveyNo(String id_SurveyNo) {
        Id_SurveyNo = id_SurveyNo;
    }

    public String getSurveyNo1() {
        return SurveyNo1;
    }

    public void setSurveyNo1(String surveyNo1) {
        SurveyNo1 = surveyNo1;
    }

    public String getCropType_IP() {
        return CropType_IP;
    }

    public void setCropType_IP(String cropType_IP) {
        CropType_IP = cropType_IP;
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

    public String getParam3() {
        return Param3;
    }

    public void setParam3(String param3) {
        Param3 = param3;
    }

    public String getParam8() {
        return Param8;
    }

    public void setParam8(String param8) {
        Param8 = param8;
    }

    public String getMDate() {
        return MDate;
    }

    public void setMDate(String MDate) {
        // The parameter has the same name as the field, so removing this would leave MDate
        // unchanged.
        this.MDate = MDate;
    }

    public String getParam13() {
        return Param13;
    }

    public void setParam13(String param13) {
        Param13 = param13;
    }

    public String getParam2() {
        return Param2;
    }

    public void setParam2(String param2) {
        Param2 = param2;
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
}
