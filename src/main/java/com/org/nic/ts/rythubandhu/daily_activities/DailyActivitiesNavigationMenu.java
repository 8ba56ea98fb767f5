/*
 * Runs the daily-activity entry screen. On creation it fills the local database with master data
 * through a chain of web-service tasks, then loads the activity, crop, machine and scheme lists
 * and binds them to spinners. Each call* method shows a progress dialog and starts a task. The
 * public parsing*Resp methods take the replies, store the rows and, while allSyncSelected is true,
 * start the next master in a fixed order. Choosing an activity code reshapes the form, and
 * submitting checks the choices, reads the location once and sends a JSON record with a compressed
 * photo. The drawer offers Home, a selective master resync and Logout.
 */
package com.org.nic.ts.rythubandhu.daily_activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.DeathCauseMst;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.RoleMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.HeaderModel;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.Model.daily_activities.CropDetailsDABean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.DailyActivitiesBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.FMImplimentationListBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.SchemesBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.WebServices.GetBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMastersJSON;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRelationMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRoleMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.WebServices.GetVillMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCasteMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetEduMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetFarmPondMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMachineryDetailsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.daily_activities.UpdateDailyActivityDetails;
import com.org.nic.ts.rythubandhu.custom.CommonUtilsDA;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.PermissionUtils;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Serves as its own drawer-item listener and as the checked-change listener for every box in the
 * sync dialog. That is why onNavigationItemSelected and onCheckedChanged below are registered with
 * this activity rather than with anonymous classes. The form, sync and location state all live in
 * the fields below and are shared by the request methods and the parsers.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DailyActivitiesNavigationMenu.class.getSimpleName();

    /**
     * Set to this activity in onCreate and used where a Context is needed, for example to read the
     * shared preferences for the welcome text.
     */
    private Context context;
    /**
     * Local database through which the master tables are counted, cleared, filled and read. The
     * spinners read their rows from it, and the parsers write server rows into it.
     */
    private DatabaseHelper db;
    private TextView welcomeTxt;

    /**
     * Containers for two marquees: the footer (txtFooter) started in onCreate, and the
     * notification line (scrolling_text). The notification parser hides rel_scrolling_text
     * whenever its reply has no message to show.
     */
    private RelativeLayout rel_scrol_text, rel_scrolling_text;
    private ScrollTextView txtFooter, scrolling_text;

    /**
     * Plain spinner for who called a meeting. It is made visible only for activity code 19 and is
     * bound to a fixed list in meetingCalledSpinnerValuesList.
     */
    private Spinner daily_meeting_called_by_spin;

    /**
     * District, mandal and village spinners form a cascade, and each level is rebuilt from the
     * database when the level above changes. The remaining spinners are shown, hidden and
     * captioned per activity code by disableViewBasedOnSelection. Their adapters come from
     * database tables, fixed lists or server replies.
     */
    private SearchableSpinner daily_district_spin, daily_mandal_spin, daily_village_spin, daily_activity_spin, daily_crop_spin,
            daily_input_name_qc_spin, daily_multi1_spin, daily_multi2_spin, daily_fm_imp_list_spin, daily_scheme_spin;

    /**
     * Shared text inputs whose meaning depends on the activity code. multi_edt1 holds a farmer or
     * sample count for most codes, advice for code 4, the officer name for code 24 and the
     * grievances reduced for 2036. multi_edt holds a subject or, for 2036, the grievances
     * received. getUpdateJSON maps them to JSON keys with the same code tests, so both places must
     * change together.
     */
    private EditText multi_edt, multi_edt1, multi_edt2, multi_edt3, procurement_center_edt, subject_meeting_edt, activity_description_edt;
    /**
     * Containers that are toggled along with the inputs above. Hiding a container also hides its
     * caption, so an input can be enabled yet off screen when its container is gone.
     */
    private LinearLayout hide_linear_layout_multi_edt1, hide_linear_layout_multi_edt2, hide_linear_layout_multi_edt3, hide_linear_layout_crop_spin,
            hide_linear_layout_multi1_spin, hide_linear_layout_multi2_spin, hide_lyot_procurement_center_edt, hide_linear_layout_meeting_called_spin,
            hide_linear_layout_subject_meeting_edt;

    private Button date_activity_btn, submit_btn, pic_activity_btn;
    private ImageView pic_activity_imageview;
    private TextView select_category_title_txt, select_pest_title_txt, supervisor_officer_title_txt,
            office_title_txt, select_crop_title_txt, textView;

    /**
     * Boxes of the sync dialog. They are looked up again from the new dialog each time
     * showCustomDialogSyncSelection runs, so they point at the most recent dialog.
     */
    private CheckBox select_all_mst_check_box, dist_mst_check_box, mandal_mst_check_box, village_mst_check_box,
            role_mst_check_box, relation_mst_check_box, gender_mst_check_box, season_mst_check_box,
            bank_mst_check_box, branch_mst_check_box, eduction_mst_check_box, caste_mst_check_box,
            farm_pond_mst_check_box, crop_mst_check_box, inter_crop_mst_check_box, crop_variety_mst_check_box,
            machinery_mst_check_box, marketing_mst_check_box;
    private boolean select_all_mst_check_boxBol;

    /**
     * One progress dialog field is shared by every request. Each call* method replaces it before
     * starting its task, and the parsers dismiss whatever it holds at that moment, so only the
     * latest dialog is reachable.
     */
    private ProgressDialog progressDialog;
    private InputStream in;

    private List<BankMst> getBankMstDataBeanList;
    private List<BankBranchMst> bankBranchMstBeanList;
    private List<String> bankCodeList, bankNameList, branchCodeList, branckNameList, ifscCodeList;
    private List<String> categoryCasteCodeList, categoryCasteList, categoryCodeList, categoryNameList;
    private List<String> educationCodeList, educationNamesList;

    /**
     * Location state filled by getLocationFusedClient: which providers are enabled, the provider
     * that sets the request priority, and the last fix. The client, callback and request are kept
     * in fields so onStop and onDestroy can remove the updates.
     */
    private boolean isGPSLocation, isNetworkLocation;
    private String provider;
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    private int counterForDownloadingMastersData = 0;

    private List<FarmPondMst> farmPondMstJSONSList = new ArrayList<>();
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    private List<MachineryMisc1Mst> machineryMisc1MstBeanJSONS = new ArrayList<>();

    private List<EducationMst> educationMstsList = new ArrayList<>();
    private List<CasteMst> categoryCasteMstDataList = new ArrayList<>();
    private List<GenderMst> genderMstsList = new ArrayList<>();

    /**
     * District lists are index-aligned with the spinner. Index 0 is the "Select" placeholder with
     * code "0", so spinner position n maps to districtCodesList.get(n). district_spinSelectedCode
     * stays "0" until a real district is picked, and it is sent as ddlDistCode.
     */
    private List<String> districtNamesList = new ArrayList<String>();
    private List<String> districtCodesList = new ArrayList<String>();
    private List<String> distName_TelList = new ArrayList<String>();
    private List<String> d_LgCodeList = new ArrayList<String>();
    private List<District> districtDataList = new ArrayList<>();
    private int district_spinPosition = 0;
    private String district_spinSelectedCode = "0";
    private String district_spinSelectedName = "";
    private String district_spinSelected_d_LgCode = "";

    /**
     * Mandal lists follow the same placeholder rule and are rebuilt whenever a district is picked.
     * Mandal_spinSelectedCode filters the village query and is sent as ddlMandCode.
     */
    private List<String> mandalNamesList = new ArrayList<String>();
    private List<String> mandalCodesList = new ArrayList<String>();
    private List<String> mandName_TelList = new ArrayList<String>();
    private List<String> m_LgCodeList = new ArrayList<String>();
    private List<String> mandCode_LList = new ArrayList<String>();
    private List<Mandal> mandalDataList = new ArrayList<>();
    private int Mandal_spinPosition = 0;
    private String Mandal_spinSelectedCode = "0";
    private String Mandal_spinSelectedName = "";
    private String Mandal_spinSelected_m_LgCode = "0";
    private String Mandal_spinSelected_mandCode_L = "";

    /**
     * Village lists are rebuilt for the chosen district and mandal pair. village_spinSelectedCode
     * is sent as ddlVillCode and stays "0" until a real village is chosen.
     */
    private List<String> villageNamesList = new ArrayList<String>();
    private List<String> villageCodesList = new ArrayList<String>();
    private List<String> villageName_TeList = new ArrayList<String>();
    private List<Village> villageDataList = new ArrayList<Village>();
    private int village_spinPosition = 0;
    private String village_spinSelectedCode = "0";
    private String village_spinSelectedName = "";
    private String village_spinSelected_m_LgCode = "0";
    private String village_spinSelected_mandCode_L = "";

    private List<FMImplimentationListBean> FMImplimentationListBeanDataList = new ArrayList<>();
    private List<String> landTypedescList = new ArrayList<String>();
    private List<String> landTypecodeList = new ArrayList<String>();
    private List<String> typeList = new ArrayList<String>();

    private List<DailyActivitiesBean> finYearBeanDataList = new ArrayList<>();
    private List<String> yearCodeList = new ArrayList<String>();
    private List<String> yearDescList = new ArrayList<String>();
    private int fin_year_spinPosition = 0;
    private String fin_year_spinSelectedCode = "0";
    private String fin_year_spinSelectedName = "";

    /**
     * Crop spinner data read from the DA_CROP_DATA table. crop_spinSelectedCode is sent as
     * CropCode and is also the third parameter of the pest request.
     */
    private List<String> cropNameDAList = new ArrayList<String>();
    private List<String> cropCodesDAList = new ArrayList<String>();
    private List<CropDetailsDABean> cropDADataList = new ArrayList<>();
    private int crop_spinPosition = 0;
    private String crop_spinSelectedCode = "0";
    private String crop_spinSelectedName = "";
    private String crop_spinSelected_d_LgCode = "";

    private String currentDateFromServerStr = "";
    /**
     * Remembers which crop list was requested last, so parsingGetCropDetailsJSONResp knows where
     * the reply belongs. "1" means the full crop list, and any other value means the inter-crop
     * list.
     */
    private String cropTypeVal = "1";

    /**
     * One flag per sync checkbox, plus atleastOneSelected and allSyncSelected. allSyncSelected
     * chooses between the full chained download and the one-master-at-a-time path. On the single
     * path, each parser clears its own flag before asking checkSyncSelections for the next master.
     */
    private boolean atleastOneSelected, allSyncSelected, dist_mst_check_boxBol = false, mandal_mst_check_boxBol = false, village_mst_check_boxBol = false,
            role_mst_check_boxBol = false, relation_mst_check_boxBol = false, gender_mst_check_boxBol = false,
             season_mst_check_boxBol = false, bank_mst_check_boxBol = false, branch_mst_check_boxBol = false,
            eduction_mst_check_boxBol = false, caste_mst_check_boxBol = false, farm_pond_mst_check_boxBol = false,
            crop_mst_check_boxBol = false, inter_crop_mst_check_boxBol = false, crop_variety_mst_check_boxBol = false,
            machinery_mst_check_boxBol = false, marketing_mst_check_boxBol = false;

    private File destination = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination1 = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination2 = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination3 = new File(Environment.getExternalStorageDirectory(), "image.png");
    private Bitmap bitmap, bitmapRotate, capturedBitmap1 = null, capturedBitmap2 = null,
            capturedBitmap3 = null, capturedBitmap4 = null;
    Bitmap bitmapCompressed;

    /**
     * Base64 text of the compressed photo, set by ImageCompression. An empty value blocks
     * submission, and the text is sent as a parameter of the update request.
     */
    private String photoBase64Str3 = "";

    private TextView asOnDashboardTxt;
    private View navHeader;

    private NavigationView navigationView;
    /**
     * Drawer widgets are set up in setNavigationDrawerView. designation_title_txt is a caption in
     * the form that code 24 sets to Designation.
     */
    private ExpandableNavigationListView navigationExpandableListView;
    private ActionBarDrawerToggle toggle;
    private Toolbar toolbar;
    private DrawerLayout drawer;
    private TextView designation_title_txt;

    private List<String> actSubActCodeList = new ArrayList<String>();

    /**
     * Camera output path, taken from CommonUtilsDA.getFilename when the form is initialised.
     * callCamera has the camera write the photo there, and onActivityResult compresses it from the
     * same path.
     */
    public static String imageFilePath;
    private String fileExt, fileExt1, fileExt2, fileExt3;
    public static Bitmap directBitmap = null;
    public static String directCapturedPhotoPath = null;
    /**
     * Date strings held in static fields. This class reads ddMMyyyyStr as VisitedDt and assigns
     * none of the three itself, so they keep their values across instances and stay empty unless
     * set from outside the class.
     */
    public static String ddMMyyyyStr = "", MMddyyyyStr = "", yyyyMMddStr = "";

    /**
     * Activity selection state. The code drives disableViewBasedOnSelection and getUpdateJSON, and
     * it forms the photo tag "PIC_" followed by the code.
     */
    private List<DailyActivitiesBean> DailyActivitiesDataList = new ArrayList<>();
    private int daily_activity_spinPosition = 0;
    private String daily_activity_spinSelectedCode = "0";
    private String daily_activity_spinSelectedName = "";
    private String daily_activity_spinSelected_actSubActCode = "";

    /**
     * Machine spinner data from the FM_IMPLIMENTATION_LIST table. The selected code is sent as
     * FMImpList and stays "0" unless code 14 shows the spinner and a machine is chosen.
     */
    private List<String> machineNameList = new ArrayList<String>();
    private List<String> machineCodeList = new ArrayList<String>();
    private List<FMImplimentationListBean> FMImplimentationListDataList = new ArrayList<>();
    private int daily_fm_imp_list_spinPosition = 0;
    private String daily_fm_imp_list_spinSelectedCode = "0";
    private String  daily_fm_imp_list_spinSelectedName = "";

    /**
     * Scheme spinner data from the SCHEMES table. The spinner is enabled only for codes 5 and
     * 2034, and its code is sent as Scheme.
     */
    private List<String> schemeNameList = new ArrayList<String>();
    private List<String> schemeCodeList = new ArrayList<String>();
    private List<SchemesBean> SchemesDataList = new ArrayList<>();
    private int daily_scheme_spinPosition = 0;
    private String daily_scheme_spinSelectedCode = "0";
    private String daily_scheme_spinSelectedName = "";

    /**
     * Names the dashboard master that the current GetMastersJSON reply belongs to. callDashboardWS
     * and callActivityMst set it before each of their requests, and parsingGetMastersDataJSONResp
     * branches on it. The pest and time requests leave it unchanged.
     */
    private String mastersFlag = "";
    /**
     * Action text sent as the first GetMastersJSON parameter. callGetJSONMastersData maps it from
     * the numeric action code.
     */
    private String actionStr = "";

    /**
     * Category spinner state, used for code 4. Its position, not its code, is sent as Category. A
     * non-zero position together with a chosen crop triggers the pest request.
     */
    private int daily_multi1_spinPosition = 0;
    private String daily_multi1_spinSelectedCode = "0";
    private String daily_multi1_spinSelectedName = "";

    /**
     * Pest lists rebuilt from the CRPEST reply, with a "Select" placeholder at index 0. The codes
     * are the rows' Sno values, and the spinner position is sent as Pest_Disease.
     */
    private List<String> pestDiseaseNameList = new ArrayList<String>();
    private List<String> pestDiseaseCodeList = new ArrayList<String>();
    private int daily_multi2_spinPosition = 0;
    private String daily_multi2_spinSelectedCode = "0";
    private String daily_multi2_spinSelectedName = "";

    /**
     * Fixed meeting-caller list in which each code equals its label, so the label itself is sent
     * as MeetingCalledBy. The code starts as an empty string, while choosing the placeholder sets
     * it to "0".
     */
    private List<String> meetingCalledByNameList = new ArrayList<String>();
    private List<String> meetingCalledByCodeList = new ArrayList<String>();
    private int daily_meeting_called_by_spinPosition = 0;
    private String daily_meeting_called_by_spinSelectedCode = "";
    private String daily_meeting_called_by_spinSelectedName = "";

    /**
     * Fixed input-type list for codes 13 and 2033. Each label doubles as its code and is sent as
     * QC.
     */
    private List<String> inputNameQCNameList = new ArrayList<String>();
    private List<String> inputNameQCCodeList = new ArrayList<String>();
    private int daily_input_name_qc_spinPosition = 0;
    private String daily_input_name_qc_spinSelectedCode = "0";
    private String daily_input_name_qc_spinSelectedName = "";

    /**
     * Today's date for the future-date check. It holds the server date from the time reply, or the
     * device date from getCurrentDate when the server gave none.
     */
    private String CDATEStr = "";
    /**
     * Coordinates kept as strings. They read "0.0" until a location callback arrives, and they are
     * sent as Latitude and Longitude.
     */
    private boolean locationEnbled = false;
    private String latitudeStr = "0.0";
    private String longitudeStr = "0.0";

    /**
     * Request code of the camera intent, matched in onActivityResult.
     */
    private final int TAKE_PICTURE_ONE2 = 3;

    /**
     * Activity spinner lists built from the DAILY_ACTIVITIES reply, with the placeholder at index
     * 0. They live only in memory, so they are fetched again each time the screen is created.
     */
    private List<String> activityNameList = new ArrayList<String>();
    private List<String> activityCodeList = new ArrayList<String>();

    /**
     * i stays 0. The SOAP parsers use it to read the first child of a reply, and their loops
     * declare their own i. activityVal is handed to the constructors of the master and
     * notification tasks started in this class.
     */
    int i = 0, activityVal = 125;

    /**
     * Builds the screen in a fixed order: layout, toolbar as action bar, database, drawer, header
     * texts and then the form. Form setup starts the master download chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_activities_navigation_menu);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        context = DailyActivitiesNavigationMenu.this;
        // Built on the application context so that the helper does not hold on to this activity
        // instance.
        db = new DatabaseHelper(getApplicationContext());

        // Must follow setSupportActionBar, because the drawer setup sets the action bar title and
        // attaches the toggle to the toolbar. It also runs the location check, so the GPS prompt
        // or the first location request happens as the screen opens.
        setNavigationDrawerView();

        SharedPreferences sharedPreferences = Utility.getSharedPreferences(context);
        welcomeTxt = (TextView) findViewById(R.id.welcome_txt);
        // Shows the saved UsrName. When the key is absent the text becomes "Welcome ..." with no
        // name.
        welcomeTxt.setText("Welcome " + sharedPreferences.getString("UsrName", "") + "...");

        txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        rel_scrol_text = (RelativeLayout) findViewById(R.id.rel_scrol_text);
        rel_scrol_text.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkCropSurvey));

        txtFooter.setTextColor(getResources().getColor(R.color.white));
        // Selecting the view and calling startScroll start the footer marquee moving.
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
        rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);

        int sdkVersion = Build.VERSION.SDK_INT;
        hideItem();
        // Last step. It binds the form, hides the optional inputs and starts the master downloads,
        // whose progress dialogs then cover the screen.
        initializeDailyActivityForm();
    }

    /**
     * Looks up the form views, hides the activity-specific inputs until an activity is chosen,
     * wires the date, photo and submit buttons, and starts callMstsData. The database-backed
     * spinners get adapters only later, in assignSpinnerValues, once the chain reaches the
     * activity list. The two fixed lists at the end are bound at once.
     */
    private void initializeDailyActivityForm() {

        multi_edt = findViewById(R.id.multi_edt);
        multi_edt1 = findViewById(R.id.multi_edt1);
        multi_edt2 = findViewById(R.id.multi_edt2);
        multi_edt3 = findViewById(R.id.multi_edt3);

        procurement_center_edt = findViewById(R.id.procurement_center_edt);
        activity_description_edt = findViewById(R.id.activity_description_edt);

        daily_district_spin = findViewById(R.id.daily_district_spin);
        daily_mandal_spin = findViewById(R.id.daily_mandal_spin);
        daily_village_spin = findViewById(R.id.daily_village_spin);
        daily_activity_spin = findViewById(R.id.daily_activity_spin);
        daily_scheme_spin = findViewById(R.id.daily_scheme_spin);
        daily_crop_spin = findViewById(R.id.daily_crop_spin);
        daily_fm_imp_list_spin = findViewById(R.id.daily_fm_imp_list_spin);
        daily_multi1_spin = findViewById(R.id.daily_multi1_spin);
        daily_multi2_spin = findViewById(R.id.daily_multi2_spin);

        select_crop_title_txt = findViewById(R.id.select_crop_title_txt);
        select_category_title_txt = findViewById(R.id.select_category_title_txt);
        select_pest_title_txt = findViewById(R.id.select_pest_title_txt);
        supervisor_officer_title_txt = findViewById(R.id.supervisor_officer_title_txt);
        designation_title_txt = findViewById(R.id.designation_title_txt);
        office_title_txt = findViewById(R.id.office_title_txt);

        hide_linear_layout_crop_spin = findViewById(R.id.hide_linear_layout_crop_spin);
        hide_linear_layout_multi1_spin = findViewById(R.id.hide_linear_layout_multi1_spin);
        hide_linear_layout_multi2_spin = findViewById(R.id.hide_linear_layout_multi2_spin);
        hide_linear_layout_multi_edt1 = findViewById(R.id.hide_linear_layout_multi_edt1);

        hide_linear_layout_multi_edt2 = findViewById(R.id.hide_linear_layout_multi_edt2);
        hide_linear_layout_multi_edt3 = findViewById(R.id.hide_linear_layout_multi_edt3);
        hide_lyot_procurement_center_edt = findViewById(R.id.hide_lyot_procurement_center_edt);

        daily_input_name_qc_spin = findViewById(R.id.daily_input_name_qc_spin);
        // From here down, the optional inputs and their containers start hidden.
        // disableViewBasedOnSelection makes visible the ones the chosen activity needs.
        daily_input_name_qc_spin.setVisibility(View.GONE);

        hide_linear_layout_subject_meeting_edt = findViewById(R.id.hide_linear_layout_subject_meeting_edt);
        hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);

        subject_meeting_edt = findViewById(R.id.subject_meeting_edt);
        subject_meeting_edt.setVisibility(View.GONE);

        hide_linear_layout_meeting_called_spin = findViewById(R.id.hide_linear_layout_meeting_called_spin);
        hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);

        daily_meeting_called_by_spin = findViewById(R.id.daily_meeting_called_by_spin);
        daily_meeting_called_by_spin.setVisibility(View.GONE);

        multi_edt.setVisibility(View.GONE);
        hide_linear_layout_crop_spin.setVisibility(View.GONE);
        hide_linear_layout_multi1_spin.setVisibility(View.GONE);
        hide_linear_layout_multi2_spin.setVisibility(View.GONE);
        hide_linear_layout_multi_edt1.setVisibility(View.GONE);

        hide_linear_layout_multi_edt2.setVisibility(View.GONE);
        hide_linear_layout_multi_edt3.setVisibility(View.GONE);
        hide_lyot_procurement_center_edt.setVisibility(View.GONE);

        pic_activity_imageview = findViewById(R.id.pic_activity_imageview);

        // Output path for the camera, fixed for this form instance and reused for each new photo.
        imageFilePath = CommonUtilsDA.getFilename();

        //button initialization
        date_activity_btn = findViewById(R.id.date_activity_btn);
        pic_activity_btn = findViewById(R.id.pic_activity_btn);
        submit_btn = findViewById(R.id.submit_btn);

        //button listeners
        date_activity_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerOnclick(v);
            }
        });
        pic_activity_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the camera with request code 3. The result is matched in onActivityResult,
                // and a new photo replaces the previous Base64 text.
                callCamera(TAKE_PICTURE_ONE2, "");
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the checks in submitValidations. Nothing is sent unless every check passes.
                submitValidations();
            }
        });

        // Starts the chained master downloads. The district, activity, crop, machine and scheme
        // spinners are filled only when the chain reaches its end in
        // parsingGetMastersDataJSONResp.
        callMstsData();

        // These two lists are fixed in code, so they can be bound before any server data arrives.
        inputNameQCSpinnerValuesList(daily_input_name_qc_spin);
        meetingCalledSpinnerValuesList(daily_meeting_called_by_spin);
    }

    /**
     * Builds the category lists with a placeholder at index 0. The codes are the same bilingual
     * labels as the names. For example, choosing position 2 makes the second label
     * daily_multi1_spinSelectedCode, which is then sent as the fourth parameter of the pest
     * request.
     */
    private void getCatagoryData() {
        categoryNameList = new ArrayList<>();
        categoryCodeList = new ArrayList<>();

        categoryNameList.add("Select");
        categoryCodeList.add("selected");

        categoryCodeList.add("Diseases - వ్యాధి / తెగులు");
        categoryCodeList.add("Insect Pests - పురుగు / కీటకం");
        categoryCodeList.add("Nutritional Disorder - పోషక లోపం");
        categoryCodeList.add("Others - ఇతరవి");

        categoryNameList.add("Diseases - వ్యాధి / తెగులు");
        categoryNameList.add("Insect Pests - పురుగు / కీటకం");
        categoryNameList.add("Nutritional Disorder - పోషక లోపం");
        categoryNameList.add("Others - ఇతరవి");
    }

    /**
     * Shows the date picker through the framework fragment manager. This class reads the chosen
     * date only as the button text, in submitValidations.
     */
    public void datePickerOnclick(View view) {
        DatePickerFragment dfragment = new DatePickerFragment();
        dfragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Binds the database-backed spinners once the dashboard masters are stored and the activity
     * list is in memory. It runs from the timer in parsingGetMastersDataJSONResp after the
     * DAILY_ACTIVITIES reply, so the activity list must be filled before this call.
     */
    private void assignSpinnerValues() {
        districtMstSpinnerValuesList(daily_district_spin);
        DailyActivitiesMstSpinnerValuesList(daily_activity_spin);
        CropDAMstSpinnerValuesList(daily_crop_spin);
        FMImplimentationListMstSpinnerValuesList(daily_fm_imp_list_spin);
        SchemesMstSpinnerValuesList(daily_scheme_spin);
    }

    /**
     * Rebuilds the district lists from the database and binds them. Choosing a district rebuilds
     * the mandal spinner for it. The placeholder resets the code to "0" and moves mandal and
     * village back to their first entry, which the validation then rejects.
     */
    private void districtMstSpinnerValuesList(Spinner spin) {
        districtNamesList = new ArrayList<String>();
        districtCodesList = new ArrayList<String>();
        distName_TelList = new ArrayList<String>();
        d_LgCodeList = new ArrayList<String>();
        districtDataList = new ArrayList<District>();

        districtNamesList.add("Select");
        districtCodesList.add("0");
        distName_TelList.add("0");
        d_LgCodeList.add("0");

        // Replaces the fresh list with the database rows. The loop appends them after the
        // placeholder, so the list indexes stay aligned with the spinner positions.
        districtDataList = db.getAllDistrictData();
        for (int i = 0; i < districtDataList.size(); i++) {
            districtNamesList.add(districtDataList.get(i).getDistName());
            districtCodesList.add(districtDataList.get(i).getDistCode());
            distName_TelList.add(districtDataList.get(i).getDistName_Tel());
        }

        Utility.assignArrayAdpListToSpin(this, districtNamesList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                district_spinPosition = position;
                // Position 0 is the "Select" entry, so only higher positions carry a real
                // district.
                if (district_spinPosition > 0) {
                    district_spinSelectedName = districtNamesList.get(district_spinPosition);
                    district_spinSelectedCode = districtCodesList.get(district_spinPosition);
                    // The mandal query reads district_spinSelectedCode, so the code must be stored
                    // before this call. For example, position 3 stores districtCodesList.get(3),
                    // and the mandal rows are then filtered by that code.
                    mandalMstSpinnerValuesList(daily_mandal_spin);
                } else {
                    district_spinSelectedCode = "0";
                    daily_mandal_spin.setSelection(0);
                    daily_village_spin.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Same pattern one level down. The mandal rows are filtered by the district code stored just
     * before, and a chosen mandal rebuilds the village spinner.
     */
    private void mandalMstSpinnerValuesList(Spinner spin) {
        mandalNamesList = new ArrayList<String>();
        mandalCodesList = new ArrayList<String>();
        mandName_TelList = new ArrayList<String>();
        m_LgCodeList = new ArrayList<String>();
        mandCode_LList = new ArrayList<String>();
        mandalDataList = new ArrayList<Mandal>();

        mandalNamesList.add("Select");
        mandalCodesList.add("0");
        m_LgCodeList.add("0");
        mandCode_LList.add("0");

        mandalDataList = db.getAllMandalData(district_spinSelectedCode);
        for (int i = 0; i < mandalDataList.size(); i++) {
            mandalNamesList.add(mandalDataList.get(i).getMandName());
            mandalCodesList.add(mandalDataList.get(i).getMandCode());
            mandName_TelList.add(mandalDataList.get(i).getMandName_Tel());
        }

        Utility.assignArrayAdpListToSpin(this, mandalNamesList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Mandal_spinPosition = position;
                if (Mandal_spinPosition > 0) {
                    Mandal_spinSelectedName = mandalNamesList.get(Mandal_spinPosition);
                    Mandal_spinSelectedCode = mandalCodesList.get(Mandal_spinPosition);
                    // The village query reads both stored codes, so the mandal code is set before
                    // this call.
                    villageMstSpinnerValuesList(daily_village_spin);
                } else {
                    Mandal_spinSelectedCode = "0";
                    daily_village_spin.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Loads the villages for the stored district and mandal codes. A chosen village only records
     * its name and code, because no level lies below it.
     */
    private void villageMstSpinnerValuesList(Spinner spin) {
        villageNamesList = new ArrayList<String>();
        villageCodesList = new ArrayList<String>();
        villageName_TeList = new ArrayList<String>();
        villageDataList = new ArrayList<Village>();

        villageNamesList.add("Select");
        villageCodesList.add("0");

        villageDataList = db.getAllVillageData(district_spinSelectedCode, Mandal_spinSelectedCode);
        for (int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
            villageCodesList.add(villageDataList.get(i).getVillCode());
            villageName_TeList.add(villageDataList.get(i).getVillName_Tel());
        }

        Utility.assignArrayAdpListToSpin(this, villageNamesList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                village_spinPosition = position;
                if (village_spinPosition > 0) {
                    village_spinSelectedName = villageNamesList.get(village_spinPosition);
                    village_spinSelectedCode = villageCodesList.get(village_spinPosition);
                } else {
                    village_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

    }

    /**
     * Binds the activity names already parsed into activityNameList. Choosing a real activity
     * stores its code and reshapes the form. The placeholder only resets the code to "0" and
     * leaves the fields as they were.
     */
    private void DailyActivitiesMstSpinnerValuesList(Spinner spin) {
        Utility.assignArrayAdpListToSpin(this, activityNameList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                daily_activity_spinPosition = position;
                if (daily_activity_spinPosition > 0) {
                    daily_activity_spinSelectedName = activityNameList.get(daily_activity_spinPosition);
                    daily_activity_spinSelectedCode = activityCodeList.get(daily_activity_spinPosition);
                    // Both fields take the same value from activityCodeList at the chosen
                    // position.
                    daily_activity_spinSelected_actSubActCode = activityCodeList.get(daily_activity_spinPosition);
                    disableViewBasedOnSelection(daily_activity_spinSelectedCode);
                } else {
                    daily_activity_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /*
     * Decides, for a chosen activity code, which form fields are enabled, clickable,
     * visible, cleared, and which captions they show.
     */
    private void disableViewBasedOnSelection(String selectedValue) {
        // First group of twelve codes. Within it the category and pest spinners, the designation
        // and office inputs and the meeting fields are switched off. The blocks below decide the
        // remaining inputs code by code.
        if (selectedValue.equalsIgnoreCase("7") || selectedValue.equalsIgnoreCase("20") || selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("2") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13")) {
            // In this group the scheme spinner is enabled only for 5. It is reset to the
            // placeholder either way, so a scheme picked for an earlier activity is dropped.
            if (selectedValue.equalsIgnoreCase("5")) {
                daily_scheme_spin.setEnabled(true);
                daily_scheme_spin.setClickable(true);
                daily_scheme_spin.setSelection(0);
            } else {
                daily_scheme_spin.setEnabled(false);
                daily_scheme_spin.setClickable(false);
                daily_scheme_spin.setSelection(0);
            }

            // Caption over the crop area. For example, code 14 reads Select Machine because the
            // machine spinner takes the crop spinner's place, and code 5 reaches the Subject
            // branch.
            if (selectedValue.equalsIgnoreCase("10")) {
                select_crop_title_txt.setText("Subject of Training");
            } else if (selectedValue.equalsIgnoreCase("23")) {
                select_crop_title_txt.setText("Purpose");
            } else if (selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13")) {
                select_crop_title_txt.setText("Name of the Input");
            } else if (selectedValue.equalsIgnoreCase("14")) {
                select_crop_title_txt.setText("Select Machine");
            } else if (selectedValue.equalsIgnoreCase("2036")) {
                select_crop_title_txt.setText("No. of Grievance received");
            } else if (selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("5")) {
                select_crop_title_txt.setText("Subject");
            } else {
                select_crop_title_txt.setText("Select Crop");
            }


            // Free-text input shown for five codes. For 2036 it is read back as Grvreceived
            // instead of CSubject.
            if (selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10")) {
                multi_edt.setEnabled(true);
                multi_edt.setClickable(true);
                multi_edt.setText("");
                multi_edt.setVisibility(View.VISIBLE);
            } else {
                multi_edt.setEnabled(false);
                multi_edt.setClickable(false);
                multi_edt.setText("");
                multi_edt.setVisibility(View.GONE);
            }

            // The crop spinner is hidden for nine codes, which leaves it visible in this group
            // only for 7, 20 and 2032.
            if (selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("2")) {
                daily_crop_spin.setEnabled(false);
                daily_crop_spin.setClickable(false);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.GONE);
            } else {
                daily_crop_spin.setEnabled(true);
                daily_crop_spin.setClickable(true);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.VISIBLE);
            }


            // Code 14 alone shows the machine spinner. Its code goes out as FMImpList, and other
            // codes reset it to the placeholder.
            if (selectedValue.equalsIgnoreCase("14")) {
                daily_fm_imp_list_spin.setEnabled(true);
                daily_fm_imp_list_spin.setClickable(true);
                daily_fm_imp_list_spin.setSelection(0);
                daily_fm_imp_list_spin.setVisibility(View.VISIBLE);
            } else {
                daily_fm_imp_list_spin.setEnabled(false);
                daily_fm_imp_list_spin.setClickable(false);
                daily_fm_imp_list_spin.setSelection(0);
                daily_fm_imp_list_spin.setVisibility(View.GONE);
            }

            // Input-type spinner for codes 2033 and 13. Its label goes out as QC.
            if (selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13")) {
                daily_input_name_qc_spin.setEnabled(true);
                daily_input_name_qc_spin.setClickable(true);
                daily_input_name_qc_spin.setSelection(0);
                daily_input_name_qc_spin.setVisibility(View.VISIBLE);
            } else {
                daily_input_name_qc_spin.setEnabled(false);
                daily_input_name_qc_spin.setClickable(false);
                daily_input_name_qc_spin.setSelection(0);
                daily_input_name_qc_spin.setVisibility(View.GONE);
            }


            // The crop-area container is shown for every code in this group except 2.
            if (selectedValue.equalsIgnoreCase("7") || selectedValue.equalsIgnoreCase("20") || selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("10")) {
                hide_linear_layout_crop_spin.setVisibility(View.VISIBLE);
            } else {
                hide_linear_layout_crop_spin.setVisibility(View.GONE);
            }

            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);

            // Numeric count input for every code in this group except 7. The caption follows the
            // code; for example, 20 falls through to No. of Farmers Covered. For 2036 the value is
            // sent as Grvreduced while NoofFarmers is forced to "0".
            if (selectedValue.equalsIgnoreCase("20") || selectedValue.equalsIgnoreCase("2") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("5")) {
                if (selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("14")) {
                    supervisor_officer_title_txt.setText("No. of farmers Benefitted");
                } else if (selectedValue.equalsIgnoreCase("23")) {
                    supervisor_officer_title_txt.setText("No. of farmers attended");
                } else if (selectedValue.equalsIgnoreCase("12")) {
                    supervisor_officer_title_txt.setText("No. of farmers taken for visit");
                } else if (selectedValue.equalsIgnoreCase("2")) {
                    supervisor_officer_title_txt.setText("No. of soil health cards distributed");
                } else if (selectedValue.equalsIgnoreCase("2036")) {
                    supervisor_officer_title_txt.setText("No. of Grievances reduced");
                } else {
                    supervisor_officer_title_txt.setText("No. of Farmers Covered");
                }
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                multi_edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);
            } else {
                multi_edt1.setEnabled(false);
                multi_edt1.setClickable(false);
                multi_edt1.setText("");
                hide_linear_layout_multi_edt1.setVisibility(View.GONE);
            }
            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);


            // The procurement centre input belongs to 2032 alone. Its text is sent as Procurement
            // and is cleared for any other code.
            if(selectedValue.equalsIgnoreCase("2032")){
                procurement_center_edt.setText("");
                procurement_center_edt.setEnabled(true);
                procurement_center_edt.setClickable(true);
                hide_lyot_procurement_center_edt.setVisibility(View.VISIBLE);
            }else {
                procurement_center_edt.setEnabled(false);
                procurement_center_edt.setClickable(false);
                procurement_center_edt.setText("");
                hide_lyot_procurement_center_edt.setVisibility(View.GONE);
            }

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        } else if (selectedValue.equalsIgnoreCase("3") || selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032") || selectedValue.equalsIgnoreCase("15") || selectedValue.equalsIgnoreCase("9") || selectedValue.equalsIgnoreCase("21") || selectedValue.equalsIgnoreCase("2034") || selectedValue.equalsIgnoreCase("1")) {

//To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//Scheme spinner is enabled only for 2034
            if(selectedValue.equalsIgnoreCase("2034")) {
                daily_scheme_spin.setEnabled(true);
                daily_scheme_spin.setClickable(true);
                daily_scheme_spin.setSelection(0);
            }else {
                daily_scheme_spin.setEnabled(false);
                daily_scheme_spin.setClickable(false);
                daily_scheme_spin.setSelection(0);
            }
            // 18 and 1032 replace the crop spinner with the free-text subject under the caption
            // Subject.
            if(selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032")){
                select_crop_title_txt.setText("Subject");
                multi_edt.setEnabled(true);
                multi_edt.setClickable(true);
                multi_edt.setText("");
                multi_edt.setVisibility(View.VISIBLE);
            }else {
                select_crop_title_txt.setText("Select Crop");
                multi_edt.setEnabled(false);
                multi_edt.setClickable(false);
                multi_edt.setText("");
                multi_edt.setVisibility(View.GONE);
            }

            if(selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032")) {
                daily_crop_spin.setEnabled(false);
                daily_crop_spin.setClickable(false);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.GONE);
            }else {
                daily_crop_spin.setEnabled(true);
                daily_crop_spin.setClickable(true);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.VISIBLE);
            }
            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);


//Crop layout is hidden for these activity codes
            if (selectedValue.equalsIgnoreCase("3") || selectedValue.equalsIgnoreCase("15") || selectedValue.equalsIgnoreCase("21") ||selectedValue.equalsIgnoreCase("2034") || selectedValue.equalsIgnoreCase("1") || selectedValue.equalsIgnoreCase("9")){
                hide_linear_layout_crop_spin.setVisibility(View.GONE);
            }else {
                hide_linear_layout_crop_spin.setVisibility(View.VISIBLE);
            }


            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);


            // Caption for the count. Code 1 counts samples instead of farmers.
            if(selectedValue.equalsIgnoreCase("1")){
                supervisor_officer_title_txt.setText("No. of samples collected");
            }else {
                supervisor_officer_title_txt.setText("No. of Farmers Benefitted");
            }

            // For 18 and 1032 the count input is reset but its container stays hidden. The text
            // therefore stays empty, and getUpdateJSON sends NoofFarmers as "0".
            if (selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032")) {
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                multi_edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                hide_linear_layout_multi_edt1.setVisibility(View.GONE);
            }else {
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                multi_edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);
            }

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        } else if (selectedValue.equalsIgnoreCase("4")) {

//To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//To disable scheme spinner

                daily_scheme_spin.setEnabled(false);
                daily_scheme_spin.setClickable(false);
                daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);

            select_crop_title_txt.setText("Select Crop");

                daily_crop_spin.setEnabled(true);
                daily_crop_spin.setClickable(true);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.VISIBLE);

            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);


            hide_linear_layout_crop_spin.setVisibility(View.VISIBLE);

            // Rebuilds the category adapter and listener each time code 4 is chosen, so the
            // category choice starts again from the placeholder.
            categorySpinnerValuesList(daily_multi1_spin);
            select_category_title_txt.setText("Select Category");

                daily_multi1_spin.setEnabled(true);
                daily_multi1_spin.setClickable(true);
                daily_multi1_spin.setSelection(0);

            hide_linear_layout_multi1_spin.setVisibility(View.VISIBLE);

            select_pest_title_txt.setText("Select Pest / Disease");

                daily_multi2_spin.setEnabled(true);
                daily_multi2_spin.setClickable(true);
                daily_multi2_spin.setSelection(0);

            hide_linear_layout_multi2_spin.setVisibility(View.VISIBLE);

            supervisor_officer_title_txt.setText("Advice");
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                // Text input here because multi_edt1 carries advice for code 4. getUpdateJSON
                // sends it as Advice and sends NoofFarmers as "0".
                multi_edt1.setInputType(InputType.TYPE_CLASS_TEXT);
                hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        } else if (selectedValue.equalsIgnoreCase("19")) {

//To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//To disable scheme spinner

            daily_scheme_spin.setEnabled(false);
            daily_scheme_spin.setClickable(false);
            daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);


            daily_crop_spin.setEnabled(false);
            daily_crop_spin.setClickable(false);
            daily_crop_spin.setSelection(0);


            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);

            hide_linear_layout_crop_spin.setVisibility(View.GONE);


            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);


            multi_edt1.setEnabled(false);
            multi_edt1.setClickable(false);
            multi_edt1.setText("");
            hide_linear_layout_multi_edt1.setVisibility(View.GONE);

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.VISIBLE);
            subject_meeting_edt.setEnabled(true);
            subject_meeting_edt.setClickable(true);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.VISIBLE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.VISIBLE);
            daily_meeting_called_by_spin.setVisibility(View.VISIBLE);
            daily_meeting_called_by_spin.setEnabled(true);
            daily_meeting_called_by_spin.setClickable(true);
            daily_meeting_called_by_spin.setSelection(0);

        }
        else if(selectedValue.equalsIgnoreCase("24")) {
            //To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
            //To disable scheme spinner

            daily_scheme_spin.setEnabled(false);
            daily_scheme_spin.setClickable(false);
            daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);


            select_crop_title_txt.setText("Select Crop");

            daily_crop_spin.setEnabled(false);
            daily_crop_spin.setClickable(false);
            daily_crop_spin.setSelection(0);


            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);

            hide_linear_layout_crop_spin.setVisibility(View.GONE);



            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);

            // multi_edt1 holds a name here, so getUpdateJSON sends NoofFarmers as "0" for code 24.
            supervisor_officer_title_txt.setText("Name of the Supervising Officer");
            multi_edt1.setEnabled(true);
            multi_edt1.setClickable(true);
            multi_edt1.setText("");
            multi_edt1.setInputType(InputType.TYPE_CLASS_TEXT);
            hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);

            designation_title_txt.setText("Designation");

            multi_edt2.setEnabled(true);
            multi_edt2.setClickable(true);
            multi_edt2.setInputType(InputType.TYPE_CLASS_TEXT);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.VISIBLE);

            office_title_txt.setText("Office");

            multi_edt3.setEnabled(true);
            multi_edt3.setClickable(true);
            multi_edt3.setInputType(InputType.TYPE_CLASS_TEXT);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.VISIBLE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        }
            else {
            //To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//To disable scheme spinner

            daily_scheme_spin.setEnabled(false);
            daily_scheme_spin.setClickable(false);
            daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);


            daily_crop_spin.setEnabled(false);
            daily_crop_spin.setClickable(false);
            daily_crop_spin.setSelection(0);


            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);

            hide_linear_layout_crop_spin.setVisibility(View.GONE);


            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);


            multi_edt1.setEnabled(false);
            multi_edt1.setClickable(false);
            multi_edt1.setText("");
            hide_linear_layout_multi_edt1.setVisibility(View.GONE);

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);
        }
    }

    /**
     * Loads the crop list from DA_CROP_DATA. Picking a crop while a category is already chosen
     * requests the pest list with action 5. The placeholder resets the stored category and pest
     * positions to 0, and getUpdateJSON then sends those as Category and Pest_Disease.
     */
    private void CropDAMstSpinnerValuesList(Spinner crop_spin) {
        cropNameDAList = new ArrayList<>();
        cropCodesDAList = new ArrayList<>();
        cropDADataList = new ArrayList<>();

        cropNameDAList.add("Select");
        cropCodesDAList.add("0");

        cropDADataList = db.getAllDA_CropDataData();

        for (int i = 0; i < cropDADataList.size(); i++) {
            cropNameDAList.add(cropDADataList.get(i).getCropName());
            cropCodesDAList.add(cropDADataList.get(i).getCropCode());
        }

        Utility.assignArrayAdpListToSpin(this, cropNameDAList, crop_spin);
        crop_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                crop_spinPosition = i;

                if (crop_spinPosition > 0) {
                    crop_spinSelectedName = cropNameDAList.get(crop_spinPosition);
                    crop_spinSelectedCode = cropCodesDAList.get(crop_spinPosition);

                    if (daily_multi1_spinPosition > 0) {
                        // The empty master name gives the message "Getting  Data...". Action 5
                        // maps to CRPEST, and the request carries crop_spinSelectedCode and
                        // daily_multi1_spinSelectedCode.
                        callGetJSONMastersData("", 5);
                    }

                } else {
                    crop_spinSelectedCode = "0";

                    daily_multi1_spinPosition = 0;
                    daily_multi2_spinPosition = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Binds the category list built by getCatagoryData. Together with the crop listener, this
     * fires the pest request whichever of the two choices is made second, whether the category
     * comes first and then the crop, or the reverse.
     */
    private void categorySpinnerValuesList(Spinner daily_multi1_spin) {
        getCatagoryData();
        Utility.assignArrayAdpListToSpin(this, categoryNameList, daily_multi1_spin);
        daily_multi1_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_multi1_spinPosition = i;

                if (daily_multi1_spinPosition > 0) {
                    daily_multi1_spinSelectedName = categoryNameList.get(daily_multi1_spinPosition);
                    daily_multi1_spinSelectedCode = categoryCodeList.get(daily_multi1_spinPosition);

                    if (crop_spinPosition > 0) {
                        callGetJSONMastersData("", 5);
                    }

                } else {
                    daily_multi1_spinSelectedCode = "0";
                    // The placeholder clears the stored pest position without touching the pest
                    // spinner's adapter.
                    daily_multi2_spinPosition = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Binds the pest list filled by parsingGetPestMastersDataJSONResp. Its codes are the rows' Sno
     * values, and a new CRPEST reply rebinds it with a fresh listener.
     */
    private void pestDiseaseSpinnerValuesList(Spinner daily_multi2_spin) {
        Utility.assignArrayAdpListToSpin(this, pestDiseaseNameList, daily_multi2_spin);
        daily_multi2_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_multi2_spinPosition = i;
                if (daily_multi2_spinPosition > 0) {
                    daily_multi2_spinSelectedName = pestDiseaseNameList.get(daily_multi2_spinPosition);
                    daily_multi2_spinSelectedCode = pestDiseaseCodeList.get(daily_multi2_spinPosition);
                } else {
                    daily_multi2_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Machine list from FM_IMPLIMENTATION_LIST, with placeholder code "0". The chosen code is sent
     * as FMImpList.
     */
    private void FMImplimentationListMstSpinnerValuesList(Spinner daily_fm_imp_list_spin) {
        machineNameList = new ArrayList<>();
        machineCodeList = new ArrayList<>();
        FMImplimentationListDataList = new ArrayList<>();

        machineNameList.add("Select");
        machineCodeList.add("0");

        FMImplimentationListDataList = db.getAllFMImplimentationListDataData();

        for (int i = 0; i < FMImplimentationListDataList.size(); i++) {
            machineNameList.add(FMImplimentationListDataList.get(i).getMachineName());
            machineCodeList.add(FMImplimentationListDataList.get(i).getMachineCode());
        }

        Utility.assignArrayAdpListToSpin(this, machineNameList, daily_fm_imp_list_spin);
        daily_fm_imp_list_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_fm_imp_list_spinPosition = i;

                if (daily_fm_imp_list_spinPosition > 0) {
                    daily_fm_imp_list_spinSelectedName = machineNameList.get(daily_fm_imp_list_spinPosition);
                    daily_fm_imp_list_spinSelectedCode = machineCodeList.get(daily_fm_imp_list_spinPosition);

                } else {
                    daily_fm_imp_list_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Scheme list from the SCHEMES table with the usual placeholder. The chosen code is sent as
     * Scheme, and it stays "0" while the spinner is disabled.
     */
    private void SchemesMstSpinnerValuesList(Spinner daily_scheme_spin) {
        schemeNameList = new ArrayList<>();
        schemeCodeList = new ArrayList<>();
        SchemesDataList = new ArrayList<>();

        schemeNameList.add("Select");
        schemeCodeList.add("0");

        SchemesDataList = db.getAllSchemesData();

        for (int i = 0; i < SchemesDataList.size(); i++) {
            schemeNameList.add(SchemesDataList.get(i).getSchemeName());
            schemeCodeList.add(SchemesDataList.get(i).getSchemeCode());
        }

        Utility.assignArrayAdpListToSpin(this, schemeNameList, daily_scheme_spin);
        daily_scheme_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_scheme_spinPosition = i;
                if (daily_scheme_spinPosition > 0) {
                    daily_scheme_spinSelectedName = schemeNameList.get(daily_scheme_spinPosition);
                    daily_scheme_spinSelectedCode = schemeCodeList.get(daily_scheme_spinPosition);
                } else {
                    daily_scheme_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fixed caller list in which each code equals its label. Position 1 therefore yields the first
     * label as both name and code, and that text is sent as MeetingCalledBy.
     */
    private void meetingCalledSpinnerValuesList(Spinner daily_meeting_called_by_spin) {
        meetingCalledByNameList = new ArrayList<>();
        meetingCalledByCodeList = new ArrayList<>();

        meetingCalledByNameList.add("Select");
        meetingCalledByCodeList.add("0");

        meetingCalledByNameList.add("Sarpanch");
        meetingCalledByNameList.add("Local MLA");
        meetingCalledByNameList.add("Zilla Parshad");
        meetingCalledByNameList.add("Chief Minister");
        meetingCalledByNameList.add("Minister Of Agriculture");
        meetingCalledByNameList.add("APC to Prl. Secretariat to Govt");
        meetingCalledByNameList.add("Commissioner of Agriculture Office");
        meetingCalledByNameList.add("District Collector");
        meetingCalledByNameList.add("Joint Collector");
        meetingCalledByNameList.add("District Agriculture Office");
        meetingCalledByNameList.add("ADA");
        meetingCalledByNameList.add("MAO");
        meetingCalledByNameList.add("Other");

        meetingCalledByCodeList.add("Sarpanch");
        meetingCalledByCodeList.add("Local MLA");
        meetingCalledByCodeList.add("Zilla Parshad");
        meetingCalledByCodeList.add("Chief Minister");
        meetingCalledByCodeList.add("Minister Of Agriculture");
        meetingCalledByCodeList.add("APC to Prl. Secretariat to Govt");
        meetingCalledByCodeList.add("Commissioner of Agriculture Office");
        meetingCalledByCodeList.add("District Collector");
        meetingCalledByCodeList.add("Joint Collector");
        meetingCalledByCodeList.add("District Agriculture Office");
        meetingCalledByCodeList.add("ADA");
        meetingCalledByCodeList.add("MAO");
        meetingCalledByCodeList.add("Other");

        Utility.assignArrayAdpListToSpin(this, meetingCalledByNameList, daily_meeting_called_by_spin);
        daily_meeting_called_by_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_meeting_called_by_spinPosition = i;
                if (daily_meeting_called_by_spinPosition > 0) {
                    daily_meeting_called_by_spinSelectedName = meetingCalledByNameList.get(daily_meeting_called_by_spinPosition);
                    daily_meeting_called_by_spinSelectedCode = meetingCalledByCodeList.get(daily_meeting_called_by_spinPosition);
                } else {
                    daily_meeting_called_by_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fixed list of three input types after the placeholder. The codes equal the labels, so
     * position 2 sends Fertilizer as QC.
     */
    private void inputNameQCSpinnerValuesList(Spinner daily_input_name_qc_spin) {
        inputNameQCNameList = new ArrayList<>();
        inputNameQCCodeList = new ArrayList<>();

        inputNameQCNameList.add("Select");
        inputNameQCCodeList.add("0");

        inputNameQCNameList.add("Seed");
        inputNameQCCodeList.add("Seed");

        inputNameQCNameList.add("Fertilizer");
        inputNameQCCodeList.add("Fertilizer");

        inputNameQCNameList.add("Pestiside");
        inputNameQCCodeList.add("Pestiside");

        Utility.assignArrayAdpListToSpin(this, inputNameQCNameList, daily_input_name_qc_spin);
        daily_input_name_qc_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_input_name_qc_spinPosition = i;
                if (daily_input_name_qc_spinPosition > 0) {
                    daily_input_name_qc_spinSelectedName = inputNameQCNameList.get(daily_input_name_qc_spinPosition);
                    daily_input_name_qc_spinSelectedCode = inputNameQCCodeList.get(daily_input_name_qc_spinPosition);
                } else {
                    daily_input_name_qc_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Runs the location check, then sets up the drawer, its toggle, the white title and the header
     * greeting. It finishes by building the expandable menu with three headers and their click
     * handlers.
     */
    private void setNavigationDrawerView() {
        isLocationServicesThere();

        navigationExpandableListView = findViewById(R.id.expandable_navigation);

        drawer = findViewById(R.id.crop_survey_drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button, and syncState draws the
        // icon for the drawer's current state.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The title colour is set through HTML font markup. getSupportActionBar returns a bar here
        // only because onCreate set the toolbar as the action bar first.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Daily Activities</font>"));

        NavigationView navigationView = findViewById(R.id.crop_survey_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        navHeader = navigationView.getHeaderView(0);

        // The header greeting repeats the saved user name, or an empty name when the key is
        // missing.
        textView = navHeader.findViewById(R.id.textView);
        textView.setText("Welcome " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");

        // Headers in the order Home, Sync, Logout. The group click handler below branches on the
        // group id.
        navigationExpandableListView.init(this)
                .addHeaderModel(new HeaderModel("Home"))
                .addHeaderModel(new HeaderModel("Sync"))
                .addHeaderModel(new HeaderModel("Logout"))
                .build().addOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                navigationExpandableListView.setSelected(groupPosition);
                // Home returns to LoginSelection and closes this screen. Sync opens the master
                // selection dialog and closes the drawer, and Logout shows the sign-out alert.
                // Returning false lets the list go on with its own click handling.
                if (id == 0) {
                    startActivity(new Intent(DailyActivitiesNavigationMenu.this, LoginSelection.class));
                    finish();

                } else if (id == 1) {
                    showCustomDialogSyncSelection("Select Master to Sync");
                    drawer.closeDrawer(GravityCompat.START);

                } else if (id == 2) {
                    Utility.callSignOutAlert(DailyActivitiesNavigationMenu.this);

                } else if (id == 5) {
                    drawer.closeDrawer(GravityCompat.START);

                } else if (id == 6) {
                    drawer.closeDrawer(GravityCompat.START);

                }
                return false;
            }
        })
                .addOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Child rows only mark the selection and close the drawer.
                        navigationExpandableListView.setSelected(groupPosition, childPosition);

                        drawer.closeDrawer(GravityCompat.START);
                        return false;
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the options menu, whose quit item is handled just below.
        getMenuInflater().inflate(R.menu.crop_survey_navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The quit item asks for sign-out through Utility. Other items fall through to the default
        // handling.
        if (item.getItemId() == R.id.action_quit) {
            Utility.callSignOutAlert(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer menu items take no action besides closing the drawer, and the id read here has no
        // effect.
        item.getItemId();

        DrawerLayout drawer = findViewById(R.id.crop_survey_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Returns true for large and extra-large screens.
     */
    public boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Clears master tables before a resync. With allSyncSelected it empties all seventeen tables
     * and reruns callMstsData. Otherwise it handles the first ticked master in the order below,
     * clearing and refetching just that table.
     */
    private void deleteMasterData() {

        if (allSyncSelected) {

            if (db.getTableCount("DISTRICT") > 0) {
                db.deleteTableData("DISTRICT");
            }

            if (db.getTableCount("MANDAL") > 0) {
                db.deleteTableData("MANDAL");
            }

            if (db.getTableCount("VILLAGE") > 0) {
                db.deleteTableData("VILLAGE");
            }

            if (db.getTableCount("ROLE_MST") > 0) {
                db.deleteTableData("ROLE_MST");
            }

            if (db.getTableCount("RelationMst") > 0) {
                db.deleteTableData("RelationMst");
            }

            if (db.getTableCount("GenderMst") > 0) {
                db.deleteTableData("GenderMst");
            }

            if (db.getTableCount("RBBankMst") > 0) {
                db.deleteTableData("RBBankMst");
            }

            if (db.getTableCount("BankBranchMst") > 0) {
                db.deleteTableData("BankBranchMst");
            }

            if (db.getTableCount("FinYearSeasonMst") > 0) {
                db.deleteTableData("FinYearSeasonMst");
            }

            if (db.getTableCount("CropColoniesEducationMst") > 0) {
                db.deleteTableData("CropColoniesEducationMst");
            }

            if (db.getTableCount("CropColoniesCasteMst") > 0) {
                db.deleteTableData("CropColoniesCasteMst");
            }

            if (db.getTableCount("CropColoniesFarmPondMst") > 0) {
                db.deleteTableData("CropColoniesFarmPondMst");
            }

            if (db.getTableCount("CropColoniesCropMst") > 0) {
                db.deleteTableData("CropColoniesCropMst");
            }

            if (db.getTableCount("CropColoniesInterCropMst") > 0) {
                db.deleteTableData("CropColoniesInterCropMst");
            }

            if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0) {
                db.deleteTableData("CropColoniesCropVarietyCompleteMst");
            }

            if (db.getTableCount("CropColoniesMachineryMst") > 0) {
                db.deleteTableData("CropColoniesMachineryMst");
            }

            if (db.getTableCount("CropColoniesMarketMst") > 0) {
                db.deleteTableData("CropColoniesMarketMst");
            }

            // All the counts are now zero, so callMstsData starts from districts and the parsers
            // chain through the rest in order.
            callMstsData();

        } else {
            // One master per pass. Its parser clears its flag and calls checkSyncSelections, which
            // comes back here for the next ticked one. For example, with mandal and bank ticked,
            // mandal runs first, then bank, and the next pass falls through to the final else.
            if (dist_mst_check_boxBol) {

                if (db.getTableCount("DISTRICT") > 0) {
                    db.deleteTableData("DISTRICT");
                }

                callDistrictMst();

            } else if (mandal_mst_check_boxBol) {

                if (db.getTableCount("MANDAL") > 0) {
                    db.deleteTableData("MANDAL");
                }

                callMandalMst();

            } else if (village_mst_check_boxBol) {
                if (db.getTableCount("VILLAGE") > 0) {
                    db.deleteTableData("VILLAGE");
                }

                callVillageMst();

            } else if (role_mst_check_boxBol) {

                if (db.getTableCount("ROLE_MST") > 0) {
                    db.deleteTableData("ROLE_MST");
                }

                callRoleMst();

            } else if (relation_mst_check_boxBol) {

                if (db.getTableCount("RelationMst") > 0) {
                    db.deleteTableData("RelationMst");
                }

                callRelationMst();

            } else if (gender_mst_check_boxBol) {

                if (db.getTableCount("GenderMst") > 0) {
                    db.deleteTableData("GenderMst");
                }

                callGenderMst();

            } else if (season_mst_check_boxBol) {

                if (db.getTableCount("FinYearSeasonMst") > 0) {
                    db.deleteTableData("FinYearSeasonMst");
                }

                callFinYearSeasonMst();

            } else if (bank_mst_check_boxBol) {

                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }

                callRBBankMst();

            } else if (branch_mst_check_boxBol) {

                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }

                callRBBankBranchMst();

            } else if (eduction_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesEducationMst") > 0) {
                    db.deleteTableData("CropColoniesEducationMst");
                }

                callEducationMst();

            } else if (caste_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesCasteMst") > 0) {
                    db.deleteTableData("CropColoniesCasteMst");
                }

                callCCCasteMst();

            } else if (farm_pond_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesFarmPondMst") > 0) {
                    db.deleteTableData("CropColoniesFarmPondMst");
                }

                callGetFarmPondMstJSON();

            } else if (crop_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesCropMst") > 0) {
                    db.deleteTableData("CropColoniesCropMst");
                }

                // Crop type "1" requests the full list with the filter ALL.
                callGetCropDetailsMstJson("1");

            } else if (inter_crop_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesInterCropMst") > 0) {
                    db.deleteTableData("CropColoniesInterCropMst");
                }

                // Any value other than "1" means inter crops, so "5" becomes the filter V and
                // routes the reply to the inter-crop branch.
                callGetCropDetailsMstJson("5");

            } else if (crop_variety_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0) {
                    db.deleteTableData("CropColoniesCropVarietyCompleteMst");
                }

                callGetCropVarietyCompleteMstJson();

            } else if (machinery_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesMachineryMst") > 0) {
                    db.deleteTableData("CropColoniesMachineryMst");
                }

                callGetMachineryDetailsJson();

            } else if (marketing_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesMarketMst") > 0) {
                    db.deleteTableData("CropColoniesMarketMst");
                }

                callGetMarketMiscDataJson();

            } else {

                // Reached when no flag remains set, for example after the last ticked master or
                // when nothing was ticked. Nothing further is requested.
                counterForDownloadingMastersData++;

            }
        }
    }

    /**
     * Checks for Master Data And Other Data Downloads and downloads
     */
    private void callMstsData() {

        // Sets the chained mode, so each parser moves on to the next master instead of returning
        // to checkSyncSelections.
        allSyncSelected = true;

        // Starts at the first empty table in this order. From there each parser requests the next
        // master in its own fixed sequence, without checking table counts, until the market parser
        // hands over to callDashboardWS.
        if (db.getTableCount("DISTRICT") == 0) {

            callDistrictMst();

        } else if (db.getTableCount("MANDAL") == 0) {

            callMandalMst();

        } else if (db.getTableCount("VILLAGE") == 0) {

            callVillageMst();

        } else if (db.getTableCount("ROLE_MST") == 0) {

            callRoleMst();

        } else if (db.getTableCount("RelationMst") == 0) {

            callRelationMst();

        } else if (db.getTableCount("GenderMst") == 0) {

            callGenderMst();

        } else if (db.getTableCount("FinYearSeasonMst") == 0) {

            db.deleteTableData("FinYearSeasonMst");

            callFinYearSeasonMst();

        } else if (db.getTableCount("RBBankMst") == 0) {

            db.deleteTableData("RBBankMst");

            callRBBankMst();

        } else if (db.getTableCount("BankBranchMst") == 0) {

            db.deleteTableData("BankBranchMst");

            callRBBankBranchMst();

        } else if (db.getTableCount("CropColoniesEducationMst") == 0) {

            db.deleteTableData("CropColoniesEducationMst");

            callEducationMst();

        } else if (db.getTableCount("CropColoniesCasteMst") == 0) {

            db.deleteTableData("CropColoniesCasteMst");

            callCCCasteMst();

        } else if (db.getTableCount("CropColoniesFarmPondMst") == 0) {

            db.deleteTableData("CropColoniesFarmPondMst");

            callGetFarmPondMstJSON();

        } else if (db.getTableCount("CropColoniesCropMst") == 0) {

            db.deleteTableData("CropColoniesCropMst");

            // Crop masters come in two passes: "1" for the full list here, and a different value
            // for inter crops.
            callGetCropDetailsMstJson("1");

        } else if (db.getTableCount("CropColoniesInterCropMst") == 0) {

            db.deleteTableData("CropColoniesInterCropMst");

            // "0" is not "1", so the filter is V and the reply goes to the inter-crop branch. Crop
            // varieties then follow in the chain.
            callGetCropDetailsMstJson("0");

        } else if (db.getTableCount("CropColoniesMachineryMst") == 0) {

            db.deleteTableData("CropColoniesMachineryMst");

            callGetMachineryDetailsJson();

        } else if (db.getTableCount("CropColoniesMarketMst") == 0) {

            db.deleteTableData("CropColoniesMarketMst");

            callGetMarketMiscDataJson();

        } else {

            // Every checked master table holds rows, so the flow goes straight to the dashboard
            // masters and the activity list.
            callDashboardWS();
        }
    }

    /**
     * Shows a non-cancelable spinner dialog in the shared field and starts the district task.
     * parsingGetDistMstDataResp stores the rows and, in chained mode, goes on to mandals.
     */
    private void callDistrictMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading District data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetDistMstData getDistMstData = new GetDistMstData(DailyActivitiesNavigationMenu.this, activityVal);
        getDistMstData.execute();

    }

    /**
     * Mandal step, built the same way. Its parser goes on to villages in chained mode.
     */
    private void callMandalMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Mandal data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMandalMstData getMandalMstData = new GetMandalMstData(this, activityVal);
        getMandalMstData.execute();
    }

    /**
     * Village step. Its parser goes on to roles in chained mode and empties the village table if
     * reading the records fails.
     */
    private void callVillageMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Village data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetVillMstData getVillMstData = new GetVillMstData(this, activityVal);
        getVillMstData.execute();

    }

    /**
     * Role step. Relations come next in chained mode.
     */
    private void callRoleMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Role data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRoleMstData getRoleMstData = new GetRoleMstData(this, activityVal);
        getRoleMstData.execute();
    }

    /**
     * Relation step. Genders come next in chained mode.
     */
    private void callRelationMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Relationship data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRelationMstData getRelationMstData = new GetRelationMstData(this, activityVal);
        getRelationMstData.execute();

    }

    /**
     * Gender step. The financial year and season list comes next in chained mode.
     */
    private void callGenderMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Gender data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetGenderMstData getGenderMstData = new GetGenderMstData(this, activityVal);
        getGenderMstData.execute();
    }

    /**
     * Season step. Its parser empties FinYearSeasonMst before inserting, then moves on to banks.
     */
    private void callFinYearSeasonMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading FinYearSeason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetSeasonMasterData getSeasonMasterData = new GetSeasonMasterData(this, activityVal);
        getSeasonMasterData.execute();
    }

    /**
     * Bank step. Branches come next in chained mode.
     */
    private void callRBBankMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRBBankMstDataWS getRBBankMstData = new GetRBBankMstDataWS(this, activityVal);
        getRBBankMstData.execute();
    }

    /**
     * Branch step. Education comes next in chained mode.
     */
    private void callRBBankBranchMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRBBankBranchMstDataWS getRBBankBranchMstData = new GetRBBankBranchMstDataWS(this, activityVal);
        getRBBankBranchMstData.execute();

    }

    /**
     * Education step. Caste comes next in chained mode.
     */
    private void callEducationMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Education Qualification data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetEduMstData getEduMstData = new GetEduMstData(this, activityVal);
        getEduMstData.execute();

    }

    /**
     * Caste step. Farm ponds come next, the first master read as JSON.
     */
    private void callCCCasteMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Caste data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetCasteMstData getCasteMstData = new GetCasteMstData(this, activityVal);
        getCasteMstData.execute();
    }

    /**
     * Farm pond step. The task receives the app version text as its only parameter.
     */
    private void callGetFarmPondMstJSON() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Farm Ponds Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetFarmPondMstJSON getFarmPondMstJSON = new GetFarmPondMstJSON(this, activityVal);
        getFarmPondMstJSON.execute(new String[]{Utility.getVersionNameCode(this)});
    }

    /**
     * Stores cropTypeVal for the parser and maps it to the server filter: "1" sends ALL and
     * anything else sends V. For example, "0" and "5" both ask for V and land in the inter-crop
     * branch.
     */
    private void callGetCropDetailsMstJson(String cropTypeVal) {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        this.cropTypeVal = cropTypeVal;
        String cropFilter = "";

        if (cropTypeVal.equalsIgnoreCase("1"))
            cropFilter = "ALL";
        else
            cropFilter = "V";

        GetCropDetailsMstJSON getCropDetailsMstJSON = new GetCropDetailsMstJSON(this, activityVal);
        getCropDetailsMstJSON.execute(new String[]{cropFilter, Utility.getVersionNameCode(this)});
    }

    /**
     * Crop variety step, sent with an empty first parameter and the app version. Its parser moves
     * on to machinery.
     */
    private void callGetCropVarietyCompleteMstJson() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Variety Complete Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetCropVarietyCompleteMstJSON getCropVarietyCompleteMstJSON = new GetCropVarietyCompleteMstJSON(this, activityVal);
        getCropVarietyCompleteMstJSON.execute(new String[]{"", Utility.getVersionNameCode(this)});
    }

    /**
     * Machinery step. The market list comes next in chained mode.
     */
    private void callGetMachineryDetailsJson() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Machinery Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMachineryDetailsJSON getMachineryDetailsJSON = new GetMachineryDetailsJSON(this, activityVal);
        getMachineryDetailsJSON.execute(new String[]{Utility.getVersionNameCode(this)});
    }

    private void callGetMarketMiscDataJson() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Market Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMiscDataJSON getMiscDataJSON = new GetMiscDataJSON(DailyActivitiesNavigationMenu.this, activityVal);
        // Market step with four parameters: the saved ppbNoStr_cr_suv_nav value (empty if absent),
        // "0", "MKR" and the app version. Its parser ends the master chain by calling
        // callDashboardWS.
        getMiscDataJSON.execute(new String[]{Utility.getSharedPreferences(DailyActivitiesNavigationMenu.this).getString("ppbNoStr_cr_suv_nav", ""), "0", "MKR",
                Utility.getVersionNameCode(DailyActivitiesNavigationMenu.this)});
    }

    /**
     * Common method for getting Json Masters data
     *
     * @param masterName name of the master, shown in the progress message
     * @param actionCode selects the action string and is passed on to GetMastersJSON
     */
    private void callGetJSONMastersData(String masterName, int actionCode) {

        // Codes 1, 2, 3 and 5 map to A, PD_C, FMLST and CRPEST. Codes 4 and 6 match none of these,
        // so actionStr keeps the value of the previous call, while the code itself still goes to
        // the task constructor.
        if (actionCode == 1)
            actionStr = "A";
        else if (actionCode == 2)
            actionStr = "PD_C";
        else if (actionCode == 3)
            actionStr = "FMLST";
        else if (actionCode == 5)
            actionStr = "CRPEST";

        progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting " + masterName + " Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMastersJSON getMastersJSON = new GetMastersJSON(DailyActivitiesNavigationMenu.this, actionCode);
        // Parameters are the action text, the saved Role, and then the current crop and category
        // codes. The last two stay "0" until chosen and carry meaning for the CRPEST request.
        getMastersJSON.execute(new String[]{actionStr, Utility.getSharedPreferences(DailyActivitiesNavigationMenu.this).getString("Role", ""), crop_spinSelectedCode, daily_multi1_spinSelectedCode});
    }

    /**
     * Fetches the three dashboard tables one at a time, setting mastersFlag so the shared parser
     * knows the target table. The parser calls back here while rows arrive, so each pass finds the
     * next empty table. Once all three hold rows, it moves on to the activity list. For example,
     * with DA_CROP_DATA filled and FM_IMPLIMENTATION_LIST empty, action 3 is sent.
     */
    private void callDashboardWS() {

        if (db.getTableCount("DA_CROP_DATA") == 0) {
            mastersFlag = "DA_CROP_DATA";
            callGetJSONMastersData("DA_CROP_DATA", 2);
        } else if (db.getTableCount("FM_IMPLIMENTATION_LIST") == 0) {
            mastersFlag = "FM_IMPLIMENTATION_LIST";
            callGetJSONMastersData("FM_IMPLIMENTATION_LIST", 3);
        } else if (db.getTableCount("SCHEMES") == 0) {
            mastersFlag = "SCHEMES";
            callGetJSONMastersData("SCHEMES", 4);
        } else {
            callActivityMst();
        }
    }

    private void callActivityMst() {

        // Activities are kept in memory rather than in a table. This request therefore runs on
        // each start once the dashboard tables are present.
        mastersFlag = "DAILY_ACTIVITIES";
        callGetJSONMastersData("DAILY_ACTIVITIES", 1);

    }

    /**
     * Fetches notification data from the server.
     */
    public void callNotificationWS() {

        // Same dialog pattern with a different style. The notification task gets activityVal and
        // the app version.
        progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetNotefication getNotefication = new GetNotefication(this, activityVal);
        getNotefication.execute(new String[]{Utility.getVersionNameCode(this)});

    }

    /**
     * Parses the district response. Every "DistMstData" child is one district record and also
     * carries a SuccessFlag. Only the first child's flag is checked, and when it is "1" the whole
     * batch is stored. With any other flag, nothing is written, the dialog is dismissed and no
     * next step starts.
     */
    public void parsingGetDistMstDataResp(SoapObject result) {
        // Dismissed first, so the dialog is closed before any check below can stop the method.
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        // Reads the first child, using the field i, which is still 0, to check the flag before any
        // row is stored.
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        // If the first child has a different name or is not an object, nothing is stored and no
        // next step starts.
        if (propertyInfo.name.equals("DistMstData") && object instanceof SoapObject) {

            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                // Rows are appended to whatever the table already holds. Clearing it, where
                // needed, happens before the request is made.
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("DistMstData") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;
                        District district = new District(
                                data.getProperty("DistCode").toString().trim(),
                                data.getProperty("DistName").toString().trim(),
                                data.getProperty("DistName_Tel").toString().trim()
                        );
                        db.createDistrictData(district);

                    }
                }

                progressDialog.dismiss();
                // The next step runs on the main thread after a one-second sleep. Any exception
                // inside it is caught and dropped, so a failing next step ends the chain quietly.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Chained mode goes on to mandals. Single mode clears the district
                            // flag and lets checkSyncSelections pick the next ticked master.
                            if (allSyncSelected)
                                callMandalMst();
                            else {

                                dist_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });



            }
        }
    }

    /**
     * Same flow as the district parser for MandMstData children, storing the DistCode with each
     * mandal. Chained mode continues with villages, and single mode clears the mandal flag.
     */
    public void parsingGetMandalMstDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("MandMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("MandMstData") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;

                        Mandal mandal = new Mandal(
                                data.getProperty("DistCode").toString().trim(),
                                data.getProperty("MandCode").toString().trim(),
                                data.getProperty("MandName").toString().trim(),
                                data.getProperty("MandName_Tel").toString().trim()
                        );
                        db.createMandalData(mandal);
                    }
                }

                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);

                            if (allSyncSelected)
                                callVillageMst();
                            else {
                                mandal_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });



            }
        }
    }


    /**
     * Village parser. Each row also carries cluster code, cluster name and a PPB number prefix.
     * Chained mode continues with roles.
     */
    public void parsingGetVillageMstDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("VillMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                // Unlike the other SOAP parsers, this one catches failures while reading records.
                // Rows already written are removed, the dialog is dismissed, the flag is not
                // cleared and the chain does not continue.
                try {
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        propertyInfo = new PropertyInfo();
                        result.getPropertyInfo(i, propertyInfo);
                        object = result.getProperty(i);
                        if (propertyInfo.name.equals("VillMstData") && object instanceof SoapObject) {
                            SoapObject data = (SoapObject) object;

                            String ppbPrefixString = data.getProperty("PPBNO_Prefix").toString().trim();
                            String ppbPrefix = "";

                            // an empty SOAP value arrives as "anyType{}" and is stored as an empty prefix
                            if (ppbPrefixString.equalsIgnoreCase("") || ppbPrefixString == "" || ppbPrefixString.isEmpty() || ppbPrefixString.equalsIgnoreCase("anyType{}")) {
                            } else {
                                ppbPrefix = ppbPrefixString;
                            }

                            Village village = new Village(
                                    data.getProperty("DistCode").toString().trim(),
                                    data.getProperty("MandCode").toString().trim(),
                                    data.getProperty("VillCode").toString().trim(),
                                    data.getProperty("VillName").toString().trim(),
                                    data.getProperty("VillName_Tel").toString().trim(),
                                    data.getProperty("ClusterCode").toString().trim(),
                                    data.getProperty("ClusterName").toString().trim(),
                                    ppbPrefix
                            );
                            db.createVillageData(village);
                        }
                    }
                    progressDialog.dismiss();

                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {

                                Thread.sleep(1000);
                                if (allSyncSelected)
                                    callRoleMst();
                                else {
                                    village_mst_check_boxBol = false;
                                    checkSyncSelections();
                                }

                            } catch (Exception ex) {
                            }
                        }
                    });

                } catch (Exception e) {
                    db.deleteTableData("VILLAGE");
                    progressDialog.dismiss();
                }
            }
        }


    }

    /**
     * Role parser, storing id, name and type from RoleMstData children. Chained mode continues
     * with relations.
     */
    public void parsingGetRoleMstDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("RoleMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("RoleMstData") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;

                        RoleMst roleMst = new RoleMst(
                                data.getProperty("RoleId").toString().trim(),
                                data.getProperty("RoleName").toString().trim(),
                                data.getProperty("RoleType").toString().trim()
                        );
                        db.createRoleData(roleMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callRelationMst();
                            else {
                                role_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }

    }

    /**
     * Relation parser, storing code and name pairs. Chained mode continues with genders, and
     * single mode clears the relation flag.
     */
    public void parsingGetRelationMst_DataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("RelationMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("RelationMstData") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;

                        RelationMst relation = new RelationMst(
                                data.getProperty("RelationCode").toString().trim(),
                                data.getProperty("RelationName").toString().trim()
                        );
                        db.createRelationshipData(relation);

                    }
                }

                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callGenderMst();
                            else {
                                relation_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });


            }
        }
    }

    /**
     * Gender parser for GenderMstData children. Chained mode continues with the season list.
     */
    public void parsingGetGenderMstDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("GenderMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("GenderMstData") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;

                        GenderMst genderMst = new GenderMst(
                                data.getProperty("GenderCode").toString().trim(),
                                data.getProperty("GenderName").toString().trim()
                        );
                        db.createGenderData(genderMst);
                    }
                }


                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callFinYearSeasonMst();
                            else {
                                gender_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }

                    }
                });

            }
        }
    }

    /**
     * Season parser for SeasonMaster children. Unlike the parsers above, it empties its table on a
     * successful reply before inserting, so a repeated fetch replaces the rows rather than adding
     * to them.
     */
    public void parsingFinYearSeasonMasterDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("SeasonMaster") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                if (db.getTableCount("FinYearSeasonMst") > 0) {
                    db.deleteTableData("FinYearSeasonMst");
                }


                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("SeasonMaster") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;


                        FinancialYearSeason fin_year_season = new FinancialYearSeason(
                                data.getProperty("FinYear").toString().trim(),
                                data.getProperty("SeasonCode").toString().trim(),
                                data.getProperty("SeasonDesc").toString().trim()
                        );
                        db.createFinYearSeasonData(fin_year_season);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callRBBankMst();
                            else {
                                season_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

            }
        }


    }

    /**
     * Bank parser for BankMaster children, read with the keys bankcode and bankName. The table is
     * emptied on success before inserting, and chained mode continues with branches.
     */
    public void parsingRBBankMasterDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("BankMaster") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }


                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("BankMaster") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;


                        BankMst rb_bank_mst_data = new BankMst(
                                data.getProperty("bankcode").toString().trim(),
                                data.getProperty("bankName").toString().trim()
                        );
                        db.createRBBankMstData(rb_bank_mst_data);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callRBBankBranchMst();
                            else {
                                bank_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }

                    }
                });

            }
        }
    }


    /**
     * Branch parser. Each row keeps the bank code, branch name, branch code and IFSC code. The
     * table is emptied on success first, and chained mode continues with education.
     */
    public void parsingRBBankBranchMasterDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("BranchMaster") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("BranchMaster") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;

                        BankBranchMst rb_bank_branch_mst_data = new BankBranchMst(
                                data.getProperty("bankcode").toString().trim(),
                                data.getProperty("BranchName").toString().trim(),
                                data.getProperty("BranchCode").toString().trim(),
                                data.getProperty("IfscCode").toString().trim()

                        );
                        db.createRBBankBranchMstData(rb_bank_branch_mst_data);
                    }
                }


                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callEducationMst();
                            else {
                                branch_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });


            }
        }
    }

    /**
     * Education parser for MstEducation children. The rows go to the database, and
     * educationMstsList is reset to empty for both flag outcomes. Chained mode continues with
     * caste.
     */
    public void parsingGetEduMstDataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("MstEducation") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                educationMstsList = new ArrayList<EducationMst>();

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("MstEducation") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;


                        EducationMst education_mst_data = new EducationMst(
                                data.getProperty("Edu_Code").toString().trim(),
                                data.getProperty("Edu_Qualif").toString().trim()

                        );
                        db.createCC_EducationMstData(education_mst_data);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected)
                                callCCCasteMst();
                            else {
                                eduction_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });


            } else {
                educationMstsList = new ArrayList<EducationMst>();
            }
        }

    }

    /**
     * Caste parser for CasteMstData children. Chained mode continues with the farm-pond master,
     * the first JSON one.
     */
    public void parsingGetCasteMst_DataResp(SoapObject result) {
        progressDialog.dismiss();
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("CasteMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                categoryCasteMstDataList = new ArrayList<CasteMst>();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("CasteMstData") && object instanceof SoapObject) {
                        SoapObject data = (SoapObject) object;

                        CasteMst caste_mst_data = new CasteMst(
                                data.getProperty("CasteCode").toString().trim(),
                                data.getProperty("CasteName").toString().trim()

                        );
                        db.createCC_CasteMstData(caste_mst_data);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGetFarmPondMstJSON();
                            } else {
                                caste_mst_check_boxBol = false;
                                checkSyncSelections();
                            }


                        } catch (Exception ex) {
                        }
                    }
                });


            }
        }
    }

    /**
     * First JSON parser. It expects SuccessFlag, SuccessMsg and Data, where Data is a JSON array
     * held as a string. The log lines read all three keys, so a reply missing SuccessMsg fails
     * into the catch and stops the chain.
     */
    public void parsingGetFarmPondsJSONResp(final String jsonres){

        progressDialog.dismiss();
        try{
            JSONObject jsonObject =new JSONObject(jsonres);
            Log.d(TAG, "SuccessFlag "+jsonObject.getString("SuccessFlag"));
            Log.d(TAG, "SuccessMsg "+jsonObject.getString("SuccessMsg"));
            Log.d(TAG, "Data "+jsonObject.getString("Data"));

            if(jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")){
                JSONArray data =new JSONArray(jsonObject.getString("Data"));

                farmPondMstJSONSList = new ArrayList<FarmPondMst>();
                farmPondMstJSONSList.clear();
                // An empty Data array stores nothing and does not start the next step, so the
                // chain stops here.
                if(data.length()>0){

                    for(int i=0;i<data.length();++i){
                        FarmPondMst farmpond_mst_data =
                                new FarmPondMst(
                                        data.getJSONObject(i).getString("Id")+"",
                                        data.getJSONObject(i).getString("FarmPondSize")+""
                                );
                        db.createCC_FarmPondMstData(farmpond_mst_data);
                    }
                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                // Chained mode continues with the full crop list, cropTypeVal "1".
                                if(allSyncSelected)
                                    callGetCropDetailsMstJson("1");
                                else {
                                    farm_pond_mst_check_boxBol = false;
                                    checkSyncSelections();
                                }

                            } catch (Exception ex) {
                            }
                        }
                    });

                }
            }
            else{

                progressDialog.dismiss();
            }

        }
        catch (Exception ex){
            progressDialog.dismiss();
        }
    }

    /**
     * Handles both crop passes and picks the branch from cropTypeVal, as set by the last
     * callGetCropDetailsMstJson.
     */
    public void parsingGetCropDetailsJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {

                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                if (cropTypeVal.equalsIgnoreCase("1")) {
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    if (jsonArray.length() > 0) {
                        // sno is declared outside the loop. Blank, "null" or "anyType{}" become
                        // 9999, and a row without SNo keeps the previous row's value (9999 for the
                        // first row). A non-numeric SNo throws into the catch and ends the chain.
                        Integer sno = 9999;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).has("SNo")) {
                                String snoStr = jsonArray.getJSONObject(i).getString("SNo");
                                if (snoStr.equalsIgnoreCase("") || snoStr.equalsIgnoreCase("null") || snoStr.equalsIgnoreCase("anyType{}")) {
                                    snoStr = "9999";
                                }
                                sno = Integer.parseInt(snoStr);
                            }
                            CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"),
                                    "" + jsonArray.getJSONObject(i).getString("CropTypeName"),
                                    "" + jsonArray.getJSONObject(i).getString("Crop_Season"),
                                    "" + jsonArray.getJSONObject(i).getString("CrCode"),
                                    "" + jsonArray.getJSONObject(i).getString("Dept"), sno);
                            db.createCC_CropTypeMstBeanData(cropTypeMstBean);
                        }
                        progressDialog.dismiss();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    if (allSyncSelected) {
                                        // Chained mode follows the full list with the inter-crop
                                        // pass.
                                        callGetCropDetailsMstJson("0");
                                    } else {
                                        crop_mst_check_boxBol = false;
                                        checkSyncSelections();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } else {
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    // In either branch an empty array stores nothing and ends the chain.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"),
                                    "" + jsonArray.getJSONObject(i).getString("CropTypeName"));
                            db.createCC_InterCropMstBeanData(interCropMstBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    if (allSyncSelected) {
                                        // Chained mode continues with crop varieties.
                                        callGetCropVarietyCompleteMstJson();
                                    } else {
                                        inter_crop_mst_check_boxBol = false;
                                        checkSyncSelections();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Variety parser. Unlike the crop parser, it goes on to the next step even when Data is empty,
     * as long as SuccessFlag is "1".
     */
    public void parsingGetCropVarietyCompleteJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                cropVarietyCompleteMstBeansList.clear();

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                "" + jsonArray.getJSONObject(i).getString("IS_SP"));
                        db.createCC_CropVarietyCompleteMstBeanData(cropVarietyCompleteMstBean);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGetMachineryDetailsJson();
                            } else {
                                crop_variety_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Machinery parser. It continues to the market list on any reply whose flag is "1", whether
     * Data is empty or not.
     */
    public void parsingGetMachineryDetailsJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            machineryMisc1MstBeanJSONS = new ArrayList<>();
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                for (int i = 0; i < jsonArray.length(); i++) {
                    MachineryMisc1Mst machineryMisc1MstBean = new MachineryMisc1Mst("" + jsonArray.getJSONObject(i).getString("MachineryCode"),
                            "" + jsonArray.getJSONObject(i).getString("MachineryName"));
                    db.createCC_MachineryMisc1MstBeanData(machineryMisc1MstBean);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGetMarketMiscDataJson();
                            } else {
                                machinery_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Market parser and the last master in the chain. Both branches go on to callDashboardWS.
     */
    public void parsingGetMiscDataJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                for (int i = 0; i < jsonArray.length(); i++) {
                    MarketingMstGetCropMiscData marketingMstGetCropMiscData = new MarketingMstGetCropMiscData("" + jsonArray.getJSONObject(i).getString("MarketCode"),
                            "" + jsonArray.getJSONObject(i).getString("MarketName"));
                    db.createCC_MarketingMstGetCropMiscDataData(marketingMstGetCropMiscData);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                // Chained mode ends here, before the dashboard step.
                                allSyncSelected = false;
                                callDashboardWS();
                            } else {
                                // In single mode marketing is the last flag in deleteMasterData's
                                // order. No other ticked master can still be waiting, so the
                                // dashboard step follows directly.
                                marketing_mst_check_boxBol = false;
                                callDashboardWS();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }


    /**
     * Death-cause parser, outside the chain above. It does not dismiss the dialog on entry. It
     * appends CauseofDeath rows on success and then starts a season request under a new dialog.
     */
    public void parsingGetDeathCauseMasterDataResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        Object property = soapObject.getProperty(i);
        if (pi.getName().equals("CauseofDeath") && property instanceof SoapObject) {
            SoapObject so1 = (SoapObject) property;
            String successFlag = so1.getProperty("SuccessFlag").toString().trim();
            if (successFlag.equalsIgnoreCase("1")) {
                SoapObject new_soap_obj;
                PropertyInfo pi_new;
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    pi_new = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_new);
                    property = soapObject.getProperty(i);
                    String name = pi_new.getName();
                    if (name.equals("CauseofDeath")) {
                        if (property instanceof SoapObject) {
                            new_soap_obj = (SoapObject) property;
                            DeathCauseMst deathCauseMst = new DeathCauseMst(
                                    new_soap_obj.getProperty("Cause_DeathCd").toString().trim(),
                                    new_soap_obj.getProperty("Cause_DeathDesc").toString().trim()
                            );
                            db.createDeathCauseMstData(deathCauseMst);
                        }
                    }
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this,
                                    R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Loading FinYearSeason data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            (new GetSeasonMasterData(DailyActivitiesNavigationMenu.this, activityVal)).
                                    execute();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Reason parser. On success it empties LICIEReasonMst, stores the rows and starts the bank
     * task under a new dialog.
     */
    public void parsingLIC_IE_ReasonMstDataResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        Object property = soapObject.getProperty(i);
        if (pi.getName().equals("LIC_IE_ReasonMstData") && property instanceof SoapObject) {
            SoapObject so1 = (SoapObject) property;
            String successFlag = so1.getProperty("SuccessFlag").toString().trim();
            if (successFlag.equalsIgnoreCase("1")) {
                if (db.getTableCount("LICIEReasonMst") > 0) {
                    db.deleteTableData("LICIEReasonMst");
                }
                SoapObject new_soap_obj;
                PropertyInfo pi_new;
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    pi_new = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_new);
                    property = soapObject.getProperty(i);
                    String name = pi_new.getName();
                    if (name.equals("LIC_IE_ReasonMstData")) {
                        if (property instanceof SoapObject) {
                            new_soap_obj = (SoapObject) property;
                            LICIEReasonMst licIeReasonMst = new LICIEReasonMst(
                                    new_soap_obj.getProperty("ResonCode").toString().trim(),
                                    new_soap_obj.getProperty("ReasonDesc").toString().trim()
                            );
                            db.createLIC_IE_ReasonMstData(licIeReasonMst);
                        }
                    }
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this,
                                    R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Loading Bank data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            (new GetBankMstDataWS(DailyActivitiesNavigationMenu.this, activityVal)).
                                    execute();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Notification parser keyed on SucessFlag. "1" puts the message of each SucessData child into
     * the marquee, so the last one stays. "2" hides the marquee and offers the store prompt with
     * the message. Other flags or shapes just hide it.
     */
    public void parsingGetNoteficationResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        Object property = soapObject.getProperty(i);
        if (pi.getName().equals("SucessData") && property instanceof SoapObject) {
            SoapObject so1 = (SoapObject) property;
            String sucessFlag = so1.getProperty("SucessFlag").toString().trim();
            if (sucessFlag.equalsIgnoreCase("1")) {
                SoapObject new_soap_obj;
                PropertyInfo pi_new;
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    pi_new = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_new);
                    property = soapObject.getProperty(i);
                    String name = pi_new.getName();
                    if (name.equals("SucessData")) {
                        if (property instanceof SoapObject) {
                            new_soap_obj = (SoapObject) property;
                            scrolling_text.setText(new_soap_obj.getProperty("SucessMsg").toString().trim());
                            scrolling_text.setSelected(true);
                            scrolling_text.startScroll();
                        }
                    }
                }
                progressDialog.dismiss();
            } else if (sucessFlag.equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
                Utility.showAlertDialogToCallPlayStore(DailyActivitiesNavigationMenu.this,
                        "Info", "" + so1.getProperty("SucessMsg").toString().trim(), true);
            } else {
                progressDialog.dismiss();
                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
            }
        } else {
            progressDialog.dismiss();
            rel_scrolling_text.setVisibility(View.GONE);
            scrolling_text.setText("");
        }
    }

    /**
     * Shared parser for GetMastersJSON replies, dispatched on mastersFlag. DAILY_ACTIVITIES fills
     * the in-memory lists and then makes the time request. The three dashboard masters are written
     * to their tables.
     */
    public void parsingGetMastersDataJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            String flag = jobj.getString("SuccessFlag");
            if (flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));

                if (mastersFlag.equalsIgnoreCase("DAILY_ACTIVITIES")) {
                    activityNameList = new ArrayList<>();
                    activityCodeList = new ArrayList<>();
                    actSubActCodeList = new ArrayList<>();
                    activityNameList.add("Select");
                    activityCodeList.add("0");
                    actSubActCodeList.add("0");
                    // Declared outside the loop, so a row lacking a key keeps the previous row's
                    // value. Empty values and "anyType{}" become empty strings.
                    String activityCode = "", activityName = "", act_SubActCode = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("ActivityCode")) {
                            activityCode = jsonArray.getJSONObject(i).getString("ActivityCode");
                            if (activityCode.equalsIgnoreCase("") || activityCode.equalsIgnoreCase("anyType{}")) {
                                activityCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("ActivityName")) {
                            activityName = jsonArray.getJSONObject(i).getString("ActivityName");
                            if (activityName.equalsIgnoreCase("") || activityName.equalsIgnoreCase("anyType{}")) {
                                activityName = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Act_SubActCode")) {
                            act_SubActCode = jsonArray.getJSONObject(i).getString("Act_SubActCode");
                            if (act_SubActCode.equalsIgnoreCase("") || act_SubActCode.equalsIgnoreCase("anyType{}")) {
                                act_SubActCode = "";
                            }
                        }
                        activityNameList.add(activityName);
                        activityCodeList.add(activityCode);
                        actSubActCodeList.add(act_SubActCode);
                    }

                    // Requests the Time master with action 6 straight after the activity list.
                    // mastersFlag is left at DAILY_ACTIVITIES.
                    callGetJSONMastersData("Time", 6);
                } else if (mastersFlag.equalsIgnoreCase("DA_CROP_DATA")) {
                    String cropCode = "", cropName = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("CropCode")) {
                            cropCode = jsonArray.getJSONObject(i).getString("CropCode");
                            if (cropCode.equalsIgnoreCase("") || cropCode.equalsIgnoreCase("anyType{}")) {
                                cropCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("CropName")) {
                            cropName = jsonArray.getJSONObject(i).getString("CropName");
                            if (cropName.equalsIgnoreCase("") || cropName.equalsIgnoreCase("anyType{}")) {
                                cropName = "";
                            }
                        }
                        CropDetailsDABean cropDetailsDABean = new CropDetailsDABean("" + cropCode, "" + cropName);
                        db.createDA_CropData(cropDetailsDABean);
                    }
                } else if (mastersFlag.equalsIgnoreCase("FM_IMPLIMENTATION_LIST")) {
                    String machineCode = "", machineName = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("MachineCode")) {
                            machineCode = jsonArray.getJSONObject(i).getString("MachineCode");
                            if (machineCode.equalsIgnoreCase("") || machineCode.equalsIgnoreCase("anyType{}")) {
                                machineCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("MachineName")) {
                            machineName = jsonArray.getJSONObject(i).getString("MachineName");
                            if (machineName.equalsIgnoreCase("") || machineName.equalsIgnoreCase("anyType{}")) {
                                machineName = "";
                            }
                        }
                        FMImplimentationListBean fmImplimentationListBean = new FMImplimentationListBean("" + machineCode, "" + machineName);
                        db.createFMImplimentationListData(fmImplimentationListBean);
                    }
                } else if (mastersFlag.equalsIgnoreCase("SCHEMES")) {
                    String SchemeCode = "", SchemeName = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("SchemeCode")) {
                            SchemeCode = jsonArray.getJSONObject(i).getString("SchemeCode");
                            if (SchemeCode.equalsIgnoreCase("") || SchemeCode.equalsIgnoreCase("anyType{}")) {
                                SchemeCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("SchemeName")) {
                            SchemeName = jsonArray.getJSONObject(i).getString("SchemeName");
                            if (SchemeName.equalsIgnoreCase("") || SchemeName.equalsIgnoreCase("anyType{}")) {
                                SchemeName = "";
                            }
                        }
                        SchemesBean schemesBean = new SchemesBean("" + SchemeCode, "" + SchemeName);
                        db.createSchemesData(schemesBean);
                    }
                }

                // Kept final so the timer callback can read it. With zero rows the dashboard table
                // stays empty, and calling callDashboardWS again would request the same table
                // again. The empty case therefore moves on to the activity list instead.
                final boolean gotRows = jsonArray.length() > 0;
                // A 1.5-second main-thread timer delays the next step, and its ticks do nothing.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        if (mastersFlag.equalsIgnoreCase("DAILY_ACTIVITIES")) {
                            // Daily activities go on to fill the spinners. Every other master
                            // returns to the dashboard, or moves on to daily activities when it
                            // brought no rows.
                            assignSpinnerValues();
                        } else if (gotRows) {
                            callDashboardWS();
                        } else {
                            callActivityMst();
                        }
                    }

                }.start();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    //webservice
    public void parsingGetPestMastersDataJSONResp(String result) {
        // CRPEST reply. Rebuilds the pest lists with a placeholder and binds them after the
        // 1.5-second timer. Sno and name values carry over from the previous row when a key is
        // missing.
        progressDialog.dismiss();
        try {
            JSONObject jsonObjectMain = new JSONObject(result);
            if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObjectMain.getString("Data"));
                pestDiseaseNameList = new ArrayList<>();
                pestDiseaseCodeList = new ArrayList<>();
                pestDiseaseNameList.add("Select");
                pestDiseaseCodeList.add("0");
                String sno = "", pest_DiseaseName = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).has("Sno")) {
                        sno = jsonArray.getJSONObject(i).getString("Sno");
                        if (sno.equalsIgnoreCase("") || sno.equalsIgnoreCase("anyType{}"))
                            sno = "";
                    }
                    if (jsonArray.getJSONObject(i).has("Pest_DiseaseName")) {
                        pest_DiseaseName = jsonArray.getJSONObject(i).getString("Pest_DiseaseName");
                        if (pest_DiseaseName.equalsIgnoreCase("") || pest_DiseaseName.equalsIgnoreCase("anyType{}"))
                            pest_DiseaseName = "";
                    }

                    pestDiseaseNameList.add(pest_DiseaseName);
                    pestDiseaseCodeList.add(sno);
                }
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        pestDiseaseSpinnerValuesList(daily_multi2_spin);
                    }
                }.start();
            } else progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    public void parsingGetGetCurrentDateTimeJSONResp(String result) {
        // Takes CDATE from the first Data row and keeps the text before the first whitespace,
        // which is the date part when a time follows it. After the timer, getCurrentDate puts the
        // device date into CDATEStr if the server value came out empty.
        progressDialog.dismiss();
        try {
            JSONObject jsonObjectMain = new JSONObject(result);
            if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObjectMain.getString("Data"));
                if (jsonArray.getJSONObject(0).has("CDATE")) {
                    CDATEStr = jsonArray.getJSONObject(0).getString("CDATE").split("\\s+")[0];
                    if (CDATEStr.equalsIgnoreCase("") || CDATEStr.equalsIgnoreCase("anyType{}"))
                        CDATEStr = "";
                }
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        getCurrentDate();
                    }
                }.start();
            } else progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    public void parsingUpdateDailyActivityDetailsResp(String result) {
        // SuccessFlag "3" shows the message as a toast and restarts this activity after 1.5
        // seconds, giving a blank form. "2" shows the store prompt, and any other flag shows the
        // message in an info alert.
        progressDialog.dismiss();
        try {
            JSONObject jsonObjectMain = new JSONObject(result);
            if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(DailyActivitiesNavigationMenu.this, "" + jsonObjectMain.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Intent activity_nav = new Intent(DailyActivitiesNavigationMenu.this, DailyActivitiesNavigationMenu.class);
                        startActivity(activity_nav);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("2"))
                    Utility.showAlertDialogToCallPlayStore(DailyActivitiesNavigationMenu.this,"Info", ""+jsonObjectMain.getString("SuccessMsg"),true);
                else
                    Utility.showAlertDialog(DailyActivitiesNavigationMenu.this,"Info", ""+jsonObjectMain.getString("SuccessMsg"),true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    //custom dialog for selecting the data to download for offline use
    private void showCustomDialogSyncSelection(final String from) {
        // A full-screen dialog is built anew each time it is opened. The checkbox fields are
        // rebound to its views and every flag is reset to false, so an earlier selection does not
        // carry over.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.crop_survey_sync_selection, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        txt_dialog_title.setText(from);

        select_all_mst_check_box = (CheckBox) dialog.findViewById(R.id.select_all_mst_check_box);
        dist_mst_check_box = (CheckBox) dialog.findViewById(R.id.dist_mst_check_box);
        mandal_mst_check_box = (CheckBox) dialog.findViewById(R.id.mandal_mst_check_box);
        village_mst_check_box = (CheckBox) dialog.findViewById(R.id.village_mst_check_box);
        role_mst_check_box = (CheckBox) dialog.findViewById(R.id.role_mst_check_box);
        relation_mst_check_box = (CheckBox) dialog.findViewById(R.id.relation_mst_check_box);
        gender_mst_check_box = (CheckBox) dialog.findViewById(R.id.gender_mst_check_box);
        season_mst_check_box = (CheckBox) dialog.findViewById(R.id.season_mst_check_box);
        bank_mst_check_box = (CheckBox) dialog.findViewById(R.id.bank_mst_check_box);
        branch_mst_check_box = (CheckBox) dialog.findViewById(R.id.branch_mst_check_box);
        eduction_mst_check_box = (CheckBox) dialog.findViewById(R.id.eduction_mst_check_box);
        caste_mst_check_box = (CheckBox) dialog.findViewById(R.id.caste_mst_check_box);
        farm_pond_mst_check_box = (CheckBox) dialog.findViewById(R.id.farm_pond_mst_check_box);
        crop_mst_check_box = (CheckBox) dialog.findViewById(R.id.crop_mst_check_box);
        inter_crop_mst_check_box = (CheckBox) dialog.findViewById(R.id.inter_crop_mst_check_box);
        crop_variety_mst_check_box = (CheckBox) dialog.findViewById(R.id.crop_variety_mst_check_box);
        machinery_mst_check_box = (CheckBox) dialog.findViewById(R.id.machinery_mst_check_box);
        marketing_mst_check_box = (CheckBox) dialog.findViewById(R.id.marketing_mst_check_box);

        select_all_mst_check_boxBol = atleastOneSelected = false;
        dist_mst_check_boxBol = mandal_mst_check_boxBol = village_mst_check_boxBol = role_mst_check_boxBol = false;
        relation_mst_check_boxBol = gender_mst_check_boxBol = season_mst_check_boxBol = bank_mst_check_boxBol = false;
        branch_mst_check_boxBol = eduction_mst_check_boxBol = caste_mst_check_boxBol = farm_pond_mst_check_boxBol = false;
        crop_mst_check_boxBol = inter_crop_mst_check_boxBol = crop_variety_mst_check_boxBol = false;
        machinery_mst_check_boxBol = marketing_mst_check_boxBol = false;

        // All eighteen boxes report to onCheckedChanged on this activity.
        select_all_mst_check_box.setOnCheckedChangeListener(this);
        dist_mst_check_box.setOnCheckedChangeListener(this);
        mandal_mst_check_box.setOnCheckedChangeListener(this);
        village_mst_check_box.setOnCheckedChangeListener(this);
        role_mst_check_box.setOnCheckedChangeListener(this);
        relation_mst_check_box.setOnCheckedChangeListener(this);
        gender_mst_check_box.setOnCheckedChangeListener(this);
        season_mst_check_box.setOnCheckedChangeListener(this);
        bank_mst_check_box.setOnCheckedChangeListener(this);
        branch_mst_check_box.setOnCheckedChangeListener(this);
        eduction_mst_check_box.setOnCheckedChangeListener(this);
        caste_mst_check_box.setOnCheckedChangeListener(this);
        farm_pond_mst_check_box.setOnCheckedChangeListener(this);
        crop_mst_check_box.setOnCheckedChangeListener(this);
        inter_crop_mst_check_box.setOnCheckedChangeListener(this);
        crop_variety_mst_check_box.setOnCheckedChangeListener(this);
        machinery_mst_check_box.setOnCheckedChangeListener(this);
        marketing_mst_check_box.setOnCheckedChangeListener(this);

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK checks the selection and starts the sync, then closes the dialog. Cancel only
                // closes it.
                validateSyncSelection();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //validate the check box selection and about the syncing and calling api
    private void validateSyncSelection() {
        // The toast does not stop the call. With nothing ticked, checkSyncSelections reaches
        // deleteMasterData's final else and nothing is requested.
        if (!atleastOneSelected) {
            Toast.makeText(this, "Please check atleast on master.", Toast.LENGTH_SHORT).show();
        }
        checkSyncSelections();
    }

    //checking whther user opted master data sync or not
    private void checkSyncSelections() {
        // Select-all, or all seventeen boxes ticked one by one, gives the full chained sync. Any
        // other mix goes master by master. In single mode the parsers call back here after
        // clearing their own flag.
        if (select_all_mst_check_boxBol) {
            allSyncSelected = true;
            deleteMasterData();
        } else {
            allSyncSelected = false;

            if (dist_mst_check_boxBol && mandal_mst_check_boxBol && village_mst_check_boxBol
                    && role_mst_check_boxBol && relation_mst_check_boxBol && gender_mst_check_boxBol && season_mst_check_boxBol
                    && bank_mst_check_boxBol && branch_mst_check_boxBol && eduction_mst_check_boxBol && caste_mst_check_boxBol
                    && farm_pond_mst_check_boxBol && crop_mst_check_boxBol && inter_crop_mst_check_boxBol && crop_variety_mst_check_boxBol
                    && machinery_mst_check_boxBol && marketing_mst_check_boxBol)
            {
                allSyncSelected = true;
                deleteMasterData();
            } else {
                allSyncSelected = false;
                deleteMasterData();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Toggling select-all sets each box. Every setChecked call that changes a box re-enters
        // this method for that box, and the box then sets its own flag.
        if (compoundButton == select_all_mst_check_box) {
            if (b) {
                dist_mst_check_box.setChecked(true);
                mandal_mst_check_box.setChecked(true);
                village_mst_check_box.setChecked(true);
                role_mst_check_box.setChecked(true);
                relation_mst_check_box.setChecked(true);
                gender_mst_check_box.setChecked(true);
                season_mst_check_box.setChecked(true);
                bank_mst_check_box.setChecked(true);
                branch_mst_check_box.setChecked(true);
                eduction_mst_check_box.setChecked(true);
                caste_mst_check_box.setChecked(true);
                farm_pond_mst_check_box.setChecked(true);
                crop_mst_check_box.setChecked(true);
                inter_crop_mst_check_box.setChecked(true);
                crop_variety_mst_check_box.setChecked(true);
                machinery_mst_check_box.setChecked(true);
                marketing_mst_check_box.setChecked(true);
                select_all_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                dist_mst_check_box.setChecked(false);
                mandal_mst_check_box.setChecked(false);
                village_mst_check_box.setChecked(false);
                role_mst_check_box.setChecked(false);
                relation_mst_check_box.setChecked(false);
                gender_mst_check_box.setChecked(false);
                season_mst_check_box.setChecked(false);
                bank_mst_check_box.setChecked(false);
                branch_mst_check_box.setChecked(false);
                eduction_mst_check_box.setChecked(false);
                caste_mst_check_box.setChecked(false);
                farm_pond_mst_check_box.setChecked(false);
                crop_mst_check_box.setChecked(false);
                inter_crop_mst_check_box.setChecked(false);
                crop_variety_mst_check_box.setChecked(false);
                machinery_mst_check_box.setChecked(false);
                marketing_mst_check_box.setChecked(false);

                select_all_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        // Each box writes atleastOneSelected with its own new state; the flag is then recomputed
        // from all the box flags at the end of this method.
        if (compoundButton == dist_mst_check_box) {
            if (b) {
                dist_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                dist_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == mandal_mst_check_box) {
            if (b) {
                mandal_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                mandal_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == village_mst_check_box) {
            if (b) {
                village_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                village_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == role_mst_check_box) {
            if (b) {
                role_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                role_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == relation_mst_check_box) {
            if (b) {
                relation_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                relation_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == gender_mst_check_box) {
            if (b) {
                gender_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                gender_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == season_mst_check_box) {
            if (b) {
                season_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                season_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == bank_mst_check_box) {
            if (b) {
                bank_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                bank_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == branch_mst_check_box) {
            if (b) {
                branch_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                branch_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == eduction_mst_check_box) {
            if (b) {
                eduction_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                eduction_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == caste_mst_check_box) {
            if (b) {
                caste_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                caste_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == farm_pond_mst_check_box) {
            if (b) {
                farm_pond_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                farm_pond_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == crop_mst_check_box) {
            if (b) {
                crop_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                crop_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == inter_crop_mst_check_box) {
            if (b) {
                inter_crop_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                inter_crop_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == crop_variety_mst_check_box) {
            if (b) {
                crop_variety_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                crop_variety_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == machinery_mst_check_box) {
            if (b) {
                machinery_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                machinery_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == marketing_mst_check_box) {
            if (b) {
                marketing_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                marketing_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        atleastOneSelected = select_all_mst_check_boxBol || dist_mst_check_boxBol || mandal_mst_check_boxBol
                || village_mst_check_boxBol || role_mst_check_boxBol || relation_mst_check_boxBol || gender_mst_check_boxBol
                || season_mst_check_boxBol || bank_mst_check_boxBol || branch_mst_check_boxBol || eduction_mst_check_boxBol
                || caste_mst_check_boxBol || farm_pond_mst_check_boxBol || crop_mst_check_boxBol || inter_crop_mst_check_boxBol
                || crop_variety_mst_check_boxBol || machinery_mst_check_boxBol || marketing_mst_check_boxBol;
    }

    private void callCamera(int requestCode, String fileNameTime) {
        // Wraps imageFilePath in a FileProvider URI under the authority formed by the package name
        // plus ".imageprovider". The camera is asked to write the full-size image to that file.
        Uri imageUri = FileProvider.getUriForFile(DailyActivitiesNavigationMenu.this, DailyActivitiesNavigationMenu.this.getApplicationContext().getPackageName() + ".imageprovider", (new File(imageFilePath)));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        PackageManager packageManager = DailyActivitiesNavigationMenu.this.getPackageManager();
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // let every camera app able to handle the intent read and write the target file
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            DailyActivitiesNavigationMenu.this.grantUriPermission(packageName, imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The result comes back to onActivityResult with this request code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful capture the file is compressed off the main thread. A cancel, or any
        // other request, hides the preview but leaves photoBase64Str3 as it was.
        if (requestCode == TAKE_PICTURE_ONE2 && resultCode == RESULT_OK) {
            new ImageCompression().execute(imageFilePath);
        } else pic_activity_imageview.setVisibility(View.INVISIBLE);
    }

    //validate the entered details and submit them
    private void submitValidations() {
        // The checks run in this order, and the first failure shows an alert and returns: date
        // chosen, date not after CDATEStr, district, mandal, village, activity, description,
        // photo.
        Utility.callHideKeyBoard(DailyActivitiesNavigationMenu.this);
        String dateActivity_btn = date_activity_btn.getText().toString().trim();
        // The button still shows its initial text when no date has been picked.
        if (dateActivity_btn.equalsIgnoreCase("Activity date")) {
            Utility.showAlertDialog(this,"Info","Please Select Activity Date",true);
            return;
        }
        try {
            // A true result blocks submission with the "after today" alert. A ParseException is
            // only printed, and the checks go on.
            if (Utility.compareDates(CDATEStr,dateActivity_btn,0)){
                Utility.showAlertDialog(this,"Info","Selected Activity date cannot be after today's "+"("+CDATEStr+")"+" date",true);
                return;
            }
        }catch (ParseException e) {
            e.printStackTrace();
        }
        if (district_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select District",true);
            return;
        }
        if (Mandal_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select Mandal",true);
            return;
        }
        if (village_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select Village",true);
            return;
        }
        if (daily_activity_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select Daily Activity",true);
            return;
        }
        if (activity_description_edt.getText().toString().trim().isEmpty()) {
            Utility.showAlertDialog(this,"Info","Please enter description",true);
            return;
        }
        if (photoBase64Str3.isEmpty()) {
            Utility.showAlertDialog(this,"Info","Please take photo",true);
            return;
        }
        // Asks for a fresh location again. The fix arrives later through the callback, so the JSON
        // built just below uses the coordinates already stored, or "0.0" if none came.
        isLocationServicesThere();

        callUpdateDailyActivityDetails();
    }

    private void callUpdateDailyActivityDetails() {
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Parameters are the app version, the record JSON, the saved UserId and Role, a photo tag
        // such as PIC_4 for activity 4, the Base64 photo and "I". The number 17 goes to the task
        // constructor.
        new UpdateDailyActivityDetails(this, 17)
                .execute(Utility.getVersionNameCode(this),getUpdateJSON(),
                        Utility.getSharedPreferences(this).getString("UserId", ""),
                        Utility.getSharedPreferences(this).getString("Role", ""),"PIC_"+daily_activity_spinSelectedCode,
                        photoBase64Str3,"I");
    }

    /**
     * Builds a one-element JSON array. The user's saved district, mandal, division and cluster
     * codes go alongside the codes chosen on the form. Several values depend on the activity code,
     * in the same way as the fields shaped by disableViewBasedOnSelection.
     */
    private String getUpdateJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("DistCode", Utility.getSharedPreferences(this).getString("DistCode", ""));
            jsonObject.put("MandCode", Utility.getSharedPreferences(this).getString("MandCode", ""));
            jsonObject.put("DivisionCode", Utility.getSharedPreferences(this).getString("DivisionCode", ""));
            jsonObject.put("ClusterCode", Utility.getSharedPreferences(this).getString("ClusterCode", ""));
            jsonObject.put("ddlDistCode", district_spinSelectedCode);
            jsonObject.put("ddlMandCode", Mandal_spinSelectedCode);
            jsonObject.put("ddlVillCode", village_spinSelectedCode);
            // Activity code with fixed suffixes; for example, "4" becomes "4_0_0_".
            jsonObject.put("ActivityCode", daily_activity_spinSelectedCode + "_" + 0 + "_" + 0 + "_");
            jsonObject.put("Scheme", daily_scheme_spinSelectedCode);
            jsonObject.put("officer", multi_edt1.getText().toString().trim());
            jsonObject.put("Designation", multi_edt2.getText().toString().trim());
            jsonObject.put("Office", multi_edt3.getText().toString().trim());
            jsonObject.put("CropCode", crop_spinSelectedCode);
            // Category and pest are sent as spinner positions, for example 2 for the second real
            // category.
            jsonObject.put("Category", daily_multi1_spinPosition);
            jsonObject.put("Pest_Disease", daily_multi2_spinPosition);
            // For code 4 multi_edt1 holds advice, for 24 an officer name and for 2036 the
            // grievances reduced, so NoofFarmers is "0" for these codes. An empty field also gives
            // "0".
            if (multi_edt1.getText().toString().trim().isEmpty() || daily_activity_spinSelectedCode.equalsIgnoreCase("4") ||
                    daily_activity_spinSelectedCode.equalsIgnoreCase("24") || daily_activity_spinSelectedCode.equalsIgnoreCase("2036")) {
                jsonObject.put("NoofFarmers", "0");
            } else {
                jsonObject.put("NoofFarmers", multi_edt1.getText().toString().trim());
            }
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("19")) {
                jsonObject.put("Subject", subject_meeting_edt.getText().toString().trim());
            } else {
                jsonObject.put("Subject", "");
            }
            // For 2036 multi_edt holds the received count, sent as Grvreceived below, so CSubject
            // is left empty.
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("2036")) {
                jsonObject.put("CSubject", "");
            } else {
                jsonObject.put("CSubject", multi_edt.getText().toString().trim());
            }
            jsonObject.put("CCropCode", "0");
            jsonObject.put("MeetingCalledBy", daily_meeting_called_by_spinSelectedCode);
            jsonObject.put("VisitedDt", ddMMyyyyStr);
            jsonObject.put("Description", activity_description_edt.getText().toString().trim());
            jsonObject.put("Procurement", procurement_center_edt.getText().toString().trim());
            jsonObject.put("FMImpList", daily_fm_imp_list_spinSelectedCode);
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("4")) {
                jsonObject.put("Advice", multi_edt1.getText().toString().trim());
            } else {
                jsonObject.put("Advice", "0");
            }
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("2036")) {
                jsonObject.put("Grvreceived", multi_edt.getText().toString().trim());
                jsonObject.put("Grvreduced", multi_edt1.getText().toString().trim());
            } else {
                jsonObject.put("Grvreceived", "");
                jsonObject.put("Grvreduced", "");
            }
            jsonObject.put("QC", daily_input_name_qc_spinSelectedCode);
            jsonObject.put("TrainingCtr", "0");
            jsonObject.put("Latitude", latitudeStr);
            jsonObject.put("Longitude", longitudeStr);

            jsonArray.put(jsonObject);
            return jsonArray.toString();

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates if the client was ever created.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    public void onError(String error_msg) {
        // Closes the current progress dialog and shows the message as a toast. No next step
        // starts, so a chained download stops here.
        progressDialog.dismiss();
        Toast.makeText(this, error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it returns to LoginSelection and finishes
        // this screen.
        DrawerLayout drawer = findViewById(R.id.crop_survey_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent intent = new Intent(DailyActivitiesNavigationMenu.this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home always opens LoginSelection and finishes this screen; Back is left to
        // onBackPressed. The key event is still passed on afterwards.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(DailyActivitiesNavigationMenu.this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks whether GPS or network location is enabled. With both off, it shows a non-cancelable
     * prompt to open the location settings and requests nothing. With either on, it sets
     * locationEnbled and starts a fused location request.
     */
    private void isLocationServicesThere() {
        locationEnbled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false, network_enabled = false;
        try {
            // Exceptions from the provider checks are ignored, and that provider then counts as
            // disabled.
            gps_enabled = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Enable GPS Settings").setCancelable(false).setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            locationEnbled = true;

            getLocationFusedClient();
        }
    }

    @SuppressLint("LongLogTag")
    private void getLocationFusedClient() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isGPSLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        if (isGPSLocation) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (isNetworkLocation) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            PermissionUtils.LocationSettingDialog.newInstance().show(
                    DailyActivitiesNavigationMenu.this.getSupportFragmentManager(), "Setting");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkMyPermissionLocation();
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        final SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        // Takes the first location of the result, stores it as text and removes the updates, so at
        // most one fix is used per request.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLocations().get(0);
                if (mCurrentLocation != null) {
                    latitudeStr = mCurrentLocation.getLatitude() + "";
                    longitudeStr = mCurrentLocation.getLongitude() + "";
                }
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {

            }
        };
        // The request allows a five-second interval and at most three updates; the callback stops
        // after the first.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setNumUpdates(3);
        // GPS selects high accuracy; network selects balanced power accuracy.
        if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } else {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        LocationSettingsRequest.Builder locationSettingsRequest = new LocationSettingsRequest.Builder();
        locationSettingsRequest.addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest.build());
        // Once the settings check passes, updates start on the current looper if fine location is
        // granted. Without that permission nothing is requested.
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                if (ActivityCompat.checkSelfPermission(DailyActivitiesNavigationMenu.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The error is cast to ApiException before its status is read.
                // SETTINGS_CHANGE_UNAVAILABLE is only logged, and every other status is ignored.
                int statusCode = ((ApiException) e).getStatusCode();
                if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                    Log.e("onFailure", "Check location setting");
                }
            }
        });
    }

    private void checkMyPermissionLocation() {
        // Requests the location permission through PermissionUtils when fine location is not
        // granted.
        int accessfine = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (accessfine != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 400 is handled, and a denial just shows a toast.
        if (requestCode == 400) {
            if (!PermissionUtils
                    .isPermissionGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            grantResults)) {
                Toast.makeText(this, "Stop apps without permission to use location information", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates when the screen leaves view. They are requested again only by a later
        // isLocationServicesThere call, for example from submit.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String getCurrentDate() {
        // Formats the device date as dd/MM/yyyy and uses it for CDATEStr only when the server gave
        // no date. The value it returns is ignored by its caller.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String fofmattedDate = sdf.format(calendar.getTime());
        if (CDATEStr.isEmpty()) {
            CDATEStr = fofmattedDate;
        }
        return fofmattedDate;
    }

    private void hideItem() {
    }


    /**
     * Compresses the photo file in the background and turns the result into the Base64 text that
     * is sent on submit.
     */
    public class ImageCompression extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // With no path there is no work, and null is returned.
            if (params.length == 0 || params[0] == null)
                return null;

            return CommonUtilsDA.compressImage(params[0]);
        }

        /**
         * Decodes the compressed file, shows it in the preview, re-encodes it as JPEG at quality
         * 90 and stores the Base64 text. Base64.DEFAULT inserts line breaks into that text.
         */
        protected void onPostExecute(String imagePath) {
            // imagePath is path of new compressed image.
            bitmapCompressed = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());
            pic_activity_imageview.setImageBitmap(bitmapCompressed);
            pic_activity_imageview.setVisibility(View.VISIBLE);
            ByteArrayOutputStream imagefile = new ByteArrayOutputStream();
            bitmapCompressed.compress(Bitmap.CompressFormat.JPEG, 90, imagefile);
            byte[] profileImage = imagefile.toByteArray();
            photoBase64Str3 = Base64.encodeToString(profileImage, Base64.DEFAULT);
            Log.e(TAG, "pic_component Size: " + photoBase64Str3.length());
        }
    }
}
