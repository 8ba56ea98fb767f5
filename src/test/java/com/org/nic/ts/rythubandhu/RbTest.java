package com.org.nic.ts.rythubandhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.BankBranchMst;
import com.org.nic.ts.rythubandhu.Model.BankMst;
import com.org.nic.ts.rythubandhu.Model.FinancialYearSeason;
import com.org.nic.ts.rythubandhu.Model.GetReasonUDBMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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

    /** The local masters the screens read, as NavigationMenu's chain stores them (for tests of one screen's rules). */
    static void masters() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (Map<String, String> m : server.data.rows("mandals")) {
            db.createMandalData(new Mandal(m.get("DistCode"), m.get("MandCode"), m.get("MandName"), m.get("MandName_Tel")));
        }
        for (Map<String, String> v : server.data.rows("villages")) {
            db.createVillageData(new Village(v.get("DistCode"), v.get("MandCode"), v.get("VillCode"), v.get("VillName"),
                    v.get("VillName_Tel"), v.get("ClusterCode"), v.get("ClusterName"), v.get("PPBNO_Prefix")));
        }
        for (Map<String, String> s : server.data.rows("seasons")) {
            db.createFinYearSeasonData(new FinancialYearSeason(s.get("FinYear"), s.get("SeasonCode"), s.get("SeasonDesc")));
        }
        for (Map<String, String> r : server.data.rows("udb_reasons")) {
            db.createGetReasonUDBMstData(new GetReasonUDBMst(r.get("ReasonCode"), r.get("ReasonDesc")));
        }
        for (Map<String, String> b : server.data.rows("banks")) {
            db.createRBBankMstData(new BankMst(b.get("bankcode"), b.get("bankName")));
        }
        for (Map<String, String> b : server.data.rows("branches")) {
            db.createRBBankBranchMstData(new BankBranchMst(b.get("bankcode"), b.get("BranchName"), b.get("BranchCode"), b.get("IfscCode")));
        }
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

    /** Opens the screen's date picker (its date button) and sets the date; month 1-12. */
    static void pickDate(Activity screen, int buttonId, int year, int month, int day) {
        screen.findViewById(buttonId).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /** waitUntil, letting the screens' delayed posts (Handler.postDelayed) run as time goes by. */
    static void await(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Row i of the list as its adapter creates and binds it (the rows' own listeners included). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
