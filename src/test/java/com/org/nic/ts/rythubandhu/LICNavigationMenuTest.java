/*
 * Checks the Rythu Bima home screen against the server data: masters copied into the local
 * database, the banner, the dashboard figures, drawer items, sync, swipe refresh and logout.
 * Between steps, the tests change server rows and then wait for a displayed count to change. That
 * proves the screen fetched the figures again instead of reusing earlier ones. The row helper
 * finds a data row by table, policy year and PPB number, and the tests edit that row in place.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LICNavigationMenuTest extends LicTest {

    @Test
    public void homeSyncsMastersShowsDashboardAndBannerAndLogsOut() throws Exception {
        login("aeo1301");
        LICNavigationMenu home = home();
        DatabaseHelper db = new DatabaseHelper(home);
        // Each master table must hold exactly as many rows as the server's data file, so a partial
        // or doubled copy fails.
        assertEquals(server.data.rows("death_causes").size(), db.getTableCount("DeathCauseMst"));
        assertEquals(server.data.rows("banks").size(), db.getTableCount("BankMst"));
        assertEquals(server.data.props.getProperty("Notification"), text(home, R.id.scrolling_text));
        // Cluster 130101: 6 farmers, 2 nominated for 2021 (one today, one this month), 1 claim settled this month.
        assertEquals("As on : 20/09/2021", text(home, R.id.as_on_date_txt));
        assertEquals("Total Farmers to be Enrolled :4", text(home, R.id.tot_farmers_tobe_surveyed_txt));
        // Each line of figures is read as farmers, cheques and amount for one cheque status.
        assertEquals("1 2 2", text(home, R.id.no_farmers_count_chq_prnted_txt) + " " + text(home, R.id.no_cheques_count_chq_prnted_txt)
                + " " + text(home, R.id.tot_amt_chq_prnted_txt));
        assertEquals("0 1 1", text(home, R.id.no_farmers_count_chq_clred_txt) + " " + text(home, R.id.no_cheques_count_chq_clred_txt)
                + " " + text(home, R.id.tot_amt_chq_clred_txt));
        Menu drawer = ((NavigationView) home.findViewById(R.id.lic_nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_lic_claim_form).isVisible());
        // This user's drawer shows the claim form item and hides the nominee verification item.
        assertFalse(drawer.findItem(R.id.nav_verify_lic_nominee_details).isVisible());

        // Sync empties the masters and runs the chain and the dashboard again.
        Map<String, String> cause = new LinkedHashMap<>();
        cause.put("Cause_DeathCd", "6");
        cause.put("Cause_DeathDesc", "Drowning");
        // Since the death-cause count matched the server rows above, adding one row makes the
        // awaited count of 6 prove that sync fetched the masters again.
        server.data.rows("death_causes").add(cause);
        // Moving this claim's date onto the as-on day is what should raise the distributed-farmers
        // count to 1.
        row("lic_claims", "2019", "T13010010003").put("ClaimDt", "20/09/2021");
        drawer.performIdentifierAction(R.id.nav_sync, 0);
        waitUntil(() -> db.getTableCount("DeathCauseMst") == 6);
        waitUntil(() -> text(home, R.id.no_farmers_count_chq_distrbted_txt).equals("1"));

        // A swipe fetches the dashboard again and shows the new figures, not the cached ones.
        row("lic_claims", "2019", "T13010010003").put("ClaimDt", "20/09/2020");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_container);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // reads it and calls onRefresh directly, in place of a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> text(home, R.id.no_farmers_count_chq_distrbted_txt).equals("0"));

        drawer.performIdentifierAction(R.id.nav_logout, 0);
        assertEquals("Are you sure you want to quit Application?", alert());
        // Confirming the quit dialog finishes the home screen; the wait allows for the finish to
        // happen after the click returns.
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(home::isFinishing);
    }

    @Test
    public void eachLoginFetchesTheDashboardAgain() {
        // This test logs in through the real login screen instead of writing preferences, so each
        // home screen is loaded as a fresh login leaves it.
        LoginActivityTest.login("aeo1301", "Aeo@1301");
        assertEquals("0", text(home(), R.id.no_farmers_count_chq_distrbted_txt));
        // A claim is received today: the next user to log in sees it, not the figures cached for the first.
        row("lic_claims", "2019", "T13010010003").put("ClaimDt", "20/09/2021");
        LoginActivityTest.login("mao1301", "Test@12345");
        assertEquals("1", text(home(), R.id.no_farmers_count_chq_distrbted_txt));
    }
}
