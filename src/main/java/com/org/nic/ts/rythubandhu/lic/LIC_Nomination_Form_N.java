/*
 * Lets a user pick a village and nominee category, enter a PPB or ROFR number range, load farmer
 * and nominee records, tick rows and send them for verification. onCreate fills the spinners from
 * DatabaseHelper and restores the village and category that validatePPBNos saved to
 * SharedPreferences. validatePPBNos starts GetRBimaDataJSON, and parsingGetBankDetailsDataResp
 * refills licNomineeDataList, which the inner adapter reads directly. validateSubmit needs two
 * presses before VerifyRBDataJSON runs, and each row can open a remarks dialog or hand its PPB and
 * Aadhaar to LICNominationForm. Each request shows the shared progressDialog, which the public
 * parsing methods dismiss.
 */
package com.org.nic.ts.rythubandhu.lic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.LicNomineeData;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ViewHolder.LicNomineeDetailsHolder;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.SendLICFarmerDtlsUpdateRemarks;
import com.org.nic.ts.rythubandhu.WebServices.lic.GetRBimaDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.lic.VerifyRBDataJSON;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Widget references and all selection state live in fields. The spinner listeners write that
 * state, and the validation, request and adapter code read it, so a spinner's listener must have
 * run before any check that depends on its value.
 */
