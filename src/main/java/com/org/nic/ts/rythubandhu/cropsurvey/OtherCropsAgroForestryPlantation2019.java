/*
 * Lets a user edit and submit agro forestry plantation rows for the number stored under
 * ppbNoStr_cr_suv_nav in shared preferences, starting from the records already saved on the
 * server. At start, crop names are read from the local DB, and a one-second timer then sends the
 * bind request. parsingGetBindOtherCropDetailsJSONResp turns that reply into beans and checks its
 * land, no-crop and season freeze flags before any row is built. Bound rows are then added one at
 * a time, 1.5 seconds apart, while a shared flag keeps the add button and the survey-number
 * listener idle. Each row's widgets sit at the same index in nine parallel lists, and submission
 * walks those lists to build one JSON object per row. The radio group, tab buttons, Back and Home
 * each open another screen and finish this one.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.BindOtherCropDetailsBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyDetailsMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.FreezDetailsJsonResp;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetBindOtherCropDetailsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateOtherCropDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits and submits the Agro Forestry Plantation 2019 details to the server.
 */

public class OtherCropsAgroForestryPlantation2019 extends AppCompatActivity implements View.OnClickListener{


    /**
     * Holds the simple name of CropDetails1Orchards rather than of this class.
     */
    private static final String TAG = CropDetails1Orchards.class.getSimpleName();
    /**
     * Created in onCreate before any other work. It supplies the crop-name rows for cropTypeVal
     * and the complete crop-variety rows.
     */
    private DatabaseHelper db;
    /**
     * Shared by every request. Each call that starts one replaces this with a new dialog, and
     * every reply handler, onPause, onDestroy and onError dismiss whichever dialog it holds at
     * that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Tab buttons looked up in initializeTabButtons; onClick tells them apart by identity.
     */
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn,
            final_freeze_tab_btn,crop_info_tab_btn;


    /**
     * These widget fields point at the row built most recently and are overwritten by each new
     * row. The widgets of every live row are kept in the matching all... lists further down.
     */
    private TextView landCult_ac_agro_forestry_plantation_2019_edt, landCult_gu_agro_forestry_plantation_2019_edt;

    /**
     * Binding fills the new row through these fields, so it relies on them still pointing at the
     * row that was just built.
     */
    private EditText extent_ac_agro_forestry_plantation_2019_edt,extent_gu_agro_forestry_plantation_2019_edt,
            no_of_border_plantation_agro_forestry_plantation_2019_edt,no_of_plants_agro_forestry_plantation_2019_edt;

    /**
     * The remove field is replaced with each row, while submit and freeze are looked up once in
     * initializeView.
     */
    private Button add_other_crop_border_plantation_btn,remove_agro_forestry_plantation_2019_btn,
            submit_other_crop_details_btn,freeze_other_crop_details_btn_btn;

    /**
     * Survey-number spinner and crop-name spinner of the newest row.
     */
    private Spinner sy_no_agro_forestry_plantation_2019_spin;
    private SearchableSpinner crop_type_border_plantation_spin;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;

    /**
     * Table that every dynamic row is appended to and removed from; found in
     * borderPlantationTable.
     */
    private TableLayout my_main_agro_forestry_plantation_2019_table;
    private TableRow dynamic_tableRow_orchard_area_sown,trOrchardAreaSown;
    /**
     * Category switcher; choosing anything other than this screen's own option navigates away.
     */
    private RadioGroup radioGroupOtherCropDetails;
    private RadioButton radio_btn_border_plantation,radio_btn_agro_forestry_plantation,radio_btn_poly_houses,radio_btn_pandals,
            radio_btn_home_stead_plantation,radio_btn_orchard_crop_proposed_2019,radio_btn_agro_forestry_plantation_2019;
    /**
     * Set to the label of the radio button picked in the radio group listener.
     */
    private String radioGroupOtherCropDetailsStr = "";

    private TextView headerid;
    private ImageView backImgView;
    private View view;


    /**
     * Passed to the constructor of every web task started here.
     */
    int activityVal = 27;

    /**
     * Crop-type code that cropTypeMstSpinnerValuesList passes to the DB query; it decides which
     * crop names the crop spinner offers.
     */
    private String cropTypeVal = "AF";

    /**
     * Crop-name rows, replaced by the DB rows each time cropTypeMstSpinnerValuesList runs.
     */
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();

    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();


    /**
     * CropNameList, CropNameCodeList, CropTypeList and CropTypeNameList are parallel. Index 0
     * holds a placeholder and index i+1 holds DB row i, so a spinner position maps straight to a
     * code at the same index.
     */
    private List<String> CropNameList = new ArrayList<>();
    private List<String> CropNameCodeList, CropTypeList, CropTypeNameList;

    /**
     * Parallel inter-crop lists, built the same way by interCropTypeMstSpinnerValuesList with the
     * placeholder at index 0.
     */
    private List<String> InterCropNameCodeList, InterCropTypeList, InterCropTypeNameList;

    /**
     * Crop code of the latest variety request, set inside the request timers just before the task
     * runs.
     */
    private String cropTypeCodeStr = "0";

    /**
     * Spinner index handed to the variety methods and stored here by each of them.
     */
    private int cropTypeSelectedSpinIndex = 0;

    /**
     * Rows parsed from a crop variety reply.
     */
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();

    /**
     * Complete variety rows, loaded from the DB in cropVarietyMstSpinnerValuesList or parsed from
     * a complete-variety reply.
     */
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();

    /**
     * One bean per record of the bind reply, in reply order. Bean k pairs with survey list index
     * k+1, bound row k is filled from it, and bean 0's PPBNo is what submit and freeze send.
     */
    private List<BindOtherCropDetailsBean> bindOtherCropDetailsBeansList =new ArrayList<>();

    /**
     * Status values from the bind reply. They are set inside the parse loop, so afterwards each
     * holds the value of the last record carrying that key, and the gate after the loop tests
     * those values.
     */
    private String St_LandDtlsStr="", St_CropDtlsStr="", Freeze_Orchard1Str="",Freeze_Orchard2Str="",Freeze_KharifStr="",Freeze_RabiStr="",Freeze_SummerStr="",NoCropDataStr="",Freeze_AFStr="";


    /**
     * True while bound rows are still being added. While it is set, the add button returns at once
     * and the survey-number listener leaves the cultivable extents alone. It is raised in
     * addingOrchardAreaSownDynamicTableRow and cleared by the timer after the last bound row.
     */
    private Boolean alreadyDataAgroForestryPlantation2019=false;
    /**
     * The number of rows built so far, and also the id given to the next row. It only grows, so no
     * two rows share an id.
     */
    private Integer countAgroForestryPlantation2019 =0;

    /**
     * Nine parallel lists, one entry per live row in build order, kept at the same index as
     * trRowPotnBorderPlantationList. Building a row appends to all of them, and removal deletes
     * the same index from all, so getOrchardTableJSON can read row i from each list by i.
     */
    private List<Button> allremove_agro_forestry_plantation_2019_btn = new ArrayList<Button>();
    private List<TextView> alllandCult_ac_agro_forestry_plantation_2019_edt = new ArrayList<TextView>();
    private List<TextView> alllandCult_gu_agro_forestry_plantation_2019_edt = new ArrayList<TextView>();
    private List<Spinner> allsy_no_agro_forestry_plantation_2019_spin = new ArrayList<Spinner>();
    private List<SearchableSpinner> allcrop_type_border_plantation_spin = new ArrayList<SearchableSpinner>();
    private List<EditText> allextent_ac_agro_forestry_plantation_2019_edt = new ArrayList<EditText>();
    private List<EditText> allextent_gu_agro_forestry_plantation_2019_edt = new ArrayList<EditText>();
    private List<EditText> allno_of_border_plantation_agro_forestry_plantation_2019_edt = new ArrayList<EditText>();
    private List<EditText> allno_of_plants_agro_forestry_plantation_2019_edt = new ArrayList<EditText>();

    /**
     * deleteIndexBorderPlantation is the list index found for the row being removed.
     * TablerowIdBorderPlantation is one more than the newest row id and goes back to 0 once no
     * rows remain.
     */
    private int rowIdOrchardAreaSown=0,deleteIndexBorderPlantation=0,IextentOrchardAreaSown=0,TablerowIdBorderPlantation=0;
    int Sno_selected_pstn=0 ,CnameSelctedPstn=0;

