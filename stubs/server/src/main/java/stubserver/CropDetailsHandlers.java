// Part of the back-end stand-in (see StubServer), written for this project: the crop details and
// other crops methods of cropsurvey2.md section 2 (cc_webapi). A farmer's rows are kept per PPBNo
// and OrchardType (the crop screens' codes 4, 5, 6, 1, 2, 7, 3 in cs_crop_details; BP, AF, PH, P,
// HS, OP, AFP in cs_other_crops). Bind gives the stored rows by survey number of the farmer's land
// (cs_land), a blank row for a survey number without any, then rows on no such survey number
// (homesteads), each with the farmer's statuses (cs_farmers, bits as "true"/"false"). Registered
// after CropSurveyHandlers, whose FreezDetails it extends.
package stubserver;

import static stubserver.StubServer.guntas;
import static stubserver.StubServer.json;
import static stubserver.StubServer.objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CropDetailsHandlers {
    private static final List<String> CROP = Arrays.asList("PPBNo", "Crop_Orchard", "Age", "CropCode", "CropVarietyCode",
            "InterCropCode", "SurveyNo", "Cult_E_Acres", "Cult_E_Guntas", "CropSown_E_Acres", "CropSown_E_Guntas",
            "CropYield_KgPerAcre", "Remarks", "CropType", "NoofPlantsActu", "NoofPlantsPres", "NoofPlantsRmv", "Age_Rmv");
    private static final List<String> CROP_STATUS = Arrays.asList("St_LandDtls", "St_CropDtls", "Freeze_Orchard1",
            "Freeze_Orchard2", "Freeze_Kharif", "Freeze_Rabi", "Freeze_Summer", "NoCropData", "St_Misc_Market");
    private static final List<String> OTHER = Arrays.asList("PPBNo", "Id_SurveyNo", "SurveyNo", "CropCode", "CropVarietyCode",
            "Age", "Param1", "Param2", "Cult_E_Acres", "Cult_E_Guntas", "CropSown_E_Acres", "CropSown_E_Guntas",
            "CropYield_KgPerAcre", "Remarks", "NoofPlantsActu", "NoofPlantsPres", "Param3", "Param5", "NoofPlantsRmv");
    private static final List<String> OTHER_STATUS = Arrays.asList("St_LandDtls", "St_CropDtls", "Freeze_Kharif",
            "Freeze_Orchard1", "Freeze_Rabi", "Freeze_Summer", "NoCropData", "Freeze_AF");
    /** Names a save sends under and Bind returns under (the crop screens' inter crop and season category; the variety). */
    private static final Map<String, String> CROP_NAMES = Map.of("CropVCode", "CropVarietyCode", "BankCode", "InterCropCode",
            "Param5", "CropType"), OTHER_NAMES = Map.of("CropVCode", "CropVarietyCode");
    /** OrchardType to the status its freeze sets (the others are kept as Freeze_<type>, which Bind does not return). */
    private static final Map<String, String> FREEZE = Map.of("4", "Freeze_Orchard1", "5", "Freeze_Orchard2", "1", "Freeze_Kharif",
            "2", "Freeze_Rabi", "7", "Freeze_Summer", "AF", "Freeze_AF");
    private final Data d;
    private StubServer.Handler otherFreeze;

    CropDetailsHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("BindCropDetails", p -> bind(p, "cs_crop_details", CROP, CROP_STATUS));
        h.put("BindOtherCropDetails", p -> bind(p, "cs_other_crops", OTHER, OTHER_STATUS));
        h.put("UpdateCropDetails", p -> update(p, "cs_crop_details", CROP, CROP_NAMES));
        h.put("UpdateOtherCropDetails", p -> update(p, "cs_other_crops", OTHER, OTHER_NAMES));
        otherFreeze = h.get("FreezDetails");
        h.put("FreezDetails", this::freeze);
    }

    private Map<String, String> farmer(String ppb) {
        return d.find("cs_farmers", "PPBNo", ppb);
    }

    private String bind(Map<String, String> p, String table, List<String> keys, List<String> statusKeys) {
        String ppb = p.get("PPBNO");
        String type = p.get("OrchardType");
        Map<String, String> f = farmer(ppb);
        if (f == null) {
            return json("0", "No Data Found", null);
        }
        Map<String, String> status = new LinkedHashMap<>();
        for (String k : statusKeys) {
            status.put(k, bit(k.equals("St_Misc_Market") ? (f.get("NoCropData").isEmpty() ? "" : "1") : f.getOrDefault(k, "")));
        }
        List<Map<String, String>> stored = d.select(table, "PPBNo", ppb, "OrchardType", type);
        List<Map<String, String>> rows = new ArrayList<>();
        List<Map<String, String>> elsewhere = new ArrayList<>(stored);
        for (Map<String, String> l : d.select("cs_land", "PPBNo", ppb)) {
            Map<String, String> blank = new LinkedHashMap<>();
            blank.put("PPBNo", ppb);
            blank.put("Id_SurveyNo", l.get("Id_SurveyNo"));
            blank.put("SurveyNo", l.get("SurveyNo"));
            int cult = guntas(l, "Ext") - guntas(l, "NCult_E");
            blank.put("Cult_E_Acres", String.valueOf(cult / 40));
            blank.put("Cult_E_Guntas", String.valueOf(cult % 40));
            boolean any = false;
            for (Map<String, String> r : stored) {
                if (r.get("SurveyNo").equals(l.get("SurveyNo"))) {
                    rows.add(record(r, keys, status));
                    elsewhere.remove(r);
                    any = true;
                }
            }
            if (!any) {
                rows.add(record(blank, keys, status));
            }
        }
        for (Map<String, String> r : elsewhere) {
            rows.add(record(r, keys, status));
        }
        return json("1", "Success", rows);
    }

    private static Map<String, String> record(Map<String, String> r, List<String> keys, Map<String, String> status) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, r.getOrDefault(k, ""));
        }
        m.putAll(status);
        return m;
    }

    /** A bit column as the service renders it: "1"/"0" as "true"/"false", unset as "". */
    private static String bit(String v) {
        return v.equals("1") || v.equalsIgnoreCase("true") ? "true" : v.equals("0") || v.equalsIgnoreCase("false") ? "false" : "";
    }

    /** Replaces the farmer's rows of the type (Flag) with the sent rows that name a crop; Type "F" also freezes it. */
    private String update(Map<String, String> p, String table, List<String> keys, Map<String, String> names) {
        String ppb = p.get("PPBNo");
        String type = p.get("Flag");
        Map<String, String> f = farmer(ppb);
        String sent = p.getOrDefault("CropDetailsJSN", "").trim();
        if (f == null || type.isEmpty()) {
            return json("0", "Invalid PPB No.", null);
        }
        if (!sent.startsWith("[")) {
            return json("0", "Invalid Crop Details", null);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> s : objects(sent)) {
            if (!s.getOrDefault("CropCode", "").matches("0?")) {
                Map<String, String> r = new LinkedHashMap<>();
                r.put("PPBNo", ppb);
                r.put("OrchardType", type);
                for (String k : keys.subList(1, keys.size())) {
                    r.put(k, "");
                }
                s.forEach((k, v) -> {
                    String name = names.getOrDefault(k, k);
                    if (r.containsKey(name)) {
                        r.put(name, v);
                    }
                });
                rows.add(r);
            }
        }
        d.rows(table).removeIf(r -> r.get("PPBNo").equals(ppb) && r.get("OrchardType").equals(type));
        d.rows(table).addAll(rows);
        if ("F".equals(p.get("Type"))) {
            f.put(FREEZE.getOrDefault(type, "Freeze_" + type), "true");
            return json("3", "Details Submitted and Freezed Successfully", null);
        }
        return json("3", "Details Updated Successfully", null);
    }

    /** CR_F / OHC_F with an OrchardType freeze that part; anything else is the final freeze screen's. */
    private String freeze(Map<String, String> p) {
        String type = p.getOrDefault("OrchardType", "");
        if (type.isEmpty() || !"CR_F".equals(p.get("Flag")) && !"OHC_F".equals(p.get("Flag"))) {
            return otherFreeze.handle(p);
        }
        Map<String, String> f = farmer(p.get("PPBNO"));
        if (f == null) {
            return json("0", "Invalid PPB No.", null);
        }
        f.put(FREEZE.getOrDefault(type, "Freeze_" + type), "true");
        return json("3", "Freezed Successfully", null);
    }
}
