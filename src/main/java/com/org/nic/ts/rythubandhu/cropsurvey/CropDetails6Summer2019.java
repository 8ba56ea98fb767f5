/*
 * Shows and submits one farmer's Summer 2019 crop rows as an editable table with one row per saved
 * record, under a tab bar and a season radio group whose other choices open sibling screens. On
 * create it fills the crop-name lists from the local database and, after a one-second timer,
 * requests the saved crop details for the value stored under ppbNoStr_cr_suv_nav. The response
 * sets status strings that decide which buttons and radios stay usable. When land details and crop
 * info are done and no-crop data is not set, each saved record is replayed into a new row, one
 * every 1.5 seconds. Each row's widgets sit at the same index in a set of parallel lists, which
 * the remove handler, the spinner listeners and the JSON builder all rely on. Submit turns every
 * row into a JSON array for an update request, or, with the no-data box ticked, sends only a
 * freeze request; a success reply reopens this screen so it loads again.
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
 * onClick below serves the seven tab buttons and the four action buttons that register it. The
 * season radios, the back image, the add-row button and every widget inside a table row use their
 * own anonymous listeners instead.
 */
public class CropDetails6Summer2019 extends AppCompatActivity implements View.OnClickListener {

    private TextView titla_crop_details_txt;
    private Button farmer_details_tab_btn;
    private Button land_details_tab_btn;
    private Button crop_details_tab_btn;
    private Button other_crop_details_tab_btn;
    private Button misc_details_tab_btn;
    private Button final_freeze_tab_btn;
    private Button crop_info_tab_btn;
    /**
     * Local database helper. It supplies the crop-name master at start and the full variety table
     * each time a row's crop is chosen.
     */
    private DatabaseHelper db;
    private Button add_orchards_area_sown_btn;
    private TableRow trOrchardAreaSown;
    /**
     * The four action buttons at the foot of the table. The no-crop-data and rollback buttons are
     * wired to onClick, but onClick takes no action for either of them.
     */
    private Button no_crop_date_orchard_crop_details_btn,rollback_no_crop_data_orchard_crop_details_btn,submit_and_freeze_orchard_crop_details_btn, submit_orchard_crop_details_btn;
    private CheckBox crop_details_kharif_rabi_summer_kharif19_checkbox;
    private TextView crop_details_kharif_rabi_summer_kharif19_heading_txt;
    /**
     * These point only at the spinners of the row built most recently. Any other row is reached
     * through the matching all... list at that row's index.
     */
    private SearchableSpinner crop_type_Kharif_2018_spin, crop_variety_Kharif_2018_spin, crop_category_type_Kharif_2018_spin;
    private RadioGroup radioGroupCropDetails;
    private RadioButton radio_btn_orchars_0_4,radio_btn_remove_orchards_1_5,radio_btn_proposed_orchards_2_6,radio_btn_kharif_3_1,radio_btn_rabi_2018_2019_4_2,radio_btn_summer_5_7,radio_btn_kharif_2019_6_3;
    private String radioGroupCropDetailsStr = "";
    private ProgressDialog progressDialog;
    /**
     * Reassigned for every new row and for every crop selection, so it holds only the newest
     * variety adapter. Each spinner keeps whichever adapter it was given.
     */
    ArrayAdapter<String> cropVarietyAryAdp;
    private static final String TAG = CropDetails6Summer2019.class.getSimpleName();
    int i = 0;
    private TextView headerid;
    private ImageView backImgView;
    private View view;
    /**
     * Passed to the constructor of each request task here except the freeze request, which passes
     * 16 instead.
     */
    int activityVal = 6;
    /**
     * Only ever assigned here, so parsingGetCropDetailsJSONResp always takes its crop-type branch.
     */
    private String cropTypeVal = "5";
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<CropTypeMstBean>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<InterCropMstBean>();
    /**
     * Parallel lists from cropTypeMstSpinnerValuesList. Index 0 is the "Select" or "0"
     * placeholder, and index k describes the same crop in all four lists.
     */
    private List<String> CropNameCodeList, CropTypeList, CropTypeNameList;
    private List<String> CropTypeCropVarietyList;
    /**
     * Set only when a variety request's timer fires. cropTypeSelectedSpinIndex is the row index
     * whose variety spinner was rebuilt last.
     */
    private String cropTypeCodeStr = "0";
    private int cropTypeSelectedSpinIndex = 0;
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<CropVarietyDetailsMstBean>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<CropVarietyCompleteMstBean>();
    /**
     * CropVarietyCodeList is aligned with cropVarietyNameList for the crop chosen last, so the
     * position of a name equals the position of its code. Restore uses this to pick a saved
     * variety.
     */
    private List<String> CropVarietyCodeList, CropNameCropVarietyList;
    /**
     * Saved records from the bind response. Their order sets the survey-number choices and the
     * order in which rows are restored. The first record also supplies the number sent with submit
     * and freeze.
     */
    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<BindCropDetailsBean>();
    /**
     * Status strings copied from the bind response and compared with "true" without regard to
     * case. They are fields, so after parsing each holds the value from the last record that
     * carried its key.
     */
    private String St_LandDtlsStr = "";
    private String St_CropDtlsStr = "";
    private String Freeze_Orchard1Str = "";
    private String Freeze_Orchard2Str = "";
    private String Freeze_KharifStr = "";
    private String Freeze_RabiStr = "";
    private String Freeze_SummerStr = "";
    private String NoCropDataStr = "";
    private String St_Misc_MarketStr = "";
    /**
     * True while saved records are being replayed into rows. In that mode hand-added rows are
     * refused, survey changes don't copy land values, and variety spinners are created enabled and
     * get their saved selection.
     */
    private Boolean alreadyDataKharif2018 = false;
    /**
     * Number of rows now in the table. It rises after each row is built and falls on each removal.
     * It supplies the ids of the row's child views and the parity for the row colour.
     */
    private Integer countKharif2018 = 0;
    /**
     * Parallel per-row widget lists. Index k in every list, and in trRowPotnKharif2018List,
     * belongs to the same table row, so each add and each remove must touch all of them at the
     * same index.
     */
    private List<Button> allremove_Kharif_2018_sown_btn = new ArrayList<Button>();
    private List<TextView> alllandCult_ac_Kharif_2018_edt = new ArrayList<TextView>(), alllandCult_gu_Kharif_2018_edt = new ArrayList<TextView>();
    private List<Spinner> allsy_no_Kharif_2018_spin = new ArrayList<Spinner>();
    private List<SearchableSpinner> allcrop_type_Kharif_2018_spin = new ArrayList<SearchableSpinner>(), allcrop_variety_Kharif_2018_spin = new ArrayList<SearchableSpinner>(), allcrop_category_type_Kharif_2018_spin = new ArrayList<SearchableSpinner>();
    private List<EditText> allextent_ac_Kharif_2018_edt = new ArrayList<EditText>(), allextent_gu_Kharif_2018_edt = new ArrayList<EditText>(), allremarks_Kharif_2018_edt = new ArrayList<EditText>(), allyield_kgs_Kharif_2018_edt = new ArrayList<EditText>();
    private TableLayout my_main_kharif_2018_crop_details_table;
    private TableRow dynamic_tableRow_orchard_area_sown;
    private Button remove_Kharif_2018_sown_btn;
    private TextView landCult_ac_Kharif_2018_edt, landCult_gu_Kharif_2018_edt;
    private EditText remarks_Kharif_2018_edt;
    private EditText extent_ac_Kharif_2018_edt, extent_gu_Kharif_2018_edt, yield_kgs_Kharif_2018_edt;
    /**
     * dynValKharif2018 is the index of the record being restored into the current row.
     * TablerowIdOrchardAreaSown is set to the newest row id plus one, and is reset to 0 when the
     * last row is removed.
     */
    private int rowIdOrchardAreaSown = 0, deleteIndexKharif2018 = 0, IextentOrchardAreaSown = 0, TablerowIdOrchardAreaSown = 0, dynValKharif2018;
    int Sno_selected_pstn = 0;
    int CnameSelctedPstn = 0;
    /**
     * Row ids in table order. The remove handler searches here for its row's id to learn which
     * index to drop from every parallel list.
     */
    private ArrayList<Integer> trRowPotnKharif2018List = new ArrayList<Integer>();
    /**
     * Row ids come out as 0, 1, 2 and so on. Because the counter never goes down, an id is not
     * reused after its row is removed.
     */
    private int nextRowIdKharif2018 = 0;
    /**
     * The most recent restore timer. onDestroy cancels it so that no row is built for a screen
     * that is being torn down.
     */
    private CountDownTimer restoreRowsTimer;
    private Spinner sy_no_Kharif_2018_spin;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    private List<View> allView = new ArrayList<View>();
    /**
     * surveyNoList starts with "Select", then holds each record's survey number in record order,
     * duplicates included. So entry k maps to record k - 1.
     */
    private List<String> surveyNoList = new ArrayList<String>(), CropNameList = new ArrayList<String>(), cropVarietyNameList = new ArrayList<String>(), cropCategoryTypeNameList = new ArrayList<String>(), interCropNameList = new ArrayList<String>(), ageNameList = new ArrayList<String>(), ageNameCodeList = new ArrayList<String>(), InterCropTypeList, InterCropNameCodeList, InterCropTypeNameList;
    /**
     * Last selected positions, shared by all rows and overwritten by whichever spinner fired most
     * recently. They are not per-row state.
     */
    private int sy_no_Kharif_2018_spin_pstn = 0, crop_type_Kharif_2018_spin_pstn = 0, crop_variety_Kharif_2018_spin_pstn = 0, crop_category_type_Kharif_2018_spin_pstn = 0, crop_age_Kharif_2018_spin_pstn = 0, dynamicRowAddingLoopVal = 0;
    /**
     * Sent as the last argument of the update request. onClick sets it to "U" for submit and "F"
     * for submit and freeze before the call.
     */
    private String typeFlagStr = "U";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout and its views pick it up.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_kharif2018_crop_details);
        // The helper must exist before initializeView, because the chain started there reads the
        // crop master from the database at once.
        db = new DatabaseHelper(getApplicationContext());
        initializeView();
    }
    private void initializeView() {
        this.headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Crop Details" + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(CropDetails6Summer2019.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });
        // Placeholders for the lists before master data arrives. cropTypeMstSpinnerValuesList then
        // replaces CropNameList with a new list that has its own "Select" entry.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");
        // This runs before the table, tab buttons and submit buttons are set up, yet the bind
        // request it leads to starts from a one-second timer. That timer fires on the main thread
        // only after onCreate has returned, so every view the response handling touches has been
        // found by then.
        callGetCropDetailsMstJson("5");
        initializeDynamicTableViews();
        initializeTabButtons();
        addOrchardsCropDetailsRadioGroup();
        titla_crop_details_txt = (TextView) findViewById(R.id.titla_crop_details_txt);
        titla_crop_details_txt.setText("Summer 2019");
        crop_details_kharif_rabi_summer_kharif19_heading_txt = (TextView) findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_heading_txt);
        crop_details_kharif_rabi_summer_kharif19_heading_txt.setText("Crop Sown particulars kharif including vegetables , flowers, spices & Seasonal Medicinal & Aromatic Plants during Vanakalam 2019");
        submit_orchard_crop_details_btn = (Button) findViewById(R.id.submit_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn = (Button) findViewById(R.id.freeze_orchard_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = (Button) findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = (Button) findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Summer-2019");
        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);
        crop_details_kharif_rabi_summer_kharif19_checkbox = (CheckBox) findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_checkbox);
        crop_details_kharif_rabi_summer_kharif19_checkbox.setText("No Summer-2019 Data");
    }

    private void addOrchardsCropDetailsRadioGroup() {
        radioGroupCropDetails = (RadioGroup) findViewById(R.id.radioGroupCropDetails);
        radio_btn_orchars_0_4 = (RadioButton) findViewById(R.id.radio_btn_orchars);
        radio_btn_remove_orchards_1_5 = (RadioButton) findViewById(R.id.radio_btn_remove_orchards);
        radio_btn_proposed_orchards_2_6 = (RadioButton) findViewById(R.id.radio_btn_proposed_orchards);
        radio_btn_kharif_3_1 = (RadioButton) findViewById(R.id.radio_btn_kharif_2018);
        radio_btn_rabi_2018_2019_4_2 = (RadioButton) findViewById(R.id.radio_btn_rabi_2018_2019);
        radio_btn_summer_5_7 = (RadioButton) findViewById(R.id.radio_btn_summer_2019);
        radio_btn_kharif_2019_6_3 = (RadioButton) findViewById(R.id.radio_btn_kharif_2019);
        // The summer radio is checked before the listener is attached, so this start-up check does
        // not trigger the listener and cannot open another screen.
        radio_btn_summer_5_7.setChecked(true);
        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reading the group's checked id gives the same value as checkedId. Every choice
                // except summer opens that season's screen and finishes this one, so only one
                // season screen stays on the back stack.
                switch (radioGroupCropDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_kharif_2019:
                        radioGroupCropDetailsStr = radio_btn_kharif_2019_6_3.getText().toString();
                        startActivity(new Intent(CropDetails6Summer2019.this, CropDetailsKharif2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2018:
                        radioGroupCropDetailsStr = radio_btn_kharif_3_1.getText().toString();
                        startActivity(new Intent(CropDetails6Summer2019.this, CropDetails4Kharif2018.class));
                        finish();
                        break;
                    case R.id.radio_btn_orchars:
                        radioGroupCropDetailsStr = radio_btn_orchars_0_4.getText().toString();
                        startActivity(new Intent(CropDetails6Summer2019.this, CropDetails1Orchards.class));
                        finish();
                        break;
                    case R.id.radio_btn_remove_orchards:
                        radioGroupCropDetailsStr = radio_btn_remove_orchards_1_5.getText().toString();
                        startActivity(new Intent(CropDetails6Summer2019.this, CropDetails2RemovedOrchands.class));
                        finish();
                        break;
                    case R.id.radio_btn_proposed_orchards:
                        radioGroupCropDetailsStr = radio_btn_proposed_orchards_2_6.getText().toString();
                        startActivity(new Intent(CropDetails6Summer2019.this, CropDetails3OrchandsProposedInPlaceRemoved.class));
                        finish();
                        break;
                    case R.id.radio_btn_rabi_2018_2019:
                        radioGroupCropDetailsStr = radio_btn_rabi_2018_2019_4_2.getText().toString();
                        startActivity(new Intent(CropDetails6Summer2019.this, CropDetails5Rabi201819.class));
                        finish();
                        break;
                    // Summer is this screen, so choosing it only records the label and does not
                    // navigate.
                    case R.id.radio_btn_summer_2019:
                        radioGroupCropDetailsStr = radio_btn_summer_5_7.getText().toString();
                        break;
                    default:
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
        // Marks the crop-details tab as the current one. In onClick this tab's button takes no
        // action.
        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    private void initializeDynamicTableViews() {
        // Fills the category list that every row's category spinner uses. It must run before any
        // row is built, and rows come only later, from the bind response or from the add button.
        orchardAreaSownTable();
        add_orchards_area_sown_btn = (Button) findViewById(R.id.add_orchards_area_sown_btn);
        callAddRow();
    }

    private void callAddRow() {
        add_orchards_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hand-added row starts blank, with its variety spinner disabled. Taps while
                // saved rows are still being restored are ignored.
                if (alreadyDataKharif2018) {
                    return;
                }
                // Builds one row with alreadyDataKharif2018 false. Its survey spinner then copies
                // land values on selection, and its variety spinner stays disabled until a crop is
                // chosen.
                dynamicTableRowKharif2018List();
            }
        });
    }

    // Crop master data is read from the local database instead of the web service
    private void callGetCropDetailsMstJson(String cropTypeNameStr) {
        cropTypeMstSpinnerValuesList();
    }

    /**
     * Parses a crop-master response. Flag "1" loads the Data array; flag "2" shows the Play Store
     * alert with the server message; any other flag shows an info alert. A parse failure or a
     * missing key only dismisses the dialog.
     */
    public void parsingGetCropDetailsJSONResp(String strResp) {
        // Dismisses the pending dialog before anything else, so even a response that can't be
        // parsed does not leave the non-cancelable spinner on screen.
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(strResp);
            if (jobj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArr = new JSONArray(jobj.getString("Data"));
                // cropTypeVal is always "5" here. The parsed records fill cropTypeMstJSONSList,
                // but cropTypeMstSpinnerValuesList then reloads that list from the database and
                // builds the spinners from that copy.
                if (cropTypeVal.equalsIgnoreCase("5")) {
                    cropTypeMstJSONSList = new ArrayList<CropTypeMstBean>();
                    cropTypeMstJSONSList.clear();
                    if (jsonMainArr.length() > 0) {
                        for (int i = 0; i < jsonMainArr.length(); i++) {
                            CropTypeMstBean kharifCropTypeMstBean = new CropTypeMstBean("" + jsonMainArr.getJSONObject(i).getString("CropName"),
                                    "" + jsonMainArr.getJSONObject(i).getString("CropCode"),
                                    "" + jsonMainArr.getJSONObject(i).getString("CropType"),
                                    "" + jsonMainArr.getJSONObject(i).getString("CropTypeName"));
                            cropTypeMstJSONSList.add(kharifCropTypeMstBean);
                        }
                        if (cropTypeMstJSONSList.size() > 0) {
                            // Runs only when at least one record was parsed. An empty Data array
                            // therefore leaves the spinner lists as they were and starts no bind
                            // request.
                            cropTypeMstSpinnerValuesList();
                        }
                    }
                } else {
                    // Inter-crop branch. It fills interCropMstJSONSList and continues to
                    // interCropTypeMstSpinnerValuesList, which leads to the complete variety
                    // request.
                    interCropMstJSONSList = new ArrayList<InterCropMstBean>();
                    interCropMstJSONSList.clear();
                    if (jsonMainArr.length() > 0) {
                        for (int i = 0; i < jsonMainArr.length(); i++) {
                            InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonMainArr.getJSONObject(i).getString("CropName"),
                                    "" + jsonMainArr.getJSONObject(i).getString("CropCode"),
                                    "" + jsonMainArr.getJSONObject(i).getString("CropType"),
                                    "" + jsonMainArr.getJSONObject(i).getString("CropTypeName"));
                            interCropMstJSONSList.add(interCropMstBean);
                        }
                        if (interCropMstJSONSList.size() > 0) {
                            interCropTypeMstSpinnerValuesList();
                        }
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jobj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jobj.getString("SuccessMsg"), true);

                } else {
                    Utility.showAlertDialog(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds CropNameList, CropNameCodeList, CropTypeList and CropTypeNameList from the database,
     * each led by its placeholder. For example, database rows A with code 11 and B with code 12
     * give names [Select, A, B] and codes [0, 11, 12], so picking B at position 2 yields code 12.
     */
    private void cropTypeMstSpinnerValuesList() {
        // New list objects are created rather than old ones cleared. Rows built after this get the
        // fresh crop list, while an adapter made earlier keeps the list it was given.
        CropNameList = new ArrayList<String>();
        CropNameCodeList = new ArrayList<String>();
        CropTypeList = new ArrayList<String>();
        CropTypeNameList = new ArrayList<String>();
        CropNameList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");
        cropTypeMstJSONSList = db.getAllKharifRabiSummerCC_CropTypeMstData();
        for (int z1 = 0; z1 < cropTypeMstJSONSList.size(); z1++) {
            CropNameList.add(cropTypeMstJSONSList.get(z1).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(z1).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(z1).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(z1).getCropTypeName());
        }
        // The only next step, so saved crop details are requested only after the crop-name lists
        // exist. Restored rows need those lists to turn a saved crop code into a spinner position.
        callBindCropDetails();
    }
    /**
     * Same pattern for inter crops: placeholder entries at index 0, then one entry per parsed
     * record. It then asks for the complete variety master with an empty code and row index 0.
     */
    private void interCropTypeMstSpinnerValuesList() {
        interCropNameList = new ArrayList<String>();
        InterCropNameCodeList = new ArrayList<String>();
        InterCropTypeList = new ArrayList<String>();
        InterCropTypeNameList = new ArrayList<String>();
        interCropNameList.add("Select");
        InterCropNameCodeList.add("0");
        InterCropTypeList.add("0");
        InterCropTypeNameList.add("Select");
        for (int z1 = 0; z1 < interCropMstJSONSList.size(); z1++) {
            interCropNameList.add(interCropMstJSONSList.get(z1).getCropName());
            InterCropNameCodeList.add(interCropMstJSONSList.get(z1).getCropCode());
            InterCropTypeList.add(interCropMstJSONSList.get(z1).getCropType());
            InterCropTypeNameList.add(interCropMstJSONSList.get(z1).getCropTypeName());
        }
        callGetCropVarietyCompleteMstJson("",0);
    }

    /**
     * Shows a non-cancelable dialog, stores the row index at once, and after one second sends the
     * crop code and the app version to GetCropVarietyDetailsMstJSON. The code is copied to the
     * field only when the timer fires.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCodeStr, int cropTypeSelectedSpinIndex) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The timer can outlive the screen, for example when the user has already moved to
                // another tab. A finishing activity therefore sends no request and keeps the old
                // code.
                if (CropDetails6Summer2019.this.isFinishing()) {
                    return;
                }
                CropDetails6Summer2019.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyDetailsMstJSON(CropDetails6Summer2019.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(CropDetails6Summer2019.this));
            }
        }.start();
    }

    /**
     * Fills CropVarietyMstJSONSList from a variety response. No spinner is changed here; row
     * variety spinners are built from the database in cropVarietyMstSpinnerValuesList.
     */
    public void parsingGetCropVarietyJSONResp(String strResp) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(strResp);
            // The list is replaced before the flag is checked, so a failure reply leaves it empty
            // rather than holding the previous crop's varieties.
            CropVarietyMstJSONSList = new ArrayList<CropVarietyDetailsMstBean>();
            if (jobj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArr = new JSONArray(jobj.getString("Data"));
                CropVarietyMstJSONSList.clear();
                if (jsonMainArr.length() > 0) {
                    for (int i = 0; i < jsonMainArr.length(); i++) {
                        CropVarietyDetailsMstBean kharifCropVarietyMstBean = new CropVarietyDetailsMstBean("" + jsonMainArr.getJSONObject(i).getString("CropVarietyName"),
                                ""+jsonMainArr.getJSONObject(i).getString("CropVarietyCode"),
                                ""+jsonMainArr.getJSONObject(i).getString("CropName"),
                                ""+jsonMainArr.getJSONObject(i).getString("CropType"));
                        CropVarietyMstJSONSList.add(kharifCropVarietyMstBean);

                    }
                    CropVarietyMstJSONSList.size();
                }
            } else {
                progressDialog.dismiss();
                if (jobj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jobj.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the variety spinner of row cropTypeSelectedSpinIndex for one crop code and always
     * returns true. It reads the whole variety table from the database, keeps entries whose crop
     * code matches without regard to case, and puts "Select" with code "0" first.
     */
    private boolean cropVarietyMstSpinnerValuesList(String cropCodeStr, int cropTypeSelectedSpinIndex) {
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        cropVarietyNameList = new ArrayList<String>();
        CropVarietyCodeList = new ArrayList<String>();
        CropNameCropVarietyList = new ArrayList<String>();
        CropTypeCropVarietyList = new ArrayList<String>();
        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");
        // Replaces the shared complete-variety list with the database copy. getKharif2018TableJSON
        // later reads this same list to turn variety names back into codes.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCodeStr)) {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }
        cropVarietyAryAdp = new ArrayAdapter<String>(CropDetails6Summer2019.this,
                android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(16);
                return view;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The row index comes from the crop spinner's position in allcrop_type_Kharif_2018_spin,
        // so the adapter lands on the variety spinner of the same row even after earlier rows were
        // removed.
        allcrop_variety_Kharif_2018_spin.get(this.cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // A hand-edited row has its variety spinner unlocked only now that a crop is chosen.
        // Restored rows were created enabled, so this is skipped for them.
        if (!alreadyDataKharif2018) {
            allcrop_variety_Kharif_2018_spin.get(this.cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_Kharif_2018_spin.get(this.cropTypeSelectedSpinIndex).setClickable(true);
        }

        // During restore the saved variety is selected by code. For example, codes [0, 101, 102]
        // with saved code 102 select position 2. A saved code that is not in the list gives
        // indexOf -1.
        if (alreadyDataKharif2018) {
            allcrop_variety_Kharif_2018_spin.get(this.cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropVarietyCode()));
        }
        return true;
    }

    /**
     * Same timer-and-dialog pattern as the single-crop variety request, but sent to
     * GetCropVarietyCompleteMstJSON. The inter-crop path calls it with an empty code and row 0.
     */
    private void callGetCropVarietyCompleteMstJson(final String cropTypeCodeStr, int cropTypeSelectedSpinIndex) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (CropDetails6Summer2019.this.isFinishing()) {
                    return;
                }
                CropDetails6Summer2019.this.cropTypeCodeStr = cropTypeCodeStr;
                new GetCropVarietyCompleteMstJSON(CropDetails6Summer2019.this, activityVal).execute(cropTypeCodeStr, Utility.getVersionNameCode(CropDetails6Summer2019.this));
            }
        }.start();
    }

    /**
     * Loads the complete variety master. Only a non-empty Data array leads on to the bind request,
     * so an empty array or a failure flag leaves the table without saved rows.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String strResp) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(strResp);
            cropVarietyCompleteMstBeansList = new ArrayList<CropVarietyCompleteMstBean>();
            if (jobj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArr = new JSONArray(jobj.getString("Data"));
                cropVarietyCompleteMstBeansList.clear();
                if (jsonMainArr.length() > 0) {
                    for (int i = 0; i < jsonMainArr.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean(""+jsonMainArr.getJSONObject(i).getString("CropVarietyName"),
                                ""+jsonMainArr.getJSONObject(i).getString("CropVarietyCode"),
                                ""+jsonMainArr.getJSONObject(i).getString("CropCode"));
                        cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBean);
                    }
                    cropVarietyCompleteMstBeansList.size();
                    // Starts loading the saved crop details once the variety master is in memory.
                    callBindCropDetails();
                }
            } else {
                progressDialog.dismiss();
                if (jobj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jobj.getString("SuccessMsg") + "(Crop Variety)", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * After a one-second delay, asks GetBindCropDetailsSON for the saved records, passing the
     * stored ppbNoStr_cr_suv_nav value (empty if none is stored), the literal "7" and the app
     * version. The same "7" is also passed by the update and freeze requests.
     */
    private void callBindCropDetails() {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // Sends nothing if the screen is already finishing when the delay ends, so no
                // response arrives for a closed screen.
                if (CropDetails6Summer2019.this.isFinishing()) {
                    return;
                }
                new GetBindCropDetailsSON(CropDetails6Summer2019.this, activityVal).execute(Utility.getSharedPreferences(CropDetails6Summer2019.this).getString("ppbNoStr_cr_suv_nav", ""),"7" , Utility.getVersionNameCode(CropDetails6Summer2019.this));
            }
        }.start();
    }

    /**
     * Turns the bind response into BindCropDetailsBean records, then decides what the screen
     * allows: send the user to land details, send them to crop info, lock it as no-crop data, or
     * set the buttons and restore the rows.
     */
    public void parsingGetBindCropDetailsJSONResp(String strResp) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(strResp);
            if (jobj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArr = new JSONArray(jobj.getString("Data"));
                bindCropDetailsBeansList = new ArrayList<BindCropDetailsBean>();
                bindCropDetailsBeansList.clear();
                // Declared outside the loop, so a record that lacks a key inherits that field from
                // the previous record rather than getting a default.
                String PPBNo_str = "", Crop_Orchard_str = "", Age_str = "", CropCode_str = "",
                        CropVarietyCode_str = "", InterCropCode_str = "", SurveyNo_str = "", Cult_E_Acres_str = "", Cult_E_Guntas_str = "",
                        CropSown_E_Acres_str = "",
                        CropSown_E_Guntas_str = "", CropYield_KgPerAcre_str = "",
                        Remarks_str = "", CropType_str = "", NoofPlantsActu_str = "", NoofPlantsPres_str = "", NoofPlantsRmv_str = "",
                        Age_Rmv_str = "";

                // Each key is read only if present. An empty value becomes "0" (Remarks becomes
                // ""), and for codes, Remarks, CropType, the plant counts and the status fields
                // the text "null" is also replaced. Other fields keep "null" as text.
                for (int i = 0; i < jsonMainArr.length(); i++) {
                    if (jsonMainArr.getJSONObject(i).has("PPBNo")) {
                        PPBNo_str = jsonMainArr.getJSONObject(i).getString("PPBNo");
                        if (PPBNo_str.equalsIgnoreCase("")) {
                            PPBNo_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Crop_Orchard")) {
                        Crop_Orchard_str = jsonMainArr.getJSONObject(i).getString("Crop_Orchard");
                        if (Crop_Orchard_str.equalsIgnoreCase("")) {
                            Crop_Orchard_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Age")) {
                        Age_str = jsonMainArr.getJSONObject(i).getString("Age");
                        if (Age_str.equalsIgnoreCase("")) {
                            Age_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("CropCode")) {
                        CropCode_str = jsonMainArr.getJSONObject(i).getString("CropCode");
                        if (CropCode_str.equalsIgnoreCase("") || CropCode_str.equalsIgnoreCase("null")) {
                            CropCode_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("CropVarietyCode")) {
                        CropVarietyCode_str = jsonMainArr.getJSONObject(i).getString("CropVarietyCode");
                        if (CropVarietyCode_str.equalsIgnoreCase("") || CropVarietyCode_str.equalsIgnoreCase("null")) {
                            CropVarietyCode_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("InterCropCode")) {
                        InterCropCode_str = jsonMainArr.getJSONObject(i).getString("InterCropCode");
                        if (InterCropCode_str.equalsIgnoreCase("") || InterCropCode_str.equalsIgnoreCase("null")) {
                            InterCropCode_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("SurveyNo")) {
                        SurveyNo_str = jsonMainArr.getJSONObject(i).getString("SurveyNo");
                        if (SurveyNo_str.equalsIgnoreCase("")) {
                            SurveyNo_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Cult_E_Acres")) {
                        Cult_E_Acres_str = jsonMainArr.getJSONObject(i).getString("Cult_E_Acres");
                        if (Cult_E_Acres_str.equalsIgnoreCase("")) {
                            Cult_E_Acres_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Cult_E_Guntas")) {
                        Cult_E_Guntas_str = jsonMainArr.getJSONObject(i).getString("Cult_E_Guntas");
                        if (Cult_E_Guntas_str.equalsIgnoreCase("")) {
                            Cult_E_Guntas_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("CropSown_E_Acres")) {
                        CropSown_E_Acres_str = jsonMainArr.getJSONObject(i).getString("CropSown_E_Acres");
                        if (CropSown_E_Acres_str.equalsIgnoreCase("")) {
                            CropSown_E_Acres_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("CropSown_E_Guntas")) {
                        CropSown_E_Guntas_str = jsonMainArr.getJSONObject(i).getString("CropSown_E_Guntas");
                        if (CropSown_E_Guntas_str.equalsIgnoreCase("")) {
                            CropSown_E_Guntas_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("CropYield_KgPerAcre")) {
                        CropYield_KgPerAcre_str = jsonMainArr.getJSONObject(i).getString("CropYield_KgPerAcre");
                        if (CropYield_KgPerAcre_str.equalsIgnoreCase("")) {
                            CropYield_KgPerAcre_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Remarks")) {
                        Remarks_str = jsonMainArr.getJSONObject(i).getString("Remarks");
                        if (Remarks_str.equalsIgnoreCase("") || Remarks_str.equalsIgnoreCase("null")) {
                            Remarks_str = "";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("CropType")) {
                        CropType_str = jsonMainArr.getJSONObject(i).getString("CropType");
                        if (CropType_str.equalsIgnoreCase("") || CropType_str.equalsIgnoreCase("null")) {
                            CropType_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("NoofPlantsActu")) {
                        NoofPlantsActu_str = jsonMainArr.getJSONObject(i).getString("NoofPlantsActu");
                        if (NoofPlantsActu_str.equalsIgnoreCase("") || NoofPlantsActu_str.equalsIgnoreCase("null")) {
                            NoofPlantsActu_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("NoofPlantsPres")) {
                        NoofPlantsPres_str = jsonMainArr.getJSONObject(i).getString("NoofPlantsPres");
                        if (NoofPlantsPres_str.equalsIgnoreCase("") || NoofPlantsPres_str.equalsIgnoreCase("null")) {
                            NoofPlantsPres_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("NoofPlantsRmv")) {
                        NoofPlantsRmv_str = jsonMainArr.getJSONObject(i).getString("NoofPlantsRmv");
                        if (NoofPlantsRmv_str.equalsIgnoreCase("") || NoofPlantsRmv_str.equalsIgnoreCase("null")) {
                            NoofPlantsRmv_str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Age_Rmv")) {
                        Age_Rmv_str = jsonMainArr.getJSONObject(i).getString("Age_Rmv");
                        if (Age_Rmv_str.equalsIgnoreCase("") || Age_Rmv_str.equalsIgnoreCase("null")) {
                            Age_Rmv_str = "0";
                        }
                    }

                    // The status values are written to fields on every record, so after the loop
                    // they reflect the last record that carried each key. The gating checks below
                    // use those values.
                    if (jsonMainArr.getJSONObject(i).has("St_LandDtls")) {
                        St_LandDtlsStr = jsonMainArr.getJSONObject(i).getString("St_LandDtls");
                        if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                            St_LandDtlsStr = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("St_CropDtls")) {
                        St_CropDtlsStr = jsonMainArr.getJSONObject(i).getString("St_CropDtls");
                        if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                            St_CropDtlsStr = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Freeze_Orchard1")) {
                        Freeze_Orchard1Str = jsonMainArr.getJSONObject(i).getString("Freeze_Orchard1");
                        if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard1Str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Freeze_Orchard2")) {
                        Freeze_Orchard2Str = jsonMainArr.getJSONObject(i).getString("Freeze_Orchard2");
                        if (Freeze_Orchard2Str.equalsIgnoreCase("") || Freeze_Orchard2Str.equalsIgnoreCase("null")) {
                            Freeze_Orchard2Str = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Freeze_Kharif")) {
                        Freeze_KharifStr = jsonMainArr.getJSONObject(i).getString("Freeze_Kharif");
                        if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                            Freeze_KharifStr = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Freeze_Rabi")) {
                        Freeze_RabiStr = jsonMainArr.getJSONObject(i).getString("Freeze_Rabi");
                        if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                            Freeze_RabiStr = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("Freeze_Summer")) {
                        Freeze_SummerStr = jsonMainArr.getJSONObject(i).getString("Freeze_Summer");
                        if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                            Freeze_SummerStr = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("NoCropData")) {
                        NoCropDataStr = jsonMainArr.getJSONObject(i).getString("NoCropData");
                        if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                            NoCropDataStr = "0";
                        }
                    }
                    if (jsonMainArr.getJSONObject(i).has("St_Misc_Market")) {
                        St_Misc_MarketStr = jsonMainArr.getJSONObject(i).getString("St_Misc_Market");
                        if (St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null")) {
                            // A blank or null market status becomes "NA", which is not "true", so
                            // such a response leads to the crop-info alert.
                            St_Misc_MarketStr = "NA";
                        }
                    }
                    // Every value is prefixed with "" to pass plain strings. The argument order
                    // must match the bean constructor, with the status strings last.
                    BindCropDetailsBean bindCropDetailsBean = new BindCropDetailsBean(""+PPBNo_str, ""+Crop_Orchard_str, ""+Age_str, ""+CropCode_str, ""+CropVarietyCode_str,
                            ""+InterCropCode_str, ""+SurveyNo_str, ""+Cult_E_Acres_str, ""+Cult_E_Guntas_str, ""+CropSown_E_Acres_str, ""+CropSown_E_Guntas_str,
                            ""+CropYield_KgPerAcre_str, ""+Remarks_str, ""+CropType_str, ""+NoofPlantsActu_str, ""+NoofPlantsPres_str, ""+NoofPlantsRmv_str,
                            ""+Age_Rmv_str, ""+St_LandDtlsStr, ""+St_CropDtlsStr, ""+Freeze_Orchard1Str, ""+Freeze_Orchard2Str, ""+Freeze_KharifStr,
                            ""+Freeze_RabiStr, ""+Freeze_SummerStr, ""+NoCropDataStr);
                    bindCropDetailsBeansList.add(bindCropDetailsBean);
                }
                // With an empty Data array no gate runs and no row is restored. The add button
                // still works, but its survey spinner then offers only what surveyNoList already
                // holds.
                if(bindCropDetailsBeansList.size()>0){
                    // Gates are checked in order: land details must be "true" first, then crop
                    // info, and only then is no-crop data considered. Each failing gate passes
                    // Utility.callCustomAnotherActivityAlert the screen to go to and a message.
                    if (!St_LandDtlsStr.equalsIgnoreCase("true")) {
                        Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class, "Please fill/Freeze first Land Details.");
                    } else if(!St_Misc_MarketStr.equalsIgnoreCase("true")){
                        Utility.callCustomAnotherActivityAlert(this, CropInfo.class, "Kindly Fill Crop Info Details First.");
                    }
                    else{
                        // When the farmer was marked as having no crop data, both submit buttons
                        // are greyed and disabled, and no rows are restored.
                        if (NoCropDataStr.equalsIgnoreCase("true")) {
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
                            // Button and radio states are set before any row is built, so they are
                            // settled while the rows keep arriving on their timer.
                            enableDisableSummer2019Button();
                            addingKhariff2018DynamicTableRow();
                        }
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jobj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the status strings to the controls. A "true" crop-details, summer-freeze or
     * no-crop-data status greys both submit buttons. The orchard freeze flags decide which season
     * radios can be used.
     */
    private void enableDisableSummer2019Button() {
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
        // When the first orchard freeze is done, removed-orchard and the season radios are enabled
        // and proposed is switched off. Otherwise all of them are disabled, which keeps the user
        // on this season.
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
        // The proposed-orchards radio depends only on the second orchard freeze, whatever the
        // first freeze branch set just before.
        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);
        } else {
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
        }
        Freeze_KharifStr.equalsIgnoreCase("true");
        Freeze_RabiStr.equalsIgnoreCase("true");
        if (Freeze_SummerStr.equalsIgnoreCase("true")) {
            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }
        // No-crop data also disables the no-crop button itself, on top of both submit buttons.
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
     * Binds the table and fills the age and category lists. It runs once per screen, before any
     * row exists.
     */
    private void orchardAreaSownTable() {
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
        // A row's category spinner has Pure Crop at position 0 and Inter Crop at position 1.
        // Restore maps a saved "Inter Crop" to position 1, and submit sends the chosen text as
        // Param5.
        cropCategoryTypeNameList.add("Pure Crop");
        cropCategoryTypeNameList.add("Inter Crop");
    }

    /**
     * Appends "Select" and then each record's survey number without clearing the list first. It
     * uses dynValKharif2018 as its loop counter, leaving it equal to the record count.
     */
    private void assignSurveyNos() {
        surveyNoList.add("Select");
        for (dynValKharif2018 = 0; dynValKharif2018 < bindCropDetailsBeansList.size(); dynValKharif2018++) {
            surveyNoList.add(bindCropDetailsBeansList.get(dynValKharif2018).getSurveyNo());
        }
    }

    public void addingKhariff2018DynamicTableRow() {
        dynValKharif2018 = 0;
        assignSurveyNos();
        // Resets the index after assignSurveyNos left it at the record count, so the first
        // restored row reads record 0.
        dynValKharif2018 = 0;
        // Turning restore mode on before the first row is built makes that row and the ones after
        // it fill from records and keep their variety spinners enabled.
        alreadyDataKharif2018 = true;

        // Builds only the row for record 0. Each later row is built by the timer that the previous
        // row starts.
        dynamicTableRowKharif2018List();
    }

    /**
     * Builds one table row with, in column order, a remove button, a survey spinner, cultivated
     * acres and guntas, category, crop, variety, sown acres and guntas, yield and remarks, and
     * appends each widget to its list. In restore mode it then fills the row from record
     * dynValKharif2018 and schedules the next row.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowKharif2018List() {
        // Final so the remove handler can compare this row's id and remove this exact view later.
        final TableRow tr = new TableRow(this);
        int[] rowColors = {0x30FF0000, 0x300000FF};
        // The row id comes from a counter that never goes down. trRowPotnKharif2018List records it so the remove
        // handler can find this row's index in the parallel lists.
        tr.setId(nextRowIdKharif2018++);
        trRowPotnKharif2018List.add(tr.getId());
        TablerowIdOrchardAreaSown = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams param1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        param1.setMargins(0, 5, 0, 5);
        TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        param.setMargins(0, 5, 0, 5);

        // Fixed 40 by 40 size for the close icon. TableRow.LayoutParams takes these values in
        // pixels.
        TableRow.LayoutParams param2 = new TableRow.LayoutParams(40, 40);
        param2.setMargins(0, 5, 0, 5);
        remove_Kharif_2018_sown_btn = new Button(this);
        remove_Kharif_2018_sown_btn.setBackgroundResource(R.drawable.close);
        remove_Kharif_2018_sown_btn.setLayoutParams(param2);
        allremove_Kharif_2018_sown_btn.add(remove_Kharif_2018_sown_btn);
        remove_Kharif_2018_sown_btn.setTextSize(20);
        remove_Kharif_2018_sown_btn.setId(countKharif2018 + 200);
        remove_Kharif_2018_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal waits for a Yes in a non-cancelable dialog; No only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(CropDetails6Summer2019.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Finds the row's position by its id. For example, with ids [0, 1,
                                // 2], removing the row with id 1 gives index 1, and afterwards the
                                // id list is [0, 2].
                                if (trRowPotnKharif2018List.size() > 0) {
                                    for (int i = 0; i < trRowPotnKharif2018List.size(); i++) {
                                        if (trRowPotnKharif2018List.get(i) == tr.getId()) {
                                            deleteIndexKharif2018 = i;
                                            // countKharif2018 goes down with each removal, so the
                                            // next row's child view ids and its colour parity are
                                            // based on the reduced count.
                                            countKharif2018 = countKharif2018 - 1;
                                        }
                                    }
                                }
                                // Every parallel list loses the same index so that the remaining
                                // rows stay aligned. The JSON builder and the spinner listeners
                                // depend on that alignment.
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

                                // The view comes out of the table only after the lists are
                                // trimmed. When the last row goes, the row id counter field is
                                // reset to 0.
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
        tr.addView(remove_Kharif_2018_sown_btn);

        // Every survey spinner shares surveyNoList, so every row offers "Select" plus each
        // record's survey number.
        ArrayAdapter<String> surveyNoAryAdp = new ArrayAdapter<String>(CropDetails6Summer2019.this, android.R.layout.simple_spinner_item, surveyNoList);
        surveyNoAryAdp.setDropDownViewResource(R.layout.spinner_textview);
        sy_no_Kharif_2018_spin = new Spinner(this);
        allsy_no_Kharif_2018_spin.add(sy_no_Kharif_2018_spin);
        sy_no_Kharif_2018_spin.setId(countKharif2018 + 200);
        sy_no_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_Kharif_2018_spin.setAdapter(surveyNoAryAdp);
        sy_no_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sy_no_Kharif_2018_spin_pstn = position;
                // Land figures are copied only while saved rows are not being restored, so any row
                // the user adds or changes takes the chosen survey number's values. During
                // restore, the land values come from the record directly.
                if (!alreadyDataKharif2018) {
                    // The row is found by this spinner's position in the list, not by the row id,
                    // so it still points at the right land fields after earlier rows are removed.
                    int i = allsy_no_Kharif_2018_spin.indexOf(parent);
                    String selectedSurveyNo = parent.getSelectedItem().toString();
                    // indexOf finds the first match, so when two records share a survey number the
                    // land values of the earlier record are used.
                    int sno_spn_pstn = surveyNoList.indexOf(selectedSurveyNo);
                    if (sno_spn_pstn != 0 || sno_spn_pstn < 0) {
                        TextView landCult_ac_Kharif_2018_edtObj = alllandCult_ac_Kharif_2018_edt.get(i);
                        // Subtracting one skips the "Select" entry. For example, choosing position
                        // 2 copies record 1's cultivated acres and guntas into this row.
                        landCult_ac_Kharif_2018_edtObj.setText(bindCropDetailsBeansList.get(sno_spn_pstn - 1).getCult_E_Acres());
                        TextView landCult_gu_Kharif_2018_edtObj = alllandCult_gu_Kharif_2018_edt.get(i);
                        landCult_gu_Kharif_2018_edtObj.setText(bindCropDetailsBeansList.get(sno_spn_pstn - 1).getCult_E_Guntas());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(sy_no_Kharif_2018_spin);

        // The cultivated acres and guntas are TextViews. The user can't type into them; they
        // change only through survey selection or restore.
        landCult_ac_Kharif_2018_edt = new TextView(this);
        landCult_ac_Kharif_2018_edt.setLayoutParams(param);
        landCult_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_Kharif_2018_edt.setSingleLine(true);
        landCult_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_Kharif_2018_edt.setId(countKharif2018 + 200);
        alllandCult_ac_Kharif_2018_edt.add(landCult_ac_Kharif_2018_edt);
        tr.addView(landCult_ac_Kharif_2018_edt);

        landCult_gu_Kharif_2018_edt = new TextView(this);
        landCult_gu_Kharif_2018_edt.setLayoutParams(param1);
        landCult_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_Kharif_2018_edt.setSingleLine(true);
        landCult_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_Kharif_2018_edt.setId(countKharif2018 + 200);
        alllandCult_gu_Kharif_2018_edt.add(landCult_gu_Kharif_2018_edt);
        tr.addView(landCult_gu_Kharif_2018_edt);

        ArrayAdapter<String> cropCategoryTypeAryAdp = new ArrayAdapter<String>(CropDetails6Summer2019.this,
                android.R.layout.simple_spinner_item, cropCategoryTypeNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(16);
                return view;
            }
        };
        cropCategoryTypeAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_category_type_Kharif_2018_spin = new SearchableSpinner(CropDetails6Summer2019.this);
        allcrop_category_type_Kharif_2018_spin.add(crop_category_type_Kharif_2018_spin);
        crop_category_type_Kharif_2018_spin.setId(countKharif2018 + 200);
        crop_category_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_category_type_Kharif_2018_spin.setAdapter(cropCategoryTypeAryAdp);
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

        // The crop adapter wraps CropNameList as it is when the row is built, so a row made before
        // the crop lists were rebuilt keeps the older list.
        ArrayAdapter<String> cropNameAryAdp = new ArrayAdapter<String>(CropDetails6Summer2019.this,
                android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(16);
                return view;
            }
        };
        cropNameAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_type_Kharif_2018_spin = new SearchableSpinner(CropDetails6Summer2019.this);
        allcrop_type_Kharif_2018_spin.add(crop_type_Kharif_2018_spin);
        crop_type_Kharif_2018_spin.setId(countKharif2018 + 200);
        crop_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_Kharif_2018_spin.setAdapter(cropNameAryAdp);
        crop_type_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_type_Kharif_2018_spin_pstn = position;
                // The spinner's position in the list gives its row index, and that index tells
                // cropVarietyMstSpinnerValuesList which variety spinner to rebuild.
                int i = allcrop_type_Kharif_2018_spin.indexOf(parent);
                String cropCodeStr = CropNameCodeList.get(position);
                // Position 0 is "Select", so the variety spinner keeps its current adapter and
                // stays locked on a new row.
                if(crop_type_Kharif_2018_spin_pstn>0){
                    cropVarietyMstSpinnerValuesList(cropCodeStr, i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_Kharif_2018_spin);

        // A new row starts on the variety list left by the latest crop selection, shown at
        // "Select". For hand-added rows the spinner is disabled until this row's own crop is
        // picked.
        cropVarietyAryAdp = new ArrayAdapter<String>(CropDetails6Summer2019.this,
                android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTextSize(16);
                return view;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_variety_Kharif_2018_spin = new SearchableSpinner(CropDetails6Summer2019.this);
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_variety_Kharif_2018_spin_pstn = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_variety_Kharif_2018_spin);

        extent_ac_Kharif_2018_edt = new EditText(this);
        extent_ac_Kharif_2018_edt.setLayoutParams(param);
        extent_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_Kharif_2018_edt.setSingleLine(true);
        extent_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_Kharif_2018_edt.setId(countKharif2018 + 200);
        // Both sown-extent fields get the same pair of Utility filters, with 2 passed to
        // setFiltersToEditTextNew. Yield gets 6 and remarks get 200.
        extent_ac_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_Kharif_2018_edt.add(extent_ac_Kharif_2018_edt);
        tr.addView(extent_ac_Kharif_2018_edt);

        extent_gu_Kharif_2018_edt = new EditText(this);
        extent_gu_Kharif_2018_edt.setLayoutParams(param1);
        extent_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_Kharif_2018_edt.setSingleLine(true);
        extent_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_Kharif_2018_edt.setId(countKharif2018 + 200);
        extent_gu_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_Kharif_2018_edt.add(extent_gu_Kharif_2018_edt);
        tr.addView(extent_gu_Kharif_2018_edt);

        yield_kgs_Kharif_2018_edt = new EditText(this);
        yield_kgs_Kharif_2018_edt.setLayoutParams(param1);
        yield_kgs_Kharif_2018_edt.setGravity(Gravity.CENTER);
        yield_kgs_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kgs_Kharif_2018_edt.setSingleLine(true);
        // Yield uses the phone input class, whose keyboard offers digits and a few symbols rather
        // than the plain number pad of the other fields.
        yield_kgs_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        yield_kgs_Kharif_2018_edt.setId(countKharif2018 + 200);
        yield_kgs_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allyield_kgs_Kharif_2018_edt.add(yield_kgs_Kharif_2018_edt);
        tr.addView(yield_kgs_Kharif_2018_edt);

        remarks_Kharif_2018_edt = new EditText(this);
        remarks_Kharif_2018_edt.setLayoutParams(param);
        remarks_Kharif_2018_edt.setGravity(Gravity.CENTER);
        remarks_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        remarks_Kharif_2018_edt.setSingleLine(true);
        remarks_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        remarks_Kharif_2018_edt.setId(countKharif2018 + 200);
        remarks_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(200)});
        allremarks_Kharif_2018_edt.add(remarks_Kharif_2018_edt);
        tr.addView(remarks_Kharif_2018_edt);

        // The row is added to the table before its values are set, so that the selections below
        // apply to spinners that are already attached.
        my_main_kharif_2018_crop_details_table.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // If anything in restore throws, the exception is dropped and no timer is scheduled. No
        // further rows are restored, and alreadyDataKharif2018 stays true.
        try {
            if (alreadyDataKharif2018) {
                // The selection equals the row count, which maps to the matching record when rows
                // are restored in order. For example, the second row (record 1) selects position
                // 2, the second survey number after "Select".
                sy_no_Kharif_2018_spin.setSelection(allsy_no_Kharif_2018_spin.size());
                landCult_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Acres());
                landCult_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Guntas());
                extent_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Acres());
                extent_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Guntas());
                remarks_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getRemarks());
                yield_kgs_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropYield_KgPerAcre());

                // Position 1 is chosen only when the saved CropType equals "Inter Crop" without
                // regard to case. Any other value, including "0", gives Pure Crop at position 0.
                int cropCategoryTypeValInt = (!bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("0") && bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("Inter Crop"))?1:0;
                crop_category_type_Kharif_2018_spin.setSelection(cropCategoryTypeValInt, true);

                dynamicRowAddingLoopVal = dynValKharif2018;

                // Selecting the saved crop code fires the crop listener, which rebuilds this row's
                // variety spinner and, in restore mode, selects the saved variety of record
                // dynValKharif2018.
                crop_type_Kharif_2018_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropCode()),true);

                // Saved rows are added one after another, each after a short delay
                if (dynValKharif2018 != bindCropDetailsBeansList.size())
                    restoreRowsTimer = new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            // Moves to the next record and builds its row. Reaching the record
                            // count ends restore mode instead, which lets the add button and
                            // survey-based land copying work again.
                            dynValKharif2018 = dynValKharif2018 + 1;
                            if (dynValKharif2018 != bindCropDetailsBeansList.size()) {
                                dynamicTableRowKharif2018List();
                            } else {
                                alreadyDataKharif2018 = false;
                            }
                        }
                    }.start();
            }
        } catch (Exception e) {
        }
        // The count goes up only after the row is fully built. Every child view of this row
        // therefore used the pre-increment value for its id.
        countKharif2018++;

        // Colours follow the count after it rises. For example, the first row makes the count 1
        // and gets table_row1_color, and the second makes it 2 and gets table_row2_color.
        if (countKharif2018 % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (countKharif2018 % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /**
     * Builds the row JSON first. A null result shows a toast and returns before the dialog appears
     * and before any request is sent.
     */
    private void callUpdateOrchardCropDetails() {
        String kharif2018TableJson = getKharif2018TableJSON();
        if (kharif2018TableJson == null) {
            Toast.makeText(this, "Please fill all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The PPB number comes from the first bound record, or from the stored preference when no
        // record was loaded. typeFlagStr is "U" for submit or "F" for submit and freeze, set by
        // onClick.
        new UpdateCropDetails(this, activityVal).execute(getBindPpbNo(), kharif2018TableJson,
                Utility.getSharedPreferences(this).getString("UserId", ""), Utility.getVersionNameCode(this),"7","CU",typeFlagStr);
    }

    /**
     * Flag "3" means success: it shows the server message, then after 1.5 seconds opens a fresh
     * copy of this screen and finishes this one, so the saved rows and statuses load again. Flag
     * "2" shows the Play Store alert; any other flag shows an info alert.
     */
    public void parsingUpdateOrchardCropDetailsResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            if (jobj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jobj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Intent i = new Intent(CropDetails6Summer2019.this, CropDetails6Summer2019.class);
                        startActivity(i);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jobj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jobj.getString("SuccessMsg"), true);

                } else {
                    Utility.showAlertDialog(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }


    /**
     * Builds a JSON array with one object per row, in row order, for the update request. Most keys
     * are fixed "0" values; the row supplies land, crop, variety, survey, extents, yield, remarks
     * and category. It returns null only if building throws.
     */
    private String getKharif2018TableJSON() {
        try {
            JSONArray jsonMainArr = new JSONArray();

            for (int i = 0; i < allsy_no_Kharif_2018_spin.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id_SurveyNo", "0");
                jsonObject.put("Act_E_Acres", "0");
                jsonObject.put("Act_E_Guntas", "0");
                // The cultivated values are sent as the text on screen, which survey selection or
                // restore put there.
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
                String crop_type_str = "0";
                // The crop name is mapped back to its code by position. For example, "B" at index
                // 2 of CropNameList gives CropNameCodeList index 2, which is 12 in the earlier
                // example. A row left on "Select" sends "0".
                if (!allcrop_type_Kharif_2018_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    crop_type_str = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_Kharif_2018_spin.get(i).getSelectedItem().toString()));
                    jsonObject.put("CropCode",""+crop_type_str);
                } else {
                    jsonObject.put("CropCode", "0");
                }
                // The variety code is looked up among this row's crop varieties, at the index of
                // the selected name. This relies on the two row lists being aligned.
                if (!allcrop_variety_Kharif_2018_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    List<String> rowVarietyNameList = new ArrayList<String>(), rowVarietyCodeList = new ArrayList<String>();
                    for (int j = 0; j < cropVarietyCompleteMstBeansList.size(); j++) {
                        if (cropVarietyCompleteMstBeansList.get(j).getCropCode().equalsIgnoreCase(crop_type_str)) {
                            rowVarietyNameList.add(cropVarietyCompleteMstBeansList.get(j).getCropVarietyName());
                            rowVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(j).getCropVarietyCode());

                        }
                    }
                    // If the chosen variety name is not among this crop's varieties, indexOf gives
                    // -1, get then throws, and the whole method returns null. The caller reports
                    // that as incomplete rows.
                    int index = rowVarietyNameList.indexOf(allcrop_variety_Kharif_2018_spin.get(i).getSelectedItem().toString());
                    String crop_variety_str = rowVarietyCodeList.get(index);

                    jsonObject.put("CropVCode", "" + crop_variety_str);
                } else {
                    jsonObject.put("CropVCode", "0");
                }

                // The survey number is sent as the displayed text, so a row left on "Select" sends
                // that word.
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
                // Param5 carries the category text, "Pure Crop" or "Inter Crop", exactly as the
                // spinner shows it.
                jsonObject.put("Param5", allcrop_category_type_Kharif_2018_spin.get(i).getSelectedItem().toString());
                jsonMainArr.put(jsonObject);
            }
            return jsonMainArr.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Used when the no-data box is ticked. It sends no row data, only the number, "CR_F", "7" and
     * the app version, to FreezDetailsJsonResp built with 16.
     */
    private void callOrchardFreezeDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FreezDetailsJsonResp(this, 16).execute(getBindPpbNo(), "CR_F","7", Utility.getVersionNameCode(this));
    }

    /**
     * Prefers the first loaded record's number and falls back to the stored preference, which is
     * empty if none is stored, when no records were loaded.
     */
    private String getBindPpbNo() {
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetails6Summer2019.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /**
     * Same handling as the update reply: flag "3" reopens this screen after 1.5 seconds, flag "2"
     * shows the Play Store alert, and any other flag shows the server message.
     */
    public void parsingFreezeOrchardDetailsResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            if (jobj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jobj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Intent i = new Intent(CropDetails6Summer2019.this, CropDetails6Summer2019.class);
                        startActivity(i);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jobj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jobj.getString("SuccessMsg"), true);

                } else {
                    Utility.showAlertDialog(this, "Info", "" + jobj.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Public so request code can report a failure. It closes the dialog and shows the given text
     * as a short toast.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each check is a separate if, and each tab except the current one opens its screen and
     * finishes this one. The action buttons below go to submit or freeze.
     */
    @Override
    public void onClick(View v) {
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(CropDetails6Summer2019.this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            startActivity(new Intent(CropDetails6Summer2019.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            startActivity(new Intent(CropDetails6Summer2019.this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {

        }
        if (v == other_crop_details_tab_btn) {
            startActivity(new Intent(CropDetails6Summer2019.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == misc_details_tab_btn) {
            startActivity(new Intent(CropDetails6Summer2019.this, Misc1FarmMachinary.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(CropDetails6Summer2019.this, FinalFreeze.class));
            finish();
        }

        // Plain submit always sends the rows with flag "U", whatever the no-data checkbox shows.
        if (v == submit_orchard_crop_details_btn) {
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();
        }
        if (v == submit_and_freeze_orchard_crop_details_btn) {
            // Submit and freeze depends on the no-data checkbox: ticked sends only the freeze
            // request, unticked sends the rows with flag "F".
            if (crop_details_kharif_rabi_summer_kharif19_checkbox.isChecked()) {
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


    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the screen leaves the foreground, so a spinner started
        // by a pending request is not left showing.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the restore timer stops the chain of row builds. The other one-second timers
        // rely on their isFinishing checks instead.
        if (restoreRowsTimer != null) restoreRowsTimer.cancel();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen; the menu is then started and finish is called
        // again, so back always leads to the navigation menu.
        super.onBackPressed();
        startActivity(new Intent(CropDetails6Summer2019.this, CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home and back both open the navigation menu and close this screen, and the key is
        // consumed here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(CropDetails6Summer2019.this, CropSurveyNavigationMenu.class));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
