/*
 * Carries one record of residence type, PPBNo, names, total extent, location names and codes,
 * KhataNo, and contact and caste fields. It can also hold ChequeNo, Amount and BankName, all as
 * Strings with no logic of their own. There are three ways to build one: empty and then filled by
 * setters, a 17-argument constructor that leaves ChequeNo, Amount and BankName null, or a
 * 20-argument constructor that fills them too. The two full constructors order their arguments
 * differently, so each call must match the exact layout of the constructor it reaches.
 */
package com.org.nic.ts.rythubandhu.Model;

public class GetFarmerDtlsByPPBNoGIUDetails {

    private String ResidenceType;
    private String PPBNo;
    private String FarmerName_Tel;
    private String FarmerName_Eng;
    private String Father_Name;
    private String TotalExtent;
    private String DistName;
    private String MandName;
    private String VillName;
    private String KhataNo;
    private String DistCode;
    private String MandCode;
    private String VillCode;

    private String AadhaarNo;
    private String MobileNo;
    private String CasteCode;
    private String HusbandName;


    /**
     * ChequeNo, Amount and BankName are set only by the 20-argument constructor or their setters.
     * Amount is a String, so any sum or comparison needs the caller to parse it and to handle a
     * null or non-numeric value.
     */
    private String ChequeNo;
    private String Amount;
    private String BankName;

    /**
     * The explicit super() only calls Object's constructor, which Java inserts anyway; the
     * 20-argument constructor leaves it out with the same effect.
     */
    public GetFarmerDtlsByPPBNoGIUDetails() {
        super();
    }

    /**
     * Arguments bind by position and are all Strings. Here khataNo comes straight after villName,
     * whereas in the 20-argument form ChequeNo, Amount and BankName sit between them. A call with
     * 17 values reaches this form by argument count.
     */
    public GetFarmerDtlsByPPBNoGIUDetails(String residenceType, String PPBNo, String farmerName_Tel, String farmerName_Eng, String father_Name, String totalExtent, String distName, String mandName, String villName, String khataNo, String distCode, String mandCode, String villCode, String aadhaarNo, String mobileNo, String casteCode, String husbandName) {
        super();
        ResidenceType = residenceType;
        this.PPBNo = PPBNo;
        FarmerName_Tel = farmerName_Tel;
        FarmerName_Eng = farmerName_Eng;
        Father_Name = father_Name;
        TotalExtent = totalExtent;
        DistName = distName;
        MandName = mandName;
        VillName = villName;
        KhataNo = khataNo;
        DistCode = distCode;
        MandCode = mandCode;
        VillCode = villCode;
        AadhaarNo = aadhaarNo;
        MobileNo = mobileNo;
        CasteCode = casteCode;
        HusbandName = husbandName;
    }


    /**
     * ChequeNo, Amount and BankName come after villName and before khataNo, not at the end.
     * Example: appending the three values to a 17-argument call would compile but misplace
     * everything after villName. KhataNo would land in ChequeNo, distCode in Amount and mandCode
     * in BankName. villCode would become KhataNo, and each later value would shift by three,
     * ending with husbandName in AadhaarNo.
     */
    public GetFarmerDtlsByPPBNoGIUDetails(String residenceType, String PPBNo, String farmerName_Tel, String farmerName_Eng, String father_Name, String totalExtent, String distName, String mandName, String villName, String ChequeNo, String Amount, String BankName, String khataNo, String distCode, String mandCode, String villCode, String aadhaarNo, String mobileNo, String casteCode, String husbandName) {
        ResidenceType = residenceType;
        this.PPBNo = PPBNo;
        FarmerName_Tel = farmerName_Tel;
        FarmerName_Eng = farmerName_Eng;
        Father_Name = father_Name;
        TotalExtent = totalExtent;
        DistName = distName;
        MandName = mandName;
        VillName = villName;
        // These three assignments use this. because their parameters share the fields' exact
        // names; the other parameters use lower-camel names.
        this.ChequeNo = ChequeNo;
        this.Amount = Amount;
        this.BankName = BankName;
        KhataNo = khataNo;
        DistCode = distCode;
        MandCode = mandCode;
        VillCode = villCode;
        AadhaarNo = aadhaarNo;
        MobileNo = mobileNo;
        CasteCode = casteCode;
        HusbandName = husbandName;
    }

    public String getResidenceType() {
        return ResidenceType;
    }

    public void setResidenceType(String residenceType) {
        ResidenceType = residenceType;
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

    public void setFarmerName_Tel(String farmerName_Tel) {
        FarmerName_Tel = farmerName_Tel;
    }

    public String getFarmerName_Eng() {
        return FarmerName_Eng;
    }

    public void setFarmerName_Eng(String farmerName_Eng) {
        FarmerName_Eng = farmerName_Eng;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public String getTotalExtent() {
        return TotalExtent;
    }

    public void setTotalExtent(String totalExtent) {
        TotalExtent = totalExtent;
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

    public String getKhataNo() {
        return KhataNo;
    }

    public void setKhataNo(String khataNo) {
        KhataNo = khataNo;
    }

    public String getDistCode() {
        return DistCode;
    }

    public void setDistCode(String distCode) {
        DistCode = distCode;
    }

    public String getMandCode() {
        return MandCode;
    }

    public void setMandCode(String mandCode) {
        MandCode = mandCode;
    }

    public String getVillCode() {
        return VillCode;
    }

    public void setVillCode(String villCode) {
        VillCode = villCode;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public void setChequeNo(String ChequeNo) {
        this.ChequeNo = ChequeNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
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

    public String getHusbandName() {
        return HusbandName;
    }

    public void setHusbandName(String husbandName) {
        HusbandName = husbandName;
    }
}
