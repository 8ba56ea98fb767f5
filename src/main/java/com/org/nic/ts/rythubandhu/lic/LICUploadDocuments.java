/*
 * Looks up one claim record from a SOAP service by PPB number, Aadhaar number or LIC id plus a
 * financial year, shows it read-only, and lets the user attach one PDF of at most 3 MB and submit
 * it. The search form calls callGetLICClaimDataWS, and the reply comes back into
 * parsingGetLICClaimDataResp, which fills every display view through assignValuesToClaimForm and
 * reveals the farmer and upload panels. Picking a file runs through showFileChooser and
 * onActivityResult, which Base64-encode it into fields that getJSONStr packs for
 * callInsertLICCLAIMDataWS; that reply lands in parsingInsertLICDocsDataResp. Handlers share state
 * through fields: radioBtnStr selects the search mode, ppbnoFromPrevActivityStr marks the record
 * being shown, and the attach button's label shows whether a file is attached. Editing the search
 * text, changing mode or picking a year hides the result panels again.
 */
package com.org.nic.ts.rythubandhu.lic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetLICClaimDataWS;
import com.org.nic.ts.rythubandhu.WebServices.InsertLICDocsDataWS;
import com.org.nic.ts.rythubandhu.custom.FilePath;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Activity whose state lives in fields shared by click handlers, spinner listeners and web-service
 * callbacks. The two parse methods and onError are public, so the web-service tasks built with
 * this activity can reach them.
 */
public class LICUploadDocuments extends AppCompatActivity {

    private static final String TAG = LICUploadDocuments.class.getSimpleName();

    private LinearLayout hide_linear_layout_search_form;
    private LinearLayout hide_linearlayout_lic_claim_farmer_details;
    private LinearLayout hide_linearlayout_lic_claim_nominee_details;
    private LinearLayout hide_linearlayout_lic_claim_bank_details;
    private LinearLayout hide_linearlayout_lic_claim_upload_documents;
    private TextView already_uploaded_docs_txt;

    private ProgressDialog progressDialog;
    private DatabaseHelper db;

    /**
     * Content URI of the last PDF picked. onActivityResult sets it and resolves it to a file path.
     */
    private Uri filePath;

    private RadioGroup radioGroupLICClaimGetFamerDetails;

    private RadioButton radio_btn_lic_claim_ppb_no, radio_btn_lic_claim_aadhaar_no, radio_btn_lic_claim_lic_id;

    private List<String> bankNameList;
    private List<String> bankCodeList;
    private List<String> finYearNameList;
    private List<String> finYearCodeList;
    private TextView headerid;
    private ImageView backImgView;

    //Search Form
    private Spinner lic_claim_fin_year_spin;
    private EditText lic_claim_ppbno_edt;


    //farmer details
    private TextView lic_claim_dist_name_txt, lic_claim_mandal_name_txt, lic_claim_village_name_txt;
    private TextView lic_claim_master_policy_no_txt, lic_claim_enrollment_date_txt;
    private TextView lic_claim_farmer_lic_id_txt, lic_claim_farmer_name_txt, lic_claim_farmer_ppb_no_txt, lic_claim_farmer_aadhaar_no_txt, lic_claim_farmer_address_txt;
    private TextView lic_claim_name_addrs_nodal_agency_txt;

    //Nominee Details
    private TextView lic_claim_nominee_name_txt, lic_claim_nominee_relationship_txt, lic_claim_nominee_address_txt;
    private TextView lic_claim_appointee_name_txt, lic_claim_appointee_relation_txt;
    private EditText lic_claim_nominee_mob_no_edt;
    private EditText lic_claim_death_cause_edt;
    private EditText lic_claim_place_of_death_edt;
    private EditText lic_claim_bank_branch_name_edt, lic_claim_account_no_nominee_edt, lic_claim_bank_ifsc_code_edt;

    private Spinner lic_claim_bank_spin;
    private CheckBox lic_claim_declaration_checkbox;

    private Button get_pdf_document_btn;
    private Button date_of_death_of_member_btn;
    private Button submit_claim_form_btn, submit_upload_document_btn;


    private List<BankMst> getBankMstDataBeanList;

    /**
     * Starts as the PPBNO extra and is then reused as the id of the record on screen. It is set
     * before each lookup and cleared by hideForms(0), and assignValuesToClaimForm copies the
     * returned PPB number into the search field only while it is non-empty.
     */
    private String ppbnoFromPrevActivityStr = "";
    /**
     * Spinner position handed over by the caller. assignFinYearSpin applies it once, and 0 selects
     * the placeholder.
     */
    private int finYearPositionFromPrevActivity = 0;

    /**
     * Search mode: "P" for the PPB radio button, "A" for Aadhaar, "L" for the LIC id. It picks the
     * validation rules and error texts and decides whether the watcher refills "T". It is also
     * sent as the first lookup argument.
     */
    private String radioBtnStr = "P";

    /**
     * Current year spinner position; 0 is the "Select" placeholder, which blocks a manual lookup.
     */
    private int lic_claim_fin_year_spinPostion = 0;
    /**
     * Text of the last real year chosen. Choosing the placeholder again does not clear it, and
     * both web-service calls send it as the year.
     */
    private String selectedlic_claim_fin_year_spinName = "";

    /**
     * Passed unchanged as the second constructor argument of GetLICClaimDataWS.
     */
    private int activityVal = 2;
    /**
     * Overwritten with selectedlic_claim_fin_year_spinName before each request, so its starting
     * value matters only until the first call.
     */
    private String finYearStr = "2018";

    /**
     * Code and name of the chosen bank spinner row; the code goes back to empty on the placeholder
     * row.
     */
    private String lic_claim_bank_spinSelectedBankCode = "";
    private String lic_claim_bank_spinSelectedBankName = "";
    private int lic_claim_bank_spinPostion = 0;

    /**
     * Policy and date-of-birth range values copied from a successful lookup. Fallback literals
     * replace empty server values.
     */
    private String PolicyYearStr = "";
    private String PolicyStartDtStr = "";
    private String PolicyEndDtStr = "";
    private String DOB_StartDtStr = "";
    private String DOB_EndDtStr = "";
    /**
     * Enrolment date of the record shown, copied from the parse method's local of the same name.
     */
    private String enrollmentDateStr = "";

