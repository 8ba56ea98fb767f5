/*
 * Edits and submits two values for one farmer, identified by the ppb number kept in shared
 * preferences: a free-text weekly shandies name and a market code chosen from a searchable
 * spinner. Loading runs as a chain. A status request first gates the screen on the crop-details
 * flag; then the market spinner is filled from the local database; then a second request fetches
 * any saved values to prefill the form. The getMarketMstDataVal field switches between those two
 * stages, and the single progressDialog field holds the most recently created dialog, which every
 * parse, error and lifecycle method dismisses. Submitting sends the form values and, on success,
 * restarts this same screen so the chain runs again, while tabs, radio options, the back image and
 * the back key move to other survey screens by starting them and finishing this one.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateCropPropDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the tab buttons and the submit button all share the
 * onClick method below.
 */
public class Misc4CropProposal extends AppCompatActivity implements View.OnClickListener{


    private TextView headerid;
    private ImageView backImgView;

    /**
     * Tab strip linking the survey screens; bound in initializeTabButtons and handled in onClick.
     */
    private Button farmer_details_tab_btn,land_details_tab_btn,crop_info_tab_btn,crop_details_tab_btn ;
    private Button other_crop_details_tab_btn,
            misc_details_tab_btn,final_freeze_tab_btn;

    private RadioGroup radioGroupMiscDetails;
    /**
     * One option per miscellaneous section; the crop proposal option stands for this screen and is
     * pre-checked.
     */
    private RadioButton radio_btn_misc_farm_machinery,radio_btn_misc_crop_loan_insurance,radio_btn_misc_marketing,
            radio_btn_misc_crop_proposal,radio_btn_misc_other_details;

    /**
     * Its positions line up one-to-one with marketinNameList and marketinCodeList.
     */
    private SearchableSpinner searchable_controlled_market_name_misc_spin;
    private EditText name_of_the_nearby_weekly_shandies_edt;

    /**
     * Enabled or disabled by the status response, according to the machinery flag.
     */
    private Button submit_misc_crop_proposal_btn;

    /**
     * Holds only the dialog created most recently; each request replaces it with a new one.
     */
    private ProgressDialog progressDialog;
    private static final String TAG = "Misc4CropProposal";

    /**
     * Set to the label of the checked radio option by the change listener.
     */
    private String radioGroupMiscDetailsStr="";

    /**
     * Passed unchanged as the second constructor argument of every web-service task created here.
     */
    int activityVal=24;

    /**
     * Local database, read to build the market spinner.
     */
    private DatabaseHelper db;



    /**
     * Status flags from the first Data element of the status response. An empty or literal "null"
     * value becomes "NA", and a missing key leaves the previous value, which starts as an empty
     * string.
     */
    private String St_Misc_MachnryStr="",St_BasicDataStr="",St_LandDtlsStr="",St_CropDtlsStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout picks it up.
        setTheme(R.style.CropSurveyTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_survey_misc_crop_proposal);

        db = new DatabaseHelper(getApplicationContext());

        // Also starts the network loading chain, so progressDialog is non-null from the end of
        // onCreate onward.
        initializeViews();

    }

    private void initializeViews()
    {

        headerid=(TextView)findViewById(R.id.headerid);
        // Header shows the fixed label followed by the mob_version string resource.
        headerid.setText("Miscellaneous "+getResources().getString(R.string.mob_version));

        backImgView=(ImageView)findViewById(R.id.back_btn);
        // The on-screen back image goes to the navigation menu and finishes, as the back key does.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Misc4CropProposal.this, CropSurveyNavigationMenu.class));
                finish();
            }
        });


        searchable_controlled_market_name_misc_spin = (SearchableSpinner) findViewById(R.id.controlled_market_name_misc_spin);
        name_of_the_nearby_weekly_shandies_edt = (EditText) findViewById(R.id.name_of_the_nearby_weekly_shandies_edt);


        submit_misc_crop_proposal_btn = (Button) findViewById(R.id.submit_misc_crop_proposal_btn);
        submit_misc_crop_proposal_btn.setOnClickListener(this);

        // Tab buttons, including the submit listener's shared onClick, are bound before any
        // response can arrive.
        initializeTabButtons();

        addMiscOtherDetailsRadioGroup();


        // Started last, after the submit button, spinner and text field are assigned, because the
        // response handlers use all three.
        callGetStatusForCropInfoJSON();




    }



