// Part of the back-end stand-in (see StubServer), written for this project: crop sown area by PPB
// number (da_csa.md section 2.4): a farmer's Kharif crop rows with their submitted extents
// (kharif_crops.tsv; crop names from GetCropDetails_ALL.tsv).
package stubserver;

import static stubserver.StubServer.found;
import static stubserver.StubServer.guntas;
import static stubserver.StubServer.json;
import static stubserver.StubServer.objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CsaPpbHandlers {
    private final Data d;

    CsaPpbHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetFarmerKharifCropDetails_New", this::kharifCrops);
        h.put("UpdateFarmerKharifCropDetails_Ref", this::updateKharifCrops);
    }

    /** The farmer's rows in the village; Action CRF_SUB: only the submitted ones, as the submitted list reads them. */
    private String kharifCrops(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : farmerRows(p)) {
            if (!"CRF_SUB".equals(p.get("Action"))) {
                out.add(r);
            } else if ("1".equals(r.get("Flag"))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("PPBNO", r.get("PPBNO"));
                m.put("SurveyId", r.get("Id_SurveyNo"));
                m.put("SurveyNo", r.get("SurveyNo"));
                m.put("CropName", r.get("CropName"));
                m.put("Sy_Acres", r.get("Act_E_Acres"));
                m.put("Sy_Guntas", r.get("Act_E_Guntas"));
                m.put("CropSown_ACres", r.get("CropSown_E_Acres"));
                m.put("CropSown_Guntas", r.get("CropSown_E_Guntas"));
                out.add(m);
            }
        }
        return found(out, "No crop details found for this PPB No.");
    }

    /** The farmer's rows of the request's FinYear and Season. */
    private List<Map<String, String>> farmerRows(Map<String, String> p) {
        return d.select("kharif_crops", "FinYear", p.get("FinYear"), "Season", p.get("Season"), "PPBNO", p.get("PPBNo"),
                "VillCode", p.get("VillCode"));
    }

    /**
     * CropDetailsJSN: one object per survey number (Id_SurveyNo) with CropCode, CropVCode,
     * CropSown_E_Acres, CropSown_E_Guntas and MDate (the sowing week). Nothing is stored unless
     * every row names one of the farmer's survey numbers and stays within its extent.
     */
    private String updateKharifCrops(Map<String, String> p) {
        List<Map<String, String>> rows = farmerRows(p);
        List<Map<String, String>> sent = objects(p.get("CropDetailsJSN"));
        if (sent.isEmpty()) {
            return json("0", "No crop details sent", null);
        }
        List<Map<String, String>> targets = new ArrayList<>();
        for (Map<String, String> s : sent) {
            Map<String, String> r = null;
            for (Map<String, String> x : rows) {
                if (x.get("Id_SurveyNo").equals(s.get("Id_SurveyNo"))) {
                    r = x;
                }
            }
            if (r == null) {
                return json("0", "Survey number not found for this PPB No.", null);
            }
            if (guntas(s, "CropSown_E") > guntas(r, "Act_E")) {
                return json("0", "Sown extent exceeds the extent of Sy.No. " + r.get("SurveyNo"), null);
            }
            targets.add(r);
        }
        for (int i = 0; i < sent.size(); i++) {
            Map<String, String> s = sent.get(i);
            Map<String, String> r = targets.get(i);
            Map<String, String> crop = d.find("GetCropDetails_ALL", "CropCode", s.get("CropCode"));
            for (String k : new String[] {"CropCode", "CropVCode", "CropSown_E_Acres", "CropSown_E_Guntas", "MDate"}) {
                r.put(k, s.get(k));
            }
            r.put("CropName", crop == null ? "" : crop.get("CropName"));
            r.put("Flag", "1");
            r.put("UpdatedBy", p.get("UpdatedBy"));
        }
        return json("3", "Crop sown area details submitted successfully", null);
    }
}
