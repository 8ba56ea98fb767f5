/*
 * Fills the local SQLite master tables, then collects the season, village and PPB or ROFR digits
 * that the crop sown area details screen needs. callMst walks MST_TABLES by the index mstStep and
 * skips tables that already hold rows, starting one web service per step. Each parsing callback
 * stores its rows and calls nextMst, so the chain moves on only once a reply is stored, and a
 * failed reply stops it with the dialog dismissed. Once the index passes the last table, the
 * spinners are built from preferences and the village table, and their stored positions are
 * restored. The button checks the entry and hands the choice over through shared preferences.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.RoleMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MachineryMisc1Mst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.MarketingMstGetCropMiscData;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRelationMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRoleMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.WebServices.GetVillMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCasteMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetEduMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetFarmPondMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMachineryDetailsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetMiscDataJSON;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Crop sown area, Kharif, by PPB number. It syncs the masters into SQLite (the capture farmer
 * screen's chain, with banks and branches), then takes season, village and the PPB (or ROFR)
 * digits, stores the choice in the preferences the capture farmer screen writes and opens
 * CropSownAreaDetailsKharif2019.
 */
public class CropSownAreaKharif2019NavigationMenu extends AppCompatActivity {

    /**
     * The master tables in download order; the chain fetches each one that is empty.
     */
    private static final String[] MST_TABLES = {"DISTRICT", "MANDAL", "VILLAGE", "ROLE_MST", "RelationMst", "GenderMst",
            "FinYearSeasonMst", "RBBankMst", "BankBranchMst", "CropColoniesEducationMst", "CropColoniesCasteMst",
            "CropColoniesFarmPondMst", "CropColoniesCropMst", "CropColoniesInterCropMst",
            "CropColoniesCropVarietyCompleteMst", "CropColoniesMachineryMst", "CropColoniesMarketMst"};
    /**
     * Index of the crops step; parsingGetCropDetailsJSONResp compares mstStep with it to tell the
     * crops reply from the inter crops reply, which step 13 fetches through the same service.
     */
    private static final int CROP_STEP = 12;

