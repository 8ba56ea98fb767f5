/*
 * Holds one row of seven Strings: a syNo value plus lessAc, lessGu, mediumAc, mediumGu, HighAc and
 * High. Each is passed in through the constructor or a setter and returned unchanged.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class FamilyMemberDetailsFromEpdsBean {
    /**
     * All seven values are text, so any numeric use needs parsing by the caller and a plan for
     * null, which is what unset fields hold.
     */
    private String syNo;
    private String lessAc;
    private String lessGu;
    private String mediumAc;
    private String mediumGu;
    private String HighAc;
    private String High;

    public FamilyMemberDetailsFromEpdsBean() {
    }

    /**
     * Arguments map by position in declaration order, and highAc and high land in the capitalised
     * fields HighAc and High.
     */
    public FamilyMemberDetailsFromEpdsBean(String syNo, String lessAc, String lessGu, String mediumAc, String mediumGu, String highAc, String high) {
        this.syNo = syNo;
        this.lessAc = lessAc;
        this.lessGu = lessGu;
        this.mediumAc = mediumAc;
        this.mediumGu = mediumGu;
        this.HighAc = highAc;
        this.High = high;
    }


    public String getSyNo() {
        return syNo;
    }

    public void setSyNo(String syNo) {
        this.syNo = syNo;
    }

    public String getLessAc() {
        return lessAc;
    }

    public void setLessAc(String lessAc) {
        this.lessAc = lessAc;
    }

    public String getLessGu() {
        return lessGu;
    }

    public void setLessGu(String lessGu) {
        this.lessGu = lessGu;
    }

    public String getMediumAc() {
        return mediumAc;
    }

    public void setMediumAc(String mediumAc) {
        this.mediumAc = mediumAc;
    }

    public String getMediumGu() {
        return mediumGu;
    }

    public void setMediumGu(String mediumGu) {
        this.mediumGu = mediumGu;
    }

    public String getHighAc() {
        return HighAc;
    }

    public void setHighAc(String highAc) {
        this.HighAc = highAc;
    }

    public String getHigh() {
        return High;
    }

    public void setHigh(String high) {
        this.High = high;
    }

}
