// Part of the back-end stand-in (see StubServer), written for this project: the farm machinery
// screen's methods (da_csa.md section 2.4): the implements master and the implements a farmer holds,
// kept per PPBNo and VillCode in farm_implements_held.
package stubserver;

import static stubserver.StubServer.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FarmHandlers {
    private static final Pattern OBJECT = Pattern.compile("\\{([^}]*)\\}");
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String[] ROW = {"Flag", "MachineryCode", "NoofUnits", "Other"};
    private final Data d;

    FarmHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetFarmImplements", p -> json("1", "Success", d.rows("farm_implements")));
        h.put("GetFarmImplementsDataByPPBNo", this::held);
        h.put("UpdateFarmImplementsData", this::update);
    }

    /** The farmer's rows (Flag, MachineryCode, NoofUnits, Other); none: flag "0". */
    private String held(Map<String, String> p) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : d.rows("farm_implements_held")) {
            if (r.get("PPBNo").equals(p.get("PPBNo")) && r.get("VillCode").equals(p.get("VillCode"))) {
                Map<String, String> m = new LinkedHashMap<>();
                for (String k : ROW) {
                    m.put(k, r.get(k));
                }
                rows.add(m);
            }
        }
        return rows.isEmpty() ? json("0", "No data found", null) : json("1", "Success", rows);
    }

    /** Replaces the farmer's rows with those of FarmImplementDtlsJSN (a JSON array of flat objects); "3" = saved. */
    private String update(Map<String, String> p) {
        String ppb = p.getOrDefault("PPBNo", "");
        String vill = p.getOrDefault("VillCode", "");
        List<Map<String, String>> rows = new ArrayList<>();
        Matcher o = OBJECT.matcher(p.getOrDefault("FarmImplementDtlsJSN", ""));
        while (o.find()) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("PPBNo", ppb);
            r.put("VillCode", vill);
            for (Matcher f = FIELD.matcher(o.group(1)); f.find(); ) {
                r.put(f.group(1), f.group(2));
            }
            r.put("Flag", "1");
            r.put("UpdatedBy", p.getOrDefault("UpdatedBy", ""));
            if (!r.containsKey("MachineryCode") || d.find("farm_implements", "MachineryCode", r.get("MachineryCode")) == null
                    || !r.getOrDefault("NoofUnits", "").matches("\\d+")) {
                return json("0", "Invalid implement details", null);
            }
            r.putIfAbsent("Other", "");
            rows.add(r);
        }
        if (ppb.isEmpty() || vill.isEmpty() || rows.isEmpty()) {
            return json("0", "Invalid data", null);
        }
        d.rows("farm_implements_held").removeIf(r -> r.get("PPBNo").equals(ppb) && r.get("VillCode").equals(vill));
        d.rows("farm_implements_held").addAll(rows);
        return json("3", "Farm implements details updated successfully", null);
    }
}
