/*
 * Drives the farm-implements screen under Robolectric against the test server of ServerTest. It
 * checks that a farmer's implement counts are fetched, edited and stored, and that bad input is
 * turned away. start seeds the login preferences and picks village 1, and get then fetches a
 * farmer's rows by the last 4 PPB digits. units reaches the count field of one row, and held reads
 * what the server stored for a full PPB number. Each test calls start before get, since get relies
 * on a chosen village.
 */
package com.org.nic.ts.rythubandhu.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FarmMachinaryNavigationMenuTest extends ServerTest {
    /**
     * The activity under test, set by start and read by every helper and test.
     */
    private FarmMachinaryNavigationMenu a;

    /** As LoginSelection's (hidden) tile starts it, after aeo1301's login; masters loaded, village 1 chosen. */
    private void start() {
        // Preferences are written with commit before the activity is built, so its onCreate
        // already sees the user, the location codes and the saved village position "0".
        Utility.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("UserId", "1301")
                .putString("UsrName", "aeo1301").putString("Role", "6").putString("DistCode", "13").putString("MandCode", "1")
                .putString("ClusterCode", "130101").putString("LoginSelection", "FMCH").putString("Village_Position_FMCH", "0").commit();
        a = Robolectric.buildActivity(FarmMachinaryNavigationMenu.class).setup().get();
        Spinner village = a.findViewById(R.id.village_farm_impl_spin);
        // The spinner is filled from a reply, so 3 entries are awaited before choosing position 1;
        // position 0 is no village, as the "Select Village" alert in the second test shows.
        waitUntil(() -> village.getCount() == 3);
        village.setSelection(1);
        // Running the main looper lets the selection listener act before a test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LinearLayout get(String ppbDigits) {
        ((EditText) a.findViewById(R.id.ppb_no_farm_impl_edt)).setText(ppbDigits);
        a.findViewById(R.id.get_farm_impl_btn).performClick();
        LinearLayout rows = a.findViewById(R.id.farm_impl_linear);
        // Every lookup in these tests yields 3 implement rows, so reaching that count means the
        // reply has been shown.
        waitUntil(() -> rows.getChildCount() == 3);
        return rows;
    }

    private static EditText units(LinearLayout rows, int i) {
        // Each row is a LinearLayout whose second child is the units field.
        return (EditText) ((LinearLayout) rows.getChildAt(i)).getChildAt(1);
    }

    private static Map<String, String> held(String ppb) {
        Map<String, String> m = new TreeMap<>();
        // Rows are keyed by machinery code, so the TreeMap holds one count per code in code order;
        // a farmer with no stored implements gives an empty map.
        server.data.rows("farm_implements_held").stream().filter(r -> r.get("PPBNo").equals(ppb))
                .forEach(r -> m.put(r.get("MachineryCode"), r.get("NoofUnits")));
        return m;
    }

    @Test
    public void farmersImplementsAreReadEditedAndSaved() {
        start();
        LinearLayout rows = get("0001");
        // Farmer 0001 already holds 2 units of the first implement and none of the second.
        assertEquals("2", units(rows, 0).getText().toString());
        assertEquals("", units(rows, 1).getText().toString());
        units(rows, 0).setText("3");
        units(rows, 2).setText("1");
        a.findViewById(R.id.submit_farm_impl_btn).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Farm implements details updated successfully", ShadowToast.getTextOfLatestToast());
        // Only filled rows are stored: row 0 (code 1) now has 3 in place of 2, row 2 (code 3) has
        // 1, and the blank row 1 leaves no entry.
        assertEquals(Map.of("1", "3", "3", "1"), held("T13010010001"));
        // The screen restarts itself after a delay; 1500 ms of looper time lets that start happen
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FarmMachinaryNavigationMenu.class.getName(), next.getComponent().getClassName());
        // The restart keeps the chosen village, so position 1 replaces the "0" seeded in start.
        assertEquals("1", Utility.getSharedPreferences(a).getString("Village_Position_FMCH", ""));
    }

    @Test
    public void getNeedsAVillageAndFourDigitsAndANewFarmerNeedsOneNumber() {
        start();
        EditText ppb = a.findViewById(R.id.ppb_no_farm_impl_edt);
        // Both a too short number and "0000" are refused on the field itself, before any request.
        for (String digits : new String[]{"12", "0000"}) {
            ppb.setText(digits);
            a.findViewById(R.id.get_farm_impl_btn).performClick();
            assertEquals("Valid PPB number required (Last 4 digits)", ppb.getError().toString());
        }
        ((Spinner) a.findViewById(R.id.village_farm_impl_spin)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ppb.setText("0002");
        a.findViewById(R.id.get_farm_impl_btn).performClick();
        assertEquals("Select Village", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With no village chosen the lookup is not sent, so no rows appear.
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.farm_impl_linear)).getChildCount());

        ((Spinner) a.findViewById(R.id.village_farm_impl_spin)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = get("0002");
        // Farmer 0002 has no stored implements, so every field starts blank.
        assertEquals("", units(rows, 0).getText().toString());
        a.findViewById(R.id.submit_farm_impl_btn).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter No. of Units of atleast one implement", shadowOf(alert).getMessage().toString());
        // Submitting with all fields blank stops at the alert, with no toast and nothing stored.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Map.of(), held("T13010010002"));
    }
}
