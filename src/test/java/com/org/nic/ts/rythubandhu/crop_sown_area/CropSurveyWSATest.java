/*
 * Drives the crop sown area screen against a test server. start() puts the login's preferences in
 * place and opens the screen the subclass names in screen(). openBooking() then walks the season,
 * village, survey number and sub-division spinners in that order, waiting after each pick for the
 * next spinner to fill. Tests read spinners, crop rows and the village statistics list and compare
 * them, and the local tables, with the server's rows. Every helper reads the activity held in a,
 * so start() must run first.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The survey-number crop sown area jobs, run on the screen LoginSelection opens (tablet or phone). */
public abstract class CropSurveyWSATest extends ServerTest {
    /**
     * The screen under test; it is set by start() and read by every helper below.
     */
    CropSurveyWSANavMenu a;

    /**
     * The tablet or phone activity class; both the Intent and buildActivity use it.
     */
    abstract Class<? extends CropSurveyWSANavMenu> screen();

    /** Each test starts from the data files (an update here changes later reads). */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    /** Login's and LoginSelection's preferences (aeo1301, cluster 130101), then the screen as LoginSelection starts it. */
    void start() {
        Context ctx = RuntimeEnvironment.getApplication();
        Utility.getSharedPreferences(ctx).edit()
                .putString("UserId", "1301").putString("UsrName", "aeo1301").putString("Role", "6")
                .putString("DistCode", "13").putString("MandCode", "1").putString("ClusterCode", "130101")
                .putString("LoginSelection", "RCSA").putString("Village_Position", "0").putString("PPB_No_last_four", "")
                .putString("fin_season_response", json("fin_seasons"))
                .putString("seed_company_response", json("GetMastersData_SEC"))
                .putString("bund_plantation_response", json("GetMastersData_BPC"))
                .putString("src_irrigation_response", json("GetSourcesofIrrigation_SRC_GET"))
                .putString("sowing_week_response", "").commit();
        // setup() takes the activity through create, start and resume, as a launch from
        // LoginSelection would.
        a = Robolectric.buildActivity(screen(), new Intent(ctx, screen())).setup().get();
        // The village spinner has only "Select Village" until the cluster's villages load, so more
        // than one entry means they have arrived.
        waitUntil(() -> spin(R.id.village_csa_spin).getCount() > 1);
    }

    static String json(String table) {
        // A server table's rows as a JSON array string, the form the response preferences are
        // stored in.
        return new JSONArray(server.data.rows(table)).toString();
    }

    Spinner spin(int id) {
        return a.findViewById(id);
    }

