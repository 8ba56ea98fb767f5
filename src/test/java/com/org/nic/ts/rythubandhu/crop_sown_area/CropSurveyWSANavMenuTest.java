/*
 * Runs the shared crop sown area tests on the tablet screen, under the xlarge qualifier, and adds
 * two checks of its own: a village picked before a season is refused, and submit refuses bad rows
 * one at a time, in row order, without sending anything.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.org.nic.ts.rythubandhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class CropSurveyWSANavMenuTest extends CropSurveyWSATest {
    @Override
    Class<? extends CropSurveyWSANavMenu> screen() {
        return CropSurveyWSANavMenu.class;
    }

    static String alert() {
        // Reads the newest alert dialog, so call it right after the step that raises the alert.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aVillageNeedsASeasonFirst() {
        start();
        select(spin(R.id.village_csa_spin), 1);
        assertEquals("Please Select Season", alert());
        // Only the spinner's first entry is there, so no survey numbers were loaded for the
        // village.
        assertEquals(1, spin(R.id.survey_no_csa_spin).getCount());
    }

    @Test
    public void submitChecksEachRowAndTheLandsExtentBeforeSending() {
        start();
        LinearLayout rows = openBooking(1, 1, 1, 1);
        View paddy = rows.getChildAt(0);
        EditText guntas = paddy.findViewById(R.id.sown_gu_csa_row_edt);
        // 45 guntas is more than the 40 the row allows, so row 1 is the first refusal.
        guntas.setText("45");
        a.findViewById(R.id.submit_csa_btn).performClick();
        assertEquals("Guntas should be less than 40 in row 1", alert());

        guntas.setText("0");
        // With row 1 valid again, the new empty row 2 and its missing crop are the next refusal.
        a.findViewById(R.id.add_crop_csa_btn).performClick();
        a.findViewById(R.id.submit_csa_btn).performClick();
        assertEquals("Please Select Crop in row 2", alert());

        View cotton = rows.getChildAt(1);
        select(cotton.findViewById(R.id.crop_csa_row_spin), 2);
        select(cotton.findViewById(R.id.sowing_week_csa_row_spin), 1);
        ((EditText) cotton.findViewById(R.id.sown_ac_csa_row_edt)).setText("1");
        ((EditText) cotton.findViewById(R.id.sown_gu_csa_row_edt)).setText("30");
        a.findViewById(R.id.submit_csa_btn).performClick();
        // Row 1 is 1 Ac 0 Gu and row 2 is 1 Ac 30 Gu, which makes 2 Ac 30 Gu together, over the
        // survey number's 2 Ac 20 Gu.
        assertEquals("Sown Extent (2 Ac 30 Gu) cannot be more than the Extent of the Survey No (2 Ac 20 Gu)", alert());
        // Nothing was sent: the server's first row still holds 1 Ac 20 Gu.
        assertEquals("1", server.data.rows("csa_crops_sown").get(0).get("CropSown_E_Acres"));
        assertEquals("20", server.data.rows("csa_crops_sown").get(0).get("CropSown_E_Guntas"));
    }
}
