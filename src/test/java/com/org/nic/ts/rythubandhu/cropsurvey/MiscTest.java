/*
 * Exercises five misc screens for one farmer: farm machinery, crop loan and insurance, marketing,
 * crop proposal and other details. Each test starts a screen with start() and waits for its saved
 * data to appear. It then edits a field or table row, submits, and waits for the screen to restart
 * itself. Finally it compares what the server stored, in its GetCropMiscData_ rows or its crop
 * loan and insurance tables. One test adds and removes machinery rows and restores the stored rows
 * afterwards. Another checks that backing out at once hands no background task to the executor.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AlertDialog;

import com.org.nic.ts.rythubandhu.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The misc screens of a farmer whose crop details are frozen: each loads its saved data, and an edit is saved. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest extends CropSurveyTest {
    /**
     * The PPB number every test in this class logs in with.
     */
    private static final String PPB = "T13010010001";

    /**
     * Returns the server's rows for one misc action code, such as MC, CRP, MK or Other. The
     * add-and-remove test clears and refills this list to put the earlier rows back.
     */
    private static List<Map<String, String>> saved(String action) {
        return server.data.rows("GetCropMiscData_" + action);
    }

    @Test
    public void farmMachinery() {
        Misc1FarmMachinary a = start(Misc1FarmMachinary.class, PPB);
        TableLayout table = a.findViewById(R.id.my_main_farm_machinery_table);
        // Table rows appear only once the saved data has loaded, so the test waits for a non-empty
        // table before reading it.
        await(() -> table.getChildCount() > 0);
        // The last row shows the saved machine: spinner cell 1 reads "Tractor", and units cell 3
        // reads "1".
        TableRow row = (TableRow) table.getChildAt(table.getChildCount() - 1);
        assertEquals("Tractor", ((Spinner) row.getChildAt(1)).getSelectedItem());
        assertEquals("1", ((EditText) row.getChildAt(3)).getText().toString());
        ((EditText) row.getChildAt(3)).setText("3");
        a.findViewById(R.id.submit_misc_farm_machinery_btn).performClick();
        await(() -> Misc1FarmMachinary.class.getName().equals(next(a)));
        // After the save there is exactly one MC entry, with units now "3" and an empty Other.
        assertEquals("[{PPBNo=" + PPB + ", MachineryCode=1, NoofUnits=3, Other=}]", saved("MC").toString());
    }

    /** Rows added and removed: the rows left on screen are the ones saved. */
    @Test
    public void farmMachineryRowsAddedAndRemovedAreSavedAsShown() {
        // The stored rows are copied here so that the finally block can restore them for the other
        // tests.
        List<Map<String, String>> before = new ArrayList<>(saved("MC"));
        try {
            Misc1FarmMachinary a = start(Misc1FarmMachinary.class, PPB);
            TableLayout table = a.findViewById(R.id.my_main_farm_machinery_table);
            await(() -> table.getChildCount() > 0);
            // The later assertion fixes the starting table at one row: 1 + 3 added − 1 removed + 1
            // added − 1 removed = 3.
            for (int i = 0; i < 3; i++) a.findViewById(R.id.add_farm_machinery_btn).performClick();
            remove(table, 0);
            a.findViewById(R.id.add_farm_machinery_btn).performClick();
            remove(table, 2);
            assertEquals(3, table.getChildCount());
            // Row i gets machine position i + 1 and units i + 1, so the saved NoofUnits read "1 2
            // 3" in screen order.
            for (int i = 0; i < 3; i++) {
                TableRow row = (TableRow) table.getChildAt(i);
                ((Spinner) row.getChildAt(1)).setSelection(i + 1);
                ((EditText) row.getChildAt(3)).setText("" + (i + 1));
            }
            a.findViewById(R.id.submit_misc_farm_machinery_btn).performClick();
            await(() -> Misc1FarmMachinary.class.getName().equals(next(a)));
            assertEquals("1 2 3", saved("MC").get(0).get("NoofUnits") + " " + saved("MC").get(1).get("NoofUnits")
                    + " " + saved("MC").get(2).get("NoofUnits"));
        } finally {
            // The MC rows are put back even if an assertion fails, so later tests see the original
            // machinery data.
            saved("MC").clear();
            saved("MC").addAll(before);
        }
    }

    /** Taps the row's remove button and confirms. */
    private static void remove(TableLayout table, int row) {
        ((TableRow) table.getChildAt(row)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Cell 0 of the row is its remove button. The positive dialog button confirms, and the
        // looper round lets the removal take effect.
        await(() -> true);
    }

    @Test
    public void cropProposal() {
        Misc4CropProposal a = start(Misc4CropProposal.class, PPB);
        EditText shandies = a.findViewById(R.id.name_of_the_nearby_weekly_shandies_edt);
        // The shandies field gets text only after the saved proposal has loaded, so its length is
        // the signal to go on.
        await(() -> shandies.length() > 0);
        assertEquals("Market Yard 1", ((Spinner) a.findViewById(R.id.controlled_market_name_misc_spin)).getSelectedItem());
        shandies.setText("Thursday Shandy");
        ((Spinner) a.findViewById(R.id.controlled_market_name_misc_spin)).setSelection(2);
        await(() -> true);
        a.findViewById(R.id.submit_misc_crop_proposal_btn).performClick();
        await(() -> Misc4CropProposal.class.getName().equals(next(a)));
        assertEquals("Thursday Shandy|2", saved("CRP").get(0).get("weekly_shandies") + "|" + saved("CRP").get(0).get("Reg_Market"));
    }

    @Test
    public void leavingTheCropProposalAtOnceSendsNoRequest() {
        Misc4CropProposal a = start(Misc4CropProposal.class, PPB);
        List<Runnable> requests = new ArrayList<>();
        // From here on, every AsyncTask is added to the list instead of being run, so any request
        // the screen tries to send is recorded.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Two seconds of looper time give any delayed start its chance; an empty list means no
        // task was handed over after the back key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(requests.isEmpty());
    }

    @Test
    public void cropLoanAndInsurance() {
        Misc2CropLoanInsurance a = start(Misc2CropLoanInsurance.class, PPB);
        TableLayout insured = a.findViewById(R.id.my_main_crop_insured_table);
        // The insured table filling up marks the end of the initial load.
        await(() -> insured.getChildCount() > 0);
        a.findViewById(R.id.radio_btn_crop_loan_taken_yes).performClick();
        a.findViewById(R.id.radio_btn_crop_insured_no).performClick();
        TableLayout loans = a.findViewById(R.id.my_main_crop_loan_misc_table);
        TableRow row = (TableRow) loans.getChildAt(loans.getChildCount() - 1);
        // Cells 1, 2, 5 and 6 are set to position 1 one at a time, each followed by a looper
        // round, so every selection's callback runs before the next one.
        for (int column : new int[] {1, 2, 5, 6}) {
            ((Spinner) row.getChildAt(column)).setSelection(1);
            await(() -> true);
        }
        // With those picks, cell 3 shows "2", which is saved as CL_E_Acres=2 alongside
        // CL_E_Guntas=10.
        assertEquals("2", ((android.widget.TextView) row.getChildAt(3)).getText().toString());
        ((EditText) row.getChildAt(7)).setText("50000");
        a.findViewById(R.id.submit_misc_farm_machinery_btn).performClick();
        await(() -> Misc2CropLoanInsurance.class.getName().equals(next(a)));
        assertEquals("[{PPBNo=" + PPB + ", CL=true, CL_Season=1, CL_CropCode=1, CL_E_Acres=2, CL_E_Guntas=10, CL_BankCode=1, CL_BranchCode=101, CL_Amount=50000}]",
                server.data.rows("cs_crop_loans").toString());
        // The "no" insured radio is stored as CI "false".
        assertEquals("false", server.data.rows("cs_crop_insured").get(0).get("CI"));
        Misc2CropLoanInsurance b = org.robolectric.Robolectric.buildActivity(Misc2CropLoanInsurance.class).setup().get();
        TableLayout saved = b.findViewById(R.id.my_main_crop_loan_misc_table);
        // The reload is awaited until both the loan rows and the insured answer have been
        // restored.
        await(() -> saved.getChildCount() > 0 && ((android.widget.RadioButton) b.findViewById(R.id.radio_btn_crop_insured_no)).isChecked());
        assertEquals("50000", ((EditText) ((TableRow) saved.getChildAt(saved.getChildCount() - 1)).getChildAt(7)).getText().toString());
        b.findViewById(R.id.crop_details_tab_btn).performClick();
        // The crop details tab opens CropDetails1Orchards.
        assertEquals(CropDetails1Orchards.class.getName(), next(b));
    }

    @Test
    public void marketing() {
        Misc3Marketing a = start(Misc3Marketing.class, PPB);
        TableLayout table = a.findViewById(R.id.my_main_marketing_of_produce_table);
        await(() -> table.getChildCount() > 0);
        TableRow row = (TableRow) table.getChildAt(table.getChildCount() - 1);
        // The crop spinner in cell 2 is filled after the row itself, so it is polled separately.
        await(() -> "Paddy".equals(((Spinner) row.getChildAt(2)).getSelectedItem()));
        assertEquals("Market Yard 1", ((Spinner) row.getChildAt(11)).getSelectedItem());
        ((EditText) row.getChildAt(12)).setText("35");
        a.findViewById(R.id.submit_misc_marketing_btn).performClick();
        await(() -> Misc3Marketing.class.getName().equals(next(a)));
        Map<String, String> m = saved("MK").get(0);
        // Only the quintals "35" comes from the edit in cell 12. The other joined fields are what
        // the row loaded: season, crop, market and price.
        assertEquals("Kharif 2018|1|Paddy|1|35|1800|Market|40", String.join("|", m.get("M_SeasonName"), m.get("M_CropCode"), m.get("CropName"),
                m.get("Reg_Market"), m.get("Reg_Market_Quintals"), m.get("Purchase_PriceRM"), m.get("MarketType"), m.get("Param5")));
        a.findViewById(R.id.add_marketing_produce_btn).performClick();
        // A newly added marketing row starts with "Select" in its cell 1.
        assertEquals("Select", ((Spinner) ((TableRow) table.getChildAt(table.getChildCount() - 1)).getChildAt(1)).getSelectedItem());
        a.findViewById(R.id.radio_btn_misc_farm_machinery).performClick();
        // The machinery radio button navigates to the farm machinery screen.
        assertEquals(Misc1FarmMachinary.class.getName(), next(a));
    }

    @Test
    public void otherDetails() {
        Misc5OtherDetails a = start(Misc5OtherDetails.class, PPB);
        EditText cows = a.findViewById(R.id.cow_no_edt);
        await(() -> cows.length() > 0);
        // The loaded cow count "2" is changed to "5", which is saved as NoCow.
        assertEquals("2", cows.getText().toString());
        cows.setText("5");
        // Basic phone saved: switching to smart opens the app question, and back to basic
        a.findViewById(R.id.radio_btn_if_yes_farmer_has_mobile_smart).performClick();
        assertTrue(a.findViewById(R.id.radio_btn_smart_phone_kisan_suvidha_yes).isEnabled());
        assertTrue(a.findViewById(R.id.radio_btn_smart_phone_kisan_suvidha_no).isEnabled());
        // The test returns to basic before submit, so MobileType is saved as "1" with HasMobile
        // "true".
        a.findViewById(R.id.radio_btn_if_yes_farmer_has_mobile_basic).performClick();
        a.findViewById(R.id.radio_btn_organic_farming_yes).performClick();
        a.findViewById(R.id.radio_btn_whether_practicing_yes).performClick();
        ((EditText) a.findViewById(R.id.practicing_organic_farming_extent_acres_edt)).setText("1");
        ((EditText) a.findViewById(R.id.practicing_organic_farming_extent_guntas_edt)).setText("20");
        a.findViewById(R.id.submit_misc_other_details_btn).performClick();
        await(() -> Misc5OtherDetails.class.getName().equals(next(a)));
        Map<String, String> o = saved("Other").get(0);
        assertEquals("5|true|true|1|20|true|1|false", String.join("|", o.get("NoCow"), o.get("IsOrganicFarming"), o.get("IsPracticing"),
                o.get("OrgAcres"), o.get("OrgGuntas"), o.get("HasMobile"), o.get("MobileType"), o.get("IsFarmer_MemberOrg")));
    }
}
