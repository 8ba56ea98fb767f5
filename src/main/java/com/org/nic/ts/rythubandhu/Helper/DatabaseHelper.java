/*
 * Keeps the app's offline data in one SQLite database built on Android's SQLiteOpenHelper.
 * onCreate runs thirty CREATE TABLE statements assembled from the TABLE_ and KEY_ constants, and
 * onUpgrade drops tables for two known old versions before calling onCreate. The public methods
 * then move data in and out. The create* methods insert one model bean as one row, and the getAll*
 * and filtered getters read rows back by column name into fresh beans. deleteTableData,
 * deleteGiveItUpDataBasedOnPPBNo and the count methods clear or size tables. All SQL is built from
 * the same name constants, so a column renamed in a CREATE string must also change in every insert
 * and query that uses it.
 */
package com.org.nic.ts.rythubandhu.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.DeathCauseMst;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.GetCaptureFarmerBean;
import com.org.nic.ts.rythubandhu.Model.GetReasonUDBMst;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.RoleMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.Model.daily_activities.CropDetailsDABean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.DailyActivitiesBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.FMImplimentationListBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.SchemesBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every method reaches the database through getReadableDatabase or getWritableDatabase.
 * SQLiteOpenHelper opens the file once and returns the same cached connection on later calls. No
 * method here closes that connection, so it stays open for as long as this helper is in use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    // Logcat tag
    private String TAG = DatabaseHelper.class.getSimpleName();
    // Database Version
    private static final int DATABASE_VERSION = 11;
    // Database Name
    private static final String DATABASE_NAME = "RYTHUBEEMA";
    // Table Names
    private static final String TABLE_DISTRICT = "DISTRICT";
    /**
     * Table names are joined straight into the SQL text rather than bound as parameters, so they
     * must stay plain identifiers with no spaces or quotes. Each one must match the name used in
     * onCreate's CREATE statement and in onUpgrade's DROP lists.
     */
    private static final String TABLE_MANDAL = "MANDAL";
    private static final String TABLE_VILLAGE = "VILLAGE";
    private static final String TABLE_CAPTURE_FARMER = "CAPTURE_FARMER";
    private static final String TABLE_ROLE_MST = "ROLE_MST";
    private static final String TABLE_GIVE_IT_UP = "GIVE_IT_UP";
    /**
     * CasteMst and CropColoniesCasteMst (TABLE_CC_CasteMst) hold the same CasteMst bean shape but
     * are separate tables. Loading or clearing one leaves the other untouched, and each is read by
     * its own getAll method.
     */
    private static final String TABLE_CasteMst = "CasteMst";
    private static final String TABLE_RelationMst = "RelationMst";
    private static final String TABLE_LIC_SCHEME = "LIC_SCHEME";
    private static final String TABLE_GenderMst = "GenderMst";
    private static final String TABLE_LICIEReasonMst = "LICIEReasonMst";
    /**
     * BankMst and RBBankMst share the column names BankCode and BankName and the same BankMst
     * bean, yet each table is filled and read by its own create/getAll pair.
     */
    private static final String TABLE_BankMst = "BankMst";
    private static final String TABLE_ReasonUDBMst = "ReasonUDBMst";
    private static final String TABLE_DeathCauseMst = "DeathCauseMst";
    /**
     * FinYearSeasonMst rows pair a FinYear with a SeasonCode and its description. The same two
     * column names also appear in CAPTURE_FARMER, so a captured record can be matched to a season
     * row by both values.
     */
    private static final String TABLE_FinYearSeasonMst = "FinYearSeasonMst";

    private static final String TABLE_RB_BankMst = "RBBankMst";
    /**
     * The Java name says RB_BankBranchMst but the table is stored as BankBranchMst. Queries and
     * DROP statements go through the constant, so only this string value decides the name in the
     * database file.
     */
    private static final String TABLE_RB_BankBranchMst = "BankBranchMst";

    /**
     * The CropColonies tables hold crop-survey master lists. Each has its own create/getAll pair
     * further down, and CropColoniesCropMst also has several queries filtered by crop type.
     */
    private static final String TABLE_CC_CasteMst = "CropColoniesCasteMst";
    private static final String TABLE_CC_EducationMst = "CropColoniesEducationMst";
    private static final String TABLE_CC_FarmPondMst = "CropColoniesFarmPondMst";
    private static final String TABLE_CC_CropMst = "CropColoniesCropMst";
    private static final String TABLE_CC_InterCropMst = "CropColoniesInterCropMst";
    private static final String TABLE_CC_CropVarietyCompleteMst = "CropColoniesCropVarietyCompleteMst";
    private static final String TABLE_CC_MachineryMst = "CropColoniesMachineryMst";
    private static final String TABLE_CC_MarketMst = "CropColoniesMarketMst";
    /**
     * CropColoniesDataTable stores one TEXT column per survey section, named by the KEY_CC_
     * constants from FarmerDetails through Miscellaneous.
     */
    private static final String TABLE_CC_CropColoniesDataTable = "CropColoniesDataTable";

    /**
     * The DA_ tables feed the daily-activities lists. DA_CROP_DATA reuses the CropCode and
     * CropName column names from the crop masters, but it is a separate two-column table with its
     * own rows.
     */
    private static final String TABLE_DA_CROP_DATA = "DA_CROP_DATA";
    private static final String TABLE_DAILY_ACTIVITIES = "DAILY_ACTIVITIES";
    private static final String TABLE_FM_IMPLIMENTATION_LIST = "FM_IMPLIMENTATION_LIST";
    private static final String TABLE_SCHEMES = "SCHEMES";
    /**
     * FarmImplementsMst is reached only through the table-id helpers at the end of the class, as
     * id 2 in createMstData, getMstData and getTableDataCount(int). It uses the MachineryCode and
     * MachineryName columns like CropColoniesMachineryMst, but it is a distinct table.
     */
    private static final String TABLE_FarmImplementsMst = "FarmImplementsMst";



    // District Table - column names
    private static final String KEY_DistCode = "DistCode";
    /**
     * Code and name columns are TEXT, so codes keep leading zeros and compare as strings. For
     * example, a filter value of "1" does not match a stored "01". The _Tel column holds a second
     * name column for the same row.
     */
    private static final String KEY_DistName = "DistName";
    private static final String KEY_DistName_Tel = "DistName_Tel";
    // Mandal Table - column names
    private static final String KEY_MandCode = "MandCode";
    /**
     * MANDAL repeats DistCode so that getAllMandalData can filter mandals by district with a
     * single-table query and no join.
     */
    private static final String KEY_MandName = "MandName";
    private static final String KEY_MandName_Tel = "MandName_Tel";
    // Village Table - column names
    private static final String KEY_VillCode = "VillCode";
    /**
     * VILLAGE carries both DistCode and MandCode, and the village queries filter on both. A
     * village is therefore found only under the exact district and mandal pair it was inserted
     * with.
     */
    private static final String KEY_VillName = "VillName";
    private static final String KEY_VillName_Tel = "VillName_Tel";
    /**
     * ClusterCode is the third filter used by getAllVillageBasedOnClusterData, on top of district
     * and mandal.
     */
    private static final String KEY_ClusterCode = "ClusterCode";
    private static final String KEY_ClusterName = "ClusterName";
    /**
     * PPBNO_Prefix is tested by getAllVillageDataPPBNoNotNull, which keeps only villages whose
     * prefix is a non-empty string.
     */
    private static final String KEY_PPBNO_Prefix = "PPBNO_Prefix";

    //Table Common Column Names
    private static final String KEY_FinYear = "FinYear";
    /**
     * These names are shared by several tables. FinYear and SeasonCode appear in FinYearSeasonMst
     * and CAPTURE_FARMER, PPBNo in CAPTURE_FARMER, GIVE_IT_UP and LIC_SCHEME, and TotalExtent in
     * CAPTURE_FARMER and GIVE_IT_UP. Because of the shared PPBNo, deleteGiveItUpDataBasedOnPPBNo
     * works on any of those three tables.
     */
    private static final String KEY_SeasonCode = "SeasonCode";
    private static final String KEY_PPBNo = "PPBNo";
    private static final String KEY_TotalExtent = "TotalExtent";
    private static final String KEY_Remarks = "Remarks";
    /**
     * DateTime stores whatever text the bean supplies. The class's own getDateTime pattern,
     * yyyy-MM-dd HH:mm:ss, sorts correctly as text because each field is zero-padded and ordered
     * from the largest unit to the smallest.
     */
    private static final String KEY_DateTime = "DateTime";
    private static final String KEY_UpdatedBy = "UpdatedBy";
    /**
     * Temp1 to Temp5 are TEXT columns of CAPTURE_FARMER, copied to and from the bean's matching
     * getters and setters without any processing.
     */
    private static final String KEY_Temp1 = "Temp1";
    private static final String KEY_Temp2 = "Temp2";
    private static final String KEY_Temp3 = "Temp3";
    private static final String KEY_Temp4 = "Temp4";
    private static final String KEY_Temp5 = "Temp5";
    private static final String KEY_FarmerName_Eng = "FarmerName_Eng";
    /**
     * Despite the LIC_ prefix, Farmer_Aadhaar_No and Farmer_Date_Of_Birth, like Farmer_Mobile_No
     * further down, are also CAPTURE_FARMER columns. Renaming one of these values changes both
     * tables and both sets of queries.
     */
    private static final String LIC_Farmer_Aadhaar_No = "Farmer_Aadhaar_No";
    private static final String LIC_Farmer_Date_Of_Birth = "Farmer_Date_Of_Birth";

    //ROLE Table - column names
    private static final String KEY_RoleId = "RoleId";
    /**
     * RoleType must stay the third column in the ROLE_MST CREATE statement, because getRoleType
     * reads it by position 2 rather than by name.
     */
    private static final String KEY_RoleName = "RoleName";
    private static final String KEY_RoleType = "RoleType";

    //Give IT UP Table - column names
    private static final String KEY_ResidenceType = "ResidenceType";
    /**
     * These columns exist only in GIVE_IT_UP. That table also stores district, mandal and village
     * names next to their codes, so showing a row needs no lookup into the place tables.
     */
    private static final String KEY_FarmerName_Tel = "FarmerName_Tel";
    private static final String KEY_Father_Name = "Father_Name";
    private static final String KEY_KhataNo = "KhataNo";

    //CasteMst Table - column names
    private static final String KEY_CasteCode = "CasteCode";
    /**
     * CasteName must remain the second CasteMst column, because getCasteName reads position 1
     * instead of looking the column up by name.
     */
    private static final String KEY_CasteName = "CasteName";

    //RelationMst Table - column names
    private static final String KEY_RelationCode = "RelationCode";
    /**
     * The same rule applies as for CasteName: getRelationshipName reads position 1, so
     * RelationName must stay second in RelationMst.
     */
    private static final String KEY_RelationName = "RelationName";

    //LIC_SCHEME Table - column names
    private static final String LIC_Farmer_Surname = "Farmer_Surname";
    /**
     * These are the LIC_SCHEME columns, and the table also repeats DistCode, MandCode and VillCode
     * at the end of its CREATE statement. Ages, pincodes and phone numbers are all TEXT, so the
     * schema enforces no numeric range or length on them.
     */
    private static final String LIC_Farmer_Last_Name = "Farmer_Last_Name";
    private static final String LIC_Farmer_Fathers_Surname = "Farmer_Fathers_Surname";
    private static final String LIC_Farmer_Fathers_Last_Name = "Farmer_Fathers_Last_Name";
    private static final String LIC_Husband_Name = "Husband_Name";
    /**
     * LIC_PPBNo holds the same string as KEY_PPBNo, so both constants name one column. A PPBNo
     * delete given TABLE_LIC_SCHEME therefore matches LIC rows too.
     */
    private static final String LIC_PPBNo = "PPBNo";
    private static final String LIC_Farmer_Age = "Farmer_Age";
    private static final String LIC_Farmer_Caste_Code = "Farmer_Caste_Code";
    private static final String LIC_Farmer_Mobile_No = "Farmer_Mobile_No";
    private static final String LIC_Farmer_Address = "Farmer_Address";
    private static final String LIC_Farmer_Pincode = "Farmer_Pincode";
    private static final String LIC_Nominee_Name = "Nominee_Name";
    private static final String LIC_Nominee_Relationship_Code = "Nominee_Relationship_Code";
    private static final String LIC_Nominee_Age = "Nominee_Age";
    private static final String LIC_Nominee_Aadhaar_No = "Nominee_Aadhaar_No";
    private static final String LIC_Nominee_Mobile_No = "Nominee_Mobile_No";
    private static final String LIC_Nominee_Address = "Nominee_Address";
    private static final String LIC_Nominee_Pincode = "Nominee_Pincode";

    //GenderMst Table - column names
    private static final String KEY_GenderCode = "GenderCode";
    private static final String KEY_GenderName = "GenderName";

    //LICIEReasonMst Table - column names
    private static final String KEY_ResonCode = "ResonCode";
    /**
     * ReasonDesc is shared by LICIEReasonMst and ReasonUDBMst, but their code columns differ:
     * ResonCode in the first and ReasonCode in the second. Each table's insert and reader must use
     * its own code constant, or the value lands in no column.
     */
    private static final String KEY_ReasonDesc = "ReasonDesc";

    //BankMst Table - column names
    private static final String KEY_BankCode = "BankCode";
    /**
     * BankCode and BankName here equal KEY_RB_BankCode and KEY_RB_BankName below as strings. That
     * is why createRBBankMstData and getAllRBBankData can use these KEY_ names against RBBankMst.
     */
    private static final String KEY_BankName = "BankName";

    //ReasonUDBMst Table - column names
    private static final String KEY_ReasonCode = "ReasonCode";

    //DeathCauseMst Table - column names
    private static final String KEY_DeathCauseCode = "Cause_DeathCd";
    /**
     * The Java names say DeathCause, while the stored columns are Cause_DeathCd and
     * Cause_DeathDesc. All SQL goes through the constants, so only the string values must match
     * the schema.
     */
    private static final String KEY_DeathCauseName = "Cause_DeathDesc";

    //FinYearSeasonMst Table - column names
    private static final String KEY_SeasonDesc = "SeasonDesc";

    //BankBranchMst Table - column names
    private static final String KEY_RB_Br_bankcode = "bankcode";
    /**
     * The bankcode column is lowercase, and getAllRBBankBranchData writes bankcode literally in
     * its WHERE clause instead of using this constant. SQLite ignores case in column names, but
     * any other change to this value must be made in that query string as well.
     */
    private static final String KEY_RB_Br_BranchCode = "BranchCode";
    private static final String KEY_RB_Br_BranchName = "BranchName";
    private static final String KEY_RB_Br_IfscCode = "IfscCode";

    //RBBankMst Table - column names
    private static final String KEY_RB_BankCode = "BankCode";
    private static final String KEY_RB_BankName = "BankName";

    //CC_............Table - column names
    private static final String KEY_CC_FarmerDetails = "FarmerDetails";
    /**
     * Each of these names is one TEXT column of CropColoniesDataTable, one per survey section.
     */
    private static final String KEY_CC_FarmerDocs = "FarmerDocs";
    private static final String KEY_CC_LandCultDetails = "LandCultDetails";
    private static final String KEY_CC_LandSoilTypeDetails = "LandSoilTypeDetails";
    private static final String KEY_CC_CropInfoDetails = "CropInfoDetails";
    private static final String KEY_CC_CropDetails = "CropDetails";
    private static final String KEY_CC_OtherCropDetails = "OtherCropDetails";
    private static final String KEY_CC_Miscellaneous = "Miscellaneous";

    /**
     * CasteCode and CasteName equal the plain CasteMst column names, so the same CasteMst bean
     * round-trips through either caste table unchanged.
     */
    private static final String KEY_CC_CasteCode = "CasteCode";
    private static final String KEY_CC_CasteName = "CasteName";
    private static final String KEY_CC_Edu_Code = "Edu_Code";
    private static final String KEY_CC_Edu_Qualif = "Edu_Qualif";
    /**
     * Id is the code column of CropColoniesFarmPondMst. Like every code column in this schema it
     * is TEXT.
     */
    private static final String KEY_CC_Id = "Id";
    private static final String KEY_CC_FarmPondSize = "FarmPondSize";
    private static final String KEY_CC_CropName = "CropName";
    private static final String KEY_CC_CropCode = "CropCode";
    /**
     * CropType is the filter column for the crop-type queries. Its values are compared as exact,
     * case-sensitive text against lists such as ('V','F'), so a stored "v" matches none of them.
     */
    private static final String KEY_CC_CropType = "CropType";
    private static final String KEY_CC_CropTypeName = "CropTypeName";
    private static final String KEY_CC_Crop_Season = "Crop_Season";
    private static final String KEY_CC_CrCode = "CrCode";
    private static final String KEY_CC_Dept = "Dept";
    /**
     * SNo is the only INTEGER column in the schema, and getAllOrchardProposedCC_CropTypeMstData
     * sorts on it. Numeric sorting puts 2 before 10, whereas text sorting would put "10" first.
     */
    private static final String KEY_CC_SNo = "SNo";

    private static final String KEY_CC_CropVarietyName = "CropVarietyName";
    private static final String KEY_CC_CropVarietyCode = "CropVarietyCode";
    /**
     * IS_SP is copied to and from CropVarietyCompleteMstBean unchanged, and no query in this class
     * filters on it.
     */
    private static final String KEY_CC_IS_SP = "IS_SP";

    private static final String KEY_CC_MachineryCode = "MachineryCode";
    private static final String KEY_CC_MachineryName = "MachineryName";
    private static final String KEY_CC_MarketCode = "MarketCode";
    private static final String KEY_CC_MarketName = "MarketName";
    /**
     * Photo1 to Photo3, each with its own Latitude and Longitude, give CAPTURE_FARMER three photo
     * slots. All of them are TEXT, so each photo column holds whatever string form the bean
     * supplies.
     */
    private static final String KEY_Photo1 = "Photo1";
    private static final String KEY_Latitude1 = "Latitude1";
    private static final String KEY_Longitude1 = "Longitude1";
    private static final String KEY_Photo2 = "Photo2";
    private static final String KEY_Latitude2 = "Latitude2";
    private static final String KEY_Longitude2 = "Longitude2";
    private static final String KEY_Photo3 = "Photo3";
    private static final String KEY_Latitude3 = "Latitude3";
    private static final String KEY_Longitude3 = "Longitude3";
    /**
     * Upload is a TEXT column of CAPTURE_FARMER, set only from the bean passed to
     * createCaptureFarmerDltsData. No method here changes it after the row is inserted.
     */
    private static final String KEY_Upload = "Upload";

    /**
     * Act_SubActCode is a third text column stored next to the activity code and name in
     * DAILY_ACTIVITIES.
     */
    private static final String KEY_DA_ActivityCode = "ActivityCode";
    private static final String KEY_DA_ActivityName = "ActivityName";
    private static final String KEY_DA_Act_SubActCode = "Act_SubActCode";
    private static final String KEY_DA_SchemeCode = "SchemeCode";
    private static final String KEY_DA_SchemeName = "SchemeName";
    private static final String KEY_DA_MachineCode = "MachineCode";
    private static final String KEY_DA_MachineName = "MachineName";

    //TABLE.......DISTRICT................
    private static final String CREATE_TABLE_DISTRICT = "CREATE TABLE "
            + TABLE_DISTRICT + "(" + KEY_DistCode + " TEXT,"
            + KEY_DistName + " TEXT,"
            + KEY_DistName_Tel + " TEXT)";

    //TABLE.......MANDAL............
    private static final String CREATE_TABLE_MANDAL = "CREATE TABLE "
            + TABLE_MANDAL + "(" + KEY_DistCode + " TEXT,"
            + KEY_MandCode + " TEXT,"
            + KEY_MandName + " TEXT,"
            + KEY_MandName_Tel + " TEXT)";

    //TABLE.........................VILLAGE.......................
    private static final String CREATE_TABLE_VILLAGE = "CREATE TABLE "
            + TABLE_VILLAGE + "(" + KEY_DistCode + " TEXT,"
            + KEY_MandCode + " TEXT,"
            + KEY_VillCode + " TEXT,"
            + KEY_VillName + " TEXT,"
            + KEY_VillName_Tel + " TEXT,"
            + KEY_ClusterCode + " TEXT,"
            + KEY_ClusterName + " TEXT,"
            + KEY_PPBNO_Prefix + " TEXT)";

    /**
     * DAILY_ACTIVITIES, like every table here, has no primary key and no UNIQUE constraint.
     * Loading the same list twice therefore doubles its rows, and clearing with deleteTableData
     * first keeps a reload to a single copy.
     */
    private static final String CREATE_TABLE_DAILY_ACTIVITIES = "CREATE TABLE "
            + TABLE_DAILY_ACTIVITIES + "(" + KEY_DA_ActivityCode + " TEXT,"
            + KEY_DA_ActivityName + " TEXT,"
            + KEY_DA_Act_SubActCode + " TEXT)";
    /**
     * SCHEMES holds only a code and a name. getAllSchemesData has no ORDER BY, so it returns rows
     * in SQLite's storage order.
     */
    private static final String CREATE_TABLE_DA_SCHEMES = "CREATE TABLE "
            + TABLE_SCHEMES + "(" + KEY_DA_SchemeCode + " TEXT,"
            + KEY_DA_SchemeName + " TEXT)";

    /**
     * FM_IMPLIMENTATION_LIST uses the MachineCode and MachineName columns, a different pair from
     * the MachineryCode and MachineryName used by the two machinery masters, so bean fields cannot
     * be swapped between them.
     */
    private static final String CREATE_TABLE_DA_FM_IMPLIMENTATION_LIST = "CREATE TABLE "
            + TABLE_FM_IMPLIMENTATION_LIST + "(" + KEY_DA_MachineCode + " TEXT,"
            + KEY_DA_MachineName + " TEXT)";



    //TABLE.........................CAPTURE_FARMER.......................
    private static final String CREATE_TABLE_CAPTURE_FARMER = "CREATE TABLE "
            + TABLE_CAPTURE_FARMER + "(" + KEY_FinYear + " TEXT,"
            + KEY_SeasonCode + " TEXT,"
            + KEY_DistCode + " TEXT,"
            + KEY_MandCode + " TEXT,"
            + KEY_VillCode + " TEXT,"
            + KEY_PPBNo + " TEXT,"
            + KEY_FarmerName_Eng + " TEXT,"
            + LIC_Farmer_Aadhaar_No + " TEXT,"
            + LIC_Farmer_Date_Of_Birth + " TEXT,"
            + LIC_Farmer_Mobile_No + " TEXT,"
            + KEY_TotalExtent + " TEXT,"
            + KEY_CC_CropCode + " TEXT,"
            + KEY_Photo1 + " TEXT,"
            + KEY_Latitude1 + " TEXT,"
            + KEY_Longitude1 + " TEXT,"
            + KEY_Photo2 + " TEXT,"
            + KEY_Latitude2 + " TEXT,"
            + KEY_Longitude2 + " TEXT,"
            + KEY_Photo3 + " TEXT,"
            + KEY_Latitude3 + " TEXT,"
            + KEY_Longitude3 + " TEXT,"
            + KEY_Remarks + " TEXT,"
            + KEY_DateTime + " TEXT,"
            + KEY_UpdatedBy + " TEXT,"
            + KEY_Temp1 + " TEXT,"
            + KEY_Temp2 + " TEXT,"
            + KEY_Temp3 + " TEXT,"
            + KEY_Temp4 + " TEXT,"
            + KEY_Temp5 + " TEXT,"
            + KEY_Upload + " TEXT)";


    //TABLE.........................ROLE_MST.......................
    private static final String CREATE_TABLE_ROLE_MST = "CREATE TABLE "
            + TABLE_ROLE_MST + "(" + KEY_RoleId + " TEXT,"
            + KEY_RoleName + " TEXT,"
            + KEY_RoleType + " TEXT)";

    //TABLE.........................GIVE_IT_UP.......................
    private static final String CREATE_TABLE_GiveItUp = "CREATE TABLE "
            + TABLE_GIVE_IT_UP + "(" + KEY_ResidenceType + " TEXT,"
            + KEY_PPBNo + " TEXT,"
            + KEY_FarmerName_Tel + " TEXT,"
            + KEY_FarmerName_Eng + " TEXT,"
            + KEY_Father_Name + " TEXT,"
            + KEY_TotalExtent + " TEXT,"
            + KEY_DistName + " TEXT,"
            + KEY_MandName + " TEXT,"
            + KEY_VillName + " TEXT,"
            + KEY_KhataNo + " TEXT,"
            + KEY_DistCode + " TEXT,"
            + KEY_MandCode + " TEXT,"
            + KEY_VillCode + " TEXT)";

    //TABLE.........................CasteMst.......................
    private static final String CREATE_TABLE_CASTE = "CREATE TABLE "
            + TABLE_CasteMst + "(" + KEY_CasteCode + " TEXT,"
            + KEY_CasteName + " TEXT)";

    //TABLE.........................RelationMst.......................
    private static final String CREATE_TABLE_RELATIONSHIP = "CREATE TABLE "
            + TABLE_RelationMst + "(" + KEY_RelationCode + " TEXT,"
            + KEY_RelationName + " TEXT)";

    //TABLE.........................LIC_SCHEME.......................
    private static final String CREATE_TABLE_LIC_SCHEME = "CREATE TABLE "
            + TABLE_LIC_SCHEME + "(" + LIC_Farmer_Surname + " TEXT,"
            + LIC_Farmer_Last_Name + " TEXT,"
            + LIC_Farmer_Fathers_Surname + " TEXT,"
            + LIC_Farmer_Fathers_Last_Name + " TEXT,"
            + LIC_Husband_Name + " TEXT,"
            + LIC_PPBNo + " TEXT,"
            + LIC_Farmer_Date_Of_Birth + " TEXT,"
            + LIC_Farmer_Age + " TEXT,"
            + LIC_Farmer_Aadhaar_No + " TEXT,"
            + LIC_Farmer_Caste_Code + " TEXT,"
            + LIC_Farmer_Mobile_No + " TEXT,"
            + LIC_Farmer_Address + " TEXT,"
            + LIC_Farmer_Pincode + " TEXT,"
            + LIC_Nominee_Name + " TEXT,"
            + LIC_Nominee_Relationship_Code + " TEXT,"
            + LIC_Nominee_Age + " TEXT,"
            + LIC_Nominee_Aadhaar_No + " TEXT,"
            + LIC_Nominee_Mobile_No + " TEXT,"
            + LIC_Nominee_Address + " TEXT,"
            + LIC_Nominee_Pincode + " TEXT,"
            + KEY_DistCode + " TEXT,"
            + KEY_MandCode + " TEXT,"
            + KEY_VillCode + " TEXT)";

    //TABLE.........................GenderMst.......................
    private static final String CREATE_TABLE_GENDER = "CREATE TABLE "
            + TABLE_GenderMst + "(" + KEY_GenderCode + " TEXT,"
            + KEY_GenderName + " TEXT)";


    //TABLE.........................LICIEReasonMst.......................
    private static final String CREATE_TABLE_LICIEReasonMst = "CREATE TABLE "
            + TABLE_LICIEReasonMst + "(" + KEY_ResonCode + " TEXT,"
            + KEY_ReasonDesc + " TEXT)";

    //TABLE.........................ReasonUDBMst.......................
    private static final String CREATE_TABLE_ReasonUDBMst = "CREATE TABLE "
            + TABLE_ReasonUDBMst + "(" + KEY_ReasonCode + " TEXT,"
            + KEY_ReasonDesc + " TEXT)";


    //TABLE.........................BankMst.......................
    private static final String CREATE_TABLE_BANK_MST = "CREATE TABLE "
            + TABLE_BankMst + "(" + KEY_BankCode + " TEXT,"
            + KEY_BankName + " TEXT)";

    //TABLE.........................DeathCauseMst.......................
    private static final String CREATE_TABLE_DeathCauseMst = "CREATE TABLE "
            + TABLE_DeathCauseMst + "(" + KEY_DeathCauseCode + " TEXT,"
            + KEY_DeathCauseName + " TEXT)";

    //TABLE.........................FinYearSeasonMst.......................
    private static final String CREATE_TABLE_FINYEAR_SEASON_MST = "CREATE TABLE "
            + TABLE_FinYearSeasonMst + "(" + KEY_FinYear + " TEXT,"
            + KEY_SeasonCode + " TEXT,"
            + KEY_SeasonDesc + " TEXT)";


    //TABLE.........................RBBankMst.......................
    private static final String CREATE_TABLE_RB_BANK_MST = "CREATE TABLE "
            + TABLE_RB_BankMst + "(" + KEY_RB_BankCode + " TEXT,"
            + KEY_RB_BankName + " TEXT)";

    //TABLE.........................RB_BankBranch_IFSC_Mst.......................
    private static final String CREATE_TABLE_RB_BANK_Branch_IFSC_MST = "CREATE TABLE "
            + TABLE_RB_BankBranchMst + "(" + KEY_RB_Br_bankcode + " TEXT,"
            + KEY_RB_Br_BranchName + " TEXT,"
            + KEY_RB_Br_BranchCode + " TEXT,"
            + KEY_RB_Br_IfscCode + " TEXT)";

    //TABLE.........................CropColoniesCasteMst.......................
    private static final String CREATE_TABLE_CC_CASTE = "CREATE TABLE "
            + TABLE_CC_CasteMst + "(" + KEY_CC_CasteCode + " TEXT,"
            + KEY_CC_CasteName + " TEXT)";

    //TABLE.........................CropColoniesEducationMst.......................
    private static final String CREATE_TABLE_CC_EDUCATION = "CREATE TABLE "
            + TABLE_CC_EducationMst + "(" + KEY_CC_Edu_Code + " TEXT,"
            + KEY_CC_Edu_Qualif + " TEXT)";

    //TABLE.........................CropColoniesFarmPondMst.......................
    private static final String CREATE_TABLE_CC_FARM_POND = "CREATE TABLE "
            + TABLE_CC_FarmPondMst + "(" + KEY_CC_Id + " TEXT,"
            + KEY_CC_FarmPondSize + " TEXT)";

    //TABLE.........................CropColoniesCropMst.......................
    private static final String CREATE_TABLE_CC_CROPMST = "CREATE TABLE "
            + TABLE_CC_CropMst + "(" + KEY_CC_CropName + " TEXT,"
            + KEY_CC_CropCode + " TEXT,"
            + KEY_CC_CropType + " TEXT,"
            + KEY_CC_CropTypeName + " TEXT,"
            + KEY_CC_Crop_Season + " TEXT,"
            + KEY_CC_CrCode + " TEXT,"
            + KEY_CC_Dept + " TEXT,"
            + KEY_CC_SNo + " INTEGER)";

    //TABLE.........................CropColoniesInterCropMst.......................
    private static final String CREATE_TABLE_CC_InterCropMst = "CREATE TABLE "
            + TABLE_CC_InterCropMst + "(" + KEY_CC_CropName + " TEXT,"
            + KEY_CC_CropCode + " TEXT,"
            + KEY_CC_CropType + " TEXT,"
            + KEY_CC_CropTypeName + " TEXT)";

    //TABLE.........................CropColoniesCropVarietyCompleteMst.......................
    private static final String CREATE_TABLE_CC_CropVarietyCompleteMst = "CREATE TABLE "
            + TABLE_CC_CropVarietyCompleteMst + "(" + KEY_CC_CropVarietyName + " TEXT,"
            + KEY_CC_CropVarietyCode + " TEXT,"
            + KEY_CC_CropCode + " TEXT,"
            + KEY_CC_IS_SP + " TEXT)";


    //TABLE.......................CropColoniesMachineryMst..................
    private static final String CREATE_TABLE_CC_MachineryMst = "CREATE TABLE "
            + TABLE_CC_MachineryMst + "(" + KEY_CC_MachineryCode + " TEXT,"
            + KEY_CC_MachineryName + " TEXT)";

    //TABLE...................CropColoniesMarketMst..................
    private static final String CREATE_TABLE_CC_MarketMst = "CREATE TABLE "
            + TABLE_CC_MarketMst + "(" + KEY_CC_MarketCode + " TEXT,"
            + KEY_CC_MarketName + " TEXT)";

    //TABLE.....................DA_CROP_DATA....................
    private static final String CREATE_TABLE_DA_CROP_DATA = "CREATE TABLE "
            + TABLE_DA_CROP_DATA + "(" + KEY_CC_CropCode + " TEXT,"
            + KEY_CC_CropName + " TEXT)";

    //TABLE.........................CropColoniesDataTable.......................
    private static final String CREATE_TABLE_CC_CropColoniesDataTable = "CREATE TABLE "
            + TABLE_CC_CropColoniesDataTable + "(" + KEY_CC_FarmerDetails + " TEXT,"
            + KEY_CC_FarmerDocs + " TEXT,"
            + KEY_CC_LandCultDetails + " TEXT,"
            + KEY_CC_LandSoilTypeDetails + " TEXT,"
            + KEY_CC_CropInfoDetails + " TEXT,"
            + KEY_CC_CropDetails + " TEXT,"
            + KEY_CC_OtherCropDetails + " TEXT,"
            + KEY_CC_Miscellaneous + " TEXT)";

    //TABLE................FARM IMPLEMENTS............MASTER....................
    private static final String CREATE_TABLE_CC_FARM_IMPL = "CREATE TABLE "
            + TABLE_FarmImplementsMst + "(" + KEY_CC_MachineryCode + " TEXT,"
            + KEY_CC_MachineryName + " TEXT)";

    //Constructor
    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper only records the name and version here. The file is opened, and
        // onCreate or onUpgrade runs, on the first getReadableDatabase or getWritableDatabase
        // call. The null argument selects the default cursor factory.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file has no version yet, and it
        // runs the method inside a transaction. If any CREATE fails, none of the new tables are
        // kept and the version is not recorded.
        Log.d(TAG, "onCreate Tables");
        // creating required tables
        db.execSQL(CREATE_TABLE_DISTRICT);
        // No table refers to another through a foreign key, so the order of these statements has
        // no effect on the result. Each statement stands alone.
        db.execSQL(CREATE_TABLE_MANDAL);
        db.execSQL(CREATE_TABLE_ROLE_MST);
        db.execSQL(CREATE_TABLE_VILLAGE);
        // CAPTURE_FARMER has thirty TEXT columns, written in one step by
        // createCaptureFarmerDltsData from a single GetCaptureFarmerBean.
        db.execSQL(CREATE_TABLE_CAPTURE_FARMER);
        db.execSQL(CREATE_TABLE_GiveItUp);
        db.execSQL(CREATE_TABLE_CASTE);
        db.execSQL(CREATE_TABLE_RELATIONSHIP);
        db.execSQL(CREATE_TABLE_LIC_SCHEME);
        db.execSQL(CREATE_TABLE_GENDER);
        db.execSQL(CREATE_TABLE_LICIEReasonMst);
        db.execSQL(CREATE_TABLE_BANK_MST);
        db.execSQL(CREATE_TABLE_ReasonUDBMst);
        db.execSQL(CREATE_TABLE_DeathCauseMst);
        db.execSQL(CREATE_TABLE_FINYEAR_SEASON_MST);
        db.execSQL(CREATE_TABLE_RB_BANK_MST);
        db.execSQL(CREATE_TABLE_RB_BANK_Branch_IFSC_MST);
        db.execSQL(CREATE_TABLE_CC_CASTE);
        db.execSQL(CREATE_TABLE_CC_EDUCATION);
        db.execSQL(CREATE_TABLE_CC_FARM_POND);
        db.execSQL(CREATE_TABLE_CC_CROPMST);
        db.execSQL(CREATE_TABLE_CC_InterCropMst);
        db.execSQL(CREATE_TABLE_CC_CropVarietyCompleteMst);
        db.execSQL(CREATE_TABLE_CC_MachineryMst);
        db.execSQL(CREATE_TABLE_CC_MarketMst);
        db.execSQL(CREATE_TABLE_DA_CROP_DATA);
        db.execSQL(CREATE_TABLE_DAILY_ACTIVITIES);
        db.execSQL(CREATE_TABLE_DA_FM_IMPLIMENTATION_LIST);
        db.execSQL(CREATE_TABLE_DA_SCHEMES);
        // FarmImplementsMst is created last. It is filled through createMstData with tableId 2,
        // not through a bean-based create method.
        db.execSQL(CREATE_TABLE_CC_FARM_IMPL);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this when the stored version is lower than DATABASE_VERSION (11),
        // passing the stored number as oldVersion. The switch matches that number exactly, and
        // every case ends in break, so there is no fall-through between versions.
        Log.d(TAG, "Updating table from " + oldVersion + " to " + newVersion);
        // Drop older tables if they exist, then create them again
         switch (oldVersion) {
            // Coming from version 9, each listed table is dropped, which deletes its rows, and
            // onCreate is then called. The master lists must be loaded again before the getAll
            // methods return anything for those tables.
            case 9:

                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_MANDAL);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_VILLAGE);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROLE_MST);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_IT_UP);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CasteMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RelationMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIC_SCHEME);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_GenderMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_LICIEReasonMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_BankMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_ReasonUDBMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DeathCauseMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_FinYearSeasonMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RB_BankMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RB_BankBranchMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_CasteMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_EducationMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_FarmPondMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_CropMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_InterCropMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_CropVarietyCompleteMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_MachineryMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_MarketMst);
                onCreate(db);
                break;

            // Coming from version 10, the same tables as version 9 are dropped, plus DA_CROP_DATA,
            // DAILY_ACTIVITIES, FM_IMPLIMENTATION_LIST and SCHEMES, before onCreate is called.
            case 10:
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_MANDAL);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_VILLAGE);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROLE_MST);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_GIVE_IT_UP);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CasteMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RelationMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIC_SCHEME);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_GenderMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_LICIEReasonMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_BankMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_ReasonUDBMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DeathCauseMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_FinYearSeasonMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RB_BankMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_RB_BankBranchMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_CasteMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_EducationMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_FarmPondMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_CropMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_InterCropMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_CropVarietyCompleteMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_MachineryMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CC_MarketMst);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DA_CROP_DATA);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DAILY_ACTIVITIES);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_FM_IMPLIMENTATION_LIST);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCHEMES);
                onCreate(db);
                break;
            // Any other stored version reaches this branch and leaves every table and its rows as
            // they are. For example, a database at version 8 keeps its old schema.
            default:
                break;

        }
    }

    public void dropAllDatabaseTable()
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor c = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table'",null);
        List<String> tables = new ArrayList<>();
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
    }

    /**
     * Formats the current moment with the device's default time zone and locale. The pattern
     * yields a 19-character text: four-digit year, month and day, then 24-hour hours, minutes and
     * seconds, each zero-padded.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Counts rows by running SELECT * and reading Cursor.getCount, so an empty table gives 0. The
     * table name is concatenated because SQLite cannot bind a table name as a parameter, so
     * callers should pass one of the TABLE_ constants.
     */
    public int getTableCount(String str_TableName) {
        int iRecordCnt = 0;
        String selectQuery = "SELECT  * FROM " + str_TableName;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        iRecordCnt = c.getCount();
        c.close();
        return iRecordCnt;
    }


    /**
     * Inserts one row per call. db.insert returns the new rowid, or -1 when SQLite rejects the
     * row. Nothing prevents the same district from being inserted twice.
     */
    public long createDistrictData(District district) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DistCode, district.getDistCode());
        values.put(KEY_DistName, district.getDistName());
        values.put(KEY_DistName_Tel, district.getDistName_Tel());

        // insert row
        return db.insert(TABLE_DISTRICT, null, values);
    }

    /**
     * Writes DistCode alongside the mandal's own fields; that column is what getAllMandalData
     * later filters on.
     */
    public long createMandalData(Mandal mandal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DistCode, mandal.getDistCode());
        values.put(KEY_MandCode, mandal.getMandCode());
        values.put(KEY_MandName, mandal.getMandName());
        values.put(KEY_MandName_Tel, mandal.getMandName_Tel());

        // insert row
        return db.insert(TABLE_MANDAL, null, values);
    }

    /**
     * Writes all eight VILLAGE columns, including ClusterCode and ClusterName, which the cluster
     * query filters on.
     */
    public long createVillageData(Village village) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DistCode, village.getDistCode());
        values.put(KEY_MandCode, village.getMandCode());
        values.put(KEY_VillCode, village.getVillCode());
        values.put(KEY_VillName, village.getVillName());
        values.put(KEY_VillName_Tel, village.getVillName_Tel());
        values.put(KEY_ClusterCode, village.getClusterCode());
        values.put(KEY_ClusterName, village.getClusterName());
        values.put(KEY_PPBNO_Prefix, village.getPPBNO_Prefix());

        // insert row
        return db.insert(TABLE_VILLAGE, null, values);
    }

    /**
     * On an empty table moveToFirst returns false, so the do-while body never runs and an empty
     * list is returned. Otherwise each field is located with getColumnIndex by name, so the
     * table's column order does not matter here.
     */
    public List<District> getAllDistrictData() {
        List<District> districtList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_DISTRICT;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // The do-while starts only after moveToFirst succeeds, so the first row is read before
        // moveToNext is ever called. moveToNext returning false ends the loop after the last row.
        if (c.moveToFirst()) {
            do {
                District district = new District();
                district.setDistCode(c.getString(c.getColumnIndex(KEY_DistCode)));
                district.setDistName(c.getString(c.getColumnIndex(KEY_DistName)));
                district.setDistName_Tel(c.getString(c.getColumnIndex(KEY_DistName_Tel)));

                districtList.add(district);
            } while (c.moveToNext());
        }
        c.close();
        return districtList;
    }

    /**
     * The district code is bound as a ? argument, so no quoting is needed. String.valueOf turns a
     * null code into the text "null", which matches no stored code, so the method returns an empty
     * list instead of throwing.
     */
    public List<Mandal> getAllMandalData(String str_DistCode) {
        List<Mandal> mandalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_MANDAL+" WHERE " + KEY_DistCode +" =?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_DistCode)});

        if (c.moveToFirst()) {
            do {
                Mandal mandal = new Mandal();
                mandal.setDistCode(c.getString(c.getColumnIndex(KEY_DistCode)));
                mandal.setMandCode(c.getString(c.getColumnIndex(KEY_MandCode)));
                mandal.setMandName(c.getString(c.getColumnIndex(KEY_MandName)));
                mandal.setMandName_Tel(c.getString(c.getColumnIndex(KEY_MandName_Tel)));

                mandalList.add(mandal);
            } while (c.moveToNext());
        }
        c.close();
        return mandalList;
    }

    /**
     * Both bound codes must match exactly. For example, DistCode "01" with MandCode "02" returns
     * only villages inserted with those two strings, in storage order.
     */
    public List<Village> getAllVillageData(String str_DistCode,String str_MandCode) {
        List<Village> villageList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_VILLAGE+" WHERE " + KEY_DistCode +" =? AND "
                +KEY_MandCode +"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery,
                new String[]{String.valueOf(str_DistCode), String.valueOf(str_MandCode)});

        if (c.moveToFirst()) {
            do {
                Village village = new Village();
                village.setDistCode(c.getString(c.getColumnIndex(KEY_DistCode)));
                village.setMandCode(c.getString(c.getColumnIndex(KEY_MandCode)));
                village.setVillCode(c.getString(c.getColumnIndex(KEY_VillCode)));
                village.setVillName(c.getString(c.getColumnIndex(KEY_VillName)));
                village.setVillName_Tel(c.getString(c.getColumnIndex(KEY_VillName_Tel)));
                village.setPPBNO_Prefix(c.getString(c.getColumnIndex(KEY_PPBNO_Prefix)));

                villageList.add(village);
            } while (c.moveToNext());
        }
        c.close();
        return villageList;
    }

    /**
     * In SQL, PPBNO_Prefix != '' is false for empty strings and also for NULL, because any
     * comparison with NULL yields NULL. Villages stored without a prefix are therefore left out as
     * well.
     */
    public List<Village> getAllVillageDataPPBNoNotNull(String str_DistCode,String str_MandCode) {
        List<Village> villageList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_VILLAGE+" WHERE " + KEY_DistCode +" =? AND "
                +KEY_MandCode +"=? AND "+KEY_PPBNO_Prefix +"!=''";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery,
                new String[]{String.valueOf(str_DistCode), String.valueOf(str_MandCode)});

        if (c.moveToFirst()) {
            do {
                Village village = new Village();
                village.setDistCode(c.getString(c.getColumnIndex(KEY_DistCode)));
                village.setMandCode(c.getString(c.getColumnIndex(KEY_MandCode)));
                village.setVillCode(c.getString(c.getColumnIndex(KEY_VillCode)));
                village.setVillName(c.getString(c.getColumnIndex(KEY_VillName)));
                village.setVillName_Tel(c.getString(c.getColumnIndex(KEY_VillName_Tel)));
                village.setPPBNO_Prefix(c.getString(c.getColumnIndex(KEY_PPBNO_Prefix)));

                villageList.add(village);
            } while (c.moveToNext());
        }
        c.close();
        return villageList;
    }
    /**
     * Adds ClusterCode as a third bound filter on top of district and mandal. All three strings
     * must match exactly for a village to be returned.
     */
    public List<Village> getAllVillageBasedOnClusterData(String str_DistCode,String str_MandCode,String str_ClusCode) {
        List<Village> village_clusterList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_VILLAGE+" WHERE " + KEY_DistCode +" =? AND "
                +KEY_MandCode +"=? AND "+KEY_ClusterCode +"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_DistCode),
                String.valueOf(str_MandCode), String.valueOf(str_ClusCode)});

        if (c.moveToFirst()) {
            do {
                Village village = new Village();
                village.setDistCode(c.getString(c.getColumnIndex(KEY_DistCode)));
                village.setMandCode(c.getString(c.getColumnIndex(KEY_MandCode)));
                village.setVillCode(c.getString(c.getColumnIndex(KEY_VillCode)));
                village.setVillName(c.getString(c.getColumnIndex(KEY_VillName)));
                village.setVillName_Tel(c.getString(c.getColumnIndex(KEY_VillName_Tel)));
                village.setPPBNO_Prefix(c.getString(c.getColumnIndex(KEY_PPBNO_Prefix)));

                village_clusterList.add(village);
            } while (c.moveToNext());
        }
        c.close();
        return village_clusterList;
    }

    /**
     * Writes the three role columns. getRoleType depends on their order in the CREATE statement,
     * not on the order of these put calls.
     */
    public long createRoleData(RoleMst roleMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_RoleId, roleMst.getRoleId());
        values.put(KEY_RoleName, roleMst.getRoleName());
        values.put(KEY_RoleType, roleMst.getRoleType());

        // insert row
        return db.insert(TABLE_ROLE_MST, null, values);
    }

    /**
     * Reads by position, not by name. Index 2 is RoleType only because ROLE_MST is created as
     * RoleId, RoleName, RoleType, so reordering those columns changes what this returns. With no
     * matching role it returns an empty string; with several matches, the first row wins.
     */
    public String getRoleType(String str_RoleCd) {
        String selectQuery = "SELECT  * FROM " + TABLE_ROLE_MST + " where "+KEY_RoleId+"=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_RoleCd)});
        try {
            if (!c.moveToFirst()) {
                return "";
            }
            return c.getString(2);
        } finally {
            c.close();
        }
    }

    public long createCasteMstData(CasteMst casteMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CasteCode, casteMst.getCasteCode());
        values.put(KEY_CasteName, casteMst.getCasteName());

        // insert row
        return db.insert(TABLE_CasteMst, null, values);
    }

    /**
     * Reads only CasteMst. The crop-colonies caste list comes from getAllCC_CasteData, even though
     * both return CasteMst beans.
     */
    public List<CasteMst> getAllCasteData() {
        List<CasteMst> casteMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CasteMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CasteMst casteMst = new CasteMst();
                casteMst.setCasteCode(c.getString(c.getColumnIndex(KEY_CasteCode)));
                casteMst.setCasteName(c.getString(c.getColumnIndex(KEY_CasteName)));

                casteMstList.add(casteMst);
            } while (c.moveToNext());
        }
        c.close();
        return casteMstList;
    }

    /**
     * Writes the same CasteMst bean into CropColoniesCasteMst. Both caste tables use the same
     * column strings, so only the table name separates the two lists.
     */
    public long createCC_CasteMstData(CasteMst casteMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_CasteCode, casteMst.getCasteCode());
        values.put(KEY_CC_CasteName, casteMst.getCasteName());

        // insert row
        return db.insert(TABLE_CC_CasteMst, null, values);
    }

    public List<CasteMst> getAllCC_CasteData() {
        List<CasteMst> casteMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CasteMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CasteMst casteMst = new CasteMst();
                casteMst.setCasteCode(c.getString(c.getColumnIndex(KEY_CC_CasteCode)));
                casteMst.setCasteName(c.getString(c.getColumnIndex(KEY_CC_CasteName)));

                casteMstList.add(casteMst);
            } while (c.moveToNext());
        }
        c.close();
        return casteMstList;
    }

    /**
     * Stores Edu_Code and Edu_Qualif as text in CropColoniesEducationMst, one row per call, with
     * no check for an existing code.
     */
    public long createCC_EducationMstData(EducationMst educationMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_Edu_Code, educationMst.getEdu_Code());
        values.put(KEY_CC_Edu_Qualif, educationMst.getEdu_Qualif());

        // insert row
        return db.insert(TABLE_CC_EducationMst, null, values);
    }

    public List<EducationMst> getAllCC_EducationData() {
        List<EducationMst> educationMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_EducationMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                EducationMst educationMst = new EducationMst();
                educationMst.setEdu_Code(c.getString(c.getColumnIndex(KEY_CC_Edu_Code)));
                educationMst.setEdu_Qualif(c.getString(c.getColumnIndex(KEY_CC_Edu_Qualif)));

                educationMstList.add(educationMst);
            } while (c.moveToNext());
        }
        c.close();
        return educationMstList;
    }

    /**
     * Fills BankMst. RBBankMst is a separate table loaded by createRBBankMstData from the same
     * bean type.
     */
    public long createBankMstData(BankMst bankMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BankCode, bankMst.getBankCode());
        values.put(KEY_BankName, bankMst.getBankName());

        // insert row
        return db.insert(TABLE_BankMst, null, values);
    }
    public List<BankMst> getAllBankData() {
        List<BankMst> bankMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_BankMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                BankMst bankMst = new BankMst();
                bankMst.setBankCode(c.getString(c.getColumnIndex(KEY_BankCode)));
                bankMst.setBankName(c.getString(c.getColumnIndex(KEY_BankName)));

                bankMstList.add(bankMst);
            } while (c.moveToNext());
        }
        c.close();
        return bankMstList;
    }

    /**
     * Uses the KEY_BankCode and KEY_BankName constants against RBBankMst. This works because they
     * are the same strings as KEY_RB_BankCode and KEY_RB_BankName.
     */
    public long createRBBankMstData(BankMst bankMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_BankCode, bankMst.getBankCode());
        values.put(KEY_BankName, bankMst.getBankName());

        // insert row
        return db.insert(TABLE_RB_BankMst, null, values);
    }

    public List<BankMst> getAllRBBankData() {
        List<BankMst> RBbankMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_RB_BankMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                BankMst bankMst = new BankMst();
                bankMst.setBankCode(c.getString(c.getColumnIndex(KEY_BankCode)));
                bankMst.setBankName(c.getString(c.getColumnIndex(KEY_BankName)));

                RBbankMstList.add(bankMst);
            } while (c.moveToNext());
        }
        c.close();
        return RBbankMstList;
    }

    /**
     * The branch row carries its bank's code in bankcode, which is its only link to RBBankMst. No
     * constraint checks that the bank exists.
     */
    public long createRBBankBranchMstData(BankBranchMst bankBranchMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_RB_Br_bankcode, bankBranchMst.getBankcode());
        values.put(KEY_RB_Br_BranchCode, bankBranchMst.getBranchCode());
        values.put(KEY_RB_Br_BranchName, bankBranchMst.getBranchName());
        values.put(KEY_RB_Br_IfscCode, bankBranchMst.getIfscCode());

        // insert row
        return db.insert(TABLE_RB_BankBranchMst, null, values);
    }

    /**
     * Returns the branches of one bank. The code is bound to bankcode=? and matched as exact text,
     * so a code with no branches gives an empty list.
     */
    public List<BankBranchMst> getAllRBBankBranchData(String strBankCode) {
        List<BankBranchMst> RBbankBranchMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_RB_BankBranchMst+" where bankcode=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(strBankCode)});

        if (c.moveToFirst()) {
            do {
                BankBranchMst bankBranchMst = new BankBranchMst();
                bankBranchMst.setBankcode(c.getString(c.getColumnIndex(KEY_RB_Br_bankcode)));
                bankBranchMst.setBranchCode(c.getString(c.getColumnIndex(KEY_RB_Br_BranchCode)));
                bankBranchMst.setBranchName(c.getString(c.getColumnIndex(KEY_RB_Br_BranchName)));
                bankBranchMst.setIfscCode(c.getString(c.getColumnIndex(KEY_RB_Br_IfscCode)));

                RBbankBranchMstList.add(bankBranchMst);
            } while (c.moveToNext());
        }
        c.close();
        return RBbankBranchMstList;
    }

    /**
     * The bean's getCauseDeathCd and getCauseDeathDesc map onto the Cause_DeathCd and
     * Cause_DeathDesc columns through the KEY_DeathCause constants.
     */
    public long createDeathCauseMstData(DeathCauseMst deathCauseMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DeathCauseCode, deathCauseMst.getCauseDeathCd());
        values.put(KEY_DeathCauseName, deathCauseMst.getCauseDeathDesc());

        // insert row
        return db.insert(TABLE_DeathCauseMst, null, values);
    }

    public List<DeathCauseMst> getAllDeathCauseData() {
        List<DeathCauseMst> deathCauseMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_DeathCauseMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                DeathCauseMst deathCauseMst = new DeathCauseMst();
                deathCauseMst.setCauseDeathCd(c.getString(c.getColumnIndex(KEY_DeathCauseCode)));
                deathCauseMst.setCauseDeathDesc(c.getString(c.getColumnIndex(KEY_DeathCauseName)));

                deathCauseMstList.add(deathCauseMst);
            } while (c.moveToNext());
        }
        c.close();
        return deathCauseMstList;
    }

    /**
     * Turns a caste code into its name by taking the first CasteMst row with that code and reading
     * it by position. The CREATE order of CasteMst, not the column name, decides what is returned.
     */
    public String getCasteName(String str_CasteCode) {
        String selectQuery = "SELECT  * FROM " + TABLE_CasteMst+" where "+KEY_CasteCode+"=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_CasteCode)});
        c.moveToFirst();
        // CasteName is the second column of CasteMst
        return c.getString(1);
    }

    public long createRelationshipData(RelationMst relationMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_RelationCode, relationMst.getRelationCode());
        values.put(KEY_RelationName, relationMst.getRelationName());

        // insert row
        return db.insert(TABLE_RelationMst, null, values);
    }

    public List<RelationMst> getAllRelationshipData() {
        List<RelationMst> relationMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_RelationMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                RelationMst relationMst = new RelationMst();
                relationMst.setRelationCode(c.getString(c.getColumnIndex(KEY_RelationCode)));
                relationMst.setRelationName(c.getString(c.getColumnIndex(KEY_RelationName)));

                relationMstList.add(relationMst);
            } while (c.moveToNext());
        }
        c.close();
        return relationMstList;
    }

    /**
     * Uses the same positional read as getCasteName: it returns position 1, which is RelationName,
     * of the first RelationMst row with the given code.
     */
    public String getRelationshipName(String str_RelationCode) {
        String selectQuery = "SELECT  * FROM " + TABLE_RelationMst+" where "+KEY_RelationCode+"=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_RelationCode)});
        c.moveToFirst();
        return c.getString(1);
    }

    /**
     * Fills GenderMst with one code and name row per call; getAllGenderData reads the rows back in
     * storage order.
     */
    public long createGenderData(GenderMst genderMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_GenderCode, genderMst.getGenderCode());
        values.put(KEY_GenderName, genderMst.getGenderName());

        // insert row
        return db.insert(TABLE_GenderMst, null, values);
    }

    public List<GenderMst> getAllGenderData() {
        List<GenderMst> genderMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_GenderMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                GenderMst genderMst = new GenderMst();
                genderMst.setGenderCode(c.getString(c.getColumnIndex(KEY_GenderCode)));
                genderMst.setGenderName(c.getString(c.getColumnIndex(KEY_GenderName)));

                genderMstList.add(genderMst);
            } while (c.moveToNext());
        }
        c.close();
        return genderMstList;
    }
    /**
     * Writes the code into the ResonCode column. ReasonUDBMst uses ReasonCode instead, so the two
     * reason tables cannot share one insert method.
     */
    public long createLIC_IE_ReasonMstData(LICIEReasonMst licieReasonMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ResonCode, licieReasonMst.getResonCode());
        values.put(KEY_ReasonDesc, licieReasonMst.getReasonDesc());

        // insert row
        return db.insert(TABLE_LICIEReasonMst, null, values);
    }

    public List<LICIEReasonMst> getAllLIC_IE_ReasonData() {
        List<LICIEReasonMst> reasonMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_LICIEReasonMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                LICIEReasonMst licieReasonMst = new LICIEReasonMst();
                licieReasonMst.setResonCode(c.getString(c.getColumnIndex(KEY_ResonCode)));
                licieReasonMst.setReasonDesc(c.getString(c.getColumnIndex(KEY_ReasonDesc)));

                reasonMstList.add(licieReasonMst);
            } while (c.moveToNext());
        }
        c.close();
        return reasonMstList;
    }

    /**
     * Writes the code into ReasonCode and shares the ReasonDesc column name with LICIEReasonMst.
     */
    public long createGetReasonUDBMstData(GetReasonUDBMst getReasonUDBMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ReasonCode, getReasonUDBMst.getReasonCode());
        values.put(KEY_ReasonDesc, getReasonUDBMst.getReasonDesc());

        // insert row
        return db.insert(TABLE_ReasonUDBMst, null, values);
    }

    public List<GetReasonUDBMst> getAllGetReasonUDBMstData() {
        List<GetReasonUDBMst> getReasonUDBMstListMstList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_ReasonUDBMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                GetReasonUDBMst getReasonUDBMst = new GetReasonUDBMst();
                getReasonUDBMst.setReasonCode(c.getString(c.getColumnIndex(KEY_ReasonCode)));
                getReasonUDBMst.setReasonDesc(c.getString(c.getColumnIndex(KEY_ReasonDesc)));

                getReasonUDBMstListMstList.add(getReasonUDBMst);
            } while (c.moveToNext());
        }
        c.close();
        return getReasonUDBMstListMstList;
    }

    /**
     * A null where clause deletes every row and returns how many were removed. The table and its
     * schema remain. The name must be one of the TABLE_ constants, because it is placed directly
     * into the SQL.
     */
    public int deleteTableData(String str_TableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.delete(str_TableName, null, null);
    }
    public long createFinYearSeasonData(FinancialYearSeason tableBeans) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_FinYear, tableBeans.getFinYear());
        values.put(KEY_SeasonCode, tableBeans.getSeasonCode());
        values.put(KEY_SeasonDesc, tableBeans.getSeasonDesc());

        // insert row
        return db.insert(TABLE_FinYearSeasonMst, null, values);
    }

    /**
     * There is no ORDER BY, so season rows come back in storage order; any ordering by year must
     * be applied by the caller.
     */
    public List<FinancialYearSeason> getAllFinYearSeasonMstData() {
        List<FinancialYearSeason> tableBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_FinYearSeasonMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                FinancialYearSeason tableBeans = new FinancialYearSeason();
                tableBeans.setFinYear(c.getString(c.getColumnIndex(KEY_FinYear)));
                tableBeans.setSeasonCode(c.getString(c.getColumnIndex(KEY_SeasonCode)));
                tableBeans.setSeasonDesc(c.getString(c.getColumnIndex(KEY_SeasonDesc)));

                tableBeansList.add(tableBeans);
            } while (c.moveToNext());
        }
        c.close();
        return tableBeansList;
    }
    /**
     * Stores Id and FarmPondSize as text, one row per call, in CropColoniesFarmPondMst.
     */
    public long createCC_FarmPondMstData(FarmPondMst farmPondMst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_Id, farmPondMst.getId());
        values.put(KEY_CC_FarmPondSize, farmPondMst.getFarmPondSize());

        // insert row
        return db.insert(TABLE_CC_FarmPondMst, null, values);
    }

    public List<FarmPondMst> getAllCC_FarmPondMstData() {
        List<FarmPondMst> farmPondMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_FarmPondMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                FarmPondMst farmPondMstBeans = new FarmPondMst();
                farmPondMstBeans.setId(c.getString(c.getColumnIndex(KEY_CC_Id)));
                farmPondMstBeans.setFarmPondSize(c.getString(c.getColumnIndex(KEY_CC_FarmPondSize)));

                farmPondMstBeansList.add(farmPondMstBeans);
            } while (c.moveToNext());
        }
        c.close();
        return farmPondMstBeansList;
    }
    /**
     * SNo goes into the INTEGER column that getAllOrchardProposedCC_CropTypeMstData sorts on. The
     * other seven values are stored as TEXT.
     */
    public long createCC_CropTypeMstBeanData(CropTypeMstBean cropTypeMstBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_CropName, cropTypeMstBean.getCropName());
        values.put(KEY_CC_CropCode, cropTypeMstBean.getCropCode());
        values.put(KEY_CC_CropType, cropTypeMstBean.getCropType());
        values.put(KEY_CC_CropTypeName, cropTypeMstBean.getCropTypeName());
        values.put(KEY_CC_Crop_Season, cropTypeMstBean.getCrop_Season());
        values.put(KEY_CC_CrCode, cropTypeMstBean.getCrCode());
        values.put(KEY_CC_Dept, cropTypeMstBean.getDept());
        values.put(KEY_CC_SNo, cropTypeMstBean.getSNo());

        // insert row
        return db.insert(TABLE_CC_CropMst, null, values);
    }

    /**
     * Unlike the other crop queries, returns every CropColoniesCropMst row ordered by SNo, with
     * all eight fields set. Rows with equal SNo come back in no guaranteed relative order.
     */
    public List<CropTypeMstBean> getAllOrchardProposedCC_CropTypeMstData() {
        List<CropTypeMstBean> cropTypeMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropMst+" ORDER BY "+KEY_CC_SNo +" ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropTypeMstBean cropTypeMstBean = new CropTypeMstBean();
                cropTypeMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                cropTypeMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropTypeMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                cropTypeMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));
                cropTypeMstBean.setCrop_Season(c.getString(c.getColumnIndex(KEY_CC_Crop_Season)));
                cropTypeMstBean.setCrCode(c.getString(c.getColumnIndex(KEY_CC_CrCode)));
                cropTypeMstBean.setDept(c.getString(c.getColumnIndex(KEY_CC_Dept)));
                cropTypeMstBean.setSNo(c.getInt(c.getColumnIndex(KEY_CC_SNo)));

                cropTypeMstBeansList.add(cropTypeMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropTypeMstBeansList;
    }

    /**
     * Keeps rows whose CropType is exactly one of the four listed codes, written inline in the
     * SQL. Only name, code, type and type name are copied, so the season, CrCode, Dept and SNo
     * fields of each bean stay unset.
     */
    public List<CropTypeMstBean> getAllOrchards_OCropProposedCC_CropTypeMstData() {
        List<CropTypeMstBean> cropTypeMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropMst+" where "+KEY_CC_CropType+" in ('O','OF','OP','S')";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropTypeMstBean cropTypeMstBean = new CropTypeMstBean();
                cropTypeMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                cropTypeMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropTypeMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                cropTypeMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));

                cropTypeMstBeansList.add(cropTypeMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropTypeMstBeansList;
    }

    /**
     * Takes one caller-supplied CropType, bound as ?. For example, "V" returns only rows with
     * CropType V, which is a subset of the V-or-F result of getAllPolyHousesCC_CropTypeMstData.
     */
    public List<CropTypeMstBean> getAllROrch_BP_AF_PV_V_CC_CropTypeMstData(String str_CropType) {
        List<CropTypeMstBean> cropTypeMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropMst+" where "+KEY_CC_CropType+"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_CropType)});

        if (c.moveToFirst()) {
            do {
                CropTypeMstBean cropTypeMstBean = new CropTypeMstBean();
                cropTypeMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                cropTypeMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropTypeMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                cropTypeMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));

                cropTypeMstBeansList.add(cropTypeMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropTypeMstBeansList;
    }

    /**
     * Nine codes are listed, and they overlap other queries. A crop of type S is returned here and
     * by the orchard query, and types V and F here and by the poly-house query, so one crop can
     * appear in several lists.
     */
    public List<CropTypeMstBean> getAllKharifRabiSummerCC_CropTypeMstData() {
        List<CropTypeMstBean> cropTypeMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropMst+" where "+KEY_CC_CropType+" in ('CG','PS','CC','OS','FC','GC','S','F','V')";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropTypeMstBean cropTypeMstBean = new CropTypeMstBean();
                cropTypeMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                cropTypeMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropTypeMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                cropTypeMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));

                cropTypeMstBeansList.add(cropTypeMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropTypeMstBeansList;
    }

    /**
     * All six listed codes also appear in the nine-code list above, so this result is always a
     * subset of what getAllKharifRabiSummerCC_CropTypeMstData returns.
     */
    public List<CropTypeMstBean> getAllCropSownAreaKharif2019_CropTypeMstData() {
        List<CropTypeMstBean> cropTypeMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropMst+" where "+KEY_CC_CropType+" in ('CC','CG','FC','GC','OS','PS')";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropTypeMstBean cropTypeMstBean = new CropTypeMstBean();
                cropTypeMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                cropTypeMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropTypeMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                cropTypeMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));

                cropTypeMstBeansList.add(cropTypeMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropTypeMstBeansList;
    }

    /**
     * Keeps only the V and F types, copying the same four fields as the other filtered crop
     * queries.
     */
    public List<CropTypeMstBean> getAllPolyHousesCC_CropTypeMstData() {
        List<CropTypeMstBean> cropTypeMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropMst+" where "+KEY_CC_CropType+" in ('V','F')";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropTypeMstBean cropTypeMstBean = new CropTypeMstBean();
                cropTypeMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                cropTypeMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropTypeMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                cropTypeMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));

                cropTypeMstBeansList.add(cropTypeMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropTypeMstBeansList;
    }

    /**
     * Intercrops are kept in their own table, so they never appear in any CropColoniesCropMst
     * query. Filling only one of the two tables leaves the other list empty.
     */
    public long createCC_InterCropMstBeanData(InterCropMstBean interCropMstBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_CropName, interCropMstBean.getCropName());
        values.put(KEY_CC_CropCode, interCropMstBean.getCropCode());
        values.put(KEY_CC_CropType, interCropMstBean.getCropType());
        values.put(KEY_CC_CropTypeName, interCropMstBean.getCropTypeName());

        // insert row
        return db.insert(TABLE_CC_InterCropMst, null, values);
    }

    public List<InterCropMstBean> getAllCC_InterCropMstBeanData() {
        List<InterCropMstBean> interCropMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_InterCropMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                InterCropMstBean interCropMstBean = new InterCropMstBean();
                interCropMstBean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));
                interCropMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                interCropMstBean.setCropType(c.getString(c.getColumnIndex(KEY_CC_CropType)));
                interCropMstBean.setCropTypeName(c.getString(c.getColumnIndex(KEY_CC_CropTypeName)));

                interCropMstBeansList.add(interCropMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return interCropMstBeansList;
    }
    /**
     * A variety row links to its crop only through the CropCode text; no constraint ties it to
     * CropColoniesCropMst.
     */
    public long createCC_CropVarietyCompleteMstBeanData(CropVarietyCompleteMstBean cropVarietyCompleteMstBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_CropVarietyName, cropVarietyCompleteMstBean.getCropVarietyName());
        values.put(KEY_CC_CropCode, cropVarietyCompleteMstBean.getCropCode());
        values.put(KEY_CC_CropVarietyCode, cropVarietyCompleteMstBean.getCropVarietyCode());
        values.put(KEY_CC_IS_SP, cropVarietyCompleteMstBean.getIS_SP());

        // insert row
        return db.insert(TABLE_CC_CropVarietyCompleteMst, null, values);
    }

    public List<CropVarietyCompleteMstBean> getAllCC_CropVarietyCompleteMstBeanData() {
        List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropVarietyCompleteMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean();
                cropVarietyCompleteMstBean.setCropVarietyName(c.getString(c.getColumnIndex(KEY_CC_CropVarietyName)));
                cropVarietyCompleteMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropVarietyCompleteMstBean.setCropVarietyCode(c.getString(c.getColumnIndex(KEY_CC_CropVarietyCode)));
                cropVarietyCompleteMstBean.setIS_SP(c.getString(c.getColumnIndex(KEY_CC_IS_SP)));

                cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropVarietyCompleteMstBeansList;
    }

    /**
     * Returns the varieties of one crop by exact match on the bound CropCode. An unknown code
     * gives an empty list.
     */
    public List<CropVarietyCompleteMstBean> getCC_CropVarietySelectedCropBeanData(String str_cropCode) {
        List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropVarietyCompleteMst+" where "+KEY_CC_CropCode+"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_cropCode)});

        if (c.moveToFirst()) {
            do {
                CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean();
                cropVarietyCompleteMstBean.setCropVarietyName(c.getString(c.getColumnIndex(KEY_CC_CropVarietyName)));
                cropVarietyCompleteMstBean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropVarietyCompleteMstBean.setCropVarietyCode(c.getString(c.getColumnIndex(KEY_CC_CropVarietyCode)));
                cropVarietyCompleteMstBean.setIS_SP(c.getString(c.getColumnIndex(KEY_CC_IS_SP)));

                cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBean);
            } while (c.moveToNext());
        }
        c.close();
        return cropVarietyCompleteMstBeansList;
    }

    /**
     * Looks up a variety code from a crop code plus the variety's name. The loop visits every
     * match and overwrites cropVarietyCode each time, so with duplicates the last row read wins,
     * and with no match the initial "" is returned. For example, two same-name rows with codes A
     * then B return B.
     */
    public String getCC_CropVarietySelectedCropVCode(String str_cropCode,String str_cropVariety) {
        List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
        String cropVarietyCode="";
        String selectQuery = "SELECT  * FROM " + TABLE_CC_CropVarietyCompleteMst+" where "+KEY_CC_CropCode+"=? AND "
                +KEY_CC_CropVarietyName +"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery,
                new String[]{String.valueOf(str_cropCode), String.valueOf(str_cropVariety)});

        if (c.moveToFirst()) {
            do {
                cropVarietyCode=(c.getString(c.getColumnIndex(KEY_CC_CropVarietyCode)));

            } while (c.moveToNext());
        }
        c.close();
        return cropVarietyCode;
    }

    /**
     * Follows the same last-row-wins pattern: it returns the CropType of the final
     * CropColoniesCropMst row with this CropCode, or "" when there is none.
     */
    public String getCC_CropTypeSelectedCropCode(String str_cropCode) {
        List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
        String cropType="";
        String selectQuery = "SELECT  * FROM " +TABLE_CC_CropMst+" where "+KEY_CC_CropCode+"=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(str_cropCode)});

        if (c.moveToFirst()) {
            do {
                cropType=(c.getString(c.getColumnIndex(KEY_CC_CropType)));

            } while (c.moveToNext());
        }
        c.close();
        return cropType;
    }

    /**
     * Fills CropColoniesMachineryMst. FarmImplementsMst has the same two columns but is filled
     * only through createMstData.
     */
    public long createCC_MachineryMisc1MstBeanData(MachineryMisc1Mst machineryMisc1Mst) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_MachineryCode, machineryMisc1Mst.getMachineryCode());
        values.put(KEY_CC_MachineryName, machineryMisc1Mst.getMachineryName());

        // insert row
        return db.insert(TABLE_CC_MachineryMst, null, values);
    }

    public List<MachineryMisc1Mst> getAllCC_MachineryMisc1MstBeanData() {
        List<MachineryMisc1Mst> machineryMisc1MstBeansList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_MachineryMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                MachineryMisc1Mst machineryMisc1MstBean = new MachineryMisc1Mst();
                machineryMisc1MstBean.setMachineryCode(c.getString(c.getColumnIndex(KEY_CC_MachineryCode)));
                machineryMisc1MstBean.setMachineryName(c.getString(c.getColumnIndex(KEY_CC_MachineryName)));

                machineryMisc1MstBeansList.add(machineryMisc1MstBean);
            } while (c.moveToNext());
        }
        c.close();
        return machineryMisc1MstBeansList;
    }

    /**
     * Stores MarketCode and MarketName as text in CropColoniesMarketMst, one row per call.
     */
    public long createCC_MarketingMstGetCropMiscDataData(MarketingMstGetCropMiscData marketingMstGetCropMiscData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_MarketCode, marketingMstGetCropMiscData.getMarketCode());
        values.put(KEY_CC_MarketName, marketingMstGetCropMiscData.getMarketName());

        // insert row
        return db.insert(TABLE_CC_MarketMst, null, values);
    }

    public List<MarketingMstGetCropMiscData> getAllCC_MarketingMstGetCropMiscDataData() {
        List<MarketingMstGetCropMiscData> marketingMstGetCropMiscDataList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CC_MarketMst;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                MarketingMstGetCropMiscData marketingMstGetCropMiscData = new MarketingMstGetCropMiscData();
                marketingMstGetCropMiscData.setMarketCode(c.getString(c.getColumnIndex(KEY_CC_MarketCode)));
                marketingMstGetCropMiscData.setMarketName(c.getString(c.getColumnIndex(KEY_CC_MarketName)));

                marketingMstGetCropMiscDataList.add(marketingMstGetCropMiscData);
            } while (c.moveToNext());
        }
        c.close();
        return marketingMstGetCropMiscDataList;
    }

    /**
     * Deletes rows of the given table whose PPBNo equals the argument and returns the number
     * removed, which is 0 when nothing matched. The caller chooses the table, so this works on
     * GIVE_IT_UP, CAPTURE_FARMER or LIC_SCHEME, each of which has a PPBNo column.
     */
    public int deleteGiveItUpDataBasedOnPPBNo(String str_TableName,String str_PPBNo) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.delete(str_TableName, KEY_PPBNo+"=?", new String[]{String.valueOf(str_PPBNo)});
    }

    /**
     * Stores the activity code, name and Act_SubActCode together, one row per call.
     */
    public long createDailyActivities(DailyActivitiesBean dailyActivitiesBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DA_ActivityCode, dailyActivitiesBean.getActivityCode());
        values.put(KEY_DA_ActivityName, dailyActivitiesBean.getActivityName());
        values.put(KEY_DA_Act_SubActCode, dailyActivitiesBean.getAct_SubActCode());

        // insert row
        return db.insert(TABLE_DAILY_ACTIVITIES, null, values);
    }

    /**
     * Reads every DAILY_ACTIVITIES row with all three fields set, in storage order.
     */
    public List<DailyActivitiesBean> getAllDailyActivitiesData() {
        List<DailyActivitiesBean> dailyActivitiesBeansBeanList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_DAILY_ACTIVITIES;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                DailyActivitiesBean dailyActivitiesBean = new DailyActivitiesBean();
                dailyActivitiesBean.setActivityCode(c.getString(c.getColumnIndex(KEY_DA_ActivityCode)));
                dailyActivitiesBean.setActivityName(c.getString(c.getColumnIndex(KEY_DA_ActivityName)));
                dailyActivitiesBean.setAct_SubActCode(c.getString(c.getColumnIndex(KEY_DA_Act_SubActCode)));

                dailyActivitiesBeansBeanList.add(dailyActivitiesBean);
            } while (c.moveToNext());
        }
        return dailyActivitiesBeansBeanList;
    }

    /**
     * Fills DA_CROP_DATA, which is independent of the crop-colonies crop tables even though it
     * uses the same column names.
     */
    public long createDA_CropData(CropDetailsDABean cropDetailsDABean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CC_CropCode, cropDetailsDABean.getCropCode());
        values.put(KEY_CC_CropName, cropDetailsDABean.getCropName());

        // insert row
        return db.insert(TABLE_DA_CROP_DATA, null, values);
    }

    public List<CropDetailsDABean> getAllDA_CropDataData() {
        List<CropDetailsDABean> cropDetailsDABeansBeanList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_DA_CROP_DATA;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                CropDetailsDABean cropDetailsDABean = new CropDetailsDABean();
                cropDetailsDABean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                cropDetailsDABean.setCropName(c.getString(c.getColumnIndex(KEY_CC_CropName)));

                cropDetailsDABeansBeanList.add(cropDetailsDABean);
            } while (c.moveToNext());
        }
        c.close();
        return cropDetailsDABeansBeanList;
    }

    public long createFMImplimentationListData(FMImplimentationListBean fmImplimentationListBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DA_MachineCode, fmImplimentationListBean.getMachineCode());
        values.put(KEY_DA_MachineName, fmImplimentationListBean.getMachineName());

        // insert row
        return db.insert(TABLE_FM_IMPLIMENTATION_LIST, null, values);
    }

    /**
     * Returns the machine list in storage order; it is empty when FM_IMPLIMENTATION_LIST has no
     * rows.
     */
    public List<FMImplimentationListBean> getAllFMImplimentationListDataData() {
        List<FMImplimentationListBean> fmImplimentationListBeans = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_FM_IMPLIMENTATION_LIST;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                FMImplimentationListBean fmImplimentationListBean = new FMImplimentationListBean();
                fmImplimentationListBean.setMachineCode(c.getString(c.getColumnIndex(KEY_DA_MachineCode)));
                fmImplimentationListBean.setMachineName(c.getString(c.getColumnIndex(KEY_DA_MachineName)));

                fmImplimentationListBeans.add(fmImplimentationListBean);
            } while (c.moveToNext());
        }
        c.close();
        return fmImplimentationListBeans;
    }

    public long createSchemesData(SchemesBean schemesBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DA_SchemeCode, schemesBean.getSchemeCode());
        values.put(KEY_DA_SchemeName, schemesBean.getSchemeName());

        // insert row
        return db.insert(TABLE_SCHEMES, null, values);
    }

    /**
     * Returns schemes in storage order; it is empty when SCHEMES has no rows.
     */
    public List<SchemesBean> getAllSchemesData() {
        List<SchemesBean> schemesBeans = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SCHEMES;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                SchemesBean schemesBean = new SchemesBean();
                schemesBean.setSchemeCode(c.getString(c.getColumnIndex(KEY_DA_SchemeCode)));
                schemesBean.setSchemeName(c.getString(c.getColumnIndex(KEY_DA_SchemeName)));

                schemesBeans.add(schemesBean);
            } while (c.moveToNext());
        }
        c.close();
        return schemesBeans;
    }

    /**
     * Copies every bean field into the matching CAPTURE_FARMER column, one row per call. Nothing
     * prevents a second row for the same PPBNo, and getTableDataCount(1, ppbNo) can detect one
     * before inserting.
     */
    public long createCaptureFarmerDltsData(GetCaptureFarmerBean bean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_FinYear, bean.getFinYear());
        values.put(KEY_SeasonCode, bean.getSeasonCode());
        values.put(KEY_DistCode, bean.getDistCode());
        values.put(KEY_MandCode, bean.getMandCode());
        values.put(KEY_VillCode, bean.getVillCode());
        values.put(KEY_PPBNo, bean.getPPBNo());
        values.put(KEY_FarmerName_Eng, bean.getFarmerName_Eng());
        values.put(LIC_Farmer_Aadhaar_No, bean.getFarmer_Aadhaar_No());
        values.put(LIC_Farmer_Date_Of_Birth, bean.getFarmer_Date_Of_Birth());
        values.put(LIC_Farmer_Mobile_No, bean.getFarmer_Mobile_No());
        values.put(KEY_TotalExtent, bean.getTotalExtent());
        values.put(KEY_CC_CropCode, bean.getCropCode());
        values.put(KEY_Photo1, bean.getPhoto1());
        values.put(KEY_Latitude1, bean.getLatitude1());
        values.put(KEY_Longitude1, bean.getLongitude1());
        values.put(KEY_Photo2, bean.getPhoto2());
        values.put(KEY_Latitude2, bean.getLatitude2());
        values.put(KEY_Longitude2, bean.getLongitude2());
        values.put(KEY_Photo3, bean.getPhoto3());
        values.put(KEY_Latitude3, bean.getLatitude3());
        values.put(KEY_Longitude3, bean.getLongitude3());
        values.put(KEY_Remarks, bean.getRemarks());
        values.put(KEY_DateTime, bean.getDateTime());
        values.put(KEY_UpdatedBy, bean.getUpdatedBy());
        values.put(KEY_Temp1, bean.getTemp1());
        values.put(KEY_Temp2, bean.getTemp2());
        values.put(KEY_Temp3, bean.getTemp3());
        values.put(KEY_Temp4, bean.getTemp4());
        values.put(KEY_Temp5, bean.getTemp5());
        values.put(KEY_Upload, bean.getUpload());

        // insert row
        return db.insert(TABLE_CAPTURE_FARMER, null, values);
    }

    /**
     * Returns every captured record in storage order with all thirty fields set. Nothing here
     * filters on Upload or on PPBNo.
     */
    public List<GetCaptureFarmerBean> getAllCaptureFarmerData() {
        List<GetCaptureFarmerBean> getCaptureFarmerBeans = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CAPTURE_FARMER;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                GetCaptureFarmerBean bean = new GetCaptureFarmerBean();
                bean.setFinYear((c.getString(c.getColumnIndex(KEY_FinYear))));
                bean.setSeasonCode(c.getString(c.getColumnIndex(KEY_SeasonCode)));
                bean.setDistCode(c.getString(c.getColumnIndex(KEY_DistCode)));
                bean.setMandCode(c.getString(c.getColumnIndex(KEY_MandCode)));
                bean.setVillCode(c.getString(c.getColumnIndex(KEY_VillCode)));
                bean.setPPBNo(c.getString(c.getColumnIndex(KEY_PPBNo)));
                bean.setFarmerName_Eng(c.getString(c.getColumnIndex(KEY_FarmerName_Eng)));
                bean.setFarmer_Aadhaar_No(c.getString(c.getColumnIndex(LIC_Farmer_Aadhaar_No)));
                bean.setFarmer_Date_Of_Birth(c.getString(c.getColumnIndex(LIC_Farmer_Date_Of_Birth)));
                bean.setFarmer_Mobile_No(c.getString(c.getColumnIndex(LIC_Farmer_Mobile_No)));
                bean.setTotalExtent(c.getString(c.getColumnIndex(KEY_TotalExtent)));
                bean.setCropCode(c.getString(c.getColumnIndex(KEY_CC_CropCode)));
                bean.setPhoto1(c.getString(c.getColumnIndex(KEY_Photo1)));
                bean.setLatitude1(c.getString(c.getColumnIndex(KEY_Latitude1)));
                bean.setLongitude1(c.getString(c.getColumnIndex(KEY_Longitude1)));
                bean.setPhoto2(c.getString(c.getColumnIndex(KEY_Photo2)));
                bean.setLatitude2(c.getString(c.getColumnIndex(KEY_Latitude2)));
                bean.setLongitude2(c.getString(c.getColumnIndex(KEY_Longitude2)));
                bean.setPhoto3(c.getString(c.getColumnIndex(KEY_Photo3)));
                bean.setLatitude3(c.getString(c.getColumnIndex(KEY_Latitude3)));
                bean.setLongitude3(c.getString(c.getColumnIndex(KEY_Longitude3)));
                bean.setRemarks(c.getString(c.getColumnIndex(KEY_Remarks)));
                bean.setDateTime(c.getString(c.getColumnIndex(KEY_DateTime)));
                bean.setUpdatedBy(c.getString(c.getColumnIndex(KEY_UpdatedBy)));
                bean.setTemp1(c.getString(c.getColumnIndex(KEY_Temp1)));
                bean.setTemp2(c.getString(c.getColumnIndex(KEY_Temp2)));
                bean.setTemp3(c.getString(c.getColumnIndex(KEY_Temp3)));
                bean.setTemp4(c.getString(c.getColumnIndex(KEY_Temp4)));
                bean.setTemp5(c.getString(c.getColumnIndex(KEY_Temp5)));
                bean.setUpload(c.getString(c.getColumnIndex(KEY_Upload)));

                getCaptureFarmerBeans.add(bean);
            } while (c.moveToNext());
        }
        c.close();
        return getCaptureFarmerBeans;
    }

    /**
     * For tableId 1, counts CAPTURE_FARMER rows whose PPBNo equals the bound key. A result of 0
     * means that number has no captured row, and 2 means it was captured twice.
     */
    public int getTableDataCount(int tableId, String key)
    {
        int iRecordCnt = 0;
        String selectQuery = "";
        String[] selectionArgs = null;

        SQLiteDatabase db = this.getReadableDatabase();
        if (tableId == 1)
        {
            selectQuery = "SELECT  * FROM " + TABLE_CAPTURE_FARMER+" where "+KEY_PPBNo+"=?";
            selectionArgs = new String[]{String.valueOf(key)};
        }

        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        iRecordCnt = cursor.getCount();
        cursor.close();

        return iRecordCnt;
    }

    /**
     * Maps ids to tables, with 1 for CAPTURE_FARMER and 2 for FarmImplementsMst, and counts every
     * row of the chosen table.
     */
    public int getTableDataCount(int tableId)
    {
        int iRecordCnt = 0;
        String selectQuery = "";

        SQLiteDatabase db = this.getReadableDatabase();
        if (tableId == 1)
        {
            selectQuery = "SELECT  * FROM " + TABLE_CAPTURE_FARMER;
        }
        if (tableId == 2)
        {
            selectQuery = "SELECT  * FROM " + TABLE_FarmImplementsMst;
        }

        Cursor cursor = db.rawQuery(selectQuery, null);
        iRecordCnt = cursor.getCount();
        cursor.close();

        return iRecordCnt;
    }

    /**
     * For tableId 2, inserts key as MachineryCode and key2 as MachineryName into FarmImplementsMst
     * and returns the new rowid, or -1 on failure. Any other id inserts nothing and returns the
     * initial 0, which a caller can tell apart from -1.
     */
    public long createMstData(int tableId, String key, String key2)
    {
        long long_returnvalue = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        //Insertion Preparation Code Starts Here
        ContentValues values3 = new ContentValues();
        if (tableId == 2)
        {
            values3.put(KEY_CC_MachineryCode, key);
            values3.put(KEY_CC_MachineryName, key2);
        }

        //Insertion Preparation Code Ends Here

        //Insertion Call Statement Starts Here
        if (tableId == 2)
        {
            long_returnvalue = db.insert(TABLE_FarmImplementsMst, null, values3);
        }

        //Insertion Call Statement Ends Here
        return long_returnvalue;
    }

    /**
     * For tableId 2, returns an open cursor over every FarmImplementsMst row; key and key2 play no
     * part in the query. The caller owns the cursor and must close it. Any other id returns null.
     */
    public Cursor getMstData(int tableId, String key, String key2)
    {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();

        if (tableId == 2)
        {
            cursor = db.query(TABLE_FarmImplementsMst,null,null,null,null,null,null);
        }
        return cursor;
    }
}
