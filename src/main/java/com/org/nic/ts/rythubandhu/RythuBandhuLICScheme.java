/*
 * Runs a scheme enrolment screen that handles one farmer at a time. The user picks a village from
 * locally stored masters, types the trailing digits of a PPB number and, optionally, an Aadhaar
 * number, and the screen fetches that farmer's record over SOAP. The reply prefills a long form of
 * farmer and nominee fields. A status value in the reply decides whether the full form, an
 * eligible/ineligible question, or only an error message appears. Submitting either posts the
 * whole form as a JSON string or posts a single ineligibility reason, and the parse callbacks then
 * reset the screen. Requests and replies share mutable activity fields: the selected village codes
 * and PPB prefix, the policy year and birth-date window from the last fetch, the chosen spinner
 * codes, and one ProgressDialog that every request opens and the reply handlers dismiss.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.GetFarmerDtlsLICDetails;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.WebServices.GetFarmerDtlsLIC;
import com.org.nic.ts.rythubandhu.WebServices.SendLICFarmerDtlsUpdate;
import com.org.nic.ts.rythubandhu.WebServices.SendLICFarmerDtlsUpdateRemarks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The public parse methods and onError are the entry points for the web-service tasks this
 * activity starts. getPPBLICDetails and updateLicSchemeDetails take a single View argument, which
 * is the signature Android requires for click handlers named in a layout's onClick attribute.
 */
public class RythuBandhuLICScheme extends AppCompatActivity {
    private static final String TAG = RythuBandhuLICScheme.class.getSimpleName();

    private LinearLayout hide_linearlayout_lic_nomination_form, hide_lyot_lic_farmer_aadhaar_no_get;
    /**
     * Every request method replaces this field before starting its task, and the reply handlers
     * and onError dismiss whichever instance is current. Only one request should therefore be
     * outstanding at a time, so that each dialog can still be reached for dismissal.
     */
    private ProgressDialog progressDialog;
    private LinearLayout hide_lnout_lic_ppb_no_get;
    private Spinner lic_village_spin;
    /**
     * Display names for the village spinner. Index 0 holds the prompt, so spinner position p
     * corresponds to row p - 1 of the village list captured by the spinner's listener.
     */
    private List<String> villageNamesList;

    private LinearLayout hide_lnlt_lic_farmer_details;
    private LinearLayout hide_lnlt_lic_farmer_nominee_details;
    private LinearLayout hide_lic_reset_submit_btns_lnout;
    /**
     * The header back arrow; its click handler is set in onCreate, not in initializeViews.
     */
    private ImageView backImgView;
    /**
     * Inline message line under the lookup row. It shows server messages for failed or ineligible
     * fetches and is hidden and emptied at the start of every new lookup.
     */
    private TextView lic_data_error_txt;
    /**
     * Shows the enrollment date from the last fetched record. That same value is the reference
     * date for the age computed in the DOB watcher.
     */
    private TextView lic_applicant_enrollment_date;

    /**
     * Takes only the trailing digits of the PPB number. The village-specific prefix is shown
     * separately in lic_ppb_no_prefix and joined to these digits when a lookup is made.
     */
    private EditText lic_ppbno_edt;
    private TextView lic_ppb_no_prefix;

    /**
     * Name inputs. Each person's name is split into a surname field and a last-name field, and the
     * father and husband pairs are mutually exclusive in validateLICFarmerDetails.
     */
    private EditText lic_farmer_surname_edt, lic_farmer_last_name_edt, lic_farmer_fathers_surname_edt, lic_farmer_fathers_last_name_edt;
    /**
     * Titles above the last-name fields. For records with status "N", they also carry the server's
     * stored name as a hint.
     */
    private TextView lic_farmer_last_name_title_txt, lic_farmer_fathers_last_name_title_txt;
    private EditText lic_farmer_husband_surname_edt, lic_farmer_husband_name_edt;
    private TextView lic_farmer_husband_name_title_txt;
    /**
     * Date of birth typed as DD/MM/YYYY. Its watcher validates the date and fills lic_age_txt once
     * ten characters are present.
     */
    private EditText lic_dob_edt;
    private TextView lic_age_txt;

    /**
     * The three "_get_" chunks belong to the lookup row and hold an optional Aadhaar number that
     * is sent with the fetch. The plain chunks below belong to the farmer form, are required, and
     * are sent in the JSON.
     */
    private EditText lic_farmer_aaddhar_no_first_get_edt;
    private EditText lic_farmer_aaddhar_no_first_edt;
    private EditText lic_farmer_aaddhar_no_second_get_edt;
    private EditText lic_farmer_aaddhar_no_second_edt;
    private EditText lic_farmer_aaddhar_no_third_get_edt;
    private EditText lic_farmer_aaddhar_no_third_edt;
    private EditText lic_mob_no_edt, lic_farmer_address_edt, lic_farmer_pincode_edt, lic_nominee_name_edt;
    private EditText lic_nominee_age_edt;

    /**
     * Parallel caste lists. Index 0 holds the prompt and the code "0", and index i > 0 holds the
     * name and code of master row i - 1, so a spinner position is also a valid index into the code
     * list.
     */
    private List<String> categoryCasteList;
    private List<String> categoryCasteCodeList;
    private Spinner category_lic_spin;
    /**
     * Current caste spinner position. Zero means nothing is chosen, and validateLICFarmerDetails
     * rejects the form in that case.
     */
    private int category_lic_spinPostion = 0;
    private List<CasteMst> categoryCasteMstDataList;
    /**
     * Appointee rows for a nominee under 18. The nominee-age watcher shows them for ages below 18,
     * and for ages of 18 or more it hides them and clears their contents.
     */
    private LinearLayout hide_linear_layout_guardian_name;
    private LinearLayout hide_linear_layout_guardian_relationship;
    private EditText lic_appointee_guardian_name_edt;
    private Spinner lic_appointee_relationship_nominee_spin;
    private LinearLayout hide_linear_layout_appointee_aadhaar_no;
    private EditText lic_appointee_nominee_aaddhar_no_first_edt, lic_appointee_nominee_aaddhar_no_second_edt, lic_appointee_nominee_aaddhar_no_third_edt;

    /**
     * Nominee Aadhaar, typed as three four-character chunks. It is required for every full
     * submission, whatever the nominee's age.
     */
    private EditText lic_farmer_nominee_aaddhar_no_first_edt, lic_farmer_nominee_aaddhar_no_second_edt, lic_farmer_nominee_aaddhar_no_third_edt;
    private EditText lic_nominee_mob_no_edt;

    /**
     * Same-address checkbox. Ticking it copies the farmer's address and PIN into the nominee
     * fields and locks them, and editing the farmer's address or PIN unticks it again.
     */
    private CheckBox checkboxLicAddressSameNominee;
    private EditText lic_nominee_address_edt, lic_nominee_pincode_edt;

    /**
     * Both relationship spinners share these two lists. The nominee builder and the appointee
     * builder each replace them, and both spinners' listeners and the form filler look codes up
     * here. Each builder fills them from getAllRelationshipData using the same layout: a prompt
     * with code "0" at index 0, followed by the rows in order.
     */
    private List<String> relationshipList;
    private List<String> relationshipCodeList;
    private Spinner lic_relationship_nominee_spin;
    /**
     * Spinner positions checked by validateLICNomineeDetails. Position 0 means the prompt is still
     * showing.
     */
    private int lic_relationship_nominee_spinPostion = 0;
    private int lic_appointee_relationship_nominee_spinPostion = 0;
    /**
     * Codes sent in the JSON. Each one holds "" while its spinner sits on the prompt, because the
     * listeners only copy a code for positions above 0.
     */
    private String categoryCasteSpinSelectedCode = "";
    private String relationshipNomineeSpinSelectedCode = "";
    private String appointeeRelationshipNomineeSpinSelectedCode = "";
    private List<RelationMst> relationshipMstDataList;
    /**
     * radioGroupLIC is a radio-button alternative to the same-address checkbox, and both of them
     * write nomineeAddressType. The other two groups drive the surname requirement and the gender
     * code.
     */
    private RadioGroup radioGroupLIC, radioGroupFarmerHasFirstNameLIC, radioGroupGenderLIC;
    private RadioButton radio_btn_lic_address_same, radio_btn_lic_address_not_same, radio_btn_lic_FarmerHasFirstName_yes, radio_btn_lic_FarmerHasFirstName_no;
    private RadioButton radio_btn_lic_gender_male, radio_btn_lic_gender_female, radio_btn_lic_gender_transgender;

    private List<String> mandalNamesList;

    /**
     * The eligible/ineligible question section. It is shown only when a fetched record has status
     * "N".
     */
    private LinearLayout hide_lnlt_lic_farmer_eligible;
    /**
     * The reason block shown after answering "not eligible". It holds the reason spinner and,
     * depending on the reason, the remarks row and the extra Aadhaar chunks.
     */
    private LinearLayout hide_lyot_farmer_eligible;
    /**
     * Remarks row. It is visible only while the chosen reason's name is "Others", compared without
     * regard to case.
     */
    private LinearLayout hide_lyot_lic_farmer_eligible_remarks;

    private RadioGroup radioGroupFarmerEligibleLIC;
    private RadioButton radio_btn_lic_farmer_eligible_yes, radio_btn_lic_farmer_eligible_no;
    private Spinner reason_farmer_eligible_lic_spin;
    private List<String> reasonNameList;
    private List<String> reasonCodeList;
    /**
     * Reason master rows. Their descriptions and codes are copied into reasonNameList and
     * reasonCodeList behind a prompt at index 0.
     */
    private List<LICIEReasonMst> licieReasonMstsList = new ArrayList<>();
    private EditText lic_farmer_eligible_remarks_edt;
    /**
     * Reason spinner state. Position 0 is the prompt. The selected code decides whether the extra
     * Aadhaar block is required (code "6"), and the selected name decides whether remarks are
     * required ("Others").
     */
    private int reason_farmer_eligible_lic_spinPosition = 0;
    private String reason_farmer_eligible_lic_spinSelectedCode = "", reason_farmer_eligible_lic_spinSelectedName = "";
    /**
     * Set to "Y" or "N" by the first-name radio group. "Y" makes the farmer's surname a required
     * field in validateLICFarmerDetails.
     */
    private String radioBtnFarmerHasFirstNameStr = "Y";

    private String radioBtnStr = "";
    /**
     * Sent as ChkSameAddr. "Y" means the nominee shares the farmer's address, and "N" means the
     * nominee's address must be typed and is then validated. The starting value "NS" matches
     * neither. A fetched record replaces it through assignValuesToLICSchemeForm, which writes "Y"
     * or "N".
     */
    private String nomineeAddressType = "NS";

    /**
     * Read-only labels filled from the fetched record. PPBNo in the JSON is read back from
     * lic_ppb_no_txt, not from the typed digits.
     */
    private TextView lic_dist_name_txt, lic_mandal_name_txt, lic_village_name_txt, lic_ppb_no_txt;
    /**
     * Copies of the record's identity shown inside the ineligibility block, so the user sees whom
     * the reason applies to.
     */
    private TextView lic_ineligible_dist_name_txt, lic_ineligible_mandal_name_txt, lic_ineligible_village_name_txt, lic_ineligible_farmer_last_name_txt, lic_ineligible_farmer_fathers_last_name_txt, lic_ineligible_ppb_no_txt;


    private DatabaseHelper db;
    /**
     * The village spinner fills these values. ppbNoPrefixStr is placed in front of the typed PPB
     * digits when remarks are submitted. The success handlers clear the three codes but keep the
     * prefix and the spinner's selection.
     */
    private String selectedVillCodeStr = "", selectedVillMandCodeStr = "", selectedVillDistCodeStr = "", ppbNoPrefixStr = "";
    /**
     * Gender master rows. The three gender radios are bound to entries 0, 1 and 2, so the table
     * must hold at least three rows, in the same order as the radios.
     */
    private List<GenderMst> genderMstsList = new ArrayList<>();

    /**
     * Aadhaar chunks inside the ineligibility block. They are read and checked only when the
     * chosen reason code is "6".
     */
    private EditText lic_ineligible_farmer_aaddhar_no_first_edt, lic_ineligible_farmer_aaddhar_no_second_edt, lic_ineligible_farmer_aaddhar_no_third_edt;
    private LinearLayout hide_lyot_lic_ineligible_farmer_aadhaar_no;

    /**
     * Gender code sent in the JSON. It stays "" until a radio is checked or a fetched record
     * supplies "1", "2" or "3", and an empty value blocks a full submission.
     */
    private String genderType = "";
    /**
     * Set to "Y" or "N" by the eligibility radios and emptied at each lookup.
     * updateLicSchemeDetails runs the full validation only when it is "Y".
     */
    private String farmerEligibleType = "";

