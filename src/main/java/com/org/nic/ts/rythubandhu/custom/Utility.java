/*
 * Gathers the app's shared constants and static helpers: web-service credentials and endpoints,
 * paired SOAP operation and action names, parallel lookup arrays, survey action codes, and helpers
 * for connectivity, dates, alert dialogs, input filters and validation, images and APK download. A
 * service call pairs an OPERATION_NAME_ string with its SOAP_ACTION_, WSDL_TARGET_NAMESPACE and an
 * endpoint address. Mutable static state is shared: readAddresses rebuilds listNote, the
 * background network check writes isNetworkAvailableHandlerMsg for checkConnectivity to read, and
 * getVersionNameCode caches into versionNameOrCodeStr. Helpers that finish a screen cast their
 * Context to Activity, so they need an Activity context.
 */
package com.org.nic.ts.rythubandhu.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMstParcelable;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.lic.LICClaimForm;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Almost every member is static; only educationMstParcelables, test and sha1Algorithm belong to an
 * instance, so sha1Algorithm needs new Utility() before it can be called.
 */
public class Utility {
    /**
     * As static final int and String fields with literal values, these and the other final
     * constants here are compile-time constants that javac copies into every class reading them,
     * so changing a value means rebuilding those classes too.
     */
    public static final int showLogs = 1;
    public static final int testValidate = 1;
    public static final String test_Password="YOUR_TEST_PASSWORD";
    public static final String WS_UserName_CropSurvey="CC";
    public static final String WS_UserName_CropSurvey_Test="CCSTOP1";
    public static final String WS_UserName_CropSurvey_Test_Update="CC1";
    public static final  String WS_Password_CropSurvey="YOUR_WS_PASSWORD_CROPSURVEY";
    public static final String WS_UserName = "RB";
    public static final String WS_Password = "YOUR_WS_PASSWORD";
    public static final String WS_UserName_DA = "DA";
    public static final String WS_Password_DA = "YOUR_WS_PASSWORD_DA";
    public static final String WS_UserName_test = "RB_TESTT";
    public static final String TEST_WS_UserName = "RBTESTLOG";
    // Below are the list of server url's.
    public static final String CC_Url = "https://portal.example/cc_webapi.asmx?wsdl";
    public static final String Daily_Url = "https://portal.example/DailyActivities_WebAPI.asmx?wsdl";
    public static final String Url = "https://portal.example/rb_webapi.asmx?wsdl";
    public static final String LIC_Url = "https://portal.example/rythubhima.asmx?wsdl";
    public static final String GDK_Url = "https://portal.example/GDK_FarmersSurvey.asmx?wsdl";

    /**
     * roleId, roleName and roleType are parallel arrays of twelve entries each: one index
     * describes one role in all three, so index 4 gives id "5", name "Mandal" and type "MD".
     * Several roles share a type, so getArrayIndex(roleType, "DT") gives 2, the first match, not
     * 7.
     */
    public static final String[] roleId = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
    public static final String[] roleName = { "Admin", "State", "District", "Division", "Mandal", "Cluster", "Banker", "Collector", "Joint Collector", "Agri Department","Agri.Department","Branch" };
    public static final String[] roleType = {"ST","ST","DT","DI","MD","CL","BK","DT","ST","ST","ST","BR"};

    /**
     * Parallel by index like the role arrays; entry 0 of each is the prompt row, which is also
     * what getArrayIndex returns for an unknown value, so an unmatched code selects the prompt.
     */
    public static final String[] categoryCasteId = {"0", "SC", "ST", "BC", "OC","OTH"};
    public static final String[] categoryCasteName = {"Select Caste", "SC", "ST", "BC", "OC","OTHERS"};
    /**
     * Nine entries in each array, paired by index, with index 0 again the prompt row.
     */
    public static final String[] relationshipId = {"0", "F", "M", "H", "S","D","FL","ML","OTH"};
    public static final String[] relationshipName = {"Select Relationship", "Father", "Mother", "Husband", "Son","Daughter","Mother-in-law","Father-in-law","Others"};


    /**
     * Constants come in pairs: the OPERATION_NAME_ string and a SOAP_ACTION_ string made of
     * WSDL_TARGET_NAMESPACE followed by that same operation string; renaming an operation needs
     * both values changed together.
     */
    public static final String OPERATION_NAME_ValidateLogin = "ValidateLogin";
    public static final String SOAP_ACTION_ValidateLogin = "http://tempuri.org/ValidateLogin";

    public static final String OPERATION_NAME_GetCurrentDateTime = "GetCurrentDateTime";
    public static final String SOAP_ACTION_GetCurrentDateTime= "http://tempuri.org/GetCurrentDateTime";

    public static final String OPERATION_NAME_ValidateLogin_MT = "ValidateLogin_MT";
    public static final String SOAP_ACTION_ValidateLogin_MT = "http://tempuri.org/ValidateLogin_MT";

    public static final String OPERATION_NAME_GetMandMst_Data = "GetMandMst_Data";
    public static final String SOAP_ACTION_GetMandMst_Data = "http://tempuri.org/GetMandMst_Data";

    public static final String OPERATION_NAME_GetVillMst_Data = "GetVillMst_Data";
    public static final String SOAP_ACTION_GetVillMst_Data= "http://tempuri.org/GetVillMst_Data";

    public static final String OPERATION_NAME_GetBankBranchMst_Data = "GetBankBranchMst_Data";
    public static final String SOAP_ACTION_GetBankBranchMst_Data= "http://tempuri.org/GetBankBranchMst_Data";

    public static final String OPERATION_NAME_GetRoleMst_Data = "GetRoleMst_Data";
    public static final String SOAP_ACTION_GetRoleMst_Data= "http://tempuri.org/GetRoleMst_Data";

    public static final String OPERATION_NAME_GetGenderMst_Data = "GetGenderMst_Data";
    public static final String SOAP_ACTION_GetGenderMst_Data= "http://tempuri.org/GetGenderMst_Data";

    public static final String OPERATION_NAME_GetCasteMst_Data = "GetCasteMst_Data";
    public static final String SOAP_ACTION_GetCasteMst_Data= "http://tempuri.org/GetCasteMst_Data";

    public static final String  OPERATION_NAME_GetRelationMst_Data  = "GetRelationMst_Data";
    public static final String  SOAP_ACTION_GetRelationMst_Data  = "http://tempuri.org/GetRelationMst_Data";

    public static final String  OPERATION_NAME_GetBankMst_Data  = "GetBankMst_Data";
    public static final String  SOAP_ACTION_GetBankMst_Data  = "http://tempuri.org/GetBankMst_Data";

    public static final String  OPERATION_NAME_GetReasonUDBMst_Data  = "GetReasonUDBMst_Data";
    public static final String  SOAP_ACTION_GetReasonUDBMst_Data  = "http://tempuri.org/GetReasonUDBMst_Data";

    public static final String  OPERATION_NAME_GetEduMst_Data  = "GetEduMst_Data";
    public static final String  SOAP_ACTION_GetEduMst_Data  = "http://tempuri.org/GetEduMst_Data";

    public static final String  OPERATION_NAME_GetDistMst_Data  = "GetDistMst_Data";
    public static final String  SOAP_ACTION_GetDistMst_Data  = "http://tempuri.org/GetDistMst_Data";

    public static final String  OPERATION_NAME_GetFinSeason  = "GetFinSeason";
    public static final String  SOAP_ACTION_GetFinSeason  = "http://tempuri.org/GetFinSeason";

    public static final String  OPERATION_NAME_GetNotefication  = "GetNotefication";
    public static final String  SOAP_ACTION_GetNotefication  = "http://tempuri.org/GetNotefication";

    public static final String  OPERATION_NAME_FetchDistrictsJSON  = "FetchDistrictsJSON";
    public static final String  SOAP_ACTION_FetchDistrictsJSON  = "http://tempuri.org/FetchDistrictsJSON";

    public static final String  OPERATION_NAME_GetMastersData  = "GetMastersData";
    public static final String  SOAP_ACTION_GetMastersData  = "http://tempuri.org/GetMastersData";

