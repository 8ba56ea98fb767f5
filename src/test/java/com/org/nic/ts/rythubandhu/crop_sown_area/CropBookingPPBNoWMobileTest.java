/*
 * Runs the crop booking screen, a subclass of CropSownAreaDetailsKharif2019, through that screen's
 * test helpers. It checks that the screen hides the already-submitted list yet submits an edited
 * row the same way.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import static com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019Test.edit;
import static com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019Test.start;
import static com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019Test.stored;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropBookingPPBNoWMobileTest extends ServerTest {

    @Test
    public void submitsTheSownExtentsWithoutTheSubmittedList() {
        CropBookingPPBNoWMobile a = start(CropBookingPPBNoWMobile.class);
        assertEquals(View.GONE, a.findViewById(R.id.crop_sown_area_already_submitted_rv).getVisibility());

        // Row 1 (server id 502) gets Paddy, 1 acre 0 guntas, and sowing week position 3.
        edit(a, 1, "Paddy", "1", "0", 3);
        a.findViewById(R.id.submit_crop_sown_area_btn).performClick();
        // The week position is stored as MDate, so waiting for "3" waits for the server write to
        // land.
        waitUntil(() -> "3".equals(stored("502").get("MDate")));
        // The toast is read only after the progress dialog closes, so it is the final result
        // rather than an earlier message.
        waitUntil(() -> !a.progressDialog.isShowing());
        assertEquals("Crop sown area details submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("0", stored("502").get("CropSown_E_Guntas"));
    }
}
