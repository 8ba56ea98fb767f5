// Part of the back-end stand-in (see StubServer), written for this project: the SOAP master lists
// (core_rb.md section 2), each the rows of one data file, every row carrying SuccessFlag first.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MasterHandlers {
    private final Data d;

    MasterHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        list(h, "GetDistMst_Data", "DistMstData", "districts");
        list(h, "GetMandMst_Data", "MandMstData", "mandals");
        list(h, "GetVillMst_Data", "VillMstData", "villages");
        list(h, "GetRoleMst_Data", "RoleMstData", "roles");
        list(h, "GetCasteMst_Data", "CasteMstData", "castes");
        list(h, "GetRelationMst_Data", "RelationMstData", "relations");
        list(h, "GetGenderMst_Data", "GenderMstData", "genders");
        list(h, "Get_LIC_IE_ReasonMstData", "LIC_IE_ReasonMstData", "lic_ie_reasons");
        list(h, "GetReasonUDBMst_Data", "ReasonUDBMstData", "udb_reasons");
        list(h, "GetSeasonMaster_Data", "SeasonMaster", "seasons");
        list(h, "GetBankMst_Data", "BankMaster", "banks");
        list(h, "GetBankBranchMst_Data", "BranchMaster", "branches");
    }

    private void list(Map<String, StubServer.Handler> h, String method, String element, String table) {
        h.put(method, p -> rows(element, d.rows(table)));
    }

    /** Every row as one element with SuccessFlag "1" first; no rows: one row with flag "0". */
    static String rows(String element, List<Map<String, String>> rows) {
        if (rows.isEmpty()) {
            return StubServer.row(element, "SuccessFlag", "0", "SuccessMsg", "No data found");
        }
        StringBuilder b = new StringBuilder();
        for (Map<String, String> r : rows) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("SuccessFlag", "1");
            m.putAll(r);
            b.append(StubServer.row(element, m));
        }
        return b.toString();
    }
}
