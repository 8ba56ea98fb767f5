/*
 * Collects, edits and submits a farmer's agro forestry plantation rows for the crop survey, as one
 * of several other-crop screens reached through a radio group and a row of tab buttons. On
 * creation it reads the AF crop list from the local database, then after a one-second timer
 * requests the bound other-crop records for the PPB number stored under ppbNoStr_cr_suv_nav in
 * shared preferences. The status flags in that response decide what happens next: only when land
 * details are frozen, NoCropData is not "true" and all four crop freeze flags are "true" are the
 * records turned into table rows, each row starting a timer that builds the next 1.5 seconds
 * later. Each row's widgets also go into parallel lists, so index i in every list is the i-th
 * visible row, and getOrchardTableJSON walks those lists to build the JSON sent on submit or
 * freeze. The timers that build rows or start requests are collected in pendingTimersAFP and
 * cancelled in onDestroy.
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
import android.widget.CheckBox;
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
 * One activity handles its own clicks: the tab buttons and the submit and freeze buttons all
 * register this class as listener, and onClick tells them apart by comparing the clicked view with
 * each field. The public parsing methods and onError take a response or error message string and
 * do the UI work that follows each request.
 */
public class OtherCrops2AgroForestryPlantation extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = CropDetails1Orchards.class.getSimpleName();
    private DatabaseHelper db;
    private ProgressDialog progressDialog;
    private TextView headerid;
    private ImageView backImgView;
    private View view;
    private Button submit_other_crop_details_btn,freeze_other_crop_details_btn_btn, land_details_tab_btn, farmer_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn,crop_info_tab_btn;
    private Button add_other_crop_border_plantation_btn;

    private RadioGroup radioGroupOtherCropDetails;
    /**
     * Set to the label of the option picked in the radio group listener.
     */
    private String radioGroupOtherCropDetailsStr = "";
    private RadioButton radio_btn_border_plantation, radio_btn_agro_forestry_plantation,radio_btn_agro_forestry_plantation_2019,radio_btn_poly_houses, radio_btn_pandals, radio_btn_home_stead_plantation, radio_btn_orchard_crop_proposed_2019;

    /**
     * Passed, together with this activity, to every request object the screen creates.
     */
    int activityVal=22;
    /**
     * Crop type code for this screen. It is sent with the bound-details, update and freeze
     * requests. The local crop lookup passes the same "AF" as a literal.
     */
    private String cropTypeVal="AF";

    ArrayAdapter<String> cropVarietyAryAdp;

    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    private String cropTypeCodeStr="0";
    private int cropTypeSelectedSpinIndex=0;
    /**
     * Filled only by parsingGetCropVarietyJSONResp, one bean per Data entry.
     */
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    /**
     * Variety master rows (name, code and crop code). cropVarietyMstSpinnerValuesList reloads it
     * from the database, and getOrchardTableJSON filters it again to turn a row's variety name
     * back into its code.
     */
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    /**
     * Bound records from the server, in response order. Record i is survey list entry i+1 and,
     * while bound rows load, is the source of row i.
     */
    private List<BindOtherCropDetailsBean> bindOtherCropDetailsBeansList = new ArrayList<>();
    /**
     * Status flags copied from the bound records. A key that is present overwrites the field, with
     * empty or "null" turned into "0", so after parsing each holds the value from the last record
     * carrying that key. Only the text "true", in any case, counts as set.
     */
    private String St_LandDtlsStr="",St_CropDtlsStr="",Freeze_Orchard1Str="",Freeze_Orchard2Str="",Freeze_KharifStr="",Freeze_RabiStr="",Freeze_SummerStr="",NoCropDataStr="",Freeze_AFStr="";

    /*For dynamic Table*/

    private Boolean alreadyDataAFP = false;
    /**
     * Number of rows now in the table. A new row takes it as its id and its entry in
     * trRowPotnBorderPlantationList, then it grows by one at the end of the build. Removing a row
     * lowers it by one.
     */
    private Integer countAFP = 0;

    /**
     * Table that receives every row, bound or added by the user.
     */
    private TableLayout my_main_agro_forestry_plantation_table;                // AgroForest plantation

    private Button remove_agro_forestry_plantation_btn;                        // AgroForest plantation

    /**
     * One remove button per row, in table order. The removal handler finds a row's index by
     * matching a button's parent against the row.
     */
    private List<Button> allremove_agro_forestry_plantation_btn = new ArrayList<>();               // AgroForest plantation


    /*Agro Forest Plantation Tab Dynamic Table elements*/
    private TextView landCult_ac_agro_forestry_plantation_edt, landCult_gu_agro_forestry_plantation_edt;                    // AgroForest plantation

    /**
     * Cultivated extent cells of each row, in acres and guntas. They are TextViews, filled from
     * the bound record of the survey number shown in the row.
     */
    private List<TextView> alllandCult_ac_agro_forestry_plantation_edt = new ArrayList<>();        // AgroForest plantation
    private List<TextView> alllandCult_gu_agro_forestry_plantation_edt = new ArrayList<>();        // AgroForest plantation

    private Spinner sy_no_agro_forestry_plantation_spin;                                        // AgroForest plantation
    /**
     * Survey number spinner of each row. getOrchardTableJSON loops over this list's size, so it
     * sets how many row objects are sent.
     */
    private List<Spinner> allsy_no_agro_forestry_plantation_spin = new ArrayList<>();        // AgroForest plantation

    private SearchableSpinner crop_type_agro_forestry_plantation_spin;
    /**
     * Crop spinner of each row. Its listener finds its own row by looking itself up in this list.
     */
    private List<SearchableSpinner> allcrop_type_agro_forestry_plantation_spin = new ArrayList<>();

    private SearchableSpinner crop_variety_forestry_plantation_spin;
    /**
     * Variety spinner of each row. cropVarietyMstSpinnerValuesList replaces the adapter of the one
     * at the row index it is given.
     */
    private List<SearchableSpinner> allcrop_variety_forestry_plantation_spin = new ArrayList<>();

    private Spinner crop_age_forestry_plantation_spin;
    /**
     * Age spinner of each row, showing ageNameList.
     */
    private List<Spinner> allcrop_age_forestry_plantation_spin = new ArrayList<>();

    private EditText extent_ac_agro_forestry_plantation_edt, extent_gu_agro_forestry_plantation_edt;                   // AgroForest plantation
    /**
     * Sown extent cells of each row, typed by the user in acres and guntas.
     */
    private List<EditText> allextent_ac_agro_forestry_plantation_edt = new ArrayList<>();          // AgroForest plantation
    private List<EditText> allextent_gu_agro_forestry_plantation_edt = new ArrayList<>();            // AgroForest plantation

    /*No'os*/
    private EditText actually_no_of_plants_agro_forestry_plantation_edt, existing_no_of_plants_agro_forestry_plantation_edt;                 // AgroForest plantation

    /**
     * Plant count cells of each row, sent as NoofPlantsActu and NoofPlantsPres.
     */
    private List<EditText> allactually_no_of_plants_agro_forestry_plantation_edt = new ArrayList<>();            // AgroForest plantation
    private List<EditText> allexisting_no_of_plants_agro_forestry_plantation_edt = new ArrayList<>();            // AgroForest plantation


    /**
     * Read by the freeze button. When ticked, only a freeze request is sent; otherwise the table
     * is submitted with flag F.
     */
    private CheckBox other_crop_details_orchards_proposed_checkbox;

    // list variables for dynamic table
    private ArrayList<Integer> trRowPotnBorderPlantationList = new ArrayList<>();

    private List<View> allView = new ArrayList<>();

    /**
     * Every CountDownTimer that builds a bound row or starts a data request is added here, so
     * onDestroy can cancel whatever has not fired yet.
     */
    private List<CountDownTimer> pendingTimersAFP = new ArrayList<>();

    /**
     * Survey numbers shared by every row's spinner: "Select" followed by each bound record's
     * SurveyNo, so entry i+1 belongs to record i.
     */
    private List<String> surveyNoList = new ArrayList<>();
    /**
     * Parallel lists filled together. A crop name and the code at the same index come from the
     * same master record, with "Select" and "0" at index 0.
     */
    private List<String> CropNameList, CropNameCodeList;
    private List<String> CropTypeList, CropTypeNameList;
    private List<String> CropVarietyCodeList, cropVarietyNameList;
    private List<String> CropNameCropVarietyList, CropTypeCropVarietyList;
    private List<String> InterCropNameCodeList, interCropNameList;
    private List<String> InterCropTypeList, InterCropTypeNameList;
    /**
     * Age labels and the codes sent for them, kept parallel by borderPlantationTable.
     */
    private List<String> ageNameList = new ArrayList<>();
    private List<String> ageNameCodeList = new ArrayList<>();

    /**
     * Shared by all rows, so each holds the latest position picked in any row's spinner of that
     * kind.
     */
    private int sy_no_agro_forestry_plantation_spin_pstn = 0;
    private int crop_type_border_platation_spin_pstn = 0;
    private int crop_variety_forestry_plantation_spin_pstn = 0;
    private int inter_crop_orchard_spin_pstn = 0;
    private int crop_age_forestry_plantation_spin_pstn = 0;

    /**
     * dynValAFP is the index of the bound record being shown while bound rows load.
     * cropVarietyMstSpinnerValuesList also reads it to pick the bound variety.
     */
    private int dynamicRowAddingLoopVal=0,dynValAFP;
    /**
     * "U" when the submit button sends the table, "F" when the freeze button does.
     */
    private String typeFlagStr="U";

    /*End dynamic table*/

    private int rowIdOrchardAreaSown = 0;
    /**
     * Index of the row being removed, used for every parallel list.
     */
    private int deleteIndexBorderPlantation = 0;
    private int IextentOrchardAreaSown = 0;
    /**
     * Set to the newest row's id plus one, and back to 0 once the table is empty.
     */
    private int TablerowIdBorderPlantation=0;

    int Sno_selected_pstn = 0;
    int CnameSelctedPstn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before the layout is inflated for it to apply to the inflated
        // views.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_agro_forestry_plantation);
        // The database helper is built on the application context and used for the crop and
        // variety masters.
        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }

    /**
     * The data chain started here sends its first request only after a one-second timer. Timer
     * callbacks run later on the main thread, so this method has already found the radio buttons,
     * the freeze button and the table before the response handler uses them.
     */
    private void initializeView() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Other Crop Details " + getResources().getString(R.string.mob_version));

        backImgView=(ImageView)findViewById(R.id.back_btn);
        // The header back arrow leaves for the navigation menu and finishes this screen, like the
        // hardware back key.
        backImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(OtherCrops2AgroForestryPlantation.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        // Each spinner list starts with only "Select". cropTypeMstSpinnerValuesList replaces
        // CropNameList with the full list before any row is built.
        CropNameList = new ArrayList<>();
        CropNameList.add("Select");

        cropVarietyNameList = new ArrayList<>();
        cropVarietyNameList.add("Select");

        interCropNameList = new ArrayList<>();
        interCropNameList.add("Select");

        // Fills the crop lists from the local database and then starts the delayed request for the
        // bound records.
        callGetCropDetailsMstJson(cropTypeVal);

        // Loads the age lists, finds the table and wires the add button. No row is built yet.
        initializeDynamicTableViews();

        /*Start of Tab Refering*/
        initializeTabButtons();
        /*End of Tab Refering*/

        addOrchardsCropDetailsRadioGroup();

        /*for btns*/
        submit_other_crop_details_btn = (Button) findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = (Button) findViewById(R.id.freeze_other_crop_details_btn);
        // The freeze button's label is set in code, so the shared layout can be reused by the
        // other-crop screens.
        freeze_other_crop_details_btn_btn.setText("Submit & Freeze Agro Forestry Plantations");
        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);

        // The checkbox is found last; it is read only when the freeze button is pressed.
        other_crop_details_orchards_proposed_checkbox = (CheckBox) findViewById(R.id.other_crop_details_orchards_proposed_checkbox);
    }

    /*Method for viewing radioGroup for Other Crops Details*/
    private void addOrchardsCropDetailsRadioGroup() {
        // Wires the option group that moves between the other-crop screens.
        radioGroupOtherCropDetails = (RadioGroup) findViewById(R.id.radioGroupOtherCropDetails);

        radio_btn_border_plantation = (RadioButton) findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = (RadioButton) findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = (RadioButton) findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = (RadioButton) findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = (RadioButton) findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation_2019);

        // This screen's own option is checked before the listener is attached, so doing so starts
        // no screen switch. enableDisableBorderPlantationButton later reads this checked state.
        radio_btn_agro_forestry_plantation.setChecked(true);


        // Each other option opens its own screen
        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Picking this screen's option only records its label. Every other option starts its
            // own activity and finishes this one.
            public void onCheckedChanged(RadioGroup arg0, int id) {
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_agro_forestry_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        break;
                    case R.id.radio_btn_agro_forestry_plantation_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();

                        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,OtherCropsAgroForestryPlantation2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_orchard_crop_proposed_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();

                        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,OtherCrops6OrchardCropProposed2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_pandals:
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();

                        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,OtherCrops4Pandals.class));
                        finish();
                        break;
                    case R.id.radio_btn_home_stead_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();

                        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,OtherCrops5HomeSteadPlantation.class));
                        finish();
                        break;
                    case R.id.radio_btn_poly_houses:
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();

                        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,OtherCrops3PolyHouses.class));
                        finish();
                        break;
                    case R.id.radio_btn_border_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();

                        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,OtherCrops1BorderPlantation.class));
                        finish();
                        break;
                }
            }
        });
    }

    /*Method for Initaializing buttons*/
    private void initializeTabButtons() {

        farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);

        // All tab buttons share this activity's onClick, which compares the clicked view with each
        // button.
        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);


        // highlight the current tab
        other_crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /*Method initializing Dynamic table views */
    private void initializeDynamicTableViews() {

        // Fills the fixed age lists and finds the table before any row can be built.
        borderPlantationTable();
        // The shared layout's add button is reused here to add agro forestry rows.
        add_other_crop_border_plantation_btn=(Button) findViewById(R.id.add_other_crop_details_btn);

        // Attaches the add-row handler; it stays blocked while bound rows are still being built.
        callAddRow();

    }

    /**
     * Lets the user add an empty row once the bound rows are all shown.
     */
    private void callAddRow() {

        // Each click appends one empty row, built by the same method that shows bound rows.
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bound rows are still being built one by one, so no row is added until they are
                // done.
                if(alreadyDataAFP){
                    return;
                }
                dynamicTableRowBorderPlantationList();
            }
        });
    }
