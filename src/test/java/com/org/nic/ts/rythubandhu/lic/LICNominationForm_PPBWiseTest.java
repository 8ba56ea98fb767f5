/*
 * Covers the PPB-wise nomination form started directly with no intent, where the village spinner
 * fixes the PPB prefix and fetch completes the number from its last 4 digits. The single test
 * stores a nomination for farmer 0004, checks the age worked out from a typed birth date, then
 * marks farmer 0005 ineligible and fetches the farmer again to see the stored reason shown.
 */
package com.org.nic.ts.rythubandhu.lic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.LicTest;
import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LICNominationForm_PPBWiseTest extends LicTest {

    static void select(LICNominationForm_PPBWise form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    /** Village 1's PPB number with these last 4 digits, fetched for policy year 2020. */
    static void fetch(LICNominationForm_PPBWise form, String serial) {
        type(form, R.id.lic_ppbno_edt, serial);
        // Only sends the request; callers wait on the screen for the reply.
        form.getPPBLICDetails(null); // the Get Details button's android:onClick
    }

    @Test
    public void startedDirectlyItFetchesByVillagePrefixStoresANominationAndShowsAnIneligibleFarmersReason() {
        login("aeo1301");
        home();
        LICNominationForm_PPBWise form = create(LICNominationForm_PPBWise.class, null);
        select(form, R.id.lic_village_spin, 1);
        // Village 1 gives the prefix T1301001, so "0004" becomes T13010010004.
        assertEquals("T1301001", text(form, R.id.lic_ppb_no_prefix));
        fetch(form, "0004");
        waitUntil(() -> text(form, R.id.lic_ppb_no_txt).equals("T13010010004"));
        // The fetched birth date 20/08/1980 gives 39 on the enrolment date 14/08/2020, since the
        // birthday comes after it.
        assertEquals("20/08/1980 39", text(form, R.id.lic_dob_edt) + " " + text(form, R.id.lic_age_txt));
        type(form, R.id.lic_dob_edt, "10/08/1980"); // a typed date: the age on the enrolment date, 14/08/2020
        // 10/08/1980 has its birthday by 14/08, so the age rises to 40.
        assertEquals("40", text(form, R.id.lic_age_txt));
        type(form, R.id.lic_dob_edt, "20/08/1980");
        assertEquals("39", text(form, R.id.lic_age_txt));
        type(form, R.id.lic_farmer_last_name_edt, "Raju");
        type(form, R.id.lic_farmer_fathers_last_name_edt, "Somaiah");
        type(form, R.id.lic_nominee_name_edt, "S Lakshmi");
        select(form, R.id.lic_relationship_nominee_spin, 2);
        type(form, R.id.lic_nominee_age_edt, "60");
        type(form, R.id.lic_farmer_nominee_aaddhar_no_first_edt, "3456");
        type(form, R.id.lic_farmer_nominee_aaddhar_no_second_edt, "7890");
        type(form, R.id.lic_farmer_nominee_aaddhar_no_third_edt, "1238");
        type(form, R.id.lic_nominee_mob_no_edt, "9848144444");
        form.findViewById(R.id.checkbox_lic_address_same_nominee).performClick();
        form.updateLicSchemeDetails(null); // the Submit button's android:onClick
        // the reply handled: the server has made and filled the row
        waitUntil(() -> "LIC Nomination Details Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> n = row("lic_nominations", "2020", "T13010010004");
        // AadharhasFName is stored as False, and the relation code equals the spinner position 2.
        assertEquals("Y S Lakshmi 2 20/08/1980 False", n.get("UpdatedSt") + " " + n.get("NomineeName") + " "
                + n.get("RelationCode") + " " + n.get("DOB") + " " + n.get("AadharhasFName"));

        // Not eligible: the reason is stored and the form stays; fetched again, the farmer shows it.
        fetch(form, "0005");
        waitUntil(() -> text(form, R.id.lic_ppb_no_txt).equals("T13010010005"));
        form.findViewById(R.id.radio_btn_lic_farmer_eligible_no).performClick();
        // Reason position 1 is stored as code 1, unlike the other forms where position 5 gives
        // code 7.
        select(form, R.id.reason_farmer_eligible_lic_spin, 1);
        form.updateLicSchemeDetails(null);
        waitUntil(() -> "Ineligibility Details Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("IE 1", row("lic_nominations", "2020", "T13010010005").get("UpdatedSt") + " "
                + row("lic_nominations", "2020", "T13010010005").get("IE_ReasonCode"));
        fetch(form, "0005");
        // A refetched ineligible farmer shows the stored reason's text in the error line.
        waitUntil(() -> text(form, R.id.lic_data_error_txt).equals("Ineligible Reason/Remarks : Age above 59 years"));
    }
}
