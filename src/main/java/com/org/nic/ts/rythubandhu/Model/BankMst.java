/*
 * Pairs a bank code with a bank name as plain strings. The values are set through the constructor
 * or the setters, with no validation.
 */
package com.org.nic.ts.rythubandhu.Model;

public class BankMst {

    private String BankCode;
    private String BankName;

    public BankMst() {
    }

    /**
     * Both values are stored exactly as passed, so null or empty strings pass through unchanged.
     */
    public BankMst(String bankCode, String bankName) {
        BankCode = bankCode;
        BankName = bankName;
    }


    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }
}
