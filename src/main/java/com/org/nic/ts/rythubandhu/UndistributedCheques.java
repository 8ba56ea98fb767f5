/*
 * Drives a screen for marking a village's undistributed cheques with a reason and sending them to
 * a SOAP service. Picking a season from the local database reveals the village spinner. Picking a
 * village asks the server for that village's PPB number range, and the first page of up to 25
 * numbers is then fetched into a checkbox list. Next and Previous rewrite the locked range fields
 * using nextCounter and noOfPages and fetch again, and each request opens a progress dialog that
 * the response handlers or onError close. Submitting needs a reason, at least one ticked row and a
 * second tap after a reminder, tracked by counterMsg; a successful submit reloads the current
 * page.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.org.nic.ts.rythubandhu.Model.FarmerChequeDistDetails;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GetReasonUDBMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.ViewHolder.FarmerUnDistChequesDetailsHolder;
import com.org.nic.ts.rythubandhu.WebServices.FetchDtlsJsonPPBUnDistChqData;
import com.org.nic.ts.rythubandhu.WebServices.FetchFarmerDtlsChqUnDist;
import com.org.nic.ts.rythubandhu.WebServices.FetchPPBStEndByVill;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UndistributedCheques extends AppCompatActivity {

    /**
     * Index of the property the three parsing methods check first; no method here assigns it, and
     * the loops below declare their own i, so those checks read property 0.
     */
    int i = 0;

    /**
     * Start and end of the village's PPB range as text from the range response; paging and
     * validatePPBNos parse them, and season or village resets clear them to empty.
     */
    private String fromPPBNoServerStr = "";
    private String toPPBNoServerStr = "";

    /**
     * Current page bounds; after the range response both are disabled, so only that response and
     * the paging methods change their text.
     */
    private EditText fromPPBEdt, toPPBEdt;

    /**
     * Rows on screen. The adapter constructor writes its argument back into this field, so after
     * every new adapter the activity and the adapter read the same list.
     */
    private List<FarmerChequeDistDetails> farmerChequeDistDetailsList = new ArrayList<>();
    private FarmerChequeDistDetailsAdapter farmerChequeDistDetailsAdapter;


    private ImageView backImgView;
    private LinearLayout hide_linear_layoutPPBNoFromTo,hide_recyclerviewSelectDeselect_btns_lnout,
            hide_lnout_farmerChqDistDetails,hide_lnout_undistributed_chk_vill_spin;
    private TextView enter_ppbNoTitleTxt, errorMsgTxt;
    private Button fetchDetailsNextBtn, fetchDetailsPreviousBtn, selectDateBtn;
    private RecyclerView farmerDtlsChqDistRecyclerview;
    private LinearLayout hideLyotDatePrevsNxtBtns;
    private Button btnselect, btndeselect, btnnext;

    private TextView fromPPBNOStart, toPPBNOStart;

    private ProgressDialog progressDialog;

    private Spinner undistributedChkReasonSpin,undistributed_chk_fisal_year_season_spin;


    /**
     * Parallel lists for the reason spinner: index 0 holds the prompt and code "0", and index k
     * holds reason row k-1 from the database.
     */
    private List<String>reasonNameList,reasonCodeList;
    /**
     * Parallel season lists built from the same database rows in the same order, so one spinner
     * position picks a matching description, financial year and season code.
     */
    private List<String> seasonDescList;
    private List<String> finYearList;
    private List<String> seasonCodeList;
    private DatabaseHelper db;
    private List<FinancialYearSeason> financialYearSeasonBeanList;

    private List<GetReasonUDBMst>reasonUDBMstList = new ArrayList<>();

    private Spinner villageSpin,districtSpin,mandalSpin;
    private List<String>villageNamesList,mandalNamesList;

    /**
     * Last chosen reason position and its name and code; validateSubmit refuses position 0 and
     * callJSONStr sends the code as Remarks.
     */
    private int reason_farmer_eligible_lic_spinPosition=0;
    private String  reason_farmer_eligible_lic_spinSelectedCode="",    reason_farmer_eligible_lic_spinSelectedName="";

    private String TAG = UndistributedCheques.class.getSimpleName();
    /**
     * One-based page number within the village range; village or season selection resets it to 1,
     * callNext adds one and callPreviousFecthChqDtls subtracts one.
     */
    private int nextCounter = 1;
    /**
     * Number of full 25-number steps after the first page, set by the range response only when the
     * range is longer than one page; callNext switches to the tail page when nextCounter reaches
     * it.
     */
    private int noOfPages = 0;

    private String startDateStr = "05/10/2018";
    private String todayDateStr = "";
    /**
     * Two-tap submit gate: 0 makes the next valid submit show a reminder and set it to 1, and 1
     * lets the submit go out. Paging, reason changes, checkbox taps and a successful submit set it
     * back to 0.
     */
    private int counterMsg = 0;
    private int fisal_year_season_spinPostion = 0;
    private String fisal_year_season_spinSelectedCode = "",fisal_year_season_spinSelectedFinYear="";
    /**
     * Set true by validateChqSelectedOrNot but never cleared there, so callers reset it before
     * each check.
     */
    private boolean chqSelectedOrNot = false;
    /**
     * Passed to the range task together with this activity.
     */
    private int activityVal = 1;
    /**
     * District, mandal and village codes of the chosen village, all taken from one local database
     * row and sent with every page fetch.
     */
    private String selecteeVillCodeStr = "";
    private String selecteeVillMandCodeStr = "";
    private String selecteeVillDistCodeStr = "";

    /**
     * Date strings in three formats; paging, village changes and setValuesToNull clear them, and
     * validateSubmit fills ddMMyyyyStr before sending. Being static, they are shared by every
     * instance of this class and readable from other classes.
     */
    public static String MMddyyyyStr = "";
    public static String yyyyMMddStr = "";
    public static String ddMMyyyyStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undistributed_cheques);

        // Local database helper, used here for locations, reasons and seasons.
        db = new DatabaseHelper(getApplicationContext());

        hide_lnout_undistributed_chk_vill_spin=(LinearLayout)findViewById(R.id.hide_lnout_undistributed_chk_vill_spin);

        // The village row stays hidden until a season other than the prompt is chosen.
        hide_lnout_undistributed_chk_vill_spin.setVisibility(View.GONE);

        villageSpin=(Spinner)findViewById(R.id.undistributed_chk_village_spin);

        undistributedChkReasonSpin=(Spinner)findViewById(R.id.undistributed_chk_reason_spin);
        undistributed_chk_fisal_year_season_spin=(Spinner)findViewById(R.id.undistributed_chk_fisal_year_season_spin);

        fromPPBNOStart = (TextView) findViewById(R.id.undistributed_chk_from_ppb_no_start);
        toPPBNOStart = (TextView) findViewById(R.id.undistributed_chk_to_ppb_no_start);

        fromPPBEdt = (EditText)findViewById(R.id.undistributed_chk_from_ppbno_edt);
        toPPBEdt = (EditText)findViewById(R.id.undistributed_chk_to_ppbno_edt);

        errorMsgTxt = (TextView)findViewById(R.id.undistributed_chk_error_msg_txt);
        errorMsgTxt.setVisibility(View.GONE);

        enter_ppbNoTitleTxt = (TextView)findViewById(R.id.undistributed_chk_enter_ppb_no_title_txt);

        hideLyotDatePrevsNxtBtns = (LinearLayout)findViewById(R.id.hide_lyot_undistributed_chk_date_prevs_nxt);
        hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);

        selectDateBtn = (Button)findViewById(R.id.undistributed_chk_select_date_btn);
        selectDateBtn.setVisibility(View.GONE);

        // Next always advances one page; its visibility, set by the range response and the paging
        // methods, is what stops it at the end of the range.
        fetchDetailsNextBtn = (Button)findViewById(R.id.undistributed_chk_fetch_details_btn);
        fetchDetailsNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNext();
            }
        });

        fetchDetailsPreviousBtn = (Button)findViewById(R.id.undistributed_chk_fetch_details_previous_btn);
        fetchDetailsPreviousBtn.setVisibility(View.GONE);
        fetchDetailsPreviousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPreviousFecthChqDtls();
            }
        });

        hide_linear_layoutPPBNoFromTo = (LinearLayout)findViewById(R.id.hide_linear_layout_undistributed_chk_ppb_no_from_to);
        hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);

        hide_recyclerviewSelectDeselect_btns_lnout = (LinearLayout)findViewById(R.id.hide_undistributed_chk_recyclerview_select_deselect_btns_lnout);
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);

        hide_lnout_farmerChqDistDetails = (LinearLayout)findViewById(R.id.hide_lnout_undistributed_chk_farmer_chq_dist_details);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);

        // Location codes saved in shared preferences decide which villages the spinner lists.
        String distCode = Utility.getSharedPreferences(this).getString("DistCode", "");
        String mandCode = Utility.getSharedPreferences(this).getString("MandCode", "");
        String clusterCode = Utility.getSharedPreferences(this).getString("ClusterCode", "");

        // An empty, "0" or "anyType{}" district or mandal code falls back to the fixed codes "13"
        // and "1", so the database queries below always get a value.
        if(distCode==null||distCode.isEmpty()||distCode.equalsIgnoreCase("")||distCode.equalsIgnoreCase("anyType{}")||distCode.equalsIgnoreCase("0"))
        {
            distCode="13";
        }
        if(mandCode==null||mandCode.isEmpty()||mandCode.equalsIgnoreCase("")||mandCode.equalsIgnoreCase("anyType{}")||mandCode.equalsIgnoreCase("0"))
        {
            mandCode="1";
        }

        db.getAllDistrictData();

        // Mandal names get a prompt entry and then one name per mandal row of the district.
        List<Mandal> mandal = db.getAllMandalData(distCode);
        if (mandalNamesList == null || mandalNamesList.size() <= 0) {
            mandalNamesList = new ArrayList<String>();
            mandalNamesList.add("Select Mandal");
        }
        for (int i = 0; i < mandal.size(); i++) {
            mandalNamesList.add(mandal.get(i).getMandName());
        }
        mandalNamesList.size();


        // Final so the spinner listener can read it; spinner position p maps to row p-1 because
        // position 0 is the "Select Village" prompt.
        final List<Village> villageDataList;

        // A usable cluster code narrows the villages to that cluster; otherwise every village of
        // the district and mandal is listed.
        if (clusterCode != null && !clusterCode.isEmpty() && !clusterCode.equalsIgnoreCase("") && !clusterCode.equalsIgnoreCase("anyType{}")&& !clusterCode.equalsIgnoreCase("0")) {
            villageDataList = db.getAllVillageBasedOnClusterData(distCode, mandCode, clusterCode);
        } else {
            villageDataList = db.getAllVillageData(distCode, mandCode);
        }

        if (villageNamesList == null || villageNamesList.size() <= 0) {
            villageNamesList = new ArrayList<String>();
            villageNamesList.add("Select Village");
        }

        for (int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
        }


        // A list holding only the prompt means no villages were found, and then no adapter is
        // attached.
        if (villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, villageSpin);
        }


        // The back arrow opens NavigationMenu and finishes this screen.
        backImgView = (ImageView) findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UndistributedCheques.this, NavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        villageSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A real village: store its codes, reset the page fields and dates, hide
                // everything below and ask the server for its range. The "TXXXXXXX" prefix stays
                // until the range response replaces it with "T" plus the village code.
                if (position > 0) {
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    selecteeVillCodeStr = villageDataList.get(position - 1).getVillCode();
                    selecteeVillMandCodeStr = villageDataList.get(position - 1).getMandCode();
                    selecteeVillDistCodeStr = villageDataList.get(position - 1).getDistCode();
                    fromPPBNOStart.setText( "TXXXXXXX");
                    fromPPBEdt.setText("");
                    toPPBNOStart.setText( "TXXXXXXX");
                    toPPBEdt.setText("");
                    ddMMyyyyStr = "";
                    MMddyyyyStr = "";
                    yyyyMMddStr = "";
                    selectDateBtn.setText("Distributed Date");
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    callGetFromToPPBNos(selecteeVillCodeStr);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter = 1;
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr = "";
                    toPPBNoServerStr = "";
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The reason spinner is filled from the local reason table.
        assignFarmerEligibleReasongSpinValues(undistributedChkReasonSpin);



        farmerDtlsChqDistRecyclerview = (RecyclerView)findViewById(R.id.farmer_dtls_undistributed_chk_recyclerview);
        farmerDtlsChqDistRecyclerview.setHasFixedSize(true);
        // Must run here, because the page response calls notifyDataSetChanged on the adapter this
        // creates.
        prepareFarmerChequeDistDetails();

        btnselect = findViewById(R.id.select_all_undistributed_chk_btn);
        btndeselect = findViewById(R.id.deselect_all_undistributed_chk_btn);
        btnnext = findViewById(R.id.submit_undistributed_chk_btn);


        btnselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select all builds fresh copies with every row ticked and swaps in a new adapter,
                // which also makes the copies the activity's list; deselect below does the same
                // with every row unticked.
                farmerChequeDistDetailsList = getModel(true);
                farmerChequeDistDetailsAdapter = new FarmerChequeDistDetailsAdapter(farmerChequeDistDetailsList);
                farmerDtlsChqDistRecyclerview.setAdapter(farmerChequeDistDetailsAdapter);
            }
        });

        btndeselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                farmerChequeDistDetailsList = getModel(false);
                farmerChequeDistDetailsAdapter = new FarmerChequeDistDetailsAdapter(farmerChequeDistDetailsList);
                farmerDtlsChqDistRecyclerview.setAdapter(farmerChequeDistDetailsAdapter);
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit goes through the reason, selection and reminder checks in validateSubmit.
                validateSubmit();
            }
        });

        // Passing 0 gives the season spinner a "Select Season" prompt with "0" placeholders at
        // index 0.
        assignFinYearSeasonMstSpin(undistributed_chk_fisal_year_season_spin,0);

    }

    /**
     * Moves back one page and fetches it, clearing dates, selection state and the list area first.
     */
    private void callPreviousFecthChqDtls() {
        // Any page change resets the submit reminder.
        counterMsg = 0;
        errorMsgTxt.setVisibility(View.GONE);

        ddMMyyyyStr = "";
        MMddyyyyStr = "";
        yyyyMMddStr = "";
        chqSelectedOrNot = false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);

        String fromPPBNoStr = fromPPBEdt.getText().toString().trim();
        String toPPBNoStr = toPPBEdt.getText().toString().trim();

        // From page 2 the previous range is always the server start up to one below the current
        // start, matching the first page. Deeper pages step back by 25, e.g. 0051-0075 becomes
        // 0026-0050.
        if (nextCounter == 2) {
            // Integer.valueOf drops the leading zeros and %04d puts them back, so a current start
            // of 0026 gives an end of 0025 to pair with the server start.
            String toPPBNo1 = String.format("%04d", Integer.valueOf(fromPPBNoStr) - 1);
            fromPPBEdt.setText(fromPPBNoServerStr);
            toPPBEdt.setText("" + toPPBNo1);
            // Going back from page 2 lands on page 1.
            nextCounter = nextCounter - 1;
            // Next is shown again, since the page just left lies after this one.
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
        } else {
            int ppfNo1 = Integer.valueOf(fromPPBNoStr) - 25;
            int ppbNo1 = Integer.valueOf(fromPPBNoStr) - 1;
            String fromPPBNo1 = String.format("%04d", ppfNo1);
            String toPPBNo1 = String.format("%04d", ppbNo1);
            fromPPBEdt.setText("" + fromPPBNo1);
            toPPBEdt.setText("" + toPPBNo1);
            nextCounter = nextCounter - 1;
        }

        // Reads the new bounds back from the fields so the fetch uses exactly the text shown.
        String fromPPB = fromPPBEdt.getText().toString().trim();
        String toPPB = toPPBEdt.getText().toString().trim();
        // Only a range starting at the server start hides Previous, so the field must hold the
        // padded four-digit form.
        if (fromPPB.equalsIgnoreCase(fromPPBNoServerStr)) {
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fromPPB, toPPB);
        } else {
            // Any other start keeps Previous as it was and makes sure Next is visible before the
            // fetch.
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromPPB, toPPB);
        }
    }

    /**
     * Moves forward one page and fetches it, with the same resets as the previous-page path.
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
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);

        String fromPPBNoStr = fromPPBEdt.getText().toString().trim();
        String toPPBNoStr = toPPBEdt.getText().toString().trim();

        // On the last full step the next page is the tail: one past the current end up to the
        // server end, and Next is hidden. With range 0001-0100, noOfPages is 3, so page 3
        // (0051-0075) moves to 0076-0100.
        if(nextCounter == noOfPages){
            String fromPPBNo1 = String.format("%04d", Integer.valueOf(toPPBNoStr) + 1);
            fromPPBEdt.setText("" + fromPPBNo1);
            toPPBEdt.setText("" + toPPBNoServerStr);
            nextCounter = nextCounter + 1;
            fetchDetailsNextBtn.setVisibility(View.GONE);
        }else{
            // Otherwise a full step of 25: a current end of 0050 gives 0051-0075.
            int ppfNo1 = Integer.valueOf(toPPBNoStr) + 1;
            int ppbNo1 = Integer.valueOf(toPPBNoStr) + 25;
            String fromPPBNo1 = String.format("%04d", ppfNo1);
            String toPPBNo1 = String.format("%04d", ppbNo1);
            fromPPBEdt.setText("" + fromPPBNo1);
            toPPBEdt.setText("" + toPPBNo1);
            nextCounter = nextCounter + 1;
        }

        String fromPPB = fromPPBEdt.getText().toString().trim();
        String toPPB = toPPBEdt.getText().toString().trim();
        // Previous is hidden only when the start is the literal text "0001"; otherwise it is
        // shown.
        if (fromPPB.equalsIgnoreCase("0001")) {
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fromPPB, toPPB);
        } else {
            fetchDetailsPreviousBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromPPB, toPPB);
        }
    }

    /**
     * Checks for a reason, at least one ticked row and the reminder tap, then sends the ticked
     * cheques.
     */
    private void validateSubmit() {
        if(reason_farmer_eligible_lic_spinPosition==0){
            Utility.showAlertDialog(this, "Info", "Select Reason.", true);
            return;
        }
        // Cleared first because validateChqSelectedOrNot can only set it.
        chqSelectedOrNot = false;
        boolean validSelectChq = validateChqSelectedOrNot();
        if (!validSelectChq) {
            Utility.showAlertDialog(this, "Info", "Check at-least one Undistributed Cheque.", true);
            return;
        }
        // The first valid tap only shows the reminder naming the chosen reason; a second tap with
        // counterMsg still 1 goes on to send.
        if (counterMsg == 0) {
            String msgFirst = "Please check whether you have checked \""+reason_farmer_eligible_lic_spinSelectedName+"\" Persons" +
                    " Undistributed Cheques.\n Then click on submit once again.";
            Utility.showAlertDialog(UndistributedCheques.this, "Info", msgFirst, false);
            counterMsg = 1;
            return;
        }
        // The date sent with the cheques is a fixed string picked by season code: one for code "1"
        // and another for every other code.
        if(fisal_year_season_spinSelectedCode.equalsIgnoreCase("1")){
            ddMMyyyyStr = "15/08/2018";
        }else {
            ddMMyyyyStr = "05/10/2018";
        }

        // A non-cancelable dialog covers the screen until the submit response or onError dismisses
        // it.
        progressDialog = new ProgressDialog(UndistributedCheques.this, R.style.AppCompatAlertDialogStyle);
        String msg = "Submitting Data...";
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments in order: JSON of ticked rows, financial year, season code, date, saved user
        // id and the app version from Utility.
        new FetchDtlsJsonPPBUnDistChqData(UndistributedCheques.this).execute(callJSONStr(), fisal_year_season_spinSelectedFinYear, fisal_year_season_spinSelectedCode, ddMMyyyyStr, Utility.getSharedPreferences
                (this).getString("UserId", ""), Utility.getVersionNameCode(UndistributedCheques.this));

    }

    /**
     * Returns true when any row is ticked. An empty list, or one with no ticked row, returns the
     * flag's prior value, which validateSubmit has just set to false.
     */
    private boolean validateChqSelectedOrNot() {
        for (int i = 0; i < farmerChequeDistDetailsList.size(); i++) {
            if (farmerChequeDistDetailsList.get(i).getSelected()) {
                chqSelectedOrNot = true;
            }
        }
        return chqSelectedOrNot;
    }


    /**
     * Builds one JSON object per ticked row with its PPB number, cheque sequence number and the
     * selected reason code as Remarks; two ticked rows give a two-element array sharing one
     * Remarks value. If building fails, the empty string is returned.
     */
    private String callJSONStr() {
        JSONArray jsonArray = new JSONArray();
        String jsonStr = "";
        try {
            for (int i = 0; i < farmerChequeDistDetailsList.size(); i++) {
                if (farmerChequeDistDetailsList.get(i).getSelected()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("PPBNO", farmerChequeDistDetailsList.get(i).getPPBNo());
                    jsonObject.put("ChequeSeqNo", farmerChequeDistDetailsList.get(i).getChequeSeqNo());
                    jsonObject.put("Remarks", reason_farmer_eligible_lic_spinSelectedCode);
                    jsonArray.put(jsonObject);
                }
            }

            jsonStr = jsonArray.toString();

        } catch (Exception e) {
        }
        return jsonStr;
    }


    /**
     * Shows a DatePickerFragment through the platform fragment manager.
     */
    public void datePickerOnclick(View view) {
        new DatePickerFragment().show(getFragmentManager(), "Date Picker");
    }


    /**
     * Opens a progress dialog and fetches farmer cheque rows for the given range of the chosen
     * village, season and year.
     */
    private void validatePPBNos(String fromPPBNoStr, String toPPBNoStr) {
        Utility.callHideKeyBoard(UndistributedCheques.this);
        // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so both
        // arguments and both server strings must already hold numbers; the throw happens before
        // any dialog opens.
        int fromPPBNoInt = Integer.parseInt(fromPPBNoStr);
        int dbFromPPBNoInt = Integer.parseInt(fromPPBNoServerStr);
        int dbToPPBNoInt = Integer.parseInt(toPPBNoServerStr);
        int toPPBNoInt = Integer.parseInt(toPPBNoStr);

        progressDialog = new ProgressDialog(UndistributedCheques.this, R.style.AppCompatAlertDialogStyle);
        String msg = "Getting Data...";
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new FetchFarmerDtlsChqUnDist(this).execute(selecteeVillDistCodeStr, selecteeVillMandCodeStr,
                selecteeVillCodeStr, fromPPBNoStr, toPPBNoStr, fisal_year_season_spinSelectedFinYear, fisal_year_season_spinSelectedCode);
    }

    private void callFetchFarmerDtlsChqDistService() {
    }

    /**
     * Opens a progress dialog and starts the range request; the parameter has the same value as
     * the field set just before the call.
     */
    private void callGetFromToPPBNos(String selecteeVillCodeStr) {
        progressDialog = new ProgressDialog(UndistributedCheques.this, R.style.AppCompatAlertDialogStyle);
        String msg = "Getting Data...";
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FetchPPBStEndByVill(this, activityVal).execute(selecteeVillCodeStr);
    }

    /**
     * Closes the current progress dialog and shows the message briefly; it expects a request to
     * have created the dialog.
     */
    public void onError(String errMsg) {
        progressDialog.dismiss();
        Toast.makeText(UndistributedCheques.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the range reply: the first property must be PPB_St_End_Vill with SuccessFlag "1". It
     * then stores the range, sets up the first page and fetches it, or shows "Data not found" when
     * no start came back.
     */
    public void parsingFetchPPBStEndByVillResp(SoapObject response) {
        try {
            PropertyInfo info = new PropertyInfo();
            response.getPropertyInfo(i, info);
            Object property = response.getProperty(i);
            if (info.name.equals("PPB_St_End_Vill") && property instanceof SoapObject) {

                SoapObject j = (SoapObject) property;
                String successFlag = j.getProperty("SuccessFlag").toString().trim();
                if (successFlag.equalsIgnoreCase("1")) {
                    fromPPBNoServerStr = j.getProperty("PPBStart").toString().trim();
                    toPPBNoServerStr = j.getProperty("PPBEnd").toString().trim();

                    fromPPBNOStart.setText( "T" + selecteeVillCodeStr);
                    toPPBNOStart.setText( "T" + selecteeVillCodeStr);

                    // An empty or "anyType{}" start means the village has no range; the dialog
                    // closes and no page is fetched.
                    if (fromPPBNoServerStr == null || fromPPBNoServerStr.isEmpty() || fromPPBNoServerStr.equalsIgnoreCase("anyType{}")) {
                        progressDialog.dismiss();
                        hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                        hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
                        errorMsgTxt.setVisibility(View.VISIBLE);
                        errorMsgTxt.setText( "Data not found");
                        return;
                    } else {
                        hide_linear_layoutPPBNoFromTo.setVisibility(View.VISIBLE);
                        hideLyotDatePrevsNxtBtns.setVisibility(View.VISIBLE);
                        errorMsgTxt.setVisibility(View.GONE);
                        // The title shows the whole server range and the 25-number page limit.
                        String title = "PPB Numbers(" + fromPPBNoServerStr + "-" + toPPBNoServerStr + ",*only 25 at a time)";
                        enter_ppbNoTitleTxt.setText( title);
                        progressDialog.dismiss();
                    }
                    // The start field gets the server start and is locked; afterwards only the
                    // paging buttons move it.
                    fromPPBEdt.setText(fromPPBNoServerStr);
                    fromPPBEdt.setEnabled(false);
                    fromPPBEdt.setClickable(false);

                    try {
                        String toPPB = "";
                        // The first page is start to start+24, e.g. 0001-0025 or 0101-0125. %04d
                        // keeps the four-digit form that the "0001" checks compare as text.
                        toPPB = String.format("%04d", Integer.parseInt(fromPPBNoServerStr) + 24);
                        int toPPBInt = Integer.parseInt(toPPB);
                        int toPPBIntServer= Integer.parseInt(toPPBNoServerStr);
                        // The first page ends at the server end when start+24 reaches it: start
                        // 0001 with end 0010 gives 0001-0010.
                        if (toPPBInt>=toPPBIntServer){
                            toPPBEdt.setText( "" + toPPBNoServerStr);
                        }else {
                            toPPBEdt.setText( "" + toPPB);
                        }

                        toPPBEdt.setEnabled(false);
                        toPPBEdt.setClickable(false);

                        int toPPBNoInt = Integer.parseInt(toPPB);
                        int serverToPPBNoInt = Integer.parseInt(toPPBNoServerStr);

                        // No Next button when the first page already covers the whole range.
                        if (toPPBNoInt >= serverToPPBNoInt) {
                            fetchDetailsNextBtn.setVisibility(View.GONE);
                        } else {
                            fetchDetailsNextBtn.setVisibility(View.VISIBLE);

                            // Page count used by callNext. A server start of 0001 and end of 0110
                            // give 109/25 = 4, so Next walks 0026-0050, 0051-0075, 0076-0100 and
                            // then, with nextCounter equal to 4, 0101-0110.
                            noOfPages = ((Integer.valueOf(toPPBNoServerStr) - Integer.valueOf(fromPPBNoServerStr))/25);
                        }
                    } catch (Exception e) {
                        // still load whatever range the fields currently hold
                    }

                    // The dialog was dismissed above; validatePPBNos opens a new one for the page
                    // fetch.
                    String fromPPBNo = fromPPBEdt.getText().toString().trim();
                    String toPPBNo = toPPBEdt.getText().toString().trim();

                    validatePPBNos(fromPPBNo, toPPBNo);
                } else {
                    progressDialog.dismiss();
                }
            } else {
                // A reply under another property name only hides the range row and closes the
                // dialog.
                hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            // A parse failure closes the dialog, hides the list and clears the date strings. The
            // range fields keep their values.
            progressDialog.dismiss();
            setValuesToNull();
        }
    }


    /**
     * Handles a page of cheque rows. The first property must be FarmerDtls_ChqDist with
     * SuccessFlag "1"; then every property with that name becomes one row.
     */
    public void parsingFetchFarmerDtlsChqDistResp(SoapObject response) {
        try {
            PropertyInfo info = new PropertyInfo();
            response.getPropertyInfo(i, info);
            Object property = response.getProperty(i);
            if (info.name.equals("FarmerDtls_ChqDist") && property instanceof SoapObject) {

                SoapObject j = (SoapObject) property;
                String successFlag = j.getProperty("SuccessFlag").toString().trim();
                if (successFlag.equalsIgnoreCase("1")) {

                    // Cleared in place so the adapter, which holds this same list, sees the new
                    // rows.
                    if(farmerChequeDistDetailsList.size() > 0) {
                        farmerChequeDistDetailsList.clear();
                    }

                    for (int i = 0; i < response.getPropertyCount(); i++) {
                        PropertyInfo subjInfo = new PropertyInfo();
                        response.getPropertyInfo(i, subjInfo);
                        Object subjProperty = response.getProperty(i);

                        if (subjInfo.name.equals("FarmerDtls_ChqDist") && subjProperty instanceof SoapObject) {
                            SoapObject subjObject = (SoapObject) subjProperty;

                            String farmerNameStr = "";
                            String bankNameStr = "";
                            String ppbNoStr = "";
                            String chequeNoStr = "";
                            String amtStr = "";
                            String chequeSeqNoStr = "";

                            // A missing field stays empty and "anyType{}" shows as "--", except
                            // ChequeSeqNo, which becomes empty and is the value callJSONStr sends.
                            if (subjObject.hasProperty("FarmerName")) {
                                farmerNameStr = subjObject.getProperty("FarmerName").toString().trim();
                                if (farmerNameStr.equalsIgnoreCase("anyType{}")) {
                                    farmerNameStr = "--";
                                }
                            }
                            if (subjObject.hasProperty("BankName")) {
                                bankNameStr = subjObject.getProperty("BankName").toString().trim();
                                if (bankNameStr.equalsIgnoreCase("anyType{}")) {
                                    bankNameStr = "--";
                                }
                            }
                            if (subjObject.hasProperty("PPBNo")) {
                                ppbNoStr = subjObject.getProperty("PPBNo").toString().trim();
                                if (ppbNoStr.equalsIgnoreCase("anyType{}")) {
                                    ppbNoStr = "--";
                                }
                            }
                            if (subjObject.hasProperty("ChequeSeqNo")) {
                                chequeSeqNoStr = subjObject.getProperty("ChequeSeqNo").toString().trim();
                                if (chequeSeqNoStr.equalsIgnoreCase("anyType{}")) {
                                    chequeSeqNoStr = "";
                                }
                            }
                            if (subjObject.hasProperty("ChequeNo")) {
                                chequeNoStr = subjObject.getProperty("ChequeNo").toString().trim();
                                if (chequeNoStr.equalsIgnoreCase("anyType{}")) {
                                    chequeNoStr = "--";
                                }
                            }
                            if (subjObject.hasProperty("Amount")) {
                                amtStr = subjObject.getProperty("Amount").toString().trim();
                                if (amtStr.equalsIgnoreCase("anyType{}")) {
                                    amtStr = "--";
                                }
                            }

                            // Constructor order here: name, bank, PPB number, cheque sequence
                            // number, cheque number, amount.
                            FarmerChequeDistDetails farmerChequeDistDetails = new FarmerChequeDistDetails(farmerNameStr, bankNameStr, ppbNoStr,
                                    chequeSeqNoStr, chequeNoStr, amtStr);
                            farmerChequeDistDetailsList.add(farmerChequeDistDetails);
                        }


                    }

                    // The adapter is told of changes only when rows were added.
                    if (farmerChequeDistDetailsList.size() > 0) {
                        farmerChequeDistDetailsAdapter.notifyDataSetChanged();
                    }
                    selectDateBtn.setVisibility(View.GONE);
                    // The list and its select, deselect and submit buttons show only after a
                    // successful page.
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.VISIBLE);
                    hide_lnout_farmerChqDistDetails.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();

                }else {
                    // A failure flag shows the server's SuccessMsg in the error text and hides the
                    // list area.
                    progressDialog.dismiss();
                    String succssMsg = j.getProperty("SuccessMsg").toString().trim();
                    errorMsgTxt.setVisibility(View.VISIBLE);
                    errorMsgTxt.setText(""+succssMsg);
                    setValuesToNull();
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            // A parse failure closes the dialog and hides the list area.
            progressDialog.dismiss();
            setValuesToNull();
        }
    }

    /**
     * Resets the date strings, the selection flag and the date button text, and hides the list
     * area; row data and range fields are left as they are.
     */
    private void setValuesToNull() {
        ddMMyyyyStr ="";
        MMddyyyyStr ="";
        yyyyMMddStr ="";
        chqSelectedOrNot = false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
    }

    /**
     * Handles the submit reply under SucessData and SucessFlag. Success clears the rows, shows
     * SucessMsg and reloads the current page; failure shows the message, with one exact text
     * routed to the Play Store dialog.
     */
    public void parsingFetchDtlsJsonPPBDataResp(SoapObject response) {
        try {
            PropertyInfo info = new PropertyInfo();
            response.getPropertyInfo(i, info);
            Object property = response.getProperty(i);
            if (info.name.equals("SucessData") && property instanceof SoapObject) {

                SoapObject j = (SoapObject) property;
                String successFlag = j.getProperty("SucessFlag").toString().trim();
                if (successFlag.equalsIgnoreCase("1")) {
                    // Rows are dropped before the reload fetches the page again.
                    if(farmerChequeDistDetailsList.size() > 0) {
                        farmerChequeDistDetailsList.clear();
                    }
                    setValuesToNull();
                    progressDialog.dismiss();
                    String msg = j.getProperty("SucessMsg").toString().trim();
                    Toast.makeText(UndistributedCheques.this, ""+msg, Toast.LENGTH_SHORT).show();
                    counterMsg = 0;
                    // The Runnable runs on the UI thread, waits one second and then fetches the
                    // current range again through validatePPBNos, which opens its own dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            String fromPPBNoStr = fromPPBEdt.getText().toString().trim();
                            String toPPBNoStr = toPPBEdt.getText().toString().trim();
                            validatePPBNos(fromPPBNoStr, toPPBNoStr);
                        }
                    });

                }else {
                    progressDialog.dismiss();
                    String errMsg = j.getProperty("SucessMsg").toString().trim();
                    // Only this exact message opens the Play Store dialog and resets the reminder.
                    // Other errors leave counterMsg at 1, so a retry sends without showing the
                    // reminder again.
                    if(errMsg.equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")) {
                        Utility.showAlertDialogToCallPlayStore(this, "Info", "" + errMsg,true);
                        counterMsg = 0;
                    }else {
                        Utility.showAlertDialog(this, "Info", "" + errMsg, true);
                        counterMsg = 1;
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            // A parse failure closes the dialog and resets counterMsg, so the reminder shows again
            // on the next submit.
            progressDialog.dismiss();
            setValuesToNull();
            counterMsg = 0;
        }
    }


    /**
     * Sets the layout manager, animator and first adapter once; at onCreate the list is empty, so
     * getModel yields an empty list. Select and deselect later only swap adapters.
     */
    private void prepareFarmerChequeDistDetails() {
        farmerChequeDistDetailsList = getModel(false);
        farmerChequeDistDetailsAdapter = new FarmerChequeDistDetailsAdapter(farmerChequeDistDetailsList);
        farmerDtlsChqDistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        farmerDtlsChqDistRecyclerview.setItemAnimator(new DefaultItemAnimator());
        farmerDtlsChqDistRecyclerview.setAdapter(farmerChequeDistDetailsAdapter);

    }

    /**
     * Copies each current row into a new object with all six data fields and the selection forced
     * to isSelect; the old row objects are not changed. An empty list gives an empty result.
     */
    private ArrayList<FarmerChequeDistDetails> getModel(boolean isSelect) {
        ArrayList<FarmerChequeDistDetails> list = new ArrayList<>();
        for (int i = 0; i < farmerChequeDistDetailsList.size(); i++) {
            FarmerChequeDistDetails model = new FarmerChequeDistDetails();
            model.setSelected(isSelect);
            model.setFarmerName(farmerChequeDistDetailsList.get(i).getFarmerName());
            model.setPPBNo(farmerChequeDistDetailsList.get(i).getPPBNo());
            model.setBankName(farmerChequeDistDetailsList.get(i).getBankName());
            model.setChequeNo(farmerChequeDistDetailsList.get(i).getChequeNo());
            model.setAmount(farmerChequeDistDetailsList.get(i).getAmount());
            model.setChequeSeqNo(farmerChequeDistDetailsList.get(i).getChequeSeqNo());
            list.add(model);
        }
        return list;
    }


    /**
     * Binds rows from the activity's list. Its constructor stores its argument into the activity
     * field, so each new adapter decides which list validateSubmit and callJSONStr read.
     */
    public class FarmerChequeDistDetailsAdapter extends RecyclerView.Adapter<FarmerUnDistChequesDetailsHolder> {

        private FarmerChequeDistDetailsAdapterListener listener;

        public FarmerChequeDistDetailsAdapter(List<FarmerChequeDistDetails> contactList) {
            farmerChequeDistDetailsList = contactList;
        }

        @Override
        public FarmerUnDistChequesDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.farmer_undist_chqs_details_items_new, parent, false);
            return new FarmerUnDistChequesDetailsHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final FarmerUnDistChequesDetailsHolder holder, int position) {
            // Each bind shows the row's values and sets the checkbox from the model.
            final FarmerChequeDistDetails contact = farmerChequeDistDetailsList.get(position);
            holder.farmer_name_txt.setText(""+contact.getFarmerName());
            holder.ppb_no_txt.setText(""+contact.getPPBNo());
            holder.bank_name_txt.setText(""+contact.getBankName());
            holder.cheque_no_txt.setText(""+contact.getChequeNo());
            holder.amt_txt.setText(""+contact.getAmount());
            holder.checkBox.setChecked(contact.getSelected());
            // The position travels on the checkbox tag so the click handler finds the row it was
            // bound to.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap flips the model's selection, mirrors it on the checkbox and resets
                    // counterMsg, so the reminder shows again on the next submit.
                    Integer pos = (Integer) holder.checkBox.getTag();
                    counterMsg = 0;
                    if (farmerChequeDistDetailsList.get(pos).getSelected()) {
                        farmerChequeDistDetailsList.get(pos).setSelected(false);
                        ((CheckBox) view.findViewById(R.id.undistributed_chk_checkbox_farmer_dtls_chq_dist)).setChecked(false);
                    } else {
                        farmerChequeDistDetailsList.get(pos).setSelected(true);
                        ((CheckBox) view.findViewById(R.id.undistributed_chk_checkbox_farmer_dtls_chq_dist)).setChecked(true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return farmerChequeDistDetailsList.size();
        }

    }

    public interface FarmerChequeDistDetailsAdapterListener {
        void onContactSelected(FarmerChequeDistDetails contact);

    }

    /**
     * Fills the reason spinner and keeps the chosen name and code in fields; position k above 0
     * takes the name and code of reason row k-1.
     */
    private void assignFarmerEligibleReasongSpinValues(Spinner undistributedChkReasonSpin) {

        reasonNameList = new ArrayList<String>();
        reasonNameList.add("Select Reason");


        reasonCodeList = new ArrayList<String>();
        reasonCodeList.add("0");

        reasonUDBMstList=db.getAllGetReasonUDBMstData();

        for (int i = 0; i < reasonUDBMstList.size(); i++) {
            reasonNameList.add(reasonUDBMstList.get(i).getReasonDesc());
        }

        for (int i = 0; i < reasonUDBMstList.size(); i++) {
            reasonCodeList.add(reasonUDBMstList.get(i).getReasonCode());
        }
        Utility.assignArrayAdpListToSpin(this, reasonNameList, undistributedChkReasonSpin);
        undistributedChkReasonSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Any reason change resets the reminder. Position 0 clears the code;
                // validateSubmit rejects that position, so the cleared code never reaches the
                // JSON.
                reason_farmer_eligible_lic_spinPosition = position;
                counterMsg=0;
                if(reason_farmer_eligible_lic_spinPosition > 0){
                    reason_farmer_eligible_lic_spinSelectedName = reasonNameList.get(reason_farmer_eligible_lic_spinPosition);
                    reason_farmer_eligible_lic_spinSelectedCode = reasonCodeList.get(reason_farmer_eligible_lic_spinPosition);
                    errorMsgTxt.setVisibility(View.GONE);
                }else {
                    errorMsgTxt.setVisibility(View.GONE);
                    reason_farmer_eligible_lic_spinSelectedCode ="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * With val 1 the lists hold only database rows; any other val puts a "Select Season" prompt
     * and "0" placeholders at index 0. The three lists are filled from the same rows in order, so
     * one position indexes all of them.
     */
    private void assignFinYearSeasonMstSpin(Spinner fisaYearSeasonSpin, int val) {

        if (val == 1) {
            seasonDescList = new ArrayList<>();
        } else {
            seasonDescList = new ArrayList<>();
            seasonDescList.add("Select Season");
        }

        if (val == 1) {
            finYearList = new ArrayList<>();
        } else {
            finYearList = new ArrayList<>();
            finYearList.add("0");
        }

        if (val == 1) {
            seasonCodeList = new ArrayList<>();
        } else {
            seasonCodeList = new ArrayList<>();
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
        fisaYearSeasonSpin.requestFocus();
        Utility.assignArrayAdpListToSpin(UndistributedCheques.this, seasonDescList, fisaYearSeasonSpin);

        fisaYearSeasonSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A real season resets paging, range and list, shows the village row and moves the
                // village spinner back to its prompt, then stores the season code and financial
                // year used by later requests.
                fisal_year_season_spinPostion = position;
                if (fisal_year_season_spinPostion > 0) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Back opens NavigationMenu and finishes this screen after the platform's own back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NavigationMenu.class);
        startActivity(intent);
        finish();
    }


    /**
     * Back and Home key presses open NavigationMenu, finish this screen and are consumed; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(this, NavigationMenu.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
