/*
 * Holds one record as thirty-six String fields plus a boolean selection flag, and does no work
 * beyond storing and returning them. Values go in through one of two positional constructors or
 * the setters, and come back unchanged through the matching getters. Nothing is checked, converted
 * or derived, so text such as DOB, N_Age or MobileNo_Fld stays exactly as passed, and any field
 * never set stays null. The selection flag is kept apart from the data: no constructor touches it,
 * so every new instance starts unselected until setSelected is called.
 */
package com.org.nic.ts.rythubandhu.Model;

public class LicNomineeData {

    /**
     * Defaults to false; getSelected and isSelected both read this one field.
     */
    private boolean isSelected;
    /**
     * The declaration order matches the parameter order of both constructors: the shorter one
     * fills the first thirty-three fields and the longer one fills all thirty-six. Every parameter
     * is a String, so passing two arguments in the wrong order still compiles and quietly stores
     * each value in the other's field.
     */
    private String DISTNAME, MANDNAME, VILLNAME, PPBNo, FarmerName_Tel, FatherName_Tel, Gender, SurName_Farmer, FarmerName, Surname_Father,
            FatherName, AadharAsPerCCLA, Surname_Husband, HusbandName, AadharId_Fld, MobileNo_Fld, Caste_Fld, DOB,
            IE_ReasonCode, IE_Remarks, LICID, NomineeName, GuardianName, N_Rel, AppointeeRel, N_AadharId, N_Age, GuardianAadhaar,
            EditFlag, Active, CurrentStatus, ChFlag, ApprFla,AadharSno,Flag,Category;

    /**
     * Returns the same field as isSelected(), so callers may use either reader and get the same
     * answer.
     */
    public boolean getSelected() {
        return isSelected;
    }

    /**
     * The only way to change the flag after construction, since neither constructor takes it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves every String null and the flag false; each value must then be filled through its
     * setter.
     */
    public LicNomineeData() {

    }

    /**
     * Copies its arguments position by position into the first thirty-three fields. AadharSno,
     * Flag and Category stay null, so code that later reads them needs the setters or the longer
     * constructor.
     */
    public LicNomineeData(String DISTNAME, String MANDNAME, String VILLNAME, String PPBNo, String FarmerName_Tel, String FatherName_Tel,
                          String Gender, String SurName_Farmer, String FarmerName, String Surname_Father, String FatherName,
                          String AadharAsPerCCLA, String Surname_Husband, String HusbandName, String AadharId_Fld,
                          String MobileNo_Fld, String Caste_Fld, String DOB, String IE_ReasonCode, String IE_Remarks,
                          String LICID, String NomineeName, String GuardianName, String N_Rel, String AppointeeRel,
                          String N_AadharId, String N_Age, String GuardianAadhaar, String EditFlag, String Active,
                          String CurrentStatus, String ChFlag, String ApprFla) {
        // Each parameter has the same name as its field, so the this. qualifier is what reaches
        // the field; without it the parameter would be assigned to itself and the field would stay
        // null.
        this.DISTNAME = DISTNAME;
        this.MANDNAME = MANDNAME;
        this.VILLNAME = VILLNAME;
        this.PPBNo = PPBNo;
        this.FarmerName_Tel = FarmerName_Tel;
        this.FatherName_Tel = FatherName_Tel;
        this.Gender = Gender;
        this.SurName_Farmer = SurName_Farmer;
        this.FarmerName = FarmerName;
        this.Surname_Father = Surname_Father;
        this.FatherName = FatherName;
        this.AadharAsPerCCLA = AadharAsPerCCLA;
        this.Surname_Husband = Surname_Husband;
        this.HusbandName = HusbandName;
        this.AadharId_Fld = AadharId_Fld;
        this.MobileNo_Fld = MobileNo_Fld;
        this.Caste_Fld = Caste_Fld;
        this.DOB = DOB;
        this.IE_ReasonCode = IE_ReasonCode;
        this.IE_Remarks = IE_Remarks;
        this.LICID = LICID;
        this.NomineeName = NomineeName;
        this.GuardianName = GuardianName;
        this.N_Rel = N_Rel;
        this.AppointeeRel = AppointeeRel;
        this.N_AadharId = N_AadharId;
        this.N_Age = N_Age;
        this.GuardianAadhaar = GuardianAadhaar;
        this.EditFlag = EditFlag;
        this.Active = Active;
        this.CurrentStatus = CurrentStatus;
        this.ChFlag = ChFlag;
        this.ApprFla = ApprFla;
    }

