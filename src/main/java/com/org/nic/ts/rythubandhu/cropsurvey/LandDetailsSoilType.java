/*
 * Handles the soil-type step of a land-details form. It fetches survey-number rows for a PPB
 * number from a web service, shows one editable table row per record, and either sends the edited
 * soil-type and soil-depth extents back or asks the service to freeze them. onCreate runs
 * initializeViews and villageSpinnerAssign, which wire the village spinner, the table header check
 * boxes and both radio groups before the delayed automatic fetch can arrive. The fetch response
 * fills lr_st_landDetailsList and rebuilds the table, keeping every all* cell list index-aligned
 * with that list. Submit and freeze read record 0 of that list, so both need a completed fetch,
 * and on success their replies restart this activity.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.org.nic.ts.rythubandhu.Model.cropsurvey.Lr_St_LandDetails;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.FreezDetailsJsonResp;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetLandDtlsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateLandDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the tab, submit and freeze buttons, and its own
 * check-change listener for the six table header check boxes. onClick and onCheckedChanged
 * therefore identify the source by comparing the view against the stored fields, so a button or
 * box that is never assigned to its field is never matched.
 */
public class LandDetailsSoilType extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = LandDetailsCultivationAndIrrigation.class.getSimpleName();
    /**
     * Holds the dialog of the latest request. Each request method replaces it, and every response
     * handler and onError dismiss whichever instance is current, so those handlers rely on a
     * request method having created it first.
     */
    private ProgressDialog progressDialog;
    private View view;
    private DatabaseHelper db;
    private ImageView backImgView;
    private TextView headerid;
    /**
     * The tab buttons lead to the other survey steps. All are registered with onClick in
     * initializeTabButtons.
     */
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn, crop_info_tab_btn;
    /**
     * Only village_update_spin is found and used in this class; it lists the villages loaded in
     * villageSpinnerAssign.
     */
    private Spinner fisal_year_season_update_spin, village_update_spin;
    private ArrayAdapter<String> myAdapterSoilType;
    private EditText ppb_no_update_bank_details_edt;
    private TextView crop_farmer_name_txt, crop_ppb_no_txt, crop_village_name_txt;
    private TextView ppb_no_update_bank_details_txt;
    private TextView error_msg_farmer_details_txt;
    /**
     * The value 1 is passed as the second constructor argument of GetLandDtlsJSON and
     * FreezDetailsJsonResp.
     */
    int loopIndex = 0;
    private List<String> mandalNamesList;
    private TableLayout soil_type_main_table;
    private TableRow soil_type_dynamic_tableRow_lable;
    private TextView sno_soil_type_txt, sy_no_soil_type_txt, extent_ac_txt, extent_gu_txt;
    /**
     * These references point at the cells of the most recently built row. soilTypeDynamicTableRow
     * reassigns all of them for each row and then fills that row through them.
     */
    private EditText red_soil_type_ac_edt, red_soil_type_gu_edt, black_soil_type_ac_edt, black_soil_type_gu_edt, sandy_soil_type_ac_edt, sandy_soil_type_gu_edt, saline_ac_edt, saline_gu_edt, alkaline_ac_edt, alkaline_gu_edt, others_ac_edt, others_gu_edt, less_deepth_soil_ac_edt, less_deepth_soil_gu_edt, medium_deepth_soil_ac_edt, medium_deepth_soil_gu_edt, high_deepth_soil_ac_edt, high_deepth_soil_gu_edt;
    /**
     * These are the header check boxes. The first three form the soil-type group and the last
     * three form the depth group; checking one clears the others in its group.
     */
    private CheckBox red_soil_checkbox, black_soil_checkbox, sandy_soil_checkbox, less_depth_soil_checkbox, medium_depth_soil_checkbox, high_depth_soil_checkbox;
    private RadioGroup radioGroupSourceIrrigationOrSoilTypes;
    private RadioButton radio_btn_source_of_irrigation, radio_btn_soil_types;
    private CardView hide_card_view_farmer_lr_st_land_details;
    private RadioGroup radioGroupSoilHealthCard;
    private RadioButton radio_btn_soil_card_yes, radio_btn_soil_card_no;
    private TableRow trIrrigation;
    private String radioGroupSourceIrrigationOrSoilTypesStr = "";
    private Button get_update_crop_survey_farmer_details_btn;
    private List<String> villageNamesList;
    /**
     * Set from the village picked in the spinner, with position minus one used as the index into
     * the village list. The fetch reads its village code from shared preferences, not from these
     * fields.
     */
    private String selecteeVillCodeStr = "", selecteeVillNameStr = "", selecteeVillMandCodeStr = "", selecteeVillDistCodeStr = "";
    /**
     * Both buttons are greyed and disabled by setLr_StLandDetails when the fetched record reports
     * a non-empty St_LandDtls.
     */
    private Button submit_crop_lr_st_land_details_btn, freeze_crop_lr_st_land_details_btn;
    /**
     * The PPB prefix of the selected village. It is shown next to the digit entry field, and the
     * placeholder text appears when no village is picked.
     */
    private String ppbNoPrefixStr = "";
    /**
     * The raw spinner position, with the placeholder counted as 0. The text watcher saves it as
     * Village_Position, and a later instance of this screen restores it with setSelection.
     */
    private int village_update_spinPosition = 0;
    /**
     * Becomes "0" or "1" once a soil health card radio button is checked, whether by the user or
     * programmatically by setLr_StLandDetails. While it is empty, validateLrStSubmit refuses to
     * submit.
     */
    private String soilHealthCardSelection = "";
    int activityVal = 1;
    /**
     * SHCStr is the soil health card value of the first response record, with empty or "null"
     * replaced by "3". St_LandDtlsLrStStr holds that record's raw St_LandDtls text.
     */
    private String SHCStr = "", St_LandDtlsLrStStr = "";
    /**
     * True when St_LandDtls is non-empty and not "null". setLr_StLandDetails then disables submit
     * and freeze.
     */
    private Boolean St_LandDtlsLrStBol = false;
    /**
     * The index into lr_st_landDetailsList of the record that soilTypeDynamicTableRow copies into
     * its new row. The loop in addingSoilTypeDynamicTableRow advances it after each row, so it
     * equals the loop index on every pass.
     */
    private int dynValSoilType;

    /**
     * Holds the records of the last successful fetch, in response order. Table row i, entry i of
     * every all* list and JSON object i on submit all refer to record i. Submit and freeze read
     * record 0 for the PPB number.
     */
    private List<Lr_St_LandDetails> lr_st_landDetailsList = new ArrayList<Lr_St_LandDetails>();
    /**
     * Set before each row is built from fetched data. soilTypeDynamicTableRow copies record texts
     * into the new cells only while this is true.
     */
    private Boolean alreadyDataSoilType = false;

    /**
     * Counts the rows built since the last rebuild. Before incrementing, it gives the row id and
     * the cell id (count plus 200); after incrementing, its parity picks the row background.
     */
    private Integer countSoilType = 0;
    /**
     * Each of these lists gains one entry per table row, so column cells are found by row index.
     * onCheckedChanged walks them row by row, and getSoilTypeTableJSON reads row i from index i of
     * every list. All of them are cleared together on each rebuild.
     */
    private List<TextView> allsno_soil_type_txt = new ArrayList<TextView>();
    private List<TextView> allsy_no_soil_type_txt = new ArrayList<TextView>();
    private List<TextView> allextent_ac_txt = new ArrayList<TextView>();
    private List<TextView> allextent_gu_txt = new ArrayList<TextView>();
    private List<EditText> allred_soil_type_ac_edt = new ArrayList<EditText>();
    private List<EditText> allred_soil_type_gu_edt = new ArrayList<EditText>();
    private List<EditText> allblack_soil_type_ac_edt = new ArrayList<EditText>();
    private List<EditText> allblack_soil_type_gu_edt = new ArrayList<EditText>();
    private List<EditText> allsandy_soil_type_ac_edt = new ArrayList<EditText>();
    private List<EditText> allsandy_soil_type_gu_edt = new ArrayList<EditText>();
    private List<EditText> allsaline_ac_edt = new ArrayList<EditText>();
    private List<EditText> allsaline_gu_edt = new ArrayList<EditText>();
    private List<EditText> allalkaline_ac_edt = new ArrayList<EditText>();
    private List<EditText> allalkaline_gu_edt = new ArrayList<EditText>();
    private List<EditText> allothers_ac_edt = new ArrayList<EditText>();
    private List<EditText> allothers_gu_edt = new ArrayList<EditText>();
    private List<EditText> allless_deepth_soil_ac_edt = new ArrayList<EditText>();
    private List<EditText> allless_deepth_soil_gu_edt = new ArrayList<EditText>();
    private List<EditText> allmedium_deepth_soil_ac_edt = new ArrayList<EditText>();
    private List<EditText> allmedium_deepth_soil_gu_edt = new ArrayList<EditText>();
    private List<EditText> allhigh_deepth_soil_ac_edt = new ArrayList<EditText>();
    private List<EditText> allhigh_deepth_soil_gu_edt = new ArrayList<EditText>();

    private int rowIdSoilType = 0;
    private int deleteIndexIrrigationSoilType = 0;
    private int IextentSoilType = 0;
    private int TablerowIdSoilType = 0;
    int Sno_selected_pstn = 0, CnameSelctedPstn = 0;
    /**
     * Collects the row ids in build order, such as 0, 1 and 2 for three records. It is cleared
     * together with the cell lists.
     */
    private ArrayList<Integer> trRowPotnSoilTypeList = new ArrayList<Integer>();
    private List<View> allView = new ArrayList<View>();
    /**
     * onClick sets this to "U" for submit or "F" for freeze. It is sent as the last argument of
     * the UpdateLandDetails request.
     */
    private String typeFlagStr = "U";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before setContentView so that the inflated layout uses it. The database
        // helper is created before initializeViews because villageSpinnerAssign queries it.
        super.onCreate(savedInstanceState);
        setTheme(R.style.CropSurveyTheme);
        setContentView(R.layout.activity_crop_survey_land_details_soil_type);
        db = new DatabaseHelper(getApplicationContext());
        initializeViews();
    }

    private void initializeViews() {

        headerid = (TextView) findViewById(R.id.headerid);
        // The header shows the fixed title followed by the mob_version string resource.
        headerid.setText("Land Details" + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow opens the navigation menu and closes this screen, as the back key does in
        // onKeyDown.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LandDetailsSoilType.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        village_update_spin = (Spinner) findViewById(R.id.village_update_spin);
        ppb_no_update_bank_details_txt = (TextView) findViewById(R.id.ppb_no_update_bank_details_txt);
        error_msg_farmer_details_txt = (TextView) findViewById(R.id.error_msg_farmer_details_txt);
        error_msg_farmer_details_txt.setVisibility(View.GONE);
        ppb_no_update_bank_details_edt = (EditText) findViewById(R.id.ppb_no_update_bank_details_edt);
        // Only onTextChanged acts. Shortening the entry below four characters hides the fetched
        // card and, when data is loaded, leaves this screen.
        ppb_no_update_bank_details_edt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, deleting "1234" down to "123" hides the card and the error text.
                // Programmatic setText calls, such as those in the village spinner listener, reach
                // this watcher as well, so a field cleared there after a fetch goes through the
                // same path.
                if (s.length() < 4) {
                    hide_card_view_farmer_lr_st_land_details.setVisibility(View.GONE);
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    // Before any fetch the list is empty, so short input only hides the card.
                    // After a fetch, the village position and the current text are saved and the
                    // irrigation screen replaces this one.
                    if (lr_st_landDetailsList.size() > 0) {
                        SharedPreferences.Editor editor = Utility.getSharedPreferences(LandDetailsSoilType.this).edit();
                        editor.putString("Village_Position", "" + village_update_spinPosition);
                        editor.putString("PPB_No_last_four", "" + ppb_no_update_bank_details_edt.getText().toString().trim());
                        // commit writes synchronously, so Village_Position and PPB_No_last_four
                        // are stored before the next activity starts and reads them.
                        editor.commit();
                        startActivity(new Intent(LandDetailsSoilType.this, LandDetailsCultivationAndIrrigation.class));
                        finish();
                    }
                }
            }
        });
        get_update_crop_survey_farmer_details_btn = (Button) findViewById(R.id.get_update_crop_survey_farmer_details_btn);
        // The Get button does not read the typed digits. getLandDtlsJSON takes the PPB number and
        // the village code from the _cr_suv_nav preference keys.
        get_update_crop_survey_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLandDtlsJSON();
            }
        });
        hide_card_view_farmer_lr_st_land_details = (CardView) findViewById(R.id.hide_card_view_farmer_lr_st_land_details);
        // The card stays hidden until setLr_StLandDetails shows it after a fetch that returned at
        // least one record.
        hide_card_view_farmer_lr_st_land_details.setVisibility(View.GONE);
        crop_ppb_no_txt = (TextView) findViewById(R.id.crop_ppb_no_txt);
        crop_village_name_txt = (TextView) findViewById(R.id.crop_village_name_txt);

        // villageSpinnerAssign also wires the table header check boxes and both radio groups, and
        // it may schedule the automatic fetch. It runs after the card, the error text and the
        // entry field are found, because its spinner listener uses them.
        villageSpinnerAssign();
        initializeTabButtons();
        freeze_crop_lr_st_land_details_btn = (Button) findViewById(R.id.freeze_crop_lr_st_land_details_btn);
        submit_crop_lr_st_land_details_btn = (Button) findViewById(R.id.submit_crop_lr_st_land_details_btn);
        // Submit and freeze share onClick with the tab buttons. The branches at the end of onClick
        // handle them.
        freeze_crop_lr_st_land_details_btn.setOnClickListener(this);
        submit_crop_lr_st_land_details_btn.setOnClickListener(this);
    }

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
        // The land details tab gets the white_biscuit background to mark it as the current step.
        land_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * This radio pair switches between the soil-type view and the irrigation view. The soil types
     * button is checked before the listener is registered, so the default choice fires no
     * callback.
     */
    private void addSourceIrrigationOrSoilTypesRadioGroup() {
        radioGroupSourceIrrigationOrSoilTypes = (RadioGroup) findViewById(R.id.radioGroupSourceIrrigationOrSoilTypes);
        radio_btn_source_of_irrigation = (RadioButton) findViewById(R.id.radio_btn_source_of_irrigation);
        radio_btn_soil_types = (RadioButton) findViewById(R.id.radio_btn_soil_types);
        //selected by default
        radio_btn_soil_types.setChecked(true);
        radioGroupSourceIrrigationOrSoilTypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // checkedId is the RadioButton selected
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {


                // Picking source of irrigation replaces this activity with
                // LandDetailsCultivationAndIrrigation and finishes it. Picking soil types only
                // records the button label.
                switch (radioGroupSourceIrrigationOrSoilTypes.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_source_of_irrigation:
                        radioGroupSourceIrrigationOrSoilTypesStr = radio_btn_source_of_irrigation.getText().toString();
                        startActivity(new Intent(LandDetailsSoilType.this, LandDetailsCultivationAndIrrigation.class));
                        finish();
                        break;
                    case R.id.radio_btn_soil_types:
                        radioGroupSourceIrrigationOrSoilTypesStr = radio_btn_soil_types.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Loads villages for the district and mandal stored in preferences, narrowed to a cluster when
     * a cluster code is stored. The spinner is filled after a "Select Village" placeholder and its
     * saved position is restored. The method then wires the table and radio groups and, when a
     * village code is stored under selecteeVillCodeStr_cr_suv_nav, schedules an automatic fetch.
     */
    private void villageSpinnerAssign() {
        String DistCode = Utility.getSharedPreferences(LandDetailsSoilType.this).getString("DistCode", "");
        String MandCode = Utility.getSharedPreferences(LandDetailsSoilType.this).getString("MandCode", "");
        String ClusterCode = Utility.getSharedPreferences(LandDetailsSoilType.this).getString("ClusterCode", "");
        // An empty code, "anyType{}" or "0" all become "0", so the database queries receive a
        // single form for a missing district or mandal code.
        if (DistCode == null || DistCode.isEmpty() || DistCode.equalsIgnoreCase("anyType{}") || DistCode.equalsIgnoreCase("0")) {
            DistCode = "0";
        }
        if (MandCode == null || MandCode.isEmpty() || MandCode.equalsIgnoreCase("anyType{}") || MandCode.equalsIgnoreCase("0")) {
            MandCode = "0";
        }
        db.getAllDistrictData();
        List<Mandal> mandalData = db.getAllMandalData(DistCode);
        mandalNamesList = new ArrayList<String>();
        // The placeholder takes index 0, so each mandal name sits one place after its position in
        // mandalData.
        mandalNamesList.add("Select Mandal");
        for (int i = 0; i < mandalData.size(); i++) {
            mandalNamesList.add(mandalData.get(i).getMandName());
        }
        int mandalNameSize = mandalNamesList.size();
        List<Village> villageData = null;
        // A cluster code counts as set only when it passes the same tests applied to the district
        // code above. Otherwise the query uses district and mandal alone.
        if (ClusterCode != null && !ClusterCode.isEmpty() && !ClusterCode.equalsIgnoreCase("anyType{}") && !ClusterCode.equalsIgnoreCase("0")) {
            villageData = db.getAllVillageBasedOnClusterData(DistCode, MandCode, ClusterCode);
        } else {
            villageData = db.getAllVillageData(DistCode, MandCode);
        }
        villageNamesList = new ArrayList<String>();
        // The placeholder shifts every village by one spinner position relative to villageData.
        villageNamesList.add("Select Village");
        for (int i = 0; i < villageData.size(); i++) {
            villageNamesList.add(villageData.get(i).getVillName());
        }
        // When only the placeholder exists, no adapter is assigned, and the spinner keeps whatever
        // the layout gave it.
        if (villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, village_update_spin);
        }
        final List<Village> finalVillageData = villageData;
        village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Position 0 is the placeholder, so position n reads finalVillageData at index
                // n-1. For example, picking position 3 reads the third village, at index 2.
                village_update_spinPosition = arg2;
                if (arg2 > 0) {
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    selecteeVillNameStr = finalVillageData.get(arg2 - 1).getVillName();
                    selecteeVillCodeStr = finalVillageData.get(arg2 - 1).getVillCode();
                    selecteeVillMandCodeStr = finalVillageData.get(arg2 - 1).getMandCode();
                    selecteeVillDistCodeStr = finalVillageData.get(arg2 - 1).getDistCode();
                    //populate prefix in TextView
                    ppbNoPrefixStr = finalVillageData.get(arg2 - 1).getPPBNO_Prefix();
                    if (Utility.getSharedPreferences(LandDetailsSoilType.this).getString("Village_Position", "") != "") {
                        // Restores the digits that the text watcher saved with the village
                        // position, so returning to this screen refills the entry field.
                        String ppbNumberSaved = Utility.getSharedPreferences(LandDetailsSoilType.this).getString("PPB_No_last_four", "");
                        ppb_no_update_bank_details_edt.setText(ppbNumberSaved);
                    } else {
                        ppb_no_update_bank_details_edt.setText("");
                    }
                    // The prefix label shows the selected village's PPB prefix in front of the
                    // digit field.
                    ppb_no_update_bank_details_txt.setText(ppbNoPrefixStr);
                    hide_card_view_farmer_lr_st_land_details.setVisibility(View.GONE);
                } else {
                    ppb_no_update_bank_details_edt.setText("");
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    hide_card_view_farmer_lr_st_land_details.setVisibility(View.GONE);
                    // With the placeholder picked, the entry is cleared and the prefix label shows
                    // the literal placeholder text.
                    ppb_no_update_bank_details_txt.setText("TXXXXXXX");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        if (Utility.getSharedPreferences(LandDetailsSoilType.this).getString("Village_Position", "") != "") {
            // The stored position is parsed as an integer and applied with setSelection. The
            // spinner then shows the village the user had before leaving through the text watcher.
            int assignSavedVilllage = Integer.valueOf(Utility.getSharedPreferences(LandDetailsSoilType.this).getString("Village_Position", ""));
            village_update_spin.setSelection(assignSavedVilllage, true);
        }

        // These three setup calls happen before the delayed fetch below. setLr_StLandDetails later
        // checks the soil health radio buttons and adds rows to the table, so both must already be
        // found.
        sourceOfSoilTypeTable();
        addListenerSoilHealthCardRadioGroup();
        addSourceIrrigationOrSoilTypesRadioGroup();

        if (Utility.getSharedPreferences(LandDetailsSoilType.this).getString("selecteeVillCodeStr_cr_suv_nav", "") != "") {
            // The 500 ms timer only delays the call, and onTick does nothing. getLandDtlsJSON
            // waits another 500 ms, so the automatic request starts about a second after setup.
            CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // If the screen closed during the delay, no request is sent and no dialog is
                    // shown.
                    if (LandDetailsSoilType.this.isFinishing()) {
                        return;
                    }
                    getLandDtlsJSON();
                }
            };
            countDownTimer.start();
        }

    }

    /**
     * Maps the soil health card choice to "0" for no or "1" for yes. Checks made by
     * setLr_StLandDetails also pass through this listener, so a loaded value satisfies
     * validateLrStSubmit without user input.
     */
    private void addListenerSoilHealthCardRadioGroup() {
        radioGroupSoilHealthCard = (RadioGroup) findViewById(R.id.radioGroupSoilHealthCard);
        radio_btn_soil_card_yes = (RadioButton) findViewById(R.id.radio_btn_soil_card_yes);
        radio_btn_soil_card_no = (RadioButton) findViewById(R.id.radio_btn_soil_card_no);
        radioGroupSoilHealthCard.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    // checkedId is the RadioButton selected
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkedId) {
                        // clearCheck reports no selected id, which falls to default, so
                        // soilHealthCardSelection keeps its earlier value.
                        switch (radioGroupSoilHealthCard.getCheckedRadioButtonId()) {
                            case R.id.radio_btn_soil_card_no:
                                soilHealthCardSelection = "0";
                                break;
                            case R.id.radio_btn_soil_card_yes:
                                soilHealthCardSelection = "1";
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Hides earlier results and shows a non-cancelable progress dialog. After 500 ms it sends the
     * request with the values read from preferences at that moment. parsingGetLandDtlsJSONResp or
     * onError dismisses the dialog.
     */
    private void getLandDtlsJSON() {
        hide_card_view_farmer_lr_st_land_details.setVisibility(View.GONE);
        error_msg_farmer_details_txt.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // A screen closed during the wait sends nothing, and the dialog it opened stays
                // referenced by progressDialog.
                if (LandDetailsSoilType.this.isFinishing()) {
                    return;
                }

                // Concatenating with "" turns a stored null into the text "null" rather than
                // passing a null argument.
                String ppbNoStr = "" + Utility.getSharedPreferences(LandDetailsSoilType.this).getString("ppbNoStr_cr_suv_nav", "");
                String selecteeVillCodeStr = "" + Utility.getSharedPreferences(LandDetailsSoilType.this).getString("selecteeVillCodeStr_cr_suv_nav", "");

                GetLandDtlsJSONByPPBNo(ppbNoStr, selecteeVillCodeStr);
            }
        };
        countDownTimer.start();
    }

    private void GetLandDtlsJSONByPPBNo(String ppbNoStr, String selecteeVillCodeStr) {
        // The request carries the PPB number, the literal "lr_st" and the app version string from
        // Utility.
        new GetLandDtlsJSON(this, activityVal).execute(ppbNoStr, "lr_st", Utility.getVersionNameCode(this));
    }

    /**
     * Receives the fetch response. Flag "1" parses the Data array into lr_st_landDetailsList and
     * shows it. Flag "2" opens Utility's store prompt dialog, and any other flag shows SuccessMsg
     * in an info alert.
     */
    public void parsingGetLandDtlsJSONResp(String resultStr) {
        progressDialog.dismiss();
        try {
            final JSONObject jsonObj = new JSONObject(resultStr);
            //------------------------Print Logs------------------------------------------------
            Log.d(TAG, "SuccessFlag " + jsonObj.getString("SuccessFlag"));
            Log.d(TAG, "SuccessMsg " + jsonObj.getString("SuccessMsg"));
            Log.d(TAG, "Data " + jsonObj.getString("Data"));
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                // Data carries a JSON array encoded as a string, so it is parsed a second time.
                JSONArray jsonAry = new JSONArray(jsonObj.getString("Data"));

                // A new list replaces the old one, so records from an earlier fetch never mix with
                // these.
                lr_st_landDetailsList = new ArrayList<Lr_St_LandDetails>();
                lr_st_landDetailsList.clear();
                //------------------------------SHC------------------------------------//
                if (jsonAry.getJSONObject(0).has("SHC")) {
                    SHCStr = jsonAry.getJSONObject(0).getString("SHC");
                    if (SHCStr.equalsIgnoreCase("null") || SHCStr.equalsIgnoreCase("")) {
                        // "3" matches neither radio case in setLr_StLandDetails, so neither soil
                        // health card button is checked for it.
                        SHCStr = "3";
                    }
                }

                //------------------------------St_LandDtls------------------------------------//
                if (jsonAry.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsLrStStr = jsonAry.getJSONObject(0).getString("St_LandDtls");
                    // Any St_LandDtls text other than empty or "null" marks the records frozen.
                    // Only the first record's value is consulted.
                    if (St_LandDtlsLrStStr.equalsIgnoreCase("null") || St_LandDtlsLrStStr.equalsIgnoreCase("")) {
                        St_LandDtlsLrStBol = false;
                    } else {
                        //Its freezed. So disable the button.
                        St_LandDtlsLrStBol = true;
                    }
                }

                // Every record must carry all 24 keys read below. A single missing key throws, and
                // the catch block drops the whole fetch.
                for (int i = 0; i < jsonAry.length(); i++) {
                    // Argument order matters here. The Soil_Chalka values later fill the sandy
                    // columns, and an empty string sits between the Other and Less values instead
                    // of a response field.
                    Lr_St_LandDetails lr_st_landDetails = new Lr_St_LandDetails(
                            "" + jsonAry.getJSONObject(i).getString("PPBNo"),
                            "" + jsonAry.getJSONObject(i).getString("Id_SurveyNo"),
                            "" + jsonAry.getJSONObject(i).getString("SurveyNo"),
                            "" + jsonAry.getJSONObject(i).getString("Ext_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Ext_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("TotalGuntas"),
                            "" + jsonAry.getJSONObject(i).getString("Soil_Red_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Soil_Red_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("Soil_Black_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Soil_Black_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("Soil_Chalka_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Soil_Chalka_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("Saline_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Saline_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("Alkaline_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Alkaline_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("Other_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Other_E_Guntas"),
                            "",
                            "" + jsonAry.getJSONObject(i).getString("Less_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Less_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("Medium_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("Medium_E_Guntas"),
                            "" + jsonAry.getJSONObject(i).getString("High_E_Acres"),
                            "" + jsonAry.getJSONObject(i).getString("High_E_Guntas")
                    );
                    lr_st_landDetailsList.add(lr_st_landDetails);
                }

                // With zero records nothing is redrawn and the card stays hidden.
                if (lr_st_landDetailsList.size() > 0) {
                    setLr_StLandDetails(1);
                }
            } else {
                progressDialog.dismiss();
                //Register the App in Google Play Stores.
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    // Flag "2" opens the store prompt through Utility with the server's message,
                    // while any other flag shows the message in an info alert.
                    Utility.showAlertDialogToCallPlayStore(LandDetailsSoilType.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(LandDetailsSoilType.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            // A malformed response or a missing key only closes the dialog, and no message
            // appears.
            progressDialog.dismiss();
        }
    }

    /**
     * Works only for refresh 1, the single value passed in this class. It shows the first record's
     * PPB number and the village name stored under selecteeVillNameStr_cr_suv_nav, sets the soil
     * health radio from SHCStr, rebuilds the table, and then enables or greys out submit and
     * freeze.
     */
    private void setLr_StLandDetails(int refresh) {
        if (refresh == 1) {
            crop_ppb_no_txt.setText(lr_st_landDetailsList.get(0).getPPBNo());
            crop_village_name_txt.setText(Utility.getSharedPreferences(LandDetailsSoilType.this).getString("selecteeVillNameStr_cr_suv_nav", ""));
            // An empty SHCStr clears both radio buttons. Because the listener has no case for no
            // selection, soilHealthCardSelection keeps its previous value.
            if (!SHCStr.equalsIgnoreCase("")) {
                if (SHCStr.equalsIgnoreCase("0")) {
                    // setChecked fires the group listener, which sets soilHealthCardSelection to
                    // "0" here or to "1" below.
                    radio_btn_soil_card_no.setChecked(true);
                }
                if (SHCStr.equalsIgnoreCase("1")) {
                    radio_btn_soil_card_yes.setChecked(true);
                }
            } else {
                radioGroupSoilHealthCard.clearCheck();
            }
            // This call rebuilds the table and every all* list, so index i in those lists matches
            // index i in lr_st_landDetailsList.
            addingSoilTypeDynamicTableRow();
            //Its freezed. So disable the button.
            if (St_LandDtlsLrStBol) {
                // Frozen records get both buttons disabled, unclickable and greyed with the blur
                // colours.
                submit_crop_lr_st_land_details_btn.setEnabled(false);
                submit_crop_lr_st_land_details_btn.setClickable(false);
                submit_crop_lr_st_land_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                submit_crop_lr_st_land_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                freeze_crop_lr_st_land_details_btn.setEnabled(false);
                freeze_crop_lr_st_land_details_btn.setClickable(false);
                freeze_crop_lr_st_land_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                freeze_crop_lr_st_land_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            } else {
                // Unfrozen records can be submitted or frozen from this screen.
                submit_crop_lr_st_land_details_btn.setEnabled(true);
                submit_crop_lr_st_land_details_btn.setClickable(true);
                freeze_crop_lr_st_land_details_btn.setEnabled(true);
                freeze_crop_lr_st_land_details_btn.setClickable(true);
            }
            // The card is shown only after the table is rebuilt, so it never appears with rows
            // from an earlier fetch.
            hide_card_view_farmer_lr_st_land_details.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the table and registers this activity on the six header check boxes. Rows are added
     * later by addingSoilTypeDynamicTableRow.
     */
    private void sourceOfSoilTypeTable() {
        soil_type_main_table = (TableLayout) findViewById(R.id.soil_type_main_table);
        intializeTableTopSoilTypeCheckBoxes();
        intializeTableTopDepthSoilCheckBoxes();
    }

    public void addingSoilTypeDynamicTableRow() {
        // A second fetch (the automatic one, then Get) replaces the rows of the first: the table
        // keeps its check box row, and the cell lists and the row counter start again.
        soil_type_main_table.removeViews(1, soil_type_main_table.getChildCount() - 1);
        for (List<?> cells : Arrays.asList(allsno_soil_type_txt, allsy_no_soil_type_txt, allextent_ac_txt, allextent_gu_txt,
                allred_soil_type_ac_edt, allred_soil_type_gu_edt, allblack_soil_type_ac_edt, allblack_soil_type_gu_edt,
                allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, allsaline_ac_edt, allsaline_gu_edt, allalkaline_ac_edt,
                allalkaline_gu_edt, allothers_ac_edt, allothers_gu_edt, allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt,
                allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, allhigh_deepth_soil_ac_edt,
                allhigh_deepth_soil_gu_edt, trRowPotnSoilTypeList)) {
            cells.clear();
        }
        // Resetting the counter restarts the row ids, the cell ids and the striping from the first
        // row.
        countSoilType = 0;
        dynValSoilType = 0;
        dynValSoilType = 0;
        // Builds one row per record. An empty list leaves only the header row. Each pass sets
        // alreadyDataSoilType so that the new row is filled from record dynValSoilType.
        for (int i = 0; i < lr_st_landDetailsList.size(); i++) {
            alreadyDataSoilType = true;
            soilTypeDynamicTableRow();
            dynValSoilType++;
        }//for

    }

    /**
     * Builds one row of 22 cells: serial number, survey number, two extent cells, then acres and
     * guntas EditTexts for red, black, sandy, saline, alkaline, other, less, medium and high-depth
     * soil. Each cell goes into its all* list as it is added to the row, which keeps the columns
     * aligned. The fill block at the end writes through the field references, which by then point
     * at this row's cells.
     */
    @SuppressLint("ResourceType")
    public void soilTypeDynamicTableRow() {

        TableRow tr = new TableRow(this);
        int[] colors = {0x30FF0000, 0x300000FF};
        // The row id is the running count, so rows are numbered 0, 1, 2 and so on after each
        // rebuild.
        tr.setId(countSoilType);
        trRowPotnSoilTypeList.add(countSoilType);
        TablerowIdSoilType = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


        // Acres cells have no side margins, and guntas cells get a 5 px right margin. This spaces
        // each acres and guntas pair from the next pair.
        TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        cellLayoutParams.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams guntasCellLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        guntasCellLayoutParams.setMargins(0, 5, 5, 5);

        TableRow.LayoutParams editTxtLayoutParams = new TableRow.LayoutParams(80, 80);
        editTxtLayoutParams.setMargins(0, 4, 0, 0);

        sno_soil_type_txt = new TextView(this);
        sno_soil_type_txt.setLayoutParams(cellLayoutParams);
        sno_soil_type_txt.setGravity(Gravity.CENTER);
        sno_soil_type_txt.setTextColor(Color.parseColor("#000000"));
        sno_soil_type_txt.setSingleLine(true);
        // Every cell in a row shares the id count plus 200; for example, all cells of the third
        // row get 202. The code reaches cells through the all* lists, not by id.
        sno_soil_type_txt.setId(countSoilType + 200);
        sno_soil_type_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsno_soil_type_txt.add(sno_soil_type_txt);
        tr.addView(sno_soil_type_txt);

        sy_no_soil_type_txt = new TextView(this);
        sy_no_soil_type_txt.setLayoutParams(cellLayoutParams);
        sy_no_soil_type_txt.setGravity(Gravity.CENTER);
        sy_no_soil_type_txt.setTextColor(Color.parseColor("#000000"));
        sy_no_soil_type_txt.setSingleLine(true);
        sy_no_soil_type_txt.setId(countSoilType + 200);
        sy_no_soil_type_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsy_no_soil_type_txt.add(sy_no_soil_type_txt);
        tr.addView(sy_no_soil_type_txt);

        // The extent cells are TextViews, so the total extent is shown but cannot be typed into.
        // checkBoxesValuesAssign copies these totals from the record, not from the cell.
        extent_ac_txt = new TextView(this);
        extent_ac_txt.setLayoutParams(cellLayoutParams);
        extent_ac_txt.setGravity(Gravity.CENTER);
        extent_ac_txt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_txt.setSingleLine(true);
        extent_ac_txt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_txt.setId(countSoilType + 200);
        allextent_ac_txt.add(extent_ac_txt);
        tr.addView(extent_ac_txt);

        extent_gu_txt = new TextView(this);
        extent_gu_txt.setLayoutParams(guntasCellLayoutParams);
        extent_gu_txt.setGravity(Gravity.CENTER);
        extent_gu_txt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_txt.setSingleLine(true);
        extent_gu_txt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_txt.setId(countSoilType + 200);
        allextent_gu_txt.add(extent_gu_txt);
        tr.addView(extent_gu_txt);

        // Each soil EditText is numeric and single-line, and its filter array holds exactly the
        // two Utility filters.
        red_soil_type_ac_edt = new EditText(this);
        red_soil_type_ac_edt.setLayoutParams(cellLayoutParams);
        red_soil_type_ac_edt.setGravity(Gravity.CENTER);
        red_soil_type_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        red_soil_type_ac_edt.setSingleLine(true);
        red_soil_type_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        red_soil_type_ac_edt.setId(countSoilType + 200);
        // setFilters replaces the whole filter array, so these two Utility filters are the only
        // input filters on the cell.
        red_soil_type_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});

        allred_soil_type_ac_edt.add(red_soil_type_ac_edt);
        tr.addView(red_soil_type_ac_edt);

        red_soil_type_gu_edt = new EditText(this);
        red_soil_type_gu_edt.setLayoutParams(guntasCellLayoutParams);
        red_soil_type_gu_edt.setGravity(Gravity.CENTER);
        red_soil_type_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        red_soil_type_gu_edt.setSingleLine(true);
        red_soil_type_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        red_soil_type_gu_edt.setId(countSoilType + 200);
        red_soil_type_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allred_soil_type_gu_edt.add(red_soil_type_gu_edt);
        tr.addView(red_soil_type_gu_edt);

        black_soil_type_ac_edt = new EditText(this);
        black_soil_type_ac_edt.setLayoutParams(cellLayoutParams);
        black_soil_type_ac_edt.setGravity(Gravity.CENTER);
        black_soil_type_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        black_soil_type_ac_edt.setSingleLine(true);
        black_soil_type_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        black_soil_type_ac_edt.setId(countSoilType + 200);
        black_soil_type_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allblack_soil_type_ac_edt.add(black_soil_type_ac_edt);
        tr.addView(black_soil_type_ac_edt);


        black_soil_type_gu_edt = new EditText(this);
        black_soil_type_gu_edt.setLayoutParams(guntasCellLayoutParams);
        black_soil_type_gu_edt.setGravity(Gravity.CENTER);
        black_soil_type_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        black_soil_type_gu_edt.setSingleLine(true);
        black_soil_type_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        black_soil_type_gu_edt.setId(countSoilType + 200);
        black_soil_type_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allblack_soil_type_gu_edt.add(black_soil_type_gu_edt);
        tr.addView(black_soil_type_gu_edt);


        sandy_soil_type_ac_edt = new EditText(this);
        sandy_soil_type_ac_edt.setLayoutParams(cellLayoutParams);
        sandy_soil_type_ac_edt.setGravity(Gravity.CENTER);
        sandy_soil_type_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        sandy_soil_type_ac_edt.setSingleLine(true);
        sandy_soil_type_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        sandy_soil_type_ac_edt.setId(countSoilType + 200);
        sandy_soil_type_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allsandy_soil_type_ac_edt.add(sandy_soil_type_ac_edt);
        tr.addView(sandy_soil_type_ac_edt);

        sandy_soil_type_gu_edt = new EditText(this);
        sandy_soil_type_gu_edt.setLayoutParams(guntasCellLayoutParams);
        sandy_soil_type_gu_edt.setGravity(Gravity.CENTER);
        sandy_soil_type_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        sandy_soil_type_gu_edt.setSingleLine(true);
        sandy_soil_type_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        sandy_soil_type_gu_edt.setId(countSoilType + 200);
        sandy_soil_type_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allsandy_soil_type_gu_edt.add(sandy_soil_type_gu_edt);
        tr.addView(sandy_soil_type_gu_edt);


        saline_ac_edt = new EditText(this);
        saline_ac_edt.setLayoutParams(cellLayoutParams);
        saline_ac_edt.setGravity(Gravity.CENTER);
        saline_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        saline_ac_edt.setSingleLine(true);
        saline_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        saline_ac_edt.setId(countSoilType + 200);
        saline_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allsaline_ac_edt.add(saline_ac_edt);
        tr.addView(saline_ac_edt);

        saline_gu_edt = new EditText(this);
        saline_gu_edt.setLayoutParams(guntasCellLayoutParams);
        saline_gu_edt.setGravity(Gravity.CENTER);
        saline_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        saline_gu_edt.setSingleLine(true);
        saline_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        saline_gu_edt.setId(countSoilType + 200);
        saline_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allsaline_gu_edt.add(saline_gu_edt);
        tr.addView(saline_gu_edt);


        alkaline_ac_edt = new EditText(this);
        alkaline_ac_edt.setLayoutParams(cellLayoutParams);
        alkaline_ac_edt.setGravity(Gravity.CENTER);
        alkaline_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        alkaline_ac_edt.setSingleLine(true);
        alkaline_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        alkaline_ac_edt.setId(countSoilType + 200);
        alkaline_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allalkaline_ac_edt.add(alkaline_ac_edt);
        tr.addView(alkaline_ac_edt);

        alkaline_gu_edt = new EditText(this);
        alkaline_gu_edt.setLayoutParams(guntasCellLayoutParams);
        alkaline_gu_edt.setGravity(Gravity.CENTER);
        alkaline_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        alkaline_gu_edt.setSingleLine(true);
        alkaline_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        alkaline_gu_edt.setId(countSoilType + 200);
        alkaline_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allalkaline_gu_edt.add(alkaline_gu_edt);
        tr.addView(alkaline_gu_edt);


        others_ac_edt = new EditText(this);
        others_ac_edt.setLayoutParams(cellLayoutParams);
        others_ac_edt.setGravity(Gravity.CENTER);
        others_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        others_ac_edt.setSingleLine(true);
        others_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        others_ac_edt.setId(countSoilType + 200);
        others_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allothers_ac_edt.add(others_ac_edt);
        tr.addView(others_ac_edt);

        others_gu_edt = new EditText(this);
        others_gu_edt.setLayoutParams(guntasCellLayoutParams);
        others_gu_edt.setGravity(Gravity.CENTER);
        others_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        others_gu_edt.setSingleLine(true);
        others_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        others_gu_edt.setId(countSoilType + 200);
        others_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allothers_gu_edt.add(others_gu_edt);
        tr.addView(others_gu_edt);


        less_deepth_soil_ac_edt = new EditText(this);
        less_deepth_soil_ac_edt.setLayoutParams(cellLayoutParams);
        less_deepth_soil_ac_edt.setGravity(Gravity.CENTER);
        less_deepth_soil_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        less_deepth_soil_ac_edt.setSingleLine(true);
        less_deepth_soil_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        less_deepth_soil_ac_edt.setId(countSoilType + 200);
        less_deepth_soil_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allless_deepth_soil_ac_edt.add(less_deepth_soil_ac_edt);
        tr.addView(less_deepth_soil_ac_edt);

        less_deepth_soil_gu_edt = new EditText(this);
        less_deepth_soil_gu_edt.setLayoutParams(guntasCellLayoutParams);
        less_deepth_soil_gu_edt.setGravity(Gravity.CENTER);
        less_deepth_soil_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        less_deepth_soil_gu_edt.setSingleLine(true);
        less_deepth_soil_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        less_deepth_soil_gu_edt.setId(countSoilType + 200);
        less_deepth_soil_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allless_deepth_soil_gu_edt.add(less_deepth_soil_gu_edt);
        tr.addView(less_deepth_soil_gu_edt);


        medium_deepth_soil_ac_edt = new EditText(this);
        medium_deepth_soil_ac_edt.setLayoutParams(cellLayoutParams);
        medium_deepth_soil_ac_edt.setGravity(Gravity.CENTER);
        medium_deepth_soil_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        medium_deepth_soil_ac_edt.setSingleLine(true);
        medium_deepth_soil_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        medium_deepth_soil_ac_edt.setId(countSoilType + 200);
        medium_deepth_soil_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allmedium_deepth_soil_ac_edt.add(medium_deepth_soil_ac_edt);
        tr.addView(medium_deepth_soil_ac_edt);

        medium_deepth_soil_gu_edt = new EditText(this);
        medium_deepth_soil_gu_edt.setLayoutParams(guntasCellLayoutParams);
        medium_deepth_soil_gu_edt.setGravity(Gravity.CENTER);
        medium_deepth_soil_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        medium_deepth_soil_gu_edt.setSingleLine(true);
        medium_deepth_soil_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        medium_deepth_soil_gu_edt.setId(countSoilType + 200);
        medium_deepth_soil_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allmedium_deepth_soil_gu_edt.add(medium_deepth_soil_gu_edt);
        tr.addView(medium_deepth_soil_gu_edt);


        high_deepth_soil_ac_edt = new EditText(this);
        high_deepth_soil_ac_edt.setLayoutParams(cellLayoutParams);
        high_deepth_soil_ac_edt.setGravity(Gravity.CENTER);
        high_deepth_soil_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        high_deepth_soil_ac_edt.setSingleLine(true);
        high_deepth_soil_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        high_deepth_soil_ac_edt.setId(countSoilType + 200);
        high_deepth_soil_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allhigh_deepth_soil_ac_edt.add(high_deepth_soil_ac_edt);
        tr.addView(high_deepth_soil_ac_edt);

        high_deepth_soil_gu_edt = new EditText(this);
        high_deepth_soil_gu_edt.setLayoutParams(guntasCellLayoutParams);
        high_deepth_soil_gu_edt.setGravity(Gravity.CENTER);
        high_deepth_soil_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        high_deepth_soil_gu_edt.setSingleLine(true);
        high_deepth_soil_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        high_deepth_soil_gu_edt.setId(countSoilType + 200);
        high_deepth_soil_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allhigh_deepth_soil_gu_edt.add(high_deepth_soil_gu_edt);
        tr.addView(high_deepth_soil_gu_edt);


        // Rows are appended after the header row in record order, so table row i matches record i.
        soil_type_main_table.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));


        try {
            // Rows built without fetched data keep empty cells. An index past the end of the list
            // throws, and the catch leaves the rest of that row's texts unset.
            if (alreadyDataSoilType == true) {
                // The serial number is one-based: record 0 shows "1".
                sno_soil_type_txt.setText(Integer.toString(dynValSoilType + 1));
                sy_no_soil_type_txt.setText(lr_st_landDetailsList.get(dynValSoilType).getSurveyNo());
                extent_ac_txt.setText(lr_st_landDetailsList.get(dynValSoilType).getExt_Acres());
                extent_gu_txt.setText(lr_st_landDetailsList.get(dynValSoilType).getExt_Guntas());
                red_soil_type_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSoil_Red_E_Acres());
                red_soil_type_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSoil_Red_E_Guntas());
                black_soil_type_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSoil_Black_E_Acres());
                black_soil_type_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSoil_Black_E_Guntas());
                // The sandy cells take the Soil_Chalka values from the record.
                sandy_soil_type_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSoil_Chalka_E_Acres());
                sandy_soil_type_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSoil_Chalka_E_Guntas());
                saline_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSaline_E_Acres());
                saline_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getSaline_E_Guntas());
                alkaline_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getAlkaline_E_Acres());
                alkaline_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getAlkaline_E_Guntas());
                others_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getOther_E_Acres());
                others_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getOther_E_Guntas());
                less_deepth_soil_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getLess_E_Acres());
                less_deepth_soil_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getLess_E_Guntas());
                medium_deepth_soil_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getMedium_E_Acres());
                medium_deepth_soil_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getMedium_E_Guntas());
                high_deepth_soil_ac_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getHigh_E_Acres());
                high_deepth_soil_gu_edt.setText(lr_st_landDetailsList.get(dynValSoilType).getHigh_E_Guntas());
            }
        } catch (Exception e) {
        }
        // The counter is incremented after the fill. The first row gets count 1, which is odd, so
        // it takes table_row1_color; the second gets 2 and takes table_row2_color, and the rows
        // alternate from there.
        countSoilType++;
        if (countSoilType % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countSoilType % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /**
     * The three soil-type boxes are handled by onCheckedChanged in this activity.
     */
    private void intializeTableTopSoilTypeCheckBoxes() {
        red_soil_checkbox = (CheckBox) findViewById(R.id.red_soil_checkbox);
        red_soil_checkbox.setOnCheckedChangeListener(LandDetailsSoilType.this);
        black_soil_checkbox = (CheckBox) findViewById(R.id.black_soil_checkbox);
        black_soil_checkbox.setOnCheckedChangeListener(LandDetailsSoilType.this);
        sandy_soil_checkbox = (CheckBox) findViewById(R.id.sandy_soil_checkbox);
        sandy_soil_checkbox.setOnCheckedChangeListener(LandDetailsSoilType.this);
    }

    /**
     * The three depth boxes are handled the same way, as a second, separate group.
     */
    private void intializeTableTopDepthSoilCheckBoxes() {
        less_depth_soil_checkbox = (CheckBox) findViewById(R.id.less_depth_soil_checkbox);
        less_depth_soil_checkbox.setOnCheckedChangeListener(LandDetailsSoilType.this);
        medium_depth_soil_checkbox = (CheckBox) findViewById(R.id.medium_depth_soil_checkbox);
        medium_depth_soil_checkbox.setOnCheckedChangeListener(LandDetailsSoilType.this);
        high_depth_soil_checkbox = (CheckBox) findViewById(R.id.high_depth_soil_checkbox);
        high_depth_soil_checkbox.setOnCheckedChangeListener(LandDetailsSoilType.this);
    }

    /**
     * A checked header box gives every row's matching column the row's full extent and locks it,
     * while zeroing and locking the other two columns of its group. Unchecking a box zeroes and
     * unlocks all three columns of its group. The groups are red, black and sandy, and less,
     * medium and high depth. Saline, alkaline and other columns are never changed here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //Check which checkbox was clicked
        if (buttonView == red_soil_checkbox) {
            if (isChecked == true) {
                // Unchecking a sibling box re-enters this method with isChecked false, which
                // zeroes and unlocks all three columns. The loop below runs only after that, so
                // these calls must stay before it, or the sibling reset would overwrite this box's
                // values.
                checkCheckBoxesCheckedOrNot(black_soil_checkbox);
                checkCheckBoxesCheckedOrNot(sandy_soil_checkbox);
                // For a row of 2 acres and 10 guntas, the red cells become "2" and "10" and lock,
                // and the black and sandy cells become "0" and lock. Before any fetch the lists
                // are empty and the loop does nothing.
                for (int i = 0; i < allred_soil_type_ac_edt.size(); i++) {
                    //----------select------------------------------------------
                    checkBoxesValuesAssign(allred_soil_type_ac_edt, allred_soil_type_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allblack_soil_type_ac_edt, allblack_soil_type_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, i, 1, 2);
                }
            } else {
                //----------unselect----------------------------
                for (int i = 0; i < allred_soil_type_ac_edt.size(); i++) {
                    // Unchecking sets all three columns to "0" and reopens them, so values typed
                    // earlier in those columns are lost.
                    checkBoxesValuesAssign(allred_soil_type_ac_edt, allred_soil_type_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allblack_soil_type_ac_edt, allblack_soil_type_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, i, 1, 0);
                }
            }
        }//red_soil_checkbox

        // Same scheme as red, with black as the full-extent column and red and sandy zeroed and
        // locked.
        if (buttonView == black_soil_checkbox) {
            if (isChecked == true) {
                checkCheckBoxesCheckedOrNot(red_soil_checkbox);
                checkCheckBoxesCheckedOrNot(sandy_soil_checkbox);
                for (int i = 0; i < allred_soil_type_ac_edt.size(); i++) {
                    checkBoxesValuesAssign(allred_soil_type_ac_edt, allred_soil_type_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allblack_soil_type_ac_edt, allblack_soil_type_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, i, 1, 2);
                }
            } else {
                for (int i = 0; i < allred_soil_type_ac_edt.size(); i++) {
                    checkBoxesValuesAssign(allred_soil_type_ac_edt, allred_soil_type_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allblack_soil_type_ac_edt, allblack_soil_type_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, i, 1, 0);
                }
            }
        }

        // Same scheme again, with sandy as the full-extent column.
        if (buttonView == sandy_soil_checkbox) {
            if (isChecked == true) {
                checkCheckBoxesCheckedOrNot(red_soil_checkbox);
                checkCheckBoxesCheckedOrNot(black_soil_checkbox);
                for (int i = 0; i < allred_soil_type_ac_edt.size(); i++) {
                    checkBoxesValuesAssign(allred_soil_type_ac_edt, allred_soil_type_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allblack_soil_type_ac_edt, allblack_soil_type_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, i, 0, 0);
                }
            } else {
                for (int i = 0; i < allred_soil_type_ac_edt.size(); i++) {
                    checkBoxesValuesAssign(allred_soil_type_ac_edt, allred_soil_type_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allblack_soil_type_ac_edt, allblack_soil_type_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allsandy_soil_type_ac_edt, allsandy_soil_type_gu_edt, i, 1, 0);
                }
            }
        }

        // The depth boxes follow the same scheme. The loop bound is the survey number list, which
        // gains one entry per row like every depth list.
        if (buttonView == less_depth_soil_checkbox) {
            if (isChecked == true) {
                checkCheckBoxesCheckedOrNot(medium_depth_soil_checkbox);
                checkCheckBoxesCheckedOrNot(high_depth_soil_checkbox);
                for (int i = 0; i < allsy_no_soil_type_txt.size(); i++) {
                    checkBoxesValuesAssign(allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allhigh_deepth_soil_ac_edt, allhigh_deepth_soil_gu_edt, i, 1, 2);
                }
            } else {
                //----------unselect----------------------------
                for (int i = 0; i < allsy_no_soil_type_txt.size(); i++) {
                    checkBoxesValuesAssign(allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allhigh_deepth_soil_ac_edt, allhigh_deepth_soil_gu_edt, i, 1, 0);
                }
            }
        }

        // Medium depth takes the full extent here, and less and high depth are zeroed and locked.
        if (buttonView == medium_depth_soil_checkbox) {
            if (isChecked == true) {
                checkCheckBoxesCheckedOrNot(less_depth_soil_checkbox);
                checkCheckBoxesCheckedOrNot(high_depth_soil_checkbox);
                for (int i = 0; i < allsy_no_soil_type_txt.size(); i++) {
                    checkBoxesValuesAssign(allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, i, 0, 0);
                    checkBoxesValuesAssign(allhigh_deepth_soil_ac_edt, allhigh_deepth_soil_gu_edt, i, 1, 2);
                }
            } else {
                //----------unselect----------------------------
                for (int i = 0; i < allsy_no_soil_type_txt.size(); i++) {
                    checkBoxesValuesAssign(allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allhigh_deepth_soil_ac_edt, allhigh_deepth_soil_gu_edt, i, 1, 0);
                }
            }
        }

        // High depth takes the full extent here, and less and medium depth are zeroed and locked.
        if (buttonView == high_depth_soil_checkbox) {
            if (isChecked == true) {
                checkCheckBoxesCheckedOrNot(less_depth_soil_checkbox);
                checkCheckBoxesCheckedOrNot(medium_depth_soil_checkbox);
                for (int i = 0; i < allsy_no_soil_type_txt.size(); i++) {
                    checkBoxesValuesAssign(allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, i, 1, 2);
                    checkBoxesValuesAssign(allhigh_deepth_soil_ac_edt, allhigh_deepth_soil_gu_edt, i, 0, 0);
                }
            } else {
                //----------unselect----------------------------
                for (int i = 0; i < allsy_no_soil_type_txt.size(); i++) {
                    checkBoxesValuesAssign(allless_deepth_soil_ac_edt, allless_deepth_soil_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allmedium_deepth_soil_ac_edt, allmedium_deepth_soil_gu_edt, i, 1, 0);
                    checkBoxesValuesAssign(allhigh_deepth_soil_ac_edt, allhigh_deepth_soil_gu_edt, i, 1, 0);
                }
            }
        }


    }

    /**
     * Any acres/guntas column pair can be passed in. With select
     * 0, row i gets that row's full extent from lr_st_landDetailsList and both cells are locked.
     * With any other select value, both cells get "0"; lock 2 locks them and any other lock value
     * unlocks them. Index i must be valid in both lists and in lr_st_landDetailsList.
     */
    private void checkBoxesValuesAssign(List<EditText> acreList, List<EditText> guntaList, int i, int select, int lock) {
        if (select == 0) {
            // The copied values are the record's Ext_Acres and Ext_Guntas strings as fetched, not
            // the current text of the extent cells.
            acreList.get(i).setText(lr_st_landDetailsList.get(i).getExt_Acres());
            acreList.get(i).setEnabled(false);
            acreList.get(i).setClickable(false);
            guntaList.get(i).setText(lr_st_landDetailsList.get(i).getExt_Guntas());
            guntaList.get(i).setEnabled(false);
            guntaList.get(i).setClickable(false);
        } else {
            // "0" replaces whatever the cell held, including values typed by the user.
            acreList.get(i).setText("0");
            guntaList.get(i).setText("0");
            if (lock == 2) {
                acreList.get(i).setEnabled(false);
                acreList.get(i).setClickable(false);
                guntaList.get(i).setEnabled(false);
                guntaList.get(i).setClickable(false);
            } else {
                acreList.get(i).setEnabled(true);
                acreList.get(i).setClickable(true);
                guntaList.get(i).setEnabled(true);
                guntaList.get(i).setClickable(true);
            }
        }
    }

    /**
     * Only a checked box is changed. setChecked(false) on it calls onCheckedChanged, while an
     * already clear box fires no callback.
     */
    private void checkCheckBoxesCheckedOrNot(CheckBox checkBoxUncehck) {
        if (checkBoxUncehck.isChecked() == true) {
            checkBoxUncehck.setChecked(false);
        }
    }

    /**
     * Hides the keyboard and then submits only if a soil health card choice exists. Extent values
     * are not checked here.
     */
    private void validateLrStSubmit() {
        Utility.callHideKeyBoard(this);
        if (soilHealthCardSelection.isEmpty()) {
            Utility.showAlertDialog(LandDetailsSoilType.this, "Info", "Select Whether Soil Health Card received or not", true);
        } else {
            callLrStUpdateLandDetails();
        }
    }

    /**
     * Builds the update request from the first record's PPB number and TotalGuntas, the table
     * JSON, the soil health choice, UserId from preferences, the version string, the literal
     * "LU_ST" and typeFlagStr. The other positions are sent as empty strings. The type value 5
     * goes to the constructor. Because it dismisses the fetch dialog and reads record 0, a fetch
     * must have completed first.
     */
    private void callLrStUpdateLandDetails() {
        progressDialog.dismiss();
        progressDialog = new ProgressDialog(LandDetailsSoilType.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        int type = 5;
        String PPBNoStr = lr_st_landDetailsList.get(0).getPPBNo();
        // Whatever getSoilTypeTableJSON returns, including null, is passed on as is.
        String landDetailsJSONStr = getSoilTypeTableJSON();
        // The first record's TotalGuntas is used for the whole request, while each row's own value
        // goes into that row's JSON.
        String capGuntasAtactivity = lr_st_landDetailsList.get(0).getTotalGuntas();
        String SHCStrAtactivity = soilHealthCardSelection;
        String userIdStr = Utility.getSharedPreferences(LandDetailsSoilType.this).getString("UserId", "");
        String versionCode = Utility.getVersionNameCode(LandDetailsSoilType.this);
        String transStrAtactivity = "LU_ST";

        new UpdateLandDetails(LandDetailsSoilType.this, type).execute(PPBNoStr, landDetailsJSONStr, "", "", "", "", capGuntasAtactivity, "",
                SHCStrAtactivity, userIdStr, versionCode, transStrAtactivity, "", "", "", "", typeFlagStr);
    }

    /**
     * Flag "3" shows the message and, 1.5 s later, starts a new instance of this activity and
     * finishes this one, which reloads data through the automatic fetch. Flag "2" opens the store
     * prompt, and other flags show an info alert. A parse failure shows a retry toast.
     */
    public void parsingUpdateLandDetailsResp(String resultStr) {
        progressDialog.dismiss();
        try {
            final JSONObject jsonObj = new JSONObject(resultStr);

            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(LandDetailsSoilType.this, "" + jsonObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                CountDownTimer countDownTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long arg0) {
                    }

                    @Override
                    public void onFinish() {
                        // If the user left during the delay, no new instance is started.
                        if (LandDetailsSoilType.this.isFinishing()) {
                            return;
                        }
                        // Restarting rebuilds every view and list from scratch instead of
                        // refreshing them in place.
                        Intent i = new Intent(LandDetailsSoilType.this, LandDetailsSoilType.class);
                        startActivity(i);
                        finish();
                    }
                };
                countDownTimer.start();
            } else {
                progressDialog.dismiss();
                //Register the App in Google Play Stores.
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LandDetailsSoilType.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(LandDetailsSoilType.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(LandDetailsSoilType.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the first record's PPB number, the literal "LD_F", an empty string and the version
     * through FreezDetailsJsonResp. It calls the service directly, without validateLrStSubmit. It
     * also reads record 0, so a fetch must have completed.
     */
    private void callLrStFreezeDetails() {
        progressDialog = new ProgressDialog(LandDetailsSoilType.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String PPBNoStr = lr_st_landDetailsList.get(0).getPPBNo();
        String flagStr = "LD_F";
        String versionCode = Utility.getVersionNameCode(LandDetailsSoilType.this);
        new FreezDetailsJsonResp(LandDetailsSoilType.this, activityVal).execute(PPBNoStr, flagStr, "", versionCode);
    }

    /**
     * Handles flags the same way as the update response, but the restart comes after 500 ms
     * instead of 1.5 s.
     */
    public void parsingFreezeDetailsResp(String resultStr) {
        progressDialog.dismiss();
        try {
            final JSONObject jsonObj = new JSONObject(resultStr);
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(LandDetailsSoilType.this, "" + jsonObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
                    @Override
                    public void onTick(long arg0) {
                    }

                    @Override
                    public void onFinish() {
                        if (LandDetailsSoilType.this.isFinishing()) {
                            return;
                        }
                        Intent i = new Intent(LandDetailsSoilType.this, LandDetailsSoilType.class);
                        startActivity(i);
                        finish();
                    }
                };
                countDownTimer.start();
            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LandDetailsSoilType.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(LandDetailsSoilType.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }

            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(LandDetailsSoilType.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one JSON object per table row from that row's record and cells, so two rows give a
     * two-element array. Red, black and sandy cells go under the BoreWell, OpenWell and Canal
     * keys, saline through high depth under their own names, and many other keys are sent as "0".
     * Cell text is sent as typed, even when empty. Returns null if building fails.
     */
    private String getSoilTypeTableJSON() {
        try {
            JSONArray jsonAry = new JSONArray();
            for (int i = 0; i < allsno_soil_type_txt.size(); i++) {
                JSONObject jsonObj = new JSONObject();
                // Row i reads record i. The alignment set up by addingSoilTypeDynamicTableRow
                // keeps the lists and the records in step.
                jsonObj.put("Id_SurveyNo", lr_st_landDetailsList.get(i).getId_SurveyNo());
                jsonObj.put("Act_E_Acres", lr_st_landDetailsList.get(i).getExt_Acres());
                jsonObj.put("Act_E_Guntas", lr_st_landDetailsList.get(i).getExt_Guntas());
                jsonObj.put("Cult_E_Acres", "0");
                //guntas conversion
                jsonObj.put("Cult_E_Guntas", lr_st_landDetailsList.get(i).getTotalGuntas());
                jsonObj.put("NCult_E_Acres", "0");
                jsonObj.put("NCult_E_Guntas", "0");
                jsonObj.put("BoreWell_E_Acres", allred_soil_type_ac_edt.get(i).getText().toString());
                jsonObj.put("BoreWell_E_Guntas", allred_soil_type_gu_edt.get(i).getText().toString());
                jsonObj.put("OpenWell_E_Acres", allblack_soil_type_ac_edt.get(i).getText().toString());
                jsonObj.put("OpenWell_E_Guntas", allblack_soil_type_gu_edt.get(i).getText().toString());
                jsonObj.put("Canal_E_Acres", allsandy_soil_type_ac_edt.get(i).getText().toString());
                jsonObj.put("Canal_E_Guntas", allsandy_soil_type_gu_edt.get(i).getText().toString());
                jsonObj.put("Tank_E_Acres", "0");
                jsonObj.put("Tank_E_Guntas", "0");
                jsonObj.put("RainFed_E_Acres", "0");
                jsonObj.put("RainFed_E_Guntas", "0");

                jsonObj.put("Age", "0");
                jsonObj.put("CropCode", "0");
                jsonObj.put("CropVCode", "0");
                jsonObj.put("SurveyNo", lr_st_landDetailsList.get(i).getSurveyNo());
                jsonObj.put("CropSown_E_Acres", "0");
                jsonObj.put("CropSown_E_Guntas", "0");
                jsonObj.put("CropYield_KgPerAcre", "0");
                jsonObj.put("NoofPlantsActu", "0");
                jsonObj.put("NoofPlantsPres", "0");
                jsonObj.put("NoofPlantsRmv", "0");
                jsonObj.put("Age_Rmv", "0");
                jsonObj.put("Crop_Orchard", "0");
                jsonObj.put("BankCode", "0");
                jsonObj.put("BranchCode", "0");
                jsonObj.put("Amount", "0");
                jsonObj.put("Remarks", "0");

                // Saline, alkaline and other values come straight from the cells, which the header
                // check boxes never change.
                jsonObj.put("Saline_E_Acres", allsaline_ac_edt.get(i).getText().toString());
                jsonObj.put("Saline_E_Guntas", allsaline_gu_edt.get(i).getText().toString());
                jsonObj.put("Alkaline_E_Guntas", allalkaline_gu_edt.get(i).getText().toString());
                jsonObj.put("Alkaline_E_Acres", allalkaline_ac_edt.get(i).getText().toString());
                jsonObj.put("Other_E_Acres", allothers_ac_edt.get(i).getText().toString());
                jsonObj.put("Other_E_Guntas", allothers_gu_edt.get(i).getText().toString());
                // Depth values are read after any check-box changes, so locked full-extent or
                // zeroed values are sent as shown.
                jsonObj.put("Less_E_Acres", allless_deepth_soil_ac_edt.get(i).getText().toString());
                jsonObj.put("Less_E_Guntas", allless_deepth_soil_gu_edt.get(i).getText().toString());
                jsonObj.put("Medium_E_Acres", allmedium_deepth_soil_ac_edt.get(i).getText().toString());
                jsonObj.put("Medium_E_Guntas", allmedium_deepth_soil_gu_edt.get(i).getText().toString());
                jsonObj.put("High_E_Acres", allhigh_deepth_soil_ac_edt.get(i).getText().toString());
                jsonObj.put("High_E_Guntas", allhigh_deepth_soil_gu_edt.get(i).getText().toString());
                //byDefault comes as zero..
                jsonObj.put("MI_Sprinkler_E_Acres", "0");
                jsonObj.put("MI_Sprinkler_E_Guntas", "0");
                jsonObj.put("MI_Drip_E_Acres", "0");
                jsonObj.put("MI_Drip_E_Guntas", "0");
                jsonObj.put("Lift_E_Acres", "0");
                jsonObj.put("Lift_E_Guntas", "0");
                jsonObj.put("Param1", "0");
                jsonObj.put("Param2", "0");
                jsonObj.put("Param3", "0");
                jsonObj.put("Param4", "0");
                jsonObj.put("Param5", "0");
                jsonAry.put(jsonObj);
            }

            // The complete payload is logged before it is returned.
            Log.i("Soil type json array ", jsonAry.toString());
            return jsonAry.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tab buttons replace this screen with the chosen step's activity. Submit and freeze set
     * typeFlagStr before calling on, so the flag reflects the last of the two pressed.
     */
    @Override
    public void onClick(View v) {
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(LandDetailsSoilType.this, FarmerDetails.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            startActivity(new Intent(LandDetailsSoilType.this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {
            startActivity(new Intent(LandDetailsSoilType.this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {
            startActivity(new Intent(LandDetailsSoilType.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == misc_details_tab_btn) {
            startActivity(new Intent(LandDetailsSoilType.this, Misc1FarmMachinary.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(LandDetailsSoilType.this, FinalFreeze.class));
            finish();
        }
        if (v == submit_crop_lr_st_land_details_btn) {
            typeFlagStr = "U";
            validateLrStSubmit();
        }
        if (v == freeze_crop_lr_st_land_details_btn) {
            typeFlagStr = "F";
            callLrStFreezeDetails();
        }

    }

    /**
     * Closes the current progress dialog and toasts the message. The dialog must already have been
     * created by one of the request methods.
     */
    public void onError(String errorMessage) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The navigation menu is then started, so back
        // leads to the menu rather than to a previous screen.
        super.onBackPressed();
        Intent intent = new Intent(LandDetailsSoilType.this, CropSurveyNavigationMenu.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back and home keys open the navigation menu and close this screen, and the event is
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(LandDetailsSoilType.this, CropSurveyNavigationMenu.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
