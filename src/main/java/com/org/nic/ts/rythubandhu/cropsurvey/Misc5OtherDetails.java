/*
 * Runs the "Other details" page of the miscellaneous section of a crop survey. It fetches the
 * farmer's section status, then any saved answers, and shows them in a form made of yes/no radio
 * groups, text fields and two district, mandal and village spinner chains. It uploads the edited
 * answers as a one-element JSON array. Control runs onCreate, initializeViews,
 * callGetStatusForCropInfoJSON, the status parser, callGetMiscDataJson, the data parser and
 * setMiscOtherDetails; on submit it runs validateSubmitMiscOtherDetails,
 * callUpdateMiscOtherDetails and the update parser. Radio and spinner listeners write answer codes
 * and location codes into String fields, and getOtherDetailsJSON reads them back. A single
 * progressDialog field is reused by every request.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MiscOtherDetailsBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateOtheDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing View.OnClickListener lets one onClick serve the submit button and all seven tab
 * buttons. It tells them apart by comparing the clicked view with the stored fields, so each of
 * those fields must be assigned before the user can tap.
 */
public class Misc5OtherDetails extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Misc5OtherDetails";
    private TextView headerid;
    private ImageView backImgView;

    /**
     * These are the rows of the FPO question, and all four start hidden. A "yes" shows the name
     * and district rows. The mandal and village rows appear only after a district and then a
     * mandal are chosen in the spinners.
     */
    private LinearLayout hide_linear_layout_farmer_produce_organization_fpo, hide_linear_layout_farmer_produce_organization_district_name, hide_linear_layout_farmer_produce_organization_mandal_name,
            hide_linear_layout_farmer_produce_organization_village_name;
    /**
     * These are the five rows of the SHG question, and all start hidden. A "yes" shows the
     * district, village-organization and member-name rows. The mandal and village rows follow the
     * spinner choices, as in the FPO chain.
     */
    private LinearLayout hide_linear_layout_member_of_shg_group_village_under_shg, hide_linear_layout_member_of_shg_group_member_name, hide_linear_layout_member_of_shg_group_district_name, hide_linear_layout_member_of_shg_group_mandal_name,
            hide_linear_layout_member_of_shg_group_village_name;

    /**
     * These rows hold the follow-up questions about the phone. They start hidden, and the
     * mobile-phone radio group and the phone-type group show or hide them.
     */
    private LinearLayout hide_linear_layout_farmer_mob_phone_if_yes, hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no,
            hide_linear_layout_farmer_receiving_sms_yes_or_no, hide_linear_layout_farmer_receiving_sms_if_yes;

    /**
     * Only the willing_to_practice row and the practicing-extent row are hidden in
     * initializeViews. The other organic rows keep the layout's visibility until a listener
     * changes them.
     */
    private LinearLayout hide_linear_layout_organic_farming_if_yes, hide_linear_layout_whether_practicing_organic_farming_extent_if_yes,
            hide_linear_layout_organic_farming_practicing_if_no, hide_linear_layout_willing_to_practice_organic_farming_extent_if_yes,
            hide_linear_layout_willing_to_practice_organic_farming;

    /**
     * These are the FPO location pickers. A district choice refills the mandal spinner from the
     * local database, and a mandal choice refills the village spinner.
     */
    private Spinner fpo_district_misc_other_details_spin;
    private Spinner fpo_mandal_misc_other_details_spin;
    private Spinner fpo_village_misc_other_details_spin;

    /**
     * These are the SHG location pickers, which cascade the same way as the FPO ones but keep
     * their own lists, positions and codes.
     */
    private Spinner district_memeber_shg_yes_misc_other_details_spin;
    private Spinner mandal_memeber_shg_yes_misc_other_details_spin;
    private Spinner village_memeber_shg_yes_misc_other_details_spin;


    /**
     * Names and codes are parallel lists, and both start with a placeholder at index 0 ("Select …"
     * and "0"). A spinner position therefore equals an index in these lists, and position p
     * corresponds to index p-1 in the matching ...DataList.
     */
    private List<String> fpoDistrictNamesList, fpoDistrictCodesList, fpoMandalNamesList, fpoMandalCodesList, fpoVillageNamesList, fpoVillageCodesList;
    /**
     * These hold the rows read from DatabaseHelper. Each assign call replaces the list, so a
     * listener reads the rows of the parent that was loaded most recently.
     */
    private List<District> fpoDistrictDataList = null;
    private List<Mandal> fpoMandalDataList = null;
    private List<Village> fpoVillageDataList = null;

    /**
     * These are the SHG counterparts of the FPO lists above, with the same placeholder-at-zero
     * layout and the same p-1 mapping to the data rows.
     */
    private List<String> memeberShgDistrictNamesList, memeberShgDistrictCodesList, memeberShgMandalNamesList, memeberShgMandalCodesList, memeberShgVillageNamesList, memeberShgVillageCodesList;
    private List<District> memeberShgDistrictDataList = null;
    private List<Mandal> memeberShgMandalDataList = null;
    private List<Village> memeberShgVillageDataList = null;


    private EditText name_of_fpo_edt, name_of_village_under_which_shg_edt, member_shg_yes_name_of_membere_edt;

    private EditText practicing_organic_farming_extent_acres_edt, practicing_organic_farming_extent_guntas_edt,
            willing_to_practice_organic_farming_extent_acres_edt, willing_to_practice_organic_farming_extent_guntas_edt;
    /**
     * The livestock counts are uploaded as trimmed text. Validation does not check them, so an
     * empty field is sent as an empty string.
     */
    private EditText cow_no_edt, oxe_no_edt, buffalo_no_edt, goat_no_edt, sheep_no_edt;
    private Button crop_info_tab_btn, farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, submit_misc_other_details_btn, misc_details_tab_btn, final_freeze_tab_btn;
    /**
     * One dialog field is shared by every request. Each call overwrites it with a new dialog, and
     * the parsers, onError, onPause and onDestroy dismiss whichever dialog was created last.
     */
    private ProgressDialog progressDialog;
    private RadioGroup radioGroup_farmer_produce_organization, radioGroupmember_of_shg_group, radioGroup_farmer_mob_phone, radioGroup_if_yes_farmer_has_mobile, radioGroup_smart_phone_kisan_suvidha, radioGroup_farmer_receiving_sms,
            radioGroup_organic_farming, radioGroup_whether_practicing_organic_farming, radioGroup_whether_willing_to_practice_organic_farming, radioGroupMiscDetails;

    private RadioButton radio_btn_farmer_produce_organization_yes, radio_btn_farmer_produce_organization_no, radio_btn_member_of_shg_group_yes, radio_btn_member_of_shg_group_no, radio_btn_farmer_mob_phone_yes, radio_btn_farmer_mob_phone_no,
            radio_btn_if_yes_farmer_has_mobile_basic, radio_btn_if_yes_farmer_has_mobile_smart, radio_btn_smart_phone_kisan_suvidha_yes, radio_btn_smart_phone_kisan_suvidha_no, radio_btn_farmer_receiving_sms_yes, radio_btn_farmer_receiving_sms_no,
            radio_btn_organic_farming_yes, radio_btn_organic_farming_no, radio_btn_whether_practicing_yes, radio_btn_if_yes_whether_practicing_organic_farming_no, radio_btn_whether_willing_to_practice_organic_farming_yes, radio_btn_whether_willing_to_practice_organic_farming_no,
            radio_btn_misc_farm_machinery, radio_btn_misc_crop_loan_insurance, radio_btn_misc_marketing, radio_btn_misc_crop_proposal, radio_btn_misc_other_details;


    /**
     * These hold the answer codes that go into the upload unchanged. Yes/no groups use "1" and
     * "0", the phone type uses "1" for basic and "2" for smart, and an empty string means
     * unanswered or cleared by a parent "no". radioGroupMiscDetailsStr holds button text and is
     * not uploaded.
     */
    private String radioGroupfarmer_produce_organizationStr = "", radioGroupmember_of_shg_groupStr = "", radioGroup_farmer_mob_phoneStr = "", radioGroup_if_yes_farmer_has_mobileStr = "",
            radioGroup_smart_phone_kisan_suvidhaStr = "", radioGroup_farmer_receiving_smsStr = "", radioGroup_organic_farmingStr = "", radioGroup_whether_practicing_organic_farmingStr = "",
            radioGroup_whether_willing_to_practice_organic_farmingStr = "", radioGroupMiscDetailsStr = "";

    /**
     * This value is passed unchanged to the constructor of each of the three web-service tasks
     * this page starts.
     */
    int activityVal = 25;
    /**
     * These are the section status texts from the status reply. A present but empty or "null"
     * value becomes "NA", and an absent key leaves the previous value, which starts as "". Later
     * code compares them only with "true".
     */
    private String St_Misc_MachnryStr = "", St_BasicDataStr = "", St_LandDtlsStr = "", St_CropDtlsStr = "";
    /**
     * This holds the saved record. The data parser replaces it with a new list holding one bean,
     * and the spinner fill methods check size() > 0 before any preselection.
     */
    private List<MiscOtherDetailsBean> miscOtherDetailsBeanJSONS = new ArrayList<>();

    /**
     * These are the selected spinner positions, which the listeners set. A value of 0 means the
     * placeholder or no choice yet, and validation rejects 0.
     */
    private int fpo_district_misc_other_details_spinPosition = 0;
    private int district_memeber_shg_yes_misc_other_details_spinPosition = 0;

    /**
     * These are the location codes put into the upload. Each is copied from the data row of the
     * chosen position and reset to "" when that spinner, or a spinner above it, goes back to the
     * placeholder.
     */
    private String fpoDistrictCodeStr = "";
    private String memeberShgDistrictCodeStr = "";

    private String fpoMandalCodeStr = "";
    private String memeberShgMandalCodeStr = "";

    private String fpoVillageCodeStr = "";
    private String memeberShgVillageCodeStr = "";

    private DatabaseHelper db;

    private int fpo_mandal_misc_other_details_spinPosition = 0;
    private int mandal_memeber_shg_yes_misc_other_details_spinPosition = 0;

    /**
     * Each flag stays 0 until the saved mandal or village has been applied once for its chain,
     * then becomes 1 for the life of the activity. Later refills caused by the user therefore do
     * not jump back to the saved value.
     */
    private int mandalFPOServerFlag = 0, mandalSHGServerFlag = 0, villageFPOServerFlag = 0, villageSHGServerFlag = 0;
    private int fpo_village_misc_other_details_spinPosition = 0;
    private int village_memeber_shg_yes_misc_other_details_spinPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // take its styles.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_survey_misc_5_other_details);
        // The database helper must exist before initializeViews runs, because the two
        // districtSpinnerAssign calls at its end read district rows from it.
        db = new DatabaseHelper(getApplicationContext());
        initializeViews();
    }

    private void initializeViews() {

        headerid = findViewById(R.id.headerid); //header
        // The header text is built from a fixed label followed by the mob_version string resource.
        headerid.setText("Miscellaneous " + getResources().getString(R.string.mob_version));
        backImgView = findViewById(R.id.back_btn); //header
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon opens the navigation menu and finishes this page, matching the
                // back key handling at the end of the class.
                startActivity(new Intent(Misc5OtherDetails.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });

        hide_linear_layout_farmer_produce_organization_fpo = findViewById(R.id.hide_linear_layout_farmer_produce_organization_fpo);
        hide_linear_layout_farmer_produce_organization_district_name = findViewById(R.id.hide_linear_layout_farmer_produce_organization_district_name);
        hide_linear_layout_farmer_produce_organization_mandal_name = findViewById(R.id.hide_linear_layout_farmer_produce_organization_mandal_name);
        hide_linear_layout_farmer_produce_organization_village_name = findViewById(R.id.hide_linear_layout_farmer_produce_organization_village_name);
        // The dependent rows start hidden. The radio listeners reveal them, and when saved data
        // loads, setMiscOtherDetails checks buttons, which fires those listeners.
        hide_linear_layout_farmer_produce_organization_fpo.setVisibility(View.GONE);
        hide_linear_layout_farmer_produce_organization_district_name.setVisibility(View.GONE);
        hide_linear_layout_farmer_produce_organization_mandal_name.setVisibility(View.GONE);
        hide_linear_layout_farmer_produce_organization_village_name.setVisibility(View.GONE);

        hide_linear_layout_member_of_shg_group_village_under_shg = findViewById(R.id.hide_linear_layout_member_of_shg_group_village_under_shg);
        hide_linear_layout_member_of_shg_group_member_name = findViewById(R.id.hide_linear_layout_member_of_shg_group_member_name);
        hide_linear_layout_member_of_shg_group_district_name = findViewById(R.id.hide_linear_layout_member_of_shg_group_district_name);
        hide_linear_layout_member_of_shg_group_mandal_name = findViewById(R.id.hide_linear_layout_member_of_shg_group_mandal_name);
        hide_linear_layout_member_of_shg_group_village_name = findViewById(R.id.hide_linear_layout_member_of_shg_group_village_name);
        hide_linear_layout_member_of_shg_group_district_name.setVisibility(View.GONE);
        hide_linear_layout_member_of_shg_group_mandal_name.setVisibility(View.GONE);
        hide_linear_layout_member_of_shg_group_village_name.setVisibility(View.GONE);
        hide_linear_layout_member_of_shg_group_village_under_shg.setVisibility(View.GONE);
        hide_linear_layout_member_of_shg_group_member_name.setVisibility(View.GONE);

        hide_linear_layout_farmer_mob_phone_if_yes = findViewById(R.id.hide_linear_layout_farmer_mob_phone_if_yes);
        hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no = findViewById(R.id.hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no);
        hide_linear_layout_farmer_receiving_sms_yes_or_no = findViewById(R.id.hide_linear_layout_farmer_receiving_sms_yes_or_no);
        hide_linear_layout_farmer_receiving_sms_if_yes = findViewById(R.id.hide_linear_layout_farmer_receiving_sms_if_yes);
        hide_linear_layout_farmer_mob_phone_if_yes.setVisibility(View.GONE);
        hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no.setVisibility(View.GONE);
        hide_linear_layout_farmer_receiving_sms_yes_or_no.setVisibility(View.GONE);
        hide_linear_layout_farmer_receiving_sms_if_yes.setVisibility(View.GONE);


        hide_linear_layout_willing_to_practice_organic_farming = findViewById(R.id.hide_linear_layout_willing_to_practice_organic_farming);
        hide_linear_layout_whether_practicing_organic_farming_extent_if_yes = findViewById(R.id.hide_linear_layout_whether_practicing_organic_farming_extent_if_yes);
        hide_linear_layout_organic_farming_practicing_if_no = findViewById(R.id.hide_linear_layout_organic_farming_practicing_if_no);
        hide_linear_layout_willing_to_practice_organic_farming_extent_if_yes = findViewById(R.id.hide_linear_layout_willing_to_practice_organic_farming_extent_if_yes);
        hide_linear_layout_willing_to_practice_organic_farming.setVisibility(View.GONE);
        hide_linear_layout_whether_practicing_organic_farming_extent_if_yes.setVisibility(View.GONE);

        fpo_district_misc_other_details_spin = findViewById(R.id.fpo_district_misc_other_details_spin);
        fpo_mandal_misc_other_details_spin = findViewById(R.id.fpo_mandal_misc_other_details_spin);
        fpo_village_misc_other_details_spin = findViewById(R.id.fpo_village_misc_other_details_spin);

        district_memeber_shg_yes_misc_other_details_spin = findViewById(R.id.district_memeber_shg_yes_misc_other_details_spin);
        mandal_memeber_shg_yes_misc_other_details_spin = findViewById(R.id.mandal_memeber_shg_yes_misc_other_details_spin);
        village_memeber_shg_yes_misc_other_details_spin = findViewById(R.id.village_memeber_shg_yes_misc_other_details_spin);


        name_of_fpo_edt = findViewById(R.id.name_of_fpo_edt);
        name_of_village_under_which_shg_edt = findViewById(R.id.name_of_village_under_which_shg_edt);
        member_shg_yes_name_of_membere_edt = findViewById(R.id.member_shg_yes_name_of_membere_edt);

        practicing_organic_farming_extent_acres_edt = findViewById(R.id.practicing_organic_farming_extent_acres_edt);
        practicing_organic_farming_extent_guntas_edt = findViewById(R.id.practicing_organic_farming_extent_guntas_edt);
        willing_to_practice_organic_farming_extent_acres_edt = findViewById(R.id.willing_to_practice_organic_farming_extent_acres_edt);
        willing_to_practice_organic_farming_extent_guntas_edt = findViewById(R.id.willing_to_practice_organic_farming_extent_guntas_edt);

        cow_no_edt = findViewById(R.id.cow_no_edt);
        oxe_no_edt = findViewById(R.id.oxe_no_edt);
        buffalo_no_edt = findViewById(R.id.buffalo_no_edt);
        goat_no_edt = findViewById(R.id.goat_no_edt);
        sheep_no_edt = findViewById(R.id.sheep_no_edt);

        submit_misc_other_details_btn = findViewById(R.id.submit_misc_other_details_btn);
        submit_misc_other_details_btn.setOnClickListener(this);

        // Each add...RadioGroup method looks up its views and attaches a listener. Some listeners
        // touch other groups, for example the mobile "no" branch clears three groups. Those
        // listeners run only on later check changes, and by then every group field has been set.
        addMiscFarmerProduceOrganizationRadioGroup();
        addradioGroupMemberShgRadioGroup();
        addFarmerMobilePhoneRadioGroup();
        addYesFarmerHasMobilePhoneRadioGroup();
        addSmartPhoneKisanSuvidhaRadioGroup();
        addFarmerReceivingSmsRadioGroup();
        addOrganicFarmingRadioGroup();
        addWhetherPracticingOrganicRadioGroup();
        addWhetherWillingPracticeOrganicFarmingRadioGroup();
        addMiscOtherDetailsRadioGroup();
        // This call only shows the dialog and starts a timer. The timer fires on the main thread
        // after initializeViews returns, so the district lists built just below already exist when
        // setMiscOtherDetails looks up saved district codes in them.
        callGetStatusForCropInfoJSON();
        // This wires the tab bar. initializeTabButtons also tints the misc tab to mark the current
        // section.
        initializeTabButtons();

        // Passing 0 builds the FPO district spinner, and passing 1 builds the SHG one. Any
        // non-zero value takes the SHG branch.
        districtSpinnerAssign(0);
        districtSpinnerAssign(1);

    }


    /**
     * This binds the FPO yes/no group. "Yes" stores "1" and shows the name and district rows. "No"
     * stores "0", hides all four rows, empties the name and sends every FPO spinner back to its
     * placeholder.
     */
    private void addMiscFarmerProduceOrganizationRadioGroup() {
        radioGroup_farmer_produce_organization = findViewById(R.id.radioGroup_farmer_produce_organization);
        radio_btn_farmer_produce_organization_yes = findViewById(R.id.radio_btn_farmer_produce_organization_yes);
        radio_btn_farmer_produce_organization_no = findViewById(R.id.radio_btn_farmer_produce_organization_no);

        radioGroup_farmer_produce_organization.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The switch reads the group's current checked id instead of checkedId. After
                // clearCheck that id is -1, which matches no case, so clearing the group changes
                // neither its code nor any visibility.
                switch (radioGroup_farmer_produce_organization.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_farmer_produce_organization_yes:
                        radioGroupfarmer_produce_organizationStr = "1";
                        hide_linear_layout_farmer_produce_organization_fpo.setVisibility(View.VISIBLE);
                        hide_linear_layout_farmer_produce_organization_district_name.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_btn_farmer_produce_organization_no:
                        radioGroupfarmer_produce_organizationStr = "0";
                        hide_linear_layout_farmer_produce_organization_fpo.setVisibility(View.GONE);
                        hide_linear_layout_farmer_produce_organization_district_name.setVisibility(View.GONE);
                        hide_linear_layout_farmer_produce_organization_mandal_name.setVisibility(View.GONE);
                        hide_linear_layout_farmer_produce_organization_village_name.setVisibility(View.GONE);

                        // Setting the district spinner back to position 0 fires its listener's
                        // placeholder branch. That branch blanks the district, mandal and village
                        // codes and positions, so a stale FPO location is not uploaded after
                        // switching to "no".
                        name_of_fpo_edt.setText("");
                        fpo_district_misc_other_details_spin.setSelection(0);
                        fpo_mandal_misc_other_details_spin.setSelection(0);
                        fpo_village_misc_other_details_spin.setSelection(0);
                        break;
                }
            }
        });
    }


    /**
     * This binds the SHG yes/no group. It works like the FPO group, but a "yes" also shows the
     * village-organization and member-name text rows alongside the district row.
     */
    private void addradioGroupMemberShgRadioGroup() {
        radioGroupmember_of_shg_group = findViewById(R.id.radioGroupmember_of_shg_group);
        radio_btn_member_of_shg_group_yes = findViewById(R.id.radio_btn_member_of_shg_group_yes);
        radio_btn_member_of_shg_group_no = findViewById(R.id.radio_btn_member_of_shg_group_no);

        radioGroupmember_of_shg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupmember_of_shg_group.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_member_of_shg_group_yes:
                        // A "yes" reveals the district row only. The mandal and village rows
                        // appear through the district and mandal spinner listeners once real
                        // choices are made.
                        radioGroupmember_of_shg_groupStr = "1";

                        hide_linear_layout_member_of_shg_group_district_name.setVisibility(View.VISIBLE);
                        hide_linear_layout_member_of_shg_group_village_under_shg.setVisibility(View.VISIBLE);
                        hide_linear_layout_member_of_shg_group_member_name.setVisibility(View.VISIBLE);

                        break;
                    case R.id.radio_btn_member_of_shg_group_no:
                        radioGroupmember_of_shg_groupStr = "0";

                        hide_linear_layout_member_of_shg_group_district_name.setVisibility(View.GONE);
                        hide_linear_layout_member_of_shg_group_mandal_name.setVisibility(View.GONE);
                        hide_linear_layout_member_of_shg_group_village_name.setVisibility(View.GONE);

                        hide_linear_layout_member_of_shg_group_village_under_shg.setVisibility(View.GONE);
                        hide_linear_layout_member_of_shg_group_member_name.setVisibility(View.GONE);


                        // Both SHG text fields are emptied and the SHG spinners go back to their
                        // placeholders. The district listener then clears all three SHG codes
                        // before any later upload.
                        name_of_village_under_which_shg_edt.setText("");
                        member_shg_yes_name_of_membere_edt.setText("");
                        district_memeber_shg_yes_misc_other_details_spin.setSelection(0);
                        mandal_memeber_shg_yes_misc_other_details_spin.setSelection(0);
                        village_memeber_shg_yes_misc_other_details_spin.setSelection(0);
                        break;
                }
            }
        });
    }

    /**
     * This binds the mobile-phone question. "Yes" shows the phone-type, app and SMS rows. "No"
     * hides them and wipes the three dependent answers.
     */
    private void addFarmerMobilePhoneRadioGroup() {
        radioGroup_farmer_mob_phone = findViewById(R.id.radioGroup_farmer_mob_phone);
        radio_btn_farmer_mob_phone_yes = findViewById(R.id.radio_btn_farmer_mob_phone_yes);
        radio_btn_farmer_mob_phone_no = findViewById(R.id.radio_btn_farmer_mob_phone_no);

        radioGroup_farmer_mob_phone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroup_farmer_mob_phone.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_farmer_mob_phone_yes:
                        radioGroup_farmer_mob_phoneStr = "1";
                        hide_linear_layout_farmer_mob_phone_if_yes.setVisibility(View.VISIBLE);
                        hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no.setVisibility(View.VISIBLE);
                        hide_linear_layout_farmer_receiving_sms_yes_or_no.setVisibility(View.VISIBLE);

                        break;
                    case R.id.radio_btn_farmer_mob_phone_no:
                        radioGroup_farmer_mob_phoneStr = "0";
                        hide_linear_layout_farmer_mob_phone_if_yes.setVisibility(View.GONE);
                        hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no.setVisibility(View.GONE);
                        hide_linear_layout_farmer_receiving_sms_yes_or_no.setVisibility(View.GONE);

                        // clearCheck leaves no button checked, and the dependent listeners match
                        // no case for that state, so each dependent String code is blanked
                        // explicitly right after the clear.
                        radioGroup_if_yes_farmer_has_mobile.clearCheck();
                        radioGroup_if_yes_farmer_has_mobileStr = "";

                        radioGroup_smart_phone_kisan_suvidha.clearCheck();
                        radioGroup_smart_phone_kisan_suvidhaStr = "";

                        radioGroup_farmer_receiving_sms.clearCheck();
                        radioGroup_farmer_receiving_smsStr = "";

                        break;
                }
            }
        });
    }

    /**
     * This binds the phone-type question, which stores "1" for basic and "2" for smart.
     */
    private void addYesFarmerHasMobilePhoneRadioGroup() {
        radioGroup_if_yes_farmer_has_mobile = findViewById(R.id.radioGroup_if_yes_farmer_has_mobile);
        radio_btn_if_yes_farmer_has_mobile_basic = findViewById(R.id.radio_btn_if_yes_farmer_has_mobile_basic);
        radio_btn_if_yes_farmer_has_mobile_smart = findViewById(R.id.radio_btn_if_yes_farmer_has_mobile_smart);

        radioGroup_if_yes_farmer_has_mobile.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroup_if_yes_farmer_has_mobile.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_if_yes_farmer_has_mobile_basic:
                        radioGroup_if_yes_farmer_has_mobileStr = "1";
                        // For a basic phone the app question is hidden and the SMS question stays
                        // visible.
                        hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no.setVisibility(View.GONE);
                        hide_linear_layout_farmer_receiving_sms_yes_or_no.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_btn_if_yes_farmer_has_mobile_smart:
                        radioGroup_if_yes_farmer_has_mobileStr = "2";
                        // Choosing smart re-enables the two app buttons. setMiscOtherDetails
                        // disables them when the saved phone type is basic, so this is how they
                        // become usable again.
                        radio_btn_smart_phone_kisan_suvidha_yes.setEnabled(true);
                        radio_btn_smart_phone_kisan_suvidha_yes.setClickable(true);
                        radio_btn_smart_phone_kisan_suvidha_no.setEnabled(true);
                        radio_btn_smart_phone_kisan_suvidha_no.setClickable(true);
                        hide_linear_layout_smart_phone_kisan_suvidha_yes_or_no.setVisibility(View.VISIBLE);
                        hide_linear_layout_farmer_receiving_sms_yes_or_no.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * This binds the app-installed question, which stores "1" for yes and "0" for no. It has no
     * visibility side effects.
     */
    private void addSmartPhoneKisanSuvidhaRadioGroup() {
        radioGroup_smart_phone_kisan_suvidha = findViewById(R.id.radioGroup_smart_phone_kisan_suvidha);
        radio_btn_smart_phone_kisan_suvidha_yes = findViewById(R.id.radio_btn_smart_phone_kisan_suvidha_yes);
        radio_btn_smart_phone_kisan_suvidha_no = findViewById(R.id.radio_btn_smart_phone_kisan_suvidha_no);

        radioGroup_smart_phone_kisan_suvidha.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroup_smart_phone_kisan_suvidha.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_smart_phone_kisan_suvidha_yes:
                        radioGroup_smart_phone_kisan_suvidhaStr = "1";
                        break;
                    case R.id.radio_btn_smart_phone_kisan_suvidha_no:
                        radioGroup_smart_phone_kisan_suvidhaStr = "0";
                        break;
                }
            }
        });
    }

    /**
     * This binds the SMS-alert question, which stores "1" for yes and "0" for no and is required
     * whenever the farmer has a phone.
     */
    private void addFarmerReceivingSmsRadioGroup() {
        radioGroup_farmer_receiving_sms = findViewById(R.id.radioGroup_farmer_receiving_sms);
        radio_btn_farmer_receiving_sms_yes = findViewById(R.id.radio_btn_farmer_receiving_sms_yes);
        radio_btn_farmer_receiving_sms_no = findViewById(R.id.radio_btn_farmer_receiving_sms_no);

        radioGroup_farmer_receiving_sms.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroup_farmer_receiving_sms.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_farmer_receiving_sms_yes:
                        radioGroup_farmer_receiving_smsStr = "1";

                        break;
                    case R.id.radio_btn_farmer_receiving_sms_no:
                        radioGroup_farmer_receiving_smsStr = "0";
                        break;
                }
            }
        });
    }

    /**
     * This binds the organic-farming question. "Yes" shows the willing_to_practice row and the
     * practicing-extent row. "No" hides both, clears the practicing answer and empties the
     * practicing acres and guntas.
     */
    private void addOrganicFarmingRadioGroup() {
        radioGroup_organic_farming = findViewById(R.id.radioGroup_organic_farming);
        radio_btn_organic_farming_yes = findViewById(R.id.radio_btn_organic_farming_yes);
        radio_btn_organic_farming_no = findViewById(R.id.radio_btn_organic_farming_no);

        radioGroup_organic_farming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroup_organic_farming.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_organic_farming_yes:
                        radioGroup_organic_farmingStr = "1";
                        hide_linear_layout_willing_to_practice_organic_farming.setVisibility(View.VISIBLE);
                        hide_linear_layout_whether_practicing_organic_farming_extent_if_yes.setVisibility(View.VISIBLE);

                        break;
                    case R.id.radio_btn_organic_farming_no:
                        radioGroup_organic_farmingStr = "0";
                        hide_linear_layout_willing_to_practice_organic_farming.setVisibility(View.GONE);
                        hide_linear_layout_whether_practicing_organic_farming_extent_if_yes.setVisibility(View.GONE);

                        // The practicing group's own listener does nothing on clearCheck, so its
                        // code is blanked here. That keeps a stale "1" or "0" out of the upload.
                        radioGroup_whether_practicing_organic_farming.clearCheck();
                        radioGroup_whether_practicing_organic_farmingStr = "";

                        practicing_organic_farming_extent_acres_edt.setText("");
                        practicing_organic_farming_extent_guntas_edt.setText("");
                        break;
                }
            }
        });
    }


    /**
     * This binds whether the farmer is practicing organic farming. "Yes" shows the extent row, and
     * "no" hides it and empties both extent fields so they upload as "".
     */
    private void addWhetherPracticingOrganicRadioGroup() {
        radioGroup_whether_practicing_organic_farming = findViewById(R.id.radioGroup_whether_practicing_organic_farming);
        radio_btn_whether_practicing_yes = findViewById(R.id.radio_btn_whether_practicing_yes);
        radio_btn_if_yes_whether_practicing_organic_farming_no = findViewById(R.id.radio_btn_if_yes_whether_practicing_organic_farming_no);

        radioGroup_whether_practicing_organic_farming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroup_whether_practicing_organic_farming.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_whether_practicing_yes:
                        radioGroup_whether_practicing_organic_farmingStr = "1";
                        hide_linear_layout_whether_practicing_organic_farming_extent_if_yes.setVisibility(View.VISIBLE);

                        break;
                    case R.id.radio_btn_if_yes_whether_practicing_organic_farming_no:
                        radioGroup_whether_practicing_organic_farmingStr = "0";
                        hide_linear_layout_whether_practicing_organic_farming_extent_if_yes.setVisibility(View.GONE);

                        practicing_organic_farming_extent_acres_edt.setText("");
                        practicing_organic_farming_extent_guntas_edt.setText("");
                        break;
                }
            }
        });
    }

    /**
     * This binds the willing-to-practice question. "Yes" shows its acres and guntas row, and "no"
     * hides it and empties both fields.
     */
    private void addWhetherWillingPracticeOrganicFarmingRadioGroup() {
        radioGroup_whether_willing_to_practice_organic_farming = findViewById(R.id.radioGroup_whether_willing_to_practice_organic_farming);
        radio_btn_whether_willing_to_practice_organic_farming_yes = findViewById(R.id.radio_btn_whether_willing_to_practice_organic_farming_yes);
        radio_btn_whether_willing_to_practice_organic_farming_no = findViewById(R.id.radio_btn_whether_willing_to_practice_organic_farming_no);

        radioGroup_whether_willing_to_practice_organic_farming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (radioGroup_whether_willing_to_practice_organic_farming.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_whether_willing_to_practice_organic_farming_yes:
                        radioGroup_whether_willing_to_practice_organic_farmingStr = "1";
                        hide_linear_layout_willing_to_practice_organic_farming_extent_if_yes.setVisibility(View.VISIBLE);
                        break;

                    case R.id.radio_btn_whether_willing_to_practice_organic_farming_no:
                        radioGroup_whether_willing_to_practice_organic_farmingStr = "0";
                        hide_linear_layout_willing_to_practice_organic_farming_extent_if_yes.setVisibility(View.GONE);

                        willing_to_practice_organic_farming_extent_acres_edt.setText("");
                        willing_to_practice_organic_farming_extent_guntas_edt.setText("");
                        break;
                }
            }
        });
    }

    /**
     * This group switches between the five miscellaneous pages. Choosing another page starts that
     * activity and finishes this one.
     */
    private void addMiscOtherDetailsRadioGroup() {
        radioGroupMiscDetails = findViewById(R.id.radioGroupMiscDetails);
        radio_btn_misc_farm_machinery = findViewById(R.id.radio_btn_misc_farm_machinery);
        radio_btn_misc_crop_loan_insurance = findViewById(R.id.radio_btn_misc_crop_loan_insurance);
        radio_btn_misc_marketing = findViewById(R.id.radio_btn_misc_marketing);
        radio_btn_misc_crop_proposal = findViewById(R.id.radio_btn_misc_crop_proposal);
        radio_btn_misc_other_details = findViewById(R.id.radio_btn_misc_other_details);
        // This page's button is checked before the listener is attached. That ordering keeps the
        // initial check from firing the listener.
        radio_btn_misc_other_details.setChecked(true);
        radioGroupMiscDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupMiscDetails.getCheckedRadioButtonId()) {
                    // Each of the four other options records its button text, opens its page and
                    // finishes this activity, so only one miscellaneous page stays alive.
                    case R.id.radio_btn_misc_farm_machinery:
                        radioGroupMiscDetailsStr = radio_btn_misc_farm_machinery.getText().toString();
                        startActivity(new Intent(Misc5OtherDetails.this, Misc1FarmMachinary.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_crop_loan_insurance:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_loan_insurance.getText().toString();
                        startActivity(new Intent(Misc5OtherDetails.this, Misc2CropLoanInsurance.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_marketing:
                        radioGroupMiscDetailsStr = radio_btn_misc_marketing.getText().toString();
                        startActivity(new Intent(Misc5OtherDetails.this, Misc3Marketing.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_crop_proposal:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_proposal.getText().toString();
                        startActivity(new Intent(Misc5OtherDetails.this, Misc4CropProposal.class));
                        finish();
                        break;
                    // Re-selecting this page's own option only records its text and does not
                    // navigate.
                    case R.id.radio_btn_misc_other_details:
                        radioGroupMiscDetailsStr = radio_btn_misc_other_details.getText().toString();
                        break;
                }
            }
        });
    }

    /**
     * The checks run in a fixed order: FPO, SHG, mobile, organic. The method stops at the first
     * gap, shown either as a field error with focus or as an alert, and calls
     * callUpdateMiscOtherDetails only when nothing fails. The top yes/no questions and the
     * livestock counts are not required, so a form with them all unanswered passes.
     */
    private void validateSubmitMiscOtherDetails() {

        if (radio_btn_farmer_produce_organization_yes.isChecked()) {
            if (name_of_fpo_edt.getText().toString().trim().isEmpty()) {
                name_of_fpo_edt.setError("Enetr FPO Name");
                name_of_fpo_edt.requestFocus();
                return;
            } else if (fpo_district_misc_other_details_spinPosition == 0) {
                name_of_fpo_edt.requestFocus();
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select District FPO", true);
                return;
            } else if (fpo_mandal_misc_other_details_spinPosition == 0) {
                name_of_fpo_edt.requestFocus();
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select Mandal FPO", true);
                return;
            } else if (fpo_village_misc_other_details_spinPosition == 0) {
                name_of_fpo_edt.requestFocus();
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select Village FPO", true);
                return;
            }
        }

        // For an SHG "yes", both text fields are checked before the spinners, and the spinners are
        // checked in district, mandal, village order, the same as the FPO chain.
        if (radio_btn_member_of_shg_group_yes.isChecked()) {
            if (name_of_village_under_which_shg_edt.getText().toString().trim().isEmpty()) {
                name_of_village_under_which_shg_edt.setError("Enetr Name of Village organization under which SHG comes");
                name_of_village_under_which_shg_edt.requestFocus();
                return;
            } else if (member_shg_yes_name_of_membere_edt.getText().toString().trim().isEmpty()) {
                member_shg_yes_name_of_membere_edt.setError("Enter Member Name");
                member_shg_yes_name_of_membere_edt.requestFocus();
                return;
            } else if (district_memeber_shg_yes_misc_other_details_spinPosition == 0) {
                name_of_fpo_edt.requestFocus();
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select District SHG", true);
                return;
            } else if (mandal_memeber_shg_yes_misc_other_details_spinPosition == 0) {
                name_of_fpo_edt.requestFocus();
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select Mandal SHG", true);
                return;
            } else if (village_memeber_shg_yes_misc_other_details_spinPosition == 0) {
                name_of_fpo_edt.requestFocus();
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select Village SHG", true);
                return;
            }
        }
        // When the farmer has a phone, a phone type must be chosen first. For a smart phone the
        // app answer is needed, and the SMS answer is needed for either type.
        if (radio_btn_farmer_mob_phone_yes.isChecked()) {
            if (!radio_btn_if_yes_farmer_has_mobile_basic.isChecked() && !radio_btn_if_yes_farmer_has_mobile_smart.isChecked()) {
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select Phone Type(Basic/Smart Phone).", true);
                return;
            } else if (radio_btn_if_yes_farmer_has_mobile_smart.isChecked() && radioGroup_smart_phone_kisan_suvidhaStr.length() == 0) {
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select whether app intalled or not.", true);
                return;
            } else if (radioGroup_farmer_receiving_smsStr.length() == 0) {
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select whether farmer getting SMS Alerts or not.", true);
                return;
            }
        }
        // When practicing is "yes", both acres and guntas must be non-blank. When it is "no", the
        // willing question must be answered, and a willing "yes" needs its own acres and guntas.
        // Values are checked only for being blank, not for range.
        if (radio_btn_organic_farming_yes.isChecked()) {
            if (!radio_btn_whether_practicing_yes.isChecked() && !radio_btn_if_yes_whether_practicing_organic_farming_no.isChecked()) {
                Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select whether farmer is practicing or not.", true);
                return;
            } else {
                if (radio_btn_whether_practicing_yes.isChecked()) {
                    if (practicing_organic_farming_extent_acres_edt.getText().toString().trim().isEmpty()) {
                        practicing_organic_farming_extent_acres_edt.setError("Enter extent in acres");
                        practicing_organic_farming_extent_acres_edt.requestFocus();
                        return;
                    } else if (practicing_organic_farming_extent_guntas_edt.getText().toString().trim().isEmpty()) {
                        practicing_organic_farming_extent_guntas_edt.setError("Enter extent in guntas");
                        practicing_organic_farming_extent_guntas_edt.requestFocus();
                        return;
                    }
                } else if (radio_btn_if_yes_whether_practicing_organic_farming_no.isChecked()) {
                    if (!radio_btn_whether_willing_to_practice_organic_farming_yes.isChecked() && !radio_btn_whether_willing_to_practice_organic_farming_no.isChecked()) {
                        Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "Select whether the farmer is willing to practice organic farming if adequate support technical/material is given.", true);
                        return;
                    } else {
                        if (radio_btn_whether_willing_to_practice_organic_farming_yes.isChecked()) {
                            if (willing_to_practice_organic_farming_extent_acres_edt.getText().toString().trim().isEmpty()) {
                                willing_to_practice_organic_farming_extent_acres_edt.setError("Enter extent in acres");
                                willing_to_practice_organic_farming_extent_acres_edt.requestFocus();
                                return;
                            } else if (willing_to_practice_organic_farming_extent_guntas_edt.getText().toString().trim().isEmpty()) {
                                willing_to_practice_organic_farming_extent_guntas_edt.setError("Enter extent in guntas");
                                willing_to_practice_organic_farming_extent_guntas_edt.requestFocus();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The submit request starts only after every check above has passed for the sections
        // answered "yes".
        callUpdateMiscOtherDetails();
    }


    /**
     * This starts the status request that decides whether the page can be used and whether
     * submitting is allowed.
     */
    private void callGetStatusForCropInfoJSON() {

        // A new dialog is created on each call. It cannot be cancelled, so the screen stays
        // blocked until a parser, onError, onPause or onDestroy dismisses it.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Info Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The timer waits one second before starting the task, and its single tick is ignored.
        // Because the timer runs on the main thread, the request always starts after the current
        // setup code has finished.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // If the activity was finished during the wait, for example by a tab tap or the
                // back key, no request is started.
                if (Misc5OtherDetails.this.isFinishing()) {
                    return;
                }

                GetStatusForCropInfoJSON getStatusForCropInfoJSON = new GetStatusForCropInfoJSON(Misc5OtherDetails.this, activityVal);
                // The arguments are the number stored under "ppbNoStr_cr_suv_nav" in shared
                // preferences ("" if absent), the literal "ALL_ST" and the app version text.
                getStatusForCropInfoJSON.execute(Utility.getSharedPreferences(Misc5OtherDetails.this).getString("ppbNoStr_cr_suv_nav", ""), "ALL_ST", Utility.getVersionNameCode(Misc5OtherDetails.this));

            }
        }.start();
    }

    /**
     * This handles the raw text of the status reply. It first dismisses the dialog shown by
     * callGetStatusForCropInfoJSON, then reads the first Data element and routes the page by its
     * crop-details and misc status fields.
     */
    public void parsingGetStatusForCropInfoJSONResp(String result) {

        progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(result);
            // SuccessFlag is compared as text, ignoring case. Only "1" proceeds to read Data.
            if (obj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataArry = new JSONArray(obj.getString("Data"));
                // Only the first element of Data is read. An empty array throws, and the catch
                // below dismisses the dialog and shows a message, leaving the form blank.
                if (dataArry.getJSONObject(0).has("St_Misc_Machnry")) {
                    St_Misc_MachnryStr = dataArry.getJSONObject(0).getString("St_Misc_Machnry");
                    // As a worked case, a St_Misc_Machnry of "null" becomes "NA". That fails the
                    // "true" test below exactly as "false" would, so the submit button stays
                    // enabled.
                    if (St_Misc_MachnryStr.equalsIgnoreCase("") || St_Misc_MachnryStr.equalsIgnoreCase("null")) {
                        St_Misc_MachnryStr = "NA";
                    }
                }
                if (dataArry.getJSONObject(0).has("St_BasicData")) {
                    St_BasicDataStr = dataArry.getJSONObject(0).getString("St_BasicData");
                    if (St_BasicDataStr.equalsIgnoreCase("") || St_BasicDataStr.equalsIgnoreCase("null")) {
                        St_BasicDataStr = "NA";
                    }
                }
                if (dataArry.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsStr = dataArry.getJSONObject(0).getString("St_LandDtls");
                    if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                        St_LandDtlsStr = "NA";
                    }
                }
                if (dataArry.getJSONObject(0).has("St_CropDtls")) {
                    St_CropDtlsStr = dataArry.getJSONObject(0).getString("St_CropDtls");
                    if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                        St_CropDtlsStr = "NA";
                    }
                }

                // The crop details status must be "true" before this page does anything more. For
                // any other value, including "NA" or an absent key, the alert helper is called
                // with CropDetails1Orchards and the saved data is not fetched.
                if (!St_CropDtlsStr.equalsIgnoreCase("true")) {
                    Utility.callCustomAnotherActivityAlert(Misc5OtherDetails.this, CropDetails1Orchards.class, "Kindly Freeze the Crop Details");
                } else {
                    // When St_Misc_Machnry is "true", the submit button is disabled and greyed
                    // out, but the saved answers are still fetched so they can be viewed.
                    if (St_Misc_MachnryStr.equalsIgnoreCase("true")) {
                        submit_misc_other_details_btn.setEnabled(false);
                        submit_misc_other_details_btn.setClickable(false);
                        submit_misc_other_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_misc_other_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        callGetMiscDataJson();

                    } else {
                        submit_misc_other_details_btn.setEnabled(true);
                        submit_misc_other_details_btn.setClickable(true);
                        callGetMiscDataJson();
                    }
                }

            } else {
                // A SuccessFlag of "2" routes SuccessMsg to the helper that offers the Play Store.
                // Any other value besides "1" shows it in a plain alert.
                progressDialog.dismiss();
                if (obj.getString("SuccessFlag").equalsIgnoreCase("2"))
                    Utility.showAlertDialogToCallPlayStore(Misc5OtherDetails.this, "Info", "" + obj.getString("SuccessMsg"), true);
                else
                    Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "" + obj.getString("SuccessMsg"), true);
            }
        } catch (Exception e) {
            // Any parse failure closes the dialog and shows a message, and the screen stays as
            // it is.
            progressDialog.dismiss();
            Toast.makeText(Misc5OtherDetails.this, "Unable to read the crop info status", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * This fetches the saved answers with the same dialog-and-one-second-delay pattern. Its
     * arguments are the stored number, the literals "0" and "Other", and the app version.
     */
    private void callGetMiscDataJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (Misc5OtherDetails.this.isFinishing()) {
                    return;
                }
                GetMiscDataJSON getMiscDataJSON = new GetMiscDataJSON(Misc5OtherDetails.this, activityVal);
                getMiscDataJSON.execute(
                        Utility.getSharedPreferences(Misc5OtherDetails.this).getString("ppbNoStr_cr_suv_nav", ""),
                        "0",
                        "Other",
                        Utility.getVersionNameCode(Misc5OtherDetails.this)
                );
            }
        }.start();
    }

    /**
     * This handles the raw text of the saved-data reply. It builds a single MiscOtherDetailsBean
     * from the first Data element and hands it to setMiscOtherDetails.
     */
    public void parsingGetMiscDataJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray dataArry = new JSONArray(obj.getString("Data"));
                String Flag = "";
                // Only the first Data element is read. An empty array throws, and the outer catch
                // only dismisses the dialog, leaving the form in its initial state with no
                // message.
                if (dataArry.getJSONObject(0).has("Flag")) {
                    Flag = dataArry.getJSONObject(0).getString("Flag");
                    if (Flag.equalsIgnoreCase("") || Flag.equalsIgnoreCase("null")) {
                        Flag = "";
                    }
                }

                // Saved answers load only when Flag is "1". An empty or different Flag returns
                // with the form as initialized, and submitting from there still works.
                if (Flag.length() > 0) {
                    if (Flag.equalsIgnoreCase("1")) {
                        // The list is replaced by a new one, so it holds at most the single bean
                        // added below.
                        miscOtherDetailsBeanJSONS = new ArrayList<MiscOtherDetailsBean>();
                        miscOtherDetailsBeanJSONS.clear();

                        String IsFarmer_MemberOrgStr = "";
                        if (dataArry.getJSONObject(0).has("IsFarmer_MemberOrg")) {
                            IsFarmer_MemberOrgStr = dataArry.getJSONObject(0).getString("IsFarmer_MemberOrg");
                            // Every field below follows the same rule: an absent key, "" and the
                            // text "null" all become "". Later length() > 0 tests treat them
                            // alike, and setText does not show the word "null".
                            if (IsFarmer_MemberOrgStr.equalsIgnoreCase("") || IsFarmer_MemberOrgStr.equalsIgnoreCase("null")) {
                                IsFarmer_MemberOrgStr = "";
                            }
                        }

                        String Name_FPOStr = "";
                        if (dataArry.getJSONObject(0).has("Name_FPO")) {
                            Name_FPOStr = dataArry.getJSONObject(0).getString("Name_FPO");
                            if (Name_FPOStr.equalsIgnoreCase("") || Name_FPOStr.equalsIgnoreCase("null")) {
                                Name_FPOStr = "";
                            }
                        }
                        String Name_VillFPOStr = "";
                        if (dataArry.getJSONObject(0).has("Name_VillFPO")) {
                            Name_VillFPOStr = dataArry.getJSONObject(0).getString("Name_VillFPO");
                            if (Name_VillFPOStr.equalsIgnoreCase("") || Name_VillFPOStr.equalsIgnoreCase("null")) {
                                Name_VillFPOStr = "";
                            }
                        }
                        String IsMember_SHGStr = "";
                        if (dataArry.getJSONObject(0).has("IsMember_SHG")) {
                            IsMember_SHGStr = dataArry.getJSONObject(0).getString("IsMember_SHG");
                            if (IsMember_SHGStr.equalsIgnoreCase("") || IsMember_SHGStr.equalsIgnoreCase("null")) {
                                IsMember_SHGStr = "";
                            }
                        }
                        String Name_VillSHGOrgStr = "";
                        if (dataArry.getJSONObject(0).has("Name_VillSHGOrg")) {
                            Name_VillSHGOrgStr = dataArry.getJSONObject(0).getString("Name_VillSHGOrg");
                            if (Name_VillSHGOrgStr.equalsIgnoreCase("") || Name_VillSHGOrgStr.equalsIgnoreCase("null")) {
                                Name_VillSHGOrgStr = "";
                            }
                        }
                        String NameMember_SHGStr = "";
                        if (dataArry.getJSONObject(0).has("NameMember_SHG")) {
                            NameMember_SHGStr = dataArry.getJSONObject(0).getString("NameMember_SHG");
                            if (NameMember_SHGStr.equalsIgnoreCase("") || NameMember_SHGStr.equalsIgnoreCase("null")) {
                                NameMember_SHGStr = "";
                            }
                        }
                        String Name_VillSHGStr = "";
                        if (dataArry.getJSONObject(0).has("Name_VillSHG")) {
                            Name_VillSHGStr = dataArry.getJSONObject(0).getString("Name_VillSHG");
                            if (Name_VillSHGStr.equalsIgnoreCase("") || Name_VillSHGStr.equalsIgnoreCase("null")) {
                                Name_VillSHGStr = "";
                            }
                        }
                        String HasMobileStr = "";
                        if (dataArry.getJSONObject(0).has("HasMobile")) {
                            HasMobileStr = dataArry.getJSONObject(0).getString("HasMobile");
                            if (HasMobileStr.equalsIgnoreCase("") || HasMobileStr.equalsIgnoreCase("null")) {
                                HasMobileStr = "";
                            }
                        }
                        String MobileTypeStr = "";
                        if (dataArry.getJSONObject(0).has("MobileType")) {
                            MobileTypeStr = dataArry.getJSONObject(0).getString("MobileType");
                            if (MobileTypeStr.equalsIgnoreCase("") || MobileTypeStr.equalsIgnoreCase("null")) {
                                MobileTypeStr = "";
                            }
                        }
                        String KisanAppStr = "";
                        if (dataArry.getJSONObject(0).has("KisanApp")) {
                            KisanAppStr = dataArry.getJSONObject(0).getString("KisanApp");
                            if (KisanAppStr.equalsIgnoreCase("") || KisanAppStr.equalsIgnoreCase("null")) {
                                KisanAppStr = "";
                            }
                        }
                        String SMSAlertsStr = "";
                        if (dataArry.getJSONObject(0).has("SMSAlerts")) {
                            SMSAlertsStr = dataArry.getJSONObject(0).getString("SMSAlerts");
                            if (SMSAlertsStr.equalsIgnoreCase("") || SMSAlertsStr.equalsIgnoreCase("null")) {
                                SMSAlertsStr = "";
                            }
                        }
                        String SMS_UsefulStr = "";
                        if (dataArry.getJSONObject(0).has("SMS_Useful")) {
                            SMS_UsefulStr = dataArry.getJSONObject(0).getString("SMS_Useful");
                            if (SMS_UsefulStr.equalsIgnoreCase("") || SMS_UsefulStr.equalsIgnoreCase("null")) {
                                SMS_UsefulStr = "";
                            }
                        }

                        // Failures from here through setMiscOtherDetails fall into this inner
                        // catch, which only dismisses the dialog. Answers already applied to the
                        // form before the failure stay on screen.
                        try {

                            String TollFreeNo_AwareStr = "";
                            if (dataArry.getJSONObject(0).has("TollFreeNo_Aware")) {
                                TollFreeNo_AwareStr = dataArry.getJSONObject(0).getString("TollFreeNo_Aware");
                                if (TollFreeNo_AwareStr.equalsIgnoreCase("") || TollFreeNo_AwareStr.equalsIgnoreCase("null")) {
                                    TollFreeNo_AwareStr = "";
                                }
                            }
                            String Is_EducatedStr = "";
                            if (dataArry.getJSONObject(0).has("Is_Educated")) {
                                Is_EducatedStr = dataArry.getJSONObject(0).getString("Is_Educated");
                                if (Is_EducatedStr.equalsIgnoreCase("") || Is_EducatedStr.equalsIgnoreCase("null")) {
                                    Is_EducatedStr = "";
                                }
                            }
                            String NoCowStr = "";
                            if (dataArry.getJSONObject(0).has("NoCow")) {
                                NoCowStr = dataArry.getJSONObject(0).getString("NoCow");
                                if (NoCowStr.equalsIgnoreCase("") || NoCowStr.equalsIgnoreCase("null")) {
                                    NoCowStr = "";
                                }
                            }
                            String NoOxeStr = "";
                            if (dataArry.getJSONObject(0).has("NoOxe")) {
                                NoOxeStr = dataArry.getJSONObject(0).getString("NoOxe");
                                if (NoOxeStr.equalsIgnoreCase("") || NoOxeStr.equalsIgnoreCase("null")) {
                                    NoOxeStr = "";
                                }
                            }
                            String NoBuffaloStr = "";
                            if (dataArry.getJSONObject(0).has("NoBuffalo")) {
                                NoBuffaloStr = dataArry.getJSONObject(0).getString("NoBuffalo");
                                if (NoBuffaloStr.equalsIgnoreCase("") || NoBuffaloStr.equalsIgnoreCase("null")) {
                                    NoBuffaloStr = "";
                                }
                            }
                            String NoSheepStr = "";
                            if (dataArry.getJSONObject(0).has("NoSheep")) {
                                NoSheepStr = dataArry.getJSONObject(0).getString("NoSheep");
                                if (NoSheepStr.equalsIgnoreCase("") || NoSheepStr.equalsIgnoreCase("null")) {
                                    NoSheepStr = "";
                                }
                            }
                            String NoGoatStr = "";
                            if (dataArry.getJSONObject(0).has("NoGoat")) {
                                NoGoatStr = dataArry.getJSONObject(0).getString("NoGoat");
                                if (NoGoatStr.equalsIgnoreCase("") || NoGoatStr.equalsIgnoreCase("null")) {
                                    NoGoatStr = "";
                                }
                            }
                            String IsOrganicFarmingStr = "";
                            if (dataArry.getJSONObject(0).has("IsOrganicFarming")) {
                                IsOrganicFarmingStr = dataArry.getJSONObject(0).getString("IsOrganicFarming");
                                if (IsOrganicFarmingStr.equalsIgnoreCase("") || IsOrganicFarmingStr.equalsIgnoreCase("null")) {
                                    IsOrganicFarmingStr = "";
                                }
                            }
                            String IsPracticingStr = "";
                            if (dataArry.getJSONObject(0).has("IsPracticing")) {
                                IsPracticingStr = dataArry.getJSONObject(0).getString("IsPracticing");
                                if (IsPracticingStr.equalsIgnoreCase("") || IsPracticingStr.equalsIgnoreCase("null")) {
                                    IsPracticingStr = "";
                                }
                            }
                            String OrgAcresStr = "";
                            if (dataArry.getJSONObject(0).has("OrgAcres")) {
                                OrgAcresStr = dataArry.getJSONObject(0).getString("OrgAcres");
                                if (OrgAcresStr.equalsIgnoreCase("") || OrgAcresStr.equalsIgnoreCase("null")) {
                                    OrgAcresStr = "";
                                }
                            }
                            String OrgGuntasStr = "";
                            if (dataArry.getJSONObject(0).has("OrgGuntas")) {
                                OrgGuntasStr = dataArry.getJSONObject(0).getString("OrgGuntas");
                                if (OrgGuntasStr.equalsIgnoreCase("") || OrgGuntasStr.equalsIgnoreCase("null")) {
                                    OrgGuntasStr = "";
                                }
                            }
                            String IsAdeqSupportStr = "";
                            if (dataArry.getJSONObject(0).has("IsAdeqSupport")) {
                                IsAdeqSupportStr = dataArry.getJSONObject(0).getString("IsAdeqSupport");
                                if (IsAdeqSupportStr.equalsIgnoreCase("") || IsAdeqSupportStr.equalsIgnoreCase("null")) {
                                    IsAdeqSupportStr = "";
                                }
                            }
                            String AdeqAcresStr = "";
                            if (dataArry.getJSONObject(0).has("AdeqAcres")) {
                                AdeqAcresStr = dataArry.getJSONObject(0).getString("AdeqAcres");
                                if (AdeqAcresStr.equalsIgnoreCase("") || AdeqAcresStr.equalsIgnoreCase("null")) {
                                    AdeqAcresStr = "";
                                }
                            }
                            String AdeqGuntasStr = "";
                            if (dataArry.getJSONObject(0).has("AdeqGuntas")) {
                                AdeqGuntasStr = dataArry.getJSONObject(0).getString("AdeqGuntas");
                                if (AdeqGuntasStr.equalsIgnoreCase("") || AdeqGuntasStr.equalsIgnoreCase("null")) {
                                    AdeqGuntasStr = "";
                                }
                            }
                            String DistCodeFPOStr = "";
                            if (dataArry.getJSONObject(0).has("DistCodeFPO")) {
                                DistCodeFPOStr = dataArry.getJSONObject(0).getString("DistCodeFPO");
                                if (DistCodeFPOStr.equalsIgnoreCase("") || DistCodeFPOStr.equalsIgnoreCase("null")) {
                                    DistCodeFPOStr = "";
                                }
                            }
                            String MandCodeFPOStr = "";
                            if (dataArry.getJSONObject(0).has("MandCodeFPO")) {
                                MandCodeFPOStr = dataArry.getJSONObject(0).getString("MandCodeFPO");
                                if (MandCodeFPOStr.equalsIgnoreCase("") || MandCodeFPOStr.equalsIgnoreCase("null")) {
                                    MandCodeFPOStr = "";
                                }
                            }
                            String VillCodeFPOStr = "";
                            if (dataArry.getJSONObject(0).has("VillCodeFPO")) {
                                VillCodeFPOStr = dataArry.getJSONObject(0).getString("VillCodeFPO");
                                if (VillCodeFPOStr.equalsIgnoreCase("") || VillCodeFPOStr.equalsIgnoreCase("null")) {
                                    VillCodeFPOStr = "";
                                }
                            }

                            String DistCodeSHGStr = "";
                            if (dataArry.getJSONObject(0).has("DistCodeSHG")) {
                                DistCodeSHGStr = dataArry.getJSONObject(0).getString("DistCodeSHG");
                                if (DistCodeSHGStr.equalsIgnoreCase("") || DistCodeSHGStr.equalsIgnoreCase("null")) {
                                    DistCodeSHGStr = "";
                                }
                            }
                            String MandCodeSHGStr = "";
                            if (dataArry.getJSONObject(0).has("MandCodeSHG")) {
                                MandCodeSHGStr = dataArry.getJSONObject(0).getString("MandCodeSHG");
                                if (MandCodeSHGStr.equalsIgnoreCase("") || MandCodeSHGStr.equalsIgnoreCase("null")) {
                                    MandCodeSHGStr = "";
                                }
                            }
                            String VillCodeSHGStr = "";
                            if (dataArry.getJSONObject(0).has("VillCodeSHG")) {
                                VillCodeSHGStr = dataArry.getJSONObject(0).getString("VillCodeSHG");
                                if (VillCodeSHGStr.equalsIgnoreCase("") || VillCodeSHGStr.equalsIgnoreCase("null")) {
                                    VillCodeSHGStr = "";
                                }
                            }

                            // The constructor arguments are positional, so their order must match
                            // MiscOtherDetailsBean's constructor. Adding or moving a field means
                            // changing both places together.
                            MiscOtherDetailsBean miscOtherDetailsBean = new MiscOtherDetailsBean("" + Flag, "" + IsFarmer_MemberOrgStr, "" + Name_FPOStr, "" + Name_VillFPOStr,
                                    "" + IsMember_SHGStr, "" + Name_VillSHGOrgStr, "" + NameMember_SHGStr, "" + Name_VillSHGStr,
                                    "" + HasMobileStr, "" + MobileTypeStr, "" + KisanAppStr, "" + SMSAlertsStr, "" + SMS_UsefulStr, "" + TollFreeNo_AwareStr, "" + Is_EducatedStr,
                                    "" + NoCowStr, "" + NoOxeStr, "" + NoBuffaloStr, "" + NoSheepStr, "" + NoGoatStr, "" + IsOrganicFarmingStr,
                                    "" + IsPracticingStr, "" + OrgAcresStr, "" + OrgGuntasStr, "" + IsAdeqSupportStr, "" + AdeqAcresStr,
                                    "" + AdeqGuntasStr, "" + DistCodeFPOStr, "" + MandCodeFPOStr, "" + VillCodeFPOStr,
                                    "" + DistCodeSHGStr, "" + MandCodeSHGStr, "" + VillCodeSHGStr);
                            miscOtherDetailsBeanJSONS.add(miscOtherDetailsBean);

                            // setMiscOtherDetails reads get(0), which exists once the bean has
                            // been added.
                            if (miscOtherDetailsBeanJSONS.size() > 0) {
                                setMiscOtherDetails();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                progressDialog.dismiss();
                if (obj.getString("SuccessFlag").equalsIgnoreCase("2"))
                    Utility.showAlertDialogToCallPlayStore(Misc5OtherDetails.this, "Info", "" + obj.getString("SuccessMsg"), true);
                else
                    Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "" + obj.getString("SuccessMsg"), true);
                return;
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * This copies the saved bean into the form mainly by checking radio buttons. Each setChecked
     * fires that group's listener, which sets the matching String code and the row visibility. A
     * resubmit without edits therefore sends the loaded answers. A saved yes/no counts as yes only
     * when it equals "true" ignoring case, and any other text, including "", checks "no".
     */
    private void setMiscOtherDetails() {
        if (miscOtherDetailsBeanJSONS.get(0).getIsFarmer_MemberOrg().equalsIgnoreCase("true")) {
            radio_btn_farmer_produce_organization_yes.setChecked(true);
            name_of_fpo_edt.setText(miscOtherDetailsBeanJSONS.get(0).getName_FPO());

            if (miscOtherDetailsBeanJSONS.get(0).getDistCodeFPO().length() > 0) {
                // indexOf on the codes list gives the spinner position directly, because both
                // lists start with the placeholder. For codes ["0", "501", "502"] and a saved
                // "502", the position is 2. The district listener then fills the mandal list and,
                // once, selects the saved mandal.
                fpo_district_misc_other_details_spin.setSelection(fpoDistrictCodesList.indexOf(miscOtherDetailsBeanJSONS.get(0).getDistCodeFPO()));
            }
        } else {
            // Checking "no" fires the FPO listener, which empties the name and resets the FPO
            // spinners.
            radio_btn_farmer_produce_organization_no.setChecked(true);

        }

        if (miscOtherDetailsBeanJSONS.get(0).getIsMember_SHG().equalsIgnoreCase("true")) {
            radio_btn_member_of_shg_group_yes.setChecked(true);
            name_of_village_under_which_shg_edt.setText(miscOtherDetailsBeanJSONS.get(0).getName_VillSHGOrg());
            member_shg_yes_name_of_membere_edt.setText(miscOtherDetailsBeanJSONS.get(0).getNameMember_SHG());

            if (miscOtherDetailsBeanJSONS.get(0).getDistCodeSHG().length() > 0) {
                district_memeber_shg_yes_misc_other_details_spin.setSelection(memeberShgDistrictCodesList.indexOf(miscOtherDetailsBeanJSONS.get(0).getDistCodeSHG()));
            }
        } else {
            radio_btn_member_of_shg_group_no.setChecked(true);

        }

        if (miscOtherDetailsBeanJSONS.get(0).getHasMobile().equalsIgnoreCase("true")) {
            radio_btn_farmer_mob_phone_yes.setChecked(true);

        } else {
            radio_btn_farmer_mob_phone_no.setChecked(true);
        }
        // The phone type, app and SMS answers are applied only when the mobile answer was "yes",
        // which is tested through the button state set just above.
        if (radio_btn_farmer_mob_phone_yes.isChecked()) {
            // A MobileType of "1" checks the basic button. Any other value, including "", checks
            // smart.
            if (miscOtherDetailsBeanJSONS.get(0).getMobileType().equalsIgnoreCase("1")) {
                radio_btn_if_yes_farmer_has_mobile_basic.setChecked(true);

            } else {
                radio_btn_if_yes_farmer_has_mobile_smart.setChecked(true);
            }

            if (miscOtherDetailsBeanJSONS.get(0).getMobileType().equalsIgnoreCase("1")) {
                radio_btn_if_yes_farmer_has_mobile_basic.setChecked(true);
                // For a basic phone the two app buttons are disabled and made unclickable. The
                // smart branch of the phone-type listener turns them back on.
                radio_btn_smart_phone_kisan_suvidha_yes.setEnabled(false);
                radio_btn_smart_phone_kisan_suvidha_yes.setClickable(false);
                radio_btn_smart_phone_kisan_suvidha_no.setEnabled(false);
                radio_btn_smart_phone_kisan_suvidha_no.setClickable(false);
            } else {
                radio_btn_if_yes_farmer_has_mobile_smart.setChecked(true);

                // An empty KisanApp leaves both app buttons unchecked, so validation asks for that
                // answer again on submit.
                if (miscOtherDetailsBeanJSONS.get(0).getKisanApp().length() > 0) {
                    if (miscOtherDetailsBeanJSONS.get(0).getKisanApp().equalsIgnoreCase("true")) {
                        radio_btn_smart_phone_kisan_suvidha_yes.setChecked(true);
                    } else {
                        radio_btn_smart_phone_kisan_suvidha_no.setChecked(true);
                    }
                }
            }
            if (miscOtherDetailsBeanJSONS.get(0).getSMSAlerts().equalsIgnoreCase("true")) {
                radio_btn_farmer_receiving_sms_yes.setChecked(true);

            } else {
                radio_btn_farmer_receiving_sms_no.setChecked(true);
            }
        }

        // The livestock counts are written straight from the bean, so a missing count shows as an
        // empty field.
        cow_no_edt.setText(miscOtherDetailsBeanJSONS.get(0).getNoCow());
        oxe_no_edt.setText(miscOtherDetailsBeanJSONS.get(0).getNoOxe());
        buffalo_no_edt.setText(miscOtherDetailsBeanJSONS.get(0).getNoBuffalo());
        sheep_no_edt.setText(miscOtherDetailsBeanJSONS.get(0).getNoSheep());
        goat_no_edt.setText(miscOtherDetailsBeanJSONS.get(0).getNoGoat());

        // The practicing answer and its acres and guntas are applied only under an organic "yes".
        // An organic "no" fires the listener that clears the practicing answer and its extents.
        if (miscOtherDetailsBeanJSONS.get(0).getIsOrganicFarming().equalsIgnoreCase("true")) {
            radio_btn_organic_farming_yes.setChecked(true);
            if (miscOtherDetailsBeanJSONS.get(0).getIsPracticing().equalsIgnoreCase("true")) {
                radio_btn_whether_practicing_yes.setChecked(true);
                practicing_organic_farming_extent_acres_edt.setText(miscOtherDetailsBeanJSONS.get(0).getOrgAcres());
                practicing_organic_farming_extent_guntas_edt.setText(miscOtherDetailsBeanJSONS.get(0).getOrgGuntas());

            } else {
                radio_btn_if_yes_whether_practicing_organic_farming_no.setChecked(true);
            }
        } else {
            radio_btn_organic_farming_no.setChecked(true);
        }

        // The willing answer is applied whatever the organic answer was. Anything except "true"
        // checks "no", whose listener empties the willing extents.
        if (miscOtherDetailsBeanJSONS.get(0).getIsAdeqSupport().equalsIgnoreCase("true")) {
            radio_btn_whether_willing_to_practice_organic_farming_yes.setChecked(true);
            willing_to_practice_organic_farming_extent_acres_edt.setText(miscOtherDetailsBeanJSONS.get(0).getAdeqAcres());
            willing_to_practice_organic_farming_extent_guntas_edt.setText(miscOtherDetailsBeanJSONS.get(0).getAdeqGuntas());
        } else {
            radio_btn_whether_willing_to_practice_organic_farming_no.setChecked(true);

        }
    }

    /**
     * This sends the form. Unlike the two reads it has no one-second delay. Its arguments are the
     * stored number, the JSON text from getOtherDetailsJSON, the "UserId" preference ("" if
     * absent) and the app version.
     */
    private void callUpdateMiscOtherDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        UpdateOtheDetails getMiscDataJSON = new UpdateOtheDetails(Misc5OtherDetails.this, activityVal);
        getMiscDataJSON.execute(Utility.getSharedPreferences(this).getString("ppbNoStr_cr_suv_nav", ""), getOtherDetailsJSON(), Utility.getSharedPreferences(this).getString("UserId", ""), Utility.getVersionNameCode(Misc5OtherDetails.this));

    }

    /**
     * This builds a one-object JSON array from the String answer codes, the trimmed text fields
     * and the location codes. Sections answered "no" still contribute keys, with "" values because
     * their listeners cleared them. If a JSONException occurs, the method returns null, and that
     * null is passed on as the payload.
     */
    private String getOtherDetailsJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            // ProcIndustry is fixed at "0". Name_VillFPO, Name_VillSHG, SMS_Useful,
            // TollFreeNo_Aware and Is_Educated are always sent as "" from this page.
            obj.put("ProcIndustry", "0");
            obj.put("IsFarmer_MemberOrg", radioGroupfarmer_produce_organizationStr);
            obj.put("Name_FPO", name_of_fpo_edt.getText().toString().trim());
            obj.put("Name_VillFPO", "");
            obj.put("IsMember_SHG", radioGroupmember_of_shg_groupStr);
            obj.put("Name_VillSHGOrg", name_of_village_under_which_shg_edt.getText().toString().trim());
            obj.put("Name_VillSHG", "");
            obj.put("NameMember_SHG", member_shg_yes_name_of_membere_edt.getText().toString().trim());
            obj.put("HasMobile", radioGroup_farmer_mob_phoneStr);
            obj.put("MobileType", radioGroup_if_yes_farmer_has_mobileStr);
            obj.put("KisanApp", radioGroup_smart_phone_kisan_suvidhaStr);
            obj.put("SMSAlerts", radioGroup_farmer_receiving_smsStr);
            obj.put("SMS_Useful", "");
            obj.put("TollFreeNo_Aware", "");
            obj.put("Is_Educated", "");
            obj.put("NoCow", cow_no_edt.getText().toString().trim());
            obj.put("NoOxe", oxe_no_edt.getText().toString().trim());
            obj.put("NoBuffalo", buffalo_no_edt.getText().toString().trim());
            obj.put("NoSheep", sheep_no_edt.getText().toString().trim());
            obj.put("NoGoat", goat_no_edt.getText().toString().trim());
            obj.put("IsOrganicFarming", radioGroup_organic_farmingStr);
            obj.put("IsPracticing", radioGroup_whether_practicing_organic_farmingStr);
            obj.put("OrgAcres", practicing_organic_farming_extent_acres_edt.getText().toString().trim());
            obj.put("OrgGuntas", practicing_organic_farming_extent_guntas_edt.getText().toString().trim());
            obj.put("IsAdeqSupport", radioGroup_whether_willing_to_practice_organic_farmingStr);
            obj.put("AdeqAcres", willing_to_practice_organic_farming_extent_acres_edt.getText().toString().trim());
            obj.put("AdeqGuntas", willing_to_practice_organic_farming_extent_guntas_edt.getText().toString().trim());

            // The location codes come from the spinner listeners and are "" when that level has no
            // choice.
            obj.put("DistCodeFPO", fpoDistrictCodeStr);
            obj.put("MandCodeFPO", fpoMandalCodeStr);
            obj.put("VillCodeFPO", fpoVillageCodeStr);
            obj.put("DistCodeSHG", memeberShgDistrictCodeStr);
            obj.put("MandCodeSHG", memeberShgMandalCodeStr);
            obj.put("VillCodeSHG", memeberShgVillageCodeStr);

            jsonArray.put(obj);
            return jsonArray.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This handles the raw text of the submit reply. Here success is SuccessFlag "3", unlike the
     * "1" the two reads expect.
     */
    public void parsingUpdateUpdateMiscOtherDetailsResp(String result) {

        progressDialog.dismiss();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(Misc5OtherDetails.this, "" + obj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                // After 1.5 seconds this activity starts a fresh copy of itself and finishes. The
                // new instance fetches the status and saved data again, so the form and the submit
                // button reflect what the server now holds.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // The restart is skipped if the activity was already finished during the
                        // wait, for example by navigation.
                        if (Misc5OtherDetails.this.isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(Misc5OtherDetails.this, Misc5OtherDetails.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            } else {

                // For any failure code, SuccessMsg is shown; "2" uses the Play Store helper, as in
                // the two reads.
                progressDialog.dismiss();
                if (obj.getString("SuccessFlag").equalsIgnoreCase("2"))
                    Utility.showAlertDialogToCallPlayStore(Misc5OtherDetails.this, "Info", "" + obj.getString("SuccessMsg"), true);
                else
                    Utility.showAlertDialog(Misc5OtherDetails.this, "Info", "" + obj.getString("SuccessMsg"), true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Misc5OtherDetails.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This builds one district spinner from every district row in the local database, with 0 for
     * FPO and anything else for SHG. It attaches a listener that maps positions back to rows,
     * stores the code and position, and drives the mandal cascade.
     */
    private void districtSpinnerAssign(int spnrtypeint) {
        if (spnrtypeint == 0) {
            fpoDistrictDataList = new ArrayList<>();
            // The empty list created on the line above is discarded, and the list returned by the
            // helper is what the listener reads.
            fpoDistrictDataList = db.getAllDistrictData();
        } else {
            memeberShgDistrictDataList = new ArrayList<>();
            memeberShgDistrictDataList = db.getAllDistrictData();
        }
        if(spnrtypeint==0){
            fpoDistrictNamesList = new ArrayList<>();
            fpoDistrictNamesList.add("Select District");

            fpoDistrictCodesList = new ArrayList<>();
            fpoDistrictCodesList.add("0");

            for (int i = 0; i < fpoDistrictDataList.size(); i++) {
                fpoDistrictNamesList.add(fpoDistrictDataList.get(i).getDistName());
                fpoDistrictCodesList.add(fpoDistrictDataList.get(i).getDistCode());
            }
            // A size above 1 means at least one real district besides the placeholder. Otherwise
            // no adapter is assigned.
            if (fpoDistrictNamesList.size() > 1) {
                Utility.assignArrayAdpListToSpin(getBaseContext(), fpoDistrictNamesList, fpo_district_misc_other_details_spin);
            }

            fpo_district_misc_other_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position is stored before any branch runs so that validation sees the
                    // latest choice.
                    fpo_district_misc_other_details_spinPosition = position;
                    if (position > 0) {
                        // Position p maps to row p-1 because index 0 is the placeholder. For
                        // example, the third entry (p = 3) reads fpoDistrictDataList.get(2).
                        fpoDistrictCodeStr = fpoDistrictDataList.get(position - 1).getDistCode();

                        // The mandal spinner is refilled for this district and the village row is
                        // hidden, since the village list still belongs to the previous mandal.
                        mandalSpinnerAssign(0,fpoDistrictCodeStr);

                        hide_linear_layout_farmer_produce_organization_mandal_name.setVisibility(View.VISIBLE);
                        hide_linear_layout_farmer_produce_organization_village_name.setVisibility(View.GONE);
                    } else {
                        // Choosing the placeholder blanks the district, mandal and village codes
                        // and positions together. Validation and the upload then treat the whole
                        // FPO location as unset.
                        fpoDistrictCodeStr = "";
                        fpo_district_misc_other_details_spinPosition = 0;

                        fpoMandalCodeStr = "";
                        fpo_mandal_misc_other_details_spinPosition = 0;

                        fpoVillageCodeStr = "";
                        fpo_village_misc_other_details_spinPosition = 0;

                        hide_linear_layout_farmer_produce_organization_mandal_name.setVisibility(View.GONE);
                        hide_linear_layout_farmer_produce_organization_village_name.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else{
            memeberShgDistrictNamesList = new ArrayList<>();
            memeberShgDistrictNamesList.add("Select District");

            memeberShgDistrictCodesList = new ArrayList<>();
            memeberShgDistrictCodesList.add("0");

            for (int i = 0; i < memeberShgDistrictDataList.size(); i++) {
                memeberShgDistrictNamesList.add(memeberShgDistrictDataList.get(i).getDistName());
                memeberShgDistrictCodesList.add(memeberShgDistrictDataList.get(i).getDistCode());
            }
            if (memeberShgDistrictNamesList.size() > 1) {
                Utility.assignArrayAdpListToSpin(getBaseContext(), memeberShgDistrictNamesList, district_memeber_shg_yes_misc_other_details_spin);
            }

            district_memeber_shg_yes_misc_other_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    district_memeber_shg_yes_misc_other_details_spinPosition = position;
                    if (position > 0) {
                        // The SHG chain uses its own data list and the same p-1 mapping.
                        memeberShgDistrictCodeStr = memeberShgDistrictDataList.get(position - 1).getDistCode();

                        mandalSpinnerAssign(1,memeberShgDistrictCodeStr);

                        hide_linear_layout_member_of_shg_group_mandal_name.setVisibility(View.VISIBLE);
                        hide_linear_layout_member_of_shg_group_village_name.setVisibility(View.GONE);
                    } else {
                        // This resets the whole SHG location, mirroring the FPO placeholder
                        // branch.
                        memeberShgDistrictCodeStr = "";
                        district_memeber_shg_yes_misc_other_details_spinPosition = 0;

                        memeberShgMandalCodeStr = "";
                        mandal_memeber_shg_yes_misc_other_details_spinPosition = 0;

                        memeberShgVillageCodeStr = "";
                        village_memeber_shg_yes_misc_other_details_spinPosition = 0;

                        hide_linear_layout_member_of_shg_group_mandal_name.setVisibility(View.GONE);
                        hide_linear_layout_member_of_shg_group_village_name.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


    /**
     * This reloads the mandal rows for the given district and rebuilds the names and codes lists.
     * It attaches a fresh listener and, on the first fill after saved data arrived, selects the
     * saved mandal. Every district choice calls it again.
     */
    private void mandalSpinnerAssign(int spnrtypeint, String districtcoderecvd) {
        if (spnrtypeint == 0) {
            fpoMandalDataList = new ArrayList<>();
            fpoMandalDataList = db.getAllMandalData(districtcoderecvd);
        } else {
            memeberShgMandalDataList = new ArrayList<>();
            memeberShgMandalDataList = db.getAllMandalData(districtcoderecvd);
        }
        if(spnrtypeint==0){
            fpoMandalNamesList = new ArrayList<>();
            fpoMandalNamesList.add("Select Mandal");

            fpoMandalCodesList = new ArrayList<>();
            fpoMandalCodesList.add("0");

            for (int i = 0; i < fpoMandalDataList.size(); i++) {
                fpoMandalNamesList.add(fpoMandalDataList.get(i).getMandName());
                fpoMandalCodesList.add(fpoMandalDataList.get(i).getMandCode());
            }
            if (fpoMandalNamesList.size() > 1) {
                // The adapter is replaced only when the district has at least one mandal.
                Utility.assignArrayAdpListToSpin(getBaseContext(), fpoMandalNamesList, fpo_mandal_misc_other_details_spin);
            }

            fpo_mandal_misc_other_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position is stored first so validation sees it even when the placeholder
                    // is chosen.
                    fpo_mandal_misc_other_details_spinPosition = position;

                    if (position > 0) {
                        // This uses the same p-1 mapping as the district spinner. The village
                        // query below uses the stored district code together with this mandal
                        // code.
                        fpoMandalCodeStr = fpoMandalDataList.get(position - 1).getMandCode();

                        villageSpinnerAssign(0,fpoDistrictCodeStr, fpoMandalCodeStr);
                        hide_linear_layout_farmer_produce_organization_village_name.setVisibility(View.VISIBLE);
                    } else {
                        // Choosing the placeholder clears the mandal and village codes and
                        // positions and hides the village row, but the district choice stays.
                        fpo_mandal_misc_other_details_spinPosition = 0;

                        fpoMandalCodeStr = "";
                        fpoVillageCodeStr = "";
                        fpo_village_misc_other_details_spinPosition = 0;

                        hide_linear_layout_farmer_produce_organization_village_name.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // preselect the saved mandal only the first time after the server data has loaded
            if (miscOtherDetailsBeanJSONS.size() > 0) {
                if (mandalFPOServerFlag == 0) {

                    if (spnrtypeint == 0) {
                        if (miscOtherDetailsBeanJSONS.get(0).getMandCodeFPO().length() > 0 ) {
                            fpo_mandal_misc_other_details_spin.setSelection(fpoMandalCodesList.indexOf(miscOtherDetailsBeanJSONS.get(0).getMandCodeFPO()));
                        }
                    }
                    // The flag is set even when no saved mandal code exists. Only the first fill
                    // after loading can preselect, and later district changes by the user start
                    // from the placeholder.
                    mandalFPOServerFlag = 1;
                }
            }
        }else{
            memeberShgMandalNamesList = new ArrayList<>();
            memeberShgMandalNamesList.add("Select Mandal");

            memeberShgMandalCodesList = new ArrayList<>();
            memeberShgMandalCodesList.add("0");

            for (int i = 0; i < memeberShgMandalDataList.size(); i++) {
                memeberShgMandalNamesList.add(memeberShgMandalDataList.get(i).getMandName());
                memeberShgMandalCodesList.add(memeberShgMandalDataList.get(i).getMandCode());
            }
            if (memeberShgMandalNamesList.size() > 1) {
                Utility.assignArrayAdpListToSpin(getBaseContext(), memeberShgMandalNamesList, mandal_memeber_shg_yes_misc_other_details_spin);
            }

            mandal_memeber_shg_yes_misc_other_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mandal_memeber_shg_yes_misc_other_details_spinPosition = position;

                    if (position > 0) {
                        memeberShgMandalCodeStr = memeberShgMandalDataList.get(position - 1).getMandCode();

                        // The SHG village list is queried with the stored SHG district code and
                        // this mandal code.
                        villageSpinnerAssign(1,memeberShgDistrictCodeStr, memeberShgMandalCodeStr);
                        hide_linear_layout_member_of_shg_group_village_name.setVisibility(View.VISIBLE);
                    } else {
                        mandal_memeber_shg_yes_misc_other_details_spinPosition = 0;
                        memeberShgMandalCodeStr = "";
                        memeberShgVillageCodeStr = "";
                        village_memeber_shg_yes_misc_other_details_spinPosition = 0;

                        hide_linear_layout_member_of_shg_group_village_name.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // This preselects the saved SHG mandal on the first fill after saved data arrived,
            // guarded by its own flag, independently of the FPO chain.
            if (miscOtherDetailsBeanJSONS.size() > 0) {
                if (mandalSHGServerFlag == 0) {
                    if (spnrtypeint == 1) {
                        if (miscOtherDetailsBeanJSONS.get(0).getMandCodeSHG().length() > 0) {
                            mandal_memeber_shg_yes_misc_other_details_spin.setSelection(memeberShgMandalCodesList.indexOf(miscOtherDetailsBeanJSONS.get(0).getMandCodeSHG()));
                        }
                    }
                    mandalSHGServerFlag = 1;
                }
            }
        }
    }

    /**
     * This reloads the village rows for a district and mandal pair, rebuilds the lists and
     * listener, and on the first fill after saved data arrived selects the saved village.
     */
    private void villageSpinnerAssign(int spnrtypeint, String discode, String madcode) {
        if (spnrtypeint == 0) {
            fpoVillageDataList = new ArrayList<>();
            fpoVillageDataList = db.getAllVillageData(discode, madcode);
        } else {
            memeberShgVillageDataList = new ArrayList<>();
            memeberShgVillageDataList = db.getAllVillageData(discode, madcode);
        }
        if (spnrtypeint == 0) {
            fpoVillageNamesList = new ArrayList<>();
            fpoVillageNamesList.add("Select Village");

            fpoVillageCodesList = new ArrayList<>();
            fpoVillageCodesList.add("0");

            for (int i = 0; i < fpoVillageDataList.size(); i++) {
                fpoVillageNamesList.add(fpoVillageDataList.get(i).getVillName());
                fpoVillageCodesList.add(fpoVillageDataList.get(i).getVillCode());
            }
            if (fpoVillageNamesList.size() > 1) {
                // The adapter is replaced only when the mandal has at least one village.
                Utility.assignArrayAdpListToSpin(getBaseContext(), fpoVillageNamesList, fpo_village_misc_other_details_spin);
            }
            fpo_village_misc_other_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    fpo_village_misc_other_details_spinPosition = position;

                    if (position > 0) {
                        // This uses the same p-1 mapping. The village is the last level, so no
                        // further cascade follows.
                        fpoVillageCodeStr = fpoVillageDataList.get(position - 1).getVillCode();
                    } else {
                        fpo_village_misc_other_details_spinPosition = 0;
                        fpoVillageCodeStr = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // This is the last step of the load cascade started by setMiscOtherDetails: the saved
            // FPO village is selected once, and the flag then stays 1 whether or not a code was
            // saved.
            if (miscOtherDetailsBeanJSONS.size() > 0) {
                if (villageFPOServerFlag == 0) {
                    if (miscOtherDetailsBeanJSONS.get(0).getVillCodeFPO().length() > 0) {
                        fpo_village_misc_other_details_spin.setSelection(fpoVillageCodesList.indexOf(miscOtherDetailsBeanJSONS.get(0).getVillCodeFPO()));
                    }
                    villageFPOServerFlag = 1;
                }
            }
        } else {
            memeberShgVillageNamesList = new ArrayList<>();
            memeberShgVillageNamesList.add("Select Village");

            memeberShgVillageCodesList = new ArrayList<>();
            memeberShgVillageCodesList.add("0");

            for (int i = 0; i < memeberShgVillageDataList.size(); i++) {
                memeberShgVillageNamesList.add(memeberShgVillageDataList.get(i).getVillName());
                memeberShgVillageCodesList.add(memeberShgVillageDataList.get(i).getVillCode());
            }
            if (memeberShgVillageNamesList.size() > 1) {
                Utility.assignArrayAdpListToSpin(getBaseContext(), memeberShgVillageNamesList, village_memeber_shg_yes_misc_other_details_spin);
            }

            village_memeber_shg_yes_misc_other_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    village_memeber_shg_yes_misc_other_details_spinPosition = position;

                    if (position > 0) {
                        memeberShgVillageCodeStr = memeberShgVillageDataList.get(position - 1).getVillCode();
                    } else {
                        village_memeber_shg_yes_misc_other_details_spinPosition = 0;
                        memeberShgVillageCodeStr = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The saved SHG village is selected once, in the same way as the FPO village.
            if (miscOtherDetailsBeanJSONS.size() > 0) {
                if (villageSHGServerFlag == 0) {
                    if (miscOtherDetailsBeanJSONS.get(0).getVillCodeSHG().length() > 0) {
                        village_memeber_shg_yes_misc_other_details_spin.setSelection(memeberShgVillageCodesList.indexOf(miscOtherDetailsBeanJSONS.get(0).getVillCodeSHG()));
                    }
                    villageSHGServerFlag = 1;
                }
            }
        }
    }

    /**
     * This looks up the seven tab buttons, routes them all to onClick, and tints the misc tab to
     * mark the current section.
     */
    private void initializeTabButtons() {
        farmer_details_tab_btn = findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);

        misc_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Each tab except misc opens its page and finishes this activity. The submit button runs
     * validation, which sends data only if every check passes.
     */
    @Override
    public void onClick(View v) {
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(Misc5OtherDetails.this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            startActivity(new Intent(Misc5OtherDetails.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            startActivity(new Intent(Misc5OtherDetails.this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {

            startActivity(new Intent(Misc5OtherDetails.this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {

            startActivity(new Intent(Misc5OtherDetails.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        // The misc tab is the current section, so tapping it does nothing.
        if (v == misc_details_tab_btn) {

        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(Misc5OtherDetails.this, FinalFreeze.class));
            finish();
        }

        // When the status reply disables the submit button, taps on it do not reach this branch.
        if (v == submit_misc_other_details_btn) {
            validateSubmitMiscOtherDetails();
        }
    }


    /**
     * The dialog is dismissed whenever the page leaves the foreground, so it does not remain
     * attached to a window that is going away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    /**
     * The last dialog is dismissed again on destroy, covering a dialog shown after the last pause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }

    /**
     * This is a public entry for a failed request: it dismisses the latest dialog and shows the
     * given text as a short toast.
     */
    public void onError(String message) {
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * After the default back handling, the navigation menu is opened and this activity is
     * finished, the same target as the header back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Misc5OtherDetails.this, CropSurveyNavigationMenu.class));
        finish();
    }


    /**
     * Back and home keys also open the navigation menu and finish, and the event is consumed so
     * the default handling does not run for them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(Misc5OtherDetails.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
