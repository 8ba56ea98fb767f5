/*
 * Runs a one-screen nomination form. It reads villages, castes, relationships, genders and
 * ineligibility reasons from the local DatabaseHelper, fetches one farmer's record from a SOAP web
 * service, fills the form from that record, and then submits either a full nomination or an
 * ineligibility reason. onCreate calls initializeViews, which wires every listener and ends by
 * fetching with the policy year, PPB number and Aadhaar number held in shared preferences;
 * getPPBLICDetails can start the same fetch from typed input. The fetch reply stores policy and
 * date-of-birth limits in fields that the DOB watcher and the submit calls read later.
 * updateLicSchemeDetails branches on farmerEligibleType into either a chain of farmer and nominee
 * validation ending in callUpdateLICSchemeWS, or validateLICFarmerNotEligibleDetails ending in
 * callLICUpdateRemarksWS. The public parsing methods and onError take the replies, and each
 * request first replaces the shared progressDialog.
 */
package com.org.nic.ts.rythubandhu.lic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.GetFarmerDtlsLICDetails;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetFarmerDtlsLIC;
import com.org.nic.ts.rythubandhu.WebServices.SendLICFarmerDtlsUpdate;
import com.org.nic.ts.rythubandhu.WebServices.SendLICFarmerDtlsUpdateRemarks;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragmentCustom;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * An AppCompatActivity whose two public methods taking a View, getPPBLICDetails and
 * updateLicSchemeDetails, have the shape Android needs for onClick handlers named in a layout.
 * Almost all state lives in fields that listeners and reply parsers share, so the order of calls
 * described below matters.
 */
public class LICNominationForm extends AppCompatActivity {

    private static final String TAG = LICNominationForm.class.getSimpleName();

    /**
     * The header gets a fixed title with the app version appended. The back arrow leaves for the
     * list screen.
     */
    private TextView headerid;
    private ImageView backImgView;

    /**
     * These section containers encode the form's stage through visibility. The farmer details,
     * nominee details and reset/submit buttons stay GONE until a fetch succeeds and the
     * eligibility radio picks a path; every new lookup hides them again.
     */
    private LinearLayout hide_linear_getting_data_lic_nominee,hide_lnlt_lic_farmer_details,hide_lnlt_lic_farmer_nominee_details,
            hide_linear_lic_nominee_eligible_or_not;

    /**
     * Shows the server's SuccessMsg when a fetch returns a flag other than "1" or "2". Each
     * village change, lookup and successful fetch hides and empties it again.
     */
    private TextView lic_data_error_txt;

    /**
     * Source of all master data on this screen: mandals, villages, castes, relationships, genders
     * and ineligibility reasons come from here, not from the web service.
     */
    private DatabaseHelper db;

    /**
     * Passed as the second constructor argument of GetFarmerDtlsLIC. Nothing else in this class
     * reads it.
     */
    private int activityVal = 2;
    /**
     * This default is replaced by the policy year that the nomination list hands over in
     * preferences, if it has handed one (NavigationMenu's drawer opens the form without one).
     */
    private String policyYear4mActy = "2021";

    /**
     * Outer form container plus the lookup block. The lookup block holds the PPB box with its
     * prefix and the three Aadhaar boxes used only to search.
     */
    private LinearLayout hide_linearlayout_lic_nomination_form,hide_lic_reset_submit_btns_lnout,hide_lnout_lic_ppb_no_get,hide_lyot_lic_farmer_aadhaar_no_get;

    /**
     * Three 4-character parts of the Aadhaar number typed for a lookup. They are separate from
     * lic_farmer_aaddhar_no_*_edt, which hold the fetched farmer number and are locked.
     */
    private EditText lic_farmer_aaddhar_no_first_get_edt,lic_farmer_aaddhar_no_second_get_edt,lic_farmer_aaddhar_no_third_get_edt;
    /**
     * Shared by all three requests. Each call method creates a fresh dialog into this field, so
     * the parse methods and onError dismiss whichever dialog was created last.
     */
    private ProgressDialog progressDialog;

    /**
     * Header summary of the fetched record: PPB number, farmer last name and father's last name,
     * all blanked by a reset.
     */
    private TextView lic_ppb_no_farmer_header_txt,lic_farmer_name_header_txt,lic_farmer_fathers_name_header_txt;

    /**
     * Public static copies of DOB_StartDtStr and DOB_EndDtStr, refreshed after each successful
     * fetch. Being static, they outlive this activity instance and are visible to other classes.
     */
    public static String startDateDOB4mServer = "";

    public static String endDateDOB4mServer = "";

    private EditText lic_ppbno_edt;

    private TextView lic_ppb_no_prefix;

    /**
     * ddMMyyyyStr is the date of birth that validation checks and getJSONStr submits, in
     * dd/MM/yyyy form. Because it is static, a value from an earlier form instance stays until
     * assignValuesToLICSchemeForm or an accepted date in the DOB watcher overwrites it.
     */
    public static String ddMMyyyyStr = "",MMddyyyyStr = "",yyyyMMddStr = "";
    private List<CasteMst> categoryCasteMstDataList;

    /**
     * Read-only location and record fields. lic_ppb_no_txt holds the fetched PPB number that both
     * submit calls send, so it, not the lookup box, identifies the farmer on submit.
     */
    private TextView lic_dist_name_txt,lic_mandal_name_txt,lic_village_name_txt,lic_ppb_no_txt,lic_applicant_enrollment_date;

    /**
     * Spinner index 0 is always the "Select..." placeholder, so a stored position of 0 means
     * nothing chosen, and validation rejects it.
     */
    private int category_lic_spinPostion = 0;

    /**
     * Four spinners. The two relationship spinners draw on the same relationship table through
     * separate builder methods.
     */
    private Spinner category_lic_spin,lic_village_spin,lic_relationship_nominee_spin,lic_appointee_relationship_nominee_spin;

    /**
     * Parallel lists: index i of the name list shown in the spinner matches index i of the code
     * list. Both start with a placeholder whose code is "0".
     */
    private List<String> categoryCasteList,categoryCasteCodeList;
    private List<String> villageNamesList;
    private List<String> mandalNamesList;

    /**
     * While checked, the nominee address and pincode are copies of the farmer's and are disabled.
     * Editing either farmer field unchecks it and empties them.
     */
    private CheckBox checkboxLicAddressSameNominee;

    /**
     * Farmer and nominee input boxes. Each Aadhaar number is split over three boxes of four
     * characters that are joined back before checks and submission.
     */
    private EditText lic_dob_edt,lic_farmer_surname_edt,lic_farmer_last_name_edt,lic_farmer_fathers_surname_edt,lic_farmer_fathers_last_name_edt,
            lic_farmer_husband_surname_edt,lic_farmer_husband_name_edt,lic_nominee_name_edt,lic_nominee_age_edt,lic_mob_no_edt,
            lic_nominee_mob_no_edt,lic_nominee_address_edt,lic_farmer_aaddhar_no_first_edt,lic_farmer_aaddhar_no_second_edt,lic_farmer_aaddhar_no_third_edt,
            lic_farmer_nominee_aaddhar_no_first_edt,lic_farmer_nominee_aaddhar_no_second_edt,lic_farmer_nominee_aaddhar_no_third_edt,lic_farmer_address_edt,
            lic_nominee_pincode_edt,lic_farmer_pincode_edt;
    /**
     * Title labels whose text changes with the record's UpdatedSt flag. With "N" they carry the
     * fetched names as hints; otherwise they show plain captions.
     */
    private TextView lic_farmer_last_name_title_txt,lic_farmer_fathers_last_name_title_txt,lic_farmer_husband_name_title_txt,
            lic_ineligible_mandal_name_txt,lic_ineligible_village_name_txt;
    private EditText lic_appointee_guardian_name_edt,lic_appointee_nominee_aaddhar_no_first_edt
            ,lic_appointee_nominee_aaddhar_no_second_edt,lic_appointee_nominee_aaddhar_no_third_edt;

    /**
     * Opens the date picker. assignValuesToLICSchemeForm sets its label to the fetched DOB, or to
     * "Click to Select" after a reset.
     */
    private Button licDOBBtn;

    /**
     * Guardian/appointee rows, shown only while the nominee age typed is below 18.
     */
    private LinearLayout hide_linear_layout_guardian_name,hide_linear_layout_guardian_relationship,hide_linear_layout_appointee_aadhaar_no;

    /**
     * Stored spinner positions. Validation tests them against 0, the placeholder index.
     */
    private int lic_relationship_nominee_spinPostion = 0,lic_appointee_relationship_nominee_spinPostion = 0;

    /**
     * Shared by both relationship spinners. callRelationshipSpinAssignValues and
     * callAppointeeRelationshipSpinAssignValues each replace these lists, and both spinner
     * listeners and assignValuesToLICSchemeForm look codes up in whichever lists were built last.
     * Both builds read the same getAllRelationshipData rows, so the codes line up.
     */
    private List<String> relationshipList,relationshipCodeList;
    private List<RelationMst> relationshipMstDataList;
    /**
     * Codes picked in the spinners, empty while the placeholder is selected. getJSONStr sends
     * these values rather than reading the spinners again.
     */
    private String categoryCasteSpinSelectedCode = "",relationshipNomineeSpinSelectedCode = "",
            appointeeRelationshipNomineeSpinSelectedCode = "";

    /**
     * Taken from the chosen village row. ppbNoPrefixStr is shown in lic_ppb_no_prefix and later
     * joined in front of the typed PPB digits; the three code fields are otherwise only cleared
     * after a successful submit.
     */
    private String selectedVillCodeStr = "",selectedVillMandCodeStr = "",selectedVillDistCodeStr = "",ppbNoPrefixStr = "";

    /**
     * Whether the farmer has a first name. It defaults to "yes", and the fetched AadharhasFName
     * flag can switch it.
     */
    private RadioGroup radioGroupFarmerHasFirstNameLIC;
    private RadioButton radio_btn_lic_FarmerHasFirstName_yes;
    private RadioButton radio_btn_lic_FarmerHasFirstName_no;

    /**
     * Alternative same/not-same address radio. It writes the same state as
     * checkboxLicAddressSameNominee, so whichever control changed last wins.
     */
    private RadioGroup radioGroupLIC;
    private RadioButton radio_btn_lic_address_same;
    private RadioButton radio_btn_lic_address_not_same;

    /**
     * Eligibility choice. Checking "yes" reveals the detail sections, and "no" reveals the reason
     * section.
     */
    private RadioButton radio_btn_lic_farmer_eligible_yes,radio_btn_lic_farmer_eligible_no;
    private RadioGroup radioGroupFarmerEligibleLIC;

    /**
     * hide_lyot_farmer_eligible holds the reason spinner; hide_lnlt_lic_farmer_eligible holds the
     * radio itself; the remarks row appears only for the reason named "Others".
     */
    private LinearLayout hide_lyot_farmer_eligible,hide_lnlt_lic_farmer_eligible,hide_lyot_lic_farmer_eligible_remarks;
    private EditText lic_farmer_eligible_remarks_edt;

    /**
     * Read-only copy of the record used on the not-eligible path, filled by
     * assignValuesToLICSchemeForm alongside the main fields.
     */
    private TextView lic_ineligible_dist_name_txt;
    private TextView lic_ineligible_farmer_last_name_txt,lic_ineligible_farmer_fathers_last_name_txt;
    private TextView lic_ineligible_ppb_no_txt;

    private RadioGroup radioGroupGenderLIC;
    /**
     * Button labels and codes come from genderMstsList rows 0, 1 and 2 in that order.
     */
    private RadioButton radio_btn_lic_gender_male,radio_btn_lic_gender_female,radio_btn_lic_gender_transgender;

    /**
     * Filled from the gender table in initializeViews. Indices 0, 1 and 2 back the male, female
     * and transgender buttons, so the table needs at least three rows before
     * addListenerGenderRadioGroup runs, or get throws.
     */
    private List<GenderMst> genderMstsList = new ArrayList<>();

    /**
     * Aadhaar boxes used only when the chosen ineligibility reason has code "6". Any other choice
     * hides and empties them.
     */
    private EditText lic_ineligible_farmer_aaddhar_no_first_edt,lic_ineligible_farmer_aaddhar_no_second_edt,lic_ineligible_farmer_aaddhar_no_third_edt;
    private LinearLayout hide_lyot_lic_ineligible_farmer_aadhaar_no;

    /**
     * Rows behind the reason spinner, read once in initializeViews.
     */
    private List<LICIEReasonMst> licieReasonMstsList = new ArrayList<>();

    private Spinner reason_farmer_eligible_lic_spin;

    /**
     * Parallel reason name and code lists with a "0" placeholder at index 0, built like the caste
     * lists.
     */
    private List<String> reasonNameList, reasonCodeList;

    /**
     * Position 0 means no reason picked; validateLICFarmerNotEligibleDetails stops there.
     */
    private int reason_farmer_eligible_lic_spinPosition = 0;

    /**
     * The code drives the "6" checks; the name drives the "Others" checks in both validation and
     * the remarks request.
     */
    private String reason_farmer_eligible_lic_spinSelectedCode = "", reason_farmer_eligible_lic_spinSelectedName = "";

    /**
     * radioBtnFarmerHasFirstNameStr is "Y" or "N": "Y" makes the farmer surname mandatory and
     * sends 1 as the last update argument. nomineeAddressType is "Y" when the nominee shares the
     * farmer address and "N" when not; it is sent as ChkSameAddr and decides whether nominee
     * address checks run.
     */
    private String radioBtnFarmerHasFirstNameStr = "Y",radioBtnStr = "",nomineeAddressType = "NS";

    /**
     * genderType holds a gender code from genderMstsList and is empty until a button or fetched
     * record sets it. farmerEligibleType "Y" picks full validation on submit; any other value,
     * including the empty one set before a lookup, picks the not-eligible path.
     */
    private String genderType = "", farmerEligibleType = "";

    /**
     * Cleared before the success path adds its record, so it holds at most the latest fetched
     * record.
     */
    private List<GetFarmerDtlsLICDetails> getFarmerDtlsLICDetailsList = new ArrayList<>();

    /**
     * Limits from the last fetched record. The DOB watcher compares typed dates with
     * DOB_StartDtStr and DOB_EndDtStr, getAge measures from EnrollmentDtStr, and PolicyYearStr
     * goes with both submit calls. A reply lacking a property keeps the previous value.
     */
    private String PolicyYearStr = "",PolicyStartDtStr = "",PolicyEndDtStr = "",DOB_StartDtStr = "",DOB_EndDtStr = "",EnrollmentDtStr = "";
    /**
     * Flags from the fetched record, kept in fields rather than locals. A reply without the
     * property keeps the previous fetch's value, and "null", "" or the "anyType{}" placeholder
     * become empty.
     */
    private String ChkSameAddrStr = "", AadharhasFNameStr = "";

