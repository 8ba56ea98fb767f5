/*
 * Carries one record of person, bank-account and location strings plus a boolean selection mark,
 * and only stores and returns them. An object is either built empty and filled through setters, or
 * built in one call by a 22-argument or a 26-argument constructor. The two constructors differ
 * only in the last four joint-account and correction fields. Nothing validates, trims or converts
 * any value, so every String field may be null and callers must check. No constructor sets
 * isSelected; it changes only through setSelected.
 */
package com.org.nic.ts.rythubandhu.Model;

public class GetBankData {

   private  String PPBNO;
    private String FarmerName;
    private String FarmerName_Eng;
    private String FatherName;
    private String AadharId;
    private String MobileNo;
    private String BankCode;
    private String BranchCode;
    private String bankname;
    private String AccountNo;
    private String BranchName;
    private String IFSCCode;
    /**
     * DBTSt, EditFlag, AccNo_Enabled, IFSC_Enabled, Status, JointAcc and IsAadharCorrection are
     * raw Strings, not booleans. This class never interprets them, so any test a caller makes on
     * them is a string comparison against whatever value was stored.
     */
    private String DBTSt;
    private String FarmerName_Account;
    private String AccType_CBS;
    private String EditFlag;
    private String DistName;
    private String MandName;
    private String VillName;

private String AccNo_Enabled;
private String  IFSC_Enabled;
    private String  Status;


    private String JointAcc;
    private String JointAcc_HolderName;
    private String IsAadharCorrection;
    private String CorrectedAadhar;
    /**
     * A primitive boolean, so unlike the String fields it can never be null and defaults to false.
     */
    private boolean isSelected;

    /**
     * getSelected and isSelected near the end of the class read this same field. Either one can be
     * used, and a change made through setSelected shows through both.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public GetBankData() {
    }

    /**
     * Arguments bind by position and are all Strings, so swapping two, for example accountNo and
     * branchName, still compiles and silently stores each in the other's field. The order follows
     * the field declarations from PPBNO through Status. With this form JointAcc,
     * JointAcc_HolderName, IsAadharCorrection and CorrectedAadhar stay null.
     */
    public GetBankData(String PPBNO, String farmerName, String farmerName_Eng, String fatherName, String aadharId, String mobileNo, String bankCode, String branchCode, String bankname, String accountNo, String branchName, String IFSCCode, String DBTSt, String farmerName_Account, String accType_CBS, String editFlag, String distName, String mandName, String villName, String AccNo_Enabled,String IFSC_Enabled,String Status) {
        // this. is needed wherever a parameter has the same name as its field (PPBNO, bankname,
        // IFSCCode, DBTSt, AccNo_Enabled, IFSC_Enabled, Status). Without it the line would assign
        // the parameter to itself and leave the field null. The other fields take lower-camel
        // parameter names that do not shadow them.
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        FarmerName_Eng = farmerName_Eng;
        FatherName = fatherName;
        AadharId = aadharId;
        MobileNo = mobileNo;
        BankCode = bankCode;
        BranchCode = branchCode;
        this.bankname = bankname;
        AccountNo = accountNo;
        BranchName = branchName;
        this.IFSCCode = IFSCCode;
        this.DBTSt = DBTSt;
        FarmerName_Account = farmerName_Account;
        AccType_CBS = accType_CBS;
        EditFlag = editFlag;
        DistName = distName;
        MandName = mandName;
        VillName = villName;
        this.AccNo_Enabled = AccNo_Enabled;
        this.IFSC_Enabled = IFSC_Enabled;
        this.Status = Status;

    }

