/*
 * Carries one cheque's number, amount and date, all stored as strings. No numeric or date format
 * is checked here, so any code doing arithmetic or date comparisons must parse Amount and
 * Cheque_Dt itself.
 */
package com.org.nic.ts.rythubandhu.Model;

public class BankDetails {

    private String ChequeNo;
    private String Amount;
    private String Cheque_Dt;

    public BankDetails() {
    }

    /**
     * Arguments are taken in the order number, amount, date, and are stored as given, including
     * null.
     */
    public BankDetails(String chequeNo, String amount, String chequeDt) {
        ChequeNo = chequeNo;
        Amount = amount;
        Cheque_Dt = chequeDt;
    }

    public String getCheque_Dt() {
        return Cheque_Dt;
    }

    public void setCheque_Dt(String chequeDt) {
        Cheque_Dt = chequeDt;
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
