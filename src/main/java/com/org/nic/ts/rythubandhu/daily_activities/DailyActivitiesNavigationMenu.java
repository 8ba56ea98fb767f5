package com.org.nic.ts.rythubandhu.daily_activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.daily_activities.CropDetailsDABean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.DailyActivitiesBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.FMImplimentationListBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.SchemesBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawer screen for daily activities. One instance serves as both the navigation item listener and
 * the checkbox change listener for the master-data checkboxes.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DailyActivitiesNavigationMenu.class.getSimpleName();

    private Context context;
    private DatabaseHelper db;
    private TextView welcomeTxt;

    private RelativeLayout rel_scrol_text, rel_scrolling_text;
    private ScrollTextView txtFooter, scrolling_text;

    private Spinner daily_meeting_called_by_spin;

    private SearchableSpinner daily_district_spin, daily_mandal_spin, daily_village_spin, daily_activity_spin, daily_crop_spin,
            daily_input_name_qc_spin, daily_multi1_spin, daily_multi2_spin, daily_fm_imp_list_spin, daily_scheme_spin;

    private EditText multi_edt, multi_edt1, multi_edt2, multi_edt3, procurement_center_edt, subject_meeting_edt, activity_description_edt;
    private LinearLayout hide_linear_layout_multi_edt1, hide_linear_layout_multi_edt2, hide_linear_layout_multi_edt3, hide_linear_layout_crop_spin,
            hide_linear_layout_multi1_spin, hide_linear_layout_multi2_spin, hide_lyot_procurement_center_edt, hide_linear_layout_meeting_called_spin,
            hide_linear_layout_subject_meeting_edt;

    private Button date_activity_btn, submit_btn, pic_activity_btn;
    private ImageView pic_activity_imageview;
    private TextView select_category_title_txt, select_pest_title_txt, supervisor_officer_title_txt,
            office_title_txt, select_crop_title_txt, textView;

    private CheckBox select_all_mst_check_box, dist_mst_check_box, mandal_mst_check_box, village_mst_check_box,
            role_mst_check_box, relation_mst_check_box, gender_mst_check_box, season_mst_check_box,
            bank_mst_check_box, branch_mst_check_box, eduction_mst_check_box, caste_mst_check_box,
            farm_pond_mst_check_box, crop_mst_check_box, inter_crop_mst_check_box, crop_variety_mst_check_box,
            machinery_mst_check_box, marketing_mst_check_box;
    private boolean select_all_mst_check_boxBol;

    private ProgressDialog progressDialog;
    private InputStream in;

    private List<BankMst> getBankMstDataBeanList;
    private List<BankBranchMst> bankBranchMstBeanList;
    private List<String> bankCodeList, bankNameList, branchCodeList, branckNameList, ifscCodeList;
    private List<String> categoryCasteCodeList, categoryCasteList, categoryCodeList, categoryNameList;
    private List<String> educationCodeList, educationNamesList;

    private boolean isGPSLocation, isNetworkLocation;
    private String provider;
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    /**
     * Starts at 0 for every new instance of the activity.
     */
    private int counterForDownloadingMastersData = 0;

    private List<FarmPondMst> farmPondMstJSONSList = new ArrayList<>();
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    private List<MachineryMisc1Mst> machineryMisc1MstBeanJSONS = new ArrayList<>();

    private List<EducationMst> educationMstsList = new ArrayList<>();
    private List<CasteMst> categoryCasteMstDataList = new ArrayList<>();
    private List<GenderMst> genderMstsList = new ArrayList<>();

    private List<String> districtNamesList = new ArrayList<String>();
    private List<String> districtCodesList = new ArrayList<String>();
    private List<String> distName_TelList = new ArrayList<String>();
    private List<String> d_LgCodeList = new ArrayList<String>();
    private List<District> districtDataList = new ArrayList<>();
    private int district_spinPosition = 0;
    /**
     * Selection codes start at "0" and names start empty until the user picks an entry.
     */
    private String district_spinSelectedCode = "0";
    private String district_spinSelectedName = "";
    private String district_spinSelected_d_LgCode = "";

    private List<String> mandalNamesList = new ArrayList<String>();
    private List<String> mandalCodesList = new ArrayList<String>();
    private List<String> mandName_TelList = new ArrayList<String>();
    private List<String> m_LgCodeList = new ArrayList<String>();
    private List<String> mandCode_LList = new ArrayList<String>();
    private List<Mandal> mandalDataList = new ArrayList<>();
    private int Mandal_spinPosition = 0;
    private String Mandal_spinSelectedCode = "0";
    private String Mandal_spinSelectedName = "";
    /**
     * The mandal and village LG codes start at "0" while the district one starts empty; code that
     * tests for "no selection" must allow for both forms.
     */
    private String Mandal_spinSelected_m_LgCode = "0";
    private String Mandal_spinSelected_mandCode_L = "";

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

    private List<String> cropNameDAList = new ArrayList<String>();
    private List<String> cropCodesDAList = new ArrayList<String>();
    private List<CropDetailsDABean> cropDADataList = new ArrayList<>();
    private int crop_spinPosition = 0;
    private String crop_spinSelectedCode = "0";
    private String crop_spinSelectedName = "";
    private String crop_spinSelected_d_LgCode = "";

    private String currentDateFromServerStr = "";
    /**
     * Crop type defaults to "1" rather than "0".
     */
    private String cropTypeVal = "1";

    /**
     * These flags are all false on creation; nothing in onCreate sets them.
     */
    private boolean atleastOneSelected, allSyncSelected, dist_mst_check_boxBol = false, mandal_mst_check_boxBol = false, village_mst_check_boxBol = false,
            role_mst_check_boxBol = false, relation_mst_check_boxBol = false, gender_mst_check_boxBol = false,
             season_mst_check_boxBol = false, bank_mst_check_boxBol = false, branch_mst_check_boxBol = false,
            eduction_mst_check_boxBol = false, caste_mst_check_boxBol = false, farm_pond_mst_check_boxBol = false,
            crop_mst_check_boxBol = false, inter_crop_mst_check_boxBol = false, crop_variety_mst_check_boxBol = false,
            machinery_mst_check_boxBol = false, marketing_mst_check_boxBol = false;

    /**
     * All four files resolve to the same "image.png" in the external storage root, so writing
     * through any one of them replaces the content the other three point to.
     */
    private File destination = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination1 = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination2 = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination3 = new File(Environment.getExternalStorageDirectory(), "image.png");
    private Bitmap bitmap, bitmapRotate, capturedBitmap1 = null, capturedBitmap2 = null,
            capturedBitmap3 = null, capturedBitmap4 = null;
    Bitmap bitmapCompressed;

    private String photoBase64Str3 = "";

    private TextView asOnDashboardTxt;
    private View navHeader;

    private NavigationView navigationView;
    private ExpandableNavigationListView navigationExpandableListView;
    private ActionBarDrawerToggle toggle;
    private Toolbar toolbar;
    private DrawerLayout drawer;
    private TextView designation_title_txt;

    private List<String> actSubActCodeList = new ArrayList<String>();

    /**
     * These statics belong to the class, not the activity instance, so their values outlive this
     * activity being recreated and are visible to every instance and to other classes in the
     * package.
     */
    public static String imageFilePath;
    private String fileExt, fileExt1, fileExt2, fileExt3;
    public static Bitmap directBitmap = null;
    public static String directCapturedPhotoPath = null;
    /**
     * The three date strings start empty and are shared across instances like the fields above.
     */
    public static String ddMMyyyyStr = "", MMddyyyyStr = "", yyyyMMddStr = "";

    private List<DailyActivitiesBean> DailyActivitiesDataList = new ArrayList<>();
    private int daily_activity_spinPosition = 0;
    private String daily_activity_spinSelectedCode = "0";
    private String daily_activity_spinSelectedName = "";
    private String daily_activity_spinSelected_actSubActCode = "";

    private List<String> machineNameList = new ArrayList<String>();
    private List<String> machineCodeList = new ArrayList<String>();
    private List<FMImplimentationListBean> FMImplimentationListDataList = new ArrayList<>();
    private int daily_fm_imp_list_spinPosition = 0;
    private String daily_fm_imp_list_spinSelectedCode = "0";
    private String  daily_fm_imp_list_spinSelectedName = "";

    private List<String> schemeNameList = new ArrayList<String>();
    private List<String> schemeCodeList = new ArrayList<String>();
    private List<SchemesBean> SchemesDataList = new ArrayList<>();
    private int daily_scheme_spinPosition = 0;
    private String daily_scheme_spinSelectedCode = "0";
    private String daily_scheme_spinSelectedName = "";

    private String mastersFlag = "";
    private String actionStr = "";

    private int daily_multi1_spinPosition = 0;
    private String daily_multi1_spinSelectedCode = "0";
    private String daily_multi1_spinSelectedName = "";

    private List<String> pestDiseaseNameList = new ArrayList<String>();
    private List<String> pestDiseaseCodeList = new ArrayList<String>();
    private int daily_multi2_spinPosition = 0;
    private String daily_multi2_spinSelectedCode = "0";
    private String daily_multi2_spinSelectedName = "";

    private List<String> meetingCalledByNameList = new ArrayList<String>();
    private List<String> meetingCalledByCodeList = new ArrayList<String>();
    private int daily_meeting_called_by_spinPosition = 0;
    /**
     * Unlike the other selection codes, which start at "0", this one starts empty, so a check
     * against "0" will not match it before a choice is made.
     */
    private String daily_meeting_called_by_spinSelectedCode = "";
    private String daily_meeting_called_by_spinSelectedName = "";

    private List<String> inputNameQCNameList = new ArrayList<String>();
    private List<String> inputNameQCCodeList = new ArrayList<String>();
    private int daily_input_name_qc_spinPosition = 0;
    private String daily_input_name_qc_spinSelectedCode = "0";
    private String daily_input_name_qc_spinSelectedName = "";

    private String CDATEStr = "";
    private boolean locationEnbled = false;
    /**
     * Coordinates stay at "0.0" until a location is obtained, so a saved record can carry 0.0/0.0
     * when no fix arrived.
     */
    private String latitudeStr = "0.0";
    private String longitudeStr = "0.0";

    /**
     * Request code 3 for the photo intent; it has to stay distinct from any other request code
     * this activity uses so the result can be told apart.
     */
    private final int TAKE_PICTURE_ONE2 = 3;

    private List<String> activityNameList = new ArrayList<String>();
    private List<String> activityCodeList = new ArrayList<String>();

    int i = 0, activityVal = 125;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated first; every findViewById below returns null without it.
        setContentView(R.layout.activity_daily_activities_navigation_menu);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer is set up.
        setSupportActionBar(toolbar);

        // Context and database are assigned before setNavigationDrawerView, so that method may use
        // either field.
        context = DailyActivitiesNavigationMenu.this;
        db = new DatabaseHelper(getApplicationContext());

        setNavigationDrawerView();

        SharedPreferences sharedPreferences = Utility.getSharedPreferences(context);
        welcomeTxt = (TextView) findViewById(R.id.welcome_txt);
        // If no user name is stored, the default "" gives "Welcome ...".
        welcomeTxt.setText("Welcome " + sharedPreferences.getString("UsrName", "") + "...");

        txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        rel_scrol_text = (RelativeLayout) findViewById(R.id.rel_scrol_text);
        rel_scrol_text.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkCropSurvey));

        txtFooter.setTextColor(getResources().getColor(R.color.white));
        // Selected state is set before scrolling starts.
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
        rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);

        int sdkVersion = Build.VERSION.SDK_INT;
        // Runs only after every view above is bound, so both calls can rely on those fields being
        // non-null.
        hideItem();
        initializeFarmerDetailsCropSurvey();
    }
}
