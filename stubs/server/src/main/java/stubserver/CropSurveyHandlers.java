// Part of the back-end stand-in (see StubServer), written for this project: the crop survey
// methods of cropsurvey1.md section 2 (cc_webapi). Per farmer (PPBNo) the data files hold the
// farmer and his statuses (cs_farmers), land by survey number (cs_land), crops by season
// (cs_crops), crop loans and insurance (cs_crop_loans, cs_crop_insured) and the misc sections by
// Action (GetCropMiscData_<Action>, rows with a PPBNo column); saves replace what reads return.
package stubserver;

import static stubserver.StubServer.found;
import static stubserver.StubServer.json;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the crop survey requests from the rows that Data holds in memory, and register maps each
 * method name to its handler. Register keeps any GetFarmerDtls_ByPPBNo handler already in the map
 * and sends it every request that has no VillCode. Most handlers first look the farmer up in
 * cs_farmers through farmerRow and answer flag 0 when no row is found. Reads answer flag 1, and
 * saves answer flag 3 after changing the shared rows in place, so later reads return what was
 * saved. The replacing saves drop all of the farmer's rows in a table before they add the sent
 * ones.
 */
final class CropSurveyHandlers {
    /** Farmer fields that GetFarmerDtls_ByPPBNo returns and UpdateFarmer (flag B) writes. */
    private static final List<String> FARMER = Arrays.asList("PPBNo", "FarmerName", "FarmerName_Aadhaar", "F_HName",
            "Gender", "AadhaarNo_Dharani", "AadhaarNo_RabiDBT", "AadhaarNo", "DOB", "MobileNo", "BankCode", "BranchCode",
            "AccountNo", "IFSCCode", "CasteCode", "TotalExtent", "Edu_Code", "Aadhaar_Content", "AadhaarFileName",
            "Aadhaar_Concern_Content", "UpdatedBy");
    private static final List<String> IRRIGATION = Arrays.asList("NCult", "BoreWell", "OpenWell", "Canal", "Tank", "RainFed", "Lift");
    private static final List<String> SOIL = Arrays.asList("Saline", "Alkaline", "Other", "Less", "Medium", "High");
    /** Freeze flag to the status column it sets ("true") or, for a rollback, clears. */
    private static final Map<String, String> FREEZE = new LinkedHashMap<>();

    static {
        for (String[] f : new String[][] {{"FR_F", "St_BasicData"}, {"LD_F", "St_LandDtls"}, {"CR_F", "St_CropDtls"},
                {"MS_F", "St_Misc_Machnry"}, {"RBF", "St_BasicData"}, {"RBL", "St_LandDtls"}, {"RBC", "St_CropDtls"},
                {"RBM", "St_Misc_Machnry"}}) {
            FREEZE.put(f[0], f[1]);
        }
    }

    private final Data d;

    CropSurveyHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        // The misc lists by Action: markets (MKR) for all, the rest the farmer's saved rows
        h.put("GetCropMiscData", this::misc);
        StubServer.Handler other = h.get("GetFarmerDtls_ByPPBNo");
        h.put("GetFarmerDtls_ByPPBNo", p -> p.containsKey("VillCode") ? farmer(p) : other.handle(p));
        h.put("UpdateFarmer", this::updateFarmer);
        h.put("GetStatusForCropInfo", this::status);
        h.put("UpdateCropInfo", this::updateCropInfo);
        h.put("FreezDetails", this::freeze);
        h.put("GetLandDtlsJSON", this::land);
        h.put("UpdateLandDetails", this::updateLand);
        h.put("GetCropDetailsbyPPB", p -> found(d.select("cs_crops", "PPBNo", p.get("PPBNo")), "No Data Found"));
        h.put("UpdateFarmMachDetails", p -> replace("GetCropMiscData_MC", p.get("PPBNo"), objects(p.get("CropDetailsJSN"))));
        h.put("UpdateCropLoanInsDetails", this::updateLoans);
        h.put("UpdateCropMarketDetails", this::updateMarket);
        h.put("UpdateCropPropDetails", p -> replace("GetCropMiscData_CRP", p.get("PPBNo"),
                List.of(Map.of("weekly_shandies", p.get("weekly_shandies"), "Reg_Market", p.get("Reg_Market")))));
        h.put("UpdateOtherDetails", p -> replace("GetCropMiscData_Other", p.get("PPBNo"), objects(p.get("OtherDetailsJSN"))));
    }

    /** The farmer's row; a village code, when sent, must be the farmer's. */
    private Map<String, String> farmerRow(String ppb, String vill) {
        Map<String, String> f = d.find("cs_farmers", "PPBNo", ppb);
        return f == null || vill != null && !vill.equals(f.get("VillCode")) ? null : f;
    }

    private String farmer(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNo"), p.get("VillCode"));
        if (f == null) {
            return row("FarmerData", "SuccessFlag", "0", "SuccessMsg", "No Data Found for this PPB No.");
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("SuccessFlag", "1");
        r.put("SuccessMsg", "Success");
        r.put("St_BasicData", f.get("St_BasicData"));
        for (String k : FARMER) {
            r.put(k, f.get(k));
        }
        r.put("current_date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        return row("FarmerData", r);
    }

    /** Flag B: the basic details; flag A: the Aadhaar document and consent. DOB is kept as dd/MM/yyyy. */
    private String updateFarmer(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNo"), null);
        if (f == null) {
            return row("Result", "SuccessFlag", "0", "SuccessMsg", "Invalid PPB No.");
        }
        if ("A".equals(p.get("Flag"))) {
            f.put("Aadhaar_Content", p.get("Aadhaar_Content"));
            f.put("AadhaarFileName", p.get("AadhaarFileName"));
            f.put("Aadhaar_Concern_Content", p.get("Aadhaar_ConcernContent"));
        } else {
            for (String k : FARMER.subList(2, 17)) {
                if (p.containsKey(k)) {
                    f.put(k, p.get(k));
                }
            }
            f.put("DOB", p.get("DOB").replaceAll("^(\\d{4})\\D(\\d\\d)\\D(\\d\\d)$", "$3/$2/$1"));
        }
        f.put("UpdatedBy", p.get("UpdatedBy"));
        return row("Result", "SuccessFlag", "1", "SuccessMsg", "Farmer Details Updated Successfully");
    }

    /** ALL_ST: the four freeze statuses; CI_R: the crop info answers, editable ("1") until saved. */
    private String status(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNo"), null);
        if (f == null) {
            return json("0", "No Data Found", null);
        }
        Map<String, String> r = new LinkedHashMap<>();
        if ("CI_R".equals(p.get("Action"))) {
            r.put("St_Misc_Market", f.get("NoCropData").isEmpty() ? "1" : "0");
            for (String k : new String[] {"NoCropData", "Freeze_Orchard1", "Freeze_Kharif", "Freeze_Rabi", "Freeze_Summer"}) {
                r.put(k, f.get(k));
            }
        } else {
            for (String k : new String[] {"St_BasicData", "St_LandDtls", "St_CropDtls", "St_Misc_Machnry"}) {
                r.put(k, f.get(k));
            }
        }
        return json("1", "Success", List.of(r));
    }

    private String updateCropInfo(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNo"), null);
        if (f == null) {
            return json("0", "Invalid PPB No.", null);
        }
        String[] keys = {"NoCropData", "Freeze_Orchard1", "Freeze_Kharif", "Freeze_Rabi", "Freeze_Summer"};
        for (int i = 0; i < keys.length; i++) {
            f.put(keys[i], p.get("Param" + (i + 1)));
        }
        return json("3", "Crop Info Updated Successfully", null);
    }

    /** A freeze sets its status to "true", a rollback clears it; RB_NCD clears the crop info answers. */
    private String freeze(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNO"), null);
        String flag = p.get("Flag");
        if (f == null || !FREEZE.containsKey(flag) && !"RB_NCD".equals(flag)) {
            return json("0", "Invalid Request", null);
        }
        if ("RB_NCD".equals(flag)) {
            for (String k : new String[] {"NoCropData", "Freeze_Orchard1", "Freeze_Kharif", "Freeze_Rabi", "Freeze_Summer"}) {
                f.put(k, "");
            }
            return json("3", "Rolled Back Successfully", null);
        }
        boolean rollback = flag.startsWith("RB");
        f.put(FREEZE.get(flag), rollback ? "" : "true");
        return json("3", rollback ? "Rolled Back Successfully" : "Freezed Successfully", null);
    }

    /** Every survey number of the farmer, each with the farmer's land-wide fields. */
    private String land(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNo"), null);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> l : d.select("cs_land", "PPBNo", p.get("PPBNo"))) {
            Map<String, String> r = new LinkedHashMap<>(l);
            for (String k : new String[] {"TotalExtent", "Harvesting_Struct", "FarmPondSize", "YearsSP", "YearsDR", "MI_Sprinkler_E_Acres",
                    "MI_Sprinkler_E_Guntas", "MI_Drip_E_Acres", "MI_Drip_E_Guntas", "SHC", "St_LandDtls"}) {
                r.put(k, f.get(k));
            }
            rows.add(r);
        }
        return found(rows, "No Data Found");
    }

    /** LU_CI: irrigation by survey number and the land-wide fields; LU_ST: soil types (red, black and sandy come as BoreWell, OpenWell and Canal). */
    private String updateLand(Map<String, String> p) {
        Map<String, String> f = farmerRow(p.get("PPBNo"), null);
        if (f == null) {
            return json("0", "Invalid PPB No.", null);
        }
        boolean soil = "LU_ST".equals(p.get("Flag"));
        List<Map<String, String>> sent = objects(p.get("LandDetailsJSN"));
        for (Map<String, String> s : sent) {
            for (Map<String, String> l : d.select("cs_land", "PPBNo", p.get("PPBNo"))) {
                if (l.get("Id_SurveyNo").equals(s.get("Id_SurveyNo"))) {
                    for (String unit : new String[] {"_E_Acres", "_E_Guntas"}) {
                        if (soil) {
                            l.put("Soil_Red" + unit, s.get("BoreWell" + unit));
                            l.put("Soil_Black" + unit, s.get("OpenWell" + unit));
                            l.put("Soil_Chalka" + unit, s.get("Canal" + unit));
                        }
                        for (String k : soil ? SOIL : IRRIGATION) {
                            l.put(k + unit, s.get(k + unit));
                        }
                    }
                }
            }
        }
        if (soil) {
            f.put("SHC", p.get("SHC"));
        } else {
            f.put("Harvesting_Struct", p.get("HarvestStruct"));
            f.put("FarmPondSize", p.get("Farmpondsize"));
            f.put("YearsSP", p.get("YearsSP"));
            f.put("YearsDR", p.get("YearsDR"));
            for (String k : new String[] {"MI_Sprinkler_E_Acres", "MI_Sprinkler_E_Guntas", "MI_Drip_E_Acres", "MI_Drip_E_Guntas"}) {
                f.put(k, sent.isEmpty() ? "" : sent.get(0).get(k));
            }
        }
        return json("3", "Land Details Updated Successfully", null);
    }

    /** MKR: the markets; CRL: loans (Season 99) or insurance (999); else the farmer's rows of that Action, each with Flag "1". */
    private String misc(Map<String, String> p) {
        String action = p.get("Action");
        if ("MKR".equals(action)) {
            return json("1", "Success", d.rows("GetCropMiscData_MKR"));
        }
        String table = "CRL".equals(action) ? ("99".equals(p.get("Season")) ? "cs_crop_loans" : "cs_crop_insured") : "GetCropMiscData_" + action;
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : d.select(table, "PPBNo", p.get("PPBNo"))) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("Flag", "1");
            m.putAll(r);
            rows.add(m);
        }
        return found(rows, "No Data Found");
    }

    /** Each part is kept as its rows, or for a no as one empty row; CL/CI read back "true"/"false". */
    private String updateLoans(Map<String, String> p) {
        String ppb = p.get("PPBNo");
        if (farmerRow(ppb, null) == null) {
            return json("0", "Invalid PPB No.", null);
        }
        update("cs_crop_loans", ppb, "CL", p.get("CropLoan"), p.get("CropLoanDetailsJSN"),
                "CL_Season", "CL_CropCode", "CL_E_Acres", "CL_E_Guntas", "CL_BankCode", "CL_BranchCode", "CL_Amount");
        update("cs_crop_insured", ppb, "CI", p.get("CropIns"), p.get("CropInsDetailsJSN"),
                "CI_Loany", "CI_Season", "CI_CropCode", "CI_E_Acres", "CI_E_Guntas", "CI_PremAmount");
        return json("3", "Crop Loan/Insurance Details Updated Successfully", null);
    }

    private void update(String table, String ppb, String answer, String yes, String jsonArray, String... keys) {
        List<Map<String, String>> sent = "1".equals(yes) ? objects(jsonArray) : new ArrayList<>();
        d.rows(table).removeIf(r -> ppb.equals(r.get("PPBNo")));
        for (Map<String, String> s : sent.isEmpty() ? List.of(Map.<String, String>of()) : sent) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("PPBNo", ppb);
            r.put(answer, String.valueOf(!sent.isEmpty()));
            for (String k : keys) {
                r.put(k, s.getOrDefault(k, ""));
            }
            d.rows(table).add(r);
        }
    }

    /** The season and crop names are taken from the farmer's crops. */
    private String updateMarket(Map<String, String> p) {
        List<Map<String, String>> sent = objects(p.get("MarketDetailsJSN"));
        for (Map<String, String> s : sent) {
            for (Map<String, String> c : d.select("cs_crops", "PPBNo", p.get("PPBNo"))) {
                if (c.get("Season").equals(s.get("M_Season"))) {
                    s.put("M_SeasonName", c.get("SeasonName"));
                    if (c.get("CropCode").equals(s.get("M_CropCode").split("\\|")[0])) {
                        s.put("CropName", c.get("CropName"));
                    }
                }
            }
        }
        return replace("GetCropMiscData_MK", p.get("PPBNo"), sent);
    }

    /** Replaces the farmer's rows of a table with the sent objects; "1"/"0" answers are kept as "true"/"false". */
    private String replace(String table, String ppb, List<Map<String, String>> sent) {
        if (farmerRow(ppb, null) == null) {
            return json("0", "Invalid PPB No.", null);
        }
        d.rows(table).removeIf(r -> ppb.equals(r.get("PPBNo")));
        for (Map<String, String> s : sent) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("PPBNo", ppb);
            s.forEach((k, v) -> r.put(k, k.matches("Is\\w+|HasMobile|KisanApp|SMSAlerts") && v.matches("[01]") ? String.valueOf(v.equals("1")) : v));
            d.rows(table).add(r);
        }
        return json("3", "Details Updated Successfully", null);
    }
}
