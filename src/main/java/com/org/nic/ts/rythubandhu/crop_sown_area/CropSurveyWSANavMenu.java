/*
 * Drives a tablet screen that books the crops sown on one sub-division of a survey number for a
 * chosen season. Startup fetches a notification over SOAP. Its parser then starts callMstsData,
 * which downloads one empty master table at a time; each parser stores its rows in DatabaseHelper
 * and calls callMstsData again, until every table has rows and the season and village spinners are
 * built. Picking a season loads village-wise extent statistics and sowing weeks. Picking a
 * village, survey number and sub-division sends three requests through one task, and methodFlagVal
 * tells the shared parser which reply it has. Submit checks the crop rows against the land extent
 * in guntas and posts them as a JSON array built by reflection.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.crop_sown_area.CropSurveyNWBookingData;
import com.org.nic.ts.rythubandhu.Model.crop_sown_area.CropSurveyNumberWiseBookingData;
import com.org.nic.ts.rythubandhu.Model.crop_sown_area.VillageStatisticsCSWBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.HeaderModel;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.ViewHolder.VillageStatisticsCSWHolder;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMastersData;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.WebServices.GetVillMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetFinSeasonJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetUpdateCropSuveryNumberWiseJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Crop sown area by survey number (tablet; CropSurveyWSANavMenuMobile is the phone form). Opened by
 * LoginSelection's survey-number tile after its master chain. It keeps the district, mandal,
 * village, season, crop and crop variety masters in the local tables, shows the village-wise
 * extent statistics and the sowing weeks of the season chosen from fin_season_response, and books
 * the crops sown on a survey number's sub-division: survey numbers, sub-divisions, the crop rows
 * already booked, editing them and submitting CropDetailsJSN.
 */
