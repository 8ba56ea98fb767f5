package com.org.nic.ts.rythubandhu.capture_farmer;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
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
import com.org.nic.ts.rythubandhu.Model.GetCaptureFarmerBean;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.RoleMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyDetailsMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.HeaderModel;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.WebServices.GetBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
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
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019;
import com.org.nic.ts.rythubandhu.custom.PermissionUtils;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CaptureFarmerPhotoNavigationMenu extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * Request codes for the three photo buttons. callCameraNew passes one to
	 * startActivityForResult, and onActivityResult matches it to choose the photo slot, so each of
	 * the three values has to stay distinct.
	 */
	private static final int TAKE_PICTURE_ONE = 0x1;
	private static final int TAKE_PICTURE_TWO = 0x2;
	private static final int TAKE_PICTURE_THREE = 0x3;
	public static String imageFilePath;
	private static final String TAG = CaptureFarmerPhotoNavigationMenu.class.getSimpleName();
	public static Bitmap directBitmap = null;
	public static String directCapturedPhotoPath = null;
	private Context context;
	private Toolbar toolbar;
	private DrawerLayout drawer;
	private ExpandableNavigationListView navigationExpandableListView;
	private ActionBarDrawerToggle toggle;
	private DatabaseHelper db;
	private SwipeRefreshLayout swipeLayout;
	private NavigationView navigationView;
	private View navHeader;
	private ProgressDialog progressDialog;
	private TextView textView;
	private TextView welcomeTxt;
	private ScrollTextView txtFooter;
	private RelativeLayout rel_scrol_text;
	private ScrollTextView scrolling_text;
	private RelativeLayout rel_scrolling_text;

	/*Captured farmer*/
	private TextView nav_drawer_title_txt;
	private LinearLayout hide_lnot_dashboard_st;
	private TextView asOnDashboardTxt;
	private TextView as_on_date_txt;
	private LinearLayout hide_lnot_dashboard_dt;

	private RadioGroup radioGroupOnlineOfflineDetails;
	private RadioButton radio_btn_online;
	private RadioButton radio_btn_offline;
	private TextView title_ppb_no_txt;
	private LinearLayout hide_linear_layout_crop_survey_farmer_details;
	private Spinner fisal_year_season_update_spin;
	private Spinner village_update_spin;
	private EditText ppb_no_update_bank_details_edt;
	private TextView ppb_no_prefix_crop_survery_details_txt;
	private TextView error_msg_farmer_details_txt;
	private Button get_update_crop_survey_farmer_details_btn;

	private TextView TotEnrollments_Y_txt;
	private TextView TotEnrollments_M_txt;
	private TextView TotEnrollments_D_txt;
	private TextView ClaimsRcvd_Y_txt;
	private TextView ClaimsRcvd_M_txt;
	private TextView ClaimsRcvd_D_txt;
	private TextView ClaimsSettled_Y_txt;
	private TextView ClaimsSettled_M_txt;
	private TextView ClaimsSettled_D_txt;
	private String selectedImagePath;
	private String fileExt;
	private String fileExt1;
	private String fileExt2;
	private String fileExt3;
	private InputStream in;
	private Button pic_beneficiary_with_field_btn1;
	private Button pic_beneficiary_with_field_btn2;
	private Button pic_beneficiary_with_field_btn3;
	private ImageView pic_beneficiary_with_field_imageview1;
	private ImageView pic_beneficiary_with_field_imageview2;
	private ImageView pic_beneficiary_with_field_imageview3;
	private Uri imageUri;
	private Bitmap bitmap, bitmapRotate;
	private TextView phs1_title_txt;
	private TextView tot_amt_phs1_title_txt;
	private TextView no_farmers_phs1_txt;
	private TextView no_farmers_count_phs1_txt;
	private TextView tot_amt_phs1_txt;
	private TextView no_cheques_phs1_txt;
	private TextView no_cheques_count_phs1_txt;
	private TextView phs2_title_txt;
	private TextView no_farmers_phs2_txt;
	private TextView no_farmers_count_phs2_txt;
	private TextView no_cheques_phs2_txt;
	private TextView no_cheques_count_phs2_txt;
	private TextView tot_amt_phs2_txt;
	private TextView tot_amt_phs2_title_txt;
	private TextView phs3_title_txt;
	private TextView no_farmers_phs3_txt;
	private TextView no_farmers_count_phs3_txt;
	private TextView no_cheques_phs3_txt;
	private TextView no_cheques_count_phs3_txt;
	private TextView tot_amt_phs3_txt;
	private TextView tot_amt_phs3_title_txt;
	private TextView no_farmers_tot_txt;
	private TextView no_cheques_tot_txt;
	private TextView tot_amt_tot_txt;
	private TextView tot_farmers_tobe_surveyed_txt;
	private Button save_farmer_captured_photos_btn;
	private Button submit_farmer_details_btn;
	private TextView headerid;

	/*Crop Survey*/
	private int syncCropVarietyMstVal = 0;
	private int counterForDownloadingMastersData = 0;
	/**
	 * Passed unchanged as the second constructor argument to every web service task started from
	 * this activity, together with the activity itself.
	 */
	int activityVal = 241;
	private List<String> CropNameList = new ArrayList<>();
	private List<String> CropNameCodeList;
	private List<String> CropTypeList;
	private List<String> CropTypeNameList;
	private List<String> InterCropTypeList;
	private List<String> InterCropTypeNameList;
	private List<String> InterCropNameCodeList;
	private List<String> CropSeasonList;
	private List<String> CropVarietyCodeList;
	private List<String> CropNameCropVarietyList;
	private List<String> CropTypeCropVarietyList;
	private List<String> cropNameMstK_H_List = new ArrayList<>();
	private List<String> cropNameMstR_H_List = new ArrayList<>();
	private List<String> cropNameMstS_H_List = new ArrayList<>();
	private List<String> cropCodeMstK_H_List = new ArrayList<>();
	private List<String> cropCodeMstR_H_List = new ArrayList<>();
	private List<String> cropCodeMstS_H_List = new ArrayList<>();
	private List<String> cropNameMstK_A_List = new ArrayList<>();
	private List<String> cropNameMstR_A_List = new ArrayList<>();
	private List<String> cropNameMstS_A_List = new ArrayList<>();
	private List<String> cropCodeMstK_A_List = new ArrayList<>();
	private List<String> cropCodeMstR_A_List = new ArrayList<>();
	private List<String> cropCodeMstS_A_List = new ArrayList<>();
	private List<String> cropVarietyNameList = new ArrayList<>();
	private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
	/**
	 * Shared between callGetCropDetailsMstJson, which sets it before the request, and
	 * parsingGetCropDetailsJSONResp, which reads it to choose the main crop branch ("1") or the
	 * inter crop branch (any other value). Only one crop request can be in flight for this to stay
	 * correct.
	 */
	private String cropTypeVal = "1";
	/**
	 * Index of the first SOAP property. Every SOAP handler reads the name and SuccessFlag at this
	 * index before it walks through all the properties to insert rows.
	 */
	int propertyIndex = 0;
	private List educationMstsList = new ArrayList<>();
	private List categoryCasteMstDataList = new ArrayList<>();
	private List<FarmPondMst> farmPondMstJSONSList = new ArrayList<>();
	private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
	private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
	private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
	private List<MachineryMisc1Mst> machineryMisc1MstBeanJSONS = new ArrayList<>();
	private String selecteeVillCodeStr = "";
	private String selecteeVillNameStr = "";
	private String selecteeVillMandCodeStr = "";
	private String selecteeVillDistCodeStr = "";
	private String ppbNoPrefixStr = "";
	/**
	 * Position in the village spinner, where 0 is the "Select Village" prompt. Both validators
	 * reject 0, and callFarmerDetails stores the value so it can be restored when the screen opens
	 * again.
	 */
	private int village_update_spinPosition = 0;
	private String distCodeLogin = "";
	private String mandCodeLogin = "";
	private String clusterCodeLogin = "";
	private String userIdLogin = "";
	/**
	 * Set by the village listener from the village's prefix: false when it starts with "T" (4
	 * typed digits, PPB), true when it starts with "R" (7 typed digits, ROFR). Any other prefix
	 * leaves the earlier value in place.
	 */
	private boolean ppbNoOrRofrNoBol = false;
	/**
	 * Read once in onCreate. Only "39" and "6" have their own preference keys for the saved season
	 * and village positions; for any other role nothing is saved or restored.
	 */
	private String role_id = "";
	private String bank_name_update_bank_details_spinSelectedBankCode = "";
	private String bank_name_update_bank_details_spinSelectedBankName = "";
	private int bank_name_update_bank_details_spinPostion = 0;
	/**
	 * Recomputed from all the checkbox flags at the end of onCheckedChanged; validateSyncSelection
	 * reads it to decide whether to warn.
	 */
	private boolean atleastOneSelected = false;
	/**
	 * Decides what every response handler does next: true continues the full chain to the next
	 * master, false clears that handler's checkbox flag and goes back to checkSyncSelections. The
	 * market handler sets it to false when the full chain ends.
	 */
	private boolean allSyncSelected = false;
	/**
	 * One flag per master checkbox. deleteMasterData serves the first flag that is true in its
	 * fixed order, and each handler clears its own flag before it asks for the next one.
	 */
	private boolean dist_mst_check_boxBol = false;
	private boolean mandal_mst_check_boxBol = false;
	private boolean village_mst_check_boxBol = false;
	private boolean role_mst_check_boxBol = false;
	private boolean relation_mst_check_boxBol = false;
	private boolean gender_mst_check_boxBol = false;
	private boolean season_mst_check_boxBol = false;
	private boolean bank_mst_check_boxBol = false;
	private boolean branch_mst_check_boxBol = false;
	private boolean eduction_mst_check_boxBol = false;
	private boolean caste_mst_check_boxBol = false;
	private boolean farm_pond_mst_check_boxBol = false;
	private boolean crop_mst_check_boxBol = false;
	private boolean inter_crop_mst_check_boxBol = false;
	private boolean crop_variety_mst_check_boxBol = false;
	private boolean machinery_mst_check_boxBol = false;
	private boolean marketing_mst_check_boxBol = false;
	private boolean select_all_mst_check_boxBol;
	private CheckBox select_all_mst_check_box;
	private CheckBox dist_mst_check_box;
	private CheckBox mandal_mst_check_box;
	private CheckBox village_mst_check_box;
	private CheckBox role_mst_check_box;
	private CheckBox relation_mst_check_box;
	private CheckBox gender_mst_check_box;
	private CheckBox season_mst_check_box;
	private CheckBox bank_mst_check_box;
	private CheckBox branch_mst_check_box;
	private CheckBox eduction_mst_check_box;
	private CheckBox caste_mst_check_box;
	private CheckBox farm_pond_mst_check_box;
	private CheckBox crop_mst_check_box;
	private CheckBox inter_crop_mst_check_box;
	private CheckBox crop_variety_mst_check_box;
	private CheckBox machinery_mst_check_box;
	private CheckBox marketing_mst_check_box;
	private Spinner fisal_year_season_csa_kharif_spin;
	/**
	 * Index into finYearList and seasonCodeList; 0 is the "Select" prompt, which both validators
	 * reject.
	 */
	private int fisal_year_season_csa_kharif_spinPostion = 0;
	private List<String> finYearList;
	private List<String> seasonCodeList;
	private List<String> seasonYearList;
	private String fisal_year_season_csa_kharif_spinSelectedSeasonCode = "";
	private String fisal_year_season_csa_kharif_spinSelectedFinYear = "";
	private List<String> mandalNamesList;
	private List<String> villageNamesList;
	private List<String> bankCodeList;
	private List<String> bankNameList;
	private List<BankMst> getBankMstDataBeanList;

	private boolean locationEnbled = false;
	/**
	 * Start as "0.0" and are overwritten by setPhotoLocation when a location reading arrives for
	 * the matching photo slot. A record saved before that reading arrives carries "0.0" or the
	 * value from an earlier photo in the same slot.
	 */
	private String latitudeStr = "0.0";
	private String longitudeStr = "0.0";
	private String latitudeStr2 = "0.0";
	private String longitudeStr2 = "0.0";
	private String latitudeStr3 = "0.0";
	private String longitudeStr3 = "0.0";
	private final Handler handler = new Handler();
	/**
	 * An empty string means the photo for that slot has not been taken. validateSubmit checks
	 * slots one to three in order; photoBase64Str4 is not set anywhere in this class.
	 */
	private String photoBase64Str = "";
	private String photoBase64Str2 = "";
	private String photoBase64Str3 = "";
	private String photoBase64Str4 = "";
	/**
	 * Chosen by onActivityResult before decoding (0, 1 or 2). It is read both by
	 * callNewCaptureData and by setPhotoLocation when the location reading comes in later.
	 */
	private int photoCalVal = 0;
	private File destination = new File(Environment.getExternalStorageDirectory(), "image.png"), destination1 = new File(Environment.getExternalStorageDirectory(), "image.png"), destination2 = new File(Environment.getExternalStorageDirectory(), "image.png"), destination3 = new File(Environment.getExternalStorageDirectory(), "image.png");
	private Bitmap capturedBitmap1 = null, capturedBitmap2 = null, capturedBitmap3 = null, capturedBitmap4 = null;

	private Location mCurrentLocation;
	private FusedLocationProviderClient mFusedLocationClient;
	private LocationCallback mLocationCallback;
	private LocationRequest mLocationRequest;
	private String provider;
	private boolean isNetworkLocation;
	private boolean isGPSLocation;

	private int radioBtnStr = 0;
	/**
	 * Prefix text followed by the typed digits, built in validateSubmit. It is used both for the
	 * duplicate check against local rows and as the number in the saved row.
	 */
	private String ppbNoEntered = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CropSurveyTheme);
		setContentView(R.layout.activity_capture_farmer_navigation_menu);
		// The role read here decides later which preference keys hold the saved season and village
		// positions.
		role_id = Utility.getSharedPreferences(this).getString("Role", "");
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Capture Farmer Photo");
		setSupportActionBar(toolbar);
		context = this;
		// The camera app can run while this activity is destroyed and recreated. imageUri is saved
		// in onSaveInstanceState and read back here so onActivityResult can still open the
		// captured image.
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		db = new DatabaseHelper(getApplicationContext());
		// SyncValCropVariety stays 0 until parsingGetCropVarietyCompleteJSONResp writes 1. Until
		// then the five crop-related tables are emptied on every start, so callMstsData finds
		// CropColoniesCropMst empty and fetches those masters again, unless an earlier master
		// table is empty too.
		syncCropVarietyMstVal = Utility.getSharedPreferences(this).getInt("SyncValCropVariety", 0);
		if (syncCropVarietyMstVal == 0) {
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

		}
		// Has to run after setSupportActionBar, because it builds the drawer toggle on the toolbar
		// and calls getSupportActionBar().setTitle. That call replaces the "Capture Farmer Photo"
		// title with "Crop Survey".
		setNavigationDrawerView();
		welcomeTxt = (TextView) findViewById(R.id.welcome_txt);
		String welcomeStr = "Welcome" + " " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...";
		welcomeTxt.setText(welcomeStr);

		txtFooter = findViewById(R.id.scrolltext);
		rel_scrol_text = (RelativeLayout) findViewById(R.id.rel_scrol_text);
		rel_scrol_text.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkCropSurvey));
		txtFooter.setTextColor(getResources().getColor(R.color.white));
		txtFooter.setSelected(true);
		// The footer is a ScrollTextView; it must be selected and started before its text scrolls.
		txtFooter.startScroll();
		scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
		rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);

		title_ppb_no_txt = (TextView)findViewById(R.id.title_ppb_no_txt);

		pic_beneficiary_with_field_imageview1 = (ImageView) findViewById(R.id.pic_beneficiary_with_field_imageview1);
		pic_beneficiary_with_field_imageview2 = (ImageView) findViewById(R.id.pic_beneficiary_with_field_imageview2);
		pic_beneficiary_with_field_imageview3 = (ImageView) findViewById(R.id.pic_beneficiary_with_field_imageview3);
		pic_beneficiary_with_field_btn1 = (Button) findViewById(R.id.pic_beneficiary_with_field_btn1);
		pic_beneficiary_with_field_btn2 = (Button) findViewById(R.id.pic_beneficiary_with_field_btn2);
		pic_beneficiary_with_field_btn3 = (Button) findViewById(R.id.pic_beneficiary_with_field_btn3);
		// The activity is the single click listener for these buttons and the save button. onClick
		// compares the view with each field to tell them apart.
		pic_beneficiary_with_field_btn1.setOnClickListener(this);
		pic_beneficiary_with_field_btn2.setOnClickListener(this);
		pic_beneficiary_with_field_btn3.setOnClickListener(this);
		save_farmer_captured_photos_btn = (Button) findViewById(R.id.save_farmer_captured_photos_btn);
		save_farmer_captured_photos_btn.setOnClickListener(this);

		hideItem();

		// Spinners

		fisal_year_season_csa_kharif_spin = (Spinner) findViewById(R.id.fisal_year_season_update_spin);

		hide_linear_layout_crop_survey_farmer_details = (LinearLayout) findViewById(R.id.hide_linear_layout_crop_survey_farmer_details);
		// The details section starts visible. The PPB text watcher hides it again whenever fewer
		// than 4 characters are typed.
		hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);
		village_update_spin = (Spinner) findViewById(R.id.village_update_spin);
		ppb_no_update_bank_details_edt = (EditText) findViewById(R.id.ppb_no_update_bank_details_edt);
		ppb_no_prefix_crop_survery_details_txt = (TextView) findViewById(R.id.ppb_no_prefix_crop_survery_details_txt);
		error_msg_farmer_details_txt = (TextView) findViewById(R.id.error_msg_farmer_details_txt);
		error_msg_farmer_details_txt.setVisibility(View.GONE);

		// Only onTextChanged has logic: under 4 characters it hides both the details section and
		// the error text. Going back to 4 or more characters does not show the section again; the
		// village listener or the fetch button does that.
		ppb_no_update_bank_details_edt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length()<4){
					hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
					error_msg_farmer_details_txt.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		get_update_crop_survey_farmer_details_btn = (Button) findViewById(R.id.get_update_crop_survey_farmer_details_btn);
		get_update_crop_survey_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFarmerDetailsCropSurvey();
			}
		});

		// Started last because the response handlers use the progress dialog and, at the end of
		// the chain, setUpEntryForm, which needs the spinners, the PPB field and the buttons bound
		// above.
		callMstsData();

	}

	private void setNavigationDrawerView() {
		navigationExpandableListView = findViewById(R.id.expandable_navigation);
		drawer = findViewById(R.id.crop_survey_drawer_layout);
		// Ties the toolbar's menu icon to the drawer. syncState makes the icon match whether the
		// drawer starts open or closed.
		toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Crop Survey" + "</font>"));
		navigationView = findViewById(R.id.crop_survey_nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		navHeader = navigationView.getHeaderView(0);
		textView = (TextView) navHeader.findViewById(R.id.textView);
		String welcome = "Welcome" + " " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...";
		textView.setText(welcome);
		// The four headers are added in order: Home, Sync Locally Saved Data, Sync, Logout. The
		// group listener below is keyed on the group id.
		navigationExpandableListView.init(this)
				.addHeaderModel(new HeaderModel("Home"))
				.addHeaderModel(new HeaderModel("Sync Locally Saved Data"))
				.addHeaderModel(new HeaderModel("Sync"))
				.addHeaderModel(new HeaderModel("Logout"))
				.build()
				.addOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
						navigationExpandableListView.setSelected(groupPosition);

						// Id 0 returns to LoginSelection and finishes this screen, id 1 only
						// closes the drawer, id 2 opens the master sync dialog, and id 3 shows the
						// sign-out alert.
						if (id == 0) {

							startActivity(new Intent(CaptureFarmerPhotoNavigationMenu.this, LoginSelection.class));
							finish();

						} else if (id == 1) {

							drawer.closeDrawer(GravityCompat.START);

						} else if (id == 2) {

							String titleStr = "Select Master to Sync";
							showCustomDialogSyncSelection(titleStr);
							drawer.closeDrawer(GravityCompat.START);

						} else if (id == 3) {
							Utility.callSignOutAlert(CaptureFarmerPhotoNavigationMenu.this);

						} else if (id == 5) {
							drawer.closeDrawer(GravityCompat.START);

						} else if (id == 6) {
							drawer.closeDrawer(GravityCompat.START);
						}
						// Returning false leaves the click unconsumed, so the list still runs its
						// default group handling.
						return false;

					}
				})
				.addOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

						// Child rows only record the selection and close the drawer; no child is
						// added in the header models above.
						navigationExpandableListView.setSelected(groupPosition, childPosition);
						drawer.closeDrawer(GravityCompat.START);
						return false;

					}
				});
	}

	private void deleteMasterData() {
		// In full mode all fifteen master tables are emptied, and callMstsData then starts again
		// at DISTRICT because that table is now empty. callMstsData also sets allSyncSelected back
		// to true.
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

			callMstsData();
		} else {
			// In partial mode only the first true flag, in this order, is served. Example: with
			// the mandal and caste boxes ticked, MANDAL is emptied and fetched; its handler clears
			// the mandal flag and calls checkSyncSelections, which leads here to caste; once caste
			// is done no flag is left and the chain stops at the counter below. The entry form is
			// not set up again in that case.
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
				String cropTypeValR = "1";
				callGetCropDetailsMstJson(cropTypeValR);
			} else if (inter_crop_mst_check_boxBol) {
				if (db.getTableCount("CropColoniesInterCropMst") > 0) {
					db.deleteTableData("CropColoniesInterCropMst");
				}
				// Any value other than "1" takes the inter crop path in both the request and the
				// parser, so "5" here behaves the same as "0" in callMstsData.
				String cropTypeValR = "5";
				callGetCropDetailsMstJson(cropTypeValR);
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
				// Reached when no flag is set, either because nothing was ticked or because the
				// last flagged master has finished. Nothing is fetched from here.
				counterForDownloadingMastersData++;
			}
		}


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.crop_survey_navigation_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The quit item shows the same sign-out alert as the drawer's Logout entry.
		if (id == R.id.action_quit) {

			Utility.callSignOutAlert(this);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// No menu items are handled here; a selection only closes the drawer.
		DrawerLayout drawer = findViewById(R.id.crop_survey_drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}


	public boolean isTablet(Context context) {
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	/**
	 * Starts the full master download at the first table that is empty, in the fixed order below.
	 * With allSyncSelected true, each response handler starts the next download, so the chain runs
	 * through every later master whether its table is empty or not, and ends in setUpEntryForm.
	 * When every table has rows, nothing is fetched and the entry form is set up at once. The crop
	 * variety table is not tested here; it is fetched only as the step after the inter crop
	 * response.
	 */
	private void callMstsData() {
		allSyncSelected = true;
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
			// Delete runs even though the count is already zero, so the fetch starts from an empty
			// table.
			db.deleteTableData("FinYearSeasonMst");
			callFinYearSeasonMst();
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
			String cropTypeValR = "1";
			callGetCropDetailsMstJson(cropTypeValR);
		} else if (db.getTableCount("CropColoniesInterCropMst") == 0) {
			db.deleteTableData("CropColoniesInterCropMst");
			// Any value other than "1" sends the request with type "V" and routes the response
			// into the inter crop table.
			String cropTypeValR = "0";
			callGetCropDetailsMstJson(cropTypeValR);
		} else if (db.getTableCount("CropColoniesMachineryMst") == 0) {
			db.deleteTableData("CropColoniesMachineryMst");
			callGetMachineryDetailsJson();
		} else if (db.getTableCount("CropColoniesMarketMst") == 0) {
			db.deleteTableData("CropColoniesMarketMst");
			callGetMarketMiscDataJson();
		} else {
			// Every checked master already has rows, so the form is built without any network
			// call.
			setUpEntryForm();
		}
	}

	// User - Calling District Data
	private void callDistrictMst() {
		// Same pattern in each call* method: a new non-cancelable spinner dialog replaces the
		// progressDialog field, then the task starts. The matching parsing method dismisses
		// whichever dialog is stored in the field at that time.
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading District data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetDistMstDataResp.
		new GetDistMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	// User - Calling Mandal Data
	private void callMandalMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Mandal data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetMandalMstDataResp.
		new GetMandalMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	// User - Calling Village Data
	private void callVillageMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Village data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetVillageMstDataResp.
		new GetVillMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	private void callRoleMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Role data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetRoleMstDataResp.
		new GetRoleMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	private void callRelationMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Relationship data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetRelationMst_DataResp.
		new GetRelationMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	private void callGenderMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Gender data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetGenderMstDataResp.
		new GetGenderMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	// User - Calling FinYearSeason Data
	private void callFinYearSeasonMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading FinYearSeason data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingFinYearSeasonMasterDataResp.
		new GetSeasonMasterData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	// Shows the bank loading dialog only; no request is started here
	private void callRBBankMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading RB Bank data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void callRBBankBranchMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading RB Branch data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Started only from the bank master handler, so branches follow banks in that path.
		new GetRBBankBranchMstDataWS(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}



	// User - Calling Education data
	private void callEducationMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Education Qualification data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetEduMstDataResp.
		new GetEduMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	// User - Calling Caste data
	private void callCCCasteMst() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Loading Caste data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The response arrives in parsingGetCasteMst_DataResp.
		new GetCasteMstData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
	}

	// User - Calling FarmPond data
	private void callGetFarmPondMstJSON() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Getting Farm Ponds Data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The only argument is the app version name and code from Utility.
		new GetFarmPondMstJSON(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute(Utility.getVersionNameCode(CaptureFarmerPhotoNavigationMenu.this));
	}

	// User - Calling Crop Type data ("1" = main crops, otherwise inter crops)
	private void callGetCropDetailsMstJson(String cropTypeValR) {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Getting Crop Type Data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Stored before the request goes out, because the shared crop response handler has no
		// other way to know which kind of list it received.
		cropTypeVal = cropTypeValR;
		String cropType;
		// "1" asks for every crop type ("ALL"); any other value asks for type "V".
		if (cropTypeValR.equalsIgnoreCase("1")) {
			cropType = "ALL";
		} else {
			cropType = "V";
		}
		new GetCropDetailsMstJSON(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute(cropType, Utility.getVersionNameCode(CaptureFarmerPhotoNavigationMenu.this));
	}

	// User - Calling Crop Variety data
	private void callGetCropVarietyCompleteMstJson() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Getting Crop Variety Complete Data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The first argument is passed as an empty string; the second is the version name and
		// code.
		new GetCropVarietyCompleteMstJSON(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute("", Utility.getVersionNameCode(CaptureFarmerPhotoNavigationMenu.this));
	}

	// User - Calling Machinery data
	private void callGetMachineryDetailsJson() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Getting Machinery Data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		new GetMachineryDetailsJSON(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute(Utility.getVersionNameCode(CaptureFarmerPhotoNavigationMenu.this));
	}

	// User - Calling Market data
	private void callGetMarketMiscDataJson() {
		progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
		progressDialog.setMessage("Getting Market Data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The first argument comes from the ppbNoStr_cr_suv_nav preference and is an empty string
		// when that key has never been written.
		String hintStr = Utility.getSharedPreferences(this).getString("ppbNoStr_cr_suv_nav", "");
		String ppbActCp = "0";
		String module_from = "MKR";
		new GetMiscDataJSON(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute(hintStr, ppbActCp, module_from, Utility.getVersionNameCode(CaptureFarmerPhotoNavigationMenu.this));
	}

	private void setUpEntryForm() {
		// The radio group goes first: checking the online button fires its listener, which checks
		// location services. The spinners are filled after that.
		addEntryListenerRadioGroup();
		villageSpinnerAssign();
	}

	/**
	 * The response arrives in parsingGetNoteficationResp, which fills or hides the scrolling
	 * banner.
	 */
	public void callNotificationWS() {
		progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
		progressDialog.setMessage("Getting Notification Data...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
		new GetNotefication(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute(Utility.getVersionNameCode(CaptureFarmerPhotoNavigationMenu.this));
	}

	/*
	 *  SOAP Responses
	 *
	 * */

	public void parsingGetDistMstDataResp(SoapObject distResp) {
		// Every SOAP handler follows this shape: dismiss the dialog, check that property 0 has the
		// expected name and SuccessFlag "1", then insert a row for every property with that name.
		// If either check fails, the method just returns, so no next master is started and the
		// chain stops.
		progressDialog.dismiss();
		PropertyInfo distRespPi = new PropertyInfo();
		distResp.getPropertyInfo(propertyIndex, distRespPi);
		Object distRespCT = distResp.getProperty(propertyIndex);
		if (distRespPi.name.equals("DistMstData") && distRespCT instanceof SoapObject) {
			SoapObject DistMST = (SoapObject) distRespCT;
			String distMstSucessFlag = DistMST.getProperty("SuccessFlag").toString().trim();
			if (distMstSucessFlag.equalsIgnoreCase("1")) {
				for (int r = 0; r < distResp.getPropertyCount(); r++) {
					PropertyInfo distMstDataInfo = new PropertyInfo();
					distResp.getPropertyInfo(r, distMstDataInfo);
					Object property = distResp.getProperty(r);
					if (distMstDataInfo.name.equals("DistMstData") && property instanceof SoapObject) {
						SoapObject distMstData = (SoapObject) property;
						String distCode = distMstData.getProperty("DistCode").toString().trim();
						String distName = distMstData.getProperty("DistName").toString().trim();
						String distNameTel = distMstData.getProperty("DistName_Tel").toString().trim();
						District district = new District(distCode, distName, distNameTel);
						db.createDistrictData(district);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					// runOnUiThread runs the next step on the main thread, and the one-second
					// sleep happens there before it. Any exception inside is caught silently, so a
					// failure to start the next step shows no message.
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// District is followed by Mandal in the full chain. In partial mode
							// the district flag is cleared and the next flagged master is looked
							// up.
							if (allSyncSelected) {
								callMandalMst();
							} else {
								dist_mst_check_boxBol=false;
								checkSyncSelections();
							}

						} catch (Exception ex) {
						}
					}
				});
			}
		}
	}

	public void parsingGetMandalMstDataResp(SoapObject mandalResp) {
		progressDialog.dismiss();
		PropertyInfo mandalRespPi = new PropertyInfo();
		mandalResp.getPropertyInfo(propertyIndex, mandalRespPi);
		Object mandalRespCT = mandalResp.getProperty(propertyIndex);
		if (mandalRespPi.name.equals("MandMstData") && mandalRespCT instanceof SoapObject) {
			SoapObject mandalMST = (SoapObject) mandalRespCT;
			String mandalMstSucessFlag = mandalMST.getProperty("SuccessFlag").toString().trim();
			if (mandalMstSucessFlag.equalsIgnoreCase("1")) {
				for (int r = 0; r < mandalResp.getPropertyCount(); r++) {
					PropertyInfo mandalMstDataInfo = new PropertyInfo();
					mandalResp.getPropertyInfo(r, mandalMstDataInfo);
					Object property = mandalResp.getProperty(r);
					if (mandalMstDataInfo.name.equals("MandMstData") && property instanceof SoapObject) {
						SoapObject mandalMstData = (SoapObject) property;
						String distCode = mandalMstData.getProperty("DistCode").toString().trim();
						String mandCode = mandalMstData.getProperty("MandCode").toString().trim();
						String mandName = mandalMstData.getProperty("MandName").toString().trim();
						String mandNameTel = mandalMstData.getProperty("MandName_Tel").toString().trim();
						Mandal mandal = new Mandal(distCode, mandCode, mandName, mandNameTel);
						db.createMandalData(mandal);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Mandal is followed by Village in the full chain.
							if (allSyncSelected) {
								callVillageMst();
							} else {
								mandal_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingGetVillageMstDataResp(SoapObject villResp) {
		progressDialog.dismiss();
		PropertyInfo villRespPi = new PropertyInfo();
		villResp.getPropertyInfo(propertyIndex, villRespPi);
		Object villRespCT = villResp.getProperty(propertyIndex);
		if (villRespPi.name.equals("VillMstData") && villRespCT instanceof SoapObject) {
			SoapObject villMST = (SoapObject) villRespCT;
			String villMstSucessFlag = villMST.getProperty("SuccessFlag").toString().trim();
			if (villMstSucessFlag.equalsIgnoreCase("1")) {
				String PPBNO_Prefix = "";
				// One try covers the whole insert loop. A missing property throws; rows already
				// inserted stay, the rest are skipped, no next step starts and an error is shown.
				try {
					for (int r = 0; r < villResp.getPropertyCount(); r++) {
						PropertyInfo villMstDataInfo = new PropertyInfo();
						villResp.getPropertyInfo(r, villMstDataInfo);
						Object property = villResp.getProperty(r);
						if (villMstDataInfo.name.equals("VillMstData") && property instanceof SoapObject) {
							SoapObject villMstData = (SoapObject) property;
							PPBNO_Prefix = villMstData.getProperty("PPBNO_Prefix").toString().trim();
							// An empty prefix, or the "anyType{}" text that the SOAP layer gives
							// for an empty element, is stored as "". The village listener then
							// matches neither "T" nor "R" for that village.
							if (PPBNO_Prefix.equalsIgnoreCase("") || PPBNO_Prefix == "" || PPBNO_Prefix.isEmpty() || PPBNO_Prefix.equalsIgnoreCase("anyType{}")) {
								PPBNO_Prefix = "";
							}
							String distCode = villMstData.getProperty("DistCode").toString().trim();
							String mandCode = villMstData.getProperty("MandCode").toString().trim();
							String villCode = villMstData.getProperty("VillCode").toString().trim();
							String villName = villMstData.getProperty("VillName").toString().trim();
							String villNameTel = villMstData.getProperty("VillName_Tel").toString().trim();
							String ClusterCode = villMstData.getProperty("ClusterCode").toString().trim();
							String ClusterName = villMstData.getProperty("ClusterName").toString().trim();
							Village village = new Village(distCode, mandCode, villCode, villName, villNameTel, ClusterCode, ClusterName, PPBNO_Prefix);
							db.createVillageData(village);
						}
					}
					progressDialog.dismiss();

					runOnUiThread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(1000L); // Wait for sometime
								// Village is followed by Role in the full chain.
								if (allSyncSelected) {
									callRoleMst();
								} else {
									village_mst_check_boxBol=false;
									checkSyncSelections();
								}
							} catch (Exception ex) {
							}
						}
					});
				} catch (Exception ex) {
					onError("Village data could not be loaded");
				}
			}
		}
	}

	public void parsingGetRoleMstDataResp(SoapObject roleResp) {
		progressDialog.dismiss();
		PropertyInfo roleRespPi = new PropertyInfo();
		roleResp.getPropertyInfo(propertyIndex, roleRespPi);
		Object roleRespCT = roleResp.getProperty(propertyIndex);
		if (roleRespPi.name.equals("RoleMstData") && roleRespCT instanceof SoapObject) {
			SoapObject roleMST = (SoapObject) roleRespCT;
			String roleMstSucessFlag = roleMST.getProperty("SuccessFlag").toString().trim();
			if (roleMstSucessFlag.equalsIgnoreCase("1")) {
				for (int r = 0; r < roleResp.getPropertyCount(); r++) {
					PropertyInfo roleMstDataInfo = new PropertyInfo();
					roleResp.getPropertyInfo(r, roleMstDataInfo);
					Object property = roleResp.getProperty(r);
					if (roleMstDataInfo.name.equals("RoleMstData") && property instanceof SoapObject) {
						SoapObject roleMstData = (SoapObject) property;
						String roleId = roleMstData.getProperty("RoleId").toString().trim();
						String roleName = roleMstData.getProperty("RoleName").toString().trim();
						String roleType = roleMstData.getProperty("RoleType").toString().trim();
						RoleMst roleMst = new RoleMst(roleId, roleName, roleType);
						db.createRoleData(roleMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Role is followed by Relation in the full chain.
							if (allSyncSelected) {
								callRelationMst();
							} else {
								role_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingGetRelationMst_DataResp(SoapObject s_DATA) {
		progressDialog.dismiss();
		PropertyInfo relationRespPi = new PropertyInfo();
		s_DATA.getPropertyInfo(propertyIndex, relationRespPi);
		Object relationRespCT = s_DATA.getProperty(propertyIndex);
		if (relationRespPi.name.equals("RelationMstData") && relationRespCT instanceof SoapObject) {
			SoapObject relationMST = (SoapObject) relationRespCT;
			String relationMstSucessFlag = relationMST.getProperty("SuccessFlag").toString().trim();
			if (relationMstSucessFlag.equalsIgnoreCase("1")) {
				for (int r = 0; r < s_DATA.getPropertyCount(); r++) {
					PropertyInfo relationMstDataInfo = new PropertyInfo();
					s_DATA.getPropertyInfo(r, relationMstDataInfo);
					Object property = s_DATA.getProperty(r);
					if (relationMstDataInfo.name.equals("RelationMstData") && property instanceof SoapObject) {
						SoapObject relationMstData = (SoapObject) property;
						String relationCode = relationMstData.getProperty("RelationCode").toString().trim();
						String relationName = relationMstData.getProperty("RelationName").toString().trim();
						RelationMst relationMst = new RelationMst(relationCode, relationName);
						db.createRelationshipData(relationMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Relation is followed by Gender in the full chain.
							if (allSyncSelected) {
								callGenderMst();
							} else {
								relation_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingGetGenderMstDataResp(SoapObject genderResp) {
		progressDialog.dismiss();
		PropertyInfo genderRespPi = new PropertyInfo();
		genderResp.getPropertyInfo(propertyIndex, genderRespPi);
		Object genderRespCT = genderResp.getProperty(propertyIndex);
		if (genderRespPi.name.equals("GenderMstData") && genderRespCT instanceof SoapObject) {
			SoapObject genderMST = (SoapObject) genderRespCT;
			String genderMstSucessFlag = genderMST.getProperty("SuccessFlag").toString().trim();
			if (genderMstSucessFlag.equalsIgnoreCase("1")) {
				for (int r = 0; r < genderResp.getPropertyCount(); r++) {
					PropertyInfo genderMstDataInfo = new PropertyInfo();
					genderResp.getPropertyInfo(r, genderMstDataInfo);
					Object property = genderResp.getProperty(r);
					if (genderMstDataInfo.name.equals("GenderMstData") && property instanceof SoapObject) {
						SoapObject genderMstData = (SoapObject) property;
						String genderCode = genderMstData.getProperty("GenderCode").toString().trim();
						String genderName = genderMstData.getProperty("GenderName").toString().trim();
						GenderMst genderMst = new GenderMst(genderCode, genderName);
						db.createGenderData(genderMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Gender is followed by the financial year and season master in the
							// full chain.
							if (allSyncSelected) {
								callFinYearSeasonMst();
							} else {
								gender_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingFinYearSeasonMasterDataResp(SoapObject seasonMstDataResp) {
		progressDialog.dismiss();
		PropertyInfo seasonMstDataRespPi = new PropertyInfo();
		seasonMstDataResp.getPropertyInfo(propertyIndex, seasonMstDataRespPi);
		Object seasonMstDataRespCT = seasonMstDataResp.getProperty(propertyIndex);
		if (seasonMstDataRespPi.name.equals("SeasonMaster") && seasonMstDataRespCT instanceof SoapObject) {
			SoapObject seasonMstObj = (SoapObject) seasonMstDataRespCT;
			String seasonMstSucessFlag = seasonMstObj.getProperty("SuccessFlag").toString().trim();
			if (seasonMstSucessFlag.equalsIgnoreCase("1")) {
				// The table is cleared again once a successful response has arrived, so a refetch
				// started from any path, including the death cause handler, does not leave
				// duplicate rows.
				if (db.getTableCount("FinYearSeasonMst") > 0) {
					db.deleteTableData("FinYearSeasonMst");
				}
				for (int r = 0; r < seasonMstDataResp.getPropertyCount(); r++) {
					PropertyInfo seasonMstInfo = new PropertyInfo();
					seasonMstDataResp.getPropertyInfo(r, seasonMstInfo);
					Object property = seasonMstDataResp.getProperty(r);
					if (seasonMstInfo.name.equals("SeasonMaster") && property instanceof SoapObject) {
						SoapObject seasonMstData = (SoapObject) property;
						String finYear = seasonMstData.getProperty("FinYear").toString().trim();
						String seasonCode = seasonMstData.getProperty("SeasonCode").toString().trim();
						String seasonName = seasonMstData.getProperty("SeasonDesc").toString().trim();
						FinancialYearSeason seasonFin = new FinancialYearSeason(finYear, seasonCode, seasonName);
						db.createFinYearSeasonData(seasonFin);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// The season master is followed by Education in the full chain.
							if (allSyncSelected) {
								callEducationMst();
							} else {
								season_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingRBBankMasterDataResp(SoapObject rBBankMstDataResp) {
		// Unlike the handlers above, this one does not dismiss the dialog before its checks; the
		// dialog is only dismissed after a successful insert loop.
		PropertyInfo rBBankMstPi = new PropertyInfo();
		rBBankMstDataResp.getPropertyInfo(propertyIndex, rBBankMstPi);
		Object rBBankMstCT = rBBankMstDataResp.getProperty(propertyIndex);
		if (rBBankMstPi.name.equals("BankMaster") && rBBankMstCT instanceof SoapObject) {
			SoapObject rBBankMstObj = (SoapObject) rBBankMstCT;
			String rBBankMstSucessFlag = rBBankMstObj.getProperty("SuccessFlag").toString().trim();
			if (rBBankMstSucessFlag.equalsIgnoreCase("1")) {
				// The old bank rows are removed only once a successful response arrives, so a
				// failed call keeps the previous data.
				if (db.getTableCount("RBBankMst") > 0) {
					db.deleteTableData("RBBankMst");
				}
				for (int r = 0; r < rBBankMstDataResp.getPropertyCount(); r++) {
					PropertyInfo bankMstDatainfo = new PropertyInfo();
					rBBankMstDataResp.getPropertyInfo(r, bankMstDatainfo);
					Object property = rBBankMstDataResp.getProperty(r);
					if (bankMstDatainfo.name.equals("BankMaster") && property instanceof SoapObject) {
						SoapObject rBBankMstData = (SoapObject) property;
						String bankCode = rBBankMstData.getProperty("bankcode").toString().trim();
						String bankName = rBBankMstData.getProperty("bankName").toString().trim();
						BankMst rBBankMst = new BankMst(bankCode, bankName);
						db.createRBBankMstData(rBBankMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Banks are followed by bank branches in the full chain.
							if (allSyncSelected) {
								callRBBankBranchMst();
							} else {
								bank_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}



	public void parsingRBBankBranchMasterDataResp(SoapObject rBBankBrnchMstDataResp) {
		PropertyInfo rBBankMstPi = new PropertyInfo();
		rBBankBrnchMstDataResp.getPropertyInfo(propertyIndex, rBBankMstPi);
		Object rBBankMstCT = rBBankBrnchMstDataResp.getProperty(propertyIndex);
		if (rBBankMstPi.name.equals("BranchMaster") && rBBankMstCT instanceof SoapObject) {
			SoapObject rBBankBrnchObj = (SoapObject) rBBankMstCT;
			String rBBankBrnchSucessFlag = rBBankBrnchObj.getProperty("SuccessFlag").toString().trim();
			if (rBBankBrnchSucessFlag.equalsIgnoreCase("1")) {
				// As with banks, old branch rows are cleared only after SuccessFlag "1".
				if (db.getTableCount("BankBranchMst") > 0) {
					db.deleteTableData("BankBranchMst");
				}
				for (int r = 0; r < rBBankBrnchMstDataResp.getPropertyCount(); r++) {
					PropertyInfo bankMstDatainfo = new PropertyInfo();
					rBBankBrnchMstDataResp.getPropertyInfo(r, bankMstDatainfo);
					Object property = rBBankBrnchMstDataResp.getProperty(r);
					if (bankMstDatainfo.name.equals("BranchMaster") && property instanceof SoapObject) {
						SoapObject rBBankBrnchData = (SoapObject) property;
						String branchBankcode = rBBankBrnchData.getProperty("bankcode").toString().trim();
						String branchName = rBBankBrnchData.getProperty("BranchName").toString().trim();
						String branchCode = rBBankBrnchData.getProperty("BranchCode").toString().trim();
						String ifscCode = rBBankBrnchData.getProperty("IfscCode").toString().trim();
						BankBranchMst rBBankMst = new BankBranchMst(branchBankcode, branchName, branchCode, ifscCode);
						db.createRBBankBranchMstData(rBBankMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Branches are followed by Education in the full chain.
							if (allSyncSelected) {
								callEducationMst();
							} else {
								branch_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingGetEduMstDataResp(SoapObject educationMstDataResp) {
		progressDialog.dismiss();
		PropertyInfo educationMstDataRespPi = new PropertyInfo();
		educationMstDataResp.getPropertyInfo(propertyIndex, educationMstDataRespPi);
		Object educationMstDataRespCT = educationMstDataResp.getProperty(propertyIndex);
		if (educationMstDataRespPi.name.equals("MstEducation") && educationMstDataRespCT instanceof SoapObject) {
			SoapObject educationMstObj = (SoapObject) educationMstDataRespCT;
			String educationMstSucessFlag = educationMstObj.getProperty("SuccessFlag").toString().trim();
			if (educationMstSucessFlag.equalsIgnoreCase("1")) {
				// Rows are written only to the database; the in-memory list is reset on both
				// success and failure.
				educationMstsList = new ArrayList();
				for (int r = 0; r < educationMstDataResp.getPropertyCount(); r++) {
					PropertyInfo educationMstInfo = new PropertyInfo();
					educationMstDataResp.getPropertyInfo(r, educationMstInfo);
					Object property = educationMstDataResp.getProperty(r);
					if (educationMstInfo.name.equals("MstEducation") && property instanceof SoapObject) {
						SoapObject educationMstData = (SoapObject) property;
						String eduCode = educationMstData.getProperty("Edu_Code").toString().trim();
						String eduQualif = educationMstData.getProperty("Edu_Qualif").toString().trim();
						EducationMst educationMst = new EducationMst(eduCode, eduQualif);
						db.createCC_EducationMstData(educationMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Education is followed by Caste in the full chain.
							if (allSyncSelected) {
								callCCCasteMst();
							} else {
								eduction_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}
			else {
				educationMstsList = new ArrayList();

			}
		}
	}

	public void parsingGetCasteMst_DataResp(SoapObject casteMstDataResp) {
		progressDialog.dismiss();
		PropertyInfo casteMstDataRespPi = new PropertyInfo();
		casteMstDataResp.getPropertyInfo(propertyIndex, casteMstDataRespPi);
		Object casteMstDataRespCT = casteMstDataResp.getProperty(propertyIndex);
		if (casteMstDataRespPi.name.equals("CasteMstData") && casteMstDataRespCT instanceof SoapObject) {
			SoapObject casteMstObj = (SoapObject) casteMstDataRespCT;
			String casteMstSucessFlag = casteMstObj.getProperty("SuccessFlag").toString().trim();
			if (casteMstSucessFlag.equalsIgnoreCase("1")) {
				categoryCasteMstDataList = new ArrayList();
				for (int r = 0; r < casteMstDataResp.getPropertyCount(); r++) {
					PropertyInfo casteMstInfo = new PropertyInfo();
					casteMstDataResp.getPropertyInfo(r, casteMstInfo);
					Object property = casteMstDataResp.getProperty(r);
					if (casteMstInfo.name.equals("CasteMstData") && property instanceof SoapObject) {
						SoapObject casteMstData = (SoapObject) property;
						String casteCode = casteMstData.getProperty("CasteCode").toString().trim();
						String casteName = casteMstData.getProperty("CasteName").toString().trim();
						CasteMst casteMst = new CasteMst(casteCode, casteName);
						db.createCC_CasteMstData(casteMst);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Caste is followed by the farm pond master in the full chain.
							if (allSyncSelected) {
								callGetFarmPondMstJSON();
							} else {
								caste_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingGetFarmPondsJSONResp(String farmPondResp) {
		progressDialog.dismiss();
		// JSON handlers expect an object with SuccessFlag and a Data field whose string value is
		// itself a JSON array; Data is read with getString and parsed a second time. Any parse or
		// missing-key error only dismisses the dialog and stops the chain.
		try {
			JSONObject jsonObject = new JSONObject(farmPondResp);

			Log.d(TAG, "SuccessFlag " + jsonObject.getString("SuccessFlag"));
			Log.d(TAG, "SuccessMsg " + jsonObject.getString("SuccessMsg"));
			Log.d(TAG, "Data " + jsonObject.getString("Data"));


			String sucessFlagStr = jsonObject.getString("SuccessFlag");
			if (sucessFlagStr.equalsIgnoreCase("1")) {
				JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
				farmPondMstJSONSList = new ArrayList<>();
				farmPondMstJSONSList.clear();
				// An empty Data array inserts nothing and starts no next step, so the chain stops
				// here.
				if (jsonMainArray.length() > 0) {
					for (int i = 0; i < jsonMainArray.length(); i++) {
						final String id = "" + jsonMainArray.getJSONObject(i).getString("Id");
						final String farmPondSize = "" + jsonMainArray.getJSONObject(i).getString("FarmPondSize");
						FarmPondMst farmPondMst = new FarmPondMst(id,farmPondSize);
						db.createCC_FarmPondMstData(farmPondMst);

					}
					progressDialog.dismiss();
					runOnUiThread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(1000L); // Wait for sometime
								// Farm ponds are followed by the main crop request ("1") in the
								// full chain.
								if (allSyncSelected) {
									String cropTypeValR = "1";
									callGetCropDetailsMstJson(cropTypeValR);
								} else {
									farm_pond_mst_check_boxBol=false;
									checkSyncSelections();
								}
							} catch (Exception ex) {
							}
						}
					});
				}
			}else {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {
			progressDialog.dismiss();
		}
	}

	public void parsingGetCropDetailsJSONResp(String cropDetailsMstResp) {
		progressDialog.dismiss();
		try {
			JSONObject jsonObject = new JSONObject(cropDetailsMstResp);

			String sucessFlagStr = jsonObject.getString("SuccessFlag");
			if (sucessFlagStr.equalsIgnoreCase("1")) {
				JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
				if(cropTypeVal.equalsIgnoreCase("1")){
					cropTypeMstJSONSList = new ArrayList<>();
					cropTypeMstJSONSList.clear();
					// Sno is declared outside the loop, so a row without an "Sno" key takes the
					// value of the last row that had one, or 9999 if no earlier row had it.
					// Example: rows with Sno 3 and then no Sno are stored with 3 and 3.
					Integer Sno = 9999;
					if (jsonMainArray.length() > 0) {
						for (int i = 0; i < jsonMainArray.length(); i++) {
							if(jsonMainArray.getJSONObject(i).has("Sno")){
								Sno = jsonMainArray.getJSONObject(i).getInt("Sno");
								if(Sno == null){
									Sno = 9999;
								}
							}
							CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonMainArray.getJSONObject(i).getString("CropName"),
									"" + jsonMainArray.getJSONObject(i).getString("CropCode"),
									"" + jsonMainArray.getJSONObject(i).getString("CropType"),
									"" + jsonMainArray.getJSONObject(i).getString("CropTypeName"),
									"" + jsonMainArray.getJSONObject(i).getString("Crop_Season"),
									"" + jsonMainArray.getJSONObject(i).getString("CrCode"),
									"" + jsonMainArray.getJSONObject(i).getString("Dept"),
									Sno);
							db.createCC_CropTypeMstBeanData(cropTypeMstBean);

						}

						progressDialog.dismiss();
						runOnUiThread(new Runnable() {
							public void run() {
								try {
									Thread.sleep(1000L); // Wait for sometime
									// Main crops are followed by the inter crop request ("0") in
									// the full chain.
									if (allSyncSelected) {
										String cropTypeValR = "0";
										callGetCropDetailsMstJson(cropTypeValR);
									} else {
										crop_mst_check_boxBol=false;
										checkSyncSelections();
									}
								} catch (Exception ex) {
								}
							}
						});
					}
				}else {
					interCropMstJSONSList = new ArrayList<>();
					interCropMstJSONSList.clear();
					if (jsonMainArray.length() > 0) {
						for (int i = 0; i < jsonMainArray.length(); i++) {
							InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonMainArray.getJSONObject(i).getString("CropName"),
									"" + jsonMainArray.getJSONObject(i).getString("CropCode"),
									"" + jsonMainArray.getJSONObject(i).getString("CropType"),
									"" + jsonMainArray.getJSONObject(i).getString("CropTypeName"));
							db.createCC_InterCropMstBeanData(interCropMstBean);

						}

						runOnUiThread(new Runnable() {
							public void run() {
								try {
									Thread.sleep(1000L); // Wait for sometime
									// Inter crops are followed by the crop variety master in the
									// full chain. As with main crops, an empty array starts no
									// next step.
									if (allSyncSelected) {
										callGetCropVarietyCompleteMstJson();
									} else {
										inter_crop_mst_check_boxBol=false;
										checkSyncSelections();
									}
								} catch (Exception ex) {
								}
							}
						});
					}
				}
			} else {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {
			progressDialog.dismiss();
		}
	}

	public void parsingGetCropVarietyCompleteJSONResp(String cropVarietyCompleteResp) {
		progressDialog.dismiss();
		try {
			JSONObject jsonObject = new JSONObject(cropVarietyCompleteResp);

			cropVarietyCompleteMstBeansList = new ArrayList<>();
			String sucessFlagStr = jsonObject.getString("SuccessFlag");
			if (sucessFlagStr.equalsIgnoreCase("1")) {
				JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
				cropVarietyCompleteMstBeansList.clear();
				// The variety table is cleared here, after SuccessFlag "1", as well as by the
				// callers. Unlike the earlier JSON handlers, an empty array still moves on to the
				// next step.
				if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0)
					db.deleteTableData("CropColoniesCropVarietyCompleteMst");
				if (jsonMainArray.length() > 0) {
					for (int i = 0; i < jsonMainArray.length(); i++) {
						CropVarietyCompleteMstBean cropVarietyMstBean = new CropVarietyCompleteMstBean("" + jsonMainArray.getJSONObject(i).getString("CropVarietyName"),
								"" + jsonMainArray.getJSONObject(i).getString("CropVarietyCode"),
								"" + jsonMainArray.getJSONObject(i).getString("CropCode"),
								"" + jsonMainArray.getJSONObject(i).getString("IS_SP"));
						db.createCC_CropVarietyCompleteMstBeanData(cropVarietyMstBean);

					}

				}
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// Writing 1 stops onCreate from clearing the crop tables on later
							// starts. commit writes synchronously, so the value is stored before
							// the next request begins.
							SharedPreferences.Editor editor = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).edit();
							editor.putInt("SyncValCropVariety", 1);
							editor.commit();
							if (allSyncSelected) {
								callGetMachineryDetailsJson();
							} else {
								crop_variety_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			} else {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {
			progressDialog.dismiss();
		}
	}

	public void parsingGetMachineryDetailsJSONResp(String machineryDetailsMstResp) {
		progressDialog.dismiss();
		try {
			JSONObject jsonObject = new JSONObject(machineryDetailsMstResp);

			machineryMisc1MstBeanJSONS = new ArrayList<>();
			String sucessFlagStr = jsonObject.getString("SuccessFlag");
			if (sucessFlagStr.equalsIgnoreCase("1")) {
				JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
				// An empty Data array inserts nothing but still continues the chain to the market
				// master.
				for (int i = 0; i < jsonMainArray.length(); i++) {
					MachineryMisc1Mst machineryMst = new MachineryMisc1Mst("" + jsonMainArray.getJSONObject(i).getString("MachineryCode"),
							"" + jsonMainArray.getJSONObject(i).getString("MachineryName"));

					db.createCC_MachineryMisc1MstBeanData(machineryMst);

				}
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							if (allSyncSelected) {
								callGetMarketMiscDataJson();
							} else {
								machinery_mst_check_boxBol=false;
								checkSyncSelections();
							}
						} catch (Exception ex) {
						}
					}
				});
			} else {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {
			progressDialog.dismiss();
		}
	}

	//Market
	public void parsingGetMiscDataJSONResp(String miscDataResp) {
		progressDialog.dismiss();
		try {
			JSONObject jsonObject = new JSONObject(miscDataResp);

			String sucessFlagStr = jsonObject.getString("SuccessFlag");
			if (sucessFlagStr.equalsIgnoreCase("1")) {
				JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
				for (int i = 0; i < jsonMainArray.length(); i++) {
					MarketingMstGetCropMiscData marketMst = new MarketingMstGetCropMiscData("" + jsonMainArray.getJSONObject(i).getString("MarketCode"),
							"" + jsonMainArray.getJSONObject(i).getString("MarketName"));
					db.createCC_MarketingMstGetCropMiscDataData(marketMst);

				}
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							// The market master is the last step in both modes, and both branches
							// build the entry form. The full chain also resets allSyncSelected
							// here, so later handlers follow partial mode unless a new sync sets
							// it again.
							if (allSyncSelected) {
								allSyncSelected = false;
								setUpEntryForm();
							} else {
								marketing_mst_check_boxBol=false;
								setUpEntryForm();
							}
						} catch (Exception ex) {
						}
					}
				});
			} else {
				progressDialog.dismiss();
			}
		} catch (Exception ex) {
			progressDialog.dismiss();
		}
	}

	/**
	 * This handler does not continue the master chain itself. On success it starts the season
	 * master request directly, whose handler then decides the next step from allSyncSelected.
	 */
	public void parsingGetDeathCauseMasterDataResp(SoapObject deathCauseMstDataResp) {
		PropertyInfo deathCauseMstPi = new PropertyInfo();
		deathCauseMstDataResp.getPropertyInfo(propertyIndex, deathCauseMstPi);
		Object deathCauseMstCT = deathCauseMstDataResp.getProperty(propertyIndex);
		if (deathCauseMstPi.name.equals("CauseofDeath") && deathCauseMstCT instanceof SoapObject) {

			SoapObject causeOfDeathObj_returnMst_Death = (SoapObject) deathCauseMstCT;
			String sucessFlagStrDeathCauseMst = causeOfDeathObj_returnMst_Death.getProperty("SuccessFlag").toString().trim();

			if (sucessFlagStrDeathCauseMst.equalsIgnoreCase("1")) {
				for (int i = 0; i < deathCauseMstDataResp.getPropertyCount(); i++) {
					PropertyInfo deathCauseInfo = new PropertyInfo();
					deathCauseMstDataResp.getPropertyInfo(i, deathCauseInfo);
					Object responceRes = deathCauseMstDataResp.getProperty(i);
					if (deathCauseInfo.name.equals("CauseofDeath") && responceRes instanceof SoapObject) {
						SoapObject deathCauseRow = (SoapObject) responceRes;
						String Cause_DeathCd = deathCauseRow.getProperty("Cause_DeathCd").toString().trim();
						String Cause_DeathDesc = deathCauseRow.getProperty("Cause_DeathDesc").toString().trim();
						DeathCauseMst deathCauseMst = new DeathCauseMst(Cause_DeathCd, Cause_DeathDesc);
						db.createDeathCauseMstData(deathCauseMst);

					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							progressDialog = new ProgressDialog(CaptureFarmerPhotoNavigationMenu.this, R.style.MyAlertDialogStyle);
							progressDialog.setMessage("Loading FinYearSeason data...");
							progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							progressDialog.setCancelable(false);
							progressDialog.show();
							new GetSeasonMasterData(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
						} catch (Exception ex) {
						}
					}
				});
			}

		}
	}

	public void parsingLIC_IE_ReasonMstDataResp(SoapObject liciereasonMstResp) {
		PropertyInfo invalidReasonRespPi = new PropertyInfo();
		liciereasonMstResp.getPropertyInfo(propertyIndex, invalidReasonRespPi);
		Object invalidReasonRespCT = liciereasonMstResp.getProperty(propertyIndex);
		if (invalidReasonRespPi.name.equals("LIC_IE_ReasonMstData") && invalidReasonRespCT instanceof SoapObject) {
			SoapObject liciereasonMstObj = (SoapObject) invalidReasonRespCT;
			String sucessFlagStr = liciereasonMstObj.getProperty("SuccessFlag").toString().trim();
			if (sucessFlagStr.equalsIgnoreCase("1")) {
				// Old reason rows are removed only after a successful response arrives.
				if (db.getTableCount("LICIEReasonMst") > 0) {
					db.deleteTableData("LICIEReasonMst");
				}
				for (int i = 0; i < liciereasonMstResp.getPropertyCount(); i++) {
					PropertyInfo liciereasonMstInfo = new PropertyInfo();
					liciereasonMstResp.getPropertyInfo(i, liciereasonMstInfo);
					Object property = liciereasonMstResp.getProperty(i);
					if (liciereasonMstInfo.name.equals("LIC_IE_ReasonMstData") && property instanceof SoapObject) {
						SoapObject liciereasonMstData = (SoapObject) property;
						String ResonCode = liciereasonMstData.getProperty("ResonCode").toString().trim();
						String ReasonDesc = liciereasonMstData.getProperty("ReasonDesc").toString().trim();
						LICIEReasonMst liciereasonMstDataData = new LICIEReasonMst(ResonCode, ReasonDesc);
						db.createLIC_IE_ReasonMstData(liciereasonMstDataData);
					}
				}
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(1000L); // Wait for sometime
							progressDialog = new ProgressDialog(CaptureFarmerPhotoNavigationMenu.this, R.style.MyAlertDialogStyle);
							progressDialog.setMessage("Loading Bank data...");
							progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							progressDialog.setCancelable(false);
							progressDialog.show();
							// On success the next step is a bank master request started with the
							// same dialog pattern as the call* methods.
							new GetBankMstDataWS(CaptureFarmerPhotoNavigationMenu.this, activityVal).execute();
						} catch (Exception ex) {
						}
					}
				});

			}
		}
	}

	public void parsingGetNoteficationResp(SoapObject noteficationResp) {
		// This service uses its own key spellings ("SucessData", "SucessFlag", "SucessMsg"), which
		// must match the response as they stand.
		String sucessDataStr = "SucessData", sucessFlagStr = "SucessFlag", sucessMsgStr = "SucessMsg";
		PropertyInfo membersRespInfo = new PropertyInfo();
		noteficationResp.getPropertyInfo(propertyIndex, membersRespInfo);
		Object membersResponceRes = noteficationResp.getProperty(propertyIndex);
		if (membersRespInfo.name.equals(sucessDataStr) && membersResponceRes instanceof SoapObject) {
			SoapObject soapObject = (SoapObject) membersResponceRes;
			String successFlag = soapObject.getProperty(sucessFlagStr).toString().trim();
			// Flag "1" sets the banner to the message of each matching property, so the last one
			// wins. Flag "2" hides the banner and shows the message in a Play Store dialog. Any
			// other flag, or a wrong first property, hides the banner.
			if (successFlag.equalsIgnoreCase("1")) {
				for (int i = 0; i < noteficationResp.getPropertyCount(); i++) {
					PropertyInfo membersRespInfoN = new PropertyInfo();
					noteficationResp.getPropertyInfo(i, membersRespInfoN);
					Object membersResponceResN = noteficationResp.getProperty(i);
					if (membersRespInfoN.name.equals(sucessDataStr) && membersResponceResN instanceof SoapObject) {
						SoapObject soapObjectN = (SoapObject) membersResponceResN;
						String sucessMsg = soapObjectN.getProperty(sucessMsgStr).toString().trim();
						scrolling_text.setText(sucessMsg);
						scrolling_text.setSelected(true);
						scrolling_text.startScroll();
					}
				}
			progressDialog.dismiss();
			} else if (successFlag.equalsIgnoreCase("2")) {
				progressDialog.dismiss();
				rel_scrolling_text.setVisibility(View.GONE);
				scrolling_text.setText("");
				String successMsg = soapObject.getProperty(sucessMsgStr).toString().trim();
				Utility.showAlertDialogToCallPlayStore(CaptureFarmerPhotoNavigationMenu.this, "Info",
						"" + successMsg, true);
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

	private void villageSpinnerAssign() {
		// The season spinner is filled first so that restoring its saved position happens before
		// the village list is built.
		callSeasonYearSpinAssignValues(fisal_year_season_csa_kharif_spin);
		final String distCode;
		final String mandCode;
		final String clusterCode;
		distCode = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("DistCode", "");
		mandCode = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("MandCode", "");
		clusterCode = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("ClusterCode", "");
		distCodeLogin = distCode;
		mandCodeLogin = mandCode;
		clusterCodeLogin = clusterCode;
		userIdLogin = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("UserId", "");
		String distCode2 = "13";
		String mandCode2 = "1";
		// An empty, "anyType{}" or "0" login district falls back to "13", and the same rule sends
		// the mandal to "1"; these codes then select the mandals and villages listed below.
		if (distCode == null || distCode.isEmpty() || distCode.equalsIgnoreCase("anyType{}") || distCode.equalsIgnoreCase("0")) {
			distCode2 = "13";
		} else {
			distCode2 = distCode;
		}

		if (mandCode == null || mandCode.isEmpty() || mandCode.equalsIgnoreCase("anyType{}") || mandCode.equalsIgnoreCase("0")) {
			mandCode2 = "1";
		} else {
			mandCode2 = mandCode;
		}
		db.getAllDistrictData();

		List<Mandal> mandalMstList;
		mandalMstList = db.getAllMandalData(distCode2);
		mandalNamesList = new ArrayList<String>();
		mandalNamesList.add("Select Mandal");
		for (int r = 0; r < mandalMstList.size(); r++) {
			mandalNamesList.add(mandalMstList.get(r).getMandName());
		}

		List<Village> villageMstList;
		// With a usable cluster code, only that cluster's villages in the district and mandal are
		// listed; otherwise every village of the mandal is listed.
		if (clusterCode == null || clusterCode.isEmpty() || clusterCode.equalsIgnoreCase("anyType{}") || clusterCode.equalsIgnoreCase("0")) {
			villageMstList = db.getAllVillageData(distCode2, mandCode2);
		} else {
			villageMstList = db.getAllVillageBasedOnClusterData(distCode2, mandCode2, clusterCode);
		}


		villageNamesList = new ArrayList<String>();
		villageNamesList.add("Select Village");
		for (int r = 0; r < villageMstList.size(); r++) {
			villageNamesList.add(villageMstList.get(r).getVillName());
		}

		// The adapter is set only when at least one village was found. With none, the spinner
		// keeps whatever adapter it had.
		if (villageNamesList.size() > 1) {
			Utility.assignArrayAdpListToSpin(getBaseContext(), villageNamesList, village_update_spin);
		}

		// A final copy is kept for the listener. The listener indexes it with position - 1 because
		// spinner item 0 is the prompt: position 3 reads list index 2.
		final List<Village> finalVillageMstList = villageMstList;

		village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				village_update_spinPosition = position;
				if(position>0){
					error_msg_farmer_details_txt.setVisibility(View.GONE);
					selecteeVillNameStr = finalVillageMstList.get(position-1).getVillName();
					selecteeVillCodeStr = finalVillageMstList.get(position-1).getVillCode();
					selecteeVillMandCodeStr = finalVillageMstList.get(position-1).getMandCode();
					selecteeVillDistCodeStr = finalVillageMstList.get(position-1).getDistCode();
					ppbNoPrefixStr = finalVillageMstList.get(position-1).getPPBNO_Prefix();



					// The first letter of the prefix sets the mode. "T" allows 4 digits, and "R"
					// allows 7 digits with ROFR labels. The input filters limit length so the
					// validators only need to check for input that is too short.
					if(ppbNoPrefixStr.startsWith("T"))
					{
						ppbNoOrRofrNoBol = false;
						title_ppb_no_txt.setText("PPB Number");
						ppb_no_update_bank_details_edt.setHint("Enter Last 4 digits");
						ppb_no_update_bank_details_edt.setFilters(
								new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(4)});
					}
					else if(ppbNoPrefixStr.startsWith("R"))
					{
						ppbNoOrRofrNoBol = true;
						title_ppb_no_txt.setText("ROFR Number");
						ppb_no_update_bank_details_edt.setHint("Enter Last 7 digits");
						ppb_no_update_bank_details_edt.setFilters(
								new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
					}


					// The Village_Position preference decides whether the digits saved under
					// PPB_No_last_four are put back into the field or the field is cleared.
					if (Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("Village_Position", "") != "") {
						String last_4_ppb = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("PPB_No_last_four", "");
						ppb_no_update_bank_details_edt.setText(last_4_ppb);
					} else {
						ppb_no_update_bank_details_edt.setText("");
					}
					ppb_no_prefix_crop_survery_details_txt.setText(ppbNoPrefixStr);

					hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);
				}
				else{
					ppb_no_update_bank_details_edt.setText("");
					error_msg_farmer_details_txt.setVisibility(View.GONE);
					hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);

					// Position 0 shows placeholder prefix text. The validators reject position 0,
					// so this text never becomes part of a submitted number.
					ppb_no_prefix_crop_survery_details_txt.setText("TXXXXXXX");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		String viill_posi = "";
		// The village position saved by callFarmerDetails is restored for roles "39" and "6".
		// setSelection with animate true fires the listener above, which fills the prefix and mode
		// for that village.
		if (role_id.equalsIgnoreCase("39")) {
			viill_posi = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("selectedVillagePositionCropSurveySownArea_H", "");
		} else if (role_id.equalsIgnoreCase("6")) {
			viill_posi = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("selectedVillagePositionCropSurveySownArea_A", "");
		}
		int viill_posi_int = 0;
		if (viill_posi.isEmpty()) {

		} else {
			// The value is always written by callFarmerDetails as the decimal text of an int, so
			// it parses here.
			viill_posi_int = Integer.valueOf(viill_posi);
			village_update_spin.setSelection(viill_posi_int, true);
		}

	}

	private void getFarmerDetailsCropSurvey() {
		hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);
		error_msg_farmer_details_txt.setVisibility(View.GONE);
		// Holds the typed digits in both modes, 4 for PPB and 7 for ROFR.
		String PPB_last_four_digits = ppb_no_update_bank_details_edt.getText().toString().trim();
		Utility.callHideKeyBoard(CaptureFarmerPhotoNavigationMenu.this);

		// Checks run in this order and stop at the first failure: season, village, empty field,
		// then length and all-zero digits for the current mode. Example in PPB mode: "0000" is
		// rejected and "0123" is accepted, giving the prefix text followed by 0123.
		if (fisal_year_season_csa_kharif_spinPostion == 0) {
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Select Season" , true);
		}
		else if (village_update_spinPosition == 0) {
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Select Village" , true);
		}
		else if(TextUtils.isEmpty(PPB_last_four_digits)){

			if (!ppbNoOrRofrNoBol)
				ppb_no_update_bank_details_edt.setError("PPB number required");
			else
				ppb_no_update_bank_details_edt.setError("ROFR number required");
			ppb_no_update_bank_details_edt.requestFocus();
		}
		else if (ppbNoOrRofrNoBol) {
			if (PPB_last_four_digits.length() < 7)
			{
				ppb_no_update_bank_details_edt.setError("Valid ROFR number required (Last 7 digits)");
				ppb_no_update_bank_details_edt.requestFocus();
			}
			else if(PPB_last_four_digits.equalsIgnoreCase("0000000"))
			{
				ppb_no_update_bank_details_edt.setError("Valid ROFR number required (Last 7 digits)");

				ppb_no_update_bank_details_edt.requestFocus();
			}else
			{
				String ppbNo = ppb_no_prefix_crop_survery_details_txt.getText().toString().trim()
						+ PPB_last_four_digits;
				callFarmerDetails(ppbNo,selecteeVillCodeStr);
			}
		}else {

			if (PPB_last_four_digits.length() < 4)
			{
				ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");
				ppb_no_update_bank_details_edt.requestFocus();
			}
			else if(PPB_last_four_digits.equalsIgnoreCase("0000"))
			{
				ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");

				ppb_no_update_bank_details_edt.requestFocus();
			}else
			{
				String ppbNo = ppb_no_prefix_crop_survery_details_txt.getText().toString().trim()
						+ PPB_last_four_digits;
				callFarmerDetails(ppbNo,selecteeVillCodeStr);
			}

		}
	}

	private void callFarmerDetails(String ppbNoDet,String selecteeVillCodeDet)  {
		String ppbNoStr = ppbNoDet;

		// commit writes synchronously, so the next screen can read every key as soon as it starts.
		// The role-keyed positions are what this screen restores when it opens again.
		SharedPreferences sp = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this);
		android.content.SharedPreferences.Editor ed = sp.edit();
		ed.putString("ppbNoStr_cr_suv_sown_area_nav", ""
				+ ppbNoStr);
		ed.putString("selecteeVillCodeStr_cr_suv_sown_area_nav", ""
				+ selecteeVillCodeDet);
		ed.putString("selecteeVillNameStr_cr_suv_sown_area_nav", ""
				+ selecteeVillNameStr);
		if (role_id.equalsIgnoreCase("39")) {
			ed.putString("selectedSeasonPositionCropSurveySownArea_H", ""
					+ fisal_year_season_csa_kharif_spinPostion);
			ed.putString("selectedVillagePositionCropSurveySownArea_H", ""
					+ village_update_spinPosition);

		} else if (role_id.equalsIgnoreCase("6")) {
			ed.putString("selectedSeasonPositionCropSurveySownArea_A", ""
					+ fisal_year_season_csa_kharif_spinPostion);
			ed.putString("selectedVillagePositionCropSurveySownArea_A", ""
					+ village_update_spinPosition);

		}

		ed.putString("selectedSeasonCode", ""
				+ fisal_year_season_csa_kharif_spinSelectedSeasonCode);

		ed.putString("selectedFinYear", ""
				+ fisal_year_season_csa_kharif_spinSelectedFinYear);
		ed.commit();
		// This screen is finished after starting the sown area screen, so back from there does not
		// return here.
		startActivity(new Intent(CaptureFarmerPhotoNavigationMenu.this,
				CropSownAreaDetailsKharif2019.class));
		finish();
	}

	private void showCustomDialogSyncSelection(String titleStr) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Every flag is reset each time the dialog opens, so selections from an earlier sync do
		// not carry over.
		select_all_mst_check_boxBol = atleastOneSelected = false;
		dist_mst_check_boxBol = mandal_mst_check_boxBol = village_mst_check_boxBol = role_mst_check_boxBol = false;
		relation_mst_check_boxBol = gender_mst_check_boxBol = season_mst_check_boxBol = bank_mst_check_boxBol = false;
		branch_mst_check_boxBol = eduction_mst_check_boxBol = caste_mst_check_boxBol = farm_pond_mst_check_boxBol = false;
		crop_mst_check_boxBol = inter_crop_mst_check_boxBol = crop_variety_mst_check_boxBol = false;
		machinery_mst_check_boxBol = marketing_mst_check_boxBol = false;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//noinspection ConstantConditions
		View view = inflater.inflate(R.layout.crop_survey_sync_selection, null, false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		//noinspection ConstantConditions
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		TextView titleTV = dialog.findViewById(R.id.txt_dialog_title);
		titleTV.setText(titleStr);
		select_all_mst_check_box = dialog.findViewById(R.id.select_all_mst_check_box);
		dist_mst_check_box = dialog.findViewById(R.id.dist_mst_check_box);
		mandal_mst_check_box = dialog.findViewById(R.id.mandal_mst_check_box);
		village_mst_check_box = dialog.findViewById(R.id.village_mst_check_box);
		role_mst_check_box = dialog.findViewById(R.id.role_mst_check_box);
		relation_mst_check_box = dialog.findViewById(R.id.relation_mst_check_box);
		gender_mst_check_box = dialog.findViewById(R.id.gender_mst_check_box);
		season_mst_check_box = dialog.findViewById(R.id.season_mst_check_box);
		bank_mst_check_box = dialog.findViewById(R.id.bank_mst_check_box);
		branch_mst_check_box = dialog.findViewById(R.id.branch_mst_check_box);
		// The bank and branch boxes are hidden, and deleteMasterData has no branch for them, so
		// those masters are not part of this sync.
		bank_mst_check_box.setVisibility(View.GONE);
		branch_mst_check_box.setVisibility(View.GONE);
		eduction_mst_check_box = dialog.findViewById(R.id.eduction_mst_check_box);
		caste_mst_check_box = dialog.findViewById(R.id.caste_mst_check_box);
		farm_pond_mst_check_box = dialog.findViewById(R.id.farm_pond_mst_check_box);
		crop_mst_check_box = dialog.findViewById(R.id.crop_mst_check_box);
		inter_crop_mst_check_box = dialog.findViewById(R.id.inter_crop_mst_check_box);
		crop_variety_mst_check_box = dialog.findViewById(R.id.crop_variety_mst_check_box);
		machinery_mst_check_box = dialog.findViewById(R.id.machinery_mst_check_box);
		marketing_mst_check_box = dialog.findViewById(R.id.marketing_mst_check_box);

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

		Button btnCancel = dialog.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button btnOk = dialog.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// OK always runs the sync logic and then closes the dialog; Cancel closes it
				// without syncing.
				validateSyncSelection();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private void validateSyncSelection() {
		// The warning does not stop the flow. With nothing selected, checkSyncSelections reaches
		// deleteMasterData, which only increments its counter.
		if (!atleastOneSelected) {
			Toast.makeText(CaptureFarmerPhotoNavigationMenu.this, "Please check atleast on master.", Toast.LENGTH_SHORT).show();
		}
		checkSyncSelections();
	}

	private void checkSyncSelections() {
		// Three routes: select-all, or every one of the fifteen individual flags, runs the full
		// refetch; anything else runs the partial one-at-a-time chain. The handlers call this
		// again after each partial step, so it is re-entered with one flag fewer each time.
		if (select_all_mst_check_boxBol) {
			allSyncSelected = true;
			deleteMasterData();
		} else {
			allSyncSelected = false;
			if (dist_mst_check_boxBol && mandal_mst_check_boxBol && village_mst_check_boxBol && role_mst_check_boxBol
					&& relation_mst_check_boxBol && gender_mst_check_boxBol && season_mst_check_boxBol
					&& eduction_mst_check_boxBol && caste_mst_check_boxBol && farm_pond_mst_check_boxBol
					&& crop_mst_check_boxBol && inter_crop_mst_check_boxBol && crop_variety_mst_check_boxBol && machinery_mst_check_boxBol
					&& marketing_mst_check_boxBol) {
				allSyncSelected = true;
				deleteMasterData();
			} else {
				allSyncSelected = false;
				deleteMasterData();
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Ticking select-all ticks fourteen boxes, each firing this listener again for its own
		// flag. The crop variety, bank and branch boxes are not touched, yet the full refetch
		// still includes crop variety because the select-all flag alone picks the full path.
		// Unticking one box afterwards leaves the select-all flag set.
		if (buttonView == select_all_mst_check_box) {
			if (isChecked) {
				dist_mst_check_box.setChecked(true);
				mandal_mst_check_box.setChecked(true);
				village_mst_check_box.setChecked(true);
				role_mst_check_box.setChecked(true);
				relation_mst_check_box.setChecked(true);
				gender_mst_check_box.setChecked(true);
				season_mst_check_box.setChecked(true);
				eduction_mst_check_box.setChecked(true);
				caste_mst_check_box.setChecked(true);
				farm_pond_mst_check_box.setChecked(true);
				crop_mst_check_box.setChecked(true);
				inter_crop_mst_check_box.setChecked(true);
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
				eduction_mst_check_box.setChecked(false);
				caste_mst_check_box.setChecked(false);
				farm_pond_mst_check_box.setChecked(false);
				crop_mst_check_box.setChecked(false);
				inter_crop_mst_check_box.setChecked(false);
				machinery_mst_check_box.setChecked(false);
				marketing_mst_check_box.setChecked(false);

				select_all_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		// Each box writes atleastOneSelected with its own new state; the flag is then recomputed
		// from all the box flags at the end of this method.
		if (buttonView == dist_mst_check_box) {
			if (isChecked) {
				dist_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				dist_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == mandal_mst_check_box) {
			if (isChecked) {
				mandal_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				mandal_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == village_mst_check_box) {
			if (isChecked) {
				village_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				village_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == role_mst_check_box) {
			if (isChecked) {
				role_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				role_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == relation_mst_check_box) {
			if (isChecked) {
				relation_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				relation_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == gender_mst_check_box) {
			if (isChecked) {
				gender_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				gender_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == season_mst_check_box) {
			if (isChecked) {
				season_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				season_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == bank_mst_check_box) {
			if (isChecked) {
				bank_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				bank_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == branch_mst_check_box) {
			if (isChecked) {
				branch_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				branch_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == eduction_mst_check_box) {
			if (isChecked) {
				eduction_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				eduction_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == caste_mst_check_box) {
			if (isChecked) {
				caste_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				caste_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == farm_pond_mst_check_box) {
			if (isChecked) {
				farm_pond_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				farm_pond_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == crop_mst_check_box) {
			if (isChecked) {
				crop_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				crop_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == inter_crop_mst_check_box) {
			if (isChecked) {
				inter_crop_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				inter_crop_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == crop_variety_mst_check_box) {
			if (isChecked) {
				crop_variety_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				crop_variety_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == machinery_mst_check_box) {
			if (isChecked) {
				machinery_mst_check_boxBol = true;
				atleastOneSelected = true;
			} else {
				machinery_mst_check_boxBol = false;
				atleastOneSelected = false;
			}
		}
		if (buttonView == marketing_mst_check_box) {
			if (isChecked) {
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

	private void callSeasonYearSpinAssignValues(Spinner spinnerKS) {
		finYearList = new ArrayList<String>();
		seasonCodeList = new ArrayList<String>();
		seasonYearList = new ArrayList<String>();
		// The three lists stay index-aligned, with index 0 as the prompt. Example: a stored array
		// of two entries gives three spinner items, and picking position 2 reads index 2 from each
		// list.
		finYearList.add("0");
		seasonCodeList.add("0");
		seasonYearList.add("Select");
		try {
			// Seasons come from the fin_season_response preference, not from the FinYearSeasonMst
			// table. Missing or bad JSON leaves only the prompt in the spinner.
			String seasonYearResp = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("fin_season_response", "");
			JSONArray members = new JSONArray(seasonYearResp);
			if (members.length() > 0) {
				for (int i = 0; i < members.length(); i++) {
					finYearList.add(members.getJSONObject(i).getString("FinYear"));
					seasonCodeList.add(members.getJSONObject(i).getString("Season"));
					seasonYearList.add(members.getJSONObject(i).getString("YearSeason"));
				}
			}
		} catch (JSONException e) {
		}
		Utility.assignArrayAdpListToSpin(CaptureFarmerPhotoNavigationMenu.this, seasonYearList, spinnerKS);

		spinnerKS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				fisal_year_season_csa_kharif_spinPostion = pos;
				if (fisal_year_season_csa_kharif_spinPostion > 0) {
					fisal_year_season_csa_kharif_spinSelectedSeasonCode = seasonCodeList.get(fisal_year_season_csa_kharif_spinPostion);
					fisal_year_season_csa_kharif_spinSelectedFinYear = finYearList.get(fisal_year_season_csa_kharif_spinPostion);
				} else {
					fisal_year_season_csa_kharif_spinSelectedSeasonCode = "";
					fisal_year_season_csa_kharif_spinSelectedFinYear = "";
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// The saved position is restored only for roles "39" and "6", using the same keys that
		// callFarmerDetails writes.
		String seasonPosition = "";
		if (role_id.equalsIgnoreCase("39")) {
			seasonPosition = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("selectedSeasonPositionCropSurveySownArea_H", "");
		} else if (role_id.equalsIgnoreCase("6")) {
			seasonPosition = Utility.getSharedPreferences(CaptureFarmerPhotoNavigationMenu.this).getString("selectedSeasonPositionCropSurveySownArea_A", "");
		}
		int seasonPositionInt = 0;
		if (seasonPosition.isEmpty()) {

		} else {
			seasonPositionInt = Integer.valueOf(seasonPosition);
			spinnerKS.setSelection(seasonPositionInt, true);
		}
	}



	// radioBtnStr: 1 = online, 2 = offline (saved locally)
	private void addEntryListenerRadioGroup() {
		radioGroupOnlineOfflineDetails=(RadioGroup)findViewById(R.id.radioGroupOnlineOfflineDetails);
		radio_btn_online=(RadioButton)findViewById(R.id.radio_btn_online);
		radio_btn_offline=(RadioButton)findViewById(R.id.radio_btn_offline);

		radioGroupOnlineOfflineDetails.setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Offline mode counts the locally saved rows; at 10 it hides the form and
						// the save button and asks the user to sync. Online mode shows both again.
						// Either way, location services are checked when the form stays usable.
						switch(radioGroupOnlineOfflineDetails.getCheckedRadioButtonId()) {
							case R.id.radio_btn_offline:
								radioBtnStr=2;

								int tot_count = db.getTableDataCount(1);
								// Example: with 3 rows saved, the save button reads the capture
								// label followed by (3/10).
								String SavePPBCount = getResources().getString(R.string.capture_submit_btn_locally) + " (" + tot_count + "/10)";
								save_farmer_captured_photos_btn.setText(SavePPBCount);

								if (tot_count == 10) {
									hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
									save_farmer_captured_photos_btn.setVisibility(View.GONE);
									Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info", "Please sync locally saved data", true);
								} else {
									isLocationServicesThere();
								}
								break;
							case R.id.radio_btn_online:
								radioBtnStr=1;
								hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);
								save_farmer_captured_photos_btn.setVisibility(View.VISIBLE);
								isLocationServicesThere();
								break;
							default:
								// Nothing to do
						}
					}
				});
		// Checking the online button fires the listener above, so online mode is set up as soon as
		// the form is built.
		radio_btn_online.setChecked(true);
	}

	private void isLocationServicesThere() {
		locationEnbled=false;
		LocationManager lm = (LocationManager)
				getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		boolean network_enabled = false;

		try {
			// Only one provider is checked per mode: the network provider in online mode and GPS
			// in offline mode. A provider error counts as disabled.
			if(radioBtnStr==1) {
				network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			}else if(radioBtnStr==2){
				gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			}
		} catch (Exception ex) {
			gps_enabled = false;
			network_enabled = false;
		}

		// With the needed provider off, the user is sent to the location settings screen and no
		// location request is made.
		if (!gps_enabled && !network_enabled) {

			// notify user
			AlertDialog.Builder dialog = new AlertDialog.Builder(CaptureFarmerPhotoNavigationMenu.this);
			dialog.setMessage("Enable GPS Settings").setCancelable(false)
					.setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface paramDialogInterface, int paramInt) {

							Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivity(myIntent);

						}
					});
			dialog.show();
		}else{
			locationEnbled= true;
			// Both modes go through the same GPS-based request.
			if (radioBtnStr == 1) {
				getLocationFusedClientGPS();
			} else if (radioBtnStr == 2) {
				getLocationFusedClientGPS();
			}
		}
	}

	private void getLocationFusedClient() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (manager != null) {
			isNetworkLocation = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}

		if (isNetworkLocation) {
			provider = LocationManager.NETWORK_PROVIDER;
		} else {
			PermissionUtils.LocationSettingDialog.newInstance().show(getSupportFragmentManager(), "Setting");
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			checkMyPermissionLocation();
		}

		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		SettingsClient mSettingsClient = LocationServices.getSettingsClient(this);

		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				super.onLocationResult(locationResult);


				mCurrentLocation = locationResult.getLocations().get(0);
				if (mCurrentLocation != null) {
					Toast.makeText(CaptureFarmerPhotoNavigationMenu.this, "Location(Lat)==" + mCurrentLocation.getLatitude() + "\nLocation(Long)==" + mCurrentLocation.getLongitude(), Toast.LENGTH_SHORT).show();
					setPhotoLocation();

				}
				mFusedLocationClient.removeLocationUpdates(mLocationCallback);

			}

			@Override
			public void onLocationAvailability(LocationAvailability locationAvailability) {


			}
		};


		mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(5000);
		mLocationRequest.setFastestInterval(5000);
		mLocationRequest.setNumUpdates(3);
		if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider)) {
			mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		} else {
			mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		}

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		LocationSettingsRequest mLocationSettingsRequest = builder.build();

		Task<LocationSettingsResponse> Locationtask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);

		Locationtask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {

			@Override
			public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

				if (ActivityCompat.checkSelfPermission(CaptureFarmerPhotoNavigationMenu.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					return;
				mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
			}
		});

		Locationtask.addOnFailureListener(this, new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				int statusCode = ((ApiException) e).getStatusCode();
				switch (statusCode) {
					case CommonStatusCodes.RESOLUTION_REQUIRED:
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						Log.e("onFailure", "Check location setting");
						break;

				}

			}
		});
	}



	/** Puts mCurrentLocation into the coordinate pair of the photo being taken (photoCalVal 0, 1 or 2). */
	private void setPhotoLocation() {
		if (photoCalVal == 0) {
			latitudeStr = "" + mCurrentLocation.getLatitude();
			longitudeStr = "" + mCurrentLocation.getLongitude();
		} else if (photoCalVal == 1) {
			latitudeStr2 = "" + mCurrentLocation.getLatitude();
			longitudeStr2 = "" + mCurrentLocation.getLongitude();
		} else if (photoCalVal == 2) {
			latitudeStr3 = "" + mCurrentLocation.getLatitude();
			longitudeStr3 = "" + mCurrentLocation.getLongitude();
		}
	}

	/**
	 * Same flow as getLocationFusedClient, and the fix likewise goes into the coordinate pair
	 * chosen by photoCalVal. When GPS is off, the PermissionUtils settings dialog is shown but the request
	 * still goes ahead with balanced power priority.
	 */
	private void getLocationFusedClientGPS() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (manager != null) {
			isGPSLocation = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}

		if (isGPSLocation) {
			provider = LocationManager.GPS_PROVIDER;
		} else {
			PermissionUtils.LocationSettingDialog.newInstance().show(getSupportFragmentManager(), "Setting");
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			checkMyPermissionLocation();
		}

		mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		SettingsClient mSettingsClient = LocationServices.getSettingsClient(this);

		// Only the first location of the first result is used. The callback then removes itself,
		// so at most one reading is stored per call even though three updates are allowed.
		mLocationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				super.onLocationResult(locationResult);

				mCurrentLocation = locationResult.getLocations().get(0);
				if (mCurrentLocation != null) {
					// The slot comes from photoCalVal at the moment the reading arrives, not when
					// it was requested.
					setPhotoLocation();
				}
				mFusedLocationClient.removeLocationUpdates(this);

			}

			@Override
			public void onLocationAvailability(LocationAvailability locationAvailability) {

			}
		};


		mLocationRequest = new LocationRequest();
		// Intervals are in milliseconds; updates are asked for no more often than every 5 seconds.
		mLocationRequest.setInterval(5000);
		mLocationRequest.setFastestInterval(5000);
		mLocationRequest.setNumUpdates(3);
		if (LocationManager.GPS_PROVIDER.equalsIgnoreCase(provider)) {
			mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		} else {
			mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		}

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		LocationSettingsRequest mLocationSettingsRequest = builder.build();

		Task<LocationSettingsResponse> Locationtask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);

		Locationtask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {

			@Override
			public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

				// Without fine location permission the request is skipped silently. The permission
				// result handler does not start it again, so the photo keeps its previous
				// coordinates.
				if (ActivityCompat.checkSelfPermission(CaptureFarmerPhotoNavigationMenu.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					return;
				mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
			}
		});

		Locationtask.addOnFailureListener(this, new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {
				// The exception is cast to ApiException to read its status code. A
				// resolution-required status is ignored, so no settings dialog is shown from here.
				int statusCode = ((ApiException) e).getStatusCode();
				switch (statusCode) {
					case CommonStatusCodes.RESOLUTION_REQUIRED:

						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						Log.e("onFailure", "Check location setting");

						break;

				}

			}
		});
	}

	private void checkMyPermissionLocation() {
		// The request goes through PermissionUtils; its result comes back in
		// onRequestPermissionsResult.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			PermissionUtils.requestPermission(this);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 400://location permission request
				// A denial only shows a toast; the screen stays usable without location.
				if (!PermissionUtils.isPermissionGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, grantResults)) {
					Toast.makeText(this, "Stop apps without permission to use location information", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Only the latest callback is removed. mFusedLocationClient is null until the first
		// location request, hence the check.
		if (mFusedLocationClient != null) {
			mFusedLocationClient.removeLocationUpdates(mLocationCallback);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == save_farmer_captured_photos_btn) {
			validateSubmit();
		}
		else if (v == pic_beneficiary_with_field_btn1) {
			callCameraNew(TAKE_PICTURE_ONE);
		}
		else if (v == pic_beneficiary_with_field_btn2) {
			callCameraNew(TAKE_PICTURE_TWO);
		}
		else if (v == pic_beneficiary_with_field_btn3) {
			callCameraNew(TAKE_PICTURE_THREE);
		}
	}

	private void callCameraNew(int photoNum) {
		// A new MediaStore row is inserted so the camera app has a content Uri to write the
		// full-size image into. The Uri is kept in imageUri, which survives recreation through
		// onSaveInstanceState.
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "New Picture");
		values.put(MediaStore.Images.Media.DESCRIPTION, "From the camera");
		imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// The photo number is also the request code, which is how onActivityResult knows the slot.
		startActivityForResult(intent, photoNum);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Shown for every result, including cancelled captures.
		Toast.makeText(CaptureFarmerPhotoNavigationMenu.this,"onActivityResult",Toast.LENGTH_SHORT).show();
		// TAKE_PICTURE_ONE to THREE map to photoCalVal 0, 1 and 2, which picks the slot in callNewCaptureData. A cancelled capture changes nothing. The
		// MediaStore row is deleted after decoding so the image is not left behind; if decoding
		// throws, the row stays.
		if (requestCode == TAKE_PICTURE_ONE && resultCode == RESULT_OK) {

			try {
				photoCalVal = 0;
				InputStream imageStream = getContentResolver().openInputStream(imageUri);
				Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
				imageStream.close();
				callNewCaptureData(bitmap);
				getContentResolver().delete(imageUri,null,null);
				// The location request starts after the photo is stored, so the coordinates for
				// this slot arrive later than the photo.
				getLocationFusedClientGPS();

			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		if (requestCode == TAKE_PICTURE_TWO && resultCode == RESULT_OK) {

			try {
				photoCalVal = 1;
				InputStream imageStream = getContentResolver().openInputStream(imageUri);
				Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
				imageStream.close();
				callNewCaptureData(bitmap);
				getContentResolver().delete(imageUri,null,null);
				getLocationFusedClientGPS();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		if (requestCode == TAKE_PICTURE_THREE && resultCode == RESULT_OK) {

			try {
				photoCalVal = 2;
				InputStream imageStream = getContentResolver().openInputStream(imageUri);
				Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
				imageStream.close();
				callNewCaptureData(bitmap);
				getContentResolver().delete(imageUri,null,null);
				getLocationFusedClientGPS();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
	}

	// Scales the longer side down to new_inthdp, keeping the aspect ratio
	public static Bitmap resizeBitmap(Bitmap original_Bitmap, int new_inthdp) {
		try {
			// The longer side is scaled to the target and the other side keeps the ratio. Example:
			// 3000 x 4000 with a target of 720 gives width (int)(720 * 0.75) = 540, so 540 x 720;
			// 4000 x 3000 gives 720 x 540. Images already within the target, or any exception,
			// return the original bitmap.
			if (original_Bitmap.getHeight() >= original_Bitmap.getWidth()) {
				if (original_Bitmap.getHeight() <= new_inthdp) // if image height already smaller than the required height
				{
					return original_Bitmap;
				}
				int new_intwpx = (int) (new_inthdp * ((double) original_Bitmap.getWidth() / original_Bitmap.getHeight()));
				return Bitmap.createScaledBitmap(original_Bitmap, new_intwpx, new_inthdp, false);
			} else {
				if (original_Bitmap.getWidth() <= new_inthdp) // if image width already smaller than the required width
				{
					return original_Bitmap;
				}
				int new_inthpx = (int) (new_inthdp * ((double) original_Bitmap.getHeight() / original_Bitmap.getWidth()));
				return Bitmap.createScaledBitmap(original_Bitmap, new_inthdp, new_inthpx, false);
			}

		} catch(Exception e) {
			return original_Bitmap;
		}
	}

	private void callNewCaptureData(Bitmap myDetailsPhotoMap) {
		// Slot 0 is limited to 720 pixels on its longer side, slot 1 to 620 and slot 2 to 520.
		// Each is compressed as JPEG at quality 100. Any other photoCalVal value stores nothing.
		if(photoCalVal == 0) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Bitmap bitmap9 = resizeBitmap(myDetailsPhotoMap, 720);
			bitmap9.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);


			byte[] byteArrayImage = outputStream.toByteArray();
			// Base64.DEFAULT wraps lines, and this text is what gets saved. It is decoded straight
			// back into the preview, so the preview shows exactly the bytes that will be stored.
			photoBase64Str = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
			byte[] decodedByteNewOne = Base64.decode(photoBase64Str, Base64.DEFAULT);

			Bitmap bitmapNewOne = BitmapFactory.decodeByteArray(decodedByteNewOne, 0, decodedByteNewOne.length);

			pic_beneficiary_with_field_imageview1.setImageBitmap(bitmapNewOne);
			pic_beneficiary_with_field_imageview1.setVisibility(View.VISIBLE);
		} else if(photoCalVal == 1)
		{
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Bitmap bitmap9 = resizeBitmap(myDetailsPhotoMap, 620);
			bitmap9.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

			byte[] byteArrayImage = outputStream.toByteArray();
			photoBase64Str2 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
			byte[] decodedByteNewOne = Base64.decode(photoBase64Str2, Base64.DEFAULT);

			Bitmap bitmapNewOne = BitmapFactory.decodeByteArray(decodedByteNewOne, 0, decodedByteNewOne.length);

			pic_beneficiary_with_field_imageview2.setImageBitmap(bitmapNewOne);
			pic_beneficiary_with_field_imageview2.setVisibility(View.VISIBLE);
		}
		else if(photoCalVal == 2)
		{
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			Bitmap bitmap9 = resizeBitmap(myDetailsPhotoMap, 520);
			bitmap9.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

			byte[] byteArrayImage = outputStream.toByteArray();
			photoBase64Str3 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
			byte[] decodedByteNewOne = Base64.decode(photoBase64Str3, Base64.DEFAULT);

			Bitmap bitmapNewOne = BitmapFactory.decodeByteArray(decodedByteNewOne, 0, decodedByteNewOne.length);

			pic_beneficiary_with_field_imageview3.setImageBitmap(bitmapNewOne);
			pic_beneficiary_with_field_imageview3.setVisibility(View.VISIBLE);
		}
	}

	private void validateSubmit(){
		Utility.callHideKeyBoard(CaptureFarmerPhotoNavigationMenu.this);
		error_msg_farmer_details_txt.setVisibility(View.GONE);
		// Holds the typed digits in both modes.
		String PPB_last_four_digits = ppb_no_update_bank_details_edt.getText().toString().trim();
		Utility.callHideKeyBoard(CaptureFarmerPhotoNavigationMenu.this);

		// The form checks repeat those in getFarmerDetailsCropSurvey, but each failure returns at
		// once. Photos are checked after the number, one to three in order.
		if (fisal_year_season_csa_kharif_spinPostion == 0) {
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Select Season" , true);
			return;
		}
		if (village_update_spinPosition == 0) {
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Select Village" , true);
			return;
		}
		if(TextUtils.isEmpty(PPB_last_four_digits)){

			if (!ppbNoOrRofrNoBol)
				ppb_no_update_bank_details_edt.setError("PPB number required");
			else
				ppb_no_update_bank_details_edt.setError("ROFR number required");
			ppb_no_update_bank_details_edt.requestFocus();
			return;
		}
		if (ppbNoOrRofrNoBol) {
			if (PPB_last_four_digits.length() < 7)
			{
				ppb_no_update_bank_details_edt.setError("Valid ROFR number required (Last 7 digits)");
				ppb_no_update_bank_details_edt.requestFocus();
				return;
			}
			if(PPB_last_four_digits.equalsIgnoreCase("0000000"))
			{
				ppb_no_update_bank_details_edt.setError("Valid ROFR number required (Last 7 digits)");
				ppb_no_update_bank_details_edt.requestFocus();
				return;
			}
		}else {
			if (PPB_last_four_digits.length() < 4)
			{
				ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");
				ppb_no_update_bank_details_edt.requestFocus();
				return;
			}
			if(PPB_last_four_digits.equalsIgnoreCase("0000"))
			{
				ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");
				ppb_no_update_bank_details_edt.requestFocus();
				return;
			}
		}
		ppbNoEntered = ppb_no_prefix_crop_survery_details_txt.getText().toString().trim()
				+ ppb_no_update_bank_details_edt.getText().toString().trim();
		if(TextUtils.isEmpty(photoBase64Str)){
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Please take photo1 with farmer and field" , true);
		}
		else if(TextUtils.isEmpty(photoBase64Str2)){
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Please take photo2 with farmer and field" , true);
		}
		else if(TextUtils.isEmpty(photoBase64Str3)){
			Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Please take photo3 with farmer and field" , true);
		}
		else if(radioBtnStr == 2){
			int totSavedPPBCount = db.getTableDataCount(1, ppbNoEntered);
			if (totSavedPPBCount > 0) {
				Utility.showAlertDialog(CaptureFarmerPhotoNavigationMenu.this, "Info" , "Already data for this PPB No. is saved locally" , true);
			} else {
				saveCaptureFarmerDtls();
			}
		}


	}

	private void saveCaptureFarmerDtls(){

		// The argument order must match the GetCaptureFarmerBean constructor: financial year,
		// season code, login district and mandal, village code and the entered number come first,
		// followed by six empty fields, then each photo with its latitude and longitude, then an
		// empty field, the current date time, the user id, five empty fields and "0".
		GetCaptureFarmerBean getCaptureFarmerBean = new GetCaptureFarmerBean(
				""+fisal_year_season_csa_kharif_spinSelectedFinYear,
				""+fisal_year_season_csa_kharif_spinSelectedSeasonCode,
				""+distCodeLogin,
				""+mandCodeLogin,
				""+selecteeVillCodeStr,
				""+ppbNoEntered,
				"",
				"",
				"",
				"",
				"",
				"",
				""+photoBase64Str,
				""+latitudeStr,
				""+longitudeStr,
				""+photoBase64Str2,
				""+latitudeStr2,
				""+longitudeStr2,
				""+photoBase64Str3,
				""+latitudeStr3,
				""+longitudeStr3,
				"",
				""+Utility.getDateTime(),
				""+userIdLogin,
				"",
				"",
				"",
				"",
				"",
				"0");
		long status = db.createCaptureFarmerDltsData(getCaptureFarmerBean);
		// On success the screen is restarted and this instance finished, which clears the photos
		// and fields and refreshes the offline count. A -1 status leaves everything as it is, with
		// no message.
		if (status != -1) {
			startActivity(new Intent(CaptureFarmerPhotoNavigationMenu.this,
					CaptureFarmerPhotoNavigationMenu.class));
			finish();
		}
	}


	private void cropTypeMstSpinnerValuesList() {
		CropNameList = new ArrayList<String>();
		CropNameCodeList = new ArrayList<String>();
		CropTypeList = new ArrayList<String>();
		CropTypeNameList = new ArrayList<String>();
		CropSeasonList = new ArrayList<String>();
		cropNameMstK_H_List = new ArrayList<String>();
		cropCodeMstK_H_List = new ArrayList<String>();
		cropNameMstR_H_List = new ArrayList<String>();
		cropCodeMstR_H_List = new ArrayList<String>();
		cropNameMstS_H_List = new ArrayList<String>();
		cropCodeMstS_H_List = new ArrayList<String>();
		cropNameMstK_A_List = new ArrayList<String>();
		cropCodeMstK_A_List = new ArrayList<String>();
		cropNameMstR_A_List = new ArrayList<String>();
		cropCodeMstR_A_List = new ArrayList<String>();
		cropNameMstS_A_List = new ArrayList<String>();
		cropCodeMstS_A_List = new ArrayList<String>();
		CropNameList.add("Select");
		CropNameCodeList.add("0");
		CropTypeList.add("0");
		CropTypeNameList.add("Select");
		CropSeasonList.add("0");

		cropNameMstK_H_List.add("Select");
		cropCodeMstK_H_List.add("0");
		cropNameMstR_H_List.add("Select");
		cropCodeMstR_H_List.add("0");
		cropNameMstS_H_List.add("Select");
		cropCodeMstS_H_List.add("0");
		cropNameMstK_A_List.add("Select");
		cropCodeMstK_A_List.add("0");
		cropNameMstR_A_List.add("Select");
		cropCodeMstR_A_List.add("0");
		cropNameMstS_A_List.add("Select");
		cropCodeMstS_A_List.add("0");
		cropTypeMstJSONSList = db.getAllOrchardProposedCC_CropTypeMstData();
		for(int i=0;i<cropTypeMstJSONSList.size();i++){
			CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
			CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
			CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
			CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
			CropSeasonList.add(cropTypeMstJSONSList.get(i).getCrop_Season());
			// Horticulture crops for role 39, all others grouped as agriculture
			if(cropTypeMstJSONSList.get(i).getDept().equalsIgnoreCase("H") && role_id.equalsIgnoreCase("39")){
				if (cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("K") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KR")
						|| cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KS") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KRS")){
					cropNameMstK_H_List.add(cropTypeMstJSONSList.get(i).getCropName());
					cropCodeMstK_H_List.add(cropTypeMstJSONSList.get(i).getCropCode());
				}
				if (cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("R") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KR")
						|| cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("RS") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KRS")){
					cropNameMstR_H_List.add(cropTypeMstJSONSList.get(i).getCropName());
					cropCodeMstR_H_List.add(cropTypeMstJSONSList.get(i).getCropCode());
				}
				if (cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("S") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KS")
						|| cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("RS") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KRS")){
					cropNameMstS_H_List.add(cropTypeMstJSONSList.get(i).getCropName());
					cropCodeMstS_H_List.add(cropTypeMstJSONSList.get(i).getCropCode());
				}
			}else {
				if (cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("K") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KR")
						|| cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KS") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KRS")){
					cropNameMstK_A_List.add(cropTypeMstJSONSList.get(i).getCropName());
					cropCodeMstK_A_List.add(cropTypeMstJSONSList.get(i).getCropCode());
				}
				if (cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("R") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KR")
						|| cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("RS") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KRS")){
					cropNameMstR_A_List.add(cropTypeMstJSONSList.get(i).getCropName());
					cropCodeMstR_A_List.add(cropTypeMstJSONSList.get(i).getCropCode());
				}
				if (cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("S") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KS")
						|| cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("RS") || cropTypeMstJSONSList.get(i).getCrop_Season().equalsIgnoreCase("KRS")){
					cropNameMstS_A_List.add(cropTypeMstJSONSList.get(i).getCropName());
					cropCodeMstS_A_List.add(cropTypeMstJSONSList.get(i).getCropCode());
				}
			}
		}
	}

	private void assignSelectingCropVarietySpinner(String cropCodeStr) {
		prepareCropVarietyMst(cropCodeStr);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CaptureFarmerPhotoNavigationMenu.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				View v = super.getView(position, convertView, parent);
				((TextView) v).setTextSize(16);
				return v;
			}

		};

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	private void prepareCropVarietyMst(String cropCodeStr) {
		cropVarietyNameList = new ArrayList<String>();
		CropVarietyCodeList = new ArrayList<String>();
		CropNameCropVarietyList = new ArrayList<String>();
		CropTypeCropVarietyList = new ArrayList<String>();
		cropVarietyNameList.add("Select");
		CropVarietyCodeList.add("0");
		CropNameCropVarietyList.add("Select");
		CropTypeCropVarietyList.add("Select");

		cropVarietyCompleteMstBeansList = db.getCC_CropVarietySelectedCropBeanData(cropCodeStr);
		for(int i=0;i<cropVarietyCompleteMstBeansList.size();i++){
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the camera output Uri across recreation; onCreate reads it back under the same
		// key.
		outState.putParcelable("imageUri", imageUri);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}




	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onError(String errorMsg) {
		// Dismisses whichever dialog the progressDialog field holds, then shows the message as a
		// toast. The village handler calls this when its insert loop fails.
		progressDialog.dismiss();
		Toast.makeText(CaptureFarmerPhotoNavigationMenu.this, errorMsg, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onBackPressed() {
		DrawerLayout drawer = findViewById(R.id.crop_survey_drawer_layout);
		// An open drawer is closed first. Otherwise the default back handling runs, and
		// LoginSelection is started in place of this screen.
		if (drawer.isDrawerOpen(GravityCompat.START)){
			drawer.closeDrawer(GravityCompat.START);
		}else {
			super.onBackPressed();
			startActivity(new Intent(this, LoginSelection.class));
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the home key this screen is replaced by LoginSelection, and the event is still passed
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			startActivity(new Intent(this, LoginSelection.class));
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	private void hideItem()
	{

	}
}
