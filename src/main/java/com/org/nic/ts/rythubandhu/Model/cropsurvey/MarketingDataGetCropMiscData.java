/*
 * Holds one row of nineteen String fields. It stores a season and crop identity, outlet fields for
 * Agency, OnFarm, Reg_Market and a mill, each with a quantity, four Purchase_Price fields, Used_Q,
 * a market type and Param5. Every field has a plain getter and setter and nothing is computed, so
 * quantities are not summed or compared, and each price is stored apart from the quantity it goes
 * with. Numbers stay text, so callers parse them and decide what null or empty means.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class MarketingDataGetCropMiscData {
    /**
     * M_SeasonName and M_Season are stored side by side and never derived from each other, so a
     * setter that changes one leaves the other as it was.
     */
    private String M_SeasonName;
    private String M_Season;
    private String M_CropCode;
    /**
     * CropName is kept as its own field rather than looked up from M_CropCode.
     */
    private String CropName;
    private String Agency;
    private String Agency_Quintals;
    private String OnFarm_By;
    private String OnFarm_Quintals;
    private String Reg_Market;
    private String Reg_Market_Quintals;
    /**
     * The four Purchase_Price fields are told apart only by their suffix (SP, OF, RM, M); each
     * sits apart from its quantity field, so keeping a price with its quantity is up to the
     * caller.
     */
    private String Purchase_PriceSP;
    private String Purchase_PriceOF;
    private String Purchase_PriceRM;
    private String MillName;
    private String Mill_Q;
    private String Purchase_PriceM;
    private String Used_Q;
    private String MarketType;
    /**
     * Param5 has no logic beyond get and set; its content is whatever the caller stores.
     */
    private String Param5;

    /**
     * All nineteen fields begin null.
     */
    public MarketingDataGetCropMiscData() {
    }

    /**
     * Assigns the nineteen String parameters positionally in declaration order; a misordered
     * argument, for example swapping onFarm_By and onFarm_Quintals, still compiles and stores each
     * value in the other's field.
     */
    public MarketingDataGetCropMiscData(String m_SeasonName, String m_Season, String m_CropCode, String cropName,
            String agency, String agency_Quintals, String onFarm_By, String onFarm_Quintals, String reg_Market,
            String reg_Market_Quintals, String purchase_PriceSP, String purchase_PriceOF, String purchase_PriceRM,
            String millName, String mill_Q, String purchase_PriceM, String used_Q, String marketType, String param5) {
        M_SeasonName = m_SeasonName;
        M_Season = m_Season;
        M_CropCode = m_CropCode;
        CropName = cropName;
        Agency = agency;
        Agency_Quintals = agency_Quintals;
        OnFarm_By = onFarm_By;
        OnFarm_Quintals = onFarm_Quintals;
        Reg_Market = reg_Market;
        Reg_Market_Quintals = reg_Market_Quintals;
        Purchase_PriceSP = purchase_PriceSP;
        Purchase_PriceOF = purchase_PriceOF;
        Purchase_PriceRM = purchase_PriceRM;
        MillName = millName;
        Mill_Q = mill_Q;
        Purchase_PriceM = purchase_PriceM;
        Used_Q = used_Q;
        MarketType = marketType;
        Param5 = param5;
    }

    public String getM_SeasonName() {
        return M_SeasonName;
    }

    public void setM_SeasonName(String value) {
        this.M_SeasonName = value;
    }

    public String getM_Season() {
        return M_Season;
    }

    public void setM_Season(String value) {
        this.M_Season = value;
    }

    public String getM_CropCode() {
        return M_CropCode;
    }

    public void setM_CropCode(String value) {
        this.M_CropCode = value;
    }

    public String getCropName() {
        return CropName;
    }

    public void setCropName(String value) {
        this.CropName = value;
    }

    public String getAgency() {
        return Agency;
    }

    public void setAgency(String value) {
        this.Agency = value;
    }

    public String getAgency_Quintals() {
        return Agency_Quintals;
    }

    public void setAgency_Quintals(String value) {
        this.Agency_Quintals = value;
    }

    public String getOnFarm_By() {
        return OnFarm_By;
    }

    public void setOnFarm_By(String value) {
        this.OnFarm_By = value;
    }

    public String getOnFarm_Quintals() {
        return OnFarm_Quintals;
    }

    public void setOnFarm_Quintals(String value) {
        this.OnFarm_Quintals = value;
    }

    public String getReg_Market() {
        return Reg_Market;
    }

    public void setReg_Market(String value) {
        this.Reg_Market = value;
    }

    public String getReg_Market_Quintals() {
        return Reg_Market_Quintals;
    }

    public void setReg_Market_Quintals(String value) {
        this.Reg_Market_Quintals = value;
    }

    public String getPurchase_PriceSP() {
        return Purchase_PriceSP;
    }

    public void setPurchase_PriceSP(String value) {
        this.Purchase_PriceSP = value;
    }

    public String getPurchase_PriceOF() {
        return Purchase_PriceOF;
    }

    public void setPurchase_PriceOF(String value) {
        this.Purchase_PriceOF = value;
    }

    public String getPurchase_PriceRM() {
        return Purchase_PriceRM;
    }

    public void setPurchase_PriceRM(String value) {
        this.Purchase_PriceRM = value;
    }

    public String getMillName() {
        return MillName;
    }

    public void setMillName(String value) {
        this.MillName = value;
    }

    public String getMill_Q() {
        return Mill_Q;
    }

    public void setMill_Q(String value) {
        this.Mill_Q = value;
    }

    public String getPurchase_PriceM() {
        return Purchase_PriceM;
    }

    public void setPurchase_PriceM(String value) {
        this.Purchase_PriceM = value;
    }

    /**
     * Returns the text stored for Used_Q; it is not computed from the other quantity fields.
     */
    public String getUsed_Q() {
        return Used_Q;
    }

    public void setUsed_Q(String value) {
        this.Used_Q = value;
    }

    public String getMarketType() {
        return MarketType;
    }

    public void setMarketType(String value) {
        this.MarketType = value;
    }

    public String getParam5() {
        return Param5;
    }

    public void setParam5(String value) {
        this.Param5 = value;
    }
}
