/*
 * Holds a land record of twenty-five String fields. It stores identifiers, the overall extent as
 * acres and guntas plus a gunta total, and then groups of acre and gunta pairs: three Soil_ pairs,
 * Saline, Alkaline and Other, and a Less, Medium and High group. Each field has one getter and
 * setter, and the class does no arithmetic, validation or cross-checking, so the pairs need not
 * add up to the extent unless the code filling it ensures this. Values stay text, so parsing and
 * the handling of null or empty values are left to the code that reads them.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class Lr_St_LandDetails {
    /**
     * Identifier fields; the class keeps both Id_SurveyNo and SurveyNo without relating them.
     */
    private String PPBNo;
    private String Id_SurveyNo;
    private String SurveyNo;
    private String Ext_Acres;
    private String Ext_Guntas;
    /**
     * Held separately from Ext_Acres and Ext_Guntas and never recomputed when they change.
     */
    private String TotalGuntas;
    /**
     * The Soil_ pairs run from here to Soil_Chalka; each extent is split over an acre field and a
     * gunta field that are read and written separately.
     */
    private String Soil_Red_E_Acres;
    private String Soil_Red_E_Guntas;
    private String Soil_Black_E_Acres;
    private String Soil_Black_E_Guntas;
    private String Soil_Chalka_E_Acres;
    private String Soil_Chalka_E_Guntas;
    /**
     * Saline and Alkaline pairs follow the soil group with the same acre and gunta split.
     */
    private String Saline_E_Acres;
    private String Saline_E_Guntas;
    private String Alkaline_E_Acres;
    private String Alkaline_E_Guntas;
    private String Other_E_Acres;
    private String Other_E_Guntas;
    /**
     * A third field in the Other group with no acre counterpart; the constructor takes it right
     * after other_E_Guntas, so positional callers must supply three Other values, not two.
     */
    private String Other_E_Guntas1;
    /**
     * Less, Medium and High form a separate group of three acre and gunta pairs; nothing ties
     * their totals to the Soil_ pairs above.
     */
    private String Less_E_Acres;
    private String Less_E_Guntas;
    private String Medium_E_Acres;
    private String Medium_E_Guntas;
    private String High_E_Acres;
    private String High_E_Guntas;

    /**
     * All twenty-five fields stay null until set.
     */
    public Lr_St_LandDetails() {
    }

    /**
     * Takes the twenty-five String parameters in declaration order and assigns each to its field
     * without checks; since all share one type, an argument placed one slot off still compiles and
     * silently shifts every remaining value.
     */
    public Lr_St_LandDetails(String pPBNo, String id_SurveyNo, String surveyNo, String ext_Acres, String ext_Guntas,
            String totalGuntas, String soil_Red_E_Acres, String soil_Red_E_Guntas, String soil_Black_E_Acres,
            String soil_Black_E_Guntas, String soil_Chalka_E_Acres, String soil_Chalka_E_Guntas, String saline_E_Acres,
            String saline_E_Guntas, String alkaline_E_Acres, String alkaline_E_Guntas, String other_E_Acres,
            String other_E_Guntas, String other_E_Guntas1, String less_E_Acres, String less_E_Guntas,
            String medium_E_Acres, String medium_E_Guntas, String high_E_Acres, String high_E_Guntas) {
        PPBNo = pPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        Ext_Acres = ext_Acres;
        Ext_Guntas = ext_Guntas;
        TotalGuntas = totalGuntas;
        Soil_Red_E_Acres = soil_Red_E_Acres;
        Soil_Red_E_Guntas = soil_Red_E_Guntas;
        Soil_Black_E_Acres = soil_Black_E_Acres;
        Soil_Black_E_Guntas = soil_Black_E_Guntas;
        Soil_Chalka_E_Acres = soil_Chalka_E_Acres;
        Soil_Chalka_E_Guntas = soil_Chalka_E_Guntas;
        Saline_E_Acres = saline_E_Acres;
        Saline_E_Guntas = saline_E_Guntas;
        Alkaline_E_Acres = alkaline_E_Acres;
        Alkaline_E_Guntas = alkaline_E_Guntas;
        Other_E_Acres = other_E_Acres;
        Other_E_Guntas = other_E_Guntas;
        Other_E_Guntas1 = other_E_Guntas1;
        Less_E_Acres = less_E_Acres;
        Less_E_Guntas = less_E_Guntas;
        Medium_E_Acres = medium_E_Acres;
        Medium_E_Guntas = medium_E_Guntas;
        High_E_Acres = high_E_Acres;
        High_E_Guntas = high_E_Guntas;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String value) {
        this.PPBNo = value;
    }

    public String getId_SurveyNo() {
        return Id_SurveyNo;
    }

    public void setId_SurveyNo(String value) {
        this.Id_SurveyNo = value;
    }

    public String getSurveyNo() {
        return SurveyNo;
    }

    public void setSurveyNo(String value) {
        this.SurveyNo = value;
    }

    public String getExt_Acres() {
        return Ext_Acres;
    }

    public void setExt_Acres(String value) {
        this.Ext_Acres = value;
    }

    public String getExt_Guntas() {
        return Ext_Guntas;
    }

    public void setExt_Guntas(String value) {
        this.Ext_Guntas = value;
    }

    /**
     * Returns the stored text; no gunta total is derived here from the acre and gunta fields.
     */
    public String getTotalGuntas() {
        return TotalGuntas;
    }

    public void setTotalGuntas(String value) {
        this.TotalGuntas = value;
    }

    public String getSoil_Red_E_Acres() {
        return Soil_Red_E_Acres;
    }

    public void setSoil_Red_E_Acres(String value) {
        this.Soil_Red_E_Acres = value;
    }

    public String getSoil_Red_E_Guntas() {
        return Soil_Red_E_Guntas;
    }

    public void setSoil_Red_E_Guntas(String value) {
        this.Soil_Red_E_Guntas = value;
    }

    public String getSoil_Black_E_Acres() {
        return Soil_Black_E_Acres;
    }

    public void setSoil_Black_E_Acres(String value) {
        this.Soil_Black_E_Acres = value;
    }

    public String getSoil_Black_E_Guntas() {
        return Soil_Black_E_Guntas;
    }

    public void setSoil_Black_E_Guntas(String value) {
        this.Soil_Black_E_Guntas = value;
    }

    public String getSoil_Chalka_E_Acres() {
        return Soil_Chalka_E_Acres;
    }

    public void setSoil_Chalka_E_Acres(String value) {
        this.Soil_Chalka_E_Acres = value;
    }

    public String getSoil_Chalka_E_Guntas() {
        return Soil_Chalka_E_Guntas;
    }

    public void setSoil_Chalka_E_Guntas(String value) {
        this.Soil_Chalka_E_Guntas = value;
    }

    public String getSaline_E_Acres() {
        return Saline_E_Acres;
    }

    public void setSaline_E_Acres(String value) {
        this.Saline_E_Acres = value;
    }

    public String getSaline_E_Guntas() {
        return Saline_E_Guntas;
    }

    public void setSaline_E_Guntas(String value) {
        this.Saline_E_Guntas = value;
    }

    public String getAlkaline_E_Acres() {
        return Alkaline_E_Acres;
    }

    public void setAlkaline_E_Acres(String value) {
        this.Alkaline_E_Acres = value;
    }

    public String getAlkaline_E_Guntas() {
        return Alkaline_E_Guntas;
    }

    public void setAlkaline_E_Guntas(String value) {
        this.Alkaline_E_Guntas = value;
    }

    public String getOther_E_Acres() {
        return Other_E_Acres;
    }

    public void setOther_E_Acres(String value) {
        this.Other_E_Acres = value;
    }

    public String getOther_E_Guntas() {
        return Other_E_Guntas;
    }

    public void setOther_E_Guntas(String value) {
        this.Other_E_Guntas = value;
    }

    /**
     * Returns its own stored value; it is independent of getOther_E_Guntas and is not merged with
     * it.
     */
    public String getOther_E_Guntas1() {
        return Other_E_Guntas1;
    }

    public void setOther_E_Guntas1(String value) {
        this.Other_E_Guntas1 = value;
    }

    public String getLess_E_Acres() {
        return Less_E_Acres;
    }

    public void setLess_E_Acres(String value) {
        this.Less_E_Acres = value;
    }

    public String getLess_E_Guntas() {
        return Less_E_Guntas;
    }

    public void setLess_E_Guntas(String value) {
        this.Less_E_Guntas = value;
    }

    public String getMedium_E_Acres() {
        return Medium_E_Acres;
    }

    public void setMedium_E_Acres(String value) {
        this.Medium_E_Acres = value;
    }

    public String getMedium_E_Guntas() {
        return Medium_E_Guntas;
    }

    public void setMedium_E_Guntas(String value) {
        this.Medium_E_Guntas = value;
    }

    public String getHigh_E_Acres() {
        return High_E_Acres;
    }

    public void setHigh_E_Acres(String value) {
        this.High_E_Acres = value;
    }

    /**
     * Last accessor pair; like every other setter here, setHigh_E_Guntas stores null or an
     * unparseable string as it is.
     */
    public String getHigh_E_Guntas() {
        return High_E_Guntas;
    }

    public void setHigh_E_Guntas(String value) {
        this.High_E_Guntas = value;
    }
}
