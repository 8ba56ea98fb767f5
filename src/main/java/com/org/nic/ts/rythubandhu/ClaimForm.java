/*
 * Runs a screen that looks up a farmer's claim record under a policy and then submits the claim
 * details entered for it. A lookup is sent through GetLICClaimDataWS, using a PPB number, an
 * Aadhaar number or a mode L id together with a financial year. parsingGetLICClaimDataResp fills
 * the read-only farmer and nominee views and the editable death and bank fields, then reveals the
 * three result sections. Submitting runs validateSubmit, which gates callInsertLICCLAIMDataWS, and
 * a success reply in parsingInsertLICCLAIMDataResp opens UploadDocuments. Spinner positions,
 * selected codes, policy date bounds and the static date strings are shared fields that these
 * steps read and overwrite in turn.
 */
package com.org.nic.ts.rythubandhu;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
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

import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.DeathCauseMst;
import com.org.nic.ts.rythubandhu.WebServices.GetLICClaimDataWS;
import com.org.nic.ts.rythubandhu.WebServices.InsertLICCLAIMDataWS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ClaimForm extends AppCompatActivity {

    /**
     * radioBtnStr holds the lookup mode: P for PPB number, A for Aadhaar number and L for the
     * third id type. It starts at P to match the radio button checked in addListenerRadioGroup,
     * and the text watcher, the length checks and the lookup request all branch on it. The
     * previous-activity strings are filled from the intent extras in onCreate and cleared by
     * hideForms once a new lookup begins. todayDateStr stays empty until a lookup reply supplies
     * the server's current date.
     */
    private String ppbnoFromPrevActivityStr = "", selectionFromPrevActivityStr = "", selectionFinYearFromPrevActivityStr = "Select", radioBtnStr = "P", enrollmentDateStr = "14/08/2018", todayDateStr = "";
    /**
     * Passed unchanged to the GetLICClaimDataWS constructor; nothing in this class changes it from
     * 0.
     */
    private int activityVal = 0;
    private EditText lic_claim_ppbno_edt, lic_claim_other_death_cause_edt, lic_claim_place_of_death_edt, lic_claim_bank_branch_name_edt, lic_claim_account_no_nominee_edt, lic_claim_bank_ifsc_code_edt, lic_claim_nominee_mob_no_edt;
    private static final String TAG = ClaimForm.class.getSimpleName();

    private DatabaseHelper db;
    private ImageView backImgView;
    private RadioGroup radioGroupLICClaimGetFamerDetails;
    private RadioButton radio_btn_lic_claim_ppb_no, radio_btn_lic_claim_aadhaar_no, radio_btn_lic_claim_lic_id;


    private Spinner lic_claim_fin_year_spin, lic_claim_cause_of_death_spin, lic_claim_bank_spin;
    private Button submit_claim_form_btn, date_of_death_of_member_btn;
    /**
     * Each code list is index-aligned with its name list, so one spinner position picks the name
     * and the code at the same index. When a spinner is built with any mode other than 1, position
     * 0 holds the placeholder and code 0.
     */
    private List<String> deathCauseCodeList, deathCauseNameList, bankCodeList, bankNameList, finYearCodeList, finYearNameList;
    private String finYearStr = "2018", lic_claim_bank_spinSelectedBankCode = "", lic_claim_bank_spinSelectedBankName = "", lic_claim_cause_of_death_spinSelectedDealthClaimCode = "", lic_claim_cause_of_death_spinSelectedDealthClaimName = "";
    /**
     * Spinner positions mirrored by the selection listeners. A value of 0 means the placeholder is
     * selected, which validateSubmit, getLICFarmerClaimDetails and getJSONStr treat as nothing
     * chosen.
     */
    private int lic_claim_bank_spinPostion = 0, lic_claim_cause_of_death_spinPostion = 0, lic_claim_fin_year_spinPostion = 0;
    private List<BankMst> getBankMstDataBeanList;
    private List<DeathCauseMst> getDeathCauseMstDataBeanList;
    /**
     * ddMMyyyyStr holds the date of death in dd/MM/yyyy form. assignValuesToClaimForm sets it,
     * validateSubmit checks it and getJSONStr sends it as DEATHDT. Because it is public static,
     * every instance of this class shares it and other classes can reach it.
     */
    public static String yyyyMMddStr = "", ddMMyyyyStr = "", MMddyyyyStr = "";
    /**
     * Policy and birth date bounds copied from the last successful lookup reply. Since these are
     * fields, a reply that omits a property keeps the previous lookup's value. PolicyStartDtStr
     * and PolicyEndDtStr bound the date of death in validateSubmit and are also sent with the
     * insert request.
     */
    private String selectedlic_claim_fin_year_spinName = "", PolicyYearStr = "", PolicyStartDtStr = "", PolicyEndDtStr = "", DOB_StartDtStr = "", DOB_EndDtStr = "", EnrollmentDtStr = "";
    /**
     * One dialog reference shared by both requests. Each request replaces it, and the reply
     * handlers and onError dismiss whichever dialog was shown last.
     */
    private ProgressDialog progressDialog;

    /**
     * The PPB number returned by the server, not the typed text. It is shown in the farmer
     * section, read back from that view by getJSONStr, and handed to UploadDocuments after a
     * successful insert.
     */
    private String ppbNoFromServerStr = "";

    private TextView lic_claim_dist_name_txt, lic_claim_mandal_name_txt, lic_claim_village_name_txt, lic_claim_master_policy_no_txt, lic_claim_enrollment_date_txt, lic_claim_farmer_lic_id_txt,
            lic_claim_farmer_name_txt, lic_claim_farmer_ppb_no_txt, lic_claim_farmer_aadhaar_no_txt, lic_claim_farmer_address_txt, lic_claim_nominee_aadhaar_txt, lic_claim_name_addrs_nodal_agency_txt,
            lic_claim_nominee_name_txt, lic_claim_nominee_relationship_txt, lic_claim_nominee_address_txt, lic_claim_appointee_name_txt, lic_claim_appointee_relation_txt,
            lic_claim_appointee_aadhaar_txt;

    /**
     * The farmer, nominee and bank sections are always shown or hidden together. The other-cause
     * section follows the cause spinner instead.
     */
    private LinearLayout hide_linearlayout_lic_claim_farmer_details, hide_linearlayout_lic_claim_nominee_details, hide_linear_layout_other_cause_death, hide_linear_layout_search_form, hide_linearlayout_lic_claim_bank_details;

    private CheckBox lic_claim_declaration_checkbox;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_form);
        // Opened here, before initializeViews, because filling the bank and cause spinners reads
        // their master tables through it.
        db = new DatabaseHelper(getApplicationContext());

        try {
            // The extras come from a previous screen: a PPB number, its lookup mode and a
            // financial year name. Without extras the form starts empty and the year spinner stays
            // on its placeholder.
            Bundle savedBundle = getIntent().getExtras();
            if (savedBundle == null) {
                ppbnoFromPrevActivityStr = "";
                selectionFromPrevActivityStr = "";
                selectionFinYearFromPrevActivityStr = "Select";
            } else {
                ppbnoFromPrevActivityStr = savedBundle.getString("PPBNO_UP_DOC");
                selectionFromPrevActivityStr = savedBundle.getString("Selection_UP_DOC");
                selectionFinYearFromPrevActivityStr = savedBundle.getString("finYearSelectedVal_UP_DOC");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        backImgView = (ImageView) findViewById(R.id.back_btn);

        // Returns to the menu and finishes this activity, the same as onBackPressed and onKeyDown
        // do.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ClaimForm.this, LICNavigationMenu.class));
                finish();
            }
        });

        // Runs after the extras are read, because initializeViews uses them to preselect the year
        // and to start an automatic lookup.
        initializeViews();
    }

    private void initializeViews() {
        lic_claim_ppbno_edt = (EditText) findViewById(R.id.lic_claim_ppbno_edt);

        // This listener is attached before the section layouts are looked up further down, and it
        // touches those three layouts on every change. No text may therefore be set on this field
        // until the layouts are assigned.
        lic_claim_ppbno_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // PPB numbers always start with "T"
                if (radioBtnStr.equalsIgnoreCase("P")) {
                    // In mode P, an emptied field is refilled with T. That setText re-enters this
                    // method with length 1, which stops the refill from repeating.
                    String getTextStr = s.length() == 0 ? "T" : "";
                    if (getTextStr.equalsIgnoreCase("T")) {
                        lic_claim_ppbno_edt.setText("T");
                    }
                }
                // Every edit hides the three result sections, so the details on screen never
                // belong to a number other than the one typed. For the same reason,
                // parsingGetLICClaimDataResp reveals them only after assignValuesToClaimForm has
                // set the field text.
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

        // Built first so its listener and the saved year selection are in place before a lookup
        // can be triggered at the end of this method.
        assignFinYearSpin(lic_claim_fin_year_spin, 0);

        hide_linear_layout_other_cause_death = (LinearLayout) findViewById(R.id.hide_linear_layout_other_cause_death);
        // The free-text cause field stays hidden until the cause spinner selects the entry named
        // Others.
        hide_linear_layout_other_cause_death.setVisibility(View.GONE);

        hide_linearlayout_lic_claim_farmer_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_farmer_details);
        hide_linearlayout_lic_claim_nominee_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_nominee_details);
        hide_linearlayout_lic_claim_bank_details = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_claim_bank_details);

        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
        hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);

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

        lic_claim_nominee_mob_no_edt = (EditText) findViewById(R.id.lic_claim_nominee_mob_no_edt);
        lic_claim_place_of_death_edt = (EditText) findViewById(R.id.lic_claim_place_of_death_edt);
        lic_claim_other_death_cause_edt = (EditText) findViewById(R.id.lic_claim_other_death_cause_edt);
        lic_claim_bank_branch_name_edt = (EditText) findViewById(R.id.lic_claim_bank_branch_name_edt);
        lic_claim_account_no_nominee_edt = (EditText) findViewById(R.id.lic_claim_account_no_nominee_edt);
        lic_claim_bank_ifsc_code_edt = (EditText) findViewById(R.id.lic_claim_bank_ifsc_code_edt);

        lic_claim_bank_spin = (Spinner) findViewById(R.id.lic_claim_bank_spin);

        lic_claim_declaration_checkbox = (CheckBox) findViewById(R.id.lic_claim_declaration_checkbox);

        // The button text doubles as the display of the date of death. Every reset path restores
        // the prompt text.
        date_of_death_of_member_btn = (Button) findViewById(R.id.date_of_death_of_member_btn);

        submit_claim_form_btn = (Button) findViewById(R.id.submit_claim_form_btn);

        submit_claim_form_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateSubmit();
            }
        });

        lic_claim_cause_of_death_spin = (Spinner) findViewById(R.id.lic_claim_cause_of_death_spin);

        // Both master spinners must be filled before any lookup, because assignValuesToClaimForm
        // selects entries by searching bankCodeList and deathCauseCodeList.
        assignBankMstSpin(lic_claim_bank_spin, 0);

        assignCauseOfDeathMstSpin(lic_claim_cause_of_death_spin, 0);
        addListenerRadioGroup();
        // When a PPB number arrives from the previous screen, it is typed in and the passed year
        // becomes the request year. A lookup then starts at once with the passed mode, without the
        // checks in getLICFarmerClaimDetails.
        if (!ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(ppbnoFromPrevActivityStr);
            selectedlic_claim_fin_year_spinName = selectionFinYearFromPrevActivityStr;
            callGetLICClaimDataWS(selectionFromPrevActivityStr, ppbnoFromPrevActivityStr);
        }
    }

    private void addListenerRadioGroup() {
        radioGroupLICClaimGetFamerDetails = (RadioGroup) findViewById(R.id.radioGroupLICClaimGetFamerDetails);
        radio_btn_lic_claim_ppb_no = (RadioButton) findViewById(R.id.radio_btn_lic_claim_ppb_no);
        radio_btn_lic_claim_aadhaar_no = (RadioButton) findViewById(R.id.radio_btn_lic_claim_aadhaar_no);
        radio_btn_lic_claim_lic_id = (RadioButton) findViewById(R.id.radio_btn_lic_claim_lic_id);

        // Checked before the change listener is registered, so this initial selection does not
        // fire it and does not clear the form.
        radio_btn_lic_claim_ppb_no.setChecked(true);

        // The initial input rules match mode P: at most 12 characters, and digits only through a
        // key listener built from the only_numeric string resource.
        setEditTextMaxLength(lic_claim_ppbno_edt, 12);
        lic_claim_ppbno_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        lic_claim_ppbno_edt.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.only_numeric)));

        radioGroupLICClaimGetFamerDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int id) {
                // Each branch sets radioBtnStr before calling setText, because setText fires the
                // text watcher and the watcher reads radioBtnStr. Setting it afterwards would let
                // an emptied field in mode A or L get a T inserted. Mode L allows 20 characters
                // and the other two allow 12, and every switch clears the shown details through
                // hideForms(0).
                switch (radioGroupLICClaimGetFamerDetails.getCheckedRadioButtonId()) {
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
                }
            }
        });
    }


    /**
     * setFilters replaces the whole filter array, so any filter set earlier on the field is
     * dropped and only this length limit remains. With length 12, a thirteenth typed character is
     * rejected.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }


    /**
     * The checks run in a fixed order, and the first failure shows an alert and returns, so the
     * user sees one problem at a time. callInsertLICCLAIMDataWS runs only when every check passes
     * and the declaration box is ticked.
     */
    private void validateSubmit() {
        Utility.callHideKeyBoard(ClaimForm.this);
        // The trimmed texts are used only for these checks; getJSONStr reads the fields again when
        // it builds the payload.
        String lic_claim_other_death_cause_edtStr = lic_claim_other_death_cause_edt.getText().toString().trim();
        String lic_claim_place_of_death_edtStr = lic_claim_place_of_death_edt.getText().toString().trim();
        String lic_claim_account_no_nominee_edtStr = lic_claim_account_no_nominee_edt.getText().toString().trim();
        String lic_claim_bank_branch_name_edtStr = lic_claim_bank_branch_name_edt.getText().toString().trim();

        String lic_claim_bank_ifsc_code_edtStr = lic_claim_bank_ifsc_code_edt.getText().toString().trim();

        // A true result from Utility.validateMobileNo stops submission here; any message is left
        // to that method.
        if (Utility.validateMobileNo(this, lic_claim_nominee_mob_no_edt)) {
            return;
        }

        try {
            // The date of death is read from the static ddMMyyyyStr, so it depends on whatever
            // last set that field. Utility.validateDate must accept it before any comparison is
            // made.
            boolean isDateValid = Utility.validateDate(ddMMyyyyStr);
            if (!isDateValid) {
                Utility.showAlertDialog(ClaimForm.this, "Info", "Date of Death Required", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            }
            // Three comparisons bound the date: against the policy start with mode 1, then against
            // the server's current date and the policy end with mode 0. A true result from
            // Utility.compareDates rejects the date. todayDateStr comes from the lookup reply, not
            // from the device clock.
            boolean selCtrlDOT_BA = Utility.compareDates(PolicyStartDtStr, ddMMyyyyStr, 1);
            if (selCtrlDOT_BA) {
                Utility.showAlertDialog(ClaimForm.this, "Info", "Date of Death Cannot be before policy start date(" + EnrollmentDtStr + ").", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            }
            boolean isDateValidBefore = Utility.compareDates(todayDateStr, ddMMyyyyStr, 0);
            if (isDateValidBefore) {
                Utility.showAlertDialog(ClaimForm.this, "Info", "Date of Death Cannot be After today's date(" + todayDateStr + ").", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            }
            boolean isDateValidafter = Utility.compareDates(PolicyEndDtStr, ddMMyyyyStr, 0);
            if (isDateValidafter) {
                Utility.showAlertDialog(ClaimForm.this, "Info", "Date of Death Cannot be After policy end date(" + PolicyEndDtStr + ").", true);
                lic_claim_other_death_cause_edt.requestFocus();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Position 0 is the placeholder, so a cause must be chosen. The free-text cause is
        // required only when the chosen entry is named Others, compared ignoring case.
        if (lic_claim_cause_of_death_spinPostion == 0) {
            Utility.showAlertDialog(ClaimForm.this, "Info", "Select Cause Of Death", true);
            return;
        } else if (lic_claim_cause_of_death_spinSelectedDealthClaimName.equalsIgnoreCase("Others") && TextUtils.isEmpty(lic_claim_other_death_cause_edtStr)) {
            Utility.showAlertDialog(ClaimForm.this, "Info", "Cause of Death Required", true);
            lic_claim_other_death_cause_edt.requestFocus();
            return;
        } else if (TextUtils.isEmpty(lic_claim_place_of_death_edtStr)) {
            Utility.showAlertDialog(ClaimForm.this, "Info", "Place of Death Required", true);
            lic_claim_place_of_death_edt.requestFocus();
            return;
        } else {
            // Bank details are optional and only checked when all of them are filled in
            if (lic_claim_bank_spinPostion != 0 && !TextUtils.isEmpty(lic_claim_bank_branch_name_edtStr) && !TextUtils.isEmpty(lic_claim_account_no_nominee_edtStr) && !TextUtils.isEmpty(lic_claim_bank_ifsc_code_edtStr)) {

                if (lic_claim_bank_spinPostion == 0) {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Select Bank Name", true);
                    return;
                } else if (TextUtils.isEmpty(lic_claim_bank_branch_name_edtStr)) {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Bank Branch Name Required", true);
                    lic_claim_bank_branch_name_edt.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(lic_claim_account_no_nominee_edtStr)) {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Nominee Account Number Required", true);
                    lic_claim_account_no_nominee_edt.requestFocus();
                    return;
                } else if (lic_claim_account_no_nominee_edtStr.length() < 8) {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Valid Nominee Account Number Required (Minimum 8 characters)", true);
                    lic_claim_account_no_nominee_edt.requestFocus();
                    return;
                }
                else if (lic_claim_account_no_nominee_edtStr.length() > 20)
                {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Valid Nominee Account Number Required", true);
                    lic_claim_account_no_nominee_edt.requestFocus();
                    return;
                }
                else if (TextUtils.isEmpty(lic_claim_bank_ifsc_code_edtStr)) {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Bank IFSC Code Required", true);
                    lic_claim_bank_ifsc_code_edt.requestFocus();
                    return;
                } else if (!Utility.isValidIFSC_Code(lic_claim_bank_ifsc_code_edtStr)) {
                    Utility.showAlertDialog(ClaimForm.this, "Info", "Valid Bank IFSC Code Required", true);
                    lic_claim_bank_ifsc_code_edt.requestFocus();
                    return;
                }
            }

            // The declaration is checked last, after every field check, and it is required whether
            // or not bank details were given.
            if (!lic_claim_declaration_checkbox.isChecked()) {
                Utility.showAlertDialog(ClaimForm.this, "Info", "Check Declaration", true);
                return;
            } else {
                callInsertLICCLAIMDataWS();
            }
        }
    }


    /**
     * Validates the typed id for the current mode and the chosen financial year, then starts the
     * lookup; the View parameter is not read. hideForms(0) runs first, so old details and entered
     * claim values are cleared even when validation then fails.
     */
    public void getLICFarmerClaimDetails(View view) {
        Utility.callHideKeyBoard(ClaimForm.this);
        hideForms(0);
        String ppbNoEnteredStr = lic_claim_ppbno_edt.getText().toString().trim();
        if ((TextUtils.isEmpty(ppbNoEnteredStr))) {
            if (radioBtnStr.equalsIgnoreCase("P")) {
                lic_claim_ppbno_edt.setError("PPB number required!");
            } else if (radioBtnStr.equalsIgnoreCase("A")) {
                lic_claim_ppbno_edt.setError("Aadhaar number required!");
            } else {
                lic_claim_ppbno_edt.setError("LIC Id required!");
            }
            return;
        } else if (radioBtnStr.equalsIgnoreCase("P") && (ppbNoEnteredStr.length() < 12)) {
            lic_claim_ppbno_edt.setError("Valid PPB number Required");
            return;
        } else if (radioBtnStr.equalsIgnoreCase("A")) {

            // Mode A needs 12 digits and a passing Verhoeff.validateVerhoeff check. Twelve digits
            // with a false result are still rejected.
            if (ppbNoEnteredStr.length() < 12) {
                lic_claim_ppbno_edt.setError("Valid Aadhaar number Required");
                return;
            }

            if (!Verhoeff.validateVerhoeff(ppbNoEnteredStr))
            {
                lic_claim_ppbno_edt.setError("Invalid Aadhaar Number.");
                lic_claim_ppbno_edt.requestFocus();
                return;
            }
        }
        // Mode L accepts any non-empty id of up to 20 characters. After the id checks, a year
        // position of 0 means no year has been chosen.
        if (radioBtnStr.equalsIgnoreCase("L") && (ppbNoEnteredStr.length() > 20)) {
            lic_claim_ppbno_edt.setError("Valid LIC Id Required");
            return;
        } else if (lic_claim_fin_year_spinPostion == 0) {
            Utility.showAlertDialog(ClaimForm.this, "Info", "Select Financial Year", false);
            return;
        } else {
            callGetLICClaimDataWS(radioBtnStr, ppbNoEnteredStr);
        }
    }

    /**
     * Mode 0 is the only mode acted on; it clears the result sections and every editable claim
     * value. ppbnoFromPrevActivityStr is emptied first because assignValuesToClaimForm copies the
     * server PPB number back into the input when that string is non-empty. Here that would wipe
     * what the user typed.
     */
    private void hideForms(int mode) {
        if (mode == 0) {
            ppbnoFromPrevActivityStr = "";
            hide_linearlayout_lic_claim_farmer_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_nominee_details.setVisibility(View.GONE);
            hide_linearlayout_lic_claim_bank_details.setVisibility(View.GONE);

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
            // Passing empty strings for all 28 parameters blanks the views and sets ddMMyyyyStr to
            // empty. An empty code not found in a code list gives -1, which Math.max turns into
            // spinner position 0.
            assignValuesToClaimForm("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }
    }


    /**
     * The request year comes from the spinner selection, or from the passed year when
     * initializeViews starts the lookup. A non-cancelable dialog blocks the screen until a reply
     * handler or onError dismisses it.
     */
    private void callGetLICClaimDataWS(String radioBtnStr, String ppbno) {
        finYearStr = selectedlic_claim_fin_year_spinName;
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetLICClaimDataWS getLICClaimDataWS = new GetLICClaimDataWS(this, activityVal);
        // The arguments go in this order: mode, id, district code, mandal code, app version,
        // cluster code, the fixed tag LIC_CL and the year name. The three codes are read from
        // shared preferences and default to empty.
        getLICClaimDataWS.execute(radioBtnStr, ppbno, Utility.getSharedPreferences(ClaimForm.this).getString("DistCode", ""), Utility.getSharedPreferences(ClaimForm.this).getString("MandCode", ""), Utility.getVersionNameCode(ClaimForm.this), Utility.getSharedPreferences(ClaimForm.this).getString("ClusterCode", ""), "LIC_CL", finYearStr);
    }


    /**
     * Shows the date picker through the framework fragment manager, which fits the
     * android.app.DialogFragment type. This method does not read the chosen date; validateSubmit
     * takes it from ddMMyyyyStr.
     */
    public void datePickerOnclick(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }


    /**
     * Builds parallel name and code lists from the bank master table, with the placeholder at
     * index 0 when mode is not 1. For example, three stored banks give four entries, and selecting
     * position 2 stores the code and name of the second bank. A database exception is swallowed,
     * leaving whatever was added so far, and the adapter is still attached.
     */
    private void assignBankMstSpin(final Spinner spin, int mode) {
        try {
            bankNameList = new ArrayList<String>();
            if (mode != 1) {
                bankNameList.add("Select Bank Name");
            }
            bankCodeList = new ArrayList<String>();
            if (mode != 1) {
                bankCodeList.add("0");
            }

            getBankMstDataBeanList = new ArrayList<BankMst>();
            getBankMstDataBeanList = db.getAllBankData();


            for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
                bankNameList.add(getBankMstDataBeanList.get(i).getBankName());
            }
            for (int i = 0; i < getBankMstDataBeanList.size(); i++) {
                bankCodeList.add(getBankMstDataBeanList.get(i).getBankCode());
            }
        } catch (Exception e) {
        }
        spin.requestFocus();
        Utility.assignArrayAdpListToSpin(ClaimForm.this, bankNameList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 clears the selected code, which getJSONStr sends as BankCode.
                lic_claim_bank_spinPostion = position;
                if (lic_claim_bank_spinPostion > 0) {
                    lic_claim_bank_spinSelectedBankCode = bankCodeList.get(lic_claim_bank_spinPostion);
                    lic_claim_bank_spinSelectedBankName = bankNameList.get(lic_claim_bank_spinPostion);
                } else {
                    lic_claim_bank_spinSelectedBankCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Built like the bank spinner, but from the cause-of-death master table and with no try block
     * around the database read.
     */
    private void assignCauseOfDeathMstSpin(final Spinner spin, int mode) {

        deathCauseNameList = new ArrayList<String>();
        if (mode != 1) {
            deathCauseNameList.add("Select Cause of Death");
        }
        deathCauseCodeList = new ArrayList<String>();
        if (mode != 1) {
            deathCauseCodeList.add("0");
        }

        getDeathCauseMstDataBeanList = new ArrayList<DeathCauseMst>();
        getDeathCauseMstDataBeanList = db.getAllDeathCauseData();


        for (int i = 0; i < getDeathCauseMstDataBeanList.size(); i++) {
            deathCauseNameList.add(getDeathCauseMstDataBeanList.get(i).getCauseDeathDesc());
        }
        for (int i = 0; i < getDeathCauseMstDataBeanList.size(); i++) {
            deathCauseCodeList.add(getDeathCauseMstDataBeanList.get(i).getCauseDeathCd());
        }


        spin.requestFocus();
        Utility.assignArrayAdpListToSpin(ClaimForm.this, deathCauseNameList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selecting the entry named exactly Others reveals the free-text cause field, and
                // any other entry, including the placeholder, hides it. The placeholder also
                // clears the code that getJSONStr sends as ReasonCode.
                lic_claim_cause_of_death_spinPostion = position;
                if (lic_claim_cause_of_death_spinPostion > 0) {
                    lic_claim_cause_of_death_spinSelectedDealthClaimCode = deathCauseCodeList.get(lic_claim_cause_of_death_spinPostion);
                    lic_claim_cause_of_death_spinSelectedDealthClaimName = deathCauseNameList.get(lic_claim_cause_of_death_spinPostion);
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Only the name list receives the year entries, and the year name itself is what both request
     * methods send. The saved selection is applied after the listener is set, so the listener
     * records that position. The default value Select maps to position 0 and leaves the year
     * unchosen.
     */
    private void assignFinYearSpin(final Spinner spin, int mode) {

        finYearNameList = new ArrayList<String>();
        if (mode != 1) {
            finYearNameList.add("Select");
        }
        finYearCodeList = new ArrayList<String>();
        if (mode != 1) {
            finYearCodeList.add("0");
        }

        finYearNameList.add("2018");
        finYearNameList.add("2019");

        Utility.assignArrayAdpListToSpin(ClaimForm.this, finYearNameList, lic_claim_fin_year_spin);
        lic_claim_fin_year_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                lic_claim_fin_year_spinPostion = position;
                if (lic_claim_fin_year_spinPostion > 0) {
                    // Any change of year hides the shown details, so they cannot belong to a
                    // different year than the one selected.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        lic_claim_fin_year_spin.setSelection(finYearNameList.indexOf(selectionFinYearFromPrevActivityStr));
    }


    /**
     * Expects the reply's first property to be a SoapObject named LIC_CLAIMDATA, whose SuccessFlag
     * decides the branch. Flag 1 fills and reveals the form. Flag 2 clears it and shows the alert
     * from Utility.showAlertDialogToCallPlayStore. Any other flag clears it, shows SuccessMsg and
     * empties the input. Any exception takes the catch path, which also clears the form.
     */
    public void parsingGetLICClaimDataResp(SoapObject ksoapobj) {
        try {
            final PropertyInfo propertyInfo = new PropertyInfo();
            ksoapobj.getPropertyInfo(0, propertyInfo);
            Object msgObj = ksoapobj.getProperty(0);
            if (propertyInfo.name.equals("LIC_CLAIMDATA") && msgObj instanceof SoapObject) {
                final SoapObject finalObj = (SoapObject) msgObj;
                final String result_response = finalObj.getProperty("SuccessFlag").toString().trim();
                if (result_response.equalsIgnoreCase("1")) {
                    final PropertyInfo propertyInfoResp = new PropertyInfo();
                    ksoapobj.getPropertyInfo(0, propertyInfoResp);
                    Object objResp = ksoapobj.getProperty(0);
                    if (propertyInfoResp.name.equals("LIC_CLAIMDATA") && objResp instanceof SoapObject) {
                        final SoapObject finalObjResp = (SoapObject) objResp;

                        // Every value starts as an empty string, so a property the reply omits
                        // stays empty. cdcode_Str starts at 0 so that a missing cause code matches
                        // the cause spinner's placeholder code.
                        String ppbno_str = "", distName_str = "", mandalName_str = "", villageName_str = "", masterpolicyno_str = "",
                                enrollementdate_str = "", licid_str = "", personname_farmer_str = "", lastname_farmer_str = "",
                                farmeraadhaarno_str = "", nomineemob_str = "", nomineename_str = "", reason_str = "", deathdate_str = "", placeofdeath_str = "", bankcode_str = "",
                                branch_str = "", accno_str = "", ifsc_str = "", guardianname_str = "", nomineeaddress_str = "", nomineerelation_str = "", appointeerelation_str = "",
                                fileName_str = "", content_str = "", curdate_str = "", cdcode_Str = "0", nomineeaadhaar_str_response = "", appointeeaadhaar_str_response = "";

                        if (finalObjResp.hasProperty("PPBNo")) {
                            ppbno_str = finalObjResp.getProperty("PPBNo").toString().trim();
                            // The text anyType{} returned for a property is treated as no value,
                            // and the same conversion is repeated for every field below.
                            if (ppbno_str.equalsIgnoreCase("anyType{}")) {
                                ppbno_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("DistName")) {
                            distName_str = finalObjResp.getProperty("DistName").toString().trim();
                            if (distName_str.equalsIgnoreCase("anyType{}")) {
                                distName_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("Mandname")) {
                            mandalName_str = finalObjResp.getProperty("Mandname").toString().trim();
                            if (mandalName_str.equalsIgnoreCase("anyType{}")) {
                                mandalName_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("VillName")) {
                            villageName_str = finalObjResp.getProperty("VillName").toString().trim();
                            if (villageName_str.equalsIgnoreCase("anyType{}")) {
                                villageName_str = "";
                            }
                        }


                        if (finalObjResp.hasProperty("Surname_Farmer")) {
                            lastname_farmer_str = finalObjResp.getProperty("Surname_Farmer").toString().trim();
                            if (lastname_farmer_str.equalsIgnoreCase("anyType{}")) {
                                lastname_farmer_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("FarmerName")) {
                            personname_farmer_str = finalObjResp.getProperty("FarmerName").toString().trim();
                            if (personname_farmer_str.equalsIgnoreCase("anyType{}")) {
                                personname_farmer_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("AadharId_Fld")) {
                            farmeraadhaarno_str = finalObjResp.getProperty("AadharId_Fld").toString().trim();
                            if (farmeraadhaarno_str.equalsIgnoreCase("anyType{}")) {
                                farmeraadhaarno_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("N_MobileNo")) {
                            nomineemob_str = finalObjResp.getProperty("N_MobileNo").toString().trim();
                            if (nomineemob_str.equalsIgnoreCase("anyType{}")) {
                                nomineemob_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("NomineeName")) {
                            nomineename_str = finalObjResp.getProperty("NomineeName").toString().trim();
                            if (nomineename_str.equalsIgnoreCase("anyType{}")) {
                                nomineename_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("CAUSEOFDEATH")) {
                            reason_str = finalObjResp.getProperty("CAUSEOFDEATH").toString().trim();
                            if (reason_str.equalsIgnoreCase("anyType{}")) {
                                reason_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("DEATHDT")) {
                            deathdate_str = finalObjResp.getProperty("DEATHDT").toString().trim();
                            if (deathdate_str.equalsIgnoreCase("anyType{}")) {
                                deathdate_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("PLACEOFDEATH")) {
                            placeofdeath_str = finalObjResp.getProperty("PLACEOFDEATH").toString().trim();
                            if (placeofdeath_str.equalsIgnoreCase("anyType{}")) {
                                placeofdeath_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("BankCode")) {
                            bankcode_str = finalObjResp.getProperty("BankCode").toString().trim();
                            if (bankcode_str.equalsIgnoreCase("anyType{}")) {
                                bankcode_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("Branch")) {
                            branch_str = finalObjResp.getProperty("Branch").toString().trim();
                            if (branch_str.equalsIgnoreCase("anyType{}")) {
                                branch_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("BankAccNo")) {
                            accno_str = finalObjResp.getProperty("BankAccNo").toString().trim();
                            if (accno_str.equalsIgnoreCase("anyType{}")) {
                                accno_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("IFSCCode")) {
                            ifsc_str = finalObjResp.getProperty("IFSCCode").toString().trim();
                            if (ifsc_str.equalsIgnoreCase("anyType{}")) {
                                ifsc_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("GuardianName")) {
                            guardianname_str = finalObjResp.getProperty("GuardianName").toString().trim();
                            if (guardianname_str.equalsIgnoreCase("anyType{}")) {
                                guardianname_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("N_Address")) {
                            nomineeaddress_str = finalObjResp.getProperty("N_Address").toString().trim();
                            if (nomineeaddress_str.equalsIgnoreCase("anyType{}")) {
                                nomineeaddress_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("N_Rel")) {
                            nomineerelation_str = finalObjResp.getProperty("N_Rel").toString().trim();
                            if (nomineerelation_str.equalsIgnoreCase("anyType{}")) {
                                nomineerelation_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("AppointeeRel")) {
                            appointeerelation_str = finalObjResp.getProperty("AppointeeRel").toString().trim();
                            if (appointeerelation_str.equalsIgnoreCase("anyType{}")) {
                                appointeerelation_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("LICId")) {
                            licid_str = finalObjResp.getProperty("LICId").toString().trim();
                            if (licid_str.equalsIgnoreCase("anyType{}")) {
                                licid_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("MasterPolicyNo")) {
                            masterpolicyno_str = finalObjResp.getProperty("MasterPolicyNo").toString().trim();
                            if (masterpolicyno_str.equalsIgnoreCase("anyType{}")) {
                                masterpolicyno_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("EnrolledDt")) {
                            enrollementdate_str = finalObjResp.getProperty("EnrolledDt").toString().trim();
                            if (enrollementdate_str.equalsIgnoreCase("anyType{}")) {
                                enrollementdate_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("FileName")) {
                            fileName_str = finalObjResp.getProperty("FileName").toString().trim();
                            if (fileName_str.equalsIgnoreCase("anyType{}")) {
                                fileName_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("FileContent")) {
                            content_str = finalObjResp.getProperty("FileContent").toString().trim();
                            if (content_str.equalsIgnoreCase("anyType{}")) {
                                content_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("Curdate")) {
                            curdate_str = finalObjResp.getProperty("Curdate").toString().trim();
                            if (curdate_str.equalsIgnoreCase("anyType{}")) {
                                curdate_str = "";
                            }
                        }

                        if (finalObjResp.hasProperty("CD_Code")) {
                            cdcode_Str = finalObjResp.getProperty("CD_Code").toString().trim();
                            if (cdcode_Str.equalsIgnoreCase("anyType{}")) {
                                cdcode_Str = "0";
                            }
                        }

                        // The two Aadhaar values shown as text use -- instead of empty when the
                        // reply gives anyType{}. They stay empty when the property is absent.
                        if (finalObjResp.hasProperty("N_AadharId")) {
                            nomineeaadhaar_str_response = finalObjResp.getProperty("N_AadharId").toString().trim();
                            nomineeaadhaar_str_response = nomineeaadhaar_str_response.equalsIgnoreCase("anyType{}") ? "--" : nomineeaadhaar_str_response;

                        }

                        if (finalObjResp.hasProperty("GuardianAadhaar")) {
                            appointeeaadhaar_str_response = finalObjResp.getProperty("GuardianAadhaar").toString().trim();
                            appointeeaadhaar_str_response = appointeeaadhaar_str_response.equalsIgnoreCase("anyType{}") ? "--" : appointeeaadhaar_str_response;

                        }


                        // These fields fall back to fixed values when the reply gives anyType{}.
                        // When the property is absent, they keep the value from the previous
                        // lookup.
                        if (finalObjResp.hasProperty("PolicyYear")) {
                            PolicyYearStr = finalObjResp.getProperty("PolicyYear").toString().trim();
                            if (PolicyYearStr.equalsIgnoreCase("anyType{}")) {
                                PolicyYearStr = "2019";
                            }
                        }

                        if (finalObjResp.hasProperty("PolicyStartDt")) {
                            PolicyStartDtStr = finalObjResp.getProperty("PolicyStartDt").toString().trim();
                            if (PolicyStartDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyStartDtStr = "14/08/2018";
                            }
                        }

                        if (finalObjResp.hasProperty("PolicyEndDt")) {
                            PolicyEndDtStr = finalObjResp.getProperty("PolicyEndDt").toString().trim();
                            if (PolicyEndDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyEndDtStr = "13/08/2019";
                            }
                        }

                        if (finalObjResp.hasProperty("DOB_StartDt")) {
                            DOB_StartDtStr = finalObjResp.getProperty("DOB_StartDt").toString().trim();
                            if (DOB_StartDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_StartDtStr = "14/08/1960";
                            }
                        }

                        if (finalObjResp.hasProperty("DOB_EndDt")) {
                            DOB_EndDtStr = finalObjResp.getProperty("DOB_EndDt").toString().trim();
                            if (DOB_EndDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_EndDtStr = "14/08/2001";
                            }
                        }

                        if (finalObjResp.hasProperty("EnrollmentDt")) {
                            EnrollmentDtStr = finalObjResp.getProperty("EnrollmentDt").toString().trim();
                            if (EnrollmentDtStr.equalsIgnoreCase("anyType{}")) {
                                EnrollmentDtStr = "14/08/2019";
                            }
                        }


                        // todayDateStr, the upper bound for the date of death in validateSubmit,
                        // is taken from the server's Curdate value.
                        enrollmentDateStr = enrollementdate_str;
                        todayDateStr = curdate_str;
                        // The form is filled before the sections are made visible, because filling
                        // may set the input text and the text watcher hides the sections on every
                        // change.
                        assignValuesToClaimForm(ppbno_str, distName_str, mandalName_str, villageName_str, lastname_farmer_str, personname_farmer_str, farmeraadhaarno_str, nomineemob_str, nomineename_str, reason_str, deathdate_str, placeofdeath_str, bankcode_str, branch_str, accno_str, ifsc_str, guardianname_str, nomineeaddress_str, nomineerelation_str, appointeerelation_str, licid_str, masterpolicyno_str, enrollementdate_str, fileName_str, content_str, cdcode_Str, nomineeaadhaar_str_response, appointeeaadhaar_str_response);
                        hide_linearlayout_lic_claim_farmer_details.setVisibility(View.VISIBLE);
                        hide_linearlayout_lic_claim_nominee_details.setVisibility(View.VISIBLE);
                        hide_linearlayout_lic_claim_bank_details.setVisibility(View.VISIBLE);

                        progressDialog.dismiss();

                    }
                } else {
                    progressDialog.dismiss();
                    final String result_response_error = finalObj.getProperty("SuccessFlag").toString().trim();

                    if (result_response_error.equalsIgnoreCase("2")) {

                        // Flag 2 clears the claim inputs and hides the sections but keeps the
                        // typed id. The generic failure branch below also blanks every view and
                        // empties the input.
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

                        ppbnoFromPrevActivityStr = "";
                        Utility.showAlertDialogToCallPlayStore(ClaimForm.this, "Info", "" + finalObj.getProperty("SuccessMsg").toString().trim(), true);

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
                        ppbnoFromPrevActivityStr = "";
                        assignValuesToClaimForm("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                        Utility.showAlertDialog(ClaimForm.this, "Info", "" + finalObj.getProperty("SuccessMsg").toString().trim(), true);
                        // Emptying the input in mode P triggers the text watcher, which puts the T
                        // back.
                        lic_claim_ppbno_edt.setText("");
                    }
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            ppbnoFromPrevActivityStr = "";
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
            assignValuesToClaimForm("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

        }
    }

    /**
     * Copies one lookup reply into the views, with the parameter order matching the call in
     * parsingGetLICClaimDataResp. hideForms and the failure branches pass 28 empty strings to
     * blank everything. The spinner selections depend on the code lists built in onCreate's
     * initializeViews.
     */
    private void assignValuesToClaimForm(String ppbno_str, String distName_str, String mandalName_str,
                                         String villageName_str, String lastname_farmer_str, String personname_farmer_str, String farmeraadhaarno_str,
                                         String nomineemob_str, String nomineename_str, String reason_str, String deathdate_str, String placeofdeath_str,
                                         String bankcode_str, String branch_str, String accno_str, String ifsc_str, String guardianname_str, String nomineeaddress_str,
                                         String nomineerelation_str, String appointeerelation_str, String licid_str, String masterpolicyno_str, String enrollementdate_str,
                                         String fileName_str, String content_str, String cdcode_Str, String nomineeaadhaar, String appointeeaadhaar) {


        ppbNoFromServerStr = ppbno_str;
        lic_claim_dist_name_txt.setText(distName_str);
        lic_claim_mandal_name_txt.setText(mandalName_str);
        lic_claim_village_name_txt.setText(villageName_str);

        lic_claim_master_policy_no_txt.setText(masterpolicyno_str);
        lic_claim_enrollment_date_txt.setText(enrollementdate_str);

        lic_claim_farmer_lic_id_txt.setText(licid_str);
        lic_claim_farmer_name_txt.setText(personname_farmer_str);
        lic_claim_farmer_ppb_no_txt.setText(ppbNoFromServerStr);
        lic_claim_farmer_aadhaar_no_txt.setText(farmeraadhaarno_str);
        lic_claim_farmer_address_txt.setText(nomineeaddress_str);

        lic_claim_nominee_name_txt.setText(nomineename_str);
        lic_claim_nominee_relationship_txt.setText(nomineerelation_str);
        lic_claim_nominee_address_txt.setText(nomineeaddress_str);

        lic_claim_appointee_name_txt.setText(guardianname_str);
        lic_claim_appointee_relation_txt.setText(appointeerelation_str);
        lic_claim_nominee_mob_no_edt.setText(nomineemob_str);
        try {
            // The reply's date has day, month and year separated by hyphens, and it is rewritten
            // with slashes, the form validateSubmit and getJSONStr use. An empty date clears
            // ddMMyyyyStr. A parse failure is swallowed and leaves ddMMyyyyStr and the button text
            // unchanged.
            if (deathdate_str.length() != 0) {
                SimpleDateFormat inputDF = new SimpleDateFormat("dd-MM-yyyy");
                Date DeathCause_DateComponent = inputDF.parse(deathdate_str);
                SimpleDateFormat afterformatDF = new SimpleDateFormat("dd/MM/yyyy");
                ddMMyyyyStr = afterformatDF.format(DeathCause_DateComponent);
                date_of_death_of_member_btn.setText(ddMMyyyyStr);
            } else {
                ddMMyyyyStr = "";
            }

        } catch (Exception e) {

        }

        lic_claim_other_death_cause_edt.setText(reason_str);
        lic_claim_place_of_death_edt.setText(placeofdeath_str);

        // indexOf returns -1 for a code not in the list, so Math.max falls back to the placeholder
        // at 0. For example, a bank code absent from the master table yields -1, and the spinner
        // shows Select Bank Name.
        int bank_selectedposition = bankCodeList.indexOf(bankcode_str);
        lic_claim_bank_spin.setSelection(Math.max(bank_selectedposition, 0));


        // A cause code of 0, the default when the reply omits it, matches the placeholder code at
        // index 0.
        int causeofdeath_selectedposition = deathCauseCodeList.indexOf(cdcode_Str);
        lic_claim_cause_of_death_spin.setSelection(Math.max(causeofdeath_selectedposition, 0));

        lic_claim_bank_branch_name_edt.setText(branch_str);
        lic_claim_account_no_nominee_edt.setText(accno_str);
        lic_claim_bank_ifsc_code_edt.setText(ifsc_str);
        lic_claim_nominee_aadhaar_txt.setText(nomineeaadhaar);
        lic_claim_appointee_aadhaar_txt.setText(appointeeaadhaar);

        // The input is replaced with the server's PPB number only for a lookup started from the
        // previous screen; manual lookups keep the typed id.
        if (!ppbnoFromPrevActivityStr.isEmpty()) {
            lic_claim_ppbno_edt.setText(ppbNoFromServerStr);
        }

    }

    /**
     * Builds the insert payload as a JSON array holding one object: the date from ddMMyyyyStr, the
     * cause code from the spinner, and the free-text cause, place, mobile and bank values from the
     * edit fields. PPBNo is read from the farmer section view, so it is the server's number rather
     * than the typed id. A JSON error leaves the result empty.
     */
    private String getJSONStr() {
        String claimFormJsonStr = "";

        // Incomplete bank details are not sent
        if ((lic_claim_bank_spinPostion == 0) || (TextUtils.isEmpty(lic_claim_bank_branch_name_edt.getText().toString().trim())) || (TextUtils.isEmpty(lic_claim_account_no_nominee_edt.getText().toString().trim())) || (TextUtils.isEmpty(lic_claim_bank_ifsc_code_edt.getText().toString().trim()))) {
            // This clears the bank fields on screen as well as the stored code, so the user sees
            // an incomplete bank entry emptied after submitting.
            lic_claim_bank_spinSelectedBankCode = "";
            lic_claim_bank_branch_name_edt.setText("");
            lic_claim_account_no_nominee_edt.setText("");
            lic_claim_bank_ifsc_code_edt.setText("");
        }
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("DEATHDT", ddMMyyyyStr);
            jsonObject.put("CAUSEOFDEATH", lic_claim_other_death_cause_edt.getText().toString().trim());
            jsonObject.put("PLACEOFDEATH", lic_claim_place_of_death_edt.getText().toString().trim());
            jsonObject.put("BankCode", lic_claim_bank_spinSelectedBankCode);
            jsonObject.put("Branch", lic_claim_bank_branch_name_edt.getText().toString().trim());
            jsonObject.put("BankAccNo", lic_claim_account_no_nominee_edt.getText().toString().trim());
            jsonObject.put("IFSCCode", lic_claim_bank_ifsc_code_edt.getText().toString().trim());
            jsonObject.put("N_MobileNo", lic_claim_nominee_mob_no_edt.getText().toString().trim());
            jsonObject.put("PPBNo", lic_claim_farmer_ppb_no_txt.getText().toString().trim());
            jsonObject.put("ReasonCode", lic_claim_cause_of_death_spinSelectedDealthClaimCode);
            jsonArray.put(jsonObject);
            claimFormJsonStr = jsonArray.toString();
        } catch (Exception e) {

        }
        return claimFormJsonStr;
    }

    private void callInsertLICCLAIMDataWS() {


        // Any lookup, manual or automatic, leaves selectedlic_claim_fin_year_spinName set, so the
        // insert uses the same year name as the lookup unless the spinner changed since.
        finYearStr = selectedlic_claim_fin_year_spinName;
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        InsertLICCLAIMDataWS insertLICCLAIMDataWS = new InsertLICCLAIMDataWS(this);
        // getJSONStr runs as the first argument, after the dialog is shown, so its clearing of
        // incomplete bank fields happens while the screen is blocked. The remaining arguments are
        // UserId from shared preferences, the app version, the policy start and end from the last
        // lookup, and the year name.
        insertLICCLAIMDataWS.execute(getJSONStr(), Utility.getSharedPreferences(ClaimForm.this).getString("UserId", ""), Utility.getVersionNameCode(ClaimForm.this), PolicyStartDtStr, PolicyEndDtStr, finYearStr);

    }

    /**
     * Expects a first property named SucessData, spelled as the code matches it, with SucessFlag
     * and SucessMsg inside. Flag 1 shows the message as a toast, opens UploadDocuments and
     * finishes this screen. Flag 2 shows the alert from Utility.showAlertDialogToCallPlayStore,
     * and any other flag shows a plain alert. The dialog is dismissed in all three flag branches.
     */
    public void parsingInsertLICCLAIMDataResp(SoapObject ksoapobj) {
        try {
            final PropertyInfo propertyInfo = new PropertyInfo();
            ksoapobj.getPropertyInfo(0, propertyInfo);
            Object msgObj = ksoapobj.getProperty(0);
            if (propertyInfo.name.equals("SucessData") && msgObj instanceof SoapObject) {
                final SoapObject finalObj = (SoapObject) msgObj;
                final String result_response = finalObj.getProperty("SucessFlag").toString().trim();
                if (result_response.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();
                    Toast.makeText(ClaimForm.this, "" + finalObj.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ClaimForm.this, UploadDocuments.class);
                    intent.putExtra("PPBNO", ppbNoFromServerStr);
                    // The year is passed as a spinner position, not a name; for example, 1 means
                    // the first year after the placeholder.
                    intent.putExtra("finYear_SelectionPosition", lic_claim_fin_year_spinPostion);
                    startActivity(intent);
                    finish();
                } else {
                    progressDialog.dismiss();
                    final String result_response_error = finalObj.getProperty("SucessFlag").toString().trim();
                    if (result_response_error.equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(ClaimForm.this, "Info", "" + finalObj.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(ClaimForm.this, "Info", "" + finalObj.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the given message after dismissing the most recent progress dialog, so it relies on a
     * request having already created one.
     */
    public void onError(String s) {
        progressDialog.dismiss();
        Toast.makeText(ClaimForm.this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the menu is started and this activity is finished
        // explicitly.
        super.onBackPressed();
        startActivity(new Intent(ClaimForm.this, LICNavigationMenu.class));
        finish();

    }

    // Back and Home keys return to the LIC menu
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(ClaimForm.this, LICNavigationMenu.class));
            finish();
            // Returning true consumes the key, so the default key handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
