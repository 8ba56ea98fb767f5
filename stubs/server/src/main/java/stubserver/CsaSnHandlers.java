// Part of the back-end stand-in (see StubServer), written for this project: crop sown area by
// survey number (CropSurveyWSANavMenu / CropSurveyWSANavMenuMobile, da_csa.md sections 2.4 and 3.1;
// the crop and variety masters its chain loads are DaHandlers'). Data: csa_land_parcels (each survey number's
// sub-divisions with their pattadar and extent), csa_crops_sown (the crops booked on them per
// FinYear and Season), sowing_weeks. Replies are JSON text in the shape
// {"SuccessFlag","SuccessMsg","Data":[...]}.
package stubserver;

import static stubserver.StubServer.found;
import static stubserver.StubServer.guntas;
import static stubserver.StubServer.json;
import static stubserver.StubServer.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the crop sown area requests by survey number from the csa_land_parcels, csa_crops_sown
 * and sowing_weeks rows held in Data. Extents are summed in guntas and shown as acres with two
 * decimals, at 40 guntas to the acre. The update first checks the sent total against the parcel's
 * extent, then replaces the sub-division's rows for that FinYear and Season, and numbers new rows
 * after the highest Id_SurveyNo.
 */
final class CsaSnHandlers {
    private final Data d;

    CsaSnHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetSowingWeeks", p -> found(d.select("sowing_weeks", "FinYear", p.get("FinYear"), "Season", p.get("Season")), "No data found"));
        h.put("GetVillwiseExtentData", this::villwiseExtent);
        h.put("GetSurveyNumbers", p -> distinct(p, "BaseSurveyNo", "VillCode", p.get("VillCode")));
        h.put("GetSubDivisions", p -> distinct(p, "SubDivNo", "VillCode", p.get("VillCode"), "BaseSurveyNo", p.get("BaseSurveyNo")));
        h.put("GetSurveyNoWs_CropDetails", this::cropDetails);
        h.put("UpdateSurveyNoWs_CropDetails_Ref", this::update);
    }

    /** The distinct values of col among the village's land parcels (narrowed by the pairs kv). */
    private String distinct(Map<String, String> p, String col, String... kv) {
        Set<String> values = new LinkedHashSet<>();
        for (Map<String, String> r : d.select("csa_land_parcels", kv)) {
            values.add(r.get(col));
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (String v : values) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put(col, v);
            rows.add(m);
        }
        return found(rows, "No Survey Numbers found");
    }

    /** Extent in guntas as acres with two decimals. */
    private static String acres(int guntas) {
        return String.format("%.2f", guntas / 40.0);
    }

    private List<Map<String, String>> sown(String finYear, String season, String vill, String base, String subDiv) {
        List<Map<String, String>> rows = d.select("csa_crops_sown", "FinYear", finYear, "Season", season, "VillCode", vill);
        rows.removeIf(r -> base != null && !(r.get("BaseSurveyNo").equals(base) && r.get("SubDivNo").equals(subDiv)));
        return rows;
    }

    /** Per village of the mandal (of the cluster, unless it is "0"): total, sown and balance extent. */
    private String villwiseExtent(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> v : d.select("villages", "DistCode", p.get("DistCode"), "MandCode", p.get("MandCode"))) {
            if (!"0".equals(p.get("ClusterCode")) && !v.get("ClusterCode").equals(p.get("ClusterCode"))) {
                continue;
            }
            int total = 0;
            for (Map<String, String> land : d.select("csa_land_parcels", "VillCode", v.get("VillCode"))) {
                total += guntas(land, "Act_E");
            }
            int sown = 0;
            for (Map<String, String> crop : sown(p.get("FinYear"), p.get("Season"), v.get("VillCode"), null, null)) {
                sown += guntas(crop, "CropSown_E");
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("villcode", v.get("VillCode"));
            m.put("VillName", v.get("VillName"));
            m.put("T_Extent", acres(total));
            m.put("TS_Extent", acres(sown));
            m.put("B_Extent", acres(total - sown));
            rows.add(m);
        }
        return found(rows, "No data found");
    }

    private Map<String, String> land(Map<String, String> p, String subDivKey) {
        return d.find("csa_land_parcels", "VillCode", p.get("VillCode"), "BaseSurveyNo", p.get("BaseSurveyNo"),
                "SubDivNo", p.get(subDivKey));
    }

    /** One row per crop booked on the sub-division (Flag "1"), or one Flag "0" row with the land only. */
    private String cropDetails(Map<String, String> p) {
        Map<String, String> land = land(p, "SubDivNo");
        if (land == null) {
            return json("0", "Survey Number not found", null);
        }
        List<Map<String, String>> crops = sown(p.get("FinYear"), p.get("Season"), p.get("VillCode"), p.get("BaseSurveyNo"), p.get("SubDivNo"));
        int total = guntas(land, "Act_E");
        int sown = 0;
        for (Map<String, String> c : crops) {
            sown += guntas(c, "CropSown_E");
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> c : crops.isEmpty() ? Collections.<Map<String, String>>singletonList(null) : crops) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("Flag", c == null ? "0" : "1");
            m.put("ReverifyFlag", c == null ? "0" : c.get("ReverifyFlag"));
            m.put("PPBNO", land.get("PPBNO"));
            m.put("SurveyNo", land.get("BaseSurveyNo") + "/" + land.get("SubDivNo"));
            m.put("SurveyNo1", land.get("BaseSurveyNo"));
            m.put("Id_SurveyNo", c == null ? "0" : c.get("Id_SurveyNo"));
            m.put("CropCode", c == null ? "0" : c.get("CropCode"));
            m.put("CropVCode", c == null ? "0" : c.get("CropVCode"));
            m.put("CropSown_E_Acres", c == null ? "0" : c.get("CropSown_E_Acres"));
            m.put("CropSown_E_Guntas", c == null ? "0" : c.get("CropSown_E_Guntas"));
            m.put("Act_E_Acres", land.get("Act_E_Acres"));
            m.put("Act_E_Guntas", land.get("Act_E_Guntas"));
            m.put("MDate", c == null ? "0" : c.get("MDate"));
            m.put("TotExt", acres(total));
            m.put("TotSwnExt", acres(sown));
            m.put("BalExt", acres(total - sown));
            rows.add(m);
        }
        return json("1", "Success", rows);
    }

    /** Replaces the sub-division's crops for the season with CropDetailsJSN's rows; "3" when saved. */
    private String update(Map<String, String> p) {
        Map<String, String> land = land(p, "SubDiv");
        if (land == null) {
            return json("0", "Survey Number not found", null);
        }
        List<Map<String, String>> booked = objects(p.get("CropDetailsJSN"));
        int sown = 0;
        for (Map<String, String> c : booked) {
            sown += guntas(c, "CropSown_E");
        }
        if (booked.isEmpty() || sown > guntas(land, "Act_E")) {
            return json("0", "Sown extent is more than the extent of the Survey Number", null);
        }
        List<Map<String, String>> all = d.rows("csa_crops_sown");
        all.removeAll(sown(p.get("FinYear"), p.get("Season"), p.get("VillCode"), p.get("BaseSurveyNo"), p.get("SubDiv")));
        int id = 0;
        for (Map<String, String> r : all) {
            id = Math.max(id, Integer.parseInt(r.get("Id_SurveyNo")));
        }
        for (Map<String, String> c : booked) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("FinYear", p.get("FinYear"));
            r.put("Season", p.get("Season"));
            r.put("VillCode", p.get("VillCode"));
            r.put("BaseSurveyNo", p.get("BaseSurveyNo"));
            r.put("SubDivNo", p.get("SubDiv"));
            r.put("Id_SurveyNo", "0".equals(c.get("Id_SurveyNo")) ? String.valueOf(++id) : c.get("Id_SurveyNo"));
            r.put("CropCode", c.get("CropCode"));
            r.put("CropVCode", c.get("CropVCode"));
            r.put("CropSown_E_Acres", c.get("CropSown_E_Acres"));
            r.put("CropSown_E_Guntas", c.get("CropSown_E_Guntas"));
            r.put("MDate", c.get("Mdate"));
            r.put("ReverifyFlag", c.get("ReverifyFlag"));
            r.put("UpdatedBy", p.get("UpdatedBy"));
            r.put("MobileNo", p.get("MobileNo"));
            all.add(r);
        }
        return json("3", "Crop details submitted successfully", null);
    }
}
