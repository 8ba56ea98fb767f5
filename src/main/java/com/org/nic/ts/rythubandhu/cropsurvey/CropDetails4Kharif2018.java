/*
 * Shows a farmer's Kharif 2018 crop rows as a table built at run time, lets the user edit them,
 * and sends them to a web service either as a plain submit or as a submit-and-freeze. On start,
 * the crop master list is read from the local database, and that read starts a bind request for
 * the farmer's saved records. The reply sets several freeze and status flags, which decide whether
 * the screen sends the user elsewhere, locks its submit buttons, or rebuilds one table row per
 * saved record. Each row's views are kept in parallel lists indexed by row order, and saved
 * records are rebuilt one at a time on a 1.5-second timer. Every network call waits one second on
 * a CountDownTimer under a modal ProgressDialog, and each JSON reply is read by a public parsing
 * method that branches on its SuccessFlag value.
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
 * One onClick method serves the seven tab buttons and the submit buttons, matching the clicked
 * view by reference. Row buttons, the radio group and the back image have their own anonymous
 * listeners.
 */
public class CropDetails4Kharif2018 extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "CropDetails4Kharif2018";
    /**
     * Replaced by a new instance in each call* method. The parsing methods, onError, onPause and
     * onDestroy dismiss whichever instance is current, so only the most recently shown dialog can
     * be closed from here.
     */
    private ProgressDialog progressDialog;
    private TextView headerid;
    private Button farmer_details_tab_btn, land_details_tab_btn, crop_info_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn, add_orchards_area_sown_btn;
    int i=0;
    private DatabaseHelper db;
    private View view;
    private RadioGroup radioGroupCropDetails;
    private RadioButton radio_btn_orchars_0_4, radio_btn_remove_orchards_1_5, radio_btn_proposed_orchards_2_6, radio_btn_kharif_3_1, radio_btn_rabi_2018_2019_4_2, radio_btn_summer_5_7, radio_btn_kharif_2019_6_3;
    private String radioGroupCropDetailsStr = "";

    /**
     * Passed with this activity to the load, variety and update tasks. The freeze request passes
     * 14 instead.
     */
    int activityVal = 4;
    /**
     * Compared against "5" in parsingGetCropDetailsJSONResp to choose between filling the main
     * crop list and the inter-crop list. It is also the argument given to
     * callGetCropDetailsMstJson at start.
     */
    private String cropTypeVal = "5";
    /**
     * Set inside the one-second timers just before a variety request runs, so it holds the code of
     * the last request that actually started.
     */
    private String cropTypeCodeStr = "0";
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<CropTypeMstBean>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<InterCropMstBean>();
    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<CropVarietyDetailsMstBean>();
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList = new ArrayList<CropVarietyCompleteMstBean>();
    /**
     * Saved records from the latest bind reply, in reply order. Record k supplies the k-th
     * restored row and the survey spinner entry at position k+1.
     */
    private List<BindCropDetailsBean> bindCropDetailsBeansList = new ArrayList<BindCropDetailsBean>();
    ArrayAdapter<String> cropVarietyAryAdp;
    /**
     * Hold the values from the last record parsed in the bind reply, because every record
     * overwrites them. Empty or "null" becomes "0", except St_Misc_Market, which becomes "NA". The
     * screen logic treats only "true", in any letter case, as set.
     */
    private String St_LandDtlsStr="", St_CropDtlsStr="", Freeze_Orchard1Str="", Freeze_Orchard2Str="", Freeze_KharifStr="", Freeze_RabiStr="", Freeze_SummerStr="", NoCropDataStr="", St_Misc_MarketStr="";
    /**
     * Each name list is paired with a code list of the same length, and both start with a "Select"
     * and "0" entry, so a spinner position indexes straight into the matching code list.
     */
    private List<String> CropNameCodeList, InterCropNameCodeList, CropVarietyCodeList, CropTypeCropVarietyList;
    private SearchableSpinner crop_type_Kharif_2018_spin, crop_variety_Kharif_2018_spin, crop_category_type_Kharif_2018_spin;
    private Spinner sy_no_Kharif_2018_spin;
    private TableLayout my_main_kharif_2018_crop_details_table;
    private TextView titla_crop_details_txt,crop_details_kharif_rabi_summer_kharif19_heading_txt, landCult_ac_Kharif_2018_edt, landCult_gu_Kharif_2018_edt;
    private  EditText extent_ac_Kharif_2018_edt, extent_gu_Kharif_2018_edt, yield_kgs_Kharif_2018_edt, remarks_Kharif_2018_edt;
    private Button submit_orchard_crop_details_btn, no_crop_date_orchard_crop_details_btn, submit_and_freeze_orchard_crop_details_btn, rollback_no_crop_data_orchard_crop_details_btn;

    private CheckBox crop_details_kharif_rabi_summer_kharif19_checkbox;
    /**
     * True while saved records are being rebuilt into rows. While it is set, the add-row button
     * does nothing, choosing a survey number does not overwrite cultivated extents, and choosing a
     * crop selects the saved variety instead of enabling the variety spinner.
     */
    private Boolean alreadyDataKharif2018 = false;
    /**
     * Counts every row ever created and only grows, so row ids stay unique after removals. It
     * gives each new row its id, its view ids (200 plus the count) and its stripe colour.
     */
    private Integer countKharif2018 =0;
    /**
     * Keeps the latest row-restore timer so onDestroy can cancel a pending restore.
     */
    private CountDownTimer restoreRowsTimer;
    /**
     * One list per kind of row view, each holding one entry per table row in row order. All of
     * them grow together in dynamicTableRowKharif2018List and shrink together in the remove
     * handler, so a single index addresses the same row in every list; getKharif2018TableJSON
     * walks them by that index.
     */
    private List<Button> allremove_Kharif_2018_sown_btn = new ArrayList<>();
    private List<TextView> alllandCult_ac_Kharif_2018_edt = new ArrayList<>();
    private List<TextView> alllandCult_gu_Kharif_2018_edt = new ArrayList<>();
    private List<Spinner> allsy_no_Kharif_2018_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_Kharif_2018_spin= new ArrayList<>();
    private List<SearchableSpinner> allcrop_variety_Kharif_2018_spin= new ArrayList<>();
    private List<SearchableSpinner> allcrop_category_type_Kharif_2018_spin= new ArrayList<>();
    private List<EditText> allextent_ac_Kharif_2018_edt = new ArrayList<>();
    private List<EditText> allextent_gu_Kharif_2018_edt = new ArrayList<>();
    private List<EditText> allremarks_Kharif_2018_edt = new ArrayList<>();
    private List<EditText> allyield_kgs_Kharif_2018_edt = new ArrayList<>();

    private Button remove_Kharif_2018_sown_btn;
    private TableRow dynamic_tableRow_orchard_area_sown;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    private int rowIdOrchardAreaSown =0;
    private int deleteIndexKharif2018 =0;
    private int IextentOrchardAreaSown =0;
    private int TablerowIdOrchardAreaSown =0;
    private TableRow trOrchardAreaSown;
    int Sno_selected_pstn=0;
    int CnameSelctedPstn=0;
    /**
     * Row ids (values of countKharif2018) in table order, used to turn the id of a clicked row
     * into its index in the parallel view lists. Example: rows created with ids 0, 1 and 2, then
     * row 1 removed, leave [0, 2].
     */
    private ArrayList<Integer> trRowPotnKharif2018List = new ArrayList<>();

    private List<View> allView = new ArrayList<>();
    /**
     * Survey entries shared by every row's spinner adapter: "Select", then each saved record's
     * survey number. Position p above 0 therefore belongs to record p-1.
     */
    private List<String> surveyNoList = new ArrayList<>();
    private List<String> CropNameList = new ArrayList<>();
    private List<String> ageNameList = new ArrayList<>();
    private List<String> ageNameCodeList = new ArrayList<>();
    /**
     * Has no "Select" entry, so a row's category spinner starts on "Pure Crop" at position 0.
     */
    private List<String> cropCategoryTypeNameList = new ArrayList<>();
    /**
     * Replaced by a new list every time a crop is chosen in any row. A freshly built row's variety
     * adapter starts with whichever list is current at that moment.
     */
    private List<String> cropVarietyNameList = new ArrayList<>();
    private int sy_no_Kharif_2018_spin_pstn = 0, crop_type_Kharif_2018_spin_pstn = 0, crop_variety_Kharif_2018_spin_pstn =0, crop_category_type_Kharif_2018_spin_pstn =0, crop_age_Kharif_2018_spin_pstn = 0;
    private List<String> interCropNameList = new ArrayList<>();

    /**
     * dynValKharif2018 is the index of the saved record being restored. The restore timer advances
     * it, and the row-binding and variety-selection code read the record at that index.
     */
    private int dynamicRowAddingLoopVal = 0, dynValKharif2018;
    private List<String> CropTypeNameList, CropTypeList, InterCropTypeList, InterCropTypeNameList;
    /**
     * Sent as the last argument of the update call: "U" for a plain submit, "F" for
     * submit-and-freeze.
     */
    private String typeFlagStr = "U";
    private ImageView backImgView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before the layout below is inflated.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_kharif2018_crop_details);
        // Source of the crop and variety master lists used by the row spinners.
        db = new DatabaseHelper(getApplicationContext());
        // Starts the whole load chain as well as wiring the views.
        initializeView();


    }

    /**
     * Wires the header, navigation and action buttons, and starts the data load.
     * callGetCropDetailsMstJson runs before most views are looked up. This works because the bind
     * request it leads to only starts when a one-second timer fires, and initializeView finishes
     * first on the same thread, so the submit and radio buttons that the reply touches are
     * assigned by then.
     */
    private void initializeView() {
        headerid = (TextView)findViewById(R.id.headerid);
        // The header text is followed by the app's mob_version string resource.
        headerid.setText("Crop Details"+getResources().getString(R.string.mob_version));
        backImgView = findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow always returns to the navigation menu and closes this screen,
                // instead of going back through the activity stack.
                startActivity(new Intent(CropDetails4Kharif2018.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });
        // Placeholders so no adapter starts on an empty list. CropNameList is replaced almost at
        // once by cropTypeMstSpinnerValuesList, and cropVarietyNameList is replaced by the first
        // crop selection.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");
        ageNameList.add("Select");


        // Builds the crop lists synchronously from the database and queues the bind request, so
        // crop names exist before any row is built.
        callGetCropDetailsMstJson(cropTypeVal);
        initializeDynamicTableViews();
        initializeTabButtons();
        addOrchardsCropDetailsRadioGroup();
        titla_crop_details_txt = (TextView)findViewById(R.id.titla_crop_details_txt);
        titla_crop_details_txt.setText("Kharif 2018");
        crop_details_kharif_rabi_summer_kharif19_heading_txt = (TextView)findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_heading_txt);
        crop_details_kharif_rabi_summer_kharif19_heading_txt.setText("Crop Sown particulars kharif including vegetables , flowers, spices & Seasonal Medicinal & Aromatic Plants during Vanakalam 2018");
        submit_orchard_crop_details_btn = findViewById(R.id.submit_orchard_crop_details_btn);
        // The submit-and-freeze button uses a different id name from its field, and its label is
        // set here for this season.
        submit_and_freeze_orchard_crop_details_btn = findViewById(R.id.freeze_orchard_crop_details_btn_btn);
        no_crop_date_orchard_crop_details_btn = findViewById(R.id.no_crop_date_orchard_crop_details_btn);
        rollback_no_crop_data_orchard_crop_details_btn = findViewById(R.id.rollback_no_crop_data_orchard_crop_details_btn);
        submit_and_freeze_orchard_crop_details_btn.setText("Submit & Freeze Kharif-2018");

        // All four action buttons report to onClick. Only the submit and submit-and-freeze buttons
        // have branches there.
        submit_orchard_crop_details_btn.setOnClickListener(this);
        submit_and_freeze_orchard_crop_details_btn.setOnClickListener(this);
        no_crop_date_orchard_crop_details_btn.setOnClickListener(this);
        rollback_no_crop_data_orchard_crop_details_btn.setOnClickListener(this);

        // Its checked state decides, in onClick, whether submit-and-freeze sends only the freeze
        // request or the table rows with the "F" flag.
        crop_details_kharif_rabi_summer_kharif19_checkbox = (CheckBox)findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_checkbox);
        crop_details_kharif_rabi_summer_kharif19_checkbox.setText("No Kharif-2018 Data");
    }

    //************************************************** Add Crop Details RadioGroup ******************************************************//
    private void addOrchardsCropDetailsRadioGroup() {

        // Each radio button except this screen's own opens the screen for its section and finishes
        // this one. The Kharif 2018 button only records its label.
        radioGroupCropDetails = (RadioGroup)findViewById(R.id.radioGroupCropDetails);
        radio_btn_orchars_0_4 = (RadioButton)findViewById(R.id.radio_btn_orchars);
        radio_btn_remove_orchards_1_5 = (RadioButton)findViewById(R.id.radio_btn_remove_orchards);
        radio_btn_proposed_orchards_2_6 = (RadioButton)findViewById(R.id.radio_btn_proposed_orchards);
        radio_btn_kharif_3_1 = (RadioButton)findViewById(R.id.radio_btn_kharif_2018);
        radio_btn_rabi_2018_2019_4_2 = (RadioButton)findViewById(R.id.radio_btn_rabi_2018_2019);
        radio_btn_summer_5_7 = (RadioButton)findViewById(R.id.radio_btn_summer_2019);
        radio_btn_kharif_2019_6_3 = (RadioButton)findViewById(R.id.radio_btn_kharif_2019);

        // Checked before the listener is attached, so marking this screen's own button does not
        // fire onCheckedChanged and does not restart the screen.
        radio_btn_kharif_3_1.setChecked(true);

        radioGroupCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id, which equals checkedId at this point. A
                // button only triggers navigation if enableDisableKharif2018Button has left it
                // enabled.
                switch(radioGroupCropDetails.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_orchars:
                        radioGroupCropDetailsStr  = radio_btn_orchars_0_4.getText().toString();
                        startActivity(new Intent(CropDetails4Kharif2018.this, CropDetails1Orchards.class));
                        finish();
                        break;

                    case R.id.radio_btn_remove_orchards:
                        radioGroupCropDetailsStr  = radio_btn_remove_orchards_1_5.getText().toString();
                        startActivity(new Intent(CropDetails4Kharif2018.this, CropDetails2RemovedOrchands.class));
                        finish();
                        break;

                    case R.id.radio_btn_proposed_orchards:
                        radioGroupCropDetailsStr  = radio_btn_proposed_orchards_2_6.getText().toString();
                        startActivity(new Intent(CropDetails4Kharif2018.this, CropDetails3OrchandsProposedInPlaceRemoved.class));
                        finish();
                        break;

                    case R.id.radio_btn_kharif_2018:
                        radioGroupCropDetailsStr  = radio_btn_kharif_3_1.getText().toString();
                        break;

                    case R.id.radio_btn_rabi_2018_2019:
                        radioGroupCropDetailsStr  = radio_btn_rabi_2018_2019_4_2.getText().toString();
                        startActivity(new Intent(CropDetails4Kharif2018.this, CropDetails5Rabi201819.class));
                        finish();
                        break;

                    case R.id.radio_btn_summer_2019:
                        radioGroupCropDetailsStr  = radio_btn_summer_5_7.getText().toString();
                        startActivity(new Intent(CropDetails4Kharif2018.this, CropDetails6Summer2019.class));
                        finish();
                        break;
                    case R.id.radio_btn_kharif_2019:
                        radioGroupCropDetailsStr  = radio_btn_kharif_2019_6_3.getText().toString();
                        startActivity(new Intent(CropDetails4Kharif2018.this, CropDetailsKharif2019.class));
                        finish();
                        break;
                }
            }
        });
    }
    //************************************************** Add Crop Details RadioGroup ******************************************************//

    //************************************************** Add Crop Details Tab Buttons ******************************************************//
    private void initializeTabButtons() {
        // The crop details tab is the current one. It gets the highlight colour, and onClick has
        // no branch for it, so pressing it does nothing.
        farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);
        crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);

        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_info_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);

        crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }
    //************************************************** Tab Buttons ******************************************************//
    private void initializeDynamicTableViews() {
        // orchardAreaSownTable fills the category list that every row's category adapter wraps, so
        // it has to run before any row can be built.
        orchardAreaSownTable();
        add_orchards_area_sown_btn = (Button) findViewById(R.id.add_orchards_area_sown_btn);
        callAddRow();
    }

    //************************************************* Add Row  ************************************************//
    private void callAddRow() {

        // The add button appends an empty row for the user to fill.
        add_orchards_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while saved records are being restored. Binding picks each restored
                // row's survey entry from the current row count, so a row added in between would
                // shift that choice.
                if (alreadyDataKharif2018) {
                    return;
                }
                dynamicTableRowKharif2018List();
            }
        });
    }
    //************************************************* Add Row  ************************************************//


    //********************************************* Crop Type **********************************//
    // Crop types are read from the local database
    private void callGetCropDetailsMstJson(String cropTypeCode) {
        // The cropTypeCode argument is not used. Crop types come from the database, and building
        // the list also starts the bind request.
        cropTypeMstSpinnerValuesList();

    }

    /**
     * Reads a crop master reply. SuccessFlag "1" fills either the main crop list or the inter-crop
     * list, depending on cropTypeVal. "2" shows the store dialog with SuccessMsg, and any other
     * flag shows SuccessMsg in an info alert. A parse failure only dismisses the dialog.
     */
    public void parsingGetCropDetailsJSONResp(String getCropDetailsJSONObj) {
        progressDialog.dismiss();
        int length = 0;
        try {
            JSONObject jsonObject  = new JSONObject(getCropDetailsJSONObj);

            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray cropJSONArray = new JSONArray(jsonObject.getString("Data"));

                // "5" selects the main crop list. Any other value fills the inter-crop list
                // instead.
                if (cropTypeVal.equalsIgnoreCase("5")) {
                    cropTypeMstJSONSList = new ArrayList<CropTypeMstBean>();
                    cropTypeMstJSONSList.clear();
                    length = cropJSONArray.length();

                    if (length > 0) {
                        for (int i = 0; i < cropJSONArray.length(); i++) {
                            // Creating a new CropTypeMstBean
                            CropTypeMstBean cropTypeMstsBean = new CropTypeMstBean(
                                    cropJSONArray.getJSONObject(i).getString("CropName") + "",
                                    cropJSONArray.getJSONObject(i).getString("CropCode") + "",
                                    cropJSONArray.getJSONObject(i).getString("CropType")+"",
                                    cropJSONArray.getJSONObject(i).getString("CropTypeName")+""
                            );
                            cropTypeMstJSONSList.add(cropTypeMstsBean);
                        }
                        // cropTypeMstSpinnerValuesList reloads the list from the database, so the
                        // records parsed here are replaced rather than merged. That call also
                        // starts another bind request.
                        if (cropTypeMstJSONSList.size()>0)
                            cropTypeMstSpinnerValuesList();
                    }
                } else {
                    // CLear previously added data
                    interCropMstJSONSList = new ArrayList<InterCropMstBean>();
                    interCropMstJSONSList.clear();
                    length = cropJSONArray.length();

                    if (length > 0) {
                        for (int i = 0; i < cropJSONArray.length(); i++) {
                            // Creating a new InterCropMstBean
                            InterCropMstBean interCropMstBeans = new InterCropMstBean(
                                    cropJSONArray.getJSONObject(i).getString("CropName") + "",
                                    cropJSONArray.getJSONObject(i).getString("CropCode") + "",
                                    cropJSONArray.getJSONObject(i).getString("CropType")+"",
                                    cropJSONArray.getJSONObject(i).getString("CropTypeName")+""
                            );
                            interCropMstJSONSList.add(interCropMstBeans);
                        }
                        if (interCropMstJSONSList.size()>0)
                            interCropTypeMstSpinnerValuesList();
                    }
                }
            }else {
                progressDialog.dismiss();
                // Flag "2" uses the store-link dialog. Every other non-success flag gets a plain
                // info alert with the server's message.
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                } else {
                    Utility.showAlertDialog(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    /**
     * Rebuilds the four parallel crop lists with a leading "Select"/"0" entry, so spinner position
     * p maps to CropNameCodeList.get(p), and code "0" maps back to position 0. It always ends by
     * starting the bind request, so every call costs one more bind round trip.
     */
    private void cropTypeMstSpinnerValuesList() {
        CropNameList = new ArrayList<String>();
        CropNameCodeList = new ArrayList<String>();
        CropTypeList = new ArrayList<String>();
        CropTypeNameList = new ArrayList<String>();

        CropNameList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");

        // The list is replaced by the database rows, whatever it held before, so the crop spinners
        // always reflect the local table.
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
     * Builds the inter-crop name, code and type lists with the same "Select"/"0" pairing as the
     * main crop lists. It then requests the complete variety master with an empty crop code and
     * row index 0.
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
        for (int i = 0; i < interCropMstJSONSList.size(); i++) {
            interCropNameList.add(interCropMstJSONSList.get(i).getCropName());
            InterCropNameCodeList.add(interCropMstJSONSList.get(i).getCropCode());
            InterCropTypeList.add(interCropMstJSONSList.get(i).getCropType());
            InterCropTypeNameList.add(interCropMstJSONSList.get(i).getCropTypeName());
        }

        callGetCropVarietyCompleteMstJson("", 0);
    }

    //************************************************** Crop Variety ******************************************************//
    //********************************************* Cropsurvey WebService Crop Variety**********************************//
    private int cropTypeSelectedSpinIndex = 0;
    /**
     * Stores the row index and, after one second, requests the varieties for one crop code. The
     * isFinishing check keeps a request from starting if the screen was left during the wait.
     */
    private void callGetCropVarietyMstJson(String cropTypeCode, int cropTypeSelected) {
        progressDialog = new ProgressDialog(CropDetails4Kharif2018.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Kept in the field so code that runs later knows which row the request was for.
        cropTypeSelectedSpinIndex = cropTypeSelected;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                if (CropDetails4Kharif2018.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
                // The task receives the crop code and the app's version string.
                new GetCropVarietyDetailsMstJSON(CropDetails4Kharif2018.this, activityVal).
                        execute(cropTypeCodeStr, Utility.getVersionNameCode(CropDetails4Kharif2018.this));
            }
        }.start();

    }

    /**
     * Fills CropVarietyMstJSONSList from a variety reply. The row spinners take their varieties
     * from the database in cropVarietyMstSpinnerValuesList, so this list is only filled here. Flag
     * handling matches the other load replies, with "(Crop Variety)" added to the generic message.
     */
    public void parsingGetCropVarietyJSONResp(String getCropVarietyJSONObj) {
        progressDialog.dismiss();
        int length = 0;
        try {
            JSONObject jsonObject  = new JSONObject(getCropVarietyJSONObj);
            // Reset before the flag is checked, so a failed reply also leaves the list empty
            // rather than holding older data.
            CropVarietyMstJSONSList = new ArrayList<CropVarietyDetailsMstBean>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray cropJSONArray = new JSONArray(jsonObject.getString("Data"));

                CropVarietyMstJSONSList.clear();
                length = cropJSONArray.length();

                if (length > 0) {
                    for (int i = 0; i < cropJSONArray.length(); i++) {
                        // Creating a new CropVarietyDetailsMstBean
                        CropVarietyDetailsMstBean cropVarietyDetailsMstBeans = new CropVarietyDetailsMstBean(
                                cropJSONArray.getJSONObject(i).getString("CropVarietyName") + "",
                                cropJSONArray.getJSONObject(i).getString("CropVarietyCode") + "",
                                cropJSONArray.getJSONObject(i).getString("CropName") + "",
                                cropJSONArray.getJSONObject(i).getString("CropType")+""
                        );
                        CropVarietyMstJSONSList.add(cropVarietyDetailsMstBeans);
                    }
                    int CropVarietyMstJSONSListSize = CropVarietyMstJSONSList.size();
                }
            }else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                } else {
                    Utility.showAlertDialog(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"(Crop Variety)", true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the variety choices for crop code cropCode and attaches them to the variety spinner
     * of row cropTypeSelected. It reads the full variety table from the database and keeps entries
     * whose crop code matches, ignoring case, with "Select"/"0" first so that names and codes
     * share positions. Returns true in every path.
     */
    private boolean cropVarietyMstSpinnerValuesList(String cropCode, int cropTypeSelected) {
        cropTypeSelectedSpinIndex =cropTypeSelected;
        cropVarietyNameList = new ArrayList<String>();
        CropVarietyCodeList = new ArrayList<String>();
        CropTypeCropVarietyList = new ArrayList<String>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropTypeCropVarietyList.add("Select");

        // Also leaves the complete, unfiltered table in cropVarietyCompleteMstBeansList, which
        // getKharif2018TableJSON searches at submit time.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();

        for (int i = 0; i < cropVarietyCompleteMstBeansList.size(); i++) {
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCode)){
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        // A new list and adapter are made on every call, so each row keeps the variety list it was
        // given, and a later crop choice in another row does not change it.
        cropVarietyAryAdp = new ArrayAdapter<String>(CropDetails4Kharif2018.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // cropTypeSelectedSpinIndex is the row's position in the parallel lists, taken from the
        // crop spinner that fired.
        allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();

        // Rows the user adds were built with the variety spinner disabled. It becomes usable here
        // once a real crop is chosen.
        if (!alreadyDataKharif2018) {
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setEnabled(true);
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setClickable(true);
        }

        if (alreadyDataKharif2018) {
            // During binding, the saved variety code is looked up in the fresh code list, and "0"
            // lands on position 0, "Select". This reads record dynValKharif2018, so it relies on
            // the crop spinner's selection callback for a restored row arriving before the restore
            // timer advances that index.
            allcrop_variety_Kharif_2018_spin.get(cropTypeSelectedSpinIndex).setSelection(CropVarietyCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropVarietyCode()));
        }


        return true;
    }
    //************************************************** Crop Variety ******************************************************//

    //********************************************* Cropsurvey WebService Crop Variety Complete Data**********************************//
    private void callGetCropVarietyCompleteMstJson(String cropTypeCode, int cropTypeSelected) {
        progressDialog = new ProgressDialog(CropDetails4Kharif2018.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        cropTypeSelectedSpinIndex = cropTypeSelected;
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                if (CropDetails4Kharif2018.this.isFinishing()) {
                    return;
                }
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyCompleteMstJSON(CropDetails4Kharif2018.this, activityVal).
                        execute(cropTypeCodeStr, Utility.getVersionNameCode(CropDetails4Kharif2018.this));
            }
        }.start();

    }

    /**
     * Replaces cropVarietyCompleteMstBeansList with the reply's entries and, only when there is at
     * least one entry, starts the bind request. An empty Data array therefore leads to no bind
     * request from this path.
     */
    public void parsingGetCropVarietyCompleteJSONResp(String getCropVarietyJSONObj) {
        progressDialog.dismiss();
        int length = 0;
        try {
            JSONObject jsonObject  = new JSONObject(getCropVarietyJSONObj);
            cropVarietyCompleteMstBeansList = new ArrayList<CropVarietyCompleteMstBean>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray cropJSONArray = new JSONArray(jsonObject.getString("Data"));

                cropVarietyCompleteMstBeansList.clear();
                length = cropJSONArray.length();

                if (length > 0) {
                    for (int i = 0; i < cropJSONArray.length(); i++) {
                        // Creating a new CropVarietyCompleteMstBean
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBeans = new CropVarietyCompleteMstBean(
                                cropJSONArray.getJSONObject(i).getString("CropVarietyName") + "",
                                cropJSONArray.getJSONObject(i).getString("CropVarietyCode") + "",
                                cropJSONArray.getJSONObject(i).getString("CropCode") + ""
                        );
                        cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBeans);
                    }
                    int CropVarietyMstJSONSListSize = cropVarietyCompleteMstBeansList.size();
                    // This path also reaches the bind request, just as the main crop list does.
                    callBindCropDetails();
                }
            }else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                } else {
                    Utility.showAlertDialog(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"(Crop Variety)", true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }
    //******************************************** Cropsurvey WebService **********************************//


    //************************************************* Bind Crop Details  ************************************************//
    private void callBindCropDetails() {
        // Shows a blocking dialog and, after one second, asks for the farmer's saved crop records.
        // The PPB number comes from the stored preference "ppbNoStr_cr_suv_nav", or an empty
        // string if it is absent, and is sent with "1" and the app version.
        progressDialog = new ProgressDialog(CropDetails4Kharif2018.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // If the screen has been left during the wait, the request is not started at all.
                if (CropDetails4Kharif2018.this.isFinishing()) {
                    return;
                }
                new GetBindCropDetailsSON(CropDetails4Kharif2018.this, activityVal).
                        execute(Utility.getSharedPreferences(CropDetails4Kharif2018.this).getString("ppbNoStr_cr_suv_nav", ""), "1",
                                Utility.getVersionNameCode(CropDetails4Kharif2018.this));
            }
        }.start();

    }


    /**
     * Turns each record of a successful reply into a BindCropDetailsBean, then picks one outcome
     * for the whole screen. If land details are not frozen, the user is sent to the land screen.
     * If crop info is not filled, they are sent to crop info. A no-crop submission shows a notice
     * and locks both submit buttons. Otherwise the buttons are set from the freeze flags and the
     * records are rebuilt as rows. An empty Data array builds nothing, and the table stays empty.
     */
    public void parsingGetBindCropDetailsJSONResp(String response) {
        progressDialog.dismiss();
        int length = 0;
        try {
            JSONObject jsonObject  = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray cropJSONArray = new JSONArray(jsonObject.getString("Data"));

                // Replaced by a new list, so a repeated bind reply does not append to earlier
                // records.
                bindCropDetailsBeansList = new ArrayList<BindCropDetailsBean>();
                bindCropDetailsBeansList.clear();
                length = cropJSONArray.length();

                // Declared once, outside the loop. When a record lacks a key, the value from the
                // previous record is kept rather than reset, and the first record falls back to
                // "".
                String PPBNoBindStr= "", Crop_OrchardStr="", AgeStr="", CropCodeStr="", CropVarietyCodeStr="", InterCropCodeStr="", SurveyNoStr="", Cult_E_AcresStr="", Cult_E_GuntasStr="",
                        CropSown_E_AcresStr="", CropSown_E_GuntasStr="", CropYield_KgPerAcreStr="", RemarksStr="", CropTypeStr="", NoofPlantsActuStr="", NoofPlantsPresStr="", NoofPlantsRmvStr="", Age_RmvStr="";

                if (length > 0) {
                    for (int i = 0; i < cropJSONArray.length(); i++) {
                        if (cropJSONArray.getJSONObject(i).has("PPBNo")) {
                            PPBNoBindStr = cropJSONArray.getJSONObject(i).getString("PPBNo");
                            // Empty PPB, orchard, age, survey, extent and yield values become "0".
                            // Only the code, type, plant-count and freeze fields also turn the
                            // text "null" into "0".
                            if (PPBNoBindStr.equalsIgnoreCase("")) {
                                PPBNoBindStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Crop_Orchard")) {
                            Crop_OrchardStr = cropJSONArray.getJSONObject(i).getString("Crop_Orchard");
                            if (Crop_OrchardStr.equalsIgnoreCase("")) {
                                Crop_OrchardStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Age")) {
                            AgeStr = cropJSONArray.getJSONObject(i).getString("Age");
                            if (AgeStr.equalsIgnoreCase("")) {
                                AgeStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("CropCode")) {
                            CropCodeStr = cropJSONArray.getJSONObject(i).getString("CropCode");
                            // Example: a CropCode of "null" becomes "0". During binding that finds
                            // position 0, "Select", in the crop spinner, so no variety step
                            // follows.
                            if (CropCodeStr.equalsIgnoreCase("") || CropCodeStr.equalsIgnoreCase("null")) {
                                CropCodeStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("CropVarietyCode")) {
                            CropVarietyCodeStr = cropJSONArray.getJSONObject(i).getString("CropVarietyCode");
                            if (CropVarietyCodeStr.equalsIgnoreCase("") || CropVarietyCodeStr.equalsIgnoreCase("null")) {
                                CropVarietyCodeStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("InterCropCode")) {
                            InterCropCodeStr = cropJSONArray.getJSONObject(i).getString("InterCropCode");
                            if (InterCropCodeStr.equalsIgnoreCase("") || InterCropCodeStr.equalsIgnoreCase("null")) {
                                InterCropCodeStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("SurveyNo")) {
                            SurveyNoStr = cropJSONArray.getJSONObject(i).getString("SurveyNo");
                            if (SurveyNoStr.equalsIgnoreCase("")) {
                                SurveyNoStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Cult_E_Acres")) {
                            Cult_E_AcresStr = cropJSONArray.getJSONObject(i).getString("Cult_E_Acres");
                            if (Cult_E_AcresStr.equalsIgnoreCase("")) {
                                Cult_E_AcresStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Cult_E_Guntas")) {
                            Cult_E_GuntasStr = cropJSONArray.getJSONObject(i).getString("Cult_E_Guntas");
                            if (Cult_E_GuntasStr.equalsIgnoreCase("")) {
                                Cult_E_GuntasStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("CropSown_E_Acres")) {
                            CropSown_E_AcresStr = cropJSONArray.getJSONObject(i).getString("CropSown_E_Acres");
                            if (CropSown_E_AcresStr.equalsIgnoreCase("")) {
                                CropSown_E_AcresStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("CropSown_E_Guntas")) {
                            CropSown_E_GuntasStr = cropJSONArray.getJSONObject(i).getString("CropSown_E_Guntas");
                            if (CropSown_E_GuntasStr.equalsIgnoreCase("")) {
                                CropSown_E_GuntasStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("CropYield_KgPerAcre")) {
                            CropYield_KgPerAcreStr = cropJSONArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                            if (CropYield_KgPerAcreStr.equalsIgnoreCase("")) {
                                CropYield_KgPerAcreStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Remarks")) {
                            RemarksStr = cropJSONArray.getJSONObject(i).getString("Remarks");
                            // Remarks are the one field where "null" becomes an empty string
                            // rather than "0", so the remarks box shows nothing.
                            if (RemarksStr.equalsIgnoreCase("") || RemarksStr.equalsIgnoreCase("null")) {
                                RemarksStr = "";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("CropType")) {
                            CropTypeStr = cropJSONArray.getJSONObject(i).getString("CropType");
                            if (CropTypeStr.equalsIgnoreCase("") || CropTypeStr.equalsIgnoreCase("null")) {
                                CropTypeStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("NoofPlantsActu")) {
                            NoofPlantsActuStr = cropJSONArray.getJSONObject(i).getString("NoofPlantsActu");
                            if (NoofPlantsActuStr.equalsIgnoreCase("") || NoofPlantsActuStr.equalsIgnoreCase("null")) {
                                NoofPlantsActuStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("NoofPlantsPres")) {
                            NoofPlantsPresStr = cropJSONArray.getJSONObject(i).getString("NoofPlantsPres");
                            if (NoofPlantsPresStr.equalsIgnoreCase("") || NoofPlantsPresStr.equalsIgnoreCase("null")) {
                                NoofPlantsPresStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("NoofPlantsRmv")) {
                            NoofPlantsRmvStr = cropJSONArray.getJSONObject(i).getString("NoofPlantsRmv");
                            if (NoofPlantsRmvStr.equalsIgnoreCase("") || NoofPlantsRmvStr.equalsIgnoreCase("null")) {
                                NoofPlantsRmvStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Age_Rmv")) {
                            Age_RmvStr = cropJSONArray.getJSONObject(i).getString("Age_Rmv");
                            if (Age_RmvStr.equalsIgnoreCase("") || Age_RmvStr.equalsIgnoreCase("null")) {
                                Age_RmvStr = "0";
                            }
                        }

                        // Freeze
                        if (cropJSONArray.getJSONObject(i).has("St_LandDtls")) {
                            // These are fields, not locals, so after the loop they hold the last
                            // record's flags. The checks below and enableDisableKharif2018Button
                            // read only those values.
                            St_LandDtlsStr = cropJSONArray.getJSONObject(i).getString("St_LandDtls");
                            if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                                St_LandDtlsStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("St_CropDtls")) {
                            St_CropDtlsStr = cropJSONArray.getJSONObject(i).getString("St_CropDtls");
                            if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                                St_CropDtlsStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Freeze_Orchard1")) {
                            Freeze_Orchard1Str = cropJSONArray.getJSONObject(i).getString("Freeze_Orchard1");
                            if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                                Freeze_Orchard1Str = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Freeze_Orchard2")) {
                            Freeze_Orchard2Str = cropJSONArray.getJSONObject(i).getString("Freeze_Orchard2");
                            if (Freeze_Orchard2Str.equalsIgnoreCase("") || Freeze_Orchard2Str.equalsIgnoreCase("null")) {
                                Freeze_Orchard2Str = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Freeze_Kharif")) {
                            Freeze_KharifStr = cropJSONArray.getJSONObject(i).getString("Freeze_Kharif");
                            if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                                Freeze_KharifStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Freeze_Rabi")) {
                            Freeze_RabiStr = cropJSONArray.getJSONObject(i).getString("Freeze_Rabi");
                            if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                                Freeze_RabiStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("Freeze_Summer")) {
                            Freeze_SummerStr = cropJSONArray.getJSONObject(i).getString("Freeze_Summer");
                            if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                                Freeze_SummerStr = "0";
                            }
                        }
                        if (cropJSONArray.getJSONObject(i).has("NoCropData")) {
                            NoCropDataStr = cropJSONArray.getJSONObject(i).getString("NoCropData");
                            if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                                NoCropDataStr = "0";
                            }
                        }

                        if (cropJSONArray.getJSONObject(i).has("St_Misc_Market")) {
                            St_Misc_MarketStr = cropJSONArray.getJSONObject(i).getString("St_Misc_Market");
                            if (St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null")) {
                                // "NA" is never "true", so a missing market value sends the user
                                // to crop info below.
                                St_Misc_MarketStr = "NA";
                            }
                        }

                        // Bind data
                        BindCropDetailsBean bindCropDetailsBeans = new BindCropDetailsBean(
                                PPBNoBindStr + "",
                                Crop_OrchardStr + "",
                                AgeStr + "",
                                CropCodeStr + "",
                                CropVarietyCodeStr + "",
                                InterCropCodeStr + "",
                                SurveyNoStr + "",
                                Cult_E_AcresStr + "",
                                Cult_E_GuntasStr + "",
                                CropSown_E_AcresStr + "",
                                CropSown_E_GuntasStr + "",
                                CropYield_KgPerAcreStr + "",
                                RemarksStr + "",
                                CropTypeStr + "",
                                NoofPlantsActuStr + "",
                                NoofPlantsPresStr + "",
                                NoofPlantsRmvStr + "",
                                Age_RmvStr + "",
                                St_LandDtlsStr + "",
                                St_CropDtlsStr+"",
                                Freeze_Orchard1Str + "",
                                Freeze_Orchard2Str + "",
                                Freeze_KharifStr + "",
                                Freeze_RabiStr + "",
                                Freeze_SummerStr + "",
                                NoCropDataStr + ""
                        );
                        // Records keep reply order, which is the order their rows and survey
                        // entries are built in.
                        bindCropDetailsBeansList.add(bindCropDetailsBeans);
                    }
                    if (bindCropDetailsBeansList.size() > 0) {
                        // Checked in order: land details first, then crop info, then the no-crop
                        // flag. Only a screen that passes all three gets its rows restored.
                        if (!St_LandDtlsStr.equalsIgnoreCase("true")) {
                            Utility.callCustomAnotherActivityAlert(CropDetails4Kharif2018.this, LandDetailsCultivationAndIrrigation.class, "Please fill/Freeze first Land Details.");
                        } else if (!St_Misc_MarketStr.equalsIgnoreCase("true")) {
                            Utility.callCustomAnotherActivityAlert(CropDetails4Kharif2018.this, CropInfo.class, "Kindly Fill Crop Info Details First.");
                        } else if (NoCropDataStr.equalsIgnoreCase("true")) {
                            // Shows the no-crop notice, then greys out both submit buttons so
                            // nothing further can be sent from this screen.
                            Utility.callCustomAnotherActivityAlert(CropDetails4Kharif2018.this, CropInfo.class, "Submitted as No Crop Data.");
                            submit_orchard_crop_details_btn.setEnabled(false);
                            submit_orchard_crop_details_btn.setClickable(false);
                            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

                            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
                            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
                            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        }else {
                            // Buttons are set before rows are restored. The restore then runs
                            // through the timer chain, after this method has returned.
                            enableDisableKharif2018Button();
                            addingKhariff2018DynamicTableRow();
                        }
                    }
                }
            }else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                } else {
                    Utility.showAlertDialog(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                }
            }

        } catch (Exception e) {
            // Any exception while parsing, including a missing SuccessFlag or Data key, ends here
            // with a short toast and no rows.
            progressDialog.dismiss();
            Toast.makeText(this, "Unable to load saved crop details.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Maps the freeze flags to control states. St_CropDtls or Freeze_Kharif being "true" greys out
     * both submit buttons. Freeze_Orchard1 decides whether the season and remove-orchard radio
     * buttons are usable. The proposed-orchard button always ends up following Freeze_Orchard2,
     * because that later check overrides the earlier one. Nothing here re-enables a submit button;
     * they start enabled and can only be locked.
     */
    private void enableDisableKharif2018Button() {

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

        if (Freeze_Orchard1Str.equalsIgnoreCase("true")) {
            // With the first orchard freeze set, the season buttons and the remove-orchard button
            // are enabled. Proposed orchards are handled again just below.
            radio_btn_remove_orchards_1_5.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);

            radio_btn_kharif_3_1.setEnabled(true);
            radio_btn_rabi_2018_2019_4_2.setEnabled(true);
            radio_btn_summer_5_7.setEnabled(true);
            radio_btn_kharif_2019_6_3.setEnabled(true);
        }else {
            // Without the first orchard freeze, every radio button except orchards is disabled,
            // including this screen's own, so the user can only move to the orchard screen through
            // the group.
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
        // The last word on the proposed-orchard button. It decides that button's state whatever
        // the Freeze_Orchard1 branch set above.
        if (Freeze_Orchard2Str.equalsIgnoreCase("true")) {
            radio_btn_proposed_orchards_2_6.setEnabled(true);
            radio_btn_proposed_orchards_2_6.setClickable(true);
        }else {
            radio_btn_proposed_orchards_2_6.setEnabled(false);
            radio_btn_proposed_orchards_2_6.setClickable(false);
        }
        // A frozen Kharif record locks both submit buttons, like a frozen crop-details status does
        // above.
        if (Freeze_KharifStr.equalsIgnoreCase("true")) {
            submit_orchard_crop_details_btn.setEnabled(false);
            submit_orchard_crop_details_btn.setClickable(false);
            submit_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

            submit_and_freeze_orchard_crop_details_btn.setEnabled(false);
            submit_and_freeze_orchard_crop_details_btn.setClickable(false);
            submit_and_freeze_orchard_crop_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_and_freeze_orchard_crop_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }

        if (Freeze_RabiStr.equalsIgnoreCase("true")) {

        }
        if (Freeze_SummerStr.equalsIgnoreCase("true")) {

        }
        // A no-crop status also greys out the no-crop button itself.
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
    //************************************************* Bind Crop Details  ************************************************//

    //************************************************* Kharif2018 Table Row  ************************************************//
    private void orchardAreaSownTable() {
        // Looks up the table and fills the static choices. Age codes "0" to "5" and age labels are
        // added, along with the two crop category labels that every row's category spinner uses.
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

        // Only these two entries. The category value sent as Param5 is one of these texts.
        cropCategoryTypeNameList.add("Pure Crop");
        cropCategoryTypeNameList.add("Inter Crop");

    }

    /**
     * Appends "Select" and one survey number per saved record, in record order, so position p
     * matches record p-1. Duplicate survey numbers give duplicate entries. The list is appended to
     * without being cleared.
     */
    private void assignSurveyNos() {
        surveyNoList.add("Select");
        // dynValKharif2018 is used as the loop counter and is left equal to the record count,
        // which is why the caller resets it afterwards.
        for (dynValKharif2018 = 0; dynValKharif2018 < bindCropDetailsBeansList.size(); dynValKharif2018++){
            surveyNoList.add(bindCropDetailsBeansList.get(dynValKharif2018).getSurveyNo());
        }
    }

    /**
     * Starts restoring saved records. The survey list is filled, the record cursor is reset to 0
     * after assignSurveyNos left it at the record count, and binding is switched on before the
     * first row is built so that row reads record 0. Later rows are added by the timer chain in
     * dynamicTableRowKharif2018List.
     */
    public void addingKhariff2018DynamicTableRow() {
        dynValKharif2018 = 0;
        assignSurveyNos();
        dynValKharif2018 = 0;
        // Set before the first row is built, so that row is filled from record 0 and the add
        // button is ignored until restoring ends.
        alreadyDataKharif2018 = true;

        dynamicTableRowKharif2018List();

    }

    @SuppressLint("ResourceType")
    public void dynamicTableRowKharif2018List() {

        TableRow tr = new TableRow(this);
        int[] androidColors = {822018048, 805306623};
        // The row id is the running count, recorded in trRowPotnKharif2018List so the remove
        // handler can find this row's position later.
        tr.setId(countKharif2018);
        trRowPotnKharif2018List.add(countKharif2018);
        // table row in add_row
        TablerowIdOrchardAreaSown = tr.getId()+1;

        // set the layoutpeameters to the table
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams layoutParamsLandCult_ac_Kharif_2018_edt = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        layoutParamsLandCult_ac_Kharif_2018_edt.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams layoutParamsLandCult_gu_Kharif_2018_edt = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
        layoutParamsLandCult_gu_Kharif_2018_edt.setMargins(0, 5, 0, 5);

        // TableRow.LayoutParams takes raw pixel values, so the close button is 40 by 40 pixels
        // with 5-pixel top and bottom margins.
        TableRow.LayoutParams layoutParamsRemoveBtn = new TableRow.LayoutParams(40, 40);
        layoutParamsRemoveBtn.setMargins(0, 5, 0, 5);

        remove_Kharif_2018_sown_btn = new Button(this);
        remove_Kharif_2018_sown_btn.setBackgroundResource(R.drawable.close);
        remove_Kharif_2018_sown_btn.setLayoutParams(layoutParamsRemoveBtn);
        allremove_Kharif_2018_sown_btn.add(remove_Kharif_2018_sown_btn);
        remove_Kharif_2018_sown_btn.setTextSize(20);
        // Every view in a row gets the same id, 200 plus the row count, so ids are not unique
        // within a row. Rows are found through the lists, not by id.
        remove_Kharif_2018_sown_btn.setId(200+countKharif2018);

        // Click action for the row's remove button
        remove_Kharif_2018_sown_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // AlertDialog Add crop Details Table
                AlertDialog.Builder builder = new AlertDialog.Builder(CropDetails4Kharif2018.this);

                // The dialog cannot be dismissed by touching outside it; the user must choose Yes
                // or No.
                builder
                        .setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        // remove this row and its views
                                        if (trRowPotnKharif2018List.size()>0) {
                                            for (int rPstn=0;rPstn<trRowPotnKharif2018List.size();rPstn++) {
                                                if (trRowPotnKharif2018List.get(rPstn) == tr.getId()) {
                                                    deleteIndexKharif2018 = rPstn;
                                                    break;
                                                }
                                            }
                                        }

                                        // The entry at that index is removed from every parallel
                                        // list, keeping all lists aligned with the remaining table
                                        // rows.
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
                                        // The view is removed last, after every list has dropped
                                        // its entry for this row.
                                        my_main_kharif_2018_crop_details_table.removeView(tr);
                                        if (trRowPotnKharif2018List.size()==0) {
                                            TablerowIdOrchardAreaSown=0;
                                        }


                                    }
                                })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // if this button is clicked, just close
                                // the dialog box and do nothing
                                dialog.cancel();
                            }
                        });

                // create alert dialog
                AlertDialog alertDialognew = builder.create();

                // show it
                alertDialognew.show();
            }
        });

        tr.addView(remove_Kharif_2018_sown_btn);


        // Each row gets its own adapter, but they all wrap the shared surveyNoList.
        ArrayAdapter<String> surveyNoAdapter = new ArrayAdapter<String>(CropDetails4Kharif2018.this, android.R.layout.simple_spinner_item, surveyNoList);
        surveyNoAdapter.setDropDownViewResource(R.layout.spinner_textview);
        sy_no_Kharif_2018_spin = new Spinner(this);
        allsy_no_Kharif_2018_spin.add(sy_no_Kharif_2018_spin);
        sy_no_Kharif_2018_spin.setId(200+countKharif2018);
        sy_no_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        sy_no_Kharif_2018_spin.setAdapter(surveyNoAdapter);

        sy_no_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sy_no_Kharif_2018_spin_pstn = position;
                // Cultivated extent is filled here only outside binding, so rows the user adds or
                // changes take the extent of the chosen survey number. Bound rows get their extent
                // directly from their own record during binding.
                if (!alreadyDataKharif2018) {
                    // The row is found by which spinner fired, since removals change positions.
                    // Example: with surveyNoList ["Select", "12", "15"], choosing "15" gives
                    // position 2, so the row shows record 1's cultivated acres and guntas. A
                    // duplicated survey number resolves to its first record.
                    int rowIndex = allsy_no_Kharif_2018_spin.indexOf(parent);
                    String selectedSurveyNo = parent.getSelectedItem().toString();
                    int surveyNoPstn = surveyNoList.indexOf(selectedSurveyNo);
                    // "Select", or a value missing from the list, leaves the cultivated extents as
                    // they are.
                    if (surveyNoPstn == 0 || surveyNoPstn < 0) {

                    } else {
                        alllandCult_ac_Kharif_2018_edt.get(rowIndex).setText(bindCropDetailsBeansList.get(surveyNoPstn-1).getCult_E_Acres());
                        alllandCult_gu_Kharif_2018_edt.get(rowIndex).setText(bindCropDetailsBeansList.get(surveyNoPstn-1).getCult_E_Guntas());
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        tr.addView(sy_no_Kharif_2018_spin);

        // Cultivated extent is shown in a TextView, not an EditText, so it only changes through
        // survey selection or binding.
        landCult_ac_Kharif_2018_edt = new TextView(this);
        landCult_ac_Kharif_2018_edt.setLayoutParams(layoutParamsLandCult_ac_Kharif_2018_edt);
        landCult_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_Kharif_2018_edt.setSingleLine(true);
        landCult_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_Kharif_2018_edt.setId(200+countKharif2018);
        alllandCult_ac_Kharif_2018_edt.add(landCult_ac_Kharif_2018_edt);
        tr.addView(landCult_ac_Kharif_2018_edt);

        landCult_gu_Kharif_2018_edt = new TextView(this);
        landCult_gu_Kharif_2018_edt.setLayoutParams(layoutParamsLandCult_gu_Kharif_2018_edt);
        landCult_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        landCult_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_Kharif_2018_edt.setSingleLine(true);
        landCult_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_Kharif_2018_edt.setId(200+countKharif2018);
        alllandCult_gu_Kharif_2018_edt.add(landCult_gu_Kharif_2018_edt);
        tr.addView(landCult_gu_Kharif_2018_edt);

        ArrayAdapter<String> spinner_orchard_area_sown_category_type_Adapter = new ArrayAdapter<String>(CropDetails4Kharif2018.this, android.R.layout.simple_spinner_item, cropCategoryTypeNameList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        spinner_orchard_area_sown_category_type_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_category_type_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_category_type_Kharif_2018_spin.add(crop_category_type_Kharif_2018_spin);
        crop_category_type_Kharif_2018_spin.setId(200+countKharif2018);
        crop_category_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        // The category choice does not affect other columns; only its text is read at submit time.
        crop_category_type_Kharif_2018_spin.setAdapter(spinner_orchard_area_sown_category_type_Adapter);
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

        // Wraps CropNameList, which cropTypeMstSpinnerValuesList has already rebuilt from the
        // database by the time any row exists.
        ArrayAdapter<String> cropNameAryAdp = new ArrayAdapter<String>(CropDetails4Kharif2018.this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        cropNameAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_type_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_type_Kharif_2018_spin.add(crop_type_Kharif_2018_spin);
        crop_type_Kharif_2018_spin.setId(200+countKharif2018);
        crop_type_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_Kharif_2018_spin.setAdapter(cropNameAryAdp);
        crop_type_Kharif_2018_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The row index comes from the spinner that fired, held in a local that shadows
                // the field of the same name. Position 0, "Select", leaves the variety spinner
                // unchanged; any other position rebuilds this row's variety list.
                crop_type_Kharif_2018_spin_pstn = position;
                int cropTypeSelectedSpinIndex = allcrop_type_Kharif_2018_spin.indexOf(parent);
                String crop_secode_str = CropNameCodeList.get(position);

                if (crop_type_Kharif_2018_spin_pstn>0)
                    cropVarietyMstSpinnerValuesList(crop_secode_str,cropTypeSelectedSpinIndex);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tr.addView(crop_type_Kharif_2018_spin);

        // Starts from whatever cropVarietyNameList holds at this moment, either the "Select"
        // placeholder or the last chosen crop's varieties. It is replaced once a crop is chosen in
        // this row.
        cropVarietyAryAdp = new ArrayAdapter<String>(CropDetails4Kharif2018.this, android.R.layout.simple_spinner_item, cropVarietyNameList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        crop_variety_Kharif_2018_spin = new SearchableSpinner(this);
        allcrop_variety_Kharif_2018_spin.add(crop_variety_Kharif_2018_spin);
        crop_variety_Kharif_2018_spin.setId(200+countKharif2018);
        crop_variety_Kharif_2018_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_variety_Kharif_2018_spin.setAdapter(cropVarietyAryAdp);
        // Rows the user adds keep the variety spinner disabled until a crop is chosen. Restored
        // rows are left enabled, since their crop is selected straight away.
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
        extent_ac_Kharif_2018_edt.setLayoutParams(layoutParamsLandCult_ac_Kharif_2018_edt);
        extent_ac_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_ac_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_Kharif_2018_edt.setSingleLine(true);
        extent_ac_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_Kharif_2018_edt.setId(200+countKharif2018);
        extent_ac_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_ac_Kharif_2018_edt.add(extent_ac_Kharif_2018_edt);
        tr.addView(extent_ac_Kharif_2018_edt);

        extent_gu_Kharif_2018_edt = new EditText(this);
        extent_gu_Kharif_2018_edt.setLayoutParams(layoutParamsLandCult_gu_Kharif_2018_edt);
        extent_gu_Kharif_2018_edt.setGravity(Gravity.CENTER);
        extent_gu_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_Kharif_2018_edt.setSingleLine(true);
        extent_gu_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_Kharif_2018_edt.setId(200+countKharif2018);
        extent_gu_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        allextent_gu_Kharif_2018_edt.add(extent_gu_Kharif_2018_edt);
        tr.addView(extent_gu_Kharif_2018_edt);

        yield_kgs_Kharif_2018_edt = new EditText(this);
        yield_kgs_Kharif_2018_edt.setLayoutParams(layoutParamsLandCult_gu_Kharif_2018_edt);
        yield_kgs_Kharif_2018_edt.setGravity(Gravity.CENTER);
        yield_kgs_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        yield_kgs_Kharif_2018_edt.setSingleLine(true);
        yield_kgs_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        yield_kgs_Kharif_2018_edt.setId(200+countKharif2018);
        yield_kgs_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allyield_kgs_Kharif_2018_edt.add(yield_kgs_Kharif_2018_edt);
        tr.addView(yield_kgs_Kharif_2018_edt);

        remarks_Kharif_2018_edt = new EditText(this);
        remarks_Kharif_2018_edt.setLayoutParams(layoutParamsLandCult_ac_Kharif_2018_edt);
        remarks_Kharif_2018_edt.setGravity(Gravity.CENTER);
        remarks_Kharif_2018_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        remarks_Kharif_2018_edt.setSingleLine(true);
        remarks_Kharif_2018_edt.setInputType(InputType.TYPE_CLASS_TEXT );
        remarks_Kharif_2018_edt.setId(200+countKharif2018);
        remarks_Kharif_2018_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(200)});
        allremarks_Kharif_2018_edt.add(remarks_Kharif_2018_edt);
        tr.addView(remarks_Kharif_2018_edt);




        // The row is attached before binding, so the spinners receive their selections while
        // already in the table.
        my_main_kharif_2018_crop_details_table.addView(tr,
                new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));


        try {
            if (alreadyDataKharif2018) {
                // Selects the survey entry at the current row count. When rows are restored in
                // order into an empty table, that count is k+1 once row k is added, which is
                // record k's survey entry. Example: the first restored row selects position 1,
                // record 0's survey number.
                sy_no_Kharif_2018_spin.setSelection((allsy_no_Kharif_2018_spin.size()));
                // Set directly from the record, because the survey listener skips filling extents
                // while binding is on.
                landCult_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Acres());
                landCult_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCult_E_Guntas());


                extent_ac_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Acres());
                extent_gu_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropSown_E_Guntas());
                remarks_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getRemarks());
                yield_kgs_Kharif_2018_edt.setText(bindCropDetailsBeansList.get(dynValKharif2018).getCropYield_KgPerAcre());

                // Only "Inter Crop", in any letter case, selects position 1. "0" and any other
                // value, such as "Pure Crop", stay at position 0.
                int position = 0;
                if (bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("0")) {
                    position = 0;
                }else if (bindCropDetailsBeansList.get(dynValKharif2018).getCropType().equalsIgnoreCase("Inter Crop")) {
                    position = 1;
                }
                crop_category_type_Kharif_2018_spin.setSelection(position, true);
                dynamicRowAddingLoopVal = dynValKharif2018;

                // Selecting the saved crop fires the crop listener, which builds this row's
                // varieties and, since binding is on, selects the saved variety. A saved code of
                // "0" maps to position 0, where the listener skips the variety step.
                crop_type_Kharif_2018_spin.setSelection(CropNameCodeList.indexOf(bindCropDetailsBeansList.get(dynValKharif2018).getCropCode()),true);
                // Always true here, because the cursor is below the record count. The check after
                // the delay is what ends the chain.
                if (dynValKharif2018 !=bindCropDetailsBeansList.size()) {
                    // Add the next bound row after a short delay
                    restoreRowsTimer = new CountDownTimer(1500, 1000) {
                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            dynValKharif2018++;
                            if (dynValKharif2018 != bindCropDetailsBeansList.size()) {
                                dynamicTableRowKharif2018List();
                            }else {
                                // Clearing the flag lets the add button work again and restores
                                // survey auto-fill for later selections.
                                alreadyDataKharif2018  = false;
                            }
                        }
                    }.start();
                }
            }
        } catch (Exception e) {

        }
        // Counted after binding, and the stripe follows rows created. The first row makes the
        // count 1 and gets table_row1_color, the second gets table_row2_color, and removals do not
        // restripe.
        countKharif2018++;
        //table row color change
        if (countKharif2018 % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);

        }
        if (countKharif2018 % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    //************************************************* Add Row  ************************************************//


    //*************************************************Submit OrchardCropDetails Webservice's ************************************************//
    private void callUpdateOrchardCropDetails() {
        // Shows the submit dialog, builds the rows JSON, and either stops with a toast or starts
        // the update task.
        progressDialog = new ProgressDialog(CropDetails4Kharif2018.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The PPB number is taken from the first bound record, or from the stored preference when
        // no record was returned. typeFlagStr is "U" for a plain submit and "F" for submit and
        // freeze.
        String kharif2018TableJson = getKharif2018TableJSON();
        // Null means building the rows failed. The dialog is dismissed before returning so the
        // user can correct the rows.
        if (kharif2018TableJson == null) {
            progressDialog.dismiss();
            Toast.makeText(CropDetails4Kharif2018.this, "Please fill all the details in every row.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The arguments are, in order, the PPB number, the rows JSON, the stored UserId (empty if
        // absent), the app version, "1", "CU" and the U or F flag.
        new UpdateCropDetails(CropDetails4Kharif2018.this, activityVal).
                execute(getBindPpbNo(), kharif2018TableJson, Utility.getSharedPreferences(CropDetails4Kharif2018.this).getString("UserId", ""),
                        Utility.getVersionNameCode(CropDetails4Kharif2018.this), "1", "CU", typeFlagStr);

    }

    private String getBindPpbNo() {
        // Both the update and the freeze requests take the PPB number from here.
        if (bindCropDetailsBeansList.size() > 0) {
            return bindCropDetailsBeansList.get(0).getPPBNo();
        }
        return Utility.getSharedPreferences(CropDetails4Kharif2018.this).getString("ppbNoStr_cr_suv_nav", "");
    }

    /**
     * SuccessFlag "3" means success for this reply, not the "1" used by the load replies. The
     * screen then restarts itself after 1.5 seconds, so a fresh instance reloads the saved records
     * and freeze flags and locks the buttons if the rows were frozen.
     */
    public void parsingUpdateOrchardCropDetailsResp(String response) {
        progressDialog.dismiss();

        try {
            JSONObject jsonObject  = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropDetails4Kharif2018.this, jsonObject.getString("SuccessMsg")+"",Toast.LENGTH_SHORT).show();
                // Reload this screen after a short delay
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails4Kharif2018.this, CropDetails4Kharif2018.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            }else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                } else {
                    Utility.showAlertDialog(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }

    /**
     * Builds one JSON object per row in row order, taking the row's own entries and sending "0"
     * for every field this screen does not collect, then returns the array text. An empty table
     * gives "[]". Null is returned when any lookup fails, for example a variety name not among the
     * current crop's varieties, where indexOf gives -1 and get throws.
     */
    private String getKharif2018TableJSON() {

        JSONArray kharif2018JsonArray = null;
        try {

            kharif2018JsonArray = new JSONArray();

            // Walks the rows by index through the survey spinner list; every other parallel list
            // has the same length.
            for (int i=0; i<allsy_no_Kharif_2018_spin.size();i++) {

                JSONObject kharif2018TableJSON = new JSONObject();
                kharif2018TableJSON.put("Id_SurveyNo", "0");
                kharif2018TableJSON.put("Act_E_Acres","0");
                kharif2018TableJSON.put("Act_E_Guntas","0");
                kharif2018TableJSON.put("Cult_E_Acres",alllandCult_ac_Kharif_2018_edt.get(i).getText().toString());
                kharif2018TableJSON.put("Cult_E_Guntas",alllandCult_gu_Kharif_2018_edt.get(i).getText().toString());
                kharif2018TableJSON.put("NCult_E_Acres","0");
                kharif2018TableJSON.put("NCult_E_Guntas","0");
                kharif2018TableJSON.put("BoreWell_E_Acres","0");
                kharif2018TableJSON.put("BoreWell_E_Guntas","0");
                kharif2018TableJSON.put("OpenWell_E_Acres","0");
                kharif2018TableJSON.put("OpenWell_E_Guntas","0");
                kharif2018TableJSON.put("Canal_E_Acres","0");
                kharif2018TableJSON.put("Canal_E_Guntas","0");
                kharif2018TableJSON.put("Tank_E_Acres","0");
                kharif2018TableJSON.put("Tank_E_Guntas","0");
                kharif2018TableJSON.put("RainFed_E_Acres","0");
                kharif2018TableJSON.put("RainFed_E_Guntas","0");
               // Spinner Age;
                kharif2018TableJSON.put("Age", "0");
                // Kept outside the if so the variety lookup below filters by it. It stays "0" when
                // no crop is chosen.
                String cropCodeStr = "0";
                if (!allcrop_type_Kharif_2018_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    // The selected crop name is turned back into its code through its first
                    // position in CropNameList. Example: a name found at position 3 sends
                    // CropNameCodeList.get(3).
                    cropCodeStr = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_Kharif_2018_spin.get(i).getSelectedItem().toString()));
                    kharif2018TableJSON.put("CropCode", cropCodeStr +"");
                }else {
                    kharif2018TableJSON.put("CropCode", "0");
                }

                // The shared variety lists hold whichever crop was chosen last, so this row's crop
                // varieties are gathered into local lists before the lookup. Names and codes are
                // added in step, so the position indexOf finds in the name list is valid in the
                // code list. If the same name appears more than once, the first match wins.
                if (!allcrop_variety_Kharif_2018_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    List<String> rowVarietyNameList = new ArrayList<String>();
                    List<String> rowVarietyCodeList = new ArrayList<String>();
                    // cropVarietyCompleteMstBeansList holds the full table from the last crop
                    // selection. A row with a chosen variety has had a crop selected, so the table
                    // is loaded by then.
                    for (int vs_index = 0; vs_index < cropVarietyCompleteMstBeansList.size(); vs_index++){
                        if (cropVarietyCompleteMstBeansList.get(vs_index).getCropCode().equalsIgnoreCase(cropCodeStr)){
                            rowVarietyNameList.add(cropVarietyCompleteMstBeansList.get(vs_index).getCropVarietyName());
                            rowVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(vs_index).getCropVarietyCode());
                        }
                    }
                    // Throws if the shown name is missing from this crop's varieties. The
                    // exception reaches the outer catch and makes the method return null.
                    String crop_variety_val_str = rowVarietyCodeList.get(rowVarietyNameList.indexOf(allcrop_variety_Kharif_2018_spin.get(i).getSelectedItem().toString()));
                    kharif2018TableJSON.put("CropVCode", crop_variety_val_str+"");
                }else {
                    kharif2018TableJSON.put("CropVCode", "0");
                }

                // Survey number, sown extent, yield and remarks are sent as the trimmed text shown
                // in the row.
                kharif2018TableJSON.put("SurveyNo",allsy_no_Kharif_2018_spin.get(i).getSelectedItem().toString().trim());
                kharif2018TableJSON.put("CropSown_E_Acres",allextent_ac_Kharif_2018_edt.get(i).getText().toString().trim());
                kharif2018TableJSON.put("CropSown_E_Guntas",allextent_gu_Kharif_2018_edt.get(i).getText().toString().trim());
                kharif2018TableJSON.put("CropYield_KgPerAcre",allyield_kgs_Kharif_2018_edt.get(i).getText().toString().trim());

                kharif2018TableJSON.put("NoofPlantsActu","0");
                kharif2018TableJSON.put("NoofPlantsPres","0");
                kharif2018TableJSON.put("NoofPlantsRmv","0");
                kharif2018TableJSON.put("Age_Rmv","0");

                kharif2018TableJSON.put("Crop_Orchard","0");
                kharif2018TableJSON.put("BankCode", "0");
                kharif2018TableJSON.put("BranchCode", "0");
                kharif2018TableJSON.put("Amount", "0");
                kharif2018TableJSON.put("Remarks",allremarks_Kharif_2018_edt.get(i).getText().toString().trim());

                kharif2018TableJSON.put("Saline_E_Acres","0");
                kharif2018TableJSON.put("Saline_E_Guntas","0");
                kharif2018TableJSON.put("Alkaline_E_Guntas","0");
                kharif2018TableJSON.put("Alkaline_E_Acres","0");
                kharif2018TableJSON.put("Other_E_Acres","0");
                kharif2018TableJSON.put("Other_E_Guntas","0");
                kharif2018TableJSON.put("Less_E_Acres","0");
                kharif2018TableJSON.put("Less_E_Guntas","0");
                kharif2018TableJSON.put("Medium_E_Acres","0");
                kharif2018TableJSON.put("Medium_E_Guntas","0");
                kharif2018TableJSON.put("High_E_Acres","0");
                kharif2018TableJSON.put("High_E_Guntas","0");
                kharif2018TableJSON.put("MI_Sprinkler_E_Acres","0");
                kharif2018TableJSON.put("MI_Sprinkler_E_Guntas","0");
                kharif2018TableJSON.put("MI_Drip_E_Acres","0");
                kharif2018TableJSON.put("MI_Drip_E_Guntas","0");
                kharif2018TableJSON.put("Lift_E_Acres","0");
                kharif2018TableJSON.put("Lift_E_Guntas","0");

                //Extra
                kharif2018TableJSON.put("Param1","0");
                kharif2018TableJSON.put("Param2","0");
                kharif2018TableJSON.put("Param3","0");
                kharif2018TableJSON.put("Param4","0");
                // Param5 carries the category text, "Pure Crop" or "Inter Crop".
                kharif2018TableJSON.put("Param5",allcrop_category_type_Kharif_2018_spin.get(i).getSelectedItem().toString());

                kharif2018JsonArray.put(kharif2018TableJSON);
            }

            // The string form is what the update task receives as its second argument.
            return kharif2018JsonArray.toString();

        } catch (Exception e) {
            return null;
        }
    }



    private void callOrchardFreezeDetails() {

        // Same blocking dialog as the update call. No rows are built for this request.
        progressDialog = new ProgressDialog(CropDetails4Kharif2018.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Sends only the freeze request with "CR_F", and no table rows. It passes 14 rather than
        // activityVal and takes the PPB number the same way as the update call.
        new FreezDetailsJsonResp(CropDetails4Kharif2018.this, 14).
                execute(getBindPpbNo(), "CR_F", "1", Utility.getVersionNameCode(CropDetails4Kharif2018.this));

    }

    /**
     * Handled like the update reply. "3" shows SuccessMsg and reloads the screen after 1.5
     * seconds. "2" opens the store dialog, and any other flag shows SuccessMsg in an info alert.
     */
    public void parsingFreezeOrchardDetailsResp(String response) {
        progressDialog.dismiss();

        try {
            JSONObject jsonObject  = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropDetails4Kharif2018.this, jsonObject.getString("SuccessMsg")+"",Toast.LENGTH_SHORT).show();
                // Reload this screen after a short delay
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        Intent intent = new Intent(CropDetails4Kharif2018.this, CropDetails4Kharif2018.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            }else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                } else {
                    Utility.showAlertDialog(CropDetails4Kharif2018.this, "Info", jsonObject.getString("SuccessMsg")+"", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();

        }
    }




    /**
     * Dismisses whichever dialog is current and shows errorMsg as a short toast. The screen state
     * is left as it was.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(CropDetails4Kharif2018.this, errorMsg,Toast.LENGTH_SHORT).show();
    }


    // Button onclick action
    @Override
    public void onClick(View v) {
        // Buttons are matched by reference, and each tab button opens its screen and finishes this
        // one. Plain submit sets typeFlagStr to "U". Submit-and-freeze sends only the freeze
        // request when the no-data checkbox is checked, and otherwise sends the rows with "F".
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn){
            startActivity(new Intent(this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn){
            startActivity(new Intent(this, CropInfo.class));
            finish();
        }
        if (v == other_crop_details_tab_btn){
            startActivity(new Intent(this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == misc_details_tab_btn){
            startActivity(new Intent(this, Misc1FarmMachinary.class));
            finish();
        }
        if (v == final_freeze_tab_btn){
            startActivity(new Intent(this, FinalFreeze.class));
            finish();
        }
        if (v == submit_orchard_crop_details_btn){
            // The flag is set before the call, because callUpdateOrchardCropDetails reads the
            // field when it starts the task.
            typeFlagStr = "U";
            callUpdateOrchardCropDetails();

        }
        if (v == submit_and_freeze_orchard_crop_details_btn){
            // A checked no-data box skips building the table JSON entirely, so the rows on screen
            // are not sent.
            if (crop_details_kharif_rabi_summer_kharif19_checkbox.isChecked()) {
                callOrchardFreezeDetails();
            }else {
                typeFlagStr = "F";
                callUpdateOrchardCropDetails();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // progressDialog is created synchronously during onCreate through the load chain, so it
        // exists whenever the screen pauses.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending restore timer stops it from building rows for a destroyed screen.
        // The one-second request timers check isFinishing instead.
        if (restoreRowsTimer != null) restoreRowsTimer.cancel();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes the activity, then the navigation menu is opened, so back
        // never returns to an earlier screen in the stack.
        super.onBackPressed();
        startActivity(new Intent(CropDetails4Kharif2018.this, CropSurveyNavigationMenu.class));
        CropDetails4Kharif2018.this.finish();
    }

    // Back button pressed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both lead to the navigation menu. Returning true consumes the key, so the
        // default back handling is skipped for that key event.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(CropDetails4Kharif2018.this, CropSurveyNavigationMenu.class));
            CropDetails4Kharif2018.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
