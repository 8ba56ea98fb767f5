/*
 * Lets a surveyor list farm machinery for the farmer whose number is stored in shared preferences,
 * as rows of machine, other name and unit count, and submit them as a JSON array. onCreate builds
 * the views and starts a chain: a status request, then the machinery names and codes from the
 * local database, then a request for saved rows. That last reply either refills one table row per
 * saved item or adds one blank row. Five parallel lists hold each row's views by position, and
 * every add and remove keeps them aligned. Submitting sends the rows and, on success, restarts the
 * screen so it reloads from the server.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.Misc1FarmMachineryBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetStatusForCropInfoJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateFarmMachDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives clicks for the tab buttons and the submit button through onClick. The web service task
 * classes call back into the public parsing methods and onError, passing activityVal as their
 * second constructor argument.
 */
public class Misc1FarmMachinary extends AppCompatActivity implements View.OnClickListener {
    private DatabaseHelper db;
    private static final String TAG = Misc1FarmMachinary.class.getSimpleName();
    private TextView headerid;
    private ImageView backImgView;
    private ProgressDialog progressDialog;
    private Button submit_misc_farm_machinery_btn,
            farmer_details_tab_btn, land_details_tab_btn, crop_info_tab_btn,
            crop_details_tab_btn, other_crop_details_tab_btn, misc_details_tab_btn,
            final_freeze_tab_btn;

    private RadioGroup radioGroupMiscDetails;
    private RadioButton radio_btn_misc_farm_machinery,radio_btn_misc_crop_loan_insurance,
            radio_btn_misc_marketing, radio_btn_misc_crop_proposal, radio_btn_misc_other_details;
    /**
     * Set when a radio button is chosen. Nothing in the code shown reads it.
     */
    private String radioGroupMiscDetailsStr = "";
    int activityVal = 21;

    /**
     * Status values from the first element of the status reply's "Data". A blank or "null" value
     * is stored as "NA", so only the exact text "true" counts as set.
     */
    private String St_Misc_MachnryStr = "";
    private String St_BasicDataStr = "";
    private String St_LandDtlsStr = "";
    private String St_CropDtlsStr = "";

