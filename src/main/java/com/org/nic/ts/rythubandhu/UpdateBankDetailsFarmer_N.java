/*
 * Shows farmers' bank account details for one village and a range of PPB numbers, and lets the
 * user either send a remark for one row or correct its bank, branch, account and related fields.
 * The user picks an update type, then a village, and the range is checked by validatePPBNos before
 * a fetch request is sent; parsingGetBankDetailsDataResp fills GetBankDataList, which the inner
 * adapter shows as rows. Each row has two submit paths: Verify (validateSubmit with the chosen
 * remark) and Edit (a dialog with bank and branch spinners fed from local tables), and both need
 * two taps through the counterMsg and counterMsgIndividual flags. The chosen type, village and
 * range are saved to shared preferences, so when the activity restarts itself after a successful
 * update, onCreate chains through the spinner listeners to select them again and refetch. A
 * separate sync action reloads the local bank table first and the branch table only after the bank
 * reply succeeds.
 */
package com.org.nic.ts.rythubandhu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.CompoundButton;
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
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GetBankData;
import com.org.nic.ts.rythubandhu.Model.GetReasonUDBMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.ViewHolder.BankDetailsFarmerUpdationHolder;
import com.org.nic.ts.rythubandhu.WebServices.GetBankDetails_NewJSON;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.UpdateBankDetails_NewJSON;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Activity that keeps all screen state in instance fields; the inner GetBankDataAdapter reads and
 * writes the same fields, so row clicks, the edit dialog and the reply parsers all work on one
 * shared row list and one set of current selections.
 */
public class UpdateBankDetailsFarmer_N extends AppCompatActivity {
    private ImageView backImgView;
    private TextView headerid, enter_ppbNoTitleTxt, errorMsgTxt;
    /**
     * Layouts shown or hidden as a group to step the user through the form: village section, PPB
     * range inputs, paging buttons, and the result list with its buttons.
     */
    private LinearLayout hideLyotDatePrevsNxtBtns, hide_linear_layoutPPBNoFromTo, hide_lnout_undistributed_chk_vill_spin,
            hide_recyclerviewSelectDeselect_btns_lnout, hide_lnout_farmerChqDistDetails;
    private Spinner districtSpin, mandalSpin, villageSpin, undistributedChkReasonSpin, undistributed_chk_fisal_year_season_spin;
    private EditText fromPPBEdt, toPPBEdt;
    private Button selectDateBtn, fetchDetailsNextBtn, fetchDetailsPreviousBtn, btnselect, btndeselect, btnVerify;
    /**
     * Parallel lists: index k of a names list matches index k of its codes list (and, for
     * branches, of ifscCodeList), and index 0 holds the prompt entry when one is added, so a
     * spinner position indexes either list directly.
     */
    private List<String> mandalNamesList, villageNamesList, villageCodesList, reasonNameList, reasonCodeList, finYearList, seasonDescList, seasonCodeList, bankNameList, bankCodeList, branckNameList, branchCodeList, ifscCodeList;
    private String TAG = UpdateBankDetailsFarmer_N.class.getSimpleName();
    private DatabaseHelper db;
    /**
     * nextCounter is the current page of the PPB range; each type, season or village change sets
     * it back to 1 and callPreviousFecthChqDtls lowers it by one. noOfPages is the server's end
     * number divided by 25 with integer division.
     */
    private int nextCounter = 1, noOfPages = 0;
    private ProgressDialog progressDialog;
    private String startDateStr = "05/10/2018", todayDateStr = "";
    private RecyclerView farmerDtlsChqDistRecyclerview;
    /**
     * Two-tap gate for the Verify action: 0 means the next tap only shows the reminder and sets 1,
     * while 1 means the next tap submits. Range changes, remark changes and checkbox clicks put it
     * back to 0.
     */
    private int counterMsg = 0;
    private List<FinancialYearSeason> financialYearSeasonBeanList;
    /**
     * Only ever set to true by validateChqSelectedOrNot; callNext, callPreviousFecthChqDtls and
     * setValuesToNull put it back to false.
     */
    private boolean chqSelectedOrNot = false;
    /**
     * AadharIdVerify4mServerStr is filled by callJSONVerifyStr with the current row's Aadhaar and
     * then sent as the last argument of the Verify submission.
     */
    private String bankCodeForVerifyStr = "", AadharIdVerify4mServerStr = "";
    /**
     * Last range handed to validatePPBNos. The "0000" start value matches the preference default
     * that the village listener treats as "nothing saved".
     */
    private String fromPPBNoEnteredStr = "0000", toPPBNoEnteredStr = "0000";
    private int activityVal = 1;
    /**
     * Codes of the chosen village, read from its village record in the village listener and sent
     * with every fetch and update request.
     */
    private String selecteeVillCodeStr = "", selecteeVillMandCodeStr = "", selecteeVillDistCodeStr = "";
    /**
     * Prefix taken from the village record and shown in front of the two four-digit range fields.
     */
    private String ppbNoPrefixStr = "";
    int i = 0;
    private TextView fromPPBNOStart, toPPBNOStart;
    /**
     * Start and end PPB numbers returned by the server for the village; emptied whenever the type,
     * season or village changes.
     */
    private String fromPPBNoServerStr = "", toPPBNoServerStr = "";
    /**
     * Rows of the current page. The adapter constructor reassigns this field to whatever list it
     * receives, so after select all or deselect all the field holds the new copies.
     */
    private List<GetBankData> GetBankDataList = new ArrayList<>();
    private GetBankDataAdapter GetBankDataAdapter;
    private Spinner update_bank_type_spin;
    /**
     * Values from the edit dialog's joint-account and Aadhaar-correction sections. The checkbox
     * listeners keep chkJointStr at "J" or empty and ChkAadharStr at "1" or "0"; the two texts are
     * read only just before the update is sent.
     */
    private String chkJointStr = "", FNameJACStr = "", ChkAadharStr = "0", CAadharStr = "";
    /**
     * Two-tap gate for the edit dialog's Update button, with the same meaning as counterMsg.
     */
    private int counterMsgIndividual = 0;
    /**
     * Current positions in the edit dialog's bank and branch spinners; the Update button rejects
     * the form while either is 0.
     */
    private int bank_name_update_bank_details_spinPostion = 0, bank_branch_name_update_bank_details_spinPosition = 0;
    /**
     * bankCode4mServer and bankBranchCode4mServer hold the row's stored codes, used to preselect
     * the bank and branch spinners when the edit dialog opens.
     */
    private String bank_name_update_bank_details_spinSelectedBankCode = "", bank_name_update_bank_details_spinSelectedBankName = "", bank_branch_name_update_bank_details_spinSelectedCode = "", bankCode4mServer = "", bankBranchCode4mServer = "";
    private List<GetReasonUDBMst> reasonUDBMstList = new ArrayList<>();
    private List<BankBranchMst> bankBranchMstBeanList;
    private List<BankMst> getBankMstDataBeanList;
    private int reason_farmer_eligible_lic_spinPosition = 0;
    /**
     * Code and label of the chosen remark; both are empty while the prompt is selected.
     */
    private String reason_farmer_eligible_lic_spinSelectedCode = "", reason_farmer_eligible_lic_spinSelectedName = "";
    private int fisal_year_season_spinPostion = 0;
    private String fisal_year_season_spinSelectedCode = "", fisal_year_season_spinSelectedFinYear = "";
    private List<String> updateBankDataTypeNameList = new ArrayList<>(), updateBankDataTypeCodeList = new ArrayList<>();
    private int update_bank_type_spinPosition = 0;
    /**
     * Code of the chosen update type, sent as the update-type argument of the fetch request and
     * saved to preferences after each fetch.
     */
    private String update_bank_type_spinSelectedCode = "", update_bank_type_spinSelectedName = "";

