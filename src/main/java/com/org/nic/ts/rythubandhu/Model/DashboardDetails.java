/*
 * Holds one dashboard row: a phase, plus counts of farmers and cheques and a total amount. The
 * counts and the amount are kept as strings, so summing, comparing or sorting them needs parsing
 * first. The no-argument constructor leaves every field null.
 */
package com.org.nic.ts.rythubandhu.Model;

public class DashboardDetails {

    private String Phase;
    private String NoofFarmers;
    private String NoOfCheques;
    private String TotalAmount;

    public DashboardDetails() {
    }

    /**
     * The order is phase, farmers, cheques, amount. All four parameters are strings, so a swapped
     * pair still compiles.
     */
    public DashboardDetails(String phase, String noofFarmers, String noOfCheques, String totalAmount) {
        Phase = phase;
        NoofFarmers = noofFarmers;
        NoOfCheques = noOfCheques;
        TotalAmount = totalAmount;
    }


    public String getPhase() {
        return Phase;
    }

    public void setPhase(String phase) {
        Phase = phase;
    }

    public String getNoofFarmers() {
        return NoofFarmers;
    }

    public void setNoofFarmers(String noofFarmers) {
        NoofFarmers = noofFarmers;
    }

    public String getNoOfCheques() {
        return NoOfCheques;
    }

    public void setNoOfCheques(String noOfCheques) {
        NoOfCheques = noOfCheques;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }
}