    /**
     * Replaced with the database rows when the spinner lists are built.
     */
    private List<MachineryMisc1Mst> machineryMisc1MstBeanJSONS = new ArrayList<>();
    private List<MarketingMstGetCropMiscData> marketingMstGetCropMiscDataBeanJSONS = new ArrayList<>();
    /**
     * Called once from onCreate. The tab buttons, radio group and table are wired before the
     * status request starts, so every view the replies touch already exists when they arrive.
     */
    private void initializeViews() {
        headerid = (TextView) findViewById(R.id.headerid);
        headerid.setText("Miscellaneous "+getResources().getString(R.string.mob_version));
        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back arrow goes to the survey menu and closes this screen, like the back and home
        // keys.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Misc1FarmMachinary.this, CropSurveyNavigationMenu.class);
                startActivity(intent);
                finish();
            }
        });
        submit_misc_farm_machinery_btn = (Button) findViewById(R.id.submit_misc_farm_machinery_btn);
        submit_misc_farm_machinery_btn.setOnClickListener(this);
        initializeTabButtons();
        addMiscOtherDetailsRadioGroup();
        initializeDynamicTableViews();
        //==============================================================================================
        callGetStatusForCropInfoJSON();
    }

    // Radio Button Group
    private void addMiscOtherDetailsRadioGroup() {
        // The radio buttons switch between the miscellaneous screens. This screen is the farm
        // machinery one.
        radioGroupMiscDetails = (RadioGroup) findViewById(R.id.radioGroupMiscDetails);
        radio_btn_misc_farm_machinery = (RadioButton) findViewById(R.id.radio_btn_misc_farm_machinery);
        radio_btn_misc_crop_loan_insurance = (RadioButton) findViewById(R.id.radio_btn_misc_crop_loan_insurance);
        radio_btn_misc_marketing = (RadioButton) findViewById(R.id.radio_btn_misc_marketing);
        radio_btn_misc_crop_proposal = (RadioButton) findViewById(R.id.radio_btn_misc_crop_proposal);
        radio_btn_misc_other_details = (RadioButton) findViewById(R.id.radio_btn_misc_other_details);

        // The button is checked before the listener is attached, so this first check does not fire
        // the listener and start any navigation.
        radio_btn_misc_farm_machinery.setChecked(true);
        radioGroupMiscDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any choice other than farm machinery opens that screen and finishes this one.
                // Choosing farm machinery only records its label.
                switch (radioGroupMiscDetails.getCheckedRadioButtonId()) {
                    case R.id.radio_btn_misc_farm_machinery:
                        radioGroupMiscDetailsStr = radio_btn_misc_farm_machinery.getText().toString();
                        break;
                    case R.id.radio_btn_misc_crop_loan_insurance:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_loan_insurance.getText().toString();
                        Intent intent_crop_loan_insurance = new Intent(Misc1FarmMachinary.this, Misc2CropLoanInsurance.class);
                        startActivity(intent_crop_loan_insurance);
                        Misc1FarmMachinary.this.finish();
                        break;

                    case R.id.radio_btn_misc_crop_proposal:
                        radioGroupMiscDetailsStr = radio_btn_misc_crop_proposal.getText().toString();
                        Intent intent_crop_proposal = new Intent(Misc1FarmMachinary.this, Misc4CropProposal.class);
                        startActivity(intent_crop_proposal);
                        Misc1FarmMachinary.this.finish();
                        break;
                    case R.id.radio_btn_misc_marketing:
                        radioGroupMiscDetailsStr = radio_btn_misc_marketing.getText().toString();
                        Intent intent_marketing = new Intent(Misc1FarmMachinary.this, Misc3Marketing.class);
                        startActivity(intent_marketing);
                        Misc1FarmMachinary.this.finish();
                        break;
                    case R.id.radio_btn_misc_other_details:
                        radioGroupMiscDetailsStr = radio_btn_misc_other_details.getText().toString();
                        Intent intent_other = new Intent(Misc1FarmMachinary.this, Misc5OtherDetails.class);
                        startActivity(intent_other);
                        Misc1FarmMachinary.this.finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * First step of the loading chain. The dialog cannot be cancelled by the user and stays up
     * until the status reply, an error or onPause dismisses it.
     */
    private void callGetStatusForCropInfoJSON() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Info Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A single one-second tick delays the request by that one second. onTick is empty, so only
        // onFinish does any work.
        CountDownTimer time = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // If the activity is already finishing when the second passes, no request is sent
                // and no callback can reach a closed screen.
                if (Misc1FarmMachinary.this.isFinishing()) {
                    return;
                }
                GetStatusForCropInfoJSON task =
                        new GetStatusForCropInfoJSON(Misc1FarmMachinary.this, activityVal);
                // Arguments are the farmer number saved by the navigation menu (or "" if missing),
                // the "ALL_ST" keyword and the app version string.
                task.execute(new String[]{Utility.getSharedPreferences(Misc1FarmMachinary.this).getString("ppbNoStr_cr_suv_nav", ""), "ALL_ST",
                        Utility.getVersionNameCode(Misc1FarmMachinary.this)});
            }
        }.start();
    }

    /**
     * Handles the status reply. SuccessFlag "1" means success, and only the first element of
     * "Data" is read. An empty "Data" array or malformed JSON throws, and the catch closes the
     * dialog and shows a message, so no table rows are built.
     */
    public void parsingGetStatusForCropInfoJSONResp(String dataResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(dataResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray respJsonArray = new JSONArray(jsonObject.getString("Data"));
                // Each key is optional. A missing key leaves the field at its initial "", and that
                // also fails the "true" checks below.
                if (respJsonArray.getJSONObject(0).has("St_Misc_Machnry")) {
                    St_Misc_MachnryStr = respJsonArray.getJSONObject(0).getString("St_Misc_Machnry");
                    if (St_Misc_MachnryStr.equalsIgnoreCase("") ||
                            St_Misc_MachnryStr.equalsIgnoreCase("null")) {
                        St_Misc_MachnryStr = "NA";
                    }
                }
                if (respJsonArray.getJSONObject(0).has("St_BasicData")) {
                    St_BasicDataStr = respJsonArray.getJSONObject(0).getString("St_BasicData");
                    if (St_BasicDataStr.equalsIgnoreCase("") ||
                            St_BasicDataStr.equalsIgnoreCase("null")) {
                        St_BasicDataStr = "NA";
                    }
                }
                if (respJsonArray.getJSONObject(0).has("St_LandDtls")) {
                    St_LandDtlsStr = respJsonArray.getJSONObject(0).getString("St_LandDtls");
                    if (St_LandDtlsStr.equalsIgnoreCase("") ||
                            St_LandDtlsStr.equalsIgnoreCase("null")) {
                        St_LandDtlsStr = "NA";
                    }
                }
                if (respJsonArray.getJSONObject(0).has("St_CropDtls")) {
                    St_CropDtlsStr = respJsonArray.getJSONObject(0).getString("St_CropDtls");
                    if (St_CropDtlsStr.equalsIgnoreCase("") ||
                            St_CropDtlsStr.equalsIgnoreCase("null")) {
                        St_CropDtlsStr = "NA";
                    }
                }

                // Crop details must be "true" before machinery can be entered. Any other value,
                // including "NA", shows an alert that leads to the crop details screen, and the
                // table is not loaded.
                if (!St_CropDtlsStr.equalsIgnoreCase("true")){
                    Utility.callCustomAnotherActivityAlert(Misc1FarmMachinary.this,
                            CropDetails1Orchards.class, "Kindly Freeze the Crop Details");
                }else {
                    // When the machinery status is "true", the submit button is disabled and
                    // greyed out, but the saved rows are still loaded so they can be viewed.
                    if (St_Misc_MachnryStr.equalsIgnoreCase("true")) {
                        submit_misc_farm_machinery_btn.setEnabled(false);
                        submit_misc_farm_machinery_btn.setClickable(false);
                        submit_misc_farm_machinery_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                        submit_misc_farm_machinery_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
                        //==============================================================================================
                        callGetMachineryDetailsJson();
                    } else {
                        // Otherwise submit stays usable. Both branches continue the chain in the
                        // same way.
                        submit_misc_farm_machinery_btn.setEnabled(true);
                        submit_misc_farm_machinery_btn.setClickable(true);
                        //==============================================================================================
                        callGetMachineryDetailsJson();
                    }
                }
            } else {
                // Any SuccessFlag other than "1" ends the chain here. "2" shows a dialog that
                // points to the store, and every other flag shows the server message.
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            // Covers malformed JSON, a missing SuccessFlag or an empty "Data" array.
            progressDialog.dismiss();
            Toast.makeText(Misc1FarmMachinary.this, "Unable to read the crop info status", Toast.LENGTH_SHORT).show();
        }
    }

    //==============================================================================================
    // Machinery master values are read from the local database
    private void callGetMachineryDetailsJson() {
        // The machinery master data comes from the local database, not from a request, and the
        // next step then fetches the saved rows.
        machineryMstSpinnerValuesList();
    }

    /**
     * Builds the master list from a server reply of MachineryCode and MachineryName pairs, then
     * rebuilds the spinner lists. Within this class, only this method's own body calls
     * machineryMstSpinnerValuesList from here, and nothing in the class shown calls this method.
     */
    public void parsingGetMachineryDetailsJSONResp(String dataResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(dataResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray respJsonArray = new JSONArray(jsonObject.getString("Data"));
                // A fresh list is created here, so the clear that follows has nothing to remove.
                machineryMisc1MstBeanJSONS = new ArrayList<>();
                machineryMisc1MstBeanJSONS.clear();
                if (respJsonArray.length() > 0) {
                    for (int i = 0; i < respJsonArray.length(); i++) {
                        MachineryMisc1Mst machineryMisc1Mst = new MachineryMisc1Mst(
                                "" + respJsonArray.getJSONObject(i).getString("MachineryCode"),
                                "" + respJsonArray.getJSONObject(i).getString("MachineryName"));
                        machineryMisc1MstBeanJSONS.add(machineryMisc1Mst);
                    }
                    // An empty "Data" array skips the spinner rebuild.
                    if (machineryMisc1MstBeanJSONS.size() > 0) {
                        machineryMstSpinnerValuesList();
                    }
                }
            } else {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    // Machinery spinner names and codes
    private List<String> farmMachineryCodeList;
    private List<String> farmMachineryNameList;
    /**
     * Must run before any row is created, because every new spinner's adapter is built from
     * farmMachineryNameList.
     */
    private void machineryMstSpinnerValuesList() {
        farmMachineryCodeList = new ArrayList<String>();
        farmMachineryNameList = new ArrayList<String>();

        // Position 0 of both lists is the placeholder. Selecting "Select" therefore maps to code
        // "0" when the rows are submitted.
        farmMachineryNameList.add("Select");
        farmMachineryCodeList.add("0");

        // The name and code lists are filled in the same order, so a name's index is also its
        // code's index. For example, the third database entry sits at index 3 in both lists,
        // behind the placeholder.
        machineryMisc1MstBeanJSONS = db.getAllCC_MachineryMisc1MstBeanData();
        for (int i = 0; i < machineryMisc1MstBeanJSONS.size(); i++) {
            farmMachineryNameList.add(machineryMisc1MstBeanJSONS.get(i).getMachineryName());
            farmMachineryCodeList.add(machineryMisc1MstBeanJSONS.get(i).getMachineryCode());
        }
        // The saved rows are fetched only after the lists exist, so refilled rows can find each
        // saved code.
        callGetMiscDataJson();
    }

    /**
     * Same one-second pattern as the status request. It shows a new dialog, and the progressDialog
     * field now refers to this one.
     */
    private void callGetMiscDataJson() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        CountDownTimer time = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (Misc1FarmMachinary.this.isFinishing()) {
                    return;
                }
                GetMiscDataJSON task =
                        new GetMiscDataJSON(Misc1FarmMachinary.this, activityVal);
                // Arguments are the farmer number, "0", the "MC" keyword and the app version
                // string.
                task.execute(new String[]{Utility.getSharedPreferences(Misc1FarmMachinary.this).
                        getString("ppbNoStr_cr_suv_nav", ""), "0", "MC",
                        Utility.getVersionNameCode(Misc1FarmMachinary.this)});
            }
        }.start();
    }

    /**
     * Every element of "Data" becomes one row when the first element's Flag is "1". If the reply
     * has no saved data, the table gets one blank row so the user can begin.
     */
    public void parsingGetMiscDataJSONResp(String dataResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(dataResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray respJsonArray = new JSONArray(jsonObject.getString("Data"));
                String FlagStr = "";
                // Only the first element's Flag decides the branch. A blank or "null" Flag is
                // treated like a missing one.
                if (respJsonArray.getJSONObject(0).has("Flag")) {
                    FlagStr = respJsonArray.getJSONObject(0).getString("Flag");
                    if (FlagStr.equalsIgnoreCase("") ||
                            FlagStr.equalsIgnoreCase("null")) {
                        FlagStr = "";
                    }
                }
                // A non-empty Flag other than "1" builds nothing, and the table stays empty until
                // the add button is pressed.
                if (FlagStr.length() > 0) {
                    // The list is replaced, not appended to, so the rows built next match exactly
                    // this reply. A missing key in any element throws, and the catch below then
                    // leaves the table empty.
                    if (FlagStr.equalsIgnoreCase("1")) {
                        misc1FarmMachineryBeanList = new ArrayList<>();
                        for (int k = 0; k < respJsonArray.length(); k++) {
                            Misc1FarmMachineryBean misc1FarmMachineryBean = new Misc1FarmMachineryBean(
                                    "" + respJsonArray.getJSONObject(k).getString("Flag"),
                                    "" + respJsonArray.getJSONObject(k).getString("MachineryCode"),
                                    "" + respJsonArray.getJSONObject(k).getString("MachineryCode"),
                                    "" + respJsonArray.getJSONObject(k).getString("NoofUnits"),
                                    "" + respJsonArray.getJSONObject(k).getString("Other"));
                            misc1FarmMachineryBeanList.add(misc1FarmMachineryBean);

                        }
                        if (misc1FarmMachineryBeanList.size() > 0) {
                            setMiscFarmMachinery();
                        }
                    }
                } else {
                    // An empty Flag means there are no saved rows, so one blank row is added.
                    alreadyDataRemovedOrchard = false;
                    dynamicTableRowOrchardAreaList();
                }
            } else {
                progressDialog.dismiss();
                // "2" points the user to the store. "0" is handled like an empty Flag and adds a
                // blank row, and any other flag shows nothing.
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("0")) {
                    alreadyDataRemovedOrchard = false;
                    dynamicTableRowOrchardAreaList();
                }
            }
        } catch (Exception e) {
            // An empty "Data" array, or any parse failure, only closes the dialog.
            progressDialog.dismiss();
        }
    }

    /**
     * Saved rows from the last parsed reply. They are read by index while the table is being
     * refilled.
     */
    private List<Misc1FarmMachineryBean> misc1FarmMachineryBeanList = new ArrayList<>();

    /**
     * Reached only when the saved list has at least one entry.
     */
    private void setMiscFarmMachinery() {
        addingRemovedOrchardDynamicTableRow();
    }

    //======================================================================================
    private void callUpdateFarmMachDetails() {
        // Submission sends no request until the dialog is showing, and the dialog is closed by the
        // reply or by onError.
        progressDialog = new ProgressDialog(Misc1FarmMachinary.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        UpdateFarmMachDetails task =
                new UpdateFarmMachDetails(Misc1FarmMachinary.this, activityVal);
        // Arguments are the farmer number, the rows as a JSON array string, the saved UserId and
        // the app version string. The array is built at click time from whatever the rows hold
        // then.
        task.execute(new String[]{Utility.getSharedPreferences(Misc1FarmMachinary.this).getString("ppbNoStr_cr_suv_nav", ""),
                getFarMachinaryDetailsJSON(), Utility.getSharedPreferences(Misc1FarmMachinary.this).getString("UserId", ""),
                Utility.getVersionNameCode(Misc1FarmMachinary.this)});
    }

    /**
     * The success flag for submission is "3", not the "1" used by the loading replies.
     */
    public void parsingUpdateFarmMachDetailsResp(String dataResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(dataResp);
            // On success the message is shown, and 1.5 seconds later the screen restarts. The new
            // instance runs the full loading chain again, so the table shows what the server now
            // holds.
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(Misc1FarmMachinary.this,
                        "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                // The 1.5-second delay leaves time for the toast to be seen before the screen is
                // replaced.
                CountDownTimer time = new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (Misc1FarmMachinary.this.isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(Misc1FarmMachinary.this, Misc1FarmMachinary.class);
                        startActivity(intent);
                        Misc1FarmMachinary.this.finish();
                    }
                }.start();
            } else {
                // Failures keep the current rows on screen, so the user can submit again.
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                    Utility.showAlertDialogToCallPlayStore(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                } else {
                    Utility.showAlertDialog(Misc1FarmMachinary.this, "Info",
                            "" + jsonObject.getString("SuccessMsg"), true);
                }
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(Misc1FarmMachinary.this, "Unable to confirm submission. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the rows in list position order, which is also their on-screen order, because removals
     * take the same position out of every list.
     */
    private String getFarMachinaryDetailsJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < allother_specify_enter_machinery_name_edt.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                // The spinner shows names, so the code is found through the name's index. For
                // example, if the selected name is at index 2 in farmMachineryNameList, the code
                // at index 2 in farmMachineryCodeList is sent, and "Select" sends "0".
                jsonObject.put("MachineryCode", farmMachineryCodeList.get
                        (farmMachineryNameList.indexOf(allfarm_machinery_spin.get(i).getSelectedItem().toString())));
                jsonObject.put("NoofUnits", allnumber_of_available_edt.get(i).getText().toString().trim());
                jsonObject.put("Other", allother_specify_enter_machinery_name_edt.get(i).getText().toString().trim());
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            // Any exception while building a row makes the whole payload null instead of a partial
            // array.
            return null;
        }
    }

    //====================================DYNAMIC TABLELAYOUT=================================================
    private TableLayout my_main_farm_machinery_table;
    private Button add_farm_machinery_btn;


    private TableRow dynamic_tableRow_dynamic_orchard;
    /**
     * True only while saved rows are being refilled. Each caller sets it before calling
     * dynamicTableRowOrchardAreaList, so a leftover value cannot prefill a row added by the user.
     */
    private boolean alreadyDataRemovedOrchard = false;
    private TableRow trRemovedOrchard;
    private Button remove_orchard_area_sown_btn;
    private Spinner farm_machinery_spin;
    private EditText other_specify_enter_machinery_name_edt;
    private EditText number_of_available_edt;

    private ArrayAdapter<String> myAdapterRemovedOrchard;
    /**
     * The next row's table row id, and the source of its child views' ids. Add increments it and
     * remove decrements it, so it tracks the row count, not a unique counter.
     */
    private Integer countRemovedOrchard = 0;
    /**
     * These four lists and trRowPotnRemovedOrchardList hold one entry per visible row, at the same
     * position. Every add appends to all five and every removal removes the same index from all
     * five.
     */
    private List<Button> allremove_orchard_area_sown_btn = new ArrayList<>();
    private List<Spinner> allfarm_machinery_spin = new ArrayList<>();
    private List<EditText> allother_specify_enter_machinery_name_edt = new ArrayList<>();
    private List<EditText> allnumber_of_available_edt = new ArrayList<>();
    private int rowIdRemovedOrchard = 0;
    private int deleteIndexRemovedOrchard = 0;
    private int TablerowIdRemovedOrchard = 0;
    private int dynValRemovedOrchard, IextentRemovedOrchard;

    /**
     * Only looks up the table and wires the add button. Rows are created later by the loading
     * chain or by the user.
     */
    private void initializeDynamicTableViews() {
        removedOrchardTable();
        add_farm_machinery_btn = (Button) findViewById(R.id.add_farm_machinery_btn);

        callAddRowRemovedOrchards();

    }

    private void callAddRowRemovedOrchards() {
        add_farm_machinery_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row added by hand always starts blank, even if saved rows were refilled
                // earlier.
                alreadyDataRemovedOrchard = false;
                dynamicTableRowOrchardAreaList();
            }
        });
    }

    private void removedOrchardTable() {
        my_main_farm_machinery_table = (TableLayout) findViewById(R.id.my_main_farm_machinery_table);
    }


    /**
     * Uses the field dynValRemovedOrchard as the loop counter, because
     * dynamicTableRowOrchardAreaList reads that field to pick which saved entry fills the new row.
     */
    public void addingRemovedOrchardDynamicTableRow() {
        for (dynValRemovedOrchard = 0; dynValRemovedOrchard < misc1FarmMachineryBeanList.size();
             dynValRemovedOrchard++) {
            // Set on every pass, so each refilled row reads its saved values.
            alreadyDataRemovedOrchard = true;
            dynamicTableRowOrchardAreaList();
        }
    }
    private List<View> allView = new ArrayList<View>();
    private ArrayList<Integer> trRowPotnRemovedOrchardList = new ArrayList<Integer>();
    private int farm_machinery_spin_pstn = 0;
    private int crop_type_removed_orchards_spin_pstn = 0;

    @SuppressLint("ResourceType")
    public void dynamicTableRowOrchardAreaList() {
        // Builds one row holding a remove button, machinery spinner, other-name field and unit
        // count field. It appends each to its parallel list and adds the row to the bottom of the
        // table.
        final TableRow tr = new TableRow(this);
        int[] colors = new int[]{
                0x30FF0000,
                0x300000FF
        };
        // The row id is the current count. It is used below when the child views get their ids.
        tr.setId(countRemovedOrchard);
        trRowPotnRemovedOrchardList.add(countRemovedOrchard);
        // Holds the id the next row would take. It is reset to 0 once the last row is removed.
        TablerowIdRemovedOrchard = tr.getId() + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT);
        params.setMargins(0, 5, 0, 5);

        TableRow.LayoutParams params_edt = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT);
        params_edt.setMargins(0, 5, 0, 5);

        // The remove button is a fixed 40 by 40 size, while the other cells wrap their content.
        TableRow.LayoutParams params_rem_btn = new TableRow.LayoutParams(
                40, 40);
        params_rem_btn.setMargins(0, 5, 0, 5);

        // ======================== Remove Row Button ===================================
        remove_orchard_area_sown_btn = new Button(this);
        remove_orchard_area_sown_btn.setBackgroundResource(R.drawable.close);
        remove_orchard_area_sown_btn.setLayoutParams(params_rem_btn);
        allremove_orchard_area_sown_btn.add(remove_orchard_area_sown_btn);
        remove_orchard_area_sown_btn.setTextSize(20);
        // All four views in a row get the same id, count + 200. Rows are found by object identity
        // in the lists, not by id.
        remove_orchard_area_sown_btn.setId(countRemovedOrchard + 200);
        remove_orchard_area_sown_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removal asks first. The listener compares the clicked view itself against the
                // stored buttons, so it still finds the right row after earlier rows were removed.
                AlertDialog.Builder builder = new AlertDialog.Builder(Misc1FarmMachinary.this);
                builder.setMessage("Are you sure you want to Remove...")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Finds the list position of this row's remove button
                                        // (row ids repeat once rows are removed), then removes
                                        // that position from all five lists together to keep them
                                        // aligned.
                                        if (trRowPotnRemovedOrchardList.size() > 0) {
                                            for (int i = 0; i < trRowPotnRemovedOrchardList.size(); i++) {
                                                if (allremove_orchard_area_sown_btn.get(i) == v) {
                                                    deleteIndexRemovedOrchard = i;
                                                    countRemovedOrchard = countRemovedOrchard - 1;
                                                }
                                            }
                                        }
                                        // If no button matched, deleteIndexRemovedOrchard keeps
                                        // its previous value, because it is a field that is not
                                        // reset before the search.
                                        allremove_orchard_area_sown_btn.remove(deleteIndexRemovedOrchard);
                                        allfarm_machinery_spin.remove(deleteIndexRemovedOrchard);
                                        allother_specify_enter_machinery_name_edt.remove(deleteIndexRemovedOrchard);
                                        allnumber_of_available_edt.remove(deleteIndexRemovedOrchard);
                                        trRowPotnRemovedOrchardList.remove(deleteIndexRemovedOrchard);
                                        // The row object captured when this row was built is
                                        // removed, so the view always matches the row whose button
                                        // was pressed.
                                        my_main_farm_machinery_table.removeView(tr);

                                        // An empty table resets the next-row id.
                                        // countRemovedOrchard has already been decremented to 0 by
                                        // then, one step for each row removed.
                                        if (trRowPotnRemovedOrchardList.size() == 0) {
                                            TablerowIdRemovedOrchard = 0;
                                        }
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
        tr.addView(remove_orchard_area_sown_btn);

        // Each spinner gets its own adapter over the shared name list, so all rows offer the same
        // choices in the same order.
        ArrayAdapter<String> adapter_farm_machinery = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, farmMachineryNameList);
        adapter_farm_machinery.setDropDownViewResource(R.layout.spinner_textview);
        farm_machinery_spin = new Spinner(this);

        allfarm_machinery_spin.add(farm_machinery_spin);
        farm_machinery_spin.setId(countRemovedOrchard + 200);
        farm_machinery_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
        farm_machinery_spin.setAdapter(adapter_farm_machinery);
        farm_machinery_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // posn is this spinner's list position, which is also the index of its other-name
                // field. It stays correct after removals, because indexOf searches the current
                // list.
                farm_machinery_spin_pstn = pos;
                int posn = allfarm_machinery_spin.indexOf(parent);
                String selcted_value = parent.getSelectedItem().toString();
                int val = farmMachineryNameList.indexOf(selcted_value);

                // Index 0 is the "Select" placeholder, and choosing it changes nothing.
                if (val == 0 && val >= 0) {

                } else {
                    // Only the "Others - Specify" item enables the row's other-name field. When a
                    // saved row's spinner is set to that item, the same listener fires and enables
                    // the field too.
                    if (selcted_value.equalsIgnoreCase("Others - Specify")){
                        allother_specify_enter_machinery_name_edt.get(posn).setEnabled(true);
                        allother_specify_enter_machinery_name_edt.get(posn).setClickable(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tr.addView(farm_machinery_spin);

        // ======================  OTHER SPECIFY ENTER ===============================
        other_specify_enter_machinery_name_edt = new EditText(this);
        other_specify_enter_machinery_name_edt.setLayoutParams(params_edt);
        other_specify_enter_machinery_name_edt.setGravity(Gravity.CENTER);
        other_specify_enter_machinery_name_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        other_specify_enter_machinery_name_edt.setSingleLine(true);
        other_specify_enter_machinery_name_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        other_specify_enter_machinery_name_edt.setId(countRemovedOrchard + 200);
        other_specify_enter_machinery_name_edt.setHint("Enter Machinery Name");
        // Both text fields use the same two Utility filters, one limiting the symbols allowed and
        // one built with a length argument of 50.
        other_specify_enter_machinery_name_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(50)});
        // Starts disabled and is enabled only through the "Others - Specify" choice in the spinner
        // listener.
        other_specify_enter_machinery_name_edt.setEnabled(false);
        other_specify_enter_machinery_name_edt.setClickable(false);
        allother_specify_enter_machinery_name_edt.add(other_specify_enter_machinery_name_edt);
        tr.addView(other_specify_enter_machinery_name_edt);


        // ======================================================================
        number_of_available_edt = new EditText(this);
        number_of_available_edt.setLayoutParams(params);
        number_of_available_edt.setGravity(Gravity.CENTER);
        number_of_available_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        number_of_available_edt.setSingleLine(true);
        // A number keyboard, but the text is sent as typed after trimming, and it may be empty.
        number_of_available_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        number_of_available_edt.setId(countRemovedOrchard + 200);
        number_of_available_edt.setFilters(new InputFilter[]{
                Utility.getFilterVoidingSomeSymbols(),
                Utility.setFiltersToEditTextNew(50)});
        allnumber_of_available_edt.add(number_of_available_edt);
        tr.addView(number_of_available_edt);

        // The row goes into the table before the saved values are applied, so every row appears
        // even if prefilling fails.
        my_main_farm_machinery_table.addView(tr, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        // =====================================================================================================
        try {
            // Refilling reads the saved entry at dynValRemovedOrchard, the current loop index in
            // addingRemovedOrchardDynamicTableRow.
            if (alreadyDataRemovedOrchard) {
                // The saved code is matched in the code list, and the spinner takes the same
                // index, because both lists share positions. Any exception in this block is
                // swallowed, and the row stays as it is.
                farm_machinery_spin.setSelection(farmMachineryCodeList.indexOf
                        (misc1FarmMachineryBeanList.get(dynValRemovedOrchard).getMachineryCode()));
                other_specify_enter_machinery_name_edt.setText(misc1FarmMachineryBeanList.get(dynValRemovedOrchard).getOther());
                number_of_available_edt.setText(misc1FarmMachineryBeanList.get(dynValRemovedOrchard).getNoofUnits());
            }
        } catch (Exception e) {
        }

        // Rows alternate colours by the count after the increment. The first row makes it 1, which
        // is odd, so it gets table_row1_color, and the second makes it 2, which is even, so it
        // gets table_row2_color.
        countRemovedOrchard++;
        if (countRemovedOrchard % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (!(countRemovedOrchard % 2 == 1)) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    //=================================================================================================
    //    TAB BOX IMPLEMENTATION
    private void initializeTabButtons() {
        // Each tab button opens another section of the survey. The misc tab is highlighted because
        // it is the current one.
        farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    @Override
    public void onClick(View v) {
        // Each tab opens its screen and finishes this one, so the back stack does not fill with
        // survey screens.
        if (v == farmer_details_tab_btn) {
            startActivity(new Intent(Misc1FarmMachinary.this, FarmerDetails.class));
            finish();
        }
        if (v == land_details_tab_btn) {
            startActivity(new Intent(Misc1FarmMachinary.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v == crop_info_tab_btn) {
            startActivity(new Intent(Misc1FarmMachinary.this, CropInfo.class));
            finish();
        }
        if (v == crop_details_tab_btn) {
            startActivity(new Intent(Misc1FarmMachinary.this, CropDetails1Orchards.class));
            finish();
        }
        if (v == other_crop_details_tab_btn) {
            startActivity(new Intent(Misc1FarmMachinary.this, OtherCrops1BorderPlantation.class));
            finish();
        }
        if (v == misc_details_tab_btn) {
        }
        if (v == final_freeze_tab_btn) {
            startActivity(new Intent(Misc1FarmMachinary.this, FinalFreeze.class));
            finish();
        }
        // Submit is the only control here that sends data, and it has no effect while the status
        // reply keeps the button disabled.
        if (v == submit_misc_farm_machinery_btn) {
            callUpdateFarmMachDetails();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The survey theme must be set before super.onCreate and before the layout is inflated, or
        // it does not apply to this window.
        this.setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_misc_farm_machinary);
        // Created before initializeViews, because the loading chain reads the machinery master
        // table through it.
        this.db = new DatabaseHelper(getApplicationContext());
        initializeViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the latest dialog, so one left showing cannot outlive the screen when another
        // activity is started.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }

    // When Error Occured in Response
    public void onError(final String message) {
        // Called by the request tasks on failure. It closes the dialog and shows their message,
        // and the table is left as it was.
        progressDialog.dismiss();
        Toast.makeText(Misc1FarmMachinary.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Goes to the survey menu rather than to whichever survey screen came before.
        startActivity(new Intent(Misc1FarmMachinary.this, CropSurveyNavigationMenu.class));
        finish();
    }

    /**
     * Back and home keys also go to the menu, and the key is consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            startActivity(new Intent(Misc1FarmMachinary.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
