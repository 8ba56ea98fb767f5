/*
 * Runs the crop survey's crop-info screen, where five yes/no questions are answered and sent to
 * the server with an identifier read from shared preferences. On start it waits one second and
 * asks the server for the current status. Depending on that reply, it either leaves the form
 * editable or fills it from the server's values and locks it. The radio listeners keep one answer
 * string per question, which the submit button sends; a reply with flag "3" restarts the screen.
 * One progressDialog field serves both requests and is dismissed on pause, destroy and error.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the submit button and all seven tab buttons, and
 * onClick tells them apart by comparing references.
 */
public class CropInfo extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "CropInfo";
    private TextView headerid;
    private ProgressDialog progressDialog;
    private DatabaseHelper db;

    private ImageView backImgView;

    /**
     * radioGroupCropData is the master question and the other four follow it: a "no" there forces
     * all four to "no" and locks them, while a "yes" reopens them empty.
     */
    private RadioGroup radioGroupCropData, radioGroupOrchardsData, radioGroupKharif2018CropData,radioGroupRabi2018CropData,radioGroupSummer2019CropData;
    private RadioButton radio_btn_crop_data_yes, radio_btn_crop_data_no, radio_btn_orchards_data_yes, radio_btn_orchards_data_no, radio_btn_kharif_2018_crop_data_yes, radio_btn_kharif_2018_crop_data_no, radio_btn_rabi_2018_crop_data_yes, radio_btn_rabi_2018_crop_data_no, radio_btn_summer_2019crop_data_yes, radio_btn_summer_2019crop_data_no;


    private Button crop_info_tab_btn, farmer_details_tab_btn, land_details_tab_btn, crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn, final_freeze_tab_btn;

    /**
     * Answer state sent on submit: "1" for yes, "0" for no, and "" while a group has nothing
     * checked. Only the group listeners and the master "yes" branch write these strings.
     */
    private String radioGroupCropDataSelectionStr = "", radioGroupOrchardsDataSelectionStr = "", radioGroupKharif2018CropDataSelectionStr = "",radioGroupRabi2018CropDataSelectionStr="",radioGroupSummer2019CropDataSelectionStr="";

    private Button submit_crop_info_btn;
    /**
     * Passed unchanged as the second argument of the status request's constructor.
     */
    private int activityVal = 0;
    private String cropTypeVal = "1";

    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean> interCropMstJSONSList = new ArrayList<>();

    /**
     * Values read from the first object of the status reply's Data array. An empty or "null" value
     * is stored as "NA", and a key missing from the reply leaves the earlier value, initially "".
     * Only "1" counts as set in enableDisableCropInfoButton.
     */
    private String St_Misc_MarketStr = "", Freeze_Orchard1Str = "", NoCropDataStr="", Freeze_KharifStr = "", Freeze_RabiStr = "",Freeze_SummerStr="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout picks it up.
        setTheme(R.style.CropSurveyTheme);
        setContentView(R.layout.activity_crop_survey_crop_info);
        db = new DatabaseHelper(getApplicationContext());

        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The header's back image returns to the navigation menu and finishes this screen, the
        // same target as the hardware back paths further down.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CropInfo.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });
        initializeViews();

    }

    private void initializeViews() {
        this.headerid = (TextView) findViewById(R.id.headerid);
        // The header reads "Crop Info " followed by the mob_version string resource.
        this.headerid.setText("Crop Info " + getResources().getString(R.string.mob_version) + "");
        submit_crop_info_btn=(Button) findViewById(R.id.submit_crop_info_btn);
        submit_crop_info_btn.setOnClickListener(this);
        // All five groups are looked up before callGetCropDetailsMstJson runs, because its reply
        // handler checks and locks buttons in every group. The master listener refers to follow-up
        // buttons that are only looked up by the later calls, which works because that listener
        // fires only after a check change, not when it is set.
        addListenerCropDataRadioGroup();
        addListenerOrchardsDataRadioGroup();
        addListenerKharif2018CropDataRadioGroup();
        addListenerRabi2018CropDataRadioGroup();
        addListenerSummer2019CropDataRadioGroup();
        initializeTabButtons();
        // The status request is started last; until its reply, or a parse failure, decides
        // otherwise, the submit button stays enabled as inflated.
        callGetCropDetailsMstJson();

    }
    private void addListenerCropDataRadioGroup() {
        radioGroupCropData = (RadioGroup) findViewById(R.id.radioGroupCropData);
        radio_btn_crop_data_yes = (RadioButton) findViewById(R.id.radio_btn_crop_data_yes);
        radio_btn_crop_data_no = (RadioButton) findViewById(R.id.radio_btn_crop_data_no);

        radioGroupCropData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupCropData.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_crop_data_yes:

                        // Answering "yes" reopens the four follow-up groups with nothing checked.
                        // Their selection strings are reset to "" until the user picks again.
                        radioGroupCropDataSelectionStr = "1";
                        // clearCheck inside this call fires each follow-up group's listener with
                        // no button checked, which matches no case there and leaves its string
                        // unchanged, so the strings have to be reset explicitly below.
                        callAllOtherRadioButtonsEnableDisable(1);
                        radioGroupOrchardsDataSelectionStr = "";
                        radioGroupKharif2018CropDataSelectionStr = "";
                        radioGroupRabi2018CropDataSelectionStr = "";
                        radioGroupSummer2019CropDataSelectionStr = "";
                        radio_btn_orchards_data_no.setChecked(false);
                        radio_btn_kharif_2018_crop_data_no.setChecked(false);
                        radio_btn_rabi_2018_crop_data_no.setChecked(false);
                        radio_btn_summer_2019crop_data_no.setChecked(false);

                        break;

                    case R.id.radio_btn_crop_data_no:

                        radioGroupCropDataSelectionStr = "0";
                        // The groups are locked first and then each "no" is checked; setChecked
                        // still works on disabled buttons and fires each group's listener, so all
                        // four strings become "0". Example: tapping "no" here makes params 1 to 5
                        // of the submit request "0", "0", "0", "0", "0".
                        callAllOtherRadioButtonsEnableDisable(0);
                        radio_btn_orchards_data_no.setChecked(true);
                        radio_btn_kharif_2018_crop_data_no.setChecked(true);
                        radio_btn_rabi_2018_crop_data_no.setChecked(true);
                        radio_btn_summer_2019crop_data_no.setChecked(true);

                        break;
                }

            }

        });


    }

    /**
     * Switches the four follow-up groups between open and locked, clearing their checks in both
     * branches. It opens them only for 1, and any other value locks them. It also sets clickable
     * alongside enabled, and changes the text colour only in the locked branch.
     */
    private void callAllOtherRadioButtonsEnableDisable(int enableVal) {

        if (enableVal == 1) {
            radioGroupOrchardsData.clearCheck();
            radio_btn_orchards_data_yes.setEnabled(true);
            radio_btn_orchards_data_yes.setClickable(true);
            radio_btn_orchards_data_no.setEnabled(true);
            radio_btn_orchards_data_no.setClickable(true);


            radioGroupKharif2018CropData.clearCheck();
            radio_btn_kharif_2018_crop_data_yes.setEnabled(true);
            radio_btn_kharif_2018_crop_data_yes.setClickable(true);
            radio_btn_kharif_2018_crop_data_no.setEnabled(true);
            radio_btn_kharif_2018_crop_data_no.setClickable(true);

            radioGroupRabi2018CropData.clearCheck();
            radio_btn_rabi_2018_crop_data_yes.setEnabled(true);
            radio_btn_rabi_2018_crop_data_yes.setClickable(true);
            radio_btn_rabi_2018_crop_data_no.setEnabled(true);
            radio_btn_rabi_2018_crop_data_no.setClickable(true);
            radioGroupSummer2019CropData.clearCheck();
            radio_btn_summer_2019crop_data_yes.setEnabled(true);
            radio_btn_summer_2019crop_data_yes.setClickable(true);
            radio_btn_summer_2019crop_data_no.setEnabled(true);
            radio_btn_summer_2019crop_data_no.setClickable(true);

        } else {

            radioGroupOrchardsData.clearCheck();
            radio_btn_orchards_data_yes.setEnabled(false);
            radio_btn_orchards_data_yes.setClickable(false);
            radio_btn_orchards_data_no.setEnabled(false);
            radio_btn_orchards_data_no.setClickable(false);
            radio_btn_orchards_data_yes.setTextColor(getResources().getColor(R.color.blur_text_black_crop));
            radio_btn_orchards_data_no.setTextColor(getResources().getColor(R.color.blur_text_black_crop));

            radioGroupKharif2018CropData.clearCheck();
            radio_btn_kharif_2018_crop_data_yes.setEnabled(false);
            radio_btn_kharif_2018_crop_data_yes.setClickable(false);
            radio_btn_kharif_2018_crop_data_no.setEnabled(false);
            radio_btn_kharif_2018_crop_data_no.setClickable(false);
            radio_btn_kharif_2018_crop_data_yes.setTextColor(getResources().getColor(R.color.blur_text_black_crop));
            radio_btn_kharif_2018_crop_data_no.setTextColor(getResources().getColor(R.color.blur_text_black_crop));

            radioGroupRabi2018CropData.clearCheck();
            radio_btn_rabi_2018_crop_data_yes.setEnabled(false);
            radio_btn_rabi_2018_crop_data_yes.setClickable(false);
            radio_btn_rabi_2018_crop_data_no.setEnabled(false);
            radio_btn_rabi_2018_crop_data_no.setClickable(false);
            radio_btn_rabi_2018_crop_data_yes.setTextColor(getResources().getColor(R.color.blur_text_black_crop));
            radio_btn_rabi_2018_crop_data_no.setTextColor(getResources().getColor(R.color.blur_text_black_crop));
            radioGroupSummer2019CropData.clearCheck();
            radio_btn_summer_2019crop_data_yes.setEnabled(false);
            radio_btn_summer_2019crop_data_yes.setClickable(false);
            radio_btn_summer_2019crop_data_no.setEnabled(false);
            radio_btn_summer_2019crop_data_no.setClickable(false);
            radio_btn_summer_2019crop_data_yes.setTextColor(getResources().getColor(R.color.blur_text_black_crop));
            radio_btn_summer_2019crop_data_no.setTextColor(getResources().getColor(R.color.blur_text_black_crop));
        }
    }

    /**
     * Looks up the orchards group and keeps radioGroupOrchardsDataSelectionStr in step with its
     * checked button.
     */
    private void addListenerOrchardsDataRadioGroup() {
        radioGroupOrchardsData = (RadioGroup) findViewById(R.id.radioGroupOrchardsData);
        radio_btn_orchards_data_yes = (RadioButton) findViewById(R.id.radio_btn_orchards_data_yes);
        radio_btn_orchards_data_no = (RadioButton) findViewById(R.id.radio_btn_orchards_data_no);

        radioGroupOrchardsData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's current selection instead of checkedId. After clearCheck
                // nothing is checked, so neither case matches and the string keeps its old value.
                switch (radioGroupOrchardsData.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_orchards_data_yes:

                        radioGroupOrchardsDataSelectionStr = "1";

                        break;

                    case R.id.radio_btn_orchards_data_no:

                        radioGroupOrchardsDataSelectionStr = "0";

                        break;
                }

            }

        });


    }

    /**
     * Same pattern as the orchards group, writing radioGroupKharif2018CropDataSelectionStr.
     */
    private void addListenerKharif2018CropDataRadioGroup() {
        radioGroupKharif2018CropData = (RadioGroup) findViewById(R.id.radioGroupKharif2018CropData);
        radio_btn_kharif_2018_crop_data_yes = (RadioButton) findViewById(R.id.radio_btn_kharif_2018_crop_data_yes);
        radio_btn_kharif_2018_crop_data_no = (RadioButton) findViewById(R.id.radio_btn_kharif_2018_crop_data_no);

        radioGroupKharif2018CropData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupKharif2018CropData.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_kharif_2018_crop_data_yes:

                        radioGroupKharif2018CropDataSelectionStr = "1";

                        break;

                    case R.id.radio_btn_kharif_2018_crop_data_no:

                        radioGroupKharif2018CropDataSelectionStr = "0";

                        break;
                }

            }

        });


    }

    /**
     * Same pattern as the orchards group, writing radioGroupRabi2018CropDataSelectionStr.
     */
    private void addListenerRabi2018CropDataRadioGroup() {
        radioGroupRabi2018CropData = (RadioGroup) findViewById(R.id.radioGroupRabi2018CropData);
        radio_btn_rabi_2018_crop_data_yes = (RadioButton) findViewById(R.id.radio_btn_rabi_2018_crop_data_yes);
        radio_btn_rabi_2018_crop_data_no = (RadioButton) findViewById(R.id.radio_btn_rabi_2018_crop_data_no);

        radioGroupRabi2018CropData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupRabi2018CropData.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_rabi_2018_crop_data_yes:

                        radioGroupRabi2018CropDataSelectionStr = "1";

                        break;

                    case R.id.radio_btn_rabi_2018_crop_data_no:

                        radioGroupRabi2018CropDataSelectionStr = "0";

                        break;
                }

            }

        });


    }
    /**
     * Same pattern as the orchards group, writing radioGroupSummer2019CropDataSelectionStr.
     */
    private void addListenerSummer2019CropDataRadioGroup() {
        radioGroupSummer2019CropData = (RadioGroup) findViewById(R.id.radioGroupSummer2019CropData);
        radio_btn_summer_2019crop_data_yes = (RadioButton) findViewById(R.id.radio_btn_summer_2019crop_data_yes);
        // This "no" button's id has an underscore before "crop" that the field name and the "yes"
        // id lack. The case label below uses the same id, so the match holds; a rename must change
        // both places.
        radio_btn_summer_2019crop_data_no = (RadioButton) findViewById(R.id.radio_btn_summer_2019_crop_data_no);

        radioGroupSummer2019CropData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (radioGroupSummer2019CropData.getCheckedRadioButtonId()) {

                    case R.id.radio_btn_summer_2019crop_data_yes:

                        radioGroupSummer2019CropDataSelectionStr = "1";

                        break;

                    case R.id.radio_btn_summer_2019_crop_data_no:

                        radioGroupSummer2019CropDataSelectionStr = "0";

                        break;
                }

            }

        });


    }


    /**
     * Looks up the seven tab buttons, routes all of them to onClick, and marks the crop-info tab
     * as the current one with a background colour.
     */
    private void initializeTabButtons() {
        this.farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        this.land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        this.crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        this.other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        this.misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        this.final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);

        this.crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);
        this.crop_info_tab_btn.setOnClickListener(this);
        this.farmer_details_tab_btn.setOnClickListener(this);
        this.land_details_tab_btn.setOnClickListener(this);
        this.crop_details_tab_btn.setOnClickListener(this);
        this.other_crop_details_tab_btn.setOnClickListener(this);
        this.misc_details_tab_btn.setOnClickListener(this);
        this.final_freeze_tab_btn.setOnClickListener(this);


        crop_info_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * Shows a non-cancelable spinner, then waits one second on a CountDownTimer before building
     * the status request; onTick does nothing.
     */
    private void callGetCropDetailsMstJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // If the screen is already finishing when the timer fires, no request is sent for
                // it.
                if (CropInfo.this.isFinishing()) {
                    return;
                }
                GetStatusForCropInfoJSON getStatusForCropInfoJson = new GetStatusForCropInfoJSON(CropInfo.this, activityVal);

                String[] params = new String[3];

                // The parameters are the value stored under ppbNoStr_cr_suv_nav (empty if never
                // stored), the request type "CI_R", and the version text from Utility.
                params[0] = Utility.getSharedPreferences(CropInfo.this).getString("ppbNoStr_cr_suv_nav", "");
                params[1] = "CI_R";//Type from where the request is coming from
                params[2] = Utility.getVersionNameCode(CropInfo.this);

                getStatusForCropInfoJson.execute(params);
            }
        }.start();
    }

    /**
     * Handles the status response. SuccessFlag "1" carries data, "2" sends the user to the store,
     * and anything else shows SuccessMsg. A parse failure closes the dialog, shows a message and
     * disables submit.
     */
    public void parsingGetStatusForCropInfoJSONResp(String result) {
        // Dismissed first so that every outcome, including a parse failure, closes the spinner.
        progressDialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(result);

            if (jObj.getString("SuccessFlag").equalsIgnoreCase("1")) {

                // Data holds an array as a string and is parsed a second time. Only its first
                // object is read; an empty array throws at getJSONObject(0) and lands in the
                // catch.
                JSONArray dataArray = new JSONArray(jObj.getString("Data"));

                // Each field is read only if its key is present, so an absent key keeps whatever
                // value the field already had.
                if(dataArray.getJSONObject(0).has("St_Misc_Market")) {
                    St_Misc_MarketStr = dataArray.getJSONObject(0).getString("St_Misc_Market");

                    // Normalising "" and "null" to "NA" makes them compare unequal to "1", so
                    // enableDisableCropInfoButton treats them as "no".
                    if(St_Misc_MarketStr.equalsIgnoreCase("") || St_Misc_MarketStr.equalsIgnoreCase("null")) {
                        St_Misc_MarketStr = "NA";
                    }
                }

                if(dataArray.getJSONObject(0).has("Freeze_Orchard1")) {
                    Freeze_Orchard1Str = dataArray.getJSONObject(0).getString("Freeze_Orchard1");

                    if(Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null")) {
                        Freeze_Orchard1Str = "NA";
                    }
                }

                if(dataArray.getJSONObject(0).has("NoCropData")) {
                    NoCropDataStr = dataArray.getJSONObject(0).getString("NoCropData");

                    if(NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null")) {
                        NoCropDataStr = "NA";
                    }
                }

                if(dataArray.getJSONObject(0).has("Freeze_Kharif")) {
                    Freeze_KharifStr = dataArray.getJSONObject(0).getString("Freeze_Kharif");

                    if(Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null")) {
                        Freeze_KharifStr = "NA";
                    }
                }
                if(dataArray.getJSONObject(0).has("Freeze_Rabi")) {
                    Freeze_RabiStr = dataArray.getJSONObject(0).getString("Freeze_Rabi");

                    if(Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null")) {
                        Freeze_RabiStr = "NA";
                    }
                }
                if(dataArray.getJSONObject(0).has("Freeze_Summer")) {
                    Freeze_SummerStr = dataArray.getJSONObject(0).getString("Freeze_Summer");

                    if(Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null")) {
                        Freeze_SummerStr = "NA";
                    }
                }

                // Runs only for flag "1"; the other flags just show a dialog and leave the radios
                // and submit button as they are.
                enableDisableCropInfoButton();

            } else {
                progressDialog.dismiss();
                if (jObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", jObj.getString("SuccessMsg") + "", true);
                } else {
                    Utility.showAlertDialog(this, "Info", jObj.getString("SuccessMsg") + "", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            // Submit is locked because the status could not be read, so the form state is unknown.
            submit_crop_info_btn.setEnabled(false);
            submit_crop_info_btn.setClickable(false);
            Toast.makeText(CropInfo.this, "Unable to read crop info status", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends all five answer strings as they stand, so an unanswered group goes as "". The
     * parameters are [0] the stored ppbNoStr_cr_suv_nav value, [1] to [5] the master, orchards,
     * Kharif, Rabi and Summer answers, [6] the type "CI_U", [7] the stored UserId (empty if
     * absent) and [8] the version text. The new progressDialog replaces the status one, and it is
     * this one that later handlers dismiss.
     */
    private void callUpdateOrchardCropDetails() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        UpdateCropInfo updateCropInfo = new UpdateCropInfo(CropInfo.this, 0);

        String[] param = new String[9];
        param[0] = Utility.getSharedPreferences(CropInfo.this).getString("ppbNoStr_cr_suv_nav", "");
        param[1] = radioGroupCropDataSelectionStr;
        param[2] = radioGroupOrchardsDataSelectionStr;
        param[3] = radioGroupKharif2018CropDataSelectionStr;
        param[4] = radioGroupRabi2018CropDataSelectionStr;
        param[5] = radioGroupSummer2019CropDataSelectionStr;

        param[6]="CI_U";
        param[7]=Utility.getSharedPreferences(CropInfo.this).getString("UserId","");
        param[8]=Utility.getVersionNameCode(CropInfo.this);

        updateCropInfo.execute(param);
    }

    /**
     * Flag "3" is the only success; it shows SuccessMsg, and after a delay a fresh CropInfo
     * replaces this one so that the status request runs again. Flag "2" opens the store prompt and
     * any other flag shows SuccessMsg in a dialog. A parse failure shows a toast and leaves submit
     * enabled for another try.
     */
    public void parsingUpdateCroInfoResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jObj = new JSONObject(result);

            if (jObj.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(CropInfo.this, "" + jObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // With 1500 ms total and a 1000 ms interval, the single tick is ignored and
                // onFinish fires after 1.5 seconds. The isFinishing guard keeps a screen the user
                // already left from relaunching itself.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (CropInfo.this.isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(CropInfo.this, CropInfo.class);
                        startActivity(intent);
                        finish();
                    }

                }.start();
            } else {
                progressDialog.dismiss();
                if (jObj.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(this, "Info", jObj.getString("SuccessMsg") + "", true);
                } else {
                    Utility.showAlertDialog(this, "Info", jObj.getString("SuccessMsg") + "", true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(CropInfo.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides editability from St_Misc_MarketStr. A value of "1" enables submit and leaves the
     * radios as they are. Any other value, including "NA" or "", shows the server's answers
     * read-only.
     */
    private void enableDisableCropInfoButton() {
        if(St_Misc_MarketStr.equalsIgnoreCase("1")) {
            submit_crop_info_btn.setEnabled(true);
            submit_crop_info_btn.setClickable(true);
        } else {
            // Checking a master button fires its listener: "yes" reopens and clears the four
            // groups, and "no" locks them and checks every "no". That is why the lock call is
            // repeated afterwards. Example: NoCropData "1" checks "yes", the listener reopens the
            // groups and resets their strings to "", and the second call locks them again.
            callAllOtherRadioButtonsEnableDisable(0);
            if(NoCropDataStr.equalsIgnoreCase("1")) {
                radio_btn_crop_data_yes.setChecked(true);
            } else {
                radio_btn_crop_data_no.setChecked(true);
            }
            callAllOtherRadioButtonsEnableDisable(0);
            // The master buttons are locked after being checked, so the server's answer stays as
            // shown.
            radio_btn_crop_data_yes.setEnabled(false);
            radio_btn_crop_data_yes.setClickable(false);
            radio_btn_crop_data_no.setEnabled(false);
            radio_btn_crop_data_no.setClickable(false);

            // Follow-up buttons are checked while disabled; setChecked still works, and each
            // group's listener sets its answer string to match. For example, Freeze_Kharif "1"
            // gives "1", while "NA" gives "0".
            if(Freeze_Orchard1Str.equalsIgnoreCase("1")) {
                radio_btn_orchards_data_yes.setChecked(true);
            } else {
                radio_btn_orchards_data_no.setChecked(true);
            }

            if(Freeze_KharifStr.equalsIgnoreCase("1")) {
                radio_btn_kharif_2018_crop_data_yes.setChecked(true);
            } else {
                radio_btn_kharif_2018_crop_data_no.setChecked(true);
            }

            if(Freeze_RabiStr.equalsIgnoreCase("1")) {
                radio_btn_rabi_2018_crop_data_yes.setChecked(true);
            } else {
                radio_btn_rabi_2018_crop_data_no.setChecked(true);
            }

            if(Freeze_SummerStr.equalsIgnoreCase("1")) {
                radio_btn_summer_2019crop_data_yes.setChecked(true);
            } else {
                radio_btn_summer_2019crop_data_no.setChecked(true);
            }

            // Submit is disabled and greyed out because a read-only form has nothing to send.
            submit_crop_info_btn.setEnabled(false);
            submit_crop_info_btn.setClickable(false);
            submit_crop_info_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            submit_crop_info_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }
    }



    /**
     * Each tab except the current one opens its screen and finishes this one, and the crop-info
     * tab does nothing. The submit button sends the current answers.
     */
    @Override
    public void onClick(View v) {

        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(CropInfo.this, FarmerDetails.class));
            finish();
        }

        if (v == land_details_tab_btn) {
            startActivity(new Intent(CropInfo.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }

        if (v == crop_info_tab_btn) {
        }

        if (v == crop_details_tab_btn) {
            startActivity(new Intent(CropInfo.this, CropDetails1Orchards.class));
            finish();
        }

        if (v == other_crop_details_tab_btn) {
            startActivity(new Intent(CropInfo.this, OtherCrops1BorderPlantation.class));
            finish();
        }

        if (v == misc_details_tab_btn) {
            startActivity(new Intent(CropInfo.this, Misc1FarmMachinary.class));
            finish();
        }

        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(CropInfo.this, FinalFreeze.class));
            finish();
        }
        if (v == submit_crop_info_btn) {
            callUpdateOrchardCropDetails();
        }


    }

    /**
     * progressDialog is created during onCreate, so it already exists whenever onPause or
     * onDestroy runs. Dismissing it here keeps the dialog from staying attached to a window that
     * is going away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }

    /**
     * Failure path that takes a message: it closes whichever spinner is current and shows the
     * message as a toast.
     */
    public void onError(String result) {
        progressDialog.dismiss();
        Toast.makeText(CropInfo.this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back first closes the crop-survey drawer if it is open. Otherwise it runs the default
     * handling, opens the navigation menu and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.crop_survey_drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            startActivity(new Intent(CropInfo.this, CropSurveyNavigationMenu.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and Home key presses are consumed here: they open the navigation menu, finish this
        // screen, and return true so the default key handling is skipped. Other keys go to the
        // default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(CropInfo.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
