/*
 * Holds one crop entry with a season code and name, crop code and name, production, and sown area
 * split into acres and guntas. All values are Strings, set through the constructor or setters and
 * returned unchanged.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * Bean Class for CropLIn  MArket
 */

public class CropDetailsByPPBForCropLInMarketMst {
    private String SeasonName;
    private String Season;
    private String CropCode;
    private String CropName;
    /**
     * Production is text, so it must be parsed before any sum or comparison.
     */
    private String Production;
    /**
     * Guntas is declared before acres here, but the constructor takes acres first. When passing
     * values by position, follow the constructor's parameter order, not this field order.
     */
    private String CropSown_E_Guntas;
    private String CropSown_E_Acres;

    public CropDetailsByPPBForCropLInMarketMst() {
    }

    /**
     * Takes seven Strings by position. The assignments without this. reach their fields only
     * because each parameter name differs from its field in case; renaming a parameter to the
     * capitalised field name would silently skip that assignment.
     */
    public CropDetailsByPPBForCropLInMarketMst(String seasonName, String season, String cropCode, String cropName, String production, String cropSown_E_Acres, String cropSown_E_Guntas) {
        SeasonName = seasonName;
        Season = season;
        this.CropCode = cropCode;
        CropName = cropName;
        this.Production = production;
        CropSown_E_Guntas = cropSown_E_Guntas;
        CropSown_E_Acres = cropSown_E_Acres;
    }

    public String getSeasonName() {
        return SeasonName;
    }

    public void setSeasonName(String seasonName) {
        SeasonName = seasonName;
    }

    public String getSeason() {
        return Season;
    }

    public void setSeason(String season) {
        Season = season;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        this.CropCode = cropCode;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String cropName) {
        CropName = cropName;
    }

    public String getProduction() {
        return Production;
    }

    public void setProduction(String production) {
        this.Production = production;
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
}
