/*
 * Holds a land record of twenty-one String fields: identifiers, a total extent split into acres
 * and guntas, a total in guntas, and several categories each given as an acre field and a gunta
 * field. Every field has a plain getter and setter, and nothing here computes, sums or validates.
 * TotalGuntas, TotalExtent and the per-category extents can therefore disagree unless the code
 * filling the object keeps them consistent. Because all values are text, any arithmetic on them
 * needs parsing by the caller, which must also decide how to treat null or empty entries.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class LIr_Ci_LandDetails {
    /**
     * Identifier fields come first; both Id_SurveyNo and SurveyNo are stored, and neither is
     * derived from the other.
     */
    private String PPBNo;
    private String Id_SurveyNo;
    private String SurveyNo;
    private String Ext_Acres;
    private String Ext_Guntas;
    /**
     * Stored as given; setting Ext_Acres or Ext_Guntas does not update this value, so all three
     * must be set together when the extent changes.
     */
    private String TotalGuntas;
    /**
     * Each category from here on is a pair of acre and gunta Strings that are set and read
     * independently.
     */
    private String NCult_E_Acres;
    private String NCult_E_Guntas;
    private String BoreWell_E_Acres;
    private String BoreWell_E_Guntas;
    private String OpenWell_E_Acres;
    private String OpenWell_E_Guntas;
    private String Canal_E_Acres;
    /**
     * Declared between the two canal fields, and the constructor takes it in that same position,
     * so a call listing arguments category by category would shift every later value by one slot.
     */
    private String TotalExtent;
    private String Canal_E_Guntas;
    private String Tank_E_Acres;
    private String Tank_E_Guntas;
    private String RainFed_E_Acres;
    private String RainFed_E_Guntas;
    private String Lift_E_Acres;
    private String Lift_E_Guntas;

    /**
     * All twenty-one fields start null here.
     */
    public LIr_Ci_LandDetails() {
    }

    /**
     * Assigns the twenty-one String parameters positionally, following declaration order,
     * including totalExtent sitting after canal_E_Acres and before canal_E_Guntas. With every
     * parameter a String, a misplaced argument is not caught at compile time.
     */
    public LIr_Ci_LandDetails(String pPBNo, String id_SurveyNo, String surveyNo, String ext_Acres, String ext_Guntas,
            String totalGuntas, String nCult_E_Acres, String nCult_E_Guntas, String boreWell_E_Acres,
            String boreWell_E_Guntas, String openWell_E_Acres, String openWell_E_Guntas, String canal_E_Acres,
            String totalExtent, String canal_E_Guntas, String tank_E_Acres, String tank_E_Guntas, String rainFed_E_Acres,
            String rainFed_E_Guntas, String lift_E_Acres, String lift_E_Guntas) {
        PPBNo = pPBNo;
        Id_SurveyNo = id_SurveyNo;
        SurveyNo = surveyNo;
        Ext_Acres = ext_Acres;
        Ext_Guntas = ext_Guntas;
        TotalGuntas = totalGuntas;
        NCult_E_Acres = nCult_E_Acres;
        NCult_E_Guntas = nCult_E_Guntas;
        BoreWell_E_Acres = boreWell_E_Acres;
        BoreWell_E_Guntas = boreWell_E_Guntas;
        OpenWell_E_Acres = openWell_E_Acres;
        OpenWell_E_Guntas = openWell_E_Guntas;
        Canal_E_Acres = canal_E_Acres;
        TotalExtent = totalExtent;
        Canal_E_Guntas = canal_E_Guntas;
        Tank_E_Acres = tank_E_Acres;
        Tank_E_Guntas = tank_E_Guntas;
        RainFed_E_Acres = rainFed_E_Acres;
        RainFed_E_Guntas = rainFed_E_Guntas;
        Lift_E_Acres = lift_E_Acres;
        Lift_E_Guntas = lift_E_Guntas;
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
     * Returns whatever was last stored; no conversion between acres and guntas happens here.
     */
    public String getTotalGuntas() {
        return TotalGuntas;
    }

    public void setTotalGuntas(String value) {
        this.TotalGuntas = value;
    }

    public String getNCult_E_Acres() {
        return NCult_E_Acres;
    }

    public void setNCult_E_Acres(String value) {
        this.NCult_E_Acres = value;
    }

    public String getNCult_E_Guntas() {
        return NCult_E_Guntas;
    }

    public void setNCult_E_Guntas(String value) {
        this.NCult_E_Guntas = value;
    }

    public String getBoreWell_E_Acres() {
        return BoreWell_E_Acres;
    }

    public void setBoreWell_E_Acres(String value) {
        this.BoreWell_E_Acres = value;
    }

    public String getBoreWell_E_Guntas() {
        return BoreWell_E_Guntas;
    }

    public void setBoreWell_E_Guntas(String value) {
        this.BoreWell_E_Guntas = value;
    }

    public String getOpenWell_E_Acres() {
        return OpenWell_E_Acres;
    }

    public void setOpenWell_E_Acres(String value) {
        this.OpenWell_E_Acres = value;
    }

    public String getOpenWell_E_Guntas() {
        return OpenWell_E_Guntas;
    }

    public void setOpenWell_E_Guntas(String value) {
        this.OpenWell_E_Guntas = value;
    }

    public String getCanal_E_Acres() {
        return Canal_E_Acres;
    }

    public void setCanal_E_Acres(String value) {
        this.Canal_E_Acres = value;
    }

    /**
     * Returns the stored text unchanged; it is not calculated from the category fields.
     */
    public String getTotalExtent() {
        return TotalExtent;
    }

    public void setTotalExtent(String value) {
        this.TotalExtent = value;
    }

    public String getCanal_E_Guntas() {
        return Canal_E_Guntas;
    }

    public void setCanal_E_Guntas(String value) {
        this.Canal_E_Guntas = value;
    }

    public String getTank_E_Acres() {
        return Tank_E_Acres;
    }

    public void setTank_E_Acres(String value) {
        this.Tank_E_Acres = value;
    }

    public String getTank_E_Guntas() {
        return Tank_E_Guntas;
    }

    public void setTank_E_Guntas(String value) {
        this.Tank_E_Guntas = value;
    }

    public String getRainFed_E_Acres() {
        return RainFed_E_Acres;
    }

    public void setRainFed_E_Acres(String value) {
        this.RainFed_E_Acres = value;
    }

    public String getRainFed_E_Guntas() {
        return RainFed_E_Guntas;
    }

    public void setRainFed_E_Guntas(String value) {
        this.RainFed_E_Guntas = value;
    }

    public String getLift_E_Acres() {
        return Lift_E_Acres;
    }

    public void setLift_E_Acres(String value) {
        this.Lift_E_Acres = value;
    }

    public String getLift_E_Guntas() {
        return Lift_E_Guntas;
    }

    public void setLift_E_Guntas(String value) {
        this.Lift_E_Guntas = value;
    }
}
