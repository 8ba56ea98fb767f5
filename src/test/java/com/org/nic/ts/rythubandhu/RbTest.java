package com.org.nic.ts.rythubandhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.custom.Utility;

import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for the RB module's tests: login as LoginActivity leaves it, the RB tile's home screen, screens it starts. */
public abstract class RbTest extends ServerTest {

    /** Prefs as LoginActivity writes them for the user (empty codes left out), then the RB tile's. */
    static SharedPreferences login(String userName) {
        Map<String, String> u = server.data.find("users", "UserName", userName);
        SharedPreferences.Editor e = Utility.getSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String k : new String[] {"UserId", "UsrName", "StateCd", "Role", "DistCode", "MandCode", "DistName", "MandName",
                "DivisionCode", "DivisionName", "ClusterCode", "ClusterName", "BankCode"}) {
            if (!u.get(k).isEmpty()) {
                e.putString(k, u.get(k));
            }
        }
        e.putString("DashboardList", "0").putString("LoginSelection", "RB").commit();
        return Utility.getSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** NavigationMenu (the RB tile's target) once its master chain and dashboard have run. */
    static NavigationMenu home() {
        NavigationMenu nav = Robolectric.buildActivity(NavigationMenu.class).setup().get();
        TextView banner = nav.findViewById(R.id.scrolling_text);
        waitUntil(() -> banner.getText().length() > 0);
        return nav;
    }

    /** Taps the drawer item and starts the screen it opens, as the system would. */
    static <T extends Activity> T drawer(NavigationMenu nav, int itemId) {
        nav.onNavigationItemSelected(nav.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view)
                .getMenu().findItem(itemId));
        return started(nav);
    }

    /** Builds the activity the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static boolean showing() {
        return ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing();
    }

    /** The latest framework alert's message. */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Presses the latest alert's button (AlertDialog.BUTTON_POSITIVE ...). */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** The view of row i of the list, laid out. */
    static View row(RecyclerView list, int i) {
        idle();
        return list.getLayoutManager().findViewByPosition(i);
    }
}