    /**
     * Request code that onActivityResult matches to recognise the PDF chooser's result.
     */
    private int PICK_PDF_REQUEST = 1;

    /**
     * Name and Base64 body of the picked PDF, filled in onActivityResult and read by getJSONStr.
     * hideForms does not clear them, so validateSubmit decides by the attach button's label.
     */
    private String filename = "";
    private String contentBase64str = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is built with it.
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_documents);

        // Local database; assignBankMstSpin reads the bank master list from it.
        db = new DatabaseHelper(getApplicationContext());


        //Back Arrow
        backImgView = findViewById(R.id.back_btn);
        // The back arrow opens LICNavigationMenu and finishes this screen, so it is not left on
        // the back stack.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(LICUploadDocuments.this, LICNavigationMenu.class));
                finish();
            }
        });

        try {

            // Without extras the screen starts blank with the year placeholder. With extras, the
            // PPB number and year position prefill the search, and initializeViews starts a lookup
            // automatically.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {

                ppbnoFromPrevActivityStr = "";
                finYearPositionFromPrevActivity = 0;

            } else {

                ppbnoFromPrevActivityStr = bundle.getString("PPBNO");
                finYearPositionFromPrevActivity = bundle.getInt("finYear_SelectionPosition");

            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }

        // Views are bound only after the extras are read, because initializeViews uses them to
        // prefill the form and auto-search.
        initializeViews();

    }

    /**
     * Binds every view, attaches the listeners and fills both spinners. It must run once from
     * onCreate before any other handler here, since all of them use the view fields it assigns.
     */
    private void initializeViews() {

        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText(getResources().getString(R.string.lic_claim_upload_document) + " " + getResources().getString(R.string.mob_version));


        get_pdf_document_btn = (Button) findViewById(R.id.get_pdf_document_btn);

        // Search Form
        lic_claim_ppbno_edt = (EditText) findViewById(R.id.lic_claim_ppbno_edt);
        // The field starts in PPB mode with a "T" prefix. This text is set before the watcher is
        // added, so it does not fire the watcher.
        lic_claim_ppbno_edt.setText("T");
        // The watcher hides all four panels on every edit and, in "P" mode, puts "T" back when the
        // field is emptied. It touches panel fields that are bound further down this method, so
        // the text must not change before those lookups.
        lic_claim_ppbno_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: deleting the last character in "P" mode leaves length 0, so the text
                // becomes "T" again. That setText re-enters this callback with length 1, which
                // stops the refill.
                if (radioBtnStr.equalsIgnoreCase("P") && s.length() == 0) {
                    lic_claim_ppbno_edt.setText("T");
                }
                hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hide_linear_layout_search_form = (LinearLayout) findViewById(R.id.hide_linear_layout_search_form);

        lic_claim_fin_year_spin = (Spinner) findViewById(R.id.lic_claim_fin_year_spin);
        // Fills the year spinner and applies the position carried over from the caller.
        assignFinYearSpin(lic_claim_fin_year_spin, 0);


        // Farmer Details
        hide_linearlayout_lic_claim_farmer_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_farmer_details);
        hide_linearlayout_lic_claim_nominee_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_nominee_details);
        hide_linearlayout_lic_claim_bank_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_bank_details);
        hide_linearlayout_lic_claim_upload_documents = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_upload_documents);


        // All result panels start hidden until a lookup succeeds.
        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

        lic_claim_dist_name_txt = (TextView) findViewById(R.id.lic_claim_dist_name_txt);
        lic_claim_mandal_name_txt = (TextView) findViewById(R.id.lic_claim_mandal_name_txt);
        lic_claim_village_name_txt = (TextView) findViewById(R.id.lic_claim_village_name_txt);
        already_uploaded_docs_txt = (TextView) findViewById(R.id.already_uploaded_docs_txt);
        lic_claim_master_policy_no_txt = (TextView) findViewById(R.id.lic_claim_master_policy_no_txt);
        lic_claim_enrollment_date_txt = (TextView) findViewById(R.id.lic_claim_enrollment_date_txt);
        lic_claim_farmer_lic_id_txt = (TextView) findViewById(R.id.lic_claim_farmer_lic_id_txt);
        lic_claim_farmer_name_txt = (TextView) findViewById(R.id.lic_claim_farmer_name_txt);
        lic_claim_farmer_ppb_no_txt = (TextView) findViewById(R.id.lic_claim_farmer_ppb_no_txt);
        lic_claim_farmer_aadhaar_no_txt = (TextView) findViewById(R.id.lic_claim_farmer_aadhaar_no_txt);
        lic_claim_farmer_address_txt = (TextView) findViewById(R.id.lic_claim_farmer_address_txt);
        lic_claim_name_addrs_nodal_agency_txt = (TextView) findViewById(R.id.lic_claim_name_addrs_nodal_agency_txt);


        //Nominee Details
        lic_claim_nominee_name_txt = (TextView) findViewById(R.id.lic_claim_nominee_name_txt);
        lic_claim_nominee_relationship_txt = (TextView) findViewById(R.id.lic_claim_nominee_relationship_txt);
        lic_claim_nominee_address_txt = (TextView) findViewById(R.id.lic_claim_nominee_address_txt);
        lic_claim_appointee_name_txt = (TextView) findViewById(R.id.lic_claim_appointee_name_txt);
        lic_claim_appointee_relation_txt = (TextView) findViewById(R.id.lic_claim_appointee_relation_txt);
        lic_claim_nominee_mob_no_edt = (EditText) findViewById(R.id.lic_claim_nominee_mob_no_edt);
        lic_claim_place_of_death_edt = (EditText) findViewById(R.id.lic_claim_place_of_death_edt);
        lic_claim_death_cause_edt = (EditText) findViewById(R.id.lic_claim_other_death_cause_edt);


        lic_claim_bank_branch_name_edt = (EditText) findViewById(R.id.lic_claim_bank_branch_name_edt);
        lic_claim_account_no_nominee_edt = (EditText) findViewById(R.id.lic_claim_account_no_nominee_edt);
        lic_claim_bank_ifsc_code_edt = (EditText) findViewById(R.id.lic_claim_bank_ifsc_code_edt);

        lic_claim_bank_spin = (Spinner) findViewById(R.id.lic_claim_bank_spin);

        lic_claim_declaration_checkbox = (CheckBox) findViewById(R.id.lic_claim_declaration_checkbox);
        // The declaration checkbox is hidden on this screen; the other methods only uncheck it.
        lic_claim_declaration_checkbox.setVisibility(View.GONE);

        date_of_death_of_member_btn = (Button) findViewById(R.id.date_of_death_of_member_btn);

        submit_claim_form_btn = (Button) findViewById(R.id.submit_claim_form_btn);
        // The claim-form submit button stays hidden, and both submit buttons run the same
        // validateSubmit.
        submit_claim_form_btn.setVisibility(View.GONE);
        submit_claim_form_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateSubmit();
            }
        });
        submit_upload_document_btn = (Button) findViewById(R.id.submit_upload_document_btn);
        submit_upload_document_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateSubmit();
            }
        });

        //Assign Banks
        assignBankMstSpin(lic_claim_bank_spin, 0);

        // The radio group is set up after the search field and bank spinner exist, since it
        // reconfigures that field's length limit and allowed keys.
        addListenerRadioGroup();

        // With a PPB number from the caller, the field is prefilled and a PPB-mode lookup starts
        // without user action, skipping the checks in getLICFarmerClaimDetails.
        // callGetLICClaimDataWS reads selectedlic_claim_fin_year_spinName, which only the
        // spinner's selection listener sets, so the call runs from a 100 ms post instead of
        // inline.
        if (!ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(ppbnoFromPrevActivityStr);

            // Call Details WS
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    //call Web Service
                    callGetLICClaimDataWS("P", ppbnoFromPrevActivityStr);
                }
            }, 100);
        }

    }

    /**
     * Puts the search field in PPB mode, then reconfigures it on every mode change.
     */
    private void addListenerRadioGroup() {

        radioGroupLICClaimGetFamerDetails = (RadioGroup) findViewById(R.id.radioGroupLICClaimGetFamerDetails);

        radio_btn_lic_claim_ppb_no = (RadioButton) findViewById(R.id.radio_btn_lic_claim_ppb_no);
        radio_btn_lic_claim_aadhaar_no = (RadioButton) findViewById(R.id.radio_btn_lic_claim_aadhaar_no);
        radio_btn_lic_claim_lic_id = (RadioButton) findViewById(R.id.radio_btn_lic_claim_lic_id);


        // The PPB button is checked before the listener is attached, so this first check does not
        // clear the field or the form.
        radio_btn_lic_claim_ppb_no.setChecked(true);

        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));


        radioGroupLICClaimGetFamerDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each branch sets radioBtnStr, the length cap (12 for PPB and Aadhaar, 20 for LIC
                // id), numeric input and a starting text. It then calls hideForms(0) to drop any
                // record shown and its form values.
                switch (radioGroupLICClaimGetFamerDetails.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_lic_claim_ppb_no:

                        radioBtnStr = "P";
                        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
                        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
                        // PPB mode starts from "T"; the other two modes start empty.
                        lic_claim_ppbno_edt.setText("T");
                        hideForms(0);

                        break;

                    case R.id.radio_btn_lic_claim_aadhaar_no:

                        radioBtnStr = "A";
                        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
                        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
                        lic_claim_ppbno_edt.setText("");

                        hideForms(0);

                        break;

                    case R.id.radio_btn_lic_claim_lic_id:

                        radioBtnStr = "L";
                        setEditTextMaxLength(lic_claim_ppbno_edt, 20);
                        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
                        lic_claim_ppbno_edt.setText("");

                        hideForms(0);

                        break;
                }
            }
        });
    }

    /**
     * setFilters replaces any earlier filters instead of adding one, so only the latest cap
     * applies: 20 after choosing LIC id, 12 again after switching back.
     */
    public void setEditTextMaxLength(EditText editText, int length) {

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Hides the keyboard, then either asks for a PDF or sends the upload.
     */
    private void validateSubmit() {

        Utility.callHideKeyBoard(LICUploadDocuments.this);

        // The attach button's label is the "no file chosen" marker: it equals this exact literal
        // until onActivityResult puts the file name there. hideForms and both failure paths in
        // onActivityResult write the same literal, so every copy must change together.
        if (get_pdf_document_btn.getText().toString().equalsIgnoreCase("Select PDF File (Size less than or equal to 3MB)")) {
            Utility.showAlertDialog(LICUploadDocuments.this, "Info", "Attach PDF file", true);
        } else {

            // call Submit WS
            callInsertLICCLAIMDataWS();
        }
    }

    /**
     * Public with a single View parameter, the shape a layout onClick attribute binds to; no code
     * here calls it. It clears any record shown, validates the search text for the current mode
     * and the year, and only then starts the lookup.
     */
    public void getLICFarmerClaimDetails(View v) {

        Utility.callHideKeyBoard(LICUploadDocuments.this);

        hideForms(0);

        String ppbnoVal = lic_claim_ppbno_edt.getText().toString().trim();

        if (TextUtils.isEmpty(ppbnoVal)) {
            if (radioBtnStr.equalsIgnoreCase("P")) {
                lic_claim_ppbno_edt.setError("PPB number required!");
            } else if (radioBtnStr.equalsIgnoreCase("A")) {
                lic_claim_ppbno_edt.setError("Aadhaar number required!");
            } else {
                lic_claim_ppbno_edt.setError("LIC Id required!");
            }
            return;
        } else if (radioBtnStr.equalsIgnoreCase("P") && ppbnoVal.length() < 12) {
            lic_claim_ppbno_edt.setError("Valid PPB number Required");
            return;
        } else if (radioBtnStr.equalsIgnoreCase("A")) {

            // Aadhaar input must have 12 characters and pass the Verhoeff checksum. Example: 11
            // digits fail on length, and 12 digits with a wrong check digit fail validateVerhoeff,
            // which also moves focus back to the field.
            if (ppbnoVal.length() < 12) {
                lic_claim_ppbno_edt.setError("Valid Aadhaar number Required");
                return;
            } else if (!Verhoeff.validateVerhoeff(ppbnoVal)) {
                lic_claim_ppbno_edt.setError("Invalid Aadhaar Number.");
                lic_claim_ppbno_edt.requestFocus();
                return;
            }
        }

        // For the LIC id, only more than 20 characters is rejected. A real year (position above 0)
        // is then required before the request goes out.
        if ((radioBtnStr.equalsIgnoreCase("L") && ppbnoVal.length() > 20)) {
            lic_claim_ppbno_edt.setError("Valid LIC Id Required");
            return;
        } else if (lic_claim_fin_year_spinPostion == 0) {
            Utility.showAlertDialog(LICUploadDocuments.this, "Info", "Select Financial Year", false);
        } else {

            // Recorded so that assignValuesToClaimForm copies the returned PPB number into the
            // search field.
            ppbnoFromPrevActivityStr = ppbnoVal;

            //call Web Service
            callGetLICClaimDataWS(radioBtnStr, ppbnoVal);
        }

    }


    /**
     * Acts only for val 0. It clears ppbnoFromPrevActivityStr first, then hides the panels,
     * empties the editable claim inputs, resets the attach label and blanks every display view.
     * The order matters: assignValuesToClaimForm writes ppbnoStr into the search field only while
     * that id is non-empty, so the blank reset leaves the user's typing alone.
     */
    private void hideForms(int val) {

        if (val == 0) {

            ppbnoFromPrevActivityStr = "";

            hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

            if (lic_claim_declaration_checkbox.isChecked())
                lic_claim_declaration_checkbox.setChecked(false);

            lic_claim_nominee_mob_no_edt.setText("");
            lic_claim_death_cause_edt.setText("");
            lic_claim_place_of_death_edt.setText("");
            date_of_death_of_member_btn.setText("Date of Death of Member");
            lic_claim_bank_spin.setSelection(0);
            lic_claim_bank_branch_name_edt.setText("");
            lic_claim_account_no_nominee_edt.setText("");
            lic_claim_bank_ifsc_code_edt.setText("");

            get_pdf_document_btn.setText("Select PDF File (Size less than or equal to 3MB)");


            // Twenty-five empty strings, one for each assignValuesToClaimForm parameter in its
            // declared order.
            assignValuesToClaimForm("", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "", "");
        }
    }

    //Assign Financial Year
    private void assignFinYearSpin(Spinner spinner, int from) {

        // Unless from is 1, position 0 holds the "Select" placeholder, and its code list gets "0".
        // The fixed year names follow.
        finYearNameList = new ArrayList<String>();
        if (from != 1)
            finYearNameList.add("Select");

        finYearCodeList = new ArrayList<String>();
        if (from != 1)
            finYearCodeList.add("0");

        finYearNameList.add("2019");
        finYearNameList.add("2020");

        Utility.assignArrayAdpListToSpin(LICUploadDocuments.this, finYearNameList, lic_claim_fin_year_spin);

        lic_claim_fin_year_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Every selection, placeholder or year, hides the result panels. Only a real year
                // updates selectedlic_claim_fin_year_spinName, so picking the placeholder keeps
                // the old name, while lic_claim_fin_year_spinPostion blocks manual lookups.
                lic_claim_fin_year_spinPostion = position;
                if (lic_claim_fin_year_spinPostion > 0) {

                    selectedlic_claim_fin_year_spinName = lic_claim_fin_year_spin.getSelectedItem().toString().trim();

                    hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);
                } else {

                    hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Applies the caller's position, and the listener above stores the year name that the
        // automatic lookup then sends. Without extras this is 0, the placeholder.
        lic_claim_fin_year_spin.setSelection(finYearPositionFromPrevActivity, true);

    }


    //calling Get LIC Claim Form WebService
    private void callGetLICClaimDataWS(String typeStr, String ppbno) {

        // Records the id being looked up and the year to send, opens a non-cancelable spinner
        // dialog, and starts GetLICClaimDataWS. parsingGetLICClaimDataResp and onError each
        // dismiss this dialog.
        ppbnoFromPrevActivityStr = ppbno;

        finYearStr = selectedlic_claim_fin_year_spinName;

        // Each call replaces the dialog field, so the callbacks dismiss the dialog of the latest
        // request.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The arguments are positional: search mode, id, the DistCode and MandCode preferences,
        // app version, the ClusterCode preference, the "LIC_UP" literal, then the year. The three
        // preferences default to empty strings when unset.
        new GetLICClaimDataWS(LICUploadDocuments.this, activityVal).execute(typeStr,
                ppbno,
                Utility.getSharedPreferences(LICUploadDocuments.this).getString("DistCode", ""),
                Utility.getSharedPreferences(LICUploadDocuments.this).getString("MandCode", ""),
                Utility.getVersionNameCode(LICUploadDocuments.this),
                Utility.getSharedPreferences(LICUploadDocuments.this).getString("ClusterCode", ""),
                "LIC_UP",
                finYearStr
        );

    }

    //Assign Banks
    private void assignBankMstSpin(Spinner spinner, int from) {

        // bankNameList and bankCodeList are kept index-aligned. When from is not 1, index 0 is the
        // placeholder in both, and row i+1 holds the name and code of the i-th BankMst from the
        // database. Example: banks A (code 10) and B (code 20) give names [Select Bank Name, A, B]
        // and codes [0, 10, 20], so spinner position 2 maps to code 20.
        bankNameList = new ArrayList<String>();

        if (from != 1)
            bankNameList.add("Select Bank Name");

        bankCodeList = new ArrayList<String>();

        if (from != 1)
            bankCodeList.add("0");

        getBankMstDataBeanList = new ArrayList<>();
        // The empty list created just above is replaced by the database result.
        getBankMstDataBeanList = db.getAllBankData();

        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankNameList.add(getBankMstDataBeanList.get(i).getBankName());
        }

        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            bankCodeList.add(getBankMstDataBeanList.get(i).getBankCode());
        }

        spinner.requestFocus();
        Utility.assignArrayAdpListToSpin(LICUploadDocuments.this, bankNameList, spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 clears the selected code; the selected name keeps its previous value.
                lic_claim_bank_spinPostion = position;
                if (lic_claim_bank_spinPostion > 0) {
                    lic_claim_bank_spinSelectedBankCode = bankCodeList.get(lic_claim_bank_spinPostion);
                    lic_claim_bank_spinSelectedBankName = bankNameList.get(lic_claim_bank_spinPostion);
                } else {
                    lic_claim_bank_spinSelectedBankCode = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    //Parsing LIC Service
    public void parsingGetLICClaimDataResp(SoapObject responseData) {

        // Reads the lookup reply. The first property must be named LIC_CLAIMDATA and be a
        // SoapObject; otherwise only the dialog is dismissed and the screen stays as it was.
        // SuccessFlag then selects the outcome: 1 fills the form, 2 and unknown values clear it,
        // and 3 hides the panels and hands off to showAlertButtonDisableDialog.
        try {

            SoapObject resultSObject;

            // Locals start as empty strings, so any property missing from the reply shows as
            // blank.
            String distNameStr = "";
            String mandNameStr = "";
            String villNameStr = "";
            String farmerNameStr = "";
            String surnameFarmerStr = "";
            String ppbnoStr = "";
            String aadhaarNumStr = "";
            String nomineeNameStr = "";
            String nomineeMobNoStr = "";
            String relationStr = "";
            String nomineeAddrsStr = "";
            String guardianNameStr = "";
            String appointeeRelStr = "";
            String dodDtStr = "";
            String deathCauseStr = "";
            String placeOfDeathStr = "";
            String bankCodeStr = "";
            String branchNameStr = "";
            String accountNumStr = "";
            String ifscCodeStr = "";
            String masterPolicyNoStr = "";
            String enrollmentDateStr = "";
            String licIDStr = "";

            String fileNameStr = "";
            String fileContentStr = "";

            PropertyInfo prop = new PropertyInfo();
            responseData.getPropertyInfo(0, prop);
            Object data = responseData.getProperty(0);

            // Property names here must match the server reply exactly, including forms such as
            // Mandname and AadharId_Fld.
            if (prop.name.equals("LIC_CLAIMDATA") && data instanceof SoapObject) {

                resultSObject = (SoapObject) data;

                String sucessFlagStr = resultSObject.getProperty("SuccessFlag").toString().trim();
                if (sucessFlagStr.equalsIgnoreCase("1")) {

                    //get data
                    PropertyInfo prop1 = new PropertyInfo();
                    responseData.getPropertyInfo(0, prop1);
                    Object data1 = responseData.getProperty(0);

                    //Check and get Data object
                    if (prop1.name.equals("LIC_CLAIMDATA") && data1 instanceof SoapObject) {

                        resultSObject = (SoapObject) data1;

                        // ksoap2 renders an empty element as the text "anyType{}". Each display
                        // value replaces it with "--" so the user sees a placeholder instead of
                        // that text.
                        if (resultSObject.hasProperty("PPBNo")) {
                            ppbnoStr = resultSObject.getProperty("PPBNo").toString().trim();
                            if (ppbnoStr.equalsIgnoreCase("anyType{}")) {
                                ppbnoStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("DistName")) {
                            distNameStr = resultSObject.getProperty("DistName").toString().trim();
                            if (distNameStr.equalsIgnoreCase("anyType{}")) {
                                distNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("Mandname")) {
                            mandNameStr = resultSObject.getProperty("Mandname").toString().trim();
                            if (mandNameStr.equalsIgnoreCase("anyType{}")) {
                                mandNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("VillName")) {
                            villNameStr = resultSObject.getProperty("VillName").toString().trim();
                            if (villNameStr.equalsIgnoreCase("anyType{}")) {
                                villNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("Surname_Farmer")) {
                            surnameFarmerStr = resultSObject.getProperty("Surname_Farmer").toString().trim();
                            if (surnameFarmerStr.equalsIgnoreCase("anyType{}")) {
                                surnameFarmerStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("FarmerName")) {
                            farmerNameStr = resultSObject.getProperty("FarmerName").toString().trim();
                            if (farmerNameStr.equalsIgnoreCase("anyType{}")) {
                                farmerNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("AadharId_Fld")) {
                            aadhaarNumStr = resultSObject.getProperty("AadharId_Fld").toString().trim();
                            if (aadhaarNumStr.equalsIgnoreCase("anyType{}")) {
                                aadhaarNumStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("N_MobileNo")) {
                            nomineeMobNoStr = resultSObject.getProperty("N_MobileNo").toString().trim();
                            if (nomineeMobNoStr.equalsIgnoreCase("anyType{}")) {
                                nomineeMobNoStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("NomineeName")) {
                            nomineeNameStr = resultSObject.getProperty("NomineeName").toString().trim();
                            if (nomineeNameStr.equalsIgnoreCase("anyType{}")) {
                                nomineeNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("CAUSEOFDEATH")) {
                            deathCauseStr = resultSObject.getProperty("CAUSEOFDEATH").toString().trim();
                            if (deathCauseStr.equalsIgnoreCase("anyType{}")) {
                                deathCauseStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("DEATHDT")) {
                            dodDtStr = resultSObject.getProperty("DEATHDT").toString().trim();
                            if (dodDtStr.equalsIgnoreCase("anyType{}")) {
                                dodDtStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("PLACEOFDEATH")) {
                            placeOfDeathStr = resultSObject.getProperty("PLACEOFDEATH").toString().trim();
                            if (placeOfDeathStr.equalsIgnoreCase("anyType{}")) {
                                placeOfDeathStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("BankCode")) {
                            bankCodeStr = resultSObject.getProperty("BankCode").toString().trim();
                            if (bankCodeStr.equalsIgnoreCase("anyType{}")) {
                                bankCodeStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("Branch")) {
                            branchNameStr = resultSObject.getProperty("Branch").toString().trim();
                            if (branchNameStr.equalsIgnoreCase("anyType{}")) {
                                branchNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("BankAccNo")) {
                            accountNumStr = resultSObject.getProperty("BankAccNo").toString().trim();
                            if (accountNumStr.equalsIgnoreCase("anyType{}")) {
                                accountNumStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("IFSCCode")) {
                            ifscCodeStr = resultSObject.getProperty("IFSCCode").toString().trim();
                            if (ifscCodeStr.equalsIgnoreCase("anyType{}")) {
                                ifscCodeStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("GuardianName")) {
                            guardianNameStr = resultSObject.getProperty("GuardianName").toString().trim();
                            if (guardianNameStr.equalsIgnoreCase("anyType{}")) {
                                guardianNameStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("N_Address")) {
                            nomineeAddrsStr = resultSObject.getProperty("N_Address").toString().trim();
                            if (nomineeAddrsStr.equalsIgnoreCase("anyType{}")) {
                                nomineeAddrsStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("N_Rel")) {
                            relationStr = resultSObject.getProperty("N_Rel").toString().trim();
                            if (relationStr.equalsIgnoreCase("anyType{}")) {
                                relationStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("AppointeeRel")) {
                            appointeeRelStr = resultSObject.getProperty("AppointeeRel").toString().trim();
                            if (appointeeRelStr.equalsIgnoreCase("anyType{}")) {
                                appointeeRelStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("LICId")) {
                            licIDStr = resultSObject.getProperty("LICId").toString().trim();
                            if (licIDStr.equalsIgnoreCase("anyType{}")) {
                                licIDStr = "--";
                            }
                        }
                        if (resultSObject.hasProperty("MasterPolicyNo")) {
                            masterPolicyNoStr = resultSObject.getProperty("MasterPolicyNo").toString().trim();
                            if (masterPolicyNoStr.equalsIgnoreCase("anyType{}"))
                                masterPolicyNoStr = "--";
                        }

                        if (resultSObject.hasProperty("EnrolledDt")) {
                            enrollmentDateStr = resultSObject.getProperty("EnrolledDt").toString().trim();
                            if (enrollmentDateStr.equalsIgnoreCase("anyType{}"))
                                enrollmentDateStr = "--";
                        }

                        // The file fields map "anyType{}" to an empty string instead of "--",
                        // because assignValuesToClaimForm treats a non-empty file name as an
                        // earlier upload. These checks also run when the property is absent and
                        // then compare the empty default.
                        if (resultSObject.hasProperty("FileName"))
                            fileNameStr = resultSObject.getProperty("FileName").toString().trim();
                        if (fileNameStr.equalsIgnoreCase("anyType{}"))
                            fileNameStr = "";

                        if (resultSObject.hasProperty("FileContent"))
                            fileContentStr = resultSObject.getProperty("FileContent").toString().trim();
                        if (fileContentStr.equalsIgnoreCase("anyType{}"))
                            fileContentStr = "";

                        // Policy values are written to fields, not locals. An empty value becomes
                        // a fixed fallback literal, while a missing property leaves the value from
                        // an earlier lookup in place.
                        if (resultSObject.hasProperty("PolicyYear")) {
                            PolicyYearStr = resultSObject.getProperty("PolicyYear").toString().trim();
                            if (PolicyYearStr.equalsIgnoreCase("anyType{}"))
                                PolicyYearStr = "2019";
                        }
                        if (resultSObject.hasProperty("PolicyStartDt")) {
                            PolicyStartDtStr = resultSObject.getProperty("PolicyStartDt").toString().trim();
                            if (PolicyStartDtStr.equalsIgnoreCase("anyType{}"))
                                PolicyStartDtStr = "14/08/2018";
                        }
                        if (resultSObject.hasProperty("PolicyEndDt")) {
                            PolicyEndDtStr = resultSObject.getProperty("PolicyEndDt").toString().trim();
                            if (PolicyEndDtStr.equalsIgnoreCase("anyType{}"))
                                PolicyEndDtStr = "13/08/2019";
                        }
                        if (resultSObject.hasProperty("DOB_StartDt")) {
                            DOB_StartDtStr = resultSObject.getProperty("DOB_StartDt").toString().trim();
                            if (DOB_StartDtStr.equalsIgnoreCase("anyType{}"))
                                DOB_StartDtStr = "14/08/1960";
                        }

                        if (resultSObject.hasProperty("DOB_EndDt")) {
                            DOB_EndDtStr = resultSObject.getProperty("DOB_EndDt").toString().trim();
                            if (DOB_EndDtStr.equalsIgnoreCase("anyType{}"))
                                DOB_EndDtStr = "14/08/2001";
                        }

                        // The local enrollmentDateStr hides the field of the same name, so
                        // this.enrollmentDateStr is needed to keep the value.
                        this.enrollmentDateStr = enrollmentDateStr;


                        // The form is filled before the panels are shown. assignValuesToClaimForm
                        // may change the search field's text, and the watcher hides all panels on
                        // any change, so showing them afterwards keeps them visible.
                        assignValuesToClaimForm(ppbnoStr, distNameStr, mandNameStr, villNameStr,
                                surnameFarmerStr, farmerNameStr, aadhaarNumStr, nomineeMobNoStr,
                                nomineeNameStr, deathCauseStr, dodDtStr, placeOfDeathStr,
                                bankCodeStr, branchNameStr, accountNumStr, ifscCodeStr,
                                guardianNameStr, nomineeAddrsStr, relationStr, appointeeRelStr,
                                licIDStr, masterPolicyNoStr, enrollmentDateStr, fileNameStr, fileContentStr);

                        // Only the farmer details and upload panels appear; the nominee and bank
                        // panels stay hidden even though their views were filled.
                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.VISIBLE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_upload_documents.setVisibility(View.VISIBLE);

                        progressDialog.dismiss();

                    }
                } else {

                    progressDialog.dismiss();

                    // Flag 2 clears the editable claim inputs, hides the panels and shows
                    // SuccessMsg through showAlertDialogToCallPlayStore. The display views keep
                    // their old text but stay hidden.
                    if (resultSObject.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2")) {

                        if (lic_claim_declaration_checkbox.isChecked())
                            lic_claim_declaration_checkbox.setChecked(false);

                        lic_claim_nominee_mob_no_edt.setText("");
                        date_of_death_of_member_btn.setText("Date of Death of Member");
                        lic_claim_bank_spin.setSelection(0);
                        lic_claim_bank_branch_name_edt.setText("");
                        lic_claim_account_no_nominee_edt.setText("");
                        lic_claim_bank_ifsc_code_edt.setText("");

                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

                        Utility.showAlertDialogToCallPlayStore(LICUploadDocuments.this, "Info", "" + resultSObject.getProperty("SuccessMsg").toString().trim(), true);
                    } else if (resultSObject.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("3")) {

                        // Flag 3 only hides the panels, leaving all inputs untouched. It passes
                        // the id, mode and year name to showAlertButtonDisableDialog together with
                        // its fixed arguments true and 1.
                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

                        Utility.showAlertButtonDisableDialog(LICUploadDocuments.this, "Info", "" + resultSObject.getProperty("SuccessMsg").toString().trim(), true, 1, ppbnoFromPrevActivityStr, radioBtnStr, selectedlic_claim_fin_year_spinName);
                    } else {

                        // Any other flag does a full reset: inputs and display views are blanked,
                        // the search field is emptied and SuccessMsg is shown. Emptying the search
                        // field in "P" mode makes the watcher put "T" back.
                        if (lic_claim_declaration_checkbox.isChecked())
                            lic_claim_declaration_checkbox.setChecked(false);

                        lic_claim_nominee_mob_no_edt.setText("");
                        date_of_death_of_member_btn.setText("Date of Death of Member");
                        lic_claim_bank_spin.setSelection(0);
                        lic_claim_bank_branch_name_edt.setText("");
                        lic_claim_account_no_nominee_edt.setText("");
                        lic_claim_bank_ifsc_code_edt.setText("");

                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

                        assignValuesToClaimForm("", "", "", "",
                                "", "", "", "",
                                "", "", "", "",
                                "", "", "", "",
                                "", "", "", "",
                                "", "", "", "", "");


                        lic_claim_ppbno_edt.setText("");

                        Utility.showAlertDialog(LICUploadDocuments.this, "Info", "" + resultSObject.getProperty("SuccessMsg").toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            // Parse failures, such as a missing SuccessFlag, dismiss the dialog and blank the
            // form. ppbnoFromPrevActivityStr still holds the looked-up id here, so the blank call
            // also empties the search field.
            progressDialog.dismiss();

            if (lic_claim_declaration_checkbox.isChecked())
                lic_claim_declaration_checkbox.setChecked(false);

            lic_claim_nominee_mob_no_edt.setText("");
            date_of_death_of_member_btn.setText("Date of Death of Member");
            lic_claim_bank_spin.setSelection(0);
            lic_claim_bank_branch_name_edt.setText("");
            lic_claim_account_no_nominee_edt.setText("");
            lic_claim_bank_ifsc_code_edt.setText("");

            hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

            assignValuesToClaimForm("", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "", "", "", "");
        }
    }

    /**
     * Copies one record into the display and input views and disables the inputs and bank spinner.
     * The same call with all-empty strings blanks the form, and the inputs stay disabled in that
     * case too.
     */
    private void assignValuesToClaimForm(String ppbnoStr, String distNameStr, String mandNameStr, String villNameStr,
                                         String surnameFarmerStr, String farmerNameStr, String aadhaarNumStr, String nomineeMobNoStr,
                                         String nomineeNameStr, String deathCauseStr, String dodDtStr, String placeOfDeathStr,
                                         String bankCodeStr, String branchNameStr, String accountNumStr, String ifscCodeStr,
                                         String guardianNameStr, String nomineeAddrsStr, String relationStr, String appointeeRelStr,
                                         String licIdStr, String masterPolicyNoStr, String enrollmentDateStr,
                                         String fileNameStr, String fileContentStr) {

        lic_claim_dist_name_txt.setText(distNameStr);
        lic_claim_mandal_name_txt.setText(mandNameStr);
        lic_claim_village_name_txt.setText(villNameStr);
        lic_claim_master_policy_no_txt.setText(masterPolicyNoStr);
        lic_claim_enrollment_date_txt.setText(enrollmentDateStr);
        lic_claim_farmer_lic_id_txt.setText(licIdStr);

        // Example: after a lookup in Aadhaar or LIC id mode, ppbnoFromPrevActivityStr holds that
        // id, so the search field is replaced with the PPB number from the reply.
        if (!ppbnoFromPrevActivityStr.isEmpty())
            lic_claim_ppbno_edt.setText(ppbnoStr);
        lic_claim_farmer_name_txt.setText(farmerNameStr);
        lic_claim_farmer_ppb_no_txt.setText(ppbnoStr);
        lic_claim_farmer_aadhaar_no_txt.setText(aadhaarNumStr);
        lic_claim_farmer_address_txt.setText(nomineeAddrsStr);
        lic_claim_nominee_name_txt.setText(nomineeNameStr);
        lic_claim_nominee_relationship_txt.setText(relationStr);
        lic_claim_nominee_address_txt.setText(nomineeAddrsStr);
        lic_claim_appointee_name_txt.setText(guardianNameStr);
        lic_claim_appointee_relation_txt.setText(appointeeRelStr);

        lic_claim_nominee_mob_no_edt.setText(nomineeMobNoStr);
        lic_claim_nominee_mob_no_edt.setEnabled(false);

        date_of_death_of_member_btn.setClickable(false);
        date_of_death_of_member_btn.setText(dodDtStr);

        lic_claim_death_cause_edt.setEnabled(false);
        lic_claim_death_cause_edt.setText(deathCauseStr);

        lic_claim_place_of_death_edt.setEnabled(false);
        lic_claim_place_of_death_edt.setText(placeOfDeathStr);

        lic_claim_bank_spin.setEnabled(false);
        lic_claim_bank_spin.setClickable(false);
        // indexOf returns -1 for codes not in the list, such as "--" or an empty string, and
        // Math.max turns that into 0, the placeholder row. Example: a code at index 2 selects that
        // bank, and an unknown code shows "Select Bank Name".
        int index = bankCodeList.indexOf(bankCodeStr);
        lic_claim_bank_spin.setSelection(Math.max(index, 0));

        lic_claim_bank_branch_name_edt.setEnabled(false);
        lic_claim_bank_branch_name_edt.setText(branchNameStr);

        lic_claim_account_no_nominee_edt.setEnabled(false);
        lic_claim_account_no_nominee_edt.setText(accountNumStr);

        lic_claim_bank_ifsc_code_edt.setEnabled(false);
        lic_claim_bank_ifsc_code_edt.setText(ifscCodeStr);

        // A non-empty file name means the record already has an upload, so a notice naming that
        // file is shown.
        if (fileNameStr.length() != 0) {
            already_uploaded_docs_txt.setText("Already Claim Documents Uploaded (" + fileNameStr + "), if you want to update once again click on \"Select PDF File\"");
            already_uploaded_docs_txt.setVisibility(View.VISIBLE);
        } else {
            already_uploaded_docs_txt.setVisibility(View.GONE);
        }

        Utility.callHideKeyBoard(LICUploadDocuments.this);
    }


    /**
     * Builds the upload payload: a JSON array holding one object with the file name, the Base64
     * content and the Aadhaar number as currently displayed, which may be "--". A picked claim.pdf
     * gives an array like [{"FileName":"claim.pdf","FileContent":"…","AadharId_Fld":"…"}]; key
     * order is not guaranteed. Any JSON error leaves the result as an empty string.
     */
    private String getJSONStr() {

        String json = "";

        try {

            JSONArray js_arr = new JSONArray();

            JSONObject js_obj_jsonobject = new JSONObject();

            js_obj_jsonobject.put("FileName", filename);
            js_obj_jsonobject.put("FileContent", contentBase64str);
            js_obj_jsonobject.put("AadharId_Fld", lic_claim_farmer_aadhaar_no_txt.getText().toString().trim());
            js_arr.put(js_obj_jsonobject);

            json = js_arr.toString();

        } catch (Exception e) {
        }
        return json;
    }

    //calling Insert LIC Docs WebService
    private void callInsertLICCLAIMDataWS() {

        // Sends the payload, the UserId preference (empty if unset), the app version and the year
        // name, in the positional order given to InsertLICDocsDataWS. parsingInsertLICDocsDataResp
        // or onError dismisses the dialog.
        finYearStr = selectedlic_claim_fin_year_spinName;

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new InsertLICDocsDataWS(LICUploadDocuments.this).execute(
                getJSONStr(),
                Utility.getSharedPreferences(LICUploadDocuments.this).getString("UserId", ""),
                Utility.getVersionNameCode(LICUploadDocuments.this),
                finYearStr
        );

    }

    //Parsing LIC Service
    public void parsingInsertLICDocsDataResp(SoapObject responseData) {

        // The upload reply keys are spelled SucessData, SucessFlag and SucessMsg, unlike the
        // lookup reply's SuccessFlag, and must match the server exactly. Flag 1 shows the message
        // as a toast, opens LICClaimForm and finishes; flag 2 goes to
        // showAlertDialogToCallPlayStore; other flags show a plain alert and keep the screen for
        // another try.
        try {

            SoapObject resultSObject;

            PropertyInfo prop = new PropertyInfo();
            responseData.getPropertyInfo(0, prop);
            Object data = responseData.getProperty(0);

            if (prop.name.equals("SucessData") && data instanceof SoapObject) {
                resultSObject = (SoapObject) data;

                String sucesFlagStr = resultSObject.getProperty("SucessFlag").toString().trim();
                if (sucesFlagStr.equalsIgnoreCase("1")) {

                    progressDialog.dismiss();

                    Toast.makeText(LICUploadDocuments.this, "" + resultSObject.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(LICUploadDocuments.this, LICClaimForm.class));
                    finish();

                } else {
                    progressDialog.dismiss();
                    if (resultSObject.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("2")) {

                        Utility.showAlertDialogToCallPlayStore(LICUploadDocuments.this, "Info", "" + resultSObject.getProperty("SucessMsg").toString().trim(), true);

                    } else {

                        Utility.showAlertDialog(LICUploadDocuments.this, "Info", "" + resultSObject.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            } else {
                // An unexpected first property only dismisses the dialog, with no message to the
                // user.
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            // Parse errors likewise only close the dialog.
            progressDialog.dismiss();
        }
    }

    /**
     * Public click target taking a View, like getLICFarmerClaimDetails.
     */
    public void getPdfFile(View v) {

        showFileChooser();

    }

    /**
     * ACTION_GET_CONTENT with the application/pdf type, wrapped in a chooser, lets any app that
     * offers PDFs answer. The pick returns to onActivityResult under PICK_PDF_REQUEST.
     */
    private void showFileChooser() {

        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored, leaving any
        // earlier pick in place.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {

            try {
                filePath = data.getData();

                // FilePath.getPath turns the content URI into a file-system path, and the name is
                // the text after the last '/'. If the path is null, the substring call throws and
                // the catch shows the downloads-only hint.
                String path = FilePath.getPath(LICUploadDocuments.this, filePath);
                filename = path.substring(path.lastIndexOf("/") + 1);

                File f = new File(path);

                long length = f.length();
                // Size is measured in units of 1024 × 1024 bytes. Example: 3,145,728 bytes gives
                // exactly 3.0 and is accepted; 3,500,000 bytes gives about 3.34 and is rejected,
                // and the label is reset.
                float sizeInMb = length / (1024f * 1024f);

                if (sizeInMb > 3) {

                    Utility.showAlertDialog(LICUploadDocuments.this, "Info", "Select PDF File Size less than or equal to 3MB", true);
                    get_pdf_document_btn.setText("Select PDF File (Size less than or equal to 3MB)");
                } else {
                    contentBase64str = encodeFileToBase64Binary(f);
                    // A null encoding means the read failed. Throwing sends it to the same catch
                    // as other failures, so the label goes back to the placeholder.
                    if (contentBase64str == null) {
                        throw new IOException();
                    }
                    // Putting the file name on the button is what validateSubmit reads as "file
                    // attached".
                    get_pdf_document_btn.setText(filename);
                }

            } catch (Exception ex) {
                get_pdf_document_btn.setText("Select PDF File (Size less than or equal to 3MB)");
                Toast.makeText(LICUploadDocuments.this, "Select PDF File from Downloads only.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reads the file into a buffer sized by its length and encodes it; Base64.DEFAULT inserts line
     * breaks into the output. Returns null when opening or reading throws. The only caller checks
     * the 3 MB cap first, so the length fits in an int.
     */
    private String encodeFileToBase64Binary(File f) {
        String encoded = null;

        try (FileInputStream fileInputStreamReader = new FileInputStream(f)) {

            byte[] bytes = new byte[(int) f.length()];
            fileInputStreamReader.read(bytes);

            encoded = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (IOException e) {

        }
        return encoded;

    }

    //Parsing Error
    public void onError(String errorMessage) {

        // Closes the current request dialog and shows the message as a short toast, leaving the
        // panels as they were.
        progressDialog.dismiss();
        Toast.makeText(LICUploadDocuments.this, errorMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * Adds nothing to the default, so coming back to the screen keeps the form and any picked file
     * as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs the default back handling, then opens LICNavigationMenu and finishes, the same as the
     * back arrow.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        startActivity(new Intent(LICUploadDocuments.this, LICNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and Home keys also open the menu and finish this screen, and the key is consumed
        // so the default key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

            startActivity(new Intent(LICUploadDocuments.this, LICNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