    /**
     * Takes the same first 22 arguments in the same order as the shorter constructor, followed by
     * the four joint-account and correction values. Java picks the constructor by argument count,
     * so a call with 22 values goes to the other form, and these four fields are filled only when
     * all 26 are passed.
     */
    public GetBankData(String PPBNO, String farmerName, String farmerName_Eng,
                       String fatherName, String aadharId, String mobileNo,
                       String bankCode, String branchCode, String bankname,
                       String accountNo, String branchName, String IFSCCode,
                       String DBTSt, String farmerName_Account, String accType_CBS,
                       String editFlag, String distName, String mandName, String villName,
                       String AccNo_Enabled, String IFSC_Enabled, String Status, String JointAcc, String JointAcc_HolderName, String IsAadharCorrection, String CorrectedAadhar) {
        this.PPBNO = PPBNO;
        FarmerName = farmerName;
        FarmerName_Eng = farmerName_Eng;
        FatherName = fatherName;
        AadharId = aadharId;
        MobileNo = mobileNo;
        BankCode = bankCode;
        BranchCode = branchCode;
        this.bankname = bankname;
        AccountNo = accountNo;
        BranchName = branchName;
        this.IFSCCode = IFSCCode;
        this.DBTSt = DBTSt;
        FarmerName_Account = farmerName_Account;
        AccType_CBS = accType_CBS;
        EditFlag = editFlag;
        DistName = distName;
        MandName = mandName;
        VillName = villName;
        this.AccNo_Enabled = AccNo_Enabled;
        this.IFSC_Enabled = IFSC_Enabled;
        this.Status = Status;
        this.JointAcc = JointAcc;
        this.JointAcc_HolderName = JointAcc_HolderName;
        this.IsAadharCorrection = IsAadharCorrection;
        this.CorrectedAadhar = CorrectedAadhar;
    }

 public String getJointAcc() {
        return JointAcc;
    }

    public void setJointAcc(String jointAcc) {
        JointAcc = jointAcc;
    }

    public String getJointAcc_HolderName() {
        return JointAcc_HolderName;
    }

    public void setJointAcc_HolderName(String jointAcc_HolderName) {
        JointAcc_HolderName = jointAcc_HolderName;
    }

    public String getIsAadharCorrection() {
        return IsAadharCorrection;
    }

    public void setIsAadharCorrection(String isAadharCorrection) {
        IsAadharCorrection = isAadharCorrection;
    }

    public String getCorrectedAadhar() {
        return CorrectedAadhar;
    }

    public void setCorrectedAadhar(String correctedAadhar) {
        CorrectedAadhar = correctedAadhar;
    }


    public String getPPBNO() {
        return PPBNO;
    }

    /**
     * Like setIFSCCode, setDBTSt, setBankname and setIFSC_Enabled, this setter takes a parameter
     * named exactly like the field. The this. prefix is what makes the assignment reach the field
     * instead of the parameter.
     */
    public void setPPBNO(String PPBNO) {
        this.PPBNO = PPBNO;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public String getFarmerName_Eng() {
        return FarmerName_Eng;
    }

    public void setFarmerName_Eng(String farmerName_Eng) {
        FarmerName_Eng = farmerName_Eng;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getAadharId() {
        return AadharId;
    }

    public void setAadharId(String aadharId) {
        AadharId = aadharId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public String getDBTSt() {
        return DBTSt;
    }

    public void setDBTSt(String DBTSt) {
        this.DBTSt = DBTSt;
    }

    public String getFarmerName_Account() {
        return FarmerName_Account;
    }

    public void setFarmerName_Account(String farmerName_Account) {
        FarmerName_Account = farmerName_Account;
    }

    public String getAccType_CBS() {
        return AccType_CBS;
    }

    public void setAccType_CBS(String accType_CBS) {
        AccType_CBS = accType_CBS;
    }

    public String getEditFlag() {
        return EditFlag;
    }

    public void setEditFlag(String editFlag) {
        EditFlag = editFlag;
    }

    public String getDistName() {
        return DistName;
    }

    public void setDistName(String distName) {
        DistName = distName;
    }

    public String getMandName() {
        return MandName;
    }

    public void setMandName(String mandName) {
        MandName = mandName;
    }

    public String getVillName() {
        return VillName;
    }

    public void setVillName(String villName) {
        VillName = villName;
    }

    public String getAccNo_Enabled() {
        return AccNo_Enabled;
    }

    public void setAccNo_Enabled(String accNo_Enabled) {
        AccNo_Enabled = accNo_Enabled;
    }

    public String getIFSC_Enabled() {
        return IFSC_Enabled;
    }

    public void setIFSC_Enabled(String IFSC_Enabled) {
        this.IFSC_Enabled = IFSC_Enabled;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Returns the same field as getSelected, in the is-prefixed form of a boolean accessor.
     */
    public boolean isSelected() {
        return isSelected;
    }
}
