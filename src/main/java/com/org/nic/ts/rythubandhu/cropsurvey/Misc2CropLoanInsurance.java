/*
 * Loads, shows and submits a farmer's crop-loan and crop-insurance answers as two editable tables,
 * keyed by the value stored under ppbNoStr_cr_suv_nav in shared preferences. Start-up is a chain
 * of server calls, each behind a progress dialog and a one-second timer: crop status, then this
 * farmer's season and crop rows, then saved loan data (type "99"), then saved insurance data (type
 * "999"), with each parsing...Resp method starting the next step. Saved rows are rebuilt one at a
 * time by timers. The alreadyData flags and the dynVal indexes tell the spinner listeners to
 * restore saved selections instead of clearing fields. Each row's views sit in parallel all* lists
 * in on-screen order, and submit reads them back into two JSON arrays that go out with the yes/no
 * answers.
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
import androidx.cardview.widget.CardView;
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
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropDetailsByPPBForCropLInMarketMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.GetCropMisc2DataCropInsured;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.GetCropMisc2DataCropLoan;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsbyPPBForCropLInMarket;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropLoanInsDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the tab buttons and the submit button share the single
 * onClick dispatcher near the end; every other control gets its own inline listener.
 */
public class Misc2CropLoanInsurance extends AppCompatActivity implements View.OnClickListener {
    private View view;

    private DatabaseHelper db;

    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();

    private Button submit_misc_farm_machinery_btn;

    private TextView headerid;
    private ImageView backImgView;
    private Button crop_details_tab_btn;
    private Button add_misc_crop_loan_btn;
    private Button land_details_tab_btn;
    private Button final_freeze_tab_btn;
    private Button farmer_details_tab_btn;
    private Button crop_info_tab_btn;
    private Button other_crop_details_tab_btn;
    private Button misc_details_tab_btn;

    private RadioGroup radioGroup_crop_loan_taken;
    private RadioGroup radioGroup_crop_insured;
    private RadioButton radio_btn_crop_loan_taken_yes;
    private RadioButton radio_btn_crop_loan_taken_no;
    private RadioButton radio_btn_crop_insured_yes;
    private RadioButton radio_btn_crop_insured_no;
    private String radioGroup_crop_loan_takenStr = "";
    private String radioGroup_crop_insuredStr = "";
    private RadioButton radio_btn_misc_farm_machinery;
    private RadioButton radio_btn_misc_crop_loan_insurance;
    private RadioButton radio_btn_misc_marketing;
    private RadioButton radio_btn_misc_crop_proposal;
    private RadioButton radio_btn_misc_other_details;
    private RadioGroup radioGroupMiscDetails;
    private String radioGroupMiscDetailsStr = "";

    private CardView crop_loan_misc_cardview;
    private CardView crop_insured_misc_cardview;

    private Button add_misc_crop_insurance_btn;

    private TableLayout my_main_crop_loan_misc_table;
    private TableLayout my_main_crop_insured_table;

    private ProgressDialog progressDialog;
    private static final String TAG = Misc4CropProposal.class.getSimpleName();

    /**
     * Passed as the second constructor argument to the status, misc-data, crop-detail and update
     * tasks. The crop master request in callGetCropDetailsMstJson passes 32 in that place instead.
     */
    int activityVal = 22;
    /**
     * Status strings copied from element 0 of the status reply. A key that is absent leaves "",
     * and an empty or literal "null" value becomes "NA". Only St_CropDtlsStr and
     * St_Misc_MachnryStr change behaviour, and only a case-insensitive "true" counts as set.
     */
    private String St_Misc_MachnryStr = ""; // true-------false
    private String St_BasicDataStr = "";// true-------false
    private String St_LandDtlsStr = ""; // true-------false
    private String St_CropDtlsStr = ""; // true-------false

    /**
     * Selects which saved dataset the next misc-data request fetches and which one the next reply
     * is parsed as: 0 means loan data (type "99"), any other value means insurance data (type
     * "999"). The two replies are told apart only by this field, so it must be switched before the
     * second request is sent.
     */
    private int gettingCropDataLoanOrInsuredVal = 0;
    /**
     * Saved loan rows from the server, one bean per row, in reply order. The loan restore reads it
     * by index dynValCropLoan, and the insurance stage and the restore timer check its size.
     */
    private List<GetCropMisc2DataCropLoan> getCropMisc2DataCropLoanBeanJSONS = new ArrayList<>();
    private List<GetCropMisc2DataCropInsured> getCropMisc2DataCropInsuredBeanJSONS = new ArrayList<>();
    /**
     * Set true once both saved lists have entries, and never set back to false. When it is true,
     * the insured answer and insured rows are applied only after the last saved loan row has been
     * rebuilt, so the two restores do not run side by side.
     */
    private boolean cropLoanInsuranceBoth = false;
    private boolean cropLoan = false;
    private boolean cropInsuranceBoth = false;
    /**
     * This farmer's season and crop rows from the CS_Data request. The season lists, the
     * per-season crop lists, the extent auto-fill and the name-to-code lookups in both JSON
     * builders all read it, so it must be loaded before any row is built or submitted.
     */
    private List<CropDetailsByPPBForCropLInMarketMst> cropDetailsByPPBForCropLInMarketMstList = new ArrayList<>();

    /**
     * Only ever "1", so parsingGetCropDetailsJSONResp always takes its crop-type branch.
     */
    private String cropTypeVal = "1";
    private List<String> CropNameCodeList;
    private List<String> CropTypeCropVarietyList;
    private List<String> CropNameCropVarietyList;
    private List<String> InterCropNameCodeList;
    private List<String> InterCropTypeList;
    private List<String> InterCropTypeNameList;
    private List<String> CropVarietyCodeList;
    private List<String> CropTypeList;
    private List<String> CropTypeNameList;

    private EditText amount_crop_loan_edt;
    private EditText amount_premiun_crop_insured_edt;

    /**
     * Items for every row's season spinner: "Select" first, then each distinct season name in the
     * order it first appears in the crop detail rows.
     */
    private List<String> seasonUniqueNamesList = new ArrayList<>();
    private List<String> cropSown_E_AcresList = new ArrayList<>();
    private List<String> cropSown_E_GuntasList = new ArrayList<>();
    private int seasonSelectedSpinIndex = 0;

    private int cropLoanOrInsuredFlag = 0; // 0 - cropLoan, 1 - cropInsured

    ArrayAdapter<String> cropNamesAryAdp;
    ArrayAdapter<String> cropNamesInsuredAryAdp;

    /**
     * Parallel to bankCodeList. Index 0 holds "Select Bank Name" and "0", and index i+1 holds the
     * i-th bank from the local database. The bank listener reads bankCodeList by spinner position,
     * so the two lists must stay aligned.
     */
    private List<String> bankNameList;
    private List<String> bankCodeList;
    private List<BankMst> getBankMstDataBeanList;
    private String bank_name_update_bank_details_spinSelectedBankCode = "";
    private int bank_name_update_bank_details_spinPostion = 0;
    private String bank_name_update_bank_details_spinSelectedBankName = "";
    private List<BankBranchMst> bankBranchMstBeanList;
    /**
     * Branch lists for the bank chosen most recently in any loan row. Each bank selection replaces
     * them with new lists whose index 0 is "Select Branch", "0" and "0", so they do not keep a
     * given row's branches.
     */
    private List<String> branchNameList = new ArrayList<>();
    private List<String> branchCodeList = new ArrayList<>();
    private List<String> ifscCodeList = new ArrayList<>();
    private int bank_branch_name_update_bank_details_spinPosition = 0;
    ArrayAdapter<String> brancBankNamesAryAdp;
    private int bankSelectedSpinIndex = 0;

    /**
     * True while saved loan rows are being rebuilt. In that mode a new row's crop and branch
     * spinners stay enabled, the listeners select saved codes instead of clearing extents, and the
     * restore timer sets the flag false after the last saved row. The add button also sets it
     * false.
     */
    private Boolean alreadyDataCropLoan = false;
    /**
     * Count used for the next loan row's view ids and colour. It goes up for each added row and
     * down for each removed row.
     */
    private Integer countCropLoan = 0;
    /**
     * One list per column of the loan table. The same index in every list, and in
     * trRowPotnOrchardAreaList, is the same row, counted in on-screen order. Building a row
     * appends to each list, and removing a row takes the same index out of all of them.
     */
    private List<Button> allremove_crop_laon_btn = new ArrayList<>();
    private List<Spinner> allseason_crop_loan_spin = new ArrayList<>();
    private List<Spinner> allcrop_type_crop_loan_spin = new ArrayList<>();
    private List<SearchableSpinner> allbank_crop_loan_spin = new ArrayList<>();
    private List<SearchableSpinner> allbranch_bank_crop_loan_spin = new ArrayList<>();
    private List<TextView> allextent_ac_crop_loan_edt = new ArrayList<>();
    private List<TextView> allextent_gu_crop_loan_edt = new ArrayList<>();
    private List<EditText> allamount_crop_loan_edt = new ArrayList<>();

    /**
     * Point at the views of the loan row built most recently. Listeners do not use these; they
     * find their own row through indexOf on the all* lists.
     */
    private Button remove_crop_laon_btn;
    private Spinner season_crop_loan_spin;
    private Spinner crop_type_crop_loan_spin;
    private TextView extent_ac_crop_loan_edt;
    private TextView extent_gu_crop_loan_edt;
    private SearchableSpinner bank_crop_loan_spin;
    private SearchableSpinner branch_bank_crop_loan_spin;

    private int rowIdOrchardAreaSown = 0;//Next loan row id; it only goes up until user go to other activity(Class)
    /**
     * Index of the loan row being removed, found by searching trRowPotnOrchardAreaList for the
     * row's id. If no id matches, it keeps the value from the previous removal.
     */
    private int deleteIndexOrchardAreaSown = 0;
    private int IextentOrchardAreaSown = 0;
    private int TablerowIdOrchardAreaSown = 0;

    int Sno_selected_pstn = 0;
    int CnameSelctedPstn = 0;
    /**
     * Ids of the loan rows in on-screen order. A removal looks up the clicked row's index here and
     * uses that index for every all* loan list.
     */
    private ArrayList<Integer> trRowPotnOrchardAreaList = new ArrayList<>();
    private List<View> allView = new ArrayList<>();

    /**
     * Parallel lists. Index 0 holds "Select" and "0", then there is one entry per crop detail row
     * with its season name and season code, repeats included. indexOf returns the first matching
     * entry, which maps a name to its code and a code to its name.
     */
    private List<String> seasonNamesList = new ArrayList<>();
    private List<String> seasonValuesList = new ArrayList<>();
    private List<String> CropNameList = new ArrayList<>();// crop Spinner List
    private List<String> cropVarietyNameList = new ArrayList<>(); // crop Spinner List
    private List<String> interCropNameList = new ArrayList<>(); // crop Spinner List
    private List<String> ageNameList = new ArrayList<>();
    private List<String> ageNameCodeList = new ArrayList<>();
    private int season_crop_loan_spin_pstn = 0;
    private int crop_type_crop_loan_spin_pstn = 0;
    private int bank_crop_loan_spin_pstn = 0;
    private int branch_bank_crop_loan_spin_pstn = 0;
    private int crop_age_orchard_spin_pstn = 0;