    /**
     * Ids of the live rows in build order, so a row's index here is its index in the parallel
     * widget lists. Example: rows 0, 1 and 2 built and row 1 removed leave [0, 2], so the row with
     * id 2 sits at index 1.
     */
    private ArrayList<Integer> trRowPotnBorderPlantationList = new ArrayList<>();
    private List<View> allView = new ArrayList<>();

    /**
     * Holds the bind-request timer and the row-by-row binding timers so onDestroy can cancel each
     * one. The variety and reopen timers are not added here.
     */
    private List<CountDownTimer> pendingTimersAgroForestryPlantation2019 = new ArrayList<>();
    /**
     * Items of every survey-number spinner: "Select" followed by each bound record's survey
     * number, so index k (k at least 1) belongs to bean k-1. All rows share this one list object.
     */
    private List<String> surveyNoList = new ArrayList<>();
    private List<String> cropVarietyNameList,interCropNameList,ageNameList;
    private List<String> CropVarietyCodeList,CropNameCropVarietyList,CropTypeCropVarietyList,ageNameCodeList;
    ArrayAdapter<String> cropVarietyAryAdp;
    /**
     * Last selected position for each kind of spinner. These are shared by all rows, so each holds
     * the most recent pick made in any row.
     */
    private int sy_no_agro_forestry_plantation_2019_spin_pstn = 0,crop_type_border_platation_spin_pstn=0,crop_variety_border_plantation_spin_pstn=0,
            inter_crop_orchard_spin_pstn=0,crop_age_border_plantation_spin_pstn=0;
    /**
     * Index of the bean being bound into the current row. assignSurveyNos also uses it as its loop
     * counter, which is why callers reset it afterwards.
     */
    private int dynValAgroForestryPlantation2019 =0;
    /**
     * Copy of the bean index, taken while a bound row is filled.
     */
    private int dynamicRowAddingLoopVal =0;

