/*
 * Robolectric tests of the daily activities screen, run against the fake server of ServerTest.
 * Each test seeds the shared preferences as after the aeo1301 login and starts the screen, which
 * then fetches the master tables in the chain order of MASTERS into the local database. The tests
 * wait with settle, which moves the main looper's clock on as it polls, and then drive spinners,
 * the date picker, the camera and the drawer. They check the row posted to daily_activities, the
 * order of the submit checks, the date limit from the server's date, master sync from the drawer,
 * home and logout.
 */
package com.org.nic.ts.rythubandhu.daily_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DailyActivitiesNavigationMenuTest extends ServerTest {

    /** The master chain's tables, in its order, and the server's data for each. */
    private static final String[][] MASTERS = {{"DISTRICT", "districts"}, {"MANDAL", "mandals"}, {"VILLAGE", "villages"},
            {"ROLE_MST", "roles"}, {"RelationMst", "relations"}, {"GenderMst", "genders"}, {"FinYearSeasonMst", "seasons"},
            {"RBBankMst", "banks"}, {"BankBranchMst", "branches"}, {"CropColoniesEducationMst", "educations"},
            {"CropColoniesCasteMst", "castes"}, {"CropColoniesFarmPondMst", "farm_ponds"}, {"CropColoniesCropMst", "GetCropDetails_ALL"},
            {"CropColoniesInterCropMst", "GetCropDetails_V"}, {"CropColoniesCropVarietyCompleteMst", "GetCropVarietyMst"},
            {"CropColoniesMachineryMst", "machinery"}, {"CropColoniesMarketMst", "GetCropMiscData_MKR"}};

    /** Prefs as login (aeo1301) and the DA tile leave them; location permission granted. */
    private static DailyActivitiesNavigationMenu start() {
        // Copies every column of the aeo1301 user record into the preferences, then adds the DA
        // login selection. It also adds village position "0" and an empty "PPB_No_last_four", all
        // committed before the screen is built so that its setup can read them.
        SharedPreferences.Editor e = Utility.getSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (Map.Entry<String, String> c : server.data.find("users", "UserName", "aeo1301").entrySet()) {
            e.putString(c.getKey(), c.getValue());
        }
        e.putString("LoginSelection", "DA").putString("Village_Position", "0").putString("PPB_No_last_four", "").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(DailyActivitiesNavigationMenu.class, new Intent()).setup().get();
    }

    private static DatabaseHelper db() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * The number of rows the server has for the master at that index in MASTERS, which is what a
     * complete fetch should leave locally.
     */
    private static int rows(int master) {
        return server.data.rows(MASTERS[master][1]).size();
    }

    /** The master tables as an earlier visit leaves them (the places as the server has them; one old row in each other table). */
    private static void earlierVisit() {
        SQLiteDatabase w = db().getWritableDatabase();
        for (int m = 0; m < MASTERS.length; m++) {
            // The three place tables get the server's rows column by column, so their counts
            // already match. Every other table gets one row of defaults, so a count of 1 shows
            // that table was never fetched again.
            if (m < 3) {
                for (Map<String, String> r : server.data.rows(MASTERS[m][1])) {
                    ContentValues v = new ContentValues();
                    r.forEach(v::put);
                    w.insert(MASTERS[m][0], null, v);
                }
            } else {
                w.execSQL("INSERT INTO " + MASTERS[m][0] + " DEFAULT VALUES");
            }
        }
    }

    /** Waits for the chain in three stages (each step pauses a second), then checks every table. */
    private static void awaitMasterChain() {
        for (int m : new int[] {5, 11, 16}) {
            // Each stage waits until its last table has the server's count, and the loop below
            // then asserts every table, naming the table in any failure.
            settle(() -> db().getTableCount(MASTERS[m][0]) == rows(m));
        }
        for (int m = 0; m < MASTERS.length; m++) {
            assertEquals(MASTERS[m][0], rows(m), db().getTableCount(MASTERS[m][0]));
        }
    }

    /** Like waitUntil, with the clock moving on so that the screen's timers fire. */
    private static void settle(BooleanSupplier condition) {
        // Each poll first runs the main looper 500 ms ahead, so delayed posts and timers in the
        // screen fire while the test waits.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    private static void pick(Activity a, int spinnerId, String item) {
        Spinner s = a.findViewById(spinnerId);
        // Retries until the item appears in the spinner, since the choices of a dependent spinner
        // are filled only after its parent is picked; equals is item.equals, so a missing item
        // keeps the wait going.
        settle(() -> {
            for (int i = 0; i < s.getCount(); i++) {
                if (s.getItemAtPosition(i).equals(item)) {
                    // (the one-argument form would also report it at once under Robolectric: twice in all)
                    s.setSelection(i, false);
                    return true;
                }
            }
            return false;
        });
        // the selection is reported at the next layout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Formats today plus the offset as dd/MM/yyyy with two-digit day and month, which is the form
     * both the date button and the posted VisitedDt use.
     */
    private static String date(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    private static void pickDate(Activity a, int daysFromToday) {
        a.findViewById(R.id.date_activity_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button opens a DatePickerDialog; the test sets the date on it and confirms, then
        // checks the button's text shows the same formatted date.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(date(daysFromToday), text(a, R.id.date_activity_btn));
    }

    /**
     * Presses submit and expects the latest alert to carry the message, so each call checks the
     * first check that failed.
     */
    private static void submitSays(Activity a, String message) {
        a.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static void drawer(Activity a, int item) {
        ExpandableListView nav = a.findViewById(R.id.expandable_navigation);
        // Clicks the drawer group at that position, using the position as its id as well; 0 is
        // home, 1 the master sync dialog and 2 logout in the tests below.
        nav.performItemClick(nav.getAdapter().getView(item, null, nav), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int count(Activity a, int spinnerId) {
        return ((Spinner) a.findViewById(spinnerId)).getCount();
    }

    @Test
    public void recordsADailyActivity() throws Exception {
        DailyActivitiesNavigationMenu a = start();
        awaitMasterChain();
        // The activity spinner has more than one entry only once the activities for the user's
        // role are loaded, after the master chain.
        settle(() -> count(a, R.id.daily_activity_spin) > 1);
        assertEquals("Welcome aeo1301...", text(a, R.id.welcome_txt));
        assertEquals(23, count(a, R.id.daily_activity_spin)); // Select and role 6's 22 activities
        // The crop, scheme and farm implement spinners each hold four entries at this point.
        assertEquals(4, count(a, R.id.daily_crop_spin));
        assertEquals(4, count(a, R.id.daily_scheme_spin));
        assertEquals(4, count(a, R.id.daily_fm_imp_list_spin));

        // Picked in this order because each pick fills the choices of the next spinner.
        pick(a, R.id.daily_district_spin, "District 13");
        pick(a, R.id.daily_mandal_spin, "Mandal 1");
        pick(a, R.id.daily_village_spin, "Village 2");
        pick(a, R.id.daily_activity_spin, "Pest and disease surveillance");
        // Choosing this activity shows the crop spinner and both extra spinners, retitles the
        // supervisor officer field to "Advice" and keeps the two other free-text fields hidden.
        assertTrue(shown(a, R.id.hide_linear_layout_crop_spin) && shown(a, R.id.daily_crop_spin));
        assertTrue(shown(a, R.id.hide_linear_layout_multi1_spin) && shown(a, R.id.hide_linear_layout_multi2_spin));
        assertEquals("Advice", text(a, R.id.supervisor_officer_title_txt));
        assertTrue(!shown(a, R.id.multi_edt) && !shown(a, R.id.hide_linear_layout_multi_edt2));
        pick(a, R.id.daily_crop_spin, "Paddy");
        pick(a, R.id.daily_multi1_spin, "Nutritional Disorder - పోషక లోపం");
        pick(a, R.id.daily_multi2_spin, "Nitrogen Deficiency");
        ((TextView) a.findViewById(R.id.multi_edt1)).setText("Spray urea");
        pickDate(a, 0);
        ((TextView) a.findViewById(R.id.activity_description_edt)).setText("Visited paddy fields");

        a.findViewById(R.id.pic_activity_btn).performClick();
        // The photo button starts the capture for a result, with EXTRA_OUTPUT a content uri of the
        // app's image provider.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.org.nic.ts.rythubandhu.imageprovider", out.getAuthority());
        // the camera app writes the picture to the file the provider's uri names
        File picture = new File(DailyActivitiesNavigationMenu.imageFilePath);
        // The uri's path ends with the name of imageFilePath, so writing that file plays the part
        // of the camera app.
        assertTrue(out.getPath().endsWith("/" + picture.getName()));
        try (OutputStream o = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Delivering the OK result makes the screen load the picture; its image view turns visible
        // once that is done.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle(() -> shown(a, R.id.pic_activity_imageview));

        a.findViewById(R.id.submit_btn).performClick();
        // A successful submit finishes the screen, shows the toast and starts a fresh
        // DailyActivitiesNavigationMenu.
        settle(a::isFinishing);
        assertEquals("Daily Activity Details Submitted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DailyActivitiesNavigationMenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The last row in daily_activities is the one this submit posted.
        Map<String, String> row = server.data.rows("daily_activities").get(server.data.rows("daily_activities").size() - 1);
        // no location fix arrives under Robolectric, so the screen's defaults 0.0 are sent
        assertEquals("13/1/1301002/4_0_0_/1/3/2/Spray urea/0/" + date(0) + "/Visited paddy fields/0.0/0.0/1301/6/PIC_4",
                String.join("/", row.get("ddlDistCode"), row.get("ddlMandCode"), row.get("ddlVillCode"), row.get("ActivityCode"),
                        row.get("CropCode"), row.get("Category"), row.get("Pest_Disease"), row.get("Advice"), row.get("NoofFarmers"),
                        row.get("VisitedDt"), row.get("Description"), row.get("Latitude"), row.get("Longitude"),
                        row.get("UserId"), row.get("Role"), row.get("PhotoName")));
        // The photo is sent as encoded content, so a real picture gives far more than 100
        // characters.
        assertTrue(row.get("PhotoContent").length() > 100);
    }

    @Test
    public void anEmptyMasterOnTheServerDoesNotHoldUpTheActivities() {
        // The scheme rows are copied before being cleared so that the finally block can put them
        // back for other tests.
        List<Map<String, String>> schemes = new ArrayList<>(server.data.rows("da_schemes"));
        server.data.rows("da_schemes").clear();
        try {
            DailyActivitiesNavigationMenu a = start();
            awaitMasterChain();
            settle(() -> count(a, R.id.daily_activity_spin) > 1);
            // The chain completes and the activities load even though the SCHEMES table stays
            // empty.
            assertEquals(0, db().getTableCount("SCHEMES"));
        } finally {
            server.data.rows("da_schemes").addAll(schemes);
        }
    }

    @Test
    public void drawerSyncsMastersGoesHomeAndLogsOut() {
        // Starts from filled place tables and single-row other tables, so a table that is fetched
        // again can be told from one left alone.
        earlierVisit();
        DailyActivitiesNavigationMenu a = start();
        settle(() -> count(a, R.id.daily_activity_spin) > 1);
        // A copy of the first village with a new code makes the server's village count one more
        // than the local one. The wait below can then see the refetch finish.
        Map<String, String> village = new LinkedHashMap<>(server.data.rows("villages").get(0));
        village.put("VillCode", "1301003");
        server.data.rows("villages").add(village);
        try {
            // chosen masters: districts and villages are fetched again, the others stay
            drawer(a, 1);
            Dialog sync = ShadowDialog.getLatestDialog();
            sync.findViewById(R.id.dist_mst_check_box).performClick();
            sync.findViewById(R.id.village_mst_check_box).performClick();
            sync.findViewById(R.id.btn_ok).performClick();
            settle(() -> db().getTableCount("VILLAGE") == rows(2));
            // Districts are fetched again but end with exactly the server's count, so the rows are
            // replaced rather than added to.
            assertEquals(rows(0), db().getTableCount("DISTRICT"));
            // Roles were not chosen, so ROLE_MST still holds the single row the earlier visit
            // left.
            assertEquals(1, db().getTableCount("ROLE_MST"));

            // select all: every master is fetched again, and each table holds the server's rows once
            drawer(a, 1);
            sync = ShadowDialog.getLatestDialog();
            sync.findViewById(R.id.select_all_mst_check_box).performClick();
            sync.findViewById(R.id.btn_ok).performClick();
            awaitMasterChain();

            // a later sync of one master fetches that master alone
            settle(() -> !ShadowDialog.getLatestDialog().isShowing());
            // An extra local role row shows whether ROLE_MST is touched by the next sync.
            db().getWritableDatabase().execSQL("INSERT INTO ROLE_MST DEFAULT VALUES");
            drawer(a, 1);
            sync = ShadowDialog.getLatestDialog();
            sync.findViewById(R.id.dist_mst_check_box).performClick();
            sync.findViewById(R.id.btn_ok).performClick();
            // Right after OK, ROLE_MST still has the server's rows plus the extra one, so syncing
            // districts alone does not fetch roles.
            assertEquals(rows(3) + 1, db().getTableCount("ROLE_MST"));
            settle(() -> db().getTableCount("DISTRICT") == rows(0));
        } finally {
            server.data.rows("villages").remove(village);
        }

        // Home starts LoginSelection and finishes this screen.
        drawer(a, 0);
        assertEquals(LoginSelection.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A fresh screen is started for the logout, since the first one has finished.
        DailyActivitiesNavigationMenu b = start();
        drawer(b, 2);
        AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit Application?", shadowOf(logout).getMessage().toString());
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void submitChecksComeInOrder() {
        earlierVisit();
        DailyActivitiesNavigationMenu a = start();
        // The number of posted activities before the checks; no failed submit may add to it.
        int stored = server.data.rows("daily_activities").size();
        settle(() -> count(a, R.id.daily_activity_spin) > 1);
        submitSays(a, "Please Select Activity Date");
        pickDate(a, 0);
        submitSays(a, "Please Select District");
        pick(a, R.id.daily_district_spin, "District 13");
        submitSays(a, "Please Select Mandal");
        pick(a, R.id.daily_mandal_spin, "Mandal 1");
        submitSays(a, "Please Select Village");
        pick(a, R.id.daily_village_spin, "Village 1");
        submitSays(a, "Please Select Daily Activity");
        pick(a, R.id.daily_activity_spin, "Field visit");
        submitSays(a, "Please enter description");
        ((TextView) a.findViewById(R.id.activity_description_edt)).setText("Visited fields");
        submitSays(a, "Please take photo");
        // a new district empties the mandal and village choices again
        pick(a, R.id.daily_district_spin, "Select");
        submitSays(a, "Please Select District");
        pick(a, R.id.daily_district_spin, "District 13");
        submitSays(a, "Please Select Mandal");
        assertEquals(stored, server.data.rows("daily_activities").size());
    }

    @Test
    public void activityDateMayNotBeAfterTheServersDate() {
        // The server's current date is set to yesterday at 10:30:00, in dd/MM/yyyy HH:mm:ss form.
        server.data.props.setProperty("CurrentDateTime", date(-1) + " 10:30:00");
        try {
            earlierVisit();
            DailyActivitiesNavigationMenu a = start();
            // Waits until the screen's CDATEStr field is filled from the server before picking a
            // date.
            settle(() -> !ReflectionHelpers.<String>getField(a, "CDATEStr").isEmpty());
            pickDate(a, 0);
            submitSays(a, "Selected Activity date cannot be after today's (" + date(-1) + ") date");
            // Yesterday passes the date check, so the next check, the district, is the one
            // reported.
            pickDate(a, -1);
            submitSays(a, "Please Select District");
        } finally {
            server.data.props.remove("CurrentDateTime");
        }
    }
}
