/*
 * Runs a home screen with a navigation drawer. Before it can show anything it fills eleven local
 * master tables, one web request at a time, and then shows enrollment, claims-received and
 * claims-settled counts for the day, month and year. callMstsData picks the first empty table in a
 * fixed order, and the matching call*Mst method shows a spinner and starts a web task. The parse
 * handler for that table inserts the rows and moves on to the next empty table, or back to
 * callMstsData, until callDashboardWS runs. The dashboard reply fills dashboardRBHDetailsList, and
 * assignValues shows it, caches it in shared preferences and requests the notification text. Once
 * the DashboardListLIC preference is "1", later loads read that cache; a swipe refresh and the
 * sync item reset it to "0".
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
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.DashboardRBHDetails;
import com.org.nic.ts.rythubandhu.Model.DeathCauseMst;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GenderMst;
import com.org.nic.ts.rythubandhu.Model.LICIEReasonMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.RelationMst;
import com.org.nic.ts.rythubandhu.Model.RoleMst;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.WebServices.GetBankMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetCasteMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetDashBoardRBH;
import com.org.nic.ts.rythubandhu.WebServices.GetDeathCauseMstDataWS;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetGenderMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetLIC_IE_ReasonMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.WebServices.GetRelationMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetRoleMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.WebServices.GetVillMstData;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICClaimForm;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm_PPBWise;
import com.org.nic.ts.rythubandhu.lic.LICUploadDocuments;
import com.org.nic.ts.rythubandhu.lic.LIC_Nomination_Form_N;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Registered as the drawer's item listener in onCreate, so each tap in the navigation view arrives
 * in onNavigationItemSelected. The toolbar options menu goes through onOptionsItemSelected
 * instead, and the Back and Home keys go through onBackPressed and onKeyDown.
 */
