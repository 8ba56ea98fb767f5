/*
 * Tests the crop sown area details screen. start() leaves the preferences and local crop masters
 * the PPB entry screen would leave, then waits for the table to fill. edit() sets one row's crop,
 * extent and week, and stored() reads the server's kharif row by survey id. One test checks the
 * rows shown, the already-submitted list, a successful submit and the screen's restart; the other
 * checks three validation alerts. The helpers are package-level statics so
 * CropBookingPPBNoWMobileTest can reuse them, and the xlarge qualifier selects the large-screen
 * resources.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class CropSownAreaDetailsKharif2019Test extends ServerTest {

    /** What the PPB entry screen leaves: login and master preferences, the farmer chosen, the crops synced. */
    static <T extends CropSownAreaDetailsKharif2019> T start(Class<T> screen) {
        CropSownAreaKharif2019NavigationMenuTest.loggedIn().edit()
                .putString("ppbNoStr_cr_suv_sown_area_nav", "T13010010123")
                .putString("selecteeVillCodeStr_cr_suv_sown_area_nav", "1301001")
                .putString("selecteeVillNameStr_cr_suv_sown_area_nav", "Village 1")
                .putString("selectedSeasonCode", "1").putString("selectedFinYear", "2021").commit();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Seeds two crop types, Paddy with code 1 and Cotton with code 2; these are the names
        // edit() matches in the crop spinners.
        db.createCC_CropTypeMstBeanData(new CropTypeMstBean("Paddy", "1", "CG", "Cereals", "K", "1", "A", 1));
        db.createCC_CropTypeMstBeanData(new CropTypeMstBean("Cotton", "2", "CC", "Commercial Crops", "K", "2", "A", 2));
        T a = Robolectric.buildActivity(screen).setup().get();
        TableLayout table = a.findViewById(R.id.crop_sown_area_kharif_table);
        // Three children means the header plus the farmer's two survey rows. A closed progress
        // dialog marks the end of loading.
        waitUntil(() -> table.getChildCount() == 3 && !a.progressDialog.isShowing());
        return a;
    }

    /** Row i's crop, acres, guntas and week as the user sets them. */
    static void edit(CropSownAreaDetailsKharif2019 a, int i, String crop, String acres, String guntas, int week) {
        // Child 0 is the header, so row i is child i + 1. Its columns are survey number, crop,
        // acres, guntas and week, in that order.
        TableRow row = (TableRow) ((TableLayout) a.findViewById(R.id.crop_sown_area_kharif_table)).getChildAt(i + 1);
        Spinner cropSpin = (Spinner) row.getChildAt(1);
        // Picks the crop by its shown text, not by position. If the name is missing the selection
        // stays unchanged, and a repeated name ends on its last match.
        for (int p = 0; p < cropSpin.getCount(); p++) {
            if (cropSpin.getItemAtPosition(p).equals(crop)) {
                cropSpin.setSelection(p);
            }
        }
        ((EditText) row.getChildAt(2)).setText(acres);
        ((EditText) row.getChildAt(3)).setText(guntas);
        ((Spinner) row.getChildAt(4)).setSelection(week);
    }

    static Map<String, String> stored(String idSurveyNo) {
        return server.data.find("kharif_crops", "Id_SurveyNo", idSurveyNo);
    }

    @Test
    public void showsTheFarmersCropsAndSubmitsTheSownExtents() {
        CropSownAreaDetailsKharif2019 a = start(CropSownAreaDetailsKharif2019.class);
        TableLayout table = a.findViewById(R.id.crop_sown_area_kharif_table);
        TableRow paddy = (TableRow) table.getChildAt(2);
        assertEquals("15 (1-20)", ((TextView) paddy.getChildAt(0)).getText().toString());
        assertEquals("Paddy", ((Spinner) paddy.getChildAt(1)).getSelectedItem());
        assertEquals("June Week 2", ((Spinner) paddy.getChildAt(4)).getSelectedItem());
        assertTrue(((TextView) a.findViewById(R.id.farmer_details_txt)).getText().toString().endsWith("Farmer: Ramaiah"));
        RecyclerView submitted = a.findViewById(R.id.crop_sown_area_already_submitted_rv);
        // The RecyclerView creates its item views only when laid out, so getChildAt below needs
        // this explicit measure and layout.
        submitted.measure(0, 0);
        submitted.layout(0, 0, 1000, 1000);
        assertEquals(1, submitted.getAdapter().getItemCount());
        View first = submitted.getChildAt(0);
        assertEquals("15", ((TextView) first.findViewById(R.id.crop_sown_area_already_sy_no_txt)).getText().toString());
        first.performClick();
        assertEquals("Sy.No. 15: Paddy 1 Ac 20 Gu", ShadowToast.getTextOfLatestToast());

        // Row 0 is Sy.No. 12/A, stored on the server under id 501; it becomes Cotton, 2 acres 5
        // guntas, week position 1.
        edit(a, 0, "Cotton", "2", "5", 1);
        a.findViewById(R.id.submit_crop_sown_area_btn).performClick();
        // Flag "1" on the server row shows the submit arrived.
        waitUntil(() -> "1".equals(stored("501").get("Flag")));
        waitUntil(() -> !a.progressDialog.isShowing());
        assertEquals("Crop sown area details submitted successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> row = stored("501");
        assertEquals("2", row.get("CropCode"));
        assertEquals("Cotton", row.get("CropName"));
        assertEquals("2", row.get("CropSown_E_Acres"));
        assertEquals("5", row.get("CropSown_E_Guntas"));
        assertEquals("1", row.get("MDate"));
        assertEquals("1301", row.get("UpdatedBy"));
        // The screen restarts to show what is now stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(CropSownAreaDetailsKharif2019.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusesExtentsTheSurveyNumberCannotHold() {
        CropSownAreaDetailsKharif2019 a = start(CropSownAreaDetailsKharif2019.class);
        // 45 guntas breaks the rule that guntas stay under 40.
        edit(a, 0, "Cotton", "2", "45", 1);
        a.findViewById(R.id.submit_crop_sown_area_btn).performClick();
        assertEquals("Guntas must be less than 40 for Sy.No. 12/A", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 2 Ac 11 Gu is 91 guntas at 40 a acre; it passes the gunta check but exceeds 12/A's
        // extent, while 2 Ac 5 Gu (85) was accepted in the other test.
        edit(a, 0, "Cotton", "2", "11", 1);
        a.findViewById(R.id.submit_crop_sown_area_btn).performClick();
        assertEquals("Sown extent cannot exceed the extent of Sy.No. 12/A", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Week position 0 counts as no week chosen.
        edit(a, 0, "Cotton", "1", "0", 0);
        a.findViewById(R.id.submit_crop_sown_area_btn).performClick();
        assertEquals("Select sowing week for Sy.No. 12/A", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // None of the failed checks opens the progress dialog.
        assertTrue(!a.progressDialog.isShowing());
    }
}
