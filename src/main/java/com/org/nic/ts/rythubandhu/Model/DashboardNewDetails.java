/*
 * Holds three parallel groups of dashboard figures, each giving a farmer count, a cheque count and
 * a total amount. One group has no suffix, one is suffixed _CD and one _CC. All nine values are
 * strings with no parsing or checks, so callers must convert them before doing arithmetic. Values
 * are filled either by the nine-argument constructor or one by one through the setters.
 */
package com.org.nic.ts.rythubandhu.Model;

public class DashboardNewDetails {

    /**
     * The unsuffixed group; the constructor takes these three first.
     */
    private String NoofFarmers;
    private String NoOfCheques;
    private String TotalAmount;
    /**
     * The _CD group, taken fourth to sixth by the constructor.
     */
    private String NoofFarmers_CD;
    private String NoOfCheques_CD;
    private String TotalAmount_CD;
    /**
     * The _CC group, taken last by the constructor.
     */
    private String NoofFarmers_CC;
    private String NoOfCheques_CC;
    private String TotalAmount_CC;

    /**
     * The arguments are positional: three unsuffixed values, then three _CD, then three _CC, each
     * group ordered farmers, cheques, amount. Because all nine are strings, passing a _CC value
     * where a _CD one belongs compiles silently.
     */
    public DashboardNewDetails(String noofFarmers, String noOfCheques, String totalAmount, String noofFarmers_CD, String noOfCheques_CD, String totalAmount_CD, String noofFarmers_CC, String noOfCheques_CC, String totalAmount_CC) {
        NoofFarmers = noofFarmers;
        NoOfCheques = noOfCheques;
        TotalAmount = totalAmount;
        NoofFarmers_CD = noofFarmers_CD;
        NoOfCheques_CD = noOfCheques_CD;
        TotalAmount_CD = totalAmount_CD;
        NoofFarmers_CC = noofFarmers_CC;
        NoOfCheques_CC = noOfCheques_CC;
        TotalAmount_CC = totalAmount_CC;
    }

    public String getNoofFarmers_CD() {
        return NoofFarmers_CD;
    }

    public void setNoofFarmers_CD(String noofFarmers_CD) {
        NoofFarmers_CD = noofFarmers_CD;
    }

    public String getNoOfCheques_CD() {
        return NoOfCheques_CD;
    }

    public void setNoOfCheques_CD(String noOfCheques_CD) {
        NoOfCheques_CD = noOfCheques_CD;
    }

    public String getTotalAmount_CD() {
        return TotalAmount_CD;
    }

    public void setTotalAmount_CD(String totalAmount_CD) {
        TotalAmount_CD = totalAmount_CD;
    }

    public String getNoofFarmers_CC() {
        return NoofFarmers_CC;
    }

    public void setNoofFarmers_CC(String noofFarmers_CC) {
        NoofFarmers_CC = noofFarmers_CC;
    }

    public String getNoOfCheques_CC() {
        return NoOfCheques_CC;
    }

    public void setNoOfCheques_CC(String noOfCheques_CC) {
        NoOfCheques_CC = noOfCheques_CC;
    }

    public String getTotalAmount_CC() {
        return TotalAmount_CC;
    }

    public void setTotalAmount_CC(String totalAmount_CC) {
        TotalAmount_CC = totalAmount_CC;
    }

    /**
     * Leaves all nine fields null until the setters fill them.
     */
    public DashboardNewDetails() {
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
