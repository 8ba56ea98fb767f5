/*
 * Runs the crop survey's crop detail screens against the server's rows for a farmer whose sections
 * are still open. Each test opens a screen, checks the first row as loaded, fills or edits rows,
 * then saves with submit (stays editable) or freeze (locks the section). It checks the toast, the
 * rows the server stored with names turned into codes, the farmer's freeze flag, the screen's
 * restart, and where a radio button leads. The season screens share one row shape, so season()
 * runs the same steps on each, with the type code, button and expected result varying.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.org.nic.ts.rythubandhu.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CropDetailsTest extends CropRowsTest {
    private static List<String> crops(String type) {
        // Rows of the given OrchardType for the open farmer, with the orchard columns in the order
        // the screen shows them.
        return stored("cs_crop_details", OPEN, type, "SurveyNo", "Cult_E_Acres", "Cult_E_Guntas", "CropCode", "CropVarietyCode",
                "InterCropCode", "Age", "CropSown_E_Acres", "CropSown_E_Guntas", "NoofPlantsActu", "NoofPlantsPres", "CropYield_KgPerAcre");
    }

    @Test
    public void orchardsAreReadAddedToSavedAndFrozenThenTheSeasonsOpen() {
        CropDetails1Orchards a = open(CropDetails1Orchards.class, OPEN, 1);
        // The row as loaded, with the crop, variety, inter crop and age shown as names.
        assertEquals("201|2|20|Sweet Orange|Sathgudi|Redgram|6-10|1|0|100|90|500", row(a, 0));
        a.findViewById(R.id.add_orchards_area_sown_btn).performClick();
        // Cells 2 and 3 are left alone, and the next assert shows them reading 2 and 20, the
        // extent that goes with survey number 201.
        fill(a, 1, "201", null, null, "Guava", "Allahabad Safeda", "Select", "1-5", "0", "30", "60", "60", "0");
        assertEquals("201|2|20|Guava|Allahabad Safeda|Select|1-5|0|30|60|60|0", row(a, 1));
        assertEquals("Details Submitted and Freezed Successfully", click(a, R.id.freeze_orchard_crop_details_btn_btn));
        // Names are stored as codes: Sweet Orange 11, Sathgudi 1101, Redgram 3 and age 6-10 as 2;
        // Guava 12, Allahabad Safeda 1201, no inter crop 0 and 1-5 as 1.
        assertEquals(List.of("201|2|20|11|1101|3|2|1|0|100|90|500", "201|2|20|12|1201|0|1|0|30|60|60|0"), crops("4"));
        assertEquals("true", farmer(OPEN).get("Freeze_Orchard1"));
        assertRestarts(a);

        a = open(CropDetails1Orchards.class, OPEN, 2);
        // After the freeze the screen opens with both saved rows and its submit button disabled.
        assertFalse(a.findViewById(R.id.submit_orchard_crop_details_btn).isEnabled());
        assertEquals(CropDetails5Rabi201819.class.getName(), radio(a, R.id.radio_btn_rabi_2018_2019));
    }

    @Test
    public void removedOrchardsAreSavedAndFrozen() {
        CropDetails2RemovedOrchands a = open(CropDetails2RemovedOrchands.class, OPEN, 1);
        // A removed orchards row starts with no crop picked and zero counts and extent.
        assertEquals("201|2|20|Select|0|0|0|0", row(a, 0));
        fill(a, 0, null, null, null, "Acid Lime", "20", "12", "0", "30");
        assertEquals("Details Submitted and Freezed Successfully", click(a, R.id.freeze_orchard_crop_details_btn_btn));
        // Acid Lime is stored as crop 13, with 20 plants removed at age 12 over 0 Ac 30 Gu.
        assertEquals(List.of("201|13|20|12|0|30"), stored("cs_crop_details", OPEN, "5", "SurveyNo", "CropCode", "NoofPlantsRmv", "Age_Rmv", "CropSown_E_Acres", "CropSown_E_Guntas"));
        assertEquals("true", farmer(OPEN).get("Freeze_Orchard2"));
        assertRestarts(a);
        assertEquals(CropDetails1Orchards.class.getName(), radio(a, R.id.radio_btn_orchars));
    }

    @Test
    public void orchardsProposedInPlaceOfRemovedAreSavedNotFrozen() {
        CropDetails3OrchandsProposedInPlaceRemoved a = open(CropDetails3OrchandsProposedInPlaceRemoved.class, OPEN, 1);
        // This screen can only be submitted; its freeze button is disabled from the start.
        assertFalse(a.findViewById(R.id.freeze_orchard_proposed_removed_crop_details_btn_btn).isEnabled());
        fill(a, 0, null, null, null, "Papaya", "0", "25");
        assertEquals("Details Updated Successfully", click(a, R.id.submit_orchard_crop_details_btn));
        assertEquals(List.of("201|14|0|25"), stored("cs_crop_details", OPEN, "6", "SurveyNo", "CropCode", "CropSown_E_Acres", "CropSown_E_Guntas"));
        assertRestarts(a);
        assertEquals(CropDetails2RemovedOrchands.class.getName(), radio(a, R.id.radio_btn_remove_orchards));
    }

    /** A season screen: the farmer's row filled, saved by the button (and the no-data tick), the season's rows and freeze as the server holds them. */
    private static void season(Class<? extends android.app.Activity> screen, String type, boolean noData, int button, String toast,
                               List<String> rows, String freeze) {
        android.app.Activity a = open(screen, OPEN, 1);
        assertEquals("201|2|20|Pure Crop|Select|Select|0|0|0|", row(a, 0));
        fill(a, 0, null, null, null, "Inter Crop", "Maize", "DHM 117", "1", "10", "2400", "with redgram");
        ((android.widget.CheckBox) a.findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_checkbox)).setChecked(noData);
        assertEquals(toast, click(a, button));
        assertEquals(rows, stored("cs_crop_details", OPEN, type, "SurveyNo", "CropType", "CropCode", "CropVarietyCode",
                "CropSown_E_Acres", "CropSown_E_Guntas", "CropYield_KgPerAcre", "Remarks"));
        // Only screens saved with freeze pass a flag name; submit leaves the farmer's flags as
        // they were.
        if (freeze != null) assertEquals("true", farmer(OPEN).get(freeze));
        assertRestarts(a);
        assertEquals(CropDetails1Orchards.class.getName(), radio(a, R.id.radio_btn_orchars));
    }

    /**
     * The stored form of the season row that season() fills: Maize as crop 15 and DHM 117 as
     * variety 1501, with the crop type kept as text.
     */
    private static final List<String> MAIZE = List.of("201|Inter Crop|15|1501|1|10|2400|with redgram");

    @Test
    public void kharif2018IsSaved() {
        season(CropDetails4Kharif2018.class, "1", false, R.id.submit_orchard_crop_details_btn, "Details Updated Successfully", MAIZE, null);
    }

    /** A farmer with no land gets no rows; ticking no data and freezing still freezes the season. */
    @Test
    public void kharif2018IsFrozenAsNoDataForAFarmerWithNoLand() {
        // launch rather than open, since open waits for a row count and this farmer's table stays
        // empty.
        CropDetails4Kharif2018 a = launch(CropDetails4Kharif2018.class, "T13010010002");
        // Waits for the loading dialog to close, so the empty table is the final state rather than
        // one still loading.
        run(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, table(a).getChildCount());
        ((android.widget.CheckBox) a.findViewById(R.id.crop_details_kharif_rabi_summer_kharif19_checkbox)).setChecked(true);
        assertEquals("Freezed Successfully", click(a, R.id.freeze_orchard_crop_details_btn_btn));
        assertEquals("true", farmer("T13010010002").get("Freeze_Kharif"));
    }

    /** Taps a row's remove button and confirms. */
    private static void remove(android.app.Activity a, int row) {
        // Cell 0 of every row is its remove button, which asks for confirmation first.
        cell(a, row, 0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
    }

    /** Rows added and removed keep ids of their own: the row left on screen is the one saved. */
    @Test
    public void kharif2018SavesTheRowLeftAfterRowsAreAddedAndRemoved() {
        // The try makes sure the finally's cleanup runs even when an assert fails.
        try {
            CropDetails4Kharif2018 a = open(CropDetails4Kharif2018.class, OPEN, 1);
            a.findViewById(R.id.add_orchards_area_sown_btn).performClick();
            // The first removal takes out the stored row, and the second takes out the first added
            // row, leaving the second added row alone at position 0.
            remove(a, 0);
            a.findViewById(R.id.add_orchards_area_sown_btn).performClick();
            remove(a, 0);
            // The row left is a new one, so its survey number is picked here, unlike season(),
            // which keeps the loaded one.
            fill(a, 0, "201", null, null, "Inter Crop", "Maize", "DHM 117", "1", "10", "2400", "with redgram");
            assertEquals("Details Updated Successfully", click(a, R.id.submit_orchard_crop_details_btn));
            assertEquals(MAIZE, stored("cs_crop_details", OPEN, "1", "SurveyNo", "CropType", "CropCode", "CropVarietyCode",
                    "CropSown_E_Acres", "CropSown_E_Guntas", "CropYield_KgPerAcre", "Remarks"));
        } finally {
            // Drops every type 1 row the server holds for the open farmer, pass or fail.
            server.data.rows("cs_crop_details").removeIf(r -> r.get("PPBNo").equals(OPEN) && r.get("OrchardType").equals("1"));
        }
    }

    @Test
    public void rabi2018IsSavedAndFrozen() {
        season(CropDetails5Rabi201819.class, "2", false, R.id.freeze_orchard_crop_details_btn_btn, "Details Submitted and Freezed Successfully", MAIZE, "Freeze_Rabi");
    }

    @Test
    public void summer2019IsFrozenAsNoData() {
        // Ticking no data and freezing stores no rows, and the toast reads "Freezed Successfully"
        // in place of the submitted message.
        season(CropDetails6Summer2019.class, "7", true, R.id.freeze_orchard_crop_details_btn_btn, "Freezed Successfully", List.of(), "Freeze_Summer");
    }

    @Test
    public void kharif2019AsksForTheCropInfoFirst() {
        // With NoCropData blanked, the Kharif 2019 screen's gate sends the user to the crop info
        // screen instead of loading rows.
        farmer(OPEN).put("NoCropData", "");
        try {
            CropDetailsKharif2019 a = launch(CropDetailsKharif2019.class, OPEN);
            assertEquals("Kindly Fill Crop Info Details First.", gate());
            assertEquals(CropInfo.class.getName(), started(a));
        } finally {
            // Puts back "0", the value the other Kharif 2019 test runs with.
            farmer(OPEN).put("NoCropData", "0");
        }
    }

    @Test
    public void kharif2019IsSaved() {
        season(CropDetailsKharif2019.class, "3", false, R.id.submit_orchard_crop_details_btn, "Details Updated Successfully", MAIZE, null);
    }
}
