/*
 * Drives the farmer-details screen through three outcomes for a PPB number: rejected input, a
 * farmer found, and no farmer found. Every lookup reuses one activity and one EditText and calls
 * getDetails with a null view, so each result replaces the previous one. The found and not-found
 * results arrive later, so each waits for a view to become visible before reading the texts.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetFamerDetailsTest extends RbTest {

    /**
     * Reads a TextView's text under any root; it is used on the window's decor view and on a
     * single cheque row.
     */
    private static String text(View v, int id) {
        return v.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void ppbNumberShowsTheFarmerExtentBankAndCheques() {
        login("aeo1301");
        GetFamerDetails screen = Robolectric.buildActivity(GetFamerDetails.class).setup().get();
        EditText ppb = screen.findViewById(R.id.ppbno_edt);
        // The field error is read right after the call, so the empty-field check and the
        // ten-character check both take effect before getDetails returns.
        screen.getDetails(null);
        assertEquals("PPB number required", ppb.getError().toString());
        ppb.setText("T130100100");
        screen.getDetails(null);
        assertEquals("Valid PPB number required", ppb.getError().toString());

        ppb.setText("T13010010004");
        screen.getDetails(null);
        View details = screen.findViewById(R.id.hide_linear_layout_personal_details);
        waitUntil(() -> details.getVisibility() == View.VISIBLE);
        View root = screen.getWindow().getDecorView();
        assertEquals("Personal Details - T13010010004", text(root, R.id.farmer_personal_details_txt));
        // The three location names are joined with spaces so that one assertion checks them in
        // order.
        assertEquals("District 13 Mandal 1 Village 1", text(root, R.id.dist_name_txt) + " " + text(root, R.id.mandal_name_txt)
                + " " + text(root, R.id.village_name_txt));
        assertEquals("రైతు 4\nFarmer 4", text(root, R.id.farmer_name_txt));
        assertEquals("Father 4", text(root, R.id.farmer_father_name_txt));
        assertEquals("5.28 (In Acres & Guntas)", text(root, R.id.farmer_tot_ext_txt));
        assertEquals("Andhra Bank - Cheque Details", text(root, R.id.bank_name_txt));
        RecyclerView cheques = screen.findViewById(R.id.bank_chq_amt_recyclerview);
        // Two cheques are expected, but only the first row's serial, cheque number, amount and
        // date are checked.
        assertEquals(2, cheques.getAdapter().getItemCount());
        View first = row(cheques, 0);
        assertEquals("1 100007 28500 10/05/2021", text(first, R.id.sno_txt) + " " + text(first, R.id.chq_no_txt) + " "
                + text(first, R.id.amt_chq_txt) + " " + text(first, R.id.chq_date_txt));

        // A failed lookup on the same screen must show the error text and also hide the details
        // panel that the earlier success made visible.
        ppb.setText("T13010019999");
        screen.getDetails(null);
        TextView error = screen.findViewById(R.id.error_txt);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No farmer found with PPB number T13010019999", error.getText().toString());
        assertEquals(View.GONE, details.getVisibility());
    }
}
