package com.org.nic.ts.rythubandhu.daily_activities;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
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
import com.org.nic.ts.rythubandhu.Model.cropsurvey.EducationMst;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.FarmPondMst;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Activity that downloads master tables and writes them to the local database, one parsing method
 * per response. When allSyncSelected is set, each successful parse starts the next download in a
 * fixed order: district, mandal, village, role, relation, gender, season, bank, branch, education,
 * caste, farm pond, then crop details. Otherwise the parser clears its own table's flag and hands
 * control back to checkSyncSelections.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DailyActivitiesNavigationMenu.class.getSimpleName();
    /**
     * This field stays 0 in this file. The parsers use it to read the first child of a response
     * and check its SuccessFlag. The loops below declare their own i, which shadows this field.
     */
    int i = 0;
    private DatabaseHelper db;
    private ProgressDialog progressDialog;

    /**
     * Each table has its own flag for a selective sync. A parser clears only its own flag, and
     * only after a successful response.
     */
    private boolean dist_mst_check_boxBol, mandal_mst_check_boxBol,
            village_mst_check_boxBol, role_mst_check_boxBol, relation_mst_check_boxBol, gender_mst_check_boxBol,
            season_mst_check_boxBol, bank_mst_check_boxBol, branch_mst_check_boxBol, eduction_mst_check_boxBol, caste_mst_check_boxBol, farm_pond_mst_check_boxBol;

    private boolean allSyncSelected;
    private List<EducationMst> educationMstsList;
    private List<FarmPondMst> farmPondMstJSONSList;
    private List<CasteMst> categoryCasteMstDataList;

    /**
     * Parses the district response. Every "DistMstData" child is one district record and also
     * carries a SuccessFlag. Only the first child's flag is checked, and when it is "1" the whole
     * batch is stored. With any other flag, nothing is written, the dialog is left showing and no
     * next step starts.
     */
    public void parsingGetDistMstDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        // If the first child has a different name or is not an object, the whole response is
        // ignored.
        if (propertyInfo.name.equals("DistMstData") && object instanceof SoapObject) {

            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    // Children under other names are skipped, so only records of this table are
                    // stored.
                    if (propertyInfo.name.equals("DistMstData") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;
                        // Each named field must be present. ksoap2 throws when a named property is
                        // missing, and that aborts the rest of the batch, leaving the earlier rows
                        // written.
                        District district = new District(
                                CountryInfo.getProperty("DistCode").toString().trim(),
                                CountryInfo.getProperty("DistName").toString().trim(),
                                CountryInfo.getProperty("DistName_Tel").toString().trim()
                        );
                        // This table is not cleared before the inserts here, unlike the season,
                        // bank and branch tables.
                        db.createDistrictData(district);

                    }
                }

                // The dialog closes before the next download is started.
                progressDialog.dismiss();
                // The continuation runs on the UI thread and pauses there for one second before
                // moving on. Any exception thrown inside it is caught and discarded.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, districts lead to mandals. In a selective sync, this
                            // table's flag is cleared and checkSyncSelections takes over.
                            if (allSyncSelected)
                                callMandalMst();
                            else {

                                dist_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });



            }
        }
    }

    /**
     * This has the same shape as the district parser, for "MandMstData" records. A full sync
     * continues with villages.
     */
    public void parsingGetMandalMstDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("MandMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("MandMstData") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;

                        Mandal mandal = new Mandal(
                                CountryInfo.getProperty("DistCode").toString().trim(),
                                CountryInfo.getProperty("MandCode").toString().trim(),
                                CountryInfo.getProperty("MandName").toString().trim(),
                                CountryInfo.getProperty("MandName_Tel").toString().trim()
                        );
                        // Mandal rows are not cleared before the inserts here.
                        db.createMandalData(mandal);
                    }
                }

                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);

                            // In a full sync, mandals lead to villages.
                            if (allSyncSelected)
                                callVillageMst();
                            else {
                                mandal_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });



            }
        }
    }


    /**
     * This has the same shape as the district parser, for "VillMstData" records. A full sync
     * continues with roles.
     */
    public void parsingGetVillageMstDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("VillMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                // Unlike the other SOAP parsers, this one catches failures while reading records.
                // Rows already written remain, the dialog stays open, the flag is not cleared and
                // the chain does not continue.
                try {
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        propertyInfo = new PropertyInfo();
                        result.getPropertyInfo(i, propertyInfo);
                        object = result.getProperty(i);
                        if (propertyInfo.name.equals("VillMstData") && object instanceof SoapObject) {
                            SoapObject CountryInfo = (SoapObject) object;

                            String ppbPrefixString = CountryInfo.getProperty("PPBNO_Prefix").toString().trim();
                            String ppbPrefix = "";

                            // an empty SOAP value arrives as "anyType{}" and is stored as an empty prefix
                            if (ppbPrefixString.equalsIgnoreCase("") || ppbPrefixString == "" || ppbPrefixString.isEmpty() || ppbPrefixString.equalsIgnoreCase("anyType{}")) {
                            } else {
                                ppbPrefix = ppbPrefixString;
                            }

                            // ClusterCode and ClusterName must be present. Only the PPB prefix
                            // gets the empty-value handling.
                            Village village = new Village(
                                    CountryInfo.getProperty("DistCode").toString().trim(),
                                    CountryInfo.getProperty("MandCode").toString().trim(),
                                    CountryInfo.getProperty("VillCode").toString().trim(),
                                    CountryInfo.getProperty("VillName").toString().trim(),
                                    CountryInfo.getProperty("VillName_Tel").toString().trim(),
                                    CountryInfo.getProperty("ClusterCode").toString().trim(),
                                    CountryInfo.getProperty("ClusterName").toString().trim(),
                                    ppbPrefix
                            );
                            db.createVillageData(village);
                        }
                    }
                    progressDialog.dismiss();

                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {

                                Thread.sleep(1000);
                                if (allSyncSelected)
                                    callRoleMst();
                                else {
                                    village_mst_check_boxBol = false;
                                    checkSyncSelections();
                                }

                            } catch (Exception ex) {
                            }
                        }
                    });

                } catch (Exception e) {
                }
            }
        }


    }

    /**
     * This has the same shape as the district parser, for "RoleMstData" records. A full sync
     * continues with relations.
     */
    public void parsingGetRoleMstDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("RoleMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("RoleMstData") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;

                        RoleMst roleMst = new RoleMst(
                                CountryInfo.getProperty("RoleId").toString().trim(),
                                CountryInfo.getProperty("RoleName").toString().trim(),
                                CountryInfo.getProperty("RoleType").toString().trim()
                        );
                        db.createRoleData(roleMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, roles lead to relations.
                            if (allSyncSelected)
                                callRelationMst();
                            else {
                                role_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }

    }

    /**
     * This has the same shape as the district parser, for "RelationMstData" records. A full sync
     * continues with genders.
     */
    public void parsingGetRelationMst_DataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("RelationMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("RelationMstData") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;

                        RelationMst relation = new RelationMst(
                                CountryInfo.getProperty("RelationCode").toString().trim(),
                                CountryInfo.getProperty("RelationName").toString().trim()
                        );
                        db.createRelationshipData(relation);

                    }
                }

                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, relations lead to genders.
                            if (allSyncSelected)
                                callGenderMst();
                            else {
                                relation_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });


            }
        }
    }

    /**
     * This has the same shape as the district parser, for "GenderMstData" records. A full sync
     * continues with financial year seasons.
     */
    public void parsingGetGenderMstDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("GenderMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("GenderMstData") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;

                        GenderMst genderMst = new GenderMst(
                                CountryInfo.getProperty("GenderCode").toString().trim(),
                                CountryInfo.getProperty("GenderName").toString().trim()
                        );
                        db.createGenderData(genderMst);
                    }
                }


                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, genders lead to seasons.
                            if (allSyncSelected)
                                callFinYearSeasonMst();
                            else {
                                gender_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }

                    }
                });

            }
        }
    }

    /**
     * This parses "SeasonMaster" records. Unlike the earlier parsers, it empties its table before
     * inserting.
     */
    public void parsingFinYearSeasonMasterDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("SeasonMaster") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                // The table is cleared only after the success flag is confirmed. A failed response
                // therefore leaves the old seasons in place, and a successful one replaces them
                // instead of adding duplicates.
                if (db.getTableCount("FinYearSeasonMst") > 0) {
                    db.deleteTableData("FinYearSeasonMst");
                }


                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("SeasonMaster") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;


                        FinancialYearSeason fin_year_season = new FinancialYearSeason(
                                CountryInfo.getProperty("FinYear").toString().trim(),
                                CountryInfo.getProperty("SeasonCode").toString().trim(),
                                CountryInfo.getProperty("SeasonDesc").toString().trim()
                        );
                        db.createFinYearSeasonData(fin_year_season);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, seasons lead to banks.
                            if (allSyncSelected)
                                callRBBankMst();
                            else {
                                season_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

            }
        }


    }

    /**
     * This parses "BankMaster" records and replaces the whole RBBankMst table on success. The key
     * is spelled "bankcode" in lower case, and the lookup is by exact name.
     */
    public void parsingRBBankMasterDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("BankMaster") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                // The table is cleared only after the success flag is confirmed, so a failed
                // response keeps the existing banks.
                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }


                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("BankMaster") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;


                        BankMst rb_bank_mst_data = new BankMst(
                                CountryInfo.getProperty("bankcode").toString().trim(),
                                CountryInfo.getProperty("bankName").toString().trim()
                        );
                        db.createRBBankMstData(rb_bank_mst_data);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, banks lead to branches.
                            if (allSyncSelected)
                                callRBBankBranchMst();
                            else {
                                bank_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }

                    }
                });

            }
        }
    }


    /**
     * This parses "BranchMaster" records and replaces the whole BankBranchMst table on success.
     * Each branch row keeps its bankcode, linking it to a bank row.
     */
    public void parsingRBBankBranchMasterDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("BranchMaster") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {


                // The table is cleared only after the success flag is confirmed, so a failed
                // response keeps the existing branches.
                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("BranchMaster") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;

                        // The constructor order is bank code, branch name, branch code, IFSC. This
                        // differs from the field order a reader might expect, so check
                        // BankBranchMst before reordering.
                        BankBranchMst rb_bank_branch_mst_data = new BankBranchMst(
                                CountryInfo.getProperty("bankcode").toString().trim(),
                                CountryInfo.getProperty("BranchName").toString().trim(),
                                CountryInfo.getProperty("BranchCode").toString().trim(),
                                CountryInfo.getProperty("IfscCode").toString().trim()

                        );
                        db.createRBBankBranchMstData(rb_bank_branch_mst_data);
                    }
                }


                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, branches lead to education.
                            if (allSyncSelected)
                                callEducationMst();
                            else {
                                branch_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });


            }
        }
    }

    /**
     * This has the same shape as the district parser, for "MstEducation" records. A full sync
     * continues with castes.
     */
    public void parsingGetEduMstDataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("MstEducation") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                educationMstsList = new ArrayList<EducationMst>();

                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("MstEducation") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;


                        EducationMst education_mst_data = new EducationMst(
                                CountryInfo.getProperty("Edu_Code").toString().trim(),
                                CountryInfo.getProperty("Edu_Qualif").toString().trim()

                        );
                        db.createCC_EducationMstData(education_mst_data);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, education leads to castes.
                            if (allSyncSelected)
                                callCCCasteMst();
                            else {
                                eduction_mst_check_boxBol = false;
                                checkSyncSelections();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });


            } else {
                educationMstsList = new ArrayList<EducationMst>();
            }
        }

    }

    /**
     * This has the same shape as the district parser, for "CasteMstData" records. A full sync
     * continues with the JSON farm pond download.
     */
    public void parsingGetCasteMst_DataResp(SoapObject result) {
        PropertyInfo propertyInfo = new PropertyInfo();
        result.getPropertyInfo(i, propertyInfo);
        Object object = result.getProperty(i);
        if (propertyInfo.name.equals("CasteMstData") && object instanceof SoapObject) {
            if (((SoapObject) object).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {

                categoryCasteMstDataList = new ArrayList<CasteMst>();
                for (int i = 0; i < result.getPropertyCount(); i++) {
                    propertyInfo = new PropertyInfo();
                    result.getPropertyInfo(i, propertyInfo);
                    object = result.getProperty(i);
                    if (propertyInfo.name.equals("CasteMstData") && object instanceof SoapObject) {
                        SoapObject CountryInfo = (SoapObject) object;

                        CasteMst caste_mst_data = new CasteMst(
                                CountryInfo.getProperty("CasteCode").toString().trim(),
                                CountryInfo.getProperty("CasteName").toString().trim()

                        );
                        db.createCC_CasteMstData(caste_mst_data);
                    }
                }
                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // In a full sync, castes lead to farm ponds.
                            if (allSyncSelected) {
                                callGetFarmPondMstJSON();
                            } else {
                                caste_mst_check_boxBol = false;
                                checkSyncSelections();
                            }


                        } catch (Exception ex) {
                        }
                    }
                });


            }
        }
    }

    /**
     * Farm pond data arrives as JSON text instead of a SOAP object. The dialog is dismissed up
     * front, so it closes whatever the outcome.
     */
    public void parsingGetFarmPondsJSONResp(final String jsonres){

        progressDialog.dismiss();
        try{
            // A malformed body, or a missing SuccessFlag, SuccessMsg or Data key, throws a
            // JSONException that lands in the catch below. In that case nothing is stored and the
            // chain stops.
            JSONObject jsonObject =new JSONObject(jsonres);
            Log.d(TAG, "SuccessFlag "+jsonObject.getString("SuccessFlag"));
            Log.d(TAG, "SuccessMsg "+jsonObject.getString("SuccessMsg"));
            Log.d(TAG, "Data "+jsonObject.getString("Data"));

            if(jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")){
                // getString returns text whether Data is a JSON array or a string holding one.
                // That text is then parsed as an array.
                JSONArray data =new JSONArray(jsonObject.getString("Data"));

                farmPondMstJSONSList = new ArrayList<FarmPondMst>();
                farmPondMstJSONSList.clear();
                // An empty array writes nothing and does not advance. Neither the crop-details
                // call nor the flag reset happens.
                if(data.length()>0){

                    for(int i=0;i<data.length();++i){
                        // Each element needs both Id and FarmPondSize. A missing key throws and
                        // ends the loop, and rows written before it remain.
                        FarmPondMst farmpond_mst_data =
                                new FarmPondMst(
                                        data.getJSONObject(i).getString("Id")+"",
                                        data.getJSONObject(i).getString("FarmPondSize")+""
                                );
                        // Farm pond rows are not cleared before the inserts here.
                        db.createCC_FarmPondMstData(farmpond_mst_data);
                    }
                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                // In a full sync, farm ponds lead to the crop-details download. In
                                // a selective sync, the farm pond flag is cleared instead.
                                if(allSyncSelected)
                                    callGetCropDetailsMstJson("1");
                                else {
                                    farm_pond_mst_check_boxBol = false;
                                    checkSyncSelections();
                                }

                            } catch (Exception ex) {
                            }
                        }
                    });

                }
            }
            else{

                progressDialog.dismiss();
            }

        }
        catch (Exception ex){
            progressDialog.dismiss();
        }
    }

}