    /**
     * Same order as the shorter constructor, with AadharSno, Flag and Category added as the last
     * three arguments. For example, the thirty-fourth argument lands in AadharSno and the
     * thirty-sixth in Category.
     */
    public LicNomineeData(String DISTNAME, String MANDNAME, String VILLNAME, String PPBNo, String FarmerName_Tel,
                          String FatherName_Tel, String Gender, String SurName_Farmer, String FarmerName,
                          String Surname_Father, String FatherName, String AadharAsPerCCLA, String Surname_Husband,
                          String HusbandName, String AadharId_Fld, String MobileNo_Fld, String Caste_Fld, String DOB,
                          String IE_ReasonCode, String IE_Remarks, String LICID, String NomineeName,
                          String GuardianName, String N_Rel, String AppointeeRel, String N_AadharId, String N_Age,
                          String GuardianAadhaar, String EditFlag, String Active, String CurrentStatus, String ChFlag,
                          String ApprFla, String AadharSno, String Flag, String Category) {
        this.DISTNAME = DISTNAME;
        this.MANDNAME = MANDNAME;
        this.VILLNAME = VILLNAME;
        this.PPBNo = PPBNo;
        this.FarmerName_Tel = FarmerName_Tel;
        this.FatherName_Tel = FatherName_Tel;
        this.Gender = Gender;
        this.SurName_Farmer = SurName_Farmer;
        this.FarmerName = FarmerName;
        this.Surname_Father = Surname_Father;
        this.FatherName = FatherName;
        this.AadharAsPerCCLA = AadharAsPerCCLA;
        this.Surname_Husband = Surname_Husband;
        this.HusbandName = HusbandName;
        this.AadharId_Fld = AadharId_Fld;
        this.MobileNo_Fld = MobileNo_Fld;
        this.Caste_Fld = Caste_Fld;
        this.DOB = DOB;
        this.IE_ReasonCode = IE_ReasonCode;
        this.IE_Remarks = IE_Remarks;
        this.LICID = LICID;
        this.NomineeName = NomineeName;
        this.GuardianName = GuardianName;
        this.N_Rel = N_Rel;
        this.AppointeeRel = AppointeeRel;
        this.N_AadharId = N_AadharId;
        this.N_Age = N_Age;
        this.GuardianAadhaar = GuardianAadhaar;
        this.EditFlag = EditFlag;
        this.Active = Active;
        this.CurrentStatus = CurrentStatus;
        this.ChFlag = ChFlag;
        this.ApprFla = ApprFla;
        // These three assignments are the only difference from the thirty-three-argument
        // constructor.
        this.AadharSno = AadharSno;
        this.Flag = Flag;
        this.Category = Category;
    }

    /**
     * Returns null for instances built by the no-argument or thirty-three-argument constructor
     * unless setAadharSno has been called.
     */
    public String getAadharSno() {
        return AadharSno;
    }

