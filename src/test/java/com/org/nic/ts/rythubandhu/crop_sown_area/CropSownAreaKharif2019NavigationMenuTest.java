/*
 * Tests the PPB entry screen of the crop sown area flow. loggedIn() writes the preferences a login
 * leaves, and other tests in the package reuse it. start() opens the screen on those preferences,
 * and choose() picks a season and village, types the digits and presses Get. The first test lets
 * the screen sync its masters from the test server and then open the details screen. The second
 * seeds two villages, one with an R prefix, and checks that the number rules follow each village's
 * prefix.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;
import com.org.nic.ts.rythubandhu.custom.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CropSownAreaKharif2019NavigationMenuTest extends ServerTest {

    /** The preferences login (aeo1301) and LoginSelection's master chain leave. */
    public static SharedPreferences loggedIn() {
        // commit writes synchronously, so the values are in place before the screen reads them in
        // onCreate.
        SharedPreferences sp = Utility.getSharedPreferences(RuntimeEnvironment.getApplication());
        // fin_season_response lists two seasons of 2021, Kharif with code 1 and Rabi with code 2;
        // the tests read season position 1 as code 1 with year 2021.
        sp.edit().putString("UserId", "1301").putString("UsrName", "aeo1301").putString("Role", "6")
                .putString("DistCode", "13").putString("MandCode", "1").putString("ClusterCode", "130101")
                .putString("LoginSelection", "RCSA").putString("Village_Position", "0").putString("PPB_No_last_four", "")
                .putString("fin_season_response", "[{\"FinYear\":\"2021\",\"Season\":\"1\",\"YearSeason\":\"2021-22 Kharif\"},"
                        + "{\"FinYear\":\"2021\",\"Season\":\"2\",\"YearSeason\":\"2021-22 Rabi\"}]").commit();
        return sp;
    }

    private CropSownAreaKharif2019NavigationMenu start() {
        loggedIn();
        return Robolectric.buildActivity(CropSownAreaKharif2019NavigationMenu.class).setup().get();
    }

    private static void choose(Activity a, int season, int village, String digits) {
        ((Spinner) a.findViewById(R.id.fisal_year_season_update_spin)).setSelection(season);
        ((Spinner) a.findViewById(R.id.village_update_spin)).setSelection(village);
        shadowOf(a.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.ppb_no_update_bank_details_edt)).setText(digits);
        a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).performClick();
    }

    @Test
    public void syncsTheMastersThenGetOpensTheFarmersCropDetails() {
        CropSownAreaKharif2019NavigationMenu a = start();
        Spinner villages = a.findViewById(R.id.village_update_spin);
        // The village spinner gets its adapter only after the master chain finishes, so a non-null
        // adapter marks the sync's end.
        waitUntil(() -> villages.getAdapter() != null);
        DatabaseHelper db = new DatabaseHelper(a);
        // Equal counts show every server branch and crop row was stored locally.
        assertEquals(server.data.rows("branches").size(), db.getTableCount("BankBranchMst"));
        assertEquals(server.data.rows("GetCropDetails_ALL").size(), db.getTableCount("CropColoniesCropMst"));
        // "Select Village" and the villages of the login's mandal and cluster.
        long cluster = server.data.rows("villages").stream()
                .filter(v -> v.get("MandCode").equals("1") && v.get("ClusterCode").equals("130101")).count();
        // The adapter holds those villages plus one "Select Village" entry.
        assertEquals(cluster + 1, villages.getAdapter().getCount());

        choose(a, 1, 1, "0123");

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CropSownAreaDetailsKharif2019.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        SharedPreferences sp = Utility.getSharedPreferences(a);
        assertEquals("T13010010123", sp.getString("ppbNoStr_cr_suv_sown_area_nav", ""));
        assertEquals("1301001", sp.getString("selecteeVillCodeStr_cr_suv_sown_area_nav", ""));
        assertEquals("Village 1", sp.getString("selecteeVillNameStr_cr_suv_sown_area_nav", ""));
        assertEquals("1", sp.getString("selectedSeasonCode", ""));
        assertEquals("2021", sp.getString("selectedFinYear", ""));
        assertEquals("1", sp.getString("selectedVillagePositionCropSurveySownArea_A", ""));
    }

    @Test
    public void numberChecksFollowTheVillagesPrefix() {
        // Villages kept by an earlier sync (the chain fetches only empty tables), one of them ROFR.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The two villages fill the table beforehand, so the chain fetches no villages and the
        // spinner lists just these two.
        db.createVillageData(new Village("13", "1", "1301001", "Village 1", "", "130101", "Cluster 1", "T1301001"));
        db.createVillageData(new Village("13", "1", "1301009", "Tanda 9", "", "130101", "Cluster 1", "R1301009"));
        CropSownAreaKharif2019NavigationMenu a = start();
        Spinner villages = a.findViewById(R.id.village_update_spin);
        waitUntil(() -> villages.getAdapter() != null);
        EditText digits = a.findViewById(R.id.ppb_no_update_bank_details_edt);

        // Season position 0 is not a real season, so Get stops at an alert.
        choose(a, 0, 1, "0123");
        assertEquals("Select Season", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A village with an R prefix needs seven digits; four fail, and the next attempt shows
        // seven zeros fail too.
        choose(a, 1, 2, "0123");
        assertEquals("Valid ROFR number required (Last 7 digits)", digits.getError().toString());
        choose(a, 1, 2, "0000000");
        assertEquals("Valid ROFR number required (Last 7 digits)", digits.getError().toString());
        // Empty digits for a T-prefixed village give the required error. No failed attempt started
        // an activity.
        choose(a, 1, 1, "");
        assertEquals("PPB number required", digits.getError().toString());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // The prefix R1301009 joined to 0001234 gives R13010090001234.
        choose(a, 1, 2, "0001234");
        assertEquals("R13010090001234", Utility.getSharedPreferences(a).getString("ppbNoStr_cr_suv_sown_area_nav", ""));
    }
}