public class CropSurveyWSANavMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    private DrawerLayout drawer;
    /**
     * Custom drawer list built in setNavigationDrawerView; its group clicks, not the
     * NavigationView menu items, carry the Home, Sync and Logout actions.
     */
    private ExpandableNavigationListView navigationExpandableListView;
    private ActionBarDrawerToggle toggle;
    private NavigationView navigationView;
    private View navHeader;
    private TextView textView;
    private TextView welcomeTxt;
    /**
     * Notification banner: scrolling_text shows the message, and the whole rel_scrolling_text
     * layout is hidden when there is nothing to scroll or an update prompt is shown.
     */
    private ScrollTextView scrolling_text;
    private RelativeLayout rel_scrolling_text;
    /**
     * Local store for the master tables; created in onCreate, read when spinners and crop rows are
     * filled, and emptied table by table by Sync.
     */
    DatabaseHelper db;
    /**
     * Holds the dialog from the latest showProgress call; the parse handlers and onError dismiss
     * whatever this field holds at that moment, and each new showProgress overwrites the
     * reference.
     */
    ProgressDialog progressDialog;
    /**
     * Index of the SOAP child that must carry the reply's header element; it stays 0, so
     * notification and master replies are judged by their first child.
     */
    int propertyIndex = 0;

    /**
     * The codes the web service tasks route by: 421 the masters and the survey-number calls,
     * 111 GetVillwiseExtentData (GetFinSeasonJSON), 33 GetSowingWeeks (GetMastersData). The phone
     * screen sets its own codes and layout.
     */
    int activityVal = 421;
    int activityValExtent = 111;
    int activityValSowingWeek = 33;
    /**
     * Layout passed to setContentView; every view id looked up in onCreate and in the crop rows
     * must exist in the layout a subclass puts here.
     */
    int layoutVal = R.layout.activity_crop_survey_wsa_nav_menu;

    private Spinner fisal_year_season_csa_spin;
    private Spinner village_csa_spin;
    private Spinner survey_no_csa_spin;
    private Spinner sub_div_csa_spin;
    private RecyclerView village_statistics_csw_rv;
    /**
     * Booking panel: hidden by resetSubDivisions, by any new sub-division pick and after a
     * successful save, and made visible only at the end of assignCropDetails.
     */
    private LinearLayout hide_linear_layout_booking_csa;
    private TextView ppb_no_csa_txt;
    private TextView tot_ext_csa_txt;
    private TextView sown_ext_csa_txt;
    private TextView bal_ext_csa_txt;
    /**
     * Holds one inflated crop row per booking line; each child's tag is its booked data or null,
     * and submitValidations and getCropDetailsJSN walk the children in screen order.
     */
    private LinearLayout crop_rows_csa_linear;
    private Button add_crop_csa_btn;
    private EditText mobile_no_csa_edt;
    private Button submit_csa_btn;

    /**
     * Parallel lists indexed by season spinner position: entry 0 is the placeholder ("0", "0",
     * "Select") and entry p holds FinYear, Season and YearSeason of element p - 1 of
     * fin_season_response.
     */
    private List<String> finYearList = new ArrayList<>();
    private List<String> seasonCodeList = new ArrayList<>();
    private List<String> seasonYearList = new ArrayList<>();
    private List<Village> villageMstList = new ArrayList<>();
    /**
     * Login scope after defaults are applied in villageSpinnerAssign; these three codes pick the
     * village list and are also sent with the village-wise extent request.
     */
    private String distCodeLogin = "";
    private String mandCodeLogin = "";
    private String clusterCodeLogin = "";
    /**
     * Empty until a season is picked; an empty selectedSeasonCode is what blocks the survey-number
     * request in the village listener.
     */
    private String selectedFinYear = "";
    private String selectedSeasonCode = "";
    /**
     * Codes of the picked village, read from its master row, so the survey-number requests use the
     * village's own district and mandal rather than the login's.
     */
    private String selecteeVillCodeStr = "";
    private String selecteeVillMandCodeStr = "";
    private String selecteeVillDistCodeStr = "";
    /**
     * Picked survey number and sub-division as shown in their spinners; both are sent with the
     * crop-detail and update requests.
     */
    private String baseSurveyNoStr = "";
    private String subDivNoStr = "";
    /**
     * One parse method answers all four survey-number calls, so the call in progress is kept here:
     * 1 survey numbers, 2 sub-divisions, 3 crop rows, 4 update.
     */
    private int methodFlagVal = 0;
    /**
     * Spinner contents for survey numbers and sub-divisions; index 0 is the placeholder, so a
     * position p above 0 reads the value straight from index p.
     */
    private List<String> surveyNoList = new ArrayList<>();
    private List<String> subDivNoList = new ArrayList<>();
    /**
     * Rows shown by VillageStatisticsCSWAdapter; replaced only when an extent reply with
     * SuccessFlag "1" arrives.
     */
    private List<VillageStatisticsCSWBean> villageStatisticsCSWBeanList = new ArrayList<>();
    /**
     * Parallel sowing week lists, ("0", "Select Sowing Week") at index 0 once loaded; they are
     * emptied on every season change, and an empty code list is what makes the extent parser fetch
     * the weeks.
     */
    private List<String> sowingWeekCodeList = new ArrayList<>();
    private List<String> sowingWeekNameList = new ArrayList<>();
    /**
     * Crop master rows, read once the master chain completes; crop spinner position p in a row
     * maps to index p - 1 here.
     */
    private List<CropTypeMstBean> cropTypeMstBeanList = new ArrayList<>();
    /**
     * Rows of the crop-detail reply; element 0 supplies the land header, the extent bound checked
     * at submit and the land fields copied into new rows.
     */
    private List<CropSurveyNumberWiseBookingData> cropSurveyNumberWiseBookingDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views use it.
        setTheme(R.style.CropSurveyTheme);
        setContentView(layoutVal);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Crop Sown Area");
        setSupportActionBar(toolbar);
        db = new DatabaseHelper(getApplicationContext());
        // Called after setSupportActionBar, because setNavigationDrawerView sets the title through
        // getSupportActionBar and ties the toggle to the toolbar.
        setNavigationDrawerView();
        welcomeTxt = (TextView) findViewById(R.id.welcome_txt);
        welcomeTxt.setText("Welcome" + " " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");
        scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
        rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);

        fisal_year_season_csa_spin = (Spinner) findViewById(R.id.fisal_year_season_csa_spin);
        village_statistics_csw_rv = (RecyclerView) findViewById(R.id.village_statistics_csw_rv);
        village_statistics_csw_rv.setLayoutManager(new LinearLayoutManager(this));
        village_csa_spin = (Spinner) findViewById(R.id.village_csa_spin);
        survey_no_csa_spin = (Spinner) findViewById(R.id.survey_no_csa_spin);
        sub_div_csa_spin = (Spinner) findViewById(R.id.sub_div_csa_spin);
        hide_linear_layout_booking_csa = (LinearLayout) findViewById(R.id.hide_linear_layout_booking_csa);
        ppb_no_csa_txt = (TextView) findViewById(R.id.ppb_no_csa_txt);
        tot_ext_csa_txt = (TextView) findViewById(R.id.tot_ext_csa_txt);
        sown_ext_csa_txt = (TextView) findViewById(R.id.sown_ext_csa_txt);
        bal_ext_csa_txt = (TextView) findViewById(R.id.bal_ext_csa_txt);
        crop_rows_csa_linear = (LinearLayout) findViewById(R.id.crop_rows_csa_linear);
        add_crop_csa_btn = (Button) findViewById(R.id.add_crop_csa_btn);
        mobile_no_csa_edt = (EditText) findViewById(R.id.mobile_no_csa_edt);
        submit_csa_btn = (Button) findViewById(R.id.submit_csa_btn);
        // Add appends an empty row with a null tag for a new crop; rows are cleared only when
        // assignCropDetails rebuilds them.
        add_crop_csa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCropRow(null);
            }
        });
        submit_csa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitValidations();
            }
        });

        // The notification request starts the whole load: unless its reply asks for an update, its
        // parser ends in callMstsData, which runs the master chain and then fills the spinners.
        callNotificationWS();
    }

    /**
     * Connects the drawer toggle to the toolbar and builds the three-entry expandable menu whose
     * group click handler carries the screen's navigation.
     */
    private void setNavigationDrawerView() {
        navigationExpandableListView = findViewById(R.id.expandable_navigation);
        drawer = findViewById(R.id.crop_survey_drawer_layout);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Crop Sown Area" + "</font>"));
        navigationView = findViewById(R.id.crop_survey_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navHeader = navigationView.getHeaderView(0);
        textView = (TextView) navHeader.findViewById(R.id.textView);
        textView.setText("Welcome" + " " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");
        navigationExpandableListView.init(this)
                .addHeaderModel(new HeaderModel("Home"))
                .addHeaderModel(new HeaderModel("Sync"))
                .addHeaderModel(new HeaderModel("Logout"))
                .build()
                .addOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        navigationExpandableListView.setSelected(groupPosition);
                        // Id 0 goes to LoginSelection and finishes this screen, 1 closes the
                        // drawer and reloads the masters, 2 asks to sign out.
                        if (id == 0) {
                            startActivity(new Intent(CropSurveyWSANavMenu.this, LoginSelection.class));
                            finish();
                        } else if (id == 1) {
                            drawer.closeDrawer(GravityCompat.START);
                            deleteMasterData();
                        } else if (id == 2) {
                            Utility.callSignOutAlert(CropSurveyWSANavMenu.this);
                        }
                        // Returning false leaves the list's own group-click handling in place as
                        // well.
                        return false;
                    }
                });
    }

    /**
     * Sync: empties the masters this screen keeps and downloads them again.
     */
    private void deleteMasterData() {
        // Emptying these tables is what makes callMstsData download them again, since it fetches
        // the first table whose count is zero; the chain restarts at DISTRICT.
        db.deleteTableData("DISTRICT");
        db.deleteTableData("MANDAL");
        db.deleteTableData("VILLAGE");
        db.deleteTableData("FinYearSeasonMst");
        db.deleteTableData("CropColoniesCropMst");
        db.deleteTableData("CropColoniesCropVarietyCompleteMst");
        callMstsData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_survey_navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The quit item asks to sign out; any other item falls through to the default handling.
        if (item.getItemId() == R.id.action_quit) {
            Utility.callSignOutAlert(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Items of the NavigationView menu only close the drawer; the actions run through the
        // expandable list instead.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showProgress(String messageStr) {
        // Each call creates a new non-cancelable dialog, so it stays up until a parse handler or
        // onError dismisses it.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage(messageStr);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /*
     * The web service tasks take the screen as its own class and route by activityVal, so the
     * phone screen overrides these with itself.
     */
    void executeNotification() {
        // Passes Utility.getVersionNameCode(this) as the task's only parameter; the reply reaches
        // parsingGetNoteficationResp.
        new GetNotefication(this, activityVal).execute(Utility.getVersionNameCode(this));
    }

    void executeDistMst() {
        new GetDistMstData(this, activityVal).execute();
    }

    void executeMandalMst() {
        new GetMandalMstData(this, activityVal).execute();
    }

    void executeVillageMst() {
        new GetVillMstData(this, activityVal).execute();
    }

    void executeSeasonMst() {
        new GetSeasonMasterData(this, activityVal).execute();
    }

    void executeCropDetailsMst() {
        // "ALL" is the first parameter for the crop master, while the variety master below sends
        // an empty string there; both send the version value second.
        new GetCropDetailsMstJSON(this, activityVal).execute("ALL", Utility.getVersionNameCode(this));
    }

    void executeCropVarietyMst() {
        new GetCropVarietyCompleteMstJSON(this, activityVal).execute("", Utility.getVersionNameCode(this));
    }

    void executeVillwiseExtentData(String... params) {
        new GetFinSeasonJSON(this, activityValExtent).execute(params);
    }

    void executeSowingWeeks(String... params) {
        new GetMastersData(this, activityValSowingWeek).execute(params);
    }

    void executeSurveyNoWise(int methodFlag, String... params) {
        // The flag is given to the task as well as stored by the caller in methodFlagVal; the
        // parameter order differs for each flag, as the four call methods below show.
        new GetUpdateCropSuveryNumberWiseJSON(this, activityVal, methodFlag).execute(params);
    }

    public void callNotificationWS() {
        // The dialog opened here is dismissed by parsingGetNoteficationResp or onError.
        showProgress("Getting Notification Data...");
        executeNotification();
    }

    /**
     * Downloads the first master whose table is empty; each parser comes back here, so the chain
     * runs district, mandal, village, season, crop, crop variety and then sets up the screen.
     */
    private void callMstsData() {
        // Counts are read fresh on each call, so a table filled by the previous parser is skipped
        // and the next empty one is fetched; when a parser stores nothing and does not call back,
        // the chain stops at that table.
        if (db.getTableCount("DISTRICT") == 0) {
            showProgress("Loading District data...");
            executeDistMst();
        } else if (db.getTableCount("MANDAL") == 0) {
            showProgress("Loading Mandal data...");
            executeMandalMst();
        } else if (db.getTableCount("VILLAGE") == 0) {
            showProgress("Loading Village data...");
            executeVillageMst();
        } else if (db.getTableCount("FinYearSeasonMst") == 0) {
            showProgress("Loading FinYearSeason data...");
            executeSeasonMst();
        } else if (db.getTableCount("CropColoniesCropMst") == 0) {
            showProgress("Getting Crop Type Data...");
            executeCropDetailsMst();
        } else if (db.getTableCount("CropColoniesCropVarietyCompleteMst") == 0) {
            showProgress("Getting Crop Variety Complete Data...");
            executeCropVarietyMst();
        } else {
            // Reached once every table has rows, at startup and again after Sync; the crop master
            // is read into memory and the season and village spinners are rebuilt.
            cropTypeMstBeanList = db.getAllCropSownAreaKharif2019_CropTypeMstData();
            callSeasonYearSpinAssignValues();
            villageSpinnerAssign();
        }
    }

    /*
     *  SOAP Responses
     */

    public void parsingGetNoteficationResp(SoapObject noteficationResp) {
        // The first child must be SucessData; flag 2 shows the update prompt, flag 1 scrolls
        // SucessMsg, and any other flag or header hides the banner.
        progressDialog.dismiss();
        PropertyInfo membersRespInfo = new PropertyInfo();
        noteficationResp.getPropertyInfo(propertyIndex, membersRespInfo);
        Object membersResponceRes = noteficationResp.getProperty(propertyIndex);
        if (membersRespInfo.name.equals("SucessData") && membersResponceRes instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) membersResponceRes;
            String sucessFlag = soapObject.getProperty("SucessFlag").toString().trim();
            if (sucessFlag.equalsIgnoreCase("2")) {
                rel_scrolling_text.setVisibility(View.GONE);
                Utility.showAlertDialogToCallPlayStore(CropSurveyWSANavMenu.this, "Info",
                        "" + soapObject.getProperty("SucessMsg").toString().trim(), true);
                // Returning here skips callMstsData, so neither the masters nor the spinners are
                // loaded while the update prompt is shown.
                return;
            } else if (sucessFlag.equalsIgnoreCase("1")) {
                scrolling_text.setText(soapObject.getProperty("SucessMsg").toString().trim());
                scrolling_text.setSelected(true);
                scrolling_text.startScroll();
            } else {
                rel_scrolling_text.setVisibility(View.GONE);
            }
        } else {
            rel_scrolling_text.setVisibility(View.GONE);
        }
        // Every path except flag 2 goes on into the master chain.
        callMstsData();
    }

    /**
     * Child 0 must be named element with SuccessFlag "1"; then every child of that name is a row.
     * Returns the rows, or null when the reply is not a successful list.
     */
    private List<SoapObject> getMstRows(SoapObject resp, String element) {
        PropertyInfo respPi = new PropertyInfo();
        resp.getPropertyInfo(propertyIndex, respPi);
        Object respCT = resp.getProperty(propertyIndex);
        if (!(respPi.name.equals(element) && respCT instanceof SoapObject
                && ((SoapObject) respCT).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1"))) {
            return null;
        }
        List<SoapObject> rows = new ArrayList<>();
        // The scan covers every child, child 0 included, so the header element that carried
        // SuccessFlag is also returned as the first row; children of any other name are skipped.
        // Example: a reply with three DistMstData children gives three rows.
        for (int r = 0; r < resp.getPropertyCount(); r++) {
            PropertyInfo info = new PropertyInfo();
            resp.getPropertyInfo(r, info);
            Object property = resp.getProperty(r);
            if (info.name.equals(element) && property instanceof SoapObject) {
                rows.add((SoapObject) property);
            }
        }
        return rows;
    }

    /**
     * Shared reader for master row fields; each value is trimmed before it is stored.
     */
    private static String prop(SoapObject row, String name) {
        return row.getProperty(name).toString().trim();
    }

    public void parsingGetDistMstDataResp(SoapObject distResp) {
        progressDialog.dismiss();
        // On a null result the dialog is closed but callMstsData is not called, so the chain stops
        // at this table until the next Sync or launch.
        List<SoapObject> rows = getMstRows(distResp, "DistMstData");
        if (rows != null) {
            for (SoapObject row : rows) {
                db.createDistrictData(new District(prop(row, "DistCode"), prop(row, "DistName"), prop(row, "DistName_Tel")));
            }
            callMstsData();
        }
    }

    public void parsingGetMandalMstDataResp(SoapObject mandalResp) {
        progressDialog.dismiss();
        List<SoapObject> rows = getMstRows(mandalResp, "MandMstData");
        if (rows != null) {
            for (SoapObject row : rows) {
                // Each mandal is stored with its DistCode, keeping the district and mandal link in
                // the local table.
                db.createMandalData(new Mandal(prop(row, "DistCode"), prop(row, "MandCode"), prop(row, "MandName"), prop(row, "MandName_Tel")));
            }
            callMstsData();
        }
    }

    public void parsingGetVillageMstDataResp(SoapObject villResp) {
        progressDialog.dismiss();
        List<SoapObject> rows = getMstRows(villResp, "VillMstData");
        if (rows != null) {
            for (SoapObject row : rows) {
                // An empty element reads "anyType{}"; it is stored as an empty prefix.
                String PPBNO_Prefix = prop(row, "PPBNO_Prefix");
                if (PPBNO_Prefix.equalsIgnoreCase("anyType{}")) {
                    PPBNO_Prefix = "";
                }
                // ClusterCode is stored with each village because villageSpinnerAssign narrows the
                // list by the login's cluster.
                db.createVillageData(new Village(prop(row, "DistCode"), prop(row, "MandCode"), prop(row, "VillCode"),
                        prop(row, "VillName"), prop(row, "VillName_Tel"), prop(row, "ClusterCode"), prop(row, "ClusterName"), PPBNO_Prefix));
            }
            callMstsData();
        }
    }

    public void parsingFinYearSeasonMasterDataResp(SoapObject seasonMstDataResp) {
        progressDialog.dismiss();
        List<SoapObject> rows = getMstRows(seasonMstDataResp, "SeasonMaster");
        if (rows != null) {
            for (SoapObject row : rows) {
                // These rows fill the local season table; the season spinner itself is built from
                // fin_season_response, not from this table.
                db.createFinYearSeasonData(new FinancialYearSeason(prop(row, "FinYear"), prop(row, "SeasonCode"), prop(row, "SeasonDesc")));
            }
            callMstsData();
        }
    }

    /**
     * The JSON masters: SuccessFlag "1" and at least one row go on with the chain; anything else
     * stops it with the dialog closed.
     */
    public void parsingGetCropDetailsJSONResp(String cropDetailsMstResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(cropDetailsMstResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
                for (int i = 0; i < jsonMainArray.length(); i++) {
                    JSONObject row = jsonMainArray.getJSONObject(i);
                    Integer Sno = row.has("Sno") ? row.getInt("Sno") : 9999;
                    db.createCC_CropTypeMstBeanData(new CropTypeMstBean(row.getString("CropName"), row.getString("CropCode"),
                            row.getString("CropType"), row.getString("CropTypeName"), row.getString("Crop_Season"),
                            row.getString("CrCode"), row.getString("Dept"), Sno));
                }
                // An empty Data array stops the chain with nothing stored; calling callMstsData
                // with the table still empty would start the same download again.
                if (jsonMainArray.length() > 0) {
                    callMstsData();
                }
            }
        } catch (JSONException ex) {
            // A malformed row after some inserts would leave a partly filled table that
            // callMstsData counts as loaded; clearing it makes the next Sync fetch it again.
            db.deleteTableData("CropColoniesCropMst");
            Utility.showAlertDialog(this, "Info", "Crop Type Data could not be loaded, please Sync again", false);
        }
    }

    public void parsingGetCropVarietyCompleteJSONResp(String cropVarietyCompleteResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(cropVarietyCompleteResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
                for (int i = 0; i < jsonMainArray.length(); i++) {
                    JSONObject row = jsonMainArray.getJSONObject(i);
                    db.createCC_CropVarietyCompleteMstBeanData(new CropVarietyCompleteMstBean(row.getString("CropVarietyName"),
                            row.getString("CropVarietyCode"), row.getString("CropCode"), row.getString("IS_SP")));
                }
                // Same rule as the crop master: an empty array stops the chain rather than
                // fetching this table again.
                if (jsonMainArray.length() > 0) {
                    callMstsData();
                }
            }
        } catch (JSONException ex) {
            // Clears a partly stored variety table so callMstsData does not count it as loaded.
            db.deleteTableData("CropColoniesCropVarietyCompleteMst");
            Utility.showAlertDialog(this, "Info", "Crop Variety Data could not be loaded, please Sync again", false);
        }
    }

    /**
     * Season spinner from the fin_season_response that LoginSelection saved (FinYear, Season,
     * YearSeason); index 0 is "Select". Choosing a season loads the village statistics and the
     * sowing weeks.
     */
    private void callSeasonYearSpinAssignValues() {
        finYearList = new ArrayList<>();
        seasonCodeList = new ArrayList<>();
        seasonYearList = new ArrayList<>();
        finYearList.add("0");
        seasonCodeList.add("0");
        seasonYearList.add("Select");
        try {
            // A missing preference gives an empty string, which JSONArray rejects; the catch then
            // leaves just the Select entry in the spinner.
            JSONArray members = new JSONArray(Utility.getSharedPreferences(this).getString("fin_season_response", ""));
            for (int i = 0; i < members.length(); i++) {
                finYearList.add(members.getJSONObject(i).getString("FinYear"));
                seasonCodeList.add(members.getJSONObject(i).getString("Season"));
                seasonYearList.add(members.getJSONObject(i).getString("YearSeason"));
            }
        } catch (JSONException e) {
        }
        Utility.assignArrayAdpListToSpin(this, seasonYearList, fisal_year_season_csa_spin);
        fisal_year_season_csa_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Example: with two seasons in the preference, position 2 reads index 2 of each
                // list, which holds the second JSON element.
                selectedFinYear = pos > 0 ? finYearList.get(pos) : "";
                selectedSeasonCode = pos > 0 ? seasonCodeList.get(pos) : "";
                // The booking starts again from the village for the new season.
                village_csa_spin.setSelection(0);
                resetSurveyNumbers();
                // Clearing the adapter and the week lists makes the next extent reply load the
                // sowing weeks for this season.
                village_statistics_csw_rv.setAdapter(null);
                sowingWeekCodeList = new ArrayList<>();
                sowingWeekNameList = new ArrayList<>();
                // Position 0 only clears; no request is sent.
                if (pos > 0) {
                    callVillwiseExtentData();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Villages of the login's district and mandal (district 13 / mandal 1 when the login has none),
     * narrowed to the login's cluster when it has one. Spinner position p is villageMstList p - 1.
     */
    private void villageSpinnerAssign() {
        distCodeLogin = Utility.getSharedPreferences(this).getString("DistCode", "");
        mandCodeLogin = Utility.getSharedPreferences(this).getString("MandCode", "");
        clusterCodeLogin = Utility.getSharedPreferences(this).getString("ClusterCode", "");
        // Empty text, "anyType{}" and "0" all count as a missing login value; district and mandal
        // then fall back to "13" and "1" as they stand.
        if (distCodeLogin.isEmpty() || distCodeLogin.equalsIgnoreCase("anyType{}") || distCodeLogin.equalsIgnoreCase("0")) {
            distCodeLogin = "13";
        }
        if (mandCodeLogin.isEmpty() || mandCodeLogin.equalsIgnoreCase("anyType{}") || mandCodeLogin.equalsIgnoreCase("0")) {
            mandCodeLogin = "1";
        }
        // With no cluster the code stays "0" and is still sent as the cluster in the extent
        // request.
        if (clusterCodeLogin.isEmpty() || clusterCodeLogin.equalsIgnoreCase("anyType{}") || clusterCodeLogin.equalsIgnoreCase("0")) {
            clusterCodeLogin = "0";
            villageMstList = db.getAllVillageData(distCodeLogin, mandCodeLogin);
        } else {
            villageMstList = db.getAllVillageBasedOnClusterData(distCodeLogin, mandCodeLogin, clusterCodeLogin);
        }
        List<String> villageNamesList = new ArrayList<>();
        villageNamesList.add("Select Village");
        for (int r = 0; r < villageMstList.size(); r++) {
            villageNamesList.add(villageMstList.get(r).getVillName());
        }
        Utility.assignArrayAdpListToSpin(this, villageNamesList, village_csa_spin);
        village_csa_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selecteeVillCodeStr = position > 0 ? villageMstList.get(position - 1).getVillCode() : "";
                selecteeVillMandCodeStr = position > 0 ? villageMstList.get(position - 1).getMandCode() : "";
                selecteeVillDistCodeStr = position > 0 ? villageMstList.get(position - 1).getDistCode() : "";
                // Any village change, including back to Select, clears the survey-number and
                // sub-division spinners and hides the booking panel.
                resetSurveyNumbers();
                if (position > 0) {
                    // A village picked before a season shows a prompt and sends nothing; picking
                    // the season later resets the village to Select, so it must be picked again.
                    if (selectedSeasonCode.isEmpty()) {
                        Utility.showAlertDialog(CropSurveyWSANavMenu.this, "Info", "Please Select Season", false);
                    } else {
                        callGetSurveyNumbers();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds the survey spinner with only its placeholder and goes on to resetSubDivisions, so a
     * change higher up clears both lower levels and the booking panel.
     */
    private void resetSurveyNumbers() {
        surveyNoList = new ArrayList<>();
        surveyNoList.add("Select Survey No");
        Utility.assignArrayAdpListToSpin(this, surveyNoList, survey_no_csa_spin);
        resetSubDivisions();
    }

    private void resetSubDivisions() {
        subDivNoList = new ArrayList<>();
        subDivNoList.add("Select Sub Division");
        Utility.assignArrayAdpListToSpin(this, subDivNoList, sub_div_csa_spin);
        // The panel is hidden because its rows belong to a sub-division that is no longer
        // selected.
        hide_linear_layout_booking_csa.setVisibility(View.GONE);
    }

    /*
     * Village-wise statistics and sowing weeks of the chosen season
     */

    private void callVillwiseExtentData() {
        showProgress("Getting Village wise Extent Data...");
        // The statistics are requested by the login's district, mandal and cluster codes and the
        // chosen season, not by the picked village.
        executeVillwiseExtentData(distCodeLogin, mandCodeLogin, clusterCodeLogin, selectedFinYear, selectedSeasonCode);
    }

    /**
     * Rows of villcode, VillName, T_Extent, TS_Extent, B_Extent (total, sown and balance extent).
     * The sowing weeks follow when they are not loaded yet for this season.
     */
    public void parsingGetVillwiseExtentDataJSONResp(String villwiseExtentResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(villwiseExtentResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
                villageStatisticsCSWBeanList = new ArrayList<>();
                for (int i = 0; i < jsonMainArray.length(); i++) {
                    JSONObject row = jsonMainArray.getJSONObject(i);
                    villageStatisticsCSWBeanList.add(new VillageStatisticsCSWBean(row.getString("villcode"), row.getString("VillName"),
                            row.getString("T_Extent"), row.getString("TS_Extent"), row.getString("B_Extent")));
                }
                // The adapter reads villageStatisticsCSWBeanList when it binds, so it shows the
                // list just assigned.
                village_statistics_csw_rv.setAdapter(new VillageStatisticsCSWAdapter());
                // The weeks are fetched once per season: the season listener empties the list,
                // while the extent call that follows a save finds them already loaded.
                if (sowingWeekCodeList.isEmpty()) {
                    callGetSowingWeeks();
                }
            } else if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
            } else {
                Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), false);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Binds each statistics item from the bean at the same position, showing the extents as
     * received; its count follows the current list size.
     */
    private class VillageStatisticsCSWAdapter extends RecyclerView.Adapter<VillageStatisticsCSWHolder> {
        @Override
        public VillageStatisticsCSWHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VillageStatisticsCSWHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.village_statistics_csw_rv_items, parent, false));
        }

        @Override
        public void onBindViewHolder(VillageStatisticsCSWHolder holder, int position) {
            VillageStatisticsCSWBean bean = villageStatisticsCSWBeanList.get(position);
            holder.village_name_alert_txt_rv.setText(bean.getVillName());
            holder.tot_ext_alert_txt_rv.setText(bean.getT_Extent());
            holder.submitted_ext_alert_txt_rv.setText(bean.getTS_Extent());
            holder.bal_ext_alert_txt_rv.setText(bean.getB_Extent());
        }

        @Override
        public int getItemCount() {
            return villageStatisticsCSWBeanList.size();
        }
    }

    private void callGetSowingWeeks() {
        showProgress("Getting Sowing Weeks...");
        // Parameters in order: version value, "SW", FinYear and Season.
        executeSowingWeeks(Utility.getVersionNameCode(this), "SW", selectedFinYear, selectedSeasonCode);
    }

    /**
     * Rows of WeekCode and WeekDesc, offered in each crop row.
     */
    public void parsingGetMasterDataJSONResp(String sowingWeeksResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(sowingWeeksResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
                // The placeholder at index 0 keeps codes and names aligned with spinner positions.
                // Example: with two weeks, position 2 selects the second row's WeekCode.
                sowingWeekCodeList = new ArrayList<>();
                sowingWeekNameList = new ArrayList<>();
                sowingWeekCodeList.add("0");
                sowingWeekNameList.add("Select Sowing Week");
                for (int i = 0; i < jsonMainArray.length(); i++) {
                    sowingWeekCodeList.add(jsonMainArray.getJSONObject(i).getString("WeekCode"));
                    sowingWeekNameList.add(jsonMainArray.getJSONObject(i).getString("WeekDesc"));
                }
            } else if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
                Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
            } else {
                Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), false);
            }
        } catch (JSONException e) {
        }
    }

    /*
     * Survey-number wise booking: survey numbers -> sub-divisions -> crop rows -> update
     */

    private void callGetSurveyNumbers() {
        // methodFlagVal is set before the request so the shared parser knows which reply it is
        // reading.
        methodFlagVal = 1;
        showProgress("Getting Survey Numbers...");
        // Order: district, mandal, village, FinYear, Season.
        executeSurveyNoWise(1, selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr, selectedFinYear, selectedSeasonCode);
    }

    private void callGetSubDivisions() {
        methodFlagVal = 2;
        showProgress("Getting Sub Divisions...");
        // GetSubDivisions reads Season from the fourth value and FinYear from the fifth.
        executeSurveyNoWise(2, selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr, selectedSeasonCode, selectedFinYear, baseSurveyNoStr);
    }

    private void callGetSurveyNoCropDetails() {
        methodFlagVal = 3;
        showProgress("Getting Crop Details...");
        // Order: district, mandal, village, survey number, sub-division, FinYear, Season and the
        // logged-in UserId.
        executeSurveyNoWise(3, selecteeVillDistCodeStr, selecteeVillMandCodeStr, selecteeVillCodeStr, baseSurveyNoStr, subDivNoStr,
                selectedFinYear, selectedSeasonCode, Utility.getSharedPreferences(this).getString("UserId", ""));
    }

    private void callUpdateSurveyNoCropDetails(String cropDetailsJSN) {
        methodFlagVal = 4;
        showProgress("Submitting data...");
        // The update order differs from the reads: survey number first, then FinYear, Season,
        // district, mandal, village, the JSON rows, UserId, the mobile number as typed, and
        // sub-division last.
        executeSurveyNoWise(4, baseSurveyNoStr, selectedFinYear, selectedSeasonCode, selecteeVillDistCodeStr, selecteeVillMandCodeStr,
                selecteeVillCodeStr, cropDetailsJSN, Utility.getSharedPreferences(this).getString("UserId", ""),
                mobile_no_csa_edt.getText().toString().trim(), subDivNoStr);
    }

    public void parsingGetUpdateCropSurveyNoWiseJSONResp(String surveyNoWiseResp) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(surveyNoWiseResp);
            String successFlag = jsonObject.getString("SuccessFlag");
            // Flag 2 applies to every call; a save reports success with "3" and the reads with
            // "1", so each flag is tested together with methodFlagVal and any other pairing shows
            // SuccessMsg.
            if (successFlag.equalsIgnoreCase("2")) {
                Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
            } else if (methodFlagVal == 4 && successFlag.equalsIgnoreCase("3")) {
                // Saved: the booking closes and the statistics are read again.
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // Resetting the sub-division to Select means it must be picked again to reload the
                // saved rows.
                sub_div_csa_spin.setSelection(0);
                hide_linear_layout_booking_csa.setVisibility(View.GONE);
                callVillwiseExtentData();
            } else if (methodFlagVal != 4 && successFlag.equalsIgnoreCase("1")) {
                // getString returns Data as text whether it came as a string or as an array, and
                // the text is parsed again into rows.
                JSONArray jsonMainArray = new JSONArray(jsonObject.getString("Data"));
                if (methodFlagVal == 1) {
                    assignSurveyNumbers(jsonMainArray);
                } else if (methodFlagVal == 2) {
                    assignSubDivisions(jsonMainArray);
                } else if (methodFlagVal == 3) {
                    assignCropDetails(jsonMainArray);
                }
            } else {
                Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), false);
            }
        } catch (JSONException e) {
            // Any malformed reply ends here, including a missing Data or a missing field in a
            // survey-number or sub-division row.
            Utility.showAlertDialog(this, "Info", "Invalid response from server, please try again", false);
        }
    }

    /**
     * Replaces the placeholder-only list with the BaseSurveyNo values and attaches the listener
     * that sends the sub-division request; an empty Data leaves only Select.
     */
    private void assignSurveyNumbers(JSONArray jsonMainArray) throws JSONException {
        surveyNoList = new ArrayList<>();
        surveyNoList.add("Select Survey No");
        for (int i = 0; i < jsonMainArray.length(); i++) {
            surveyNoList.add(jsonMainArray.getJSONObject(i).getString("BaseSurveyNo"));
        }
        Utility.assignArrayAdpListToSpin(this, surveyNoList, survey_no_csa_spin);
        survey_no_csa_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                baseSurveyNoStr = position > 0 ? surveyNoList.get(position) : "";
                // Any change, back to Select too, clears the sub-divisions before a new request.
                resetSubDivisions();
                if (position > 0) {
                    callGetSubDivisions();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void assignSubDivisions(JSONArray jsonMainArray) throws JSONException {
        subDivNoList = new ArrayList<>();
        subDivNoList.add("Select Sub Division");
        for (int i = 0; i < jsonMainArray.length(); i++) {
            subDivNoList.add(jsonMainArray.getJSONObject(i).getString("SubDivNo"));
        }
        Utility.assignArrayAdpListToSpin(this, subDivNoList, sub_div_csa_spin);
        sub_div_csa_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subDivNoStr = position > 0 ? subDivNoList.get(position) : "";
                // The panel is hidden before the crop-detail request and shown again only by
                // assignCropDetails.
                hide_linear_layout_booking_csa.setVisibility(View.GONE);
                if (position > 0) {
                    callGetSurveyNoCropDetails();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The value of key, or "0" when it is absent, empty or null.
     */
    private static String getJSONValue(JSONObject jsonObject, String key) throws JSONException {
        // Example: "" and a JSON null (read as "null") both give "0", as does a reply without the
        // key.
        String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
        return value.isEmpty() || value.equalsIgnoreCase("null") ? "0" : value;
    }

    /**
     * One row per crop sown on the sub-division (Flag "1"), or a single Flag "0" row carrying the
     * land when none is booked yet. Each row also holds the land's PPB number and extents.
     */
    private void assignCropDetails(JSONArray jsonMainArray) throws JSONException {
        // Every field goes through getJSONValue, so absent or null fields arrive as "0" and the
        // later string comparisons get no null.
        cropSurveyNumberWiseBookingDataList = new ArrayList<>();
        for (int i = 0; i < jsonMainArray.length(); i++) {
            JSONObject o = jsonMainArray.getJSONObject(i);
            cropSurveyNumberWiseBookingDataList.add(new CropSurveyNumberWiseBookingData(getJSONValue(o, "Flag"),
                    getJSONValue(o, "ReverifyFlag"), getJSONValue(o, "Param14"), getJSONValue(o, "PPBNO"),
                    getJSONValue(o, "Param1"), getJSONValue(o, "Param11"), getJSONValue(o, "Param12"),
                    getJSONValue(o, "SurveyNo"), getJSONValue(o, "Id_SurveyNo"), getJSONValue(o, "SurveyNo1"),
                    getJSONValue(o, "CropType_IP"), getJSONValue(o, "CropCode"), getJSONValue(o, "CropVCode"),
                    getJSONValue(o, "CropCodeM"), getJSONValue(o, "CropSown_E_Acres"), getJSONValue(o, "CropSown_E_Guntas"),
                    getJSONValue(o, "Act_E_Acres"), getJSONValue(o, "Act_E_Guntas"), getJSONValue(o, "Param6"),
                    getJSONValue(o, "Param7"), getJSONValue(o, "Param3"), getJSONValue(o, "Param8"),
                    getJSONValue(o, "MDate"), getJSONValue(o, "Param13"), getJSONValue(o, "Param4"),
                    getJSONValue(o, "Param5"), getJSONValue(o, "TotExt"), getJSONValue(o, "TotSwnExt"),
                    getJSONValue(o, "BalExt"), getJSONValue(o, "Param2"), getJSONValue(o, "Param9"),
                    getJSONValue(o, "Param10"), getJSONValue(o, "Param15"), getJSONValue(o, "Param16"),
                    getJSONValue(o, "Param17"), getJSONValue(o, "Param18"), getJSONValue(o, "Param19"),
                    getJSONValue(o, "Param20")));
        }
        // An empty Data array shows "No data found" and leaves the panel hidden.
        if (cropSurveyNumberWiseBookingDataList.isEmpty()) {
            Utility.showAlertDialog(this, "Info", "" + "No data found", false);
            return;
        }
        // Element 0 carries the land values; TotExt, TotSwnExt and BalExt are shown as received,
        // with no arithmetic.
        CropSurveyNumberWiseBookingData land = cropSurveyNumberWiseBookingDataList.get(0);
        ppb_no_csa_txt.setText("PPB No: " + land.getPPBNO() + "  Survey No: " + land.getSurveyNo());
        tot_ext_csa_txt.setText("Total Extent: " + land.getTotExt());
        sown_ext_csa_txt.setText("Sown Extent: " + land.getTotSwnExt());
        bal_ext_csa_txt.setText("Balance Extent: " + land.getBalExt());
        crop_rows_csa_linear.removeAllViews();
        for (CropSurveyNumberWiseBookingData row : cropSurveyNumberWiseBookingDataList) {
            // A Flag "1" row becomes a filled row tagged with its data; any other flag gives an
            // empty row with a null tag, so land with no booking gets one blank crop row.
            addCropRow(row.getFlag().equalsIgnoreCase("1") ? row : null);
        }
        // The mobile number is cleared for each sub-division and must be typed before each submit.
        mobile_no_csa_edt.setText("");
        hide_linear_layout_booking_csa.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a crop row: crop, variety, sowing week and sown acres / guntas, filled from a booked
     * row or empty. The row's tag is its booked row (null for a new one).
     */
    private void addCropRow(final CropSurveyNumberWiseBookingData booked) {
        // Inflated with attachToRoot false so the row is filled first and addView then places it
        // last.
        final View row = LayoutInflater.from(this).inflate(R.layout.crop_survey_wsa_crop_row, crop_rows_csa_linear, false);
        // getCropDetailsJSN reads this tag to tell booked rows from new ones.
        row.setTag(booked);
        Spinner crop_csa_row_spin = (Spinner) row.findViewById(R.id.crop_csa_row_spin);
        final Spinner crop_variety_csa_row_spin = (Spinner) row.findViewById(R.id.crop_variety_csa_row_spin);
        Spinner sowing_week_csa_row_spin = (Spinner) row.findViewById(R.id.sowing_week_csa_row_spin);
        List<String> cropNameList = new ArrayList<>();
        cropNameList.add("Select Crop");
        int cropPosition = 0;
        for (int i = 0; i < cropTypeMstBeanList.size(); i++) {
            cropNameList.add(cropTypeMstBeanList.get(i).getCropName());
            // Crops match on CropCode ignoring case; the position is index + 1 for the Select
            // entry and stays 0 when the booked code is not in the master. Example: a booked code
            // equal to the third master crop gives position 3.
            if (booked != null && cropTypeMstBeanList.get(i).getCropCode().equalsIgnoreCase(booked.getCropCode())) {
                cropPosition = i + 1;
            }
        }
        Utility.assignArrayAdpListToSpin(this, cropNameList, crop_csa_row_spin);
        crop_csa_row_spin.setSelection(cropPosition);
        // The varieties are filled directly here, with the booked one chosen, instead of waiting
        // on the listener.
        assignCropVarietySpin(crop_variety_csa_row_spin, cropPosition, booked);
        crop_csa_row_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // booked is passed on each change; assignCropVarietySpin chooses the booked
                // variety only while the booked crop is selected, so switching crops shows Select
                // Variety.
                assignCropVarietySpin(crop_variety_csa_row_spin, position, booked);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Utility.assignArrayAdpListToSpin(this, sowingWeekNameList, sowing_week_csa_row_spin);
        // indexOf above 0 skips both a missing code (-1) and a match on the placeholder "0"; the
        // same position then selects the week's name.
        if (booked != null && sowingWeekCodeList.indexOf(booked.getMDate()) > 0) {
            sowing_week_csa_row_spin.setSelection(sowingWeekCodeList.indexOf(booked.getMDate()));
        }
        if (booked != null) {
            ((EditText) row.findViewById(R.id.sown_ac_csa_row_edt)).setText(booked.getCropSown_E_Acres());
            ((EditText) row.findViewById(R.id.sown_gu_csa_row_edt)).setText(booked.getCropSown_E_Guntas());
        }
        crop_rows_csa_linear.addView(row);
    }

    /**
     * The varieties of the crop at cropPosition, with the booked variety chosen when the booked
     * crop is still the one selected.
     */
    private void assignCropVarietySpin(Spinner spinner, int cropPosition, CropSurveyNumberWiseBookingData booked) {
        List<String> varietyNameList = new ArrayList<>();
        varietyNameList.add("Select Variety");
        int varietyPosition = 0;
        // Position 0 (Select Crop) leaves just Select Variety.
        if (cropPosition > 0) {
            String cropCode = cropTypeMstBeanList.get(cropPosition - 1).getCropCode();
            // Varieties are read from the local table for this crop on each call.
            List<CropVarietyCompleteMstBean> varieties = db.getCC_CropVarietySelectedCropBeanData(cropCode);
            for (int i = 0; i < varieties.size(); i++) {
                varietyNameList.add(varieties.get(i).getCropVarietyName());
                if (booked != null && booked.getCropCode().equalsIgnoreCase(cropCode)
                        && varieties.get(i).getCropVarietyCode().equalsIgnoreCase(booked.getCropVCode())) {
                    varietyPosition = i + 1;
                }
            }
        }
        Utility.assignArrayAdpListToSpin(this, varietyNameList, spinner);
        spinner.setSelection(varietyPosition);
    }

    /**
     * Converts acres and guntas to guntas at 40 per acre, empty text counting as 0. Example: acres
     * "2" and guntas "15" give 80 + 15 = 95.
     */
    private static int getGuntas(String acres, String guntas) {
        return 40 * Integer.parseInt(acres.isEmpty() ? "0" : acres) + Integer.parseInt(guntas.isEmpty() ? "0" : guntas);
    }

    /**
     * Each row needs a crop, a sowing week and a sown extent with guntas below 40; together the
     * rows may not exceed the land's extent; the farmer's mobile number must be valid.
     */
    private void submitValidations() {
        // The bound is the land's Act_E_Acres and Act_E_Guntas from element 0, not TotExt or
        // BalExt.
        CropSurveyNumberWiseBookingData land = cropSurveyNumberWiseBookingDataList.get(0);
        int landGuntas = getGuntas(land.getAct_E_Acres(), land.getAct_E_Guntas());
        int sownGuntas = 0;
        // Rows are checked in screen order; the first failure names its 1-based row number and
        // stops the submit.
        for (int i = 0; i < crop_rows_csa_linear.getChildCount(); i++) {
            View row = crop_rows_csa_linear.getChildAt(i);
            String acres = ((EditText) row.findViewById(R.id.sown_ac_csa_row_edt)).getText().toString().trim();
            String guntas = ((EditText) row.findViewById(R.id.sown_gu_csa_row_edt)).getText().toString().trim();
            if (((Spinner) row.findViewById(R.id.crop_csa_row_spin)).getSelectedItemPosition() == 0) {
                Utility.showAlertDialog(this, "Info", "Please Select Crop in row " + (i + 1), false);
                return;
            }
            // With no weeks loaded the row's spinner is empty and reports -1, which the <= 0 test
            // also rejects.
            if (((Spinner) row.findViewById(R.id.sowing_week_csa_row_spin)).getSelectedItemPosition() <= 0) {
                Utility.showAlertDialog(this, "Info", "Please Select Sowing Week in row " + (i + 1), false);
                return;
            }
            // Example: acres "0" and guntas "" sum to 0 and are rejected, while acres "" and
            // guntas "20" pass.
            if (getGuntas(acres, guntas) == 0) {
                Utility.showAlertDialog(this, "Info", "Please enter Sown Extent in row " + (i + 1), false);
                return;
            }
            // Empty acres isolates the guntas field, so 1 acre 40 guntas is rejected even though
            // it equals 2 acres.
            if (getGuntas("", guntas) >= 40) {
                Utility.showAlertDialog(this, "Info", "Guntas should be less than 40 in row " + (i + 1), false);
                return;
            }
            sownGuntas += getGuntas(acres, guntas);
        }
        // A total equal to the land passes. Example: land 1 Ac 20 Gu is 60 guntas; rows of 1 Ac 0
        // Gu and 0 Ac 30 Gu sum to 70, so the message shows 1 Ac 30 Gu and nothing is sent.
        if (sownGuntas > landGuntas) {
            Utility.showAlertDialog(this, "Info", "Sown Extent (" + (sownGuntas / 40) + " Ac " + (sownGuntas % 40)
                    + " Gu) cannot be more than the Extent of the Survey No (" + land.getAct_E_Acres() + " Ac "
                    + land.getAct_E_Guntas() + " Gu)", false);
            return;
        }
        // A true result from Utility.validateMobileNo ends the submit before any request.
        if (Utility.validateMobileNo(this, mobile_no_csa_edt)) {
            return;
        }
        callUpdateSurveyNoCropDetails(getCropDetailsJSN());
    }

    /**
     * CropDetailsJSN: one CropSurveyNWBookingData per crop row, written field by field under the
     * fields' names. A booked row keeps its Flag, ReverifyFlag, Id_SurveyNo and params; a new one
     * takes the land from the first row with Flag "0" and Id_SurveyNo "0".
     */
    private String getCropDetailsJSN() {
        JSONArray cropDetailsJSONArray = new JSONArray();
        CropSurveyNumberWiseBookingData land = cropSurveyNumberWiseBookingDataList.get(0);
        try {
            for (int i = 0; i < crop_rows_csa_linear.getChildCount(); i++) {
                View row = crop_rows_csa_linear.getChildAt(i);
                CropSurveyNumberWiseBookingData booked = (CropSurveyNumberWiseBookingData) row.getTag();
                CropSurveyNumberWiseBookingData src = booked != null ? booked : land;
                // Crop position minus one indexes the master; submitValidations has already turned
                // away position 0.
                CropTypeMstBean crop = cropTypeMstBeanList.get(((Spinner) row.findViewById(R.id.crop_csa_row_spin)).getSelectedItemPosition() - 1);
                Spinner varietySpin = (Spinner) row.findViewById(R.id.crop_variety_csa_row_spin);
                // The variety code is looked up by crop code and the shown variety name; with no
                // variety chosen "0" is sent.
                String cropVCode = varietySpin.getSelectedItemPosition() > 0
                        ? db.getCC_CropVarietySelectedCropVCode(crop.getCropCode(), varietySpin.getSelectedItem().toString()) : "0";
                // The spinner position maps straight to the week code list because both keep the
                // placeholder at index 0.
                String sowingWeek = sowingWeekCodeList.get(((Spinner) row.findViewById(R.id.sowing_week_csa_row_spin)).getSelectedItemPosition());
                String acres = ((EditText) row.findViewById(R.id.sown_ac_csa_row_edt)).getText().toString().trim();
                String guntas = ((EditText) row.findViewById(R.id.sown_gu_csa_row_edt)).getText().toString().trim();
                // A booked row sends its own Flag and Id_SurveyNo and its own land fields; a new
                // row sends "0" for both and copies the land fields from element 0.
                CropSurveyNWBookingData nwBookingData = new CropSurveyNWBookingData(booked != null ? booked.getFlag() : "0",
                        src.getReverifyFlag(), "0", crop.getCropCode(), cropVCode, src.getCropCodeM(),
                        db.getCC_CropTypeSelectedCropCode(crop.getCropCode()), booked != null ? booked.getId_SurveyNo() : "0",
                        src.getSurveyNo(), src.getSurveyNo1(), acres.isEmpty() ? "0" : acres, guntas.isEmpty() ? "0" : guntas,
                        src.getAct_E_Acres(), src.getAct_E_Guntas(), src.getTotExt(), src.getTotSwnExt(), src.getBalExt(),
                        "0", "0", "0", "M", src.getParam1(), src.getParam2(), src.getParam3(), src.getParam4(), src.getParam5(),
                        src.getParam6(), src.getParam7(), src.getParam8(), src.getParam9(), src.getParam10(), "0",
                        src.getPPBNO(), selecteeVillCodeStr, src.getParam11(), src.getParam12(), src.getParam13(),
                        src.getParam14(), src.getParam15(), src.getParam16(), src.getParam17(), src.getParam18(),
                        src.getParam19(), src.getParam20(), "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
                        sowingWeek, "0", "0", "0", "0", "0", "0", "0", "0", "0");
                JSONObject jsonObject = new JSONObject();
                // getDeclaredFields returns fields in no fixed order and only String fields are
                // written, so the keys are the Java field names and their order in each object is
                // not fixed.
                for (Field field : CropSurveyNWBookingData.class.getDeclaredFields()) {
                    if (field.getType() == String.class) {
                        // setAccessible lets private fields be read.
                        field.setAccessible(true);
                        jsonObject.put(field.getName(), field.get(nwBookingData));
                    }
                }
                // Each row's object is added in screen order.
                cropDetailsJSONArray.put(jsonObject);
            }
        } catch (JSONException | IllegalAccessException e) {
        }
        // After a JSON or reflection failure the rows built so far are still returned and sent.
        return cropDetailsJSONArray.toString();
    }

    /**
     * Dismisses the most recent progress dialog and shows the message as a toast.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An open drawer is closed first; otherwise the screen goes back to LoginSelection.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            startActivity(new Intent(this, LoginSelection.class));
            finish();
        }
    }
}
