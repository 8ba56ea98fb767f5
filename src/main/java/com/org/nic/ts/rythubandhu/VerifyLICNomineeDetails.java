/*
 * Lets a user pick a village, page through its PPB number range 25 numbers at a time, review the
 * LIC nominee details the server returns for each page, tick rows and submit the ticked PPB
 * numbers for approval. Choosing a village starts FetchPPBStEndByVill.
 * parsingFetchPPBStEndByVillResp handles a range reply: it fills the first page into two read-only
 * fields and calls validatePPBNos, which starts FetchLICFarmerDtlsVerifyMAO.
 * parsingFetchLICFarmerDtlsVerifyMAOResp refills the shared row list that the RecyclerView adapter
 * binds from. Next and Previous rewrite the range fields using nextCounter and noOfPages and fetch
 * again. Each request creates progressDialog before it starts, and the reply handlers and onError
 * dismiss it, so a request must precede its handler.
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
import com.org.nic.ts.rythubandhu.Model.FetchLICFarmerDtlsVerifyMAODts;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.ViewHolder.FetchLICFarmerDtlsVerifyMAOHolder;
import com.org.nic.ts.rythubandhu.WebServices.FetchLICFarmerDtlsVerifyMAO;
import com.org.nic.ts.rythubandhu.WebServices.FetchPPBStEndByVill;
import com.org.nic.ts.rythubandhu.WebServices.LICFarmerDtlsApproveVerifyLICNominee;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VerifyLICNomineeDetails extends AppCompatActivity {

    private static final String TAG = VerifyLICNomineeDetails.class.getSimpleName();
    private ImageView backImgView;
    private ProgressDialog progressDialog;
    /**
     * Index of the reply property that each parser inspects to recognise the reply. It stays 0
     * because the loops declare their own i, so only the first property decides which branch a
     * parser takes.
     */
    int i = 0;
    private DatabaseHelper db;
    private Spinner districtSpin, mandalSpin, villageSpin;
    private List<String> mandalNamesList, villageNamesList;
    private LinearLayout hide_linear_layoutPPBNoFromTo;
    private TextView fromPPBNOStart, toPPBNOStart, enter_ppbNoTitleTxt, errorMsgTxt;
    private EditText fromPPBEdt, toPPBEdt;
    /**
     * Start and end of the selected village's PPB range as the server sent them. Paging, the
     * page-size checks and validatePPBNos all parse them as integers, so they must be numeric once
     * a village is loaded. Choosing the prompt entry resets them to empty strings.
     */
    private String fromPPBNoServerStr = "", toPPBNoServerStr = "";
    private Button fetchDetailsNextBtn, fetchDetailsPreviousBtn;
    /**
     * nextCounter is the 1-based number of the page now shown. callNext compares it with noOfPages
     * to decide when the next step reaches the final, possibly shorter page.
     * callPreviousFecthChqDtls treats a value of 2 as stepping back onto the first page.
     */
    private int nextCounter = 1, noOfPages = 0;
    /**
     * Codes of the village picked in the spinner, copied from its Village entry. They are passed
     * as district, mandal and village to every detail fetch.
     */
    private String selecteeVillCodeStr = "", selecteeVillMandCodeStr = "", selecteeVillDistCodeStr = "";
    private Button btnselect, btndeselect, btnnext;
    /**
     * Set only by validateChqSelectedOrNot, which can only turn it true. Every path that starts a
     * new check or a new page resets it to false first.
     */
    private boolean chqSelectedOrNot = false;
    private RecyclerView farmerDtlsChqDistRecyclerview;
    private FarmerChequeDistDetailsAdapter farmerChequeDistDetailsAdapter;
    /**
     * Rows shown in the list. The adapter keeps no list of its own: its constructor stores the
     * list it is given in this field and binds from the field. The parser clearing and refilling
     * this field, followed by notifyDataSetChanged, therefore redraws the screen.
     */
    private List<FetchLICFarmerDtlsVerifyMAODts> farmerChequeDistDetailsList = new ArrayList<>();
    private LinearLayout hide_recyclerviewSelectDeselect_btns_lnout, hide_lnout_farmerChqDistDetails, hideLyotDatePrevsNxtBtns;
    private Button selectDateBtn;
    /**
     * Passed together with this activity to each web-service task this screen starts.
     */
    int activityVal = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the views inflated afterwards pick up its
        // styles.
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_licnominee_details);

        //Create database
        db = new DatabaseHelper(getApplicationContext());

        backImgView = (ImageView) findViewById(R.id.back_btn);

        // The on-screen back arrow behaves like the back key: it opens the LIC menu and finishes
        // this screen instead of returning to whatever was below it.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VerifyLICNomineeDetails.this, LICNavigationMenu.class));
                VerifyLICNomineeDetails.this.finish();
            }
        });

        initializeViews();
    }

    /**
     * Finds the views and hides every result section until data arrives. Builds the village
     * spinner from the local database, using the district, mandal and cluster codes in shared
     * preferences, and wires up all buttons and listeners.
     */
    private void initializeViews() {
        villageSpin = (Spinner) findViewById(R.id.verify_lic_village_spin);
        fromPPBNOStart = (TextView) findViewById(R.id.verify_lic_from_ppb_no_start);
        toPPBNOStart = (TextView) findViewById(R.id.verify_lic_to_ppb_no_start);
        fromPPBEdt = (EditText) findViewById(R.id.verify_lic_from_ppbno_edt);
        toPPBEdt = (EditText) findViewById(R.id.verify_lic_to_ppbno_edt);
        errorMsgTxt = (TextView) findViewById(R.id.verify_lic_error_msg_txt);
        // The error text stays hidden until a reply reports no data or a failure message.
        errorMsgTxt.setVisibility(View.GONE);
        enter_ppbNoTitleTxt = (TextView) findViewById(R.id.verify_lic_enter_ppb_no_title_txt);
        // The block holding the range fields and the paging buttons stays hidden until a village
        // reply carries a usable range.
        hideLyotDatePrevsNxtBtns = (LinearLayout) findViewById(R.id.hide_lyot_verify_lic_date_prevs_nxt);
        hideLyotDatePrevsNxtBtns.setVisibility(View.GONE);

        fetchDetailsNextBtn = (Button) findViewById(R.id.verify_lic_fetch_details_btn);
        fetchDetailsNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callNext();
            }
        });

        fetchDetailsPreviousBtn = (Button) findViewById(R.id.verify_lic_fetch_details_previous_btn);
        // Previous starts hidden because the first fetch always shows the first page.
        fetchDetailsPreviousBtn.setVisibility(View.GONE);
        fetchDetailsPreviousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPreviousFecthChqDtls();
            }
        });

        hide_linear_layoutPPBNoFromTo = findViewById(R.id.hide_linear_layout_verify_lic_ppb_no_from_to);
        hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);

        hide_recyclerviewSelectDeselect_btns_lnout = findViewById(R.id.hide_lnout_verify_lic_recyclerview_select_deselect_btns);
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails = findViewById(R.id.hide_lnout_verify_lic_nominee_details);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);

        String distCodeStr, mandCodeStr, clusterCodeStr;

        // Each code defaults to an empty string when the preference is absent.
        distCodeStr = Utility.getSharedPreferences(VerifyLICNomineeDetails.this).getString("DistCode", "");
        mandCodeStr = Utility.getSharedPreferences(VerifyLICNomineeDetails.this).getString("MandCode", "");
        clusterCodeStr = Utility.getSharedPreferences(VerifyLICNomineeDetails.this).getString("ClusterCode", "");

        // A missing or empty code, the literal text anyType{}, and 0 all count as unset. The
        // district and mandal then fall back to fixed codes so the database queries always receive
        // a value.
        if (distCodeStr == null || distCodeStr.isEmpty() || distCodeStr.equalsIgnoreCase("anyType{}") || distCodeStr.equalsIgnoreCase("0")) {
            distCodeStr = "13";
        }
        if (mandCodeStr == null || mandCodeStr.isEmpty() || mandCodeStr.equalsIgnoreCase("anyType{}") || mandCodeStr.equalsIgnoreCase("0")) {
            mandCodeStr = "1";
        }

        db.getAllDistrictData();
        List<Mandal> mandal_list = db.getAllMandalData(distCodeStr);

        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");
        for (int i = 0; i < mandal_list.size(); i++) {
            mandalNamesList.add(mandal_list.get(i).getMandName());
        }

        List<Village> village_list = null;
        // With no usable cluster code, villages are loaded by district and mandal alone; with one,
        // the cluster code narrows the query.
        if (clusterCodeStr == null || clusterCodeStr.isEmpty() || clusterCodeStr.equalsIgnoreCase("anyType{}") || clusterCodeStr.equalsIgnoreCase("0")) {
            village_list = db.getAllVillageDataPPBNoNotNull(distCodeStr, mandCodeStr);
        }else {
            village_list = db.getAllVillageBasedOnClusterData(distCodeStr, mandCodeStr, clusterCodeStr);
        }

        villageNamesList = new ArrayList<>();
        // The prompt entry sits at position 0, so spinner position p maps to village list index p
        // - 1 in the selection listener.
        villageNamesList.add("Select Village");
        for (int i = 0; i < village_list.size(); i++) {
            villageNamesList.add(village_list.get(i).getVillName());
        }

        // With no villages found, the spinner is left without an adapter, so no village can be
        // chosen.
        if (villageNamesList.size() > 1)
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, villageSpin);

        // The anonymous listener can only capture a final variable, hence this copy of the list.
        final List<Village> finalVillage_list = village_list;

        villageSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing a real village resets paging to page 1 and puts placeholder prefixes
                // back on the range labels. It clears both fields and hides every result section
                // and paging button, so nothing from the previous village remains visible while
                // the new range is requested.
                if (position > 0) {
                    nextCounter = 1;
                    selecteeVillCodeStr = finalVillage_list.get(position - 1).getVillCode();
                    selecteeVillMandCodeStr = finalVillage_list.get(position - 1).getMandCode();
                    selecteeVillDistCodeStr = finalVillage_list.get(position - 1).getDistCode();


                    fromPPBNOStart.setText("TXXXXXXX");
                    fromPPBEdt.setText("");
                    toPPBNOStart.setText("TXXXXXXX");
                    toPPBEdt.setText("");
                    hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
                    hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
                    fetchDetailsNextBtn.setVisibility(View.GONE);
                    fetchDetailsPreviousBtn.setVisibility(View.GONE);

                    // Without connectivity the spinner returns to the prompt, which fires this
                    // listener again with position 0 and runs the reset branch below.
                    if (!Utility.checkConnectivity()) {
                        Utility.showAlertDialog(VerifyLICNomineeDetails.this, "Internet Connectivity", "Check your internet connectivity.", false);
                        villageSpin.setSelection(0);
                    } else {
                        callGetFromToPPBNos(selecteeVillCodeStr);
                    }

                } else {
                    // The prompt entry clears the stored server range and hides the range block,
                    // the paging buttons and the list, leaving nothing tied to a village.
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

        farmerDtlsChqDistRecyclerview = (RecyclerView) findViewById(R.id.verify_lic_nominee_dtls_recyclerview);
        farmerDtlsChqDistRecyclerview.setHasFixedSize(true);
        // Attaches the layout manager and a first, empty adapter before any rows exist.
        prepareFarmerChequeDistDetails();

        btnselect = (Button) findViewById(R.id.verify_lic_select_all_btn);
        btndeselect = (Button) findViewById(R.id.verify_lic_deselect_all_btn);
        btnnext = (Button) findViewById(R.id.verify_lic_submit_btn);

        btnselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select all and Deselect all rebuild the rows as fresh copies with every selected
                // flag set to the given value. The new adapter's constructor makes that copy the
                // shared list, so later checks and the submit read the new flags.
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
                // Submit checks that at least one row is ticked before anything is sent.
                validateSubmit();
            }
        });
    }

    /**
     * Dismisses the progress dialog of the request in flight and shows the message as a short
     * toast. A request must already have created progressDialog before this is called.
     */
    public void onError(String result) {
        progressDialog.dismiss();
        Toast.makeText(VerifyLICNomineeDetails.this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the village range reply. Only when the first property is a PPB_St_End_Vill element
     * with SuccessFlag 1 and a non-empty PPBStart does it show the range, fill the first page into
     * the read-only fields and fetch that page. A flag other than 1 or a differently named element
     * just dismisses the dialog. Any exception dismisses it and hides the list.
     */
    public void parsingFetchPPBStEndByVillResp(SoapObject response) {
        try {
            PropertyInfo propertyInfo = new PropertyInfo();
            response.getPropertyInfo(i, propertyInfo);
            Object property = response.getProperty(i);

            if (propertyInfo.name.equals("PPB_St_End_Vill") && property instanceof SoapObject) {
                SoapObject sOb = (SoapObject) property;

                //Validating successFlag
                String successFrg = sOb.getProperty("SuccessFlag").toString().trim();
                if (successFrg.trim().equalsIgnoreCase("1")) {
                    fromPPBNoServerStr = sOb.getProperty("PPBStart").toString().trim();
                    toPPBNoServerStr = sOb.getProperty("PPBEnd").toString().trim();

                    // Both labels in front of the number fields show the letter T followed by the
                    // village code.
                    fromPPBNOStart.setText("T" + selecteeVillCodeStr);
                    toPPBNOStart.setText("T" + selecteeVillCodeStr);

                    // An empty start, including the literal anyType{}, means the village has no
                    // range. The block is hidden and "Data not found" is shown instead.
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
                        // The title shows the full server range and the limit of 25 numbers per
                        // fetch.
                        enter_ppbNoTitleTxt.setText("PPB Numbers" + "(" + fromPPBNoServerStr + "-" + toPPBNoServerStr + ",*only 25 at a time)");
                        progressDialog.dismiss();
                        fromPPBEdt.setText(fromPPBNoServerStr);

                        // The range fields are display-only. Only the paging buttons move them,
                        // which keeps each page within the server's range and within 25 numbers.
                        fromPPBEdt.setEnabled(false);
                        fromPPBEdt.setClickable(false);

                        int pageEndInt, toPPBNOStartInt;
                        String pageEndStr;
                        try {
                            // Computes the end of the first page as a zero-padded four-digit
                            // string, start + 24: "0001" gives "0025" and "0040" gives "0064".
                            // The padding matters because later code compares against the
                            // literal "0001".
                            pageEndStr = String.format("%04d", Integer.parseInt(fromPPBNoServerStr) + 24);
                            pageEndInt = Integer.parseInt(pageEndStr);
                            toPPBNOStartInt = Integer.parseInt(toPPBNoServerStr);


                            // The first page ends at start + 24 unless that passes the server end.
                            // With start 0001 and end 0010 the fields read 0001 to 0010; with end
                            // 0100 they read 0001 to 0025.
                            if (pageEndInt >= toPPBNOStartInt) {
                                toPPBEdt.setText("" + toPPBNoServerStr);
                            } else {
                                toPPBEdt.setText("" + pageEndStr);
                            }

                            toPPBEdt.setEnabled(false);
                            toPPBEdt.setClickable(false);

                            int pageEndStrInt = Integer.parseInt(pageEndStr);
                            int toPPBNoServerStrInt = Integer.parseInt(toPPBNoServerStr);
                            // Next is shown only when more numbers remain past this page. The page
                            // count is the number of pages before the last one, so a range 0001 to
                            // 0130 gives 129 / 25 = 5 and 0001 to 0050 gives 1.
                            if (pageEndStrInt >= toPPBNoServerStrInt) {
                                fetchDetailsNextBtn.setVisibility(View.GONE);
                            } else {
                                fetchDetailsNextBtn.setVisibility(View.VISIBLE);
                                noOfPages = (Integer.valueOf(toPPBNoServerStr) - Integer.valueOf(fromPPBNoServerStr)) / 25;
                            }
                        } catch (Exception e) {
                            // the fetch below is still attempted with the current field values
                        }

                        try {
                            // Fetches the first page using whatever the fields now hold. A
                            // non-numeric value makes validatePPBNos throw before any request
                            // starts, and the list section is then hidden.
                            validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
                        } catch (Exception e) {
                            setValuesToNull();
                        }
                    }
                } else {
                    progressDialog.dismiss();
                }
            } else {
                hide_linear_layoutPPBNoFromTo.setVisibility(View.GONE);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            setValuesToNull();
        }
    }

    /**
     * Handles the page-of-rows reply. SuccessFlag is read from the first property only. On
     * success, every LIC_FarmerData property in the reply becomes one row, so a single reply
     * carries the whole page. On failure the reply's SuccessMsg is shown and the list is hidden.
     * Any exception dismisses the dialog and hides the list.
     */
    public void parsingFetchLICFarmerDtlsVerifyMAOResp(SoapObject response) {
        try {
            PropertyInfo propertyInfo = new PropertyInfo();
            response.getPropertyInfo(i, propertyInfo);
            Object property = response.getProperty(i);

            if (propertyInfo.name.equals("LIC_FarmerData") && property instanceof SoapObject) {
                SoapObject sOb = (SoapObject) property;

                String successFlag = sOb.getProperty("SuccessFlag").toString().trim();
                if (successFlag.trim().equalsIgnoreCase("1")) {
                    //Clearing list on response success
                    if (farmerChequeDistDetailsList.size() > 0) {
                        farmerChequeDistDetailsList.clear();
                    }

                    // Walks every property of the reply, the first included. Each LIC_FarmerData
                    // element must carry all the fields read below, because getProperty on a
                    // missing name throws and the outer catch then hides the list.
                    for (int i = 0; i < response.getPropertyCount(); i++) {
                        //Getting Data
                        PropertyInfo propertyInfo1 = new PropertyInfo();
                        response.getPropertyInfo(i, propertyInfo1);
                        Object property1 = response.getProperty(i);

                        if (propertyInfo1.name.equals("LIC_FarmerData") && property1 instanceof SoapObject) {
                            SoapObject lst = (SoapObject) property1;
                            Object data;

                            // Every field is handled the same way: its text is trimmed, and the
                            // literal anyType{} becomes an empty string. The adapter's empty-name
                            // checks rely on this.
                            data = lst.getProperty("PPBNo");
                            String ppbNo = data.toString().trim();
                            if (ppbNo.equalsIgnoreCase("anyType{}")) {
                                ppbNo = "";
                            }

                            data = lst.getProperty("Surname_Farmer");
                            String surname_farmer = data.toString().trim();
                            if (surname_farmer.equalsIgnoreCase("anyType{}")) {
                                surname_farmer = "";
                            }

                            data = lst.getProperty("FarmerName");
                            String farmer_name = data.toString().trim();
                            if (farmer_name.equalsIgnoreCase("anyType{}")) {
                                farmer_name = "";
                            }

                            data = lst.getProperty("SurName_Father");
                            String surName_father = data.toString().trim();
                            if (surName_father.equalsIgnoreCase("anyType{}")) {
                                surName_father = "";
                            }

                            data = lst.getProperty("FatherName");
                            String father_name = data.toString().trim();
                            if (father_name.equalsIgnoreCase("anyType{}")) {
                                father_name = "";
                            }

                            data = lst.getProperty("Surname_Husband");
                            String surname_husband = data.toString().trim();
                            if (surname_husband.equalsIgnoreCase("anyType{}")) {
                                surname_husband = "";
                            }

                            data = lst.getProperty("HusbandName");
                            String husband_name = data.toString().trim();
                            if (husband_name.equalsIgnoreCase("anyType{}")) {
                                husband_name = "";
                            }

                            data = lst.getProperty("AadharNo");
                            String aadharNo = data.toString().trim();
                            if (aadharNo.equalsIgnoreCase("anyType{}")) {
                                aadharNo = "";
                            }

                            data = lst.getProperty("MobileNo");
                            String mobileNo = data.toString().trim();
                            if (mobileNo.equalsIgnoreCase("anyType{}")) {
                                mobileNo = "";
                            }

                            data = lst.getProperty("DOB");
                            String dob = data.toString().trim();
                            if (dob.equalsIgnoreCase("anyType{}")) {
                                dob = "";
                            }

                            data = lst.getProperty("Age");
                            String age = data.toString().trim();
                            if (age.equalsIgnoreCase("anyType{}")) {
                                age = "";
                            }

                            data = lst.getProperty("Address_Farmer");
                            String address_farmer = data.toString().trim();
                            if (address_farmer.equalsIgnoreCase("anyType{}")) {
                                address_farmer = "";
                            }

                            data = lst.getProperty("NomineeName");
                            String nomineeName = data.toString().trim();
                            if (nomineeName.equalsIgnoreCase("anyType{}")) {
                                nomineeName = "";
                            }

                            data = lst.getProperty("RelationCode");
                            String relationCode = data.toString().trim();
                            if (relationCode.equalsIgnoreCase("anyType{}")) {
                                relationCode = "";
                            }

                            data = lst.getProperty("N_AadharId");
                            String n_AadharId = data.toString().trim();
                            if (n_AadharId.equalsIgnoreCase("anyType{}")) {
                                n_AadharId = "";
                            }

                            data = lst.getProperty("N_MobileNo");
                            String n_MobileNo = data.toString().trim();
                            if (n_MobileNo.equalsIgnoreCase("anyType{}")) {
                                n_MobileNo = "";
                            }

                            data = lst.getProperty("N_Age");
                            String n_Age = data.toString().trim();
                            if (n_Age.equalsIgnoreCase("anyType{}")) {
                                n_Age = "";
                            }

                            data = lst.getProperty("N_Address");
                            String n_Address = data.toString().trim();
                            if (n_Address.equalsIgnoreCase("anyType{}")) {
                                n_Address = "";
                            }

                            data = lst.getProperty("GuardianName");
                            String guardianName = data.toString().trim();
                            if (guardianName.equalsIgnoreCase("anyType{}")) {
                                guardianName = "";
                            }

                            data = lst.getProperty("GuardianRelation");
                            String guardianRelation = data.toString().trim();
                            if (guardianRelation.equalsIgnoreCase("anyType{}")) {
                                guardianRelation = "";
                            }

                            data = lst.getProperty("GuardianAadhaar");
                            String guardianAadhaar = data.toString().trim();
                            if (guardianAadhaar.equalsIgnoreCase("anyType{}")) {
                                guardianAadhaar = "";
                            }


                            // The constructor arguments follow the order in which the fields were
                            // read. A change to the model's parameter order must be matched here.
                            FetchLICFarmerDtlsVerifyMAODts farmerDetails = new FetchLICFarmerDtlsVerifyMAODts(ppbNo, surname_farmer, farmer_name, surName_father, father_name, surname_husband, husband_name, aadharNo, mobileNo, dob, age, address_farmer, nomineeName, relationCode, n_AadharId, n_MobileNo, n_Age, n_Address, guardianName, guardianRelation, guardianAadhaar);
                            farmerChequeDistDetailsList.add(farmerDetails);
                        }

                    }
                    // The adapter is told to redraw only when the page produced at least one row.
                    if (farmerChequeDistDetailsList.size() > 0) {
                        farmerChequeDistDetailsAdapter.notifyDataSetChanged();
                    }

                    // The list and its select buttons appear even after a successful reply, once
                    // the rows are in place.
                    hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.VISIBLE);
                    hide_lnout_farmerChqDistDetails.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();
                    errorMsgTxt.setVisibility(View.VISIBLE);
                    // The failure text comes from the reply's SuccessMsg property and replaces the
                    // error label's content.
                    Object msg = sOb.getProperty("SuccessMsg");
                    errorMsgTxt.setText("" + msg.toString().trim());
                    setValuesToNull();
                }
            } else {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            setValuesToNull();
        }
    }

    /**
     * Clears the selection flag and hides the list and its select buttons. The rows themselves
     * stay in the list until the next successful fetch clears them.
     */
    private void setValuesToNull() {
        chqSelectedOrNot = false;
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
    }

    /**
     * Handles the approval reply. The element and property names are spelled SucessData,
     * SucessFlag and SucessMsg and must match the reply exactly. On success it shows the message
     * and fetches the current page again. Otherwise it shows the message in a dialog.
     */
    public void parsingLICFarmerDtlsApproveResp(SoapObject response) {
        try {
            PropertyInfo propertyInfo = new PropertyInfo();
            response.getPropertyInfo(i, propertyInfo);
            Object property = response.getProperty(i);

            if (propertyInfo.name.equals("SucessData") && property instanceof SoapObject) {
                SoapObject sOb = (SoapObject) property;

                //Validating successFlag
                String successFrg = sOb.getProperty("SucessFlag").toString().trim();
                if (successFrg.trim().equalsIgnoreCase("1")) {
                    setValuesToNull();
                    progressDialog.dismiss();
                    Object msg = sOb.getProperty("SucessMsg");
                    Toast.makeText(VerifyLICNomineeDetails.this, "" + msg.toString().trim(), Toast.LENGTH_SHORT).show();

                    // After the toast, this waits one second on the UI thread and then refetches
                    // the same range from the unchanged fields, so the list reloads with the
                    // server's current rows.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            validatePPBNos(fromPPBEdt.getText().toString().trim(), toPPBEdt.getText().toString().trim());
                        }
                    });

                } else {
                    Object msg;
                    progressDialog.dismiss();
                    msg = sOb.getProperty("SucessMsg");
                    // Only this exact message text opens the Play Store dialog; any other failure
                    // text gets a plain info dialog.
                    if (msg.toString().trim().equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")) {
                        Utility.showAlertDialogToCallPlayStore(VerifyLICNomineeDetails.this, "Info", "" + msg.toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(VerifyLICNomineeDetails.this, "Info", "" + msg.toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            setValuesToNull();
        }
    }

    /**
     * Returns true when at least one row is ticked and false for an empty list. Since it can only
     * set the flag to true, callers reset chqSelectedOrNot to false first, or an earlier true
     * would stick.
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
     * Builds a JSON array with one object per ticked row, each holding only that row's PPB number
     * under the key PPBNO. Two ticked rows out of five give an array of two objects. If building
     * fails, an empty string is returned.
     */
    private String callJSONStr() {
        String jsonStr = "";
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < farmerChequeDistDetailsList.size(); i++) {
                if (farmerChequeDistDetailsList.get(i).getSelected()) {
                    JSONObject obj = new JSONObject();
                    obj.put("PPBNO", farmerChequeDistDetailsList.get(i).getPPBNo());
                    jsonArray.put(obj);
                }
            }
            jsonStr = jsonArray.toString();
        } catch (Exception e) {
        }
        return jsonStr;
    }

    /**
     * Hides the keyboard and parses both range fields and both server bounds, so any non-numeric
     * value throws NumberFormatException before the dialog appears. It then shows the progress
     * dialog and requests the rows between fromPPBStr and toPPBStr for the selected village.
     */
    private void validatePPBNos(String fromPPBStr, String toPPBStr) {
        Utility.callHideKeyBoard(VerifyLICNomineeDetails.this);
        int fromPPBInt = Integer.parseInt(fromPPBStr);

        int fromPPBInt1 = Integer.parseInt(fromPPBNoServerStr);
        int toPPBInt1 = Integer.parseInt(toPPBNoServerStr);

        int toPPBInt = Integer.parseInt(toPPBStr);

        //Call Web service
        progressDialog = new ProgressDialog(VerifyLICNomineeDetails.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The task receives its arguments in this order: district, mandal, village, range start,
        // range end.
        new FetchLICFarmerDtlsVerifyMAO(VerifyLICNomineeDetails.this, activityVal).execute(selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr, fromPPBStr, toPPBStr);

    }

    /**
     * Steps one page back from the current start. It first clears the error text and the selection
     * flag and hides the list, so rows from the page being left never stay visible during the
     * fetch.
     */
    private void callPreviousFecthChqDtls() {
        errorMsgTxt.setVisibility(View.GONE);
        chqSelectedOrNot = false;
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
        //from
        String fromPPBStr = fromPPBEdt.getText().toString().trim();
        String toPPBStr = toPPBEdt.getText().toString().trim();
        // A counter of 2 means stepping back onto the first page. That page starts at the
        // server's start and ends one before the current start, so 0026 gives 0001 to 0025.
        if (nextCounter == 2) {
            int fromPPBStrInt = Integer.valueOf(fromPPBStr) - 1;
            String fromPPBStrInt1 = String.format("%04d", fromPPBStrInt);

            fromPPBEdt.setText(fromPPBNoServerStr);
            toPPBEdt.setText("" + fromPPBStrInt1);
            nextCounter--;
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
        } else {
            // Any other counter steps back a full page of 25 ending one before the current start:
            // a start of 0051 gives 0026 to 0050.
            int fromPPBStrInt = Integer.valueOf(fromPPBStr) - 25;
            int toPPBStrInt = Integer.valueOf(fromPPBStr) - 1;

            String fromPPBStrInt1 = String.format("%04d", fromPPBStrInt);
            String toPPBStrInt1 = String.format("%04d", toPPBStrInt);

            fromPPBEdt.setText("" + fromPPBStrInt1);
            toPPBEdt.setText("" + toPPBStrInt1);
            nextCounter--;
        }

        String fromPPBStr1 = fromPPBEdt.getText().toString().trim();
        String toPPBStr1 = toPPBEdt.getText().toString().trim();

        // Previous is hidden once the start is back at the server's start. Otherwise Next is
        // shown, since a step back always leaves a page ahead.
        if (fromPPBStr1.equalsIgnoreCase(fromPPBNoServerStr)) {
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fromPPBStr1, toPPBStr1);
        } else {
            fetchDetailsNextBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromPPBStr1, toPPBStr1);
        }
    }

    /**
     * Steps one page forward from the current end. When nextCounter equals noOfPages, the next
     * page runs from end + 1 to the server's end and Next is hidden; otherwise it covers end + 1
     * to end + 25. For a server range of 0001 to 0060, noOfPages is 59 / 25 = 2. Page 1 is 0001 to
     * 0025, Next gives 0026 to 0050, and Next again gives 0051 to 0060 and hides Next.
     */
    private void callNext() {
        errorMsgTxt.setVisibility(View.GONE);
        chqSelectedOrNot = false;
        hide_recyclerviewSelectDeselect_btns_lnout.setVisibility(View.GONE);
        hide_lnout_farmerChqDistDetails.setVisibility(View.GONE);
        //from
        String fromPPBStr = fromPPBEdt.getText().toString().trim();
        String toPPBStr = toPPBEdt.getText().toString().trim();
        if (nextCounter == noOfPages) {
            int fromPPBStrInt = Integer.valueOf(toPPBStr) + 1;
            String fromPPBStrInt1 = String.format("%04d", fromPPBStrInt);

            fromPPBEdt.setText("" + fromPPBStrInt1);
            toPPBEdt.setText("" + toPPBNoServerStr);
            nextCounter++;
            fetchDetailsNextBtn.setVisibility(View.GONE);
        } else {
            int fromPPBStrInt = Integer.valueOf(toPPBStr) + 1;
            int toPPBStrInt = Integer.valueOf(toPPBStr) + 25;

            String fromPPBStrInt1 = String.format("%04d", fromPPBStrInt);
            String toPPBStrInt1 = String.format("%04d", toPPBStrInt);

            fromPPBEdt.setText("" + fromPPBStrInt1);
            toPPBEdt.setText("" + toPPBStrInt1);
            nextCounter++;

        }

        String fromPPBStr1 = fromPPBEdt.getText().toString().trim();
        String toPPBStr1 = toPPBEdt.getText().toString().trim();

        // Previous is hidden only when the new start reads exactly 0001; any other start shows it.
        if (fromPPBStr1.equalsIgnoreCase("0001")) {
            fetchDetailsPreviousBtn.setVisibility(View.GONE);
            validatePPBNos(fromPPBStr1, toPPBStr1);
        } else {
            fetchDetailsPreviousBtn.setVisibility(View.VISIBLE);
            validatePPBNos(fromPPBStr1, toPPBStr1);
        }
    }

    /**
     * Resets the flag, then refuses to submit when nothing is ticked. Otherwise it shows the
     * dialog and sends the ticked PPB numbers as JSON, the stored UserId (empty if absent) and the
     * app version text from Utility.
     */
    private void validateSubmit() {
        chqSelectedOrNot = false;
        if (!validateChqSelectedOrNot()) {
            Utility.showAlertDialog(VerifyLICNomineeDetails.this, "Info", "Check at-least one LIC Nominee PPB Number.", true);
        } else {
            progressDialog = new ProgressDialog(VerifyLICNomineeDetails.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Submitting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new LICFarmerDtlsApproveVerifyLICNominee(VerifyLICNomineeDetails.this, activityVal).execute(callJSONStr(), Utility.getSharedPreferences(VerifyLICNomineeDetails.this).getString("UserId", ""), Utility.getVersionNameCode(this));
        }

    }

    /**
     * Callback shape for a chosen row, taking that row's model; the adapter holds a field of this
     * type.
     */
    public interface FarmerChequeDistDetailsAdapterListener {
        void onContactSelected(FetchLICFarmerDtlsVerifyMAODts contact);
    }

    /**
     * Starts the rows as unselected copies of whatever the list holds, which is nothing on first
     * open. It attaches the vertical layout manager and the item animator once; later adapters
     * replace only the adapter.
     */
    private void prepareFarmerChequeDistDetails() {
        farmerChequeDistDetailsList = getModel(false);
        farmerChequeDistDetailsAdapter = new FarmerChequeDistDetailsAdapter(farmerChequeDistDetailsList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        farmerDtlsChqDistRecyclerview.setLayoutManager(mLayoutManager);
        farmerDtlsChqDistRecyclerview.setItemAnimator(new DefaultItemAnimator());

        farmerDtlsChqDistRecyclerview.setAdapter(farmerChequeDistDetailsAdapter);
    }

    /**
     * Returns new model objects that copy every field of each current row, with the selected flag
     * forced to isSelect. An empty list gives an empty result. The copies take effect only when
     * passed to a new adapter, which stores them in the shared field.
     */
    private ArrayList<FetchLICFarmerDtlsVerifyMAODts> getModel(boolean isSelect) {
        ArrayList<FetchLICFarmerDtlsVerifyMAODts> list = new ArrayList<>();
        for (int i = 0; i < farmerChequeDistDetailsList.size(); i++) {
            FetchLICFarmerDtlsVerifyMAODts getDet = new FetchLICFarmerDtlsVerifyMAODts();
            getDet.setSelected(isSelect);
            getDet.setPPBNo(farmerChequeDistDetailsList.get(i).getPPBNo());
            getDet.setSurname_Farmer(farmerChequeDistDetailsList.get(i).getSurname_Farmer());
            getDet.setFarmerName(farmerChequeDistDetailsList.get(i).getFarmerName());
            getDet.setSurName_Father(farmerChequeDistDetailsList.get(i).getSurName_Father());
            getDet.setFatherName(farmerChequeDistDetailsList.get(i).getFatherName());
            getDet.setSurname_Husband(farmerChequeDistDetailsList.get(i).getSurname_Husband());
            getDet.setHusbandName(farmerChequeDistDetailsList.get(i).getHusbandName());
            getDet.setAadharNo(farmerChequeDistDetailsList.get(i).getAadharNo());
            getDet.setMobileNo(farmerChequeDistDetailsList.get(i).getMobileNo());
            getDet.setDOB(farmerChequeDistDetailsList.get(i).getDOB());
            getDet.setAge(farmerChequeDistDetailsList.get(i).getAge());
            getDet.setAddress_Farmer(farmerChequeDistDetailsList.get(i).getAddress_Farmer());
            getDet.setNomineeName(farmerChequeDistDetailsList.get(i).getNomineeName());
            getDet.setRelationCode(farmerChequeDistDetailsList.get(i).getRelationCode());
            getDet.setN_AadharId(farmerChequeDistDetailsList.get(i).getN_AadharId());
            getDet.setN_MobileNo(farmerChequeDistDetailsList.get(i).getN_MobileNo());
            getDet.setN_Age(farmerChequeDistDetailsList.get(i).getN_Age());
            getDet.setN_Address(farmerChequeDistDetailsList.get(i).getN_Address());
            getDet.setGuardianName(farmerChequeDistDetailsList.get(i).getGuardianName());
            getDet.setGuardianRelation(farmerChequeDistDetailsList.get(i).getGuardianRelation());
            getDet.setGuardianAadhaar(farmerChequeDistDetailsList.get(i).getGuardianAadhaar());
            list.add(getDet);
        }
        return list;
    }

    /**
     * Shows the non-cancelable dialog, then asks the server for the start and end PPB numbers of
     * the given village code.
     */
    private void callGetFromToPPBNos(String vCodeStr) {
        progressDialog = new ProgressDialog(VerifyLICNomineeDetails.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new FetchPPBStEndByVill(VerifyLICNomineeDetails.this, activityVal).execute(vCodeStr);
    }

    /**
     * Binds one inflated verify_lic_nominee_details_items card per row of the activity's shared
     * list, and turns taps on each card's checkbox into changes of that row's selected flag.
     */
    public class FarmerChequeDistDetailsAdapter extends RecyclerView.Adapter<FetchLICFarmerDtlsVerifyMAOHolder> {

        private FarmerChequeDistDetailsAdapterListener listener;

        public FarmerChequeDistDetailsAdapter(List<FetchLICFarmerDtlsVerifyMAODts> farmerChequeDistDetailsList) {
            // Replaces the activity's list field, so the list passed here becomes the one that
            // parsers, checks and the submit all use.
            VerifyLICNomineeDetails.this.farmerChequeDistDetailsList = farmerChequeDistDetailsList;
        }

        @Override
        public FetchLICFarmerDtlsVerifyMAOHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.verify_lic_nominee_details_items, parent, false);

            return new FetchLICFarmerDtlsVerifyMAOHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final FetchLICFarmerDtlsVerifyMAOHolder holder, final int position) {
            FetchLICFarmerDtlsVerifyMAODts farmerDets = farmerChequeDistDetailsList.get(position);

            // Names are shown as surname, a slash, then the given name.
            holder.farmer_name_txt.setText(farmerDets.getSurname_Farmer() + "/ " + farmerDets.getFarmerName());
            holder.verify_lic_farmer_aadhaar_no_txt.setText("" + farmerDets.getAadharNo());
            holder.verify_lic_farmer_dob_age_txt.setText(farmerDets.getDOB() + " (" + farmerDets.getAge() + ")");
            // The father and husband lines show text only when the given name is non-empty;
            // otherwise they are set blank so a recycled card shows nothing from an earlier row.
            if (!farmerDets.getFatherName().isEmpty())
                holder.verify_lic_father_name_txt.setText(farmerDets.getSurName_Father() + "/ " + farmerDets.getFatherName());
            else
                holder.verify_lic_father_name_txt.setText("");
            if (!farmerDets.getHusbandName().isEmpty())
                holder.verify_lic_husband_name_txt.setText(farmerDets.getSurname_Husband() + "/ " + farmerDets.getHusbandName());
            else
                holder.verify_lic_husband_name_txt.setText("");
            holder.verify_lic_farmer_mob_no_txt.setText("" + farmerDets.getMobileNo());
            holder.verify_lic_farmer_address_txt.setText("" + farmerDets.getAddress_Farmer());
            holder.verify_lic_nominee_name_txt.setText("" + farmerDets.getNomineeName());
            holder.verify_lic_nominee_aadhaar_no_txt.setText("" + farmerDets.getN_AadharId());
            holder.verify_lic_nominee_relation_age_txt.setText(farmerDets.getRelationCode() + " (" + farmerDets.getN_Age() + ")");
            holder.verify_lic_nominee_mob_no_txt.setText("" + farmerDets.getN_MobileNo());
            holder.verify_lic_nominee_address_txt.setText("" + farmerDets.getN_Address());
            holder.verify_lic_nominee_appointee_name_txt.setText("" + farmerDets.getGuardianName());
            // A guardian relation of 0 is shown as blank; any other value is shown as received.
            if (!farmerDets.getGuardianRelation().equalsIgnoreCase("0"))
                holder.verify_lic_nominee_appointee_relation_txt.setText("" + farmerDets.getGuardianRelation());
            else
                holder.verify_lic_nominee_appointee_relation_txt.setText("");
            holder.verify_lic_nominee_appointee_aadhaar_no_txt.setText(farmerDets.getGuardianAadhaar());

            // The checkbox mirrors the model's flag, and its label is the row's PPB number. The
            // position stored as the tag lets the click handler find the row the card is bound to
            // now, even after the card is recycled.
            holder.checkBox.setChecked(farmerChequeDistDetailsList.get(position).getSelected());
            holder.checkBox.setText("" + farmerChequeDistDetailsList.get(position).getPPBNo());
            holder.checkBox.setTag(position);
            // A tap flips the model's flag and sets the checkbox to match. The model's flag, not
            // the checkbox, is what validateChqSelectedOrNot and callJSONStr read.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer pos = (Integer) holder.checkBox.getTag();
                    if (farmerChequeDistDetailsList.get(pos).getSelected()) {
                        farmerChequeDistDetailsList.get(pos).setSelected(false);
                        CheckBox cb = (CheckBox) view.findViewById(R.id.verify_lic_ppb_no_checkbox);
                        cb.setChecked(false);
                    } else {
                        farmerChequeDistDetailsList.get(pos).setSelected(true);
                        CheckBox cb = (CheckBox) view.findViewById(R.id.verify_lic_ppb_no_checkbox);
                        cb.setChecked(true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return farmerChequeDistDetailsList.size();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the back and home keys reopen the menu and finish this screen, and the key is
        // consumed so the default handling does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(this, LICNavigationMenu.class));
            VerifyLICNomineeDetails.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // Runs the default back handling, then opens the LIC menu and finishes this screen,
        // matching the on-screen back arrow.
        super.onBackPressed();
        startActivity(new Intent(this, LICNavigationMenu.class));
        VerifyLICNomineeDetails.this.finish();
        return;
    }
}
