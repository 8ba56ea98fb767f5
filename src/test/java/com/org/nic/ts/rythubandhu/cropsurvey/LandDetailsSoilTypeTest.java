/*
 * Checks the soil type screen for one farmer. Ticking a soil-type box and a depth box fills the
 * survey rows, and submit saves acres and guntas per survey row plus the soil health card answer.
 * A reloaded screen shows that answer again. A second test presses Get after the automatic fetch
 * and expects the table's row count to stay the same.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandDetailsSoilTypeTest extends CropSurveyTest {

    @Test
    public void savesSoilTypesDepthAndSoilHealthCard() {
        LandDetailsSoilType a = start(LandDetailsSoilType.class, "T13010010001");
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_lr_st_land_details)));
        ((CheckBox) a.findViewById(R.id.black_soil_checkbox)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.medium_depth_soil_checkbox)).setChecked(true);
        a.findViewById(R.id.radio_btn_soil_card_yes).performClick();
        a.findViewById(R.id.submit_crop_lr_st_land_details_btn).performClick();
        await(() -> LandDetailsSoilType.class.getName().equals(next(a)));
        // Row 1 of cs_land holds the ticked columns as acres 1 and guntas 10 for both black and
        // medium. Red, which was not ticked, stays "0".
        Map<String, String> l = server.data.rows("cs_land").get(1);
        assertEquals("1|10|1|10|0", String.join("|", l.get("Soil_Black_E_Acres"), l.get("Soil_Black_E_Guntas"),
                l.get("Medium_E_Acres"), l.get("Medium_E_Guntas"), l.get("Soil_Red_E_Acres")));
        // The "yes" soil card radio is saved as SHC "1".
        assertEquals("1", farmer("T13010010001").get("SHC"));
        LandDetailsSoilType b = Robolectric.buildActivity(LandDetailsSoilType.class).setup().get();
        await(() -> shown(b.findViewById(R.id.hide_card_view_farmer_lr_st_land_details)));
        assertTrue(((RadioButton) b.findViewById(R.id.radio_btn_soil_card_yes)).isChecked());
    }

    /** Get after the automatic fetch shows each survey number once, and a column's box still fills them. */
    @Test
    public void fetchingAgainShowsEachSurveyNumberOnce() {
        LandDetailsSoilType a = start(LandDetailsSoilType.class, "T13010010001");
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_lr_st_land_details)));
        TableLayout table = a.findViewById(R.id.soil_type_main_table);
        // The row count after the automatic fetch is the baseline that the second fetch must
        // match.
        int rows = table.getChildCount();
        a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).performClick();
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_lr_st_land_details)));
        assertEquals(rows, table.getChildCount());
        ((CheckBox) a.findViewById(R.id.black_soil_checkbox)).setChecked(true);
        // With the black box ticked, the last row's cell 6 must carry the same text as its cell 2,
        // even after the table was rebuilt by Get.
        TableRow last = (TableRow) table.getChildAt(rows - 1);
        assertEquals(((TextView) last.getChildAt(2)).getText().toString(), ((TextView) last.getChildAt(6)).getText().toString());
    }
}