    /**
     * The namespace that begins every SOAP_ACTION_ value in this class; appending an operation
     * string gives its action, so the namespace plus "GetEduMst_Data" equals
     * SOAP_ACTION_GetEduMst_Data.
     */
    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

    /**
     * Download source for downloadNewAPK, which saves it on the device as RythuBandhu.apk.
     */
    public static final String apk_Url = "https://portal.example/RDLCReports/MobileAPK/RythuBandhu.apk";

    /*************************************** Rythubandhu **************************************************/

    public static final String OPERATION_NAME_FetchPPB_St_End_ByVill = "FetchPPB_St_End_ByVill";
    public static final String SOAP_ACTION_FetchPPB_St_End_ByVill = "http://tempuri.org/FetchPPB_St_End_ByVill";

    public static final String OPERATION_NAME_FetchLICFarmerDtls_VerifyMAO = "FetchLICFarmerDtls_VerifyMAO";
    /**
     * The action field's name carries an extra LIC_ that the operation field's name lacks, so
     * match the pair by operation string rather than by field names.
     */
    public static final String SOAP_ACTION_LIC_FetchLICFarmerDtls_VerifyMAO = "http://tempuri.org/FetchLICFarmerDtls_VerifyMAO";

    public static final String OPERATION_NAME_FetchDtlsJsonPPBData = "FetchDtlsJsonPPB_Data";
    public static final String SOAP_ACTION_FetchDtlsJsonPPBData= "http://tempuri.org/FetchDtlsJsonPPB_Data";

    public static final String OPERATION_NAME_VerifyRBData = "VerifyRBData";
    public static final String SOAP_ACTION_VerifyRBData= "http://tempuri.org/VerifyRBData";

    public static final String OPERATION_NAME_GetFarmerDtls_ByPPBNo = "GetFarmerDtls_ByPPBNo";
    public static final String SOAP_ACTION_GetFarmerDtls_ByPPBNo= "http://tempuri.org/GetFarmerDtls_ByPPBNo";

    public static final String OPERATION_NAME_GetFarmerDtls_ByPPBNoGIU = "GetFarmerDtls_ByPPBNoGIU";
    public static final String SOAP_ACTION_GetFarmerDtls_ByPPBNoGIU= "http://tempuri.org/GetFarmerDtls_ByPPBNoGIU";

    /**
     * Field names and operation strings differ here and in several later pairs, such as the _New,
     * _Ref and Json operations and GetCropMiscData under OPERATION_NAME_GetMiscData; the string
     * value is what names the operation.
     */
    public static final String OPERATION_NAME_GetFarmerDtls_LIC = "GetFarmerDtls_LIC_New";
    public static final String SOAP_ACTION_GetFarmerDtls_LIC= "http://tempuri.org/GetFarmerDtls_LIC_New";

    public static final String OPERATION_NAME_LIC_FarmerDtls_Update = "LIC_FarmerDtls_Update_New";
    public static final String SOAP_ACTION_LIC_FarmerDtls_Update= "http://tempuri.org/LIC_FarmerDtls_Update_New";

    public static final String OPERATION_NAME_LIC_FarmerDtls_UpdateRemarks = "LIC_FarmerDtls_UpdateRemarks";
    public static final String SOAP_ACTION_LIC_FarmerDtls_UpdateRemarks= "http://tempuri.org/LIC_FarmerDtls_UpdateRemarks";

    public static final String OPERATION_NAME_LIC_FarmerDtls_Approve = "LIC_FarmerDtls_Approve";
    public static final String SOAP_ACTION_LIC_FarmerDtls_Approve= "http://tempuri.org/LIC_FarmerDtls_Approve";

    public static final String OPERATION_NAME_GetStatusForCropInfo = "GetStatusForCropInfo";
    public static final String SOAP_ACTION_GetStatusForCropInfo= "http://tempuri.org/GetStatusForCropInfo";

    public static final String  OPERATION_NAME_ChangePassword  = "ChangePassword";
    public static final String  SOAP_ACTION_ChangePassword  = "http://tempuri.org/ChangePassword";

    public static final String  OPERATION_NAME_SaveFarmerRecordForSurvey = "SaveFarmerRecordForSurvey";
    public static final String  SOAP_ACTION_SaveFarmerRecordForSurvey = "http://tempuri.org/SaveFarmerRecordForSurvey";

    public static final String OPERATION_NAME_UpdateLandDetails = "UpdateLandDetails";
    public static final String SOAP_ACTION_UpdateLandDetails= "http://tempuri.org/UpdateLandDetails";

    public static final String OPERATION_NAME_UpdateFarmer = "UpdateFarmer";
    public static final String SOAP_ACTION_UpdateFarmer= "http://tempuri.org/UpdateFarmer";

    public static final String OPERATION_NAME_UpdateSurveyData = "UpdateSurveyData";
    public static final String SOAP_ACTION_UpdateSurveyData= "http://tempuri.org/UpdateSurveyData";

    public static final String OPERATION_NAME_UpdateCropLoanInsDetails = "UpdateCropLoanInsDetails";
    public static final String SOAP_ACTION_UpdateCropLoanInsDetails= "http://tempuri.org/UpdateCropLoanInsDetails";

    public static final String OPERATION_NAME_UpdateCropDetails = "UpdateCropDetails";
    public static final String SOAP_ACTION_UpdateCropDetails= "http://tempuri.org/UpdateCropDetails";

    public static final String OPERATION_NAME_UpdateCropPropDetails = "UpdateCropPropDetails";
    public static final String SOAP_ACTION_UpdateCropPropDetails= "http://tempuri.org/UpdateCropPropDetails";

    public static final String OPERATION_NAME_UpdateOtherDetails = "UpdateOtherDetails";
    public static final String SOAP_ACTION_UpdateOtherDetails= "http://tempuri.org/UpdateOtherDetails";

    public static final String OPERATION_NAME_UpdateCropMarketDetails = "UpdateCropMarketDetails";
    public static final String SOAP_ACTION_UpdateCropMarketDetails= "http://tempuri.org/UpdateCropMarketDetails";

    public static final String OPERATION_NAME_UpdateCropInfo = "UpdateCropInfo";
    public static final String SOAP_ACTION_UpdateCropInfo= "http://tempuri.org/UpdateCropInfo";

    public static final String OPERATION_NAME_GetCropDetails = "GetCropDetails";
    public static final String SOAP_ACTION_GetCropDetails= "http://tempuri.org/GetCropDetails";

    public static final String OPERATION_NAME_GetCropVarietyMst = "GetCropVarietyMst";
    public static final String SOAP_ACTION_GetCropVarietyMst= "http://tempuri.org/GetCropVarietyMst";


    public static final String  OPERATION_NAME_GetFarmImplements ="GetFarmImplements";
    public static final String  SOAP_ACTION_GetFarmImplements ="http://tempuri.org/GetFarmImplements";


    public static final String  OPERATION_NAME_GetFarmImplementsDataByPPBNo =
            "GetFarmImplementsDataByPPBNo";
    public static final String  SOAP_ACTION_GetFarmImplementsDataByPPBNo
            ="http://tempuri.org/GetFarmImplementsDataByPPBNo";


    public static final String  OPERATION_NAME_UpdateFarmImplementsData ="UpdateFarmImplementsData";
    public static final String  SOAP_ACTION_UpdateFarmImplementsData
            ="http://tempuri.org/UpdateFarmImplementsData";



    public static final String OPERATION_NAME_GetCropVarietyDetails = "GetCropVarietyDetails";
    public static final String SOAP_ACTION_GetCropVarietyDetails= "http://tempuri.org/GetCropVarietyDetails";

    public static final String OPERATION_NAME_GetCauseofDeathReasons = "GetCauseofDeathReasons";
    public static final String SOAP_ACTION_GetCauseofDeathReasons= "http://tempuri.org/GetCauseofDeathReasons";

    public static final String OPERATION_NAME_FetchFarmerDtls_ChqUnDist = "FetchFarmerDtls_ChqUnDist";
    public static final String SOAP_ACTION_FetchFarmerDtls_ChqUnDist= "http://tempuri.org/FetchFarmerDtls_ChqUnDist";