public class LICNavigationMenu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    private final static String TAG = LICNavigationMenu.class.getSimpleName();
    /**
     * One spinner reference shared by every request. Each call*Mst method, callDashboardWS and
     * callNotificationWS assigns a new non-cancelable dialog here, and the handlers and onError
     * dismiss whichever dialog is current. A second request started before the first is handled
     * would replace the reference, and the first spinner would no longer be reachable through this
     * field.
     */
    private ProgressDialog progressDialog;
    private TextView no_farmers_tot_txt,no_cheques_tot_txt,tot_amt_tot_txt;
    /**
     * Of the phase fields, only the title and caption views are bound, in callMstsData. They get
     * fixed captions there: phs1 for enrollments, phs2 for claims received and phs3 for claims
     * settled, each with Day, Month and Year under it.
     */
    private TextView no_cheques_phs1_txt,no_cheques_count_phs1_txt,tot_amt_phs1_txt, tot_amt_phs1_title_txt, phs1_title_txt, no_farmers_phs1_txt,  no_farmers_count_phs1_txt;
    private TextView no_cheques_phs2_txt,no_cheques_count_phs2_txt,tot_amt_phs2_txt, tot_amt_phs2_title_txt, phs2_title_txt, no_farmers_phs2_txt,  no_farmers_count_phs2_txt;
    private TextView no_cheques_phs3_txt,no_cheques_count_phs3_txt,tot_amt_phs3_txt, tot_amt_phs3_title_txt, phs3_title_txt, no_farmers_phs3_txt,  no_farmers_count_phs3_txt;
    private TextView as_on_date_txt,tot_farmers_tobe_surveyed_txt;
    /**
     * The nine count fields are looked up in callMstsData, not in onCreate. D, M and Y map to the
     * layout's no_farmers_count, no_cheques_count and tot_amt views of the chq_prnted,
     * chq_distrbted and chq_clred rows. The cache keys written in assignValues reuse those view
     * names rather than the field names.
     */
    private TextView TotEnrollments_M_txt, TotEnrollments_Y_txt, TotEnrollments_D_txt ;
    private TextView ClaimsRcvd_M_txt, ClaimsRcvd_Y_txt, ClaimsRcvd_D_txt;
    private TextView ClaimsSettled_D_txt, ClaimsSettled_M_txt, ClaimsSettled_Y_txt;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Set to 1 by a swipe and not reset to 0 anywhere in this class. So after the first swipe,
     * every dashboard, assign and error path calls setRefreshing(false); before any swipe those
     * calls are skipped.
     */
    private int onRefresh =0;
    /**
     * Passed unchanged to each master-data task and to the notification task; its value is not
     * changed in this class.
     */
    int activityVal = 1;
    private DatabaseHelper db;
    /**
     * Written by parsingGetRythuBheemaDashBoardResp and read by assignValues. It is cleared before
     * each successful parse, so repeated refreshes replace the earlier rows instead of adding to
     * them.
     */
    private List<DashboardRBHDetails> dashboardRBHDetailsList = new ArrayList<>();
    /**
     * Stays 0, so each parse method looks at the first element of the response to decide whether
     * the reply has the expected name and type before walking the rest.
     */
    int propertyIndex = 0;
    private View navHeader;
    private TextView textView,welcomeTxt,asOnDashboardTxt;
    private ScrollTextView txtFooter;
    private ScrollTextView scrolling_text;
    private RelativeLayout rel_scrol_text,rel_scrolling_text;
    private LinearLayout hide_lnot_dashboard_st,hide_lnot_dashboard_dt;
    /**
     * Builds the toolbar, the drawer toggle, the greeting texts, the footer scroller and the swipe
     * refresh. It then sets menu visibility with hideItem before callMstsData starts either the
     * master-data chain or the cached dashboard, so the drawer already matches the role while the
     * first spinner is shown.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.CustomTheme);
        setContentView(R.layout.activity_lic_navigation_menu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Created with the application context and kept for the life of the activity.
        // callMstsData, the sync item, callDashboardWS and every master handler read or write the
        // local tables through it.
        db = new DatabaseHelper(getApplicationContext());
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.lic_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.lic_nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navHeader = navigationView.getHeaderView(0);
        textView = (TextView) navHeader.findViewById(R.id.textView);
        // The same greeting goes to the drawer header and to the main screen. With no UsrName
        // stored, the default "" makes the text "Welcome ...".
        textView.setText("Welcome "+ Utility.getSharedPreferences(LICNavigationMenu.this).getString("UsrName", "") +"...");
        welcomeTxt = findViewById(R.id.welcome_txt);
        welcomeTxt.setText("Welcome "+ Utility.getSharedPreferences(LICNavigationMenu.this).getString("UsrName", "") +"...");
        txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        rel_scrol_text = findViewById(R.id.rel_scrol_text);
        rel_scrol_text.setBackgroundColor(getResources().getColor(R.color.header_bg_lic));
        txtFooter.setTextColor(getResources().getColor(R.color.text_lic));
        txtFooter.setSelected(true);
        txtFooter.startScroll();
        scrolling_text = findViewById(R.id.scrolling_text);
        rel_scrolling_text = findViewById(R.id.rel_scrolling_text);

        // Create a swipe gesture for changing content scope..
        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the load as swipe-started so the refresh indicator is turned off once the
                // dashboard response is handled, and resets DashboardListLIC so that the new
                // figures are shown rather than the cache.
                onRefresh =1;
                SharedPreferences.Editor editor = Utility.getSharedPreferences(LICNavigationMenu.this).edit();
                editor.putString("DashboardListLIC", "0");
                editor.commit();
                // A swipe goes straight to the dashboard request and skips callMstsData's table
                // checks. So a swipe does not refetch master tables, even if one of them is still
                // empty.
                callDashboardWS();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 4000);
            }
        });
        // Set the scheme colors refresh indicator
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_purple),
                getResources().getColor(android.R.color.holo_red_light));
        // Set Visibility off of some menu items based on user role..
        hideItem();
        // Runs last, so the swipe listener and every view it touches already exist. It may start a
        // network chain whose spinners stay up until the final handler has run.
        callMstsData();
    }
    // Set Visibility off of some menu items based on user role..
    private void hideItem()
    {
        NavigationView navigationView = (NavigationView) findViewById(R.id.lic_nav_view);
        Menu nav_Menu = navigationView.getMenu();
        // Role is compared as a string, ignoring case. A stored "6" shows the nomination,
        // claim-form and upload-documents items. Any other value hides them, including a missing
        // Role, which is read as "".
        if (Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role","").equalsIgnoreCase("6")) {
            nav_Menu.findItem(R.id.nav_lic_scheme).setVisible(true);
            nav_Menu.findItem(R.id.nav_lic_claim_form).setVisible(true);
            nav_Menu.findItem(R.id.nav_lic_claim_upload_docs).setVisible(true);
        }
        else
        {
            nav_Menu.findItem(R.id.nav_lic_scheme).setVisible(false);
            nav_Menu.findItem(R.id.nav_lic_claim_form).setVisible(false);
            nav_Menu.findItem(R.id.nav_lic_claim_upload_docs).setVisible(false);
        }
        // Checked separately from the block above: only Role "5" shows the nominee verification
        // item. A "6" user therefore sees the three items above but not this one, and a "5" user
        // sees only this one.
        if (Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role","").equalsIgnoreCase("5")) {
            nav_Menu.findItem(R.id.nav_verify_lic_nominee_details).setVisible(true);
        }
        else
        {
            nav_Menu.findItem(R.id.nav_verify_lic_nominee_details).setVisible(false);
        }
        // Runs on every call whatever the role, so the PPB-wise nomination item is hidden each
        // time hideItem runs, even though onNavigationItemSelected still has a branch for it.
        nav_Menu.findItem(R.id.nav_lic_nomination_ppb_wise).setVisible(false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and stays on this screen. Only with the drawer already
        // closed does it leave.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.lic_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // super.onBackPressed runs first, then LoginSelection is started and this activity is
            // finished, so Back with a closed drawer ends at LoginSelection.
            super.onBackPressed();
            Intent intent = new Intent(this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Of the inflated items, only action_quit is handled below; other ids fall through to the
        // superclass.
        getMenuInflater().inflate(R.menu.lic_navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_quit) {
            // Shows the same sign-out prompt as the drawer's logout item, and returns true so the
            // event is marked as handled.
            Utility.callSignOutAlert(LICNavigationMenu.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Dashboard is this screen, so the branch is empty and only the drawer close at the end of
        // the method runs.
        if (id == R.id.nav_dashboard) {
        } else if (id == R.id.nav_lic_nomination_ppb_wise) {
            // Opens the PPB-wise nomination form and finishes this screen. hideItem sets this item
            // invisible on every call.
            Intent intent = new Intent(LICNavigationMenu.this, LICNominationForm_PPBWise.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_lic_scheme) {
            // Screens smaller than large, such as a normal phone, get the custom alert from
            // Utility.callCustomAnotherActivityAlert with LoginSelection as its target class.
            // Large and xlarge screens open LIC_Nomination_Form_N directly and finish this screen.
            if (!isTablet(this)) {
                Utility.callCustomAnotherActivityAlert(this, LoginSelection.class, "This form is best viewed in Tablet, Please use tablet to continue.");
            } else {
                Intent intent = new Intent(LICNavigationMenu.this, LIC_Nomination_Form_N.class);
                startActivity(intent);
                finish();
            }
        }
        else if (id == R.id.nav_verify_lic_nominee_details) {
            if (!isTablet(this)) {
                // On smaller screens the alert helper is given VerifyLICNomineeDetails itself as
                // its target class, unlike the scheme item, which gives LoginSelection. This
                // branch does not call finish; only the tablet branch does.
                Utility.callAnotherActivityAlert(this, VerifyLICNomineeDetails.class);
            } else {
                Intent intent = new Intent(LICNavigationMenu.this, VerifyLICNomineeDetails.class);
                startActivity(intent);
                finish();
            }
        }
        else if (id == R.id.nav_lic_claim_form) {
                // The claim form and the upload-documents screen have no screen-size check and
                // open on any device, finishing this screen.
                Intent intent = new Intent(LICNavigationMenu.this, LICClaimForm.class);
                startActivity(intent);
                finish();
        }
        else if (id == R.id.nav_lic_claim_upload_docs) {
            Intent intent = new Intent(LICNavigationMenu.this, LICUploadDocuments.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_chq_pwd) {
            // Stores "lic_nav" under chq_pwd before opening ChangePassword. commit writes
            // synchronously, so the value is in place before the next activity starts.
            SharedPreferences.Editor sp = Utility.getSharedPreferences(LICNavigationMenu.this).edit();
            sp.putString("chq_pwd", "lic_nav");
            sp.commit();
            Intent intent = new Intent(LICNavigationMenu.this, ChangePassword.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_sync)
        {
            // Delete master tables data and sync them again.
            if(db.getTableCount("DISTRICT")>0)
            {
                // Each table is cleared only when it has rows. After these eleven checks every
                // master table is empty, so callMstsData restarts the chain at DISTRICT and
                // requests every table in order.
                db.deleteTableData("DISTRICT");
            }
            if(db.getTableCount("MANDAL")>0)
            {
                db.deleteTableData("MANDAL");
            }
            if(db.getTableCount("VILLAGE")>0)
            {
                db.deleteTableData("VILLAGE");
            }
            if(db.getTableCount("ROLE_MST")>0)
            {
                db.deleteTableData("ROLE_MST");
            }
            if(db.getTableCount("CasteMst")>0)
            {
                db.deleteTableData("CasteMst");
            }
            if(db.getTableCount("RelationMst")>0)
            {
                db.deleteTableData("RelationMst");
            }
            if(db.getTableCount("GenderMst")>0)
            {
                db.deleteTableData("GenderMst");
            }
            if(db.getTableCount("LICIEReasonMst")>0)
            {
                db.deleteTableData("LICIEReasonMst");
            }
            if(db.getTableCount("BankMst")>0)
            {
                db.deleteTableData("BankMst");
            }
            if(db.getTableCount("DeathCauseMst")>0)
            {
                db.deleteTableData("DeathCauseMst");
            }
            if(db.getTableCount("FinYearSeasonMst")>0)
            {
                db.deleteTableData("FinYearSeasonMst");
            }

            // Without this reset, callMstsData would see "1", take the cached branch and call
            // assignValues, and the tables just cleared would stay empty.
            SharedPreferences.Editor sp = Utility.getSharedPreferences(LICNavigationMenu.this).edit();
            sp.putString("DashboardListLIC", "0");
            sp.commit();
            // Starts the refill. The drawer still closes below while the first spinner is already
            // showing.
            callMstsData();
        }
        else if (id == R.id.nav_logout)
        {
            Utility.callSignOutAlert(LICNavigationMenu.this);
        }
        // Reached for every item, including those whose branch already called finish, so the
        // drawer is closed in all cases.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.lic_drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    // Check whether device is tablet or not..
    public boolean isTablet(Context context) {
        // SCREENLAYOUT_SIZE_MASK keeps only the size bits. Small, normal and undefined sizes all return false.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        // Example: a large screen makes large true and the method returns true; a normal phone
        // screen matches neither constant and returns false.
        return (xlarge || large);
    }
    /**
     * Binds the dashboard views and captions again on each call; findViewById returns the same
     * views each time. It then either continues the master chain, starts the dashboard request or
     * shows the cached figures. The master handlers call it again whenever the next table in their
     * own order already has rows.
     */
    private void callMstsData()
    {
        phs1_title_txt = findViewById(R.id.phs1_title_txt);
        no_farmers_phs1_txt = findViewById(R.id.no_farmers_phs1_txt);
        no_cheques_phs1_txt = findViewById(R.id.no_cheques_phs1_txt);
        tot_amt_phs1_title_txt = findViewById(R.id.tot_amt_phs1_title_txt);

        phs2_title_txt = findViewById(R.id.phs2_title_txt);
        no_farmers_phs2_txt = findViewById(R.id.no_farmers_phs2_txt);
        no_cheques_phs2_txt = findViewById(R.id.no_cheques_phs2_txt);
        tot_amt_phs2_title_txt = findViewById(R.id.tot_amt_phs2_title_txt);

        phs3_title_txt = findViewById(R.id.phs3_title_txt);
        no_farmers_phs3_txt = findViewById(R.id.no_farmers_phs3_txt);
        no_cheques_phs3_txt = findViewById(R.id.no_cheques_phs3_txt);
        tot_amt_phs3_title_txt = findViewById(R.id.tot_amt_phs3_title_txt);

        // The captions are set on every call, so they are in place before any figures arrive from
        // the network or from the cache.
        phs1_title_txt.setText("ENROLLMENTS");
        no_farmers_phs1_txt.setText("Day");
        no_cheques_phs1_txt.setText("Month");
        tot_amt_phs1_title_txt.setText("Year");

        phs2_title_txt.setText("CLAIMS RECEIVED");
        no_farmers_phs2_txt.setText("Day");
        no_cheques_phs2_txt.setText("Month");
        tot_amt_phs2_title_txt.setText("Year");

        phs3_title_txt.setText("CLAIMS SETTLED");
        no_farmers_phs3_txt.setText("Day");
        no_cheques_phs3_txt.setText("Month");
        tot_amt_phs3_title_txt.setText("Year");

        // The first call happens in onCreate, before any swipe or response, so these fields are
        // set before assignValues or the dashboard handler writes to them.
        TotEnrollments_D_txt = (TextView) findViewById(R.id.no_farmers_count_chq_prnted_txt);
        TotEnrollments_M_txt = (TextView)  findViewById(R.id.no_cheques_count_chq_prnted_txt);
        TotEnrollments_Y_txt = (TextView)  findViewById(R.id.tot_amt_chq_prnted_txt);
        ClaimsRcvd_D_txt = (TextView) findViewById(R.id.no_farmers_count_chq_distrbted_txt);
        ClaimsRcvd_M_txt = (TextView)  findViewById(R.id.no_cheques_count_chq_distrbted_txt);
        ClaimsRcvd_Y_txt = (TextView) findViewById(R.id.tot_amt_chq_distrbted_txt);
        ClaimsSettled_D_txt = (TextView) findViewById(R.id.no_farmers_count_chq_clred_txt);
        ClaimsSettled_M_txt = (TextView)  findViewById(R.id.no_cheques_count_chq_clred_txt);
        ClaimsSettled_Y_txt = (TextView) findViewById(R.id.tot_amt_chq_clred_txt);

        as_on_date_txt = findViewById(R.id.as_on_date_txt);
        tot_farmers_tobe_surveyed_txt = findViewById(R.id.tot_farmers_tobe_surveyed_txt);

        // Any value other than "1", including a missing key read as "", takes the network path.
        // For example, on a first launch the key is absent, so the table checks run; after
        // assignValues has stored "1", a later launch goes to assignValues and shows the cache.
        if(!Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC", "").equalsIgnoreCase("1"))
        {
            // Web Service Calls..
            // 1.Dist Master //
            if(db.getTableCount("DISTRICT")==0)
            {
                // The else-if order fixes the sync order: DISTRICT, MANDAL, VILLAGE, ROLE_MST,
                // CasteMst, RelationMst, GenderMst, LICIEReasonMst, BankMst, DeathCauseMst,
                // FinYearSeasonMst. Only one request starts per call. For example, with DISTRICT
                // and MANDAL filled and VILLAGE empty, only callVillageMst runs, and the later
                // tables are reached through the handlers that follow.
                callDistrictMst();
            }
            else if(db.getTableCount("MANDAL")==0)
            {
                callMandalMst();
            }
            else if(db.getTableCount("VILLAGE")==0)
            {
                callVillageMst();
            }
            else if(db.getTableCount("ROLE_MST")==0)
            {
                callRoleMst();
            }
            else if(db.getTableCount("CasteMst")==0)
            {
                callCasteMst();
            }
            else if(db.getTableCount("RelationMst")==0)
            {
                callRelationMst();
            }
            else if(db.getTableCount("GenderMst")==0)
            {
                callGenderMst();
            }
            else if(db.getTableCount("LICIEReasonMst")==0)
            {
                callLICIEReasonMst();
            }
            else if(db.getTableCount("BankMst")==0)
            {
                db.deleteTableData("BankMst");
                callBankMst();
            }
            else if(db.getTableCount("DeathCauseMst")==0)
            {
                db.deleteTableData("DeathCauseMst");
                callDeathCauseMst();
            }
            else if(db.getTableCount("FinYearSeasonMst")==0)
            {
                db.deleteTableData("FinYearSeasonMst");
                callFinYearSeasonMst();
            }
            else
            {
                // Reached only when each of the eleven tables already has at least one row.
                callDashboardWS();
            }
        }
        else
        {
            // The cached branch makes no network request for figures, but assignValues still ends
            // by requesting the notification text.
            assignValues();
        }
    }
    // GetDistMstData - Web Service Call - 1
    private void callDistrictMst()
    {
        // Non-cancelable, so the user cannot close the spinner while the request runs; it stays up
        // until something calls dismiss on progressDialog, as the parse handlers and onError do.
        // Reached only from callMstsData when DISTRICT has no rows.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading District data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetDistMstData getDistMstData = new GetDistMstData(LICNavigationMenu.this, activityVal);
        getDistMstData.execute();
    }
    // GetMandalMstData - Web Service Call - 2
    private void callMandalMst()
    {
        // Reached from callMstsData when DISTRICT has rows and MANDAL is empty. It is also reached
        // from parsingGetDistMstDataResp when MANDAL is still empty after the district rows are
        // stored.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Mandal data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetMandalMstData getMandalMstData = new GetMandalMstData(LICNavigationMenu.this, activityVal);
        getMandalMstData.execute();
    }
    // GetVillageMstData - Web Service Call - 3
    private void callVillageMst()
    {
        // Reached from callMstsData when DISTRICT and MANDAL have rows and VILLAGE is empty, or
        // from parsingGetMandalMstDataResp once the mandal rows are stored.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Village data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetVillMstData getVillMstData = new GetVillMstData(LICNavigationMenu.this, activityVal);
        getVillMstData.execute();
    }
    // GetRoleMstData - Web Service Call - 4
    private void callRoleMst()
    {
        // Reached from callMstsData when the first three tables have rows, or from
        // parsingGetVillageMstDataResp after a village insert that did not throw.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Role data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetRoleMstData getRoleMstData = new GetRoleMstData(LICNavigationMenu.this, activityVal);
        getRoleMstData.execute();
    }
    // GetCasteMstData - Web Service Call - 5
    private void callCasteMst()
    {
        // Reached from callMstsData when ROLE_MST and the tables before it have rows, or from
        // parsingGetRoleMstDataResp when CasteMst is still empty.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Caste data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetCasteMstData getCasteMstData = new GetCasteMstData(LICNavigationMenu.this, activityVal);
        getCasteMstData.execute();
    }
    // GetRelationMstData - Web Service Call - 6
    private void callRelationMst()
    {
        // Reached from callMstsData or from parsingGetCasteMst_DataResp, in each case only while
        // RelationMst has no rows.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Relationship data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetRelationMstData getRelationMstData = new GetRelationMstData(LICNavigationMenu.this, activityVal);
        getRelationMstData.execute();
    }
    // GetGenderMstData - Web Service Call - 7
    private void callGenderMst()
    {
        // Reached from callMstsData or from parsingGetRelationMst_DataResp, in each case only
        // while GenderMst has no rows.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Gender data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetGenderMstData getGenderMstData = new GetGenderMstData(LICNavigationMenu.this, activityVal);
        getGenderMstData.execute();
    }
    // GetLIC_IE_ReasonMstData - Web Service Call - 8
    private void callLICIEReasonMst()
    {
        // Reached from callMstsData or from parsingGetGenderMstDataResp while LICIEReasonMst is
        // empty. Its handler also clears the table before inserting.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Reason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetLIC_IE_ReasonMstData getLIC_IE_ReasonMstData = new GetLIC_IE_ReasonMstData(LICNavigationMenu.this, activityVal);
        getLIC_IE_ReasonMstData.execute();
    }
    // GetBankMasterData - Web Service Call - 9
    private void callBankMst()
    {
        // Reached from callMstsData, which clears BankMst just before this call, or from
        // parsingLIC_IE_ReasonMstDataResp while BankMst is empty.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Bank data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetBankMstDataWS getBankMasterData = new GetBankMstDataWS(LICNavigationMenu.this, activityVal);
        getBankMasterData.execute();
    }
    // GetDeathCauseMasterData - Web Service Call - 10
    private void callDeathCauseMst()
    {
        // Reached from callMstsData, after DeathCauseMst has been cleared, or from
        // parsingGetBankMasterDataResp while that table is empty.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Cause Of Death data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetDeathCauseMstDataWS getDeathCauseMstDataWS = new GetDeathCauseMstDataWS(LICNavigationMenu.this, activityVal);
        getDeathCauseMstDataWS.execute();
    }
    // GetSeasonMasterData - Web Service Call - 11
    private void callFinYearSeasonMst()
    {
        // Last master request. It is reached from callMstsData or from
        // parsingGetDeathCauseMasterDataResp, and its handler goes straight on to callDashboardWS.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading FinYearSeason data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetSeasonMasterData getSeasonMasterData = new GetSeasonMasterData(LICNavigationMenu.this, activityVal);
        getSeasonMasterData.execute();
    }
    //GetDashBoardRBH
    private void callDashboardWS()
    {
        Utility.getArrayIndex(Utility.roleId,Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role", ""));
        // db.getRoleType maps the stored Role value to the string sent as the fifth request
        // argument.
        String role_type = db.getRoleType(Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role", ""));
        // Each code comes from shared preferences, with "" when the key is missing. The checks
        // below turn "" into "0".
        String distCode = Utility.getSharedPreferences(LICNavigationMenu.this).getString("DistCode", "");
        String mandCode = Utility.getSharedPreferences(LICNavigationMenu.this).getString("MandCode", "");
        String divisionCode = Utility.getSharedPreferences(LICNavigationMenu.this).getString("DivisionCode", "");
        String clusterCode = Utility.getSharedPreferences(LICNavigationMenu.this).getString("ClusterCode", "");
        String bankCode = Utility.getSharedPreferences(LICNavigationMenu.this).getString("BankCode", "");

        // Example: with no DistCode stored, the value is "", so "0" is sent; a stored "anyType{}"
        // also becomes "0"; a stored "12" is sent as it is. The same rule applies to the four
        // codes below.
        if(distCode.isEmpty() || distCode==null || distCode.equalsIgnoreCase("anyType{}"))
        {
            distCode ="0";
        }
        if(mandCode.isEmpty() || mandCode==null || mandCode.equalsIgnoreCase("anyType{}"))
        {
            mandCode ="0";
        }
        if(divisionCode.isEmpty() || divisionCode==null || divisionCode.equalsIgnoreCase("anyType{}"))
        {
            divisionCode ="0";
        }
        if(clusterCode.isEmpty() || clusterCode==null || clusterCode.equalsIgnoreCase("anyType{}"))
        {
            clusterCode ="0";
        }
        if(bankCode.isEmpty() || bankCode==null || bankCode.equalsIgnoreCase("anyType{}"))
        {
            bankCode ="0";
        }
        // This spinner uses AppCompatAlertDialogStyle, while the master-data spinners use
        // MyAlertDialogStyle.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        GetDashBoardRBH callDashboardRBH = new GetDashBoardRBH(LICNavigationMenu.this);
        // Arguments are positional: district, mandal, division, cluster, role type, bank.
        // Reordering them here changes what each position of the request receives.
        callDashboardRBH.execute(distCode, mandCode, divisionCode, clusterCode, role_type,bankCode);
    }

    /**
     * Handles the dashboard reply in three ways: a first element that is not a DashBoardData
     * object, a DashBoardData whose SuccessFlag is not "1", or a successful list. Those three
     * paths and the catch each end in callNotificationWS, either directly or through assignValues.
     */
    public void parsingGetRythuBheemaDashBoardResp(SoapObject responseObject) {
        try {
            PropertyInfo pi = new PropertyInfo();
            responseObject.getPropertyInfo(propertyIndex, pi);
            Object expRpt = responseObject.getProperty(propertyIndex);
            // Only the first element is checked. If it is not a "DashBoardData" object, the
            // spinner and the refresh indicator are stopped and the notification call follows.
            if (!pi.name.equals("DashBoardData") || !(expRpt instanceof SoapObject)) {
                // This path leaves the list, the figures and the cache flag as they were, so
                // DashboardListLIC is not set to "1" and the next launch tries the network again.
                progressDialog.dismiss();
                if(onRefresh==1) {
                    swipeLayout.setRefreshing(false);
                }
                callNotificationWS();
                return;
            }
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            // The flag is read from the first element only. Any value other than "1" shows the
            // server's SuccessMsg in place of the counts.
            if (!pii.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                progressDialog.dismiss();

                // All nine count fields show the same message text; the as-on date and the
                // farmers-to-be-enrolled line are left unchanged.
                TotEnrollments_D_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                TotEnrollments_M_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                TotEnrollments_Y_txt.setText(pii.getProperty("SuccessMsg").toString().trim());

                ClaimsRcvd_D_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                ClaimsRcvd_M_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                ClaimsRcvd_Y_txt.setText(pii.getProperty("SuccessMsg").toString().trim());

                ClaimsSettled_D_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                ClaimsSettled_M_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                ClaimsSettled_Y_txt.setText(pii.getProperty("SuccessMsg").toString().trim());
                // hideItem runs again for any role other than "6", so the drawer matches the role
                // after the reply; for "6" it is not called again here.
                if(!Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role","").equalsIgnoreCase("6")) {
                    hideItem();
                }
                if(onRefresh==1) {
                    swipeLayout.setRefreshing(false);
                }
                // Notification Data..
                callNotificationWS();
                return;
            }
            // Cleared only on this success path, after the flag check, so a failed reply leaves
            // the previous rows in place.
            if(dashboardRBHDetailsList.size()>0)
            {dashboardRBHDetailsList.clear();}
            // Walks every element of the reply, not just the first, and keeps those named
            // DashBoardData that are objects; elements with other names are skipped.
            for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                PropertyInfo pi1 = new PropertyInfo();
                responseObject.getPropertyInfo(i, pi1);
                Object expRpt1 = responseObject.getProperty(i);
                if (pi1.name.equals("DashBoardData") && expRpt1 instanceof SoapObject) {
                    SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                    try {
                        // Each field is read by name and trimmed. A field missing from an element
                        // makes getProperty throw, which the inner catch turns into the
                        // RuntimeException below.
                        String TotFarmers_tobeSurveyed = pii1.getProperty("TotFarmers_tobeSurveyed").toString().trim();
                        String TotEnrollments_D = pii1.getProperty("TotEnrollments_D").toString().trim();
                        String TotEnrollments_M = pii1.getProperty("TotEnrollments_M").toString().trim();
                        String TotEnrollments_Y = pii1.getProperty("TotEnrollments_Y").toString().trim();
                        String ClaimsRcvd_D = pii1.getProperty("ClaimsRcvd_D").toString().trim();
                        String ClaimsRcvd_M = pii1.getProperty("ClaimsRcvd_M").toString().trim();
                        String ClaimsRcvd_Y = pii1.getProperty("ClaimsRcvd_Y").toString().trim();
                        String ClaimsSettled_D = pii1.getProperty("ClaimsSettled_D").toString().trim();
                        String ClaimsSettled_M = pii1.getProperty("ClaimsSettled_M").toString().trim();
                        String ClaimsSettled_Y = pii1.getProperty("ClaimsSettled_Y").toString().trim();
                        String Ason_Dt = pii1.getProperty("Ason_Dt").toString().trim();

                        // Any of the eleven values that is empty or "anyType{}" becomes "0"; for
                        // example, an empty ClaimsRcvd_M is shown as 0 instead of a blank field.
                        if (TotFarmers_tobeSurveyed.isEmpty() || TotFarmers_tobeSurveyed==null || TotFarmers_tobeSurveyed.equalsIgnoreCase("anyType{}")) {
                            TotFarmers_tobeSurveyed = "0";
                        }
                        if (TotEnrollments_D.isEmpty() || TotEnrollments_D == null || TotEnrollments_D.equalsIgnoreCase("anyType{}")) {
                            TotEnrollments_D = "0";
                        }
                        if (TotEnrollments_M.isEmpty() || TotEnrollments_M == null || TotEnrollments_M.equalsIgnoreCase("anyType{}")) {
                            TotEnrollments_M = "0";
                        }
                        if (TotEnrollments_Y.isEmpty() || TotEnrollments_Y == null || TotEnrollments_Y.equalsIgnoreCase("anyType{}")) {
                            TotEnrollments_Y = "0";
                        }
                        if (ClaimsRcvd_D.isEmpty() || ClaimsRcvd_D == null || ClaimsRcvd_D.equalsIgnoreCase("anyType{}")) {
                            ClaimsRcvd_D = "0";
                        }
                        if (ClaimsRcvd_M.isEmpty() || ClaimsRcvd_M == null || ClaimsRcvd_M.equalsIgnoreCase("anyType{}")) {
                            ClaimsRcvd_M = "0";
                        }
                        if (ClaimsRcvd_Y.isEmpty() || ClaimsRcvd_Y == null || ClaimsRcvd_Y.equalsIgnoreCase("anyType{}")) {
                            ClaimsRcvd_Y = "0";
                        }
                        if (ClaimsSettled_D.isEmpty() || ClaimsSettled_D == null || ClaimsSettled_D.equalsIgnoreCase("anyType{}")) {
                            ClaimsSettled_D = "0";
                        }
                        if (ClaimsSettled_M.isEmpty() || ClaimsSettled_M == null || ClaimsSettled_M.equalsIgnoreCase("anyType{}")) {
                            ClaimsSettled_M = "0";
                        }
                        if (ClaimsSettled_Y.isEmpty() || ClaimsSettled_Y == null || ClaimsSettled_Y.equalsIgnoreCase("anyType{}")) {
                            ClaimsSettled_Y = "0";
                        }
                        if (Ason_Dt.isEmpty() || Ason_Dt == null || Ason_Dt.equalsIgnoreCase("anyType{}")) {
                            // An as-on date defaulted to "0" is later displayed as "As on : 0".
                            Ason_Dt = "0";
                        }

                        DashboardRBHDetails dashboardRBH_Details = new DashboardRBHDetails(TotFarmers_tobeSurveyed, TotEnrollments_D, TotEnrollments_M, TotEnrollments_Y,
                                ClaimsRcvd_D, ClaimsRcvd_M, ClaimsRcvd_Y,
                                ClaimsSettled_D, ClaimsSettled_M, ClaimsSettled_Y, Ason_Dt);
                        dashboardRBHDetailsList.add(dashboardRBH_Details);

                    } catch (Exception ex) {
                        // Rethrown so the outer catch takes over. The list may by then hold the
                        // elements read before the failing one, but assignValues is not called on
                        // this path.
                        throw new RuntimeException(ex);
                    }
                }
            }
            progressDialog.dismiss();
            // Shows the new figures, and because DashboardListLIC is not "1" on this path,
            // assignValues also stores them in the cache.
            assignValues();
        } catch (Exception e) {
            // Reached for any exception raised while reading the reply, including the rethrow
            // above. It stops the spinner and refresh indicator and still requests the
            // notification text, so the screen goes on even with no figures.
            progressDialog.dismiss();
            if(!Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role","").equalsIgnoreCase("6")) {
                hideItem();
            }
            if(onRefresh==1) {
                swipeLayout.setRefreshing(false);
            }
            callNotificationWS();
        }
    }
    public void callNotificationWS(){
        // Replaces progressDialog with a new spinner. The notification handler dismisses it on
        // each of its branches, and onError dismisses it on failure.
        progressDialog = new ProgressDialog(LICNavigationMenu.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);

        progressDialog.show();
        GetNotefication callNotification = new GetNotefication(LICNavigationMenu.this, activityVal);
        // Sends only the value from Utility.getVersionNameCode; the reply's SucessFlag decides
        // what parsingGetNoteficationResp shows.
        callNotification.execute(Utility.getVersionNameCode(LICNavigationMenu.this));
    }
    /**
     * Two paths. If DashboardListLIC is not "1", it shows dashboardRBHDetailsList and stores what
     * it showed in the cache; otherwise it reloads the cached text into the views. Both paths then
     * apply hideItem for roles other than "6", stop the refresh indicator after a swipe, and
     * request the notification text.
     */
    private void assignValues()
    {
        if(!Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC", "").equalsIgnoreCase("1"))
        {
            // Each element overwrites the same views, so the last element wins. For example, with
            // two DashBoardData elements, the second one's counts and date are the ones shown and
            // cached. With an empty list the views keep their previous text, and that text is
            // cached.
            List<DashboardRBHDetails> Detailslist = dashboardRBHDetailsList;
            DashboardRBHDetails dashboardRBHDetails;
            // Traversing through the whole list to get all Responses...
            for (int i = 0; i < Detailslist.size(); i++) {
                dashboardRBHDetails = Detailslist.get(i);

                as_on_date_txt.setText("As on : "+dashboardRBHDetails.getAson_Dt());
                tot_farmers_tobe_surveyed_txt.setText("Total Farmers to be Enrolled :"+dashboardRBHDetails.getTotFarmers_tobeSurveyed());

                TotEnrollments_D_txt.setText(dashboardRBHDetails.getTotEnrollments_D());
                TotEnrollments_M_txt.setText(dashboardRBHDetails.getTotEnrollments_M());
                TotEnrollments_Y_txt.setText(dashboardRBHDetails.getTotEnrollments_Y());

                ClaimsRcvd_D_txt.setText(dashboardRBHDetails.getClaimsRcvd_D());
                ClaimsRcvd_M_txt.setText(dashboardRBHDetails.getClaimsRcvd_M());
                ClaimsRcvd_Y_txt.setText(dashboardRBHDetails.getClaimsRcvd_Y());

                ClaimsSettled_D_txt.setText(dashboardRBHDetails.getClaimsSettled_D());
                ClaimsSettled_M_txt.setText(dashboardRBHDetails.getClaimsSettled_M());
                ClaimsSettled_Y_txt.setText(dashboardRBHDetails.getClaimsSettled_Y());
            }
            // Cache the dashboard values for later launches.
            SharedPreferences.Editor sp = Utility.getSharedPreferences(LICNavigationMenu.this).edit();
            // Setting "1" makes later callMstsData calls skip the network until a swipe or the
            // sync item resets it.
            sp.putString("DashboardListLIC", "1");
            // The stored values are the trimmed view text, including labels such as "As on : " and
            // "Total Farmers to be Enrolled :", so the cached path can set them back without
            // adding labels.
            sp.putString("DashboardListLIC_as_on_date", as_on_date_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_tot_farmers_tobe_surveyed",tot_farmers_tobe_surveyed_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_prnted_farmers", TotEnrollments_D_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_prnted_chqs", TotEnrollments_M_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_prnted_amt",TotEnrollments_Y_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_distrbted_farmers", ClaimsRcvd_D_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_distrbted_chqs", ClaimsRcvd_M_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_distrbted_amt",ClaimsRcvd_Y_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_clred_farmers",ClaimsSettled_D_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_clred_chqs", ClaimsSettled_M_txt.getText().toString().trim());
            sp.putString("DashboardListLIC_chq_clred_amt", ClaimsSettled_Y_txt.getText().toString().trim());
            sp.commit();
        }
        else
        {
            // Missing keys read as "", so a view whose key was never stored is shown empty.
            as_on_date_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_as_on_date", ""));
            tot_farmers_tobe_surveyed_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_tot_farmers_tobe_surveyed", ""));
            TotEnrollments_D_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_prnted_farmers", ""));
            TotEnrollments_M_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_prnted_chqs", ""));
            TotEnrollments_Y_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_prnted_amt", ""));
            ClaimsRcvd_D_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_distrbted_farmers", ""));
            ClaimsRcvd_M_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_distrbted_chqs", ""));
            ClaimsRcvd_Y_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_distrbted_amt", ""));
            ClaimsSettled_D_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_clred_farmers", ""));
            ClaimsSettled_M_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_clred_chqs", ""));
            ClaimsSettled_Y_txt.setText(Utility.getSharedPreferences(LICNavigationMenu.this).getString("DashboardListLIC_chq_clred_amt", ""));
        }
        // Reapplies drawer visibility for roles other than "6" after the figures are set.
        if(!Utility.getSharedPreferences(LICNavigationMenu.this).getString("Role","").equalsIgnoreCase("6")) {
            hideItem();
        }
        // Applies only after a swipe has set onRefresh to 1; before that, no refresh indicator is
        // running.
        if(onRefresh==1) {
            swipeLayout.setRefreshing(false);
        }
        // Both the fresh and the cached paths end here, so the notification text is requested on
        // every dashboard load.
        callNotificationWS();
    }
    // GetDistMstData - Web response.
    public void parsingGetDistMstDataResp(SoapObject responseObject)
    {
        // Checks that the first element is a DistMstData object with SuccessFlag "1". If not, the
        // spinner is the only thing closed: nothing is stored and no further request starts until
        // callMstsData runs again.
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        if (pi.name.equals("DistMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                // Every DistMstData element becomes one District row with code, name and the
                // DistName_Tel field. The rows are appended without a delete first; this handler's
                // request starts only when DISTRICT is empty.
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("DistMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String DistCode = pii1.getProperty("DistCode").toString().trim();
                        String DistName = pii1.getProperty("DistName").toString().trim();
                        String DistName_Tel = pii1.getProperty("DistName_Tel").toString().trim();
                        District district = new District(DistCode,
                                DistName,DistName_Tel);
                        // Inserting Data into Local DB
                        db.createDistrictData(district);
                    }
                }
                progressDialog.dismiss();
                // GetMandalMstData - Web Service Call - 2
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("MANDAL")==0)
                            {
                                callMandalMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetMandalMstData - Web response.
    public void parsingGetMandalMstDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern for "MandMstData" elements, each stored as a Mandal row with district code,
        // mandal code, name and MandName_Tel. A non-matching first element or a flag other than
        // "1" stops the chain after the spinner closes.
        if (pi.name.equals("MandMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("MandMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String DistCode = pii1.getProperty("DistCode").toString().trim();
                        String MandCode = pii1.getProperty("MandCode").toString().trim();
                        String MandName = pii1.getProperty("MandName").toString().trim();
                        String mand_name_tel = pii1.getProperty("MandName_Tel").toString().trim();
                        Mandal mandal = new Mandal(DistCode,
                                MandCode,
                                MandName,
                                mand_name_tel);
                        // Inserting Data into Local DB
                        db.createMandalData(mandal);
                    }
                }
                progressDialog.dismiss();
                // GetVillageMstData - Web Service Call - 3
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("VILLAGE")==0)
                            {
                                callVillageMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetVillageMstData - Web response.
    public void parsingGetVillageMstDataResp(SoapObject responseObject)
    {
        // The same pattern for "VillMstData" elements. The try covers the whole loop, so an error
        // on one row removes the rows inserted so far, skips the rest and ends the chain.
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        if (pi.name.equals("VillMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                try {
                    for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                        PropertyInfo pi1 = new PropertyInfo();
                        responseObject.getPropertyInfo(i, pi1);
                        Object expRpt1 = responseObject.getProperty(i);
                        if (pi1.name.equals("VillMstData") && expRpt1 instanceof SoapObject) {
                            SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                            // Sync Timing Process Transfer data from Webservice to Database.
                            String PPBNO_Prefix = pii1.getProperty("PPBNO_Prefix").toString().trim();
                            // PPBNO_Prefix is the only village field that is normalized: an empty
                            // or "anyType{}" value becomes "", not "0". The other seven fields are
                            // stored exactly as trimmed.
                            if(PPBNO_Prefix.equalsIgnoreCase("") || PPBNO_Prefix=="" || PPBNO_Prefix.isEmpty() || PPBNO_Prefix.equalsIgnoreCase("anyType{}"))
                            {
                                PPBNO_Prefix = "";
                            }
                            String DistCode = pii1.getProperty("DistCode").toString().trim();
                            String MandCode = pii1.getProperty("MandCode").toString().trim();
                            String VillCode = pii1.getProperty("VillCode").toString().trim();
                            String VillName = pii1.getProperty("VillName").toString().trim();
                            String vill_name_tel = pii1.getProperty("VillName_Tel").toString().trim();
                            String ClusterCode = pii1.getProperty("ClusterCode").toString().trim();
                            String cluster_name = pii1.getProperty("ClusterName").toString().trim();
                            Village village = new Village(DistCode,
                                    MandCode,
                                    VillCode,
                                    VillName,
                                    vill_name_tel,
                                    ClusterCode,
                                   cluster_name,PPBNO_Prefix);
                            // Inserting Data into Local DB
                            db.createVillageData(village);
                        }
                    }
                    progressDialog.dismiss();
                    // GetRoleMstData - Web Service Call - 4
                    LICNavigationMenu.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                // new service
                                if(db.getTableCount("ROLE_MST")==0)
                                {
                                    callRoleMst();
                                }
                                else
                                {
                                    callMstsData();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (Exception e) {
                    db.deleteTableData("VILLAGE");
                    progressDialog.dismiss();
                }
            }
        }
    }
    // GetRoleMstData - Web response.
    public void parsingGetRoleMstDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern for "RoleMstData": each element becomes a RoleMst row of RoleId, RoleName
        // and RoleType, appended to ROLE_MST.
        if (pi.name.equals("RoleMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("RoleMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String RoleId = pii1.getProperty("RoleId").toString().trim();
                        String RoleName = pii1.getProperty("RoleName").toString().trim();
                        String RoleType = pii1.getProperty("RoleType").toString().trim();

                        RoleMst roleMst = new RoleMst(RoleId,
                                RoleName,
                                RoleType);
                        // Inserting Data into Local DB
                        db.createRoleData(roleMst);
                    }
                }
                progressDialog.dismiss();
                // GetCasteMstData - Web Service Call - 5
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("CasteMst")==0)
                            {
                                callCasteMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetCasteMstData - Web response.
    public void parsingGetCasteMst_DataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern for "CasteMstData": each element becomes a CasteMst row of code and name,
        // appended without clearing the table first.
        if (pi.name.equals("CasteMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("CasteMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String CasteCode = pii1.getProperty("CasteCode").toString().trim();
                        String CasteName = pii1.getProperty("CasteName").toString().trim();

                        CasteMst casteMst = new CasteMst(CasteCode, CasteName);
                        // Inserting Data into Local DB
                        db.createCasteMstData(casteMst);
                    }
                }
                progressDialog.dismiss();
                // GetRelationMstData - Web Service Call - 6
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("RelationMst")==0)
                            {
                                callRelationMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetRelationMstData - Web response.
    public void parsingGetRelationMst_DataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern for "RelationMstData": each element becomes a RelationMst row of
        // RelationCode and RelationName.
        if (pi.name.equals("RelationMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("RelationMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String RelationCode = pii1.getProperty("RelationCode").toString().trim();
                        String RelationName = pii1.getProperty("RelationName").toString().trim();
                        RelationMst relationMst = new RelationMst(RelationCode, RelationName);
                        // Inserting Data into Local DB
                        db.createRelationshipData(relationMst);
                    }
                }
                progressDialog.dismiss();
                // GetGenderMstData - Web Service Call - 7
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("GenderMst")==0)
                            {
                                callGenderMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetGenderMstData - Web response.
    public void parsingGetGenderMstDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern for "GenderMstData": each element becomes a GenderMst row of GenderCode and
        // GenderName.
        if (pi.name.equals("GenderMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("GenderMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String GenderCode = pii1.getProperty("GenderCode").toString().trim();
                        String GenderName = pii1.getProperty("GenderName").toString().trim();

                        GenderMst genderMst = new GenderMst(GenderCode, GenderName);
                        // Inserting Data into Local DB
                        db.createGenderData(genderMst);
                    }
                }
                progressDialog.dismiss();
                // GetLIC_IE_ReasonMstData - Web Service Call - 8
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("LICIEReasonMst")==0)
                            {
                                callLICIEReasonMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetLIC_IE_ReasonMstData - Web response.
    public void parsingLIC_IE_ReasonMstDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        if (pi.name.equals("LIC_IE_ReasonMstData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                // Unlike the handlers before it, this one empties LICIEReasonMst before inserting,
                // so a second successful reply replaces the table instead of adding to it. A
                // failed flag leaves the old rows untouched.
                if(db.getTableCount("LICIEReasonMst")>0)
                {
                    db.deleteTableData("LICIEReasonMst");
                }
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("LIC_IE_ReasonMstData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String ResonCode = pii1.getProperty("ResonCode").toString().trim();
                        String ReasonDesc = pii1.getProperty("ReasonDesc").toString().trim();

                        LICIEReasonMst reasonMst = new LICIEReasonMst(ResonCode, ReasonDesc);
                        // Inserting Data into Local DB
                        db.createLIC_IE_ReasonMstData(reasonMst);
                    }
                }
                progressDialog.dismiss();
                // GetBankMasterData - Web Service Call - 9
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("BankMst")==0)
                            {
                                callBankMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetBankMasterData - Web response.
    public void parsingGetBankMasterDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern for "BankMasterData": each element becomes a BankMst row of BankCode and
        // BankName, appended to the table.
        if (pi.name.equals("BankMasterData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("BankMasterData") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String BankCode = pii1.getProperty("BankCode").toString().trim();
                        String BankName = pii1.getProperty("BankName").toString().trim();
                        BankMst bankMst = new BankMst(BankCode, BankName);
                        // Inserting Data into Local DB
                        db.createBankMstData(bankMst);
                    }
                }
                progressDialog.dismiss();
                // GetDeathCauseMasterData - Web Service Call - 10
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("DeathCauseMst")==0)
                            {
                                callDeathCauseMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // GetDeathCauseMasterData - Web response.
    public void parsingGetDeathCauseMasterDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        // Same pattern, with the element named "CauseofDeath"; each one becomes a DeathCauseMst
        // row of Cause_DeathCd and Cause_DeathDesc.
        if (pi.name.equals("CauseofDeath") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("CauseofDeath") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String Cause_DeathCd = pii1.getProperty("Cause_DeathCd").toString().trim();
                        String Cause_DeathDesc = pii1.getProperty("Cause_DeathDesc").toString().trim();
                        DeathCauseMst deathCauseMst = new DeathCauseMst(Cause_DeathCd, Cause_DeathDesc);
                        // Inserting Data into Local DB
                        db.createDeathCauseMstData(deathCauseMst);
                    }
                }
                progressDialog.dismiss();
                // GetSeasonMasterData - Web Service Call - 11
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            if(db.getTableCount("FinYearSeasonMst")==0)
                            {
                                callFinYearSeasonMst();
                            }
                            else
                            {
                                callMstsData();
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }
    // parsingFinYearSeasonMasterDataResp - Web response.
    public void parsingFinYearSeasonMasterDataResp(SoapObject responseObject)
    {
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        if (pi.name.equals("SeasonMaster") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                // Like the reason handler, this one clears FinYearSeasonMst before inserting the
                // "SeasonMaster" rows, so the table holds only this reply's FinYear, SeasonCode
                // and SeasonDesc values.
                if(db.getTableCount("FinYearSeasonMst")>0)
                {
                    db.deleteTableData("FinYearSeasonMst");
                }
                for (int i = 0; i < responseObject.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    responseObject.getPropertyInfo(i, pi1);
                    Object expRpt1 = responseObject.getProperty(i);
                    if (pi1.name.equals("SeasonMaster") && expRpt1 instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRpt1; //should give table data.
                        // Sync Timing Process Transfer data from Webservice to Database.
                        String FinYear = pii1.getProperty("FinYear").toString().trim();
                        String SeasonCode = pii1.getProperty("SeasonCode").toString().trim();
                        String SeasonDesc = pii1.getProperty("SeasonDesc").toString().trim();

                        FinancialYearSeason financialYearSeason =
                                new FinancialYearSeason(FinYear, SeasonCode, SeasonDesc);
                        // Inserting Data into Local DB
                        db.createFinYearSeasonData(financialYearSeason);
                    }
                }
                progressDialog.dismiss();
                // GetDashBoardRBH - Web Service Call
                LICNavigationMenu.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            // new service
                            callDashboardWS();
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }

    // GetNoteficationData..
    public void parsingGetNoteficationResp(SoapObject responseObject) {
        // Unlike the dashboard handler, this one has no try block and does not touch the swipe
        // indicator. Both the wrapper element and the flag are read under the names "SucessData"
        // and "SucessFlag", exactly as written.
        PropertyInfo pi = new PropertyInfo();
        responseObject.getPropertyInfo(propertyIndex, pi);
        Object expRpt = responseObject.getProperty(propertyIndex);
        if (pi.name.equals("SucessData") && expRpt instanceof SoapObject) {
            SoapObject pii = (SoapObject) expRpt; //should give table data.
            String SuccessFlag = pii.getProperty("SucessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                // Each SucessData element sets the same scrolling view, so with several elements
                // only the last message stays on screen.
                for (int counter = 0; counter < responseObject.getPropertyCount(); counter++) {

                    PropertyInfo pit = new PropertyInfo();
                    responseObject.getPropertyInfo(counter, pit);
                    Object expRptt = responseObject.getProperty(counter);
                    if (pit.name.equals("SucessData") && expRptt instanceof SoapObject) {
                        SoapObject pii1 = (SoapObject) expRptt;
                        String SucessMsg = pii1.getProperty("SucessMsg").toString().trim();

                        rel_scrolling_text.setVisibility(View.VISIBLE);
                        scrolling_text.setText(SucessMsg);
                        scrolling_text.setSelected(true);
                        scrolling_text.startScroll();
                    }
                }
                // The spinner closes only after the loop, so an exception inside it would leave
                // the spinner up.
                progressDialog.dismiss();
            } else if (SuccessFlag.equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                // To Hide Notification layout in dashboard
                rel_scrolling_text.setVisibility(View.GONE);

                scrolling_text.setText("");

                // Flag "2" hides the scroller and passes the reply's SucessMsg, titled "Info", to
                // Utility.showAlertDialogToCallPlayStore.
                String SuccessMsg = pii.getProperty("SucessMsg").toString().trim();
                Utility.showAlertDialogToCallPlayStore(LICNavigationMenu.this, "Info","" + SuccessMsg, true);
            } else {
                // Any flag other than "1" or "2" hides the notification bar and clears its text,
                // with no message to the user.
                progressDialog.dismiss();
                // To Hide Notification layout in dashboard
                rel_scrolling_text.setVisibility(View.GONE);

                scrolling_text.setText("");
            }
        } else {
            // A first element that is not a SucessData object is handled like an unknown flag: the
            // spinner closes and the bar is hidden.
            progressDialog.dismiss();
            // To Hide Notification layout in dashboard
            rel_scrolling_text.setVisibility(View.GONE);
            scrolling_text.setText("");
        }
    }
    /**
     * Stops the current spinner and, after a swipe, the refresh indicator, then shows the message
     * as a short toast. Nothing further is requested, so when this happens during the master
     * chain, the remaining tables stay empty until callMstsData runs again.
     */
    public void onError(String errorMessage) {
        progressDialog.dismiss();
        if(onRefresh==1) {
            swipeLayout.setRefreshing(false);
        }

        Toast.makeText(LICNavigationMenu.this, errorMessage,
                Toast.LENGTH_SHORT).show();
    }
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Home starts LoginSelection and finishes this screen; Back is left to onBackPressed. The
        // key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            Intent intent = new Intent(this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
