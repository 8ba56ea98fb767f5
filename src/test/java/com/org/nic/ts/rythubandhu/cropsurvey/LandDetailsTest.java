/*
 * Tests the cultivation and irrigation land screen for one farmer. The first test presses Get
 * after the automatic fetch and expects the irrigation table to keep three rows. The second test
 * ticks a bore well, picks a farm pond and size, and runs into the acres validation twice before
 * saving. It then checks the farmer and land rows on the server. A new instance shows the saved
 * choices and freezes them, after which a third instance has submit disabled.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;

import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LandDetailsTest extends CropSurveyTest {

    /** Get after the automatic fetch shows each survey number once. */
    @Test
    public void fetchingAgainShowsEachSurveyNumberOnce() {
        LandDetailsCultivationAndIrrigation a = start(LandDetailsCultivationAndIrrigation.class, "T13010010001");
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_land_details)));
        a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).performClick();
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_land_details)));
        // Three children is the same count the table has straight after the first load, so Get
        // adds no duplicate rows.
        assertEquals(3, ((TableLayout) a.findViewById(R.id.my_main_irrigation_source_table)).getChildCount());
    }

    @Test
    public void savesIrrigationSourcesAndFarmPondThenFreezes() {
        LandDetailsCultivationAndIrrigation a = start(LandDetailsCultivationAndIrrigation.class, "T13010010001");
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_land_details)));
        assertEquals(3, ((TableLayout) a.findViewById(R.id.my_main_irrigation_source_table)).getChildCount());
        ((CheckBox) a.findViewById(R.id.bore_well_checkbox)).setChecked(true);
        a.findViewById(R.id.radio_btn_harvesting_structures_farm_pond).performClick();
        ((Spinner) a.findViewById(R.id.size_mts_farm_ponds_spin)).setSelection(2);
        // An emptied acres field is reported, not parsed
        ((EditText) a.findViewById(R.id.acres_sprinkler_edt)).setText("");
        a.findViewById(R.id.submit_crop_lr_ci_land_details_btn).performClick();
        // Submit is stopped by an alert naming the empty acres field, and nothing is saved until
        // that field holds a value.
        assertEquals("Enter Sprinkler acres", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) a.findViewById(R.id.acres_sprinkler_edt)).setText("1");
        ((Spinner) a.findViewById(R.id.sprinkler_years_spin)).setSelection(3);
        ((EditText) a.findViewById(R.id.acres_drip_edt)).setText("");
        // One looper round lets the years spinner's selection land before the next submit.
        await(() -> true);
        a.findViewById(R.id.submit_crop_lr_ci_land_details_btn).performClick();
        assertEquals("Enter Drip acres", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) a.findViewById(R.id.acres_drip_edt)).setText("0");
        a.findViewById(R.id.submit_crop_lr_ci_land_details_btn).performClick();
        await(() -> LandDetailsCultivationAndIrrigation.class.getName().equals(next(a)));
        assertEquals("Land Details Updated Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> f = farmer("T13010010001");
        // The radio gives Harvesting_Struct "Farm Ponds", and the sprinkler field's "1" becomes
        // MI_Sprinkler_E_Acres.
        assertEquals("Farm Ponds|2|3|1", String.join("|", f.get("Harvesting_Struct"), f.get("FarmPondSize"), f.get("YearsSP"), f.get("MI_Sprinkler_E_Acres")));
        assertEquals("2|10", server.data.rows("cs_land").get(0).get("BoreWell_E_Acres") + "|" + server.data.rows("cs_land").get(0).get("BoreWell_E_Guntas"));

        // The next read shows what was saved; freezing locks it
        LandDetailsCultivationAndIrrigation b = Robolectric.buildActivity(LandDetailsCultivationAndIrrigation.class).setup().get();
        await(() -> shown(b.findViewById(R.id.hide_card_view_farmer_land_details)));
        assertEquals(true, ((RadioButton) b.findViewById(R.id.radio_btn_harvesting_structures_farm_pond)).isChecked());
        assertEquals(2, ((Spinner) b.findViewById(R.id.size_mts_farm_ponds_spin)).getSelectedItemPosition());
        b.findViewById(R.id.freeze_crop_lr_ci_land_details_btn).performClick();
        // a's restart is still the screen started last: b is done once it has replaced itself
        await(b::isFinishing);
        assertEquals(LandDetailsCultivationAndIrrigation.class.getName(), next(b));
        // After the freeze the farmer's St_LandDtls reads "true".
        assertEquals("true", f.get("St_LandDtls"));
        LandDetailsCultivationAndIrrigation c = Robolectric.buildActivity(LandDetailsCultivationAndIrrigation.class).setup().get();
        await(() -> shown(c.findViewById(R.id.hide_card_view_farmer_land_details)));
        // A third instance loads the frozen land details with submit disabled.
        assertFalse(c.findViewById(R.id.submit_crop_lr_ci_land_details_btn).isEnabled());
    }
}
