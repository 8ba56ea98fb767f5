/*
 * Holds one record of eight text values, each read and written through its own getter and setter,
 * with no behaviour beyond storing them. No field is validated, parsed or derived from another. A
 * caller that needs numbers from the acre, gunta or premium fields must convert them itself and
 * decide what to do with values that do not parse.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class GetCropMisc2DataCropInsured {
    private String Flag;
    private String CI;
    private String CI_Loany;
    private String CI_Season;
    private String CI_CropCode;
    /**
     * Acre and gunta parts are kept in two separate fields and are never combined here.
     */
    private String CI_E_Acres;
    private String CI_E_Guntas;
    private String CI_PremAmount;

    /**
     * Leaves every field null until its setter is called.
     */
    public GetCropMisc2DataCropInsured() {
    }

    /**
     * Assigns the arguments by position in the order the fields are declared; all eight are
     * Strings, so swapped arguments compile without error and land in the wrong fields.
     */
    public GetCropMisc2DataCropInsured(String flag, String cI, String cI_Loany, String cI_Season, String cI_CropCode,
            String cI_E_Acres, String cI_E_Guntas, String cI_PremAmount) {
        Flag = flag;
        CI = cI;
        CI_Loany = cI_Loany;
        CI_Season = cI_Season;
        CI_CropCode = cI_CropCode;
        CI_E_Acres = cI_E_Acres;
        CI_E_Guntas = cI_E_Guntas;
        CI_PremAmount = cI_PremAmount;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getCI() {
        return CI;
    }

    public void setCI(String value) {
        this.CI = value;
    }

    public String getCI_Loany() {
        return CI_Loany;
    }

    public void setCI_Loany(String value) {
        this.CI_Loany = value;
    }

    public String getCI_Season() {
        return CI_Season;
    }

    public void setCI_Season(String value) {
        this.CI_Season = value;
    }

    public String getCI_CropCode() {
        return CI_CropCode;
    }

    public void setCI_CropCode(String value) {
        this.CI_CropCode = value;
    }

    public String getCI_E_Acres() {
        return CI_E_Acres;
    }

    public void setCI_E_Acres(String value) {
        this.CI_E_Acres = value;
    }

    public String getCI_E_Guntas() {
        return CI_E_Guntas;
    }

    public void setCI_E_Guntas(String value) {
        this.CI_E_Guntas = value;
    }

    public String getCI_PremAmount() {
        return CI_PremAmount;
    }

    public void setCI_PremAmount(String value) {
        this.CI_PremAmount = value;
    }
}
