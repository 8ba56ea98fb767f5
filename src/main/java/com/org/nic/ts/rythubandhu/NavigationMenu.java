/*
 * Runs the home screen shown after login: a navigation drawer, a dashboard of cheque counts and
 * amounts, and a scrolling notification banner. On start it fills twelve local master tables in a
 * fixed order, one web-service request at a time. Each loader passes this activity to an async
 * task, and each public parsing method stores a SOAP reply and then either starts the next empty
 * table's loader or re-enters callLoginDashboard, which checks the tables again from the top. Once
 * every table has rows, the dashboard service runs, its figures are shown and cached in shared
 * preferences under the DashboardList keys, and a notification request follows each dashboard
 * result. The shared progressDialog field holds the dialog of whichever request is in flight, and
 * the drawer items open other screens, reload the masters or sign out.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.DashboardDetails;
import com.org.nic.ts.rythubandhu.Model.DashboardNewDetails;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.GetReasonUDBMst;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.RoleMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.WebServices.GetCasteMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetLIC_IE_ReasonMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankBranchMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetRBBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetReasonUDBMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRelationMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRoleMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRythuBandhuDashBoard;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.WebServices.GetVillMstData;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Serves both as the screen and as the drawer's item listener, which onCreate registers on the
 * NavigationView.
 */
