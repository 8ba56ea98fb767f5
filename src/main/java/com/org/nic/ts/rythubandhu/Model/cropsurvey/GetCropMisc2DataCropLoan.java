/*
 * Holds one record of nine text values, with a getter and setter per field and no other logic.
 * Values are stored exactly as given, null included. Nothing checks that the amount, acre or gunta
 * fields hold numbers, or that the bank and branch codes belong together.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class GetCropMisc2DataCropLoan {
    private String Flag;
    private String CL;
    private String CL_Season;
    private String CL_CropCode;
    /**
     * Extent is split over this field and the next; no getter combines them into a single figure.
     */
    private String CL_E_Acres;
    private String CL_E_Guntas;
    private String CL_BankCode;
    private String CL_BranchCode;
    private String CL_Amount;

    /**
     * Every field stays null after this constructor until it is set individually.
     */
    public GetCropMisc2DataCropLoan() {
    }

    /**
     * The nine String parameters are assigned positionally in declaration order; because every
     * type matches, a transposed pair such as bank code and branch code compiles silently and is
     * stored swapped.
     */
    public GetCropMisc2DataCropLoan(String flag, String cL, String cL_Season, String cL_CropCode, String cL_E_Acres,
            String cL_E_Guntas, String cL_BankCode, String cL_BranchCode, String cL_Amount) {
        Flag = flag;
        CL = cL;
        CL_Season = cL_Season;
        CL_CropCode = cL_CropCode;
        CL_E_Acres = cL_E_Acres;
        CL_E_Guntas = cL_E_Guntas;
        CL_BankCode = cL_BankCode;
        CL_BranchCode = cL_BranchCode;
        CL_Amount = cL_Amount;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getCL() {
        return CL;
    }

    public void setCL(String value) {
        this.CL = value;
    }

    public String getCL_Season() {
        return CL_Season;
    }

    public void setCL_Season(String value) {
        this.CL_Season = value;
    }

    public String getCL_CropCode() {
        return CL_CropCode;
    }

    public void setCL_CropCode(String value) {
        this.CL_CropCode = value;
    }

    public String getCL_E_Acres() {
        return CL_E_Acres;
    }

    public void setCL_E_Acres(String value) {
        this.CL_E_Acres = value;
    }

    public String getCL_E_Guntas() {
        return CL_E_Guntas;
    }

    public void setCL_E_Guntas(String value) {
        this.CL_E_Guntas = value;
    }

    public String getCL_BankCode() {
        return CL_BankCode;
    }

    public void setCL_BankCode(String value) {
        this.CL_BankCode = value;
    }

    public String getCL_BranchCode() {
        return CL_BranchCode;
    }

    public void setCL_BranchCode(String value) {
        this.CL_BranchCode = value;
    }

    public String getCL_Amount() {
        return CL_Amount;
    }

    public void setCL_Amount(String value) {
        this.CL_Amount = value;
    }
}
