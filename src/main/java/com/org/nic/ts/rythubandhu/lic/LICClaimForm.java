/*
 * Runs the screen for filing an insurance death claim for a farmer. The user searches by PPB
 * number, Aadhaar number or LIC id plus a financial year. callGetLICClaimDataWS sends the lookup,
 * and parsingGetLICClaimDataResp passes the reply to assignValuesToClaimForm, which fills the
 * views and stores the policy dates. validateSubmit then checks the death, cause and optional bank
 * inputs, and callInsertLICCLAIMDataWS sends getJSONStr's payload. parsingInsertLICCLAIMDataResp
 * opens LICUploadDocuments on success. Spinner listeners, the policy-date fields and the static
 * ddMMyyyyStr carry state between these steps, and progressDialog is shared by both requests.
 */
package com.org.nic.ts.rythubandhu.lic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import com.org.nic.ts.rythubandhu.Model.DeathCauseMst;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetLICClaimDataWS;
import com.org.nic.ts.rythubandhu.WebServices.InsertLICCLAIMDataWS;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds one search-and-claim cycle at a time. Each request replaces progressDialog, and the fields
 * below carry the last server reply into validation and submission.
 */
public class LICClaimForm extends AppCompatActivity {
    private final static String TAG = LICClaimForm.class.getSimpleName();
    private TextView headerid;
    private DatabaseHelper db;
    /**
     * Only the search box and the claim inputs are editable. Farmer, nominee and policy values are
     * shown in the TextViews below, and getJSONStr reads some of them back.
     */
    private EditText lic_claim_ppbno_edt, lic_claim_other_death_cause_edt, lic_claim_place_of_death_edt, lic_claim_nominee_mob_no_edt, lic_claim_bank_branch_name_edt, lic_claim_account_no_nominee_edt, lic_claim_bank_ifsc_code_edt;
    /**
     * Bean lists loaded from DatabaseHelper; they are used only to build the index-aligned name
     * and code lists that back the bank and cause spinners.
     */
    private List<BankMst> getBankMstDataBeanList;
    private List<DeathCauseMst> getDeathCauseMstDataBeanList;
    private TextView lic_claim_dist_name_txt, lic_claim_mandal_name_txt, lic_claim_village_name_txt, lic_claim_master_policy_no_txt, lic_claim_enrollment_date_txt, lic_claim_farmer_lic_id_txt, lic_claim_farmer_name_txt, lic_claim_farmer_ppb_no_txt, lic_claim_farmer_aadhaar_no_txt, lic_claim_farmer_address_txt, lic_claim_name_addrs_nodal_agency_txt, lic_claim_nominee_name_txt, lic_claim_nominee_relationship_txt, lic_claim_nominee_address_txt, lic_claim_appointee_name_txt, lic_claim_appointee_relation_txt, lic_claim_nominee_aadhaar_txt, lic_claim_appointee_aadhaar_txt;
    /**
     * The three detail panels are shown together only after a lookup returns SuccessFlag "1". They
     * are hidden together whenever the search text, search mode or year changes, or when a lookup
     * fails.
     */
    private LinearLayout hide_linear_layout_search_form, hide_linearlayout_lic_claim_farmer_details, hide_linearlayout_lic_claim_nominee_details, hide_linearlayout_lic_claim_bank_details, hide_linear_layout_other_cause_death;
    private Spinner lic_claim_bank_spin, lic_claim_cause_of_death_spin, lic_claim_fin_year_spin;
    private Button date_of_death_of_member_btn, submit_claim_form_btn;
    private ImageView backImgView;
    private RadioButton radio_btn_lic_claim_ppb_no, radio_btn_lic_claim_aadhaar_no, radio_btn_lic_claim_lic_id;
    private RadioGroup radioGroupLICClaimGetFamerDetails;
    private CheckBox lic_claim_declaration_checkbox;

    /**
     * These defaults apply when the screen starts without extras. radioBtnStr holds the search
     * mode, "P", "A" or "L", and is sent as the selection argument of the lookup.
     */
    private String ppbnoFromPrevActivityStr = "", selectionFromPrevActivityStr = "", selectionFinYearFromPrevActivityStr = "Select", radioBtnStr = "P";
    private String enrollmentDateStr = "14/08/2018", todayDateStr = "";
    /**
     * Passed unchanged as the second constructor argument of GetLICClaimDataWS; nothing in this
     * class changes it from 0.
     */
    private int activityVal = 0;
    /**
     * Overwritten from the year spinner's selected name just before each web call, so the initial
     * value is not what gets sent.
     */
    private String finYearStr = "2018";
    /**
     * Each name list and its code list are index-aligned. Row 0 is the prompt with code "0", and
     * row i+1 comes from bean i. finYearCodeList only ever holds the "0" row.
     */
    private List<String> bankNameList, bankCodeList, deathCauseNameList, deathCauseCodeList, finYearNameList, finYearCodeList;
    private String lic_claim_bank_spinSelectedBankCode = "", lic_claim_bank_spinSelectedBankName = "";
    /**
     * Spinner positions are written by the spinner listeners, and 0 means the prompt row.
     * validateSubmit, getJSONStr and getLICFarmerClaimDetails test these positions against 0.
     */
    private int lic_claim_bank_spinPostion = 0;
    private String lic_claim_cause_of_death_spinSelectedDealthClaimCode = "", lic_claim_cause_of_death_spinSelectedDealthClaimName = "";
    private int lic_claim_cause_of_death_spinPostion = 0;
    private int lic_claim_fin_year_spinPostion = 0;
    private String selectedlic_claim_fin_year_spinName = "";
    /**
     * Filled from the lookup reply. A value is overwritten only when the reply contains that
     * property, so a reply without it keeps the previous lookup's value. PolicyStartDtStr and
     * PolicyEndDtStr bound the death date and are sent with the insert; the other three are only
     * stored.
     */
    private String PolicyYearStr = "";
    private String PolicyStartDtStr = "";
    private String PolicyEndDtStr = "";
    private String DOB_StartDtStr = "";
    private String DOB_EndDtStr = "";
    private String EnrollmentDtStr = "";

    /**
     * Both are set by each assignValuesToClaimForm call, so hideForms blanks them.
     * ppbNoFromServerStr is the number handed to LICUploadDocuments after a successful insert.
     */
    private String farmerUID4mServerStr = "";
    private String ppbNoFromServerStr = "";
    /**
     * Created anew by each request method and dismissed by the parse methods or by onError, so
     * those must only run after a request has been started.
     */
    private ProgressDialog progressDialog;

