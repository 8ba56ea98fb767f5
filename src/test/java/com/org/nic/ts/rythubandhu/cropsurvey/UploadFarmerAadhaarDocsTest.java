/*
 * Robolectric test of the upload of a farmer's Aadhaar and consent documents. It first presses
 * save with no documents and expects an upload prompt. It then feeds each document button a camera
 * photo written to Utility.filepath, and checks that pressing save again sends the farmer on to
 * the navigation menu. Finally it reads the farmer record on the fake server, which must hold both
 * photo contents and the Aadhaar file name.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UploadFarmerAadhaarDocsTest extends CropSurveyTest {

    /** Each document's button offers Gallery/Camera/Remove; the camera answers with a photo file. */
    @Test
    public void uploadsTheAadhaarAndConsentPhotos() throws Exception {
        UploadFarmerAadhaarDocs a = start(UploadFarmerAadhaarDocs.class, "T13010010002");
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_details_upload_docs)));
        // Saving before any document is attached must stop at a prompt, checked by the alert's
        // message.
        a.findViewById(R.id.save_farmer_upload_docs_btn).performClick();
        assertEquals("Upload Farmer Aadhaar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        for (int[] doc : new int[][] {{R.id.get_aadhar_pdf_document_btn, R.id.pic_aadhar_doc_imageview},
                {R.id.get_aadhar_concern_doc_pdf_document_btn, R.id.pic_aadhaar_concern_imageview}}) {
            a.findViewById(doc[0]).performClick();
            MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The menu's items are bound by its RecyclerView asynchronously. Item 1 is Camera in
            // the Gallery, Camera, Remove order, so the test waits until that holder exists before
            // clicking it.
            await(() -> menu.getRecyclerView().findViewHolderForAdapterPosition(1) != null);
            menu.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent camera = shadowOf(a).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // Writes a 40×30 PNG to the file the screen reads back before the OK result is
            // delivered, since the camera intent carries no data here.
            try (FileOutputStream out = new FileOutputStream(Utility.filepath)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
            // The image view gets a drawable only once the screen has decoded the photo, so the
            // loop waits for it before the next document.
            await(() -> ((ImageView) a.findViewById(doc[1])).getDrawable() != null);
        }
        a.findViewById(R.id.save_farmer_upload_docs_btn).performClick();
        await(() -> CropSurveyNavigationMenu.class.getName().equals(next(a)));
        Map<String, String> f = farmer("T13010010002");
        // More than 100 characters shows each photo's encoded content reached the server, not an
        // empty field.
        assertTrue(f.get("Aadhaar_Content").length() > 100 && f.get("Aadhaar_Concern_Content").length() > 100);
        assertEquals("345678901238", f.get("AadhaarFileName"));
    }
}