    /**
     * Looks up the views and hides the later sections until earlier choices are made. It then
     * builds the spinners and the empty list, and last builds the update-type spinner, whose
     * restore of a saved type can set off the saved-village and saved-range chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_farmer_bank_details);
        db = new DatabaseHelper(getApplicationContext());
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("" + getResources().getString(R.string.update_bank_details) + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // Going back opens NavigationMenu and finishes this activity, so this screen does not stay
        // below the menu.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpdateBankDetailsFarmer_N.this, NavigationMenu.class));
                finish();
            }
        });
        hide_lnout_undistributed_chk_vill_spin = findViewById(R.id.hide_lnout_update_bank_vill_spin);
        hide_lnout_undistributed_chk_vill_spin.setVisibility(View.GONE);
        villageSpin = (Spinner) findViewById(R.id.update_bank_chk_village_spin);
        undistributedChkReasonSpin = (Spinner) findViewById(R.id.update_bank_chk_reason_spin);
        undistributed_chk_fisal_year_season_spin = (Spinner) findViewById(R.id.update_bank_chk_fisal_year_season_spin);
        fromPPBNOStart = (TextView) findViewById(R.id.update_bank_chk_from_ppb_no_start);
        toPPBNOStart = (TextView) findViewById(R.id.update_bank_chk_to_ppb_no_start);
        fromPPBEdt = (EditText) findViewById(R.id.update_bank_chk_from_ppbno_edt);
        toPPBEdt = (EditText) findViewById(R.id.update_bank_chk_to_ppbno_edt);
        errorMsgTxt = findViewById(R.id.error_msg_update_bank_details_txt);
        errorMsgTxt.setVisibility(View.GONE);
        enter_ppbNoTitleTxt = findViewById(R.id.update_bank_chk_enter_ppb_no_title_txt);
        hideLyotDatePrevsNxtBtns = (LinearLayout) findViewById(R.id.hide_lyot_update_bank_chk_date_prevs_nxt);
        hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
        selectDateBtn = (Button) findViewById(R.id.update_bank_chk_select_date_btn);
        selectDateBtn.setVisibility(View.GONE);
        fetchDetailsNextBtn = (Button) findViewById(R.id.update_bank_chk_fetch_details_btn);
        // Although labelled Submit, the button runs callNext, which refetches whatever range is in
        // the two fields; it does not move on to the next page.
        fetchDetailsNextBtn.setText("Submit");
        fetchDetailsNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNext();
            }
        });
        fetchDetailsPreviousBtn = (Button) findViewById(R.id.update_bank_chk_fetch_details_previous_btn);
        fetchDetailsPreviousBtn.setVisibility(View.GONE);
        fetchDetailsPreviousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPreviousFecthChqDtls();
            }
        });
        hide_linear_layoutPPBNoFromTo = (LinearLayout) findViewById(R.id.hide_linear_layout_update_bank_chk_ppb_no_from_to);
        hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
        hide_recyclerviewSelectDeselect_btns_lnout = (LinearLayout) findViewById(R.id.hide_lnout_update_bank_details);
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        // The village lists are built here, before the update-type spinner at the end of onCreate,
        // so villageCodesList is ready when the restore in assignVillageSavedPos looks up the
        // saved village code.
        assignVillageSpin();
        assignFarmerEligibleReasongSpinValues(undistributedChkReasonSpin);
        farmerDtlsChqDistRecyclerview = (RecyclerView) findViewById(R.id.update_bank_details_recyclerview);
        farmerDtlsChqDistRecyclerview.setHasFixedSize(true);
        // Has to follow the RecyclerView lookup because it sets that view's layout manager and
        // adapter; at this point the row list is still empty.
        prepareGetBankData();
        btnselect = (Button) findViewById(R.id.select_all_update_bank_btn);
        btndeselect = (Button) findViewById(R.id.deselect_all_update_bank_btn);
        btnVerify = findViewById(R.id.verify_update_bank_details_btn);
        btnselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getModel(true) copies every row with selected set to true, including rows whose
                // EditFlag "0" disables their checkbox. The new adapter then points
                // GetBankDataList at the copies.
                GetBankDataList = getModel(true);
                GetBankDataAdapter = new GetBankDataAdapter(GetBankDataList);
                farmerDtlsChqDistRecyclerview.setAdapter(GetBankDataAdapter);
            }
        });
        btndeselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetBankDataList = getModel(false);
                GetBankDataAdapter = new GetBankDataAdapter(GetBankDataList);
                farmerDtlsChqDistRecyclerview.setAdapter(GetBankDataAdapter);
            }
        });
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnVerify.setVisibility(View.GONE);
        update_bank_type_spin = (Spinner) findViewById(R.id.update_bank_type_spin);
        assignUpdateBankTypeSpin(update_bank_type_spin, 0);
        // A stored BM_Alert of 1 shows the note once. Writing 0 straight after makes later
        // launches skip it until something stores 1 again; commit writes synchronously before
        // onCreate goes on.
        int bmAlertShowingVal = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).getInt("BM_Alert", 0);
        if (bmAlertShowingVal == 1) {
            callBMAlertDialog();
            SharedPreferences.Editor editor_level1 = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).edit();
            editor_level1.putInt("BM_Alert", 0);
            editor_level1.commit();
        }
    }

    /**
     * Moves the range back by one page of 25 and refetches. Example: with nextCounter 2 and from
     * "0026", the range becomes "0001"-"0025". With from "0051" on a later page, it becomes
     * "0026"-"0050".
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
        String fromPPBNo4mEdt = fromPPBEdt.getText().toString().trim();
        String toPPBNo4mEdt = toPPBEdt.getText().toString().trim();
        // Page 2 steps back to a first page that always starts at "0001" and ends one below the
        // current start, so the first page keeps whatever length the server's start gave it.
        if (nextCounter == 2) {
            String diffVal = String.valueOf(Integer.valueOf(fromPPBNo4mEdt) - 1);
            String toPPB = String.format("%04d", Integer.valueOf(diffVal));
            fromPPBEdt.setText("0001");
            toPPBEdt.setText("" + toPPB);
            nextCounter = nextCounter - 1;
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
        } else {
            // Later pages step back by exactly 25: start minus 25 to start minus 1, each
            // zero-padded to four digits by %04d.
            int calFromVal = Integer.valueOf(fromPPBNo4mEdt) - 25;
            int calToVal = Integer.valueOf(fromPPBNo4mEdt) - 1;
            String fromPPB = String.format("%04d", Integer.valueOf(calFromVal));
            String toPPB = String.format("%04d", Integer.valueOf(calToVal));
            fromPPBEdt.setText("" + fromPPB);
            toPPBEdt.setText("" + toPPB);
            nextCounter = nextCounter - 1;
        }
        String fPPBNo = fromPPBEdt.getText().toString().trim();
        String tPPBNo = toPPBEdt.getText().toString().trim();
        // A start of "0001" means the first page, so Previous is hidden; in both branches
        // validatePPBNos is what sends the new request.
        if (fPPBNo.equalsIgnoreCase("0001")) {
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fPPBNo, tPPBNo);
        } else {
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fPPBNo, tPPBNo);
        }
    }

    /**
     * Clears the reminder gate, the date strings and the list section, then revalidates the two
     * range fields as they stand. The delayed restore in the village listener calls this too,
     * which is how a saved range is fetched again without a tap.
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
        String fPPBNo = fromPPBEdt.getText().toString().trim();
        String tPPBNo = toPPBEdt.getText().toString().trim();
        validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
    }

    /**
     * Sends the remark for row i. With no remark chosen (position 0), the row must already have an
     * account number, a bank code and a name as per account, and the first one missing shows a
     * hint and stops. Any chosen remark skips those checks, so rows without bank details can still
     * be sent with a remark.
     */
    private void validateSubmit(int i) {
        if (reason_farmer_eligible_lic_spinPosition == 0) {
            if (GetBankDataList.get(i).getAccountNo().length() == 0) {
                Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info",
                        "Enter farmer account number using edit option.", true);
                return;
            }
            if (GetBankDataList.get(i).getBankCode().length() == 0) {
                Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info",
                        "Select farmer bank name using edit option.", true);
                return;
            }
            if (GetBankDataList.get(i).getFarmerName_Account().length() == 0) {
                Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info",
                        "Enter farmer name as per bank account using edit option.", true);
                return;
            }
        }
        // First tap: show the reminder naming the chosen remark and arm the gate. Second tap:
        // submit. Changing the remark or a checkbox, or refetching, disarms it again.
        if (counterMsg == 0) {
            Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Please check whether you have selected \"" +
                    reason_farmer_eligible_lic_spinSelectedName + "\" remark for farmers (Verify bank details).\n " +
                    "Then click on submit once again.", false);
            counterMsg = 1;
        } else {
            progressDialog = new ProgressDialog(UpdateBankDetailsFarmer_N.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Submitting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The arguments are positional. The slots that the edit dialog's call fills with PPB
            // number, mobile, branch, IFSC and account stay empty here, and the row travels in the
            // JSON argument. Java evaluates arguments left to right, so callJSONVerifyStr(i) has
            // set AadharIdVerify4mServerStr before the last argument reads it.
            new UpdateBankDetails_NewJSON(UpdateBankDetailsFarmer_N.this, 1).execute("", "2021",
                    "1", selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr, "",
                    getBankCodeVerifyStr(i), "", "", "", Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                            getString("UserId", ""), "", callJSONVerifyStr(i), Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                            getString("UserId", ""), "VGW",
                    "", "", "0", "", AadharIdVerify4mServerStr);
        }
    }

    /**
     * Scans every row and sets chqSelectedOrNot when any row is selected; it never clears the flag
     * itself, so a true result stays until one of the reset points clears it.
     */
    private boolean validateChqSelectedOrNot() {
        for (int j = 0; j < GetBankDataList.size(); j++) {
            if (GetBankDataList.get(j).getSelected()) {
                chqSelectedOrNot = true;
            }
        }
        return chqSelectedOrNot;
    }

    /**
     * Stores the row's bank code in bankCodeForVerifyStr as well as returning it; a row whose
     * reply had no bank code gives an empty code here.
     */
    private String getBankCodeVerifyStr(int i) {
        bankCodeForVerifyStr = "";
        bankCodeForVerifyStr = GetBankDataList.get(i).getBankCode();
        return bankCodeForVerifyStr;
    }

    /**
     * Builds a JSON array holding one object for row i. If any step throws, the exception is
     * dropped and the initial value of paramResult is returned.
     */
    private String callJSONVerifyStr(int i) {
        String paramResult = "";
        try {
            AadharIdVerify4mServerStr = GetBankDataList.get(i).getAadharId();
            JSONArray mainJsonArray = new JSONArray();
            JSONObject jsonObject;
            jsonObject = new JSONObject();
            jsonObject.put("PPBNo", GetBankDataList.get(i).getPPBNO());
            jsonObject.put("FarmerName", GetBankDataList.get(i).getFarmerName_Eng());
            jsonObject.put("AadharNo", GetBankDataList.get(i).getAadharId());
            jsonObject.put("MobileNO", GetBankDataList.get(i).getMobileNo());
            jsonObject.put("AccNo", GetBankDataList.get(i).getAccountNo());
            jsonObject.put("IFSCCode", GetBankDataList.get(i).getIFSCCode());
            jsonObject.put("Amount", "");
            jsonObject.put("Tx_Dt", "");
            // Remarks carries the code of the chosen remark, e.g. "NT" when "Not Traceable" is
            // selected, or an empty string while the prompt is selected.
            jsonObject.put("Remarks", reason_farmer_eligible_lic_spinSelectedCode);
            jsonObject.put("UTRNo", "");
            jsonObject.put("TransId", "");
            // Param1 carries the farmer name as per the bank account; Param2 to Param5 and the
            // payment fields are sent blank.
            jsonObject.put("Param1", GetBankDataList.get(i).getFarmerName_Account());
            jsonObject.put("Param2", "");
            jsonObject.put("Param3", "");
            jsonObject.put("Param4", "");
            jsonObject.put("Param5", "");
            mainJsonArray.put(jsonObject);
            paramResult = mainJsonArray.toString();
        } catch (Exception e) {
        }
        return paramResult;
    }

    /**
     * Public static, so these date strings are shared by every instance of this activity; the code
     * here only ever clears them.
     */
    public static String MMddyyyyStr = "", ddMMyyyyStr = "", yyyyMMddStr = "";

    /**
     * Shows DatePickerFragment through the framework fragment manager (getFragmentManager), not
     * the support one.
     */
    public void datePickerOnclick(View view) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Checks the typed range and, if it passes, shows a blocking progress dialog and sends the
     * fetch request. Each rejection marks the field in error, empties the row list in place and
     * hides the list section. Example: "0010" to "0035" is sent, while "10" or "0040" to "0035" is
     * rejected.
     */
    private void validatePPBNos(String fromPPBNo4mEdt, String toPPBNo4mEdt) {
        Utility.callHideKeyBoard(UpdateBankDetailsFarmer_N.this);
        // Stored before any check, so these fields hold the last range attempted; the reply
        // handlers later write them to preferences.
        fromPPBNoEnteredStr = fromPPBNo4mEdt;
        toPPBNoEnteredStr = toPPBNo4mEdt;
        if (android.text.TextUtils.isEmpty(fromPPBNo4mEdt)) {
            fromPPBEdt.setError("from PPB number required!");
            if (GetBankDataList.size() > 0) {
                GetBankDataList.clear();
            }
            hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
            return;
        } else {
            // Only a minimum of 4 characters is checked, so "0010" passes and "10" fails; the
            // value is parsed with Integer.parseInt only after this check passes.
            if (fromPPBNo4mEdt.length() < 4) {
                fromPPBEdt.setError("from PPB number should be 4 digits!(e.g 0010,0110)");
                if (GetBankDataList.size() > 0) {
                    GetBankDataList.clear();
                }
                hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                return;
            }
        }
        int fromPPBNo = Integer.parseInt(fromPPBNo4mEdt);
        if (android.text.TextUtils.isEmpty(toPPBNo4mEdt)) {
            toPPBEdt.setError("to PPB number required!");
            if (GetBankDataList.size() > 0) {
                GetBankDataList.clear();
            }
            hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
            return;
        } else {
            if (toPPBNo4mEdt.length() < 4) {
                toPPBEdt.setError("to PPB number should be 4 digits!(e.g 0010,0110)");
                if (GetBankDataList.size() > 0) {
                    GetBankDataList.clear();
                }
                hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                return;
            }
        }
        int toPPBNo = Integer.parseInt(toPPBNo4mEdt);
        // An equal start and end is accepted, which fetches a single PPB number.
        if (fromPPBNo > toPPBNo) {
            fromPPBEdt.setError("Enter valid \"from PPB number\" less than \"to PPB number\" ");
            if (GetBankDataList.size() > 0) {
                GetBankDataList.clear();
            }
            hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
            return;
        } else {
            progressDialog = new ProgressDialog(UpdateBankDetailsFarmer_N.this,
                    R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Getting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The range goes as typed, zero-padded text, followed by fixed values, the village's
            // district, mandal and village codes, the update-type code and the user's stored Role.
            new GetBankDetails_NewJSON(UpdateBankDetailsFarmer_N.this, 2).execute(fromPPBNo4mEdt,
                    toPPBNo4mEdt, "2021", "2", "FBM_N",
                    selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr,
                    update_bank_type_spinSelectedCode, Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).getString("Role", ""));
        }
    }

    /**
     * Requests for one village with blank range arguments and a different fixed set of values from
     * validatePPBNos; the village code is the one passed in, not selecteeVillCodeStr.
     */
    private void callGetFromToPPBNos(String villCode) {
        progressDialog = new ProgressDialog(UpdateBankDetailsFarmer_N.this,
                R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetBankDetails_NewJSON(UpdateBankDetailsFarmer_N.this, 1).execute("", "", "2019",
                "2", "FBMP", selecteeVillDistCodeStr, selecteeVillMandCodeStr, villCode, update_bank_type_spinSelectedCode);
    }

    /**
     * Closes the progress dialog shown by the request that failed and shows the error text as a
     * short toast.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(UpdateBankDetailsFarmer_N.this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the village's PPB start and end from the first item of the Data array and sets up the
     * first page. Only a SuccessFlag of "1" is acted on; any parse error goes to setValuesToNull.
     */
    public void parsingFetchPPBStEndByVillResp(String s) {
        JSONObject rootObject;
        try {
            rootObject = new JSONObject(s);
            if (rootObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jArray = new JSONArray(rootObject.getString("Data"));
                fromPPBNoServerStr = jArray.getJSONObject(0).getString("PPB_Start").trim();
                toPPBNoServerStr = jArray.getJSONObject(0).getString("PPB_End").trim();
                fromPPBNOStart.setText("" + ppbNoPrefixStr);
                toPPBNOStart.setText("" + ppbNoPrefixStr);
                // A start that is empty or the literal anyType{} counts as no data: the range
                // section is hidden and "Data not found" is shown.
                if (fromPPBNoServerStr != null && !fromPPBNoServerStr.isEmpty() && !fromPPBNoServerStr.equalsIgnoreCase("anyType{}")) {
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.VISIBLE);
                    hideLyotDatePrevsNxtBtns.setVisibility(View.VISIBLE);
                    errorMsgTxt.setVisibility(View.GONE);
                    enter_ppbNoTitleTxt.setText("PPB Numbers(" + fromPPBNoServerStr + "-" + toPPBNoServerStr + ",*only 25 at a time)");
                    progressDialog.dismiss();
                    fromPPBEdt.setText("" + fromPPBNoServerStr);
                    // Both range fields are disabled from here on, so the range is set by this
                    // method and by the paging buttons, not by typing.
                    fromPPBEdt.setEnabled(false);
                    fromPPBEdt.setClickable(false);
                    try {
                        String ppbTo = "";
                        // The first page ends at start + 24, so 0001 gives 0025 and 0026 gives 0050.
                        int to_PPB = Integer.parseInt(fromPPBNoServerStr) + 24;
                        ppbTo = String.format("%04d", Integer.valueOf(to_PPB));
                        // Example: start "0001" and end "0060" give "0025", which is below 60, so
                        // the To field shows "0025" and Next stays visible. With end "0020", 25 >=
                        // 20, so the To field shows "0020" and Next is hidden because one page
                        // covers it all.
                        if (Integer.parseInt(ppbTo) >= Integer.parseInt(toPPBNoServerStr)) {
                            toPPBEdt.setText("" + toPPBNoServerStr);
                        } else {
                            toPPBEdt.setText("" + ppbTo);
                        }
                        toPPBEdt.setEnabled(false);
                        toPPBEdt.setClickable(false);
                        if (Integer.parseInt(ppbTo) >= Integer.parseInt(toPPBNoServerStr)) {
                            fetchDetailsNextBtn.setVisibility(View.GONE);
                        } else {
                            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
                            // Example: an end of "0060" gives 60 / 25 = 2 with integer division.
                            noOfPages = Integer.valueOf(toPPBNoServerStr) / 25;
                        }
                    } catch (Exception ae) {
                    }
                    // The first page is fetched at once with the values just put into the fields,
                    // so no tap is needed.
                    validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
                } else {
                    progressDialog.dismiss();
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
                    errorMsgTxt.setVisibility(View.VISIBLE);
                    errorMsgTxt.setText("Data not found");
                }
            } else {
                // Any other SuccessFlag hides the range section and closes the dialog without a
                // message.
                hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            setValuesToNull();
        }
    }


    /**
     * Replaces the rows with the reply's Data array. Each text field is read only if its key is
     * present, and empty, anyType{} or "null" become an empty string. Afterwards the list is
     * refreshed, the current type, village and range are saved to preferences, and the list
     * section is shown.
     */
    public void parsingGetBankDetailsDataResp(String s) {
        JSONObject rootObject;
        JSONArray dataJsonArray;
        String ppbNo = "", farmerName = "", farmerName_Eng = "", fatherName = "", aadharId = "", mobileNo = "",
                bankCode = "", branchCode = "", bankName = "", accountNo = "", branchName = "",
                ifscCode = "", dbtStatus = "", farmerName_Account = "", accType_CBS = "",
                editFlag, distName, mandName, villName, accNo_Enabled, IFSC_Enabled, status,
                jointAcc, jointAccHolderName, isAadharCorrection, correctedAadhar;
        try {
            rootObject = new JSONObject(s);
            if (rootObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                dataJsonArray = new JSONArray(rootObject.getString("Data"));
                // Cleared in place rather than replaced, because the adapter reads this same field
                // and is only told to refresh.
                if (GetBankDataList.size() > 0) {
                    GetBankDataList.clear();
                }
                // Set once, before the loop. Like the other row variables, each keeps its value
                // from the previous row when a later row lacks that key.
                editFlag = "";
                distName = "";
                mandName = "";
                villName = "";
                accNo_Enabled = "";
                IFSC_Enabled = "";
                status = "";
                jointAcc = "";
                jointAccHolderName = "";
                isAadharCorrection = "";
                correctedAadhar = "";
                // Example: if row 0 has BankCode "X" and row 1 has no BankCode key, row 1 is also
                // built with "X", because the variable is not cleared between rows.
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    if (dataJsonArray.getJSONObject(i).has("PPBNO")) {
                        ppbNo = dataJsonArray.getJSONObject(i).getString("PPBNO");
                        if (ppbNo.equalsIgnoreCase("") || ppbNo.equalsIgnoreCase("anyType{}") || ppbNo.equalsIgnoreCase("null")) {
                            ppbNo = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("FarmerName")) {
                        farmerName = dataJsonArray.getJSONObject(i).getString("FarmerName");
                        if (farmerName.equalsIgnoreCase("") || farmerName.equalsIgnoreCase("anyType{}") || farmerName.equalsIgnoreCase("null")) {
                            farmerName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("FarmerName_Eng")) {
                        farmerName_Eng = dataJsonArray.getJSONObject(i).getString("FarmerName_Eng");
                        if (farmerName_Eng.equalsIgnoreCase("") || farmerName_Eng.equalsIgnoreCase("null") || farmerName_Eng.equalsIgnoreCase("anyType{}")) {
                            farmerName_Eng = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("FatherName")) {
                        fatherName = dataJsonArray.getJSONObject(i).getString("FatherName");
                        if (fatherName.equalsIgnoreCase("") || fatherName.equalsIgnoreCase("null") || fatherName.equalsIgnoreCase("anyType{}")) {
                            fatherName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("AadharId")) {
                        aadharId = dataJsonArray.getJSONObject(i).getString("AadharId");
                        if (aadharId.equalsIgnoreCase("") || aadharId.equalsIgnoreCase("null") || aadharId.equalsIgnoreCase("anyType{}")) {
                            aadharId = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("MobileNo")) {
                        mobileNo = dataJsonArray.getJSONObject(i).getString("MobileNo");
                        // For mobile number, account number, name as per account and
                        // AccNo_Enabled, a lone "-" also counts as empty.
                        if (mobileNo.equalsIgnoreCase("") || mobileNo.equalsIgnoreCase("null") || mobileNo.equalsIgnoreCase("-")|| mobileNo.equalsIgnoreCase("anyType{}")) {
                            mobileNo = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("BankCode")) {
                        bankCode = dataJsonArray.getJSONObject(i).getString("BankCode");
                        // For BankCode, BranchCode, AccType_CBS, EditFlag and the three place
                        // names, only empty and anyType{} are cleared; a literal "null" string is
                        // kept as it is.
                        if (bankCode.equalsIgnoreCase("") || bankCode.equalsIgnoreCase("anyType{}")) {
                            bankCode = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("BranchCode")) {
                        branchCode = dataJsonArray.getJSONObject(i).getString("BranchCode");
                        if (branchCode.equalsIgnoreCase("") || branchCode.equalsIgnoreCase("anyType{}")) {
                            branchCode = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("bankname")) {
                        bankName = dataJsonArray.getJSONObject(i).getString("bankname");
                        if (bankName.equalsIgnoreCase("") || bankName.equalsIgnoreCase("null") || bankName.equalsIgnoreCase("anyType{}")) {
                            bankName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("AccountNo")) {
                        accountNo = dataJsonArray.getJSONObject(i).getString("AccountNo");
                        if (accountNo.equalsIgnoreCase("") || accountNo.equalsIgnoreCase("null") || accountNo.equalsIgnoreCase("-")|| accountNo.equalsIgnoreCase("anyType{}")) {
                            accountNo = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("BranchName")) {
                        branchName = dataJsonArray.getJSONObject(i).getString("BranchName");
                        if (branchName.equalsIgnoreCase("") || branchName.equalsIgnoreCase("null") || branchName.equalsIgnoreCase("anyType{}")) {
                            branchName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("IFSCCode")) {
                        ifscCode = dataJsonArray.getJSONObject(i).getString("IFSCCode");
                        if (ifscCode.equalsIgnoreCase("") || ifscCode.equalsIgnoreCase("null") || ifscCode.equalsIgnoreCase("anyType{}")) {
                            ifscCode = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("DBTSt")) {
                        dbtStatus = dataJsonArray.getJSONObject(i).getString("DBTSt");
                        if (dbtStatus.equalsIgnoreCase("") || dbtStatus.equalsIgnoreCase("null") || dbtStatus.equalsIgnoreCase("anyType{}")) {
                            dbtStatus = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("FarmerName_Account")) {
                        farmerName_Account = dataJsonArray.getJSONObject(i).getString("FarmerName_Account");
                        if (farmerName_Account.equalsIgnoreCase("") || farmerName_Account.equalsIgnoreCase("null") || farmerName_Account.equalsIgnoreCase("-") ||
                                farmerName_Account.equalsIgnoreCase("anyType{}")) {
                            farmerName_Account = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("AccType_CBS")) {
                        accType_CBS = dataJsonArray.getJSONObject(i).getString("AccType_CBS");
                        if (accType_CBS.equalsIgnoreCase("") || accType_CBS.equalsIgnoreCase("anyType{}")) {
                            accType_CBS = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("EditFlag")) {
                        editFlag = dataJsonArray.getJSONObject(i).getString("EditFlag");
                        if (editFlag.equalsIgnoreCase("") || editFlag.equalsIgnoreCase("anyType{}")) {
                            editFlag = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("DistName")) {
                        distName = dataJsonArray.getJSONObject(i).getString("DistName");
                        if (distName.equalsIgnoreCase("") || distName.equalsIgnoreCase("anyType{}")) {
                            distName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("MandName")) {
                        mandName = dataJsonArray.getJSONObject(i).getString("MandName");
                        if (mandName.equalsIgnoreCase("") || mandName.equalsIgnoreCase("anyType{}")) {
                            mandName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("VillName")) {
                        villName = dataJsonArray.getJSONObject(i).getString("VillName");
                        if (villName.equalsIgnoreCase("") || villName.equalsIgnoreCase("anyType{}")) {
                            villName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("AccNo_Enabled")) {
                        accNo_Enabled = dataJsonArray.getJSONObject(i).getString("AccNo_Enabled");
                        if (accNo_Enabled.equalsIgnoreCase("") || accNo_Enabled.equalsIgnoreCase("null") || accNo_Enabled.equalsIgnoreCase("anyType{}")
                                || accNo_Enabled.equalsIgnoreCase("-")) {
                            accNo_Enabled = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("IFSC_Enabled")) {
                        IFSC_Enabled = dataJsonArray.getJSONObject(i).getString("IFSC_Enabled");
                        if (IFSC_Enabled.equalsIgnoreCase("") || IFSC_Enabled.equalsIgnoreCase("null") || IFSC_Enabled.equalsIgnoreCase("anyType{}")) {
                            IFSC_Enabled = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("Status")) {
                        status = dataJsonArray.getJSONObject(i).getString("Status");
                        if (status.equalsIgnoreCase("") || status.equalsIgnoreCase("anyType{}") || status.equalsIgnoreCase("null")) {
                            status = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("JointAcc")) {
                        jointAcc = dataJsonArray.getJSONObject(i).getString("JointAcc");
                        if (jointAcc.equalsIgnoreCase("") || jointAcc.equalsIgnoreCase("anyType{}") || jointAcc.equalsIgnoreCase("null")) {
                            jointAcc = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("JointAcc_HolderName")) {
                        jointAccHolderName = dataJsonArray.getJSONObject(i).getString("JointAcc_HolderName");
                        if (jointAccHolderName.equalsIgnoreCase("") || jointAccHolderName.equalsIgnoreCase("anyType{}") || jointAccHolderName.equalsIgnoreCase("null")) {
                            jointAccHolderName = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("IsAadharCorrection")) {
                        isAadharCorrection = dataJsonArray.getJSONObject(i).getString("IsAadharCorrection");
                        if (isAadharCorrection.equalsIgnoreCase("") || isAadharCorrection.equalsIgnoreCase("anyType{}") || isAadharCorrection.equalsIgnoreCase("null")) {
                            isAadharCorrection = "";
                        }
                    }
                    if (dataJsonArray.getJSONObject(i).has("CorrectedAadhar")) {
                        correctedAadhar = dataJsonArray.getJSONObject(i).getString("CorrectedAadhar");
                        if (correctedAadhar.equalsIgnoreCase("") || correctedAadhar.equalsIgnoreCase("anyType{}") || correctedAadhar.equalsIgnoreCase("null")) {
                            correctedAadhar = "";
                        }
                    }
                    GetBankData getBankData = new GetBankData("" + ppbNo, "" + farmerName, "" + farmerName_Eng,
                            "" + fatherName, "" + aadharId, "" + mobileNo, "" + bankCode, "" + branchCode, "" + bankName,
                            "" + accountNo, "" + branchName, "" + ifscCode, "" + dbtStatus, "" + farmerName_Account,
                            "" + accType_CBS, "" + editFlag, "" + distName, "" + mandName, "" + villName,
                            "" + accNo_Enabled, "" + IFSC_Enabled, "" + status, "" + jointAcc, "" + jointAccHolderName, "" + isAadharCorrection,
                            "" + correctedAadhar);
                    GetBankDataList.add(getBankData);
                }
                // The adapter holds no copy of the rows, so this refresh shows the list that was
                // just filled in place.
                GetBankDataAdapter.notifyDataSetChanged();
                SharedPreferences pref;
                SharedPreferences.Editor editor;
                pref = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this);
                editor = pref.edit();
                // These four keys are what assignUpdateBankTypeSpin, assignVillageSavedPos and the
                // village listener read back to restore the screen after a restart.
                editor.putString("updateBanTypeSelectedCode_updateBankDtls", update_bank_type_spinSelectedCode);
                editor.putString("villageCodeSelected_updateBankDtls", selecteeVillCodeStr);
                editor.putString("fromPPB_entered_updateBankDtls", fromPPBNoEnteredStr);
                editor.putString("toPPB_entered_updateBankDtls", toPPBNoEnteredStr);
                editor.commit();
                selectDateBtn.setVisibility(View.GONE);
                hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                errorMsgTxt.setVisibility(View.VISIBLE);
                // Any SuccessFlag other than "1" shows the server's SuccessMsg in the error line
                // and hides the list section; the rows from the previous fetch stay in the list.
                errorMsgTxt.setText("" + rootObject.getString("SuccessMsg").trim());
                setValuesToNull();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            setValuesToNull();
        }
    }

    /**
     * Clears the date strings and chqSelectedOrNot and hides the list section; the rows themselves
     * and the range fields are left alone.
     */
    private void setValuesToNull() {
        ddMMyyyyStr = "";
        MMddyyyyStr = "";
        yyyyMMddStr = "";
        chqSelectedOrNot = false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
    }

    /**
     * Handles the reply to both submit paths. The current type, village and range are saved to
     * preferences, along with Call_Get_FBD set to 1, before the SuccessFlag is looked at.
     */
    public void parsingUpdateBankDetails_NewResp(String s) {
        JSONObject rootObject;
        try {
            // Dismissed first, so the dialog closes whichever branch runs and even if parsing then
            // fails.
            progressDialog.dismiss();
            rootObject = new JSONObject(s);
            SharedPreferences pref;
            SharedPreferences.Editor editor;
            pref = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this);
            editor = pref.edit();
            editor.putString("updateBanTypeSelectedCode_updateBankDtls", update_bank_type_spinSelectedCode);
            editor.putString("villageCodeSelected_updateBankDtls", selecteeVillCodeStr);
            editor.putString("fromPPB_entered_updateBankDtls", fromPPBNoEnteredStr);
            editor.putString("toPPB_entered_updateBankDtls", toPPBNoEnteredStr);
            // This file only ever writes 1 to Call_Get_FBD; the village listener reads it to
            // decide whether the restored range is fetched straight away.
            editor.putInt("Call_Get_FBD", 1);
            editor.commit();
            // Flag "3": toast the message and start a new copy of this activity, then finish this
            // one. The new onCreate restores the saved selections, and Call_Get_FBD makes it
            // refetch the range.
            if (rootObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                Toast.makeText(UpdateBankDetailsFarmer_N.this, "" + rootObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(UpdateBankDetailsFarmer_N.this, UpdateBankDetailsFarmer_N.class));
                finish();
            } else {
                progressDialog.dismiss();
                // After any other reply the counters stay at 1, so the next Verify or Update tap
                // submits at once without showing the reminder again. Only a flag of "2" and a
                // parse failure set them back to 0.
                if (rootObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    // Flag "2" shows the server message through
                    // Utility.showAlertDialogToCallPlayStore and disarms both two-tap gates.
                    Utility.showAlertDialogToCallPlayStore(UpdateBankDetailsFarmer_N.this, "Info", "" + rootObject.getString("SuccessMsg"), true);
                    counterMsg = 0;
                    counterMsgIndividual = 0;
                } else {
                    Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "" + rootObject.getString("SuccessMsg"), true);
                    counterMsg = 1;
                    counterMsgIndividual = 1;
                }
            }
        } catch (Exception e) {
            setValuesToNull();
            counterMsg = 0;
            counterMsgIndividual = 0;
        }
    }

    /**
     * Fills the edit dialog's bank spinner from the local bank table. Any bankSpinPosition other
     * than 1 puts the "Select Bank Name" / "0" prompt at index 0, so positions line up with
     * bankCodeList.
     */
    private void assignBankMstSpin(SearchableSpinner spinner, SearchableSpinner branchSpin, TextView ifscTxt, int bankSpinPosition) {
        bankNameList = new ArrayList<>();
        if (bankSpinPosition != 1) {
            bankNameList.add("Select Bank Name");
        }
        bankCodeList = new ArrayList<>();
        if (bankSpinPosition != 1) {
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
        // The text size of 16 applies only to the closed spinner's view; getDropDownView is not
        // overridden, so the drop-down rows keep the default size.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(UpdateBankDetailsFarmer_N.this,
                android.R.layout.simple_spinner_item, bankNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16.0F);
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utility.callHideKeyBoard(UpdateBankDetailsFarmer_N.this);
                // The position is kept in a field because the dialog's Update button checks it,
                // and stays 0 while the prompt is chosen.
                bank_name_update_bank_details_spinPostion = position;
                if (bank_name_update_bank_details_spinPostion > 0) {
                    bank_name_update_bank_details_spinSelectedBankCode =
                            bankCodeList.get(bank_name_update_bank_details_spinPostion);
                    bank_name_update_bank_details_spinSelectedBankName =
                            bankNameList.get(bank_name_update_bank_details_spinPostion);
                    // Picking a real bank rebuilds the branch spinner for that bank's code with a
                    // prompt at index 0.
                    assignBankBranchMstSpin(spinner, branchSpin, ifscTxt, 0);
                } else {
                    bank_name_update_bank_details_spinSelectedBankCode = "";
                    ifscTxt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                    // Choosing the prompt clears the bank code and IFSC, and rebuilds the branch
                    // spinner with pos 1, which adds no prompt entry.
                    assignBankBranchMstSpin(spinner, branchSpin, ifscTxt, 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the row's stored bank by code. The onItemSelected this triggers then builds
        // the branch list, whose own preselection uses bankBranchCode4mServer.
        if (bankCode4mServer.length() != 0) {
            spinner.setSelection(bankCodeList.indexOf(bankCode4mServer));
        }
    }

    /**
     * Fills the branch spinner with branches of the currently chosen bank code; with any pos other
     * than 1, index 0 of all three lists holds a prompt, so a position indexes names, codes and
     * IFSCs alike.
     */
    private void assignBankBranchMstSpin(SearchableSpinner bankNameSpin, SearchableSpinner bankBankBranchNameSpin, TextView ifscTxt, int pos) {
        branckNameList = new ArrayList<>();
        if (pos != 1) {
            branckNameList.add("Select Branch");
        }
        branchCodeList = new ArrayList<>();
        if (pos != 1) {
            branchCodeList.add("0");
        }
        ifscCodeList = new ArrayList<>();
        if (pos != 1) {
            ifscCodeList.add("0");
        }
        bankBranchMstBeanList = new ArrayList<>();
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
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(UpdateBankDetailsFarmer_N.this,
                android.R.layout.simple_spinner_item, branckNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(16.0F);
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankBankBranchNameSpin.setAdapter(dataAdapter);
        bankBankBranchNameSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utility.callHideKeyBoard(UpdateBankDetailsFarmer_N.this);
                bank_branch_name_update_bank_details_spinPosition = position;
                if (bank_branch_name_update_bank_details_spinPosition > 0) {
                    bank_branch_name_update_bank_details_spinSelectedCode =
                            branchCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    // The IFSC shown in the dialog comes from the same index as the branch code;
                    // the Update call later reads it back from this text view.
                    ifscTxt.setText(ifscCodeList.get(bank_branch_name_update_bank_details_spinPosition));
                } else {
                    ifscTxt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the row's stored branch by code when the row has one.
        if (bankBranchCode4mServer.length() != 0) {
            bankBankBranchNameSpin.setSelection(branchCodeList.indexOf(bankBranchCode4mServer));
        }
    }

    /**
     * Sets up the RecyclerView once. getModel copies an empty list here, so the adapter starts
     * empty and later fetches fill the same list in place.
     */
    private void prepareGetBankData() {
        GetBankDataList = getModel(false);
        GetBankDataAdapter = new GetBankDataAdapter(GetBankDataList);
        farmerDtlsChqDistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        farmerDtlsChqDistRecyclerview.setItemAnimator(new DefaultItemAnimator());
        farmerDtlsChqDistRecyclerview.setAdapter(GetBankDataAdapter);
    }

    /**
     * Builds a new row for each current row, with the given selection state and the same fields.
     * This method reads GetBankDataList, so it has to run before a new adapter replaces that field.
     */
    private ArrayList<GetBankData> getModel(boolean isSelect) {
        ArrayList<GetBankData> list = new ArrayList<>();
        for (int i = 0; i < GetBankDataList.size(); i++) {
            GetBankData getBankData = new GetBankData();
            // Every field is copied by its own setter, so a field added to GetBankData also needs
            // a line here, or select all and deselect all will drop it.
            getBankData.setSelected(isSelect);
            getBankData.setPPBNO(GetBankDataList.get(i).getPPBNO());
            getBankData.setFarmerName(GetBankDataList.get(i).getFarmerName());
            getBankData.setFarmerName_Eng(GetBankDataList.get(i).getFarmerName_Eng());
            getBankData.setFatherName(GetBankDataList.get(i).getFatherName());
            getBankData.setAadharId(GetBankDataList.get(i).getAadharId());
            getBankData.setMobileNo(GetBankDataList.get(i).getMobileNo());
            getBankData.setBankCode(GetBankDataList.get(i).getBankCode());
            getBankData.setBranchCode(GetBankDataList.get(i).getBranchCode());
            getBankData.setBankname(GetBankDataList.get(i).getBankname());
            getBankData.setAccountNo(GetBankDataList.get(i).getAccountNo());
            getBankData.setBranchName(GetBankDataList.get(i).getBranchName());
            getBankData.setIFSCCode(GetBankDataList.get(i).getIFSCCode());
            getBankData.setDBTSt(GetBankDataList.get(i).getDBTSt());
            getBankData.setFarmerName_Account(GetBankDataList.get(i).getFarmerName_Account());
            getBankData.setAccType_CBS(GetBankDataList.get(i).getAccType_CBS());
            getBankData.setEditFlag(GetBankDataList.get(i).getEditFlag());
            getBankData.setDistName(GetBankDataList.get(i).getDistName());
            getBankData.setMandName(GetBankDataList.get(i).getMandName());
            getBankData.setVillName(GetBankDataList.get(i).getVillName());
            getBankData.setAccNo_Enabled(GetBankDataList.get(i).getAccNo_Enabled());
            getBankData.setIFSC_Enabled(GetBankDataList.get(i).getIFSC_Enabled());
            getBankData.setStatus(GetBankDataList.get(i).getStatus());
            getBankData.setJointAcc(GetBankDataList.get(i).getJointAcc());
            getBankData.setJointAcc_HolderName(GetBankDataList.get(i).getJointAcc_HolderName());
            getBankData.setIsAadharCorrection(GetBankDataList.get(i).getIsAadharCorrection());
            getBankData.setCorrectedAadhar(GetBankDataList.get(i).getCorrectedAadhar());
            list.add(getBankData);
        }
        return list;
    }

    public interface GetBankDataAdapterListener {
        void onContactSelected(GetBankData getBankData);
    }

    /**
     * Builds the remark spinner from two fixed parallel lists; the prompt is at index 0 with code
     * "0", and each label's index matches its code's index.
     */
    private void assignFarmerEligibleReasongSpinValues(Spinner undistributedChkReasonSpin) {
        reasonNameList = new ArrayList<>();
        reasonNameList.add("Select Remarks");
        reasonCodeList = new ArrayList<>();
        reasonCodeList.add("0");
        reasonNameList.add("Not Eligible");
        reasonNameList.add("Not Traceable");
        reasonNameList.add("Not Responding");
        reasonNameList.add("Give It Up");
        reasonNameList.add("Death");
        reasonNameList.add("Non Agriculture Land");
        reasonNameList.add("Sold Out");
        // Example: position 2, "Not Traceable", maps to "NT"; position 4, "Give It Up", maps to
        // "G".
        reasonCodeList.add("NE");
        reasonCodeList.add("NT");
        reasonCodeList.add("NR");
        reasonCodeList.add("G");
        reasonCodeList.add("D");
        reasonCodeList.add("NA");
        reasonCodeList.add("SO");
        Utility.assignArrayAdpListToSpin(UpdateBankDetailsFarmer_N.this, reasonNameList, undistributedChkReasonSpin);
        undistributedChkReasonSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reason_farmer_eligible_lic_spinPosition = position;
                // Any change of remark, including back to the prompt, disarms the Verify gate, so
                // the reminder names the remark that will be sent.
                counterMsg = 0;
                if (reason_farmer_eligible_lic_spinPosition > 0) {
                    reason_farmer_eligible_lic_spinSelectedName =
                            reasonNameList.get(reason_farmer_eligible_lic_spinPosition);
                    reason_farmer_eligible_lic_spinSelectedCode =
                            reasonCodeList.get(reason_farmer_eligible_lic_spinPosition);
                    errorMsgTxt.setVisibility(View.GONE);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    reason_farmer_eligible_lic_spinSelectedCode = "";
                    reason_farmer_eligible_lic_spinSelectedName = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the season spinner from the local season table, with finYearList and seasonCodeList in
     * the same order; any pos other than 1 adds a prompt at index 0.
     */
    private void assignFinYearSeasonMstSpin(Spinner fisalYearSeasonSpin, int pos) {
        seasonDescList = new ArrayList<>();
        if (pos != 1) {
            seasonDescList.add("Select Season");
        }
        finYearList = new ArrayList<>();
        if (pos != 1) {
            finYearList.add("0");
        }
        seasonCodeList = new ArrayList<>();
        if (pos != 1) {
            seasonCodeList.add("0");
        }
        financialYearSeasonBeanList = new ArrayList<>();
        financialYearSeasonBeanList = db.getAllFinYearSeasonMstData();
        for (int i = 0; i < financialYearSeasonBeanList.size(); i++) {
            seasonDescList.add(financialYearSeasonBeanList.get(i).getSeasonDesc());
        }
        for (int i = 0; i < financialYearSeasonBeanList.size(); i++) {
            finYearList.add(financialYearSeasonBeanList.get(i).getFinYear());
        }
        for (int i = 0; i < financialYearSeasonBeanList.size(); i++) {
            seasonCodeList.add(financialYearSeasonBeanList.get(i).getSeasonCode());
        }
        fisalYearSeasonSpin.requestFocus();
        Utility.assignArrayAdpListToSpin(UpdateBankDetailsFarmer_N.this, seasonDescList, fisalYearSeasonSpin);
        fisalYearSeasonSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fisal_year_season_spinPostion = position;
                if (fisal_year_season_spinPostion > 0) {
                    // Choosing a season resets paging and the range, shows the village section,
                    // and sets the village back to its prompt.
                    nextCounter = 1;
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();
                    hide_lnout_undistributed_chk_vill_spin.setVisibility(View.VISIBLE);
                    villageSpin.setSelection(0);
                    fisal_year_season_spinSelectedCode = seasonCodeList.get(fisal_year_season_spinPostion);
                    fisal_year_season_spinSelectedFinYear = finYearList.get(fisal_year_season_spinPostion);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    hide_lnout_undistributed_chk_vill_spin.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();
                    fisal_year_season_spinSelectedCode = "";
                    fisal_year_season_spinSelectedFinYear = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the village spinner from the district, mandal and cluster codes in preferences and
     * wires its listener, which sets the village codes and range prefix used by every request.
     */
    private void assignVillageSpin() {
        String distCode = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).getString("DistCode", "");
        String mandCode = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).getString("MandCode", "");
        String clusterCode = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).getString("ClusterCode", "");

        List<Village> villageBeansList;
        // A missing, empty, anyType{} or "0" district or mandal code is replaced with a fixed
        // default code.
        if (distCode == null || distCode.isEmpty() || distCode.equalsIgnoreCase("anyType{}") || distCode.equalsIgnoreCase("0")) {
            distCode = "13";
        }
        if (mandCode == null || mandCode.isEmpty() || mandCode.equalsIgnoreCase("anyType{}") || mandCode.equalsIgnoreCase("0")) {
            mandCode = "1";
        }

        db.getAllDistrictData();

        List<Mandal> mandalBeansList = new ArrayList<Mandal>();
        mandalBeansList = db.getAllMandalData(distCode);
        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");
        for (int m = 0; m < mandalBeansList.size(); m++) {
            mandalNamesList.add(mandalBeansList.get(m).getMandName());
        }
        int mandalsNameListSize = mandalNamesList.size();
        // A usable cluster code limits the list to that cluster's villages; otherwise every
        // village of the mandal is listed.
        if (clusterCode != null && !clusterCode.isEmpty()
                && !clusterCode.equalsIgnoreCase("anyType{}") && !clusterCode.equalsIgnoreCase("0")) {
            villageBeansList = db.getAllVillageBasedOnClusterData(distCode, mandCode, clusterCode);
        } else {
            villageBeansList = db.getAllVillageData(distCode, mandCode);
        }
        villageNamesList = new ArrayList<>();
        villageCodesList = new ArrayList<>();
        villageNamesList.add("Select Village");
        villageCodesList.add("0");
        for (int m = 0; m < villageBeansList.size(); m++) {
            villageNamesList.add(villageBeansList.get(m).getVillName());
            villageCodesList.add(villageBeansList.get(m).getVillCode());
        }
        int villageNamesListSize = villageNamesList.size();
        // An adapter is set only when at least one village was found, since the list always holds
        // the prompt.
        if (villageNamesListSize > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, villageSpin);
        }
        villageSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    // Index 0 of the spinner is the prompt, so spinner position p maps to
                    // villageBeansList entry p - 1; e.g. position 3 reads entry 2.
                    selecteeVillCodeStr = villageBeansList.get(position - 1).getVillCode();
                    selecteeVillMandCodeStr = villageBeansList.get(position - 1).getMandCode();
                    selecteeVillDistCodeStr = villageBeansList.get(position - 1).getDistCode();
                    ppbNoPrefixStr = villageBeansList.get(position - 1).getPPBNO_Prefix();
                    // The "TXXXXXXX" placeholder is written and then overwritten a few lines down
                    // by the village's prefix.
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
                    fetchDetailsNextBtn.setVisibility(View.VISIBLE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    // Changing village sends the remark back to its prompt, which also disarms the
                    // Verify gate through the remark listener.
                    undistributedChkReasonSpin.setSelection(0);
                    enter_ppbNoTitleTxt.setVisibility(View.INVISIBLE);
                    fromPPBNOStart.setText("" + ppbNoPrefixStr);
                    toPPBNOStart.setText("" + ppbNoPrefixStr);
                    String getFromDB_FORMAT_ppbNoStr = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                            getString("fromPPB_entered_updateBankDtls", "0000");
                    // A saved start other than the default "0000" means an earlier fetch or update
                    // stored a range. It is put back 100 ms later, after this selection callback
                    // has returned.
                    if (!getFromDB_FORMAT_ppbNoStr.equalsIgnoreCase("0000")) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                String getFromDB_FORMAT_ppbNoStr = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                                        getString("fromPPB_entered_updateBankDtls", "0000");
                                fromPPBEdt.setText("" + getFromDB_FORMAT_ppbNoStr);
                                String getToDB_FORMAT_ppbNoStr = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                                        getString("toPPB_entered_updateBankDtls", "0000");
                                toPPBEdt.setText("" + getToDB_FORMAT_ppbNoStr);
                                int call_Get_FBD_NA = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                                        getInt("Call_Get_FBD", 0);
                                // Only when the last update reply set Call_Get_FBD to 1 is the
                                // restored range fetched straight away.
                                if (call_Get_FBD_NA == 1) {
                                    callNext();
                                }
                            }
                        }, 100);
                    }
                } else {
                    // Choosing the prompt hides the range section, clears both fields and the
                    // server bounds, and resets the remark.
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    undistributedChkReasonSpin.setSelection(0);
                    fromPPBNOStart.setText("TXXXXXXX");
                    fromPPBEdt.setText("");
                    toPPBNOStart.setText("TXXXXXXX");
                    toPPBEdt.setText("");
                    setValuesToNull();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the update-type spinner from two fixed parallel lists of nine entries, wires its
     * listener, and then selects the saved type code, if one is stored.
     */
    private void assignUpdateBankTypeSpin(final Spinner updateBankTypeNameSpin, int pos) {
        updateBankDataTypeNameList = new ArrayList<>();
        updateBankDataTypeNameList.add("Select");
        updateBankDataTypeNameList.add("1- Bank Merger- Accounts to be Edited");
        updateBankDataTypeNameList.add("2- New pattadars");
        updateBankDataTypeNameList.add("3- Marked as  Reverification of Bank Details by Meeseva");
        updateBankDataTypeNameList.add("4- Farmer Bank Details Rolled Back by DAO");
        updateBankDataTypeNameList.add("5- DBT Failure Account Details");
        updateBankDataTypeNameList.add("6- Old Pattadars - Bank Details not Confirmed");
        updateBankDataTypeNameList.add("7- Old Pattadars With out Bank Details");
        updateBankDataTypeNameList.add("8- Stop Payment List");
        updateBankDataTypeCodeList = new ArrayList<>();
        // Example: position 2, "2- New pattadars", maps to code "New", and position 8 maps to
        // "SP".
        updateBankDataTypeCodeList.add("0");
        updateBankDataTypeCodeList.add("BM");
        updateBankDataTypeCodeList.add("New");
        updateBankDataTypeCodeList.add("RVT");
        updateBankDataTypeCodeList.add("S_RB_D");
        updateBankDataTypeCodeList.add("Fail");
        updateBankDataTypeCodeList.add("Old_WBD");
        updateBankDataTypeCodeList.add("Old_NBD");
        updateBankDataTypeCodeList.add("SP");
        Utility.assignArrayAdpListToSpin(UpdateBankDetailsFarmer_N.this, updateBankDataTypeNameList, updateBankTypeNameSpin);
        updateBankTypeNameSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                update_bank_type_spinPosition = position;
                if (update_bank_type_spinPosition > 0) {
                    update_bank_type_spinSelectedCode = updateBankDataTypeCodeList.get(update_bank_type_spinPosition);
                    nextCounter = 1;
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();
                    hide_lnout_undistributed_chk_vill_spin.setVisibility(View.VISIBLE);
                    // The village and remark go back to their prompts first, and the saved
                    // village, if any, is then reselected through assignVillageSavedPos.
                    villageSpin.setSelection(0);
                    undistributedChkReasonSpin.setSelection(0);
                    update_bank_type_spinSelectedCode = updateBankDataTypeCodeList.get(update_bank_type_spinPosition);
                    update_bank_type_spinSelectedName = updateBankDataTypeNameList.get(update_bank_type_spinPosition);
                    String villCode_4mDb = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this)
                            .getString("villageCodeSelected_updateBankDtls", "");
                    if (villCode_4mDb.length() > 0) {
                        assignVillageSavedPos();
                    }
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    hide_lnout_undistributed_chk_vill_spin.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
                    setValuesToNull();
                    update_bank_type_spinSelectedCode = "";
                    update_bank_type_spinSelectedName = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Setting the listener before this selection lets the restored type run the whole restore
        // chain; the try block keeps a failure here from ending onCreate.
        String updateBanTypeCodeSelected_DB = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                getString("updateBanTypeSelectedCode_updateBankDtls", "");
        if (updateBanTypeCodeSelected_DB.length() > 0) {
            try {
                updateBankTypeNameSpin.setSelection(updateBankDataTypeCodeList.indexOf(updateBanTypeCodeSelected_DB));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the note from string resource note_bm_update_bank_details in Utility's custom dialog.
     */
    private void callBMAlertDialog() {
        Utility.showCustomAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "" + getString(R.string.note_bm_update_bank_details), true);
    }

    /**
     * Reselects the saved village in two steps: position 0 now and the saved code 100 ms later.
     */
    private void assignVillageSavedPos() {
        String villCode_4mDb = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this)
                .getString("villageCodeSelected_updateBankDtls", "");
        if (villCode_4mDb.length() > 0) {
            try {
                // Moving to position 0 first makes the later selection a real change, so the
                // spinner fires onItemSelected even if the saved village was already selected.
                villageSpin.setSelection(0, true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        String villCode_4mDb = Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this)
                                .getString("villageCodeSelected_updateBankDtls", "0");
                        // If the key is missing when the delayed task runs, its default "0"
                        // matches the prompt's code at index 0 of villageCodesList.
                        villageSpin.setSelection(villageCodesList.indexOf(villCode_4mDb), true);
                    }
                }, 100);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Hides the list, clears the error line and sets the village back to its prompt before the
     * bank and branch tables are reloaded.
     */
    public void syncBankBranchMasterClick(View v) {
        selectDateBtn.setVisibility(View.GONE);
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        errorMsgTxt.setVisibility(View.GONE);
        villageSpin.setSelection(0);
        callRBBankMst();
    }

    private void callRBBankMst() {
        // Bank rows are kept during the download. A successful reply clears the table before
        // inserting, so it replaces the table rather than adding to it.
        progressDialog = new ProgressDialog(UpdateBankDetailsFarmer_N.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankMstDataWS(UpdateBankDetailsFarmer_N.this, 2).execute();
    }

    /**
     * Keeps the branch table during the download. The reply handler replaces it on success.
     */
    private void callRBBankBranchMst() {
        progressDialog = new ProgressDialog(UpdateBankDetailsFarmer_N.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankBranchMstDataWS(UpdateBankDetailsFarmer_N.this, 2).execute();
    }

    /**
     * Accepts the reply only if its first property is named BankMaster and is a SoapObject whose
     * SuccessFlag is "1". In that case the table is emptied and every BankMaster property is
     * inserted as bank code and name.
     */
    public void parsingRBBankMasterDataResp(SoapObject response) {
        PropertyInfo pi_1 = new PropertyInfo();
        response.getPropertyInfo(0, pi_1);
        Object wsObject = response.getProperty(0);
        progressDialog.dismiss();
        // The first property must be a BankMaster that carries SuccessFlag. Any other reply leaves
        // the table as it was before the call, and starts no branch download.
        if (pi_1.name.equals("BankMaster") && wsObject instanceof SoapObject) {
            SoapObject soapObjectSuccessFlag = (SoapObject) wsObject;
            String success = soapObjectSuccessFlag.getProperty("SuccessFlag").toString().trim();
            if (success.equalsIgnoreCase("1")) {
                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }
                // Every property is checked by name, so properties with any other name in the
                // reply are skipped.
                for (int index = 0; index < response.getPropertyCount(); index++) {
                    PropertyInfo pi = new PropertyInfo();
                    response.getPropertyInfo(index, pi);
                    wsObject = response.getProperty(index);
                    if (pi.name.equals("BankMaster") && wsObject instanceof SoapObject) {
                        SoapObject soapObject = (SoapObject) wsObject;
                        String bankcode = soapObject.getProperty("bankcode").toString().trim();
                        String bankname = soapObject.getProperty("bankName").toString().trim();
                        BankMst bankMst = new BankMst(bankcode, bankname);
                        db.createRBBankMstData(bankMst);
                    }
                }
                progressDialog.dismiss();
                // The branch download starts only here, after the bank table is rewritten, so the
                // two tables are reloaded one after the other.
                runOnUiThread(new Runnable() { // Code will stop here for 1 seconds
                    @Override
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
     * Same pattern as the bank reply: the first property must be a BranchMaster SoapObject with
     * SuccessFlag "1". Then the branch table is emptied and each BranchMaster is stored as bank
     * code, branch name, branch code and IFSC.
     */
    public void parsingRBBankBranchMasterDataResp(SoapObject response) {
        PropertyInfo pi_1 = new PropertyInfo();
        response.getPropertyInfo(0, pi_1);
        Object wsObject = response.getProperty(0);
        progressDialog.dismiss();
        if (pi_1.name.equals("BranchMaster") && wsObject instanceof SoapObject) {
            SoapObject soapObjectSuccessFlag = (SoapObject) wsObject;
            String success = soapObjectSuccessFlag.getProperty("SuccessFlag").toString().trim();
            if (success.equalsIgnoreCase("1")) {
                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }
                for (int index = 0; index < response.getPropertyCount(); index++) {
                    PropertyInfo pi = new PropertyInfo();
                    response.getPropertyInfo(index, pi);
                    wsObject = response.getProperty(index);
                    if (pi.name.equals("BranchMaster") && wsObject instanceof SoapObject) {
                        SoapObject soapObject = (SoapObject) wsObject;
                        String bankcode = soapObject.getProperty("bankcode").toString().trim();
                        String branchName = soapObject.getProperty("BranchName").toString().trim();
                        String branchCode = soapObject.getProperty("BranchCode").toString().trim();
                        String ifscCode = soapObject.getProperty("IfscCode").toString().trim();
                        BankBranchMst bankMst = new BankBranchMst(bankcode, branchName, branchCode, ifscCode);
                        db.createRBBankBranchMstData(bankMst);
                    }
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() { // Code will stop here for 1 seconds
                    @Override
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
     * Adapter for the result list; it keeps no rows of its own and reads the activity's
     * GetBankDataList on every call.
     */
    public class GetBankDataAdapter extends RecyclerView.Adapter<BankDetailsFarmerUpdationHolder> {
        private GetBankDataAdapterListener listener;

        public GetBankDataAdapter(List<GetBankData> GetBankDataList) {

            // Points the activity's field at the given list, so building a new adapter also swaps
            // the list that the parsers and click handlers use.
            UpdateBankDetailsFarmer_N.this.GetBankDataList = GetBankDataList;
        }

        @Override
        public BankDetailsFarmerUpdationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.update_bank_details_rv_items, parent, false);
            return new BankDetailsFarmerUpdationHolder(itemView);
        }


        @Override
        public void onBindViewHolder(final BankDetailsFarmerUpdationHolder holder, final int position) {
            // The holder's view names do not match their contents: bank_name_txt shows Aadhaar,
            // mobile and status, cheque_no_txt shows bank details, and amt_txt shows DBT status
            // and the two enabled flags.
            GetBankData getBankData = GetBankDataList.get(position);
            holder.farmer_name_txt.setText(getBankData.getFarmerName() + "\n" +
                    getBankData.getFarmerName_Eng() + "\n" + getBankData.getFarmerName_Account()
                    + "\n" + getBankData.getFatherName());
            holder.ppb_no_txt.setText(getBankData.getPPBNO() + "\n" + getBankData.getDistName()
                    + "\n" + getBankData.getMandName() + "\n" + getBankData.getVillName());
            holder.bank_name_txt.setText(getBankData.getAadharId() + "\n" + getBankData.getMobileNo()
                    + "\n" + getBankData.getStatus());
            holder.cheque_no_txt.setText(getBankData.getBankname() + "\n" + getBankData.getBranchName() + "\n" +
                    getBankData.getAccountNo() + "\n" + getBankData.getIFSCCode() + "\n" +
                    getBankData.getAccType_CBS());
            holder.amt_txt.setText(getBankData.getDBTSt() + "\n" + getBankData.getAccNo_Enabled() + "\n" +
                    getBankData.getIFSC_Enabled());
            holder.checkBox.setChecked(GetBankDataList.get(position).getSelected());
            // An EditFlag of "0" disables and greys out the checkbox, Edit and Verify; any other
            // value enables them. Both branches set every state because holders are reused for
            // other rows.
            if (getBankData.getEditFlag().equalsIgnoreCase("0")) {
                holder.checkBox.setEnabled(false);
                holder.checkBox.setClickable(false);
                holder.edit_farmer_bank_details_edt.setEnabled(false);
                holder.edit_farmer_bank_details_edt.setClickable(false);
                holder.edit_farmer_bank_details_edt.setTextColor(getResources().getColor(R.color.gray));
                holder.verify_farmer_bank_details_txt.setEnabled(false);
                holder.verify_farmer_bank_details_txt.setClickable(false);
                holder.verify_farmer_bank_details_txt.setTextColor(getResources().getColor(R.color.gray));
            } else {
                holder.checkBox.setEnabled(true);
                holder.checkBox.setClickable(true);
                holder.edit_farmer_bank_details_edt.setEnabled(true);
                holder.edit_farmer_bank_details_edt.setClickable(true);
                holder.edit_farmer_bank_details_edt.setTextColor(getResources().getColor(R.color.black));
                holder.verify_farmer_bank_details_txt.setEnabled(true);
                holder.verify_farmer_bank_details_txt.setClickable(true);
                holder.verify_farmer_bank_details_txt.setTextColor(getResources().getColor(R.color.black));
            }
            // Each clickable view carries its bind position as a tag, and the click handlers read
            // it back at click time to find their row.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) holder.checkBox.getTag();
                    // Toggling a row's selection disarms the Verify gate.
                    counterMsg = 0;
                    if (GetBankDataList.get(pos).getSelected()) {
                        GetBankDataList.get(pos).setSelected(false);
                        CheckBox cb = v.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
                        cb.setChecked(false);
                    } else {
                        GetBankDataList.get(pos).setSelected(true);
                        CheckBox cb = v.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
                        cb.setChecked(true);
                    }
                }
            });
            holder.verify_farmer_bank_details_txt.setTag(position);
            holder.verify_farmer_bank_details_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer pos = (Integer) holder.verify_farmer_bank_details_txt.getTag();
                    // Verify sends this one row with the remark chosen on the main screen.
                    validateSubmit(pos);
                }
            });
            holder.edit_farmer_bank_details_edt.setTag(position);
            holder.edit_farmer_bank_details_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a new dialog for the row whose position is in the checkbox tag; both
                    // tags hold the same position.
                    Integer pos = (Integer) holder.checkBox.getTag();
                    Dialog updateAccountDtlsDialog = new Dialog(UpdateBankDetailsFarmer_N.this);
                    updateAccountDtlsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    updateAccountDtlsDialog.setContentView(R.layout.update_bank_details_alert);
                    TextView farmer_name_update_bank_details_txt = (TextView) updateAccountDtlsDialog.findViewById(R.id.farmer_name_update_bank_details_txt);
                    TextView farmer_fathers_name_update_bank_details_txt = (TextView) updateAccountDtlsDialog.findViewById(R.id.farmer_fathers_name_update_bank_details_txt);
                    TextView farmer_ppb_no_update_bank_details_txt = (TextView) updateAccountDtlsDialog.findViewById(R.id.farmer_ppb_no_update_bank_details_txt);
                    TextView aadhaar_no_farmer_update_bank_details_txt = (TextView) updateAccountDtlsDialog.findViewById(R.id.aadhaar_no_farmer_update_bank_details_txt);
                    TextView dbt_status_update_bank_details_txt = updateAccountDtlsDialog.findViewById(R.id.dbt_status_update_bank_details_txt);
                    SearchableSpinner searchable_bank_name_update_bank_details_spin = (SearchableSpinner) updateAccountDtlsDialog.findViewById(R.id.searchable_bank_name_update_bank_details_spin);
                    SearchableSpinner search_bank_branch_name_update_bank_details_spin = (SearchableSpinner) updateAccountDtlsDialog.findViewById(R.id.search_bank_branch_name_update_bank_details_spin);
                    TextView bank_ifsc_code_update_bank_details_txt = updateAccountDtlsDialog.findViewById(R.id.bank_ifsc_code_update_bank_details_txt);
                    EditText account_no_update_bank_details_edt = updateAccountDtlsDialog.findViewById(R.id.account_no_update_bank_details_edt);
                    EditText mobile_no_update_bank_details_edt = updateAccountDtlsDialog.findViewById(R.id.mobile_no_update_bank_details_edt);
                    EditText farmer_name_bank_passbook_update_bank_details_edt = updateAccountDtlsDialog.findViewById(R.id.farmer_name_bank_passbook_update_bank_details_edt);
                    LinearLayout hide_linear_layout_joint_account_farmer = updateAccountDtlsDialog.findViewById(R.id.hide_linear_layout_joint_account_farmer);
                    LinearLayout hide_linear_layout_wrong_aadhar_farmer = updateAccountDtlsDialog.findViewById(R.id.hide_linear_layout_wrong_aadhar_farmer);
                    hide_linear_layout_joint_account_farmer.setVisibility(View.GONE);
                    hide_linear_layout_wrong_aadhar_farmer.setVisibility(View.GONE);
                    CheckBox joint_account_farmer_update_bank_details_chk = updateAccountDtlsDialog.findViewById(R.id.joint_account_farmer_update_bank_details_chk);
                    CheckBox wrong_aadhar_farmer_update_bank_details_chk = updateAccountDtlsDialog.findViewById(R.id.wrong_aadhar_farmer_update_bank_details_chk);
                    EditText joint_account_case_farmer_update_bank_details_edt = updateAccountDtlsDialog.findViewById(R.id.joint_account_case_farmer_update_bank_details_edt);
                    EditText wrong_aadhaar_case_farmer_update_bank_details_edt = updateAccountDtlsDialog.findViewById(R.id.wrong_aadhaar_case_farmer_update_bank_details_edt);
                    joint_account_farmer_update_bank_details_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                hide_linear_layout_joint_account_farmer.setVisibility(View.VISIBLE);
                                chkJointStr = "J";
                            } else {
                                hide_linear_layout_joint_account_farmer.setVisibility(View.GONE);
                                joint_account_case_farmer_update_bank_details_edt.setText("");
                                chkJointStr = "";
                            }
                        }
                    });
                    wrong_aadhar_farmer_update_bank_details_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                hide_linear_layout_wrong_aadhar_farmer.setVisibility(View.VISIBLE);
                                ChkAadharStr = "1";
                            } else {
                                hide_linear_layout_wrong_aadhar_farmer.setVisibility(View.GONE);
                                wrong_aadhaar_case_farmer_update_bank_details_edt.setText("");
                                ChkAadharStr = "0";
                            }
                        }
                    });
                    Button update_edited_farmer_bank_details_btn = (Button) updateAccountDtlsDialog.findViewById(R.id.update_edited_farmer_bank_details_btn);
                    farmer_name_update_bank_details_txt.setText(GetBankDataList.get(pos).getFarmerName_Eng());
                    farmer_fathers_name_update_bank_details_txt.setText(GetBankDataList.get(pos).getFatherName());
                    farmer_ppb_no_update_bank_details_txt.setText(GetBankDataList.get(pos).getPPBNO());
                    aadhaar_no_farmer_update_bank_details_txt.setText(GetBankDataList.get(pos).getAadharId());
                    dbt_status_update_bank_details_txt.setText(GetBankDataList.get(pos).getDBTSt());
                    // Stored before the bank spinner is built, because assignBankMstSpin and
                    // assignBankBranchMstSpin read these fields to preselect the row's bank and
                    // branch.
                    bankCode4mServer = GetBankDataList.get(pos).getBankCode();
                    bankBranchCode4mServer = GetBankDataList.get(pos).getBranchCode();
                    assignBankMstSpin(searchable_bank_name_update_bank_details_spin,
                            search_bank_branch_name_update_bank_details_spin, bank_ifsc_code_update_bank_details_txt, 0);
                    String acNo_server = GetBankDataList.get(pos).getAccountNo();
                    account_no_update_bank_details_edt.setText(acNo_server);
                    String mobile_server = GetBankDataList.get(pos).getMobileNo();
                    mobile_no_update_bank_details_edt.setText(mobile_server);
                    String fName_bank_ac_server = GetBankDataList.get(pos).getFarmerName_Account();
                    farmer_name_bank_passbook_update_bank_details_edt.setText(fName_bank_ac_server);
                    // Both flags are reset before the checkboxes are set, so checking a box
                    // through setChecked fires its listener and sets "J" or "1" for this row.
                    chkJointStr = "";
                    ChkAadharStr = "0";
                    if (GetBankDataList.get(pos).getJointAcc().trim().length() != 0 &&
                            GetBankDataList.get(pos).getJointAcc().trim().equalsIgnoreCase("J")) {
                        joint_account_farmer_update_bank_details_chk.setChecked(true);
                        joint_account_case_farmer_update_bank_details_edt.setText(GetBankDataList.get(pos).getJointAcc_HolderName().trim());
                    }
                    if (GetBankDataList.get(pos).getIsAadharCorrection().trim().length() != 0 &&
                            GetBankDataList.get(pos).getIsAadharCorrection().trim().equalsIgnoreCase("CA")) {
                        wrong_aadhar_farmer_update_bank_details_chk.setChecked(true);
                        wrong_aadhaar_case_farmer_update_bank_details_edt.setText(GetBankDataList.get(pos).getCorrectedAadhar().trim());
                    }
                    update_edited_farmer_bank_details_btn.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utility.callHideKeyBoard(UpdateBankDetailsFarmer_N.this);
                            // Checks in order: bank, branch, account number of 8 to 20 characters,
                            // mobile through Utility.validateMobileNo (if it returns true, nothing
                            // further happens on this tap), and name as per passbook of at least 3
                            // characters.
                            if (bank_name_update_bank_details_spinPostion == 0) {
                                Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Select Bank", true);
                            } else if (bank_branch_name_update_bank_details_spinPosition == 0) {
                                Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Select Bank Branch", true);
                            } else {
                                String accountNo = account_no_update_bank_details_edt.getText().toString().trim();
                                if (TextUtils.isEmpty(accountNo)) {
                                    Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Enter Account Number", true);
                                } else if (accountNo.length() < 8) {
                                    Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Valid Account Number Required (Minimum 8 characters)", true);
                                    account_no_update_bank_details_edt.requestFocus();
                                } else if (accountNo.length() > 20) {
                                    Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Valid Account Number Required", true);
                                    account_no_update_bank_details_edt.requestFocus();
                                } else if (Utility.validateMobileNo(UpdateBankDetailsFarmer_N.this, mobile_no_update_bank_details_edt)) {
                                } else if (TextUtils.isEmpty(farmer_name_bank_passbook_update_bank_details_edt.getText().toString().trim())) {
                                    Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Enter Farmer name as per Bank Passbook", true);
                                } else if (farmer_name_bank_passbook_update_bank_details_edt.getText().toString().trim().length() < 3) {
                                    Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Enter valid Farmer name as per Bank Passbook", true);
                                } else {
                                    // A joint-account holder name of at least 3 characters is
                                    // needed only when the joint box is ticked.
                                    if (joint_account_farmer_update_bank_details_chk.isChecked()) {
                                        if (joint_account_case_farmer_update_bank_details_edt.getText().toString().trim().length() == 0) {
                                            Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Farmer Joint Account Holder Name Required", true);
                                            return;
                                        } else if (joint_account_case_farmer_update_bank_details_edt.getText().toString().trim().length() < 3) {
                                            Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Enter valid Farmer Joint Account Holder", true);
                                            return;
                                        }
                                    }
                                    if (wrong_aadhar_farmer_update_bank_details_chk.isChecked()) {
                                        String aadhaarStr = wrong_aadhaar_case_farmer_update_bank_details_edt.getText().toString().trim();
                                        // A corrected Aadhaar, needed only when its box is ticked,
                                        // must have at least 12 characters and pass the Verhoeff
                                        // check-digit test in Verhoeff.validateVerhoeff.
                                        if (aadhaarStr.length() == 0) {
                                            Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Enter Farmer Correct Aadhaar Number", true);
                                            return;
                                        } else if (aadhaarStr.length() < 12) {
                                            wrong_aadhaar_case_farmer_update_bank_details_edt.setError("Valid Farmer Correct Aadhaar Number Required");
                                            return;
                                        } else if (!Verhoeff.validateVerhoeff(aadhaarStr)) {
                                            wrong_aadhaar_case_farmer_update_bank_details_edt.setError("Invalid Farmer Aadhaar Enter Farmer Correct Aadhaar Number.");
                                            wrong_aadhaar_case_farmer_update_bank_details_edt.requestFocus();
                                            return;
                                        }
                                    }
                                    // First valid tap shows the reminder and arms the gate; the
                                    // next tap submits. An update reply other than flag "2", or a
                                    // parse failure, decides what the gate is left at.
                                    if (counterMsgIndividual == 0) {
                                        Utility.showAlertDialog(UpdateBankDetailsFarmer_N.this, "Info", "Please check all entered are correct or not.\n " +
                                                "Then click on Update once again.", false);
                                        counterMsgIndividual = 1;
                                    } else {
                                        FNameJACStr = joint_account_case_farmer_update_bank_details_edt.getText().toString().trim();
                                        CAadharStr = wrong_aadhaar_case_farmer_update_bank_details_edt.getText().toString().trim();
                                        progressDialog = new ProgressDialog(UpdateBankDetailsFarmer_N.this,
                                                R.style.AppCompatAlertDialogStyle);
                                        progressDialog.setMessage("Submitting Data...");
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();
                                        // Unlike the Verify call, this fills the PPB number,
                                        // mobile, bank and branch codes, IFSC text, account number
                                        // and passbook name slots, adds the joint and Aadhaar
                                        // flags and texts, and sends an empty JSON argument.
                                        new UpdateBankDetails_NewJSON(UpdateBankDetailsFarmer_N.this, 2).execute
                                                (farmer_ppb_no_update_bank_details_txt.getText().toString().trim(), "2021"
                                                        , "1", selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr,
                                                        mobile_no_update_bank_details_edt.getText().toString().trim(),
                                                        bank_name_update_bank_details_spinSelectedBankCode,
                                                        bank_branch_name_update_bank_details_spinSelectedCode,
                                                        bank_ifsc_code_update_bank_details_txt.getText().toString().trim(), accountNo
                                                        , Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                                                                getString("UserId", ""),
                                                        farmer_name_bank_passbook_update_bank_details_edt.getText().toString().trim(),
                                                        "",
                                                        Utility.getSharedPreferences(UpdateBankDetailsFarmer_N.this).
                                                                getString("UserId", ""), "FB_UW",
                                                        chkJointStr, FNameJACStr, ChkAadharStr,
                                                        CAadharStr, aadhaar_no_farmer_update_bank_details_txt.getText().toString().trim());
                                    }
                                }
                            }
                        }
                    }));
                    updateAccountDtlsDialog.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes from the activity's current list, so clearing the list in place
            // shows no rows after the next refresh.
            return GetBankDataList.size();
        }
    }

    /**
     * super.onBackPressed finishes the activity, and NavigationMenu is then started so the user
     * lands on the menu.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(UpdateBankDetailsFarmer_N.this, NavigationMenu.class));
        finish();
    }

    /**
     * Back opens NavigationMenu, finishes, and returns true so the default back handling does not
     * run as well. The HOME case does the same and then falls through to super.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(UpdateBankDetailsFarmer_N.this, NavigationMenu.class));
                finish();
                return true;
            case KeyEvent.KEYCODE_HOME:
                startActivity(new Intent(UpdateBankDetailsFarmer_N.this, NavigationMenu.class));
                finish();
                break;
        }
        return super.onKeyDown(keycode, e);
    }

    private void callFetchFarmerDtlsChqDistService() {
    }
}
