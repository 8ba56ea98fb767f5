/*
 * Runs the crop info screen's yes/no answers through to the server for two farmers. Answering no
 * to crop data sets every season's answer to no; the save restarts the screen and stores the
 * answers in the farmer's row. A screen opened again afterwards shows the saved answers locked and
 * still leads to the misc details tab.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropInfoTest extends CropSurveyTest {

    @Test
    public void noCropDataAnswersEverySeasonNoAndIsSavedThenShownLocked() {
        CropInfo a = start(CropInfo.class, "T13010010001");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.radio_btn_crop_data_no).performClick();
        // Picking no for crop data also checks each season's no button; summer 2019 is the one
        // checked here.
        assertTrue(((RadioButton) a.findViewById(R.id.radio_btn_summer_2019_crop_data_no)).isChecked());
        a.findViewById(R.id.submit_crop_info_btn).performClick();
        // After a save the screen starts itself again, which marks that the save is done.
        await(() -> CropInfo.class.getName().equals(next(a)));
        Map<String, String> f = farmer("T13010010001");
        // Every no is stored as 0, in the farmer's NoCropData and in each of the four freeze
        // columns.
        assertEquals("0|0|0|0|0", String.join("|", f.get("NoCropData"), f.get("Freeze_Orchard1"), f.get("Freeze_Kharif"), f.get("Freeze_Rabi"), f.get("Freeze_Summer")));

        // A fresh screen built with no farmer given, to see how the saved answers come back.
        CropInfo b = Robolectric.buildActivity(CropInfo.class).setup().get();
        await(() -> !b.findViewById(R.id.submit_crop_info_btn).isEnabled());
        assertTrue(((RadioButton) b.findViewById(R.id.radio_btn_crop_data_no)).isChecked());
        // The answers are locked: submit is disabled and the orchards yes button cannot be picked.
        assertFalse(b.findViewById(R.id.radio_btn_orchards_data_yes).isEnabled());
        b.findViewById(R.id.misc_details_tab_btn).performClick();
        assertEquals(Misc1FarmMachinary.class.getName(), next(b));
    }

    @Test
    public void yesAfterNoSendsTheUnansweredSeasonsAsBlank() {
        CropInfo a = start(CropInfo.class, "T13010010002");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.radio_btn_crop_data_no).performClick();
        a.findViewById(R.id.radio_btn_crop_data_yes).performClick();
        // Only orchards is answered after switching to yes; kharif, rabi and summer stay
        // unanswered.
        a.findViewById(R.id.radio_btn_orchards_data_yes).performClick();
        a.findViewById(R.id.submit_crop_info_btn).performClick();
        await(() -> CropInfo.class.getName().equals(next(a)));
        Map<String, String> f = farmer("T13010010002");
        // Yes and the orchards answer are stored as 1, and the three unanswered seasons as empty
        // strings.
        assertEquals("1|1|||", String.join("|", f.get("NoCropData"), f.get("Freeze_Orchard1"), f.get("Freeze_Kharif"), f.get("Freeze_Rabi"), f.get("Freeze_Summer")));
    }
}
