// Part of the back-end stand-in (see StubServer), written for this project: the start and login
// screens' methods (core_rb.md section 2), and the app version check that the other handlers share.
package stubserver;

import static stubserver.StubServer.json;
import static stubserver.StubServer.row;

import java.util.LinkedHashMap;
import java.util.Map;

final class CoreHandlers {
    private final Data d;

    CoreHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetNotefication", p -> row("SucessData", "SucessFlag", outdated(d, p) ? "2" : "1",
                "SucessMsg", d.props.getProperty(outdated(d, p) ? "UpdateMsg" : "Notification")));
        h.put("ValidateLogin", this::login);
        h.put("ChangePassword", this::changePassword);
        h.put("GetFinSeason", p -> masters(p, "fin_seasons"));
        // JSON masters by Action: the rows of the data file <Method>_<Action>.tsv
        h.put("GetMastersData", p -> masters(p, d.table("GetMastersData_" + p.get("Action"))));
        h.put("GetSourcesofIrrigation", p -> masters(p, d.table("GetSourcesofIrrigation_" + p.get("Action"))));
    }

    /** LoginData: flag, message and the user's columns after UserName and Pwd (users.tsv keeps LoginData's order). */
    private String login(Map<String, String> p) {
        Map<String, String> u = d.find("users", "UserName", p.get("UserName"));
        if (outdated(d, p)) {
            return row("LoginData", "SuccessFlag", "2", "SuccessMsg", d.props.getProperty("UpdateMsg"));
        }
        if (u == null || !u.get("Pwd").equals(p.get("Pwd"))) {
            return row("LoginData", "SuccessFlag", "0", "SuccessMsg", "Invalid User Id or Password");
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("SuccessFlag", "1");
        r.put("SuccessMsg", "Login Successful");
        r.putAll(u);
        r.remove("UserName");
        r.remove("Pwd");
        return row("LoginData", r);
    }

    /** The app sends the user's UsrName and both passwords in plain text. */
    private String changePassword(Map<String, String> p) {
        Map<String, String> u = d.find("users", "UsrName", p.get("username"));
        if (outdated(d, p)) {
            return row("SucessData", "SucessFlag", "2", "SucessMsg", d.props.getProperty("UpdateMsg"));
        }
        if (u == null || !u.get("Pwd").equals(p.get("oldPassword"))) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Invalid old password");
        }
        u.put("Pwd", p.get("newpassword"));
        return row("SucessData", "SucessFlag", "1", "SucessMsg", "Password changed successfully");
    }

    /** JSON with a table's rows as Data; null table = unknown Action. */
    private String masters(Map<String, String> p, String table) {
        if (outdated(d, p)) {
            return json("2", d.props.getProperty("UpdateMsg"), null);
        }
        return table == null ? json("0", "Invalid Action", null) : json("1", "Success", d.rows(table));
    }

    /** MobileVersion older than CurrentVersion, comparing the dotted numbers (non-digits ignored); every module's version check. */
    static boolean outdated(Data d, Map<String, String> p) {
        String[] a = String.valueOf(p.get("MobileVersion")).split("\\.");
        String[] b = d.props.getProperty("CurrentVersion").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = number(a, i);
            int y = number(b, i);
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        String s = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }
}