    /**
     * Static, so the values outlive this activity and are shared by every instance. In this class
     * only ddMMyyyyStr is written, by assignValuesToClaimForm, and validateSubmit and getJSONStr
     * read it as the death date in dd/MM/yyyy form.
     */
    public static String ddMMyyyyStr = "", MMddyyyyStr="";
    public static String yyyyMMddStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in force when the layout is inflated.
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_form);

        // Used only for the local bank and death-cause master tables read in initializeViews.
        db = new DatabaseHelper(getApplicationContext());
        try {
            // A non-empty PPBNO_UP_DOC value makes initializeViews run a lookup at once, using the
            // passed selection mode and year name.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                ppbnoFromPrevActivityStr = "";
                selectionFromPrevActivityStr = "";
                selectionFinYearFromPrevActivityStr = "Select";
            } else {
                ppbnoFromPrevActivityStr = extras.getString("PPBNO_UP_DOC");
                selectionFromPrevActivityStr = extras.getString("Selection_UP_DOC");
                selectionFinYearFromPrevActivityStr = extras.getString("finYearSelectedVal_UP_DOC");
            }
        } catch (Exception ex) {
            // On failure the stack trace is printed and the defaults set at declaration stay in
            // place.
            ex.printStackTrace();
        }

        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow always opens LICNavigationMenu and finishes this screen, rather than
        // returning to whatever screen started it.
        backImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(LICClaimForm.this, LICNavigationMenu.class));
                finish();
            }
        });

        // Must run after setContentView, because every findViewById inside it needs the inflated
        // layout.
        initializeViews();
    }

    /**
     * Binds views, attaches listeners, builds the three spinners and, when opened with a PPB
     * number, starts the lookup. Order matters here. The text watcher touches panel fields
     * assigned further down, the bank and cause lists must exist before assignValuesToClaimForm
     * indexes them, and the automatic lookup comes last.
     */
    private void initializeViews() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText(getResources().getString(R.string.lic_claim_form) + " " + getResources().getString(R.string.mob_version));

        lic_claim_ppbno_edt = (EditText) findViewById(R.id.lic_claim_ppbno_edt);
        lic_claim_ppbno_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // PPB numbers always start with "T"
                if (radioBtnStr.equalsIgnoreCase("P")) {
                    // Setting "T" re-enters onTextChanged with length 1, so the refill stops after
                    // one pass. Any change, including setText from code, hides the three panels,
                    // so a shown record never sits under an edited search value.
                    if (charSequence.length() == 0) {
                        lic_claim_ppbno_edt.setText("T");
                    }
                }
                // These panel fields are assigned later in initializeViews, so the search text
                // must not change before those assignments.
                hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        hide_linear_layout_search_form = (LinearLayout) findViewById(R.id.hide_linear_layout_search_form);

        lic_claim_fin_year_spin = (Spinner) findViewById(R.id.lic_claim_fin_year_spin);
        // assignFinYearSpin works on the field lic_claim_fin_year_spin rather than its parameter,
        // so the field has to be assigned first, as it is on the previous line.
        assignFinYearSpin(lic_claim_fin_year_spin, 0);

        //hide_linear_layout_other_cause_death
        hide_linear_layout_other_cause_death = (LinearLayout) findViewById(R.id.hide_linear_layout_other_cause_death);
        // Starts hidden; the cause-of-death listener shows it only when the selected name is
        // "Others".
        hide_linear_layout_other_cause_death.setVisibility(View.GONE);


        //hide_linearlayout_lic_claim_farmer_details
        hide_linearlayout_lic_claim_farmer_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_farmer_details);


        //hide_linearlayout_lic_claim_nominee_details
        hide_linearlayout_lic_claim_nominee_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_nominee_details);


        //hide_linearlayout_lic_claim_bank_details
        hide_linearlayout_lic_claim_bank_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_bank_details);


        // Kept hidden until parsingGetLICClaimDataResp handles a reply with SuccessFlag "1".
        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);

        //TextView
        lic_claim_dist_name_txt = (TextView) findViewById(R.id.lic_claim_dist_name_txt);
        lic_claim_mandal_name_txt = (TextView) findViewById(R.id.lic_claim_mandal_name_txt);
        lic_claim_village_name_txt = (TextView) findViewById(R.id.lic_claim_village_name_txt);
        lic_claim_nominee_aadhaar_txt = (TextView) findViewById(R.id.lic_claim_nominee_aadhaar_txt);
        lic_claim_appointee_aadhaar_txt = (TextView) findViewById(R.id.lic_claim_appointee_aadhaar_txt);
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

        //EditText
        lic_claim_nominee_mob_no_edt = (EditText) findViewById(R.id.lic_claim_nominee_mob_no_edt);
        lic_claim_place_of_death_edt = (EditText) findViewById(R.id.lic_claim_place_of_death_edt);
        lic_claim_other_death_cause_edt = (EditText) findViewById(R.id.lic_claim_other_death_cause_edt);
        lic_claim_bank_branch_name_edt = (EditText) findViewById(R.id.lic_claim_bank_branch_name_edt);
        lic_claim_account_no_nominee_edt = (EditText) findViewById(R.id.lic_claim_account_no_nominee_edt);
        lic_claim_bank_ifsc_code_edt = (EditText) findViewById(R.id.lic_claim_bank_ifsc_code_edt);

        lic_claim_bank_spin = (Spinner) findViewById(R.id.lic_claim_bank_spin);
        lic_claim_declaration_checkbox = (CheckBox) findViewById(R.id.lic_claim_declaration_checkbox);

        //Button
        date_of_death_of_member_btn = (Button) findViewById(R.id.date_of_death_of_member_btn);

        submit_claim_form_btn = (Button) findViewById(R.id.submit_claim_form_btn);
        submit_claim_form_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateSubmit();
            }
        });

        lic_claim_cause_of_death_spin = (Spinner) findViewById(R.id.lic_claim_cause_of_death_spin);
        // Built before addListenerRadioGroup and the automatic lookup, because
        // assignValuesToClaimForm calls indexOf on bankCodeList and deathCauseCodeList, which
        // exist only after these calls.
        assignBankMstSpin(lic_claim_bank_spin, 0);
        assignCauseOfDeathMstSpin(lic_claim_cause_of_death_spin, 0);

        addListenerRadioGroup();


        // setText fires the watcher, which hides the panels. The year name is copied straight from
        // the extra because the spinner listener may not yet have stored it when the lookup
        // starts.
        if (!ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(ppbnoFromPrevActivityStr);
            selectedlic_claim_fin_year_spinName = selectionFinYearFromPrevActivityStr;
            callGetLICClaimDataWS(selectionFromPrevActivityStr, ppbnoFromPrevActivityStr);
        }
    }

    /**
     * setChecked(true) runs before the change listener is attached, so it does not fire. The lines
     * that follow apply the PPB-mode length and digit rules directly.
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

        radioGroupLICClaimGetFamerDetails.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Each case stores the mode, resets the length filter, input type and
                        // digit key listener, and seeds the text: "T" for PPB, empty otherwise.
                        // hideForms(0) then clears any shown record and typed claim data. For
                        // example, choosing LIC id allows up to 20 digits.
                        int selectedId = radioGroupLICClaimGetFamerDetails.getCheckedRadioButtonId();

                        switch (selectedId) {
                            case R.id.radio_btn_lic_claim_ppb_no:
                                radioBtnStr = "P";
                                setEditTextMaxLength(lic_claim_ppbno_edt, 12);
                                lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                                lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));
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
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * setFilters replaces the whole filter array, so any earlier filter on the field is dropped.
     * The callers here pass 12 for PPB and Aadhaar and 20 for LIC id.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }


    /**
     * Runs its checks in a fixed order and stops at the first failure with an alert: mobile
     * number, death-date bounds, cause, other-cause text, place, the optional bank details, then
     * the declaration. Only when everything passes does it call callInsertLICCLAIMDataWS.
     */
    private void validateSubmit() {
        Utility.callHideKeyBoard(LICClaimForm.this);
        String causeOfDeathOfMemberStr = lic_claim_other_death_cause_edt.getText().toString().trim();
        String placeOfDeathStr = lic_claim_place_of_death_edt.getText().toString().trim();
        String nomineeAccountNoStr = lic_claim_account_no_nominee_edt.getText().toString().trim();
        String bankBranchNameStr = lic_claim_bank_branch_name_edt.getText().toString().trim();
        String bankIFSCNoStr = lic_claim_bank_ifsc_code_edt.getText().toString().trim();


        // A true result from Utility.validateMobileNo stops submission here; any message the user
        // sees comes from Utility.
        if (Utility.validateMobileNo(LICClaimForm.this, lic_claim_nominee_mob_no_edt)) {
            return;
        }

        try {
            // Compares ddMMyyyyStr with PolicyStartDtStr, todayDateStr (the server's Curdate) and
            // PolicyEndDtStr through Utility.compareDates, with the mode in the third argument;
            // each alert names the bound that failed. A ParseException from any comparison is
            // printed, and the non-date checks below still run.
            if (!Utility.validateDate(ddMMyyyyStr)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Date of Death Required", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            } else if (Utility.compareDates(PolicyStartDtStr, ddMMyyyyStr, 1)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Date of Death Cannot be before policy start date(" + PolicyStartDtStr + ").", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            } else if (Utility.compareDates(todayDateStr, ddMMyyyyStr, 0)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Date of Death Cannot be After today's date(" + todayDateStr + ").", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            }else if (Utility.compareDates(PolicyEndDtStr, ddMMyyyyStr, 0)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Date of Death Cannot be After policy end date(" + PolicyEndDtStr + ").", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            }
        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        // Position 0 is the "Select Cause of Death" row. The "Others" test here ignores case,
        // while the spinner listener compares exactly.
        if (lic_claim_cause_of_death_spinPostion == 0) {
            Utility.showAlertDialog(LICClaimForm.this, "Info", "Select Cause Of Death", true);
            return;
        } else if (lic_claim_cause_of_death_spinSelectedDealthClaimName.equalsIgnoreCase("Others") && TextUtils.isEmpty(causeOfDeathOfMemberStr)) {
            Utility.showAlertDialog(LICClaimForm.this, "Info", "Cause of Death Required", true);
            lic_claim_other_death_cause_edt.requestFocus();
            return;
        } else if (TextUtils.isEmpty(placeOfDeathStr)) {
            Utility.showAlertDialog(LICClaimForm.this, "Info", "Place of Death Required", true);
            lic_claim_place_of_death_edt.requestFocus();
            return;
        } else if (lic_claim_bank_spinPostion != 0 && !TextUtils.isEmpty(bankBranchNameStr) && !TextUtils.isEmpty(nomineeAccountNoStr) && !TextUtils.isEmpty(bankIFSCNoStr)) {
            //Bank details are optional; validate them only when all are given
            if (lic_claim_bank_spinPostion == 0) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Select Bank Name", true);
                return;
            } else if (TextUtils.isEmpty(bankBranchNameStr)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Bank Branch Name Required", true);
                lic_claim_bank_branch_name_edt.requestFocus();
                return;
            } else if (TextUtils.isEmpty(nomineeAccountNoStr)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Nominee Account Number Required", true);
                lic_claim_account_no_nominee_edt.requestFocus();
                return;
            } else if (nomineeAccountNoStr.length() < 8) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Valid Nominee Account Number Required (Minimum 8 characters)", true);
                lic_claim_account_no_nominee_edt.requestFocus();
                return;
            } else if (nomineeAccountNoStr.length() > 20) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Valid Nominee Account Number Required", true);
                lic_claim_account_no_nominee_edt.requestFocus();
                return;
            } else if (TextUtils.isEmpty(bankIFSCNoStr)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Bank IFSC Code Required", true);
                lic_claim_bank_ifsc_code_edt.requestFocus();
                return;
            } else if (!Utility.isValidIFSC_Code(bankIFSCNoStr)) {
                Utility.showAlertDialog(LICClaimForm.this, "Info", "Valid Bank IFSC Code Required", true);
                lic_claim_bank_ifsc_code_edt.requestFocus();
                return;
            }

        }


        // The declaration checkbox is the last gate before the insert request is sent.
        if (!lic_claim_declaration_checkbox.isChecked()) {
            Utility.showAlertDialog(LICClaimForm.this, "Info", "Check Declaration", true);
        } else {
            callInsertLICCLAIMDataWS();
        }
    }

    /**
     * Its public void (View) signature is the form Android expects for a layout onClick handler.
     * hideForms(0) runs first, so the previous record and typed claim inputs are cleared even when
     * the new search value fails validation.
     */
    public void getLICFarmerClaimDetails(View v) {
        Utility.callHideKeyBoard(LICClaimForm.this);
        hideForms(0);

        String ppbNoStr = lic_claim_ppbno_edt.getText().toString().trim();

        if (TextUtils.isEmpty(ppbNoStr)) {
            if (radioBtnStr.equalsIgnoreCase("P")) {
                lic_claim_ppbno_edt.setError("PPB number required!");
            } else if (radioBtnStr.equalsIgnoreCase("A")) {
                lic_claim_ppbno_edt.setError("Aadhaar number required!");
            } else {
                lic_claim_ppbno_edt.setError("LIC Id required!");
            }
        } else if (radioBtnStr.equalsIgnoreCase("P") && ppbNoStr.length() < 12) {
            lic_claim_ppbno_edt.setError("Valid PPB number Required");
        } else if (radioBtnStr.equalsIgnoreCase("A") && (ppbNoStr.length() < 12)) {
            lic_claim_ppbno_edt.setError("Valid Aadhaar number Required");
        } else if (radioBtnStr.equalsIgnoreCase("A") && !Verhoeff.validateVerhoeff(ppbNoStr)) {
            lic_claim_ppbno_edt.setError("Invalid Aadhaar Number.");
            lic_claim_ppbno_edt.requestFocus();
        } else if (radioBtnStr.equalsIgnoreCase("L") && (ppbNoStr.length() > 20)) {
            lic_claim_ppbno_edt.setError("Valid LIC Id Required");
        } else if (lic_claim_fin_year_spinPostion == 0) {
            Utility.showAlertDialog(LICClaimForm.this, "Info", "Select Financial Year", false);
        } else {
            callGetLICClaimDataWS(radioBtnStr, ppbNoStr);
        }
    }

    /**
     * Only flag 0 has an effect. ppbnoFromPrevActivityStr is cleared first so the last step of
     * assignValuesToClaimForm does not write back into the search box. The 28 empty strings then
     * blank every detail view and the stored server PPB and Aadhaar. Any code not found in the
     * lists maps the bank and cause spinners to row 0.
     */
    private void hideForms(int actionFlag) {
        if (actionFlag == 0) {
            ppbnoFromPrevActivityStr = "";
            hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);

            //leave blank
            if (lic_claim_declaration_checkbox.isChecked()) {
                lic_claim_declaration_checkbox.setChecked(false);
            }
            lic_claim_nominee_mob_no_edt.setText("");
            lic_claim_other_death_cause_edt.setText("");
            lic_claim_place_of_death_edt.setText("");
            date_of_death_of_member_btn.setText("Date of Death of Member");
            lic_claim_bank_spin.setSelection(0);
            lic_claim_bank_branch_name_edt.setText("");
            lic_claim_account_no_nominee_edt.setText("");
            lic_claim_bank_ifsc_code_edt.setText("");

            //Blank all details
            assignValuesToClaimForm("", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "", "", "", "");
        }
    }

    /**
     * Takes the year name from the spinner state and shows a non-cancelable dialog. That dialog
     * stays up until parsingGetLICClaimDataResp or onError dismisses it.
     */
    private void callGetLICClaimDataWS(String selection, String ppbnoStr) {
        finYearStr = selectedlic_claim_fin_year_spinName;
        progressDialog = new ProgressDialog(LICClaimForm.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Arguments in order: search mode, search value, DistCode and MandCode from shared
        // preferences (defaulting to ""), the app version, ClusterCode, the fixed "LIC_CL", and
        // the year name.
        new GetLICClaimDataWS(LICClaimForm.this, activityVal).execute(selection, ppbnoStr, Utility.getSharedPreferences(LICClaimForm.this).getString("DistCode", ""),
                Utility.getSharedPreferences(LICClaimForm.this).getString("MandCode", ""), Utility.getVersionNameCode(LICClaimForm.this), Utility.getSharedPreferences(LICClaimForm.this).getString("ClusterCode", ""), "LIC_CL", finYearStr);
    }

    /**
     * Shows DatePickerFragment through the platform fragment manager; this method does not read
     * the picked date itself.
     */
    public void datePickerOnclick(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(this.getFragmentManager(), "Date Picker");
    }

    /**
     * With hideFirstItem 0, as every caller here passes, row 0 is "Select Bank Name" with code
     * "0". For example, three banks give four rows, and picking row 2 selects the second bank's
     * code.
     */
    private void assignBankMstSpin(Spinner spinner, int hideFirstItem) {
        String bankCodeStr = "", bankNameStr = "";

        // Both lists are created before the database query, so an exception, which is swallowed,
        // leaves the spinner with only the prompt row.
        try {
            bankNameList = new ArrayList<String>();
            if (hideFirstItem != 1) {
                bankNameList.add("Select Bank Name");
            }

            bankCodeList = new ArrayList<String>();
            if (hideFirstItem != 1) {
                bankCodeList.add("0");
            }

            getBankMstDataBeanList = new ArrayList<>();
            getBankMstDataBeanList = db.getAllBankData();

            for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
                bankNameStr = getBankMstDataBeanList.get(i).getBankName();
                bankNameList.add(bankNameStr);
            }

            for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
                bankCodeStr = getBankMstDataBeanList.get(i).getBankCode();
                bankCodeList.add(bankCodeStr);
            }
        } catch (Exception ex) {
        }
        spinner.requestFocus();

        Utility.assignArrayAdpListToSpin(LICClaimForm.this, bankNameList, spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A positive position reads the code and name at the same index from the aligned
                // lists. Position 0 clears the code but leaves the last bank name in place.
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

    /**
     * Built like the bank spinner, with "Select Cause of Death" and code "0" at row 0.
     * Unlike the bank spinner, a database error here is not caught.
     */
    private void assignCauseOfDeathMstSpin(Spinner spinner, int hideFirstItem) {
        String deathCauseCode = "", deathCauseName = "";

        deathCauseNameList = new ArrayList<String>();
        if (hideFirstItem != 1) {
            deathCauseNameList.add("Select Cause of Death");
        }

        deathCauseCodeList = new ArrayList<String>();
        if (hideFirstItem != 1) {
            deathCauseCodeList.add("0");
        }

        getDeathCauseMstDataBeanList = new ArrayList<>();
        getDeathCauseMstDataBeanList = db.getAllDeathCauseData();

        for (int i = 0; i < getDeathCauseMstDataBeanList.size(); i++) {
            deathCauseName = getDeathCauseMstDataBeanList.get(i).getCauseDeathDesc();
            deathCauseNameList.add(deathCauseName);
        }

        for (int i = 0; i < getDeathCauseMstDataBeanList.size(); i++) {
            deathCauseCode = getDeathCauseMstDataBeanList.get(i).getCauseDeathCd();
            deathCauseCodeList.add(deathCauseCode);
        }

        spinner.requestFocus();

        Utility.assignArrayAdpListToSpin(LICClaimForm.this, deathCauseNameList, spinner);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lic_claim_cause_of_death_spinPostion = position;

                if (lic_claim_cause_of_death_spinPostion > 0) {
                    lic_claim_cause_of_death_spinSelectedDealthClaimCode = deathCauseCodeList.get(lic_claim_cause_of_death_spinPostion);
                    lic_claim_cause_of_death_spinSelectedDealthClaimName = deathCauseNameList.get(lic_claim_cause_of_death_spinPostion);

                    // Hiding the panel does not clear lic_claim_other_death_cause_edt, so any text
                    // left in it is still sent as CAUSEOFDEATH by getJSONStr.
                    if (lic_claim_cause_of_death_spinSelectedDealthClaimName.equals("Others")) {
                        hide_linear_layout_other_cause_death.setVisibility(View.VISIBLE);
                    } else {
                        hide_linear_layout_other_cause_death.setVisibility(View.GONE);
                    }
                } else {
                    lic_claim_cause_of_death_spinSelectedDealthClaimCode = "";
                    hide_linear_layout_other_cause_death.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the rows "Select", "2019" and "2020". The selected row's text itself is what gets
     * sent as the financial year, so picking row 2 sends "2020".
     */
    private void assignFinYearSpin(Spinner spinner, int hideFirstItem) {
        finYearNameList = new ArrayList<String>();
        if (hideFirstItem != 1) {
            finYearNameList.add("Select");
        }

        finYearCodeList = new ArrayList<String>();
        if (hideFirstItem != 1) {
            finYearCodeList.add("0");
        }

        finYearNameList.add("2019");
        finYearNameList.add("2020");

        Utility.assignArrayAdpListToSpin(LICClaimForm.this, finYearNameList, lic_claim_fin_year_spin);

        lic_claim_fin_year_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of year hides the panels so a record fetched for another year is not
                // left showing. Only a positive position stores the year name.
                lic_claim_fin_year_spinPostion = position;
                if (lic_claim_fin_year_spinPostion > 0) {
                    selectedlic_claim_fin_year_spinName = lic_claim_fin_year_spin.getSelectedItem().toString().trim();
                    hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                } else {
                    hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
                    hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after the listener is attached, so the listener records the initial choice. The
        // default "Select" gives position 0, and an extra of "2019" gives position 1.
        lic_claim_fin_year_spin.setSelection(finYearNameList.indexOf(selectionFinYearFromPrevActivityStr));
    }

    /**
     * Expects the first property to be LIC_CLAIMDATA carrying SuccessFlag. "1" fills and shows the
     * form. "2" shows a Play Store dialog, and any other flag shows SuccessMsg and clears
     * everything. Exceptions reset the form without a message.
     */
    public void parsingGetLICClaimDataResp(SoapObject soapObject) {
        String causeOfDeathCodeStr = "0", nominee_aadhaar_no = "", appointee_aadhaar_no = "";

        try {
            PropertyInfo pi = new PropertyInfo();
            soapObject.getPropertyInfo(0, pi);
            Object objResponse = soapObject.getProperty(0);

            if (pi.name.equals("LIC_CLAIMDATA") && objResponse instanceof SoapObject) {
                SoapObject soapObject1st = (SoapObject) objResponse;

                if (soapObject1st.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                    PropertyInfo pi1st = new PropertyInfo();
                    soapObject.getPropertyInfo(0, pi1st);
                    Object objResponse1st = soapObject.getProperty(0);
                    if (pi1st.name.equals("LIC_CLAIMDATA") && objResponse1st instanceof SoapObject) {
                        SoapObject secondObjLevel = (SoapObject) objResponse1st;
                        //LIC_CLAIMDATA
                        String ppbNoStr = secondObjLevel.hasProperty("PPBNo") ? secondObjLevel.getProperty("PPBNo").toString().trim() : "";
                        // ksoap2 renders an empty element as the text "anyType{}". Each field maps
                        // that text to "" and an absent property to "", except the cause code and
                        // Aadhaar fields further down.
                        if (ppbNoStr.equalsIgnoreCase("anyType{}")) {
                            ppbNoStr = "";
                        }

                        String distNameStr = secondObjLevel.hasProperty("DistName") ? secondObjLevel.getProperty("DistName").toString().trim() : "";
                        if (distNameStr.equalsIgnoreCase("anyType{}")) {
                            distNameStr = "";
                        }

                        String mandNameStr = secondObjLevel.hasProperty("Mandname") ? secondObjLevel.getProperty("Mandname").toString().trim() : "";
                        if (mandNameStr.equalsIgnoreCase("anyType{}")) {
                            mandNameStr = "";
                        }

                        String villNameStr = secondObjLevel.hasProperty("VillName") ? secondObjLevel.getProperty("VillName").toString().trim() : "";
                        if (villNameStr.equalsIgnoreCase("anyType{}")) {
                            villNameStr = "";
                        }

                        String surnameFarmerStr = secondObjLevel.hasProperty("Surname_Farmer") ? secondObjLevel.getProperty("Surname_Farmer").toString().trim() : "";
                        if (surnameFarmerStr.equalsIgnoreCase("anyType{}")) {
                            surnameFarmerStr = "";
                        }

                        String farmerNameStr = secondObjLevel.hasProperty("FarmerName") ? secondObjLevel.getProperty("FarmerName").toString().trim() : "";
                        if (farmerNameStr.equalsIgnoreCase("anyType{}")) {
                            farmerNameStr = "";
                        }

                        // This local shadows the field of the same name; the field is set later
                        // through assignValuesToClaimForm.
                        String farmerUID4mServerStr = secondObjLevel.hasProperty("AadharId_Fld") ? secondObjLevel.getProperty("AadharId_Fld").toString().trim() : "";
                        if (farmerUID4mServerStr.equalsIgnoreCase("anyType{}")) {
                            farmerUID4mServerStr = "";
                        }

                        String N_MobileNoStr = secondObjLevel.hasProperty("N_MobileNo") ? secondObjLevel.getProperty("N_MobileNo").toString().trim() : "";
                        if (N_MobileNoStr.equalsIgnoreCase("anyType{}")) {
                            N_MobileNoStr = "";
                        }

                        String NomineeNameStr = secondObjLevel.hasProperty("NomineeName") ? secondObjLevel.getProperty("NomineeName").toString().trim() : "";
                        if (NomineeNameStr.equalsIgnoreCase("anyType{}")) {
                            NomineeNameStr = "";
                        }

                        String CAUSEOFDEATHStr = secondObjLevel.hasProperty("CAUSEOFDEATH") ? secondObjLevel.getProperty("CAUSEOFDEATH").toString().trim() : "";
                        if (CAUSEOFDEATHStr.equalsIgnoreCase("anyType{}")) {
                            CAUSEOFDEATHStr = "";
                        }

                        String DEATHDTStr = secondObjLevel.hasProperty("DEATHDT") ? secondObjLevel.getProperty("DEATHDT").toString().trim() : "";
                        if (DEATHDTStr.equalsIgnoreCase("anyType{}")) {
                            DEATHDTStr = "";
                        }

                        String PLACEOFDEATHStr = secondObjLevel.hasProperty("PLACEOFDEATH") ? secondObjLevel.getProperty("PLACEOFDEATH").toString().trim() : "";
                        if (PLACEOFDEATHStr.equalsIgnoreCase("anyType{}")) {
                            PLACEOFDEATHStr = "";
                        }

                        String BankCodeStr = secondObjLevel.hasProperty("BankCode") ? secondObjLevel.getProperty("BankCode").toString().trim() : "";
                        if (BankCodeStr.equalsIgnoreCase("anyType{}")) {
                            BankCodeStr = "";
                        }

                        String BranchStr = secondObjLevel.hasProperty("Branch") ? secondObjLevel.getProperty("Branch").toString().trim() : "";
                        if (BranchStr.equalsIgnoreCase("anyType{}")) {
                            BranchStr = "";
                        }

                        String BankAccNoStr = secondObjLevel.hasProperty("BankAccNo") ? secondObjLevel.getProperty("BankAccNo").toString().trim() : "";
                        if (BankAccNoStr.equalsIgnoreCase("anyType{}")) {
                            BankAccNoStr = "";
                        }

                        String IFSCCodeStr = secondObjLevel.hasProperty("IFSCCode") ? secondObjLevel.getProperty("IFSCCode").toString().trim() : "";
                        if (IFSCCodeStr.equalsIgnoreCase("anyType{}")) {
                            IFSCCodeStr = "";
                        }

                        String GuardianNameStr = secondObjLevel.hasProperty("GuardianName") ? secondObjLevel.getProperty("GuardianName").toString().trim() : "";
                        if (GuardianNameStr.equalsIgnoreCase("anyType{}")) {
                            GuardianNameStr = "";
                        }

                        String N_AddressStr = secondObjLevel.hasProperty("N_Address") ? secondObjLevel.getProperty("N_Address").toString().trim() : "";
                        if (N_AddressStr.equalsIgnoreCase("anyType{}")) {
                            N_AddressStr = "";
                        }

                        String N_RelStr = secondObjLevel.hasProperty("N_Rel") ? secondObjLevel.getProperty("N_Rel").toString().trim() : "";
                        if (N_RelStr.equalsIgnoreCase("anyType{}")) {
                            N_RelStr = "";
                        }

                        String AppointeeRelStr = secondObjLevel.hasProperty("AppointeeRel") ? secondObjLevel.getProperty("AppointeeRel").toString().trim() : "";
                        if (AppointeeRelStr.equalsIgnoreCase("anyType{}")) {
                            AppointeeRelStr = "";
                        }

                        String LICIdStr = secondObjLevel.hasProperty("LICId") ? secondObjLevel.getProperty("LICId").toString().trim() : "";
                        if (LICIdStr.equalsIgnoreCase("anyType{}")) {
                            LICIdStr = "";
                        }

                        String MasterPolicyNoStr = secondObjLevel.hasProperty("MasterPolicyNo") ? secondObjLevel.getProperty("MasterPolicyNo").toString().trim() : "";
                        if (MasterPolicyNoStr.equalsIgnoreCase("anyType{}")) {
                            MasterPolicyNoStr = "";
                        }

                        String EnrolledDtStr = secondObjLevel.hasProperty("EnrolledDt") ? secondObjLevel.getProperty("EnrolledDt").toString().trim() : "";
                        if (EnrolledDtStr.equalsIgnoreCase("anyType{}")) {
                            EnrolledDtStr = "";
                        }

                        String FileNameStr = secondObjLevel.hasProperty("FileName") ? secondObjLevel.getProperty("FileName").toString().trim() : "";
                        if (FileNameStr.equalsIgnoreCase("anyType{}")) {
                            FileNameStr = "";
                        }

                        String FileContentStr = secondObjLevel.hasProperty("FileContent") ? secondObjLevel.getProperty("FileContent").toString().trim() : "";
                        if (FileContentStr.equalsIgnoreCase("anyType{}")) {
                            FileContentStr = "";
                        }

                        String CurdateStr = secondObjLevel.hasProperty("Curdate") ? secondObjLevel.getProperty("Curdate").toString().trim() : "";
                        if (CurdateStr.equalsIgnoreCase("anyType{}")) {
                            CurdateStr = "";
                        }

                        // The fallback "0" equals the prompt row's code, so an absent or empty
                        // CD_Code leaves the cause spinner on "Select Cause of Death".
                        causeOfDeathCodeStr = secondObjLevel.hasProperty("CD_Code") ? secondObjLevel.getProperty("CD_Code").toString().trim() : "0";
                        if (causeOfDeathCodeStr.equalsIgnoreCase("anyType{}")) {
                            causeOfDeathCodeStr = "0";
                        }

                        // An absent property gives "", while an empty element gives "--" in the
                        // view; the appointee value below follows the same rule.
                        nominee_aadhaar_no = secondObjLevel.hasProperty("N_AadharId") ? secondObjLevel.getProperty("N_AadharId").toString().trim() : "";
                        if (nominee_aadhaar_no.equalsIgnoreCase("anyType{}")) {
                            nominee_aadhaar_no = "--";
                        }

                        appointee_aadhaar_no = secondObjLevel.hasProperty("GuardianAadhaar") ? secondObjLevel.getProperty("GuardianAadhaar").toString().trim() : "";
                        if (appointee_aadhaar_no.equalsIgnoreCase("anyType{}")) {
                            appointee_aadhaar_no = "--";
                        }

                        //Policy Year Handling
                        if (secondObjLevel.hasProperty("PolicyYear")) {
                            PolicyYearStr = secondObjLevel.getProperty("PolicyYear").toString().trim();
                            if ((PolicyYearStr.equalsIgnoreCase("anyType{}"))) {
                                PolicyYearStr = "2019";
                            }
                        }

                        if (secondObjLevel.hasProperty("PolicyStartDt")) {
                            PolicyStartDtStr = secondObjLevel.getProperty("PolicyStartDt").toString().trim();
                            if (PolicyStartDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyStartDtStr = "14/08/2018";
                            }
                        }

                        if (secondObjLevel.hasProperty("PolicyEndDt")) {
                            PolicyEndDtStr = secondObjLevel.getProperty("PolicyEndDt").toString().trim();
                            if (PolicyEndDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyEndDtStr = "13/08/2019";
                            }
                        }

                        if (secondObjLevel.hasProperty("DOB_StartDt")) {
                            DOB_StartDtStr = secondObjLevel.getProperty("DOB_StartDt").toString().trim();
                            if (DOB_StartDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_StartDtStr = "14/08/1960";
                            }
                        }

                        if (secondObjLevel.hasProperty("DOB_EndDt")) {
                            DOB_EndDtStr = secondObjLevel.getProperty("DOB_EndDt").toString().trim();
                            if (DOB_EndDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_EndDtStr = "14/08/2001";
                            }
                        }


                        if (secondObjLevel.hasProperty("EnrollmentDt")) {
                            EnrollmentDtStr = secondObjLevel.getProperty("EnrollmentDt").toString().trim();
                            if ((EnrollmentDtStr.equalsIgnoreCase("anyType{}"))) {
                                EnrollmentDtStr = "14/08/2019";
                            }
                        }


                        // todayDateStr takes the server's Curdate, which validateSubmit uses as
                        // the upper bound for the death date instead of the device clock.
                        enrollmentDateStr = EnrolledDtStr;
                        todayDateStr = CurdateStr;

                        // Must run before the panels are made visible. In the previous-screen case
                        // it calls setText on the search box, which fires the watcher that hides
                        // all three panels.
                        assignValuesToClaimForm(ppbNoStr, distNameStr, mandNameStr, villNameStr, surnameFarmerStr,
                                farmerNameStr, farmerUID4mServerStr, N_MobileNoStr, NomineeNameStr, CAUSEOFDEATHStr,
                                DEATHDTStr, PLACEOFDEATHStr, BankCodeStr, BranchStr, BankAccNoStr,
                                IFSCCodeStr, GuardianNameStr, N_AddressStr, N_RelStr, AppointeeRelStr,
                                LICIdStr, MasterPolicyNoStr, EnrolledDtStr, FileNameStr, FileContentStr, causeOfDeathCodeStr, nominee_aadhaar_no, appointee_aadhaar_no);

                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.VISIBLE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.VISIBLE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.VISIBLE);

                        progressDialog.dismiss();
                    }
                } else {
                    // Dismissed before branching, so both failure paths close the dialog.
                    progressDialog.dismiss();

                    // Flag "2" clears the editable bank and mobile inputs and hides the panels. It
                    // leaves the search text and the read-only details as they were, then offers
                    // the Play Store dialog with the server message.
                    if (soapObject1st.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2")) {
                        if (lic_claim_declaration_checkbox.isChecked()) {
                            lic_claim_declaration_checkbox.setChecked(false);//uncheck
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
                        ppbnoFromPrevActivityStr = "";

                        Utility.showAlertDialogToCallPlayStore(LICClaimForm.this, "Info", "" + soapObject1st.getProperty("SuccessMsg").toString().trim(), true);
                    } else {
                        if (lic_claim_declaration_checkbox.isChecked()) {
                            lic_claim_declaration_checkbox.setChecked(false);//uncheck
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
                        ppbnoFromPrevActivityStr = "";

                        // Other flags blank every view and empty the search box. In PPB mode the
                        // watcher immediately refills "T".
                        assignValuesToClaimForm("", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "", "", "", "");

                        Utility.showAlertDialog(LICClaimForm.this, "Info", "" + soapObject1st.getProperty("SuccessMsg").toString().trim(), true);
                        lic_claim_ppbno_edt.setText("");
                    }
                }
            }
        } catch (Exception ex) {
            // The exception path repeats the reset of the other-flag branch but keeps the search
            // text and shows no message.
            progressDialog.dismiss();
            ppbnoFromPrevActivityStr = "";

            //Handle only required Views
            if (lic_claim_declaration_checkbox.isChecked()) {
                lic_claim_declaration_checkbox.setChecked(false);//uncheck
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

            assignValuesToClaimForm("", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "", "", "", "");
        }
    }

    /**
     * Writes one lookup result into the views and stores the server PPB and Aadhaar. hideForms and
     * the failure paths call it with 28 empty strings to clear the form.
     */
    private void assignValuesToClaimForm(String ppbNoStr, String distNameStr, String mandNameStr, String villNameStr, String surnameFarmerStr,
                                         String farmerNameStr, String farmerUID4mServerStr, String N_MobileNoStr, String NomineeNameStr, String CAUSEOFDEATHStr,
                                         String DEATHDTStr, String PLACEOFDEATHStr, String BankCodeStr, String BranchStr, String BankAccNoStr,
                                         String IFSCCodeStr, String GuardianNameStr, String N_AddressStr, String N_RelStr, String AppointeeRelStr,
                                         String LICIdStr, String MasterPolicyNoStr, String EnrolledDtStr, String FileNameStr, String FileContentStr, String causeOfDeathCodeStr, String nominee_aadhaar_no, String appointee_aadhaar_no) {
        this.ppbNoFromServerStr = ppbNoStr;
        this.farmerUID4mServerStr = farmerUID4mServerStr;

        lic_claim_dist_name_txt.setText(distNameStr);
        lic_claim_mandal_name_txt.setText(mandNameStr);
        lic_claim_village_name_txt.setText(villNameStr);
        lic_claim_master_policy_no_txt.setText(MasterPolicyNoStr);
        lic_claim_enrollment_date_txt.setText(EnrolledDtStr);
        lic_claim_farmer_lic_id_txt.setText(LICIdStr);
        lic_claim_farmer_name_txt.setText(farmerNameStr);
        lic_claim_farmer_ppb_no_txt.setText(ppbNoStr);
        lic_claim_farmer_aadhaar_no_txt.setText(farmerUID4mServerStr);
        lic_claim_farmer_address_txt.setText(N_AddressStr);
        lic_claim_nominee_name_txt.setText(NomineeNameStr);
        lic_claim_nominee_relationship_txt.setText(N_RelStr);
        lic_claim_nominee_address_txt.setText(N_AddressStr);
        lic_claim_appointee_name_txt.setText(GuardianNameStr);
        lic_claim_appointee_relation_txt.setText(AppointeeRelStr);
        lic_claim_nominee_mob_no_edt.setText(N_MobileNoStr);

        try {
            // Converts DEATHDT from dd-MM-yyyy to dd/MM/yyyy; for example "05-03-2019" becomes
            // "05/03/2019" in ddMMyyyyStr and on the button. A parse failure is swallowed, leaving
            // the previous ddMMyyyyStr and button text.
            if (DEATHDTStr.length() == 0) {
                ddMMyyyyStr = "";
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = sdf.parse(DEATHDTStr);
                sdf.applyPattern("dd/MM/yyyy");
                ddMMyyyyStr = sdf.format(date);
                date_of_death_of_member_btn.setText(ddMMyyyyStr);
            }
        } catch (Exception ex) {
        }

        lic_claim_other_death_cause_edt.setText(CAUSEOFDEATHStr);
        lic_claim_place_of_death_edt.setText(PLACEOFDEATHStr);

        // indexOf returns -1 when the code is not listed, and Math.max turns that into row 0.
        // setSelection lets the spinner listener update the stored position and code.
        int postionOfBankCodeInSpinner = bankCodeList.indexOf(BankCodeStr);
        lic_claim_bank_spin.setSelection(Math.max(postionOfBankCodeInSpinner, 0));

        int postionOfCauseOfDeathInSpinner = deathCauseCodeList.indexOf(causeOfDeathCodeStr);
        lic_claim_cause_of_death_spin.setSelection(Math.max(postionOfCauseOfDeathInSpinner, 0));

        lic_claim_bank_branch_name_edt.setText(BranchStr);
        lic_claim_account_no_nominee_edt.setText(BankAccNoStr);
        lic_claim_bank_ifsc_code_edt.setText(IFSCCodeStr);

        lic_claim_nominee_aadhaar_txt.setText(nominee_aadhaar_no);
        lic_claim_appointee_aadhaar_txt.setText(appointee_aadhaar_no);

        //Assign if value is coming from prev activity
        if (!ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(ppbNoFromServerStr);
        }
    }

    /**
     * Builds a one-element JSON array for the insert. For example, a bank and branch with an empty
     * account number sends all four bank fields empty. A JSON exception is swallowed and "" is
     * returned.
     */
    private String getJSONStr() {
        String jsonStr = "";
        String causeOfDeathOfMemberStr = lic_claim_other_death_cause_edt.getText().toString().trim();
        String placeOfDeathStr = lic_claim_place_of_death_edt.getText().toString().trim();

        String nomineeAccountNoStr = lic_claim_account_no_nominee_edt.getText().toString().trim();
        String bankBranchNameStr = lic_claim_bank_branch_name_edt.getText().toString().trim();
        String bankIFSCNoStr = lic_claim_bank_ifsc_code_edt.getText().toString().trim();
        // Incomplete bank details are also cleared on screen, so what the user sees matches the
        // empty values sent.
        if ((lic_claim_bank_spinPostion == 0) || TextUtils.isEmpty(bankBranchNameStr) || TextUtils.isEmpty(nomineeAccountNoStr) || TextUtils.isEmpty(bankIFSCNoStr)) {
            // incomplete bank details are not sent
            lic_claim_bank_spinSelectedBankCode = "";
            lic_claim_bank_branch_name_edt.setText("");
            lic_claim_account_no_nominee_edt.setText("");
            lic_claim_bank_ifsc_code_edt.setText("");
        }

        try {
            JSONArray rootJsonArray1 = new JSONArray();
            JSONObject childJsonObj1 = new JSONObject();

            // CAUSEOFDEATH is the free-text field and ReasonCode is the spinner code. PPBNo and
            // AadharId_Fld come from the displayed server values, not from the search box.
            childJsonObj1.put("DEATHDT", ddMMyyyyStr);
            childJsonObj1.put("CAUSEOFDEATH", causeOfDeathOfMemberStr);
            childJsonObj1.put("PLACEOFDEATH", placeOfDeathStr);
            childJsonObj1.put("BankCode", lic_claim_bank_spinSelectedBankCode);
            childJsonObj1.put("Branch", lic_claim_bank_branch_name_edt.getText().toString().trim());
            childJsonObj1.put("BankAccNo", lic_claim_account_no_nominee_edt.getText().toString().trim());
            childJsonObj1.put("IFSCCode", lic_claim_bank_ifsc_code_edt.getText().toString().trim());
            childJsonObj1.put("N_MobileNo", lic_claim_nominee_mob_no_edt.getText().toString().trim());
            childJsonObj1.put("PPBNo", lic_claim_farmer_ppb_no_txt.getText().toString().trim());
            childJsonObj1.put("ReasonCode", lic_claim_cause_of_death_spinSelectedDealthClaimCode);
            childJsonObj1.put("AadharId_Fld", lic_claim_farmer_aadhaar_no_txt.getText().toString().trim());

            //add the parsed values to the rootJsonArray & then finally convert JSONArray to String
            rootJsonArray1.put(childJsonObj1);
            jsonStr = rootJsonArray1.toString();


        } catch (Exception ex) {

        }
        return jsonStr;
    }

    /**
     * Uses the same dialog pattern as the lookup. The dialog stays up until
     * parsingInsertLICCLAIMDataResp or onError dismisses it.
     */
    private void callInsertLICCLAIMDataWS() {
        finYearStr = selectedlic_claim_fin_year_spinName;
        progressDialog = new ProgressDialog(LICClaimForm.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // getJSONStr runs here, after the dialog is shown. Arguments in order: JSON, UserId from
        // shared preferences, app version, policy start and end dates, and the year name.
        new InsertLICCLAIMDataWS(LICClaimForm.this).execute(getJSONStr(), Utility.getSharedPreferences(LICClaimForm.this).getString("UserId", ""), Utility.getVersionNameCode(LICClaimForm.this), PolicyStartDtStr, PolicyEndDtStr, finYearStr);
    }

    /**
     * Expects the first property to be SucessData, spelled as the reply uses it. Flag "1" shows a
     * toast, opens LICUploadDocuments and finishes this screen. "2" offers the Play Store dialog,
     * and other flags show the message. If the first property name does not match, the dialog is
     * left showing.
     */
    public void parsingInsertLICCLAIMDataResp(SoapObject soapObject) {
        try {
            PropertyInfo pi = new PropertyInfo();
            soapObject.getPropertyInfo(0, pi);
            Object objResponse = soapObject.getProperty(0);
            if (pi.name.equals("SucessData") && objResponse instanceof SoapObject) {
                SoapObject soapObject1st = (SoapObject) objResponse;
                if (soapObject1st.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("1")) {
                    //success
                    progressDialog.dismiss();
                    Toast.makeText(LICClaimForm.this, "" + soapObject1st.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(LICClaimForm.this, LICUploadDocuments.class);
                    intent.putExtra("PPBNO", ppbNoFromServerStr);
                    // The extra is the spinner position, not the year name; for example "2020" is
                    // passed as 2.
                    intent.putExtra("finYear_SelectionPosition", lic_claim_fin_year_spinPostion);
                    startActivity(intent);
                    finish();

                } else {
                    progressDialog.dismiss();
                    if (soapObject1st.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(LICClaimForm.this, "Info", "" + soapObject1st.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(LICClaimForm.this, "Info", "" + soapObject1st.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Assumes a request created progressDialog first; the toast shows the message it is given.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(LICClaimForm.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * super.onBackPressed finishes this activity, and the menu is then started in its place.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(LICClaimForm.this, LICNavigationMenu.class));
        finish();
    }

    /**
     * Back and Home open LICNavigationMenu and return true, so the event is consumed here; other
     * keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(LICClaimForm.this, LICNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
