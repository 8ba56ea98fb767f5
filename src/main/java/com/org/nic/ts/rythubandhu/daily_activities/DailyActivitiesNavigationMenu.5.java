package com.org.nic.ts.rythubandhu.daily_activities;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMastersJSON;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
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

/**
 * Activity whose drawer and options menu host master-data sync; each master download shows a
 * blocking spinner and runs as one background task passed this activity and activityVal.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener{

    private DatabaseHelper db;

    private ProgressDialog progressDialog;

    int activityVal;

    /**
     * Incremented when a selective sync finds no master flag set.
     */
    private int counterForDownloadingMastersData;

    private String daily_multi1_spinSelectedCode, crop_spinSelectedCode;

    private boolean dist_mst_check_boxBol, mandal_mst_check_boxBol, village_mst_check_boxBol, role_mst_check_boxBol,
            relation_mst_check_boxBol, gender_mst_check_boxBol, season_mst_check_boxBol, bank_mst_check_boxBol,
            branch_mst_check_boxBol, eduction_mst_check_boxBol,
            caste_mst_check_boxBol, farm_pond_mst_check_boxBol,crop_mst_check_boxBol, inter_crop_mst_check_boxBol,
            crop_variety_mst_check_boxBol, machinery_mst_check_boxBol, marketing_mst_check_boxBol;

    private String mastersFlag, actionStr, cropTypeVal;

    /**
     * Set by callMstsData, so once a full sync has started, later deleteMasterData calls take the
     * clear-everything path.
     */
    private boolean allSyncSelected;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared crop survey menu, which supplies the action_quit item handled below.
        getMenuInflater().inflate(R.menu.crop_survey_navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Quit opens the sign-out prompt; every other item falls through to the default handling.
        if (item.getItemId() == R.id.action_quit) {
            Utility.callSignOutAlert(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item id is read but not compared, so every drawer selection only closes the drawer.
        item.getItemId();

        DrawerLayout drawer = findViewById(R.id.crop_survey_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Treats both large and extra-large screen size classes as tablets.
     */
    public boolean isTablet(Context context) {
        // 4 is the value of Configuration.SCREENLAYOUT_SIZE_XLARGE; the mask keeps only the size
        // bits of screenLayout.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Clears master tables before they are downloaded again, either all of them or the one
     * selected by the check-box flags.
     */
    private void deleteMasterData() {

        // Full sync empties every master table, so callMstsData then finds DISTRICT empty and
        // starts from the top of its chain.
        if (allSyncSelected) {

            if (db.getTableCount("DISTRICT") > 0) {
                db.deleteTableData("DISTRICT");
            }

            if (db.getTableCount("MANDAL") > 0) {
                db.deleteTableData("MANDAL");
            }

            if (db.getTableCount("VILLAGE") > 0) {
                db.deleteTableData("VILLAGE");
            }

            if (db.getTableCount("ROLE_MST") > 0) {
                db.deleteTableData("ROLE_MST");
            }

            if (db.getTableCount("RelationMst") > 0) {
                db.deleteTableData("RelationMst");
            }

            if (db.getTableCount("GenderMst") > 0) {
                db.deleteTableData("GenderMst");
            }

            if (db.getTableCount("RBBankMst") > 0) {
                db.deleteTableData("RBBankMst");
            }

            if (db.getTableCount("BankBranchMst") > 0) {
                db.deleteTableData("BankBranchMst");
            }

            if (db.getTableCount("FinYearSeasonMst") > 0) {
                db.deleteTableData("FinYearSeasonMst");
            }

            if (db.getTableCount("CropColoniesEducationMst") > 0) {
                db.deleteTableData("CropColoniesEducationMst");
            }

            if (db.getTableCount("CropColoniesCasteMst") > 0) {
                db.deleteTableData("CropColoniesCasteMst");
            }

            if (db.getTableCount("CropColoniesFarmPondMst") > 0) {
                db.deleteTableData("CropColoniesFarmPondMst");
            }

            if (db.getTableCount("CropColoniesCropMst") > 0) {
                db.deleteTableData("CropColoniesCropMst");
            }

            if (db.getTableCount("CropColoniesInterCropMst") > 0) {
                db.deleteTableData("CropColoniesInterCropMst");
            }

            if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0) {
                db.deleteTableData("CropColoniesCropVarietyCompleteMst");
            }

            if (db.getTableCount("CropColoniesMachineryMst") > 0) {
                db.deleteTableData("CropColoniesMachineryMst");
            }

            if (db.getTableCount("CropColoniesMarketMst") > 0) {
                db.deleteTableData("CropColoniesMarketMst");
            }

            // Starts only the first download; callMstsData fetches one table per call.
            callMstsData();

        } else {
            // Only the first set flag in this order is handled; any further set flags are not
            // acted on in this call.
            if (dist_mst_check_boxBol) {

                if (db.getTableCount("DISTRICT") > 0) {
                    db.deleteTableData("DISTRICT");
                }

                callDistrictMst();

            } else if (mandal_mst_check_boxBol) {

                if (db.getTableCount("MANDAL") > 0) {
                    db.deleteTableData("MANDAL");
                }

                callMandalMst();

            } else if (village_mst_check_boxBol) {
                if (db.getTableCount("VILLAGE") > 0) {
                    db.deleteTableData("VILLAGE");
                }

                callVillageMst();

            } else if (role_mst_check_boxBol) {

                if (db.getTableCount("ROLE_MST") > 0) {
                    db.deleteTableData("ROLE_MST");
                }

                callRoleMst();

            } else if (relation_mst_check_boxBol) {

                if (db.getTableCount("RelationMst") > 0) {
                    db.deleteTableData("RelationMst");
                }

                callRelationMst();

            } else if (gender_mst_check_boxBol) {

                if (db.getTableCount("GenderMst") > 0) {
                    db.deleteTableData("GenderMst");
                }

                callGenderMst();

            } else if (season_mst_check_boxBol) {

                if (db.getTableCount("FinYearSeasonMst") > 0) {
                    db.deleteTableData("FinYearSeasonMst");
                }

                callFinYearSeasonMst();

            } else if (bank_mst_check_boxBol) {

                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }

                callRBBankMst();

            } else if (branch_mst_check_boxBol) {

                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }

                callRBBankBranchMst();

            } else if (eduction_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesEducationMst") > 0) {
                    db.deleteTableData("CropColoniesEducationMst");
                }

                callEducationMst();

            } else if (caste_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesCasteMst") > 0) {
                    db.deleteTableData("CropColoniesCasteMst");
                }

                callCCCasteMst();

            } else if (farm_pond_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesFarmPondMst") > 0) {
                    db.deleteTableData("CropColoniesFarmPondMst");
                }

                callGetFarmPondMstJSON();

            } else if (crop_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesCropMst") > 0) {
                    db.deleteTableData("CropColoniesCropMst");
                }

                // Code "1" fetches the crop master with the "ALL" filter.
                callGetCropDetailsMstJson("1");

            } else if (inter_crop_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesInterCropMst") > 0) {
                    db.deleteTableData("CropColoniesInterCropMst");
                }

                // Any code other than "1" maps to the "V" filter in callGetCropDetailsMstJson, so
                // "5" here and "0" in callMstsData make the same request.
                callGetCropDetailsMstJson("5");

            } else if (crop_variety_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesCropVarietyCompleteMst") > 0) {
                    db.deleteTableData("CropColoniesCropVarietyCompleteMst");
                }

                callGetCropVarietyCompleteMstJson();

            } else if (machinery_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesMachineryMst") > 0) {
                    db.deleteTableData("CropColoniesMachineryMst");
                }

                callGetMachineryDetailsJson();

            } else if (marketing_mst_check_boxBol) {

                if (db.getTableCount("CropColoniesMarketMst") > 0) {
                    db.deleteTableData("CropColoniesMarketMst");
                }

                callGetMarketMiscDataJson();

            } else {

                // No flag set: nothing is deleted or downloaded, only the counter moves.
                counterForDownloadingMastersData++;

            }
        }
    }

    /**
     * Checks for Master Data And Other Data Downloads and downloads
     */
    private void callMstsData() {

        // Marks the run as a full sync, which also changes the path deleteMasterData takes next
        // time.
        allSyncSelected = true;

        // Each call starts the download for the first empty table in this fixed order, district
        // first, and returns without touching later tables. Example: if DISTRICT and MANDAL hold
        // rows and VILLAGE is empty, only the village download starts.
        if (db.getTableCount("DISTRICT") == 0) {

            callDistrictMst();

        } else if (db.getTableCount("MANDAL") == 0) {

            callMandalMst();

        } else if (db.getTableCount("VILLAGE") == 0) {

            callVillageMst();

        } else if (db.getTableCount("ROLE_MST") == 0) {

            callRoleMst();

        } else if (db.getTableCount("RelationMst") == 0) {

            callRelationMst();

        } else if (db.getTableCount("GenderMst") == 0) {

            callGenderMst();

        } else if (db.getTableCount("FinYearSeasonMst") == 0) {

            db.deleteTableData("FinYearSeasonMst");

            callFinYearSeasonMst();

        } else if (db.getTableCount("RBBankMst") == 0) {

            db.deleteTableData("RBBankMst");

            callRBBankMst();

        } else if (db.getTableCount("BankBranchMst") == 0) {

            db.deleteTableData("BankBranchMst");

            callRBBankBranchMst();

        } else if (db.getTableCount("CropColoniesEducationMst") == 0) {

            db.deleteTableData("CropColoniesEducationMst");

            callEducationMst();

        } else if (db.getTableCount("CropColoniesCasteMst") == 0) {

            db.deleteTableData("CropColoniesCasteMst");

            callCCCasteMst();

        } else if (db.getTableCount("CropColoniesFarmPondMst") == 0) {

            db.deleteTableData("CropColoniesFarmPondMst");

            callGetFarmPondMstJSON();

        } else if (db.getTableCount("CropColoniesCropMst") == 0) {

            db.deleteTableData("CropColoniesCropMst");

            callGetCropDetailsMstJson("1");

        } else if (db.getTableCount("CropColoniesInterCropMst") == 0) {

            db.deleteTableData("CropColoniesInterCropMst");

            // "0" selects the "V" filter, the same request that "5" makes in deleteMasterData.
            callGetCropDetailsMstJson("0");

        } else if (db.getTableCount("CropColoniesMachineryMst") == 0) {

            db.deleteTableData("CropColoniesMachineryMst");

            callGetMachineryDetailsJson();

        } else if (db.getTableCount("CropColoniesMarketMst") == 0) {

            db.deleteTableData("CropColoniesMarketMst");

            callGetMarketMiscDataJson();

        } else {

            // When every master table has rows, the chain moves on to the dashboard tables.
            callDashboardWS();
        }
    }

    private void callDistrictMst() {

        // Each download replaces the progressDialog field with a fresh spinner; it is not
        // cancelable, so the back key cannot close it while the task runs.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading District data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetDistMstData gnFarmerCntTask = new GetDistMstData(DailyActivitiesNavigationMenu.this, activityVal);
        gnFarmerCntTask.execute();

    }

    private void callMandalMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Mandal data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMandalMstData getMandalMstData = new GetMandalMstData(this, activityVal);
        getMandalMstData.execute();
    }

    private void callVillageMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Village data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetVillMstData getVillMstData = new GetVillMstData(this, activityVal);
        getVillMstData.execute();

    }

    private void callRoleMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Role data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRoleMstData getRoleMstData = new GetRoleMstData(this, activityVal);
        getRoleMstData.execute();
    }

    private void callRelationMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Relationship data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRelationMstData getRelationMstData = new GetRelationMstData(this, activityVal);
        getRelationMstData.execute();

    }

    private void callGenderMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Gender data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetGenderMstData getGenderMstData = new GetGenderMstData(this, activityVal);
        getGenderMstData.execute();
    }

    private void callFinYearSeasonMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading FinYearSeason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetSeasonMasterData getSeasonMasterData = new GetSeasonMasterData(this, activityVal);
        getSeasonMasterData.execute();
    }

    private void callRBBankMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRBBankMstDataWS getRBBankMstData = new GetRBBankMstDataWS(this, activityVal);
        getRBBankMstData.execute();
    }

    private void callRBBankBranchMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetRBBankBranchMstDataWS getRBBankBranchMstData = new GetRBBankBranchMstDataWS(this, activityVal);
        getRBBankBranchMstData.execute();

    }

    private void callEducationMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Education Qualification data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetEduMstData getEduMstData = new GetEduMstData(this, activityVal);
        getEduMstData.execute();

    }

    private void callCCCasteMst() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Caste data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetCasteMstData getCasteMstData = new GetCasteMstData(this, activityVal);
        getCasteMstData.execute();
    }

    private void callGetFarmPondMstJSON() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Farm Ponds Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetFarmPondMstJSON getFarmPondMstJSON = new GetFarmPondMstJSON(this, activityVal);
        // Sends the app version from Utility.getVersionNameCode as the only argument.
        getFarmPondMstJSON.execute(new String[]{Utility.getVersionNameCode(this)});
    }

    private void callGetCropDetailsMstJson(String cropTypeVal) {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Kept on the instance; the filter below is derived from the parameter.
        this.cropTypeVal = cropTypeVal;
        String cropFilter = "";

        // Only "1", matched without regard to case, gives "ALL"; every other value, "0" and "5"
        // included, gives "V".
        if (cropTypeVal.equalsIgnoreCase("1"))
            cropFilter = "ALL";
        else
            cropFilter = "V";

        GetCropDetailsMstJSON getCropDetailsMstJSON = new GetCropDetailsMstJSON(this, activityVal);
        getCropDetailsMstJSON.execute(new String[]{cropFilter, Utility.getVersionNameCode(this)});
    }

    private void callGetCropVarietyCompleteMstJson() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Variety Complete Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetCropVarietyCompleteMstJSON getCropVarietyCompleteMstJSON = new GetCropVarietyCompleteMstJSON(this, activityVal);
        // The first argument is sent as an empty string and the app version as the second.
        getCropVarietyCompleteMstJSON.execute(new String[]{"", Utility.getVersionNameCode(this)});
    }

    private void callGetMachineryDetailsJson() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Machinery Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMachineryDetailsJSON getMachineryDetailsJSON = new GetMachineryDetailsJSON(this, activityVal);
        getMachineryDetailsJSON.execute(new String[]{Utility.getVersionNameCode(this)});
    }

    private void callGetMarketMiscDataJson() {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Market Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetMiscDataJSON getMiscDataJSON = new GetMiscDataJSON(DailyActivitiesNavigationMenu.this, activityVal);
        // The stored PPB number falls back to an empty string when it was never saved; "0" and
        // "MKR" are passed unchanged.
        getMiscDataJSON.execute(new String[]{Utility.getSharedPreferences(DailyActivitiesNavigationMenu.this).getString("ppbNoStr_cr_suv_nav", ""), "0", "MKR",
                Utility.getVersionNameCode(DailyActivitiesNavigationMenu.this)});
    }

    /**
     * Common method for getting Json Masters data
     *
     * @param masterName name of the master, shown in the progress message
     * @param actionCode selects the action string and is passed on to GetMastersJSON
     */
    private void callGetJSONMastersData(String masterName, int actionCode) {

        // Only codes 1, 2, 3 and 5 assign actionStr; any other code, such as 4 from
        // callDashboardWS, reuses the value left by the previous call, or null if none was made.
        if (actionCode == 1)
            actionStr = "A";
        else if (actionCode == 2)
            actionStr = "PD_C";
        else if (actionCode == 3)
            actionStr = "FMLST";
        else if (actionCode == 5)
            actionStr = "CRPEST";

        progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting " + masterName + " Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Unlike the other downloads, this task is given actionCode instead of activityVal.
        GetMastersJSON getMastersJSON = new GetMastersJSON(DailyActivitiesNavigationMenu.this, actionCode);
        // Role falls back to an empty string when missing; both spinner codes are sent as they
        // currently stand, null if never set.
        getMastersJSON.execute(new String[]{actionStr, Utility.getSharedPreferences(DailyActivitiesNavigationMenu.this).getString("Role", ""), crop_spinSelectedCode, daily_multi1_spinSelectedCode});
    }

    /**
     * Second stage of the full sync: fetches the first empty one of DA_CROP_DATA,
     * FM_IMPLIMENTATION_LIST and SCHEMES, in that order, and fetches daily activities once all
     * three have rows.
     */
    private void callDashboardWS() {

        if (db.getTableCount("DA_CROP_DATA") == 0) {
            // mastersFlag records which master the pending GetMastersJSON request is for.
            mastersFlag = "DA_CROP_DATA";
            callGetJSONMastersData("DA_CROP_DATA", 2);
        } else if (db.getTableCount("FM_IMPLIMENTATION_LIST") == 0) {
            mastersFlag = "FM_IMPLIMENTATION_LIST";
            callGetJSONMastersData("FM_IMPLIMENTATION_LIST", 3);
        } else if (db.getTableCount("SCHEMES") == 0) {
            mastersFlag = "SCHEMES";
            callGetJSONMastersData("SCHEMES", 4);
        } else {
            callActivityMst();
        }
    }

    private void callActivityMst() {

        // Daily activities are requested every time this is reached; there is no row-count check
        // as for the tables above.
        mastersFlag = "DAILY_ACTIVITIES";
        callGetJSONMastersData("DAILY_ACTIVITIES", 1);

    }

    /**
     * Fetches notification data from the server.
     */
    public void callNotificationWS() {

        // Uses AppCompatAlertDialogStyle, not the MyAlertDialogStyle the master downloads use.
        progressDialog = new ProgressDialog(DailyActivitiesNavigationMenu.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        GetNotefication getNotefication = new GetNotefication(this, activityVal);
        getNotefication.execute(new String[]{Utility.getVersionNameCode(this)});

    }

}
