package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The crop details and other crops screens: a table of rows, one per stored record, built from the server's Bind reply. */
abstract class CropRowsTest extends CropSurveyTest {
    /** Land and crop info done, no crop section frozen; all crop sections frozen (the other crops screens' gate). */
    static final String OPEN = "T13010010021", FROZEN = "T13010010022";

    /** The screen launched and its rows built. */
    static <T extends Activity> T open(Class<T> screen, String ppb, int rows) {
        T a = launch(screen, ppb);
        run(() -> table(a).getChildCount() == rows);
        run(1600); // the 1.5 s row timer ends the loading of stored rows
        return a;
    }

    /** The farmer picked, the crop masters as CropSurveyNavigationMenu's download stores them, the screen started. */
    static <T extends Activity> T launch(Class<T> screen, String ppb) {
        login(ppb);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (Map<String, String> r : server.data.rows("GetCropDetails_ALL")) db.createCC_CropTypeMstBeanData(new CropTypeMstBean(r.get("CropName"), r.get("CropCode"), r.get("CropType"), r.get("CropTypeName")));
        for (Map<String, String> r : server.data.rows("GetCropDetails_V")) db.createCC_InterCropMstBeanData(new InterCropMstBean(r.get("CropName"), r.get("CropCode"), r.get("CropType"), r.get("CropTypeName")));
        for (Map<String, String> r : server.data.rows("GetCropVarietyMst")) db.createCC_CropVarietyCompleteMstBeanData(new CropVarietyCompleteMstBean(r.get("CropVarietyName"), r.get("CropVarietyCode"), r.get("CropCode")));
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** waitUntil with the screens' timers run: the main looper's clock moves on 100 ms a round. */
    static void run(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static TableLayout table(Activity a) {
        List<View> views = new ArrayList<>(List.of(a.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof TableLayout) return (TableLayout) views.get(i);
            if (views.get(i) instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) views.get(i)).getChildCount(); j++) views.add(((ViewGroup) views.get(i)).getChildAt(j));
        }
        return null;
    }

    static View cell(Activity a, int row, int col) {
        return ((TableRow) table(a).getChildAt(row)).getChildAt(col);
    }

    /** The row's cells as shown (spinners by their selected item; the remove button left out), joined by "|". */
    static String row(Activity a, int row) {
        StringBuilder b = new StringBuilder();
        TableRow r = (TableRow) table(a).getChildAt(row);
        for (int i = 1; i < r.getChildCount(); i++) {
            View v = r.getChildAt(i);
            b.append(i > 1 ? "|" : "").append(v instanceof Spinner ? ((Spinner) v).getSelectedItem() : ((TextView) v).getText());
        }
        return b.toString();
    }

    /** Fills a row from its first cell on: a spinner's item by its text, a text by its text; null leaves the cell. */
    static void fill(Activity a, int row, String... values) {
        for (int i = 0; i < values.length; i++) {
            View v = cell(a, row, i + 1);
            if (values[i] == null) continue;
            if (v instanceof Spinner) {
                Adapter ad = ((Spinner) v).getAdapter();
                int p = 0;
                while (!ad.getItem(p).equals(values[i])) p++;
                ((Spinner) v).setSelection(p);
                run(100);
            } else {
                ((TextView) v).setText(values[i]);
            }
        }
    }

    /** The alert a screen's gate shows once loaded: its message; OK is tapped (it opens the screen the gate names). */
    static String gate() {
        run(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(alert).getMessage().toString();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        return message;
    }

    /** Clicks and returns the toast it leads to. */
    static String click(Activity a, int id) {
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        run(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The farmer's rows of that type as the server holds them, each as the values of the given columns joined by "|". */
    static List<String> stored(String table, String ppb, String type, String... cols) {
        List<String> rows = new ArrayList<>();
        for (Map<String, String> r : server.data.rows(table)) {
            if (r.get("PPBNo").equals(ppb) && r.get("OrchardType").equals(type)) {
                StringBuilder b = new StringBuilder();
                for (String c : cols) b.append(b.length() > 0 ? "|" : "").append(r.get(c));
                rows.add(b.toString());
            }
        }
        return rows;
    }

    /** After a save the screen restarts itself 1.5 s later. */
    static void assertRestarts(Activity a) {
        run(1600);
        assertEquals(a.getClass().getName(), started(a));
    }

    /** The screen the activity started next, taken off the list. */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Checks a radio button and returns the screen it starts. */
    static String radio(Activity a, int id) {
        a.findViewById(id).performClick();
        return started(a);
    }
}
