/*
 * Collects poly-house crop rows for one farmer record. It loads crop names from the local
 * database, fetches the farmer's saved entries from a web service using the literal "PH", and
 * rebuilds one table row per saved entry before the user can add, remove and submit rows. Control
 * runs from onCreate through initializeView and cropTypeMstSpinnerValuesList to
 * callOtherBindCropDetails, and the parsed bind reply decides whether the table is shown at all.
 * Each row's widgets sit at one shared index across nine parallel lists, and the remove handler
 * and getPolyHousesTableJSON both rely on those lists staying aligned. While alreadyDataPolyHouses
 * is true, rows are replayed from the saved entries on 1.5-second timers, and manual adds and
 * survey-based copying stand aside.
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
 * Implements View.OnClickListener so the tab buttons and the submit and freeze buttons can
 * register the activity itself; onClick tells them apart by comparing the clicked view with each
 * button field by reference.
 */
public class OtherCrops3PolyHouses extends AppCompatActivity implements View.OnClickListener    {
    private View view;
    private ProgressDialog progressDialog;
    private DatabaseHelper db;
    private ImageView backImgView;
    private TextView headerid;
    private RadioGroup radioGroupOtherCropDetails;
    private RadioButton radio_btn_border_plantation, radio_btn_agro_forestry_plantation, radio_btn_poly_houses,
     radio_btn_pandals,radio_btn_home_stead_plantation,radio_btn_orchard_crop_proposed_2019,radio_btn_agro_forestry_plantation_2019;
    /**
     * Holds the text of the radio button chosen last; the radio-group callback sets it just before
     * opening the matching screen.
     */
    private String radioGroupOtherCropDetailsStr = "";
    private static final String TAG = CropDetails1Orchards.class.getSimpleName();
    private String cropTypeVal = "EF,EO";
    /**
     * Crop master rows; replaced by the local database table each time
     * cropTypeMstSpinnerValuesList runs, whatever a service reply put here before.
     */
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    /**
     * Crop code of the variety request that actually went out; it is set only when a request timer
     * fires.
     */
    private String cropTypeCodeStr = "0";
    /**
     * Four parallel crop lists, each headed by a "Select" or "0" placeholder, then one entry per
     * crop master row, so spinner position n maps straight to the code at index n and position 0
     * means no crop chosen.
     */
    private List<String> CropNameList = new ArrayList<>(), CropNameCodeList, CropTypeList, CropTypeNameList;
    private List<String> InterCropNameCodeList,InterCropTypeList,InterCropTypeNameList;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    /**
     * Rebuilt on every crop choice: index 0 is the placeholder and index n is the nth variety of
     * the chosen crop, so a variety's position and its code share an index.
     */
    private List<String> cropVarietyNameList = new ArrayList<>(), CropVarietyCodeList, CropNameCropVarietyList, CropTypeCropVarietyList;
    /**
     * Row index whose variety spinner is being refilled; each variety helper copies its pstn
     * argument into it before touching the spinner lists.
     */
    private int cropTypeSelectedSpinIndex = 0;
    int activityVal = 23;
    /**
     * Reassigned for every new row and every crop choice; each spinner keeps the adapter it was
     * given, so reassigning the field does not change earlier rows.
     */
    ArrayAdapter<String> cropVarietyAryAdp;
    /**
     * Saved entries from the bind reply in reply order; while rows are replayed, entry k feeds
     * table row k and surveyNoList entry k+1.
     */
    private List<BindOtherCropDetailsBean> bindOtherCropDetailsBeansList = new ArrayList<>();
    /**
     * Status flags from the bind reply; after parsing they hold the values seen for the last reply
     * element, and the show-or-redirect decision compares them with "true" ignoring case.
     */
    private String St_LandDtlsStr = "",St_CropDtlsStr = "",Freeze_Orchard1Str = "",Freeze_Orchard2Str = "",
            Freeze_KharifStr = "",Freeze_RabiStr = "",Freeze_SummerStr = "",NoCropDataStr = "",Freeze_AFStr = "";

    /**
     * Tab buttons open the other survey screens; the submit button sends the table and the freeze
     * button is greyed or enabled by enableDisablePolyHousesButton.
     */
    private Button crop_info_tab_btn, farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn,
            submit_other_crop_details_btn,freeze_other_crop_details_btn_btn;
    private Button add_other_crop_border_plantation_btn;

    private TableLayout my_main_poly_houses_table;
    private TableRow trOrchardAreaSown;

    /**
     * True from the start of replay until a row has been built for every saved entry. While true,
     * the add button is ignored, survey choices do not copy land values, and crop choices select
     * the saved variety.
     */
    private Boolean alreadyDataPolyHouses = false;
    /**
     * Source of row ids; it is only ever incremented, so a removed row's id is never reused and
     * every id in trRowPotnBorderPlantationList stays unique.
     */
    private Integer countPolyHouses = 0;

    private Button remove_poly_houses_btn;
    /**
     * One remove button per row, at the same index as the row's other widgets.
     */
    private List<Button> allremove_poly_houses_btn = new ArrayList<>();

    private TextView landCult_ac_poly_houses_edt,landCult_gu_poly_houses_edt;
    /**
     * Land cultivated acres and guntas per row, filled from a saved entry instead of typed, at the
     * row's shared index.
     */
    private List<TextView> alllandCult_ac_poly_houses_edt = new ArrayList<>(),alllandCult_gu_poly_houses_edt = new ArrayList<>();

    /**
     * Survey-number spinner per row; its size sets how many rows getPolyHousesTableJSON writes.
     */
    private List<Spinner> allsy_no_poly_houses_spin = new ArrayList<>();

    private SearchableSpinner crop_type_poly_houses_spin,crop_variety_poly_houses_spin;
    /**
     * Crop and variety spinners per row; a crop choice refills the variety spinner at the same
     * index.
     */
    private List<SearchableSpinner> allcrop_type_poly_houses_spin = new ArrayList<>(), allcrop_variety_poly_houses_spin = new ArrayList<>();


    /**
     * Sown acres, sown guntas and yield per row, the fields the user types into, each kept at the
     * row's shared index.
     */
    private List<EditText> allextent_ac_poly_houses_edt = new ArrayList<>(),
            allextent_gu_poly_houses_edt = new ArrayList<>(),
            allyield_kg_per_acre_poly_houses_edt = new ArrayList<>();

    /**
     * Latest widgets built by dynamicTableRowPolyHousesList; the replay block fills these
     * directly, so they always name the row just created.
     */
    private Spinner sy_no_poly_houses_spin;
    private EditText extent_ac_poly_houses_edt,extent_gu_poly_houses_edt,
            yield_kg_per_acre_poly_houses_edt;

    private List<View> allView = new ArrayList<>();

    /**
     * Timers that start requests or add replayed rows; onDestroy cancels every one in this list so
     * none runs after the activity is gone.
     */
    private List<CountDownTimer> pendingTimersPolyHouses = new ArrayList<>();
    private ArrayAdapter<String> myAdapterOrchardAreaSown;

    /**
     * Data of every row's survey spinner: "Select", then each saved entry's survey number in entry
     * order, so entry k+1 belongs to saved entry k; repeated survey numbers are kept.
     */
    private List<String> surveyNoList = new ArrayList<>();

    /**
     * Placeholder-headed label and code lists prepared alongside the table.
     */
    private List<String> ageNameList = new ArrayList<>(), ageNameCodeList = new ArrayList<>(),interCropNameList = new ArrayList<>();

    /**
     * Index of the saved entry being replayed; assignSurveyNos also uses it as its loop counter,
     * which is why replay resets it to 0 afterwards.
     */
    private int dynValPolyHouses = 0;
    private int sy_no_poly_houses_spin_pstn = 0,
            crop_type_border_platation_spin_pstn = 0,  crop_variety_poly_houses_spin_pstn = 0,
            inter_crop_orchard_spin_pstn = 0, crop_age_border_plantation_spin_pstn = 0, dynamicRowAddingLoopVal = 0;

