package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Base of the RBH (Rythu Bima) tests: login as a user, the RBH home after its master chain, its drawer. */
public abstract class LicTest extends ServerTest {

    /**
     * Spinners report a selection on their next layout, as on a device, rather than at once inside
     * setSelection (Robolectric's default), which the screens' onCreate code does not expect.
     */
    @BeforeClass
    public static void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Each test starts from the data files, whatever the tests before it stored. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    /** SharedPreferences as login (the user's LoginData) and the RBH tile leave them. */
    protected static void login(String userName) {
        Map<String, String> u = server.data.find("users", "UserName", userName);
        SharedPreferences.Editor e = Utility.getSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String k : new String[] {"UserId", "UsrName", "StateCd", "DistCode", "MandCode", "Role", "DistName",
                "MandName", "DivisionCode", "DivisionName", "ClusterCode", "ClusterName", "BankCode"}) {
            e.putString(k, u.get(k));
        }
        e.putString("DashboardList", "0").putString("chq_pwd", "login").putString("LoginSelection", "RBH").commit();
    }

    /** LICNavigationMenu as the RBH tile starts it, once its masters, dashboard and banner have arrived. */
    protected static LICNavigationMenu home() {
        LICNavigationMenu menu = Robolectric.buildActivity(LICNavigationMenu.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(menu);
        waitUntil(() -> db.getTableCount("BankMst") > 0);
        TextView banner = menu.findViewById(R.id.scrolling_text);
        waitUntil(() -> banner.getText().length() > 0);
        return menu;
    }

    /** Taps a drawer item of the home screen and creates the screen it starts. */
    protected static <T extends Activity> T open(Activity home, int item, Class<T> screen) {
        ((NavigationView) home.findViewById(R.id.lic_nav_view)).getMenu().performIdentifierAction(item, 0);
        return start(home, screen);
    }

    /** Creates the screen that the activity started last, with its intent. */
    protected static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return create(screen, intent);
    }

    /**
     * Creates a screen as a device shows it: laid out (its spinners reporting their first
     * selection) before the replies to the calls it makes in onCreate arrive, which the stand-in
     * holds back meanwhile.
     */
    protected static <T extends Activity> T create(Class<T> screen, Intent intent) {
        synchronized (server.data) {
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity;
        }
    }

    /** The message of the alert shown last (progress spinners left out), or "" if there is none. */
    protected static String alert() {
        AlertDialog d = lastAlert();
        return d == null ? "" : shadowOf(d).getMessage().toString();
    }

    protected static AlertDialog lastAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The row of a data table with that policy year and PPB number, or null. */
    protected static Map<String, String> row(String table, String year, String ppb) {
        for (Map<String, String> r : server.data.rows(table)) {
            if (r.get("FinYear").equals(year) && r.get("PPBNo").equals(ppb)) {
                return r;
            }
        }
        return null;
    }
}
