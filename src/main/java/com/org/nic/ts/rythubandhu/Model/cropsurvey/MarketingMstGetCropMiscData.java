/*
 * Pairs a market code with its name in two String fields that are read and written independently
 * and never checked against each other.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class MarketingMstGetCropMiscData {
    private String MarketCode;
    private String MarketName;

    /**
     * Leaves code and name null until they are set.
     */
    public MarketingMstGetCropMiscData() {
    }

    public MarketingMstGetCropMiscData(String marketCode, String marketName) {
        MarketCode = marketCode;
        MarketName = marketName;
    }

    public String getMarketCode() {
        return MarketCode;
    }

    public void setMarketCode(String value) {
        this.MarketCode = value;
    }

    public String getMarketName() {
        return MarketName;
    }

    public void setMarketName(String value) {
        this.MarketName = value;
    }
}
