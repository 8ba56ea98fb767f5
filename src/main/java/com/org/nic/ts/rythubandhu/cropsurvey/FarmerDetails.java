/*
 * Lets a surveyor review and correct one farmer's basic details and send them to a web service.
 * Setup runs as one call chain: first the bank spinner and gender rows from the local database,
 * then the caste spinner, the gender buttons and the education spinner. About half a second later
 * comes a fetch keyed by the PPB number and village code kept in shared preferences. The reply
 * fills the form, selects the matching spinner rows and locks the inputs when the record is
 * frozen. Submitting checks the fields in a fixed order, posts them with InsertCropFarmerDetails
 * and, on success, opens the Aadhaar document upload screen.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.custom.Verhoeff;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetFarmerDtlsByPPBNo;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.InsertCropFarmerDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Also serves as the click listener for the seven survey tab buttons; each tab other than this
 * screen's own opens its screen and closes this one.
 */
public class FarmerDetails extends AppCompatActivity implements View.OnClickListener
{
    private static final String TAG = FarmerDetails.class.getSimpleName();



    /**
     * Handed, together with this activity, to both web-service task constructors
     * (GetFarmerDtlsByPPBNo and InsertCropFarmerDetails).
     */
    int activityVal = 6;



    /**
     * Tab bar linking the survey screens; initializeTabButtons registers all seven with this
     * activity's onClick.
     */
    private Button farmer_details_tab_btn,land_details_tab_btn,crop_details_tab_btn,other_crop_details_tab_btn,misc_details_tab_btn,final_freeze_tab_btn,crop_info_tab_btn;

    private ImageView backImgView;

    /**
     * Switches between this form and the Aadhaar document upload screen; the chosen button's label
     * is kept in radioGroupFarmerBasicDetailsStr.
     */
    private RadioGroup radioGroupFarmerBasicDetails;
    private RadioButton radio_btn_basic_details,radio_btn_upload_farmer_docs;
    private String radioGroupFarmerBasicDetailsStr="";
    /**
     * The branch spinner is refilled from the local database whenever a bank row is chosen.
     */
    private SearchableSpinner search_bank_branch_name_crop_survey_details_spin,searchable_bank_name_crop_survey_details_spin;
    private Spinner bank_branch_name_crop_survey_details_spin,crop_bank_spin,social_status_crop_colonies_spin,land_details_edu_qualification_spin;
    /**
     * Parallel lists: the same index in a name list and its code list (and, for branches, the IFSC
     * list) describes one row. When a placeholder is added it sits at index 0 with code "0", so
     * spinner position p maps straight to index p.
     */
    private List<String> bankNameList,bankCodeList,branckNameList,branchCodeList,ifscCodeList;
    private List<BankMst> getBankMstDataBeanList;
    private List<BankBranchMst> bankBranchMstBeanList;
    /**
     * Caste rows behind the caste spinner; replaced by the local database contents each time that
     * spinner is built.
     */
    private List<CasteMst> categoryCasteMstDataList = new ArrayList<CasteMst>();
    private List<String> categoryCasteList,categoryCasteCodeList,educationNamesList,educationCodeList;
    /**
     * Mostly read-only values from the fetch reply; crop_bank_ifsc_code_txt instead follows the
     * selected branch, and corrected_crop_farmer_dharani_aaddhar_no_txt holds the Dharani Aadhaar
     * number once the confirm box is ticked.
     */
    private TextView headerid,crop_farmer_name_txt, crop_ppb_no_txt,error_msg_farmer_details_txt,
            crop_village_name_txt,crop_total_extent_txt,crop_farmer_dharani_aaddhar_no_txt,
            crop_bank_name_txt,crop_bank_branch_name_txt,
            crop_bank_ifsc_code_txt,crop_account_no_txt,corrected_crop_farmer_dharani_aaddhar_no_txt;
    /**
     * The three revalidate fields take a 12-digit Aadhaar number in groups of four and are joined
     * when the form is submitted.
     */
    private EditText crop_farmer_name_in_aadhaar_edt,
            crop_farmer_dharani_aaddhar_no_first_edt,crop_farmer_father_husband_name_edt,
            crop_farmer_dharani_aaddhar_no_second_edt,crop_farmer_dharani_aaddhar_no_third_edt,
            crop_farmer_dharani_aaddhar_no_revalidate_first_edt,crop_farmer_dharani_aaddhar_no_revalidate_second_edt,crop_farmer_dharani_aaddhar_no_revalidate_third_edt,
            crop_account_no_edt,crop_mob_no_edt;
    private Button crop_dob_btn,submit_farmer_details_btn;
    /**
     * The first layout stays hidden until a fetch reply has been applied; the second holds the
     * manual Aadhaar entry and is shown while the confirm box is clear.
     */
    private LinearLayout hide_linear_layout_crop_survey_farmer_details,hide_linear_layout_new_aadhaar_number_entry;
    private CheckBox if_dharani_aadhaar_correct_chk;
    private RadioGroup radioGroupGenderLIC;
    private RadioButton radio_btn_lic_gender_male,radio_btn_lic_gender_female,radio_btn_lic_gender_transgender;

    /**
     * Created anew for each web-service call, so it stays null until the first one starts.
     */
    private ProgressDialog progressDialog;
    private DatabaseHelper db;
    /**
     * Selected spinner positions; 0 is the placeholder row, which validation refuses.
     */
    private int social_status_crop_colonies_spinPostion = 0,land_details_edu_qualification_spinPosition;
    private String categoryCasteSpinSelectedCode = "";
    private List<EducationMst> educationMstsList = new ArrayList<EducationMst>();
    /**
     * currentDateFromServerStr is the server's date from the fetch reply and acts as "today" in
     * the birth-date checks. branchCodeFromServerStr lets a rebuilt branch list preselect the
     * saved branch. genderType stays empty until a gender is chosen, and an empty value blocks
     * submission.
     */
    private String selectedEducationCodeStr = "",currentDateFromServerStr = "",branchCodeFromServerStr = "",genderType = "";
    /**
     * Read by index: 0 male, 1 female, 2 the third option, so at least three rows must come from
     * the database.
     */
    private List<GenderMst> genderMstsList = new ArrayList<GenderMst>();
    /**
     * Bank and branch selection read by validation and sent on submit; a code is "" while its
     * placeholder is selected.
     */
    private String bank_name_update_bank_details_spinSelectedBankCode = "",bank_name_update_bank_details_spinSelectedBankName = "",bank_branch_name_update_bank_details_spinSelectedCode = "";
    private int bank_name_update_bank_details_spinPostion = 0,bank_branch_name_update_bank_details_spinPosition = 0;

    /**
     * Static, so they outlive this activity and are shared by every instance; ddMMyyyyStr and
     * yyyyMMddStr are written while the form is validated.
     */
    public static String yyyyMMddStr = "";
    public static String ddMMyyyyStr = "";
    public static String MMddyyyyStr = "";