    /**
     * Sent unchanged as the last argument of the update request.
     */
    private String typeFlagStr="U";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme comes before setContentView so that the inflated views pick up the crop survey
        // theme.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_agro_forestry_plantation_2019);
        // The helper must exist before initializeView, whose crop-name step queries it right away.
        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }

    /**
     * Looks up the views and starts loading. Crop names and the bind request are started before
     * the table, tabs, radio group and submit buttons are found. The bind request waits on a
     * one-second timer on the main thread, so those lookups are finished before it is sent and
     * before its reply uses the radio and freeze buttons.
     */
    private void initializeView() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Other Crop Details "+getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow opens the navigation menu and finishes this screen.
                Intent intent = new Intent(OtherCropsAgroForestryPlantation2019.this,CropSurveyNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        // Each spinner list starts with a "Select" placeholder at index 0.
        cropVarietyNameList = new ArrayList<>();
        interCropNameList =new ArrayList<>();
        ageNameList =new ArrayList<>();

        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");

        // The argument is not forwarded; cropTypeMstSpinnerValuesList builds the crop-name lists
        // from cropTypeVal and then starts the bind request.
        callGetCropDetailsMstJson("AF");
        initializeDynamicTableViews();
        initializeTabButtons();

        addOrchardsCropDetailsRadioGroup();

        submit_other_crop_details_btn = (Button) findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = (Button) findViewById(R.id.freeze_other_crop_details_btn);
        // The freeze button gets the shared listener, but onClick takes no action for it.
        freeze_other_crop_details_btn_btn.setText("Freeze");
        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);

    }

    /**
     * Checks this screen's own option, then on any other choice opens that category's screen and
     * finishes this one. setChecked runs before the listener is attached, so the initial check
     * does not cause navigation.
     */
    private void addOrchardsCropDetailsRadioGroup() {

        radioGroupOtherCropDetails = (RadioGroup) findViewById(R.id.radioGroupOtherCropDetails);
        radio_btn_border_plantation = (RadioButton) findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = (RadioButton) findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = (RadioButton) findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = (RadioButton) findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = (RadioButton) findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation_2019);
        radio_btn_agro_forestry_plantation_2019.setChecked(true);

        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switches on the group's checked id rather than on the argument i; both name the
                // newly checked button here.
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_border_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();

                        Intent other_crop1_border_plantation = new Intent(OtherCropsAgroForestryPlantation2019.this, OtherCrops1BorderPlantation.class);
                        startActivity(other_crop1_border_plantation);
                        finish();

                        break;
                    case R.id.radio_btn_agro_forestry_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        Intent other_crop2_agro_forestry_plantation = new Intent(OtherCropsAgroForestryPlantation2019.this, OtherCrops2AgroForestryPlantation.class);
                        startActivity(other_crop2_agro_forestry_plantation);
                        finish();
                        break;
                    case R.id.radio_btn_poly_houses:
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();
                        Intent other_crop3_poly_houses = new Intent(OtherCropsAgroForestryPlantation2019.this, OtherCrops3PolyHouses.class);
                        startActivity(other_crop3_poly_houses);
                        finish();
                        break;
                    case R.id.radio_btn_pandals:
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();
                        Intent other_crop4_pandals = new Intent(OtherCropsAgroForestryPlantation2019.this, OtherCrops4Pandals.class);
                        startActivity(other_crop4_pandals);
                        finish();
                        break;
                    case R.id.radio_btn_home_stead_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();
                        Intent other_crop5_home_stead_plantation = new Intent(OtherCropsAgroForestryPlantation2019.this, OtherCrops5HomeSteadPlantation.class);
                        startActivity(other_crop5_home_stead_plantation);
                        finish();
                        break;
                    case R.id.radio_btn_orchard_crop_proposed_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();
                        Intent other_crop6_orchard_crop_proposed_2019 = new Intent(OtherCropsAgroForestryPlantation2019.this, OtherCrops6OrchardCropProposed2019.class);
                        startActivity(other_crop6_orchard_crop_proposed_2019);
                        finish();
                        break;

                    // This screen's own option only records its label and stays here.
                    case R.id.radio_btn_agro_forestry_plantation_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();
                        break;

                    default:
                        break;
                }

            }
        });

    }

    /**
     * Finds the tab buttons and sends all their clicks to onClick. The other-crop tab gets the
     * white_biscuit background to mark it as the current tab.
     */
    private void initializeTabButtons() {

        farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));

    }

    /**
     * The table and age lists must exist before the add button can build rows, so they are set up
     * first.
     */
    private void initializeDynamicTableViews() {
        borderPlantationTable();

        add_other_crop_border_plantation_btn = (Button) findViewById(R.id.add_other_crop_details_btn);
        callAddRow();
    }


    private void callAddRow() {
        // The add button builds one empty row per click once binding has finished.
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While bound rows are still being added one by one, the add button does nothing.
                if (alreadyDataAgroForestryPlantation2019) {
                    return;
                }
                // Builds a row in user mode; binding fills rows only while the flag is set.
                dynamicTableRowAgroForestryPlantation2019List();
            }
        });
    }

    // Crop types are read from the local DB
    private void callGetCropDetailsMstJson(String cropTypeVal) {
        cropTypeMstSpinnerValuesList();

    }

    /**
     * Parses a crop-type reply. SuccessFlag "1" fills cropTypeMstJSONSList from Data and, if there
     * were rows, rebuilds the spinner lists, which reloads that list from the DB and starts the
     * bind request. Flag "2" shows the Play Store prompt, and any other flag shows SuccessMsg in
     * an alert. A parse error only dismisses the dialog.
     */
    public void parsingGetCropDetailsJSONResp(String cropsResponse) {
        progressDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(cropsResponse);
            String successFlag = jsonObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray jsonData = new JSONArray(jsonObject.getString("Data"));
                // A new list is made for each reply, so rows from an earlier reply are dropped.
                cropTypeMstJSONSList = new ArrayList<>();
                cropTypeMstJSONSList.clear();

                if (jsonData.length() > 0) {
                    for (int i = 0; i < jsonData.length(); i++) {
                        CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonData.getJSONObject(i).getString("CropName"),
                                "" + jsonData.getJSONObject(i).getString("CropCode"),
                                "" + jsonData.getJSONObject(i).getString("CropType"),
                                "" + jsonData.getJSONObject(i).getString("CropTypeName"));
                        this.cropTypeMstJSONSList.add(cropTypeMstBean);
                    }

                    if (cropTypeMstJSONSList.size() > 0) {
                        cropTypeMstSpinnerValuesList();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
                else {
                    Utility.showAlertDialog(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    //Common
    private void cropTypeMstSpinnerValuesList() {

        CropNameList = new ArrayList<>();
        CropNameCodeList = new ArrayList<>();
        CropTypeList = new ArrayList<>();
        CropTypeNameList = new ArrayList<>();

        CropNameList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");

        cropTypeMstJSONSList = db.getAllROrch_BP_AF_PV_V_CC_CropTypeMstData(cropTypeVal);

        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }

        //Bind
        callOtherBindCropDetails();

    }

    //Common
    private void interCropTypeMstSpinnerValuesList() {

        interCropNameList = new ArrayList<>();
        InterCropNameCodeList = new ArrayList<>();
        InterCropTypeList = new ArrayList<>();
        InterCropTypeNameList = new ArrayList<>();

        interCropNameList.add("Select");
        InterCropNameCodeList.add("0");
        InterCropTypeList.add("0");
        InterCropTypeNameList.add("Select");

        for (int i = 0; i < interCropMstJSONSList.size(); i++) {
            interCropNameList.add(interCropMstJSONSList.get(i).getCropName());
            InterCropNameCodeList.add(interCropMstJSONSList.get(i).getCropCode());
            InterCropTypeList.add(interCropMstJSONSList.get(i).getCropType());
            InterCropTypeNameList.add(interCropMstJSONSList.get(i).getCropTypeName());
        }
        //Bind
        callGetCropVarietyCompleteMstJson("", 0);
    }

    //JSON
    private void callGetCropVarietyMstJson(final String cropCodeStr, int cropTypeSelectedSpinIndex) {
        // Shows a blocking dialog, records the spinner index, and one second later sends the
        // variety request for cropCodeStr with the app version. This timer is not tracked, so
        // onDestroy does not cancel it. The isFinishing check stops it from sending a request
        // while the screen is closing.
        progressDialog = new ProgressDialog(OtherCropsAgroForestryPlantation2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;

        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (OtherCropsAgroForestryPlantation2019.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropCodeStr;
                new GetCropVarietyDetailsMstJSON(OtherCropsAgroForestryPlantation2019.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCropsAgroForestryPlantation2019.this));
            }
        }.start();

    }

    /**
     * Parses a variety reply into CropVarietyMstJSONSList and starts nothing else. Flags other
     * than "1" are shown as for the other replies, with "(Crop Variety)" added to the message.
     */
    public void parsingGetCropVarietyJSONResp(String cropsVarietyResponse) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(cropsVarietyResponse);
            CropVarietyMstJSONSList = new ArrayList<>();
            String successFlag = jsonObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray jsonData = new JSONArray(jsonObject.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (jsonData.length() > 0) {
                    for (int i = 0; i < jsonData.length(); i++) {
                        CropVarietyDetailsMstBean cropVarietyMstBean = new CropVarietyDetailsMstBean("" + jsonData.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonData.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonData.getJSONObject(i).getString("CropName"),
                                "" + jsonData.getJSONObject(i).getString("CropType"));
                        this.CropVarietyMstJSONSList.add(cropVarietyMstBean);
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }
//Common
    private boolean cropVarietyMstSpinnerValuesList(String cropCodeStr, int cropTypeSelectedSpinIndex) {
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");

        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();

        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCodeStr)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        // getView is overridden to draw the closed spinner's text at size 16; the dropdown uses
        // the platform layout.
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                cropVarietyNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        return true;
    }

    //JSON
    private void callGetCropVarietyCompleteMstJson(final String cropCodeStr, int cropTypeSelectedSpinIndex) {
        // Same pattern as callGetCropVarietyMstJson, but it sends the complete-variety request.
        // Its timer is likewise untracked and is guarded by isFinishing.
        progressDialog = new ProgressDialog(OtherCropsAgroForestryPlantation2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (OtherCropsAgroForestryPlantation2019.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropCodeStr;
                new GetCropVarietyCompleteMstJSON(OtherCropsAgroForestryPlantation2019.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCropsAgroForestryPlantation2019.this));
            }
        }.start();

    }

    /**
     * Parses a complete-variety reply. With SuccessFlag "1" and at least one row, it stores the
     * rows and starts a bind request, just as cropTypeMstSpinnerValuesList does. Other flags are
     * reported as in the variety reply.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String cropsVarietyCompResponse) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(cropsVarietyCompResponse);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            String successFlag = jsonObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {

                JSONArray jsonData = new JSONArray(jsonObject.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (jsonData.length() > 0) {
                    for (int i = 0; i < jsonData.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyMstBean = new CropVarietyCompleteMstBean("" + jsonData.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonData.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonData.getJSONObject(i).getString("CropCode"));
                        this.cropVarietyCompleteMstBeansList.add(cropVarietyMstBean);
                    }
                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        //Bind
                        callOtherBindCropDetails();
                    }
                }


            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    //JSON
    private void callOtherBindCropDetails() {
        // Shows a dialog and, after one second, requests the saved records for the value under
        // ppbNoStr_cr_suv_nav (empty if absent) with the category code "AFP". The timer is tracked
        // so onDestroy can cancel it, and unlike the variety timers it has no isFinishing check.
        progressDialog= new ProgressDialog(OtherCropsAgroForestryPlantation2019.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        pendingTimersAgroForestryPlantation2019.add(new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                new GetBindOtherCropDetailsJSON(OtherCropsAgroForestryPlantation2019.this, activityVal).execute(Utility.getSharedPreferences(OtherCropsAgroForestryPlantation2019.this).getString("ppbNoStr_cr_suv_nav", ""),"AFP", Utility.getVersionNameCode(OtherCropsAgroForestryPlantation2019.this));

            }
        }.start());

    }

    /**
     * Turns each record of the bind reply into a bean and then decides whether this screen may be
     * edited. Each key that is present is read as text, and an empty value or the literal text
     * null becomes "0". A SuccessFlag other than "1" shows the Play Store prompt for "2" or
     * SuccessMsg otherwise. A parse error only dismisses the dialog and builds no rows.
     */
    public void parsingGetBindOtherCropDetailsJSONResp(String cropBindResponse) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(cropBindResponse);
            String successFlag = jsonObject.getString("SuccessFlag");
            // These locals are declared outside the loop, so a record that lacks a key keeps the
            // previous record's value. Example: record 0 has Age "5" and record 1 has no Age key,
            // so bean 1 also gets "5".
            String surveyNo = "";
            String cropCode = "";
            String cropVarietyCode = "";
            String age = "";
            String param1 = "";
            String param2 = "";
            String cultEAcres = "";
            String cultEGuntas = "";
            String cropSownEAcres = "";
            String cropSownEGuntas = "";
            String cropYieldKgPerAcre = "";
            String remarks = "";
            String noofPlantsActu = "";
            String noofPlantsPres = "";
            String param3 = "";
            String param5 = "";
            String noofPlantsRmv = "";
            String ppbNo = "";
            String idSurveyNo = "";


            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray jsonData = new JSONArray(jsonObject.getString("Data"));
                // A new list is made for each reply, so beans from an earlier bind are dropped.
                bindOtherCropDetailsBeansList = new ArrayList<>();
                bindOtherCropDetailsBeansList.clear();

                for (int j = 0; j < jsonData.length(); j++) {
                    if(jsonData.getJSONObject(j).has("PPBNo")){
                        ppbNo = jsonData.getJSONObject(j).getString("PPBNo");
                        if(ppbNo.equalsIgnoreCase("")||ppbNo.equalsIgnoreCase("null")){
                            ppbNo="0";
                        }
                    }
                    if(jsonData.getJSONObject(j).has("Id_SurveyNo")){
                        idSurveyNo = jsonData.getJSONObject(j).getString("Id_SurveyNo");
                        if(idSurveyNo.equalsIgnoreCase("")||idSurveyNo.equalsIgnoreCase("null")){
                            idSurveyNo="0";
                        }
                    }
                    if(jsonData.getJSONObject(j).has("SurveyNo")){
                        surveyNo = jsonData.getJSONObject(j).getString("SurveyNo");
                        if(surveyNo.equalsIgnoreCase("")||surveyNo.equalsIgnoreCase("null")){
                            surveyNo="0";
                        }
                    }
                    if(jsonData.getJSONObject(j).has("CropCode")){
                        cropCode = jsonData.getJSONObject(j).getString("CropCode");
                        if(cropCode.equalsIgnoreCase("")||cropCode.equalsIgnoreCase("null")){
                            cropCode="0";
                        }
                    }
                    if(jsonData.getJSONObject(j).has("CropVarietyCode")){
                        cropVarietyCode = jsonData.getJSONObject(j).getString("CropVarietyCode");
                        if(cropVarietyCode.equalsIgnoreCase("")||cropVarietyCode.equalsIgnoreCase("null")){
                            cropVarietyCode="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Age")){
                        age = jsonData.getJSONObject(j).getString("Age");
                        if(age.equalsIgnoreCase("")||age.equalsIgnoreCase("null")){
                            age="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Param1")){
                        param1 = jsonData.getJSONObject(j).getString("Param1");
                        if(param1.equalsIgnoreCase("")||param1.equalsIgnoreCase("null")){
                            param1="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Param2")){
                        param2 = jsonData.getJSONObject(j).getString("Param2");
                        if(param2.equalsIgnoreCase("")||param2.equalsIgnoreCase("null")){
                            param2="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Cult_E_Acres")){
                        cultEAcres = jsonData.getJSONObject(j).getString("Cult_E_Acres");
                        if(cultEAcres.equalsIgnoreCase("")||cultEAcres.equalsIgnoreCase("null")){
                            cultEAcres="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Cult_E_Guntas")){
                        cultEGuntas = jsonData.getJSONObject(j).getString("Cult_E_Guntas");
                        if(cultEGuntas.equalsIgnoreCase("")||cultEGuntas.equalsIgnoreCase("null")){
                            cultEGuntas="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("CropSown_E_Acres")){
                        cropSownEAcres = jsonData.getJSONObject(j).getString("CropSown_E_Acres");
                        if(cropSownEAcres.equalsIgnoreCase("")||cropSownEAcres.equalsIgnoreCase("null")){
                            cropSownEAcres="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("CropSown_E_Guntas")){
                        cropSownEGuntas = jsonData.getJSONObject(j).getString("CropSown_E_Guntas");
                        if(cropSownEGuntas.equalsIgnoreCase("")||cropSownEGuntas.equalsIgnoreCase("null")){
                            cropSownEGuntas="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("CropYield_KgPerAcre")){
                        cropYieldKgPerAcre = jsonData.getJSONObject(j).getString("CropYield_KgPerAcre");
                        if(cropYieldKgPerAcre.equalsIgnoreCase("")||cropYieldKgPerAcre.equalsIgnoreCase("null")){
                            cropYieldKgPerAcre="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Remarks")){
                        remarks = jsonData.getJSONObject(j).getString("Remarks");
                        if(remarks.equalsIgnoreCase("")||remarks.equalsIgnoreCase("null")){
                            remarks="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("NoofPlantsActu")){
                        noofPlantsActu = jsonData.getJSONObject(j).getString("NoofPlantsActu");
                        if(noofPlantsActu.equalsIgnoreCase("")||noofPlantsActu.equalsIgnoreCase("null")){
                            noofPlantsActu="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("NoofPlantsPres")){
                        noofPlantsPres = jsonData.getJSONObject(j).getString("NoofPlantsPres");
                        if(noofPlantsPres.equalsIgnoreCase("")||noofPlantsPres.equalsIgnoreCase("null")){
                            noofPlantsPres="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Param3")){
                        param3 = jsonData.getJSONObject(j).getString("Param3");
                        if(param3.equalsIgnoreCase("")||param3.equalsIgnoreCase("null")){
                            param3="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Param5")){
                        param5 = jsonData.getJSONObject(j).getString("Param5");
                        if(param5.equalsIgnoreCase("")||param5.equalsIgnoreCase("null")){
                            param5="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("NoofPlantsRmv")){
                        noofPlantsRmv = jsonData.getJSONObject(j).getString("NoofPlantsRmv");
                        if(noofPlantsRmv.equalsIgnoreCase("")||noofPlantsRmv.equalsIgnoreCase("null")){
                            noofPlantsRmv="0";
                        }
                    }
                    /*Conditions Data*/
                    if( jsonData.getJSONObject(j).has("St_LandDtls")){
                        // The status keys write straight into fields, so after the loop they
                        // reflect the last record that carried each key.
                        St_LandDtlsStr = jsonData.getJSONObject(j).getString("St_LandDtls");
                        if(St_LandDtlsStr.equalsIgnoreCase("")||St_LandDtlsStr.equalsIgnoreCase("null")){
                            St_LandDtlsStr="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("St_CropDtls")){
                        St_CropDtlsStr = jsonData.getJSONObject(j).getString("St_CropDtls");
                        if(St_CropDtlsStr.equalsIgnoreCase("")||St_CropDtlsStr.equalsIgnoreCase("null")){
                            St_CropDtlsStr="0";
                        }
                    }
                    // Freeze values stay as text; the gate below compares them with "true",
                    // ignoring case.
                    if( jsonData.getJSONObject(j).has("Freeze_Kharif")){
                        Freeze_KharifStr = jsonData.getJSONObject(j).getString("Freeze_Kharif");
                        if(Freeze_KharifStr.equalsIgnoreCase("")||Freeze_KharifStr.equalsIgnoreCase("null")){
                            Freeze_KharifStr="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Freeze_Orchard1")){
                        Freeze_Orchard1Str = jsonData.getJSONObject(j).getString("Freeze_Orchard1");
                        if(Freeze_Orchard1Str.equalsIgnoreCase("")||Freeze_Orchard1Str.equalsIgnoreCase("null")){
                            Freeze_Orchard1Str="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Freeze_Rabi")){
                        Freeze_RabiStr = jsonData.getJSONObject(j).getString("Freeze_Rabi");
                        if(Freeze_RabiStr.equalsIgnoreCase("")||Freeze_RabiStr.equalsIgnoreCase("null")){
                            Freeze_RabiStr="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("Freeze_Summer")){
                        Freeze_SummerStr = jsonData.getJSONObject(j).getString("Freeze_Summer");
                        if(Freeze_SummerStr.equalsIgnoreCase("")||Freeze_SummerStr.equalsIgnoreCase("null")){
                            Freeze_SummerStr="0";
                        }
                    }
                    if( jsonData.getJSONObject(j).has("NoCropData")){
                        NoCropDataStr = jsonData.getJSONObject(j).getString("NoCropData");
                        if(NoCropDataStr.equalsIgnoreCase("")||NoCropDataStr.equalsIgnoreCase("null")){
                            NoCropDataStr="0";
                        }
                    }
                    // Freeze_AF is the only key that falls back to "0" when missing, so it never
                    // carries over from an earlier record. It is not passed to the bean and is
                    // read only by enableDisableBorderPlantationButton.
                    if( jsonData.getJSONObject(j).has("Freeze_AF")){
                        Freeze_AFStr = jsonData.getJSONObject(j).getString("Freeze_AF");
                        if(Freeze_AFStr.equalsIgnoreCase("")||Freeze_AFStr.equalsIgnoreCase("null")){
                            Freeze_AFStr="0";
                        }
                    }else {
                        Freeze_AFStr="0";
                    }

                    // The bean receives 26 values in this order, from PPBNo through NoCropData.
                    BindOtherCropDetailsBean bindOtherCropDetailsBean = new BindOtherCropDetailsBean(
                            ""+ppbNo,
                            ""+idSurveyNo,
                            ""+surveyNo,
                            ""+cropCode,
                            ""+cropVarietyCode,
                            ""+age,
                            ""+param1,
                            ""+param2,
                            ""+cultEAcres,
                            ""+cultEGuntas,
                            ""+cropSownEAcres,
                            ""+cropSownEGuntas,
                            ""+cropYieldKgPerAcre,
                            ""+remarks,
                            ""+noofPlantsActu,
                            ""+noofPlantsPres,
                            ""+param3,
                            ""+param5,
                            ""+noofPlantsRmv,
                            ""+St_LandDtlsStr,
                            ""+St_CropDtlsStr,
                            ""+Freeze_KharifStr,
                            ""+Freeze_Orchard1Str,
                            ""+Freeze_RabiStr,
                            ""+Freeze_SummerStr,
                            ""+NoCropDataStr);

                    bindOtherCropDetailsBeansList.add(bindOtherCropDetailsBean);

                }

                // The gate uses the flags left by the last record. No records, or St_LandDtls not
                // "true", leads to the land details screen. NoCropData "true" leads to farmer
                // details. Otherwise rows are built only when all four season freeze flags are
                // "true".
                if(bindOtherCropDetailsBeansList.size()>0&&St_LandDtlsStr.equalsIgnoreCase("true"))
                {
                    if(NoCropDataStr.equalsIgnoreCase("true"))
                    {
                        Utility.callCustomAnotherActivityAlert(OtherCropsAgroForestryPlantation2019.this, FarmerDetails.class,"Submitted as No Crop Data");
                    }
                    else
                    {
                        // Example: Kharif, Orchard1, Rabi and Summer equal to true, true, false
                        // and true lead to CropDetails1Orchards with the freeze message, and no
                        // rows are built.
                        if(Freeze_KharifStr.equalsIgnoreCase("true")&&Freeze_Orchard1Str.equalsIgnoreCase("true")&&Freeze_RabiStr.equalsIgnoreCase("true")&&
                                Freeze_SummerStr.equalsIgnoreCase("true")) {
                            // Button states are set before the rows. The radio buttons and freeze
                            // button exist by now because initializeView found them before the
                            // request was sent.
                            enableDisableBorderPlantationButton();
                            addingOrchardAreaSownDynamicTableRow();
                        }
                        else{
                            Utility.callCustomAnotherActivityAlert(OtherCropsAgroForestryPlantation2019.this, CropDetails1Orchards.class,"Kindly Freeze Crop Details First");

                        }

                    }
                }
                else
                {
                    Utility.callCustomAnotherActivityAlert(OtherCropsAgroForestryPlantation2019.this, LandDetailsCultivationAndIrrigation.class,"Land Cultivation Details are not yet freezed , kindly check");

                }

            }
            else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }

            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    /**
     * Enables the freeze button only when radio_btn_agro_forestry_plantation is checked; otherwise
     * it is disabled and given the blur colors. The enabled branch sets no colors. The poly-houses
     * option is enabled only when the Freeze_AF value from the bind reply is "true".
     */
    private void enableDisableBorderPlantationButton() {
        if(radio_btn_agro_forestry_plantation.isChecked())
        {
            freeze_other_crop_details_btn_btn.setEnabled(true);
            freeze_other_crop_details_btn_btn.setClickable(true);
        }
        else
        {
            freeze_other_crop_details_btn_btn.setEnabled(false);
            freeze_other_crop_details_btn_btn.setClickable(false);
            freeze_other_crop_details_btn_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            freeze_other_crop_details_btn_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

        }

        if(Freeze_AFStr.equalsIgnoreCase("true"))
        {
            radio_btn_poly_houses.setEnabled(true);
            radio_btn_poly_houses.setClickable(true);
        }
        else{
            radio_btn_poly_houses.setEnabled(false);
            radio_btn_poly_houses.setClickable(false);

        }
    }


    //dynamic Table Row
    private void borderPlantationTable() {

        // Finds the table that rows are added to, then fills the age codes "0" to "5" and the age
        // range labels.
        my_main_agro_forestry_plantation_2019_table = (TableLayout)findViewById(R.id.my_main_agro_forestry_plantation_2019_table);

        ageNameCodeList = new ArrayList<>();
        ageNameCodeList.add("0");
        ageNameCodeList.add("1");
        ageNameCodeList.add("2");
        ageNameCodeList.add("3");
        ageNameCodeList.add("4");
        ageNameCodeList.add("5");

        ageNameList.add("Select");
        ageNameList.add("1-5");
        ageNameList.add("6-10");
        ageNameList.add("11-15");
        ageNameList.add("16-25");
        ageNameList.add("Above 25");
    }

    /**
     * Appends "Select" and then each bean's survey number, without clearing the list first. It
     * uses dynValAgroForestryPlantation2019 as its loop counter, which leaves that field equal to
     * the bean count. Example: survey numbers 12 and 15 give [Select, 12, 15].
     */
    private void assignSurveyNos() {
        surveyNoList.add("Select");
        for (dynValAgroForestryPlantation2019 = 0; dynValAgroForestryPlantation2019 < bindOtherCropDetailsBeansList.size(); dynValAgroForestryPlantation2019++) {
            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getSurveyNo());
        }

    }

    /**
     * Starts binding. The bean index is reset after assignSurveyNos because that method leaves it
     * at the bean count. The flag is then raised and the first bound row is built, and each later
     * row follows from the previous row's timer. Called only from the bind gate, after at least
     * one record was found.
     */
    public void addingOrchardAreaSownDynamicTableRow() {

        dynValAgroForestryPlantation2019=0;
        assignSurveyNos();
        dynValAgroForestryPlantation2019=0;
        alreadyDataAgroForestryPlantation2019=true;
        dynamicTableRowAgroForestryPlantation2019List();

    }

    /**
     * Builds one table row and appends it: remove button, survey spinner, cultivable acres and
     * guntas, crop spinner, count field, sown acres and guntas, and plants field. Each widget is
     * also added to its parallel list. In binding mode the row is then filled from the current
     * bean and the next row is scheduled. The row count rises only at the end, after the ids have
     * been assigned.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowAgroForestryPlantation2019List() {

        TableRow trAgroForestryPlantation2019 = new TableRow(this);

        int[] colors = {0x30FF0000, 0x300000FF};

        // The row id is the count of rows built so far. Because count is incremented only at the
        // end of this method, the k-th row built gets id k-1.
        trAgroForestryPlantation2019.setId(countAgroForestryPlantation2019);
        // Recording the id lets the remove handler find this row's current list index even after
        // earlier rows have been removed.
        trRowPotnBorderPlantationList.add(countAgroForestryPlantation2019);
        // Equals the row count as it will be once this method ends.
        TablerowIdBorderPlantation = trAgroForestryPlantation2019.getId() + 1;

        trAgroForestryPlantation2019.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams landCultAcAgroForestryPlantation2019Param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT);
        landCultAcAgroForestryPlantation2019Param.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams extentGuAgroForestryPlantation2019Param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.MATCH_PARENT);
        extentGuAgroForestryPlantation2019Param.setMargins(0, 5, 0, 5);

        // The remove button is 40 by 40 pixels, with 5-pixel top and bottom margins.
        TableRow.LayoutParams removeBtnParam = new TableRow.LayoutParams(40,
                40);

        removeBtnParam.setMargins(0, 5, 0, 5);

        remove_agro_forestry_plantation_2019_btn = new Button(this);
        remove_agro_forestry_plantation_2019_btn.setBackgroundResource(R.drawable.close);
        remove_agro_forestry_plantation_2019_btn.setLayoutParams(removeBtnParam);
        allremove_agro_forestry_plantation_2019_btn.add(remove_agro_forestry_plantation_2019_btn);
        remove_agro_forestry_plantation_2019_btn.setTextSize(20);
        // Every widget in a row gets the same id, the row id plus 200. Rows and widgets are
        // reached through the lists, not by id.
        remove_agro_forestry_plantation_2019_btn.setId(countAgroForestryPlantation2019+200);
        // Removal asks for confirmation first. On Yes, the row's current index is found by
        // matching its id in trRowPotnBorderPlantationList, and that index is deleted from every
        // parallel list before the row leaves the table, so the lists stay aligned.
        remove_agro_forestry_plantation_2019_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(OtherCropsAgroForestryPlantation2019.this);
                alert.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes",

                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Ids are unique, so at most one entry matches. Example:
                                        // live ids [0, 2, 3] and this row's id 2 give index 1.
                                        if (trRowPotnBorderPlantationList.size() > 0) {
                                            for (int i = 0; i < trRowPotnBorderPlantationList.size(); i++) {
                                                if (trRowPotnBorderPlantationList.get(i) == trAgroForestryPlantation2019.getId()) {
                                                    deleteIndexBorderPlantation = i;
                                                }
                                            }
                                        }

                                        allremove_agro_forestry_plantation_2019_btn.remove(deleteIndexBorderPlantation);
                                        alllandCult_ac_agro_forestry_plantation_2019_edt.remove(deleteIndexBorderPlantation);
                                        alllandCult_gu_agro_forestry_plantation_2019_edt.remove(deleteIndexBorderPlantation);
                                        allsy_no_agro_forestry_plantation_2019_spin.remove(deleteIndexBorderPlantation);
                                        allcrop_type_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                        allextent_ac_agro_forestry_plantation_2019_edt.remove(deleteIndexBorderPlantation);
                                        allextent_gu_agro_forestry_plantation_2019_edt.remove(deleteIndexBorderPlantation);
                                        allno_of_border_plantation_agro_forestry_plantation_2019_edt.remove(deleteIndexBorderPlantation);
                                        allno_of_plants_agro_forestry_plantation_2019_edt.remove(deleteIndexBorderPlantation);

                                        trRowPotnBorderPlantationList.remove(deleteIndexBorderPlantation);
                                        my_main_agro_forestry_plantation_2019_table.removeView(trAgroForestryPlantation2019);
                                        // With no rows left, the next-id field returns to 0, but
                                        // the row count keeps growing, so ids are never reused.
                                        if (trRowPotnBorderPlantationList.size() == 0) {
                                            TablerowIdBorderPlantation = 0;
                                        }

                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                alert.create().show();

            }
        });
        trAgroForestryPlantation2019.addView(remove_agro_forestry_plantation_2019_btn);

        // Each row gets its own adapter over the shared surveyNoList.
        ArrayAdapter<String> surveyNoAdapterArray;
        surveyNoAdapterArray = new ArrayAdapter<>(this,  android.R.layout.simple_spinner_item,surveyNoList);
        surveyNoAdapterArray.setDropDownViewResource(R.layout.spinner_textview);

        sy_no_agro_forestry_plantation_2019_spin = new Spinner(this);
        allsy_no_agro_forestry_plantation_2019_spin.add(sy_no_agro_forestry_plantation_2019_spin);
        sy_no_agro_forestry_plantation_2019_spin.setId(countAgroForestryPlantation2019+200);
        sy_no_agro_forestry_plantation_2019_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_agro_forestry_plantation_2019_spin.setAdapter(surveyNoAdapterArray);
        // Stores the position in a shared field. Outside binding, choosing a survey number copies
        // that record's cultivable acres and guntas into this row's two fields, and the row index
        // comes from the spinner's place in the spinner list. Position 0, Select, changes nothing,
        // and this includes the spinner's first report of position 0 for a new row.
        sy_no_agro_forestry_plantation_2019_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pstn, long id) {
                sy_no_agro_forestry_plantation_2019_spin_pstn = pstn;
                // Acts only once all bound rows are shown, so the cultivable-extent fields filled
                // during binding are not overwritten.
                if(!alreadyDataAgroForestryPlantation2019)
                {
                    int spinnerIndex = allsy_no_agro_forestry_plantation_2019_spin.indexOf(parent);
                    String selectedSySpinValStr = parent.getSelectedItem().toString();
                    // indexOf returns the first equal entry, so with duplicate survey numbers the
                    // first matching record's extents are used. Example: [Select, 12, 15] with 15
                    // chosen gives index 2, which reads bean 1.
                    int surveyNoListIndexPosition =  surveyNoList.indexOf(selectedSySpinValStr);

                    // Index 0 is "Select"; survey numbers start at 1 and map to bind list index - 1
                    if(surveyNoListIndexPosition!=0||surveyNoListIndexPosition<0) {
                        alllandCult_ac_agro_forestry_plantation_2019_edt.get(spinnerIndex).setText(bindOtherCropDetailsBeansList.get(surveyNoListIndexPosition-1).getCult_E_Acres());
                        alllandCult_gu_agro_forestry_plantation_2019_edt.get(spinnerIndex).setText(bindOtherCropDetailsBeansList.get(surveyNoListIndexPosition-1).getCult_E_Guntas());
                    }

                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        trAgroForestryPlantation2019.addView(sy_no_agro_forestry_plantation_2019_spin);

        // Cultivable extents are shown as TextViews and set only from a record, either during
        // binding or by the survey spinner.
        landCult_ac_agro_forestry_plantation_2019_edt = new TextView(this);
        landCult_ac_agro_forestry_plantation_2019_edt.setLayoutParams(landCultAcAgroForestryPlantation2019Param);
        landCult_ac_agro_forestry_plantation_2019_edt.setGravity(Gravity.CENTER);
        landCult_ac_agro_forestry_plantation_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_agro_forestry_plantation_2019_edt.setSingleLine(true);
        landCult_ac_agro_forestry_plantation_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_agro_forestry_plantation_2019_edt.setId(countAgroForestryPlantation2019+200);
        // setFiltersToEditTextNew is given 2 for the extent fields and 8 for the two count fields.
        landCult_ac_agro_forestry_plantation_2019_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        alllandCult_ac_agro_forestry_plantation_2019_edt.add(landCult_ac_agro_forestry_plantation_2019_edt);
        trAgroForestryPlantation2019.addView(landCult_ac_agro_forestry_plantation_2019_edt);

        landCult_gu_agro_forestry_plantation_2019_edt = new TextView(this);
        landCult_gu_agro_forestry_plantation_2019_edt.setLayoutParams(extentGuAgroForestryPlantation2019Param);
        landCult_gu_agro_forestry_plantation_2019_edt.setGravity(Gravity.CENTER);
        landCult_gu_agro_forestry_plantation_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_agro_forestry_plantation_2019_edt.setSingleLine(true);
        landCult_gu_agro_forestry_plantation_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_agro_forestry_plantation_2019_edt.setId(countAgroForestryPlantation2019+200);
        landCult_gu_agro_forestry_plantation_2019_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        alllandCult_gu_agro_forestry_plantation_2019_edt.add(landCult_gu_agro_forestry_plantation_2019_edt);
        trAgroForestryPlantation2019.addView(landCult_gu_agro_forestry_plantation_2019_edt);

        // The adapter wraps the CropNameList object current at this moment and draws the closed
        // spinner's text at size 16.
        ArrayAdapter<String> cropNameAdapterArray = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, CropNameList ) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropNameAdapterArray
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        crop_type_border_plantation_spin = new SearchableSpinner(this);
        allcrop_type_border_plantation_spin.add(crop_type_border_plantation_spin);
        crop_type_border_plantation_spin.setId(countAgroForestryPlantation2019+200);
        crop_type_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_border_plantation_spin.setAdapter(cropNameAdapterArray);
        // Keeps the position in a field shared by every row. CropNameCodeList at that position is
        // the chosen crop's code, because both lists were built in the same loop.
        crop_type_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pstn, long id) {
                crop_type_border_platation_spin_pstn = pstn;

                int spinnerIndex = allcrop_type_border_plantation_spin.indexOf(parent);
                String selectedCRoptypeStr = CropNameCodeList.get(pstn);
                int cropradioSelctedPstn = crop_type_border_platation_spin_pstn;

            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        trAgroForestryPlantation2019.addView(crop_type_border_plantation_spin);

        // Count field, submitted as Param1 and filled from Param1 during binding.
        no_of_border_plantation_agro_forestry_plantation_2019_edt = new EditText(this);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setLayoutParams(landCultAcAgroForestryPlantation2019Param);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setGravity(Gravity.CENTER);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setSingleLine(true);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setId(countAgroForestryPlantation2019+200);
        no_of_border_plantation_agro_forestry_plantation_2019_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(8)});
        allno_of_border_plantation_agro_forestry_plantation_2019_edt.add(no_of_border_plantation_agro_forestry_plantation_2019_edt);
        trAgroForestryPlantation2019.addView(no_of_border_plantation_agro_forestry_plantation_2019_edt);

        // Sown acres, submitted and bound as CropSown_E_Acres; the next field holds the guntas.
        extent_ac_agro_forestry_plantation_2019_edt = new EditText(this);
        extent_ac_agro_forestry_plantation_2019_edt.setLayoutParams(landCultAcAgroForestryPlantation2019Param);
        extent_ac_agro_forestry_plantation_2019_edt.setGravity(Gravity.CENTER);
        extent_ac_agro_forestry_plantation_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_agro_forestry_plantation_2019_edt.setSingleLine(true);
        extent_ac_agro_forestry_plantation_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_agro_forestry_plantation_2019_edt.setId(countAgroForestryPlantation2019+200);
        extent_ac_agro_forestry_plantation_2019_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_agro_forestry_plantation_2019_edt.add(extent_ac_agro_forestry_plantation_2019_edt);
        trAgroForestryPlantation2019.addView(extent_ac_agro_forestry_plantation_2019_edt);

        extent_gu_agro_forestry_plantation_2019_edt = new EditText(this);
        extent_gu_agro_forestry_plantation_2019_edt.setLayoutParams(extentGuAgroForestryPlantation2019Param);
        extent_gu_agro_forestry_plantation_2019_edt.setGravity(Gravity.CENTER);
        extent_gu_agro_forestry_plantation_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_agro_forestry_plantation_2019_edt.setSingleLine(true);
        extent_gu_agro_forestry_plantation_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_agro_forestry_plantation_2019_edt.setId(countAgroForestryPlantation2019+200);
        extent_gu_agro_forestry_plantation_2019_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_agro_forestry_plantation_2019_edt.add(extent_gu_agro_forestry_plantation_2019_edt);
        trAgroForestryPlantation2019.addView(extent_gu_agro_forestry_plantation_2019_edt);

        // Plants field, submitted and bound as NoofPlantsRmv. It uses the phone input type, while
        // the other fields use the number type.
        no_of_plants_agro_forestry_plantation_2019_edt = new EditText(this);
        no_of_plants_agro_forestry_plantation_2019_edt.setLayoutParams(extentGuAgroForestryPlantation2019Param);
        no_of_plants_agro_forestry_plantation_2019_edt.setGravity(Gravity.CENTER);
        no_of_plants_agro_forestry_plantation_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        no_of_plants_agro_forestry_plantation_2019_edt.setSingleLine(true);
        no_of_plants_agro_forestry_plantation_2019_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        no_of_plants_agro_forestry_plantation_2019_edt.setId(countAgroForestryPlantation2019+200);
        no_of_plants_agro_forestry_plantation_2019_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(8)});
        allno_of_plants_agro_forestry_plantation_2019_edt.add(no_of_plants_agro_forestry_plantation_2019_edt);
        trAgroForestryPlantation2019.addView(no_of_plants_agro_forestry_plantation_2019_edt);

        // The row joins the table before it is filled and before the count rises.
        my_main_agro_forestry_plantation_2019_table.addView(trAgroForestryPlantation2019,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));
        try
        {
            // Binding mode fills the new row from bean dynValAgroForestryPlantation2019.
            if(alreadyDataAgroForestryPlantation2019)
            {

                // The spinner list size now equals the number of live rows, so the k-th bound row
                // selects surveyNoList index k, the survey number of bean k-1. Example: the third
                // row reads bean 2, the size is 3, and it selects index 3.
                sy_no_agro_forestry_plantation_2019_spin.setSelection( allsy_no_agro_forestry_plantation_2019_spin.size());
                landCult_ac_agro_forestry_plantation_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getCult_E_Acres());
                landCult_gu_agro_forestry_plantation_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getCult_E_Guntas());
                extent_ac_agro_forestry_plantation_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getCropSown_E_Acres());
                extent_gu_agro_forestry_plantation_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getCropSown_E_Guntas());
                no_of_border_plantation_agro_forestry_plantation_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getParam1());
                // Count and plants fields take Param1 and NoofPlantsRmv, the keys
                // getOrchardTableJSON sends them under, so a save and rebind round-trips.
                no_of_plants_agro_forestry_plantation_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getNoofPlantsRmv());
                dynamicRowAddingLoopVal =dynValAgroForestryPlantation2019;
                // Sets the crop spinner to the position of the record's crop code in
                // CropNameCodeList. A code stored as "0", which is what blank or null values
                // become, finds the placeholder at index 0, so the spinner shows Select.
                crop_type_border_plantation_spin.setSelection(CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValAgroForestryPlantation2019).getCropCode()),true);

                // Adds the next bound row after a short delay
                if(dynValAgroForestryPlantation2019 !=bindOtherCropDetailsBeansList.size())
                {
                    // Each next row is built 1.5 seconds after the previous one, and each timer is
                    // tracked for onDestroy. Example: three records give rows at about 0, 1.5 and
                    // 3 seconds, and the flag clears at about 4.5 seconds.
                    pendingTimersAgroForestryPlantation2019.add(new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            // The index moves on first, so the test below compares the next bean's
                            // index with the bean count.
                            dynValAgroForestryPlantation2019++;
                            // This is the only place the binding flag is cleared automatically. If
                            // the fill above throws before the timer starts, the chain stops early
                            // and the flag stays true, so the add button then does nothing.
                            if(dynValAgroForestryPlantation2019 !=bindOtherCropDetailsBeansList.size()) {
                                dynamicTableRowAgroForestryPlantation2019List();
                            }
                            else
                            {
                                alreadyDataAgroForestryPlantation2019 =false;
                            }
                        }
                    }.start());
                }


            }


        }
        catch (Exception e){
        }
        // Also reached when filling failed, because the catch above swallows the error and leaves
        // the row in the table. The count rises last so that this row's ids used the old value.
        // The color follows the new count: the 1st, 3rd and 5th rows built get table_row1_color
        // and the rest table_row2_color, by build order even after removals.
        countAgroForestryPlantation2019++;
        if (countAgroForestryPlantation2019 %2 == 1) {
            //set Color one
            trAgroForestryPlantation2019.setBackgroundResource(R.color.table_row1_color);
        }
        if (countAgroForestryPlantation2019 %2 != 1) {
            //set Color two
            trAgroForestryPlantation2019.setBackgroundResource(R.color.table_row2_color);
        }
    }

    //JSON Hit
    private void callUpdateOrchardCropDetails() {
        // Submits every live row. It runs the update task with bean 0's PPBNo, the rows' JSON, the
        // UserId preference, the app version, "AFP", an empty string and typeFlagStr. If building
        // the JSON fails, getOrchardTableJSON returns null and that null is passed as it is.
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown only after the empty check, so an early return leaves no dialog on
        // screen.
        progressDialog = new ProgressDialog(OtherCropsAgroForestryPlantation2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Nothing is sent while no bound record is loaded. The PPB number
        // comes from the first bound record, not from preferences. typeFlagStr "U" and the "AFP"
        // code are passed as they stand.
        new UpdateOtherCropDetails(OtherCropsAgroForestryPlantation2019.this, activityVal).execute(
                bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                getOrchardTableJSON(),
                Utility.getSharedPreferences(OtherCropsAgroForestryPlantation2019.this).getString("UserId", ""),
                Utility.getVersionNameCode(OtherCropsAgroForestryPlantation2019.this),
                "AFP",
                "",typeFlagStr);



    }


    /**
     * Handles the update reply. SuccessFlag "3" shows SuccessMsg and, 1.5 seconds later, reopens
     * this screen and finishes the current one, so the table is rebuilt from a fresh bind. Flag
     * "2" shows the Play Store prompt, and any other flag shows SuccessMsg in an alert. The reopen
     * timer is not tracked, so onDestroy does not cancel it.
     */
    public void parsingUpdateAFPOtherCropDetailsResp(String getUpdateAFPOtherCropDetails) {
        progressDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(getUpdateAFPOtherCropDetails);

            String  successFlag = jsonObject.getString("SuccessFlag");

            if(successFlag.equalsIgnoreCase("3")){
                progressDialog.dismiss();
                Toast.makeText(OtherCropsAgroForestryPlantation2019.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        Intent nextPage = new Intent(OtherCropsAgroForestryPlantation2019.this,OtherCropsAgroForestryPlantation2019.class);
                        startActivity(nextPage);
                        finish();
                    }
                }.start();
            }
            else{
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
                else {
                    Utility.showAlertDialog(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    // Builds the JSON array of the table rows for submission
    private String getOrchardTableJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject obj;

            for (int i = 0; i < allsy_no_agro_forestry_plantation_2019_spin.size(); i++) {
                obj = new JSONObject();

                obj.put("Id_SurveyNo", "0");
                obj.put("Act_E_Acres", "0");
                obj.put("Act_E_Guntas","0");
                obj.put("Cult_E_Acres", alllandCult_ac_agro_forestry_plantation_2019_edt.get(i).getText().toString());
                obj.put("Cult_E_Guntas", alllandCult_gu_agro_forestry_plantation_2019_edt.get(i).getText().toString());
                obj.put("NCult_E_Acres","0");
                obj.put("NCult_E_Guntas","0");
                obj.put("BoreWell_E_Acres", "0");
                obj.put("BoreWell_E_Guntas", "0");
                obj.put("OpenWell_E_Acres", "0");
                obj.put("OpenWell_E_Guntas", "0");
                obj.put("Canal_E_Acres", "0");
                obj.put("Canal_E_Guntas", "0");
                obj.put("Tank_E_Acres", "0");
                obj.put("Tank_E_Guntas", "0");
                obj.put("RainFed_E_Acres", "0");
                obj.put("RainFed_E_Guntas", "0");
                obj.put("Age", "0");

                // The crop code is found by name: the selected label's first index in CropNameList
                // picks the code at the same index. Example: names [Select, A, B] with codes [0,
                // a1, b2] and B selected give b2, while Select gives "0".
                if (!allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    obj.put("CropCode", "" + CropNameCodeList.get(CropNameList.indexOf(allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString())));
                } else {
                    obj.put("CropCode", "0");
                }

                obj.put("CropVCode", "0");
                // The survey number is the spinner's label, trimmed, so a row left at Select sends
                // the text Select.
                obj.put("SurveyNo", ""+allsy_no_agro_forestry_plantation_2019_spin.get(i).getSelectedItem().toString().trim());
                obj.put("CropSown_E_Acres", ""+allextent_ac_agro_forestry_plantation_2019_edt.get(i).getText().toString().trim());
                obj.put("CropSown_E_Guntas", ""+allextent_gu_agro_forestry_plantation_2019_edt.get(i).getText().toString().trim());
                obj.put("CropYield_KgPerAcre", "0");
                obj.put("NoofPlantsActu", "0");
                obj.put("NoofPlantsPres", "0");
                // The plants field goes under NoofPlantsRmv and the count field under Param1,
                // matching how binding fills them.
                obj.put("NoofPlantsRmv", ""+allno_of_plants_agro_forestry_plantation_2019_edt.get(i).getText().toString().trim());
                obj.put("Age_Rmv", "0");
                obj.put("Crop_Orchard", "0");
                obj.put("BankCode", "0");
                obj.put("BranchCode", "0");
                obj.put("Amount", "0");
                obj.put("Remarks","0");
                obj.put("Saline_E_Acres", "0");
                obj.put("Saline_E_Guntas", "0");
                obj.put("Alkaline_E_Guntas", "0");
                obj.put("Alkaline_E_Acres", "0");
                obj.put("Other_E_Acres", "0");
                obj.put("Other_E_Guntas", "0");
                obj.put("Less_E_Acres", "0");
                obj.put("Less_E_Guntas", "0");
                obj.put("Medium_E_Acres", "0");
                obj.put("Medium_E_Guntas", "0");
                obj.put("High_E_Acres", "0");
                obj.put("High_E_Guntas", "0");
                obj.put("MI_Sprinkler_E_Acres", "0");
                obj.put("MI_Sprinkler_E_Guntas", "0");
                obj.put("MI_Drip_E_Acres", "0");
                obj.put("MI_Drip_E_Guntas", "0");
                obj.put("Lift_E_Acres", "0");
                obj.put("Lift_E_Guntas", "0");
                obj.put("Param1", ""+allno_of_border_plantation_agro_forestry_plantation_2019_edt.get(i).getText().toString().trim());
                obj.put("Param2", "0");
                obj.put("Param3", "0");
                obj.put("Param4", "0");
                obj.put("Param5", "0");

                jsonArray.put(obj);
            }

            return jsonArray.toString();
        } catch (Exception e) {
            // Any JSON error yields null instead of an array string.
            return null;
        }
    }

    //JSON Hit
    private void callAgroFP2019FreezeDetails() {
        // Sends the freeze request for bean 0's PPBNo with the codes "OHC_F" and "AFP" and the app
        // version, behind a blocking dialog.
        progressDialog = new ProgressDialog(OtherCropsAgroForestryPlantation2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FreezDetailsJsonResp(OtherCropsAgroForestryPlantation2019.this, activityVal).execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                "OHC_F",
                "AFP",
                Utility.getVersionNameCode(OtherCropsAgroForestryPlantation2019.this));

    }


    /**
     * Handles the freeze reply the same way as the update reply. Flag "3" shows a toast and
     * reopens this screen after 1.5 seconds, "2" shows the Play Store prompt, and anything else
     * shows SuccessMsg.
     */
    public void parsingFreezeOrchardDetailsResp(String getFreezOrchardDetailsRespStr) {

        progressDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(getFreezOrchardDetailsRespStr);

            String  successFlag = jsonObject.getString("SuccessFlag");

            if(successFlag.equalsIgnoreCase("3")){
                progressDialog.dismiss();
                Toast.makeText(OtherCropsAgroForestryPlantation2019.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }
                    public void onFinish() {
                        Intent nextPage = new Intent(OtherCropsAgroForestryPlantation2019.this,OtherCropsAgroForestryPlantation2019.class);
                        startActivity(nextPage);
                        finish();
                    }
                }.start();
            }
            else{
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
                else {
                    Utility.showAlertDialog(OtherCropsAgroForestryPlantation2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();

        }

    }

    /**
     * Dismisses the current dialog whenever the screen leaves the foreground, even while a request
     * is still running; the later reply calls dismiss again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    /**
     * Cancels the tracked bind and row timers so they cannot build rows or send requests for a
     * destroyed screen, then dismisses the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (CountDownTimer timer : pendingTimersAgroForestryPlantation2019) {
            timer.cancel();
        }
        progressDialog.dismiss();
    }

    /**
     * Dismisses the current dialog and shows the message as a short toast.
     */
    public void onError(final String message) {
        progressDialog.dismiss();
        Toast.makeText(OtherCropsAgroForestryPlantation2019.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * One handler serves the tab, submit and freeze buttons. Each tab opens its screen and
     * finishes this one, and only one branch can match because v is a single view.
     */
    @Override
    public void onClick(View v) {

        if (v == farmer_details_tab_btn) {
            Intent nextPage = new Intent(this, FarmerDetails.class);
            startActivity(nextPage);
            finish();
        }

        if (v == land_details_tab_btn) {
            Intent nextPage = new Intent(this, LandDetailsCultivationAndIrrigation.class);
            startActivity(nextPage);
            finish();
        }
        if (v == crop_info_tab_btn) {
            Intent  nextPage = new Intent(OtherCropsAgroForestryPlantation2019.this, CropInfo.class);
            startActivity(nextPage);
            finish();
        }

        if (v == crop_details_tab_btn) {
            Intent nextPage = new Intent(this, CropDetails1Orchards.class);
            startActivity(nextPage);
            finish();
        }

        if (v == other_crop_details_tab_btn) {
            // Current tab; nothing to do
        }

        if (v == misc_details_tab_btn) {
            Intent nextPage = new Intent(this, Misc1FarmMachinary.class);
            startActivity(nextPage);
            finish();
        }

        // Submit is the only button on this screen that sends data.
        if (v == submit_other_crop_details_btn) {
            callUpdateOrchardCropDetails();
        }

        if (v == freeze_other_crop_details_btn_btn) {
            // Freeze does nothing on this screen
        }

        if (v == final_freeze_tab_btn) {
            Intent nextPage = new Intent(this, FinalFreeze.class);
            startActivity(nextPage);
            finish();
        }

    }

    /**
     * Opens the navigation menu after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent nextPage = new Intent(this, CropSurveyNavigationMenu.class);
        startActivity(nextPage);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both lead to the navigation menu and finish this screen, and the key is
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

            Intent nextPage = new Intent(this, CropSurveyNavigationMenu.class);
            startActivity(nextPage);
            finish();
            return true;
        }
        // Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
