/*
 * Runs the border plantation screen of a crop survey. It loads "BP" crop types from the local
 * database, fetches the farmer's saved rows from a web service and shows them as editable rows in
 * a table. parsingGetBindOtherCropDetailsJSONResp checks the land, crop and freeze status flags of
 * the reply. It then either sends the user to another screen or replays each saved record into a
 * new row, one every 1.5 seconds. Each row's widgets sit at the same index in seven parallel
 * lists, which getOrchardTableJSON reads back on submit and the remove button shrinks in step.
 * Submit and freeze start web-service tasks, public parsing methods take reply strings, and a
 * SuccessFlag of "3" restarts the screen so it reloads.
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

public class OtherCrops1BorderPlantation extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "OtherCrops1BorderPlantation";
    private TextView headerid;
    private ImageView backImgView;
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn, crop_info_tab_btn;
    private TableRow dynamic_tableRow_orchard_area_sown;

    private RadioGroup radioGroupOtherCropDetails;

    private String radioGroupOtherCropDetailsStr = "";

    private RadioButton radio_btn_border_plantation, radio_btn_agro_forestry_plantation, radio_btn_poly_houses, radio_btn_pandals, radio_btn_home_stead_plantation, radio_btn_orchard_crop_proposed_2019, radio_btn_agro_forestry_plantation_2019;

    private Spinner crop_age_border_plantation_spin;
    private SearchableSpinner crop_type_border_plantation_spin, crop_variety_border_plantation_spin;
    private List<String> InterCropTypeList, InterCropNameCodeList, CropTypeCropVarietyList, CropTypeList,
            CropNameCodeList, CropVarietyCodeList, CropTypeNameList, InterCropTypeNameList;
    private Spinner sy_no_border_plantation_spin;
    private EditText no_of_plants_border_plantation_edt, income_if_any_border_plantation_edt;
    private TableLayout my_main_border_plantation_table;
    private ProgressDialog progressDialog;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    private Button add_other_crop_border_plantation_btn, remove_border_plantation_btn, freeze_other_crop_details_btn_btn, submit_other_crop_details_btn;

    private View view;
    private int dynValOrchardAreaSown;

    /**
     * Passed, together with this activity, to every web-service task constructor below.
     */
    int activityVal = 21;

    /**
     * Passed to callGetCropDetailsMstJson; the database query in cropTypeMstSpinnerValuesList uses
     * its own literal "BP".
     */
    private String cropTypeVal = "BP";

    private DatabaseHelper db;

    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();

    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();


    /**
     * Last crop code handed to a variety web request; it is written inside the timer callbacks
     * just before the request starts.
     */
    private String cropTypeCodeStr = "0";


    /**
     * Row index whose variety spinner receives the next variety adapter; it is set by each variety
     * request and by cropVarietyMstSpinnerValuesList.
     */
    private int cropTypeSelectedSpinIndex = 0;

    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();

    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();

    private List<BindOtherCropDetailsBean> bindOtherCropDetailsBeansList = new ArrayList<>();


    /**
     * Status flags from the saved-data reply. They are fields rather than loop locals, so after
     * parsing they hold the last record's values, and those values decide the redirect or the
     * replay and which radio buttons stay usable.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "", Freeze_Orchard2Str = "", Freeze_KharifStr = "", Freeze_RabiStr = "", Freeze_SummerStr = "", NoCropDataStr = "", Freeze_AFStr = "";

    /**
     * True from the start of replaying saved rows until the timer after the last row ends the
     * replay. While true, the add button ignores taps, new variety spinners stay enabled, and
     * cropVarietyMstSpinnerValuesList preselects the saved variety.
     */
    private Boolean alreadyDataBorderPlantation = false;

    /**
     * Source of row ids. It only grows, never shrinks on removal, so a new row never reuses the id
     * of a removed one; for example, after rows 0, 1 and 2 and removal of row 1, the next row gets
     * id 3.
     */
    private Integer countBorderPlantation = 0;

    /**
     * One entry per table row, in display order. Index i of every list here belongs to the same
     * row, which getOrchardTableJSON relies on and the remove handler preserves by removing the
     * same index from each list.
     */
    private List<Button> allremove_border_plantation_btn = new ArrayList<Button>();
    private List<Spinner> allsy_no_border_plantation_spin = new ArrayList<Spinner>();
    private List<SearchableSpinner> allcrop_type_border_plantation_spin = new ArrayList<SearchableSpinner>();
    private List<SearchableSpinner> allcrop_variety_border_plantation_spin = new ArrayList<SearchableSpinner>();
    private List<Spinner> allcrop_age_border_plantation_spin = new ArrayList<Spinner>();
    private List<EditText> allno_of_plants_border_plantation_edt = new ArrayList<EditText>();
    private List<EditText> allincome_if_any_border_plantation_edt = new ArrayList<EditText>();

    /**
     * Last positions picked in any row's spinners; each listener overwrites them regardless of
     * which row fired.
     */
    private int sy_no_border_plantation_spin_pstn = 0;
    private int crop_type_border_platation_spin_pstn = 0;
    private int crop_variety_border_plantation_spin_pstn = 0;
    private int crop_age_border_plantation_spin_pstn = 0;
    private int dynamicRowAddingLoopVal = 0;
    /**
     * Sent as the final argument of the update request.
     */
    private String typeFlagStr = "U";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_border_plantation);
        // The helper must exist before initializeView, because building the crop-type lists
        // queries it straight away.
        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }


    private void initializeView() {
        headerid = findViewById(R.id.headerid);
        headerid.setText("Other Crop Details " + getResources().getString(R.string.mob_version));

        backImgView = findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow goes to the navigation menu and finishes this screen, like
                // the back key.
                startActivity(new Intent(OtherCrops1BorderPlantation.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        // Start-up placeholders. CropNameList is replaced by cropTypeMstSpinnerValuesList, while
        // cropVarietyNameList keeps this lone "Select" as the variety choices of rows added before
        // any crop is chosen.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");

        // Crop lists are built before any row exists, so each row's crop adapter has data. This
        // step also schedules the saved-data fetch on a 500 ms timer, which cannot fire until
        // onCreate returns, so the table, radio buttons and freeze button below are found before
        // the reply handler uses them.
        callGetCropDetailsMstJson(cropTypeVal);
        initializeDynamicTableViews();

        initializeTabButtons();

        addOrchardsCropDetailsRadioGroup();

        submit_other_crop_details_btn = findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = findViewById(R.id.freeze_other_crop_details_btn);
        freeze_other_crop_details_btn_btn.setText("Freeze");
        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);

    }


    /**
     * Wires the section selector: the border plantation option keeps the user here, and every
     * other option opens its own screen and finishes this one.
     */
    private void addOrchardsCropDetailsRadioGroup() {
        //OrchardsCropDetailsType Radio Group start

        radioGroupOtherCropDetails = findViewById(R.id.radioGroupOtherCropDetails);
        radio_btn_border_plantation = findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = findViewById(R.id.radio_btn_agro_forestry_plantation_2019);

        // Checked before the listener is attached, so setting the default does not trigger
        // navigation.
        radio_btn_border_plantation.setChecked(true);

        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_border_plantation:
                        // Only the option text is stored; no screen change, since this screen
                        // already serves border plantation.
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();
                        break;

                    case R.id.radio_btn_agro_forestry_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops1BorderPlantation.this, OtherCrops2AgroForestryPlantation.class));
                        finish();
                        break;
                    case R.id.radio_btn_agro_forestry_plantation_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();
                        startActivity(new Intent(OtherCrops1BorderPlantation.this, OtherCropsAgroForestryPlantation2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_orchard_crop_proposed_2019:
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();
                        startActivity(new Intent(OtherCrops1BorderPlantation.this, OtherCrops6OrchardCropProposed2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_home_stead_plantation:
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops1BorderPlantation.this, OtherCrops5HomeSteadPlantation.class));
                        finish();
                        break;

                    case R.id.radio_btn_poly_houses:
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();
                        startActivity(new Intent(OtherCrops1BorderPlantation.this, OtherCrops3PolyHouses.class));
                        finish();
                        break;
                    case R.id.radio_btn_pandals:
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();
                        startActivity(new Intent(OtherCrops1BorderPlantation.this, OtherCrops4Pandals.class));
                        finish();
                        break;

                }
            }
        });

        //OrchardsCropDetailsType Radio Group end
    }


    /**
     * Finds the seven tab buttons, routes their taps to onClick and shades the current tab.
     */
    private void initializeTabButtons() {

        farmer_details_tab_btn = findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);
        // Marks the other crop details tab as the active one.
        other_crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));

    }


    /**
     * Loads the age lists and table, then hooks the add-row button.
     */
    private void initializeDynamicTableViews() {

        borderPlantationTable();

        add_other_crop_border_plantation_btn = findViewById(R.id.add_other_crop_details_btn);

        callAddRow();
    }


    /**
     * A tap appends one empty row at the bottom of the table through
     * dynamicTableRowBorderPlantationList.
     */
    private void callAddRow() {
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While saved rows are still being added one by one, the add button does nothing.
                if (alreadyDataBorderPlantation) {
                    return;
                }
                dynamicTableRowBorderPlantationList();

            }
        });

    }

    // Crop types are read from the local database
    private void callGetCropDetailsMstJson(final String cropTypeCode) {
        // Builds the crop spinner lists and then starts the saved-data fetch.
        cropTypeMstSpinnerValuesList();
    }


    /**
     * Reads a crop-type reply: on SuccessFlag "1" it copies each Data item's CropName, CropCode,
     * CropType and CropTypeName into cropTypeMstJSONSList. Flag "2" shows a dialog through
     * Utility.showAlertDialogToCallPlayStore with SuccessMsg, and any other flag shows SuccessMsg
     * in an info dialog. A parse failure only dismisses the progress dialog.
     */
    public void parsingGetCropDetailsJSONResp(String output) {
        progressDialog.dismiss();

        try {
            JSONObject jsonRootObject = new JSONObject(output);
            String successFlag = jsonRootObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray getCropDetailsJSONSArry = new JSONArray(jsonRootObject.getString("Data"));

                cropTypeMstJSONSList = new ArrayList<>();

                cropTypeMstJSONSList.clear();


                if (getCropDetailsJSONSArry.length() > 0) {

                    for (int i = 0; i < getCropDetailsJSONSArry.length(); i++) {
                        CropTypeMstBean getCropDetailsBean = new CropTypeMstBean("" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropName"),
                                "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropCode"), "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropType"),
                                "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropTypeName"));
                        cropTypeMstJSONSList.add(getCropDetailsBean);
                    }

                    if (cropTypeMstJSONSList.size() > 0) {
                        // cropTypeMstSpinnerValuesList reloads cropTypeMstJSONSList from the local
                        // database and starts another saved-data fetch, so the parsed rows only
                        // decide whether that happens; an empty Data array leaves the lists
                        // untouched.
                        cropTypeMstSpinnerValuesList();
                    }

                }
            } else {
                progressDialog.dismiss();
                if (successFlag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }


    /**
     * Builds four parallel lists with a "Select"/"0" placeholder at index 0, so spinner position p
     * maps to database record p-1. For example, position 2 gives CropNameCodeList.get(2), the code
     * of record 1. The lists are new objects each call, so adapters created earlier keep their old
     * lists.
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

        cropTypeMstJSONSList = db.getAllROrch_BP_AF_PV_V_CC_CropTypeMstData("BP");

        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());

        }

        // Loading saved rows is chained here, so it runs after the crop code lists exist that
        // replayed rows look up.
        callOtherBindCropDetails();


    }

    /**
     * Builds the inter-crop lists from interCropMstJSONSList with the same "Select"/"0"
     * placeholder at index 0, then starts the full variety request with an empty crop code and row
     * 0.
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
     * Shows a blocking progress dialog, remembers which row asked, and after a one-second timer
     * requests the varieties for cropTypeCode with the app version. The timer is registered so
     * onDestroy can cancel it.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCode, final int cropTypeSpinSlctedPstn) {

        progressDialog = new ProgressDialog(OtherCrops1BorderPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        cropTypeSelectedSpinIndex = cropTypeSpinSlctedPstn;

        pendingTimersBorderPlantation.add(new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                cropTypeCodeStr = cropTypeCode;

                new GetCropVarietyDetailsMstJSON(OtherCrops1BorderPlantation.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops1BorderPlantation.this));
            }
        }.start());

    }

    /**
     * On SuccessFlag "1" it fills CropVarietyMstJSONSList with name, code, crop name and crop type
     * per Data item. Error flags show SuccessMsg, with "(Crop Variety)" appended for flags other
     * than "2". The list is replaced before the flag is checked, so a failed reply leaves it
     * empty.
     */
    public void parsingGetCropVarietyJSONResp(String output) {
        progressDialog.dismiss();

        try {
            JSONObject jsonRootObject = new JSONObject(output);

            CropVarietyMstJSONSList = new ArrayList<>();

            String successFlag = jsonRootObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray getCropDetailsJSONSArry = new JSONArray(jsonRootObject.getString("Data"));


                CropVarietyMstJSONSList.clear();


                if (getCropDetailsJSONSArry.length() > 0) {

                    for (int i = 0; i < getCropDetailsJSONSArry.length(); i++) {
                        CropVarietyDetailsMstBean getCropDetailsBean = new CropVarietyDetailsMstBean("" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropVarietyName"),
                                "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropVarietyCode"), "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropName"),
                                "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(getCropDetailsBean);
                    }

                    int n = CropVarietyMstJSONSList.size();

                }
            } else {
                progressDialog.dismiss();
                if (successFlag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    /**
     * Fills the variety spinner of row cropTypeSpinSlctedPstn with the varieties whose crop code
     * matches cropCode, comparing case-insensitively, from the local database. The three variety
     * lists stay parallel, with "Select"/"0" at index 0. For example, if two varieties match, the
     * names are [Select, v1, v2] and the codes are [0, c1, c2]. Always returns true.
     */
    private boolean cropVarietyMstSpinnerValuesList(String cropCode, int cropTypeSpinSlctedPstn) {
        cropTypeSelectedSpinIndex = cropTypeSpinSlctedPstn;

        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropTypeCropVarietyList.add("Select");

        // The full variety table comes from the database here, replacing any list
        // parsingGetCropVarietyCompleteJSONResp stored.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();

        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCode)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        cropVarietyAryAdp = new ArrayAdapter<String>(OtherCrops1BorderPlantation.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The row index comes from the crop spinner's position in
        // allcrop_type_border_plantation_spin, so after removals it still points at the same row's
        // variety spinner.
        allcrop_variety_border_plantation_spin.get(cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // Rows added by hand start with a disabled variety spinner; choosing a crop enables it
        // here.
        if (alreadyDataBorderPlantation == false) {
            allcrop_variety_border_plantation_spin.get(cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_border_plantation_spin.get(cropTypeSelectedSpinIndex).setClickable(true);
        }
        if (alreadyDataBorderPlantation == true) {

            // During replay, selects the variety code of the saved record being replayed, found
            // through dynValOrchardAreaSown, so that index must not advance before the crop
            // selection callback reaches this line.
            allcrop_variety_border_plantation_spin.get(cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValOrchardAreaSown).getCropVarietyCode()));

        }
        return true;
    }


    /**
     * Same pattern as callGetCropVarietyMstJson, but it requests the complete variety list, and
     * the reply goes to parsingGetCropVarietyCompleteJSONResp.
     */
    private void callGetCropVarietyCompleteMstJson(final String cropTypeCode, final int cropTypeSpinSlctedPstn) {

        progressDialog = new ProgressDialog(OtherCrops1BorderPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        cropTypeSelectedSpinIndex = cropTypeSpinSlctedPstn;

        pendingTimersBorderPlantation.add(new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                cropTypeCodeStr = cropTypeCode;

                new GetCropVarietyCompleteMstJSON(OtherCrops1BorderPlantation.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(OtherCrops1BorderPlantation.this));
            }
        }.start());

    }

    /**
     * On SuccessFlag "1" with a non-empty Data array it stores name, code and crop code per
     * variety and then starts the saved-data fetch; an empty array stops the chain there. Error
     * flags show SuccessMsg in a dialog.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String output) {
        progressDialog.dismiss();
        try {
            JSONObject jsonRootObject = new JSONObject(output);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            String successFlag = jsonRootObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray getCropDetailsJSONSArry = new JSONArray(jsonRootObject.getString("Data"));

                cropVarietyCompleteMstBeansList.clear();
                if (getCropDetailsJSONSArry.length() > 0) {
                    for (int i = 0; i < getCropDetailsJSONSArry.length(); i++) {
                        CropVarietyCompleteMstBean getCropMstbean = new CropVarietyCompleteMstBean("" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropVarietyName"),
                                "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropVarietyCode"), "" + getCropDetailsJSONSArry.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(getCropMstbean);
                    }
                    int n = cropVarietyCompleteMstBeansList.size();
                    callOtherBindCropDetails();
                }
            } else {
                progressDialog.dismiss();
                if (successFlag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }


    /**
     * Shows a non-cancelable dialog and, 500 ms later, requests the saved "BP" rows for the PPB
     * number stored under "ppbNoStr_cr_suv_nav" in shared preferences ("" if absent), plus the app
     * version. The progress dialog created here is the one onPause and onDestroy dismiss.
     */
    private void callOtherBindCropDetails() {
        progressDialog = new ProgressDialog(OtherCrops1BorderPlantation.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        pendingTimersBorderPlantation.add(new CountDownTimer(500, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                new GetBindOtherCropDetailsJSON(OtherCrops1BorderPlantation.this, activityVal).execute(Utility.getSharedPreferences(OtherCrops1BorderPlantation.this).getString("ppbNoStr_cr_suv_nav", ""), "BP", Utility.getVersionNameCode(OtherCrops1BorderPlantation.this));
            }
        }.start());

    }


    /**
     * Turns the saved-data reply into bindOtherCropDetailsBeansList and gates the screen on its
     * status flags. For each field, a missing key keeps the previous record's value ("" for the
     * first record), and an empty string or the text "null" becomes "0".
     */
    public void parsingGetBindOtherCropDetailsJSONResp(String output) {
        progressDialog.dismiss();

        try {
            JSONObject jsonRootObject = new JSONObject(output);
            String successFlag = jsonRootObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                JSONArray OrchardAreaSownJSONSArry = new JSONArray(jsonRootObject.getString("Data"));

                bindOtherCropDetailsBeansList = new ArrayList<>();

                bindOtherCropDetailsBeansList.clear();


                // Declared outside the loop on purpose or not, the effect is that a key missing
                // from one record inherits the value parsed for the record before it.
                String ppbNoStr = "", idSurveyNoStr = "", surveyNoStr = "", cropCodeStr = "", cropVarietyCodeStr = "", ageCodeStr = "",
                        param1Str = "", param2Str = "", CultAcresStr = "", CultGuntasStr = "", CropSownAcresStr = "", CropSownGuntasStr = "", CropYieldKgStr = "", RemarksStr = "", NoofPlantsActuStr = "", NoofPlantsPresStr = "", param3Str = "", param5Str = "", NoofPlantsRmvStr = "";

                if (OrchardAreaSownJSONSArry.length() > 0) {
                    for (int i = 0; i < OrchardAreaSownJSONSArry.length(); i++) {


                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("PPBNo")) {

                        } else {
                            ppbNoStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("PPBNo");
                            if (ppbNoStr.equalsIgnoreCase("") || ppbNoStr.equalsIgnoreCase("null")) {
                                ppbNoStr = "0";

                            }

                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Id_SurveyNo")) {

                        } else {
                            idSurveyNoStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Id_SurveyNo");
                            if (idSurveyNoStr.equalsIgnoreCase("") || idSurveyNoStr.equalsIgnoreCase("null")) {
                                idSurveyNoStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("SurveyNo")) {

                        } else {
                            surveyNoStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("SurveyNo");
                            if (surveyNoStr.equalsIgnoreCase("") || surveyNoStr.equalsIgnoreCase("null")) {
                                surveyNoStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("CropCode")) {

                        } else {
                            cropCodeStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("CropCode");
                            if (cropCodeStr.equalsIgnoreCase("") || cropCodeStr.equalsIgnoreCase("null")) {
                                cropCodeStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("CropVarietyCode")) {

                        } else {
                            cropVarietyCodeStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("CropVarietyCode");
                            if (cropVarietyCodeStr.equalsIgnoreCase("") || cropVarietyCodeStr.equalsIgnoreCase("null")) {
                                cropVarietyCodeStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Age")) {

                        } else {
                            ageCodeStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Age");
                            if (ageCodeStr.equalsIgnoreCase("") || ageCodeStr.equalsIgnoreCase("null")) {
                                ageCodeStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Param1")) {

                        } else {
                            param1Str = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Param1");
                            if (param1Str.equalsIgnoreCase("") || param1Str.equalsIgnoreCase("null")) {
                                param1Str = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Param2")) {

                        } else {
                            param2Str = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Param2");
                            if (param2Str.equalsIgnoreCase("") || param2Str.equalsIgnoreCase("null")) {
                                param2Str = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Cult_E_Acres")) {

                        } else {
                            CultAcresStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Cult_E_Acres");
                            if (CultAcresStr.equalsIgnoreCase("") || CultAcresStr.equalsIgnoreCase("null")) {
                                CultAcresStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Cult_E_Guntas")) {

                        } else {
                            CultGuntasStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Cult_E_Guntas");
                            if (CultGuntasStr.equalsIgnoreCase("") || CultGuntasStr.equalsIgnoreCase("null")) {
                                CultGuntasStr = "0";
                            }

                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("CropSown_E_Acres")) {

                        } else {
                            CropSownAcresStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("CropSown_E_Acres");
                            if (CropSownAcresStr.equalsIgnoreCase("") || CropSownAcresStr.equalsIgnoreCase("null")) {
                                CropSownAcresStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("CropSown_E_Guntas")) {

                        } else {
                            CropSownGuntasStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("CropSown_E_Guntas");
                            if (CropSownGuntasStr.equalsIgnoreCase("") || CropSownGuntasStr.equalsIgnoreCase("null")) {
                                CropSownGuntasStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("CropYield_KgPerAcre")) {

                        } else {
                            CropYieldKgStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("CropYield_KgPerAcre");
                            if (CropYieldKgStr.equalsIgnoreCase("") || CropYieldKgStr.equalsIgnoreCase("null")) {
                                CropYieldKgStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Remarks")) {

                        } else {
                            RemarksStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Remarks");
                            if (RemarksStr.equalsIgnoreCase("") || RemarksStr.equalsIgnoreCase("null")) {
                                RemarksStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("NoofPlantsActu")) {

                        } else {
                            NoofPlantsActuStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("NoofPlantsActu");
                            if (NoofPlantsActuStr.equalsIgnoreCase("") || NoofPlantsActuStr.equalsIgnoreCase("null")) {
                                NoofPlantsActuStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("NoofPlantsPres")) {

                        } else {
                            NoofPlantsPresStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("NoofPlantsPres");
                            if (NoofPlantsPresStr.equalsIgnoreCase("") || NoofPlantsPresStr.equalsIgnoreCase("null")) {
                                NoofPlantsPresStr = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Param3")) {

                        } else {
                            param3Str = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Param3");
                            if (param3Str.equalsIgnoreCase("") || param3Str.equalsIgnoreCase("null")) {
                                param3Str = "0";
                            }
                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("Param5")) {

                        } else {
                            param5Str = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Param5");
                            if (param5Str.equalsIgnoreCase("") || param5Str.equalsIgnoreCase("null")) {
                                param5Str = "0";
                            }

                        }

                        if (!OrchardAreaSownJSONSArry.getJSONObject(i).has("NoofPlantsRmv")) {

                        } else {
                            NoofPlantsRmvStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("NoofPlantsRmv");
                            if (NoofPlantsRmvStr.equalsIgnoreCase("") || NoofPlantsRmvStr.equalsIgnoreCase("null")) {
                                NoofPlantsRmvStr = "0";
                            }
                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("St_LandDtls")) {

                            St_LandDtlsStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("St_LandDtls");
                            if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                                St_LandDtlsStr = "0";
                            }

                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("St_CropDtls")) {

                            St_CropDtlsStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("St_CropDtls");
                            if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                                St_CropDtlsStr = "0";
                            }

                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("Freeze_Kharif")) {

                            Freeze_KharifStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Freeze_Kharif");
                            if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                                Freeze_KharifStr = "0";
                            }

                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("Freeze_Orchard1")) {

                            Freeze_Orchard1Str = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Freeze_Orchard1");
                            if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                                Freeze_Orchard1Str = "0";
                            }

                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("Freeze_Rabi")) {

                            Freeze_RabiStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Freeze_Rabi");
                            if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                                Freeze_RabiStr = "0";
                            }

                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("Freeze_Summer")) {

                            Freeze_SummerStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Freeze_Summer");
                            if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                                Freeze_SummerStr = "0";
                            }

                        }

                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("NoCropData")) {

                            NoCropDataStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("NoCropData");
                            if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                                NoCropDataStr = "0";
                            }

                        }


                        if (OrchardAreaSownJSONSArry.getJSONObject(i).has("Freeze_AF")) {

                            Freeze_AFStr = OrchardAreaSownJSONSArry.getJSONObject(i).getString("Freeze_AF");

                            if (Freeze_AFStr.equalsIgnoreCase("") || Freeze_AFStr.equalsIgnoreCase("null")) {
                                Freeze_AFStr = "0";
                            }

                        } else {
                            // A missing Freeze_AF becomes "0", unlike the other fields, so a
                            // record without it never carries "true" over. The value is not stored
                            // in the bean; it only gates the poly houses option.
                            Freeze_AFStr = "0";

                        }

                        BindOtherCropDetailsBean bindOtherCropDetailsBeanObj = new BindOtherCropDetailsBean("" + ppbNoStr, "" + idSurveyNoStr, "" + surveyNoStr, "" + cropCodeStr,
                                "" + cropVarietyCodeStr, "" + ageCodeStr, "" + param1Str, "" + param2Str, "" + CultAcresStr, "" + CultGuntasStr,
                                "" + CropSownAcresStr, "" + CropSownGuntasStr, "" + CropYieldKgStr, "" + RemarksStr, "" + NoofPlantsActuStr,
                                "" + NoofPlantsPresStr, "" + param3Str, "" + param5Str, "" + NoofPlantsRmvStr, "" + St_LandDtlsStr, "" + St_CropDtlsStr, "" + Freeze_KharifStr, "" + Freeze_Orchard1Str,
                                "" + Freeze_RabiStr, "" + Freeze_SummerStr, "" + NoCropDataStr);
                        bindOtherCropDetailsBeansList.add(bindOtherCropDetailsBeanObj);


                    }
                    // The gate uses the last record's flags. Without St_LandDtls "true" it
                    // redirects to land details. NoCropData "true" redirects to farmer details.
                    // All four freeze flags "true" allow editing, and otherwise it redirects to
                    // crop details. A SuccessFlag of "1" with an empty Data array reaches none of
                    // these, so the table stays empty.
                    if (bindOtherCropDetailsBeansList.size() > 0) {
                        if (St_LandDtlsStr.equalsIgnoreCase("true")) {

                            if (NoCropDataStr.equalsIgnoreCase("true")) {

                                Utility.callCustomAnotherActivityAlert(OtherCrops1BorderPlantation.this, FarmerDetails.class, "Submitted as No Crop Data");

                            } else {
                                if (Freeze_KharifStr.equalsIgnoreCase("true") && Freeze_Orchard1Str.equalsIgnoreCase("true") && Freeze_RabiStr.equalsIgnoreCase("true") && Freeze_SummerStr.equalsIgnoreCase("true")) {

                                    enableDisableBorderPlantationButton();

                                    // Only on this path do saved rows get replayed into the table.
                                    addingOrchardAreaSownDynamicTableRow();

                                } else {
                                    Utility.callCustomAnotherActivityAlert(OtherCrops1BorderPlantation.this, CropDetails1Orchards.class, "Kindly Freeze Crop Details First");
                                }


                            }


                        } else {
                            Utility.callCustomAnotherActivityAlert(OtherCrops1BorderPlantation.this, LandDetailsCultivationAndIrrigation.class, "Land Cultivation Details are not yet freezed , kindly check");

                        }

                    }


                }
            } else {
                progressDialog.dismiss();
                if (successFlag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            // Any parse error, including a missing SuccessFlag, lands here; the dialog is
            // dismissed and a short toast is shown.
            Toast.makeText(OtherCrops1BorderPlantation.this, "Unable to load saved details, kindly try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The freeze button stays usable only while the agro forestry option is checked; otherwise it
     * is disabled and greyed. The poly houses option is usable only when the parsed Freeze_AF is
     * "true".
     */
    private void enableDisableBorderPlantationButton() {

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
     * Shared adapter slot, replaced by every new row and every crop choice; each spinner keeps
     * whatever adapter it was given.
     */
    ArrayAdapter<String> cropVarietyAryAdp;

    /**
     * Row ids in display order; the remove handler searches it to turn a row id into the index
     * shared by the parallel widget lists.
     */
    private ArrayList<Integer> trRowPotnBorderPlantationList = new ArrayList<Integer>();

    private List<View> allView = new ArrayList<View>();

    /**
     * Timers that build rows or start requests; onDestroy cancels all of them so none fires after
     * the screen is gone.
     */
    private List<CountDownTimer> pendingTimersBorderPlantation = new ArrayList<>();


    /**
     * Call once: the age lists are appended, not rebuilt, so a second call would duplicate
     * entries.
     */
    private void borderPlantationTable() {
        my_main_border_plantation_table = (TableLayout) findViewById(R.id.my_main_border_plantation_table);

        // Codes and labels are parallel. Saved Age "3" maps to index 3, "11-15", and "Select" maps
        // to "0".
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
     * One list shared by every row's survey spinner. "Select" is at 0 and saved record k's survey
     * number at k+1, with duplicates kept.
     */
    private List<String> surveyNoList = new ArrayList<String>();

    private List<String> CropNameList = new ArrayList<String>();
    private List<String> cropVarietyNameList = new ArrayList<String>();

    private List<String> interCropNameList = new ArrayList<String>();
    private List<String> ageNameList = new ArrayList<String>();
    private List<String> ageNameCodeList = new ArrayList<String>();

    /**
     * Uses dynValOrchardAreaSown as its loop variable, leaving it equal to the record count, which
     * is why addingOrchardAreaSownDynamicTableRow resets it afterwards.
     */
    private void assignSurveyNos() {

        surveyNoList.add("Select");
        for (dynValOrchardAreaSown = 0; dynValOrchardAreaSown < bindOtherCropDetailsBeansList.size(); dynValOrchardAreaSown++) {

            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValOrchardAreaSown).getSurveyNo());
        }

    }


    private int rowIdOrchardAreaSown = 0;

    /**
     * Starts the replay of saved records from record 0. Each row's timer then adds the next row
     * until all records are shown.
     */
    public void addingOrchardAreaSownDynamicTableRow() {

        dynValOrchardAreaSown = 0;
        assignSurveyNos();

        dynValOrchardAreaSown = 0;

        alreadyDataBorderPlantation = true;

        dynamicTableRowBorderPlantationList();

    }

    /**
     * Kept from one removal to the next; if a row's id were not found, the previous index would be
     * reused.
     */
    private int deleteIndexBorderPlantation = 0;

    private int IextentOrchardAreaSown = 0;

    private int TablerowIdBorderPlantation = 0;


    int Sno_selected_pstn = 0;

    int CnameSelctedPstn = 0;


    /**
     * Appends one row of seven widgets: remove button, survey number, crop, variety, age, number
     * of plants and income. Each widget is registered in its parallel list before the row is added
     * to the table, so list index and display order match. During replay it also fills the row
     * from the current saved record and schedules the next row.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowBorderPlantationList() {

        final TableRow tr = new TableRow(OtherCrops1BorderPlantation.this);

        int[] colors = {0x30FF0000, 0x300000FF};

        tr.setId(countBorderPlantation);

        trRowPotnBorderPlantationList.add(countBorderPlantation);


        // Written here and reset when the table empties; no other code shown reads it.
        TablerowIdBorderPlantation = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams llp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        llp.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams llp1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        llp1.setMargins(0, 5, 0, 5);
        // Fixed size in pixels for the remove icon.
        TableRow.LayoutParams llp2 = new TableRow.LayoutParams(40, 40);
        llp2.setMargins(0, 5, 0, 5);

        remove_border_plantation_btn = new Button(OtherCrops1BorderPlantation.this);
        remove_border_plantation_btn.setBackgroundResource(R.drawable.close);

        remove_border_plantation_btn.setLayoutParams(llp2);
        allremove_border_plantation_btn.add(remove_border_plantation_btn);
        remove_border_plantation_btn.setTextSize(20);
        remove_border_plantation_btn.setId(countBorderPlantation + 200);

        remove_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder1 = new AlertDialog.Builder(OtherCrops1BorderPlantation.this);
                builder1.setMessage("Are you sure you want to Remove...");
                builder1.setCancelable(false);

                builder1.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Finds where this row sits now: if rows with ids 0, 1 and 2 exist
                                // and row 1 is removed, j = 1, and index 1 is dropped from every
                                // list, leaving ids 0 and 2 in order.
                                if (trRowPotnBorderPlantationList.size() > 0) {
                                    for (int j = 0; j < trRowPotnBorderPlantationList.size(); j++) {
                                        if (trRowPotnBorderPlantationList.get(j) == tr.getId()) {

                                            deleteIndexBorderPlantation = j;
                                        }
                                    }

                                }


                                allremove_border_plantation_btn.remove(deleteIndexBorderPlantation);
                                allsy_no_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_type_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_variety_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allcrop_age_border_plantation_spin.remove(deleteIndexBorderPlantation);
                                allno_of_plants_border_plantation_edt.remove(deleteIndexBorderPlantation);
                                allincome_if_any_border_plantation_edt.remove(deleteIndexBorderPlantation);

                                trRowPotnBorderPlantationList.remove(deleteIndexBorderPlantation);
                                // The widget lists were trimmed first, so the table and the lists
                                // stay the same length.
                                my_main_border_plantation_table.removeView(tr);

                                if (trRowPotnBorderPlantationList.size() == 0) {
                                    TablerowIdBorderPlantation = 0;
                                }
                            }
                        });

                builder1.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        });

        tr.addView(remove_border_plantation_btn);


        // The adapter wraps the shared surveyNoList, so every row offers the same survey numbers.
        final ArrayAdapter<String> adapterSy_No = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, surveyNoList);
        adapterSy_No.setDropDownViewResource(R.layout.spinner_textview);

        sy_no_border_plantation_spin = new Spinner(this);
        allsy_no_border_plantation_spin.add(sy_no_border_plantation_spin);
        sy_no_border_plantation_spin.setId(countBorderPlantation + 200);
        sy_no_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_border_plantation_spin.setAdapter(adapterSy_No);
        sy_no_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                sy_no_border_plantation_spin_pstn = i;
                if (allsy_no_border_plantation_spin.size() > surveyNoList.size() - 1) {
                    int n = allsy_no_border_plantation_spin.indexOf(adapterView);

                    String I_Spinner_value = adapterView.getSelectedItem().toString();

                    int I_surveyNoList_Index = surveyNoList.indexOf(I_Spinner_value);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }); // to close the onItemSelected

        tr.addView(sy_no_border_plantation_spin);


        // Wraps whichever CropNameList object exists at this moment, so its position p lines up
        // with CropNameCodeList index p.
        ArrayAdapter<String> cropAryAdp = new ArrayAdapter<String>(OtherCrops1BorderPlantation.this, android.R.layout.simple_spinner_item, CropNameList) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };

        cropAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        crop_type_border_plantation_spin = new SearchableSpinner(OtherCrops1BorderPlantation.this);
        allcrop_type_border_plantation_spin.add(crop_type_border_plantation_spin);
        crop_type_border_plantation_spin.setId(countBorderPlantation + 200);
        crop_type_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_border_plantation_spin.setAdapter(cropAryAdp);


        crop_type_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                crop_type_border_platation_spin_pstn = i;

                // Identity lookup in the row list gives this row's current index, even after
                // earlier rows were removed.
                int j = allcrop_type_border_plantation_spin.indexOf(adapterView);
                String I_CropTypeSelected = CropNameCodeList.get(i);

                // Position 0 is "Select"; that leaves the row's variety list untouched.
                if (crop_type_border_platation_spin_pstn > 0) {
                    boolean varDtlsBool = cropVarietyMstSpinnerValuesList(I_CropTypeSelected, j);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }); // to close the onItemSelected

        tr.addView(crop_type_border_plantation_spin);


        // A new row starts with the most recently built variety list, which may belong to another
        // row's crop, until its own crop is chosen.
        cropVarietyAryAdp = new ArrayAdapter<String>(OtherCrops1BorderPlantation.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };


        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        crop_variety_border_plantation_spin = new SearchableSpinner(OtherCrops1BorderPlantation.this);
        allcrop_variety_border_plantation_spin.add(crop_variety_border_plantation_spin);
        crop_variety_border_plantation_spin.setId(countBorderPlantation + 200);
        crop_variety_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_variety_border_plantation_spin.setAdapter(cropVarietyAryAdp);

        // Replayed rows keep the variety spinner usable, because their crop is selected
        // programmatically right after.
        if (alreadyDataBorderPlantation == false) {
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
        }); // to close the onItemSelected

        tr.addView(crop_variety_border_plantation_spin);

        final ArrayAdapter<String> cropAgeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ageNameList);
        cropAgeAdapter.setDropDownViewResource(R.layout.spinner_textview);

        crop_age_border_plantation_spin = new Spinner(this);
        allcrop_age_border_plantation_spin.add(crop_age_border_plantation_spin);
        crop_age_border_plantation_spin.setId(countBorderPlantation + 200);
        crop_age_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_age_border_plantation_spin.setAdapter(cropAgeAdapter);
        crop_age_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                crop_age_border_plantation_spin_pstn = i;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }); // to close the onItemSelected


        tr.addView(crop_age_border_plantation_spin);


        no_of_plants_border_plantation_edt = new EditText(OtherCrops1BorderPlantation.this);
        no_of_plants_border_plantation_edt.setLayoutParams(llp);
        no_of_plants_border_plantation_edt.setGravity(Gravity.CENTER);
        no_of_plants_border_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        no_of_plants_border_plantation_edt.setSingleLine(true);
        no_of_plants_border_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        no_of_plants_border_plantation_edt.setId(countBorderPlantation + 200);
        no_of_plants_border_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allno_of_plants_border_plantation_edt.add(no_of_plants_border_plantation_edt);
        tr.addView(no_of_plants_border_plantation_edt);

        // Income uses the phone keypad rather than the number one; both fields share the same two
        // Utility filters.
        income_if_any_border_plantation_edt = new EditText(OtherCrops1BorderPlantation.this);
        income_if_any_border_plantation_edt.setLayoutParams(llp1);
        income_if_any_border_plantation_edt.setGravity(Gravity.CENTER);
        income_if_any_border_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        income_if_any_border_plantation_edt.setSingleLine(true);
        income_if_any_border_plantation_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        income_if_any_border_plantation_edt.setId(countBorderPlantation + 200);
        income_if_any_border_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allincome_if_any_border_plantation_edt.add(income_if_any_border_plantation_edt);
        tr.addView(income_if_any_border_plantation_edt);


        my_main_border_plantation_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        try {

            if (alreadyDataBorderPlantation) {

                // While rows are only appended during replay, the list size equals this row's
                // number. For example, the first replayed row gives size 1, which selects position
                // 1, record 0's survey number.
                sy_no_border_plantation_spin.setSelection(allsy_no_border_plantation_spin.size());
                // Param1 holds the number of plants and Param2 the income, matching what
                // getOrchardTableJSON sends back.
                no_of_plants_border_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardAreaSown).getParam1());
                income_if_any_border_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValOrchardAreaSown).getParam2());
                crop_age_border_plantation_spin.setSelection(ageNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValOrchardAreaSown).getAge()), true);
                dynamicRowAddingLoopVal = dynValOrchardAreaSown;
                // Selecting the saved crop fires the crop listener, which builds this row's
                // variety list and, since replay is on, picks the saved variety.
                crop_type_border_plantation_spin.setSelection(CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValOrchardAreaSown).getCropCode()), true);

                // Holds while replaying, because dynValOrchardAreaSown stays below the record
                // count until the timer moves it.
                if (dynValOrchardAreaSown != bindOtherCropDetailsBeansList.size()) {
                    // Add the next saved row after a short delay
                    pendingTimersBorderPlantation.add(new CountDownTimer(1500, 1000) {

                        public void onTick(long millisUntilFinished) {

                        }

                        // With three records, rows for 0, 1 and 2 are built 1.5 seconds apart. The
                        // third timer raises the index to 3, equal to the count, and ends replay,
                        // which frees the add button. The gap leaves time for this row's crop
                        // callback to read the current index.
                        public void onFinish() {
                            dynValOrchardAreaSown++;
                            if (dynValOrchardAreaSown != bindOtherCropDetailsBeansList.size()) {
                                dynamicTableRowBorderPlantationList();
                            } else {
                                alreadyDataBorderPlantation = false;

                            }

                        }
                    }.start());
                }
            }
        } catch (Exception e) {

        }

        // Incremented before the parity test, so the first row gets table_row1_color (count 1),
        // the second table_row2_color (count 2), and so on alternately.
        countBorderPlantation++;

        if (countBorderPlantation % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countBorderPlantation % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }


    }


    /**
     * Sends every table row for the farmer of the first saved record. It needs at least one saved
     * record and a table that serialises without error. For instance, a chosen variety name
     * missing from its crop's varieties gives index -1, get throws, and the null result stops the
     * send with a toast.
     */
    private void callUpdateOrchardCropDetails() {

        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(OtherCrops1BorderPlantation.this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        String tableJSON = getOrchardTableJSON();
        if (tableJSON == null) {
            Toast.makeText(OtherCrops1BorderPlantation.this, "Unable to read the table details, kindly check", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog = new ProgressDialog(OtherCrops1BorderPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Uses the first saved record's PPB number, so nothing is sent while
        // bindOtherCropDetailsBeansList is empty. The arguments are the PPB
        // number, the rows JSON, UserId from shared preferences, the app version, "BP", an empty
        // string and typeFlagStr.
        new UpdateOtherCropDetails(OtherCrops1BorderPlantation.this, activityVal)
                .execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(), tableJSON,
                        Utility.getSharedPreferences(OtherCrops1BorderPlantation.this).getString("UserId", ""), Utility.getVersionNameCode(OtherCrops1BorderPlantation.this),
                        "BP", "", typeFlagStr);
    }


    /**
     * SuccessFlag "3" means success: SuccessMsg is toasted and, after 1.5 seconds, the screen
     * restarts itself so the saved rows reload. Flag "2" uses the app-store dialog, and other
     * flags show SuccessMsg in an info dialog.
     */
    public void parsingUpdateBPOtherCropDetailsResp(String output) {
        progressDialog.dismiss();
        try {
            JSONObject jsonRootObject = new JSONObject(output);
            String successFlag = jsonRootObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(OtherCrops1BorderPlantation.this, "" + jsonRootObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Intent info = new Intent(OtherCrops1BorderPlantation.this, OtherCrops1BorderPlantation.class);
                        startActivity(info);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (successFlag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }


    /**
     * Builds one JSON object per table row, using index i across all per-column lists. Only
     * SurveyNo, Age, CropCode, CropVCode, Param1 and Param2 come from the row. Cultivated acres
     * and guntas are those of the saved record of the row's survey number (the first record's for a
     * row left at "Select"), and every other field is "0". Returns null if anything throws, for
     * example when there is no record at index 0.
     */
    private String getOrchardTableJSON() {
        try {
            JSONArray userArray = new JSONArray();

            // The survey spinner list sets the row count; the other six lists have the same length
            // because rows add and remove entries in all of them together.
            for (int i = 0; i < allsy_no_border_plantation_spin.size(); i++) {

                JSONObject orchardJsonResult = new JSONObject();
                orchardJsonResult.put("Id_SurveyNo", "0");
                orchardJsonResult.put("Act_E_Acres", "0");
                orchardJsonResult.put("Act_E_Guntas", "0");
                // surveyNoList holds "Select" at 0 and record k at k+1.
                int record = Math.max(0, allsy_no_border_plantation_spin.get(i).getSelectedItemPosition() - 1);
                orchardJsonResult.put("Cult_E_Acres", bindOtherCropDetailsBeansList.get(record).getCult_E_Acres());
                orchardJsonResult.put("Cult_E_Guntas", bindOtherCropDetailsBeansList.get(record).getCult_E_Guntas());
                orchardJsonResult.put("NCult_E_Acres","0");
                orchardJsonResult.put("NCult_E_Guntas", "0");
                orchardJsonResult.put("BoreWell_E_Acres", "0");
                orchardJsonResult.put("BoreWell_E_Guntas", "0");
                orchardJsonResult.put("OpenWell_E_Acres", "0");
                orchardJsonResult.put("OpenWell_E_Guntas", "0");
                orchardJsonResult.put("Canal_E_Acres", "0");
                orchardJsonResult.put("Canal_E_Guntas", "0");
                orchardJsonResult.put("Tank_E_Acres", "0");
                orchardJsonResult.put("Tank_E_Guntas", "0");
                orchardJsonResult.put("RainFed_E_Acres", "0");
                orchardJsonResult.put("RainFed_E_Guntas", "0");

                // The label is turned back into its code by position; "16-25" is at index 4 of
                // ageNameList, so "4" is sent.
                if (!allcrop_age_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    String ageCode = ageNameCodeList.get(ageNameList.indexOf(allcrop_age_border_plantation_spin.get(i).getSelectedItem().toString()));
                    orchardJsonResult.put("Age", "" + ageCode);
                } else {
                    orchardJsonResult.put("Age", "0");
                }

                String cropCodeSelected = "0";
                if (!allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    // Name-to-code mapping by position in the current CropNameList; with duplicate
                    // names, indexOf picks the first.
                    cropCodeSelected = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString()));

                    orchardJsonResult.put("CropCode", "" + cropCodeSelected);


                } else {
                    orchardJsonResult.put("CropCode", "0");
                }

                if (!allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    // Collects this row's crop varieties into lists local to the row.
                    // Names and codes are added in step, so the position indexOf finds in
                    // rowVarietyNameList also points at the matching code. indexOf returns the
                    // first occurrence.
                    List<String> rowVarietyNameList = new ArrayList<>();
                    List<String> rowVarietyCodeList = new ArrayList<>();
                    for (int j = 0; j < cropVarietyCompleteMstBeansList.size(); j++) {
                        if (cropVarietyCompleteMstBeansList.get(j).getCropCode().equalsIgnoreCase(cropCodeSelected)) {
                            rowVarietyNameList.add(cropVarietyCompleteMstBeansList.get(j).getCropVarietyName());
                            rowVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(j).getCropVarietyCode());
                        }
                    }

                    String CropVarietyStrOrch = rowVarietyCodeList.get(rowVarietyNameList.indexOf(allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString()));

                    orchardJsonResult.put("CropVCode", "" + CropVarietyStrOrch);

                } else {
                    orchardJsonResult.put("CropVCode", "0");
                }

                // The visible text is sent, so a row left at "Select" sends "Select" as its survey
                // number.
                orchardJsonResult.put("SurveyNo", allsy_no_border_plantation_spin.get(i).getSelectedItem().toString().trim());

                orchardJsonResult.put("CropSown_E_Acres", "0");
                orchardJsonResult.put("CropSown_E_Guntas", "0");
                orchardJsonResult.put("CropYield_KgPerAcre", "0");
                orchardJsonResult.put("NoofPlantsActu", "0");
                orchardJsonResult.put("NoofPlantsPres", "0");
                orchardJsonResult.put("NoofPlantsRmv", "0");
                orchardJsonResult.put("Age_Rmv", "0");
                orchardJsonResult.put("Crop_Orchard", "0");
                orchardJsonResult.put("BankCode", "0");
                orchardJsonResult.put("BranchCode", "0");
                orchardJsonResult.put("Amount", "0");
                orchardJsonResult.put("Remarks", "0");
                orchardJsonResult.put("Saline_E_Acres", "0");
                orchardJsonResult.put("Saline_E_Guntas", "0");
                orchardJsonResult.put("Alkaline_E_Guntas", "0");
                orchardJsonResult.put("Alkaline_E_Acres", "0");
                orchardJsonResult.put("Other_E_Acres", "0");
                orchardJsonResult.put("Other_E_Guntas", "0");
                orchardJsonResult.put("Less_E_Acres", "0");
                orchardJsonResult.put("Less_E_Guntas", "0");
                orchardJsonResult.put("Medium_E_Acres", "0");
                orchardJsonResult.put("Medium_E_Guntas", "0");
                orchardJsonResult.put("High_E_Acres", "0");
                orchardJsonResult.put("High_E_Guntas", "0");
                orchardJsonResult.put("MI_Sprinkler_E_Acres", "0");
                orchardJsonResult.put("MI_Sprinkler_E_Guntas", "0");
                orchardJsonResult.put("MI_Drip_E_Acres", "0");
                orchardJsonResult.put("MI_Drip_E_Guntas", "0");
                orchardJsonResult.put("Lift_E_Acres", "0");
                orchardJsonResult.put("Lift_E_Guntas", "0");

                //No of plants
                orchardJsonResult.put("Param1", allno_of_plants_border_plantation_edt.get(i).getText().toString().trim());
                //Income if any

                orchardJsonResult.put("Param2", allincome_if_any_border_plantation_edt.get(i).getText().toString().trim());
                orchardJsonResult.put("Param3", "0");
                orchardJsonResult.put("Param4", "0");
                orchardJsonResult.put("Param5", "0");


                userArray.put(orchardJsonResult);
            }
            return userArray.toString();

        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Freezes the border plantation details for the first saved record's PPB number, sending
     * "OHC_F", "BP" and the app version. It does nothing but toast when no saved record exists.
     */
    private void callBorderPlantationFreezeDetails() {
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(OtherCrops1BorderPlantation.this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(OtherCrops1BorderPlantation.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new FreezDetailsJsonResp(OtherCrops1BorderPlantation.this, activityVal)
                .execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(), "OHC_F", "BP", Utility.getVersionNameCode(OtherCrops1BorderPlantation.this));
    }


    /**
     * Handles the freeze reply in the same way as the submit reply: SuccessFlag "3" toasts and
     * restarts the screen after 1.5 seconds, and other flags show SuccessMsg in a dialog.
     */
    public void parsingFreezeBorderPlantationResp(String output) {
        progressDialog.dismiss();
        try {
            JSONObject jsonRootObject = new JSONObject(output);
            String successFlag = jsonRootObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(OtherCrops1BorderPlantation.this, "" + jsonRootObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        Intent info = new Intent(OtherCrops1BorderPlantation.this, OtherCrops1BorderPlantation.class);
                        startActivity(info);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (successFlag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(OtherCrops1BorderPlantation.this, "Info", "" + jsonRootObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }


    /**
     * Receives an error text as a string, dismisses the current progress dialog and toasts the
     * text.
     */
    public void onError(String output) {
        progressDialog.dismiss();
        Toast.makeText(OtherCrops1BorderPlantation.this, output, Toast.LENGTH_SHORT).show();
    }


    /**
     * Each tab opens its screen and finishes this one. The other crop details tab has no branch,
     * so tapping the current tab does nothing. Submit and freeze start their requests.
     */
    @Override
    public void onClick(View v) {

        if (v == farmer_details_tab_btn) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, FarmerDetails.class);
            startActivity(intent);
            finish();
        }

        if (v == land_details_tab_btn) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, LandDetailsCultivationAndIrrigation.class);
            startActivity(intent);
            finish();
        }

        if (v == crop_info_tab_btn) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, CropInfo.class);
            startActivity(intent);
            finish();
        }

        if (v == crop_details_tab_btn) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, CropDetails1Orchards.class);
            startActivity(intent);
            finish();
        }

        if (v == misc_details_tab_btn) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, Misc1FarmMachinary.class);
            startActivity(intent);
            finish();
        }

        if (v == final_freeze_tab_btn) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, FinalFreeze.class);
            startActivity(intent);
            finish();
        }

        if (v == submit_other_crop_details_btn) {
            callUpdateOrchardCropDetails();
        }

        if (v == freeze_other_crop_details_btn_btn) {
            callBorderPlantationFreezeDetails();


        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // progressDialog is first created during onCreate, through callOtherBindCropDetails, so it
        // is set by the time the screen pauses.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending row-building and request timers so none touches a destroyed screen.
        for (CountDownTimer timer : pendingTimersBorderPlantation) {
            timer.cancel();
        }

        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen; the navigation menu is then opened in its
        // place.
        super.onBackPressed();

        Intent intent = new Intent(OtherCrops1BorderPlantation.this, CropSurveyNavigationMenu.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back or home leads to the navigation menu, and the key is consumed here. KEYCODE_HOME
        // is normally not delivered to apps.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(OtherCrops1BorderPlantation.this, CropSurveyNavigationMenu.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
