/*
 * Runs a screen that looks up one farmer by village and PPB or ROFR number, shows the stored
 * nomination details, and then submits either corrected details or a reason the farmer is
 * ineligible. Choosing a village fixes the number prefix and shows the lookup row.
 * getPPBLICDetails validates the entry and starts GetFarmerDtlsLIC, and
 * parsingGetFarmerDtlsLICResp fills the form through assignValuesToLICSchemeForm. The eligibility
 * answer sends updateLicSchemeDetails either through the farmer and nominee checks to
 * SendLICFarmerDtlsUpdate, or through the reason checks to SendLICFarmerDtlsUpdateRemarks.
 * Listeners store each choice in fields such as the selected codes, genderType, nomineeAddressType
 * and farmerEligibleType, which the validators and getJSONStr read later. Each request shows a
 * non-cancelable progress dialog, and only the parse methods and onError dismiss it.
 */
package com.org.nic.ts.rythubandhu.lic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LICNavigationMenu;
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
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LICNominationForm_PPBWise extends AppCompatActivity {

    private static final String TAG = LICNominationForm_PPBWise.class.getSimpleName();

    private TextView headerid, lic_ppb_no_prefix, lic_dist_name_txt, lic_mandal_name_txt, lic_village_name_txt, lic_ppb_no_txt, lic_age_txt, lic_applicant_enrollment_date, lic_data_error_txt,
            lic_farmer_fathers_last_name_title_txt, lic_farmer_husband_name_title_txt, lic_farmer_last_name_title_txt, enter_ppbNoTitleTxt;
    private TextView lic_ineligible_dist_name_txt, lic_ineligible_mandal_name_txt, lic_ineligible_village_name_txt, lic_ineligible_farmer_last_name_txt, lic_ineligible_farmer_fathers_last_name_txt, lic_ineligible_ppb_no_txt;

    private LinearLayout hide_linearlayout_lic_nomination_form;
    private LinearLayout hide_lyot_lic_farmer_aadhaar_no_get, hide_lyot_lic_ineligible_farmer_aadhaar_no, hide_lic_reset_submit_btns_lnout, hide_lnout_lic_ppb_no_get, hide_lnlt_lic_farmer_details,
            hide_lnlt_lic_farmer_nominee_details, hide_linear_layout_guardian_name;
    private LinearLayout hide_linear_layout_guardian_relationship, hide_linear_layout_appointee_aadhaar_no;

    private EditText lic_ppbno_edt,
            lic_farmer_surname_edt, lic_farmer_last_name_edt, lic_farmer_fathers_surname_edt, lic_farmer_fathers_last_name_edt, lic_farmer_husband_surname_edt, lic_farmer_husband_name_edt,
            lic_dob_edt, lic_mob_no_edt, lic_nominee_mob_no_edt;
    private EditText lic_farmer_aaddhar_no_first_edt, lic_farmer_aaddhar_no_second_edt, lic_farmer_aaddhar_no_third_edt;
    private EditText lic_farmer_nominee_aaddhar_no_first_edt, lic_farmer_nominee_aaddhar_no_second_edt, lic_farmer_nominee_aaddhar_no_third_edt;
    private EditText lic_farmer_address_edt, lic_farmer_pincode_edt, lic_farmer_eligible_remarks_edt, lic_nominee_name_edt, lic_nominee_age_edt, lic_nominee_address_edt, lic_nominee_pincode_edt;
    private EditText lic_ineligible_farmer_aaddhar_no_first_edt, lic_ineligible_farmer_aaddhar_no_second_edt, lic_ineligible_farmer_aaddhar_no_third_edt;
    private EditText lic_farmer_aaddhar_no_first_get_edt, lic_farmer_aaddhar_no_second_get_edt, lic_farmer_aaddhar_no_third_get_edt;

    private EditText lic_appointee_guardian_name_edt, lic_appointee_nominee_aaddhar_no_first_edt, lic_appointee_nominee_aaddhar_no_second_edt, lic_appointee_nominee_aaddhar_no_third_edt;

    private Spinner category_lic_spin, lic_relationship_nominee_spin, lic_appointee_relationship_nominee_spin;

    private RadioGroup radioGroupLIC;
    private RadioButton radio_btn_lic_address_same, radio_btn_lic_address_not_same;
    private CheckBox checkboxLicAddressSameNominee;

    private RadioGroup radioGroupFarmerHasFirstNameLIC;
    private RadioButton radio_btn_lic_FarmerHasFirstName_yes, radio_btn_lic_FarmerHasFirstName_no;

    private RadioGroup radioGroupGenderLIC;
    private RadioButton radio_btn_lic_gender_male, radio_btn_lic_gender_female, radio_btn_lic_gender_transgender;

    private RadioGroup radioGroupFarmerEligibleLIC;
    private RadioButton radio_btn_lic_farmer_eligible_yes, radio_btn_lic_farmer_eligible_no;

    private Spinner reason_farmer_eligible_lic_spin, lic_village_spin;

    private LinearLayout hide_lnlt_lic_farmer_eligible, hide_lyot_farmer_eligible, hide_lyot_lic_farmer_eligible_remarks;

    private ProgressDialog progressDialog;

    /**
     * Positions of the caste, nominee-relationship and appointee-relationship spinners. Position 0
     * is always the prompt entry, so the validators treat 0 as no selection.
     */
    private int category_lic_spinPostion = 0, lic_relationship_nominee_spinPostion = 0, lic_appointee_relationship_nominee_spinPostion = 0;
    /**
     * Codes for those three choices, read from the matching code lists by position. They stay
     * empty while a prompt is selected, and getJSONStr sends them as CasteCode, RelationCode and
     * GuardianRelation.
     */
    private String categoryCasteSpinSelectedCode = "", relationshipNomineeSpinSelectedCode = "", appointeeRelationshipNomineeSpinSelectedCode = "";
    private DatabaseHelper db;
    private List<CasteMst> categoryCasteMstDataList;
    /**
     * Name and code lists for the spinners, built in parallel. Each name list starts with a prompt
     * and each code list with "0", so index i in one list matches index i in the other.
     */
    private List<String> categoryCasteList, categoryCasteCodeList, villageNamesList, mandalNamesList, reasonNameList, reasonCodeList;

    /**
     * Values from the chosen village row. ppbNoPrefixStr also comes back as the prefix of the
     * number sent with the ineligible-reason request.
     */
    private String selectedVillCodeStr = "", selectedVillMandCodeStr = "", selectedVillDistCodeStr = "", ppbNoPrefixStr = "";
    /**
     * Rows behind the village spinner. Spinner position p maps to index p - 1, because the spinner
     * also holds the Select Village prompt at position 0.
     */
    private List<Village> villageDataList;

    private List<RelationMst> relationshipMstDataList;
    /**
     * Shared by both relationship spinners. Each loader rebuilds these lists from
     * getAllRelationshipData in the same way, so the code list has the same shape whichever loader
     * ran last.
     */
    private List<String> relationshipList, relationshipCodeList;
    /**
     * Rows from the local gender table. Entries 0, 1 and 2 back the male, female and transgender
     * buttons, in that order.
     */
    private List<GenderMst> genderMstsList = new ArrayList<>();
    private List<LICIEReasonMst> licieReasonMstsList = new ArrayList<>();
    private int reason_farmer_eligible_lic_spinPosition = 0;
    /**
     * The reason code is used to show the Aadhaar block and is sent to the server. The reason name
     * is matched against Others to show the remarks box.
     */
    private String reason_farmer_eligible_lic_spinSelectedCode = "", reason_farmer_eligible_lic_spinSelectedName = "";
    /**
     * radioBtnFarmerHasFirstNameStr starts at Y to match the Yes button checked at setup.
     * nomineeAddressType starts at NS, becomes Y or N from the address controls, and is sent as
     * ChkSameAddr. genderType and farmerEligibleType stay empty until a button is chosen.
     */
    private String radioBtnFarmerHasFirstNameStr = "Y",
            radioBtnStr = "", nomineeAddressType = "NS", genderType = "", farmerEligibleType = "";
    private boolean ppbNoOrRofrNoBol = false;
    private int activityVal = 2;
    private List<GetFarmerDtlsLICDetails> getFarmerDtlsLICDetailsList = new ArrayList<>();

    private ImageView backImgView;
    /**
     * Filled from the lookup reply and read after the parse returns. The DOB bounds limit the
     * date-of-birth watcher, and EnrollmentDtStr is the reference date for the age. PolicyYearStr
     * goes with both submits, AadhaarNoStr goes with the reason submit, and AadharhasFNameStr sets
     * the first-name radio.
     */
    private String PolicyYearStr = "", PolicyStartDtStr = "", PolicyEndDtStr = "", DOB_StartDtStr = "", DOB_EndDtStr = "", EnrollmentDtStr = "", AadhaarNoStr = "", AadharhasFNameStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the views inflated
        // from the layout use it.
        super.setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rythu_bandhu_licscheme);
        // The local database feeds every spinner and the gender buttons, so it must exist before
        // initializeViews runs.
        db = new DatabaseHelper(getApplicationContext());
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("PPB-Wise LIC Nomination Form" + getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The header back arrow opens the menu screen as a new activity and finishes this one, the
        // same route the Back key takes further down.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menuPage = new Intent(LICNominationForm_PPBWise.this, LICNavigationMenu.class);
                startActivity(menuPage);
                finish();
            }
        });

        // All view binding and listener setup happens here. The detail sections start hidden until
        // a village is chosen and a lookup succeeds.
        initializeViews();
    }

    /**
     * Binds every view and attaches its listeners: first the village spinner, then the farmer,
     * nominee and appointee fields, then the radio groups and the reason spinner. Several
     * listeners use views that are bound further down this method. This works because those
     * listeners run only on later text or selection changes, after the method has finished.
     */
    private void initializeViews() {
        hide_linearlayout_lic_nomination_form = (LinearLayout) findViewById(R.id.hide_linearlayout_lic_nomination_form);
        hide_lyot_lic_farmer_aadhaar_no_get = (LinearLayout) findViewById(R.id.hide_lyot_lic_farmer_aadhaar_no_get);

        enter_ppbNoTitleTxt = (TextView) findViewById(R.id.enter_lic_ppbno_title_xt);
        lic_ppb_no_prefix = (TextView) findViewById(R.id.lic_ppb_no_prefix);
        lic_ppbno_edt = (EditText) findViewById(R.id.lic_ppbno_edt);
        hide_lnout_lic_ppb_no_get = (LinearLayout) findViewById(R.id.hide_lnout_lic_ppb_no_get);
        lic_village_spin = (Spinner) findViewById(R.id.lic_village_spin);
        // Loading the village spinner also attaches its selection listener. With the prompt at
        // position 0 selected, that listener hides every section and blanks the form.
        callVillageSpinAssignValues(lic_village_spin);

        hide_lnlt_lic_farmer_details = (LinearLayout) findViewById(R.id.hide_lnlt_lic_farmer_details);
        hide_lnlt_lic_farmer_nominee_details = (LinearLayout) findViewById(R.id.hide_lnlt_lic_farmer_nominee_details);
        hide_lic_reset_submit_btns_lnout = (LinearLayout) findViewById(R.id.hide_lic_reset_submit_btns_lnout);
        // The detail, nominee and submit sections stay hidden until a lookup succeeds and the
        // eligibility answer is Yes.
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        lic_data_error_txt = (TextView) findViewById(R.id.lic_data_error_txt);
        lic_data_error_txt.setVisibility(View.GONE);

        lic_dist_name_txt = (TextView) findViewById(R.id.lic_dist_name_txt);
        lic_mandal_name_txt = (TextView) findViewById(R.id.lic_mandal_name_txt);
        lic_village_name_txt = (TextView) findViewById(R.id.lic_village_name_txt);
        lic_ppb_no_txt = (TextView) findViewById(R.id.lic_ppb_no_txt);
        lic_applicant_enrollment_date = (TextView) findViewById(R.id.lic_applicant_enrollment_date);

        lic_farmer_surname_edt = (EditText) findViewById(R.id.lic_farmer_surname_edt);
        lic_farmer_last_name_edt = (EditText) findViewById(R.id.lic_farmer_last_name_edt);
        lic_farmer_last_name_title_txt = (TextView) findViewById(R.id.lic_farmer_last_name_title_txt);
        lic_farmer_fathers_surname_edt = (EditText) findViewById(R.id.lic_farmer_fathers_surname_edt);
        lic_farmer_fathers_last_name_edt = (EditText) findViewById(R.id.lic_farmer_fathers_last_name_edt);
        lic_farmer_fathers_last_name_title_txt = (TextView) findViewById(R.id.lic_farmer_fathers_last_name_title_txt);
        lic_farmer_husband_surname_edt = (EditText) findViewById(R.id.lic_farmer_husband_surname_edt);
        lic_farmer_husband_name_edt = (EditText) findViewById(R.id.lic_farmer_husband_name_edt);
        lic_farmer_husband_name_title_txt = (TextView) findViewById(R.id.lic_farmer_husband_name_title_txt);

        lic_dob_edt = (EditText) findViewById(R.id.lic_dob_edt);
        lic_age_txt = (TextView) findViewById(R.id.lic_age_txt);

        // Checks the date once ten characters in DD/MM/YYYY form are present, and writes the
        // computed age to the age label.
        assignTextWatcherDOB(lic_dob_edt);

        lic_farmer_aaddhar_no_first_get_edt = (EditText) findViewById(R.id.lic_farmer_aaddhar_no_first_get_edt);
        lic_farmer_aaddhar_no_second_get_edt = (EditText) findViewById(R.id.lic_farmer_aaddhar_no_second_get_edt);
        lic_farmer_aaddhar_no_third_get_edt = (EditText) findViewById(R.id.lic_farmer_aaddhar_no_third_get_edt);

        // The Aadhaar number for the lookup is typed as three 4-digit parts. Reaching 4 characters
        // in one part moves focus to the next. Only the first two parts have this watcher, because
        // nothing follows the third.
        lic_farmer_aaddhar_no_first_get_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4) {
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
                if (s.length() == 4) {
                    lic_farmer_aaddhar_no_third_get_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The farmer Aadhaar boxes in the details section use the same focus pattern.
        // assignValuesToLICSchemeForm later fills these boxes and disables them.
        lic_farmer_aaddhar_no_first_edt = (EditText) findViewById(R.id.lic_farmer_aaddhar_no_first_edt);
        lic_farmer_aaddhar_no_second_edt = (EditText) findViewById(R.id.lic_farmer_aaddhar_no_second_edt);
        lic_farmer_aaddhar_no_third_edt = (EditText) findViewById(R.id.lic_farmer_aaddhar_no_third_edt);

        lic_farmer_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4) {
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
                if (s.length() == 4) {
                    lic_farmer_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_mob_no_edt = (EditText) findViewById(R.id.lic_mob_no_edt);

        lic_farmer_address_edt = (EditText) findViewById(R.id.lic_farmer_address_edt);
        lic_farmer_pincode_edt = (EditText) findViewById(R.id.lic_farmer_pincode_edt);

        // While the same-address checkbox is ticked, any edit to the farmer address unticks it and
        // blanks the nominee copy, so the nominee never keeps an older address. Text set from code
        // fires this watcher too, which assignValuesToLICSchemeForm relies on.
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

        // The pincode follows the same rule: any change to it breaks the same-address link and
        // clears the nominee address and pincode.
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

        category_lic_spin = (Spinner) findViewById(R.id.category_lic_spin);
        callCasteSpinAssignValues(category_lic_spin);

        lic_nominee_name_edt = (EditText) findViewById(R.id.lic_nominee_name_edt);

        lic_nominee_age_edt = (EditText) findViewById(R.id.lic_nominee_age_edt);

        // Shows the appointee block while the nominee age is under 18, and hides and clears it
        // otherwise. For example, typing 1 then 7 shows the block at 1 and keeps it at 17. Typing
        // 18 hides it, blanks the guardian name and Aadhaar boxes, and returns the appointee
        // spinner to its prompt.
        lic_nominee_age_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    if (Integer.valueOf(lic_nominee_age_edt.getText().toString().trim()) < 18) {
                        hide_linear_layout_guardian_name.setVisibility(View.VISIBLE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.VISIBLE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.VISIBLE);
                    } else {
                        hide_linear_layout_guardian_name.setVisibility(View.GONE);
                        hide_linear_layout_guardian_relationship.setVisibility(View.GONE);
                        hide_linear_layout_appointee_aadhaar_no.setVisibility(View.GONE);
                        lic_appointee_guardian_name_edt.setText("");
                        // Reloading the appointee spinner puts it back on its prompt. The stored
                        // position and code are reset right after, so validation sees no appointee
                        // relationship at once.
                        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);
                        lic_appointee_relationship_nominee_spinPostion = 0;
                        appointeeRelationshipNomineeSpinSelectedCode = "";

                        lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                        lic_appointee_nominee_aaddhar_no_third_edt.setText("");
                    }
                } else {
                    String ageStr = lic_nominee_age_edt.getText().toString().trim();
                    if (!ageStr.isEmpty()) {
                        if (Integer.valueOf(ageStr) == 0) {
                            lic_nominee_age_edt.setText("");
                        }
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The appointee views are bound here, after the age watcher above that uses them. That
        // watcher only runs on later typing or setText calls.
        hide_linear_layout_guardian_name = (LinearLayout) findViewById(R.id.hide_linear_layout_guardian_name);
        hide_linear_layout_guardian_relationship = (LinearLayout) findViewById(R.id.hide_linear_layout_guardian_relationship);
        lic_appointee_guardian_name_edt = (EditText) findViewById(R.id.lic_nominee_guardian_name_edt);
        lic_appointee_relationship_nominee_spin = (Spinner) findViewById(R.id.lic_guardian_relationship_nominee_spin);
        hide_linear_layout_appointee_aadhaar_no = (LinearLayout) findViewById(R.id.hide_linear_layout_appointee_aadhaar_no);
        lic_appointee_nominee_aaddhar_no_first_edt = (EditText) findViewById(R.id.lic_appointee_nominee_aaddhar_no_first_edt);
        lic_appointee_nominee_aaddhar_no_second_edt = (EditText) findViewById(R.id.lic_appointee_nominee_aaddhar_no_second_edt);
        lic_appointee_nominee_aaddhar_no_third_edt = (EditText) findViewById(R.id.lic_appointee_nominee_aaddhar_no_third_edt);

        // The appointee Aadhaar parts advance focus after 4 characters, like the other Aadhaar
        // inputs.
        lic_appointee_nominee_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 4) {
                    lic_appointee_nominee_aaddhar_no_second_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        lic_appointee_nominee_aaddhar_no_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 4) {
                    lic_appointee_nominee_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The nominee Aadhaar parts use the same 4-then-advance focus pattern.
        lic_farmer_nominee_aaddhar_no_first_edt = (EditText) findViewById(R.id.lic_farmer_nominee_aaddhar_no_first_edt);
        lic_farmer_nominee_aaddhar_no_second_edt = (EditText) findViewById(R.id.lic_farmer_nominee_aaddhar_no_second_edt);
        lic_farmer_nominee_aaddhar_no_third_edt = (EditText) findViewById(R.id.lic_farmer_nominee_aaddhar_no_third_edt);

        lic_farmer_nominee_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4) {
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
                if (s.length() == 4) {
                    lic_farmer_nominee_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lic_nominee_mob_no_edt = (EditText) findViewById(R.id.lic_nominee_mob_no_edt);
        checkboxLicAddressSameNominee = (CheckBox) findViewById(R.id.checkbox_lic_address_same_nominee);
        // Ticking copies the farmer address and pincode into the nominee fields, locks them, and
        // sets nomineeAddressType to Y, so validateLICNomineeDetails skips the nominee address
        // checks. Unticking clears and unlocks them and sets N, which makes those checks apply.
        checkboxLicAddressSameNominee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChked) {
                if (isChked) {
                    radioBtnStr = "Same";
                    nomineeAddressType = "Y";
                    lic_nominee_address_edt.setText(lic_farmer_address_edt.getText().toString().trim());
                    lic_nominee_address_edt.setEnabled(false);
                    lic_nominee_pincode_edt.setText(lic_farmer_pincode_edt.getText().toString().trim());
                    lic_nominee_pincode_edt.setEnabled(false);
                } else {
                    radioBtnStr = "Not-Same";
                    nomineeAddressType = "N";
                    lic_nominee_address_edt.setText("");
                    lic_nominee_address_edt.setEnabled(true);
                    lic_nominee_pincode_edt.setText("");
                    lic_nominee_pincode_edt.setEnabled(true);
                }
            }
        });
        hide_linearlayout_lic_nomination_form.setVisibility(View.VISIBLE);

        // Bound after the checkbox listener and the watchers above that write to these fields.
        // Those callbacks only run once the user or later code changes something.
        lic_nominee_address_edt = (EditText) findViewById(R.id.lic_nominee_address_edt);
        lic_nominee_pincode_edt = (EditText) findViewById(R.id.lic_nominee_pincode_edt);
        lic_relationship_nominee_spin = (Spinner) findViewById(R.id.lic_relationship_nominee_spin);
        // Both relationship spinners load from the same table. The appointee loader runs second,
        // so the shared relationship lists hold its rebuilt copy, with the same codes.
        callRelationshipSpinAssignValues(lic_relationship_nominee_spin);
        callAppointeeRelationshipSpinAssignValues(lic_appointee_relationship_nominee_spin);

        if (genderMstsList.size() > 0) {
            genderMstsList = new ArrayList<>();
        }
        // Loaded before addListenerGenderRadioGroup, which labels the buttons from entries 0, 1
        // and 2 of this list.
        genderMstsList = db.getAllGenderData();
        addListenerFarmerHasFirstNameRadioGroup();
        addListenerRadioGroup();
        addListenerGenderRadioGroup();

        // The eligibility block and the reason block start hidden. A successful lookup shows the
        // eligibility block, and answering No shows the reason block.
        hide_lnlt_lic_farmer_eligible = (LinearLayout) findViewById(R.id.hide_lnlt_lic_farmer_eligible);
        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
        hide_lyot_farmer_eligible = (LinearLayout) findViewById(R.id.hide_lyot_farmer_eligible);
        hide_lyot_farmer_eligible.setVisibility(View.GONE);
        hide_lyot_lic_farmer_eligible_remarks = (LinearLayout) findViewById(R.id.hide_lyot_lic_farmer_eligible_remarks);
        lic_farmer_eligible_remarks_edt = (EditText) findViewById(R.id.lic_farmer_eligible_remarks_edt);
        reason_farmer_eligible_lic_spin = (Spinner) findViewById(R.id.reason_farmer_eligible_lic_spin);

        lic_ineligible_dist_name_txt = (TextView) findViewById(R.id.lic_ineligible_dist_name_txt);
        lic_ineligible_mandal_name_txt = (TextView) findViewById(R.id.lic_ineligible_mandal_name_txt);
        lic_ineligible_village_name_txt = (TextView) findViewById(R.id.lic_ineligible_village_name_txt);
        lic_ineligible_farmer_last_name_txt = (TextView) findViewById(R.id.lic_ineligible_farmer_last_name_txt);
        lic_ineligible_farmer_fathers_last_name_txt = (TextView) findViewById(R.id.lic_ineligible_farmer_fathers_last_name_txt);
        lic_ineligible_ppb_no_txt = (TextView) findViewById(R.id.lic_ineligible_ppb_no_txt);

        // The ineligible-farmer Aadhaar parts also advance focus after 4 characters. They are
        // shown only for reason code 6.
        lic_ineligible_farmer_aaddhar_no_first_edt = (EditText) findViewById(R.id.lic_ineligible_farmer_aaddhar_no_first_edt);
        lic_ineligible_farmer_aaddhar_no_second_edt = (EditText) findViewById(R.id.lic_ineligible_farmer_aaddhar_no_second_edt);
        lic_ineligible_farmer_aaddhar_no_third_edt = (EditText) findViewById(R.id.lic_ineligible_farmer_aaddhar_no_third_edt);

        lic_ineligible_farmer_aaddhar_no_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 4) {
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
                if (s.length() == 4) {
                    lic_ineligible_farmer_aaddhar_no_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hide_lyot_lic_ineligible_farmer_aadhaar_no = (LinearLayout) findViewById(R.id.hide_lyot_lic_ineligible_farmer_aadhaar_no);

        // The reason spinner is filled before the eligibility listener is attached, because
        // answering Yes resets that spinner to position 0.
        assignFarmerEligibleReasongSpinValues(reason_farmer_eligible_lic_spin);
        addListenerFarmerEligibleRadioGroup();
    }

    /**
     * Attaches the date-of-birth check to the given box. At ten characters the text must pass
     * Utility.validateDate and two Utility.compareDates tests against DOB_StartDtStr and
     * DOB_EndDtStr. Any failure shows an alert and clears the box; clearing fires the watcher
     * again at length 0, which does nothing. On success the age measured against EnrollmentDtStr
     * goes into lic_age_txt. assignValuesToLICSchemeForm also triggers this check when it writes
     * the stored date.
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
                // Only a full ten-character entry is checked; shorter, partial input is ignored
                // until the last character is typed.
                if (edtVal == 10) {
                    String strVal = s.toString().trim();
                    try {
                        if (!Utility.validateDate(strVal)) {
                            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Required valid Date Of Birth",
                                    true);
                            lic_dob_edt.setText("");
                            return;
                        }

                        // Flag 1 compares against the start bound, and a true result rejects the
                        // date. Flag 0 below does the same for the end bound. The exact comparison
                        // rule lives in Utility.
                        Boolean startDtCompare = Utility.compareDates(DOB_StartDtStr, strVal, 1);
                        if (startDtCompare) {
                            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info",
                                    "Date Of Birth should be between" + DOB_StartDtStr + "  and " + DOB_EndDtStr +
                                            ", both days inclusive)", true);
                            lic_dob_edt.setText("");
                            return;
                        }

                        Boolean endDtCompare = Utility.compareDates(DOB_EndDtStr, strVal, 0);
                        if (endDtCompare) {
                            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info",
                                    "Date Of Birth should be on or before " + DOB_EndDtStr, true);
                            lic_dob_edt.setText("");
                            return;
                        }

                        // DD/MM/YYYY
                        String[] separated = strVal.split("/");
                        // Splitting on slashes gives the day at index 0, the month at 1 and the
                        // year at 2. A part that is not a number makes Integer.valueOf throw. The
                        // catch below only logs the error, so the age label keeps its previous
                        // value.
                        String day = separated[0];
                        String monthStr = separated[1];
                        String year = separated[2];

                        // Day, month and year are passed as typed.
                        int ageVal = Utility.getAge(Integer.valueOf(year), Integer.valueOf(monthStr), Integer.valueOf(day),
                                EnrollmentDtStr);

                        // Utility.getAge takes year, month and day in that order, plus the
                        // enrollment date string as the reference. The result is shown as plain
                        // text.
                        String ageStr = "" + ageVal;
                        lic_age_txt.setText(ageStr);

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
     * Builds the caste name and code lists in parallel, with a prompt and code "0" at index 0,
     * binds the names to the spinner, and records the chosen code. For example, with two castes in
     * the table, position 2 reads categoryCasteCodeList.get(2), the second caste's code, while
     * position 0 clears the code. Callers that reload the spinner also reset the stored position
     * and code themselves.
     */
    private void callCasteSpinAssignValues(Spinner spinner) {
        categoryCasteList = new ArrayList<>();
        categoryCasteList.add("Select Caste Category");
        categoryCasteCodeList = new ArrayList<>();
        categoryCasteCodeList.add("0");

        categoryCasteMstDataList = db.getAllCasteData();

        for (int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteList.add(categoryCasteMstDataList.get(i).getCasteName());
        }

        for (int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteCodeList.add(categoryCasteMstDataList.get(i).getCasteCode());
        }

        Utility.assignArrayAdpListToSpin(this, categoryCasteList, spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category_lic_spinPostion = position;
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
     * Same pattern as the caste loader, applied to the nominee relationship. It writes the shared
     * relationshipList and relationshipCodeList fields, which the appointee loader also rebuilds.
     * The listener below reads the code list current at selection time.
     */
    private void callRelationshipSpinAssignValues(Spinner spinner) {
        relationshipList = new ArrayList<>();
        relationshipList.add("Select Nominee Relationship");
        relationshipCodeList = new ArrayList<>();
        relationshipCodeList.add("0");

        relationshipMstDataList = db.getAllRelationshipData();

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipList.add(relationshipMstDataList.get(i).getRelationName());
        }

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipCodeList.add(relationshipMstDataList.get(i).getRelationCode());
        }

        Utility.assignArrayAdpListToSpin(this, relationshipList, spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
     * Differs from the nominee loader only in its prompt text and in the fields its listener sets.
     * Index 0 still holds code "0", so a blank guardian relation, which the parser turns into "0",
     * selects the prompt.
     */
    private void callAppointeeRelationshipSpinAssignValues(Spinner spinner) {
        relationshipList = new ArrayList<>();
        relationshipList.add("Select Appointee Relationship");
        relationshipCodeList = new ArrayList<>();
        relationshipCodeList.add("0");

        relationshipMstDataList = db.getAllRelationshipData();

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipList.add(relationshipMstDataList.get(i).getRelationName());
        }

        for (int i = 0; i < relationshipMstDataList.size(); i++) {
            relationshipCodeList.add(relationshipMstDataList.get(i).getRelationCode());
        }

        Utility.assignArrayAdpListToSpin(this, relationshipList, spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
     * Fills the ineligibility reason spinner from the local reason table, with Select Reason at
     * position 0. Choosing a reason named Others (in any case) shows the remarks box. Reason code
     * 6 shows the extra Aadhaar block; any other choice hides that block and empties its three
     * boxes, so no number is left behind when the reason changes.
     */
    private void assignFarmerEligibleReasongSpinValues(Spinner spinner) {
        reasonNameList = new ArrayList<>();
        reasonNameList.add("Select Reason");
        reasonCodeList = new ArrayList<>();
        reasonCodeList.add("0");

        licieReasonMstsList = db.getAllLIC_IE_ReasonData();

        for (int i = 0; i < licieReasonMstsList.size(); i++) {
            reasonNameList.add(licieReasonMstsList.get(i).getReasonDesc());
        }

        for (int i = 0; i < licieReasonMstsList.size(); i++) {
            reasonCodeList.add(licieReasonMstsList.get(i).getResonCode());
        }

        Utility.assignArrayAdpListToSpin(this, reasonNameList, spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reason_farmer_eligible_lic_spinPosition = position;
                if (reason_farmer_eligible_lic_spinPosition > 0) {
                    reason_farmer_eligible_lic_spinSelectedName = reasonNameList.get(reason_farmer_eligible_lic_spinPosition);
                    reason_farmer_eligible_lic_spinSelectedCode = reasonCodeList.get(reason_farmer_eligible_lic_spinPosition);
                    // The remarks box follows the display name, not the code. A row named Others
                    // in the table is what enables free-text remarks.
                    if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
                        hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.VISIBLE);
                    } else {
                        hide_lyot_lic_farmer_eligible_remarks.setVisibility(View.GONE);
                    }

                    if (reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6")) {
                        hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.VISIBLE);
                    } else {
                        hide_lyot_lic_ineligible_farmer_aadhaar_no.setVisibility(View.GONE);
                        lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                        lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                    }
                } else {
                    // Back on the prompt, the code is cleared but the stored name keeps its last
                    // value. Validation stops at position 0 before it reads the name.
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
     * Reads the district, mandal and cluster codes from shared preferences and treats empty, 0 or
     * anyType{} as unset; unset district and mandal codes fall back to fixed literals. With a
     * cluster code, the villages come from the cluster query; otherwise they come from the
     * district-and-mandal query. The selection listener then drives the whole lookup area.
     */
    private void callVillageSpinAssignValues(Spinner spinner) {

        String distCode = Utility.getSharedPreferences(this).getString("DistCode", "");
        String mandCode = Utility.getSharedPreferences(this).getString("MandCode", "");
        String clusterCode = Utility.getSharedPreferences(this).getString("ClusterCode", "");

        if (distCode == null || distCode.isEmpty() || distCode.equalsIgnoreCase("anyType{}") || distCode.equalsIgnoreCase("0")) {
            distCode = "13";
        }

        if (mandCode == null || mandCode.isEmpty() || mandCode.equalsIgnoreCase("anyType{}") || mandCode.equalsIgnoreCase("0")) {
            mandCode = "1";
        }

        db.getAllDistrictData();

        List<Mandal> mandalList = db.getAllMandalData(distCode);
        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");
        for (int i = 0; i < mandalList.size(); i++) {
            mandalNamesList.add(mandalList.get(i).getMandName());
        }

        int size = mandalNamesList.size();

        // The cluster code decides which village query runs, using the same emptiness test as the
        // other two codes.
        if (clusterCode == null || clusterCode.isEmpty() || clusterCode.equalsIgnoreCase("anyType{}") || clusterCode.equalsIgnoreCase("0")) {
            villageDataList = db.getAllVillageData(distCode, mandCode);
        } else {
            villageDataList = db.getAllVillageBasedOnClusterData(distCode, mandCode, clusterCode);
        }

        villageNamesList = new ArrayList<>();
        villageNamesList.add("Select Village");

        for (int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
        }

        int size1 = villageNamesList.size();
        // The adapter is attached only when at least one village exists. With none, the spinner is
        // left without an adapter.
        if (size1 > 1) {
            Utility.assignArrayAdpListToSpin(this, villageNamesList, spinner);
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position p selects villageDataList.get(p - 1). For example, position 1 is the
                // first village row, because position 0 is the Select Village prompt.
                if (position > 0) {
                    selectedVillCodeStr = villageDataList.get(position - 1).getVillCode();
                    selectedVillMandCodeStr = villageDataList.get(position - 1).getMandCode();
                    selectedVillDistCodeStr = villageDataList.get(position - 1).getDistCode();
                    ppbNoPrefixStr = villageDataList.get(position - 1).getPPBNO_Prefix();

                    // A village with no number prefix has no lookup data. The entry rows are still
                    // shown with an empty prefix, the form is blanked, and an alert says the
                    // village has no data.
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
                        hide_lnout_lic_ppb_no_get.setVisibility(View.VISIBLE);
                        hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.VISIBLE);

                        assignValuesToLICSchemeForm("", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "");
                        Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info",
                                "Selected village does not contain data.", true);

                    } else {

                        lic_ppb_no_prefix.setText("");

                        // The first letter of the prefix picks the number type. T means a 4-digit
                        // PPB tail and R a 7-digit ROFR tail, each with a matching length filter
                        // on the entry box. A prefix starting with any other letter keeps the
                        // previous title, hint and filters.
                        if (ppbNoPrefixStr.startsWith("T")) {
                            ppbNoOrRofrNoBol = false; //PPB No

                            enter_ppbNoTitleTxt.setText("PPB No.");
                            lic_ppbno_edt.setHint("Enter Last 4 digits");
                            lic_ppbno_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(4)});
                        } else if (ppbNoPrefixStr.startsWith("R")) {
                            ppbNoOrRofrNoBol = true; //ROFR No

                            enter_ppbNoTitleTxt.setText("ROFR No.");
                            lic_ppbno_edt.setHint("Enter Last 7 digits");
                            lic_ppbno_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
                        }

                        // Shown beside the entry box. getPPBLICDetails puts this label's text in
                        // front of the typed digits to form the full number.
                        lic_ppb_no_prefix.setText("" + ppbNoPrefixStr);

                        // Any change of village wipes the previous lookup. Errors and typed values
                        // are cleared, every later section is hidden, and only the number and
                        // Aadhaar entry rows are shown again.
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

                        assignValuesToLICSchemeForm("", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "");
                    }
                } else {
                    // With the prompt selected there is nothing to look up, so even the entry rows
                    // are hidden and the form is blanked.
                    lic_data_error_txt.setVisibility(View.GONE);
                    lic_data_error_txt.setText("");
                    hide_lyot_lic_farmer_aadhaar_no_get.setVisibility(View.GONE);
                    hide_lnout_lic_ppb_no_get.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                    hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                    hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);

                    assignValuesToLICSchemeForm("", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Starts on Yes, matching the Y default of radioBtnFarmerHasFirstNameStr. Choosing No empties
     * and locks the first-name box; validateLICFarmerDetails then skips the first-name checks, and
     * the submitted flag becomes 0 instead of 1.
     */
    private void addListenerFarmerHasFirstNameRadioGroup() {
        radioGroupFarmerHasFirstNameLIC = (RadioGroup) findViewById(R.id.radioGroupFarmerHasFirstNameLIC);
        radio_btn_lic_FarmerHasFirstName_yes = (RadioButton) findViewById(R.id.radio_btn_lic_FarmerHasFirstName_yes);
        radio_btn_lic_FarmerHasFirstName_no = (RadioButton) findViewById(R.id.radio_btn_lic_FarmerHasFirstName_no);

        radio_btn_lic_FarmerHasFirstName_yes.setChecked(true);

        radioGroupFarmerHasFirstNameLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroupFarmerHasFirstNameLIC.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_lic_FarmerHasFirstName_yes:
                        radioBtnFarmerHasFirstNameStr = "Y";
                        lic_farmer_surname_edt.setEnabled(true);
                        break;
                    case R.id.radio_btn_lic_FarmerHasFirstName_no:
                        radioBtnFarmerHasFirstNameStr = "N";
                        lic_farmer_surname_edt.setText("");
                        lic_farmer_surname_edt.setEnabled(false);
                        break;
                }
            }
        });
    }

    /**
     * Handles a same or not-same radio pair with the same effect as the same-address checkbox. It
     * writes the same radioBtnStr and nomineeAddressType values and copies or clears the nominee
     * address and pincode.
     */
    private void addListenerRadioGroup() {
        radioGroupLIC = (RadioGroup) findViewById(R.id.radioGroupLIC);
        radio_btn_lic_address_same = (RadioButton) findViewById(R.id.radio_btn_lic_address_same);
        radio_btn_lic_address_not_same = (RadioButton) findViewById(R.id.radio_btn_lic_address_not_same);
        radioGroupLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroupLIC.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_lic_address_same:
                        radioBtnStr = "Same";
                        nomineeAddressType = "Y";
                        lic_nominee_address_edt.setText(lic_farmer_address_edt.getText().toString().trim());
                        lic_nominee_address_edt.setEnabled(false);

                        lic_nominee_pincode_edt.setText(lic_farmer_pincode_edt.getText().toString().trim());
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
                }
            }
        });
    }

    /**
     * Labels the three gender buttons from the gender table and sets genderType to the code of the
     * row behind the chosen button. It reads indexes 0, 1 and 2 directly, so genderMstsList must
     * hold at least three rows in button order.
     */
    private void addListenerGenderRadioGroup() {
        radioGroupGenderLIC = (RadioGroup) findViewById(R.id.radioGroupGenderLIC);
        radio_btn_lic_gender_male = (RadioButton) findViewById(R.id.radio_btn_lic_gender_male);
        radio_btn_lic_gender_female = (RadioButton) findViewById(R.id.radio_btn_lic_gender_female);
        radio_btn_lic_gender_transgender = (RadioButton) findViewById(R.id.radio_btn_lic_gender_transgender);

        //Assigning values to Gender RadioGroup
        radio_btn_lic_gender_male.setText(genderMstsList.get(0).getGenderName());
        radio_btn_lic_gender_female.setText(genderMstsList.get(1).getGenderName());
        radio_btn_lic_gender_transgender.setText(genderMstsList.get(2).getGenderName());

        radioGroupGenderLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroupGenderLIC.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_lic_gender_male:
                        genderType = genderMstsList.get(0).getGenderCode();
                        break;
                    case R.id.radio_btn_lic_gender_female:
                        genderType = genderMstsList.get(1).getGenderCode();
                        break;
                    case R.id.radio_btn_lic_gender_transgender:
                        genderType = genderMstsList.get(2).getGenderCode();
                        break;
                }
            }
        });
    }

    /**
     * Yes resets the reason spinner and remarks, hides the reason block, and shows the detail,
     * nominee and submit sections. No hides the detail sections and shows the reason block with
     * the submit buttons. farmerEligibleType records the answer for updateLicSchemeDetails.
     * Clearing the group fires this listener with no checked button, which matches neither case.
     */
    private void addListenerFarmerEligibleRadioGroup() {
        radioGroupFarmerEligibleLIC = (RadioGroup) findViewById(R.id.radioGroupFarmerEligibleLIC);
        radio_btn_lic_farmer_eligible_yes = (RadioButton) findViewById(R.id.radio_btn_lic_farmer_eligible_yes);
        radio_btn_lic_farmer_eligible_no = (RadioButton) findViewById(R.id.radio_btn_lic_farmer_eligible_no);

        radioGroupFarmerEligibleLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroupFarmerEligibleLIC.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_lic_farmer_eligible_yes:
                        // When another reason was selected, moving to position 0 runs the reason
                        // listener's prompt branch. That branch hides the remarks and extra
                        // Aadhaar blocks and clears that Aadhaar.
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
                        farmerEligibleType = "N";
                        hide_lyot_farmer_eligible.setVisibility(View.VISIBLE);
                        hide_lyot_farmer_eligible.setVisibility(View.VISIBLE);

                        hide_lic_reset_submit_btns_lnout.setVisibility(View.VISIBLE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Button handler for the lookup. It hides earlier results and clears errors, then checks the
     * typed digits and any Aadhaar entered. It resets the eligibility answer so the new farmer
     * starts without one, and calls callGetFarmerDtlsLIC. Each failed check sets an error on its
     * field and returns before any request starts.
     */
    public void getPPBLICDetails(View view) {
        String ppbNoStr = lic_ppbno_edt.getText().toString().trim();
        Utility.callHideKeyBoard(LICNominationForm_PPBWise.this);

        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        lic_data_error_txt.setVisibility(View.GONE);
        lic_data_error_txt.setText("");

        lic_farmer_aaddhar_no_first_get_edt.setError(null);
        lic_farmer_aaddhar_no_second_get_edt.setError(null);
        lic_farmer_aaddhar_no_third_get_edt.setError(null);

        if (TextUtils.isEmpty(ppbNoStr)) {
            lic_ppbno_edt.setError("PPB number required");
            return;
        }

        // Four characters is the minimum for either prefix type. For example, 123 is rejected and
        // 1234 passes this check.
        if (ppbNoStr.length() < 4) {
            lic_ppbno_edt.setError("Valid PPB number required (Last 4 digits)");
            return;
        }

        String getLICAadhaarStr = "";
        String part1StrVal = lic_farmer_aaddhar_no_first_get_edt.getText().toString().trim();
        String part2StrVal = lic_farmer_aaddhar_no_second_get_edt.getText().toString().trim();
        String part3StrVal = lic_farmer_aaddhar_no_third_get_edt.getText().toString().trim();

        // The Aadhaar number is optional here; when any part is entered it has to be complete and valid
        if (!TextUtils.isEmpty(part1StrVal) || !TextUtils.isEmpty(part2StrVal) || !TextUtils.isEmpty(part3StrVal)) {
            if (TextUtils.isEmpty(part1StrVal)) {
                lic_farmer_aaddhar_no_first_get_edt.setError("Required Aadhaar Number.");
                lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(part2StrVal)) {
                lic_farmer_aaddhar_no_second_get_edt.setError("Required Aadhaar Number.");
                lic_farmer_aaddhar_no_second_get_edt.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(part3StrVal)) {
                lic_farmer_aaddhar_no_third_get_edt.setError("Required Aadhaar Number.");
                lic_farmer_aaddhar_no_third_get_edt.requestFocus();
                return;
            }

            // The parts are joined in order, so three 4-character parts give the 12 characters
            // needed. Shorter parts give fewer than 12, and then all three boxes are cleared.
            getLICAadhaarStr = part1StrVal + part2StrVal + part3StrVal; // Aadhaar no

            if (getLICAadhaarStr.length() < 12) {
                lic_farmer_aaddhar_no_first_get_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
                lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                lic_farmer_aaddhar_no_first_get_edt.setText("");
                lic_farmer_aaddhar_no_second_get_edt.setText("");
                lic_farmer_aaddhar_no_third_get_edt.setText("");
                return;
            }

            // Verhoeff.validateVerhoeff checks the check digit of the joined number. On failure
            // the typed parts are kept so they can be corrected.
            if (!Verhoeff.validateVerhoeff(getLICAadhaarStr)) {
                lic_farmer_aaddhar_no_first_get_edt.setError("Invalid Aadhaar Number.");
                lic_farmer_aaddhar_no_first_get_edt.requestFocus();
                return;
            }
        }

        // clearCheck fires the group listener with no checked button, which changes nothing there.
        // That is why farmerEligibleType is emptied here directly.
        if (radio_btn_lic_farmer_eligible_yes.isChecked()) {
            radioGroupFarmerEligibleLIC.clearCheck();

            farmerEligibleType = "";
        }

        if (radio_btn_lic_farmer_eligible_no.isChecked()) {
            radioGroupFarmerEligibleLIC.clearCheck();

            farmerEligibleType = "";
        }

        hide_lyot_farmer_eligible.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        // The full number is the prefix label text followed by the typed digits. For a prefix of n
        // characters and 4 digits, the request carries n + 4 characters. An empty Aadhaar string
        // is sent when none was entered.
        String ppbNoStrVal = lic_ppb_no_prefix.getText().toString().trim() + ppbNoStr;
        callGetFarmerDtlsLIC(ppbNoStrVal, getLICAadhaarStr);
    }

    /**
     * Runs when the eligibility answer is not Y. A reason is required. Reason code 6 needs a
     * complete 12-digit Aadhaar that passes Verhoeff, Others needs remarks, and any other reason
     * is submitted as it is. Every path that passes ends in callLICUpdateRemarksWS.
     */
    private void validateLICFarmerNotEligibleDetails() {
        if (reason_farmer_eligible_lic_spinPosition == 0) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Select Reason.", true);
            return;
        }

        if (reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6")) {
            String part1StrVal = lic_ineligible_farmer_aaddhar_no_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(part1StrVal)) {
                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                return;
            }

            String part2StrVal = lic_ineligible_farmer_aaddhar_no_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(part2StrVal)) {
                lic_ineligible_farmer_aaddhar_no_second_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_second_edt.requestFocus();
                return;
            }

            String part3StrVal = lic_ineligible_farmer_aaddhar_no_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(part3StrVal)) {
                lic_ineligible_farmer_aaddhar_no_third_edt.setError("Required Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_third_edt.requestFocus();
                return;
            }

            // The same 12-character and Verhoeff test as the other Aadhaar inputs. A short number
            // clears all three boxes and puts the cursor back in the first.
            String aadhaarNo = part1StrVal + part2StrVal + part3StrVal; // Aadhaar no

            if (aadhaarNo.length() < 12) {
                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                lic_ineligible_farmer_aaddhar_no_first_edt.setText("");
                lic_ineligible_farmer_aaddhar_no_second_edt.setText("");
                lic_ineligible_farmer_aaddhar_no_third_edt.setText("");
                return;
            }

            if (!Verhoeff.validateVerhoeff(aadhaarNo)) {
                lic_ineligible_farmer_aaddhar_no_first_edt.setError("Invalid Aadhaar Number.");
                lic_ineligible_farmer_aaddhar_no_first_edt.requestFocus();
                return;
            }

            callLICUpdateRemarksWS();
        } else if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
            if (lic_farmer_eligible_remarks_edt.length() == 0) {
                Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Remarks Required.", true);
                return;
            }

            callLICUpdateRemarksWS();
        } else {
            callLICUpdateRemarksWS();
        }
    }

    /**
     * Checks the farmer section from top to bottom and stops at the first failure, with an error
     * on that field or an alert. The order is first name (only when the farmer has one), last
     * name, gender, father or husband names, date of birth and age, Aadhaar, caste, mobile,
     * address and pincode. Only when all of these pass does it call validateLICNomineeDetails.
     */
    private void validateLICFarmerDetails() {
        String farmerSurnameNameStr = lic_farmer_surname_edt.getText().toString().trim();//Nic-Wise Farmer's First Name
        String farmerLastNameStr = lic_farmer_last_name_edt.getText().toString().trim(); //Nic-Wise Farmer's Last Name
        String fathersFirstNameStr = lic_farmer_fathers_surname_edt.getText().toString().trim();//Nic-Wise Farmer's Father's First Name
        String fathersLastNameStr = lic_farmer_fathers_last_name_edt.getText().toString().trim(); //Nic-Wise Farmer's Father's Last Name
        String husbandFirstNameStr = lic_farmer_husband_surname_edt.getText().toString().trim();//Nic-Wise Farmer's Husband First Name
        String husbandLastNameStr = lic_farmer_husband_name_edt.getText().toString().trim(); //Nic-Wise Farmer's Husband Last Name

        String farmerDOBStr = lic_dob_edt.getText().toString().trim();
        String farmerAgeStr = lic_age_txt.getText().toString().trim();
        String farmerMobileNoStr = lic_mob_no_edt.getText().toString().trim();

        String farmerAddressStr = lic_farmer_address_edt.getText().toString().trim();
        String farmerPincodeStr = lic_farmer_pincode_edt.getText().toString().trim();

        if (radioBtnFarmerHasFirstNameStr.equalsIgnoreCase("Y")) {
            if (TextUtils.isEmpty(farmerSurnameNameStr)) {
                lic_farmer_surname_edt.setError("Farmers First Name(Surname) required");
                lic_farmer_surname_edt.requestFocus();
                return;
            }

            if (farmerSurnameNameStr.length() < 1) {
                lic_farmer_surname_edt.setError("Required Farmers First Name(Surname) (Atleast 1 character)");
                lic_farmer_surname_edt.requestFocus();
                return;
            }
        }

        if (TextUtils.isEmpty(farmerLastNameStr)) {
            lic_farmer_last_name_edt.setError("Farmers Last Name required");
            lic_farmer_last_name_edt.requestFocus();
            return;
        }

        // The farmer last name needs at least 3 characters after trimming. For example, Ram passes
        // and Ra fails.
        if (farmerLastNameStr.length() < 3) {
            lic_farmer_last_name_edt.setError("Required Farmers Last Name(Atleast 3 characters)");
            lic_farmer_last_name_edt.requestFocus();
            return;
        }

        // genderType is set only by the gender buttons or by a known gender code from the lookup,
        // so an empty value means no gender was chosen.
        if (genderType.isEmpty()) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Required Gender", true);
            return;
        }

        // Exactly one of the father pair or the husband pair must be given. All four fields empty
        // is rejected here, and any entry in both pairs is rejected just below.
        if (TextUtils.isEmpty(fathersFirstNameStr) && TextUtils.isEmpty(fathersLastNameStr) && TextUtils.isEmpty(husbandFirstNameStr) && TextUtils.isEmpty(husbandLastNameStr)) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info",
                    "Enter Either of Fathers Surname and Last Name (or) Husband Name and Surname", true);
            return;
        }

        boolean fathersStatus = true;
        if (TextUtils.isEmpty(fathersFirstNameStr) && TextUtils.isEmpty(fathersLastNameStr)) {
            fathersStatus = false;
        }

        boolean husbandStatus = true;
        if (TextUtils.isEmpty(husbandFirstNameStr) && TextUtils.isEmpty(husbandLastNameStr)) {
            husbandStatus = false;
        }

        if (fathersStatus && husbandStatus) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info",
                    "Both Fathers Surname and Last Name and Husband Name and Surname cannot be entered.", true);
            return;
        }

        // Once any father field is filled, both father fields are required, and the last name
        // needs at least 3 characters.
        if (fathersStatus) {
            if (TextUtils.isEmpty(fathersFirstNameStr)) {
                lic_farmer_fathers_surname_edt.setError("Farmer Fathers First Name(Surname) required");
                lic_farmer_fathers_surname_edt.requestFocus();
                return;
            }

            if (fathersFirstNameStr.length() < 1) {
                lic_farmer_fathers_surname_edt.setError("Required Farmer Father's First Name(Surname) (Atleast 1 character)");
                lic_farmer_fathers_surname_edt.requestFocus();
                return;
            }


            if (TextUtils.isEmpty(fathersLastNameStr)) {
                lic_farmer_fathers_last_name_edt.setError("Farmer Fathers Last name required");
                lic_farmer_fathers_last_name_edt.requestFocus();
                return;
            }

            if (fathersLastNameStr.length() < 3) {
                lic_farmer_fathers_last_name_edt.setError("Required Farmer Father's Last Name (Atleast 3 character)");
                lic_farmer_fathers_last_name_edt.requestFocus();
                return;
            }
        }

        // For the husband pair only the last name is required, with at least 3 characters. The
        // husband first name may stay empty.
        if (husbandStatus) {
            if (TextUtils.isEmpty(husbandLastNameStr)) {
                lic_farmer_husband_name_edt.setError("Husband Last Name required");
                lic_farmer_husband_name_edt.requestFocus();
                return;
            }

            if (husbandLastNameStr.length() < 3) {
                lic_farmer_husband_name_edt.setError("Required Husband Last Name (Atleast 3 character)");
                lic_farmer_husband_name_edt.requestFocus();
                return;
            }
        }

        if (TextUtils.isEmpty(farmerDOBStr)) {
            lic_dob_edt.setError("Date of birth required");
            lic_dob_edt.requestFocus();
            return;
        }

        // Fewer than 10 characters means the DD/MM/YYYY watcher never checked the date, so the
        // date is rejected here.
        if(farmerDOBStr.length() < 10) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info",
                    "Enter Valid Date Of Birth (DD/MM/YYYY). (e.g 01/08/2000,09/05/1999,10/04/1969)", true);
            lic_dob_edt.requestFocus();
            return;
        }

        // The age is written only by the date watcher or by the lookup, so an empty age means no
        // date was accepted.
        if (TextUtils.isEmpty(farmerAgeStr)) {
            lic_age_txt.setError("Age required");
            return;
        }

        // The farmer Aadhaar is required here, with the same part, length and Verhoeff checks as
        // the optional lookup Aadhaar.
        String part1StrVal = lic_farmer_aaddhar_no_first_edt.getText().toString().trim();
        if (TextUtils.isEmpty(part1StrVal)) {
            lic_farmer_aaddhar_no_first_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            return;
        }

        String part2StrVal = lic_farmer_aaddhar_no_second_edt.getText().toString().trim();
        if (TextUtils.isEmpty(part2StrVal)) {
            lic_farmer_aaddhar_no_second_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_second_edt.requestFocus();
            return;
        }

        String part3StrVal = lic_farmer_aaddhar_no_third_edt.getText().toString().trim();
        if (TextUtils.isEmpty(part3StrVal)) {
            lic_farmer_aaddhar_no_third_edt.setError("Required Aadhaar Number.");
            lic_farmer_aaddhar_no_third_edt.requestFocus();
            return;
        }

        String aadhaarNo = part1StrVal + part2StrVal + part3StrVal; // Aadhaar no

        if (aadhaarNo.length() < 12) {
            lic_farmer_aaddhar_no_first_edt.setError("Required Valid Aadhaar Number(eg. 12 digits)");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            lic_farmer_aaddhar_no_first_edt.setText("");
            lic_farmer_aaddhar_no_second_edt.setText("");
            lic_farmer_aaddhar_no_third_edt.setText("");
            return;
        }

        if (!Verhoeff.validateVerhoeff(aadhaarNo)) {
            lic_farmer_aaddhar_no_first_edt.setError("Invalid Aadhaar Number.");
            lic_farmer_aaddhar_no_first_edt.requestFocus();
            return;
        }

        // Position 0 is the caste prompt, so no caste has been chosen.
        if (category_lic_spinPostion == 0) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Select Caste Category.", true);
            return;
        }

        // A true result from Utility.validateMobileNo, or from Utility.verifyPincode below, ends
        // validation at that point.
        if (Utility.validateMobileNo(this, lic_mob_no_edt))
            return;

        if (TextUtils.isEmpty(farmerAddressStr)) {
            lic_farmer_address_edt.setError("Address required");
            lic_farmer_address_edt.requestFocus();
            return;
        }
        // Addresses shorter than 10 characters after trimming are rejected. The nominee address
        // below uses the same limit.
        if (farmerAddressStr.length() < 10) {
            lic_farmer_address_edt.setError("Required Valid Address");
            lic_farmer_address_edt.requestFocus();
            return;
        }

        if (Utility.verifyPincode(lic_farmer_pincode_edt))
            return;

        // Nominee checks run only after every farmer check has passed, so one tap validates both
        // sections in order.
        validateLICNomineeDetails();
    }

    /**
     * Checks the nominee name, relationship and age, then the appointee when the nominee is under
     * 18. Next come the nominee Aadhaar and mobile, and, when the address is not shared, the
     * nominee address and pincode. Passing everything calls callUpdateLICSchemeWS.
     */
    private void validateLICNomineeDetails() {
        String nomineeNameStr = lic_nominee_name_edt.getText().toString().trim();
        String nomineeAgeStr = lic_nominee_age_edt.getText().toString().trim();
        String nomineeMobStr = lic_nominee_mob_no_edt.getText().toString().trim();
        String nomineeAddressStr = lic_nominee_address_edt.getText().toString().trim();
        String nomineePincodeStr = lic_nominee_pincode_edt.getText().toString().trim();

        if (TextUtils.isEmpty(nomineeNameStr)) {
            lic_nominee_name_edt.setError("Nominee Name required");
            lic_nominee_name_edt.requestFocus();
            return;
        }
        // The nominee name needs at least 3 characters after trimming, and the relationship must
        // be something other than the prompt.
        if (nomineeNameStr.length() < 3) {
            lic_nominee_name_edt.setError("Required Nominee Name(Atleast 3 characters)");
            lic_nominee_name_edt.requestFocus();
            return;
        }
        if (lic_relationship_nominee_spinPostion == 0) {
            Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Select Nominee Relationship.", true);
            return;
        }

        // An empty age stops here, because the Integer.valueOf calls below need a number.
        if (TextUtils.isEmpty(nomineeAgeStr)) {
            lic_nominee_age_edt.setError("Nominee Age required");
            return;
        }

        String appointeeGuardianNameStr = lic_appointee_guardian_name_edt.getText().toString().trim();

        // Under 18, an appointee is required. Age 0 is refused, and the appointee name,
        // relationship and a valid 12-digit Aadhaar must all be filled. For example, age 17 needs
        // all of them, while 18 skips this block.
        if (Integer.valueOf(nomineeAgeStr) < 18) {
            if (Integer.valueOf(nomineeAgeStr) == 0) {
                lic_nominee_age_edt.setError("Valid Appointee Age required");
                return;
            }

            if (TextUtils.isEmpty(appointeeGuardianNameStr)) {
                lic_appointee_guardian_name_edt.setError("Appointee Name required");
                return;
            }

            if (lic_appointee_relationship_nominee_spinPostion == 0) {
                Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "Select Appointee Relationship With Nominee.", true);
                return;
            }

            String part1StrVal = lic_appointee_nominee_aaddhar_no_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(part1StrVal)) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }
            String part2StrVal = lic_appointee_nominee_aaddhar_no_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(part2StrVal)) {
                lic_appointee_nominee_aaddhar_no_second_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_second_edt.requestFocus();
                return;
            }
            String part3StrVal = lic_appointee_nominee_aaddhar_no_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(part3StrVal)) {
                lic_appointee_nominee_aaddhar_no_third_edt.setError("Required Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_third_edt.requestFocus();
                return;
            }

            String appointeeAaddharNoStr = part1StrVal + part2StrVal + part3StrVal;
            if (TextUtils.isEmpty(appointeeAaddharNoStr)) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Appointee Aadhaar Number(eg. 12 digits)");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            if (appointeeAaddharNoStr.length() < 12) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Required Valid Appointee Aadhaar Number(12 digits)");
                lic_appointee_nominee_aaddhar_no_first_edt.setText("");
                lic_appointee_nominee_aaddhar_no_second_edt.setText("");
                lic_appointee_nominee_aaddhar_no_third_edt.setText("");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }

            if (!Verhoeff.validateVerhoeff(appointeeAaddharNoStr)) {
                lic_appointee_nominee_aaddhar_no_first_edt.setError("Invalid Appointee Aadhaar Number.");
                lic_appointee_nominee_aaddhar_no_first_edt.requestFocus();
                return;
            }
        }

        // Every nominee needs an Aadhaar, with the same 12-digit and Verhoeff checks as the
        // appointee's.
        String part1StrVal = lic_farmer_nominee_aaddhar_no_first_edt.getText().toString().trim();
        if (TextUtils.isEmpty(part1StrVal)) {
            lic_farmer_nominee_aaddhar_no_first_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        String part2StrVal = lic_farmer_nominee_aaddhar_no_second_edt.getText().toString().trim();
        if (TextUtils.isEmpty(part2StrVal)) {
            lic_farmer_nominee_aaddhar_no_second_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_second_edt.requestFocus();
            return;
        }

        String part3StrVal = lic_farmer_nominee_aaddhar_no_third_edt.getText().toString().trim();
        if (TextUtils.isEmpty(part3StrVal)) {
            lic_farmer_nominee_aaddhar_no_third_edt.setError("Required Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_third_edt.requestFocus();
            return;
        }

        String aaddharNoStr = part1StrVal + part2StrVal + part3StrVal; // Aadhaar no

        if (aaddharNoStr.length() < 12) {
            lic_farmer_nominee_aaddhar_no_first_edt.setError("Required Valid Nominee Aadhaar Number(12 digits)");
            lic_farmer_nominee_aaddhar_no_first_edt.setText("");
            lic_farmer_nominee_aaddhar_no_second_edt.setText("");
            lic_farmer_nominee_aaddhar_no_third_edt.setText("");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }

        if (!Verhoeff.validateVerhoeff(aaddharNoStr)) {
            lic_farmer_nominee_aaddhar_no_first_edt.setError("Invalid Nominee Aadhaar Number.");
            lic_farmer_nominee_aaddhar_no_first_edt.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(nomineeMobStr)) {
            lic_nominee_mob_no_edt.setError("Nominee Mobile No. required");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }

        // The first digit must be 6 to 9; a number starting with 0 to 5 is cleared. After that, at
        // least 10 characters are needed, so a 9-digit entry starting with 9 still fails.
        if (nomineeMobStr.startsWith("0") || nomineeMobStr.startsWith("1") || nomineeMobStr.startsWith("2") || nomineeMobStr.startsWith("3")
                || nomineeMobStr.startsWith("4") || nomineeMobStr.startsWith("5")) {
            lic_nominee_mob_no_edt.setError("Invalid Nominee Mobile No.");
            lic_nominee_mob_no_edt.setText("");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }
        if (nomineeMobStr.length() < 10) {
            lic_nominee_mob_no_edt.setError("Required Valid Nominee Mobile Number (10 digits)");
            lic_nominee_mob_no_edt.requestFocus();
            return;
        }

        // Only N asks for a separate nominee address. Y means the checkbox copied the farmer's
        // address, and any other value also skips these checks.
        if (nomineeAddressType.equalsIgnoreCase("N")) {
            if (TextUtils.isEmpty(nomineeAddressStr)) {
                lic_nominee_address_edt.setError("Nominee Address required");
                lic_nominee_address_edt.requestFocus();
                return;
            }
            if (nomineeAddressStr.length() < 10) {
                lic_nominee_address_edt.setError("Required Valid Nominee Address");
                lic_nominee_address_edt.requestFocus();
                return;
            }
            if (Utility.verifyPincode(lic_nominee_pincode_edt))
                return;

        }
        callUpdateLICSchemeWS();
    }


    /**
     * Shows a blocking progress dialog and starts SendLICFarmerDtlsUpdate. Its arguments, in this
     * order, are the form as JSON, the stored user id, the app version, the policy year, the two
     * DOB bounds and the first-name flag. The flag is 1 when the farmer has a first name and 0
     * otherwise.
     */
    private void callUpdateLICSchemeWS() {
        String userIdStr = Utility.getSharedPreferences(this).getString("UserId", "");
        String hasFirstNameFlag = "";
        if (radioBtnFarmerHasFirstNameStr.equalsIgnoreCase("Y")) {
            hasFirstNameFlag = "1"; // Yes
        } else {
            hasFirstNameFlag = "0"; // No
        }

        // The dialog cannot be cancelled, so the screen stays blocked until a reply handler or
        // onError dismisses it.
        progressDialog = new ProgressDialog(LICNominationForm_PPBWise.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new SendLICFarmerDtlsUpdate(this, 3).execute(
                getJSONStr(),
                userIdStr,
                Utility.getVersionNameCode(this),
                PolicyYearStr,
                DOB_StartDtStr,
                DOB_EndDtStr,
                hasFirstNameFlag
        );
    }

    /**
     * Sends the chosen reason code with its remarks, the full number, the user id, the app
     * version, the policy year, and the Aadhaar returned by the last lookup (AadhaarNoStr) through
     * SendLICFarmerDtlsUpdateRemarks. It assumes validateLICFarmerNotEligibleDetails has already
     * checked the reason.
     */
    private void callLICUpdateRemarksWS() {
        String part1StrVal = lic_ineligible_farmer_aaddhar_no_first_edt.getText().toString().trim();
        String part2StrVal = lic_ineligible_farmer_aaddhar_no_second_edt.getText().toString().trim();
        String part3StrVal = lic_ineligible_farmer_aaddhar_no_third_edt.getText().toString().trim();

        // Reason 6 sends the entered Aadhaar number in the remarks field, "Others" sends the typed remarks
        String remarksStr = "";
        if (reason_farmer_eligible_lic_spinSelectedCode.equalsIgnoreCase("6")) {
            remarksStr = part1StrVal + part2StrVal + part3StrVal; // Aadhaar no
        }
        if (reason_farmer_eligible_lic_spinSelectedName.equalsIgnoreCase("Others")) {
            remarksStr = lic_farmer_eligible_remarks_edt.getText().toString().trim();
        }

        // The number is rebuilt from ppbNoPrefixStr rather than from the prefix label. After a
        // village is chosen, both hold the same prefix.
        String ppbNonStr = ppbNoPrefixStr + lic_ppbno_edt.getText().toString().trim();
        String userIdStr = Utility.getSharedPreferences(this).getString("UserId", "");

        progressDialog = new ProgressDialog(LICNominationForm_PPBWise.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new SendLICFarmerDtlsUpdateRemarks(this, 3).execute(
                ppbNonStr,
                reason_farmer_eligible_lic_spinSelectedCode,
                remarksStr,
                userIdStr,
                Utility.getVersionNameCode(this),
                PolicyYearStr,
                AadhaarNoStr
        );
    }

    /**
     * Shows the blocking dialog and starts GetFarmerDtlsLIC. Its arguments, in this order, are the
     * full number, a fixed service name, the app version, the optional Aadhaar and a fixed year
     * string.
     */
    private void callGetFarmerDtlsLIC(String ppbNoStr, String aadhaarStr) {
        progressDialog = new ProgressDialog(LICNominationForm_PPBWise.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Details...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new GetFarmerDtlsLIC(this, 3).execute(
                ppbNoStr,
                "LIC",
                Utility.getVersionNameCode(this),
                aadhaarStr,
                "2020"
        );
    }

    /**
     * Reads the first property of the reply and goes on only when it is named LIC_FarmerData and
     * is a SoapObject. SuccessFlag 1 copies each known field into locals and fills the form. Flag
     * 2 blanks the form and shows the store alert with SuccessMsg, and any other flag blanks it
     * and shows SuccessMsg as the error line. An exception hides the sections and shows a toast.
     */
    public void parsingGetFarmerDtlsLICResp(SoapObject soapObject) {
        try {
            String ppbNoStr = "";
            String distNameStr = "";
            String mandNameStr = "";
            String villNameStr = "";
            String farmerSurnameFirstStr = "";
            String farmerLastStr = "";
            String farmerFathersSurnameFirstStr = "";
            String farmerFathersLastStr = "";

            String farmerHusbandSurnameFirstStr = "";
            String farmerHusbandStr = "";
            String mobileNoStr = "";

            String casteCodeStr = "";
            String dobStr = "", ageStr = "";
            String farmerAddress = "", farmerPincode = "";
            String nomineeName = "", nomineeRelationCode = "", nomineeAadhaarNo = "", nomineeMobileNo = "", nomineeAge = "", nomineeAddress = "", nomineePincode = "";
            String guardianName = "", guardianRelationCode = "", guardianAaddharNo = "";
            String chkSameAddr = "";

            String genderCode = "", updatedStr = "";
            PropertyInfo pic = new PropertyInfo();
            soapObject.getPropertyInfo(0, pic);
            Object obj = soapObject.getProperty(0);

            if (pic.name.equals("LIC_FarmerData") && obj instanceof SoapObject) {
                SoapObject soapObject1 = (SoapObject) obj;
                String successFlagStr = soapObject1.getProperty("SuccessFlag").toString().trim();

                if (successFlagStr.equalsIgnoreCase("1")) {
                    // Only one record is kept: the list is emptied before the new one is added.
                    if (getFarmerDtlsLICDetailsList.size() > 0) {
                        getFarmerDtlsLICDetailsList.clear();
                    }
                    PropertyInfo pic1 = new PropertyInfo();
                    soapObject.getPropertyInfo(0, pic1);
                    Object obj1 = soapObject.getProperty(0);
                    if (pic1.name.equals("LIC_FarmerData") && obj1 instanceof SoapObject) {
                        SoapObject soapObject2 = (SoapObject) obj1;

                        if (soapObject2.hasProperty("PPBNo")) {
                            ppbNoStr = soapObject2.getProperty("PPBNo").toString().trim();
                            // anyType{}, the text null and an empty value are all treated as
                            // missing. The same three-way test is repeated for every field below,
                            // with empty string as the usual result.
                            if (ppbNoStr.equalsIgnoreCase("anyType{}") || ppbNoStr.equalsIgnoreCase("null") || ppbNoStr.equalsIgnoreCase("")) {
                                ppbNoStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("DistName")) {
                            distNameStr = soapObject2.getProperty("DistName").toString().trim();
                            if (distNameStr.equalsIgnoreCase("anyType{}") || distNameStr.equalsIgnoreCase("null") || distNameStr.equalsIgnoreCase("")) {
                                distNameStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("MandName")) {
                            mandNameStr = soapObject2.getProperty("MandName").toString().trim();
                            if (mandNameStr.equalsIgnoreCase("anyType{}") || mandNameStr.equalsIgnoreCase("null") || mandNameStr.equalsIgnoreCase("")) {
                                mandNameStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("VillName")) {
                            villNameStr = soapObject2.getProperty("VillName").toString().trim();
                            if (villNameStr.equalsIgnoreCase("anyType{}") || villNameStr.equalsIgnoreCase("null") || villNameStr.equalsIgnoreCase("")) {
                                villNameStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("Surname_Farmer")) {
                            farmerSurnameFirstStr = soapObject2.getProperty("Surname_Farmer").toString().trim();
                            if (farmerSurnameFirstStr.equalsIgnoreCase("anyType{}") || farmerSurnameFirstStr.equalsIgnoreCase("null") || farmerSurnameFirstStr.equalsIgnoreCase("")) {
                                farmerSurnameFirstStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("FarmerName")) {
                            farmerLastStr = soapObject2.getProperty("FarmerName").toString().trim();
                            if (farmerLastStr.equalsIgnoreCase("anyType{}") || farmerLastStr.equalsIgnoreCase("null") || farmerLastStr.equalsIgnoreCase("")) {
                                farmerLastStr = "";
                            }
                        }

                        //SurnameFather
                        if (soapObject2.hasProperty("SurName_Father")) {
                            farmerFathersSurnameFirstStr = soapObject2.getProperty("SurName_Father").toString().trim();
                            if (farmerFathersSurnameFirstStr.equalsIgnoreCase("anyType{}") || farmerFathersSurnameFirstStr.equalsIgnoreCase("null") || farmerFathersSurnameFirstStr.equalsIgnoreCase("")) {
                                farmerFathersSurnameFirstStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("FatherName")) {
                            farmerFathersLastStr = soapObject2.getProperty("FatherName").toString().trim();
                            if (farmerFathersLastStr.equalsIgnoreCase("anyType{}") || farmerFathersLastStr.equalsIgnoreCase("null") || farmerFathersLastStr.equalsIgnoreCase("")) {
                                farmerFathersLastStr = "";
                            }
                        }

                        //Surname_Husband
                        if (soapObject2.hasProperty("Surname_Husband")) {
                            farmerHusbandSurnameFirstStr = soapObject2.getProperty("Surname_Husband").toString().trim();
                            if (farmerHusbandSurnameFirstStr.equalsIgnoreCase("anyType{}") || farmerHusbandSurnameFirstStr.equalsIgnoreCase("null") || farmerHusbandSurnameFirstStr.equalsIgnoreCase("")) {
                                farmerHusbandSurnameFirstStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("HusbandName")) {
                            farmerHusbandStr = soapObject2.getProperty("HusbandName").toString().trim();
                            if (farmerHusbandStr.equalsIgnoreCase("anyType{}") || farmerHusbandStr.equalsIgnoreCase("null") || farmerHusbandStr.equalsIgnoreCase("")) {
                                farmerHusbandStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("AadharNo")) {
                            // AadhaarNoStr is a field, not a local, because callLICUpdateRemarksWS
                            // sends it later. When the reply has no AadharNo property, the value
                            // from the previous lookup stays in place.
                            AadhaarNoStr = soapObject2.getProperty("AadharNo").toString().trim();
                            if (AadhaarNoStr.equalsIgnoreCase("anyType{}") || AadhaarNoStr.equalsIgnoreCase("null") || AadhaarNoStr.equalsIgnoreCase("")) {
                                AadhaarNoStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("MobileNo")) {
                            mobileNoStr = soapObject2.getProperty("MobileNo").toString().trim();
                            if (mobileNoStr.equalsIgnoreCase("anyType{}") || mobileNoStr.equalsIgnoreCase("null") || mobileNoStr.equalsIgnoreCase("")) {
                                mobileNoStr = "";
                            }
                        }

                        //CasteCode
                        if (soapObject2.hasProperty("CasteCode")) {
                            casteCodeStr = soapObject2.getProperty("CasteCode").toString().trim();
                            if (casteCodeStr.equalsIgnoreCase("anyType{}") || casteCodeStr.equalsIgnoreCase("null") || casteCodeStr.equalsIgnoreCase("")) {
                                casteCodeStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("DOB")) {
                            dobStr = soapObject2.getProperty("DOB").toString().trim();
                            if (dobStr.equalsIgnoreCase("anyType{}") || dobStr.equalsIgnoreCase("null") || dobStr.equalsIgnoreCase("")) {
                                dobStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("Age")) {
                            ageStr = soapObject2.getProperty("Age").toString().trim();
                            if (ageStr.equalsIgnoreCase("anyType{}") || ageStr.equalsIgnoreCase("null") || ageStr.equalsIgnoreCase("")) {
                                ageStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("Address_Farmer")) {
                            farmerAddress = soapObject2.getProperty("Address_Farmer").toString().trim();
                            if (farmerAddress.equalsIgnoreCase("anyType{}") || farmerAddress.equalsIgnoreCase("null") || farmerAddress.equalsIgnoreCase("")) {
                                farmerAddress = "";
                            }
                        }

                        if (soapObject2.hasProperty("Pincode_Farmer")) {
                            farmerPincode = soapObject2.getProperty("Pincode_Farmer").toString().trim();
                            if (farmerPincode.equalsIgnoreCase("anyType{}") || farmerPincode.equalsIgnoreCase("null") || farmerPincode.equalsIgnoreCase("")) {
                                farmerPincode = "";
                            }
                        }

                        if (soapObject2.hasProperty("TotalExtent")) {
                            String totalExtPattaStr = soapObject2.getProperty("TotalExtent").toString().trim();
                            if (totalExtPattaStr.equalsIgnoreCase("anyType{}") || totalExtPattaStr.equalsIgnoreCase("null") || totalExtPattaStr.equalsIgnoreCase("")) {
                                totalExtPattaStr = "0";
                            }
                        }

                        if (soapObject2.hasProperty("KhataNo")) {
                            String pattaNoStr = soapObject2.getProperty("KhataNo").toString().trim();
                            if (pattaNoStr.equalsIgnoreCase("anyType{}") || pattaNoStr.equalsIgnoreCase("null") || pattaNoStr.equalsIgnoreCase("")) {
                                pattaNoStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("Gender")) {
                            genderCode = soapObject2.getProperty("Gender").toString().trim();
                            if (genderCode.equalsIgnoreCase("anyType{}") || genderCode.equalsIgnoreCase("null") || genderCode.equalsIgnoreCase("")) {
                                genderCode = "";
                            }
                        }

                        // UpdatedSt drives the display further down: IE marks an ineligible
                        // farmer, and N makes the form ask for the last names again.
                        if (soapObject2.hasProperty("UpdatedSt")) {
                            updatedStr = soapObject2.getProperty("UpdatedSt").toString().trim();
                            if (updatedStr.equalsIgnoreCase("anyType{}") || updatedStr.equalsIgnoreCase("null") || updatedStr.equalsIgnoreCase("")) {
                                updatedStr = "";
                            }
                        }

                        // The policy and date values go into fields, because the DOB watcher and
                        // both submits read them after this method returns.
                        if (soapObject2.hasProperty("PolicyYear")) {
                            PolicyYearStr = soapObject2.getProperty("PolicyYear").toString().trim();
                            if (PolicyYearStr.equalsIgnoreCase("anyType{}") || PolicyYearStr.equalsIgnoreCase("null") || PolicyYearStr.equalsIgnoreCase("")) {
                                PolicyYearStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("PolicyStartDt")) {
                            PolicyStartDtStr = soapObject2.getProperty("PolicyStartDt").toString().trim();
                            if (PolicyStartDtStr.equalsIgnoreCase("anyType{}") || PolicyStartDtStr.equalsIgnoreCase("null") || PolicyStartDtStr.equalsIgnoreCase("")) {
                                // A blank policy or DOB date falls back to a fixed literal, so the
                                // DOB watcher still has bounds to compare against.
                                PolicyStartDtStr = "14/08/2019";
                            }
                        }

                        if (soapObject2.hasProperty("PolicyEndDt")) {
                            PolicyEndDtStr = soapObject2.getProperty("PolicyEndDt").toString().trim();
                            if (PolicyEndDtStr.equalsIgnoreCase("anyType{}") || PolicyEndDtStr.equalsIgnoreCase("null") || PolicyEndDtStr.equalsIgnoreCase("")) {
                                PolicyEndDtStr = "13/08/2020";
                            }
                        }

                        if (soapObject2.hasProperty("DOB_StartDt")) {
                            DOB_StartDtStr = soapObject2.getProperty("DOB_StartDt").toString().trim();
                            if (DOB_StartDtStr.equalsIgnoreCase("anyType{}") || DOB_StartDtStr.equalsIgnoreCase("null") || DOB_StartDtStr.equalsIgnoreCase("")) {
                                DOB_StartDtStr = "14/08/1961";
                            }
                        }

                        if (soapObject2.hasProperty("DOB_EndDt")) {
                            DOB_EndDtStr = soapObject2.getProperty("DOB_EndDt").toString().trim();
                            if (DOB_EndDtStr.equalsIgnoreCase("anyType{}") || DOB_EndDtStr.equalsIgnoreCase("null") || DOB_EndDtStr.equalsIgnoreCase("")) {
                                DOB_EndDtStr = "14/08/2002";
                            }
                        }

                        if (soapObject2.hasProperty("EnrollmentDt")) {
                            EnrollmentDtStr = soapObject2.getProperty("EnrollmentDt").toString().trim();
                            if (EnrollmentDtStr.equalsIgnoreCase("anyType{}") || EnrollmentDtStr.equalsIgnoreCase("null") || EnrollmentDtStr.equalsIgnoreCase("")) {
                                EnrollmentDtStr = "14/08/2020";
                            }
                        }

                        if (soapObject2.hasProperty("NomineeName")) {
                            nomineeName = soapObject2.getProperty("NomineeName").toString().trim();
                            if (nomineeName.equalsIgnoreCase("anyType{}") || nomineeName.equalsIgnoreCase("null") || nomineeName.equalsIgnoreCase("")) {
                                nomineeName = "";
                            }
                        }

                        if (soapObject2.hasProperty("RelationCode")) {
                            nomineeRelationCode = soapObject2.getProperty("RelationCode").toString().trim();
                            if (nomineeRelationCode.equalsIgnoreCase("anyType{}") || nomineeRelationCode.equalsIgnoreCase("null") || nomineeRelationCode.equalsIgnoreCase("")) {
                                // A blank relation becomes 0, the code of the spinner prompt, so
                                // assignValuesToLICSchemeForm selects index 0. The guardian
                                // relation below follows the same rule.
                                nomineeRelationCode = "0";
                            }
                        }

                        if (soapObject2.hasProperty("N_AadharId")) {
                            nomineeAadhaarNo = soapObject2.getProperty("N_AadharId").toString().trim();
                            if (nomineeAadhaarNo.equalsIgnoreCase("anyType{}") || nomineeAadhaarNo.equalsIgnoreCase("null") || nomineeAadhaarNo.equalsIgnoreCase("")) {
                                nomineeAadhaarNo = "";
                            }
                        }

                        if (soapObject2.hasProperty("N_MobileNo")) {
                            nomineeMobileNo = soapObject2.getProperty("N_MobileNo").toString().trim();
                            if (nomineeMobileNo.equalsIgnoreCase("anyType{}") || nomineeMobileNo.equalsIgnoreCase("null") || nomineeMobileNo.equalsIgnoreCase("")) {
                                nomineeMobileNo = "";
                            }
                        }

                        if (soapObject2.hasProperty("N_Age")) {
                            nomineeAge = soapObject2.getProperty("N_Age").toString().trim();
                            if (nomineeAge.equalsIgnoreCase("anyType{}") || nomineeAge.equalsIgnoreCase("null") || nomineeAge.equalsIgnoreCase("")) {
                                nomineeAge = "";
                            }
                        }

                        // Appointee details
                        if (soapObject2.hasProperty("GuardianName")) {
                            guardianName = soapObject2.getProperty("GuardianName").toString().trim();
                            if (guardianName.equalsIgnoreCase("anyType{}") || guardianName.equalsIgnoreCase("null") || guardianName.equalsIgnoreCase("")) {
                                guardianName = "";
                            }
                        }

                        if (soapObject2.hasProperty("GuardianRelation")) {
                            guardianRelationCode = soapObject2.getProperty("GuardianRelation").toString().trim();
                            if (guardianRelationCode.equalsIgnoreCase("anyType{}") || guardianRelationCode.equalsIgnoreCase("null") || guardianRelationCode.equalsIgnoreCase("")) {
                                guardianRelationCode = "0";
                            }
                        }

                        if (soapObject2.hasProperty("GuardianAadhaar")) {
                            guardianAaddharNo = soapObject2.getProperty("GuardianAadhaar").toString().trim();
                            if (guardianAaddharNo.equalsIgnoreCase("anyType{}") || guardianAaddharNo.equalsIgnoreCase("null") || guardianAaddharNo.equalsIgnoreCase("")) {
                                guardianAaddharNo = "";
                            }
                        }

                        if (soapObject2.hasProperty("ChkSameAddr")) {
                            chkSameAddr = soapObject2.getProperty("ChkSameAddr").toString().trim();
                            if (chkSameAddr.equalsIgnoreCase("anyType{}") || chkSameAddr.equalsIgnoreCase("null") || chkSameAddr.equalsIgnoreCase("")) {
                                chkSameAddr = "";
                            }
                        }

                        // Read into a field because assignValuesToLICSchemeForm sets the
                        // first-name radio from the field, not from a parameter.
                        if (soapObject2.hasProperty("AadharhasFName")) {
                            AadharhasFNameStr = soapObject2.getProperty("AadharhasFName").toString().trim();
                            if (AadharhasFNameStr.equalsIgnoreCase("anyType{}") || AadharhasFNameStr.equalsIgnoreCase("") || AadharhasFNameStr.equalsIgnoreCase("null")) {
                                AadharhasFNameStr = "";
                            }
                        }

                        if (soapObject2.hasProperty("N_Address")) {
                            nomineeAddress = soapObject2.getProperty("N_Address").toString().trim();
                            if (nomineeAddress.equalsIgnoreCase("anyType{}") || nomineeAddress.equalsIgnoreCase("null") || nomineeAddress.equalsIgnoreCase("")) {
                                nomineeAddress = "";
                            }
                        }

                        if (soapObject2.hasProperty("N_Pincode")) {
                            nomineePincode = soapObject2.getProperty("N_Pincode").toString().trim();
                            if (nomineePincode.equalsIgnoreCase("anyType{}") || nomineePincode.equalsIgnoreCase("null") || nomineePincode.equalsIgnoreCase("")) {
                                nomineePincode = "";
                            }
                        }

                        // The parsed record is stored in getFarmerDtlsLICDetailsList. The form
                        // itself is filled from the locals below, not from this object.
                        GetFarmerDtlsLICDetails getFarmerDtlsLICDetails = new GetFarmerDtlsLICDetails(ppbNoStr, distNameStr,
                                mandNameStr, villNameStr, farmerSurnameFirstStr, farmerLastStr, farmerFathersSurnameFirstStr,
                                farmerFathersLastStr, farmerHusbandSurnameFirstStr, farmerHusbandStr, AadhaarNoStr,
                                mobileNoStr, casteCodeStr, dobStr, ageStr, farmerAddress, farmerPincode,
                                nomineeName, nomineeRelationCode, nomineeAadhaarNo, nomineeMobileNo, nomineeAge, nomineeAddress, nomineePincode);
                        getFarmerDtlsLICDetailsList.add(getFarmerDtlsLICDetails);
                    } else {
                        genderCode = "";
                        ppbNoStr = "";
                        distNameStr = "";
                        mandNameStr = "";
                        villNameStr = "";
                        farmerSurnameFirstStr = "";
                        farmerLastStr = "";
                        farmerFathersSurnameFirstStr = "";
                        farmerFathersLastStr = "";
                        farmerHusbandSurnameFirstStr = "";
                        farmerHusbandStr = "";
                        updatedStr = "";
                        mobileNoStr = "";
                        casteCodeStr = "";
                        dobStr = "";
                        farmerPincode = "";
                        ageStr = "";
                        farmerAddress = "";
                        guardianName = "";
                        guardianRelationCode = "";
                        guardianAaddharNo = "";
                        chkSameAddr = "";

                        nomineeName = "";
                        nomineeRelationCode = "";
                        nomineeAadhaarNo = "";
                        nomineeMobileNo = "";
                        nomineeAge = "";
                        nomineeAddress = "";
                        nomineePincode = "";
                    }

                    progressDialog.dismiss();
                    lic_data_error_txt.setVisibility(View.GONE);
                    lic_data_error_txt.setText("");

                    // IE blanks and hides the form and shows SuccessMsg as the ineligible reason.
                    // Any other status shows the eligibility question and fills the form with the
                    // stored values.
                    if (updatedStr.equalsIgnoreCase("IE")) { // Not eligible Farmer
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm("", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "");

                        lic_data_error_txt.setVisibility(View.VISIBLE);
                        lic_data_error_txt.setText("Ineligible Reason/Remarks : " + soapObject1.getProperty("SuccessMsg").toString().trim());
                    } else {
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.VISIBLE);
                        lic_data_error_txt.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm(ppbNoStr, distNameStr, mandNameStr, villNameStr, farmerSurnameFirstStr,
                                farmerLastStr, farmerFathersSurnameFirstStr, farmerFathersLastStr, farmerHusbandSurnameFirstStr,
                                farmerHusbandStr, AadhaarNoStr, mobileNoStr, casteCodeStr,
                                dobStr, ageStr, farmerAddress, farmerPincode,
                                nomineeName, nomineeRelationCode, nomineeAadhaarNo, nomineeMobileNo, nomineeAge, nomineeAddress, nomineePincode,
                                genderCode, updatedStr,
                                guardianName, guardianRelationCode, guardianAaddharNo, chkSameAddr);
                        // Checking Yes runs the eligibility listener, which opens the detail,
                        // nominee and submit sections for editing straight away.
                        radio_btn_lic_farmer_eligible_yes.setChecked(true);
                    }

                } else {
                    progressDialog.dismiss();
                    // Flag 2 uses the store alert from Utility. Other flags show SuccessMsg in
                    // lic_data_error_txt under the entry row.
                    if (successFlagStr.equalsIgnoreCase("2")) {
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm("", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "");
                        Utility.showAlertDialogToCallPlayStore(LICNominationForm_PPBWise.this, "Info",
                                "" + soapObject1.getProperty("SuccessMsg").toString().trim(), true);
                    } else {
                        hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
                        hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
                        hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);
                        assignValuesToLICSchemeForm("", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "");
                        lic_data_error_txt.setVisibility(View.VISIBLE);
                        lic_data_error_txt.setText("" + soapObject1.getProperty("SuccessMsg").toString().trim());
                    }

                }
            }
        } catch (Exception ex) {
            // Any exception during parsing, such as a missing SuccessFlag, ends here. The dialog
            // is dismissed and all result sections are hidden.
            progressDialog.dismiss();
            Toast.makeText(LICNominationForm_PPBWise.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            hide_lnlt_lic_farmer_eligible.setVisibility(View.GONE);
            hide_lnlt_lic_farmer_details.setVisibility(View.GONE);
            hide_lnlt_lic_farmer_nominee_details.setVisibility(View.GONE);
            hide_lic_reset_submit_btns_lnout.setVisibility(View.GONE);

        }
    }

    /**
     * Writes one farmer's values into every form view. Called with 30 empty strings, it resets the
     * form after a village change, an error or a successful submit. It also reads the
     * AadharhasFNameStr and EnrollmentDtStr fields. Setting text fires the watchers attached in
     * initializeViews, so the order of the writes below matters.
     */
    private void assignValuesToLICSchemeForm(String ppbNoStr, String distNameStr, String mandNameStr, String villNameStr,
                                             String farmerSurnameFirstStr, String farmerLastStr, String farmerFathersSurnameFirstStr,
                                             String farmerFathersLastStr, String farmerHusbandSurnameFirstStr, String farmerHusbandStr,
                                             String AadhaarNoStr, String mobileNoStr, String casteCodeStr, String dobStr, String ageStr,
                                             String farmerAddress, String farmerPincode,
                                             String nomineeName, String nomineeRelationCode, String nomineeAadhaarNo, String nomineeMobileNo, String nomineeAge, String nomineeAddress, String nomineePincode,
                                             String genderCode, String updatedStr,
                                             String guardianName, String guardianRelationCode, String guardianAaddharNo,
                                             String chkSameAddr) {

        lic_dist_name_txt.setText("" + distNameStr);
        lic_mandal_name_txt.setText("" + mandNameStr);
        lic_village_name_txt.setText("" + villNameStr);
        lic_ineligible_dist_name_txt.setText("" + distNameStr);
        lic_ineligible_mandal_name_txt.setText("" + mandNameStr);
        lic_ineligible_village_name_txt.setText("" + villNameStr);
        // The enrollment date comes from the field set by the last lookup, not from a parameter.
        lic_applicant_enrollment_date.setText(EnrollmentDtStr);

        // An empty AadharhasFName leaves the radio as it was. False (in any case) picks No, and
        // any other value picks Yes.
        if (AadharhasFNameStr.length() > 0) {
            if (AadharhasFNameStr.equalsIgnoreCase("False")) {
                radio_btn_lic_FarmerHasFirstName_no.setChecked(true);
            } else {
                radio_btn_lic_FarmerHasFirstName_yes.setChecked(true);
            }
        }

        if (genderCode.equalsIgnoreCase("1")) {
            //male
            radio_btn_lic_gender_male.setChecked(true);
            // Gender codes 1, 2 and 3 check the male, female and transgender buttons and set
            // genderType from table row 0, 1 or 2. Any other code, including an empty one, leaves
            // the previous gender selected.
            genderType = genderMstsList.get(0).getGenderCode();
        }

        if (genderCode.equalsIgnoreCase("2")) {
            //Female
            radio_btn_lic_gender_female.setChecked(true);
            genderType = genderMstsList.get(1).getGenderCode();
        }

        if (genderCode.equalsIgnoreCase("3")) {
            //Transgender
            radio_btn_lic_gender_transgender.setChecked(true);
            genderType = genderMstsList.get(2).getGenderCode();
        }

        lic_ppb_no_txt.setText("" + ppbNoStr);
        lic_farmer_surname_edt.setText("" + farmerSurnameFirstStr);
        lic_farmer_fathers_surname_edt.setText("" + farmerFathersSurnameFirstStr);
        lic_farmer_husband_surname_edt.setText("" + farmerHusbandSurnameFirstStr);
        // For UpdatedSt N the stored last names appear only inside the titles and the boxes are
        // emptied, so the user has to type them again. For any other value the boxes are prefilled
        // and the titles carry no names.
        if (updatedStr != null || !updatedStr.isEmpty()) {
            if (updatedStr.equalsIgnoreCase("N")) {
                lic_farmer_last_name_title_txt.setText("Farmer Last Name (As Per Aadhaar):" + farmerLastStr);
                lic_farmer_fathers_last_name_title_txt.setText("Fathers Last Name:" + farmerFathersLastStr);
                lic_farmer_husband_name_title_txt.setText("Husband Name :" + farmerHusbandStr + " (If insured is female Pattadar)");
                lic_farmer_last_name_edt.setText("");
                lic_farmer_fathers_last_name_edt.setText("");
                lic_farmer_husband_name_edt.setText("");
            } else {
                lic_farmer_last_name_edt.setText("" + farmerLastStr);
                lic_farmer_fathers_last_name_edt.setText("" + farmerFathersLastStr);
                lic_farmer_husband_name_edt.setText("" + farmerHusbandStr);
                lic_farmer_last_name_title_txt.setText("Farmer Last Name (As Per Aadhaar)");
                lic_farmer_fathers_last_name_title_txt.setText("Fathers Last Name");
                lic_farmer_husband_name_title_txt.setText("Husband Name (If insured is female Pattadar)");
            }
        }

        lic_ineligible_farmer_last_name_txt.setText("" + farmerLastStr);
        // The father and husband names are joined without a separator for the single line shown in
        // the ineligible view.
        lic_ineligible_farmer_fathers_last_name_txt.setText(farmerFathersLastStr + farmerHusbandStr);
        lic_ineligible_ppb_no_txt.setText("" + ppbNoStr);

        // Writing the date fires the DOB watcher, which checks the stored date against the range
        // read from the same reply.
        lic_dob_edt.setText("" + dobStr);

        // The stored age is written after the date, so it replaces any age the watcher has just
        // computed.
        lic_age_txt.setText("" + ageStr);

        // A value of 12 or more characters is split into characters 0-3, 4-7 and 8-11 across the
        // three boxes; anything shorter leaves them empty. The guardian and nominee numbers below
        // are split the same way.
        if (AadhaarNoStr.length() < 12) {
            lic_farmer_aaddhar_no_first_edt.setText("");
            lic_farmer_aaddhar_no_second_edt.setText("");
            lic_farmer_aaddhar_no_third_edt.setText("");
        } else {
            lic_farmer_aaddhar_no_first_edt.setText("" + AadhaarNoStr.substring(0, 4));
            lic_farmer_aaddhar_no_second_edt.setText("" + AadhaarNoStr.substring(4, 8));
            lic_farmer_aaddhar_no_third_edt.setText("" + AadhaarNoStr.substring(8, 12));
        }

        // The farmer Aadhaar boxes are disabled and greyed on every call, including a reset. From
        // then on, that number can only come from the lookup.
        lic_farmer_aaddhar_no_first_edt.setEnabled(false);
        lic_farmer_aaddhar_no_second_edt.setEnabled(false);
        lic_farmer_aaddhar_no_third_edt.setEnabled(false);
        lic_farmer_aaddhar_no_first_edt.setClickable(false);
        lic_farmer_aaddhar_no_second_edt.setClickable(false);
        lic_farmer_aaddhar_no_third_edt.setClickable(false);
        lic_farmer_aaddhar_no_first_edt.setTextColor(getResources().getColor(R.color.grey_color));
        lic_farmer_aaddhar_no_second_edt.setTextColor(getResources().getColor(R.color.grey_color));
        lic_farmer_aaddhar_no_third_edt.setTextColor(getResources().getColor(R.color.grey_color));

        // The farmer address and pincode are written before the checkbox below. Their watchers
        // untick the checkbox if it was ticked, so its state is rebuilt from chkSameAddr
        // afterwards.
        lic_mob_no_edt.setText("" + mobileNoStr);
        lic_farmer_address_edt.setText("" + farmerAddress);
        lic_farmer_pincode_edt.setText("" + farmerPincode);

        // An unknown or empty caste code gives index -1, which Math.max turns into 0, the prompt.
        int casteIndex = categoryCasteCodeList.indexOf(casteCodeStr);
        category_lic_spin.setSelection(Math.max(casteIndex, 0));

        lic_nominee_name_edt.setText("" +nomineeName);
        // The relation code is looked up in the shared relationshipCodeList, where code 0 sits at
        // index 0, the prompt.
        int rBindex = relationshipCodeList.indexOf(nomineeRelationCode);
        lic_relationship_nominee_spin.setSelection(rBindex);
        // Writing the age fires the age watcher, which shows or hides the appointee block before
        // the guardian values below are written.
        lic_nominee_age_edt.setText("" + nomineeAge);

        lic_appointee_guardian_name_edt.setText("" + guardianName);
        int rlIndex = relationshipCodeList.indexOf(guardianRelationCode);
        // The guardian relation uses the same shared code list, so its code 0 also selects the
        // prompt of the appointee spinner.
        lic_appointee_relationship_nominee_spin.setSelection(rlIndex);

        if (guardianAaddharNo.length() < 12) {
            lic_appointee_nominee_aaddhar_no_first_edt.setText("");
            lic_appointee_nominee_aaddhar_no_second_edt.setText("");
            lic_appointee_nominee_aaddhar_no_third_edt.setText("");
        } else {
            lic_appointee_nominee_aaddhar_no_first_edt.setText("" + guardianAaddharNo.substring(0, 4));
            lic_appointee_nominee_aaddhar_no_second_edt.setText("" + guardianAaddharNo.substring(4, 8));
            lic_appointee_nominee_aaddhar_no_third_edt.setText("" + guardianAaddharNo.substring(8, 12));
        }

        if (nomineeAadhaarNo.length() < 12) {
            lic_farmer_nominee_aaddhar_no_first_edt.setText("");
            lic_farmer_nominee_aaddhar_no_second_edt.setText("");
            lic_farmer_nominee_aaddhar_no_third_edt.setText("");
        } else {
            lic_farmer_nominee_aaddhar_no_first_edt.setText("" + nomineeAadhaarNo.substring(0, 4));
            lic_farmer_nominee_aaddhar_no_second_edt.setText("" + nomineeAadhaarNo.substring(4, 8));
            lic_farmer_nominee_aaddhar_no_third_edt.setText("" + nomineeAadhaarNo.substring(8, 12));
        }

        lic_nominee_mob_no_edt.setText("" + nomineeMobileNo);

        // Y ticks the checkbox, whose listener copies the farmer address written above and locks
        // the nominee fields. Otherwise the stored nominee address is written and the type is set
        // to N.
        if (chkSameAddr.equalsIgnoreCase("Y")) {
            checkboxLicAddressSameNominee.setChecked(true);
            nomineeAddressType = "Y";

        } else {
            nomineeAddressType = "N";
            lic_nominee_address_edt.setText("" + nomineeAddress);
            lic_nominee_pincode_edt.setText("" + nomineePincode);
        }
    }

    /**
     * Button handler for submit. Only an answer of Y runs the full farmer and nominee validation;
     * N, and an empty answer, go to the ineligible-reason validation.
     */
    public void updateLicSchemeDetails(View view) {
        if (farmerEligibleType.equalsIgnoreCase("Y")) {
            validateLICFarmerDetails();
        } else {
            validateLICFarmerNotEligibleDetails();
        }
    }

    /**
     * Builds a JSON array holding one object from the current view texts and the stored codes. The
     * three Aadhaar numbers are joined from their boxes, and ChkSameAddr carries
     * nomineeAddressType. If building the object throws, an empty string is returned.
     */
    private String getJSONStr() {

        String jsonStr = "";
        String Surname_Farmer, Surname_Father, Surname_Husband, MobileNo, CasteCode, DOB, Age, PPBNo,
                Address_Farmer, Pincode_Farmer, Gender, lastNameStr, NomineeName, RelationCode, N_MobileNo,
                FatherName, HusbandName, N_Age, GuardianName, GuardianRelation;

        JSONArray jsonArray = new JSONArray();
        String part1AadharNoStr = lic_farmer_aaddhar_no_first_edt.getText().toString().trim();
        String part2AadharNoStr = lic_farmer_aaddhar_no_second_edt.getText().toString().trim();
        String part3AadharNoStr = lic_farmer_aaddhar_no_third_edt.getText().toString().trim();

        String farmerAadhaarNoStr = part1AadharNoStr + part2AadharNoStr + part3AadharNoStr;

        String nomineeAadhaarNo1Str = lic_farmer_nominee_aaddhar_no_first_edt.getText().toString().trim();
        String nomineeAadhaarNo2Str = lic_farmer_nominee_aaddhar_no_second_edt.getText().toString().trim();
        String nomineeAadhaarNo3Str = lic_farmer_nominee_aaddhar_no_third_edt.getText().toString().trim();

        String N_AadharId = nomineeAadhaarNo1Str + nomineeAadhaarNo2Str + nomineeAadhaarNo3Str;

        String appointeeAadhaarNo1Str = lic_appointee_nominee_aaddhar_no_first_edt.getText().toString().trim();
        String appointeeAadhaarNo2Str = lic_appointee_nominee_aaddhar_no_second_edt.getText().toString().trim();
        String appointeeAadhaarNo3Str = lic_appointee_nominee_aaddhar_no_third_edt.getText().toString().trim();

        String GuardianAadhaar = appointeeAadhaarNo1Str + appointeeAadhaarNo2Str + appointeeAadhaarNo3Str;

        JSONObject jsonObject = new JSONObject();
        try {
            // PPBNo is taken from the label filled by the lookup, not from the entry box.
            PPBNo = lic_ppb_no_txt.getText().toString().trim();
            Surname_Farmer = lic_farmer_surname_edt.getText().toString().trim();  // Nic-Wise Farmer's First Name
            lastNameStr = lic_farmer_last_name_edt.getText().toString().trim();  // Nic-Wise Farmer's Last Name

            Surname_Father = lic_farmer_fathers_surname_edt.getText().toString().trim();
            FatherName = lic_farmer_fathers_last_name_edt.getText().toString().trim();

            Surname_Husband = lic_farmer_husband_surname_edt.getText().toString().trim();
            HusbandName = lic_farmer_husband_name_edt.getText().toString().trim();

            MobileNo = lic_mob_no_edt.getText().toString().trim();
            DOB = lic_dob_edt.getText().toString().trim();
            Age = lic_age_txt.getText().toString().trim();
            Address_Farmer = lic_farmer_address_edt.getText().toString().trim();
            Pincode_Farmer = lic_farmer_pincode_edt.getText().toString().trim();

            // Spinner and radio choices are sent as the codes their listeners stored, not as
            // display text.
            CasteCode = categoryCasteSpinSelectedCode;
            Gender = genderType;

            NomineeName = lic_nominee_name_edt.getText().toString().trim();
            RelationCode = relationshipNomineeSpinSelectedCode;
            N_MobileNo = lic_nominee_mob_no_edt.getText().toString().trim();
            N_Age = lic_nominee_age_edt.getText().toString().trim();
            GuardianName = lic_appointee_guardian_name_edt.getText().toString().trim();
            GuardianRelation = appointeeRelationshipNomineeSpinSelectedCode;


            // The keys reuse the property names of the lookup reply. For example, FarmerName
            // carries the last-name box and SurName_Father the father's first name.
            jsonObject.put("PPBNo", PPBNo);
            jsonObject.put("Surname_Farmer", Surname_Farmer);
            jsonObject.put("FarmerName", lastNameStr);
            jsonObject.put("SurName_Father", Surname_Father);
            jsonObject.put("FatherName", FatherName);
            jsonObject.put("Surname_Husband", Surname_Husband);
            jsonObject.put("HusbandName", HusbandName);
            jsonObject.put("AadharNo", farmerAadhaarNoStr);
            jsonObject.put("MobileNo", MobileNo);
            jsonObject.put("CasteCode", CasteCode);
            jsonObject.put("DOB", DOB);
            jsonObject.put("Age", Age);
            jsonObject.put("Address_Farmer", Address_Farmer);
            jsonObject.put("Pincode_Farmer", Pincode_Farmer);
            jsonObject.put("Gender", Gender);
            jsonObject.put("NomineeName", NomineeName);
            jsonObject.put("RelationCode", RelationCode); //Nominee Relation
            jsonObject.put("N_AadharId", N_AadharId);
            jsonObject.put("N_MobileNo", N_MobileNo);
            jsonObject.put("N_Age", N_Age);
            jsonObject.put("GuardianName", GuardianName);
            jsonObject.put("GuardianRelation", GuardianRelation);
            jsonObject.put("GuardianAadhaar", GuardianAadhaar);

            // N_Address and N_Pincode are sent in both cases. With address type Y they hold the
            // copy made by the checkbox.
            jsonObject.put("ChkSameAddr", nomineeAddressType);
            jsonObject.put("N_Address", lic_nominee_address_edt.getText().toString().trim());
            jsonObject.put("N_Pincode", lic_nominee_pincode_edt.getText().toString().trim());

            jsonArray.put(jsonObject);
            jsonStr = jsonArray.toString();

        } catch (Exception e) {
        }
        return jsonStr;
    }

    /**
     * Expects the first reply property to be SucessData. Flag 1 resets the spinners, appointee
     * fields, codes and the whole form, clears the lookup entries while keeping the chosen
     * village, and toasts the server message. Flag 2 shows the store alert, and other flags show
     * the message in an alert with the form left filled. Any other reply shape, or an exception,
     * gives a generic toast.
     */
    public void parsingLICFarmerDtlsUpdateResp(SoapObject soapObject) {

        try {
            PropertyInfo pic = new PropertyInfo();
            soapObject.getPropertyInfo(0, pic);
            Object obj = soapObject.getProperty(0);

            // The service spells these keys SucessData, SucessFlag and SucessMsg. The names must
            // match exactly or the response is treated as a failure.
            if (pic.name.equals("SucessData") && obj instanceof SoapObject) {
                SoapObject soapObject1 = (SoapObject) obj;
                String subSuccessFlagStr = soapObject1.getProperty("SucessFlag").toString().trim();

                if (subSuccessFlagStr.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();

                    // Only the stored village codes are cleared. The village spinner selection and
                    // the prefix label stay, so the next number can be entered at once.
                    selectedVillCodeStr = "";
                    selectedVillMandCodeStr = "";
                    selectedVillDistCodeStr = "";

                    // Each spinner is reloaded and its stored position and code reset together, so
                    // validation cannot read a stale choice.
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

                    // The address type is emptied here, then assignValuesToLICSchemeForm sets it
                    // to N, because the empty chkSameAddr is not Y.
                    radioBtnStr = "";
                    nomineeAddressType = "";

                    assignValuesToLICSchemeForm("", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "");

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
                    Toast.makeText(this, "" + soapObject1.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    if (subSuccessFlagStr.equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(LICNominationForm_PPBWise.this, "Info", "" + soapObject1.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "" + soapObject1.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(LICNominationForm_PPBWise.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
            Toast.makeText(LICNominationForm_PPBWise.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same reply shape and flag handling as the details update. On success it also clears the
     * eligibility answer, returns the reason spinner to its prompt and empties the remarks before
     * resetting the rest of the form.
     */
    public void parsingLIC_FarmerDtlsUpdateRemarksResp(SoapObject soapObject) {
        try {
            PropertyInfo pic = new PropertyInfo();
            soapObject.getPropertyInfo(0, pic);
            Object obj = soapObject.getProperty(0);

            if (pic.name.equals("SucessData") && obj instanceof SoapObject) {
                SoapObject soapObject1 = (SoapObject) obj;
                String subSuccessFlagStr = soapObject1.getProperty("SucessFlag").toString().trim();

                if (subSuccessFlagStr.equalsIgnoreCase("1")) {
                    progressDialog.dismiss();

                    // clearCheck fires the eligibility listener with no checked button, so the
                    // sections are hidden by the explicit calls further down, not by that
                    // listener.
                    if (radio_btn_lic_farmer_eligible_yes.isChecked()) {
                        radioGroupFarmerEligibleLIC.clearCheck();
                    }
                    if (radio_btn_lic_farmer_eligible_no.isChecked()) {
                        radioGroupFarmerEligibleLIC.clearCheck();
                    }
                    reason_farmer_eligible_lic_spin.setSelection(0);
                    lic_farmer_eligible_remarks_edt.setText("");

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

                    assignValuesToLICSchemeForm("", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "");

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
                    Toast.makeText(this, "" + soapObject1.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    if (subSuccessFlagStr.equalsIgnoreCase("2")) {
                        Utility.showAlertDialogToCallPlayStore(LICNominationForm_PPBWise.this, "Info", "" + soapObject1.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Utility.showAlertDialog(LICNominationForm_PPBWise.this, "Info", "" + soapObject1.getProperty("SucessMsg").toString().trim(), true);
                    }
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(LICNominationForm_PPBWise.this, "Something went wrong, try after sometime!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the progress dialog and shows the given message as a short toast. A request must
     * have created the dialog before this runs.
     */
    public void onError(final String msg) {
        progressDialog.dismiss();
        Toast.makeText(LICNominationForm_PPBWise.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The default Back handling runs first; then the menu screen is opened and this one
        // finished.
        super.onBackPressed();
        Intent myIntent = new Intent(LICNominationForm_PPBWise.this, LICNavigationMenu.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Back and Home keys also open the LIC menu and finish this screen, and the key is consumed
     * so the default key handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            Intent myIntent = new Intent(LICNominationForm_PPBWise.this, LICNavigationMenu.class);
            startActivity(myIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