    /**
     * Passed unchanged as the second constructor argument of the GetFarmerDtlsLIC task.
     */
    private int activityVal = 2;
    /**
     * Holds the parsed record. It is cleared before each successful parse, so it has at most one
     * entry.
     */
    private List<GetFarmerDtlsLICDetails> getFarmerDtlsLICDetailsList = new ArrayList<>();
    /**
     * The policy year is copied from the last fetched record and sent with both kinds of
     * submission.
     */
    private String PolicyYearStr = "";
    /**
     * The date window and enrollment date from the last fetched record. These values outlive that
     * record: the DOB watcher compares typed dates against the window and computes the age on the
     * enrollment date, and the full submission sends the window.
     */
    private String PolicyStartDtStr = "", PolicyEndDtStr = "", DOB_StartDtStr = "", DOB_EndDtStr = "", EnrollmentDtStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rythu_bandhu_licscheme);
        db = new DatabaseHelper(getApplicationContext());
        backImgView = findViewById(R.id.back_btn);
        // Opens the menu activity and finishes this one, so this screen is not left on the back
        // stack.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RythuBandhuLICScheme.this, LICNavigationMenu.class));
                finish();
            }
        });
        // All view binding and listener setup happens in initializeViews. It needs db, which is
        // assigned above.
        initializeViews();
    }

    /**
     * Binds every view and attaches its listeners. Several listeners read fields that are assigned
     * further down in this method, so nothing here may change a watched field's text or tick a
     * watched box before those assignments. The gender master must be loaded before
     * addListenerGenderRadioGroup runs, because that method labels the radios straight from it.
     */
    private void initializeViews() {
        hide_linearlayout_lic_nomination_form = findViewById(R.id.hide_linearlayout_lic_nomination_form);
        hide_lyot_lic_farmer_aadhaar_no_get = findViewById(R.id.hide_lyot_lic_farmer_aadhaar_no_get);
        lic_ppb_no_prefix = findViewById(R.id.lic_ppb_no_prefix);
        lic_ppbno_edt = findViewById(R.id.lic_ppbno_edt);
        hide_lnout_lic_ppb_no_get = findViewById(R.id.hide_lnout_lic_ppb_no_get);
        lic_village_spin = findViewById(R.id.lic_village_spin);
        // Runs before the detail sections and the error label below are bound. The spinner's
        // selection callback, which touches those views, is delivered by Android after layout,
        // once onCreate has returned.
        callVillageSpinAssignValues(lic_village_spin);
        hide_lnlt_lic_farmer_details = findViewById(R.id.hide_lnlt_lic_farmer_details);
        hide_lnlt_lic_farmer_nominee_details = findViewById(R.id.hide_lnlt_lic_farmer_nominee_details);
        hide_lic_reset_submit_btns_lnout = findViewById(R.id.hide_lic_reset_submit_btns_lnout);
        // The farmer, nominee and button sections start hidden. A fetch reply or the eligibility
        // radio reveals them.
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
        lic_data_error_txt = findViewById(R.id.lic_data_error_txt);
        // Starts hidden and empty. Only failed or ineligible fetch replies fill it.
        lic_data_error_txt.setVisibility(View.GONE);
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
        lic_age_txt = findViewById(R.id.lic_age_txt);

        // The DOB watcher is attached once here. It also fires when assignValuesToLICSchemeForm
        // writes a date programmatically.
        assignTextWatcherDOB(lic_dob_edt);

        lic_farmer_aaddhar_no_first_get_edt = findViewById(R.id.lic_farmer_aaddhar_no_first_get_edt);
        lic_farmer_aaddhar_no_second_get_edt = findViewById(R.id.lic_farmer_aaddhar_no_second_get_edt);
        lic_farmer_aaddhar_no_third_get_edt = findViewById(R.id.lic_farmer_aaddhar_no_third_get_edt);

        // The lookup Aadhaar is typed in three four-character chunks. When a chunk reaches four
        // characters, focus jumps to the next one. The third chunk has no watcher.
        lic_farmer_aaddhar_no_first_get_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is on exact length 4, so pasting more than four characters into a
                // chunk does not move the focus.
                if (s.length() == 4)
                    lic_farmer_aaddhar_no_second_get_edt.requestFocus();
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
                if (s.length() == 4)
                    lic_farmer_aaddhar_no_third_get_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lic_farmer_aaddhar_no_first_edt = findViewById(R.id.lic_farmer_aaddhar_no_first_edt);
        lic_farmer_aaddhar_no_second_edt = findViewById(R.id.lic_farmer_aaddhar_no_second_edt);
        lic_farmer_aaddhar_no_third_edt = findViewById(R.id.lic_farmer_aaddhar_no_third_edt);

        // Same four-character hand-off for the farmer form's Aadhaar chunks.
        lic_farmer_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4)
                    lic_farmer_aaddhar_no_second_edt.requestFocus();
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
                if (s.length() == 4)
                    lic_farmer_aaddhar_no_third_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lic_mob_no_edt = findViewById(R.id.lic_mob_no_edt);
        lic_farmer_address_edt = findViewById(R.id.lic_farmer_address_edt);
        lic_farmer_pincode_edt = findViewById(R.id.lic_farmer_pincode_edt);

        // Any edit to the farmer's address, including setText from the form filler, unticks the
        // same-address box and empties the copied nominee address and PIN, so the copy never lags
        // behind the farmer's text. Unticking also runs the checkbox listener, which clears and
        // re-enables those two fields again. This watcher reads checkboxLicAddressSameNominee and
        // the nominee fields, which are assigned further down.
        lic_farmer_address_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (checkboxLicAddressSameNominee.isChecked()) {
                    checkboxLicAddressSameNominee.setChecked(false);
                    lic_nominee_address_edt.setText("");
                    lic_nominee_pincode_edt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule for the farmer's PIN: changing it cancels a same-address copy so the nominee's
        // PIN does not go stale.
        lic_farmer_pincode_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (checkboxLicAddressSameNominee.isChecked()) {
                    checkboxLicAddressSameNominee.setChecked(false);
                    lic_nominee_address_edt.setText("");
                    lic_nominee_pincode_edt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        category_lic_spin = findViewById(R.id.category_lic_spin);
        // Built from the local caste master before any fetch, so assignValuesToLICSchemeForm can
        // look up a record's caste code in categoryCasteCodeList.
        callCasteSpinAssignValues(category_lic_spin);

        lic_nominee_name_edt = findViewById(R.id.lic_nominee_name_edt);
        lic_nominee_age_edt = findViewById(R.id.lic_nominee_age_edt);

        // Runs on each change to the nominee age. The appointee rows it toggles are assigned a few
        // lines below; they exist before the watcher first runs because it fires only on a later
        // text change. For example, typing 1 gives 1, which shows the appointee rows. Typing 9
        // after it gives 19, which hides them and empties their name, relationship and Aadhaar.
        lic_nominee_age_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // Parses the whole field text, not just the changed characters. A value such
                    // as 017 therefore reads as 17.
                    int nomineeAgeInt = Integer.valueOf(lic_nominee_age_edt.getText().toString().trim()).intValue();

                    // Below 18 the appointee's name, relationship and Aadhaar become visible, and
                    // validateLICNomineeDetails then requires them.
                    if (nomineeAgeInt < 18) {
                        hide_linear_layout_guardian_name.setVisibility(View.VISIBLE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.VISIBLE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.VISIBLE);
                    } else {
                        hide_linear_layout_guardian_name.setVisibility(View.GONE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.GONE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.GONE);

                        // Hiding the rows is not enough: their values would still be serialised by
                        // getJSONStr. So the name, the spinner and the Aadhaar chunks are emptied,
                        // and the spinner is rebuilt so its position and code return to the
                        // prompt.
                        lic_appointee_guardian_name_edt.setText("");
                        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);
                        lic_appointee_relationship_nominee_spinPostion = 0;
                        appointeeRelationshipNomineeSpinSelectedCode = "";
                        lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_third_edt.setText("");
                    }
                } else {
                    // Reached when the field is empty. An empty text skips the parse, so clearing
                    // the age leaves the appointee rows in whatever state they were.
                    String nomineeAgeVal = lic_nominee_age_edt.getText().toString().trim();
                    if (!nomineeAgeVal.isEmpty()) {
                        int nomineeAgeInt = Integer.valueOf(nomineeAgeVal).intValue();
                        if (nomineeAgeInt == 0) {
                            lic_nominee_age_edt.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These appointee views are bound after the age watcher that uses them. That order works
        // only because the watcher runs on later edits.
        hide_linear_layout_guardian_name = findViewById(R.id.hide_linear_layout_guardian_name);
        hide_linear_layout_guardian_relationship = findViewById(R.id.hide_linear_layout_guardian_relationship);
        lic_appointee_guardian_name_edt = findViewById(R.id.lic_nominee_guardian_name_edt);
        lic_appointee_relationship_nominee_spin = findViewById(R.id.lic_guardian_relationship_nominee_spin);
        hide_linear_layout_appointee_aadhaar_no = findViewById(R.id.hide_linear_layout_appointee_aadhaar_no);
        lic_appointee_nominee_aaddhar_no_first_edt = findViewById(R.id.lic_appointee_nominee_aaddhar_no_first_edt);
        lic_appointee_nominee_aaddhar_no_second_edt = findViewById(R.id.lic_appointee_nominee_aaddhar_no_second_edt);
        lic_appointee_nominee_aaddhar_no_third_edt = findViewById(R.id.lic_appointee_nominee_aaddhar_no_third_edt);

        lic_appointee_nominee_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4)
                    lic_appointee_nominee_aaddhar_no_second_edt.requestFocus();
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
                if (s.length() == 4)
                    lic_appointee_nominee_aaddhar_no_third_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The nominee Aadhaar chunks get the same four-character focus hand-off as the other
        // Aadhaar rows.
        lic_farmer_nominee_aaddhar_no_first_edt = findViewById(R.id.lic_farmer_nominee_aaddhar_no_first_edt);
        lic_farmer_nominee_aaddhar_no_second_edt = findViewById(R.id.lic_farmer_nominee_aaddhar_no_second_edt);
        lic_farmer_nominee_aaddhar_no_third_edt = findViewById(R.id.lic_farmer_nominee_aaddhar_no_third_edt);

        lic_farmer_nominee_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4)
                    lic_farmer_nominee_aaddhar_no_second_edt.requestFocus();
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
                if (s.length() == 4)
                    lic_farmer_nominee_aaddhar_no_third_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lic_nominee_mob_no_edt = findViewById(R.id.lic_nominee_mob_no_edt);

        checkboxLicAddressSameNominee = findViewById(R.id.checkbox_lic_address_same_nominee);

        // Ticking copies the farmer's address and PIN into the nominee fields and disables them.
        // Unticking empties and re-enables them. Both paths set nomineeAddressType, which decides
        // whether validateLICNomineeDetails checks the nominee address.
        checkboxLicAddressSameNominee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioBtnStr = "Same";
                    nomineeAddressType = "Y";
                    // Copies the trimmed farmer text at the moment of ticking. Later farmer edits
                    // are caught by the farmer-address watchers, which untick the box.
                    lic_nominee_address_edt.setText("" + lic_farmer_address_edt.getText().toString().trim());
                    lic_nominee_address_edt.setEnabled(false);

                    lic_nominee_pincode_edt.setText("" + lic_farmer_pincode_edt.getText().toString().trim());
                    lic_nominee_pincode_edt.setEnabled(false);
                } else {
                    // Reached both when the user unticks and when the farmer-address watchers
                    // untick programmatically.
                    radioBtnStr = "Not-Same";
                    nomineeAddressType = "N";
                    lic_nominee_address_edt.setText("");
                    lic_nominee_address_edt.setEnabled(true);
                    lic_nominee_pincode_edt.setText("");
                    lic_nominee_pincode_edt.setEnabled(true);
                }
            }
        });

        // The outer nomination form is visible from the start. Only its inner sections are toggled
        // later.
        hide_linearlayout_lic_nomination_form.setVisibility(View.VISIBLE);
        lic_nominee_address_edt = findViewById(R.id.lic_nominee_address_edt);
        lic_nominee_pincode_edt = findViewById(R.id.lic_nominee_pincode_edt);

        lic_relationship_nominee_spin = findViewById(R.id.lic_relationship_nominee_spin);
        // The nominee spinner is built first and the appointee spinner second. The shared
        // relationship lists therefore end up as the appointee builder left them, with the same
        // codes at the same positions.
        callRelationshipSpinAssignValues(lic_relationship_nominee_spin);
        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);

        // The list is replaced wholesale by the master data on the next line. It must be loaded
        // before addListenerGenderRadioGroup, which reads entries 0 to 2 immediately.
        if (genderMstsList.size() > 0)
            genderMstsList = new ArrayList<>();
        genderMstsList = db.getAllGenderData();

        // Attaches the remaining radio-group listeners. None of them fires during setup, because
        // the only programmatic check, on the first-name "Yes" radio, happens before its listener
        // is attached.
        addListenerFarmerHasFirstNameRadioGroup();
        addListenerRadioGroup();
        addListenerGenderRadioGroup();

        hide_lnlt_lic_farmer_eligible = findViewById(R.id.hide_lnlt_lic_farmer_eligible);
        // The eligibility question stays hidden until a fetched record has status "N".
        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

        hide_lyot_farmer_eligible = findViewById(R.id.hide_lyot_farmer_eligible);
        // The reason block appears only after the user answers "not eligible".
        hide_lyot_farmer_eligible.setVisibility(View.GONE);

        hide_lyot_lic_farmer_eligible_remarks = findViewById(R.id.hide_lyot_lic_farmer_eligible_remarks);

        lic_farmer_eligible_remarks_edt = findViewById(R.id.lic_farmer_eligible_remarks_edt);

        reason_farmer_eligible_lic_spin = findViewById(R.id.reason_farmer_eligible_lic_spin);

        lic_ineligible_dist_name_txt = findViewById(R.id.lic_ineligible_dist_name_txt);
        lic_ineligible_mandal_name_txt = findViewById(R.id.lic_ineligible_mandal_name_txt);
        lic_ineligible_village_name_txt = findViewById(R.id.lic_ineligible_village_name_txt);
        lic_ineligible_farmer_last_name_txt = findViewById(R.id.lic_ineligible_farmer_last_name_txt);
        lic_ineligible_farmer_fathers_last_name_txt = findViewById(R.id.lic_ineligible_farmer_fathers_last_name_txt);
        lic_ineligible_ppb_no_txt = findViewById(R.id.lic_ineligible_ppb_no_txt);
        lic_ineligible_farmer_aaddhar_no_first_edt = findViewById(R.id.lic_ineligible_farmer_aaddhar_no_first_edt);
        lic_ineligible_farmer_aaddhar_no_second_edt = findViewById(R.id.lic_ineligible_farmer_aaddhar_no_second_edt);
        lic_ineligible_farmer_aaddhar_no_third_edt = findViewById(R.id.lic_ineligible_farmer_aaddhar_no_third_edt);

        // The ineligibility Aadhaar chunks use the same four-character focus hand-off.
        lic_ineligible_farmer_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4)
                    lic_ineligible_farmer_aaddhar_no_second_edt.requestFocus();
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
                if (s.length() == 4)
                    lic_ineligible_farmer_aaddhar_no_third_edt.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Shown only while the chosen reason code is "6". The reason spinner listener toggles it.
        hide_lyot_lic_ineligible_farmer_aadhaar_no = findViewById(R.id.hide_lyot_lic_ineligible_farmer_aadhaar_no);

        // Built after every view its listener touches has been bound: the remarks row, the extra
        // Aadhaar block and its three chunks.
        assignFarmerEligibleReasongSpinValues(reason_farmer_eligible_lic_spin);
        addListenerFarmerEligibleRadioGroup();
    }

    /**
     * Validates a date of birth as soon as it reaches ten characters, the length of DD/MM/YYYY,
     * and fills the age label. A date that fails Utility.validateDate or either
     * Utility.compareDates test against the window from the last fetch is wiped, with an alert.
     * The wipe fires this watcher again with length 0, which does nothing.
     * assignValuesToLICSchemeForm also writes dates here, so fetched dates go through the same
     * checks.
     */
    private void assignTextWatcherDOB(EditText lic_dob_edt) {
        lic_dob_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int edtVal = s.length();
                Log.d(TAG, "edtVal: " + edtVal);
                // Only the ten-character state is checked. Shorter partial input is ignored until
                // the date is complete.
                if (edtVal == 10) {
                    String enteredDOBStr = s.toString().trim();
                    try {
                        // A date in the right format but not a real date is rejected before the
                        // range checks run.
                        if (!Utility.validateDate(enteredDOBStr)) {
                            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Required valid Date Of Birth", true);
                            lic_dob_edt.setText("");
                            return;
                        }
                        // A true result from compareDates against the window start, with mode 1,
                        // rejects the date. The alert names both ends of the window from the last
                        // fetch.
                        if (Utility.compareDates(DOB_StartDtStr, enteredDOBStr, 1)) {
                            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Date Of Birth should be between" + DOB_StartDtStr + "  and " + DOB_EndDtStr + ", both days inclusive)", true);
                            lic_dob_edt.setText("");
                            return;
                        }

                        // The second bound: a true result from compareDates against the window
                        // end, with mode 0, rejects the date.
                        if (Utility.compareDates(DOB_EndDtStr, enteredDOBStr, 0)) {
                            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Date Of Birth should be on or before " + DOB_EndDtStr, true);
                            lic_dob_edt.setText("");
                            return;
                        }

                        // Splits the date on "/" into day, month and year. For "15/06/1980",
                        // getAge receives 1980, 5 and 15 (the month lowered by one to zero-based
                        // form) plus the enrollment date from the last fetch as the reference.
                        String enterDOBSplit[] = enteredDOBStr.split("/");
                        String ageStr = "" + Utility.getAge(Integer.valueOf(enterDOBSplit[2]), Integer.valueOf(enterDOBSplit[1]) - 1, Integer.valueOf(enterDOBSplit[0]), EnrollmentDtStr);

                        // This age is only provisional when the form filler is running, because it
                        // writes the record's own age right after the date.
                        lic_age_txt.setText("" + ageStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Rebuilds the caste name and code lists from the local master and hands them to
     * Utility.assignArrayAdpListToSpin. The success handlers call it again, resetting the position
     * and code fields themselves. The listener stores the position and maps it to a code, with
     * position 0 giving "".
     */
    private void callCasteSpinAssignValues(Spinner category_lic_spin) {
        categoryCasteList = new ArrayList<String>();
        categoryCasteList.add("Select Caste Category");
        categoryCasteCodeList = new ArrayList<String>();
        categoryCasteCodeList.add("0");

        // A fresh query on every call, so a rebuild picks up whatever the caste table holds at
        // that moment.
        categoryCasteMstDataList = db.getAllCasteData();

        // Names and codes are appended from the same rows in the same order, keeping the two lists
        // aligned behind their shared prompt entry.
        for (int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteList.add(categoryCasteMstDataList.get(i).getCasteName());
        }

        for (int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteCodeList.add(categoryCasteMstDataList.get(i).getCasteCode());
        }

        Utility.assignArrayAdpListToSpin(RythuBandhuLICScheme.this, categoryCasteList, category_lic_spin);

        category_lic_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category_lic_spinPostion = position;
                // Example: position 2 reads categoryCasteCodeList.get(2), which is the code of the
                // second caste row. Position 0 yields "", and validation rejects it.
                if (category_lic_spinPostion > 0) {
                    categoryCasteSpinSelectedCode = categoryCasteCodeList.get(category_lic_spinPostion);
                } else {
                    categoryCasteSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the nominee relationship spinner on top of the shared relationship lists. Its
     * listener records the position, and the code for positions above 0, in the nominee fields
     * that getJSONStr and validateLICNomineeDetails read.
     */
    private void callRelationshipSpinAssignValues(Spinner lic_relationship_nominee_spin) {
        relationshipList = new ArrayList<String>();
        relationshipList.add("Select Nominee Relationship");
        relationshipCodeList = new ArrayList<String>();
        relationshipCodeList.add("0");

        relationshipMstDataList = db.getAllRelationshipData();

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipList.add(relationshipMstDataList.get(i).getRelationName());
        }

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipCodeList.add(relationshipMstDataList.get(i).getRelationCode());
        }

        Utility.assignArrayAdpListToSpin(RythuBandhuLICScheme.this, relationshipList, lic_relationship_nominee_spin);

        // Looks the code up in relationshipCodeList when the user picks, so it reads whichever
        // list the latest builder left. Both builders produce the same codes at the same
        // positions.
        lic_relationship_nominee_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lic_relationship_nominee_spinPostion = position;
                if (lic_relationship_nominee_spinPostion > 0) {
                    relationshipNomineeSpinSelectedCode = relationshipCodeList.get(lic_relationship_nominee_spinPostion);
                } else {
                    relationshipNomineeSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the appointee relationship spinner the same way as the nominee spinner, with a
     * different prompt. It replaces the shared relationship lists, and its listener writes only
     * the appointee position and code. The age watcher and the success handlers call it again to
     * return the spinner to its prompt.
     */
    private void callAppointeeRelationshipSpinAssignValues(Spinner lic_appointee_relationship_nominee_spin) {
        relationshipList = new ArrayList<String>();
        relationshipList.add("Select Appointee Relationship");
        relationshipCodeList = new ArrayList<String>();
        relationshipCodeList.add("0");

        relationshipMstDataList = db.getAllRelationshipData();

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipList.add(relationshipMstDataList.get(i).getRelationName());
        }

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipCodeList.add(relationshipMstDataList.get(i).getRelationCode());
        }

        Utility.assignArrayAdpListToSpin(RythuBandhuLICScheme.this, relationshipList, lic_appointee_relationship_nominee_spin);

        // The selection is kept in its own pair of fields, so the nominee's and the appointee's
        // relationship choices stay independent even though they share the code list.
        lic_appointee_relationship_nominee_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lic_appointee_relationship_nominee_spinPostion = position;
                if (lic_appointee_relationship_nominee_spinPostion > 0) {
                    appointeeRelationshipNomineeSpinSelectedCode = relationshipCodeList.get(lic_appointee_relationship_nominee_spinPostion);
                } else {
                    appointeeRelationshipNomineeSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the ineligibility reason spinner. Picking a reason named "Others" (compared without
     * regard to case) shows the remarks row, and picking code "6" shows the extra Aadhaar block.
     * Moving off code "6", or back to the prompt, hides that block and empties its three chunks,
     * so digits left from an earlier choice are not kept.
     */
    private void assignFarmerEligibleReasongSpinValues(Spinner reason_farmer_eligible_lic_spin) {
        reasonNameList = new ArrayList<String>();
        reasonNameList.add("Select Reason");
        reasonCodeList = new ArrayList<String>();
        reasonCodeList.add("0");

        // The reason master replaces the empty list assigned at the field declaration.
        licieReasonMstsList = db.getAllLIC_IE_ReasonData();

        for (int i = 0; i < licieReasonMstsList.size(); i++) {
            reasonNameList.add(licieReasonMstsList.get(i).getReasonDesc());
        }

        for (int i = 0; i < licieReasonMstsList.size(); i++) {
            reasonCodeList.add(licieReasonMstsList.get(i).getResonCode());
        }

        // Names are shown and codes are kept in parallel, with the same prompt-at-index-0
        // alignment as the caste lists.
        Utility.assignArrayAdpListToSpin(RythuBandhuLICScheme.this, reasonNameList, reason_farmer_eligible_lic_spin);

        reason_farmer_eligible_lic_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name and the code are both refreshed for any position above 0. The remarks
                // and Aadhaar checks below each read one of them.
                reason_farmer_eligible_lic_spinPosition = position;
                if (reason_farmer_eligible_lic_spinPosition > 0) {
                    reason_farmer_eligible_lic_spinSelectedName = reasonNameList.get(reason_farmer_eligible_lic_spinPosition);
                    reason_farmer_eligible_lic_spinSelectedCode = reasonCodeList.get(reason_farmer_eligible_lic_spinPosition);

                    // Matched on the displayed name, not the code, so the remarks requirement
                    // follows the master table's description text.
                    if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
                        hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.VISIBLE);
                    } else {
                        hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.GONE);
                    }
                    // Matched on the code string "6". The same comparison gates validation in
                    // validateLICFarmerNotEligibleDetails and the reason text in
                    // callLICUpdateRemarksWS.
                    if (reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6")) {
                        hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.VISIBLE);
                    } else {
                        hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.GONE);
                        lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                    }
                } else {
                    // Returning to the prompt empties the code and hides both optional rows.
                    // validateLICFarmerNotEligibleDetails then stops at its "Select Reason" alert.
                    reason_farmer_eligible_lic_spinSelectedCode = "";
                    hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.GONE);
                    hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.GONE);
                    lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                    lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                    lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Loads the villages this user may pick. District and mandal codes come from shared
     * preferences, with fixed fallback codes when a value is missing, empty, "anyType{}" or "0". A
     * usable cluster code narrows the list to that cluster. The selection listener resolves the
     * village, sets the PPB prefix, and resets the whole lookup and form so that nothing from the
     * previous village carries over.
     */
    private void callVillageSpinAssignValues(Spinner lic_village_spin) {
        // All three values are read from Utility.getSharedPreferences with "" as the default, so a
        // missing key behaves like an empty one.
        String distCode = Utility.getSharedPreferences(RythuBandhuLICScheme.this).getString("DistCode", "");
        String mandCode = Utility.getSharedPreferences(RythuBandhuLICScheme.this).getString("MandCode", "");
        String clusterCode = Utility.getSharedPreferences(RythuBandhuLICScheme.this).getString("ClusterCode", "");


        // "anyType{}" is the text form ksoap2 gives an empty SOAP value, so here it counts as
        // missing, the same as "" and "0".
        if (distCode == null || distCode.isEmpty() || distCode.equalsIgnoreCase("anyType{}") || distCode.equalsIgnoreCase("0")) {
            distCode = "13";
        }
        if (mandCode == null || mandCode.isEmpty() || mandCode.equalsIgnoreCase("anyType{}") || mandCode.equalsIgnoreCase("0")) {
            mandCode = "1";
        }

        // Mandal names for the district are collected into mandalNamesList. The village list below
        // is chosen from the district, mandal and cluster codes alone.
        db.getAllDistrictData();
        List<Mandal> mandalListData = db.getAllMandalData(distCode);

        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");

        for (int i = 0; i < mandalListData.size(); i++) {
            mandalNamesList.add(mandalListData.get(i).getMandName());
        }

        List<Village> villListData;

        // The cluster filter applies only when the preference holds a real code. Otherwise every
        // village of the district and mandal is listed.
        if (clusterCode != null && !clusterCode.isEmpty() && !clusterCode.equalsIgnoreCase("anyType{}") && !clusterCode.equalsIgnoreCase("0")) {
            villListData = db.getAllVillageBasedOnClusterData(distCode, mandCode, clusterCode);
        } else {
            villListData = db.getAllVillageData(distCode, mandCode);
        }

        // The prompt at index 0 is why the listener subtracts one from the position.
        villageNamesList = new ArrayList<String>();
        villageNamesList.add("Select Village");

        for (int i = 0; i < villListData.size(); i++) {
            villageNamesList.add(villListData.get(i).getVillName());
        }

        // With no villages, the adapter is not set and the spinner has no items to select.
        if (villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(RythuBandhuLICScheme.this, villageNamesList, lic_village_spin);
        }

        // The listener captures villListData from this call, so later rebuilds of other spinners
        // do not affect which village a position maps to.
        lic_village_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 0 is the prompt. Position 3 reads villListData.get(2), the
                // third village row, whose codes and PPB prefix become the current selection.
                if (position > 0) {
                    selectedVillCodeStr = villListData.get(position - 1).getVillCode();
                    selectedVillMandCodeStr = villListData.get(position - 1).getMandCode();
                    selectedVillDistCodeStr = villListData.get(position - 1).getDistCode();
                    // The prefix is kept in ppbNoPrefixStr for the remarks submission and shown in
                    // lic_ppb_no_prefix, which getPPBLICDetails reads when building the lookup
                    // number.
                    ppbNoPrefixStr = villListData.get(position - 1).getPPBNO_Prefix();
                    // A village with no PPB prefix still resets the screen and reopens the lookup
                    // rows, but its prefix label stays blank and an alert says the village has no
                    // data.
                    if (TextUtils.isEmpty(ppbNoPrefixStr)) {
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

                        // The lookup rows are hidden with everything else and then shown again,
                        // leaving only the PPB and Aadhaar lookup rows visible.
                        hide_lnout_lic_ppb_no_get.setVisibility(View.VISIBLE);
                        hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.VISIBLE);

                        // Thirty empty strings blank every form field. With an empty status and an
                        // empty same-address flag, the filler also empties the last-name fields
                        // and sets nomineeAddressType to "N".
                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "",
                                "", "", "", "");
                        // Shown after the form is blanked, so the alert appears over an empty
                        // screen.
                        Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Selected village does not contain data.", true);
                    } else {
                        // The label is cleared before the new prefix is written. The lookup joins
                        // the label text to the typed digits, so the label must never keep the
                        // previous village's prefix.
                        lic_ppb_no_prefix.setText("");
                        lic_ppb_no_prefix.setText("" + ppbNoPrefixStr);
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

                        // The same reset as the no-prefix branch, without the alert, leaves a
                        // clean form for the newly chosen village.
                        assignValuesToLICSchemeForm("", "", "", "", "",
                                "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "",
                                "", "", "", "");
                    }
                } else {
                    // Choosing the prompt hides the lookup rows as well. No PPB can be entered
                    // until a village is picked.
                    lic_data_error_txt.setVisibility(View.GONE);
                    lic_data_error_txt.setText("");
                    hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.GONE);
                    hide_lnout_lic_ppb_no_get.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                    hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                    assignValuesToLICSchemeForm("", "", "", "", "",
                            "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "",
                            "", "", "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The "Yes" radio is checked before the listener is attached, which matches the initial "Y" in
     * radioBtnFarmerHasFirstNameStr without firing a callback. Choosing "No" empties and disables
     * the surname field, and validateLICFarmerDetails then skips the surname check.
     */
    private void addListenerFarmerHasFirstNameRadioGroup() {
        radioGroupFarmerHasFirstNameLIC = (RadioGroup) findViewById(R.id.radioGroupFarmerHasFirstNameLIC);
        radio_btn_lic_FarmerHasFirstName_yes = (RadioButton) findViewById(R.id.radio_btn_lic_FarmerHasFirstName_yes);
        radio_btn_lic_FarmerHasFirstName_no = (RadioButton) findViewById(R.id.radio_btn_lic_FarmerHasFirstName_no);

        radio_btn_lic_FarmerHasFirstName_yes.setChecked(true);

        radioGroupFarmerHasFirstNameLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's checked id rather than the callback argument. The two agree
                // when the user taps a radio.
                int selectedId = radioGroupFarmerHasFirstNameLIC.getCheckedRadioButtonId();

                switch (selectedId) {
                    case R.id.radio_btn_lic_FarmerHasFirstName_yes:
                        radioBtnFarmerHasFirstNameStr = "Y";
                        lic_farmer_surname_edt.setEnabled(true);
                        break;
                    case R.id.radio_btn_lic_FarmerHasFirstName_no:
                        radioBtnFarmerHasFirstNameStr = "N";
                        lic_farmer_surname_edt.setText("");
                        lic_farmer_surname_edt.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Radio-button version of the same-address checkbox. "Same" copies the farmer's address and
     * PIN into the nominee fields and disables them; "not same" empties and enables them. Both
     * choices set nomineeAddressType, which validateLICNomineeDetails reads.
     */
    private void addListenerRadioGroup() {
        radioGroupLIC = (RadioGroup) findViewById(R.id.radioGroupLIC);
        radio_btn_lic_address_same = (RadioButton) findViewById(R.id.radio_btn_lic_address_same);
        radio_btn_lic_address_not_same = (RadioButton) findViewById(R.id.radio_btn_lic_address_not_same);
        radioGroupLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectedId = radioGroupLIC.getCheckedRadioButtonId();

                // After clearCheck, getCheckedRadioButtonId returns -1, which falls to the default
                // case and leaves the nominee fields alone.
                switch (selectedId) {
                    case R.id.radio_btn_lic_address_same:
                        radioBtnStr = "Same";
                        nomineeAddressType = "Y";

                        lic_nominee_address_edt.setText("" + lic_farmer_address_edt.getText().toString().trim());
                        lic_nominee_address_edt.setEnabled(false);

                        lic_nominee_pincode_edt.setText("" + lic_farmer_pincode_edt.getText().toString().trim());
                        lic_nominee_pincode_edt.setEnabled(false);
                        break;
                    case R.id.radio_btn_lic_address_not_same:
                        radioBtnStr = "Not-Same";
                        nomineeAddressType = "N";
                        lic_nominee_address_edt.setText("");
                        lic_nominee_address_edt.setEnabled(true);
                        lic_nominee_pincode_edt.setText("");
                        lic_nominee_pincode_edt.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Labels the three gender radios from master rows 0, 1 and 2, and maps each checked radio back
     * to that row's code. Radio order and master row order must therefore agree, and a master with
     * fewer than three rows makes List.get throw during setup.
     */
    private void addListenerGenderRadioGroup() {
        radioGroupGenderLIC = (RadioGroup) findViewById(R.id.radioGroupGenderLIC);
        radio_btn_lic_gender_male = (RadioButton) findViewById(R.id.radio_btn_lic_gender_male);
        radio_btn_lic_gender_female = (RadioButton) findViewById(R.id.radio_btn_lic_gender_female);
        radio_btn_lic_gender_transgender = (RadioButton) findViewById(R.id.radio_btn_lic_gender_transgender);

        // Labels come from the master table rather than the layout, so the text shown and the code
        // sent both come from the same row.
        radio_btn_lic_gender_male.setText(genderMstsList.get(0).getGenderName());
        radio_btn_lic_gender_female.setText(genderMstsList.get(1).getGenderName());
        radio_btn_lic_gender_transgender.setText(genderMstsList.get(2).getGenderName());

        radioGroupGenderLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectedId = radioGroupGenderLIC.getCheckedRadioButtonId();

                // The code is taken from the same row index as the label, so the code sent always
                // matches the text the user saw on the radio.
                switch (selectedId) {
                    case R.id.radio_btn_lic_gender_male:
                        genderType = genderMstsList.get(0).getGenderCode();
                        break;
                    case R.id.radio_btn_lic_gender_female:
                        genderType = genderMstsList.get(1).getGenderCode();
                        break;
                    case R.id.radio_btn_lic_gender_transgender:
                        genderType = genderMstsList.get(2).getGenderCode();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * "Yes" resets the reason spinner and remarks, hides the reason block, and shows the farmer,
     * nominee and button sections. "No" shows the reason block and buttons and hides the detail
     * sections. Clearing the group yields no checked id and falls to the default case, so the
     * sections keep whatever state the caller set.
     */
    private void addListenerFarmerEligibleRadioGroup() {
        radioGroupFarmerEligibleLIC = (RadioGroup) findViewById(R.id.radioGroupFarmerEligibleLIC);
        radio_btn_lic_farmer_eligible_yes = (RadioButton) findViewById(R.id.radio_btn_lic_farmer_eligible_yes);
        radio_btn_lic_farmer_eligible_no = (RadioButton) findViewById(R.id.radio_btn_lic_farmer_eligible_no);
        radioGroupFarmerEligibleLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selectedId = radioGroupFarmerEligibleLIC.getCheckedRadioButtonId();

                switch (selectedId) {
                    // The reason and remarks are reset when switching to "Yes", so an
                    // ineligibility reason chosen earlier is not left selected.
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
                    case R.id.radio_btn_lic_farmer_eligible_no:
                        // "N" routes the Submit button to validateLICFarmerNotEligibleDetails.
                        farmerEligibleType = "N";
                        hide_lyot_farmer_eligible.setVisibility(View.VISIBLE);
                        hide_lyot_farmer_eligible.setVisibility(View.VISIBLE);
                        // The buttons are visible in both branches, so Submit reaches
                        // updateLicSchemeDetails whichever answer was given.
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.VISIBLE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Click handler for the lookup. It hides the form, requires at least four PPB characters, and
     * checks that any Aadhaar entered is complete and passes Verhoeff.validateVerhoeff. It then
     * clears the eligibility answer and requests the record for the village prefix plus the typed
     * digits.
     */
    public void getPPBLICDetails(View view) {

        // Trimmed before checking, so surrounding spaces neither count toward the four-character
        // minimum nor reach the server.
        String strlic_ppbno = lic_ppbno_edt.getText().toString().trim();
        // The keyboard is closed first so that error markers and the progress dialog are not
        // covered.
        Utility.callHideKeyBoard(RythuBandhuLICScheme.this);

        // Everything from a previous lookup is hidden, and the lookup Aadhaar error markers are
        // cleared, before the new input is checked.
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
        lic_data_error_txt.setVisibility(View.GONE);
        lic_data_error_txt.setText("");
        lic_farmer_aaddhar_no_first_get_edt.setError(null);
        lic_farmer_aaddhar_no_second_get_edt.setError(null);
        lic_farmer_aaddhar_no_third_get_edt.setError(null);

        // Stops before any request when the PPB field is empty, leaving only an error marker on
        // that field.
        if (TextUtils.isEmpty(strlic_ppbno)) {
            lic_ppbno_edt.setError("PPB number required");
            return;
        }
        // Example: three typed characters are rejected; four or more pass on to the request.
        if (strlic_ppbno.length() < 4) {
            lic_ppbno_edt.setError("Valid PPB number required (Last 4 digits)");
            return;
        }

        // Stays "" when no Aadhaar was typed, and the fetch is then sent with an empty Aadhaar
        // argument.
        String strlic_farmer_aadhaar_no_get = "";
        String strlic_farmer_aadhaar_no_first_get = lic_farmer_aaddhar_no_first_get_edt.getText().toString().trim();
        String strlic_farmer_aadhaar_no_second_get = lic_farmer_aaddhar_no_second_get_edt.getText().toString().trim();
        String strlic_farmer_aadhaar_no_third_get = lic_farmer_aaddhar_no_third_get_edt.getText().toString().trim();

        // The Aadhaar number is optional here; validate it only when any part was entered
        if (TextUtils.isEmpty(strlic_farmer_aadhaar_no_first_get) && TextUtils.isEmpty(strlic_farmer_aadhaar_no_second_get) && TextUtils.isEmpty(strlic_farmer_aadhaar_no_third_get)) {

        } else {
            // Once any chunk has text, all three become required. The first empty chunk gets the
            // error and the focus.
            if (TextUtils.isEmpty(strlic_farmer_aadhaar_no_first_get)) {
                lic_farmer_aaddhar_no_first_get_edt.setError("Required Aadhaar Number.");
                lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(strlic_farmer_aadhaar_no_second_get)) {
                lic_farmer_aaddhar_no_second_get_edt.setError("Required Aadhaar Number.");
                lic_farmer_aaddhar_no_second_get_edt.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(strlic_farmer_aadhaar_no_third_get)) {
                lic_farmer_aaddhar_no_third_get_edt.setError("Required Aadhaar Number.");
                lic_farmer_aaddhar_no_third_get_edt.requestFocus();
                return;
            }

            // Example: chunks of 4, 4 and 3 digits join to 11 characters, which is below 12, so
            // all three chunks are emptied for re-entry.
            strlic_farmer_aadhaar_no_get = strlic_farmer_aadhaar_no_first_get + strlic_farmer_aadhaar_no_second_get + strlic_farmer_aadhaar_no_third_get;

            if (strlic_farmer_aadhaar_no_get.length() < 12) {
                lic_farmer_aaddhar_no_first_get_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
                lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                lic_farmer_aaddhar_no_first_get_edt.setText("");
                lic_farmer_aaddhar_no_second_get_edt.setText("");
                lic_farmer_aaddhar_no_third_get_edt.setText("");
                return;
            }

            // A full-length number that fails Verhoeff.validateVerhoeff keeps its digits, so the
            // user can correct a single chunk.
            if (!Verhoeff.validateVerhoeff(strlic_farmer_aadhaar_no_get)) {
                lic_farmer_aaddhar_no_first_get_edt.setError("Invalid Aadhaar Number.");
                lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                return;
            }

        }

        // Both radios are cleared and farmerEligibleType is emptied, so an answer given for the
        // previous farmer does not carry over to the next record. The group listener ignores the
        // cleared state.
        if (radio_btn_lic_farmer_eligible_yes.isChecked()) {
            radioGroupFarmerEligibleLIC.clearCheck();
            farmerEligibleType = "";
        }

        if (radio_btn_lic_farmer_eligible_no.isChecked()) {
            radioGroupFarmerEligibleLIC.clearCheck();
            farmerEligibleType = "";
        }


        // The reason block is hidden again here, because clearing the radios alone does not change
        // any section's visibility.
        hide_lyot_farmer_eligible.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        // The prefix label set by the village spinner is joined to the typed digits. For a village
        // with an empty prefix, only the typed digits are sent.
        String ppbNoCombinedStr = lic_ppb_no_prefix.getText().toString().trim() + strlic_ppbno;

        // Control returns at once. The reply arrives in parsingGetFarmerDtlsLICResp, or in onError
        // on failure.
        callGetFarmerDtlsLIC(ppbNoCombinedStr, strlic_farmer_aadhaar_no_get);

    }

    /**
     * Checks the ineligibility submission. A reason must be chosen; code "6" needs a complete
     * Aadhaar in the ineligibility block that passes Verhoeff.validateVerhoeff; and a reason named
     * "Others" needs remarks. Any other reason is sent at once. Every path ends in
     * callLICUpdateRemarksWS, which reads the same fields again to build its reason text.
     */
    private void validateLICFarmerNotEligibleDetails() {
        // Position 0 is the prompt. This is also where an empty farmerEligibleType ends up, since
        // updateLicSchemeDetails sends every value other than "Y" here.
        if (reason_farmer_eligible_lic_spinPosition == 0) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Select Reason.", true);
            return;
        }

        // Code "6" has its own Aadhaar entry, separate from the farmer form. That entry is the
        // value callLICUpdateRemarksWS sends as the reason text.
        if (reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6")) {
            String stringlic_ineligible_farmer_aaddhar_no_first = lic_ineligible_farmer_aaddhar_no_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(stringlic_ineligible_farmer_aaddhar_no_first)) {
                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                return;
            }

            String stringlic_ineligible_farmer_aaddhar_no_second = lic_ineligible_farmer_aaddhar_no_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(stringlic_ineligible_farmer_aaddhar_no_second)) {
                lic_ineligible_farmer_aaddhar_no_second_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_second_edt.requestFocus();
                return;
            }

            String stringlic_ineligible_farmer_aaddhar_no_third = lic_ineligible_farmer_aaddhar_no_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(stringlic_ineligible_farmer_aaddhar_no_third)) {
                lic_ineligible_farmer_aaddhar_no_third_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_third_edt.requestFocus();
                return;
            }

            // The three chunks are joined without separators. Twelve characters are needed, as on
            // the other Aadhaar rows.
            String licInEligibleFarmerAadhaarNoStr = stringlic_ineligible_farmer_aaddhar_no_first + stringlic_ineligible_farmer_aaddhar_no_second + stringlic_ineligible_farmer_aaddhar_no_third;

            // A short number empties all three chunks, the same as on the other Aadhaar rows.
            if (licInEligibleFarmerAadhaarNoStr.length() < 12) {
                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                return;
            }

            // A number that fails Verhoeff.validateVerhoeff keeps its digits, so the user can fix
            // one chunk.
            if (!Verhoeff.validateVerhoeff(licInEligibleFarmerAadhaarNoStr)) {
                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Invalid Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                return;
            }

            callLICUpdateRemarksWS();
        } else if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
            // EditText.length() is the length of the raw remarks text. Only a completely empty box
            // is refused here.
            if (lic_farmer_eligible_remarks_edt.length() == 0) {
                Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Remarks Required.", true);
                return;
            }

            callLICUpdateRemarksWS();
        } else {
            // Reasons that need neither Aadhaar nor remarks are submitted with an empty reason
            // text.
            callLICUpdateRemarksWS();
        }

    }

    /**
     * Runs the full-form checks in screen order and stops at the first failure, marking the
     * offending field or showing an alert. Only a form that passes every farmer check reaches
     * validateLICNomineeDetails, which makes the final submit decision. Minimum lengths: surname
     * 1, farmer's and father's last names 3, husband's name 3, address 10.
     */
    private void validateLICFarmerDetails() {
        // Every field is read and trimmed once at the start. The checks below compare these
        // snapshots, not the live views.
        String farmer_surname_edt = lic_farmer_surname_edt.getText().toString().trim();
        String farmer_last_name_edt = lic_farmer_last_name_edt.getText().toString().trim();
        String farmer_fathers_surname_edt = lic_farmer_fathers_surname_edt.getText().toString().trim();
        String farmer_fathers_last_name_edt = lic_farmer_fathers_last_name_edt.getText().toString().trim();
        String farmer_husband_surname_edt = lic_farmer_husband_surname_edt.getText().toString().trim();
        String farmer_husband_name_edt = lic_farmer_husband_name_edt.getText().toString().trim();
        String farmer_dob_edt = lic_dob_edt.getText().toString().trim();
        String farmer_age_txt = lic_age_txt.getText().toString().trim();
        String farmer_mob_no_edt = lic_mob_no_edt.getText().toString().trim();
        String farmer_address_edt = lic_farmer_address_edt.getText().toString().trim();
        String farmer_pincode_edt = lic_farmer_pincode_edt.getText().toString().trim();

        // The surname is required only while the first-name radio says "Y". With "N", the field is
        // disabled and empty.
        if (radioBtnFarmerHasFirstNameStr.equalsIgnoreCase("Y")) {
            if (TextUtils.isEmpty(farmer_surname_edt)) {
                lic_farmer_surname_edt.setError("Farmers First Name(Surname) required");
                lic_farmer_surname_edt.requestFocus();
                return;
            }
            if (farmer_surname_edt.length() < 1) {
                lic_farmer_surname_edt.setError("Required Farmers First Name(Surname) (Atleast 1 character)");
                lic_farmer_surname_edt.requestFocus();
                return;
            }
        }

        // The last name is always required and needs at least three characters after trimming.
        if (TextUtils.isEmpty(farmer_last_name_edt)) {
            lic_farmer_last_name_edt.setError("Farmers Last Name required");
            lic_farmer_last_name_edt.requestFocus();
            return;
        }
        if (farmer_last_name_edt.length() < 3) {
            lic_farmer_last_name_edt.setError("Required Farmers Last Name(Atleast 3 characters)");
            lic_farmer_last_name_edt.requestFocus();
            return;
        }
        // genderType is filled by the radio listener or by a fetched record's gender code, so an
        // untouched record without a gender code is stopped here.
        if (genderType.isEmpty()) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Required Gender", true);
            return;
        }
        // At least one of the four father or husband fields must contain text.
        if (TextUtils.isEmpty(farmer_fathers_surname_edt) && TextUtils.isEmpty(farmer_fathers_last_name_edt) && TextUtils.isEmpty(farmer_husband_surname_edt) && TextUtils.isEmpty(farmer_husband_name_edt)) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Enter Either of Fathers Surname and Last Name (or) Husband Name and Surname", true);
            return;
        }

        // Each flag is true when either field of its pair has text. Example: a father's surname
        // together with a husband's name sets both flags and is rejected. A father's surname alone
        // sets only the father flag, which then requires both father fields.
        boolean farmer_fathers_Flag = false;
        boolean farmer_husband_Flag = false;

        if (TextUtils.isEmpty(farmer_fathers_surname_edt) && TextUtils.isEmpty(farmer_fathers_last_name_edt)) {
            farmer_fathers_Flag = false;
        } else {
            farmer_fathers_Flag = true;
        }

        if (TextUtils.isEmpty(farmer_husband_surname_edt) && TextUtils.isEmpty(farmer_husband_name_edt)) {
            farmer_husband_Flag = false;
        } else {
            farmer_husband_Flag = true;
        }

        if (farmer_fathers_Flag && farmer_husband_Flag) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Both Fathers Surname and Last Name and Husband Name and Surname cannot be entered.", true);
            return;
        }

        // Once the father pair is in use, both of its fields are required, and the last name needs
        // three characters.
        if (farmer_fathers_Flag) {
            if (TextUtils.isEmpty(farmer_fathers_surname_edt)) {
                lic_farmer_fathers_surname_edt.setError("Farmer Fathers First Name(Surname) required");
                lic_farmer_fathers_surname_edt.requestFocus();
                return;
            }
            if (farmer_fathers_surname_edt.length() < 1) {
                lic_farmer_fathers_surname_edt.setError("Required Farmer Father's First Name(Surname) (Atleast 1 character)");
                lic_farmer_fathers_surname_edt.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(farmer_fathers_last_name_edt)) {
                lic_farmer_fathers_last_name_edt.setError("Farmer Fathers Last name required");
                lic_farmer_fathers_last_name_edt.requestFocus();
                return;
            }
            if (farmer_fathers_last_name_edt.length() < 3) {
                lic_farmer_fathers_last_name_edt.setError("Required Farmer Father's Last Name (Atleast 3 character)");
                lic_farmer_fathers_last_name_edt.requestFocus();
                return;
            }
        }

        // For the husband pair, only the name is checked, needing three characters. The husband's
        // surname may stay empty.
        if (farmer_husband_Flag) {
            if (TextUtils.isEmpty(farmer_husband_name_edt)) {
                lic_farmer_husband_name_edt.setError("Husband Last Name required");
                lic_farmer_husband_name_edt.requestFocus();
                return;
            }
            if (farmer_husband_name_edt.length() < 3) {
                lic_farmer_husband_name_edt.setError("Required Husband Last Name (Atleast 3 character)");
                lic_farmer_husband_name_edt.requestFocus();
                return;
            }
        }

        // The DOB watcher has already wiped any date outside the window, so only presence and the
        // ten-character length are checked here.
        if (TextUtils.isEmpty(farmer_dob_edt)) {
            lic_dob_edt.setError("Date of birth required");
            lic_dob_edt.requestFocus();
            return;
        }
        // A date still shorter than ten characters was never seen by the watcher, so the alert
        // asks for the full DD/MM/YYYY form.
        if (farmer_dob_edt.length() < 10) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Enter Valid Date Of Birth (DD/MM/YYYY). (e.g 01/08/2000,09/05/1999,10/04/1969)", true);
            lic_dob_edt.requestFocus();
            return;
        }

        // The age label is filled by the DOB watcher or by the fetched record. It is a TextView,
        // so the error marker is set without moving focus.
        if (TextUtils.isEmpty(farmer_age_txt)) {
            lic_age_txt.setError("Age required");
            return;
        }

        // Unlike the lookup row, the farmer form's Aadhaar is required: each chunk is checked in
        // turn before the joined number is.
        String strlic_farmer_aaddhar_no_first_edt = lic_farmer_aaddhar_no_first_edt.getText().toString().trim();
        if (TextUtils.isEmpty(strlic_farmer_aaddhar_no_first_edt)) {
            lic_farmer_aaddhar_no_first_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            return;
        }

        String strlic_farmer_aaddhar_no_second_edt = lic_farmer_aaddhar_no_second_edt.getText().toString().trim();
        if (TextUtils.isEmpty(strlic_farmer_aaddhar_no_second_edt)) {
            lic_farmer_aaddhar_no_second_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_second_edt.requestFocus();
            return;
        }

        String strlic_farmer_aaddhar_no_third_edt = lic_farmer_aaddhar_no_third_edt.getText().toString().trim();
        if (TextUtils.isEmpty(strlic_farmer_aaddhar_no_third_edt)) {
            lic_farmer_aaddhar_no_third_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_third_edt.requestFocus();
            return;
        }

        // The three chunks are joined without separators before the length check and the Verhoeff
        // check.
        String aadhaarNoString = strlic_farmer_aaddhar_no_first_edt + strlic_farmer_aaddhar_no_second_edt + strlic_farmer_aaddhar_no_third_edt;

        // A short number empties all three chunks so they can be typed again from the first one.
        if (aadhaarNoString.length() < 12) {
            lic_farmer_aaddhar_no_first_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            lic_farmer_aaddhar_no_first_edt.setText("");
            lic_farmer_aaddhar_no_second_edt.setText("");
            lic_farmer_aaddhar_no_third_edt.setText("");
            return;
        }

        // A full-length number that fails Verhoeff.validateVerhoeff keeps its digits for
        // correction.
        if (!Verhoeff.validateVerhoeff(aadhaarNoString)) {
            lic_farmer_aaddhar_no_first_edt.setError("Invalid Aadhaar Number.");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            return;
        }

        // Position 0 is the caste prompt. A fetched caste code not found in the master also lands
        // there, through Math.max in the filler.
        if (category_lic_spinPostion == 0) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Select Caste Category.", true);
            return;
        }

        // A true result from Utility.validateMobileNo stops submission here. Utility.verifyPincode
        // below is read the same way.
        boolean validFlag = Utility.validateMobileNo(this, lic_mob_no_edt);
        if (validFlag) {
            return;
        }

        // The farmer's address needs at least ten characters after trimming.
        if (TextUtils.isEmpty(farmer_address_edt)) {
            lic_farmer_address_edt.setError("Address required");
            lic_farmer_address_edt.requestFocus();
            return;
        }
        if (farmer_address_edt.length() < 10) {
            lic_farmer_address_edt.setError("Required Valid Address");
            lic_farmer_address_edt.requestFocus();
            return;
        }

        // A true result from Utility.verifyPincode on the farmer's PIN stops submission.
        boolean pinCodeFlag = Utility.verifyPincode(lic_farmer_pincode_edt);
        if (pinCodeFlag) {
            return;
        }

        // Reached only when every farmer check above has passed.
        validateLICNomineeDetails();

    }

    /**
     * Checks the nominee fields and, when the nominee is under 18, the appointee block; success
     * calls callUpdateLICSchemeWS. The order is: name (at least 3 characters), relationship, age,
     * appointee block, nominee Aadhaar, mobile, and then the nominee address, checked only when
     * nomineeAddressType is "N".
     */
    private void validateLICNomineeDetails() {
        String nominee_name_edt = lic_nominee_name_edt.getText().toString().trim();
        String nominee_age_edt = lic_nominee_age_edt.getText().toString().trim();
        String nominee_mob_no_edt = lic_nominee_mob_no_edt.getText().toString().trim();
        String nominee_address_edt = lic_nominee_address_edt.getText().toString().trim();
        String nominee_pincode_edt = lic_nominee_pincode_edt.getText().toString().trim();

        // The nominee's name needs at least three characters after trimming.
        if (TextUtils.isEmpty(nominee_name_edt)) {
            lic_nominee_name_edt.setError("Nominee Name required");
            lic_nominee_name_edt.requestFocus();
            return;
        }
        if (nominee_name_edt.length() < 3) {
            lic_nominee_name_edt.setError("Required Nominee Name(Atleast 3 characters)");
            lic_nominee_name_edt.requestFocus();
            return;
        }

        // Reads the position stored by the nominee spinner listener, not the current code string.
        if (lic_relationship_nominee_spinPostion == 0) {
            Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Select Nominee Relationship.", true);
            return;
        }

        // The age field's watcher only reacts to the typed value. Its presence is enforced here.
        if (TextUtils.isEmpty(nominee_age_edt)) {
            lic_nominee_age_edt.setError("Nominee Age required");
            return;
        }

        // Example: "17" parses to 17 and requires the appointee block; "18" parses to 18 and skips
        // it.
        int nomineeAgeintValue = Integer.valueOf(nominee_age_edt).intValue();

        // Read before the age branch, but checked only when the nominee is under 18.
        String AppointeeStr = lic_appointee_guardian_name_edt.getText().toString().trim();

        if (nomineeAgeintValue < 18) {
            // Zero falls in the under-18 branch but is refused outright as an age.
            if (nomineeAgeintValue == 0) {
                lic_nominee_age_edt.setError("Valid Appointee Age required");
                return;
            }

            // The appointee's name must be present, with no minimum length.
            if (TextUtils.isEmpty(AppointeeStr)) {
                lic_appointee_guardian_name_edt.setError("Appointee Name required");
                return;
            }
            // Reads the position stored by the appointee spinner listener.
            if (lic_appointee_relationship_nominee_spinPostion == 0) {
                Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", "Select Appointee Relationship With Nominee.", true);
                return;
            }

            String strlic_appointee_nominee_aaddhar_no_first_edt = lic_appointee_nominee_aaddhar_no_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(strlic_appointee_nominee_aaddhar_no_first_edt)) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            String strlic_appointee_nominee_aaddhar_no_second_edt = lic_appointee_nominee_aaddhar_no_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(strlic_appointee_nominee_aaddhar_no_second_edt)) {
                lic_appointee_nominee_aaddhar_no_second_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_second_edt.requestFocus();
                return;
            }

            String strlic_appointee_nominee_aaddhar_no_third_edt = lic_appointee_nominee_aaddhar_no_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(strlic_appointee_nominee_aaddhar_no_third_edt)) {
                lic_appointee_nominee_aaddhar_no_third_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_third_edt.requestFocus();
                return;
            }

            // The three appointee chunks are joined the same way as the other Aadhaar rows before
            // the length check and the Verhoeff check.
            String AppointeeNomineeAadhaarVal = strlic_appointee_nominee_aaddhar_no_first_edt + strlic_appointee_nominee_aaddhar_no_second_edt + strlic_appointee_nominee_aaddhar_no_third_edt;

            if (TextUtils.isEmpty(AppointeeNomineeAadhaarVal)) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Appointee Aadhaar Number(eg. 12 digits)");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            // A short appointee number empties all three chunks for re-entry.
            if (AppointeeNomineeAadhaarVal.length() < 12) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Valid Appointee Aadhaar Number(12 digits)");
                lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                lic_appointee_nominee_aaddhar_no_third_edt.setText("");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            // An appointee number that fails Verhoeff.validateVerhoeff keeps its digits for
            // correction.
            if (!Verhoeff.validateVerhoeff(AppointeeNomineeAadhaarVal)) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Invalid Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

        }

        // The nominee's Aadhaar is required at every nominee age.
        String strlic_farmer_nominee_aaddhar_no_first_edt = lic_farmer_nominee_aaddhar_no_first_edt.getText().toString().trim();
        if (TextUtils.isEmpty(strlic_farmer_nominee_aaddhar_no_first_edt)) {
            lic_farmer_nominee_aaddhar_no_first_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        String strlic_farmer_nominee_aaddhar_no_second_edt = lic_farmer_nominee_aaddhar_no_second_edt.getText().toString().trim();
        if (TextUtils.isEmpty(strlic_farmer_nominee_aaddhar_no_second_edt)) {
            lic_farmer_nominee_aaddhar_no_second_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_second_edt.requestFocus();
            return;
        }

        String strlic_farmer_nominee_aaddhar_no_third_edt = lic_farmer_nominee_aaddhar_no_third_edt.getText().toString().trim();
        if (TextUtils.isEmpty(strlic_farmer_nominee_aaddhar_no_third_edt)) {
            lic_farmer_nominee_aaddhar_no_third_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_third_edt.requestFocus();
            return;
        }

        // The nominee chunks are joined without separators before the length and Verhoeff checks.
        String nomineeAadhaarNoString = strlic_farmer_nominee_aaddhar_no_first_edt + strlic_farmer_nominee_aaddhar_no_second_edt + strlic_farmer_nominee_aaddhar_no_third_edt;

        // A short nominee number empties all three chunks for re-entry.
        if (nomineeAadhaarNoString.length() < 12) {
            lic_farmer_nominee_aaddhar_no_first_edt.setError("Required Valid Nominee Aadhaar Number(12 digits)");
            lic_farmer_nominee_aaddhar_no_first_edt.setText("");
            lic_farmer_nominee_aaddhar_no_second_edt.setText("");
            lic_farmer_nominee_aaddhar_no_third_edt.setText("");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        // A nominee number that fails Verhoeff.validateVerhoeff keeps its digits for correction.
        if (!Verhoeff.validateVerhoeff(nomineeAadhaarNoString)) {
            lic_farmer_nominee_aaddhar_no_first_edt.setError("Invalid Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        // The nominee's mobile number is required.
        if (TextUtils.isEmpty(nominee_mob_no_edt)) {
            lic_nominee_mob_no_edt.setError("Nominee Mobile No. required");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }

        // A nominee mobile starting with any digit from 0 to 5 is refused and cleared before the
        // length check. One starting with 6 to 9 must then have at least ten characters.
        if (nominee_mob_no_edt.startsWith("0") || nominee_mob_no_edt.startsWith("1") || nominee_mob_no_edt.startsWith("2") || nominee_mob_no_edt.startsWith("3") || nominee_mob_no_edt.startsWith("4") || nominee_mob_no_edt.startsWith("5")) {
            lic_nominee_mob_no_edt.setError("Invalid Nominee Mobile No.");
            lic_nominee_mob_no_edt.setText("");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }
        // Example: a nine-character number starting with 9 passes the first-digit test but is
        // refused here.
        if (nominee_mob_no_edt.length() < 10) {
            lic_nominee_mob_no_edt.setError("Required Valid Nominee Mobile Number (10 digits)");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }

        // The nominee's address and PIN are checked only for "N". With "Y", the fields hold a copy
        // of the farmer's values, which were already checked.
        if (nomineeAddressType.equalsIgnoreCase("N")) {
            if (TextUtils.isEmpty(nominee_address_edt)) {
                lic_nominee_address_edt.setError("Nominee Address required");
                lic_nominee_address_edt.requestFocus();
                return;
            }
            if (nominee_address_edt.length() < 10) {
                lic_nominee_address_edt.setError("Required Valid Nominee Address");
                lic_nominee_address_edt.requestFocus();
                return;
            }

            // Same inverted result as the farmer's PIN: true from Utility.verifyPincode stops
            // submission.
            boolean pinCodeFlag = Utility.verifyPincode(lic_nominee_pincode_edt);
            if (pinCodeFlag) {
                return;
            }
        }

        // Reached only after every farmer and nominee check has passed.
        callUpdateLICSchemeWS();

    }

    /**
     * Opens a progress dialog and starts SendLICFarmerDtlsUpdate with, in order, the JSON from
     * getJSONStr, the stored UserId, the app version, the policy year, and the start and end of
     * the DOB window from the last fetch. The dialog stays up until parsingLICFarmerDtlsUpdateResp
     * or onError dismisses it.
     */
    private void callUpdateLICSchemeWS() {
        // A new dialog replaces the field, and the reply handlers dismiss this instance.
        progressDialog = new ProgressDialog(RythuBandhuLICScheme.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot cancel the dialog, so the screen stays blocked until the reply or error
        // callback arrives.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The form is serialised while the dialog is up. Field edits made after this point are not
        // part of the request.
        String jsonStr = getJSONStr();
        // The user id comes from shared preferences. An empty default is sent as "" if the key is
        // absent.
        String userId = Utility.getSharedPreferences(RythuBandhuLICScheme.this).getString("UserId", "");
        String mobileVersion = Utility.getVersionNameCode(RythuBandhuLICScheme.this);
        new SendLICFarmerDtlsUpdate(RythuBandhuLICScheme.this, 0).execute(jsonStr, userId, mobileVersion, PolicyYearStr, DOB_StartDtStr, DOB_EndDtStr);
    }

    /**
     * reasonStr carries the 12-digit Aadhaar for reason "6", the remarks for the reason named
     * "Others", and is "" for any other reason.
     */
    private void callLICUpdateRemarksWS() {
        // The code check runs first and the name check second, so for a reason named "Others" the
        // remarks replace whatever the code check produced.
        String reasonStr = "";
        // For code "6", the chunks are joined exactly as validateLICFarmerNotEligibleDetails
        // joined them before checking the length and Verhoeff digit.
        if (reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6")) {
            String stringlic_ineligible_farmer_aaddhar_no_first = lic_ineligible_farmer_aaddhar_no_first_edt.getText().toString().trim();
            String stringlic_ineligible_farmer_aaddhar_no_second = lic_ineligible_farmer_aaddhar_no_second_edt.getText().toString().trim();
            String stringlic_ineligible_farmer_aaddhar_no_third = lic_ineligible_farmer_aaddhar_no_third_edt.getText().toString().trim();
            String licInEligibleFarmerAadhaarNoStr = stringlic_ineligible_farmer_aaddhar_no_first + stringlic_ineligible_farmer_aaddhar_no_second + stringlic_ineligible_farmer_aaddhar_no_third;
            reasonStr = licInEligibleFarmerAadhaarNoStr;
        } else {
            reasonStr = "";
        }
        if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
            reasonStr = lic_farmer_eligible_remarks_edt.getText().toString().trim();
        }

        // Same dialog setup as the full submit. parsingLIC_FarmerDtlsUpdateRemarksResp or onError
        // dismisses it.
        progressDialog = new ProgressDialog(RythuBandhuLICScheme.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The user id and app version are read the same way as in callUpdateLICSchemeWS.
        String userId = Utility.getSharedPreferences(RythuBandhuLICScheme.this).getString("UserId", "");
        String mobileVersion = Utility.getVersionNameCode(RythuBandhuLICScheme.this);

        // The PPB number is rebuilt from the selected village's prefix and the current text of the
        // PPB field, not taken from the fetched record. The arguments are, in order: PPB, reason
        // code, reason text, user id, app version and policy year.
        new SendLICFarmerDtlsUpdateRemarks(RythuBandhuLICScheme.this, 0).execute(ppbNoPrefixStr + lic_ppbno_edt.getText().toString().trim(), reason_farmer_eligible_lic_spinSelectedCode, reasonStr, userId, mobileVersion, PolicyYearStr);

    }

    /**
     * Opens the "Getting Details" dialog and starts GetFarmerDtlsLIC with the combined PPB number,
     * a fixed scheme id, the app version, the optional Aadhaar ("" when none was typed) and a
     * fixed fyear literal. parsingGetFarmerDtlsLICResp or onError closes the dialog.
     */
    private void callGetFarmerDtlsLIC(String ppbno_edtStr, String strlic_farmer_aadhaar_no_get) {
        progressDialog = new ProgressDialog(RythuBandhuLICScheme.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The scheme id and fyear are fixed literals here, not taken from any earlier reply.
        String schemeId = "LIC";
        String mobileVersion = Utility.getVersionNameCode(RythuBandhuLICScheme.this);
        String fyear = "2019";
        // activityVal goes to the task as its second constructor argument. The argument order must
        // match what GetFarmerDtlsLIC expects.
        new GetFarmerDtlsLIC(RythuBandhuLICScheme.this, activityVal).execute(ppbno_edtStr, schemeId, mobileVersion, strlic_farmer_aadhaar_no_get, fyear);
    }

    /**
     * Reads the fetch reply. Its first property must be a SoapObject named LIC_FarmerData that
     * carries SuccessFlag and SuccessMsg. Flag "1" copies each field, turning "anyType{}" into ""
     * (into "0" for the two relationship codes, or a fixed default for the date fields), and
     * UpdatedSt then picks the screen: "E" fills the form and marks the farmer eligible, "N" fills
     * it and asks, and any other status shows the message as an ineligibility reason. Other flags
     * blank the form and show the message.
     */
    public void parsingGetFarmerDtlsLICResp(SoapObject resultsRequestSOAP) {
        try {
            PropertyInfo pass_pi = new PropertyInfo();
            resultsRequestSOAP.getPropertyInfo(0, pass_pi);
            Object LIC_DataResObj = resultsRequestSOAP.getProperty(0);
            // Both the property name and the type must match. A reply of any other shape goes
            // through neither branch below.
            if (pass_pi.name.equals("LIC_FarmerData") && LIC_DataResObj instanceof SoapObject) {
                SoapObject LIC_DataObj = (SoapObject) LIC_DataResObj;
                String SuccessFlagRes = LIC_DataObj.getProperty("SuccessFlag").toString().trim();
                // Compared without regard to case after trimming, like every other flag and status
                // check in this class.
                if (SuccessFlagRes.equalsIgnoreCase("1")) {
                    // Emptied so the list never holds an entry left over from an earlier lookup.
                    if (getFarmerDtlsLICDetailsList.size() > 0)
                        getFarmerDtlsLICDetailsList.clear();

                    // Reads property 0 again. It is the same LIC_FarmerData object already checked
                    // above.
                    PropertyInfo pi = new PropertyInfo();
                    resultsRequestSOAP.getPropertyInfo(0, pi);
                    Object pis = resultsRequestSOAP.getProperty(0);
                    // Every value starts as "" and is overwritten only when the reply has the
                    // property, so a field absent from the reply behaves like an empty one.
                    String PPBNo = "", DistName = "", MandName = "", VillName = "", Surname_Farmer = "", FarmerName = "", SurName_Father = "", FatherName = "", Surname_Husband = "", HusbandName = "", AadharNo = "";
                    String MobileNo = "", CasteCode = "", DOB = "", Age = "", Address_Farmer = "", Pincode_Farmer = "", NomineeName = "", RelationCode = "", N_AadharId = "";
                    String N_MobileNo = "", GuardianName = "", GuardianRelation = "", GuardianAadhaar = "", ChkSameAddr = "", N_Address = "", N_Pincode = "", N_Age = "";
                    String gender = "", updatedSt = "";
                    if (pi.name.equals("LIC_FarmerData") && pis instanceof SoapObject) {
                        SoapObject LICFarmerDataObj = (SoapObject) pis;
                        // Each read follows the same pattern: take the property if present, trim
                        // it, and map the ksoap2 empty marker "anyType{}" to "".
                        if (LICFarmerDataObj.hasProperty("PPBNo")) {
                            PPBNo = LICFarmerDataObj.getProperty("PPBNo").toString().trim();
                            if (PPBNo.equalsIgnoreCase("anyType{}"))
                                PPBNo = "";
                        }
                        if (LICFarmerDataObj.hasProperty("DistName")) {
                            DistName = LICFarmerDataObj.getProperty("DistName").toString().trim();
                            if (DistName.equalsIgnoreCase("anyType{}"))
                                DistName = "";
                        }
                        if (LICFarmerDataObj.hasProperty("MandName")) {
                            MandName = LICFarmerDataObj.getProperty("MandName").toString().trim();
                            if (MandName.equalsIgnoreCase("anyType{}"))
                                MandName = "";
                        }
                        if (LICFarmerDataObj.hasProperty("VillName")) {
                            VillName = LICFarmerDataObj.getProperty("VillName").toString().trim();
                            if (VillName.equalsIgnoreCase("anyType{}"))
                                VillName = "";
                        }
                        if (LICFarmerDataObj.hasProperty("Surname_Farmer")) {
                            Surname_Farmer = LICFarmerDataObj.getProperty("Surname_Farmer").toString().trim();
                            if (Surname_Farmer.equalsIgnoreCase("anyType{}"))
                                Surname_Farmer = "";
                        }
                        if (LICFarmerDataObj.hasProperty("FarmerName")) {
                            FarmerName = LICFarmerDataObj.getProperty("FarmerName").toString().trim();
                            if (FarmerName.equalsIgnoreCase("anyType{}"))
                                FarmerName = "";
                        }
                        if (LICFarmerDataObj.hasProperty("SurName_Father")) {
                            SurName_Father = LICFarmerDataObj.getProperty("SurName_Father").toString().trim();
                            if (SurName_Father.equalsIgnoreCase("anyType{}"))
                                SurName_Father = "";
                        }
                        if (LICFarmerDataObj.hasProperty("FatherName")) {
                            FatherName = LICFarmerDataObj.getProperty("FatherName").toString().trim();
                            if (FatherName.equalsIgnoreCase("anyType{}"))
                                FatherName = "";
                        }
                        if (LICFarmerDataObj.hasProperty("Surname_Husband")) {
                            Surname_Husband = LICFarmerDataObj.getProperty("Surname_Husband").toString().trim();
                            if (Surname_Husband.equalsIgnoreCase("anyType{}"))
                                Surname_Husband = "";
                        }
                        if (LICFarmerDataObj.hasProperty("HusbandName")) {
                            HusbandName = LICFarmerDataObj.getProperty("HusbandName").toString().trim();
                            if (HusbandName.equalsIgnoreCase("anyType{}"))
                                HusbandName = "";
                        }
                        if (LICFarmerDataObj.hasProperty("AadharNo")) {
                            AadharNo = LICFarmerDataObj.getProperty("AadharNo").toString().trim();
                            if (AadharNo.equalsIgnoreCase("anyType{}"))
                                AadharNo = "";
                        }
                        if (LICFarmerDataObj.hasProperty("MobileNo")) {
                            MobileNo = LICFarmerDataObj.getProperty("MobileNo").toString().trim();
                            if (MobileNo.equalsIgnoreCase("anyType{}"))
                                MobileNo = "";
                        }
                        if (LICFarmerDataObj.hasProperty("CasteCode")) {
                            CasteCode = LICFarmerDataObj.getProperty("CasteCode").toString().trim();
                            if (CasteCode.equalsIgnoreCase("anyType{}"))
                                CasteCode = "";
                        }
                        if (LICFarmerDataObj.hasProperty("DOB")) {
                            DOB = LICFarmerDataObj.getProperty("DOB").toString().trim();
                            if (DOB.equalsIgnoreCase("anyType{}"))
                                DOB = "";
                        }
                        if (LICFarmerDataObj.hasProperty("Age")) {
                            Age = LICFarmerDataObj.getProperty("Age").toString().trim();
                            if (Age.equalsIgnoreCase("anyType{}"))
                                Age = "";
                        }
                        if (LICFarmerDataObj.hasProperty("Address_Farmer")) {
                            Address_Farmer = LICFarmerDataObj.getProperty("Address_Farmer").toString().trim();
                            if (Address_Farmer.equalsIgnoreCase("anyType{}"))
                                Address_Farmer = "";
                        }
                        if (LICFarmerDataObj.hasProperty("Pincode_Farmer")) {
                            Pincode_Farmer = LICFarmerDataObj.getProperty("Pincode_Farmer").toString().trim();
                            if (Pincode_Farmer.equalsIgnoreCase("anyType{}"))
                                Pincode_Farmer = "";
                        }

                        String TotalExtent = "";
                        if (LICFarmerDataObj.hasProperty("TotalExtent")) {
                            TotalExtent = LICFarmerDataObj.getProperty("TotalExtent").toString().trim();
                            if (TotalExtent.equalsIgnoreCase("anyType{}"))
                                TotalExtent = "";
                        }

                        String KhataNo = "";
                        if (LICFarmerDataObj.hasProperty("KhataNo")) {
                            KhataNo = LICFarmerDataObj.getProperty("KhataNo").toString().trim();
                            if (KhataNo.equalsIgnoreCase("anyType{}"))
                                KhataNo = "";
                        }

                        // The gender code is kept out of the model and passed straight to the form
                        // filler, which understands "1", "2" and "3".
                        if (LICFarmerDataObj.hasProperty("Gender")) {
                            gender = LICFarmerDataObj.getProperty("Gender").toString().trim();
                            if (gender.equalsIgnoreCase("anyType{}"))
                                gender = "";
                        }

                        // UpdatedSt decides the screen shown after parsing. An absent property
                        // leaves "", which takes the ineligible-message branch.
                        if (LICFarmerDataObj.hasProperty("UpdatedSt")) {
                            updatedSt = LICFarmerDataObj.getProperty("UpdatedSt").toString().trim();
                            if (updatedSt.equalsIgnoreCase("anyType{}"))
                                updatedSt = "";
                        }

                        // Written to activity fields rather than locals, because the DOB watcher
                        // and both submit calls read them later.
                        if (LICFarmerDataObj.hasProperty("PolicyYear")) {
                            PolicyYearStr = LICFarmerDataObj.getProperty("PolicyYear").toString().trim();
                            if (PolicyYearStr.equalsIgnoreCase("anyType{}"))
                                PolicyYearStr = "";
                        }

                        // An empty value falls back to a fixed default date, so the DOB checks
                        // have a window even when the server sends none. A property missing from
                        // the reply altogether leaves the value from the previous fetch.
                        if (LICFarmerDataObj.hasProperty("PolicyStartDt")) {
                            PolicyStartDtStr = LICFarmerDataObj.getProperty("PolicyStartDt").toString().trim();
                            if (PolicyStartDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyStartDtStr = "14/08/2018";
                            }
                        }
                        if (LICFarmerDataObj.hasProperty("PolicyEndDt")) {
                            PolicyEndDtStr = LICFarmerDataObj.getProperty("PolicyEndDt").toString().trim();
                            if (PolicyEndDtStr.equalsIgnoreCase("anyType{}")) {
                                PolicyEndDtStr = "13/08/2019";
                            }
                        }
                        // The DOB window bounds feed the two compareDates checks in the DOB
                        // watcher. They must be set before the form filler writes the date below.
                        if (LICFarmerDataObj.hasProperty("DOB_StartDt")) {
                            DOB_StartDtStr = LICFarmerDataObj.getProperty("DOB_StartDt").toString().trim();
                            if (DOB_StartDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_StartDtStr = "14/08/1960";
                            }
                        }
                        if (LICFarmerDataObj.hasProperty("DOB_EndDt")) {
                            DOB_EndDtStr = LICFarmerDataObj.getProperty("DOB_EndDt").toString().trim();
                            if (DOB_EndDtStr.equalsIgnoreCase("anyType{}")) {
                                DOB_EndDtStr = "14/08/2001";
                            }
                        }
                        // The enrollment date is the reference date for the watcher's age
                        // computation and is shown in lic_applicant_enrollment_date.
                        if (LICFarmerDataObj.hasProperty("EnrollmentDt")) {
                            EnrollmentDtStr = LICFarmerDataObj.getProperty("EnrollmentDt").toString().trim();
                            if (EnrollmentDtStr.equalsIgnoreCase("anyType{}")) {
                                EnrollmentDtStr = "14/08/2019";
                            }
                        }

                        // From here on come the nominee and appointee values, which go to the
                        // nominee section of the form.
                        if (LICFarmerDataObj.hasProperty("NomineeName")) {
                            NomineeName = LICFarmerDataObj.getProperty("NomineeName").toString().trim();
                            if (NomineeName.equalsIgnoreCase("anyType{}"))
                                NomineeName = "";
                        }
                        // An empty relation code becomes "0", the code stored with the spinner
                        // prompt, so the nominee spinner falls back to its prompt.
                        if (LICFarmerDataObj.hasProperty("RelationCode")) {
                            RelationCode = LICFarmerDataObj.getProperty("RelationCode").toString().trim();
                            if (RelationCode.equalsIgnoreCase("anyType{}"))
                                RelationCode = "0";
                        }
                        if (LICFarmerDataObj.hasProperty("N_AadharId")) {
                            N_AadharId = LICFarmerDataObj.getProperty("N_AadharId").toString().trim();
                            if (N_AadharId.equalsIgnoreCase("anyType{}"))
                                N_AadharId = "";
                        }
                        if (LICFarmerDataObj.hasProperty("N_MobileNo")) {
                            N_MobileNo = LICFarmerDataObj.getProperty("N_MobileNo").toString().trim();
                            if (N_MobileNo.equalsIgnoreCase("anyType{}"))
                                N_MobileNo = "";
                        }
                        if (LICFarmerDataObj.hasProperty("N_Age")) {
                            N_Age = LICFarmerDataObj.getProperty("N_Age").toString().trim();
                            if (N_Age.equalsIgnoreCase("anyType{}"))
                                N_Age = "";
                        }
                        if (LICFarmerDataObj.hasProperty("GuardianName")) {
                            GuardianName = LICFarmerDataObj.getProperty("GuardianName").toString().trim();
                            if (GuardianName.equalsIgnoreCase("anyType{}"))
                                GuardianName = "";
                        }
                        // Same mapping for the appointee's relation: "anyType{}" becomes "0", the
                        // prompt's code.
                        if (LICFarmerDataObj.hasProperty("GuardianRelation")) {
                            GuardianRelation = LICFarmerDataObj.getProperty("GuardianRelation").toString().trim();
                            if (GuardianRelation.equalsIgnoreCase("anyType{}"))
                                GuardianRelation = "0";
                        }
                        if (LICFarmerDataObj.hasProperty("GuardianAadhaar")) {
                            GuardianAadhaar = LICFarmerDataObj.getProperty("GuardianAadhaar").toString().trim();
                            if (GuardianAadhaar.equalsIgnoreCase("anyType{}"))
                                GuardianAadhaar = "";
                        }
                        // "Y" here makes the form filler tick the same-address box. Any other
                        // value leaves it and fills the nominee's own address and PIN.
                        if (LICFarmerDataObj.hasProperty("ChkSameAddr")) {
                            ChkSameAddr = LICFarmerDataObj.getProperty("ChkSameAddr").toString().trim();
                            if (ChkSameAddr.equalsIgnoreCase("anyType{}"))
                                ChkSameAddr = "";
                        }
                        if (LICFarmerDataObj.hasProperty("N_Address")) {
                            N_Address = LICFarmerDataObj.getProperty("N_Address").toString().trim();
                            if (N_Address.equalsIgnoreCase("anyType{}"))
                                N_Address = "";
                        }
                        if (LICFarmerDataObj.hasProperty("N_Pincode")) {
                            N_Pincode = LICFarmerDataObj.getProperty("N_Pincode").toString().trim();
                            if (N_Pincode.equalsIgnoreCase("anyType{}"))
                                N_Pincode = "";
                        }
                        // The model keeps 24 of the parsed values. Gender, status, the appointee
                        // fields and the same-address flag are passed straight to the form
                        // instead.
                        GetFarmerDtlsLICDetails getFarmerDtlsLICDetails = new GetFarmerDtlsLICDetails(PPBNo, DistName, MandName, VillName, Surname_Farmer, FarmerName, SurName_Father, FatherName, Surname_Husband, HusbandName, AadharNo, MobileNo, CasteCode, DOB, Age, Address_Farmer, Pincode_Farmer, NomineeName, RelationCode, N_AadharId, N_MobileNo, N_Age, N_Address, N_Pincode);
                        getFarmerDtlsLICDetailsList.add(getFarmerDtlsLICDetails);
                    }
                    // The dialog is dismissed before any branch, so each status outcome leaves the
                    // screen usable.
                    progressDialog.dismiss();
                    lic_data_error_txt.setVisibility(View.GONE);
                    lic_data_error_txt.setText("");
                    // The form is filled before "Yes" is checked. The radio listener then reveals
                    // the filled sections and sets farmerEligibleType to "Y", which routes Submit
                    // to the full validation. The date window was stored above, so the DOB watcher
                    // fired during filling checks against this record's window.
                    if (updatedSt.equalsIgnoreCase("E")) {
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm(PPBNo, DistName, MandName, VillName, Surname_Farmer, FarmerName, SurName_Father, FatherName, Surname_Husband, HusbandName, AadharNo, MobileNo, CasteCode, DOB, Age,
                                Address_Farmer, Pincode_Farmer, NomineeName, RelationCode, N_AadharId, N_MobileNo, N_Age, N_Address, N_Pincode, gender, updatedSt, GuardianName, GuardianRelation, GuardianAadhaar, ChkSameAddr);

                        // Checking "Yes" programmatically fires the eligibility listener in the
                        // same way a tap does.
                        radio_btn_lic_farmer_eligible_yes.setChecked(true);
                        lic_data_error_txt.setVisibility(View.GONE);
                    } else if (updatedSt.equalsIgnoreCase("N")) {
                        // The question is shown but the detail sections stay hidden until the user
                        // answers it. The filler puts the stored last names into the field titles
                        // and leaves those fields empty.
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.VISIBLE);
                        lic_data_error_txt.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm(PPBNo, DistName, MandName, VillName, Surname_Farmer, FarmerName, SurName_Father, FatherName, Surname_Husband, HusbandName, AadharNo, MobileNo, CasteCode, DOB, Age,
                                Address_Farmer, Pincode_Farmer, NomineeName, RelationCode, N_AadharId, N_MobileNo, N_Age, N_Address, N_Pincode, gender, updatedSt, GuardianName, GuardianRelation, GuardianAadhaar, ChkSameAddr);

                    } else {
                        // Any other status hides everything, blanks the form, and prints the
                        // server message after an "Ineligible Reason/Remarks" label.
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm("", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "",
                                "", "", "", "");

                        // The error label is the only thing left visible below the lookup row for
                        // this outcome.
                        lic_data_error_txt.setVisibility(View.VISIBLE);
                        lic_data_error_txt.setText("" + "Ineligible Reason/Remarks : " + LIC_DataObj.getProperty("SuccessMsg").toString().trim());

                    }

                } else {
                    progressDialog.dismiss();
                    // Flag "2" shows the message through Utility.showAlertDialogToCallPlayStore.
                    // Any other flag shows it inline in the error label.
                    if (LIC_DataObj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2")) {
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm("", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "",
                                "", "", "", "");
                        String msgStr = "" + LIC_DataObj.getProperty("SuccessMsg").toString().trim();
                        // The form was blanked first, so nothing from the earlier record stays on
                        // screen behind the alert.
                        Utility.showAlertDialogToCallPlayStore(RythuBandhuLICScheme.this, "Info", msgStr, true);
                    } else {
                        // Same blanking as flag "2", but the message goes into the inline error
                        // label instead of an alert.
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm("", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "",
                                "", "", "", "", "", "",
                                "", "", "", "");
                        String msgStr = "" + LIC_DataObj.getProperty("SuccessMsg").toString().trim();
                        lic_data_error_txt.setVisibility(View.VISIBLE);
                        lic_data_error_txt.setText("" + msgStr);

                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the reply closes the dialog, hides the sections and
            // shows a generic toast. Fields already filled keep their values.
            progressDialog.dismiss();
            Toast.makeText(RythuBandhuLICScheme.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
            hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
            hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
            hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one record, or thirty empty strings that blank the form, into every field. Many
     * setText calls here fire the watchers attached in initializeViews, so the order of writes
     * matters: the date of birth before the age label, the farmer's address before the
     * same-address box, and the nominee's age before the appointee fields.
     */
    private void assignValuesToLICSchemeForm(String PPBNoStr, String distName, String mandName, String villName, String surnameFarmerStr, String farmerNameStr, String surnameFatherStr,
                                             String fatherNameStr, String surnameHusbandStr, String husbandNameStr, String aadharNoStr, String mobStr, String casteCodeStr,
                                             String dobStr, String ageStr, String addressFarmerStr, String pinCodeFarmerStr, String nomineeNameStr, String relationCodeStr,
                                             String nomineeAadharStr, String nomineeMobNoStr, String nomineeAgeStr, String nomineeAddressStr, String nomineePinCodeStr,
                                             String genderStr, String updatedStatusStr, String guardianNameStrVal, String guardianRelationCodeStrVal, String guardianAadharNoStrVal, String chkSameAddrStrVal) {
        lic_dist_name_txt.setText("" + distName);
        lic_mandal_name_txt.setText("" + mandName);
        lic_village_name_txt.setText("" + villName);
        lic_ineligible_dist_name_txt.setText("" + distName);
        lic_ineligible_mandal_name_txt.setText("" + mandName);
        lic_ineligible_village_name_txt.setText("" + villName);
        // Uses the enrollment date field from the last fetch, so even a blanking call keeps
        // showing the previous enrollment date.
        lic_applicant_enrollment_date.setText("" + EnrollmentDtStr);
        // Codes "1", "2" and "3" check the first, second and third gender radio and take the code
        // from the matching master row. Any other value, including "", leaves the current gender
        // selection and genderType unchanged.
        if (genderStr.equalsIgnoreCase("1")){
            radio_btn_lic_gender_male.setChecked(true);
            genderType = genderMstsList.get(0).getGenderCode();
        }
        if (genderStr.equalsIgnoreCase("2")) {
            radio_btn_lic_gender_female.setChecked(true);
            genderType = genderMstsList.get(1).getGenderCode();
        }
        if (genderStr.equalsIgnoreCase("3")) {
            radio_btn_lic_gender_transgender.setChecked(true);
            genderType = genderMstsList.get(2).getGenderCode();
        }
        // The PPB label is what getJSONStr sends as PPBNo, so after a blanking call a full
        // submission would carry an empty PPBNo.
        lic_ppb_no_txt.setText("" + PPBNoStr);
        lic_farmer_surname_edt.setText("" + surnameFarmerStr);
        lic_farmer_fathers_surname_edt.setText("" + surnameFatherStr);
        lic_farmer_husband_surname_edt.setText("" + surnameHusbandStr);

        // With status "N", the server's last names appear only inside the field titles as hints,
        // and the fields themselves are emptied for the user to type. Any other status, including
        // "", writes the names into the fields and restores the plain titles.
        if ((updatedStatusStr != null) || (!updatedStatusStr.isEmpty())) {
            if (updatedStatusStr.equalsIgnoreCase("N")) {
                lic_farmer_last_name_title_txt.setText("Farmer Last Name (As Per Aadhaar):" + farmerNameStr);
                lic_farmer_fathers_last_name_title_txt.setText("Fathers Last Name:" + fatherNameStr);
                lic_farmer_husband_name_title_txt.setText("Husband Name :" + husbandNameStr + " (If insured is female Pattadar)");
                lic_farmer_last_name_edt.setText("");
                lic_farmer_fathers_last_name_edt.setText("");
                lic_farmer_husband_name_edt.setText("");
            } else {
                lic_farmer_last_name_edt.setText("" + farmerNameStr);
                lic_farmer_fathers_last_name_edt.setText("" + fatherNameStr);
                lic_farmer_husband_name_edt.setText("" + husbandNameStr);
                lic_farmer_last_name_title_txt.setText("Farmer Last Name (As Per Aadhaar)");
                lic_farmer_fathers_last_name_title_txt.setText("Fathers Last Name");
                lic_farmer_husband_name_title_txt.setText("Husband Name (If insured is female Pattadar)");
            }
        }

        // The ineligibility summary shows the record's names whatever the status.
        lic_ineligible_farmer_last_name_txt.setText("" + farmerNameStr);
        // The father's and husband's last names are joined with no separator for the ineligibility
        // summary.
        lic_ineligible_farmer_fathers_last_name_txt.setText("" + fatherNameStr + husbandNameStr);
        lic_ineligible_ppb_no_txt.setText("" + PPBNoStr);

        // Writing the date fires the DOB watcher. For a ten-character date, the watcher rechecks
        // it against the stored window and computes an age; the next line then overwrites that age
        // with the supplied value, so the record's own age is what shows.
        lic_dob_edt.setText("" + dobStr);
        lic_age_txt.setText("" + ageStr);

        // Values shorter than 12 characters leave the three chunks empty. Otherwise, characters
        // 0–3, 4–7 and 8–11 fill them, and anything after the twelfth is dropped.
        String aadhaarNoVal = aadharNoStr;
        if (aadhaarNoVal.length() < 12) {
            lic_farmer_aaddhar_no_first_edt.setText("");
            lic_farmer_aaddhar_no_second_edt.setText("");
            lic_farmer_aaddhar_no_third_edt.setText("");
        } else {
            lic_farmer_aaddhar_no_first_edt.setText("" + aadhaarNoVal.substring(0, 4));
            lic_farmer_aaddhar_no_second_edt.setText("" + aadhaarNoVal.substring(4, 8));
            lic_farmer_aaddhar_no_third_edt.setText("" + aadhaarNoVal.substring(8, 12));
        }

        // The farmer's address and PIN are written before the same-address box is handled below.
        // Their watchers untick the box if it is ticked at this point.
        lic_mob_no_edt.setText("" + mobStr);
        lic_farmer_address_edt.setText("" + addressFarmerStr);
        lic_farmer_pincode_edt.setText("" + pinCodeFarmerStr);

        // An unknown or empty code gives indexOf -1, which Math.max clamps to position 0, the
        // prompt.
        int categoryCasteCodeListPosition = categoryCasteCodeList.indexOf(casteCodeStr);
        category_lic_spin.setSelection(Math.max(categoryCasteCodeListPosition, 0));

        lic_nominee_name_edt.setText("" + nomineeNameStr);

        // relationCodeStr "0", which is the parser's value for an empty relation, maps to position
        // 0, the prompt.
        int relationshipCodeListPosition = relationshipCodeList.indexOf(relationCodeStr);
        lic_relationship_nominee_spin.setSelection(relationshipCodeListPosition);

        // The nominee's age is written before the appointee fields. Its watcher clears those
        // fields for ages of 18 or more and reveals them below 18, and writing the appointee
        // values afterwards keeps them.
        lic_nominee_age_edt.setText("" + nomineeAgeStr);

        lic_appointee_guardian_name_edt.setText("" + guardianNameStrVal);
        // Uses the same shared code list as the nominee relationship above. The age watcher may
        // have rebuilt that list, with identical positions.
        int guardianRelationShipNominee = relationshipCodeList.indexOf(guardianRelationCodeStrVal);
        lic_appointee_relationship_nominee_spin.setSelection(guardianRelationShipNominee);

        // The appointee's Aadhaar is split into chunks the same way as the farmer's: blank if
        // shorter than 12 characters, otherwise four characters per chunk.
        String guardianAadhaarNoVal = guardianAadharNoStrVal;
        if (guardianAadhaarNoVal.length() < 12) {
            lic_appointee_nominee_aaddhar_no_first_edt.setText("");
            lic_appointee_nominee_aaddhar_no_second_edt.setText("");
            lic_appointee_nominee_aaddhar_no_third_edt.setText("");
        } else {
            lic_appointee_nominee_aaddhar_no_first_edt.setText("" + guardianAadhaarNoVal.substring(0, 4));
            lic_appointee_nominee_aaddhar_no_second_edt.setText("" + guardianAadhaarNoVal.substring(4, 8));
            lic_appointee_nominee_aaddhar_no_third_edt.setText("" + guardianAadhaarNoVal.substring(8, 12));
        }

        // The nominee's Aadhaar follows the same 12-character split rule.
        String nomineeAadhaarNoVal = nomineeAadharStr;
        if (nomineeAadhaarNoVal.length() < 12) {
            lic_farmer_nominee_aaddhar_no_first_edt.setText("");
            lic_farmer_nominee_aaddhar_no_second_edt.setText("");
            lic_farmer_nominee_aaddhar_no_third_edt.setText("");
        } else {
            lic_farmer_nominee_aaddhar_no_first_edt.setText("" + nomineeAadhaarNoVal.substring(0, 4));
            lic_farmer_nominee_aaddhar_no_second_edt.setText("" + nomineeAadhaarNoVal.substring(4, 8));
            lic_farmer_nominee_aaddhar_no_third_edt.setText("" + nomineeAadhaarNoVal.substring(8, 12));
        }

        // The nominee's mobile number is written as is. Its checks run only at validation time.
        lic_nominee_mob_no_edt.setText("" + nomineeMobNoStr);

        // Ticking the box fires its listener, which copies the farmer's address and PIN written
        // above into the nominee fields and disables them. A box that was already ticked has been
        // unticked by the farmer-address watchers, so this tick fires the listener again.
        if (chkSameAddrStrVal.equalsIgnoreCase("Y")) {
            checkboxLicAddressSameNominee.setChecked(true);
            nomineeAddressType = "Y";
        } else {
            // Leaves the box as the farmer-address watchers left it and fills the nominee's own
            // address and PIN. For a blanking call, this sets both to "" and nomineeAddressType to
            // "N".
            nomineeAddressType = "N";
            lic_nominee_address_edt.setText("" + nomineeAddressStr);
            lic_nominee_pincode_edt.setText("" + nomineePinCodeStr);
        }

    }

    /**
     * Submit button handler. "Y" runs the full farmer and nominee validation. "N", and the empty
     * value after a fresh lookup, run the ineligibility path, which asks for a reason when none is
     * chosen.
     */
    public void updateLicSchemeDetails(View view) {

        if (farmerEligibleType.equalsIgnoreCase("Y")) {
            validateLICFarmerDetails();
        } else {
            validateLICFarmerNotEligibleDetails();
        }

    }

    /**
     * Serialises the form as a JSON array holding one object, shaped like
     * [{"PPBNo":"…","Surname_Farmer":"…",…}]. Aadhaar numbers are rebuilt from their chunks, and
     * spinner choices are sent as codes. PPBNo comes from the label filled by the fetch, not from
     * the typed digits. Any exception yields "", and callUpdateLICSchemeWS passes that on
     * unchanged.
     */
    private String getJSONStr() {
        String resultStr = "";
        try {
            // The server receives an array even though it always holds a single farmer object
            // here.
            JSONArray array = new JSONArray();

            // Each Aadhaar is rebuilt from its three trimmed chunks, exactly as the validators
            // joined them.
            String aadhaarNoStr = lic_farmer_aaddhar_no_first_edt.getText().toString().trim() + lic_farmer_aaddhar_no_second_edt.getText().toString().trim() + lic_farmer_aaddhar_no_third_edt.getText().toString().trim();
            String nomineeAadhaarNoStr = lic_farmer_nominee_aaddhar_no_first_edt.getText().toString().trim() + lic_farmer_nominee_aaddhar_no_second_edt.getText().toString().trim() + lic_farmer_nominee_aaddhar_no_third_edt.getText().toString().trim();
            // Empty for an adult nominee, because the age watcher clears the appointee chunks when
            // the age is 18 or more.
            String appointeeAadhaarNoStr = lic_appointee_nominee_aaddhar_no_first_edt.getText().toString().trim() + lic_appointee_nominee_aaddhar_no_second_edt.getText().toString().trim() + lic_appointee_nominee_aaddhar_no_third_edt.getText().toString().trim();

            JSONObject jsonObject = new JSONObject();
            // PPBNo is taken from the read-only label filled by the fetched record.
            jsonObject.put("PPBNo", lic_ppb_no_txt.getText().toString().trim());
            jsonObject.put("Surname_Farmer", lic_farmer_surname_edt.getText().toString().trim());
            jsonObject.put("FarmerName", lic_farmer_last_name_edt.getText().toString().trim());
            jsonObject.put("SurName_Father", lic_farmer_fathers_surname_edt.getText().toString().trim());
            jsonObject.put("FatherName", lic_farmer_fathers_last_name_edt.getText().toString().trim());
            jsonObject.put("Surname_Husband", lic_farmer_husband_surname_edt.getText().toString().trim());
            jsonObject.put("HusbandName", lic_farmer_husband_name_edt.getText().toString().trim());
            jsonObject.put("AadharNo", aadhaarNoStr);
            jsonObject.put("MobileNo", lic_mob_no_edt.getText().toString().trim());
            // Spinner values go out as the codes stored by the listeners, never as the displayed
            // names.
            jsonObject.put("CasteCode", categoryCasteSpinSelectedCode);
            jsonObject.put("DOB", lic_dob_edt.getText().toString().trim());
            jsonObject.put("Age", lic_age_txt.getText().toString().trim());
            jsonObject.put("Address_Farmer", lic_farmer_address_edt.getText().toString().trim());
            jsonObject.put("Pincode_Farmer", lic_farmer_pincode_edt.getText().toString().trim());
            // genderType holds the master code taken from the gender row, not the radio's label.
            jsonObject.put("Gender", genderType);
            jsonObject.put("NomineeName", lic_nominee_name_edt.getText().toString().trim());
            jsonObject.put("RelationCode", relationshipNomineeSpinSelectedCode);
            jsonObject.put("N_AadharId", nomineeAadhaarNoStr);
            jsonObject.put("N_MobileNo", lic_nominee_mob_no_edt.getText().toString().trim());
            jsonObject.put("N_Age", lic_nominee_age_edt.getText().toString().trim());
            jsonObject.put("GuardianName", lic_appointee_guardian_name_edt.getText().toString().trim());
            jsonObject.put("GuardianRelation", appointeeRelationshipNomineeSpinSelectedCode);
            jsonObject.put("GuardianAadhaar", appointeeAadhaarNoStr);


            // ChkSameAddr carries nomineeAddressType, "Y" or "N" after any fetch. With "Y",
            // N_Address and N_Pincode still carry the copied farmer values.
            jsonObject.put("ChkSameAddr", nomineeAddressType);
            jsonObject.put("N_Address", lic_nominee_address_edt.getText().toString().trim());
            jsonObject.put("N_Pincode", lic_nominee_pincode_edt.getText().toString().trim());

            // One object is added, and the whole array is turned into a string.
            array.put(jsonObject);
            resultStr = array.toString();
        } catch (Exception e) {
            // Any failure while building the JSON is turned into "" instead of being raised.
            resultStr = "";
        }
        return resultStr;
    }

    /**
     * Handles the full-submission reply. It expects a first property named SucessData, with
     * SucessFlag and SucessMsg inside, matched exactly as written here. On "1" it rebuilds the
     * three spinners, clears the appointee, ineligibility and lookup Aadhaar fields, blanks the
     * form and hides every section. It keeps the village and its PPB prefix, so the next PPB can
     * be looked up straight away. Flag "2" and other flags only show the message.
     */
    public void parsingLICFarmerDtlsUpdateResp(SoapObject resultsRequestSOAP) {
        try {
            PropertyInfo pass_pi = new PropertyInfo();
            resultsRequestSOAP.getPropertyInfo(0, pass_pi);
            Object SucessDataResObj = resultsRequestSOAP.getProperty(0);
            // A reply of any other shape closes the dialog and shows a generic toast.
            if (pass_pi.name.equals("SucessData") && SucessDataResObj instanceof SoapObject) {
                SoapObject SucessDataObj = (SoapObject) SucessDataResObj;
                String sucessFlagStr = SucessDataObj.getProperty("SucessFlag").toString().trim();
                // Only "1" resets the screen. On any other flag the form stays filled, so the user
                // can correct it and submit again.
                if (sucessFlagStr.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();

                    // The village codes are cleared, but the village spinner's selection and
                    // ppbNoPrefixStr stay, so a remarks submission after this still gets the same
                    // prefix.
                    selectedVillCodeStr = "";
                    selectedVillMandCodeStr = "";
                    selectedVillDistCodeStr = "";
                    // Rebuilding each spinner returns it to its prompt. The matching position and
                    // code fields are reset by hand next to each call.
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

                    // The nominee spinner is rebuilt after the appointee spinner, the opposite
                    // order to initializeViews. Both builders leave the same codes at the same
                    // positions.
                    callRelationshipSpinAssignValues(lic_relationship_nominee_spin);
                    lic_relationship_nominee_spinPostion = 0;
                    relationshipNomineeSpinSelectedCode = "";

                    // The ineligibility Aadhaar chunks are emptied even after a full submission,
                    // so nothing stays in the hidden reason block.
                    lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                    lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                    lic_ineligible_farmer_aaddhar_no_third_edt.setText("");

                    // radioBtnStr is reset here. It is written by the address listeners and reset
                    // again by the remarks handler.
                    radioBtnStr = "";
                    // This "" is replaced by "N" inside the blanking call that follows, because
                    // the filler treats an empty same-address flag as "N".
                    nomineeAddressType = "";
                    // The blanking call runs after the appointee and nominee spinners are rebuilt,
                    // so its relationship lookups use the fresh lists.
                    assignValuesToLICSchemeForm("", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "",
                            "", "", "", "");

                    // The lookup row is cleared last, leaving the screen ready for the next PPB in
                    // the same village.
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
                    // The server's message is shown as a toast once the form is already empty.
                    String msgVal = "" + SucessDataObj.getProperty("SucessMsg").toString().trim();
                    Toast.makeText(RythuBandhuLICScheme.this, msgVal, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is closed on failure flags as well, before the message is shown.
                    progressDialog.dismiss();
                    // Flag "2" uses the same Utility.showAlertDialogToCallPlayStore alert as the
                    // fetch reply. Other flags get a plain alert.
                    if (sucessFlagStr.equalsIgnoreCase("2")) {
                        String msgStr = "" + SucessDataObj.getProperty("SucessMsg").toString().trim();
                        Utility.showAlertDialogToCallPlayStore(RythuBandhuLICScheme.this, "Info", msgStr, true);
                    } else {
                        String msgStr = "" + SucessDataObj.getProperty("SucessMsg").toString().trim();
                        Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", msgStr, true);
                    }
                }
            } else {
                // A reply without SucessData in first place closes the dialog and shows the
                // generic toast.
                progressDialog.dismiss();
                Toast.makeText(RythuBandhuLICScheme.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A reply that fails to parse is treated the same as a reply of the wrong shape: the
            // dialog closes and the generic toast is shown.
            progressDialog.dismiss();
            Toast.makeText(RythuBandhuLICScheme.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the ineligibility submission reply the same way as parsingLICFarmerDtlsUpdateResp.
     * On success it also resets the eligibility radios, the reason spinner and the remarks.
     */
    public void parsingLIC_FarmerDtlsUpdateRemarksResp(SoapObject resultsRequestSOAP) {
        try {
            PropertyInfo pass_pi = new PropertyInfo();
            resultsRequestSOAP.getPropertyInfo(0, pass_pi);
            Object SucessDataResObj = resultsRequestSOAP.getProperty(0);
            if (pass_pi.name.equals("SucessData") && SucessDataResObj instanceof SoapObject) {
                SoapObject SucessDataObj = (SoapObject) SucessDataResObj;
                String sucessFlagStr = SucessDataObj.getProperty("SucessFlag").toString().trim();
                if (sucessFlagStr.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();
                    // After clearing, no radio id is checked, so the eligibility listener falls to
                    // its default case and leaves the sections as this handler sets them.
                    if (radio_btn_lic_farmer_eligible_yes.isChecked())
                        radioGroupFarmerEligibleLIC.clearCheck();

                    if (radio_btn_lic_farmer_eligible_no.isChecked())
                        radioGroupFarmerEligibleLIC.clearCheck();

                    // Returning the reason spinner to its prompt makes its listener hide the
                    // remarks row and the extra Aadhaar block and empty those chunks.
                    reason_farmer_eligible_lic_spin.setSelection(0);
                    lic_farmer_eligible_remarks_edt.setText("");

                    // From here on the reset matches the full-submission handler: village codes,
                    // spinners, appointee fields and the lookup row.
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

                    radioBtnStr = "";
                    nomineeAddressType = "";
                    // Blanks the form after the spinners are rebuilt, so the filler's relationship
                    // lookups use the fresh lists.
                    assignValuesToLICSchemeForm("", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", "", "",
                            "", "", "", "");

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

                    // The server's message is shown as a toast on top of the reset screen.
                    String msgVal = "" + SucessDataObj.getProperty("SucessMsg").toString().trim();
                    Toast.makeText(RythuBandhuLICScheme.this, msgVal, Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    if (sucessFlagStr.equalsIgnoreCase("2")) {
                        String msgStr = "" + SucessDataObj.getProperty("SucessMsg").toString().trim();
                        Utility.showAlertDialogToCallPlayStore(RythuBandhuLICScheme.this, "Info", msgStr, true);
                    } else {
                        String msgStr = "" + SucessDataObj.getProperty("SucessMsg").toString().trim();
                        Utility.showAlertDialog(RythuBandhuLICScheme.this, "Info", msgStr, true);
                    }
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(RythuBandhuLICScheme.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(RythuBandhuLICScheme.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failure path for the requests started here. It closes the current progress dialog and shows
     * the given message as a toast, leaving the form as it was so the user can retry.
     */
    public void onError(String errorMSg) {
        progressDialog.dismiss();
        Toast.makeText(RythuBandhuLICScheme.this, errorMSg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * After the default back handling, it opens the menu activity and finishes this screen, the
     * same as the header back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, LICNavigationMenu.class));
        finish();
    }

    /**
     * Intercepts Back and Home on key-down: it opens the menu activity, finishes this screen, and
     * returns true to consume the event. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both key codes take the same path as the header back arrow.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(this, LICNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
