/*
 * Lets a field user look up one farmer's record for a chosen season and village, then edit and
 * submit that farmer's bank, branch, account, mobile and Aadhaar details. The season spinner is
 * filled from the local database and reveals the village and PPB entry sections. Choosing a
 * village stores its district, mandal and village codes and a PPB prefix. The lookup sends these
 * with the typed PPB digits to a web service task, whose SOAP reply comes back through
 * parsingGetFarmerDtlsForBankdtlsupdDataResp and fills the card through setData, which also
 * preselects the farmer's stored bank and branch. Update validates the form, asks for a second
 * press, serializes the fields in callJSONStr and submits them; a separate sync button downloads
 * the bank master and then the branch master into local tables.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBFarmerDtlsForBankDetailsUpdate;
import com.org.nic.ts.rythubandhu.WebServices.InsertUpdateFarmerBankAccountDetails;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The public parsing methods and onError are the entry points the web service tasks call back
 * into. Each of them dismisses progressDialog, so each must run only after the matching call
 * method has created and shown that dialog.
 */
public class UpdateFarmerBankDetails extends AppCompatActivity {
    private ImageView backImgView;
    private TextView error_msg_update_bank_details_txt, ppb_no_update_bank_details_txt, farmer_name_update_bank_details_txt, farmer_fathers_name_update_bank_details_txt;
    private TextView farmer_ppb_no_update_bank_details_txt, aadhaar_no_farmer_update_bank_details_tx, bank_ifsc_code_update_bank_details_txt, dbt_status_update_bank_details_txt;
    private Spinner fisal_year_season_update_spin, village_update_spin;
    private EditText ppb_no_update_bank_details_edt, aadhaar_not_correct_update_bank_details_edt, account_no_update_bank_details_edt, mobile_no_update_bank_details_edt, farmer_name_bank_passbook_update_bank_details_edt;
    private Button get_update_bank_details_btn;
    private LinearLayout hide_lnout_vill_spin_update_bank_details, hide_enter_ppb_no_submit_linear_layout;
    private LinearLayout hide_select_deselect_buttons_linear_layout;
    private String TAG = UpdateFarmerBankDetails.class.getSimpleName();
    private CardView farmer_update_bank_details_cardview;
    /**
     * Local database used for the season, village, bank and branch lists, and as the target of the
     * bank and branch master sync.
     */
    private DatabaseHelper db;
    /**
     * Reassigned by every call method. Each response handler and onError dismisses whatever dialog
     * this field holds at that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Copied from the chosen village's local row. The three codes go into both the lookup request
     * and the update JSON, and ppbNoPrefixStr is placed before the typed digits to form the full
     * PPB number.
     */
    private String selecteeVillCodeStr = "", selecteeVillMandCodeStr = "", selecteeVillDistCodeStr = "", ppbNoPrefixStr = "";
    /**
     * Index 0 is the "Select Village" placeholder, so spinner position p maps to village row p -
     * 1.
     */
    private List<String> villageNamesList;
    /**
     * Spinner positions, where 0 is the placeholder. The lookup checks the village position and
     * the season listener reads the season position to index the parallel lists.
     */
    private int village_update_spinPosition = 0, fisal_year_season_spinPostion = 0;
    /**
     * Taken from seasonCodeList and finYearList at the chosen season position, and reset to ""
     * when the placeholder is chosen. Both are sent in the lookup and in the update JSON.
     */
    private String fisal_year_season_spinSelectedCode = "", fisal_year_season_spinSelectedFinYear = "";
    /**
     * Parallel lists indexed by season spinner position. With defaultSelect 0 each list starts
     * with its own placeholder ("Select Season", "0", "0") so the indexes stay aligned.
     */
    private List<String> seasonDescList, finYearList, seasonCodeList;
    private List<FinancialYearSeason> financialYearSeasonBeanList;
    private Spinner bank_name_update_bank_details_spin, bank_branch_name_update_bank_details_spin;
    /**
     * The selected bank code drives the branch query in assignBankBranchMstSpin and is sent as
     * BankCode. It is "" while no bank is chosen.
     */
    private String bank_name_update_bank_details_spinSelectedBankCode = "", bank_name_update_bank_details_spinSelectedBankName = "";
    /**
     * updateFarmerBankDetails refuses to submit while either position is 0.
     */
    private int bank_name_update_bank_details_spinPostion = 0, bank_branch_name_update_bank_details_spinPosition = 0;
    /**
     * Parallel lists: bankCodeList.get(p) is the code of the bank shown at position p in both bank
     * spinners.
     */
    private List<String> bankNameList, bankCodeList;
    private List<BankMst> getBankMstDataBeanList;
    private List<BankBranchMst> bankBranchMstBeanList;
    /**
     * Parallel branch lists: name, code and IFSC at the same position describe the same branch
     * row.
     */
    private List<String> branckNameList, branchCodeList, ifscCodeList;
    /**
     * Sent as Branch in the update JSON. It is cleared whenever the bank or branch placeholder is
     * chosen.
     */
    private String bank_branch_name_update_bank_details_spinSelectedCode = "";
    /**
     * Bank and branch codes from the fetched farmer record. assignBankMstSpin and
     * assignBankBranchMstSpin use them to preselect the farmer's current bank and branch, and an
     * empty value means no preselection.
     */
    private String bankCode4mServer = "";
    private String bankBranchCode4mServer = "";
    /**
     * 0 until the first fully valid Update press, which shows a reminder and sets it to 1. Later
     * presses submit directly. Nothing in the class sets it back to 0, so the reminder appears
     * once per activity instance.
     */
    private int counterMsg = 0;
    /**
     * Set in updateFarmerBankDetails just before submission and read by callJSONStr as Aadhaarid.
     */
    private String aadhaarNoStr = "";
    /**
     * Searchable spinners with their own adapters over the same name lists as the plain bank and
     * branch spinners. Positions therefore mean the same thing in both widgets.
     */
    private SearchableSpinner searchable_bank_name_update_bank_detailsSpin, search_bank_branch_name_update_bank_detailsSpin;
    private List<String> mandalNamesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_farmer_bank_details);
        // Must be created before initializeViews, which reads the season and village lists from
        // it.
        db = new DatabaseHelper(getApplicationContext()); //Local db
        initializeViews();
    }

    /**
     * Finds the views, hides the result, error, village and PPB sections until a season is chosen,
     * wires the PPB watcher and fills the season and village spinners.
     */
    private void initializeViews() {
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpdateFarmerBankDetails.this, NavigationMenu.class));
                finish();
            }
        });

        // These stay hidden until a lookup succeeds. The error text stays hidden until a lookup
        // fails with a message.
        hide_select_deselect_buttons_linear_layout = (LinearLayout) findViewById(R.id.hide_select_deselect_buttons_linear_layout);
        farmer_update_bank_details_cardview = (CardView) findViewById(R.id.farmer_update_bank_details_cardview);
        error_msg_update_bank_details_txt = (TextView) findViewById(R.id.error_msg_update_bank_details_txt);
        hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
        farmer_update_bank_details_cardview.setVisibility(View.GONE);
        error_msg_update_bank_details_txt.setVisibility(View.GONE);
        // Hidden here and shown by the season listener once a real season is selected.
        hide_lnout_vill_spin_update_bank_details = (LinearLayout) findViewById(R.id.hide_lnout_vill_spin_update_bank_details);
        hide_lnout_vill_spin_update_bank_details.setVisibility(View.GONE);
        hide_enter_ppb_no_submit_linear_layout = (LinearLayout) findViewById(R.id.hide_enter_ppb_no_submit_linear_layout);
        hide_enter_ppb_no_submit_linear_layout.setVisibility(View.GONE);
        fisal_year_season_update_spin = (Spinner) findViewById(R.id.fisal_year_season_update_spin);
        village_update_spin = (Spinner) findViewById(R.id.village_update_spin);
        ppb_no_update_bank_details_edt = (EditText) findViewById(R.id.ppb_no_update_bank_details_edt);
        get_update_bank_details_btn = (Button) findViewById(R.id.get_update_bank_details_btn);
        //Text Watcher
        ppb_no_update_bank_details_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires for the setText("") calls in the spinner listeners, since their empty
                // text has length 0. For example, deleting from "1234" to "123" hides the card and
                // blanks every field.
                if (s.length() < 4) {
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                    farmer_update_bank_details_cardview.setVisibility(View.GONE);
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    setData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    // Replaces the bank list that setData has just built with one that has no
                    // "Select Bank Name" entry, so position 0 now holds the first real bank.
                    assignBankMstSpin(bank_name_update_bank_details_spin, 1);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        farmer_update_bank_details_cardview = (CardView) findViewById(R.id.farmer_update_bank_details_cardview);
        ppb_no_update_bank_details_txt = (TextView) findViewById(R.id.ppb_no_update_bank_details_txt);
        farmer_name_update_bank_details_txt = (TextView) findViewById(R.id.farmer_name_update_bank_details_txt);
        farmer_fathers_name_update_bank_details_txt = (TextView) findViewById(R.id.farmer_fathers_name_update_bank_details_txt);
        farmer_ppb_no_update_bank_details_txt = (TextView) findViewById(R.id.farmer_ppb_no_update_bank_details_txt);
        aadhaar_no_farmer_update_bank_details_tx = (TextView) findViewById(R.id.aadhaar_no_farmer_update_bank_details_txt);
        aadhaar_not_correct_update_bank_details_edt = (EditText) findViewById(R.id.aadhaar_not_correct_update_bank_details_edt);
        bank_name_update_bank_details_spin = (Spinner) findViewById(R.id.bank_name_update_bank_details_spin);
        bank_branch_name_update_bank_details_spin = (Spinner) findViewById(R.id.bank_branch_name_update_bank_details_spin);
        bank_ifsc_code_update_bank_details_txt = (TextView) findViewById(R.id.bank_ifsc_code_update_bank_details_txt);
        account_no_update_bank_details_edt = (EditText) findViewById(R.id.account_no_update_bank_details_edt);
        mobile_no_update_bank_details_edt = (EditText) findViewById(R.id.mobile_no_update_bank_details_edt);
        farmer_name_bank_passbook_update_bank_details_edt = (EditText) findViewById(R.id.farmer_name_bank_passbook_update_bank_details_edt);
        dbt_status_update_bank_details_txt = (TextView) findViewById(R.id.dbt_status_update_bank_details_txt);
        hide_select_deselect_buttons_linear_layout = (LinearLayout) findViewById(R.id.hide_select_deselect_buttons_linear_layout);
        // defaultSelect 0 keeps the placeholder at index 0 and may auto-select a season when the
        // table holds one or two rows.
        assignFinYearSeasonMstSpin(fisal_year_season_update_spin, 0);
        // Runs after ppb_no_update_bank_details_txt is found, because the village listener writes
        // the PPB prefix into it.
        villageSpinnerAssign();
        searchable_bank_name_update_bank_detailsSpin = (SearchableSpinner) findViewById(R.id.searchable_bank_name_update_bank_details_spin);
        search_bank_branch_name_update_bank_detailsSpin = (SearchableSpinner) findViewById(R.id.search_bank_branch_name_update_bank_details_spin);
    }

    /**
     * Click handler for the lookup button. It first clears any previous result, so a rejected
     * input leaves no earlier farmer on screen. It then checks, in order, a chosen village, a
     * non-empty PPB entry and at least 4 characters before calling the service.
     */
    public void getUpdateBankFarmerDetailsClick(View v) {
        hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
        farmer_update_bank_details_cardview.setVisibility(View.GONE);
        error_msg_update_bank_details_txt.setVisibility(View.GONE);
        setData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assignBankMstSpin(bank_name_update_bank_details_spin, 1);
        String ppbnoStr = ppb_no_update_bank_details_edt.getText().toString().trim();
        Utility.callHideKeyBoard(UpdateFarmerBankDetails.this);
        // Position 0 is the "Select Village" placeholder.
        if (village_update_spinPosition == 0) {
            Utility.showAlertDialog(this, "Info", "Select Village", true);
        } else if (TextUtils.isEmpty(ppbnoStr)) {
            ppb_no_update_bank_details_edt.setError("PPB number required");
            ppb_no_update_bank_details_edt.requestFocus();
        } else if (ppbnoStr.length() < 4) {
            ppb_no_update_bank_details_edt.setError("Valid PPB number required (Last 4 digits)");
            ppb_no_update_bank_details_edt.requestFocus();
        } else {
            callGetRBFarmerDtlsForBankDetailsUpdate();
        }
    }

    /**
     * Loads villages for the district and mandal stored in shared preferences. Missing values,
     * "anyType{}" and "0" are each replaced by fixed defaults. A stored cluster code narrows the
     * list to that cluster.
     */
    private void villageSpinnerAssign() {
        String distCodeStr = Utility.getSharedPreferences(UpdateFarmerBankDetails.this).getString("DistCode", "");
        String mandCodeStr = Utility.getSharedPreferences(UpdateFarmerBankDetails.this).getString("MandCode", "");
        String clusterCodeStr = Utility.getSharedPreferences(UpdateFarmerBankDetails.this).getString("ClusterCode", "");
        // "anyType{}" is treated as empty here, the same way the response parsing below treats it.
        if (distCodeStr == null ||
                distCodeStr.isEmpty() || distCodeStr.equalsIgnoreCase("anyType{}") || distCodeStr.equalsIgnoreCase("0")) {
            distCodeStr = "13";
        }
        if (mandCodeStr == null ||
                mandCodeStr.isEmpty() || mandCodeStr.equalsIgnoreCase("anyType{}") || mandCodeStr.equalsIgnoreCase("0")) {
            mandCodeStr = "1";
        }
        db.getAllDistrictData();
        List<Mandal> allMandalData = db.getAllMandalData(distCodeStr);
        //Assign to String nAmes List
        mandalNamesList = new ArrayList<String>();
        mandalNamesList.add("Select Mandal");
        for (int i = 0; i < allMandalData.size(); i++) {
            mandalNamesList.add(allMandalData.get(i).getMandName());
        }
        int mandalNamesListSize = mandalNamesList.size();
        List<Village> allVillageData = null;
        // A cluster code that is empty, "anyType{}" or "0" means no cluster filter, so every
        // village of the mandal is loaded.
        if (clusterCodeStr == null ||
                clusterCodeStr.isEmpty() || clusterCodeStr.equalsIgnoreCase("anyType{}") || clusterCodeStr.equalsIgnoreCase("0")) {
            allVillageData = db.getAllVillageData(distCodeStr, mandCodeStr);
        } else {
            allVillageData = db.getAllVillageBasedOnClusterData(distCodeStr, mandCodeStr, clusterCodeStr);
        }

        villageNamesList = new ArrayList<String>();
        villageNamesList.add("Select Village");
        for (int i = 0; i < allVillageData.size(); i++) {
            villageNamesList.add(allVillageData.get(i).getVillName());
        }
        // With no villages the adapter is not set, no selection callback fires and
        // village_update_spinPosition stays 0, so the lookup click stops at "Select Village".
        if (villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, village_update_spin);
        }
        // allVillageData is reassigned above and so is not effectively final. This alias is what
        // the anonymous listener can capture.
        List<Village> villageDataList = allVillageData;
        village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the branch so that the placeholder also records 0, which the
                // lookup click then rejects.
                village_update_spinPosition = position;
                if (position > 0) {
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    // Subtracts 1 to skip the placeholder, so position 3 reads village row 2.
                    selecteeVillCodeStr = villageDataList.get(position - 1).getVillCode();
                    selecteeVillMandCodeStr = villageDataList.get(position - 1).getMandCode();
                    selecteeVillDistCodeStr = villageDataList.get(position - 1).getDistCode();
                    ppbNoPrefixStr = villageDataList.get(position - 1).getPPBNO_Prefix();
                    // The prefix changes with the village, so digits typed for the previous
                    // village are cleared. The empty text also triggers the watcher's reset.
                    ppb_no_update_bank_details_edt.setText("");
                    ppb_no_update_bank_details_txt.setText(ppbNoPrefixStr);
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                    farmer_update_bank_details_cardview.setVisibility(View.GONE);
                } else {
                    ppb_no_update_bank_details_edt.setText("");
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                    farmer_update_bank_details_cardview.setVisibility(View.GONE);
                    ppb_no_update_bank_details_txt.setText("TXXXXXXX");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the season spinner from the local season table. With defaultSelect 1 the placeholder
     * is left out of all three lists, which shifts every index down by one. The selection listener
     * reveals the village and PPB sections and records the chosen season code and financial year.
     */
    private void assignFinYearSeasonMstSpin(Spinner assignSpinner, int defaultSelect) {
        seasonDescList = new ArrayList<String>();
        if (defaultSelect != 1) {
            seasonDescList.add("Select Season");
        }
        finYearList = new ArrayList<String>();
        if (defaultSelect != 1) {
            finYearList.add("0");
        }
        seasonCodeList = new ArrayList<String>();
        if (defaultSelect != 1) {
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
        assignSpinner.requestFocus();
        Utility.assignArrayAdpListToSpin(UpdateFarmerBankDetails.this, seasonDescList, assignSpinner);
        // Auto-selection assumes the placeholder is present. One row selects index 1, and two rows
        // select index 2, the last row. With three or more rows the spinner stays on "Select
        // Season".
        if (financialYearSeasonBeanList.size() > 0) {
            if (financialYearSeasonBeanList.size() == 1) {
                assignSpinner.setSelection(1);
            } else if (financialYearSeasonBeanList.size() == 2) {
                assignSpinner.setSelection(2);
            }
        }
        assignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a real season resets the village to its placeholder, so the village and
                // PPB must be entered again for the new season.
                fisal_year_season_spinPostion = position;
                if (fisal_year_season_spinPostion > 0) {
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    ppb_no_update_bank_details_edt.setText("");
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                    farmer_update_bank_details_cardview.setVisibility(View.GONE);
                    hide_enter_ppb_no_submit_linear_layout.setVisibility(View.VISIBLE);
                    hide_lnout_vill_spin_update_bank_details.setVisibility(View.VISIBLE);
                    village_update_spin.setSelection(0);
                    //Get Selected Code
                    fisal_year_season_spinSelectedCode = seasonCodeList.get(fisal_year_season_spinPostion);
                    fisal_year_season_spinSelectedFinYear = finYearList.get(fisal_year_season_spinPostion);
                } else {
                    ppb_no_update_bank_details_edt.setText("");
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                    farmer_update_bank_details_cardview.setVisibility(View.GONE);
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    //===Hide
                    hide_lnout_vill_spin_update_bank_details.setVisibility(View.GONE);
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
     * Fills both bank spinners from the local bank table and gives both the same selection logic.
     * A real bank stores its code and rebuilds the branch list for it, with a placeholder. The
     * placeholder clears the branch code and IFSC and rebuilds the branch list without a
     * placeholder. If a server bank code is known, it is then preselected in the searchable
     * spinner.
     */
    private void assignBankMstSpin(Spinner assignSpinner, int defaultSelect) {
        bankNameList = new ArrayList<String>();
        if (defaultSelect != 1) {
            bankNameList.add("Select Bank Name");
        }
        bankCodeList = new ArrayList<String>();
        if (defaultSelect != 1) {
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
        assignSpinner.requestFocus();
        Utility.assignArrayAdpListToSpin(UpdateFarmerBankDetails.this, bankNameList, assignSpinner);
        assignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder only when defaultSelect was 0. With defaultSelect
                // 1 it is the first bank, which this check also treats as no bank.
                bank_name_update_bank_details_spinPostion = position;
                if (bank_name_update_bank_details_spinPostion > 0) {
                    //Get Selected Code
                    bank_name_update_bank_details_spinSelectedBankCode = bankCodeList.get(bank_name_update_bank_details_spinPostion);
                    bank_name_update_bank_details_spinSelectedBankName = bankNameList.get(bank_name_update_bank_details_spinPostion);
                    // The bank code must already be set, because assignBankBranchMstSpin queries
                    // branches with bank_name_update_bank_details_spinSelectedBankCode.
                    assignBankBranchMstSpin(bank_branch_name_update_bank_details_spin, 0);
                } else {
                    bank_name_update_bank_details_spinSelectedBankCode = "";
                    bank_ifsc_code_update_bank_details_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                    assignBankBranchMstSpin(bank_branch_name_update_bank_details_spin, 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Searchable Spin
        ArrayAdapter<String> adapter = null;
        // Built over the same bankNameList instance, so a position chosen here indexes
        // bankCodeList exactly as in the plain spinner.
        adapter = new ArrayAdapter<String>(UpdateFarmerBankDetails.this, android.R.layout.simple_spinner_item, bankNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Cast it to TextView
                TextView tv = (TextView) v;
                tv.setTextSize(16);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchable_bank_name_update_bank_detailsSpin.setAdapter(adapter);
        searchable_bank_name_update_bank_detailsSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utility.callHideKeyBoard(UpdateFarmerBankDetails.this);
                bank_name_update_bank_details_spinPostion = position;
                if (bank_name_update_bank_details_spinPostion > 0) {
                    //Get Selected Code
                    bank_name_update_bank_details_spinSelectedBankCode = bankCodeList.get(bank_name_update_bank_details_spinPostion);
                    bank_name_update_bank_details_spinSelectedBankName = bankNameList.get(bank_name_update_bank_details_spinPostion);
                    assignBankBranchMstSpin(bank_branch_name_update_bank_details_spin, 0);
                } else {
                    bank_name_update_bank_details_spinSelectedBankCode = "";
                    bank_ifsc_code_update_bank_details_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                    assignBankBranchMstSpin(bank_branch_name_update_bank_details_spin, 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // setData stores bankCode4mServer before it calls this method, so the code looked up here
        // belongs to the record just shown. For example, codes ["0","B1","B2"] with server code
        // "B2" give position 2, and that selection then triggers the branch rebuild and its own
        // preselection.
        if (bankCode4mServer.length() != 0) {
            int currentPos = bankCodeList.indexOf(bankCode4mServer);
            searchable_bank_name_update_bank_detailsSpin.setSelection(currentPos);
        }
    }

    /**
     * Builds the branch, code and IFSC lists for the currently selected bank code and attaches
     * them to both branch spinners. Choosing a branch shows its IFSC and stores its code. A known
     * server branch code is preselected at the end.
     */
    private void assignBankBranchMstSpin(Spinner assignSpinner, int defaultSelect) {
        branckNameList = new ArrayList<String>();
        if (defaultSelect != 1) {
            branckNameList.add("Select Branch");
        }
        branchCodeList = new ArrayList<String>();
        if (defaultSelect != 1) {
            branchCodeList.add("0");
        }
        ifscCodeList = new ArrayList<String>();
        if (defaultSelect != 1) {
            ifscCodeList.add("0");
        }
        bankBranchMstBeanList = new ArrayList<>();
        // The query depends on the bank code field, so every caller sets that field first.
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
        Utility.assignArrayAdpListToSpin(UpdateFarmerBankDetails.this, branckNameList, assignSpinner);
        assignSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bank_branch_name_update_bank_details_spinPosition = position;
                if (bank_branch_name_update_bank_details_spinPosition > 0) {
                    //Get Selected Code
                    bank_branch_name_update_bank_details_spinSelectedCode = branchCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    // The IFSC comes from the parallel list. Choosing position 1 shows
                    // ifscCodeList.get(1), the first branch row's IFSC.
                    bank_ifsc_code_update_bank_details_txt.setText(ifscCodeList.get(bank_branch_name_update_bank_details_spinPosition));
                } else {
                    bank_ifsc_code_update_bank_details_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Searchable Spin
        ArrayAdapter<String> adapter = null;
        adapter = new ArrayAdapter<String>(UpdateFarmerBankDetails.this, android.R.layout.simple_spinner_item, branckNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Cast it to TextView
                TextView tv = (TextView) v;
                tv.setTextSize(16);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        search_bank_branch_name_update_bank_detailsSpin.setAdapter(adapter);
        search_bank_branch_name_update_bank_detailsSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utility.callHideKeyBoard(UpdateFarmerBankDetails.this);
                bank_branch_name_update_bank_details_spinPosition = position;
                if (bank_branch_name_update_bank_details_spinPosition > 0) {
                    //Get Selected Code
                    bank_branch_name_update_bank_details_spinSelectedCode = branchCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    bank_ifsc_code_update_bank_details_txt.setText(ifscCodeList.get(bank_branch_name_update_bank_details_spinPosition));
                } else {
                    bank_ifsc_code_update_bank_details_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs inside the bank preselection chain, so the farmer's branch is chosen once its
        // bank's branches are loaded.
        if (bankBranchCode4mServer.length() != 0) {
            int currentPos = branchCodeList.indexOf(bankBranchCode4mServer);
            search_bank_branch_name_update_bank_detailsSpin.setSelection(currentPos);
        }
    }

    /**
     * Click handler for the sync button. It clears the form and any shown farmer before starting
     * the downloads.
     */
    public void syncBankBranchMasterClick(View v) {
        hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
        farmer_update_bank_details_cardview.setVisibility(View.GONE);
        error_msg_update_bank_details_txt.setVisibility(View.GONE);
        setData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        assignBankMstSpin(bank_name_update_bank_details_spin, 1);
        // The bank spinner is rebuilt above from the stored rows without its placeholder. A
        // successful sync rebuilds it with the placeholder.
        callRBBankMst();
    }

    /**
     * Starts the bank master download behind a non-cancelable progress dialog. RBBankMst is
     * replaced only when the response succeeds.
     */
    private void callRBBankMst() {
        //Master RB Bank Data=================
        progressDialog = new ProgressDialog(UpdateFarmerBankDetails.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetRBBankMstDataWS getRBBankMstDataWS = new GetRBBankMstDataWS(UpdateFarmerBankDetails.this, 3);
        getRBBankMstDataWS.execute();
    }

    /**
     * Starts the branch master download behind a non-cancelable progress dialog. BankBranchMst is
     * replaced only when the response succeeds.
     */
    private void callRBBankBranchMst() {
        //Master RB Bank Branch Data=================
        progressDialog = new ProgressDialog(UpdateFarmerBankDetails.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetRBBankBranchMstDataWS getRBBankBranchMstDataWS = new GetRBBankBranchMstDataWS(UpdateFarmerBankDetails.this, 3);
        getRBBankBranchMstDataWS.execute();
    }

    /**
     * Handles the bank master reply. Data is stored only when the first property is a BankMaster
     * entry with SuccessFlag "1". Every BankMaster child, including that first one, becomes a row.
     * The branch download is started only from here, so a failed bank sync leaves both tables
     * unchanged and shows no message.
     */
    public void parsingRBBankMasterDataResp(SoapObject result) {
        PropertyInfo info = new PropertyInfo();
        result.getPropertyInfo(0, info);
        Object property = result.getProperty(0);
        if (info.name.equals("BankMaster") && property instanceof SoapObject) {
            SoapObject statusData = (SoapObject) property;
            String flag = statusData.getProperty("SuccessFlag").toString().trim();
            if (flag.equalsIgnoreCase("1")) {
                // Cleared just before inserting, so the table is replaced and repeated responses
                // cannot add duplicate rows.
                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }
                // Scans every child, not just from index 1, so the entry that carried SuccessFlag
                // is inserted as well.
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    PropertyInfo infoDetail = new PropertyInfo();
                    result.getPropertyInfo(i, infoDetail);
                    Object propertyDetail = result.getProperty(i);
                    if (infoDetail.name.equals("BankMaster") && propertyDetail instanceof SoapObject) {
                        SoapObject entrySoap = (SoapObject) propertyDetail;
                        String bankcodeStr = entrySoap.getProperty("bankcode").toString().trim();
                        String bankNameStr = entrySoap.getProperty("bankName").toString().trim();
                        BankMst bankMst = new BankMst(bankcodeStr, bankNameStr);
                        db.createRBBankMstData(bankMst);
                    }
                }
                // Dismissed before the branch download, which creates and shows its own dialog in
                // the shared field.
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Waits one second on the thread that runs the Runnable before
                            // starting the branch download.
                            Thread.sleep(1000);
                            callRBBankBranchMst();
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the branch master reply with the same checks as the bank reply. On success it ends
     * the sync chain by rebuilding the bank spinner with its placeholder from the new rows. A
     * failed flag or unexpected shape only closes the dialog.
     */
    public void parsingRBBankBranchMasterDataResp(SoapObject result) {
        PropertyInfo info = new PropertyInfo();
        result.getPropertyInfo(0, info);
        Object property = result.getProperty(0);
        if (info.name.equals("BranchMaster") && property instanceof SoapObject) {
            SoapObject statusData = (SoapObject) property;
            String flag = statusData.getProperty("SuccessFlag").toString().trim();
            if (flag.equalsIgnoreCase("1")) {
                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    PropertyInfo infoDetail = new PropertyInfo();
                    result.getPropertyInfo(i, infoDetail);
                    Object propertyDetail = result.getProperty(i);
                    // Each stored branch keeps its bank code, which assignBankBranchMstSpin later
                    // filters on.
                    if (infoDetail.name.equals("BranchMaster") && propertyDetail instanceof SoapObject) {
                        SoapObject entrySoap = (SoapObject) propertyDetail;
                        String bankcodeStr = entrySoap.getProperty("bankcode").toString().trim();
                        String branchNameStr = entrySoap.getProperty("BranchName").toString().trim();
                        String branchCodeStr = entrySoap.getProperty("BranchCode").toString().trim();
                        String ifscCodeStr = entrySoap.getProperty("IfscCode").toString().trim();
                        BankBranchMst bankBranchMst = new BankBranchMst(bankcodeStr, branchNameStr, branchCodeStr, ifscCodeStr);
                        db.createRBBankBranchMstData(bankBranchMst);
                    }
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            assignBankMstSpin(bank_name_update_bank_details_spin, 0);
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends, in this order, district, mandal and village codes of the chosen village, the full PPB
     * number, financial year, season code and app version. For example, prefix "ABC" and typed
     * "1234" give "ABC1234".
     */
    private void callGetRBFarmerDtlsForBankDetailsUpdate() {
        progressDialog = new ProgressDialog(UpdateFarmerBankDetails.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetRBFarmerDtlsForBankDetailsUpdate getFarmerDetails = new GetRBFarmerDtlsForBankDetailsUpdate(UpdateFarmerBankDetails.this);
        String ppbNoStr = ppbNoPrefixStr + ppb_no_update_bank_details_edt.getText().toString().trim();
        String finYearStr = fisal_year_season_spinSelectedFinYear;
        String seasonCodeStr = fisal_year_season_spinSelectedCode;
        String versionNameCode = Utility.getVersionNameCode(UpdateFarmerBankDetails.this);
        String[] param = {selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr, ppbNoStr, finYearStr, seasonCodeStr, versionNameCode};
        getFarmerDetails.execute(param);
    }

    /**
     * Parses the farmer lookup reply. Flag "1" fills the card through setData and shows it. Flag
     * "2" opens the alert from showAlertDialogToCallPlayStore. Any other flag shows SuccessMsg in
     * the error text. Any exception closes the dialog and hides everything without a message.
     */
    public void parsingGetFarmerDtlsForBankdtlsupdDataResp(SoapObject result) {
        try {
            String ppbNo = "";
            PropertyInfo info = new PropertyInfo();
            result.getPropertyInfo(0, info);
            Object property = result.getProperty(0);
            // A reply whose first property is not LIC_FarmerData only closes the dialog. The card
            // stays hidden because the click handler hid it before the request.
            if (info.name.equals("LIC_FarmerData") && property instanceof SoapObject) {
                SoapObject statusData = (SoapObject) property;
                String flag = statusData.getProperty("SuccessFlag").toString().trim();

                if (flag.equalsIgnoreCase("1")) {
                    String distName = "";
                    String mandName = "";
                    String villName = "";
                    String surnameFarmer = "";
                    String farmerName = "";
                    String surNameFather = "";
                    String fatherName = "";
                    String surnameHusband = "";
                    String husbandName = "";
                    String aadharNo = "";
                    String mobileNo = "";
                    String casteCode = "";
                    String dob = "";
                    String age = "";
                    String addressFarmer = "";
                    String pincodeFarmer = "";
                    String totalExtent = "";
                    String khataNo = "";
                    String nomineeName = "";
                    String relationCode = "";
                    String nAadharId = "";
                    String nMobileNo = "";
                    String nAge = "";
                    String nAddress = "";
                    String nPincode = "";
                    String bankAccountNo = "";
                    String aadhaarIdRabi = "";
                    String dbtSt = "";
                    String bankCode = "";
                    String branchCode = "";
                    String bankName = "";
                    String branchName = "";
                    String ifscCode = "";
                    String farmerNameEng = "";
                    String farmerNameAccount = "";
                    PropertyInfo infoDetail = new PropertyInfo();
                    result.getPropertyInfo(0, infoDetail);
                    Object propertyDetail = result.getProperty(0);
                    if (infoDetail.name.equals("LIC_FarmerData") && propertyDetail instanceof SoapObject) {
                        SoapObject entrySoap = (SoapObject) propertyDetail;
                        // Every field follows the same rule: an absent property or the text
                        // "anyType{}" becomes "", and anything else is kept trimmed. This way
                        // setData never receives null.
                        ppbNo = entrySoap.hasProperty("PPBNo") ? ((entrySoap.getProperty("PPBNo").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("PPBNo").toString().trim()) : "";
                        distName = entrySoap.hasProperty("DistName") ? ((entrySoap.getProperty("DistName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("DistName").toString().trim()) : "";
                        mandName = entrySoap.hasProperty("MandName") ? ((entrySoap.getProperty("MandName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("MandName").toString().trim()) : "";
                        villName = entrySoap.hasProperty("VillName") ? ((entrySoap.getProperty("VillName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("VillName").toString().trim()) : "";
                        surnameFarmer = entrySoap.hasProperty("Surname_Farmer") ? ((entrySoap.getProperty("Surname_Farmer").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("Surname_Farmer").toString().trim()) : "";
                        farmerName = entrySoap.hasProperty("FarmerName") ? ((entrySoap.getProperty("FarmerName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("FarmerName").toString().trim()) : "";
                        surNameFather = entrySoap.hasProperty("SurName_Father") ? ((entrySoap.getProperty("SurName_Father").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("SurName_Father").toString().trim()) : "";
                        fatherName = entrySoap.hasProperty("FatherName") ? ((entrySoap.getProperty("FatherName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("FatherName").toString().trim()) : "";
                        surnameHusband = entrySoap.hasProperty("Surname_Husband") ? ((entrySoap.getProperty("Surname_Husband").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("Surname_Husband").toString().trim()) : "";
                        husbandName = entrySoap.hasProperty("HusbandName") ? ((entrySoap.getProperty("HusbandName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("HusbandName").toString().trim()) : "";
                        aadharNo = entrySoap.hasProperty("AadharNo") ? ((entrySoap.getProperty("AadharNo").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("AadharNo").toString().trim()) : "";
                        mobileNo = entrySoap.hasProperty("MobileNo") ? ((entrySoap.getProperty("MobileNo").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("MobileNo").toString().trim()) : "";
                        casteCode = entrySoap.hasProperty("CasteCode") ? ((entrySoap.getProperty("CasteCode").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("CasteCode").toString().trim()) : "";
                        dob = entrySoap.hasProperty("DOB") ? ((entrySoap.getProperty("DOB").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("DOB").toString().trim()) : "";
                        age = entrySoap.hasProperty("Age") ? ((entrySoap.getProperty("Age").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("Age").toString().trim()) : "";
                        addressFarmer = entrySoap.hasProperty("Address_Farmer") ? ((entrySoap.getProperty("Address_Farmer").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("Address_Farmer").toString().trim()) : "";
                        pincodeFarmer = entrySoap.hasProperty("Pincode_Farmer") ? ((entrySoap.getProperty("Pincode_Farmer").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("Pincode_Farmer").toString().trim()) : "";
                        totalExtent = entrySoap.hasProperty("TotalExtent") ? ((entrySoap.getProperty("TotalExtent").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("TotalExtent").toString().trim()) : "";
                        khataNo = entrySoap.hasProperty("KhataNo") ? ((entrySoap.getProperty("KhataNo").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("KhataNo").toString().trim()) : "";
                        nomineeName = entrySoap.hasProperty("NomineeName") ? ((entrySoap.getProperty("NomineeName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("NomineeName").toString().trim()) : "";
                        relationCode = entrySoap.hasProperty("RelationCode") ? ((entrySoap.getProperty("RelationCode").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("RelationCode").toString().trim()) : "";
                        nAadharId = entrySoap.hasProperty("N_AadharId") ? ((entrySoap.getProperty("N_AadharId").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("N_AadharId").toString().trim()) : "";
                        nMobileNo = entrySoap.hasProperty("N_MobileNo") ? ((entrySoap.getProperty("N_MobileNo").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("N_MobileNo").toString().trim()) : "";
                        nAge = entrySoap.hasProperty("N_Age") ? ((entrySoap.getProperty("N_Age").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("N_Age").toString().trim()) : "";
                        nAddress = entrySoap.hasProperty("N_Address") ? ((entrySoap.getProperty("N_Address").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("N_Address").toString().trim()) : "";
                        nPincode = entrySoap.hasProperty("N_Pincode") ? ((entrySoap.getProperty("N_Pincode").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("N_Pincode").toString().trim()) : "";
                        bankAccountNo = entrySoap.hasProperty("BankAccountno") ? ((entrySoap.getProperty("BankAccountno").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("BankAccountno").toString().trim()) : "";
                        aadhaarIdRabi = entrySoap.hasProperty("AadhaarId_Rabi") ? ((entrySoap.getProperty("AadhaarId_Rabi").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("AadhaarId_Rabi").toString().trim()) : "";
                        dbtSt = entrySoap.hasProperty("DBTSt") ? ((entrySoap.getProperty("DBTSt").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("DBTSt").toString().trim()) : "";
                        bankCode = entrySoap.hasProperty("BankCode") ? ((entrySoap.getProperty("BankCode").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("BankCode").toString().trim()) : "";
                        branchCode = entrySoap.hasProperty("BranchCode") ? ((entrySoap.getProperty("BranchCode").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("BranchCode").toString().trim()) : "";
                        bankName = entrySoap.hasProperty("BANKNAME") ? ((entrySoap.getProperty("BANKNAME").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("BANKNAME").toString().trim()) : "";
                        branchName = entrySoap.hasProperty("BranchName") ? ((entrySoap.getProperty("BranchName").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("BranchName").toString().trim()) : "";
                        ifscCode = entrySoap.hasProperty("IFSCCode") ? ((entrySoap.getProperty("IFSCCode").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("IFSCCode").toString().trim()) : "";
                        farmerNameEng = entrySoap.hasProperty("FarmerName_Eng") ? ((entrySoap.getProperty("FarmerName_Eng").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("FarmerName_Eng").toString().trim()) : "";
                        farmerNameAccount = entrySoap.hasProperty("FarmerName_Account") ? ((entrySoap.getProperty("FarmerName_Account").toString().trim()).equalsIgnoreCase("anyType{}") ? "" : entrySoap.getProperty("FarmerName_Account").toString().trim()) : "";
                    }
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    error_msg_update_bank_details_txt.setText("");
                    // Arguments are positional and must follow setData's 36-parameter order.
                    // Swapping two neighbours would show or submit the wrong value without any
                    // error.
                    setData(ppbNo, distName, mandName, villName, surnameFarmer, farmerName, surNameFather, fatherName,
                            surnameHusband, husbandName, aadharNo, mobileNo, casteCode, dob, age, addressFarmer, pincodeFarmer,
                            totalExtent, khataNo, nomineeName, relationCode, nAadharId, nMobileNo, nAge, nAddress, nPincode,
                            bankAccountNo, aadhaarIdRabi, dbtSt, bankCode, branchCode, bankName, branchName, ifscCode, farmerNameEng, farmerNameAccount);
                    progressDialog.dismiss();
                    // Made visible only after setData has filled every widget, so the card never
                    // appears half filled.
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.VISIBLE);
                    farmer_update_bank_details_cardview.setVisibility(View.VISIBLE);
                } else {
                    progressDialog.dismiss();
                    setData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                    farmer_update_bank_details_cardview.setVisibility(View.GONE);
                    error_msg_update_bank_details_txt.setVisibility(View.GONE);
                    // This reads the same SuccessFlag as flag above, so 2 here means the same
                    // server status.
                    String flagStr = statusData.getProperty("SuccessFlag").toString().trim();
                    if (flagStr.equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(this, "Info", "" + statusData.getProperty("SuccessMsg").toString().trim(), true);
                    } else {
                        error_msg_update_bank_details_txt.setVisibility(View.VISIBLE);
                        error_msg_update_bank_details_txt.setText(statusData.getProperty("SuccessMsg").toString().trim());
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Any failure while parsing, such as a property read that throws, lands here and
            // leaves the form hidden with no message.
            progressDialog.dismiss();
            hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
            farmer_update_bank_details_cardview.setVisibility(View.GONE);
            error_msg_update_bank_details_txt.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a farmer record into the card. Passing 36 empty strings clears it and also resets the
     * server bank and branch codes, so no preselection happens. It ends by rebuilding the bank
     * spinner with a placeholder, which preselects the farmer's bank and, through it, the branch.
     */
    private void setData(String ppbNo, String distName, String mandName, String villName, String surnameFarmer, String farmerName, String surNameFather, String fatherName, String surnameHusband, String husbandName, String aadharNo, String mobileNo, String casteCode, String dob, String age, String addressFarmer, String pincodeFarmer, String totalExtent, String khataNo, String nomineeName, String relationCode, String nAadharId, String nMobileNo, String nAge, String nAddress, String nPincode, String bankAccountNo, String aadhaarIdRabi, String dbtSt, String bankCode, String branchCode, String bankName, String branchName, String ifscCode, String farmerNameEng, String farmerNameAccount) {
        // Must be stored before assignBankMstSpin below, which reads these fields to preselect.
        bankCode4mServer = bankCode;
        bankBranchCode4mServer = branchCode;
        // English name on the first line and the other name field below it. Father and husband
        // names are joined with one space, so an empty one leaves a leading or trailing space.
        farmer_name_update_bank_details_txt.setText(farmerNameEng + "\n" + farmerName);
        farmer_fathers_name_update_bank_details_txt.setText(fatherName + " " + husbandName);
        farmer_ppb_no_update_bank_details_txt.setText(ppbNo);
        aadhaar_no_farmer_update_bank_details_tx.setText(aadhaarIdRabi);
        // The same Aadhaar value fills the read-only text and the editable field, so the editable
        // field is non-empty unless the user clears it.
        aadhaar_not_correct_update_bank_details_edt.setText(aadhaarIdRabi);
        account_no_update_bank_details_edt.setText(bankAccountNo);
        mobile_no_update_bank_details_edt.setText(mobileNo);
        dbt_status_update_bank_details_txt.setText(dbtSt);
        farmer_name_bank_passbook_update_bank_details_edt.setText(farmerNameAccount);
        assignBankMstSpin(bank_name_update_bank_details_spin, 0);

    }

    /**
     * Click handler for Update. It checks bank, branch, account number (8 to 20 characters),
     * mobile and passbook name in that order and stops at the first failure. The first fully valid
     * press only shows a reminder, and a later valid press submits.
     */
    public void updateFarmerBankDetails(View v) {
        Utility.callHideKeyBoard(UpdateFarmerBankDetails.this);
        String aadhaarNoNotCorrectStr = aadhaar_not_correct_update_bank_details_edt.getText().toString().trim();
        if (bank_name_update_bank_details_spinPostion == 0) {
            Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Select Bank", true);
        } else if (bank_branch_name_update_bank_details_spinPosition == 0) {
            Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Select Bank Branch", true);
        } else if (TextUtils.isEmpty(account_no_update_bank_details_edt.getText().toString().trim())) {
            Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Enter Account Number", true);
        } else if (account_no_update_bank_details_edt.getText().toString().trim().length() < 8) {
            Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Valid Account Number Required (Minimum 8 characters)", true);
            account_no_update_bank_details_edt.requestFocus();
        } else if (account_no_update_bank_details_edt.getText().toString().trim().length() > 20) {
            Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Valid Account Number Required", true);
            account_no_update_bank_details_edt.requestFocus();
        } else if (Utility.validateMobileNo(UpdateFarmerBankDetails.this, mobile_no_update_bank_details_edt)) {
            // invalid mobile number: stop here
        } else if (TextUtils.isEmpty(farmer_name_bank_passbook_update_bank_details_edt.getText().toString().trim())) {
            Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Enter Farmer name as per Bank Passbook", true);
        } else {
            // The editable Aadhaar wins when it has text, and otherwise the displayed value is
            // sent.
            if (aadhaarNoNotCorrectStr.length() > 0) {
                aadhaarNoStr = aadhaarNoNotCorrectStr;
            } else {
                aadhaarNoStr = aadhaar_no_farmer_update_bank_details_tx.getText().toString().trim();
            }
            // The reminder press still stores aadhaarNoStr above, but nothing is sent until the
            // next press, which re-runs every check.
            if (counterMsg == 0) {
                Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "Please check all entered are correct or not (Check Season also).\n Then click on Update once again.", false);
                counterMsg = 1;
            } else {
                callInsertUpdateFarmerBankAccountDetails();
            }
        }
    }

    /**
     * The JSON is built when sending, from the widgets as they are now, so edits made after the
     * reminder are included. If building fails, callJSONStr returns "" and that string is sent.
     */
    private void callInsertUpdateFarmerBankAccountDetails() {
        progressDialog = new ProgressDialog(UpdateFarmerBankDetails.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Uploading data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        InsertUpdateFarmerBankAccountDetails callWS = new InsertUpdateFarmerBankAccountDetails(UpdateFarmerBankDetails.this);
        String jsonValue = callJSONStr();
        String versionNameCode = Utility.getVersionNameCode(UpdateFarmerBankDetails.this);
        String[] param = {jsonValue, versionNameCode};
        callWS.execute(param);
    }

    /**
     * Key names in this reply are SucessData, SucessFlag and SucessMsg, and they must match
     * exactly. On a data reply the form is cleared for both success and failure. Success shows the
     * message as a toast, flag "2" uses showAlertDialogToCallPlayStore, and other flags show an
     * alert.
     */
    public void parsingUpdateFarmerBankAccountDetailsJsonResp(SoapObject result) {
        PropertyInfo info = new PropertyInfo();
        result.getPropertyInfo(0, info);
        Object property = result.getProperty(0);
        if (info.name.equals("SucessData") && property instanceof SoapObject) {
            SoapObject statusData = (SoapObject) property;
            String flag = statusData.getProperty("SucessFlag").toString().trim();
            if (flag.equalsIgnoreCase("1")) {
                progressDialog.dismiss();
                Toast.makeText(UpdateFarmerBankDetails.this, "" + statusData.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                ppb_no_update_bank_details_edt.setText("");
                hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                farmer_update_bank_details_cardview.setVisibility(View.GONE);
                error_msg_update_bank_details_txt.setVisibility(View.GONE);
                // Clearing resets the server bank and branch codes as well, so the next lookup
                // starts without a preselection.
                setData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            } else {
                progressDialog.dismiss();
                ppb_no_update_bank_details_edt.setText("");
                hide_select_deselect_buttons_linear_layout.setVisibility(View.GONE);
                farmer_update_bank_details_cardview.setVisibility(View.GONE);
                error_msg_update_bank_details_txt.setVisibility(View.GONE);
                setData("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                if (flag.equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", statusData.getProperty("SucessMsg").toString().trim(), true);
                } else {
                    Utility.showAlertDialog(UpdateFarmerBankDetails.this, "Info", "" + statusData.getProperty("SucessMsg").toString().trim(), true);
                }

            }
        }

    }

    /**
     * Builds a one-element JSON array from the current selections and widgets. PPBNO is taken from
     * the displayed farmer record, not the typed digits, and PattadarType is always "P". UserId
     * comes from shared preferences. The result has the shape
     * [{"FinYear":...,"Season":...,...,"UserId":...}].
     */
    private String callJSONStr() {
        String jsonStr = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("FinYear", fisal_year_season_spinSelectedFinYear);
            jsonParam.put("Season", fisal_year_season_spinSelectedCode);
            jsonParam.put("DistCode", selecteeVillDistCodeStr);
            jsonParam.put("MandCode", selecteeVillMandCodeStr);
            jsonParam.put("VillCode", selecteeVillCodeStr);
            jsonParam.put("PattadarType", "P");
            jsonParam.put("PPBNO", farmer_ppb_no_update_bank_details_txt.getText().toString().trim());
            jsonParam.put("Aadhaarid", aadhaarNoStr);
            jsonParam.put("MobileNo", mobile_no_update_bank_details_edt.getText().toString().trim());
            jsonParam.put("BankCode", "" + bank_name_update_bank_details_spinSelectedBankCode);
            jsonParam.put("Branch", "" + bank_branch_name_update_bank_details_spinSelectedCode);
            jsonParam.put("IFSCCode", bank_ifsc_code_update_bank_details_txt.getText().toString().trim());
            jsonParam.put("Accno", account_no_update_bank_details_edt.getText().toString().trim());
            jsonParam.put("UserId", Utility.getSharedPreferences(UpdateFarmerBankDetails.this).getString("UserId", ""));
            jsonArray.put(jsonParam);
            jsonStr = jsonArray.toString();
        } catch (Exception e) {
            jsonStr = "";
        }
        return jsonStr;
    }

    /**
     * Callback for failed web service calls. It closes whichever dialog the shared field holds,
     * then shows the message.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, and the navigation menu is then started and this
        // activity finished.
        super.onBackPressed();
        startActivity(new Intent(UpdateFarmerBankDetails.this, NavigationMenu.class));
        finish();
    }

    /**
     * Back and Home both open NavigationMenu and finish. The key is then consumed and not passed on
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The KEYCODE constants are static and are read here through the event instance.
        if (keyCode == event.KEYCODE_BACK ||
                keyCode == event.KEYCODE_HOME) {
            startActivity(new Intent(UpdateFarmerBankDetails.this, NavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
