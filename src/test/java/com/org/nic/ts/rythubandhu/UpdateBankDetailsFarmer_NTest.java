/*
 * Tests the bank details screen of the RB module on a tablet-sized configuration, from listing
 * farmers by type, village and PPB serial range through verifying and editing rows. fetch() fills
 * the filters and taps Fetch. edit() opens a row's edit dialog, and update() taps its Update
 * button and returns the alert. Both verify and update need a second tap after a reminder, and
 * each success finishes the screen and starts it again on the same filters. Assertions read the
 * server's farmer rows to see what was sent, and some tests seed masters locally and build the
 * screen directly.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The xlarge qualifier gives a tablet-sized screen, which the bank details form needs; the
 * navigation test, run without it, gets the phone refusal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class UpdateBankDetailsFarmer_NTest extends RbTest {

    private static String text(View v, int id) {
        return v.<TextView>findViewById(id).getText().toString();
    }

    /** List type and village by spinner position, then the from/to PPB serials and Submit. */
    private static RecyclerView fetch(UpdateBankDetailsFarmer_N screen, String from, String to) {
        // Type and village are picked by spinner position, so position 1 is the first entry the
        // adapters list after position 0.
        select(screen.findViewById(R.id.update_bank_type_spin), 1);
        select(screen.<Spinner>findViewById(R.id.update_bank_chk_village_spin), 1);
        assertTrue(screen.findViewById(R.id.update_bank_chk_from_ppbno_edt).isShown());
        // The screen shows the village's PPB prefix, "T1301001" for village 1, in front of the
        // four-digit serials typed below.
        assertEquals("T1301001", text(screen.getWindow().getDecorView(), R.id.update_bank_chk_from_ppb_no_start));
        screen.<EditText>findViewById(R.id.update_bank_chk_from_ppbno_edt).setText(from);
        screen.<EditText>findViewById(R.id.update_bank_chk_to_ppbno_edt).setText(to);
        screen.findViewById(R.id.update_bank_chk_fetch_details_btn).performClick();
        // The list is returned even when validation stops the fetch, so the range tests read the
        // field errors instead.
        return screen.findViewById(R.id.update_bank_details_recyclerview);
    }

    private static Dialog edit(RecyclerView list, int i) {
        row(list, i).findViewById(R.id.edit_farmer_bank_details_edt).performClick();
        // Idling lets the click's dialog be shown before the latest dialog is taken.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String update(Dialog editor) {
        editor.findViewById(R.id.update_edited_farmer_bank_details_btn).performClick();
        return alert();
    }

    @Test
    public void listByTypeVillageAndRangeThenVerifyARowAndEditAnother() {
        login("aeo1301");
        NavigationMenu nav = home();
        nav.onNavigationItemSelected(nav.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.nav_update_bank_details));
        // Two alerts appear in turn: the drawer's notice before the screen starts, then the
        // screen's own note once it opens.
        assertEquals("Bank details updated / verified  after July 27th 2021( 1.00 PM ) will be considered for next season as per norms", alert());
        press(AlertDialog.BUTTON_POSITIVE);
        UpdateBankDetailsFarmer_N screen = started(nav);
        assertEquals(screen.getString(R.string.note_bm_update_bank_details), alert());
        press(AlertDialog.BUTTON_POSITIVE);

        // Serials 0001 to 0010 inclusive give the ten rows awaited next.
        RecyclerView list = fetch(screen, "0001", "0010");
        await(() -> list.getAdapter().getItemCount() == 10 && list.isShown());
        // The PPB cell stacks the PPB number, district, mandal and village on separate lines.
        assertEquals("T13010010001\nDistrict 13\nMandal 1\nVillage 1", text(row(list, 0), R.id.ppb_no_bup_txt));
        // The third row, farmer 0003, is locked, so its verify control is disabled, as the range
        // test also checks for its checkbox and edit control.
        assertFalse(row(list, 2).findViewById(R.id.verify_farmer_bank_details_txt).isEnabled());

        // verify farmer 0001 as "Not Eligible": the first tap only reminds
        select(screen.findViewById(R.id.update_bank_chk_reason_spin), 1);
        row(list, 0).findViewById(R.id.verify_farmer_bank_details_txt).performClick();
        assertEquals("Please check whether you have selected \"Not Eligible\" remark for farmers (Verify bank details).\n "
                + "Then click on submit once again.", alert());
        row(list, 0).findViewById(R.id.verify_farmer_bank_details_txt).performClick();
        // Verifying finishes the screen; await idles the main looper so delayed posts run while it
        // waits.
        await(() -> screen.isFinishing());
        assertEquals("Bank details verified successfully", ShadowToast.getTextOfLatestToast());
        Map<String, String> farmer = server.data.find("farmers", "PPBNo", "T13010010001");
        // Reason position 1 is sent as remark "NE", with Status "Verified" and EditFlag "0".
        assertEquals("Verified NE 0", farmer.get("Status") + " " + farmer.get("Remarks") + " " + farmer.get("EditFlag"));

        // the screen restarts on the same type, village and range and shows the row verified
        UpdateBankDetailsFarmer_N again = started(screen);
        RecyclerView list2 = again.findViewById(R.id.update_bank_details_recyclerview);
        await(() -> list2.getAdapter().getItemCount() == 10 && list2.isShown());
        // The bank cell ends with the verification status after a line break.
        assertTrue(text(row(list2, 0), R.id.bank_name_bup_txt).endsWith("\nVerified"));

        // farmer 0002 has no account number: edit it
        Dialog editor = edit(list2, 1);
        // The dialog opens on the farmer's current bank and its IFSC code, taken from the local
        // bank and branch masters.
        assertEquals("Canara Bank CNRB0000301", editor.<Spinner>findViewById(R.id.searchable_bank_name_update_bank_details_spin)
                .getSelectedItem() + " " + text(editor.findViewById(android.R.id.content), R.id.bank_ifsc_code_update_bank_details_txt));
        editor.<EditText>findViewById(R.id.account_no_update_bank_details_edt).setText("12345678901");
        editor.findViewById(R.id.joint_account_farmer_update_bank_details_chk).performClick();
        editor.<EditText>findViewById(R.id.joint_account_case_farmer_update_bank_details_edt).setText("Wife 2");
        editor.findViewById(R.id.wrong_aadhar_farmer_update_bank_details_chk).performClick();
        // Another farmer's Aadhaar number, known to the server, is used as the corrected one; a
        // made-up 12-digit number is refused in the validation test.
        String aadhaar = server.data.find("farmers", "PPBNo", "T13010020005").get("AadharId");
        editor.<EditText>findViewById(R.id.wrong_aadhaar_case_farmer_update_bank_details_edt).setText(aadhaar);
        // As with verify, the first Update only reminds, and the next tap sends.
        assertEquals("Please check all entered are correct or not.\n Then click on Update once again.", update(editor));
        editor.findViewById(R.id.update_edited_farmer_bank_details_btn).performClick();
        await(() -> again.isFinishing());
        assertEquals("Bank details updated successfully", ShadowToast.getTextOfLatestToast());
        farmer = server.data.find("farmers", "PPBNo", "T13010010002");
        // The ticked joint account and Aadhaar correction boxes reach the server as "J" and "CA"
        // with the typed holder name and number; the mobile number is the one already in the
        // dialog.
        assertEquals("12345678901 3 301 9848000002 J Wife 2 CA " + aadhaar, farmer.get("AccountNo") + " " + farmer.get("BankCode") + " "
                + farmer.get("BranchCode") + " " + farmer.get("MobileNo") + " " + farmer.get("JointAcc") + " "
                + farmer.get("JointAcc_HolderName") + " " + farmer.get("IsAadharCorrection") + " " + farmer.get("CorrectedAadhar"));
        // The second success restarts the screen again, and the new account number now appears
        // between line breaks in the cheque cell.
        UpdateBankDetailsFarmer_N third = started(again);
        RecyclerView list3 = third.findViewById(R.id.update_bank_details_recyclerview);
        await(() -> list3.getAdapter().getItemCount() == 10 && list3.isShown());
        assertTrue(text(row(list3, 1), R.id.cheque_no_bup_txt).contains("\n12345678901\n"));
    }

    @Test
    public void rangeChecksLockedRowsAndVerifyingARowWithoutAccount() {
        login("aeo1301");
        masters();
        UpdateBankDetailsFarmer_N screen = Robolectric.buildActivity(UpdateBankDetailsFarmer_N.class).setup().get();
        EditText from = screen.findViewById(R.id.update_bank_chk_from_ppbno_edt);
        EditText to = screen.findViewById(R.id.update_bank_chk_to_ppbno_edt);
        // Each invalid range sets an error on its field and returns before any fetch.
        fetch(screen, "", "0010");
        assertEquals("from PPB number required!", from.getError().toString());
        // "12" is refused because the serial has to be exactly four digits.
        fetch(screen, "12", "0010");
        assertEquals("from PPB number should be 4 digits!(e.g 0010,0110)", from.getError().toString());
        fetch(screen, "0001", "");
        assertEquals("to PPB number required!", to.getError().toString());
        // A from-serial above the to-serial, 0010 against 0005, is reported on the from field.
        fetch(screen, "0010", "0005");
        assertEquals("Enter valid \"from PPB number\" less than \"to PPB number\" ", from.getError().toString());

        RecyclerView list = fetch(screen, "0001", "0010");
        await(() -> list.getAdapter().getItemCount() == 10 && list.isShown());
        View locked = row(list, 2);
        assertFalse(locked.findViewById(R.id.checkbox_farmer_dtls_chq_dist).isEnabled() || locked.findViewById(R.id.edit_farmer_bank_details_edt).isEnabled());
        // Farmer 0002 has no account number, so verifying asks for it through the edit dialog
        // first.
        row(list, 1).findViewById(R.id.verify_farmer_bank_details_txt).performClick();
        assertEquals("Enter farmer account number using edit option.", alert());

        // after Select all the rows still open in the edit dialog
        screen.findViewById(R.id.select_all_update_bank_btn).performClick();
        Dialog editor = edit(list, 1);
        assertTrue(editor.isShowing());
        assertEquals("FARMER 2", text(editor.findViewById(android.R.id.content), R.id.farmer_name_bank_passbook_update_bank_details_edt));
    }

    @Test
    public void editChecksAccountMobileNamesAndAadhaarAndAnOutdatedAppGoesToTheStore() {
        login("aeo1301");
        masters();
        UpdateBankDetailsFarmer_N screen = Robolectric.buildActivity(UpdateBankDetailsFarmer_N.class).setup().get();
        RecyclerView list = fetch(screen, "0001", "0010");
        await(() -> list.getAdapter().getItemCount() == 10 && list.isShown());
        Dialog editor = edit(list, 0);
        EditText account = editor.findViewById(R.id.account_no_update_bank_details_edt);
        EditText mobile = editor.findViewById(R.id.mobile_no_update_bank_details_edt);
        EditText name = editor.findViewById(R.id.farmer_name_bank_passbook_update_bank_details_edt);
        account.setText("1234");
        // The checks run in a fixed order, each stopping at the first failure: account length (the
        // four characters of "1234" are under eight), mobile number, name, joint holder, then
        // Aadhaar.
        assertEquals("Valid Account Number Required (Minimum 8 characters)", update(editor));
        account.setText("30000007919");
        mobile.setText("5848000001");
        // A ten-digit number starting with 5 is refused as invalid, while the five-digit "98480"
        // fails the length check below.
        assertEquals("Invalid phone/mobile number", update(editor));
        mobile.setText("98480");
        assertEquals("Please enter phone/mobile number not less than 10 digits", update(editor));
        mobile.setText("9848000001");
        name.setText("AB");
        assertEquals("Enter valid Farmer name as per Bank Passbook", update(editor));
        name.setText("FARMER ONE");
        editor.findViewById(R.id.joint_account_farmer_update_bank_details_chk).performClick();
        assertEquals("Farmer Joint Account Holder Name Required", update(editor));
        editor.<EditText>findViewById(R.id.joint_account_case_farmer_update_bank_details_edt).setText("Son 1");
        editor.findViewById(R.id.wrong_aadhar_farmer_update_bank_details_chk).performClick();
        EditText aadhaar = editor.findViewById(R.id.wrong_aadhaar_case_farmer_update_bank_details_edt);
        aadhaar.setText("12345");
        editor.findViewById(R.id.update_edited_farmer_bank_details_btn).performClick();
        // The Aadhaar checks set an error on the field instead of showing an alert.
        assertEquals("Valid Farmer Correct Aadhaar Number Required", aadhaar.getError().toString());
        aadhaar.setText("123456789013");
        editor.findViewById(R.id.update_edited_farmer_bank_details_btn).performClick();
        // "123456789013" has the right 12 digits yet is still refused, so the number's value is
        // checked as well as its length.
        assertEquals("Invalid Farmer Aadhaar Enter Farmer Correct Aadhaar Number.", aadhaar.getError().toString());
        aadhaar.setText(server.data.find("farmers", "PPBNo", "T13010010005").get("AadharId"));
        // Another farmer's Aadhaar number known to the server passes, and the update reaches the
        // usual reminder.
        assertEquals("Please check all entered are correct or not.\n Then click on Update once again.", update(editor));

        String version = server.data.props.getProperty("CurrentVersion");
        try {
            // Raising the server's current version above the app's own makes the update answer
            // with the server's update message, and its positive button points to the store.
            server.data.props.setProperty("CurrentVersion", "99.0");
            editor.findViewById(R.id.update_edited_farmer_bank_details_btn).performClick();
            await(() -> server.data.props.getProperty("UpdateMsg").equals(alert()));
            assertEquals("Goto Google Play Store", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
            assertEquals("30000007919", server.data.find("farmers", "PPBNo", "T13010010001").get("AccountNo"));
        } finally {
            // The version is put back so later tests in the shared server see the original value.
            server.data.props.setProperty("CurrentVersion", version);
        }
    }

    @Test
    public void editingAJointRowThenAPlainOneSendsThePlainRowsFlags() {
        login("aeo1301");
        masters();
        UpdateBankDetailsFarmer_N screen = Robolectric.buildActivity(UpdateBankDetailsFarmer_N.class).setup().get();
        RecyclerView list = fetch(screen, "0001", "0010");
        await(() -> list.getAdapter().getItemCount() == 10 && list.isShown());
        Dialog editor = edit(list, 0);
        editor.findViewById(R.id.joint_account_farmer_update_bank_details_chk).performClick();
        editor.<EditText>findViewById(R.id.joint_account_case_farmer_update_bank_details_edt).setText("Son 1");
        editor.findViewById(R.id.wrong_aadhar_farmer_update_bank_details_chk).performClick();
        editor.<EditText>findViewById(R.id.wrong_aadhaar_case_farmer_update_bank_details_edt)
                .setText(server.data.find("farmers", "PPBNo", "T13010010005").get("AadharId"));
        assertEquals("Please check all entered are correct or not.\n Then click on Update once again.", update(editor));
        // Cancelling leaves the first row's joint and Aadhaar flags unsent.
        editor.cancel(); // closed without submitting

        // farmer 0004 is no joint account and needs no Aadhaar correction: the reminder was shown, so one tap submits
        edit(list, 3).findViewById(R.id.update_edited_farmer_bank_details_btn).performClick();
        await(() -> screen.isFinishing());
        Map<String, String> farmer = server.data.find("farmers", "PPBNo", "T13010010004");
        // Farmer 0004 is stored "Updated" with empty joint and correction flags, so the cancelled
        // row's ticks did not carry over.
        assertEquals("Updated [] []", farmer.get("Status") + " [" + farmer.get("JointAcc") + "] [" + farmer.get("IsAadharCorrection") + "]");
    }
}
