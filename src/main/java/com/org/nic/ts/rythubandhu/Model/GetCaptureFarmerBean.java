/*
 * Carries one captured record as 30 String fields. These are location codes, a PPBNo and person
 * details, TotalExtent and CropCode, and three photo entries, each with its own latitude and
 * longitude. They also include remarks, a timestamp, an updater, five Temp slots and an Upload
 * value. The class does no work of its own: an instance is either built empty and filled by
 * setters, or filled in one call by the 30-argument constructor. No field is checked, parsed or
 * given a default, so any of them may be null.
 */
package com.org.nic.ts.rythubandhu.Model;

public class GetCaptureFarmerBean {

   private String FinYear;
    private String SeasonCode;
    private String DistCode;
    private String MandCode;
    private String VillCode;
    private String PPBNo;
    private String FarmerName_Eng;
    private String Farmer_Aadhaar_No;
    private String Farmer_Date_Of_Birth;
    private String Farmer_Mobile_No;
    private String TotalExtent;
    private String CropCode;
    /**
     * Photo1, Latitude1 and Longitude1 form a set, as do the groups numbered 2 and 3. Nothing here
     * ties them together, so a caller that replaces a photo must update its matching coordinates
     * as well, or the set goes out of step.
     */
    private String Photo1;
    private String Latitude1;
    private String Longitude1;
    private String Photo2;
    private String Latitude2;
    private  String Longitude2;
    private String Photo3;
    private String Latitude3;
    private String Longitude3;
    private String Remarks;
    private String DateTime;
    private String UpdatedBy;
    /**
     * Temp1 to Temp5 are generic String slots whose meaning this class does not fix. What they
     * hold is decided entirely by the code that fills them.
     */
    private String Temp1;
    private String Temp2;
    private String Temp3;
    private String Temp4;
    private String Temp5;
    /**
     * Upload is a String rather than a boolean, and this class gives it no meaning. It changes
     * only through setUpload or the constructor.
     */
    private String Upload;

    public GetCaptureFarmerBean() {
    }

    /**
     * All 30 arguments are Strings bound by position in field declaration order, so the compiler
     * cannot catch a swap. For example, exchanging latitude1 and longitude1 silently stores each
     * in the other's field. Each photo is passed as a photo, latitude, longitude triple before the
     * next photo.
     */
    public GetCaptureFarmerBean(String finYear, String seasonCode, String distCode, String mandCode, String villCode, String PPBNo, String farmerName_Eng, String farmer_Aadhaar_No, String farmer_Date_Of_Birth, String farmer_Mobile_No, String totalExtent, String cropCode, String photo1, String latitude1, String longitude1, String photo2, String latitude2, String longitude2, String photo3, String latitude3, String longitude3, String remarks, String dateTime, String updatedBy, String temp1, String temp2, String temp3, String temp4, String temp5, String upload) {
        FinYear = finYear;
        SeasonCode = seasonCode;
        DistCode = distCode;
        MandCode = mandCode;
        VillCode = villCode;
        // PPBNo is the only parameter here named exactly like its field, which is why only this
        // assignment needs this.; the rest take lower-camel names that do not shadow their fields.
        this.PPBNo = PPBNo;
        FarmerName_Eng = farmerName_Eng;
        Farmer_Aadhaar_No = farmer_Aadhaar_No;
        Farmer_Date_Of_Birth = farmer_Date_Of_Birth;
        Farmer_Mobile_No = farmer_Mobile_No;
        TotalExtent = totalExtent;
        CropCode = cropCode;
        Photo1 = photo1;
        Latitude1 = latitude1;
        Longitude1 = longitude1;
        Photo2 = photo2;
        Latitude2 = latitude2;
        Longitude2 = longitude2;
        Photo3 = photo3;
        Latitude3 = latitude3;
        Longitude3 = longitude3;
        Remarks = remarks;
        DateTime = dateTime;
        UpdatedBy = updatedBy;
        Temp1 = temp1;
        Temp2 = temp2;
        Temp3 = temp3;
        Temp4 = temp4;
        Temp5 = temp5;
        Upload = upload;
    }

