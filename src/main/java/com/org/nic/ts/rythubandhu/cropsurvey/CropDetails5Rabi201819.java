/*
 * Shows and submits a farmer's Rabi 2018-19 crop rows as an editable table, one row per survey
 * number with crop category, crop, variety, sown extent, yield and remarks. At start it builds the
 * crop list from the local database. After a short timer it asks the bind service for the saved
 * rows and status flags, keyed by the PPB number kept in shared preferences. The reply's flags
 * decide three things: whether the user is sent to the land or crop-info screen, which buttons and
 * season radios are enabled, and whether the saved rows are rebuilt one by one on a timer. Rows
 * live in parallel per-row view lists that stay index-aligned with the table; on submit they are
 * read back into a JSON array for the update service, or the season is frozen directly, and a
 * successful reply restarts this screen. Web-service tasks report back through the public parsing
 * methods and onError.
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
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CropDetails5Rabi201819 extends AppCompatActivity implements View.OnClickListener {
    private View view;
    /**
     * Holds only the most recently created dialog. Each request replaces it with a new one, and
     * each reply handler, onError, onPause and onDestroy dismiss whichever dialog it holds at that
     * moment.
     */
    private ProgressDialog progressDialog;
    private RadioButton radio_btn_orchars_0_4, radio_btn_kharif_3_1, radio_btn_remove_orchards_1_5,
            radio_btn_rabi_2018_2019_4_2, radio_btn_proposed_orchards_2_6,
            radio_btn_summer_5_7, radio_btn_kharif_2019_6_3;
    private RadioGroup radioGroupCropDetails;
    private ImageView  backImgView;
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn,
            other_crop_details_tab_btn, misc_details_tab_btn,final_freeze_tab_btn,crop_info_tab_btn ;
    private Button add_orchards_area_sown_btn, remove_Kharif_2018_sown_btn,
            submit_orchard_crop_details_btn, submit_and_freeze_orchard_crop_details_btn, no_crop_date_orchard_crop_details_btn, rollback_no_crop_data_orchard_crop_details_btn;
    private CheckBox crop_details_kharif_rabi_summer_kharif19_checkbox;
    private static final String TAG = CropDetails5Rabi201819.class.getSimpleName();
    private Spinner sy_no_Kharif_2018_spin;
    int counter = 0;
    private String radioGroupCropDetailsStr = "";
    /**
     * Passed as the activity value to every web-service task started here except the freeze call,
     * which passes 15 instead.
     */
    int activityVal = 5;
    private TextView titla_crop_details_txt,crop_details_kharif_rabi_summer_kharif19_heading_txt;
    /**
     * Not reassigned in this class; its value "5" makes parsingGetCropDetailsJSONResp treat a
     * reply as the crop master rather than the inter-crop list.
     */
    private String cropTypeVal = "5";
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    private SearchableSpinner crop_category_type_Kharif_2018_spin, crop_type_Kharif_2018_spin, crop_variety_Kharif_2018_spin;
    /**
     * Parallel spinner lists. In each group, index 0 is the "Select"/"0" placeholder and index i
     * refers to the same master entry in every list of that group, so a spinner position can be
     * used directly as an index.
     */
    private List<String> CropNameCodeList, CropTypeList, CropTypeNameList, CropTypeCropVarietyList, InterCropNameCodeList, InterCropTypeList, InterCropTypeNameList, CropVarietyCodeList, CropNameCropVarietyList;
    ArrayAdapter<String> cropVarietyAryAdp;
    /**
     * Crop code of the last deferred variety request, copied from the argument just before the
     * task runs.
     */
    private String cropTypeCodeStr = "0";
    /**
     * Row index given to the last variety load; cropVarietyMstSpinnerValuesList uses it to pick
     * which row's variety spinner receives the new adapter.
     */
    private int cropTypeSelectedSpinIndex = 0;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    /**
     * Complete variety master (name, variety code, crop code). It is filled from the web reply and
     * replaced by the database copy every time a crop is picked in any row.
     */
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();

    /**
     * One bean per saved row from the bind reply, in reply order. Bean k matches survey index k+1
     * in surveyNoList and, during restore, the k-th table row.
     */
    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<>();
    /**
     * Status values taken from the last element of the bind reply. Each holds the text sent, or
     * "0" when blank or "null", except St_Misc_MarketStr, which falls back to "NA".
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "",
            Freeze_Orchard2Str = "", Freeze_KharifStr = "", Freeze_RabiStr = "",
            Freeze_SummerStr = "", NoCropDataStr = "", St_Misc_MarketStr = "";
    private DatabaseHelper db;
    private TextView headerid,
            landCult_ac_Kharif_2018_edt, landCult_gu_Kharif_2018_edt;
    private EditText extent_ac_Kharif_2018_edt, extent_gu_Kharif_2018_edt,
            remarks_Kharif_2018_edt, yield_kgs_Kharif_2018_edt;
    /**
     * True from the start of restore until the last saved row has been built. While set, it blocks
     * the add button, skips survey-based extent copying and makes the variety loader select the
     * saved variety.
     */
    private Boolean alreadyDataKharif2018 = false;
    /**
     * Number of rows currently in the table. It is raised at the end of each built row and lowered
     * once per removal, and it feeds both the view ids and the stripe colour of the next row.
     */
    private Integer countKharif2018 = 0;
    /**
     * Timer that builds the next restored row; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer restoreRowsTimer;
    /**
     * The per-row view lists below are parallel: index i in each one is the i-th row of the table,
     * and rows are appended to and removed from all of them together.
     */
    private List<Button> allremove_Kharif_2018_sown_btn = new ArrayList<>();
    private List<TextView> alllandCult_ac_Kharif_2018_edt = new ArrayList<>();
    private List<TextView> alllandCult_gu_Kharif_2018_edt = new ArrayList<>();
    private List<Spinner> allsy_no_Kharif_2018_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_Kharif_2018_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_variety_Kharif_2018_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_category_type_Kharif_2018_spin = new ArrayList<>();
    private List<EditText> allextent_ac_Kharif_2018_edt = new ArrayList<>();
    private List<EditText> allextent_gu_Kharif_2018_edt = new ArrayList<>();
    private List<EditText> allremarks_Kharif_2018_edt = new ArrayList<>();
    private List<EditText> allyield_kgs_Kharif_2018_edt = new ArrayList<>();
    private TableRow dynamic_tableRow_orchard_area_sown,
            trOrchardAreaSown;
    /**
     * dynValKharif2018 is the index of the bean being restored; rowIdOrchardAreaSown is the id for
     * the next row and only grows.
     */
    private int dynValKharif2018, rowIdOrchardAreaSown = 0, deleteIndexKharif2018 = 0,
            IextentOrchardAreaSown = 0, TablerowIdOrchardAreaSown = 0;
    int Sno_selected_pstn = 0, CnameSelctedPstn = 0;
    private TableLayout my_main_kharif_2018_crop_details_table;
    /**
     * Ids of the rows in table order, parallel to the per-row view lists; the remove handler
     * searches it to turn a row into a list index.
     */
    private ArrayList<Integer> trRowPotnKharif2018List = new ArrayList<>();
    private List<View> allView = new ArrayList<>();
    /**
     * surveyNoList is shared by every survey spinner and holds "Select" followed by each bean's
     * survey number.
     */
    private List<String> surveyNoList = new ArrayList<>(),
            CropNameList = new ArrayList<>(), cropVarietyNameList = new ArrayList<>(),
            cropCategoryTypeNameList = new ArrayList<>(), interCropNameList = new ArrayList<>(),
            ageNameList = new ArrayList<>(), ageNameCodeList = new ArrayList<>();

    private int sy_no_Kharif_2018_spin_pstn = 0, crop_type_Kharif_2018_spin_pstn = 0,
            crop_variety_Kharif_2018_spin_pstn = 0, crop_category_type_Kharif_2018_spin_pstn = 0,
            crop_age_Kharif_2018_spin_pstn = 0, dynamicRowAddingLoopVal = 0;
    private String typeFlagStr = "U";

    /**
     * The theme is set before super.onCreate, and the layout is inflated before initializeView
     * looks up its views. The database helper is created first because initializeView already
     * reads the crop master from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_kharif2018_crop_details);

        db = new DatabaseHelper(getApplicationContext());

        initializeView();


    }
    /*
        Method to initialize views
        */
    private void initializeView() {

        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Crop Details" + getResources().getString(R.string.mob_version));

        backImgView = (ImageView) findViewById(R.id.back_btn);
        // Returns to the survey navigation menu and finishes, so this screen is not left behind on
        // the back stack.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CropDetails5Rabi201819.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });
        // Placeholders keep index 0 as "Select" before any data is loaded; CropNameList is
        // replaced again when the crop lists are rebuilt.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");
        // Reads crop names from the database and schedules the bind request. That request waits on
        // a one-second CountDownTimer, so it fires only after onCreate returns. The table, radios
        // and submit buttons looked up later in this method therefore exist before the bind reply
        // touches them.
        callGetCropDetailsMstJson(cropTypeVal);
        initializeDynamicTableViews();
        initializeTabButtons();

        addRabi201819CropDetailsRadioGroup();

        titla_crop_details_txt = (TextView) findViewById(R.id.titla_crop_details_txt);
        titla_crop_details_txt.setText("Rabi 2018-19");

        crop_details_kharif_rabi_summer_kharif19_heading_txt = (TextView) findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_heading_txt);
        crop_details_kharif_rabi_summer_kharif19_heading_txt.setText("Crop Sown particulars Rabi including vegetables , flowers, spices " +
                "& Seasonal Medicinal & Aromatic Plants during Yasangi 2019-19");

        submit_orchard_crop_details_btn = (Button) findViewById(R.id.submit_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn = (Button) findViewById(R.id.freeze_orchard_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = (Button) findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = (Button) findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);
        // All four action buttons share this activity as their listener, and onClick tells them
        // apart by reference.
        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Rabi (2018-19)");
        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);
        crop_details_kharif_rabi_summer_kharif19_checkbox = (CheckBox) findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_checkbox);
        // When ticked, the submit & freeze button freezes the season without sending any table
        // rows.
        crop_details_kharif_rabi_summer_kharif19_checkbox.setText("No Rabi (2018-19)");
    }

    /*
Method to initialze Crop Details Radio Group
*/
    private void addRabi201819CropDetailsRadioGroup() {
        radioGroupCropDetails = (RadioGroup) findViewById(R.id.radioGroupCropDetails);
        radio_btn_orchars_0_4 = (RadioButton) findViewById(R.id.radio_btn_orchars);
        radio_btn_remove_orchards_1_5 = (RadioButton) findViewById(R.id.radio_btn_remove_orchards);
        radio_btn_proposed_orchards_2_6 = (RadioButton) findViewById(R.id.radio_btn_proposed_orchards);
        radio_btn_kharif_3_1 = (RadioButton) findViewById(R.id.radio_btn_kharif_2018);
        radio_btn_rabi_2018_2019_4_2 = (RadioButton) findViewById(R.id.radio_btn_rabi_2018_2019);
        radio_btn_summer_5_7 = (RadioButton) findViewById(R.id.radio_btn_summer_2019);
        radio_btn_kharif_2019_6_3 = (RadioButton) findViewById(R.id.radio_btn_kharif_2019);
        // Checked before the listener is attached, so marking the current season here does not
        // fire the navigation below.
        radio_btn_rabi_2018_2019_4_2.setChecked(true);

        // Every other season button opens its own screen and finishes this one. Choosing Rabi only
        // records its label in radioGroupCropDetailsStr.
        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroupCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_orchars:
                        radioGroupCropDetailsStr = radio_btn_orchars_0_4.getText().toString();
                        startActivity(new Intent(CropDetails5Rabi201819.this, CropDetails1Orchards.class));
                        finish();
                        break;
                    case R.id.radio_btn_remove_orchards:
                        radioGroupCropDetailsStr = radio_btn_remove_orchards_1_5.getText().toString();
                        startActivity(new Intent(CropDetails5Rabi201819.this, CropDetails2RemovedOrchands.class));
                        finish();
                        break;
                    case R.id.radio_btn_proposed_orchards:
                        radioGroupCropDetailsStr = radio_btn_proposed_orchards_2_6.getText().toString();
                        startActivity(new Intent(CropDetails5Rabi201819.this, CropDetails3OrchandsProposedInPlaceRemoved.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2018:
                        radioGroupCropDetailsStr = radio_btn_kharif_3_1.getText().toString();
                        startActivity(new Intent(CropDetails5Rabi201819.this, CropDetails4Kharif2018.class));
                        finish();
                        break;
                    case R.id.radio_btn_rabi_2018_2019:
                        radioGroupCropDetailsStr = radio_btn_rabi_2018_2019_4_2.getText().toString();
                        break;
                    case R.id.radio_btn_summer_2019:
                        radioGroupCropDetailsStr = radio_btn_summer_5_7.getText().toString();
                        startActivity(new Intent(CropDetails5Rabi201819.this, CropDetails6Summer2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2019:
                        radioGroupCropDetailsStr = radio_btn_kharif_2019_6_3.getText().toString();
                        startActivity(new Intent(CropDetails5Rabi201819.this, CropDetailsKharif2019.class));
                        finish();
                        break;
                }
            }
        });
    }


    /*
       Method to initialize tab buttons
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

        // Highlights the crop details tab as the current screen; tapping it does nothing in
        // onClick.
        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }
    /*
    Method to initialize dynamic table views
     */
    private void initializeDynamicTableViews() {
        // Only looks up the table and fills the fixed lists. No row is created here, so the table
        // stays empty until saved rows are restored or the add button is tapped.
        orchardAreaSownTable();
        add_orchards_area_sown_btn = (Button) findViewById(R.id.add_orchards_area_sown_btn);
        callAddRow();
    }

    /*
   Method to add extra row
    */
    private void callAddRow() {
        // Clears the restore flag so the new row starts blank. Its variety spinner stays disabled
        // until a crop is chosen in that row. Taps while saved rows are still being restored are
        // ignored.
        add_orchards_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each restored row selects survey index allsy_no_Kharif_2018_spin.size(). An
                // extra row added mid-restore would therefore shift every later restored row onto
                // the wrong survey number.
                if (alreadyDataKharif2018) {
                    return;
                }
                dynamicTableRowKharif2018List();
            }
        });
    }

    /**
     * The argument is not used. The crop list comes from the local database, and the bind request
     * follows from there.
     */
    private void callGetCropDetailsMstJson(String cropTypeVal) {
        cropTypeMstSpinnerValuesList();
    }

    /**
     * Method for Parsing Crop Type Mst List
     **/
    public void parsingGetCropDetailsJSONResp(String response) {
        // Callback for the crop master reply. With SuccessFlag "1", the Data array becomes
        // crop-master beans because cropTypeVal is "5", and inter-crop beans otherwise. Flag "2"
        // shows the Play Store dialog and any other flag shows SuccessMsg. A parse error only
        // closes the dialog.
        progressDialog.dismiss();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonarr = new JSONArray(jsonOBJ.getString("Data"));
                if (cropTypeVal.equalsIgnoreCase("5")) {
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    if (jsonarr.length() > 0) {
                        for (int i = 0; i < jsonarr.length(); i++) {
                            CropTypeMstBean singleItem = new CropTypeMstBean(
                                    "" + jsonarr.getJSONObject(i).getString("CropName"),
                                    "" + jsonarr.getJSONObject(i).getString("CropCode"),
                                    "" + jsonarr.getJSONObject(i).getString("CropType"),
                                    "" + jsonarr.getJSONObject(i).getString("CropTypeName"));
                            cropTypeMstJSONSList.add(singleItem);
                        }

                        if (cropTypeMstJSONSList.size() > 0) {
                            // cropTypeMstSpinnerValuesList overwrites cropTypeMstJSONSList with
                            // the database copy, so the parsed entries only decide whether it
                            // runs.
                            cropTypeMstSpinnerValuesList();
                        }

                    }
                } else {
                    // On the inter-crop path, non-empty data feeds
                    // interCropTypeMstSpinnerValuesList, which in turn starts the complete-variety
                    // download.
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    if (jsonarr.length() > 0) {
                        for (int i = 0; i < jsonarr.length(); i++) {
                            InterCropMstBean singleItem = new InterCropMstBean(
                                    "" + jsonarr.getJSONObject(i).getString("CropName"),
                                    "" + jsonarr.getJSONObject(i).getString("CropCode"),
                                    "" + jsonarr.getJSONObject(i).getString("CropType"),
                                    "" + jsonarr.getJSONObject(i).getString("CropTypeName"));
                            interCropMstJSONSList.add(singleItem);
                        }

                        if (interCropMstJSONSList.size() > 0) {
                            interCropTypeMstSpinnerValuesList();
                        }
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("2")) {

                    Utility.showAlertDialogToCallPlayStore(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                }


            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the four parallel crop lists from db.getAllKharifRabiSummerCC_CropTypeMstData(),
     * each starting with a placeholder so a spinner position equals the index into every list. For
     * example, database rows for crops A (code 11) and B (code 12) give CropNameList [Select, A,
     * B] and CropNameCodeList [0, 11, 12], so position 2 yields code 12. It finishes by scheduling
     * the bind request.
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
        cropTypeMstJSONSList = db.getAllKharifRabiSummerCC_CropTypeMstData();
        for (int i = 0; i < cropTypeMstJSONSList.size(); i++) {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }

        callBindCropDetails();
    }

    /**
     * Same layout as cropTypeMstSpinnerValuesList, but for the inter-crop lists, built from
     * interCropMstJSONSList as parsed. It then starts the complete-variety download with an empty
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

    /**
     * Shows a non-cancelable dialog and, after one second, stores the crop code in the field and
     * runs GetCropVarietyDetailsMstJSON with that code and the app version. The isFinishing check
     * keeps a request from starting once the screen is closing. The reply arrives in
     * parsingGetCropVarietyJSONResp.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCodeStr, final int spinnerPstn) {


        progressDialog = new ProgressDialog(CropDetails5Rabi201819.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        cropTypeSelectedSpinIndex = spinnerPstn;
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (CropDetails5Rabi201819.this.isFinishing()) {
                    return;
                }
                CropDetails5Rabi201819.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyDetailsMstJSON(CropDetails5Rabi201819.this, activityVal).execute(CropDetails5Rabi201819.this.cropTypeCodeStr,
                        Utility.getVersionNameCode(CropDetails5Rabi201819.this));

            }
        }.start();

    }

    /*(;............................Crop Variety Mst..................................;)*/

    /**
     * Method for Parsing Crop Variety List
     **/

    public void parsingGetCropVarietyJSONResp(String response) {
        // Fills CropVarietyMstJSONSList from Data when SuccessFlag is "1" and does not touch any
        // spinner. The list is replaced before the flag check, so a failed reply leaves it empty.
        // Error messages other than flag "2" get "(Crop Variety)" appended.
        progressDialog.dismiss();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            CropVarietyMstJSONSList = new ArrayList<>();
            if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonarr = new JSONArray(jsonOBJ.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (jsonarr.length() > 0) {
                    for (int i = 0; i < jsonarr.length(); i++) {
                        CropVarietyDetailsMstBean singleItem = new CropVarietyDetailsMstBean(
                                "" + jsonarr.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonarr.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonarr.getJSONObject(i).getString("CropName"),
                                "" + jsonarr.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(singleItem);
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("2")) {

                    Utility.showAlertDialogToCallPlayStore(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info",
                            jsonOBJ.getString("SuccessMsg") + "(Crop Variety)", true);
                }

            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /*(;............................SPINNER VALUES LIST..................................;)*/

    /**
     * Method for Setting Spinner's Values List
     **/
    private boolean cropVarietyMstSpinnerValuesList(String cropCode, int spinnerPstn) {
        cropTypeSelectedSpinIndex = spinnerPstn;
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        // The placeholder sits at index 0 in every list, so a spinner position maps straight into
        // CropVarietyCodeList. For example, crop 12 with varieties X (101) and Y (102) gives names
        // [Select, X, Y] and codes [0, 101, 102].
        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");


        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCode)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // A row added by hand starts with its variety spinner disabled and is enabled here once
        // its crop is chosen. Restored rows were never disabled.
        if (!alreadyDataKharif2018) {
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setClickable(true);
        }

        // During restore, the saved variety of the bean at dynValKharif2018 is selected by its
        // code; continuing the example, saved code 102 selects position 2. dynValKharif2018 only
        // advances when the 1.5-second restore timer fires, so the crop callback of the row just
        // built still reads its own bean.
        if (alreadyDataKharif2018) {
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropVarietyCode()));
        }
        return true;
    }

    /**
     * Same deferred pattern as callGetCropVarietyMstJson, but runs GetCropVarietyCompleteMstJSON;
     * the reply arrives in parsingGetCropVarietyCompleteJSONResp.
     */
    private void callGetCropVarietyCompleteMstJson(final String cropTypeCodeStr, final int spinnerPstn) {


        progressDialog = new ProgressDialog(CropDetails5Rabi201819.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Variety Complete Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        cropTypeSelectedSpinIndex = spinnerPstn;
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (CropDetails5Rabi201819.this.isFinishing()) {
                    return;
                }
                CropDetails5Rabi201819.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyCompleteMstJSON(CropDetails5Rabi201819.this, activityVal).execute(CropDetails5Rabi201819.this.cropTypeCodeStr,
                        Utility.getVersionNameCode(CropDetails5Rabi201819.this));

            }
        }.start();


    }

    /*(;............................Crop Variety Complete Mst..................................;)*/

    /**
     * Method for Parsing Crop Variety Complete List
     **/

    public void parsingGetCropVarietyCompleteJSONResp(String response) {
        // Parses the complete variety list (name, variety code, crop code) and requests the bound
        // crop rows when the list is non-empty. Later crop picks replace this list with the
        // database copy.
        progressDialog.dismiss();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonarr = new JSONArray(jsonOBJ.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (jsonarr.length() > 0) {
                    for (int i = 0; i < jsonarr.length(); i++) {
                        CropVarietyCompleteMstBean singleItem = new CropVarietyCompleteMstBean(
                                "" + jsonarr.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonarr.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonarr.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(singleItem);
                    }

                    if (cropVarietyCompleteMstBeansList.size() > 0) {
                        callBindCropDetails();
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("2")) {

                    Utility.showAlertDialogToCallPlayStore(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info",
                            jsonOBJ.getString("SuccessMsg") + "(Crop Variety)", true);
                }

            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /*Method To Call on GetBindCropDetails Service*/
    private void callBindCropDetails() {

        // Replaces progressDialog with a new non-cancelable dialog; the earlier dialog, if any, is
        // no longer reachable through the field.
        progressDialog = new ProgressDialog(CropDetails5Rabi201819.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // After one second, fetches the saved rows for the PPB number stored under
        // ppbNoStr_cr_suv_nav (empty if absent), passing "2" and the app version. The delay also
        // pushes the request past the end of onCreate.
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (CropDetails5Rabi201819.this.isFinishing()) {
                    return;
                }
                new GetBindCropDetailsSON(CropDetails5Rabi201819.this, activityVal).execute(Utility.getSharedPreferences(CropDetails5Rabi201819.this).getString("ppbNoStr_cr_suv_nav", ""),
                        "2", Utility.getVersionNameCode(CropDetails5Rabi201819.this));
            }
        }.start();

    }

    /*(;.........................Rest Call bindCropDetailsSON Call....................;)*/

    public void parsingGetBindCropDetailsJSONResp(String response) {
        // Builds one BindCropDetailsBean per Data element and then gates the screen on the status
        // flags. Flag "2" leads to the Play Store dialog, other failures show SuccessMsg, and any
        // parse error shows a short toast.
        progressDialog.dismiss();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonOBJ.getString("Data"));
                bindCropDetailsBeansList = new ArrayList<>();
                // These locals are declared outside the loop. When an element lacks a key, it
                // keeps the value parsed from the previous element; for the first element the
                // default is an empty string.
                String ppbNoStr = "", NoofPlantsRmvStr = "",
                        Age_rmvStr = "", StcropSownEAcresStr = "",
                        StcropSownEGuntasStr = "", StcultEAcresStr = "", StcultEGuntasStr = "", StsurveyNoStr = "",
                        StcropYieldKgsPerAcreStr = "", StRemarksStr = "",
                        CropTypeStr = "", NoofPlantsActuStr = "", NoofPlantsPresStr = "", AgeStr = "",
                        CropCodeStr = "", CropVarietyCodeStr = "", InterCropCodeStr = "",
                        CropOrchardStr = "";
                bindCropDetailsBeansList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Blank values become "0" for the numeric and code fields, and several fields
                    // also map the literal text "null" to "0". Remarks maps both blank and "null"
                    // to an empty string.
                    if (jsonArray.getJSONObject(i).has("PPBNo")) {
                        ppbNoStr = jsonArray.getJSONObject(i).getString("PPBNo");
                        if (ppbNoStr.equalsIgnoreCase("")) {
                            ppbNoStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Crop_Orchard")) {
                        CropOrchardStr = jsonArray.getJSONObject(i).getString("Crop_Orchard");
                        if (CropOrchardStr.equalsIgnoreCase("")) {
                            CropOrchardStr = "0";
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
                        if (CropCodeStr.equalsIgnoreCase("") ||
                                CropCodeStr.equalsIgnoreCase("null")) {
                            CropCodeStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropVarietyCode")) {
                        CropVarietyCodeStr = jsonArray.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCodeStr.equalsIgnoreCase("") ||
                                CropVarietyCodeStr.equalsIgnoreCase("null")) {
                            CropVarietyCodeStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("InterCropCode")) {
                        InterCropCodeStr = jsonArray.getJSONObject(i).getString("InterCropCode");
                        if (InterCropCodeStr.equalsIgnoreCase("") ||
                                InterCropCodeStr.equalsIgnoreCase("null")) {
                            InterCropCodeStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("SurveyNo")) {
                        StsurveyNoStr = jsonArray.getJSONObject(i).getString("SurveyNo");
                        if (StsurveyNoStr.equalsIgnoreCase("")) {
                            StsurveyNoStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Cult_E_Acres")) {
                        StcultEAcresStr = jsonArray.getJSONObject(i).getString("Cult_E_Acres");
                        if (StcultEAcresStr.equalsIgnoreCase("")) {
                            StcultEAcresStr = "0";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("Cult_E_Guntas")) {
                        StcultEGuntasStr = jsonArray.getJSONObject(i).getString("Cult_E_Guntas");
                        if (StcultEGuntasStr.equalsIgnoreCase("")) {
                            StcultEGuntasStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropSown_E_Acres")) {
                        StcropSownEAcresStr = jsonArray.getJSONObject(i).getString("CropSown_E_Acres");
                        if (StcropSownEAcresStr.equalsIgnoreCase("")) {
                            StcropSownEAcresStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                        StcropSownEGuntasStr = jsonArray.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (StcropSownEGuntasStr.equalsIgnoreCase("")) {
                            StcropSownEGuntasStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                        StcropYieldKgsPerAcreStr = jsonArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (StcropYieldKgsPerAcreStr.equalsIgnoreCase("")) {
                            StcropYieldKgsPerAcreStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Remarks")) {
                        StRemarksStr = jsonArray.getJSONObject(i).getString("Remarks");
                        if (StRemarksStr.equalsIgnoreCase("") ||
                                StRemarksStr.equalsIgnoreCase("null")) {
                            StRemarksStr = "";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("CropType")) {
                        CropTypeStr = jsonArray.getJSONObject(i).getString("CropType");
                        if (CropTypeStr.equalsIgnoreCase("") ||
                                CropTypeStr.equalsIgnoreCase("null")) {
                            CropTypeStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsActu")) {
                        NoofPlantsActuStr = jsonArray.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActuStr.equalsIgnoreCase("") ||
                                NoofPlantsActuStr.equalsIgnoreCase("null")) {
                            NoofPlantsActuStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsPres")) {
                        NoofPlantsPresStr = jsonArray.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPresStr.equalsIgnoreCase("") ||
                                NoofPlantsPresStr.equalsIgnoreCase("null")) {
                            NoofPlantsPresStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("NoofPlantsRmv")) {
                        NoofPlantsRmvStr = jsonArray.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmvStr.equalsIgnoreCase("") ||
                                NoofPlantsRmvStr.equalsIgnoreCase("null")) {
                            NoofPlantsRmvStr = "0";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("Age_Rmv")) {
                        Age_rmvStr = jsonArray.getJSONObject(i).getString("Age_Rmv");
                        if (Age_rmvStr.equalsIgnoreCase("") ||
                                Age_rmvStr.equalsIgnoreCase("null")) {
                            Age_rmvStr = "0";
                        }
                    }
                    // The status strings are fields, not locals. After the loop they hold the last
                    // element's values, and those values drive the checks below and
                    // enableDisableRabi201819Buttons.
                    if (jsonArray.getJSONObject(i).has("St_LandDtls")) {
                        St_LandDtlsStr = jsonArray.getJSONObject(i).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") ||
                                St_LandDtlsStr.equalsIgnoreCase("null")) {
                            St_LandDtlsStr = "0";
                        }
                    }

                    if (jsonArray.getJSONObject(i).has("St_CropDtls")) {
                        St_CropDtlsStr = jsonArray.getJSONObject(i).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") ||
                                St_CropDtlsStr.equalsIgnoreCase("null")) {
                            St_CropDtlsStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Orchard1")) {
                        Freeze_Orchard1Str = jsonArray.getJSONObject(i).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") ||
                                Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard1Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Orchard2")) {
                        Freeze_Orchard2Str = jsonArray.getJSONObject(i).getString("Freeze_Orchard2");
                        if (Freeze_Orchard2Str.equalsIgnoreCase("") ||
                                Freeze_Orchard2Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard2Str = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Kharif")) {
                        Freeze_KharifStr = jsonArray.getJSONObject(i).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") ||
                                Freeze_KharifStr.equalsIgnoreCase("null")) {
                            Freeze_KharifStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Rabi")) {
                        Freeze_RabiStr = jsonArray.getJSONObject(i).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") ||
                                Freeze_RabiStr.equalsIgnoreCase("null")) {
                            Freeze_RabiStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("Freeze_Summer")) {
                        Freeze_SummerStr = jsonArray.getJSONObject(i).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") ||
                                Freeze_SummerStr.equalsIgnoreCase("null")) {
                            Freeze_SummerStr = "0";
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("NoCropData")) {
                        NoCropDataStr = jsonArray.getJSONObject(i).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") ||
                                NoCropDataStr.equalsIgnoreCase("null")) {
                            NoCropDataStr = "0";
                        }
                    }
                    // St_Misc_Market falls back to "NA" rather than "0", which still fails the
                    // "true" check below.
                    if (jsonArray.getJSONObject(i).has("St_Misc_Market")) {
                        St_Misc_MarketStr = jsonArray.getJSONObject(i).getString("St_Misc_Market");
                        if (St_Misc_MarketStr.equalsIgnoreCase("") ||
                                St_Misc_MarketStr.equalsIgnoreCase("null")) {
                            St_Misc_MarketStr = "NA";
                        }
                    }
                    BindCropDetailsBean singleItem = new BindCropDetailsBean(
                            "" + ppbNoStr, "" + CropOrchardStr,
                            "" + AgeStr, "" + CropCodeStr,
                            "" + CropVarietyCodeStr, "" + InterCropCodeStr,
                            "" + StsurveyNoStr, "" + StcultEAcresStr, "" + StcultEGuntasStr,
                            "" + StcropSownEAcresStr, "" + StcropSownEGuntasStr, "" + StcropYieldKgsPerAcreStr,
                            "" + StRemarksStr, "" + CropTypeStr, "" + NoofPlantsActuStr, "" + NoofPlantsPresStr,
                            "" + NoofPlantsRmvStr, "" + Age_rmvStr, "" + St_LandDtlsStr, "" + St_CropDtlsStr,
                            "" + Freeze_Orchard1Str, "" + Freeze_Orchard2Str, "" + Freeze_KharifStr,
                            "" + Freeze_RabiStr, "" + Freeze_SummerStr, "" + NoCropDataStr);
                    bindCropDetailsBeansList.add(singleItem);
                }

                // With no saved elements nothing below runs, so no rows are restored and the
                // buttons keep their layout state. Otherwise the checks run in order, ignoring
                // case: land details must be "true", then the misc market flag must be "true".
                // Failing either one sends the user to that screen through
                // callCustomAnotherActivityAlert.
                if (bindCropDetailsBeansList.size() > 0) {
                    if (!St_LandDtlsStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class, "Please fill/Freeze first Land Details.");
                    } else if (!St_Misc_MarketStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(this, CropInfo.class, "Kindly Fill Crop Info Details First.");
                    } else if (NoCropDataStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(this, CropInfo.class, "Submitted as No Crop Data.");
                        submit_orchard_crop_details_btn.setEnabled(false);
                        submit_orchard_crop_details_btn.setClickable(false);
                        submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

                        submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
                        submit_and_freeze_orchard_crop_details_btn.setClickable(false);
                        submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));


                    } else {

                        // Buttons and radios are set before rows are rebuilt, so the freeze state
                        // applies even while rows are still being added on the timer.
                        enableDisableRabi201819Buttons();
                        addingKhariff2018DynamicTableRow();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("2")) {

                    Utility.showAlertDialogToCallPlayStore(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" +
                                    jsonOBJ.getString("SuccessMsg"),
                            true);
                }
            }


        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Applies the status flags from the last bind reply. Submitting is blocked when crop details
     * are marked done, when Rabi is frozen, or when no-crop data was sent. Each block disables the
     * button, makes it unclickable and switches it to the blurred colours.
     */
    private void enableDisableRabi201819Buttons() {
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
        // The removed-orchard and season radios are usable only once the first orchard stage is
        // frozen; otherwise all of them, Rabi included, are disabled. The orchards radio is not
        // changed here. Proposed orchards is turned off in both branches and is decided by
        // Freeze_Orchard2 next.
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

        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);
        } else {

            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
        }

        if (Freeze_KharifStr.equalsIgnoreCase("true")) {

        }

        // Once Rabi is frozen the rows can no longer be submitted from this screen, though they
        // are still restored and shown.
        if (Freeze_RabiStr.equalsIgnoreCase("true")) {

            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

        }

        if (Freeze_SummerStr.equalsIgnoreCase("true")) {

        }

        // No-crop data also disables the no-crop button, on top of both submit buttons.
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

    /*
   Method To View orchard Area Sown
   */
    private void orchardAreaSownTable() {
        // Looks up the table that receives the dynamic rows. The category list has no placeholder,
        // so a new row's category spinner starts on "Pure Crop" and every row sends one of the two
        // names.
        my_main_kharif_2018_crop_details_table = (TableLayout) findViewById(R.id.my_main_kharif_2018_crop_details_table);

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
        cropCategoryTypeNameList.add("Pure Crop");
        cropCategoryTypeNameList.add("Inter Crop");

    }

    /*
    Method to assingnSurveyNos
     */
    private void assignSurveyNos() {
        // Builds the survey list as "Select" followed by one survey number per bean in bean order,
        // so survey index k+1 belongs to bean k. dynValKharif2018 serves as the loop variable,
        // which is why addingKhariff2018DynamicTableRow resets it afterwards. The list is only
        // appended to here.
        surveyNoList.add("Select");
        for (dynValKharif2018 = 0; dynValKharif2018 < bindCropDetailsBeansList.size(); dynValKharif2018++) {
            surveyNoList.add(bindCropDetailsBeansList.get(dynValKharif2018).getSurveyNo());
        }
    }

    /**
     * Starts rebuilding the saved rows. It fills the survey list, points dynValKharif2018 at bean
     * 0, raises alreadyDataKharif2018 and builds the first row. Each row then schedules the next
     * one on a timer until every bean has a row.
     */
    public void addingKhariff2018DynamicTableRow() {
        dynValKharif2018 = 0;
        assignSurveyNos();
        dynValKharif2018 = 0;
        alreadyDataKharif2018 = true;
        dynamicTableRowKharif2018List();
    }

    /*
    Method to call dynamic TableRow
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowKharif2018List() {
        // Builds one table row of eleven views and appends each view to its per-row list, so index
        // i in every list refers to the same row. It is used both for a blank row from the add
        // button and, while alreadyDataKharif2018 is true, for rebuilding the saved bean at
        // dynValKharif2018.
        TableRow tr = new TableRow(this);

        int[] colors = new int[]{0x30FF0000, 0x300000FF};
        // The row id comes from a counter that only grows, and it is also recorded in
        // trRowPotnKharif2018List.
        // The remove handler looks this id up there to find the row's index in the per-row lists.
        tr.setId(rowIdOrchardAreaSown++);
        trRowPotnKharif2018List.add(tr.getId());
        // Tracks one past the newest row id; the remove handler resets it to 0 when the table
        // empties.
        TablerowIdOrchardAreaSown = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        // ll and ll1 are identical wrap-width layouts with 5-pixel top and bottom margins; ll2 is
        // a fixed 40 by 40 pixel box for the remove icon.
        TableRow.LayoutParams ll = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ll.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams ll1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ll1.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams ll2 = new TableRow.LayoutParams(
                40,
                40
        );
        ll2.setMargins(0, 5, 0, 5);

        remove_Kharif_2018_sown_btn = new Button(this);
        remove_Kharif_2018_sown_btn.setBackgroundResource(R.drawable.close);
        remove_Kharif_2018_sown_btn.setLayoutParams(ll2);
        allremove_Kharif_2018_sown_btn.add(remove_Kharif_2018_sown_btn);
        remove_Kharif_2018_sown_btn.setTextSize(20);
        // All views of a row share the id 200 plus countKharif2018. This class reaches row views
        // through the per-row lists rather than by id.
        remove_Kharif_2018_sown_btn.setId(200 + countKharif2018);
        remove_Kharif_2018_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CropDetails5Rabi201819.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Finds this row's position by matching its id in
                                // trRowPotnKharif2018List. It then removes that position from
                                // every per-row list and removes the row from the table, keeping
                                // the lists aligned. For example, with rows [0, 1, 2], removing id
                                // 1 gives index 1 and leaves [0, 2]; the next new row still gets
                                // id 3.
                                if (trRowPotnKharif2018List.size() > 0) {
                                    for (int i = 0; i < trRowPotnKharif2018List.size(); i++) {
                                        if (trRowPotnKharif2018List.get(i) == tr.getId()) {
                                            deleteIndexKharif2018 = i;
                                            // countKharif2018 drops by one per removed row, which
                                            // also changes the view ids and stripe colour the next
                                            // new row receives.
                                            countKharif2018 = countKharif2018 - 1;
                                        }
                                    }
                                }


                                allremove_Kharif_2018_sown_btn.remove(deleteIndexKharif2018);
                                alllandCult_ac_Kharif_2018_edt.remove(deleteIndexKharif2018);
                                alllandCult_gu_Kharif_2018_edt.remove(deleteIndexKharif2018);
                                allsy_no_Kharif_2018_spin.remove(deleteIndexKharif2018);
                                allcrop_type_Kharif_2018_spin.remove(deleteIndexKharif2018);
                                allcrop_variety_Kharif_2018_spin.remove(deleteIndexKharif2018);
                                allcrop_category_type_Kharif_2018_spin.remove(deleteIndexKharif2018);
                                allextent_ac_Kharif_2018_edt.remove(deleteIndexKharif2018);
                                allextent_gu_Kharif_2018_edt.remove(deleteIndexKharif2018);
                                allremarks_Kharif_2018_edt.remove(deleteIndexKharif2018);
                                allyield_kgs_Kharif_2018_edt.remove(deleteIndexKharif2018);
                                trRowPotnKharif2018List.remove(deleteIndexKharif2018);
                                my_main_kharif_2018_crop_details_table.removeView(tr);

                                if (trRowPotnKharif2018List.size() == 0) {
                                    TablerowIdOrchardAreaSown = 0;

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
        tr.addView(remove_Kharif_2018_sown_btn);     // Adding button to tablerow.

        // Survey number spinner...
        ArrayAdapter<String> surveyAdpt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, surveyNoList);
        surveyAdpt.setDropDownViewResource(R.layout.spinner_textview);
        sy_no_Kharif_2018_spin = new Spinner(this);
        allsy_no_Kharif_2018_spin.add(sy_no_Kharif_2018_spin);
        sy_no_Kharif_2018_spin.setId(200 + countKharif2018);
        sy_no_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_Kharif_2018_spin.setAdapter(surveyAdpt);
        sy_no_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This field and the other *_pstn fields are shared by every row and hold only the
                // last selection made in any row; submission reads each row's spinners directly.
                sy_no_Kharif_2018_spin_pstn = position;
               // Extents are copied only while saved rows are not being restored.
               // Restored rows take their extents straight from their own bean.
               if (!alreadyDataKharif2018) {
                    // Finds the row by the spinner's position in allsy_no_Kharif_2018_spin.
                    // indexOf returns the first match, so when two beans have the same survey
                    // number, the first bean's cultivated extents are copied. For example,
                    // choosing survey index 3 copies bean 2's acres and guntas.
                    int rowIndex = allsy_no_Kharif_2018_spin.indexOf(parent);
                    String surveyNo = parent.getSelectedItem().toString();
                    int surveyNoIndex = surveyNoList.indexOf(surveyNo);
                    // Picking "Select" (index 0) leaves the extents unchanged.
                    if (surveyNoIndex != 0) {
                        // Survey list starts with "Select", so bean index is one less
                        alllandCult_ac_Kharif_2018_edt.get(rowIndex).setText(bindCropDetailsBeansList.get(surveyNoIndex - 1).getCult_E_Acres());
                        alllandCult_gu_Kharif_2018_edt.get(rowIndex).setText(bindCropDetailsBeansList.get(surveyNoIndex - 1).getCult_E_Guntas());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tr.addView(sy_no_Kharif_2018_spin); // Adding spinner to row.

        // Cultivated extent (ac) TextView...
        landCult_ac_Kharif_2018_edt = new TextView(this);
        landCult_ac_Kharif_2018_edt.setLayoutParams(ll);
        landCult_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_Kharif_2018_edt.setSingleLine(true);
        landCult_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_Kharif_2018_edt.setId(200 + countKharif2018);
        alllandCult_ac_Kharif_2018_edt.add(landCult_ac_Kharif_2018_edt);
        tr.addView(landCult_ac_Kharif_2018_edt);

        // Cultivated extent (gu) TextView...
        landCult_gu_Kharif_2018_edt = new TextView(this);
        landCult_gu_Kharif_2018_edt.setLayoutParams(ll1);
        landCult_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_Kharif_2018_edt.setSingleLine(true);
        landCult_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_Kharif_2018_edt.setId(200 + countKharif2018);
        alllandCult_gu_Kharif_2018_edt.add(landCult_gu_Kharif_2018_edt);
        tr.addView(landCult_gu_Kharif_2018_edt);


        // Crop category spinner...
        ArrayAdapter<String> cropCatgryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropCategoryTypeNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropCatgryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_category_type_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_category_type_Kharif_2018_spin.add(crop_category_type_Kharif_2018_spin);
        crop_category_type_Kharif_2018_spin.setId(200 + countKharif2018);
        crop_category_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_category_type_Kharif_2018_spin.setAdapter(cropCatgryAdapter);
        crop_category_type_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_category_type_Kharif_2018_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_category_type_Kharif_2018_spin);


        // Crop name spinner...
        ArrayAdapter<String> cropTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_type_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_type_Kharif_2018_spin.add(crop_type_Kharif_2018_spin);
        crop_type_Kharif_2018_spin.setId(200 + countKharif2018);
        crop_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_Kharif_2018_spin.setAdapter(cropTypeAdapter);
        crop_type_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_type_Kharif_2018_spin_pstn = position;
                // Looks the row up by spinner identity, which stays correct after removals because
                // all lists are pruned together. Position 0 ("Select") maps to code "0" and does
                // not reload varieties, so the variety spinner keeps its previous list and
                // selection.
                int rowIndex = allcrop_type_Kharif_2018_spin.indexOf(parent);
                String cropCode = CropNameCodeList.get(position);

                if (crop_type_Kharif_2018_spin_pstn > 0) {
                    cropVarietyMstSpinnerValuesList(cropCode, rowIndex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_Kharif_2018_spin);


        // Follwoing are the Crop Variety Textbox Spinner...
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_variety_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_variety_Kharif_2018_spin.add(crop_variety_Kharif_2018_spin);
        crop_variety_Kharif_2018_spin.setId(200 + countKharif2018);
        crop_variety_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_variety_Kharif_2018_spin.setAdapter(cropVarietyAryAdp);
        // Rows added by hand start with the variety spinner disabled until their crop is picked;
        // restored rows stay enabled.
        if (!alreadyDataKharif2018) {

            crop_variety_Kharif_2018_spin.setEnabled(false);
            crop_variety_Kharif_2018_spin.setClickable(false);
        }
        crop_variety_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_variety_Kharif_2018_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_variety_Kharif_2018_spin);


        // Follwoing is the EXtent(in ac) EditText...
        extent_ac_Kharif_2018_edt = new EditText(this);
        extent_ac_Kharif_2018_edt.setLayoutParams(ll);
        extent_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_Kharif_2018_edt.setSingleLine(true);
        extent_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_Kharif_2018_edt.setId(200 + countKharif2018);
        extent_ac_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_Kharif_2018_edt.add(extent_ac_Kharif_2018_edt); // adding EditText to EditText ArrayList.
        tr.addView(extent_ac_Kharif_2018_edt); // Adding textbox to row.

        // Follwoing is the EXtent(in gu) EditText...
        extent_gu_Kharif_2018_edt = new EditText(this);
        extent_gu_Kharif_2018_edt.setLayoutParams(ll1);
        extent_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_Kharif_2018_edt.setSingleLine(true);
        extent_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_Kharif_2018_edt.setId(200 + countKharif2018);
        extent_gu_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_Kharif_2018_edt.add(extent_gu_Kharif_2018_edt); // adding EditText to EditText ArrayList.
        tr.addView(extent_gu_Kharif_2018_edt); // Adding textbox to row.

        // Follwoing is the Yield(in Kg/Acre) EditText...
        yield_kgs_Kharif_2018_edt = new EditText(this);
        yield_kgs_Kharif_2018_edt.setLayoutParams(ll1);
        yield_kgs_Kharif_2018_edt.setGravity(Gravity.CENTER);
        yield_kgs_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kgs_Kharif_2018_edt.setSingleLine(true);
        yield_kgs_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        yield_kgs_Kharif_2018_edt.setId(200 + countKharif2018);
        yield_kgs_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allyield_kgs_Kharif_2018_edt.add(yield_kgs_Kharif_2018_edt); // adding EditText to EditText ArrayList.
        tr.addView(yield_kgs_Kharif_2018_edt); // Adding textbox to row.

        // Follwoing is the Remarks EditText...
        remarks_Kharif_2018_edt = new EditText(this);
        remarks_Kharif_2018_edt.setLayoutParams(ll);
        remarks_Kharif_2018_edt.setGravity(Gravity.CENTER);
        remarks_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        remarks_Kharif_2018_edt.setSingleLine(true);
        remarks_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        remarks_Kharif_2018_edt.setId(200 + countKharif2018);
        remarks_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(200)});
        allremarks_Kharif_2018_edt.add(remarks_Kharif_2018_edt); // adding EditText to EditText ArrayList.
        tr.addView(remarks_Kharif_2018_edt); // Adding textbox to row.

        // The row is attached to the table before the restore values are set, and before
        // countKharif2018 is raised at the end of this method.
        my_main_kharif_2018_crop_details_table.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        try {
            if (alreadyDataKharif2018) {
                // The spinner count now includes this row, so row k (count k+1) selects survey
                // index k+1, which assignSurveyNos filled with bean k's survey number. For
                // example, the third restored row selects index 3, bean 2's survey.
                sy_no_Kharif_2018_spin.setSelection(allsy_no_Kharif_2018_spin.size());

                landCult_ac_Kharif_2018_edt.setText((bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Acres()));
                landCult_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Guntas());
                extent_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Acres());
                extent_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Guntas());
                remarks_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getRemarks());
                yield_kgs_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropYield_KgPerAcre());
                // A saved CropType of "Inter Crop", ignoring case, selects position 1; "0" or any
                // other value selects "Pure Crop" at position 0.
                int cropTypeIndex = 0;
                if (!bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("0")) {
                    if(bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("Inter Crop")){
                        cropTypeIndex = 1;
                    }
                }

                crop_category_type_Kharif_2018_spin.setSelection(cropTypeIndex, true);
                dynamicRowAddingLoopVal = dynValKharif2018;
                // Selecting the saved crop code fires the crop listener, which loads that crop's
                // varieties into this row and selects the saved variety. A code of "0" selects
                // "Select" and loads nothing.
                crop_type_Kharif_2018_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropCode()), true);

                // Rows for saved data are added one after another with a delay
                if (dynValKharif2018 != bindCropDetailsBeansList.size()) {
                    // Each restored row schedules the next one after 1.5 seconds, and
                    // dynValKharif2018 advances only here. When the index reaches the bean count,
                    // the restore flag is cleared, which enables the add button and survey-based
                    // extent copying. For example, three beans give rows at 0, 1.5 and 3 seconds,
                    // and the flag clears at 4.5 seconds.
                    restoreRowsTimer = new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {

                            dynValKharif2018++;
                            if (dynValKharif2018 != bindCropDetailsBeansList.size()) {
                                dynamicTableRowKharif2018List();
                            } else {
                                alreadyDataKharif2018 = false;
                            }


                        }
                    }.start();

                }
            }

        } catch (Exception e) {

        }
        // Raised only after the row is complete. Odd counts use the first stripe colour and even
        // counts the second: the first row (count 1) gets table_row1_color and the second
        // table_row2_color.
        countKharif2018 += 1;

        if (countKharif2018 % 2 == 1) {     // alternate row colors
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countKharif2018 % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /*

   Method to call on OrchardCropDetails Update Service
    */
    private void callUpdateOrchardCropDetails() {
        // Sends every table row. The PPB number comes from bean 0, or from the stored preference
        // when no bean was bound. typeFlagStr must be set before the call: "U" submits and "F"
        // submits and freezes.
        String kharif2018TableJson = getKharif2018TableJSON();
        // A null result means building the JSON threw, for example because a variety name was
        // missing from its crop's list or a spinner had no items; nothing is sent then.
        if (kharif2018TableJson == null) {
            Toast.makeText(this, "Please fill all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(CropDetails5Rabi201819.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments in order: PPB number, row JSON, the UserId preference, app version, then "2",
        // "CU" and typeFlagStr. The reply arrives in parsingUpdateOrchardCropDetailsResp.
        new UpdateCropDetails(CropDetails5Rabi201819.this, activityVal).execute(getBindPpbNo(),
                kharif2018TableJson, Utility.getSharedPreferences(this).getString("UserId", ""),
                Utility.getVersionNameCode(CropDetails5Rabi201819.this), "2","CU",typeFlagStr);
    }
    /*(;...........................Rest Call on OrchardCropDetails Update Service Call...................;)*/

    public void parsingUpdateOrchardCropDetailsResp(String response) {
        // SuccessFlag "3" means success here, unlike "1" in the load replies. After a toast, a
        // 1.5-second timer starts a fresh copy of this screen and finishes this one, which reloads
        // the saved rows and the new freeze flags. Flag "2" shows the Play Store dialog; other
        // flags show SuccessMsg.
        progressDialog.dismiss();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonOBJ.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails5Rabi201819.this, CropDetails5Rabi201819.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonOBJ.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonOBJ.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /*(;...........................DB JSON..................................;)*/

    /*

   Method To Create JSON for Rabi 2018-19 Crop Details
    */

    private String getKharif2018TableJSON() {
        try {
            // Produces one JSON object per table row, in table order; an empty table yields "[]".
            // Fields this season does not collect are sent as the string "0". Survey number,
            // cultivated and sown extents, yield and remarks come from the row's views, all
            // trimmed except the cultivated extents. Any exception returns null.
            JSONArray rowsJsonArray = new JSONArray();

            for (int j = 0; j < allsy_no_Kharif_2018_spin.size(); j++) {
                JSONObject rowJson = new JSONObject();
                rowJson.put("Id_SurveyNo", 0 + "");
                rowJson.put("Act_E_Acres", 0 + "");
                rowJson.put("Act_E_Guntas", 0 + "");
                rowJson.put("Cult_E_Acres", alllandCult_ac_Kharif_2018_edt.get(j).getText().toString());
                rowJson.put("Cult_E_Guntas", alllandCult_gu_Kharif_2018_edt.get(j).getText().toString());
                rowJson.put("NCult_E_Acres", 0 + "");
                rowJson.put("NCult_E_Guntas", 0 + "");
                rowJson.put("BoreWell_E_Acres", 0 + "");
                rowJson.put("BoreWell_E_Guntas", 0 + "");
                rowJson.put("OpenWell_E_Acres", 0 + "");
                rowJson.put("OpenWell_E_Guntas", 0 + "");
                rowJson.put("Canal_E_Acres", 0 + "");
                rowJson.put("Canal_E_Guntas", 0 + "");
                rowJson.put("Tank_E_Acres", 0 + "");
                rowJson.put("Tank_E_Guntas", 0 + "");
                rowJson.put("RainFed_E_Acres", 0 + "");
                rowJson.put("RainFed_E_Guntas", 0 + "");
                rowJson.put("Age", 0 + "");
                String cropCodeStr = "0";
                // The crop code is found by the selected name's index in CropNameList. For
                // example, with names [Select, A, B] and codes [0, 11, 12], a row showing B sends
                // 12. If two crops share a name, indexOf picks the first one's code.
                if (!allcrop_type_Kharif_2018_spin.get(j).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    cropCodeStr = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_Kharif_2018_spin.get(j).getSelectedItem().toString()));
                    rowJson.put("CropCode", "" + cropCodeStr);


                } else {
                    rowJson.put("CropCode", "0");
                }

                if (!allcrop_variety_Kharif_2018_spin.get(j).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    // The class-level variety lists may hold another row's crop, because they are
                    // rebuilt whenever any row picks a crop. The varieties of this row's crop are
                    // therefore collected into local lists before the name lookup, and indexOf
                    // takes the first entry with the selected variety name.
                    List<String> rowVarietyNameList = new ArrayList<>();
                    List<String> rowVarietyCodeList = new ArrayList<>();
                    for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
                        if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCodeStr)) {
                            rowVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                            rowVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                        }
                    }

                    // For example, a row with crop 12 and variety Y selected, where crop 12 has X
                    // (101) and Y (102), sends CropVCode 102. If the name is not found, indexOf
                    // returns -1 and get throws, so the whole method returns null.
                    rowJson.put("CropVCode", "" + rowVarietyCodeList.get(rowVarietyNameList.indexOf(allcrop_variety_Kharif_2018_spin.get(j).getSelectedItem().toString())));


                } else {
                    rowJson.put("CropVCode", "0");
                }

                // The survey number is sent as the spinner's text, which is "Select" if nothing
                // was chosen.
                rowJson.put("SurveyNo", "" + allsy_no_Kharif_2018_spin.get(j).getSelectedItem().toString().trim());
                rowJson.put("CropSown_E_Acres", "" + allextent_ac_Kharif_2018_edt.get(j).getText().toString().trim());
                rowJson.put("CropSown_E_Guntas", "" + allextent_gu_Kharif_2018_edt.get(j).getText().toString().trim());
                rowJson.put("CropYield_KgPerAcre", "" + allyield_kgs_Kharif_2018_edt.get(j).getText().toString().trim());
                rowJson.put("NoofPlantsActu", 0 + "");
                rowJson.put("NoofPlantsPres", 0 + "");
                rowJson.put("NoofPlantsRmv", 0 + "");
                rowJson.put("Age_Rmv", 0 + "");
                rowJson.put("Crop_Orchard", 0 + "");
                rowJson.put("BankCode", 0 + "");
                rowJson.put("BranchCode", 0 + "");
                rowJson.put("Amount", 0 + "");
                rowJson.put("Remarks", "" + allremarks_Kharif_2018_edt.get(j).getText().toString().trim());
                rowJson.put("Saline_E_Acres", 0 + "");
                rowJson.put("Saline_E_Guntas", 0 + "");
                rowJson.put("Alkaline_E_Guntas", 0 + "");
                rowJson.put("Alkaline_E_Acres", 0 + "");
                rowJson.put("Other_E_Acres", 0 + "");
                rowJson.put("Other_E_Guntas", 0 + "");
                rowJson.put("Less_E_Acres", 0 + "");
                rowJson.put("Less_E_Guntas", 0 + "");
                rowJson.put("Medium_E_Acres", 0 + "");
                rowJson.put("Medium_E_Guntas", 0 + "");
                rowJson.put("High_E_Acres", 0 + "");
                rowJson.put("High_E_Guntas", 0 + "");

                rowJson.put("MI_Sprinkler_E_Acres", 0 + "");
                rowJson.put("MI_Sprinkler_E_Guntas", 0 + "");

                rowJson.put("MI_Drip_E_Acres", 0 + "");
                rowJson.put("MI_Drip_E_Guntas", 0 + "");
                rowJson.put("Lift_E_Acres", 0 + "");
                rowJson.put("Lift_E_Guntas", 0 + "");
                rowJson.put("Param1", 0 + "");
                rowJson.put("Param2", 0 + "");
                rowJson.put("Param3", 0 + "");
                rowJson.put("Param4", 0 + "");
                // Param5 carries the category name, "Pure Crop" or "Inter Crop"; restore compares
                // the saved CropType against "Inter Crop".
                rowJson.put("Param5", ""+allcrop_category_type_Kharif_2018_spin.get(j).getSelectedItem().toString());

                rowsJsonArray.put(rowJson);
            }

            return rowsJsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // To Freez Details After Updation/////

    /**
     * Method to call FreezeOrchardDetails service
     **/

    private void callOrchardFreezeDetails() {
        // Freezes the season without sending any rows; onClick calls it only when the no-Rabi
        // checkbox is ticked. FreezDetailsJsonResp receives the PPB number, "CR_F", "2" and the
        // app version, with 15 as its activity value instead of activityVal.
        progressDialog = new ProgressDialog(CropDetails5Rabi201819.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        String[] params = {getBindPpbNo(), "CR_F", "2", Utility.getVersionNameCode(CropDetails5Rabi201819.this)};

        new FreezDetailsJsonResp(CropDetails5Rabi201819.this, 15).execute(params);

    }

    /**
     * Takes the PPB number from the first bound bean, where a blank PPBNo was already turned into
     * "0" during parsing. With no beans it falls back to the ppbNoStr_cr_suv_nav preference, which
     * is empty if unset.
     */
    private String getBindPpbNo() {
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetails5Rabi201819.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /*(;...........................Rest Call freezJson Call...................;)*/

    public void parsingFreezeOrchardDetailsResp(String response) {
        // Handled like the update reply: "3" reloads this screen after 1.5 seconds, "2" offers the
        // Play Store, and anything else shows SuccessMsg.
        progressDialog.dismiss();
        try {

            JSONObject jsonOBJ = new JSONObject(response);
            if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonOBJ.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails5Rabi201819.this, CropDetails5Rabi201819.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (jsonOBJ.getString("SuccessFlag").equalsIgnoreCase("2")) {

                    Utility.showAlertDialogToCallPlayStore(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info",
                            "" + jsonOBJ.getString("SuccessMsg"), true);
                }

            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Public failure callback: closes the latest progress dialog and shows msg as a short toast.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(CropDetails5Rabi201819.this, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Shared handler for the tab buttons and the action buttons, matched by reference. Every tab
     * except crop details opens its screen and finishes this one.
     */
    @Override
    public void onClick(View view) {

        if (view == farmer_details_tab_btn) {
            startActivity(new Intent(CropDetails5Rabi201819.this, FarmerDetails.class));
            finish();
        }
        if (view == land_details_tab_btn) {
            startActivity(new Intent(CropDetails5Rabi201819.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (view == crop_info_tab_btn) {
            startActivity(new Intent(CropDetails5Rabi201819.this, CropInfo.class));
            finish();
        }
        if (view == crop_details_tab_btn) {
        }
        if (view == other_crop_details_tab_btn) {
            startActivity(new Intent(CropDetails5Rabi201819.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (view == misc_details_tab_btn) {
            startActivity(new Intent(CropDetails5Rabi201819.this, Misc1FarmMachinary.class));
            finish();
        }
        if (view == final_freeze_tab_btn) {
           startActivity(new Intent(CropDetails5Rabi201819.this, FinalFreeze.class));
            finish();
        }
        if (view == submit_orchard_crop_details_btn) {
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();

        }
        if (view == submit_and_freeze_orchard_crop_details_btn) {

            // With "No Rabi" ticked, the season is frozen directly and the table is ignored;
            // otherwise the rows go out with flag "F" through the same update call as plain
            // submit.
            if (crop_details_kharif_rabi_summer_kharif19_checkbox.isChecked()) {
                callOrchardFreezeDetails();
            } else {
                typeFlagStr = "F";
                callUpdateOrchardCropDetails();
            }

        }
        if (view == no_crop_date_orchard_crop_details_btn) {
        }
        if (view == rollback_no_crop_data_orchard_crop_details_btn) {
        }

    }

    /**
     * Closes the latest progress dialog whenever the screen leaves the foreground; only the most
     * recent dialog is reachable through the field.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    /**
     * Stops a pending restore timer so no further rows are built for a destroyed screen. The
     * network timers instead check isFinishing when they fire.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (restoreRowsTimer != null) restoreRowsTimer.cancel();
        progressDialog.dismiss();
    }

    /**
     * Lets the base class handle back first, then opens the navigation menu and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(CropDetails5Rabi201819.this, CropSurveyNavigationMenu.class));
        finish();
    }

    /**
     * Back is consumed here: the menu opens, the screen finishes and true is returned, so the base
     * key handling is skipped. For HOME the menu is started and the event still goes to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //Handle the back and home buttons
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(CropDetails5Rabi201819.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(CropDetails5Rabi201819.this, CropSurveyNavigationMenu.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