//get Crop details - START

    // Crop types are read from the local database
    private void callGetCropDetailsMstJson(String cropTypeStr) {
        // Builds the crop spinner lists from the local database and then starts the bound-details
        // request.
        cropTypeMstSpinnerValuesList();
    }

    /**
     * Parses a crop master response. With SuccessFlag 1, each Data entry gives CropName, CropCode,
     * CropType and CropTypeName. Flag 2 passes SuccessMsg to
     * Utility.showAlertDialogToCallPlayStore, and any other flag shows SuccessMsg in an info
     * dialog. A parse failure only closes the dialog.
     */
    public void parsingGetCropDetailsJSONResp(String checkResp) {
        progressDialog.dismiss();
        try {
            JSONObject resultObj = new JSONObject(checkResp);

            if (resultObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataJSONArray = new JSONArray(resultObj.getString("Data"));
                // A fresh list is made for each response, so earlier entries never mix in.
                cropTypeMstJSONSList = new ArrayList<>();
                cropTypeMstJSONSList.clear();
                if (dataJSONArray.length() > 0) {
                    for (int i = 0; i < dataJSONArray.length(); i++) {
                        CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + dataJSONArray.getJSONObject(i).getString("CropName"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropCode"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropType"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropTypeName"));

                        cropTypeMstJSONSList.add(cropTypeMstBean);
                    }


                    if (cropTypeMstJSONSList.size() > 0) {
                        // The spinner lists are rebuilt from the local database rather than from
                        // the entries parsed above, and the rebuild starts a new bound-details
                        // request.
                        cropTypeMstSpinnerValuesList();
                    }
                }
            } else if (resultObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                Utility.showAlertDialogToCallPlayStore(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg"), true);
            } else {
                progressDialog.dismiss();
                Utility.showAlertDialog(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg"), true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }
//get Crop details - END

    private void cropTypeMstSpinnerValuesList() {
        // crop details UI loading - START
        CropNameList = new ArrayList<>();
        // Four parallel lists are rebuilt, each headed by "Select" or "0", then one entry per AF
        // crop is added from the database, so spinner position p is crop p-1. For example, crops A
        // (code 11) and B (code 12) give names [Select, A, B] and codes [0, 11, 12].
        CropNameCodeList = new ArrayList<>();
        CropTypeList = new ArrayList<>();
        CropTypeNameList = new ArrayList<>();

        CropNameList.add("Select");
        CropNameCodeList.add("0");

        CropTypeList.add("0");
        CropTypeNameList.add("Select");

        // Crops of type AF are read from the local database, replacing any list parsed from a
        // response.
        cropTypeMstJSONSList = db.getAllROrch_BP_AF_PV_V_CC_CropTypeMstData("AF");

        for (int k = 0; k < cropTypeMstJSONSList.size(); k++) {
            CropNameList.add(cropTypeMstJSONSList.get(k).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(k).getCropCode());

            CropTypeList.add(cropTypeMstJSONSList.get(k).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(k).getCropTypeName());
        }
        // Every build of the crop lists is followed by a request for the bound records.
        callOtherBindCropDetails();
    }

    /**
     * Builds the intercrop lists with the same parallel layout from interCropMstJSONSList, then
     * requests the complete variety master with an empty crop code.
     */
    private void interCropTypeMstSpinnerValuesList() {
        // Inter crop details UI loading - START
        interCropNameList = new ArrayList<>();
        InterCropNameCodeList = new ArrayList<>();
        InterCropTypeList = new ArrayList<>();
        InterCropTypeNameList = new ArrayList<>();

        interCropNameList.add("Select");
        InterCropNameCodeList.add("0");

        InterCropTypeList.add("0");
        InterCropTypeNameList.add("Select");


        for (int k = 0; k < interCropMstJSONSList.size(); k++) {
            interCropNameList.add(interCropMstJSONSList.get(k).getCropName());
            InterCropNameCodeList.add(interCropMstJSONSList.get(k).getCropCode());

            InterCropTypeList.add(interCropMstJSONSList.get(k).getCropType());
            InterCropTypeNameList.add(interCropMstJSONSList.get(k).getCropTypeName());
        }
        callGetCropVarietyCompleteMstJson("",0);
    }

//crop variety details get JSON - START

    private void callGetCropVarietyMstJson(final String cropTypeCode,final int cropTypeSelectedSpinIndex) {
        // Shows a dialog the user cannot dismiss and remembers the row index. After one second it
        // sends the variety request for cropTypeCode along with the app version. The dialog is
        // closed by the response parser or by onError.
        progressDialog = new ProgressDialog(OtherCrops2AgroForestryPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

       this.cropTypeSelectedSpinIndex=cropTypeSelectedSpinIndex;
        // Kept in pendingTimersAFP so the request is not sent if the screen is destroyed first.
        pendingTimersAFP.add(new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The crop code is stored only when the timer fires, just before the request goes
                // out.
                cropTypeCodeStr=cropTypeCode;
                new GetCropVarietyDetailsMstJSON(OtherCrops2AgroForestryPlantation.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops2AgroForestryPlantation.this));
            }
        }.start());
    }

    /**
     * Rebuilds CropVarietyMstJSONSList from a variety response. The list is replaced before the
     * flag is checked, so it stays empty unless the response has flag 1 and data. Flag handling
     * and failures follow the crop master parser, with "(Crop Variety)" added to the general error
     * message.
     */
    public void parsingGetCropVarietyJSONResp(String checkResp) {
        progressDialog.dismiss();
        try {
            JSONObject resultObj = new JSONObject(checkResp);

            CropVarietyMstJSONSList = new ArrayList<>();

            if (resultObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataJSONArray = new JSONArray(resultObj.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (dataJSONArray.length() > 0) {
                    for (int i = 0; i < dataJSONArray.length(); i++) {
                        CropVarietyDetailsMstBean cropVarietyDetailsMstBean = new CropVarietyDetailsMstBean("" + dataJSONArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropName"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropType"));

                        CropVarietyMstJSONSList.add(cropVarietyDetailsMstBean);

                    }
                }
            } else if (resultObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                // Flag 2 passes SuccessMsg to Utility.showAlertDialogToCallPlayStore.
                progressDialog.dismiss();
                Utility.showAlertDialogToCallPlayStore(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg"), true);
            } else {
                progressDialog.dismiss();
                Utility.showAlertDialog(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg") + "(Crop Variety)", true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }
//crop variety details get JSON - END

    private boolean cropVarietyMstSpinnerValuesList(String cropTypeCode,int cropTypeSelectedSpinIndex) {
        // Rebuilds the variety lists for one crop and puts them on the variety spinner of row
        // cropTypeSelectedSpinIndex. Varieties come from the local database and are kept when
        // their crop code equals cropTypeCode, ignoring case; the lists start with "Select" and
        // "0". For example, crop code 11 with varieties X (101) and Y (102) gives names [Select,
        // X, Y] and codes [0, 101, 102]. It returns true on every path that completes.
        this.cropTypeSelectedSpinIndex=cropTypeSelectedSpinIndex;
        // crop details UI loading - START
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");

        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");


        // The full variety master is reread from the database on each crop pick, then filtered
        // below.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();

        //FILTERING CROP VARIETY ACCORDING TO CROP CODE - START
        for (int k = 0; k < cropVarietyCompleteMstBeansList.size(); k++) {
            // The match ignores case, so codes differing only in letter case count as the same
            // crop.
            if(cropVarietyCompleteMstBeansList.get(k).getCropCode().equalsIgnoreCase(cropTypeCode)){

                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(k).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(k).getCropVarietyCode());

                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(k).getCropCode());
            }
        }
        //FILTERING CROP VARIETY ACCORDING TO CROP CODE - END

        cropVarietyAryAdp = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                cropVarietyNameList) {

            // Enlarges only the text of the selected item; the dropdown keeps the platform layout.
            public View getView(int position, View convertView, ViewGroup parent) {
                View view1 = super.getView(position, convertView, parent);

                //for size of selection
                ((TextView) view1).setTextSize(16);

                return view1;
            }
        };

        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only this row's spinner gets the new adapter; other rows keep theirs. The shared list
        // fields now describe this crop alone, and rows added later start from them.
        allcrop_variety_forestry_plantation_spin.get(this.cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // A user-added row's variety spinner is disabled when it is built, and picking a crop
        // opens it here. Bound rows never had it disabled.
        if(!alreadyDataAFP){
            allcrop_variety_forestry_plantation_spin.get(this.cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_forestry_plantation_spin.get(this.cropTypeSelectedSpinIndex).setClickable(true);
        }
        if(alreadyDataAFP){
        // While bound rows load, the bound variety is picked by code from the record at dynValAFP.
        // This must run before the row timer moves dynValAFP on, or the wrong record would be
        // used.
        allcrop_variety_forestry_plantation_spin.get(this.cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValAFP).getCropVarietyCode()));
    }

        return true;
    }

//crop variety complete details get JSON - START

    private void callGetCropVarietyCompleteMstJson(final String cropTypeCode,final int cropTypeSelectedSpinIndex) {
        // Same delayed pattern as the variety request: a dialog the user cannot dismiss, the row
        // index stored, and the complete variety request sent with crop code and version after one
        // second.
        progressDialog = new ProgressDialog(OtherCrops2AgroForestryPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        this.cropTypeSelectedSpinIndex=cropTypeSelectedSpinIndex;
        pendingTimersAFP.add(new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                cropTypeCodeStr=cropTypeCode;
                new GetCropVarietyCompleteMstJSON(OtherCrops2AgroForestryPlantation.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops2AgroForestryPlantation.this));
            }
        }.start());
    }

    /**
     * Rebuilds cropVarietyCompleteMstBeansList from Data entries giving CropVarietyName,
     * CropVarietyCode and CropCode. With flag 1 and at least one entry it starts the bound-details
     * request again. The list is replaced first, so any other outcome leaves it empty.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String checkResp) {
        progressDialog.dismiss();
        try {
            JSONObject resultObj = new JSONObject(checkResp);

            cropVarietyCompleteMstBeansList = new ArrayList<>();

            if (resultObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataJSONArray = new JSONArray(resultObj.getString("Data"));

                cropVarietyCompleteMstBeansList.clear();

                if (dataJSONArray.length() > 0) {
                    for (int i = 0; i < dataJSONArray.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyDetailsMstBean = new CropVarietyCompleteMstBean("" + dataJSONArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + dataJSONArray.getJSONObject(i).getString("CropCode"));

                        cropVarietyCompleteMstBeansList.add(cropVarietyDetailsMstBean);
                    }
                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        // A non-empty variety master leads straight to reloading the bound
                        // records.
                        callOtherBindCropDetails();
                    }
                }
            } else if (resultObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                Utility.showAlertDialogToCallPlayStore(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg"), true);
            } else {
                progressDialog.dismiss();
                Utility.showAlertDialog(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg") + "(Crop Variety)", true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }
//crop variety complete details get JSON - END

//get Bind Crop Details JSON - START
    private void callOtherBindCropDetails() {
        // Shows a dialog the user cannot dismiss. After one second it requests the bound records
        // with the ppbNoStr_cr_suv_nav preference (empty text when absent), the AF type and the
        // app version. The timer is kept in pendingTimersAFP so nothing is sent after the screen
        // is destroyed.
        progressDialog = new ProgressDialog(OtherCrops2AgroForestryPlantation.this, R.style.AppCompatAlertDialogStyle);

        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        pendingTimersAFP.add(new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                new GetBindOtherCropDetailsJSON(OtherCrops2AgroForestryPlantation.this, activityVal).execute(Utility.getSharedPreferences(OtherCrops2AgroForestryPlantation.this).getString("ppbNoStr_cr_suv_nav", ""),cropTypeVal,Utility.getVersionNameCode(OtherCrops2AgroForestryPlantation.this));
            }
        }.start());
    }

    /**
     * Reads the bound records and decides, from the status flags of the last record, whether the
     * table can be shown. Flag 2 and other flags show SuccessMsg as the other parsers do. Any
     * exception during parsing only closes the dialog, leaving whatever had been added to the list
     * so far.
     */
    public void parsingGetBindOtherCropDetailsJSONResp(String checkResp) {
        progressDialog.dismiss();
        try {
            JSONObject resultObj = new JSONObject(checkResp);

            if (resultObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataJSONArray = new JSONArray(resultObj.getString("Data"));
                bindOtherCropDetailsBeansList = new ArrayList<>();
                bindOtherCropDetailsBeansList.clear();

                // Declared once, outside the loop. A key missing from a record leaves the value
                // from the previous record, or "" if no earlier record had it. A key that is
                // present but empty or the text "null" becomes "0".
                String  ppbNo = "", Id_SurveyNo = "", SurveyNo = "", CropCode = "", CropVarietyCode = "", Age = "",
                        Param1 = "", Param2 = "", Cult_E_Acres = "", Cult_E_Guntas = "",
                        CropSown_E_Acres = "", CropSown_E_Guntas = "", CropYield_KgPerAcre= "",
                        Remarks= "", NoofPlantsActu= "", NoofPlantsPres= "",
                        Param3="",Param5="", NoofPlantsRmv="";

                // An empty Data array builds no rows and shows no alert, and the record list stays
                // empty, so submit and freeze only show a toast.
                if (dataJSONArray.length() > 0) {
                    for (int i = 0; i < dataJSONArray.length(); i++) {

                        //PPBNo
                        if (dataJSONArray.getJSONObject(i).has("PPBNo")) {
                            // Each key below follows the same pattern: read only when present,
                            // with "" or "null" replaced by "0".
                            ppbNo = dataJSONArray.getJSONObject(i).getString("PPBNo");
                            if (ppbNo.equalsIgnoreCase("") || ppbNo.equalsIgnoreCase("null")) {
                                ppbNo = "0";
                            }
                        }
                        //Id_SurveyNo
                        if (dataJSONArray.getJSONObject(i).has("Id_SurveyNo")) {
                            Id_SurveyNo = dataJSONArray.getJSONObject(i).getString("Id_SurveyNo");
                            if (Id_SurveyNo.equalsIgnoreCase("") || Id_SurveyNo.equalsIgnoreCase("null")) {
                                Id_SurveyNo = "0";
                            }
                        }
                        //SurveyNo
                        if (dataJSONArray.getJSONObject(i).has("SurveyNo")) {
                            SurveyNo = dataJSONArray.getJSONObject(i).getString("SurveyNo");
                            if (SurveyNo.equalsIgnoreCase("") || SurveyNo.equalsIgnoreCase("null")) {
                                SurveyNo = "0";
                            }
                        }
                        //CropCode
                        if (dataJSONArray.getJSONObject(i).has("CropCode")) {
                            CropCode = dataJSONArray.getJSONObject(i).getString("CropCode");
                            if (CropCode.equalsIgnoreCase("") || CropCode.equalsIgnoreCase("null")) {
                                CropCode = "0";
                            }
                        }
                        //CropVarietyCode
                        if (dataJSONArray.getJSONObject(i).has("CropVarietyCode")) {
                            CropVarietyCode = dataJSONArray.getJSONObject(i).getString("CropVarietyCode");
                            if (CropVarietyCode.equalsIgnoreCase("") || CropVarietyCode.equalsIgnoreCase("null")) {
                                CropVarietyCode = "0";
                            }
                        }
                        //Age
                        if (dataJSONArray.getJSONObject(i).has("Age")) {
                            Age = dataJSONArray.getJSONObject(i).getString("Age");
                            if (Age.equalsIgnoreCase("") || Age.equalsIgnoreCase("null")) {
                                Age = "0";
                            }
                        }
                        //Param1
                        if (dataJSONArray.getJSONObject(i).has("Param1")) {
                            Param1 = dataJSONArray.getJSONObject(i).getString("Param1");
                            if (Param1.equalsIgnoreCase("") || Param1.equalsIgnoreCase("null")) {
                                Param1 = "0";
                            }
                        }
                        //Param2
                        if (dataJSONArray.getJSONObject(i).has("Param2")) {
                            Param2 = dataJSONArray.getJSONObject(i).getString("Param2");
                            if (Param2.equalsIgnoreCase("") || Param2.equalsIgnoreCase("null")) {
                                Param2 = "0";
                            }
                        }
                        //Cult_E_Acres
                        if (dataJSONArray.getJSONObject(i).has("Cult_E_Acres")) {
                            Cult_E_Acres = dataJSONArray.getJSONObject(i).getString("Cult_E_Acres");
                            if (Cult_E_Acres.equalsIgnoreCase("") || Cult_E_Acres.equalsIgnoreCase("null")) {
                                Cult_E_Acres = "0";
                            }
                        }
                        //Cult_E_Guntas
                        if (dataJSONArray.getJSONObject(i).has("Cult_E_Guntas")) {
                            Cult_E_Guntas = dataJSONArray.getJSONObject(i).getString("Cult_E_Guntas");
                            if (Cult_E_Guntas.equalsIgnoreCase("") || Cult_E_Guntas.equalsIgnoreCase("null")) {
                                Cult_E_Guntas = "0";
                            }
                        }
                        //CropSown_E_Acres
                        if (dataJSONArray.getJSONObject(i).has("CropSown_E_Acres")) {
                            CropSown_E_Acres = dataJSONArray.getJSONObject(i).getString("CropSown_E_Acres");
                            if (CropSown_E_Acres.equalsIgnoreCase("") || CropSown_E_Acres.equalsIgnoreCase("null")) {
                                CropSown_E_Acres = "0";
                            }
                        }
                        //CropSown_E_Guntas
                        if (dataJSONArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                            CropSown_E_Guntas = dataJSONArray.getJSONObject(i).getString("CropSown_E_Guntas");
                            if (CropSown_E_Guntas.equalsIgnoreCase("") || CropSown_E_Guntas.equalsIgnoreCase("null")) {
                                CropSown_E_Guntas = "0";
                            }
                        }
                        //CropYield_KgPerAcre
                        if (dataJSONArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                            CropYield_KgPerAcre = dataJSONArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                            if (CropYield_KgPerAcre.equalsIgnoreCase("") || CropYield_KgPerAcre.equalsIgnoreCase("null")) {
                                CropYield_KgPerAcre = "0";
                            }
                        }
                        //Remarks
                        if (dataJSONArray.getJSONObject(i).has("Remarks")) {
                            Remarks = dataJSONArray.getJSONObject(i).getString("Remarks");
                            if (Remarks.equalsIgnoreCase("") || Remarks.equalsIgnoreCase("null")) {
                                Remarks = "0";
                            }
                        }
                        //NoofPlantsActu
                        if (dataJSONArray.getJSONObject(i).has("NoofPlantsActu")) {
                            NoofPlantsActu = dataJSONArray.getJSONObject(i).getString("NoofPlantsActu");
                            if (NoofPlantsActu.equalsIgnoreCase("") || NoofPlantsActu.equalsIgnoreCase("null")) {
                                NoofPlantsActu = "0";
                            }
                        }
                        //NoofPlantsPres
                        if (dataJSONArray.getJSONObject(i).has("NoofPlantsPres")) {
                            NoofPlantsPres = dataJSONArray.getJSONObject(i).getString("NoofPlantsPres");
                            if (NoofPlantsPres.equalsIgnoreCase("") || NoofPlantsPres.equalsIgnoreCase("null")) {
                                NoofPlantsPres = "0";
                            }
                        }
                        //Param3
                        if (dataJSONArray.getJSONObject(i).has("Param3")) {
                            Param3 = dataJSONArray.getJSONObject(i).getString("Param3");
                            if (Param3.equalsIgnoreCase("") || Param3.equalsIgnoreCase("null")) {
                                Param3 = "0";
                            }
                        }
                        //Param5
                        if (dataJSONArray.getJSONObject(i).has("Param5")) {
                            Param5 = dataJSONArray.getJSONObject(i).getString("Param5");
                            if (Param5.equalsIgnoreCase("") || Param5.equalsIgnoreCase("null")) {
                                Param5 = "0";
                            }
                        }
                        //NoofPlantsRmv
                        if (dataJSONArray.getJSONObject(i).has("NoofPlantsRmv")) {
                            NoofPlantsRmv = dataJSONArray.getJSONObject(i).getString("NoofPlantsRmv");
                            if (NoofPlantsRmv.equalsIgnoreCase("") || NoofPlantsRmv.equalsIgnoreCase("null")) {
                                NoofPlantsRmv = "0";
                            }
                        }

                        //St_LandDtls
                        if (dataJSONArray.getJSONObject(i).has("St_LandDtls")) {
                            // Status keys are written to fields rather than locals, so after the
                            // loop they hold the last record's values; the checks after the loop
                            // read them.
                            St_LandDtlsStr = dataJSONArray.getJSONObject(i).getString("St_LandDtls");
                            if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                                St_LandDtlsStr = "0";
                            }
                        }
                        //St_CropDtls
                        if (dataJSONArray.getJSONObject(i).has("St_CropDtls")) {
                            St_CropDtlsStr = dataJSONArray.getJSONObject(i).getString("St_CropDtls");
                            if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                                St_CropDtlsStr = "0";
                            }
                        }
                        //Freeze_Kharif
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Kharif")) {
                            Freeze_KharifStr = dataJSONArray.getJSONObject(i).getString("Freeze_Kharif");
                            if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                                Freeze_KharifStr = "0";
                            }
                        }
                        //Freeze_Orchard1
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Orchard1")) {
                            Freeze_Orchard1Str = dataJSONArray.getJSONObject(i).getString("Freeze_Orchard1");
                            if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                                Freeze_Orchard1Str = "0";
                            }
                        }
                        //Freeze_Rabi
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Rabi")) {
                            Freeze_RabiStr = dataJSONArray.getJSONObject(i).getString("Freeze_Rabi");
                            if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                                Freeze_RabiStr = "0";
                            }
                        }
                        //Freeze_Summer
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Summer")) {
                            Freeze_SummerStr = dataJSONArray.getJSONObject(i).getString("Freeze_Summer");
                            if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                                Freeze_SummerStr = "0";
                            }
                        }
                        //NoCropData
                        if (dataJSONArray.getJSONObject(i).has("NoCropData")) {
                            NoCropDataStr = dataJSONArray.getJSONObject(i).getString("NoCropData");
                            if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                                NoCropDataStr = "0";
                            }
                        }
                        //Freeze_AF
                        if (dataJSONArray.getJSONObject(i).has("Freeze_AF")) {
                            // Unlike the other keys, a missing Freeze_AF resets the value to "0",
                            // so a record without it never keeps an earlier record's value.
                            Freeze_AFStr = dataJSONArray.getJSONObject(i).getString("Freeze_AF");
                            if (Freeze_AFStr.equalsIgnoreCase("") || Freeze_AFStr.equalsIgnoreCase("null")) {
                                Freeze_AFStr = "0";
                            }
                        }else{
                            Freeze_AFStr="0";
                        }

                        // Freeze_AF is not passed to the bean; enableDisableBorderPlantationButton
                        // reads it from Freeze_AFStr instead.
                        final BindOtherCropDetailsBean bindOtherCropDetailsBean = new BindOtherCropDetailsBean("" + ppbNo, "" + Id_SurveyNo, "" + SurveyNo,"" + CropCode,
                                "" + CropVarietyCode, "" + Age, "" + Param1, "" + Param2, "" + Cult_E_Acres, "" + Cult_E_Guntas, "" + CropSown_E_Acres, "" + CropSown_E_Guntas, "" + CropYield_KgPerAcre,
                                "" + Remarks, "" + NoofPlantsActu, "" + NoofPlantsPres,""+Param3,""+Param5,""+NoofPlantsRmv,""+St_LandDtlsStr,
                                ""+St_CropDtlsStr,""+Freeze_KharifStr,""+Freeze_Orchard1Str,""+Freeze_RabiStr,""+Freeze_SummerStr,""+NoCropDataStr);

                        bindOtherCropDetailsBeansList.add(bindOtherCropDetailsBean);
                    }
                    if (bindOtherCropDetailsBeansList.size() > 0) {
                        // Checked in order and the first match wins. If land details are not
                        // "true", the user is sent to land details. If NoCropData is "true", the
                        // user goes to farmer details. If all four crop freezes are "true", the
                        // table is built. Otherwise the user goes back to crop details. For
                        // example, land "true", NoCropData "false" and Rabi "false" gives the crop
                        // details alert.
                        if(!St_LandDtlsStr.equalsIgnoreCase("true")){
                            Utility.callCustomAnotherActivityAlert(OtherCrops2AgroForestryPlantation.this,LandDetailsCultivationAndIrrigation.class,"Land Cultivation Details are not yet freezed , kindly check");
                        }
                        else if(NoCropDataStr.equalsIgnoreCase("true")){
                            Utility.callCustomAnotherActivityAlert(OtherCrops2AgroForestryPlantation.this,FarmerDetails.class,"Submitted as No Crop Data");
                        }
                        else if ((Freeze_KharifStr.equalsIgnoreCase("true")) && (Freeze_Orchard1Str.equalsIgnoreCase("true")) && (Freeze_RabiStr.equalsIgnoreCase("true")) && (Freeze_SummerStr.equalsIgnoreCase("true"))){
                            // Button states are set before rows are built, so Freeze_AFStr already
                            // holds the last record's value.
                            enableDisableBorderPlantationButton();
                            // Builds the first bound row; each row then schedules the next.
                            addingOrchardAreaSownDynamicTableRow();                    }
                        else{
                            Utility.callCustomAnotherActivityAlert(OtherCrops2AgroForestryPlantation.this,CropDetails1Orchards.class,"Kindly Freeze Crop Details First");
                        }
                    }
                }
            } else if (resultObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                Utility.showAlertDialogToCallPlayStore(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg"), true);
            } else {
                progressDialog.dismiss();
                Utility.showAlertDialog(OtherCrops2AgroForestryPlantation.this, "Info", "" + resultObj.getString("SuccessMsg"), true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }
//get Bind Crop Details JSON - END

    private void enableDisableBorderPlantationButton() {
        // The freeze button is enabled only while this screen's option is checked. The option is
        // checked during initialization and any other choice leaves the screen, so the first
        // branch is the one taken when the bound-details response arrives.
        if(radio_btn_agro_forestry_plantation.isChecked()){
            freeze_other_crop_details_btn_btn.setEnabled(true);
            freeze_other_crop_details_btn_btn.setClickable(true);
        }else{
            freeze_other_crop_details_btn_btn.setEnabled(false);
            freeze_other_crop_details_btn_btn.setClickable(false);
            freeze_other_crop_details_btn_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            freeze_other_crop_details_btn_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }
        // disabling all buttons when freezed
        if (Freeze_AFStr.equalsIgnoreCase("true")) {
            // When Freeze_AF is "true", the poly houses option is enabled and both action buttons
            // are greyed out and disabled.
            radio_btn_poly_houses.setEnabled(true);
            radio_btn_poly_houses.setClickable(true);
            // holding status above disable button bg color and text color - START
            submit_other_crop_details_btn.setEnabled(false);
            submit_other_crop_details_btn.setClickable(false);
            submit_other_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_other_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            // holding status above disable button bg color and text color - END
            freeze_other_crop_details_btn_btn.setEnabled(false);
            freeze_other_crop_details_btn_btn.setClickable(false);
            freeze_other_crop_details_btn_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            freeze_other_crop_details_btn_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }else{
            // Until Freeze_AF is "true", the poly houses option cannot be picked.
            radio_btn_poly_houses.setEnabled(false);
            radio_btn_poly_houses.setClickable(false);
        }
    }

    /*Method body of Dynamic table Layout of Agroforest Plantation*/

    private void borderPlantationTable() {
        // Age codes "0" to "5" line up with the labels below, and index 0 pairs "0" with "Select".
        // The method is called once, so each list holds six entries.
        my_main_agro_forestry_plantation_table = (TableLayout) findViewById(R.id.my_main_agro_forestry_plantation_table);                   // AgroForest plantation
        ageNameCodeList.add("0");
        ageNameCodeList.add("1");
        ageNameCodeList.add("2");
        ageNameCodeList.add("3");
        ageNameCodeList.add("4");
        ageNameCodeList.add("5");

        // age names run parallel to ageNameCodeList
        ageNameList.add("Select");
        ageNameList.add("1-5");
        ageNameList.add("6-10");
        ageNameList.add("11-15");
        ageNameList.add("16-25");
        ageNameList.add("Above 25");
    }


    /**
     * Appends "Select" and each bound record's SurveyNo without clearing; the screen calls it
     * once, from addingOrchardAreaSownDynamicTableRow. The loop uses the field dynValAFP as its
     * counter and leaves it at the record count. Duplicate survey numbers stay separate entries,
     * but the survey listener's indexOf finds only the first.
     */
    private void assignSurveyNos() {

        surveyNoList.add("Select");
        for (dynValAFP = 0; dynValAFP < bindOtherCropDetailsBeansList.size(); dynValAFP++) {
            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValAFP).getSurveyNo());
        }
    }

    /*Row Arranging and adding to table*/

    public void addingOrchardAreaSownDynamicTableRow() {
        // Reset before and after assignSurveyNos, because its loop leaves dynValAFP at the record
        // count.
        dynValAFP=0;
        assignSurveyNos();
        dynValAFP=0;
        // While true, this blocks the add button, skips the survey auto-fill and keeps variety
        // spinners enabled. The last bound row's timer sets it back to false.
        alreadyDataAFP=true;
        dynamicTableRowBorderPlantationList();
    }

     /**
      * Builds one table row and adds its widgets to the all* lists in the same order, so list
      * index i always means the i-th row shown. It serves both empty rows from the add button and,
      * while alreadyDataAFP is true, bound rows filled from the record at dynValAFP. Each bound
      * row then schedules the next.
      */
     @SuppressLint("ResourceType")
    public void dynamicTableRowBorderPlantationList() {

        final TableRow tr = new TableRow(OtherCrops2AgroForestryPlantation.this);

        int[] androidColors = {822018048, 805306623};

        // The row id and its trRowPotnBorderPlantationList entry both take countAFP before it is
        // incremented at the end of this method.
        tr.setId(countAFP);

        trRowPotnBorderPlantationList.add(countAFP);
        // Records the id that follows this row's id.
        TablerowIdBorderPlantation = tr.getId()+1;

        tr.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        /*table parameters Adjusting*/
        // AgroForest plantation
        final TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Vertical margins of 5 separate the cells; widths follow the content.
        params.setMargins(0, 5, 0, 5);

        final TableRow.LayoutParams params1 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.setMargins(0, 5, 0, 5);

        // The remove button is a fixed 40 by 40 pixel cell.
        final TableRow.LayoutParams paramsbtn = new TableRow.LayoutParams(40, 40);
        paramsbtn.setMargins(0, 5, 0, 5);

        // AgroForest plantation
        remove_agro_forestry_plantation_btn = new Button(OtherCrops2AgroForestryPlantation.this);
        remove_agro_forestry_plantation_btn.setBackgroundResource(R.drawable.close);
        remove_agro_forestry_plantation_btn.setLayoutParams(paramsbtn);
        // Added to its list before the listener is set, so the handler can find it by position
        // later.
        allremove_agro_forestry_plantation_btn.add(remove_agro_forestry_plantation_btn);
        remove_agro_forestry_plantation_btn.setTextSize(20);
        // Every widget of a row gets id countAFP+200; rows are found through the all* lists, not
        // through these ids.
        remove_agro_forestry_plantation_btn.setId(countAFP+200);

        remove_agro_forestry_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removal needs a Yes; No just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(OtherCrops2AgroForestryPlantation.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                // The row is found through its own remove button rather than its
                                // position, because earlier removals shift positions. countAFP
                                // drops by one for the matching entry, which keeps it equal to the
                                // row count.
                                if (trRowPotnBorderPlantationList.size() > 0) {

                                    for (int li = 0; li < trRowPotnBorderPlantationList.size(); li++) {
                                        // Both lists have one entry per row, so li is the row's
                                        // index in every parallel list.
                                        if (allremove_agro_forestry_plantation_btn.get(li).getParent() == tr) {
                                            deleteIndexBorderPlantation = li;
                                            countAFP = countAFP - 1;
                                        }
                                    }
                                }


                                // AgroForest plantation
                                allremove_agro_forestry_plantation_btn.remove(deleteIndexBorderPlantation);
                                // The same index is removed from each parallel list so that all
                                // lists stay aligned with the table.
                                alllandCult_ac_agro_forestry_plantation_edt.remove(deleteIndexBorderPlantation);
                                alllandCult_gu_agro_forestry_plantation_edt.remove(deleteIndexBorderPlantation);
                                allsy_no_agro_forestry_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_type_agro_forestry_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_variety_forestry_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_age_forestry_plantation_spin.remove(deleteIndexBorderPlantation);
                                allextent_ac_agro_forestry_plantation_edt.remove(deleteIndexBorderPlantation);
                                allextent_gu_agro_forestry_plantation_edt.remove(deleteIndexBorderPlantation);
                                allactually_no_of_plants_agro_forestry_plantation_edt.remove(deleteIndexBorderPlantation);
                                allexisting_no_of_plants_agro_forestry_plantation_edt.remove(deleteIndexBorderPlantation);

                                // The row's position entry goes too, before the row itself leaves
                                // the table.
                                trRowPotnBorderPlantationList.remove(deleteIndexBorderPlantation);
                                my_main_agro_forestry_plantation_table.removeView(tr);
                                if (trRowPotnBorderPlantationList.size() == 0) {
                                    // With no rows left, the next-id value starts over at 0.
                                    TablerowIdBorderPlantation = 0;

                                }
                               }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();

            }
        });
        tr.addView(remove_agro_forestry_plantation_btn);

         //Adding spin of Sno

         ArrayAdapter<String> myAdapterSno = new ArrayAdapter<String>(this,
                 android.R.layout.simple_spinner_item,
                 surveyNoList);

         // The dropdown uses the app's spinner_textview layout, while the closed spinner uses the
         // platform item layout.
         myAdapterSno.setDropDownViewResource(R.layout.spinner_textview);

         sy_no_agro_forestry_plantation_spin = new Spinner(OtherCrops2AgroForestryPlantation.this);
         // The spinner joins its list before its listener can run, so indexOf(parent) finds the
         // row.
         allsy_no_agro_forestry_plantation_spin.add(sy_no_agro_forestry_plantation_spin);
         sy_no_agro_forestry_plantation_spin.setId(countAFP+200);
         sy_no_agro_forestry_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);


         // Every row's adapter wraps the shared surveyNoList, which is filled before the first
         // bound row is built.
         sy_no_agro_forestry_plantation_spin.setAdapter(myAdapterSno);
         sy_no_agro_forestry_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 sy_no_agro_forestry_plantation_spin_pstn = position;

                 // fill the row's cultivated extent from the selected survey number
                 if(!alreadyDataAFP){
                 // Runs only for the user's picks; while bound rows load, their cells are set
                 // directly from the record. The row is found by spinner instance. The picked
                 // text's position in surveyNoList, minus one for "Select", gives the record. For
                 // example, with list [Select, 12, 45], picking "45" gives index 2 and copies
                 // record 1's Cult_E_Acres and Cult_E_Guntas. Picking "Select" (index 0) changes
                 // nothing.
                 int selectedIndex = allsy_no_agro_forestry_plantation_spin.indexOf(parent);
                 String surveyNoStr = ((Spinner)parent).getSelectedItem().toString();
                 int surveyNoStrIdx = surveyNoList.indexOf(surveyNoStr);
                 if (surveyNoStrIdx != 0 || surveyNoStrIdx < 0) {
                     alllandCult_ac_agro_forestry_plantation_edt.get(selectedIndex).setText(bindOtherCropDetailsBeansList.get(surveyNoStrIdx - 1).getCult_E_Acres());
                     alllandCult_gu_agro_forestry_plantation_edt.get(selectedIndex).setText(bindOtherCropDetailsBeansList.get(surveyNoStrIdx - 1).getCult_E_Guntas());

                 }
             }

             }

             @Override
             public void onNothingSelected(AdapterView<?> parent) {

             }
         });
         // Cells are added to the row in column order; the layout's header columns are expected to
         // match it.
         tr.addView(sy_no_agro_forestry_plantation_spin);


         // Land Details Area
         landCult_ac_agro_forestry_plantation_edt = new TextView(OtherCrops2AgroForestryPlantation.this);
         // Cultivated extent is a TextView, so the user cannot type it. It shows the value copied
         // from the chosen survey record.
         landCult_ac_agro_forestry_plantation_edt.setLayoutParams(params);
         landCult_ac_agro_forestry_plantation_edt.setGravity(Gravity.CENTER);
         landCult_ac_agro_forestry_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
         landCult_ac_agro_forestry_plantation_edt.setSingleLine(true);
         landCult_ac_agro_forestry_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
         landCult_ac_agro_forestry_plantation_edt.setId(countAFP+200);
         // Both filters come from Utility; area cells pass 2 to the second one.
         landCult_ac_agro_forestry_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
         alllandCult_ac_agro_forestry_plantation_edt.add(landCult_ac_agro_forestry_plantation_edt);
         tr.addView(landCult_ac_agro_forestry_plantation_edt);
         // Land Details Area
         landCult_gu_agro_forestry_plantation_edt = new TextView(OtherCrops2AgroForestryPlantation.this);
         // The guntas cell uses params1, which has the same settings as params.
         landCult_gu_agro_forestry_plantation_edt.setLayoutParams(params1);
         landCult_gu_agro_forestry_plantation_edt.setGravity(Gravity.CENTER);
         landCult_gu_agro_forestry_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
         landCult_gu_agro_forestry_plantation_edt.setSingleLine(true);
         landCult_gu_agro_forestry_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
         landCult_gu_agro_forestry_plantation_edt.setId(countAFP+200);
         landCult_gu_agro_forestry_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
         alllandCult_gu_agro_forestry_plantation_edt.add(landCult_gu_agro_forestry_plantation_edt);
         tr.addView(landCult_gu_agro_forestry_plantation_edt);

        //Adding spin of crop types

        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                CropNameList) {

            // Enlarges only the selected crop's text; the dropdown keeps the platform layout.
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                //for size of selection
                ((TextView) view).setTextSize(16);

                return view;
            }
        };

        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

         crop_type_agro_forestry_plantation_spin = new SearchableSpinner(OtherCrops2AgroForestryPlantation.this);
        // The spinner joins its list before any selection, because the listener finds its row
        // through that list.
        allcrop_type_agro_forestry_plantation_spin.add(crop_type_agro_forestry_plantation_spin);
        crop_type_agro_forestry_plantation_spin.setId(countAFP+200);

        crop_type_agro_forestry_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        // The adapter wraps CropNameList, rebuilt from the database before any row exists, so
        // position p matches CropNameCodeList entry p.
        crop_type_agro_forestry_plantation_spin.setAdapter(myAdapter);
         crop_type_agro_forestry_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                crop_type_border_platation_spin_pstn = position;
                // The row is found by spinner instance, and the crop code is read at the same
                // position because the name and code lists are parallel. Position 0 is "Select"
                // and leaves the varieties unchanged.
                int dynValCD = allcrop_type_agro_forestry_plantation_spin.indexOf(parent);
                String cropCodeStr = CropNameCodeList.get(position);
                if (crop_type_border_platation_spin_pstn > 0) {
                    // Selecting a crop, by the user or by code during loading, rebuilds this row's
                    // variety spinner.
                    cropVarietyMstSpinnerValuesList(cropCodeStr,dynValCD);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_agro_forestry_plantation_spin);

        //Adding spin of crop variety
        cropVarietyAryAdp = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                cropVarietyNameList) {

            // Enlarges only the selected variety's text.
            public View getView(int position, View convertView, ViewGroup parent) {
                View view1 = super.getView(position, convertView, parent);

                //for size of selection
                ((TextView) view1).setTextSize(16);

                return view1;
            }
        };

        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

         crop_variety_forestry_plantation_spin = new SearchableSpinner(OtherCrops2AgroForestryPlantation.this);
        allcrop_variety_forestry_plantation_spin.add(crop_variety_forestry_plantation_spin);
        crop_variety_forestry_plantation_spin.setId(countAFP+200);
        crop_variety_forestry_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        // A new row starts with the current cropVarietyNameList, which holds the last crop's
        // varieties or only "Select".
        crop_variety_forestry_plantation_spin.setAdapter(cropVarietyAryAdp);
        // A user-added row's variety spinner stays locked until a crop is picked in that row.
        if(!alreadyDataAFP){
        crop_variety_forestry_plantation_spin.setEnabled(false);
        crop_variety_forestry_plantation_spin.setClickable(false);}
         crop_variety_forestry_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the shared position is recorded. The chosen variety is read back from the
                // spinner's text when the JSON is built.
                crop_variety_forestry_plantation_spin_pstn = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_variety_forestry_plantation_spin);

        myAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                interCropNameList) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View view1 = super.getView(position, convertView, parent);

                //for size of selection
                ((TextView) view1).setTextSize(16);

                return view1;
            }
        };

        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The age spinner shows ageNameList; at send time its label is mapped back to the code at
        // the same index.
        myAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                ageNameList);
        myAdapter.setDropDownViewResource(R.layout.spinner_textview);

        crop_age_forestry_plantation_spin = new Spinner(OtherCrops2AgroForestryPlantation.this);
        // Joins its list in the same order as the other widgets of this row.
        allcrop_age_forestry_plantation_spin.add(crop_age_forestry_plantation_spin);
        crop_age_forestry_plantation_spin.setId(countAFP+200);
        crop_age_forestry_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_age_forestry_plantation_spin.setAdapter(myAdapter);
        crop_age_forestry_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_age_forestry_plantation_spin_pstn = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_age_forestry_plantation_spin);

        // AgroForest plantation
        extent_ac_agro_forestry_plantation_edt = new EditText(OtherCrops2AgroForestryPlantation.this);
        // Sown extent is an EditText the user types into, unlike the cultivated cells.
        extent_ac_agro_forestry_plantation_edt.setLayoutParams(params);
        extent_ac_agro_forestry_plantation_edt.setGravity(Gravity.CENTER);

        //set features
        extent_ac_agro_forestry_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_agro_forestry_plantation_edt.setSingleLine(true);
        extent_ac_agro_forestry_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_agro_forestry_plantation_edt.setId(countAFP+200);
        // Same filter pair as the cultivated cells, with 2 passed to the Utility filter.
        extent_ac_agro_forestry_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_agro_forestry_plantation_edt.add(extent_ac_agro_forestry_plantation_edt);
        tr.addView(extent_ac_agro_forestry_plantation_edt);
        // AgroForest plantation
        extent_gu_agro_forestry_plantation_edt = new EditText(OtherCrops2AgroForestryPlantation.this);
        extent_gu_agro_forestry_plantation_edt.setLayoutParams(params1);
        extent_gu_agro_forestry_plantation_edt.setGravity(Gravity.CENTER);

        //set features
        extent_gu_agro_forestry_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_agro_forestry_plantation_edt.setSingleLine(true);
        extent_gu_agro_forestry_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_agro_forestry_plantation_edt.setId(countAFP+200);
        extent_gu_agro_forestry_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_agro_forestry_plantation_edt.add(extent_gu_agro_forestry_plantation_edt);
        tr.addView(extent_gu_agro_forestry_plantation_edt);

        /*No'os*/
        actually_no_of_plants_agro_forestry_plantation_edt = new EditText(OtherCrops2AgroForestryPlantation.this);
        // Plant counts are editable cells, sent as entered after trimming.
        actually_no_of_plants_agro_forestry_plantation_edt.setLayoutParams(params);
        actually_no_of_plants_agro_forestry_plantation_edt.setGravity(Gravity.CENTER);

        //set features
        actually_no_of_plants_agro_forestry_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        actually_no_of_plants_agro_forestry_plantation_edt.setSingleLine(true);
        actually_no_of_plants_agro_forestry_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        actually_no_of_plants_agro_forestry_plantation_edt.setId(countAFP+200);
        // Plant counts pass 6 to the same Utility filter that the area cells call with 2.
        actually_no_of_plants_agro_forestry_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allactually_no_of_plants_agro_forestry_plantation_edt.add(actually_no_of_plants_agro_forestry_plantation_edt);
        tr.addView(actually_no_of_plants_agro_forestry_plantation_edt);

        existing_no_of_plants_agro_forestry_plantation_edt = new EditText(OtherCrops2AgroForestryPlantation.this);
        existing_no_of_plants_agro_forestry_plantation_edt.setLayoutParams(params1);
        existing_no_of_plants_agro_forestry_plantation_edt.setGravity(Gravity.CENTER);

        //set features
        existing_no_of_plants_agro_forestry_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        existing_no_of_plants_agro_forestry_plantation_edt.setSingleLine(true);
        // This cell uses the phone input type, while the other numeric cells use the number type.
        existing_no_of_plants_agro_forestry_plantation_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        existing_no_of_plants_agro_forestry_plantation_edt.setId(countAFP+200);
        existing_no_of_plants_agro_forestry_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allexisting_no_of_plants_agro_forestry_plantation_edt.add(existing_no_of_plants_agro_forestry_plantation_edt);
        tr.addView(existing_no_of_plants_agro_forestry_plantation_edt);
        /*Ends*/
         my_main_agro_forestry_plantation_table.addView(tr,
                 new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                         ViewGroup.LayoutParams.WRAP_CONTENT));

        //Already bind Data load on dynamic row//
        try{

            // Fills the new row from the record at dynValAFP. Any exception is swallowed: the row
            // stays in the table, and if it happens before the timer starts, no further bound rows
            // follow and alreadyDataAFP stays true.
            if(alreadyDataAFP){

                    // The list size after adding this row is the bound index plus one, which is
                    // the entry assignSurveyNos made for this record. For example, the third bound
                    // row sees size 3 and selects surveyNoList[3], record 2's survey number. This
                    // works because bound rows go into an empty table while the add button is
                    // blocked.
                    sy_no_agro_forestry_plantation_spin.setSelection(allsy_no_agro_forestry_plantation_spin.size());
                    landCult_ac_agro_forestry_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValAFP).getCult_E_Acres());
                    landCult_gu_agro_forestry_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValAFP).getCult_E_Guntas());

                    // Sown extents and plant counts are copied as text from the record, "0" where
                    // the server sent nothing.
                    extent_ac_agro_forestry_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValAFP).getCropSown_E_Acres());
                    extent_gu_agro_forestry_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValAFP).getCropSown_E_Guntas());

                    actually_no_of_plants_agro_forestry_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValAFP).getNoofPlantsActu());
                    existing_no_of_plants_agro_forestry_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValAFP).getNoofPlantsPres());

                    //setting age
                    crop_age_forestry_plantation_spin.setSelection(ageNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValAFP).getAge()),true);

                    //setting dynamic row
                    dynamicRowAddingLoopVal=dynValAFP;

                    // Age and crop are matched by code; for example, age "3" is index 3, label
                    // 11-15. Selecting the crop fires its listener, which rebuilds this row's
                    // variety list and, because alreadyDataAFP is true, selects the variety of
                    // record dynValAFP.
                    crop_type_agro_forestry_plantation_spin.setSelection(CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValAFP).getCropCode()),true);

                    // add the next bound row after a short delay
                    if(dynValAFP!=(bindOtherCropDetailsBeansList.size())){
                        // The next bound row is built 1.5 seconds later, and dynValAFP does not
                        // change before then, so the variety pick above still reads this row's
                        // record. With two records: row 0 is built; its timer moves dynValAFP to 1
                        // and builds row 1; that row's timer moves it to 2 and clears
                        // alreadyDataAFP.
                        pendingTimersAFP.add(new CountDownTimer(1500, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                            @Override
                            public void onFinish() {
                                dynValAFP++;
                                if(dynValAFP!=bindOtherCropDetailsBeansList.size()){
                                    dynamicTableRowBorderPlantationList();
                                }else{
                                    // The last bound row is done, so the add button and the survey
                                    // auto-fill work again.
                                    alreadyDataAFP=false;
                                }
                            }

                        }.start());
                    }
            }
        }catch (Exception ex){

        }

        /*Ends*/

        countAFP = countAFP + 1;

        // countAFP is now this row's 1-based number, so odd rows get the first color and even rows
        // the second.
        if ((countAFP % (2)) == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);

        }
        if ((countAFP % (2)) != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);

        }
    }

