/*
 * Runs the land-details step of a crop survey. It fetches one farmer's land records using a PPB
 * number and village code saved in shared preferences. It shows them as a table with one row per
 * survey number and acre and gunta columns for each irrigation source. It then sends the edited
 * table, or a freeze request, back through web tasks. initializeViews wires up the spinners, radio
 * groups and column checkboxes, and schedules the fetch when a village code is saved;
 * parsingGetLandDtlsJSONResp fills lIr_ci_landDetailsList and setLr_CiLandDetails builds the rows
 * from it. Row k of the table, entry k of every all* cell list and record k of
 * lIr_ci_landDetailsList all describe the same survey number, and the checkbox handler,
 * getTableJSON and the submit call depend on that alignment. A reply flag of "3" after submit or
 * freeze restarts the screen so it loads again.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.LIr_Ci_LandDetails;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.FreezDetailsJsonResp;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetLandDtlsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateLandDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LandDetailsCultivationAndIrrigation extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag built from the class's simple name; only the farm pond reply parser logs with it.
     */
    private static final String TAG = LandDetailsCultivationAndIrrigation.class.getSimpleName();

    /**
     * Local database helper created in onCreate; it supplies the mandal, village and farm pond
     * size lists, so it has to exist before initializeViews runs any spinner setup.
     */
    private DatabaseHelper db;
    private View view;
    private ImageView backImgView;
    /**
     * The village spinner lists "Select Village" first, so a selected position p greater than 0
     * maps to entry p - 1 of the village list it was built from.
     */
    private Spinner village_update_spin, fisal_year_season_update_spin;
    /**
     * ppb_no_update_bank_details_txt shows the chosen village's PPB prefix beside the editable
     * digits; error_msg_farmer_details_txt starts hidden, and every visibility call on it in this
     * class hides it.
     */
    private TextView headerid, crop_ppb_no_txt, ppb_no_update_bank_details_txt,
            crop_village_name_txt, error_msg_farmer_details_txt;
    /**
     * Micro-irrigation extents, filled from the first record of a fetch and sent on submit;
     * validateLrCiSubmit parses the two acres fields with Integer.valueOf, so those must hold
     * whole numbers.
     */
    private EditText acres_sprinkler_edt, guntas_sprinkler_edt, acres_drip_edt, guntas_drip_edt;

    /*Code for dynamic tble layout */
    private TableRow trIrrigation, dynamic_tableRow_irrigation_source;
    /**
     * Cells of the row being built: irrigationDynamicTableRow reassigns these for every row, so
     * after a build they refer to the last row only; the per-row copies live in the all* lists.
     */
    private TextView sno_irrigation_txt, sy_no_irrigation_txt,
            extent_ac_txt, extent_gu_txt;
    /**
     * Editable cells of the current row, in column order: the pair filled from and sent as
     * NCult_E_*, then bore well, open well, canal, tank, lift and rainfed, each as an acres and
     * guntas pair.
     */
    private EditText landCult_ac_edt, landCult_gu_edt, borewell_ac_edt, borewell_gu_edt,
            openwell_ac_edt, openwell_gu_edt, canal_ac_edt, canal_gu_edt, tank_ac_edt, tank_gu_edt,
            lift_ac_edt, lift_gu_edt, rainfed_ac_edt, rainfed_gu_edt;
    /**
     * One checkbox per irrigation source column; onCheckedChanged keeps at most one checked and
     * applies its choice to every row at once.
     */
    private CheckBox bore_well_checkbox, open_well_checkbox, canal_checkbox, tank_checkbox,
            lift_checkbox, rainfed_checkbox;
    /**
     * Index of the record being drawn; addingIrrigationDynamicTableRow sets it before each call,
     * and irrigationDynamicTableRow reads it to pick the record and the serial number.
     */
    private int dynValIrrigation;
    /**
     * Holds the farm pond size spinner; shown when Farm Ponds is checked and hidden when Tank is
     * checked.
     */
    private LinearLayout hide_linear_layout_har_struc_farm_ponds;
    private TableLayout my_main_irrigation_source_table;
    private Spinner sprinkler_years_spin, drip_years_spin, size_mts_farm_ponds_spin;
    private ArrayAdapter<String> myAdapterIrrigation;
    /**
     * Both lists start with "Select" at position 0, so a farm pond position p maps to record p - 1
     * and a years position equals the year count it shows.
     */
    private List<String> farmPondsNamesList, yearsList = new ArrayList<>();
    private Button get_update_crop_survey_farmer_details_btn,
            submit_crop_lr_ci_land_details_btn, freeze_crop_lr_ci_land_details_btn;

    /*Crop survay tab button*/
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn,
            final_freeze_tab_btn, crop_info_tab_btn;

    /*Crop farmer details*/
    private TextView crop_farmer_name_txt, crop_survey_caste_category_txt, crop_survey_fathers_name_txt, crop_survery_farmer_mob_no_txt,
            crop_survey_farmer_dob_txt, crop_survey_farmer_aadhaar_no_txt, crop_survery_farmer_total_extent_txt;

    /*Size of Mts for Farm Ponds*/
    private String selectedfarmPondsIdStr = "", selectedFarmPondslNameStr = "";
    /**
     * Position of the farm pond size spinner; 0 means no size chosen, which validateLrCiSubmit
     * rejects only while Farm Ponds is the harvesting choice.
     */
    private int size_mts_farm_ponds_spinPosition = 0;

    /*years spinner assign for sprinkler and drip*/
    private int sprinkler_years_spinPosition = 0, drip_years_spinPosition = 0;
    /**
     * Selected year text sent on submit; reset to empty whenever its spinner returns to "Select",
     * so the request carries "" rather than a stale year.
     */
    private String sprinkler_years_spinSelected = "", drip_years_spinSelected = "";

    /*Land Details-Cultivation and Irrigation source*/
    int i = 0;
    /**
     * Dialog shared by the fetch, submit and freeze flows; each flow creates a fresh one, and the
     * field stays null until the first of them runs.
     */
    private ProgressDialog progressDialog;
    private List<String> mandalNamesList, villageNamesList;
    /**
     * Card holding the loaded details; hidden on start, at each fetch, on each village change and
     * when the PPB text drops under four characters, and shown only by setLr_CiLandDetails.
     */
    private CardView hide_card_view_farmer_land_details;
    private RadioGroup radioGroupHarvestingStructures, radioGroupSourceIrrigationOrSoilTypes;
    private RadioButton radio_btn_harvesting_structures_farm_pond, radio_btn_harvesting_structures_tank,
            radio_btn_source_of_irrigation, radio_btn_soil_types;
    /**
     * harvestingStructuresSelectionStr holds the label text of the checked harvesting radio button
     * and is empty until one is checked; it is compared to "Farm Ponds" and sent on submit.
     */
    private String harvestingStructuresSelectionStr = "", radioGroupSourceIrrigationOrSoilTypesStr = "",
            selecteeVillCodeStr = "", selecteeVillNameStr = "", selecteeVillMandCodeStr = "", selecteeVillDistCodeStr = "";

    /**
     * PPB prefix of the chosen village, shown in ppb_no_update_bank_details_txt.
     */
    private String ppbNoPrefixStr = "";
    private int village_update_spinPosition = 0;
    /**
     * Passed to every web task constructor; nothing in this class changes it from 0.
     */
    int activityVal = 0;

    private EditText ppb_no_update_bank_details_edt;
    /**
     * Records from the last successful fetch, one per survey number in reply order; index k
     * matches table row k, and a non-empty list is what makes a short PPB entry restart the
     * screen.
     */
    private List<LIr_Ci_LandDetails> lIr_ci_landDetailsList = new ArrayList<>();

    /**
     * Farm-level values read from the first record of a fetch, with empty or "null" replaced by
     * "0"; setLr_CiLandDetails turns the pond size and both years values into spinner positions.
     */
    private String MI_Sprinkler_E_AcresStr = "", MI_Sprinkler_E_GuntasStr = "", MI_Drip_E_AcresStr = "", MI_Drip_E_GuntasStr = "",
            Harvesting_StructStr = "", FarmPondSizeStr = "", YearsSPStr = "", YearsDRStr = "", St_LandDtlsStr = "";
    /**
     * True when the fetched St_LandDtls holds any text other than empty or "null";
     * setLr_CiLandDetails then disables both the submit and the freeze button.
     */
    private Boolean St_LandDtlsBol = false;
    /**
     * Farm pond sizes in the same order as the spinner entries after "Select".
     */
    private List<FarmPondMst> farmPondMstJSONSList = new ArrayList<>();

    //Dynamic table
    private Boolean alreadyDataIrrigation = false;
    /**
     * Id of the next row and the parity that picks its colour; reset to 0 before each rebuild so
     * row ids run 0, 1, 2 and so on.
     */
    private Integer countIrrigation = 0;
    /**
     * Parallel cell lists with one entry per table row in build order; entry k of each list
     * belongs to row k and to record k of lIr_ci_landDetailsList.
     */
    private List<TextView> allsno_irrigation_txt = new ArrayList<>(), allsy_no_irrigation_txt = new ArrayList<>(),
            allextent_ac_txt = new ArrayList<>(), allextent_gu_txt = new ArrayList<>();
    private List<EditText> alllandCult_ac_edt = new ArrayList<>(),
            alllandCult_gu_edt = new ArrayList<>(), allborewell_ac_edt = new ArrayList<>(),
            allborewell_gu_edt = new ArrayList<>(), allopenwell_ac_edt = new ArrayList<>(),
            allopenwell_gu_edt = new ArrayList<>(), allcanal_ac_edt = new ArrayList<>(),
            allcanal_gu_edt = new ArrayList<>(), alltank_ac_edt = new ArrayList<>(),
            alltank_gu_edt = new ArrayList<>(), alllift_ac_edt = new ArrayList<>(),
            alllift_gu_edt = new ArrayList<>(), allrainfed_ac_edt = new ArrayList<>(), allrainfed_gu_edt = new ArrayList<>();

    //For removing rows from dynamic table layout
    private int rowIdIrrigation = 0, deleteIndexIrrigation = 0, IextentIrrigation = 0,
            TableRowIdIrrigation = 0;
    int Sno_selected_pstn = 0, CnameSelctedPstn = 0;
    /**
     * Row ids in build order; removeAddedRowsInDynamicTable searches the first of these lists to
     * find the index of the row it removes.
     */
    private ArrayList<Integer> trRowPotnIrrigationList = new ArrayList<>(), tableRowIdIrrigationList = new ArrayList<>();

    private List<View> allView = new ArrayList<>();

    /**
     * "U" for submit and "F" for freeze, set by onClick; only the submit request passes it on.
     */
    private String typeFlagStr = "U";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout is created with it;
        // views inflated before a theme change keep the old styling.
        setTheme(R.style.CropSurveyTheme);
        setContentView(R.layout.activity_crop_survey_land_details_cultivation_and_irrigation);

        // Created before initializeViews, whose village and farm pond spinners query it straight
        // away.
        db = new DatabaseHelper(getApplicationContext());

        initializeViews();
    }

    /**
     * Finds every view, attaches listeners and fills the spinners. The fetch that
     * villageSpinnerAssign may schedule runs from a timer, so it fires only after this method has
     * also found the card and the table that the fetch result fills.
     */
    private void initializeViews() {

        headerid = (TextView) findViewById(R.id.headerid);
        // The header shows "Land Details" followed by the mob_version string resource.
        headerid.setText("Land Details" + getResources().getString(R.string.mob_version));

        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow opens CropSurveyNavigationMenu and finishes this screen, so it is not
        // left on the back stack.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LandDetailsCultivationAndIrrigation.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        village_update_spin = (Spinner) findViewById(R.id.village_update_spin);
        ppb_no_update_bank_details_edt = (EditText) findViewById(R.id.ppb_no_update_bank_details_edt);
        ppb_no_update_bank_details_txt = (TextView) findViewById(R.id.ppb_no_update_bank_details_txt);
        error_msg_farmer_details_txt = (TextView) findViewById(R.id.error_msg_farmer_details_txt);
        error_msg_farmer_details_txt.setVisibility(View.GONE);

        // Watches the PPB digits; only onTextChanged does any work.
        ppb_no_update_bank_details_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fewer than four characters hides the card and the error text. If records were
                // already loaded, the screen relaunches itself and finishes, which discards them.
                // Example: deleting from "1234" to "123" after a fetch restarts the activity;
                // doing the same before any fetch only hides the card.
                if (s.length() < 4) {
                    hide_card_view_farmer_land_details.setVisibility(View.GONE);
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    if (lIr_ci_landDetailsList.size() > 0) {
                        startActivity(new Intent(LandDetailsCultivationAndIrrigation.this, LandDetailsCultivationAndIrrigation.class));
                        finish();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        get_update_crop_survey_farmer_details_btn = (Button) findViewById(R.id.get_update_crop_survey_farmer_details_btn);
        // Get does not read the edit text or the spinner; callGetLandDtlsJSON takes the PPB number
        // and village code from shared preferences.
        get_update_crop_survey_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callGetLandDtlsJSON();
            }
        });

        // Fills the village spinner, restores any saved village, and may schedule the automatic
        // fetch.
        villageSpinnerAssign();

        hide_card_view_farmer_land_details = (CardView) findViewById(R.id.hide_card_view_farmer_land_details);
        // Starts hidden; only a successful fetch shows it.
        hide_card_view_farmer_land_details.setVisibility(View.GONE);
        crop_ppb_no_txt = (TextView) findViewById(R.id.crop_ppb_no_txt);
        crop_village_name_txt = (TextView) findViewById(R.id.crop_village_name_txt);
        // These four fields are filled from the reply's first record and read again by validation
        // and submit.
        acres_sprinkler_edt = (EditText) findViewById(R.id.acres_sprinkler_edt);
        guntas_sprinkler_edt = (EditText) findViewById(R.id.guntas_sprinkler_edt);
        acres_drip_edt = (EditText) findViewById(R.id.acres_drip_edt);
        guntas_drip_edt = (EditText) findViewById(R.id.guntas_drip_edt);

        addListenerHarvestingStructuresRadioGroup();

        /*Irrigation source table assign*/
        sourceOfIrrigationTable();

        submit_crop_lr_ci_land_details_btn = (Button) findViewById(R.id.submit_crop_lr_ci_land_details_btn);
        // Both action buttons go to onClick, which sets typeFlagStr before acting.
        submit_crop_lr_ci_land_details_btn.setOnClickListener(this);
        freeze_crop_lr_ci_land_details_btn = (Button) findViewById(R.id.freeze_crop_lr_ci_land_details_btn);
        freeze_crop_lr_ci_land_details_btn.setOnClickListener(this);

        /*sprinkler and drip spinner inizilize*/
        sprinkler_years_spin = (Spinner) findViewById(R.id.sprinkler_years_spin);
        drip_years_spin = (Spinner) findViewById(R.id.drip_years_spin);

        hide_linear_layout_har_struc_farm_ponds = (LinearLayout) findViewById(R.id.hide_linear_layout_har_struc_farm_ponds);
        size_mts_farm_ponds_spin = (Spinner) findViewById(R.id.size_mts_farm_ponds_spin);

        /*sprinkler and drip spinner assign*/
        yearsList = new ArrayList<>();
        // Position 0 is "Select" and positions 1 to 10 hold "1" to "10", so a position equals its
        // year. setLr_CiLandDetails relies on this when it uses YearsSP directly as the position;
        // for example "3" selects "3".
        yearsList.add("Select");
        yearsList.add("1");
        yearsList.add("2");
        yearsList.add("3");
        yearsList.add("4");
        yearsList.add("5");
        yearsList.add("6");
        yearsList.add("7");
        yearsList.add("8");
        yearsList.add("9");
        yearsList.add("10");
        // The same list backs both years spinners, so both offer "Select" and 1 to 10.
        Utility.assignArrayAdpListToSpin(LandDetailsCultivationAndIrrigation.this, yearsList, sprinkler_years_spin);
        Utility.assignArrayAdpListToSpin(LandDetailsCultivationAndIrrigation.this, yearsList, drip_years_spin);

        sprinkler_years_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the position and, for a real year, its trimmed text; position 0 clears
                // the text so nothing stale is sent.
                sprinkler_years_spinPosition = position;
                if (sprinkler_years_spinPosition > 0) {
                    sprinkler_years_spinSelected = sprinkler_years_spin.getSelectedItem().toString().trim();
                } else {
                    sprinkler_years_spinPosition = 0;
                    sprinkler_years_spinSelected = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        drip_years_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Drip years follow the same rule as sprinkler years.
                drip_years_spinPosition = position;
                if (drip_years_spinPosition > 0) {
                    drip_years_spinSelected = drip_years_spin.getSelectedItem().toString().trim();
                } else {
                    drip_years_spinPosition = 0;
                    drip_years_spinSelected = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        /*assign sized of mts of farm ponds spinner*/
        callGetFarmPondMstJSON();

        // Checks the default radio button before adding that group's listener, so setting the
        // default does not switch to the soil types screen.
        addSourceIrrigationOrSoilTypesRadioGroup();

        /*Initize Tab Button*/
        initializeTabButtons();
    }

    /**
     * Finds the tab buttons and routes all of them, including the crop info button, to onClick;
     * the land details tab gets the white_biscuit colour to mark it as the current one.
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

        land_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Checks run in order, and the first failure shows a dialog and stops. Pond size is checked
     * when Farm Ponds is chosen, sprinkler years when sprinkler acres exceed zero, and drip years
     * when drip acres exceed zero. Only the acres fields are tested, so an entry in guntas alone
     * asks for no years. An empty acres field is reported; otherwise it must hold integer text.
     */
    private void validateLrCiSubmit() {

        Utility.callHideKeyBoard(LandDetailsCultivationAndIrrigation.this);
        // An empty selection means neither harvesting button has been checked, so no pond size is
        // asked for.
        if (!harvestingStructuresSelectionStr.isEmpty()) {
            if (harvestingStructuresSelectionStr.equalsIgnoreCase("Farm Ponds")) {
                if (size_mts_farm_ponds_spinPosition == 0) {
                    Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "Select Size in Meters for Farm Ponds", true);
                    return;
                }
            }
        }
        if (acres_sprinkler_edt.getText().toString().trim().isEmpty()) {
            Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "Enter Sprinkler acres", true);
            return;
        }
        // Example: sprinkler acres "2" with years still on "Select" stops with the years dialog,
        // while "0" skips the years check.
        if (Integer.valueOf(acres_sprinkler_edt.getText().toString().trim()) > 0) {
            if (sprinkler_years_spinPosition == 0) {
                Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "Select Sprinkler years", true);
                return;
            }
        }
        if (acres_drip_edt.getText().toString().trim().isEmpty()) {
            Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "Enter Drip acres", true);
            return;
        }
        // Drip follows the same rule: "0" acres lets drip years stay on "Select".
        if (Integer.valueOf(acres_drip_edt.getText().toString().trim()) > 0) {
            if (drip_years_spinPosition == 0) {
                Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "Select Drip years", true);
                return;
            }
        }
        // Reached only when every check passes; the request is built from the current screen state
        // at this moment.
        callLrCiUpdateLandDetails();
    }

    /*Spinner assign for Farm Ponds*/
    private void farmPondsSpinnerAssign() {

        String distCodeStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("DistCode", "");
        String mandCodeStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("MandCode", "");
        Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("ClusterCode", "");

        if (distCodeStr == null || distCodeStr.isEmpty() || distCodeStr.equalsIgnoreCase("anyType{}") || distCodeStr.equalsIgnoreCase("0")) {
            distCodeStr = "0";
        }

        if (mandCodeStr == null || mandCodeStr.isEmpty() || mandCodeStr.equalsIgnoreCase("anyType{}") || mandCodeStr.equalsIgnoreCase("0")) {
            mandCodeStr = "0";
        }

        // "Select" comes first so that a spinner position p maps to farmPondMstJSONSList entry p -
        // 1.
        farmPondsNamesList = new ArrayList<String>();
        farmPondsNamesList.add("Select");
        // Replaces the field with the database list, keeping the list and the spinner entries in
        // the same order.
        farmPondMstJSONSList = db.getAllCC_FarmPondMstData();
        for (int i = 0; i < farmPondMstJSONSList.size(); i++) {
            farmPondsNamesList.add(farmPondMstJSONSList.get(i).getFarmPondSize());
        }
        // With no stored sizes the adapter is not set, and the spinner keeps whatever it showed
        // before.
        if (farmPondsNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), farmPondsNamesList, size_mts_farm_ponds_spin);
        }

        size_mts_farm_ponds_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Example: position 2 takes the size and id from entry 1; position 0 only resets
                // the position, which is what validation reads.
                size_mts_farm_ponds_spinPosition = position;
                if (size_mts_farm_ponds_spinPosition > 0) {
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    selectedFarmPondslNameStr = farmPondMstJSONSList.get(position - 1).getFarmPondSize();
                    selectedfarmPondsIdStr = farmPondMstJSONSList.get(position - 1).getId();
                } else {
                    size_mts_farm_ponds_spinPosition = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Keeps harvestingStructuresSelectionStr and the pond size layout in step with the harvesting
     * radio group.
     */
    private void addListenerHarvestingStructuresRadioGroup() {

        radioGroupHarvestingStructures = (RadioGroup) findViewById(R.id.radioGroupHarvestingStructures);

        radio_btn_harvesting_structures_farm_pond = (RadioButton) findViewById(R.id.radio_btn_harvesting_structures_farm_pond);
        radio_btn_harvesting_structures_tank = (RadioButton) findViewById(R.id.radio_btn_harvesting_structures_tank);

        radioGroupHarvestingStructures.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // After clearCheck the checked id is -1, which matches neither case, so the stored
                // label and the layout keep their last state.
                int selectedId = radioGroupHarvestingStructures.getCheckedRadioButtonId();

                switch (selectedId) {
                    case R.id.radio_btn_harvesting_structures_farm_pond:
                        // Stores the button's label text; validation and setLr_CiLandDetails
                        // compare it with "Farm Ponds", so the label text and those strings have
                        // to match.
                        harvestingStructuresSelectionStr = radio_btn_harvesting_structures_farm_pond.getText().toString();
                        hide_linear_layout_har_struc_farm_ponds.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_btn_harvesting_structures_tank:
                        harvestingStructuresSelectionStr = radio_btn_harvesting_structures_tank.getText().toString();
                        hide_linear_layout_har_struc_farm_ponds.setVisibility(View.GONE);
                        // Choosing Tank sends the pond spinner back to "Select", whose listener
                        // then resets the position to 0.
                        size_mts_farm_ponds_spin.setSelection(0);
                        break;
                }
            }
        });
    }

    /**
     * Radio pair that switches between this screen and LandDetailsSoilType; choosing soil types
     * starts that activity and finishes this one.
     */
    private void addSourceIrrigationOrSoilTypesRadioGroup() {

        radioGroupSourceIrrigationOrSoilTypes = (RadioGroup) findViewById(R.id.radioGroupSourceIrrigationOrSoilTypes);

        radio_btn_source_of_irrigation = (RadioButton) findViewById(R.id.radio_btn_source_of_irrigation);
        radio_btn_soil_types = (RadioButton) findViewById(R.id.radio_btn_soil_types);

        /*For Set Default Selected Radio Button for source of irrigation*/
        radio_btn_source_of_irrigation.setChecked(true);

        // Registered after the default check, so the default itself does not run this listener.
        radioGroupSourceIrrigationOrSoilTypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectedId = radioGroupSourceIrrigationOrSoilTypes.getCheckedRadioButtonId();
                switch (selectedId) {
                    case R.id.radio_btn_source_of_irrigation:
                        radioGroupSourceIrrigationOrSoilTypesStr = radio_btn_source_of_irrigation.getText().toString();
                        break;
                    case R.id.radio_btn_soil_types:
                        radioGroupSourceIrrigationOrSoilTypesStr = radio_btn_soil_types.getText().toString();
                        startActivity(new Intent(LandDetailsCultivationAndIrrigation.this, LandDetailsSoilType.class));
                        finish();
                        break;
                }
            }
        });
    }

    /*    Assign Mandal and Villages Based On District and Mandal Code*/
    private void villageSpinnerAssign() {
        // District, mandal and cluster codes come from shared preferences; a missing, empty,
        // "anyType{}" or "0" district or mandal code becomes "0" before the database queries.
        String distCodeStr = "", mandCodeStr = "", clusterCodeStr = "";

        distCodeStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("DistCode", "");
        mandCodeStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("MandCode", "");
        clusterCodeStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("ClusterCode", "");

        if (distCodeStr == null || distCodeStr.isEmpty() || distCodeStr.equalsIgnoreCase("anyType{}")
                || distCodeStr.equalsIgnoreCase("0")) {
            distCodeStr = "0";
        }

        if (mandCodeStr == null || mandCodeStr.isEmpty() || mandCodeStr.equalsIgnoreCase("anyType{}")
                || mandCodeStr.equalsIgnoreCase("0")) {
            mandCodeStr = "0";
        }

        db.getAllDistrictData();
        List<Mandal> mandList = db.getAllMandalData(distCodeStr);

        mandalNamesList = new ArrayList<String>();
        mandalNamesList.add("Select Mandal");

        for (int i = 0; i < mandList.size(); i++) {
            mandalNamesList.add(mandList.get(i).getMandName());
        }

        List<Village> villageDataList;

        // A usable cluster code limits the villages to that cluster; otherwise every village of
        // the district and mandal is listed.
        if (clusterCodeStr == null || clusterCodeStr.isEmpty() || clusterCodeStr.equalsIgnoreCase("anyType{}") || clusterCodeStr.equalsIgnoreCase("0")) {
            villageDataList = db.getAllVillageData(distCodeStr, mandCodeStr);
        } else {
            villageDataList = db.getAllVillageBasedOnClusterData(distCodeStr, mandCodeStr, clusterCodeStr);
        }

        villageNamesList = new ArrayList<String>();
        // "Select Village" at position 0 keeps the p - 1 mapping used by the listener below.
        villageNamesList.add("Select Village");
        for (int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
        }
        // With no villages found, the adapter is not set.
        if (villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, village_update_spin);
        }
        village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                village_update_spinPosition = position;
                // Example: position 3 takes the name, village, mandal and district codes and the
                // PPB prefix from villageDataList entry 2, the list the spinner names were built
                // from.
                if (village_update_spinPosition > 0) {
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    selecteeVillNameStr = villageDataList.get(position - 1).getVillName();
                    selecteeVillCodeStr = villageDataList.get(position - 1).getVillCode();
                    selecteeVillMandCodeStr = villageDataList.get(position - 1).getMandCode();
                    selecteeVillDistCodeStr = villageDataList.get(position - 1).getDistCode();

                    ppbNoPrefixStr = villageDataList.get(position - 1).getPPBNO_Prefix();

                    //Assign shared preference Values
                    if (Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).
                            getString("Village_Position", "") != "") {

                        // When a village position was saved, the saved last four PPB digits are
                        // put back into the field; otherwise the field is cleared for new input.
                        String ppbNoLastFour = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("PPB_No_last_four", "");

                        ppb_no_update_bank_details_edt.setText(ppbNoLastFour);
                    } else {
                        ppb_no_update_bank_details_edt.setText("");
                    }
                    ppb_no_update_bank_details_txt.setText(ppbNoPrefixStr);

                    // Choosing a village hides any shown details until the next fetch.
                    hide_card_view_farmer_land_details.setVisibility(View.GONE);

                } else {
                    ppb_no_update_bank_details_edt.setText("");
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    hide_card_view_farmer_land_details.setVisibility(View.GONE);
                    // Back on "Select Village", the PPB field is emptied and the prefix label
                    // shows its placeholder text.
                    ppb_no_update_bank_details_txt.setText("TXXXXXXX");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        if (Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).
                getString("Village_Position", "") != "") {
            // The saved string must parse as an integer position; for example "3" selects the
            // third village, villageDataList entry 2, and the selection change reaches the
            // listener above.
            int Village_Position = Integer.valueOf(Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).
                    getString("Village_Position", ""));
            village_update_spin.setSelection(Village_Position, true);
        }

        // When a village code is saved, the fetch starts by itself.
        if (Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).
                getString("selecteeVillCodeStr_cr_suv_nav", "") != "") {
            // Not cancelable; parsingGetLandDtlsJSONResp or onError dismisses it.
            progressDialog = new ProgressDialog(LandDetailsCultivationAndIrrigation.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Getting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // 500 ms in total with a 1000 ms interval, so onFinish runs once after half a second.
            // By then initializeViews has returned, and the card and the table the fetch fills
            // exist.
            new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Skips the fetch if the screen was closed during the delay.
                    if (LandDetailsCultivationAndIrrigation.this.isFinishing()) {
                        return;
                    }
                    callGetLandDtlsJSON();
                }
            }.start();
        }
    }

    /**
     * Hides old results, then starts the land details request with the PPB number and village code
     * saved under the cr_suv_nav keys.
     */
    private void callGetLandDtlsJSON() {

        hide_card_view_farmer_land_details.setVisibility(View.GONE);
        error_msg_farmer_details_txt.setVisibility(View.GONE);
        // Both values default to "", so with nothing saved the request goes out with an empty PPB
        // number.
        String ppb_no = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("ppbNoStr_cr_suv_nav", "");
        String selecteeVillCodeStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("selecteeVillCodeStr_cr_suv_nav", "");
        GetLandDtlsJSONByPPBNo(ppb_no, selecteeVillCodeStr);
    }

    private void GetLandDtlsJSONByPPBNo(String ppbNoStr, String selecteeVillCodeStr) {

        // Sends three values in order: the PPB number, the fixed tag "Lr_ci" and the app version.
        new GetLandDtlsJSON(this, activityVal).execute(ppbNoStr, "Lr_ci", Utility.getVersionNameCode(this));
    }

    /**
     * Parses a reply with SuccessFlag, SuccessMsg and Data, where Data is a JSON array held as a
     * string; flag "1" rebuilds lIr_ci_landDetailsList and the screen. Nothing in this class calls
     * it.
     */
    public void parsingGetLandDtlsJSONResp(String json) {

        // Dismisses progressDialog first, when one was created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws when SuccessFlag is missing, which sends control to the catch at
            // the end.
            String SuccessFlag_Str = jsonObject.getString("SuccessFlag");

            if (SuccessFlag_Str.equalsIgnoreCase("1")) {
                // Data arrives as a string, so it is parsed a second time into an array.
                JSONArray dataJSONArr = new JSONArray(jsonObject.getString("Data"));

                // A fresh list replaces the old one, so records from an earlier fetch never mix
                // with these.
                lIr_ci_landDetailsList = new ArrayList<LIr_Ci_LandDetails>();
                lIr_ci_landDetailsList.clear();

                // Declared outside the loop, so a record lacking one of these keys keeps the value
                // read for the previous record; only the first record falls back to "".
                String NCult_E_Acres = "", NCult_E_Guntas = "", BoreWell_E_Acres = "",
                        BoreWell_E_Guntas = "", OpenWell_E_Acres = "", OpenWell_E_Guntas = "", Canal_E_Acres = "",
                        Canal_E_Guntas = "", Tank_E_Acres = "", Tank_E_Guntas = "", RainFed_E_Acres = "",
                        RainFed_E_Guntas = "", Lift_E_Acres = "", Lift_E_Guntas = "";

                // Farm-level values come from the first record only. An empty Data array makes
                // getJSONObject(0) throw, and the catch only dismisses the dialog, leaving the
                // card hidden.
                if (dataJSONArr.getJSONObject(0).has("Harvesting_Struct")) {
                    Harvesting_StructStr = dataJSONArr.getJSONObject(0).getString("Harvesting_Struct");
                    // Empty or "null" becomes "0" so that setLr_CiLandDetails can parse the value
                    // as a number.
                    if (Harvesting_StructStr.equalsIgnoreCase("") || Harvesting_StructStr.equalsIgnoreCase("null")) {
                        Harvesting_StructStr = "0";
                    }
                }

                if (dataJSONArr.getJSONObject(0).has("FarmPondSize")) {
                    FarmPondSizeStr = dataJSONArr.getJSONObject(0).getString("FarmPondSize");
                    if (FarmPondSizeStr.equalsIgnoreCase("") || FarmPondSizeStr.equalsIgnoreCase("null")) {
                        FarmPondSizeStr = "0";
                    }
                }

                if (dataJSONArr.getJSONObject(0).has("YearsSP")) {
                    YearsSPStr = dataJSONArr.getJSONObject(0).getString("YearsSP");
                    if (YearsSPStr.equalsIgnoreCase("") || YearsSPStr.equalsIgnoreCase("null")) {
                        YearsSPStr = "0";
                    }
                }

                if (dataJSONArr.getJSONObject(0).has("YearsDR")) {
                    YearsDRStr = dataJSONArr.getJSONObject(0).getString("YearsDR");
                    if (YearsDRStr.equalsIgnoreCase("") || YearsDRStr.equalsIgnoreCase("null")) {
                        YearsDRStr = "0";
                    }
                }

                // Any other text, even "0", marks the details as locked.
                if (dataJSONArr.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsStr = dataJSONArr.getJSONObject(0).getString("St_LandDtls");
                    if (St_LandDtlsStr.equalsIgnoreCase("null") || St_LandDtlsStr.equalsIgnoreCase("")) {
                        St_LandDtlsBol = false;
                    } else {
                        St_LandDtlsBol = true;
                    }

                }

                if (dataJSONArr.getJSONObject(0).has("MI_Sprinkler_E_Acres")) {
                    MI_Sprinkler_E_AcresStr = dataJSONArr.getJSONObject(0).getString("MI_Sprinkler_E_Acres");
                    if (MI_Sprinkler_E_AcresStr.equalsIgnoreCase("") || MI_Sprinkler_E_AcresStr.equalsIgnoreCase("null")) {
                        MI_Sprinkler_E_AcresStr = "0";
                    }
                }

                if (dataJSONArr.getJSONObject(0).has("MI_Sprinkler_E_Guntas")) {
                    // Reads through the field i, which starts at 0 and is not reassigned in this
                    // class, so this value also comes from the first record.
                    MI_Sprinkler_E_GuntasStr = dataJSONArr.getJSONObject(i).getString("MI_Sprinkler_E_Guntas");
                    if (MI_Sprinkler_E_GuntasStr.equalsIgnoreCase("") || MI_Sprinkler_E_GuntasStr.equalsIgnoreCase("null")) {
                        MI_Sprinkler_E_GuntasStr = "0";
                    }
                }

                if (dataJSONArr.getJSONObject(0).has("MI_Drip_E_Acres")) {
                    MI_Drip_E_AcresStr = dataJSONArr.getJSONObject(0).getString("MI_Drip_E_Acres");
                    if (MI_Drip_E_AcresStr.equalsIgnoreCase("") || MI_Drip_E_AcresStr.equalsIgnoreCase("null")) {
                        MI_Drip_E_AcresStr = "0";
                    }
                }

                if (dataJSONArr.getJSONObject(0).has("MI_Drip_E_Guntas")) {
                    MI_Drip_E_GuntasStr = dataJSONArr.getJSONObject(0).getString("MI_Drip_E_Guntas");
                    if (MI_Drip_E_GuntasStr.equalsIgnoreCase("") || MI_Drip_E_GuntasStr.equalsIgnoreCase("null")) {
                        MI_Drip_E_GuntasStr = "0";
                    }
                }

                // Builds one LIr_Ci_LandDetails per survey number, in reply order; that order
                // becomes the row order of the table.
                for (int i = 0; i < dataJSONArr.length(); i++) {

                    if (dataJSONArr.getJSONObject(i).has("NCult_E_Acres")) {
                        NCult_E_Acres = dataJSONArr.getJSONObject(i).getString("NCult_E_Acres");
                        if (NCult_E_Acres.equalsIgnoreCase("") || NCult_E_Acres.equalsIgnoreCase("null")) {
                            NCult_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("NCult_E_Guntas")) {
                        NCult_E_Guntas = dataJSONArr.getJSONObject(i).getString("NCult_E_Guntas");
                        if (NCult_E_Guntas.equalsIgnoreCase("") || NCult_E_Guntas.equalsIgnoreCase("null")) {
                            NCult_E_Guntas = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("BoreWell_E_Acres")) {
                        BoreWell_E_Acres = dataJSONArr.getJSONObject(i).getString("BoreWell_E_Acres");
                        if (BoreWell_E_Acres.equalsIgnoreCase("") || BoreWell_E_Acres.equalsIgnoreCase("null")) {
                            BoreWell_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("BoreWell_E_Guntas")) {
                        BoreWell_E_Guntas = dataJSONArr.getJSONObject(i).getString("BoreWell_E_Guntas");
                        if (BoreWell_E_Guntas.equalsIgnoreCase("") || BoreWell_E_Guntas.equalsIgnoreCase("null")) {
                            BoreWell_E_Guntas = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("OpenWell_E_Acres")) {
                        OpenWell_E_Acres = dataJSONArr.getJSONObject(i).getString("OpenWell_E_Acres");
                        if (OpenWell_E_Acres.equalsIgnoreCase("") || OpenWell_E_Acres.equalsIgnoreCase("null")) {
                            OpenWell_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("OpenWell_E_Guntas")) {
                        OpenWell_E_Guntas = dataJSONArr.getJSONObject(i).getString("OpenWell_E_Guntas");
                        if (OpenWell_E_Guntas.equalsIgnoreCase("") || OpenWell_E_Guntas.equalsIgnoreCase("null")) {
                            OpenWell_E_Guntas = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("Canal_E_Acres")) {
                        Canal_E_Acres = dataJSONArr.getJSONObject(i).getString("Canal_E_Acres");
                        // Canal, tank and rainfed values also treat "anyType{}" as missing,
                        // alongside empty and "null".
                        if (Canal_E_Acres.equalsIgnoreCase("anyType{}") || Canal_E_Acres.equalsIgnoreCase("") || Canal_E_Acres.equalsIgnoreCase("null")) {
                            Canal_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("Canal_E_Guntas")) {
                        Canal_E_Guntas = dataJSONArr.getJSONObject(i).getString("Canal_E_Guntas");
                        if (Canal_E_Guntas.equalsIgnoreCase("anyType{}") || Canal_E_Guntas.equalsIgnoreCase("") || Canal_E_Guntas.equalsIgnoreCase("null")) {
                            Canal_E_Guntas = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("Tank_E_Acres")) {
                        Tank_E_Acres = dataJSONArr.getJSONObject(i).getString("Tank_E_Acres");
                        if (Tank_E_Acres.equalsIgnoreCase("anyType{}") || Tank_E_Acres.equalsIgnoreCase("") || Tank_E_Acres.equalsIgnoreCase("null")) {
                            Tank_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("Tank_E_Guntas")) {
                        Tank_E_Guntas = dataJSONArr.getJSONObject(i).getString("Tank_E_Guntas");
                        if (Tank_E_Guntas.equalsIgnoreCase("anyType{}") || Tank_E_Guntas.equalsIgnoreCase("") || Tank_E_Guntas.equalsIgnoreCase("null")) {
                            Tank_E_Guntas = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("RainFed_E_Acres")) {
                        RainFed_E_Acres = dataJSONArr.getJSONObject(i).getString("RainFed_E_Acres");
                        if (RainFed_E_Acres.equalsIgnoreCase("anyType{}") || RainFed_E_Acres.equalsIgnoreCase("") || RainFed_E_Acres.equalsIgnoreCase("null")) {
                            RainFed_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("RainFed_E_Guntas")) {
                        RainFed_E_Guntas = dataJSONArr.getJSONObject(i).getString("RainFed_E_Guntas");
                        if (RainFed_E_Guntas.equalsIgnoreCase("anyType{}") || RainFed_E_Guntas.equalsIgnoreCase("") || RainFed_E_Guntas.equalsIgnoreCase("null")) {
                            RainFed_E_Guntas = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("Lift_E_Acres")) {
                        Lift_E_Acres = dataJSONArr.getJSONObject(i).getString("Lift_E_Acres");
                        if (Lift_E_Acres.equalsIgnoreCase("") || Lift_E_Acres.equalsIgnoreCase("null")) {
                            Lift_E_Acres = "0";
                        }
                    }

                    if (dataJSONArr.getJSONObject(i).has("Lift_E_Guntas")) {
                        Lift_E_Guntas = dataJSONArr.getJSONObject(i).getString("Lift_E_Guntas");
                        if (Lift_E_Guntas.equalsIgnoreCase("") || Lift_E_Guntas.equalsIgnoreCase("null")) {
                            Lift_E_Guntas = "0";
                        }
                    }

                    // PPBNo, Id_SurveyNo, SurveyNo, Ext_Acres, Ext_Guntas, TotalGuntas and
                    // TotalExtent are read without a has check, so a record missing any of them
                    // throws and the whole reply is dropped. TotalExtent is passed between the
                    // canal acres and canal guntas arguments.
                    LIr_Ci_LandDetails lIr_ci_landDetails = new LIr_Ci_LandDetails(
                            "" + dataJSONArr.getJSONObject(i).getString("PPBNo"),
                            "" + dataJSONArr.getJSONObject(i).getString("Id_SurveyNo"),
                            "" + dataJSONArr.getJSONObject(i).getString("SurveyNo"),
                            "" + dataJSONArr.getJSONObject(i).getString("Ext_Acres"),
                            "" + dataJSONArr.getJSONObject(i).getString("Ext_Guntas"),
                            "" + dataJSONArr.getJSONObject(i).getString("TotalGuntas"),
                            "" + NCult_E_Acres,
                            "" + NCult_E_Guntas,
                            "" + BoreWell_E_Acres,
                            "" + BoreWell_E_Guntas,
                            "" + OpenWell_E_Acres,
                            "" + OpenWell_E_Guntas,
                            "" + Canal_E_Acres,
                            "" + dataJSONArr.getJSONObject(i).getString("TotalExtent"),
                            "" + Canal_E_Guntas,
                            "" + Tank_E_Acres,
                            "" + Tank_E_Guntas,
                            "" + RainFed_E_Acres,
                            "" + RainFed_E_Guntas,
                            "" + Lift_E_Acres,
                            "" + Lift_E_Guntas);
                    lIr_ci_landDetailsList.add(lIr_ci_landDetails);
                }

                //assign Values to UI
                if (lIr_ci_landDetailsList.size() > 0) {
                    setLr_CiLandDetails(1);
                }

            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Flag "2" opens the Play Store dialog; any other failure flag shows SuccessMsg as
                // it is.
                if (SuccessFlag_Str.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LandDetailsCultivationAndIrrigation.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Only rebuilds the pond size spinner from the local database; no request is sent here.
     */
    private void callGetFarmPondMstJSON() {
        farmPondsSpinnerAssign();
    }

    /**
     * Parses a farm pond size reply into farmPondMstJSONSList, then calls farmPondsSpinnerAssign,
     * which reloads the list from the database table before building the spinner. Nothing in this
     * class calls it.
     */
    public void parsingGetFarmPondsJSONResp(String json) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String SuccessFlag_Str = jsonObject.getString("SuccessFlag");
            // Logs the flag, message and raw Data at debug level.
            Log.d(TAG, "SuccessFlag " + jsonObject.getString("SuccessFlag"));
            String SuccessMsg_Str = jsonObject.getString("SuccessMsg");
            Log.d(TAG, "SuccessMsg " + jsonObject.getString("SuccessMsg"));
            Log.d(TAG, "Data " + jsonObject.getString("Data"));
            if (SuccessFlag_Str.equalsIgnoreCase("1")) {
                JSONArray dataJSONArr = new JSONArray(jsonObject.getString("Data"));
                farmPondMstJSONSList = new ArrayList<>();
                farmPondMstJSONSList.clear();
                // An empty Data array leaves the list empty and the spinner untouched.
                if (dataJSONArr.length() > 0) {
                    for (int i = 0; i < dataJSONArr.length(); i++) {
                        FarmPondMst farmPondMstJSONS = new FarmPondMst("" + dataJSONArr.getJSONObject(i).getString("Id"),
                                "" + dataJSONArr.getJSONObject(i).getString("FarmPondSize"));
                        farmPondMstJSONSList.add(farmPondMstJSONS);
                    }

                    //assign Values to UI
                    if (farmPondMstJSONSList.size() > 0) {
                        farmPondsSpinnerAssign();
                    }
                }
            } else {
                progressDialog.dismiss();
                // The same flag handling as the land details reply: "2" opens the Play Store
                // dialog, anything else shows the message.
                if (SuccessFlag_Str.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LandDetailsCultivationAndIrrigation.this, "Info", "" + SuccessMsg_Str, true);
                } else {
                    Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "" + SuccessMsg_Str, true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Puts the fetched data on screen; mode 1 is the only value handled and the only one passed in
     * this class.
     */
    private void setLr_CiLandDetails(int mode) {

        if (mode == 1) {
            // The PPB number comes from the first record, but the village name comes from shared
            // preferences rather than from the reply.
            crop_ppb_no_txt.setText(lIr_ci_landDetailsList.get(0).getPPBNo());
            crop_village_name_txt.setText(Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).
                    getString("selecteeVillNameStr_cr_suv_nav", ""));

            // Written as text, so "0" appears wherever the reply had no value.
            acres_sprinkler_edt.setText(MI_Sprinkler_E_AcresStr);
            guntas_sprinkler_edt.setText(MI_Sprinkler_E_GuntasStr);
            acres_drip_edt.setText(MI_Drip_E_AcresStr);
            guntas_drip_edt.setText(MI_Drip_E_GuntasStr);

            // Rebuilds the table from lIr_ci_landDetailsList before the radio and spinner values
            // are set.
            addingIrrigationDynamicTableRow();

            // Only "Farm Ponds", compared without case, checks the pond button; the "0"
            // placeholder or any other text clears the group.
            if (Harvesting_StructStr.equalsIgnoreCase("Farm Ponds")) {
                radio_btn_harvesting_structures_farm_pond.setChecked(true);
                // The pond size is used as a spinner position. Example: "2" selects the third
                // entry, record 1 of farmPondMstJSONSList; text that is not a number throws, and
                // the reply parser's catch absorbs it.
                size_mts_farm_ponds_spin.setSelection(Integer.valueOf(FarmPondSizeStr));
            } else {
                radioGroupHarvestingStructures.clearCheck();
            }
            // Both branches set the same position, so YearsSP "0" selects "Select" and "4" selects
            // year 4.
            if (Integer.valueOf(YearsSPStr) > 0) {
                sprinkler_years_spin.setSelection(Integer.valueOf(YearsSPStr));
            } else {
                sprinkler_years_spin.setSelection(Integer.valueOf(YearsSPStr));
            }
            if (Integer.valueOf(YearsDRStr) > 0) {
                drip_years_spin.setSelection(Integer.valueOf(YearsDRStr));
            } else {
                drip_years_spin.setSelection(Integer.valueOf(YearsDRStr));
            }

            // Locked details grey out and disable both actions; the unlocked branch re-enables
            // them without changing their colours.
            if (St_LandDtlsBol) {
                submit_crop_lr_ci_land_details_btn.setEnabled(false);
                submit_crop_lr_ci_land_details_btn.setClickable(false);
                submit_crop_lr_ci_land_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                submit_crop_lr_ci_land_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

                freeze_crop_lr_ci_land_details_btn.setEnabled(false);
                freeze_crop_lr_ci_land_details_btn.setClickable(false);
                freeze_crop_lr_ci_land_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                freeze_crop_lr_ci_land_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            } else {
                submit_crop_lr_ci_land_details_btn.setEnabled(true);
                submit_crop_lr_ci_land_details_btn.setClickable(true);

                freeze_crop_lr_ci_land_details_btn.setEnabled(true);
                freeze_crop_lr_ci_land_details_btn.setClickable(true);
            }

            // The card appears only after every field has been set.
            hide_card_view_farmer_land_details.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the table and wires the six column checkboxes; rows are added only after a fetch.
     */
    private void sourceOfIrrigationTable() {
        my_main_irrigation_source_table = (TableLayout) findViewById(R.id.my_main_irrigation_source_table);
        intializeTableTopCheckBoxes();

    }

    /**
     * Builds one row per loaded record and sets dynValIrrigation before each call, because the row
     * builder reads it as its index. A second fetch (the automatic one, then Get) replaces the
     * rows of the first: the table keeps its first row, and the cell lists and the row counter
     * start again, so indexes stay aligned.
     */
    public void addingIrrigationDynamicTableRow() {
        // Removes every row except the table's first child, which cleanTable always keeps.
        cleanTable(my_main_irrigation_source_table);
        for (List<?> cells : Arrays.asList(allsno_irrigation_txt, allsy_no_irrigation_txt, allextent_ac_txt, allextent_gu_txt,
                alllandCult_ac_edt, alllandCult_gu_edt, allborewell_ac_edt, allborewell_gu_edt, allopenwell_ac_edt,
                allopenwell_gu_edt, allcanal_ac_edt, allcanal_gu_edt, alltank_ac_edt, alltank_gu_edt, alllift_ac_edt,
                alllift_gu_edt, allrainfed_ac_edt, allrainfed_gu_edt, trRowPotnIrrigationList, tableRowIdIrrigationList)) {
            cells.clear();
        }
        // Row ids restart at 0 for the rebuilt table.
        countIrrigation = 0;
        // The counter advances in the loop body, after irrigationDynamicTableRow has used it.
        for (dynValIrrigation = 0; dynValIrrigation < lIr_ci_landDetailsList.size(); ) {
            // Tells irrigationDynamicTableRow to fill the new row from the record at
            // dynValIrrigation.
            alreadyDataIrrigation = true;
            irrigationDynamicTableRow();
            dynValIrrigation = dynValIrrigation + 1;
        }
    }

    /**
     * All six boxes share the activity's onCheckedChanged.
     */
    private void intializeTableTopCheckBoxes() {
        bore_well_checkbox = (CheckBox) findViewById(R.id.bore_well_checkbox);
        bore_well_checkbox.setOnCheckedChangeListener(this);

        open_well_checkbox = (CheckBox) findViewById(R.id.open_well_checkbox);
        open_well_checkbox.setOnCheckedChangeListener(this);

        canal_checkbox = (CheckBox) findViewById(R.id.canal_checkbox);
        canal_checkbox.setOnCheckedChangeListener(this);

        tank_checkbox = (CheckBox) findViewById(R.id.tank_checkbox);
        tank_checkbox.setOnCheckedChangeListener(this);

        lift_checkbox = (CheckBox) findViewById(R.id.lift_checkbox);
        lift_checkbox.setOnCheckedChangeListener(this);

        rainfed_checkbox = (CheckBox) findViewById(R.id.rainfed_checkbox);
        rainfed_checkbox.setOnCheckedChangeListener(this);
    }

    /**
     * Makes the six source columns mutually exclusive. Checking one first unchecks the others,
     * whose own unchecked branches zero and unlock every row; then each row gets its full extent,
     * locked, in the chosen column and 0, locked, in the other five. Unchecking zeroes and unlocks
     * all six. Example: a row of 2 acres 10 guntas with Canal checked shows 2 and 10 under canal
     * and 0 elsewhere. The NCult column is never touched.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The other boxes are unchecked before the loop; run afterwards, their unchecked branches
        // would zero and unlock what the loop sets.
        if (buttonView == bore_well_checkbox) {
            if (isChecked) {
                checkCheckBoxesCheckedOrNot(open_well_checkbox);
                checkCheckBoxesCheckedOrNot(canal_checkbox);
                checkCheckBoxesCheckedOrNot(tank_checkbox);
                checkCheckBoxesCheckedOrNot(lift_checkbox);
                checkCheckBoxesCheckedOrNot(rainfed_checkbox);

                // Bounded by the row count, so with no rows loaded nothing changes. Mode 0 fills
                // the bore well pair from the record's extent; mode 1 with lock 2 zeroes and locks
                // every other pair.
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 2);
                }

            } else {
                // Unchecked: every source pair is zeroed and unlocked in every row, so values
                // typed earlier are replaced by "0".
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 0);
                }
            }
        }

        // Open well follows the same pattern, with its own column filled and locked.
        if (buttonView == open_well_checkbox) {
            if (isChecked) {
                checkCheckBoxesCheckedOrNot(bore_well_checkbox);
                checkCheckBoxesCheckedOrNot(canal_checkbox);
                checkCheckBoxesCheckedOrNot(tank_checkbox);
                checkCheckBoxesCheckedOrNot(lift_checkbox);
                checkCheckBoxesCheckedOrNot(rainfed_checkbox);

                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 2);
                }

            } else {
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 0);
                }
            }
        }

        // Canal version of the same pattern.
        if (buttonView == canal_checkbox) {
            if (isChecked) {
                checkCheckBoxesCheckedOrNot(bore_well_checkbox);
                checkCheckBoxesCheckedOrNot(open_well_checkbox);
                checkCheckBoxesCheckedOrNot(tank_checkbox);
                checkCheckBoxesCheckedOrNot(lift_checkbox);
                checkCheckBoxesCheckedOrNot(rainfed_checkbox);

                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 2);
                }

            } else {
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 0);
                }
            }
        }

        // Tank version of the same pattern.
        if (buttonView == tank_checkbox) {
            if (isChecked) {
                checkCheckBoxesCheckedOrNot(bore_well_checkbox);
                checkCheckBoxesCheckedOrNot(open_well_checkbox);
                checkCheckBoxesCheckedOrNot(canal_checkbox);
                checkCheckBoxesCheckedOrNot(lift_checkbox);
                checkCheckBoxesCheckedOrNot(rainfed_checkbox);

                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 2);
                }

            } else {
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 0);
                }
            }
        }

        // Lift version of the same pattern.
        if (buttonView == lift_checkbox) {
            if (isChecked) {
                checkCheckBoxesCheckedOrNot(bore_well_checkbox);
                checkCheckBoxesCheckedOrNot(open_well_checkbox);
                checkCheckBoxesCheckedOrNot(canal_checkbox);
                checkCheckBoxesCheckedOrNot(tank_checkbox);
                checkCheckBoxesCheckedOrNot(rainfed_checkbox);

                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 2);
                }

            } else {
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 0);
                }
            }
        }

        // Rainfed version of the same pattern.
        if (buttonView == rainfed_checkbox) {
            if (isChecked) {
                checkCheckBoxesCheckedOrNot(bore_well_checkbox);
                checkCheckBoxesCheckedOrNot(open_well_checkbox);
                checkCheckBoxesCheckedOrNot(canal_checkbox);
                checkCheckBoxesCheckedOrNot(tank_checkbox);
                checkCheckBoxesCheckedOrNot(lift_checkbox);

                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 0, 0);
                }

            } else {
                for (int i = 0; i < allsy_no_irrigation_txt.size(); i++) {
                    checkBoxesValuesAssign(allborewell_ac_edt, allborewell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allopenwell_ac_edt, allopenwell_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allcanal_ac_edt, allcanal_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alltank_ac_edt, alltank_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(alllift_ac_edt, alllift_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allrainfed_ac_edt, allrainfed_gu_edt, i, 1, 0);
                }
            }
        }
    }

    /*mode 0 fills the row with the full extent and locks it; otherwise the row is zeroed
      and locked when lock is 2, unlocked otherwise*/
    private void checkBoxesValuesAssign(List<EditText> acreList, List<EditText> guntaList, int position, int mode, int lock) {
        if (mode == 0) {
            // Takes the extent of the record at the same index, so the cell lists and
            // lIr_ci_landDetailsList have to stay aligned; a shorter record list throws
            // IndexOutOfBoundsException.
            acreList.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            // setEnabled(false) blocks typing and setClickable(false) blocks taps, so a locked
            // cell stays as set until a checkbox change unlocks it.
            acreList.get(position).setEnabled(false);
            acreList.get(position).setClickable(false);
            guntaList.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            guntaList.get(position).setEnabled(false);
            guntaList.get(position).setClickable(false);
        } else {
            // Any non-zero mode writes "0" to both cells; lock 2 then disables them, and any other
            // lock value leaves them editable.
            acreList.get(position).setText("0");
            guntaList.get(position).setText("0");
            if (lock == 2) {
                acreList.get(position).setEnabled(false);
                acreList.get(position).setClickable(false);
                guntaList.get(position).setEnabled(false);
                guntaList.get(position).setClickable(false);
            } else {
                acreList.get(position).setEnabled(true);
                acreList.get(position).setClickable(true);
                guntaList.get(position).setEnabled(true);
                guntaList.get(position).setClickable(true);
            }
        }
    }

    /**
     * Same fill, zero and lock steps as checkBoxesValuesAssign, fixed to the bore well lists: mode
     * 0 copies the record's extent and locks, other modes write "0" and lock only when lock is 2.
     */
    private void boreWellValuesAssign(int position, int mode, int lock) {
        if (mode == 0) {
            allborewell_ac_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            allborewell_ac_edt.get(position).setEnabled(false);
            allborewell_ac_edt.get(position).setClickable(false);
            allborewell_gu_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            allborewell_gu_edt.get(position).setEnabled(false);
            allborewell_gu_edt.get(position).setClickable(false);
        } else {
            allborewell_ac_edt.get(position).setText("0");
            allborewell_gu_edt.get(position).setText("0");
            if (lock == 2) {
                allborewell_ac_edt.get(position).setEnabled(false);
                allborewell_ac_edt.get(position).setClickable(false);
                allborewell_gu_edt.get(position).setEnabled(false);
                allborewell_gu_edt.get(position).setClickable(false);
            } else {
                allborewell_ac_edt.get(position).setEnabled(true);
                allborewell_ac_edt.get(position).setClickable(true);
                allborewell_gu_edt.get(position).setEnabled(true);
                allborewell_gu_edt.get(position).setClickable(true);
            }
        }
    }

    /**
     * Open well counterpart of boreWellValuesAssign.
     */
    private void openWellValuesAssign(int position, int mode, int lock) {
        if (mode == 0) {
            allopenwell_ac_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            allopenwell_ac_edt.get(position).setEnabled(false);
            allopenwell_ac_edt.get(position).setClickable(false);
            allopenwell_gu_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            allopenwell_gu_edt.get(position).setEnabled(false);
            allopenwell_gu_edt.get(position).setClickable(false);
        } else {
            allopenwell_ac_edt.get(position).setText("0");
            allopenwell_gu_edt.get(position).setText("0");
            if (lock == 2) {
                allopenwell_ac_edt.get(position).setEnabled(false);
                allopenwell_ac_edt.get(position).setClickable(false);
                allopenwell_gu_edt.get(position).setEnabled(false);
                allopenwell_gu_edt.get(position).setClickable(false);
            } else {
                allopenwell_ac_edt.get(position).setEnabled(true);
                allopenwell_ac_edt.get(position).setClickable(true);
                allopenwell_gu_edt.get(position).setEnabled(true);
                allopenwell_gu_edt.get(position).setClickable(true);
            }
        }
    }

    /**
     * Canal counterpart of boreWellValuesAssign.
     */
    private void canalValuesAssign(int position, int mode, int lock) {
        if (mode == 0) {
            allcanal_ac_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            allcanal_ac_edt.get(position).setEnabled(false);
            allcanal_ac_edt.get(position).setClickable(false);
            allcanal_gu_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            allcanal_gu_edt.get(position).setEnabled(false);
            allcanal_gu_edt.get(position).setClickable(false);
        } else {
            allcanal_ac_edt.get(position).setText("0");
            allcanal_gu_edt.get(position).setText("0");
            if (lock == 2) {
                allcanal_ac_edt.get(position).setEnabled(false);
                allcanal_ac_edt.get(position).setClickable(false);
                allcanal_gu_edt.get(position).setEnabled(false);
                allcanal_gu_edt.get(position).setClickable(false);
            } else {
                allcanal_ac_edt.get(position).setEnabled(true);
                allcanal_ac_edt.get(position).setClickable(true);
                allcanal_gu_edt.get(position).setEnabled(true);
                allcanal_gu_edt.get(position).setClickable(true);
            }
        }
    }

    /**
     * Tank counterpart of boreWellValuesAssign.
     */
    private void tankValuesAssign(int position, int mode, int lock) {
        if (mode == 0) {
            alltank_ac_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            alltank_ac_edt.get(position).setEnabled(false);
            alltank_ac_edt.get(position).setClickable(false);
            alltank_gu_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            alltank_gu_edt.get(position).setEnabled(false);
            alltank_gu_edt.get(position).setClickable(false);
        } else {
            alltank_ac_edt.get(position).setText("0");
            alltank_gu_edt.get(position).setText("0");
            if (lock == 2) {
                alltank_ac_edt.get(position).setEnabled(false);
                alltank_ac_edt.get(position).setClickable(false);
                alltank_gu_edt.get(position).setEnabled(false);
                alltank_gu_edt.get(position).setClickable(false);
            } else {
                alltank_ac_edt.get(position).setEnabled(true);
                alltank_ac_edt.get(position).setClickable(true);
                alltank_gu_edt.get(position).setEnabled(true);
                alltank_gu_edt.get(position).setClickable(true);
            }
        }
    }

    /**
     * Lift counterpart of boreWellValuesAssign.
     */
    private void liftValuesAssign(int position, int mode, int lock) {
        if (mode == 0) {
            alllift_ac_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            alllift_ac_edt.get(position).setEnabled(false);
            alllift_ac_edt.get(position).setClickable(false);
            alllift_gu_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            alllift_gu_edt.get(position).setEnabled(false);
            alllift_gu_edt.get(position).setClickable(false);
        } else {
            alllift_ac_edt.get(position).setText("0");
            alllift_gu_edt.get(position).setText("0");
            if (lock == 2) {
                alllift_ac_edt.get(position).setEnabled(false);
                alllift_ac_edt.get(position).setClickable(false);
                alllift_gu_edt.get(position).setEnabled(false);
                alllift_gu_edt.get(position).setClickable(false);
            } else {
                alllift_ac_edt.get(position).setEnabled(true);
                alllift_ac_edt.get(position).setClickable(true);
                alllift_gu_edt.get(position).setEnabled(true);
                alllift_gu_edt.get(position).setClickable(true);
            }
        }
    }

    /**
     * Rainfed counterpart of boreWellValuesAssign.
     */
    private void rainfedValuesAssign(int position, int mode, int lock) {
        if (mode == 0) {
            allrainfed_ac_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Acres());
            allrainfed_ac_edt.get(position).setEnabled(false);
            allrainfed_ac_edt.get(position).setClickable(false);
            allrainfed_gu_edt.get(position).setText(lIr_ci_landDetailsList.get(position).getExt_Guntas());
            allrainfed_gu_edt.get(position).setEnabled(false);
            allrainfed_gu_edt.get(position).setClickable(false);
        } else {
            allrainfed_ac_edt.get(position).setText("0");
            allrainfed_gu_edt.get(position).setText("0");
            if (lock == 2) {
                allrainfed_ac_edt.get(position).setEnabled(false);
                allrainfed_ac_edt.get(position).setClickable(false);
                allrainfed_gu_edt.get(position).setEnabled(false);
                allrainfed_gu_edt.get(position).setClickable(false);
            } else {
                allrainfed_ac_edt.get(position).setEnabled(true);
                allrainfed_ac_edt.get(position).setClickable(true);
                allrainfed_gu_edt.get(position).setEnabled(true);
                allrainfed_gu_edt.get(position).setClickable(true);
            }
        }
    }

    /**
     * Changes only a checked box. That setChecked call reaches onCheckedChanged with isChecked
     * false; an unchecked box triggers nothing.
     */
    private void checkCheckBoxesCheckedOrNot(CheckBox checkBoxObj) {
        if (checkBoxObj.isChecked()) {
            checkBoxObj.setChecked(false);
        }
    }

    /**
     * Unchecks one column box by key: 1 bore well, 2 open well, 3 canal, 4 tank, 5 lift, 6
     * rainfed; any other key does nothing.
     */
    private void callSwitch(int key) {
        switch (key) {
            case 1:
                if (bore_well_checkbox.isChecked()) {
                    bore_well_checkbox.setChecked(false);
                }
                break;
            case 2:
                if (open_well_checkbox.isChecked()) {
                    open_well_checkbox.setChecked(false);
                }
                break;
            case 3:
                if (canal_checkbox.isChecked()) {
                    canal_checkbox.setChecked(false);
                }
                break;
            case 4:
                if (tank_checkbox.isChecked()) {
                    tank_checkbox.setChecked(false);
                }
                break;
            case 5:
                if (lift_checkbox.isChecked()) {
                    lift_checkbox.setChecked(false);
                }
                break;
            case 6:
                if (rainfed_checkbox.isChecked()) {
                    rainfed_checkbox.setChecked(false);
                }
                break;
        }
    }

    /**
     * Builds one row of 18 cells, adds it to the table and records each cell in its all* list,
     * then fills it from the record at dynValIrrigation when alreadyDataIrrigation is set. Column
     * order: serial number, survey number, extent acres and guntas, then acres and guntas pairs
     * for NCult, bore well, open well, canal, tank, lift and rainfed.
     */
    @SuppressLint("ResourceType")
    public void irrigationDynamicTableRow() {

        int[] colors = {0x30ff0000, 0x300000ff};
        // A new row object for each call; the field keeps pointing at the last row built.
        trIrrigation = new TableRow(LandDetailsCultivationAndIrrigation.this);
        // The row id is countIrrigation and goes into both id lists, which is how
        // removeAddedRowsInDynamicTable finds the row.
        trIrrigation.setId(countIrrigation);
        trRowPotnIrrigationList.add(countIrrigation);
        // One more than the id just given to the row.
        TableRowIdIrrigation = trIrrigation.getId() + 1;
        tableRowIdIrrigationList.add(trIrrigation.getId());
        TableRow.LayoutParams trparams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        trIrrigation.setLayoutParams(trparams);

        // Serial, survey and acres cells use margins of 0, 5, 0 and 5; the guntas cells use
        // txtAttrIrriLayoutParams, which adds a right margin of 5.
        TableRow.LayoutParams txtSnoIrriLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        txtSnoIrriLayoutParams.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams txtAttrIrriLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        txtAttrIrriLayoutParams.setMargins(0, 5, 5, 5);

        TableRow.LayoutParams editTxtLayoutParams = new TableRow.LayoutParams(80, 80);
        editTxtLayoutParams.setMargins(0, 4, 0, 0);
        sno_irrigation_txt = new TextView(LandDetailsCultivationAndIrrigation.this);
        sno_irrigation_txt.setLayoutParams(txtSnoIrriLayoutParams);
        sno_irrigation_txt.setGravity(Gravity.CENTER);
        sno_irrigation_txt.setTextColor(Color.parseColor("#000000"));
        sno_irrigation_txt.setSingleLine(true);
        // Every cell in a row gets the same id, countIrrigation + 200; this class reaches the
        // cells through the lists, never by id.
        sno_irrigation_txt.setId(countIrrigation + 200);
        sno_irrigation_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsno_irrigation_txt.add(sno_irrigation_txt);
        trIrrigation.addView(sno_irrigation_txt);

        sy_no_irrigation_txt = new TextView(LandDetailsCultivationAndIrrigation.this);
        sy_no_irrigation_txt.setLayoutParams(txtSnoIrriLayoutParams);
        sy_no_irrigation_txt.setGravity(Gravity.CENTER);
        sy_no_irrigation_txt.setTextColor(Color.parseColor("#000000"));
        sy_no_irrigation_txt.setSingleLine(true);
        sy_no_irrigation_txt.setId(countIrrigation + 200);
        sy_no_irrigation_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsy_no_irrigation_txt.add(sy_no_irrigation_txt);
        trIrrigation.addView(sy_no_irrigation_txt);

        extent_ac_txt = new TextView(LandDetailsCultivationAndIrrigation.this);
        extent_ac_txt.setLayoutParams(txtSnoIrriLayoutParams);
        extent_ac_txt.setGravity(Gravity.CENTER);
        // The extent cells are TextViews drawn with the edit box border, so they show the extent
        // without accepting typing.
        extent_ac_txt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_txt.setSingleLine(true);
        extent_ac_txt.setId(countIrrigation + 200);
        extent_ac_txt.setInputType(InputType.TYPE_CLASS_NUMBER);
        allextent_ac_txt.add(extent_ac_txt);
        trIrrigation.addView(extent_ac_txt);

        extent_gu_txt = new TextView(LandDetailsCultivationAndIrrigation.this);
        extent_gu_txt.setLayoutParams(txtAttrIrriLayoutParams);
        extent_gu_txt.setGravity(Gravity.CENTER);
        extent_gu_txt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_txt.setSingleLine(true);
        extent_gu_txt.setId(countIrrigation + 200);
        extent_gu_txt.setInputType(InputType.TYPE_CLASS_NUMBER);
        allextent_gu_txt.add(extent_gu_txt);
        trIrrigation.addView(extent_gu_txt);

        landCult_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        landCult_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        landCult_ac_edt.setGravity(Gravity.CENTER);
        landCult_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_edt.setSingleLine(true);
        landCult_ac_edt.setId(countIrrigation + 200);
        landCult_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Every editable cell gets the same two input filters, one from
        // Utility.getFilterVoidingSomeSymbols and one from Utility.setFiltersToEditTextNew(2).
        InputFilter[] getFilterVoidingSomeSymbolsInputA1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        landCult_ac_edt.setFilters(getFilterVoidingSomeSymbolsInputA1);
        alllandCult_ac_edt.add(landCult_ac_edt);
        trIrrigation.addView(landCult_ac_edt);

        landCult_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        landCult_gu_edt.setLayoutParams(txtAttrIrriLayoutParams);
        landCult_gu_edt.setGravity(Gravity.CENTER);
        landCult_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_edt.setSingleLine(true);
        landCult_gu_edt.setId(countIrrigation + 200);
        landCult_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getFilterVoidingSomeSymbolsInputA2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        landCult_gu_edt.setFilters(getFilterVoidingSomeSymbolsInputA2);
        alllandCult_gu_edt.add(landCult_gu_edt);
        trIrrigation.addView(landCult_gu_edt);

        borewell_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        borewell_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        borewell_ac_edt.setGravity(Gravity.CENTER);
        borewell_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        borewell_ac_edt.setSingleLine(true);
        borewell_ac_edt.setId(countIrrigation + 200);
        borewell_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getBoreFilAcrSymb1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        borewell_ac_edt.setFilters(getBoreFilAcrSymb1);
        allborewell_ac_edt.add(borewell_ac_edt);
        trIrrigation.addView(borewell_ac_edt);

        borewell_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        borewell_gu_edt.setLayoutParams(txtAttrIrriLayoutParams);
        borewell_gu_edt.setGravity(Gravity.CENTER);
        borewell_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        borewell_gu_edt.setSingleLine(true);
        borewell_gu_edt.setId(countIrrigation + 200);
        borewell_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getBoreFilAcrSymb2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        borewell_gu_edt.setFilters(getBoreFilAcrSymb2);
        allborewell_gu_edt.add(borewell_gu_edt);
        trIrrigation.addView(borewell_gu_edt);

        openwell_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        openwell_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        openwell_ac_edt.setGravity(Gravity.CENTER);
        openwell_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        openwell_ac_edt.setSingleLine(true);
        openwell_ac_edt.setId(countIrrigation + 200);
        openwell_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getOpWeFilAcrSymb1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        openwell_ac_edt.setFilters(getOpWeFilAcrSymb1);
        allopenwell_ac_edt.add(openwell_ac_edt);
        trIrrigation.addView(openwell_ac_edt);

        openwell_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        openwell_gu_edt.setLayoutParams(txtAttrIrriLayoutParams);
        openwell_gu_edt.setGravity(Gravity.CENTER);
        openwell_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        openwell_gu_edt.setSingleLine(true);
        openwell_gu_edt.setId(countIrrigation + 200);
        openwell_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getOpWeFilAcrSymb2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        openwell_gu_edt.setFilters(getOpWeFilAcrSymb2);
        allopenwell_gu_edt.add(openwell_gu_edt);
        trIrrigation.addView(openwell_gu_edt);

        canal_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        canal_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        canal_ac_edt.setGravity(Gravity.CENTER);
        canal_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        canal_ac_edt.setSingleLine(true);
        canal_ac_edt.setId(countIrrigation + 200);
        canal_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getCanalFilAcrSymb1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        canal_ac_edt.setFilters(getCanalFilAcrSymb1);
        allcanal_ac_edt.add(canal_ac_edt);
        trIrrigation.addView(canal_ac_edt);

        canal_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        canal_gu_edt.setLayoutParams(txtAttrIrriLayoutParams);
        canal_gu_edt.setGravity(Gravity.CENTER);
        canal_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        canal_gu_edt.setSingleLine(true);
        canal_gu_edt.setId(countIrrigation + 200);
        canal_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getCanalFilAcrSymb2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        canal_gu_edt.setFilters(getCanalFilAcrSymb2);
        allcanal_gu_edt.add(canal_gu_edt);
        trIrrigation.addView(canal_gu_edt);

        tank_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        tank_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        tank_ac_edt.setGravity(Gravity.CENTER);
        tank_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        tank_ac_edt.setSingleLine(true);
        tank_ac_edt.setId(countIrrigation + 200);
        tank_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getTankFilAcrSymb1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        tank_ac_edt.setFilters(getTankFilAcrSymb1);
        alltank_ac_edt.add(tank_ac_edt);
        trIrrigation.addView(tank_ac_edt);

        tank_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        tank_gu_edt.setLayoutParams(txtAttrIrriLayoutParams);
        tank_gu_edt.setGravity(Gravity.CENTER);
        tank_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        tank_gu_edt.setSingleLine(true);
        tank_gu_edt.setId(countIrrigation + 200);
        tank_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getTankFilAcrSymb2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        tank_gu_edt.setFilters(getTankFilAcrSymb2);
        alltank_gu_edt.add(tank_gu_edt);
        trIrrigation.addView(tank_gu_edt);

        lift_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        lift_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        lift_ac_edt.setGravity(Gravity.CENTER);
        lift_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        lift_ac_edt.setSingleLine(true);
        lift_ac_edt.setId(countIrrigation + 200);
        lift_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getLiftFilAcrSymb1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        lift_ac_edt.setFilters(getLiftFilAcrSymb1);
        alllift_ac_edt.add(lift_ac_edt);
        trIrrigation.addView(lift_ac_edt);

        lift_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        lift_gu_edt.setLayoutParams(txtAttrIrriLayoutParams);
        lift_gu_edt.setGravity(Gravity.CENTER);
        lift_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        lift_gu_edt.setSingleLine(true);
        lift_gu_edt.setId(countIrrigation + 200);
        lift_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getLiftFilAcrSymb2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        lift_gu_edt.setFilters(getLiftFilAcrSymb2);
        alllift_gu_edt.add(lift_gu_edt);
        trIrrigation.addView(lift_gu_edt);

        rainfed_ac_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        rainfed_ac_edt.setLayoutParams(txtSnoIrriLayoutParams);
        rainfed_ac_edt.setGravity(Gravity.CENTER);
        rainfed_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        rainfed_ac_edt.setSingleLine(true);
        rainfed_ac_edt.setId(countIrrigation + 200);
        rainfed_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getRainFilAcrSymb1 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        rainfed_ac_edt.setFilters(getRainFilAcrSymb1);
        allrainfed_ac_edt.add(rainfed_ac_edt);
        trIrrigation.addView(rainfed_ac_edt);

        rainfed_gu_edt = new EditText(LandDetailsCultivationAndIrrigation.this);
        rainfed_gu_edt.setLayoutParams(txtSnoIrriLayoutParams);
        rainfed_gu_edt.setGravity(Gravity.CENTER);
        rainfed_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        rainfed_gu_edt.setSingleLine(true);
        rainfed_gu_edt.setId(countIrrigation + 200);
        rainfed_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] getRainFilAcrSymb2 = {Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)};
        rainfed_gu_edt.setFilters(getRainFilAcrSymb2);
        allrainfed_gu_edt.add(rainfed_gu_edt);
        trIrrigation.addView(rainfed_gu_edt);

        // The row joins the table only after all 18 cells are added, below any earlier rows.
        my_main_irrigation_source_table.addView(trIrrigation, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        try {
            // Filled only when there is a record to read; an exception while reading leaves the
            // row on screen with empty cells.
            if (alreadyDataIrrigation) {
                // Serial numbers are 1-based: dynValIrrigation 0 shows "1".
                sno_irrigation_txt.setText(Integer.toString(dynValIrrigation + 1));
                // Each value is prefixed with "", so a null getter result shows the text "null"
                // instead of throwing.
                sy_no_irrigation_txt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getSurveyNo());
                extent_ac_txt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getExt_Acres());
                extent_gu_txt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getExt_Guntas());
                landCult_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getNCult_E_Acres());
                landCult_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getNCult_E_Guntas());
                borewell_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getBoreWell_E_Acres());
                borewell_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getBoreWell_E_Guntas());
                openwell_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getOpenWell_E_Acres());
                openwell_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getOpenWell_E_Guntas());
                canal_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getCanal_E_Acres());
                canal_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getCanal_E_Guntas());
                tank_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getTank_E_Acres());
                tank_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getTank_E_Guntas());
                lift_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getLift_E_Acres());
                lift_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getLift_E_Guntas());
                rainfed_ac_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getRainFed_E_Acres());
                rainfed_gu_edt.setText("" + lIr_ci_landDetailsList.get(dynValIrrigation).getRainFed_E_Guntas());
            }
        } catch (Exception ex) {
        }

        // Odd counts get table_row1_color and even ones table_row2_color, so rows 0, 1 and 2
        // alternate row2, row1, row2.
        if (countIrrigation % 2 == 1) {
            trIrrigation.setBackgroundResource(R.color.table_row1_color);
        }
        if (countIrrigation % 2 != 1) {
            trIrrigation.setBackgroundResource(R.color.table_row2_color);
        }
        // Incremented last, so the next row gets the next id and the other colour.
        countIrrigation++;
    }

    /**
     * Keeps the first child and removes the rest. Example: 4 children gives removeViews(1, 3);
     * with 0 or 1 children the table is left as it is.
     */
    private void cleanTable(TableLayout table) {

        int childCount = table.getChildCount();


        if (childCount > 1) {
            table.removeViews(1, childCount - 1);
        }
    }

    /**
     * Removes the row held in trIrrigation, the last one built. It scans the row id list from the
     * end; for each index whose id matches, it deletes that index from the lists, lowers
     * countIrrigation and drops the view.
     */
    private void removeAddedRowsInDynamicTable() {
        if (trRowPotnIrrigationList.size() > 0) {
            for (int i = trRowPotnIrrigationList.size() - 1; i >= 0; i--) {
                // The list's Integer is unboxed here, so the ids are compared by value.
                if (trRowPotnIrrigationList.get(i) == trIrrigation.getId()) {
                    deleteIndexIrrigation = i;
                    countIrrigation--;
                    // Scanning from the end means a removal does not shift any index still to be
                    // checked.
                    removeTableRows();
                }
            }
        }
    }

    /**
     * Removes index deleteIndexIrrigation from all 18 cell lists and from trRowPotnIrrigationList
     * together, so the remaining entries stay aligned with each other.
     */
    private void removeTableRows() {
        allsno_irrigation_txt.remove(deleteIndexIrrigation);
        allsy_no_irrigation_txt.remove(deleteIndexIrrigation);
        allextent_ac_txt.remove(deleteIndexIrrigation);
        allextent_gu_txt.remove(deleteIndexIrrigation);
        alllandCult_ac_edt.remove(deleteIndexIrrigation);
        alllandCult_gu_edt.remove(deleteIndexIrrigation);
        allborewell_ac_edt.remove(deleteIndexIrrigation);
        allborewell_gu_edt.remove(deleteIndexIrrigation);
        allopenwell_ac_edt.remove(deleteIndexIrrigation);
        allopenwell_gu_edt.remove(deleteIndexIrrigation);
        allcanal_ac_edt.remove(deleteIndexIrrigation);
        allcanal_gu_edt.remove(deleteIndexIrrigation);
        alltank_ac_edt.remove(deleteIndexIrrigation);
        alltank_gu_edt.remove(deleteIndexIrrigation);
        alllift_ac_edt.remove(deleteIndexIrrigation);
        alllift_gu_edt.remove(deleteIndexIrrigation);
        allrainfed_ac_edt.remove(deleteIndexIrrigation);
        allrainfed_gu_edt.remove(deleteIndexIrrigation);
        trRowPotnIrrigationList.remove(deleteIndexIrrigation);

        my_main_irrigation_source_table.removeView(trIrrigation);
        // The field i starts at 0 and is not reassigned in this class, so TableRowIdIrrigation is
        // reset to 0 here.
        if (i == 0) {
            TableRowIdIrrigation = 0;
        }
    }

    /**
     * Serialises the table for submit, one object per row, pairing row i's cells with record i.
     * Ids, survey number and extents come from the record; the source columns come from the cells
     * as typed, untrimmed, so an empty cell is sent as "". Keys not edited on this screen are sent
     * as "0". Returns null if building fails.
     */
    private String getTableJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            // Bounded by the row count; if there are more rows than records, get(i) throws and the
            // method returns null.
            for (int i = 0; i < allsno_irrigation_txt.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                // Record values are prefixed with "", so a null is sent as the text "null".
                jsonObject.put("Id_SurveyNo", "" + lIr_ci_landDetailsList.get(i).getId_SurveyNo());
                jsonObject.put("Act_E_Acres", "" + lIr_ci_landDetailsList.get(i).getExt_Acres());
                jsonObject.put("Act_E_Guntas", "" + lIr_ci_landDetailsList.get(i).getExt_Guntas());
                jsonObject.put("Cult_E_Acres", "0");
                // Cult_E_Acres is always "0", and Cult_E_Guntas carries the record's TotalGuntas.
                jsonObject.put("Cult_E_Guntas", "" + lIr_ci_landDetailsList.get(i).getTotalGuntas());
                jsonObject.put("NCult_E_Acres", "" + alllandCult_ac_edt.get(i).getText().toString());
                jsonObject.put("NCult_E_Guntas", "" + alllandCult_gu_edt.get(i).getText().toString());
                jsonObject.put("BoreWell_E_Acres", "" + allborewell_ac_edt.get(i).getText().toString());
                jsonObject.put("BoreWell_E_Guntas", "" + allborewell_gu_edt.get(i).getText().toString());
                jsonObject.put("OpenWell_E_Acres", "" + allopenwell_ac_edt.get(i).getText().toString());
                jsonObject.put("OpenWell_E_Guntas", "" + allopenwell_gu_edt.get(i).getText().toString());
                jsonObject.put("Canal_E_Acres", "" + allcanal_ac_edt.get(i).getText().toString());
                jsonObject.put("Canal_E_Guntas", "" + allcanal_gu_edt.get(i).getText().toString());
                jsonObject.put("Tank_E_Acres", "" + alltank_ac_edt.get(i).getText().toString());
                jsonObject.put("Tank_E_Guntas", "" + alltank_gu_edt.get(i).getText().toString());
                jsonObject.put("RainFed_E_Acres", "" + allrainfed_ac_edt.get(i).getText().toString());
                jsonObject.put("RainFed_E_Guntas", "" + allrainfed_gu_edt.get(i).getText().toString());
                jsonObject.put("Age", "0");
                jsonObject.put("CropCode", "0");
                jsonObject.put("CropVCode", "0");
                jsonObject.put("SurveyNo", lIr_ci_landDetailsList.get(i).getSurveyNo());
                jsonObject.put("CropSown_E_Acres", "0");
                jsonObject.put("CropSown_E_Guntas", "0");
                jsonObject.put("CropYield_KgPerAcre", "0");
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
                // The farm-level sprinkler and drip values, trimmed, are copied into every row's
                // object.
                jsonObject.put("MI_Sprinkler_E_Acres", "" + acres_sprinkler_edt.getText().toString().trim());
                jsonObject.put("MI_Sprinkler_E_Guntas", "" + guntas_sprinkler_edt.getText().toString().trim());
                jsonObject.put("MI_Drip_E_Acres", "" + acres_drip_edt.getText().toString().trim());
                jsonObject.put("MI_Drip_E_Guntas", "" + guntas_drip_edt.getText().toString().trim());
                // Lift values are read last, after the MI keys, but come from the same row index
                // as the other columns.
                jsonObject.put("Lift_E_Acres", "" + alllift_ac_edt.get(i).getText().toString());
                jsonObject.put("Lift_E_Guntas", "" + alllift_gu_edt.get(i).getText().toString());
                jsonObject.put("Param1", "0");
                jsonObject.put("Param2", "0");
                jsonObject.put("Param3", "0");
                jsonObject.put("Param4", "0");
                jsonObject.put("Param5", "0");
                jsonArray.put(jsonObject);
            }
            // Logs the whole array at info level before returning it.
            Log.i("json array ", jsonArray.toString());
            return jsonArray.toString();
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Shows a non-cancelable dialog, then sends the table and the farm-level values; it needs at
     * least one loaded record, since the PPB number and total extent come from record 0.
     */
    private void callLrCiUpdateLandDetails() {

        progressDialog = new ProgressDialog(LandDetailsCultivationAndIrrigation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String tableJSONStr = getTableJSON();
        String PPBNoStr = "" + lIr_ci_landDetailsList.get(0).getPPBNo();
        String MI_Sprinkler_E_AcresEdtStr = acres_sprinkler_edt.getText().toString().trim();
        String MI_Sprinkler_E_GuntasEdtStr = guntas_sprinkler_edt.getText().toString().trim();
        String MI_Drip_E_AcresEdtStr = acres_drip_edt.getText().toString().trim();
        String MI_Drip_E_GuntasEdtStr = guntas_drip_edt.getText().toString().trim();
        String TotalExtent = "" + lIr_ci_landDetailsList.get(0).getTotalExtent();
        // Always empty; the chosen pond goes out as selectedfarmPondsIdStr instead.
        String FarmPondsStr = "";
        // Empty when no user id is saved.
        String UserIdStr = Utility.getSharedPreferences(LandDetailsCultivationAndIrrigation.this).getString("UserId", "");
        String Caller = "LU_CI";

        // Seventeen values in a fixed order: PPB, table JSON, sprinkler acres and guntas, drip
        // acres and guntas, total extent, harvesting label, empty pond string, user id, app
        // version, caller "LU_CI", an empty string, pond id, sprinkler years, drip years and
        // typeFlagStr.
        new UpdateLandDetails(LandDetailsCultivationAndIrrigation.this, activityVal).execute(PPBNoStr, tableJSONStr, MI_Sprinkler_E_AcresEdtStr, MI_Sprinkler_E_GuntasEdtStr, MI_Drip_E_AcresEdtStr,
                MI_Drip_E_GuntasEdtStr, TotalExtent, harvestingStructuresSelectionStr, FarmPondsStr, UserIdStr, Utility.getVersionNameCode(LandDetailsCultivationAndIrrigation.this)
                , Caller, "", selectedfarmPondsIdStr, sprinkler_years_spinSelected, drip_years_spinSelected, typeFlagStr);
    }

    /**
     * Handles the submit reply; nothing in this class calls it. Flag "3" means success: a toast,
     * then after 1.5 seconds the screen restarts, and while a village code stays saved the new
     * instance fetches the details again.
     */
    public void parsingUpdateLandDetailsResp(String json) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String SuccessFlag_Str = jsonObject.getString("SuccessFlag");
            String SuccessMsg_Str = jsonObject.getString("SuccessMsg");

            // Success here is "3", unlike the fetch reply, where it is "1".
            if (SuccessFlag_Str.equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(LandDetailsCultivationAndIrrigation.this, "" + SuccessMsg_Str, Toast.LENGTH_SHORT).show();

                // 1500 ms with a 1000 ms interval: one tick, then onFinish.
                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Skips the restart if the screen closed during the delay.
                        if (LandDetailsCultivationAndIrrigation.this.isFinishing()) {
                            return;
                        }
                        Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, LandDetailsCultivationAndIrrigation.class);
                        startActivity(in);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                // "2" opens the Play Store dialog; other flags show SuccessMsg.
                if (SuccessFlag_Str.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LandDetailsCultivationAndIrrigation.this, "Info", "" + SuccessMsg_Str, true);
                } else {
                    Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "" + SuccessMsg_Str, true);
                }
            }

        } catch (Exception e) {
            // A reply that cannot be parsed shows a retry toast.
            progressDialog.dismiss();
            Toast.makeText(LandDetailsCultivationAndIrrigation.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a freeze for record 0's PPB number with the "LD_F" tag; it runs no validation and
     * sends none of the table values.
     */
    private void callLrCiFreezeDetails() {

        progressDialog = new ProgressDialog(LandDetailsCultivationAndIrrigation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new FreezDetailsJsonResp(LandDetailsCultivationAndIrrigation.this, activityVal).execute(lIr_ci_landDetailsList.get(0).getPPBNo(),
                "LD_F", "", Utility.getVersionNameCode(LandDetailsCultivationAndIrrigation.this));
    }

    /**
     * Handles the freeze reply with the same flags as submit; on "3" the screen restarts after 500
     * ms instead of 1500. Nothing in this class calls it.
     */
    public void parsingFreezeDetailsResp(String json) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String SuccessFlag_Str = jsonObject.getString("SuccessFlag");
            String SuccessMsg_Str = jsonObject.getString("SuccessMsg");

            if (SuccessFlag_Str.equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(LandDetailsCultivationAndIrrigation.this, "" + SuccessMsg_Str, Toast.LENGTH_SHORT).show();

                new CountDownTimer(500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (LandDetailsCultivationAndIrrigation.this.isFinishing()) {
                            return;
                        }
                        Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, LandDetailsCultivationAndIrrigation.class);
                        startActivity(in);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (SuccessFlag_Str.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LandDetailsCultivationAndIrrigation.this, "Info", "" + SuccessMsg_Str, true);
                } else {
                    Utility.showAlertDialog(LandDetailsCultivationAndIrrigation.this, "Info", "" + SuccessMsg_Str, true);
                }

            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(LandDetailsCultivationAndIrrigation.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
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
     * Closes the dialog if one was created, then shows result as a short toast; nothing in this
     * class calls it.
     */
    public void onError(String result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(LandDetailsCultivationAndIrrigation.this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each tab opens its screen and finishes this one. Submit sets "U" and validates first; freeze
     * sets "F" and sends at once, without validation. The checks are separate ifs, but each view
     * matches only one of them.
     */
    @Override
    public void onClick(View v) {
        if (v == farmer_details_tab_btn) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, FarmerDetails.class);
            startActivity(in);
            finish();
        }
        if (v == crop_info_tab_btn) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, CropInfo.class);
            startActivity(in);
            finish();
        }
        if (v == crop_details_tab_btn) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, CropDetails1Orchards.class);
            startActivity(in);
            finish();
        }
        if (v == other_crop_details_tab_btn) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, OtherCrops1BorderPlantation.class);
            startActivity(in);
            finish();
        }
        if (v == misc_details_tab_btn) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, Misc1FarmMachinary.class);
            startActivity(in);
            finish();
        }
        if (v == final_freeze_tab_btn) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, FinalFreeze.class);
            startActivity(in);
            finish();
        }
        if (v == submit_crop_lr_ci_land_details_btn) {
            // Set before validation, so it holds "U" even when validation stops early.
            typeFlagStr = "U";
            validateLrCiSubmit();
        }
        if (v == freeze_crop_lr_ci_land_details_btn) {
            typeFlagStr = "F";
            // typeFlagStr keeps "F" until the next submit click sets it back; the freeze request
            // itself does not include it.
            callLrCiFreezeDetails();
        }
    }

    /**
     * Runs the default back handling first, then opens the menu and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same destination as the back arrow and onKeyDown.
        Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, CropSurveyNavigationMenu.class);
        startActivity(in);
        finish();
    }

    /**
     * Back and Home both open CropSurveyNavigationMenu and finish this screen; the Back event is
     * consumed here, and the Home event is still passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, CropSurveyNavigationMenu.class);
            startActivity(in);
            finish();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            Intent in = new Intent(LandDetailsCultivationAndIrrigation.this, CropSurveyNavigationMenu.class);
            startActivity(in);
            finish();

        }
        // Other keys get the default handling, and so does Home after the menu has been started.
        return super.onKeyDown(keyCode, event);
    }
}
