/*
 * Holds one farmer's record: location names, the surnames and names of the farmer, father and
 * husband, Aadhaar and mobile numbers, caste code, date of birth, age, address, pincode, land
 * extent, khata number, gender and an update status. It also holds a nominee group prefixed N_, a
 * guardian group, ChkSameAddr and a boolean selection flag. There are two ways to fill it: a
 * 32-argument constructor that sets every string, and a 21-argument one that leaves 11 strings
 * null. Objects built with the shorter one rely on the setters for the rest. Every value is a
 * plain string with no format, length or consistency checks.
 */
package com.org.nic.ts.rythubandhu.Model;

public class FetchLICFarmerDtlsVerifyMAODts  {

    /**
     * Set by both constructors as their first argument.
     */
    private String PPBNo;
    /**
     * DistName, MandName and VillName are set only by the 32-argument constructor or their
     * setters; the 21-argument constructor leaves them null.
     */
    private String DistName;
    private String MandName;
    private String VillName;
    /**
     * The farmer, father and husband names, each split into a surname and a name, are set by both
     * constructors.
     */
    private String Surname_Farmer;
    private String FarmerName;
    private String SurName_Father;
    private String FatherName;
    private String Surname_Husband;
    private String HusbandName;
    /**
     * Kept as a string, so any text passes through unchanged with no digit or length check.
     */
    private String AadharNo;
    private String MobileNo;
    /**
     * Set only by the full constructor or setCasteCode.
     */
    private String CasteCode;
    /**
     * DOB and Age are stored independently. Nothing here derives one from the other or checks that
     * they agree, for example a DOB string alongside an Age that does not match it.
     */
    private String DOB;
    private String Age;
    private String Address_Farmer;
    /**
     * Null after the 21-argument constructor unless setPincode_Farmer is called.
     */
    private String Pincode_Farmer;
    /**
     * TotalExtent, KhataNo, Gender and UpdatedSt are filled only by the full constructor or their
     * setters.
     */
    private String TotalExtent;
    private String KhataNo;
    private String Gender;
    private String UpdatedSt;
    /**
     * The nominee group. NomineeName through N_Address are set by both constructors, but N_Pincode
     * only by the full one.
     */
    private String NomineeName;
    private String RelationCode;
    private String N_AadharId;
    private String N_MobileNo;
    private String N_Age;
    private String N_Address;
    private String N_Pincode;
    /**
     * The guardian fields are set by both constructors. No code here requires them to be filled
     * together or links them to the nominee's age.
     */
    private String GuardianName;
    private String GuardianRelation;
    private String GuardianAadhaar;
    /**
     * A string flag filled only by the full constructor. Whatever its value, nothing in this class
     * copies Address_Farmer into N_Address.
     */
    private String ChkSameAddr;
    /**
     * Neither constructor sets it, so it starts false until setSelected changes it.
     */
    private boolean isSelected;

    /**
     * Named getSelected rather than isSelected, so lookups by the "is" prefix will not find it.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Leaves every string null and isSelected false.
     */
    public FetchLICFarmerDtlsVerifyMAODts() {
    }

    /**
     * Every parameter has exactly its field's name, so each assignment needs "this.". The 32
     * arguments are positional and all are strings, so a swapped pair compiles without warning.
     * The order runs: identity and location, names, Aadhaar, mobile, caste, DOB, age, address,
     * pincode, extent, khata, gender, update status, nominee, guardian, and ChkSameAddr last.
     */
    public FetchLICFarmerDtlsVerifyMAODts(String PPBNo, String DistName, String MandName, String VillName, String Surname_Farmer,
                                          String FarmerName, String SurName_Father, String FatherName, String Surname_Husband,
                                          String HusbandName, String AadharNo, String MobileNo, String CasteCode, String DOB,
                                          String Age, String Address_Farmer, String Pincode_Farmer, String TotalExtent, String KhataNo,
                                          String Gender, String UpdatedSt, String NomineeName, String RelationCode, String N_AadharId,
                                          String N_MobileNo, String N_Age, String N_Address, String N_Pincode, String GuardianName,
                                          String GuardianRelation, String GuardianAadhaar, String ChkSameAddr) {
        this.PPBNo = PPBNo;
        this.DistName = DistName;
        this.MandName = MandName;
        this.VillName = VillName;
        this.Surname_Farmer = Surname_Farmer;
        this.FarmerName = FarmerName;
        this.SurName_Father = SurName_Father;
        this.FatherName = FatherName;
        this.Surname_Husband = Surname_Husband;
        this.HusbandName = HusbandName;
        this.AadharNo = AadharNo;
        this.MobileNo = MobileNo;
        this.CasteCode = CasteCode;
        this.DOB = DOB;
        this.Age = Age;
        this.Address_Farmer = Address_Farmer;
        this.Pincode_Farmer = Pincode_Farmer;
        this.TotalExtent = TotalExtent;
        this.KhataNo = KhataNo;
        this.Gender = Gender;
        this.UpdatedSt = UpdatedSt;
        this.NomineeName = NomineeName;
        this.RelationCode = RelationCode;
        this.N_AadharId = N_AadharId;
        this.N_MobileNo = N_MobileNo;
        this.N_Age = N_Age;
        this.N_Address = N_Address;
        this.N_Pincode = N_Pincode;
        this.GuardianName = GuardianName;
        this.GuardianRelation = GuardianRelation;
        this.GuardianAadhaar = GuardianAadhaar;
        this.ChkSameAddr = ChkSameAddr;
    }

