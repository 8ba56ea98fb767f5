/*
 * Tests the home screen that the login helper and home() reach, checking what its master and
 * dashboard calls store and show, and where its drawer items lead. figures() reads the nine
 * dashboard counters as one string, and nextScreen() taps a drawer item and reports the screen it
 * asked for without building it. Several tests change the server's shared rows for one scenario
 * and put them back in a finally block, because every test in the class shares one server.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationMenuTest extends RbTest {

    /**
     * Joins the nine counters in screen order: printed, then distributed, then cleared, each as
     * farmer count, cheque count and amount, separated by single spaces. The trim only drops the
     * last space, giving for example "25 30 523750 4 4 69500 2 2 40625".
     */
    private static String figures(NavigationMenu nav) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[] {R.id.no_farmers_count_chq_prnted_txt, R.id.no_cheques_count_chq_prnted_txt, R.id.tot_amt_chq_prnted_txt,
                R.id.no_farmers_count_chq_distrbted_txt, R.id.no_cheques_count_chq_distrbted_txt, R.id.tot_amt_chq_distrbted_txt,
                R.id.no_farmers_count_chq_clred_txt, R.id.no_cheques_count_chq_clred_txt, R.id.tot_amt_chq_clred_txt}) {
            b.append(nav.<TextView>findViewById(id).getText()).append(' ');
        }
        return b.toString().trim();
    }

    /**
     * Taps the item through the activity's own listener and takes the next intent Robolectric
     * recorded, so each call uses up that one started intent.
     */
    private static String nextScreen(NavigationMenu nav, int item) {
        nav.onNavigationItemSelected(nav.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(item));
        return shadowOf(nav).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeLoadsMastersShowsTheClustersFiguresAndOpensTheDrawersScreens() {
        SharedPreferences prefs = login("aeo1301");
        NavigationMenu nav = home();

        // printed, distributed and cleared: farmers, cheques, amount of cluster 130101's two villages
        assertEquals("25 30 523750 4 4 69500 2 2 40625", figures(nav));
        // These tables were filled by the home screen's master chain, which has already finished
        // because home() waits for the banner text.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(3, db.getTableCount("VILLAGE"));
        assertEquals(4, db.getTableCount("BankBranchMst"));
        assertEquals("CL", db.getRoleType("6"));
        // The login helper writes "0", so a "1" shows the home screen cached the dashboard, along
        // with amounts such as the printed total.
        assertEquals("1", prefs.getString("DashboardList", ""));
        assertEquals("523750", prefs.getString("DashboardList_chq_prnted_amt", ""));
        assertEquals(server.data.props.getProperty("Notification"), nav.<TextView>findViewById(R.id.scrolling_text).getText().toString());

        // Logging out from the drawer asks the same quit question as the old menu, and the
        // positive button finishes the activity.
        nav.onNavigationItemSelected(nav.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_logout));
        assertEquals("Are you sure you want to quit Application?", alert());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(nav.isFinishing());

        // The drawer is still driven on the finishing activity, so the remaining items are checked
        // on this same instance.
        Menu menu = nav.<NavigationView>findViewById(R.id.nav_view).getMenu();
        // The aeo user's role shows the cheque and bank items, which the mao user in the last test
        // does not see.
        assertTrue(menu.findItem(R.id.nav_cheque_distribution).isVisible() && menu.findItem(R.id.nav_update_bank_details).isVisible());
        assertEquals(GetFamerDetails.class.getName(), nextScreen(nav, R.id.nav_fetch_farmer_details));
        assertEquals(ChequeDistribution.class.getName(), nextScreen(nav, R.id.nav_cheque_distribution));
        assertEquals(UndistributedCheques.class.getName(), nextScreen(nav, R.id.nav_undistributed_cheques));
        assertEquals(LICNominationForm.class.getName(), nextScreen(nav, R.id.nav_lic_scheme));
        // Opening the LIC form and the password screen also records "nav" under each screen's own
        // preference key.
        assertEquals("nav", prefs.getString("lic_scheme", ""));
        assertEquals(ChangePassword.class.getName(), nextScreen(nav, R.id.nav_chq_pwd));
        assertEquals("nav", prefs.getString("chq_pwd", ""));
        // on a phone the bank details form is refused
        nav.onNavigationItemSelected(menu.findItem(R.id.nav_update_bank_details));
        assertEquals("This form is best viewed in Tablet, Please use tablet to use this.", alert());
    }

    @Test
    public void swipeShowsTheNewFiguresAndSyncReloadsTheMasters() throws Exception {
        SharedPreferences prefs = login("aeo1301");
        NavigationMenu nav = home();
        // find hands back the server's live row, so the Status change below alters what the server
        // answers until the finally block puts back "P".
        Map<String, String> cheque = server.data.find("cheques", "ChequeNo", "100003");
        // A copy of an existing village, given a new code and name, becomes a fourth village, and
        // the original row stays unchanged.
        Map<String, String> village = new LinkedHashMap<>(server.data.find("villages", "VillCode", "1301002"));
        village.put("VillCode", "1301003");
        village.put("VillName", "Village 4");
        try {
            // Marking one more cheque distributed raises the distributed figures from "4 4 69500"
            // to "5 5 86250", which is one farmer, one cheque and 16750 more.
            cheque.put("Status", "D");
            SwipeRefreshLayout swipe = nav.findViewById(R.id.swipe_container);
            swipe.setRefreshing(true);
            // The refresh listener is a private field, and setRefreshing alone does not call it,
            // so it is read by reflection and invoked to act like a swipe.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            waitUntil(() -> figures(nav).startsWith("25 30 523750 5 5 86250"));
            // The spinner is cleared only once the refreshed figures have been handled.
            waitUntil(() -> !swipe.isRefreshing());

            server.data.rows("villages").add(village);
            nav.onNavigationItemSelected(nav.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_sync));
            DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
            // The sync reloads the village master, so the count goes from 3 to 4.
            waitUntil(() -> db.getTableCount("VILLAGE") == 4 && "1".equals(prefs.getString("DashboardList", "")));
            assertEquals(2, db.getTableCount("FinYearSeasonMst"));
        } finally {
            cheque.put("Status", "P");
            server.data.rows("villages").remove(village);
        }
    }

    @Test
    public void anEmptyMasterOnTheServerClosesTheLoadingDialog() {
        login("aeo1301");
        // The rows are copied before clearing so the finally block can restore them for the other
        // tests.
        List<Map<String, String>> districts = new ArrayList<>(server.data.rows("districts"));
        server.data.rows("districts").clear(); // the stand-in answers SuccessFlag "0"
        try {
            Robolectric.buildActivity(NavigationMenu.class).setup();
            assertEquals("Loading District data...", alert());
            // The loading alert must be dismissed, not left open, when the district master comes
            // back empty.
            waitUntil(() -> !showing());
        } finally {
            server.data.rows("districts").addAll(districts);
        }
    }

    @Test
    public void aRoleMissingFromTheRoleMasterStillShowsTheFigures() {
        login("aeo1301");
        Map<String, String> role = server.data.find("roles", "RoleId", "6");
        // The index is kept so the finally block puts the role back at the same position and the
        // row order stays as the other tests expect.
        int at = server.data.rows("roles").indexOf(role);
        server.data.rows("roles").remove(at);
        try {
            // The figures match those of the first test, so a role missing from the master does
            // not stop the dashboard.
            assertEquals("25 30 523750 4 4 69500 2 2 40625", figures(home()));
        } finally {
            server.data.rows("roles").add(at, role);
        }
    }

    @Test
    public void theLicSchemeItemOpensTheNominationFormWhichSearchesByVillageAndPpb() {
        login("aeo1301");
        LICNominationForm form = drawer(home(), R.id.nav_lic_scheme);
        // No farmer handed over by the RBH list: its first fetch finds none; the form's own search follows.
        waitUntil(() -> !showing());
        select(form.findViewById(R.id.lic_village_spin), 1);
        // The four-digit serial is appended to the village's PPB prefix, so "0004" in village 1
        // becomes "T13010010004".
        form.<TextView>findViewById(R.id.lic_ppbno_edt).setText("0004");
        form.getPPBLICDetails(null); // the Get Details button's android:onClick
        waitUntil(() -> "T13010010004".equals(form.<TextView>findViewById(R.id.lic_ppb_no_txt).getText().toString()));
        // The gender radio label comes from the first row of the gender master.
        assertEquals(server.data.rows("genders").get(0).get("GenderName"),
                form.<TextView>findViewById(R.id.radio_btn_lic_gender_male).getText().toString());
    }

    @Test
    public void otherRolesSeeNoChequeOrBankItemsAndCachedFiguresNeedNoCall() {
        SharedPreferences prefs = login("mao1301");
        // The printed-farmers figure "7" is seeded only in preferences, so seeing it on screen
        // proves the cached dashboard was shown instead of a server reply.
        prefs.edit().putString("DashboardList", "1").putString("DashboardList_chq_prnted_farmers", "7").commit();
        NavigationMenu nav = Robolectric.buildActivity(NavigationMenu.class).setup().get();
        Menu menu = nav.<NavigationView>findViewById(R.id.nav_view).getMenu();
        assertFalse(menu.findItem(R.id.nav_cheque_distribution).isVisible());
        assertFalse(menu.findItem(R.id.nav_undistributed_cheques).isVisible());
        assertFalse(menu.findItem(R.id.nav_update_bank_details).isVisible());
        assertEquals("7", nav.<TextView>findViewById(R.id.no_farmers_count_chq_prnted_txt).getText().toString());
    }
}