    /**
     * Sets up the screen; after the back button is wired, initializeFarmerDetailsCropSurvey starts
     * the setup chain that ends in the farmer fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, otherwise the
        // views are created with the previous theme.
        setTheme(R.style.CropSurveyTheme);

        setContentView(R.layout.activity_crop_survey_farmer_details);

        db = new DatabaseHelper(getApplicationContext());

        backImgView = (ImageView)findViewById(R.id.back_btn);
        // Returns to the navigation menu and finishes this activity so it is not left underneath
        // it.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FarmerDetails.this,CropSurveyNavigationMenu.class));
                finish();
            }
        });
        initializeFarmerDetailsCropSurvey();

    }

    /**
     * Binds the farmer fields, then runs initializeBankViews and callCCCasteMst in that order. The
     * bank lists, gender rows and submit button must exist before the caste, gender and education
     * steps and the later fetch reply use them.
     */
    private void initializeFarmerDetailsCropSurvey()
    {
        headerid = (TextView)findViewById(R.id.headerid);
        // The header text carries the app version string from resources.
        headerid.setText("Basic Details "+getResources().getString(R.string.mob_version));

        error_msg_farmer_details_txt = (TextView)findViewById(R.id.error_msg_farmer_details_txt);

        hide_linear_layout_crop_survey_farmer_details = (LinearLayout)findViewById(R.id.hide_linear_layout_crop_survey_farmer_details);
        // Hidden until a successful fetch reply has filled it.
        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

        crop_ppb_no_txt = (TextView)findViewById(R.id.crop_ppb_no_txt);
        crop_farmer_name_txt = (TextView)findViewById(R.id.crop_farmer_name_txt);
        crop_village_name_txt = (TextView)findViewById(R.id.crop_village_name_txt);
        crop_total_extent_txt = (TextView)findViewById(R.id.crop_total_extent_txt);

        crop_farmer_name_in_aadhaar_edt = (EditText)findViewById(R.id.crop_farmer_name_in_aadhaar_edt);
        crop_farmer_father_husband_name_edt = (EditText)findViewById(R.id.crop_farmer_father_husband_name_edt);
        crop_farmer_dharani_aaddhar_no_txt= (TextView)findViewById(R.id.crop_farmer_dharani_aaddhar_no_txt);
        hide_linear_layout_new_aadhaar_number_entry = (LinearLayout)findViewById(R.id.hide_linear_layout_new_aadhaar_number_entry);
        if_dharani_aadhaar_correct_chk = (CheckBox)findViewById(R.id.if_dharani_aadhaar_correct_chk);
        // Ticking means the Dharani Aadhaar number is right: a 12-character value is copied to the
        // corrected field and manual entry is hidden. Clearing the box empties that field and
        // shows manual entry again. State changes made by setChecked in
        // setCropSuveyFarmerBasicData also run this listener.
        if_dharani_aadhaar_correct_chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked)
                {
                    String str = crop_farmer_dharani_aaddhar_no_txt.getText().toString().trim();
                    // Any other length, for instance an empty Dharani value, leaves the views
                    // unchanged even though the box shows ticked.
                    if(str.length() != 0 && str.length() == 12)
                    {
                        corrected_crop_farmer_dharani_aaddhar_no_txt.setText(str);
                        hide_linear_layout_new_aadhaar_number_entry.setVisibility(View.GONE);
                        corrected_crop_farmer_dharani_aaddhar_no_txt.setVisibility(View.VISIBLE);
                    }
                }else
                {
                    corrected_crop_farmer_dharani_aaddhar_no_txt.setText("");
                    hide_linear_layout_new_aadhaar_number_entry.setVisibility(View.VISIBLE);
                    corrected_crop_farmer_dharani_aaddhar_no_txt.setVisibility(View.GONE);
                }
            }
        });
        // Looked up after the checkbox listener is attached; the listener only reads it when the
        // check state later changes, by which time this assignment has run.
        corrected_crop_farmer_dharani_aaddhar_no_txt = (TextView)findViewById(R.id.corrected_crop_farmer_dharani_aaddhar_no_txt);

        crop_farmer_dharani_aaddhar_no_revalidate_first_edt = (EditText)findViewById(R.id.crop_farmer_dharani_aaddhar_no_revalidate_first_edt);
        crop_farmer_dharani_aaddhar_no_revalidate_second_edt = (EditText)findViewById(R.id.crop_farmer_dharani_aaddhar_no_revalidate_second_edt);
        crop_farmer_dharani_aaddhar_no_revalidate_third_edt = (EditText)findViewById(R.id.crop_farmer_dharani_aaddhar_no_revalidate_third_edt);

        // Moves focus on after four characters so the number is typed across three boxes: typing
        // "1234" in the first box jumps to the second. The third box has no watcher because no box
        // follows it.
        crop_farmer_dharani_aaddhar_no_revalidate_first_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();

                if (value.length() == 4) {
                    crop_farmer_dharani_aaddhar_no_revalidate_second_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same step from the second box to the third.
        crop_farmer_dharani_aaddhar_no_revalidate_second_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();

                if (value.length() == 4) {
                    crop_farmer_dharani_aaddhar_no_revalidate_third_edt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Shows the birth date text; validation reads it back from this button and parses it as
        // dd/MM/yyyy.
        crop_dob_btn = (Button) findViewById(R.id.crop_dob_btn);

        // Checked on submit by Utility.validateMobileNo.
        crop_mob_no_edt = (EditText)findViewById(R.id.crop_mob_no_edt);

        social_status_crop_colonies_spin = (Spinner) findViewById(R.id.social_status_crop_colonies_spin);

        land_details_edu_qualification_spin = (Spinner) findViewById(R.id.land_details_edu_qualification_spin);

        //////////////////IFSC and Bank Details//////////////////////////////////

        initializeBankViews();

        // Starts the rest of the setup chain: caste spinner, then gender buttons, education
        // spinner and the delayed farmer fetch.
        callCCCasteMst();
    }

    /**
     * Adds birth-date checks to an EditText. When exactly ten characters are present, a full
     * dd/MM/yyyy value, the date is checked for validity and against the server's date, and the
     * field is cleared with an alert if either check fails.
     */
    private void assignTextWatcherDOB(final EditText dob_edt)
    {
        dob_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shorter text is left alone, so the checks run only on a complete date such as
                // 05/08/1980.
                if (s.length()==10) {

                    String dobStr =  s.toString().trim();
                    try {

                        boolean validDate = Utility.validateDate(dobStr);
                        if (!validDate) {

                            Utility.showAlertDialog(FarmerDetails.this,"Info","Required valid Date Of Birth",true);
                            dob_edt.setText("");
                            return;
                        }
                        // A true result is taken as a birth date after the server's current date.
                        // It compares against currentDateFromServerStr, so it is only meaningful
                        // after a fetch reply has been applied.
                        boolean flag = Utility.compareDates(currentDateFromServerStr,dobStr,0);
                        if (flag) {
                            Utility.showAlertDialog(FarmerDetails.this,"Info","Date Of Birth should be on or before today's date",true);
                            dob_edt.setText("");
                            return;
                        }
                        dobStr.split("/");


                    }catch (Exception e)
                    {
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
     * Makes no request; it continues the setup chain to the gender buttons, which in turn build
     * the education spinner.
     */
    private void callEducationMst()
    {
        addListenerGenderRadioGroup();
    }

    /**
     * Parses an education master reply. When the first property is an MstEducation object whose
     * SuccessFlag is "1", every MstEducation child becomes an EducationMst. The progress dialog is
     * then dismissed and the gender and education setup runs again.
     */
    public void parsingGetEduMstDataResp(SoapObject resultObj)
    {
        PropertyInfo pi = new PropertyInfo();
        resultObj.getPropertyInfo(0, pi);
        Object j = resultObj.getProperty(0);

        // The first entry carries the success flag; a reply that does not start with an
        // MstEducation object is ignored without dismissing the dialog.
        if (pi.name.equals("MstEducation") && j instanceof SoapObject)
        {
            SoapObject firstParentDetailsList = (SoapObject) j;
            String rptSuccessFlagStr = firstParentDetailsList.getProperty("SuccessFlag").toString().trim();
            if (rptSuccessFlagStr.equalsIgnoreCase("1")) {


                educationMstsList = new ArrayList<EducationMst>();

                // Walks all properties, not just the first, and skips any whose name or type
                // differ.
                for (int i = 0; i < resultObj.getPropertyCount(); i++) {
                    PropertyInfo childPi = new PropertyInfo();
                    resultObj.getPropertyInfo(i, childPi);
                    Object o = resultObj.getProperty(i);

                    if (childPi.name.equals("MstEducation") && o instanceof SoapObject) {
                        SoapObject childDetailsList = (SoapObject) o;

                        EducationMst bean = new EducationMst(childDetailsList.getProperty("Edu_Code").toString().trim(), childDetailsList.getProperty("Edu_Qualif").toString().trim());
                        educationMstsList.add(bean);
                    }
                }
                progressDialog.dismiss();
                // The rebuilt education spinner reads db.getAllCC_EducationData, which replaces
                // the list just parsed.
                addListenerGenderRadioGroup();
            } else {

                // A failed flag leaves an empty list and keeps the progress dialog on screen.
                educationMstsList = new ArrayList<EducationMst>();
            }
        }
    }

    private void callCCCasteMst()
    {
        callCasteSpinAssignValues(social_status_crop_colonies_spin);
    }

    /**
     * Same shape as the education parser, for CasteMstData entries carrying CasteCode and
     * CasteName; a failed flag changes nothing.
     */
    public void parsingGetCasteMst_DataResp(SoapObject resultObj)
    {
        PropertyInfo pi = new PropertyInfo();
        resultObj.getPropertyInfo(0, pi);
        Object j = resultObj.getProperty(0);

        if (pi.name.equals("CasteMstData") && j instanceof SoapObject)
        {
            SoapObject firstParentDetailsList = (SoapObject) j;
            String rptSuccessFlagStr = firstParentDetailsList.getProperty("SuccessFlag").toString().trim();
            if (rptSuccessFlagStr.equalsIgnoreCase("1"))
            {
                categoryCasteMstDataList = new ArrayList<CasteMst>();
                for (int i = 0; i < resultObj.getPropertyCount(); i++) {
                    PropertyInfo childPi = new PropertyInfo();
                    resultObj.getPropertyInfo(i, childPi);
                    Object o = resultObj.getProperty(i);

                    if (childPi.name.equals("CasteMstData") && o instanceof SoapObject) {
                        SoapObject childDetailsList = (SoapObject) o;

                        CasteMst bean = new CasteMst(childDetailsList.getProperty("CasteCode").toString().trim(), childDetailsList.getProperty("CasteName").toString().trim());
                        categoryCasteMstDataList.add(bean);
                    }
                }
                progressDialog.dismiss();
                // The caste spinner is rebuilt from db.getAllCC_CasteData, which overwrites the
                // list parsed above. That rebuild also runs the gender and education steps again
                // and, when a village code is stored, schedules another fetch.
                callCasteSpinAssignValues(social_status_crop_colonies_spin);
            }
        }
    }

    /**
     * Builds the caste spinner with a placeholder row, then continues the setup chain. Names and
     * codes are collected in the same order, so spinner position p has code
     * categoryCasteCodeList.get(p): with rows A and B, position 2 gives B's code.
     */
    private void callCasteSpinAssignValues(Spinner spin)
    {
        categoryCasteList = new ArrayList<String>();
        categoryCasteList.add("Select Caste Category");

        categoryCasteCodeList = new ArrayList<String>();
        categoryCasteCodeList.add("0");

        // The local database is the source of the caste rows here, not a web reply.
        categoryCasteMstDataList = db.getAllCC_CasteData();

        for(int i=0;i<categoryCasteMstDataList.size();i++)
        {
            categoryCasteList.add(categoryCasteMstDataList.get(i).getCasteName());
        }
        for(int i=0;i<categoryCasteMstDataList.size();i++)
        {
            categoryCasteCodeList.add(categoryCasteMstDataList.get(i).getCasteCode());
        }

        Utility.assignArrayAdpListToSpin(this,categoryCasteList,spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                // Position 0 clears the selected code, so choosing the placeholder does not keep
                // an earlier caste code.
                social_status_crop_colonies_spinPostion = position;
                if(social_status_crop_colonies_spinPostion>0)
                {
                    categoryCasteSpinSelectedCode = categoryCasteCodeList.get(social_status_crop_colonies_spinPostion);
                }else
                {
                    categoryCasteSpinSelectedCode = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Called last so the caste lists exist before the gender and education steps, and the
        // fetch they schedule, run.
        callEducationMst();
    }

    /**
     * Builds the education spinner from the local database, wires its listener and, if a village
     * code is stored, schedules the farmer fetch. It is the last step of the setup chain, so the
     * bank, caste and education code lists exist before a reply tries to select rows in them.
     */
    private void educationSpinnerAssign()
    {
        educationNamesList = new ArrayList<String>();
        educationNamesList.add("Select Education qualification");

        educationMstsList = db.getAllCC_EducationData();

        for(int i=0;i<educationMstsList.size();i++)
        {
            educationNamesList.add(educationMstsList.get(i).getEdu_Qualif());
        }
        educationCodeList = new ArrayList<String>();
        educationCodeList.add("0");
        for(int i=0;i<educationMstsList.size();i++)
        {
            educationCodeList.add(educationMstsList.get(i).getEdu_Code());
        }

        // With no database rows the adapter is not set, since only the placeholder name would be
        // available.
        if(educationNamesList.size()>1)
        {
            Utility.assignArrayAdpListToSpin(getBaseContext(),educationNamesList,land_details_edu_qualification_spin);
        }
        land_details_edu_qualification_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
            {
                land_details_edu_qualification_spinPosition = position;
                if(land_details_edu_qualification_spinPosition>0)
                {
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    // Offset by one because of the placeholder: position 3 reads
                    // educationMstsList.get(2), the same row as educationCodeList.get(3). Position
                    // 0 is refused by validation through
                    // land_details_edu_qualification_spinPosition.
                    selectedEducationCodeStr = educationMstsList.get(position-1).getEdu_Code();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The fetch is scheduled only when the navigation screen stored a village code under this
        // key.
        String selectedVillageCodeStr = Utility.getSharedPreferences(this).getString("selecteeVillCodeStr_cr_suv_nav", "");
        if(selectedVillageCodeStr!="" )
        {
            // A 500 ms countdown with a 1000 ms interval, used to run the fetch once after about
            // half a second; onTick does nothing.
            new CountDownTimer(500, 1000)
            {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish()
                {
                    // Skips the network call when the activity is already closing, so no dialog is
                    // shown on a finishing activity.
                    if (FarmerDetails.this.isFinishing()) {
                        return;
                    }
                    getFarmerDetailsCropSurvey();
                }
            }.start();
        }
    }

    /**
     * Hides the form and error text, then fetches using the PPB number and village code from
     * shared preferences.
     */
    private void getFarmerDetailsCropSurvey()
    {
        error_msg_farmer_details_txt.setVisibility(View.GONE);
        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);

        String ppbNoStr = Utility.getSharedPreferences(this).getString("ppbNoStr_cr_suv_nav", "");
        String villageCode = Utility.getSharedPreferences(this).getString("selecteeVillCodeStr_cr_suv_nav", "");

        GetFarmerDtlsByPPBNo(""+ppbNoStr,""+villageCode);
    }
    /*
     * Calls Webservice GetFarmerDtlsByPPBNo via asynctask.
     */
    private void GetFarmerDtlsByPPBNo(String ppbNoStr,String villageCode)
    {
        // The dialog cannot be cancelled by the user; it stays until a response handler, onError,
        // onPause or onDestroy dismisses it.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // This name refers to the task class; the local method with the same name only wraps it.
        GetFarmerDtlsByPPBNo farmerDtlsByPPBNo = new GetFarmerDtlsByPPBNo(this, activityVal);
        // Arguments go in the order PPB number, app version from Utility.getVersionNameCode,
        // village code.
        farmerDtlsByPPBNo.execute(""+ppbNoStr,Utility.getVersionNameCode(this),""+villageCode);
    }


    /**
     * Parses the farmer fetch reply. With SuccessFlag "1", each known field is read, empty ones
     * become "", and the values go to setCropSuveyFarmerBasicData before the form is shown. Flag
     * "RT" sends the user back to the navigation menu with the server message. Any other flag
     * shows the message either as an app-update prompt or in the error text. Any exception hides
     * both the form and the error text.
     */
    public void parsingGetFarmerDtlsByPPBNoResp(SoapObject resultObj)
    {
        try {
            PropertyInfo pi = new PropertyInfo();
            resultObj.getPropertyInfo(0, pi);
            Object j = resultObj.getProperty(0);

            // A reply whose first property is not a FarmerData object only closes the dialog;
            // nothing else changes on screen.
            if (pi.name.equals("FarmerData") && j instanceof SoapObject) {
                SoapObject responseList = (SoapObject) j;

                String rptSuccessFlagStr = responseList.getProperty("SuccessFlag").toString().trim();
                if (rptSuccessFlagStr.equalsIgnoreCase("1")) {

                    // Every field starts as "", so a property missing from the reply is treated
                    // like an empty one.
                    String basicData = "";
                    String ppbNoStr = "";
                    String farmerNameStr = "";
                    String farmerNameAadhaarStr = "";
                    String fatherHusbandNameStr = "";
                    String genderStr = "";
                    String aadhaarNo_DharaniStr = "";
                    String aadhaarNo_RabiDbtStr = "";
                    String aadhaarNoStr = "";
                    String dobStr = "";
                    String mobNoStr = "";
                    String bankCodeStr = "";
                    String branchCodeStr = "";
                    String accountNoStr = "";
                    String ifscCodeStr = "";
                    String casteCodeStr = "";
                    String totalExtentStr = "";
                    String edu_CodeStr = "";
                    String aadhaarContentStr = "";
                    String aadhaarFileNameStr = "";
                    String aadhaarConcernContentStr = "";
                    String updatedByStr = "";
                    String currentDateStr = "";

                    // ksoap2 prints an empty element as "anyType{}"; St_BasicData turns that into
                    // "0", which is not "True", so the form stays editable.
                    if (responseList.hasProperty("St_BasicData")) {
                        basicData = responseList.getProperty("St_BasicData").toString().trim();
                        if(basicData.equalsIgnoreCase("anyType{}"))
                        {
                            basicData = "0";
                        }
                    }
                    // Each following field uses the same read-then-blank pattern, with "" for an
                    // empty element.
                    if (responseList.hasProperty("PPBNo")) {
                        ppbNoStr = responseList.getProperty("PPBNo").toString().trim();
                        if(ppbNoStr.equalsIgnoreCase("anyType{}"))
                        {
                            ppbNoStr = "";
                        }
                    }
                    if (responseList.hasProperty("FarmerName")) {
                        farmerNameStr = responseList.getProperty("FarmerName").toString().trim();
                        if(farmerNameStr.equalsIgnoreCase("anyType{}"))
                        {
                            farmerNameStr = "";
                        }
                    }
                    if (responseList.hasProperty("FarmerName_Aadhaar")) {
                        farmerNameAadhaarStr = responseList.getProperty("FarmerName_Aadhaar").toString().trim();
                        if(farmerNameAadhaarStr.equalsIgnoreCase("anyType{}"))
                        {
                            farmerNameAadhaarStr = "";
                        }
                    }
                    if (responseList.hasProperty("F_HName")) {
                        fatherHusbandNameStr = responseList.getProperty("F_HName").toString().trim();
                        if(fatherHusbandNameStr.equalsIgnoreCase("anyType{}"))
                        {
                            fatherHusbandNameStr = "";
                        }
                    }
                    if (responseList.hasProperty("Gender")) {
                        genderStr = responseList.getProperty("Gender").toString().trim();
                        if(genderStr.equalsIgnoreCase("anyType{}"))
                        {
                            genderStr = "";
                        }
                    }
                    if (responseList.hasProperty("AadhaarNo_Dharani")) {
                        aadhaarNo_DharaniStr = responseList.getProperty("AadhaarNo_Dharani").toString().trim();
                        if(aadhaarNo_DharaniStr.equalsIgnoreCase("anyType{}"))
                        {
                            aadhaarNo_DharaniStr = "";
                        }
                    }
                    if (responseList.hasProperty("AadhaarNo_RabiDBT")) {
                        aadhaarNo_RabiDbtStr = responseList.getProperty("AadhaarNo_RabiDBT").toString().trim();
                        if(aadhaarNo_RabiDbtStr.equalsIgnoreCase("anyType{}"))
                        {
                            aadhaarNo_RabiDbtStr = "";
                        }
                    }
                    if (responseList.hasProperty("AadhaarNo")) {
                        aadhaarNoStr = responseList.getProperty("AadhaarNo").toString().trim();
                        if(aadhaarNoStr.equalsIgnoreCase("anyType{}"))
                        {
                            aadhaarNoStr = "";
                        }
                    }
                    if (responseList.hasProperty("DOB")) {
                        dobStr = responseList.getProperty("DOB").toString().trim();
                        if(dobStr.equalsIgnoreCase("anyType{}"))
                        {
                            dobStr = "";
                        }
                    }
                    if (responseList.hasProperty("MobileNo")) {
                        mobNoStr = responseList.getProperty("MobileNo").toString().trim();
                        if(mobNoStr.equalsIgnoreCase("anyType{}"))
                        {
                            mobNoStr = "";
                        }
                    }
                    if (responseList.hasProperty("BankCode")) {
                        bankCodeStr = responseList.getProperty("BankCode").toString().trim();
                        if(bankCodeStr.equalsIgnoreCase("anyType{}"))
                        {
                            bankCodeStr = "";
                        }
                    }
                    // May hold several codes separated by commas; assignBankBranchMstSpin uses the
                    // first one.
                    if (responseList.hasProperty("BranchCode")) {
                        branchCodeStr = responseList.getProperty("BranchCode").toString().trim();

                        if(branchCodeStr.equalsIgnoreCase("anyType{}"))
                        {
                            branchCodeStr = "";
                        }
                    }
                    if (responseList.hasProperty("AccountNo")) {
                        accountNoStr = responseList.getProperty("AccountNo").toString().trim();
                        if(accountNoStr.equalsIgnoreCase("anyType{}"))
                        {
                            accountNoStr = "";
                        }
                    }
                    if (responseList.hasProperty("IFSCCode")) {
                        ifscCodeStr = responseList.getProperty("IFSCCode").toString().trim();
                        if(ifscCodeStr.equalsIgnoreCase("anyType{}"))
                        {
                            ifscCodeStr = "";
                        }
                    }
                    if (responseList.hasProperty("CasteCode")) {
                        casteCodeStr = responseList.getProperty("CasteCode").toString().trim();
                        if(casteCodeStr.equalsIgnoreCase("anyType{}"))
                        {
                            casteCodeStr = "";
                        }
                    }
                    if (responseList.hasProperty("TotalExtent")) {
                        totalExtentStr = responseList.getProperty("TotalExtent").toString().trim();
                        if(totalExtentStr.equalsIgnoreCase("anyType{}"))
                        {
                            totalExtentStr = "";
                        }
                    }
                    if (responseList.hasProperty("Edu_Code")) {
                        edu_CodeStr = responseList.getProperty("Edu_Code").toString().trim();
                        if(edu_CodeStr.equalsIgnoreCase("anyType{}"))
                        {
                            edu_CodeStr = "";
                        }
                    }
                    if (responseList.hasProperty("Aadhaar_Content")) {
                        aadhaarContentStr = responseList.getProperty("Aadhaar_Content").toString().trim();
                        if(aadhaarContentStr.equalsIgnoreCase("anyType{}"))
                        {
                            aadhaarContentStr = "";
                        }
                    }
                    if (responseList.hasProperty("AadhaarFileName")) {
                        aadhaarFileNameStr = responseList.getProperty("AadhaarFileName").toString().trim();
                        if(aadhaarFileNameStr.equalsIgnoreCase("anyType{}"))
                        {
                            aadhaarFileNameStr = "";
                        }
                    }
                    if (responseList.hasProperty("Aadhaar_Concern_Content")) {
                        aadhaarConcernContentStr = responseList.getProperty("Aadhaar_Concern_Content").toString().trim();
                        if(aadhaarConcernContentStr.equalsIgnoreCase("anyType{}"))
                        {
                            aadhaarConcernContentStr = "";
                        }
                    }
                    if (responseList.hasProperty("UpdatedBy")) {
                        updatedByStr = responseList.getProperty("UpdatedBy").toString().trim();
                        if(updatedByStr.equalsIgnoreCase("anyType{}"))
                        {
                            updatedByStr = "";
                        }
                    }
                    // Becomes currentDateFromServerStr, the "today" for the birth-date checks.
                    if (responseList.hasProperty("current_date")) {
                        currentDateStr = responseList.getProperty("current_date").toString().trim();
                        if(currentDateStr.equalsIgnoreCase("anyType{}"))
                        {
                            currentDateStr = "";
                        }
                    }
                    // Clears any message left from an earlier failed fetch.
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    error_msg_farmer_details_txt.setText("");
                    try {
                        // If filling the form throws, the dialog is closed, the form and error
                        // text stay hidden and the method returns.
                        setCropSuveyFarmerBasicData(basicData,ppbNoStr, farmerNameStr, farmerNameAadhaarStr, fatherHusbandNameStr, genderStr, aadhaarNo_DharaniStr, aadhaarNo_RabiDbtStr, aadhaarNoStr, dobStr, mobNoStr, bankCodeStr, branchCodeStr, accountNoStr, ifscCodeStr, casteCodeStr, totalExtentStr,edu_CodeStr,aadhaarContentStr,aadhaarFileNameStr,aadhaarConcernContentStr,currentDateStr);
                    }catch (Exception e)
                    {
                        progressDialog.dismiss();
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                        error_msg_farmer_details_txt.setVisibility(View.GONE);
                        return;
                    }
                    // The form is shown only after every field and spinner has been set.
                    try {
                        progressDialog.dismiss();
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.VISIBLE);
                    }catch (Exception e)
                    {
                        progressDialog.dismiss();
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                        error_msg_farmer_details_txt.setVisibility(View.GONE);
                    }
                } else if (rptSuccessFlagStr.equalsIgnoreCase("RT")) {
                    progressDialog.dismiss();
                    String rptSuccessFlagsMsgStr = responseList.getProperty("SuccessMsg").toString().trim();
                    Utility.callCustomAnotherActivityAlert(FarmerDetails.this, CropSurveyNavigationMenu.class, rptSuccessFlagsMsgStr);
                } else {
                    progressDialog.dismiss();
                    // Only this exact message text, compared without case, gets the Play Store
                    // prompt; every other message appears in the error text with the form hidden.
                    if(responseList.getProperty("SuccessMsg").toString().trim().equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)"))
                    {
                        Utility.showAlertDialogToCallPlayStore(FarmerDetails.this, "Info", ""+responseList.getProperty("SuccessMsg").toString().trim(), true);
                    }else
                    {
                        hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                        error_msg_farmer_details_txt.setVisibility(View.VISIBLE);
                        error_msg_farmer_details_txt.setText("" + responseList.getProperty("SuccessMsg").toString().trim());
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        }catch (Exception e)
        {
            progressDialog.dismiss();
            hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
            error_msg_farmer_details_txt.setVisibility(View.GONE);
        }
    }
    /**
     * Copies the values onto the form: text fields, gender buttons, Aadhaar confirmation, spinner
     * selections, and the locked or editable state. Also called with all-empty strings after a
     * submit reply to blank the form.
     */
    private void setCropSuveyFarmerBasicData(String basicDataStr,String ppbNoStr, String farmerNameStr, String farmerNameAadhaarStr, String fatherHusbandNameStr, String genderStr, String aadhaarNo_DharaniStr, String aadhaarNo_RabiDbtStr, String aadhaarNoStr, String dobStr, String mobNoStr, String bankCodeStr, String branchCodeStr, String accountNoStr, String ifscCodeStr, String casteCodeStr, String totalExtentStr,String edu_CodeStr,String aadhaarContentStr,String aadhaarFileNameStr,String aadhaarConcernContentStr,String currentDateStr)
    {

        // The village name comes from shared preferences, not from the reply.
        final String villageNameStr = Utility.getSharedPreferences(this).getString("selecteeVillNameStr_cr_suv_nav", "");
        crop_ppb_no_txt.setText(""+ppbNoStr);
        crop_farmer_name_txt.setText(""+farmerNameStr);
        crop_village_name_txt.setText(""+villageNameStr);
        crop_total_extent_txt.setText(""+totalExtentStr);

        crop_farmer_name_in_aadhaar_edt.setText(""+farmerNameAadhaarStr);
        crop_farmer_father_husband_name_edt.setText(""+fatherHusbandNameStr);

        if(genderStr!=""||genderStr!=null)
        {
            // Server gender codes "1", "2" and "3" map to genderMstsList rows 0, 1 and 2, and
            // checking a button also fires the gender group listener. Any other value leaves the
            // buttons and genderType as they were.
            if(genderStr.equalsIgnoreCase("1"))
            {
                radio_btn_lic_gender_male.setChecked(true);
                genderType = genderMstsList.get(0).getGenderCode();
            }
            if(genderStr.equalsIgnoreCase("2"))
            {
                radio_btn_lic_gender_female.setChecked(true);
                genderType = genderMstsList.get(1).getGenderCode();
            }
            if(genderStr.equalsIgnoreCase("3"))
            {
                radio_btn_lic_gender_transgender.setChecked(true);
                genderType = genderMstsList.get(2).getGenderCode();
            }
        }

        // Shows the Dharani number; the checkbox listener copies from this text, so it has to be
        // set before the box is ticked below.
        crop_farmer_dharani_aaddhar_no_txt.setText(""+aadhaarNo_DharaniStr);

        // When both numbers are filled and equal, ticking the box copies the Dharani number into
        // the corrected field. When one is blank, the box is cleared, which shows manual entry.
        // When both are filled but differ, the box keeps its state.
        if(aadhaarNoStr!= ""&& aadhaarNo_DharaniStr != "")
        {
            if(aadhaarNo_DharaniStr.equalsIgnoreCase(aadhaarNoStr))
            {
                if_dharani_aadhaar_correct_chk.setChecked(true);
            }
        }else
        {
            if_dharani_aadhaar_correct_chk.setChecked(false);
        }

        crop_mob_no_edt.setText(""+mobNoStr);
        // The server's date is kept for the birth-date checks.
        this.currentDateFromServerStr = currentDateStr;
        crop_dob_btn.setText(""+dobStr);

        // Has to be set before the bank row is selected: selecting a bank rebuilds the branch
        // list, which reads this value to preselect the saved branch.
        this.branchCodeFromServerStr = branchCodeStr;
        if(bankCodeStr!= "")
        {
            // Bank codes sit at the same index as their spinner rows, so the code's index is the
            // row to show.
            int spinPosition = bankCodeList.indexOf(""+bankCodeStr);
            searchable_bank_name_crop_survey_details_spin.setSelection(spinPosition,true);
        }else
        {
            searchable_bank_name_crop_survey_details_spin.setSelection(0,true);
        }
        crop_account_no_edt.setText(""+accountNoStr);

        // The caste code lookup uses the same index-equals-row rule, with "0" at the placeholder.
        if(casteCodeStr!= "")
        {
            int spinPosition = categoryCasteCodeList.indexOf(""+casteCodeStr);
            social_status_crop_colonies_spin.setSelection(spinPosition,true);
        }else
        {
            social_status_crop_colonies_spin.setSelection(0,true);
        }

        // The education code lookup works the same way, against educationCodeList.
        if(edu_CodeStr != "")
        {
            int spinPosition = educationCodeList.indexOf(""+edu_CodeStr);
            land_details_edu_qualification_spin.setSelection(spinPosition,true);
        }else
        {
            land_details_edu_qualification_spin.setSelection(0,true);
        }
        this.currentDateFromServerStr = currentDateStr;

        // "True" locks the form, while "0" (set for an empty flag) or any other value unlocks it;
        // a blank value changes neither.
        if(basicDataStr!="")
        {
            if(basicDataStr.equalsIgnoreCase("True"))
            {
                // Frozen record: every input, both bank pickers and submit are disabled, and the
                // submit button is greyed.
                crop_farmer_name_in_aadhaar_edt.setEnabled(false);
                crop_farmer_father_husband_name_edt.setEnabled(false);
                radio_btn_lic_gender_female.setEnabled(false);
                radio_btn_lic_gender_male.setEnabled(false);
                radio_btn_lic_gender_transgender.setEnabled(false);
                if_dharani_aadhaar_correct_chk.setEnabled(false);
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setEnabled(false);
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setEnabled(false);
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setEnabled(false);
                crop_dob_btn.setEnabled(false);crop_dob_btn.setClickable(false);
                crop_mob_no_edt.setEnabled(false);
                searchable_bank_name_crop_survey_details_spin.setEnabled(false); searchable_bank_name_crop_survey_details_spin.setClickable(false);
                search_bank_branch_name_crop_survey_details_spin.setEnabled(false); search_bank_branch_name_crop_survey_details_spin.setClickable(false);
                crop_account_no_edt.setEnabled(false);
                social_status_crop_colonies_spin.setEnabled(false); social_status_crop_colonies_spin.setClickable(false);
                land_details_edu_qualification_spin.setEnabled(false); land_details_edu_qualification_spin.setClickable(false);

                submit_farmer_details_btn.setEnabled(false); submit_farmer_details_btn.setClickable(false);
                submit_farmer_details_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));submit_farmer_details_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

                // The alert names the PPB number; the data stays on screen for viewing.
                Utility.showAlertDialog(FarmerDetails.this,"Info","This PPB No.: "+ppbNoStr+" data is freezed, data is for view only",true);
            }
            else
            {
                crop_farmer_name_in_aadhaar_edt.setEnabled(true);
                crop_farmer_father_husband_name_edt.setEnabled(true);
                radio_btn_lic_gender_female.setEnabled(true);
                radio_btn_lic_gender_male.setEnabled(true);
                radio_btn_lic_gender_transgender.setEnabled(true);
                if_dharani_aadhaar_correct_chk.setEnabled(true);
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setEnabled(true);
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setEnabled(true);
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setEnabled(true);
                crop_dob_btn.setEnabled(true);crop_dob_btn.setClickable(true);
                crop_mob_no_edt.setEnabled(true);
                searchable_bank_name_crop_survey_details_spin.setEnabled(true); searchable_bank_name_crop_survey_details_spin.setClickable(true);
                search_bank_branch_name_crop_survey_details_spin.setEnabled(true); search_bank_branch_name_crop_survey_details_spin.setClickable(true);
                crop_account_no_edt.setEnabled(true);
                social_status_crop_colonies_spin.setEnabled(true); social_status_crop_colonies_spin.setClickable(true);
                land_details_edu_qualification_spin.setEnabled(true); land_details_edu_qualification_spin.setClickable(true);

                // In the editable case the submit button is also made visible.
                submit_farmer_details_btn.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Binds the bank views, fills the bank spinner, loads the gender rows, and wires submit, the
     * form-switch radio group and the tab buttons. The gender rows must be loaded here because
     * addListenerGenderRadioGroup, later in the chain, labels its buttons from them.
     */
    private void initializeBankViews()
    {
        searchable_bank_name_crop_survey_details_spin = (SearchableSpinner)findViewById(R.id.searchable_bank_name_crop_survey_details_spin);
        search_bank_branch_name_crop_survey_details_spin = (SearchableSpinner)findViewById(R.id.search_bank_branch_name_crop_survey_details_spin);

        crop_bank_name_txt = (TextView)findViewById(R.id.crop_bank_name_txt);
        crop_bank_branch_name_txt = (TextView)findViewById(R.id.crop_bank_branch_name_txt);
        crop_bank_ifsc_code_txt = (TextView)findViewById(R.id.crop_bank_ifsc_code_txt);
        crop_account_no_txt = (TextView)findViewById(R.id.crop_account_no_txt);

        crop_account_no_edt = (EditText)findViewById(R.id.crop_account_no_edt);

        // Flag 0 adds the "Select Bank Name" placeholder.
        assignBankMstSpin(searchable_bank_name_crop_survey_details_spin,0);

        if(genderMstsList.size()>0)
        {
            genderMstsList = new ArrayList<GenderMst>();
        }
        // Replaced by the database rows, which are later read by index 0 to 2.
        genderMstsList = db.getAllGenderData();

        submit_farmer_details_btn = (Button)findViewById(R.id.submit_farmer_details_btn);
        submit_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All checks and the upload happen in validateCropFarmerDetails.
                validateCropFarmerDetails();
            }
        });

        addFarmerBasicDetailsRadioGroup();

        initializeTabButtons();
    }

    private void initializeTabButtons()
    {
        farmer_details_tab_btn = (Button)findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button)findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button)findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button)findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button)findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button)findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = (Button)findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);

        // Marks this screen's own tab.
        farmer_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with an alert or field
     * error. The order is total extent, names, gender, Aadhaar number, birth date, mobile number,
     * bank, branch, account number, caste and education. Only when all pass does it convert the
     * birth date and call callInsertCropFarmerDetails. The other-education, registration, handicap
     * and NREGS values are always sent empty.
     */
    private void validateCropFarmerDetails()
    {
        String totalExtentStr = crop_total_extent_txt.getText().toString().trim();
        String farmerNameInAadhaarStr = crop_farmer_name_in_aadhaar_edt.getText().toString().trim();
        String farmerFatherName = crop_farmer_father_husband_name_edt.getText().toString().trim();
        String accountNoStr = "";
        String otherEduStr = "";
        String registrationNoStr = "";
        String physicallyHandicappedStr = "";
        String nregsCardNoStr = "";

        // Total extent is read-only text from the reply, so an empty value means no fetch reply
        // has been applied; focus goes to the name field instead.
        if(totalExtentStr.length()==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Enter Farmer Total Extent",true);
            crop_farmer_name_in_aadhaar_edt.requestFocus();
            return;
        }
        if(farmerNameInAadhaarStr.length()==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Enter Farmer name (Exactly in Aadhaar)",true);
            crop_farmer_name_in_aadhaar_edt.requestFocus();
            return;
        }
        if(farmerFatherName.length()==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Enter Farmer father's name",true);
            crop_farmer_father_husband_name_edt.requestFocus();
            return;
        }
        // genderType is set by the gender group listener or by the fetch reply.
        if(genderType.length()==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Select Gender",true);
            return;
        }
        String validateAadhaar = "";
        // With the box unticked, the number must come from the three manual boxes.
        if(!if_dharani_aadhaar_correct_chk.isChecked())
        {
            validateAadhaar = crop_farmer_dharani_aaddhar_no_revalidate_first_edt.getText().toString().trim();
            if (TextUtils.isEmpty(validateAadhaar)) {
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setError("Required Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.requestFocus();
                return;
            }
            String validateTwo = crop_farmer_dharani_aaddhar_no_revalidate_second_edt.getText().toString().trim();
            if (TextUtils.isEmpty(validateTwo)) {
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setError("Required Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.requestFocus();
                return;
            }
            String validateThree = crop_farmer_dharani_aaddhar_no_revalidate_third_edt.getText().toString().trim();
            if (TextUtils.isEmpty(validateThree)) {
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setError("Required Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.requestFocus();
                return;
            }

            // The joined parts must reach 12 characters: "1234" + "5678" + "901" gives 11 and
            // clears all three boxes, while 12 or more goes on to the checksum.
            validateAadhaar = validateAadhaar + validateTwo + validateThree;
            if(validateAadhaar.length()<12)
            {
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setError("Required Valid Farmer Aadhaar Number(12 digits)");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setText("");
                crop_farmer_dharani_aaddhar_no_revalidate_second_edt.setText("");
                crop_farmer_dharani_aaddhar_no_revalidate_third_edt.setText("");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.requestFocus();
                return;
            }
            // Aadhaar numbers end in a Verhoeff check digit, so a single mistyped digit or a swap
            // of adjacent digits fails here.
            if(!Verhoeff.validateVerhoeff(validateAadhaar))
            {
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.setError("Invalid Farmer Aadhaar Number.");
                crop_farmer_dharani_aaddhar_no_revalidate_first_edt.requestFocus();
                return;
            }
        }else
        {
            // With the box ticked, this is the Dharani number the checkbox listener copied. If
            // nothing 12 characters long was copied, the save is refused.
            validateAadhaar = corrected_crop_farmer_dharani_aaddhar_no_txt.getText().toString().trim();
            if(validateAadhaar.length() != 12)
            {
                Utility.showAlertDialog(FarmerDetails.this,"Info","Required Valid Farmer Aadhaar Number(12 digits)",true);
                return;
            }
        }




        // Read from the date button text, expected as dd/MM/yyyy.
        ddMMyyyyStr = crop_dob_btn.getText().toString();
        try
        {
            String ddMMyyyyStr1 = ddMMyyyyStr;
            // An invalid or missing date stops with "Date of Birth Required", and focus moves to
            // the mobile field.
            boolean flagValid = Utility.validateDate(ddMMyyyyStr);
            if (!flagValid)
            {
                Utility.showAlertDialog(FarmerDetails.this,"Info","Date of Birth Required",true);
                crop_mob_no_edt.requestFocus();
                return;
            }

            // A birth date equal to the server's date, and then one after it, are refused; both
            // checks compare against currentDateFromServerStr from the fetch reply.
            flagValid = Utility.compareDatesEquality(currentDateFromServerStr,ddMMyyyyStr1);
            if (flagValid) {
                Utility.showAlertDialog(FarmerDetails.this,"Info","Date of Birth Cannot be today's \""+currentDateFromServerStr+"\" date",true);
                crop_mob_no_edt.requestFocus();
                return;
            }
            flagValid = Utility.compareDates(currentDateFromServerStr,ddMMyyyyStr1,0);
            if (flagValid) {
                Utility.showAlertDialog(FarmerDetails.this,"Info","Date of Birth Cannot be After today's \""+currentDateFromServerStr+"\" date",true);
                crop_mob_no_edt.requestFocus();
                return;
            }
        } catch (ParseException e2)
        {
            // A ParseException from these checks is only printed, and validation carries on.
            e2.printStackTrace();
        }
        // A true result means the mobile number failed Utility.validateMobileNo's checks.
        boolean emptyFlag = Utility.validateMobileNo(FarmerDetails.this, crop_mob_no_edt);
        if (emptyFlag) {
            crop_mob_no_edt.requestFocus();
            return;
        }
        // Position 0 is the bank placeholder; the branch check below relies on the same rule.
        if(bank_name_update_bank_details_spinPostion==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Select Bank",true);
            return;
        }
        if(bank_branch_name_update_bank_details_spinPosition==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Select Bank Branch",true);
            return;
        }
        accountNoStr = crop_account_no_edt.getText().toString().trim();
        // Account number length must be 8 to 20 characters: "1234567" (7) is refused, 8 through 20
        // pass, and 21 is refused.
        if (accountNoStr.length() == 0) {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Enter Farmer Account Number",true);
            crop_account_no_edt.requestFocus();
            return;
        }
        if (accountNoStr.length() < 8) {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Valid Farmer Account Number Required (Minimum 8 characters)",true);
            crop_account_no_edt.requestFocus();
            return;
        }
        if (accountNoStr.length() > 20) {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Valid Farmer Account Number Required",true);
            crop_account_no_edt.requestFocus();
            return;
        }
        // Caste and education placeholders are checked last.
        if(social_status_crop_colonies_spinPostion==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Select Caste Category",true);
            return;
        }
        if(land_details_edu_qualification_spinPosition==0)
        {
            Utility.showAlertDialog(FarmerDetails.this,"Info","Select Educational Qualification",true);
            return;
        }
        // Converts dd/MM/yyyy to yyyy/MM/dd, e.g. "05/08/1980" becomes "1980/08/05".
        try {
            SimpleDateFormat ddMMyyyyFormatObj = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat yyyyMMddFormatObj = new SimpleDateFormat("yyyy/MM/dd");
            yyyyMMddStr = yyyyMMddFormatObj.format(ddMMyyyyFormatObj.parse(ddMMyyyyStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The converted text is parsed again with the Date(String) constructor and formatted with
        // the same pattern, so the value sent in that example stays "1980/08/05".
        Date dateObj = new Date(yyyyMMddStr);
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        String yyyyMMddNewStr = df.format(dateObj);

        // Sends the Dharani number as the farmer Aadhaar and validateAadhaar, typed or confirmed,
        // as the corrected one; the user id comes from the shared preferences key "UserId".
        callInsertCropFarmerDetails(crop_ppb_no_txt.getText().toString().trim(), crop_farmer_name_txt.getText().toString().trim(), crop_farmer_name_in_aadhaar_edt.getText().toString().trim(), crop_farmer_father_husband_name_edt.getText().toString().trim(),genderType, crop_farmer_dharani_aaddhar_no_txt.getText().toString().trim(), validateAadhaar, yyyyMMddNewStr, crop_mob_no_edt.getText().toString().trim(), bank_name_update_bank_details_spinSelectedBankCode, bank_branch_name_update_bank_details_spinSelectedCode, crop_account_no_edt.getText().toString().trim(), crop_bank_ifsc_code_txt.getText().toString().trim(), categoryCasteSpinSelectedCode, crop_total_extent_txt.getText().toString().trim(), selectedEducationCodeStr,otherEduStr,registrationNoStr,physicallyHandicappedStr,nregsCardNoStr, Utility.getSharedPreferences(FarmerDetails.this).getString("UserId",""));
    }
    /**
     * Labels the three gender buttons from genderMstsList rows 0 to 2, records the chosen row's
     * gender code in genderType, then continues to educationSpinnerAssign.
     */
    private void addListenerGenderRadioGroup()
    {
        radioGroupGenderLIC = (RadioGroup) findViewById(R.id.radioGroupGenderCrop);

        radio_btn_lic_gender_male=(RadioButton) findViewById(R.id.radio_btn_crop_gender_male);
        radio_btn_lic_gender_female=(RadioButton) findViewById(R.id.radio_btn_crop_gender_female);
        radio_btn_lic_gender_transgender=(RadioButton) findViewById(R.id.radio_btn_crop_gender_others);

        // Needs at least three gender rows; with fewer, get throws and the setup chain stops here.
        radio_btn_lic_gender_male.setText(genderMstsList.get(0).getGenderName());
        radio_btn_lic_gender_female.setText(genderMstsList.get(1).getGenderName());
        radio_btn_lic_gender_transgender.setText(genderMstsList.get(2).getGenderName());

        radioGroupGenderLIC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // get selected radio button from radioGroup
                int selectedId = radioGroupGenderLIC.getCheckedRadioButtonId();
                // The button-to-row mapping matches setCropSuveyFarmerBasicData: male 0, female 1,
                // others 2.
                switch (selectedId)
                {
                    case R.id.radio_btn_crop_gender_female:
                        genderType = genderMstsList.get(1).getGenderCode();
                        break;
                    case R.id.radio_btn_crop_gender_male:
                        genderType = genderMstsList.get(0).getGenderCode();
                        break;
                    case R.id.radio_btn_crop_gender_others:
                        genderType = genderMstsList.get(2).getGenderCode();
                        break;
                    default:
                            break;
                }
            }
        });
        // Continues the setup chain; this is also reached again from parsingGetEduMstDataResp.
        educationSpinnerAssign();
    }


    /**
     * Binds the switch between basic details and document upload.
     */
    private void addFarmerBasicDetailsRadioGroup()
    {
        radioGroupFarmerBasicDetails = (RadioGroup) findViewById(R.id.radioGroupFarmerBasicDetails);
        radio_btn_basic_details=(RadioButton) findViewById(R.id.radio_btn_basic_details);
        radio_btn_upload_farmer_docs=(RadioButton) findViewById(R.id.radio_btn_upload_farmer_docs);

        // Checked before the listener is attached, so this initial check does not open the upload
        // screen.
        radio_btn_basic_details.setChecked(true);

        radioGroupFarmerBasicDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // get selected radio button from radioGroup
                int selectedId = radioGroupFarmerBasicDetails.getCheckedRadioButtonId();
                switch (selectedId) {
                    case R.id.radio_btn_basic_details:
                        radioGroupFarmerBasicDetailsStr = radio_btn_basic_details.getText().toString();
                        break;
                    case R.id.radio_btn_upload_farmer_docs:
                        radioGroupFarmerBasicDetailsStr = radio_btn_upload_farmer_docs.getText().toString();
                        // Choosing the upload option replaces this screen with
                        // UploadFarmerAadhaarDocs.
                        startActivity(new Intent(FarmerDetails.this,UploadFarmerAadhaarDocs.class));
                        finish();
                        break;
                    default:
                }
            }
        });
    }
    /**
     * Fills a bank spinner from db.getAllRBBankData. Flag 1 leaves out the placeholder; any other
     * flag puts "Select Bank Name" with code "0" first, so a row's position equals its index in
     * both lists. Choosing a bank rebuilds the branch spinner for that bank.
     */
    private void assignBankMstSpin(Spinner bankMstSpin, int flag)
    {
        bankNameList = new ArrayList<String>();
        if (flag != 1)
            bankNameList.add("Select Bank Name");

        bankCodeList = new ArrayList<String>();
        if (flag != 1)
            bankCodeList.add("0");

        getBankMstDataBeanList = new ArrayList<BankMst>();
        getBankMstDataBeanList = db.getAllRBBankData();

        for(int i=0;i<getBankMstDataBeanList.size();i++)
        {
            bankNameList.add(getBankMstDataBeanList.get(i).getBankName());
        }

        for(int i=0;i<getBankMstDataBeanList.size();i++)
        {
            bankCodeList.add(getBankMstDataBeanList.get(i).getBankCode());
        }

        // The adapter overrides getView only to show the closed spinner text at size 16.
        ArrayAdapter<String> dataAdapter= new ArrayAdapter<String>(FarmerDetails.this, android.R.layout.simple_spinner_item, bankNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bankMstSpin.setAdapter(dataAdapter);

        bankMstSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Closes the keyboard, which may still be open from the account or mobile field.
                Utility.callHideKeyBoard(FarmerDetails.this);
                bank_name_update_bank_details_spinPostion = position;
                if(bank_name_update_bank_details_spinPostion>0)
                {
                    // With a real bank chosen, the branch list is rebuilt with a "Select Branch"
                    // placeholder.
                    bank_name_update_bank_details_spinSelectedBankCode = bankCodeList.get(bank_name_update_bank_details_spinPostion);
                    bank_name_update_bank_details_spinSelectedBankName = bankNameList.get(bank_name_update_bank_details_spinPostion);
                    assignBankBranchMstSpin(bank_branch_name_crop_survey_details_spin,0);
                } else
                {
                    // With the placeholder chosen, the IFSC text and branch code are cleared and
                    // the branch list is built without a placeholder.
                    bank_name_update_bank_details_spinSelectedBankCode = "";
                    crop_bank_ifsc_code_txt.setText("");
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                    assignBankBranchMstSpin(bank_branch_name_crop_survey_details_spin,1);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });
    }
    /**
     * Fills the branch spinner with the branches of the selected bank code, keeping names, codes
     * and IFSC codes in parallel lists. Choosing a branch sets the branch code and shows its IFSC
     * code. If a branch code came from the fetch reply, that branch is selected afterwards.
     */
    private void assignBankBranchMstSpin(Spinner bankBranchSpin, int flag)
    {
        branckNameList = new ArrayList<String>();
        if (flag != 1)
            branckNameList.add("Select Branch");

        branchCodeList = new ArrayList<String>();
        if (flag != 1)
            branchCodeList.add("0");

        ifscCodeList = new ArrayList<String>();
        if (flag != 1)
            ifscCodeList.add("0");

        bankBranchMstBeanList = new ArrayList<BankBranchMst>();
        // Filtered by bank_name_update_bank_details_spinSelectedBankCode, so that field must be
        // set before this runs.
        bankBranchMstBeanList = db.getAllRBBankBranchData(bank_name_update_bank_details_spinSelectedBankCode);

        for(int i=0;i<bankBranchMstBeanList.size();i++)
        {
            branckNameList.add(bankBranchMstBeanList.get(i).getBranchName());
        }

        for(int i=0;i<bankBranchMstBeanList.size();i++)
        {
            branchCodeList.add(bankBranchMstBeanList.get(i).getBranchCode());
        }
        for(int i=0;i<bankBranchMstBeanList.size();i++)
        {
            ifscCodeList.add(bankBranchMstBeanList.get(i).getIfscCode());
        }

        ArrayAdapter<String> dataAdapter= new ArrayAdapter<String>(FarmerDetails.this, android.R.layout.simple_spinner_item, branckNameList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        search_bank_branch_name_crop_survey_details_spin.setAdapter(dataAdapter);

        search_bank_branch_name_crop_survey_details_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                Utility.callHideKeyBoard(FarmerDetails.this);
                bank_branch_name_update_bank_details_spinPosition = position;
                if(bank_branch_name_update_bank_details_spinPosition>0)
                {
                    bank_branch_name_update_bank_details_spinSelectedCode = branchCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    // The IFSC text follows the branch at the same position.
                    String ifscCodeStr =ifscCodeList.get(bank_branch_name_update_bank_details_spinPosition);
                    crop_bank_ifsc_code_txt.setText(ifscCodeStr);
                } else
                {
                    bank_branch_name_update_bank_details_spinSelectedCode = "";
                    crop_bank_ifsc_code_txt.setText("");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });

        // Runs after the adapter and listener are in place, so the selection also updates the
        // branch code and IFSC text.
        if (branchCodeFromServerStr != "") {
            try {
                // Only the first of the comma-separated codes is used: "0123,0456" selects the row
                // for "0123". Any exception here is ignored and the selection is left as it was.
                String[] separateStrCodes = branchCodeFromServerStr.split("\\,");
                int spinPosition = branchCodeList.indexOf(separateStrCodes[0]);
                search_bank_branch_name_crop_survey_details_spin.setSelection(spinPosition, true);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows a non-cancellable progress dialog and starts InsertCropFarmerDetails with the values
     * in this parameter order.
     */
    private void callInsertCropFarmerDetails(
            String ppbNoStr,
            String farmerNameStr,
            String farmerNameInAadhaarStr,
            String farmerFatherNameStr,
            String farmerGenderStr,
            String farmerAadhaarStr,
            String corrected_aadhaarStr,
            String farmerDobStr,
            String farmerMobileNoStr,
            String bankCodeStr,
            String bankBranchCodeStr,
            String accountNoStr,
            String ifscCodeStr,
            String casteCodeStr,
            String farmerTotExtentStr,
            String eduCodeStr,
            String otherEduStr,
            String registrationNoStr,
            String physicallyHandicappedStr,
            String nregsCardNoStr,
            String userIdStr)
    {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Sending Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        InsertCropFarmerDetails insertCropFarmerDetails = new InsertCropFarmerDetails(this, activityVal);
        // The task receives 22 strings: the 21 parameters in order, then the version from
        // Utility.getVersionNameCode.
        insertCropFarmerDetails.execute(""+ppbNoStr,""+farmerNameStr,""+farmerNameInAadhaarStr,""+farmerFatherNameStr,""+farmerGenderStr,""+farmerAadhaarStr,""+corrected_aadhaarStr,""+farmerDobStr,""+farmerMobileNoStr,""+bankCodeStr,""+bankBranchCodeStr,
                ""+accountNoStr,""+ifscCodeStr,""+casteCodeStr,""+farmerTotExtentStr,""+eduCodeStr,""+otherEduStr,""+registrationNoStr,""+physicallyHandicappedStr, ""+nregsCardNoStr,""+userIdStr,Utility.getVersionNameCode(this));
    }

    /**
     * Parses the submit reply from a "Result" object. Flag "1" shows the message as a toast,
     * blanks and hides the form and opens the upload screen. Any other flag also blanks and hides
     * the form, then shows the message as an alert, or as a Play Store prompt when the flag is
     * "2".
     */
    public void parsingUpdateCropFarmerDetailsResp(SoapObject resultObj)
    {
            PropertyInfo pi = new PropertyInfo();
            resultObj.getPropertyInfo(0, pi);
            Object j = resultObj.getProperty(0);

            if (pi.name.equals("Result") && j instanceof SoapObject) {
                SoapObject responseList = (SoapObject) j;

                String rptSuccessFlagStr = responseList.getProperty("SuccessFlag").toString().trim();
                if (rptSuccessFlagStr.equalsIgnoreCase("1")) {

                    progressDialog.dismiss();
                    String rptSuccessFlagsMsgStr = responseList.getProperty("SuccessMsg").toString().trim();
                    Toast.makeText(this, "" + rptSuccessFlagsMsgStr, Toast.LENGTH_SHORT).show();
                    hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                    // The all-empty arguments clear the text fields and return the bank, caste and
                    // education spinners to their placeholder rows before the screen is left.
                    setCropSuveyFarmerBasicData("","", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "","","","","");

                    startActivity(new Intent(this, UploadFarmerAadhaarDocs.class));
                    finish();

                } else {
                    progressDialog.dismiss();
                    hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                    setCropSuveyFarmerBasicData("","", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "","","","","");

                    if(responseList.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2"))
                    {
                        Utility.showAlertDialogToCallPlayStore(FarmerDetails.this, "Info", ""+responseList.getProperty("SuccessMsg").toString().trim(), true);
                    }else
                    {
                        Utility.showAlertDialog(FarmerDetails.this, "Info", ""+responseList.getProperty("SuccessMsg").toString().trim(), true);
                    }
                }
            } else {
                // A reply that does not start with a Result object only dismisses the dialog and
                // blanks the form, with no message.
                progressDialog.dismiss();
                hide_linear_layout_crop_survey_farmer_details.setVisibility(View.GONE);
                setCropSuveyFarmerBasicData("","", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "","","","","");
            }

    }

    /**
     * Opens DatePickerFragment through the framework fragment manager under the tag "Date Picker".
     */
    public void datePickerOnclick(View v)
    {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * This screen's own tab does nothing; each other tab starts its screen and finishes this one,
     * so tabs replace one another rather than stacking.
     */
    @Override
    public void onClick(View v)
    {
        if (v == farmer_details_tab_btn) {

        }
        if (v == land_details_tab_btn) {

            startActivity(new Intent(this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {

            startActivity(new Intent(this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {

            startActivity(new Intent(this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {

            startActivity(new Intent(this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == misc_details_tab_btn) {

            startActivity(new Intent(this, Misc1FarmMachinary.class));
            finish();
        }
        if (v == final_freeze_tab_btn) {

            startActivity(new Intent(this, FinalFreeze.class));
            finish();
        }
    }

    /**
     * Runs whenever the activity leaves the foreground, including when a tab or the back button
     * starts another screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The dialog exists only once a web service call has been started
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismissing here keeps a visible dialog from outliving the destroyed activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the progress dialog and shows the given error text as a short toast; progressDialog
     * is only set once a web-service call has started.
     */
    public void onError(String result)
    {
        progressDialog.dismiss();
        Toast.makeText(FarmerDetails.this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the navigation drawer first if it is open; otherwise runs the default back handling,
     * then opens the navigation menu and finishes.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout crop_survey_drawer_layout = (DrawerLayout) findViewById(R.id.crop_survey_drawer_layout);
        if (crop_survey_drawer_layout.isDrawerOpen(GravityCompat.START)) {
            crop_survey_drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            startActivity(new Intent(FarmerDetails.this,CropSurveyNavigationMenu.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back also reopens the navigation menu here, and the event is consumed so it is not
        // handled a second time on key-up.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {

            startActivity(new Intent(FarmerDetails.this,CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
