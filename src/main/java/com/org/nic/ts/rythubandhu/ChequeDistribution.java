/*
 * Records which farmer cheques were handed out in one village: the user picks a season, then a
 * village, and the code asks the server for that village's PPB number range and shows it as pages
 * of up to 25 farmer cheque rows. callGetFromToPPBNos starts the chain;
 * parsingFetchPPBStEndByVillResp stores the range, fills the first page into the from/to fields
 * and calls validatePPBNos, and parsingFetchFarmerDtlsChqDistResp turns a farmer-details SOAP
 * result into rows of the RecyclerView. Next and Previous rewrite the from/to fields and call
 * validatePPBNos again. Submitting needs a valid distributed date and at least one checked row; it
 * sends the checked rows as a JSON array, and parsingFetchDtlsJsonPPBDataResp requests the same
 * page again on success. Paging state and the row list are shared fields that the season and
 * village spinners reset, and each request opens a non-cancelable dialog in the one progressDialog
 * field that the parse methods and onError dismiss.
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
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.ViewHolder.FarmerChequeDistDetailsHolder;
import com.org.nic.ts.rythubandhu.WebServices.FetchDtlsJsonPPBData;
import com.org.nic.ts.rythubandhu.WebServices.FetchFarmerDtlsChqDist;
import com.org.nic.ts.rythubandhu.WebServices.FetchPPBStEndByVill;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ChequeDistribution extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private ImageView backImgView;
    private Spinner districtSpin,mandalSpin,villageSpin;
    private List<String> mandalNamesList,villageNamesList;
    private Button selectDateBtn,fetchDetailsNextBtn,fetchDetailsPreviousBtn;
    private TextView errorMsgTxt,enter_ppbNoTitleTxt;
    private String TAG=ChequeDistribution.class.getSimpleName();
    private TextView fromPPBNOStart,toPPBNOStart;
    /**
     * One-based index of the page of 25 PPB numbers now shown. Every season or village change
     * resets it to 1, callNext compares it with noOfPages, and callPreviousFecthChqDtls compares
     * it with 2.
     */
    private int nextCounter=1;
    private EditText fromPPBEdt,toPPBEdt;
    /**
     * Server end number minus server start number, divided by 25; see callNext.
     */
    private int noOfPages=0;
    private String startDateStr="05/10/2018";
    private String todayDateStr="";
    private LinearLayout hideLyotDatePrevsNxtBtns;
    private Button btnselect, btndeselect, btnnext;

    /**
     * Only ever set to true by validateChqSelectedOrNot, so callers reset it to false before
     * asking again.
     */
    private boolean chqSelectedOrNot=false;

    /**
     * Passed unchanged to FetchPPBStEndByVill; nothing here assigns it a value other than 0.
     */
    int activityVal=0;
    private String selecteeVillCodeStr="",selecteeVillMandCodeStr="",selecteeVillDistCodeStr="";


    //Index of the soap response property to read
    int propIndex=0;
    /**
     * Village PPB range as sent by the server, kept as padded strings. validatePPBNos parses both
     * as ints, so they must hold a loaded numeric range before any page is fetched; the spinner
     * resets clear them to "".
     */
    private String fromPPBNoServerStr="",toPPBNoServerStr="";
    private RecyclerView farmerDtlsChqDistRecyclerview;
    private FarmerChequeDistDetailsAdapter farmerChequeDistDetailsAdapter;
    /**
     * Backing list for the RecyclerView. The adapter has no list of its own and reads this field,
     * and its constructor reassigns it, so the list last passed to a new adapter is the one shown
     * and submitted.
     */
    private List<FarmerChequeDistDetails> farmerChequeDistDetailsList=new ArrayList<>();
    /**
     * All three are cleared together whenever the page, village or season changes; only
     * ddMMyyyyStr is read here, by the date checks and as the date sent on submit.
     */
    public static  String ddMMyyyyStr="",MMddyyyyStr="",yyyyMMddStr="";
    /**
     * Upper bound for the distributed date; replaced by the server's CurrentDate when a range
     * response carries one.
     */
    private String currentDateStr="05/10/2018";

    private DatabaseHelper db;
    private List<FinancialYearSeason> financialYearSeasonBeanList;
    private List<String> seasonDescList,finYearList,seasonCodeList;
    private Spinner fisal_year_season_spin;
    private LinearLayout hide_linear_layoutPPBNoFromTo,hide_recyclerviewSelectDeselect_btns_lnout,hide_lnout_farmerChqDistDetails,hide_lnout_vill_spin;

    private int fisal_year_season_spinPostion=0;
    /**
     * Taken from the parallel season lists at the chosen spinner position; code "1" selects the
     * earlier date window in validateSubmit, and both values go to the details and submit
     * requests.
     */
    private String fisal_year_season_spinSelectedCode="",fisal_year_season_spinSelectedFinYear="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_distribution);

        // The local database supplies the district, mandal, village and season master lists used
        // to build the spinners.
        db = new DatabaseHelper(getApplicationContext());


        fisal_year_season_spin =findViewById(R.id.fisal_year_season_spin);
        hide_lnout_vill_spin =findViewById(R.id.hide_lnout_vill_spin);hide_lnout_vill_spin.setVisibility(View.GONE);
        villageSpin=findViewById(R.id.village_spin);
        fromPPBNOStart=findViewById(R.id.from_ppb_no_start);
        toPPBNOStart=findViewById(R.id.to_ppb_no_start);
        fromPPBEdt=findViewById(R.id.from_ppbno_edt);
        toPPBEdt=findViewById(R.id.to_ppbno_edt);
        // Error text and the paging and list layouts start hidden; each appears only after the
        // matching server response arrives.
        errorMsgTxt=findViewById(R.id.error_msg_txt);errorMsgTxt.setVisibility(View.GONE);
        enter_ppbNoTitleTxt=findViewById(R.id.enter_ppb_no_title_txt);
        hideLyotDatePrevsNxtBtns=findViewById(R.id.hide_lyot_date_prevs_nxt);hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
        selectDateBtn=findViewById(R.id.select_date_btn);selectDateBtn.setVisibility(View.INVISIBLE);
        fetchDetailsNextBtn=findViewById(R.id.fetch_details_btn);
        fetchDetailsNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callNext();
            }
        });

        fetchDetailsPreviousBtn=findViewById(R.id.fetch_details_previous_btn);fetchDetailsPreviousBtn.setVisibility(View.GONE);
        fetchDetailsPreviousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPreviousFecthChqDtls();
            }
        });

        hide_linear_layoutPPBNoFromTo=findViewById(R.id.hide_linear_layout_ppb_no_from_to);hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
        hide_recyclerviewSelectDeselect_btns_lnout=findViewById(R.id.hide_recyclerview_select_deselect_btns_lnout);hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails=findViewById(R.id.hide_lnout_farmer_chq_dist_details);hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);


        ///Fetch default saved DistCode,MandCode and ClusterCode values
        String defaultDistCode=Utility.getSharedPreferences(ChequeDistribution.this).getString("DistCode","");
        String defaultMandCode=Utility.getSharedPreferences(ChequeDistribution.this).getString("MandCode","");
        String defaultClusterCode=Utility.getSharedPreferences(ChequeDistribution.this).getString("ClusterCode","");

        // A missing saved code, the literal "anyType{}" or "0" is treated as not set, and the code
        // then falls back to district "13" and mandal "1".
        if (defaultDistCode==null||defaultDistCode.isEmpty()|| defaultDistCode.equalsIgnoreCase("anyType{}")||defaultDistCode.equalsIgnoreCase("0")){
            defaultDistCode="13";
        }

        if (defaultMandCode==null||defaultMandCode.isEmpty()|| defaultMandCode.equalsIgnoreCase("anyType{}")||defaultMandCode.equalsIgnoreCase("0")){
            defaultMandCode="1";
        }

        db.getAllDistrictData();

        List<Mandal> mandalList=new ArrayList<>();
        mandalList=db.getAllMandalData(defaultDistCode);
        mandalNamesList=new ArrayList<>();
        mandalNamesList.add("Select Mandal");
        for (int i=0;i<mandalList.size();i++){
            mandalNamesList.add(mandalList.get(i).getMandName());
        }

        List<Village> villageList=new ArrayList<>();

        //Fetch default Cluster Villages by passing District ,Mandal And Cluster Codes
        if (defaultClusterCode == null || defaultClusterCode.isEmpty() || defaultClusterCode.equalsIgnoreCase("anyType{}") || defaultClusterCode.equalsIgnoreCase("0")) {
            villageList=db.getAllVillageData(defaultDistCode, defaultMandCode);
        } else {
            villageList=db.getAllVillageBasedOnClusterData(defaultDistCode, defaultMandCode, defaultClusterCode);
        }

        //Assign villageList to village spin
        villageNamesList = new ArrayList<>();
        // The placeholder at index 0 makes spinner position p match finalVillageList index p-1,
        // which the village listener relies on.
        villageNamesList.add("Select Village");
        for (int i = 0; i < villageList.size(); i++) {
            villageNamesList.add(villageList.get(i).getVillName());
        }
        // When there are no villages the spinner gets no adapter, so no village can be picked and
        // no range request is ever made.
        if (villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, villageSpin);
        }

        //Set custom back btn click event
        backImgView=findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChequeDistribution.this,NavigationMenu.class));
                finish();
            }
        });

        // Final copy so the listener can read the village list; it stays the list built here for
        // the whole life of the activity.
        final List<Village> finalVillageList = villageList;
        villageSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real village resets paging to page 1, clears the PPB fields and the date,
                // hides the list and both paging buttons, then asks the server for this village's
                // PPB start and end.
                if (position>0){
                    errorMsgTxt.setVisibility(View.GONE);
                    nextCounter=1;
                    selecteeVillCodeStr= finalVillageList.get(position-1).getVillCode();
                    selecteeVillMandCodeStr= finalVillageList.get(position-1).getMandCode();
                    selecteeVillDistCodeStr= finalVillageList.get(position-1).getDistCode();
                    // "TXXXXXXX" is a placeholder prefix; it becomes "T" plus the village code
                    // once the range arrives.
                    fromPPBNOStart.setText("TXXXXXXX");fromPPBEdt.setText("");
                    toPPBNOStart.setText("TXXXXXXX");toPPBEdt.setText("");
                    ddMMyyyyStr="";MMddyyyyStr="";yyyyMMddStr="";
                    selectDateBtn.setText("Distributed Date");
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
                    fetchDetailsNextBtn.setVisibility(View.GONE);fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    callGetFromToPPBNos(selecteeVillCodeStr);
                }else {
                    nextCounter=1;
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr="";toPPBNoServerStr="";
                    fetchDetailsNextBtn.setVisibility(View.GONE);fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        farmerDtlsChqDistRecyclerview=findViewById(R.id.farmer_dtls_chq_dist_recyclerview);
        farmerDtlsChqDistRecyclerview.setHasFixedSize(true);
        // Wires a layout manager and an adapter over the initial, still empty list, so
        // parsingFetchFarmerDtlsChqDistResp only has to fill the list and notify.
        prepareFarmerChequeDistDetails();

        btnselect = (Button) findViewById(R.id.select_all_btn);
        btndeselect = (Button) findViewById(R.id.deselect_all_btn);
        btnnext = (Button) findViewById(R.id.submit_btn);



        btnselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getModel copies every row with the same selection flag; the new adapter's
                // constructor then points farmerChequeDistDetailsList at those copies, which later
                // submits read.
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
                validateSubmit();
            }
        });


        // Mode 0 puts the "Select Season" placeholder first, so spinner positions line up with the
        // parallel season lists.
        assignFinYearSeasonMstSpin(fisal_year_season_spin,0);
    }

    /**
     * Steps back one page: clears the date, the selection flag and the list views, derives the new
     * range from the current from field, then fetches it. For a middle page with from "0051" the
     * new range is 0026–0050 and nextCounter drops by one.
     */
    private void callPreviousFecthChqDtls() {

        errorMsgTxt.setVisibility(View.GONE);
        ddMMyyyyStr="";MMddyyyyStr="";yyyyMMddStr="";chqSelectedOrNot=false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
        String fromPPBStr=fromPPBEdt.getText().toString().trim();
        String toPPBStr=toPPBEdt.getText().toString().trim();

        if (nextCounter==2) {
            // Page 2 always steps back to page 1, which starts at the server start and ends one
            // below the current start. With start "0001", from "0026" the range becomes 0001–0025.
            String forToStatic=String.format("%04d", (Integer.valueOf(fromPPBStr)-1));
            fromPPBEdt.setText(fromPPBNoServerStr);toPPBEdt.setText(""+forToStatic);
            nextCounter=nextCounter-1;
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
        }else{
            // Any earlier page other than the first is a full 25: from-25 up to from-1, padded
            // back to four digits.
            int fromStatic = Integer.valueOf(fromPPBStr) - 25;
            int toStatic = Integer.valueOf(fromPPBStr) - 1;
            String forFromStatic = String.format("%04d", fromStatic);
            String forToStatic = String.format("%04d", toStatic);
            fromPPBEdt.setText("" + forFromStatic);toPPBEdt.setText("" + forToStatic);
            nextCounter = nextCounter - 1;
        }
        String fromText= fromPPBEdt.getText().toString().trim();
        String toText= toPPBEdt.getText().toString().trim();

        // The server start marks the first page, so Previous is hidden. The string match depends
        // on %04d padding to four digits.
        if (fromText.equalsIgnoreCase(fromPPBNoServerStr)){
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fromText,toText);
        }else {
            // Stepping back always leaves a later page, so Next is shown again.
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromText,toText);
        }
    }

    /**
     * Advances one page from the current to field. With server start "0001" and end "0060",
     * noOfPages is 2: page 1 is 0001–0025, the first call gives 0026–0050 with nextCounter 2, and
     * the next call matches noOfPages and gives 0051–0060, hiding Next.
     */
    private void callNext() {

        errorMsgTxt.setVisibility(View.GONE);
        ddMMyyyyStr="";MMddyyyyStr="";yyyyMMddStr="";chqSelectedOrNot=false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
        String fromPPBStr=fromPPBEdt.getText().toString().trim();
        String toPPBStr=toPPBEdt.getText().toString().trim();

        // On the last page the end is the server end rather than to+25, so a short final page such
        // as 0051–0060 does not run past the range.
        if (nextCounter==noOfPages) {
            String forFromStatic=String.format("%04d", (Integer.valueOf(toPPBStr)+1));
            fromPPBEdt.setText(""+forFromStatic);toPPBEdt.setText(""+toPPBNoServerStr);
            nextCounter=nextCounter+1;
            fetchDetailsNextBtn.setVisibility(View.GONE);
        }else{
            // A middle page is a full 25 numbers starting just after the current to value.
            int fromStatic = Integer.valueOf(toPPBStr) + 1;
            int toStatic = Integer.valueOf(toPPBStr) + 25;
            String forFromStatic = String.format("%04d", fromStatic);
            String forToStatic = String.format("%04d", toStatic);
            fromPPBEdt.setText("" + forFromStatic);toPPBEdt.setText("" + forToStatic);
            nextCounter = nextCounter + 1;
        }
        String fromText= fromPPBEdt.getText().toString().trim();
        String toText= toPPBEdt.getText().toString().trim();

        // Previous is hidden only when the new from text is exactly "0001"; every other value
        // shows it.
        if (fromText.equalsIgnoreCase("0001")){
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fromText,toText);
        }else {
            fetchDetailsPreviousBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromText,toText);
        }
    }

    /**
     * Checks run in order and each failure stops with an alert: date format, the season's date
     * window, then at least one checked row; only then is the submit request started.
     */
    private void validateSubmit() {

        if (Utility.validateDate(ddMMyyyyStr)== false){
            Utility.showAlertDialog(ChequeDistribution.this,"Info","Distributed Date required.",true);
            return;
        }

        try {
            // Season code "1" uses one lower bound and any other season uses a later one; the
            // alert texts state each bound. In both cases the upper bound passed to compareDates
            // is the day after currentDateStr.
            if (fisal_year_season_spinSelectedCode.equalsIgnoreCase("1")) {
                startDateStr = "05/10/2018";
                if (Utility.compareDates("09/05/2018",ddMMyyyyStr,0)==false){
                    Utility.showAlertDialog(ChequeDistribution.this, "Info", "Select valid Distributed Date.(Date cannot be before 10th May18)", true);
                    return;
                }else {
                    if (Utility.compareDates(Utility.stringDateIncrementToOneDay(currentDateStr, "dd/MM/yyyy"),ddMMyyyyStr,1)==false){
                        Utility.showAlertDialog(ChequeDistribution.this, "Info", "Select valid Distributed Date.(Date cannot be after today's date " +currentDateStr +")", true);
                        return;
                    }
                }
            }else {
                startDateStr = "05/01/2019";
                if (Utility.compareDates("04/10/2018",ddMMyyyyStr,0)==false){
                    Utility.showAlertDialog(ChequeDistribution.this, "Info", "Select valid Distributed Date.(Date cannot be before 5th October18)", true);
                    return;
                }else {
                    if (Utility.compareDates(Utility.stringDateIncrementToOneDay(currentDateStr, "dd/MM/yyyy"),ddMMyyyyStr,1)==false){
                        Utility.showAlertDialog(ChequeDistribution.this, "Info", "Select valid Distributed Date.(Date cannot be after today's date " +currentDateStr +")", true);
                        return;
                    }
                }
            }
        }catch (Exception e){
            return;
        }

        // Cleared first because validateChqSelectedOrNot can only raise the flag, never lower it.
        chqSelectedOrNot=false;
        if (validateChqSelectedOrNot()==false){
            Utility.showAlertDialog(ChequeDistribution.this, "Info", "Check at-least one distributed cheque.", true);
            return;
        }

        // Not cancelable; parsingFetchDtlsJsonPPBDataResp or onError dismisses it.
        progressDialog=new ProgressDialog(ChequeDistribution.this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Submitting Data...");progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);progressDialog.setCancelable(false);progressDialog.show();
        FetchDtlsJsonPPBData fetchDtlsJsonPPBData=new FetchDtlsJsonPPBData(ChequeDistribution.this);
        //JSONData, FinYear, SeasonCode, DateStr, createdBy, version
        fetchDtlsJsonPPBData.execute(callJSONStr(),fisal_year_season_spinSelectedFinYear,fisal_year_season_spinSelectedCode,ddMMyyyyStr, Utility.getSharedPreferences(ChequeDistribution.this).getString("UserId",""),Utility.getVersionNameCode(ChequeDistribution.this));
    }

    /**
     * Scans every row without stopping early and records a hit in chqSelectedOrNot, so the result
     * is also true if the field was already true before the call.
     */
    private boolean validateChqSelectedOrNot() {
        for (int i=0;i<farmerChequeDistDetailsList.size();i++){
            if (farmerChequeDistDetailsList.get(i).getSelected()){
                chqSelectedOrNot = true;
            }
        }
        return  chqSelectedOrNot;
    }

    /**
     * Builds the submit payload from checked rows only, each as {PPBNO, ChequeSeqNo, Remarks ""};
     * with rows 1 and 3 of three checked the array holds two objects. If building the JSON throws,
     * "" is returned because jsonData is assigned only after the loop.
     */
    private String callJSONStr() {
        String jsonData="";
        try {
            JSONArray jsonArray = new JSONArray();
            for (int m = 0; m < farmerChequeDistDetailsList.size(); m++) {

                if (farmerChequeDistDetailsList.get(m).getSelected()){
                    JSONObject jsonobj = new JSONObject();
                    jsonobj.put("PPBNO", farmerChequeDistDetailsList.get(m).getPPBNo());
                    jsonobj.put("ChequeSeqNo", farmerChequeDistDetailsList.get(m).getChequeSeqNo());
                    jsonobj.put("Remarks", "");
                    jsonArray.put(jsonobj);
                }
            }
            jsonData=jsonArray.toString();
        } catch (Exception e) {
        }
        return jsonData;
    }


    /**
     * Has the public void (View) shape used by layout onClick handlers; it only shows the date
     * picker dialog.
     */
    public void datePickerOnclick(View view) {

        new DatePickerFragment().show(getFragmentManager(), "Date Picker");
    }

    /**
     * Requests farmer cheque rows for one page of PPB numbers. All four values are parsed before
     * the dialog opens, so a non-numeric or empty value throws NumberFormatException before any
     * request; parsingFetchPPBStEndByVillResp catches it, but callNext and
     * callPreviousFecthChqDtls do not.
     */
    private void validatePPBNos(String fromText,String toText) {

        Utility.callHideKeyBoard(ChequeDistribution.this);

        int fromPPB=Integer.parseInt(fromText);
        int fromCurrDt=Integer.parseInt(fromPPBNoServerStr);
        int toCurrDt=Integer.parseInt(toPPBNoServerStr);
        int toPPB=Integer.parseInt(toText);

        progressDialog=new ProgressDialog(ChequeDistribution.this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);progressDialog.setCancelable(false);progressDialog.show();

        FetchFarmerDtlsChqDist fetchFarmerDtlsChqDist=new FetchFarmerDtlsChqDist(ChequeDistribution.this);
        // Argument order is district, mandal, village, from, to, financial year, season code.
        fetchFarmerDtlsChqDist.execute(selecteeVillDistCodeStr,selecteeVillMandCodeStr,selecteeVillCodeStr,fromText, toText,fisal_year_season_spinSelectedFinYear,fisal_year_season_spinSelectedCode);

    }

    /**
     * First request of the chain for a village; its dialog is dismissed by
     * parsingFetchPPBStEndByVillResp or onError.
     */
    private void callGetFromToPPBNos(String villCode) {

        progressDialog=new ProgressDialog(ChequeDistribution.this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);progressDialog.setCancelable(false);progressDialog.show();

        FetchPPBStEndByVill fetchPPBStEndByVill=new FetchPPBStEndByVill(ChequeDistribution.this,activityVal);
        fetchPPBStEndByVill.execute(villCode);

    }

    /**
     * Needs progressDialog to have been created by an earlier request, since it dismisses it
     * without a null check.
     */
    public void onError(String msg) {

        progressDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Expects the property at propIndex to be a PPB_St_End_Vill object. With SuccessFlag "1" and a
     * usable start it stores the range and current date, fills page 1 into the locked from/to
     * fields, decides whether Next is needed, and then fetches that page. Any other flag only
     * closes the dialog, and a different property name also hides the range layout.
     */
    public void parsingFetchPPBStEndByVillResp(SoapObject sopObjRslt) {

        try {
            ///Get Flag value
            PropertyInfo pfInfo=new PropertyInfo();
            sopObjRslt.getPropertyInfo(propIndex,pfInfo);
            SoapObject sopPPBStartEndByVill=null;
            Object objPPBStartEndByVill=sopObjRslt.getProperty(propIndex);

            if (pfInfo.name.equals("PPB_St_End_Vill")&& objPPBStartEndByVill instanceof SoapObject) {
                sopPPBStartEndByVill=(SoapObject)objPPBStartEndByVill;


                String successFlagVal = sopPPBStartEndByVill.getProperty("SuccessFlag").toString().trim();
                if (successFlagVal.equalsIgnoreCase("1")) {

                    fromPPBNoServerStr=sopPPBStartEndByVill.getProperty("PPBStart").toString().trim();
                    toPPBNoServerStr=sopPPBStartEndByVill.getProperty("PPBEnd").toString().trim();

                    // CurrentDate is optional; without it currentDateStr keeps its earlier value,
                    // and an empty SOAP value falls back to a fixed date.
                    if (sopPPBStartEndByVill.hasProperty("CurrentDate")) {
                        currentDateStr = sopPPBStartEndByVill.getProperty("CurrentDate").toString().trim();

                        if (currentDateStr.equalsIgnoreCase("anyType{}")) {
                            currentDateStr = "05/01/2019";
                        }
                    }

                    fromPPBNOStart.setText("T"+selecteeVillCodeStr);

                    toPPBNOStart.setText("T"+selecteeVillCodeStr);

                    // A missing or empty start means the village has no PPB numbers, so the range
                    // views are hidden and "Data not found" is shown.
                    if (fromPPBNoServerStr != null&&fromPPBNoServerStr.isEmpty()==false&&fromPPBNoServerStr.equalsIgnoreCase("anyType{}")==false) {
                        hide_linear_layoutPPBNoFromTo.setVisibility(View.VISIBLE);
                        hideLyotDatePrevsNxtBtns.setVisibility(View.VISIBLE);
                        errorMsgTxt.setVisibility(View.GONE);

                        enter_ppbNoTitleTxt.setText("PPB Numbers("+fromPPBNoServerStr+"-"+toPPBNoServerStr+",*only 25 at a time)");

                        // Closed here because validatePPBNos opens a new dialog in the same field.
                        progressDialog.dismiss();

                        fromPPBEdt.setText(fromPPBNoServerStr);
                        // Both fields are locked, so the range can change only through Next and
                        // Previous.
                        fromPPBEdt.setEnabled(false);fromPPBEdt.setClickable(false);

                        try {
                            String forToStatic="";

                            int forToStaticIntegerVal=0;

                            // Page one holds 25 numbers: the end is start+24, so "0001" gives
                            // "0025" and "0101" gives "0125".
                            forToStaticIntegerVal =(Integer.parseInt(fromPPBNoServerStr) + 24);

                            forToStatic=String.format("%04d", forToStaticIntegerVal);

                            int forToStaticInt = Integer.parseInt(forToStatic);
                            int toServerInt = Integer.parseInt(toPPBNoServerStr);

                            // Page 1 is capped at the server end: start "0001" with end "0010"
                            // gives 25 ≥ 10, so the to field shows "0010" and Next stays hidden.
                            if (forToStaticInt >= toServerInt) {
                                toPPBEdt.setText(""+toPPBNoServerStr);

                            }else {
                                toPPBEdt.setText(""+forToStatic);
                            }

                            toPPBEdt.setEnabled(false);
                            toPPBEdt.setClickable(false);

                            if (Integer.parseInt(forToStatic)>=Integer.parseInt(toPPBNoServerStr)){
                                fetchDetailsNextBtn.setVisibility(View.GONE);

                            }else {
                                fetchDetailsNextBtn.setVisibility(View.VISIBLE);
                                int ppbInt=Integer.valueOf(toPPBNoServerStr);
                                // Integer division, e.g. start "0001" and end "0060" give
                                // 59/25 = 2, which callNext compares against nextCounter. It is
                                // only set here, so a range that fits on one page leaves the
                                // previous value in place.
                                noOfPages =((ppbInt-Integer.valueOf(fromPPBNoServerStr))/25);
                            }

                        }catch (Exception e){
                            //Still fetch the details for the range currently shown
                        }

                        // Loads page 1; a parse failure inside validatePPBNos hides the list
                        // instead of crashing.
                        try {
                            String fromText= fromPPBEdt.getText().toString().trim();
                            String toText= toPPBEdt.getText().toString().trim();
                            validatePPBNos(fromText,toText);
                        }catch (Exception e){
                            setValuesToNull();
                        }

                    } else {
                        progressDialog.dismiss();
                        hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                        hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);
                        errorMsgTxt.setVisibility(View.VISIBLE);
                        errorMsgTxt.setText("" + "Data not found");
                        return;
                    }

                } else {
                    progressDialog.dismiss();
                }
            } else {
                hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                progressDialog.dismiss();
            }

        }catch (Exception e){
            progressDialog.dismiss();
            setValuesToNull();
        }


    }

    /**
     * Takes the flag from the first FarmerDtls_ChqDist property and then reads every top-level
     * property with that name as one row. With flag "1" the list is rebuilt and the date button
     * and list layouts are shown; any other flag shows the server's SuccessMsg and hides the list.
     */
    public void parsingFetchFarmerDtlsChqDistResp(SoapObject sopObjRslt) {
        try {
            ///Get Flag value
            PropertyInfo pfInfo=new PropertyInfo();
            sopObjRslt.getPropertyInfo(propIndex,pfInfo);
            SoapObject sopFarmerDtlChqList=null;
            Object objFarmerDtlChqList=sopObjRslt.getProperty(propIndex);
            if (pfInfo.name.equals("FarmerDtls_ChqDist")&& objFarmerDtlChqList instanceof SoapObject) {
                sopFarmerDtlChqList = (SoapObject) objFarmerDtlChqList;
                String successFlagVal = sopFarmerDtlChqList.getProperty("SuccessFlag").toString().trim();
                if (successFlagVal.equalsIgnoreCase("1")) {

                    // Cleared in place so the current list object, which the adapter reads through
                    // the field, gets the new page's rows rather than adding to the old ones.
                    if (farmerChequeDistDetailsList.size()>0){
                        farmerChequeDistDetailsList.clear();
                    }

                    for (int n = 0; n < sopObjRslt.getPropertyCount(); n++) {
                        PropertyInfo pfJsonInfo=new PropertyInfo();
                        sopObjRslt.getPropertyInfo(n,pfJsonInfo);
                        Object objFarmerDtlsChqList=sopObjRslt.getProperty(n);
                        if (pfJsonInfo.name.equals("FarmerDtls_ChqDist")&& objFarmerDtlsChqList instanceof SoapObject){
                            SoapObject sopFarmerDtlsChqList=(SoapObject)objFarmerDtlsChqList;

                            // A missing field stays "", and an empty SOAP value becomes "--" for
                            // display. ChequeSeqNo instead becomes "", because it is sent back in
                            // the submit JSON.
                            String farmerName="";
                            if (sopFarmerDtlsChqList.hasProperty("FarmerName")) {
                                farmerName = sopFarmerDtlsChqList.getProperty("FarmerName").toString().trim();
                                if (farmerName.equalsIgnoreCase("anyType{}")) {
                                    farmerName = "--";
                                }
                            }

                            String bankName="";
                            if (sopFarmerDtlsChqList.hasProperty("BankName")) {
                                bankName = sopFarmerDtlsChqList.getProperty("BankName").toString().trim();
                                if (bankName.equalsIgnoreCase("anyType{}")) {
                                    bankName = "--";
                                }
                            }

                            String pPBNo="";
                            if (sopFarmerDtlsChqList.hasProperty("PPBNo")) {
                                pPBNo = sopFarmerDtlsChqList.getProperty("PPBNo").toString().trim();
                                if (pPBNo.equalsIgnoreCase("anyType{}")) {
                                    pPBNo = "--";
                                }
                            }

                            String chequeSeqNoStr="";
                            if (sopFarmerDtlsChqList.hasProperty("ChequeSeqNo")) {
                                chequeSeqNoStr = sopFarmerDtlsChqList.getProperty("ChequeSeqNo").toString().trim();if (chequeSeqNoStr.equalsIgnoreCase("anyType{}")) {
                                    chequeSeqNoStr = "";
                                }
                            }

                            String chequeNo="";
                            if (sopFarmerDtlsChqList.hasProperty("ChequeNo")) {
                                chequeNo = sopFarmerDtlsChqList.getProperty("ChequeNo").toString().trim();
                                if (chequeNo.equalsIgnoreCase("anyType{}")) {
                                    chequeNo = "--";
                                }
                            }

                            String amount="";
                            if (sopFarmerDtlsChqList.hasProperty("Amount")) {
                                amount = sopFarmerDtlsChqList.getProperty("Amount").toString().trim();
                                if (amount.equalsIgnoreCase("anyType{}")) {
                                    amount = "--";
                                }
                            }

                            FarmerChequeDistDetails farmerChequeDistDetails=new FarmerChequeDistDetails(farmerName,bankName,pPBNo,chequeSeqNoStr,chequeNo,amount);
                            farmerChequeDistDetailsList.add(farmerChequeDistDetails);
                        }

                    }

                    if (farmerChequeDistDetailsList.size()>0){
                        // The adapter is told to refresh only when at least one row was read.
                        farmerChequeDistDetailsAdapter.notifyDataSetChanged();
                    }

                    selectDateBtn.setVisibility(View.VISIBLE);
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.VISIBLE);
                    hide_lnout_farmerChqDistDetails.setVisibility(View.VISIBLE);

                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    String successMsg = sopFarmerDtlChqList.getProperty("SuccessMsg").toString().trim();
                    errorMsgTxt.setVisibility(View.VISIBLE);
                    errorMsgTxt.setText(""+successMsg);
                    setValuesToNull();
                }
            } else {
                progressDialog.dismiss();
            }

        }catch (Exception e){
            progressDialog.dismiss();
            setValuesToNull();
        }

    }

    /**
     * Resets the date and the selection flag and hides the list layouts; the row list, the server
     * range and the paging counters are left unchanged.
     */
    private void setValuesToNull(){
        ddMMyyyyStr="";MMddyyyyStr="";yyyyMMddStr="";chqSelectedOrNot=false;
        selectDateBtn.setText("Distributed Date");
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
    }

    /**
     * Reads the submit result under the property and flag names SucessData, SucessFlag and
     * SucessMsg, spelled as the code matches them. On flag "1" it clears the list, shows the
     * server message and requests the current page again; on any other flag it shows the message
     * in an alert.
     */
    public void parsingFetchDtlsJsonPPBDataResp(SoapObject sopObjRslt) {
        try {
            ///Get Flag value
            PropertyInfo pfInfo=new PropertyInfo();
            sopObjRslt.getPropertyInfo(propIndex,pfInfo);
            SoapObject sopSuccessData=null;
            Object objSuccessData=sopObjRslt.getProperty(propIndex);

            if (pfInfo.name.equals("SucessData")&& objSuccessData instanceof SoapObject) {
                sopSuccessData=(SoapObject)objSuccessData;

                String successFlagVal = sopSuccessData.getProperty("SucessFlag").toString().trim();

                if (successFlagVal.equalsIgnoreCase("1")) {

                    if (farmerChequeDistDetailsList.size()>0){
                        farmerChequeDistDetailsList.clear();
                    }

                    setValuesToNull();
                    progressDialog.dismiss();

                    String serverMsg = sopSuccessData.getProperty("SucessMsg").toString().trim();

                    Toast.makeText(this, ""+serverMsg, Toast.LENGTH_SHORT).show();

                    //Call FetchFarmerDtlsChqDist webservice
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            String fromText= fromPPBEdt.getText().toString().trim();
                            String toText= toPPBEdt.getText().toString().trim();
                            validatePPBNos(fromText,toText);
                        }
                    });


                } else {
                    progressDialog.dismiss();
                    String serverMsg = sopSuccessData.getProperty("SucessMsg").toString().trim();

                    // Only this exact server text opens the Play Store alert; every other message
                    // gets a plain alert.
                    if (serverMsg.equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")){
                        Utility.showAlertDialogToCallPlayStore(ChequeDistribution.this, "Info", "" + sopSuccessData.getProperty("SucessMsg").toString().trim(), true);
                    }else {
                        Utility.showAlertDialog(ChequeDistribution.this, "Info", "" + sopSuccessData.getProperty("SucessMsg").toString().trim(), true);
                    }

                }
            } else {
                progressDialog.dismiss();
            }

        }catch (Exception e){
            progressDialog.dismiss();
            setValuesToNull();
        }

    }


    /**
     * At start-up the list is empty, so getModel(false) returns an empty list and the RecyclerView
     * starts with no rows.
     */
    private void prepareFarmerChequeDistDetails() {
        farmerChequeDistDetailsList=getModel(false);

        farmerChequeDistDetailsAdapter=new FarmerChequeDistDetailsAdapter(farmerChequeDistDetailsList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ChequeDistribution.this);
        farmerDtlsChqDistRecyclerview.setLayoutManager(mLayoutManager);
        farmerDtlsChqDistRecyclerview.setItemAnimator(new DefaultItemAnimator());
        farmerDtlsChqDistRecyclerview.setAdapter(farmerChequeDistDetailsAdapter);
    }

    /**
     * Reads rows through the activity's farmerChequeDistDetailsList field, so replacing that field
     * changes what every bind and getItemCount sees.
     */
    public class FarmerChequeDistDetailsAdapter extends RecyclerView.Adapter<FarmerChequeDistDetailsHolder> {

        private FarmerChequeDistDetailsAdapterListener listener;

        /**
         * Points the activity field at the given list instead of keeping a copy, which is how the
         * Select All and Deselect All buttons swap in their new lists.
         */
        public FarmerChequeDistDetailsAdapter(List<FarmerChequeDistDetails> farmerChequeDetailsList) {
            farmerChequeDistDetailsList = farmerChequeDetailsList;
        }


        @Override
        public FarmerChequeDistDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.farmer_chq_dist_details_items_new, parent, false);


            return new FarmerChequeDistDetailsHolder(itemView);
        }

        @Override
        public void onBindViewHolder(FarmerChequeDistDetailsHolder holder, int position) {
            final FarmerChequeDistDetails mOpFarmersData = farmerChequeDistDetailsList.get(position);
            holder.farmer_name_txt.setText(""+mOpFarmersData.getFarmerName());
            holder.ppb_no_txt.setText(""+mOpFarmersData.getPPBNo());
            holder.bank_name_txt.setText(""+mOpFarmersData.getBankName());
            holder.cheque_no_txt.setText(""+mOpFarmersData.getChequeNo());
            holder.amt_txt.setText(""+mOpFarmersData.getAmount());

            // The checkbox state is taken from the model on every bind, so a recycled view shows
            // the row's own selection.
            holder.checkBox.setChecked(mOpFarmersData.getSelected());

            // The tag is reset on each bind, so the click handler toggles the row the view is
            // showing now.
            holder.checkBox.setTag(position);

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (Integer)holder.checkBox.getTag();
                    // The toggle is driven by the model's flag rather than the box's state,
                    // keeping the list that validateSubmit and callJSONStr read authoritative. The
                    // clicked view is the checkbox itself, and findViewById on a view returns that
                    // view when the id matches.
                    if (farmerChequeDistDetailsList.get(pos).getSelected()){
                        farmerChequeDistDetailsList.get(pos).setSelected(false);
                        CheckBox checkBox=view.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
                        checkBox.setChecked(false);
                    } else {
                        farmerChequeDistDetailsList.get(pos).setSelected(true);
                        CheckBox checkBox=view.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
                        checkBox.setChecked(true);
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
        void onContactSelected(FarmerChequeDistDetails farmerChequeDistDetails);
    }

    /**
     * Builds new row objects copying the name, PPB number, bank, cheque number, amount and
     * sequence number, with the selection forced to isSelect. The source rows are not changed, and
     * an empty list gives an empty result.
     */
    private ArrayList<FarmerChequeDistDetails> getModel(boolean isSelect){
        ArrayList list = new ArrayList();
        for (int i=0;i<farmerChequeDistDetailsList.size();i++){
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


///Finacial Year Season Master

    /**
     * @param spinnerVal spinner to fill with the seasons
     * @param assignMode 1 = without the "Select Season" placeholder entry
     */
    private void assignFinYearSeasonMstSpin(Spinner spinnerVal,int assignMode) {

        // The three lists run in parallel by spinner position. With mode 0 each starts with a
        // placeholder ("Select Season", "0", "0"), so position p maps to season p-1 in all three
        // lists alike.
        seasonDescList = new ArrayList<>();
        if (assignMode!=1) {
            seasonDescList.add("Select Season");
        }

        finYearList = new ArrayList<>();
        if (assignMode!=1) {
            finYearList.add("0");
        }

        seasonCodeList = new ArrayList<>();
        if (assignMode!=1) {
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

        spinnerVal.requestFocus();
        Utility.assignArrayAdpListToSpin(ChequeDistribution.this, seasonDescList, spinnerVal);

        spinnerVal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fisal_year_season_spinPostion = position;
                // A real season resets paging and the stored range, shows the village spinner and
                // moves it back to its placeholder, so a village has to be picked again for the
                // new season before its range is fetched.
                if (fisal_year_season_spinPostion > 0) {
                    nextCounter=1;
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr="";toPPBNoServerStr="";
                    fetchDetailsNextBtn.setVisibility(View.GONE);fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();

                    hide_lnout_vill_spin.setVisibility(View.VISIBLE);
                    villageSpin.setSelection(0);
                    fisal_year_season_spinSelectedCode = seasonCodeList.get(fisal_year_season_spinPostion);
                    fisal_year_season_spinSelectedFinYear = finYearList.get(fisal_year_season_spinPostion);
                } else {
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_lnout_vill_spin.setVisibility(View.GONE);
                    fisal_year_season_spinSelectedCode = "";
                    fisal_year_season_spinSelectedFinYear = "";

                    nextCounter=1;
                    errorMsgTxt.setVisibility(View.GONE);
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    fromPPBNoServerStr="";toPPBNoServerStr="";
                    fetchDetailsNextBtn.setVisibility(View.GONE);fetchDetailsPreviousBtn.setVisibility(View.GONE);
                    setValuesToNull();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(ChequeDistribution.this, NavigationMenu.class);
        startActivity(i);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and Home key presses are consumed here (returning true) and go to NavigationMenu;
        // other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent i = new Intent(ChequeDistribution.this, NavigationMenu.class);
            startActivity(i);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
