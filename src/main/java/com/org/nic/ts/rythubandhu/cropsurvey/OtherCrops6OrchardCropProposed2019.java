/*
 * Lets a user view, edit and submit the proposed orchard-crop entries of one farmer's other-crop
 * survey as a table of rows. Crop names come from the local database. After a one-second delay the
 * server is asked for the farmer's saved "OP" records, and that reply either sends the user back
 * to an earlier step or fills the table. Saved records become rows one at a time on a 1.5-second
 * timer while alreadyDataOrchardCropProposed2019 is true. Choosing a crop in a row fills that
 * row's variety list from the database. Each row's widgets sit at one shared index across the
 * parallel all* lists, which removal, prefill and getOrchardTableJSON all depend on.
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
 * The activity is its own click listener for the tab buttons and the submit and freeze buttons.
 * onClick tells them apart by comparing the clicked view with each stored button.
 */
public class OtherCrops6OrchardCropProposed2019 extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = CropDetails1Orchards.class.getSimpleName();
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn,
            add_other_crop_border_plantation_btn, other_crop_details_tab_btn
            , misc_details_tab_btn, freeze_other_crop_details_btn_btn, submit_other_crop_details_btn,
            crop_info_tab_btn, final_freeze_tab_btn;
    private ProgressDialog progressDialog;
    private DatabaseHelper db;
    private TableRow trOrchardAreaSown;
    private TableRow dynamic_tableRow_orchard_area_sown;
    private View view;
    private ImageView backImgView;

    private TextView landCult_ac_orchard_crop_proposed_2019_edt, landCult_gu_orchard_crop_proposed_2019_edt;

    private Button remove_orchard_crop_proposed_2019_btn;
    private Spinner sy_no_orchard_crop_proposed_2019_spin;
    private SearchableSpinner crop_type_border_plantation_spin, crop_variety_border_plantation_spin;
    private EditText extent_orchard_ac_edt, extent_orchard_gu_edt, no_of_plants_orchard_crop_proposed_2019_edt,
            remarks_orchard_crop_proposed_2019_edt;

    private RadioGroup radioGroupOtherCropDetails;
    /**
     * Passed to the constructor of every web task started from this screen, together with the
     * activity itself.
     */
    int activityVal = 26;
    private RadioButton radio_btn_border_plantation, radio_btn_agro_forestry_plantation, radio_btn_agro_forestry_plantation_2019,
            radio_btn_poly_houses, radio_btn_pandals, radio_btn_home_stead_plantation,
            radio_btn_orchard_crop_proposed_2019;
    private TextView headerid;
    private String radioGroupOtherCropDetailsStr = "";

    /**
     * Handed to callGetCropDetailsMstJson at start-up.
     */
    private String cropTypeVal = "O,OF,OP,S";
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();

    private String cropTypeCodeStr = "0";
    private int cropTypeSelectedSpinIndex = 0;

    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();

    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    private List<String> CropVarietyCodeList, CropNameCropVarietyList, CropTypeCropVarietyList;
    private List<BindOtherCropDetailsBean> bindOtherCropDetailsBeansList = new ArrayList<>();

    private List<String> CropTypeList, CropTypeNameList, CropNameCodeList, InterCropTypeList, InterCropTypeNameList, InterCropNameCodeList;

    private TableLayout my_main_orchard_crop_proposed_2019_table;

    /**
     * Status flags of the farmer's survey, filled by parsingGetBindOtherCropDetailsJSONResp. They
     * are fields rather than per-record values, so after parsing they hold what the last record in
     * the reply carried, or what an earlier record carried when a later one lacks the key. The
     * reply handler branches on them, and Freeze_AFStr also drives
     * enableDisableOrchardProposed2019Button.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "", Freeze_Orchard2Str = "", Freeze_KharifStr = "", Freeze_RabiStr = "", Freeze_SummerStr = "", NoCropDataStr = "",
            Freeze_AFStr = "";

    /**
     * True from the start of prefill until the timer finds no saved record left. While true, the
     * add button is ignored, the survey spinner listener does not overwrite cultivated extents,
     * new variety spinners stay enabled, and cropVarietyMstSpinnerValuesList selects the saved
     * variety of record dynValOrchardCropProposed2019.
     */
    private Boolean alreadyDataOrchardCropProposed2019 = false;

    /**
     * Number of rows built so far. It is also the id given to the next row. It only grows, so no
     * two rows share an id.
     */
    private Integer countOrchardCropProposed2019List = 0;

    /**
     * Parallel lists, one entry per table row, kept in the row order of
     * trRowPotnOrchardProposed2019List. Index k in every list belongs to the same row. The row
     * builder appends to each of them, and the remove handler deletes the same index from each. A
     * new per-row widget list must be handled in both places, or getOrchardTableJSON will pair
     * values from different rows.
     */
    private List<Button> allremove_orchard_crop_proposed_2019_btn = new ArrayList<>();
    private List<TextView> alllandCult_ac_orchard_crop_proposed_2019_edt = new ArrayList<>(),
            alllandCult_gu_orchard_crop_proposed_2019_edt = new ArrayList<>();
    private List<Spinner> allsy_no_orchard_crop_proposed_2019_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_border_plantation_spin = new ArrayList<>(),
            allcrop_variety_border_plantation_spin = new ArrayList<>();
    private List<EditText> allextent_orchard_ac_edt = new ArrayList<>(),
            allextent_orchard_gu_edt = new ArrayList<>(),
            allno_of_plants_orchard_crop_proposed_2019_edt = new ArrayList<>(),
            allremarks_orchard_crop_proposed_2019_edt = new ArrayList<>();
    private int rowIdOrchardAreaSown = 0;
    /**
     * dynValOrchardCropProposed2019 is the index in bindOtherCropDetailsBeansList of the record
     * being shown during prefill. assignSurveyNos also uses it as its loop variable.
     * deleteIndexOrchardProposed2019 holds the list position found by the remove handler.
     */
    private int dynValOrchardCropProposed2019, deleteIndexOrchardProposed2019 = 0;
    ArrayAdapter<String> cropVarietyAryAdp;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    private int IextentOrchardAreaSown = 0;

    private int TablerowIdBorderPlantation = 0;
    int Sno_selected_pstn = 0;
    int CnameSelctedPstn = 0;


    /**
     * Row ids in table order. A row's id is searched for here to learn its index in the parallel
     * lists when it is removed.
     */
    private ArrayList<Integer> trRowPotnOrchardProposed2019List = new ArrayList<>();

    private List<View> allView = new ArrayList<>();

    /**
     * Timers for the bound-record request and for the prefill row chain. onDestroy cancels them so
     * no row is added and no request is sent after the screen is gone.
     */
    private List<CountDownTimer> pendingTimersOrchardCropProposed2019 = new ArrayList<>();
    /**
     * surveyNoList holds "Select" followed by the survey number of each bound record in reply
     * order, so position p > 0 belongs to record p - 1. Every row's survey spinner adapter shares
     * this one list object.
     */
    private List<String> surveyNoList = new ArrayList<>(), CropNameList = new ArrayList<>(),
            cropVarietyNameList = new ArrayList<>(), interCropNameList = new ArrayList<>(),
            ageNameList = new ArrayList<>(), ageNameCodeList = new ArrayList<>();

    private int sy_no_orchard_crop_proposed_2019_spin_pstn = 0,
            crop_type_border_platation_spin_pstn = 0, crop_variety_border_plantation_spin_pstn = 0,
            inter_crop_orchard_spin_pstn = 0, crop_age_border_plantation_spin_pstn = 0, dynamicRowAddingLoopVal = 0;

    /**
     * Sent as the last argument of the update request.
     */
    private String typeFlagStr = "U";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_orchard_crop_proposed_2019);
        // The database helper must exist before initializeView, which reads crop names from it
        // straight away.
        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }

    private void initializeView() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Other Crop Details " + getResources().getString(R.string.mob_version));


        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, CropSurveyNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        // These "Select" entries give the lists a first item before any data is loaded.
        // CropNameList is later replaced by cropTypeMstSpinnerValuesList, and cropVarietyNameList
        // is what a new row's variety spinner shows until a crop is picked.
        CropNameList.add("Select");

        cropVarietyNameList.add("Select");

        interCropNameList.add("Select");

        ageNameList.add("Select");

        // Builds the crop-name lists from the database and schedules the saved-record request. The
        // request waits on a main-thread CountDownTimer, so it can only run after this method has
        // found the table, buttons and radio group below.
        callGetCropDetailsMstJson(cropTypeVal);

        initializeDynamicTableViews();

        initializeTabButtons();

        addOrchardsCropDetailsRadioGroup();

        // The submit and freeze buttons report to onClick.
        submit_other_crop_details_btn = (Button) findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = (Button) findViewById(R.id.freeze_other_crop_details_btn);
        freeze_other_crop_details_btn_btn.setText("Freeze");
        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);
    }

    private void addOrchardsCropDetailsRadioGroup() {
        radioGroupOtherCropDetails = (RadioGroup) findViewById(R.id.radioGroupOtherCropDetails);
        radio_btn_border_plantation = (RadioButton) findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = (RadioButton) findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = (RadioButton) findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = (RadioButton) findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = (RadioButton) findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation_2019);


        // Checked before the listener is attached, so this initial state starts no other screen.
        radio_btn_orchard_crop_proposed_2019.setChecked(true);

        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroupCropDetails, int i) {
                // Each choice other than the orchard one opens its own screen and finishes this
                // one. Selecting the orchard button only records its label.
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_agro_forestry_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops2AgroForestryPlantation.class));
                        finish();
                        break;

                    case R.id.radio_btn_agro_forestry_plantation_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();
                        startActivity(new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCropsAgroForestryPlantation2019.class));
                        finish();
                        break;

                    case R.id.radio_btn_border_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops1BorderPlantation.class));
                        finish();
                        break;

                    case R.id.radio_btn_pandals:
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();
                        startActivity(new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops4Pandals.class));
                        finish();
                        break;


                    case R.id.radio_btn_poly_houses:
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();
                        startActivity(new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops3PolyHouses.class));
                        finish();
                        break;

                    case R.id.radio_btn_home_stead_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops5HomeSteadPlantation.class));
                        finish();
                        break;

                    // This screen already shows the orchard entries, so nothing is started.
                    case R.id.radio_btn_orchard_crop_proposed_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();
                        break;

                }

            }
        });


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

        // Marks the other-crop tab as the current one.
        other_crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));

    }

    private void initializeDynamicTableViews() {

        // Finds the table and fills the age code and label lists before any row can be built.
        borderPlantationTable();

        add_other_crop_border_plantation_btn = (Button) findViewById(R.id.add_other_crop_details_btn);

        // Only attaches the add-row listener; no row exists until the user adds one or prefill
        // starts.
        callAddRow();


    }

    private void callAddRow() {
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While bound rows are still being added one by one, the add button does nothing.
                if (alreadyDataOrchardCropProposed2019) {
                    return;
                }
                // A blank row is appended. Its survey spinner lists whatever survey numbers
                // surveyNoList holds at that moment.
                adynamicTableRowOrchardCropProposed2019List();
            }
        });
    }

    /**
     * The argument is not read; the crop names come from the database through
     * cropTypeMstSpinnerValuesList.
     */
    private void callGetCropDetailsMstJson(String cropTypeValStr) {

        cropTypeMstSpinnerValuesList();


    }

    /**
     * Parses a crop master reply. SuccessFlag "1" means success, and the "Data" array is read into
     * CropTypeMstBean objects. Those objects are then replaced, because
     * cropTypeMstSpinnerValuesList reloads cropTypeMstJSONSList from the database and starts the
     * saved-record request again. Flag "2" opens the store prompt, and any other flag shows the
     * server message. A parse error only closes the dialog.
     */
    public void parsingGetCropDetailsJSONResp(String jsonValuesStr) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(jsonValuesStr);
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArr = new JSONArray(jsonObj.getString("Data"));
                cropTypeMstJSONSList = new ArrayList<>();
                cropTypeMstJSONSList.clear();
                if (jsonArr.length() > 0) {
                    for (int cnt = 0; cnt < jsonArr.length(); cnt++) {
                        CropTypeMstBean cropTypeMstBeanObj = new CropTypeMstBean("" + jsonArr.getJSONObject(cnt).getString("CropName"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropCode"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropType"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropTypeName"));
                        cropTypeMstJSONSList.add(cropTypeMstBeanObj);

                    }
                    // When the array is empty nothing is rebuilt and no saved-record request is
                    // started from here.
                    if (cropTypeMstJSONSList.size() > 0) {
                        cropTypeMstSpinnerValuesList();
                    }
                }


            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops6OrchardCropProposed2019.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else
                    Utility.showAlertDialog(OtherCrops6OrchardCropProposed2019.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }


    /**
     * Rebuilds four index-aligned lists with a "Select"/"0" entry at position 0, followed by one
     * entry per database crop in database order. A crop spinner position i therefore maps to
     * CropNameCodeList.get(i), so the lists must stay the same length. New list objects are
     * created, so adapters made earlier keep showing the old lists. Ends by starting the
     * saved-record request.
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

        // Crop names are read from the local database table, not from the server reply.
        cropTypeMstJSONSList = db.getAllOrchards_OCropProposedCC_CropTypeMstData();
        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }

        // Every rebuild of the crop lists starts a fresh request for the farmer's saved records.
        callOtherBindCropDetails();
    }

    /**
     * Same layout as the crop lists, built from interCropMstJSONSList: position 0 is "Select"/"0",
     * then one entry per inter-crop. Afterwards it requests the complete variety master with an
     * empty crop code and row 0.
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

    /**
     * Shows a non-cancelable dialog, remembers the row index, and after one second sends the
     * variety request for the given crop code with the app version. The dialog is closed by the
     * parse methods, by onError or by onPause.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCodeStr, final int rowIndex) {

        progressDialog = new ProgressDialog(OtherCrops6OrchardCropProposed2019.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = rowIndex;
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @SuppressLint("NewApi")
            @Override
            public void onFinish() {
                // If the screen closed during the delay, the request is not sent.
                if (OtherCrops6OrchardCropProposed2019.this.isFinishing()) {
                    return;
                }
                OtherCrops6OrchardCropProposed2019.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyDetailsMstJSON(OtherCrops6OrchardCropProposed2019.this, activityVal).execute(cropTypeCodeStr,
                        Utility.getVersionNameCode(OtherCrops6OrchardCropProposed2019.this));
            }
        }.start();


    }

    /**
     * Parses a variety reply into CropVarietyMstJSONSList. The list is reset before the flag
     * check, so a failed reply leaves it empty. Flags are handled as in the other read replies.
     */
    public void parsingGetCropVarietyJSONResp(String jsonValuesStr) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(jsonValuesStr);
            CropVarietyMstJSONSList = new ArrayList<>();
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArr = new JSONArray(jsonObj.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (jsonArr.length() > 0) {
                    for (int cnt = 0; cnt < jsonArr.length(); cnt++) {
                        CropVarietyDetailsMstBean cropVarietyDetailsMstBeanObj = new CropVarietyDetailsMstBean("" + jsonArr.getJSONObject(cnt).getString("CropVarietyName"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropVarietyCode"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropName"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropType"));

                        CropVarietyMstJSONSList.add(cropVarietyDetailsMstBeanObj);

                    }
                    CropVarietyMstJSONSList.size();
                }


            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops6OrchardCropProposed2019.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else
                    Utility.showAlertDialog(OtherCrops6OrchardCropProposed2019.this, "Info", jsonObj.getString("SuccessMsg") + "(Crop Variety)", true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills one row's variety spinner with the varieties of one crop code. The complete variety
     * master is read from the database and filtered by crop code, with "Select"/"0" kept at
     * position 0. Example: when the database holds varieties V1 and V2 for code 101 and V3 for
     * code 102, picking crop 101 gives names [Select, V1, V2] and codes [0, V1's code, V2's code].
     * rowIndex must be a valid index in allcrop_variety_border_plantation_spin. The method returns
     * true.
     */
    private boolean cropVarietyMstSpinnerValuesList(String cropTypeCode, int rowIndex) {
        this.cropTypeSelectedSpinIndex = rowIndex;
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");

        // This reload also replaces the list getOrchardTableJSON uses to look up variety codes, so
        // that lookup sees the database rows loaded at the latest crop pick.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();

        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            // The comparison ignores case, so crop codes differing only in case select the same
            // varieties.
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropTypeCode)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        // A new adapter is made for each call, so each row keeps its own variety list while later
        // rows get other lists.
        cropVarietyAryAdp = new ArrayAdapter<String>(OtherCrops6OrchardCropProposed2019.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // A blank row's variety spinner stays disabled until its crop is picked, which enables it
        // here. Prefilled rows were never disabled.
        if (!alreadyDataOrchardCropProposed2019) {
            allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setClickable(true);
        }

        if (alreadyDataOrchardCropProposed2019) {
            // During prefill, the saved variety code of the record being shown is looked up in the
            // code list to get the spinner position. A saved code of "0", which the parser uses
            // for blank values, matches position 0, so the spinner shows "Select".
            allcrop_variety_border_plantation_spin.get(this.cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getCropVarietyCode()));
        }
        return true;
    }

    /**
     * Same delayed pattern as callGetCropVarietyMstJson, but it requests the complete variety
     * master, whose reply is handled by parsingGetCropVarietyCompleteJSONResp.
     */
    private void callGetCropVarietyCompleteMstJson(final String cropTypeCodeStr, final int rowIndex) {

        progressDialog = new ProgressDialog(OtherCrops6OrchardCropProposed2019.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = rowIndex;
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @SuppressLint("NewApi")
            @Override
            public void onFinish() {
                if (OtherCrops6OrchardCropProposed2019.this.isFinishing()) {
                    return;
                }
                OtherCrops6OrchardCropProposed2019.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyCompleteMstJSON(OtherCrops6OrchardCropProposed2019.this, activityVal).execute(cropTypeCodeStr,
                        Utility.getVersionNameCode(OtherCrops6OrchardCropProposed2019.this));
            }
        }.start();


    }

    /**
     * Parses the complete variety master into cropVarietyCompleteMstBeansList, keeping name,
     * variety code and crop code for each entry. The list is reset before the flag check. When at
     * least one entry arrives, the saved-record request is started. Flag "2" opens the store
     * prompt and other flags show the message.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String jsonValuesCompleteStr) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(jsonValuesCompleteStr);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArr = new JSONArray(jsonObj.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (jsonArr.length() > 0) {
                    for (int cnt = 0; cnt < jsonArr.length(); cnt++) {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBeanObj = new CropVarietyCompleteMstBean("" + jsonArr.getJSONObject(cnt).getString("CropVarietyName"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropVarietyCode"),
                                "" + jsonArr.getJSONObject(cnt).getString("CropCode"));

                        cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBeanObj);

                    }
                    cropVarietyCompleteMstBeansList.size();
                    // The saved-record request is started only after a non-empty variety master
                    // has been read.
                    callOtherBindCropDetails();
                }


            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops6OrchardCropProposed2019.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else
                    Utility.showAlertDialog(OtherCrops6OrchardCropProposed2019.this, "Info", jsonObj.getString("SuccessMsg") + "(Crop Variety)", true);
            }
        } catch (Exception e) {

            progressDialog.dismiss();
        }
    }


    /**
     * Shows a non-cancelable "Getting Data" dialog. After one second it requests the saved records
     * for the PPB number in shared preferences under "ppbNoStr_cr_suv_nav", group "OP", with the
     * app version. An absent preference sends an empty PPB number. The timer is kept in
     * pendingTimersOrchardCropProposed2019 so onDestroy can cancel it.
     */
    private void callOtherBindCropDetails() {

        progressDialog = new ProgressDialog(OtherCrops6OrchardCropProposed2019.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        pendingTimersOrchardCropProposed2019.add(new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                new GetBindOtherCropDetailsJSON(OtherCrops6OrchardCropProposed2019.this, activityVal).execute(Utility.getSharedPreferences
                                (OtherCrops6OrchardCropProposed2019.this).getString("ppbNoStr_cr_suv_nav", ""),
                        "OP", Utility.getVersionNameCode(OtherCrops6OrchardCropProposed2019.this));

            }
        }.start());
    }

    /**
     * Turns the saved-record reply into bindOtherCropDetailsBeansList and routes the user by the
     * status flags. With SuccessFlag "1", each element of "Data" becomes one bean in reply order,
     * which fixes the record order used by surveyNoList and prefill. The table is filled only when
     * land details are frozen, no-crop is not set and all four season flags are "true". In every
     * other case an alert opens the screen for the missing step. Flag "2" shows the store prompt,
     * other flags show the message, and a parse error only closes the dialog.
     */
    public void parsingGetBindOtherCropDetailsJSONResp(String jsonValuesStr) {
        progressDialog.dismiss();
        try {

            JSONObject jsonObj = new JSONObject(jsonValuesStr);
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArr = new JSONArray(jsonObj.getString("Data"));
                bindOtherCropDetailsBeansList = new ArrayList<>();
                bindOtherCropDetailsBeansList.clear();

                // Declared outside the loop, so a key missing from a record keeps the value read
                // for the record before it. For the first record a missing key keeps "". Freeze_AF
                // is the exception: when absent it is set to "0".
                String PPBNoStr = "", Id_SurveyNoStr = "",
                        SurveyNoStr = "",
                        CropCodeStr = "",
                        CropVarietyCodeStr = "",
                        AgeStr = "",
                        Param1Str = "",
                        Param2Str = "",
                        Cult_E_AcresStr = "",
                        Cult_E_GuntasStr = "",
                        CropSown_E_AcresStr = "",
                        CropSown_E_GuntasStr = "",
                        CropYield_KgPerAcreStr = "",
                        RemarksStr = "",
                        NoofPlantsActuStr = "",
                        NoofPlantsPresStr = "",
                        Param3Str = "",
                        Param5Str = "",
                        NoofPlantsRmvStr = "";


                for (int i = 0; i < jsonArr.length(); i++) {
                    if (jsonArr.getJSONObject(i).has("PPBNo")) {
                        PPBNoStr = jsonArr.getJSONObject(i).getString("PPBNo");
                        // Each field uses the same rule: an empty value or the text "null" becomes
                        // "0". For example, a blank Remarks value becomes "0", and prefill then
                        // shows "0" in the remarks box.
                        if (PPBNoStr.equalsIgnoreCase("") || PPBNoStr.equalsIgnoreCase("null")) {
                            PPBNoStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("Id_SurveyNo")) {
                        Id_SurveyNoStr = jsonArr.getJSONObject(i).getString("Id_SurveyNo");

                        if (Id_SurveyNoStr.equalsIgnoreCase("") || Id_SurveyNoStr.equalsIgnoreCase("null")) {

                            Id_SurveyNoStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("SurveyNo")) {
                        SurveyNoStr = jsonArr.getJSONObject(i).getString("SurveyNo");
                        if (SurveyNoStr.equalsIgnoreCase("") || SurveyNoStr.equalsIgnoreCase("null")) {

                            SurveyNoStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("CropCode")) {
                        CropCodeStr = jsonArr.getJSONObject(i).getString("CropCode");
                        if (CropCodeStr.equalsIgnoreCase("") || CropCodeStr.equalsIgnoreCase("null")) {

                            CropCodeStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("CropVarietyCode")) {
                        CropVarietyCodeStr = jsonArr.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCodeStr.equalsIgnoreCase("") || CropVarietyCodeStr.equalsIgnoreCase("null")) {

                            CropVarietyCodeStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("Age")) {
                        AgeStr = jsonArr.getJSONObject(i).getString("Age");
                        if (AgeStr.equalsIgnoreCase("") || AgeStr.equalsIgnoreCase("null")) {

                            AgeStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("Param1")) {
                        Param1Str = jsonArr.getJSONObject(i).getString("Param1");
                        if (Param1Str.equalsIgnoreCase("") || Param1Str.equalsIgnoreCase("null")) {

                            Param1Str = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("Param2")) {
                        Param2Str = jsonArr.getJSONObject(i).getString("Param2");
                        if (Param2Str.equalsIgnoreCase("") || Param2Str.equalsIgnoreCase("null")) {

                            Param2Str = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("Cult_E_Acres")) {
                        Cult_E_AcresStr = jsonArr.getJSONObject(i).getString("Cult_E_Acres");
                        if (Cult_E_AcresStr.equalsIgnoreCase("") || Cult_E_AcresStr.equalsIgnoreCase("null")) {

                            Cult_E_AcresStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("Cult_E_Guntas")) {
                        Cult_E_GuntasStr = jsonArr.getJSONObject(i).getString("Cult_E_Guntas");
                        if (Cult_E_GuntasStr.equalsIgnoreCase("") || Cult_E_GuntasStr.equalsIgnoreCase("null")) {

                            Cult_E_GuntasStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("CropSown_E_Acres")) {
                        CropSown_E_AcresStr = jsonArr.getJSONObject(i).getString("CropSown_E_Acres");
                        if (CropSown_E_AcresStr.equalsIgnoreCase("") || CropSown_E_AcresStr.equalsIgnoreCase("null")) {

                            CropSown_E_AcresStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("CropSown_E_Guntas")) {
                        CropSown_E_GuntasStr = jsonArr.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (CropSown_E_GuntasStr.equalsIgnoreCase("") || CropSown_E_GuntasStr.equalsIgnoreCase("null")) {

                            CropSown_E_GuntasStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("CropYield_KgPerAcre")) {
                        CropYield_KgPerAcreStr = jsonArr.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcreStr.equalsIgnoreCase("") || CropYield_KgPerAcreStr.equalsIgnoreCase("null")) {

                            CropYield_KgPerAcreStr = "0";
                        }
                    }
                    if (jsonArr.getJSONObject(i).has("Remarks")) {
                        RemarksStr = jsonArr.getJSONObject(i).getString("Remarks");
                        if (RemarksStr.equalsIgnoreCase("") || RemarksStr.equalsIgnoreCase("null")) {

                            RemarksStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("NoofPlantsActu")) {
                        NoofPlantsActuStr = jsonArr.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActuStr.equalsIgnoreCase("") || NoofPlantsActuStr.equalsIgnoreCase("null")) {

                            NoofPlantsActuStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("NoofPlantsPres")) {
                        NoofPlantsPresStr = jsonArr.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPresStr.equalsIgnoreCase("") || NoofPlantsPresStr.equalsIgnoreCase("null")) {

                            NoofPlantsPresStr = "0";
                        }
                    }


                    if (jsonArr.getJSONObject(i).has("Param3")) {
                        Param3Str = jsonArr.getJSONObject(i).getString("Param3");
                        if (Param3Str.equalsIgnoreCase("") || Param3Str.equalsIgnoreCase("null")) {

                            Param3Str = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("Param5")) {
                        Param5Str = jsonArr.getJSONObject(i).getString("Param5");
                        if (Param5Str.equalsIgnoreCase("") || Param5Str.equalsIgnoreCase("null")) {

                            Param5Str = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("NoofPlantsRmv")) {
                        NoofPlantsRmvStr = jsonArr.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmvStr.equalsIgnoreCase("") || NoofPlantsRmvStr.equalsIgnoreCase("null")) {

                            NoofPlantsRmvStr = "0";
                        }
                    }

                    // These status keys are written into the activity fields, not local variables,
                    // so the routing below sees the values from the last record processed.
                    if (jsonArr.getJSONObject(i).has("St_LandDtls")) {
                        St_LandDtlsStr = jsonArr.getJSONObject(i).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {

                            St_LandDtlsStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("St_CropDtls")) {
                        St_CropDtlsStr = jsonArr.getJSONObject(i).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {

                            St_CropDtlsStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("Freeze_Kharif")) {
                        Freeze_KharifStr = jsonArr.getJSONObject(i).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {

                            Freeze_KharifStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("Freeze_Orchard1")) {
                        Freeze_Orchard1Str = jsonArr.getJSONObject(i).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {

                            Freeze_Orchard1Str = "0";
                        }
                    }


                    if (jsonArr.getJSONObject(i).has("Freeze_Rabi")) {
                        Freeze_RabiStr = jsonArr.getJSONObject(i).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {

                            Freeze_RabiStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("Freeze_Summer")) {
                        Freeze_SummerStr = jsonArr.getJSONObject(i).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {

                            Freeze_SummerStr = "0";
                        }
                    }

                    if (jsonArr.getJSONObject(i).has("NoCropData")) {
                        NoCropDataStr = jsonArr.getJSONObject(i).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {

                            NoCropDataStr = "0";
                        }
                    }

                    // Freeze_AF is read for the poly-house radio button only and is not passed
                    // into the bean.
                    if (jsonArr.getJSONObject(i).has("Freeze_AF")) {
                        Freeze_AFStr = jsonArr.getJSONObject(i).getString("Freeze_AF");
                        if (Freeze_AFStr.equalsIgnoreCase("") || Freeze_AFStr.equalsIgnoreCase("null")) {

                            Freeze_AFStr = "0";
                        }
                    } else {
                        Freeze_AFStr = "0";
                    }
                    // The argument order must match the BindOtherCropDetailsBean constructor.
                    // Param1 carries the plant count that prefill shows and that
                    // getOrchardTableJSON sends back as Param1.
                    BindOtherCropDetailsBean bindOtherCropDetailsBeanObj = new BindOtherCropDetailsBean("" + PPBNoStr,
                            "" + Id_SurveyNoStr,
                            "" + SurveyNoStr,
                            "" + CropCodeStr,
                            "" + CropVarietyCodeStr,
                            "" + AgeStr,
                            "" + Param1Str,
                            "" + Param2Str,
                            "" + Cult_E_AcresStr,
                            "" + Cult_E_GuntasStr,
                            "" + CropSown_E_AcresStr,
                            "" + CropSown_E_GuntasStr,
                            "" + CropYield_KgPerAcreStr,
                            "" + RemarksStr,
                            "" + NoofPlantsActuStr,
                            "" + NoofPlantsPresStr,
                            "" + Param3Str,
                            "" + Param5Str,
                            "" + NoofPlantsRmvStr,
                            "" + St_LandDtlsStr,
                            "" + St_CropDtlsStr,
                            "" + Freeze_KharifStr,
                            "" + Freeze_Orchard1Str,
                            "" + Freeze_RabiStr,
                            "" + Freeze_SummerStr,
                            "" + NoCropDataStr);


                    bindOtherCropDetailsBeansList.add(bindOtherCropDetailsBeanObj);
                }

                // An empty Data array is routed like unfrozen land details and goes to the land
                // details screen.
                if (bindOtherCropDetailsBeansList.size() > 0 && St_LandDtlsStr.equalsIgnoreCase("true")) {

                    // "Submitted as No Crop Data" takes precedence over the season flags.
                    if (NoCropDataStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(OtherCrops6OrchardCropProposed2019.this, FarmerDetails.class, "Submitted as No Crop Data");
                    } else if (Freeze_KharifStr.equalsIgnoreCase("true") &&
                            Freeze_Orchard1Str.equalsIgnoreCase("true") &&
                            Freeze_RabiStr.equalsIgnoreCase("true") &&
                            Freeze_SummerStr.equalsIgnoreCase("true")) {

                        // Button states are set before the rows are built.
                        enableDisableOrchardProposed2019Button();

                        // Starts the timed chain that adds one row per saved record.
                        addingOrchardProposed2019DynamicTableRow();

                    } else {

                        // Reached when any of the Kharif, Orchard1, Rabi or Summer flags is not
                        // "true".
                        Utility.callCustomAnotherActivityAlert(OtherCrops6OrchardCropProposed2019.this, CropDetails1Orchards.class, "Kindly Freeze Crop Details First");
                    }
                } else {
                    Utility.callCustomAnotherActivityAlert(OtherCrops6OrchardCropProposed2019.this, LandDetailsCultivationAndIrrigation.class, "Land Cultivation Details are not yet freezed , kindly check");

                }

            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops6OrchardCropProposed2019.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else
                    Utility.showAlertDialog(OtherCrops6OrchardCropProposed2019.this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
            }

        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    /**
     * The freeze button is enabled only while the agro-forestry radio button is checked. Otherwise
     * it is disabled and drawn in the blurred colours, which is the state reached with the orchard
     * button checked as set up. The poly-house choice can be picked only when Freeze_AF is "true".
     */
    private void enableDisableOrchardProposed2019Button() {

        if (radio_btn_agro_forestry_plantation.isChecked()) {
            freeze_other_crop_details_btn_btn.setEnabled(true);
            freeze_other_crop_details_btn_btn.setClickable(true);
        } else {
            freeze_other_crop_details_btn_btn.setEnabled(false);
            freeze_other_crop_details_btn_btn.setClickable(false);
            freeze_other_crop_details_btn_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            freeze_other_crop_details_btn_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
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
     * Finds the dynamic table that rows are added to, and fills the age codes "0" to "5" and their
     * range labels.
     */
    private void borderPlantationTable() {
        my_main_orchard_crop_proposed_2019_table = (TableLayout) findViewById(R.id.my_main_orchard_crop_proposed_2019_table);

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
     * Appends to surveyNoList rather than rebuilding it, so every call adds "Select" and all
     * survey numbers again. Prefill calls it once.
     */
    private void assignSurveyNos() {
        surveyNoList.add("Select");
        for (dynValOrchardCropProposed2019 = 0; dynValOrchardCropProposed2019 < bindOtherCropDetailsBeansList.size(); dynValOrchardCropProposed2019++) {
            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getSurveyNo());
        }
    }

    /**
     * Starts prefill: loads the survey numbers, resets the record index to 0 (assignSurveyNos
     * leaves it at the list size), turns on the prefill flag and builds the first row. The timer
     * in the row builder adds the rest.
     */
    public void addingOrchardProposed2019DynamicTableRow() {

        dynValOrchardCropProposed2019 = 0;
        assignSurveyNos();
        dynValOrchardCropProposed2019 = 0;
        // Set before the first row is built, so that row takes its values from record 0 and its
        // survey listener does not overwrite them.
        alreadyDataOrchardCropProposed2019 = true;

        // Rows for the remaining saved entries are added one after another by the timer in the row builder
        adynamicTableRowOrchardCropProposed2019List();

    }


    /**
     * Builds one table row and appends its widgets to the parallel lists in a fixed order: remove
     * button, survey spinner, cultivated acres and guntas, crop, variety, sown acres and guntas,
     * plant count and remarks. In prefill mode it fills the row from record
     * dynValOrchardCropProposed2019 and schedules the next row 1.5 seconds later. It then
     * increases the row count and picks the row colour from it.
     */
    @SuppressLint("ResourceType")
    public void adynamicTableRowOrchardCropProposed2019List() {


        final TableRow tr = new TableRow(OtherCrops6OrchardCropProposed2019.this);
        int color_list_odd_row = 0x30FF0000;
        int color_list_even_row = 0x300000FF;
        int[] colorss = new int[]{color_list_odd_row, color_list_even_row};

        // The row id is the count of rows built so far, so no two rows share it.
        // trRowPotnOrchardProposed2019List keeps these ids in table order and is the only key used
        // to find a row's index on removal.
        tr.setId(countOrchardCropProposed2019List);
        trRowPotnOrchardProposed2019List.add(countOrchardCropProposed2019List);

        // One more than this row's id. It is reset to 0 when the last row is removed.
        TablerowIdBorderPlantation = tr.getId() + 1;

        tr.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        lp1.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(40, 40);
        lp2.setMargins(0, 5, 0, 5);

        remove_orchard_crop_proposed_2019_btn = new Button(OtherCrops6OrchardCropProposed2019.this);
        remove_orchard_crop_proposed_2019_btn.setBackgroundResource(R.drawable.close);
        remove_orchard_crop_proposed_2019_btn.setLayoutParams(lp2);
        allremove_orchard_crop_proposed_2019_btn.add(remove_orchard_crop_proposed_2019_btn);
        remove_orchard_crop_proposed_2019_btn.setTextSize(20);
        // Every widget in a row gets the same id, the row id plus 200. Rows and fields are found
        // here through list positions and view references, not through these ids.
        remove_orchard_crop_proposed_2019_btn.setId(countOrchardCropProposed2019List + 200);
        remove_orchard_crop_proposed_2019_btn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(OtherCrops6OrchardCropProposed2019.this);
                dialog.setMessage("Are you sure you want to Remove...").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The row is matched by its own id rather than by its build order,
                                // because earlier removals shift list positions. Example: rows
                                // with ids 0, 1 and 2, after removing id 0, sit at positions 0 and
                                // 1, so id 2 is found at index 1.
                                if (trRowPotnOrchardProposed2019List.size() > 0) {
                                    for (int index = 0; index < trRowPotnOrchardProposed2019List.size(); index++) {
                                        if (trRowPotnOrchardProposed2019List.get(index) == tr.getId()) {
                                            deleteIndexOrchardProposed2019 = index;
                                        }
                                    }
                                }

                                // The same index is removed from every parallel list, so the
                                // remaining rows stay aligned.
                                allremove_orchard_crop_proposed_2019_btn.remove(deleteIndexOrchardProposed2019);

                                alllandCult_ac_orchard_crop_proposed_2019_edt.remove(deleteIndexOrchardProposed2019);
                                alllandCult_gu_orchard_crop_proposed_2019_edt.remove(deleteIndexOrchardProposed2019);

                                allsy_no_orchard_crop_proposed_2019_spin.remove(deleteIndexOrchardProposed2019);
                                allcrop_type_border_plantation_spin.remove(deleteIndexOrchardProposed2019);
                                allcrop_variety_border_plantation_spin.remove(deleteIndexOrchardProposed2019);

                                allextent_orchard_ac_edt.remove(deleteIndexOrchardProposed2019);
                                allextent_orchard_gu_edt.remove(deleteIndexOrchardProposed2019);
                                allno_of_plants_orchard_crop_proposed_2019_edt.remove(deleteIndexOrchardProposed2019);
                                allremarks_orchard_crop_proposed_2019_edt.remove(deleteIndexOrchardProposed2019);

                                trRowPotnOrchardProposed2019List.remove(deleteIndexOrchardProposed2019);

                                // The view is removed after the lists, using the row reference
                                // captured when the row was built.
                                my_main_orchard_crop_proposed_2019_table.removeView(tr);

                                // countOrchardCropProposed2019List is not reset, so rows added
                                // after the table empties still get new ids.
                                if(trRowPotnOrchardProposed2019List.size()==0){
                                    TablerowIdBorderPlantation =0;
                                }


                            }


                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });
                AlertDialog alertInfo = dialog.create();
                alertInfo.show();
            }
        });
        tr.addView(remove_orchard_crop_proposed_2019_btn);


        // The adapter wraps the shared surveyNoList object, so every survey spinner lists the same
        // survey numbers.
        ArrayAdapter sy_no_orchard_crop_proposed_2019_spin_adapter = new ArrayAdapter(OtherCrops6OrchardCropProposed2019.this, android.R.layout.simple_spinner_item, surveyNoList);

        sy_no_orchard_crop_proposed_2019_spin_adapter.setDropDownViewResource(R.layout.spinner_textview);

        sy_no_orchard_crop_proposed_2019_spin = new Spinner(OtherCrops6OrchardCropProposed2019.this);
        allsy_no_orchard_crop_proposed_2019_spin.add(sy_no_orchard_crop_proposed_2019_spin);
        sy_no_orchard_crop_proposed_2019_spin.setId(countOrchardCropProposed2019List + 200);
        sy_no_orchard_crop_proposed_2019_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);

        sy_no_orchard_crop_proposed_2019_spin.setAdapter(sy_no_orchard_crop_proposed_2019_spin_adapter);
        sy_no_orchard_crop_proposed_2019_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When the user picks a survey number outside prefill, the row's cultivated acres
                // and guntas are copied from the matching saved record. The spinner's own position
                // in the list gives the row. The picked text is looked up in surveyNoList, and
                // position p maps to record p - 1. Example: with surveyNoList [Select, 12, 15],
                // picking 15 gives p = 2 and copies record 1. indexOf returns the first match, so
                // two records with the same survey number both copy the first. Picking "Select" (p
                // = 0) leaves the fields unchanged.
                sy_no_orchard_crop_proposed_2019_spin_pstn = i;
                // This acts only once all saved rows are shown, so the saved extents set for
                // prefilled rows are left as they are.
                if (!alreadyDataOrchardCropProposed2019) {
                    int index = allsy_no_orchard_crop_proposed_2019_spin.indexOf(adapterView);
                    String sysno = adapterView.getSelectedItem().toString();
                    int sy_no_selected_pstn = surveyNoList.indexOf(sysno);

                    if (sy_no_selected_pstn == 0 || sy_no_selected_pstn < 0) {
                    } else if (sy_no_selected_pstn > 0) {

                        alllandCult_ac_orchard_crop_proposed_2019_edt.get(index).setText(bindOtherCropDetailsBeansList.get(sy_no_selected_pstn - 1).getCult_E_Acres());
                        alllandCult_gu_orchard_crop_proposed_2019_edt.get(index).setText(bindOtherCropDetailsBeansList.get(sy_no_selected_pstn - 1).getCult_E_Guntas());

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(sy_no_orchard_crop_proposed_2019_spin);


        // A TextView, not an EditText, so the cultivated extent is not typed by the user. It is
        // set from a saved record by prefill or by the survey spinner.
        landCult_ac_orchard_crop_proposed_2019_edt = new TextView(OtherCrops6OrchardCropProposed2019.this);
        landCult_ac_orchard_crop_proposed_2019_edt.setLayoutParams(lp);
        landCult_ac_orchard_crop_proposed_2019_edt.setGravity(Gravity.CENTER);
        landCult_ac_orchard_crop_proposed_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_orchard_crop_proposed_2019_edt.setSingleLine(true);
        landCult_ac_orchard_crop_proposed_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_orchard_crop_proposed_2019_edt.setId(countOrchardCropProposed2019List + 200);
        landCult_ac_orchard_crop_proposed_2019_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        alllandCult_ac_orchard_crop_proposed_2019_edt.add(landCult_ac_orchard_crop_proposed_2019_edt);
        tr.addView(landCult_ac_orchard_crop_proposed_2019_edt);


        landCult_gu_orchard_crop_proposed_2019_edt = new TextView(OtherCrops6OrchardCropProposed2019.this);
        landCult_gu_orchard_crop_proposed_2019_edt.setLayoutParams(lp1);
        landCult_gu_orchard_crop_proposed_2019_edt.setGravity(Gravity.CENTER);
        landCult_gu_orchard_crop_proposed_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_orchard_crop_proposed_2019_edt.setSingleLine(true);
        landCult_gu_orchard_crop_proposed_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_orchard_crop_proposed_2019_edt.setId(countOrchardCropProposed2019List + 200);
        landCult_gu_orchard_crop_proposed_2019_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        alllandCult_gu_orchard_crop_proposed_2019_edt.add(landCult_gu_orchard_crop_proposed_2019_edt);
        tr.addView(landCult_gu_orchard_crop_proposed_2019_edt);


        // The adapter wraps the CropNameList object current when the row is built, so position i
        // here matches CropNameCodeList index i.
        ArrayAdapter crop_type_border_plantation_spin_adapter = new ArrayAdapter<String>(OtherCrops6OrchardCropProposed2019.this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTextSize(16);

                return v;
            }
        };

        crop_type_border_plantation_spin_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        crop_type_border_plantation_spin = new SearchableSpinner(OtherCrops6OrchardCropProposed2019.this);
        allcrop_type_border_plantation_spin.add(crop_type_border_plantation_spin);
        crop_type_border_plantation_spin.setId(countOrchardCropProposed2019List + 200);
        crop_type_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);

        crop_type_border_plantation_spin.setAdapter(crop_type_border_plantation_spin_adapter);
        crop_type_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                crop_type_border_platation_spin_pstn = i;
                // The index of this spinner in the parallel list tells which row's variety spinner
                // to refill. This stays correct after removals, unlike the build-time row id.
                int Ipstn = allcrop_type_border_plantation_spin.indexOf(adapterView);

                String cropTypeCodeStr = CropNameCodeList.get(i);

                // Position 0 is "Select", so choosing it loads no varieties and leaves the variety
                // spinner as it was.
                if (crop_type_border_platation_spin_pstn > 0) {

                    cropVarietyMstSpinnerValuesList(cropTypeCodeStr, Ipstn);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(crop_type_border_plantation_spin);

        // The new row shows the variety names last built for any row until its own crop is picked
        // and cropVarietyMstSpinnerValuesList sets a per-row adapter.
        cropVarietyAryAdp = new ArrayAdapter<String>(OtherCrops6OrchardCropProposed2019.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        crop_variety_border_plantation_spin = new SearchableSpinner(OtherCrops6OrchardCropProposed2019.this);
        allcrop_variety_border_plantation_spin.add(crop_variety_border_plantation_spin);
        crop_variety_border_plantation_spin.setId(countOrchardCropProposed2019List + 200);
        crop_variety_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);

        crop_variety_border_plantation_spin.setAdapter(cropVarietyAryAdp);
        // Blank rows cannot choose a variety before a crop. Prefilled rows stay enabled so their
        // saved variety can be set.
        if (!alreadyDataOrchardCropProposed2019) {
            crop_variety_border_plantation_spin.setEnabled(false);
            crop_variety_border_plantation_spin.setClickable(false);
        }
        crop_variety_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                crop_variety_border_plantation_spin_pstn = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(crop_variety_border_plantation_spin);


        extent_orchard_ac_edt = new EditText(OtherCrops6OrchardCropProposed2019.this);
        extent_orchard_ac_edt.setLayoutParams(lp);
        extent_orchard_ac_edt.setGravity(Gravity.CENTER);
        extent_orchard_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_ac_edt.setSingleLine(true);
        extent_orchard_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_ac_edt.setId(countOrchardCropProposed2019List + 200);
        extent_orchard_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_ac_edt.add(extent_orchard_ac_edt);
        tr.addView(extent_orchard_ac_edt);


        extent_orchard_gu_edt = new EditText(OtherCrops6OrchardCropProposed2019.this);
        extent_orchard_gu_edt.setLayoutParams(lp1);
        extent_orchard_gu_edt.setGravity(Gravity.CENTER);
        extent_orchard_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_gu_edt.setSingleLine(true);
        extent_orchard_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_gu_edt.setId(countOrchardCropProposed2019List + 200);
        extent_orchard_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_gu_edt.add(extent_orchard_gu_edt);
        tr.addView(extent_orchard_gu_edt);


        no_of_plants_orchard_crop_proposed_2019_edt = new EditText(OtherCrops6OrchardCropProposed2019.this);
        no_of_plants_orchard_crop_proposed_2019_edt.setLayoutParams(lp);
        no_of_plants_orchard_crop_proposed_2019_edt.setGravity(Gravity.CENTER);
        no_of_plants_orchard_crop_proposed_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        no_of_plants_orchard_crop_proposed_2019_edt.setSingleLine(true);
        no_of_plants_orchard_crop_proposed_2019_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        no_of_plants_orchard_crop_proposed_2019_edt.setId(countOrchardCropProposed2019List + 200);
        no_of_plants_orchard_crop_proposed_2019_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(8)});
        allno_of_plants_orchard_crop_proposed_2019_edt.add(no_of_plants_orchard_crop_proposed_2019_edt);
        tr.addView(no_of_plants_orchard_crop_proposed_2019_edt);


        remarks_orchard_crop_proposed_2019_edt = new EditText(OtherCrops6OrchardCropProposed2019.this);
        remarks_orchard_crop_proposed_2019_edt.setLayoutParams(lp1);
        remarks_orchard_crop_proposed_2019_edt.setGravity(Gravity.CENTER);
        remarks_orchard_crop_proposed_2019_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        remarks_orchard_crop_proposed_2019_edt.setSingleLine(true);
        remarks_orchard_crop_proposed_2019_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        remarks_orchard_crop_proposed_2019_edt.setId(countOrchardCropProposed2019List + 200);
        remarks_orchard_crop_proposed_2019_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(200)});
        allremarks_orchard_crop_proposed_2019_edt.add(remarks_orchard_crop_proposed_2019_edt);
        tr.addView(remarks_orchard_crop_proposed_2019_edt);


        my_main_orchard_crop_proposed_2019_table.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        try {
            // Prefill copies record dynValOrchardCropProposed2019 into the widgets of the row just
            // built. Any exception while doing so is caught and ignored, and the next row is then
            // not scheduled.
            if (alreadyDataOrchardCropProposed2019) {

                // The survey spinner is set by row count, not by looking up the record's survey
                // number. With k rows in the table, position k of surveyNoList is chosen, which is
                // record k - 1. Example: when the third saved record is shown, three spinners
                // exist, so position 3, record 2's survey number, is selected. This matches only
                // when prefill started on an empty table.
                sy_no_orchard_crop_proposed_2019_spin.setSelection(allsy_no_orchard_crop_proposed_2019_spin.size());
                landCult_ac_orchard_crop_proposed_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getCult_E_Acres());
                landCult_gu_orchard_crop_proposed_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getCult_E_Guntas());

                extent_orchard_ac_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getCropSown_E_Acres());
                extent_orchard_gu_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getCropSown_E_Guntas());

                // Param1 holds the plant count, the same field getOrchardTableJSON sends it back
                // in.
                no_of_plants_orchard_crop_proposed_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getParam1());
                remarks_orchard_crop_proposed_2019_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getRemarks());

                // Remembers which record this row was built from.
                dynamicRowAddingLoopVal = dynValOrchardCropProposed2019;
                // Selecting the saved crop code triggers the crop spinner's listener, which loads
                // this row's variety list and selects the saved variety. That listener reads
                // dynValOrchardCropProposed2019, which advances only in the timer's onFinish, so
                // until then it still points at this row's record. A code missing from
                // CropNameCodeList gives -1.
                crop_type_border_plantation_spin.setSelection(CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValOrchardCropProposed2019).getCropCode()),true);


                if (dynValOrchardCropProposed2019 != bindOtherCropDetailsBeansList.size()) {
                    // The 1.5-second gap leaves time for the crop selection above to load the
                    // variety list before the record index moves on. Each timer is kept so
                    // onDestroy can cancel the chain.
                    pendingTimersOrchardCropProposed2019.add(new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // Moves to the next record. While records remain it builds another
                            // row, which schedules the next timer. After the last record it ends
                            // prefill, which re-enables the add button and the survey auto-fill.
                            // Example: with 3 records the row builder runs for indexes 0, 1 and 2,
                            // and the third timer sets the flag to false.
                            dynValOrchardCropProposed2019++;
                            if (dynValOrchardCropProposed2019 != bindOtherCropDetailsBeansList.size()) {
                                adynamicTableRowOrchardCropProposed2019List();
                            } else {
                                alreadyDataOrchardCropProposed2019 = false;
                            }
                        }
                    }.start());

                }

            }
        } catch (Exception e) {

        }


        // The count is increased after the row is built, so the first row gets count 1 and the odd
        // colour, the second gets the even colour, and so on.
        countOrchardCropProposed2019List++;
        if (countOrchardCropProposed2019List % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countOrchardCropProposed2019List % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }

    }

    /**
     * Sends every row in the table to the server in one update request. The PPB number comes from
     * saved record 0, and the dialog stays up until a reply handler or onError closes it.
     */
    private void callUpdateOrchardProposed2019JSON() {
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The JSON is read from the widgets when submit is pressed, so rows removed before then
        // are not sent, and edits made up to that moment are.
        UpdateOtherCropDetails updateOtherCropDetailsObj = new UpdateOtherCropDetails(this, activityVal);
        // Nothing is sent while no bound record is loaded. The PPB number is taken from record 0,
        // group "OP" is sent with an empty value and typeFlagStr.
        updateOtherCropDetailsObj.execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                getOrchardTableJSON(),
                Utility.getSharedPreferences(this).getString("UserId", ""),
                Utility.getVersionNameCode(this),
                "OP", "", typeFlagStr);
    }

    /**
     * Handles the update reply. Success here is SuccessFlag "3", not "1". On success the message
     * is shown as a toast, and after 1.5 seconds this screen is reopened and the current one
     * finished. The new instance goes through onCreate again and rebuilds the table from the
     * server. Flag "2" shows the store prompt and other flags show the message in an alert.
     */
    public void parsingUpdateOCPOtherCropDetailsResp(String jsonresp) {
        progressDialog.dismiss();
        String FLAG = "3";
        try {
            JSONObject josnObj = new JSONObject(jsonresp);
            if (josnObj.getString("SuccessFlag").equalsIgnoreCase(FLAG)) {
                progressDialog.dismiss();
                Toast.makeText(OtherCrops6OrchardCropProposed2019.this, "" + josnObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops6OrchardCropProposed2019.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (josnObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops6OrchardCropProposed2019.this, "Info", "" + josnObj.getString("SuccessMsg"), true);
                } else
                    Utility.showAlertDialog(OtherCrops6OrchardCropProposed2019.this, "Info", "" + josnObj.getString("SuccessMsg"), true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    /**
     * Builds a JSON array with one object per table row, in the order of the parallel lists. Only
     * the cultivated and sown extents, crop and variety codes, survey number, plant count (as
     * Param1) and remarks come from the row. Every other key is sent as "0". Any exception is
     * swallowed and null is returned.
     */
    private String getOrchardTableJSON() {
        String returnJSONStr = null;


        try {
            JSONArray jsonarray = new JSONArray();
            JSONObject json = null;
            // The survey spinner list sets the row count, and all other parallel lists are read at
            // the same index, so they must be the same length.
            for (int i = 0; i < allsy_no_orchard_crop_proposed_2019_spin.size(); i++) {
                json = new JSONObject();

                json.put("Id_SurveyNo", "0");
                json.put("Act_E_Acres", "0");
                json.put("Act_E_Guntas", "0");
                json.put("Cult_E_Acres", alllandCult_ac_orchard_crop_proposed_2019_edt.get(i).getText().toString());
                json.put("Cult_E_Guntas", alllandCult_gu_orchard_crop_proposed_2019_edt.get(i).getText().toString());
                json.put("NCult_E_Acres", "0");
                json.put("NCult_E_Guntas", "0");
                json.put("BoreWell_E_Acres", "0");
                json.put("BoreWell_E_Guntas", "0");
                json.put("OpenWell_E_Acres", "0");
                json.put("OpenWell_E_Guntas", "0");
                json.put("Canal_E_Acres", "0");
                json.put("Canal_E_Guntas", "0");
                json.put("Tank_E_Acres", "0");
                json.put("Tank_E_Guntas", "0");
                json.put("RainFed_E_Acres", "0");
                json.put("RainFed_E_Guntas", "0");

                json.put("Age", "0");


                String cropCode = "0";
                // The shown crop name is mapped back to its code through CropNameList, so the
                // first crop with that name supplies the code. Example: with names [Select, X, Y]
                // and codes [0, 101, 102], a row showing "Y" sends CropCode 102. A row still at
                // "Select" sends "0", and the variety lookup then matches only varieties stored
                // under crop code "0".
                if (!allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    cropCode = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString()));
                    json.put("CropCode", "" + cropCode);
                } else {
                    json.put("CropCode", "0");
                }

                if (!allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    // The variety code is the one whose name matches the shown name among this
                    // row's crop varieties in the master list, or "0" when none matches.
                    String cropVCodeStr = "0";
                    String cropVNameStr = allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString();
                    for (int j = 0; j < cropVarietyCompleteMstBeansList.size(); j++) {
                        if (cropVarietyCompleteMstBeansList.get(j).getCropCode().equalsIgnoreCase(cropCode)
                                && cropVarietyCompleteMstBeansList.get(j).getCropVarietyName().equals(cropVNameStr)) {
                            cropVCodeStr = cropVarietyCompleteMstBeansList.get(j).getCropVarietyCode();
                            break;
                        }
                    }
                    json.put("CropVCode", "" + cropVCodeStr);

                } else {
                    json.put("CropVCode", "0");
                }
                // The shown text is sent as the survey number, so a row left at "Select" sends
                // "Select".
                json.put("SurveyNo", allsy_no_orchard_crop_proposed_2019_spin.get(i).getSelectedItem().toString().trim());

                json.put("CropSown_E_Acres", allextent_orchard_ac_edt.get(i).getText().toString().trim());
                json.put("CropSown_E_Guntas", allextent_orchard_gu_edt.get(i).getText().toString().trim());
                json.put("CropYield_KgPerAcre","0");
                json.put("NoofPlantsActu", "0");
                json.put("NoofPlantsPres", "0");
                json.put("NoofPlantsRmv", "0");
                json.put("Age_Rmv","0");

                json.put("Crop_Orchard","0");
                json.put("BankCode","0");
                json.put("BranchCode","0");
                json.put("Amount","0");
                // A remark that came back from the server as blank was shown as "0" by prefill, so
                // it is sent back as "0" unless edited.
                json.put("Remarks","" + allremarks_orchard_crop_proposed_2019_edt.get(i).getText().toString().trim());



                json.put("Saline_E_Acres", "0");
                json.put("Saline_E_Guntas", "0");
                json.put("Alkaline_E_Guntas", "0");
                json.put("Alkaline_E_Acres", "0");
                json.put("Other_E_Acres", "0");
                json.put("Other_E_Guntas", "0");
                json.put("Less_E_Acres", "0");
                json.put("Less_E_Guntas", "0");
                json.put("Medium_E_Acres", "0");
                json.put("Medium_E_Guntas", "0");
                json.put("High_E_Acres", "0");
                json.put("High_E_Guntas", "0");

                json.put("MI_Sprinkler_E_Acres", "0");
                json.put("MI_Sprinkler_E_Guntas", "0");
                json.put("MI_Drip_E_Acres", "0");
                json.put("MI_Drip_E_Guntas", "0");
                json.put("Lift_E_Acres", "0");
                json.put("Lift_E_Guntas", "0");
                // The plant count travels as Param1, matching what prefill reads from the saved
                // record.
                json.put("Param1", "" + allno_of_plants_orchard_crop_proposed_2019_edt.get(i).getText().toString().trim());
                json.put("Param2", "0");
                json.put("Param3", "0");
                json.put("Param4", "0");
                json.put("Param5", "0");

                jsonarray.put(json);
            }

            returnJSONStr = jsonarray.toString();
        } catch (Exception ee) {
        }
        return returnJSONStr;
    }


    /**
     * Sends a freeze request for the PPB number of saved record 0 with "OHC_F" and "OP", so at
     * least one saved record must be loaded.
     */
    private void callBorderPlantationFreezeDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        FreezDetailsJsonResp freezeOBj = new FreezDetailsJsonResp(this, activityVal);
        freezeOBj.execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                "OHC_F",
                "OP",
                Utility.getVersionNameCode(this));
    }

    /**
     * Handles the freeze reply the same way as the update reply: "3" shows a toast and reopens
     * this screen after 1.5 seconds, "2" shows the store prompt, and other flags show the message.
     */
    public void parsingFreezeOrchardDetailsResp(String jsonFreezeResp) {
        progressDialog.dismiss();
        String FLAG = "3";
        try {
            JSONObject josnObj = new JSONObject(jsonFreezeResp);
            if (josnObj.getString("SuccessFlag").equalsIgnoreCase(FLAG)) {
                progressDialog.dismiss();
                Toast.makeText(OtherCrops6OrchardCropProposed2019.this, "" + josnObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, OtherCrops6OrchardCropProposed2019.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (josnObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops6OrchardCropProposed2019.this, "Info", "" + josnObj.getString("SuccessMsg"), true);
                } else
                    Utility.showAlertDialog(OtherCrops6OrchardCropProposed2019.this, "Info", "" + josnObj.getString("SuccessMsg"), true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open progress dialog when the screen leaves the foreground, so it is not left
        // attached to a paused screen.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the saved-record request timer and any pending prefill timer, so neither fires
        // after the activity is destroyed.
        for (CountDownTimer timer : pendingTimersOrchardCropProposed2019) {
            timer.cancel();
        }
        progressDialog.dismiss();
    }

    /**
     * Closes the progress dialog and shows the given message as a toast.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Each tab button opens its screen and finishes this one. The checks are separate ifs, but
        // the clicked view can equal only one button.
        if (view == farmer_details_tab_btn) {
            Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, FarmerDetails.class);
            startActivity(intent);
            finish();
        }
        if (view == land_details_tab_btn) {
            Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, LandDetailsCultivationAndIrrigation.class);
            startActivity(intent);
            finish();
        }

        if (view == crop_info_tab_btn) {
            Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, CropInfo.class);
            startActivity(intent);
            finish();
        }

        if (view == crop_details_tab_btn) {
            Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, CropDetails1Orchards.class);
            startActivity(intent);
            finish();
        }

        if (view == misc_details_tab_btn) {
            Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, Misc1FarmMachinary.class);
            startActivity(intent);
            finish();
        }
        if (view == final_freeze_tab_btn) {
            Intent intent = new Intent(OtherCrops6OrchardCropProposed2019.this, FinalFreeze.class);
            startActivity(intent);
            finish();
        }

        // Submit builds and sends the table JSON.
        if (view == submit_other_crop_details_btn) {
            callUpdateOrchardProposed2019JSON();
        }


    }


    @Override
    public void onBackPressed() {
        // The base handling runs first, then the navigation menu is opened, the same target as the
        // header back button.
        super.onBackPressed();
        Intent intent = new Intent(this, CropSurveyNavigationMenu.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back and Home keys go to the navigation menu and finish this screen, and the key is consumed
     * here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(this, CropSurveyNavigationMenu.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
