/*
 * Holds one farmer's cheque line: farmer name, bank name, PPBNo, cheque sequence number, cheque
 * number and amount, all as strings. It also holds a boolean selection flag that no constructor
 * sets. Amount and the numbers are not parsed or checked here, so any code that sorts or sums them
 * must convert them first.
 */
package com.org.nic.ts.rythubandhu.Model;

public class FarmerChequeDistDetails {

    private String FarmerName;
    private String BankName;
    private String PPBNo;
    private String ChequeSeqNo;
    private String ChequeNo;
    private String Amount;
    /**
     * Set by neither constructor, so it starts false. setSelected is the only method that changes
     * it.
     */
    private boolean isSelected;

    /**
     * Named getSelected rather than isSelected, so code that looks up boolean accessors by the
     * "is" prefix will not find it.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public FarmerChequeDistDetails() {
    }

    /**
     * All six strings are stored as passed; isSelected keeps its default of false.
     */
    public FarmerChequeDistDetails(String farmerName, String bankName, String PPBNo, String chequeSeqNo, String chequeNo, String amount) {
        FarmerName = farmerName;
        BankName = bankName;
        // "this." is needed here because the parameter has exactly the field's name and would
        // otherwise shadow it.
        this.PPBNo = PPBNo;
        ChequeSeqNo = chequeSeqNo;
        ChequeNo = chequeNo;
        Amount = amount;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }

    public String getChequeSeqNo() {
        return ChequeSeqNo;
    }

    public void setChequeSeqNo(String chequeSeqNo) {
        ChequeSeqNo = chequeSeqNo;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