public class NavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private final static String TAG = NavigationMenu.class.getSimpleName();
    private TextView textView, welcomeTxt;
    private View navHeader;

    private TextView asOnDashboardTxt;
    /**
     * Bound and made visible on every pass through callLoginDashboard, before any figures arrive.
     */
    private LinearLayout hide_lnot_dashboard_dt;

    /**
     * The nine dashboard cells, three per row: farmer count, cheque count and total amount.
     * callLoginDashboard binds them, and the dashboard handler and assignValues write into them.
     */
    private TextView no_farmers_count_chq_prnted_txt, no_cheques_count_chq_prnted_txt, tot_amt_chq_prnted_txt;
    private TextView no_farmers_count_chq_distrbted_txt, no_cheques_count_chq_distrbted_txt, tot_amt_chq_distrbted_txt;
    private TextView no_farmers_count_chq_clred_txt, no_cheques_count_chq_clred_txt, tot_amt_chq_clred_txt;

    private TextView no_farmers_count_phs1_txt, no_cheques_count_phs1_txt, tot_amt_phs1_txt;
    private TextView no_farmers_count_phs2_txt, no_cheques_count_phs2_txt, tot_amt_phs2_txt;
    private TextView no_farmers_count_phs3_txt, no_cheques_count_phs3_txt, tot_amt_phs3_txt;

    private TextView no_farmers_tot_txt, no_cheques_tot_txt, tot_amt_tot_txt;

    /**
     * Local store of the master tables. getTableCount decides which loader runs next, and the
     * parsing methods insert into it.
     */
    private DatabaseHelper db;
    /**
     * Replaced by each loader before its request starts. Every parsing method and onError dismiss
     * whatever dialog this field holds at that moment, so the code keeps only one request in
     * flight at a time.
     */
    private ProgressDialog progressDialog;
    /**
     * txtFooter starts scrolling in onCreate. scrolling_text is the notification banner and gets
     * its text only from parsingGetNoteficationResp.
     */
    private ScrollTextView txtFooter, scrolling_text;
    /**
     * Stays 0 until the first swipe, then stays 1 for the rest of the activity's life. The
     * completion paths stop the swipe spinner only when it is 1.
     */
    private int onRefresh = 0;
    /**
     * rel_scrolling_text is the banner's container, shown on a successful notification reply and
     * hidden otherwise.
     */
    private RelativeLayout rel_scrol_text, rel_scrolling_text;
    private List<DashboardDetails> dashboardDetailsList = new ArrayList<>();
    /**
     * Rows from the last successful dashboard reply. The list is cleared before each refill and
     * read by assignValues.
     */
    private List<DashboardNewDetails> dashboardNewDetailsList = new ArrayList<>();
    /**
     * Index of the reply property that each parsing method inspects first. This class never
     * reassigns it, so every handler looks at property 0. The loops inside the handlers declare
     * their own i, which hides this field.
     */
    int i = 0;
    private SwipeRefreshLayout swipeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_menu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Created before callLoginDashboard below, which counts its tables straight away.
        db = new DatabaseHelper(getApplicationContext());

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's menu button to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer clicks are delivered to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        asOnDashboardTxt = (TextView) findViewById(R.id.as_on_dashboard);

        navHeader = navigationView.getHeaderView(0);
        textView = (TextView) navHeader.findViewById(R.id.textView);
        // UsrName comes from the shared preferences. When the key is missing, the default empty
        // string leaves the greeting as Welcome followed directly by the dots.
        textView.setText("Welcome " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");

        welcomeTxt = (TextView) findViewById(R.id.welcome_txt);
        welcomeTxt.setText("Welcome " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");

        txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        // setSelected(true) comes before startScroll here, the same order the notification banner
        // uses.
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
        rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);

        // Either starts the master-table chain or, when DashboardList is 1, shows the cached
        // figures. On that cached path assignValues runs synchronously, before swipeLayout is
        // assigned below, and it only touches swipeLayout when onRefresh is 1, which it cannot be
        // yet.
        callLoginDashboard();

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // A swipe goes straight to the dashboard service and skips the master table checks.
        // onRefresh is set to 1 so that the completion code stops the spinner, and DashboardList
        // is reset so that assignValues shows the new figures rather than the cache.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefresh = 1;
                SharedPreferences.Editor editor = Utility.getSharedPreferences(NavigationMenu.this).edit();
                editor.putString("DashboardList", "0");
                editor.commit();
                callDashboardWS();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 4000);
            }
        });
        // The swipe spinner cycles through these five colors.
        swipeLayout.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_purple),
                getResources().getColor(android.R.color.holo_red_light)
        );

        // Runs after the drawer listener is set up. The Role preference decides which drawer items
        // stay visible.
        hideItem();
    }

    /**
     * Shows the cheque distribution, undistributed cheques and bank-details items only when Role
     * equals 6, compared ignoring case. Any other value, including a missing Role read as an empty
     * string, hides all three.
     */
    private void hideItem() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu nav_Menu = navigationView.getMenu();
        if (Utility.getSharedPreferences(this).getString("Role","").equalsIgnoreCase("6")) {
            nav_Menu.findItem(R.id.nav_cheque_distribution).setVisible(true);
            nav_Menu.findItem(R.id.nav_undistributed_cheques).setVisible(true);
            nav_Menu.findItem(R.id.nav_update_bank_details).setVisible(true);
        }else{
            nav_Menu.findItem(R.id.nav_cheque_distribution).setVisible(false);
            nav_Menu.findItem(R.id.nav_undistributed_cheques).setVisible(false);
            nav_Menu.findItem(R.id.nav_update_bank_details).setVisible(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_quit) {
            // Hands off to Utility.callSignOutAlert, the same routine the drawer's logout item
            // uses.
            Utility.callSignOutAlert(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Choosing the dashboard item leaves this screen as it is; only the drawer closes below.
        if (id == R.id.nav_dashboard) {

        } else if (id == R.id.nav_fetch_farmer_details) {
            // Each screen-opening item starts the new activity and then calls finish, so this
            // activity does not stay on the back stack underneath it.
            startActivity(new Intent(this, GetFamerDetails.class));
            finish();

        } else if (id == R.id.nav_cheque_distribution) {
            startActivity(new Intent(this, ChequeDistribution.class));
            finish();

        }else if (id == R.id.nav_undistributed_cheques) {
            startActivity(new Intent(this, UndistributedCheques.class));
            finish();

        } else if (id == R.id.nav_update_bank_details) {
            // Only large or xlarge screens, as judged by isTablet, reach the bank details form. On
            // other screens the alert is given NavigationMenu as its target class instead.
            if (!isTablet(this)) {
                Utility.callCustomAnotherActivityAlert(this, NavigationMenu.class, "This form is best viewed in Tablet, " +
                        "Please use tablet to use this.");
            } else {
                // BM_Alert is set to 1 and Call_Get_FBD to 0 before the alert can lead to
                // UpdateBankDetailsFarmer_N. commit writes both values synchronously, so they are
                // already stored when the alert is shown.
                SharedPreferences.Editor editor = Utility.getSharedPreferences(this).edit();
                editor.putInt("BM_Alert", 1);
                editor.putInt("Call_Get_FBD", 0);
                editor.commit();
                Utility.callCustomAnotherActivityAlert(this, UpdateBankDetailsFarmer_N.class, "Bank details updated / verified " +
                        " after July 27th 2021( 1.00 PM ) will be considered for next season as per norms");
            }
        } else if (id == R.id.nav_chq_pwd) {
            // chq_pwd is stored as nav before ChangePassword opens. The lic_scheme branch below
            // does the same for LICNominationForm.
            SharedPreferences.Editor editor = Utility.getSharedPreferences(this).edit();
            editor.putString("chq_pwd", "nav");
            editor.commit();

            startActivity(new Intent(this, ChangePassword.class));
            finish();

        }else if (id == R.id.nav_lic_scheme) {
            SharedPreferences.Editor editor = Utility.getSharedPreferences(this).edit();
            editor.putString("lic_scheme", "nav");
            editor.commit();
            startActivity(new Intent(this, LICNominationForm.class));
            finish();

        }else if (id == R.id.nav_sync) {
            // Empties eight master tables: DISTRICT, MANDAL, VILLAGE, ROLE_MST, CasteMst,
            // RelationMst, ReasonUDBMst and FinYearSeasonMst. GenderMst, LICIEReasonMst, RBBankMst
            // and BankBranchMst keep their rows. Each delete is guarded by a count, so an already
            // empty table is not touched.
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
            if (db.getTableCount("CasteMst") > 0) {
                db.deleteTableData("CasteMst");
            }
            if (db.getTableCount("RelationMst") > 0) {
                db.deleteTableData("RelationMst");
            }
            if (db.getTableCount("ReasonUDBMst") > 0) {
                db.deleteTableData("ReasonUDBMst");
            }
            if (db.getTableCount("FinYearSeasonMst") > 0) {
                db.deleteTableData("FinYearSeasonMst");
            }

            // Clearing the DashboardList flag makes the reload chain end in a fresh dashboard
            // request instead of the cached figures.
            SharedPreferences.Editor editor = Utility.getSharedPreferences(this).edit();
            editor.putString("DashboardList", "0");
            editor.commit();

            // With DISTRICT now empty, the chain restarts at the district loader, and each
            // callback skips ahead to whichever table is empty next. Example: after RelationMst is
            // reloaded, GenderMst still has rows, so callLoginDashboard runs, passes GenderMst and
            // LICIEReasonMst, and then loads the emptied ReasonUDBMst.
            callLoginDashboard();
        } else if (id == R.id.nav_logout) {
            Utility.callSignOutAlert(this);
        }

        // The drawer is closed for every item, including those that have already called finish.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Masks the size bits out of screenLayout and counts LARGE or XLARGE as a tablet. Example: a
     * device reporting SCREENLAYOUT_SIZE_NORMAL fails both tests, so the method returns false and
     * the bank details form is refused.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Entry point of the load chain, called from onCreate, from the sync item and from the master
     * callbacks. It binds the nine dashboard cells every time. Unless DashboardList is 1, it
     * starts the loader for the first empty table in the order below, and it requests the
     * dashboard only when all twelve tables have rows. With DashboardList at 1 it skips every
     * check and shows the cached figures.
     */
    private void callLoginDashboard() {
        hide_lnot_dashboard_dt = (LinearLayout) findViewById(R.id.hide_lnot_dashboard_dt);
        hide_lnot_dashboard_dt.setVisibility(View.VISIBLE);

        no_farmers_count_chq_prnted_txt = (TextView) findViewById(R.id.no_farmers_count_chq_prnted_txt);
        no_cheques_count_chq_prnted_txt = (TextView) findViewById(R.id.no_cheques_count_chq_prnted_txt);
        tot_amt_chq_prnted_txt = (TextView) findViewById(R.id.tot_amt_chq_prnted_txt);

        no_farmers_count_chq_distrbted_txt = (TextView) findViewById(R.id.no_farmers_count_chq_distrbted_txt);
        no_cheques_count_chq_distrbted_txt = (TextView) findViewById(R.id.no_cheques_count_chq_distrbted_txt);
        tot_amt_chq_distrbted_txt = (TextView) findViewById(R.id.tot_amt_chq_distrbted_txt);

        no_farmers_count_chq_clred_txt = (TextView) findViewById(R.id.no_farmers_count_chq_clred_txt);
        no_cheques_count_chq_clred_txt = (TextView) findViewById(R.id.no_cheques_count_chq_clred_txt);
        tot_amt_chq_clred_txt = (TextView) findViewById(R.id.tot_amt_chq_clred_txt);

        // DashboardList is 1 only after assignValues has cached a set of figures. Any other value,
        // including a missing key read as an empty string, sends control through the table checks.
        if (!Utility.getSharedPreferences(this).getString("DashboardList", "").equalsIgnoreCase("1")) {
            // Only one loader starts per call, and its parsing method continues the chain. The
            // order matters because each callback checks only the table that follows it before
            // falling back to this method, which scans again from DISTRICT.
            if (db.getTableCount("DISTRICT") == 0) {
                callDistrictMst();
            } else if (db.getTableCount("MANDAL") == 0) {
                callMandalMst();
            } else if (db.getTableCount("VILLAGE") == 0) {
                callVillageMst();
            } else if (db.getTableCount("ROLE_MST") == 0) {
                callRoleMst();
            } else if (db.getTableCount("CasteMst") == 0) {
                callCasteMst();
            } else if (db.getTableCount("RelationMst") == 0) {
                callRelationMst();
            } else if (db.getTableCount("GenderMst") == 0) {
                callGenderMst();
            } else if (db.getTableCount("LICIEReasonMst") == 0) {
                db.deleteTableData("LICIEReasonMst");
                callLICIEReasonMst();
            } else if (db.getTableCount("ReasonUDBMst") == 0) {
                db.deleteTableData("ReasonUDBMst");
                callReasonUDBMst();
            } else if (db.getTableCount("FinYearSeasonMst") == 0) {
                db.deleteTableData("FinYearSeasonMst");
                callFinYearSeasonMst();
            } else if (db.getTableCount("RBBankMst") == 0) {
                db.deleteTableData("RBBankMst");
                callRBBankMst();
            } else if (db.getTableCount("BankBranchMst") == 0) {
                db.deleteTableData("BankBranchMst");
                callRBBankBranchMst();
            } else {
                // Reached only when every one of the twelve tables has at least one row.
                callDashboardWS();
            }
        } else {
            // Cached path: no network request is made. assignValues reads the figures from shared
            // preferences and then starts the notification request.
            assignValues();
        }
    }

    /**
     * Every loader follows the same pattern: a spinner dialog that cannot be cancelled is stored
     * in progressDialog, then an async task is started with this activity and 0. Because the
     * dialog cannot be cancelled, the screen stays blocked until a parsing method or onError
     * dismisses it. This one is the first step, taken whenever DISTRICT is empty.
     */
    private void callDistrictMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading District data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetDistMstData(this, 0).execute();
    }

    /**
     * Second step, taken when DISTRICT has rows but MANDAL is empty, either from
     * callLoginDashboard or directly from the district callback.
     */
    private void callMandalMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Mandal data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetMandalMstData(this, 0).execute();
    }

    /**
     * Third step, for an empty VILLAGE table. The village callback removes every village row if
     * reading any entry fails.
     */
    private void callVillageMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Village data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetVillMstData(this, 0).execute();
    }

    /**
     * Fourth step, for an empty ROLE_MST, whose rows must exist before callDashboardWS asks
     * db.getRoleType for the stored Role.
     */
    private void callRoleMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Role data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRoleMstData(this, 0).execute();
    }

    /**
     * Fifth step, for an empty CasteMst table, started after ROLE_MST has rows.
     */
    private void callCasteMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Caste data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetCasteMstData(this, 0).execute();
    }

    /**
     * Sixth step, for an empty RelationMst table. Its dialog uses AppCompatAlertDialogStyle, the
     * style the dashboard and notification dialogs use, not MyAlertDialogStyle.
     */
    private void callRelationMst() {
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Loading Relationship data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRelationMstData(this, 0).execute();
    }

    /**
     * Seventh step, for an empty GenderMst table. Its callback always returns to
     * callLoginDashboard rather than starting the next loader itself.
     */
    private void callGenderMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Gender data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetGenderMstData(this, 0).execute();
    }

    /**
     * Eighth step. callLoginDashboard empties LICIEReasonMst just before calling this, and the
     * callback empties it again on success before inserting.
     */
    private void callLICIEReasonMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Reason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetLIC_IE_ReasonMstData(this, 0).execute();
    }

    /**
     * Ninth step, for ReasonUDBMst. Its callback inserts without clearing the table, so it depends
     * on the table being emptied before this request.
     */
    private void callReasonUDBMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading UDBMstReason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetReasonUDBMstData(this, 0).execute();
    }

    /**
     * Tenth step, for the financial year and season table FinYearSeasonMst. Its callback replaces
     * the rows only after a success flag.
     */
    private void callFinYearSeasonMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading FinYearSeason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetSeasonMasterData(this, 0).execute();
    }

    /**
     * Eleventh step, for RBBankMst. Its callback moves on to the branch loader only when
     * BankBranchMst is empty.
     */
    private void callRBBankMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankMstDataWS(this, 0).execute();
    }

    /**
     * Twelfth and last step. Its callback goes straight to callDashboardWS once the branches are
     * stored.
     */
    private void callRBBankBranchMst() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading RB Branch data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetRBBankBranchMstDataWS(this, 0).execute();
    }

    /**
     * Builds the dashboard request from the login scope kept in the shared preferences. It is
     * reached from callLoginDashboard once every table is filled, from the branch callback, or
     * directly from a swipe, which skips all table checks.
     */
    private void callDashboardWS() {

        Utility.getArrayIndex(Utility.roleId, Utility.getSharedPreferences(this).getString("Role", ""));

        // role_type is looked up in the local database from the stored Role, so the dashboard
        // cannot be requested meaningfully before the role table is loaded.
        String role_type = db.getRoleType(Utility.getSharedPreferences(this).getString("Role", ""));

        String district_code = Utility.getSharedPreferences(this).getString("DistCode", "");
        String mandal_code = Utility.getSharedPreferences(this).getString("MandCode", "");
        String division_code = Utility.getSharedPreferences(this).getString("DivisionCode", "");
        String cluster_code = Utility.getSharedPreferences(this).getString("ClusterCode", "");
        String bank_code = Utility.getSharedPreferences(this).getString("BankCode", "");

        // Blank codes and the literal anyType{} are both sent as 0. Example: a login with DistCode
        // 05 and no MandCode key sends 05 for the district and 0 for the mandal.
        if (district_code.isEmpty() || district_code == null || district_code.equalsIgnoreCase("anyType{}"))
            district_code = "0";
        if (mandal_code.isEmpty() || mandal_code == null || mandal_code.equalsIgnoreCase("anyType{}"))
            mandal_code = "0";
        if (division_code.isEmpty() || division_code == null || division_code.equalsIgnoreCase("anyType{}"))
            division_code = "0";
        if (cluster_code.isEmpty() || cluster_code == null || cluster_code.equalsIgnoreCase("anyType{}"))
            cluster_code = "0";
        if (bank_code.isEmpty() || bank_code == null || bank_code.equalsIgnoreCase("anyType{}"))
            bank_code = "0";

        // This dialog replaces the field's previous one. The dashboard reply handling dismisses it
        // in every branch, including the exception branch.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The six arguments are positional: district, mandal, division, cluster, role type and
        // bank, in that order.
        new GetRythuBandhuDashBoard(this).execute(district_code, mandal_code, division_code, cluster_code, role_type, bank_code);
    }

    /**
     * Reads property i of the reply to decide the outcome. On SuccessFlag 1 it collects every
     * DashBoardData entry into dashboardNewDetailsList and hands over to assignValues, which
     * caches the figures and moves on to notifications. Every other outcome, including an
     * exception anywhere in the parse, dismisses the dialog, stops the swipe spinner when a swipe
     * started the request, and goes straight to callNotificationWS without touching the cache
     * flag.
     */
    public void parsingGetRythuBandhuDashBoardResp(SoapObject soapObject) {

        try {

            PropertyInfo pi = new PropertyInfo();
            // Only this first property carries the SuccessFlag that picks the branch; the loop
            // below walks all properties.
            soapObject.getPropertyInfo(i, pi);
            final Object property = soapObject.getProperty(i);

            if (pi.name.equals("DashBoardData") && property instanceof SoapObject) {

                SoapObject j = (SoapObject) property;

                String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

                if (sucessFlag.equalsIgnoreCase("1")) {

                    // Clearing first keeps a second reply from adding to the previous reply's
                    // rows.
                    if (dashboardNewDetailsList.size() > 0)
                        dashboardNewDetailsList.clear();

                    for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                        PropertyInfo pi_ = new PropertyInfo();
                        soapObject.getPropertyInfo(i, pi_);
                        Object property_ = soapObject.getProperty(i);

                        if (pi_.name.equals("DashBoardData") && property_ instanceof SoapObject) {
                            try {
                                SoapObject data = (SoapObject) property_;

                                // The plain fields fill the chq_prnted row, the _CD fields the
                                // chq_distrbted row and the _CC fields the chq_clred row when
                                // assignValues writes them out.
                                String no_farmers = data.getProperty("NoofFarmers").toString().trim();
                                String no_cheques = data.getProperty("NoOfCheques").toString().trim();
                                String total_amount = data.getProperty("TotalAmount").toString().trim();

                                String no_farmers_cd = data.getProperty("NoofFarmers_CD").toString().trim();
                                String no_cheques_cd = data.getProperty("NoOfCheques_CD").toString().trim();
                                String total_amount_cd = data.getProperty("TotalAmount_CD").toString().trim();

                                String no_farmers_cc = data.getProperty("NoofFarmers_CC").toString().trim();
                                String no_cheques_cc = data.getProperty("NoOfCheques_CC").toString().trim();
                                String total_amount_cc = data.getProperty("TotalAmount_CC").toString().trim();

                                // Each blank or anyType{} value is shown as 0. Example:
                                // TotalAmount_CC arriving as anyType{} puts 0 in
                                // tot_amt_chq_clred_txt.
                                if (no_farmers.isEmpty() || no_farmers == null || no_farmers.equalsIgnoreCase("anyType{}"))
                                    no_farmers = "0";
                                if (no_cheques.isEmpty() || no_cheques == null || no_cheques.equalsIgnoreCase("anyType{}"))
                                    no_cheques = "0";
                                if (total_amount.isEmpty() || total_amount == null || total_amount.equalsIgnoreCase("anyType{}"))
                                    total_amount = "0";

                                if (no_farmers_cd.isEmpty() || no_farmers_cd == null || no_farmers_cd.equalsIgnoreCase("anyType{}"))
                                    no_farmers_cd = "0";
                                if (no_cheques_cd.isEmpty() || no_cheques_cd == null || no_cheques_cd.equalsIgnoreCase("anyType{}"))
                                    no_cheques_cd = "0";
                                if (total_amount_cd.isEmpty() || total_amount_cd == null || total_amount_cd.equalsIgnoreCase("anyType{}"))
                                    total_amount_cd = "0";

                                if (no_farmers_cc.isEmpty() || no_farmers_cc == null || no_farmers_cc.equalsIgnoreCase("anyType{}"))
                                    no_farmers_cc = "0";
                                if (no_cheques_cc.isEmpty() || no_cheques_cc == null || no_cheques_cc.equalsIgnoreCase("anyType{}"))
                                    no_cheques_cc = "0";
                                if (total_amount_cc.isEmpty() || total_amount_cc == null || total_amount_cc.equalsIgnoreCase("anyType{}"))
                                    total_amount_cc = "0";

                                // Constructor order is the printed three, then the _CD three, then
                                // the _CC three; assignValues reads them back through the matching
                                // getters.
                                DashboardNewDetails dashBoardDetails = new DashboardNewDetails(no_farmers, no_cheques, total_amount,
                                        no_farmers_cd, no_cheques_cd, total_amount_cd,
                                        no_farmers_cc, no_cheques_cc, total_amount_cc);
                                dashboardNewDetailsList.add(dashBoardDetails);
                            } catch (final Exception e) {
                                // rows that cannot be read are skipped
                            }
                        }
                    }

                    // The swipe spinner is not stopped here; assignValues does that after the
                    // figures are shown.
                    progressDialog.dismiss();
                    assignValues();

                } else {
                    progressDialog.dismiss();
                    // On any flag other than 1, the server's SuccessMsg is shown in all nine
                    // cells. Nothing is cached and DashboardList stays unset, so the next
                    // callLoginDashboard asks the server again.
                    no_farmers_count_chq_prnted_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    no_cheques_count_chq_prnted_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    tot_amt_chq_prnted_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    no_farmers_count_chq_distrbted_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    no_cheques_count_chq_distrbted_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    tot_amt_chq_distrbted_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    no_farmers_count_chq_clred_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    no_cheques_count_chq_clred_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    tot_amt_chq_clred_txt.setText(j.getProperty("SuccessMsg").toString().trim());
                    if (onRefresh == 1) {
                        swipeLayout.setRefreshing(false);
                    }
                    callNotificationWS();
                }
            } else {
                // A reply whose first property is not a DashBoardData object is handled like a
                // failure, except that the cells keep their previous text.
                progressDialog.dismiss();
                if (onRefresh == 1) {
                    swipeLayout.setRefreshing(false);
                }
                callNotificationWS();
            }

        } catch (Exception ex) {

            // Reached when a named property cannot be read or any other exception occurs. The
            // cells keep whatever they already showed, and the notification request still follows.
            progressDialog.dismiss();
            if (onRefresh == 1) {
                swipeLayout.setRefreshing(false);
            }
            callNotificationWS();
        }
    }

    /**
     * Shows dashboard figures from one of two sources. When DashboardList is not 1, each entry of
     * dashboardNewDetailsList is written to the nine cells in turn, so with two entries the second
     * one's figures remain; the shown texts are then cached under the DashboardList_ keys and the
     * flag is set to 1. When the flag is already 1, the cells are filled from that cache, and any
     * missing key gives empty text.
     */
    private void assignValues() {

        if (!Utility.getSharedPreferences(this).getString("DashboardList", "").equalsIgnoreCase("1")) {
            for (int i = 0; i < dashboardNewDetailsList.size(); i++) {
                DashboardNewDetails dashboardDetails = dashboardNewDetailsList.get(i);

                no_farmers_count_chq_prnted_txt.setText(dashboardDetails.getNoofFarmers());
                no_cheques_count_chq_prnted_txt.setText(dashboardDetails.getNoOfCheques());
                tot_amt_chq_prnted_txt.setText(dashboardDetails.getTotalAmount());

                no_farmers_count_chq_distrbted_txt.setText(dashboardDetails.getNoofFarmers_CD());
                no_cheques_count_chq_distrbted_txt.setText(dashboardDetails.getNoOfCheques_CD());
                tot_amt_chq_distrbted_txt.setText(dashboardDetails.getTotalAmount_CD());

                no_farmers_count_chq_clred_txt.setText(dashboardDetails.getNoofFarmers_CC());
                no_cheques_count_chq_clred_txt.setText(dashboardDetails.getNoOfCheques_CC());
                tot_amt_chq_clred_txt.setText(dashboardDetails.getTotalAmount_CC());

            }

            // The cache is built from the cells' text, not from the list. If the list was empty,
            // whatever the cells showed before is what gets cached, with the flag still set to 1.
            SharedPreferences.Editor editor = Utility.getSharedPreferences(this).edit();
            editor.putString("DashboardList", "1");
            editor.putString("DashboardList_chq_prnted_farmers", no_farmers_count_chq_prnted_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_prnted_chqs", no_cheques_count_chq_prnted_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_prnted_amt", tot_amt_chq_prnted_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_distrbted_farmers", no_farmers_count_chq_distrbted_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_distrbted_chqs", no_cheques_count_chq_distrbted_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_distrbted_amt", tot_amt_chq_distrbted_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_clred_farmers", no_farmers_count_chq_clred_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_clred_chqs", no_cheques_count_chq_clred_txt.getText().toString().trim());
            editor.putString("DashboardList_chq_clred_amt", tot_amt_chq_clred_txt.getText().toString().trim());
            // commit writes synchronously, so a later onCreate or sync pass sees flag 1 straight
            // away and skips the network until a swipe or the sync item resets it.
            editor.commit();
        } else {

            // Each cell has its own key, so the nine values are restored independently.
            no_farmers_count_chq_prnted_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_prnted_farmers", ""));
            no_cheques_count_chq_prnted_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_prnted_chqs", ""));
            tot_amt_chq_prnted_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_prnted_amt", ""));
            no_farmers_count_chq_distrbted_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_distrbted_farmers", ""));
            no_cheques_count_chq_distrbted_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_distrbted_chqs", ""));
            tot_amt_chq_distrbted_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_distrbted_amt", ""));
            no_farmers_count_chq_clred_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_clred_farmers", ""));
            no_cheques_count_chq_clred_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_clred_chqs", ""));
            tot_amt_chq_clred_txt.setText(Utility.getSharedPreferences(this).getString("DashboardList_chq_clred_amt", ""));
        }
        // A refresh started by a swipe ends here on both paths, cached or fresh.
        if (onRefresh == 1) {
            swipeLayout.setRefreshing(false);
        }
        // Notifications are requested after every dashboard display, whether the figures came from
        // the cache or from the server.
        callNotificationWS();
    }

    /**
     * Sends the value of Utility.getVersionNameCode to the notification service behind a spinner
     * that cannot be cancelled. It is called from assignValues and from every failure path of the
     * dashboard reply.
     */
    public void callNotificationWS() {

        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetNotefication(this, 0).execute(Utility.getVersionNameCode(this));
    }

    /**
     * Shows or hides the scrolling banner. On SucessFlag 1, every SucessData entry's SucessMsg is
     * written into scrolling_text in turn, so the last one is what scrolls. Any other flag, or a
     * first property that is not a SucessData object, hides the banner and clears its text.
     */
    public void parsingGetNoteficationResp(SoapObject soapObject) {
        PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        // The keys read here are SucessData, SucessFlag and SucessMsg, and they must match the
        // reply exactly.
        if (pi.name.equals("SucessData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SucessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("SucessData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        // The container is made visible before the text is set, and scrolling
                        // restarts for each message.
                        rel_scrolling_text.setVisibility(View.VISIBLE);
                        scrolling_text.setText(data.getProperty("SucessMsg").toString().trim());
                        scrolling_text.setSelected(true);
                        scrolling_text.startScroll();
                    }
                }

                progressDialog.dismiss();

            } else {
                // Clearing the text as well as hiding the container stops an old message from
                // reappearing if the banner is shown again later.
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

    /**
     * First master callback. On SuccessFlag 1 it inserts one District per DistMstData entry
     * without clearing the table first. It then starts the Mandal loader if MANDAL is empty, or
     * re-enters callLoginDashboard otherwise. Any other reply only dismisses the dialog, so the
     * chain stops there, and the dashboard is not requested until callLoginDashboard runs again.
     */
    public void parsingGetDistMstDataResp(SoapObject soapObject) {

        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("DistMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                // The whole property list is walked, and only DistMstData entries that are
                // SoapObjects become rows; other properties are skipped.
                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("DistMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        District district = new District(data.getProperty("DistCode").toString().trim(),
                                data.getProperty("DistName").toString().trim(),
                                data.getProperty("DistName_Tel").toString().trim());
                        // Each row is added to the table. The chain calls the district loader only
                        // while DISTRICT is empty, so the inserts never land on top of old rows.
                        db.createDistrictData(district);
                    }
                }

                // This dialog is dismissed before the next loader creates and shows its own.
                progressDialog.dismiss();

                // The next step is posted to the UI thread and waits one second there before it
                // creates the next dialog. Any exception in that step is caught and ends the chain
                // without a message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("MANDAL") == 0) {
                                callMandalMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Same pattern as the district callback, for MandMstData entries. It hands on to the Village
     * loader when VILLAGE is empty, and to callLoginDashboard otherwise.
     */
    public void parsingGetMandalMstDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("MandMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("MandMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        // Constructor order is DistCode, MandCode, MandName, MandName_Tel;
                        // swapping the arguments would store codes as names.
                        Mandal mandal = new Mandal(data.getProperty("DistCode").toString().trim(),
                                data.getProperty("MandCode").toString().trim(),
                                data.getProperty("MandName").toString().trim(),
                                data.getProperty("MandName_Tel").toString().trim());
                        db.createMandalData(mandal);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("VILLAGE") == 0) {
                                callVillageMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Village master callback. It inserts every VillMstData entry and then moves on to ROLE_MST.
     * An exception while reading any entry stops the loop, removes the rows inserted so far and
     * dismisses the dialog without starting the next step.
     */
    public void parsingGetVillageMstDataResp(SoapObject soapObject) {
        // The first property is checked for a VillMstData object and SuccessFlag before any rows
        // are read.
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);
        if (pi.name.equals("VillMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                try {

                    for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                        final PropertyInfo pi_ = new PropertyInfo();
                        soapObject.getPropertyInfo(i, pi_);
                        final Object property_ = soapObject.getProperty(i);

                        if (pi_.name.equals("VillMstData") && property_ instanceof SoapObject) {

                            SoapObject data = (SoapObject) property_;

                            String PPBNO_Prefix = data.getProperty("PPBNO_Prefix").toString().trim();

                            // A prefix of anyType{} is stored as an empty string, and any other
                            // value is kept trimmed. Example: anyType{} becomes an empty prefix,
                            // while a real prefix is stored unchanged apart from surrounding
                            // spaces.
                            if (PPBNO_Prefix.equalsIgnoreCase("") || PPBNO_Prefix == "" || PPBNO_Prefix.isEmpty() || PPBNO_Prefix.equalsIgnoreCase("anyType{}"))
                                PPBNO_Prefix = "";

                            // Only the prefix is normalized; every other field is stored exactly
                            // as the reply's text, after trimming.
                            Village village = new Village(data.getProperty("DistCode").toString().trim(),
                                    data.getProperty("MandCode").toString().trim(),
                                    data.getProperty("VillCode").toString().trim(),
                                    data.getProperty("VillName").toString().trim(),
                                    data.getProperty("VillName_Tel").toString().trim(),
                                    data.getProperty("ClusterCode").toString().trim(),
                                    data.getProperty("ClusterName").toString().trim(),
                                    PPBNO_Prefix);
                            db.createVillageData(village);
                        }
                    }

                    progressDialog.dismiss();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                if (db.getTableCount("ROLE_MST") == 0) {
                                    callRoleMst();
                                } else {
                                    callLoginDashboard();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (Exception ex) {
                    db.deleteTableData("VILLAGE");
                    progressDialog.dismiss();
                }
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Stores one RoleMst (RoleId, RoleName, RoleType) per RoleMstData entry. It then starts the
     * Caste loader when CasteMst is empty, or returns to callLoginDashboard otherwise.
     */
    public void parsingGetRoleMstDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("RoleMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("RoleMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        RoleMst roleMst = new RoleMst(data.getProperty("RoleId").toString().trim(),
                                data.getProperty("RoleName").toString().trim(),
                                data.getProperty("RoleType").toString().trim());
                        db.createRoleData(roleMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("CasteMst") == 0) {
                                callCasteMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Same pattern for CasteMstData entries, each stored as a code and a name. It moves on to the
     * Relation loader when RelationMst is empty.
     */
    public void parsingGetCasteMst_DataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("CasteMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("CasteMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        CasteMst casteMst = new CasteMst(data.getProperty("CasteCode").toString().trim(),
                                data.getProperty("CasteName").toString().trim());
                        db.createCasteMstData(casteMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("RelationMst") == 0) {
                                callRelationMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Relation master callback. It inserts every RelationMstData entry and then moves on to
     * GenderMst.
     */
    public void parsingGetRelationMst_DataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("RelationMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("RelationMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        // Each relation row keeps only RelationCode and RelationName.
                        RelationMst relationMst = new RelationMst(data.getProperty("RelationCode").toString().trim(),
                                data.getProperty("RelationName").toString().trim());
                        db.createRelationshipData(relationMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("GenderMst") == 0) {
                                callGenderMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });

            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Gender master callback (the LIC nomination form labels its gender radios from GenderMst).
     * After storing the rows it goes back to the load chain, which moves on to LICIEReasonMst.
     */
    public void parsingGetGenderMstDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("GenderMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("GenderMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        GenderMst genderMst = new GenderMst(data.getProperty("GenderCode").toString().trim(),
                                data.getProperty("GenderName").toString().trim());
                        db.createGenderData(genderMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // Unlike the earlier callbacks, this one always goes through
                            // callLoginDashboard. If every later table already has rows, that call
                            // goes straight on to the dashboard request.
                            callLoginDashboard();
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces LICIEReasonMst with the LIC_IE_ReasonMstData entries. The key ResonCode is read as
     * the reply spells it. Afterwards the ReasonUDBMst loader runs if that table is empty, and
     * callLoginDashboard runs otherwise.
     */
    public void parsingLIC_IE_ReasonMstDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("LIC_IE_ReasonMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                // The table is emptied only after a success flag, so a failed reply keeps any rows
                // that were already there.
                if (db.getTableCount("LICIEReasonMst") > 0) {
                    db.deleteTableData("LICIEReasonMst");
                }

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("LIC_IE_ReasonMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        LICIEReasonMst licieReasonMst = new LICIEReasonMst(data.getProperty("ResonCode").toString().trim(),
                                data.getProperty("ReasonDesc").toString().trim());
                        db.createLIC_IE_ReasonMstData(licieReasonMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("ReasonUDBMst") == 0) {
                                callReasonUDBMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Appends ReasonUDBMstData rows without clearing the table, relying on callLoginDashboard or
     * the sync item having emptied it before the request. It then loads FinYearSeasonMst if that
     * table is empty.
     */
    public void parsingReasonUDBMstDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("ReasonUDBMstData") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {
                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("ReasonUDBMstData") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        GetReasonUDBMst reasonUDBMst = new GetReasonUDBMst(data.getProperty("ReasonCode").toString().trim(),
                                data.getProperty("ReasonDesc").toString().trim());
                        // Each reason row keeps ReasonCode and ReasonDesc.
                        db.createGetReasonUDBMstData(reasonUDBMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("FinYearSeasonMst") == 0) {
                                callFinYearSeasonMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Season master callback. It replaces the table contents and then moves on to RBBankMst.
     * Like the other master callbacks, it also dismisses the dialog when the reply is not a
     * success.
     */
    public void parsingFinYearSeasonMasterDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("SeasonMaster") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                // Clearing happens only after a success flag, so a failed reply leaves the
                // previous seasons in place.
                if (db.getTableCount("FinYearSeasonMst") > 0) {
                    db.deleteTableData("FinYearSeasonMst");
                }

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("SeasonMaster") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        FinancialYearSeason financialYearSeason = new FinancialYearSeason(data.getProperty("FinYear").toString().trim(),
                                data.getProperty("SeasonCode").toString().trim(),
                                data.getProperty("SeasonDesc").toString().trim());
                        db.createFinYearSeasonData(financialYearSeason);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("RBBankMst") == 0) {
                                callRBBankMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces RBBankMst with the BankMaster entries, read through the keys bankcode and bankName
     * exactly as written. It then loads BankBranchMst if that table is empty, and returns to
     * callLoginDashboard otherwise.
     */
    public void parsingRBBankMasterDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("BankMaster") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                // As with the season table, the old banks are removed only once the success flag
                // is confirmed.
                if (db.getTableCount("RBBankMst") > 0) {
                    db.deleteTableData("RBBankMst");
                }

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("BankMaster") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        BankMst bankMst = new BankMst(data.getProperty("bankcode").toString().trim(),
                                data.getProperty("bankName").toString().trim());
                        db.createRBBankMstData(bankMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            if (db.getTableCount("BankBranchMst") == 0) {
                                callRBBankBranchMst();
                            } else {
                                callLoginDashboard();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Last link of the chain. It replaces BankBranchMst with the BranchMaster entries, each
     * holding bankcode, BranchName, BranchCode and IfscCode, and then calls callDashboardWS
     * directly without rechecking the earlier tables.
     */
    public void parsingRBBankBranchMasterDataResp(SoapObject soapObject) {
        final PropertyInfo pi = new PropertyInfo();
        soapObject.getPropertyInfo(i, pi);
        final Object property = soapObject.getProperty(i);

        if (pi.name.equals("BranchMaster") && property instanceof SoapObject) {

            SoapObject j = (SoapObject) property;

            String sucessFlag = j.getProperty("SuccessFlag").toString().trim();

            if (sucessFlag.equalsIgnoreCase("1")) {

                // The old branches are removed only after the success flag has been checked.
                if (db.getTableCount("BankBranchMst") > 0) {
                    db.deleteTableData("BankBranchMst");
                }

                for (int i = 0; i < soapObject.getPropertyCount(); i++) {

                    final PropertyInfo pi_ = new PropertyInfo();
                    soapObject.getPropertyInfo(i, pi_);
                    final Object property_ = soapObject.getProperty(i);

                    if (pi_.name.equals("BranchMaster") && property_ instanceof SoapObject) {

                        SoapObject data = (SoapObject) property_;

                        BankBranchMst bankBranchMst = new BankBranchMst(data.getProperty("bankcode").toString().trim(),
                                data.getProperty("BranchName").toString().trim(),
                                data.getProperty("BranchCode").toString().trim(),
                                data.getProperty("IfscCode").toString().trim());
                        db.createRBBankBranchMstData(bankBranchMst);
                    }
                }

                progressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // The dashboard request is started here rather than through
                            // callLoginDashboard, so the DashboardList flag is not consulted on
                            // this path.
                            callDashboardWS();
                        } catch (Exception ex) {
                        }
                    }
                });
            } else {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Ends whatever request is in flight: it dismisses the current dialog, stops a swipe spinner
     * and shows msg as a short toast. It does not continue the chain, so the remaining tables and
     * the dashboard wait for the next callLoginDashboard, for example from the sync item.
     */
    public void onError(final String msg) {
        progressDialog.dismiss();
        if (onRefresh == 1) {
            swipeLayout.setRefreshing(false);
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and goes no further.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();

            // When the drawer is closed, the default Back handling runs first, then LoginSelection
            // is started and this screen finished.
            Intent intent = new Intent(this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back is left to onBackPressed. Home opens LoginSelection and finishes this screen. The key
     * event is still passed on to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
