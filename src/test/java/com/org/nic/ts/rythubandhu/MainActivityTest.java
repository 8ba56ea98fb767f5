/*
 * Tests the start screen: the server's notification banner, the forced-update alert shown in its
 * place, and the menu panel with its claim form, APK update and login buttons. tap and press are
 * shared helpers, and the module selection test uses press. Both idle the main looper after
 * clicking, so work posted by the click, such as a dialog listener, has run before the test checks
 * its results.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /** Clicks the visible view showing this text, as a user taps a button by its label. */
    static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text containing the label, ignoring case. Requiring exactly
        // one match, with the label as message, makes an ambiguous or missing label fail instead
        // of clicking some other view.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a dialog's button (its listener runs through the main looper). */
    static void press(AlertDialog alert, int which) {
        alert.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsTheServersNotification() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView banner = activity.findViewById(R.id.scrolling_text);
        waitUntil(() -> banner.getText().length() > 0);
        assertEquals(server.data.props.getProperty("Notification"), banner.getText().toString());
    }

    @Test
    public void anOlderVersionGetsThePlayStoreAlertInsteadOfTheBanner() {
        String current = server.data.props.getProperty("CurrentVersion");
        // A server version above the app's triggers the update alert; finally restores it for
        // later tests.
        server.data.props.setProperty("CurrentVersion", "99.0");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The progress dialog is the latest dialog until the reply arrives, so the wait moves
            // past it to the alert.
            waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(server.data.props.getProperty("UpdateMsg"), shadowOf(alert).getMessage().toString());
            // While the update alert is shown, the banner's container is hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.rel_scrolling_text).getVisibility());
            press(alert, DialogInterface.BUTTON_POSITIVE);
            Intent store = shadowOf(activity).getNextStartedActivity();
            // The positive button starts a store intent whose data ends with this app's package
            // id.
            assertTrue(store.getDataString().endsWith("details?id=" + activity.getPackageName()));
        } finally {
            server.data.props.setProperty("CurrentVersion", current);
        }
    }

    /** Menu panel, claim form (saved, then opened), APK update and login, in the order a user finds them. */
    @Test
    public void menuClaimFormUpdateAndLogin() {
        // as on a device, public Downloads is a folder of the external storage, and it exists
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Downloads is created first because the claim form is written into it. File.length
        // returns 0 for a missing file, so the check below proves the PDF was written with
        // content.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = activity.findViewById(R.id.hide_lnly_menu);
        tap(activity, "Menu");
        assertEquals(View.VISIBLE, menu.getVisibility());

        tap(activity, "Claim Form");
        File pdf = new File(downloads, "claim_form.pdf");
        assertTrue(pdf.length() > 0);
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File saved in downloads with name \"claim_form.pdf\"", shadowOf(saved).getMessage().toString());
        press(saved, DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer gets a content URI under the app's ".imageprovider" authority, pointing at
        // the PDF in Download.
        assertEquals(activity.getPackageName() + ".imageprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/Download/claim_form.pdf"));

        tap(activity, "Update App");
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Update App queues exactly one DownloadManager request, whose URI ends with
        // RythuBandhu.apk and whose destination is that name in the same Downloads folder.
        assertEquals(1, shadowOf(dm).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        assertTrue(request.getUri().toString().endsWith("/RythuBandhu.apk"));
        assertEquals(new File(downloads, "RythuBandhu.apk").getPath(), request.getDestination().getPath());

        tap(activity, "Menu");
        // A second Menu tap hides the panel again, so the button toggles it.
        assertEquals(View.GONE, menu.getVisibility());

        tap(activity, "Login");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Login starts LoginActivity and finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
