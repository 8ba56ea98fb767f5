// Part of the back-end stand-in (see StubServer), written for this project: the farm machinery
// screen's methods (da_csa.md section 2.4): the implements master and the implements a farmer holds,
// kept per PPBNo and VillCode in farm_implements_held.
package stubserver;

import static stubserver.StubServer.found;
import static stubserver.StubServer.json;
import static stubserver.StubServer.map;
import static stubserver.StubServer.objects;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FarmHandlers {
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
        for (Map<String, String> r : d.select("farm_implements_held", "PPBNo", p.get("PPBNo"), "VillCode", p.get("VillCode"))) {
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : ROW) {
                m.put(k, r.get(k));
            }
            rows.add(m);
        }
        return found(rows, "No data found");
    }

    /** Replaces the farmer's rows with those of FarmImplementDtlsJSN (a JSON array of flat objects); "3" = saved. */
    private String update(Map<String, String> p) {
        String ppb = p.getOrDefault("PPBNo", "");
        String vill = p.getOrDefault("VillCode", "");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> o : objects(p.get("FarmImplementDtlsJSN"))) {
            Map<String, String> r = map("PPBNo", ppb, "VillCode", vill);
            r.putAll(o);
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
