/*
 * Looks up one claim record by PPB number, Aadhaar number or LIC id plus a financial year, shows
 * the returned farmer, nominee and bank details read-only, and sends one PDF of at most 3 MB to
 * the server. The public View-taking methods getLICFarmerClaimDetails and getPdfFile start the two
 * flows. A lookup goes through callGetLICClaimDataWS and GetLICClaimDataWS to
 * parsingGetLICClaimDataResp, which fills the form through assignValuesToClaimForm. An upload
 * first stores the file name and Base64 content in onActivityResult, then goes through
 * validateSubmit and callInsertLICCLAIMDataWS to parsingInsertLICDocsDataResp. Both requests share
 * the progressDialog field, and a change to the search text, radio mode or year hides earlier
 * results.
 */
package com.org.nic.ts.rythubandhu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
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

import com.org.nic.ts.rythubandhu.custom.FilePath;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.WebServices.GetLICClaimDataWS;
import com.org.nic.ts.rythubandhu.WebServices.InsertLICDocsDataWS;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UploadDocuments extends AppCompatActivity {
    private static final String TAG = UploadDocuments.class.getSimpleName();
    /**
     * Used only in assignBankMstSpin, to read the bank master rows that fill the bank spinner.
     */
    private DatabaseHelper db;
    /**
     * Each web-service call creates a new dialog here before its request. The matching parse
     * method or onError dismisses it, so a second request started before the first answer would
     * replace the reference.
     */
    private android.app.ProgressDialog progressDialog;

    private RadioGroup radioGroupLICClaimGetFamerDetails;
    private RadioButton radio_btn_lic_claim_ppb_no, radio_btn_lic_claim_aadhaar_no, radio_btn_lic_claim_lic_id;

    private LinearLayout hide_linear_layout_search_form;
    private Spinner lic_claim_fin_year_spin;
    /**
     * The name list holds the spinner entries, with the "Select" placeholder at index 0 when mode
     * is not 1. The spinner position is therefore the list index.
     */
    private List<String> finYearNameList;
    private List<String> finYearCodeList;

    private EditText lic_claim_ppbno_edt;
    private Button get_pdf_document_btn;

    /**
     * Holds the PPB number from the intent at first, then the last value searched. hideForms(0)
     * clears it, and assignValuesToClaimForm writes the reply's PPB number back into the search
     * box only while it is non-empty.
     */
    private String ppbnoFromPrevActivityStr = "";
    /**
     * The year spinner position to preselect. It is read from the intent before initializeViews
     * runs and applied at the end of assignFinYearSpin.
     */
    private int finYearPositionFromPrevActivity = 0;

    /**
     * The search mode: "P" for PPB number, "A" for Aadhaar and "L" for LIC id. It is sent as the
     * first argument of GetLICClaimDataWS and steers both validation and the text watcher.
     */
    private String radioBtnStr = "P";
    /**
     * Position 0 is the "Select" placeholder, and getLICFarmerClaimDetails refuses to search while
     * the spinner is there. activityVal is passed unchanged to the GetLICClaimDataWS constructor.
     */
    private int lic_claim_fin_year_spinPostion = 0, activityVal = 2;
    /**
     * The selected year label. finYearStr is overwritten from it just before each web-service
     * call, so its initial value matters only if no call has happened.
     */
    private String selectedlic_claim_fin_year_spinName = "", finYearStr = "2018";

    private LinearLayout hide_linearlayout_lic_claim_farmer_details;
    private LinearLayout hide_linearlayout_lic_claim_nominee_details;
    private LinearLayout hide_linearlayout_lic_claim_bank_details;
    private LinearLayout hide_linearlayout_lic_claim_upload_documents;

    private TextView lic_claim_dist_name_txt, lic_claim_mandal_name_txt, lic_claim_village_name_txt, already_uploaded_docs_txt;
    private TextView lic_claim_master_policy_no_txt, lic_claim_enrollment_date_txt;
    private TextView lic_claim_farmer_lic_id_txt, lic_claim_farmer_name_txt, lic_claim_farmer_ppb_no_txt, lic_claim_farmer_aadhaar_no_txt, lic_claim_farmer_address_txt, lic_claim_name_addrs_nodal_agency_txt;
    private TextView lic_claim_nominee_name_txt, lic_claim_nominee_relationship_txt, lic_claim_nominee_address_txt;
    private TextView lic_claim_appointee_name_txt, lic_claim_appointee_relation_txt;

    private EditText lic_claim_nominee_mob_no_edt, lic_claim_place_of_death_edt, lic_claim_death_cause_edt;
    private Button date_of_death_of_member_btn;
    private Spinner lic_claim_bank_spin;
    /**
     * bankCodeList and bankNameList are parallel lists with the placeholder at index 0, so
     * database row i sits at index i + 1 in both.
     */
    private List<BankMst> getBankMstDataBeanList;
    private List<String> bankNameList;
    private List<String> bankCodeList;

    /**
     * The code is cleared when the placeholder is chosen. The name keeps its last value.
     */
    private String lic_claim_bank_spinSelectedBankCode = "", lic_claim_bank_spinSelectedBankName = "";
    private int lic_claim_bank_spinPostion = 0;

    private EditText lic_claim_bank_branch_name_edt, lic_claim_account_no_nominee_edt, lic_claim_bank_ifsc_code_edt;

    private Button submit_claim_form_btn, submit_upload_document_btn;
    private CheckBox lic_claim_declaration_checkbox;
    private ImageView backImgView;
    /**
     * Filled from the claim reply in parsingGetLICClaimDataResp, with a fixed fallback for each
     * when the reply carries an empty value.
     */
    private String PolicyYearStr = "", PolicyStartDtStr = "", PolicyEndDtStr = "", DOB_StartDtStr = "", DOB_EndDtStr = "", enrollmentDateStr = "";

    /**
     * The URI of the last picked document, as returned by the chooser in onActivityResult.
     */
    private Uri filePath;
    /**
     * The request code that tells onActivityResult the result came from showFileChooser.
     */
    private int PICK_PDF_REQUEST = 1;
    /**
     * Set by onActivityResult when a PDF is accepted and read by getJSONStr for the upload. A
     * later rejected pick leaves the previous values in place, but the button label is reset,
     * which blocks submission.
     */
    private String filename = "", contentBase64str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(R.style.CustomTheme);
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_documents);

        db = new DatabaseHelper(getApplicationContext());
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow behaves like the back key: it opens LICNavigationMenu and closes this
        // screen.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UploadDocuments.this, LICNavigationMenu.class));
                finish();
            }
        });

        // The extras must be read before initializeViews, because that method preselects the year
        // from finYearPositionFromPrevActivity and starts an automatic lookup when
        // ppbnoFromPrevActivityStr is non-empty.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                this.ppbnoFromPrevActivityStr = "";
                this.finYearPositionFromPrevActivity = 0;
            } else {
                this.ppbnoFromPrevActivityStr = extras.getString("PPBNO");
                this.finYearPositionFromPrevActivity = extras.getInt("finYear_SelectionPosition");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeViews();
    }

    /**
     * Binds every view, wires listeners and fills both spinners. When a PPB number came in through
     * the intent, it ends by starting a lookup with it.
     */
    private void initializeViews() {
        get_pdf_document_btn = (Button) findViewById(R.id.get_pdf_document_btn);

        lic_claim_ppbno_edt = (EditText) findViewById(R.id.lic_claim_ppbno_edt);
        // The "T" prefix is set before the watcher is attached. The watcher refers to the result
        // layouts, which are looked up further down, so a text change before that point would
        // fail.
        lic_claim_ppbno_edt.setText("T");
        // Any edit hides all four result panels, so details on screen never outlive the number
        // they came from. In PPB mode an emptied box gets "T" again. That setText fires this
        // watcher once more with length 1, which ends the repeat.
        lic_claim_ppbno_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (radioBtnStr.equalsIgnoreCase("P")) {
                    if (s.length() == 0) {
                        lic_claim_ppbno_edt.setText("T");
                    }
                }
                hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hide_linear_layout_search_form = (LinearLayout) findViewById(R.id.hide_linear_layout_search_form);

        lic_claim_fin_year_spin = (Spinner) findViewById(R.id.lic_claim_fin_year_spin);
        // Mode 0 keeps the "Select" placeholder at index 0, so years start at position 1.
        assignFinYearSpin(lic_claim_fin_year_spin, 0);

        hide_linearlayout_lic_claim_farmer_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_farmer_details);
        hide_linearlayout_lic_claim_nominee_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_nominee_details);
        hide_linearlayout_lic_claim_bank_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_bank_details);
        hide_linearlayout_lic_claim_upload_documents = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_upload_documents);

        // The result panels stay hidden until a successful lookup makes the farmer and upload
        // panels visible.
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
        // The declaration box and the claim-form submit button are hidden on this screen. The
        // upload button is the visible way to submit, and both buttons go through validateSubmit.
        lic_claim_declaration_checkbox.setVisibility(View.GONE);

        date_of_death_of_member_btn = (Button) findViewById(R.id.date_of_death_of_member_btn);

        submit_claim_form_btn = (Button) findViewById(R.id.submit_claim_form_btn);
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

        // The bank lists must exist before any call to assignValuesToClaimForm, which looks up the
        // reply's bank code in bankCodeList.
        assignBankMstSpin(lic_claim_bank_spin, 0);
        addListenerRadioGroup();

        // An incoming PPB number skips getLICFarmerClaimDetails validation and always searches in
        // mode "P". The year name is read from the spinner here so that callGetLICClaimDataWS
        // sends the year preselected from the intent position.
        if (!this.ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(ppbnoFromPrevActivityStr);
            if (lic_claim_fin_year_spin.getSelectedItemPosition() > 0) {
                selectedlic_claim_fin_year_spinName = lic_claim_fin_year_spin.getSelectedItem().toString().trim();
            }
            callGetLICClaimDataWS("P", ppbnoFromPrevActivityStr);
        }
    }


    /**
     * Sets up the PPB mode directly, because the change listener is attached only after
     * setChecked(true). A mode switch then reconfigures the search box and resets the form.
     */
    private void addListenerRadioGroup() {
        radioGroupLICClaimGetFamerDetails = (RadioGroup) findViewById(R.id.radioGroupLICClaimGetFamerDetails);
        radio_btn_lic_claim_ppb_no = (RadioButton) findViewById(R.id.radio_btn_lic_claim_ppb_no);
        radio_btn_lic_claim_aadhaar_no = (RadioButton) findViewById(R.id.radio_btn_lic_claim_aadhaar_no);
        radio_btn_lic_claim_lic_id = (RadioButton) findViewById(R.id.radio_btn_lic_claim_lic_id);

        radio_btn_lic_claim_ppb_no.setChecked(true);
        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));

        radioGroupLICClaimGetFamerDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets the box length and digit-only keys, then resets the text. Setting
                // the text fires the watcher, and hideForms(0) clears earlier results and the
                // attached-file label.
                switch (radioGroupLICClaimGetFamerDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_lic_claim_aadhaar_no:
                        // do operations specific to this selection
                        radioBtnStr = "A";
                        // Aadhaar numbers are capped at 12 characters. getLICFarmerClaimDetails
                        // rejects fewer, so exactly 12 digits pass to the Verhoeff check.
                        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
                        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
                        lic_claim_ppbno_edt.setText("");
                        hideForms(0);
                        break;
                    case R.id.radio_btn_lic_claim_lic_id:
                        // do operations specific to this selection
                        radioBtnStr = "L";
                        // LIC ids may be up to 20 characters. Any non-empty length up to that
                        // limit reaches the year check.
                        setEditTextMaxLength(lic_claim_ppbno_edt, 20);
                        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
                        lic_claim_ppbno_edt.setText("");
                        hideForms(0);
                        break;
                    case R.id.radio_btn_lic_claim_ppb_no:
                        // do operations specific to this selection
                        radioBtnStr = "P";
                        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
                        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
                        // PPB mode starts the box with the "T" prefix instead of an empty string.
                        lic_claim_ppbno_edt.setText("T");
                        hideForms(0);
                        break;
                }
            }

        });
    }

    /**
     * Replaces every existing input filter with a single length filter. A later call with another
     * length replaces it in turn.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * The PDF button label doubles as the attachment flag. It reads the placeholder text until
     * onActivityResult accepts a file and replaces it with the file name, and it is reset on any
     * rejection or form reset.
     */
    private void validateSubmit() {
        Utility.callHideKeyBoard(UploadDocuments.this);
        if (get_pdf_document_btn.getText().toString().equalsIgnoreCase("Select PDF File (Size less than or equal to 3MB)")) {
            Utility.showAlertDialog(this, "Info", "Attach PDF file", true);
            return;
        }
        callInsertLICCLAIMDataWS();
    }

    /**
     * Validates the search input for the current mode and a chosen year before calling the
     * service. Each failure marks the box or shows an alert and returns without a request;
     * hideForms(0) runs first, so earlier results disappear even when validation fails.
     */
    public void getLICFarmerClaimDetails(View view) {
        Utility.callHideKeyBoard(UploadDocuments.this);
        this.hideForms(0);
        String lic_claim_ppbno_str = lic_claim_ppbno_edt.getText().toString().trim();
        if (TextUtils.isEmpty(lic_claim_ppbno_str)) {
            if (radioBtnStr.equalsIgnoreCase("P")) {
                lic_claim_ppbno_edt.setError("PPB number required!");
            } else if (radioBtnStr.equalsIgnoreCase("A")) {
                lic_claim_ppbno_edt.setError("Aadhaar number required!");
            } else {
                lic_claim_ppbno_edt.setError("LIC Id required!");
            }
            return;
        } else if (radioBtnStr.equalsIgnoreCase("P") && (lic_claim_ppbno_str.length() < 12)) {
            lic_claim_ppbno_edt.setError("Valid PPB number Required");
            return;
        } else if (radioBtnStr.equalsIgnoreCase("A")) {
            if (lic_claim_ppbno_str.length() < 12) {
                lic_claim_ppbno_edt.setError("Valid Aadhaar number Required");
                return;
            } else if (!Verhoeff.validateVerhoeff(lic_claim_ppbno_str)) {
                lic_claim_ppbno_edt.setError("Invalid Aadhaar Number.");
                lic_claim_ppbno_edt.requestFocus();
                return;
            }
        } else if (radioBtnStr.equalsIgnoreCase("L") && (lic_claim_ppbno_str.length() > 20)) {
            lic_claim_ppbno_edt.setError("Valid LIC Id Required");
            return;
        }
        // Position 0 is the placeholder, so a year must be picked even when the number is valid.
        if (lic_claim_fin_year_spinPostion == 0) {
            Utility.showAlertDialog(UploadDocuments.this, "Info", "Select Financial Year", false);
            return;
        }

        // Stored before the call so that assignValuesToClaimForm writes the reply's PPB number
        // back into the search box.
        this.ppbnoFromPrevActivityStr = lic_claim_ppbno_str;
        callGetLICClaimDataWS(radioBtnStr, lic_claim_ppbno_str);
    }

    /**
     * Only val 0 does anything. The field is cleared first so that the blank
     * assignValuesToClaimForm call at the end leaves the search box text alone.
     */
    private void hideForms(int val) {
        if (val == 0) {
            this.ppbnoFromPrevActivityStr = "";
            hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);

            if (lic_claim_declaration_checkbox.isChecked()) {
                lic_claim_declaration_checkbox.setChecked(false);
            }

            lic_claim_nominee_mob_no_edt.setText("");
            lic_claim_death_cause_edt.setText("");
            lic_claim_place_of_death_edt.setText("");
            date_of_death_of_member_btn.setText("Date of Death of Member");
            lic_claim_bank_spin.setSelection(0);
            lic_claim_bank_branch_name_edt.setText("");
            lic_claim_account_no_nominee_edt.setText("");
            lic_claim_bank_ifsc_code_edt.setText("");
            // Restoring the placeholder label makes validateSubmit demand a new attachment after
            // any reset.
            get_pdf_document_btn.setText("Select PDF File (Size less than or equal to 3MB)");

            // Twenty-five empty strings, one for each parameter, blank every detail view and hide
            // the "already uploaded" note, because FileName is empty.
            assignValuesToClaimForm("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "","","");
        }
    }

    /**
     * Builds the year list: "Select" at position 0 unless mode is 1, then one entry per year. It
     * wires the selection listener and preselects the position passed in from the intent.
     */
    private void assignFinYearSpin(Spinner finYearSpinner, int mode) {
        finYearNameList = new ArrayList<>();
        if (mode != 1) {
            finYearNameList.add("Select");
        }
        finYearCodeList = new ArrayList<>();
        if (mode != 1) {
            finYearCodeList.add("0");
        }

        finYearNameList.add("2018");
        finYearNameList.add("2019");

        Utility.assignArrayAdpListToSpin(UploadDocuments.this, finYearNameList, lic_claim_fin_year_spin);

        // Records the position and, for a real year, its label. Any selection, placeholder or not,
        // hides the result panels, because results depend on the year.
        lic_claim_fin_year_spin.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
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

            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }

        });
        // Applied after the listener is attached, so the preselected year is recorded the same way
        // as a user choice.
        lic_claim_fin_year_spin.setSelection(this.finYearPositionFromPrevActivity);
    }

    /**
     * Sends eight values in this order: the mode, the search value, the saved district, mandal and
     * cluster codes, the app version, the fixed tag "LIC_UP" and the chosen year. The result
     * arrives in parsingGetLICClaimDataResp, or in onError.
     */
    private void callGetLICClaimDataWS(String radioBtnStr, String PPBNO) {
        this.ppbnoFromPrevActivityStr = PPBNO;
        this.finYearStr = selectedlic_claim_fin_year_spinName;
        progressDialog = new android.app.ProgressDialog(UploadDocuments.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Missing shared-preference keys are sent as empty strings.
        new GetLICClaimDataWS(UploadDocuments.this,activityVal).execute(radioBtnStr, PPBNO, Utility.getSharedPreferences(UploadDocuments.this).getString("DistCode", ""), Utility.getSharedPreferences(UploadDocuments.this).getString("MandCode", ""), Utility.getVersionNameCode(UploadDocuments.this), Utility.getSharedPreferences(UploadDocuments.this).getString("ClusterCode", ""), "LIC_UP", this.finYearStr);
    }

    /**
     * Fills the bank spinner from the local database, with "Select Bank Name" and code "0" at
     * index 0 unless mode is 1. For example, rows with codes 11 and 22 give bankCodeList [0, 11,
     * 22], and position 2 maps to code 22.
     */
    private void assignBankMstSpin(Spinner bankSpinner, int mode) {
        bankNameList = new ArrayList<>();
        if (mode != 1) {
            bankNameList.add("Select Bank Name");
        }
        bankCodeList = new ArrayList<>();
        if (mode != 1) {
            bankCodeList.add("0");
        }

        getBankMstDataBeanList = new ArrayList<>();
        getBankMstDataBeanList = db.getAllBankData();

        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            BankMst bankObj = getBankMstDataBeanList.get(i);
            bankNameList.add(bankObj.getBankName());
        }

        // The codes are added in the same order as the names, which keeps both lists aligned with
        // the spinner positions.
        for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
            BankMst bankObj = getBankMstDataBeanList.get(i);
            bankCodeList.add(bankObj.getBankCode());
        }

        bankSpinner.requestFocus();

        Utility.assignArrayAdpListToSpin(UploadDocuments.this, bankNameList, bankSpinner);

        // Keeps the chosen bank code and name in fields. The spinner is disabled once reply data
        // fills it, so this runs mainly on programmatic selection.
        bankSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                lic_claim_bank_spinPostion = position;
                if (lic_claim_bank_spinPostion > 0) {
                    lic_claim_bank_spinSelectedBankCode = bankCodeList.get(lic_claim_bank_spinPostion);
                    lic_claim_bank_spinSelectedBankName = bankNameList.get(lic_claim_bank_spinPostion);
                } else {
                    lic_claim_bank_spinSelectedBankCode = "";
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> parent) {

            }

        });
    }

    /**
     * Handles the claim lookup reply. Flag "1" fills and shows the form, and "2" and "3" hide it
     * and open special dialogs. Any other flag, or any exception, clears the form; the dialog is
     * dismissed on every path.
     */
    public void parsingGetLICClaimDataResp(SoapObject object) {
        try {
            PropertyInfo pInfo = new PropertyInfo();
            object.getPropertyInfo(0, pInfo);
            Object listObj = object.getProperty(0);
            // Only a reply whose first property is named LIC_CLAIMDATA and holds an object is
            // handled. Any other shape only dismisses the dialog.
            if (pInfo.name.equals("LIC_CLAIMDATA") && listObj instanceof SoapObject) {
                SoapObject licClaimDataObj = (SoapObject) listObj;

                // SuccessFlag is read without the hasProperty check used for the other fields, so
                // a reply lacking it ends in the catch block.
                String SuccessFlag = licClaimDataObj.getProperty("SuccessFlag").toString().trim();

                if (SuccessFlag.equalsIgnoreCase("1")) {

                    // Each optional field follows one rule: an absent property gives "", and the
                    // value "anyType{}" gives "--". So a PPBNo element reading anyType{} is shown
                    // as "--".
                    String PPBNo = "";
                    if (licClaimDataObj.hasProperty("PPBNo")) {
                        PPBNo = licClaimDataObj.getProperty("PPBNo").toString().trim();
                        if (PPBNo.equalsIgnoreCase("anyType{}")) {
                            PPBNo = "--";
                        }
                    }

                    String DistName = "";
                    if (licClaimDataObj.hasProperty("DistName")) {
                        DistName = licClaimDataObj.getProperty("DistName").toString().trim();
                        if (DistName.equalsIgnoreCase("anyType{}")) {
                            DistName = "--";
                        }
                    }

                    String Mandname = "";
                    if (licClaimDataObj.hasProperty("Mandname")) {
                        Mandname = licClaimDataObj.getProperty("Mandname").toString().trim();
                        if (Mandname.equalsIgnoreCase("anyType{}")) {
                            Mandname = "--";
                        }
                    }

                    String VillName = "";
                    if (licClaimDataObj.hasProperty("VillName")) {
                        VillName = licClaimDataObj.getProperty("VillName").toString().trim();
                        if (VillName.equalsIgnoreCase("anyType{}")) {
                            VillName = "--";
                        }
                    }

                    String Surname_Farmer = "";
                    if (licClaimDataObj.hasProperty("Surname_Farmer")) {
                        Surname_Farmer = licClaimDataObj.getProperty("Surname_Farmer").toString().trim();
                        if (Surname_Farmer.equalsIgnoreCase("anyType{}")) {
                            Surname_Farmer = "--";
                        }
                    }

                    String FarmerName = "";
                    if (licClaimDataObj.hasProperty("FarmerName")) {
                        FarmerName = licClaimDataObj.getProperty("FarmerName").toString().trim();
                        if (FarmerName.equalsIgnoreCase("anyType{}")) {
                            FarmerName = "--";
                        }
                    }

                    String AadhaarNo = "";
                    if (licClaimDataObj.hasProperty("AadharId_Fld")) {
                        AadhaarNo = licClaimDataObj.getProperty("AadharId_Fld").toString().trim();
                        if (AadhaarNo.equalsIgnoreCase("anyType{}")) {
                            AadhaarNo = "--";
                        }
                    }

                    String Mob1 = "";
                    if (licClaimDataObj.hasProperty("N_MobileNo")) {
                        Mob1 = licClaimDataObj.getProperty("N_MobileNo").toString().trim();
                        if (Mob1.equalsIgnoreCase("anyType{}")) {
                            Mob1 = "--";
                        }
                    }

                    String NomineeName = "";
                    if (licClaimDataObj.hasProperty("NomineeName")) {
                        NomineeName = licClaimDataObj.getProperty("NomineeName").toString().trim();
                        if (NomineeName.equalsIgnoreCase("anyType{}")) {
                            NomineeName = "--";
                        }
                    }

                    String CAUSEOFDEATH = "";
                    if (licClaimDataObj.hasProperty("CAUSEOFDEATH")) {
                        CAUSEOFDEATH = licClaimDataObj.getProperty("CAUSEOFDEATH").toString().trim();
                        if (CAUSEOFDEATH.equalsIgnoreCase("anyType{}")) {
                            CAUSEOFDEATH = "--";
                        }
                    }

                    String DEATHDT = "";
                    if (licClaimDataObj.hasProperty("DEATHDT")) {
                        DEATHDT = licClaimDataObj.getProperty("DEATHDT").toString().trim();
                        if (DEATHDT.equalsIgnoreCase("anyType{}")) {
                            DEATHDT = "--";
                        }
                    }

                    String PLACEOFDEATH = "";
                    if (licClaimDataObj.hasProperty("PLACEOFDEATH")) {
                        PLACEOFDEATH = licClaimDataObj.getProperty("PLACEOFDEATH").toString().trim();
                        if (PLACEOFDEATH.equalsIgnoreCase("anyType{}")) {
                            PLACEOFDEATH = "--";
                        }
                    }

                    String BankCode = "";
                    if (licClaimDataObj.hasProperty("BankCode")) {
                        BankCode = licClaimDataObj.getProperty("BankCode").toString().trim();
                        if (BankCode.equalsIgnoreCase("anyType{}")) {
                            BankCode = "--";
                        }
                    }

                    String Branch = "";
                    if (licClaimDataObj.hasProperty("Branch")) {
                        Branch = licClaimDataObj.getProperty("Branch").toString().trim();
                        if (Branch.equalsIgnoreCase("anyType{}")) {
                            Branch = "--";
                        }
                    }

                    String AccountNo = "";
                    if (licClaimDataObj.hasProperty("BankAccNo")) {
                        AccountNo = licClaimDataObj.getProperty("BankAccNo").toString().trim();
                        if (AccountNo.equalsIgnoreCase("anyType{}")) {
                            AccountNo = "--";
                        }
                    }

                    String IfscCode = "";
                    if (licClaimDataObj.hasProperty("IFSCCode")) {
                        IfscCode = licClaimDataObj.getProperty("IFSCCode").toString().trim();
                        if (IfscCode.equalsIgnoreCase("anyType{}")) {
                            IfscCode = "--";
                        }
                    }

                    String GuardianName = "";
                    if (licClaimDataObj.hasProperty("GuardianName")) {
                        GuardianName = licClaimDataObj.getProperty("GuardianName").toString().trim();
                        if (GuardianName.equalsIgnoreCase("anyType{}")) {
                            GuardianName = "--";
                        }
                    }

                    String N_Address = "";
                    if (licClaimDataObj.hasProperty("N_Address")) {
                        N_Address = licClaimDataObj.getProperty("N_Address").toString().trim();
                        if (N_Address.equalsIgnoreCase("anyType{}")) {
                            N_Address = "--";
                        }
                    }

                    String N_Rel = "";
                    if (licClaimDataObj.hasProperty("N_Rel")) {
                        N_Rel = licClaimDataObj.getProperty("N_Rel").toString().trim();
                        if (N_Rel.equalsIgnoreCase("anyType{}")) {
                            N_Rel = "--";
                        }
                    }

                    String AppointeeRel = "";
                    if (licClaimDataObj.hasProperty("AppointeeRel")) {
                        AppointeeRel = licClaimDataObj.getProperty("AppointeeRel").toString().trim();
                        if (AppointeeRel.equalsIgnoreCase("anyType{}")) {
                            AppointeeRel = "--";
                        }
                    }

                    String LICId = "";
                    if (licClaimDataObj.hasProperty("LICId")) {
                        LICId = licClaimDataObj.getProperty("LICId").toString().trim();
                        if (LICId.equalsIgnoreCase("anyType{}")) {
                            LICId = "--";
                        }
                    }


                    String MasterPolicyNo = "";
                    if (licClaimDataObj.hasProperty("MasterPolicyNo")) {
                        MasterPolicyNo = licClaimDataObj.getProperty("MasterPolicyNo").toString().trim();
                        if (MasterPolicyNo.equalsIgnoreCase("anyType{}")) {
                            MasterPolicyNo = "--";
                        }
                    }

                    String EnrolledDt = "";
                    if (licClaimDataObj.hasProperty("EnrolledDt")) {
                        EnrolledDt = licClaimDataObj.getProperty("EnrolledDt").toString().trim();
                        if (EnrolledDt.equalsIgnoreCase("anyType{}")) {
                            EnrolledDt = "--";
                        }
                    }
                    
                    // Unlike the other fields, an empty file name or content falls back to ""
                    // instead of "--". That keeps FileName's length 0, so assignValuesToClaimForm
                    // hides the "already uploaded" note.
                    String FileName = "";
                    if (licClaimDataObj.hasProperty("FileName")) {
                        FileName = licClaimDataObj.getProperty("FileName").toString().trim();
                        if (FileName.equalsIgnoreCase("anyType{}")) {
                            FileName = "";
                        }
                    }

                    String FileContent = "";
                    if (licClaimDataObj.hasProperty("FileContent")) {
                        FileContent = licClaimDataObj.getProperty("FileContent").toString().trim();
                        if (FileContent.equalsIgnoreCase("anyType{}")) {
                            FileContent = "";
                        }
                    }

                    // The policy and birth-date bounds are kept in fields rather than shown. Each
                    // is replaced only when the property exists, and it falls back to a fixed
                    // value when empty.
                    if (licClaimDataObj.hasProperty("PolicyYear")) {
                        PolicyYearStr = licClaimDataObj.getProperty("PolicyYear").toString().trim();
                        if (PolicyYearStr.equalsIgnoreCase("anyType{}")) {
                            PolicyYearStr = "2019";
                        }
                    }

                    if (licClaimDataObj.hasProperty("PolicyStartDt")) {
                        PolicyStartDtStr = licClaimDataObj.getProperty("PolicyStartDt").toString().trim();
                        if (PolicyStartDtStr.equalsIgnoreCase("anyType{}")) {
                            PolicyStartDtStr = "14/08/2018";
                        }
                    }

                    if (licClaimDataObj.hasProperty("PolicyEndDt")) {
                        PolicyEndDtStr = licClaimDataObj.getProperty("PolicyEndDt").toString().trim();
                        if (PolicyEndDtStr.equalsIgnoreCase("anyType{}")) {
                            PolicyEndDtStr = "13/08/2019";
                        }
                    }

                    if (licClaimDataObj.hasProperty("DOB_StartDt")) {
                        DOB_StartDtStr = licClaimDataObj.getProperty("DOB_StartDt").toString().trim();
                        if (DOB_StartDtStr.equalsIgnoreCase("anyType{}")) {
                            DOB_StartDtStr = "14/08/1960";
                        }
                    }

                    if (licClaimDataObj.hasProperty("DOB_EndDt")) {
                        DOB_EndDtStr = licClaimDataObj.getProperty("DOB_EndDt").toString().trim();
                        if (DOB_EndDtStr.equalsIgnoreCase("anyType{}")) {
                            DOB_EndDtStr = "14/08/2001";
                        }
                    }



                    enrollmentDateStr = EnrolledDt;
                    // This call runs before the panels are made visible. It may set the search box
                    // text, which fires the watcher that hides every panel; in the reverse order
                    // the panels would be hidden again.
                    assignValuesToClaimForm(PPBNo, DistName, Mandname, VillName, Surname_Farmer, FarmerName, AadhaarNo, Mob1, NomineeName, CAUSEOFDEATH, DEATHDT, PLACEOFDEATH, BankCode, Branch, AccountNo, IfscCode, GuardianName, N_Address, N_Rel, AppointeeRel, LICId, MasterPolicyNo, EnrolledDt, FileName, FileContent);
                    hide_linearlayout_lic_claim_farmer_details.setVisibility(View.VISIBLE);
                    // Only the farmer details and upload panels appear. The nominee and bank
                    // panels stay hidden even though they are filled.
                    hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_upload_documents.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();

                    // Flag "2" clears the editable fields and hides the panels, then shows the
                    // reply message through showAlertDialogToCallPlayStore.
                    if (licClaimDataObj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2")) {
                        if (lic_claim_declaration_checkbox.isChecked()) {
                            lic_claim_declaration_checkbox.setChecked(false);
                        }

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

                        Utility.showAlertDialogToCallPlayStore(UploadDocuments.this, "Info", "" + licClaimDataObj.getProperty("SuccessMsg").toString().trim(), true);
                    } else if (licClaimDataObj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("3")) {

                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                        hide_linearlayout_lic_claim_upload_documents.setVisibility(View.GONE);
                        Utility.showAlertButtonDisableDialog(UploadDocuments.this, "Info", "" + licClaimDataObj.getProperty("SuccessMsg").toString().trim(), true, 1, ppbnoFromPrevActivityStr, radioBtnStr, selectedlic_claim_fin_year_spinName);
                    } else {
                        if (lic_claim_declaration_checkbox.isChecked()) {
                            lic_claim_declaration_checkbox.setChecked(false);
                        }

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
                        assignValuesToClaimForm("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                        lic_claim_ppbno_edt.setText("");
                        Utility.showAlertDialog(UploadDocuments.this, "Info", "" + licClaimDataObj.getProperty("SuccessMsg").toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            // A parse failure dismisses the dialog and resets the details just as an unknown flag
            // does, but leaves the search box text and shows no message.
            progressDialog.dismiss();
            if (lic_claim_declaration_checkbox.isChecked()) {
                lic_claim_declaration_checkbox.setChecked(false);
            }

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
            assignValuesToClaimForm("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "","","");
        }
    }

    /**
     * Copies the 25 reply values into the views and locks the nominee, death and bank fields
     * against editing. The same method with blank arguments is used to clear the form.
     */
    private void assignValuesToClaimForm(String PPBNo, String DistName, String Mandname, String VillName, String Surname_Farmer, String FarmerName, String AadharId_Fld, String N_MobileNo, String NomineeName, String CAUSEOFDEATH, String DEATHDT, String PLACEOFDEATH, String BankCode, String Branch, String AccountNo, String IfscCode, String GuardianName, String N_Address, String N_Rel, String AppointeeRel, String LICId, String MasterPolicyNo, String EnrolledDt, String FileName, String FileContent) {
        lic_claim_dist_name_txt.setText(DistName);
        lic_claim_mandal_name_txt.setText(Mandname);
        lic_claim_village_name_txt.setText(VillName);

        lic_claim_master_policy_no_txt.setText(MasterPolicyNo);
        lic_claim_enrollment_date_txt.setText(EnrolledDt);

        lic_claim_farmer_lic_id_txt.setText(LICId);
        // The search box is overwritten only while ppbnoFromPrevActivityStr is set, that is, after
        // a real lookup and not after hideForms(0).
        if (!this.ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(PPBNo);
        }
        lic_claim_farmer_name_txt.setText(FarmerName);
        lic_claim_farmer_ppb_no_txt.setText(PPBNo);
        lic_claim_farmer_aadhaar_no_txt.setText(AadharId_Fld);
        // The address value is shown both as the farmer's address here and as the nominee's
        // address below.
        lic_claim_farmer_address_txt.setText(N_Address);

        lic_claim_nominee_name_txt.setText(NomineeName);
        lic_claim_nominee_relationship_txt.setText(N_Rel);
        lic_claim_nominee_address_txt.setText(N_Address);

        lic_claim_appointee_name_txt.setText(GuardianName);
        lic_claim_appointee_relation_txt.setText(AppointeeRel);

        lic_claim_nominee_mob_no_edt.setText(N_MobileNo);
        lic_claim_nominee_mob_no_edt.setEnabled(false);
        date_of_death_of_member_btn.setClickable(false);
        date_of_death_of_member_btn.setText(DEATHDT);

        lic_claim_death_cause_edt.setEnabled(false);
        lic_claim_death_cause_edt.setText(CAUSEOFDEATH);
        lic_claim_place_of_death_edt.setEnabled(false);
        lic_claim_place_of_death_edt.setText(PLACEOFDEATH);

        lic_claim_bank_spin.setEnabled(false);
        lic_claim_bank_spin.setClickable(false);
        // bankCodeList is aligned with the spinner entries, so the index of the reply's code is
        // the spinner position to select.
        int selectIndex = bankCodeList.indexOf(BankCode);
        lic_claim_bank_spin.setSelection(selectIndex);

        lic_claim_bank_branch_name_edt.setEnabled(false);
        lic_claim_bank_branch_name_edt.setText(Branch);

        lic_claim_account_no_nominee_edt.setEnabled(false);
        lic_claim_account_no_nominee_edt.setText(AccountNo);

        lic_claim_bank_ifsc_code_edt.setEnabled(false);
        lic_claim_bank_ifsc_code_edt.setText(IfscCode);
        // A non-empty FileName means a document is already on file for this record. The note names
        // it and stays visible until a blank fill hides it.
        if (FileName.length() != 0) {
            already_uploaded_docs_txt.setText("Already Claim Documents Uploaded (" + FileName + "), if you want to update once again click on \"Select PDF File\"");
            already_uploaded_docs_txt.setVisibility(View.VISIBLE);
        } else {
            already_uploaded_docs_txt.setVisibility(View.GONE);
        }
        Utility.callHideKeyBoard(UploadDocuments.this);
    }

    /**
     * Packs the attachment into a JSON array holding one object with FileName, FileContent and the
     * Aadhaar number taken from the displayed farmer details. If building the JSON throws, an
     * empty string is returned.
     */
    private String getJSONStr() {
        String jsonData = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FileName", this.filename);
            jsonObject.put("FileContent", this.contentBase64str);
            jsonObject.put("AadharId_Fld", lic_claim_farmer_aadhaar_no_txt.getText().toString().trim());
            jsonArray.put(jsonObject);
            jsonData = jsonArray.toString();
        } catch (Exception e) {
        }
        return jsonData;
    }

    private void callInsertLICCLAIMDataWS() {
        this.finYearStr = selectedlic_claim_fin_year_spinName;
        progressDialog = new android.app.ProgressDialog(UploadDocuments.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Sends four values in this order: the JSON payload, the saved UserId (empty if missing),
        // the app version and the chosen year label. The reply goes to
        // parsingInsertLICDocsDataResp, or to onError.
        new InsertLICDocsDataWS(UploadDocuments.this).execute(getJSONStr(), Utility.getSharedPreferences(UploadDocuments.this).getString("UserId", ""), Utility.getVersionNameCode(UploadDocuments.this), this.finYearStr);
    }

    /**
     * Handles the upload reply. The keys "SucessData", "SucessFlag" and "SucessMsg" are matched
     * exactly as spelled. The dialog is dismissed on every path, and only flag "1" leaves this
     * screen.
     */
    public void parsingInsertLICDocsDataResp(SoapObject object) {
        try {
            PropertyInfo pInfo = new PropertyInfo();
            object.getPropertyInfo(0, pInfo);
            Object listObj = object.getProperty(0);
            if (pInfo.name.equals("SucessData") && listObj instanceof SoapObject) {
                SoapObject licDocsDataObj = (SoapObject) listObj;

                String SuccessFlag = licDocsDataObj.getProperty("SucessFlag").toString().trim();

                // On success the server message is shown as a toast, and ClaimForm replaces this
                // screen.
                if (SuccessFlag.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();
                    String SucessMsg = licDocsDataObj.getProperty("SucessMsg").toString().trim();
                    Toast.makeText(UploadDocuments.this, "" + SucessMsg, Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(UploadDocuments.this, ClaimForm.class));
                    finish();
                } else {
                    progressDialog.dismiss();
                    // Flag "2" shows the message through showAlertDialogToCallPlayStore. Any other
                    // failure flag shows a plain alert and keeps the screen so the user can retry.
                    if (licDocsDataObj.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(UploadDocuments.this, "Info", "" + licDocsDataObj.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(UploadDocuments.this, "Info", "" + licDocsDataObj.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }
    public void getPdfFile(View view) {
        showFileChooser();
    }

    /**
     * Opens a system chooser for content typed application/pdf. The pick returns to
     * onActivityResult under PICK_PDF_REQUEST.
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
        // A cancelled pick, or one without a data URI, is ignored and leaves the current
        // attachment and label unchanged.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                filePath = data.getData();

                String filePathStr = FilePath.getPath(this, filePath);
                // The file name is the text after the last slash. For example,
                // "/sdcard/Download/claim.pdf" gives "claim.pdf".
                this.filename = filePathStr.substring(filePathStr.lastIndexOf("/") + 1);
                File pdfFile = new File(filePathStr);

                // The size in MiB is compared with 3. A 3,145,728-byte file gives exactly 3.0 and
                // is accepted; a 3,200,000-byte file gives about 3.05 and is rejected.
                float size = pdfFile.length() / (1024f * 1024f);
                if (size > 3) {
                    Utility.showAlertDialog(this, "Info", "Select PDF File Size less than or equal to 3MB", true);
                    get_pdf_document_btn.setText("Select PDF File (Size less than or equal to 3MB)");
                } else {
                    this.contentBase64str = encodeFileToBase64Binary(pdfFile);
                    // A null result means reading failed. Throwing here sends the pick to the
                    // catch block, which resets the label and reports the error.
                    if (this.contentBase64str == null) {
                        throw new IOException();
                    }
                    // The label now shows the file name instead of the placeholder, which lets
                    // validateSubmit proceed.
                    get_pdf_document_btn.setText(filename);
                }

            } catch (Exception e) {
                // Any failure in resolving the path, sizing the file or encoding it resets the
                // label, so no attachment counts as chosen.
                get_pdf_document_btn.setText("Select PDF File (Size less than or equal to 3MB)");
                Toast.makeText(UploadDocuments.this, "Select PDF File from Downloads only.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the whole file into one buffer sized to its length and returns it Base64 encoded, or
     * null on an I/O error. Base64.DEFAULT inserts line breaks into the output. The int cast
     * holds, since callers pass files of at most 3 MB.
     */
    private String encodeFileToBase64Binary(File pdfFile) {
        String encodedPDF = null;
        try (FileInputStream pdfInputStream = new FileInputStream(pdfFile)) {
            byte pdfDataBytes[] = new byte[(int) pdfFile.length()];
            pdfInputStream.read(pdfDataBytes);
            encodedPDF = Base64.encodeToString(pdfDataBytes, Base64.DEFAULT);
        } catch (IOException e) {

        }
        return encodedPDF;
    }

    /**
     * The failure callback for either request. It closes the shared dialog and shows the message
     * as a toast.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(UploadDocuments.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The back action also opens LICNavigationMenu and finishes this screen, matching the back
     * arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(UploadDocuments.this, LICNavigationMenu.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Home and Back both open LICNavigationMenu and finish this screen. The event
            // is consumed there.
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(UploadDocuments.this, LICNavigationMenu.class));
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
