/*
 * Activity shown after login that offers one tile per module, adjusts which tiles appear from the
 * screen size and the stored "Role", and routes the user onward. Most tiles write a
 * "LoginSelection" code, plus reset keys, into the shared preferences and then start a navigation
 * screen, finishing this one. The survey-number tile instead runs a chain of four web fetches:
 * fin-season, seed company, bund plantation and source irrigation. The public
 * parsingGetMasterDataJSONResp handles each response. It stores the "Data" payload, pauses, and
 * starts the next fetch. After the last step it saves every payload to preferences and opens a
 * menu picked by cswFlag. activityVal1, the payload strings and progressDialog are the state these
 * steps share.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.WebServices.GetMastersData;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetFinSeasonJSON;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;
import com.org.nic.ts.rythubandhu.farm.FarmMachinaryNavigationMenu;

import org.json.JSONObject;

public class LoginSelection extends AppCompatActivity {
    /**
     * One spinner per fetch. It is created anew in callGetMastersDataJson and dismissed in every
     * response and error path before the next one is created.
     */
    private ProgressDialog progressDialog;
    private ImageView rythubandhu_img_view, rythubhima_img_view, farm_impl_img_view, crop_survey_img_view, crop_sown_area_kharif2019_img_view,
            survey_number_csa_img_view, forest_dpr_img_view, daily_activities_img_view;
    private LinearLayout hide_linear_layout_crop_survey_img_view;
    /**
     * Sent as the third argument of the fin-season fetch. It is "A" by default and "H" only for
     * role "39" on a tablet.
     */
    private String deptStr = "";
    /**
     * Picks the screen opened after the fetch chain: 11 on phones and 1 on tablets, both set by
     * the survey-number tile. 0 (the initial value) and 2 lead to
     * CropSownAreaKharif2019NavigationMenu.
     */
    private int cswFlag = 0;
    private TextView forest_dpr_txt;
    private String TAG = LoginSelection.class.getName();
    /**
     * Step of the fetch chain now in flight, written before its task starts.
     * parsingGetMasterDataJSONResp uses it to know which payload the response carries and which
     * step comes next.
     */
    private int activityVal1 = 0;
    /**
     * Payloads gathered across the fetch chain. All five are written to preferences together at
     * the end, so any step not fetched is saved as an empty string.
     */
    private String finSeasonJSONStr = "", seedCompanyJSONStr = "", bundPlantationJSONStr = "", srcIrrigationJSONStr = "", sowingWeekJSONStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_selection);

        rythubandhu_img_view = (ImageView) findViewById(R.id.rythubandhu_img_view);
        rythubhima_img_view = (ImageView) findViewById(R.id.rythubhima_img_view);
        crop_survey_img_view = (ImageView) findViewById(R.id.crop_survey_img_view);
        crop_sown_area_kharif2019_img_view = (ImageView) findViewById(R.id.crop_sown_area_kharif2019_img_view);
        survey_number_csa_img_view = (ImageView) findViewById(R.id.survey_number_csa_img_view);
        forest_dpr_img_view = (ImageView) findViewById(R.id.forest_dpr_img_view);
        forest_dpr_txt = (TextView) findViewById(R.id.forest_dpr_txt);
        daily_activities_img_view = (ImageView) findViewById(R.id.daily_activities_img_view);
        farm_impl_img_view = (ImageView) findViewById(R.id.farm_impl_img_view);
        // The farm machinery tile starts hidden on every device. Its listener is still attached
        // below.
        farm_impl_img_view.setVisibility(View.GONE);

        hide_linear_layout_crop_survey_img_view = (LinearLayout) findViewById(R.id.hide_linear_layout_crop_survey_img_view);
        // The crop survey row and its image are hidden here on every path, and no branch below
        // shows them again.
        hide_linear_layout_crop_survey_img_view.setVisibility(View.GONE);
        crop_survey_img_view.setVisibility(View.GONE);

        deptStr = "A";
        // On large screens, role "39" switches the department code to "H" and hides the other
        // module tiles. Any other role, or no stored role (default ""), keeps "A".
        if (isTablet(LoginSelection.this)) {
            if (Utility.getSharedPreferences(LoginSelection.this).getString("Role", "").equalsIgnoreCase("39")) {
                deptStr = "H";
                // INVISIBLE rather than GONE keeps the hidden tiles' space, so the remaining tiles
                // stay where the layout puts them.
                rythubandhu_img_view.setVisibility(View.INVISIBLE);
                rythubhima_img_view.setVisibility(View.INVISIBLE);
                hide_linear_layout_crop_survey_img_view.setVisibility(View.GONE);
                daily_activities_img_view.setVisibility(View.INVISIBLE);
            } else {
                deptStr = "A";
            }
        } else {
            // On phones deptStr stays "A". Role "39" hides the same tiles but explicitly shows the
            // crop-sown-area tile.
            if (Utility.getSharedPreferences(LoginSelection.this).getString("Role", "").equalsIgnoreCase("39")) {
                rythubandhu_img_view.setVisibility(View.INVISIBLE);
                rythubhima_img_view.setVisibility(View.INVISIBLE);
                crop_survey_img_view.setVisibility(View.GONE);
                crop_sown_area_kharif2019_img_view.setVisibility(View.VISIBLE);
                daily_activities_img_view.setVisibility(View.INVISIBLE);
            }
        }

        // commit() writes the selection synchronously, so the key is stored before the next screen
        // starts. finish() drops this chooser from the back stack.
        rythubandhu_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "RB");
                editor.commit();

                Intent intent = new Intent(LoginSelection.this, NavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        rythubhima_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "RBH");
                editor.commit();

                Intent intent = new Intent(LoginSelection.this, LICNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        // Besides the "FMCH" code, this tile resets its own village index key, which is separate
        // from the "Village_Position" key the other modules reset.
        farm_impl_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "FMCH");
                editor.putString("Village_Position_FMCH", "0");
                editor.commit();

                Intent intent = new Intent(LoginSelection.this, FarmMachinaryNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

        // Only records the "RCS" selection and clears the village index and PPB suffix. No screen
        // is started from this tile.
        crop_survey_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "RCS");
                editor.putString("Village_Position", "0");
                editor.putString("PPB_No_last_four", "");
                editor.commit();
            }
        });

        crop_sown_area_kharif2019_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the under-development notice with this same class as the alert's target
                // activity.
                Utility.callCustomAnotherActivityAlert(LoginSelection.this, LoginSelection.class, "Crop Booking PPB No. wise is under development.");
            }
        });

        survey_number_csa_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device size decides both the flag and, later, which survey menu opens. For
                // example, a phone sets 11 and ends at CropSurveyWSANavMenuMobile.
                if (!isTablet(LoginSelection.this)) {
                    cswFlag = 11;// For Mobiles
                } else {
                    cswFlag = 1;// For Tablets
                }

                // Starts the chain at step 0 (fin-season). Each successful response advances it to
                // steps 1, 2 and 3.
                callGetMastersDataJson(0);
            }
        });

        // The label and the image below write the identical "FDPR" selection and resets. Neither
        // starts a screen.
        forest_dpr_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "FDPR");
                editor.putString("Village_Position", "0");
                editor.putString("PPB_No_last_four", "");
                editor.commit();
            }
        });

        forest_dpr_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "FDPR");
                editor.putString("Village_Position", "0");
                editor.putString("PPB_No_last_four", "");
                editor.commit();
            }
        });


        daily_activities_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                editor.putString("LoginSelection", "DA");
                editor.putString("Village_Position", "0");
                editor.putString("PPB_No_last_four", "");
                editor.commit();

                Intent intent = new Intent(LoginSelection.this, DailyActivitiesNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Records the step, shows a non-cancelable spinner and launches the matching task. Step 0 uses
     * GetFinSeasonJSON with deptStr; steps 1–3 use GetMastersData with the codes "SEC", "BPC" and
     * "SRC_GET" and an empty third argument. Step 3 has no message text, so its spinner shows
     * none. A value outside 0–3 shows the spinner but starts no task.
     */
    private void callGetMastersDataJson(int activityVal) {
        activityVal1 = activityVal;

        String messageStr = "";
        if (activityVal == 0) {
            messageStr = "Getting Fin-Season Data...";
        } else if (activityVal == 1) {
            messageStr = "Getting Seed Company Data...";
        } else if (activityVal == 2) {
            messageStr = "Getting Bund Plantation Data...";
        }

        // setCancelable(false) blocks the back key from closing the spinner while a fetch runs.
        progressDialog = new ProgressDialog(LoginSelection.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage(messageStr);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        if (activityVal == 0) {
            new GetFinSeasonJSON(LoginSelection.this, 0).execute(Utility.getVersionNameCode(LoginSelection.this), "FinSeason", deptStr);
        } else if (activityVal == 1) {
            new GetMastersData(LoginSelection.this, activityVal).execute(Utility.getVersionNameCode(LoginSelection.this), "SEC", "");
        } else if (activityVal == 2) {
            new GetMastersData(LoginSelection.this, activityVal).execute(Utility.getVersionNameCode(LoginSelection.this), "BPC", "");
        } else if (activityVal == 3) {
            new GetMastersData(LoginSelection.this, activityVal).execute(Utility.getVersionNameCode(LoginSelection.this), "SRC_GET", "");
        }
    }

    /**
     * SuccessFlag "1" stores the payload and moves the chain forward. "2" dismisses the spinner
     * and opens the Play Store prompt with SuccessMsg, and any other flag shows SuccessMsg in an
     * info alert. Either way the chain stops there.
     */
    public void parsingGetMasterDataJSONResp(String responseStr) {
        try {
            JSONObject jObject = new JSONObject(responseStr);
            String successFlag = jObject.getString("SuccessFlag");
            if (successFlag.equalsIgnoreCase("1")) {
                // Dismissed before the next step creates its own dialog, so only one spinner is
                // shown at a time.
                progressDialog.dismiss();
                if (activityVal1 == 0) {// Fin Season
                    finSeasonJSONStr = jObject.getString("Data");
                    // The runnable runs on the main thread, so the one-second sleep holds the
                    // screen for that second before the next step's spinner appears. Exceptions
                    // inside it are swallowed, and then the chain stops with no spinner.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                callGetMastersDataJson(1);
                            } catch (Exception e) {
                            }
                        }
                    });

                } else if (activityVal1 == 1) {// Seed Company
                    seedCompanyJSONStr = jObject.getString("Data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                callGetMastersDataJson(2);
                            } catch (Exception e) {
                            }
                        }
                    });

                } else if (activityVal1 == 2) {// Bund Plantation
                    bundPlantationJSONStr = jObject.getString("Data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                callGetMastersDataJson(3);
                            } catch (Exception e) {
                            }
                        }
                    });

                } else if (activityVal1 == 3) {// Sr.Irrigation
                    // Last step of the chain: it stores the irrigation payload, saves the
                    // selection "RCSA", resets the village index and PPB suffix, and persists all
                    // gathered payloads in one commit.
                    srcIrrigationJSONStr = jObject.getString("Data");
                    SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();

                    editor.putString("LoginSelection", "RCSA");
                    editor.putString("Village_Position", "0");
                    editor.putString("PPB_No_last_four", "");
                    editor.putString("fin_season_response", "" + finSeasonJSONStr);
                    editor.putString("seed_company_response", "" + seedCompanyJSONStr);
                    editor.putString("bund_plantation_response", "" + bundPlantationJSONStr);
                    editor.putString("src_irrigation_response", "" + srcIrrigationJSONStr);
                    editor.putString("sowing_week_response", "" + sowingWeekJSONStr);
                    editor.commit();

                    // cswFlag picks the menu, for example 1 gives CropSurveyWSANavMenu. finish()
                    // runs even if the flag matches no branch, which closes this screen without
                    // opening another.
                    if (cswFlag == 0 || cswFlag == 2) {
                        Intent intent = new Intent(LoginSelection.this, CropSownAreaKharif2019NavigationMenu.class);
                        startActivity(intent);
                    } else if (cswFlag == 1) {
                        Intent intent = new Intent(LoginSelection.this, CropSurveyWSANavMenu.class);
                        startActivity(intent);
                    } else if (cswFlag == 11) {
                        Intent intent = new Intent(LoginSelection.this, CropSurveyWSANavMenuMobile.class);
                        startActivity(intent);
                    }
                    finish();

                } else if (activityVal1 == 4) {// Sowing Week
                    sowingWeekJSONStr = jObject.getString("Data");

                    SharedPreferences.Editor editor = Utility.getSharedPreferences(LoginSelection.this).edit();
                    editor.putString("LoginSelection", "RCSA");
                    editor.putString("Village_Position", "0");
                    editor.putString("PPB_No_last_four", "");
                    editor.putString("fin_season_response", "" + finSeasonJSONStr);
                    editor.putString("seed_company_response", "" + seedCompanyJSONStr);
                    editor.putString("bund_plantation_response", "" + bundPlantationJSONStr);
                    editor.putString("src_irrigation_response", "" + srcIrrigationJSONStr);
                    editor.putString("sowing_week_response", "" + sowingWeekJSONStr);
                    editor.commit();
                    if (cswFlag == 0 || cswFlag == 2) {
                        Intent intent = new Intent(LoginSelection.this, CropSownAreaKharif2019NavigationMenu.class);
                        startActivity(intent);
                    } else if (cswFlag == 1) {
                        Intent intent = new Intent(LoginSelection.this, CropSurveyWSANavMenu.class);
                        startActivity(intent);
                    } else if (cswFlag == 11) {
                        Intent intent = new Intent(LoginSelection.this, CropSurveyWSANavMenuMobile.class);
                        startActivity(intent);
                    }
                    finish();
                }
            } else {
                progressDialog.dismiss();
                // Flag "2" leads to the Play Store prompt, and any other non-"1" flag to a plain
                // info alert, both showing SuccessMsg.
                if (jObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(LoginSelection.this, "Info", "" + jObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(LoginSelection.this, "Info", "" + jObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            // Reached on malformed JSON or a missing "SuccessFlag", "Data" or "SuccessMsg" key.
            // The spinner is closed and the chain stops.
            progressDialog.dismiss();
            Toast.makeText(LoginSelection.this, "Unable to read the server response. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Failure path for a fetch: it closes the spinner and shows the given text as a short toast,
     * which ends the chain.
     */
    public void onError(String error) {
        // Hide the progress bar
        progressDialog.dismiss();
        // Show the error message to the user
        Toast.makeText(LoginSelection.this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the size bits of screenLayout. LARGE or XLARGE counts as a tablet; SMALL, NORMAL or
     * undefined counts as a phone.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Shows the sign-out prompt; its Yes finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Utility.callSignOutAlert(LoginSelection.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home shows the sign-out prompt; Back reaches it through onBackPressed. The key is still
        // passed on to the default handling afterwards.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Utility.callSignOutAlert(LoginSelection.this);
        }
        return (super.onKeyDown(keyCode, event));
    }
}