    public void setAadharSno(String aadharSno) {
        AadharSno = aadharSno;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    /**
     * The bean-style reader for the selected property; it returns the same field as getSelected().
     */
    public boolean isSelected() {
        return isSelected;
    }


    public String getDISTNAME() {
        return DISTNAME;
    }

    /**
     * The parameter has the field's exact name, so this. is required here. Setters such as
     * setGender take a lowercase parameter, and there the bare name already refers to the field.
     */
    public void setDISTNAME(String DISTNAME) {
        this.DISTNAME = DISTNAME;
    }

    public String getMANDNAME() {
        return MANDNAME;
    }

    public void setMANDNAME(String MANDNAME) {
        this.MANDNAME = MANDNAME;
    }

    public String getVILLNAME() {
        return VILLNAME;
    }

    public void setVILLNAME(String VILLNAME) {
        this.VILLNAME = VILLNAME;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }

    public String getFarmerName_Tel() {
        return FarmerName_Tel;
    }

    /**
     * Java names are case-sensitive, so the parameter farmerName_Tel and the field FarmerName_Tel
     * are different names, and the unqualified assignment reaches the field.
     */
    public void setFarmerName_Tel(String farmerName_Tel) {
        FarmerName_Tel = farmerName_Tel;
    }

    public String getFatherName_Tel() {
        return FatherName_Tel;
    }

    public void setFatherName_Tel(String fatherName_Tel) {
        FatherName_Tel = fatherName_Tel;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getSurName_Farmer() {
        return SurName_Farmer;
    }

    public void setSurName_Farmer(String surName_Farmer) {
        SurName_Farmer = surName_Farmer;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public String getSurname_Father() {
        return Surname_Father;
    }

    public void setSurname_Father(String surname_Father) {
        Surname_Father = surname_Father;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getAadharAsPerCCLA() {
        return AadharAsPerCCLA;
    }

    public void setAadharAsPerCCLA(String aadharAsPerCCLA) {
        AadharAsPerCCLA = aadharAsPerCCLA;
    }

    public String getSurname_Husband() {
        return Surname_Husband;
    }

    public void setSurname_Husband(String surname_Husband) {
        Surname_Husband = surname_Husband;
    }

    public String getHusbandName() {
        return HusbandName;
    }

    public void setHusbandName(String husbandName) {
        HusbandName = husbandName;
    }

    public String getAadharId_Fld() {
        return AadharId_Fld;
    }

    public void setAadharId_Fld(String aadharId_Fld) {
        AadharId_Fld = aadharId_Fld;
    }

    /**
     * Kept as text, so leading zeros or a plus sign survive unchanged; no length or digit check is
     * made.
     */
    public String getMobileNo_Fld() {
        return MobileNo_Fld;
    }

    public void setMobileNo_Fld(String mobileNo_Fld) {
        MobileNo_Fld = mobileNo_Fld;
    }

    public String getCaste_Fld() {
        return Caste_Fld;
    }

    public void setCaste_Fld(String caste_Fld) {
        Caste_Fld = caste_Fld;
    }

    public String getDOB() {
        return DOB;
    }

    /**
     * No parsing or format check is made here, so any date layout a caller passes comes back as
     * the same string.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getIE_ReasonCode() {
        return IE_ReasonCode;
    }

    public void setIE_ReasonCode(String IE_ReasonCode) {
        this.IE_ReasonCode = IE_ReasonCode;
    }

    public String getIE_Remarks() {
        return IE_Remarks;
    }

    public void setIE_Remarks(String IE_Remarks) {
        this.IE_Remarks = IE_Remarks;
    }

    public String getLICID() {
        return LICID;
    }

    public void setLICID(String LICID) {
        this.LICID = LICID;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public void setNomineeName(String nomineeName) {
        NomineeName = nomineeName;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public String getN_Rel() {
        return N_Rel;
    }

    public void setN_Rel(String n_Rel) {
        N_Rel = n_Rel;
    }

    public String getAppointeeRel() {
        return AppointeeRel;
    }

    public void setAppointeeRel(String appointeeRel) {
        AppointeeRel = appointeeRel;
    }

    public String getN_AadharId() {
        return N_AadharId;
    }

    public void setN_AadharId(String n_AadharId) {
        N_AadharId = n_AadharId;
    }

    public String getN_Age() {
        return N_Age;
    }

    /**
     * The age is text, not a number, so any comparison needs parsing first: as strings,
     * "10".compareTo("7") is negative, and that puts 10 before 7.
     */
    public void setN_Age(String n_Age) {
        N_Age = n_Age;
    }

    public String getGuardianAadhaar() {
        return GuardianAadhaar;
    }

    public void setGuardianAadhaar(String guardianAadhaar) {
        GuardianAadhaar = guardianAadhaar;
    }

    /**
     * Like Active, ChFlag and ApprFla, this flag is a free String rather than a boolean, and no
     * set of allowed values is defined here, so null or any text is accepted.
     */
    public String getEditFlag() {
        return EditFlag;
    }

    public void setEditFlag(String editFlag) {
        EditFlag = editFlag;
    }

    public String getActive() {
        return Active;
    }

    public void setActive(String active) {
        Active = active;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
    }

    public String getChFlag() {
        return ChFlag;
    }

    public void setChFlag(String chFlag) {
        ChFlag = chFlag;
    }

    public String getApprFla() {
        return ApprFla;
    }

    /**
     * ApprFla is the last field set by the thirty-three-argument constructor; the three fields
     * declared after it are set only by the longer constructor or their own setters.
     */
    public void setApprFla(String apprFla) {
        ApprFla = apprFla;
    }
}
