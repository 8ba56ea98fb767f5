/*
 * Tests the module selection screen that follows login. It covers which tiles each role sees, the
 * screen and LoginSelection preference each tile sets, the survey tile's chain of master
 * downloads, the outdated-version alert, and the back-press quit dialog. open writes a user id, a
 * user name and the given role into preferences, then builds a new activity. Each tile is tapped
 * on a freshly opened screen, and tap reads the started screen's class name or null.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

@RunWith(RobolectricTestRunner.class)
public class LoginSelectionTest extends ServerTest {

    /**
     * The preferences go through the app's Utility, the same store the screen reads the role from.
     */
    private static SharedPreferences prefs() {
        return Utility.getSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The module screen as login leaves it for a user of this role. */
    private static LoginSelection open(String role) {
        prefs().edit().putString("UserId", "1301").putString("UsrName", "aeo1301").putString("Role", role).commit();
        return Robolectric.buildActivity(LoginSelection.class).setup().get();
    }

    /** Taps a tile and returns the screen it opened (null: none). */
    private static String tap(LoginSelection activity, int tile) {
        activity.findViewById(tile).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The result is null when the tap started nothing, as with the Forest DPR tile below.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachVisibleTileOpensItsModule() {
        LoginSelection activity = open("6");
        // Role 6 hides these three tiles with GONE, while role 39 hides its tiles with INVISIBLE,
        // so the exact constant is checked.
        for (int gone : new int[]{R.id.farm_impl_img_view, R.id.crop_survey_img_view, R.id.crop_sown_area_kharif2019_img_view}) {
            assertEquals(View.GONE, activity.findViewById(gone).getVisibility());
        }
        assertEquals(NavigationMenu.class.getName(), tap(activity, R.id.rythubandhu_img_view));
        assertEquals("RB", prefs().getString("LoginSelection", null));
        assertEquals(LICNavigationMenu.class.getName(), tap(open("6"), R.id.rythubhima_img_view));
        assertEquals("RBH", prefs().getString("LoginSelection", null));
        assertEquals(DailyActivitiesNavigationMenu.class.getName(), tap(open("6"), R.id.daily_activities_img_view));
        assertEquals("DA", prefs().getString("LoginSelection", null));
        // The daily activities tile also stores "0" as Village_Position.
        assertEquals("0", prefs().getString("Village_Position", null));
        // the Forest DPR tile only records the choice
        activity = open("6");
        // The Forest DPR tile starts no screen and the selection screen stays open, yet the choice
        // FDPR is still stored.
        assertNull(tap(activity, R.id.forest_dpr_img_view));
        assertEquals("FDPR", prefs().getString("LoginSelection", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void role39SeesOnlyTheSurveyTilesAndKharifIsUnderDevelopment() {
        LoginSelection activity = open("39");
        for (int hidden : new int[]{R.id.rythubandhu_img_view, R.id.rythubhima_img_view, R.id.daily_activities_img_view}) {
            assertEquals(View.INVISIBLE, activity.findViewById(hidden).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.survey_number_csa_img_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.crop_sown_area_kharif2019_img_view).getVisibility());
        // The kharif tile only shows an alert; pressing its positive button starts LoginSelection
        // again and finishes this instance.
        activity.findViewById(R.id.crop_sown_area_kharif2019_img_view).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Crop Booking PPB No. wise is under development.", shadowOf(alert).getMessage().toString());
        MainActivityTest.press(alert, AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginSelection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The rows a preference holds equal the server's rows of that data file. */
    private static void assertRows(String table, String pref) throws Exception {
        List<Map<String, String>> rows = server.data.rows(table);
        // Each preference holds a JSON array; a missing preference gives "", which the JSONArray
        // constructor rejects with an exception, failing the test.
        JSONArray saved = new JSONArray(prefs().getString(pref, ""));
        assertEquals(pref, rows.size(), saved.length());
        // Rows are compared by position and only on the server's keys. optString turns a missing
        // key into "", which fails unless the server value is empty too.
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = saved.getJSONObject(i);
            rows.get(i).forEach((k, v) -> assertEquals(pref, v, row.optString(k)));
        }
    }

    @Test
    public void surveyTileSavesTheFourMastersAndOpensThePhoneOrTabletMenu() throws Exception {
        LoginSelection activity = open("6");
        assertEquals(CropSurveyWSANavMenuMobile.class.getName(), chain(activity));
        assertEquals("RCSA", prefs().getString("LoginSelection", null));
        assertRows("fin_seasons", "fin_season_response");
        assertRows("GetMastersData_SEC", "seed_company_response");
        assertRows("GetMastersData_BPC", "bund_plantation_response");
        assertRows("GetSourcesofIrrigation_SRC_GET", "src_irrigation_response");
        // Unlike the four masters, sowing weeks are stored as an empty string.
        assertEquals("", prefs().getString("sowing_week_response", null));

        // Adding the xlarge qualifier makes the same chain open the tablet menu rather than the
        // phone menu, for the rest of this test.
        RuntimeEnvironment.setQualifiers("+xlarge");
        assertEquals(CropSurveyWSANavMenu.class.getName(), chain(open("6")));

        // an outdated app is sent to the Play Store at the first step
        String current = server.data.props.getProperty("CurrentVersion");
        server.data.props.setProperty("CurrentVersion", "99.0");
        try {
            LoginSelection outdated = open("6");
            outdated.findViewById(R.id.survey_number_csa_img_view).performClick();
            // The progress dialog stays latest until the reply arrives, so the wait moves past it
            // to the update alert.
            waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            assertEquals(server.data.props.getProperty("UpdateMsg"),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // An outdated app stops at the alert, and no module screen is started.
            assertNull(shadowOf(outdated).getNextStartedActivity());
        } finally {
            server.data.props.setProperty("CurrentVersion", current);
        }
    }

    private static String chain(LoginSelection activity) {
        // After the tap, the screen finishes once its requests are done, and the screen it started
        // is returned by class name.
        activity.findViewById(R.id.survey_number_csa_img_view).performClick();
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void backAsksToSignOut() {
        LoginSelection activity = open("6");
        // Back asks for confirmation: the negative button keeps the screen open, and the positive
        // button finishes it.
        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit Application?", shadowOf(ask).getMessage().toString());
        MainActivityTest.press(ask, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        MainActivityTest.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
