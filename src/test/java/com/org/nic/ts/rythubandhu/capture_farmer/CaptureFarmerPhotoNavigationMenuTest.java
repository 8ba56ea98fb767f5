/*
 * Tests the farmer photo capture screen without a master sync. start() seeds the login preferences
 * and local masters, enter() picks a season and village and types the PPB digits, and takePhotos()
 * answers each of the three camera requests with a generated JPEG. The first test saves the photos
 * offline, checks the stored row, then shows that a second save for the same PPB number is
 * refused. The second checks the digit validation and that Get opens the crop details screen with
 * the chosen farmer in preferences. Native graphics mode makes Bitmap work on real pixels, so the
 * photos hold real JPEG data.
 */
package com.org.nic.ts.rythubandhu.capture_farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.GetCaptureFarmerBean;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ServerTest;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenuTest;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureFarmerPhotoNavigationMenuTest extends ServerTest {

    /**
     * Login's preferences, and the masters an earlier sync left (the screen fetches none while
     * every table holds rows): the villages as the server has them, one row in the others.
     */
    private static CaptureFarmerPhotoNavigationMenu start() {
        // Adds SyncValCropVariety = 1 to the shared login preferences before the screen is built.
        CropSownAreaKharif2019NavigationMenuTest.loggedIn().edit().putInt("SyncValCropVariety", 1).commit();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Copies every server village into the local village table, so the spinner lists exactly
        // the villages the server holds.
        for (Map<String, String> v : server.data.rows("villages")) {
            db.createVillageData(new Village(v.get("DistCode"), v.get("MandCode"), v.get("VillCode"), v.get("VillName"),
                    v.get("VillName_Tel"), v.get("ClusterCode"), v.get("ClusterName"), v.get("PPBNO_Prefix")));
        }
        for (String table : new String[]{"DISTRICT", "MANDAL", "ROLE_MST", "RelationMst", "GenderMst", "FinYearSeasonMst",
                "CropColoniesEducationMst", "CropColoniesCasteMst", "CropColoniesFarmPondMst", "CropColoniesCropMst",
                "CropColoniesInterCropMst", "CropColoniesMachineryMst", "CropColoniesMarketMst"}) {
            // DEFAULT VALUES inserts a row whose columns all take their defaults, which leaves
            // each table non-empty without real content.
            db.getWritableDatabase().execSQL("INSERT INTO " + table + " DEFAULT VALUES");
        }
        return Robolectric.buildActivity(CaptureFarmerPhotoNavigationMenu.class).setup().get();
    }

    private static void enter(Activity a, String digits) {
        ((Spinner) a.findViewById(R.id.fisal_year_season_update_spin)).setSelection(1);
        ((Spinner) a.findViewById(R.id.village_update_spin)).setSelection(1);
        // Idling runs the selection listeners before the digits are typed, so the village's prefix
        // is in place when a button is pressed.
        shadowOf(a.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.ppb_no_update_bank_details_edt)).setText(digits);
    }

    /** Each photo button's camera answered with a picture the test writes where the camera was told to. */
    private static void takePhotos(Activity a) throws Exception {
        int[] buttons = {R.id.pic_beneficiary_with_field_btn1, R.id.pic_beneficiary_with_field_btn2, R.id.pic_beneficiary_with_field_btn3};
        // Buttons 1 to 3 must start the camera with request codes 1 to 3 in that order; the
        // assertions below fail on any other pairing.
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            assertEquals(i + 1, camera.requestCode);
            File picture = new File(a.getCacheDir(), "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The screen names a content URI in EXTRA_OUTPUT. Registering the JPEG's stream under
            // that URI lets the screen read the picture back as if the camera had written it
            // there.
            Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            shadowOf(a.getContentResolver()).registerInputStream(output, new FileInputStream(picture));
            // RESULT_OK with an empty intent matches a camera that wrote to the output URI and
            // returned no data of its own.
            shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        }
    }

    @Test
    public void savesTheThreePhotosOfflineOncePerPPBNumber() throws Exception {
        CaptureFarmerPhotoNavigationMenu a = start();
        enter(a, "0123");
        a.findViewById(R.id.radio_btn_offline).performClick();
        takePhotos(a);
        a.findViewById(R.id.save_farmer_captured_photos_btn).performClick();

        DatabaseHelper db = new DatabaseHelper(a);
        // Village 1's prefix T1301001 joined to 0123 gives T13010010123; exactly one local row
        // holds that number.
        assertEquals(1, db.getTableDataCount(1, "T13010010123"));
        GetCaptureFarmerBean saved = db.getAllCaptureFarmerData().get(0);
        assertEquals("2021", saved.getFinYear());
        assertEquals("1301001", saved.getVillCode());
        assertEquals("1301", saved.getUpdatedBy());
        assertTrue(saved.getDateTime().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // All three slots received the same 800x600 green image, so their differing lengths come
        // from how the screen stores each slot, with photo1 the longest.
        assertTrue(saved.getPhoto1().length() > saved.getPhoto2().length());
        assertTrue(saved.getPhoto2().length() > saved.getPhoto3().length());
        // After saving, the screen starts itself again, ready for the next farmer.
        assertEquals(CaptureFarmerPhotoNavigationMenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The new instance uses the same database, so its duplicate check finds the row saved
        // above.
        CaptureFarmerPhotoNavigationMenu again = Robolectric.buildActivity(CaptureFarmerPhotoNavigationMenu.class).setup().get();
        enter(again, "0123");
        again.findViewById(R.id.radio_btn_offline).performClick();
        takePhotos(again);
        again.findViewById(R.id.save_farmer_captured_photos_btn).performClick();
        assertEquals("Already data for this PPB No. is saved locally", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused save adds no row, so the table still holds one.
        assertEquals(1, db.getTableDataCount(1));
    }

    @Test
    public void getChecksTheNumberThenOpensTheCropDetails() {
        CaptureFarmerPhotoNavigationMenu a = start();
        EditText digits = a.findViewById(R.id.ppb_no_update_bank_details_edt);
        // Three digits fail the length rule; the next attempt shows that a full four digits of
        // zeros fail too.
        enter(a, "012");
        assertTrue(digits.isShown() && a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).isShown());
        a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).performClick();
        assertEquals("Valid PPB number required (Last 4 digits)", digits.getError().toString());
        enter(a, "0000");
        a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).performClick();
        assertEquals("Valid PPB number required (Last 4 digits)", digits.getError().toString());

        enter(a, "0123");
        // Saving before any photo is taken stops at the alert for the first photo.
        a.findViewById(R.id.save_farmer_captured_photos_btn).performClick();
        assertEquals("Please take photo1 with farmer and field", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.findViewById(R.id.get_update_crop_survey_farmer_details_btn).performClick();
        assertEquals(CropSownAreaDetailsKharif2019.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The full PPB number, the season code and the village position reach the crop details
        // screen through preferences.
        assertEquals("T13010010123", Utility.getSharedPreferences(a).getString("ppbNoStr_cr_suv_sown_area_nav", ""));
        assertEquals("1", Utility.getSharedPreferences(a).getString("selectedSeasonCode", ""));
        assertEquals("1", Utility.getSharedPreferences(a).getString("selectedVillagePositionCropSurveySownArea_A", ""));
    }
}
