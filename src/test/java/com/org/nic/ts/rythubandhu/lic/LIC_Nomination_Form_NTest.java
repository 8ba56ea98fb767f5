/*
 * Covers the LIC nomination list screen. list fetches Village 1's farmers in PPB serials 0001 to
 * 0005 for category position 1 and waits for the first row, and row reaches a row's view through
 * the RecyclerView. The tests check the verify flow with its confirm step, the visibility of the
 * range and list sections, an empty range, the bank master sync and the per-row edit dialog that
 * marks a farmer ineligible. LICNominationFormTest also uses list and row to open its form.
 */
package com.org.nic.ts.rythubandhu.lic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LicTest;
import com.org.nic.ts.rythubandhu.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The xlarge qualifier makes Robolectric load the resources for extra large screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class LIC_Nomination_Form_NTest extends LicTest {

    /** The nomination list of Village 1, PPB serials 0001-0005, "Priority 1" (renewals without LIC id), from the AEO's drawer. */
    static LIC_Nomination_Form_N list() {
        login("aeo1301");
        LIC_Nomination_Form_N form = open(home(), R.id.nav_lic_scheme, LIC_Nomination_Form_N.class);
        ((Spinner) form.findViewById(R.id.village_spin)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        type(form, R.id.update_bank_chk_from_ppbno_edt, "0001");
        type(form, R.id.update_bank_chk_to_ppbno_edt, "0005");
        ((Spinner) form.findViewById(R.id.nominee_type_spin)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        form.findViewById(R.id.submit_btn).performClick();
        // Rows exist only once the reply is shown and laid out, so a null row means not yet.
        waitUntil(() -> row(form, 0) != null);
        return form;
    }

    /** A view of the list's row at that position, null while it is not laid out. */
    static View row(LIC_Nomination_Form_N form, int position) {
        RecyclerView.ViewHolder h = ((RecyclerView) form.findViewById(R.id.update_bank_details_recyclerview))
                .findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position with no bound view, which
        // callers read as not there.
        return h == null ? null : h.itemView;
    }

    @Test
    public void tickedFarmersAreVerifiedAtTheServerAfterTwoTaps() {
        LIC_Nomination_Form_N form = list();
        // Only 2 of the 5 serials fall in this category.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.update_bank_details_recyclerview)).getAdapter().getItemCount());
        // The PPB number is the first line of the row's text.
        assertEquals("T13010010001", ((TextView) row(form, 0).findViewById(R.id.ppb_no_bup_txt)).getText().toString().split("\n")[0]);
        // Appointee of the minor nominee: name, relation, Aadhaar, status.
        assertEquals("B Narsimha\nFather\n456789012302\nNominated", ((TextView) row(form, 1).findViewById(R.id.amt_bup_txt)).getText().toString());
        View verify = form.findViewById(R.id.verify_lic_nominee_details_btn);
        verify.performClick();
        // With no row ticked the tap only alerts.
        assertEquals("Check at-least one farmer(record) to verify data.", alert());

        row(form, 0).findViewById(R.id.checkbox_farmer_dtls_chq_dist).performClick();
        verify.performClick();
        // The first tap with a tick only asks for a check; the second tap sends the records.
        assertEquals("Please check whether you have checked Correctly.\n Then click on submit once again.", alert());
        verify.performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("1 record(s) verified successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> n = row("lic_nominations", "2021", "T13010010001");
        // VerifiedBy holds the AEO's id, and the row also carries the farmer's date of birth and
        // Aadhaar.
        assertEquals("1301", n.get("VerifiedBy"));
        assertEquals("15/06/1970", n.get("DOB"));
        assertEquals("234567890107", n.get("AadharNo"));
        // The screen starts again on the same village and category.
        LIC_Nomination_Form_N again = start(form, LIC_Nomination_Form_N.class);
        // The restart keeps both spinner positions rather than going back to 0.
        assertEquals(1, ((Spinner) again.findViewById(R.id.village_spin)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.nominee_type_spin)).getSelectedItemPosition());
    }

    /** The PPB range shows once a village is chosen; the list stays hidden until it is fetched. */
    @Test
    public void choosingAVillageShowsTheRangeAndNotTheList() {
        login("aeo1301");
        LIC_Nomination_Form_N form = open(home(), R.id.nav_lic_scheme, LIC_Nomination_Form_N.class);
        View range = form.findViewById(R.id.hide_linear_layout_update_bank_chk_ppb_no_from_to);
        // Before a village is chosen the range section is GONE.
        assertEquals(View.GONE, range.getVisibility());
        ((Spinner) form.findViewById(R.id.village_spin)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, range.getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.hide_lnout_update_bank_details).getVisibility());
    }

    @Test
    public void aRangeWithNoFarmersHidesTheEarlierRows() {
        LIC_Nomination_Form_N form = list();
        type(form, R.id.update_bank_chk_from_ppbno_edt, "0003");
        form.findViewById(R.id.submit_btn).performClick();
        // The latest dialog closing marks the end of the request.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No farmers found for the selected category and PPB numbers",
                ((TextView) form.findViewById(R.id.error_msg_update_bank_details_txt)).getText().toString());
        // The rows from the first fetch are hidden along with their section.
        assertEquals(View.GONE, form.findViewById(R.id.hide_lnout_update_bank_details).getVisibility());
    }

    @Test
    public void syncBankMasterReloadsTheBanksThenTheBranches() {
        LIC_Nomination_Form_N form = list();
        DatabaseHelper db = new DatabaseHelper(form);
        form.syncBankBranchMasterClick(null); // the Sync Bank Master button's android:onClick
        // The wait ends only when the local branch table has as many rows as the server's branches
        // and the dialog is closed; by then the banks are loaded too, as the next check shows.
        waitUntil(() -> db.getTableCount("BankBranchMst") == server.data.rows("branches").size() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(server.data.rows("banks").size(), db.getTableCount("RBBankMst"));
    }

    @Test
    public void rowEditDialogNeedsAReasonAndRemarksForOthersThenMarksTheFarmerIneligible() {
        LIC_Nomination_Form_N form = list();
        // Row 1 is farmer 0002; its edit link opens a dialog for that farmer.
        row(form, 1).findViewById(R.id.edit_farmer_bank_details_edt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("T13010010002", ((TextView) dialog.findViewById(R.id.farmer_ppb_no_update_bank_details_txt)).getText().toString());
        View submit = dialog.findViewById(R.id.update_edited_farmer_bank_details_btn);
        submit.performClick();
        assertEquals("Select Reason.", alert());
        ((Spinner) dialog.findViewById(R.id.reason_farmer_eligible_lic_spin)).setSelection(5);
        shadowOf(getMainLooper()).idle();
        submit.performClick();
        assertEquals("Remarks Required.", alert());
        ((TextView) dialog.findViewById(R.id.lic_farmer_eligible_remarks_edt)).setText("Land sold in 2021");
        submit.performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, String> n = row("lic_nominations", "2021", "T13010010002");
        // IE_AadharId holds farmer 0002's Aadhaar, which is not typed in the dialog.
        assertEquals("IE 7 Land sold in 2021 234567890111", n.get("UpdatedSt") + " " + n.get("IE_ReasonCode") + " "
                + n.get("IE_Remarks") + " " + n.get("IE_AadharId"));
        // After the dialog the list screen starts itself again.
        assertEquals(LIC_Nomination_Form_N.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
