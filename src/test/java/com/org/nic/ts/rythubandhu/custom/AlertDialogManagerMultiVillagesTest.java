/*
 * Robolectric test that AlertDialogManagerMultiVillages shows an alert with the given title and
 * message on a plain activity. It also checks that the positive button closes the alert.
 */
package com.org.nic.ts.rythubandhu.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerMultiVillagesTest {

    @Test
    public void showsTitleMessageAndAnOkButtonThatCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AlertDialogManagerMultiVillages().showAlertDialog(host, "Villages", "Select the villages of your cluster", false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Villages", shadowOf(dialog).getTitle().toString());
        assertEquals("Select the villages of your cluster", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so it has to be run before isShowing can
        // turn false.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