    /**
     * deleteIndexPolyHouses holds the list index found for the row being removed;
     * TablerowIdBorderPlantation is the last row id plus one, reset to 0 once the table is empty.
     */
    private int rowIdOrchardAreaSown = 0, deleteIndexPolyHouses = 0, IextentOrchardAreaSown = 0, TablerowIdBorderPlantation = 0;

    /**
     * Last argument of the update request; nothing in this class reassigns it.
     */
    private String typeFlagStr = "U";

    int Sno_selected_pstn = 0,CnameSelctedPstn = 0;

    /**
     * Row ids in table order, parallel to the widget lists; the remove handler searches it for a
     * row's id to learn which index to drop everywhere.
     */
    private ArrayList<Integer> trRowPotnBorderPlantationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        // The theme is set before super.onCreate so the layout inflated next is styled by it; the
        // database helper has to exist before initializeView, which reads crop types from it.
        this.setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_poly_houses);
        db = new DatabaseHelper(getApplicationContext());

        initializeView();
    }

    /**
     * Wires the header and back button, fills the crop lists and schedules the bind request before
     * the table, tabs and radio group are looked up. That order works because the bind request
     * waits on a one-second timer whose onFinish cannot run until this method and onCreate have
     * returned, so every view it later needs is assigned by then.
     */
    private void initializeView() {

        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Other Crop Details "+getResources().getString(R.string.mob_version));

        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                startActivity(new Intent(OtherCrops3PolyHouses.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        // Placeholders give each spinner list a "Select" entry before the lists are rebuilt from
        // data.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");
        // Synchronously fills the crop lists from the database and then schedules the delayed bind
        // request.
        callGetCropDetailsMstJson(cropTypeVal);

        initializeDynamicTableViews();
        initializeTabButtons();
        addOrchardsCropDetailsRadioGroup();

        // The submit and freeze buttons are found after the loading starts;
        // enableDisablePolyHousesButton reads the freeze button only once the bind reply is
        // handled, which is after this lookup.
        submit_other_crop_details_btn = (Button)findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = (Button)findViewById(R.id.freeze_other_crop_details_btn);
        freeze_other_crop_details_btn_btn.setText("Freeze");


        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);


    }


    /**
     * Finds the seven radio buttons, marks this screen's own option, and sends any other choice to
     * its screen, finishing this one so it does not stay beneath it.
     */
    private void addOrchardsCropDetailsRadioGroup() {
        radioGroupOtherCropDetails = (RadioGroup) findViewById(R.id.radioGroupOtherCropDetails);
        radio_btn_border_plantation = (RadioButton) findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = (RadioButton) findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = (RadioButton) findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = findViewById(R.id.radio_btn_agro_forestry_plantation_2019);


        // Checked before the listener below is attached, so this call runs no change callback.
        radio_btn_poly_houses.setChecked(true);

        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every case except this screen's own records the button text, starts that
                // option's activity and finishes this one; the data entered here is not sent when
                // switching.
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_border_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops3PolyHouses.this,OtherCrops1BorderPlantation.class));
                        finish();
                        break;

                    case R.id.radio_btn_agro_forestry_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops3PolyHouses.this,OtherCrops2AgroForestryPlantation.class));
                        finish();
                        break;

                    // Choosing this screen's own option only records its text and leaves the table
                    // as it is.
                    case R.id.radio_btn_poly_houses:
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();

                        break;

                    case R.id.radio_btn_pandals:
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();
                        startActivity(new Intent(OtherCrops3PolyHouses.this,OtherCrops4Pandals.class));
                        finish();
                        break;

                    case R.id.radio_btn_home_stead_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops3PolyHouses.this,OtherCrops5HomeSteadPlantation.class));
                        finish();
                        break;

                    case R.id.radio_btn_orchard_crop_proposed_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();
                        startActivity(new Intent(OtherCrops3PolyHouses.this,OtherCrops6OrchardCropProposed2019.class));
                        finish();
                        break;

                    case R.id.radio_btn_agro_forestry_plantation_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();
                        startActivity(new Intent(OtherCrops3PolyHouses.this,OtherCropsAgroForestryPlantation2019.class));
                        finish();
                        break;
                }
            }
        });

    }


    /**
     * Sends all tab clicks to onClick and colours the other-crop tab to mark the current section.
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
     * Prepares the table first so rows can be added to it, then wires the add button; rows appear
     * only after the bind reply or on a user press.
     */
    private void initializeDynamicTableViews() {

        borderPlantationTable();

        add_other_crop_border_plantation_btn = (Button) findViewById(R.id.add_other_crop_details_btn);

       callAddRow();
    }


    /**
     * Each accepted press appends one row built with alreadyDataPolyHouses false, so its fields
     * start blank and its variety spinner starts locked until a crop is chosen.
     */
    private void callAddRow(){
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // While bound rows are still being added one by one, the add button does nothing.
                if (alreadyDataPolyHouses)
                {
                    return;
                }
                dynamicTableRowPolyHousesList();
            }
        });
    }

    // Crop types are read from the local database, not fetched from the service
    private void callGetCropDetailsMstJson(String cropTypeVal) {
         cropTypeMstSpinnerValuesList();
    }


    /**
     * Parses a crop master reply: SuccessFlag "1" fills cropTypeMstJSONSList from the Data array,
     * "2" opens the Play Store dialog, any other flag shows SuccessMsg, and a parse error only
     * closes the dialog. progressDialog must already be set, since it is dismissed first.
     */
    public void parsingGetCropDetailsJSONResp(String getCropDetailsJSONResp) {
        progressDialog.dismiss();
        try {
            JSONObject getCropDetailsJSONObject = new JSONObject(getCropDetailsJSONResp);
            if (getCropDetailsJSONObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray getCropDetailsJSONArray = new JSONArray(getCropDetailsJSONObject.getString("Data"));
                cropTypeMstJSONSList = new ArrayList<CropTypeMstBean>();
                cropTypeMstJSONSList.clear();
                // An empty Data array leaves the list empty and skips both the spinner rebuild and
                // the bind request.
                if (getCropDetailsJSONArray.length() > 0) {
                    for (int i = 0; i < getCropDetailsJSONArray.length(); i++) {
                        CropTypeMstBean getCropDetailsJSONSObj = new CropTypeMstBean(
                                "" + getCropDetailsJSONArray.getJSONObject(i).getString("CropName"),
                                "" + getCropDetailsJSONArray.getJSONObject(i).getString("CropCode"),
                                "" + getCropDetailsJSONArray.getJSONObject(i).getString("CropType"),
                                "" + getCropDetailsJSONArray.getJSONObject(i).getString("CropTypeName")
                        );
                        cropTypeMstJSONSList.add(getCropDetailsJSONSObj);
                    }
                    if (cropTypeMstJSONSList.size() > 0) {
                        // cropTypeMstSpinnerValuesList rebuilds the spinner lists from the
                        // database table, not from the rows just parsed, and then issues the bind
                        // request.
                        cropTypeMstSpinnerValuesList();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (getCropDetailsJSONObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + getCropDetailsJSONObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + getCropDetailsJSONObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception exp) {
            progressDialog.dismiss();
        }
    }



    /**
     * Replaces the four crop lists with fresh placeholder-headed lists, appends one entry per
     * database row, then requests the saved entries. Example: database rows A with code 11 and B
     * with code 12 give CropNameList [Select, A, B] and CropNameCodeList [0, 11, 12], so spinner
     * position 2 maps to code 12.
     */
    private void cropTypeMstSpinnerValuesList() {
        CropNameList = new ArrayList<String>();
        CropNameCodeList = new ArrayList<String>();
        CropTypeList = new ArrayList<String>();
        CropTypeNameList = new ArrayList<String>();

        CropNameList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");
        // Any earlier content of cropTypeMstJSONSList is discarded in favour of the database rows.
        cropTypeMstJSONSList = db.getAllPolyHousesCC_CropTypeMstData();
        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }

        // The bind request is chained here so CropNameList and CropNameCodeList, which every
        // replayed row reads, are ready before replay starts.
        callOtherBindCropDetails();

    }




    //////////////////////////////// Inter Cropping ////////////////////////////////////


    private void interCropTypeMstSpinnerValuesList() {
        // Builds the inter-crop lists the same way as the crop lists, from interCropMstJSONSList,
        // then asks for the full variety table with an empty crop code and row 0.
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

        callGetCropVarietyCompleteMstJson("", 0);

    }


    /////////////////////////////////////////// Common For CropVariety MstJSON //////////////////////////

    private void callGetCropVarietyMstJson(final String cropTypeCode, int pstn) {
        // Shows a non-cancelable dialog, records the row index and, after one second, sends the
        // variety request with the crop code and the app version.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        cropTypeSelectedSpinIndex = pstn;
        // Kept in pendingTimersPolyHouses so onDestroy can cancel a request that has not gone out
        // yet.
        pendingTimersPolyHouses.add(new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyDetailsMstJSON(OtherCrops3PolyHouses.this, activityVal)
                        .execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops3PolyHouses.this));
            }
        }.start());
    }

    /**
     * Fills CropVarietyMstJSONSList from a variety reply. The list is replaced before the flag is
     * checked, so a failed reply leaves it empty; flag "2" opens the Play Store dialog and other
     * failures show SuccessMsg tagged "(Crop Variety)".
     */
    public void parsingGetCropVarietyJSONResp(String getCropVarietyJSONResp) {
        progressDialog.dismiss();
        try {
            JSONObject getCropVarietyJSONObject = new JSONObject(getCropVarietyJSONResp);
            CropVarietyMstJSONSList = new ArrayList<CropVarietyDetailsMstBean>();
            if (getCropVarietyJSONObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray getCropVarietyJSONArray = new JSONArray(getCropVarietyJSONObject.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (getCropVarietyJSONArray.length() > 0) {
                    for (int i = 0; i < getCropVarietyJSONArray.length(); i++) {
                        CropVarietyDetailsMstBean getCropVarietyJSONSObj = new CropVarietyDetailsMstBean(

                                "" + getCropVarietyJSONArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + getCropVarietyJSONArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + getCropVarietyJSONArray.getJSONObject(i).getString("CropName"),
                                "" + getCropVarietyJSONArray.getJSONObject(i).getString("CropType"));
                                 CropVarietyMstJSONSList.add(getCropVarietyJSONSObj);
                    }
                }
            } else {
                progressDialog.dismiss();
                if (getCropVarietyJSONObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + getCropVarietyJSONObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + getCropVarietyJSONObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }


    /**
     * Refills one row's variety spinner with the varieties of cropCode from the local database,
     * matching codes ignoring case; pstn is the row's index in allcrop_variety_poly_houses_spin,
     * and the result is always true. Example: varieties V1 and V2 for code 11 and V3 for code 12
     * give, for "11", cropVarietyNameList [Select, V1, V2] with their codes at the same indexes.
     */
    private boolean cropVarietyMstSpinnerValuesList(String cropCode,int pstn)
    {
        cropTypeSelectedSpinIndex = pstn;
        cropVarietyNameList = new ArrayList<String>();
        CropVarietyCodeList = new ArrayList<String>();
        CropNameCropVarietyList = new ArrayList<String>();
        CropTypeCropVarietyList = new ArrayList<String>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");

       // The full variety table stays in cropVarietyCompleteMstBeansList, where
       // getPolyHousesTableJSON later turns a displayed variety name back into its code.
       cropVarietyCompleteMstBeansList = new ArrayList<CropVarietyCompleteMstBean>();
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCode)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }
        // A new adapter per call gives this row its own list; the 16 text size applies to the
        // closed spinner view, not to the dropdown items.
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view;
                text.setTextSize(16);
                return view;
            }

        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        allcrop_variety_poly_houses_spin.get(cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();

        // Manual rows start with the variety spinner locked; choosing a crop unlocks it here.
        if(!alreadyDataPolyHouses)
        {
            allcrop_variety_poly_houses_spin.get(cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_poly_houses_spin.get(cropTypeSelectedSpinIndex).setClickable(true);
        }

        // During replay the saved variety is selected by finding its code in the list just built.
        // Example: saved code for V2 sits at index 2, so V2 is shown. The saved entry is picked by
        // dynValPolyHouses, so this expects to run while that index still names this row's entry.
        if(alreadyDataPolyHouses)
            allcrop_variety_poly_houses_spin.get(cropTypeSelectedSpinIndex).setSelection(
                    CropVarietyCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCropVarietyCode()));
        return true;
    }

    //////////////////////////////// Complete Crop Variety //////////////////

    private void callGetCropVarietyCompleteMstJson(final String cropTypeCode,int pstn) {
         // Same delayed pattern as callGetCropVarietyMstJson, but the request is for the full
         // variety table.
         progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        cropTypeSelectedSpinIndex = pstn;
        pendingTimersPolyHouses.add(new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyCompleteMstJSON(OtherCrops3PolyHouses.this, activityVal)
                        .execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops3PolyHouses.this));
            }
        }.start());
    }

    /**
     * Replaces cropVarietyCompleteMstBeansList with the reply's rows and, when at least one
     * arrives, requests the saved entries; failure flags are reported as in the other parsers and
     * leave the list empty.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String getCropVarietyCompleteJSONResp) {
        progressDialog.dismiss();
        try {
            JSONObject getCropVarietyCompleteJSONObject = new JSONObject(getCropVarietyCompleteJSONResp);
            cropVarietyCompleteMstBeansList = new ArrayList<CropVarietyCompleteMstBean>();
            if (getCropVarietyCompleteJSONObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray getCropVarietyCompleteJSONArray = new JSONArray(getCropVarietyCompleteJSONObject.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (getCropVarietyCompleteJSONArray.length() > 0) {
                    for (int i = 0; i < getCropVarietyCompleteJSONArray.length(); i++) {
                        CropVarietyCompleteMstBean getCropVarietyCompleteJSONSObj = new CropVarietyCompleteMstBean(
                                "" + getCropVarietyCompleteJSONArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + getCropVarietyCompleteJSONArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + getCropVarietyCompleteJSONArray.getJSONObject(i).getString("CropCode")
                        );
                        cropVarietyCompleteMstBeansList.add(getCropVarietyCompleteJSONSObj);
                    }
                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        // Chains the bind request after the variety table is in memory.
                        callOtherBindCropDetails();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (getCropVarietyCompleteJSONObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + getCropVarietyCompleteJSONObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + getCropVarietyCompleteJSONObject.getString("SuccessMsg")+"(Crop Variety)",true);
                }
            }
        } catch (Exception exp) {
            progressDialog.dismiss();
        }
    }

    ///////////////////////////////////// Bind Poly Houses ////////////////////////////////////

    private void callOtherBindCropDetails()
    {
        // Shows a non-cancelable dialog and, after a one-second timer, requests the saved entries
        // for the PPB number stored under "ppbNoStr_cr_suv_nav" in shared preferences, along with
        // the literal "PH" and the app version; an absent preference sends an empty string.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        pendingTimersPolyHouses.add(new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) { }
            public void onFinish() {
                new GetBindOtherCropDetailsJSON(OtherCrops3PolyHouses.this, activityVal)
                .execute(Utility.getSharedPreferences(OtherCrops3PolyHouses.this).getString("ppbNoStr_cr_suv_nav", ""),"PH", Utility.getVersionNameCode(OtherCrops3PolyHouses.this));
            }
        }.start());


    }

    /**
     * Turns the bind reply into one BindOtherCropDetailsBean per Data element, then decides from
     * the status flags whether this screen may show its table. A field that is present but empty
     * or the text "null" becomes "0".
     */
    public void parsingGetBindOtherCropDetailsJSONResp(String getBindOtherCropDetailsJSONResp) {
        progressDialog.dismiss();
        try {
            JSONObject getBindOtherCropDetailsJSONObject = new JSONObject(getBindOtherCropDetailsJSONResp);
            if (getBindOtherCropDetailsJSONObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray getBindOtherCropDetailsJSONArray = new JSONArray(getBindOtherCropDetailsJSONObject.getString("Data"));
                 bindOtherCropDetailsBeansList = new ArrayList<BindOtherCropDetailsBean>();
                bindOtherCropDetailsBeansList.clear();
                // Declared outside the loop, so an element lacking a key inherits the previous
                // element's value, or "" for the first element. Example: element 0 has Age "3" and
                // element 1 has no Age key, so entry 1 also gets Age "3".
                String PPBNoStr = "" , Id_SurveyNoStr = "" , SurveyNoStr = "" , CropCodeStr = "" , CropVarietyCodeStr = "" ,
                        AgeStr = "" , Param1Str = "" , Param2Str = "" , Cult_E_AcresStr = "" , Cult_E_GuntasStr = "" ,
                        CropSown_E_AcresStr = "" , CropSown_E_GuntasStr = "" , CropYield_KgPerAcreStr = "" , RemarksStr = "" ,
                        NoofPlantsActuStr = "" , NoofPlantsPresStr = "" , Param3Str = "" , Param5Str = "" , NoofPlantsRmvStr = "" ;


                for (int i = 0; i < getBindOtherCropDetailsJSONArray.length(); i++)
                {
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("PPBNo"))
                    {
                        PPBNoStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("PPBNo");
                        if (PPBNoStr.equalsIgnoreCase("") || PPBNoStr.equalsIgnoreCase("null"))
                        {
                            PPBNoStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Id_SurveyNo"))
                    {
                        Id_SurveyNoStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Id_SurveyNo");
                        if (Id_SurveyNoStr.equalsIgnoreCase("") || Id_SurveyNoStr.equalsIgnoreCase("null"))
                        {
                            Id_SurveyNoStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("SurveyNo"))
                    {
                        SurveyNoStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("SurveyNo");
                        if (SurveyNoStr.equalsIgnoreCase("") || SurveyNoStr.equalsIgnoreCase("null"))
                        {
                            SurveyNoStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("CropCode"))
                    {
                        CropCodeStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("CropCode");
                        if (CropCodeStr.equalsIgnoreCase("") || CropCodeStr.equalsIgnoreCase("null"))
                        {
                            CropCodeStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("CropVarietyCode"))
                    {
                        CropVarietyCodeStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCodeStr.equalsIgnoreCase("") || CropVarietyCodeStr.equalsIgnoreCase("null"))
                        {
                            CropVarietyCodeStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Age"))
                    {
                        AgeStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Age");
                        if (AgeStr.equalsIgnoreCase("") || AgeStr.equalsIgnoreCase("null"))
                        {
                            AgeStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Param1"))
                    {
                        Param1Str = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Param1");
                        if (Param1Str.equalsIgnoreCase("") || Param1Str.equalsIgnoreCase("null"))
                        {
                            Param1Str = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Param2"))
                    {
                        Param2Str = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Param2");
                        if (Param2Str.equalsIgnoreCase("") || Param2Str.equalsIgnoreCase("null"))
                        {
                            Param2Str = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Cult_E_Acres"))
                    {
                        Cult_E_AcresStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Cult_E_Acres");
                        if (Cult_E_AcresStr.equalsIgnoreCase("") || Cult_E_AcresStr.equalsIgnoreCase("null"))
                        {
                            Cult_E_AcresStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Cult_E_Guntas"))
                    {
                        Cult_E_GuntasStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Cult_E_Guntas");
                        if (Cult_E_GuntasStr.equalsIgnoreCase("") || Cult_E_GuntasStr.equalsIgnoreCase("null"))
                        {
                            Cult_E_GuntasStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("CropSown_E_Acres"))
                    {
                        CropSown_E_AcresStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("CropSown_E_Acres");
                        if (CropSown_E_AcresStr.equalsIgnoreCase("") || CropSown_E_AcresStr.equalsIgnoreCase("null"))
                        {
                            CropSown_E_AcresStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("CropSown_E_Guntas"))
                    {
                        CropSown_E_GuntasStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (CropSown_E_GuntasStr.equalsIgnoreCase("") || CropSown_E_GuntasStr.equalsIgnoreCase("null"))
                        {
                            CropSown_E_GuntasStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("CropYield_KgPerAcre"))
                    {
                        CropYield_KgPerAcreStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcreStr.equalsIgnoreCase("") || CropYield_KgPerAcreStr.equalsIgnoreCase("null"))
                        {
                            CropYield_KgPerAcreStr = "0";
                        }
                    }
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Remarks"))
                    {
                        RemarksStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Remarks");
                        if (RemarksStr.equalsIgnoreCase("") || RemarksStr.equalsIgnoreCase("null"))
                        {
                            RemarksStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("NoofPlantsActu"))
                    {
                        NoofPlantsActuStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActuStr.equalsIgnoreCase("") || NoofPlantsActuStr.equalsIgnoreCase("null"))
                        {
                            NoofPlantsActuStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("NoofPlantsPres"))
                    {
                        NoofPlantsPresStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPresStr.equalsIgnoreCase("") || NoofPlantsPresStr.equalsIgnoreCase("null"))
                        {
                            NoofPlantsPresStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Param3"))
                    {
                        Param3Str = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Param3");
                        if (Param3Str.equalsIgnoreCase("") || Param3Str.equalsIgnoreCase("null"))
                        {
                            Param3Str = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Param5"))
                    {
                        Param5Str = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Param5");
                        if (Param5Str.equalsIgnoreCase("") || Param5Str.equalsIgnoreCase("null"))
                        {
                            Param5Str = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("NoofPlantsRmv"))
                    {
                        NoofPlantsRmvStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmvStr.equalsIgnoreCase("") || NoofPlantsRmvStr.equalsIgnoreCase("null"))
                        {
                            NoofPlantsRmvStr = "0";
                        }
                    }

                    // The status flags go into fields rather than locals, so after the loop they
                    // hold the last element's values and drive the decision below.
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("St_LandDtls"))
                    {
                        St_LandDtlsStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null"))
                        {
                            St_LandDtlsStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("St_CropDtls"))
                    {
                        St_CropDtlsStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null"))
                        {
                            St_CropDtlsStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Freeze_Kharif"))
                    {
                     Freeze_KharifStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null"))
                        {
                           Freeze_KharifStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Freeze_Orchard1"))
                    {
                       Freeze_Orchard1Str = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null"))
                        {
                           Freeze_Orchard1Str = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Freeze_Rabi"))
                    {
                       Freeze_RabiStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null"))
                        {
                           Freeze_RabiStr = "0";
                        }
                    }

                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Freeze_Summer"))
                    {
                        Freeze_SummerStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null"))
                        {
                            Freeze_SummerStr = "0";
                        }
                    }


                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("NoCropData"))
                    {
                        NoCropDataStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null"))
                        {
                            NoCropDataStr = "0";
                        }
                    }


                    // The only key with an else branch: a missing Freeze_AF resets to "0" instead
                    // of inheriting. It is not passed to the bean and is read only by
                    // enableDisablePolyHousesButton.
                    if (getBindOtherCropDetailsJSONArray.getJSONObject(i).has("Freeze_AF"))
                    {
                       Freeze_AFStr = getBindOtherCropDetailsJSONArray.getJSONObject(i).getString("Freeze_AF");
                        if (Freeze_AFStr.equalsIgnoreCase("") || Freeze_AFStr.equalsIgnoreCase("null"))
                        {
                           Freeze_AFStr = "0";
                        }
                    }
                    else
                    {
                        Freeze_AFStr = "0";

                    }

                    // Values are passed by position, so their order has to follow the
                    // constructor's parameters; every value is a string.
                    BindOtherCropDetailsBean getBindOtherCropDetailsBeanObj = new BindOtherCropDetailsBean(
                            "" + PPBNoStr, "" + Id_SurveyNoStr, "" + SurveyNoStr, "" + CropCodeStr,
                            ""+CropVarietyCodeStr, "" +AgeStr, "" + Param1Str, "" + Param2Str,
                            "" + Cult_E_AcresStr, "" + Cult_E_GuntasStr, "" + CropSown_E_AcresStr,
                            "" + CropSown_E_GuntasStr, "" + CropYield_KgPerAcreStr, "" + RemarksStr,
                            "" + NoofPlantsActuStr, "" + NoofPlantsPresStr, "" + Param3Str, "" + Param5Str,
                            "" + NoofPlantsRmvStr,"" + St_LandDtlsStr,"" + St_CropDtlsStr,"" + Freeze_KharifStr,"" + Freeze_Orchard1Str,"" + Freeze_RabiStr,"" + Freeze_SummerStr
                            ,"" + NoCropDataStr);
                    bindOtherCropDetailsBeansList.add(getBindOtherCropDetailsBeanObj);
                }

                // The table is shown only when at least one entry came back and land details are
                // flagged "true"; an empty Data array therefore leads to the land-details alert
                // even when SuccessFlag was "1".
                if (bindOtherCropDetailsBeansList.size() > 0 && St_LandDtlsStr.equalsIgnoreCase("true"))
                {

                    // The no-crop flag is checked before the freeze flags and hands the alert
                    // helper the FarmerDetails screen with its message.
                    if(NoCropDataStr.equalsIgnoreCase("true"))
                    {
                        Utility.callCustomAnotherActivityAlert(OtherCrops3PolyHouses.this,FarmerDetails.class,
                                "Submitted as No Crop Data");
                    }
                    else
                    {
                        // All four crop-season freeze flags must be "true", case ignored; any
                        // other value, including "0" from a missing or empty field, leads to the
                        // crop details alert. Example: three flags "true" and Summer "0" gives
                        // "Kindly Freeze Crop Details First".
                        if(Freeze_KharifStr.equalsIgnoreCase("true") && Freeze_Orchard1Str.equalsIgnoreCase("true") &&
                                Freeze_RabiStr.equalsIgnoreCase("true") && Freeze_SummerStr.equalsIgnoreCase("true"))
                        {
                            // Button states are set first, then replay of every saved entry
                            // begins.
                            enableDisablePolyHousesButton();

                            addingPolyHousesDynamicTableRow();
                        }
                        else
                        {
                            Utility.callCustomAnotherActivityAlert(OtherCrops3PolyHouses.this,CropDetails1Orchards.class,
                                    "Kindly Freeze Crop Details First");
                        }
                    }

                }
                else
                {
                    Utility.callCustomAnotherActivityAlert(OtherCrops3PolyHouses.this,LandDetailsCultivationAndIrrigation.class,
                            "Land Cultivation Details are not yet freezed , kindly check");
                }


            }
            else
            {
                progressDialog.dismiss();
                if (getBindOtherCropDetailsJSONObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + getBindOtherCropDetailsJSONObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + getBindOtherCropDetailsJSONObject.getString("SuccessMsg"), true);
                }
            }
        }
        catch (Exception exp)
        {
            // Reached on malformed JSON or a missing key read with getString; the dialog is closed
            // and nothing else is shown.
            progressDialog.dismiss();
        }
    }


    /**
     * Sets the freeze button from the agro-forestry radio button and this screen's own radio
     * button from the Freeze_AF flag.
     */
    private void enableDisablePolyHousesButton()
    {
        // Freeze is enabled only while the agro-forestry option is checked; otherwise it is
        // disabled and given the blurred heading and text colours.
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


        // This screen's radio button is usable only when Freeze_AF was "true" in the last reply
        // element; a missing key gives "0" and disables it.
        if(Freeze_AFStr.equalsIgnoreCase("true"))
        {
            radio_btn_poly_houses.setEnabled(true);
            radio_btn_poly_houses.setClickable(true);
        }
        else
        {
            radio_btn_poly_houses.setEnabled(false);
            radio_btn_poly_houses.setClickable(false);
        }
    }

    ////////////////////////////////// Border Plantation //////////////////////////////////////////
    private void borderPlantationTable() {
        // The row builder adds every row to this table, so it must be found before any row is
        // created.
        my_main_poly_houses_table  = (TableLayout) findViewById(R.id.my_main_poly_houses_table);
        // Codes and labels are appended without clearing either list first, so a second call would
        // append another set.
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

    //////////////////////////////// Table6 Poly houses ////////////////////////////////////


    private void assignSurveyNos()
    {

        // Appends "Select" and then one survey number per saved entry in entry order, leaving
        // dynValPolyHouses equal to the entry count; the list is not cleared first.
        surveyNoList.add("Select");
        dynValPolyHouses = 0;
        while (dynValPolyHouses < bindOtherCropDetailsBeansList.size())
        {
            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getSurveyNo());
            dynValPolyHouses++;
        }
    }

    /**
     * Starts replay: builds the survey list, resets the entry index, raises alreadyDataPolyHouses
     * and adds the first row; each row then schedules the next. Needs a non-empty
     * bindOtherCropDetailsBeansList, which the bind parser checks before calling.
     */
    public void addingPolyHousesDynamicTableRow()
    {
        dynValPolyHouses = 0;

        assignSurveyNos();

        // Reset again because assignSurveyNos leaves the index at the entry count.
        dynValPolyHouses = 0;
        alreadyDataPolyHouses = true;
        dynamicTableRowPolyHousesList();
    }

    /**
     * Builds one table row of nine widgets, appends each widget to its parallel list, and, while
     * replaying, fills the row from saved entry dynValPolyHouses and schedules the next row.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowPolyHousesList()
    {

        // Captured by the remove listener below; as it is never reassigned, the anonymous class
        // can use it.
        TableRow tr = new TableRow(this);
        int color_code[] = {822018048, 805306623};

        // The row id is recorded at the same index its widgets get in their lists; the remove
        // handler relies on this pairing to find the index later.
        tr.setId(countPolyHouses);
        trRowPotnBorderPlantationList.add(countPolyHouses);
        TablerowIdBorderPlantation = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams Tv2Params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        Tv2Params.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams Tv3Params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        Tv3Params.setMargins(0, 5, 0, 5);

        // Fixed 40 by 40 size for the remove icon.
        TableRow.LayoutParams Tv3Params_1 = new TableRow.LayoutParams(40, 40);
        Tv3Params_1.setMargins(0, 5, 0, 5);

        // Remove row button
        remove_poly_houses_btn = new Button(this);
        remove_poly_houses_btn.setBackgroundResource(R.drawable.close);
        remove_poly_houses_btn.setLayoutParams(Tv3Params_1);
        allremove_poly_houses_btn.add(remove_poly_houses_btn);
        remove_poly_houses_btn.setTextSize(20);
        remove_poly_houses_btn.setId(countPolyHouses+200);
        // Asks for confirmation, then drops this row's entry from every parallel list and removes
        // the row from the table. Example: rows with ids 0, 1 and 2; removing id 1 finds index 1,
        // and afterwards the lists hold rows 0 and 2 at indexes 0 and 1.
        remove_poly_houses_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(OtherCrops3PolyHouses.this);
                builder.setMessage("Are you sure you want to Remove...").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog1, int id) {

                                // The index is searched by id at removal time because earlier
                                // removals shift indexes; ids stay unique because countPolyHouses
                                // only grows.
                                if (trRowPotnBorderPlantationList.size() > 0)
                                {
                                    for (int i = 0; i < trRowPotnBorderPlantationList.size(); i++)
                                    {
                                        if (trRowPotnBorderPlantationList.get(i) == tr.getId())
                                        {
                                            deleteIndexPolyHouses = i;
                                        }
                                    }
                                }

                                // All nine widget lists and the id list lose the same index
                                // together; removing from only some would make
                                // getPolyHousesTableJSON pair widgets from different rows.
                                allremove_poly_houses_btn.remove(deleteIndexPolyHouses);
                                alllandCult_ac_poly_houses_edt.remove(deleteIndexPolyHouses);
                                alllandCult_gu_poly_houses_edt.remove(deleteIndexPolyHouses);
                                allsy_no_poly_houses_spin.remove(deleteIndexPolyHouses);
                                allcrop_type_poly_houses_spin.remove(deleteIndexPolyHouses);
                                allcrop_variety_poly_houses_spin.remove(deleteIndexPolyHouses);
                                allextent_ac_poly_houses_edt.remove(deleteIndexPolyHouses);
                                allextent_gu_poly_houses_edt.remove(deleteIndexPolyHouses);
                                allyield_kg_per_acre_poly_houses_edt.remove(deleteIndexPolyHouses);

                                trRowPotnBorderPlantationList.remove(deleteIndexPolyHouses);
                                my_main_poly_houses_table.removeView(tr);
                                // Once the last row is gone, the row-id marker is reset to 0.
                                if (trRowPotnBorderPlantationList.size() == 0)
                                {
                                    TablerowIdBorderPlantation = 0;
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog2, int id) {
                                dialog2.cancel();
                            }
                        });
                AlertDialog alert1 = builder.create();
                alert1.show();
            }
        });
        tr.addView(remove_poly_houses_btn);
        // Every survey spinner shares surveyNoList as its data, so each row offers the same survey
        // numbers.
        final ArrayAdapter<String> myAdapterSno = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                surveyNoList);
        myAdapterSno.setDropDownViewResource(R.layout.spinner_textview);
        sy_no_poly_houses_spin = new Spinner(this);
        allsy_no_poly_houses_spin.add(sy_no_poly_houses_spin);
        sy_no_poly_houses_spin.setId(countPolyHouses+200);
        sy_no_poly_houses_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);

        sy_no_poly_houses_spin.setAdapter(myAdapterSno);
        sy_no_poly_houses_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                sy_no_poly_houses_spin_pstn = position;
                // This acts only once all bound rows are shown. Until then the bound rows are still
                // being filled from their own beans, and this must not overwrite them.
                if (!alreadyDataPolyHouses)
                {
                    // The spinner's position in its list gives the row, and the chosen text's
                    // position in surveyNoList gives the saved entry, with entry k+1 being entry
                    // k. Example: [Select, 12, 15] with "15" chosen gives posit 2 and copies saved
                    // entry 1's acres and guntas. With a repeated survey number, indexOf returns
                    // the first match, so the first such entry's values are copied.
                    int sy_pstn = allsy_no_poly_houses_spin.indexOf(parentView);
                    String value = parentView.getSelectedItem().toString();
                    int posit = surveyNoList.indexOf(value);

                    // Position 0 is the "Select" placeholder and leaves the land fields unchanged.
                    if (posit != 0)
                    {
                        alllandCult_ac_poly_houses_edt.get(sy_pstn).setText(bindOtherCropDetailsBeansList.get(posit-1).getCult_E_Acres());
                        alllandCult_gu_poly_houses_edt.get(sy_pstn).setText(bindOtherCropDetailsBeansList.get(posit-1).getCult_E_Guntas());
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });



        tr.addView(sy_no_poly_houses_spin);

        // The land cultivated fields are TextViews filled from a saved entry, not typed by the
        // user; they still get the numeric input type and the shared Utility filters.
        landCult_ac_poly_houses_edt = new TextView(this);
        landCult_ac_poly_houses_edt.setLayoutParams(Tv2Params);
        landCult_ac_poly_houses_edt.setGravity(Gravity.CENTER);
        landCult_ac_poly_houses_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_poly_houses_edt.setSingleLine(true);
        landCult_ac_poly_houses_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_poly_houses_edt.setId(countPolyHouses+200);

        landCult_ac_poly_houses_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(2)});
        alllandCult_ac_poly_houses_edt.add(landCult_ac_poly_houses_edt);
        tr.addView(landCult_ac_poly_houses_edt);

        landCult_gu_poly_houses_edt = new TextView(this);
        landCult_gu_poly_houses_edt.setLayoutParams(Tv3Params);
        landCult_gu_poly_houses_edt.setGravity(Gravity.CENTER);
        landCult_gu_poly_houses_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_poly_houses_edt.setSingleLine(true);
        landCult_gu_poly_houses_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_poly_houses_edt.setId(countPolyHouses+200);

        landCult_gu_poly_houses_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(2)});
        alllandCult_gu_poly_houses_edt.add(landCult_gu_poly_houses_edt);
        tr.addView(landCult_gu_poly_houses_edt);

        /// crop type here

        final ArrayAdapter<String> cropTypeAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view;
                text.setTextSize(16);
                return view;
            }
        };
        cropTypeAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The crop and variety pickers use the project's SearchableSpinner; the survey picker is a
        // plain Spinner.
        crop_type_poly_houses_spin = new SearchableSpinner(this);
        allcrop_type_poly_houses_spin.add(crop_type_poly_houses_spin);
        crop_type_poly_houses_spin.setId(countPolyHouses+200);
        crop_type_poly_houses_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);

        crop_type_poly_houses_spin.setAdapter(cropTypeAryAdp);
        crop_type_poly_houses_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Any position above 0 refills this row's variety spinner for the chosen crop.
                // Example: choosing index 2 passes CropNameCodeList.get(2) and this row's index;
                // choosing "Select" leaves the variety spinner as it was.
                crop_type_border_platation_spin_pstn = position;
                int sy_pstn = allcrop_type_poly_houses_spin.indexOf(parentView);
                String cropCode = CropNameCodeList.get(position);
                if (crop_type_border_platation_spin_pstn > 0)
                {
                    cropVarietyMstSpinnerValuesList(cropCode, sy_pstn);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        tr.addView(crop_type_poly_houses_spin);

        // The new row's variety spinner starts with whatever cropVarietyNameList holds at this
        // moment: only "Select" before any crop is chosen, or the varieties built last for another
        // row.
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView text = (TextView) view;
                text.setTextSize(16);
                return view;
            }

        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_variety_poly_houses_spin = new SearchableSpinner(this);
         allcrop_variety_poly_houses_spin.add(crop_variety_poly_houses_spin);
        crop_variety_poly_houses_spin.setId(countPolyHouses+200);
        crop_variety_poly_houses_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);

        crop_variety_poly_houses_spin.setAdapter(cropVarietyAryAdp);

        // Manual rows keep the variety spinner locked until a crop is chosen; replayed rows leave
        // it enabled because their crop is set below.
        if(!alreadyDataPolyHouses)
        {
            crop_variety_poly_houses_spin.setEnabled(false);
            crop_variety_poly_houses_spin.setClickable(false);
        }
        crop_variety_poly_houses_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only the position is recorded; the variety code is resolved from the displayed
                // name when the table is submitted.
                crop_variety_poly_houses_spin_pstn = position;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        tr.addView(crop_variety_poly_houses_spin);


        // Sown acres and guntas and the yield are the row fields the user types into; yield gets a
        // different Utility filter argument from the area fields.
        extent_ac_poly_houses_edt = new EditText(this);
        extent_ac_poly_houses_edt.setLayoutParams(Tv2Params);
        extent_ac_poly_houses_edt.setGravity(Gravity.CENTER);
        extent_ac_poly_houses_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_poly_houses_edt.setSingleLine(true);
        extent_ac_poly_houses_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_poly_houses_edt.setId(countPolyHouses+200);

        extent_ac_poly_houses_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(2)});

        allextent_ac_poly_houses_edt.add(extent_ac_poly_houses_edt);
        tr.addView(extent_ac_poly_houses_edt);

        extent_gu_poly_houses_edt = new EditText(this);
        extent_gu_poly_houses_edt.setLayoutParams(Tv3Params);
        extent_gu_poly_houses_edt.setGravity(Gravity.CENTER);
        extent_gu_poly_houses_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_poly_houses_edt.setSingleLine(true);
        extent_gu_poly_houses_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_poly_houses_edt.setId(countPolyHouses+200);

        extent_gu_poly_houses_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(2)});
        allextent_gu_poly_houses_edt.add(extent_gu_poly_houses_edt);
        tr.addView(extent_gu_poly_houses_edt);




        yield_kg_per_acre_poly_houses_edt = new EditText(this);
        yield_kg_per_acre_poly_houses_edt.setLayoutParams(Tv2Params);
        yield_kg_per_acre_poly_houses_edt.setGravity(Gravity.CENTER);
        yield_kg_per_acre_poly_houses_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kg_per_acre_poly_houses_edt.setSingleLine(true);
        yield_kg_per_acre_poly_houses_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        yield_kg_per_acre_poly_houses_edt.setId(countPolyHouses + 200);

        yield_kg_per_acre_poly_houses_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(6)});

        allyield_kg_per_acre_poly_houses_edt.add(yield_kg_per_acre_poly_houses_edt);
        tr.addView(yield_kg_per_acre_poly_houses_edt);

        // The row joins the table before the replay block below fills it.
        my_main_poly_houses_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        try{
            // Replay fills this row from saved entry dynValPolyHouses. The survey selection uses
            // the list size: for the k-th row, counted from 0, the list holds k+1 spinners, which
            // selects surveyNoList entry k+1, the survey number of saved entry k. Example: the
            // second row sees size 2 and shows entry 1's survey number.
            if (alreadyDataPolyHouses) {

                sy_no_poly_houses_spin.setSelection(allsy_no_poly_houses_spin.size());
                landCult_ac_poly_houses_edt.setText(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCult_E_Acres());
                landCult_gu_poly_houses_edt.setText(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCult_E_Guntas());
                extent_ac_poly_houses_edt.setText(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCropSown_E_Acres());
                extent_gu_poly_houses_edt.setText(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCropSown_E_Guntas());
                yield_kg_per_acre_poly_houses_edt.setText(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCropYield_KgPerAcre());


                dynamicRowAddingLoopVal = dynValPolyHouses;
                // A change of selection makes the crop listener run, and that listener builds and
                // selects this row's variety from the same saved entry.
                crop_type_poly_houses_spin.setSelection(CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValPolyHouses).getCropCode()),true);

                if(dynValPolyHouses != bindOtherCropDetailsBeansList.size())
                {

                    // Add the next saved row after a delay, until all bound rows are shown
                    pendingTimersPolyHouses.add(new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {

                        }
                        public void onFinish() {

                            // The entry index advances only when the timer fires; the next row is
                            // built if an entry remains, otherwise replay ends and manual adds and
                            // survey copying are switched on. Example: three entries give rows at
                            // about 0, 1.5 and 3 seconds, and replay ends at about 4.5 seconds.
                            dynValPolyHouses = dynValPolyHouses + 1;
                            if (dynValPolyHouses != bindOtherCropDetailsBeansList.size())
                            {
                                dynamicTableRowPolyHousesList();
                            }
                            else
                            {
                                alreadyDataPolyHouses = false;
                            }
                        }
                    }.start());

                }

            }
        }catch (Exception e){}

        // Incremented after the row id was taken, so this row's id is the value before the
        // increment. Odd counts after incrementing get the first colour: the first row, count 1,
        // uses table_row1_color and the second uses table_row2_color.
        ++countPolyHouses;
        if (countPolyHouses % 2 == 1)
        {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countPolyHouses % 2 != 1)
        {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /**
     * Sends the whole table under the PPB number of the first bound bean, so nothing is sent
     * while bindOtherCropDetailsBeansList is empty. typeFlagStr is always "U" in this class.
     */
    private void callUpdatePolyHouses() {
        // Without a saved entry there is no PPB number to send under, so the user gets a message
        // instead.
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        String tableJSON = getPolyHousesTableJSON();
        // Null means some row could not be turned into JSON; nothing is sent then.
        if (tableJSON == null) {
            Toast.makeText(this, "Unable to read the table details, kindly check", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments in order: the first saved entry's PPB number, the rows as a JSON array string,
        // the stored UserId or an empty string, the app version, the literal "PH", an empty string
        // and typeFlagStr.
        new UpdateOtherCropDetails(OtherCrops3PolyHouses.this, activityVal)
                .execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),tableJSON,Utility.getSharedPreferences(OtherCrops3PolyHouses.this).getString("UserId", ""),
                        Utility.getVersionNameCode(OtherCrops3PolyHouses.this),"PH","",typeFlagStr);
    }

    /**
     * Success for this request is SuccessFlag "3": the message is toasted and after 1.5 seconds
     * the screen restarts itself, so the bind request runs again and rows are rebuilt from what
     * was saved. Flag "2" opens the Play Store dialog and other flags show SuccessMsg.
     */
    public void parsingUpdatePHOtherCropDetailsResp(String updatePHOtherCropDetailsResp) {
        progressDialog.dismiss();
        try {
            JSONObject updatePHOtherCropDetailsJSONObject = new JSONObject(updatePHOtherCropDetailsResp);
            if (updatePHOtherCropDetailsJSONObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();

                Toast.makeText(this, "" + updatePHOtherCropDetailsJSONObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000)
                {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish()
                    {
                        // Starting a new instance and finishing this one resets every list,
                        // counter and flag kept in fields.
                        Intent intent = new Intent(OtherCrops3PolyHouses.this,OtherCrops3PolyHouses.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (updatePHOtherCropDetailsJSONObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + updatePHOtherCropDetailsJSONObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + updatePHOtherCropDetailsJSONObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception exp) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one JSON object per table row in row order; only land cultivated, survey number,
     * crop, variety, sown extent and yield come from the row, and every other key is the string
     * "0". Any exception, such as an index missing from one of the lists, makes it return null.
     */
    private String getPolyHousesTableJSON() {

        try{
            JSONArray otherCropPHDetailsjArray = new JSONArray();

            JSONObject getPolyHousesListj;
            // The survey-spinner list sets the row count; every other list is read with the same
            // i, so all of them need the same length.
            for (int i = 0; i < allsy_no_poly_houses_spin.size(); i++) {
                getPolyHousesListj = new JSONObject();
                getPolyHousesListj.put("Id_SurveyNo", "0");
                getPolyHousesListj.put("Act_E_Acres", "0");
                getPolyHousesListj.put("Act_E_Guntas", "0");
                getPolyHousesListj.put("Cult_E_Acres", alllandCult_ac_poly_houses_edt.get(i).getText().toString());
                getPolyHousesListj.put("Cult_E_Guntas", alllandCult_gu_poly_houses_edt.get(i).getText().toString());
                getPolyHousesListj.put("NCult_E_Acres", "0");
                getPolyHousesListj.put("NCult_E_Guntas", "0");
                getPolyHousesListj.put("BoreWell_E_Acres", "0");
                getPolyHousesListj.put("BoreWell_E_Guntas", "0");
                getPolyHousesListj.put("OpenWell_E_Acres", "0");
                getPolyHousesListj.put("OpenWell_E_Guntas", "0");
                getPolyHousesListj.put("Canal_E_Acres", "0");
                getPolyHousesListj.put("Canal_E_Guntas", "0");
                getPolyHousesListj.put("Tank_E_Acres", "0");
                getPolyHousesListj.put("Tank_E_Guntas", "0");
                getPolyHousesListj.put("RainFed_E_Acres", "0");
                getPolyHousesListj.put("RainFed_E_Guntas", "0");
                getPolyHousesListj.put("Age","0");
                String crop_nameCode_st = "";
                crop_nameCode_st = "0";

                // The crop code comes from looking up the displayed name in CropNameList and
                // taking the code at that index. Example: a name at index 3 sends
                // CropNameCodeList.get(3); with repeated names the first index wins.
                if(!allcrop_type_poly_houses_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select"))
                {
                    crop_nameCode_st = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_poly_houses_spin.get(i).getSelectedItem().toString()));
                    getPolyHousesListj.put("CropCode", ""+crop_nameCode_st);
                }
                else
                {
                    getPolyHousesListj.put("CropCode", "0");
                }

                // The search covers every loaded variety, stops at the first whose crop code and
                // exact name both match, and sends "0" when none does; a row whose crop is
                // "Select" searches with crop code "0".
                if(!allcrop_variety_poly_houses_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select"))
                {
                    String selectedVarietyStr = allcrop_variety_poly_houses_spin.get(i).getSelectedItem().toString();
                    String cropVCodeStr = "0";
                    for (int k = 0; k < cropVarietyCompleteMstBeansList.size(); k++)
                    {
                        if (cropVarietyCompleteMstBeansList.get(k).getCropCode().equalsIgnoreCase(crop_nameCode_st)
                                && cropVarietyCompleteMstBeansList.get(k).getCropVarietyName().equals(selectedVarietyStr)) {
                            cropVCodeStr = cropVarietyCompleteMstBeansList.get(k).getCropVarietyCode();
                            break;
                        }
                    }
                    // The variety code is the one whose name matches the displayed name among
                    // this row's crop varieties.
                    getPolyHousesListj.put("CropVCode", ""+cropVCodeStr);
                }
                else
                {
                    getPolyHousesListj.put("CropVCode", "0");
                }

                // Survey number, sown extent and yield are trimmed, while the land cultivated
                // values above are sent exactly as shown.
                getPolyHousesListj.put("SurveyNo", allsy_no_poly_houses_spin.get(i).getSelectedItem().toString().trim());
                getPolyHousesListj.put("CropSown_E_Acres", allextent_ac_poly_houses_edt.get(i).getText().toString().trim());
                getPolyHousesListj.put("CropSown_E_Guntas", allextent_gu_poly_houses_edt.get(i).getText().toString().trim());
                getPolyHousesListj.put("CropYield_KgPerAcre", allyield_kg_per_acre_poly_houses_edt.get(i).getText().toString().trim());

                getPolyHousesListj.put("NoofPlantsActu", "0");
                getPolyHousesListj.put("NoofPlantsPres", "0");
                getPolyHousesListj.put("NoofPlantsRmv", "0");
                getPolyHousesListj.put("Age_Rmv","0");
                getPolyHousesListj.put("Crop_Orchard","0");
                getPolyHousesListj.put("BankCode", "0");
                getPolyHousesListj.put("BranchCode", "0");
                getPolyHousesListj.put("Amount","0");
                getPolyHousesListj.put("Remarks","0");

                getPolyHousesListj.put("Saline_E_Acres","0");
                getPolyHousesListj.put("Saline_E_Guntas","0");
                getPolyHousesListj.put("Alkaline_E_Guntas","0");
                getPolyHousesListj.put("Alkaline_E_Acres","0");
                getPolyHousesListj.put("Other_E_Acres","0");
                getPolyHousesListj.put("Other_E_Guntas","0");
                getPolyHousesListj.put("Less_E_Acres","0");
                getPolyHousesListj.put("Less_E_Guntas","0");
                getPolyHousesListj.put("Medium_E_Acres","0");
                getPolyHousesListj.put("Medium_E_Guntas","0");
                getPolyHousesListj.put("High_E_Acres","0");
                getPolyHousesListj.put("High_E_Guntas","0");
                getPolyHousesListj.put("MI_Sprinkler_E_Acres","0");
                getPolyHousesListj.put("MI_Sprinkler_E_Guntas","0");
                getPolyHousesListj.put("MI_Drip_E_Acres","0");
                getPolyHousesListj.put("MI_Drip_E_Guntas","0");
                getPolyHousesListj.put("Lift_E_Acres","0");
                getPolyHousesListj.put("Lift_E_Guntas", "0");

                getPolyHousesListj.put("Param1","0");
                getPolyHousesListj.put("Param2","0");
                getPolyHousesListj.put("Param3","0");
                getPolyHousesListj.put("Param4","0");
                getPolyHousesListj.put("Param5","0");

                otherCropPHDetailsjArray.put(getPolyHousesListj);
            }
            return otherCropPHDetailsjArray.toString();
        } catch (Exception exp) {
            return null;
        }
    }

    //////////////////////////////// Freeze ////////////////////////////////////////////////////

    private void callBorderPlantationFreezeDetails() {
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }

        // After the PPB number, the freeze request carries the literals "CR_F" and "4" and the app
        // version, and its task is built with the value 11 rather than activityVal.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Uses the first bound bean's PPB number, so nothing is sent while no bound entry exists.
        new FreezDetailsJsonResp(OtherCrops3PolyHouses.this,11).execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),"CR_F","4",
                Utility.getVersionNameCode(OtherCrops3PolyHouses.this));
    }

    /**
     * Handled like the update reply: flag "3" toasts and restarts this screen after 1.5 seconds,
     * flag "2" opens the Play Store dialog, other flags show SuccessMsg, and a parse error only
     * closes the dialog.
     */
    public void parsingFreezeOrchardDetailsResp(String freezeOrchardJSONResp) {
        progressDialog.dismiss();
        try {
            JSONObject freezeOrchardJSONObject = new JSONObject(freezeOrchardJSONResp);
            if (freezeOrchardJSONObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();

                Toast.makeText(this, "" + freezeOrchardJSONObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();


                new CountDownTimer(1500, 1000)
                {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish()
                    {
                        // The restart reloads the saved entries and flags, so the freeze state is
                        // read afresh.
                        Intent intent = new Intent(OtherCrops3PolyHouses.this,OtherCrops3PolyHouses.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (freezeOrchardJSONObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + freezeOrchardJSONObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + freezeOrchardJSONObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception exp) {
            progressDialog.dismiss();
        }
    }

    //////////////////////////////// Error / onPause / onDestroy ///////////////////////////

    @Override
    protected void onPause() {
        super.onPause();
        // progressDialog is first created during onCreate through the bind request chain, so it is
        // set by the time this runs; dismissing a dialog that is not showing has no effect.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the queued timers keeps pending requests and row replay from running once the
        // activity is destroyed.
        for (CountDownTimer timer : pendingTimersPolyHouses) {
            timer.cancel();
        }
        progressDialog.dismiss();
    }

    /**
     * Closes the dialog and shows the error text as a toast; replay state and flags are left as
     * they were.
     */
    public void onError(String errorResp) {
        progressDialog.dismiss();
        Toast.makeText(this, errorResp, Toast.LENGTH_SHORT).show();
    }

    ////////////////////////////////// OnClicks ///////////////////////////////////////////

    @Override
    public void onClick(View view) {
        // Each tab opens its screen and finishes this one, so the values typed here are not kept;
        // the submit branch at the end sends the table through callUpdatePolyHouses.
        if (view == farmer_details_tab_btn) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, FarmerDetails.class));
            finish();
        }
        if (view == land_details_tab_btn) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (view == crop_info_tab_btn) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, CropInfo.class));
            finish();
        }
        if (view == crop_details_tab_btn) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, CropDetails1Orchards.class));
            finish();
        }
        if (view == misc_details_tab_btn) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, Misc1FarmMachinary.class));
            finish();
        }
        if (view == final_freeze_tab_btn) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, FinalFreeze.class));
            finish();
        }


        if(view == submit_other_crop_details_btn)
        {
            callUpdatePolyHouses();
        }

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the navigation menu is opened in place of the previous
        // screen.
        super.onBackPressed();
        startActivity(new Intent(OtherCrops3PolyHouses.this, CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back or Home opens the navigation menu and finishes this screen, and the default
        // handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(OtherCrops3PolyHouses.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
