/*
 * Robolectric tests of the ChequeDistribution screen for user aeo1301, built on RbTest's helpers
 * for login, spinner and date picking, recycler rows and alert text. They cover paging cheques by
 * PPB range in pages of 25 numbers and saving ticked cheques as distributed on a chosen date. They
 * also cover the date window per season, paging for a village whose numbers start above 0001, and
 * the back key.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChequeDistributionTest extends RbTest {

    private static String text(View v, int id) {
        return v.<TextView>findViewById(id).getText().toString();
    }

    /** Picks season and village of the spinners and waits for the first page of cheques. */
    private static RecyclerView firstPage(ChequeDistribution screen, int season, int village, int rows) {
        // Season and village are chosen by spinner position, then waitUntil polls until the
        // adapter holds the expected number of rows and the list is visible.
        select(screen.findViewById(R.id.fisal_year_season_spin), season);
        select(screen.<Spinner>findViewById(R.id.village_spin), village);
        RecyclerView list = screen.findViewById(R.id.farmer_dtls_chq_dist_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.isShown());
        return list;
    }

    private static String submit(ChequeDistribution screen) {
        screen.findViewById(R.id.submit_btn).performClick();
        return alert();
    }

    @Test
    public void tickedChequesOfAPageAreSavedAsDistributedOnTheDate() {
        login("aeo1301");
        ChequeDistribution screen = drawer(home(), R.id.nav_cheque_distribution);
        // Season 1, village 1 gives 12 pending cheques within PPB 0001-0025.
        RecyclerView list = firstPage(screen, 1, 1, 12);
        assertEquals("PPB Numbers(0001-0030,*only 25 at a time)", text(screen.getWindow().getDecorView(), R.id.enter_ppb_no_title_txt));
        assertEquals("T1301001 0001 0025", text(screen.getWindow().getDecorView(), R.id.from_ppb_no_start) + " "
                + text(screen.getWindow().getDecorView(), R.id.from_ppbno_edt) + " " + text(screen.getWindow().getDecorView(), R.id.to_ppbno_edt));
        // Kharif cheques still to hand out: 0001, 0004 and 0005 are done, 0011-0020 have none
        assertEquals("T13010010002 100003 16750", text(row(list, 0), R.id.ppb_no_txt) + " " + text(row(list, 0), R.id.cheque_no_txt)
                + " " + text(row(list, 0), R.id.amt_txt));

        // The next page covers 0026-0030 with 5 rows. It hides the next button because 0030 is the
        // village's last number, and previous returns to the 12-row first page.
        screen.findViewById(R.id.fetch_details_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("0026-0030", text(screen.getWindow().getDecorView(), R.id.from_ppbno_edt) + "-"
                + text(screen.getWindow().getDecorView(), R.id.to_ppbno_edt));
        assertEquals(View.GONE, screen.findViewById(R.id.fetch_details_btn).getVisibility());
        screen.findViewById(R.id.fetch_details_previous_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // Ticking the first two rows and submitting with 15/06/2021 reloads the page with 12 - 2 =
        // 10 rows.
        row(list, 0).findViewById(R.id.checkbox_farmer_dtls_chq_dist).performClick();
        row(list, 1).findViewById(R.id.checkbox_farmer_dtls_chq_dist).performClick();
        pickDate(screen, R.id.select_date_btn, 2021, 6, 15);
        assertEquals("15/06/2021", text(screen.getWindow().getDecorView(), R.id.select_date_btn));
        screen.findViewById(R.id.submit_btn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("2 cheque(s) distributed successfully", ShadowToast.getTextOfLatestToast());
        // The second ticked cheque, 100005, is checked on the server: status D, the chosen date
        // and user code 1301.
        Map<String, String> cheque = server.data.find("cheques", "ChequeNo", "100005");
        assertEquals("D 15/06/2021 1301", cheque.get("Status") + " " + cheque.get("Cheque_DistDt") + " " + cheque.get("UserCode"));
    }

    @Test
    public void distributedDateMustBeSetInTheSeasonsWindowAndAChequeTicked() {
        login("aeo1301");
        masters();
        ChequeDistribution screen = Robolectric.buildActivity(ChequeDistribution.class).setup().get();
        RecyclerView list = firstPage(screen, 1, 2, 3);
        // Each submit shows one message, in this order: no date, a date before 10 May 2018 for
        // season 1, a date after today, then no ticked cheque.
        assertEquals("Distributed Date required.", submit(screen));
        pickDate(screen, R.id.select_date_btn, 2018, 5, 1);
        assertEquals("Select valid Distributed Date.(Date cannot be before 10th May18)", submit(screen));
        // Tomorrow is computed at run time so the expected message carries today's date in
        // dd/MM/yyyy.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDate(screen, R.id.select_date_btn, tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        assertEquals("Select valid Distributed Date.(Date cannot be after today's date "
                + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ")", submit(screen));
        pickDate(screen, R.id.select_date_btn, 2021, 6, 15);
        assertEquals("Check at-least one distributed cheque.", submit(screen));

        // other seasons open on 5th October 2018
        list = firstPage(screen, 2, 1, 5);
        row(list, 0).findViewById(R.id.checkbox_farmer_dtls_chq_dist).performClick();
        pickDate(screen, R.id.select_date_btn, 2018, 10, 1);
        assertEquals("Select valid Distributed Date.(Date cannot be before 5th October18)", submit(screen));
    }

    /** Clicks the button (0 = none) and returns the "no cheques" message naming the range the server was asked for. */
    private static String pending(ChequeDistribution screen, int button) {
        if (button != 0) {
            screen.findViewById(button).performClick();
        }
        waitUntil(() -> screen.findViewById(R.id.error_msg_txt).isShown());
        return text(screen.getWindow().getDecorView(), R.id.error_msg_txt);
    }

    @Test
    public void pagesOfAVillageStartingAbove0001StepFromItsStartToItsEnd() {
        login("aeo1301");
        // A copy of village 1301002 becomes village 1301003 with farmers only at 0011 and 0050.
        // Its pages therefore run 0011-0035 (25 numbers) and then 0036-0050, which ends at the
        // last number.
        Map<String, String> village = new LinkedHashMap<>(server.data.find("villages", "VillCode", "1301002"));
        village.put("VillCode", "1301003");
        village.put("VillName", "Village 4");
        List<Map<String, String>> farmers = new ArrayList<>();
        for (String serial : new String[] {"0011", "0050"}) {
            Map<String, String> farmer = new LinkedHashMap<>(server.data.find("farmers", "PPBNo", "T13010020003"));
            farmer.put("PPBNo", "T1301003" + serial);
            farmer.put("VillCode", "1301003");
            farmers.add(farmer);
        }
        server.data.rows("villages").add(village);
        server.data.rows("farmers").addAll(farmers);
        // The added rows are removed in finally so other tests see the usual data.
        try {
            masters();
            ChequeDistribution screen = Robolectric.buildActivity(ChequeDistribution.class).setup().get();
            select(screen.findViewById(R.id.fisal_year_season_spin), 1);
            // Position 3 is the added village, after the prompt and the two existing villages.
            select(screen.<Spinner>findViewById(R.id.village_spin), 3);
            assertEquals("No cheques pending for PPB numbers 0011 to 0035", pending(screen, 0));
            assertEquals("No cheques pending for PPB numbers 0036 to 0050", pending(screen, R.id.fetch_details_btn));
            // On the last page the next button is hidden; back on the first page the previous
            // button is hidden.
            assertEquals(View.GONE, screen.findViewById(R.id.fetch_details_btn).getVisibility());
            assertEquals("No cheques pending for PPB numbers 0011 to 0035", pending(screen, R.id.fetch_details_previous_btn));
            assertEquals(View.GONE, screen.findViewById(R.id.fetch_details_previous_btn).getVisibility());
        } finally {
            server.data.rows("villages").remove(village);
            server.data.rows("farmers").removeAll(farmers);
        }
    }

    @Test
    public void backKeyOpensTheMenuOnce() {
        login("aeo1301");
        ChequeDistribution screen = Robolectric.buildActivity(ChequeDistribution.class).setup().get();
        // One full down-and-up back press must start NavigationMenu exactly once: a second
        // getNextStartedActivity finds nothing queued.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(NavigationMenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
