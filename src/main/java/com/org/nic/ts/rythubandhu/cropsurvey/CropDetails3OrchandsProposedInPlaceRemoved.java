/*
 * Builds and submits an editable table of orchard rows for the PPB number stored in shared
 * preferences. On start, crop names and codes are read from the local database into parallel
 * lists, and then a delayed request fetches the saved rows. The reply is checked for status flags,
 * which can point the user to another screen; otherwise one prefilled table row is built for each
 * saved entry. Each row's views are kept in parallel lists indexed by row position, and the add,
 * delete, survey-selection and JSON-building code all rely on that. Submitting sends the table as
 * a JSON array, and a success reply restarts this screen so the rows are fetched again.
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
import com.org.nic.ts.rythubandhu.Model.cropsurvey.BindCropDetailsBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyDetailsMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.FreezDetailsJsonResp;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetBindCropDetailsSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * As the View.OnClickListener for the tab, submit, freeze and no-crop buttons, onClick tells them
 * apart by comparing the clicked view with the stored button fields, so those fields must be
 * assigned before any click can arrive.
 */
public class CropDetails3OrchandsProposedInPlaceRemoved extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = CropDetails3OrchandsProposedInPlaceRemoved.class.getSimpleName();

    private TextView headerid;
    /**
     * Created in onCreate before initializeView, because cropTypeMstSpinnerValuesList reads the
     * crop list from it during that first call chain.
     */
    private DatabaseHelper db;
    private ImageView backImgView;

    //radio button
    private RadioGroup radioGroupCropDetails;
    /**
     * Checking any of these except the proposed-orchards button starts another screen and finishes
     * this one; enableDisableRemovedOrchardsButtons sets which of them are usable from the freeze
     * flags.
     */
    private RadioButton radio_btn_orchars_0_4, radio_btn_remove_orchards_1_5, radio_btn_proposed_orchards_2_6, radio_btn_kharif_3_1,
            radio_btn_rabi_2018_2019_4_2, radio_btn_summer_5_7, radio_btn_kharif_2019_6_3;

    // Others
    private ProgressDialog progressDialog;
    private View view;

    int i = 0;
    private String radioGroupCropDetailsStr = "";

    /**
     * Passed unchanged as the second constructor argument of GetBindCropDetailsSON and
     * UpdateCropDetails; the freeze call passes its own literal instead.
     */
    int activityVal = 3;
    /**
     * parsingGetCropDetailsJSONResp compares this with "3" to choose between filling the crop type
     * list and the inter-crop list; no code here reassigns it, so the crop type branch is the one
     * taken.
     */
    private String cropTypeVal = "3";

    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    /**
     * Written one second after either crop variety request method runs, from the crop code passed
     * to that method.
     */
    private String cropTypeCodeStr = "0";
    /**
     * Written by both crop variety request methods from their second argument, before their timers
     * start.
     */
    private int cropTypeSelectedSpinIndex = 0;

    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();

    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    /**
     * One bean per element of the bind reply's Data array, in reply order. Bean k appears as entry
     * k+1 of surveyNoRemovedOrchardsList, and bean 0 supplies the PPB number sent on submit and
     * freeze.
     */
    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<>();

    /**
     * Status values from the bind reply, compared case-insensitively with "true" to decide alerts
     * and which buttons and radio buttons stay usable. Each holds the value from the last Data
     * element that had its key, with empty or null text turned into "0", or into "NA" for
     * St_Misc_MarketStr.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "",
            Freeze_Orchard1Str = "", Freeze_Orchard2Str = "", Freeze_KharifStr = "", Freeze_RabiStr = "",
            Freeze_SummerStr = "", NoCropDataStr = "", St_Misc_MarketStr = "";


    // Initialize Views
    //Buttons
    private Button crop_details_tab_btn,   // down Buttons
            farmer_details_tab_btn, land_details_tab_btn, crop_info_tab_btn, final_freeze_tab_btn,
            other_crop_details_tab_btn, misc_details_tab_btn,
            submit_orchard_crop_details_btn, submit_and_freeze_orchard_crop_details_btn,
            no_crop_date_orchard_crop_details_btn, rollback_no_crop_data_orchard_crop_details_btn;

    private Button add_removed_orchards_btn;
    private Button remove_orchard_proposed_removed_btn;
    private EditText extent_ac_orchard_proposed_removed_edt, extent_gu_orchard_proposed_removed_edt;
    private Spinner sy_no_orchard_proposed_removed_spin;


    private CheckBox crop_details_orchards_proposed_checkbox;
    private TableLayout my_main_removed_orchards_table;
    private TableRow dynamic_tableRow_dynamic_orchard;

    // For Dynamic Orchard proposed removed Tables row  Data
    private int dynValOrchardsProposedRemoved;
    /**
     * True only while addingRemovedOrchardDynamicTableRow builds rows from saved beans, which
     * makes the row builder prefill from the bean at dynValOrchardsProposedRemoved. The add button
     * clears it, so rows the user adds start empty.
     */
    private Boolean alreadyDataOrchardsProposedRemoved = false;
    /**
     * Number of rows now in the table: raised at the end of each row build and lowered when a row
     * is deleted. It supplies each new row's id, its views' ids (the count plus 200) and its
     * stripe colour.
     */
    private Integer countOrchardsProposedRemoved = 0;

    /**
     * These seven lists hold one view per table row in display order. They are appended together
     * in dynamicTableRowOrchardAreaList and removed together at the same index on delete, so index
     * i in any of them refers to the same row.
     */
    private List<Button> allremove_orchard_proposed_removed_btn = new ArrayList<>();
    private List<TextView> alllandCult_ac_orchard_proposed_removed_edt = new ArrayList<>();
    private List<TextView> alllandCult_gu_orchard_proposed_removed_edt = new ArrayList<>();
    private List<Spinner> allsy_no_orchard_proposed_removed_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_orchard_proposed_removed_spin = new ArrayList<>();
    private List<EditText> allextent_ac_orchard_proposed_removed_edt = new ArrayList<>();
    private List<EditText> allextent_gu_orchard_proposed_removed_edt = new ArrayList<>();
    /**
     * Position of the row being deleted, found by matching the pressed remove button in
     * allremove_orchard_proposed_removed_btn.
     */
    private int rowIdRemovedOrchard = 0, deleteIndexOrchardProposedRemoved = 0;
    /**
     * TablerowIdRemovedOrchard is set to the new row's id plus one after each build, and goes back
     * to 0 when the last row is deleted.
     */
    private int IextentRemovedOrchard = 0, TablerowIdRemovedOrchard = 0;
    int Sno_selected_pstn = 0;
    int CnameSelctedPstn = 0;
    /**
     * Row ids in display order, one per table row. Its size bounds the search loop in the delete
     * handler, and it is trimmed at the same index as the view lists.
     */
    private ArrayList<Integer> trRowPotnRemovedOrchardList = new ArrayList<>();
    private List<View> allView = new ArrayList<>();
    private List<String> surveyNoRemovedOrchardsList = new ArrayList<>();        //  populate values to all the spinners
    /**
     * Crop names shown by every row's crop spinner, with "Select" at position 0.
     * cropTypeMstSpinnerValuesList replaces it with a new list, so rows built afterwards use that
     * new list.
     */
    private List<String> CropNameRemovedOrchardsList = new ArrayList<>();
    private TextView landCult_ac_orchard_proposed_removed_edt, landCult_gu_orchard_proposed_removed_edt;
    private TableRow trRemovedOrchard;
    /**
     * Parallel to CropNameRemovedOrchardsList: position p in CropNameCodeList, CropTypeList and
     * CropTypeNameList belongs to the crop named at position p, with "0" or "Select" at position
     * 0.
     */
    private List<String> CropNameCodeList, CropTypeList, CropTypeNameList, InterCropNameCodeList,
            InterCropTypeList, InterCropTypeNameList, CropTypeCropVarietyList,
            CropNameCropVarietyList, CropVarietyCodeList;
    private ArrayAdapter<String> myAdapterRemovedOrchard;
    private int sy_no_orchard_proposed_removed_spin_pstn = 0;
    private int crop_type_orchard_proposed_removed_spin_pstn = 0;
    private SearchableSpinner crop_type_orchard_proposed_removed_spin;
    ArrayAdapter<String> cropVarietyAryAdp;
    /**
     * Set to the bean index during each prefilled row build.
     */
    private int dynamicRowAddingLoopVal = 0;
    /**
     * Sent as the last argument of the update request. onClick sets "U" for a plain submit and "F"
     * for submit-and-freeze before calling callUpdateOrchardCropDetails, which reads the field at
     * that moment.
     */
    private String typeFlagStr = "U";


    /**
     * Applies the crop survey theme before the layout is inflated, then opens the database that
     * initializeView needs for the crop list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_orchards_proposed_in_place_removed_crop_details);

        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }


    /**
     * Wires the header, back button, dynamic table, tab buttons, radio group and submit buttons,
     * and starts the load chain that ends with the delayed bind request.
     */
    private void initializeView() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Crop Details" + getResources().getString(R.string.mob_version));

        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the navigation menu and finishes this screen, so this screen is removed
                // from the back stack.
                startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        // This "Select" entry goes into the list that exists at field initialization;
        // cropTypeMstSpinnerValuesList, reached on the next line, swaps in a fresh list that
        // starts with its own "Select".
        CropNameRemovedOrchardsList.add("Select");
        // The load chain runs synchronously up to callBindCropDetails, whose request waits one
        // second on a timer. By then the rest of this method has assigned the tab, submit and
        // radio button fields that the bind reply handler changes.
        callGetCropDetailsMstJson("3");

        //-------------------------------------Dynamic Table Row Fields--------------------------------------------//
        // Initialize Dynamic Table views
        initializeDynamicTableViews();

        // Initialize Tab Buttons and Name headin txt :
        initializeTabButtons();

        // Add Crop Details Radio Group for Headings like kharif 2018.....
        addRemovedOrchardsCropDetailsRadioGroup();

        submit_orchard_crop_details_btn = (Button) findViewById(R.id.submit_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn = (Button) findViewById(R.id.freeze_orchard_proposed_removed_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = (Button) findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = (Button) findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);
        // Only the label changes here; whether this button can be used is decided later from the
        // bind reply.
        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Removed Orchards");


        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);

        // Read in onClick when submit-and-freeze is pressed. If it is ticked, the freeze request
        // is sent without table data; if not, the table is submitted with type flag "F".
        crop_details_orchards_proposed_checkbox = (CheckBox) findViewById(R.id.crop_details_orchards_proposed_checkbox);
    }

    /**
     * Finds the seven season and orchard radio buttons and maps each check change to a screen
     * switch.
     */
    private void addRemovedOrchardsCropDetailsRadioGroup() {
        radioGroupCropDetails = (RadioGroup) findViewById(R.id.radioGroupCropDetails);
        radio_btn_orchars_0_4 = (RadioButton) findViewById(R.id.radio_btn_orchars);
        radio_btn_remove_orchards_1_5 = (RadioButton) findViewById(R.id.radio_btn_remove_orchards);
        radio_btn_proposed_orchards_2_6 = (RadioButton) findViewById(R.id.radio_btn_proposed_orchards);
        radio_btn_kharif_3_1 = (RadioButton) findViewById(R.id.radio_btn_kharif_2018);
        radio_btn_rabi_2018_2019_4_2 = (RadioButton) findViewById(R.id.radio_btn_rabi_2018_2019);
        radio_btn_summer_5_7 = (RadioButton) findViewById(R.id.radio_btn_summer_2019);
        radio_btn_kharif_2019_6_3 = (RadioButton) findViewById(R.id.radio_btn_kharif_2019);
        // Checked before the listener is attached, so this first selection does not trigger a
        // screen change.
        radio_btn_proposed_orchards_2_6.setChecked(true);

        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch reads the group's current checked id, so at most one branch matches.
                // Every matched branch except proposed orchards starts its screen and finishes
                // this one.
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_kharif_2018) {
                    radioGroupCropDetailsStr = radio_btn_kharif_3_1.getText().toString();
                    startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails4Kharif2018.class));
                    finish();
                }
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_rabi_2018_2019) {
                    radioGroupCropDetailsStr = radio_btn_rabi_2018_2019_4_2.getText().toString();
                    startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails5Rabi201819.class));
                    finish();
                }
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_summer_2019) {
                    radioGroupCropDetailsStr = radio_btn_summer_5_7.getText().toString();
                    startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails6Summer2019.class));
                    finish();
                }
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_kharif_2019) {
                    radioGroupCropDetailsStr = radio_btn_kharif_2019_6_3.getText().toString();
                    startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetailsKharif2019.class));
                    finish();
                }
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_orchars) {
                    radioGroupCropDetailsStr = radio_btn_orchars_0_4.getText().toString();
                    startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails1Orchards.class));
                    finish();
                }
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_remove_orchards) {
                    radioGroupCropDetailsStr = radio_btn_remove_orchards_1_5.getText().toString();
                    startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails2RemovedOrchands.class));
                    finish();
                }
                if (radioGroupCropDetails.getCheckedRadioButtonId() == R.id.radio_btn_proposed_orchards) {
                    radioGroupCropDetailsStr = radio_btn_proposed_orchards_2_6.getText().toString();
                }
            }
        });
    }

    /**
     * Finds the bottom tab buttons and sends all of their clicks to onClick; the crop details tab
     * is tinted to mark it.
     */
    private void initializeTabButtons() {
        farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);
        final_freeze_tab_btn.setOnClickListener(this);

        crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);
        crop_info_tab_btn.setOnClickListener(this);


        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);

        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Caches the table layout before wiring the add button, because row builds add rows to that
     * table and row deletes remove them from it.
     */
    private void initializeDynamicTableViews() {
        removedOrchardTable();
        add_removed_orchards_btn = (Button) findViewById(R.id.add_removed_orchards_btn);
        callAddRowRemovedOrchards();
    }

    // For adding Dynamic Rows
    private void callAddRowRemovedOrchards() {
        add_removed_orchards_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so the new row is not prefilled from a bean, and so its survey spinner
                // copies the extent for the survey number the user picks.
                alreadyDataOrchardsProposedRemoved = false;
                dynamicTableRowOrchardAreaList();
            }
        });
    }


    // Get Crop Details Mst not varying on cropType
    private void callGetCropDetailsMstJson(String cropTypeSele) {
        cropTypeMstSpinnerValuesList();
    }

    /**
     * Takes the crop list reply text. SuccessFlag "1" parses the Data array into beans, "2" shows
     * the store dialog, and any other flag shows SuccessMsg in an info dialog.
     */
    public void parsingGetCropDetailsJSONResp(String jData) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jData);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                if (cropTypeVal.equalsIgnoreCase("3")) {
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element must have CropName, CropCode, CropType and
                            // CropTypeName. getString throws for a missing key, which ends the
                            // loop and lands in the catch block.
                            CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonArray.getJSONObject(i).getString("CropName"), "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"), "" + jsonArray.getJSONObject(i).getString("CropTypeName"));
                            cropTypeMstJSONSList.add(cropTypeMstBean);
                        }
                        if (cropTypeMstJSONSList.size() > 0) {
                            // cropTypeMstSpinnerValuesList reloads cropTypeMstJSONSList from the
                            // database, so the beans parsed above are overwritten before the
                            // spinner lists are rebuilt.
                            cropTypeMstSpinnerValuesList();
                        }
                    }
                } else {
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonArray.getJSONObject(i).getString("CropName"), "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"), "" + jsonArray.getJSONObject(i).getString("CropTypeName"));
                            interCropMstJSONSList.add(interCropMstBean);
                        }
                        if (interCropMstJSONSList.size() > 0) {
                            interCropTypeMstSpinnerValuesList();
                        }
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            // A malformed reply only dismisses the dialog; no message is shown.
            progressDialog.dismiss();
        }
    }

    // for CC Details
    private void cropTypeMstSpinnerValuesList() {
        CropNameRemovedOrchardsList = new ArrayList<>();
        CropNameCodeList = new ArrayList<>();
        CropTypeList = new ArrayList<>();
        CropTypeNameList = new ArrayList<>();

        // Position 0 of each list is a placeholder, so database row i lands at position i+1. For
        // example, the first database row is at position 1 in all four lists, and
        // CropNameCodeList.get(p) is the code for the name at p.
        CropNameRemovedOrchardsList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");

        cropTypeMstJSONSList = db.getAllOrchardProposedCC_CropTypeMstData();
        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameRemovedOrchardsList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }

        callBindCropDetails();
    }

    // CropVarietyMstJson
    private void callGetCropVarietyMstJson(final String CropCodeStr, int cropTypeSelectedSpinIndex) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not in use
            }

            public void onFinish() {
                // Skips the assignment when the screen is already finishing.
                if (CropDetails3OrchandsProposedInPlaceRemoved.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = CropCodeStr;
            }
        }.start();
    }

    /**
     * Rebuilds CropVarietyMstJSONSList from a reply whose Data elements carry CropVarietyName,
     * CropVarietyCode, CropName and CropType. The list is replaced before the flag check, so a
     * failure flag leaves it empty. Flag "2" shows the store dialog; other flags show SuccessMsg
     * with "(Crop Variety)" appended.
     */
    public void parsingGetCropVarietyJSONResp(String jData) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jData);
            CropVarietyMstJSONSList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyDetailsMstBean cropVarietyDetailsMstBean = new CropVarietyDetailsMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"), "" + jsonArray.getJSONObject(i).getString("CropName"),
                                "" + jsonArray.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(cropVarietyDetailsMstBean);
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    private boolean cropVarietyMstSpinnerValuesList(String cropCode, int CropNameSelectedSpinIndex) {
        return true;
    }

    private void interCropTypeMstSpinnerValuesList() {
    }

    // Get Complete Crop Variety Name DropDown Data Json
    private void callGetCropVarietyCompleteMstJson(final String CropCodeStr, int cropTypeSL) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSL;
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not in use
            }

            public void onFinish() {
                if (CropDetails3OrchandsProposedInPlaceRemoved.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = CropCodeStr;
            }
        }.start();
    }

    /**
     * Rebuilds cropVarietyCompleteMstBeansList from the CropVarietyName, CropVarietyCode and
     * CropCode of each element. When at least one element was read, the bind request is issued
     * again through callBindCropDetails.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String jData) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jData);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"), "" + jsonArray.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBean);
                    }
                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        callBindCropDetails();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    // Get Bind Crop Details Json
    private void callBindCropDetails() {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not in use
            }

            public void onFinish() {
                // A screen that is closing during the wait does not start the request.
                if (CropDetails3OrchandsProposedInPlaceRemoved.this.isFinishing()) {
                    return;
                }
                new GetBindCropDetailsSON(CropDetails3OrchandsProposedInPlaceRemoved.this, activityVal)
                        .execute(Utility.getSharedPreferences(CropDetails3OrchandsProposedInPlaceRemoved.this)
                                .getString("ppbNoStr_cr_suv_nav", ""), "6", Utility.getVersionNameCode(CropDetails3OrchandsProposedInPlaceRemoved.this));
            }
        }.start();
    }

    /**
     * Takes the bind reply text. On SuccessFlag "1", each Data element becomes a
     * BindCropDetailsBean, and the status fields are then checked in order. The buttons are set
     * and the table rows built only when none of the checks raises an alert.
     */
    public void parsingGetBindCropDetailsJSONResp(String jData) {
        progressDialog.dismiss();
        // Declared once outside the loop, so a key missing from one element keeps the value read
        // from the previous element. For example, if element 0 has Age "5" and element 1 has no
        // Age key, both beans get "5".
        String Age_Str = "", NoofPlantsRmv_Str = "", NoofPlantsPres_Str = "", NoofPlantsActu_Str = "",
                CropType_Str = "", Remarks_Str = "", CropYield_KgPerAcre_Str = "", CropSown_E_Guntas_Str = "",
                CropSown_E_Acres_Str = "", Cult_E_Guntas_Str = "", Cult_E_Acres_Str = "", SurveyNo_Str = "",
                InterCropCode_Str = "", CropVarietyCode_Str = "", CropCode_Str = "", Age_Rmv_Str = "",
                Crop_Orchard_Str = "", PPBNo_Str = "";

        try {
            JSONObject jsonObject = new JSONObject(jData);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                bindCropDetailsBeansList = new ArrayList<>();
                bindCropDetailsBeansList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // For PPBNo, Crop_Orchard, Age, SurveyNo, CropYield_KgPerAcre and the four
                    // extent keys, only empty text is replaced by "0"; the other keys also replace
                    // the text "null".
                    if (jsonArray.getJSONObject(i).has("PPBNo")) {
                        PPBNo_Str = jsonArray.getJSONObject(i).getString("PPBNo");
                        if (PPBNo_Str.equalsIgnoreCase("")) {
                            PPBNo_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Crop_Orchard")) {
                        Crop_Orchard_Str = jsonArray.getJSONObject(i).getString("Crop_Orchard");
                        if (Crop_Orchard_Str.equalsIgnoreCase("")) {
                            Crop_Orchard_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Age")) {
                        Age_Str = jsonArray.getJSONObject(i).getString("Age");
                        if (Age_Str.equalsIgnoreCase("")) {
                            Age_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropCode")) {
                        CropCode_Str = jsonArray.getJSONObject(i).getString("CropCode");
                        if (CropCode_Str.equalsIgnoreCase("") || CropCode_Str.equalsIgnoreCase("null")) {
                            CropCode_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropVarietyCode")) {
                        CropVarietyCode_Str = jsonArray.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCode_Str.equalsIgnoreCase("") || CropVarietyCode_Str.equalsIgnoreCase("null")) {
                            CropVarietyCode_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("InterCropCode")) {
                        InterCropCode_Str = jsonArray.getJSONObject(i).getString("InterCropCode");
                        if (InterCropCode_Str.equalsIgnoreCase("") || InterCropCode_Str.equalsIgnoreCase("null")) {
                            InterCropCode_Str = "0";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("SurveyNo")) {
                        SurveyNo_Str = jsonArray.getJSONObject(i).getString("SurveyNo");
                        if (SurveyNo_Str.equalsIgnoreCase("")) {
                            SurveyNo_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Cult_E_Acres")) {
                        Cult_E_Acres_Str = jsonArray.getJSONObject(i).getString("Cult_E_Acres");
                        if (Cult_E_Acres_Str.equalsIgnoreCase("")) {
                            Cult_E_Acres_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Cult_E_Guntas")) {
                        Cult_E_Guntas_Str = jsonArray.getJSONObject(i).getString("Cult_E_Guntas");
                        if (Cult_E_Guntas_Str.equalsIgnoreCase("")) {
                            Cult_E_Guntas_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropSown_E_Acres")) {
                        CropSown_E_Acres_Str = jsonArray.getJSONObject(i).getString("CropSown_E_Acres");
                        if (CropSown_E_Acres_Str.equalsIgnoreCase("")) {
                            CropSown_E_Acres_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                        CropSown_E_Guntas_Str = jsonArray.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (CropSown_E_Guntas_Str.equalsIgnoreCase("")) {
                            CropSown_E_Guntas_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                        CropYield_KgPerAcre_Str = jsonArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcre_Str.equalsIgnoreCase("")) {
                            CropYield_KgPerAcre_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Remarks")) {
                        Remarks_Str = jsonArray.getJSONObject(i).getString("Remarks");
                        // Unlike the numeric keys, Remarks falls back to an empty string.
                        if (Remarks_Str.equalsIgnoreCase("") || Remarks_Str.equalsIgnoreCase("null")) {
                            Remarks_Str = "";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("CropType")) {
                        CropType_Str = jsonArray.getJSONObject(i).getString("CropType");
                        if (CropType_Str.equalsIgnoreCase("") || CropType_Str.equalsIgnoreCase("null")) {
                            CropType_Str = "0";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("NoofPlantsActu")) {
                        NoofPlantsActu_Str = jsonArray.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActu_Str.equalsIgnoreCase("") || NoofPlantsActu_Str.equalsIgnoreCase("null")) {
                            NoofPlantsActu_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsPres")) {
                        NoofPlantsPres_Str = jsonArray.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPres_Str.equalsIgnoreCase("") || NoofPlantsPres_Str.equalsIgnoreCase("null")) {
                            NoofPlantsPres_Str = "0";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("NoofPlantsRmv")) {
                        NoofPlantsRmv_Str = jsonArray.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmv_Str.equalsIgnoreCase("") || NoofPlantsRmv_Str.equalsIgnoreCase("null")) {
                            NoofPlantsRmv_Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Age_Rmv")) {
                        Age_Rmv_Str = jsonArray.getJSONObject(i).getString("Age_Rmv");
                        if (Age_Rmv_Str.equalsIgnoreCase("") || Age_Rmv_Str.equalsIgnoreCase("null")) {
                            Age_Rmv_Str = "0";
                        }
                    }

                    // The status values go into instance fields, not locals, so after the loop
                    // they hold the last element's values, and the checks below act on those.
                    if (jsonArray.getJSONObject(i).has("St_LandDtls")) {
                        St_LandDtlsStr = jsonArray.getJSONObject(i).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                            St_LandDtlsStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("St_CropDtls")) {
                        St_CropDtlsStr = jsonArray.getJSONObject(i).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                            St_CropDtlsStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Orchard1")) {
                        Freeze_Orchard1Str = jsonArray.getJSONObject(i).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard1Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Orchard2")) {
                        Freeze_Orchard2Str = jsonArray.getJSONObject(i).getString("Freeze_Orchard2");
                        if (Freeze_Orchard2Str.equalsIgnoreCase("") || Freeze_Orchard2Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard2Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Kharif")) {
                        Freeze_KharifStr = jsonArray.getJSONObject(i).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                            Freeze_KharifStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Rabi")) {
                        Freeze_RabiStr = jsonArray.getJSONObject(i).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                            Freeze_RabiStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Summer")) {
                        Freeze_SummerStr = jsonArray.getJSONObject(i).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                            Freeze_SummerStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("NoCropData")) {
                        NoCropDataStr = jsonArray.getJSONObject(i).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                            NoCropDataStr = "0";
                        }
                    }
                    // St_Misc_MarketStr is not passed to the bean; only its field value reaches
                    // the check after the loop.
                    if (jsonArray.getJSONObject(i).has("St_Misc_Market")) {
                        St_Misc_MarketStr = jsonArray.getJSONObject(i).getString("St_Misc_Market");
                        if (St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null")) {
                            St_Misc_MarketStr = "NA";
                        }
                    }

                    BindCropDetailsBean bindCropDetailsBean = new BindCropDetailsBean("" + PPBNo_Str, "" + Crop_Orchard_Str, "" + Age_Str, "" + CropCode_Str, "" + CropVarietyCode_Str,
                            "" + InterCropCode_Str, "" + SurveyNo_Str, "" + Cult_E_Acres_Str, "" + Cult_E_Guntas_Str, "" + CropSown_E_Acres_Str, "" + CropSown_E_Guntas_Str,
                            "" + CropYield_KgPerAcre_Str, "" + Remarks_Str, "" + CropType_Str, "" + NoofPlantsActu_Str, "" + NoofPlantsPres_Str, "" + NoofPlantsRmv_Str,
                            "" + Age_Rmv_Str, "" + St_LandDtlsStr, "" + St_CropDtlsStr, "" + Freeze_Orchard1Str, "" + Freeze_Orchard2Str, "" + Freeze_KharifStr,
                            "" + Freeze_RabiStr, "" + Freeze_SummerStr, "" + NoCropDataStr);
                    bindCropDetailsBeansList.add(bindCropDetailsBean);
                }
                // With an empty Data array, no rows are built and no button or radio state is
                // changed here.
                if (bindCropDetailsBeansList.size() > 0) {
                    // The checks run in this order, and only the first match is acted on. Land
                    // details not "true" raises the alert naming the land details screen. Misc
                    // market not "true" raises it with the crop info screen. No-crop data "true"
                    // raises it with crop info and greys the submit button. Rows are built only in
                    // the final branch.
                    if (!St_LandDtlsStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(CropDetails3OrchandsProposedInPlaceRemoved.this, LandDetailsCultivationAndIrrigation.class, "Please fill first Land Details...");
                    } else if (!St_Misc_MarketStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(CropDetails3OrchandsProposedInPlaceRemoved.this, CropInfo.class, "Kindly Fill Crop Info Details First.");
                    } else if (NoCropDataStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(CropDetails3OrchandsProposedInPlaceRemoved.this, CropInfo.class, "Submitted as No Crop Data.");
                        submit_orchard_crop_details_btn.setEnabled(false);
                        submit_orchard_crop_details_btn.setClickable(false);
                        submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                    } else {
                        // This is for Freez Condition of Button
                        submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
                        submit_and_freeze_orchard_crop_details_btn.setClickable(false);
                        submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        // Button and radio state is set from the status fields before any row is
                        // added.
                        enableDisableRemovedOrchardsButtons();

                        // Builds one prefilled row per bean; reached only when land details and
                        // misc market are "true" and no-crop data is not.
                        addingRemovedOrchardDynamicTableRow();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                    // SuccessFlag "0" also shows a toast and moves to the orchards screen,
                    // finishing this one.
                    if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("0")) {
                        Toast.makeText(CropDetails3OrchandsProposedInPlaceRemoved.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails1Orchards.class));
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // Covers a malformed reply and also exceptions thrown while rows are built, because
            // row building runs inside this try block.
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the status fields in a fixed order, and later steps override earlier ones for the
     * same button.
     */
    private void enableDisableRemovedOrchardsButtons() {
        // Crop details already saved greys out both submit buttons.
        if (St_CropDtlsStr.equalsIgnoreCase("true")) {
            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }

        // Freeze_Orchard1 "true" enables removed orchards and the four season buttons; any other
        // value disables all six radio buttons other than orchards.
        if (Freeze_Orchard1Str.equalsIgnoreCase("true")) {
            radio_btn_remove_orchards_1_5.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
            radio_btn_kharif_3_1.setEnabled(true);
            radio_btn_rabi_2018_2019_4_2.setEnabled(true);
            radio_btn_summer_5_7.setEnabled(true);
            radio_btn_kharif_2019_6_3.setEnabled(true);
        } else {
            radio_btn_remove_orchards_1_5.setEnabled(false);
            radio_btn_remove_orchards_1_5.setClickable(false);
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
            radio_btn_kharif_3_1.setEnabled(false);
            radio_btn_kharif_3_1.setClickable(false);
            radio_btn_rabi_2018_2019_4_2.setEnabled(false);
            radio_btn_rabi_2018_2019_4_2.setClickable(false);
            radio_btn_summer_5_7.setEnabled(false);
            radio_btn_summer_5_7.setClickable(false);
            radio_btn_kharif_2019_6_3.setEnabled(false);
            radio_btn_kharif_2019_6_3.setClickable(false);
        }

        // Runs after the Freeze_Orchard1 step, so it alone decides the proposed-orchards button.
        // For example, Freeze_Orchard1 "false" with Freeze_Orchard2 "true" leaves proposed enabled
        // while the others stay disabled.
        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);

        } else {
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
        }

        if (Freeze_KharifStr.equalsIgnoreCase("true")) {

        }

        if (Freeze_RabiStr.equalsIgnoreCase("true")) {

        }

        if (Freeze_SummerStr.equalsIgnoreCase("true")) {

        }

        // No-crop data "true" greys out the submit, freeze and no-crop buttons.
        if (NoCropDataStr.equalsIgnoreCase("true")) {
            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            no_crop_date_orchard_crop_details_btn.setEnabled(false);
            no_crop_date_orchard_crop_details_btn.setClickable(false);
            no_crop_date_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            no_crop_date_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }

    }

    private void removedOrchardTable() {
        my_main_removed_orchards_table = (TableLayout) findViewById(R.id.my_main_removed_orchards_table);
    }

    /**
     * Appends "Select" followed by each bean's survey number, so list position p (p ≥ 1) is bean
     * p-1. The list is appended to, not cleared, on each call. A duplicate survey number appears
     * twice, but indexOf in the survey listener finds the first, so both entries resolve to the
     * earlier bean.
     */
    private void assignSurveyNos() {
        surveyNoRemovedOrchardsList.add("Select");
        // Uses the shared row index field as its counter, leaving it equal to the bean count.
        for (dynValOrchardsProposedRemoved = 0; dynValOrchardsProposedRemoved < bindCropDetailsBeansList.size(); dynValOrchardsProposedRemoved++) {
            surveyNoRemovedOrchardsList.add(bindCropDetailsBeansList.get(dynValOrchardsProposedRemoved).getSurveyNo());
        }
    }

    /**
     * dynValOrchardsProposedRemoved is both the loop index and the bean index read by the row
     * builder. alreadyDataOrchardsProposedRemoved is set before each build so the row prefills
     * from that bean, and cleared once all bound rows are built.
     */
    public void addingRemovedOrchardDynamicTableRow() {
        dynValOrchardsProposedRemoved = 0;
        // Runs before any row exists, because every survey adapter wraps this same list and each
        // prefilled row selects its own position in it.
        assignSurveyNos();
        // Reset because assignSurveyNos left the shared index at the bean count.
        dynValOrchardsProposedRemoved = 0;
        for (dynValOrchardsProposedRemoved = 0; dynValOrchardsProposedRemoved < bindCropDetailsBeansList.size(); dynValOrchardsProposedRemoved++) {
            alreadyDataOrchardsProposedRemoved = true;
            dynamicTableRowOrchardAreaList();
        }
        alreadyDataOrchardsProposedRemoved = false;
    }

    @SuppressLint("ResourceType")
    public void dynamicTableRowOrchardAreaList() {
        final TableRow tr = new TableRow(this);

        // The row id is the current row count, so with two rows present the new row gets id 2.
        tr.setId(countOrchardsProposedRemoved);
        trRowPotnRemovedOrchardList.add(countOrchardsProposedRemoved);
        TablerowIdRemovedOrchard = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        // params and params1 are identical wrap-width, full-height settings with 5-pixel top and
        // bottom margins; params2 fixes the remove button at 40 by 40 pixels.
        final TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 5, 0, 5);
        final TableRow.LayoutParams params1 = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.setMargins(0, 5, 0, 5);
        final TableRow.LayoutParams params2 = new TableRow.LayoutParams(40, 40);
        params2.setMargins(0, 5, 0, 5);

        remove_orchard_proposed_removed_btn = new Button(this);
        remove_orchard_proposed_removed_btn.setBackgroundResource(R.drawable.close);
        remove_orchard_proposed_removed_btn.setLayoutParams(params2);
        allremove_orchard_proposed_removed_btn.add(remove_orchard_proposed_removed_btn);
        remove_orchard_proposed_removed_btn.setTextSize(20);
        // All views in the row get the same id, the row count plus 200; nothing here looks rows up
        // by id, since rows are found through the lists.
        remove_orchard_proposed_removed_btn.setId(countOrchardsProposedRemoved + 200);

        // Asks for confirmation first; only Yes deletes the row.
        remove_orchard_proposed_removed_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CropDetails3OrchandsProposedInPlaceRemoved.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The row's list position is found by matching this row's own
                                // remove button in allremove_orchard_proposed_removed_btn. Row ids
                                // come from countOrchardsProposedRemoved and can repeat once
                                // earlier rows are deleted.
                                if (trRowPotnRemovedOrchardList.size() > 0) {
                                    // loop through the array list
                                    for (int i = 0; i < trRowPotnRemovedOrchardList.size(); i++) {
                                        if (allremove_orchard_proposed_removed_btn.get(i) == view) {
                                            deleteIndexOrchardProposedRemoved = i;  // if matches
                                            // Lowers the row count so the next row's id and stripe
                                            // colour follow the reduced count.
                                            countOrchardsProposedRemoved--;
                                        }
                                    }
                                }
                                // All seven view lists and the id list drop the same index, so the
                                // remaining rows keep matching positions across them;
                                // getRemovedOrchardTableJSON and the survey listener depend on
                                // that.
                                allremove_orchard_proposed_removed_btn.remove(deleteIndexOrchardProposedRemoved);
                                alllandCult_ac_orchard_proposed_removed_edt.remove(deleteIndexOrchardProposedRemoved);
                                alllandCult_gu_orchard_proposed_removed_edt.remove(deleteIndexOrchardProposedRemoved);
                                allsy_no_orchard_proposed_removed_spin.remove(deleteIndexOrchardProposedRemoved);
                                allcrop_type_orchard_proposed_removed_spin.remove(deleteIndexOrchardProposedRemoved);
                                allextent_ac_orchard_proposed_removed_edt.remove(deleteIndexOrchardProposedRemoved);
                                allextent_gu_orchard_proposed_removed_edt.remove(deleteIndexOrchardProposedRemoved);

                                trRowPotnRemovedOrchardList.remove(deleteIndexOrchardProposedRemoved);
                                // The table row is removed by reference through the captured tr,
                                // independent of the index found above.
                                my_main_removed_orchards_table.removeView(tr);

                                // With no rows left, the stored next-row id goes back to 0.
                                if (trRowPotnRemovedOrchardList.size() == 0) {
                                    TablerowIdRemovedOrchard = 0;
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
        tr.addView(remove_orchard_proposed_removed_btn);

        //  for sy_no_orchard_proposed_removed_spin
        ArrayAdapter<String> myAdapterRemovedOrchard = new ArrayAdapter<String>(CropDetails3OrchandsProposedInPlaceRemoved.this,
                android.R.layout.simple_spinner_item, surveyNoRemovedOrchardsList);
        myAdapterRemovedOrchard.setDropDownViewResource(R.layout.spinner_textview);

        // Each row's spinner gets its own adapter over the shared surveyNoRemovedOrchardsList, so
        // all rows offer the same survey numbers. Appending the spinner to
        // allsy_no_orchard_proposed_removed_spin makes that list's size equal to this row's
        // position plus one.
        sy_no_orchard_proposed_removed_spin = new Spinner(this);
        allsy_no_orchard_proposed_removed_spin.add(sy_no_orchard_proposed_removed_spin);
        sy_no_orchard_proposed_removed_spin.setId(countOrchardsProposedRemoved + 200);
        sy_no_orchard_proposed_removed_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_orchard_proposed_removed_spin.setAdapter(myAdapterRemovedOrchard);

        sy_no_orchard_proposed_removed_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the latest selection made in any row's survey spinner.
                sy_no_orchard_proposed_removed_spin_pstn = position;
                // Survey details are copied whenever bound rows are not being built, so any row the
                // user adds or changes takes the chosen survey number's extent.
                if (!alreadyDataOrchardsProposedRemoved) {
                    // The row position is found from the spinner's index in its list rather than
                    // fixed at build time, because deleting an earlier row shifts positions.
                    int posi = allsy_no_orchard_proposed_removed_spin.indexOf(parent);
                    String selectedSurveyNo = parent.getSelectedItem().toString();
                    // Looked up by text, so a repeated survey number resolves to its first entry.
                    // Example: with the list "Select", "12", "15", picking "15" gives index 2, so
                    // this row's text views get bean 1's Cult_E_Acres and Cult_E_Guntas. "Select"
                    // gives 0 and nothing is copied.
                    int surveyIndex = surveyNoRemovedOrchardsList.indexOf(selectedSurveyNo);
                    if (surveyIndex != 0 || surveyIndex < 0) {
                        alllandCult_ac_orchard_proposed_removed_edt.get(posi).setText(bindCropDetailsBeansList.get(surveyIndex - 1).getCult_E_Acres());
                        alllandCult_gu_orchard_proposed_removed_edt.get(posi).setText(bindCropDetailsBeansList.get(surveyIndex - 1).getCult_E_Guntas());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(sy_no_orchard_proposed_removed_spin);

        // for landCult_ac_orchard_proposed_removed_edt
        landCult_ac_orchard_proposed_removed_edt = new TextView(this);
        // A TextView, so the user cannot type here. It shows Cult_E_Acres from a bean or from the
        // chosen survey number, and its text is sent back as Cult_E_Acres.
        landCult_ac_orchard_proposed_removed_edt.setLayoutParams(params);
        landCult_ac_orchard_proposed_removed_edt.setGravity(Gravity.CENTER);
        landCult_ac_orchard_proposed_removed_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_orchard_proposed_removed_edt.setSingleLine(true);
        landCult_ac_orchard_proposed_removed_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_orchard_proposed_removed_edt.setId(countOrchardsProposedRemoved + 200);
        alllandCult_ac_orchard_proposed_removed_edt.add(landCult_ac_orchard_proposed_removed_edt);
        tr.addView(landCult_ac_orchard_proposed_removed_edt);

        // for landCult_gu_orchard_proposed_removed_edt
        landCult_gu_orchard_proposed_removed_edt = new TextView(this);
        // Same as the acres field, for Cult_E_Guntas.
        landCult_gu_orchard_proposed_removed_edt.setLayoutParams(params1);
        landCult_gu_orchard_proposed_removed_edt.setGravity(Gravity.CENTER);
        landCult_gu_orchard_proposed_removed_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_orchard_proposed_removed_edt.setSingleLine(true);
        landCult_gu_orchard_proposed_removed_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_orchard_proposed_removed_edt.setId(countOrchardsProposedRemoved + 200);
        alllandCult_gu_orchard_proposed_removed_edt.add(landCult_gu_orchard_proposed_removed_edt);
        tr.addView(landCult_gu_orchard_proposed_removed_edt);

        // For crop_type_orchard_proposed_removed_spin
        ArrayAdapter<String> myAdapter1 = new ArrayAdapter<String>(CropDetails3OrchandsProposedInPlaceRemoved.this,
                android.R.layout.simple_spinner_item, CropNameRemovedOrchardsList) {
            // Only the closed spinner's text is set to size 16; drop-down rows use the platform
            // drop-down layout set below.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(16);
                return view;
            }
        };
        myAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // A SearchableSpinner over CropNameRemovedOrchardsList; getRemovedOrchardTableJSON turns
        // its selected name back into a code by looking up the name.
        crop_type_orchard_proposed_removed_spin = new SearchableSpinner(this);
        allcrop_type_orchard_proposed_removed_spin.add(crop_type_orchard_proposed_removed_spin);
        crop_type_orchard_proposed_removed_spin.setId(countOrchardsProposedRemoved + 200);
        crop_type_orchard_proposed_removed_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_orchard_proposed_removed_spin.setAdapter(myAdapter1);

        crop_type_orchard_proposed_removed_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_type_orchard_proposed_removed_spin_pstn = position;
                int cropTypeNamePosition = allcrop_type_orchard_proposed_removed_spin.indexOf(parent);

                // CropNameCodeList is parallel to the names list, so the spinner position indexes
                // the code directly; position 0 yields "0".
                String CropCodeTmp = CropNameCodeList.get(position);

                int cropVarietySelectedSpinIndex = crop_type_orchard_proposed_removed_spin_pstn;
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_orchard_proposed_removed_spin);

        // For extent_ac_orchard_proposed_removed_edt
        extent_ac_orchard_proposed_removed_edt = new EditText(this);
        extent_ac_orchard_proposed_removed_edt.setLayoutParams(params);
        extent_ac_orchard_proposed_removed_edt.setGravity(Gravity.CENTER);
        extent_ac_orchard_proposed_removed_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_orchard_proposed_removed_edt.setSingleLine(true);
        extent_ac_orchard_proposed_removed_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_orchard_proposed_removed_edt.setId(countOrchardsProposedRemoved + 200);
        // Both Utility filters are applied together to this sown extent input, and the other sown
        // extent field below uses the same pair.
        extent_ac_orchard_proposed_removed_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_orchard_proposed_removed_edt.add(extent_ac_orchard_proposed_removed_edt);
        tr.addView(extent_ac_orchard_proposed_removed_edt);

        // For extent_gu_orchard_proposed_removed_edt
        extent_gu_orchard_proposed_removed_edt = new EditText(this);
        extent_gu_orchard_proposed_removed_edt.setLayoutParams(params1);
        extent_gu_orchard_proposed_removed_edt.setGravity(Gravity.CENTER);
        extent_gu_orchard_proposed_removed_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_orchard_proposed_removed_edt.setSingleLine(true);
        extent_gu_orchard_proposed_removed_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_orchard_proposed_removed_edt.setId(countOrchardsProposedRemoved + 200);
        extent_gu_orchard_proposed_removed_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_orchard_proposed_removed_edt.add(extent_gu_orchard_proposed_removed_edt);
        tr.addView(extent_gu_orchard_proposed_removed_edt);

        // This Stament for add table Row
        my_main_removed_orchards_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // The row is already in the table, so a failure in any prefill step leaves the row there
        // with the earlier steps applied. The rest of the prefill is skipped and the exception is
        // dropped.
        try {
            if (alreadyDataOrchardsProposedRemoved) {
                // During a bound build, the survey list already holds every entry and this row's
                // spinner is the last in its list, so the list size equals its position. The first
                // bound row has size 1 and selects entry 1, which is the survey number of bean 0.
                sy_no_orchard_proposed_removed_spin.setSelection(allsy_no_orchard_proposed_removed_spin.size());
                landCult_ac_orchard_proposed_removed_edt.setText(bindCropDetailsBeansList.get(dynValOrchardsProposedRemoved).getCult_E_Acres());
                landCult_gu_orchard_proposed_removed_edt.setText(bindCropDetailsBeansList.get(dynValOrchardsProposedRemoved).getCult_E_Guntas());
                extent_ac_orchard_proposed_removed_edt.setText(bindCropDetailsBeansList.get(dynValOrchardsProposedRemoved).getCropSown_E_Acres());
                extent_gu_orchard_proposed_removed_edt.setText(bindCropDetailsBeansList.get(dynValOrchardsProposedRemoved).getCropSown_E_Guntas());
                dynamicRowAddingLoopVal = dynValOrchardsProposedRemoved;
                // Selects the crop whose code equals the bean's CropCode; a code normalized to "0"
                // matches the placeholder at position 0.
                crop_type_orchard_proposed_removed_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValOrchardsProposedRemoved).getCropCode()), true);
            }
        } catch (Exception e) {

        }

        // Raised after the build, so the first row gets count 1 (odd, table_row1_color) and the
        // second gets 2 (even, table_row2_color); after a delete, the next row's colour follows
        // the lowered count.
        countOrchardsProposedRemoved++;
        if (countOrchardsProposedRemoved % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countOrchardsProposedRemoved % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    // Update Crop Details Orchard
    private void callUpdateOrchardCropDetails() {
        // Built before the dialog is shown, so an exception while reading the rows only shows a
        // toast and sends nothing. One such case is a survey spinner with no entries, whose
        // selected item is null.
        String removedOrchardTableJSON = getRemovedOrchardTableJSON();
        if (removedOrchardTableJSON == null) {
            Toast.makeText(this, "Please select all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed later by the update parser, onError or the lifecycle methods.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The PPB number comes from the first bean, or from the stored preference when no row was
        // bound. The arguments go in this order: PPB number, table JSON, user id, version, "6",
        // "CU", then the type flag set by onClick.
        new UpdateCropDetails(CropDetails3OrchandsProposedInPlaceRemoved.this, activityVal)
                .execute(getBindPpbNo(), removedOrchardTableJSON,
                        Utility.getSharedPreferences(CropDetails3OrchandsProposedInPlaceRemoved.this).getString("UserId", ""),
                        Utility.getVersionNameCode(CropDetails3OrchandsProposedInPlaceRemoved.this), "6", "CU", typeFlagStr);
    }

    /**
     * Takes the update reply, where only SuccessFlag "3" counts as success. On success, a toast
     * shows SuccessMsg, and after 1.5 seconds a new instance of this screen starts and this one
     * finishes, which re-runs the load chain and fetches the rows again. Flag "2" shows the store
     * dialog; other flags show an info dialog.
     */
    public void parsingUpdateOrchardCropDetailsResp(String jData) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jData);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                CountDownTimer timer = new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Do nothing
                    }

                    public void onFinish() {
                        Intent intent = new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails3OrchandsProposedInPlaceRemoved.class);
                        startActivity(intent);
                        finish();
                    }
                };
                timer.start();
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one JSON object per row, in row order, from the parallel view lists. Most keys carry
     * fixed "0" strings; only the cultivated extent, crop code, survey number and sown extent come
     * from the row. An empty table yields "[]", which is still submitted, and any exception yields
     * null.
     */
    private String getRemovedOrchardTableJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            // The loop bound is the survey spinner list, so each of the other lists must have the
            // same length, which the add and delete code maintain.
            for (int i = 0; i < allsy_no_orchard_proposed_removed_spin.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id_SurveyNo", "0");
                jsonObject.put("Act_E_Acres", "0");
                jsonObject.put("Act_E_Guntas", "0");
                jsonObject.put("Cult_E_Acres", alllandCult_ac_orchard_proposed_removed_edt.get(i).getText().toString());
                jsonObject.put("Cult_E_Guntas", alllandCult_gu_orchard_proposed_removed_edt.get(i).getText().toString());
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
                // A row with no crop chosen sends an empty CropCode rather than the placeholder
                // "0".
                if (allcrop_type_orchard_proposed_removed_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    jsonObject.put("CropCode", "");
                }
                else {
                    // The code is found by name, so if two crops share a name the first one's code
                    // is sent; for example, a name at positions 3 and 7 always sends
                    // CropNameCodeList.get(3).
                    int cropNamePosn = CropNameRemovedOrchardsList.indexOf(allcrop_type_orchard_proposed_removed_spin.get(i).getSelectedItem().toString());
                    jsonObject.put("CropCode", "" + CropNameCodeList.get(cropNamePosn));
                }
                jsonObject.put("CropVCode", "0");
                jsonObject.put("SurveyNo", allsy_no_orchard_proposed_removed_spin.get(i).getSelectedItem().toString().trim());
                jsonObject.put("CropSown_E_Acres", allextent_ac_orchard_proposed_removed_edt.get(i).getText().toString().trim());
                jsonObject.put("CropSown_E_Guntas", allextent_gu_orchard_proposed_removed_edt.get(i).getText().toString().trim());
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
                jsonObject.put("MI_Sprinkler_E_Acres", "0");
                jsonObject.put("MI_Sprinkler_E_Guntas", "0");
                jsonObject.put("MI_Drip_E_Acres", "0");
                jsonObject.put("MI_Drip_E_Guntas", "0");
                jsonObject.put("Lift_E_Acres", "0");
                jsonObject.put("Lift_E_Guntas", "0");
                jsonObject.put("Param1", "0");
                jsonObject.put("Param2", "0");
                jsonObject.put("Param3", "0");
                jsonObject.put("Param4", "0");
                jsonObject.put("Param5", "0");
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        } catch (Exception e) {
        }
        return null;
    }

    // Freez Details for Orchards
    private void callOrchardFreezeDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The PPB number is taken as for the update call. The table contents are not sent here.
        new FreezDetailsJsonResp(CropDetails3OrchandsProposedInPlaceRemoved.this, 12)
                .execute(getBindPpbNo(), "CR_F", "6",
                        Utility.getVersionNameCode(CropDetails3OrchandsProposedInPlaceRemoved.this));
    }

    /**
     * Prefers the first bean's PPBNo, which the bind parser turns from empty into "0"; with no
     * beans it falls back to the preference the bind request used, which is empty when unset.
     */
    private String getBindPpbNo() {
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetails3OrchandsProposedInPlaceRemoved.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /**
     * Handles the reply the same way as the update parser: "3" shows the message and restarts this
     * screen after 1.5 seconds.
     */
    public void parsingFreezeOrchardDetailsResp(String jData) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(jData);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                CountDownTimer timer = new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Do nothing
                    }

                    public void onFinish() {
                        Intent intent = new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropDetails3OrchandsProposedInPlaceRemoved.class);
                        startActivity(intent);
                        finish();
                    }
                };
                timer.start();
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails3OrchandsProposedInPlaceRemoved.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses the current dialog and shows the message as a toast.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each tab button starts its screen and finishes this one. Submit sends the table with type
     * "U". Submit-and-freeze sends the freeze request when the checkbox is ticked, and otherwise
     * sends the table with type "F". Every branch compares v by identity with a stored field.
     */
    @Override
    public void onClick(View v) {
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }

        if (v == crop_info_tab_btn) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {
        }
        if (v == other_crop_details_tab_btn) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == misc_details_tab_btn) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, Misc1FarmMachinary.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, FinalFreeze.class));
            finish();
        }
        // typeFlagStr is set before the call because callUpdateOrchardCropDetails reads the field,
        // not an argument.
        if (v == submit_orchard_crop_details_btn) {
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();
        }
        if (v == submit_and_freeze_orchard_crop_details_btn) {
            if (crop_details_orchards_proposed_checkbox.isChecked()) {
                callOrchardFreezeDetails();
            } else {
                typeFlagStr = "F";
                callUpdateOrchardCropDetails();
            }
        }
        if (v == no_crop_date_orchard_crop_details_btn) {
        }
        if (v == rollback_no_crop_data_orchard_crop_details_btn) {
        }
    }

    /**
     * progressDialog is first assigned by callBindCropDetails during onCreate, so it is set by the
     * time the screen pauses; dismissing here keeps the dialog from staying on screen after the
     * pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    /**
     * Only the latest dialog reference is reachable, so only that dialog is dismissed on destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }


    /**
     * The default back handling finishes this screen, and then the navigation menu is opened.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropSurveyNavigationMenu.class));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both lead to the navigation menu, and the key is consumed here so
        // onBackPressed does not open the menu a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(CropDetails3OrchandsProposedInPlaceRemoved.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
