package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.custom.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropSurveyNavigationMenuTest extends CropSurveyTest {

    @Test
    public void downloadsTheMastersThenOpensTheFarmerOfVillageAndPpb() {
        login(null);
        CropSurveyNavigationMenu a = Robolectric.buildActivity(CropSurveyNavigationMenu.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(a);
        Spinner village = a.findViewById(R.id.village_update_spin);
        waitUntil(() -> db.getTableCount("BankBranchMst") > 0);
        waitUntil(() -> village.getAdapter() != null);
        assertEquals(3, village.getCount());
        assertEquals(3, db.getTableCount("GenderMst"));
        assertEquals(2, db.getTableCount("CropColoniesMarketMst"));
        assertEquals(4, db.getTableCount("CropColoniesMachineryMst"));

        // Sync all masters again: every table is emptied and reloaded once
        ((ExpandableListView) a.findViewById(R.id.expandable_navigation)).performItemClick(null, 1, 1);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.select_all_mst_check_box)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        SpinnerAdapter before = village.getAdapter();
        waitUntil(() -> db.getTableCount("BankBranchMst") > 0);
        waitUntil(() -> village.getAdapter() != before);
        assertEquals(server.data.rows("villages").size(), db.getTableCount("VILLAGE"));
        assertEquals(4, db.getTableCount("CropColoniesMachineryMst"));

        village.setSelection(1);
        waitUntil(() -> true);
        assertEquals("T1301001", ((TextView) a.findViewById(R.id.ppb_no_prefix_crop_survery_details_txt)).getText().toString());
        EditText ppb = a.findViewById(R.id.ppb_no_update_bank_details_edt);
        Button get = a.findViewById(R.id.get_update_crop_survey_farmer_details_btn);
        ppb.setText("0000");
        get.performClick();
        assertEquals("Valid PPB number required (Last 4 digits)", ppb.getError().toString());
        assertNull(next(a));
        ppb.setText("0001");
        get.performClick();
        assertEquals(FarmerDetails.class.getName(), next(a));
        assertEquals("T13010010001", Utility.getSharedPreferences(a).getString("ppbNoStr_cr_suv_nav", ""));
    }
}
