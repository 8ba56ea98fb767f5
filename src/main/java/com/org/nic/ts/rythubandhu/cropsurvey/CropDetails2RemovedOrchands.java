/*
 * Shows, edits and submits a farmer's removed-orchard rows as a table on a crop survey screen. On
 * creation the crop master is read from the local database into parallel name and code lists. A
 * one-second timer then starts a background task that fetches the saved crop details for the PPB
 * number held in shared preferences. The parsed beans decide which screen the user is sent to,
 * which buttons and radio options stay enabled, and which prefilled rows are built. Each row's
 * views sit at the same index in several per-row lists, which the delete handler and the JSON
 * builder index together. Submitting serialises every row for an update task, a success reloads
 * this screen, and tabs, radio options and back keys open other survey screens and finish this
 * one.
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

public class CropDetails2RemovedOrchands extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = CropDetails2RemovedOrchands.class.getSimpleName();
    /**
     * One dialog field is shared by every loader and submit. Each call replaces it with a new
     * dialog, and the parse and error methods dismiss whichever one is current. It is first
     * assigned inside onCreate, through cropTypeMstSpinnerValuesList and callBindCropDetails, so
     * onPause and onDestroy find it set.
     */
    private ProgressDialog progressDialog;
    private CheckBox crop_details_orchards_checkbox;
    private TextView headerid;
    private TableRow dynamic_tableRow_dynamic_orchard;
    private Button remove_orchard_area_sown_btn, add_removed_orchards_btn;
    /**
     * Cultivated acres and guntas are shown in plain TextViews. They are filled from the chosen
     * survey number's bean or from the prefill, not typed by the user.
     */
    private TextView landCult_ac_removed_orchards_edt, landCult_gu_edt;
    private EditText  age_at_the_time_of_removal_removed_orchards_edt,
            no_of_plants_removed_orchards_edt;
    private EditText extent_removed_orchards_edt, extent_orchard_gu_edt;
    private SearchableSpinner crop_type_removed_orchards_spin;
    private ArrayAdapter<String> myAdapterRemovedOrchard;
    private Spinner sy_no_removed_orchards_spin;
    private TableLayout my_main_removed_orchards_table;
    private TableRow trRemovedOrchard;

    int i = 0;
    /**
     * Loop index shared by assignSurveyNos and addingRemovedOrchardDynamicTableRow. While loaded
     * rows are built, dynamicTableRowOrchardAreaList also reads it to pick the bean to copy, so it
     * must hold the current bean index during that call.
     */
    private int dynValRemovedOrchard;

    private ImageView backImgView;
    private View view;
    private Button crop_info_tab_btn, farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn,
            other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn,
            submit_orchard_crop_details_btn, submit_and_freeze_orchard_crop_details_btn,
            no_crop_date_orchard_crop_details_btn, rollback_no_crop_data_orchard_crop_details_btn;

    private RadioGroup radioGroupCropDetails;
    private String radioGroupCropDetailsStr = "";
    private RadioButton radio_btn_orchars_0_4,
            radio_btn_remove_orchards_1_5,
            radio_btn_proposed_orchards_2_6,
            radio_btn_kharif_3_1,
            radio_btn_rabi_2018_2019_4_2,
            radio_btn_summer_5_7,
            radio_btn_kharif_2019_6_3;

    /**
     * Opened in onCreate before initializeView, which reads the crop master from it at once.
     */
    private DatabaseHelper db;
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    /**
     * Passed with this activity to both the bind task and the update task; the freeze task is
     * given 12 instead.
     */
    int activityVal = 1;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<>();
    /**
     * The four lists built in cropTypeMstSpinnerValuesList are parallel. Index 0 holds the
     * placeholder and index k+1 holds crop bean k, so one position gives a crop's name, code, type
     * and type name.
     */
    private List<String> CropTypeList;
    private List<String> CropNameCodeList; /*crop type String code list*/
    private List<String> CropNameRemovedOrchardsList; /*crop type String list*/
    private List<String> CropTypeNameList;  /* String Crop type list*/
    private List<String> InterCropNameCodeList; /*InterCrop type String code list*/
    private List<String> CropVarietyCodeList;
    private List<String> CropNameCropVarietyList; /*CropVariety type String list*/
    private List<String> InterCropTypeNameList;  /* String InterCrop type list*/
    private List<String> InterCropTypeList;
    private List<String> CropTypeCropVarietyList;  /*CropType type String list*/
    ArrayAdapter<String> cropNameAryAdp;


    /**
     * Chooses which list parsingGetCropDetailsJSONResp fills: "2" fills the crop type beans and
     * any other value fills the intercrop beans.
     */
    private String cropTypeVal = "2";
    private String cropTypeCodeStr = "0";
    private int cropTypeSelectedSpinIndex = 0;
    /**
     * Status flags taken from the saved crop details. Each is compared case-insensitively with
     * "true". Blank or "null" values are stored as "0" and a blank market flag as "NA", so none of
     * them reads as "true" unless the response says so.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "", Freeze_Orchard2Str = "",
            Freeze_KharifStr = "", Freeze_RabiStr = "", Freeze_SummerStr = "", NoCropDataStr = "",
            St_Misc_MarketStr = "";
    /**
     * True only while rows are being built from loaded beans. It makes
     * dynamicTableRowOrchardAreaList prefill the new row, and the survey spinner listener
     * auto-fills extents only while it is false.
     */
    private Boolean alreadyDataRemovedOrchard = false;


    /*Array list start for Removed Orchards Tableview*/
    private List<Button> allremove_orchard_area_sown_btn = new ArrayList<>();

    /**
     * Number of rows now in the table. New row views take 200 plus this value as their id, it
     * picks the row stripe, and the delete handler lowers it by one.
     */
    private Integer countRemovedOrchard = 0;
    /**
     * Per-row view lists. Index j in every list belongs to the j-th row in table order. Rows are
     * appended at the end, and a delete removes the same index from all of them.
     */
    private List<TextView> alllandCult_ac_removed_orchards_edt = new ArrayList<>();
    private List<TextView> alllandCult_gu_edt = new ArrayList<>();
    private List<Spinner> allsy_no_removed_orchards_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_removed_orchards_spin = new ArrayList<>();
    private List<EditText> allno_of_plants_removed_orchards_edt = new ArrayList<>();
    private List<EditText> allage_at_the_time_of_removal_removed_orchards_edt = new ArrayList<>();
    private List<EditText> allextent_removed_orchards_edt = new ArrayList<>();
    private List<EditText> allextent_orchard_gu_edt = new ArrayList<>();


    /**
     * Source of row ids. It only grows, so a deleted row's id is not reused while this screen
     * lives.
     */
    private int rowIdRemovedOrchard = 0;
    /**
     * Index that the delete handler finds and then uses for every removal from the parallel lists.
     */
    private int deleteIndexRemovedOrchard = 0;
    private int IextentRemovedOrchard = 0;
    /**
     * One past the id of the newest row; it is reset to 0 once the table is emptied.
     */
    private int TablerowIdRemovedOrchard = 0;
    int Sno_selected_pstn = 0, CnameSelctedPstn = 0;

    /**
     * Row ids in table order, parallel with the per-row view lists. The delete handler searches it
     * for the tapped row's id to get the list index.
     */
    private ArrayList<Integer> trRowPotnRemovedOrchardList = new ArrayList<>();
    private List<View> allView = new ArrayList<>();

    /**
     * Survey spinner items shared by every row: "Select" first, then one survey number per loaded
     * bean in bean order. Item p therefore maps to bean p - 1.
     */
    private List<String> surveyNoRemovedOrchardsList = new ArrayList<>();


    /*Crop Details Spinner String values start*/
    private int sy_no_removed_orchards_spin_pstn = 0;
    private int crop_type_removed_orchards_spin_pstn = 0;
    /*Crop Details Spinner String values end*/

    private int dynamicRowAddingLoopVal = 0;
    /**
     * Last argument of the update call. onClick sets it to "U" for a plain submit, and to "F" for
     * submit and freeze when the checkbox is not ticked.
     */
    private String typeFlagStr = "U";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views inflated by setContentView use it.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_removed_orchands_crop_details);
        db = new DatabaseHelper(getApplicationContext());
        // initializeView reads the crop master and starts the saved-details request, so db has to
        // be assigned before it runs.
        initializeView();
    }

    /**
     * Wires the header, fills the crop lists, starts loading, sets up the add-row handler, tabs
     * and radio group, and binds the bottom buttons last. The bind request waits on a one-second
     * timer before it starts, so those bottom buttons are already found when its response greys
     * them out.
     */
    private void initializeView() {

        /*Header view start*/
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Crop Details" + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The header back image opens the navigation menu and finishes this screen, the same as
        // the back and home keys.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CropDetails2RemovedOrchands.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        /*Header view end*/
        CropNameRemovedOrchardsList = new ArrayList<>();
        // A one-item placeholder so the list is not null. cropTypeMstSpinnerValuesList replaces it
        // with a new list right after.
        CropNameRemovedOrchardsList.add("Select");


        // Despite its name, this path reads the crop master from the local database and then
        // starts the saved-details request.
        callGetCropDetailsMstJson(cropTypeVal);


        /*Dynamic table start*/
        initializeDynamicTableViews();
        /*Dynamic table end*/


        /*TabButtons start*/
        initializeTabButtons();
        /*TabButtons end*/
        /*Crop details start*/
        addRemovedOrchardsCropDetailsRadioGroup();
        /*Crop details end*/

        /*bottom submit START*/
        submit_orchard_crop_details_btn = (Button) findViewById(R.id.submit_remove_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn = (Button) findViewById(R.id.freeze_orchard_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = (Button) findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = (Button) findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);

        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Removed Orchards");

        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);
        crop_details_orchards_checkbox = (CheckBox) findViewById(R.id.crop_details_orchards_checkbox);

        /*bottom submit END*/
    }

    /**
     * Finds the season and orchard options and attaches the listener that makes each of them open
     * its own screen.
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

        // Checked before the listener is attached, so marking the current screen does not trigger
        // navigation.
        radio_btn_remove_orchards_1_5.setChecked(true);

        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every option except removed orchards starts its own screen and finishes this
                // one, so a choice here works as navigation. The option's label is kept in
                // radioGroupCropDetailsStr before leaving.
                switch (radioGroupCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_orchars:
                        radioGroupCropDetailsStr = radio_btn_orchars_0_4.getText().toString();
                        startActivity(new Intent(CropDetails2RemovedOrchands.this,
                                CropDetails1Orchards.class));
                        finish();
                        break;
                    case R.id.radio_btn_remove_orchards:
                        // already on this screen, only remember the selection
                        radioGroupCropDetailsStr = radio_btn_remove_orchards_1_5.getText().toString();
                        break;
                    case R.id.radio_btn_proposed_orchards:
                        radioGroupCropDetailsStr = radio_btn_proposed_orchards_2_6.getText().toString();
                        startActivity(new Intent(CropDetails2RemovedOrchands.this,
                                CropDetails3OrchandsProposedInPlaceRemoved.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2018:
                        radioGroupCropDetailsStr = radio_btn_kharif_3_1.getText().toString();
                        startActivity(new Intent(CropDetails2RemovedOrchands.this, CropDetails4Kharif2018.class));
                        finish();
                        break;
                    case R.id.radio_btn_rabi_2018_2019:
                        radioGroupCropDetailsStr = radio_btn_rabi_2018_2019_4_2.getText().toString();
                        startActivity(new Intent(CropDetails2RemovedOrchands.this, CropDetails5Rabi201819.class));
                        finish();
                        break;
                    case R.id.radio_btn_summer_2019:
                        radioGroupCropDetailsStr = radio_btn_summer_5_7.getText().toString();
                        startActivity(new Intent(CropDetails2RemovedOrchands.this,
                                CropDetails6Summer2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2019:
                        radioGroupCropDetailsStr = radio_btn_kharif_2019_6_3.getText().toString();
                        startActivity(new Intent(CropDetails2RemovedOrchands.this,
                                CropDetailsKharif2019.class));
                        finish();
                        break;

                }


            }
        });

    }

    /**
     * Every tab sends its clicks to onClick.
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
        // The crop details tab is tinted to mark the current screen. onClick has no branch for it,
        // so a tap on it keeps this screen.
        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }


    /**
     * The table has to be found before any row can be added, so removedOrchardTable runs before
     * the add button is wired.
     */
    private void initializeDynamicTableViews() {


        /*crop additions starts*/
        removedOrchardTable();
        add_removed_orchards_btn = (Button) findViewById(R.id.add_removed_orchards_btn);
        callAddRowRemovedOrchards();
        /*crop additions ends*/
    }





    /**
     * The add button builds one empty row. Clearing the flag first makes
     * dynamicTableRowOrchardAreaList skip the prefill and lets the survey spinner auto-fill the
     * row's cultivated extent.
     */
    private void callAddRowRemovedOrchards() {
        add_removed_orchards_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alreadyDataRemovedOrchard = false;

                dynamicTableRowOrchardAreaList();


            }
        });
    }


    private void callGetCropDetailsMstJson(String cropTypeCode) {

        // crop types are read from the local database
        cropTypeMstSpinnerValuesList();

    }

    /**
     * Reads a response with SuccessFlag, SuccessMsg and Data keys. Flag "1" turns each Data
     * element into a bean from CropName, CropCode, CropType and CropTypeName, and rebuilds the
     * spinner lists when at least one bean arrived. Flag "2" shows the message through
     * Utility.showAlertDialogToCallPlayStore, and any other flag shows it in a plain info dialog.
     * A missing key or bad JSON only dismisses the dialog.
     */
    public void parsingGetCropDetailsJSONResp(String response) {

        // The dialog is dismissed first, so one must have been created before this runs.
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {

                // Data is read as a string and then parsed again as a JSON array.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                if (cropTypeVal.equalsIgnoreCase("2")) {
                    // A fresh list is made for each response, so beans from an earlier response
                    // are dropped, not merged.
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    ""+jsonArray.getJSONObject(i).getString("CropCode"),
                                    ""+jsonArray.getJSONObject(i).getString("CropType"),
                                    ""+jsonArray.getJSONObject(i).getString("CropTypeName"));
                            cropTypeMstJSONSList.add(cropTypeMstBean);
                        }
                        if (cropTypeMstJSONSList.size() > 0) {
                            // cropTypeMstSpinnerValuesList reloads from the database and replaces
                            // cropTypeMstJSONSList, so the beans parsed here are overwritten by
                            // the local rows. It also starts the saved-details request again.
                            cropTypeMstSpinnerValuesList();
                        }
                    }
                } else {
                    // The intercrop branch fills its own list and hands off to
                    // interCropTypeMstSpinnerValuesList when anything arrived.
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    ""+jsonArray.getJSONObject(i).getString("CropCode"),
                                    ""+jsonArray.getJSONObject(i).getString("CropType"),
                                    ""+jsonArray.getJSONObject(i).getString("CropTypeName"));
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
                    Utility.showAlertDialogToCallPlayStore(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }



    private void interCropTypeMstSpinnerValuesList() {

    }

    /**
     * Builds the four parallel lists from the local crop master. Index 0 is the placeholder
     * ("Select", code "0", type "0") and index k+1 is bean k. With two beans, for example, the
     * name list has three items and CropNameCodeList.get(2) is the second bean's code.
     */
    private void cropTypeMstSpinnerValuesList() {
        CropNameRemovedOrchardsList = new ArrayList<>();
        CropNameCodeList = new ArrayList<>();
        CropTypeList = new ArrayList<>();
        CropTypeNameList = new ArrayList<>();
        CropNameRemovedOrchardsList.add("Select");

        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");
        // The "OF" argument goes to the database query as written, and the result replaces any
        // beans held before.
        cropTypeMstJSONSList = db.getAllROrch_BP_AF_PV_V_CC_CropTypeMstData("OF");

        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameRemovedOrchardsList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }
        // The saved-details request is started only after the lists exist, because prefilled rows
        // look up crop codes in CropNameCodeList.
        callBindCropDetails();


    }



    /**
     * Shows a dialog that cannot be cancelled and stores the spinner index. After one second it
     * stores the crop type code, unless the screen is finishing. The dialog stays up until a parse
     * or error method dismisses it.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCode, final int cropTypeSelectedSpinIndex) {


        progressDialog = new ProgressDialog(CropDetails2RemovedOrchands.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Skips the work when the screen was closed during the one-second wait.
                if (CropDetails2RemovedOrchands.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
            }
        }.start();
    }



    /**
     * Uses the same response shape as the other parsers. Flag "1" rebuilds CropVarietyMstJSONSList
     * from CropVarietyName, CropVarietyCode, CropName and CropType.
     */
    public void parsingGetCropVarietyJSONResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The list is replaced before the flag is checked, so a response with any flag other
            // than "1" leaves it empty.
            CropVarietyMstJSONSList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                CropVarietyMstJSONSList.clear();

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyDetailsMstBean cropVarietyDetails = new CropVarietyDetailsMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonArray.getJSONObject(i).getString("CropName"),
                                "" + jsonArray.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(cropVarietyDetails);
                    }
                    if (CropVarietyMstJSONSList.size() > 0) {
                    }


                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    // The plain dialog adds "(Crop Variety)" to the message so these failures can
                    // be told apart from crop type failures.
                    Utility.showAlertDialog(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }




    /**
     * Same one-second delay as callGetCropVarietyMstJson. Only the dialog, the spinner index and
     * the crop type code are set here.
     */
    private void callGetCropVarietyCompleteMstJson(final String cropTypeCode, final int cropTypeSelectedSpinIndex) {


        progressDialog = new ProgressDialog(CropDetails2RemovedOrchands.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (CropDetails2RemovedOrchands.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
            }
        }.start();
    }

    /**
     * Flag "1" builds the complete variety list from CropVarietyName, CropVarietyCode and
     * CropCode. A non-empty result starts the saved-details request again, which shows its own
     * dialog. The other flags and parse failures are handled as in the other parsers.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyDetails = new CropVarietyCompleteMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" +  jsonArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonArray.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(cropVarietyDetails);
                    }
                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        callBindCropDetails();


                    }


                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }



    /**
     * Dismisses the current dialog and shows the error text as a short toast.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(CropDetails2RemovedOrchands.this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * Applies the loaded status flags to the bottom buttons and the radio options in a fixed
     * order: crop details, first orchard freeze, second orchard freeze, then no-crop. Later checks
     * override earlier ones. With Freeze_Orchard1 and Freeze_Orchard2 both "true", the proposed
     * option is disabled first and then enabled again; with only Freeze_Orchard1 "true" it stays
     * disabled. No branch here turns a submit button back on.
     */
    private void enableDisableRemovedOrchardsButtons() {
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
        // Without the first orchard freeze, every other season and orchard option is disabled,
        // keeping the user on this screen.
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
        // The second orchard freeze unlocks the proposed option and greys out both submit buttons,
        // because the data is treated as final.
        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);

            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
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
        // No-crop greys out the no-crop button as well as both submit buttons.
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

    /**
     * Finds the table that every dynamic row is added to.
     */
    private void removedOrchardTable() {
        my_main_removed_orchards_table = (TableLayout) findViewById(R.id.my_main_removed_orchards_table);
    }



    /**
     * Appends "Select" and then each bean's survey number. It appends rather than resets, so it
     * runs once, before the rows that share this list are built.
     */
    private void assignSurveyNos() {

        surveyNoRemovedOrchardsList.add("Select");
        for (dynValRemovedOrchard = 0; dynValRemovedOrchard < bindCropDetailsBeansList.size(); dynValRemovedOrchard++) {
            surveyNoRemovedOrchardsList.add(bindCropDetailsBeansList.get(dynValRemovedOrchard).getSurveyNo());
        }

    }

    /**
     * Shows a dialog and waits one second. Then, unless the screen is finishing, it starts
     * GetBindCropDetailsSON with this activity and activityVal. The task is given the PPB number
     * from shared preferences (empty if absent), "5", and the version string from Utility.
     */
    private void callBindCropDetails() {
        progressDialog = new ProgressDialog(CropDetails2RemovedOrchands.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (CropDetails2RemovedOrchands.this.isFinishing()) {
                    return;
                }
                new GetBindCropDetailsSON(CropDetails2RemovedOrchands.this, activityVal)
                        .execute(Utility.getSharedPreferences(CropDetails2RemovedOrchands.this).getString("ppbNoStr_cr_suv_nav", ""), "5", Utility.getVersionNameCode(CropDetails2RemovedOrchands.this));
            }
        }.start();

    }

    /**
     * Turns each Data element into a BindCropDetailsBean. Every key is optional: a missing key
     * keeps the value from the previous element, or the starting empty string for the first one,
     * and a blank value becomes "0". If element 0 has SurveyNo "12" and element 1 lacks SurveyNo,
     * bean 1 also gets "12". The status flags are fields, so after the loop they hold the last
     * element's values, and those values alone gate the screen.
     */
    public void parsingGetBindCropDetailsJSONResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {

                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                bindCropDetailsBeansList = new ArrayList<>();
                bindCropDetailsBeansList.clear();
                // These holders sit outside the loop on purpose, and that is what makes a missing
                // key inherit the previous element's value.
                String PPBNoStr = "";
                String Age_RmvStr = "", NoofPlantsRmvStr = "", NoofPlantsPresStr = "", NoofPlantsActuStr = "", CropTypeStr = "", RemarksStr = "", CropYield_KgPerAcreStr = "",
                        CropSown_E_GuntasStr = "", CropSown_E_AcresStr = "", Cult_E_GuntasStr = "", Cult_E_AcresStr = "", SurveyNoStr = "",
                        InterCropCodeStr = "", CropVarietyCodeStr = "", CropCodeStr = "", AgeStr = "", Crop_OrchardStr = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).has("PPBNo")) {
                        PPBNoStr = jsonArray.getJSONObject(i).getString("PPBNo");
                        if (PPBNoStr.equalsIgnoreCase("")) {
                            PPBNoStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("Crop_Orchard")) {
                        Crop_OrchardStr = jsonArray.getJSONObject(i).getString("Crop_Orchard");
                        if (Crop_OrchardStr.equalsIgnoreCase("")) {
                            Crop_OrchardStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("Age")) {
                        AgeStr = jsonArray.getJSONObject(i).getString("Age");
                        if (AgeStr.equalsIgnoreCase("")) {
                            AgeStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("CropCode")) {
                        CropCodeStr = jsonArray.getJSONObject(i).getString("CropCode");
                        if (CropCodeStr.equalsIgnoreCase("")) {
                            CropCodeStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("CropVarietyCode")) {
                        CropVarietyCodeStr = jsonArray.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCodeStr.equalsIgnoreCase("")) {
                            CropVarietyCodeStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("InterCropCode")) {
                        InterCropCodeStr = jsonArray.getJSONObject(i).getString("InterCropCode");
                        if (InterCropCodeStr.equalsIgnoreCase("")) {
                            InterCropCodeStr = "0";
                        }

                    }


                    if (jsonArray.getJSONObject(i).has("SurveyNo")) {
                        SurveyNoStr = jsonArray.getJSONObject(i).getString("SurveyNo");
                        if (SurveyNoStr.equalsIgnoreCase("")) {
                            SurveyNoStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("Cult_E_Acres")) {
                        Cult_E_AcresStr = jsonArray.getJSONObject(i).getString("Cult_E_Acres");
                        if (Cult_E_AcresStr.equalsIgnoreCase("")) {
                            Cult_E_AcresStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("Cult_E_Guntas")) {
                        Cult_E_GuntasStr = jsonArray.getJSONObject(i).getString("Cult_E_Guntas");
                        if (Cult_E_GuntasStr.equalsIgnoreCase("")) {
                            Cult_E_GuntasStr = "0";
                        }

                    }


                    if (jsonArray.getJSONObject(i).has("CropSown_E_Acres")) {
                        CropSown_E_AcresStr = jsonArray.getJSONObject(i).getString("CropSown_E_Acres");
                        if (CropSown_E_AcresStr.equalsIgnoreCase("")) {
                            CropSown_E_AcresStr = "0";
                        }

                    }

                    if (jsonArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                        CropSown_E_GuntasStr = jsonArray.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (CropSown_E_GuntasStr.equalsIgnoreCase("")) {
                            CropSown_E_GuntasStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                        CropYield_KgPerAcreStr = jsonArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcreStr.equalsIgnoreCase("")) {
                            CropYield_KgPerAcreStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("Remarks")) {
                        RemarksStr = jsonArray.getJSONObject(i).getString("Remarks");
                        if (RemarksStr.equalsIgnoreCase("")) {
                            RemarksStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("CropType")) {
                        CropTypeStr = jsonArray.getJSONObject(i).getString("CropType");
                        if (CropTypeStr.equalsIgnoreCase("")) {
                            CropTypeStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsActu")) {
                        NoofPlantsActuStr = jsonArray.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActuStr.equalsIgnoreCase("")) {
                            NoofPlantsActuStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsPres")) {
                        NoofPlantsPresStr = jsonArray.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPresStr.equalsIgnoreCase("")) {
                            NoofPlantsPresStr = "0";
                        }

                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsRmv")) {
                        NoofPlantsRmvStr = jsonArray.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmvStr.equalsIgnoreCase("")) {
                            NoofPlantsRmvStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Age_Rmv")) {
                        Age_RmvStr = jsonArray.getJSONObject(i).getString("Age_Rmv");
                        if (Age_RmvStr.equalsIgnoreCase("")) {
                            Age_RmvStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("St_LandDtls")) {
                        St_LandDtlsStr = jsonArray.getJSONObject(i).getString("St_LandDtls");
                        // The status flags also treat the literal text "null" as blank; the crop
                        // fields do not.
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
                    // The market flag falls back to "NA" instead of "0". Either way it is not
                    // "true", so the check below sends the user to crop info.
                    if (jsonArray.getJSONObject(i).has("St_Misc_Market")) {
                        St_Misc_MarketStr = jsonArray.getJSONObject(i).getString("St_Misc_Market");
                        if (St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null")) {
                            St_Misc_MarketStr = "NA";
                        }
                    }

                    // The constructor takes the 26 values by position, from PPB number, orchard,
                    // age and crop code through to no-crop, so their order must match it. The
                    // market flag is not stored in the bean.
                    BindCropDetailsBean bindCropDetailsBean = new BindCropDetailsBean("" + PPBNoStr, "" + Crop_OrchardStr, "" + AgeStr, ""+CropCodeStr, ""+CropVarietyCodeStr,""+InterCropCodeStr, ""+SurveyNoStr, "" + Cult_E_AcresStr,
                            "" + Cult_E_GuntasStr, "" + CropSown_E_AcresStr, "" + CropSown_E_GuntasStr, "" + CropYield_KgPerAcreStr, "" +RemarksStr, "" +CropTypeStr, "" +
                            NoofPlantsActuStr, ""+NoofPlantsPresStr, ""+NoofPlantsRmvStr, ""+Age_RmvStr, ""+St_LandDtlsStr, ""+St_CropDtlsStr, ""+
                                       Freeze_Orchard1Str, ""+Freeze_Orchard2Str, ""+Freeze_KharifStr,
                            ""+Freeze_RabiStr, ""+Freeze_SummerStr, ""+NoCropDataStr);


                    bindCropDetailsBeansList.add(bindCropDetailsBean);
                }


                // Nothing is built for an empty Data array. Otherwise land details must be "true",
                // and then the market flag. Failing either one shows an alert that leads to the
                // named screen. Only when both pass does no-crop either grey out the submit
                // buttons, or let the button rules run before the rows are added.
                if (bindCropDetailsBeansList.size() > 0) {
                    if (!St_LandDtlsStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(CropDetails2RemovedOrchands.this,
                                LandDetailsCultivationAndIrrigation.class, "Please fill first Land Details...");
                    } else if (!St_Misc_MarketStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(CropDetails2RemovedOrchands.this,
                                CropInfo.class, "Kindly Fill Crop Info Details First.");
                    }else {
                        // A no-crop submission shows an alert leading to crop info and builds no
                        // rows.
                        if (NoCropDataStr.equalsIgnoreCase("true")) {
                            Utility.callCustomAnotherActivityAlert(CropDetails2RemovedOrchands.this,
                                    CropInfo.class, "Submitted as No Crop Data.");
                            submit_orchard_crop_details_btn.setEnabled(false);
                            submit_orchard_crop_details_btn.setClickable(false);
                            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
                            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
                            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        } else {
                            enableDisableRemovedOrchardsButtons();
                            addingRemovedOrchardDynamicTableRow();
                        }
                    }

                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetails2RemovedOrchands.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            // Any parse failure, including a missing SuccessFlag, ends with a toast and no rows.
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds one prefilled row per loaded bean, in bean order. With three beans, for example, the
     * survey list becomes "Select" plus three numbers, and rows 0, 1 and 2 each copy the bean at
     * dynValRemovedOrchard.
     */
    public void addingRemovedOrchardDynamicTableRow() {

        dynValRemovedOrchard = 0;
        // The survey list has to be filled first, because each row's spinner adapter is built over
        // it.
        assignSurveyNos();
        for (dynValRemovedOrchard = 0; dynValRemovedOrchard < bindCropDetailsBeansList.size(); dynValRemovedOrchard++) {
            // Set on every pass so each row built here is prefilled. It is cleared once all are
            // built, and the add button also clears it for blank rows.
            alreadyDataRemovedOrchard = true;
            dynamicTableRowOrchardAreaList();

        }
        alreadyDataRemovedOrchard = false;
    }


    /**
     * Creates one table row, puts each of its views at the end of the matching per-row list,
     * attaches listeners, adds the row to the table and, for loaded data, copies bean
     * dynValRemovedOrchard into it. Delete and submit both work by list index, so every view must
     * be registered here. Each child view in a row takes the id 200 plus countRemovedOrchard, so
     * ids repeat within a row and lookups go through the lists.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowOrchardAreaList() {
        TableRow tr = new TableRow(this);
        int[] colors = new int[]{0x30FF0000, 0x300000FF};
        // The row id comes from a counter that only grows. It is also pushed to
        // trRowPotnRemovedOrchardList so the delete handler can map the row to its position in the
        // per-row lists.
        tr.setId(rowIdRemovedOrchard++);

        trRowPotnRemovedOrchardList.add(tr.getId());
        // Kept as one past the newest row id.
        TablerowIdRemovedOrchard = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        // The remove button is a fixed 40 by 40 pixel square with small vertical margins.
        TableRow.LayoutParams mainParamsButtonRemove = new TableRow.LayoutParams(40, 40);
        mainParamsButtonRemove.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams mainParamsBorder2Margins = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        mainParamsBorder2Margins.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams mainParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        mainParams.setMargins(0, 5, 0, 5);


        remove_orchard_area_sown_btn = new Button(this);
        remove_orchard_area_sown_btn.setBackgroundResource(R.drawable.close);
        remove_orchard_area_sown_btn.setLayoutParams(mainParamsButtonRemove);
        allremove_orchard_area_sown_btn.add(remove_orchard_area_sown_btn);

        remove_orchard_area_sown_btn.setTextSize(20);
        remove_orchard_area_sown_btn.setId(200 + countRemovedOrchard);
        // The listener captures this row's TableRow, so each button removes its own row even after
        // earlier rows are gone. A confirmation dialog comes first, and "No" only cancels it.
        remove_orchard_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CropDetails2RemovedOrchands.this);
                alertDialogBuilder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {

                                        // The row's current list index is found by id, because
                                        // indexes shift after deletions. With ids [0, 1, 2],
                                        // deleting id 1 gives index 1 and leaves [0, 2]; deleting
                                        // id 2 afterwards finds index 1, not 2.
                                        if (trRowPotnRemovedOrchardList.size() > 0) {
                                            for (int j = 0; j < trRowPotnRemovedOrchardList.size(); j++) {
                                                if (trRowPotnRemovedOrchardList.get(j) == tr.getId()) {
                                                    deleteIndexRemovedOrchard = j;
                                                    countRemovedOrchard--;
                                                }
                                            }
                                        }

                                        // The same index is removed from all ten lists to keep
                                        // them parallel, and then the row view leaves the table.
                                        allremove_orchard_area_sown_btn.remove(deleteIndexRemovedOrchard);
                                        alllandCult_ac_removed_orchards_edt.remove(deleteIndexRemovedOrchard);
                                        alllandCult_gu_edt.remove(deleteIndexRemovedOrchard);
                                        allsy_no_removed_orchards_spin.remove(deleteIndexRemovedOrchard);
                                        allcrop_type_removed_orchards_spin.remove(deleteIndexRemovedOrchard);
                                        allextent_removed_orchards_edt.remove(deleteIndexRemovedOrchard);
                                        allextent_orchard_gu_edt.remove(deleteIndexRemovedOrchard);
                                        allno_of_plants_removed_orchards_edt.remove(deleteIndexRemovedOrchard);
                                        allage_at_the_time_of_removal_removed_orchards_edt.remove(deleteIndexRemovedOrchard);
                                        trRowPotnRemovedOrchardList.remove(deleteIndexRemovedOrchard);
                                        my_main_removed_orchards_table.removeView(tr);


                                        // Once the last row is gone the next-id marker goes back
                                        // to 0, but rowIdRemovedOrchard keeps counting up.
                                        if (trRowPotnRemovedOrchardList.size() == 0) {
                                            TablerowIdRemovedOrchard = 0;
                                        }


                                    }
                                })

                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {


                                        dialog.cancel();

                                    }
                                });


                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        });


        tr.addView(remove_orchard_area_sown_btn);

        // Each row gets its own adapter over the shared survey list, so every row offers the same
        // survey numbers.
        myAdapterRemovedOrchard = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, surveyNoRemovedOrchardsList
        );


        //spinner adapter element without check box
        myAdapterRemovedOrchard.setDropDownViewResource(R.layout.spinner_textview);

        ///Survey no crop details
        sy_no_removed_orchards_spin = new Spinner(this);
        allsy_no_removed_orchards_spin.add(sy_no_removed_orchards_spin);
        sy_no_removed_orchards_spin.setId(200 + countRemovedOrchard);
        sy_no_removed_orchards_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_removed_orchards_spin.setAdapter(myAdapterRemovedOrchard);
        sy_no_removed_orchards_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sy_no_removed_orchards_spin_pstn = position;

                // Auto-fill from the survey number runs whenever loaded rows are not being built,
                // so any row the user adds or changes takes the chosen survey number's extent.
                if (!alreadyDataRemovedOrchard) {
                    // The row index comes from the spinner's place in
                    // allsy_no_removed_orchards_spin, so the extents go to the text views of that
                    // same row.
                    int pos = allsy_no_removed_orchards_spin.indexOf(parent);
                    String sySelectdItem = parent.getSelectedItem().toString();
                    int pstn = surveyNoRemovedOrchardsList.indexOf(sySelectdItem);
                    // Item 0 is "Select". For any other item p the bean is p - 1, so choosing the
                    // third item (p = 2) fills acres and guntas from bean 1.
                    if (pstn != 0 || pstn < 0) {
                        // fill the cultivated extent of the chosen survey number
                        alllandCult_ac_removed_orchards_edt.get(pos).setText(bindCropDetailsBeansList.get(pstn - 1).getCult_E_Acres());
                        alllandCult_gu_edt.get(pos).setText(bindCropDetailsBeansList.get(pstn - 1).getCult_E_Guntas());

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(sy_no_removed_orchards_spin);


        // The cultivated extent changes only through the survey spinner or the prefill below.
        landCult_ac_removed_orchards_edt = new TextView(this);
        landCult_ac_removed_orchards_edt.setLayoutParams(mainParamsBorder2Margins);
        landCult_ac_removed_orchards_edt.setGravity(Gravity.CENTER);
        landCult_ac_removed_orchards_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_removed_orchards_edt.setSingleLine(true);
        landCult_ac_removed_orchards_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_removed_orchards_edt.setId(200 + countRemovedOrchard);
        alllandCult_ac_removed_orchards_edt.add(landCult_ac_removed_orchards_edt);
        tr.addView(landCult_ac_removed_orchards_edt);

        landCult_gu_edt = new TextView(this);
        landCult_gu_edt.setLayoutParams(mainParams);
        landCult_gu_edt.setGravity(Gravity.CENTER);
        landCult_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_edt.setSingleLine(true);
        landCult_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_edt.setId(200 + countRemovedOrchard);
        alllandCult_gu_edt.add(landCult_gu_edt);
        tr.addView(landCult_gu_edt);

        ////crop name
        cropNameAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameRemovedOrchardsList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);

                return v;
            }
        };

        //spinner adapter element without check box
        cropNameAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The crop picker is a SearchableSpinner, kept in its own per-row list like the other
        // views.
        crop_type_removed_orchards_spin = new SearchableSpinner(this);
        allcrop_type_removed_orchards_spin.add(crop_type_removed_orchards_spin);
        crop_type_removed_orchards_spin.setId(200 + countRemovedOrchard);
        crop_type_removed_orchards_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_removed_orchards_spin.setAdapter(cropNameAryAdp);
        crop_type_removed_orchards_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_type_removed_orchards_spin_pstn = position;
                // The row index comes from the spinner's place in the per-row list. Position 0 is
                // "Select" and is not passed on.
                int pstn = allcrop_type_removed_orchards_spin.indexOf(parent);
                // The code is taken from the same position in the parallel code list, so position
                // 2 gives the second crop bean's code.
                String cropCode = CropNameCodeList.get(position);
                if (crop_type_removed_orchards_spin_pstn > 0) {
                    cropVarietyMstSpinnerValuesList(cropCode, pstn);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_removed_orchards_spin);
        ////crop name end


        no_of_plants_removed_orchards_edt = new EditText(this);
        no_of_plants_removed_orchards_edt.setLayoutParams(mainParamsBorder2Margins);
        no_of_plants_removed_orchards_edt.setGravity(Gravity.CENTER);
        no_of_plants_removed_orchards_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        no_of_plants_removed_orchards_edt.setSingleLine(true);
        no_of_plants_removed_orchards_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        no_of_plants_removed_orchards_edt.setId(200 + countRemovedOrchard);
        // Plant count and age get filter argument 6, while the extent fields below get 2.
        no_of_plants_removed_orchards_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allno_of_plants_removed_orchards_edt.add(no_of_plants_removed_orchards_edt);
        tr.addView(no_of_plants_removed_orchards_edt);

        age_at_the_time_of_removal_removed_orchards_edt = new EditText(this);
        age_at_the_time_of_removal_removed_orchards_edt.setLayoutParams(mainParamsBorder2Margins);
        age_at_the_time_of_removal_removed_orchards_edt.setGravity(Gravity.CENTER);
        age_at_the_time_of_removal_removed_orchards_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        age_at_the_time_of_removal_removed_orchards_edt.setSingleLine(true);
        age_at_the_time_of_removal_removed_orchards_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        age_at_the_time_of_removal_removed_orchards_edt.setId(200 + countRemovedOrchard);
        age_at_the_time_of_removal_removed_orchards_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allage_at_the_time_of_removal_removed_orchards_edt.add(age_at_the_time_of_removal_removed_orchards_edt);
        tr.addView(age_at_the_time_of_removal_removed_orchards_edt);


        extent_removed_orchards_edt = new EditText(this);
        extent_removed_orchards_edt.setLayoutParams(mainParamsBorder2Margins);
        extent_removed_orchards_edt.setGravity(Gravity.CENTER);
        extent_removed_orchards_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_removed_orchards_edt.setSingleLine(true);
        extent_removed_orchards_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_removed_orchards_edt.setId(200 + countRemovedOrchard);
        extent_removed_orchards_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_removed_orchards_edt.add(extent_removed_orchards_edt);
        tr.addView(extent_removed_orchards_edt);

        extent_orchard_gu_edt = new EditText(this);
        extent_orchard_gu_edt.setLayoutParams(mainParamsBorder2Margins);
        extent_orchard_gu_edt.setGravity(Gravity.CENTER);
        extent_orchard_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_gu_edt.setSingleLine(true);
        extent_orchard_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_gu_edt.setId(200 + countRemovedOrchard);
        extent_orchard_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_gu_edt.add(extent_orchard_gu_edt);
        tr.addView(extent_orchard_gu_edt);


        // The row is added to the table before the prefill.
        my_main_removed_orchards_table.addView(tr,
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        // Any exception during the prefill is dropped, and the row keeps whatever was set before
        // it.
        try {
            // For row k the survey spinner selects the current list size, which is k + 1 once this
            // row is registered, and that item is bean k's survey number. The other fields copy
            // bean k's cultivated and sown extents, removed plant count and removal age.
            if (alreadyDataRemovedOrchard) {
                sy_no_removed_orchards_spin.setSelection(allsy_no_removed_orchards_spin.size());
                landCult_ac_removed_orchards_edt.setText(bindCropDetailsBeansList.get(dynValRemovedOrchard).getCult_E_Acres());
                landCult_gu_edt.setText(bindCropDetailsBeansList.get(dynValRemovedOrchard).getCult_E_Guntas());
                extent_removed_orchards_edt.setText(bindCropDetailsBeansList.get(dynValRemovedOrchard).getCropSown_E_Acres());
                extent_orchard_gu_edt.setText(bindCropDetailsBeansList.get(dynValRemovedOrchard).getCropSown_E_Guntas());
                no_of_plants_removed_orchards_edt.setText(bindCropDetailsBeansList.get(dynValRemovedOrchard).getNoofPlantsRmv());
                age_at_the_time_of_removal_removed_orchards_edt.setText(bindCropDetailsBeansList.get(dynValRemovedOrchard).getAge_Rmv());
                dynamicRowAddingLoopVal = dynValRemovedOrchard;
                // The crop spinner selects the index of the bean's crop code in CropNameCodeList,
                // so a loaded crop shows only if its code is one from the local master.
                crop_type_removed_orchards_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValRemovedOrchard).getCropCode()), true);
            }
        } catch (Exception e) {
        }

        // The counter advances only after the row is added and prefilled. The child view ids
        // above use the value from before the increment.
        countRemovedOrchard++;

        // Row stripes follow the new count: the first row (count 1) gets table_row1_color and the
        // second (count 2) gets table_row2_color.
        if (countRemovedOrchard % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countRemovedOrchard % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }


    }

    private boolean cropVarietyMstSpinnerValuesList(String cropCode, int pstn) {

        return true;
    }



    /**
     * Builds the row JSON first and stops with a toast, before any dialog is shown, when the
     * result is null.
     */
    private void callUpdateOrchardCropDetails() {
        String removedOrchardTableJSON = getRemovedOrchardTableJSON();
        if (removedOrchardTableJSON == null) {
            Toast.makeText(this, "Please fill all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Otherwise it shows a dialog and starts UpdateCropDetails. The task is given the PPB
        // number, the row JSON, the stored UserId, the version string, "5", "CU" and typeFlagStr.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The PPB number comes from the first loaded bean, or from the stored preference when
        // none was loaded.
        new UpdateCropDetails(this, activityVal)
                .execute(getBindPpbNo(), removedOrchardTableJSON,
                        Utility.getSharedPreferences(CropDetails2RemovedOrchands.this).getString("UserId", ""),
                        Utility.getVersionNameCode(CropDetails2RemovedOrchands.this), "5", "CU", typeFlagStr);
    }


    /**
     * Makes one JSON object per row, in table order. The values come from the cultivated and sown
     * extents, the survey number, the crop code, the removed plant count and the removal age;
     * every other key is sent as "0". With no rows the result is "[]". Empty text fields go out as
     * empty strings and are not rejected here.
     */
    private String getRemovedOrchardTableJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            // The loop runs over the survey spinner list, which is the same length as the other
            // per-row lists.
            for (int j = 0; j < allsy_no_removed_orchards_spin.size(); j++) {
                JSONObject obj = new JSONObject();
                obj.put("Id_SurveyNo", "0");
                obj.put("Act_E_Acres", "0");
                obj.put("Act_E_Guntas", "0");
                obj.put("Cult_E_Acres", alllandCult_ac_removed_orchards_edt.get(j).getText().toString());
                obj.put("Cult_E_Guntas", alllandCult_gu_edt.get(j).getText().toString());
                obj.put("NCult_E_Acres", "0");
                obj.put("NCult_E_Guntas", "0");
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
                // The crop code is found from the selected name's index in the name list, then the
                // same index in the code list, and "Select" sends "0". A name at index 3 sends
                // CropNameCodeList.get(3).
                if (!allcrop_type_removed_orchards_spin.get(j).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    obj.put("CropCode", "" + CropNameCodeList.get(CropNameRemovedOrchardsList.indexOf(allcrop_type_removed_orchards_spin.get(j).getSelectedItem().toString())));
                } else {
                    obj.put("CropCode", "0");
                }
                obj.put("CropVCode", "0");
                // The survey number is the spinner's text, so a row left on the placeholder sends
                // "Select".
                obj.put("SurveyNo", allsy_no_removed_orchards_spin.get(j).getSelectedItem().toString().trim());
                obj.put("CropSown_E_Acres", allextent_removed_orchards_edt.get(j).getText().toString().trim());
                obj.put("CropSown_E_Guntas", allextent_orchard_gu_edt.get(j).getText().toString().trim());
                obj.put("CropYield_KgPerAcre", "0");
                obj.put("NoofPlantsActu", "0");
                obj.put("NoofPlantsPres", "0");
                obj.put("NoofPlantsRmv", allno_of_plants_removed_orchards_edt.get(j).getText().toString().trim());
                obj.put("Age_Rmv", allage_at_the_time_of_removal_removed_orchards_edt.get(j).getText().toString().trim());
                obj.put("Crop_Orchard", "0");
                obj.put("BankCode", "0");
                obj.put("BranchCode", "0");
                obj.put("Amount", "0");
                obj.put("Remarks", "0");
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
                obj.put("Param1", "0");
                obj.put("Param2", "0");
                obj.put("Param3", "0");
                obj.put("Param4", "0");
                obj.put("Param5", "0");
                jsonArray.put(obj);

            }


            return jsonArray.toString();

        } catch (Exception ex) {

            // Any exception here yields null, which the caller reports as missing details.
            return null;

        }

    }

    /**
     * Flag "3" shows the message and, after a 1.5 second timer, starts a new instance of this
     * screen and finishes this one, so the table is rebuilt from fresh data. Flag "2" and any
     * other flag show the message in the two Utility dialogs. A parse failure only dismisses the
     * dialog.
     */
    public void parsingUpdateOrchardCropDetailsResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails2RemovedOrchands.this, CropDetails2RemovedOrchands.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }





    /**
     * Starts FreezDetailsJsonResp with this activity and 12. The task is given the PPB number,
     * "CR_F", "5" and the version string; no row JSON is sent.
     */
    private void callOrchardFreezeDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The PPB number is taken the same way as for a submit.
        new FreezDetailsJsonResp(this, 12)
                .execute(getBindPpbNo(), "CR_F", "5", Utility.getVersionNameCode(CropDetails2RemovedOrchands.this));
    }

    /**
     * Returns bean 0's PPB number, which is "0" if that element's PPBNo was blank. With no beans
     * it falls back to the stored preference, and is empty if that is absent.
     */
    private String getBindPpbNo() {
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetails2RemovedOrchands.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /**
     * Handled like the update response: flag "3" reloads this screen after 1.5 seconds, and any
     * other flag shows the message.
     */
    public void parsingFreezeOrchardDetailsResp(String s) {


        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails2RemovedOrchands.this, CropDetails2RemovedOrchands.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }


    /**
     * Each tab starts its screen and finishes this one.
     */
    @Override
    public void onClick(View view) {

        if (view == farmer_details_tab_btn) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, FarmerDetails.class));
            finish();
        }
        if (view == land_details_tab_btn) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }

        if (view == crop_info_tab_btn) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, CropInfo.class));
            finish();
        }
        if (view == other_crop_details_tab_btn) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, OtherCrops1BorderPlantation.class));
            finish();
        }

        if (view == misc_details_tab_btn) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, Misc1FarmMachinary.class));
            finish();
        }
        if (view == final_freeze_tab_btn) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, FinalFreeze.class));
            finish();
        }

        // A plain submit sends flag "U".
        if (view == submit_orchard_crop_details_btn) {
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();
        }
        // Submit and freeze calls the freeze service when the checkbox is ticked. Otherwise it
        // submits the rows with flag "F".
        if (view == submit_and_freeze_orchard_crop_details_btn) {
            if (crop_details_orchards_checkbox.isChecked()) {
                callOrchardFreezeDetails();
            } else {
                typeFlagStr = "F";
                callUpdateOrchardCropDetails();
            }
        }
    }





    /**
     * Dismisses the current dialog when the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }

    /**
     * super.onBackPressed finishes this activity by default; the navigation menu is then started
     * and finish is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(CropDetails2RemovedOrchands.this, CropSurveyNavigationMenu.class));
        finish();
    }

    /**
     * Back and home key presses also open the navigation menu and finish this screen, and the
     * default handling is skipped for them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(CropDetails2RemovedOrchands.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
