/*
 * Exercises the LIC claim form through the helpers of LicTest. lookUp logs in as the AEO, opens
 * the form from the drawer, picks the policy year and searches a farmer, while dateOfDeath sets a
 * date through the picker dialog the form opens. The first test saves a claim and follows it to
 * the upload screen. The second walks the checks that refuse a submission, in the order the form
 * makes them, before a valid claim is stored.
 */
package com.org.nic.ts.rythubandhu.lic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.org.nic.ts.rythubandhu.LicTest;
import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LICClaimFormTest extends LicTest {

    /** The claim form from the AEO's drawer, a farmer looked up by PPB number for a year (spinner position 1 = 2019, 2 = 2020). */
    static LICClaimForm lookUp(String ppb, int year) {
        login("aeo1301");
        LICClaimForm form = open(home(), R.id.nav_lic_claim_form, LICClaimForm.class);
        select(form, R.id.lic_claim_fin_year_spin, year);
        type(form, R.id.lic_claim_ppbno_edt, ppb);
        // The handler is called straight with a null view, and the wait below ends only once the
        // reply has put the searched PPB number on screen.
        form.getLICFarmerClaimDetails(null); // the search button's android:onClick
        waitUntil(() -> text(form, R.id.lic_claim_farmer_ppb_no_txt).equals(ppb));
        return form;
    }

    static void select(LICClaimForm form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the date of death in the date picker the date button opens. */
    static void dateOfDeath(LICClaimForm form, int year, int month, int day) {
        form.datePickerOnclick(null); // the date button's android:onClick
        shadowOf(getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so July is passed as 6 and the form then shows
        // 01/07/2020.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback write the date to the button before the caller reads
        // it.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void savingTheClaimStoresItAndOpensTheDocumentUpload() {
        LICClaimForm form = lookUp("T13010010001", 2);
        // The nominee comes with the lookup, from the farmer's stored nomination.
        assertEquals("K Ramulu", text(form, R.id.lic_claim_nominee_name_txt));
        dateOfDeath(form, 2020, 7, 1);
        assertEquals("01/07/2020", text(form, R.id.date_of_death_of_member_btn));
        select(form, R.id.lic_claim_cause_of_death_spin, 2);
        type(form, R.id.lic_claim_place_of_death_edt, "Fields, Village 1");
        form.findViewById(R.id.lic_claim_declaration_checkbox).performClick();
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("Claim Details Submitted Successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> c = row("lic_claims", "2020", "T13010010001");
        // The mobile number is the nominee's and is not typed here; ClaimBy holds 1301, the id of
        // the logged-in AEO.
        assertEquals("01/07/2020 2 Fields, Village 1 9848111111 1301", c.get("DEATHDT") + " " + c.get("ReasonCode") + " "
                + c.get("PLACEOFDEATH") + " " + c.get("N_MobileNo") + " " + c.get("ClaimBy"));
        // The upload screen looks the farmer up by itself and shows the claim just stored.
        LICUploadDocuments upload = start(form, LICUploadDocuments.class);
        waitUntil(() -> text(upload, R.id.lic_claim_farmer_ppb_no_txt).equals("T13010010001"));
        // The upload screen writes the same date with dashes and has selected the year 2020 by
        // itself.
        assertEquals("01-07-2020 2020", text(upload, R.id.date_of_death_of_member_btn) + " "
                + ((Spinner) upload.findViewById(R.id.lic_claim_fin_year_spin)).getSelectedItem());
    }

    @Test
    public void searchChecksThenDateOfDeathWithinThePolicyNotAfterTodayAndOtherCauseNeedsText() {
        login("aeo1301");
        LICClaimForm form = open(home(), R.id.nav_lic_claim_form, LICClaimForm.class);
        select(form, R.id.lic_claim_fin_year_spin, 1);
        EditText search = form.findViewById(R.id.lic_claim_ppbno_edt);
        // With the Aadhaar radio chosen, this number is refused with a field error and no farmer
        // is fetched.
        form.findViewById(R.id.radio_btn_lic_claim_aadhaar_no).performClick();
        search.setText("234567890125");
        form.getLICFarmerClaimDetails(null);
        assertEquals("Invalid Aadhaar Number.", search.getError().toString());
        // Searching by LIC id "2019000003" finds farmer T13010010003, whose stored date of death
        // comes with the reply.
        form.findViewById(R.id.radio_btn_lic_claim_lic_id).performClick();
        search.setText("2019000003");
        form.getLICFarmerClaimDetails(null);
        waitUntil(() -> text(form, R.id.lic_claim_farmer_ppb_no_txt).equals("T13010010003"));
        // Policy 2019: 14/08/2018 to 13/08/2019; the server's today is 20/09/2021.
        assertEquals("10/03/2019", text(form, R.id.date_of_death_of_member_btn));
        form.findViewById(R.id.lic_claim_declaration_checkbox).performClick();
        // 01/01/2018 lies before the policy start 14/08/2018.
        dateOfDeath(form, 2018, 1, 1);
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        assertEquals("Date of Death Cannot be before policy start date(14/08/2018).", alert());
        // 21/09/2021 is after both today and the policy end, yet the message names today, so that
        // check is made before the end-date one.
        dateOfDeath(form, 2021, 9, 21);
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        assertEquals("Date of Death Cannot be After today's date(20/09/2021).", alert());
        // 01/01/2020 is after the policy end 13/08/2019 but not after today, so the end-date
        // message shows.
        dateOfDeath(form, 2020, 1, 1);
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        assertEquals("Date of Death Cannot be After policy end date(13/08/2019).", alert());
        dateOfDeath(form, 2019, 3, 12);
        // Cause position 5 needs the cause in words, in the other-cause field.
        select(form, R.id.lic_claim_cause_of_death_spin, 5);
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        assertEquals("Cause of Death Required", alert());
        type(form, R.id.lic_claim_other_death_cause_edt, "Heart attack");
        // This IFSC differs from the one accepted below only in its fifth character, which the
        // IFSC format fixes as 0.
        type(form, R.id.lic_claim_bank_ifsc_code_edt, "SBIN1000101");
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        assertEquals("Valid Bank IFSC Code Required", alert());
        type(form, R.id.lic_claim_bank_ifsc_code_edt, "SBIN0000102");
        form.findViewById(R.id.submit_claim_form_btn).performClick();
        // the reply handled: the server has stored the whole claim (its fields are written one by one)
        waitUntil(() -> "Claim Details Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> c = row("lic_claims", "2019", "T13010010003");
        // Here the stored ReasonCode equals the spinner position, 5, and the typed cause goes to
        // CAUSEOFDEATH.
        assertEquals("12/03/2019 5 Heart attack SBIN0000102", c.get("DEATHDT") + " " + c.get("ReasonCode") + " " + c.get("CAUSEOFDEATH") + " " + c.get("IFSCCode"));
    }
}
