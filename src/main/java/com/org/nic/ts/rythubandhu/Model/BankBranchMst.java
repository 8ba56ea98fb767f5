/*
 * Holds one bank branch record as four strings: bank code, branch name, branch code and IFSC code.
 * Each field is read and written through a plain getter and setter, and nothing here validates the
 * values.
 */
package com.org.nic.ts.rythubandhu.Model;

public class BankBranchMst {

    private String bankcode;
    private String BranchName;
    private String BranchCode;
    private String IfscCode;

    public BankBranchMst() {
    }

    /**
     * Only bankcode needs "this." because its parameter has exactly the field's name. The other
     * parameters differ from their fields only in the case of the first letter, so they do not
     * shadow them.
     */
    public BankBranchMst(String bankcode, String branchName, String branchCode, String ifscCode) {
        this.bankcode = bankcode;
        BranchName = branchName;
        BranchCode = branchCode;
        IfscCode = ifscCode;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getIfscCode() {
        return IfscCode;
    }

    public void setIfscCode(String ifscCode) {
        IfscCode = ifscCode;
    }
}