//Update Agro Forestry Plantation - START
    private void callUpdateOrchardCropDetails() {
        // Submits every table row as JSON, with the first record's PPBNo, the UserId preference,
        // the app version, the AF type, an empty value and typeFlagStr. Nothing is sent when no
        // records were bound or when the table JSON could not be built.
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No details found to submit", Toast.LENGTH_SHORT).show();
            return;
        }
        String tableJSON = getOrchardTableJSON();
        // null means building the JSON failed, so the user is told instead of a request being
        // sent.
        if (tableJSON == null) {
            Toast.makeText(this, "Unable to read the table details, kindly check", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(OtherCrops2AgroForestryPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // All rows share the first record's PPBNo; the records come from a single request for one
        // PPB number.
        new UpdateOtherCropDetails(OtherCrops2AgroForestryPlantation.this, activityVal)
                .execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),tableJSON, Utility.getSharedPreferences(OtherCrops2AgroForestryPlantation.this).getString("UserId", ""),Utility.getVersionNameCode(OtherCrops2AgroForestryPlantation.this),cropTypeVal,"",typeFlagStr);


    }

    /**
     * Here SuccessFlag 3 means success, not 1. After a toast, the screen restarts itself 1.5
     * seconds later, which reloads the table and flags from the server. Flag 2 passes SuccessMsg
     * to Utility.showAlertDialogToCallPlayStore; other flags show SuccessMsg.
     */
    public void parsingUpdateAFOtherCropDetailsResp(String updateMsgStr) {
        progressDialog.dismiss();
        try {
            JSONObject responseDtlsJSONObj = new JSONObject(updateMsgStr);

            if (responseDtlsJSONObj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + responseDtlsJSONObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // The delay lets the toast appear before the screen is replaced by a fresh copy of
                // itself.
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(OtherCrops2AgroForestryPlantation.this, OtherCrops2AgroForestryPlantation.class);
                        startActivity(intent);
                        finish();
                    }

                }.start();

            } else {
                progressDialog.dismiss();
                if (responseDtlsJSONObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops2AgroForestryPlantation.this, "Info", "" + responseDtlsJSONObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops2AgroForestryPlantation.this, "Info", "" + responseDtlsJSONObj.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

//Update Agro Forestry Plantation - END

    /*JSON Collection*/
    private String getOrchardTableJSON() {

        // Builds a JSON array with one object per table row, reading each parallel list at the
        // same index. Only survey number, cultivated and sown extents, age, crop, variety and
        // plant counts come from the row; every other key is sent as "0". Any exception, such as a
        // variety name no longer found for the row's crop, makes it return null.
        String dataJSON = "";

        JSONArray cropDetailsJSONArray = new JSONArray();
        JSONObject dataJSONObject;

        try {
            // The survey spinner list sets the row count; every other list has the same length
            // because rows are added and removed in all of them together.
            for (int i = 0; i < allsy_no_agro_forestry_plantation_spin.size(); i++) {
                dataJSONObject = new JSONObject();
                // Id_SurveyNo is always sent as "0"; the row is identified by its SurveyNo text.
                dataJSONObject.put("Id_SurveyNo","0");
                dataJSONObject.put("Act_E_Acres","0");
                dataJSONObject.put("Act_E_Guntas", "0");
                // Cultivated extents are sent as shown, without trimming, unlike the typed cells
                // below.
                dataJSONObject.put("Cult_E_Acres", ""+alllandCult_ac_agro_forestry_plantation_edt.get(i).getText().toString());
                dataJSONObject.put("Cult_E_Guntas", ""+alllandCult_gu_agro_forestry_plantation_edt.get(i).getText().toString());
                dataJSONObject.put("NCult_E_Acres", "0");
                dataJSONObject.put("NCult_E_Guntas", "0");
                dataJSONObject.put("BoreWell_E_Acres", "0");
                dataJSONObject.put("BoreWell_E_Guntas", "0");
                dataJSONObject.put("OpenWell_E_Acres","0");
                dataJSONObject.put("OpenWell_E_Guntas", "0");
                dataJSONObject.put("Canal_E_Acres", "0");
                dataJSONObject.put("Canal_E_Guntas", "0");
                dataJSONObject.put("Tank_E_Acres","0");
                dataJSONObject.put("Tank_E_Guntas","0");
                dataJSONObject.put("RainFed_E_Acres", "0");
                dataJSONObject.put("RainFed_E_Guntas", "0");

                 // Maps the label back to its code through the parallel age lists. For example,
                 // "16-25" is index 4 and is sent as "4"; "Select" sends "0".
                 if(!allcrop_age_forestry_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                     dataJSONObject.put("Age", ""+ageNameCodeList.get(ageNameList.indexOf(allcrop_age_forestry_plantation_spin.get(i).getSelectedItem().toString())));
                }else{
                    dataJSONObject.put("Age", "0");
                }

                //getting respective CropCode
                String getCropCodeStr="0";
                // The crop name is mapped to its code by position. If two crops share a name, the
                // first one's code is used.
                if(!allcrop_type_agro_forestry_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                    getCropCodeStr=CropNameCodeList.get(CropNameList.indexOf(allcrop_type_agro_forestry_plantation_spin.get(i).getSelectedItem().toString()));

                        dataJSONObject.put("CropCode", ""+getCropCodeStr);
                }else{
                    getCropCodeStr="0";
                    dataJSONObject.put("CropCode", "0");
                }

                //getting respective CropVariety
                if(!allcrop_variety_forestry_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                    // Varieties of the row's crop are gathered into local name and code lists,
                    // so the shared lists shown by a spinner stay untouched. indexOf then takes
                    // the first entry with that name, and its code at the same index.
                    List<String> rowVarietyNameList = new ArrayList<>();
                    // For example, crop 11 with varieties X (101) and Y (102) gives local names
                    // [X, Y] and codes [101, 102]. These lists have no "Select" header, so a row
                    // showing "Y" sends "102".
                    List<String> rowVarietyCodeList = new ArrayList<>();
                    for (int k = 0; k < cropVarietyCompleteMstBeansList.size(); k++) {
                        if(cropVarietyCompleteMstBeansList.get(k).getCropCode().equalsIgnoreCase(getCropCodeStr)){

                            rowVarietyNameList.add(cropVarietyCompleteMstBeansList.get(k).getCropVarietyName());
                            rowVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(k).getCropVarietyCode());
                        }
                    }

                    // A name not found gives index -1, which throws; the catch then turns the
                    // whole result into null.
                    dataJSONObject.put("CropVCode", ""+rowVarietyCodeList.get(rowVarietyNameList.indexOf(allcrop_variety_forestry_plantation_spin.get(i).getSelectedItem().toString())));
                }else{
                    dataJSONObject.put("CropVCode", "0");
                }

                // The survey number is sent as the spinner's text, trimmed.
                dataJSONObject.put("SurveyNo", allsy_no_agro_forestry_plantation_spin.get(i).getSelectedItem().toString().trim());

                dataJSONObject.put("CropSown_E_Acres", "" + allextent_ac_agro_forestry_plantation_edt.get(i).getText().toString().trim());


                dataJSONObject.put("CropSown_E_Guntas", "" + allextent_gu_agro_forestry_plantation_edt.get(i).getText().toString().trim());

                // Yield is not collected on this screen and goes as "0".
                dataJSONObject.put("CropYield_KgPerAcre", "0");

                dataJSONObject.put("NoofPlantsActu", "" + allactually_no_of_plants_agro_forestry_plantation_edt.get(i).getText().toString().trim());

                dataJSONObject.put("NoofPlantsPres", "" + allexisting_no_of_plants_agro_forestry_plantation_edt.get(i).getText().toString().trim());

                 // The remaining keys are fixed "0" values, so every object has the same set of
                 // keys.
                 dataJSONObject.put("NoofPlantsRmv","0");
                 dataJSONObject.put("Age_Rmv","0");
                 dataJSONObject.put("Crop_Orchard","0");
                 dataJSONObject.put("BankCode","0");
                 dataJSONObject.put("BranchCode","0");
                 dataJSONObject.put("Amount","0");
                 dataJSONObject.put("Remarks","0");
                 dataJSONObject.put("Saline_E_Acres","0");
                 dataJSONObject.put("Saline_E_Guntas","0");
                 dataJSONObject.put("Alkaline_E_Guntas","0");
                 dataJSONObject.put("Alkaline_E_Acres","0");
                 dataJSONObject.put("Other_E_Acres","0");
                 dataJSONObject.put("Other_E_Guntas","0");
                 dataJSONObject.put("Less_E_Acres","0");
                 dataJSONObject.put("Less_E_Guntas","0");
                 dataJSONObject.put("Medium_E_Acres","0");
                 dataJSONObject.put("Medium_E_Guntas","0");
                 dataJSONObject.put("High_E_Acres","0");
                 dataJSONObject.put("High_E_Guntas","0");
                 dataJSONObject.put("MI_Sprinkler_E_Acres","0");
                 dataJSONObject.put("MI_Sprinkler_E_Guntas","0");
                 dataJSONObject.put("MI_Drip_E_Acres","0");
                 dataJSONObject.put("MI_Drip_E_Guntas","0");
                 dataJSONObject.put("Lift_E_Acres","0");
                 dataJSONObject.put("Lift_E_Guntas","0");
                 dataJSONObject.put("Param1","0");
                 dataJSONObject.put("Param2","0");
                 dataJSONObject.put("Param3","0");
                 dataJSONObject.put("Param4","0");
                 dataJSONObject.put("Param5","0");

                cropDetailsJSONArray.put(dataJSONObject);
            }

            // Reached only when every row was read; the whole array goes as one string.
            dataJSON = cropDetailsJSONArray.toString();

        } catch (Exception exception_msg) {
            // Any failure yields null, which the update call reports instead of sending.
            dataJSON = null;
        }
        return dataJSON;
    }

    /*Freeze Call*/
    private void callAFPlantationFreezeDetails() {
        // Sends only a freeze request, with no table data: the first record's PPBNo, the fixed
        // code "OHC_F", the AF type and the version. Nothing is sent if no records were bound.
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No details found to freeze", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = new ProgressDialog(OtherCrops2AgroForestryPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Freezing data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FreezDetailsJsonResp(OtherCrops2AgroForestryPlantation.this,activityVal)
                .execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),"OHC_F",cropTypeVal,Utility.getVersionNameCode(OtherCrops2AgroForestryPlantation.this));
    }

    /**
     * Handled like the update response: SuccessFlag 3 shows the message and restarts the screen
     * 1.5 seconds later, so the frozen state is reloaded.
     */
    public void parsingFreezeAFPlantationResp(String updateMsgStr) {
        progressDialog.dismiss();
        try {
            JSONObject responseDtlsJSONObj = new JSONObject(updateMsgStr);

            if (responseDtlsJSONObj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + responseDtlsJSONObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(OtherCrops2AgroForestryPlantation.this, OtherCrops2AgroForestryPlantation.class);
                        startActivity(intent);
                        finish();
                    }

                }.start();

            } else {
                progressDialog.dismiss();
                if (responseDtlsJSONObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops2AgroForestryPlantation.this, "Info", "" + responseDtlsJSONObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops2AgroForestryPlantation.this, "Info", "" + responseDtlsJSONObj.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Closes the progress dialog and shows the message as a toast. progressDialog is whichever
     * dialog was created last, which is the one the pending request opened.
     */
    public void onError(String Message) {
        progressDialog.dismiss();
        Toast.makeText(this, Message, Toast.LENGTH_SHORT).show();
    }

    /*Click Method*/
    @Override
    public void onClick(View v) {
        // Each check compares the clicked view with one button. Every tab except this screen's own
        // opens its screen and finishes this one.
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            startActivity(new Intent(this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            startActivity(new Intent(this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {
            startActivity(new Intent(this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {
            // already on this tab
        }
        if (v == misc_details_tab_btn) {
            startActivity(new Intent(this, Misc1FarmMachinary.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(this, FinalFreeze.class));
            finish();
        }
        // Submit always sends with flag U.
        if(v==submit_other_crop_details_btn){
            typeFlagStr="U";
            callUpdateOrchardCropDetails();
        }

        // With the proposed checkbox ticked, only the freeze request is sent; otherwise the table
        // is submitted with flag F.
        if(v==freeze_other_crop_details_btn_btn){
            if(other_crop_details_orchards_proposed_checkbox.isChecked()){
                callAFPlantationFreezeDetails();
            }else{
                typeFlagStr="F";
                callUpdateOrchardCropDetails();
            }
        }
    }

    /*Lifecycle and back navigation*/
    @Override
    protected void onPause() {
        super.onPause();
        // callOtherBindCropDetails creates progressDialog during onCreate, so it exists whenever
        // this runs.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels row-building and request timers that have not fired, so none run against a
        // destroyed screen.
        for (CountDownTimer timer : pendingTimersAFP) {
            timer.cancel();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the navigation menu is opened and this screen is
        // finished.
        super.onBackPressed();
        startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home both open the navigation menu and finish this screen, and the key is
        // consumed here. Other keys go to the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(OtherCrops2AgroForestryPlantation.this,CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
