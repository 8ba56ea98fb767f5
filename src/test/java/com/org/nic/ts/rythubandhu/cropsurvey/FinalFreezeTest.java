/*
 * Freezes a farmer's basic details from the final freeze screen. The test checks that the server's
 * St_BasicData becomes "true" and that the screen restarts itself. A fresh instance then rolls the
 * freeze back, clearing the flag, and follows the crop info tab.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.org.nic.ts.rythubandhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinalFreezeTest extends CropSurveyTest {

    @Test
    public void freezesTheFarmersBasicDetailsAndRollsThemBack() {
        FinalFreeze a = start(FinalFreeze.class, "T13010010003");
        // The freeze button is used only once the latest dialog has gone, which marks the end of
        // the initial load.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.freeze_farmer_details_crop_details_btn).performClick();
        await(() -> FinalFreeze.class.getName().equals(next(a)));
        assertEquals("Freezed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("true", farmer("T13010010003").get("St_BasicData"));

        FinalFreeze b = Robolectric.buildActivity(FinalFreeze.class).setup().get();
        // In the reloaded screen the basic-details freeze is disabled while the land freeze stays
        // enabled, so each section's freeze is tracked on its own.
        await(() -> !b.findViewById(R.id.freeze_farmer_details_crop_details_btn).isEnabled());
        assertTrue(b.findViewById(R.id.freeze_land_details_crop_details_btn).isEnabled());
        b.findViewById(R.id.rollback_farmer_details_crop_details_btn).performClick();
        // a's restart is still the screen started last: b is done once it has replaced itself
        await(b::isFinishing);
        assertEquals(FinalFreeze.class.getName(), next(b));
        // Rolling back leaves St_BasicData as an empty string, not "false".
        assertEquals("", farmer("T13010010003").get("St_BasicData"));
        b.findViewById(R.id.crop_info_tab_btn).performClick();
        assertEquals(CropInfo.class.getName(), next(b));
    }
}
