/*
 * Drives the crop survey home screen: it keeps the master tables in the local database filled from
 * web services, lets the user choose a village and the last PPB digits, and hands that choice to
 * FarmerDetails. Downloads run one after another, each showing the shared progressDialog. Their
 * responses come back through the public parsing methods, which store rows and, after a one-second
 * pause, start the next master or return to checkSyncSelections. The chain that onCreate starts
 * through callMstsData ends in villageSpinnerAssign, and the drawer's sync dialog sets per-master
 * flags that deleteMasterData and checkSyncSelections consume one at a time. A second path fills a
 * farmer form from a SOAP reply, validates it and submits it.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.DashboardRBHDetails;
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
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.WebServices.GetBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetFarmerDtlsByPPBNo;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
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
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.InsertCropFarmerDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements two listeners. The NavigationView item listener only closes the drawer; the drawer's
 * real actions come from the expandable list built in setNavigationDrawerView. The checkbox
 * listener is shared by every checkbox in the sync dialog, and onCheckedChanged tells the boxes
 * apart by comparing the reference it receives with the stored fields.
 */
public class CropSurveyNavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CropSurveyNavigationMenu";

    private Toolbar toolbar;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;
    private DatabaseHelper db;
    private ProgressDialog progressDialog;
    private Context context;
    private View navHeader;
    private TextView welcomeTxt, textView;
    private ScrollTextView txtFooter, scrolling_text;
    private RelativeLayout rel_scrol_text, rel_scrolling_text;
    private NavigationView navigationView;
    private ExpandableNavigationListView navigationExpandableListView;
    /**
     * Raised by one in deleteMasterData each time that method runs with no master flag set, which
     * is how a piecemeal sync ends and also what pressing OK with nothing ticked does.
     */
    private int counterForDownloadingMastersData = 0;
    /**
     * Compared with 1 before the dashboard code stops the swipe refresh indicator; it starts at 0.
     */
    private int onRefresh = 0;

    /**
     * Handed as the second constructor argument to most download tasks and to the notification and
     * farmer lookup tasks; the crop, crop variety, machinery and market tasks are given 44
     * instead.
     */
    int activityVal = 4;
    private SwipeRefreshLayout swipeLayout;

    private TextView error_msg_farmer_details_txt;
    private EditText ppb_no_update_bank_details_edt;
    private Button get_update_crop_survey_farmer_details_btn;
    private LinearLayout hide_linear_layout_crop_survey_farmer_details;
    private Spinner village_update_spin;

    private List<String> mandalNamesList;
    private List<String> villageNamesList;
    /**
     * Village fields copied from the chosen row when the village spinner moves off its
     * placeholder. The code is what getFarmerDetailsCropSurvey passes on, and the name is shown on
     * the form and saved by callFarmerDetails for the next screen.
     */
    private String selecteeVillNameStr = "";
    private String selecteeVillCodeStr = "";
    private String selecteeVillMandCodeStr = "";
    private String selecteeVillDistCodeStr = "";
    /**
     * Prefix of the chosen village, also written into the prefix text view.
     * getFarmerDetailsCropSurvey reads that view's text, not this field, when it builds the full
     * PPB number.
     */
    private String ppbNoPrefixStr = "";

    /**
     * Zero means the placeholder row is selected. getFarmerDetailsCropSurvey refuses to go on
     * while it is zero, and callFarmerDetails saves it so villageSpinnerAssign can select the same
     * row when this screen is created again.
     */
    private int village_update_spinPosition = 0;

    /**
     * Education code and spinner position. Position 0 is the placeholder, so a real choice maps to
     * educationMstsList at position minus one, and validateCropFarmerDetails rejects a submit
     * while the position is 0.
     */
    private String selectedEducationCodeStr = "";
    private int land_details_edu_qualification_spinPosition = 0;
    private Spinner land_details_edu_qualification_spin;
    private List<EducationMst> educationMstsList = new ArrayList<>();
    private List<CasteMst> categoryCasteMstDataList = new ArrayList<>();

    /**
     * Caste spinner position and the matching code. Position 0 is the placeholder and leaves the
     * code empty; validateCropFarmerDetails rejects a submit while the position is 0.
     */
    private int social_status_crop_colonies_spinPostion = 0;
    private Spinner social_status_crop_colonies_spin;
    private String categoryCasteSpinSelectedCode = "";

    /**
     * Server date from the last farmer response. setCropSuveyFarmerBasicData stores it, and the
     * date of birth watcher compares each complete entry against it.
     */
    private String currentDateFromServerStr = "";

    private List<String> educationNamesList;
    private List<String> educationCodeList;
    private List<String> categoryCasteList;
    private List<String> categoryCasteCodeList;

    private List<BankMst> getBankMstDataBeanList;
    private List<String> bankNameList;
    private List<String> bankCodeList;

    private List<BankBranchMst> bankBranchMstBeanList;
    private List<String> branckNameList;
    private List<String> branchCodeList;
    private List<String> ifscCodeList;

    private List<GenderMst> genderMstsList = new ArrayList<>();
    private RadioGroup radioGroupGenderLIC;
    private RadioButton radio_btn_lic_gender_male, radio_btn_lic_gender_female, radio_btn_lic_gender_transgender;
    /**
     * Gender code sent on submit. Either the radio group listener or setCropSuveyFarmerBasicData
     * sets it from genderMstsList, and while it is empty validateCropFarmerDetails stops with
     * "Select Gender".
     */
    private String genderType = "";

    private SearchableSpinner searchable_bank_name_crop_survey_details_spin;
    private String bank_name_update_bank_details_spinSelectedBankCode = "";
    private String bank_name_update_bank_details_spinSelectedBankName = "";

    private SearchableSpinner search_bank_branch_name_crop_survey_details_spin;
    private Spinner bank_branch_name_crop_survey_details_spin;
    private TextView crop_bank_name_txt, crop_bank_branch_name_txt, crop_bank_ifsc_code_txt, crop_account_no_txt;
    private EditText crop_account_no_edt;
    private TextView corrected_crop_farmer_dharani_aaddhar_no_txt;

    //Crop Views
    private TextView crop_ppb_no_txt, crop_farmer_name_txt, crop_village_name_txt;
    private TextView crop_total_extent_txt;

    /**
     * Bank and branch spinner positions. Position 0 is each spinner's placeholder, and
     * validateCropFarmerDetails requires both to be above 0.
     */
    private int bank_name_update_bank_details_spinPostion = 0;
    private int bank_branch_name_update_bank_details_spinPosition = 0;

    /**
     * Branch code of the chosen branch row, cleared whenever the bank or branch spinner returns to
     * position 0.
     */
    private String bank_branch_name_update_bank_details_spinSelectedCode = "";

    private EditText crop_farmer_name_in_aadhaar_edt, crop_farmer_father_husband_name_edt, crop_dob_edt,
            crop_mob_no_edt;

    private EditText crop_farmer_dharani_aaddhar_no_revalidate_first_edt, crop_farmer_dharani_aaddhar_no_revalidate_second_edt,
            crop_farmer_dharani_aaddhar_no_revalidate_third_edt;

    private TextView crop_farmer_dharani_aaddhar_no_txt;
    private TextView ppb_no_prefix_crop_survery_details_txt;

    private LinearLayout hide_linear_layout_new_aadhaar_number_entry;
    private CheckBox if_dharani_aadhaar_correct_chk;
    private EditText crop_farmer_dharani_aaddhar_no_first_edt, crop_farmer_dharani_aaddhar_no_second_edt, crop_farmer_dharani_aaddhar_no_third_edt;
    private Button submit_farmer_details_btn;

    /**
     * Branch value from the last farmer response. assignBankBranchMstSpin uses its part before the
     * first comma to preselect a branch, so it must be set before the bank spinner is moved.
     */
    private String branchCodeFromServerStr = "";

    /**
     * atleastOneSelected is recomputed on every checkbox toggle: true while any box is ticked.
     * allSyncSelected makes each download handler start the next master in the chain instead of
     * returning to checkSyncSelections.
     */
    private boolean atleastOneSelected = false, allSyncSelected = false;
    /**
     * One flag per master, set from the sync dialog's checkboxes. deleteMasterData serves the
     * first set flag in its fixed order, and each download handler clears its own flag only after
     * a successful store, so a failed download leaves its flag set.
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

    private CheckBox select_all_mst_check_box, dist_mst_check_box, mandal_mst_check_box, village_mst_check_box, role_mst_check_box,
            relation_mst_check_box, gender_mst_check_box, season_mst_check_box, bank_mst_check_box,
            branch_mst_check_box, eduction_mst_check_box, caste_mst_check_box, farm_pond_mst_check_box, crop_mst_check_box,
            inter_crop_mst_check_box, crop_variety_mst_check_box, machinery_mst_check_box, marketing_mst_check_box;
    /**
     * Set through the select-all checkbox and cleared when a complete sync starts.
     * checkSyncSelections tests it before the individual flags.
     */
    private boolean select_all_mst_check_boxBol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied after super.onCreate but before setContentView, so the inflated
        // layout and toolbar are built with the crop survey styling.
        super.onCreate(savedInstanceState);
        setTheme(R.style.CropSurveyTheme);
        setContentView(R.layout.activity_crop_survey_navigation_menu);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Kept as the activity itself; many later calls pass CropSurveyNavigationMenu.this
        // directly instead.
        context = CropSurveyNavigationMenu.this;
        db = new DatabaseHelper(getApplicationContext());

        // Runs after setSupportActionBar because the drawer toggle is tied to the toolbar and the
        // title is set through getSupportActionBar, which would be null without it.
        setNavigationDrawerView();

        welcomeTxt = findViewById(R.id.welcome_txt);
        // UsrName comes from the app's shared preferences; with no stored name the text is just
        // "Welcome ...".
        welcomeTxt.setText("Welcome " + Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("UsrName", "") + "...");
        txtFooter = findViewById(R.id.scrolltext);
        rel_scrol_text = findViewById(R.id.rel_scrol_text);
        rel_scrol_text.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkCropSurvey));
        txtFooter.setTextColor(getResources().getColor(R.color.white));
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        scrolling_text = findViewById(R.id.scrolling_text);
        rel_scrolling_text = findViewById(R.id.rel_scrolling_text);
        hideItem();
        hide_linear_layout_crop_survey_farmer_details = findViewById(R.id.hide_linear_layout_crop_survey_farmer_details);
        // The farmer panel stays hidden until a farmer response fills it; the PPB watcher and the
        // village listener hide it again.
        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

        village_update_spin = findViewById(R.id.village_update_spin);
        ppb_no_update_bank_details_edt = findViewById(R.id.ppb_no_update_bank_details_edt);
        ppb_no_prefix_crop_survery_details_txt = findViewById(R.id.ppb_no_prefix_crop_survery_details_txt);
        error_msg_farmer_details_txt = findViewById(R.id.error_msg_farmer_details_txt);
        error_msg_farmer_details_txt.setVisibility(View.GONE);


        // When the PPB box drops below four characters, any panel and error message from the
        // previous lookup are hidden, so old results are not shown beside a number being retyped.
        // Example: deleting one digit from a four-digit entry leaves three characters and hides
        // both views.
        ppb_no_update_bank_details_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() < 4) {
                    hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        get_update_crop_survey_farmer_details_btn = findViewById(R.id.get_update_crop_survey_farmer_details_btn);
        // The button only validates the village and PPB entry and moves on to FarmerDetails; no
        // request is sent from this screen for it.
        get_update_crop_survey_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFarmerDetailsCropSurvey();
            }
        });

        // The village spinner, PPB box and prefix view are looked up above because callMstsData
        // can call villageSpinnerAssign at once when every master table already has rows. The
        // farmer form views found in initializeFarmerDetailsCropSurvey below are looked up only
        // after this call returns.
        callMstsData();
        initializeFarmerDetailsCropSurvey();
    }

    private void setNavigationDrawerView() {

        // The expandable list is looked up first because the chained init below registers the
        // group and child listeners on it.
        navigationExpandableListView = findViewById(R.id.expandable_navigation);

        drawer = findViewById(R.id.crop_survey_drawer_layout);
        // ActionBarDrawerToggle links the drawer to the toolbar's home icon, and syncState sets
        // that icon to match whether the drawer is currently open.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The title is passed as HTML with a white font tag so it shows in white on the toolbar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='" + "#ffffff" + "'>" + "Crop Survey" + "</font>"));

        navigationView = findViewById(R.id.crop_survey_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navHeader = navigationView.getHeaderView(0);
        textView = navHeader.findViewById(R.id.textView);
        textView.setText("Welcome " + Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("UsrName", "") + "...");

        // Adds three groups in this order: Home, Sync, Logout. The group handler below picks its
        // action from the id that the list reports for the clicked group.
        navigationExpandableListView.init(this)
                .addHeaderModel(new HeaderModel("Home"))
                .addHeaderModel(new HeaderModel("Sync"))
                .addHeaderModel(new HeaderModel("Logout"))
                .build()
                .addOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        navigationExpandableListView.setSelected(groupPosition);

                        // Id 0 opens LoginSelection and finishes this screen, 1 opens the sync
                        // dialog and closes the drawer, 2 shows the sign-out alert, and 5 or 6
                        // only close the drawer.
                        if (id == 0) {
                            startActivity(new Intent(CropSurveyNavigationMenu.this,
                                    LoginSelection.class));
                            finish();
                        } else if (id == 1) {
                            showCustomDialogSyncSelection("Select Master to Sync");
                            drawer.closeDrawer(Gravity.START);
                        } else if (id == 2) {
                            Utility.callSignOutAlert(CropSurveyNavigationMenu.this);
                        } else if (id == 5) {
                            drawer.closeDrawer(Gravity.START);
                        } else if (id == 6) {
                            drawer.closeDrawer(Gravity.START);
                        }
                        // Returning false leaves the click unconsumed, so the list's own group
                        // click handling still runs after this code.
                        return false;
                    }
                })
                .addOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Child rows only mark the selection and close the drawer; no other action
                        // is tied to them.
                        navigationExpandableListView.setSelected(groupPosition, childPosition);
                        drawer.closeDrawer(Gravity.START);
                        return false;
                    }
                });

    }

    /**
     * Empties master tables and starts their downloads. With allSyncSelected, all seventeen tables
     * below are emptied and callMstsData runs. Otherwise only the first set flag, in the order
     * listed, is served: its table is emptied, its download starts, and the method returns. Its
     * handler later clears that flag and calls checkSyncSelections, which comes back here for the
     * next flag. When no flag is left, the counter is raised and nothing starts.
     */
    private void deleteMasterData() {

        if (allSyncSelected) {

            if (db.getTableCount("DISTRICT") > 0)
                db.deleteTableData("DISTRICT");

            if (db.getTableCount("MANDAL") > 0)
                db.deleteTableData("MANDAL");

            if (db.getTableCount("VILLAGE") > 0)
                db.deleteTableData("VILLAGE");

            if (db.getTableCount("ROLE_MST") > 0)
                db.deleteTableData("ROLE_MST");

            if (db.getTableCount("RelationMst") > 0)
                db.deleteTableData("RelationMst");

            if (db.getTableCount("GenderMst") > 0)
                db.deleteTableData("GenderMst");

            if (db.getTableCount("RBBankMst") > 0)
                db.deleteTableData("RBBankMst");

            if (db.getTableCount("BankBranchMst") > 0)
                db.deleteTableData("BankBranchMst");

            if (db.getTableCount("FinYearSeasonMst") > 0)
                db.deleteTableData("FinYearSeasonMst");

            if (db.getTableCount("CropColoniesEducationMst") > 0)
                db.deleteTableData("CropColoniesEducationMst");

            if (db.getTableCount("CropColoniesCasteMst") > 0)
                db.deleteTableData("CropColoniesCasteMst");

            if (db.getTableCount("CropColoniesFarmPondMst") > 0)
                db.deleteTableData("CropColoniesFarmPondMst");

            if (db.getTableCount("CropColoniesCropMst") > 0)
                db.deleteTableData("CropColoniesCropMst");

            if (db.getTableCount("CropColoniesInterCropMst") > 0)
                db.deleteTableData("CropColoniesInterCropMst");

            if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0)
                db.deleteTableData("CropColoniesCropVarietyCompleteMst");

            if (db.getTableCount("CropColoniesMachineryMst") > 0)
                db.deleteTableData("CropColoniesMachineryMst");

            if (db.getTableCount("CropColoniesMarketMst") > 0)
                db.deleteTableData("CropColoniesMarketMst");

            // With DISTRICT now empty, callMstsData sets allSyncSelected again and starts at
            // callDistrictMst. Each handler then starts the next master in turn until the market
            // handler ends the run.
            callMstsData();

        } else {

            // The flag is not cleared here; the download handler clears it after storing, so the
            // same master is served only once per successful download. Example: with only bank and
            // caste ticked, RBBankMst is emptied and the bank download starts, and the caste table
            // is handled on the following pass.
            if (dist_mst_check_boxBol) {
                if (db.getTableCount("DISTRICT") > 0)
                    db.deleteTableData("DISTRICT");
                callDistrictMst();
                return;
            } else if (mandal_mst_check_boxBol) {
                if (db.getTableCount("MANDAL") > 0)
                    db.deleteTableData("MANDAL");
                callMandalMst();
                return;
            } else if (village_mst_check_boxBol) {
                if (db.getTableCount("VILLAGE") > 0)
                    db.deleteTableData("VILLAGE");
                callVillageMst();
                return;
            } else if (role_mst_check_boxBol) {
                if (db.getTableCount("ROLE_MST") > 0)
                    db.deleteTableData("ROLE_MST");
                callRoleMst();
                return;
            } else if (relation_mst_check_boxBol) {
                if (db.getTableCount("RelationMst") > 0)
                    db.deleteTableData("RelationMst");
                callRelationMst();
                return;
            } else if (gender_mst_check_boxBol) {
                if (db.getTableCount("GenderMst") > 0)
                    db.deleteTableData("GenderMst");
                callGenderMst();
                return;
            } else if (season_mst_check_boxBol) {
                if (db.getTableCount("FinYearSeasonMst") > 0)
                    db.deleteTableData("FinYearSeasonMst");
                callFinYearSeasonMst();
                return;
            } else if (bank_mst_check_boxBol) {
                if (db.getTableCount("RBBankMst") > 0)
                    db.deleteTableData("RBBankMst");
                callRBBankMst();
                return;
            } else if (branch_mst_check_boxBol) {
                if (db.getTableCount("BankBranchMst") > 0)
                    db.deleteTableData("BankBranchMst");
                callRBBankBranchMst();
                return;
            } else if (eduction_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesEducationMst") > 0)
                    db.deleteTableData("CropColoniesEducationMst");
                callEducationMst();
                return;
            } else if (caste_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesCasteMst") > 0)
                    db.deleteTableData("CropColoniesCasteMst");
                callCCCasteMst();

                return;
            } else if (farm_pond_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesFarmPondMst") > 0)
                    db.deleteTableData("CropColoniesFarmPondMst");
                callGetFarmPondMstJSON();
                return;
            } else if (crop_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesCropMst") > 0)
                    db.deleteTableData("CropColoniesCropMst");
                // "1" makes parsingGetCropDetailsJSONResp take the crop type branch and fill
                // CropColoniesCropMst.
                callGetCropDetailsMstJson("1");
                return;
            } else if (inter_crop_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesInterCropMst") > 0)
                    db.deleteTableData("CropColoniesInterCropMst");
                // Any value other than "1" makes callGetCropDetailsMstJson request type V and
                // sends the response to the inter-crop branch, so "5" here leads to the same
                // request and handling as the "0" used by the full chain.
                callGetCropDetailsMstJson("5");
                return;
            } else if (crop_variety_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0)
                    db.deleteTableData("CropColoniesCropVarietyCompleteMst");
                callGetCropVarietyCompleteMstJson();
                return;
            } else if (machinery_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesMachineryMst") > 0)
                    db.deleteTableData("CropColoniesMachineryMst");
                callGetMachineryDetailsJson();
                return;
            } else if (marketing_mst_check_boxBol) {
                if (db.getTableCount("CropColoniesMarketMst") > 0)
                    db.deleteTableData("CropColoniesMarketMst");
                // Market is last in this order, and its handler goes to callDashboardWS rather
                // than back to checkSyncSelections; by then every earlier flag has been served.
                callGetMarketMiscDataJson();
                return;
            } else
                counterForDownloadingMastersData++;
        }

    }

    /**
     * Looks up the farmer form views and wires their listeners. It runs once, from onCreate after
     * callMstsData, and ends with initializeBankViews, which builds the bank spinner and loads the
     * gender rows.
     */
    private void initializeFarmerDetailsCropSurvey() {
        crop_ppb_no_txt = findViewById(R.id.crop_ppb_no_txt);
        crop_farmer_name_txt = findViewById(R.id.crop_farmer_name_txt);
        crop_village_name_txt = findViewById(R.id.crop_village_name_txt);
        crop_total_extent_txt = findViewById(R.id.crop_total_extent_txt);

        crop_farmer_name_in_aadhaar_edt = findViewById(R.id.crop_farmer_name_in_aadhaar_edt);
        crop_farmer_father_husband_name_edt = findViewById(R.id.crop_farmer_father_husband_name_edt);

        crop_farmer_dharani_aaddhar_no_txt = findViewById(R.id.crop_farmer_dharani_aaddhar_no_txt);
        hide_linear_layout_new_aadhaar_number_entry = findViewById(R.id.hide_linear_layout_new_aadhaar_number_entry);
        if_dharani_aadhaar_correct_chk = findViewById(R.id.if_dharani_aadhaar_correct_chk);

        if_dharani_aadhaar_correct_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A ticked box takes the record's Aadhaar number as correct: the number is copied
                // into the corrected view and the manual three-part entry is hidden.
                if (isChecked) {

                    String dharani_aaddhar = crop_farmer_dharani_aaddhar_no_txt.getText().toString().trim();

                    // Only a number of exactly 12 characters is copied. A ticked box with any
                    // other length leaves the corrected view and the manual entry row as they
                    // were, and validateCropFarmerDetails then reads whatever the corrected view
                    // holds.
                    if (dharani_aaddhar.length() != 0) {
                        if (dharani_aaddhar.length() == 12) {
                            corrected_crop_farmer_dharani_aaddhar_no_txt.setText(dharani_aaddhar);

                            hide_linear_layout_new_aadhaar_number_entry.setVisibility(View.GONE);
                            corrected_crop_farmer_dharani_aaddhar_no_txt.setVisibility(View.VISIBLE);

                        }
                    }

                } else {
                    // Unticking empties the corrected view and brings back the manual entry, which
                    // validateCropFarmerDetails then requires in full.
                    corrected_crop_farmer_dharani_aaddhar_no_txt.setText("");
                    hide_linear_layout_new_aadhaar_number_entry.setVisibility(View.VISIBLE);
                    corrected_crop_farmer_dharani_aaddhar_no_txt.setVisibility(View.GONE);

                }
            }
        });

        // Looked up after the listener above is registered. The listener only reads this field
        // when the box is toggled, which happens after this line has run.
        corrected_crop_farmer_dharani_aaddhar_no_txt = findViewById(R.id.corrected_crop_farmer_dharani_aaddhar_no_txt);

        crop_farmer_dharani_aaddhar_no_revalidate_first_edt = findViewById(R.id.crop_farmer_dharani_aaddhar_no_revalidate_first_edt);
        crop_farmer_dharani_aaddhar_no_revalidate_second_edt = findViewById(R.id.crop_farmer_dharani_aaddhar_no_revalidate_second_edt);
        crop_farmer_dharani_aaddhar_no_revalidate_third_edt = findViewById(R.id.crop_farmer_dharani_aaddhar_no_revalidate_third_edt);

        // Moves focus to the next part when a part reaches four characters. Example: typing 1, 12,
        // 123 and 1234 moves the cursor on the fourth key.
        crop_farmer_dharani_aaddhar_no_revalidate_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() == 4)
                    crop_farmer_dharani_aaddhar_no_revalidate_second_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same step for the second part; the third part has no watcher, so focus stays there once
        // it is reached.
        crop_farmer_dharani_aaddhar_no_revalidate_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() == 4)
                    crop_farmer_dharani_aaddhar_no_revalidate_third_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The date of birth box gets the shared validation watcher, so any text put into it,
        // including the value from a farmer response, is checked.
        crop_dob_edt = findViewById(R.id.crop_dob_edt);
        assignTextWatcherDOB(crop_dob_edt);

        crop_mob_no_edt = findViewById(R.id.crop_mob_no_edt);
        // Both spinners are found here but filled elsewhere: the caste spinner by the farm pond
        // handler through callCasteSpinAssignValues, and the education spinner by
        // educationSpinnerAssign.
        social_status_crop_colonies_spin = findViewById(R.id.social_status_crop_colonies_spin);
        land_details_edu_qualification_spin = findViewById(R.id.land_details_edu_qualification_spin);
        initializeBankViews();
    }

    /**
     * Checks a date of birth once the text reaches 10 characters, the length of DD/MM/YYYY. A
     * value that fails Utility.validateDate, or that Utility.compareDates flags against
     * currentDateFromServerStr, is rejected with an alert and the box is emptied. Emptying it
     * calls this watcher again at length 0, which does nothing. Exceptions from either check are
     * only printed.
     */
    private void assignTextWatcherDOB(EditText dob_edt) {
        dob_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing 01/08/200 (nine characters) does nothing; the next digit makes
                // ten and starts both checks. Longer text is never checked.
                if (charSequence.length() == 10) {
                    String enteredDOB = charSequence.toString().trim();

                    try {

                        if (!Utility.validateDate(enteredDOB)) {
                            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Required valid Date Of Birth", true);
                            dob_edt.setText("");
                            return;
                        }
                        // currentDateFromServerStr comes from the farmer response;
                        // setCropSuveyFarmerBasicData stores it before putting the server's date
                        // of birth into this box, so that value is checked against the right date.
                        if (Utility.compareDates(currentDateFromServerStr, enteredDOB, 0)) {
                            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Date Of Birth should be on or before today's date", true);
                            dob_edt.setText("");
                            return;
                        }
                        String dateArr[] = enteredDOB.split("/");

                    } catch (Exception exce) {
                        exce.printStackTrace();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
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

        // The quit item shows the sign-out alert; returning true marks the item as handled, so the
        // superclass does not process it.
        if (id == R.id.action_quit) {
            Utility.callSignOutAlert(CropSurveyNavigationMenu.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Items of the NavigationView menu only close the drawer; the drawer's actions come from the
     * expandable list's group handler.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.crop_survey_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK to get the size class and accepts LARGE or
     * XLARGE. Example: a device whose size class is NORMAL matches neither and gets false.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    /**
     * Starts the download chain at the first master table with no rows, in the order checked
     * below, and goes straight to callDashboardWS when every listed table has rows.
     * allSyncSelected is set first so each handler starts the next master instead of returning to
     * checkSyncSelections. Example: with District, Mandal and Village filled but ROLE_MST empty,
     * the chain starts at callRoleMst and downloads every later master again.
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
            // The table is already empty here, so these deletes remove nothing. The season, bank,
            // branch and crop variety handlers also clear their own table before inserting. The other handlers
            // insert without clearing, so a table must be emptied before it is reloaded, as
            // deleteMasterData does.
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
            // The crop type list is requested with "1" and the inter-crop list with "0". Both go
            // through callGetCropDetailsMstJson, and cropTypeVal tells the response handler which
            // table to fill.
            callGetCropDetailsMstJson("1");
        } else if (db.getTableCount("CropColoniesInterCropMst") == 0) {
            db.deleteTableData("CropColoniesInterCropMst");
            callGetCropDetailsMstJson("0");
        } else if (db.getTableCount("CropColoniesMachineryMst") == 0) {
            db.deleteTableData("CropColoniesMachineryMst");
            callGetMachineryDetailsJson();
        } else if (db.getTableCount("CropColoniesMarketMst") == 0) {
            db.deleteTableData("CropColoniesMarketMst");
            callGetMarketMiscDataJson();
        } else {
            // Reached only when every table checked above has rows; no download starts, and the
            // village spinner is built at once.
            callDashboardWS();
        }
    }

    /**
     * Each call method below replaces progressDialog with a new non-cancelable spinner and starts
     * one task. The matching handler dismisses whatever progressDialog holds at that time, so no
     * other dialog may be stored in the field in between, or this one would stay on screen.
     */
    private void callDistrictMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading District data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The task is given this activity and activityVal; the district response is handled by
        // parsingGetDistMstDataResp.
        new GetDistMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callMandalMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Mandal data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetMandalMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callVillageMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Village data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetVillMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callRoleMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Role data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRoleMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callRelationMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Relationship data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRelationMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callGenderMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Gender data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetGenderMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callFinYearSeasonMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading FinYearSeason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetSeasonMasterData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callRBBankMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankMstDataWS(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callRBBankBranchMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankBranchMstDataWS(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callEducationMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Education Qualification data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetEduMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callCCCasteMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Caste data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetCasteMstData(CropSurveyNavigationMenu.this, activityVal).execute();
    }

    private void callGetFarmPondMstJSON() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Farm Ponds Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The farm pond task takes a single argument, the version string from
        // Utility.getVersionNameCode.
        new GetFarmPondMstJSON(CropSurveyNavigationMenu.this, activityVal).execute(Utility.getVersionNameCode(this));
    }

    private List<FarmPondMst> farmPondMstJSONSList = new ArrayList<>();
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    private List<MachineryMisc1Mst> machineryMisc1MstBeanJSONS = new ArrayList<>();


    /**
     * Holds the crop list last requested. parsingGetCropDetailsJSONResp reads it to treat the
     * reply as the crop type list ("1") or the inter-crop list (any other value), so only one crop
     * request may be pending at a time.
     */
    private String cropTypeVal = "1";

    /**
     * Example: "1" sends type ALL, and "0" or "5" both send type V; the value is stored before the
     * task starts so the handler sees the same value.
     */
    private void callGetCropDetailsMstJson(String typeVal) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        cropTypeVal = typeVal;

        String type;

        if (cropTypeVal.equalsIgnoreCase("1"))
            type = "ALL";
        else
            type = "V";

        // Passes 44 in place of activityVal, as the crop variety, machinery and market calls also
        // do.
        new GetCropDetailsMstJSON(CropSurveyNavigationMenu.this, 44).execute(type, Utility.getVersionNameCode(this));
    }

    private void callGetCropVarietyCompleteMstJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Variety Complete Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The first task argument is an empty string and the second is the version string.
        new GetCropVarietyCompleteMstJSON(CropSurveyNavigationMenu.this, 44).execute("", Utility.getVersionNameCode(this));
    }

    private void callGetMachineryDetailsJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Machinery Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetMachineryDetailsJSON(CropSurveyNavigationMenu.this, 44).execute(Utility.getVersionNameCode(this));
    }

    private void callGetMarketMiscDataJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Market Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // ppbNoStr_cr_suv_nav is written by callFarmerDetails, so before any farmer has been
        // chosen on this device the preference default, an empty string, is sent.
        String ppbVill = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("ppbNoStr_cr_suv_nav", "");

        // Arguments in order: the stored PPB value, "0", "MKR" and the version string.
        new GetMiscDataJSON(CropSurveyNavigationMenu.this, 44).execute(ppbVill, "0", "MKR", Utility.getVersionNameCode(this));
    }

    /**
     * Only builds the village spinner; no request is sent from here.
     */
    private void callDashboardWS() {
        villageSpinnerAssign();
    }

    /**
     * Filled by parsingGetRythuBheemaDashBoardResp and read by assignValues.
     */
    private List<DashboardRBHDetails> dashboardRBHDetailsList = new ArrayList<>();

    private TextView asOnDashboardTxt, TotEnrollments_D_txt, TotEnrollments_M_txt, TotEnrollments_Y_txt, ClaimsRcvd_D_txt, ClaimsRcvd_M_txt,
            ClaimsRcvd_Y_txt, ClaimsSettled_D_txt, ClaimsSettled_M_txt, ClaimsSettled_Y_txt, as_on_date_txt, tot_farmers_tobe_surveyed_txt;
    /**
     * Position of the status element in each SOAP reply. Nothing in this class assigns it after
     * this line, so every handler that uses it reads the element at position 0.
     */
    int index = 0;

    /**
     * Reads the dashboard reply. The element at index must be DashBoardData; when its flag is "1",
     * every DashBoardData element becomes a DashboardRBHDetails row and assignValues shows them.
     * On another flag, SuccessMsg is written into the count views instead. Every path ends in
     * callNotificationWS.
     */
    public void parsingGetRythuBheemaDashBoardResp(SoapObject resObj) {
        try {

            PropertyInfo pi1 = new PropertyInfo();
            resObj.getPropertyInfo(index, pi1);
            Object responseData1 = resObj.getProperty(index);

            if (pi1.name.equals("DashBoardData") && responseData1 instanceof SoapObject) {
                SoapObject statusValue = (SoapObject) responseData1;
                String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
                if (statusFlag.equalsIgnoreCase("1")) {

                    // The list is emptied before refilling, so rows from an earlier reply are not
                    // shown again.
                    if (dashboardRBHDetailsList.size() > 0)
                        dashboardRBHDetailsList.clear();

                    for (int i = 0; i < resObj.getPropertyCount(); i++) {
                        PropertyInfo pi = new PropertyInfo();
                        resObj.getPropertyInfo(i, pi);

                        Object responseData = resObj.getProperty(i);

                        if (pi.name.equals("DashBoardData") && responseData instanceof SoapObject) {

                            SoapObject obj = (SoapObject) responseData;

                            try {

                                // Properties read by name; the local names differ from the
                                // service's names, but each pairs with the property read on its
                                // own line.
                                String tot_farmers_tobe_surveyed = obj.getProperty("TotFarmers_tobeSurveyed").toString().trim();

                                String tot_farmers_tobe_surveyed_Rec_D = obj.getProperty("TotEnrollments_D").toString().trim();
                                String tot_farmers_tobe_surveyed_Rec_M = obj.getProperty("TotEnrollments_M").toString().trim();
                                String tot_farmers_tobe_surveyed_Rec_Y = obj.getProperty("TotEnrollments_Y").toString().trim();

                                String tot_farmers_tobe_surveyed_App_D = obj.getProperty("ClaimsRcvd_D").toString().trim();
                                String tot_farmers_tobe_surveyed_App_M = obj.getProperty("ClaimsRcvd_M").toString().trim();
                                String tot_farmers_tobe_surveyed_App_Y = obj.getProperty("ClaimsRcvd_Y").toString().trim();

                                String tot_farmers_tobe_surveyed_AppRej_D = obj.getProperty("ClaimsSettled_D").toString().trim();
                                String tot_farmers_tobe_surveyed_AppRej_M = obj.getProperty("ClaimsSettled_M").toString().trim();
                                String tot_farmers_tobe_surveyed_AppRej_Y = obj.getProperty("ClaimsSettled_Y").toString().trim();


                                String ason_Dt = obj.getProperty("Ason_Dt").toString().trim();


                                // Empty text and the text anyType{} are both treated as missing
                                // and replaced by "0"; the same rule is applied to every count and
                                // to Ason_Dt.
                                if (tot_farmers_tobe_surveyed.isEmpty() || tot_farmers_tobe_surveyed == null || tot_farmers_tobe_surveyed.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed = "0";

                                if (tot_farmers_tobe_surveyed_Rec_D.isEmpty() || tot_farmers_tobe_surveyed_Rec_D == null || tot_farmers_tobe_surveyed_Rec_D.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_Rec_D = "0";
                                if (tot_farmers_tobe_surveyed_Rec_M.isEmpty() || tot_farmers_tobe_surveyed_Rec_M == null || tot_farmers_tobe_surveyed_Rec_M.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_Rec_M = "0";
                                if (tot_farmers_tobe_surveyed_Rec_Y.isEmpty() || tot_farmers_tobe_surveyed_Rec_Y == null || tot_farmers_tobe_surveyed_Rec_Y.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_Rec_Y = "0";

                                if (tot_farmers_tobe_surveyed_App_D.isEmpty() || tot_farmers_tobe_surveyed_App_D == null || tot_farmers_tobe_surveyed_App_D.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_App_D = "0";
                                if (tot_farmers_tobe_surveyed_App_M.isEmpty() || tot_farmers_tobe_surveyed_App_M == null || tot_farmers_tobe_surveyed_App_M.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_App_M = "0";
                                if (tot_farmers_tobe_surveyed_App_Y.isEmpty() || tot_farmers_tobe_surveyed_App_Y == null || tot_farmers_tobe_surveyed_App_Y.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_App_Y = "0";

                                if (tot_farmers_tobe_surveyed_AppRej_D.isEmpty() || tot_farmers_tobe_surveyed_AppRej_D == null || tot_farmers_tobe_surveyed_AppRej_D.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_AppRej_D = "0";
                                if (tot_farmers_tobe_surveyed_AppRej_M.isEmpty() || tot_farmers_tobe_surveyed_AppRej_M == null || tot_farmers_tobe_surveyed_AppRej_M.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_AppRej_M = "0";
                                if (tot_farmers_tobe_surveyed_AppRej_Y.isEmpty() || tot_farmers_tobe_surveyed_AppRej_Y == null || tot_farmers_tobe_surveyed_AppRej_Y.equalsIgnoreCase("anyType{}"))
                                    tot_farmers_tobe_surveyed_AppRej_Y = "0";


                                if (ason_Dt.isEmpty() || ason_Dt == null || ason_Dt.equalsIgnoreCase("anyType{}"))
                                    ason_Dt = "0";


                                // Constructor order: total to be surveyed, three TotEnrollments
                                // values, three ClaimsRcvd values, three ClaimsSettled values,
                                // then the date.
                                DashboardRBHDetails dashboardRBHDetails = new DashboardRBHDetails(tot_farmers_tobe_surveyed, tot_farmers_tobe_surveyed_Rec_D, tot_farmers_tobe_surveyed_Rec_M, tot_farmers_tobe_surveyed_Rec_Y,
                                        tot_farmers_tobe_surveyed_App_D, tot_farmers_tobe_surveyed_App_M, tot_farmers_tobe_surveyed_App_Y,
                                        tot_farmers_tobe_surveyed_AppRej_D, tot_farmers_tobe_surveyed_AppRej_M, tot_farmers_tobe_surveyed_AppRej_Y, ason_Dt);

                                dashboardRBHDetailsList.add(dashboardRBHDetails);

                            } catch (Exception exce) {
                                // A failure while reading one element starts the notification
                                // request and moves on to the next element; rows added before it
                                // stay in the list.
                                callNotificationWS();
                            }

                        }
                    }

                    progressDialog.dismiss();

                    // assignValues ends by calling callNotificationWS itself, so the success path
                    // starts the notification request from there.
                    assignValues();

                } else {
                    // On a flag other than "1", the SuccessMsg text is written into all nine count
                    // views in place of numbers.
                    progressDialog.dismiss();
                    TotEnrollments_D_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    TotEnrollments_M_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    TotEnrollments_Y_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    ClaimsRcvd_D_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    ClaimsRcvd_M_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    ClaimsRcvd_Y_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    ClaimsSettled_D_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    ClaimsSettled_M_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());
                    ClaimsSettled_Y_txt.setText("" + statusValue.getProperty("SuccessMsg").toString().trim());

                    if (!Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("Role", "").equalsIgnoreCase("6")) {

                        hideItem();

                    }

                    if (onRefresh == 1)
                        swipeLayout.setRefreshing(false);

                    callNotificationWS();

                }
            }
        } catch (Exception exce) {
            // Any exception from the steps above, including a missing SuccessFlag, closes the
            // dialog and still starts the notification request.
            progressDialog.dismiss();

            if (!Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("Role", "").equalsIgnoreCase("6")) {

                hideItem();

            }

            if (onRefresh == 1)
                swipeLayout.setRefreshing(false);

            callNotificationWS();

        }
    }

    /**
     * Shows its own dialog in the AppCompatAlertDialogStyle and starts the notification task with
     * the version string; parsingGetNoteficationResp dismisses the dialog.
     */
    public void callNotificationWS() {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new GetNotefication(CropSurveyNavigationMenu.this, activityVal).execute(Utility.getVersionNameCode(this));

    }

    /**
     * Shows dashboard counts and caches them. The first time (DashboardListLIC not "1") it writes
     * the list into the views and saves the view texts in preferences. After that it shows the
     * saved texts, whatever the list holds. It then starts the notification request.
     */
    private void assignValues() {

        if (!Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC", "").equalsIgnoreCase("1")) {

            // Each pass writes the same views, so with several rows the last one is what shows and
            // what gets cached.
            for (int i = 0; i < dashboardRBHDetailsList.size(); i++) {
                DashboardRBHDetails dashboardRBHDetails = dashboardRBHDetailsList.get(i);

                as_on_date_txt.setText("As on : " + dashboardRBHDetails.getAson_Dt());
                tot_farmers_tobe_surveyed_txt.setText("Total Farmers to be Enrolled :" + dashboardRBHDetails.getTotFarmers_tobeSurveyed());

                TotEnrollments_D_txt.setText(dashboardRBHDetails.getTotEnrollments_D());
                TotEnrollments_M_txt.setText(dashboardRBHDetails.getTotEnrollments_M());
                TotEnrollments_Y_txt.setText(dashboardRBHDetails.getTotEnrollments_Y());

                ClaimsRcvd_D_txt.setText(dashboardRBHDetails.getClaimsRcvd_D());
                ClaimsRcvd_M_txt.setText(dashboardRBHDetails.getClaimsRcvd_M());
                ClaimsRcvd_Y_txt.setText(dashboardRBHDetails.getClaimsRcvd_Y());

                ClaimsSettled_D_txt.setText(dashboardRBHDetails.getClaimsSettled_D());
                ClaimsSettled_M_txt.setText(dashboardRBHDetails.getClaimsSettled_M());
                ClaimsSettled_Y_txt.setText(dashboardRBHDetails.getClaimsSettled_Y());

            }

            // Cache keys pair with views as written here; the else branch below must read them
            // back in the same pairing.
            SharedPreferences.Editor editor = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).edit();
            editor.putString("DashboardListLIC", "1");
            editor.putString("DashboardListLIC_as_on_date", as_on_date_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_tot_farmers_tobe_surveyed", tot_farmers_tobe_surveyed_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_prnted_farmers", TotEnrollments_D_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_prnted_chqs", TotEnrollments_M_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_prnted_amt", TotEnrollments_Y_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_distrbted_farmers", ClaimsRcvd_D_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_distrbted_chqs", ClaimsRcvd_M_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_distrbted_amt", ClaimsRcvd_Y_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_clred_farmers", ClaimsSettled_D_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_clred_chqs", ClaimsSettled_M_txt.getText().toString().trim());
            editor.putString("DashboardListLIC_chq_clred_amt", ClaimsSettled_Y_txt.getText().toString().trim());
            // commit writes synchronously, so the flag and texts are stored before the
            // notification request starts.
            editor.commit();


        } else {
            // Once DashboardListLIC is "1", this branch shows the saved texts and ignores
            // dashboardRBHDetailsList.
            as_on_date_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_as_on_date", ""));
            tot_farmers_tobe_surveyed_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_tot_farmers_tobe_surveyed", ""));
            TotEnrollments_D_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_prnted_farmers", ""));
            TotEnrollments_M_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_prnted_chqs", ""));
            TotEnrollments_Y_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_prnted_amt", ""));
            ClaimsRcvd_D_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_distrbted_farmers", ""));
            ClaimsRcvd_M_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_distrbted_chqs", ""));
            ClaimsRcvd_Y_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_distrbted_amt", ""));
            ClaimsSettled_D_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_clred_farmers", ""));
            ClaimsSettled_M_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_clred_chqs", ""));
            ClaimsSettled_Y_txt.setText(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DashboardListLIC_chq_clred_amt", ""));
        }

        if (!Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("Role", "").equalsIgnoreCase("6")) {

            hideItem();

        }

        if (onRefresh == 1)
            swipeLayout.setRefreshing(false);

        callNotificationWS();

    }

    /**
     * Pattern shared by the SOAP master handlers below. The property at index must carry the
     * expected name and a SuccessFlag. The dialog is closed first. On "1", every property with that
     * name, the status element included, is stored as a row. After a one-second pause, either the
     * next master in the chain starts (allSyncSelected) or this master's flag is cleared and
     * checkSyncSelections picks the next selected one. On any other flag nothing is stored and no
     * further download starts.
     */
    public void parsingGetDistMstDataResp(SoapObject resObj) {
        // Dismissed before any parsing, so the dialog is gone even when the reply does not carry
        // the expected status element.
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        // Reads the element at index as the status element that carries SuccessFlag.
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("DistMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("DistMstData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;
                        // District is built from DistCode, DistName and DistName_Tel, in that
                        // order.
                        District districtData = new District(obj.getProperty("DistCode").toString().trim(),
                                obj.getProperty("DistName").toString().trim(), obj.getProperty("DistName_Tel").toString().trim());
                        db.createDistrictData(districtData);
                    }

                }

                // A second dismiss of the same dialog object; dismissing a dialog that is already
                // dismissed has no further effect.
                progressDialog.dismiss();

                // Activity.runOnUiThread runs the action on the main thread, so the one-second
                // sleep holds that thread before the next download is started. Any exception
                // inside is dropped and the chain stops there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);

                            // In a full run the next master is Mandal; in a piecemeal run this
                            // flag is cleared first, so checkSyncSelections does not serve
                            // District again.
                            if (allSyncSelected) {
                                callMandalMst();
                            } else {
                                dist_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingGetMandalMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("MandMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("MandMstData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;

                        // Mandal is built from DistCode, MandCode, MandName and MandName_Tel; the
                        // district code is what villageSpinnerAssign later filters mandals by.
                        Mandal mandalData = new Mandal(obj.getProperty("DistCode").toString().trim(), obj.getProperty("MandCode").toString().trim(),
                                obj.getProperty("MandName").toString().trim(), obj.getProperty("MandName_Tel").toString().trim());
                        db.createMandalData(mandalData);
                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Village follows Mandal in the full chain.
                            if (allSyncSelected) {
                                callVillageMst();
                            } else {
                                mandal_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingGetVillageMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("VillMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                // Unlike the other SOAP handlers, the storing loop is wrapped in a try so a bad
                // village element is reported through onError.
                int i = 0;

                try {

                    for (i = 0; i < resObj.getPropertyCount(); i++) {
                        PropertyInfo pi = new PropertyInfo();
                        resObj.getPropertyInfo(i, pi);
                        Object responseData = resObj.getProperty(i);

                        if (pi.name.equals("VillMstData") && responseData instanceof SoapObject) {
                            SoapObject obj = (SoapObject) responseData;

                            String ppbNoPrefix = obj.getProperty("PPBNO_Prefix").toString().trim();

                            // An empty prefix or anyType{} becomes an empty prefix, which the
                            // village listener later shows in front of the PPB box.
                            if (ppbNoPrefix.equalsIgnoreCase("") || ppbNoPrefix == "" || ppbNoPrefix.isEmpty() || ppbNoPrefix.equalsIgnoreCase("anyType{}")) {
                                ppbNoPrefix = "";
                            }

                            // Village is built from DistCode, MandCode, VillCode, VillName,
                            // VillName_Tel, ClusterCode, ClusterName and the prefix, in that
                            // order.
                            Village villageData = new Village(obj.getProperty("DistCode").toString().trim(), obj.getProperty("MandCode").toString().trim(),
                                    obj.getProperty("VillCode").toString().trim(), obj.getProperty("VillName").toString().trim(), obj.getProperty("VillName_Tel").toString().trim(),
                                    obj.getProperty("ClusterCode").toString().trim(), obj.getProperty("ClusterName").toString().trim(),
                                    ppbNoPrefix);
                            db.createVillageData(villageData);
                        }

                    }


                    progressDialog.dismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);

                                if (allSyncSelected) {
                                    callRoleMst();
                                } else {
                                    village_mst_check_boxBol = false;
                                    checkSyncSelections();
                                }
                            } catch (Exception exce) {

                            }

                        }
                    });

                } catch (Exception exc) {
                    // Any exception while storing ends here: onError dismisses the dialog again
                    // and shows a toast. Rows stored before the failure stay in VILLAGE, and no
                    // further master starts.
                    onError("Village data could not be loaded");
                }


            }
        }

    }

    public void parsingGetRoleMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("RoleMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("RoleMstData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;
                        // RoleMst is built from RoleId, RoleName and RoleType.
                        RoleMst roleMstData = new RoleMst(obj.getProperty("RoleId").toString().trim(),
                                obj.getProperty("RoleName").toString().trim(), obj.getProperty("RoleType").toString().trim());
                        db.createRoleData(roleMstData);
                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callRelationMst();
                            } else {
                                role_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingGetRelationMst_DataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("RelationMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("RelationMstData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;

                        // RelationMst is built from RelationCode and RelationName.
                        RelationMst relationMst = new RelationMst(obj.getProperty("RelationCode").toString().trim(), obj.getProperty("RelationName").toString().trim());
                        db.createRelationshipData(relationMst);
                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGenderMst();
                            } else {
                                relation_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingGetGenderMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("GenderMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("GenderMstData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;

                        // The radio group and setCropSuveyFarmerBasicData use entries 0, 1 and 2
                        // of genderMstsList, which is read from this table, so the table needs at
                        // least three rows for the gender controls to work.
                        GenderMst genderMst = new GenderMst(obj.getProperty("GenderCode").toString().trim(), obj.getProperty("GenderName").toString().trim());
                        db.createGenderData(genderMst);

                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callFinYearSeasonMst();
                            } else {
                                gender_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingFinYearSeasonMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("SeasonMaster") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                // The table is emptied only once the flag is "1", so a failed reply keeps the
                // previous season rows.
                if (db.getTableCount("FinYearSeasonMst") > 0)
                    db.deleteTableData("FinYearSeasonMst");

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("SeasonMaster") && responseData instanceof SoapObject) {

                        SoapObject obj = (SoapObject) responseData;
                        FinancialYearSeason financialYear = new FinancialYearSeason(obj.getProperty("FinYear").toString().trim(), obj.getProperty("SeasonCode").toString().trim(),
                                obj.getProperty("SeasonDesc").toString().trim());
                        db.createFinYearSeasonData(financialYear);
                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);

                            if (allSyncSelected) {
                                callRBBankMst();
                            } else {
                                season_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingRBBankMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("BankMaster") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                if (db.getTableCount("RBBankMst") > 0)
                    db.deleteTableData("RBBankMst");

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("BankMaster") && responseData instanceof SoapObject) {

                        SoapObject obj = (SoapObject) responseData;

                        // Property names are matched exactly as the service sends them: bankcode
                        // and bankName here, and bankcode, BranchName, BranchCode and IfscCode in
                        // the branch handler.
                        BankMst bankMst = new BankMst(obj.getProperty("bankcode").toString().trim(), obj.getProperty("bankName").toString().trim());
                        db.createRBBankMstData(bankMst);
                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callRBBankBranchMst();
                            } else {
                                bank_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingRBBankBranchMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("BranchMaster") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                // Emptied only after a successful flag, as with seasons and banks.
                if (db.getTableCount("BankBranchMst") > 0)
                    db.deleteTableData("BankBranchMst");

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("BranchMaster") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;
                        // Each branch row keeps its bank code; assignBankBranchMstSpin asks the
                        // database for the branches of the bank chosen in the bank spinner.
                        BankBranchMst bankBranch = new BankBranchMst(obj.getProperty("bankcode").toString().trim(), obj.getProperty("BranchName").toString().trim(),
                                obj.getProperty("BranchCode").toString().trim(), obj.getProperty("IfscCode").toString().trim());
                        db.createRBBankBranchMstData(bankBranch);
                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callEducationMst();
                            } else {
                                branch_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    public void parsingGetEduMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("MstEducation") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                // The education rows go only to the database here; educationSpinnerAssign builds
                // its spinner from educationMstsList.
                educationMstsList = new ArrayList<>();

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("MstEducation") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;

                        EducationMst educationMst = new EducationMst(obj.getProperty("Edu_Code").toString().trim(), obj.getProperty("Edu_Qualif").toString().trim());

                        db.createCC_EducationMstData(educationMst);

                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callCCCasteMst();
                            } else {
                                eduction_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }
                    }
                });

            } else {
                educationMstsList = new ArrayList<>();

            }
        }

    }

    public void parsingGetCasteMst_DataResp(SoapObject resObj) {
        progressDialog.dismiss();

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("CasteMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                // Reset here, and filled with the same rows that are stored in the database. The
                // caste spinner built later reads this list.
                categoryCasteMstDataList = new ArrayList<>();

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("CasteMstData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;

                        CasteMst casteMst = new CasteMst(obj.getProperty("CasteCode").toString().trim(), obj.getProperty("CasteName").toString().trim());

                        // Each caste row goes both into the list and into CropColoniesCasteMst.
                        categoryCasteMstDataList.add(casteMst);
                        db.createCC_CasteMstData(casteMst);

                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGetFarmPondMstJSON();
                            } else {
                                caste_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception exce) {

                        }
                    }
                });

            }
        }

    }

    /**
     * Handles the farm pond reply, a JSON object whose Data is a JSON array held as a string. Rows
     * are stored, the caste spinner is built, and the chain goes on after a one-second pause. Bad
     * JSON or a missing key throws into the catch below, which only dismisses the dialog, so the
     * chain stops.
     */
    public void parsingGetFarmPondsJSONResp(String response) {

        progressDialog.dismiss();

        try {
            JSONObject result = new JSONObject(response);

            // SuccessFlag, SuccessMsg and Data are logged before use; getString throws when any of
            // them is missing.
            Log.d(TAG, "SuccessFlag " + result.getString("SuccessFlag"));
            Log.d(TAG, "SuccessMsg " + result.getString("SuccessMsg"));
            Log.d(TAG, "Data " + result.getString("Data"));

            String statusFlag = result.getString("SuccessFlag");

            if (statusFlag.equalsIgnoreCase("1")) {

                // Data is parsed a second time from its string form into an array.
                JSONArray jArray = new JSONArray(result.getString("Data"));
                farmPondMstJSONSList = new ArrayList<>();
                farmPondMstJSONSList.clear();

                // With an empty Data array the runnable below is not posted, so no caste spinner
                // is built and the chain stops here.
                if (jArray.length() > 0) {

                    for (int i = 0; i < jArray.length(); i++) {

                        // Each row takes Id and FarmPondSize; appending an empty string leaves the
                        // text as it is.
                        FarmPondMst farmPondMstJSON = new FarmPondMst(jArray.getJSONObject(i).getString("Id") + "", jArray.getJSONObject(i).getString("FarmPondSize") + "");
                        db.createCC_FarmPondMstData(farmPondMstJSON);
                    }

                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // The caste spinner is built here from categoryCasteMstDataList,
                                // which only parsingGetCasteMst_DataResp fills. In the full chain
                                // the caste download runs just before this one, so the list holds
                                // the new rows. The spinner itself was found in
                                // initializeFarmerDetailsCropSurvey during onCreate.
                                callCasteSpinAssignValues(social_status_crop_colonies_spin);

                                Thread.sleep(1000);
                                if (allSyncSelected) {
                                    callGetCropDetailsMstJson("1");
                                } else {
                                    farm_pond_mst_check_boxBol = false;
                                    checkSyncSelections();
                                }
                            } catch (Exception exce) {

                            }
                        }
                    });
                }

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception exce) {
            progressDialog.dismiss();
        }

    }

    /**
     * Handles both crop lists. cropTypeVal "1" stores the reply as crop types and, in a full run,
     * requests the inter-crop list with "0". Any other value stores inter-crop rows and moves on
     * to crop varieties. In either branch an empty Data array posts nothing, so the chain stops.
     */
    public void parsingGetCropDetailsJSONResp(String response) {
        progressDialog.dismiss();

        try {
            JSONObject result = new JSONObject(response);

            String statusFlag = result.getString("SuccessFlag");
            if (statusFlag.equalsIgnoreCase("1")) {

                int i = 0;

                JSONArray jArray = new JSONArray(result.getString("Data"));

                // cropTypeVal was set by callGetCropDetailsMstJson when the request was made.
                if (cropTypeVal.equalsIgnoreCase("1")) {

                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();

                    if (jArray.length() > 0) {

                        for (i = 0; i < jArray.length(); i++) {

                            CropTypeMstBean ctyMst = new CropTypeMstBean(jArray.getJSONObject(i).getString("CropName") + "", jArray.getJSONObject(i).getString("CropCode") + "",
                                    jArray.getJSONObject(i).getString("CropType") + "", jArray.getJSONObject(i).getString("CropTypeName") + "");
                            db.createCC_CropTypeMstBeanData(ctyMst);
                        }

                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    if (allSyncSelected) {
                                        // "0" requests type V, so the next reply lands in the
                                        // inter-crop branch below.
                                        callGetCropDetailsMstJson("0");
                                    } else {
                                        crop_mst_check_boxBol = false;
                                        checkSyncSelections();
                                    }

                                } catch (Exception exce) {

                                }

                            }
                        });
                    }

                } else {

                    // The inter-crop rows carry the same four fields as crop types: CropName,
                    // CropCode, CropType and CropTypeName.
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();

                    if (jArray.length() > 0) {

                        for (i = 0; i < jArray.length(); i++) {

                            InterCropMstBean interCropMstBean = new InterCropMstBean(jArray.getJSONObject(i).getString("CropName") + "", jArray.getJSONObject(i).getString("CropCode") + "",
                                    jArray.getJSONObject(i).getString("CropType") + "", jArray.getJSONObject(i).getString("CropTypeName") + "");
                            db.createCC_InterCropMstBeanData(interCropMstBean);
                        }

                        // No extra dismiss here; the dialog was dismissed at the top of the
                        // method.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    if (allSyncSelected) {
                                        callGetCropVarietyCompleteMstJson();
                                    } else {
                                        inter_crop_mst_check_boxBol = false;
                                        checkSyncSelections();
                                    }
                                } catch (Exception exce) {

                                }
                            }
                        });
                    }

                }

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception exce) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the crop variety reply. The table is emptied once the flag is "1", and the runnable
     * is posted even when Data is empty, so the chain goes on to machinery in that case.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String response) {
        progressDialog.dismiss();

        try {
            JSONObject result = new JSONObject(response);
            cropVarietyCompleteMstBeansList = new ArrayList<>();

            String statusFlag = result.getString("SuccessFlag");
            if (statusFlag.equalsIgnoreCase("1")) {

                int i = 0;

                JSONArray jArray = new JSONArray(result.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                // Emptied before inserting, so a reload replaces the variety rows instead of
                // adding to them.
                if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0)
                    db.deleteTableData("CropColoniesCropVarietyCompleteMst");

                if (jArray.length() > 0) {

                    for (i = 0; i < jArray.length(); i++) {

                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean(jArray.getJSONObject(i).getString("CropVarietyName") + "",
                                jArray.getJSONObject(i).getString("CropVarietyCode") + "", jArray.getJSONObject(i).getString("CropCode") + "");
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
                        } catch (Exception exce) {

                        }
                    }
                });

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception exce) {
            progressDialog.dismiss();
        }
    }

    public void parsingGetMachineryDetailsJSONResp(String response) {
        progressDialog.dismiss();

        try {
            JSONObject result = new JSONObject(response);

            machineryMisc1MstBeanJSONS = new ArrayList<>();

            String statusFlag = result.getString("SuccessFlag");
            if (statusFlag.equalsIgnoreCase("1")) {

                int i = 0;
                JSONArray jArray = new JSONArray(result.getString("Data"));

                // Each row takes MachineryCode and MachineryName; an empty array stores nothing
                // but still reaches the next step.
                for (i = 0; i < jArray.length(); i++) {
                    MachineryMisc1Mst machineryMisc1Mst = new MachineryMisc1Mst(jArray.getJSONObject(i).getString("MachineryCode") + "", jArray.getJSONObject(i).getString("MachineryName") + "");
                    db.createCC_MachineryMisc1MstBeanData(machineryMisc1Mst);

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
                        } catch (Exception exce) {

                        }

                    }
                });

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception exce) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the market reply, the last master in both the full chain and deleteMasterData's
     * order. After storing it goes to callDashboardWS in both modes.
     */
    public void parsingGetMiscDataJSONResp(String response) {
        progressDialog.dismiss();

        try {
            JSONObject result = new JSONObject(response);

            String statusFlag = result.getString("SuccessFlag");
            if (statusFlag.equalsIgnoreCase("1")) {

                JSONArray jArray = new JSONArray(result.getString("Data"));

                int i = 0;

                for (i = 0; i < jArray.length(); i++) {

                    // Each row takes MarketCode and MarketName.
                    MarketingMstGetCropMiscData marketingMstGetCropMiscData = new MarketingMstGetCropMiscData(jArray.getJSONObject(i).getString("MarketCode") + "",
                            jArray.getJSONObject(i).getString("MarketName") + "");
                    db.createCC_MarketingMstGetCropMiscDataData(marketingMstGetCropMiscData);

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);

                            // Clearing allSyncSelected ends the full run, so handlers in a later
                            // piecemeal sync return to checkSyncSelections.
                            if (allSyncSelected) {
                                allSyncSelected = false;
                                callDashboardWS();
                            } else {
                                marketing_mst_check_boxBol = false;
                                callDashboardWS();
                            }

                        } catch (Exception exce) {

                        }
                    }
                });

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception exce) {
            progressDialog.dismiss();
        }
    }

    /**
     * Stores death cause rows from CauseofDeath elements and then starts a season download. Unlike
     * the other SOAP handlers it does not dismiss the dialog before parsing, only after storing.
     */
    public void parsingGetDeathCauseMasterDataResp(SoapObject resObj) {

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("CauseofDeath") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("CauseofDeath") && responseData instanceof SoapObject) {

                        SoapObject obj = (SoapObject) responseData;

                        DeathCauseMst deathCauseMst = new DeathCauseMst(obj.getProperty("Cause_DeathCd").toString().trim(), obj.getProperty("Cause_DeathDesc").toString().trim());
                        db.createDeathCauseMstData(deathCauseMst);

                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Shows a new dialog and starts the season task directly; the season
                            // handler then goes on according to allSyncSelected.
                            progressDialog = new ProgressDialog(CropSurveyNavigationMenu.this, R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Loading FinYearSeason data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            new GetSeasonMasterData(CropSurveyNavigationMenu.this, activityVal).execute();
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    /**
     * Stores reason rows from LIC_IE_ReasonMstData elements, emptying LICIEReasonMst first, and
     * then starts the GetBankMstDataWS task with its own dialog.
     */
    public void parsingLIC_IE_ReasonMstDataResp(SoapObject resObj) {

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        if (pi1.name.equals("LIC_IE_ReasonMstData") && responseData1 instanceof SoapObject) {
            SoapObject statusValue = (SoapObject) responseData1;
            String statusFlag = statusValue.getProperty("SuccessFlag").toString().trim();
            if (statusFlag.equalsIgnoreCase("1")) {

                // Emptied only after a successful flag, so a failed reply keeps the previous rows.
                if (db.getTableCount("LICIEReasonMst") > 0)
                    db.deleteTableData("LICIEReasonMst");

                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("LIC_IE_ReasonMstData") && responseData instanceof SoapObject) {

                        SoapObject obj = (SoapObject) responseData;

                        LICIEReasonMst licieReasonMst = new LICIEReasonMst(obj.getProperty("ResonCode").toString().trim(), obj.getProperty("ReasonDesc").toString().trim());
                        db.createLIC_IE_ReasonMstData(licieReasonMst);

                    }

                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            progressDialog = new ProgressDialog(CropSurveyNavigationMenu.this, R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Loading Bank data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            new GetBankMstDataWS(CropSurveyNavigationMenu.this, activityVal).execute();
                        } catch (Exception exce) {

                        }

                    }
                });

            }
        }

    }

    private LinearLayout hide_lnot_dashboard_dt, hide_lnot_dashboard_st;

    /**
     * Handles the notification reply. Flag "1" puts the message into the scrolling banner, flag
     * "2" hides the banner and shows the store update dialog with the message, and any other flag
     * or element hides the banner. Every branch dismisses the dialog shown by callNotificationWS.
     */
    public void parsingGetNoteficationResp(SoapObject resObj) {

        PropertyInfo pi1 = new PropertyInfo();
        resObj.getPropertyInfo(index, pi1);
        Object responseData1 = resObj.getProperty(index);

        // Element and flag names are matched exactly as written: SucessData, SucessFlag and
        // SucessMsg.
        if (pi1.name.equals("SucessData") && responseData1 instanceof SoapObject) {

            SoapObject obj1 = (SoapObject) responseData1;
            String statusFlag = obj1.getProperty("SucessFlag").toString().trim();

            if (statusFlag.equalsIgnoreCase("1")) {

                // Each SucessData element sets the banner text again, so with several elements the
                // last message is the one shown.
                for (int i = 0; i < resObj.getPropertyCount(); i++) {
                    PropertyInfo pi = new PropertyInfo();
                    resObj.getPropertyInfo(i, pi);
                    Object responseData = resObj.getProperty(i);

                    if (pi.name.equals("SucessData") && responseData instanceof SoapObject) {
                        SoapObject obj = (SoapObject) responseData;
                        // The banner is marked selected and scrolling starts after each text
                        // change.
                        scrolling_text.setText("" + obj.getProperty("SucessMsg").toString().trim());
                        scrolling_text.setSelected(true);
                        scrolling_text.startScroll();
                    }

                }

                progressDialog.dismiss();

            } else if (statusFlag.equalsIgnoreCase("2")) {
                progressDialog.dismiss();

                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
                Utility.showAlertDialogToCallPlayStore(CropSurveyNavigationMenu.this, "Info", "" + obj1.getProperty("SucessMsg").toString().trim(), true);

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
     * Builds the village spinner from the saved district, mandal and cluster codes. Position 0 is
     * a placeholder, so position p maps to villageList at p minus one. Picking a village copies
     * its fields and prefix, and the placeholder resets the form. A saved position from
     * callFarmerDetails is selected again at the end.
     */
    private void villageSpinnerAssign() {

        String selectedDistCode = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("DistCode", "");
        String selectedMandCode = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("MandCode", "");
        String selectedClusterCode = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("ClusterCode", "");

        // When the stored district code is missing, empty, anyType{} or "0", the fixed code "13"
        // is used; the mandal code falls back to "1" in the same way.
        if (selectedDistCode == null || selectedDistCode.isEmpty() || selectedDistCode.equalsIgnoreCase("anyType{}") || selectedDistCode.equalsIgnoreCase("0"))
            selectedDistCode = "13";

        if (selectedMandCode == null || selectedMandCode.isEmpty() || selectedMandCode.equalsIgnoreCase("anyType{}") || selectedMandCode.equalsIgnoreCase("0"))
            selectedMandCode = "1";

        List<District> districtsList = db.getAllDistrictData();
        List<Mandal> mandalList = db.getAllMandalData(selectedDistCode);

        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");

        for (int j = 0; j < mandalList.size(); j++) {
            mandalNamesList.add(mandalList.get(j).getMandName());
        }

        List<Village> villageList = new ArrayList<>();

        // A usable cluster code narrows the villages to that cluster within the district and
        // mandal; otherwise every village of the mandal is listed.
        if (selectedClusterCode == null || selectedClusterCode.isEmpty() || selectedClusterCode.equalsIgnoreCase("anyType{}") || selectedClusterCode.equalsIgnoreCase("0"))
            villageList = db.getAllVillageData(selectedDistCode, selectedMandCode);
        else
            villageList = db.getAllVillageBasedOnClusterData(selectedDistCode, selectedMandCode, selectedClusterCode);

        villageNamesList = new ArrayList<>();
        // Example: with villages A, B and C the spinner shows the placeholder, A, B and C, and
        // position 2 reads B from index 1.
        villageNamesList.add("Select Village");

        for (int i = 0; i < villageList.size(); i++) {
            villageNamesList.add(villageList.get(i).getVillName());
        }

        // An adapter is attached only when at least one village exists; otherwise the spinner
        // keeps whatever adapter it had.
        if (villageNamesList.size() > 1) {

            Utility.assignArrayAdpListToSpin(getBaseContext(), villageNamesList, village_update_spin);

        }

        List<Village> villageDataList = villageList;

        village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {

                // The position is stored first because getFarmerDetailsCropSurvey and
                // callFarmerDetails read it later.
                village_update_spinPosition = selectedPosition;

                if (village_update_spinPosition > 0) {

                    error_msg_farmer_details_txt.setVisibility(View.GONE);

                    selecteeVillNameStr = villageDataList.get(village_update_spinPosition - 1).getVillName();
                    selecteeVillCodeStr = villageDataList.get(village_update_spinPosition - 1).getVillCode();
                    selecteeVillMandCodeStr = villageDataList.get(village_update_spinPosition - 1).getMandCode();
                    selecteeVillDistCodeStr = villageDataList.get(village_update_spinPosition - 1).getDistCode();
                    ppbNoPrefixStr = villageDataList.get(village_update_spinPosition - 1).getPPBNO_Prefix();

                    // When Village_Position is saved, the last digits saved as PPB_No_last_four
                    // are put back into the PPB box; otherwise the box is emptied.
                    if (Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("Village_Position", "") != "") {
                        String ppb_no_last_four = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("PPB_No_last_four", "");
                        ppb_no_update_bank_details_edt.setText(ppb_no_last_four);
                    } else
                        ppb_no_update_bank_details_edt.setText("");

                    // The prefix view now shows this village's prefix, and
                    // getFarmerDetailsCropSurvey prepends that text to the entered digits.
                    ppb_no_prefix_crop_survery_details_txt.setText(ppbNoPrefixStr);

                    hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

                } else {
                    // Choosing the placeholder empties the PPB box, hides the panel and error, and
                    // restores the placeholder prefix.
                    ppb_no_update_bank_details_edt.setText("");
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                    ppb_no_prefix_crop_survery_details_txt.setText("TXXXXXXX");

                    // Twenty-two empty strings, one per parameter, reset the form: the bank, caste
                    // and education spinners go back to 0 and the Aadhaar box is unticked, while
                    // the enabled state of the inputs is left as it was.
                    setCropSuveyFarmerBasicData("", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // callFarmerDetails saves the position as decimal text, so Integer.valueOf gets back the
        // number saved when the user last moved on. Selecting it then runs the listener above as a
        // user choice would.
        if (Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("selectedVillagePositionCropSurvey", "") != "") {
            int selectedVillage = Integer.valueOf(Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("selectedVillagePositionCropSurvey", ""));
            village_update_spin.setSelection(selectedVillage, true);
        }


    }

    /**
     * Builds the education spinner from educationMstsList with parallel name and code lists, each
     * with a placeholder at position 0. When Village_Position is saved, it runs
     * getFarmerDetailsCropSurvey once after 1.5 seconds.
     */
    private void educationSpinnerAssign() {

        educationNamesList = new ArrayList<>();
        educationNamesList.add("Select Education qualification");

        for (int j = 0; j < educationMstsList.size(); j++) {
            educationNamesList.add(educationMstsList.get(j).getEdu_Qualif());
        }

        educationCodeList = new ArrayList<>();
        educationCodeList.add("0");

        for (int i = 0; i < educationMstsList.size(); i++) {
            educationCodeList.add(educationMstsList.get(i).getEdu_Code());
        }

        // An adapter is attached only when there is at least one real entry beyond the
        // placeholder.
        if (educationNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), educationNamesList, land_details_edu_qualification_spin);
        }

        land_details_edu_qualification_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {

                land_details_edu_qualification_spinPosition = selectedPosition;

                if (land_details_edu_qualification_spinPosition > 0) {
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    // The list is read at position minus one because the spinner's row 0 is the
                    // placeholder.
                    selectedEducationCodeStr = educationMstsList.get(land_details_edu_qualification_spinPosition - 1).getEdu_Code();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // CountDownTimer(1500, 1000) calls onFinish after 1500 ms; the tick every second does
        // nothing.
        if (Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("Village_Position", "") != "") {
            new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    getFarmerDetailsCropSurvey();
                }
            }.start();
        }

    }

    /**
     * Builds the caste spinner from categoryCasteMstDataList. The name and code lists are parallel
     * and both hold a placeholder at 0, so a spinner position indexes the code list directly. The
     * adapter is attached even when only the placeholder exists.
     */
    private void callCasteSpinAssignValues(Spinner categoryCasteSpin) {

        categoryCasteList = new ArrayList<>();
        categoryCasteList.add("Select Caste Category");

        categoryCasteCodeList = new ArrayList<>();
        categoryCasteCodeList.add("0");

        for (int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteList.add(categoryCasteMstDataList.get(i).getCasteName());
        }

        for (int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteCodeList.add(categoryCasteMstDataList.get(i).getCasteCode());
        }

        Utility.assignArrayAdpListToSpin(this, categoryCasteList, categoryCasteSpin);

        categoryCasteSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                social_status_crop_colonies_spinPostion = selectedPosition;

                if (social_status_crop_colonies_spinPostion > 0) {
                    // Example: with castes X and Y, position 2 returns Y's code from
                    // categoryCasteCodeList index 2; position 0 gives an empty code.
                    categoryCasteSpinSelectedCode = categoryCasteCodeList.get(social_status_crop_colonies_spinPostion);
                } else
                    categoryCasteSpinSelectedCode = "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Checks the village and PPB entry and moves to FarmerDetails. It stops with a message when no
     * village is chosen, the box is empty, has fewer than four characters or is exactly 0000.
     * Otherwise the shown prefix and the entered digits are joined and passed on with the village
     * code.
     */
    private void getFarmerDetailsCropSurvey() {

        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
        error_msg_farmer_details_txt.setVisibility(View.GONE);

        String ppbNoStr = ppb_no_update_bank_details_edt.getText().toString().trim();

        // The keyboard is hidden before any alert or field error is shown.
        Utility.callHideKeyBoard(CropSurveyNavigationMenu.this);

        if (village_update_spinPosition == 0) {
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Select Village", true);
            return;
        }

        if (TextUtils.isEmpty(ppbNoStr)) {
            ppb_no_update_bank_details_edt.setError("PPB number required");
            ppb_no_update_bank_details_edt.requestFocus();
            return;

        } else {
            if (ppbNoStr.length() < 4) {
                ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");
                ppb_no_update_bank_details_edt.requestFocus();
                return;
            }

            // Four zeros is the only value of valid length that is rejected here; longer entries
            // are not checked beyond their length.
            if (ppbNoStr.equalsIgnoreCase("0000")) {
                ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");
                ppb_no_update_bank_details_edt.requestFocus();
                return;
            }
        }

        // Example: a shown prefix of AB12 and an entry of 0457 give AB120457. The prefix text is
        // the village's, since the placeholder case returned earlier.
        callFarmerDetails(ppb_no_prefix_crop_survery_details_txt.getText().toString().trim() + ppbNoStr, selecteeVillCodeStr);
    }

    /**
     * Saves the PPB number, village code, village name and spinner position in preferences, then
     * starts FarmerDetails and finishes this screen. The saved PPB number is what
     * callGetMarketMiscDataJson sends, and the saved position is what villageSpinnerAssign selects
     * again when this screen is created anew.
     */
    private void callFarmerDetails(String ppbNo, String villageCode) {
        SharedPreferences.Editor editor = Utility.getSharedPreferences(CropSurveyNavigationMenu.this).edit();
        editor.putString("ppbNoStr_cr_suv_nav", "" + ppbNo);
        editor.putString("selecteeVillCodeStr_cr_suv_nav", "" + villageCode);
        editor.putString("selecteeVillNameStr_cr_suv_nav", "" + selecteeVillNameStr);
        editor.putString("selectedVillagePositionCropSurvey", "" + village_update_spinPosition);
        // commit writes synchronously, so the values are stored before FarmerDetails starts.
        editor.commit();
        startActivity(new Intent(CropSurveyNavigationMenu.this,
                FarmerDetails.class));
        finish();
    }

    /**
     * Starts the SOAP farmer lookup with its own dialog; the arguments are the full PPB number,
     * the version string and the village code, in that order.
     */
    private void GetFarmerDtlsByPPBNo(String ppbNo, String villageCode) {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new GetFarmerDtlsByPPBNo(CropSurveyNavigationMenu.this, activityVal).execute(ppbNo, Utility.getVersionNameCode(this), villageCode);

    }

    /**
     * Fills the farmer form from a FarmerData reply. With flag "1", each optional field is read,
     * the form is filled and the panel shown. With another flag, SuccessMsg is shown either as a
     * store update dialog or as the error text. Any exception hides the panel and the error text.
     */
    public void parsingGetFarmerDtlsByPPBNoResp(SoapObject resObj) {

        // Every field starts empty, so a property the reply leaves out reaches the form as an
        // empty string.
        String statusFlag = "", statusMsg = "", currentDate = "", updatedBy = "", Aadhaar_Concern_Content = "", Aadhaar_Content = "", AadhaarFileName = "", St_BasicData = "",
                TotalExtent = "", PPBNo = "", FarmerName = "", FarmerName_Aadhaar = "", F_HName = "", Gender = "", DOB = "", AadhaarNo = "", AadhaarNo_RabiDBT = "", AadhaarNo_Dharani = "",
                CasteCode = "", BankCode = "", BranchCode = "", AccountNo = "", IFSCCode = "", Edu_Code = "", MobileNo = "";

        try {

            PropertyInfo pi1 = new PropertyInfo();
            resObj.getPropertyInfo(index, pi1);
            Object responseData1 = resObj.getProperty(index);
            // The cast runs before the name and type test; a first element that is not a
            // SoapObject throws here and ends in the outer catch.
            SoapObject obj = (SoapObject) responseData1;

            if (pi1.name.equals("FarmerData") && responseData1 instanceof SoapObject) {

                statusFlag = obj.getProperty("SuccessFlag").toString().trim();

                if (statusFlag.equalsIgnoreCase("1")) {

                    // hasProperty guards each read. anyType{} becomes an empty string for every
                    // field except St_BasicData, which becomes "0" and so counts as not frozen in
                    // setCropSuveyFarmerBasicData.
                    if (obj.hasProperty("St_BasicData")) {
                        St_BasicData = obj.getProperty("St_BasicData").toString().trim();

                        if (St_BasicData.equalsIgnoreCase("anyType{}"))
                            St_BasicData = "0";
                    }

                    if (obj.hasProperty("PPBNo")) {
                        PPBNo = obj.getProperty("PPBNo").toString().trim();

                        if (PPBNo.equalsIgnoreCase("anyType{}"))
                            PPBNo = "";
                    }

                    if (obj.hasProperty("FarmerName")) {
                        FarmerName = obj.getProperty("FarmerName").toString().trim();

                        if (FarmerName.equalsIgnoreCase("anyType{}"))
                            FarmerName = "";
                    }

                    if (obj.hasProperty("FarmerName_Aadhaar")) {
                        FarmerName_Aadhaar = obj.getProperty("FarmerName_Aadhaar").toString().trim();

                        if (FarmerName_Aadhaar.equalsIgnoreCase("anyType{}"))
                            FarmerName_Aadhaar = "";
                    }

                    if (obj.hasProperty("F_HName")) {
                        F_HName = obj.getProperty("F_HName").toString().trim();

                        if (F_HName.equalsIgnoreCase("anyType{}"))
                            F_HName = "";
                    }
                    if (obj.hasProperty("Gender")) {
                        Gender = obj.getProperty("Gender").toString().trim();

                        if (Gender.equalsIgnoreCase("anyType{}"))
                            Gender = "";
                    }
                    if (obj.hasProperty("AadhaarNo_Dharani")) {
                        AadhaarNo_Dharani = obj.getProperty("AadhaarNo_Dharani").toString().trim();

                        if (AadhaarNo_Dharani.equalsIgnoreCase("anyType{}"))
                            AadhaarNo_Dharani = "";
                    }
                    if (obj.hasProperty("AadhaarNo_RabiDBT")) {
                        AadhaarNo_RabiDBT = obj.getProperty("AadhaarNo_RabiDBT").toString().trim();

                        if (AadhaarNo_RabiDBT.equalsIgnoreCase("anyType{}"))
                            AadhaarNo_RabiDBT = "";
                    }

                    if (obj.hasProperty("AadhaarNo")) {
                        AadhaarNo = obj.getProperty("AadhaarNo").toString().trim();

                        if (AadhaarNo.equalsIgnoreCase("anyType{}"))
                            AadhaarNo = "";
                    }

                    if (obj.hasProperty("DOB")) {
                        DOB = obj.getProperty("DOB").toString().trim();

                        if (DOB.equalsIgnoreCase("anyType{}"))
                            DOB = "";
                    }

                    if (obj.hasProperty("MobileNo")) {
                        MobileNo = obj.getProperty("MobileNo").toString().trim();

                        if (MobileNo.equalsIgnoreCase("anyType{}"))
                            MobileNo = "";
                    }

                    if (obj.hasProperty("BankCode")) {
                        BankCode = obj.getProperty("BankCode").toString().trim();

                        if (BankCode.equalsIgnoreCase("anyType{}"))
                            BankCode = "";
                    }

                    if (obj.hasProperty("BranchCode")) {
                        BranchCode = obj.getProperty("BranchCode").toString().trim();

                        if (BranchCode.equalsIgnoreCase("anyType{}"))
                            BranchCode = "";
                    }

                    if (obj.hasProperty("AccountNo")) {
                        AccountNo = obj.getProperty("AccountNo").toString().trim();

                        if (AccountNo.equalsIgnoreCase("anyType{}"))
                            AccountNo = "";
                    }

                    if (obj.hasProperty("IFSCCode")) {
                        IFSCCode = obj.getProperty("IFSCCode").toString().trim();

                        if (IFSCCode.equalsIgnoreCase("anyType{}"))
                            IFSCCode = "";
                    }

                    if (obj.hasProperty("CasteCode")) {
                        CasteCode = obj.getProperty("CasteCode").toString().trim();

                        if (CasteCode.equalsIgnoreCase("anyType{}"))
                            CasteCode = "";
                    }
                    if (obj.hasProperty("TotalExtent")) {
                        TotalExtent = obj.getProperty("TotalExtent").toString().trim();

                        if (TotalExtent.equalsIgnoreCase("anyType{}"))
                            TotalExtent = "";
                    }
                    if (obj.hasProperty("Edu_Code")) {
                        Edu_Code = obj.getProperty("Edu_Code").toString().trim();

                        if (Edu_Code.equalsIgnoreCase("anyType{}"))
                            Edu_Code = "";
                    }
                    if (obj.hasProperty("Aadhaar_Content")) {
                        Aadhaar_Content = obj.getProperty("Aadhaar_Content").toString().trim();

                        if (Aadhaar_Content.equalsIgnoreCase("anyType{}"))
                            Aadhaar_Content = "";
                    }

                    if (obj.hasProperty("AadhaarFileName")) {
                        AadhaarFileName = obj.getProperty("AadhaarFileName").toString().trim();

                        if (AadhaarFileName.equalsIgnoreCase("anyType{}"))
                            AadhaarFileName = "";
                    }

                    if (obj.hasProperty("Aadhaar_Concern_Content")) {
                        Aadhaar_Concern_Content = obj.getProperty("Aadhaar_Concern_Content").toString().trim();

                        if (Aadhaar_Concern_Content.equalsIgnoreCase("anyType{}"))
                            Aadhaar_Concern_Content = "";
                    }

                    if (obj.hasProperty("UpdatedBy")) {
                        updatedBy = obj.getProperty("UpdatedBy").toString().trim();

                        if (updatedBy.equalsIgnoreCase("anyType{}"))
                            updatedBy = "";
                    }

                    // current_date becomes currentDateFromServerStr, against which the date of
                    // birth watcher checks entries.
                    if (obj.hasProperty("current_date")) {
                        currentDate = obj.getProperty("current_date").toString().trim();

                        if (currentDate.equalsIgnoreCase("anyType{}"))
                            currentDate = "";
                    }

                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    error_msg_farmer_details_txt.setText("");

                    // If filling the form throws, for example when genderMstsList has fewer rows
                    // than a gender code needs, the panel stays hidden and no message is shown.
                    try {
                        setCropSuveyFarmerBasicData(St_BasicData, PPBNo, FarmerName, FarmerName_Aadhaar, F_HName, Gender, AadhaarNo_Dharani, AadhaarNo_RabiDBT,
                                AadhaarNo, DOB, MobileNo, BankCode, BranchCode, AccountNo, IFSCCode, CasteCode, TotalExtent, Edu_Code, Aadhaar_Content,
                                AadhaarFileName, Aadhaar_Concern_Content, currentDate);

                    } catch (Exception exc) {
                        progressDialog.dismiss();
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                        error_msg_farmer_details_txt.setVisibility(View.GONE);
                        return;
                    }

                    try {
                        progressDialog.dismiss();
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);
                    } catch (Exception exce) {
                        progressDialog.dismiss();
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                        error_msg_farmer_details_txt.setVisibility(View.GONE);
                    }

                } else {
                    progressDialog.dismiss();
                    statusMsg = obj.getProperty("SuccessMsg").toString().trim();

                    // Only this exact text leads to the store update dialog; any other message is
                    // shown in the error view.
                    if (statusMsg.equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")) {
                        Utility.showAlertDialogToCallPlayStore(CropSurveyNavigationMenu.this, "Info", "" + statusMsg, true);
                    } else {
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                        error_msg_farmer_details_txt.setVisibility(View.VISIBLE);
                        error_msg_farmer_details_txt.setText("" + statusMsg);
                    }

                }

            } else {
                progressDialog.dismiss();
            }

        } catch (Exception exce) {
            progressDialog.dismiss();
            hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
            error_msg_farmer_details_txt.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one farmer's data into the form. Some values are only shown; others preselect the
     * radio buttons and spinners, set the Aadhaar box, or decide whether the inputs can be edited.
     * The order of the steps matters because setText and setSelection trigger watchers and
     * listeners that read fields set here.
     */
    private void setCropSuveyFarmerBasicData(String St_BasicData, String PPBNo, String FarmerName, String FarmerName_Aadhaar, String F_HName, String Gender, String AadhaarNo_Dharani, String AadhaarNo_RabiDBT, String AadhaarNo, String DOB, String MobileNo, String BankCode, String BranchCode, String AccountNo, String IFSCCode, String CasteCode, String TotalExtent, String Edu_Code, String Aadhaar_Content, String AadhaarFileName, String Aadhaar_Concern_Content, String currentDateFromServerStr) {

        crop_ppb_no_txt.setText(PPBNo);
        crop_farmer_name_txt.setText(FarmerName);
        crop_village_name_txt.setText(selecteeVillNameStr);
        crop_total_extent_txt.setText(TotalExtent);

        crop_farmer_father_husband_name_edt.setText(F_HName);

        // Gender codes "1", "2" and "3" check the male, female and third radio button and take
        // genderMstsList entries 0, 1 and 2. The radio button fields are assigned in
        // addListenerGenderRadioGroup, which must run before such a code arrives.
        if (Gender != "" || Gender != null) {

            if (Gender.equalsIgnoreCase("1")) {
                radio_btn_lic_gender_male.setChecked(true);
                genderType = genderMstsList.get(0).getGenderCode();
            }

            if (Gender.equalsIgnoreCase("2")) {
                radio_btn_lic_gender_female.setChecked(true);
                genderType = genderMstsList.get(1).getGenderCode();
            }

            if (Gender.equalsIgnoreCase("3")) {
                radio_btn_lic_gender_transgender.setChecked(true);
                genderType = genderMstsList.get(2).getGenderCode();
            }
        }

        // The record's Aadhaar number is shown as given; the checkbox listener reads this view
        // when the box is ticked.
        crop_farmer_dharani_aaddhar_no_txt.setText(AadhaarNo_Dharani);

        // Matching numbers tick the box, whose listener then copies a 12-character number into the
        // corrected view; when either number is absent the box is unticked. Two present numbers
        // that differ leave the box as it was.
        if (AadhaarNo != "" && AadhaarNo_Dharani != "") {
            if (AadhaarNo_Dharani.equalsIgnoreCase(AadhaarNo))
                if_dharani_aadhaar_correct_chk.setChecked(true);
        } else {
            if_dharani_aadhaar_correct_chk.setChecked(false);
        }

        crop_mob_no_edt.setText(MobileNo);

        // Stored before the date of birth is set, because setText runs the date watcher, which
        // compares the entry with this date.
        this.currentDateFromServerStr = currentDateFromServerStr;
        crop_dob_edt.setText("" + DOB);

        // Stored before the bank spinner is moved, because the bank selection rebuilds the branch
        // spinner, which preselects its branch from this value.
        this.branchCodeFromServerStr = BranchCode;

        // bankCodeList has the placeholder "0" at position 0, so the index of a code equals its
        // spinner position.
        if (BankCode != "") {
            int pos = bankCodeList.indexOf(BankCode);
            searchable_bank_name_crop_survey_details_spin.setSelection(pos, true);
        } else
            searchable_bank_name_crop_survey_details_spin.setSelection(0, true);


        crop_account_no_edt.setText(AccountNo);

        // categoryCasteCodeList also starts with "0", so the code's index is its spinner position.
        if (CasteCode != "") {
            int pos = categoryCasteCodeList.indexOf(CasteCode);
            social_status_crop_colonies_spin.setSelection(pos, true);
        } else
            social_status_crop_colonies_spin.setSelection(0, true);

        // educationCodeList is filled by educationSpinnerAssign and follows the same placeholder
        // layout.
        if (Edu_Code != "") {
            int pos = educationCodeList.indexOf(Edu_Code);
            land_details_edu_qualification_spin.setSelection(pos, true);
        } else
            land_details_edu_qualification_spin.setSelection(0, true);


        if (St_BasicData != "") {
            // St_BasicData "1" freezes the record: every input is disabled, submit is hidden and
            // the user is told the data is view only. Any other non-empty value enables the inputs
            // and shows submit again.
            if (St_BasicData.equalsIgnoreCase("1")) {

                crop_farmer_name_in_aadhaar_edt.setEnabled(false);
                crop_farmer_father_husband_name_edt.setEnabled(false);


                radio_btn_lic_gender_female.setEnabled(false);
                radio_btn_lic_gender_male.setEnabled(false);
                radio_btn_lic_gender_transgender.setEnabled(false);

                if_dharani_aadhaar_correct_chk.setEnabled(false);

                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setEnabled(false);
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setEnabled(false);
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setEnabled(false);

                crop_dob_edt.setEnabled(false);
                crop_mob_no_edt.setEnabled(false);

                searchable_bank_name_crop_survey_details_spin.setEnabled(false);
                searchable_bank_name_crop_survey_details_spin.setClickable(false);

                search_bank_branch_name_crop_survey_details_spin.setEnabled(false);
                search_bank_branch_name_crop_survey_details_spin.setClickable(false);

                crop_account_no_edt.setEnabled(false);

                social_status_crop_colonies_spin.setEnabled(false);
                social_status_crop_colonies_spin.setClickable(false);

                land_details_edu_qualification_spin.setEnabled(false);
                land_details_edu_qualification_spin.setClickable(false);

                submit_farmer_details_btn.setVisibility(View.GONE);

                Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "This PPB No.: " + PPBNo + " data is freezed, data is for view only", true);

            } else {
                crop_farmer_name_in_aadhaar_edt.setEnabled(true);
                crop_farmer_father_husband_name_edt.setEnabled(true);


                radio_btn_lic_gender_female.setEnabled(true);
                radio_btn_lic_gender_male.setEnabled(true);
                radio_btn_lic_gender_transgender.setEnabled(true);

                if_dharani_aadhaar_correct_chk.setEnabled(true);

                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setEnabled(true);
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setEnabled(true);
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setEnabled(true);

                crop_dob_edt.setEnabled(true);
                crop_mob_no_edt.setEnabled(true);

                searchable_bank_name_crop_survey_details_spin.setEnabled(true);
                searchable_bank_name_crop_survey_details_spin.setClickable(true);

                search_bank_branch_name_crop_survey_details_spin.setEnabled(true);
                search_bank_branch_name_crop_survey_details_spin.setClickable(true);

                crop_account_no_edt.setEnabled(true);

                social_status_crop_colonies_spin.setEnabled(true);
                social_status_crop_colonies_spin.setClickable(true);

                land_details_edu_qualification_spin.setEnabled(true);
                land_details_edu_qualification_spin.setClickable(true);

                submit_farmer_details_btn.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the bank spinner from RBBankMst as it stands at startup, loads the gender rows and
     * wires the submit button. Banks stored later in the same session by the download chain are
     * not added to the spinner, since it is built only here.
     */
    private void initializeBankViews() {

        searchable_bank_name_crop_survey_details_spin = findViewById(R.id.searchable_bank_name_crop_survey_details_spin);
        search_bank_branch_name_crop_survey_details_spin = findViewById(R.id.search_bank_branch_name_crop_survey_details_spin);

        crop_bank_name_txt = findViewById(R.id.crop_bank_name_txt);
        crop_bank_branch_name_txt = findViewById(R.id.crop_bank_branch_name_txt);
        crop_bank_ifsc_code_txt = findViewById(R.id.crop_bank_ifsc_code_txt);
        crop_account_no_txt=findViewById(R.id.crop_account_no_txt);
        crop_account_no_edt=findViewById(R.id.crop_account_no_edt);


        // Entry type 0 gives the bank list its placeholder row at position 0.
        assignBankMstSpin(searchable_bank_name_crop_survey_details_spin,0);

        if (genderMstsList.size() > 0)
            genderMstsList = new ArrayList<>();

        // genderMstsList is replaced with the rows from GenderMst; the gender mapping uses its
        // first three entries.
        genderMstsList = db.getAllGenderData();

        submit_farmer_details_btn=findViewById(R.id.submit_farmer_details_btn);
        submit_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateCropFarmerDetails();
            }
        });
    }

    /**
     * Validates the form in a fixed order and stops at the first failure: extent, Aadhaar name,
     * father or husband name, gender, Aadhaar number, date of birth, mobile number, bank, branch,
     * account number, caste and education. When everything passes, the values are sent through
     * callInsertCropFarmerDetails.
     */
    private void validateCropFarmerDetails() {

        if (crop_total_extent_txt.getText().toString().trim().length()==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this,"Info","Enter Farmer Total Extent",true);
            crop_farmer_name_in_aadhaar_edt.requestFocus();
            return;
        }

        if (crop_farmer_name_in_aadhaar_edt.getText().toString().trim().length()==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this,"Info","Enter Farmer name (Exactly in Aadhaar)",true);
            crop_farmer_name_in_aadhaar_edt.requestFocus();
            return;
        }

        if (crop_farmer_father_husband_name_edt.getText().toString().trim().length()==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this,"Info","Enter Farmer father's name",true);
            crop_farmer_father_husband_name_edt.requestFocus();
            return;
        }

        // genderType is empty until a radio button is checked or a farmer response sets it.
        if (genderType.length()==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this,"Info","Select Gender",true);
            return;
        }

        String verifiedDharaniAadhaarNo = "";

        // With the box unticked, the three typed parts must all be present, join to at least 12
        // characters and pass Verhoeff.validateVerhoeff. With it ticked, the corrected view's text
        // is taken as is.
        if (!if_dharani_aadhaar_correct_chk.isChecked()) {

            String aadhar_first = crop_farmer_dharani_aaddhar_no_revalidate_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(aadhar_first)) {
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setError("Required Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.requestFocus();
                return;
            }
            String aadhar_second = crop_farmer_dharani_aaddhar_no_revalidate_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(aadhar_second)) {
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setError("Required Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.requestFocus();
                return;
            }
            String aadhar_third = crop_farmer_dharani_aaddhar_no_revalidate_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(aadhar_third)) {
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setError("Required Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.requestFocus();
                return;
            }

            String added_aadhaar_no = aadhar_first + aadhar_second + aadhar_third;

            // Example: parts of 4, 4 and 3 characters join to 11, so all three parts are emptied
            // and focus goes back to the first.
            if (added_aadhaar_no.length() < 12) {
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setError("Required Valid Farmer Aadhaar Number(12 digits)");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setText("");
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setText("");
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setText("");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.requestFocus();
                return;
            }

            if (!Verhoeff.validateVerhoeff(added_aadhaar_no)) {
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setError("Invalid Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.requestFocus();
                return;
            }

            verifiedDharaniAadhaarNo = added_aadhaar_no;

        } else
            verifiedDharaniAadhaarNo = corrected_crop_farmer_dharani_aaddhar_no_txt.getText().toString().trim();


        String farmerDOB = crop_dob_edt.getText().toString().trim();

        // Only presence and a length of at least 10 are checked here; the date format and range
        // are checked by the watcher as the text is typed.
        if (farmerDOB.length()==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this,"Info","Enter Farmer Date of Birth",true);
            crop_dob_edt.requestFocus();
            return;
        }else
        if (farmerDOB.length() < 10){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this,"Info","Enter Valid Date Of Birth (DD/MM/YYYY). (e.g 01/08/2000,09/05/1999,10/04/1969)",true);
            crop_dob_edt.requestFocus();
            return;
        }
        // A true result from Utility.validateMobileNo stops the submit, with focus moved to the
        // mobile box.
        if (Utility.validateMobileNo(CropSurveyNavigationMenu.this, crop_mob_no_edt)) {
            crop_mob_no_edt.requestFocus();
            return;
        }

        // Positions are tested, not codes; the listeners keep the codes in step with the
        // positions.
        if (bank_name_update_bank_details_spinPostion==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Select Bank", true);
            return;
        }

        if (bank_branch_name_update_bank_details_spinPosition==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Select Bank Branch", true);
            return;
        }

        String account_no=crop_account_no_edt.getText().toString().trim();

        // Account numbers must be 8 to 20 characters. Example: 7 characters gives the minimum
        // message, and 21 gives the general one.
        if (account_no.length()==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Enter Farmer Account Number", true);
            crop_account_no_edt.requestFocus();
            return;
        }else
        if (account_no.length()<8){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Valid Farmer Account Number Required (Minimum 8 characters)", true);
            crop_account_no_edt.requestFocus();
            return;
        }else
        if (account_no.length()>20){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Valid Farmer Account Number Required", true);
            crop_account_no_edt.requestFocus();
            return;
        }

        if (social_status_crop_colonies_spinPostion==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Select Caste Category", true);
            return;
        }

        if (land_details_edu_qualification_spinPosition==0){
            Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "Select Educational Qualification", true);
            return;
        }

        // The strings are passed in the order callInsertCropFarmerDetails hands them to its task.
        // The crop area, Dharani view, remarks and image arguments are empty, and UserId comes
        // from preferences.
        callInsertCropFarmerDetails(crop_ppb_no_txt.getText().toString().trim(), crop_farmer_name_txt.getText().toString().trim(), crop_farmer_name_in_aadhaar_edt.getText().toString().trim(),
                crop_farmer_father_husband_name_edt.getText().toString().trim(), genderType, crop_farmer_dharani_aaddhar_no_txt.getText().toString().trim(),verifiedDharaniAadhaarNo,
                crop_dob_edt.getText().toString().trim(),crop_mob_no_edt.getText().toString().trim(),
                bank_name_update_bank_details_spinSelectedBankCode, bank_branch_name_update_bank_details_spinSelectedCode, crop_account_no_edt.getText().toString().trim(),
                crop_bank_ifsc_code_txt.getText().toString().trim(), categoryCasteSpinSelectedCode, crop_total_extent_txt.getText().toString().trim(),
                selectedEducationCodeStr, "", "", "",
                "", Utility.getSharedPreferences(CropSurveyNavigationMenu.this).getString("UserId", ""));

    }

    /**
     * Looks up the three gender radio buttons, labels them from genderMstsList entries 0 to 2, and
     * keeps genderType in step with the checked button.
     */
    private void addListenerGenderRadioGroup() {
        radioGroupGenderLIC = (RadioGroup) findViewById(R.id.radioGroupGenderCrop);
        radio_btn_lic_gender_male = (RadioButton) findViewById(R.id.radio_btn_crop_gender_male);
        radio_btn_lic_gender_female = (RadioButton) findViewById(R.id.radio_btn_crop_gender_female);
        radio_btn_lic_gender_transgender = (RadioButton) findViewById(R.id.radio_btn_crop_gender_others);

        radio_btn_lic_gender_male.setText(genderMstsList.get(0).getGenderName());
        radio_btn_lic_gender_female.setText(genderMstsList.get(1).getGenderName());
        radio_btn_lic_gender_transgender.setText(genderMstsList.get(2).getGenderName());

        radioGroupGenderLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's id selects the entry: male takes entry 0, female 1 and the
                // third button 2, matching the mapping in setCropSuveyFarmerBasicData.
                switch (radioGroupGenderLIC.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_crop_gender_female:
                        genderType = genderMstsList.get(1).getGenderCode();
                        break;
                    case R.id.radio_btn_crop_gender_male:
                        genderType = genderMstsList.get(0).getGenderCode();
                        break;
                    case R.id.radio_btn_crop_gender_others:
                        genderType = genderMstsList.get(2).getGenderCode();
                        break;
                }
            }
        });
    }

    /**
     * Builds the bank spinner from every RBBankMst row with parallel name and code lists. Entry
     * type 1 leaves out the placeholder, while any other value puts "Select Bank Name" and code
     * "0" first so that a spinner position indexes both lists directly.
     */
    private void assignBankMstSpin(Spinner bankSpinner, int entryType) {
        bankNameList = new ArrayList<>();

        if (entryType != 1) {
            bankNameList.add("Select Bank Name");
        }

        bankCodeList = new ArrayList<>();

        if (entryType != 1) {
            bankCodeList.add("0");
        }

        getBankMstDataBeanList = new ArrayList<>();
        getBankMstDataBeanList = db.getAllRBBankData();

        int i;
        for (i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankNameList.add(getBankMstDataBeanList.get(i).getBankName());
        }

        for (i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankCodeList.add(getBankMstDataBeanList.get(i).getBankCode());
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CropSurveyNavigationMenu.this, android.R.layout.simple_spinner_item, bankNameList) {
            // Each shown item is set to 16 text size.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        searchable_bank_name_crop_survey_details_spin.setAdapter(dataAdapter);
        // A real bank stores its code and name and rebuilds the branch spinner for it with a
        // placeholder. Position 0 clears the bank code, IFSC text and branch code, and rebuilds
        // the branch list without a placeholder.
        searchable_bank_name_crop_survey_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The keyboard is hidden whenever a bank is picked, including picks made by code.
                Utility.callHideKeyBoard(CropSurveyNavigationMenu.this);
                bank_name_update_bank_details_spinPostion = position;
                if (bank_name_update_bank_details_spinPostion > 0) {
                    bank_name_update_bank_details_spinSelectedBankCode = bankCodeList.get(bank_name_update_bank_details_spinPostion);
                    bank_name_update_bank_details_spinSelectedBankName = bankNameList.get(bank_name_update_bank_details_spinPostion);

                    assignBankBranchMstSpin(bank_branch_name_crop_survey_details_spin,0);
                } else {
                    bank_name_update_bank_details_spinSelectedBankCode = "";
                    crop_bank_ifsc_code_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode="";
                    assignBankBranchMstSpin(bank_branch_name_crop_survey_details_spin,1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the branch spinner for the current bank code with parallel name, code and IFSC lists,
     * with a placeholder in each unless the entry type is 1. It then preselects the branch given
     * by the last farmer response.
     */
    private void assignBankBranchMstSpin(Spinner bankBranchSpinner, int entryType) {
        branckNameList = new ArrayList<>();

        if (entryType != 1) {
            branckNameList.add("Select Branch");
        }

        branchCodeList = new ArrayList<>();

        if (entryType != 1) {
            branchCodeList.add("0");
        }

        ifscCodeList = new ArrayList<>();

        if (entryType != 1) {
            ifscCodeList.add("0");
        }

        bankBranchMstBeanList = new ArrayList<>();
        // The branches are filtered by bank_name_update_bank_details_spinSelectedBankCode, so the
        // bank listener must set that code before calling here.
        bankBranchMstBeanList = db.getAllRBBankBranchData(bank_name_update_bank_details_spinSelectedBankCode);

        int j;
        for (j = 0; j < bankBranchMstBeanList.size(); j++) {
            branckNameList.add(bankBranchMstBeanList.get(j).getBranchName());
        }

        for (j = 0; j < bankBranchMstBeanList.size(); j++) {
            branchCodeList.add(bankBranchMstBeanList.get(j).getBranchCode());
        }

        for (j = 0; j < bankBranchMstBeanList.size(); j++) {
            ifscCodeList.add(bankBranchMstBeanList.get(j).getIfscCode());
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CropSurveyNavigationMenu.this, android.R.layout.simple_spinner_item, branckNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        search_bank_branch_name_crop_survey_details_spin.setAdapter(dataAdapter);
        // A real branch stores its code and shows its IFSC from the list at the same position;
        // position 0 clears both.
        search_bank_branch_name_crop_survey_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Utility.callHideKeyBoard(CropSurveyNavigationMenu.this);

                bank_branch_name_update_bank_details_spinPosition = position;

                if (bank_branch_name_update_bank_details_spinPosition > 0) {
                    bank_branch_name_update_bank_details_spinSelectedCode = branchCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    crop_bank_ifsc_code_txt.setText(ifscCodeList.get(bank_branch_name_update_bank_details_spinPosition));
                } else {
                    crop_bank_ifsc_code_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only the part before the first comma is looked up. Example: "A1,B2" selects the branch
        // whose code is A1; errors in the lookup are dropped and the selection is left as it was.
        if (branchCodeFromServerStr != "") {
            try {
                String branch_code_arr[] = branchCodeFromServerStr.split("\\,");
                int pos = branchCodeList.indexOf(branch_code_arr[0]);
                search_bank_branch_name_crop_survey_details_spin.setSelection(pos, true);
            } catch (Exception exce) {

            }

        }

    }

    /**
     * Shows a sending dialog and starts InsertCropFarmerDetails with the parameters in the order
     * listed, followed by the version string. parsingCropFarmerDetailsResp dismisses the dialog.
     */
    private void callInsertCropFarmerDetails(String ppbNo, String farmerName, String farmerNameAadhaar, String F_HName, String Gender, String dharrani_aadhaarno,
                                             String added_aadhaar_no, String DOB, String mobileNo, String bankCode, String bankBranchCode, String accNo, String ifscCode,
                                             String caste, String totExtent, String eduQualification, String cropAreaAsPerPattadar, String dharaniView,
                                             String dharaniRemarks, String img1, String uploadedBy) {

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Sending Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new InsertCropFarmerDetails(CropSurveyNavigationMenu.this).execute(ppbNo, farmerName, farmerNameAadhaar, F_HName, Gender, dharrani_aadhaarno, added_aadhaar_no,
                DOB, mobileNo, bankCode, bankBranchCode, accNo, ifscCode, caste, totExtent, eduQualification,
                cropAreaAsPerPattadar, dharaniView, dharaniRemarks, img1, uploadedBy, Utility.getVersionNameCode(this));

    }

    /**
     * Handles the submit reply. On every path the dialog is dismissed, the PPB box emptied, the
     * panel hidden and the form reset. Flag "1" shows SuccessMsg as a toast, flag "2" as a store
     * update dialog, and any other flag as an info alert.
     */
    public void parsingCropFarmerDetailsResp(SoapObject resObj) {

        PropertyInfo pi1 = new PropertyInfo();
        // Position 0 is read directly here, the same position that index holds for the other
        // handlers.
        resObj.getPropertyInfo(0, pi1);
        Object responseData1 = resObj.getProperty(0);

        if (pi1.name.equals("Result") && responseData1 instanceof SoapObject) {

            SoapObject obj = (SoapObject) responseData1;

            String statusFlag = obj.getProperty("SuccessFlag").toString().trim();

            if (statusFlag.equalsIgnoreCase("1")) {
                progressDialog.dismiss();

                Toast.makeText(CropSurveyNavigationMenu.this, "" + obj.getProperty("SuccessMsg").toString().trim(), Toast.LENGTH_SHORT).show();

                ppb_no_update_bank_details_edt.setText("");
                hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

                setCropSuveyFarmerBasicData("", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "",
                        "", "", "");
            } else {

                progressDialog.dismiss();

                ppb_no_update_bank_details_edt.setText("");
                hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

                setCropSuveyFarmerBasicData("", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "",
                        "", "", "");

                if (obj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropSurveyNavigationMenu.this, "Info", "" + obj.getProperty("SuccessMsg").toString().trim(), true);
                } else {

                    Utility.showAlertDialog(CropSurveyNavigationMenu.this, "Info", "" + obj.getProperty("SuccessMsg").toString().trim(), true);
                }

            }

        } else {
            progressDialog.dismiss();

            ppb_no_update_bank_details_edt.setText("");
            hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

            setCropSuveyFarmerBasicData("", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "",
                    "", "", "");

        }

    }

    /**
     * Opens the full-screen sync dialog. The checkboxes are looked up anew each time, and all of
     * them report to onCheckedChanged. The per-master flags are activity fields; toggling boxes
     * sets them and a complete sync clears them. Cancel closes the dialog without starting anything.
     */
    private void showCustomDialogSyncSelection(String dialogTitle) {

        // A full-screen dialog with no title; its background is made transparent below so only the
        // layout's own drawing shows.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = mInflater.inflate(R.layout.crop_survey_sync_selection, null, false);

        // Touches outside do not close it; only Cancel or OK do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        txt_dialog_title.setText(dialogTitle);

        // The checkbox fields are reassigned to this dialog's views on each opening, so
        // onCheckedChanged compares against the boxes currently shown.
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
        eduction_mst_check_box = dialog.findViewById(R.id.eduction_mst_check_box);
        caste_mst_check_box = dialog.findViewById(R.id.caste_mst_check_box);
        farm_pond_mst_check_box = dialog.findViewById(R.id.farm_pond_mst_check_box);
        crop_mst_check_box = dialog.findViewById(R.id.crop_mst_check_box);
        inter_crop_mst_check_box = dialog.findViewById(R.id.inter_crop_mst_check_box);
        crop_variety_mst_check_box = dialog.findViewById(R.id.crop_variety_mst_check_box);
        machinery_mst_check_box = dialog.findViewById(R.id.machinery_mst_check_box);
        marketing_mst_check_box = dialog.findViewById(R.id.marketing_mst_check_box);

        // Every box reports to this activity's onCheckedChanged, which maps each box to its flag.
        select_all_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        dist_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        mandal_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        village_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        role_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        relation_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        gender_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        season_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        bank_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        branch_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        eduction_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        caste_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        farm_pond_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        crop_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        inter_crop_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        crop_variety_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        machinery_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);
        marketing_mst_check_box.setOnCheckedChangeListener(CropSurveyNavigationMenu.this);

        Button bt_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        // Cancel only closes the dialog; the flags keep whatever the boxes set, since they live in
        // the activity's fields.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        Button bt_ok = (Button) dialog.findViewById(R.id.btn_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sync is started before the dialog closes; the download dialogs then appear
                // on top.
                validateSyncSelection();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a toast when nothing is ticked, then calls checkSyncSelections anyway; with no flag
     * set, deleteMasterData only raises its counter and no download starts.
     */
    private void validateSyncSelection() {

        if (!atleastOneSelected) {
            Toast.makeText(this, "Please check atleast on master.", Toast.LENGTH_SHORT).show();
        }

        checkSyncSelections();
    }

    /**
     * Chooses between a full sync and a piecemeal one. Select-all, or every individual flag set,
     * clears all flags and runs a full sync through deleteMasterData. Otherwise deleteMasterData
     * serves the first remaining flag. Download handlers call back here after each piecemeal step,
     * so the next flag is served in turn.
     */
    private void checkSyncSelections() {

        if (select_all_mst_check_boxBol) {

            allSyncSelected = true;
            clearSyncSelections();

            deleteMasterData();

            return;
        }

        allSyncSelected = false;

        // All seventeen individual flags set count the same as select-all.
        if (dist_mst_check_boxBol && mandal_mst_check_boxBol && village_mst_check_boxBol && role_mst_check_boxBol && relation_mst_check_boxBol &&
                gender_mst_check_boxBol && season_mst_check_boxBol && bank_mst_check_boxBol && branch_mst_check_boxBol && eduction_mst_check_boxBol &&
                caste_mst_check_boxBol && farm_pond_mst_check_boxBol && crop_mst_check_boxBol && inter_crop_mst_check_boxBol && crop_variety_mst_check_boxBol &&
                machinery_mst_check_boxBol && marketing_mst_check_boxBol) {
            allSyncSelected = true;
            clearSyncSelections();

            deleteMasterData();

            return;
        }

        allSyncSelected = false;

        // Example: with only bank and caste flags set, allSyncSelected is false, so
        // deleteMasterData starts the bank download; the bank handler clears its flag and calls
        // back here, and the caste download follows.
        deleteMasterData();
    }

    /**
     * Resets the select-all flag and all seventeen master flags. A full sync calls it before
     * deleteMasterData, so the handlers, which then follow the full chain, find no flags left
     * afterwards.
     */
    private void clearSyncSelections() {
        select_all_mst_check_boxBol = false;
        dist_mst_check_boxBol = false;
        mandal_mst_check_boxBol = false;
        village_mst_check_boxBol = false;
        role_mst_check_boxBol = false;
        relation_mst_check_boxBol = false;
        gender_mst_check_boxBol = false;
        season_mst_check_boxBol = false;
        bank_mst_check_boxBol = false;
        branch_mst_check_boxBol = false;
        eduction_mst_check_boxBol = false;
        caste_mst_check_boxBol = false;
        farm_pond_mst_check_boxBol = false;
        crop_mst_check_boxBol = false;
        inter_crop_mst_check_boxBol = false;
        crop_variety_mst_check_boxBol = false;
        machinery_mst_check_boxBol = false;
        marketing_mst_check_boxBol = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton chk, boolean b) {

        // Ticking select-all ticks each box listed below; every setChecked that changes a box
        // calls this method again for that box and sets its flag. Unticking select-all unticks
        // them the same way.
        if (chk == select_all_mst_check_box) {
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
                machinery_mst_check_box.setChecked(true);
                marketing_mst_check_box.setChecked(true);

                // The select-all flag is set after the nested calls, so checkSyncSelections sees
                // it and takes the full sync path.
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
                machinery_mst_check_box.setChecked(false);
                marketing_mst_check_box.setChecked(false);

                select_all_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        // Each box below sets or clears its own flag; the value these branches give
        // atleastOneSelected is replaced by the recomputation at the end.
        if (chk == dist_mst_check_box) {
            if (b) {
                dist_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                dist_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == mandal_mst_check_box) {
            if (b) {
                mandal_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                mandal_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == village_mst_check_box) {
            if (b) {
                village_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                village_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == role_mst_check_box) {
            if (b) {
                role_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                role_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == relation_mst_check_box) {
            if (b) {
                relation_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                relation_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == gender_mst_check_box) {
            if (b) {
                gender_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                gender_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == season_mst_check_box) {
            if (b) {
                season_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                season_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == bank_mst_check_box) {
            if (b) {
                bank_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                bank_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == branch_mst_check_box) {
            if (b) {
                branch_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                branch_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == eduction_mst_check_box) {
            if (b) {
                eduction_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                eduction_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == caste_mst_check_box) {
            if (b) {
                caste_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                caste_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == farm_pond_mst_check_box) {
            if (b) {
                farm_pond_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                farm_pond_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == crop_mst_check_box) {
            if (b) {
                crop_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                crop_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == inter_crop_mst_check_box) {
            if (b) {
                inter_crop_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                inter_crop_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == crop_variety_mst_check_box) {
            if (b) {
                crop_variety_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                crop_variety_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == machinery_mst_check_box) {
            if (b) {
                machinery_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                machinery_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (chk == marketing_mst_check_box) {
            if (b) {
                marketing_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                marketing_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        // Recomputed from every flag, so unticking one box leaves it true while another is set.
        // Example: tick District and Mandal, then untick District; the District branch sets false,
        // and this line sets true again because Mandal is still set.
        atleastOneSelected = select_all_mst_check_boxBol || dist_mst_check_boxBol || mandal_mst_check_boxBol
                || village_mst_check_boxBol || role_mst_check_boxBol || relation_mst_check_boxBol || gender_mst_check_boxBol
                || season_mst_check_boxBol || bank_mst_check_boxBol || branch_mst_check_boxBol || eduction_mst_check_boxBol
                || caste_mst_check_boxBol || farm_pond_mst_check_boxBol || crop_mst_check_boxBol || inter_crop_mst_check_boxBol
                || crop_variety_mst_check_boxBol || machinery_mst_check_boxBol || marketing_mst_check_boxBol;
    }

    private void hideItem() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dismisses the shared dialog and shows the message as a short toast; the village handler uses
     * it when storing rows fails.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(CropSurveyNavigationMenu.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.crop_survey_drawer_layout);

        // An open drawer is closed first; otherwise the default back handling runs and
        // LoginSelection is opened as this screen finishes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

            startActivity(new Intent(CropSurveyNavigationMenu.this,
                    LoginSelection.class));
            finish();
        }

    }


    /**
     * The Home and Back keys both open LoginSelection and finish this screen. The Home event is
     * still passed on to the superclass; the Back event is consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Home opens LoginSelection and finishes this screen, then breaks out so the event
            // still reaches the superclass.
            case KeyEvent.KEYCODE_HOME:

                startActivity(new Intent(CropSurveyNavigationMenu.this,
                        LoginSelection.class));
                finish();

                break;

            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(CropSurveyNavigationMenu.this,
                        LoginSelection.class));
                finish();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
