/*
 * Drives the bank-details update screen under Robolectric against a test server whose rows live in
 * server.data. The first test follows one farmer from start to finish: the PPB digit checks, the
 * asynchronous lookup, the two-step update confirmation, and the new values landing on the server
 * row. The other two run the bank and branch master sync, once with an extra bank on the server
 * and once with the bank list emptied. Each test logs in first through inherited helpers, and any
 * server rows a test adds or removes are put back in a finally block so later tests see the same
 * data.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateFarmerBankDetailsTest extends RbTest {

    /**
     * Reads the current text of any TextView by id; the explicit type argument lets findViewById
     * return the right type without a cast.
     */
    private static String text(UpdateFarmerBankDetails screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void farmerByVillageAndPpbDigitsGetsANewAccountAndBranch() {
        login("aeo1301");
        home();
        // nothing in the app starts this screen: started directly
        UpdateFarmerBankDetails screen = Robolectric.buildActivity(UpdateFarmerBankDetails.class).setup().get();
        // Choosing village position 1 fills the PPB prefix label with that village's prefix, which
        // the typed digits are later joined to.
        select(screen.findViewById(R.id.village_update_spin), 1);
        assertEquals("T1301001", text(screen, R.id.ppb_no_update_bank_details_txt));
        EditText ppb = screen.findViewById(R.id.ppb_no_update_bank_details_edt);
        // With the digits box still empty, the check stops at the required-field error and no
        // lookup starts.
        screen.getUpdateBankFarmerDetailsClick(null);
        assertEquals("PPB number required", ppb.getError().toString());
        ppb.setText("06");
        screen.getUpdateBankFarmerDetailsClick(null);
        // Two digits fail the length rule, which wants exactly the last four digits.
        assertEquals("Valid PPB number required (Last 4 digits)", ppb.getError().toString());

        // Joined to the prefix T1301001, the digits 0006 give T13010010006, the farmer whose name
        // and number are checked below.
        ppb.setText("0006");
        screen.getUpdateBankFarmerDetailsClick(null);
        View card = screen.findViewById(R.id.farmer_update_bank_details_cardview);
        // The lookup runs asynchronously; the details card is shown only once the server's answer
        // has been applied.
        await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Farmer 6\nరైతు 6 T13010010006", text(screen, R.id.farmer_name_update_bank_details_txt) + " "
                + text(screen, R.id.farmer_ppb_no_update_bank_details_txt));
        Spinner branch = screen.findViewById(R.id.search_bank_branch_name_update_bank_details_spin);
        // Before any change, the branch spinner sits on the farmer's current branch, with that
        // branch's IFSC code shown beside it.
        assertEquals("State Bank Main Branch SBIN0000101", branch.getSelectedItem() + " " + text(screen, R.id.bank_ifsc_code_update_bank_details_txt));

        select(branch, 2);
        screen.<EditText>findViewById(R.id.account_no_update_bank_details_edt).setText("99887766554");
        screen.<EditText>findViewById(R.id.mobile_no_update_bank_details_edt).setText("9876543210");
        // The first call only raises a confirmation alert. The request is sent on the second call,
        // which is why the method is called twice.
        screen.updateFarmerBankDetails(null);
        assertEquals("Please check all entered are correct or not (Check Season also).\n Then click on Update once again.", alert());
        screen.updateFarmerBankDetails(null);
        // Hiding the card again is the screen's sign that the update finished.
        await(() -> card.getVisibility() == View.GONE);
        assertEquals("Bank account details updated successfully", ShadowToast.getTextOfLatestToast());
        // The server row shows account 99887766554, bank code 1, branch code 102 (the branch at
        // spinner position 2) and the new mobile number.
        Map<String, String> farmer = server.data.find("farmers", "PPBNo", "T13010010006");
        assertEquals("99887766554 1 102 9876543210", farmer.get("AccountNo") + " " + farmer.get("BankCode") + " "
                + farmer.get("BranchCode") + " " + farmer.get("MobileNo"));
    }

    @Test
    public void syncReloadsTheBankAndBranchMasters() {
        login("aeo1301");
        masters();
        UpdateFarmerBankDetails screen = Robolectric.buildActivity(UpdateFarmerBankDetails.class).setup().get();
        Map<String, String> bank = new LinkedHashMap<>();
        bank.put("bankcode", "4");
        bank.put("bankName", "Union Bank");
        // Adds a fourth bank on the server so the sync's result differs from the three banks that
        // masters() stored.
        server.data.rows("banks").add(bank);
        try {
            screen.syncBankBranchMasterClick(null);
            DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
            Spinner banks = screen.findViewById(R.id.bank_name_update_bank_details_spin);
            // The spinner reaching five entries while the table holds four banks shows the sync
            // reloaded both the table and the spinner.
            await(() -> banks.getCount() == 5);
            assertEquals(4, db.getTableCount("RBBankMst"));
            assertEquals(4, db.getTableCount("BankBranchMst"));
        } finally {
            // Removing the extra bank restores the shared server data even when an assertion above
            // fails.
            server.data.rows("banks").remove(bank);
        }
    }

    @Test
    public void aFailedBankSyncKeepsTheBanksAndClosesTheDialog() {
        login("aeo1301");
        masters();
        UpdateFarmerBankDetails screen = Robolectric.buildActivity(UpdateFarmerBankDetails.class).setup().get();
        // Copies the bank rows before clearing them so the finally block can put them all back.
        List<Map<String, String>> banks = new ArrayList<>(server.data.rows("banks"));
        server.data.rows("banks").clear(); // the stand-in answers SuccessFlag "0"
        try {
            screen.syncBankBranchMasterClick(null);
            // The sync dialog still has to close when the answer reports failure.
            await(() -> !showing());
            // Three banks remain: the failed sync leaves the table that masters() filled
            // untouched.
            assertEquals(3, new DatabaseHelper(RuntimeEnvironment.getApplication()).getTableCount("RBBankMst"));
        } finally {
            server.data.rows("banks").addAll(banks);
        }
    }
}
