// Part of the back-end stand-in (see StubServer), written for this project: the daily activities
// methods (DailyActivities_WebAPI, da_csa.md sections 2.2 and 2.3) and the crop-survey masters of
// section 2.1 that the daily activities screen loads (education, farm ponds, crops, varieties,
// machinery, markets).
package stubserver;

import static stubserver.StubServer.json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DaHandlers {
    private final Data d;
    private final CoreHandlers core;

    DaHandlers(Data d) {
        this.d = d;
        this.core = new CoreHandlers(d);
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
        for (Map<String, String> r : d.rows("da_pests")) {
            if (r.get("CropCode").equals(p.get("CropCode")) && r.get("Category").equals(p.get("Category"))) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("Sno", r.get("Sno"));
                m.put("Pest_DiseaseName", r.get("Pest_DiseaseName"));
                rows.add(m);
            }
        }
        return masters(p, rows);
    }

    /**
     * Stores the activity (the fields of ActivityJSON's one object, then UserId, Role, PhotoName
     * and PhotoContent) as a row of daily_activities; flag 3 on success.
     */
    private String update(Map<String, String> p) {
        if (core.outdated(p)) {
            return json("2", d.props.getProperty("UpdateMsg"), null);
        }
        if (d.find("users", "UserId", p.get("UserId")) == null) {
            return json("0", "Invalid User", null);
        }
        if (!"I".equals(p.get("Action")) || p.get("PhotoContent") == null || p.get("PhotoContent").trim().isEmpty()) {
            return json("0", "Photo required", null);
        }
        List<Map<String, String>> objects;
        try {
            objects = new Json(p.get("ActivityJSON")).array();
        } catch (RuntimeException e) {
            return json("0", "Invalid ActivityJSON", null);
        }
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
        return core.outdated(p) ? json("2", d.props.getProperty("UpdateMsg"), null) : json("1", "Success", rows);
    }

    /** A JSON array of flat objects; every value is kept as its text (null as "null"). */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        List<Map<String, String>> array() {
            List<Map<String, String>> list = new ArrayList<>();
            expect('[');
            while (peek() != ']') {
                list.add(object());
                if (peek() == ',') {
                    i++;
                }
            }
            i++;
            return list;
        }

        private Map<String, String> object() {
            Map<String, String> m = new LinkedHashMap<>();
            expect('{');
            while (peek() != '}') {
                String k = string();
                expect(':');
                m.put(k, peek() == '"' ? string() : literal());
                if (peek() == ',') {
                    i++;
                }
            }
            i++;
            return m;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if (c == 'n' || c == 't' || c == 'r') {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : '\r';
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        private String literal() {
            int start = i;
            while (",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            return s.substring(start, i);
        }

        private char peek() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        private void expect(char c) {
            if (peek() != c) {
                throw new IllegalArgumentException("Expected " + c + " at " + i);
            }
            i++;
        }
    }
}