    public String getFinYear() {
        return FinYear;
    }

    public void setFinYear(String finYear) {
        FinYear = finYear;
    }

    public String getSeasonCode() {
        return SeasonCode;
    }

    public void setSeasonCode(String seasonCode) {
        SeasonCode = seasonCode;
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

    public String getPPBNo() {
        return PPBNo;
    }

    /**
     * The parameter shadows the field, so this. makes the assignment land on the field rather than
     * on the parameter itself.
     */
    public void setPPBNo(String PPBNo) {
        this.PPBNo = PPBNo;
    }

    public String getFarmerName_Eng() {
        return FarmerName_Eng;
    }

    public void setFarmerName_Eng(String farmerName_Eng) {
        FarmerName_Eng = farmerName_Eng;
    }

    public String getFarmer_Aadhaar_No() {
        return Farmer_Aadhaar_No;
    }

    public void setFarmer_Aadhaar_No(String farmer_Aadhaar_No) {
        Farmer_Aadhaar_No = farmer_Aadhaar_No;
    }

    public String getFarmer_Date_Of_Birth() {
        return Farmer_Date_Of_Birth;
    }

    public void setFarmer_Date_Of_Birth(String farmer_Date_Of_Birth) {
        Farmer_Date_Of_Birth = farmer_Date_Of_Birth;
    }

    public String getFarmer_Mobile_No() {
        return Farmer_Mobile_No;
    }

    public void setFarmer_Mobile_No(String farmer_Mobile_No) {
        Farmer_Mobile_No = farmer_Mobile_No;
    }

    public String getTotalExtent() {
        return TotalExtent;
    }

    public void setTotalExtent(String totalExtent) {
        TotalExtent = totalExtent;
    }

    public String getCropCode() {
        return CropCode;
    }

    public void setCropCode(String cropCode) {
        CropCode = cropCode;
    }

    public String getPhoto1() {
        return Photo1;
    }

    public void setPhoto1(String photo1) {
        Photo1 = photo1;
    }

    public String getLatitude1() {
        return Latitude1;
    }

    public void setLatitude1(String latitude1) {
        Latitude1 = latitude1;
    }

    public String getLongitude1() {
        return Longitude1;
    }

    public void setLongitude1(String longitude1) {
        Longitude1 = longitude1;
    }

    public String getPhoto2() {
        return Photo2;
    }

    public void setPhoto2(String photo2) {
        Photo2 = photo2;
    }

    public String getLatitude2() {
        return Latitude2;
    }

    public void setLatitude2(String latitude2) {
        Latitude2 = latitude2;
    }

    public String getLongitude2() {
        return Longitude2;
    }

    public void setLongitude2(String longitude2) {
        Longitude2 = longitude2;
    }

    public String getPhoto3() {
        return Photo3;
    }

    public void setPhoto3(String photo3) {
        Photo3 = photo3;
    }

    public String getLatitude3() {
        return Latitude3;
    }

    public void setLatitude3(String latitude3) {
        Latitude3 = latitude3;
    }

    public String getLongitude3() {
        return Longitude3;
    }

    public void setLongitude3(String longitude3) {
        Longitude3 = longitude3;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getDateTime() {
        return DateTime;
    }

    /**
     * DateTime is stored as given, with no format parsed or enforced. Comparing or sorting on it
     * is therefore text-based unless the caller converts it first.
     */
    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getTemp1() {
        return Temp1;
    }

    public void setTemp1(String temp1) {
        Temp1 = temp1;
    }

    public String getTemp2() {
        return Temp2;
    }

    public void setTemp2(String temp2) {
        Temp2 = temp2;
    }

    public String getTemp3() {
        return Temp3;
    }

    public void setTemp3(String temp3) {
        Temp3 = temp3;
    }

    public String getTemp4() {
        return Temp4;
    }

    public void setTemp4(String temp4) {
        Temp4 = temp4;
    }

    public String getTemp5() {
        return Temp5;
    }

    public void setTemp5(String temp5) {
        Temp5 = temp5;
    }

    public String getUpload() {
        return Upload;
    }

    public void setUpload(String upload) {
        Upload = upload;
    }
}
