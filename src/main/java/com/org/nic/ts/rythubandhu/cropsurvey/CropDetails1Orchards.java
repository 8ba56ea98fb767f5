/*
 * Shows and saves the orchard section of a crop survey as an editable table, one row per survey
 * number. On start it reads the crop, inter-crop and variety lookup lists from the local database
 * in a fixed chain, then requests the stored records for the number saved under
 * ppbNoStr_cr_suv_nav. The status flags in those records decide whether the screen sends the user
 * to land or crop-info details, greys out its submit buttons, and which season options can be
 * picked. Otherwise the stored records are rebuilt as rows, one every 1.5 seconds. The views of
 * each row are kept in parallel lists indexed by row position, which the remove handler, the
 * spinner listeners and the JSON builder all rely on. Submitting sends every row as JSON, or sends
 * a freeze-only request, and success reloads this screen.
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
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles the tab buttons and the submit
 * buttons. It compares the clicked view by identity against each button field.
 */
public class CropDetails1Orchards extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CropDetails1Orchards";
    private View view;
    private TextView headerid;
    private ImageView backImgView;
    /**
     * Opened in onCreate. Here it is used only to read the crop type, inter-crop and full variety
     * master tables.
     */
    private DatabaseHelper db;
    /**
     * The first seven buttons are tabs that open other survey screens. The remaining four act on
     * this screen's data, and the bind response can grey out the submit pair.
     */
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn,
            misc_details_tab_btn, final_freeze_tab_btn, crop_info_tab_btn,submit_orchard_crop_details_btn,
            submit_and_freeze_orchard_crop_details_btn,no_crop_date_orchard_crop_details_btn,
            rollback_no_crop_data_orchard_crop_details_btn;

    //Orchards Crop Area Sown Details
    private TableRow trOrchardAreaSown, dynamic_tableRow_orchard_area_sown;
    /**
     * The table that holds the dynamic rows. Rows are added to it and removed from it by
     * reference, never by index.
     */
    private TableLayout my_main_area_under_orchards_table;
    //OrchardsLandCultivation
    private TextView landCult_ac_edt, landCult_gu_edt;
    //OrchardsCropName
    private SearchableSpinner crop_type_orchard_spin, crop_variety_orchard_spin, inter_crop_orchard_spin;
    private Spinner sy_no_orchard_area_sown_spin, crop_age_orchard_spin;
    //OrchardsCropSown
    private EditText extent_orchard_ac_edt, extent_orchard_gu_edt, actually_planted_orchard_edt,
            present_existing_orchard_edt, yield_kgs_orchard_edt;
    private Button add_orchards_area_sown_btn, remove_orchard_area_sown_btn;
    int i = 0;
    private String radioGroupCropDetailsStr = "";
    private RadioGroup radioGroupCropDetails;
    private RadioButton radio_btn_orchars_0_4, radio_btn_remove_orchards_1_5, radio_btn_proposed_orchards_2_6,
            radio_btn_kharif_3_1, radio_btn_rabi_2018_2019_4_2, radio_btn_summer_5_7, radio_btn_kharif_2019_6_3;
    int activityVal = 0;

    /**
     * "1" selects the crop-type branch of callGetCropDetailsMstJson and any other value selects
     * the inter-crop branch. parsingGetCropDetailsJSONResp reads it to decide which list a
     * response fills, so it must be set before that response is parsed.
     */
    private String cropTypeVal = "1";
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    /**
     * Holds the crop code sent with the variety request. It is set inside the delayed timer, just
     * before the request starts.
     */
    private String cropTypeCodeStr = "0";
    /**
     * The row position whose variety spinner receives the next filtered variety list.
     * cropVarietyMstSpinnerValuesList uses it to pick the spinner from
     * allcrop_variety_orchard_spin.
     */
    private int cropTypeSelectedSpinIndex = 0;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    /**
     * The full variety master for every crop. It is filtered by crop code twice: to fill a row's
     * variety spinner, and again on submit to turn the chosen variety name back into its code.
     */
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    /**
     * Stored records from the bind response, in response order. Restored row k is filled from
     * record k, and surveyNoList holds record k's survey number at index k + 1.
     */
    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<>();
    /**
     * Status flags copied from the bind response. After parsing, each holds the value from the
     * last record. Blank or literal "null" values become "0", and St_Misc_MarketStr becomes "NA".
     * Only the text "true", in any case, unlocks or locks anything.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "", Freeze_Orchard2Str = "", Freeze_KharifStr = "",
            Freeze_RabiStr = "", Freeze_SummerStr = "", NoCropDataStr = "", St_Misc_MarketStr = "";

    //Boolean to check the array having data
    private Boolean alreadyDataOrchardAreaSown = false;
    /**
     * Number of rows on screen.
     */
    private Integer countOrchardAreaSown = 0;
    /**
     * Holds the pending delay before the next stored row is built, so onDestroy can cancel it. A
     * new timer is created only from the previous one's onFinish, so at most one is pending at a
     * time.
     */
    private CountDownTimer restoreRowsTimer;
    /**
     * Parallel per-row view lists. Every row build appends exactly one view to each list in the
     * same order, so index i in every list belongs to the i-th row on screen. A removal must drop
     * the same index from all of them.
     */
    private List<Button> allremove_orchard_area_sown_btn = new ArrayList<>();
    private List<TextView> alllandCult_ac_edt = new ArrayList<>(), alllandCult_gu_edt = new ArrayList<>();
    private List<Spinner> allsy_no_orchard_area_sown_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_orchard_spin = new ArrayList<>(), allcrop_variety_orchard_spin = new ArrayList<>(),
            allinter_crop_orchard_spin = new ArrayList<>();
    private List<Spinner> allcrop_age_orchard_spin = new ArrayList<>();
    private List<EditText> allextent_orchard_ac_edt = new ArrayList<>(),
            allextent_orchard_gu_edt = new ArrayList<>(),
            allactually_planted_orchard_edt = new ArrayList<>(),
            allpresent_existing_orchard_edt = new ArrayList<>(),
            allyield_kgs_orchard_edt = new ArrayList<>();
    /**
     * rowIdOrchardAreaSown is the next row id and only increases. deleteIndexOrchardAreaSown is
     * the position found by the remove handler. dynValOrchardAreaSown is the index of the stored
     * record being restored, and assignSurveyNos also uses it as a loop counter.
     * TablerowIdOrchardAreaSown is one past the newest row id and goes back to 0 when the table
     * empties.
     */
    private int rowIdOrchardAreaSown = 0, deleteIndexOrchardAreaSown = 0, IextentOrchardAreaSown = 0,
            dynValOrchardAreaSown, TablerowIdOrchardAreaSown = 0 ;
    int Sno_selected_pstn = 0, CnameSelctedPstn = 0;
    /**
     * Row ids in screen order, kept in step with the per-row view lists. The remove handler finds
     * a row's position by searching here for its id.
     */
    private ArrayList<Integer> trRowPotnOrchardAreaList = new ArrayList<>();
    private List<View> allView = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Each list of names is paired index by index with a list of codes, and both start with a
     * placeholder ("Select" and "0") at index 0. For example, CropNameList ["Select", X, Y] pairs
     * with CropNameCodeList ["0", code of X, code of Y], so a spinner position is also an index
     * into the code list.
     */
    private List<String> surveyNoList = new ArrayList<>(), CropNameList = new ArrayList<>(), CropNameCodeList, CropTypeList, CropTypeNameList,
            cropVarietyNameList = new ArrayList<>(), CropVarietyCodeList, CropNameCropVarietyList, CropTypeCropVarietyList,
            interCropNameList = new ArrayList<>(), InterCropNameCodeList, InterCropTypeList, InterCropTypeNameList,
            ageNameList = new ArrayList<>(), ageNameCodeList = new ArrayList<>();
    /**
     * The last selected position of each spinner kind. All rows share these fields, so each holds
     * only the most recent selection made in any row.
     */
    private int sy_no_orchard_area_sown_spin_pstn = 0, crop_type_orchard_spin_pstn = 0,
            crop_variety_orchard_spin_pstn = 0, inter_crop_orchard_spin_pstn = 0, crop_age_orchard_spin_pstn = 0,
            dynamicRowAddingLoopVal = 0;
    /**
     * Every row's survey spinner gets a new adapter over the same surveyNoList, so all rows offer
     * the same survey numbers.
     */
    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    /**
     * Reassigned each time a row is built and each time a row's variety list is rebuilt. It always
     * refers to the newest variety adapter only.
     */
    ArrayAdapter<String> cropVarietyAryAdp;

    /**
     * "U" for a plain submit and "F" for submit and freeze. It is passed as the last argument of
     * the update request.
     */
    private String typeFlagStr = "U";
    /**
     * When checked, the submit-and-freeze button sends only the freeze request and sends no row
     * data.
     */
    private CheckBox crop_details_orchards_checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_orchards_crop_details);
        db = new DatabaseHelper(getApplicationContext());
        // Sets up views and starts the load chain that ends in the bind request.
        initializeView();
    }

    private void initializeView() {
        headerid = (TextView) findViewById(R.id.headerid);
        // The header text is followed by the version string from resources.
        headerid.setText("Crop Details"+getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens the navigation menu and finishes this screen, so it is not
                // left on the back stack.
                startActivity(new Intent(CropDetails1Orchards.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        // These seed the name lists with a placeholder. The calls below replace CropNameList and
        // interCropNameList with fresh lists that also start with "Select". cropVarietyNameList
        // keeps this single entry until a crop type is picked in some row.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        //Calling Crop type Spinner
        callGetCropDetailsMstJson("1");
        initializeDynamicTableViews();
        initializeTabButtons();
        addOrchardsCropDetailsRadioGroup();
        submit_orchard_crop_details_btn = (Button) findViewById(R.id.submit_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn = (Button) findViewById(R.id.freeze_orchard_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = (Button) findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = (Button) findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);
        // The label is set in code, so it replaces whatever text the layout gives this button.
        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Orchards");
        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);
        crop_details_orchards_checkbox = (CheckBox) findViewById(R.id.crop_details_orchards_checkbox);
    }

    /**
     * Finds the seven season or orchard options and wires the navigation listener.
     */
    private void addOrchardsCropDetailsRadioGroup() {
        radioGroupCropDetails = (RadioGroup) findViewById(R.id.radioGroupCropDetails);
        radio_btn_orchars_0_4 = (RadioButton) findViewById(R.id.radio_btn_orchars);
        radio_btn_remove_orchards_1_5 = (RadioButton) findViewById(R.id.radio_btn_remove_orchards);
        radio_btn_proposed_orchards_2_6 = (RadioButton) findViewById(R.id.radio_btn_proposed_orchards);
        radio_btn_kharif_3_1 = (RadioButton) findViewById(R.id.radio_btn_kharif_2018);
        radio_btn_rabi_2018_2019_4_2 = (RadioButton) findViewById(R.id.radio_btn_rabi_2018_2019);
        radio_btn_summer_5_7 = (RadioButton) findViewById(R.id.radio_btn_summer_2019);
        radio_btn_kharif_2019_6_3 = (RadioButton) findViewById(R.id.radio_btn_kharif_2019);
        // The orchards option is checked before the listener is attached, so this preset does not
        // trigger any navigation.
        radio_btn_orchars_0_4.setChecked(true);
        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener reads the group's current checked id rather than the checkedId
                // argument. Any option other than orchards opens its own screen and finishes this
                // one, so radioGroupCropDetailsStr is set just before the activity ends.
                switch (radioGroupCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_orchars:
                        radioGroupCropDetailsStr = radio_btn_orchars_0_4.getText().toString();
                        break;
                    case R.id.radio_btn_remove_orchards:
                        radioGroupCropDetailsStr = radio_btn_remove_orchards_1_5.getText().toString();
                        startActivity(new Intent(CropDetails1Orchards.this, CropDetails2RemovedOrchands.class));
                        finish();
                        break;
                    case R.id.radio_btn_proposed_orchards:
                        radioGroupCropDetailsStr = radio_btn_proposed_orchards_2_6.getText().toString();
                        startActivity(new Intent(CropDetails1Orchards.this, CropDetails3OrchandsProposedInPlaceRemoved.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2018:
                        radioGroupCropDetailsStr = radio_btn_kharif_3_1.getText().toString();
                        startActivity(new Intent(CropDetails1Orchards.this, CropDetails4Kharif2018.class));
                        finish();
                        break;
                    case R.id.radio_btn_rabi_2018_2019:
                        radioGroupCropDetailsStr = radio_btn_rabi_2018_2019_4_2.getText().toString();
                        startActivity(new Intent(CropDetails1Orchards.this, CropDetails5Rabi201819.class));
                        finish();
                        break;
                    case R.id.radio_btn_summer_2019:
                        radioGroupCropDetailsStr = radio_btn_summer_5_7.getText().toString();
                        startActivity(new Intent(CropDetails1Orchards.this, CropDetails6Summer2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2019:
                        radioGroupCropDetailsStr = radio_btn_kharif_2019_6_3.getText().toString();
                        startActivity(new Intent(CropDetails1Orchards.this, CropDetailsKharif2019.class));
                        finish();
                        break;
                }

            }
        });
    }

    /**
     * Wires all seven tab buttons to this activity's onClick.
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
        // Highlights the crop details tab as the current screen. A click on it does nothing in
        // onClick.
        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Fills the age lists and finds the table before the add button is wired, because a row build
     * reads both.
     */
    private void initializeDynamicTableViews() {
        orchardAreaSownTable();
        add_orchards_area_sown_btn = (Button) findViewById(R.id.add_orchards_area_sown_btn);
        callAddRow();
    }

    /**
     * Wires the add button. The first row comes from the bind response, not from this method.
     */
    private void callAddRow() {
        add_orchards_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row added by hand starts empty, with its variety spinner disabled until a crop
                // type is picked. Taps while stored rows are still being built are ignored.
                if (alreadyDataOrchardAreaSown) {
                    return;
                }
                dynamicTableRowOrchardAreaList();
            }
        });

    }

    /**
     * Stores the type in the field first, because the branch taken and any later response parsing
     * both read the field.
     */
    private void callGetCropDetailsMstJson(String cropTypeVal) {
        this.cropTypeVal = cropTypeVal;
        if (this.cropTypeVal.equalsIgnoreCase("1")) {
            cropTypeMstSpinnerValuesList();
        } else {
            interCropTypeMstSpinnerValuesList();
        }
    }

    /**
     * Parses a response whose SuccessFlag "1" means data is present, "2" leads to a Play Store
     * dialog, and any other value shows SuccessMsg. The dialog is dismissed first in every path.
     */
    public void parsingGetCropDetailsJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                // Data holds a JSON array encoded as a string, so it is parsed a second time.
                JSONArray mJsonArray = new JSONArray(jsonObject.getString("Data"));
            /* While fetching data check if the response is for CropType or InterCropType */
                if (cropTypeVal.equalsIgnoreCase("1")) {
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    if (mJsonArray.length() > 0) {
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            // Each element must have all four keys. A missing key makes getString
                            // throw, the catch only dismisses the dialog, and the items added
                            // before the failure stay in the list.
                            CropTypeMstBean c = new CropTypeMstBean("" + mJsonArray.getJSONObject(i).getString("CropName"), "" + mJsonArray.getJSONObject(i).getString("CropCode"), "" + mJsonArray.getJSONObject(i).getString("CropType"), "" + mJsonArray.getJSONObject(i).getString("CropTypeName"));
                            cropTypeMstJSONSList.add(c);
                        }
                        if (cropTypeMstJSONSList.size() > 0) {
                            // Rebuilds the crop spinner lists. That method reads its rows from the
                            // database and continues the chain down to a new bind request.
                            cropTypeMstSpinnerValuesList();
                        }
                    }
                } else {
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    if (mJsonArray.length() > 0) {
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            InterCropMstBean c = new InterCropMstBean("" + mJsonArray.getJSONObject(i).getString("CropName"), "" + mJsonArray.getJSONObject(i).getString("CropCode"), "" + mJsonArray.getJSONObject(i).getString("CropType"), "" + mJsonArray.getJSONObject(i).getString("CropTypeName"));
                            interCropMstJSONSList.add(c);
                        }
                        if (interCropMstJSONSList.size() > 0) {
                            interCropTypeMstSpinnerValuesList();
                        }
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the four crop lists as fresh objects with the placeholder at index 0, then appends
     * one entry per database row, so every list has size rows + 1. Spinners built earlier keep
     * their old lists.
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
        cropTypeMstJSONSList = db.getAllOrchards_OCropProposedCC_CropTypeMstData();
        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }
        // Switching the type to "4" takes the inter-crop branch, so crop types always load before
        // inter crops.
        callGetCropDetailsMstJson("4");
    }

    /**
     * Builds the inter-crop lists in the same placeholder-first layout. The next step loads the
     * variety master.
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
        interCropMstJSONSList = db.getAllCC_InterCropMstBeanData();
        for (int i = 0; i < interCropMstJSONSList.size(); i++) {
            interCropNameList.add(interCropMstJSONSList.get(i).getCropName());
            InterCropNameCodeList.add(interCropMstJSONSList.get(i).getCropCode());
            InterCropTypeList.add(interCropMstJSONSList.get(i).getCropType());
            InterCropTypeNameList.add(interCropMstJSONSList.get(i).getCropTypeName());
        }
        // The arguments are not read by the callee, which loads every variety regardless of crop.
        callGetCropVarietyCompleteMstJson("",0);
    }

    /**
     * Shows a non-cancelable dialog, records the row index, and after one second requests the
     * varieties for the given crop code.
     */
    private void callGetCropVarietyMstJson(String cropTypeCode, int cropTypeSelectedSpinIndex) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not used

            }

            public void onFinish() {
                // The timer can fire after the user has left the screen. Checking isFinishing
                // avoids starting a request for a closing activity.
                if (CropDetails1Orchards.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
                // The request is given this activity and activityVal, which stays 0 here. The crop
                // code and the app version are its parameters.
                new GetCropVarietyDetailsMstJSON(CropDetails1Orchards.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(CropDetails1Orchards.this));

            }
        }.start();

    }

    /**
     * Parses a variety response using the same SuccessFlag convention. The list is replaced before
     * the flag is checked, so a failure flag leaves it empty.
     */
    public void parsingGetCropVarietyJSONResp(String result) {
        progressDialog.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            CropVarietyMstJSONSList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray mJsonArray = new JSONArray(jsonObject.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (mJsonArray.length() > 0) {
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        // Each element needs all four keys. A missing one throws and ends up in
                        // the catch below.
                        CropVarietyDetailsMstBean c = new CropVarietyDetailsMstBean("" + mJsonArray.getJSONObject(i).getString("CropVarietyName"), "" + mJsonArray.getJSONObject(i).getString("CropVarietyCode"), "" + mJsonArray.getJSONObject(i).getString("CropName"), "" + mJsonArray.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(c);
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fills the variety spinner of one row with the varieties of one crop. For example, with
     * master entries (V1, c1, A), (V2, c2, B) and (V3, c3, B) and crop code B, the names become
     * ["Select", V2, V3] and the codes ["0", c2, c3]. The crop code match ignores case. It always
     * returns true.
     */
    private boolean cropVarietyMstSpinnerValuesList(String spinnerCropCode, int cropTypeSelectedSpinIndex) {
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();
        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");
        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(spinnerCropCode)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }
        // Each call makes a new adapter over a new list, so rows never share a variety list.
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The index comes from the caller's lookup of the crop spinner in
        // allcrop_type_orchard_spin. That is the row's current position, even after earlier rows
        // were removed.
        allcrop_variety_orchard_spin.get(this.cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // A crop chosen by hand unlocks the variety spinner that row building disabled. Restored
        // rows were never disabled.
        if (!alreadyDataOrchardAreaSown) {
            allcrop_variety_orchard_spin.get(this.cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_orchard_spin.get(this.cropTypeSelectedSpinIndex).setClickable(true);
        }
        // While stored rows are being restored, the stored variety code of record
        // dynValOrchardAreaSown is selected. A code missing from this crop's list gives indexOf
        // −1.
        if (alreadyDataOrchardAreaSown) {
            allcrop_variety_orchard_spin.get(this.cropTypeSelectedSpinIndex).
                    setSelection(CropVarietyCodeList.indexOf(bindCropDetailsBeansList.
                            get(dynValOrchardAreaSown).getCropVarietyCode()));
        }
        return true;
    }

    /**
     * Reads every variety from the database into the master list and then starts the bind request.
     */
    private void callGetCropVarietyCompleteMstJson(String cropTypeCode, int cropTypeSelectedSpinIndex) {
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        callBindCropDetails();


    }

    /**
     * Parses a full variety master response. The bind request starts only when SuccessFlag is "1"
     * and at least one variety was read.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String result) {
        progressDialog.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray mJsonArray = new JSONArray(jsonObject.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (mJsonArray.length() > 0) {
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        // Each element needs CropVarietyName, CropVarietyCode and CropCode.
                        CropVarietyCompleteMstBean c = new CropVarietyCompleteMstBean("" + mJsonArray.getJSONObject(i).getString("CropVarietyName"), "" + mJsonArray.getJSONObject(i).getString("CropVarietyCode"), "" + mJsonArray.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(c);
                    }
                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        callBindCropDetails();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a non-cancelable dialog, waits 500 ms, then requests the stored records. The dialog
     * stays until a parse method or onError dismisses it.
     */
    private void callBindCropDetails() {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new CountDownTimer(500, 1000) {

            public void onTick(long millisUntilFinished) {
                // not used

            }

            public void onFinish() {
                if (CropDetails1Orchards.this.isFinishing()) {
                    return;
                }
                // The arguments are the number stored under ppbNoStr_cr_suv_nav (empty if absent),
                // the section code "4" and the app version.
                new GetBindCropDetailsSON(CropDetails1Orchards.this, activityVal).execute(Utility.getSharedPreferences(CropDetails1Orchards.this).getString("ppbNoStr_cr_suv_nav", ""), "4", Utility.getVersionNameCode(CropDetails1Orchards.this));

            }
        }.start();

    }

    /**
     * Parses the stored records, turns each into a BindCropDetailsBean, and then decides from the
     * status flags whether to redirect, lock the screen, or restore the rows. An empty Data array
     * builds no rows and changes no button, and SuccessFlag handling matches the other parse
     * methods.
     */
    public void parsingGetBindCropDetailsJSONResp(String result) {
        progressDialog.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray mJsonArray = new JSONArray(jsonObject.getString("Data"));
                bindCropDetailsBeansList = new ArrayList<>();
                bindCropDetailsBeansList.clear();
                // These locals are declared outside the loop. A key missing from a record keeps
                // the previous record's value, and for the first record it stays an empty string.
                String PPBNo = "", Cult_E_Acres = "", Cult_E_Guntas = "", SurveyNo = "",
                        CropCode = "", CropVarietyCode = "", InterCropCode = "", CropSown_E_Acres = "",
                        CropSown_E_Guntas = "", CropYield_KgPerAcre = "", Remarks = "", CropType = "",
                        NoofPlantsActu = "", NoofPlantsPres = "", NoofPlantsRmv = "", Age_Rmv = "", Age = "", Crop_Orchard = "";
                if (mJsonArray.length() > 0) {
                    for (int i = 0; i < mJsonArray.length(); i++) {
                        if (mJsonArray.getJSONObject(i).has("PPBNo")) {
                            PPBNo = mJsonArray.getJSONObject(i).getString("PPBNo");
                            // Blank values are stored as "0" so later indexOf lookups and text
                            // fields see a code rather than an empty string.
                            if (PPBNo.equalsIgnoreCase("")) {
                                PPBNo = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Crop_Orchard")) {
                            Crop_Orchard = mJsonArray.getJSONObject(i).getString("Crop_Orchard");
                            if (Crop_Orchard.equalsIgnoreCase("")) {
                                Crop_Orchard = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Age")) {
                            Age = mJsonArray.getJSONObject(i).getString("Age");
                            if (Age.equalsIgnoreCase("")) {
                                Age = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("CropCode")) {
                            CropCode = mJsonArray.getJSONObject(i).getString("CropCode");
                            if (CropCode.equalsIgnoreCase("")) {
                                CropCode = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("CropVarietyCode")) {
                            CropVarietyCode = mJsonArray.getJSONObject(i).getString("CropVarietyCode");
                            if (CropVarietyCode.equalsIgnoreCase("")) {
                                CropVarietyCode = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("InterCropCode")) {
                            InterCropCode = mJsonArray.getJSONObject(i).getString("InterCropCode");
                            if (InterCropCode.equalsIgnoreCase("")) {
                                InterCropCode = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("SurveyNo")) {
                            SurveyNo = mJsonArray.getJSONObject(i).getString("SurveyNo");
                            if (SurveyNo.equalsIgnoreCase("")) {
                                SurveyNo = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Cult_E_Acres")) {
                            Cult_E_Acres = mJsonArray.getJSONObject(i).getString("Cult_E_Acres");
                            if (Cult_E_Acres.equalsIgnoreCase("")) {
                                Cult_E_Acres = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Cult_E_Guntas")) {
                            Cult_E_Guntas = mJsonArray.getJSONObject(i).getString("Cult_E_Guntas");
                            if (Cult_E_Guntas.equalsIgnoreCase("")) {
                                Cult_E_Guntas = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("CropSown_E_Acres")) {
                            CropSown_E_Acres = mJsonArray.getJSONObject(i).getString("CropSown_E_Acres");
                            if (CropSown_E_Acres.equalsIgnoreCase("")) {
                                CropSown_E_Acres = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                            CropSown_E_Guntas = mJsonArray.getJSONObject(i).getString("CropSown_E_Guntas");
                            if (CropSown_E_Guntas.equalsIgnoreCase("")) {
                                CropSown_E_Guntas = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                            CropYield_KgPerAcre = mJsonArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                            if (CropYield_KgPerAcre.equalsIgnoreCase("")) {
                                CropYield_KgPerAcre = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Remarks")) {
                            Remarks = mJsonArray.getJSONObject(i).getString("Remarks");
                            if (Remarks.equalsIgnoreCase("")) {
                                Remarks = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("CropType")) {
                            CropType = mJsonArray.getJSONObject(i).getString("CropType");
                            if (CropType.equalsIgnoreCase("")) {
                                CropType = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("NoofPlantsActu")) {
                            NoofPlantsActu = mJsonArray.getJSONObject(i).getString("NoofPlantsActu");
                            if (NoofPlantsActu.equalsIgnoreCase("")) {
                                NoofPlantsActu = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("NoofPlantsPres")) {
                            NoofPlantsPres = mJsonArray.getJSONObject(i).getString("NoofPlantsPres");
                            if (NoofPlantsPres.equalsIgnoreCase("")) {
                                NoofPlantsPres = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("NoofPlantsRmv")) {
                            NoofPlantsRmv = mJsonArray.getJSONObject(i).getString("NoofPlantsRmv");
                            if (NoofPlantsRmv.equalsIgnoreCase("")) {
                                NoofPlantsRmv = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Age_Rmv")) {
                            Age_Rmv = mJsonArray.getJSONObject(i).getString("Age_Rmv");
                            if (Age_Rmv.equalsIgnoreCase("")) {
                                Age_Rmv = "0";
                            }
                        }
                        // The status flags go into fields, not locals. Each record overwrites
                        // them, so the checks after the loop see the last record's values.
                        if (mJsonArray.getJSONObject(i).has("St_LandDtls")) {
                            St_LandDtlsStr = mJsonArray.getJSONObject(i).getString("St_LandDtls");
                            if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                                St_LandDtlsStr = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("St_CropDtls")) {
                            St_CropDtlsStr = mJsonArray.getJSONObject(i).getString("St_CropDtls");
                            if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                                St_CropDtlsStr = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Freeze_Orchard1")) {
                            Freeze_Orchard1Str = mJsonArray.getJSONObject(i).getString("Freeze_Orchard1");
                            if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                                Freeze_Orchard1Str = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Freeze_Orchard2")) {
                            Freeze_Orchard2Str = mJsonArray.getJSONObject(i).getString("Freeze_Orchard2");
                            if (Freeze_Orchard2Str.equalsIgnoreCase("") || Freeze_Orchard2Str.equalsIgnoreCase("null")) {
                                Freeze_Orchard2Str = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Freeze_Kharif")) {
                            Freeze_KharifStr = mJsonArray.getJSONObject(i).getString("Freeze_Kharif");
                            if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                                Freeze_KharifStr = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Freeze_Rabi")) {
                            Freeze_RabiStr = mJsonArray.getJSONObject(i).getString("Freeze_Rabi");
                            if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                                Freeze_RabiStr = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("Freeze_Summer")) {
                            Freeze_SummerStr = mJsonArray.getJSONObject(i).getString("Freeze_Summer");
                            if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                                Freeze_SummerStr = "0";
                            }
                        }
                        if (mJsonArray.getJSONObject(i).has("NoCropData")) {
                            NoCropDataStr = mJsonArray.getJSONObject(i).getString("NoCropData");
                            if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                                NoCropDataStr = "0";
                            }
                        }
                        // This flag is not passed into the bean. It is used only by the gate
                        // below, and when blank it becomes "NA", which the gate treats as not
                        // filled.
                        if (mJsonArray.getJSONObject(i).has("St_Misc_Market")) {
                            St_Misc_MarketStr = mJsonArray.getJSONObject(i).getString("St_Misc_Market");
                            if (St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null")) {
                                St_Misc_MarketStr = "NA";
                            }
                        }
                        // The bean receives every per-record value plus the status flags as they
                        // stand after this record.
                        BindCropDetailsBean c = new BindCropDetailsBean(""+PPBNo, ""+Crop_Orchard, ""+Age, ""+CropCode, ""+CropVarietyCode,
                                ""+InterCropCode, ""+SurveyNo, ""+Cult_E_Acres, ""+Cult_E_Guntas, ""+CropSown_E_Acres,
                                ""+CropSown_E_Guntas, ""+CropYield_KgPerAcre, ""+Remarks, ""+CropType,
                                ""+NoofPlantsActu, ""+NoofPlantsPres, ""+NoofPlantsRmv, ""+Age_Rmv, ""+St_LandDtlsStr,
                                ""+St_CropDtlsStr, ""+Freeze_Orchard1Str, ""+Freeze_Orchard2Str, ""+Freeze_KharifStr,
                                ""+Freeze_RabiStr, ""+Freeze_SummerStr, ""+NoCropDataStr);
                        bindCropDetailsBeansList.add(c);
                    }
                    // The gates are checked in order: land details, then crop info, then "no crop
                    // data". Only when all three pass are the button states applied and the rows
                    // built.
                    if (bindCropDetailsBeansList.size() > 0) {
                        //Checking  Land Details Updated or not
                        if (!St_LandDtlsStr.equalsIgnoreCase("true")){
                            // If land details are not "true", the user is sent to land details,
                            // whatever the other flags say.
                            Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class, "Please fill/Freeze first Land Details.");
                        }
                        //Check Misc Market Details Updated or not
                        else if (!St_Misc_MarketStr.equalsIgnoreCase("true")) {
                            // If land details are done but the market flag is not "true", the user
                            // is pointed to crop info.
                            Utility.callCustomAnotherActivityAlert(this, CropInfo.class, "Kindly Fill Crop Info Details First.");
                        } else if (NoCropDataStr.equalsIgnoreCase("true")) {
                            // A screen submitted as "no crop data" gets the alert and greyed
                            // submit buttons, and no stored row is rebuilt.
                            Utility.callCustomAnotherActivityAlert(this, CropInfo.class, "Submitted as No Crop Data.");
                            submit_orchard_crop_details_btn.setEnabled(false);
                            submit_orchard_crop_details_btn.setClickable(false);
                            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
                            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
                            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        }else {
                            // Button and radio states are set before the rows are built.
                            enableDisableOrchardsButton();
                            addingOrchardAreaSownDynamicTableRow();
                        }
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            // A record that cannot be read at all ends here with a short message, and no row is
            // built.
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the status flags to the buttons and options. Each greyed button is both disabled and
     * recoloured with the blur colours.
     */
    private void enableDisableOrchardsButton() {
        // Once crop details are marked done, both submit buttons are locked.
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
        // With the first orchard stage frozen, the removed-orchards option and the four season
        // options unlock, the proposed option stays off, and both submit buttons lock.
        if (Freeze_Orchard1Str.equalsIgnoreCase("true")) {
            radio_btn_remove_orchards_1_5.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
            radio_btn_kharif_3_1.setEnabled(true);
            radio_btn_rabi_2018_2019_4_2.setEnabled(true);
            radio_btn_summer_5_7.setEnabled(true);
            radio_btn_kharif_2019_6_3.setEnabled(true);
            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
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

        // The proposed option follows only this flag and replaces whatever the blocks above set
        // for it.
        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);
        } else {
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
        }

        if (Freeze_KharifStr.equalsIgnoreCase("true")) {

        } else {

        }

        if (Freeze_RabiStr.equalsIgnoreCase("true")) {
        } else {
        }

        if (Freeze_SummerStr.equalsIgnoreCase("true")) {
        } else {
        }

        // A "no crop data" submission locks all three action buttons, including the no-crop one.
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
     * The six age names pair with the codes "0" to "5" by index. For example, "16-25" at index 4
     * maps to code "4" on submit, and a stored age "4" selects it on restore. The lists are
     * appended to, not reset, so this runs once per activity.
     */
    private void orchardAreaSownTable() {
        my_main_area_under_orchards_table = (TableLayout) findViewById(R.id.my_main_area_under_orchards_table);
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
     * Method to assign Values to Survey Nos
     */
    private void assignSurveyNos() {
        // Appends rather than clears. For records with survey numbers S1 and S2 the list becomes
        // ["Select", S1, S2], so record k sits at index k + 1. When it returns,
        // dynValOrchardAreaSown equals the record count.
        surveyNoList.add("Select");
        dynValOrchardAreaSown = 0;
        while (dynValOrchardAreaSown < bindCropDetailsBeansList.size()) {
            surveyNoList.add(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getSurveyNo());
            dynValOrchardAreaSown++;
        }
    }

    /**
     * Adding Orchard Crop Area Sown Dynamic rows
     */
    public void addingOrchardAreaSownDynamicTableRow() {
        // dynValOrchardAreaSown is reset after assignSurveyNos, because that method leaves it at
        // the record count and the first restored row must read record 0.
        dynValOrchardAreaSown = 0;
        assignSurveyNos();
        dynValOrchardAreaSown = 0;
        // Setting the flag before the first row makes the builder fill that row from record 0. The
        // add button is then ignored until the last row's timer clears the flag.
        alreadyDataOrchardAreaSown = true;
        dynamicTableRowOrchardAreaList();
    }

    @SuppressLint("ResourceType")
    public void dynamicTableRowOrchardAreaList() {
        TableRow tr = new TableRow(this);
        int[] colors = {0x30FF0000, 0x300000FF};
        // The row id comes from rowIdOrchardAreaSown, which only grows, so ids stay unique. The
        // delete handler finds the row again by this id.
        tr.setId(rowIdOrchardAreaSown++);
        // The id goes into trRowPotnOrchardAreaList at the same position as the views in the
        // per-row lists.
        trRowPotnOrchardAreaList.add(tr.getId());
        TablerowIdOrchardAreaSown = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams forLandCultAcres = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        forLandCultAcres.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams forLandCultGuntas = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        forLandCultGuntas.setMargins(0, 5, 0, 5);
        // Plain int layout values are pixels, so the remove button is 40 by 40 px.
        TableRow.LayoutParams forRemoveBtn = new TableRow.LayoutParams(40, 40);
        forRemoveBtn.setMargins(0, 5, 0, 5);

        // Dynamically creating Remove button
        remove_orchard_area_sown_btn = new Button(this);
        remove_orchard_area_sown_btn.setBackgroundResource(R.drawable.close);
        remove_orchard_area_sown_btn.setLayoutParams(forRemoveBtn);
        allremove_orchard_area_sown_btn.add(remove_orchard_area_sown_btn);
        remove_orchard_area_sown_btn.setTextSize(20);
        // Every view of a row gets the same id, countOrchardAreaSown + 200. The code reaches row
        // views only through the lists, and reaches the row itself through its own id.
        remove_orchard_area_sown_btn.setId(countOrchardAreaSown + 200);
        remove_orchard_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal needs a Yes in a non-cancelable dialog. No keeps the row unchanged.
                AlertDialog.Builder builder = new AlertDialog.Builder(CropDetails1Orchards.this);
                builder.setMessage("Are you sure you want to Remove...").setCancelable(
                        false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The row's position is found by its id, because earlier removals shift
                        // positions while ids stay fixed. For example, with ids [0, 1, 2] and row
                        // 0 removed, row 2 moves to position 1.
                        if (trRowPotnOrchardAreaList.size() > 0) {

                            for (int i = 0; i < trRowPotnOrchardAreaList.size(); i++) {
                                int value = trRowPotnOrchardAreaList.get(i);
                                if (value == tr.getId()) {
                                    deleteIndexOrchardAreaSown = i;
                                    // countOrchardAreaSown follows the number of rows on screen
                                    // and drops by one per removal. It sets the colour of the
                                    // next row.
                                    countOrchardAreaSown -= 1;
                                }
                            }
                        }
                        // The same index is dropped from all thirteen view lists and the id list,
                        // so index i still means the same row in every list.
                        allremove_orchard_area_sown_btn.remove(deleteIndexOrchardAreaSown);
                        alllandCult_ac_edt.remove(deleteIndexOrchardAreaSown);
                        alllandCult_gu_edt.remove(deleteIndexOrchardAreaSown);
                        allsy_no_orchard_area_sown_spin.remove(deleteIndexOrchardAreaSown);
                        allcrop_type_orchard_spin.remove(deleteIndexOrchardAreaSown);
                        allcrop_variety_orchard_spin.remove(deleteIndexOrchardAreaSown);
                        allinter_crop_orchard_spin.remove(deleteIndexOrchardAreaSown);
                        allcrop_age_orchard_spin.remove(deleteIndexOrchardAreaSown);
                        allextent_orchard_ac_edt.remove(deleteIndexOrchardAreaSown);
                        allextent_orchard_gu_edt.remove(deleteIndexOrchardAreaSown);
                        allactually_planted_orchard_edt.remove(deleteIndexOrchardAreaSown);
                        allpresent_existing_orchard_edt.remove(deleteIndexOrchardAreaSown);
                        allyield_kgs_orchard_edt.remove(deleteIndexOrchardAreaSown);
                        trRowPotnOrchardAreaList.remove(deleteIndexOrchardAreaSown);
                        // The view is removed by reference, so its index within the table does not
                        // matter.
                        my_main_area_under_orchards_table.removeView(tr);
                        if (trRowPotnOrchardAreaList.size() == 0) {
                            TablerowIdOrchardAreaSown = 0;
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
        tr.addView(remove_orchard_area_sown_btn);
        //OrchardsLand Cultivation Survey No Settings
        myAdapterOrchardAreaSown = new ArrayAdapter<>(CropDetails1Orchards.this,
                android.R.layout.simple_spinner_item, surveyNoList);
        myAdapterOrchardAreaSown.setDropDownViewResource(R.layout.spinner_textview);
        // Shows surveyNoList, so position p is survey number p − 1 of the stored records and
        // position 0 is the placeholder.
        sy_no_orchard_area_sown_spin = new Spinner(this);
        allsy_no_orchard_area_sown_spin.add(sy_no_orchard_area_sown_spin);
        sy_no_orchard_area_sown_spin.setId(countOrchardAreaSown + 200);
        sy_no_orchard_area_sown_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_orchard_area_sown_spin.setAdapter(myAdapterOrchardAreaSown);
        sy_no_orchard_area_sown_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sy_no_orchard_area_sown_spin_pstn = position;
                // The fill-in runs only once stored rows are no longer being built, so any row the
                // user adds or changes copies the acres and guntas of the chosen survey number.
                // While stored rows are being built these fields are set directly further down.
                if (!alreadyDataOrchardAreaSown) {
                    // The row position comes from the spinner's index in the list, so it stays
                    // correct after earlier rows are removed.
                    final int spinnerNo = allsy_no_orchard_area_sown_spin.indexOf(parent);
                    String currentSelectedSynNoStr = parent.getSelectedItem().toString();
                    int nameCodeIndex = surveyNoList.indexOf(currentSelectedSynNoStr);
                    // The placeholder, including the spinner's first report of position 0, or a
                    // text not in the list, leaves the area fields as they are.
                    if (nameCodeIndex == 0 || nameCodeIndex < 0) {

                    } else {
                        // Index n in surveyNoList is record n − 1. For example, choosing the entry
                        // at index 2 copies record 1's cultivated acres and guntas. With duplicate
                        // survey numbers indexOf finds the first, so the earlier record's values
                        // are copied.
                        alllandCult_ac_edt.get(spinnerNo).setText(bindCropDetailsBeansList.get(nameCodeIndex - 1).getCult_E_Acres());
                        alllandCult_gu_edt.get(spinnerNo).setText(bindCropDetailsBeansList.get(nameCodeIndex - 1).getCult_E_Guntas());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(sy_no_orchard_area_sown_spin);
//Land Cultivation Acres
        landCult_ac_edt = new TextView(this);
        landCult_ac_edt.setLayoutParams(forLandCultAcres);
        landCult_ac_edt.setGravity(Gravity.CENTER);
        landCult_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_edt.setSingleLine(true);
        landCult_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_edt.setId(countOrchardAreaSown + 200);
        alllandCult_ac_edt.add(landCult_ac_edt);
        tr.addView(landCult_ac_edt);

//Land Cultivation Guntas
        landCult_gu_edt = new TextView(this);
        landCult_gu_edt.setLayoutParams(forLandCultGuntas);
        landCult_gu_edt.setGravity(Gravity.CENTER);
        landCult_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_edt.setSingleLine(true);
        landCult_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_edt.setId(countOrchardAreaSown + 200);
        alllandCult_gu_edt.add(landCult_gu_edt);
        tr.addView(landCult_gu_edt);

        //Crop Type
        ArrayAdapter<String> myAdapterCropType = new ArrayAdapter<String>(CropDetails1Orchards.this,
                android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        myAdapterCropType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Shows CropNameList, so its position indexes straight into CropNameCodeList.
        crop_type_orchard_spin = new SearchableSpinner(this);
        allcrop_type_orchard_spin.add(crop_type_orchard_spin);
        crop_type_orchard_spin.setId(countOrchardAreaSown + 200);
        crop_type_orchard_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_orchard_spin.setAdapter(myAdapterCropType);
        crop_type_orchard_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_type_orchard_spin_pstn = position;
                // Looks the spinner up in the list to get the row's current position. The captured
                // tr or a counter could be out of date after removals.
                final int spinnerNo = allcrop_type_orchard_spin.indexOf(parent);
                // Position 0 maps to code "0", but the check below skips it, so choosing the
                // placeholder leaves the row's variety list unchanged.
                final String currentSelectedCropStr = CropNameCodeList.get(position);
                if (crop_type_orchard_spin_pstn > 0) {
                    cropVarietyMstSpinnerValuesList(currentSelectedCropStr, spinnerNo);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_orchard_spin);

        //Variety Type
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_variety_orchard_spin = new SearchableSpinner(this);
        allcrop_variety_orchard_spin.add(crop_variety_orchard_spin);
        crop_variety_orchard_spin.setId(countOrchardAreaSown + 200);
        crop_variety_orchard_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_variety_orchard_spin.setAdapter(cropVarietyAryAdp);
        // A row added by hand cannot pick a variety until a crop type is chosen. A restored row is
        // left enabled because its crop type is selected right away.
        if (alreadyDataOrchardAreaSown == false) {
            crop_variety_orchard_spin.setEnabled(false);
            crop_variety_orchard_spin.setClickable(false);
        }
        crop_variety_orchard_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_variety_orchard_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_variety_orchard_spin);

        //Inter Crop Type
        ArrayAdapter<String> myAdapterInterCrop = new ArrayAdapter<String>(CropDetails1Orchards.this,
                android.R.layout.simple_spinner_item, interCropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        myAdapterInterCrop.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Shows interCropNameList, whose positions index InterCropNameCodeList.
        inter_crop_orchard_spin = new SearchableSpinner(this);
        allinter_crop_orchard_spin.add(inter_crop_orchard_spin);
        inter_crop_orchard_spin.setId(countOrchardAreaSown + 200);
        inter_crop_orchard_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        inter_crop_orchard_spin.setAdapter(myAdapterInterCrop);
        inter_crop_orchard_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                inter_crop_orchard_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(inter_crop_orchard_spin);

        //Age Type
        ArrayAdapter<String> myAdapterAge = new ArrayAdapter<>(CropDetails1Orchards.this,
                android.R.layout.simple_spinner_item, ageNameList);
        myAdapterAge.setDropDownViewResource(R.layout.spinner_textview);
        // A plain Spinner over ageNameList, so positions match ageNameCodeList.
        crop_age_orchard_spin = new Spinner(this);
        allcrop_age_orchard_spin.add(crop_age_orchard_spin);
        crop_age_orchard_spin.setId(countOrchardAreaSown + 200);
        crop_age_orchard_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_age_orchard_spin.setAdapter(myAdapterAge);
        crop_age_orchard_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_age_orchard_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_age_orchard_spin);

//Crops Sown Extent Acres
        extent_orchard_ac_edt = new EditText(this);
        extent_orchard_ac_edt.setLayoutParams(forLandCultAcres);
        extent_orchard_ac_edt.setGravity(Gravity.CENTER);
        extent_orchard_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_ac_edt.setSingleLine(true);
        extent_orchard_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_ac_edt.setId(countOrchardAreaSown + 200);
        // Two Utility filters are applied, with argument 2 for the extent fields and 6 for the
        // plant counts and yield.
        extent_orchard_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_ac_edt.add(extent_orchard_ac_edt);
        tr.addView(extent_orchard_ac_edt);

//Crops Sown Extent Guntas
        extent_orchard_gu_edt = new EditText(this);
        extent_orchard_gu_edt.setLayoutParams(forLandCultGuntas);
        extent_orchard_gu_edt.setGravity(Gravity.CENTER);
        extent_orchard_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_orchard_gu_edt.setSingleLine(true);
        extent_orchard_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_orchard_gu_edt.setId(countOrchardAreaSown + 200);
        extent_orchard_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_orchard_gu_edt.add(extent_orchard_gu_edt);
        tr.addView(extent_orchard_gu_edt);

        //actually_planted
        actually_planted_orchard_edt = new EditText(this);
        actually_planted_orchard_edt.setLayoutParams(forLandCultGuntas);
        actually_planted_orchard_edt.setGravity(Gravity.CENTER);
        actually_planted_orchard_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        actually_planted_orchard_edt.setSingleLine(true);
        actually_planted_orchard_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        actually_planted_orchard_edt.setId(countOrchardAreaSown + 200);
        actually_planted_orchard_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allactually_planted_orchard_edt.add(actually_planted_orchard_edt);
        tr.addView(actually_planted_orchard_edt);

        //present_existing
        present_existing_orchard_edt = new EditText(this);
        present_existing_orchard_edt.setLayoutParams(forLandCultAcres);
        present_existing_orchard_edt.setGravity(Gravity.CENTER);
        present_existing_orchard_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        present_existing_orchard_edt.setSingleLine(true);
        present_existing_orchard_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        present_existing_orchard_edt.setId(countOrchardAreaSown + 200);
        present_existing_orchard_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allpresent_existing_orchard_edt.add(present_existing_orchard_edt);
        tr.addView(present_existing_orchard_edt);

        //yield_kgs
        yield_kgs_orchard_edt = new EditText(this);
        yield_kgs_orchard_edt.setLayoutParams(forLandCultGuntas);
        yield_kgs_orchard_edt.setGravity(Gravity.CENTER);
        yield_kgs_orchard_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kgs_orchard_edt.setSingleLine(true);
        yield_kgs_orchard_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        yield_kgs_orchard_edt.setId(countOrchardAreaSown + 200);
        yield_kgs_orchard_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allyield_kgs_orchard_edt.add(yield_kgs_orchard_edt);
        tr.addView(yield_kgs_orchard_edt);

        //Adding to Main TR
        my_main_area_under_orchards_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        try {
            if (alreadyDataOrchardAreaSown == true) {
                // Picks the survey entry for this row by the list size. For the first restored row
                // the size is 1, which selects surveyNoList[1], the survey number of record 0. Row
                // k gets entry k + 1 as long as the table was empty when the restore began.
                sy_no_orchard_area_sown_spin.setSelection(allsy_no_orchard_area_sown_spin.size());
                //landCult_ac_edt
                landCult_ac_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getCult_E_Acres());
                //landCult_gu_edt
                landCult_gu_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getCult_E_Guntas());
                //extent_orchard_ac_edt
                extent_orchard_ac_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getCropSown_E_Acres());
                //extent_orchard_gu_edt
                extent_orchard_gu_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getCropSown_E_Guntas());
                //actually_planted_orchard_edt
                actually_planted_orchard_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getNoofPlantsActu());
                //present_existing_orchard_edt
                present_existing_orchard_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getNoofPlantsPres());
                //yield_kgs_orchard_edt
                yield_kgs_orchard_edt.setText(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getCropYield_KgPerAcre());
                // The stored inter-crop code is mapped to a position through
                // InterCropNameCodeList. A code not in the list gives −1.
                inter_crop_orchard_spin.setSelection(InterCropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getInterCropCode()), true);
                // The stored age code selects its name. For example, code "2" selects "6-10".
                crop_age_orchard_spin.setSelection(ageNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getAge()), true);
                dynamicRowAddingLoopVal = dynValOrchardAreaSown;
                // Selecting the crop triggers the crop listener. Because the restore flag is still
                // set, that listener also selects this record's stored variety.
                crop_type_orchard_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValOrchardAreaSown).getCropCode()), true);
                if (dynValOrchardAreaSown != bindCropDetailsBeansList.size()) {
                    // Schedules the next stored row after 1.5 s. For three records, rows appear at
                    // 0, 1.5 and 3 s, and at 4.5 s the flag clears and the add button works again.
                    restoreRowsTimer = new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // add the next stored row after a short delay
                            dynValOrchardAreaSown++;
                            // When the last record is passed, clearing the flag ends the restore.
                            // Rows added by hand after that start empty with their variety spinner
                            // disabled.
                            if (dynValOrchardAreaSown != bindCropDetailsBeansList.size()) {
                                dynamicTableRowOrchardAreaList();
                            } else {
                                alreadyDataOrchardAreaSown = false;
                            }
                        }
                    }.start();
                }
            }
        } catch (Exception e) {

        }
        // The count is raised after the row is built, and its parity picks the colour. The first
        // row makes it 1 and gets table_row1_color, the second makes it 2 and gets
        // table_row2_color. A removal lowers it, so the next row takes its colour from the new
        // count.
        countOrchardAreaSown += 1;
        if (countOrchardAreaSown % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);  // set the color
        }
        if (countOrchardAreaSown % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);  // set the color
        }
    }

    /**
     * Builds the rows' JSON first and stops with a toast if that fails. It sends nothing in that
     * case and shows no dialog.
     */
    private void callUpdateOrchardCropDetails() {
        String orchardTableJSON = getOrchardTableJSON();
        // Null means a lookup in some row threw while mapping names to codes.
        if (orchardTableJSON == null) {
            Toast.makeText(this, "Please fill all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // PPBNo comes from the first bound record, or from the stored preference when the bind
        // returned no record.
        new UpdateCropDetails(CropDetails1Orchards.this, 0).execute(getBindPpbNo(), orchardTableJSON, Utility.getSharedPreferences(this).getString("UserId", ""), Utility.getVersionNameCode(this), "4", "CU", typeFlagStr);
    }

    /**
     * For this update response SuccessFlag "3" means success. "2" leads to the Play Store dialog
     * and any other value shows SuccessMsg.
     */
    public void parsingUpdateOrchardCropDetailsResp(String result) {
        progressDialog.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropDetails1Orchards.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT)
                        .show();
                // The toast gets 1.5 s to show before the screen restarts itself, which reloads
                // and rebuilds everything from the server.
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails1Orchards.this, CropDetails1Orchards.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails1Orchards.this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one JSON object per table row, in screen order. Chosen names are mapped back to codes
     * through the paired lists. An empty table gives "[]", which is still submitted. Any exception
     * makes it return null.
     */
    private String getOrchardTableJSON() {
        try {
            JSONArray mJsonArray = new JSONArray();
            for (int i = 0; i < allsy_no_orchard_area_sown_spin.size(); i++) {
                JSONObject mJsonObject = new JSONObject();
                // Fields this screen does not edit are sent as "0".
                mJsonObject.put("Id_SurveyNo", "" + "0");
                mJsonObject.put("Act_E_Acres", "" + "0");
                mJsonObject.put("Act_E_Guntas", "" + "0");
                mJsonObject.put("Cult_E_Acres", "" + alllandCult_ac_edt.get(i).getText().toString());
                mJsonObject.put("Cult_E_Guntas", "" + alllandCult_gu_edt.get(i).getText().toString());
                mJsonObject.put("NCult_E_Acres", "" + "0");
                mJsonObject.put("NCult_E_Guntas", "" + "0");
                mJsonObject.put("BoreWell_E_Acres", "" + "0");
                mJsonObject.put("BoreWell_E_Guntas", "" + "0");
                mJsonObject.put("OpenWell_E_Acres", "" + "0");
                mJsonObject.put("OpenWell_E_Guntas", "" + "0");
                mJsonObject.put("Canal_E_Acres", "" + "0");
                mJsonObject.put("Canal_E_Guntas", "" + "0");
                mJsonObject.put("Tank_E_Acres", "" + "0");
                mJsonObject.put("Tank_E_Guntas", "" + "0");
                mJsonObject.put("RainFed_E_Acres", "" + "0");
                mJsonObject.put("RainFed_E_Guntas", "" + "0");
                // The age name is mapped to its code by position. For example, "11-15" is index 3
                // in ageNameList, so "3" is sent.
                if (!allcrop_age_orchard_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                    mJsonObject.put("Age", "" + ageNameCodeList.get(ageNameList.indexOf(allcrop_age_orchard_spin.get(i).getSelectedItem().toString())));
                }else {
                    mJsonObject.put("Age", "0");
                }
                String strCropCode="0";
                if (!allcrop_type_orchard_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                    // The code is found by the name's first position in CropNameList, so two crops
                    // with the same name both send the first one's code.
                    strCropCode = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_orchard_spin.get(i).getSelectedItem().toString()));
                    mJsonObject.put("CropCode", "" + strCropCode);
                }else {
                    mJsonObject.put("CropCode","0");
                }
                if (!allcrop_variety_orchard_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                    // The selected variety name is mapped back to a code by collecting this row's
                    // crop varieties into local name and code lists and taking indexOf on the
                    // names. Both lists gain one entry per match in the same loop, so index k of
                    // the names pairs with index k of the codes.
                    List<String> rowVarietyNames = new ArrayList<>();
                    List<String> rowVarietyCodes = new ArrayList<>();
                    for (int v = 0; v < cropVarietyCompleteMstBeansList.size(); v++) {
                        if (cropVarietyCompleteMstBeansList.get(v).getCropCode().equalsIgnoreCase(strCropCode)) {
                            rowVarietyNames.add(cropVarietyCompleteMstBeansList.get(v).getCropVarietyName());
                            rowVarietyCodes.add(cropVarietyCompleteMstBeansList.get(v).getCropVarietyCode());
                        }
                    }
                    // If the chosen name is not among this crop's varieties, indexOf gives −1, get
                    // throws, and the whole method returns null.
                    mJsonObject.put("CropVCode", "" + rowVarietyCodes.get(rowVarietyNames.indexOf(allcrop_variety_orchard_spin.get(i).getSelectedItem().toString())));
                }else {
                    mJsonObject.put("CropVCode", "0");
                }
                // Sends the displayed survey number as text, which is "Select" when none was
                // chosen.
                mJsonObject.put("SurveyNo", allsy_no_orchard_area_sown_spin.get(i).getSelectedItem().toString().trim());
                mJsonObject.put("CropSown_E_Acres", "" + allextent_orchard_ac_edt.get(i).getText().toString().trim());
                mJsonObject.put("CropSown_E_Guntas", "" + allextent_orchard_gu_edt.get(i).getText().toString().trim());
                mJsonObject.put("CropYield_KgPerAcre", "" + allyield_kgs_orchard_edt.get(i).getText().toString().trim());
                mJsonObject.put("NoofPlantsActu", allactually_planted_orchard_edt.get(i).getText().toString().trim());
                mJsonObject.put("NoofPlantsPres", allpresent_existing_orchard_edt.get(i).getText().toString().trim());
                mJsonObject.put("NoofPlantsRmv", "0");
                mJsonObject.put("Age_Rmv", "0");
                mJsonObject.put("Crop_Orchard", "0");
                // The inter-crop code is sent under the key BankCode.
                if (!allinter_crop_orchard_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")){
                    mJsonObject.put("BankCode", "" + InterCropNameCodeList.get(interCropNameList.indexOf(allinter_crop_orchard_spin.get(i).getSelectedItem().toString())));
                }else {
                    mJsonObject.put("BankCode", "0");
                }
                mJsonObject.put("BranchCode", "0");
                mJsonObject.put("Amount", "0");
                mJsonObject.put("Remarks", "0");
                mJsonObject.put("Saline_E_Acres", "0");
                mJsonObject.put("Saline_E_Guntas", "0");
                mJsonObject.put("Alkaline_E_Guntas", "0");
                mJsonObject.put("Alkaline_E_Acres", "0");
                mJsonObject.put("Other_E_Acres", "0");
                mJsonObject.put("Other_E_Guntas", "0");
                mJsonObject.put("Less_E_Acres", "0");
                mJsonObject.put("Less_E_Guntas", "0");
                mJsonObject.put("Medium_E_Acres", "0");
                mJsonObject.put("Medium_E_Guntas", "0");
                mJsonObject.put("High_E_Acres", "0");
                mJsonObject.put("High_E_Guntas", "0");
                mJsonObject.put("MI_Sprinkler_E_Acres", "0");
                mJsonObject.put("MI_Sprinkler_E_Guntas", "0");
                mJsonObject.put("MI_Drip_E_Acres", "0");
                mJsonObject.put("MI_Drip_E_Guntas", "0");
                mJsonObject.put("Lift_E_Acres", "0");
                mJsonObject.put("Lift_E_Guntas", "0");
                mJsonObject.put("Param1", "0");
                mJsonObject.put("Param2", "0");
                mJsonObject.put("Param3", "0");
                mJsonObject.put("Param4", "0");
                mJsonObject.put("Param5", "0");
                mJsonArray.put(mJsonObject);
            }
            return mJsonArray.toString();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Sends only the freeze request, with activityVal 11, request type "CR_F" and section "4". No
     * row data is included.
     */
    private void callOrchardFreezeDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // PPBNo is taken the same way as for the update call.
        new FreezDetailsJsonResp(CropDetails1Orchards.this, 11).execute(getBindPpbNo(), "CR_F", "4", Utility.getVersionNameCode(this));
    }

    /**
     * The first record's PPBNo was stored as "0" if it came back blank, so the preference is used
     * only when no record was bound.
     */
    private String getBindPpbNo() {
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetails1Orchards.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /**
     * Handles the freeze response with the same rules as the update response: "3" reloads the
     * screen after 1.5 s.
     */
    public void parsingFreezeOrchardDetailsResp(String result) {
        progressDialog.dismiss();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropDetails1Orchards.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT)
                        .show();
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails1Orchards.this, CropDetails1Orchards.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails1Orchards.this, "Info", "" +
                            jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }


    /**
     * Dismisses whichever dialog was shown last and shows the error text.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    /**
     * The checks are separate ifs, not else-ifs. A click matches at most one button, so at most
     * one branch runs.
     */
    @Override
    public void onClick(View view) {
        if (view == farmer_details_tab_btn) {
            startActivity(new Intent(this, FarmerDetails.class));
            finish();
        }
        if (view == land_details_tab_btn) {
            startActivity(new Intent(this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (view == crop_info_tab_btn) {
            startActivity(new Intent(this, CropInfo.class));
            finish();
        }
        if (view == crop_details_tab_btn) {
        }
        if (view == other_crop_details_tab_btn) {
            startActivity(new Intent(this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (view == misc_details_tab_btn) {
            startActivity(new Intent(this, Misc1FarmMachinary.class));
            finish();
        }
        if (view == final_freeze_tab_btn) {
            startActivity(new Intent(this, FinalFreeze.class));
            finish();
        }
        if (view == submit_orchard_crop_details_btn) {
            // A plain submit marks the update "U". The flag is set before the call, which reads
            // it.
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();
        }
        // With the checkbox ticked, only the freeze request goes out. Otherwise the rows are sent
        // as an update marked "F".
        if (view == submit_and_freeze_orchard_crop_details_btn) {
            if (crop_details_orchards_checkbox.isChecked()){
                callOrchardFreezeDetails();
            }else {
                typeFlagStr = "F";
                callUpdateOrchardCropDetails();
            }
        }
        if (view == no_crop_date_orchard_crop_details_btn){

        }
        if (view == rollback_no_crop_data_orchard_crop_details_btn){

        }



    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the current progress dialog so it does not outlive the visible screen.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending row restore so no row is built after destroy. The other delayed
        // requests check isFinishing instead.
        if (restoreRowsTimer != null) restoreRowsTimer.cancel();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the navigation menu is opened and this screen is
        // finished.
        super.onBackPressed();
        startActivity(new Intent(CropDetails1Orchards.this, CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the navigation menu and finishes here, and the event is consumed so
        // onBackPressed does not run as well. Other keys are passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK)) {
            startActivity(new Intent(CropDetails1Orchards.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