    public static final String OPERATION_NAME_GetBankDetails_Test = "GetBankDetails_Test";
    public static final String SOAP_ACTION_GetBankDetails_Test = "http://tempuri.org/GetBankDetails_Test";

    public static final String OPERATION_NAME_GetBankDetails_New = "GetBankDetails_New";
    public static final String SOAP_ACTION_GetBankDetails_New = "http://tempuri.org/GetBankDetails_New";

    public static final String OPERATION_NAME_GetFarmerDtlsForbankdetailsUpdate = "FetchFarmerDtls_forbankdtlsupd_New";
    public static final String SOAP_ACTION_GetFarmerDtlsForbankdetailsUpdate = "http://tempuri.org/FetchFarmerDtls_forbankdtlsupd_New";

    public static final String OPERATION_NAME_UpdateBankDetails_New = "UpdateBankDetails_New";
    public static final String SOAP_ACTION_UpdateBankDetails_New = "http://tempuri.org/UpdateBankDetails_New";

    public static final String OPERATION_NAME_InsertUpdateFarmerBankAccountDetails = "UpdateFarmerBankAccountDetailsJson";
    public static final String SOAP_ACTION_InsertUpdateFarmerBankAccountDetails = "http://tempuri.org/UpdateFarmerBankAccountDetailsJson";

    public static final String OPERATION_NAME_FetchFarmerDtls_ChqDist = "FetchFarmerDtls_ChqDist";
    public static final String SOAP_ACTION_FetchFarmerDtls_ChqDist= "http://tempuri.org/FetchFarmerDtls_ChqDist";

    public static final String OPERATION_NAME_FetchDtlsJsonPPB_UnDistChqData = "FetchDtlsJsonPPB_UnDistChqData";
    public static final String SOAP_ACTION_FetchDtlsJsonPPB_UnDistChqData= "http://tempuri.org/FetchDtlsJsonPPB_UnDistChqData";

    public static final String OPERATION_NAME_GetMiscData = "GetCropMiscData";
    public static final String SOAP_ACTION_GetMiscData = "http://tempuri.org/GetCropMiscData";

    public static final String OPERATION_NAME_GetVillwiseExtentData = "GetVillwiseExtentData";
    public static final String SOAP_ACTION_GetVillwiseExtentData = "http://tempuri.org/GetVillwiseExtentData";

    public static final String OPERATION_NAME_GetCropPestDesease = "GetCropPestDesease";
    public static final String SOAP_ACTION_GetCropPestDesease = "http://tempuri.org/GetCropPestDesease";

    public static final String  OPERATION_NAME_GetSurveyNumbers  = "GetSurveyNumbers";
    public static final String  SOAP_ACTION_GetSurveyNumbers  = "http://tempuri.org/GetSurveyNumbers";

    public static final String  OPERATION_NAME_GetSubDivisions  = "GetSubDivisions";
    public static final String  SOAP_ACTION_GetSubDivisions  = "http://tempuri.org/GetSubDivisions";

    public static final String  OPERATION_NAME_GetLandDtlsJSON  = "GetLandDtlsJSON";
    public static final String  SOAP_ACTION_GetLandDtlsJSON  = "http://tempuri.org/GetLandDtlsJSON";

    public static final String  OPERATION_NAME_GetFarmPondMst  = "GetFarmPondMst";
    public static final String  SOAP_ACTION_GetFarmPondMst  = "http://tempuri.org/GetFarmPondMst";

    public static final String  OPERATION_NAME_GetSeasonMasterData  = "GetSeasonMaster_Data";
    public static final String  SOAP_ACTION_GetSeasonMasterData  = "http://tempuri.org/GetSeasonMaster_Data";

    public static final String  OPERATION_NAME_GetSourcesofIrrigation  = "GetSourcesofIrrigation";
    public static final String  SOAP_ACTION_GetSourcesofIrrigation  = "http://tempuri.org/GetSourcesofIrrigation";

    public static final String  OPERATION_NAME_GetRythuBandhuDashBoard  = "GetRythuBandhuDashBoard";
    public static final String  SOAP_ACTION_GetRythuBandhuDashBoard  = "http://tempuri.org/GetRythuBandhuDashBoard";

    public static final String  OPERATION_NAME_GetRythuBheemaDashBoard  = "GetRythuBheemaDashBoard";
    public static final String  SOAP_ACTION_GetRythuBheemaDashBoard  = "http://tempuri.org/GetRythuBheemaDashBoard";

    public static final String  OPERATION_NAME_GetSchemes  = "GetSchemes";
    public static final String  SOAP_ACTION_GetSchemes  = "http://tempuri.org/GetSchemes";

    public static final String  OPERATION_NAME_GetRBimaData  = "GetRBimaData";
    public static final String  SOAP_ACTION_GetRBimaData  = "http://tempuri.org/GetRBimaData";

    // service call for LIC
    public static final String  OPERATION_NAME_GetLIC_ClaimData  = "GetLIC_ClaimData";
    public static final String  SOAP_ACTION_GetLIC_ClaimData  = "http://tempuri.org/GetLIC_ClaimData";

    public static final String  OPERATION_NAME_Get_LIC_IE_ReasonMstData  = "Get_LIC_IE_ReasonMstData";
    public static final String  SOAP_ACTION_Get_LIC_IE_ReasonMstData  = "http://tempuri.org/Get_LIC_IE_ReasonMstData";

    public static final String  OPERATION_NAME_InsertLICCLAIMData  = "InsertLICCLAIMData";
    public static final String  SOAP_ACTION_InsertLICCLAIMData  = "http://tempuri.org/InsertLICCLAIMData";

    public static final String  OPERATION_NAME_InsertLICDocsData  = "InsertLICDocsData";
    public static final String  SOAP_ACTION_InsertLICDocsData  = "http://tempuri.org/InsertLICDocsData";

    public static final String  OPERATION_NAME_InsertGiveItUp  = "InsertGiveItUp";
    public static final String  SOAP_ACTION_InsertGiveItUp = "http://tempuri.org/InsertGiveItUp";

    // Daily Activities (Daily_Url)

    public static final String  OPERATION_NAME_Get_DailyActivities  = "Get_DailyActivities";
    public static final String  SOAP_ACTION_Get_DailyActivities = "http://tempuri.org/Get_DailyActivities";

    public static final String  OPERATION_NAME_UpdateDailyActivities =  "UpdateDailyActivities";
    public static final String  SOAP_ACTION_UpdateDailyActivities =  "http://tempuri.org/UpdateDailyActivities";

    public static final String  OPERATION_NAME_UpdateFarmMachDetails = "UpdateFarmMachDetails";
    public static final String  SOAP_ACTION_UpdateFarmMachDetails = "http://tempuri.org/UpdateFarmMachDetails";

    public static final String  OPERATION_NAME_GetMachineryDetails = "GetMachineryDetails";
    public static final String  SOAP_ACTION_GetMachineryDetails = "http://tempuri.org/GetMachineryDetails";

    public static final String  OPERATION_NAME_GetSowingWeeks = "GetSowingWeeks";
    public static final String  SOAP_ACTION_GetSowingWeeks = "http://tempuri.org/GetSowingWeeks";

    public static final String  OPERATION_NAME_GetData_ByPPBNO = "GetData_ByPPBNO";
    public static final String  SOAP_ACTION_GetData_ByPPBNO = "http://tempuri.org/GetData_ByPPBNO";

    public static final String  OPERATION_NAME_GetCropDetailsbyPPB = "GetCropDetailsbyPPB";
    public static final String  SOAP_ACTION_GetCropDetailsbyPPB = "http://tempuri.org/GetCropDetailsbyPPB";

    public static final String  OPERATION_NAME_BindCropDetails = "BindCropDetails";
    public static final String  SOAP_ACTION_BindCropDetails = "http://tempuri.org/BindCropDetails";

    public static final String  OPERATION_NAME_UpdateOtherCropDetails = "UpdateOtherCropDetails";
    public static final String  SOAP_ACTION_UpdateOtherCropDetails = "http://tempuri.org/UpdateOtherCropDetails";

