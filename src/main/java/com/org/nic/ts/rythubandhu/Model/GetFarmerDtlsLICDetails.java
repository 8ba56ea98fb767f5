/*
 * Carries one farmer record as Strings: PPBNo and location names, plus a surname and a given name
 * each for the farmer, father and husband. It also holds identity and contact fields, DOB and Age,
 * address and pincode, NomineeName, RelationCode and a parallel set of N_ fields. There is no
 * logic: values come in through the 24-argument constructor or the setters and go out unchanged
 * through the getters. KhataNo and TotalExtent are declared first but are not constructor
 * arguments, so they stay null unless their setters are called.
 */
package com.org.nic.ts.rythubandhu.Model;

public class GetFarmerDtlsLICDetails {

    private  String KhataNo;
    private  String TotalExtent;

    private  String PPBNo;
    private String DistName;
    private String MandName;
    private String VillName;
    /**
     * Each person's name is held as two fields, a surname and a given name, and nothing here joins
     * them. A caller that shows a full name must combine them and handle either part being null.
     */
    private String Surname_Farmer;
    private String FarmerName;
    private String SurName_Father;
    private String FatherName;
    private String Surname_Husband;
    private String HusbandName;
    private String AadhaarNo;
    private String MobileNo;
    private String CasteCode;
    /**
     * DOB and Age are independent Strings. Nothing derives Age from DOB or checks that they agree,
     * so updating one leaves the other as it was.
     */
    private String DOB;
    private String Age;
    private String Address_Farmer;
    private String Pincode_Farmer;

    private String  NomineeName;
    private String  RelationCode;
    /**
     * The N_ fields mirror the farmer's AadhaarNo, MobileNo, Age, Address_Farmer and
     * Pincode_Farmer and sit alongside NomineeName and RelationCode. They are filled and read
     * separately from the farmer's own fields.
     */
    private String N_AadharId;
    private String N_MobileNo;
    private String N_Age;
    private String N_Address;
    private String N_Pincode;

    public GetFarmerDtlsLICDetails() {
    }

    /**
     * All 24 arguments are Strings bound by position, starting at PPBNo and following field
     * declaration order from there. A swapped pair, such as mobileNo and aadhaarNo, compiles and
     * silently lands in the wrong fields.
     */
    public GetFarmerDtlsLICDetails(String PPBNo, String distName, String mandName, String villName, String surname_Farmer, String farmerName, String surName_Father, String fatherName, String surname_Husband, String husbandName, String aadhaarNo, String mobileNo, String casteCode, String DOB, String age, String address_Farmer, String pincode_Farmer, String nomineeName, String relationCode, String n_AadharId, String n_MobileNo, String n_Age, String n_Address, String n_Pincode) {
        this.PPBNo = PPBNo;
        DistName = distName;
        MandName = mandName;
        VillName = villName;
        Surname_Farmer = surname_Farmer;
        FarmerName = farmerName;
        SurName_Father = surName_Father;
        FatherName = fatherName;
        Surname_Husband = surname_Husband;
        HusbandName = husbandName;
        AadhaarNo = aadhaarNo;
        MobileNo = mobileNo;
        CasteCode = casteCode;
        // this. is needed for DOB and PPBNo because those parameters share the fields' names;
        // without it those fields would stay null.
        this.DOB = DOB;
        Age = age;
        Address_Farmer = address_Farmer;
        Pincode_Farmer = pincode_Farmer;
        NomineeName = nomineeName;
        RelationCode = relationCode;
        N_AadharId = n_AadharId;
        N_MobileNo = n_MobileNo;
        N_Age = n_Age;
        N_Address = n_Address;
        N_Pincode = n_Pincode;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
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

    /**
     * Accessor names copy each field's casing exactly, so the farmer's is getSurname_Farmer while
     * the father's is getSurName_Father. Anything that finds these properties by name must use
     * these exact spellings.
     */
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

    public String getAadhaarNo() {
        return AadhaarNo;
    }

    public void setAadhaarNo(String aadhaarNo) {
        AadhaarNo = aadhaarNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getCasteCode() {
        return CasteCode;
    }

    public void setCasteCode(String casteCode) {
        CasteCode = casteCode;
    }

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

    public String getN_Pincode() {
        return N_Pincode;
    }

    public void setN_Pincode(String n_Pincode) {
        N_Pincode = n_Pincode;
    }
}
