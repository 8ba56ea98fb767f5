/*
 * Screen where four sections of one crop survey record (farmer, land, crop, miscellaneous) are
 * frozen or rolled back through a web service, keyed by a number read from shared preferences. On
 * start it requests every section status, disables each freeze button whose status is "true", and
 * returns to the navigation menu once four are frozen. A freeze or rollback click stores a flag
 * code in flagStr and submits it. A reply with flag "3" reopens this screen after half a second so
 * the buttons show the new state. Both requests share one progressDialog field, which the response
 * handlers and onError dismiss.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.FreezDetailsJsonResp;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinalFreeze extends AppCompatActivity implements View.OnClickListener {

    private String TAG = FinalFreeze.class.getSimpleName();
    private DatabaseHelper db;
    private ImageView backImgView;
    private Button farmer_details_tab_btn;
    private Button land_details_tab_btn;
    private Button crop_details_tab_btn;
    private Button other_crop_details_tab_btn;
    private Button misc_details_tab_btn;
    private Button final_freeze_tab_btn;
    private Button crop_info_tab_btn;

    private Button freeze_farmer_details_crop_details_btn;
    private Button rollback_farmer_details_crop_details_btn;
    private Button freeze_land_details_crop_details_btn;
    private Button rollback_land_details_crop_details_btn;
    private Button freeze_crop_details_crop_details_btn;
    private Button rollback_crop_details_crop_details_btn;
    private Button freeze_miscellaneous_details_crop_details_btn;
    private Button rollback_miscellaneous_details_crop_details_btn;
    private Button rollback_no_crop_details_crop_details_btn;

    /**
     * Passed unchanged as the second constructor argument to both the status task and the freeze
     * task.
     */
    private int activityVal = 111;
    /**
     * Status values for the four sections. Each starts as "" and is set only when the status reply
     * carries its key; an empty or literal "null" value becomes "NA". Only "true" (any case)
     * counts as frozen.
     */
    private String St_BasicDataStr = "";
    private String St_LandDtlsStr = "";
    private String St_CropDtlsStr = "";
    private String St_Misc_MachnryStr = "";
    private ProgressDialog progressDialog;
    /**
     * Number of freeze buttons found frozen in this instance. It is never reset, so it counts from
     * zero only because each reload starts a new activity.
     */
    private int allBtnsFreezedVal = 0;
    /**
     * Set by onClick just before callFreezeDetails reads it, so it always holds the code of the
     * last pressed freeze or rollback button.
     */
    private String flagStr = "";
    /**
     * Kept in a field so onDestroy can cancel a pending reload.
     */
    private CountDownTimer reloadTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout uses it.
        setTheme(R.style.CropSurveyTheme);
        setContentView(R.layout.activity_crop_survey_final_freeze);
        // The helper is created here but not used anywhere else in this class.
        db = new DatabaseHelper(FinalFreeze.this);
        initializeViews();
    }

    /**
     * Binds the back image, tabs and the nine freeze/rollback buttons, then starts the status
     * request. Listeners are attached first, so the buttons are ready when the status reply
     * adjusts them.
     */
    private void initializeViews() {

        backImgView = findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for the menu and finishes, so this screen is not left on the back stack.
                Intent goToBack = new Intent(FinalFreeze.this, CropSurveyNavigationMenu.class);
                startActivity(goToBack);
                finish();
            }
        });

        initializeTabButtons();

        freeze_farmer_details_crop_details_btn = findViewById(R.id.freeze_farmer_details_crop_details_btn);
        rollback_farmer_details_crop_details_btn = findViewById(R.id.rollback_farmer_details_crop_details_btn);

        freeze_land_details_crop_details_btn = findViewById(R.id.freeze_land_details_crop_details_btn);
        rollback_land_details_crop_details_btn = findViewById(R.id.rollback_land_details_crop_details_btn);

        freeze_crop_details_crop_details_btn = findViewById(R.id.freeze_crop_details_crop_details_btn);
        rollback_crop_details_crop_details_btn = findViewById(R.id.rollback_crop_details_crop_details_btn);

        freeze_miscellaneous_details_crop_details_btn = findViewById(R.id.freeze_miscellaneous_details_crop_details_btn);
        rollback_miscellaneous_details_crop_details_btn = findViewById(R.id.rollback_miscellaneous_details_crop_details_btn);

        rollback_no_crop_details_crop_details_btn = findViewById(R.id.rollback_no_crop_details_crop_details_btn);

        freeze_farmer_details_crop_details_btn.setOnClickListener(FinalFreeze.this);
        rollback_farmer_details_crop_details_btn.setOnClickListener(FinalFreeze.this);

        freeze_land_details_crop_details_btn.setOnClickListener(FinalFreeze.this);
        rollback_land_details_crop_details_btn.setOnClickListener(FinalFreeze.this);

        freeze_crop_details_crop_details_btn.setOnClickListener(FinalFreeze.this);
        rollback_crop_details_crop_details_btn.setOnClickListener(FinalFreeze.this);

        freeze_miscellaneous_details_crop_details_btn.setOnClickListener(FinalFreeze.this);
        rollback_miscellaneous_details_crop_details_btn.setOnClickListener(FinalFreeze.this);

        rollback_no_crop_details_crop_details_btn.setOnClickListener(FinalFreeze.this);

        callGetStatusForFinalFreezeJson();
    }


    private void initializeTabButtons() {

        farmer_details_tab_btn = findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = findViewById(R.id.final_freeze_tab_btn);
        final_freeze_tab_btn.setOnClickListener(FinalFreeze.this);
        crop_info_tab_btn = findViewById(R.id.crop_info_tab_btn);
        crop_info_tab_btn.setOnClickListener(FinalFreeze.this);

        farmer_details_tab_btn.setOnClickListener(FinalFreeze.this);
        land_details_tab_btn.setOnClickListener(FinalFreeze.this);
        crop_details_tab_btn.setOnClickListener(FinalFreeze.this);
        other_crop_details_tab_btn.setOnClickListener(FinalFreeze.this);
        misc_details_tab_btn.setOnClickListener(FinalFreeze.this);

        // Highlights this screen's own tab so it stands out from the other tab buttons.
        final_freeze_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));

    }

    @Override
    public void onClick(View view) {

        if (view == farmer_details_tab_btn) {
            Intent farmerDetailsIntent = new Intent(FinalFreeze.this, FarmerDetails.class);
            startActivity(farmerDetailsIntent);
            finish();
        }

        if (view == land_details_tab_btn) {
            Intent landdetailscultivationandirrigationIntent = new Intent(FinalFreeze.this, LandDetailsCultivationAndIrrigation.class);
            startActivity(landdetailscultivationandirrigationIntent);
            finish();
        }

        if (view == crop_info_tab_btn) {
            Intent cropInfoIntent = new Intent(FinalFreeze.this, CropInfo.class);
            startActivity(cropInfoIntent);
            finish();
        }

        if (view == crop_details_tab_btn) {
            Intent cropdetails1orchardsIntent = new Intent(FinalFreeze.this, CropDetails1Orchards.class);
            startActivity(cropdetails1orchardsIntent);
            finish();
        }

        if (view == other_crop_details_tab_btn) {
            Intent othercrops1borderplantationIntent = new Intent(FinalFreeze.this, OtherCrops1BorderPlantation.class);
            startActivity(othercrops1borderplantationIntent);
            finish();
        }

        if (view == misc_details_tab_btn) {
            Intent misc1farmmachinaryIntent = new Intent(FinalFreeze.this, Misc1FarmMachinary.class);
            startActivity(misc1farmmachinaryIntent);
            finish();
        }

        if (view == final_freeze_tab_btn) {
        }

        if (view == freeze_farmer_details_crop_details_btn) {
            flagStr = "FR_F";
            callFreezeDetails();
        }

        if (view == rollback_farmer_details_crop_details_btn) {
            flagStr = "RBF";
            callFreezeDetails();
        }

        if (view == freeze_land_details_crop_details_btn) {
            flagStr = "LD_F";
            callFreezeDetails();
        }

        if (view == rollback_land_details_crop_details_btn) {
            flagStr = "RBL";
            callFreezeDetails();
        }

        if (view == freeze_crop_details_crop_details_btn) {
            flagStr = "CR_F";
            callFreezeDetails();
        }

        if (view == rollback_crop_details_crop_details_btn) {
            flagStr = "RBC";
            callFreezeDetails();
        }

        if (view == freeze_miscellaneous_details_crop_details_btn) {
            flagStr = "MS_F";
            callFreezeDetails();
        }

        if (view == rollback_miscellaneous_details_crop_details_btn) {
            flagStr = "RBM";
            callFreezeDetails();
        }

        if (view == rollback_no_crop_details_crop_details_btn) {
            flagStr = "RB_NCD";
            callFreezeDetails();
        }
    }

    /**
     * Shows a spinner that cannot be cancelled and asks for the status of all sections ("ALL_ST").
     * Only parsingGetStatusForFinalFreezeJSONResp or onError closes the spinner.
     */
    private void callGetStatusForFinalFreezeJson() {

        progressDialog = new ProgressDialog(FinalFreeze.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        SharedPreferences cropSurveyPrefs = Utility.getSharedPreferences(FinalFreeze.this);
        // A missing key yields "", which is then sent to the service as is.
        String ppbNoStr = cropSurveyPrefs.getString("ppbNoStr_cr_suv_nav", "");
        GetStatusForCropInfoJSON getStatusForCropInfoJson = new GetStatusForCropInfoJSON(FinalFreeze.this, activityVal);
        getStatusForCropInfoJson.execute(new String[]{ppbNoStr, "ALL_ST", Utility.getVersionNameCode(FinalFreeze.this)});
    }

    /**
     * Handles the status reply. With SuccessFlag "1", it reads the four status keys from the first
     * element of the Data array and updates the freeze buttons. Other flags show the reply's
     * SuccessMsg in an alert. A JSON error, such as an empty Data array, only closes the spinner,
     * and the buttons keep their layout state.
     */
    public void parsingGetStatusForFinalFreezeJSONResp(String respStr) {

        progressDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(respStr);

            String finalFrz = jsonObject.getString("SuccessFlag");
            if (finalFrz.equalsIgnoreCase("1")) {
                // Data is read with getString and parsed again, which works whether the service
                // sends the array itself or a string holding its JSON text.
                JSONArray j = new JSONArray(jsonObject.getString("Data"));

                if (j.getJSONObject(0).has("St_BasicData")) {
                    St_BasicDataStr = j.getJSONObject(0).getString("St_BasicData");
                    if (St_BasicDataStr.equalsIgnoreCase("") || St_BasicDataStr.equalsIgnoreCase("null")) {
                        St_BasicDataStr = "NA";
                    }
                }
                if (j.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsStr = j.getJSONObject(0).getString("St_LandDtls");
                    if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null")) {
                        St_LandDtlsStr = "NA";
                    }
                }
                if (j.getJSONObject(0).has("St_CropDtls")) {
                    St_CropDtlsStr = j.getJSONObject(0).getString("St_CropDtls");
                    if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null")) {
                        St_CropDtlsStr = "NA";
                    }
                }
                if (j.getJSONObject(0).has("St_Misc_Machnry")) {
                    St_Misc_MachnryStr = j.getJSONObject(0).getString("St_Misc_Machnry");
                    if (St_Misc_MachnryStr.equalsIgnoreCase("") || St_Misc_MachnryStr.equalsIgnoreCase("null")) {
                        St_Misc_MachnryStr = "NA";
                    }
                }

                // Reached only after all four values are read, because the button update may count
                // frozen sections and leave the screen.
                enableDisableFinalFreezeButton();


            } else {
                progressDialog.dismiss();

                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    // Flag "2" uses the Play Store variant of the utility alert, and any other
                    // failure flag uses the plain alert.
                    Utility.showAlertDialogToCallPlayStore(FinalFreeze.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(FinalFreeze.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }
            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }


    /**
     * Maps each section status to its freeze button. For example, St_BasicData "TRUE" and
     * St_LandDtls "NA" disable the farmer freeze button and enable the land one. Rollback buttons
     * are never changed here.
     */
    private void enableDisableFinalFreezeButton() {

        if (St_BasicDataStr.equalsIgnoreCase("true")) {
            assignEnableDisableFinalFreezeButton(freeze_farmer_details_crop_details_btn, 1);
        } else {
            assignEnableDisableFinalFreezeButton(freeze_farmer_details_crop_details_btn, 0);
        }

        if (St_LandDtlsStr.equalsIgnoreCase("true")) {
            assignEnableDisableFinalFreezeButton(freeze_land_details_crop_details_btn, 1);
        } else {
            assignEnableDisableFinalFreezeButton(freeze_land_details_crop_details_btn, 0);
        }

        if (St_CropDtlsStr.equalsIgnoreCase("true")) {
            assignEnableDisableFinalFreezeButton(freeze_crop_details_crop_details_btn, 1);
        } else {
            assignEnableDisableFinalFreezeButton(freeze_crop_details_crop_details_btn, 0);
        }

        if (St_Misc_MachnryStr.equalsIgnoreCase("true")) {
            assignEnableDisableFinalFreezeButton(freeze_miscellaneous_details_crop_details_btn, 1);
        } else {
            assignEnableDisableFinalFreezeButton(freeze_miscellaneous_details_crop_details_btn, 0);
        }
    }

    /**
     * A status of 1 greys out and disables the button and adds one to the frozen count; any other
     * value enables it. The count check runs after every button, so the fourth frozen button
     * triggers the return to the menu.
     */
    private void assignEnableDisableFinalFreezeButton(Button assignBtn, int btnStatus) {

        if (btnStatus == 1) {
            assignBtn.setEnabled(false);
            assignBtn.setClickable(false);
            assignBtn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            assignBtn.setTextColor(getResources().getColor(R.color.blur_text_crop));
            allBtnsFreezedVal = allBtnsFreezedVal + 1;
        } else {
            assignBtn.setEnabled(true);
            assignBtn.setClickable(true);
        }

        // All four sections frozen: nothing left to do here
        if (allBtnsFreezedVal == 4) {
            Intent nextIntent = new Intent(FinalFreeze.this, CropSurveyNavigationMenu.class);
            startActivity(nextIntent);
            finish();
        }

    }


    /**
     * Submits the section code in flagStr for the same survey number, with an empty third
     * argument. Each call replaces progressDialog, so the handlers close only the latest spinner.
     */
    private void callFreezeDetails() {

        progressDialog = new ProgressDialog(FinalFreeze.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        SharedPreferences cropSurveyPrefs = Utility.getSharedPreferences(FinalFreeze.this);
        String ppbNoStr = cropSurveyPrefs.getString("ppbNoStr_cr_suv_nav", "");

        FreezDetailsJsonResp freezDetailsJsonResp = new FreezDetailsJsonResp(FinalFreeze.this, activityVal);
        freezDetailsJsonResp.execute(new String[]{ppbNoStr, flagStr, "", Utility.getVersionNameCode(FinalFreeze.this)});
    }


    /**
     * Handles the freeze or rollback reply. Flag "3" shows SuccessMsg as a toast and schedules a
     * reload of this screen; other flags show SuccessMsg in an alert. A parse error only closes
     * the spinner.
     */
    public void parsingFreezeDetailsResp(String respStr) {

        progressDialog.dismiss();

        try {

            JSONObject jsonObject = new JSONObject(respStr);

            String retrunSuccessFlag = jsonObject.getString("SuccessFlag");

            if (retrunSuccessFlag.equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(FinalFreeze.this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // The 500 ms total is shorter than the 1000 ms interval, so the timer works as a
                // single half-second delay that lets the toast appear before the screen is
                // replaced.
                reloadTimer = new CountDownTimer(500, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Starts a fresh FinalFreeze and finishes this one, so the status is
                        // fetched again with the frozen count back at zero.
                        Intent iniIntent = new Intent(FinalFreeze.this, FinalFreeze.class);
                        startActivity(iniIntent);
                        finish();
                    }
                };
                reloadTimer.start();
            } else {
                progressDialog.dismiss();

                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(FinalFreeze.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(FinalFreeze.this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
                }

            }

        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from starting a new screen after this one is
        // destroyed.
        if (reloadTimer != null) {
            reloadTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Closes the latest spinner and shows the error text as a short toast.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(FinalFreeze.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen, and the menu is then started in its
        // place.
        super.onBackPressed();

        Intent goToBack = new Intent(FinalFreeze.this, CropSurveyNavigationMenu.class);
        startActivity(goToBack);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and Home both go to the navigation menu. The super call runs for every other
        // key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            Intent goToBack = new Intent(FinalFreeze.this, CropSurveyNavigationMenu.class);
            startActivity(goToBack);
            finish();
            // Returning true without calling super marks the key as handled, so the default back
            // handling, and onBackPressed with it, does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