    /**
     * Every entry of a spinner as text, the prompt at position 0 included.
     */
    static List<String> items(Spinner s) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < s.getCount(); i++) {
            l.add(s.getItemAtPosition(i).toString());
        }
        return l;
    }

    static void select(Spinner s, int position) {
        // The wait has a condition that is true at once, so it returns on its first check; tests
        // pick through this helper rather than calling setSelection alone.
        s.setSelection(position);
        waitUntil(() -> true);
    }

    /** Season, village, survey number and sub-division by position; waits for the crop rows. */
    LinearLayout openBooking(int season, int village, int surveyNo, int subDiv) {
        select(spin(R.id.fisal_year_season_csa_spin), season);
        // A village picked before the season has finished loading is refused with "Please Select
        // Season", so this waits for the progress dialog to close and the statistics list to get
        // its adapter.
        waitUntil(() -> !a.progressDialog.isShowing() && a.<RecyclerView>findViewById(R.id.village_statistics_csw_rv).getAdapter() != null);
        select(spin(R.id.village_csa_spin), village);
        // Each wait below looks for more than the spinner's prompt, which means the previous
        // pick's data has loaded.
        waitUntil(() -> spin(R.id.survey_no_csa_spin).getCount() > 1);
        select(spin(R.id.survey_no_csa_spin), surveyNo);
        waitUntil(() -> spin(R.id.sub_div_csa_spin).getCount() > 1);
        select(spin(R.id.sub_div_csa_spin), subDiv);
        waitUntil(() -> a.findViewById(R.id.hide_linear_layout_booking_csa).getVisibility() == View.VISIBLE);
        return a.findViewById(R.id.crop_rows_csa_linear);
    }

    static String text(View v, int id) {
        View c = v.findViewById(id);
        // String.valueOf turns a spinner with nothing selected into "null" instead of throwing;
        // any other view must be a TextView.
        return c instanceof Spinner ? String.valueOf(((Spinner) c).getSelectedItem()) : ((TextView) c).getText().toString();
    }

    List<String> statistics() {
        // getChildCount counts only the rows the RecyclerView has laid out, not every adapter
        // item.
        RecyclerView rv = a.findViewById(R.id.village_statistics_csw_rv);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            l.add(text(row, R.id.village_name_alert_txt_rv) + " " + text(row, R.id.tot_ext_alert_txt_rv) + " "
                    + text(row, R.id.submitted_ext_alert_txt_rv) + " " + text(row, R.id.bal_ext_alert_txt_rv));
        }
        return l;
    }

    @Test
    public void mastersAreKeptInTheLocalTablesAndSyncLoadsThemAgain() {
        start();
        DatabaseHelper db = new DatabaseHelper(a);
        assertEquals(server.data.rows("districts").size(), db.getTableCount("DISTRICT"));
        assertEquals(server.data.rows("mandals").size(), db.getTableCount("MANDAL"));
        assertEquals(server.data.rows("villages").size(), db.getTableCount("VILLAGE"));
        assertEquals(server.data.rows("seasons").size(), db.getTableCount("FinYearSeasonMst"));
        assertEquals(server.data.rows("GetCropDetails_ALL").size(), db.getTableCount("CropColoniesCropMst"));
        assertEquals(server.data.rows("GetCropVarietyMst").size(), db.getTableCount("CropColoniesCropVarietyCompleteMst"));
        assertEquals(server.data.props.getProperty("Notification"), a.<TextView>findViewById(R.id.scrolling_text).getText().toString());

        // The copy keeps the first village's other columns, so the new village falls in the same
        // cluster; copying leaves the original row untouched.
        Map<String, String> village = new LinkedHashMap<>(server.data.rows("villages").get(0));
        village.put("VillCode", "1301003");
        village.put("VillName", "Village 4");
        server.data.rows("villages").add(village);
        ExpandableListView drawer = a.findViewById(R.id.expandable_navigation);
        // The drawer's item at position 1 starts the sync that loads the masters again.
        drawer.performItemClick(null, 1, 1);
        // The spinner's prompt plus the three villages makes 4 entries.
        waitUntil(() -> spin(R.id.village_csa_spin).getCount() == 4);
        assertEquals(server.data.rows("villages").size(), db.getTableCount("VILLAGE"));
        assertEquals("Village 4", spin(R.id.village_csa_spin).getItemAtPosition(3));
    }

    @Test
    public void seasonsComeFromLoginSelectionAndVillagesFromTheLoginsCluster() {
        start();
        // The seasons come from the fin_season_response preference that start() sets.
        assertEquals(List.of("Select", "2021-22 Kharif", "2021-22 Rabi"), items(spin(R.id.fisal_year_season_csa_spin)));
        assertEquals(List.of("Select Village", "Village 1", "Village 2"), items(spin(R.id.village_csa_spin)));
    }

    @Test
    public void villageStatisticsShowTotalSownAndBalanceExtent() {
        start();
        select(spin(R.id.fisal_year_season_csa_spin), 1);
        waitUntil(() -> statistics().size() == 2);
        // Balance is total less submitted: 6.75 - 1.50 = 5.25 for Village 1 and 4.00 - 2.00 = 2.00
        // for Village 2.
        assertEquals(List.of("Village 1 6.75 1.50 5.25", "Village 2 4.00 2.00 2.00"), statistics());
    }

    @Test
    public void sowingWeeksOfTheSeasonAreOfferedInTheCropRows() {
        start();
        LinearLayout rows = openBooking(2, 1, 1, 2);
        assertEquals(1, rows.getChildCount());
        assertEquals(List.of("Select Sowing Week", "November Week 1", "November Week 2"),
                items(rows.getChildAt(0).findViewById(R.id.sowing_week_csa_row_spin)));
    }

    @Test
    public void cropsBookedOnASubDivisionAreEditedAndSubmitted() {
        start();
        LinearLayout rows = openBooking(1, 1, 1, 1);
        assertEquals("Total Extent: 2.50", text(a.getWindow().getDecorView(), R.id.tot_ext_csa_txt));
        // A balance of 1.00 on a total of 2.50 means 1.50 (1 Ac 20 Gu) is already booked, which is
        // the paddy row read below.
        assertEquals("Balance Extent: 1.00", text(a.getWindow().getDecorView(), R.id.bal_ext_csa_txt));
        View paddy = rows.getChildAt(0);
        assertEquals("Paddy BPT 5204 June Week 2 1 20", text(paddy, R.id.crop_csa_row_spin) + " " + text(paddy, R.id.crop_variety_csa_row_spin)
                + " " + text(paddy, R.id.sowing_week_csa_row_spin) + " " + text(paddy, R.id.sown_ac_csa_row_edt) + " " + text(paddy, R.id.sown_gu_csa_row_edt));

        a.findViewById(R.id.add_crop_csa_btn).performClick();
        View redGram = rows.getChildAt(1);
        select(redGram.findViewById(R.id.crop_csa_row_spin), 3);
        select(redGram.findViewById(R.id.crop_variety_csa_row_spin), 1);
        select(redGram.findViewById(R.id.sowing_week_csa_row_spin), 3);
        ((EditText) redGram.findViewById(R.id.sown_ac_csa_row_edt)).setText("1");
        ((EditText) paddy.findViewById(R.id.sown_gu_csa_row_edt)).setText("10");
        a.<EditText>findViewById(R.id.mobile_no_csa_edt).setText("9123456789");
        a.findViewById(R.id.submit_csa_btn).performClick();
        waitUntil(() -> "Crop details submitted successfully".equals(ShadowToast.getTextOfLatestToast()));

        List<String> booked = new ArrayList<>();
        for (Map<String, String> r : server.data.rows("csa_crops_sown")) {
            // Only the rows of the village that was booked are compared.
            if (r.get("VillCode").equals("1301001")) {
                booked.add(String.join(" ", r.get("Id_SurveyNo"), r.get("BaseSurveyNo") + "/" + r.get("SubDivNo"), r.get("CropCode"),
                        r.get("CropVCode"), r.get("CropSown_E_Acres"), r.get("CropSown_E_Guntas"), r.get("MDate"), r.get("MobileNo")));
            }
        }
        // The paddy row keeps its Id_SurveyNo 1 and the new red gram row gets 3, both on survey
        // number 101/1 and both carrying the mobile number.
        assertEquals(List.of("1 101/1 1 11 1 10 2 9123456789", "3 101/1 3 31 1 0 3 9123456789"), booked);
        // Submitted goes from 1.50 to 2.25 after the edit, so the balance is 6.75 - 2.25 = 4.50.
        waitUntil(() -> statistics().size() == 2 && statistics().get(0).equals("Village 1 6.75 2.25 4.50"));

        // Picking the sub-division again reloads its rows from the server: the two saved rows come
        // back, with 1.25 + 1.00 = 2.25 sown.
        select(spin(R.id.sub_div_csa_spin), 1);
        waitUntil(() -> a.findViewById(R.id.hide_linear_layout_booking_csa).getVisibility() == View.VISIBLE);
        assertEquals(2, rows.getChildCount());
        assertEquals("Sown Extent: 2.25", text(a.getWindow().getDecorView(), R.id.sown_ext_csa_txt));
    }
}