public class LIC_Nomination_Form_N extends AppCompatActivity {
    private DatabaseHelper db;
    private TextView headerid;
    private String TAG = LIC_Nomination_Form_N.class.getSimpleName();
    private Spinner villageSpin, nomineeTypeSpin, policyYearSpin, districtSpin, mandalSpin, update_bank_type_spin;
    /**
     * Name and code lists are kept index-aligned. Each starts with a placeholder at index 0, so
     * spinner position p reads names.get(p) and codes.get(p) as one pair.
     */
    private List<String> finYearList, villageNamesList, villageCodeList,
            nomineeTypeNameList, nomineeTypeCodeList,seasonDescList,seasonCodeList,mandalNamesList,
            villagePrefixList;
    private List<FinancialYearSeason> financialYearSeasonBeanList;
    private List<BankMst> getBankMstDataBeanList;
    private Button fetchDetailsNextBtn, getLICDataSubmitBtn;
    private TextView fromPPBNOStart, toPPBNOStart, from_ppb_no_title_txt, enter_ppbNoTitleTxt, enter_ppb_no_title_txt;
    private EditText fromPPBEdt, toPPBEdt;
    private LinearLayout hideLyotDatePrevsNxtBtns, hide_linear_layoutPPBNoFromTo, hide_recyclerviewSelectDeselect_btns_lnout, hide_lnout_farmerChqDistDetails, hide_lnout_undistributed_chk_vill_spin;
    /**
     * Page counter for stepping through a range. Village selection resets it to 1,
     * callPreviousFecthChqDtls decrements it, and a value of 2 is treated as the page just after
     * the first.
     */
    private int nextCounter = 1;
    /**
     * Set in parsingFetchPPBStEndByVillResp as the server end number divided by 25 with integer
     * division. For example, 0100 gives 4, and 0110 also gives 4.
     */
    private int noOfPages = 0;
    private Button selectDateBtn, btnselect, btndeselect,btnVerify;
    /**
     * A single dialog reference that is replaced by a new dialog before each request. Response
     * handlers call dismiss on whatever is stored here, so a request must have created it before
     * any handler runs.
     */
    private ProgressDialog progressDialog;
    private RecyclerView farmerDtlsChqDistRecyclerview;
    private LicNomineeDataAdapter mAdapter;
    private String startDateStr = "05/10/2018";
    private String todayDateStr = "";
    /**
     * Date strings that several reset paths clear to empty. Because they are static, they outlive
     * this activity instance, for example across the self-restart after a successful verify.
     */
    public static String ddMMyyyyStr = "", MMddyyyyStr = "", yyyyMMddStr = "";
    private ImageView backImgView;
    /**
     * A value of 0 means no village is chosen, and validatePPBNos refuses to fetch while it is 0.
     * For p > 0 the village is villageList.get(p - 1), one behind because of the placeholder.
     */
    private int villageSpinPosition = 0;
    private TextView errorMsgTxt;
    /**
     * Two-press confirmation state for validateSubmit: 0 means the next verify press only warns,
     * and 1 means it sends. Ticking a checkbox or changing the category puts it back to 0.
     */
    private int counterMsg=0;
    /**
     * chqSelectedOrNot is set true only by validateChqSelectedOrNot, so callers reset it first.
     * ppbNoOrRofrNoBol is true when the village prefix starts with R, which switches validation
     * from 4 digits to 7.
     */
    private boolean chqSelectedOrNot = false, ppbNoOrRofrNoBol = false;
    private int activityVal = 1;
    /**
     * Codes and number prefix of the chosen village, copied from villageList on selection. All are
     * sent with each fetch, and the village code is also saved for restore.
     */
    private String selecteeVillCodeStr = "", selecteeVillMandCodeStr = "", selecteeVillDistCodeStr = "", ppbNoPrefixStr = "";
    int i = 0;
    /**
     * Range start and end as last read from a range response. Village, season and bank-type
     * changes clear them back to empty.
     */
    private String fromPPBNoServerStr="", toPPBNoServerStr="";
    /**
     * The one list that both the activity and the adapter read. parsingGetBankDetailsDataResp
     * clears and refills it in place, so notifyDataSetChanged is enough to refresh the rows.
     */
    private List<LicNomineeData> licNomineeDataList = new ArrayList<>();
    private int counterMsgIndividual = 0;
    private List<LICIEReasonMst> licieReasonMstsList = new ArrayList<>();
    private List<String> reasonNameList, reasonCodeList;
    /**
     * Shared by every remarks dialog: each dialog's reason spinner writes here and its submit
     * button reads here. The choice from the most recently touched dialog is therefore what gets
     * sent.
     */
    private int reason_farmer_eligible_lic_spinPosition = 0;
    private String reason_farmer_eligible_lic_spinSelectedCode = "", reason_farmer_eligible_lic_spinSelectedName = "";
    private List<String> bankNameList, bankCodeList,branckNameList,branchCodeList,ifscCodeList;//update_bank_details
    private List<BankBranchMst> bankBranchMstBeanList;
    private String bank_name_update_bank_details_spinSelectedBankCode = "", bank_name_update_bank_details_spinSelectedBankName = "";
    private int bank_name_update_bank_details_spinPostion = 0, bank_branch_name_update_bank_details_spinPosition = 0;
    private String bank_branch_name_update_bank_details_spinSelectedCode = "";
    /**
     * When non-empty, these codes are looked up in the bank and branch code lists to preselect the
     * matching spinner entries. Empty means no preselection.
     */
    private String bankCode4mServer = "", bankBranchCode4mServer = "";
    //***********For Nominee Category type**************
    private List<String> updateBankDataTypeNameList = new ArrayList<>();
    private int nomineeTypeSpinPosition = 0;
    /**
     * Starts at "0" and returns to "0" whenever the category placeholder is chosen. It is saved
     * for restore and sent as the second argument of each fetch.
     */
    private String nomineeTypeSpinSelectedCode = "0", nomineeTypeSpinSelectedName = "";
    private int fisal_year_season_spinPostion = 0;
    /**
     * Set by the policy-year spinner and passed with each fetch, verify and remarks request. It is
     * empty while the placeholder is selected.
     */
    private String fisal_year_season_spinSelectedCode = "", fisal_year_season_spinSelectedFinYear = "";
    private List<String> updateBankDataTypeCodeList = new ArrayList<>();
    private int update_bank_type_spinPosition = 0;
    private String update_bank_type_spinSelectedCode = "", update_bank_type_spinSelectedName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme comes before setContentView so that the inflated views pick up CustomTheme.
        setTheme(R.style.CustomTheme);
        setContentView(R.layout.activity_lic_nominee_form_n);
        db = new DatabaseHelper(getApplicationContext());
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("LIC Nomination Form" + getResources().getString(R.string.mob_version));
        hide_lnout_undistributed_chk_vill_spin = (LinearLayout) findViewById(R.id.hide_lnout_village_spin);
        hide_lnout_undistributed_chk_vill_spin.setVisibility(View.VISIBLE);
        villageSpin = (Spinner) findViewById(R.id.village_spin);
        nomineeTypeSpin = (Spinner) findViewById(R.id.nominee_type_spin);
        policyYearSpin = (Spinner) findViewById(R.id.policy_year_spin);
        from_ppb_no_title_txt = (TextView) findViewById(R.id.from_ppb_no_title_txt);
        from_ppb_no_title_txt.setText("PPB. Number");
        fromPPBNOStart = (TextView) findViewById(R.id.update_bank_chk_from_ppb_no_start);
        toPPBNOStart = (TextView) findViewById(R.id.update_bank_chk_to_ppb_no_start);
        fromPPBEdt = (EditText) findViewById(R.id.update_bank_chk_from_ppbno_edt);
        toPPBEdt = (EditText) findViewById(R.id.update_bank_chk_to_ppbno_edt);
        errorMsgTxt = (TextView) findViewById(R.id.error_msg_update_bank_details_txt);
        errorMsgTxt.setVisibility(View.GONE);
        enter_ppbNoTitleTxt = (TextView) findViewById(R.id.update_bank_chk_enter_ppb_no_title_txt);
        hideLyotDatePrevsNxtBtns = (LinearLayout) findViewById(R.id.hide_lyot_update_bank_chk_date_prevs_nxt);
        hideLyotDatePrevsNxtBtns.setVisibility(View.VISIBLE);
        selectDateBtn = (Button) findViewById(R.id.update_bank_chk_select_date_btn);
        selectDateBtn.setVisibility(View.GONE);
        fetchDetailsNextBtn = (Button) findViewById(R.id.update_bank_chk_fetch_details_btn);
        fetchDetailsNextBtn.setText("Submit");
        fetchDetailsNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        getLICDataSubmitBtn = (Button) findViewById(R.id.submit_btn);
        getLICDataSubmitBtn.setVisibility(View.VISIBLE);
        // The visible submit button validates the typed range and, only if every check passes,
        // starts the fetch.
        getLICDataSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
            }
        });
        hide_linear_layoutPPBNoFromTo = (LinearLayout) findViewById(R.id.hide_linear_layout_update_bank_chk_ppb_no_from_to);
        hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
        hide_recyclerviewSelectDeselect_btns_lnout = (LinearLayout) findViewById(R.id.hide_lnout_update_bank_details);
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        // District, mandal and cluster codes come from SharedPreferences. An empty value, the
        // literal anyType{} or "0" counts as unset, and district and mandal then fall back to
        // fixed codes so the database lookups still get a key.
        String distCodeStr = Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("DistCode", "");
        String mandalCodeStr = Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("MandCode", "");
        String clusterCodeStr = Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("ClusterCode", "");
        if (distCodeStr == null || distCodeStr.isEmpty() || distCodeStr.equalsIgnoreCase("anyType{}") || distCodeStr.equalsIgnoreCase("0")) {
            distCodeStr = "13";
        }
        if (mandalCodeStr == null || mandalCodeStr.isEmpty() || mandalCodeStr.equalsIgnoreCase("anyType{}") || mandalCodeStr.equalsIgnoreCase("0")) {
            mandalCodeStr = "1";
        }
        db.getAllDistrictData();
        List<Mandal> mandalList = db.getAllMandalData(distCodeStr);
        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");
        for (int i = 0; i < mandalList.size(); i++) {
            mandalNamesList.add(mandalList.get(i).getMandName());
        }
        int mandSize = mandalNamesList.size();
        // Declared final so the village listener below can read it. A set cluster code narrows the
        // villages to that cluster; otherwise every village of the mandal is used.
        final List<Village> villageList;
        if (clusterCodeStr == null || clusterCodeStr.isEmpty() || clusterCodeStr.equalsIgnoreCase("anyType{}") || clusterCodeStr.equalsIgnoreCase("0")){
            villageList = db.getAllVillageData(distCodeStr, mandalCodeStr);
        }
        else{
            villageList = db.getAllVillageBasedOnClusterData(distCodeStr, mandalCodeStr, clusterCodeStr);
        }
        // Names and codes grow in step, both with a placeholder at index 0. This lets the restore
        // at the end of onCreate map a saved code to the same spinner position through indexOf.
        villageNamesList = new ArrayList<>();
        villageNamesList.add("Select Village");
        villageCodeList = new ArrayList<>();
        villageCodeList.add("0");
        for (int i = 0; i < villageList.size(); i++) {
            villageNamesList.add(villageList.get(i).getVillName());
            villageCodeList.add(villageList.get(i).getVillCode());
        }
        // The adapter is attached only when at least one village exists besides the placeholder.
        if (villageNamesList.size() > 1){
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, villageSpin);
        }
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow opens LICNavigationMenu and finishes this screen, so the form is not kept
        // on the back stack.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LIC_Nomination_Form_N.this, LICNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        // Drives the whole range form. It must fire before any fetch, because validatePPBNos reads
        // villageSpinPosition, the selectee codes and ppbNoOrRofrNoBol set here.
        villageSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                villageSpinPosition = position;
                // Example: position 3 reads villageList.get(2). Choosing a village resets the page
                // counter, clears both number fields and the date strings, and shows the range
                // inputs with only the submit button.
                if (villageSpinPosition > 0) {
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    selecteeVillCodeStr = villageList.get(villageSpinPosition - 1).getVillCode();
                    selecteeVillMandCodeStr = villageList.get(villageSpinPosition - 1).getMandCode();
                    selecteeVillDistCodeStr = villageList.get(villageSpinPosition - 1).getDistCode();
                    ppbNoPrefixStr = villageList.get(villageSpinPosition - 1).getPPBNO_Prefix();
                    fromPPBNOStart.setText("TXXXXXXX");
                    fromPPBEdt.setText("");
                    toPPBNOStart.setText("TXXXXXXX");
                    toPPBEdt.setText("");
                    ddMMyyyyStr = "";
                    MMddyyyyStr = "";
                    yyyyMMddStr = "";
                    selectDateBtn.setText("Distributed Date");
                    hideLyotDatePrevsNxtBtns.setVisibility(View.VISIBLE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.VISIBLE);
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    getLICDataSubmitBtn.setVisibility(View.VISIBLE);
                    // The prefix picks the number form. T means PPB, typed as the last 4 digits; R
                    // means ROFR, typed as the last 7. Any other prefix leaves the previous mode
                    // and filters in place.
                    if (ppbNoPrefixStr.startsWith("T")) {
                        ppbNoOrRofrNoBol = false;
                        enter_ppbNoTitleTxt.setText("3.PPB Number");
                        from_ppb_no_title_txt.setText("3.PPB Number");
                        fromPPBEdt.setHint("Enter Last 4 digits");
                        fromPPBEdt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(4)});
                        toPPBEdt.setHint("Enter Last 4 digits");
                        toPPBEdt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(4)});
                    } else if (ppbNoPrefixStr.startsWith("R")) {
                        ppbNoOrRofrNoBol = true;
                        enter_ppbNoTitleTxt.setText("3.ROFR Numbers");
                        from_ppb_no_title_txt.setText("3.ROFR Numbers");
                        fromPPBEdt.setHint("Enter Last 7 digits");
                        fromPPBEdt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
                        toPPBEdt.setHint("Enter Last 7 digits");
                        toPPBEdt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
                    }
                    // The prefix labels then show ppbNoPrefixStr, so validatePPBNos can send label
                    // text plus typed digits as the full number.
                    enter_ppbNoTitleTxt.setVisibility(View.INVISIBLE);
                    fromPPBNOStart.setText("" + ppbNoPrefixStr);
                    toPPBNOStart.setText("" + ppbNoPrefixStr);
                } else {
                    villageSpinPosition = 0;
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    getLICDataSubmitBtn.setVisibility(View.GONE);
                    nomineeTypeSpin.setSelection(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Attaches the category listener before the restore at the end of onCreate relies on it to
        // set nomineeTypeSpinPosition and the code.
        assignCategoryTypeSpinValues(nomineeTypeSpin);
        farmerDtlsChqDistRecyclerview = (RecyclerView) findViewById(R.id.update_bank_details_recyclerview);
        farmerDtlsChqDistRecyclerview.setHasFixedSize(true);
        btnVerify = (Button) findViewById(R.id.verify_lic_nominee_details_btn);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateSubmit();
            }
        });
        btnVerify.setVisibility(View.GONE);
        // Builds the adapter over licNomineeDataList, which is still empty here. This must happen
        // before any response arrives, because parsingGetBankDetailsDataResp calls
        // mAdapter.notifyDataSetChanged.
        prepareLicNomineeData();
        // ****************Policy Year Start***************************************
        assignPolicyYearSpin(policyYearSpin, 0);
        // ****************Policy Year End***************************************
        //******************ReAssigning*************************************
        String villageCode=Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("Selected_VillageCode_Nominee", "");
        // Restore runs after every listener is attached. Reselecting the saved village therefore
        // fires the village listener and sets prefix, mode and filters just as a user pick would.
        // validatePPBNos writes this value before each fetch.
        if (villageCode.length()>0) {
            villageSpin.setSelection(villageCodeList.indexOf(villageCode));
        }

        String nomineeTypeCode=Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("Selected_NomineeTypeCode_Nominee", "");
        // A saved "R" maps to position 2. A saved "0" can only come from Priority 5, because
        // validatePPBNos refuses position 0. indexOf finds it at 5, since the placeholder's code
        // is the text Select.
        if (nomineeTypeCode.length()>0) {
            nomineeTypeSpin.setSelection(nomineeTypeCodeList.indexOf(nomineeTypeCode));
        }
    }

    /**
     * Steps back one page of 25. It first resets the confirmation, date strings and list controls,
     * then rewrites both number fields and fetches through validatePPBNos.
     */
    private void callPreviousFecthChqDtls() {
        counterMsg = 0;
        errorMsgTxt.setVisibility(View.GONE);
        ddMMyyyyStr = "";
        MMddyyyyStr = "";
        yyyyMMddStr = "";
        chqSelectedOrNot = false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        String fromPPBNoStr = fromPPBEdt.getText().toString().trim();
        String toPPBNoStr = toPPBEdt.getText().toString().trim();
        // On page 2 the previous page starts at 0001. For example, from 0026 gives startIndex 25,
        // so the fields become 0001 and 0025.
        if (nextCounter == 2) {
            int startIndex = Integer.valueOf(fromPPBNoStr) - 1;
            String prevToStr = String.format("%04d", startIndex);
            fromPPBEdt.setText("0001");
            toPPBEdt.setText("" + prevToStr);
            nextCounter = nextCounter - 1;
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the previous page is the 25 numbers ending just below from: from 0051
            // gives 0026 to 0050. %04d keeps the four-digit form that validatePPBNos requires in
            // PPB mode.
            int prevFrom25Int = Integer.valueOf(fromPPBNoStr) - 25;
            int prevTo25Int = Integer.valueOf(fromPPBNoStr) - 1;
            String prevFrom25Str = String.format("%04d", prevFrom25Int);
            String prevTo25Str = String.format("%04d", prevTo25Int);
            fromPPBEdt.setText("" + prevFrom25Str);
            toPPBEdt.setText("" + prevTo25Str);
            nextCounter = nextCounter - 1;
        }
        fromPPBNoStr = fromPPBEdt.getText().toString().trim();
        toPPBNoStr = toPPBEdt.getText().toString().trim();
        // Reaching 0001 hides the submit button. In either branch the rewritten range is fetched
        // at once.
        if (fromPPBNoStr.equalsIgnoreCase("0001")) {
            getLICDataSubmitBtn.setVisibility(View.GONE);
            validatePPBNos(fromPPBNoStr, toPPBNoStr);
        } else {
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromPPBNoStr, toPPBNoStr);
        }
    }

    /**
     * Clears the same state as the previous-page path, then refetches whatever range the two
     * number fields currently hold.
     */
    private void callNext() {
        counterMsg = 0;
        errorMsgTxt.setVisibility(View.GONE);
        ddMMyyyyStr = "";
        MMddyyyyStr = "";
        yyyyMMddStr = "";
        chqSelectedOrNot = false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        String fromPPBNoStr = fromPPBEdt.getText().toString().trim();
        String toPPBNoStr = toPPBEdt.getText().toString().trim();
        validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
    }

    private void validateSubmit() {
        // Reset first, because validateChqSelectedOrNot only ever sets the flag true. A stale true
        // would let a submit through with no rows ticked.
        chqSelectedOrNot = false;
        boolean isChqSelectedOrNot = validateChqSelectedOrNot();
        if (!isChqSelectedOrNot) {
            Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "Check at-least one farmer(record) to verify data.", true);
            return;
        }
        // The first press only warns and arms counterMsg, and the second press sends. counterMsg
        // drops back to 0 when a checkbox or the category changes, so any edit needs a fresh
        // confirmation.
        if (counterMsg == 0) {
            Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "Please check whether you have checked Correctly.\n Then click on submit once again.", false);
            counterMsg = 1;
        } else {
            progressDialog = new ProgressDialog(LIC_Nomination_Form_N.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Submitting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Sends the season code, the JSON of ticked rows from callJSONVerifyStr, the stored
            // UserId and a fixed mode string, in that order.
            new VerifyRBDataJSON(this,1).execute(fisal_year_season_spinSelectedCode,
                    callJSONVerifyStr(),
                    Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("UserId", ""),
                    "LIC_A");
        }
    }

    /**
     * Scans every row without stopping early and ends true once any row is selected. An empty list
     * returns whatever chqSelectedOrNot held, which is false after the reset in validateSubmit.
     */
    private boolean validateChqSelectedOrNot() {
        for (int i = 0; i < licNomineeDataList.size(); i++) {
            boolean isChkStr = licNomineeDataList.get(i).getSelected();
            if (isChkStr)
                chqSelectedOrNot = true;
        }

        return chqSelectedOrNot;
    }

    /**
     * Serialises only the ticked rows into a JSON array. Every object carries the same keys, but
     * only PPBNO, AadharNo, DOB and N_AadharId hold values; the rest are empty strings. DOB is
     * passed to Utility.formatDate from dd/MM/yyyy to yyyy-MM-dd. If anything in the loop throws,
     * the result stays empty, since it is assigned only after the loop; with no ticked rows it is
     * [].
     */
    private String callJSONVerifyStr() {
        String licNominationFormDataStr = "";
        try {
            JSONArray array = new JSONArray();

            for (int i = 0; i < licNomineeDataList.size(); i++) {
                if (licNomineeDataList.get(i).getSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("PPBNO", licNomineeDataList.get(i).getPPBNo());
                    jsonObject.put("Surname_Farmer", "");
                    jsonObject.put("FarmerName", "");
                    jsonObject.put("SurName_Father", "");
                    jsonObject.put("FatherName", "");
                    jsonObject.put("Surname_Husband", "");
                    jsonObject.put("HusbandName", "");
                    jsonObject.put("AadharNo", licNomineeDataList.get(i).getAadharId_Fld());
                    jsonObject.put("MobileNo", "");
                    jsonObject.put("CasteCode", "");
                    jsonObject.put("DOB", Utility.formatDate(licNomineeDataList.get(i).getDOB(), "dd/MM/yyyy", "yyyy-MM-dd"));
                    jsonObject.put("Age", "");
                    jsonObject.put("Gender", "");
                    jsonObject.put("Address_Farmer", "");
                    jsonObject.put("Pincode_Farmer", "");
                    jsonObject.put("NomineeName", "");
                    jsonObject.put("RelationCode", "");
                    jsonObject.put("N_Age", "");
                    jsonObject.put("N_AadharId", licNomineeDataList.get(i).getN_AadharId());
                    jsonObject.put("N_MobileNo", "");
                    jsonObject.put("N_Address", "");
                    jsonObject.put("N_Pincode", "");
                    jsonObject.put("GuardianName", "");
                    jsonObject.put("GuardianRelation", "");
                    jsonObject.put("GuardianAadhaar", "");
                    jsonObject.put("ChkSameAddr", "");
                    array.put(jsonObject);
                }
            }
            licNominationFormDataStr = array.toString();
        } catch (Exception e) {
        }


        return licNominationFormDataStr;
    }

    ////*********************Date Picker*************************************
    public void datePickerOnclick(View v) {
        // Opens DatePickerFragment through the platform fragment manager under the tag Date
        // Picker.
        new DatePickerFragment().show(getFragmentManager(), "Date Picker");
    }

    /**
     * Checks run in order and stop at the first failure: village chosen, from present and long
     * enough, to present and long enough, from not above to, then category. Number problems appear
     * on the field through setError, while village and category problems use an alert. Every
     * number failure also clears licNomineeDataList and hides the list controls.
     */
    private void validatePPBNos(String fromPPBNoStr, String toPPBNoStr) {
        Utility.callHideKeyBoard(LIC_Nomination_Form_N.this);
        errorMsgTxt.setText("");
        errorMsgTxt.setVisibility(View.GONE);
        if (villageSpinPosition == 0) {
            Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "Select Village", true);
            return;
        }
        // PPB mode needs at least 4 characters and ROFR mode at least 7. For example, 25 in PPB
        // mode fails and must be typed as 0025.
        if (TextUtils.isEmpty(fromPPBNoStr)) {
            if (!ppbNoOrRofrNoBol) {
                fromPPBEdt.setError("PPB-number required");
            } else {
                fromPPBEdt.setError("ROFR-number required");
            }

            fromPPBEdt.requestFocus();
            if (licNomineeDataList.size() > 0) {
                licNomineeDataList.clear();
            }
            hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
            return;
        } else {
            if (ppbNoOrRofrNoBol) {
                if (fromPPBNoStr.length() < 7) {
                    fromPPBEdt.setError("Valid ROFR-number required (Last 7 digits)");
                    fromPPBEdt.requestFocus();
                    if (licNomineeDataList.size() > 0) {
                        licNomineeDataList.clear();
                    }
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    return;
                }
            } else {
                if (fromPPBNoStr.length() < 4) {
                    fromPPBEdt.setError("PPB-number should be 4 digits!(e.g 0010,0110)");
                    fromPPBEdt.requestFocus();
                    if (licNomineeDataList.size() > 0) {
                        licNomineeDataList.clear();
                    }
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    return;
                }
            }
        }
        // For example, 0025 parses to 25. Leading zeros matter only for the length check above,
        // not for the comparison below.
        int fromPPBNoInt = Integer.parseInt(fromPPBNoStr);

        if (TextUtils.isEmpty(toPPBNoStr)) {
            if (!ppbNoOrRofrNoBol) {
                toPPBEdt.setError("to-PPB-number required");
            } else {
                toPPBEdt.setError("to-ROFR-number required");
            }
            toPPBEdt.requestFocus();
            if (licNomineeDataList.size() > 0) {
                licNomineeDataList.clear();
            }
            hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
            return;
        } else {
            if (ppbNoOrRofrNoBol) {
                if (toPPBNoStr.length() < 7) {
                    toPPBEdt.setError("Valid to-ROFR-number required (Last 7 digits)");
                    toPPBEdt.requestFocus();
                    if (licNomineeDataList.size() > 0) {
                        licNomineeDataList.clear();
                    }
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    return;
                }
            } else {
                if (toPPBNoStr.length() < 4) {
                    toPPBEdt.setError("to-PPB-number should be 4 digits!(e.g 0010,0110)");
                    toPPBEdt.requestFocus();
                    if (licNomineeDataList.size() > 0) {
                        licNomineeDataList.clear();
                    }
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    return;
                }
            }
        }
        int toPPBNoInt = Integer.parseInt(toPPBNoStr);
        // Compared as integers, so from 0100 against to 0025 is 100 > 25 and fails. Equal numbers
        // pass and fetch a single number.
        if (fromPPBNoInt > toPPBNoInt) {
            if (ppbNoOrRofrNoBol) {
                fromPPBEdt.setError("Enter valid \"from-ROFR-number\" less than \"to-ROFR-number\" ");
            } else {
                fromPPBEdt.setError("Enter valid \"from-PPB-number\" less than \"to-PPB-number\" ");
            }
            if (licNomineeDataList.size() > 0) {
                licNomineeDataList.clear();
            }
            hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
            return;
        }
        // The category is checked after the numbers, so number errors are reported first even when
        // no category is chosen.
        if (nomineeTypeSpinPosition == 0) {
            Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "Select Category", true);
            return;
        }

        // The chosen village and category codes are saved before the request. This lets onCreate
        // restore them when the activity restarts after a successful verify or remarks submit.
        // commit writes synchronously.
        SharedPreferences.Editor editor = Utility.getSharedPreferences(LIC_Nomination_Form_N.this).edit();
        editor.putString("Selected_VillageCode_Nominee", selecteeVillCodeStr);
        editor.putString("Selected_NomineeTypeCode_Nominee", nomineeTypeSpinSelectedCode);
        editor.commit();
        progressDialog = new ProgressDialog(LIC_Nomination_Form_N.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Each full number is the prefix label text followed by the typed digits. Arguments are
        // the season code, category code, full from, full to, then the chosen village's district,
        // mandal and village codes.
        new GetRBimaDataJSON(this,2).execute(fisal_year_season_spinSelectedCode,nomineeTypeSpinSelectedCode, fromPPBNOStart.getText().toString().trim() + fromPPBNoStr, toPPBNOStart.getText().toString().trim() + toPPBNoStr, selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr);
    }

    /**
     * Dismisses the request dialog and toasts msg. It assumes a request has already created
     * progressDialog.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(LIC_Nomination_Form_N.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the village's number range from the first element of the Data array and shows the
     * prefix on both labels. It locks the from field at the range start and the to field at the
     * first page end, then fetches that page through validatePPBNos. A start that is empty or
     * anyType{} shows Data not found instead, and any JSON error ends in setValuesToNull.
     */
    public void parsingFetchPPBStEndByVillResp(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray array = new JSONArray(obj.getString("Data"));
                fromPPBNoServerStr = array.getJSONObject(0).getString("PPB_Start").trim();
                toPPBNoServerStr = array.getJSONObject(0).getString("PPB_End").trim();
                fromPPBNOStart.setText("" + ppbNoPrefixStr);
                toPPBNOStart.setText("" + ppbNoPrefixStr);
                if (fromPPBNoServerStr == null || fromPPBNoServerStr.isEmpty() || fromPPBNoServerStr.equalsIgnoreCase("anyType{}")) {
                    progressDialog.dismiss();
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
                    errorMsgTxt.setVisibility(View.VISIBLE);
                    errorMsgTxt.setText("Data not found");
                } else {
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.VISIBLE);
                    hideLyotDatePrevsNxtBtns.setVisibility(View.VISIBLE);
                    errorMsgTxt.setVisibility(View.GONE);
                    enter_ppbNoTitleTxt.setText("PPB Numbers(" + fromPPBNoServerStr + "-" + toPPBNoServerStr + ",*only 25 at a time)");
                    progressDialog.dismiss();
                    fromPPBEdt.setText(fromPPBNoServerStr);
                    fromPPBEdt.setEnabled(false);
                    fromPPBEdt.setClickable(false);
                    try {
                        int nextToStr;
                        // The first page, starting at 0001, adds 24 and gives 0001 to 0025. Other
                        // starts add 25, so a start of 0026 gives 0051.
                        if (fromPPBNoServerStr.equalsIgnoreCase("0001")) {
                            nextToStr = Integer.parseInt(fromPPBNoServerStr) + 24;
                        } else {
                            nextToStr = Integer.parseInt(fromPPBNoServerStr) + 25;
                        }
                        String nextToResultStr = String.format("%04d", nextToStr);
                        // A page end at or beyond the server end is capped. For example, start
                        // 0026 with end 0040 gives 51 >= 40, so the to field shows 0040 and the
                        // next button is hidden.
                        if (Integer.parseInt(nextToResultStr) >= Integer.parseInt(toPPBNoServerStr)) {
                            toPPBEdt.setText("" + toPPBNoServerStr);
                        } else {
                            toPPBEdt.setText("" + nextToResultStr);
                        }
                        toPPBEdt.setEnabled(false);
                        toPPBEdt.setClickable(false);
                        if (Integer.parseInt(nextToResultStr) >= Integer.parseInt(toPPBNoServerStr)) {
                            fetchDetailsNextBtn.setVisibility(View.GONE);
                        } else {
                            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
                            noOfPages = Integer.valueOf(toPPBNoServerStr) / 25;
                        }
                    } catch (Exception e) {
                    }
                    // The fetch runs even if the page arithmetic above threw, using whatever the
                    // two fields then hold.
                    validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
                }
            } else {
                hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            setValuesToNull();
        }

    }

    /**
     * Turns a JSON response into LicNomineeData rows. With SuccessFlag 1 the shared list is
     * cleared and one record is added per Data element; otherwise SuccessMsg is shown and the list
     * controls are hidden. Every path, including the catch, dismisses progressDialog.
     */
    public void parsingGetBankDetailsDataResp(String result) {
        // These locals are declared outside the loop and overwritten only when a key is present. A
        // record without a key therefore carries over the previous record's value for that field.
        String distName = "";
        String mandalName = "";
        String villageName = "";
        String ppbNo = "";
        String farmerName = "";
        String guardianName = "";
        String editFlag = "";
        String active = "";
        String statusNew = "";
        String ChFlagStr = "";
        String ppbTatusStr = "";
        String surNameFarmerStr = "";
        String fatherNameStr = "";
        String dobStr = "";
        String aadharIdStr = "";
        String aadharAsPerCCLAStr = "";
        String mobileNoStr = "";
        String surNameHusbandStr = "";
        String husbandNameStr = "";
        String genderStr = "";
        String surnameFatherStr = "";
        String casteFldStr = "";
        String farmerNameTelStr="";
        String fatherNameTelStr="";
        String ieReasonCodeStr="";
        String ieRemarksStr="";
        String licIdStr="";
        String nomineeNameStr="";
        String guardianAadhaarStr="";
        String nRelStr="";
        String nAadharIdStr="";
        String nAgeStr="";
        String appointeeRelStr="";
        String categoryStr="";
        String flagStr="";
        String aadharSnoStr="";
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                String dataStr = obj.getString("Data");
                JSONArray array = new JSONArray(dataStr);
                if (licNomineeDataList.size() > 0) {
                    licNomineeDataList.clear();
                }

                // a malformed record stops the whole parse and falls through to the catch below
                for (int i = 0; i < array.length(); i++) {
                    // Each field follows one rule: an empty string, the text anyType{} or the text
                    // null, in any letter case, becomes an empty string.
                    if (array.getJSONObject(i).has("AadharSno")) {
                        aadharSnoStr = array.getJSONObject(i).getString("AadharSno");
                        if (aadharSnoStr.equalsIgnoreCase("") || aadharSnoStr.equalsIgnoreCase("anyType{}") || aadharSnoStr.equalsIgnoreCase("null")) {
                            aadharSnoStr = "";
                        }
                    }
                    // Flag is stored in the record and is also read after the loop to choose
                    // between the message branch and showing the list.
                    if (array.getJSONObject(i).has("Flag")) {
                        flagStr = array.getJSONObject(i).getString("Flag");
                        if (flagStr.equalsIgnoreCase("") || flagStr.equalsIgnoreCase("anyType{}") || flagStr.equalsIgnoreCase("null")) {
                            flagStr = "";
                        }
                    }

                    if (array.getJSONObject(i).has("DISTNAME")) {
                        distName = array.getJSONObject(i).getString("DISTNAME");
                        if (distName.equalsIgnoreCase("") || distName.equalsIgnoreCase("anyType{}") || distName.equalsIgnoreCase("null")) {
                            distName = "";
                        }
                    }
                    if (array.getJSONObject(i).has("MANDNAME")) {
                        mandalName = array.getJSONObject(i).getString("MANDNAME");
                        if (mandalName.equalsIgnoreCase("") || mandalName.equalsIgnoreCase("anyType{}") || mandalName.equalsIgnoreCase("null")) {
                            mandalName = "";
                        }
                    }
                    if (array.getJSONObject(i).has("VILLNAME")) {
                        villageName = array.getJSONObject(i).getString("VILLNAME");
                        if (villageName.equalsIgnoreCase("") || villageName.equalsIgnoreCase("anyType{}") || villageName.equalsIgnoreCase("null")) {
                            villageName = "";
                        }
                    }
                    if (array.getJSONObject(i).has("PPBNo")) {
                        ppbNo = array.getJSONObject(i).getString("PPBNo");
                        if (ppbNo.equalsIgnoreCase("") || ppbNo.equalsIgnoreCase("anyType{}") || ppbNo.equalsIgnoreCase("null")) {
                            ppbNo = "";
                        }
                    }

                    if (array.getJSONObject(i).has("FarmerName_Tel")) {
                        farmerNameTelStr = array.getJSONObject(i).getString("FarmerName_Tel");
                        if (farmerNameTelStr.equalsIgnoreCase("") || farmerNameTelStr.equalsIgnoreCase("anyType{}") || farmerNameTelStr.equalsIgnoreCase("null")) {
                            farmerNameTelStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("FatherName_Tel")) {
                        fatherNameTelStr = array.getJSONObject(i).getString("FatherName_Tel");
                        if (fatherNameTelStr.equalsIgnoreCase("") || fatherNameTelStr.equalsIgnoreCase("anyType{}") || fatherNameTelStr.equalsIgnoreCase("null")) {
                            fatherNameTelStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("Gender")) {
                        genderStr = array.getJSONObject(i).getString("Gender");
                        if (genderStr.equalsIgnoreCase("") || genderStr.equalsIgnoreCase("anyType{}") || genderStr.equalsIgnoreCase("null")) {
                            genderStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("SurName_Farmer")) {
                        surNameFarmerStr = array.getJSONObject(i).getString("SurName_Farmer");
                        if (surNameFarmerStr.equalsIgnoreCase("") || surNameFarmerStr.equalsIgnoreCase("anyType{}") || surNameFarmerStr.equalsIgnoreCase("null")) {
                            surNameFarmerStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("FarmerName")) {
                        farmerName = array.getJSONObject(i).getString("FarmerName");
                        if (farmerName.equalsIgnoreCase("") || farmerName.equalsIgnoreCase("anyType{}") || farmerName.equalsIgnoreCase("null")) {
                            farmerName = "";
                        }
                    }
                    if (array.getJSONObject(i).has("Surname_Father")) {
                        surnameFatherStr = array.getJSONObject(i).getString("Surname_Father");
                        if (surnameFatherStr.equalsIgnoreCase("") || surnameFatherStr.equalsIgnoreCase("anyType{}") || surnameFatherStr.equalsIgnoreCase("null")) {
                            surnameFatherStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("FatherName")) {
                        fatherNameStr = array.getJSONObject(i).getString("FatherName");
                        if (fatherNameStr.equalsIgnoreCase("") || fatherNameStr.equalsIgnoreCase("anyType{}") || fatherNameStr.equalsIgnoreCase("null")) {
                            fatherNameStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("AadharAsPerCCLA")) {
                        aadharAsPerCCLAStr = array.getJSONObject(i).getString("AadharAsPerCCLA");
                        if (aadharAsPerCCLAStr.equalsIgnoreCase("") || aadharAsPerCCLAStr.equalsIgnoreCase("anyType{}") || aadharAsPerCCLAStr.equalsIgnoreCase("null")) {
                            aadharAsPerCCLAStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("Surname_Husband")) {
                        surNameHusbandStr = array.getJSONObject(i).getString("Surname_Husband");
                        if (surNameHusbandStr.equalsIgnoreCase("") || surNameHusbandStr.equalsIgnoreCase("anyType{}") || surNameHusbandStr.equalsIgnoreCase("null")) {
                            surNameHusbandStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("HusbandName")) {
                        husbandNameStr = array.getJSONObject(i).getString("HusbandName");
                        if (husbandNameStr.equalsIgnoreCase("") || husbandNameStr.equalsIgnoreCase("anyType{}") || husbandNameStr.equalsIgnoreCase("null")) {
                            husbandNameStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("AadharId_Fld")) {
                        aadharIdStr = array.getJSONObject(i).getString("AadharId_Fld");
                        if (aadharIdStr.equalsIgnoreCase("") || aadharIdStr.equalsIgnoreCase("anyType{}") || aadharIdStr.equalsIgnoreCase("null")) {
                            aadharIdStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("MobileNo_Fld")) {
                        mobileNoStr = array.getJSONObject(i).getString("MobileNo_Fld");
                        if (mobileNoStr.equalsIgnoreCase("") || mobileNoStr.equalsIgnoreCase("anyType{}") || mobileNoStr.equalsIgnoreCase("null")) {
                            mobileNoStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("Caste_Fld")) {
                        casteFldStr = array.getJSONObject(i).getString("Caste_Fld");
                        if (casteFldStr.equalsIgnoreCase("") || casteFldStr.equalsIgnoreCase("anyType{}") || casteFldStr.equalsIgnoreCase("null")) {
                            casteFldStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("DOB")) {
                        dobStr = array.getJSONObject(i).getString("DOB");
                        if (dobStr.equalsIgnoreCase("") || dobStr.equalsIgnoreCase("anyType{}") || dobStr.equalsIgnoreCase("null")) {
                            dobStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("IE_ReasonCode")) {
                        ieReasonCodeStr = array.getJSONObject(i).getString("IE_ReasonCode");
                        if (ieReasonCodeStr.equalsIgnoreCase("") || ieReasonCodeStr.equalsIgnoreCase("anyType{}") || ieReasonCodeStr.equalsIgnoreCase("null")) {
                            ieReasonCodeStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("IE_Remarks")) {
                        ieRemarksStr = array.getJSONObject(i).getString("IE_Remarks");
                        if (ieRemarksStr.equalsIgnoreCase("") || ieRemarksStr.equalsIgnoreCase("anyType{}") || ieRemarksStr.equalsIgnoreCase("null")) {
                            ieRemarksStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("LICID")) {
                        licIdStr = array.getJSONObject(i).getString("LICID");
                        if (licIdStr.equalsIgnoreCase("") || licIdStr.equalsIgnoreCase("anyType{}") || licIdStr.equalsIgnoreCase("null")) {
                            licIdStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("NomineeName")) {
                        nomineeNameStr = array.getJSONObject(i).getString("NomineeName");
                        if (nomineeNameStr.equalsIgnoreCase("") || nomineeNameStr.equalsIgnoreCase("anyType{}") || nomineeNameStr.equalsIgnoreCase("null")) {
                            nomineeNameStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("GuardianName")) {
                        guardianName = array.getJSONObject(i).getString("GuardianName");
                        if (guardianName.equalsIgnoreCase("") || guardianName.equalsIgnoreCase("anyType{}") || guardianName.equalsIgnoreCase("null")) {
                            guardianName = "";
                        }
                    }
                    if (array.getJSONObject(i).has("N_Rel")) {
                        nRelStr = array.getJSONObject(i).getString("N_Rel");
                        if (nRelStr.equalsIgnoreCase("") || nRelStr.equalsIgnoreCase("anyType{}") || nRelStr.equalsIgnoreCase("null")) {
                            nRelStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("AppointeeRel")) {
                        appointeeRelStr = array.getJSONObject(i).getString("AppointeeRel");
                        if (appointeeRelStr.equalsIgnoreCase("") || appointeeRelStr.equalsIgnoreCase("anyType{}") || appointeeRelStr.equalsIgnoreCase("null")) {
                            appointeeRelStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("N_AadharId")) {
                        nAadharIdStr = array.getJSONObject(i).getString("N_AadharId");
                        if (nAadharIdStr.equalsIgnoreCase("") || nAadharIdStr.equalsIgnoreCase("anyType{}") || nAadharIdStr.equalsIgnoreCase("null")) {
                            nAadharIdStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("N_Age")) {
                        nAgeStr = array.getJSONObject(i).getString("N_Age");
                        if (nAgeStr.equalsIgnoreCase("") || nAgeStr.equalsIgnoreCase("anyType{}") || nAgeStr.equalsIgnoreCase("null")) {
                            nAgeStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("GuardianAadhaar")) {
                        guardianAadhaarStr = array.getJSONObject(i).getString("GuardianAadhaar");
                        if (guardianAadhaarStr.equalsIgnoreCase("") || guardianAadhaarStr.equalsIgnoreCase("anyType{}") || guardianAadhaarStr.equalsIgnoreCase("null")) {
                            guardianAadhaarStr = "";
                        }
                    }
                    if (array.getJSONObject(i).has("EditFlag")) {
                        editFlag = array.getJSONObject(i).getString("EditFlag");
                        if (editFlag.equalsIgnoreCase("") || editFlag.equalsIgnoreCase("anyType{}") || editFlag.equalsIgnoreCase("null")) {
                            editFlag = "";
                        }
                    }
                    if (array.getJSONObject(i).has("Active")) {
                        active = array.getJSONObject(i).getString("Active");
                        if (active.equalsIgnoreCase("") || active.equalsIgnoreCase("anyType{}") || active.equalsIgnoreCase("null")) {
                            active = "";
                        }
                    }
                    if (array.getJSONObject(i).has("CurrentStatus")) {
                        statusNew = array.getJSONObject(i).getString("CurrentStatus");
                        if (statusNew.equalsIgnoreCase("") || statusNew.equalsIgnoreCase("anyType{}") || statusNew.equalsIgnoreCase("null")) {
                            statusNew = "";
                        }
                    }
                    if (array.getJSONObject(i).has("ChFlag")) {
                        ChFlagStr = array.getJSONObject(i).getString("ChFlag");
                        if (ChFlagStr.equalsIgnoreCase("") || ChFlagStr.equalsIgnoreCase("anyType{}") || ChFlagStr.equalsIgnoreCase("null")) {
                            ChFlagStr = "";
                        }
                    }
					if (array.getJSONObject(i).has("ApprFlag")) {
						ppbTatusStr = array.getJSONObject(i).getString("ApprFlag");
						if (ppbTatusStr.equalsIgnoreCase("") || ppbTatusStr.equalsIgnoreCase("anyType{}") || ppbTatusStr.equalsIgnoreCase("null"))
							ppbTatusStr = "";
					}
                    if (array.getJSONObject(i).has("Category")) {
                        categoryStr = array.getJSONObject(i).getString("Category");
                        if (categoryStr.equalsIgnoreCase("") || categoryStr.equalsIgnoreCase("anyType{}") || categoryStr.equalsIgnoreCase("null")) {
                            categoryStr = "";
                        }
                    }
                    // The constructor takes 36 values in a fixed positional order. Any field added
                    // here has to be inserted at the exact matching position.
                    LicNomineeData items = new LicNomineeData(distName, mandalName, villageName, ppbNo, farmerNameTelStr, fatherNameTelStr, genderStr, surNameFarmerStr, farmerName, surnameFatherStr,
                            fatherNameStr, aadharAsPerCCLAStr, surNameHusbandStr, husbandNameStr, aadharIdStr, mobileNoStr,
                            casteFldStr, dobStr, ieReasonCodeStr, ieRemarksStr, licIdStr, nomineeNameStr, guardianName,
                            nRelStr, appointeeRelStr, nAadharIdStr, nAgeStr, guardianAadhaarStr,
                            editFlag, active, statusNew, ChFlagStr,ppbTatusStr,aadharSnoStr,flagStr,categoryStr);
                    licNomineeDataList.add(items);
                }
                // flagStr holds the Flag of the last record that carried one. When that is "0",
                // the message from the first record is shown, and the list controls and verify
                // button, with an earlier fetch's rows, are hidden.
                if (flagStr.equalsIgnoreCase("0")){
                    errorMsgTxt.setVisibility(View.VISIBLE);
                    errorMsgTxt.setText(""+array.getJSONObject(0).getString("Msg").trim());
                    setValuesToNull();
                }
                else {
                    // This branch is also reached for an empty Data array, because flagStr then
                    // keeps its initial empty value. The list shows no rows, but the verify button
                    // still appears.
                    mAdapter.notifyDataSetChanged();
                    selectDateBtn.setVisibility(View.GONE);
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.VISIBLE);
                    btnVerify.setVisibility(View.VISIBLE);
                }
                progressDialog.dismiss();
            } else {
                // Any SuccessFlag other than 1 shows the server's SuccessMsg. Rows from an earlier
                // fetch stay in the list, but setValuesToNull hides their controls.
                progressDialog.dismiss();
                errorMsgTxt.setVisibility(View.VISIBLE);
                errorMsgTxt.setText("" + obj.getString("SuccessMsg").trim());
                setValuesToNull();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            setValuesToNull();
        }
    }

    /**
     * Resets the date strings and the selection flag, and hides the list controls and verify
     * button. It leaves licNomineeDataList and the adapter untouched, so rows from an earlier
     * fetch remain in memory.
     */
    private void setValuesToNull() {
        ddMMyyyyStr="";
        MMddyyyyStr="";
        yyyyMMddStr="";
        chqSelectedOrNot = false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
    }

    /**
     * SuccessFlag 3 toasts the message and restarts the activity, which reloads the saved village
     * and category. Flag 2 shows the message through showAlertDialogToCallPlayStore and rearms the
     * two-press confirmation. Any other flag shows the message and leaves counterMsg at 1, so the
     * next verify press sends at once. A parse failure resets both counters and the list controls.
     */
    public void parsingGetVerifyRBDataResp(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            progressDialog.dismiss();
            if (obj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                Toast.makeText(LIC_Nomination_Form_N.this, "" + obj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(LIC_Nomination_Form_N.this, LIC_Nomination_Form_N.class);
                startActivity(intent);
                finish();
            } else {
                progressDialog.dismiss();
                String successFlagStr = obj.getString("SuccessFlag");
                if (successFlagStr.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LIC_Nomination_Form_N.this, "Info", "" + obj.getString("SuccessMsg"), true);
                    counterMsg = 0;
                    counterMsgIndividual = 0;
                } else {
                    Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "" + obj.getString("SuccessMsg"), true);
                    counterMsg = 1;
                    counterMsgIndividual = 1;
                }
            }


        } catch (Exception e) {
            progressDialog.dismiss();
            setValuesToNull();
            counterMsg = 0;
            counterMsgIndividual = 0;
        }
    }

    /**
     * Fills a remarks dialog's reason spinner from the local reason table, with Select Reason and
     * 0 at index 0 so names and codes share positions. Picking the entry named Others shows the
     * remarks layout, and any other entry hides it. A record that already has a reason code is
     * preselected at that code's index in reasonCodeList.
     */
    private void assignFarmerEligibleReasongSpinValues(Spinner _eligible_spin, final LinearLayout hide_LyotRemarks, String reasonCodeInt) {
        reasonNameList = new ArrayList<>();
        reasonNameList.add("Select Reason");
        reasonCodeList = new ArrayList<>();
        reasonCodeList.add("0");
        licieReasonMstsList = db.getAllLIC_IE_ReasonData();
        for (int i = 0; i < licieReasonMstsList.size(); i++) {
            reasonNameList.add(licieReasonMstsList.get(i).getReasonDesc());
        }
        for (int i = 0; i < licieReasonMstsList.size(); i++) {
            reasonCodeList.add(licieReasonMstsList.get(i).getResonCode());
        }
        Utility.assignArrayAdpListToSpin(LIC_Nomination_Form_N.this, reasonNameList, _eligible_spin);
        _eligible_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reason_farmer_eligible_lic_spinPosition = position;
                if (reason_farmer_eligible_lic_spinPosition > 0) {
                    reason_farmer_eligible_lic_spinSelectedName = reasonNameList.get(reason_farmer_eligible_lic_spinPosition);
                    reason_farmer_eligible_lic_spinSelectedCode = reasonCodeList.get(reason_farmer_eligible_lic_spinPosition);
                    if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
                        hide_LyotRemarks.setVisibility(View.VISIBLE);
                    } else {
                        hide_LyotRemarks.setVisibility(View.GONE);
                    }
                } else {
                    // The placeholder clears the code but keeps the previous name. The submit
                    // handler therefore checks the position first, which stops it before the name
                    // is read.
                    reason_farmer_eligible_lic_spinSelectedCode = "";
                    hide_LyotRemarks.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (reasonCodeInt.length()!=0) {
            int i = reasonCodeList.indexOf(reasonCodeInt);
            _eligible_spin.setSelection(i);
        }
    }

    /**
     * Reads a SOAP reply whose first property must be a SoapObject under the exact key SucessData.
     * A SucessFlag of 1 toasts SucessMsg and restarts the activity, 2 shows it through
     * showAlertDialogToCallPlayStore, and any other value shows it in an alert. A differently
     * shaped reply or any exception gives a generic toast, and the dialog is dismissed on every
     * path.
     */
    public void parsingLICFarmerDtlsUpdateResp(SoapObject object) {
        try {
            PropertyInfo pi = new PropertyInfo();
            object.getPropertyInfo(0, pi);
            final Object property = object.getProperty(0);
            if (pi.name.equals("SucessData") && property instanceof SoapObject) {
                SoapObject entry = (SoapObject) property;
                String successFlag = entry.getProperty("SucessFlag").toString().trim();
                if (successFlag.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();
                    String successMsg = entry.getProperty("SucessMsg").toString().trim();
                    Toast.makeText(LIC_Nomination_Form_N.this, "" + successMsg, Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(LIC_Nomination_Form_N.this, LIC_Nomination_Form_N.class);
                    startActivity(i);
                    finish();
                } else {
                    progressDialog.dismiss();
                    String successFlagStr = entry.getProperty("SucessFlag").toString().trim();
                    if (successFlagStr.equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(LIC_Nomination_Form_N.this, "Info", "" + entry.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "" + entry.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(LIC_Nomination_Form_N.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(LIC_Nomination_Form_N.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads banks from the local table into parallel name and code lists. Flag 0 adds a
     * placeholder at index 0, while flag 1 adds none, so with flag 1 index 0 is the first bank.
     * When bankCode4mServer is set, the spinner moves to that code's position, which fires the
     * listener and the branch reload.
     */
    private void assignBankMstSpin(final SearchableSpinner _bank_name_spin, final SearchableSpinner _bank_branch_name_spin, final TextView _ifsc_code_txt, int flag) {
        bankNameList = new ArrayList<>();
        if (flag == 1) {
        } else {
            bankNameList.add("Select Bank Name");
        }
        bankCodeList = new ArrayList<>();
        if (flag == 1) {
        } else {
            bankCodeList.add("0");
        }
        getBankMstDataBeanList = new ArrayList<>();
        getBankMstDataBeanList = db.getAllRBBankData();
        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankNameList.add(getBankMstDataBeanList.get(i).getBankName());
        }
        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankCodeList.add(getBankMstDataBeanList.get(i).getBankCode());
        }
        // The anonymous ArrayAdapter only sets the closed spinner's text size to 16; the dropdown
        // rows keep the stock layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, bankNameList) {

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _bank_name_spin.setAdapter(dataAdapter);
        _bank_name_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utility.callHideKeyBoard(LIC_Nomination_Form_N.this);
                bank_name_update_bank_details_spinPostion = position;
                if (bank_name_update_bank_details_spinPostion > 0) {
                    bank_name_update_bank_details_spinSelectedBankCode = bankCodeList.get(bank_name_update_bank_details_spinPostion);
                    bank_name_update_bank_details_spinSelectedBankName = bankNameList.get(bank_name_update_bank_details_spinPostion);
                    // A chosen bank reloads the branch spinner with its placeholder. The else
                    // branch passes flag 1 after clearing the bank code, so branches are queried
                    // for an empty code.
                    assignBankBranchMstSpin(_bank_name_spin, _bank_branch_name_spin, _ifsc_code_txt, 0);
                } else {
                    bank_name_update_bank_details_spinSelectedBankCode = "";
                    _ifsc_code_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                    assignBankBranchMstSpin(_bank_name_spin, _bank_branch_name_spin, _ifsc_code_txt, 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (bankCode4mServer.length()!=0) {
            int pos = bankCodeList.indexOf(bankCode4mServer);
            _bank_name_spin.setSelection(pos);
        }
    }

    /**
     * Builds three aligned lists for the bank in
     * bank_name_update_bank_details_spinSelectedBankCode: branch names, branch codes and IFSC
     * codes. Choosing position p > 0 stores branchCodeList.get(p) and shows ifscCodeList.get(p),
     * and the placeholder clears both. bankBranchCode4mServer preselects a branch the same way the
     * bank spinner is preselected.
     */
    private void assignBankBranchMstSpin(final SearchableSpinner _bank_name_spin, final SearchableSpinner _bank_branch_name_spin, final TextView _ifsc_code_txt, int flag) {
        branckNameList = new ArrayList<>();
        if (flag == 1) {
        } else {
            branckNameList.add("Select Branch");
        }
        branchCodeList = new ArrayList<>();
        if (flag == 1) {
        } else {
            branchCodeList.add("0");
        }
        ifscCodeList = new ArrayList<>();
        if (flag == 1) {
        } else {
            ifscCodeList.add("0");
        }
        bankBranchMstBeanList = new ArrayList<>();
        // Branches are read for the bank code that the bank listener stores just before calling
        // this method.
        bankBranchMstBeanList = db.getAllRBBankBranchData(bank_name_update_bank_details_spinSelectedBankCode);
        for (int i = 0; i < bankBranchMstBeanList.size(); i++) {
            branckNameList.add(bankBranchMstBeanList.get(i).getBranchName());
        }
        for (int i = 0; i < bankBranchMstBeanList.size(); i++) {
            branchCodeList.add(bankBranchMstBeanList.get(i).getBranchCode());
        }
        for (int i = 0; i < bankBranchMstBeanList.size(); i++) {
            ifscCodeList.add(bankBranchMstBeanList.get(i).getIfscCode());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, branckNameList) {

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _bank_branch_name_spin.setAdapter(dataAdapter);
        _bank_branch_name_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utility.callHideKeyBoard(LIC_Nomination_Form_N.this);
                bank_branch_name_update_bank_details_spinPosition = position;
                if (bank_branch_name_update_bank_details_spinPosition > 0) {
                    bank_branch_name_update_bank_details_spinSelectedCode = branchCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    _ifsc_code_txt.setText(ifscCodeList.get(bank_branch_name_update_bank_details_spinPosition));
                } else {
                    _ifsc_code_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (bankBranchCode4mServer.length()!=0) {
            int pos = branchCodeList.indexOf(bankBranchCode4mServer);
            _bank_branch_name_spin.setSelection(pos);
        }
    }


    /**
     * The adapter keeps no list of its own, so every read goes to the activity's
     * licNomineeDataList. Refilling or replacing that field is what changes the rows.
     */
    public class LicNomineeDataAdapter extends RecyclerView.Adapter<LicNomineeDetailsHolder> {
        private LicNomineeDataAdapterListener listener;

        /**
         * Writes the passed list into the activity field. prepareLicNomineeData passes the list it
         * has just assigned there, so the field keeps the same object.
         */
        public LicNomineeDataAdapter(List<LicNomineeData> _licNomineeDataList) {
            LIC_Nomination_Form_N.this.licNomineeDataList = _licNomineeDataList;
        }

        @Override
        public LicNomineeDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.lic_nominee_details_rv_items, parent, false);

            return new LicNomineeDetailsHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final LicNomineeDetailsHolder holder, final int position) {
            // Each of the five text views shows several record fields joined by newlines. Parsing
            // normalised missing values to empty strings, so they show as blank lines.
            final LicNomineeData licNomineeData = licNomineeDataList.get(position);
            holder.farmer_name_txt.setText("" + licNomineeData.getAadharId_Fld()+"\n"+licNomineeData.getAadharAsPerCCLA()+"\n"+licNomineeData.getLICID()+"\n"+licNomineeData.getActive());
            holder.ppb_no_txt.setText("" + licNomineeData.getPPBNo() + "\n" + licNomineeData.getFarmerName_Tel() + "\n" + licNomineeData.getFatherName_Tel() + "\n" + licNomineeData.getDISTNAME() + "\n" + licNomineeData.getMANDNAME() + "\n" + licNomineeData.getVILLNAME());
            holder.bank_name_txt.setText("" + licNomineeData.getFarmerName()+"\n"+licNomineeData.getFatherName()+"\n"+licNomineeData.getDOB()+"\n"+licNomineeData.getAadharId_Fld()+"\n"+licNomineeData.getMobileNo_Fld()+"\n"+licNomineeData.getGender());
            holder.cheque_no_txt.setText("" + licNomineeData.getNomineeName() + "\n" + licNomineeData.getN_Rel() + "\n" + licNomineeData.getN_Age() + "\n" + licNomineeData.getN_AadharId());
            holder.amt_txt.setText("" + licNomineeData.getGuardianName() + "\n" + licNomineeData.getAppointeeRel() + "\n" + licNomineeData.getGuardianAadhaar() + "\n"+licNomineeData.getCurrentStatus());
            holder.checkBox.setChecked(licNomineeData.getSelected());
            // An edit flag of 0 greys out and disables the checkbox, the eligible text and the
            // edit and verify texts; any other value enables the three texts in their normal
            // colours. The checkbox's enabled state is set again further down from the approval
            // flag, and that later setting is what stays.
            if (licNomineeData.getEditFlag().equalsIgnoreCase("0")) {
                holder.checkBox.setEnabled(false);
                holder.checkBox.setClickable(false);
                holder.lic_nominee_details_eligible_txt.setEnabled(false);
                holder.lic_nominee_details_eligible_txt.setClickable(false);
                holder.lic_nominee_details_eligible_txt.setTextColor(getResources().getColor(R.color.gray));
                holder.edit_farmer_bank_details_edt.setEnabled(false);
                holder.edit_farmer_bank_details_edt.setClickable(false);
                holder.edit_farmer_bank_details_edt.setTextColor(getResources().getColor(R.color.gray));
                holder.verify_farmer_bank_details_txt.setEnabled(false);
                holder.verify_farmer_bank_details_txt.setClickable(false);
                holder.verify_farmer_bank_details_txt.setTextColor(getResources().getColor(R.color.gray));
            } else {
                holder.lic_nominee_details_eligible_txt.setEnabled(true);
                holder.lic_nominee_details_eligible_txt.setClickable(true);
                holder.lic_nominee_details_eligible_txt.setTextColor(getResources().getColor(R.color.black));
                holder.edit_farmer_bank_details_edt.setEnabled(true);
                holder.edit_farmer_bank_details_edt.setClickable(true);
                holder.edit_farmer_bank_details_edt.setTextColor(getResources().getColor(R.color.red_color));
                holder.verify_farmer_bank_details_txt.setEnabled(true);
                holder.verify_farmer_bank_details_txt.setClickable(true);
                holder.verify_farmer_bank_details_txt.setTextColor(getResources().getColor(R.color.black));
            }
            // The position is stored as a tag and read back in the click, so a recycled holder
            // acts on the row it was most recently bound to.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) holder.checkBox.getTag();
                    // Any tick change rearms the two-press confirmation in validateSubmit.
                    counterMsg =0;
                    if (licNomineeDataList.get(pos).getSelected()) {
                        licNomineeDataList.get(pos).setSelected(false);
                        CheckBox cb = (CheckBox) v.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
                        cb.setChecked(false);
                    } else {
                        licNomineeDataList.get(pos).setSelected(true);
                        CheckBox cb = (CheckBox) v.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
                        cb.setChecked(true);
                    }
                }
            });
            // An approval flag of 0 disables the checkbox and greys its text; any other value
            // enables it. Because this runs after the edit-flag block, a row with edit flag 0 but
            // an approval flag other than 0 ends up with an enabled checkbox.
            if (licNomineeDataList.get(position).getApprFla().equalsIgnoreCase("0")) {
                holder.checkBox.setEnabled(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setTextColor(getResources().getColor(R.color.gray));
            } else {
                holder.checkBox.setEnabled(true);
                holder.checkBox.setClickable(true);
                holder.checkBox.setTextColor(getResources().getColor(R.color.black));
            }

            holder.verify_farmer_bank_details_txt.setTag(position);
            holder.verify_farmer_bank_details_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) holder.verify_farmer_bank_details_txt.getTag();
                }
            });

            holder.lic_nominee_details_eligible_txt.setTag(position);
            // Hands the season code and this row's PPB number and Aadhaar to LICNominationForm
            // through SharedPreferences, then finishes this screen.
            holder.lic_nominee_details_eligible_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) holder.lic_nominee_details_eligible_txt.getTag();
                    SharedPreferences.Editor editor = Utility.getSharedPreferences(LIC_Nomination_Form_N.this).edit();
                    editor.putString("PolicyYear_Nominee", fisal_year_season_spinSelectedCode);
                    editor.putString("ppbNo_Nominee", licNomineeDataList.get(pos).getPPBNo());
                    editor.putString("uid_Nominee", licNomineeDataList.get(pos).getAadharId_Fld());
                    editor.commit();
                    Intent intent = new Intent(LIC_Nomination_Form_N.this, LICNominationForm.class);
                    startActivity(intent);
                    finish();
                }
            });


            holder.edit_farmer_bank_details_edt.setTag(position);
            // Builds a fresh remarks dialog on each click and fills it with the row's district,
            // mandal, village, names, PPB, Aadhaar and active status. It preselects the stored
            // reason and shows the stored remarks.
            holder.edit_farmer_bank_details_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) holder.edit_farmer_bank_details_edt.getTag();
                    final Dialog remarksDialog = new Dialog(LIC_Nomination_Form_N.this);
                    remarksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    remarksDialog.setContentView(R.layout.lic_nominee_details_remarks_alert);

                    TextView dist_name_txt = (TextView) remarksDialog.findViewById(R.id.lic_ineligible_dist_name_txt);
                    TextView mand_name_txt = (TextView) remarksDialog.findViewById(R.id.lic_ineligible_mandal_name_txt);
                    TextView vill_name_txt = (TextView) remarksDialog.findViewById(R.id.lic_ineligible_village_name_txt);
                    TextView farmer_name_txt = (TextView) remarksDialog.findViewById(R.id.farmer_name_update_bank_details_txt);
                    TextView farmer_guard_name_txt = (TextView) remarksDialog.findViewById(R.id.farmer_fathers_name_update_bank_details_txt);
                    TextView ppb_no_txt = (TextView) remarksDialog.findViewById(R.id.farmer_ppb_no_update_bank_details_txt);
                    TextView uid_no_txt = (TextView) remarksDialog.findViewById(R.id.aadhaar_no_farmer_update_bank_details_txt);
                    TextView dbtStatus_no_txt = (TextView) remarksDialog.findViewById(R.id.dbt_status_update_bank_details_txt);
                    LinearLayout hide_lyot_lic_farmer_eligible_remarks = (LinearLayout) remarksDialog.findViewById(R.id.hide_lyot_lic_farmer_eligible_remarks);
                    EditText _licRemarksEdt=(EditText) remarksDialog.findViewById(R.id.lic_farmer_eligible_remarks_edt);
                    Spinner _reasonNameSpin=(Spinner) remarksDialog.findViewById(R.id.reason_farmer_eligible_lic_spin);
                    Button _submitBtn=(Button) remarksDialog.findViewById(R.id.update_edited_farmer_bank_details_btn);

                    dist_name_txt.setText("" + licNomineeDataList.get(pos).getDISTNAME());
                    mand_name_txt.setText("" + licNomineeDataList.get(pos).getMANDNAME());
                    vill_name_txt.setText("" + licNomineeDataList.get(pos).getVILLNAME());
                    farmer_name_txt.setText(licNomineeDataList.get(pos).getFarmerName_Tel());
                    farmer_guard_name_txt.setText(licNomineeDataList.get(pos).getFatherName_Tel());
                    ppb_no_txt.setText(licNomineeDataList.get(pos).getPPBNo());
                    uid_no_txt.setText(licNomineeDataList.get(pos).getAadharId_Fld());
                    dbtStatus_no_txt.setText(licNomineeDataList.get(pos).getActive());
                    assignFarmerEligibleReasongSpinValues(_reasonNameSpin, hide_lyot_lic_farmer_eligible_remarks, licNomineeDataList.get(pos).getIE_ReasonCode());
                    String remarkStr = licNomineeDataList.get(pos).getIE_Remarks();
                    _licRemarksEdt.setText(remarkStr);
                    _submitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utility.callHideKeyBoard(LIC_Nomination_Form_N.this);
                            // A reason is required. Remarks are required, and sent, only when the
                            // reason is Others; otherwise an empty remark is sent.
                            if (reason_farmer_eligible_lic_spinPosition==0){
                                Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "Select Reason.", true);
                                return;
                            }
                            if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
                                if (_licRemarksEdt.length()==0){
                                    Utility.showAlertDialog(LIC_Nomination_Form_N.this, "Info", "Remarks Required.", true);
                                    return;
                                }
                            }
                            String ieRemarksStr="";
                            if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
                                ieRemarksStr=_licRemarksEdt.getText().toString().trim();
                            }
                            else {
                                ieRemarksStr="";
                            }
                            progressDialog = new ProgressDialog(LIC_Nomination_Form_N.this, R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Submitting Details...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // PPB and Aadhaar are read back from the dialog's text views, which
                            // hold this row's values set above. The dialog stays open;
                            // parsingLICFarmerDtlsUpdateResp restarts the activity when the
                            // reply's flag is 1.
                            new SendLICFarmerDtlsUpdateRemarks(LIC_Nomination_Form_N.this,22).execute(ppb_no_txt.getText().toString().trim(),
                                    reason_farmer_eligible_lic_spinSelectedCode,
                                    ieRemarksStr,
                                    Utility.getSharedPreferences(LIC_Nomination_Form_N.this).getString("UserId", ""),
                                    Utility.getVersionNameCode(LIC_Nomination_Form_N.this),
                                    fisal_year_season_spinSelectedCode,
                                    uid_no_txt.getText().toString().trim());
                        }
                    });
                    remarksDialog.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes from the activity field, so it always matches whatever list that
            // field currently holds.
            return licNomineeDataList.size();
        }
    }

    public interface LicNomineeDataAdapterListener {
        void onContactSelected(LicNomineeData licNomineeData);
    }

    /**
     * Replaces the list with unselected copies from getModel, attaches a vertical
     * LinearLayoutManager and the default animator, and sets mAdapter. It is called once from
     * onCreate, while the list is still empty.
     */
    private void prepareLicNomineeData() {
        licNomineeDataList = getModel(false);
        mAdapter = new LicNomineeDataAdapter(licNomineeDataList);
        farmerDtlsChqDistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        farmerDtlsChqDistRecyclerview.setItemAnimator(new DefaultItemAnimator());
        farmerDtlsChqDistRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Returns a new list with a field-by-field copy of each current record, each copy's selection
     * set to isSelect. Because the copies are new objects, ticking one does not change the source
     * record. An empty source gives an empty list.
     */
    private ArrayList<LicNomineeData> getModel(boolean isSelect) {
        ArrayList<LicNomineeData> list = new ArrayList<>();
        for (int i = 0; i < licNomineeDataList.size(); i++) {
            LicNomineeData model = new LicNomineeData();
            model.setSelected(isSelect);
            model.setDISTNAME(licNomineeDataList.get(i).getDISTNAME());
            model.setMANDNAME(licNomineeDataList.get(i).getMANDNAME());
            model.setVILLNAME(licNomineeDataList.get(i).getVILLNAME());
            model.setPPBNo(licNomineeDataList.get(i).getPPBNo());
            model.setFarmerName_Tel(licNomineeDataList.get(i).getFarmerName_Tel());
            model.setFarmerName_Tel(licNomineeDataList.get(i).getFarmerName_Tel());
            model.setFarmerName(licNomineeDataList.get(i).getFarmerName());
            model.setFatherName(licNomineeDataList.get(i).getFatherName());
            model.setGender(licNomineeDataList.get(i).getGender());
            model.setSurName_Farmer(licNomineeDataList.get(i).getSurName_Farmer());
            model.setSurname_Father(licNomineeDataList.get(i).getSurname_Father());
            model.setAadharAsPerCCLA(licNomineeDataList.get(i).getAadharAsPerCCLA());
            model.setSurname_Husband(licNomineeDataList.get(i).getSurname_Husband());
            model.setHusbandName(licNomineeDataList.get(i).getHusbandName());
            model.setAadharId_Fld(licNomineeDataList.get(i).getAadharId_Fld());
            model.setMobileNo_Fld(licNomineeDataList.get(i).getMobileNo_Fld());
            model.setCaste_Fld(licNomineeDataList.get(i).getCaste_Fld());
            model.setDOB(licNomineeDataList.get(i).getDOB());
            model.setIE_ReasonCode(licNomineeDataList.get(i).getIE_ReasonCode());
            model.setIE_Remarks(licNomineeDataList.get(i).getIE_Remarks());
            model.setLICID(licNomineeDataList.get(i).getLICID());
            model.setNomineeName(licNomineeDataList.get(i).getNomineeName());
            model.setGuardianName(licNomineeDataList.get(i).getGuardianName());
            model.setGuardianAadhaar(licNomineeDataList.get(i).getGuardianAadhaar());
            model.setN_Rel(licNomineeDataList.get(i).getN_Rel());
            model.setN_Rel(licNomineeDataList.get(i).getN_AadharId());
            model.setN_Age(licNomineeDataList.get(i).getN_Age());
            model.setAppointeeRel(licNomineeDataList.get(i).getAppointeeRel());
            model.setEditFlag(licNomineeDataList.get(i).getEditFlag());
            model.setActive(licNomineeDataList.get(i).getActive());
            model.setCurrentStatus(licNomineeDataList.get(i).getCurrentStatus());
            model.setChFlag(licNomineeDataList.get(i).getChFlag());
            model.setApprFla(licNomineeDataList.get(i).getApprFla());
            list.add(model);
        }

        return list;
    }

    /**
     * Names and codes pair by position: Select with Select, then the five priorities with OL, R,
     * N, O and 0. Picking position 2 sets code R. The placeholder sets the code to 0 rather than
     * its listed code, so both the placeholder and Priority 5 leave code 0, and validatePPBNos
     * tells them apart by position.
     */
    private void assignCategoryTypeSpinValues(Spinner _category_spin) {
        nomineeTypeNameList = new ArrayList<>();
        nomineeTypeNameList.add("Select");
        nomineeTypeCodeList = new ArrayList<>();
        nomineeTypeCodeList.add("Select");
        nomineeTypeNameList.add("Priority 1. Renewal Data With out LIC Id");
        nomineeTypeNameList.add("Priority 2. Renewal Data With LIC Id");
        nomineeTypeNameList.add("Priority 3. New Pattadar Data");
        nomineeTypeNameList.add("Priority 4. Old Pattadars not enrolled previously");
        nomineeTypeNameList.add("Priority 5. Ineligible Pattadars");
        nomineeTypeCodeList.add("OL");
        nomineeTypeCodeList.add("R");
        nomineeTypeCodeList.add("N");
        nomineeTypeCodeList.add("O");

        nomineeTypeCodeList.add("0");
        Utility.assignArrayAdpListToSpin(LIC_Nomination_Form_N.this, nomineeTypeNameList, _category_spin);
        _category_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nomineeTypeSpinPosition = position;
                counterMsg =0;
                if (nomineeTypeSpinPosition > 0) {
                    nomineeTypeSpinSelectedName = nomineeTypeNameList.get(nomineeTypeSpinPosition);
                    nomineeTypeSpinSelectedCode = nomineeTypeCodeList.get(nomineeTypeSpinPosition);
                    errorMsgTxt.setVisibility(View.GONE);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    nomineeTypeSpinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the season list, adding a placeholder whenever flag is not 1, followed by one fixed
     * season entry. Selecting a season shows the village layout and stores its code, while the
     * placeholder clears the code and the server range.
     */
    private void assignPolicyYearSpin(Spinner _policy_year_spin, int flag) {
        seasonDescList = new ArrayList<>();
        if (flag == 1) {
        } else {
            seasonDescList.add("Select");
        }

        finYearList = new ArrayList<>();
        if (flag == 1) {
        } else {
            finYearList.add("0");
        }
        seasonCodeList = new ArrayList<>();
        if (flag == 1) {
        } else {
            seasonCodeList.add("0");
        }
        seasonDescList.add("2021");
        seasonCodeList.add("2021");
        Utility.assignArrayAdpListToSpin(LIC_Nomination_Form_N.this, seasonDescList, _policy_year_spin);
        _policy_year_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fisal_year_season_spinPostion = position;
                if (fisal_year_season_spinPostion > 0) {
                    errorMsgTxt.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    hide_lnout_undistributed_chk_vill_spin.setVisibility(View.VISIBLE);
                    fisal_year_season_spinSelectedCode = seasonCodeList.get(fisal_year_season_spinPostion);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fisal_year_season_spinSelectedCode = "";
                    fisal_year_season_spinSelectedFinYear = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting index 1 runs the listener and sets fisal_year_season_spinSelectedCode.
        // Disabling the spinner afterwards keeps the user from moving it back to the placeholder.
        _policy_year_spin.setSelection(1);
        _policy_year_spin.setEnabled(false);
        _policy_year_spin.setClickable(false);

    }

    /**
     * Ten names are paired by position with ten codes, starting with a placeholder coded 0; for
     * example, Stop Payment List at index 5 maps to SP. Any change resets paging and hides the
     * range inputs, both fetch buttons and the list controls. A real type also shows the village
     * layout, while the placeholder hides it.
     */
    private void assignUpdateBankTypeSpin(Spinner _update_bank_type_spin, int flag) {
        updateBankDataTypeNameList = new ArrayList<>();
        updateBankDataTypeNameList.add("Select");
        updateBankDataTypeNameList.add("Invalid Account");
        updateBankDataTypeNameList.add("Different Aadhar With Same Bank Details");
        updateBankDataTypeNameList.add("Same Bank Details For More Than One PPB");
        updateBankDataTypeNameList.add("Balance data");
        updateBankDataTypeNameList.add("Stop Payment List");
        updateBankDataTypeNameList.add("Old pattadars with no bank details");
        updateBankDataTypeNameList.add("Old Pattadars - Stop Payment List");
        updateBankDataTypeNameList.add("New pattadars");
        updateBankDataTypeNameList.add("New Pattadars - Stop Payment List");
        updateBankDataTypeCodeList = new ArrayList<>();
        updateBankDataTypeCodeList.add("0");
        updateBankDataTypeCodeList.add("IA");
        updateBankDataTypeCodeList.add("DA_SBD");
        updateBankDataTypeCodeList.add("SBD_MOA");
        updateBankDataTypeCodeList.add("BAL");
        updateBankDataTypeCodeList.add("SP");
        updateBankDataTypeCodeList.add("Old");
        updateBankDataTypeCodeList.add("SP_O");
        updateBankDataTypeCodeList.add("New");
        updateBankDataTypeCodeList.add("SP_N");
        Utility.assignArrayAdpListToSpin(LIC_Nomination_Form_N.this, updateBankDataTypeNameList, _update_bank_type_spin);
        _update_bank_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                update_bank_type_spinPosition = position;
                if (update_bank_type_spinPosition > 0) {
					nextCounter = 1;
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    getLICDataSubmitBtn.setVisibility(View.GONE);
                    setValuesToNull();
					hide_lnout_undistributed_chk_vill_spin.setVisibility(View.VISIBLE);
                    update_bank_type_spinSelectedCode = updateBankDataTypeCodeList.get(update_bank_type_spinPosition);
                    update_bank_type_spinSelectedName = updateBankDataTypeNameList.get(update_bank_type_spinPosition);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
					nextCounter = 1;
					hide_lnout_undistributed_chk_vill_spin.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
					fetchDetailsNextBtn.setVisibility(View.GONE);
                    getLICDataSubmitBtn.setVisibility(View.GONE);
                    setValuesToNull();
                    update_bank_type_spinSelectedCode = "";
                    update_bank_type_spinSelectedName = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hides the list controls and error text, then starts the bank master download. The branch
     * download follows from parsingRBBankMasterDataResp.
     */
    public void syncBankBranchMasterClick(View v) {
        selectDateBtn.setVisibility(View.GONE);
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        errorMsgTxt.setVisibility(View.GONE);
        callRBBankMst();
    }

    /**
     * Shows a progress dialog and requests the bank master. RBBankMst keeps its rows until
     * parsingRBBankMasterDataResp replaces them on success.
     */
    private void callRBBankMst() {
        progressDialog = new ProgressDialog(LIC_Nomination_Form_N.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankMstDataWS(LIC_Nomination_Form_N.this, 22).execute();
    }

    /**
     * Same pattern as callRBBankMst, but for the branch master. It is called only after the bank
     * master rows have been stored.
     */
    private void callRBBankBranchMst() {
        progressDialog = new ProgressDialog(LIC_Nomination_Form_N.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankBranchMstDataWS(LIC_Nomination_Form_N.this, 22).execute();
    }

    /**
     * Checks that the first property is a SoapObject named BankMaster with SuccessFlag 1, then
     * walks every property of the reply. Each BankMaster entry's bankcode and bankName are stored
     * as one row. Any other shape or flag only dismisses the dialog and leaves the table as it
     * was.
     */
    public void parsingRBBankMasterDataResp(SoapObject object1) {
        PropertyInfo pi1 = new PropertyInfo();
        object1.getPropertyInfo(0, pi1);
        final Object property1 = object1.getProperty(0);
        progressDialog.dismiss();
        if (pi1.name.equals("BankMaster") && property1 instanceof SoapObject) {
            SoapObject obj1 = (SoapObject) property1;
            String sucessFlagVal = obj1.getProperty("SuccessFlag").toString().trim();
            if (sucessFlagVal.equalsIgnoreCase("1")) {
                // The table is cleared just before inserting, so it holds only this response's
                // rows.
                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }
                int bankMstCount = object1.getPropertyCount();
                for (int i = 0; i < bankMstCount; i++) {
                    PropertyInfo pis = new PropertyInfo();
                    object1.getPropertyInfo(i, pis);
                    final Object property = object1.getProperty(i);
                    if (pis.name.equals("BankMaster") && property instanceof SoapObject) {
                        SoapObject entry = (SoapObject) property;
                        BankMst bObj = new BankMst(entry.getProperty("bankcode").toString().trim(), entry.getProperty("bankName").toString().trim());
                        db.createRBBankMstData(bObj);
                    }
                }
                progressDialog.dismiss();
                // The Runnable runs on the main thread, so the one-second sleep pauses the UI
                // before the branch request starts.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            callRBBankBranchMst();
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    /**
     * Mirrors the bank handler for BranchMaster entries. After clearing BankBranchMst it stores
     * bank code, branch name, branch code and IFSC code per row.
     */
    public void parsingRBBankBranchMasterDataResp(SoapObject object1) {
        PropertyInfo pi1 = new PropertyInfo();
        object1.getPropertyInfo(0, pi1);
        final Object property1 = object1.getProperty(0);
        progressDialog.dismiss();
        if (pi1.name.equals("BranchMaster") && property1 instanceof SoapObject) {
            SoapObject obj1 = (SoapObject) property1;
            String sucessFlagVal = obj1.getProperty("SuccessFlag").toString().trim();
            if (sucessFlagVal.equalsIgnoreCase("1")) {
                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }
                int bankMstCount = object1.getPropertyCount();
                for (int i = 0; i < bankMstCount; i++) {
                    PropertyInfo pis = new PropertyInfo();
                    object1.getPropertyInfo(i, pis);
                    final Object property = object1.getProperty(i);
                    if (pis.name.equals("BranchMaster") && property instanceof SoapObject) {
                        SoapObject entry = (SoapObject) property;
                        BankBranchMst bObj = new BankBranchMst(entry.getProperty("bankcode").toString().trim(), entry.getProperty("BranchName").toString().trim(), entry.getProperty("BranchCode").toString().trim(), entry.getProperty("IfscCode").toString().trim());
                        db.createRBBankBranchMstData(bObj);
                    }
                }
                progressDialog.dismiss();
                // Sleeps one second on the main thread; no further request follows the branch
                // sync.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    /**
     * Runs the default back handling, then opens LICNavigationMenu and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, LICNavigationMenu.class);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK and HOME both open LICNavigationMenu and finish. BACK is consumed so the key-up
        // does not run onBackPressed and open the menu again; HOME still calls super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                Intent intent = new Intent(this, LICNavigationMenu.class);
                startActivity(intent);
                finish();
                break;
            case KeyEvent.KEYCODE_BACK:
                Intent intent1 = new Intent(this, LICNavigationMenu.class);
                startActivity(intent1);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void callFetchFarmerDtlsChqDistService() {
    }

    private void callGetFromToPPBNos(String distName) {
    }

}