    private int dynamicRowAddingLoopVal = 0;
    /**
     * Fixed pairs filled in cropInsuredTable: "Select" with "00", "Loany" with "1", and "Non
     * Loany" with "0". Insured rows show the names, and submission sends the codes.
     */
    private List<String> isLoanyNameList = new ArrayList<>();
    private List<String> isLoanyCodeList = new ArrayList<>();

    /**
     * Restore flag for insured rows. It works like alreadyDataCropLoan, using dynValCropInsured
     * and its own restore timer.
     */
    private Boolean alreadyDataCropInsured = false;
    private Integer countCropInsured = 0;
    /**
     * Column lists for the insured table, aligned by index with trRowPotnCropInsuredList in the
     * same way as the loan lists.
     */
    private List<Button> allremove_crop_insured_btn = new ArrayList<>();
    private List<Spinner> allseason_crop_insured_spin = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_crop_loan_insured_spin = new ArrayList<>();
    private List<SearchableSpinner> allis_loany_crop_insured_spin = new ArrayList<>();
    private List<TextView> allextent_ac_crop_insured_edt = new ArrayList<>();
    private List<TextView> allextent_gu_crop_insured_edt = new ArrayList<>();
    private List<EditText> allamount_premiun_crop_insured_edt = new ArrayList<>();

    private Button remove_crop_insured_btn;
    private Spinner season_crop_insured_spin;
    private SearchableSpinner crop_type_crop_loan_insured_spin;
    private TextView extent_ac_crop_insured_edt;
    private TextView extent_gu_crop_insured_edt;
    private SearchableSpinner is_loany_crop_insured_spin;

    private int rowIdCropInsured = 0;//Next insured row id; it only goes up until user go to other activity(Class)
    private int deleteIndexCropInsured = 0;
    private int TablerowIdCropInsured = 0;

    /**
     * Ids of the insured rows in on-screen order, used by insured row removal to find the index to
     * drop from every insured list.
     */
    private ArrayList<Integer> trRowPotnCropInsuredList = new ArrayList<>();

    private int season_crop_insured_spin_pstn = 0;
    private int crop_type_crop_loan_insured_spin_pstn = 0;
    private int is_loany_crop_insured_spin_pstn = 0;
    private int branch_is_loany_crop_insured_spin_pstn = 0;

    private int dynamicRowAddingLoopCropInsuredVal = 0;

    private TableRow trOrchardAreaSown;
    private TableRow dynamic_tableRow_orchard_area_sown;

    private ArrayAdapter<String> myAdapterOrchardAreaSown;
    private ArrayAdapter<String> myAdapterCropInsured;

    /**
     * Index of the saved bean the loan row being restored reads. The restore starts it at 0, and
     * the restore timer raises it by one after each rebuilt row.
     */
    private int dynValCropLoan; //Getting Crop loan Data
    private int dynValCropInsured; //Getting Crop insured Data

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that it applies to
        // this layout.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_misc_crop_loan_insurance);

