package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UploadFarmerAadhaarDocsTest extends CropSurveyTest {

    /** The camera answers each document with a photo file (its MaterialDialog cannot inflate here: see the report). */
    @Test
    public void uploadsTheAadhaarAndConsentPhotos() throws Exception {
        UploadFarmerAadhaarDocs a = start(UploadFarmerAadhaarDocs.class, "T13010010002");
        await(() -> shown(a.findViewById(R.id.hide_card_view_farmer_details_upload_docs)));
        a.findViewById(R.id.save_farmer_upload_docs_btn).performClick();
        assertEquals("Upload Farmer Aadhaar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        for (int[] doc : new int[][] {{2, R.id.pic_aadhar_doc_imageview}, {3, R.id.pic_aadhaar_concern_imageview}}) {
            try (FileOutputStream out = new FileOutputStream(Utility.filepath)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            a.onActivityResult(doc[0], Activity.RESULT_OK, null);
            await(() -> ((ImageView) a.findViewById(doc[1])).getDrawable() != null);
        }
        a.findViewById(R.id.save_farmer_upload_docs_btn).performClick();
        await(() -> CropSurveyNavigationMenu.class.getName().equals(next(a)));
        Map<String, String> f = farmer("T13010010002");
        assertTrue(f.get("Aadhaar_Content").length() > 100 && f.get("Aadhaar_Concern_Content").length() > 100);
        assertEquals("345678901238", f.get("AadhaarFileName"));
    }
}
