/*
 * Runs the MAO nominee verification flow from the navigation menu to approval. The test first
 * grows village 2 to fifty farmers and adds one pending nomination at serial 0030. It then passes
 * the tablet warning, picks the village, pages through the PPB serials 25 at a time, and approves
 * the only nominee found. It checks that Next is hidden on the last page, that submit needs a
 * ticked row, and that approval writes ApprovedBy on the server row before the page is fetched
 * again.
 */
package com.org.nic.ts.rythubandhu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerifyLICNomineeDetailsTest extends LicTest {

    @Test
    public void maoPagesThroughAVillageAndApprovesTheTickedNominees() {
        // Village 2 gets PPB serials up to 0050; serial 0030 has a nomination waiting for approval.
        Map<String, String> farmer = server.data.find("lic_farmers", "PPBNo", "T13010020001");
        // Copies farmer 0001 into serials 0002 to 0050 so the village spans two pages of 25. The
        // format pads i to four digits: 7 gives T13010020007.
        for (int i = 2; i <= 50; i++) {
            Map<String, String> f = new LinkedHashMap<>(farmer);
            f.put("PPBNo", String.format("T1301002%04d", i));
            server.data.rows("lic_farmers").add(f);
        }
        // The nomination is copied from an existing one and pointed at serial 0030, so it falls on
        // the second page.
        Map<String, String> n = new LinkedHashMap<>(row("lic_nominations", "2021", "T13010010002"));
        n.put("PPBNo", "T13010020030");
        server.data.rows("lic_nominations").add(n);

        login("mao1301");
        LICNavigationMenu home = home();
        ((NavigationView) home.findViewById(R.id.lic_nav_view)).getMenu().performIdentifierAction(R.id.nav_verify_lic_nominee_details, 0);
        assertEquals("This form is best viewed in Tablet, Are you sure you want to proceed?", alert());
        // Accepting the warning lets the menu action go on; idling the main looper runs the work
        // that accepting posts.
        lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        VerifyLICNomineeDetails screen = start(home, VerifyLICNomineeDetails.class);
        Utility.isNetworkAvailableHandlerMsg = 1; // the connectivity probe last found the network up
        ((Spinner) screen.findViewById(R.id.verify_lic_village_spin)).setSelection(2);
        // The first page, 0001 to 0025, holds no pending nomination, so the screen reports that no
        // data was found.
        waitUntil(() -> text(screen, R.id.verify_lic_error_msg_txt).equals("No data found"));
        assertEquals("PPB Numbers(0001-0050,*only 25 at a time)", text(screen, R.id.verify_lic_enter_ppb_no_title_txt));
        assertEquals("T1301002 0001-0025", text(screen, R.id.verify_lic_from_ppb_no_start) + " "
                + text(screen, R.id.verify_lic_from_ppbno_edt) + "-" + text(screen, R.id.verify_lic_to_ppbno_edt));

        // The second page is the last: Next goes.
        View next = screen.findViewById(R.id.verify_lic_fetch_details_btn);
        // Next moves the range forward by 25, from 0001-0025 to 0026-0050.
        next.performClick();
        RecyclerView rows = screen.findViewById(R.id.verify_lic_nominee_dtls_recyclerview);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("0026-0050", text(screen, R.id.verify_lic_from_ppbno_edt) + "-" + text(screen, R.id.verify_lic_to_ppbno_edt));
        // Serial 0050 is the village's last, so the second page hides Next.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        View submit = screen.findViewById(R.id.verify_lic_submit_btn);
        submit.performClick();
        // Submitting with nothing ticked only raises an alert and sends nothing.
        assertEquals("Check at-least one LIC Nominee PPB Number.", alert());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.verify_lic_ppb_no_checkbox).performClick();
        submit.performClick();
        // The test holds the nomination row by reference, so it sees the server's ApprovedBy write
        // directly.
        waitUntil(() -> "1302".equals(n.get("ApprovedBy")));
        waitUntil(() -> "1 LIC Nominee(s) Approved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The page is fetched again: nothing is left to approve on it.
        waitUntil(() -> screen.findViewById(R.id.verify_lic_error_msg_txt).getVisibility() == View.VISIBLE);
        assertEquals("No data found", text(screen, R.id.verify_lic_error_msg_txt));
    }
}
