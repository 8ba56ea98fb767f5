package com.org.nic.ts.rythubandhu.daily_activities;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.DeathCauseMst;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.Model.daily_activities.CropDetailsDABean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.FMImplimentationListBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.SchemesBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Activity that downloads master data and stores it through DatabaseHelper. Each parse callback
 * either starts the next master request or returns to checkSyncSelections or the dashboard.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    private String mastersFlag;
    private ScrollTextView scrolling_text;
    private RelativeLayout rel_scrolling_text;
    private List<CropTypeMstBean> cropTypeMstJSONSList;
    private List<InterCropMstBean> interCropMstJSONSList;
    private List<CropVarietyCompleteMstBean> cropVarietyCompleteMstBeansList;
    private List<MachineryMisc1Mst> machineryMisc1MstBeanJSONS;
    private DatabaseHelper db;
    private ProgressDialog progressDialog;
    private String cropTypeVal;
    /**
     * Per-master selection flags. allSyncSelected makes each callback go straight on to the next
     * master instead of checking selections.
     */
    private boolean crop_mst_check_boxBol = false, inter_crop_mst_check_boxBol = false,
            crop_variety_mst_check_boxBol = false, machinery_mst_check_boxBol = false,
            marketing_mst_check_boxBol = false, allSyncSelected = false;
    int activityVal, i;
    private List<String> activityNameList, activityCodeList, actSubActCodeList;

    public void parsingGetCropDetailsJSONResp(String result) {
        // The request dialog is closed before parsing starts. The later dismiss calls on the error
        // paths act on this same dialog.
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {

                // Data holds the rows as a JSON-encoded string, so it is parsed a second time as
                // an array. A missing key makes getString throw, and the outer catch handles it.
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                // cropTypeVal "1" parses crop types. Any other value parses the same response
                // shape as inter crops.
                if (cropTypeVal.equalsIgnoreCase("1")) {
                    cropTypeMstJSONSList = new ArrayList<>();
                    cropTypeMstJSONSList.clear();
                    // With an empty Data array, nothing is inserted and no runnable is posted. The
                    // sync-all chain stops at this step, and the selection flag is not cleared.
                    if (jsonArray.length() > 0) {
                        // sno is declared outside the loop. A row with no SNo key therefore reuses
                        // the previous row's value, and the first row falls back to 9999. An
                        // empty, "null" or "anyType{}" SNo is also stored as 9999.
                        Integer sno = 9999;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).has("SNo")) {
                                String snoStr = jsonArray.getJSONObject(i).getString("SNo");
                                if (snoStr.equalsIgnoreCase("") || snoStr.equalsIgnoreCase("null") || snoStr.equalsIgnoreCase("anyType{}")) {
                                    snoStr = "9999";
                                }
                                // A non-numeric SNo makes parseInt throw. The outer catch then
                                // dismisses the dialog and skips the remaining rows and the rest
                                // of the sync chain. Rows already written by
                                // createCC_CropTypeMstBeanData stay stored.
                                sno = Integer.parseInt(snoStr);
                            }
                            CropTypeMstBean cropTypeMstBean = new CropTypeMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"),
                                    "" + jsonArray.getJSONObject(i).getString("CropTypeName"),
                                    "" + jsonArray.getJSONObject(i).getString("Crop_Season"),
                                    "" + jsonArray.getJSONObject(i).getString("CrCode"),
                                    "" + jsonArray.getJSONObject(i).getString("Dept"), sno);
                            db.createCC_CropTypeMstBeanData(cropTypeMstBean);
                        }
                        progressDialog.dismiss();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Waits one second after the inserts before the next request
                                    // or selection check.
                                    Thread.sleep(1000);
                                    // The sync-all chain runs crop type, then
                                    // callGetCropDetailsMstJson("0") for inter crops, then crop
                                    // variety, machinery and market data, and ends at the
                                    // dashboard. Each step starts the next one only from its own
                                    // success callback, so reordering the calls breaks the chain.
                                    if (allSyncSelected) {
                                        callGetCropDetailsMstJson("0");
                                    } else {
                                        // Clears this master's selection flag before handing
                                        // control to checkSyncSelections.
                                        crop_mst_check_boxBol = false;
                                        checkSyncSelections();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } else {
                    interCropMstJSONSList = new ArrayList<>();
                    interCropMstJSONSList.clear();
                    // As with crop types, an empty Data array ends the chain here without clearing
                    // inter_crop_mst_check_boxBol.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            InterCropMstBean interCropMstBean = new InterCropMstBean("" + jsonArray.getJSONObject(i).getString("CropName"),
                                    "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                    "" + jsonArray.getJSONObject(i).getString("CropType"),
                                    "" + jsonArray.getJSONObject(i).getString("CropTypeName"));
                            db.createCC_InterCropMstBeanData(interCropMstBean);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    if (allSyncSelected) {
                                        callGetCropVarietyCompleteMstJson();
                                    } else {
                                        inter_crop_mst_check_boxBol = false;
                                        checkSyncSelections();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    public void parsingGetCropVarietyCompleteJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            // A missing SuccessFlag or Data throws, and the outer catch only dismisses the dialog.
            cropVarietyCompleteMstBeansList = new ArrayList<>();
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                cropVarietyCompleteMstBeansList.clear();

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean = new CropVarietyCompleteMstBean("" + jsonArray.getJSONObject(i).getString("CropVarietyName"),
                                "" + jsonArray.getJSONObject(i).getString("CropVarietyCode"),
                                "" + jsonArray.getJSONObject(i).getString("CropCode"),
                                "" + jsonArray.getJSONObject(i).getString("IS_SP"));
                        db.createCC_CropVarietyCompleteMstBeanData(cropVarietyCompleteMstBean);
                    }
                }
                // Unlike the crop type and inter crop steps, this runnable is posted even when
                // Data is empty, so the chain still moves on to machinery.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGetMachineryDetailsJson();
                            } else {
                                crop_variety_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    public void parsingGetMachineryDetailsJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            // Every row must have MachineryCode and MachineryName. A missing key ends the loop
            // through the catch, and earlier rows stay inserted.
            machineryMisc1MstBeanJSONS = new ArrayList<>();
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                for (int i = 0; i < jsonArray.length(); i++) {
                    MachineryMisc1Mst machineryMisc1MstBean = new MachineryMisc1Mst("" + jsonArray.getJSONObject(i).getString("MachineryCode"),
                            "" + jsonArray.getJSONObject(i).getString("MachineryName"));
                    db.createCC_MachineryMisc1MstBeanData(machineryMisc1MstBean);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (allSyncSelected) {
                                callGetMarketMiscDataJson();
                            } else {
                                machinery_mst_check_boxBol = false;
                                checkSyncSelections();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    public void parsingGetMiscDataJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            String success_flag = jobj.getString("SuccessFlag");
            if (success_flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));
                // Every row must have MarketCode and MarketName. A missing key ends the loop
                // through the catch, and the dashboard is not called.
                for (int i = 0; i < jsonArray.length(); i++) {
                    MarketingMstGetCropMiscData marketingMstGetCropMiscData = new MarketingMstGetCropMiscData("" + jsonArray.getJSONObject(i).getString("MarketCode"),
                            "" + jsonArray.getJSONObject(i).getString("MarketName"));
                    db.createCC_MarketingMstGetCropMiscDataData(marketingMstGetCropMiscData);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Market data is the last step. allSyncSelected is reset here so that
                            // a later single selection is not treated as sync-all. Both branches
                            // end at the dashboard.
                            if (allSyncSelected) {
                                allSyncSelected = false;
                                callDashboardWS();
                            } else {
                                marketing_mst_check_boxBol = false;
                                callDashboardWS();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }


    public void parsingGetDeathCauseMasterDataResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        // Only the property at index i, the field and not the loop counter below, is checked for
        // the name and SuccessFlag. Every CauseofDeath property is then read in the loop.
        soapObject.getPropertyInfo(i, pi);
        Object property = soapObject.getProperty(i);
        // Anything other than a SoapObject named CauseofDeath at that index skips parsing, and the
        // dialog is left open.
        if (pi.getName().equals("CauseofDeath") && property instanceof SoapObject) {
            SoapObject so1 = (SoapObject) property;
            String errorFlag = so1.getProperty("SuccessFlag").toString().trim();
            if (errorFlag.equalsIgnoreCase("1")) {
                SoapObject new_soap_obj;
                PropertyInfo pi_new;
                // Rows are inserted without deleting existing LICIEReasonMst-style data first. The
                // LIC IE reason parser clears its table, but this one does not.
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    pi_new = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_new);
                    property = soapObject.getProperty(i);
                    String name = pi_new.getName();
                    if (name.equals("CauseofDeath")) {
                        if (property instanceof SoapObject) {
                            new_soap_obj = (SoapObject) property;
                            DeathCauseMst deathCauseMst = new DeathCauseMst(
                                    new_soap_obj.getProperty("Cause_DeathCd").toString().trim(),
                                    new_soap_obj.getProperty("Cause_DeathDesc").toString().trim()
                            );
                            db.createDeathCauseMstData(deathCauseMst);
                        }
                    }
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // The earlier dialog was dismissed, so a new one is built for the
                            // season master request. It is non-cancelable until that request's
                            // callback handles it.
                            progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this,
                                    R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Loading FinYearSeason data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            (new GetSeasonMasterData(DailyActivitiesNavigationMenu.this, activityVal)).
                                    execute();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
    }

    public void parsingLIC_IE_ReasonMstDataResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        // As in the death cause parser, the name and SuccessFlag come from the property at field
        // index i.
        soapObject.getPropertyInfo(i, pi);
        Object property = soapObject.getProperty(i);
        if (pi.getName().equals("LIC_IE_ReasonMstData") && property instanceof SoapObject) {
            SoapObject so1 = (SoapObject) property;
            String errorFlag = so1.getProperty("SuccessFlag").toString().trim();
            if (errorFlag.equalsIgnoreCase("1")) {
                // The table is emptied only after a SuccessFlag of "1", so a failed response
                // leaves the previous reasons in place.
                if (db.getTableCount("LICIEReasonMst") > 0) {
                    db.deleteTableData("LICIEReasonMst");
                }
                SoapObject new_soap_obj;
                PropertyInfo pi_new;
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    pi_new = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_new);
                    property = soapObject.getProperty(i);
                    String name = pi_new.getName();
                    if (name.equals("LIC_IE_ReasonMstData")) {
                        if (property instanceof SoapObject) {
                            new_soap_obj = (SoapObject) property;
                            LICIEReasonMst licIeReasonMst = new LICIEReasonMst(
                                    new_soap_obj.getProperty("ResonCode").toString().trim(),
                                    new_soap_obj.getProperty("ReasonDesc").toString().trim()
                            );
                            db.createLIC_IE_ReasonMstData(licIeReasonMst);
                        }
                    }
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // A new dialog is built for the bank master request, which continues
                            // the chain started by the LIC IE reason data.
                            progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this,
                                    R.style.MyAlertDialogStyle);
                            progressDialog.setMessage("Loading Bank data...");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            (new GetBankMstDataWS(DailyActivitiesNavigationMenu.this, activityVal)).
                                    execute();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
    }

    public void parsingGetNoteficationResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        // The flag key here is spelled "SucessFlag" and the wrapper "SucessData", unlike the
        // "SuccessFlag" used by the JSON parsers.
        soapObject.getPropertyInfo(i, pi);
        Object property = soapObject.getProperty(i);
        // A response without SucessData at index i hides the scrolling banner and clears its text.
        if (pi.getName().equals("SucessData") && property instanceof SoapObject) {
            SoapObject so1 = (SoapObject) property;
            String sucessFlag = so1.getProperty("SucessFlag").toString().trim();
            if (sucessFlag.equalsIgnoreCase("1")) {
                SoapObject new_soap_obj;
                PropertyInfo pi_new;
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    pi_new = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_new);
                    property = soapObject.getProperty(i);
                    String name = pi_new.getName();
                    // Each SucessData entry overwrites the scrolling text, so only the last
                    // entry's message stays shown.
                    if (name.equals("SucessData")) {
                        if (property instanceof SoapObject) {
                            new_soap_obj = (SoapObject) property;
                            scrolling_text.setText(new_soap_obj.getProperty("SucessMsg").toString().trim());
                            scrolling_text.setSelected(true);
                            scrolling_text.startScroll();
                        }
                    }
                }
                progressDialog.dismiss();
            } else if (sucessFlag.equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
                Utility.showAlertDialogToCallPlayStore(DailyActivitiesNavigationMenu.this,
                        "Info", "" + so1.getProperty("SucessMsg").toString().trim(), true);
            } else {
                progressDialog.dismiss();
                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
            }
        } else {
            progressDialog.dismiss();
            rel_scrolling_text.setVisibility(View.GONE);
            scrolling_text.setText("");
        }
    }

    public void parsingGetMastersDataJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jobj = new JSONObject(result);
            String flag = jobj.getString("SuccessFlag");
            if (flag.equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray((jobj.getString("Data")));

                // mastersFlag selects which master the shared Data array is parsed as. An
                // unmatched value inserts nothing, but the timer below still runs.
                if (mastersFlag.equalsIgnoreCase("DAILY_ACTIVITIES")) {
                    activityNameList = new ArrayList<>();
                    activityCodeList = new ArrayList<>();
                    actSubActCodeList = new ArrayList<>();
                    // Index 0 of all three lists is a "Select"/"0" placeholder. Server rows start
                    // at index 1, and the three lists stay aligned by index.
                    activityNameList.add("Select");
                    activityCodeList.add("0");
                    actSubActCodeList.add("0");
                    // These values are declared outside the loop. A row missing a key reuses the
                    // previous row's value instead of an empty string, and only "" or "anyType{}"
                    // values are reset to empty.
                    String activityCode = "", activityName = "", act_SubActCode = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("ActivityCode")) {
                            activityCode = jsonArray.getJSONObject(i).getString("ActivityCode");
                            if (activityCode.equalsIgnoreCase("") || activityCode.equalsIgnoreCase("anyType{}")) {
                                activityCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("ActivityName")) {
                            activityName = jsonArray.getJSONObject(i).getString("ActivityName");
                            if (activityName.equalsIgnoreCase("") || activityName.equalsIgnoreCase("anyType{}")) {
                                activityName = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("Act_SubActCode")) {
                            act_SubActCode = jsonArray.getJSONObject(i).getString("Act_SubActCode");
                            if (act_SubActCode.equalsIgnoreCase("") || act_SubActCode.equalsIgnoreCase("anyType{}")) {
                                act_SubActCode = "";
                            }
                        }
                        activityNameList.add(activityName);
                        activityCodeList.add(activityCode);
                        actSubActCodeList.add(act_SubActCode);
                    }

                    // Requests the next master, "Time" with code 6, right away. The timer below is
                    // still started for this response.
                    callGetJSONMastersData("Time", 6);
                } else if (mastersFlag.equalsIgnoreCase("DA_CROP_DATA")) {
                    // As in the activity list, a missing key carries the previous row's value into
                    // this row.
                    String cropCode = "", cropName = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("CropCode")) {
                            cropCode = jsonArray.getJSONObject(i).getString("CropCode");
                            if (cropCode.equalsIgnoreCase("") || cropCode.equalsIgnoreCase("anyType{}")) {
                                cropCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("CropName")) {
                            cropName = jsonArray.getJSONObject(i).getString("CropName");
                            if (cropName.equalsIgnoreCase("") || cropName.equalsIgnoreCase("anyType{}")) {
                                cropName = "";
                            }
                        }
                        CropDetailsDABean cropDetailsDABean = new CropDetailsDABean("" + cropCode, "" + cropName);
                        db.createDA_CropData(cropDetailsDABean);
                    }
                } else if (mastersFlag.equalsIgnoreCase("FM_IMPLIMENTATION_LIST")) {
                    String machineCode = "", machineName = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("MachineCode")) {
                            machineCode = jsonArray.getJSONObject(i).getString("MachineCode");
                            if (machineCode.equalsIgnoreCase("") || machineCode.equalsIgnoreCase("anyType{}")) {
                                machineCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("MachineName")) {
                            machineName = jsonArray.getJSONObject(i).getString("MachineName");
                            if (machineName.equalsIgnoreCase("") || machineName.equalsIgnoreCase("anyType{}")) {
                                machineName = "";
                            }
                        }
                        FMImplimentationListBean fmImplimentationListBean = new FMImplimentationListBean("" + machineCode, "" + machineName);
                        db.createFMImplimentationListData(fmImplimentationListBean);
                    }
                } else if (mastersFlag.equalsIgnoreCase("SCHEMES")) {
                    String SchemeCode = "", SchemeName = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).has("SchemeCode")) {
                            SchemeCode = jsonArray.getJSONObject(i).getString("SchemeCode");
                            if (SchemeCode.equalsIgnoreCase("") || SchemeCode.equalsIgnoreCase("anyType{}")) {
                                SchemeCode = "";
                            }
                        }
                        if (jsonArray.getJSONObject(i).has("SchemeName")) {
                            SchemeName = jsonArray.getJSONObject(i).getString("SchemeName");
                            if (SchemeName.equalsIgnoreCase("") || SchemeName.equalsIgnoreCase("anyType{}")) {
                                SchemeName = "";
                            }
                        }
                        SchemesBean schemesBean = new SchemesBean("" + SchemeCode, "" + SchemeName);
                        db.createSchemesData(schemesBean);
                    }
                }

                // onFinish runs once, about 1.5 s after start. onTick does nothing.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        // mastersFlag is read when the timer finishes, not when it was started. If
                        // it has been reassigned by then, the branch follows the new value.
                        if (mastersFlag.equalsIgnoreCase("DAILY_ACTIVITIES")) {
                            // Daily activities go on to fill the spinners. Every other master
                            // returns to the dashboard.
                            assignSpinnerValues();
                        } else {
                            callDashboardWS();
                        }
                    }

                }.start();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

}