    public static final String  OPERATION_NAME_BindOtherCropDetails = "BindOtherCropDetails";
    public static final String  SOAP_ACTION_BindOtherCropDetails = "http://tempuri.org/BindOtherCropDetails";

    public static final String  OPERATION_NAME_FreezDetails  = "FreezDetails";
    public static final String  SOAP_ACTION_FreezDetails  = "http://tempuri.org/FreezDetails";

    public static final String  OPERATION_NAME_UpdateFarmerKharifCropDetails = "UpdateFarmerKharifCropDetails_Ref";
    public static final String  SOAP_ACTION_UpdateFarmerKharifCropDetails = "http://tempuri.org/UpdateFarmerKharifCropDetails_Ref";


    public static final String  OPERATION_NAME_GetFarmerKharifCropDetails = "GetFarmerKharifCropDetails_New";
    public static final String  SOAP_ACTION_GetFarmerKharifCropDetails = "http://tempuri.org/GetFarmerKharifCropDetails_New";


    public static final String  OPERATION_NAME_UpdateSurveyNoWs_CropDetails = "UpdateSurveyNoWs_CropDetails_Ref";
    public static final String  SOAP_ACTION_UpdateSurveyNoWs_CropDetails = "http://tempuri.org/UpdateSurveyNoWs_CropDetails_Ref";

    public static final String  OPERATION_NAME_GetSurveyNoWs_CropDetails = "GetSurveyNoWs_CropDetails";
    public static final String  SOAP_ACTION_GetSurveyNoWs_CropDetails = "http://tempuri.org/GetSurveyNoWs_CropDetails";

    public static final String OPERATION_NAME_GetFMImplimentationList = "GetFMImplimentationList";
    public static final String SOAP_ACTION_GetFMImplimentationList = "http://tempuri.org/GetFMImplimentationList";


    /**
     * These fields are static and not final, so a value set by one screen stays visible to every
     * other caller until overwritten, and the two Bitmap fields keep their images in memory until
     * set back to null.
     */
    public static String filepath = "";
    public static int photoSelection = 0;
    public static Bitmap applntBitmap = null;
    public static Bitmap prfOfDeclBitmap = null;
    public static int versionDBVal = 1;
    public static String unique_id = "";

    // Action codes for reading land survey data
    public static String farmer_data_action = "BR";
    /**
     * Each read code here has an update twin in the next group, mostly with R_ swapped for U_,
     * such as R_GEO and U_GEO, while farmer_data_action pairs BR with SR. Like the fields above
     * they are mutable statics, not constants.
     */
    public static String current_land_action = "R_CLUP";
    public static String source_irrigation_action = "R_CP";
    public static String geology_action = "R_GEO";
    public static String soil_type_action = "R_ST";
    public static String land_type_action = "R_TSA";
    public static String accessibility_action = "R_AC";
    public static String distance_main_river_action = "R_Dst_MR";
    public static String suggestive_Cash_Crops_action = "R_SCC";

    // Action codes for updating land survey data
    public static String farmer_data_action_u = "SR";
    public static String current_land_action_u = "U_CLUP";
    public static String source_irrigation_action_u = "U_CP";
    public static String geology_action_u = "U_GEO";
    public static String soil_type_action_u = "U_ST";
    public static String land_type_action_u = "U_TSA";
    public static String accessibility_action_u = "U_AC";
    public static String distance_main_river_action_u = "U_Dst_MR";
    public static String suggestive_Cash_Crops_action_u = "U_SCC";

    public static String farmImplements = "FarmImplements";
    public static String farmImplementsData = "FarmImplementsPPBData";
    public static String farmImplementsUpdate = "FarmImplementsUpdateData";
    public static String DISTRICTStr = "DISTRICT";
    public static String MANDALStr = "MANDAL";
    public static String VILLAGEStr = "VILLAGE";

    private ArrayList<EducationMstParcelable> educationMstParcelables = new ArrayList<>();
    private String test = "!@#$%^&*()?~|₹_-+×÷=':;/{}॥`√£¢€¥¡¿][•∆π™℅¶♂】♀【°℃®©„★■◆●<>\"";

    /**
     * Goes through the application context so every caller, whatever Activity or Service it
     * passes, reads and writes the same "prefMI" store; MODE_PRIVATE keeps that store to this app.
     */
    public static final SharedPreferences getSharedPreferences(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences("prefMI", Context.MODE_PRIVATE);
    }

    // Checks Wi-Fi first, then mobile data, then the active network
    public static boolean isNetworkAvailable(Context ctx) {
        // Returns true as soon as one lookup finds a connected network; false comes only when all
        // three lookups return null or a disconnected network. The last, active-network lookup
        // also covers connection types other than Wi-Fi and mobile, such as Ethernet.
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;
        activeNetwork = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        activeNetwork = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }


    //BELOW method used for get DateTime
    public static String getDateTime() {
        // Uses the device's default locale and time zone, a 24-hour clock, day first and dashes
        // between the date parts; a new formatter is built on each call, so no SimpleDateFormat is
        // shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        Date date = new Date();

        return dateFormat.format(date);
    }

    /**
     * Strict parsing: with leniency off, day 31 in a 30-day month or month 13 throws instead of
     * rolling over. DateFormat.parse(String) reads from the start and need not consume all the
     * text, so a valid date followed by extra characters still counts as valid. A null strDate
     * lands in the catch too and gives false.
     */
    public static boolean validateDate(String strDate) {
        SimpleDateFormat sdfrmt = new SimpleDateFormat(
                "dd/MM/yyyy");
        sdfrmt.setLenient(false);
        /* Parse the string into a date */
        try {
            sdfrmt.parse(strDate);
        }
        /* Date format is invalid */
        catch (Exception e) {
            System.out.println(e.getLocalizedMessage());
            return (false);
        }
        /*
         * Return true if date format is valid
         */
        return (true);
    }

    /**
     * With compareVal 0 the result is true only when date2 falls strictly after date1; any other
     * value asks whether date2 falls strictly before date1. Equal dates give false either way. The
     * formatter is lenient by default, so month 13 rolls into the next year rather than failing,
     * and unparseable text throws ParseException to the caller.
     */
    public static boolean compareDates(String date1, String date2, int compareVal) throws ParseException{
        boolean bool = false;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date firstDate = sdf.parse(date1);
        Date secondDate = sdf.parse(date2);


        if( compareVal == 0) {
            bool = secondDate.after(firstDate);
        }else {
            bool = secondDate.before(firstDate);
        }

        return bool;
    }

    /**
     * Both strings parse to midnight because the pattern has no time fields, so two strings for
     * the same day compare equal even when one omits leading zeros; a ParseException reaches the
     * caller.
     */
    public static boolean compareDatesEquality(String date1, String date2) throws ParseException{
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date firstDate = sdf.parse(date1);
        Date secondDate = sdf.parse(date2);

        return firstDate.compareTo(secondDate) == 0;
    }

    /**
     * The ParsePosition overload reports failure by returning null rather than throwing, so null
     * comes back both for a null dateString and for text that does not fit patterns; the formatter
     * is lenient.
     */
    public static Date stringToDate(String dateString, String patterns) {
        if (null == dateString)
            return null;
        ParsePosition parsePosition = new ParsePosition(0);
        SimpleDateFormat dateFormat = new SimpleDateFormat(patterns);
        return dateFormat.parse(dateString, parsePosition);
    }

