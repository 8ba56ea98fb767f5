/*
 * Covers the single-farmer LIC nomination form, opened the way the nomination list's row link
 * opens it. openFromList builds the list with LIC_Nomination_Form_NTest.list, taps row 0's link
 * and waits for the farmer's details. The first test submits a nomination and reopens the form to
 * see it come back. The second stores an ineligibility, then uses the form's own search and checks
 * the age worked out from a typed date of birth.
 */
package com.org.nic.ts.rythubandhu.lic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.LicTest;
import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The xlarge qualifier makes Robolectric load the resources for extra large screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class LICNominationFormTest extends LicTest {

    /** The single-farmer form as the nomination list's row link opens it, once the farmer is fetched. */
    static LICNominationForm openFromList() {
        LIC_Nomination_Form_N list = LIC_Nomination_Form_NTest.list();
        LIC_Nomination_Form_NTest.row(list, 0).findViewById(R.id.lic_nominee_details_eligible_txt).performClick();
        LICNominationForm form = start(list, LICNominationForm.class);
        // The farmer is fetched after the form is built, so its PPB text stays empty until the
        // reply is shown.
        waitUntil(() -> text(form, R.id.lic_ppb_no_txt).length() > 0);
        return form;
    }

    static void select(LICNominationForm form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void submittingStoresTheNominationAndARefetchShowsIt() {
        LICNominationForm form = openFromList();
        assertEquals("T13010010001", text(form, R.id.lic_ppb_no_farmer_header_txt));
        // The age 51 comes from the server with the farmer, not from a typed date.
        assertEquals("51", text(form, R.id.lic_age_txt));
        // Not nominated yet: the last names only show in the titles and are typed again.
        assertEquals("Farmer Last Name (As Per Aadhaar):Ramaiah", text(form, R.id.lic_farmer_last_name_title_txt));
        assertEquals("", text(form, R.id.lic_farmer_last_name_edt));
        type(form, R.id.lic_farmer_last_name_edt, "Ramaiah");
        type(form, R.id.lic_farmer_fathers_last_name_edt, "Venkaiah");
        type(form, R.id.lic_dob_edt, "20/08/1975");
        type(form, R.id.lic_nominee_name_edt, "K Ramulu");
        select(form, R.id.lic_relationship_nominee_spin, 4);
        type(form, R.id.lic_nominee_age_edt, "25");
        // The nominee's Aadhaar is typed in three boxes of 4 digits and stored joined, as
        // 345678901229.
        type(form, R.id.lic_farmer_nominee_aaddhar_no_first_edt, "3456");
        type(form, R.id.lic_farmer_nominee_aaddhar_no_second_edt, "7890");
        type(form, R.id.lic_farmer_nominee_aaddhar_no_third_edt, "1229");
        type(form, R.id.lic_nominee_mob_no_edt, "9848111111");
        form.findViewById(R.id.checkbox_lic_address_same_nominee).performClick();
        form.updateLicSchemeDetails(null); // the Submit button's android:onClick
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("LIC Nomination Details Submitted Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> n = row("lic_nominations", "2021", "T13010010001");
        // UpdatedSt Y marks a nomination and ChkSameAddr Y follows the ticked same-address box,
        // while CasteCode 3 is not typed and comes with the farmer.
        assertEquals("Y K Ramulu 4 345678901229 Y 20/08/1975 3", n.get("UpdatedSt") + " " + n.get("NomineeName") + " "
                + n.get("RelationCode") + " " + n.get("N_AadharId") + " " + n.get("ChkSameAddr") + " " + n.get("DOB") + " " + n.get("CasteCode"));
        start(form, LIC_Nomination_Form_N.class);
        // The row link again (the farmer is still the one handed over): the form shows the nomination.
        LICNominationForm again = create(LICNominationForm.class, null);
        waitUntil(() -> text(again, R.id.lic_nominee_name_edt).equals("K Ramulu"));
        assertEquals("Ramaiah", text(again, R.id.lic_farmer_last_name_edt));
    }

    @Test
    public void notEligibleStoresTheRemarkOwnSearchChecksAndTypedBirthDateGivesTheAgeAtEnrolment() {
        LICNominationForm form = openFromList();
        form.findViewById(R.id.radio_btn_lic_farmer_eligible_no).performClick();
        form.updateLicSchemeDetails(null);
        assertEquals("Select Reason.", alert());
        // Reason position 5 is stored as code 7 below and is one that needs remarks.
        select(form, R.id.reason_farmer_eligible_lic_spin, 5);
        form.updateLicSchemeDetails(null);
        assertEquals("Remarks Required.", alert());
        type(form, R.id.lic_farmer_eligible_remarks_edt, "Migrated to town");
        form.updateLicSchemeDetails(null);
        // Stored for the farmer handed over by the list (the search box is empty); the form stays for another search.
        waitUntil(() -> "Ineligibility Details Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> n = row("lic_nominations", "2021", "T13010010001");
        // UpdatedSt IE marks ineligibility, and IE_AadharId holds farmer 0001's Aadhaar though
        // none was typed.
        assertEquals("IE 7 Migrated to town 234567890107", n.get("UpdatedSt") + " " + n.get("IE_ReasonCode") + " " + n.get("IE_Remarks") + " " + n.get("IE_AadharId"));
        // Unlike a nomination, an ineligibility starts no other screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Own search: village, the PPB number's last 4 digits, an optional Aadhaar that must be the farmer's.
        select(form, R.id.lic_village_spin, 1);
        type(form, R.id.lic_ppbno_edt, "04");
        form.getPPBLICDetails(null); // the Get Details button's android:onClick
        // Two digits are refused on the field, before any request.
        assertEquals("Valid PPB number required (Last 4 digits)", ((EditText) form.findViewById(R.id.lic_ppbno_edt)).getError().toString());
        type(form, R.id.lic_ppbno_edt, "0004");
        type(form, R.id.lic_farmer_aaddhar_no_first_get_edt, "2345");
        type(form, R.id.lic_farmer_aaddhar_no_second_get_edt, "6789");
        // 234567890107 is farmer 0001's Aadhaar, so for farmer 0004 the server answers with a
        // mismatch.
        type(form, R.id.lic_farmer_aaddhar_no_third_get_edt, "0107");
        form.getPPBLICDetails(null);
        waitUntil(() -> text(form, R.id.lic_data_error_txt).equals("Aadhaar Number does not match with the PPB Number"));
        type(form, R.id.lic_farmer_aaddhar_no_third_get_edt, "0130");
        form.getPPBLICDetails(null);
        waitUntil(() -> text(form, R.id.lic_ppb_no_txt).equals("T13010010004"));

        // A typed date of birth: outside the policy's range it is refused, else the age is the age on 14/08/2021.
        type(form, R.id.lic_dob_edt, "01/01/1950");
        // The bounds lie 59 and 18 years back from 14/08/2021, and the refused date is cleared
        // from the field.
        assertEquals("Date Of Birth should be between14/08/1962  and 14/08/2003, both days inclusive)", alert());
        assertEquals("", text(form, R.id.lic_dob_edt));
        type(form, R.id.lic_dob_edt, "20/08/1980");
        // 2021 less 1980 is 41, less one because the birthday 20/08 falls after 14/08, giving 40.
        assertEquals("40", text(form, R.id.lic_age_txt));
    }
}
