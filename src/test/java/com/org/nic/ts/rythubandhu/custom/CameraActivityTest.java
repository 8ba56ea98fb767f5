/*
 * Robolectric test of CameraActivity. Starting the activity launches an image capture whose output
 * is CameraActivity.destination. When a 640×480 JPEG is written there and an OK result is
 * delivered, the activity finishes with RESULT_OK and a "result_ok" extra. It also leaves a
 * 320×240 bitmap in Utility.applntBitmap and an empty Efficient/Images directory beside the
 * destination.
 */
package com.org.nic.ts.rythubandhu.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.org.nic.ts.rythubandhu.ServerTest.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void capturedPhotoIsScaledTo320By240AndTheResultIsOk() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The capture is started during setup, before the test does anything, so it is already
        // queued as the next started activity.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Uri.fromFile(CameraActivity.destination), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // Stands in for the camera app by writing a 640×480 picture to the file named in
        // EXTRA_OUTPUT.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", CameraActivity.destination);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The photo is handled off the test's thread, so the test waits for the activity to finish
        // before reading its result.
        waitUntil(camera::isFinishing);
        ShadowActivity shadow = shadowOf(camera);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("result_ok", shadow.getResultIntent().getStringExtra("result"));
        // 640×480 is scaled to 320×240, half of each side.
        assertEquals(320 + "x" + 240, Utility.applntBitmap.getWidth() + "x" + Utility.applntBitmap.getHeight());
        File images = new File(CameraActivity.destination.getParentFile(), "Efficient/Images");
        // The Images directory must exist but be empty after processing.
        assertTrue(images.isDirectory() && images.list().length == 0);
    }
}
