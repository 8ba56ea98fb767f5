/*
 * Holds one dashboard snapshot: a single total of farmers to be surveyed, then enrollments, claims
 * received and claims settled. Each of those three measures comes in variants suffixed _D, _M and
 * _Y, and Ason_Dt closes the set. All eleven values are plain strings, stored and returned
 * unchanged with no parsing, range check or consistency check between the variants. Values come
 * either from the eleven-argument constructor or from the individual setters.
 */
package com.org.nic.ts.rythubandhu.Model;

public class DashboardRBHDetails {

    /**
     * A single value with no _D/_M/_Y variants, unlike the measures that follow.
     */
    private String TotFarmers_tobeSurveyed;
    /**
     * The enrollment variants. This measure and the two claim measures keep the order _D, _M, _Y
     * in the fields, the constructor and the accessors.
     */
    private String TotEnrollments_D;
    private String TotEnrollments_M;
    private String TotEnrollments_Y;
    /**
     * The claims-received variants.
     */
    private String ClaimsRcvd_D;
    private String ClaimsRcvd_M;
    private String ClaimsRcvd_Y;
    /**
     * The claims-settled variants. Nothing here relates them to the claims-received values, so
     * settled can exceed received without any error.
     */
    private String ClaimsSettled_D;
    private String ClaimsSettled_M;
    private String ClaimsSettled_Y;
    /**
     * A string like every other field, so no date format is imposed or checked.
     */
    private String Ason_Dt;

    /**
     * Leaves all eleven fields null.
     */
    public DashboardRBHDetails() {
    }

    /**
     * The arguments are positional. The total to be surveyed comes first, then enrollments, claims
     * received and claims settled, each as _D, _M, _Y, and Ason_Dt last. With eleven String
     * parameters, a swapped pair compiles without warning.
     */
    public DashboardRBHDetails(String totFarmers_tobeSurveyed, String totEnrollments_D, String totEnrollments_M, String totEnrollments_Y, String claimsRcvd_D, String claimsRcvd_M, String claimsRcvd_Y, String claimsSettled_D, String claimsSettled_M, String claimsSettled_Y, String ason_Dt) {
        TotFarmers_tobeSurveyed = totFarmers_tobeSurveyed;
        TotEnrollments_D = totEnrollments_D;
        TotEnrollments_M = totEnrollments_M;
        TotEnrollments_Y = totEnrollments_Y;
        ClaimsRcvd_D = claimsRcvd_D;
        ClaimsRcvd_M = claimsRcvd_M;
        ClaimsRcvd_Y = claimsRcvd_Y;
        ClaimsSettled_D = claimsSettled_D;
        ClaimsSettled_M = claimsSettled_M;
        ClaimsSettled_Y = claimsSettled_Y;
        Ason_Dt = ason_Dt;
    }

    public String getTotFarmers_tobeSurveyed() {
        return TotFarmers_tobeSurveyed;
    }

    public void setTotFarmers_tobeSurveyed(String totFarmers_tobeSurveyed) {
        TotFarmers_tobeSurveyed = totFarmers_tobeSurveyed;
    }

    public String getTotEnrollments_D() {
        return TotEnrollments_D;
    }

    public void setTotEnrollments_D(String totEnrollments_D) {
        TotEnrollments_D = totEnrollments_D;
    }

    public String getTotEnrollments_M() {
        return TotEnrollments_M;
    }

    public void setTotEnrollments_M(String totEnrollments_M) {
        TotEnrollments_M = totEnrollments_M;
    }

    public String getTotEnrollments_Y() {
        return TotEnrollments_Y;
    }

    public void setTotEnrollments_Y(String totEnrollments_Y) {
        TotEnrollments_Y = totEnrollments_Y;
    }

    public String getClaimsRcvd_D() {
        return ClaimsRcvd_D;
    }

    public void setClaimsRcvd_D(String claimsRcvd_D) {
        ClaimsRcvd_D = claimsRcvd_D;
    }

    public String getClaimsRcvd_M() {
        return ClaimsRcvd_M;
    }

    public void setClaimsRcvd_M(String claimsRcvd_M) {
        ClaimsRcvd_M = claimsRcvd_M;
    }

    public String getClaimsRcvd_Y() {
        return ClaimsRcvd_Y;
    }

    public void setClaimsRcvd_Y(String claimsRcvd_Y) {
        ClaimsRcvd_Y = claimsRcvd_Y;
    }

    public String getClaimsSettled_D() {
        return ClaimsSettled_D;
    }

    public void setClaimsSettled_D(String claimsSettled_D) {
        ClaimsSettled_D = claimsSettled_D;
    }

    public String getClaimsSettled_M() {
        return ClaimsSettled_M;
    }

    public void setClaimsSettled_M(String claimsSettled_M) {
        ClaimsSettled_M = claimsSettled_M;
    }

    public String getClaimsSettled_Y() {
        return ClaimsSettled_Y;
    }

    public void setClaimsSettled_Y(String claimsSettled_Y) {
        ClaimsSettled_Y = claimsSettled_Y;
    }

    /**
     * Returns whatever string was stored, or null after the no-argument constructor.
     */
    public String getAson_Dt() {
        return Ason_Dt;
    }

    public void setAson_Dt(String ason_Dt) {
        Ason_Dt = ason_Dt;
    }
}