        // The helper must exist before initializeViews, because the bank list for every loan row
        // is read from it there.
        db = new DatabaseHelper(this);
        initializeViews();
    }

    private void initializeViews() {
        // Order matters here. The add buttons are found before any yes/no answer can be applied,
        // the bank list is loaded before any loan row can be built, and the server chain that
        // leads to row building starts last.
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Miscellaneous " + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Misc2CropLoanInsurance.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        crop_loan_misc_cardview = (CardView) findViewById(R.id.crop_loan_misc_cardview);
        crop_insured_misc_cardview = (CardView) findViewById(R.id.crop_insured_misc_cardview);
        // Both tables start hidden; only a yes answer, whether clicked or restored, shows them.
        crop_loan_misc_cardview.setVisibility(View.GONE);
        crop_insured_misc_cardview.setVisibility(View.GONE);

        submit_misc_farm_machinery_btn = (Button) findViewById(R.id.submit_misc_farm_machinery_btn);
        submit_misc_farm_machinery_btn.setOnClickListener(this);

        initializeTabButtons();

        addMiscOtherDetailsRadioGroup();

        addCropLoanRadioGroup();
        addCropInsuredRadioGroup();

        initializeDynamicTableViews();

        // Starts the load chain at the loan stage: status first, then crop details, then saved
        // loan data, then saved insurance data.
        gettingCropDataLoanOrInsuredVal = 0; // Getting Crop Loan Data
        callGetStatusForCropInfoJSON();
    }

    private void addCropLoanRadioGroup() {

        radioGroup_crop_loan_taken = (RadioGroup) findViewById(R.id.radioGroup_crop_loan_taken);

        radio_btn_crop_loan_taken_yes = (RadioButton) findViewById(R.id.radio_btn_crop_loan_taken_yes);
        radio_btn_crop_loan_taken_no = (RadioButton) findViewById(R.id.radio_btn_crop_loan_taken_no);

        radioGroup_crop_loan_taken.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                // Stores "1" or "0" as the loan answer sent on submit, and shows or hides the loan
                // table and its add button. The setChecked calls made while restoring saved data
                // also pass through here, so the field and the visibility follow the saved answer.
                int selectedId = radioGroup_crop_loan_taken.getCheckedRadioButtonId();

                switch (selectedId) {

                    case R.id.radio_btn_crop_loan_taken_yes:
                        radioGroup_crop_loan_takenStr = "1"; // Yes or True
                        crop_loan_misc_cardview.setVisibility(View.VISIBLE);
                        add_misc_crop_loan_btn.setVisibility(View.VISIBLE);

                        break;

                    case R.id.radio_btn_crop_loan_taken_no:
                        radioGroup_crop_loan_takenStr = "0"; // NO or false
                        crop_loan_misc_cardview.setVisibility(View.GONE);
                        add_misc_crop_loan_btn.setVisibility(View.GONE);

                        break;

                }
            }
        });

    }

    private void addCropInsuredRadioGroup() {

        radioGroup_crop_insured = (RadioGroup) findViewById(R.id.radioGroup_crop_insured);

        radio_btn_crop_insured_yes = (RadioButton) findViewById(R.id.radio_btn_crop_insured_yes);
        radio_btn_crop_insured_no = (RadioButton) findViewById(R.id.radio_btn_crop_insured_no);

        radioGroup_crop_insured.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                // Same rule as the loan group: it keeps the insured answer that submit sends and
                // toggles the insured table and its add button.
                int selectedId = radioGroup_crop_insured.getCheckedRadioButtonId();

                switch (selectedId) {

                    case R.id.radio_btn_crop_insured_yes:
                        radioGroup_crop_insuredStr = "1"; // Yes or True
                        crop_insured_misc_cardview.setVisibility(View.VISIBLE);
                        add_misc_crop_insurance_btn.setVisibility(View.VISIBLE);

                        break;

                    case R.id.radio_btn_crop_insured_no:
                        radioGroup_crop_insuredStr = "0"; // NO or false
                        crop_insured_misc_cardview.setVisibility(View.GONE);
                        add_misc_crop_insurance_btn.setVisibility(View.GONE);

                        break;

                }
            }
        });

    }

    private void addMiscOtherDetailsRadioGroup() {
        radioGroupMiscDetails = (RadioGroup) findViewById(R.id.radioGroupMiscDetails);

        radio_btn_misc_farm_machinery = (RadioButton) findViewById(R.id.radio_btn_misc_farm_machinery);
        radio_btn_misc_crop_loan_insurance = (RadioButton) findViewById(R.id.radio_btn_misc_crop_loan_insurance);
        radio_btn_misc_marketing = (RadioButton) findViewById(R.id.radio_btn_misc_marketing);
        radio_btn_misc_crop_proposal = (RadioButton) findViewById(R.id.radio_btn_misc_crop_proposal);
        radio_btn_misc_other_details = (RadioButton) findViewById(R.id.radio_btn_misc_other_details);

        // This screen's own option is checked before the listener is attached, so marking it does
        // not trigger navigation.
        radio_btn_misc_crop_loan_insurance.setChecked(true);

        radioGroupMiscDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                int selectedId = radioGroupMiscDetails.getCheckedRadioButtonId();

                // Choosing any other option opens that screen and finishes this one. Choosing this
                // screen's option only records its label.
                switch (selectedId) {

                    case R.id.radio_btn_misc_farm_machinery:
                        radioGroupMiscDetailsStr = radio_btn_misc_farm_machinery.getText().toString();
                        startActivity(new Intent(Misc2CropLoanInsurance.this, Misc1FarmMachinary.class));
                        finish();

                        break;

                    case R.id.radio_btn_misc_crop_loan_insurance:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_loan_insurance.getText().toString();

                        break;

                    case R.id.radio_btn_misc_marketing:
                        radioGroupMiscDetailsStr = radio_btn_misc_marketing.getText().toString();
                        startActivity(new Intent(Misc2CropLoanInsurance.this, Misc3Marketing.class));
                        finish();

                        break;

                    case R.id.radio_btn_misc_crop_proposal:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_proposal.getText().toString();
                        startActivity(new Intent(Misc2CropLoanInsurance.this, Misc4CropProposal.class));
                        finish();

                        break;

                    case R.id.radio_btn_misc_other_details:
                        radioGroupMiscDetailsStr = radio_btn_misc_other_details.getText().toString();
                        startActivity(new Intent(Misc2CropLoanInsurance.this, Misc5OtherDetails.class));
                        finish();

                        break;

                }
            }
        });
    }

    private void callGetStatusForCropInfoJSON() {

        // The dialog cannot be cancelled, so it stays up until a reply handler, onError or a
        // lifecycle method dismisses it.
        progressDialog = new ProgressDialog(Misc2CropLoanInsurance.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Info Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The request is sent from a one-second timer, after the dialog is already showing. If the
        // activity is finishing by then, nothing is sent.
        new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (Misc2CropLoanInsurance.this.isFinishing()) {
                    return;
                }
                // Arguments: the stored key value, "ALL_ST" and the app version string.
                new GetStatusForCropInfoJSON(Misc2CropLoanInsurance.this, activityVal).execute(Utility.getSharedPreferences(Misc2CropLoanInsurance.this).getString("ppbNoStr_cr_suv_nav", ""), "ALL_ST", Utility.getVersionNameCode(Misc2CropLoanInsurance.this));
            }
        }.start();

    }

    /**
     * SuccessFlag "1" means the reply carries data, "2" opens the store-update dialog, and any
     * other value shows SuccessMsg. Only element 0 of Data is read. Loading goes on only when
     * St_CropDtls is "true"; otherwise an alert naming CropDetails1Orchards is shown and the chain
     * stops here.
     */
    public void parsingGetStatusForCropInfoJSONResp(String response) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {

                JSONArray statusDataDetails = new JSONArray(jsonObject.getString("Data"));

                //Misc Machinery
                if (statusDataDetails.getJSONObject(0).has("St_Misc_Machnry")) {
                    St_Misc_MachnryStr = statusDataDetails.getJSONObject(0).getString("St_Misc_Machnry");

                    if (St_Misc_MachnryStr.equalsIgnoreCase("") || St_Misc_MachnryStr.equalsIgnoreCase("null")) {
                        St_Misc_MachnryStr = "NA";
                    }
                }

                //St_BasicData
                if (statusDataDetails.getJSONObject(0).has("St_BasicData")) {
                    St_BasicDataStr = statusDataDetails.getJSONObject(0).getString("St_BasicData");

                    if (St_BasicDataStr.equalsIgnoreCase("") || St_BasicDataStr.equalsIgnoreCase("null")) {
                        St_BasicDataStr = "NA";
                    }
                }

                //St_LandDtls
                if (statusDataDetails.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsStr = statusDataDetails.getJSONObject(0).getString("St_LandDtls");

                    if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                        St_LandDtlsStr = "NA";
                    }
                }

                //St_CropDtls
                if (statusDataDetails.getJSONObject(0).has("St_CropDtls")) {
                    St_CropDtlsStr = statusDataDetails.getJSONObject(0).getString("St_CropDtls");

                    if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                        St_CropDtlsStr = "NA";
                    }
                }

                // A crop status of "NA", "false" or "" is treated the same as an unfrozen one.
                if (!St_CropDtlsStr.equalsIgnoreCase("true")) {
                    Utility.callCustomAnotherActivityAlert(Misc2CropLoanInsurance.this, CropDetails1Orchards.class, "Kindly Freeze the Crop Details");
                } else {

                    // When St_Misc_Machnry is "true", the submit button is greyed and disabled.
                    // Either way the season and crop data is fetched next, so any existing entries
                    // are still displayed.
                    if (St_Misc_MachnryStr.equalsIgnoreCase("true")) {

                        submit_misc_farm_machinery_btn.setEnabled(false);
                        submit_misc_farm_machinery_btn.setClickable(false);

                        submit_misc_farm_machinery_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_misc_farm_machinery_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

                        callGetCropDetailsbyPPBJson();

                    } else {

                        submit_misc_farm_machinery_btn.setEnabled(true);
                        submit_misc_farm_machinery_btn.setClickable(true);

                        callGetCropDetailsbyPPBJson();
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Misc2CropLoanInsurance.this, "Unable to read the crop info status", Toast.LENGTH_SHORT).show();
        }
    }

    private void callGetMiscDataJson() {
        progressDialog = new ProgressDialog(Misc2CropLoanInsurance.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (Misc2CropLoanInsurance.this.isFinishing()) {
                    return;
                }

                // The type is chosen when the timer fires, not when the method is called, so the
                // stage field must already hold the right value by then.
                String getType = "";
                if (gettingCropDataLoanOrInsuredVal == 0) {
                    getType = "99"; // Getting Crop Loan Data
                } else {
                    getType = "999"; // Getting Crop Insured Data
                }

                // Arguments: the stored key value, "99" or "999", "CRL" and the app version
                // string.
                new GetMiscDataJSON(Misc2CropLoanInsurance.this, activityVal).execute(Utility.getSharedPreferences(Misc2CropLoanInsurance.this).getString("ppbNoStr_cr_suv_nav", ""), getType, "CRL", Utility.getVersionNameCode(Misc2CropLoanInsurance.this));
            }
        }.start();
    }

    /**
     * Called twice per load. At the loan stage (field 0) it goes on only when element 0's Flag is
     * "1": every element becomes a loan bean and insurance data is requested. Any other non-empty
     * Flag shows element 0's Msg, and an empty, missing or "null" Flag stops without a message.
     */
    public void parsingGetMiscDataJSONResp(String response) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {

                JSONArray getMiscDataJSONArray = new JSONArray(jsonObject.getString("Data"));

                String flag = "";
                if (gettingCropDataLoanOrInsuredVal == 0) {

                    if (getMiscDataJSONArray.getJSONObject(0).has("Flag")) {
                        flag = getMiscDataJSONArray.getJSONObject(0).getString("Flag");
                        if (flag.equalsIgnoreCase("") || flag.equalsIgnoreCase("null")) {
                            flag = "";
                        }
                    }

                    if (flag.length() > 0) {
                        if (flag.equalsIgnoreCase("1")) { // flag=1 means we Successfully get the Data

                            // A new list is built per reply, so a later load replaces the previous
                            // saved loan rows and does not add to them.
                            getCropMisc2DataCropLoanBeanJSONS = new ArrayList<>();
                            getCropMisc2DataCropLoanBeanJSONS.clear();

                            for (int i = 0; i < getMiscDataJSONArray.length(); i++) {

                                GetCropMisc2DataCropLoan getCropMisc2DataCropLoanBeanJSON = new GetCropMisc2DataCropLoan("" + getMiscDataJSONArray.getJSONObject(i).getString("Flag"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_Season"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_CropCode"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_E_Acres"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_E_Guntas"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_BankCode"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_BranchCode"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CL_Amount"));

                                getCropMisc2DataCropLoanBeanJSONS.add(getCropMisc2DataCropLoanBeanJSON);
                            }

                            // The field is switched before the second request, so the next reply
                            // is parsed as insurance data.
                            gettingCropDataLoanOrInsuredVal = 1; //Auto Trigger to Get Crop Insured
                            callGetMiscDataJson();    // Calling to Get Crop Insured Data

                        } else {
                            Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "" + getMiscDataJSONArray.getJSONObject(0).getString("Msg"), true);
                        }
                    }

                } else {

                    //Crop Insured
                    getCropMisc2DataCropInsuredBeanJSONS = new ArrayList<>();
                    // The insurance stage has no Flag check: every element becomes an insured
                    // bean, and then the restore of both tables is decided.
                    getCropMisc2DataCropInsuredBeanJSONS.clear();

                    for (int i = 0; i < getMiscDataJSONArray.length(); i++) {

                        GetCropMisc2DataCropInsured getCropMisc2DataCropInsuredBeanJSON = new GetCropMisc2DataCropInsured("" + getMiscDataJSONArray.getJSONObject(i).getString("Flag"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI_Loany"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI_Season"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI_CropCode"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI_E_Acres"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI_E_Guntas"), "" + getMiscDataJSONArray.getJSONObject(i).getString("CI_PremAmount"));
                        getCropMisc2DataCropInsuredBeanJSONS.add(getCropMisc2DataCropInsuredBeanJSON);
                    }

                    setMisc2CropLoanInsured();

                }

            } else {

                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("0")) {

                    // SuccessFlag "0" means nothing is saved. One blank loan row is added now and
                    // one blank insured row 1.5 seconds later, both in new-entry mode. This can
                    // happen at either stage.
                    alreadyDataCropLoan = false;
                    dynamicTableRowCropLoanList();
                    new CountDownTimer(1500, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            alreadyDataCropInsured = false;
                            dynamicTableRowCropInsuredList();
                        }
                    }.start();

                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Decides how the restore runs. If both saved lists have entries, only the loan answer is
     * applied here, and the loan restore timer applies the insured answer after the last loan row.
     * Otherwise both answers come from element 0 right away: a CL or CI value of "true" ticks yes
     * and rebuilds that table, and any other value ticks no.
     */
    private void setMisc2CropLoanInsured() {

        if (getCropMisc2DataCropLoanBeanJSONS.size() > 0 && getCropMisc2DataCropInsuredBeanJSONS.size() > 0) {
            cropLoanInsuranceBoth = true;
        }

        if (!cropLoanInsuranceBoth) {

            if (getCropMisc2DataCropLoanBeanJSONS.get(0).getCL().equalsIgnoreCase("true")) {
                radio_btn_crop_loan_taken_yes.setChecked(true);
                addingCropLoanDynamicTableRow();   // Inputting Crop Loan Values
                add_misc_crop_loan_btn.setVisibility(View.VISIBLE);

            } else {
                radio_btn_crop_loan_taken_no.setChecked(true);
                add_misc_crop_loan_btn.setVisibility(View.GONE);
            }

            //Crop Insured yes/no Button
            if (getCropMisc2DataCropInsuredBeanJSONS.get(0).getCI().equalsIgnoreCase("true")) {
                radio_btn_crop_insured_yes.setChecked(true);
                addingCropInsuredDynamicTableRow();
                add_misc_crop_insurance_btn.setVisibility(View.VISIBLE);
            } else {
                radio_btn_crop_insured_no.setChecked(true);
                add_misc_crop_insurance_btn.setVisibility(View.GONE);
            }

        } else {

            // Crop Insured rows are added after the last Crop Loan row
            if (getCropMisc2DataCropLoanBeanJSONS.get(0).getCL().equalsIgnoreCase("true")) {
                radio_btn_crop_loan_taken_yes.setChecked(true);
                addingCropLoanDynamicTableRow();   // Inputting Crop Loan Values
                add_misc_crop_loan_btn.setVisibility(View.VISIBLE);

            } else {
                radio_btn_crop_loan_taken_no.setChecked(true);
                add_misc_crop_loan_btn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only checks that both yes/no groups have an answer. Row contents are checked only as far as
     * the JSON builders can map the selected names back to codes.
     */
    private void validateMisc2CropLoanInsDetails() {

        if (radio_btn_crop_loan_taken_yes.isChecked() || radio_btn_crop_loan_taken_no.isChecked()) {

            if (radio_btn_crop_insured_yes.isChecked() || radio_btn_crop_insured_no.isChecked()) {
                callUpdateCropLoanInsDetails();

            } else {
                Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "Select Whether Crop Insured or not.", true);
            }

        } else {
            Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "Select Whether Crop Loan taken or not.", true);
        }

    }

    /**
     * A "no" answer sends an empty string for that side's JSON. A "yes" whose rows cannot be
     * converted, because the builder returned null, stops with an alert before anything is sent or
     * any dialog is opened.
     */
    private void callUpdateCropLoanInsDetails() {

        String radioGroup_crop_loan_taken_yes_noJSON = "";
        if (radio_btn_crop_loan_taken_yes.isChecked()) {
            radioGroup_crop_loan_taken_yes_noJSON = getCropLoanJSON();
            if (radioGroup_crop_loan_taken_yes_noJSON == null) {
                Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "Kindly check the Crop Loan details.", true);
                return;
            }
        }

        String radioGroup_crop_insured_yes_noJSON = "";
        if (radio_btn_crop_insured_yes.isChecked()) {
            radioGroup_crop_insured_yes_noJSON = getCropInsuredJSON();
            if (radioGroup_crop_insured_yes_noJSON == null) {
                Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "Kindly check the Crop Insurance details.", true);
                return;
            }
        }

        progressDialog = new ProgressDialog(Misc2CropLoanInsurance.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Argument order: the key value, the loan yes/no, the insured yes/no, the insured JSON,
        // the loan JSON, the stored UserId and the app version. The insured JSON comes before the
        // loan JSON.
        new UpdateCropLoanInsDetails(Misc2CropLoanInsurance.this, activityVal).execute(Utility.getSharedPreferences(Misc2CropLoanInsurance.this).getString("ppbNoStr_cr_suv_nav", ""), radioGroup_crop_loan_takenStr, radioGroup_crop_insuredStr, radioGroup_crop_insured_yes_noJSON, radioGroup_crop_loan_taken_yes_noJSON, Utility.getSharedPreferences(Misc2CropLoanInsurance.this).getString("UserId", ""), Utility.getVersionNameCode(Misc2CropLoanInsurance.this));
    }

    /**
     * Success here is SuccessFlag "3", not "1". On success the screen is started again after 1.5
     * seconds, which reloads the saved data from the server. "2" opens the store-update dialog,
     * and other values show SuccessMsg.
     */
    public void parsingUpdateCropLoanInsDetailsResp(String response) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {

                progressDialog.dismiss();

                Toast.makeText(Misc2CropLoanInsurance.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (Misc2CropLoanInsurance.this.isFinishing()) {
                            return;
                        }

                        Intent i = new Intent(Misc2CropLoanInsurance.this, Misc2CropLoanInsurance.class);
                        startActivity(i);
                        finish();
                    }
                }.start();

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Misc2CropLoanInsurance.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Builds one JSON object per loan row by walking the column lists with a shared index, so
     * object i describes the i-th row on screen. Each display name is turned back into a code by
     * finding it in a name list and reading the same index in the parallel code list. Any
     * exception, such as get(-1) after a failed indexOf, makes the whole method return null.
     */
    private String getCropLoanJSON() {
        try {

            JSONArray cropLoanJsonArray = new JSONArray();

            for (int i = 0; i < allcrop_type_crop_loan_spin.size(); i++) {

                JSONObject cropLoanJson = new JSONObject();

                String season_crop_loan_spinStr;
                String CL_Season = "";

                // A "Select" season sends "" and leaves CL_Season empty. The crop lookup below
                // then finds no crop names, so a crop chosen under it cannot be mapped and the
                // method returns null.
                if (allseason_crop_loan_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    season_crop_loan_spinStr = "";
                    cropLoanJson.put("CL_Season", season_crop_loan_spinStr);

                } else {
                    season_crop_loan_spinStr = allseason_crop_loan_spin.get(i).getSelectedItem().toString();
                    // Example: crop detail rows (A,"1"), (A,"1"), (B,"2") give names [Select, A,
                    // A, B] and values [0, 1, 1, 2]. Choosing B finds index 3 and sends "2".
                    CL_Season = seasonValuesList.get(seasonNamesList.indexOf(season_crop_loan_spinStr));
                    cropLoanJson.put("CL_Season", CL_Season);
                }

                if (allcrop_type_crop_loan_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    cropLoanJson.put("CL_CropCode", "");

                } else {
                    // The season's crops are added to two local name and code lists together.
                    // So the index found for the selected name in one list is valid in the other.
                    List<String> rowCropNames = new ArrayList<>();
                    List<String> rowCropCodes = new ArrayList<>();
                    for (int j = 0; j < cropDetailsByPPBForCropLInMarketMstList.size(); j++) {

                        if (cropDetailsByPPBForCropLInMarketMstList.get(j).getSeason().equalsIgnoreCase(CL_Season)) {

                            rowCropNames.add(cropDetailsByPPBForCropLInMarketMstList.get(j).getCropName());
                            rowCropCodes.add(cropDetailsByPPBForCropLInMarketMstList.get(j).getCropCode());
                        }
                    }

                    String CropCodeStr;
                    CropCodeStr = allcrop_type_crop_loan_spin.get(i).getSelectedItem().toString();
                    CropCodeStr = rowCropCodes.get(rowCropNames.indexOf(CropCodeStr));

                    cropLoanJson.put("CL_CropCode", CropCodeStr);
                }

                String CL_E_Acres = allextent_ac_crop_loan_edt.get(i).getText().toString().trim();
                cropLoanJson.put("CL_E_Acres", CL_E_Acres);

                String CL_E_Guntas = allextent_gu_crop_loan_edt.get(i).getText().toString().trim();
                cropLoanJson.put("CL_E_Guntas", CL_E_Guntas);

                String bank_crop_loan_spinStr;
                // bankCode stays "0" unless the lookup below runs. It is also the key that the
                // branch query further down uses.
                String bankCode = "0";
                String CL_BankCode = "";
                if (allbank_crop_loan_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    CL_BankCode = "";
                    cropLoanJson.put("CL_BankCode", CL_BankCode);

                } else {

                    bank_crop_loan_spinStr = allbank_crop_loan_spin.get(i).getSelectedItem().toString();
                    // Index 0 of bankNameList is "Select Bank Name", which is not equal to
                    // "Select", so that placeholder reaches this lookup and maps to code "0".
                    bankCode = bankCodeList.get(bankNameList.indexOf(bank_crop_loan_spinStr));
                    CL_BankCode = bankCode;
                    cropLoanJson.put("CL_BankCode", CL_BankCode);
                }

                String CL_BranchCode = "";
                if (allbranch_bank_crop_loan_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    CL_BranchCode = "";
                    cropLoanJson.put("CL_BranchCode", CL_BranchCode);

                } else {
                    // Branches for this row's bank are read again from the database and added to
                    // local branch name and code lists in step. The selected name is then looked up
                    // the same way.
                    List<String> rowBranchNames = new ArrayList<>();
                    List<String> rowBranchCodes = new ArrayList<>();
                    bankBranchMstBeanList = new ArrayList<BankBranchMst>();
                    bankBranchMstBeanList = db.getAllRBBankBranchData(bankCode);
                    for (int k = 0; k < bankBranchMstBeanList.size(); k++) {

                        if ((bankBranchMstBeanList.get(k).getBankcode()).equalsIgnoreCase(bankCode)) {
                            rowBranchNames.add(bankBranchMstBeanList.get(k).getBranchName());
                            rowBranchCodes.add(bankBranchMstBeanList.get(k).getBranchCode());
                        }
                    }

                    String CL_BranchNameStr = allbranch_bank_crop_loan_spin.get(i).getSelectedItem().toString();
                    CL_BranchCode = rowBranchCodes.get(rowBranchNames.indexOf(CL_BranchNameStr));
                    cropLoanJson.put("CL_BranchCode", CL_BranchCode);
                }

                // The amount is sent as typed after trimming. The only limits on it are the number
                // input type and the filters set when the row was built.
                String CL_Amount = allamount_crop_loan_edt.get(i).getText().toString().trim();
                cropLoanJson.put("CL_Amount", CL_Amount);

                cropLoanJsonArray.put(cropLoanJson);

            }
            return cropLoanJsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same approach as getCropLoanJSON for insured rows. There are no bank columns, and
     * the loan-type column is mapped through the fixed isLoany pairs. The loop count comes from
     * the crop spinner list, which has one entry per row like the other insured lists.
     */
    private String getCropInsuredJSON() {
        try {

            JSONArray cropInsuredJsonArray = new JSONArray();

            for (int i = 0; i < allcrop_type_crop_loan_insured_spin.size(); i++) {

                JSONObject cropInsuredJson = new JSONObject();

                String season_crop_loan_insured_spinStr;
                String CI_Season = "";

                if (allseason_crop_insured_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    season_crop_loan_insured_spinStr = "";
                    cropInsuredJson.put("CI_Season", season_crop_loan_insured_spinStr);

                } else {
                    season_crop_loan_insured_spinStr = allseason_crop_insured_spin.get(i).getSelectedItem().toString();
                    // Season names map to codes through the first matching index of the same
                    // parallel lists the loan builder uses.
                    CI_Season = seasonValuesList.get(seasonNamesList.indexOf(season_crop_loan_insured_spinStr));
                    cropInsuredJson.put("CI_Season", CI_Season);
                }

                if (allcrop_type_crop_loan_insured_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    cropInsuredJson.put("CI_CropCode", "");

                } else {
                    List<String> rowCropNames = new ArrayList<>();
                    List<String> rowCropCodes = new ArrayList<>();
                    for (int j = 0; j < cropDetailsByPPBForCropLInMarketMstList.size(); j++) {

                        if (cropDetailsByPPBForCropLInMarketMstList.get(j).getSeason().equalsIgnoreCase(CI_Season)) {

                            rowCropNames.add(cropDetailsByPPBForCropLInMarketMstList.get(j).getCropName());
                            rowCropCodes.add(cropDetailsByPPBForCropLInMarketMstList.get(j).getCropCode());
                        }
                    }

                    String CropCodeStr;
                    CropCodeStr = allcrop_type_crop_loan_insured_spin.get(i).getSelectedItem().toString();
                    CropCodeStr = rowCropCodes.get(rowCropNames.indexOf(CropCodeStr));

                    cropInsuredJson.put("CI_CropCode", CropCodeStr);
                }

                String CI_E_Acres = allextent_ac_crop_insured_edt.get(i).getText().toString().trim();
                cropInsuredJson.put("CI_E_Acres", CI_E_Acres);

                String CI_E_Guntas = allextent_gu_crop_insured_edt.get(i).getText().toString().trim();
                cropInsuredJson.put("CI_E_Guntas", CI_E_Guntas);

                String CI_PremAmount = allamount_premiun_crop_insured_edt.get(i).getText().toString().trim();
                cropInsuredJson.put("CI_PremAmount", CI_PremAmount);

                String CI_Loany = "";
                if (allis_loany_crop_insured_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    CI_Loany = "";
                    cropInsuredJson.put("CI_Loany", CI_Loany);

                } else {

                    CI_Loany = allis_loany_crop_insured_spin.get(i).getSelectedItem().toString();
                    // Example: "Loany" is index 1 and sends "1", and "Non Loany" is index 2 and
                    // sends "0". "Select" is handled above and sends "".
                    CI_Loany = isLoanyCodeList.get(isLoanyNameList.indexOf(CI_Loany));
                    cropInsuredJson.put("CI_Loany", CI_Loany);
                }

                cropInsuredJsonArray.put(cropInsuredJson);

            }
            return cropInsuredJsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Dynamic components selection and inputting selected  values in view(UI)
     *
     */

    private void initializeDynamicTableViews() {

        // Finds both tables, hides the add buttons until a yes answer, wires them, and loads the
        // bank list. Rows appear only later, from the restore chain, the "no data" reply or the
        // add buttons.
        cropLoanTable();
        cropInsuredTable();

        add_misc_crop_loan_btn = (Button) findViewById(R.id.add_misc_crop_loan_btn);
        add_misc_crop_insurance_btn = (Button) findViewById(R.id.add_misc_crop_insurance_btn);
        add_misc_crop_loan_btn.setVisibility(View.GONE);
        add_misc_crop_insurance_btn.setVisibility(View.GONE);


        callAddRow();
        callAddRowCropInsured();

        assignBankMstSpin();

    }

    private void callAddRow() {

        add_misc_crop_loan_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A clicked add always builds a blank row in new-entry mode. Setting the flag here
                // also ends loan restore mode if it is still running.
                alreadyDataCropLoan = false;
                dynamicTableRowCropLoanList();

            }
        });
    }

    private void cropLoanTable() {
        my_main_crop_loan_misc_table = (TableLayout) findViewById(R.id.my_main_crop_loan_misc_table);  // TableMain Table

    }

    /**
     * Starts restoring saved loan rows from bean 0. Each rebuilt row schedules the next one from
     * its own timer, so this call builds only the first.
     */
    public void addingCropLoanDynamicTableRow() {

        dynValCropLoan = 0;
        alreadyDataCropLoan = true;
        dynamicTableRowCropLoanList();
    }

    /**
     * Builds one loan row with columns remove, season, crop, acres, guntas, bank, branch and
     * amount, and appends each view to its all* list before the row joins the table. In restore
     * mode it then fills the row from the saved bean at dynValCropLoan and schedules the next row.
     * The row's stripe colour is set last from countCropLoan.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowCropLoanList() {

        // Row int array[] Color
        int color[] = {0x30ff0000, 0x300000ff};
        // Final so that the remove button's listener can compare this row's id and remove this
        // exact row later.
        final TableRow tr = new TableRow(this);

        // The row id comes from rowIdOrchardAreaSown, which never goes down, so no two rows share
        // it. trRowPotnOrchardAreaList keeps these
        // ids in the same order as the all* view lists, so index i in every list is the i-th row
        // on screen.
        tr.setId(rowIdOrchardAreaSown);
        trRowPotnOrchardAreaList.add(rowIdOrchardAreaSown++);// assigning table row pstn

        TablerowIdOrchardAreaSown = tr.getId() + 1;

        tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams lpid2 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);// (width, height);
        lpid2.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams lpid3 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);// (width, height);
        lpid3.setMargins(0, 5, 0, 5);

        // TableRow.LayoutParams takes pixels, so the 40-by-40 remove button is not scaled for
        // screen density.
        TableRow.LayoutParams lpid4 = new TableRow.LayoutParams(40, 40);// (width, height);
        lpid4.setMargins(0, 5, 0, 5);

        remove_crop_laon_btn = new Button(this);
        remove_crop_laon_btn.setBackgroundResource(R.drawable.close);
        remove_crop_laon_btn.setLayoutParams(lpid4);
        allremove_crop_laon_btn.add(remove_crop_laon_btn);
        remove_crop_laon_btn.setTextSize(20);
        // Every view in the row gets countCropLoan + 200 as its id, so ids repeat within a row and
        // can repeat across rows after a removal. Views are reached through the all* lists, not by
        // these ids.
        remove_crop_laon_btn.setId(countCropLoan + 200);

        // Remove Row
        remove_crop_laon_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Misc2CropLoanInsurance.this);
                builder.setMessage("Are you sure you want to Remove...").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Searches the id list for this row. Row ids come from a counter that only
                        // goes up, so at most one index matches. countCropLoan drops by one only
                        // on a match, and the next added row's view ids and colour are based on
                        // it.
                        if (trRowPotnOrchardAreaList.size() > 0) {
                            for (int i = 0; i < trRowPotnOrchardAreaList.size(); i++) {
                                if (trRowPotnOrchardAreaList.get(i) == tr.getId()) {
                                    deleteIndexOrchardAreaSown = i;
                                    countCropLoan = countCropLoan - 1;//Reason for -1 is to decrease the count Values on Every remove row
                                }
                            }
                        }
                        // The same index is removed from every column list and from the id list,
                        // which keeps them aligned for the listeners and the JSON builders.
                        allremove_crop_laon_btn.remove(deleteIndexOrchardAreaSown);
                        allseason_crop_loan_spin.remove(deleteIndexOrchardAreaSown);
                        allcrop_type_crop_loan_spin.remove(deleteIndexOrchardAreaSown);
                        allbank_crop_loan_spin.remove(deleteIndexOrchardAreaSown);
                        allbranch_bank_crop_loan_spin.remove(deleteIndexOrchardAreaSown);
                        allextent_ac_crop_loan_edt.remove(deleteIndexOrchardAreaSown);
                        allextent_gu_crop_loan_edt.remove(deleteIndexOrchardAreaSown);
                        allamount_crop_loan_edt.remove(deleteIndexOrchardAreaSown);

                        trRowPotnOrchardAreaList.remove(deleteIndexOrchardAreaSown);
                        my_main_crop_loan_misc_table.removeView(tr);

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
        tr.addView(remove_crop_laon_btn);

        // Each row gets a new adapter over the shared seasonUniqueNamesList, so
        // seasonMstSpinnerValuesList must have filled that list before any row is built.
        ArrayAdapter<String> myAdapterSno = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seasonUniqueNamesList);
        myAdapterSno.setDropDownViewResource(R.layout.spinner_textview); // The drop down View
        season_crop_loan_spin = new Spinner(this);
        allseason_crop_loan_spin.add(season_crop_loan_spin);
        season_crop_loan_spin.setId(countCropLoan + 200);
        season_crop_loan_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        season_crop_loan_spin.setAdapter(myAdapterSno);
        season_crop_loan_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                season_crop_loan_spin_pstn = position;

                // indexOf(parent) gives the row's current position even after earlier rows were
                // removed, so the listener does not depend on where the row was when it was built.
                int season_crop_loan_spinPstion = allseason_crop_loan_spin.indexOf(parent);

                // Picking a real season rebuilds this row's crop spinner with that season's crops.
                // Example: position 2 in [Select, A, B] gives name B, its first index in
                // seasonNamesList, and the code at that index. The flag is set just before the
                // call so that cropMstSpinnerValuesList updates the loan column.
                if (season_crop_loan_spin_pstn > 0) {

                    String spinSelectedSeasonName = allseason_crop_loan_spin.get(season_crop_loan_spinPstion).getSelectedItem().toString();
                    int seasonPstn = seasonNamesList.indexOf(spinSelectedSeasonName);
                    String spinSelectedSeasonVal = seasonValuesList.get(seasonPstn);

                    cropLoanOrInsuredFlag = 0; // cropLoan
                    cropMstSpinnerValuesList(spinSelectedSeasonVal, season_crop_loan_spinPstion);

                }

                // In new-entry mode any season change, including going back to "Select", clears
                // this row's extents. In restore mode the saved extents set below are left alone.
                if (!alreadyDataCropLoan) {

                    allextent_ac_crop_loan_edt.get(season_crop_loan_spinPstion).setText("");
                    allextent_gu_crop_loan_edt.get(season_crop_loan_spinPstion).setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(season_crop_loan_spin);

        // The spinner starts with whatever CropNameList holds at this moment and gets its own list
        // once a season is picked. In new-entry mode it stays disabled until then.
        cropNamesAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList);
        cropNamesAryAdp.setDropDownViewResource(R.layout.spinner_textview); // The drop down View
        crop_type_crop_loan_spin = new Spinner(this);
        allcrop_type_crop_loan_spin.add(crop_type_crop_loan_spin);
        crop_type_crop_loan_spin.setId(countCropLoan + 200);
        crop_type_crop_loan_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_crop_loan_spin.setAdapter(cropNamesAryAdp);

        if (!alreadyDataCropLoan) {
            crop_type_crop_loan_spin.setEnabled(false);
            crop_type_crop_loan_spin.setClickable(false);
        }

        crop_type_crop_loan_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                crop_type_crop_loan_spin_pstn = position;
                int crop_type_crop_loan_spinPstion = allcrop_type_crop_loan_spin.indexOf(parent);

                // In new-entry mode, picking a crop copies the sown extents of the crop detail row
                // whose season name and crop name both match this row's choices. If several rows
                // match, the last one wins; if none matches, both fields become empty.
                if (crop_type_crop_loan_spin_pstn > 0) {

                    if (!alreadyDataCropLoan) {
                        String get_E_Acres = "";
                        String get_E_Guntas = "";
                        for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
                            if (cropDetailsByPPBForCropLInMarketMstList.get(i).getSeasonName().equalsIgnoreCase(allseason_crop_loan_spin.get(crop_type_crop_loan_spinPstion).getSelectedItem().toString()) &&
                                    cropDetailsByPPBForCropLInMarketMstList.get(i).getCropName().equalsIgnoreCase(allcrop_type_crop_loan_spin.get(crop_type_crop_loan_spinPstion).getSelectedItem().toString())) {
                                get_E_Acres = cropDetailsByPPBForCropLInMarketMstList.get(i).getCropSown_E_Acres();
                                get_E_Guntas = cropDetailsByPPBForCropLInMarketMstList.get(i).getCropSown_E_Guntas();
                            }

                        }
                        allextent_ac_crop_loan_edt.get(crop_type_crop_loan_spinPstion).setText(get_E_Acres);
                        allextent_gu_crop_loan_edt.get(crop_type_crop_loan_spinPstion).setText(get_E_Guntas);
                    }


                } else {

                    if (!alreadyDataCropLoan) {
                        allextent_ac_crop_loan_edt.get(crop_type_crop_loan_spinPstion).setText("");
                        allextent_gu_crop_loan_edt.get(crop_type_crop_loan_spinPstion).setText("");
                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(crop_type_crop_loan_spin);

        // The extents are TextViews, so the user cannot type into them. They are filled only by
        // the crop listener or from saved data.
        extent_ac_crop_loan_edt = new TextView(this);
        extent_ac_crop_loan_edt.setLayoutParams(lpid2);
        extent_ac_crop_loan_edt.setGravity(Gravity.CENTER);
        extent_ac_crop_loan_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_crop_loan_edt.setSingleLine(true);
        extent_ac_crop_loan_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_crop_loan_edt.setId(countCropLoan + 200);
        allextent_ac_crop_loan_edt.add(extent_ac_crop_loan_edt);
        tr.addView(extent_ac_crop_loan_edt);

        extent_gu_crop_loan_edt = new TextView(this);
        extent_gu_crop_loan_edt.setLayoutParams(lpid3);
        extent_gu_crop_loan_edt.setGravity(Gravity.CENTER);
        extent_gu_crop_loan_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_crop_loan_edt.setSingleLine(true);
        extent_gu_crop_loan_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_crop_loan_edt.setId(countCropLoan + 200);
        allextent_gu_crop_loan_edt.add(extent_gu_crop_loan_edt);
        tr.addView(extent_gu_crop_loan_edt);

        /*Bank Mst Bank Spinner*/
        ArrayAdapter<String> banksAryAdap = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bankNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        banksAryAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down View
        bank_crop_loan_spin = new SearchableSpinner(this);
        allbank_crop_loan_spin.add(bank_crop_loan_spin);
        bank_crop_loan_spin.setId(countCropLoan + 200);
        bank_crop_loan_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        bank_crop_loan_spin.setAdapter(banksAryAdap);

        bank_crop_loan_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bank_crop_loan_spin_pstn = position;
                int bank_crop_loan_spinPstion = allbank_crop_loan_spin.indexOf(parent);

                // Both branches do the same thing: any bank choice, including the placeholder at
                // position 0 with code "0", rebuilds this row's branch spinner. The code is read
                // by position, which relies on bankCodeList staying parallel to bankNameList.
                String bankCode = bankCodeList.get(position);

                if (bank_crop_loan_spin_pstn > 0) {
                    assignBankBranchMstSpin(bankCode, bank_crop_loan_spinPstion);

                } else {
                    assignBankBranchMstSpin(bankCode, bank_crop_loan_spinPstion);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(bank_crop_loan_spin);

        /*Bank Branch Spinner*/
        brancBankNamesAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, branchNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        brancBankNamesAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down View
        branch_bank_crop_loan_spin = new SearchableSpinner(this);
        allbranch_bank_crop_loan_spin.add(branch_bank_crop_loan_spin);
        branch_bank_crop_loan_spin.setId(countCropLoan + 200);
        branch_bank_crop_loan_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        branch_bank_crop_loan_spin.setAdapter(brancBankNamesAryAdp);

        if (!alreadyDataCropLoan) {
            branch_bank_crop_loan_spin.setEnabled(false);
            branch_bank_crop_loan_spin.setClickable(false);
        }

        branch_bank_crop_loan_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                branch_bank_crop_loan_spin_pstn = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(branch_bank_crop_loan_spin);


        amount_crop_loan_edt = new EditText(this);
        amount_crop_loan_edt.setLayoutParams(lpid3);
        amount_crop_loan_edt.setGravity(Gravity.CENTER);
        amount_crop_loan_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        amount_crop_loan_edt.setSingleLine(true);
        amount_crop_loan_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        amount_crop_loan_edt.setId(countCropLoan + 200);
        amount_crop_loan_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
        allamount_crop_loan_edt.add(amount_crop_loan_edt);

        tr.addView(amount_crop_loan_edt);

        // The row must be in the table and in every all* list before the restore below, because
        // the selections fire listeners that find the row through those lists.
        my_main_crop_loan_misc_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        try {
            if (alreadyDataCropLoan) {

                // The saved season code is turned into its first matching season name and then
                // into a position in the unique list. Example: code "2" with values [0, 1, 1, 2]
                // and names [Select, A, A, B] gives B, which is position 2 in [Select, A, B].
                String CL_SeasonStr = seasonNamesList.get(seasonValuesList.indexOf(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_Season()));

                // Selecting the season fires the season listener, which rebuilds the crop spinner
                // and selects the saved crop code while restore mode is on.
                season_crop_loan_spin.setSelection(seasonUniqueNamesList.indexOf(CL_SeasonStr), true);

                extent_ac_crop_loan_edt.setText(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_E_Acres());
                extent_gu_crop_loan_edt.setText(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_E_Guntas());
                amount_crop_loan_edt.setText(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_Amount());

                // Selecting the saved bank fires the bank listener, and through
                // assignBankBranchMstSpin it selects the saved branch code of the same bean.
                bank_crop_loan_spin.setSelection(bankCodeList.indexOf(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_BankCode()), true);


                dynamicRowAddingLoopVal = dynValCropLoan;

                // Reaching this line means the bean at dynValCropLoan exists, so the index is
                // below the list size and the next-row timer is always started during a restore.
                if (!(dynValCropLoan == getCropMisc2DataCropLoanBeanJSONS.size())) {

                    // The 1.8-second wait lets the listeners fired by the selections above read
                    // the bean at dynValCropLoan before it moves on. Example with three saved
                    // rows: row 0 is built, the timer raises the index to 1 and builds row 1, then
                    // to 2 and builds row 2, then to 3, which equals the size and ends restore
                    // mode.
                    new CountDownTimer(1800, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            dynValCropLoan++;
                            if (dynValCropLoan == getCropMisc2DataCropLoanBeanJSONS.size()) {
                                alreadyDataCropLoan = false;

                                // All Crop Loan rows added, now adding the Crop Insured rows
                                if (getCropMisc2DataCropLoanBeanJSONS.size() > 0 && getCropMisc2DataCropInsuredBeanJSONS.size() > 0) {
                                    // When both saved lists have entries, the insured answer and
                                    // rows are applied only here, after the last loan row, so the
                                    // insured rows follow the loan rows.
                                    cropLoanInsuranceBoth = true;
                                }

                                if (cropLoanInsuranceBoth) {
                                    if (getCropMisc2DataCropInsuredBeanJSONS.get(0).getCI().equalsIgnoreCase("true")) {
                                        radio_btn_crop_insured_yes.setChecked(true);
                                        addingCropInsuredDynamicTableRow();
                                        add_misc_crop_insurance_btn.setVisibility(View.VISIBLE);
                                    } else {
                                        radio_btn_crop_insured_no.setChecked(true);
                                        add_misc_crop_insurance_btn.setVisibility(View.GONE);
                                    }

                                }

                            } else {
                                dynamicTableRowCropLoanList();
                            }

                        }
                    }.start();

                }

            }
        } catch (Exception e) {
        }

        // The count goes up after the row is built, so the row's view ids used the old value. An
        // odd count gives table_row1_color and an even count table_row2_color: the first row gets
        // count 1 and row1 colour, the second gets 2 and row2 colour.
        countCropLoan++;
        if (countCropLoan % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }

        if (countCropLoan % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /*
     * Crop Insured
     */

    private void callAddRowCropInsured() {

        add_misc_crop_insurance_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A clicked add builds a blank insured row, and it also ends insured restore mode
                // if that is still running.
                alreadyDataCropInsured = false;
                dynamicTableRowCropInsuredList();
            }
        });
    }

    /**
     * Also fills the fixed loan-type pairs used by every insured row and by getCropInsuredJSON. It
     * runs once per screen start, from initializeViews, so the pairs are not added twice.
     */
    private void cropInsuredTable() {
        my_main_crop_insured_table = (TableLayout) findViewById(R.id.my_main_crop_insured_table);  // TableMain Table

        isLoanyCodeList.add("00");
        isLoanyCodeList.add("1");
        isLoanyCodeList.add("0");

        isLoanyNameList.add("Select");
        isLoanyNameList.add("Loany");
        isLoanyNameList.add("Non Loany");
    }

    /**
     * Starts restoring saved insured rows from bean 0. Each rebuilt row schedules the next through
     * its own timer.
     */
    public void addingCropInsuredDynamicTableRow() {

        dynValCropInsured = 0;
        assignSeasons();

        dynValCropInsured = 0;
        alreadyDataCropInsured = true;
        dynamicTableRowCropInsuredList();
    }

    @SuppressLint("ResourceType")
    public void dynamicTableRowCropInsuredList() {

        // Row int array[] Color
        int color[] = {0x30ff0000, 0x300000ff};
        final TableRow tr = new TableRow(this);

        tr.setId(rowIdCropInsured);
        trRowPotnCropInsuredList.add(rowIdCropInsured++);// assigning table row pstn

        TablerowIdCropInsured = tr.getId() + 1;

        tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams lpid2 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);// (width, height);
        lpid2.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams lpid3 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);// (width, height);
        lpid3.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams lpid4 = new TableRow.LayoutParams(40, 40);// (width, height);
        lpid4.setMargins(0, 5, 0, 5);

        remove_crop_insured_btn = new Button(this);
        remove_crop_insured_btn.setBackgroundResource(R.drawable.close);
        remove_crop_insured_btn.setLayoutParams(lpid4);
        allremove_crop_insured_btn.add(remove_crop_insured_btn);
        remove_crop_insured_btn.setTextSize(20);
        remove_crop_insured_btn.setId(countCropInsured + 200);

        // Remove Row
        remove_crop_insured_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Misc2CropLoanInsurance.this);
                builder.setMessage("Are you sure you want to Remove...").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Uses the same removal scheme as loan rows, applied to the insured id
                        // list, the insured column lists and countCropInsured.
                        if (trRowPotnCropInsuredList.size() > 0) {
                            for (int i = 0; i < trRowPotnCropInsuredList.size(); i++) {
                                if (trRowPotnCropInsuredList.get(i) == tr.getId()) {
                                    deleteIndexCropInsured = i;
                                    countCropInsured = countCropInsured - 1;//Reason for -1 is to decrease the count Values on Every remove row
                                }
                            }
                        }
                        allremove_crop_insured_btn.remove(deleteIndexCropInsured);
                        allseason_crop_insured_spin.remove(deleteIndexCropInsured);
                        allcrop_type_crop_loan_insured_spin.remove(deleteIndexCropInsured);
                        allis_loany_crop_insured_spin.remove(deleteIndexCropInsured);
                        allextent_ac_crop_insured_edt.remove(deleteIndexCropInsured);
                        allextent_gu_crop_insured_edt.remove(deleteIndexCropInsured);
                        allamount_premiun_crop_insured_edt.remove(deleteIndexCropInsured);

                        trRowPotnCropInsuredList.remove(deleteIndexCropInsured);
                        my_main_crop_insured_table.removeView(tr);

                        if (trRowPotnCropInsuredList.size() == 0) {
                            TablerowIdCropInsured = 0;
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
        tr.addView(remove_crop_insured_btn);

        /*Is Lony Spinner*/
        ArrayAdapter<String> isLonyAryAdap = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, isLoanyNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        isLonyAryAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down View
        is_loany_crop_insured_spin = new SearchableSpinner(this);
        allis_loany_crop_insured_spin.add(is_loany_crop_insured_spin);
        is_loany_crop_insured_spin.setId(countCropInsured + 200);
        is_loany_crop_insured_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        is_loany_crop_insured_spin.setAdapter(isLonyAryAdap);
        // Only records the chosen position; the loan-type code is looked up again by name in
        // getCropInsuredJSON.
        is_loany_crop_insured_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                is_loany_crop_insured_spin_pstn = position;
                int bank_crop_insured_spinPstion = allis_loany_crop_insured_spin.indexOf(parent);
                String isLoanyCode = isLoanyCodeList.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(is_loany_crop_insured_spin);

        ArrayAdapter<String> myAdapterSno = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seasonUniqueNamesList);
        myAdapterSno.setDropDownViewResource(R.layout.spinner_textview); // The drop down View
        season_crop_insured_spin = new Spinner(this);
        allseason_crop_insured_spin.add(season_crop_insured_spin);
        season_crop_insured_spin.setId(countCropInsured + 200);
        season_crop_insured_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        season_crop_insured_spin.setAdapter(myAdapterSno);
        season_crop_insured_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                season_crop_insured_spin_pstn = position;

                int season_crop_insured_spinPstion = allseason_crop_insured_spin.indexOf(parent);

                // Unlike the loan row, an insured season change never clears the extents. Only
                // choosing the crop placeholder in new-entry mode clears them.
                if (season_crop_insured_spin_pstn > 0) {

                    String spinSelectedSeasonName = allseason_crop_insured_spin.get(season_crop_insured_spinPstion).getSelectedItem().toString();
                    int seasonPstn = seasonNamesList.indexOf(spinSelectedSeasonName);
                    String spinSelectedSeasonVal = seasonValuesList.get(seasonPstn);

                    cropLoanOrInsuredFlag = 1; // cropInsured
                    cropMstSpinnerValuesList(spinSelectedSeasonVal, season_crop_insured_spinPstion);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(season_crop_insured_spin);

        /*Crop Name Spinner*/
        cropNamesInsuredAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        cropNamesInsuredAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down View
        crop_type_crop_loan_insured_spin = new SearchableSpinner(this);
        allcrop_type_crop_loan_insured_spin.add(crop_type_crop_loan_insured_spin);
        crop_type_crop_loan_insured_spin.setId(countCropInsured + 200);
        crop_type_crop_loan_insured_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        crop_type_crop_loan_insured_spin.setAdapter(cropNamesInsuredAryAdp);

        if (!alreadyDataCropInsured) {

            crop_type_crop_loan_insured_spin.setEnabled(false);
            crop_type_crop_loan_insured_spin.setClickable(false);
        }

        crop_type_crop_loan_insured_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                crop_type_crop_loan_insured_spin_pstn = position;
                int crop_type_crop_loan_insured_spinPstion = allcrop_type_crop_loan_insured_spin.indexOf(parent);

                // Unlike the loan row, this copy of the matching crop detail extents runs in
                // restore mode as well as in new-entry mode. The last matching row wins, and with
                // no match both fields become empty.
                if (crop_type_crop_loan_insured_spin_pstn > 0) {

                    String get_E_Acres = "";
                    String get_E_Guntas = "";
                    for (int i = 0; i < cropDetailsByPPBForCropLInMarketMstList.size(); i++) {
                        if (cropDetailsByPPBForCropLInMarketMstList.get(i).getSeasonName().equalsIgnoreCase(allseason_crop_insured_spin.get(crop_type_crop_loan_insured_spinPstion).getSelectedItem().toString()) &&
                                cropDetailsByPPBForCropLInMarketMstList.get(i).getCropName().equalsIgnoreCase(allcrop_type_crop_loan_insured_spin.get(crop_type_crop_loan_insured_spinPstion).getSelectedItem().toString())) {
                            get_E_Acres = cropDetailsByPPBForCropLInMarketMstList.get(i).getCropSown_E_Acres();
                            get_E_Guntas = cropDetailsByPPBForCropLInMarketMstList.get(i).getCropSown_E_Guntas();
                        }

                    }
                    allextent_ac_crop_insured_edt.get(crop_type_crop_loan_insured_spinPstion).setText(get_E_Acres);
                    allextent_gu_crop_insured_edt.get(crop_type_crop_loan_insured_spinPstion).setText(get_E_Guntas);


                } else {

                    if (!alreadyDataCropInsured) {
                        allextent_ac_crop_insured_edt.get(crop_type_crop_loan_insured_spinPstion).setText("");
                        allextent_gu_crop_insured_edt.get(crop_type_crop_loan_insured_spinPstion).setText("");
                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(crop_type_crop_loan_insured_spin);

        // Read-only TextViews, as in the loan table; only the crop listener and saved data fill
        // them.
        extent_ac_crop_insured_edt = new TextView(this);
        extent_ac_crop_insured_edt.setLayoutParams(lpid2);
        extent_ac_crop_insured_edt.setGravity(Gravity.CENTER);
        extent_ac_crop_insured_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_ac_crop_insured_edt.setSingleLine(true);
        extent_ac_crop_insured_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_ac_crop_insured_edt.setId(countCropInsured + 200);
        allextent_ac_crop_insured_edt.add(extent_ac_crop_insured_edt);
        tr.addView(extent_ac_crop_insured_edt);

        extent_gu_crop_insured_edt = new TextView(this);
        extent_gu_crop_insured_edt.setLayoutParams(lpid3);
        extent_gu_crop_insured_edt.setGravity(Gravity.CENTER);
        extent_gu_crop_insured_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        extent_gu_crop_insured_edt.setSingleLine(true);
        extent_gu_crop_insured_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        extent_gu_crop_insured_edt.setId(countCropInsured + 200);
        allextent_gu_crop_insured_edt.add(extent_gu_crop_insured_edt);
        tr.addView(extent_gu_crop_insured_edt);

        amount_premiun_crop_insured_edt = new EditText(this);
        amount_premiun_crop_insured_edt.setLayoutParams(lpid3);
        amount_premiun_crop_insured_edt.setGravity(Gravity.CENTER);
        amount_premiun_crop_insured_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        amount_premiun_crop_insured_edt.setSingleLine(true);
        amount_premiun_crop_insured_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        amount_premiun_crop_insured_edt.setId(countCropInsured + 200);
        amount_premiun_crop_insured_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
        allamount_premiun_crop_insured_edt.add(amount_premiun_crop_insured_edt);

        tr.addView(amount_premiun_crop_insured_edt);

        // The row must be in the insured lists before the restore below, because the selections
        // fire listeners that find it there.
        my_main_crop_insured_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        try {
            if (alreadyDataCropInsured) {

                // Uses the same code-to-name-to-position mapping as the loan restore. The season
                // selection rebuilds the crop spinner and selects the saved crop code of the bean
                // at dynValCropInsured.
                String CI_SeasonStr = seasonNamesList.get(seasonValuesList.indexOf(getCropMisc2DataCropInsuredBeanJSONS.get(dynValCropInsured).getCI_Season()));

                season_crop_insured_spin.setSelection(seasonUniqueNamesList.indexOf(CI_SeasonStr), true);

                extent_ac_crop_insured_edt.setText(getCropMisc2DataCropInsuredBeanJSONS.get(dynValCropInsured).getCI_E_Acres());
                extent_gu_crop_insured_edt.setText(getCropMisc2DataCropInsuredBeanJSONS.get(dynValCropInsured).getCI_E_Guntas());
                amount_premiun_crop_insured_edt.setText(getCropMisc2DataCropInsuredBeanJSONS.get(dynValCropInsured).getCI_PremAmount());

                // The saved CI_Loany code is matched against isLoanyCodeList, so "1" selects Loany
                // and "0" selects Non Loany.
                is_loany_crop_insured_spin.setSelection(isLoanyCodeList.indexOf(getCropMisc2DataCropInsuredBeanJSONS.get(dynValCropInsured).getCI_Loany()), true);

                dynamicRowAddingLoopCropInsuredVal = dynValCropInsured;
                if (!(dynValCropInsured == getCropMisc2DataCropInsuredBeanJSONS.size())) {

                    // Uses the same one-row-per-timer chain as the loan restore, with a 1.5-second
                    // gap.
                    new CountDownTimer(1500, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {

                            dynValCropInsured++;
                            // The insured restore simply ends after its last row; nothing is
                            // chained after it.
                            if (dynValCropInsured == getCropMisc2DataCropInsuredBeanJSONS.size()) {
                                alreadyDataCropInsured = false;
                            } else {
                                dynamicTableRowCropInsuredList();
                            }

                        }
                    }.start();

                }

            }
        } catch (Exception e) {
        }

        countCropInsured++;
        if (countCropInsured % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }

        if (countCropInsured % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /**
     * Requests this farmer's season and crop rows with "CS_Data". Every season and crop spinner
     * and both JSON builders depend on the list parsed from this reply.
     */
    private void callGetCropDetailsbyPPBJson() {

        progressDialog = new ProgressDialog(Misc2CropLoanInsurance.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Season/Crop Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (Misc2CropLoanInsurance.this.isFinishing()) {
                    return;
                }
                new GetCropDetailsbyPPBForCropLInMarket(Misc2CropLoanInsurance.this, activityVal).execute(Utility.getSharedPreferences(Misc2CropLoanInsurance.this).getString("ppbNoStr_cr_suv_nav", ""), "CS_Data", Utility.getVersionNameCode(Misc2CropLoanInsurance.this));
            }
        }.start();
    }

    /**
     * On "1", rebuilds the crop detail list from Data and, only if it has entries, builds the
     * season lists and goes on to the saved-data requests. An empty Data array ends the chain
     * quietly, with no rows and no message.
     */
    public void parsingGetCropDetailsbyPPBForCropLInMarket(String response) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {

                JSONArray cropDataJsonArray = new JSONArray(jsonObject.getString("Data"));

                // A new list per reply, so a reload replaces the previous crop details instead of
                // adding to them.
                cropDetailsByPPBForCropLInMarketMstList = new ArrayList<>();
                cropDetailsByPPBForCropLInMarketMstList.clear();
                if (cropDataJsonArray.length() > 0) {
                    for (int k = 0; k < cropDataJsonArray.length(); k++) {

                        CropDetailsByPPBForCropLInMarketMst cropMstDetailsByPPBBean = new CropDetailsByPPBForCropLInMarketMst("" + cropDataJsonArray.getJSONObject(k).getString("SeasonName"), "" + cropDataJsonArray.getJSONObject(k).getString("Season"), "" + cropDataJsonArray.getJSONObject(k).getString("CropCode"), "" + cropDataJsonArray.getJSONObject(k).getString("CropName"), "" + cropDataJsonArray.getJSONObject(k).getString("Production"), "" + cropDataJsonArray.getJSONObject(k).getString("CropSown_E_Acres"), "" + cropDataJsonArray.getJSONObject(k).getString("CropSown_E_Guntas"));

                        cropDetailsByPPBForCropLInMarketMstList.add(cropMstDetailsByPPBBean);
                    }
                    if (cropDetailsByPPBForCropLInMarketMstList.size() > 0) {
                        seasonMstSpinnerValuesList();
                    }
                }

            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Requests the crop master list with "CropsL" and the number 32 as the task's second argument,
     * behind the same dialog-then-timer pattern as the other requests.
     */
    private void callGetCropDetailsMstJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (Misc2CropLoanInsurance.this.isFinishing()) {
                    return;
                }
                new GetCropDetailsMstJSON(Misc2CropLoanInsurance.this, 32).execute("CropsL", Utility.getVersionNameCode(Misc2CropLoanInsurance.this)); // For Crop Loan/ Insured CropsL
            }
        }.start();
    }

    /**
     * With cropTypeVal "1", the crop master rows replace CropNameList and its parallel code and
     * type lists. The saved loan data is then requested at the loan stage whether or not any rows
     * came back.
     */
    public void parsingGetCropDetailsJSONResp(String response) {

        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {

                JSONArray cropJsonArray = new JSONArray(jsonObject.getString("Data"));

                if (cropTypeVal.equalsIgnoreCase("1")) {

                    //CropType
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();

                    if (cropJsonArray.length() > 0) {

                        for (int i = 0; i < cropJsonArray.length(); i++) {

                            CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + cropJsonArray.getJSONObject(i).getString("CropName"), "" + cropJsonArray.getJSONObject(i).getString("CropCode"), "" + cropJsonArray.getJSONObject(i).getString("CropType"), "" + cropJsonArray.getJSONObject(i).getString("CropTypeName"));

                            cropTypeMstJSONSList.add(cropTypeMstBean);
                        }

                        if (cropTypeMstJSONSList.size() > 0) {
                            cropTypeMstSpinnerValuesList();
                        }
                    }

                }

                /*Getting Misc Data */
                gettingCropDataLoanOrInsuredVal = 0; //Getting Crop Loan Data
                callGetMiscDataJson();
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc2CropLoanInsurance.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Builds the season lists from the crop detail rows and then starts the saved-data request at
     * the loan stage. The acres and guntas lists use the same indexing as seasonValuesList, with
     * "0" at index 0.
     */
    private void seasonMstSpinnerValuesList() {

        seasonNamesList = new ArrayList<>();
        seasonValuesList = new ArrayList<>();

        seasonUniqueNamesList = new ArrayList<>();
        cropSown_E_AcresList = new ArrayList<>();
        cropSown_E_GuntasList = new ArrayList<>();

        seasonNamesList.add("Select");
        seasonValuesList.add("0");
        cropSown_E_AcresList.add("0");
        cropSown_E_GuntasList.add("0");

        for (int k = 0; k < cropDetailsByPPBForCropLInMarketMstList.size(); k++) {
            seasonNamesList.add(cropDetailsByPPBForCropLInMarketMstList.get(k).getSeasonName());

        }

        // Keeps "Select" at position 0
        HashSet<String> uniqueSeasonNamesList = new LinkedHashSet<>(seasonNamesList);
        // The set above drops repeated names but keeps first-seen order, so [Select, A, A, B]
        // becomes [Select, A, B].
        seasonUniqueNamesList.clear();
        seasonUniqueNamesList.addAll(uniqueSeasonNamesList);

        // Season codes are appended in the same crop detail order as the names, so index k+1 of
        // both lists describes crop detail row k.
        for (int a = 0; a < cropDetailsByPPBForCropLInMarketMstList.size(); a++) {
            seasonValuesList.add(cropDetailsByPPBForCropLInMarketMstList.get(a).getSeason());
        }

        for (int l = 0; l < cropDetailsByPPBForCropLInMarketMstList.size(); l++) {
            cropSown_E_AcresList.add(cropDetailsByPPBForCropLInMarketMstList.get(l).getCropSown_E_Acres());

        }

        for (int l = 0; l < cropDetailsByPPBForCropLInMarketMstList.size(); l++) {
            cropSown_E_GuntasList.add(cropDetailsByPPBForCropLInMarketMstList.get(l).getCropSown_E_Guntas());

        }

        gettingCropDataLoanOrInsuredVal = 0; //Getting Crop Loan Data
        callGetMiscDataJson();
    }

    /**
     * Rebuilds CropNameList and CropNameCodeList for one season code. Both start with "Select" and
     * "0", followed by each matching crop detail row in order, so a name and its code share an
     * index. The new adapter goes to the loan or insured crop spinner at the given row index,
     * chosen by cropLoanOrInsuredFlag, which the caller sets just before the call.
     */
    private void cropMstSpinnerValuesList(String seasonValCodeStr, int issuredOrLoanCropSpinPstn) {

        seasonSelectedSpinIndex = issuredOrLoanCropSpinPstn;

        CropNameList = new ArrayList<String>();
        CropNameList.add("Select");

        CropNameCodeList = new ArrayList<String>();
        CropNameCodeList.add("0");

        for (int l = 0; l < cropDetailsByPPBForCropLInMarketMstList.size(); l++) {
            if (cropDetailsByPPBForCropLInMarketMstList.get(l).getSeason().equalsIgnoreCase(seasonValCodeStr)) {
                CropNameList.add(cropDetailsByPPBForCropLInMarketMstList.get(l).getCropName());

            }
        }

        for (int m = 0; m < cropDetailsByPPBForCropLInMarketMstList.size(); m++) {
            if (cropDetailsByPPBForCropLInMarketMstList.get(m).getSeason().equalsIgnoreCase(seasonValCodeStr)) {
                CropNameCodeList.add(cropDetailsByPPBForCropLInMarketMstList.get(m).getCropCode());
            }

        }

        if (cropLoanOrInsuredFlag == 0) {
            cropNamesAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList); // CropList
            cropNamesAryAdp.setDropDownViewResource(R.layout.spinner_textview); // The drop down View
            allcrop_type_crop_loan_spin.get(seasonSelectedSpinIndex).setAdapter(cropNamesAryAdp);
            cropNamesAryAdp.notifyDataSetChanged();

            // A new-entry row's crop spinner is enabled now that it has crops. Restored rows were
            // never disabled.
            if (!alreadyDataCropLoan) {
                allcrop_type_crop_loan_spin.get(seasonSelectedSpinIndex).setEnabled(true);
                allcrop_type_crop_loan_spin.get(seasonSelectedSpinIndex).setClickable(true);
            }

            // For Already Added Data
            if (alreadyDataCropLoan) {
                // In restore mode this selects the saved crop code of the bean at dynValCropLoan,
                // so it must run before the restore timer moves that index on. Example: crops
                // [Select, X, Y] with codes [0, c1, c2] and a saved code of c2 select position 2.
                allcrop_type_crop_loan_spin.get(seasonSelectedSpinIndex).setSelection(CropNameCodeList.indexOf(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_CropCode()));
            }

        } else {
            cropNamesInsuredAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((TextView) v).setTextSize(16);
                    return v;
                }
            };
            cropNamesInsuredAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // CropList
            allcrop_type_crop_loan_insured_spin.get(seasonSelectedSpinIndex).setAdapter(cropNamesInsuredAryAdp);
            cropNamesInsuredAryAdp.notifyDataSetChanged();

            if (!alreadyDataCropInsured) {
                allcrop_type_crop_loan_insured_spin.get(seasonSelectedSpinIndex).setEnabled(true);
                allcrop_type_crop_loan_insured_spin.get(seasonSelectedSpinIndex).setClickable(true);
            }

            // For Already Added Data
            if (alreadyDataCropInsured) {
                // Selects the saved crop code of the insured bean at dynValCropInsured, following
                // the same rule as the loan side.
                allcrop_type_crop_loan_insured_spin.get(seasonSelectedSpinIndex).setSelection(CropNameCodeList.indexOf(getCropMisc2DataCropInsuredBeanJSONS.get(dynValCropInsured).getCI_CropCode()));
            }

        }

    }

    /**
     * Fills four parallel lists from the crop master rows, each with a placeholder at index 0.
     * Because CropNameList is replaced, later rows' crop spinners start from this list until a
     * season is chosen.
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

        for (int k = 0; k < cropTypeMstJSONSList.size(); k++) {
            CropNameList.add(cropTypeMstJSONSList.get(k).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(k).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(k).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(k).getCropTypeName());
        }
    }

    /**
     * Assign Bank Mst details
     */
    private void assignBankMstSpin() {

        bankNameList = new ArrayList<>();
        bankNameList.add("Select Bank Name");

        bankCodeList = new ArrayList<>();
        bankCodeList.add("0");

        getBankMstDataBeanList = new ArrayList<BankMst>();
        getBankMstDataBeanList = db.getAllRBBankData();
        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankNameList.add(getBankMstDataBeanList.get(i).getBankName());

        }

        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankCodeList.add(getBankMstDataBeanList.get(i).getBankCode());

        }
    }

    /**
     * Bank Branch
     */
    private void assignBankBranchMstSpin(String bankCode, int pos) {


        bankSelectedSpinIndex = pos;

        branchNameList = new ArrayList<>();
        branchNameList.add("Select Branch");

        branchCodeList = new ArrayList<>();
        branchCodeList.add("0");

        ifscCodeList = new ArrayList<>();
        ifscCodeList.add("0");

        bankBranchMstBeanList = new ArrayList<BankBranchMst>();
        bankBranchMstBeanList = db.getAllRBBankBranchData(bankCode);
        for (int i = 0; i < bankBranchMstBeanList.size(); i++) {
            branchNameList.add(bankBranchMstBeanList.get(i).getBranchName());

        }
        for (int i = 0; i < bankBranchMstBeanList.size(); i++) {
            branchCodeList.add(bankBranchMstBeanList.get(i).getBranchCode());

        }
        for (int i = 0; i < bankBranchMstBeanList.size(); i++) {
            ifscCodeList.add(bankBranchMstBeanList.get(i).getIfscCode());

        }

        brancBankNamesAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, branchNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        brancBankNamesAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down View
        allbranch_bank_crop_loan_spin.get(bankSelectedSpinIndex).setAdapter(brancBankNamesAryAdp);
        brancBankNamesAryAdp.notifyDataSetChanged();

        // A new-entry row's branch spinner is enabled once it holds its bank's branches.
        if (!alreadyDataCropLoan) {
            allbranch_bank_crop_loan_spin.get(bankSelectedSpinIndex).setEnabled(true);
            allbranch_bank_crop_loan_spin.get(bankSelectedSpinIndex).setClickable(true);
        }

        // For Already Added Data
        if (alreadyDataCropLoan) {
            // In restore mode this selects the saved branch code of the bean at dynValCropLoan,
            // which is why the bank selection must come before the restore timer raises that
            // index.
            allbranch_bank_crop_loan_spin.get(bankSelectedSpinIndex).setSelection(branchCodeList.indexOf(getCropMisc2DataCropLoanBeanJSONS.get(dynValCropLoan).getCL_BranchCode()));
        }

    }

    /**
     * Routes all tab clicks to onClick and highlights the misc tab as the current one.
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

    @Override
    public void onClick(View v) {

        // Each tab opens its screen and finishes this one, while the submit button runs
        // validation. The checks are separate ifs, but a view matches at most one of them.
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            startActivity(new Intent(this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            startActivity(new Intent(this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {
            startActivity(new Intent(this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {
            startActivity(new Intent(this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(this, FinalFreeze.class));
            finish();
        }

        if (v == submit_misc_farm_machinery_btn) {

            validateMisc2CropLoanInsDetails();
        }

    }

    /**
     * progressDialog is created in onCreate through callGetStatusForCropInfoJSON, so it is set by
     * the time this runs. Dismissing it here keeps a dialog from outliving the screen.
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
     * Closes the current progress dialog and shows msg as a short toast; the load chain does not
     * continue from here.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back returns to the navigation menu and finishes this screen instead of going to whatever
     * screen came before.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Misc2CropLoanInsurance.this, CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the event is consumed here after opening the navigation menu.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(Misc2CropLoanInsurance.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(Misc2CropLoanInsurance.this, CropSurveyNavigationMenu.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void assignSeasons() {
    }
}