    /**
     * Shows the computed or fetched age. Validation requires it non-empty and getJSONStr sends it
     * as Age, and the user never types it.
     */
    private TextView lic_age_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views use it.
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rythu_bandhu_licscheme);

        // Created before initializeViews, which queries it for every spinner and for the gender
        // labels.
        db = new DatabaseHelper(getApplicationContext());

        headerid = findViewById(R.id.headerid);
        // The version string resource is appended with no separator between it and the title.
        headerid.setText("LIC Nomination Form" + getResources().getString(R.string.mob_version));

        backImgView = findViewById(R.id.back_btn);
        // Opens the list screen explicitly and finishes, so this form does not stay beneath it;
        // onBackPressed and onKeyDown do the same.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LICNominationForm.this, LIC_Nomination_Form_N.class));
                LICNominationForm.this.finish();
            }
        });

        // Must follow setContentView because it looks up views. It also starts the first network
        // fetch as its last step.
        initializeViews();
    }

    /**
     * Binds views and listeners, fills spinners, then fetches. Several watchers refer to fields
     * assigned further down, such as the checkbox and the guardian rows; that works because
     * watchers only fire on later edits or later reply handling, by which time those fields are
     * set.
     */
    private void initializeViews() {

        // The eligible-or-not container starts hidden; nothing in this class shows it again.
        hide_linear_lic_nominee_eligible_or_not = findViewById(R.id.hide_linear_lic_nominee_eligible_or_not);
        hide_linear_lic_nominee_eligible_or_not.setVisibility(View.GONE);
        hide_linearlayout_lic_nomination_form = findViewById(R.id.hide_linearlayout_lic_nomination_form);

        hide_lyot_lic_farmer_aadhaar_no_get = findViewById(R.id.hide_lyot_lic_farmer_aadhaar_no_get);

        lic_ppb_no_prefix = findViewById(R.id.lic_ppb_no_prefix);
        lic_ppbno_edt = findViewById(R.id.lic_ppbno_edt);
        hide_lnout_lic_ppb_no_get = findViewById(R.id.hide_lnout_lic_ppb_no_get);
        lic_village_spin = findViewById(R.id.lic_village_spin);

        // Fills the village spinner from preferences and the local database. Its listener resets
        // the lookup and detail sections whenever the village changes.
        callVillageSpinAssignValues(lic_village_spin);

        hide_lnlt_lic_farmer_details = findViewById(R.id.hide_lnlt_lic_farmer_details);
        hide_lnlt_lic_farmer_nominee_details = findViewById(R.id.hide_lnlt_lic_farmer_nominee_details);
        hide_lic_reset_submit_btns_lnout = findViewById(R.id.hide_lic_reset_submit_btns_lnout);

        // Farmer, nominee and button sections start hidden. A successful fetch plus the
        // eligibility radio reveals them.
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        // Cleared at start so a message from an earlier screen state never shows before a fetch.
        lic_data_error_txt = findViewById(R.id.lic_data_error_txt);
        lic_data_error_txt.setVisibility(View.GONE);

        lic_ppb_no_farmer_header_txt = findViewById(R.id.lic_ppb_no_farmer_header_txt);
        lic_farmer_name_header_txt = findViewById(R.id.lic_farmer_name_header_txt);
        lic_farmer_fathers_name_header_txt = findViewById(R.id.lic_farmer_fathers_name_header_txt);

        lic_dist_name_txt = findViewById(R.id.lic_dist_name_txt);
        lic_mandal_name_txt = findViewById(R.id.lic_mandal_name_txt);
        lic_village_name_txt = findViewById(R.id.lic_village_name_txt);
        lic_ppb_no_txt = findViewById(R.id.lic_ppb_no_txt);
        lic_applicant_enrollment_date = findViewById(R.id.lic_applicant_enrollment_date);

        lic_farmer_surname_edt = findViewById(R.id.lic_farmer_surname_edt);

        lic_farmer_last_name_edt = findViewById(R.id.lic_farmer_last_name_edt);
        lic_farmer_last_name_title_txt = findViewById(R.id.lic_farmer_last_name_title_txt);

        lic_farmer_fathers_surname_edt = findViewById(R.id.lic_farmer_fathers_surname_edt);

        lic_farmer_fathers_last_name_edt = findViewById(R.id.lic_farmer_fathers_last_name_edt);
        lic_farmer_fathers_last_name_title_txt = findViewById(R.id.lic_farmer_fathers_last_name_title_txt);

        lic_farmer_husband_surname_edt = findViewById(R.id.lic_farmer_husband_surname_edt);
        lic_farmer_husband_name_edt = findViewById(R.id.lic_farmer_husband_name_edt);
        lic_farmer_husband_name_title_txt = findViewById(R.id.lic_farmer_husband_name_title_txt);

        lic_dob_edt = findViewById(R.id.lic_dob_edt);
        licDOBBtn = findViewById(R.id.lic_dob_btn);

        // The button only opens DatePickerFragmentCustom. Range checks and the age come from the
        // watcher attached just below, which reacts to any text that reaches lic_dob_edt.
        licDOBBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerOnclick(view);
            }
        });

        // The age label is looked up before assignTextWatcherDOB because the watcher writes the
        // computed age into it.
        lic_age_txt = findViewById(R.id.lic_age_txt);
        assignTextWatcherDOB(lic_dob_edt);

        lic_farmer_aaddhar_no_first_get_edt = findViewById(R.id.lic_farmer_aaddhar_no_first_get_edt);
        lic_farmer_aaddhar_no_second_get_edt = findViewById(R.id.lic_farmer_aaddhar_no_second_get_edt);
        lic_farmer_aaddhar_no_third_get_edt = findViewById(R.id.lic_farmer_aaddhar_no_third_get_edt);

        // Moving focus once a box holds four characters lets the number be typed straight across
        // the three boxes. The third box needs no watcher because nothing follows it; the same
        // pattern repeats for each Aadhaar triple below.
        lic_farmer_aaddhar_no_first_get_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_farmer_aaddhar_no_second_get_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        lic_farmer_aaddhar_no_second_get_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_farmer_aaddhar_no_third_get_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The farmer's own Aadhaar boxes. assignValuesToLICSchemeForm fills and disables them, so
        // their focus watchers matter only before that runs.
        lic_farmer_aaddhar_no_first_edt = findViewById(R.id.lic_farmer_aaddhar_no_first_edt);
        lic_farmer_aaddhar_no_second_edt = findViewById(R.id.lic_farmer_aaddhar_no_second_edt);
        lic_farmer_aaddhar_no_third_edt = findViewById(R.id.lic_farmer_aaddhar_no_third_edt);

        lic_farmer_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_farmer_aaddhar_no_second_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_farmer_aaddhar_no_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_farmer_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        lic_mob_no_edt = findViewById(R.id.lic_mob_no_edt);

        lic_farmer_address_edt = findViewById(R.id.lic_farmer_address_edt);
        lic_farmer_pincode_edt = findViewById(R.id.lic_farmer_pincode_edt);

        // Keeps a copied nominee address in step with the farmer address: any edit while the
        // checkbox is ticked drops the copy rather than updating it.
        lic_farmer_address_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only while the checkbox is checked, so editing a farmer address that was
                // never copied leaves the nominee fields alone. Setting text from the fetched
                // record also passes through here.
                if(checkboxLicAddressSameNominee.isChecked())
                {
                    // farmer address changed, so the copied nominee address no longer applies
                    checkboxLicAddressSameNominee.setChecked(false);
                    lic_nominee_address_edt.setText("");
                    lic_nominee_pincode_edt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rule as the address watcher, applied to the farmer pincode.
        lic_farmer_pincode_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(checkboxLicAddressSameNominee.isChecked())
                {
                    // farmer pincode changed, so the copied nominee address no longer applies
                    checkboxLicAddressSameNominee.setChecked(false);
                    lic_nominee_address_edt.setText("");
                    lic_nominee_pincode_edt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Caste spinner built from the local caste table with a "0" placeholder.
        category_lic_spin = findViewById(R.id.category_lic_spin);
        callCasteSpinAssignValues(category_lic_spin);

        lic_nominee_name_edt = findViewById(R.id.lic_nominee_name_edt);
        lic_nominee_age_edt = findViewById(R.id.lic_nominee_age_edt);
        // Shows the guardian name, relationship and Aadhaar rows while the nominee age is under
        // 18, and hides and clears them at 18 or over. Because it runs on every edit, typing "25"
        // first passes through "2" and briefly shows the rows before "25" hides them.
        lic_nominee_age_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0)
                {
                    int nomineeAgeInt = Integer.valueOf(lic_nominee_age_edt.getText().toString().trim());

                    // Example: "17" shows the guardian rows, "18" hides them and clears their
                    // values.
                    if(nomineeAgeInt < 18)
                    {
                        hide_linear_layout_guardian_name.setVisibility(View.VISIBLE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.VISIBLE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        hide_linear_layout_guardian_name.setVisibility(View.GONE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.GONE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.GONE);
                        lic_appointee_guardian_name_edt.setText("");
                        // Rebuilding the appointee spinner returns it to its placeholder and
                        // replaces the shared relationship lists; the stored position and code are
                        // then zeroed to match.
                        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);
                        lic_appointee_relationship_nominee_spinPostion = 0;
                        appointeeRelationshipNomineeSpinSelectedCode = "";
                        lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_third_edt.setText("");
                    }
                }
                else
                {
                    String ageStrT = lic_nominee_age_edt.getText().toString().trim();

                    if(!ageStrT.isEmpty() && Integer.valueOf(ageStrT) == 0)
                    {
                        lic_nominee_age_edt.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These containers are assigned after the age watcher is registered. That watcher only
        // fires on later edits, so they are set before it can use them.
        hide_linear_layout_guardian_name = findViewById(R.id.hide_linear_layout_guardian_name);
        hide_linear_layout_guardian_relationship = findViewById(R.id.hide_linear_layout_guardian_relationship);

        // The guardian name box and guardian relationship spinner feed the GuardianName and
        // GuardianRelation request fields.
        lic_appointee_guardian_name_edt = findViewById(R.id.lic_nominee_guardian_name_edt);
        lic_appointee_relationship_nominee_spin = findViewById(R.id.lic_guardian_relationship_nominee_spin);

        hide_linear_layout_appointee_aadhaar_no = findViewById(R.id.hide_linear_layout_appointee_aadhaar_no); ///visible when nominee age less than 18..

        lic_appointee_nominee_aaddhar_no_first_edt = findViewById(R.id.lic_appointee_nominee_aaddhar_no_first_edt);
        lic_appointee_nominee_aaddhar_no_second_edt = findViewById(R.id.lic_appointee_nominee_aaddhar_no_second_edt);
        lic_appointee_nominee_aaddhar_no_third_edt = findViewById(R.id.lic_appointee_nominee_aaddhar_no_third_edt);

        // Appointee Aadhaar boxes use the same four-character focus hop.
        lic_appointee_nominee_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_appointee_nominee_aaddhar_no_second_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_appointee_nominee_aaddhar_no_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_appointee_nominee_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Nominee Aadhaar boxes. They are always required on the full submit path.
        lic_farmer_nominee_aaddhar_no_first_edt = findViewById(R.id.lic_farmer_nominee_aaddhar_no_first_edt);
        lic_farmer_nominee_aaddhar_no_second_edt = findViewById(R.id.lic_farmer_nominee_aaddhar_no_second_edt);
        lic_farmer_nominee_aaddhar_no_third_edt = findViewById(R.id.lic_farmer_nominee_aaddhar_no_third_edt);

        lic_farmer_nominee_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_farmer_nominee_aaddhar_no_second_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_farmer_nominee_aaddhar_no_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_farmer_nominee_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_nominee_mob_no_edt = findViewById(R.id.lic_nominee_mob_no_edt);

        // Assigned after the farmer address watchers that read it, which is fine because those
        // only fire on later text changes.
        checkboxLicAddressSameNominee = findViewById(R.id.checkbox_lic_address_same_nominee);

        // Checking copies the farmer's address and pincode as they are at that moment and disables
        // the nominee fields; unchecking empties and re-enables them. The farmer-field watchers
        // uncheck it on any later edit, which runs the else branch here.
        checkboxLicAddressSameNominee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {

                    radioBtnStr = "Same";
                    nomineeAddressType = "Y";
                    lic_nominee_address_edt.setText(lic_farmer_address_edt.getText().toString().trim());
                    lic_nominee_address_edt.setEnabled(false);

                    lic_nominee_pincode_edt.setText(lic_farmer_pincode_edt.getText().toString().trim());
                    lic_nominee_pincode_edt.setEnabled(false);

                }
                else
                {
                    radioBtnStr = "Not-Same";
                    nomineeAddressType = "N";
                    lic_nominee_address_edt.setText("");
                    lic_nominee_address_edt.setEnabled(true);

                    lic_nominee_pincode_edt.setText("");
                    lic_nominee_pincode_edt.setEnabled(true);
                }
            }
        });

        // The outer form becomes visible here; inner sections stay hidden until a fetch succeeds.
        hide_linearlayout_lic_nomination_form.setVisibility(View.VISIBLE);

        lic_nominee_address_edt = findViewById(R.id.lic_nominee_address_edt);
        lic_nominee_pincode_edt = findViewById(R.id.lic_nominee_pincode_edt);

        // Built before the appointee spinner, so the shared relationship lists end holding the
        // appointee placeholder text. The codes are the same in both lists.
        lic_relationship_nominee_spin = findViewById(R.id.lic_relationship_nominee_spin);
        callRelationshipSpinAssignValues(lic_relationship_nominee_spin);

        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);

        if(genderMstsList.size() > 0)
        {
            genderMstsList = new ArrayList<>();
        }
        // Loaded before addListenerGenderRadioGroup, which labels the buttons from rows 0 to 2 and
        // fails with fewer rows.
        genderMstsList = db.getAllGenderData();

        // Registers the first-name, address and gender radio groups. The first-name group also
        // starts with "yes" checked.
        addListenerFarmerHasFirstNameRadioGroup();
        addListenerRadioGroup();
        addListenerGenderRadioGroup();
        // The "getting data" container starts hidden; nothing here shows it.
        hide_linear_getting_data_lic_nominee = findViewById(R.id.hide_linear_getting_data_lic_nominee);
        hide_linear_getting_data_lic_nominee.setVisibility(View.GONE);

        // The eligibility radio section appears only after a successful fetch.
        hide_lnlt_lic_farmer_eligible = findViewById(R.id.hide_lnlt_lic_farmer_eligible);
        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

        hide_lyot_farmer_eligible = findViewById(R.id.hide_lyot_farmer_eligible);
        hide_lyot_farmer_eligible.setVisibility(View.GONE);

        // The remarks row is toggled by the reason listener when the reason named "Others" is
        // chosen.
        hide_lyot_lic_farmer_eligible_remarks = findViewById(R.id.hide_lyot_lic_farmer_eligible_remarks);

        lic_farmer_eligible_remarks_edt = findViewById(R.id.lic_farmer_eligible_remarks_edt);

        reason_farmer_eligible_lic_spin = findViewById(R.id.reason_farmer_eligible_lic_spin);

        lic_ineligible_dist_name_txt = findViewById(R.id.lic_ineligible_dist_name_txt);

        lic_ineligible_mandal_name_txt = findViewById(R.id.lic_ineligible_mandal_name_txt);
        lic_ineligible_village_name_txt = findViewById(R.id.lic_ineligible_village_name_txt);

        lic_ineligible_farmer_last_name_txt = findViewById(R.id.lic_ineligible_farmer_last_name_txt);
        lic_ineligible_farmer_fathers_last_name_txt = findViewById(R.id.lic_ineligible_farmer_fathers_last_name_txt);

        lic_ineligible_ppb_no_txt = findViewById(R.id.lic_ineligible_ppb_no_txt);

        // Ineligible-farmer Aadhaar boxes with the same focus hop; shown only for reason code "6".
        lic_ineligible_farmer_aaddhar_no_first_edt = findViewById(R.id.lic_ineligible_farmer_aaddhar_no_first_edt);
        lic_ineligible_farmer_aaddhar_no_second_edt = findViewById(R.id.lic_ineligible_farmer_aaddhar_no_second_edt);
        lic_ineligible_farmer_aaddhar_no_third_edt = findViewById(R.id.lic_ineligible_farmer_aaddhar_no_third_edt);

        lic_ineligible_farmer_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_ineligible_farmer_aaddhar_no_second_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_ineligible_farmer_aaddhar_no_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 4)
                {
                    lic_ineligible_farmer_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hide_lyot_lic_ineligible_farmer_aadhaar_no = findViewById(R.id.hide_lyot_lic_ineligible_farmer_aadhaar_no);

        // The reason spinner is filled before the eligibility listener, whose "yes" branch resets
        // this spinner to position 0.
        assignFarmerEligibleReasongSpinValues(reason_farmer_eligible_lic_spin);

        addListenerFarmerEligibleRadioGroup();

        // Missing preferences fall back to policyYear4mActy's default year and to empty PPB and
        // Aadhaar strings. The fetch runs on every onCreate, including when the activity is
        // re-created.
        callGetLicNomineeDetails(Utility.getSharedPreferences(LICNominationForm.this).getString("PolicyYear_Nominee",policyYear4mActy),
                Utility.getSharedPreferences(LICNominationForm.this).getString("ppbNo_Nominee",""),
                Utility.getSharedPreferences(LICNominationForm.this).getString("uid_Nominee",""));

    }


    /**
     * Uses the platform fragment manager from getFragmentManager, so DatePickerFragmentCustom has
     * to be a framework DialogFragment rather than an AndroidX one.
     */
    public void datePickerOnclick(View v) {
        new DatePickerFragmentCustom().show(getFragmentManager(), "Date Picker");
    }

    /**
     * Validates only when the text is exactly 10 characters, the length of dd/MM/yyyy; shorter
     * text is ignored. A rejected date clears the field, which re-enters onTextChanged with length
     * 0 and does nothing further.
     */
    private void assignTextWatcherDOB(final EditText lic_dob_edt) {

        lic_dob_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int edtVal = charSequence.length();
                Log.d(TAG, "edtVal: "+edtVal);
                // Example: "05/07/19" is 8 characters and is skipped, while "05/07/1990" is
                // checked.
                if(edtVal == 10)
                {
                    String dateStr = charSequence.toString().trim();

                    try
                    {
                        if (Utility.validateDate(dateStr)) {
                            // Utility.compareDates with mode 1 against the lower DOB limit, then
                            // mode 0 against the upper limit. A true result from either shows the
                            // limits and clears the field.
                            boolean result1 = Utility.compareDates(DOB_StartDtStr, dateStr, 1);

                            if(result1)
                            {
                                Utility.showAlertDialog(LICNominationForm.this, "Info", "Date Of Birth" +
                                        " should be between" + DOB_StartDtStr + "  and " + DOB_EndDtStr + ", both days inclusive)",true);
                                lic_dob_edt.setText("");
                            }
                            else
                            {
                                // Reached only when the lower-bound test passed, so a date is
                                // accepted only after both tests return false.
                                boolean result2 = Utility.compareDates(DOB_EndDtStr, dateStr, 0);
                                if(result2)
                                {
                                    Utility.showAlertDialog(LICNominationForm.this, "Info", "Date Of Birth" +
                                            " should be on or before "+DOB_EndDtStr, true);
                                    lic_dob_edt.setText("");
                                }
                                else
                                {
                                    // age as on the enrollment date
                                    String[] selectedStrArrForAge = dateStr.split("/");
                                    // The date splits as [dd, MM, yyyy], so getAge gets year,
                                    // month and day. The age is computed against EnrollmentDtStr,
                                    // not today.
                                    String myAgeStr = ""+Utility.getAge(Integer.valueOf(selectedStrArrForAge[2]),Integer.valueOf(selectedStrArrForAge[1]),Integer.valueOf(selectedStrArrForAge[0]),EnrollmentDtStr);

                                    // Only an accepted date updates lic_age_txt and the static
                                    // ddMMyyyyStr. A rejected date leaves the previous ddMMyyyyStr
                                    // in place, so validation still sees the last accepted or
                                    // fetched value.
                                    lic_age_txt.setText(myAgeStr);
                                    ddMMyyyyStr = dateStr;
                                }

                            }

                        }
                        else
                        {
                            // Utility.validateDate failing covers malformed text of the right
                            // length, which is then cleared.
                            Utility.showAlertDialog(LICNominationForm.this,"Info","Required valid Date Of Birth",true);
                            lic_dob_edt.setText("");
                        }
                    }
                    catch (Exception e)
                    {
                        // An exception from splitting, parsing the parts or the Utility calls is
                        // only printed. The field, age and ddMMyyyyStr then stay as they were.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds parallel caste name and code lists headed by a "0" placeholder and binds the names
     * through Utility.assignArrayAdpListToSpin. The submit reply handlers call it again and zero
     * the stored position and code themselves.
     */
    private void callCasteSpinAssignValues(Spinner category_lic_spin) {

        categoryCasteList = new ArrayList<>();
        categoryCasteList.add("Select Caste Category");
        categoryCasteCodeList = new ArrayList<>();
        categoryCasteCodeList.add("0");

        categoryCasteMstDataList = db.getAllCasteData();

        // Both loops walk the same rows in the same order, which keeps names and codes
        // index-aligned.
        for(int i = 0;i<categoryCasteMstDataList.size();i++)
        {

            categoryCasteList.add(categoryCasteMstDataList.get(i).getCasteName());
        }

        for(int i = 0;i<categoryCasteMstDataList.size();i++)
        {

            categoryCasteCodeList.add(categoryCasteMstDataList.get(i).getCasteCode());
        }

        Utility.assignArrayAdpListToSpin(LICNominationForm.this, categoryCasteList, category_lic_spin);

        // Maps a position straight into categoryCasteCodeList, which works because both lists
        // share the placeholder at index 0; position 2 picks the code of the second caste row.
        category_lic_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                category_lic_spinPostion = position;
                if (category_lic_spinPostion > 0) {
                    categoryCasteSpinSelectedCode = categoryCasteCodeList.get(category_lic_spinPostion);
                } else {
                    categoryCasteSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Builds the nominee relationship spinner from the relationship table. It replaces the shared
     * relationshipList and relationshipCodeList used by the appointee spinner too.
     */
    private void callRelationshipSpinAssignValues(Spinner lic_relationship_nominee_spin) {

        relationshipList = new ArrayList<>();
        relationshipList.add("Select Nominee Relationship");
        relationshipCodeList = new ArrayList<>();
        relationshipCodeList.add("0");

        relationshipMstDataList = db.getAllRelationshipData();

        for(int i = 0;i<relationshipMstDataList.size();i++)
        {

            relationshipList.add(relationshipMstDataList.get(i).getRelationName());
        }

        for(int i = 0;i<relationshipMstDataList.size();i++)
        {

            relationshipCodeList.add(relationshipMstDataList.get(i).getRelationCode());
        }

        Utility.assignArrayAdpListToSpin(LICNominationForm.this, relationshipList, lic_relationship_nominee_spin);

        // Reads relationshipCodeList when a selection happens, so it uses whichever list the later
        // of the two builders left. The codes agree because both read the same rows.
        lic_relationship_nominee_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                lic_relationship_nominee_spinPostion = position;
                if (lic_relationship_nominee_spinPostion > 0) {
                    relationshipNomineeSpinSelectedCode = relationshipCodeList.get(lic_relationship_nominee_spinPostion);
                } else {
                    relationshipNomineeSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Same build as callRelationshipSpinAssignValues with a different placeholder. It is called at
     * start, when the nominee age reaches 18 or more, and after a successful submit, each time
     * resetting the spinner and replacing the shared lists.
     */
    private void callAppointeeRelationshipSpinAssignValues(Spinner appointeeRelationshipSpin) {

        relationshipList = new ArrayList<>();
        relationshipList.add("Select Appointee Relationship");
        relationshipCodeList = new ArrayList<>();
        relationshipCodeList.add("0");

        relationshipMstDataList = db.getAllRelationshipData();

        for(int i = 0;i<relationshipMstDataList.size();i++)
        {
            relationshipList.add(relationshipMstDataList.get(i).getRelationName());
        }

        for(int i = 0;i<relationshipMstDataList.size();i++)
        {
            relationshipCodeList.add(relationshipMstDataList.get(i).getRelationCode());
        }

        Utility.assignArrayAdpListToSpin(LICNominationForm.this, relationshipList, appointeeRelationshipSpin);

        // Position 0 leaves the code empty, which getJSONStr sends as an empty GuardianRelation.
        appointeeRelationshipSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                lic_appointee_relationship_nominee_spinPostion = position;
                if (lic_appointee_relationship_nominee_spinPostion > 0) {
                    appointeeRelationshipNomineeSpinSelectedCode = relationshipCodeList.get(lic_appointee_relationship_nominee_spinPostion);
                } else {
                    appointeeRelationshipNomineeSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Selecting a reason named "Others" in any case reveals the remarks box, and reason code "6"
     * reveals the ineligible farmer's Aadhaar boxes. Any other choice hides both and clears the
     * Aadhaar boxes, but keeps the remarks text.
     */
    private void assignFarmerEligibleReasongSpinValues(Spinner reason_farmer_eligible_lic_spin) {
        reasonNameList = new ArrayList<>();
        reasonNameList.add("Select Reason");
        reasonCodeList = new ArrayList<>();
        reasonCodeList.add("0");

        licieReasonMstsList = db.getAllLIC_IE_ReasonData();

        for(int i = 0;i<licieReasonMstsList.size();i++)
        {
            reasonNameList.add(licieReasonMstsList.get(i).getReasonDesc());
        }

        for(int i = 0;i<licieReasonMstsList.size();i++)
        {
            reasonCodeList.add(licieReasonMstsList.get(i).getResonCode());
        }

        Utility.assignArrayAdpListToSpin(LICNominationForm.this, reasonNameList, reason_farmer_eligible_lic_spin);

        // The two checks are separate ifs, one on the name and one on the code, so each row
        // follows its own rule.
        reason_farmer_eligible_lic_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                reason_farmer_eligible_lic_spinPosition = position;
                if (reason_farmer_eligible_lic_spinPosition > 0) {
                    reason_farmer_eligible_lic_spinSelectedName = reasonNameList.get(reason_farmer_eligible_lic_spinPosition);
                    reason_farmer_eligible_lic_spinSelectedCode = reasonCodeList.get(reason_farmer_eligible_lic_spinPosition);

                    if(reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others"))
                    {
                        hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.VISIBLE);
                    }
                    else {
                        hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.GONE);
                    }

                    if(reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6"))
                    {
                        hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.GONE);
                        //reset
                        lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                    }
                } else {
                    // The placeholder empties the code and hides both optional rows.
                    // validateLICFarmerNotEligibleDetails stops on position 0 before reading any
                    // code or name.
                    reason_farmer_eligible_lic_spinSelectedCode = "";
                    hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.GONE);
                    hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.GONE);

                    lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                    lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                    lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Reads district, mandal and cluster codes from shared preferences and uses fixed defaults
     * when the district or mandal is missing, "0" or "anyType{}". It then lists villages by
     * cluster when a usable cluster code exists and by mandal otherwise.
     */
    private void callVillageSpinAssignValues(Spinner village_spin) {

        String DistCodeStr = Utility.getSharedPreferences(LICNominationForm.this).getString("DistCode", "");
        String MandCodeStr = Utility.getSharedPreferences(LICNominationForm.this).getString("MandCode", "");
        String CLUSTERCODEStr = Utility.getSharedPreferences(LICNominationForm.this).getString("ClusterCode", "");

        final List<Village> villageDataList;

        if (DistCodeStr == null || DistCodeStr.isEmpty() || DistCodeStr.equalsIgnoreCase("anyType{}") || DistCodeStr.equalsIgnoreCase("0")) {

            DistCodeStr = "13";
        }
        if (MandCodeStr == null || MandCodeStr.isEmpty() || MandCodeStr.equalsIgnoreCase("anyType{}") || MandCodeStr.equalsIgnoreCase("0")) {

            MandCodeStr = "1";
        }

        db.getAllDistrictData();
        // The mandal names are gathered into mandalNamesList; this method binds only the village
        // list to a spinner.
        List<Mandal> mandalList = db.getAllMandalData(DistCodeStr);

        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");

        for (int i = 0; i < mandalList.size(); i++) {

            mandalNamesList.add(mandalList.get(i).getMandName());
        }

        // A cluster code that is empty, "0" or "anyType{}" falls back to listing the whole mandal.
        if (CLUSTERCODEStr == null || CLUSTERCODEStr.isEmpty() || CLUSTERCODEStr.equalsIgnoreCase("anyType{}") || CLUSTERCODEStr.equalsIgnoreCase("0")) {
            villageDataList = db.getAllVillageData(DistCodeStr, MandCodeStr);
        }
        else {
            villageDataList = db.getAllVillageBasedOnClusterData(DistCodeStr, MandCodeStr, CLUSTERCODEStr);
        }

        villageNamesList = new ArrayList<>();
        villageNamesList.add("Select Village");

        for (int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
        }

        // With only the placeholder in the list no adapter is set, so no village can be chosen and
        // the selection listener has nothing to report.
        if(villageNamesList.size()>1)
        {
            Utility.assignArrayAdpListToSpin(LICNominationForm.this, villageNamesList, village_spin);
        }

        village_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position - 1 maps a spinner index onto villageDataList because the placeholder
                // holds index 0; position 1 reads the first village row.
                if(position > 0)
                {
                    selectedVillCodeStr = villageDataList.get(position-1).getVillCode();
                    selectedVillMandCodeStr = villageDataList.get(position-1).getMandCode();
                    selectedVillDistCodeStr = villageDataList.get(position-1).getDistCode();
                    ppbNoPrefixStr = villageDataList.get(position-1).getPPBNO_Prefix();

                    // An empty PPB prefix means the village has no usable data. The form is reset
                    // with thirty empty values and a dialog is shown, while the lookup fields
                    // still become visible.
                    if(TextUtils.isEmpty(ppbNoPrefixStr))
                    {
                    lic_ppb_no_prefix.setText("");

                        lic_data_error_txt.setVisibility(View.GONE);
                        lic_data_error_txt.setText("");

                    lic_ppbno_edt.setText("");
                    lic_farmer_aaddhar_no_first_get_edt.setError(null);
                    lic_farmer_aaddhar_no_second_get_edt.setError(null);
                    lic_farmer_aaddhar_no_third_get_edt.setError(null);

                        lic_farmer_aaddhar_no_first_get_edt.setText("");
                        lic_farmer_aaddhar_no_second_get_edt.setText("");
                        lic_farmer_aaddhar_no_third_get_edt.setText("");

                        hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.GONE);
                        hide_lnout_lic_ppb_no_get.setVisibility(View.GONE);

                    hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                    hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                        hide_lnout_lic_ppb_no_get.setVisibility(View.VISIBLE);
                        hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.VISIBLE);

                    //reset...

                    assignValuesToLICSchemeForm("", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "");

                    // The dialog opens after the reset, so the blank lookup fields are already in
                    // place behind it.
                    Utility.showAlertDialog(LICNominationForm.this, "Info", "Selected village does not contain data.", true);
                    }
                    else
                    {
                        // The prefix shown here is later joined in front of the typed digits to
                        // form the full PPB number.
                        lic_ppb_no_prefix.setText("");
                        lic_ppb_no_prefix.setText(""+ppbNoPrefixStr);

                        lic_data_error_txt.setVisibility(View.GONE);
                        lic_data_error_txt.setText("");

                        lic_ppbno_edt.setText("");
                        lic_farmer_aaddhar_no_first_get_edt.setError(null);
                        lic_farmer_aaddhar_no_second_get_edt.setError(null);
                        lic_farmer_aaddhar_no_third_get_edt.setError(null);

                        lic_farmer_aaddhar_no_first_get_edt.setText("");
                        lic_farmer_aaddhar_no_second_get_edt.setText("");
                        lic_farmer_aaddhar_no_third_get_edt.setText("");

                        hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.GONE);
                        hide_lnout_lic_ppb_no_get.setVisibility(View.GONE);

                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                        hide_lnout_lic_ppb_no_get.setVisibility(View.VISIBLE);
                        hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.VISIBLE);

                        //reset...

                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "");
                    }

                }
                else {
                    // Picking the placeholder hides every section, the lookup fields included, and
                    // blanks the form.
                    lic_data_error_txt.setVisibility(View.GONE);
                    lic_data_error_txt.setText("");

                    hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.GONE);
                    hide_lnout_lic_ppb_no_get.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                    hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                    //reset...

                    assignValuesToLICSchemeForm("", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "",
                            "", "", "", "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * "No" clears and disables the farmer surname box, and validateLICFarmerDetails then skips the
     * surname check. "Yes" only re-enables it.
     */
    private void addListenerFarmerHasFirstNameRadioGroup() {

        radioGroupFarmerHasFirstNameLIC = (RadioGroup) findViewById(R.id.radioGroupFarmerHasFirstNameLIC);

        radio_btn_lic_FarmerHasFirstName_yes = (RadioButton) findViewById(R.id.radio_btn_lic_FarmerHasFirstName_yes);
        radio_btn_lic_FarmerHasFirstName_no = (RadioButton) findViewById(R.id.radio_btn_lic_FarmerHasFirstName_no);

        // Checking before the listener is attached sets the default without running the switch
        // below.
        radio_btn_lic_FarmerHasFirstName_yes.setChecked(true);

        // Switches on the group's checked id; after clearCheck that id matches neither case and
        // nothing changes.
        radioGroupFarmerHasFirstNameLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupFarmerHasFirstNameLIC.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_lic_FarmerHasFirstName_no:
                        radioBtnFarmerHasFirstNameStr = "N";
                        lic_farmer_surname_edt.setText("");
                        lic_farmer_surname_edt.setEnabled(false);
                        break;

                    case R.id.radio_btn_lic_FarmerHasFirstName_yes:
                        radioBtnFarmerHasFirstNameStr = "Y";
                        lic_farmer_surname_edt.setEnabled(true);
                        break;

                }

            }
        });
    }

    /**
     * Mirrors the address checkbox: "same" copies and locks the nominee address and pincode, "not
     * same" clears and unlocks them. Both branches write nomineeAddressType, so whichever control
     * changed last decides ChkSameAddr.
     */
    private void addListenerRadioGroup() {

        radioGroupLIC = (RadioGroup) findViewById(R.id.radioGroupLIC);

        radio_btn_lic_address_same = (RadioButton) findViewById(R.id.radio_btn_lic_address_same);
        radio_btn_lic_address_not_same = (RadioButton) findViewById(R.id.radio_btn_lic_address_not_same);

        // Unlike the checkbox, nothing here reacts to later farmer-address edits, so a copy made
        // by this radio keeps the text it had when chosen.
        radioGroupLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupLIC.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_lic_address_not_same:
                        radioBtnStr = "Not-Same";
                        nomineeAddressType = "N";
                        lic_nominee_address_edt.setText("");
                        lic_nominee_address_edt.setEnabled(true);

                        lic_nominee_pincode_edt.setText("");
                        lic_nominee_pincode_edt.setEnabled(true);

                        break;

                    case R.id.radio_btn_lic_address_same:

                        radioBtnStr = "Same";
                        nomineeAddressType = "Y";
                        lic_nominee_address_edt.setText(lic_farmer_address_edt.getText().toString().trim());
                        lic_nominee_address_edt.setEnabled(false);

                        lic_nominee_pincode_edt.setText(lic_farmer_pincode_edt.getText().toString().trim());
                        lic_nominee_pincode_edt.setEnabled(false);
                        break;

                }

            }
        });
    }

    /**
     * Labels and the codes stored in genderType come from the same gender rows, so button order
     * must match rows 0, 1 and 2.
     */
    private void addListenerGenderRadioGroup() {

        radioGroupGenderLIC = (RadioGroup) findViewById(R.id.radioGroupGenderLIC);

        radio_btn_lic_gender_male = (RadioButton) findViewById(R.id.radio_btn_lic_gender_male);
        radio_btn_lic_gender_female = (RadioButton) findViewById(R.id.radio_btn_lic_gender_female);
        radio_btn_lic_gender_transgender = (RadioButton) findViewById(R.id.radio_btn_lic_gender_transgender);

        // Throws if the gender table has fewer than three rows, which would abort initializeViews.
        radio_btn_lic_gender_male.setText(genderMstsList.get(0).getGenderName());
        radio_btn_lic_gender_female.setText(genderMstsList.get(1).getGenderName());
        radio_btn_lic_gender_transgender.setText(genderMstsList.get(2).getGenderName());

        // The stored value is the row's gender code, not the button label; getJSONStr sends it as
        // Gender.
        radioGroupGenderLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupGenderLIC.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_lic_gender_female:

                        genderType = genderMstsList.get(1).getGenderCode();
                        break;

                    case R.id.radio_btn_lic_gender_male:

                        genderType = genderMstsList.get(0).getGenderCode();
                        break;

                    case R.id.radio_btn_lic_gender_transgender:

                        genderType = genderMstsList.get(2).getGenderCode();

                        break;
                }

            }
        });
    }

    /**
     * "No" shows the reason section and buttons and hides the details; "yes" resets the reason
     * spinner and remarks, hides the reason section and shows the details. updateLicSchemeDetails
     * reads the resulting farmerEligibleType.
     */
    private void addListenerFarmerEligibleRadioGroup() {

        radioGroupFarmerEligibleLIC = (RadioGroup) findViewById(R.id.radioGroupFarmerEligibleLIC);

        radio_btn_lic_farmer_eligible_yes = (RadioButton) findViewById(R.id.radio_btn_lic_farmer_eligible_yes);
        radio_btn_lic_farmer_eligible_no = (RadioButton) findViewById(R.id.radio_btn_lic_farmer_eligible_no);

        // clearCheck elsewhere fires this listener with no checked id. That matches neither case,
        // so visibility stays as the caller last set it.
        radioGroupFarmerEligibleLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupFarmerEligibleLIC.getCheckedRadioButtonId()) {

                    // The farmer and nominee sections are hidden but not cleared, so switching
                    // back to "yes" shows the same values.
                    case R.id.radio_btn_lic_farmer_eligible_no:
                        farmerEligibleType = "N";
                        hide_lyot_farmer_eligible.setVisibility(View.VISIBLE);

                        hide_lyot_farmer_eligible.setVisibility(View.VISIBLE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.VISIBLE);

                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);

                        break;

                    // Resetting the reason spinner to 0 also runs the reason listener, which hides
                    // the remarks and ineligible Aadhaar rows.
                    case R.id.radio_btn_lic_farmer_eligible_yes:
                        reason_farmer_eligible_lic_spin.setSelection(0);
                        lic_farmer_eligible_remarks_edt.setText("");
                        farmerEligibleType = "Y";

                        hide_lyot_farmer_eligible.setVisibility(View.GONE);
                        hide_lyot_farmer_eligible.setVisibility(View.GONE);

                        hide_lnlt_lic_farmer_details.setVisibility(View.VISIBLE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.VISIBLE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.VISIBLE);

                        break;

                }

            }
        });
    }

    /**
     * Records the policy year in policyYear4mActy, which callGetFarmerDtlsLIC sends and later
     * typed lookups reuse. It then hides the detail sections and clears lookup errors before
     * requesting.
     */
    private void callGetLicNomineeDetails(String policyYearStr,String ppbNo,String aadhaarNo) {

        policyYear4mActy = policyYearStr;

        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        lic_data_error_txt.setVisibility(View.GONE);
        lic_data_error_txt.setText("");

        lic_farmer_aaddhar_no_first_get_edt.setError(null);
        lic_farmer_aaddhar_no_second_get_edt.setError(null);
        lic_farmer_aaddhar_no_third_get_edt.setError(null);

        hide_lyot_farmer_eligible.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        // The PPB number from preferences is passed whole, with no village prefix added, unlike a
        // typed lookup.
        callGetFarmerDtlsLIC(ppbNo, aadhaarNo);

    }

    ///GET PPB NUMBER DETAILS.....
    public void getPPBLICDetails(View view) {

        // Handler for the lookup button. It needs at least four PPB characters and accepts an
        // Aadhaar number that is either fully blank or three filled boxes making 12 characters
        // that pass Verhoeff.validateVerhoeff, then clears the eligibility choice before fetching.
        String ppb_no_str = lic_ppbno_edt.getText().toString().trim();

        Utility.callHideKeyBoard(LICNominationForm.this);

        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        lic_data_error_txt.setVisibility(View.GONE);
        lic_data_error_txt.setText("");

        lic_farmer_aaddhar_no_first_get_edt.setError(null);
        lic_farmer_aaddhar_no_second_get_edt.setError(null);
        lic_farmer_aaddhar_no_third_get_edt.setError(null);
        String farmerAadharNoStr = "", farmerAadharNoStrFirst = "",farmerAadharNoStrSecond = "",farmerAadharNoStrThird = "";

        // An empty box and one under four characters are rejected with field errors; "123" fails,
        // while "1234" moves on to the Aadhaar check.
        if (TextUtils.isEmpty(ppb_no_str)) {

            lic_ppbno_edt.setError("PPB number required");

            return;
        } else if (ppb_no_str.length() < 4) {

            lic_ppbno_edt.setError("Valid PPB number required (Last 4 digits)");
            return;
        } else {
            farmerAadharNoStrFirst = lic_farmer_aaddhar_no_first_get_edt.getText().toString().trim();
            farmerAadharNoStrSecond = lic_farmer_aaddhar_no_second_get_edt.getText().toString().trim();
            farmerAadharNoStrThird = lic_farmer_aaddhar_no_third_get_edt.getText().toString().trim();
            // All three boxes blank means a lookup by PPB number alone, sending an empty Aadhaar
            // string.
            if (TextUtils.isEmpty(farmerAadharNoStrFirst) && TextUtils.isEmpty(farmerAadharNoStrSecond) && TextUtils.isEmpty(farmerAadharNoStrThird)) {

                farmerAadharNoStr = "";

            } else {

                if (TextUtils.isEmpty(farmerAadharNoStrFirst)) {

                    lic_farmer_aaddhar_no_first_get_edt.setError("Required Aadhaar Number.");
                    lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(farmerAadharNoStrSecond)) {

                    lic_farmer_aaddhar_no_second_get_edt.setError("Required Aadhaar Number.");
                    lic_farmer_aaddhar_no_second_get_edt.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(farmerAadharNoStrThird)) {

                    lic_farmer_aaddhar_no_third_get_edt.setError("Required Aadhaar Number.");
                    lic_farmer_aaddhar_no_third_get_edt.requestFocus();
                    return;
                }

                // The boxes are only checked for emptiness, so the joined length catches short
                // parts: "1234" + "56" + "7890" gives 10 characters, which fails and empties all
                // three boxes.
                farmerAadharNoStr = farmerAadharNoStrFirst + farmerAadharNoStrSecond + farmerAadharNoStrThird;
                if (farmerAadharNoStr.length() < 12) {

                    lic_farmer_aaddhar_no_first_get_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
                    lic_farmer_aaddhar_no_first_get_edt.requestFocus();

                    lic_farmer_aaddhar_no_first_get_edt.setText("");
                    lic_farmer_aaddhar_no_second_get_edt.setText("");
                    lic_farmer_aaddhar_no_third_get_edt.setText("");

                    return;
                }

                // A 12-character number failing Verhoeff.validateVerhoeff keeps its text and flags
                // only the first box.
                if (!Verhoeff.validateVerhoeff(farmerAadharNoStr)) {

                    lic_farmer_aaddhar_no_first_get_edt.setError("Invalid Aadhaar Number.");
                    lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                    return;
                }

            }

        }

        // The eligibility choice is cleared so the new reply starts unchosen. farmerEligibleType
        // is emptied by hand because clearCheck's callback matches no case, and the fetch success
        // path later checks "yes" again.
        if(radio_btn_lic_farmer_eligible_yes.isChecked())
        {
            radioGroupFarmerEligibleLIC.clearCheck();
            farmerEligibleType = "";
        }
        if(radio_btn_lic_farmer_eligible_no.isChecked())
        {
            radioGroupFarmerEligibleLIC.clearCheck();
            farmerEligibleType = "";
        }

        // The reason section and all detail sections are hidden until the reply decides what to
        // show.
        hide_lyot_farmer_eligible.setVisibility(View.GONE);

        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        // The prefix is read from lic_ppb_no_prefix, which the village listener set from
        // ppbNoPrefixStr.
        callGetFarmerDtlsLIC(lic_ppb_no_prefix.getText().toString().trim() + ppb_no_str, farmerAadharNoStr);

    }

    /**
     * Needs a reason. Code "6" also needs three non-empty Aadhaar boxes making 12 characters that
     * pass Verhoeff.validateVerhoeff, and the name "Others" needs remarks. Each passing path ends
     * in callLICUpdateRemarksWS.
     */
    private void validateLICFarmerNotEligibleDetails() {

        // Position 0 is the placeholder, so no reason code or name is read in that case.
        if (reason_farmer_eligible_lic_spinPosition == 0) {

            Utility.showAlertDialog(LICNominationForm.this, "Info",
                    "Select Reason.", true);
            return;
        }
        else if(reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6"))
        {
            // Each box is checked in order and focus moves to the first empty one.
            String ineligible_farmer_aadharNoStrFirst = lic_ineligible_farmer_aaddhar_no_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(ineligible_farmer_aadharNoStrFirst)) {

                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                return;
            }
            String ineligible_farmer_aadharNoStrSecond = lic_ineligible_farmer_aaddhar_no_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(ineligible_farmer_aadharNoStrSecond)) {

                lic_ineligible_farmer_aaddhar_no_second_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_second_edt.requestFocus();
                return;
            }
            String ineligible_farmer_aadharNoStrThird = lic_ineligible_farmer_aaddhar_no_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(ineligible_farmer_aadharNoStrThird)) {

                lic_ineligible_farmer_aaddhar_no_third_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_third_edt.requestFocus();
                return;
            }

            // Example: parts "1234", "5678", "901" make 11 characters, which clears all three
            // boxes and asks again.
            String Ineligible_farmerAadharNoStr = ineligible_farmer_aadharNoStrFirst+ineligible_farmer_aadharNoStrSecond+ineligible_farmer_aadharNoStrThird;
            if (Ineligible_farmerAadharNoStr.length() < 12) {

                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();

                lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                lic_ineligible_farmer_aaddhar_no_third_edt.setText("");

                return;
            }

            if (!Verhoeff.validateVerhoeff(Ineligible_farmerAadharNoStr)) {

                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Invalid Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                return;
            }

            // Submits with the joined number; callLICUpdateRemarksWS rebuilds it from the same
            // boxes.
            callLICUpdateRemarksWS();
        }

        else if(reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others"))
        {
            // Checked only when the code is not "6", because the code test comes first in this
            // chain.
            if(lic_farmer_eligible_remarks_edt.length()==0)
            {
                Utility.showAlertDialog(LICNominationForm.this, "Info",
                        "Remarks Required.", true);
                return;
            }

            callLICUpdateRemarksWS();
        }

        else
        {
            // Any other reason needs no extra input and is sent with empty remarks.
            callLICUpdateRemarksWS();
        }
    }

    /**
     * Checks farmer fields in screen order and stops at the first failure with a field error or
     * dialog. Only when all pass does it call validateLICNomineeDetails, so nominee checks never
     * run over a failing farmer section.
     */
    private void validateLICFarmerDetails() {

        String Surname_Farmer = "",FarmerName = "",SurName_Father = "",FatherName = "",
                Surname_Husband  = "",HusbandName = "",DOB = "",Address_Farmer = "",Age = "";

        // Each value is trimmed, so text of spaces alone counts as empty.
        Surname_Farmer = lic_farmer_surname_edt.getText().toString().trim();

        FarmerName = lic_farmer_last_name_edt.getText().toString().trim();

        SurName_Father = lic_farmer_fathers_surname_edt.getText().toString().trim();

        FatherName = lic_farmer_fathers_last_name_edt.getText().toString().trim();

        Surname_Husband = lic_farmer_husband_surname_edt.getText().toString().trim();

        HusbandName = lic_farmer_husband_name_edt.getText().toString().trim();

        // DOB is taken from the static ddMMyyyyStr, not from lic_dob_edt. It is filled by
        // assignValuesToLICSchemeForm and by a date that lic_dob_edt's watcher accepts, typed or
        // picked.
        DOB = ddMMyyyyStr;

        // The age is whatever getAge or the fetched record last put in lic_age_txt.
        Age = lic_age_txt.getText().toString().trim();

        Address_Farmer = lic_farmer_address_edt.getText().toString().trim();

        // The surname is required only while the first-name radio says "yes"; with "no" the
        // disabled box stays empty.
        if (radioBtnFarmerHasFirstNameStr.equalsIgnoreCase("Y")) {
        if (TextUtils.isEmpty(Surname_Farmer)) {

            lic_farmer_surname_edt.setError("Farmers First Name(Surname) required");
            lic_farmer_surname_edt.requestFocus();
            return;
        } else if (Surname_Farmer.length() < 1) {

            lic_farmer_surname_edt.setError("Required Farmers First Name(Surname) (Atleast 1 character)");
            lic_farmer_surname_edt.requestFocus();
            return;
        }
        }

        // The last name needs at least three characters after trimming: "ab" fails and "abc"
        // passes.
        if (TextUtils.isEmpty(FarmerName)) {

            lic_farmer_last_name_edt.setError("Farmers Last Name required");
            lic_farmer_last_name_edt.requestFocus();
            return;
        } else if (FarmerName.length() < 3) {

            lic_farmer_last_name_edt.setError("Required Farmers Last Name(Atleast 3 characters)");
            lic_farmer_last_name_edt.requestFocus();
            return;
        }

        // genderType is empty until a gender button is checked or a fetched record with Gender
        // "1", "2" or "3" sets it.
        if (genderType.isEmpty()) {

            Utility.showAlertDialog(LICNominationForm.this, "Info",
                    "Required Gender", true);
            return;
        }

        // Either the father's pair or the husband's pair must be used, not both and not neither.
        // Any one non-empty field in a pair counts as using that pair.
        if(TextUtils.isEmpty(SurName_Father) && TextUtils.isEmpty(FatherName) && TextUtils.isEmpty(Surname_Husband) && TextUtils.isEmpty(HusbandName))
        {
            Utility.showAlertDialog(LICNominationForm.this, "Info",
                    "Enter Either of Fathers Surname and Last Name"+
                    " (or) Husband Name and Surname", true);
            return;
        }

        // Example: a father surname alone sets isTrueFatherExists, and then the father's last name
        // becomes required below.
        boolean isTrueFatherExists = false, isHusbandExists = false;
        if(!TextUtils.isEmpty(SurName_Father) || !TextUtils.isEmpty(FatherName))
        {
            isTrueFatherExists = true;
        }

        if(!TextUtils.isEmpty(Surname_Husband) || !TextUtils.isEmpty(HusbandName))
        {
            isHusbandExists = true;
        }

        // With both pairs in use, submission stops even if each pair is complete.
        if(isTrueFatherExists && isHusbandExists)
        {
            Utility.showAlertDialog(LICNominationForm.this, "Info",
                    "Both Fathers Surname and Last Name"+
                            " and Husband Name and Surname cannot be entered.", true);
            return;
        }
        else if(isTrueFatherExists)
        {
            // For the father's pair both surname and a last name of at least three characters are
            // required.
            if (TextUtils.isEmpty(SurName_Father)) {

                lic_farmer_fathers_surname_edt.setError("Farmer Fathers First Name(Surname) required");
                lic_farmer_fathers_surname_edt.requestFocus();
                return;
            } else if (SurName_Father.length() < 1) {

                lic_farmer_fathers_surname_edt.setError("Required Farmer Father's First Name(Surname) (Atleast 1 character)");
                lic_farmer_fathers_surname_edt.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(FatherName)) {

                lic_farmer_fathers_last_name_edt.setError("Farmer Fathers Last name required");
                lic_farmer_fathers_last_name_edt.requestFocus();
                return;
            } else if (FatherName.length() < 3) {

                lic_farmer_fathers_last_name_edt.setError("Required Farmer Father's Last Name (Atleast 3 character)");
                lic_farmer_fathers_last_name_edt.requestFocus();
                return;
            }
        }
        else if(isHusbandExists)
        {
            // For the husband's pair only the last name, at least three characters, is required;
            // the husband surname may stay empty.
            if (TextUtils.isEmpty(HusbandName)) {

                lic_farmer_husband_name_edt.setError("Husband Last Name required");
                lic_farmer_husband_name_edt.requestFocus();
                return;
            } else if (HusbandName.length() < 3) {

                lic_farmer_husband_name_edt.setError("Required Husband Last Name (Atleast 3 character)");
                lic_farmer_husband_name_edt.requestFocus();
                return;
            }
        }

        // Length under 10 is the only format test here. The calendar and range checks happen in
        // the DOB watcher, and a DOB taken from the fetched record never passes through that
        // watcher.
        if (TextUtils.isEmpty(DOB)) {

            lic_dob_edt.setError("Date of birth required");
            lic_dob_edt.requestFocus();
            return;
        } else if (DOB.length() < 10) {

            Utility.showAlertDialog(LICNominationForm.this, "Info",
                    "Enter Valid Date Of Birth (DD/MM/YYYY). (e.g 01/08/2000,09/05/1999,10/04/1969)", true);

            lic_dob_edt.requestFocus();
            return;
        }

        // setError on a TextView shows the error icon, but the label cannot take focus, so no
        // focus request follows.
        if (TextUtils.isEmpty(Age)) {

            lic_age_txt.setError("Age required");
            return;
        }

        // These boxes are filled and locked from the record, so a record without a 12-character
        // AadharNo leaves them empty and submission stops here.
        String farmerAadharNoStrFirst = lic_farmer_aaddhar_no_first_edt.getText().toString().trim();

        if (TextUtils.isEmpty(farmerAadharNoStrFirst)) {

            lic_farmer_aaddhar_no_first_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            return;
        }

        String farmerAadharNoStrSecond = lic_farmer_aaddhar_no_second_edt.getText().toString().trim();
        if (TextUtils.isEmpty(farmerAadharNoStrSecond)) {

            lic_farmer_aaddhar_no_second_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_second_edt.requestFocus();
            return;
        }
        String farmerAadharNoStrThird = lic_farmer_aaddhar_no_third_edt.getText().toString().trim();
        if (TextUtils.isEmpty(farmerAadharNoStrThird)) {

            lic_farmer_aaddhar_no_third_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_third_edt.requestFocus();
            return;
        }

        // Same length and Verhoeff.validateVerhoeff checks as the lookup; a short number empties
        // the three boxes.
        String farmerAadharNoStr = farmerAadharNoStrFirst + farmerAadharNoStrSecond + farmerAadharNoStrThird;

        if (farmerAadharNoStr.length() < 12) {

            lic_farmer_aaddhar_no_first_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
            lic_farmer_aaddhar_no_first_edt.requestFocus();

            lic_farmer_aaddhar_no_first_edt.setText("");
            lic_farmer_aaddhar_no_second_edt.setText("");
            lic_farmer_aaddhar_no_third_edt.setText("");

            return;
        }

        if (!Verhoeff.validateVerhoeff(farmerAadharNoStr)) {

            lic_farmer_aaddhar_no_first_edt.setError("Invalid Aadhaar Number.");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            return;
        }

        // Position 0 is the caste placeholder, also chosen when the record's caste code is not in
        // the list.
        if (category_lic_spinPostion == 0) {

                Utility.showAlertDialog(LICNominationForm.this, "Info",
                        "Select Caste Category.", true);

                return;
            }

        // Utility.validateMobileNo and Utility.verifyPincode are used so that a true result stops
        // validation, leaving the message to those helpers.
        if (Utility.validateMobileNo(this, lic_mob_no_edt)) {
            return;
        }

        // The farmer address needs at least 10 characters after trimming.
        if (TextUtils.isEmpty(Address_Farmer)) {

            lic_farmer_address_edt.setError("Address required");
            lic_farmer_address_edt.requestFocus();
            return;
        } else if (Address_Farmer.length() < 10) {

            lic_farmer_address_edt.setError("Required Valid Address");
            lic_farmer_address_edt.requestFocus();
            return;
        }

        if (Utility.verifyPincode(lic_farmer_pincode_edt)) {

            return;
        }

        // Reached only when every farmer check passed.
        validateLICNomineeDetails();
    }

    /**
     * Checks the nominee name, relationship and age, the appointee block when the age is under 18,
     * the nominee Aadhaar, the mobile number, and the address and pincode when nomineeAddressType
     * is "N". It then calls callUpdateLICSchemeWS.
     */
    private void validateLICNomineeDetails() {

        String NomineeName = "",N_MobileNo = "",N_Address = "";

        String N_Age = "";
        NomineeName = lic_nominee_name_edt.getText().toString().trim();

        N_Age = lic_nominee_age_edt.getText().toString().trim();

        N_MobileNo = lic_nominee_mob_no_edt.getText().toString().trim();

        N_Address = lic_nominee_address_edt.getText().toString().trim();

        // The nominee name needs at least three characters after trimming.
        if (TextUtils.isEmpty(NomineeName)) {

            lic_nominee_name_edt.setError("Nominee Name required");
            lic_nominee_name_edt.requestFocus();
            return;
        } else if (NomineeName.length() < 3) {

            lic_nominee_name_edt.setError("Required Nominee Name(Atleast 3 characters)");
            lic_nominee_name_edt.requestFocus();
            return;
        }

        // Position 0 is the placeholder of the nominee relationship spinner.
        if (lic_relationship_nominee_spinPostion == 0) {

            Utility.showAlertDialog(LICNominationForm.this, "Info",
                    "Select Nominee Relationship.", true);
            return;
        }

        // Only emptiness is checked before the number is parsed below.
        if (TextUtils.isEmpty(N_Age)) {

            lic_nominee_age_edt.setError("Nominee Age required");
            return;
        }

        String GuardianName = "";

        GuardianName = lic_appointee_guardian_name_edt.getText().toString().trim();

        int nomineeAgeInt = Integer.valueOf(N_Age);
        // Under 18 requires the appointee fields and rejects 0: 16 needs a guardian name,
        // relationship and Aadhaar number, while 18 skips this block.
        if(nomineeAgeInt < 18)
        {
            if(nomineeAgeInt == 0)
            {
                lic_nominee_age_edt.setError("Valid Appointee Age required");
                return;
            }
            if (TextUtils.isEmpty(GuardianName)) {

                lic_appointee_guardian_name_edt.setError("Appointee Name required");
                return;
            }
            if (lic_appointee_relationship_nominee_spinPostion == 0) {

                Utility.showAlertDialog(LICNominationForm.this, "Info",
                        "Select Appointee Relationship With Nominee.", true);
                return;
            }

            // Appointee Aadhaar boxes follow the same empty, 12-character and
            // Verhoeff.validateVerhoeff sequence as the farmer's.
            String appointee_aadhaarNoStrFirst = lic_appointee_nominee_aaddhar_no_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(appointee_aadhaarNoStrFirst)) {

                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }
            String appointeeAadhaarNoStrSecond = lic_appointee_nominee_aaddhar_no_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(appointeeAadhaarNoStrSecond)) {

                lic_appointee_nominee_aaddhar_no_second_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_second_edt.requestFocus();
                return;
            }
            String appointeeAadhaarNoStrThird = lic_appointee_nominee_aaddhar_no_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(appointeeAadhaarNoStrThird)) {

                lic_appointee_nominee_aaddhar_no_third_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_third_edt.requestFocus();
                return;
            }

            String appointeeAadhaarNoStr = appointee_aadhaarNoStrFirst + appointeeAadhaarNoStrSecond + appointeeAadhaarNoStrThird;

            if (TextUtils.isEmpty(appointeeAadhaarNoStr)) {

                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Appointee Aadhaar Number(eg. 12 digits)");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            if (appointeeAadhaarNoStr.length() < 12) {

                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Valid Appointee Aadhaar Number(12 digits)");
                lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                lic_appointee_nominee_aaddhar_no_third_edt.setText("");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            if (!Verhoeff.validateVerhoeff(appointeeAadhaarNoStr)) {

                lic_appointee_nominee_aaddhar_no_first_edt.setError("Invalid Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }
        }

        // The nominee Aadhaar is required for every age.
        String farmerAadharNoStrFirst = lic_farmer_nominee_aaddhar_no_first_edt.getText().toString().trim();

        if (TextUtils.isEmpty(farmerAadharNoStrFirst)) {

            lic_farmer_nominee_aaddhar_no_first_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        String farmerAadharNoStrSecond = lic_farmer_nominee_aaddhar_no_second_edt.getText().toString().trim();
        if (TextUtils.isEmpty(farmerAadharNoStrSecond)) {

            lic_farmer_nominee_aaddhar_no_second_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_second_edt.requestFocus();
            return;
        }
        String farmerAadharNoStrThird = lic_farmer_nominee_aaddhar_no_third_edt.getText().toString().trim();
        if (TextUtils.isEmpty(farmerAadharNoStrThird)) {

            lic_farmer_nominee_aaddhar_no_third_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_third_edt.requestFocus();
            return;
        }

        // A joined length under 12 empties all three boxes and returns focus to the first.
        String farmerAadharNoStr = farmerAadharNoStrFirst + farmerAadharNoStrSecond + farmerAadharNoStrThird;

        if (farmerAadharNoStr.length() < 12) {

            lic_farmer_nominee_aaddhar_no_first_edt.setError("Required Valid Nominee Aadhaar Number(12 digits)");
            lic_farmer_nominee_aaddhar_no_first_edt.setText("");
            lic_farmer_nominee_aaddhar_no_second_edt.setText("");
            lic_farmer_nominee_aaddhar_no_third_edt.setText("");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        if (!Verhoeff.validateVerhoeff(farmerAadharNoStr)) {

            lic_farmer_nominee_aaddhar_no_first_edt.setError("Invalid Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        // A nominee number starting with 0 to 5 is rejected and cleared. One starting with any
        // other digit needs at least 10 characters, so a 10-digit number starting with 9 passes
        // and a 5-digit one fails.
        if (TextUtils.isEmpty(N_MobileNo)) {

            lic_nominee_mob_no_edt.setError("Nominee Mobile No. required");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        } else if (!N_MobileNo.startsWith("0") && !N_MobileNo.startsWith("1") && !N_MobileNo.startsWith("2") && !N_MobileNo.startsWith("3") && !N_MobileNo.startsWith("4") && !N_MobileNo.startsWith("5")) {

            if (N_MobileNo.length() < 10) {

                lic_nominee_mob_no_edt.setError("Required Valid Nominee Mobile Number (10 digits)");
                lic_nominee_mob_no_edt.requestFocus();
                return;
            }
        } else {
            lic_nominee_mob_no_edt.setError("Invalid Nominee Mobile No.");
            lic_nominee_mob_no_edt.setText("");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }

        // Only "N" runs the address and pincode checks. With "Y" the nominee fields hold farmer
        // values copied by the checkbox or the address radio.
        if (nomineeAddressType.equalsIgnoreCase("N")) {

            if (TextUtils.isEmpty(N_Address)) {

                lic_nominee_address_edt.setError("Nominee Address required");
                lic_nominee_address_edt.requestFocus();
                return;
            } else if (N_Address.length() < 10) {

                lic_nominee_address_edt.setError("Required Valid Nominee Address");
                lic_nominee_address_edt.requestFocus();
                return;
            }

            // A true result from Utility.verifyPincode stops submission, matching the farmer
            // pincode check.
            if (Utility.verifyPincode(lic_nominee_pincode_edt)) {

                return;
            }
        }

        // Reached only when every farmer and nominee check passed.
        callUpdateLICSchemeWS();
    }

    /**
     * Sends getJSONStr's JSON with the user id, app version, policy year, both DOB limits, and "1"
     * or "0" for the first-name radio. The dialog cannot be cancelled, so the screen stays blocked
     * until a parse method or onError dismisses it.
     */
    private void callUpdateLICSchemeWS() {

        // "Y" gives 1 and "N" gives 0, sent as text through the "" + int concatenation.
        int validateAadharNameInt = 0;

        if (radioBtnFarmerHasFirstNameStr.equalsIgnoreCase("Y")) {
            validateAadharNameInt = 1;
        }

        // Showing progress dialog before making request
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // PolicyYearStr and the DOB limits come from the last fetched record, not from
        // preferences.
        new SendLICFarmerDtlsUpdate(LICNominationForm.this, 0).execute(getJSONStr(), Utility.getSharedPreferences(LICNominationForm.this).getString("UserId",""),
                Utility.getVersionNameCode(LICNominationForm.this), PolicyYearStr,
                DOB_StartDtStr,DOB_EndDtStr,""+validateAadharNameInt);

    }

    /**
     * remarksStr carries the joined ineligible Aadhaar number for reason code "6", the trimmed
     * remarks for "Others", and nothing otherwise. The PPB number comes from lic_ppb_no_txt, which
     * the fetched record filled.
     */
    private void callLICUpdateRemarksWS() {

        // Built only for code "6"; for other reasons the boxes have been cleared by the reason
        // listener anyway.
        String ineligible_aadharNoStr = "";
        if(reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6"))
        {
            String ineligible_farmer_aadharNoStrFirst = lic_ineligible_farmer_aaddhar_no_first_edt.getText().toString().trim();
            String ineligible_farmer_aadharNoStrSecond = lic_ineligible_farmer_aaddhar_no_second_edt.getText().toString().trim();
            String ineligible_farmer_aadharNoStrThird = lic_ineligible_farmer_aaddhar_no_third_edt.getText().toString().trim();

            ineligible_aadharNoStr = ineligible_farmer_aadharNoStrFirst+
                    ineligible_farmer_aadharNoStrSecond+ineligible_farmer_aadharNoStrThird;
        }

        // Code "6" is tested first, so a reason that has code "6" sends the Aadhaar number even if
        // its name is "Others".
        String remarksStr = "";
        if(reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6"))
        {
            remarksStr = ineligible_aadharNoStr;
        }
        else if(reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others"))
        {
            remarksStr = lic_farmer_eligible_remarks_edt.getText().toString().trim();
        }

        // Showing progress dialog before making request
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The final argument is the farmer's own number from the locked boxes, which may be empty
        // when the record had none.
        new SendLICFarmerDtlsUpdateRemarks(LICNominationForm.this, 0).execute(
                lic_ppb_no_txt.getText().toString().trim(), //PPBNO
                reason_farmer_eligible_lic_spinSelectedCode, //reasonCode
                remarksStr, //Aadhaar number, Others remarks or empty
                Utility.getSharedPreferences(LICNominationForm.this).getString("UserId",""), //UserID
                Utility.getVersionNameCode(LICNominationForm.this), //Version Details
                PolicyYearStr,
                lic_farmer_aaddhar_no_first_edt.getText().toString().trim() + lic_farmer_aaddhar_no_second_edt.getText().toString().trim()
                        + lic_farmer_aaddhar_no_third_edt.getText().toString().trim()); //AadharId
    }

    /**
     * Sends the full PPB number, a fixed scheme string, the app version, the Aadhaar number or an
     * empty string, and policyYear4mActy. Nothing on screen changes until a reply is parsed.
     */
    private void callGetFarmerDtlsLIC(String ppb_no_str, String farmerAadharNoStr) {

        // Showing progress dialog before making request
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // activityVal is passed to the task as its second constructor argument.
        new GetFarmerDtlsLIC(LICNominationForm.this, activityVal).
                execute(ppb_no_str, "LIC", Utility.getVersionNameCode(LICNominationForm.this),
                        farmerAadharNoStr, policyYear4mActy);
    }

    /**
     * Expects property 0 to be a SoapObject named LIC_FarmerData carrying SuccessFlag. "1" fills
     * the form; "2" blanks it and passes SuccessMsg to Utility.showAlertDialogToCallPlayStore; any
     * other flag blanks it and shows SuccessMsg in lic_data_error_txt.
     */
    public void parsingGetFarmerDtlsLICResp(SoapObject soap_response) {

        try {
            PropertyInfo info1 = new PropertyInfo();
            soap_response.getPropertyInfo(0, info1);
            Object property_1 = soap_response.getProperty(0);

            // Checking for property in Object of property
            if (info1.name.equals("LIC_FarmerData") && property_1 instanceof SoapObject) {

                // The flag is read from the same object that holds the record fields below.
                SoapObject NewLicFarmerData = (SoapObject) property_1;

                String SuccessFlag = NewLicFarmerData.getProperty("SuccessFlag").toString().trim();

                if (SuccessFlag.trim().equalsIgnoreCase("1")) {

                    // Clearing first keeps only the newest record in the list.
                    if (getFarmerDtlsLICDetailsList.size() > 0) {
                        getFarmerDtlsLICDetailsList.clear();
                    }

                    PropertyInfo info = new PropertyInfo();
                    soap_response.getPropertyInfo(0, info);
                    Object property_0 = soap_response.getProperty(0);

                    String PPBNo_Str = "",DistName_Str = "",MandName_Str = "",VillName_Str = "",Surname_Farmer_Str = "",
                            FarmerName_Str = "",SurName_Father_Str = "",FatherName_Str = "",Surname_Husband_Str = "",
                            HusbandName_Str = "",AadharNo_Str = "",MobileNo_Str = "",CasteCode_Str = "",DOB_Str = "",
                            Age_Str = "",Address_Farmer_Str = "",Pincode_Farmer_Str = "",NomineeName_Str = "",N_Address_Str = "",
                            N_Pincode_Str = "";

                    String RelationCode_Str = "",N_AadharId_Str = "",N_Age_Str = "",GuardianName_Str = "",
                            GuardianRelation_Str = "",GuardianAadhaar_Str = "";
                    String N_TelNo_Str = "";

                    String Gender_Str = "";

                    String UpdatedSt_Flag_Str = "";

                    // Checks the name and type again on a fresh read of property 0, which the
                    // outer test already matched.
                    if (info.name.equals("LIC_FarmerData") && property_0 instanceof SoapObject) {

                        SoapObject LIC_FarmerData = (SoapObject) property_0;

                        // Each field follows one pattern: an absent property keeps its empty
                        // default, and the placeholder text "anyType{}" is turned into an empty
                        // string.
                        if (LIC_FarmerData.hasProperty("PPBNo")) {
                            PPBNo_Str = LIC_FarmerData.getProperty("PPBNo").toString().trim();
                            if (PPBNo_Str.equalsIgnoreCase("anyType{}")) {
                                PPBNo_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("DistName")) {
                            DistName_Str = LIC_FarmerData.getProperty("DistName").toString().trim();
                            if (DistName_Str.equalsIgnoreCase("anyType{}")) {
                                DistName_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("MandName")) {
                            MandName_Str = LIC_FarmerData.getProperty("MandName").toString().trim();
                            if (MandName_Str.equalsIgnoreCase("anyType{}")) {
                                MandName_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("VillName")) {
                            VillName_Str = LIC_FarmerData.getProperty("VillName").toString().trim();
                            if (VillName_Str.equalsIgnoreCase("anyType{}")) {
                                VillName_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("Surname_Farmer")) {
                            Surname_Farmer_Str = LIC_FarmerData.getProperty("Surname_Farmer").toString().trim();
                            if (Surname_Farmer_Str.equalsIgnoreCase("anyType{}")) {
                                Surname_Farmer_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("FarmerName")) {
                            FarmerName_Str = LIC_FarmerData.getProperty("FarmerName").toString().trim();
                            if (FarmerName_Str.equalsIgnoreCase("anyType{}")) {
                                FarmerName_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("SurName_Father")) {
                            SurName_Father_Str = LIC_FarmerData.getProperty("SurName_Father").toString().trim();
                            if (SurName_Father_Str.equalsIgnoreCase("anyType{}")) {
                                SurName_Father_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("FatherName")) {
                            FatherName_Str = LIC_FarmerData.getProperty("FatherName").toString().trim();
                            if (FatherName_Str.equalsIgnoreCase("anyType{}")) {
                                FatherName_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("Surname_Husband")) {
                            Surname_Husband_Str = LIC_FarmerData.getProperty("Surname_Husband").toString().trim();
                            if (Surname_Husband_Str.equalsIgnoreCase("anyType{}")) {
                                Surname_Husband_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("HusbandName")) {
                            HusbandName_Str = LIC_FarmerData.getProperty("HusbandName").toString().trim();
                            if (HusbandName_Str.equalsIgnoreCase("anyType{}")) {
                                HusbandName_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("AadharNo")) {
                            AadharNo_Str = LIC_FarmerData.getProperty("AadharNo").toString().trim();
                            if (AadharNo_Str.equalsIgnoreCase("anyType{}")) {
                                AadharNo_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("MobileNo")) {
                            MobileNo_Str = LIC_FarmerData.getProperty("MobileNo").toString().trim();
                            if (MobileNo_Str.equalsIgnoreCase("anyType{}")) {
                                MobileNo_Str = "";
                            }
                        }

                        // The caste code is later looked up in categoryCasteCodeList to preselect
                        // the caste spinner.
                        if (LIC_FarmerData.hasProperty("CasteCode")) {
                            CasteCode_Str = LIC_FarmerData.getProperty("CasteCode").toString().trim();
                            if (CasteCode_Str.equalsIgnoreCase("anyType{}")) {
                                CasteCode_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("DOB")) {
                            DOB_Str = LIC_FarmerData.getProperty("DOB").toString().trim();
                            if (DOB_Str.equalsIgnoreCase("anyType{}")) {
                                DOB_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("Age")) {
                            Age_Str = LIC_FarmerData.getProperty("Age").toString().trim();
                            if (Age_Str.equalsIgnoreCase("anyType{}")) {
                                Age_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("Address_Farmer")) {
                            Address_Farmer_Str = LIC_FarmerData.getProperty("Address_Farmer").toString().trim();
                            if (Address_Farmer_Str.equalsIgnoreCase("anyType{}")) {
                                Address_Farmer_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("Pincode_Farmer")) {
                            Pincode_Farmer_Str = LIC_FarmerData.getProperty("Pincode_Farmer").toString().trim();
                            if (Pincode_Farmer_Str.equalsIgnoreCase("anyType{}")) {
                                Pincode_Farmer_Str = "";
                            }
                        }

                        // TotalExtent and KhataNo are read into block-local variables and go
                        // nowhere else.
                        if (LIC_FarmerData.hasProperty("TotalExtent")) {
                            String TotalExtent_Str = LIC_FarmerData.getProperty("TotalExtent").toString().trim();
                            if (TotalExtent_Str.equalsIgnoreCase("anyType{}")) {
                                TotalExtent_Str = "";
                            }
                        }

                        if (LIC_FarmerData.hasProperty("KhataNo")) {
                            String KhataNo_Str = LIC_FarmerData.getProperty("KhataNo").toString().trim();
                            if (KhataNo_Str.equalsIgnoreCase("anyType{}")) {
                                KhataNo_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("Gender")) {
                            Gender_Str = LIC_FarmerData.getProperty("Gender").toString().trim();
                            if (Gender_Str.equalsIgnoreCase("anyType{}")) {
                                Gender_Str = "";
                            }
                        }
                        // UpdatedSt decides in assignValuesToLICSchemeForm whether fetched names
                        // fill the boxes or only the titles.
                        if (LIC_FarmerData.hasProperty("UpdatedSt")) {
                            UpdatedSt_Flag_Str = LIC_FarmerData.getProperty("UpdatedSt").toString().trim();
                            if (UpdatedSt_Flag_Str.equalsIgnoreCase("anyType{}")) {
                                UpdatedSt_Flag_Str = "";
                            }
                        }

                        // Policy constraint values, with defaults when the server sends none
                        if (LIC_FarmerData.hasProperty("PolicyYear")) {
                            // PolicyYearStr is replaced only when the reply has the property, so a
                            // reply without it keeps the year from an earlier fetch.
                            PolicyYearStr = LIC_FarmerData.getProperty("PolicyYear").toString().trim();
                            if (PolicyYearStr.equalsIgnoreCase("anyType{}")) {
                                PolicyYearStr = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("PolicyStartDt")) {
                            PolicyStartDtStr = LIC_FarmerData.getProperty("PolicyStartDt").toString().trim();
                            if (PolicyStartDtStr.equalsIgnoreCase("anyType{}")) {
                                // A placeholder value falls back to a fixed date, while an absent
                                // property keeps the earlier value; the end-date, DOB-limit and
                                // enrollment-date properties below follow the same rule with their
                                // own fallbacks.
                                PolicyStartDtStr = "14/08/2020";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("PolicyEndDt")) {
                            PolicyEndDtStr = LIC_FarmerData.getProperty("PolicyEndDt").toString().trim();
                            if (PolicyEndDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyEndDtStr = "13/08/2021";
                            }
                        }
                        // These two limits feed the DOB watcher's range checks and are sent with
                        // the update request.
                        if (LIC_FarmerData.hasProperty("DOB_StartDt")) {
                            DOB_StartDtStr = LIC_FarmerData.getProperty("DOB_StartDt").toString().trim();
                            if (DOB_StartDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_StartDtStr = "14/08/1962";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("DOB_EndDt")) {
                            DOB_EndDtStr = LIC_FarmerData.getProperty("DOB_EndDt").toString().trim();
                            if (DOB_EndDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_EndDtStr = "14/08/2003";
                            }
                        }

                        // Copied to the public statics after both limits are settled, whether from
                        // the reply or from the fallbacks.
                        startDateDOB4mServer = DOB_StartDtStr;
                        endDateDOB4mServer = DOB_EndDtStr;

                        // getAge measures the age from this date rather than from today, and the
                        // form shows it as the enrollment date.
                        if (LIC_FarmerData.hasProperty("EnrollmentDt")) {
                            EnrollmentDtStr = LIC_FarmerData.getProperty("EnrollmentDt").toString().trim();
                            if (EnrollmentDtStr.equalsIgnoreCase("anyType{}")) {
                                EnrollmentDtStr = "14/08/2021";
                            }
                        }

                        // The nominee fields here feed assignValuesToLICSchemeForm, which prefills
                        // the nominee section for editing.
                        if (LIC_FarmerData.hasProperty("NomineeName")) {
                            NomineeName_Str = LIC_FarmerData.getProperty("NomineeName").toString().trim();
                            if (NomineeName_Str.equalsIgnoreCase("anyType{}")) {
                                NomineeName_Str = "";
                            }
                        }

                        // A placeholder becomes "0", the placeholder code, so indexOf in
                        // assignValuesToLICSchemeForm selects the relationship placeholder.
                        if (LIC_FarmerData.hasProperty("RelationCode")) {
                            RelationCode_Str = LIC_FarmerData.getProperty("RelationCode").toString().trim();
                            if (RelationCode_Str.equalsIgnoreCase("anyType{}")) {
                                RelationCode_Str = "0";
                            }
                        }

                        if (LIC_FarmerData.hasProperty("N_AadharId")) {
                            N_AadharId_Str = LIC_FarmerData.getProperty("N_AadharId").toString().trim();
                            if (N_AadharId_Str.equalsIgnoreCase("anyType{}")) {
                                N_AadharId_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("N_MobileNo")) {
                            N_TelNo_Str = LIC_FarmerData.getProperty("N_MobileNo").toString().trim();
                            if (N_TelNo_Str.equalsIgnoreCase("anyType{}")) {
                                N_TelNo_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("N_Age")) {
                            N_Age_Str = LIC_FarmerData.getProperty("N_Age").toString().trim();
                            if (N_Age_Str.equalsIgnoreCase("anyType{}")) {
                                N_Age_Str = "";
                            }
                        }

                        if (LIC_FarmerData.hasProperty("GuardianName")) {
                            GuardianName_Str = LIC_FarmerData.getProperty("GuardianName").toString().trim();
                            if (GuardianName_Str.equalsIgnoreCase("anyType{}")) {
                                GuardianName_Str = "";
                            }
                        }

                        // Same placeholder-to-"0" rule for the guardian relationship.
                        if (LIC_FarmerData.hasProperty("GuardianRelation")) {
                            GuardianRelation_Str = LIC_FarmerData.getProperty("GuardianRelation").toString().trim();
                            if (GuardianRelation_Str.equalsIgnoreCase("anyType{}")) {
                                GuardianRelation_Str = "0";
                            }
                        }

                        if (LIC_FarmerData.hasProperty("GuardianAadhaar")) {
                            GuardianAadhaar_Str = LIC_FarmerData.getProperty("GuardianAadhaar").toString().trim();
                            if (GuardianAadhaar_Str.equalsIgnoreCase("anyType{}")) {
                                GuardianAadhaar_Str = "";
                            }
                        }

                        // Besides the placeholder, the strings "" and "null" are also treated as
                        // empty for this flag and for AadharhasFName below.
                        if(LIC_FarmerData.hasProperty("ChkSameAddr"))
                        {
                            ChkSameAddrStr = LIC_FarmerData.getProperty("ChkSameAddr").toString().trim();
                            if(ChkSameAddrStr.equalsIgnoreCase("anyType{}")||ChkSameAddrStr.equalsIgnoreCase("")||ChkSameAddrStr.equalsIgnoreCase("null"))
                            {
                                ChkSameAddrStr = "";
                            }
                        }

                        // "False" in any case later switches the first-name radio to "no"; any
                        // other non-empty value switches it to "yes".
                        if(LIC_FarmerData.hasProperty("AadharhasFName"))
                        {
                            AadharhasFNameStr = LIC_FarmerData.getProperty("AadharhasFName").toString().trim();
                            if(AadharhasFNameStr.equalsIgnoreCase("anyType{}")||AadharhasFNameStr.equalsIgnoreCase("")||AadharhasFNameStr.equalsIgnoreCase("null"))
                            {
                                AadharhasFNameStr = "";
                            }
                        }

                        if (LIC_FarmerData.hasProperty("N_Address")) {
                            N_Address_Str = LIC_FarmerData.getProperty("N_Address").toString().trim();
                            if (N_Address_Str.equalsIgnoreCase("anyType{}")) {
                                N_Address_Str = "";
                            }
                        }
                        if (LIC_FarmerData.hasProperty("N_Pincode")) {
                            N_Pincode_Str = LIC_FarmerData.getProperty("N_Pincode").toString().trim();
                            if (N_Pincode_Str.equalsIgnoreCase("anyType{}")) {
                                N_Pincode_Str = "";
                            }
                        }

                        // The record is kept in the list before the form is filled. Gender,
                        // UpdatedSt and the guardian fields go to the form directly and are not
                        // part of the record object.
                        GetFarmerDtlsLICDetails farmerDtlsLICDetails = new GetFarmerDtlsLICDetails(PPBNo_Str,DistName_Str,MandName_Str,
                                VillName_Str,Surname_Farmer_Str,FarmerName_Str,SurName_Father_Str,FatherName_Str,Surname_Husband_Str,
                                HusbandName_Str,AadharNo_Str,MobileNo_Str,CasteCode_Str,DOB_Str,Age_Str,Address_Farmer_Str,
                                Pincode_Farmer_Str,NomineeName_Str,RelationCode_Str,N_AadharId_Str,N_TelNo_Str,N_Age_Str,N_Address_Str,N_Pincode_Str);

                        // Added only when the name and type check above passed; otherwise the list
                        // stays empty while the form still fills with empty strings.
                        getFarmerDtlsLICDetailsList.add(farmerDtlsLICDetails);
                    }

                    // The dialog is dismissed before the form is filled. The caught-exception path
                    // below also dismisses it.
                    progressDialog.dismiss();
                    lic_data_error_txt.setVisibility(View.GONE);
                    lic_data_error_txt.setText("");

                    // Showing the eligibility section and checking "yes" runs the eligibility
                    // listener at once, which reveals the farmer and nominee sections before their
                    // values are written.
                    hide_lnlt_lic_farmer_eligible.setVisibility(View.VISIBLE);
                    radio_btn_lic_farmer_eligible_yes.setChecked(true);

                    lic_data_error_txt.setVisibility(View.GONE);
                    // Fills every view from the parsed strings; the policy fields above are
                    // already set by then, so the enrollment date shown is the new one.
                    assignValuesToLICSchemeForm(PPBNo_Str, DistName_Str, MandName_Str, VillName_Str,
                            Surname_Farmer_Str, FarmerName_Str, SurName_Father_Str, FatherName_Str,
                            Surname_Husband_Str, HusbandName_Str, AadharNo_Str, MobileNo_Str,
                            CasteCode_Str, DOB_Str, Age_Str, Address_Farmer_Str, Pincode_Farmer_Str,
                            NomineeName_Str, RelationCode_Str, N_AadharId_Str, N_TelNo_Str, N_Age_Str,
                            N_Address_Str, N_Pincode_Str, Gender_Str, UpdatedSt_Flag_Str, GuardianName_Str, GuardianRelation_Str, GuardianAadhaar_Str, ChkSameAddrStr);

                } else {
                    // Dismissed before the failure branches show their messages.
                    progressDialog.dismiss();

                    String SuccessFlag_Str = NewLicFarmerData.getProperty("SuccessFlag").toString().trim();

                    // Flag "2" has its own dialog through Utility.showAlertDialogToCallPlayStore;
                    // the form is blanked first in both failure branches.
                    if (SuccessFlag_Str.equalsIgnoreCase("2")) {

                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "");

                        Utility.showAlertDialogToCallPlayStore(LICNominationForm.this, "Info",
                                "" + NewLicFarmerData.getProperty("SuccessMsg").toString().trim(), true);
                    }
                    else {

                        // Any other flag blanks the form and shows SuccessMsg inline instead of in
                        // a dialog.
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "");

                        // The message stays visible until the next village change, lookup or
                        // successful fetch hides it.
                        lic_data_error_txt.setVisibility(View.VISIBLE);

                        lic_data_error_txt.setText("" + NewLicFarmerData.getProperty("SuccessMsg").toString().trim());
                    }

                }
            }

        } catch (Exception e) {
            // Any exception while parsing dismisses the dialog, shows a toast and hides the detail
            // sections, leaving field values as they were.
            progressDialog.dismiss();
            Toast.makeText(LICNominationForm.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
            hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
            hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
            hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
        }

    }

    /**
     * Writes one fetched record, or thirty empty strings as a reset, into every view, and also
     * sets genderType, ddMMyyyyStr and nomineeAddressType. An empty Gender leaves the gender
     * buttons and genderType untouched, and the first-name radio follows the AadharhasFNameStr
     * field, which a reset does not clear.
     */
    private void assignValuesToLICSchemeForm(String PPBNo_Str, String DistName_Str, String MandName_Str,
                                             String VillName_Str, String Surname_Farmer_Str, String
                                                     FarmerName_Str, String SurName_Father_Str, String FatherName_Str,
                                             String Surname_Husband_Str, String HusbandName_Str, String AadharNo_Str,
                                             String MobileNo_Str, String CasteCode_Str, String DOB_Str,
                                             String Age_Str, String Address_Farmer_Str, String Pincode_Farmer_Str,
                                             String NomineeName_Str, String RelationCode_Str, String N_AadharId_Str,
                                             String N_TelNo_Str, String N_Age_Str, String N_Address_Str, String N_Pincode_Str,
                                             String Gender_Str, String UpdatedSt_Flag_Str, String GuardianName_Str,
                                             String GuardianRelation_Str, String GuardianAadhaar_Str, String ChkSameAddrStr) {

        // Empty strings blank the labels; the "" + value form shows the text unchanged.
        lic_dist_name_txt.setText("" + DistName_Str);
        lic_mandal_name_txt.setText("" + MandName_Str);
        lic_village_name_txt.setText("" + VillName_Str);

        // The header shows the farmer and father last names even when UpdatedSt "N" keeps the
        // boxes empty.
        lic_ppb_no_farmer_header_txt.setText("" + PPBNo_Str);
        lic_farmer_name_header_txt.setText("" + FarmerName_Str);
        lic_farmer_fathers_name_header_txt.setText("" + FatherName_Str);

        //For Ineligible Farmer Details
        lic_ineligible_dist_name_txt.setText("" + DistName_Str);

        lic_ineligible_mandal_name_txt.setText("" + MandName_Str);
        lic_ineligible_village_name_txt.setText("" + VillName_Str);

        // Reads the field, not a parameter, so a reset keeps showing the last fetched enrollment
        // date.
        lic_applicant_enrollment_date.setText(EnrollmentDtStr);

        // "False" in any case selects "no", any other non-empty value selects "yes", and an empty
        // value leaves the radio as it is. Each change runs the first-name listener, which enables
        // or clears the surname box.
        if(AadharhasFNameStr.length()>0) {
            if (AadharhasFNameStr.equalsIgnoreCase("False")) {
                radio_btn_lic_FarmerHasFirstName_no.setChecked(true);
            } else {
                radio_btn_lic_FarmerHasFirstName_yes.setChecked(true); //default
            }
        }

        // Gender "1", "2" and "3" map to rows 0, 1 and 2. Checking the button also runs the gender
        // listener, which stores the same code set explicitly here.
        if(Gender_Str.equalsIgnoreCase("1"))
        {
            radio_btn_lic_gender_male.setChecked(true);

            genderType = genderMstsList.get(0).getGenderCode();
        }

        if(Gender_Str.equalsIgnoreCase("2"))
        {
            radio_btn_lic_gender_female.setChecked(true);

            genderType = genderMstsList.get(1).getGenderCode();
        }

        if(Gender_Str.equalsIgnoreCase("3"))
        {
            radio_btn_lic_gender_transgender.setChecked(true);

            genderType = genderMstsList.get(2).getGenderCode();
        }

        // lic_ppb_no_txt is the PPB number sent by both submit calls.
        lic_ppb_no_txt.setText(""+PPBNo_Str);
        lic_farmer_surname_edt.setText("" + Surname_Farmer_Str);
        lic_farmer_fathers_surname_edt.setText("" + SurName_Father_Str);

        lic_farmer_husband_surname_edt.setText("" + Surname_Husband_Str);

        if(UpdatedSt_Flag_Str!=null || !UpdatedSt_Flag_Str.isEmpty())
        {
            // "N" puts the fetched last names into the titles as hints and leaves the boxes empty
            // for fresh entry. Any other value, including empty, puts the names into the boxes
            // under plain titles.
            if(UpdatedSt_Flag_Str.equalsIgnoreCase("N"))
            {
                lic_farmer_last_name_title_txt.setText("Farmer Last Name (As Per Aadhaar):"+FarmerName_Str);
                lic_farmer_fathers_last_name_title_txt.setText("Fathers Last Name:"+FatherName_Str);
                lic_farmer_husband_name_title_txt.setText("Husband Name :"+HusbandName_Str+" (If insured is female Pattadar)");

                lic_farmer_last_name_edt.setText("");
                lic_farmer_fathers_last_name_edt.setText("");
                lic_farmer_husband_name_edt.setText("");
            }
            else
            {
                lic_farmer_last_name_edt.setText("" + FarmerName_Str);
                lic_farmer_fathers_last_name_edt.setText("" + FatherName_Str);
                lic_farmer_husband_name_edt.setText("" + HusbandName_Str);

                lic_farmer_last_name_title_txt.setText("Farmer Last Name (As Per Aadhaar)");
                lic_farmer_fathers_last_name_title_txt.setText("Fathers Last Name");
                lic_farmer_husband_name_title_txt.setText("Husband Name (If insured is female Pattadar)");
            }
        }
        // The ineligible view always shows the fetched names, whatever UpdatedSt says.
        lic_ineligible_farmer_last_name_txt.setText("" + FarmerName_Str);

        // Father and husband last names are joined with no separator, so this shows whichever one
        // the record has, or both run together.
        lic_ineligible_farmer_fathers_last_name_txt.setText("" + FatherName_Str + HusbandName_Str);

        lic_ineligible_ppb_no_txt.setText("" + PPBNo_Str);

        // The fetched DOB becomes the DOB that validation and submission use, unless the watcher
        // later accepts another date. It is not written into lic_dob_edt, so the watcher's range
        // checks do not run on it.
        ddMMyyyyStr = DOB_Str;

        // An empty district name marks a reset, which returns the DOB button to its prompt.
        // Otherwise the button shows the fetched DOB.
        if (DistName_Str.isEmpty() || DistName_Str.length() == 0) {

            licDOBBtn.setText("Click to Select");
        }
        else
        {
            licDOBBtn.setText(""+ddMMyyyyStr);
        }

        lic_age_txt.setText("" + Age_Str);

        // A value of 12 or more characters is split into three 4-character parts, so 123456789012
        // becomes 1234, 5678 and 9012, and anything past the twelfth character is dropped. A
        // shorter value empties the boxes.
        if(AadharNo_Str.length() < 12)
        {
            lic_farmer_aaddhar_no_first_edt.setText("");

            lic_farmer_aaddhar_no_second_edt.setText("");

            lic_farmer_aaddhar_no_third_edt.setText("");
        }
        else {
            lic_farmer_aaddhar_no_first_edt.setText("" + AadharNo_Str.substring(0, 4));

            lic_farmer_aaddhar_no_second_edt.setText("" + AadharNo_Str.substring(4, 8));

            lic_farmer_aaddhar_no_third_edt.setText("" + AadharNo_Str.substring(8, 12));

        }

        // The farmer's Aadhaar boxes are locked on every call, reset included, so in this class
        // their text comes only from this method.
        lic_farmer_aaddhar_no_first_edt.setEnabled(false);

        lic_farmer_aaddhar_no_second_edt.setEnabled(false);

        lic_farmer_aaddhar_no_third_edt.setEnabled(false);

        lic_farmer_aaddhar_no_first_edt.setClickable(false);

        lic_farmer_aaddhar_no_second_edt.setClickable(false);

        lic_farmer_aaddhar_no_third_edt.setClickable(false);

        // Grey text marks the locked boxes as read-only.
        lic_farmer_aaddhar_no_first_edt.setTextColor(getResources().getColor(R.color.grey_color));

        lic_farmer_aaddhar_no_second_edt.setTextColor(getResources().getColor(R.color.grey_color));

        lic_farmer_aaddhar_no_third_edt.setTextColor(getResources().getColor(R.color.grey_color));

        // Setting the farmer address and pincode runs their watchers; if the nominee checkbox was
        // still checked from an earlier record, they uncheck it and empty the nominee fields
        // before the ChkSameAddr step below.
        lic_mob_no_edt.setText("" + MobileNo_Str);
        lic_farmer_address_edt.setText("" + Address_Farmer_Str);
        lic_farmer_pincode_edt.setText("" + Pincode_Farmer_Str);

        int spin_Position = 0;
        // Math.max turns indexOf's -1 for an unknown code into 0, the placeholder; a record with
        // no caste code selects "Select Caste Category".
        spin_Position = categoryCasteCodeList.indexOf(CasteCode_Str);
        category_lic_spin.setSelection(Math.max(spin_Position, 0));

        lic_nominee_name_edt.setText("" + NomineeName_Str);
        spin_Position = 0;
        // Looks the code up in the shared relationship lists; the "0" that the parser gives a
        // placeholder maps to index 0.
        spin_Position = relationshipCodeList.indexOf(RelationCode_Str);
        lic_relationship_nominee_spin.setSelection(spin_Position);
        // Setting the age runs the nominee age watcher, so an age under 18 reveals the guardian
        // rows before their values are written below; an empty age leaves the rows as they were.
        lic_nominee_age_edt.setText("" + N_Age_Str);
        lic_appointee_guardian_name_edt.setText("" + GuardianName_Str);

        spin_Position = 0;
        // The appointee spinner is matched against the same shared code list as the nominee
        // spinner.
        spin_Position = relationshipCodeList.indexOf(GuardianRelation_Str);
        lic_appointee_relationship_nominee_spin.setSelection(spin_Position);

        // Same 12-character split rule as the farmer's number; a shorter value empties the boxes.
        if(GuardianAadhaar_Str.length() < 12)
        {
            lic_appointee_nominee_aaddhar_no_first_edt.setText("");

            lic_appointee_nominee_aaddhar_no_second_edt.setText("");

            lic_appointee_nominee_aaddhar_no_third_edt.setText("");
        }
        else {
            lic_appointee_nominee_aaddhar_no_first_edt.setText("" + GuardianAadhaar_Str.substring(0, 4));

            lic_appointee_nominee_aaddhar_no_second_edt.setText("" + GuardianAadhaar_Str.substring(4, 8));

            lic_appointee_nominee_aaddhar_no_third_edt.setText("" + GuardianAadhaar_Str.substring(8, 12));
        }

        // The nominee boxes stay editable, unlike the farmer's.
        if(N_AadharId_Str.length() < 12)
        {
            lic_farmer_nominee_aaddhar_no_first_edt.setText("");

            lic_farmer_nominee_aaddhar_no_second_edt.setText("");

            lic_farmer_nominee_aaddhar_no_third_edt.setText("");
        }
        else {
            lic_farmer_nominee_aaddhar_no_first_edt.setText("" + N_AadharId_Str.substring(0, 4));

            lic_farmer_nominee_aaddhar_no_second_edt.setText("" + N_AadharId_Str.substring(4, 8));

            lic_farmer_nominee_aaddhar_no_third_edt.setText("" + N_AadharId_Str.substring(8, 12));
        }

        // The nominee mobile is written as fetched; validation applies its first-digit and length
        // rules only on submit.
        lic_nominee_mob_no_edt.setText("" + N_TelNo_Str);

        // "Y" checks the checkbox, whose listener copies the farmer address and pincode set above,
        // so those must be written first. Any other value sets "N" and writes the stored nominee
        // address, which is why a reset always leaves nomineeAddressType at "N".
        if(ChkSameAddrStr.equalsIgnoreCase("Y"))
        {
            checkboxLicAddressSameNominee.setChecked(true);
            nomineeAddressType = "Y";
        }
        else {
            nomineeAddressType = "N";
            lic_nominee_address_edt.setText("" + N_Address_Str);
            lic_nominee_pincode_edt.setText("" + N_Pincode_Str);
        }

    }

    /**
     * Handler for the submit button. Any farmerEligibleType other than "Y", including the empty
     * value left by clearCheck, goes to the not-eligible validator.
     */
    public void updateLicSchemeDetails(View view) {

        // "Y" is set only by the eligibility listener's "yes" branch.
        if (farmerEligibleType.equalsIgnoreCase("Y")) {

            validateLICFarmerDetails();
        } else {

            validateLICFarmerNotEligibleDetails();
        }

    }

    /**
     * Packs the form into a one-element JSON array holding one object. Text fields are read from
     * the views, codes from the stored spinner selections, DOB from ddMMyyyyStr and Gender from
     * genderType; if building throws, the empty string is returned.
     */
    private String getJSONStr() {

        String listOfDtsJSONSTR = "";
        try {

            // A single-object array is built even though only one farmer is sent.
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = null;

            obj = new JSONObject();

            String PPBNo_Str = "",Surname_Farmer_Str = "",FarmerName_Str = "",SurName_Father_Str = "",
                    FatherName_Str = "",Surname_Husband_Str = "",HusbandName_Str = "",AadharNo_Str = "",
                    MobileNo_Str = "",DOB_Str = "",Age_Str = "",Address_Farmer_Str = "",Pincode_Farmer_Str = "",
                    NomineeName_Str = "",RelationCode_Str = "",N_AadharId_Str = "",N_TelNo_Str = "",
                    N_Age_Str = "",N_Address_Str = "",N_Pincode_Str = "",CasteCode_Str = "";


            String GuardianName_Str = "",AppointeeRelation_Str = "",GuardianAadhaar_Str = "";


            // The PPB number comes from the fetched record's label, not from the lookup box.
            PPBNo_Str = lic_ppb_no_txt.getText().toString().trim();

            Surname_Farmer_Str = lic_farmer_surname_edt.getText().toString().trim();

            FarmerName_Str = lic_farmer_last_name_edt.getText().toString().trim();

            SurName_Father_Str = lic_farmer_fathers_surname_edt.getText().toString().trim();

            FatherName_Str = lic_farmer_fathers_last_name_edt.getText().toString().trim();

            Surname_Husband_Str = lic_farmer_husband_surname_edt.getText().toString().trim();

            HusbandName_Str = lic_farmer_husband_name_edt.getText().toString().trim();

            String farmerAadharNoStrFirst = lic_farmer_aaddhar_no_first_edt.getText().toString().trim();

            String farmerAadharNoStrSecond = lic_farmer_aaddhar_no_second_edt.getText().toString().trim();

            String farmerAadharNoStrThird = lic_farmer_aaddhar_no_third_edt.getText().toString().trim();

            String farmerAadharNoStr = farmerAadharNoStrFirst + farmerAadharNoStrSecond + farmerAadharNoStrThird;

            AadharNo_Str = farmerAadharNoStr;

            MobileNo_Str = lic_mob_no_edt.getText().toString().trim();

            // The static DOB value validated in validateLICFarmerDetails is sent here, not the raw
            // text of lic_dob_edt.
            DOB_Str = ddMMyyyyStr;

            Age_Str = lic_age_txt.getText().toString().trim();

            Address_Farmer_Str = lic_farmer_address_edt.getText().toString().trim();

            Pincode_Farmer_Str = lic_farmer_pincode_edt.getText().toString().trim();

            // Stored codes are empty while a spinner shows its placeholder, but validation stops
            // earlier in that case for caste and nominee relationship.
            CasteCode_Str = categoryCasteSpinSelectedCode;

            NomineeName_Str = lic_nominee_name_edt.getText().toString().trim();

            RelationCode_Str = relationshipNomineeSpinSelectedCode;

            N_Age_Str = lic_nominee_age_edt.getText().toString().trim();

            // Appointee fields are sent as they stand; for a nominee aged 18 or more the age
            // watcher has already emptied them.
            AppointeeRelation_Str = appointeeRelationshipNomineeSpinSelectedCode;

            GuardianName_Str = lic_appointee_guardian_name_edt.getText().toString().trim();

            String appointee_aadhaarNoStrFirst = lic_appointee_nominee_aaddhar_no_first_edt.getText().toString().trim();

            String appointeeAadhaarNoStrSecond = lic_appointee_nominee_aaddhar_no_second_edt.getText().toString().trim();

            String appointeeAadhaarNoStrThird = lic_appointee_nominee_aaddhar_no_third_edt.getText().toString().trim();

            String guardianAadharNoStr = appointee_aadhaarNoStrFirst + appointeeAadhaarNoStrSecond + appointeeAadhaarNoStrThird;

            GuardianAadhaar_Str = guardianAadharNoStr;

            String farmerNomineeAadharNoStrFirst = lic_farmer_nominee_aaddhar_no_first_edt.getText().toString().trim();

            String farmerNomineeAadharNoStrSecond = lic_farmer_nominee_aaddhar_no_second_edt.getText().toString().trim();

            String farmerNomineeAadharNoStrThird = lic_farmer_nominee_aaddhar_no_third_edt.getText().toString().trim();

            String farmerNomineeAadharNoStr = farmerNomineeAadharNoStrFirst + farmerNomineeAadharNoStrSecond + farmerNomineeAadharNoStrThird;

            N_AadharId_Str = farmerNomineeAadharNoStr;

            N_TelNo_Str = lic_nominee_mob_no_edt.getText().toString().trim();

            N_Address_Str = lic_nominee_address_edt.getText().toString().trim();

            N_Pincode_Str = lic_nominee_pincode_edt.getText().toString().trim();


            // Property names here are the keys the update service receives, and they match those
            // read from the fetch reply.
            obj.put("PPBNo", PPBNo_Str);
            obj.put("Surname_Farmer", Surname_Farmer_Str);
            obj.put("FarmerName", FarmerName_Str);
            obj.put("SurName_Father", SurName_Father_Str);
            obj.put("FatherName", FatherName_Str);
            obj.put("Surname_Husband", Surname_Husband_Str);
            obj.put("HusbandName", HusbandName_Str);
            obj.put("AadharNo", AadharNo_Str);
            obj.put("MobileNo", MobileNo_Str);
            obj.put("CasteCode", CasteCode_Str);
            obj.put("DOB", DOB_Str);
            obj.put("Age", Age_Str);
            obj.put("Address_Farmer", Address_Farmer_Str);
            obj.put("Pincode_Farmer", Pincode_Farmer_Str);

            // The gender code comes from the gender table rows, not the button label.
            obj.put("Gender", genderType);

            obj.put("NomineeName", NomineeName_Str);
            obj.put("RelationCode", RelationCode_Str);
            obj.put("N_AadharId", N_AadharId_Str);
            obj.put("N_MobileNo", N_TelNo_Str);
            obj.put("N_Age", N_Age_Str);

            obj.put("GuardianName", GuardianName_Str);
            obj.put("GuardianRelation", AppointeeRelation_Str);
            obj.put("GuardianAadhaar", GuardianAadhaar_Str);

            // "Y" or "N" after a fetch; the JSON key matches the ChkSameAddr property read from
            // the fetch reply.
            obj.put("ChkSameAddr", nomineeAddressType);
            obj.put("N_Address", N_Address_Str);
            obj.put("N_Pincode", N_Pincode_Str);

            // The array's string form is what callUpdateLICSchemeWS sends as its first argument.
            jsonArray.put(obj);
            listOfDtsJSONSTR = jsonArray.toString();

        } catch (Exception e) {

        }

        return listOfDtsJSONSTR;

    }

    /**
     * Public entry for a failed request. It dismisses the current dialog and toasts the message,
     * leaving the form as it was so the user can try again.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(LICNominationForm.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads property 0 as a SoapObject named "SucessData", with that spelling. Each branch
     * returns, so the loop body runs at most once. Flag "1" resets the form, toasts SucessMsg and
     * opens the list screen; "2" uses Utility.showAlertDialogToCallPlayStore; any other flag shows
     * SucessMsg in a dialog.
     */
    public void parsingLICFarmerDtlsUpdateResp(SoapObject soap_response) {

        try {

            // The index passed below is 0, not i, so property 0 is the one examined.
            for (int i = 0; i < soap_response.getPropertyCount(); i++) {

                PropertyInfo info1 = new PropertyInfo();
                soap_response.getPropertyInfo(0, info1);
                Object property_1 = soap_response.getProperty(0);

                // Checking for property in Object of property
                if (info1.name.equals("SucessData") && property_1 instanceof SoapObject) {

                    SoapObject SucessData = (SoapObject) property_1;

                    // The flag key is "SucessFlag", spelled as in the reply object.
                    String SucessFlagStr = SucessData.getProperty("SucessFlag").toString().trim();
                    if (SucessFlagStr.trim().equalsIgnoreCase("1")) {
                        // The dialog is dismissed on each flag branch. A response not named
                        // SucessData dismisses it and shows a generic toast.
                        progressDialog.dismiss();
                        // Village codes are cleared, but the village spinner keeps its selection.
                        selectedVillCodeStr = "";
                        selectedVillMandCodeStr = "";
                        selectedVillDistCodeStr = "";

                        // Rebuilding the spinners returns them to their placeholders; the stored
                        // positions and codes are zeroed by hand to match.
                        callCasteSpinAssignValues(category_lic_spin);
                        category_lic_spinPostion = 0;
                        categoryCasteSpinSelectedCode = "";

                        hide_linear_layout_guardian_name.setVisibility(View.GONE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.GONE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.GONE);
                        lic_appointee_guardian_name_edt.setText("");
                        // The appointee spinner is rebuilt before the nominee spinner here, so the
                        // shared relationship lists end holding the nominee placeholder text.
                        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);

                        lic_appointee_relationship_nominee_spinPostion = 0;
                        appointeeRelationshipNomineeSpinSelectedCode = "";
                        lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_third_edt.setText("");

                        callRelationshipSpinAssignValues(lic_relationship_nominee_spin);
                        lic_relationship_nominee_spinPostion = 0;
                        relationshipNomineeSpinSelectedCode = "";

                        lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                        //reset radio
                        radioBtnStr = "";
                        // assignValuesToLICSchemeForm just below sets this to "N", since the reset
                        // passes an empty ChkSameAddr.
                        nomineeAddressType = "";

                        //Clear Values..
                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "");

                        // The lookup inputs are cleared too, so a new lookup starts from blank
                        // boxes.
                        lic_ppbno_edt.setText("");

                        lic_farmer_aaddhar_no_first_get_edt.setError(null);
                        lic_farmer_aaddhar_no_second_get_edt.setError(null);
                        lic_farmer_aaddhar_no_third_get_edt.setError(null);

                        lic_farmer_aaddhar_no_first_get_edt.setText("");
                        lic_farmer_aaddhar_no_second_get_edt.setText("");
                        lic_farmer_aaddhar_no_third_get_edt.setText("");

                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                        Toast.makeText(LICNominationForm.this, "" + SucessData.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();

                        // After a saved nomination the user returns to the list screen; the
                        // remarks reply handler below stays on this form instead.
                        startActivity(new Intent(LICNominationForm.this, LIC_Nomination_Form_N.class));
                        LICNominationForm.this.finish();
                        return;

                    } else {

                        // Non-success flags keep the form filled, so the user can correct it and
                        // submit again.
                        progressDialog.dismiss();

                        // The flag is read again from SucessData to choose between the two dialog
                        // kinds.
                        if (SucessData.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("2")) {

                            Utility.showAlertDialogToCallPlayStore(LICNominationForm.this, "Info",
                                    "" + SucessData.getProperty("SucessMsg").toString().trim(), true);
                        } else {

                            Utility.showAlertDialog(LICNominationForm.this, "Info",
                                    "" + SucessData.getProperty("SucessMsg").toString().trim(), true);
                        }

                        return;
                    }
                } else {
                    // A property 0 with another name or type dismisses the dialog and shows a
                    // generic toast.
                    progressDialog.dismiss();
                    Toast.makeText(LICNominationForm.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        } catch (Exception e) {
            // Any exception, such as a property lookup failing, ends the same way as an unexpected
            // property 0.
            progressDialog.dismiss();
            Toast.makeText(LICNominationForm.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same shape as parsingLICFarmerDtlsUpdateResp. Success additionally clears the eligibility
     * radio, reason and remarks, and keeps this screen open ready for another lookup.
     */
    public void parsingLIC_FarmerDtlsUpdateRemarksResp(SoapObject soap_response) {

        try {

            for (int i = 0; i < soap_response.getPropertyCount(); i++) {

                PropertyInfo info1 = new PropertyInfo();
                soap_response.getPropertyInfo(0, info1);
                Object property_1 = soap_response.getProperty(0);

                // Checking for property in Object of property
                if (info1.name.equals("SucessData") && property_1 instanceof SoapObject) {

                    SoapObject SucessData = (SoapObject) property_1;

                    String SucessFlagStr = SucessData.getProperty("SucessFlag").toString().trim();
                    if (SucessFlagStr.trim().equalsIgnoreCase("1")) {
                        progressDialog.dismiss();

                        // clearCheck fires the eligibility listener with no checked id, which
                        // matches no case, so the sections are hidden explicitly further down.
                        if (radio_btn_lic_farmer_eligible_yes.isChecked()) {
                            radioGroupFarmerEligibleLIC.clearCheck();
                        }
                        if (radio_btn_lic_farmer_eligible_no.isChecked()) {
                            radioGroupFarmerEligibleLIC.clearCheck();
                        }

                        // Position 0 runs the reason listener, which hides the remarks and
                        // ineligible Aadhaar rows and empties their Aadhaar boxes.
                        reason_farmer_eligible_lic_spin.setSelection(0);
                        lic_farmer_eligible_remarks_edt.setText("");

                        // Village codes are cleared while the village spinner and its prefix stay
                        // as chosen, so the next lookup can reuse the same prefix.
                        selectedVillCodeStr = "";
                        selectedVillMandCodeStr = "";
                        selectedVillDistCodeStr = "";

                        callCasteSpinAssignValues(category_lic_spin);
                        category_lic_spinPostion = 0;
                        categoryCasteSpinSelectedCode = "";

                        hide_linear_layout_guardian_name.setVisibility(View.GONE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.GONE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.GONE);
                        lic_appointee_guardian_name_edt.setText("");
                        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);

                        lic_appointee_relationship_nominee_spinPostion = 0;
                        appointeeRelationshipNomineeSpinSelectedCode = "";
                        lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_third_edt.setText("");

                        callRelationshipSpinAssignValues(lic_relationship_nominee_spin);
                        lic_relationship_nominee_spinPostion = 0;
                        relationshipNomineeSpinSelectedCode = "";

                        lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                        //reset radio
                        radioBtnStr = "";
                        nomineeAddressType = "";

                        //Clear Values..
                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "",
                                "", "", "", "", "");

                        lic_ppbno_edt.setText("");

                        lic_farmer_aaddhar_no_first_get_edt.setError(null);
                        lic_farmer_aaddhar_no_second_get_edt.setError(null);
                        lic_farmer_aaddhar_no_third_get_edt.setError(null);

                        lic_farmer_aaddhar_no_first_get_edt.setText("");
                        lic_farmer_aaddhar_no_second_get_edt.setText("");
                        lic_farmer_aaddhar_no_third_get_edt.setText("");

                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                        // Unlike the update path, no new screen is opened; the toast confirms the
                        // remarks were stored.
                        Toast.makeText(LICNominationForm.this, "" + SucessData.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();

                        return;
                    }
                    else
                    {

                        // Failure flags leave the reason and remarks in place for another attempt.
                        progressDialog.dismiss();

                        if (SucessData.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("2")) {

                            Utility.showAlertDialogToCallPlayStore(LICNominationForm.this, "Info",
                                    "" + SucessData.getProperty("SucessMsg").toString().trim(), true);
                        } else {

                            Utility.showAlertDialog(LICNominationForm.this, "Info",
                                    "" + SucessData.getProperty("SucessMsg").toString().trim(), true);
                        }

                        return;
                    }
                }
                else
                {
                    // A response not named SucessData dismisses the dialog and shows a generic
                    // toast, as the update path above does.
                    progressDialog.dismiss();

                    Toast.makeText(LICNominationForm.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }


        } catch (Exception e) {
            // Any exception dismisses the dialog and toasts, leaving the form unchanged.
            progressDialog.dismiss();
            Toast.makeText(LICNominationForm.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ends on the list screen, like the header back arrow and onKeyDown.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The list screen is started after the default back handling has run.
        startActivity(new Intent(LICNominationForm.this, LIC_Nomination_Form_N.class));
        LICNominationForm.this.finish();
    }

    /**
     * For the back or home key this starts the list screen and finishes, and consumes the event
     * so the default handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Back & Home keys
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {

            startActivity(new Intent(LICNominationForm.this, LIC_Nomination_Form_N.class));
            LICNominationForm.this.finish();
            return true;
        }

        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
