/*
 * Robolectric tests for the other-crops screens of the crop survey. Most tests open one screen for
 * the FROZEN farmer through the shared CropRowsTest helpers, fill its table rows, then submit or
 * freeze. They then read back what the fake server stored in cs_other_crops under that screen's
 * type code (BP, AF, PH, P, HS, OP or AFP), and follow one radio button to the screen it starts.
 * The last test opens a screen for an OPEN farmer and expects to be sent back to the crop details
 * with an empty table.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.org.nic.ts.rythubandhu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherCropsTest extends CropRowsTest {
    /**
     * Returns the stored cs_other_crops rows of the FROZEN farmer with the given type code, each
     * row as the listed columns joined by "|", which is the form the assertions compare against.
     */
    private static List<String> rows(String type, String... cols) {
        return stored("cs_other_crops", FROZEN, type, cols);
    }

    /** Submit: the toast, then the screen restarts; the other crops' Freeze stays off except on agro forestry. */
    private static void submit(Activity a) {
        assertFalse(a.findViewById(R.id.freeze_other_crop_details_btn).isEnabled());
        assertEquals("Details Updated Successfully", click(a, R.id.submit_other_crop_details_btn));
        assertRestarts(a);
    }

    /** Each row is saved with its own survey number's cultivated extent (a second survey number for this test). */
    @Test
    public void borderPlantationIsReadEditedAndSaved() {
        // Copies the farmer's own cs_land row, so the PPBNo still matches, and gives the copy a
        // second survey number 302 with an extent of 1 acre 30 guntas. The screen then has one row
        // for each survey number.
        Map<String, String> land = new HashMap<>(server.data.find("cs_land", "PPBNo", FROZEN));
        land.putAll(Map.of("Id_SurveyNo", "23", "SurveyNo", "302", "Ext_Acres", "1", "Ext_Guntas", "30"));
        server.data.rows("cs_land").add(land);
        try {
            // Opened with 2, one row per survey number; row 0 shows the Teak row already stored
            // for survey 301.
            OtherCrops1BorderPlantation a = open(OtherCrops1BorderPlantation.class, FROZEN, 2);
            assertEquals("301|Teak|Nilambur|11-15|40|2000", row(a, 0));
            // Null leaves a cell as it is, so only the age band and the first number change on row
            // 0; row 1, still empty, gets a crop, a variety and its values.
            fill(a, 0, null, null, null, "16-25", "45");
            fill(a, 1, null, "Teak", "Nilambur", "1-5", "12", "0");
            submit(a);
            // The codes come out as Teak 17, Nilambur 1701, "16-25" 4 and "1-5" 1. The trailing
            // acres and guntas are each survey number's extent: 2|0 for 301, and 1|30 for 302 as
            // set on the copied land row above.
            assertEquals(List.of("301|17|1701|4|45|2000|2|0", "302|17|1701|1|12|0|1|30"), rows("BP", "SurveyNo", "CropCode",
                    "CropVarietyCode", "Age", "Param1", "Param2", "Cult_E_Acres", "Cult_E_Guntas"));
            assertEquals(OtherCrops2AgroForestryPlantation.class.getName(), radio(a, R.id.radio_btn_agro_forestry_plantation));
        } finally {
            // Removes the extra land row so that later tests see the farmer with a single survey
            // number again.
            server.data.rows("cs_land").remove(land);
        }
    }

    @Test
    public void agroForestryIsSavedAndFrozen() {
        OtherCrops2AgroForestryPlantation a = open(OtherCrops2AgroForestryPlantation.class, FROZEN, 1);
        // Nothing is stored yet, so the row shows survey 301, its extent 2 acres 0 guntas,
        // "Select" in the three choices and zeros in the numbers.
        assertEquals("301|2|0|Select|Select|Select|0|0|0|0", row(a, 0));
        fill(a, 0, null, null, null, "Eucalyptus", "Clonal", "1-5", "0", "20", "200", "180");
        // Here the Freeze button is pressed instead of submit, and it answers with its own
        // message.
        assertEquals("Details Submitted and Freezed Successfully", click(a, R.id.freeze_other_crop_details_btn));
        assertEquals(List.of("301|2|0|18|1801|1|0|20|200|180"), rows("AF", "SurveyNo", "Cult_E_Acres", "Cult_E_Guntas", "CropCode",
                "CropVarietyCode", "Age", "CropSown_E_Acres", "CropSown_E_Guntas", "NoofPlantsActu", "NoofPlantsPres"));
        // Freezing also marks the farmer record, which is why Freeze_AF must read "true"
        // afterwards.
        assertEquals("true", farmer(FROZEN).get("Freeze_AF"));
        assertRestarts(a);
        assertEquals(OtherCrops5HomeSteadPlantation.class.getName(), radio(a, R.id.radio_btn_home_stead_plantation));
    }

    @Test
    public void polyHousesAreSaved() {
        OtherCrops3PolyHouses a = open(OtherCrops3PolyHouses.class, FROZEN, 1);
        fill(a, 0, null, null, null, "Tomato", "Arka Vikas", "0", "10", "2000");
        submit(a);
        assertEquals(List.of("301|19|1901|0|10|2000"), rows("PH", "SurveyNo", "CropCode", "CropVarietyCode", "CropSown_E_Acres", "CropSown_E_Guntas", "CropYield_KgPerAcre"));
        assertEquals(OtherCrops4Pandals.class.getName(), radio(a, R.id.radio_btn_pandals));
    }

    @Test
    public void pandalsAreSaved() {
        OtherCrops4Pandals a = open(OtherCrops4Pandals.class, FROZEN, 1);
        fill(a, 0, null, null, null, "0", "5", "2015", "Tomato", "Arka Vikas", "1500");
        submit(a);
        assertEquals(List.of("301|0|5|2015|19|1901|1500"), rows("P", "SurveyNo", "CropSown_E_Acres", "CropSown_E_Guntas", "Param3", "CropCode", "CropVarietyCode", "CropYield_KgPerAcre"));
        assertEquals(OtherCrops3PolyHouses.class.getName(), radio(a, R.id.radio_btn_poly_houses));
    }

    @Test
    public void homesteadPlantationIsSavedAndReadBack() {
        OtherCrops5HomeSteadPlantation a = open(OtherCrops5HomeSteadPlantation.class, FROZEN, 1);
        fill(a, 0, "4-12", "Tomato", "Arka Vikas", "Above 25", "12", "0", "2");
        submit(a);
        // The homestead row is saved with SurveyNo 0 and begins with the Param5 band "4-12" filled
        // in the first cell; "Above 25" is stored as age 5.
        assertEquals(List.of("0|4-12|19|1901|5|12|0|2"), rows("HS", "SurveyNo", "Param5", "CropCode", "CropVarietyCode", "Age", "Param1", "CropSown_E_Acres", "CropSown_E_Guntas"));
        assertEquals(OtherCrops2AgroForestryPlantation.class.getName(), radio(a, R.id.radio_btn_agro_forestry_plantation));
        // Reopened with two rows, the saved row comes back in the second row, read as the same
        // text that was filled.
        a = open(OtherCrops5HomeSteadPlantation.class, FROZEN, 2);
        assertEquals("4-12|Tomato|Arka Vikas|Above 25|12|0|2", row(a, 1));
    }

    @Test
    public void orchardCropsProposedAreSaved() {
        OtherCrops6OrchardCropProposed2019 a = open(OtherCrops6OrchardCropProposed2019.class, FROZEN, 1);
        fill(a, 0, null, null, null, "Papaya", null, "1", "0", "300", "drip");
        submit(a);
        assertEquals(List.of("301|14|1|0|300|drip"), rows("OP", "SurveyNo", "CropCode", "CropSown_E_Acres", "CropSown_E_Guntas", "Param1", "Remarks"));
        assertEquals(OtherCrops1BorderPlantation.class.getName(), radio(a, R.id.radio_btn_border_plantation));
    }

    @Test
    public void agroForestry2019IsSaved() {
        OtherCropsAgroForestryPlantation2019 a = open(OtherCropsAgroForestryPlantation2019.class, FROZEN, 1);
        fill(a, 0, null, null, null, "Eucalyptus", "150", "0", "10", "400");
        submit(a);
        assertEquals(List.of("301|18|150|0|10|400"), rows("AFP", "SurveyNo", "CropCode", "Param1", "CropSown_E_Acres", "CropSown_E_Guntas", "NoofPlantsRmv"));
        assertEquals(OtherCrops6OrchardCropProposed2019.class.getName(), radio(a, R.id.radio_btn_orchard_crop_proposed_2019));
    }

    @Test
    public void otherCropsWaitForTheCropDetailsToBeFrozen() {
        // Launched for the OPEN farmer, the screen is gated: it shows the message, starts the
        // first crop details screen and builds no table rows.
        OtherCrops4Pandals a = launch(OtherCrops4Pandals.class, OPEN);
        assertEquals("Kindly Freeze Crop Details First", gate());
        assertEquals(CropDetails1Orchards.class.getName(), started(a));
        assertEquals(0, table(a).getChildCount());
    }
}
