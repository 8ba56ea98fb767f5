/*
 * Lets a surveyor view, add, remove and submit Kharif-2019 crop rows for one farmer, one table row
 * per crop with survey number, cultivated and sown extent, crop, variety, yield and remarks.
 * Start-up loads the crop list from the local database, then a one-second timer starts
 * GetBindCropDetailsSON. Its parsed records fill the survey number list and drive a timed chain
 * that rebuilds one row per record. Each row's widgets sit in parallel lists that must stay
 * index-aligned. Submit turns those lists into a JSON array for UpdateCropDetails, and a
 * successful submit or freeze reopens this screen so it reloads.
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

/**
 * The activity is also the click listener for the tab, submit, freeze and no-crop buttons, and
 * onClick tells them apart by comparing the clicked view. The parsing methods and onError are
 * public so they can be invoked with response text from outside this class. Each of them dismisses
 * progressDialog before doing anything else, so a dialog must already have been created when they
 * run.
 */
public class CropDetailsKharif2019 extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = CropDetailsKharif2019.class.getSimpleName();


    private View view;

    private TextView headerid, titla_crop_details_txt, crop_details_kharif_rabi_summer_kharif19_heading_txt;
    private ImageView backImgView;
    private ProgressDialog progressDialog;

    private TableLayout my_main_kharif_2018_crop_details_table;
    private TableRow dynamic_tableRow_orchard_area_sown, trOrchardAreaSown;
    private EditText extent_ac_Kharif_2018_edt, extent_gu_Kharif_2018_edt,yield_kgs_Kharif_2018_edt, remarks_Kharif_2018_edt;
    private SearchableSpinner crop_type_Kharif_2018_spin, crop_variety_Kharif_2018_spin, crop_category_type_Kharif_2018_spin;
    private Button remove_Kharif_2018_sown_btn, no_crop_date_orchard_crop_details_btn, rollback_no_crop_data_orchard_crop_details_btn;
    private Button submit_orchard_crop_details_btn, submit_and_freeze_orchard_crop_details_btn;
    private Spinner sy_no_Kharif_2018_spin;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    private Button add_orchards_area_sown_btn;
    private TextView landCult_ac_Kharif_2018_edt, landCult_gu_Kharif_2018_edt;

    private CheckBox crop_details_kharif_rabi_summer_kharif19_checkbox;

    private Button farmer_details_tab_btn, land_details_tab_btn,crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn, crop_info_tab_btn;

    private RadioGroup radioGroupCropDetails;
    private RadioButton radio_btn_orchars_0_4, radio_btn_remove_orchards_1_5, radio_btn_proposed_orchards_2_6,
            radio_btn_kharif_3_1, radio_btn_rabi_2018_2019_4_2, radio_btn_summer_5_7, radio_btn_kharif_2019_6_3;

    int i = 0;
    private DatabaseHelper db;
    private String radioGroupCropDetailsStr = "";

    /**
     * Passed unchanged as the second constructor argument to each web service task started here,
     * except the freeze task in callOrchardFreezeDetails, which is given 17 instead.
     */
    int activityVal = 7;
    /**
     * Selects the branch in parsingGetCropDetailsJSONResp: "5" fills the crop type master and any
     * other value fills the inter-crop master. The shown code does not reassign it.
     */
    private String cropTypeVal = "5";
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();
    /**
     * Parallel lists in which position k of each list describes the same crop. Position 0 holds
     * the "Select" placeholder, with code "0" and type "0". cropTypeMstSpinnerValuesList replaces
     * them with new list objects. Each crop spinner's adapter keeps the CropNameList object that
     * existed when its row was built.
     */
    private List<String> CropNameList = new ArrayList<>(), CropNameCodeList, CropTypeList, CropTypeNameList;
    private List<String> interCropNameList = new ArrayList<>(), InterCropNameCodeList, InterCropTypeList, InterCropTypeNameList;
    private String cropTypeCodeStr = "0";
    private int cropTypeSelectedSpinIndex = 0;

    ArrayAdapter<String> cropVarietyAryAdp;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<>();
    /**
     * Parallel variety lists for the crop chosen most recently in any row. Position 0 is "Select"
     * with code "0". cropVarietyMstSpinnerValuesList rebuilds them, and position k in
     * cropVarietyNameList matches code k in CropVarietyCodeList.
     */
    private List<String> cropVarietyNameList = new ArrayList<>(), CropVarietyCodeList, CropNameCropVarietyList, CropTypeCropVarietyList;

    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<>();
    /**
     * Status values read from the bind response. Each is overwritten by every record that carries
     * its key, so the last such record decides the value. enableDisableKharif2019Button and
     * parsingGetBindCropDetailsJSONResp compare them with "true", ignoring case.
     */
    private String St_LandDtlsStr = "", St_CropDtlsStr = "", Freeze_Orchard1Str = "",
            Freeze_Orchard2Str = "", Freeze_KharifStr = "", Freeze_RabiStr = "",
            Freeze_SummerStr = "", NoCropDataStr = "",St_Misc_MarketStr="";

        /**
         * True while saved records are being rebuilt into rows one after another. While set, the
         * add button does nothing and a survey number change does not copy cultivated area. New
         * variety spinners stay enabled, and each rebuilt variety list selects the saved code. The
         * restore timer in dynamicTableRowKharif2018List sets it back to false after the last
         * record.
         */
        private Boolean alreadyDataKharif2018 = false;
        /**
         * Index into bindCropDetailsBeansList of the record that the current row is being restored
         * from. The restore timer advances it, and cropVarietyMstSpinnerValuesList reads it to
         * pick the saved variety.
         */
        private int dynValKharif2018;
        /**
         * Goes up by one for each row built and down by one for each row removed. It gives the
         * TableRow id, the ids of the row's widgets (count plus 200) and the odd/even row shading.
         */
        private Integer countKharif2018 = 0;
        private CountDownTimer restoreRowsTimer;
        /**
         * Each of these lists holds one widget per table row, in the order the rows were added. A
         * row has the same index in all of them and in trRowPotnKharif2018List. Adding or removing
         * a row must therefore touch every list at the same position, or getKharif2018TableJSON
         * will read the wrong widgets for a row.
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

        private int rowIdOrchardAreaSown = 0;
        private int deleteIndexKharif2018 = 0;
        private int IextentOrchardAreaSown = 0;
        private int TablerowIdOrchardAreaSown = 0;

        int Sno_selected_pstn = 0;
        int CnameSelctedPstn = 0;

        /**
         * Holds the id given to each row when it was built, in row order. Its size is the number
         * of rows still on screen, which the remove handler uses as its loop bound.
         */
        private ArrayList<Integer> trRowPotnKharif2018List = new ArrayList<>();
        private List<View> allView = new ArrayList<>();
        /**
         * Starts with "Select" and then holds one survey number per bound record, in record order.
         * A position k of 1 or more therefore refers to bindCropDetailsBeansList entry k - 1.
         * Duplicate survey numbers are kept as separate entries.
         */
        private List<String> surveyNoList = new ArrayList<>();
        /**
         * Position 0 is "Pure Crop" and position 1 is "Inter Crop". Restored rows select by that
         * index, and the selected text is sent as Param5.
         */
        private List<String> cropCategoryTypeNameList = new ArrayList<>();
        private List<String> ageNameList = new ArrayList<>();
        private List<String> ageNameCodeList = new ArrayList<>();

    /**
     * The last position chosen in a spinner of each kind, from whichever row fired most recently.
     * One set of fields is shared by all rows.
     */
    private int sy_no_Kharif_2018_spin_pstn = 0, crop_type_Kharif_2018_spin_pstn=0,
            crop_variety_Kharif_2018_spin_pstn=0, crop_category_type_Kharif_2018_spin_pstn=0,
            crop_age_Kharif_2018_spin_pstn=0;

    private int dynamicRowAddingLoopVal = 0;

    private String typeFlagStr = "U"; // U=Update, F=Freez


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // and the dynamic widgets are styled with the crop survey theme.
        this.setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_kharif2018_crop_details);
        // Supplies the crop type master and the full crop variety master that the crop and variety
        // spinners read from.
        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }

    private void initializeView() {
        headerid = findViewById(R.id.headerid);
        headerid.setText("Crop Details" + getResources().getString(R.string.mob_version));
        backImgView = findViewById(R.id.back_btn);

        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in_menu = new Intent(CropDetailsKharif2019.this,CropSurveyNavigationMenu.class);
                startActivity(in_menu);
                finish();
            }
        });

        // The placeholders keep the spinner lists non-empty before any master data is loaded.
        // cropVarietyNameList stays at just "Select" until a crop is picked in some row.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");


        // This call runs synchronously. It rebuilds the crop lists from the database and starts
        // the one-second timer for the bind call. The timer fires on the main thread after
        // onCreate returns, so the table, the add button, the tabs and the radio group found below
        // are ready before any row is built.
        callGetCropDetailsMstJson(cropTypeVal);

        // Must come before any row is built, because dynamicTableRowKharif2018List adds rows to
        // the table found here.
        initializeDynamicTableViews();
        initializeTabButtons();

        addOrchardsCropDetailsRadioGroup();

        titla_crop_details_txt = findViewById(R.id.titla_crop_details_txt);
        titla_crop_details_txt.setText("Kharif-2019");
        crop_details_kharif_rabi_summer_kharif19_heading_txt = findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_heading_txt);
        crop_details_kharif_rabi_summer_kharif19_heading_txt.setText("Crop Sown particulars including vegetables , flowers, spices & Seasonal Medicinal & Aromatic Plants during Summer 2019");

        submit_orchard_crop_details_btn = findViewById(R.id.submit_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn = findViewById(R.id.freeze_orchard_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);

        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Kharif-2019");

        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);


        crop_details_kharif_rabi_summer_kharif19_checkbox = findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_checkbox);
        // The checked state of this box decides in onClick whether Submit & Freeze sends the table
        // or only the freeze request.
        crop_details_kharif_rabi_summer_kharif19_checkbox.setText("No Kharif-2019 Data");
    }

    /**
     * Finds the season radio buttons. Each button other than Kharif-2019 switches to its own crop
     * details screen and closes this one.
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

        // The button is checked before the listener is attached, so the initial selection stays on
        // this screen instead of starting navigation.
        radio_btn_kharif_2019_6_3.setChecked(true);

        // Each case starts the matching screen and finishes this activity, so only one crop
        // details screen remains on the back stack. Checking Kharif-2019 only records the label
        // text.
        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroupCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_orchars:
                        radioGroupCropDetailsStr = radio_btn_orchars_0_4.getText().toString();
                        Intent in_0_4 = new Intent(CropDetailsKharif2019.this, CropDetails1Orchards.class);
                        startActivity(in_0_4);
                        finish();
                        break;
                    case R.id.radio_btn_remove_orchards:
                        radioGroupCropDetailsStr = radio_btn_remove_orchards_1_5.getText().toString();
                        Intent in_1_5 = new Intent(CropDetailsKharif2019.this, CropDetails2RemovedOrchands.class);
                        startActivity(in_1_5);
                        finish();
                        break;
                    case R.id.radio_btn_proposed_orchards:
                        radioGroupCropDetailsStr = radio_btn_proposed_orchards_2_6.getText().toString();
                        Intent in_2_6 = new Intent(CropDetailsKharif2019.this, CropDetails3OrchandsProposedInPlaceRemoved.class);
                        startActivity(in_2_6);
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2018:
                        radioGroupCropDetailsStr = radio_btn_kharif_3_1.getText().toString();
                        Intent in_3_1 = new Intent(CropDetailsKharif2019.this, CropDetails4Kharif2018.class);
                        startActivity(in_3_1);
                        finish();
                        break;
                    case R.id.radio_btn_rabi_2018_2019:
                        radioGroupCropDetailsStr = radio_btn_rabi_2018_2019_4_2.getText().toString();
                        Intent in_4_2 = new Intent(CropDetailsKharif2019.this, CropDetails5Rabi201819.class);
                        startActivity(in_4_2);
                        finish();
                        break;
                    case R.id.radio_btn_summer_2019:
                        radioGroupCropDetailsStr = radio_btn_summer_5_7.getText().toString();
                        Intent in_5_7 = new Intent(CropDetailsKharif2019.this, CropDetails6Summer2019.class);
                        startActivity(in_5_7);
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2019:
                        radioGroupCropDetailsStr = radio_btn_kharif_2019_6_3.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Wires the section tabs to onClick and highlights the crop details tab as the current one.
     * That tab has no branch in onClick, so tapping it leaves this screen as it is.
     */
    private void initializeTabButtons() {
        farmer_details_tab_btn = findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn  = findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = findViewById(R.id.crop_info_tab_btn);


        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);

        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Prepares the table and its fixed lists, then hooks up the add button. No row exists until
     * the bind response arrives or the user taps add.
     */
    private void initializeDynamicTableViews() {
        orchardAreaSownTable();

        add_orchards_area_sown_btn =  findViewById(R.id.add_orchards_area_sown_btn);

        callAddRow();


    }

    private void callAddRow() {
        add_orchards_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so the new row is built blank and not filled from saved records. Taps
                // while saved rows are still being built are ignored.
                if (alreadyDataKharif2018) {
                    return;
                }
                // Each accepted tap appends one blank row at the end of the table and of every
                // per-row list. Its variety spinner stays disabled until a crop is chosen in that
                // row.
                dynamicTableRowKharif2018List();

            }
        });
    }

    /**
     * The crop type argument is not used. The crop list comes from the local database through
     * cropTypeMstSpinnerValuesList, which also starts the bind call.
     */
    private void callGetCropDetailsMstJson(String cropTypeVal) {
        cropTypeMstSpinnerValuesList();
    }

    /**
     * Handles crop master response text. With SuccessFlag "1", the Data array is parsed into crop
     * type or inter-crop beans, depending on cropTypeVal, and the matching list builder runs.
     * Other flags show SuccessMsg in a dialog. A JSON error only dismisses the progress dialog and
     * shows nothing.
     */
    public void parsingGetCropDetailsJSONResp(String getCropDetailsResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(getCropDetailsResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                if (cropTypeVal.equalsIgnoreCase("5")) {
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    if(jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"),
                                    "" + jsonArray.getJSONObject(i).getString("CropTypeName"));
                            cropTypeMstJSONSList.add(cropTypeMstBean);
                        }
                        if(cropTypeMstJSONSList.size() > 0) {
                            // cropTypeMstSpinnerValuesList reloads cropTypeMstJSONSList from the
                            // local database, replacing the beans parsed above, and then starts
                            // the bind call.
                            cropTypeMstSpinnerValuesList();
                        }
                    }
                }
                else
                {
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    if(jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"),
                                    "" + jsonArray.getJSONObject(i).getString("CropTypeName"));
                            interCropMstJSONSList.add(interCropMstBean);
                        }
                        if(interCropMstJSONSList.size() > 0) {

                            interCropTypeMstSpinnerValuesList();
                        }
                    }
                }
            } else {
                progressDialog.dismiss();
                // SuccessFlag "2" uses the Play Store dialog from Utility. Any other non-success
                // flag uses the plain info dialog. The same split is used by every parser in this
                // class.
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetailsKharif2019.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetailsKharif2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds fresh list objects with the placeholder at position 0 and one entry per database crop
     * after it. Rows built before this call keep their old lists, while rows built afterwards see
     * the new ones. It finishes by starting the bind call, so that call follows every crop list
     * rebuild.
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
     * Builds the inter-crop lists with the same placeholder layout as the crop lists. It then
     * requests the full variety master with an empty crop code and index 0.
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
     * Records which row the request is for, shows a blocking dialog, and starts
     * GetCropVarietyDetailsMstJSON after one second. The call is skipped if the activity is
     * already finishing by then, so no request starts for a closed screen.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCode, int cropTypeSelSpinIndex) {
        progressDialog = new ProgressDialog(CropDetailsKharif2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        cropTypeSelectedSpinIndex = cropTypeSelSpinIndex;

        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                if (CropDetailsKharif2019.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyDetailsMstJSON(CropDetailsKharif2019.this, activityVal).execute(cropTypeCodeStr,
                        Utility.getVersionNameCode(CropDetailsKharif2019.this));
            }

        }.start();
    }

    /**
     * Rebuilds CropVarietyMstJSONSList from Data when SuccessFlag is "1". The list is emptied
     * first, so a failed or empty response leaves it empty. Failure messages get the suffix "(Crop
     * Variety)".
     */
    public void parsingGetCropVarietyJSONResp(String getCropVarietyResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(getCropVarietyResp);
            CropVarietyMstJSONSList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if(jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyDetailsMstBean cropVarietyMstBean = new CropVarietyDetailsMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonArray.getJSONObject(i).getString("CropName"),
                                "" + jsonArray.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(cropVarietyMstBean);
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetailsKharif2019.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetailsKharif2019.this, "Info",
                            jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the variety lists for one crop code and installs them on the row at the given
     * index. For example, with crop code C1 and three master entries of which two belong to C1,
     * the lists become ["Select", v1, v2] and ["0", c1, c2]. The index must be a valid position in
     * allcrop_variety_Kharif_2018_spin. The method returns true in every path.
     */
    private boolean cropVarietyMstSpinnerValuesList(String ccTypeCodeStr, int cropTypeSelectedSpinIndex) {
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");

        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            // Crop codes are compared ignoring case. Only varieties of the chosen crop are listed,
            // in the order they appear in the database master.
            if(cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(ccTypeCodeStr)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        // A new adapter is created on each call and set only on this row's spinner, so other rows
        // keep the variety lists they already had.
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();

        // A row added by the user becomes selectable once a crop is picked. Restored rows were
        // never disabled.
        if (!alreadyDataKharif2018) {
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setClickable(true);
        }
        if (alreadyDataKharif2018) {
            // While restoring, the saved variety code of record dynValKharif2018 is looked up in
            // CropVarietyCodeList. With codes ["0", c1, c2] and a saved c2, position 2 is
            // selected.
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropVarietyCode()));
        }
        return true;
    }

    /**
     * Works like callGetCropVarietyMstJson but starts GetCropVarietyCompleteMstJSON after the
     * one-second delay. It stores the given index in cropTypeSelectedSpinIndex and passes the
     * given code.
     */
    private void callGetCropVarietyCompleteMstJson(final String cropTypeCode, int cropTypeSelSpinIndex) {
        progressDialog = new ProgressDialog(CropDetailsKharif2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        cropTypeSelectedSpinIndex = cropTypeSelSpinIndex;

        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                if (CropDetailsKharif2019.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyCompleteMstJSON(CropDetailsKharif2019.this, activityVal).execute(cropTypeCodeStr,
                        Utility.getVersionNameCode(CropDetailsKharif2019.this));
            }

        }.start();
    }

    /**
     * With SuccessFlag "1", replaces cropVarietyCompleteMstBeansList with the parsed variety name,
     * code and crop code triples. The bind call is started only when Data has at least one entry.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String getCropVarietyCompleteResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(getCropVarietyCompleteResp);
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if(jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyMstBean = new CropVarietyCompleteMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonArray.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(cropVarietyMstBean);
                    }

                    callBindCropDetails();
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetailsKharif2019.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetailsKharif2019.this, "Info",
                            jsonObject.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a blocking dialog and, after one second, requests the saved crop records for the PPB
     * number stored in shared preferences. The call is skipped if the activity is finishing by
     * then. The bind response drives everything that follows on this screen.
     */
    private void callBindCropDetails() {
        progressDialog = new ProgressDialog(CropDetailsKharif2019.this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CountDownTimer(1000, 1000) {

            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                if (CropDetailsKharif2019.this.isFinishing()) {
                    return;
                }
                // The arguments are the stored PPB number (empty if the preference is missing),
                // the literal "3", and the app version from Utility.
                new GetBindCropDetailsSON(CropDetailsKharif2019.this, activityVal).execute(Utility.getSharedPreferences(CropDetailsKharif2019.this).getString("ppbNoStr_cr_suv_nav",""), "3",
                        Utility.getVersionNameCode(CropDetailsKharif2019.this));
            }

        }.start();
    }

    /**
     * Turns each Data record into a BindCropDetailsBean and collects them in order. Blank values
     * are mostly stored as "0", and blank or "null" Remarks as an empty string. The last record's
     * status values then decide whether rows are restored or the user is sent elsewhere. A failure
     * flag shows SuccessMsg, and a parse error shows a short toast.
     */
    public void parsingGetBindCropDetailsJSONResp(String getBindCropDetailsResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(getBindCropDetailsResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                bindCropDetailsBeansList = new ArrayList<>();
                bindCropDetailsBeansList.clear();

                // These locals are declared outside the loop, so a key missing from one record
                // keeps the value read for the record before it. For the first record, a missing
                // key leaves the empty string.
                String PPBNo = "", Crop_Orchard = "", Age = "", CropCode = "", CropVarietyCode = "",
                        InterCropCode = "", SurveyNo = "", Cult_E_Acres = "", Cult_E_Guntas = "",
                        CropSown_E_Acres = "", CropSown_E_Guntas = "", CropYield_KgPerAcre = "",
                        Remarks = "", CropType= "", NoofPlantsActu = "", NoofPlantsPres = "",
                        NoofPlantsRmv = "", Age_Rmv = "";


                for (int j = 0; j < jsonArray.length(); j++) {
                    if (jsonArray.getJSONObject(j).has("PPBNo")) {
                        PPBNo = jsonArray.getJSONObject(j).getString("PPBNo");
                        if (PPBNo.equalsIgnoreCase(""))
                            PPBNo = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Crop_Orchard")) {
                        Crop_Orchard = jsonArray.getJSONObject(j).getString("Crop_Orchard");
                        if (Crop_Orchard.equalsIgnoreCase(""))
                            Crop_Orchard = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Age")) {
                        Age = jsonArray.getJSONObject(j).getString("Age");
                        if (Age.equalsIgnoreCase(""))
                            Age = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("CropCode")) {
                        CropCode= jsonArray.getJSONObject(j).getString("CropCode");
                        // For the code fields, a literal "null" string is treated like an empty
                        // value and becomes "0". PPBNo, SurveyNo and the area fields are replaced
                        // only when they are empty.
                        if (CropCode.equalsIgnoreCase("") || CropCode.equalsIgnoreCase("null"))
                            CropCode = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("CropVarietyCode")) {
                        CropVarietyCode= jsonArray.getJSONObject(j).getString("CropVarietyCode");
                        if (CropVarietyCode.equalsIgnoreCase("") || CropVarietyCode.equalsIgnoreCase("null"))
                            CropVarietyCode = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("InterCropCode")) {
                        InterCropCode= jsonArray.getJSONObject(j).getString("InterCropCode");
                        if (InterCropCode.equalsIgnoreCase("") || InterCropCode.equalsIgnoreCase("null"))
                            InterCropCode = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("SurveyNo")) {
                        SurveyNo = jsonArray.getJSONObject(j).getString("SurveyNo");
                        if (SurveyNo.equalsIgnoreCase(""))
                            SurveyNo = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Cult_E_Acres")) {
                        Cult_E_Acres = jsonArray.getJSONObject(j).getString("Cult_E_Acres");
                        if (Cult_E_Acres.equalsIgnoreCase(""))
                            Cult_E_Acres = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Cult_E_Guntas")) {
                        Cult_E_Guntas = jsonArray.getJSONObject(j).getString("Cult_E_Guntas");
                        if (Cult_E_Guntas.equalsIgnoreCase(""))
                            Cult_E_Guntas = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("CropSown_E_Acres")) {
                        CropSown_E_Acres = jsonArray.getJSONObject(j).getString("CropSown_E_Acres");
                        if (CropSown_E_Acres.equalsIgnoreCase(""))
                            CropSown_E_Acres = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("CropSown_E_Guntas")) {
                        CropSown_E_Guntas = jsonArray.getJSONObject(j).getString("CropSown_E_Guntas");
                        if (CropSown_E_Guntas.equalsIgnoreCase(""))
                            CropSown_E_Guntas = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("CropYield_KgPerAcre")) {
                        CropYield_KgPerAcre = jsonArray.getJSONObject(j).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcre.equalsIgnoreCase(""))
                            CropYield_KgPerAcre = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Remarks")) {
                        Remarks = jsonArray.getJSONObject(j).getString("Remarks");
                        if (Remarks.equalsIgnoreCase("") || Remarks.equalsIgnoreCase("null"))
                            Remarks = "";
                    }
                    if (jsonArray.getJSONObject(j).has("CropType")) {
                        CropType = jsonArray.getJSONObject(j).getString("CropType");
                        if (CropType.equalsIgnoreCase("") || CropType.equalsIgnoreCase("null"))
                            CropType = "0";
                    } if (jsonArray.getJSONObject(j).has("NoofPlantsActu")) {
                        NoofPlantsActu = jsonArray.getJSONObject(j).getString("NoofPlantsActu");
                        if (NoofPlantsActu.equalsIgnoreCase("") || NoofPlantsActu.equalsIgnoreCase("null"))
                            NoofPlantsActu = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("NoofPlantsPres")) {
                        NoofPlantsPres = jsonArray.getJSONObject(j).getString("NoofPlantsPres");
                        if (NoofPlantsPres.equalsIgnoreCase("") || NoofPlantsPres.equalsIgnoreCase("null"))
                            NoofPlantsPres = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("NoofPlantsRmv")) {
                        NoofPlantsRmv = jsonArray.getJSONObject(j).getString("NoofPlantsRmv");
                        if (NoofPlantsRmv.equalsIgnoreCase("") || NoofPlantsRmv.equalsIgnoreCase("null"))
                            NoofPlantsRmv = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Age_Rmv")) {
                        Age_Rmv = jsonArray.getJSONObject(j).getString("Age_Rmv");
                        if (Age_Rmv.equalsIgnoreCase("") || Age_Rmv.equalsIgnoreCase("null"))
                            Age_Rmv = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("St_LandDtls")) {
                        St_LandDtlsStr = jsonArray.getJSONObject(j).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null"))
                            St_LandDtlsStr = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("St_CropDtls")) {
                        St_CropDtlsStr = jsonArray.getJSONObject(j).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null"))
                            St_CropDtlsStr = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Freeze_Orchard1")) {
                        Freeze_Orchard1Str = jsonArray.getJSONObject(j).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null"))
                            Freeze_Orchard1Str = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Freeze_Orchard2")) {
                        Freeze_Orchard2Str = jsonArray.getJSONObject(j).getString("Freeze_Orchard2");
                        if (Freeze_Orchard2Str.equalsIgnoreCase("") || Freeze_Orchard2Str.equalsIgnoreCase("null"))
                            Freeze_Orchard2Str = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Freeze_Kharif")) {
                        Freeze_KharifStr = jsonArray.getJSONObject(j).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null"))
                            Freeze_KharifStr = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Freeze_Rabi")) {
                        Freeze_RabiStr = jsonArray.getJSONObject(j).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null"))
                            Freeze_RabiStr = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("Freeze_Summer")) {
                        Freeze_SummerStr = jsonArray.getJSONObject(j).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null"))
                            Freeze_SummerStr = "0";
                    }
                    if (jsonArray.getJSONObject(j).has("NoCropData")) {
                        NoCropDataStr = jsonArray.getJSONObject(j).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null"))
                            NoCropDataStr = "0";
                    }if (jsonArray.getJSONObject(j).has("St_Misc_Market")) {
                        St_Misc_MarketStr = jsonArray.getJSONObject(j).getString("St_Misc_Market");
                        if (St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null"))
                            St_Misc_MarketStr = "NA";
                    }
                    // St_Misc_Market is the only status field read here that is not passed to the
                    // bean. The other status strings are passed as they stand at this record.
                    BindCropDetailsBean bindCropDetailsBean = new BindCropDetailsBean(""+PPBNo, ""+Crop_Orchard,
                            ""+Age, ""+CropCode, ""+CropVarietyCode, ""+InterCropCode, ""+SurveyNo, ""+Cult_E_Acres,
                            ""+Cult_E_Guntas, ""+CropSown_E_Acres, ""+CropSown_E_Guntas, ""+CropYield_KgPerAcre,
                            ""+Remarks, ""+CropType, ""+NoofPlantsActu, ""+NoofPlantsPres, ""+NoofPlantsRmv, ""+Age_Rmv,
                            ""+St_LandDtlsStr, ""+St_CropDtlsStr, ""+Freeze_Orchard1Str, ""+Freeze_Orchard2Str,
                            ""+Freeze_KharifStr, ""+Freeze_RabiStr, ""+Freeze_SummerStr, ""+NoCropDataStr);
                    bindCropDetailsBeansList.add(bindCropDetailsBean);
                }
                if (bindCropDetailsBeansList.size() > 0) {
                    // Rows are shown only when St_LandDtls and St_Misc_Market are both "true".
                    // Otherwise the user is sent to LandDetailsCultivationAndIrrigation or CropInfo
                    // with a message. An empty Data array shows no rows and no message.
                    if (bindCropDetailsBeansList.size() > 0 && St_LandDtlsStr.equalsIgnoreCase("true")) {
                        if (St_Misc_MarketStr.equalsIgnoreCase("true")) {
                            enableDisableKharif2019Button();
                            addingKhariff2018DynamicTableRow();
                        }
                        else {
                            Utility.callCustomAnotherActivityAlert(CropDetailsKharif2019.this, CropInfo.class,
                                    "Kindly Fill Crop Info Details First.");
                        }
                    }
                    else {
                        Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class, "Please fill first Land Details.");
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetailsKharif2019.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetailsKharif2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception ex) {
            // Covers JSON errors and any exception raised while building rows synchronously from
            // here. It does not cover the later rows built by the restore timer.
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the bind status to the controls, in a fixed order. St_CropDtls "true" greys out both
     * submit buttons. Freeze_Orchard1 opens or closes the season radios, and Freeze_Orchard2 then
     * alone decides the proposed-orchards radio. NoCropData "true" also greys out the no-crop
     * button. For example, with Orchard1 and Orchard2 both "true", every radio is usable.
     */
    private void enableDisableKharif2019Button() {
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

        // Only setEnabled is called in this branch. The radios start clickable in a new activity,
        // so nothing here needs to restore clickability.
        if (Freeze_Orchard1Str.equalsIgnoreCase("true")) {
            radio_btn_remove_orchards_1_5.setEnabled(true);

            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
            radio_btn_kharif_3_1.setEnabled(true);
            radio_btn_rabi_2018_2019_4_2.setEnabled(true);
            radio_btn_summer_5_7.setEnabled(true);
            radio_btn_kharif_2019_6_3.setEnabled(true);
        }
        else {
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

        // Runs after the Orchard1 block, so this value overrides the proposed-orchards state set
        // there.
        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);
        }
        else {

            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
        }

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
     * Fills the age code and name lists and the two crop category names. Only the category list is
     * used by the rows built in this class.
     */
    private void orchardAreaSownTable() {
        my_main_kharif_2018_crop_details_table = findViewById(R.id.my_main_kharif_2018_crop_details_table);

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

    /**
     * Uses dynValKharif2018 as its loop counter, so the field equals the record count when the
     * loop ends. The caller resets it to 0 afterwards. Each call appends again to surveyNoList.
     */
    private void assignSurveyNos() {
        surveyNoList.add("Select");
        for (dynValKharif2018 = 0; dynValKharif2018 < bindCropDetailsBeansList.size(); dynValKharif2018++) {
            surveyNoList.add(bindCropDetailsBeansList.get(dynValKharif2018).getSurveyNo());
        }
    }

    /**
     * Starts restore mode and builds the row for record 0. The timer in
     * dynamicTableRowKharif2018List then adds the remaining records one at a time.
     */
    public void addingKhariff2018DynamicTableRow() {
        dynValKharif2018 = 0;
        assignSurveyNos();
        dynValKharif2018 = 0;
        alreadyDataKharif2018 = true;
        dynamicTableRowKharif2018List();
    }

    /**
     * Builds one table row with widgets in this order: remove button, survey number, cultivated
     * acres and guntas, crop category, crop, variety, sown acres and guntas, yield, remarks. Each
     * widget is appended to its per-row list. In restore mode it then fills the row from record
     * dynValKharif2018 and schedules the next row.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowKharif2018List() {
        final TableRow tr = new TableRow(this);
        int color1 = 822018048, color2 = 805306623;
        int[] colors = { color1, color2};

        // The row id and the widget ids come from countKharif2018, which goes down on removal. Ids
        // can therefore repeat across rows, and nothing here looks widgets up by id.
        tr.setId(countKharif2018);
        trRowPotnKharif2018List.add(countKharif2018);
        // Set to one more than this row's id. It is reset to 0 when the last row is removed.
        TablerowIdOrchardAreaSown = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams params_row2 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        params_row2.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams params_row1 = new TableRow.LayoutParams(40, 40);
        params_row1.setMargins(0, 5, 0, 5);

        // Button remove.
        remove_Kharif_2018_sown_btn = new Button(this);
        remove_Kharif_2018_sown_btn.setBackgroundResource(R.drawable.close);
        remove_Kharif_2018_sown_btn.setLayoutParams(params_row1);
        allremove_Kharif_2018_sown_btn.add(remove_Kharif_2018_sown_btn);
        remove_Kharif_2018_sown_btn.setTextSize(20);
        // Every widget in a row gets the same id, countKharif2018 plus 200.
        remove_Kharif_2018_sown_btn.setId(countKharif2018 + 200);
        // Asks for confirmation and then removes this row from the screen and from every per-row
        // list. The row view is the final tr captured by this listener, and the list index is
        // found by the remove button's identity.
        remove_Kharif_2018_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(CropDetailsKharif2019.this);
                builder1.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {


                                        // A row's index is found by matching its remove button
                                        // against allremove_Kharif_2018_sown_btn, which holds the
                                        // buttons in the same order as the other per-row lists.
                                        if (trRowPotnKharif2018List.size() > 0) {
                                            // The counter is decremented only inside the match, so
                                            // a tap decrements it once. deleteIndexKharif2018
                                            // keeps the matched position for the removals below.
                                            for (int i = 0; i < trRowPotnKharif2018List.size(); i++) {
                                                if (allremove_Kharif_2018_sown_btn.get(i) == v) {
                                                    deleteIndexKharif2018 = i;
                                                    countKharif2018 = countKharif2018 - 1;
                                                }
                                            }
                                        }

                                        // The same index is removed from all twelve parallel
                                        // lists, keeping the remaining rows aligned with their
                                        // widgets. For example, removing the second of three rows
                                        // leaves the former third row at index 1 in every list.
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
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder1.create();
                alert.show();
            }
        });
        tr.addView(remove_Kharif_2018_sown_btn);

        // All survey spinners share surveyNoList, so every row offers the same "Select" plus one
        // entry per bound record.
        ArrayAdapter<String> myAdapterSurveyNo = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, surveyNoList);
        myAdapterSurveyNo.setDropDownViewResource(R.layout.spinner_textview);

        sy_no_Kharif_2018_spin = new Spinner(this);
        allsy_no_Kharif_2018_spin.add(sy_no_Kharif_2018_spin);
        sy_no_Kharif_2018_spin.setId(countKharif2018 + 200);
        sy_no_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_Kharif_2018_spin.setAdapter(myAdapterSurveyNo);
        sy_no_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                sy_no_Kharif_2018_spin_pstn = i;
                // Cultivated area is copied only while saved rows are not being built, so any row
                // the user adds or changes takes the chosen survey number's area. This keeps the
                // values filled in while saved rows are built from being overwritten.
                if (!alreadyDataKharif2018) {
                    // Example: with surveyNoList ["Select", "12", "15"] and "15" chosen, the
                    // position is 2. Record 1's cultivated acres and guntas are then copied into
                    // this row. A duplicate survey number resolves to its first position. The
                    // layout's initial position 0 copies nothing.
                    int indexOfSpinner = allsy_no_Kharif_2018_spin.indexOf(adapterView);
                    String surveyNo_PPB = adapterView.getSelectedItem().toString();
                    int positionOfSRSurveyNo = surveyNoList.indexOf(surveyNo_PPB);
                    if (positionOfSRSurveyNo != 0) {
                        alllandCult_ac_Kharif_2018_edt.get(indexOfSpinner).setText(bindCropDetailsBeansList.get(positionOfSRSurveyNo - 1).getCult_E_Acres());
                        alllandCult_gu_Kharif_2018_edt.get(indexOfSpinner).setText(bindCropDetailsBeansList.get(positionOfSRSurveyNo - 1).getCult_E_Guntas());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(sy_no_Kharif_2018_spin);

        // Cultivated area is shown in a TextView and is not edited here. It is filled from the
        // bound record and sent back as Cult_E_Acres and Cult_E_Guntas.
        landCult_ac_Kharif_2018_edt = new TextView(this);
        landCult_ac_Kharif_2018_edt.setLayoutParams(params);
        landCult_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_Kharif_2018_edt.setSingleLine(true);
        landCult_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_Kharif_2018_edt.setId(countKharif2018 + 200);
        alllandCult_ac_Kharif_2018_edt.add(landCult_ac_Kharif_2018_edt);
        tr.addView(landCult_ac_Kharif_2018_edt);

        landCult_gu_Kharif_2018_edt = new TextView(this);
        landCult_gu_Kharif_2018_edt.setLayoutParams(params_row2);
        landCult_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_Kharif_2018_edt.setSingleLine(true);
        landCult_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_Kharif_2018_edt.setId(countKharif2018 + 200);
        alllandCult_gu_Kharif_2018_edt.add(landCult_gu_Kharif_2018_edt);
        tr.addView(landCult_gu_Kharif_2018_edt);

        // Crop Category Type
        ArrayAdapter<String> adapterCropCategoryType = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropCategoryTypeNameList) {
            // Only the closed spinner view gets the 16sp text size. The dropdown rows use the
            // platform dropdown layout.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        adapterCropCategoryType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_category_type_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_category_type_Kharif_2018_spin.add(crop_category_type_Kharif_2018_spin);
        crop_category_type_Kharif_2018_spin.setId(countKharif2018 + 200);
        crop_category_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_category_type_Kharif_2018_spin.setAdapter(adapterCropCategoryType);
        // The listener only records the position in the shared field. Submit reads each row's
        // selected text directly.
        crop_category_type_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                crop_category_type_Kharif_2018_spin_pstn = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(crop_category_type_Kharif_2018_spin);

        //Crop
        ArrayAdapter<String> adapterCrop = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        adapterCrop.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_type_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_type_Kharif_2018_spin.add(crop_type_Kharif_2018_spin);
        crop_type_Kharif_2018_spin.setId(countKharif2018 + 200);
        crop_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_Kharif_2018_spin.setAdapter(adapterCrop);
        // Picking a crop looks up the row by its spinner and the crop code by position in the
        // parallel list. For any position above 0, it rebuilds that row's variety list. Position 0
        // ("Select") leaves the variety spinner as it is.
        crop_type_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                crop_type_Kharif_2018_spin_pstn = i;
                int index_sp = allcrop_type_Kharif_2018_spin.indexOf(adapterView);
                String ccCode = CropNameCodeList.get(i);
                if( crop_type_Kharif_2018_spin_pstn > 0) {
                    cropVarietyMstSpinnerValuesList(ccCode, index_sp);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(crop_type_Kharif_2018_spin);

        //Crop Variety
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        // The adapter starts with the variety list most recently built for any row. For a row
        // added by the user it stays disabled until a crop is picked in this row, which replaces
        // its list.
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_variety_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_variety_Kharif_2018_spin.add(crop_variety_Kharif_2018_spin);
        crop_variety_Kharif_2018_spin.setId(countKharif2018 + 200);
        crop_variety_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_variety_Kharif_2018_spin.setAdapter(cropVarietyAryAdp);
        if (!alreadyDataKharif2018) {
            crop_variety_Kharif_2018_spin.setEnabled(false);
            crop_variety_Kharif_2018_spin.setClickable(false);
        }

        crop_variety_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                crop_variety_Kharif_2018_spin_pstn = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        tr.addView(crop_variety_Kharif_2018_spin);

        // Land Area Ext
        extent_ac_Kharif_2018_edt = new EditText(this);
        extent_ac_Kharif_2018_edt.setLayoutParams(params);
        extent_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_Kharif_2018_edt.setSingleLine(true);
        extent_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_Kharif_2018_edt.setId(countKharif2018 + 200);
        extent_ac_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_Kharif_2018_edt.add(extent_ac_Kharif_2018_edt);
        tr.addView(extent_ac_Kharif_2018_edt);

        extent_gu_Kharif_2018_edt = new EditText(this);
        extent_gu_Kharif_2018_edt.setLayoutParams(params_row2);
        extent_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_Kharif_2018_edt.setSingleLine(true);
        extent_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_Kharif_2018_edt.setId(countKharif2018 + 200);
        extent_gu_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_Kharif_2018_edt.add(extent_gu_Kharif_2018_edt);
        tr.addView(extent_gu_Kharif_2018_edt);

        yield_kgs_Kharif_2018_edt = new EditText(this);
        yield_kgs_Kharif_2018_edt.setLayoutParams(params_row2);
        yield_kgs_Kharif_2018_edt.setGravity(Gravity.CENTER);
        yield_kgs_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kgs_Kharif_2018_edt.setSingleLine(true);
        // Yield uses the phone keypad class instead of TYPE_CLASS_NUMBER.
        yield_kgs_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        yield_kgs_Kharif_2018_edt.setId(countKharif2018 + 200);
        yield_kgs_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allyield_kgs_Kharif_2018_edt.add(yield_kgs_Kharif_2018_edt);
        tr.addView(yield_kgs_Kharif_2018_edt);

        remarks_Kharif_2018_edt = new EditText(this);
        remarks_Kharif_2018_edt.setLayoutParams(params);
        remarks_Kharif_2018_edt.setGravity(Gravity.CENTER);
        remarks_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        remarks_Kharif_2018_edt.setSingleLine(true);
        remarks_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        remarks_Kharif_2018_edt.setId(countKharif2018 + 200);
        remarks_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(200)});
        allremarks_Kharif_2018_edt.add(remarks_Kharif_2018_edt);
        tr.addView(remarks_Kharif_2018_edt);

        // The row is attached before any values are restored, so setSelection calls below work on
        // spinners that are already in the table.
        my_main_kharif_2018_crop_details_table.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        // A failure while restoring one row is swallowed. The row stays with whatever was set
        // before the failure, and no next row is scheduled from this call.
        try {
            if (alreadyDataKharif2018) {
                // The survey spinner's list size equals this row's 1-based position, which is also
                // its surveyNoList position when rows are built in record order. For example, the
                // third restored row has dynValKharif2018 = 2, the list size is 3, and
                // surveyNoList[3] is record 2's survey number.
                sy_no_Kharif_2018_spin.setSelection(allsy_no_Kharif_2018_spin.size());
                landCult_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Acres());
                landCult_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Guntas());

                extent_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Acres());
                extent_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Guntas());
                remarks_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getRemarks());
                yield_kgs_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropYield_KgPerAcre());
                // Only a CropType equal to "Inter Crop" (ignoring case) selects position 1. Any
                // other value, including "0", selects "Pure Crop".
                crop_category_type_Kharif_2018_spin.setSelection(
                        !bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("0") &&
                                bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("Inter Crop") ? 1 : 0, true);

                dynamicRowAddingLoopVal = dynValKharif2018;
                // This selection fires the crop spinner's listener, which builds the variety list
                // and, in restore mode, selects the saved variety. dynValKharif2018 is advanced
                // only inside the timer, so until then it still points at this row's record.
                crop_type_Kharif_2018_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropCode()), true);
                if (dynValKharif2018 != bindCropDetailsBeansList.size()) {
                    // Add the next saved row after a short delay
                    restoreRowsTimer = new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {}
                        // Example with three records: rows are built at about 0, 1.5 and 3
                        // seconds. At about 4.5 seconds the index reaches 3, restore mode ends and
                        // the add button starts working again. onDestroy cancels the most recent
                        // timer held in restoreRowsTimer.
                        public void onFinish() {
                            ++dynValKharif2018;
                            if (dynValKharif2018 != bindCropDetailsBeansList.size())
                                dynamicTableRowKharif2018List();
                            else
                                alreadyDataKharif2018 = false;
                        }
                    }.start();
                }
            }
        } catch (Exception ex) {}


        // The increment comes after the restore block, so the row's id and widget ids use the
        // value from before it.
        countKharif2018++;


        // Shading uses the count after the increment: the first row (count 1) gets
        // table_row1_color, the second gets table_row2_color, and so on alternately. The two tests
        // cover every value.
        if (countKharif2018 % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }

        if (countKharif2018 % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }

    }

    /**
     * Builds the table JSON first and stops with a toast if it could not be built, before showing
     * a dialog. Otherwise it sends the PPB number, the JSON, the stored UserId, the app version,
     * the literals "3" and "CU", and typeFlagStr, which onClick set just before.
     */
    private void callUpdateOrchardCropDetails() {
        String kharif2019TableJson = getKharif2018TableJSON();
        if (kharif2019TableJson == null) {
            Toast.makeText(CropDetailsKharif2019.this, "Please fill all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(CropDetailsKharif2019.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The PPB number comes from the first bound record, or from the stored preference when the
        // bind call returned none. The row JSON is built from the table at the moment of submit.
        new UpdateCropDetails(CropDetailsKharif2019.this, activityVal).execute(getBindPpbNo(),
                kharif2019TableJson,
                Utility.getSharedPreferences(CropDetailsKharif2019.this).getString("UserId", ""),
                Utility.getVersionNameCode(CropDetailsKharif2019.this),
                "3",
                "CU",
                typeFlagStr);
    }

    /**
     * SuccessFlag "3" means success here. A toast shows the message, and after 1.5 seconds this
     * screen is started again and the current one finished, so the saved rows are reloaded from
     * the server. Other flags show SuccessMsg in a dialog, and a parse error only dismisses the
     * dialog.
     */
    public void parsingUpdateOrchardCropDetailsResp(String cropDetailsUpdateResp){
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(cropDetailsUpdateResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropDetailsKharif2019.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        Intent in_actMenu = new Intent(CropDetailsKharif2019.this, CropDetailsKharif2019.class);
                        startActivity(in_actMenu);
                        finish();
                    }
                }.start();
            }
            else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetailsKharif2019.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetailsKharif2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one JSON object per row, in per-row list order. Only the fields read from widgets
     * vary: cultivated area, crop code, variety code, survey number, sown area, yield, remarks and
     * category. The others are fixed at "0". With no rows the result is "[]". Any exception, such
     * as a spinner with no selected item, returns null.
     */
    private String getKharif2018TableJSON() {
        try {
            JSONArray pvTableJSONArray = new JSONArray();
            for (int i = 0; i < allsy_no_Kharif_2018_spin.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id_SurveyNo", "0");
                jsonObject.put("Act_E_Acres", "0");
                jsonObject.put("Act_E_Guntas", "0");
                jsonObject.put("Cult_E_Acres", alllandCult_ac_Kharif_2018_edt.get(i).getText().toString());
                jsonObject.put("Cult_E_Guntas", alllandCult_gu_Kharif_2018_edt.get(i).getText().toString());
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

                String CropCode = "0";
                if (!allcrop_type_Kharif_2018_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    // The selected crop name is mapped back to its code through the parallel
                    // lists. For example, a name at CropNameList position 4 gives
                    // CropNameCodeList[4]. If names repeat, the first one's code is used.
                    CropCode = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_Kharif_2018_spin.get(i).getSelectedItem().toString()));
                    jsonObject.put("CropCode", ""+CropCode);
                }
                else {
                    jsonObject.put("CropCode", "0");
                }
                if (!allcrop_variety_Kharif_2018_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    // The code is looked up in the full variety master among the entries of this
                    // row's crop whose name matches the selected variety.
                    String selectedVarietyName = allcrop_variety_Kharif_2018_spin.get(i).getSelectedItem().toString();
                    String CropVCode = "0";
                    // The crop code is compared ignoring case and the variety name exactly. The
                    // first match wins, and no match leaves "0".
                    for (int j = 0; j < cropVarietyCompleteMstBeansList.size(); j++) {
                        if (cropVarietyCompleteMstBeansList.get(j).getCropCode().equalsIgnoreCase(CropCode)
                                && cropVarietyCompleteMstBeansList.get(j).getCropVarietyName().equals(selectedVarietyName)) {
                            CropVCode = cropVarietyCompleteMstBeansList.get(j).getCropVarietyCode();
                            break;
                        }
                    }

                    jsonObject.put("CropVCode", "" + CropVCode);
                }
                else {
                    jsonObject.put("CropVCode", "0");
                }


                // A row whose survey number was never chosen sends the placeholder text "Select".
                jsonObject.put("SurveyNo", allsy_no_Kharif_2018_spin.get(i).getSelectedItem().toString().trim());
                jsonObject.put("CropSown_E_Acres", allextent_ac_Kharif_2018_edt.get(i).getText().toString().trim());
                jsonObject.put("CropSown_E_Guntas", allextent_gu_Kharif_2018_edt.get(i).getText().toString().trim());
                jsonObject.put("CropYield_KgPerAcre", allyield_kgs_Kharif_2018_edt.get(i).getText().toString().trim());
                jsonObject.put("NoofPlantsActu", "0");
                jsonObject.put("NoofPlantsPres", "0");
                jsonObject.put("NoofPlantsRmv", "0");
                jsonObject.put("Age_Rmv", "0");
                jsonObject.put("Crop_Orchard", "0");
                jsonObject.put("BankCode", "0");
                jsonObject.put("BranchCode", "0");
                jsonObject.put("Amount", "0");
                jsonObject.put("Remarks", allremarks_Kharif_2018_edt.get(i).getText().toString().trim());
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
                // Sends the category text "Pure Crop" or "Inter Crop" as shown in the row.
                jsonObject.put("Param5", allcrop_category_type_Kharif_2018_spin.get(i).getSelectedItem().toString());
                pvTableJSONArray.put(jsonObject);
            }
            return pvTableJSONArray.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /********Orchard Freeze Area Section Start ********/
    private void callOrchardFreezeDetails() {
        // Sends only a freeze request for the farmer's PPB number with the literals "CR_F" and "3"
        // and the app version. The table is not sent. onClick calls this only when the no-data
        // checkbox is checked.
        progressDialog = new ProgressDialog(CropDetailsKharif2019.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FreezDetailsJsonResp(CropDetailsKharif2019.this, 17).execute(getBindPpbNo(),
                "CR_F", "3", Utility.getVersionNameCode(CropDetailsKharif2019.this));
    }

    /**
     * Prefers the PPB number of the first bound record, which became "0" if that record had it
     * blank. With no records it falls back to the preference used by the bind call.
     */
    private String getBindPpbNo() {
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetailsKharif2019.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /**
     * Handled the same way as the update response: SuccessFlag "3" shows a toast and reopens this
     * screen after 1.5 seconds, other flags show SuccessMsg in a dialog.
     */
    public void parsingFreezeOrchardDetailsResp(String freezeOrchardDetailsResp){
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(freezeOrchardDetailsResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropDetailsKharif2019.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        Intent in_actMenu = new Intent(CropDetailsKharif2019.this, CropDetailsKharif2019.class);
                        startActivity(in_actMenu);
                        finish();
                    }
                }.start();
            }
            else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetailsKharif2019.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(CropDetailsKharif2019.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }
    /********Orchard Freeze Area Section End ********/

    public void onError(String message) {
        // Dismisses whichever dialog was created last and shows the given message as a short
        // toast.
        progressDialog.dismiss();
        Toast.makeText(CropDetailsKharif2019.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each tab starts its screen and finishes this one. Submit sends the table with flag "U".
     * Submit & Freeze sends the freeze request alone when the no-data box is checked, and
     * otherwise sends the table with flag "F".
     */
    @Override
    public void onClick(View view) {
        if (view == farmer_details_tab_btn) {
            Intent in_farmerDetls = new Intent(CropDetailsKharif2019.this, FarmerDetails.class);
            startActivity(in_farmerDetls);
            finish();
        }
        if (view == land_details_tab_btn) {
            Intent in_landDetls = new Intent(CropDetailsKharif2019.this, LandDetailsCultivationAndIrrigation.class);
            startActivity(in_landDetls);
            finish();
        }

        if (view == crop_info_tab_btn) {
            Intent in_cropInfo = new Intent(CropDetailsKharif2019.this, CropInfo.class);
            startActivity(in_cropInfo);
            finish();
        }

        if (view == other_crop_details_tab_btn) {
            Intent in_otherCropDetls = new Intent(CropDetailsKharif2019.this, OtherCrops1BorderPlantation.class);
            startActivity(in_otherCropDetls);
            finish();
        }

        if (view == misc_details_tab_btn) {
            Intent in_miscDetls = new Intent(CropDetailsKharif2019.this, Misc1FarmMachinary.class);
            startActivity(in_miscDetls);
            finish();
        }

        if (view == final_freeze_tab_btn) {
            Intent in_finalFreez = new Intent(CropDetailsKharif2019.this, FinalFreeze.class);
            startActivity(in_finalFreez);
            finish();
        }
        if (view == submit_orchard_crop_details_btn) {
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();
        }
        if (view == submit_and_freeze_orchard_crop_details_btn) {
            if (crop_details_kharif_rabi_summer_kharif19_checkbox.isChecked()) {
                callOrchardFreezeDetails();
            }
            else {
                typeFlagStr = "F";
                callUpdateOrchardCropDetails();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // progressDialog is first created during onCreate through the call chain that starts the
        // bind call, so it exists by the time the activity pauses.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the restore timer stops the next row from being built after the activity is
        // destroyed. The other timers check isFinishing instead.
        if (restoreRowsTimer != null) restoreRowsTimer.cancel();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the navigation menu is started and this activity
        // finished.
        super.onBackPressed();
        Intent in = new Intent(CropDetailsKharif2019.this, CropSurveyNavigationMenu.class);
        startActivity(in);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key presses are consumed here. They open the navigation menu and finish
        // this screen instead of using the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent in_menu = new Intent(CropDetailsKharif2019.this,CropSurveyNavigationMenu.class);
            startActivity(in_menu);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
