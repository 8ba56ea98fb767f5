// Part of the back-end stand-in (see StubServer), written for this project: the Rythu Bandhu
// module's methods (core_rb.md section 2) over farmers.tsv (one row per PPB number: village,
// names, extent, Aadhaar, mobile, bank account, bank-review list Type/EditFlag/Status) and
// cheques.tsv (one row per cheque: season, number, amount, Status P printed / D distributed /
// C cleared / U undistributed with Reason).
package stubserver;

import static stubserver.CoreHandlers.outdated;
import static stubserver.StubServer.array;
import static stubserver.StubServer.esc;
import static stubserver.StubServer.json;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RbHandlers {
    private final Data d;

    RbHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetRythuBandhuDashBoard", this::dashboard);
        h.put("GetFarmerDtls_ByPPBNo", this::farmerByPpb);
        h.put("FetchPPB_St_End_ByVill", this::ppbRange);
        h.put("FetchFarmerDtls_ChqDist", this::chequePage);
        h.put("FetchFarmerDtls_ChqUnDist", this::chequePage);
        h.put("FetchDtlsJsonPPB_Data", p -> markCheques(p, "D", "distributed"));
        h.put("FetchDtlsJsonPPB_UnDistChqData", p -> markCheques(p, "U", "marked undistributed"));
        h.put("GetBankDetails_New", this::bankList);
        h.put("UpdateBankDetails_New", this::bankUpdate);
        h.put("FetchFarmerDtls_forbankdtlsupd_New", this::farmerForBankUpdate);
        h.put("UpdateFarmerBankAccountDetailsJson", this::bankAccountUpdate);
        h.put("FetchDistrictsJSON", p -> esc(array(d.rows("districts"))));
    }

    /** One DashBoardData row: printed, distributed (_CD) and cleared (_CC) farmers, cheques, amount in the user's area. */
    private String dashboard(Map<String, String> p) {
        Set<String> villages = new HashSet<>();
        for (Map<String, String> v : d.rows("villages")) {
            if (within(p, v, "DistCode") && within(p, v, "MandCode") && within(p, v, "ClusterCode")) {
                villages.add(v.get("VillCode"));
            }
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("SuccessFlag", "1");
        r.put("SuccessMsg", "Success");
        figures(r, "", villages, p.get("BankCode"), "PDCU");
        figures(r, "_CD", villages, p.get("BankCode"), "DC");
        figures(r, "_CC", villages, p.get("BankCode"), "C");
        return row("DashBoardData", r);
    }

    private static boolean within(Map<String, String> p, Map<String, String> village, String code) {
        String want = p.get(code);
        return want == null || want.isEmpty() || want.equals("0") || want.equals(village.get(code));
    }

    private void figures(Map<String, String> r, String suffix, Set<String> villages, String bank, String states) {
        Set<String> farmers = new HashSet<>();
        int cheques = 0;
        long amount = 0;
        for (Map<String, String> c : d.rows("cheques")) {
            Map<String, String> f = d.find("farmers", "PPBNo", c.get("PPBNo"));
            if (villages.contains(f.get("VillCode")) && states.contains(c.get("Status"))
                    && (bank == null || bank.isEmpty() || bank.equals("0") || bank.equals(f.get("BankCode")))) {
                farmers.add(f.get("PPBNo"));
                cheques++;
                amount += Long.parseLong(c.get("Amount"));
            }
        }
        r.put("NoofFarmers" + suffix, String.valueOf(farmers.size()));
        r.put("NoOfCheques" + suffix, String.valueOf(cheques));
        r.put("TotalAmount" + suffix, String.valueOf(amount));
    }

    /** FarmerData: one row per cheque of the farmer (one empty cheque row if none), each with the farmer's fields. */
    private String farmerByPpb(Map<String, String> p) {
        if (outdated(d, p)) {
            return row("FarmerData", "SuccessFlag", "2", "SuccessMsg", d.props.getProperty("UpdateMsg"));
        }
        Map<String, String> f = d.find("farmers", "PPBNo", p.get("PPBNo").toUpperCase());
        if (f == null) {
            return row("FarmerData", "SuccessFlag", "0", "SuccessMsg", "No farmer found with PPB number " + p.get("PPBNo"));
        }
        Map<String, String> v = village(f.get("VillCode"));
        Map<String, String> base = new LinkedHashMap<>();
        base.put("SuccessFlag", "1");
        base.put("SuccessMsg", "Success");
        base.put("DistName", d.find("districts", "DistCode", v.get("DistCode")).get("DistName"));
        base.put("MandName", mandal(v).get("MandName"));
        base.put("VillName", v.get("VillName"));
        base.put("FarmerName_Tel", f.get("FarmerName"));
        base.put("FarmerName_Eng", f.get("FarmerName_Eng"));
        base.put("TotalExtent", f.get("TotalExtent"));
        base.put("Father_Name", f.get("FatherName"));
        base.put("BankName", bankName(f.get("BankCode")));
        StringBuilder b = new StringBuilder();
        for (Map<String, String> c : d.select("cheques", "PPBNo", f.get("PPBNo"))) {
            b.append(row("FarmerData", withCheque(base, c.get("ChequeNo"), c.get("Amount"), c.get("Cheque_Dt"))));
        }
        return b.length() > 0 ? b.toString() : row("FarmerData", withCheque(base, "", "", ""));
    }

    private static Map<String, String> withCheque(Map<String, String> base, String no, String amount, String date) {
        Map<String, String> r = new LinkedHashMap<>(base);
        r.put("ChequeNo", no);
        r.put("Amount", amount);
        r.put("Cheque_Dt", date);
        return r;
    }

    /** PPB_St_End_Vill: first and last 4-digit serial of the village's farmers, and today's date. */
    private String ppbRange(Map<String, String> p) {
        List<Map<String, String>> fs = d.select("farmers", "VillCode", p.get("VillCode"));
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        if (fs.isEmpty()) {
            return row("PPB_St_End_Vill", "SuccessFlag", "1", "PPBStart", "", "PPBEnd", "", "CurrentDate", date);
        }
        return row("PPB_St_End_Vill", "SuccessFlag", "1", "PPBStart", serial(fs.get(0)),
                "PPBEnd", serial(fs.get(fs.size() - 1)), "CurrentDate", date);
    }

    /** FarmerDtls_ChqDist rows (both lists use this element): the season's printed cheques of the village's PPB range. */
    private String chequePage(Map<String, String> p) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> f : inRange(p.get("VillCode"), p.get("PPBFrom"), p.get("PPBTo"))) {
            for (Map<String, String> c : d.select("cheques", "PPBNo", f.get("PPBNo"))) {
                if (c.get("FinYear").equals(p.get("FinYear")) && c.get("Season").equals(p.get("Season")) && c.get("Status").equals("P")) {
                    b.append(row("FarmerDtls_ChqDist", "SuccessFlag", "1", "SuccessMsg", "Success",
                            "FarmerName", f.get("FarmerName_Eng"), "BankName", bankName(f.get("BankCode")),
                            "PPBNo", f.get("PPBNo"), "ChequeSeqNo", c.get("ChequeSeqNo"), "ChequeNo", c.get("ChequeNo"),
                            "Amount", c.get("Amount")));
                }
            }
        }
        return b.length() > 0 ? b.toString()
                : row("FarmerDtls_ChqDist", "SuccessFlag", "0", "SuccessMsg", "No cheques pending for PPB numbers "
                + p.get("PPBFrom") + " to " + p.get("PPBTo"));
    }

    /** SucessData: the listed cheques of the season get the new state, date, reason (Remarks) and user. */
    private String markCheques(Map<String, String> p, String state, String done) {
        if (outdated(d, p)) {
            return row("SucessData", "SucessFlag", "2", "SucessMsg", d.props.getProperty("UpdateMsg"));
        }
        List<Map<String, String>> items = objects(p.get("jsonString"));
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> item : items) {
            for (Map<String, String> c : d.select("cheques", "PPBNo", item.get("PPBNO"))) {
                if (c.get("ChequeSeqNo").equals(item.get("ChequeSeqNo")) && c.get("FinYear").equals(p.get("finyear"))
                        && c.get("Season").equals(p.get("Season")) && c.get("Status").equals("P")) {
                    c.put("Reason", item.get("Remarks"));
                    found.add(c);
                }
            }
        }
        if (items.isEmpty() || found.size() != items.size()) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Cheque details not found or already updated");
        }
        for (Map<String, String> c : found) {
            c.put("Status", state);
            c.put("Cheque_DistDt", p.get("Cheque_DistDt"));
            c.put("UserCode", p.get("usercode"));
        }
        return row("SucessData", "SucessFlag", "1", "SucessMsg", found.size() + " cheque(s) " + done + " successfully");
    }

    /** GetBankDetails_New (JSON): FBM_N = the village's farmers of the list Type in the PPB range; FBMP = that list's first and last serial. */
    private String bankList(Map<String, String> p) {
        if (outdated(d, p)) {
            return json("2", d.props.getProperty("UpdateMsg"), null);
        }
        List<Map<String, String>> fs = new ArrayList<>();
        boolean range = "FBMP".equals(p.get("Action"));
        for (Map<String, String> f : range ? d.select("farmers", "VillCode", p.get("VillCode")) : inRange(p.get("VillCode"), p.get("PPBFrom"), p.get("PPBTo"))) {
            if (f.get("Type").equals(p.get("Type"))) {
                fs.add(f);
            }
        }
        if (fs.isEmpty()) {
            return json("0", "No farmers found for the selected type and PPB numbers", null);
        }
        List<Map<String, String>> data = new ArrayList<>();
        if (range) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("PPB_Start", serial(fs.get(0)));
            r.put("PPB_End", serial(fs.get(fs.size() - 1)));
            data.add(r);
        }
        for (Map<String, String> f : range ? new ArrayList<Map<String, String>>() : fs) {
            Map<String, String> v = village(f.get("VillCode"));
            Map<String, String> br = branch(f.get("BankCode"), f.get("BranchCode"));
            Map<String, String> r = new LinkedHashMap<>();
            r.put("PPBNO", f.get("PPBNo"));
            r.put("FarmerName", f.get("FarmerName"));
            r.put("FarmerName_Eng", f.get("FarmerName_Eng"));
            r.put("FatherName", f.get("FatherName"));
            r.put("AadharId", f.get("AadharId"));
            r.put("MobileNo", f.get("MobileNo"));
            r.put("BankCode", f.get("BankCode"));
            r.put("BranchCode", f.get("BranchCode"));
            r.put("bankname", bankName(f.get("BankCode")));
            r.put("AccountNo", f.get("AccountNo"));
            r.put("BranchName", br == null ? "" : br.get("BranchName"));
            r.put("IFSCCode", br == null ? "" : br.get("IfscCode"));
            for (String k : new String[] {"DBTSt", "FarmerName_Account", "AccType_CBS", "EditFlag"}) {
                r.put(k, f.get(k));
            }
            r.put("DistName", d.find("districts", "DistCode", v.get("DistCode")).get("DistName"));
            r.put("MandName", mandal(v).get("MandName"));
            r.put("VillName", v.get("VillName"));
            for (String k : new String[] {"AccNo_Enabled", "IFSC_Enabled", "Status", "JointAcc", "JointAcc_HolderName",
                    "IsAadharCorrection", "CorrectedAadhar"}) {
                r.put(k, f.get(k));
            }
            data.add(r);
        }
        return json("1", "Success", data);
    }

    /** UpdateBankDetails_New (JSON): VGW verifies the BankDetailsJSN rows with their remark; FB_UW stores the edited account. Flag 3 = done. */
    private String bankUpdate(Map<String, String> p) {
        if (outdated(d, p)) {
            return json("2", d.props.getProperty("UpdateMsg"), null);
        }
        if ("VGW".equals(p.get("Action"))) {
            List<Map<String, String>> items = objects(p.get("BankDetailsJSN"));
            for (Map<String, String> item : items) {
                if (d.find("farmers", "PPBNo", item.get("PPBNo")) == null) {
                    return json("0", "Invalid PPB number " + item.get("PPBNo"), null);
                }
            }
            for (Map<String, String> item : items) {
                Map<String, String> f = d.find("farmers", "PPBNo", item.get("PPBNo"));
                f.put("Remarks", item.get("Remarks"));
                f.put("Status", "Verified");
                f.put("EditFlag", "0");
            }
            return json(items.isEmpty() ? "0" : "3", items.isEmpty() ? "No farmer to verify" : "Bank details verified successfully", null);
        }
        Map<String, String> f = d.find("farmers", "PPBNo", p.get("PPBNo"));
        if (!"FB_UW".equals(p.get("Action")) || f == null) {
            return json("0", "Invalid PPB number or action", null);
        }
        Map<String, String> br = branch(p.get("BankCode"), p.get("Branch"));
        if (br == null || !br.get("IfscCode").equals(p.get("IFSCCode"))) {
            return json("0", "Invalid bank branch or IFSC code", null);
        }
        f.put("MobileNo", p.get("MobileNo"));
        f.put("BankCode", p.get("BankCode"));
        f.put("BranchCode", p.get("Branch"));
        f.put("AccountNo", p.get("Accno"));
        f.put("FarmerName_Account", p.get("FarmerNameAC"));
        f.put("JointAcc", p.get("chkJoint"));
        f.put("JointAcc_HolderName", p.get("FNameJAC"));
        f.put("IsAadharCorrection", "1".equals(p.get("ChkAadhar")) ? "CA" : "");
        f.put("CorrectedAadhar", p.get("CAadhar"));
        f.put("Status", "Updated");
        return json("3", "Bank details updated successfully", null);
    }

    /** One LIC_FarmerData row for the full PPB number (village prefix + serial). */
    private String farmerForBankUpdate(Map<String, String> p) {
        if (outdated(d, p)) {
            return row("LIC_FarmerData", "SuccessFlag", "2", "SuccessMsg", d.props.getProperty("UpdateMsg"));
        }
        Map<String, String> f = d.find("farmers", "PPBNo", p.get("PPBNO"));
        if (f == null || !f.get("VillCode").equals(p.get("VillCode"))) {
            return row("LIC_FarmerData", "SuccessFlag", "0", "SuccessMsg", "No farmer found with PPB number " + p.get("PPBNO"));
        }
        Map<String, String> v = village(f.get("VillCode"));
        Map<String, String> br = branch(f.get("BankCode"), f.get("BranchCode"));
        return row("LIC_FarmerData", "SuccessFlag", "1", "SuccessMsg", "Success", "PPBNo", f.get("PPBNo"),
                "DistName", d.find("districts", "DistCode", v.get("DistCode")).get("DistName"),
                "MandName", mandal(v).get("MandName"), "VillName", v.get("VillName"),
                "FarmerName", f.get("FarmerName"), "FatherName", f.get("FatherName"), "AadharNo", f.get("AadharId"),
                "MobileNo", f.get("MobileNo"), "TotalExtent", f.get("TotalExtent"), "BankAccountno", f.get("AccountNo"),
                "AadhaarId_Rabi", f.get("AadharId"), "DBTSt", f.get("DBTSt"), "BankCode", f.get("BankCode"),
                "BranchCode", f.get("BranchCode"), "BANKNAME", bankName(f.get("BankCode")),
                "BranchName", br == null ? "" : br.get("BranchName"), "IFSCCode", br == null ? "" : br.get("IfscCode"),
                "FarmerName_Eng", f.get("FarmerName_Eng"), "FarmerName_Account", f.get("FarmerName_Account"));
    }

    /** SucessData: stores the jsonString's account, bank, branch, mobile and Aadhaar for its PPB number. */
    private String bankAccountUpdate(Map<String, String> p) {
        if (outdated(d, p)) {
            return row("SucessData", "SucessFlag", "2", "SucessMsg", d.props.getProperty("UpdateMsg"));
        }
        List<Map<String, String>> items = objects(p.get("jsonString"));
        Map<String, String> item = items.isEmpty() ? null : items.get(0);
        Map<String, String> f = item == null ? null : d.find("farmers", "PPBNo", item.get("PPBNO"));
        Map<String, String> br = item == null ? null : branch(item.get("BankCode"), item.get("Branch"));
        if (f == null || br == null || !br.get("IfscCode").equals(item.get("IFSCCode"))) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Invalid PPB number, bank branch or IFSC code");
        }
        f.put("AccountNo", item.get("Accno"));
        f.put("BankCode", item.get("BankCode"));
        f.put("BranchCode", item.get("Branch"));
        f.put("MobileNo", item.get("MobileNo"));
        f.put("AadharId", item.get("Aadhaarid"));
        f.put("Status", "Updated");
        return row("SucessData", "SucessFlag", "1", "SucessMsg", "Bank account details updated successfully");
    }

    /** The village's farmers whose 4-digit serial lies in from..to (none if either is not a number). */
    private List<Map<String, String>> inRange(String villCode, String from, String to) {
        List<Map<String, String>> fs = new ArrayList<>();
        try {
            int a = Integer.parseInt(from.trim());
            int b = Integer.parseInt(to.trim());
            for (Map<String, String> f : d.select("farmers", "VillCode", villCode)) {
                int s = Integer.parseInt(serial(f));
                if (s >= a && s <= b) {
                    fs.add(f);
                }
            }
        } catch (NumberFormatException e) {
            // no range
        }
        return fs;
    }

    private static String serial(Map<String, String> farmer) {
        String ppb = farmer.get("PPBNo");
        return ppb.substring(ppb.length() - 4);
    }

    private Map<String, String> village(String villCode) {
        return d.find("villages", "VillCode", villCode);
    }

    private Map<String, String> mandal(Map<String, String> village) {
        return d.find("mandals", "DistCode", village.get("DistCode"), "MandCode", village.get("MandCode"));
    }

    private String bankName(String bankCode) {
        Map<String, String> b = d.find("banks", "bankcode", bankCode);
        return b == null ? "" : b.get("bankName");
    }

    private Map<String, String> branch(String bankCode, String branchCode) {
        return d.find("branches", "bankcode", bankCode, "BranchCode", branchCode);
    }
}