    /**
     * Parses dateString, adds one calendar day and formats back with the same pattern, so the
     * output keeps the input's layout, and Calendar.add carries across month and year ends. If
     * parsing fails the trace is printed and the calendar keeps the current moment, so the result
     * is tomorrow in that pattern.
     */
    public static String stringDateIncrementToOneDay(String dateString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 1);
        dateString = sdf.format(c.getTime());
        return dateString;
    }

    /*
     * Used to Display Custom Alert Dialog Box in Project
     */
    public static void showCustomAlertDialog(final Context context,
                                             String title, String message, Boolean success) {
        // The title is coloured blue over its full length, so a null title throws at length();
        // success picks the icon and, as a Boolean, throws if null when unboxed. The message is
        // wrapped in a font tag and parsed as HTML, so markup inside it is rendered, not shown as
        // text. Only Yes can close the dialog: it is not cancelable and No is disabled once shown.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Setting Dialog Title
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.BLUE);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(title);
        ssbuilder.setSpan(fgcspan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertDialog.setTitle(ssbuilder);

        // Setting alert dialog icon
        if (success) {
            alertDialog.setIcon(R.drawable.success_48x48);

        } else {
            alertDialog.setIcon(R.drawable.fail_48x48);
        }
        alertDialog
                // Disable alert dismiss on untouchable mode
                .setMessage(
                        Html.fromHtml("<font color=#b71c1c>" + message
                                + "</font>"))
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).setNegativeButton("No", null);
        final AlertDialog alert = alertDialog.create();
        // A dialog's buttons exist only once it is shown, so their colours and states are set in
        // the show listener rather than on the builder.
        alert.setOnShowListener(dialog -> {
            Button buttonPositive = alert
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTextColor(Color.BLUE);
            // Negative button
            Button buttonNegative = alert
                    .getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(Color.RED);
            // No has no click listener and is both disabled and unclickable here, so it stays
            // visible but does nothing.
            buttonNegative.setEnabled(false); // disables the button
            buttonNegative.setClickable(false); // disables the button
        });
        alert.show();
    }

    /*
     * Used to Display Alert Dialog Box in Project
     */
    public static void showAlertDialog(final Context context, String title,
                                       String message, Boolean success) {
        // Same layout as showCustomAlertDialog, but the message is plain text and both Ok and
        // Cancel just close the dialog; back press and outside touches do not. validateMobileNo
        // reports its errors through this method.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.BLUE);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(title);
        ssbuilder.setSpan(fgcspan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertDialog.setTitle(ssbuilder);

        // Setting alert dialog icon
        if (success) {
            alertDialog.setIcon(R.drawable.success_48x48);
        } else {
            alertDialog.setIcon(R.drawable.fail_48x48);
        }
        alertDialog
                // Disable alert dismiss on untouchable mode
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialog -> {
            Button buttonPositive = alert
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTextColor(Color.BLUE);
            // Negative button
            Button buttonNegative = alert
                    .getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(Color.RED);
        });
        alert.show();
    }
    //hiding buton condition
    public static void showAlertButtonDisableDialog(final Context context, String title,
                                                    String message, Boolean success,int cancelbutton,String ppbno,String selection,String finyear) {
        // Ok closes the dialog, opens LICClaimForm with ppbno, selection and finyear under the
        // three _UP_DOC extra keys, and finishes the calling screen, so context must be an
        // Activity. Cancel only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.BLUE);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(title);
        ssbuilder.setSpan(fgcspan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertDialog.setTitle(ssbuilder);

        // Setting alert dialog icon
        if (success) {
            alertDialog.setIcon(R.drawable.success_48x48);
        } else {
            alertDialog.setIcon(R.drawable.fail_48x48);
        }
        alertDialog
                // Disable alert dismiss on untouchable mode
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent intentDAct = new Intent(context,LICClaimForm.class);
                        intentDAct.putExtra("PPBNO_UP_DOC",ppbno);
                        intentDAct.putExtra("Selection_UP_DOC",selection);
                        intentDAct.putExtra("finYearSelectedVal_UP_DOC",finyear);
                        context.startActivity(intentDAct);
                        ((Activity) context).finish();
                    }
                })
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialog -> {
            Button buttonPositive = alert
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTextColor(Color.BLUE);
            // Negative button
            Button buttonNegative = alert
                    .getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(Color.RED);
        });
        alert.show();

        // Runs after show() because the dialog's buttons are created then; cancelbutton 1 hides
        // and disables Cancel so only Ok remains, and any other value shows and enables it.
        if(cancelbutton==1){
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }else{
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
        }
    }
    /*
     * Used to Display Alert Dialog Box that opens the Play Store
     */
    public static void showAlertDialogToCallPlayStore(final Context context, String title,
                                       String message, Boolean success) {
        // Only the positive button is set and the dialog cannot be cancelled, so the one way out
        // is the store link, which also finishes the calling Activity.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Setting Dialog Title
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.BLUE);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(title);
        ssbuilder.setSpan(fgcspan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alertDialog.setTitle(ssbuilder);

        // Setting alert dialog icon
        if (success) {
            alertDialog.setIcon(R.drawable.success_48x48);
        } else {
            alertDialog.setIcon(R.drawable.fail_48x48);
        }
        alertDialog
                // Disable alert dismiss on untouchable mode
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Goto Google Play Store", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        String url="";
                        final String appPackageName = context.getPackageName();
                        // getPackageInfo throws when the store app's package is not installed; the
                        // catch then falls back to the web page for the same package id, so url is
                        // set on both paths.
                        try {
                            context.getPackageManager()
                                    .getPackageInfo("com.android.vending",0);
                            url="market://details?id="+appPackageName;
                        } catch (final Exception e) {
                            url="https://play.google.com/store/apps/details?id="+appPackageName;
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        // NEW_TASK with NEW_DOCUMENT opens the store in its own task, apart from
                        // this app's back stack, before the calling Activity finishes.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        ((Activity) context).startActivity(i);
                        ((Activity) context).finish();
                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(dialog -> {
            Button buttonPositive = alert
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTextColor(Color.BLUE);
            // Negative button
            Button buttonNegative = alert
                    .getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(Color.RED);
        });
        alert.show();
    }

    //BELOW method used for hide key board.
    public static void callHideKeyBoard(Context context) {

        // Needs an Activity context for getCurrentFocus; when no view has focus there is no window
        // token to pass, and the keyboard is left as it is.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //used to call signOut Alert Box
    public static void callSignOutAlert(final Context context) {

        // Yes finishes only the Activity passed as context, not other Activities in its task; No
        // just closes the dialog. Both buttons are styled black once the dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirmation");
        builder.setIcon(R.drawable.confirm_48x48);
        builder
                .setMessage("Are you sure you want to quit Application?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ((Activity) context).finish();
                                dialog.cancel();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.setOnShowListener(dialog -> {
            Button buttonPositive = alert
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTextColor(Color.BLACK);
            // Negative button
            Button buttonNegative = alert
                    .getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(Color.BLACK);
        });
        alert.show();

    }
    /**
     * Each element of the raw list is shown through its toString(). The dropdown resource can be
     * set after setAdapter because dropdown rows are only built when the list opens.
     */
    public static void assignArrayAdpListToSpin(final Context context, List list, Spinner spinner) {
        //create an spinnerAdapter to hold spinnerItems
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, list);
        spinner.setAdapter(spinnerArrayAdapter);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_textview);
    }






    /**
     * Builds "F6" followed by charLength digits: the base 10^(charLength-1) is added to a random
     * offset below 9 times the base minus 1. For charLength 4 the offset runs 0 to 8998, so the
     * number is 1000 to 9998 and the result looks like "F61234". A charLength below 1 yields
     * "F60". The int arithmetic stays in range only for charLength 1 to 9.
     */
    public static String GenerateRandomNumber(int charLength) {
        return "F6"+String.valueOf(charLength < 1 ? 0 : new Random()
                .nextInt((9 * (int) Math.pow(10, charLength - 1)) - 1)
                + (int) Math.pow(10, charLength - 1));
    }

    //BELOW method is used to generate dynamic view id


    public static int generateId() {
        // View.generateViewId() is only available from API 17
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
            // Below API 17 ids come from the local counter, which starts at 1 and is shared by
            // every caller in the process.
            return generateViewId();
        }else{
            return View.generateViewId();
        }
    }
    // Fallback id generator for API levels below 17
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Lock-free counter: read the current id, compute the next, and store it only if no other
     * thread changed the value meanwhile, otherwise loop and retry. It returns the value read, so
     * the first call gives 1. After 0x00FFFFFF the stored value wraps, keeping ids below the range
     * aapt assigns to resources, whose top byte is nonzero.
     */
    private static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static boolean checkemailformat(Context context, String email)
    {

        Pattern pattern;

        // emailid pattern
        pattern = Pattern.compile(".+@.+\\.[a-z]+");

        return pattern.matcher(email).matches();
    }

    /**
     * Examples for the rule below: "Abcdefg1" passes at eight characters, "abcdefg1" fails for
     * lack of an uppercase letter, and a thirteen-character string fails even with all three
     * kinds. A null pass throws from matcher().
     */
    public static boolean isValidPassword(Context context, String pass)
    {

        Pattern pattern;
        // 8 to 12 characters with at least one digit, one lower and one upper case letter
        pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,12}$");
        return pattern.matcher(pass).matches();
    }

    /**
     * Holds the last version name read; if the package lookup fails, getVersionNameCode returns
     * whatever was stored before, which is the initial value when no lookup has yet succeeded.
     */
    static String versionNameOrCodeStr="";
    public static String getVersionNameCode(Context context) {
        try {
            versionNameOrCodeStr = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionNameOrCodeStr;
    }

    // From API 26 a random UUID is returned instead of the device id
    public static String GetIMEINO(Context ct ) {
        // On API 26 or later each call returns a fresh random UUID, so repeated calls differ;
        // older versions ask TelephonyManager for the device id, and a missing phone-state
        // permission raises SecurityException, which is swallowed so null is returned.
        TelephonyManager telephonyManager;
        telephonyManager=(TelephonyManager)ct.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = UUID.randomUUID().toString();
            } else {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {

        }
        return deviceId;
    }

    /**
     * When getMacAddress returns null the method returns an explanatory sentence in its place, so
     * a caller cannot assume the result is shaped like an address.
     */
    public static String getMAC(Context context) {
        String mac = null;
        final WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo info = manager.getConnectionInfo();
        mac = info.getMacAddress();
        if (mac == null) {
            mac = ("Device don't have mac address or wi-fi is disabled");
        }
        return mac;
    }


    /**
     * Returns nothing; it refreshes listNote through readAddresses, so callers read listNote
     * afterwards.
     */
    public static void getIPAndMAC(Context context) {
        readAddresses();
    }
    // IP and MAC entries read from the ARP table
    public static ArrayList<Node> listNote;

    /**
     * One ARP entry: the IP text from the first column and the hardware address from the fourth;
     * toString joins them with a space.
     */
    public static class Node
    {
        public String ip, mac;
        Node(String _ip, String _mac)
        {ip = _ip;mac = _mac;}

        @Override
        public String toString()
        {return ip + " " + mac;}
    }

    /**
     * Reads the kernel ARP table line by line and splits each on runs of spaces, keeping column 0
     * as IP and column 3 as hardware address. Lines with under four fields, and the header line
     * whose fourth column is not six colon-separated pairs, are skipped. A new list is assigned on
     * every call, so references to an earlier listNote keep the old entries; on a read failure the
     * list stays empty or holds what was read so far.
     */
    public static void readAddresses()
    {
        listNote = new ArrayList<>();
        listNote.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line = null;

            while ((line = reader.readLine()) != null) {
                String[] data = line.split(" +");
                if (data == null || data.length < 4)
                    continue;

                String ip = data[0];
                String mac = data[3];
                if (!mac.matches("..:..:..:..:..:..")) {
                    continue;
                }

                Node node = new Node(ip,mac);
                listNote.add(node);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Linear scan that returns the first index whose element equals value, or 0 when nothing
     * matches, so a miss cannot be told apart from a match at index 0. For roleType and "DT" it
     * returns 2. A null value matches nothing and gives 0; a null element throws.
     */
    public static int getArrayIndex(String[] arr, String value) {
        int k = 0;
        for (int i = 0; i < arr.length; i++) {

            if (arr[i].equals(value)) {
                k = i;
                break;
            }
        }
        return k;
    }

    /*
     * Send Handler message
     * Param handler receives msg.what, param timeout connection timeout
     */
    public static void isNetworkAvailable(final Handler handler,
                                          final int timeout) {
        // ask for message '0' (not connected) or '1' (connected) on 'handler'
        // the answer must be sent within the 'timeout' (in milliseconds)

        new Thread() {
            // Written by the inner request thread and polled by the outer waiting thread.
            private boolean responded = false;

            @Override
            public void run() {
                // set 'responded' to TRUE if is able to connect with google
                // mobile (responds fast)
                new Thread() {
                    @Override
                    public void run() {
                        // Any HTTP response, whatever its status, means the host was reached and
                        // sets responded; any exception, such as a failed lookup or no route,
                        // leaves it false.
                        HttpGet requestForTest = new HttpGet(
                                "http://m.google.com");
                        try {
                            new DefaultHttpClient().execute(requestForTest);
                            responded = true;
                        } catch (Exception e) {
                        }
                    }
                }.start();

                try {
                    int waited = 0;
                    // Polls every 100 ms and counts waiting time only while no answer has come, so
                    // with timeout 1000 the loop sleeps at most ten times before giving up. The
                    // request thread is not stopped at the timeout and may still set responded
                    // after 0 has been reported.
                    while (!responded && (waited < timeout)) {
                        sleep(100);
                        if (!responded) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                } // do nothing
                finally {
                    // The result goes two ways: into the static isNetworkAvailableHandlerMsg,
                    // which checkConnectivity reads, and as an empty message with what 0 or 1 to
                    // the handler, delivered on the handler's own thread. The finally block runs
                    // even if the wait is interrupted.
                    if (!responded) {
                        isNetworkAvailableHandlerMsg = 0;
                        handler.sendEmptyMessage(0);
                    } else {
                        isNetworkAvailableHandlerMsg = 1;
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }.start();
    }




    /**
     * Characters that filter strips from input; filter reads this field each time text arrives, so
     * the set can be edited here without touching the filter.
     */
    private static String blockCharacterSet = "<~#^|$%&>*!)(/+-?;:₹";
    /**
     * Keeps no state, so one instance can serve many fields; dest and the replaced range are
     * ignored and only the incoming text is cleaned.
     */
    private static InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            return withoutBlocked(source, start, end, blockCharacterSet);
        }
    };

    /**
     * The typed or pasted text without the characters of blocked, or null when it has none of
     * them, so that the text goes in as it is.
     */
    private static CharSequence withoutBlocked(CharSequence source, int start, int end, String blocked) {
        if (source != null) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (blocked.indexOf(c) < 0) {
                    kept.append(c);
                }
            }
            // Only when something was dropped does the cleaned text replace the input: inserting
            // "a#b" keeps "ab", length 2 against 3, and "ab" goes in; inserting "ab" keeps both,
            // the lengths match, and null lets the text in with any spans it had. The cleaned text
            // is a plain String, so spans on pasted text are lost.
            if (kept.length() != end - start) {
                return kept.toString();
            }
        }
        return null;
    }

    /**
     * Starts at 1, so checkConnectivity reports connected before any background check has
     * finished; each check then overwrites it from its own thread.
     */
    public static int isNetworkAvailableHandlerMsg = 1;

    /**
     * Starts a background check with a 1000 ms timeout and returns at once, so the value read
     * below was left by an earlier check that has finished, or is the initial 1. The anonymous
     * Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread; its handleMessage does nothing with the result.
     */
    public static boolean checkConnectivity() {

        isNetworkAvailable(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }
        }, 1000);

        if (isNetworkAvailableHandlerMsg == 1) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * PNG is lossless, so the quality argument 100 has no effect; a null bitmap gives an empty
     * array.
     */
    public static byte[] getBytes( Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if(bitmap!=null){
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return stream.toByteArray();
    }
    /**
     * Places the file in a folder under the app's internal files directory named by
     * IMAGES_FOLDER_NAME, joining fileName and fileExt directly, so fileExt needs its own dot:
     * ("Images", "photo", ".jpg") gives Images/photo.jpg. createNewFile leaves an existing file
     * untouched. Any exception is printed and null returned, so callers must check for null.
     */
    public static File createImageFile(Context context, String IMAGES_FOLDER_NAME, String fileName, String fileExt) {
        try {
            File folder = createDir(context, IMAGES_FOLDER_NAME);
            File imageFile = new File(folder.getAbsoluteFile()+File.separator+fileName+fileExt);
            if (!imageFile.getParentFile().exists())
                imageFile.getParentFile().mkdirs();
            imageFile.createNewFile();
            return imageFile;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * mkdir creates one level only, so a nested folder name whose parent is missing is not created
     * here, though createImageFile then makes the missing levels with mkdirs. The File is returned
     * even when creation failed.
     */
    public static File createDir(Context context, String IMAGES_FOLDER_NAME) {
        File storagePath = context.getFilesDir();
        File myDir = new File(storagePath +File.separator+ IMAGES_FOLDER_NAME);
        if (!myDir.exists())
            myDir.mkdir();
        return myDir;
    }

    public static Bitmap decodeFile(File f, int IMAGE_MAX_SIZE){
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into o without allocating pixels;
            // that stream is then used up, so a second stream is opened for the real decode.
            o.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            int scale = 1;
            // Doubles the sample size while both halves still reach IMAGE_MAX_SIZE. A 4000x3000
            // image with limit 1024: 2000 and 1500 pass, so scale becomes 2; then 1000 fails, so
            // it stops and the decode is 2000x1500. IMAGE_MAX_SIZE must be positive: with 0 the
            // test holds until scale wraps to 0 and the division throws ArithmeticException, which
            // the IOException handler does not catch. An unreadable image has negative bounds,
            // skips the loop and decodes to null.
            while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE)
                scale *= 2;
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize makes the decoder keep one pixel in scale along each side, so memory
            // drops by scale squared; the decoder honours powers of two exactly, which is what the
            // loop produces.
            o2.inSampleSize = scale;
            try (FileInputStream in2 = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in2, null, o2);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns 0 when the file is missing, has no orientation tag, or the EXIF read throws;
     * otherwise the tag goes through exifToDegrees and the angle is ready for rotateBitmap.
     */
    public static int getImageRotation(String filePath){
        File imgFile = new File(filePath);
        ExifInterface exif;
        int orientation=ExifInterface.ORIENTATION_NORMAL;
        int rotationAngle=0;
        try {
            if (imgFile.exists()) {
                exif = new ExifInterface(imgFile.getPath());
                orientation  = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                rotationAngle = exifToDegrees(orientation);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return rotationAngle;
    }
    /**
     * Only the three pure-rotation orientation tags give a nonzero angle; NORMAL, UNDEFINED and
     * the flip and transpose tags give 0, and rotateBitmap then returns its input unchanged.
     */
    public static int exifToDegrees(int rotation) {
        if (rotation == ExifInterface.ORIENTATION_ROTATE_90) return -90;
        else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) return -180;
        else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) return -90;
        return 0;
    }
    /**
     * An angle of 0 returns the same Bitmap instance, so recycling the input would also recycle
     * the result; any other angle builds a new filtered Bitmap and leaves the original to the
     * caller.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotationAngleDegree){
        Bitmap rotatedBitmap = null;
        Matrix matrix = new Matrix();
        if (rotationAngleDegree == 0) {
            return bitmap;
        } else {
            matrix.preRotate(rotationAngleDegree);
            rotatedBitmap = Bitmap.createBitmap(bitmap,0,0, bitmap.getWidth(), bitmap.getHeight()
                    ,matrix,true);
        }
        return rotatedBitmap;
    }
    /**
     * compressFormat is matched case by case against the listed spellings, so "Png" or "webp"
     * match nothing, and since the file was already opened and truncated it is left empty. A null
     * format throws in the switch and the catch prints it. quality has no effect for PNG, and the
     * stream is closed in finally on every path.
     */
    public static void saveBitmap(Bitmap bitmapImage, String filePath,String compressFormat, int quality){
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            switch (compressFormat) {
                case "png":
                case "PNG":
                case ".png":
                    bitmapImage.compress(Bitmap.CompressFormat.PNG, quality, fileOutputStream);
                    break;
                case "jpg":
                case "JPEG":
                case ".jpg":
                case "jpeg":
                case "JPG":
                case ".jpeg":
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(fileOutputStream!=null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Scales so the longer side becomes maxSize, keeping the aspect ratio. A 4000x3000 bitmap with
     * maxSize 1024 has ratio 1.333, so width 1024 and height (int)(1024 / 1.333) = 768; a
     * 3000x4000 one gets height 1024 and width 768. A square takes the else branch and becomes
     * maxSize by maxSize, and smaller images are scaled up.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }
    /**
     * Units step by 1024 and the division is in float: 512 bytes gives "0.50 Kb", while 1,536,000
     * bytes is at least 1,048,576 and so gives 1.46484375, shown as "1.46 MB". Sizes of 1024 GB or
     * more fall through to the last return.
     */
    public static String getStringSizeLengthFile(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;
        if(size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if(size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if(size < sizeTerra)
            return df.format(size / sizeGb) + " GB";
        return "";
    }
    public static long getFileSize(String file) {
        // Integer division twice truncates to whole megabytes: 1,500,000 bytes is 1464 KB and then
        // 1 MB, so anything under 1,048,576 bytes gives 0, as does a missing file, whose length is
        // 0.
        return (new File("" + file).length() / 1024) / 1024;
    }

    /**
     * dob is parsed as day/month/year; Date.getYear counts from 1900 and getMonth from 0, hence
     * the +1900 and +1, so birth_month and the month argument are both 1-based. The result starts
     * as the birth year minus year and is lowered by one when month and day fall after the
     * birthday in the year. A parse failure, including a null dob, is swallowed and 0 returned.
     */
    public static int getAge(int year, int month, int day, String dob) {

        int age = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date birthday = formatter.parse(dob);
            int birth_month = birthday.getMonth() + 1;
            age = (birthday.getYear() + 1900) - year;
            if ((month > birth_month) || (month == birth_month && day > birthday.getDate())) {
                // the given day is not yet reached in that year, so subtract 1
                age--;
            }

        } catch (Exception e) {
        }
        return age;
    }


    /**
     * Counts from the fixed year 2018: the result is 2018 minus year, lowered by one unless month
     * and day are both 1 or earlier.
     */
    public static int calculaeAge(Context context, int year, int month, int day) {
        int age=2018-year;
        if( month > 01 || (month == 01 && day > 01))
        {
            --age;
        }
        return age;
    }
    /**
     * Whole years between the birth date and a fixed reference day in 2018; Period.getYears
     * ignores leftover months and days. LocalDate.of throws DateTimeException for an out-of-range
     * month or day, and java.time needs API level 26 or library desugaring on Android.
     */
    public static int ageAt(int yearBorn, int monthBorn, int dayBorn)
    {
        LocalDate fixedDate = LocalDate.of(2018, 07, 15);
        return Period.between(LocalDate.of(yearBorn, monthBorn, dayBorn), fixedDate).getYears();
    }

    // Returns true when the number is invalid
    public static boolean validateMobileNo(Context context, EditText edt) {
        boolean flag = true;
        Boolean isSuccess = false;
        if (edt.getText().toString().trim().length() == 0) {
            showAlertDialog(context, "Entry Error",
                    "Please enter phone/mobile number", isSuccess);
            edt.requestFocus();
        } else if ((edt.getText().toString().startsWith("0"))
                || (edt.getText().toString().startsWith("1"))
                || (edt.getText().toString().startsWith("2"))
                || (edt.getText().toString().startsWith("3"))
                || (edt.getText().toString().startsWith("4"))
                || (edt.getText().toString().startsWith("5"))) {
            showAlertDialog(context, "Entry Error",
                    "Invalid phone/mobile number", isSuccess);
            edt.setText("");
            edt.requestFocus();
        } else if (!isNumeric(edt.getText().toString().trim())) {
            edt.setText("");
            showAlertDialog(context, "Entry Error",
                    "Please enter valid phone/mobile number", isSuccess);
            edt.requestFocus();
        } else if (edt.getText().toString().trim().length() < 10) {
            edt.setText("");
            showAlertDialog(context, "Entry Error",
                    "Please enter phone/mobile number not less than 10 digits",
                    isSuccess);
            edt.requestFocus();
        } else {
            flag = false;
        }
        return flag;
    }


    /**
     * At least one ASCII digit and nothing else: "123" passes, while "-5", "1.5" and " 1" fail,
     * and null gives false instead of throwing.
     */
    public static boolean isNumeric(String s) {
        String pattern = "[0-9]+";
        if (s == null) {
            return false;
        } else if (s.matches(pattern)) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * Used to Display Custom Alert Dialog Box in Project
     */
    public static void callAnotherActivityAlert(final Context context, final Class class_name) {

        // Yes starts class_name and then finishes the calling Activity, so the new screen replaces
        // it in the back stack; No only closes the dialog. context must be an Activity for the
        // finish() cast.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Confirmation");
        alertDialog.setIcon(R.drawable.confirm_48x48);
        // Setting Dialog Message.
        alertDialog.setMessage("This form is best viewed in Tablet, Are you sure you want to proceed?")
                // Disable alert dismiss on untouchable mode.
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.startActivity(new Intent(context, class_name));
                        ((Activity) context).finish();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = alertDialog.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonPositive = alert
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                buttonPositive.setTextColor(Color.BLACK);
                // Negative button
                Button buttonNegative = alert
                        .getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonNegative.setTextColor(Color.BLACK);
            }
        });
        alert.show();
    }

    /*
     * Used to Display Custom Alert Dialog Box in Project
     */
    public static void callCustomAnotherActivityAlert(final Context context,
                                                      final Class cls, String message) {

        // Only an Ok button is set and the dialog cannot be cancelled, so the user always moves
        // on: Ok starts cls and finishes the calling screen, which must be an Activity for the
        // cast.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Info");
        builder.setIcon(R.drawable.confirm_48x48);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                context.startActivity(new Intent(context, cls));
                                ((Activity) context).finish();
                                dialog.cancel();
                            }
                        });

        final AlertDialog alert = builder.create();
        alert.setOnShowListener(dialog -> {
            Button buttonPositive = alert
                    .getButton(DialogInterface.BUTTON_POSITIVE);
            buttonPositive.setTextColor(Color.BLUE);
            // Negative button
            Button buttonNegative = alert
                    .getButton(DialogInterface.BUTTON_NEGATIVE);
            buttonNegative.setTextColor(Color.RED);
        });
        alert.show();

    }

    /**
     * Returns true when the pincode is invalid, in the same sense as validateMobileNo, and marks
     * the field with an error and focus. Only emptiness, a leading zero and a minimum of six
     * characters are checked, so longer entries pass.
     */
    public static boolean verifyPincode(EditText editTxt) {
        String str = editTxt.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            editTxt.setError("Pincode Required");
            editTxt.requestFocus();
            return true;
        } else if (str.startsWith("0")) {
            editTxt.setError("Pincode Cannot Start with Zero(0)");
            editTxt.requestFocus();
            return true;
        } else if (str.length() < 6) {
            editTxt.setError("Enter Valid Pincode (e.g. 500081,500001)");
            editTxt.requestFocus();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Eleven characters in all: four from the letter class, a literal 0, then six letters or
     * digits, matched against the whole string. "ABCD0123456" passes; "ABCD1123456" fails because
     * the fifth character is not 0. A null code throws from matcher().
     */
    public static boolean isValidIFSC_Code(String ifscCode) {

        Pattern pattern;

        //code for IFSC code validation
        pattern = Pattern.compile("[A-Z|a-z]{4}[0][a-zA-Z0-9]{6}$");

        return pattern.matcher(ifscCode).matches();

    }

    /**
     * Works like filter but with blockCharacterHNoSet, which also removes the dot, comma and
     * underscore while letting the hyphen and slash through, unlike blockCharacterSet.
     */
    private static InputFilter filterHNo = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            return withoutBlocked(source, start, end, blockCharacterHNoSet);
        }
    };
    /**
     * Declared after filterHNo, which works because the filter reads this field only when text is
     * typed, after class initialisation has set it.
     */
    private static String blockCharacterHNoSet = ".,!@#$%^&*()?~|₹+×÷=':;{}॥`√£¢€¥¡¿][•∆π™℅¶♂】♀【°℃®©„★■◆●<>_\"";


    /**
     * Returns the one shared filter, not a copy; it keeps no state, so many fields can use it at
     * once.
     */
    public static InputFilter getFilterVoidingSomeSymbols() {
        return filter;
    }
    public static InputFilter getFilterVoidingSomeSymbolsHNo() {
        return filterHNo;
    }

    /**
     * TextView.setFilters replaces the whole filter list, so a length filter from either method
     * must be combined in one array with any symbol filter the field also needs;
     * setFiltersToEditText gives a one-element array ready for setFilters.
     */
    public static InputFilter setFiltersToEditTextNew( int lengthMAx){
        return new InputFilter.LengthFilter(lengthMAx);
    }

    public static InputFilter[] setFiltersToEditText(int lengthMAx) {
        InputFilter[] FilterArray= new InputFilter[1];
        FilterArray[0]=new InputFilter.LengthFilter(lengthMAx);
        return FilterArray;
    }
    // Method to Base64 From Bitmap
    public static String getBase64StringFromBitmap( Bitmap bitmap) {
        byte[] imageBAOS = new byte[0];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if(bitmap!=null){
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
            imageBAOS = byteArrayOutputStream.toByteArray();
        }
        return Base64.encodeToString(imageBAOS, Base64.DEFAULT);
    }

// Download APK
    private static DownloadManager downloadManager;
    private static Cursor cursor;
/**
 * Deletes any earlier RythuBandhu.apk in the app's external Downloads folder, then asks the system
 * DownloadManager to fetch apk_Url to that same path. enqueue returns at once and the download
 * runs in the system service, whose notification stays visible after completion.
 */
public static void downloadNewAPK(Context context){
    File outputFile = new File(context.getApplicationContext().getExternalFilesDir (
            Environment.DIRECTORY_DOWNLOADS), "RythuBandhu.apk");

    if (outputFile .exists()) {
        Log.d("Utility" ,"file is already there");
        outputFile .delete() ;
    }else{
        Log.d("Utility" ,"Not find file ");
    }

    downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
    Uri uri = Uri.parse(apk_Url);

// Create request for android download manager
    DownloadManager.Request request = new DownloadManager.Request(uri);

    //path of the desired location
    request.setDestinationInExternalFilesDir(context,Environment.DIRECTORY_DOWNLOADS,"RythuBandhu.apk");

// setting that the download service should notify through notification bar
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

//----start download using DownloadManager----------
    downloadManager.enqueue(request);
}

    /**
     * Hashes p.getBytes() with the platform default charset, UTF-8 on Android, and returns
     * lowercase hex of the 20-byte digest, 40 characters. Each byte is masked to 0..255 and padded
     * to two digits, so 0x0A becomes "0a" rather than "a". Unlike the rest of the class it is an
     * instance method.
     */
    public String sha1Algorithm(String p) throws NoSuchAlgorithmException {
        MessageDigest digest = java.security.MessageDigest.getInstance("SHA1");
        byte[] hash = digest.digest(p.getBytes());
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            String hex = Integer.toHexString(0xFF & hash[i]);
            if (hex.length() == 1) hexString.append('0');
            hexString.append(Integer.toHexString(0xFF & hash[i]));
        }
        return hexString.toString();
    }

    /**
     * Parses with the first pattern and formats with the second, so it can reorder or restyle date
     * fields, for example from dd/MM/yyyy to yyyy-MM-dd. Parsing is lenient and a ParseException
     * goes to the caller.
     */
    public static String formatDate(String dateInString, String fromDatePattern, String toDatePattern) throws ParseException {
        SimpleDateFormat fromDateFormat= new SimpleDateFormat(fromDatePattern);
        Date date = fromDateFormat.parse(dateInString);
        SimpleDateFormat toDateFormat= new SimpleDateFormat(toDatePattern);
        return toDateFormat.format(date);
    }

}
