/*
 * Covers the farmer details screen for two stored farmers. The editable farmer's form is filled
 * and submitted twice, first with the back-end down and then online. The saved server row is then
 * checked, and the intent the screen started is carried into the documents screen. The frozen
 * farmer is shown read-only, with a notice. Each test goes through start(), which stores the login
 * prefs, the chosen PPB and the masters before the screen is built.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FarmerDetailsTest extends CropSurveyTest {

    @Test
    public void savesTheFarmersBasicDetailsThenAsksForTheDocuments() {
        FarmerDetails a = start(FarmerDetails.class, "T13010010001");
        // The hidden layout only becomes visible after the farmer's data has loaded, so the name
        // and IFSC are read after this wait.
        await(() -> shown(a.findViewById(R.id.hide_linear_layout_crop_survey_farmer_details)));
        assertEquals("Ravi Kumar", ((TextView) a.findViewById(R.id.crop_farmer_name_txt)).getText().toString());
        assertEquals("SBIN0000101", ((TextView) a.findViewById(R.id.crop_bank_ifsc_code_txt)).getText().toString());
        ((EditText) a.findViewById(R.id.crop_farmer_name_in_aadhaar_edt)).setText("RAVI KUMAR");
        a.findViewById(R.id.radio_btn_crop_gender_female).performClick();
        ((CheckBox) a.findViewById(R.id.if_dharani_aadhaar_correct_chk)).setChecked(true);
        ((EditText) a.findViewById(R.id.crop_account_no_edt)).setText("1234567890");
        ((Spinner) a.findViewById(R.id.social_status_crop_colonies_spin)).setSelection(3);
        ((Spinner) a.findViewById(R.id.land_details_edu_qualification_spin)).setSelection(4);
        // One looper round lets the spinners' selection callbacks run before the first submit.
        await(() -> true);
        // The offline submit should only produce the network toast. The form keeps its inputs, so
        // the same button is simply pressed again online.
        offline(() -> {
            a.findViewById(R.id.submit_farmer_details_btn).performClick();
            await(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
        });
        a.findViewById(R.id.submit_farmer_details_btn).performClick();
        // A successful save shows up as the documents screen being started, together with the
        // success toast.
        await(() -> UploadFarmerAdhaar.equals(next(a)));
        assertEquals("Farmer Details Updated Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> f = farmer("T13010010001");
        // The form sets the Aadhaar name, gender "2" from the female radio, the account number,
        // the caste and the education. The other joined fields are the values the screen loaded
        // for this farmer.
        assertEquals("RAVI KUMAR|2|234567890124|05/08/1980|1|101|1234567890|3|4",
                String.join("|", f.get("FarmerName_Aadhaar"), f.get("Gender"), f.get("AadhaarNo"), f.get("DOB"), f.get("BankCode"),
                        f.get("BranchCode"), f.get("AccountNo"), f.get("CasteCode"), f.get("Edu_Code")));
        // What the save does not send keeps its value, so the documents screen reads the farmer again.
        assertEquals("", f.get("AadhaarNo_RabiDBT"));
        // The documents screen is built from the intent that FarmerDetails actually started, so it
        // gets exactly the extras that screen passed.
        UploadFarmerAadhaarDocs docs = Robolectric.buildActivity(UploadFarmerAadhaarDocs.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> shown(docs.findViewById(R.id.hide_card_view_farmer_details_upload_docs)));
    }

    @Test
    public void aFrozenFarmerIsShownForViewOnly() {
        FarmerDetails a = start(FarmerDetails.class, "T13010010004");
        await(() -> shown(a.findViewById(R.id.hide_linear_layout_crop_survey_farmer_details)));
        // This PPB's record is expected to load as frozen, and the notice repeats the PPB number
        // in its text.
        assertEquals("This PPB No.: T13010010004 data is freezed, data is for view only",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(a.findViewById(R.id.submit_farmer_details_btn).isEnabled());
        // Saved values still load for viewing, as the checked female radio shows, even though
        // submit is disabled.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.radio_btn_crop_gender_female)).isChecked());
    }

    /**
     * This class name is compared with next(a) to detect the hand-off to the documents screen.
     */
    private static final String UploadFarmerAdhaar = UploadFarmerAadhaarDocs.class.getName();
}
