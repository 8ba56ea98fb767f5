/*
 * Hosts TwoFragment in a bare FragmentActivity and reads back the sources-of-irrigation table it
 * builds, checking the row count and the cell texts of the first and last rows.
 */
package com.org.nic.ts.rythubandhu.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.org.nic.ts.rythubandhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    /**
     * Joins the texts of all cells of a row with single spaces; trim drops the space left after
     * the last cell, and a row with no cells gives an empty string.
     */
    private static String cells(TableRow row) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            b.append(((TextView) row.getChildAt(i)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void buildsTheSourcesOfIrrigationTableRowByRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TwoFragment fragment = new TwoFragment();
        // commitNow runs the transaction at once, so the fragment's view exists for the lookup on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TableLayout table = fragment.getView().findViewById(R.id.my_main_irrigation_source_table);
        // The table holds 3 rows; only rows 0 and 2 are compared below.
        assertEquals(3, table.getChildCount());
        // serial number, survey number, then acres and guntas of land, bore well, open well, canal, tank, lift,
        // rain fed; each cell keeps at most 2 digits of its value
        assertEquals("1 10 1 10 2 20 3 30 1 10 2 20 3 30 4 40", cells((TableRow) table.getChildAt(0)));
        assertEquals("3 30 3 30 4 40 5 50 3 30 4 40 5 50 6 60", cells((TableRow) table.getChildAt(2)));
    }
}
