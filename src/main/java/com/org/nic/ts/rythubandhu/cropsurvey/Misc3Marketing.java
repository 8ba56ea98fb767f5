/*
 * Shows, edits and submits a table of how each crop's produce was marketed, for the record whose
 * number is stored under ppbNoStr_cr_suv_nav in shared preferences. Loading runs as a chain. A
 * status reply must carry St_CropDtls "true" before the season/crop list is fetched. That list
 * fills the season lookups, then market names are read from the local database, and then the saved
 * marketing rows are requested and rebuilt one by one on a timer. Each row's widgets are kept in
 * parallel lists indexed by row position; the remove handler trims them together and
 * getMarketingJSON reads them to build the submitted array. Each network step shows a progress
 * dialog the user cannot cancel, and the public parsing methods, which take each reply as a
 * string, dismiss it first.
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
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropDetailsByPPBForCropLInMarketMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingDataGetCropMiscData;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsbyPPBForCropLInMarket;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropMarketDetails;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its own tab buttons and the submit button go through the single onClick below. The back image,
 * the radio group, the add-row button and each dynamic row widget get their own listeners.
 */
public class Misc3Marketing extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = Misc4CropProposal.class.getSimpleName();

    private Button other_crop_details_tab_btn, crop_details_tab_btn, farmer_details_tab_btn, land_details_tab_btn;
    private Button submit_misc_marketing_btn, misc_details_tab_btn, final_freeze_tab_btn, crop_info_tab_btn;
    private TextView headerid;
    private ImageView backImgView;
    private ProgressDialog progressDialog;
    private DatabaseHelper db;
    /**
     * These single references point at the widgets of the most recently built row, and each row
     * build overwrites them. The restore step inside dynamicTableRowCropInsuredList fills the new
     * row through them, while code that must reach any row goes through the matching all* list.
     */
    private EditText by_whome_on_farm_edt, mill_name_on_farm_edt, used_for_his_own_purpose_in_qntls_edt;
    private EditText qty_in_quintals_on_form_edt, purchase_price_per_quintals_on_form_edt, qty_in_quintals_at_mills_edt;
    private EditText purchase_price_per_quintals_at_mills_edt, qty_in_quintals_regulated_market_edt, qty_in_quintals_seed_production_edt;
    private EditText purchase_price_per_quintals_regulated_market_edt, purchase_price_per_quintals_seed_production_edt;
    private RadioGroup radioGroupMiscDetails;
    private RadioButton radio_btn_misc_farm_machinery, radio_btn_misc_crop_loan_insurance, radio_btn_misc_marketing, radio_btn_misc_crop_proposal, radio_btn_misc_other_details;
    /**
     * Text of the radio option last chosen in the radio group listener.
     */
    private String radioGroupMiscDetailsStr = "";
    /**
     * Passed as the second constructor argument to each web service task this screen starts.
     */
    int activityVal = 23;
    /**
     * Status values from the first object of the status reply. An empty or "null" value is stored
     * as "NA". A key absent from the reply leaves the empty initial value, which then fails the
     * "true" checks.
     */
    private String St_Misc_MachnryStr = "", St_BasicDataStr = "", St_LandDtlsStr = "", St_CropDtlsStr = "";

    /**
     * Season and crop records, one per object in the CS_Data reply's Data array; read by the
     * season, crop and JSON-building code.
     */
    private List<CropDetailsByPPBForCropLInMarketMst> cropDetailsByPPBForCropLInMarketMstList = new ArrayList<CropDetailsByPPBForCropLInMarketMst>();

    /**
     * Parallel lists: index k of seasonNamesList and of seasonValuesList describe the same record,
     * with "Select"/"0" at index 0. A season name becomes its code by taking the name's first
     * index and reading the value at that index.
     */
    private List<String> seasonNamesList = new ArrayList<String>();
    private List<String> seasonValuesList = new ArrayList<String>();
    /**
     * Season names without repeats, in first-seen order; this is the item list of every season
     * spinner.
     */
    private List<String> seasonUniqueNamesList = new ArrayList<String>();
    /**
     * Crop names and codes for one season, in the same order, each led by "Select"/"0".
     * cropMstSpinnerValuesList rebuilds them whenever a season is chosen in any row, so they
     * describe only the latest choice.
     */
    private List<String> CropNameList = new ArrayList<String>();
    private List<String> CropNameCodeList = new ArrayList<String>();
    /**
     * Index of the row whose crop spinner cropMstSpinnerValuesList is filling.
     */
    private int seasonSelectedSpinIndex = 0;

    /**
     * Phase flag of the load chain. At 0, market names are still to be read; at 1, they are ready
     * and the saved marketing rows are being fetched. parsingGetMiscDataJSONResp picks its parser
     * by this value.
     */
    private int getMarketMstDataVal = 0;

    /**
     * Market code/name records; marketingMstSpinnerValuesList replaces them with the database
     * rows.
     */
    private List<MarketingMstGetCropMiscData> marketingMstGetCropMiscDataBeanList = new ArrayList<MarketingMstGetCropMiscData>();
    /**
     * Saved marketing rows from the MK reply, one per table row to restore; dynValCropInsured
     * indexes into it during the restore.
     */
    private List<MarketingDataGetCropMiscData> marketingDataGetCropMiscDataBeanList = new ArrayList<MarketingDataGetCropMiscData>();
    String P_CropCodeStr = "", SurveyNoStr = "", P_AcresStr = "", P_GuntasStr = "", O_CropCodeStr = "", weekly_shandiesStr = "", Reg_MarketStr = "";
    /**
     * Code and name lists for the agency and market type spinners, filled in cropInsuredTable.
     * Each pair shares indexes, so a selected name maps to the code at the same position.
     */
    private List<String> agencyMarketCodeList = new ArrayList<String>();
    private List<String> agencyMarketNameList = new ArrayList<String>();
    private List<String> marketTypeCodeList = new ArrayList<String>();
    /**
     * Null until marketingMstSpinnerValuesList runs. After that they hold "Select Market Name"/"0"
     * at index 0 followed by the database markets, and every row's market name spinner shows
     * marketingNameList.
     */
    private List<String> marketingCodeList;
    private List<String> marketingNameList;

    private List<String> marketTypeNameList = new ArrayList<String>();

    /**
     * True while saved rows are being rebuilt. It makes cropMstSpinnerValuesList select the stored
     * crop instead of enabling the spinner, and it makes each new row fill itself from the saved
     * record. It is cleared after the last saved row or when the user presses add.
     */
    private Boolean alreadyDataCropInsured = false;
    /**
     * Number of rows in the table: raised after each row is built and lowered by the remove
     * handler. It decides each new row's background color and is the base of its widgets' view
     * ids.
     */
    private Integer countCropInsured = 0;

    /**
     * One list per column. Element k of every list, and of trRowPotnCropInsuredList, belongs to
     * the k-th row still shown, in table order. Adding appends to all of them and removing deletes
     * the same index from all, which keeps them aligned for getMarketingJSON and for the per-row
     * listeners that find their row with indexOf.
     */
    private List<Button> allremove_crop_insured_btn = new ArrayList<Button>();
    private List<Spinner> allseason_market_spin = new ArrayList<Spinner>();
    private List<Spinner> allcrop_market_spin = new ArrayList<Spinner>();
    private List<TextView> allproduction_qtls_crop_insured_txt = new ArrayList<TextView>();
    private List<Spinner> allagency_marketing_crop_insured_spin = new ArrayList<Spinner>();
    private List<SearchableSpinner> allmarket_type_crop_insured_spin = new ArrayList<SearchableSpinner>();
    private List<SearchableSpinner> allmarket_name_crop_insured_spin = new ArrayList<SearchableSpinner>();
    private List<EditText> allqty_in_quintals_regulated_market_edt = new ArrayList<EditText>();
    private List<EditText> allpurchase_price_per_quintals_regulated_market_edt = new ArrayList<EditText>();
    private List<EditText> allqty_in_quintals_seed_production_edt = new ArrayList<EditText>();
    private List<EditText> allpurchase_price_per_quintals_seed_production_edt = new ArrayList<EditText>();
    private List<EditText> allby_whome_on_farm_edt = new ArrayList<EditText>();
    private List<EditText> allqty_in_quintals_on_form_edt = new ArrayList<EditText>();
    private List<EditText> allpurchase_price_per_quintals_on_form_edt = new ArrayList<EditText>();
    private List<EditText> allmill_name_on_farm_edt = new ArrayList<EditText>();
    private List<EditText> allqty_in_quintals_at_mills_edt = new ArrayList<EditText>();
    private List<EditText> allpurchase_price_per_quintals_at_mills_edt = new ArrayList<EditText>();
    private List<EditText> allused_for_his_own_purpose_in_qntls_edt = new ArrayList<EditText>();
    /**
     * rowIdCropInsured is the next row id to hand out. deleteIndexCropInsured is the list index
     * found by the last remove. TablerowIdCropInsured is one past the latest row id and returns to
     * 0 when the table is emptied.
     */
    private int rowIdCropInsured = 0, deleteIndexCropInsured = 0, TablerowIdCropInsured = 0;
    /**
     * Ids of the rows still in the table, in order, parallel to the all* widget lists.
     */
    private ArrayList<Integer> trRowPotnCropInsuredList = new ArrayList<Integer>();

    /**
     * Last selected position of each spinner kind, shared by all rows, so each holds the value
     * from whichever row fired last.
     */
    private int season_market_spin_pstn = 0, crop_market_spin_pstn = 0, agency_marketing_crop_insured_spin_pstn = 0;
    private int market_type_crop_insured_spin_pstn = 0, market_name_crop_insured_spin_pstn = 0, branch_market_name_crop_insured_spin_pstn = 0;
    /**
     * Copy of dynValCropInsured, taken after each saved row is filled.
     */
    private int dynamicRowAddingLoopCropInsuredVal = 0;

    //====Dynamic marketing produce table====
    private Button add_marketing_produce_btn, remove_crop_insured_btn;
    /**
     * Holds the dynamic rows; rows are appended when built and removed by their own remove button.
     */
    private TableLayout my_main_marketing_of_produce_table;
    private Spinner season_market_spin, crop_market_spin, agency_marketing_crop_insured_spin;
    private SearchableSpinner market_type_crop_insured_spin, market_name_crop_insured_spin;
    private TextView production_qtls_crop_insured_txt;
    /**
     * Index into marketingDataGetCropMiscDataBeanList of the saved row being rebuilt. It starts at
     * 0 and grows by one per restore timer.
     */
    private int dynValCropInsured;

    /**
     * Adapter most recently given to a crop spinner; reassigned for each new row and for each
     * season choice.
     */
    ArrayAdapter<String> cropNamesAryAdp;

    /**
     * The theme is set before super.onCreate and setContentView so the layout is inflated with it.
     * The database helper must exist before initializeViews, because the load chain started there
     * reaches marketingMstSpinnerValuesList, which reads markets through db.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_misc_marketing);
        db = new DatabaseHelper(getApplicationContext());
        initializeViews();
    }

    /**
     * Wires the fixed widgets, then starts the load chain last. The table, its code lists and the
     * radio group must exist first, since the replies fill them.
     */
    private void initializeViews() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Miscellaneous " + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow leaves to the crop survey navigation menu and finishes this screen, the
        // same target the back key uses.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Misc3Marketing.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });
        submit_misc_marketing_btn = (Button) findViewById(R.id.submit_misc_marketing_btn);
        submit_misc_marketing_btn.setOnClickListener(this);
        initializeTabButtons();
        // cropInsuredTable inside this fills the agency and market type lists that every row's
        // spinners use, so it runs before any row can be built.
        initializeDynamicTableViews();
        addMiscOtherDetailsRadioGroup();
        // Nothing is loaded into the table until this status reply has St_CropDtls equal to
        // "true".
        callGetStatusForCropInfoJSON();
    }

    /**
     * Links the radio options to the other misc screens; the marketing option stands for this
     * screen.
     */
    private void addMiscOtherDetailsRadioGroup() {
        // from xml
        radioGroupMiscDetails = (RadioGroup) findViewById(R.id.radioGroupMiscDetails);
        // radio buttons
        radio_btn_misc_farm_machinery = (RadioButton) findViewById(R.id.radio_btn_misc_farm_machinery);
        radio_btn_misc_crop_loan_insurance = (RadioButton) findViewById(R.id.radio_btn_misc_crop_loan_insurance);
        radio_btn_misc_marketing = (RadioButton) findViewById(R.id.radio_btn_misc_marketing);
        radio_btn_misc_crop_proposal = (RadioButton) findViewById(R.id.radio_btn_misc_crop_proposal);
        radio_btn_misc_other_details = (RadioButton) findViewById(R.id.radio_btn_misc_other_details);

        // Checked before the listener is attached, so marking this screen's own option does not
        // start any activity.
        radio_btn_misc_marketing.setChecked(true);
        // Click listener
        radioGroupMiscDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Any option but marketing opens its own screen and finishes this one; choosing
            // marketing only records its text.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton in the radiogroup
                switch (radioGroupMiscDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_misc_farm_machinery:
                        radioGroupMiscDetailsStr = radio_btn_misc_farm_machinery.getText().toString();
                        startActivity(new Intent(Misc3Marketing.this, Misc1FarmMachinary.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_crop_loan_insurance:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_loan_insurance.getText().toString();
                        startActivity(new Intent(Misc3Marketing.this, Misc2CropLoanInsurance.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_marketing:
                        radioGroupMiscDetailsStr = radio_btn_misc_marketing.getText().toString();
                        break;
                    case R.id.radio_btn_misc_crop_proposal:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_proposal.getText().toString();
                        startActivity(new Intent(Misc3Marketing.this, Misc4CropProposal.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_other_details:
                        radioGroupMiscDetailsStr = radio_btn_misc_other_details.getText().toString();
                        startActivity(new Intent(Misc3Marketing.this, Misc5OtherDetails.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows a spinner dialog the user cannot cancel, then starts the status request about half a
     * second later from the timer's onFinish. The request sends the number stored under
     * ppbNoStr_cr_suv_nav (empty if absent), the literal "ALL_ST" and the version string from
     * Utility.
     */
    private void callGetStatusForCropInfoJSON() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Info Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // onTick is empty and only onFinish does work, so the timer serves as a one-shot delay.
        CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Skips the request when the activity is already finishing, for example when the
                // user left during the delay.
                if (Misc3Marketing.this.isFinishing()) {
                    return;
                }
                GetStatusForCropInfoJSON callGetStatusForCropInfoJSON = new GetStatusForCropInfoJSON(Misc3Marketing.this, activityVal);
                callGetStatusForCropInfoJSON.execute(Utility.getSharedPreferences(Misc3Marketing.this).getString("ppbNoStr_cr_suv_nav", "")
                        , "ALL_ST", Utility.getVersionNameCode(Misc3Marketing.this));
            }
        }.start();
    }

    /**
     * SuccessFlag "1" with St_CropDtls "true" goes on to load crops, and St_Misc_Machnry "true"
     * also greys out and disables submit. Any other St_CropDtls value leads to the crop details
     * alert. Flag "2" shows the store prompt; other flags show SuccessMsg in an info alert.
     */
    public void parsingGetStatusForCropInfoJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(result);
            // A reply that is not JSON or lacks SuccessFlag throws and ends in the catch toast.
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                // Data is read as a string and parsed again into an array, which works whether the
                // reply carries it as an array or as array text.
                JSONArray jsonArray = new JSONArray(jsonObj.getString("Data"));
                // If Data is an empty array, getJSONObject(0) throws. The catch dismisses the
                // dialog and shows a message, and neither the crop load nor the redirect happens.
                if (jsonArray.getJSONObject(0).has("St_Misc_Machnry")) {
                    // Only the first object in Data is read.
                    St_Misc_MachnryStr = jsonArray.getJSONObject(0).getString("St_Misc_Machnry");
                    if (St_Misc_MachnryStr.equalsIgnoreCase("") || St_Misc_MachnryStr.equalsIgnoreCase("null")) {
                        St_Misc_MachnryStr = "NA";
                    }
                }
                if (jsonArray.getJSONObject(0).has("St_BasicData")) {
                    St_BasicDataStr = jsonArray.getJSONObject(0).getString("St_BasicData");
                    if (St_BasicDataStr.equalsIgnoreCase("") || St_BasicDataStr.equalsIgnoreCase("null")) {
                        St_BasicDataStr = "NA";
                    }
                }
                if (jsonArray.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsStr = jsonArray.getJSONObject(0).getString("St_LandDtls");
                    if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                        St_LandDtlsStr = "NA";
                    }
                }
                if (jsonArray.getJSONObject(0).has("St_CropDtls")) {
                    St_CropDtlsStr = jsonArray.getJSONObject(0).getString("St_CropDtls");
                    if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                        St_CropDtlsStr = "NA";
                    }
                }

                // The comparison ignores case, so "TRUE" passes, while "NA", "false" or a missing
                // key goes to the redirect alert.
                if (St_CropDtlsStr.equalsIgnoreCase("true")) {
                    // Both branches load the season/crop data, so saved rows are still shown when
                    // submit is disabled; only the button state differs.
                    if (St_Misc_MachnryStr.equalsIgnoreCase("true")) {
                        // Disable button and change the color
                        submit_misc_marketing_btn.setEnabled(false);
                        submit_misc_marketing_btn.setClickable(false);
                        submit_misc_marketing_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_misc_marketing_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        callGetCropDetailsbyPPBJson();

                    } else {
                        // Re-enables submit but leaves its colors as they are.
                        submit_misc_marketing_btn.setEnabled(true);
                        submit_misc_marketing_btn.setClickable(true);
                        callGetCropDetailsbyPPBJson();
                    }
                } else {
                    // Utility.callCustomAnotherActivityAlert gets CropDetails1Orchards as its
                    // target, and the crop load does not start.
                    Utility.callCustomAnotherActivityAlert(this, CropDetails1Orchards.class, "Kindly Freeze the Crop Details");
                }
            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }

            }
        } catch (Exception e) {
            // Covers parse errors and the empty Data case noted above; the load chain stops here.
            progressDialog.dismiss();
            Toast.makeText(Misc3Marketing.this, "Unable to read the crop info status", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same delayed-request pattern as the status call, asking for "CS_Data" for the same number;
     * the reply fills the season and crop lists.
     */
    private void callGetCropDetailsbyPPBJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Season/Crop Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (Misc3Marketing.this.isFinishing()) {
                    return;
                }
                GetCropDetailsbyPPBForCropLInMarket callGetCropDetailsbyPPBForCropLInMarketJSON = new GetCropDetailsbyPPBForCropLInMarket(Misc3Marketing.this, activityVal);
                callGetCropDetailsbyPPBForCropLInMarketJSON.execute(Utility.getSharedPreferences(Misc3Marketing.this).getString("ppbNoStr_cr_suv_nav", "")
                        , "CS_Data", Utility.getVersionNameCode(Misc3Marketing.this));
            }
        }.start();
    }

    /**
     * Builds one crop record per Data object from seven keys. getString throws if any key is
     * missing, and the catch then only dismisses the dialog, so the table stays empty and the
     * chain stops.
     */
    public void parsingGetCropDetailsbyPPBForCropLInMarket(String result) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(result);
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObj.getString("Data"));
                // A new list is made for each reply, so a repeated call replaces the records
                // instead of appending to them.
                cropDetailsByPPBForCropLInMarketMstList = new ArrayList<CropDetailsByPPBForCropLInMarketMst>();
                cropDetailsByPPBForCropLInMarketMstList.clear();
                // An empty Data array ends the chain here, and no season lists, market names or
                // saved rows are loaded.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropDetailsByPPBForCropLInMarketMst cropDetails = new CropDetailsByPPBForCropLInMarketMst(
                                "" + jsonArray.getJSONObject(i).getString("SeasonName")
                                , "" + jsonArray.getJSONObject(i).getString("Season")
                                , "" + jsonArray.getJSONObject(i).getString("CropCode")
                                , "" + jsonArray.getJSONObject(i).getString("CropName")
                                , "" + jsonArray.getJSONObject(i).getString("Production")
                                , "" + jsonArray.getJSONObject(i).getString("CropSown_E_Acres")
                                , "" + jsonArray.getJSONObject(i).getString("CropSown_E_Guntas"));
                        cropDetailsByPPBForCropLInMarketMstList.add(cropDetails);
                    }
                    if (cropDetailsByPPBForCropLInMarketMstList.size() > 0) {
                        seasonMstSpinnerValuesList();
                    }
                }
            } else {
                // Flag "2" shows the store prompt; any other flag shows SuccessMsg in an info
                // alert.
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }

            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }


    /**
     * Builds the season lists from the crop records, then moves the chain on to the market step.
     * Example: records with seasons (S1,1), (S1,1), (S2,2) give names [Select,S1,S1,S2], values
     * [0,1,1,2] and unique names [Select,S1,S2]. Picking S2 finds index 3 in the names and reads
     * value 2.
     */
    private void seasonMstSpinnerValuesList() {
        seasonNamesList = new ArrayList<String>();
        seasonValuesList = new ArrayList<String>();
        seasonUniqueNamesList = new ArrayList<String>();

        seasonNamesList.add("Select");
        seasonValuesList.add("0");

        for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
            seasonNamesList.add(cropDetailsByPPBForCropLInMarketMstList.get(i).getSeasonName());

        }
        // The set drops the repeated season names (one per crop record) and keeps "Select" at
        // position 0.
        Set<String> seasonNamesListSet = new LinkedHashSet<String>(seasonNamesList);
        seasonUniqueNamesList.clear();
        seasonUniqueNamesList.addAll(seasonNamesListSet);

        // Filled in the same record order as seasonNamesList, so the two lists stay index-aligned.
        for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
            seasonValuesList.add(cropDetailsByPPBForCropLInMarketMstList.get(i).getSeason());
        }
        // Resetting to 0 makes callGetMiscDataJson read market names first, before the saved rows
        // are fetched.
        getMarketMstDataVal = 0;
        callGetMiscDataJson();
    }

    /**
     * Fills one row's crop spinner with the crops of season vSeason, matched without regard to
     * case. It then either enables the spinner for a new row or, while restoring, selects the
     * saved crop. Both lists come from two passes of the same filter, so entry k+1 of each belongs
     * to the k-th matching record.
     */
    private void cropMstSpinnerValuesList(String vSeason, int seasonSelectedSpinIndex) {
        this.seasonSelectedSpinIndex = seasonSelectedSpinIndex;
        CropNameList = new ArrayList<String>();
        CropNameList.add("Select");
        CropNameCodeList = new ArrayList<String>();
        CropNameCodeList.add("0");
        for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
            if (cropDetailsByPPBForCropLInMarketMstList.get(i).getSeason().equalsIgnoreCase(vSeason))
                CropNameList.add(cropDetailsByPPBForCropLInMarketMstList.get(i).getCropName());
        }
        for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
            if (cropDetailsByPPBForCropLInMarketMstList.get(i).getSeason().equalsIgnoreCase(vSeason))
                CropNameCodeList.add(cropDetailsByPPBForCropLInMarketMstList.get(i).getCropCode());
        }

        cropNamesAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropNamesAryAdp
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only the row whose season changed gets the new adapter; other rows keep their own.
        allcrop_market_spin.get(this.seasonSelectedSpinIndex).setAdapter(cropNamesAryAdp);
        cropNamesAryAdp.notifyDataSetChanged();

        // New rows get an enabled crop spinner here; while restoring, the spinner keeps its
        // current enabled state.
        if (!alreadyDataCropInsured) {
            allcrop_market_spin.get(this.seasonSelectedSpinIndex).setEnabled(true);
            allcrop_market_spin.get(this.seasonSelectedSpinIndex).setClickable(true);
        }

        if (alreadyDataCropInsured) {
            // Reads the saved record at dynValCropInsured, the record being restored. The saved
            // crop code is the part before the first "|", so "A|B" gives "A". If that code is not
            // among this season's crops, indexOf gives -1.
            String valStr = marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getM_CropCode();
            String[] valStrArr = valStr.split("\\|");
            int pstn = CropNameCodeList.indexOf(valStrArr[0]);
            allcrop_market_spin.get(this.seasonSelectedSpinIndex).setSelection(pstn);
        }
    }

    /**
     * Two-step driver of the market load. With the flag at 0 it reads market names from the local
     * database, and that step sets the flag to 1 and calls back here. With the flag at 1 it shows
     * a dialog and requests the saved rows one second later.
     */
    private void callGetMiscDataJson() {
        if (getMarketMstDataVal == 0) {
            marketingMstSpinnerValuesList();
        } else {
            progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Getting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (Misc3Marketing.this.isFinishing()) {
                        return;
                    }
                    // On the path shown the flag is already 1 when this runs, so "MK" is sent;
                    // "MKR" goes out only if the flag is 0 at this moment.
                    String dataform = "MK";
                    if (getMarketMstDataVal == 0) {
                        dataform = "MKR";
                    }

                    // Sends the stored number, a literal "0", the data-form code and the version
                    // string.
                    GetMiscDataJSON callGetNewMiscDataJSON = new GetMiscDataJSON(Misc3Marketing.this, activityVal);
                    callGetNewMiscDataJSON.execute(Utility.getSharedPreferences(Misc3Marketing.this).getString("ppbNoStr_cr_suv_nav", "")
                            , "0", dataform, Utility.getVersionNameCode(Misc3Marketing.this));
                }
            }.start();
        }
    }

    /**
     * Parses the misc data reply by phase. With the flag at 1 the Data objects are saved marketing
     * rows, each turned into a record and then rebuilt in the table. Otherwise they are market
     * code/name pairs. On failure only SuccessFlag "2" gets an alert; other flags and parse errors
     * just close the dialog.
     */
    public void parsingGetMiscDataJSONResp(String result) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(result);
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObj.getString("Data"));
                if (getMarketMstDataVal == 1) {

                    // Declared once outside the loop, so a key absent from one object keeps the
                    // value read from the previous object. An empty or "null" value becomes "".
                    String m_SeasonName = "", m_Season = "", m_CropCode = "", CropName = "", Agency = "", Agency_Quintals = "", OnFarm_By = "", OnFarm_Quintals = "";
                    String Reg_Market = "", Reg_Market_Quintals = "", Purchase_PriceSP = "", Purchase_PriceOF = "", Purchase_PriceRM = "";
                    String Mill_Name = "", Mill_Q = "", Purchase_PriceM = "", Used_Q = "", Market_Type = "", Param5 = "";

                    // A fresh list for each reply, so rows from an earlier reply are not kept.
                    marketingDataGetCropMiscDataBeanList = new ArrayList<MarketingDataGetCropMiscData>();
                    marketingDataGetCropMiscDataBeanList.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("M_SeasonName")) {
                            m_SeasonName = jsonArray.getJSONObject(i).getString("M_SeasonName");
                            if (m_SeasonName.equalsIgnoreCase("") || m_SeasonName.equalsIgnoreCase("null")) {
                                m_SeasonName = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("M_Season")) {
                            m_Season = jsonArray.getJSONObject(i).getString("M_Season");
                            if (m_Season.equalsIgnoreCase("") || m_Season.equalsIgnoreCase("null")) {
                                m_Season = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("M_CropCode")) {
                            m_CropCode = jsonArray.getJSONObject(i).getString("M_CropCode");
                            if (m_CropCode.equalsIgnoreCase("") || m_CropCode.equalsIgnoreCase("null")) {
                                m_CropCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("CropName")) {
                            CropName = jsonArray.getJSONObject(i).getString("CropName");
                            if (CropName.equalsIgnoreCase("") || CropName.equalsIgnoreCase("null")) {
                                CropName = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Agency")) {
                            Agency = jsonArray.getJSONObject(i).getString("Agency");
                            if (Agency.equalsIgnoreCase("") || Agency.equalsIgnoreCase("null")) {
                                Agency = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Agency_Quintals")) {
                            Agency_Quintals = jsonArray.getJSONObject(i).getString("Agency_Quintals");
                            if (Agency_Quintals.equalsIgnoreCase("") || Agency_Quintals.equalsIgnoreCase("null")) {
                                Agency_Quintals = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("OnFarm_By")) {
                            OnFarm_By = jsonArray.getJSONObject(i).getString("OnFarm_By");
                            if (OnFarm_By.equalsIgnoreCase("") || OnFarm_By.equalsIgnoreCase("null")) {
                                OnFarm_By = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("OnFarm_Quintals")) {
                            OnFarm_Quintals = jsonArray.getJSONObject(i).getString("OnFarm_Quintals");
                            if (OnFarm_Quintals.equalsIgnoreCase("") || OnFarm_Quintals.equalsIgnoreCase("null")) {
                                OnFarm_Quintals = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Reg_Market")) {
                            Reg_Market = jsonArray.getJSONObject(i).getString("Reg_Market");
                            if (Reg_Market.equalsIgnoreCase("") || Reg_Market.equalsIgnoreCase("null")) {
                                Reg_Market = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Reg_Market_Quintals")) {
                            Reg_Market_Quintals = jsonArray.getJSONObject(i).getString("Reg_Market_Quintals");
                            if (Reg_Market_Quintals.equalsIgnoreCase("") || Reg_Market_Quintals.equalsIgnoreCase("null")) {
                                Reg_Market_Quintals = "";
                            }
                        }

                        if (jsonArray.getJSONObject(i).has("Purchase_PriceSP")) {
                            Purchase_PriceSP = jsonArray.getJSONObject(i).getString("Purchase_PriceSP");
                            if (Purchase_PriceSP.equalsIgnoreCase("") || Purchase_PriceSP.equalsIgnoreCase("null")) {
                                Purchase_PriceSP = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Purchase_PriceOF")) {
                            Purchase_PriceOF = jsonArray.getJSONObject(i).getString("Purchase_PriceOF");
                            if (Purchase_PriceOF.equalsIgnoreCase("") || Purchase_PriceOF.equalsIgnoreCase("null")) {
                                Purchase_PriceOF = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Purchase_PriceRM")) {
                            Purchase_PriceRM = jsonArray.getJSONObject(i).getString("Purchase_PriceRM");
                            if (Purchase_PriceRM.equalsIgnoreCase("") || Purchase_PriceRM.equalsIgnoreCase("null")) {
                                Purchase_PriceRM = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("MillName")) {
                            Mill_Name = jsonArray.getJSONObject(i).getString("MillName");
                            if (Mill_Name.equalsIgnoreCase("") || Mill_Name.equalsIgnoreCase("null")) {
                                Mill_Name = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Mill_Q")) {
                            Mill_Q = jsonArray.getJSONObject(i).getString("Mill_Q");
                            if (Mill_Q.equalsIgnoreCase("") || Mill_Q.equalsIgnoreCase("null")) {
                                Mill_Q = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Purchase_PriceM")) {
                            Purchase_PriceM = jsonArray.getJSONObject(i).getString("Purchase_PriceM");
                            if (Purchase_PriceM.equalsIgnoreCase("") || Purchase_PriceM.equalsIgnoreCase("null")) {
                                Purchase_PriceM = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Used_Q")) {
                            Used_Q = jsonArray.getJSONObject(i).getString("Used_Q");
                            if (Used_Q.equalsIgnoreCase("") || Used_Q.equalsIgnoreCase("null")) {
                                Used_Q = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("MarketType")) {
                            Market_Type = jsonArray.getJSONObject(i).getString("MarketType");
                            if (Market_Type.equalsIgnoreCase("") || Market_Type.equalsIgnoreCase("null")) {
                                Market_Type = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Param5")) {
                            Param5 = jsonArray.getJSONObject(i).getString("Param5");
                            if (Param5.equalsIgnoreCase("") || Param5.equalsIgnoreCase("null")) {
                                Param5 = "";
                            }
                        }

                        // Values are passed in the constructor's parameter order; the restore
                        // reads them back through the matching getters.
                        MarketingDataGetCropMiscData marketingDataGetCropMiscData = new MarketingDataGetCropMiscData(
                                "" + m_SeasonName
                                , "" + m_Season
                                , "" + m_CropCode
                                , "" + CropName
                                , "" + Agency
                                , "" + Agency_Quintals
                                , "" + OnFarm_By
                                , "" + OnFarm_Quintals
                                , "" + Reg_Market
                                , "" + Reg_Market_Quintals
                                , "" + Purchase_PriceSP
                                , "" + Purchase_PriceOF
                                , "" + Purchase_PriceRM
                                , "" + Mill_Name
                                , "" + Mill_Q
                                , "" + Purchase_PriceM
                                , "" + Used_Q
                                , "" + Market_Type
                                , "" + Param5);
                        marketingDataGetCropMiscDataBeanList.add(marketingDataGetCropMiscData);
                    }
                    // An empty Data array means nothing was saved, and the table stays empty until
                    // the user adds a row.
                    if (marketingDataGetCropMiscDataBeanList.size() > 0) {
                        setMiscMarketing();
                    }
                } else {

                    // Builds market records from MarketCode and MarketName.
                    // marketingMstSpinnerValuesList then replaces this list with the database
                    // rows, sets the flag to 1 and calls callGetMiscDataJson again.
                    marketingMstGetCropMiscDataBeanList = new ArrayList<MarketingMstGetCropMiscData>();
                    marketingMstGetCropMiscDataBeanList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MarketingMstGetCropMiscData marketingMstGetCropMiscData = new MarketingMstGetCropMiscData(
                                "" + jsonArray.getJSONObject(i).getString("MarketCode")
                                , "" + jsonArray.getJSONObject(i).getString("MarketName"));
                        marketingMstGetCropMiscDataBeanList.add(marketingMstGetCropMiscData);
                    }
                    marketingMstSpinnerValuesList();
                }
            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds the market name and code lists, placeholder first, then moves the chain on.
     * Example: database rows (M1, Alpha) and (M2, Beta) give names [Select Market Name, Alpha,
     * Beta] and codes [0, M1, M2].
     */
    private void marketingMstSpinnerValuesList() {
        marketingNameList = new ArrayList<String>();
        marketingNameList.add("Select Market Name");
        marketingCodeList = new ArrayList<String>();
        marketingCodeList.add("0");

        // The local database is the source of the market list shown in every row.
        marketingMstGetCropMiscDataBeanList = db.getAllCC_MarketingMstGetCropMiscDataData();
        for (int i = 0; i < marketingMstGetCropMiscDataBeanList.size(); i++) {
            marketingNameList.add(marketingMstGetCropMiscDataBeanList.get(i).getMarketName());
            marketingCodeList.add(marketingMstGetCropMiscDataBeanList.get(i).getMarketCode());
        }
        // Setting the flag before the call makes callGetMiscDataJson take its network branch
        // instead of returning here.
        getMarketMstDataVal = 1;
        callGetMiscDataJson();
    }

    /**
     * Starts the one-by-one rebuild of the saved rows.
     */
    private void setMiscMarketing() {
        // Loop of rows addition
        addingCropInsuredDynamicTableRow();
    }

    /**
     * Fills the code lists and hooks the add button. No row is built until the user presses add or
     * saved rows arrive.
     */
    private void initializeDynamicTableViews() {
        cropInsuredTable();
        add_marketing_produce_btn = (Button) findViewById(R.id.add_marketing_produce_btn);
        callAddRowMarketingProduce();
    }

    private void callAddRowMarketingProduce() {
        add_marketing_produce_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes the new row blank: the restore block is skipped, and the
                // crop spinner is enabled when a season is picked.
                alreadyDataCropInsured = false;
                dynamicTableRowCropInsuredList();
            }
        });
    }

    /**
     * Fills the fixed agency and market type lists. Codes and names share indexes, and apart from
     * index 0 ("0" against "Select") each code equals its name, so the name-to-code lookup in
     * getMarketingJSON returns the same text for a real choice. This method only appends, so it
     * runs once per activity, from initializeDynamicTableViews.
     */
    private void cropInsuredTable() {
        my_main_marketing_of_produce_table = (TableLayout) findViewById(R.id.my_main_marketing_of_produce_table);

        agencyMarketCodeList.add("0");
        agencyMarketCodeList.add("HACA");
        agencyMarketCodeList.add("NSC");
        agencyMarketCodeList.add("TSSDC");
        agencyMarketCodeList.add("MARKFED");
        agencyMarketCodeList.add("OILFED");
        agencyMarketCodeList.add("CCI");
        agencyMarketCodeList.add("PRIVATE SEED COMPANY");

        agencyMarketNameList.add("Select");
        agencyMarketNameList.add("HACA");
        agencyMarketNameList.add("NSC");
        agencyMarketNameList.add("TSSDC");
        agencyMarketNameList.add("MARKFED");
        agencyMarketNameList.add("OILFED");
        agencyMarketNameList.add("CCI");
        agencyMarketNameList.add("PRIVATE SEED COMPANY");

        marketTypeCodeList.add("0");
        marketTypeCodeList.add("IKP");
        marketTypeCodeList.add("PACS");
        marketTypeCodeList.add("Market");

        marketTypeNameList.add("Select");
        marketTypeNameList.add("IKP");
        marketTypeNameList.add("PACS");
        marketTypeNameList.add("Market");


    }

    /**
     * Resets the saved-row index to 0 and marks the restore as running before building the first
     * row; each row built then schedules the next.
     */
    public void addingCropInsuredDynamicTableRow() {
        dynValCropInsured = 0;
        alreadyDataCropInsured = true;
        dynamicTableRowCropInsuredList();
    }

    /**
     * Builds one table row of eighteen widgets and records each widget in its column list. While
     * restoring, it fills them from saved record dynValCropInsured and schedules the next row 1.5
     * seconds later. Columns appear left to right in the order the widgets are created below.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowCropInsuredList() {
        TableRow tr = new TableRow(this);
        int[] rowColors = {822018048, 805306623};
        // The row id is a running number that is never reused. The remove handler finds the row
        // by matching this id in trRowPotnCropInsuredList.
        tr.setId(rowIdCropInsured);
        // Recorded before the increment, so the list holds this row's own id.
        trRowPotnCropInsuredList.add(rowIdCropInsured);
        rowIdCropInsured++;
        TablerowIdCropInsured = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams txtprmsMoneyPaid = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT);
        txtprmsMoneyPaid.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams txtprmsCropInsured = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT);
        txtprmsCropInsured.setMargins(0, 5, 0, 5);

        // TableRow.LayoutParams takes pixels, so the remove button is 40 by 40 pixels.
        TableRow.LayoutParams paramsCropInsuredbtn = new TableRow.LayoutParams(40, 40);
        paramsCropInsuredbtn.setMargins(0, 5, 0, 5);

        //===remove_crop_insured_btn===
        remove_crop_insured_btn = new Button(this);
        remove_crop_insured_btn.setBackgroundResource(R.drawable.close);

        remove_crop_insured_btn.setLayoutParams(paramsCropInsuredbtn);
        allremove_crop_insured_btn.add(remove_crop_insured_btn);

        remove_crop_insured_btn.setTextSize(20);
        // Every widget of a row gets the same id, countCropInsured + 200, and a later row can
        // reuse an id after a removal lowers the count. Rows and widgets are found through the
        // lists, not through these ids.
        remove_crop_insured_btn.setId(countCropInsured + 200);
        // Asks for confirmation first; Yes removes the row and No only closes the dialog.
        remove_crop_insured_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(Misc3Marketing.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Finds this row's position by its id, which stays correct after
                                // earlier rows were removed. Example: with rows 0, 1 and 2,
                                // removing row 1 gives index 1, every list drops index 1, the id
                                // list becomes [0,2], and the next new row gets id 3.
                                if (trRowPotnCropInsuredList.size() > 0) {
                                    for (int ik = 0; ik < trRowPotnCropInsuredList.size(); ik++) {
                                        if (trRowPotnCropInsuredList.get(ik) == tr.getId()) {
                                            deleteIndexCropInsured = ik;
                                            countCropInsured--;
                                        }
                                    }
                                }

                                // Removing the same index from every column list keeps them
                                // aligned with the rows still shown.
                                allremove_crop_insured_btn.remove(deleteIndexCropInsured);
                                allseason_market_spin.remove(deleteIndexCropInsured);
                                allcrop_market_spin.remove(deleteIndexCropInsured);
                                allproduction_qtls_crop_insured_txt.remove(deleteIndexCropInsured);
                                allagency_marketing_crop_insured_spin.remove(deleteIndexCropInsured);
                                allqty_in_quintals_seed_production_edt.remove(deleteIndexCropInsured);
                                allpurchase_price_per_quintals_seed_production_edt.remove(deleteIndexCropInsured);
                                allby_whome_on_farm_edt.remove(deleteIndexCropInsured);
                                allqty_in_quintals_on_form_edt.remove(deleteIndexCropInsured);
                                allpurchase_price_per_quintals_on_form_edt.remove(deleteIndexCropInsured);
                                allmarket_type_crop_insured_spin.remove(deleteIndexCropInsured);
                                allmarket_name_crop_insured_spin.remove(deleteIndexCropInsured);
                                allqty_in_quintals_regulated_market_edt.remove(deleteIndexCropInsured);
                                allpurchase_price_per_quintals_regulated_market_edt.remove(deleteIndexCropInsured);
                                allmill_name_on_farm_edt.remove(deleteIndexCropInsured);
                                allqty_in_quintals_at_mills_edt.remove(deleteIndexCropInsured);
                                allpurchase_price_per_quintals_at_mills_edt.remove(deleteIndexCropInsured);
                                allused_for_his_own_purpose_in_qntls_edt.remove(deleteIndexCropInsured);

                                trRowPotnCropInsuredList.remove(deleteIndexCropInsured);
                                // The view leaves the table after its list entries, so
                                // getMarketingJSON no longer reads this row.
                                my_main_marketing_of_produce_table.removeView(tr);
                                // With no rows left this counter returns to 0, while
                                // rowIdCropInsured keeps counting up.
                                if (trRowPotnCropInsuredList.size() == 0) {
                                    TablerowIdCropInsured = 0;
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });
        tr.addView(remove_crop_insured_btn);
        // Every row uses the unique season list. seasonMstSpinnerValuesList makes new list
        // objects, so a row keeps the list that existed when it was built.
        ArrayAdapter<String> seasonMarketNamesrray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seasonUniqueNamesList);
        seasonMarketNamesrray.setDropDownViewResource(R.layout.spinner_textview);

        season_market_spin = new Spinner(Misc3Marketing.this);
        allseason_market_spin.add(season_market_spin);

        season_market_spin.setId(countCropInsured + 200);
        season_market_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        season_market_spin.setAdapter(seasonMarketNamesrray);
        season_market_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The row is found by the spinner's position in allseason_market_spin, so each
                // row's listener still works after other rows are removed. Position 0 ("Select")
                // leaves the crop spinner as it was.
                season_market_spin_pstn = position;
                int i = allseason_market_spin.indexOf(parent);
                if (season_market_spin_pstn > 0) {
                    String val1Str = allseason_market_spin.get(i).getSelectedItem().toString();
                    // First index of the name in the full names list; the value at that index is
                    // the season code, as in the example at seasonMstSpinnerValuesList.
                    int pos = seasonNamesList.indexOf(val1Str);
                    String sesonValStr = seasonValuesList.get(pos);
                    cropMstSpinnerValuesList(sesonValStr, i);
                }

                if (alreadyDataCropInsured) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tr.addView(season_market_spin);
        // Starts with the crop list of the last season chosen in any row, which is empty before
        // any season is picked; choosing this row's season replaces it.
        cropNamesAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList);
        cropNamesAryAdp
                .setDropDownViewResource(R.layout.spinner_textview);

        crop_market_spin = new Spinner(this);
        allcrop_market_spin.add(crop_market_spin);

        crop_market_spin.setId(countCropInsured + 200);
        crop_market_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_market_spin.setAdapter(cropNamesAryAdp);
        // Only stores the position; getMarketingJSON reads the selected crop name from the spinner
        // itself.
        crop_market_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                crop_market_spin_pstn = position;
                int i = allcrop_market_spin.indexOf(parent);
                if (crop_market_spin_pstn > 0) {
                    if (alreadyDataCropInsured) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tr.addView(crop_market_spin);

        // Filled from the saved Param5 when restoring and sent back as Param5.
        production_qtls_crop_insured_txt = new TextView(this);
        production_qtls_crop_insured_txt.setLayoutParams(txtprmsCropInsured);
        production_qtls_crop_insured_txt.setGravity(Gravity.CENTER);
        production_qtls_crop_insured_txt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        production_qtls_crop_insured_txt.setSingleLine(true);
        production_qtls_crop_insured_txt.setInputType(InputType.TYPE_CLASS_TEXT);
        production_qtls_crop_insured_txt.setId(countCropInsured + 200);
        allproduction_qtls_crop_insured_txt.add(production_qtls_crop_insured_txt);

        tr.addView(production_qtls_crop_insured_txt);
        // Agency names are shown; getMarketingJSON turns the chosen name back into its code.
        ArrayAdapter<String> agencymarketingCropInsuredarrAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, agencyMarketNameList);
        agencymarketingCropInsuredarrAdp.setDropDownViewResource(R.layout.spinner_textview);

        agency_marketing_crop_insured_spin = new Spinner(this);
        allagency_marketing_crop_insured_spin.add(agency_marketing_crop_insured_spin);

        agency_marketing_crop_insured_spin.setId(countCropInsured + 200);
        agency_marketing_crop_insured_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        agency_marketing_crop_insured_spin.setAdapter(agencymarketingCropInsuredarrAdp);
        // Only stores the position; the value is read from the spinner at submit time.
        agency_marketing_crop_insured_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                agency_marketing_crop_insured_spin_pstn = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tr.addView(agency_marketing_crop_insured_spin);

        // Quantity fields use the phone input class and price fields the number class. Both get
        // the two Utility filters with 6 passed, while the two name fields get 75.
        qty_in_quintals_seed_production_edt = new EditText(this);
        qty_in_quintals_seed_production_edt.setLayoutParams(txtprmsMoneyPaid);
        qty_in_quintals_seed_production_edt.setGravity(Gravity.CENTER);
        qty_in_quintals_seed_production_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        qty_in_quintals_seed_production_edt.setSingleLine(true);
        qty_in_quintals_seed_production_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        qty_in_quintals_seed_production_edt.setId(countCropInsured + 200);
        qty_in_quintals_seed_production_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allqty_in_quintals_seed_production_edt.add(qty_in_quintals_seed_production_edt);

        tr.addView(qty_in_quintals_seed_production_edt);

        purchase_price_per_quintals_seed_production_edt = new EditText(this);
        purchase_price_per_quintals_seed_production_edt.setLayoutParams(txtprmsCropInsured);
        purchase_price_per_quintals_seed_production_edt.setGravity(Gravity.CENTER);
        purchase_price_per_quintals_seed_production_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        purchase_price_per_quintals_seed_production_edt.setSingleLine(true);
        purchase_price_per_quintals_seed_production_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        purchase_price_per_quintals_seed_production_edt.setId(countCropInsured + 200);
        purchase_price_per_quintals_seed_production_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allpurchase_price_per_quintals_seed_production_edt.add(purchase_price_per_quintals_seed_production_edt);

        tr.addView(purchase_price_per_quintals_seed_production_edt);

        by_whome_on_farm_edt = new EditText(this);
        by_whome_on_farm_edt.setLayoutParams(txtprmsCropInsured);
        by_whome_on_farm_edt.setGravity(Gravity.CENTER);
        by_whome_on_farm_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        by_whome_on_farm_edt.setSingleLine(true);
        by_whome_on_farm_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        by_whome_on_farm_edt.setId(countCropInsured + 200);
        by_whome_on_farm_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(75)});
        allby_whome_on_farm_edt.add(by_whome_on_farm_edt);

        tr.addView(by_whome_on_farm_edt);

        qty_in_quintals_on_form_edt = new EditText(this);
        qty_in_quintals_on_form_edt.setLayoutParams(txtprmsMoneyPaid);
        qty_in_quintals_on_form_edt.setGravity(Gravity.CENTER);
        qty_in_quintals_on_form_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        qty_in_quintals_on_form_edt.setSingleLine(true);
        qty_in_quintals_on_form_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        qty_in_quintals_on_form_edt.setId(countCropInsured + 200);
        qty_in_quintals_on_form_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allqty_in_quintals_on_form_edt.add(qty_in_quintals_on_form_edt);

        tr.addView(qty_in_quintals_on_form_edt);

        purchase_price_per_quintals_on_form_edt = new EditText(this);
        purchase_price_per_quintals_on_form_edt.setLayoutParams(txtprmsCropInsured);
        purchase_price_per_quintals_on_form_edt.setGravity(Gravity.CENTER);
        purchase_price_per_quintals_on_form_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        purchase_price_per_quintals_on_form_edt.setSingleLine(true);
        purchase_price_per_quintals_on_form_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        purchase_price_per_quintals_on_form_edt.setId(countCropInsured + 200);
        purchase_price_per_quintals_on_form_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allpurchase_price_per_quintals_on_form_edt.add(purchase_price_per_quintals_on_form_edt);

        tr.addView(purchase_price_per_quintals_on_form_edt);

        // Sets a larger text size on the closed spinner view; the dropdown uses the platform item
        // layout.
        ArrayAdapter<String> market_type_arrAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, marketTypeNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        market_type_arrAdp
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The market type chosen here decides whether the same row's market name spinner can be
        // used.
        market_type_crop_insured_spin = new SearchableSpinner(this);
        allmarket_type_crop_insured_spin.add(market_type_crop_insured_spin);

        market_type_crop_insured_spin.setId(countCropInsured + 200);
        market_type_crop_insured_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        market_type_crop_insured_spin.setAdapter(market_type_arrAdp);
        market_type_crop_insured_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                market_type_crop_insured_spin_pstn = position;
                int i = allmarket_type_crop_insured_spin.indexOf(parent);
                String selectedVal = allmarket_type_crop_insured_spin.get(i).getSelectedItem().toString();
                // Only "Market" (case ignored) enables the row's market name. IKP or PACS disables
                // it and puts it back to the placeholder. Position 0 leaves it unchanged, so
                // choosing "Select" again does not clear a chosen market.
                if (market_type_crop_insured_spin_pstn > 0) {
                    if (selectedVal.equalsIgnoreCase("Market")) {
                        allmarket_name_crop_insured_spin.get(i).setEnabled(true);
                        allmarket_name_crop_insured_spin.get(i).setClickable(true);
                    } else {
                        allmarket_name_crop_insured_spin.get(i).setEnabled(false);
                        allmarket_name_crop_insured_spin.get(i).setClickable(false);
                        allmarket_name_crop_insured_spin.get(i).setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tr.addView(market_type_crop_insured_spin);

        // Shows marketingNameList, which the market load step must have filled before the row is
        // built.
        ArrayAdapter<String> market_name_arrAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, marketingNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        market_name_arrAdp
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        market_name_crop_insured_spin = new SearchableSpinner(this);
        allmarket_name_crop_insured_spin.add(market_name_crop_insured_spin);

        market_name_crop_insured_spin.setId(countCropInsured + 200);
        market_name_crop_insured_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        market_name_crop_insured_spin.setAdapter(market_name_arrAdp);
        // Starts disabled; a market type of "Market" enables it.
        market_name_crop_insured_spin.setEnabled(false);
        market_name_crop_insured_spin.setClickable(false);
        // Reads the code at the chosen position from the parallel code list, where position 0
        // gives "0".
        market_name_crop_insured_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                market_name_crop_insured_spin_pstn = position;
                int i = allmarket_name_crop_insured_spin.indexOf(parent);
                String valStr = marketingCodeList.get(position);
                if (market_type_crop_insured_spin_pstn == 0) {

                } else {


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tr.addView(market_name_crop_insured_spin);

        qty_in_quintals_regulated_market_edt = new EditText(this);
        qty_in_quintals_regulated_market_edt.setLayoutParams(txtprmsMoneyPaid);
        qty_in_quintals_regulated_market_edt.setGravity(Gravity.CENTER);
        qty_in_quintals_regulated_market_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        qty_in_quintals_regulated_market_edt.setSingleLine(true);
        qty_in_quintals_regulated_market_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        qty_in_quintals_regulated_market_edt.setId(countCropInsured + 200);
        qty_in_quintals_regulated_market_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allqty_in_quintals_regulated_market_edt.add(qty_in_quintals_regulated_market_edt);

        tr.addView(qty_in_quintals_regulated_market_edt);

        purchase_price_per_quintals_regulated_market_edt = new EditText(this);
        purchase_price_per_quintals_regulated_market_edt.setLayoutParams(txtprmsCropInsured);
        purchase_price_per_quintals_regulated_market_edt.setGravity(Gravity.CENTER);
        purchase_price_per_quintals_regulated_market_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        purchase_price_per_quintals_regulated_market_edt.setSingleLine(true);
        purchase_price_per_quintals_regulated_market_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        purchase_price_per_quintals_regulated_market_edt.setId(countCropInsured + 200);
        purchase_price_per_quintals_regulated_market_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allpurchase_price_per_quintals_regulated_market_edt.add(purchase_price_per_quintals_regulated_market_edt);

        tr.addView(purchase_price_per_quintals_regulated_market_edt);

        mill_name_on_farm_edt = new EditText(this);
        mill_name_on_farm_edt.setLayoutParams(txtprmsCropInsured);
        mill_name_on_farm_edt.setGravity(Gravity.CENTER);
        mill_name_on_farm_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        mill_name_on_farm_edt.setSingleLine(true);
        mill_name_on_farm_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        mill_name_on_farm_edt.setId(countCropInsured + 200);
        mill_name_on_farm_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(75)});
        allmill_name_on_farm_edt.add(mill_name_on_farm_edt);

        tr.addView(mill_name_on_farm_edt);

        qty_in_quintals_at_mills_edt = new EditText(this);
        qty_in_quintals_at_mills_edt.setLayoutParams(txtprmsMoneyPaid);
        qty_in_quintals_at_mills_edt.setGravity(Gravity.CENTER);
        qty_in_quintals_at_mills_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        qty_in_quintals_at_mills_edt.setSingleLine(true);
        qty_in_quintals_at_mills_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        qty_in_quintals_at_mills_edt.setId(countCropInsured + 200);
        qty_in_quintals_at_mills_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allqty_in_quintals_at_mills_edt.add(qty_in_quintals_at_mills_edt);

        tr.addView(qty_in_quintals_at_mills_edt);

        purchase_price_per_quintals_at_mills_edt = new EditText(this);
        purchase_price_per_quintals_at_mills_edt.setLayoutParams(txtprmsCropInsured);
        purchase_price_per_quintals_at_mills_edt.setGravity(Gravity.CENTER);
        purchase_price_per_quintals_at_mills_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        purchase_price_per_quintals_at_mills_edt.setSingleLine(true);
        purchase_price_per_quintals_at_mills_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        purchase_price_per_quintals_at_mills_edt.setId(countCropInsured + 200);
        purchase_price_per_quintals_at_mills_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allpurchase_price_per_quintals_at_mills_edt.add(purchase_price_per_quintals_at_mills_edt);

        tr.addView(purchase_price_per_quintals_at_mills_edt);

        used_for_his_own_purpose_in_qntls_edt = new EditText(this);
        used_for_his_own_purpose_in_qntls_edt.setLayoutParams(txtprmsCropInsured);
        used_for_his_own_purpose_in_qntls_edt.setGravity(Gravity.CENTER);
        used_for_his_own_purpose_in_qntls_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        used_for_his_own_purpose_in_qntls_edt.setSingleLine(true);
        used_for_his_own_purpose_in_qntls_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        used_for_his_own_purpose_in_qntls_edt.setId(countCropInsured + 200);
        used_for_his_own_purpose_in_qntls_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(6)});
        allused_for_his_own_purpose_in_qntls_edt.add(used_for_his_own_purpose_in_qntls_edt);

        tr.addView(used_for_his_own_purpose_in_qntls_edt);

        // The row is added to the table before the restore, so the selections below apply to
        // widgets already in the layout.
        my_main_marketing_of_produce_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        // An error while filling a saved row lands in the empty catch. The rest of that row stays
        // blank and no timer starts, so later saved rows are not built and alreadyDataCropInsured
        // stays true.
        try {
            if (alreadyDataCropInsured) {
                // Maps the saved season code to a spinner position in two steps: the code's first
                // index in seasonValuesList, then the name at that index, then that name's index
                // among the unique names. With the earlier example, saved code 2 gives index 3,
                // name S2, position 2. Selecting the season fires its listener, which fills the
                // crop spinner and selects the crop.
                int getSeasonPstn = seasonValuesList.indexOf(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getM_Season());
                if (getSeasonPstn >= 0) {
                String m_SeasonName_Str = seasonNamesList.get(getSeasonPstn);
                int pstn2 = seasonUniqueNamesList.indexOf(m_SeasonName_Str);
                season_market_spin.setSelection(pstn2, true);
                }

                production_qtls_crop_insured_txt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getParam5());

                // Saved codes are looked up in the code lists, whose indexes match the spinner
                // items.
                int pstn3 = agencyMarketCodeList.indexOf(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getAgency());
                agency_marketing_crop_insured_spin.setSelection(pstn3, true);

                qty_in_quintals_seed_production_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getAgency_Quintals());

                purchase_price_per_quintals_seed_production_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getPurchase_PriceSP());

                by_whome_on_farm_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getOnFarm_By());

                qty_in_quintals_on_form_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getOnFarm_Quintals());

                purchase_price_per_quintals_on_form_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getPurchase_PriceOF());

                // The type is set before the market name; when the type listener fires for a type
                // other than Market, it resets the name to the placeholder.
                int pstn4 = marketTypeCodeList.indexOf(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getMarketType());
                market_type_crop_insured_spin.setSelection(pstn4, true);

                int pstn5 = marketingCodeList.indexOf(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getReg_Market());
                market_name_crop_insured_spin.setSelection(pstn5, true);

                qty_in_quintals_regulated_market_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getReg_Market_Quintals());

                purchase_price_per_quintals_regulated_market_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getPurchase_PriceRM());

                mill_name_on_farm_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getMillName());

                qty_in_quintals_at_mills_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getMill_Q());

                purchase_price_per_quintals_at_mills_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getPurchase_PriceM());

                used_for_his_own_purpose_in_qntls_edt.setText(marketingDataGetCropMiscDataBeanList.get(dynValCropInsured).getUsed_Q());

                dynamicRowAddingLoopCropInsuredVal = dynValCropInsured;
                // dynValCropInsured was just used with get, so it is below the list size and the
                // timer branch runs. Example: three saved rows are built at about 0, 1.5 and 3
                // seconds, and the flag clears at about 4.5 seconds.
                if (dynValCropInsured == marketingDataGetCropMiscDataBeanList.size()) {

                } else {
                    // Add the next stored row after a short delay
                    CountDownTimer countDownTimer = new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // Moves to the next saved record before deciding whether to build it.
                            dynValCropInsured++;
                            if (dynValCropInsured != marketingDataGetCropMiscDataBeanList.size()) {
                                dynamicTableRowCropInsuredList();
                            } else {
                                // After the last saved row the flag is cleared, so later season
                                // picks enable the crop spinner and new rows start blank.
                                alreadyDataCropInsured = false;
                            }
                        }
                    }.start();
                }
            }
        } catch (Exception e) {

        }
        // Counted after the restore, so this row's widgets used the old count for their ids. After
        // the first row the count is 1 and the row takes table_row1_color; the second takes
        // table_row2_color, and so on. The remove handler does not recolor the rows that remain.
        countCropInsured++;
        //Even Row colored differently
        if (countCropInsured % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        //Odd Row colored differently
        if (countCropInsured % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    // ===UpdateCropMarketDetails=====
    private void callUpdateCropMarketDetails() {
        // The request body is built before any dialog is shown, so a failure only shows a toast.
        String marketingJSON = getMarketingJSON();
        if (marketingJSON == null) {
            Toast.makeText(Misc3Marketing.this, "Unable to prepare the marketing details", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments: the stored number, two empty strings, the marketing JSON array, the stored
        // UserId and the version string.
        UpdateCropMarketDetails updatecropinfo = new UpdateCropMarketDetails(this, activityVal);
        updatecropinfo.execute(Utility.getSharedPreferences(Misc3Marketing.this).getString("ppbNoStr_cr_suv_nav", "")
                , ""
                , ""
                , marketingJSON
                , Utility.getSharedPreferences(Misc3Marketing.this).getString("UserId", "")
                , Utility.getVersionNameCode(Misc3Marketing.this));
    }

    /**
     * Unlike the load replies, success here is SuccessFlag "3". The message is toasted, and 1.5
     * seconds later this screen starts again and finishes, so the table is rebuilt from the
     * server's saved rows.
     */
    public void parsingUpdateCropMarketDetailsResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(result);
            if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(Misc3Marketing.this, "" + jsonObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                //Refresh Same Activity
                CountDownTimer countDownTimer = new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (Misc3Marketing.this.isFinishing()) {
                            return;
                        }
                        // The new activity starts with empty row lists and counters and runs the
                        // whole load chain again.
                        Intent intent = new Intent(Misc3Marketing.this, Misc3Marketing.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jsonObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(this, "Info", "" + jsonObj.getString("SuccessMsg"), true);
                }

            }
        } catch (Exception e) {
            // A reply that is not JSON or lacks SuccessFlag lands here, and the user is told to
            // try again.
            progressDialog.dismiss();
            Toast.makeText(Misc3Marketing.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Serializes every row still in the table, in table order, into a JSON array. Its keys match
     * those read in parsingGetMiscDataJSONResp, plus Param1 to Param4. Spinner names are turned
     * back into codes through the parallel lists, and empty numeric fields are sent as "0".
     * Returns null if building any row throws.
     */
    private String getMarketingJSON() {
        try {
            JSONArray m_Main_Array = new JSONArray();
            // The remove-button list gives the row count; the other column lists have the same
            // length.
            for (int ik = 0; ik < allremove_crop_insured_btn.size(); ik++) {

                JSONObject object = new JSONObject();
                String seasonCodeValStr = "";
                // A season left on "Select" is sent as "", and seasonCodeValStr stays "" for the
                // crop lookup below.
                if (allseason_market_spin.get(ik).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    object.put("M_Season", "");
                } else {
                    int seasonPstn = seasonNamesList.indexOf(allseason_market_spin.get(ik).getSelectedItem().toString());
                    seasonCodeValStr = seasonValuesList.get(seasonPstn);
                    object.put("M_Season", seasonCodeValStr);

                }
                if (allcrop_market_spin.get(ik).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    object.put("M_CropCode", "");
                } else {
                    // Rebuilds this row's crop list from its own season instead of using
                    // CropNameCodeList, which may belong to another row. These lists have no
                    // "Select" entry, so a crop's index here is one less than in the spinner. If
                    // the season is "Select" while a crop is chosen, no record matches unless a
                    // record has an empty season; indexOf then gives -1, get throws and the method
                    // returns null.
                    List<String> rowCropNameList = new ArrayList<String>();
                    List<String> rowCropNameCodeList = new ArrayList<String>();
                    for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
                        if (cropDetailsByPPBForCropLInMarketMstList.get(i).getSeason().equalsIgnoreCase(seasonCodeValStr)) {
                            rowCropNameList.add(cropDetailsByPPBForCropLInMarketMstList.get(i).getCropName());
                            rowCropNameCodeList.add(cropDetailsByPPBForCropLInMarketMstList.get(i).getCropCode());
                        }
                    }

                    // Takes the first index of the chosen crop name among this season's crops, so
                    // two crops of one season with the same name both map to the first one's code.
                    int pos3 = rowCropNameList.indexOf(allcrop_market_spin.get(ik).getSelectedItem().toString());
                    String cropCodeStr = rowCropNameCodeList.get(pos3);
                    object.put("M_CropCode", "" + cropCodeStr);

                }
                if (allagency_marketing_crop_insured_spin.get(ik).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    object.put("Agency", "");
                } else {
                    // The agency name maps to the code at the same index.
                    int pos = agencyMarketNameList.indexOf(allagency_marketing_crop_insured_spin.get(ik).getSelectedItem().toString());
                    String agencyCodeStr = agencyMarketCodeList.get(pos);
                    object.put("Agency", "" + agencyCodeStr);
                }
                // Empty quantity and price fields are sent as "0"; filled ones are sent as typed.
                if (allqty_in_quintals_seed_production_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Agency_Quintals", "0");
                } else {
                    object.put("Agency_Quintals", allqty_in_quintals_seed_production_edt.get(ik).getText().toString());
                }
                // Text fields such as this one and MillName are sent as typed, empty text
                // included.
                object.put("OnFarm_By", allby_whome_on_farm_edt.get(ik).getText().toString());
                if (allqty_in_quintals_on_form_edt.get(ik).getText().toString().length() == 0) {
                    object.put("OnFarm_Quintals", "0");
                } else {
                    object.put("OnFarm_Quintals", allqty_in_quintals_on_form_edt.get(ik).getText().toString());
                }
                // The market placeholder is "Select Market Name", which does not equal "Select".
                // An untouched market name therefore goes through the lookup and is sent as code
                // "0".
                if (allmarket_name_crop_insured_spin.get(ik).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    object.put("Reg_Market", "");
                } else {
                    int pos = marketingNameList.indexOf(allmarket_name_crop_insured_spin.get(ik).getSelectedItem().toString());
                    String marketCodeStr = marketingCodeList.get(pos);
                    object.put("Reg_Market", "" + marketCodeStr);
                }

                if (allqty_in_quintals_regulated_market_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Reg_Market_Quintals", "0");
                } else {
                    object.put("Reg_Market_Quintals", allqty_in_quintals_regulated_market_edt.get(ik).getText().toString());
                }
                if (allpurchase_price_per_quintals_seed_production_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Purchase_PriceSP", "0");
                } else {
                    object.put("Purchase_PriceSP", allpurchase_price_per_quintals_seed_production_edt.get(ik).getText().toString());
                }
                if (allpurchase_price_per_quintals_on_form_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Purchase_PriceOF", "0");
                } else {
                    object.put("Purchase_PriceOF", allpurchase_price_per_quintals_on_form_edt.get(ik).getText().toString());
                }

                if (allpurchase_price_per_quintals_regulated_market_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Purchase_PriceRM", "0");
                } else {
                    object.put("Purchase_PriceRM", allpurchase_price_per_quintals_regulated_market_edt.get(ik).getText().toString());
                }
                object.put("MillName", allmill_name_on_farm_edt.get(ik).getText().toString());
                if (allqty_in_quintals_at_mills_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Mill_Q", "0");
                } else {
                    object.put("Mill_Q", allqty_in_quintals_at_mills_edt.get(ik).getText().toString());
                }
                if (allpurchase_price_per_quintals_at_mills_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Purchase_PriceM", "0");
                } else {
                    object.put("Purchase_PriceM", allpurchase_price_per_quintals_at_mills_edt.get(ik).getText().toString());
                }
                if (allused_for_his_own_purpose_in_qntls_edt.get(ik).getText().toString().length() == 0) {
                    object.put("Used_Q", "0");
                } else {
                    object.put("Used_Q", allused_for_his_own_purpose_in_qntls_edt.get(ik).getText().toString());
                }
                if (allmarket_type_crop_insured_spin.get(ik).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    object.put("MarketType", "");
                } else {
                    // The market type name maps to the code at the same index.
                    int pos = marketTypeNameList.indexOf(allmarket_type_crop_insured_spin.get(ik).getSelectedItem().toString());
                    String marketTypeCodeStr = marketTypeCodeList.get(pos);
                    object.put("MarketType", "" + marketTypeCodeStr);
                }

                // Param1 to Param4 are sent empty; Param5 carries the production text, or "0" when
                // it is empty.
                object.put("Param1", "");
                object.put("Param2", "");
                object.put("Param3", "");
                object.put("Param4", "");
                if (allproduction_qtls_crop_insured_txt.get(ik).getText().toString().length() == 0) {
                    object.put("Param5", "0");
                } else {
                    object.put("Param5", allproduction_qtls_crop_insured_txt.get(ik).getText().toString());
                }
                m_Main_Array.put(object);
            }

            return m_Main_Array.toString();
        } catch (Exception e) {

        }
        // null is returned when building any row throws, and callUpdateCropMarketDetails then does
        // not send the request.
        return null;


    }


    /**
     * Routes all tab buttons to this activity's onClick and colors the misc tab with
     * white_biscuit.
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

        misc_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Each tab opens its screen and finishes this one, and the submit button sends the table. A
     * disabled button delivers no clicks, so when St_Misc_Machnry is "true" nothing is submitted
     * from here.
     */
    @Override
    public void onClick(View v) {
        if (v == farmer_details_tab_btn) {
            //Next Activity Intent
            startActivity(new Intent(Misc3Marketing.this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            //Next Activity Intent
            startActivity(new Intent(Misc3Marketing.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            //Next Activity Intent
            startActivity(new Intent(Misc3Marketing.this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {
            //Next Activity Intent
            startActivity(new Intent(Misc3Marketing.this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {
            //Next Activity Intent
            startActivity(new Intent(Misc3Marketing.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {
            //Next Activity Intent
            startActivity(new Intent(Misc3Marketing.this, FinalFreeze.class));
            finish();
        }
        if (v == submit_misc_marketing_btn) {
            callUpdateCropMarketDetails();
        }

    }

    /**
     * Dismisses the progress dialog held in the field, which is the most recent one created.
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
     * Error callback: closes the dialog so the screen can be used again, and shows the message.
     */
    public void onError(String strMsg) {
        progressDialog.dismiss();
        Toast.makeText(Misc3Marketing.this, strMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back leaves to the navigation menu, not to the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Misc3Marketing.this, CropSurveyNavigationMenu.class));
        finish();
    }

    /**
     * Back and home key presses are consumed here; they open the navigation menu and finish this
     * screen. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(Misc3Marketing.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