    /**
     * Takes 21 of the 32 strings, keeping their relative order from the full constructor. It skips
     * DistName, MandName, VillName, CasteCode, Pincode_Farmer, TotalExtent, KhataNo, Gender,
     * UpdatedSt, N_Pincode and ChkSameAddr, which stay null.
     */
    public FetchLICFarmerDtlsVerifyMAODts(String PPBNo, String Surname_Farmer, String FarmerName, String SurName_Father, String FatherName, String Surname_Husband, String HusbandName, String AadharNo, String MobileNo, String DOB, String Age, String Address_Farmer, String NomineeName, String RelationCode, String N_AadharId, String N_MobileNo,String N_Age, String N_Address, String GuardianName, String GuardianRelation, String GuardianAadhaar) {
        this.PPBNo = PPBNo;
        this.Surname_Farmer = Surname_Farmer;
        this.FarmerName = FarmerName;
        this.SurName_Father = SurName_Father;
        this.FatherName = FatherName;
        this.Surname_Husband = Surname_Husband;
        this.HusbandName = HusbandName;
        this.AadharNo = AadharNo;
        this.MobileNo = MobileNo;
        this.DOB = DOB;
        this.Age = Age;
        this.Address_Farmer = Address_Farmer;
        this.NomineeName = NomineeName;
        this.RelationCode = RelationCode;
        this.N_AadharId = N_AadharId;
        this.N_MobileNo = N_MobileNo;
        this.N_Age = N_Age;
        this.N_Address = N_Address;
        this.GuardianName = GuardianName;
        this.GuardianRelation = GuardianRelation;
        this.GuardianAadhaar = GuardianAadhaar;
    }


    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }
    /**
     * Returns null for objects built with the 21-argument constructor unless setDistName was
     * called.
     */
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
    public String getSurname_Farmer() {
        return Surname_Farmer;
    }

    public void setSurname_Farmer(String surname_Farmer) {
        Surname_Farmer = surname_Farmer;
    }

    public String getFarmerName() {
        return FarmerName;
    }

    public void setFarmerName(String farmerName) {
        FarmerName = farmerName;
    }

    public String getSurName_Father() {
        return SurName_Father;
    }

    public void setSurName_Father(String surName_Father) {
        SurName_Father = surName_Father;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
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

    /**
     * Returns the string exactly as stored; no masking or formatting happens here.
     */
    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    /**
     * Null after the 21-argument constructor unless setCasteCode was called.
     */
    public String getCasteCode() {
        return CasteCode;
    }

    public void setCasteCode(String casteCode) {
        CasteCode = casteCode;
    }

    /**
     * Returns the string as stored, in whatever format the caller supplied; no date parsing
     * happens here.
     */
    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getAddress_Farmer() {
        return Address_Farmer;
    }

    public void setAddress_Farmer(String address_Farmer) {
        Address_Farmer = address_Farmer;
    }

    /**
     * Null after the 21-argument constructor unless set separately.
     */
    public String getPincode_Farmer() {
        return Pincode_Farmer;
    }

    public void setPincode_Farmer(String pincode_Farmer) {
        Pincode_Farmer = pincode_Farmer;
    }
    public String getTotalExtent() {
        return TotalExtent;
    }

    public void setTotalExtent(String totalExtent) {
        TotalExtent = totalExtent;
    }

    public String getKhataNo() {
        return KhataNo;
    }

    public void setKhataNo(String khataNo) {
        KhataNo = khataNo;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }
    /**
     * Filled only by the full constructor or setUpdatedSt; the class attaches no meaning to its
     * value.
     */
    public String getUpdatedSt() {
        return UpdatedSt;
    }

    public void setUpdatedSt(String updatedSt) {
        UpdatedSt = updatedSt;
    }

    public String getNomineeName() {
        return NomineeName;
    }

    public void setNomineeName(String nomineeName) {
        NomineeName = nomineeName;
    }

    public String getRelationCode() {
        return RelationCode;
    }

    public void setRelationCode(String relationCode) {
        RelationCode = relationCode;
    }

    public String getN_AadharId() {
        return N_AadharId;
    }

    public void setN_AadharId(String n_AadharId) {
        N_AadharId = n_AadharId;
    }

    public String getN_MobileNo() {
        return N_MobileNo;
    }

    public void setN_MobileNo(String n_MobileNo) {
        N_MobileNo = n_MobileNo;
    }

    public String getN_Age() {
        return N_Age;
    }

    public void setN_Age(String n_Age) {
        N_Age = n_Age;
    }

    public String getN_Address() {
        return N_Address;
    }

    public void setN_Address(String n_Address) {
        N_Address = n_Address;
    }
    /**
     * The only nominee field the 21-argument constructor leaves null.
     */
    public String getN_Pincode() {
        return N_Pincode;
    }

    public void setN_Pincode(String n_Pincode) {
        N_Pincode = n_Pincode;
    }

    public String getGuardianName() {
        return GuardianName;
    }

    public void setGuardianName(String guardianName) {
        GuardianName = guardianName;
    }

    public String getGuardianRelation() {
        return GuardianRelation;
    }

    public void setGuardianRelation(String guardianRelation) {
        GuardianRelation = guardianRelation;
    }

    public String getGuardianAadhaar() {
        return GuardianAadhaar;
    }

    public void setGuardianAadhaar(String guardianAadhaar) {
        GuardianAadhaar = guardianAadhaar;
    }
    /**
     * Null after the 21-argument constructor unless setChkSameAddr is called.
     */
    public String getChkSameAddr() {
        return ChkSameAddr;
    }

    public void setChkSameAddr(String chkSameAddr) {
        ChkSameAddr = chkSameAddr;
    }
}
