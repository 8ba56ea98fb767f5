/*
 * Tests the undistributed cheques screen, reached from the drawer or built directly over locally
 * seeded masters. firstPage() picks the season and a village and waits for the expected number of
 * rows. submit() taps Submit and returns the alert it leaves. The tests cover the two-tap
 * confirmation before saving, the change recorded on the server's cheque row, and the order in
 * which Submit checks its inputs.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UndistributedChequesTest extends RbTest {

    private static RecyclerView firstPage(UndistributedCheques screen, int village, int rows) {
        select(screen.findViewById(R.id.undistributed_chk_fisal_year_season_spin), 1);
        select(screen.<Spinner>findViewById(R.id.undistributed_chk_village_spin), village);
        RecyclerView list = screen.findViewById(R.id.farmer_dtls_undistributed_chk_recyclerview);
        // The list is filled from a web service reply on a background thread, so the helper waits
        // for both the row count and visibility.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.isShown());
        return list;
    }

    private static String submit(UndistributedCheques screen) {
        screen.findViewById(R.id.submit_undistributed_chk_btn).performClick();
        return alert();
    }

    @Test
    public void tickedChequesAreSavedUndistributedWithTheReasonAfterTheSecondTap() {
        login("aeo1301");
        UndistributedCheques screen = drawer(home(), R.id.nav_undistributed_cheques);
        RecyclerView list = firstPage(screen, 1, 12);
        assertEquals("T13010010002", row(list, 0).<TextView>findViewById(R.id.undistributed_chk_ppb_no_txt).getText().toString());
        // Reason position 2 is the one the reminder names as "Farmer not traceable", and the
        // server records it as Reason "2".
        select(screen.findViewById(R.id.undistributed_chk_reason_spin), 2);
        row(list, 0).findViewById(R.id.undistributed_chk_checkbox_farmer_dtls_chq_dist).performClick();
        assertEquals("Please check whether you have checked \"Farmer not traceable\" Persons Undistributed Cheques.\n"
                + " Then click on submit once again.", submit(screen));
        // The first tap only showed the reminder, and this second tap sends the ticked cheque.
        screen.findViewById(R.id.submit_undistributed_chk_btn).performClick();
        // The saved cheque leaves the list, so 12 rows become 11.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("1 cheque(s) marked undistributed successfully", ShadowToast.getTextOfLatestToast());
        // Cheque 100003 belongs to the first row, farmer T13010010002.
        Map<String, String> cheque = server.data.find("cheques", "ChequeNo", "100003");
        assertEquals("U 2 15/08/2018 1301", cheque.get("Status") + " " + cheque.get("Reason") + " " + cheque.get("Cheque_DistDt")
                + " " + cheque.get("UserCode"));
    }

    @Test
    public void submitNeedsAReasonAndATickedCheque() {
        login("aeo1301");
        // Seeding the masters locally lets the screen be built directly, without going through the
        // home screen's chain.
        masters();
        UndistributedCheques screen = Robolectric.buildActivity(UndistributedCheques.class).setup().get();
        firstPage(screen, 2, 3);
        // The reason is checked before any ticked cheque, so the second message appears only once
        // a reason is chosen.
        assertEquals("Select Reason.", submit(screen));
        select(screen.findViewById(R.id.undistributed_chk_reason_spin), 1);
        assertEquals("Check at-least one Undistributed Cheque.", submit(screen));
    }
}
