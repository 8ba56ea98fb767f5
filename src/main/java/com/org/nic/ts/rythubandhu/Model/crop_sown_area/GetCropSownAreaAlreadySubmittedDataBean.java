/*
 * Carries one already-submitted crop sown area entry as eight String fields. It is either filled
 * all at once by the eight-argument constructor or created empty and filled through setters.
 */
package com.org.nic.ts.rythubandhu.Model.crop_sown_area;

public class GetCropSownAreaAlreadySubmittedDataBean {
    /**
     * Field names mix case: surveyNo starts in lower case while the rest start in upper case, and
     * the accessors follow, as in getSurveyNo and getCropSown_ACres.
     */
    private String PPBNO;
    private String SurveyId;
    private String surveyNo;
    private String CropName;
    private String Sy_Acres;
    private String Sy_Guntas;
    private String CropSown_ACres;
    private String CropSown_Guntas;

    /**
     * Arguments follow field order and are all Strings, so passing the sown values in place of the
     * survey values still compiles.
     */
    public GetCropSownAreaAlreadySubmittedDataBean(String PPBNO, String surveyId, String surveyNo, String cropName, String sy_Acres, String sy_Guntas, String cropSown_ACres, String cropSown_Guntas) {
        // The parameter here matches the field name exactly, so this is required, as it is for
        // surveyNo below.
        this.PPBNO = PPBNO;
        SurveyId = surveyId;
        this.surveyNo = surveyNo;
        CropName = cropName;
        Sy_Acres = sy_Acres;
        Sy_Guntas = sy_Guntas;
        CropSown_ACres = cropSown_ACres;
        CropSown_Guntas = cropSown_Guntas;
    }
    /**
     * Leaves all eight fields null until the setters run, so any getter called first returns null.
     */
    public GetCropSownAreaAlreadySubmittedDataBean() {

    }

    public String getPPBNO() {
        return PPBNO;
    }

    public void setPPBNO(String PPBNO) {
        this.PPBNO = PPBNO;
    }

    public String getSurveyId() {
        return SurveyId;
    }

    public void setSurveyId(String surveyId) {
        SurveyId = surveyId;
    }

    public String getSurveyNo() {
        return surveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        // Without this the parameter would be assigned to itself and surveyNo would not change.
        this.surveyNo = surveyNo;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getSy_Acres() {
        return Sy_Acres;
    }

    public void setSy_Acres(String sy_Acres) {
        Sy_Acres = sy_Acres;
    }

    public String getSy_Guntas() {
        return Sy_Guntas;
    }

    public void setSy_Guntas(String sy_Guntas) {
        Sy_Guntas = sy_Guntas;
    }

    public String getCropSown_ACres() {
        return CropSown_ACres;
    }

    public void setCropSown_ACres(String cropSown_ACres) {
        CropSown_ACres = cropSown_ACres;
    }

    public String getCropSown_Guntas() {
        return CropSown_Guntas;
    }

    public void setCropSown_Guntas(String cropSown_Guntas) {
        CropSown_Guntas = cropSown_Guntas;
    }
}
