/*
 * Stores one syNo row of land figures as 15 Strings: the syNo value, then an Ac part and a second
 * part for cultivated land and for each of borewell, open well, canal, tank, lift and rainfed. The
 * bean is filled either through the positional constructor or through setters after the no-arg
 * constructor. It does no arithmetic, so it never checks that the per-source figures add up to the
 * cultivated land figures.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class SourceOfIrrationBean {
    /**
     * All values are text, so the Ac and Gu parts stay unparsed and may be null or empty when read
     * back.
     */
    private String syNo,landCultAc,landCultGu,borewellAc,borewellGu,openwellAc,openwell,canalAc,canalGu,tankAc,tankGu,liftAc,liftGu,rainfedAc,rainfedGu;



    public SourceOfIrrationBean() {
    }

    /**
     * Arguments are assigned in declaration order. Because every parameter is String, the compiler
     * cannot catch a call that passes, say, canalGu and tankAc in swapped positions.
     */
    public SourceOfIrrationBean(String syNo, String landCultAc, String landCultGu, String borewellAc, String borewellGu, String openwellAc, String openwell, String canalAc, String canalGu, String tankAc, String tankGu, String liftAc, String liftGu, String rainfedAc, String rainfedGu) {
        this.syNo = syNo;
        this.landCultAc = landCultAc;
        this.landCultGu = landCultGu;
        this.borewellAc = borewellAc;
        this.borewellGu = borewellGu;
        this.openwellAc = openwellAc;
        this.openwell = openwell;
        this.canalAc = canalAc;
        this.canalGu = canalGu;
        this.tankAc = tankAc;
        this.tankGu = tankGu;
        this.liftAc = liftAc;
        this.liftGu = liftGu;
        this.rainfedAc = rainfedAc;
        this.rainfedGu = rainfedGu;
    }

    public String getSyNo() {
        return syNo;
    }

    public void setSyNo(String syNo) {
        this.syNo = syNo;
    }

    public String getLandCultAc() {
        return landCultAc;
    }

    public void setLandCultAc(String landCultAc) {
        this.landCultAc = landCultAc;
    }

    public String getLandCultGu() {
        return landCultGu;
    }

    public void setLandCultGu(String landCultGu) {
        this.landCultGu = landCultGu;
    }

    public String getBorewellAc() {
        return borewellAc;
    }

    public void setBorewellAc(String borewellAc) {
        this.borewellAc = borewellAc;
    }

    public String getBorewellGu() {
        return borewellGu;
    }

    public void setBorewellGu(String borewellGu) {
        this.borewellGu = borewellGu;
    }

    public String getOpenwellAc() {
        return openwellAc;
    }

    public void setOpenwellAc(String openwellAc) {
        this.openwellAc = openwellAc;
    }

    /**
     * Returns the value paired with openwellAc, which the constructor takes as its seventh
     * argument. It is the only pair whose second field has no Gu suffix.
     */
    public String getOpenwell() {
        return openwell;
    }

    public void setOpenwell(String openwell) {
        this.openwell = openwell;
    }

    public String getCanalAc() {
        return canalAc;
    }

    public void setCanalAc(String canalAc) {
        this.canalAc = canalAc;
    }

    public String getCanalGu() {
        return canalGu;
    }

    public void setCanalGu(String canalGu) {
        this.canalGu = canalGu;
    }

    public String getTankAc() {
        return tankAc;
    }

    public void setTankAc(String tankAc) {
        this.tankAc = tankAc;
    }

    public String getTankGu() {
        return tankGu;
    }

    public void setTankGu(String tankGu) {
        this.tankGu = tankGu;
    }

    public String getLiftAc() {
        return liftAc;
    }

    public void setLiftAc(String liftAc) {
        this.liftAc = liftAc;
    }

    public String getLiftGu() {
        return liftGu;
    }

    public void setLiftGu(String liftGu) {
        this.liftGu = liftGu;
    }

    public String getRainfedAc() {
        return rainfedAc;
    }

    public void setRainfedAc(String rainfedAc) {
        this.rainfedAc = rainfedAc;
    }

    /**
     * rainfedGu is the last pair in both the field list and the constructor's argument order.
     * There is no total or derived field, so any sum across sources is left to callers.
     */
    public String getRainfedGu() {
        return rainfedGu;
    }

    public void setRainfedGu(String rainfedGu) {
        this.rainfedGu = rainfedGu;
    }
}