    ProgressDialog progressDialog;
    /**
     * Passed unchanged to every master web service constructor.
     */
    int activityVal = 124;
    /**
     * Index into MST_TABLES of the request in flight; it also names the table in the loading and
     * error messages.
     */
    private int mstStep = 0;
    private DatabaseHelper db;
    private String role_id = "";
    private Spinner fisal_year_season_csa_kharif_spin;
    private Spinner village_update_spin;
    private TextView title_ppb_no_txt;
    private TextView ppb_no_prefix_crop_survery_details_txt;
    private EditText ppb_no_update_bank_details_edt;
    /**
     * Spinner positions, where 0 is the Select entry that getFarmerDetailsCropSurvey rejects.
     */
    private int fisal_year_season_csa_kharif_spinPostion = 0;
    private int village_update_spinPosition = 0;
    private String fisal_year_season_csa_kharif_spinSelectedSeasonCode = "";
    private String fisal_year_season_csa_kharif_spinSelectedFinYear = "";
    private String selecteeVillCodeStr = "";
    private String selecteeVillNameStr = "";
    /**
     * False for a PPB village (4 digits), true for an ROFR village (7 digits); set by the village
     * spinner.
     */
    private boolean ppbNoOrRofrNoBol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_sown_area_kharif2019_navigation_menu);
        db = new DatabaseHelper(getApplicationContext());
        role_id = Utility.getSharedPreferences(this).getString("Role", "");
        ((TextView) findViewById(R.id.welcome_txt)).setText("Welcome " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");
        fisal_year_season_csa_kharif_spin = findViewById(R.id.fisal_year_season_update_spin);
        village_update_spin = findViewById(R.id.village_update_spin);
        title_ppb_no_txt = findViewById(R.id.title_ppb_no_txt);
        ppb_no_prefix_crop_survery_details_txt = findViewById(R.id.ppb_no_prefix_crop_survery_details_txt);
        ppb_no_update_bank_details_edt = findViewById(R.id.ppb_no_update_bank_details_edt);
        Button get_update_crop_survey_farmer_details_btn = findViewById(R.id.get_update_crop_survey_farmer_details_btn);
        get_update_crop_survey_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFarmerDetailsCropSurvey();
            }
        });
        callMstsData();
    }

    private void callMstsData() {
        // Resetting to 0 makes each run check every table again, starting from the district table.
        mstStep = 0;
        callMst();
    }

    private void nextMst() {
        // Called only by a parsing callback after its rows are stored, so the index never moves
        // past a table whose reply failed.
        mstStep++;
        callMst();
    }

    /**
     * Requests the master of mstStep, skipping tables that already hold rows; after the last one the
     * season and village spinners are filled. One progress dialog stays up through the chain.
     */
    private void callMst() {
        // For example, with DISTRICT, MANDAL and VILLAGE filled and ROLE_MST empty, the loop stops
        // with mstStep at 3 and only the role master is requested.
        while (mstStep < MST_TABLES.length && db.getTableCount(MST_TABLES[mstStep]) > 0) {
            mstStep++;
        }
        // Every table holds rows; on a launch where nothing had to be fetched the dialog is still
        // null, hence the null check.
        if (mstStep == MST_TABLES.length) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            assignSeasonAndVillageSpinners();
            return;
        }
        // Created once and reused across steps; only the message changes from one step to the
        // next.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        progressDialog.setMessage("Loading " + MST_TABLES[mstStep] + " data...");
        String version = Utility.getVersionNameCode(this);
        // Each case must match the MST_TABLES entry at the same index; steps 12 and 13 both use
        // GetCropDetailsMstJSON, with "ALL" and "V".
        switch (mstStep) {
            case 0: new GetDistMstData(this, activityVal).execute(); break;
            case 1: new GetMandalMstData(this, activityVal).execute(); break;
            case 2: new GetVillMstData(this, activityVal).execute(); break;
            case 3: new GetRoleMstData(this, activityVal).execute(); break;
            case 4: new GetRelationMstData(this, activityVal).execute(); break;
            case 5: new GetGenderMstData(this, activityVal).execute(); break;
            case 6: new GetSeasonMasterData(this, activityVal).execute(); break;
            case 7: new GetRBBankMstDataWS(this, activityVal).execute(); break;
            case 8: new GetRBBankBranchMstDataWS(this, activityVal).execute(); break;
            case 9: new GetEduMstData(this, activityVal).execute(); break;
            case 10: new GetCasteMstData(this, activityVal).execute(); break;
            case 11: new GetFarmPondMstJSON(this, activityVal).execute(version); break;
            case CROP_STEP: new GetCropDetailsMstJSON(this, activityVal).execute("ALL", version); break;
            case 13: new GetCropDetailsMstJSON(this, activityVal).execute("V", version); break;
            case 14: new GetCropVarietyCompleteMstJSON(this, activityVal).execute("", version); break;
            case 15: new GetMachineryDetailsJSON(this, activityVal).execute(version); break;
            // Only step 16, the market master and the last table, reaches default.
            default: new GetMiscDataJSON(this, activityVal).execute("", "0", "MKR", version); break;
        }
    }

    /**
     * The rows named element of a SOAP master reply, or null (the dialog dismissed) unless the
     * first child is one with SuccessFlag "1".
     */
    private List<SoapObject> mstRows(SoapObject resp, String element) {
        // The reply's first property decides: it must carry the expected element name and a
        // SuccessFlag of "1".
        PropertyInfo pi = new PropertyInfo();
        resp.getPropertyInfo(0, pi);
        Object first = resp.getProperty(0);
        if (!pi.name.equals(element) || !(first instanceof SoapObject)
                || !((SoapObject) first).getProperty("SuccessFlag").toString().trim().equals("1")) {
            progressDialog.dismiss();
            return null;
        }
        List<SoapObject> rows = new ArrayList<>();
        // Every property with the element's name is a row, the first one included; properties with
        // other names are skipped.
        for (int r = 0; r < resp.getPropertyCount(); r++) {
            resp.getPropertyInfo(r, pi);
            if (pi.name.equals(element) && resp.getProperty(r) instanceof SoapObject) {
                rows.add((SoapObject) resp.getProperty(r));
            }
        }
        return rows;
    }

    /**
     * ksoap2 renders an empty element as "anyType{}", and it is stored as an empty string.
     */
    private static String v(SoapObject row, String name) {
        String value = row.getProperty(name).toString().trim();
        return value.equalsIgnoreCase("anyType{}") ? "" : value;
    }

    /**
     * The Data rows of a JSON master reply, or null (the dialog dismissed) unless SuccessFlag is
     * "1" and Data holds rows.
     */
    private JSONArray mstRows(String resp) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // A flag other than "1", an empty Data array, or unparsable JSON each lead to null;
            // only a parse error also shows a toast.
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray rows = new JSONArray(jsonObject.getString("Data"));
                if (rows.length() > 0) {
                    return rows;
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, "Error loading " + MST_TABLES[mstStep] + " data", Toast.LENGTH_SHORT).show();
        }
        // nextMst is not called, so the chain stops; the next onCreate starts again from the first
        // empty table.
        progressDialog.dismiss();
        return null;
    }

    public void parsingGetDistMstDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "DistMstData");
        // A null result means mstRows has already dismissed the dialog, and the chain ends at this
        // table.
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createDistrictData(new District(v(r, "DistCode"), v(r, "DistName"), v(r, "DistName_Tel")));
        }
        // Moves on only after every row of this reply has been handed to the database.
        nextMst();
    }

    public void parsingGetMandalMstDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "MandMstData");
        if (rows == null) return;
        for (SoapObject r : rows) {
            // The arguments follow the Mandal constructor: district code, mandal code, English
            // name, then Telugu name.
            db.createMandalData(new Mandal(v(r, "DistCode"), v(r, "MandCode"), v(r, "MandName"), v(r, "MandName_Tel")));
        }
        nextMst();
    }

    public void parsingGetVillageMstDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "VillMstData");
        if (rows == null) return;
        for (SoapObject r : rows) {
            // The PPBNO_Prefix stored here later decides whether the village spinner switches
            // entry to PPB or to ROFR.
            db.createVillageData(new Village(v(r, "DistCode"), v(r, "MandCode"), v(r, "VillCode"), v(r, "VillName"),
                    v(r, "VillName_Tel"), v(r, "ClusterCode"), v(r, "ClusterName"), v(r, "PPBNO_Prefix")));
        }
        nextMst();
    }

    public void parsingGetRoleMstDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "RoleMstData");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createRoleData(new RoleMst(v(r, "RoleId"), v(r, "RoleName"), v(r, "RoleType")));
        }
        nextMst();
    }

    public void parsingGetRelationMst_DataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "RelationMstData");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createRelationshipData(new RelationMst(v(r, "RelationCode"), v(r, "RelationName")));
        }
        nextMst();
    }

    public void parsingGetGenderMstDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "GenderMstData");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createGenderData(new GenderMst(v(r, "GenderCode"), v(r, "GenderName")));
        }
        nextMst();
    }

    public void parsingFinYearSeasonMasterDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "SeasonMaster");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createFinYearSeasonData(new FinancialYearSeason(v(r, "FinYear"), v(r, "SeasonCode"), v(r, "SeasonDesc")));
        }
        nextMst();
    }

    public void parsingRBBankMasterDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "BankMaster");
        if (rows == null) return;
        for (SoapObject r : rows) {
            // The key is lower-case "bankcode", as the reply sends it; the branch reply uses the
            // same key to tie each branch to its bank.
            db.createRBBankMstData(new BankMst(v(r, "bankcode"), v(r, "bankName")));
        }
        nextMst();
    }

    public void parsingRBBankBranchMasterDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "BranchMaster");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createRBBankBranchMstData(new BankBranchMst(v(r, "bankcode"), v(r, "BranchName"), v(r, "BranchCode"), v(r, "IfscCode")));
        }
        nextMst();
    }

    public void parsingGetEduMstDataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "MstEducation");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createCC_EducationMstData(new EducationMst(v(r, "Edu_Code"), v(r, "Edu_Qualif")));
        }
        nextMst();
    }

    public void parsingGetCasteMst_DataResp(SoapObject resp) {
        List<SoapObject> rows = mstRows(resp, "CasteMstData");
        if (rows == null) return;
        for (SoapObject r : rows) {
            db.createCC_CasteMstData(new CasteMst(v(r, "CasteCode"), v(r, "CasteName")));
        }
        nextMst();
    }

    public void parsingGetFarmPondsJSONResp(String resp) {
        JSONArray rows = mstRows(resp);
        if (rows == null) return;
        try {
            for (int i = 0; i < rows.length(); i++) {
                db.createCC_FarmPondMstData(new FarmPondMst(rows.getJSONObject(i).getString("Id"), rows.getJSONObject(i).getString("FarmPondSize")));
            }
            nextMst();
        } catch (Exception ex) {
            // onError dismisses the dialog, and the chain stops at this table.
            onError("Error loading " + MST_TABLES[mstStep] + " data");
        }
    }

    /**
     * Serves both crop steps: Type ALL (the crops) and V (the inter crops).
     */
    public void parsingGetCropDetailsJSONResp(String resp) {
        JSONArray rows = mstRows(resp);
        if (rows == null) return;
        try {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                // mstStep still holds the step of this reply, because nextMst runs only after the
                // loop.
                if (mstStep == CROP_STEP) {
                    db.createCC_CropTypeMstBeanData(new CropTypeMstBean(r.getString("CropName"), r.getString("CropCode"),
                            r.getString("CropType"), r.getString("CropTypeName"), r.getString("Crop_Season"),
                            r.getString("CrCode"), r.getString("Dept"), r.has("Sno") ? r.getInt("Sno") : 9999));
                } else {
                    db.createCC_InterCropMstBeanData(new InterCropMstBean(r.getString("CropName"), r.getString("CropCode"),
                            r.getString("CropType"), r.getString("CropTypeName")));
                }
            }
            nextMst();
        } catch (Exception ex) {
            onError("Error loading " + MST_TABLES[mstStep] + " data");
        }
    }

    public void parsingGetCropVarietyCompleteJSONResp(String resp) {
        JSONArray rows = mstRows(resp);
        if (rows == null) return;
        try {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.createCC_CropVarietyCompleteMstBeanData(new CropVarietyCompleteMstBean(r.getString("CropVarietyName"),
                        r.getString("CropVarietyCode"), r.getString("CropCode"), r.getString("IS_SP")));
            }
            nextMst();
        } catch (Exception ex) {
            onError("Error loading " + MST_TABLES[mstStep] + " data");
        }
    }

    public void parsingGetMachineryDetailsJSONResp(String resp) {
        JSONArray rows = mstRows(resp);
        if (rows == null) return;
        try {
            for (int i = 0; i < rows.length(); i++) {
                db.createCC_MachineryMisc1MstBeanData(new MachineryMisc1Mst(rows.getJSONObject(i).getString("MachineryCode"),
                        rows.getJSONObject(i).getString("MachineryName")));
            }
            nextMst();
        } catch (Exception ex) {
            onError("Error loading " + MST_TABLES[mstStep] + " data");
        }
    }

    public void parsingGetMiscDataJSONResp(String resp) {
        JSONArray rows = mstRows(resp);
        if (rows == null) return;
        try {
            for (int i = 0; i < rows.length(); i++) {
                db.createCC_MarketingMstGetCropMiscDataData(new MarketingMstGetCropMiscData(rows.getJSONObject(i).getString("MarketCode"),
                        rows.getJSONObject(i).getString("MarketName")));
            }
            nextMst();
        } catch (Exception ex) {
            onError("Error loading " + MST_TABLES[mstStep] + " data");
        }
    }

    public void parsingGetNoteficationResp(SoapObject resObj) {
        // Only dismisses the dialog.
        progressDialog.dismiss();
    }

    public void parsingGetFarmerDtlsByPPBNoResp(SoapObject resObj) {
        // Only dismisses the dialog.
        progressDialog.dismiss();
    }

    /**
     * Seasons from fin_season_response (written by LoginSelection); villages of the login's
     * district, mandal and cluster, falling back to district 13 and mandal 1 as the capture farmer
     * screen does. The positions stored by callFarmerDetails are restored.
     */
    private void assignSeasonAndVillageSpinners() {
        // The three lists share positions; index 0 is the Select entry with code "0".
        final List<String> finYearList = new ArrayList<>(), seasonCodeList = new ArrayList<>(), seasonYearList = new ArrayList<>();
        finYearList.add("0");
        seasonCodeList.add("0");
        seasonYearList.add("Select");
        try {
            // A missing or malformed stored response leaves only the Select entry.
            JSONArray members = new JSONArray(Utility.getSharedPreferences(this).getString("fin_season_response", ""));
            for (int i = 0; i < members.length(); i++) {
                finYearList.add(members.getJSONObject(i).getString("FinYear"));
                seasonCodeList.add(members.getJSONObject(i).getString("Season"));
                seasonYearList.add(members.getJSONObject(i).getString("YearSeason"));
            }
        } catch (Exception e) {
        }
        Utility.assignArrayAdpListToSpin(this, seasonYearList, fisal_year_season_csa_kharif_spin);
        fisal_year_season_csa_kharif_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                fisal_year_season_csa_kharif_spinPostion = pos;
                // Position 0 clears both codes; getFarmerDetailsCropSurvey refuses that position
                // before anything is stored.
                fisal_year_season_csa_kharif_spinSelectedSeasonCode = pos > 0 ? seasonCodeList.get(pos) : "";
                fisal_year_season_csa_kharif_spinSelectedFinYear = pos > 0 ? finYearList.get(pos) : "";
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        String distCode = Utility.getSharedPreferences(this).getString("DistCode", "");
        String mandCode = Utility.getSharedPreferences(this).getString("MandCode", "");
        String clusterCode = Utility.getSharedPreferences(this).getString("ClusterCode", "");
        // A stored value of "", "anyType{}" or "0" counts as unset.
        if (distCode.isEmpty() || distCode.equalsIgnoreCase("anyType{}") || distCode.equalsIgnoreCase("0")) {
            distCode = "13";
        }
        if (mandCode.isEmpty() || mandCode.equalsIgnoreCase("anyType{}") || mandCode.equalsIgnoreCase("0")) {
            mandCode = "1";
        }
        final List<Village> villageMstList;
        // With a cluster code set, only the villages of that cluster are listed.
        if (clusterCode.isEmpty() || clusterCode.equalsIgnoreCase("anyType{}") || clusterCode.equalsIgnoreCase("0")) {
            villageMstList = db.getAllVillageData(distCode, mandCode);
        } else {
            villageMstList = db.getAllVillageBasedOnClusterData(distCode, mandCode, clusterCode);
        }
        List<String> villageNamesList = new ArrayList<>();
        villageNamesList.add("Select Village");
        for (Village village : villageMstList) {
            villageNamesList.add(village.getVillName());
        }
        Utility.assignArrayAdpListToSpin(this, villageNamesList, village_update_spin);
        village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                village_update_spinPosition = position;
                if (position > 0) {
                    // position - 1, because the spinner list has "Select Village" at 0 and
                    // villageMstList does not.
                    Village village = villageMstList.get(position - 1);
                    selecteeVillNameStr = village.getVillName();
                    selecteeVillCodeStr = village.getVillCode();
                    // "T": a PPB number, its last 4 digits typed; "R": an ROFR number, its last 7.
                    if (village.getPPBNO_Prefix().startsWith("T")) {
                        ppbNoOrRofrNoBol = false;
                        title_ppb_no_txt.setText("PPB Number");
                        ppb_no_update_bank_details_edt.setHint("Enter Last 4 digits");
                        ppb_no_update_bank_details_edt.setFilters(
                                new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(4)});
                    } else if (village.getPPBNO_Prefix().startsWith("R")) {
                        ppbNoOrRofrNoBol = true;
                        title_ppb_no_txt.setText("ROFR Number");
                        ppb_no_update_bank_details_edt.setHint("Enter Last 7 digits");
                        ppb_no_update_bank_details_edt.setFilters(
                                new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(7)});
                    }
                    // The prefix is shown here and later placed in front of the typed digits.
                    ppb_no_prefix_crop_survery_details_txt.setText(village.getPPBNO_Prefix());
                } else {
                    ppb_no_prefix_crop_survery_details_txt.setText("TXXXXXXX");
                }
                // Clearing on every selection keeps digits typed for another village, or under
                // another length limit, from carrying over.
                ppb_no_update_bank_details_edt.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Positions are remembered only for roles "39" and "6", each under its own key suffix; any
        // other role starts at Select.
        String suffix = role_id.equalsIgnoreCase("39") ? "_H" : role_id.equalsIgnoreCase("6") ? "_A" : null;
        if (suffix != null) {
            String seasonPosition = Utility.getSharedPreferences(this).getString("selectedSeasonPositionCropSurveySownArea" + suffix, "");
            String villagePosition = Utility.getSharedPreferences(this).getString("selectedVillagePositionCropSurveySownArea" + suffix, "");
            if (!seasonPosition.isEmpty()) {
                // Selecting by code lets the listeners above refill the season codes and village
                // fields, as a user's pick would.
                fisal_year_season_csa_kharif_spin.setSelection(Integer.valueOf(seasonPosition), true);
            }
            if (!villagePosition.isEmpty()) {
                village_update_spin.setSelection(Integer.valueOf(villagePosition), true);
            }
        }
    }

    /**
     * Season, village, then the digits: 4 for a PPB number, 7 for an ROFR number, not all zeros.
     * The number passed on is the village prefix followed by the digits.
     */
    private void getFarmerDetailsCropSurvey() {
        String digits = ppb_no_update_bank_details_edt.getText().toString().trim();
        Utility.callHideKeyBoard(this);
        // The length required follows the last village picked.
        int length = ppbNoOrRofrNoBol ? 7 : 4;
        String kind = ppbNoOrRofrNoBol ? "ROFR" : "PPB";
        if (fisal_year_season_csa_kharif_spinPostion == 0) {
            Utility.showAlertDialog(this, "Info", "Select Season", true);
        } else if (village_update_spinPosition == 0) {
            Utility.showAlertDialog(this, "Info", "Select Village", true);
        } else if (TextUtils.isEmpty(digits)) {
            ppb_no_update_bank_details_edt.setError(kind + " number required");
            ppb_no_update_bank_details_edt.requestFocus();
        } else if (digits.length() < length || digits.matches("0+")) {
            ppb_no_update_bank_details_edt.setError("Valid " + kind + " number required (Last " + length + " digits)");
            ppb_no_update_bank_details_edt.requestFocus();
        } else {
            callFarmerDetails(ppb_no_prefix_crop_survery_details_txt.getText().toString().trim() + digits);
        }
    }

    /**
     * The keys CaptureFarmerPhotoNavigationMenu.callFarmerDetails writes.
     */
    private void callFarmerDetails(String ppbNoStr) {
        SharedPreferences.Editor ed = Utility.getSharedPreferences(this).edit();
        ed.putString("ppbNoStr_cr_suv_sown_area_nav", ppbNoStr);
        ed.putString("selecteeVillCodeStr_cr_suv_sown_area_nav", selecteeVillCodeStr);
        ed.putString("selecteeVillNameStr_cr_suv_sown_area_nav", selecteeVillNameStr);
        // Positions are saved under the same role suffixes that assignSeasonAndVillageSpinners
        // reads back.
        if (role_id.equalsIgnoreCase("39")) {
            ed.putString("selectedSeasonPositionCropSurveySownArea_H", "" + fisal_year_season_csa_kharif_spinPostion);
            ed.putString("selectedVillagePositionCropSurveySownArea_H", "" + village_update_spinPosition);
        } else if (role_id.equalsIgnoreCase("6")) {
            ed.putString("selectedSeasonPositionCropSurveySownArea_A", "" + fisal_year_season_csa_kharif_spinPostion);
            ed.putString("selectedVillagePositionCropSurveySownArea_A", "" + village_update_spinPosition);
        }
        ed.putString("selectedSeasonCode", fisal_year_season_csa_kharif_spinSelectedSeasonCode);
        ed.putString("selectedFinYear", fisal_year_season_csa_kharif_spinSelectedFinYear);
        // commit writes synchronously, so the details screen reads the new values in its onCreate.
        ed.commit();
        startActivity(new Intent(this, CropSownAreaDetailsKharif2019.class));
        // The details screen gets everything it needs from the preferences; this screen is closed.
        finish();
    }

    public void onError(String errorMsg) {
        // The JSON handlers call this when a row lacks a field; it dismisses the dialog, so the
        // chain stops at the current table.
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