//**********************************Radio Group***********************************************
    private void addMiscOtherDetailsRadioGroup()
    {

        // Each option other than crop proposal opens its own screen and finishes this one.
        radioGroupMiscDetails=(RadioGroup)findViewById(R.id.radioGroupMiscDetails);
        radio_btn_misc_farm_machinery=(RadioButton)findViewById(R.id.radio_btn_misc_farm_machinery);
        radio_btn_misc_crop_loan_insurance=(RadioButton)findViewById(R.id.radio_btn_misc_crop_loan_insurance);
        radio_btn_misc_marketing=(RadioButton)findViewById(R.id.radio_btn_misc_marketing);
        radio_btn_misc_crop_proposal=(RadioButton)findViewById(R.id.radio_btn_misc_crop_proposal);
        radio_btn_misc_other_details=(RadioButton)findViewById(R.id.radio_btn_misc_other_details);


        // Checked before the listener is attached, so this call does not fire onCheckedChanged and
        // does not navigate away at startup.
        radio_btn_misc_crop_proposal.setChecked(true);



        radioGroupMiscDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                switch (radioGroupMiscDetails.getCheckedRadioButtonId())
                {

                    case R.id.radio_btn_misc_farm_machinery:
                        radioGroupMiscDetailsStr = radio_btn_misc_farm_machinery.getText().toString();
                        startActivity(new Intent(Misc4CropProposal.this,Misc1FarmMachinary.class));
                        finish();
                        break;

                    case R.id.radio_btn_misc_crop_loan_insurance:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_loan_insurance.getText().toString();
                        startActivity(new Intent(Misc4CropProposal.this,Misc2CropLoanInsurance.class));
                        finish();
                        break;
                    case R.id.radio_btn_misc_marketing:
                        radioGroupMiscDetailsStr = radio_btn_misc_marketing.getText().toString();
                        startActivity(new Intent(Misc4CropProposal.this,Misc3Marketing.class));
                        finish();
                        break;
                    // Selecting this screen's own option only records its label; there is no
                    // navigation.
                    case R.id.radio_btn_misc_crop_proposal:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_proposal.getText().toString();
                        break;

                    case R.id.radio_btn_misc_other_details:
                        radioGroupMiscDetailsStr = radio_btn_misc_other_details.getText().toString();
                        startActivity(new Intent(Misc4CropProposal.this,Misc5OtherDetails.class));
                        finish();
                        break;
                    default:
                        break;

                }

            }
        });


    }









    /**
     * Shows a non-cancelable spinner dialog and schedules the status request with three arguments:
     * the ppb number from shared preferences (empty when unset), the literal "ALL_ST" and the app
     * version code.
     */
    private void callGetStatusForCropInfoJSON()
    {


        progressDialog = new ProgressDialog(Misc4CropProposal.this ,R.style.MyAlertDialogStyle);

        progressDialog.setMessage("Getting Crop Info Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();


        // The status request runs in onFinish, about one second after the dialog is shown, unless
        // the screen is finishing by then. onTick does nothing. The dialog is dismissed when the
        // response is parsed, on error, or when the activity pauses.
        CountDownTimer cTimer =
                new CountDownTimer(1000, 1000)
                {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish()
                    {
                        if (Misc4CropProposal.this.isFinishing()) {
                            return;
                        }
                        new GetStatusForCropInfoJSON(Misc4CropProposal.this,activityVal).execute(new String[]{Utility.getSharedPreferences(Misc4CropProposal.this).getString("ppbNoStr_cr_suv_nav", ""),
                                "ALL_ST", Utility.getVersionNameCode(Misc4CropProposal.this)});

                    }
                };
        cTimer.start();



    }

    /**
     * Parsing GetStatusForCropInfoJSON Response...
     */
    public void parsingGetStatusForCropInfoJSONResp(String jsonResp)
    {

        // Handles the raw JSON of the status request. The dialog is closed first, so every outcome
        // below, including a parse exception, leaves it closed.
        progressDialog.dismiss();

        try
        {

            JSONObject jsonRespObj = new JSONObject(jsonResp);

            // SuccessFlag "1" means Data follows, "2" leads to the Play Store alert, and any other
            // value shows SuccessMsg in an info alert.
            String statusFlag = jsonRespObj.getString("SuccessFlag");

            if(statusFlag.equalsIgnoreCase("1"))
            {

                // Data is read as a string and parsed again. This works whether the server sends a
                // JSON array or an array encoded inside a string.
                JSONArray dataJSONArr = new JSONArray(jsonRespObj.getString("Data"));



                // Each of the four keys is optional.
                if(dataJSONArr.getJSONObject(0).has("St_Misc_Machnry"))
                {
                    St_Misc_MachnryStr = dataJSONArr.getJSONObject(0).getString("St_Misc_Machnry");
                    if(St_Misc_MachnryStr.equalsIgnoreCase("") || St_Misc_MachnryStr.equalsIgnoreCase("null"))
                    {
                        St_Misc_MachnryStr = "NA";
                    }

                }

                if(dataJSONArr.getJSONObject(0).has("St_BasicData"))
                {
                    St_BasicDataStr = dataJSONArr.getJSONObject(0).getString("St_BasicData");
                    if(St_BasicDataStr.equalsIgnoreCase("") || St_BasicDataStr.equalsIgnoreCase("null"))
                    {
                        St_BasicDataStr = "NA";
                    }

                }

                if(dataJSONArr.getJSONObject(0).has("St_LandDtls"))
                {
                    St_LandDtlsStr = dataJSONArr.getJSONObject(0).getString("St_LandDtls");
                    if(St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null"))
                    {
                        St_LandDtlsStr = "NA";
                    }

                }

                if(dataJSONArr.getJSONObject(0).has("St_CropDtls"))
                {
                    St_CropDtlsStr = dataJSONArr.getJSONObject(0).getString("St_CropDtls");
                    if(St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null"))

                    {
                        St_CropDtlsStr = "NA";
                    }

                }

                // Only the first Data element is read. An empty array throws here and lands in the
                // catch, which dismisses the dialog and shows a short message. Crop details must be "true"
                // before this screen loads anything; otherwise the user is sent to
                // CropDetails1Orchards.
                if(St_CropDtlsStr.equalsIgnoreCase("true"))
                {

                    // When the machinery flag is "true", the submit button is locked and greyed;
                    // the spinner and saved data still load either way.
                    if(St_Misc_MachnryStr.equalsIgnoreCase("true"))
                    {
                        submit_misc_crop_proposal_btn.setEnabled(false);
                        submit_misc_crop_proposal_btn.setClickable(false);

                        submit_misc_crop_proposal_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_misc_crop_proposal_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));

                        // Resetting to 0 makes callGetMiscDataJson build the spinner first rather
                        // than fetch saved data.
                        getMarketMstDataVal= 0 ;

                        callGetMiscDataJson();

                    }else
                    {
                        // Re-enabled explicitly, so the button state always follows the latest
                        // flag.
                        submit_misc_crop_proposal_btn.setEnabled(true);
                        submit_misc_crop_proposal_btn.setClickable(true);

                        getMarketMstDataVal= 0 ;

                        callGetMiscDataJson();

                    }


                }else
                {

                    // Taken whenever crop details are not "true", including "NA" or a missing key.
                    // Neither the spinner nor the saved data are loaded.
                    Utility.callCustomAnotherActivityAlert(Misc4CropProposal.this, CropDetails1Orchards.class,"Kindly Freeze the Crop Details");


                }



            }else
            {
                progressDialog.dismiss();
                if(jsonRespObj.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(Misc4CropProposal.this, "Info", "" + jsonRespObj.getString("SuccessMsg"), true);
                }else
                {
                    Utility.showAlertDialog(Misc4CropProposal.this, "Info", "" + jsonRespObj.getString("SuccessMsg"), true);
                }
            }




        } catch (Exception e)
        {
            // Reached on malformed JSON, a missing SuccessFlag or Data, or an empty Data array.
            progressDialog.dismiss();
            Toast.makeText(Misc4CropProposal.this, "Unable to load data. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stage switch shared by callGetMiscDataJson and parsingGetMiscDataJSONResp. A value of 0
     * means the spinner has not been built yet; 1 means it has, and saved data is the next
     * request.
     */
    private int getMarketMstDataVal=0;

    /**
     * First call fills the market spinner; the next one fetches the saved crop proposal data.
     */
    private void callGetMiscDataJson()
    {


        // Stage 0 builds the spinner from the database without a request. That method sets the
        // stage to 1 and calls back here, so a single call from the status handler ends in the
        // network branch below.
        if(getMarketMstDataVal == 0)
        {

            marketingMstSpinnerValuesList();

        }else
        {

            progressDialog = new ProgressDialog(Misc4CropProposal.this ,R.style.MyAlertDialogStyle);

            progressDialog.setMessage("Getting Data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();


            CountDownTimer cTimer =
                    new CountDownTimer(1000, 1000)
                    {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish()
                        {
                            if (Misc4CropProposal.this.isFinishing()) {
                                return;
                            }

                            // The stage is read again when the timer fires. In the chain shown it
                            // is 1 by then, so "CRP" is sent; "MKR" goes only if the stage is back
                            // at 0 by the time the one-second wait ends.
                            String softCodeStr = "MKR";

                            if(getMarketMstDataVal == 0)
                            {
                                softCodeStr = "MKR";
                            }else
                            {
                                softCodeStr = "CRP";
                            }

                            // Arguments, in order: the ppb number, the literal "0", the soft code
                            // and the version code.
                            new GetMiscDataJSON(Misc4CropProposal.this,activityVal).execute(new String[]{Utility.getSharedPreferences(Misc4CropProposal.this).getString("ppbNoStr_cr_suv_nav", ""),
                                    "0", softCodeStr, Utility.getVersionNameCode(Misc4CropProposal.this)});

                        }
                    };
            cTimer.start();

        }




    }

    /**
     * Parsing GetMiscDataJSON Response...
     */
    public void parsingGetMiscDataJSONResp(String jsonResp)
    {

        // The branch taken below depends on the stage field, not on anything in the response.
        // Closing the dialog first means every outcome leaves it closed.
        progressDialog.dismiss();

        try
        {

            JSONObject jsonRespObj = new JSONObject(jsonResp);

            String statusFlag = jsonRespObj.getString("SuccessFlag");

            if(statusFlag.equalsIgnoreCase("1"))
            {

                JSONArray dataJSONArr = new JSONArray(jsonRespObj.getString("Data"));



                // Stage 1 holds saved values for this farmer. Only the first Data element is read,
                // and the form is filled only when its Flag is "1"; otherwise the form keeps its
                // current contents.
                if(getMarketMstDataVal == 1)
                {

                    String FlagStr = "";

                    if(dataJSONArr.getJSONObject(0).has("Flag"))
                    {
                        FlagStr = dataJSONArr.getJSONObject(0).getString("Flag");
                        // Here, and for every field below, an empty or literal "null" string
                        // becomes "", so the form never shows the text "null".
                        if(FlagStr.equalsIgnoreCase("") || FlagStr.equalsIgnoreCase("null"))
                        {
                            FlagStr = "";
                        }

                    }

                    if(FlagStr.length() > 0 && FlagStr.equalsIgnoreCase("1"))
                    {
                        if(dataJSONArr.getJSONObject(0).has("P_CropCode"))
                        {
                            P_CropCodeStr = dataJSONArr.getJSONObject(0).getString("P_CropCode");
                            if(P_CropCodeStr.equalsIgnoreCase("") || P_CropCodeStr.equalsIgnoreCase("null"))
                            {
                                P_CropCodeStr = "";
                            }

                        }

                        if(dataJSONArr.getJSONObject(0).has("SurveyNo"))
                        {
                            SurveyNoStr = dataJSONArr.getJSONObject(0).getString("SurveyNo");
                            if(SurveyNoStr.equalsIgnoreCase("") || SurveyNoStr.equalsIgnoreCase("null"))
                            {
                                SurveyNoStr = "";
                            }

                        }

                        if(dataJSONArr.getJSONObject(0).has("P_Acres"))
                        {
                            P_AcresStr = dataJSONArr.getJSONObject(0).getString("P_Acres");
                            if(P_AcresStr.equalsIgnoreCase("") || P_AcresStr.equalsIgnoreCase("null"))
                            {
                                P_AcresStr = "";
                            }

                        }

                        if(dataJSONArr.getJSONObject(0).has("P_Guntas"))
                        {
                            P_GuntasStr = dataJSONArr.getJSONObject(0).getString("P_Guntas");
                            if(P_GuntasStr.equalsIgnoreCase("") || P_GuntasStr.equalsIgnoreCase("null"))
                            {
                                P_GuntasStr = "";
                            }

                        }

                        if(dataJSONArr.getJSONObject(0).has("O_CropCode"))
                        {
                            O_CropCodeStr = dataJSONArr.getJSONObject(0).getString("O_CropCode");
                            if(O_CropCodeStr.equalsIgnoreCase("") || O_CropCodeStr.equalsIgnoreCase("null"))
                            {
                                O_CropCodeStr = "";
                            }

                        }

                        if(dataJSONArr.getJSONObject(0).has("weekly_shandies"))
                        {
                            weekly_shandiesStr = dataJSONArr.getJSONObject(0).getString("weekly_shandies");
                            if(weekly_shandiesStr.equalsIgnoreCase("") || weekly_shandiesStr.equalsIgnoreCase("null"))
                            {
                                weekly_shandiesStr = "";
                            }

                        }

                        if(dataJSONArr.getJSONObject(0).has("Reg_Market"))
                        {
                            Reg_MarketStr = dataJSONArr.getJSONObject(0).getString("Reg_Market");
                            if(Reg_MarketStr.equalsIgnoreCase("") || Reg_MarketStr.equalsIgnoreCase("null"))
                            {
                                Reg_MarketStr = "";
                            }

                        }

                        // Keys missing from the response keep the values from any earlier response
                        // (initially empty) before the form is filled.
                        setMiscCroProposal();

                    }

                }else
                {
                    // Stage 0 handles a market list response. Each element must carry MarketCode
                    // and MarketName, or getString throws and the catch only closes the dialog.
                    marketingMstGetCropMiscDataBeanJSONS = new ArrayList<MarketingMstGetCropMiscData>();
                    marketingMstGetCropMiscDataBeanJSONS.clear();

                    for (int i = 0; i < dataJSONArr.length(); i++)
                    {

                        MarketingMstGetCropMiscData marketingMstGetCropMiscData;
                        marketingMstGetCropMiscData = new MarketingMstGetCropMiscData("" + dataJSONArr.getJSONObject(i).getString("MarketCode"),
                                "" + dataJSONArr.getJSONObject(i).getString("MarketName"));

                        marketingMstGetCropMiscDataBeanJSONS.add(marketingMstGetCropMiscData);

                    }

                    // The spinner is then rebuilt from the database table, which reassigns this
                    // list with the stored rows. The stage also moves to 1, which triggers the
                    // saved-data request.
                    marketingMstSpinnerValuesList();

                }


            }else
            {
                progressDialog.dismiss();
                // Flag "0" and any other unmatched flag end with the dialog closed and no message
                // shown.
                if(jsonRespObj.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(Misc4CropProposal.this, "Info", "" + jsonRespObj.getString("SuccessMsg"), true);
                }else if(jsonRespObj.getString("SuccessFlag").equalsIgnoreCase("0"))
                {
                }
            }




        } catch (Exception e)
        {
            // Unlike the status handler, failures here show no message. The form stays as it was,
            // and submit keeps the state set by the status response.
            progressDialog.dismiss();
        }

    }

    /**
     * Saved values from the stage 1 response; of these, only weekly_shandiesStr and Reg_MarketStr
     * are written to the form, in setMiscCroProposal.
     */
    String P_CropCodeStr = "",SurveyNoStr = "",P_AcresStr = "",P_GuntasStr = "",O_CropCodeStr = "",weekly_shandiesStr = "",Reg_MarketStr = "";
    /**
     * Parallel lists: index i in both refers to the same market, and index 0 is the "Select"
     * placeholder.
     */
    private List<String> marketinNameList;
    private List<String> marketinCodeList;

    /**
     * Reassigned both by the stage 0 parse and by the database read in
     * marketingMstSpinnerValuesList.
     */
    private List<MarketingMstGetCropMiscData> marketingMstGetCropMiscDataBeanJSONS = new ArrayList<>();


    /**
     * Builds the spinner from the markets stored in the local database, then advances the stage
     * and continues the chain. Example: stored markets A (code "11") and B (code "12") give names
     * [Select, A, B] and codes ["0", "11", "12"].
     */
    private void marketingMstSpinnerValuesList() {

        marketinNameList = new ArrayList<String>();
        marketinCodeList = new ArrayList<String>();

        marketinNameList.add("Select");
        // The placeholder's code "0" sits at index 0 so both lists stay aligned with the spinner
        // positions.
        marketinCodeList.add("0");


        // The list becomes whatever the database holds; an empty table leaves only the placeholder
        // in the spinner.
        marketingMstGetCropMiscDataBeanJSONS = db.getAllCC_MarketingMstGetCropMiscDataData();


        for (int i = 0; i < marketingMstGetCropMiscDataBeanJSONS.size(); i++)
        {

            marketinNameList.add(marketingMstGetCropMiscDataBeanJSONS.get(i).getMarketName());
            marketinCodeList.add(marketingMstGetCropMiscDataBeanJSONS.get(i).getMarketCode());

        }


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapterMarketNames = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, marketinNameList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only the closed spinner's text is set to size 16; drop-down rows keep the
                // default style.
                View v = super.getView(position, convertView, parent);


                ((TextView) v).setTextSize(16);

                return v;
            }
        };
        // Drop down layout style - list view with radio button
        dataAdapterMarketNames.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // attaching data adapter to spinner
        searchable_controlled_market_name_misc_spin.setAdapter(dataAdapterMarketNames);
        searchable_controlled_market_name_misc_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Selecting from the searchable list closes any open keyboard.
                Utility.callHideKeyBoard(Misc4CropProposal.this);

                searchable_controlled_market_name_misc_spinPostion = position;

                // Position 0 is the placeholder and maps to an empty code. With the example lists,
                // position 2 gives "12".
                if (searchable_controlled_market_name_misc_spinPostion > 0)
                {

                    searchable_controlled_market_name_misc_spinSelectedMarketingCode = marketinCodeList.get(searchable_controlled_market_name_misc_spinPostion);

                } else {
                    searchable_controlled_market_name_misc_spinSelectedMarketingCode = "";
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Set only after the adapter and code list exist, because the saved-data response calls
        // setMiscCroProposal, which looks the code up in marketinCodeList.
        getMarketMstDataVal = 1;

        callGetMiscDataJson();

    }



    /**
     * Fills the form from the saved values. The market code becomes a spinner position through
     * marketinCodeList, so with the example lists a Reg_Market of "12" selects position 2.
     */
    private void setMiscCroProposal()
    {
        name_of_the_nearby_weekly_shandies_edt.setText(weekly_shandiesStr);
        if(Reg_MarketStr.length() > 0 )
        {
            searchable_controlled_market_name_misc_spin.setSelection(marketinCodeList.indexOf(Reg_MarketStr));
        }

    }
    /**
     * Last position reported by the spinner listener; 0 means the placeholder.
     */
    private int searchable_controlled_market_name_misc_spinPostion = 0;

    /**
     * Code sent on submit; it stays empty until a real market is chosen.
     */
    private String searchable_controlled_market_name_misc_spinSelectedMarketingCode="";

    /**
     * Sends, in order: the ppb number, the trimmed shandies text, the selected market code (empty
     * for the placeholder), the UserId from shared preferences (empty when unset) and the version
     * code. Unlike the loading requests, it runs at once without a timer delay.
     */
    private void callUpdateCropPropDetails()
    {

        progressDialog = new ProgressDialog(Misc4CropProposal.this ,R.style.MyAlertDialogStyle);

        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();




        new UpdateCropPropDetails(Misc4CropProposal.this,activityVal).execute(new String[]{Utility.getSharedPreferences(Misc4CropProposal.this).getString("ppbNoStr_cr_suv_nav", ""), name_of_the_nearby_weekly_shandies_edt.getText().toString().trim(),
                searchable_controlled_market_name_misc_spinSelectedMarketingCode,Utility.getSharedPreferences(Misc4CropProposal.this).getString("UserId",""),Utility.getVersionNameCode(Misc4CropProposal.this)});



    }

    /**
     * Parsing callUpdateCropPropDetails Response...
     */
    public void parsingUpdateCropPropDetailsResp(String jsonResp) {

        // Closed before parsing, so each outcome below leaves it closed.
        progressDialog.dismiss();

        try {

            JSONObject jsonRespObj = new JSONObject(jsonResp);


            String statusFlag = jsonRespObj.getString("SuccessFlag");


            // This service reports success with SuccessFlag "3", not "1" as in the loading
            // responses.
            if(statusFlag.equalsIgnoreCase("3"))
            {

                progressDialog.dismiss();


                Toast.makeText(Misc4CropProposal.this, "" + jsonRespObj.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                // The toast is shown first. After 1.5 seconds a new instance of this screen
                // replaces the current one, so the status and saved-data chain runs again and the
                // submit button follows the new flags.
                CountDownTimer cTimer = new CountDownTimer(1500,1000)
                {
                    public void onTick(long millisUntilFinished)
                    {
                    }
                    public void onFinish()
                    {
                        // Skips the restart when the screen is already finishing.
                        if (Misc4CropProposal.this.isFinishing()) {
                            return;
                        }

                        Intent mainIntent = new Intent(Misc4CropProposal.this, Misc4CropProposal.class);
                        startActivity(mainIntent);
                        finish();


                    }
                };
                cTimer.start();

            }else
            {
                progressDialog.dismiss();
                // Flag "2" leads to the Play Store alert; any other non-success flag shows
                // SuccessMsg in an info alert.
                if(jsonRespObj.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(Misc4CropProposal.this, "Info", "" + jsonRespObj.getString("SuccessMsg"), true);
                }else
                {
                    Utility.showAlertDialog(Misc4CropProposal.this, "Info", "" + jsonRespObj.getString("SuccessMsg"), true);
                }
            }




        } catch (Exception e)
        {
            progressDialog.dismiss();
            // Reached on malformed JSON or a missing SuccessFlag or SuccessMsg, even though the
            // request itself may have completed on the server.
            Toast.makeText(Misc4CropProposal.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }








    /**
     * Binds every tab to the shared onClick and marks the current tab with the white_biscuit
     * colour.
     */
    private void initializeTabButtons()
    {

        farmer_details_tab_btn=(Button)findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn=(Button)findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn=(Button)findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn=(Button)findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn=(Button)findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn=(Button)findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn=(Button)findViewById(R.id.crop_info_tab_btn);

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
     * Onclick Listener for all widgets will be implemented here...
     */
    @Override
    public void onClick(View clickedView)
    {

        // Independent if-tests rather than else-if; a view matches at most one branch. The misc
        // tab has no branch, so tapping the current tab does nothing.
        if(clickedView==farmer_details_tab_btn)
        {

            startActivity(new Intent(Misc4CropProposal.this, FarmerDetails.class));
            finish();

        }

        if(clickedView==land_details_tab_btn)
        {

            startActivity(new Intent(Misc4CropProposal.this, LandDetailsCultivationAndIrrigation.class));
            finish();

        }

        if(clickedView==crop_info_tab_btn)
        {

            startActivity(new Intent(Misc4CropProposal.this, CropInfo.class));
            finish();

        }

        if(clickedView==crop_details_tab_btn)
        {

            startActivity(new Intent(Misc4CropProposal.this, CropDetails1Orchards.class));
            finish();

        }

        if(clickedView==other_crop_details_tab_btn)
        {

            startActivity(new Intent(Misc4CropProposal.this, OtherCrops1BorderPlantation.class));
            finish();

        }


        if(clickedView==final_freeze_tab_btn)
        {

            startActivity(new Intent(Misc4CropProposal.this, FinalFreeze.class));
            finish();

        }

        // Only reached while the button is enabled; the status handler disables it when the
        // machinery flag is "true".
        if(clickedView == submit_misc_crop_proposal_btn)
        {


            callUpdateCropPropDetails();


        }

    }


    @Override
    protected void onPause()
    {

        super.onPause();

        // The pending CountDownTimers are not cancelled here. They only stop when the activity is
        // finishing, so a request can still be sent after this dialog is closed.
        progressDialog.dismiss();


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


        // Closes whichever dialog was created last, so no dialog outlives the activity window.
        progressDialog.dismiss();
    }

    @SuppressWarnings("deprecation")
    public void onError(String errorMsg)
    {

        // Closes the current dialog, so an error during any of the three requests ends the wait,
        // then shows the message as a short toast.
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the navigation menu is then started and this
        // screen finished.
        super.onBackPressed();

        startActivity(new Intent(Misc4CropProposal.this, CropSurveyNavigationMenu.class));
        finish();


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both open the navigation menu and finish this screen, and the key is
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

            startActivity(new Intent(Misc4CropProposal.this, CropSurveyNavigationMenu.class));
            finish();
            return true;

        }

        // Keys other than Back and Home keep the default handling.
        return super.onKeyDown(keyCode, event);
    }


}
