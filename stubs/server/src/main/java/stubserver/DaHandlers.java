// Part of the back-end stand-in (see StubServer), written for this project: the daily activities
// methods (DailyActivities_WebAPI, da_csa.md sections 2.2 and 2.3) and the crop-survey masters of
// section 2.1 that the daily activities screen loads (education, farm ponds, crops, varieties,
// machinery; the markets are CropSurveyHandlers').
package stubserver;

import static stubserver.CoreHandlers.outdated;
import static stubserver.StubServer.json;
import static stubserver.StubServer.map;
import static stubserver.StubServer.objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DaHandlers {
    private final Data d;

    DaHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetEduMst_Data", p -> MasterHandlers.rows("MstEducation", d.rows("educations")));
        h.put("GetFarmPondMst", p -> masters(p, d.rows("farm_ponds")));
        h.put("GetCropVarietyMst", p -> masters(p, d.rows("GetCropVarietyMst")));
        h.put("GetMachineryDetails", p -> masters(p, d.rows("machinery")));
        // One method name for two services: the daily activities crops (Action PD_C) and the
        // crop survey crop master by Type (ALL = every column, V = name, code and type)
        h.put("GetCropDetails", p -> masters(p, d.rows(p.containsKey("Action")
                ? "GetCropDetails_" + p.get("Action") : "GetCropDetails_" + p.get("Type"))));
        h.put("Get_DailyActivities", this::activities);
        h.put("GetFMImplimentationList", p -> masters(p, d.rows("da_implements")));
        h.put("GetSchemes", p -> masters(p, d.rows("da_schemes")));
        h.put("GetCropPestDesease", this::pests);
        // The server's clock, or the property CurrentDateTime (dd/MM/yyyy HH:mm:ss) when set
        h.put("GetCurrentDateTime", p -> masters(p, Collections.singletonList(Collections.singletonMap("CDATE",
                d.props.getProperty("CurrentDateTime", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()))))));
        h.put("UpdateDailyActivities", this::update);
    }

    /** The activities open to the request's Role (column Roles: comma-separated role ids). */
    private String activities(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : d.rows("da_activities")) {
            if (("," + r.get("Roles") + ",").contains("," + p.get("Role") + ",")) {
                Map<String, String> m = new LinkedHashMap<>(r);
                m.remove("Roles");
                rows.add(m);
            }
        }
        return masters(p, rows);
    }

    /** Pests and diseases of the crop and category (the category as its label). */
    private String pests(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : d.select("da_pests", "CropCode", p.get("CropCode"), "Category", p.get("Category"))) {
            rows.add(map("Sno", r.get("Sno"), "Pest_DiseaseName", r.get("Pest_DiseaseName")));
        }
        return masters(p, rows);
    }

    /**
     * Stores the activity (the fields of ActivityJSON's one object, then UserId, Role, PhotoName
     * and PhotoContent) as a row of daily_activities; flag 3 on success.
     */
    private String update(Map<String, String> p) {
        if (outdated(d, p)) {
            return json("2", d.props.getProperty("UpdateMsg"), null);
        }
        if (d.find("users", "UserId", p.get("UserId")) == null) {
            return json("0", "Invalid User", null);
        }
        if (!"I".equals(p.get("Action")) || p.get("PhotoContent") == null || p.get("PhotoContent").trim().isEmpty()) {
            return json("0", "Photo required", null);
        }
        List<Map<String, String>> objects = objects(p.get("ActivityJSON"));
        if (objects.size() != 1 || !String.valueOf(objects.get(0).get("ActivityCode")).matches("\\d+_0_0_")) {
            return json("0", "Invalid ActivityJSON", null);
        }
        Map<String, String> r = new LinkedHashMap<>(objects.get(0));
        for (String k : new String[] {"UserId", "Role", "PhotoName", "PhotoContent"}) {
            r.put(k, p.get(k));
        }
        d.rows("daily_activities").add(r);
        return json("3", "Daily Activity Details Submitted Successfully", null);
    }

    private String masters(Map<String, String> p, List<Map<String, String>> rows) {
        return outdated(d, p) ? json("2", d.props.getProperty("UpdateMsg"), null) : json("1", "Success", rows);
    }
}
