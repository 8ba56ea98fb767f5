/*
 * Shows a farmer's saved pandal crop rows as an editable table, lets the user add and remove rows,
 * and sends either the whole table or a freeze request to the server. Start-up reads crop names
 * from the local database and then, after a one-second timer, requests the saved records for the
 * PPB number kept in shared preferences. The reply is parsed into BindOtherCropDetailsBean
 * objects, and rows are built only when land details are frozen, no-crop-data is not "true" and
 * all four season freezes are "true". Each row's views sit in parallel lists indexed by row
 * position, and trRowPotnBorderPlantationList maps a row's fixed id to that position. Saved rows
 * are built one at a time on 1.5-second timers, and alreadyDataPandals stays true until the last
 * one is built; while it is true the add button is blocked and the spinner listeners behave
 * differently. A success flag of "3" after submit or freeze restarts this screen so the fresh
 * server state is shown.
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

public class OtherCrops4Pandals extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = CropDetails1Orchards.class.getSimpleName();
    private DatabaseHelper db;
    private ProgressDialog progressDialog;
    private Button remove_pandals_btn, add_other_crop_border_plantation_btn;

    private Button submit_other_crop_details_btn, freeze_other_crop_details_btn_btn;
    private View view;
    private TableLayout my_main_pandals_table;
    private TextView landCult_ac_border_plantation_edt, landCult_gu_border_plantation_edt;

    private EditText extent_orchard_ac_edt, extent_orchard_gu_edt, yield_kg_per_ac_border_plantation_edt;

    ArrayAdapter<String> cropVarietyAryAdp;

    private RadioGroup radioGroupOtherCropDetails;
    private RadioButton
            radio_btn_border_plantation,
            radio_btn_agro_forestry_plantation,
            radio_btn_poly_houses,
            radio_btn_pandals,
            radio_btn_home_stead_plantation,
            radio_btn_orchard_crop_proposed_2019,
            radio_btn_agro_forestry_plantation_2019;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;

    private String radioGroupOtherCropDetailsStr = "";

    private TableRow dynamic_tableRow_orchard_area_sown, trOrchardAreaSown;
    private Spinner sy_no_border_plantation_spin, year_construction_border_plantation_spin;
    private SearchableSpinner crop_type_border_plantation_spin, crop_variety_border_plantation_spin;

    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn,
            other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn, crop_info_tab_btn;
    /**
     * Handed unchanged to every web service task this class creates (variety, complete master,
     * bound details, update and freeze).
     */
    int activityVal = 24;

    /**
     * Passed to callGetCropDetailsMstJson, which does not read its argument; the local crop query
     * uses "V" instead.
     */
    private String cropTypeVal = "PV";

    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    private String cropTypeCodeStr = "0";
    private int cropTypeSelectedSpinIndex = 0;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();

    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();

    private List<BindOtherCropDetailsBean> bindOtherCropDetailsBeansList = new ArrayList<>();

    /**
     * Status flags from the bound-details reply. They are class fields rather than loop locals, so
     * after parsing they hold the values of the last record that carried each key, and the freeze
     * gate reads them from there.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "", Freeze_Orchard2Str = "",
            Freeze_KharifStr = "", Freeze_RabiStr = "", Freeze_SummerStr = "", NoCropDataStr = "", Freeze_AFStr = "";

    private int
            dynValPandals;

    /**
     * True from the moment saved records start turning into rows until the timer after the last
     * row clears it. While true, the add button returns at once, new variety spinners are left
     * enabled, the survey-number listener does not copy land figures, and
     * cropVarietyMstSpinnerValuesList selects the saved variety of record dynValPandals.
     */
    private Boolean alreadyDataPandals = false;
    /**
     * This is the source of row and view ids and of the stripe colour. It only grows, so no two
     * rows share an id.
     */
    private Integer countPandals = 0;

    /**
     * This list and the nine view lists after it grow together, one entry per row, so index i in
     * every list belongs to the same row. Removing a row must remove the same index from all of
     * them, or later rows would be read with another row's views.
     */
    private List<Button> allremove_pandals_btn = new ArrayList<>();

    private List<TextView> alllandCult_ac_border_plantation_edt = new ArrayList<>();
    private List<TextView> alllandCult_gu_border_plantation_edt = new ArrayList<>();

    private List<Spinner> allsy_no_border_plantation_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_border_plantation_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_variety_border_plantation_spin = new ArrayList<>();
    private List<Spinner> allyear_construction_border_plantation_spin = new ArrayList<>();
    private List<EditText> allextent_orchard_ac_edt = new ArrayList<>();
    private List<EditText> allextent_orchard_gu_edt = new ArrayList<>();
    private List<EditText> allyield_kg_per_ac_border_plantation_edt = new ArrayList<>();

    /**
     * deleteIndexBorderPlantation is written by the remove dialog just before it removes that
     * index from every per-row list.
     */
    private int rowIdOrchardAreaSown = 0, deleteIndexBorderPlantation = 0, IextentOrchardAreaSown = 0;
    private int TablerowIdBorderPlantation = 0;
    int Sno_selected_pstn = 0, CnameSelctedPstn = 0;

    /**
     * Holds the fixed id (countPandals value) of each live row in the same order as the per-row
     * view lists. Ids never change, but positions shift when a row is removed, so removal looks
     * the id up here to find the current position.
     */
    private ArrayList<Integer> trRowPotnBorderPlantationList = new ArrayList<>();

    private List<View> allView = new ArrayList<>();

    /**
     * Timers that start requests or build the next saved row are kept here so onDestroy can cancel
     * them before they touch a finished activity.
     */
    private List<CountDownTimer> pendingTimersPandals = new ArrayList<>();

    /**
     * CropNameCodeList, CropTypeList and CropTypeNameList are built in the same loop as
     * CropNameList, so one index gives a crop's name, code and type together; the same holds for
     * the variety and inter-crop lists.
     */
    private List<String> CropTypeCropVarietyList, CropNameCropVarietyList, CropVarietyCodeList, CropNameCodeList, CropTypeNameList, CropTypeList,
            InterCropNameCodeList, InterCropTypeNameList, InterCropTypeList;
    /**
     * Gets "Select" first and then one survey number per bound record, so spinner position p
     * refers to bound record p - 1.
     */
    private List<String> surveyNoList = new ArrayList<>();
    private List<String> CropNameList = new ArrayList<>();
    private List<String> cropVarietyNameList = new ArrayList<>();
    private List<String> interCropNameList = new ArrayList<>();
    private List<String> ageNameList = new ArrayList<>();
    private List<String> ageNameCodeList = new ArrayList<>();
    private List<String> yearNameList = new ArrayList<>();
    private List<String> yearNameCodeList = new ArrayList<>();

    private int sy_no_border_plantation_spin_pstn = 0, crop_type_border_platation_spin_pstn = 0,
            crop_variety_border_plantation_spin_pstn = 0,
            inter_crop_orchard_spin_pstn = 0, year_construction_border_plantation_spin_pstn = 0;

    private int dynamicRowAddingLoopVal = 0;

    private String typeFlagStr = "U";
    private TextView headerid;

    private ImageView backImgView;

    /**
     * The theme is set before super.onCreate and setContentView so the inflated layout uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_pandals);
        // The helper serves the crop-type and crop-variety master lookups done when crops are
        // listed and when a crop is picked in a row.
        db = new DatabaseHelper(getApplicationContext());

        initializeView();
    }

    /**
     * The crop lookup is started before the table, tabs and radio buttons are found, yet the bound
     * request waits on a one-second timer whose callback runs on the main thread after this method
     * returns, so every view the reply handler uses is already assigned by then.
     */
    private void initializeView() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Other Crop Details "+getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OtherCrops4Pandals.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        // These "Select" entries give the spinners a first item before any lookup;
        // cropVarietyNameList keeps only "Select" until a crop is chosen in some row, so a fresh
        // variety spinner shows just that.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");
        callGetCropDetailsMstJson(cropTypeVal);

        // Finds the table and fills the year lists; it must run before any row is built, which
        // happens only after the bound reply.
        initializeDynamicTableViews();
        initializeTabButtons();
        addOrchardsCropDetailsRadioGroup();

        submit_other_crop_details_btn = (Button) findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = (Button) findViewById(R.id.freeze_other_crop_details_btn);
        // The freeze button label is fixed here; whether it can be pressed is decided later by
        // enableDisableBorderPlantationButton.
        freeze_other_crop_details_btn_btn.setText("Freeze");

        // Both buttons route through this activity's onClick, which compares the clicked view
        // against each field.
        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);

    }

    /**
     * Wires the category radio group: picking any category other than pandals starts that
     * category's screen and finishes this one, so only the pandals choice keeps the user here.
     */
    private void addOrchardsCropDetailsRadioGroup() {
        radioGroupOtherCropDetails = findViewById(R.id.radioGroupOtherCropDetails);
        radio_btn_border_plantation = findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = findViewById(R.id.radio_btn_agro_forestry_plantation_2019);
        // The pandals button is checked before the listener below is attached, so this start-up
        // check does not fire the listener or leave the screen.
        radio_btn_pandals.setChecked(true);

        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The switch reads the group's checked id rather than the checkedId argument; both
                // name the newly checked button when the user taps one.
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_border_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops4Pandals.this, OtherCrops1BorderPlantation.class));
                        finish();
                        break;
                    case R.id.radio_btn_agro_forestry_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops4Pandals.this, OtherCrops2AgroForestryPlantation.class));
                        finish();

                        break;
                    case R.id.radio_btn_poly_houses:
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();
                        startActivity(new Intent(OtherCrops4Pandals.this, OtherCrops3PolyHouses.class));
                        finish();

                        break;
                    case R.id.radio_btn_home_stead_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops4Pandals.this, OtherCrops5HomeSteadPlantation.class));
                        finish();

                        break;
                    case R.id.radio_btn_pandals:
                        // Choosing pandals only records its label, since this screen already
                        // handles pandals.
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();
                        break;
                    case R.id.radio_btn_orchard_crop_proposed_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();
                        startActivity(new Intent(OtherCrops4Pandals.this, OtherCrops6OrchardCropProposed2019.class));
                        finish();

                        break;
                    case R.id.radio_btn_agro_forestry_plantation_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();
                        startActivity(new Intent(OtherCrops4Pandals.this, OtherCropsAgroForestryPlantation2019.class));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Registers every tab button with onClick and highlights the other-crop tab, which is the
     * current screen.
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

        // The white-biscuit background marks the current tab.
        other_crop_details_tab_btn.setBackgroundColor(this.getResources().getColor(R.color.white_biscuit));
    }

    /**
     * The add button is looked up after the table exists so its handler can append rows to it.
     */
    private void initializeDynamicTableViews() {
        borderPlantationTable();
        add_other_crop_border_plantation_btn = (Button) findViewById(R.id.add_other_crop_details_btn);

        callAddRow();
    }

    /**
     * New rows added by hand start blank; rows for saved records are built by the loading chain
     * instead.
     */
    private void callAddRow() {
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While bound rows are still being added one by one, the add button does nothing.
                if (alreadyDataPandals) {
                    return;
                }
                dynamicTableRowPandalsList();
            }
        });
    }

    /**
     * The argument is not read; the crop names come straight from the local table in
     * cropTypeMstSpinnerValuesList, which then starts the bound-details request.
     */
    private void callGetCropDetailsMstJson(String cropTypeVal) {
        cropTypeMstSpinnerValuesList();
    }

    /**
     * Parses a reply whose Data array lists crops with name, code, type and type name, then
     * rebuilds the crop lists.
     */
    public void parsingGetCropDetailsJSONResp(String strResponse) {
        // The dialog is dismissed before parsing so a malformed reply, which only reaches the
        // empty catch, does not leave it on screen.
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(strResponse);
            // Flag "1" carries data; "2" leads to the store dialog and any other value shows
            // SuccessMsg as info.
            if (json.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray CropNameCodeJson = new JSONArray(json.getString("Data"));
                cropTypeMstJSONSList = new ArrayList<>();
                cropTypeMstJSONSList.clear();
                if (CropNameCodeJson.length() > 0) {
                    for (int i = 0; i < CropNameCodeJson.length(); i++) {
                        CropTypeMstBean cropTypeMstJSONSListData = new CropTypeMstBean(
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropName"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropCode"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropType"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropTypeName")
                        );
                        cropTypeMstJSONSList.add(cropTypeMstJSONSListData);
                    }
                    // cropTypeMstSpinnerValuesList replaces cropTypeMstJSONSList with the local
                    // table's rows, so the parsed entries are not what the spinners end up
                    // showing.
                    if (cropTypeMstJSONSList.size() > 0) {
                        cropTypeMstSpinnerValuesList();
                    }
                }

            } else {
                progressDialog.dismiss();
                if (json.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + json.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + json.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            // Any parse failure only closes the dialog; no message is shown.
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the four parallel crop lists with a "Select"/"0" head entry at index 0 followed by
     * the local crop rows, then starts the bound-details request. Each call allocates new lists,
     * so adapters built before the call keep the old ones.
     */
    private void cropTypeMstSpinnerValuesList() {
        CropNameList = new ArrayList<>();
        CropNameCodeList = new ArrayList<>();
        CropTypeList = new ArrayList<>();
        CropTypeNameList = new ArrayList<>();

        CropNameList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");

        // Crop rows are read from the local database with the "V" filter; no network call is made
        // for them here.
        cropTypeMstJSONSList = db.getAllROrch_BP_AF_PV_V_CC_CropTypeMstData("V");
        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }
        // The saved-record request starts only after the crop lists exist, so rows built from its
        // reply can map a saved crop code to a spinner position.
        callOtherBindCropDetails();
    }

    /**
     * Builds the inter-crop lists the same way as the crop lists, with "Select"/"0" at index 0,
     * from interCropMstJSONSList, then starts the complete variety master request with an empty
     * crop code and row index 0.
     */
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

        callGetCropVarietyCompleteMstJson("", 0);
    }

    // This is a Handler for Get Crop Variety Data tuples.
    private void callGetCropVarietyMstJson(String cropTypeCodeStr, int cropTypeSelectedSpinIndex) {
        // The dialog cannot be cancelled by the user; it closes when the reply handler or onError
        // dismisses it.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The row index is stored now, while the crop code is stored only when the timer fires,
        // just before the request uses it.
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        /**
         * start countdowntimer for 1 second then call the json.
         */
        pendingTimersPandals.add(new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                OtherCrops4Pandals.this.cropTypeCodeStr = cropTypeCodeStr;
                // The request gets the crop code and the app version string.
                new GetCropVarietyDetailsMstJSON(OtherCrops4Pandals.this, activityVal).execute(OtherCrops4Pandals.this.cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops4Pandals.this));
            }
        }.start());
    }

    /**
     * Parses a reply whose Data array lists varieties with their codes, crop name and crop type
     * into CropVarietyMstJSONSList, which is replaced on every call, even on failure.
     */
    public void parsingGetCropVarietyJSONResp(String strResponse) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(strResponse);
            CropVarietyMstJSONSList = new ArrayList<>();
            if (json.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray CropNameCodeJson = new JSONArray(json.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (CropNameCodeJson.length() > 0) {
                    for (int i = 0; i < CropNameCodeJson.length(); i++) {
                        CropVarietyDetailsMstBean cropVarietyDetailsMstBean = new CropVarietyDetailsMstBean(
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropVarietyName"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropVarietyCode"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropName"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropType")
                        );
                        CropVarietyMstJSONSList.add(cropVarietyDetailsMstBean);
                    }
                }

            } else {
                progressDialog.dismiss();
                if (json.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + json.getString("SuccessMsg"), true);
                } else {
                    // " (Crop Variety)" is appended to the server message so the user can tell
                    // which lookup failed.
                    Utility.showAlertDialog(this, "Info", json.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills the variety spinner of one row after a crop is picked in that row.
     * cropTypeSelectedSpinIndex is the row's position in the per-row lists, and cropValue is the
     * chosen crop's code. For example, if the master holds two varieties for that crop, the lists
     * get three entries with "Select" at 0, and during loading a saved variety code equal to the
     * second one's code selects position 2. It returns true on every path.
     */
    private boolean cropVarietyMstSpinnerValuesList(String cropValue, int cropTypeSelectedSpinIndex) {
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;

        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");

        // The variety master is read from the local database on every pick, so a row always sees
        // the current table.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            String cropCode = cropVarietyCompleteMstBeansList.get(i).getCropCode();
            // The crop code comparison ignores case.
            if (cropCode.equalsIgnoreCase(cropValue)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        // A new adapter is built for every pick, so earlier rows keep the variety list they were
        // given; the overridden getView sets the closed spinner's text to 16.
        cropVarietyAryAdp = new ArrayAdapter<String>(OtherCrops4Pandals.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16.0f);
                return view;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The position comes from indexOf on the per-row crop spinner list, so it follows the row
        // even after earlier rows were removed.
        allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();

        // A row added by hand has its variety spinner disabled at creation, and it is enabled here
        // once a real crop is picked.
        if (!alreadyDataPandals) {
            allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setClickable(true);
        }
        // While saved rows are loading, dynValPandals still points at the record this row was
        // built from, so its saved variety code is looked up in the freshly built code list.
        if (alreadyDataPandals) {
            allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValPandals).getCropVarietyCode()));
        }

        return true;
    }

    /**
     * Same one-second pattern as the variety request, but for the complete variety master; the
     * code is stored only when the timer fires.
     */
    private void callGetCropVarietyCompleteMstJson(String cropTypeCodeStr, int cropTypeSelectedSpinIndex) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        /**
         * start countdowntimer for 1 second then call the json.
         */
        pendingTimersPandals.add(new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                OtherCrops4Pandals.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyCompleteMstJSON(OtherCrops4Pandals.this, activityVal).execute(OtherCrops4Pandals.this.cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops4Pandals.this));
            }
        }.start());
    }

    /**
     * Parses the complete variety master into cropVarietyCompleteMstBeansList; that list is read
     * again when varieties are turned into codes on submit.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String strResponse) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(strResponse);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (json.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray CropNameCodeJson = new JSONArray(json.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (CropNameCodeJson.length() > 0) {
                    for (int i = 0; i < CropNameCodeJson.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean(
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropVarietyName"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropVarietyCode"),
                                "" + CropNameCodeJson.getJSONObject(i).getString("CropCode")
                        );
                        cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBean);
                    }
                    // A non-empty master starts another bound-details request, which in turn
                    // builds rows from its reply.
                    callOtherBindCropDetails();
                }

            } else {
                progressDialog.dismiss();
                if (json.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + json.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", json.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Asks the server for the saved other-crop records of the PPB number stored under
     * "ppbNoStr_cr_suv_nav", with category "P" and the app version. The one-second timer delays
     * the request so that start-up, which calls this from onCreate, finishes first.
     */
    private void callOtherBindCropDetails() {
        progressDialog = new ProgressDialog(OtherCrops4Pandals.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        /**
         * start countdowntimer for 1 second then call the json.
         */
        pendingTimersPandals.add(new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                new GetBindOtherCropDetailsJSON(OtherCrops4Pandals.this, activityVal).execute(Utility.getSharedPreferences(OtherCrops4Pandals.this).getString("ppbNoStr_cr_suv_nav", ""), "P", Utility.getVersionNameCode(OtherCrops4Pandals.this));
            }
        }.start());

    }

    // Here Child Bind Data will be collecting
    public void parsingGetBindOtherCropDetailsJSONResp(String strResponse) {
        // Parses the saved-records reply and decides from the freeze flags whether this screen may
        // be edited or the user is sent back to an earlier step.
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(strResponse);
            if (json.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataJSONArray = new JSONArray(json.getString("Data"));
                bindOtherCropDetailsBeansList = new ArrayList<>();
                bindOtherCropDetailsBeansList.clear();

                // Values carry over to the next record when a key is missing there
                String PPBNo = "",
                        Id_SurveyNo = "",
                        SurveyNo = "",
                        CropCode = "",
                        CropVarietyCode = "",
                        Age = "",
                        Param1 = "",
                        Param2 = "",
                        Cult_E_Acres = "",
                        Cult_E_Guntas = "",
                        CropSown_E_Acres = "",
                        CropSown_E_Guntas = "",
                        CropYield_KgPerAcre = "",
                        Remarks = "",
                        NoofPlantsActu = "",
                        NoofPlantsPres = "",
                        Param3 = "",
                        Param5 = "",
                        NoofPlantsRmv = "";

                for (int i = 0; i < dataJSONArray.length(); i++) {

                    // Every field follows the same rule: when the key is present, an empty value
                    // or the text "null" (any case) becomes "0", so a record with PPBNo "null"
                    // stores "0".
                    if (dataJSONArray.getJSONObject(i).has("PPBNo")) {
                        PPBNo = dataJSONArray.getJSONObject(i).getString("PPBNo");
                        if (PPBNo.equalsIgnoreCase("") || PPBNo.equalsIgnoreCase("null")) {
                            PPBNo = "0";
                        }
                    }

                    if (dataJSONArray.getJSONObject(i).has("Id_SurveyNo")) {
                        Id_SurveyNo = dataJSONArray.getJSONObject(i).getString("Id_SurveyNo");
                        if (Id_SurveyNo.equalsIgnoreCase("") || Id_SurveyNo.equalsIgnoreCase("null")) {
                            Id_SurveyNo = "0";
                        }
                    }

                    if (dataJSONArray.getJSONObject(i).has("SurveyNo")) {
                        SurveyNo = dataJSONArray.getJSONObject(i).getString("SurveyNo");
                        if (SurveyNo.equalsIgnoreCase("") || SurveyNo.equalsIgnoreCase("null")) {
                            SurveyNo = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("CropCode")) {
                        CropCode = dataJSONArray.getJSONObject(i).getString("CropCode");
                        if (CropCode.equalsIgnoreCase("") || CropCode.equalsIgnoreCase("null")) {
                            CropCode = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("CropVarietyCode")) {
                        CropVarietyCode = dataJSONArray.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCode.equalsIgnoreCase("") || CropVarietyCode.equalsIgnoreCase("null")) {
                            CropVarietyCode = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Age")) {
                        Age = dataJSONArray.getJSONObject(i).getString("Age");
                        if (Age.equalsIgnoreCase("") || Age.equalsIgnoreCase("null")) {
                            Age = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Param1")) {
                        Param1 = dataJSONArray.getJSONObject(i).getString("Param1");
                        if (Param1.equalsIgnoreCase("") || Param1.equalsIgnoreCase("null")) {
                            Param1 = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Param2")) {
                        Param2 = dataJSONArray.getJSONObject(i).getString("Param2");
                        if (Param2.equalsIgnoreCase("") || Param2.equalsIgnoreCase("null")) {
                            Param2 = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Cult_E_Acres")) {
                        Cult_E_Acres = dataJSONArray.getJSONObject(i).getString("Cult_E_Acres");
                        if (Cult_E_Acres.equalsIgnoreCase("") || Cult_E_Acres.equalsIgnoreCase("null")) {
                            Cult_E_Acres = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Cult_E_Guntas")) {
                        Cult_E_Guntas = dataJSONArray.getJSONObject(i).getString("Cult_E_Guntas");
                        if (Cult_E_Guntas.equalsIgnoreCase("") || Cult_E_Guntas.equalsIgnoreCase("null")) {
                            Cult_E_Guntas = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("CropSown_E_Acres")) {
                        CropSown_E_Acres = dataJSONArray.getJSONObject(i).getString("CropSown_E_Acres");
                        if (CropSown_E_Acres.equalsIgnoreCase("") || CropSown_E_Acres.equalsIgnoreCase("null")) {
                            CropSown_E_Acres = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                        CropSown_E_Guntas = dataJSONArray.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (CropSown_E_Guntas.equalsIgnoreCase("") || CropSown_E_Guntas.equalsIgnoreCase("null")) {
                            CropSown_E_Guntas = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                        CropYield_KgPerAcre = dataJSONArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcre.equalsIgnoreCase("") || CropYield_KgPerAcre.equalsIgnoreCase("null")) {
                            CropYield_KgPerAcre = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Remarks")) {
                        Remarks = dataJSONArray.getJSONObject(i).getString("Remarks");
                        if (Remarks.equalsIgnoreCase("") || Remarks.equalsIgnoreCase("null")) {
                            Remarks = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("NoofPlantsActu")) {
                        NoofPlantsActu = dataJSONArray.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActu.equalsIgnoreCase("") || NoofPlantsActu.equalsIgnoreCase("null")) {
                            NoofPlantsActu = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("NoofPlantsPres")) {
                        NoofPlantsPres = dataJSONArray.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPres.equalsIgnoreCase("") || NoofPlantsPres.equalsIgnoreCase("null")) {
                            NoofPlantsPres = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Param3")) {
                        Param3 = dataJSONArray.getJSONObject(i).getString("Param3");
                        if (Param3.equalsIgnoreCase("") || Param3.equalsIgnoreCase("null")) {
                            Param3 = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Param5")) {
                        Param5 = dataJSONArray.getJSONObject(i).getString("Param5");
                        if (Param5.equalsIgnoreCase("") || Param5.equalsIgnoreCase("null")) {
                            Param5 = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("NoofPlantsRmv")) {
                        NoofPlantsRmv = dataJSONArray.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmv.equalsIgnoreCase("") || NoofPlantsRmv.equalsIgnoreCase("null")) {
                            NoofPlantsRmv = "0";
                        }
                    }
                    // These status keys are written into class fields, not locals, so after the
                    // loop the gate below sees the value from the last record that carried each
                    // key.
                    if (dataJSONArray.getJSONObject(i).has("St_LandDtls")) {
                        St_LandDtlsStr = dataJSONArray.getJSONObject(i).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                            St_LandDtlsStr = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("St_CropDtls")) {
                        St_CropDtlsStr = dataJSONArray.getJSONObject(i).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                            St_CropDtlsStr = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Freeze_Kharif")) {
                        Freeze_KharifStr = dataJSONArray.getJSONObject(i).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                            Freeze_KharifStr = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Freeze_Orchard1")) {
                        Freeze_Orchard1Str = dataJSONArray.getJSONObject(i).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard1Str = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Freeze_Rabi")) {
                        Freeze_RabiStr = dataJSONArray.getJSONObject(i).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                            Freeze_RabiStr = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("Freeze_Summer")) {
                        Freeze_SummerStr = dataJSONArray.getJSONObject(i).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                            Freeze_SummerStr = "0";
                        }
                    }
                    if (dataJSONArray.getJSONObject(i).has("NoCropData")) {
                        NoCropDataStr = dataJSONArray.getJSONObject(i).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                            NoCropDataStr = "0";
                        }
                    }
                    // Unlike the other keys, a record without Freeze_AF resets it to "0" instead
                    // of keeping the previous record's value.
                    if (dataJSONArray.getJSONObject(i).has("Freeze_AF")) {
                        Freeze_AFStr = dataJSONArray.getJSONObject(i).getString("Freeze_AF");
                        if (Freeze_AFStr.equalsIgnoreCase("") || Freeze_AFStr.equalsIgnoreCase("null")) {
                            Freeze_AFStr = "0";
                        }
                    } else {
                        Freeze_AFStr = "0";
                    }

                    // The bean gets every parsed field except Freeze_AF, which is kept only in its
                    // class field for enableDisableBorderPlantationButton.
                    BindOtherCropDetailsBean bindOtherCropDetailsBean = new BindOtherCropDetailsBean(
                            "" + PPBNo,
                            "" + Id_SurveyNo,
                            "" + SurveyNo,
                            "" + CropCode,
                            "" + CropVarietyCode,
                            "" + Age,
                            "" + Param1,
                            "" + Param2,

                            "" + Cult_E_Acres,
                            "" + Cult_E_Guntas,
                            "" + CropSown_E_Acres,
                            "" + CropSown_E_Guntas,
                            "" + CropYield_KgPerAcre,
                            "" + Remarks,
                            "" + NoofPlantsActu,
                            "" + NoofPlantsPres,
                            "" + Param3,
                            "" + Param5,
                            "" + NoofPlantsRmv,
                            "" + St_LandDtlsStr,

                            "" + St_CropDtlsStr,
                            "" + Freeze_KharifStr,
                            "" + Freeze_Orchard1Str,
                            "" + Freeze_RabiStr,

                            "" + Freeze_SummerStr,
                            "" + NoCropDataStr
                    );
                    bindOtherCropDetailsBeansList.add(bindOtherCropDetailsBean);
                }

                // An empty Data array takes the same path as unfrozen land details.
                if (bindOtherCropDetailsBeansList.size() > 0) {

                    // Land details are frozen
                    if (St_LandDtlsStr.equalsIgnoreCase("true")) {
                        // Submitted as no crop data
                        if (NoCropDataStr.equalsIgnoreCase("true")) {
                            Utility.callCustomAnotherActivityAlert(this, FarmerDetails.class, "Submitted as No Crop Data");
                        }
                        // Otherwise all seasonal crop details must be frozen first
                        else {
                            // All four season flags must read "true" in any case; "True" counts,
                            // while "0" from a missing or null value does not.
                            if (Freeze_KharifStr.equalsIgnoreCase("true") &&
                                    Freeze_Orchard1Str.equalsIgnoreCase("true") &&
                                    Freeze_RabiStr.equalsIgnoreCase("true") &&
                                    Freeze_SummerStr.equalsIgnoreCase("true")) {
                                // The buttons are set before the rows are built, so their state is
                                // fixed while rows are still loading.
                                enableDisableBorderPlantationButton();
                                addingOrchardAreaSownDynamicTableRow();

                            } else {
                                Utility.callCustomAnotherActivityAlert(this, CropDetails1Orchards.class, "Kindly Freeze Crop Details First");
                            }
                        }

                    }
                    else {
                        Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class, "Land Cultivation Details are not yet freezed , kindly check");
                    }
                } else {
                    // The user is sent to the land details screen with the same message as when
                    // land details are not frozen.
                    Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class, "Land Cultivation Details are not yet freezed , kindly check");
                }

            } else {
                // Flag "2" shows the store dialog; any other non-"1" flag shows SuccessMsg as
                // plain info.
                progressDialog.dismiss();
                if (json.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + json.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + json.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * The freeze button is usable only while the agro forestry radio button is checked; otherwise
     * it is disabled and given the blurred colours. The poly houses radio button is usable only
     * when Freeze_AF parsed as "true".
     */
    private void enableDisableBorderPlantationButton() {
        if (radio_btn_agro_forestry_plantation.isChecked()) {
            freeze_other_crop_details_btn_btn.setEnabled(true);
            freeze_other_crop_details_btn_btn.setClickable(true);
        } else {
            freeze_other_crop_details_btn_btn.setEnabled(false);
            freeze_other_crop_details_btn_btn.setClickable(false);
            freeze_other_crop_details_btn_btn.setBackgroundColor(this.getResources().getColor(R.color.blur_heading2_crop));
            freeze_other_crop_details_btn_btn.setTextColor(this.getResources().getColor(R.color.blur_text_crop));
        }

        if (Freeze_AFStr.equalsIgnoreCase("true")) {
            radio_btn_poly_houses.setEnabled(true);
            radio_btn_poly_houses.setClickable(true);

        } else {
            radio_btn_poly_houses.setEnabled(false);
            radio_btn_poly_houses.setClickable(false);
        }

    }

    /**
     * Finds the table and fills the lookup lists; yearNameList and yearNameCodeList are parallel,
     * "Select"/"0" at index 0 and then 2010 to 2019, so the year at index 6 is "2015".
     */
    private void borderPlantationTable() {
        my_main_pandals_table = (TableLayout) findViewById(R.id.my_main_pandals_table);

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
        ageNameCodeList.add("0");
        ageNameCodeList.add("1");
        ageNameCodeList.add("2");
        ageNameCodeList.add("3");
        ageNameCodeList.add("4");
        ageNameCodeList.add("5");

        yearNameCodeList.add("0");
        yearNameCodeList.add("2010");
        yearNameCodeList.add("2011");
        yearNameCodeList.add("2012");
        yearNameCodeList.add("2013");
        yearNameCodeList.add("2014");
        yearNameCodeList.add("2015");
        yearNameCodeList.add("2016");
        yearNameCodeList.add("2017");
        yearNameCodeList.add("2018");
        yearNameCodeList.add("2019");

        yearNameList.add("Select");
        yearNameList.add("2010");
        yearNameList.add("2011");
        yearNameList.add("2012");
        yearNameList.add("2013");
        yearNameList.add("2014");
        yearNameList.add("2015");
        yearNameList.add("2016");
        yearNameList.add("2017");
        yearNameList.add("2018");
        yearNameList.add("2019");
    }

    /**
     * dynValPandals serves as the loop counter here and ends equal to the record count, which is
     * why the caller sets it back to 0 afterwards. Survey numbers are appended, so entry p + 1 is
     * record p's survey number.
     */
    private void assignSurveyNos() {
        surveyNoList.add("Select");
        for (dynValPandals = 0; dynValPandals < bindOtherCropDetailsBeansList.size(); dynValPandals++) {
            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValPandals).getSurveyNo());
        }
    }

    /**
     * Starts the saved-row chain: it fills the survey list, points dynValPandals at record 0,
     * raises alreadyDataPandals and builds the first row; each later row is built by the timer
     * that every row schedules.
     */
    public void addingOrchardAreaSownDynamicTableRow() {
        dynValPandals = 0;
        assignSurveyNos();
        dynValPandals = 0;
        alreadyDataPandals = true;
        dynamicTableRowPandalsList();

    }

    /**
     * Builds one table row with, in order, a remove button, survey-number spinner, cultivated
     * acres and guntas, sown acres and guntas, year spinner, crop spinner, variety spinner and
     * yield field, and appends each view to its per-row list. When alreadyDataPandals is true it
     * also fills the row from record dynValPandals and schedules the next row.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowPandalsList() {

        // The row is final so the remove dialog can find and remove this exact row later.
        final TableRow tr = new TableRow(this);
        int[] colors = {0x30FF0000, 0x300000FF};
        // The row id is the running counter, which never goes down, so removed rows never free an
        // id for reuse.
        tr.setId(countPandals);
        // The id is appended in step with the per-row view lists, so position i here matches
        // position i in them.
        trRowPotnBorderPlantationList.add(countPandals);
        // Here TableRowId will be High instead of Actual TR Index....
        TablerowIdBorderPlantation = tr.getId() + 1;

        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        lp1.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams lp3 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        lp3.setMargins(0, 5, 0, 5);

        // The remove button is a fixed 40 by 40 square.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(40, 40);
        lp.setMargins(0, 5, 0, 5);

        remove_pandals_btn = new Button(this);
        remove_pandals_btn.setBackgroundResource(R.drawable.close);

        remove_pandals_btn.setLayoutParams(lp);
        allremove_pandals_btn.add(remove_pandals_btn);
        remove_pandals_btn.setTextSize(20.0f);
        // Every child view of a row gets id 200 + countPandals, so all views of one row share one
        // id; rows are told apart through the per-row lists, not through these ids.
        remove_pandals_btn.setId(200 + countPandals);
        remove_pandals_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Removal asks for confirmation first; "No" only cancels the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(OtherCrops4Pandals.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The loop finds this row's current position by its fixed id; the
                                // Integer in the list is unboxed for the comparison. For example,
                                // with ids [0, 1, 2], removing the row with id 1 gives position 1
                                // and leaves [0, 2], so removing id 2 later finds position 1.
                                if (trRowPotnBorderPlantationList.size() > 0) {
                                    for (int i = 0; i < trRowPotnBorderPlantationList.size(); i++) {
                                        if (trRowPotnBorderPlantationList.get(i) == tr.getId()) {
                                            deleteIndexBorderPlantation = i;
                                        }
                                    }
                                }

                                // The same position is removed from every per-row list, the id
                                // list included, so the lists stay the same length and aligned for
                                // submit.
                                allremove_pandals_btn.remove(deleteIndexBorderPlantation);
                                alllandCult_ac_border_plantation_edt.remove(deleteIndexBorderPlantation);
                                alllandCult_gu_border_plantation_edt.remove(deleteIndexBorderPlantation);
                                allsy_no_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_type_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_variety_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allyear_construction_border_plantation_spin.remove(deleteIndexBorderPlantation);

                                allextent_orchard_ac_edt.remove(deleteIndexBorderPlantation);
                                allextent_orchard_gu_edt.remove(deleteIndexBorderPlantation);
                                allyield_kg_per_ac_border_plantation_edt.remove(deleteIndexBorderPlantation);
                                trRowPotnBorderPlantationList.remove(deleteIndexBorderPlantation);

                                my_main_pandals_table.removeView(tr);

                                // TablerowIdBorderPlantation drops back to 0 once no rows remain.
                                if (trRowPotnBorderPlantationList.size() == 0) {
                                    TablerowIdBorderPlantation = 0;
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        tr.addView(remove_pandals_btn);

        // Every row's survey spinner wraps the same surveyNoList, so all rows offer the same
        // survey numbers.
        ArrayAdapter<String> myAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, surveyNoList);
        myAdapter2.setDropDownViewResource(R.layout.spinner_textview);

        sy_no_border_plantation_spin = new Spinner(this);
        allsy_no_border_plantation_spin.add(sy_no_border_plantation_spin);
        sy_no_border_plantation_spin.setId(200 + countPandals);
        sy_no_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_border_plantation_spin.setAdapter(myAdapter2);
        sy_no_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // The position is written into a single field shared by all rows, so it holds the
                // last pick made in any row.
                sy_no_border_plantation_spin_pstn = position;
                // This acts only once all bound rows are shown. Rows filled while loading take
                // their land figures straight from the record instead.
                if (!alreadyDataPandals) {
                    // The spinner's place in the per-row list is the row's position, which picks
                    // the matching cultivated-area views.
                    final int Sno_selected_pstn = allsy_no_border_plantation_spin.indexOf(parent);
                    final String sNoStr = parent.getSelectedItem().toString();
                    int sNoStrPstn = surveyNoList.indexOf(sNoStr);
                    // Any position other than "Select" copies the record's cultivated figures;
                    // position 2, for example, reads record 1, because position 0 is "Select".
                    if ((sNoStrPstn != 0) || (sNoStrPstn < 0)){
                        alllandCult_ac_border_plantation_edt.get(Sno_selected_pstn).setText(bindOtherCropDetailsBeansList.get(sNoStrPstn - 1).getCult_E_Acres());
                        alllandCult_gu_border_plantation_edt.get(Sno_selected_pstn).setText(bindOtherCropDetailsBeansList.get(sNoStrPstn - 1).getCult_E_Guntas());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        tr.addView(sy_no_border_plantation_spin);

        // The cultivated figures are TextViews filled from the record or from the chosen survey
        // number rather than typed by the user.
        landCult_ac_border_plantation_edt = new TextView(this);

        landCult_ac_border_plantation_edt.setLayoutParams(lp1);
        landCult_ac_border_plantation_edt.setGravity(Gravity.CENTER);
        landCult_ac_border_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_border_plantation_edt.setSingleLine(true);
        landCult_ac_border_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_border_plantation_edt.setId(countPandals + 200);
        landCult_ac_border_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        alllandCult_ac_border_plantation_edt.add(landCult_ac_border_plantation_edt);

        tr.addView(landCult_ac_border_plantation_edt);

        landCult_gu_border_plantation_edt = new TextView(this);

        landCult_gu_border_plantation_edt.setLayoutParams(lp3);
        landCult_gu_border_plantation_edt.setGravity(Gravity.CENTER);
        landCult_gu_border_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_border_plantation_edt.setSingleLine(true);
        landCult_gu_border_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_border_plantation_edt.setId(countPandals + 200);
        landCult_gu_border_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        alllandCult_gu_border_plantation_edt.add(landCult_gu_border_plantation_edt);

        tr.addView(landCult_gu_border_plantation_edt);

        // The sown extent in acres and guntas is typed by the user and sent as CropSown_E_Acres
        // and CropSown_E_Guntas.
        extent_orchard_ac_edt = new EditText(this);

        extent_orchard_ac_edt.setLayoutParams(lp1);
        extent_orchard_ac_edt.setGravity(Gravity.CENTER);
        extent_orchard_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_ac_edt.setSingleLine(true);
        extent_orchard_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_ac_edt.setId(countPandals + 200);
        extent_orchard_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_ac_edt.add(extent_orchard_ac_edt);

        tr.addView(extent_orchard_ac_edt);

        extent_orchard_gu_edt = new EditText(this);

        extent_orchard_gu_edt.setLayoutParams(lp3);
        extent_orchard_gu_edt.setGravity(Gravity.CENTER);
        extent_orchard_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_gu_edt.setSingleLine(true);
        extent_orchard_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_gu_edt.setId(countPandals + 200);
        extent_orchard_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_gu_edt.add(extent_orchard_gu_edt);

        tr.addView(extent_orchard_gu_edt);

        // The year list doubles as the saved-value lookup: the shown text goes out as Param3 and a
        // saved Param3 is found again by its text.
        ArrayAdapter<String> yearAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, yearNameList);
        yearAdp.setDropDownViewResource(R.layout.spinner_textview);

        year_construction_border_plantation_spin = new Spinner(this);
        allyear_construction_border_plantation_spin.add(year_construction_border_plantation_spin);
        year_construction_border_plantation_spin.setId(200 + countPandals);
        year_construction_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        year_construction_border_plantation_spin.setAdapter(yearAdp);
        year_construction_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // This shared field holds the last year picked in any row; the submit code reads
                // each row's spinner directly instead.
                year_construction_border_plantation_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tr.addView(year_construction_border_plantation_spin);

        // creating the adapter for crop_type_spin
        ArrayAdapter<String> cropAryAdp = new ArrayAdapter<String>(OtherCrops4Pandals.this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16.0f);
                return view;
            }
        };
        cropAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        crop_type_border_plantation_spin = new SearchableSpinner(this);
        allcrop_type_border_plantation_spin.add(crop_type_border_plantation_spin);
        crop_type_border_plantation_spin.setId(200 + countPandals);
        crop_type_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_border_plantation_spin.setAdapter(cropAryAdp);
        crop_type_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                crop_type_border_platation_spin_pstn = position;
                // The spinner's place in the per-row list gives the row whose variety spinner is
                // refilled.
                final int Cname_selected_pstn = allcrop_type_border_plantation_spin.indexOf(parent);
                final String cropCodeStr = CropNameCodeList.get(position);
                // Position 0 is "Select", so choosing it leaves the row's variety list as it was.
                if (crop_type_border_platation_spin_pstn > 0) {
                    cropVarietyMstSpinnerValuesList(cropCodeStr, Cname_selected_pstn);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tr.addView(crop_type_border_plantation_spin);

        // A new row's variety adapter wraps whatever cropVarietyNameList currently holds, which is
        // the list built for the last crop picked in any row, or just "Select" before any pick.
        cropVarietyAryAdp = new ArrayAdapter<String>(OtherCrops4Pandals.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16.0f);
                return view;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        crop_variety_border_plantation_spin = new SearchableSpinner(this);
        allcrop_variety_border_plantation_spin.add(crop_variety_border_plantation_spin);
        crop_variety_border_plantation_spin.setId(200 + countPandals);
        crop_variety_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_variety_border_plantation_spin.setAdapter(cropVarietyAryAdp);
        // Rows added by hand start with the variety spinner disabled until a crop is picked; rows
        // built from saved records are left enabled.
        if (!alreadyDataPandals) {
            crop_variety_border_plantation_spin.setEnabled(false);
            crop_variety_border_plantation_spin.setClickable(false);
        }
        crop_variety_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // Like the other shared position fields, this one keeps only the most recent pick
                // from any row.
                crop_variety_border_plantation_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tr.addView(crop_variety_border_plantation_spin);

        yield_kg_per_ac_border_plantation_edt = new EditText(this);

        yield_kg_per_ac_border_plantation_edt.setLayoutParams(lp1);
        yield_kg_per_ac_border_plantation_edt.setGravity(Gravity.CENTER);
        yield_kg_per_ac_border_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kg_per_ac_border_plantation_edt.setSingleLine(true);
        yield_kg_per_ac_border_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        yield_kg_per_ac_border_plantation_edt.setId(countPandals + 200);
        // The yield field uses the same filters as the area fields, but with 6 passed to
        // setFiltersToEditTextNew instead of 2.
        yield_kg_per_ac_border_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allyield_kg_per_ac_border_plantation_edt.add(yield_kg_per_ac_border_plantation_edt);

        tr.addView(yield_kg_per_ac_border_plantation_edt);

        // The row is added to the table before it is filled, so the spinners are attached when
        // their selections are set.
        my_main_pandals_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        /**
         * When loading saved data, fill this row from the bound record
         * and schedule the next row.
         */
        try {
            if (alreadyDataPandals) {
                // While loading, the survey spinner list length equals this row's place in the
                // chain plus one, which is where that record's survey number sits in surveyNoList;
                // the first row gets size 1 and selects record 0's number.
                sy_no_border_plantation_spin.setSelection(allsy_no_border_plantation_spin.size());

                landCult_ac_border_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValPandals).getCult_E_Acres());
                landCult_gu_border_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValPandals).getCult_E_Guntas());

                extent_orchard_ac_edt.setText(
                        bindOtherCropDetailsBeansList.get(dynValPandals).getCropSown_E_Acres());
                extent_orchard_gu_edt.setText(
                        bindOtherCropDetailsBeansList.get(dynValPandals).getCropSown_E_Guntas());

                yield_kg_per_ac_border_plantation_edt.setText(
                        bindOtherCropDetailsBeansList.get(dynValPandals).getCropYield_KgPerAcre());

                // A saved Param3 such as "2015" is found by its text in yearNameList and selects
                // position 6.
                year_construction_border_plantation_spin.setSelection((yearNameList.indexOf(bindOtherCropDetailsBeansList.get(dynValPandals).getParam3())), true);
                dynamicRowAddingLoopVal = dynValPandals;

                // Selecting the saved crop triggers the crop listener, which fills the variety
                // spinner and, because alreadyDataPandals is still true, selects the saved variety
                // of record dynValPandals.
                crop_type_border_plantation_spin.setSelection((CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValPandals).getCropCode())), true);
                if (dynValPandals != bindOtherCropDetailsBeansList.size()) {
                    // The counter advances only when this timer fires, so dynValPandals still
                    // points at this row's record while the crop listener picks the variety; the
                    // 1.5-second gap separates the rows.
                    pendingTimersPandals.add(new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // After the last record the chain ends and alreadyDataPandals becomes
                            // false, which enables the add button and the survey-number copying.
                            dynValPandals++;
                            if (dynValPandals != bindOtherCropDetailsBeansList.size()) {
                                dynamicTableRowPandalsList();
                            } else {
                                alreadyDataPandals = false;
                            }
                        }
                    }.start());
                }

            }
        } catch (Exception npe) {
        }

        // The counter is raised after the row is filled, so the first row gets 1 and the
        // table_row1 colour, the second gets 2 and table_row2, and the stripes alternate.
        countPandals++;
        if ((countPandals % 2) == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }

        if (!((countPandals % 2) == 1)) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /**
     * This submits all rows as one JSON array under the first bound record's PPB number, so
     * nothing is sent while no record is loaded. typeFlagStr is "U" everywhere in this class.
     */
    private void callUpdateOrchardCropDetails() {
        // The PPB number below comes from record 0, so submitting is refused while no record is
        // loaded.
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        String tableJSON = getPandalsTableJSON();
        if (tableJSON == null) {
            Toast.makeText(this, "Unable to read the table details, kindly check", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Arguments in order: PPB number, table JSON, user id from shared preferences, app
        // version, category "P", an empty string and typeFlagStr.
        new UpdateOtherCropDetails(this, activityVal).execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                tableJSON,
                Utility.getSharedPreferences(this).getString("UserId", ""),
                Utility.getVersionNameCode(this),
                "P",
                "",
                typeFlagStr);

    }

    /**
     * Handles the update reply; flag "3" means success and restarts this screen after 1.5 seconds
     * so the table is rebuilt from the server's saved rows.
     */
    public void parsingUpdatePandalsOtherCropDetailsResp(String strResponse) {
        progressDialog.dismiss();

        try {
            JSONObject json = new JSONObject(strResponse);
            if (json.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + json.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                /**
                 * start countdowntimer for 1.5 seconds then reload this screen.
                 */

                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Intent i = new Intent(OtherCrops4Pandals.this, OtherCrops4Pandals.class);
                        startActivity(i);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();

                // Flag "2" shows the store dialog; any other value besides "3" shows SuccessMsg as
                // info.
                if (json.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + json.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + json.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * This builds one object per row, in row order, reading every per-row list at the same index.
     * Columns this screen does not collect are sent as "0". Any exception makes the whole result
     * null, and the update call then sends nothing.
     */
    private String getPandalsTableJSON() {
        try {
            JSONArray finalResult = new JSONArray();
            // The survey spinner list sets the count, and every other per-row list has the same
            // length and order.
            for (int i = 0; i < allsy_no_border_plantation_spin.size(); i++) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("Id_SurveyNo", "0");
                jsonObject.put("Act_E_Acres", "0");
                jsonObject.put("Act_E_Guntas", "0");
                // Cultivated acres and guntas are sent as shown in the row's TextViews, without
                // trimming.
                jsonObject.put("Cult_E_Acres", alllandCult_ac_border_plantation_edt.get(i).getText().toString());
                jsonObject.put("Cult_E_Guntas", alllandCult_gu_border_plantation_edt.get(i).getText().toString());

                jsonObject.put("NCult_E_Acres", "0");
                jsonObject.put("NCult_E_Guntas", "0");
                jsonObject.put("BoreWell_E_Acres", "0");
                jsonObject.put("BoreWell_E_Guntas", "0");
                jsonObject.put("OpenWell_E_Acres", "0");
                jsonObject.put("OpenWell_E_Guntas", "0");
                jsonObject.put("Canal_E_Acres", "0");
                jsonObject.put("Canal_E_Guntas", "0");
                jsonObject.put("Tank_E_Acres", "0");
                jsonObject.put("Tank_E_Guntas", "0");
                jsonObject.put("RainFed_E_Acres", "0");
                jsonObject.put("RainFed_E_Guntas", "0");

                jsonObject.put("Age", "0");

                String cropCodeStr = "0";
                // A crop left on "Select" is sent as "0" and leaves cropCodeStr at "0" for the
                // variety lookup below.
                if (allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    jsonObject.put("CropCode", "0");
                } else {
                    // The shown crop name is found in CropNameList and its index read from the
                    // parallel code list, so a name at position 3 sends CropNameCodeList entry 3.
                    cropCodeStr = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString()));
                    jsonObject.put("CropCode", "" + cropCodeStr);
                }

                if (allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    jsonObject.put("CropVCode", "0");
                } else {
                    // This finds the shown variety name among this crop's varieties in the master
                    // list and reads the code from that same entry.
                    String cropVCodeStr = "0";
                    String cropVNameStr = allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString();
                    for (int j = 0; j < cropVarietyCompleteMstBeansList.size(); j++) {
                        String cropCode = cropVarietyCompleteMstBeansList.get(j).getCropCode();
                        if (cropCode.equalsIgnoreCase(cropCodeStr) && cropVarietyCompleteMstBeansList.get(j).getCropVarietyName().equals(cropVNameStr)) {
                            // The first master entry that matches both the crop code and the shown
                            // name wins; if none matches, "0" is sent.
                            cropVCodeStr = cropVarietyCompleteMstBeansList.get(j).getCropVarietyCode();
                            break;
                        }
                    }
                    jsonObject.put("CropVCode", "" + cropVCodeStr);
                }
                // The survey number is sent as the spinner's shown text, trimmed.
                jsonObject.put("SurveyNo", allsy_no_border_plantation_spin.get(i).getSelectedItem().toString().trim());

                jsonObject.put("CropSown_E_Acres", allextent_orchard_ac_edt.get(i).getText().toString().trim());
                jsonObject.put("CropSown_E_Guntas", allextent_orchard_gu_edt.get(i).getText().toString().trim());
                jsonObject.put("CropYield_KgPerAcre", allyield_kg_per_ac_border_plantation_edt.get(i).getText().toString().trim());

                jsonObject.put("NoofPlantsActu", "0");
                jsonObject.put("NoofPlantsPres", "0");
                jsonObject.put("NoofPlantsRmv", "0");
                jsonObject.put("Age_Rmv", "0");

                jsonObject.put("Crop_Orchard", "0");
                jsonObject.put("BankCode", "0");
                jsonObject.put("BranchCode", "0");
                jsonObject.put("Amount", "0");
                jsonObject.put("Remarks", "0");

                jsonObject.put("Saline_E_Acres", "0");
                jsonObject.put("Saline_E_Guntas", "0");
                jsonObject.put("Alkaline_E_Guntas", "0");
                jsonObject.put("Alkaline_E_Acres", "0");

                jsonObject.put("Other_E_Acres", "0");
                jsonObject.put("Other_E_Guntas", "0");
                jsonObject.put("Less_E_Acres", "0");
                jsonObject.put("Less_E_Guntas", "0");
                jsonObject.put("Medium_E_Acres", "0");
                jsonObject.put("Medium_E_Guntas", "0");
                jsonObject.put("High_E_Acres", "0");
                jsonObject.put("High_E_Guntas", "0");

                jsonObject.put("MI_Sprinkler_E_Acres", "0");
                jsonObject.put("MI_Sprinkler_E_Guntas", "0");
                jsonObject.put("MI_Drip_E_Acres", "0");
                jsonObject.put("MI_Drip_E_Guntas", "0");
                jsonObject.put("Lift_E_Acres", "0");
                jsonObject.put("Lift_E_Guntas", "0");
                jsonObject.put("Param1", "0");
                jsonObject.put("Param2", "0");
                // The year goes out as the spinner's shown text, the same text loading looks up
                // again with indexOf.
                jsonObject.put("Param3", allyear_construction_border_plantation_spin.get(i).getSelectedItem().toString().trim());
                jsonObject.put("Param4", "0");
                jsonObject.put("Param5", "0");

                finalResult.put(jsonObject);
            }
            return finalResult.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This freezes this category for the first bound record's PPB number, so nothing is sent
     * while no record is loaded. "OHC_F" and "P" are fixed codes passed by this screen.
     */
    private void callBorderPlantationFreezeDetails() {
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog blocks the screen until the freeze reply or onError dismisses it.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        //    Here PPB No passing as first parameter...
        new FreezDetailsJsonResp(this, activityVal).execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                "OHC_F", "P",
                Utility.getVersionNameCode(this));
    }

    /**
     * Handles the freeze reply in the same way as the update reply: "3" shows the message and
     * restarts this screen after 1.5 seconds, "2" shows the store dialog, and anything else shows
     * SuccessMsg.
     */
    public void parsingFreezeOrchardDetailsResp(String strResponse) {
        progressDialog.dismiss();

        try {
            JSONObject json = new JSONObject(strResponse);
            if (json.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + json.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                /**
                 * start countdowntimer for 1.5 seconds then reload this screen.
                 */

                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Intent i = new Intent(OtherCrops4Pandals.this, OtherCrops4Pandals.class);
                        startActivity(i);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (json.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + json.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + json.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog field holds the most recently created dialog, and it is dismissed when the screen
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the kept timers stops pending requests and saved-row builds from running
        // after the activity is destroyed.
        for (CountDownTimer timer : pendingTimersPandals) {
            timer.cancel();
        }
        progressDialog.dismiss();

    }

    /**
     * Receives an error text and shows it as a toast after closing the current dialog.
     */
    public void onError(String result) {
        progressDialog.dismiss();
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each tab starts its own screen and finishes this one; the other-crop tab, which is this
     * screen, matches no branch, so tapping it does nothing.
     */
    @Override
    public void onClick(View v) {

        if (v == farmer_details_tab_btn) {
            Intent i = new Intent(OtherCrops4Pandals.this, FarmerDetails.class);
            startActivity(i);
            finish();
        }

        if (v == land_details_tab_btn) {
            Intent i = new Intent(OtherCrops4Pandals.this, LandDetailsCultivationAndIrrigation.class);
            startActivity(i);
            finish();
        }

        if (v == crop_info_tab_btn) {
            Intent i = new Intent(OtherCrops4Pandals.this, CropInfo.class);
            startActivity(i);
            finish();
        }
        if (v == crop_details_tab_btn) {
            Intent i = new Intent(OtherCrops4Pandals.this, CropDetails1Orchards.class);
            startActivity(i);
            finish();
        }

        if (v == misc_details_tab_btn) {
            Intent i = new Intent(OtherCrops4Pandals.this, Misc1FarmMachinary.class);
            startActivity(i);
            finish();
        }
        if (v == final_freeze_tab_btn) {
            Intent i = new Intent(OtherCrops4Pandals.this, FinalFreeze.class);
            startActivity(i);
            finish();
        }
        // Submit sends the table; freeze sends only the category freeze, without the table.
        if (v == submit_other_crop_details_btn) {
            callUpdateOrchardCropDetails();
        }
        if (v == freeze_other_crop_details_btn_btn) {
            callBorderPlantationFreezeDetails();
        }
    }

    /**
     * super.onBackPressed finishes this activity, and the navigation menu is then started in its
     * place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(OtherCrops4Pandals.this, CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home keys also lead to the navigation menu, and the key is consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(OtherCrops4Pandals.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
