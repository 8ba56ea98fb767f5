// Part of the back-end stand-in (see StubServer), written for this project: the Rythu Bima (LIC)
// methods of lic.md section 2. Data: lic_farmers (farmers by PPB number, with their category and
// LIC id), lic_policies (policy dates per year), lic_nominations (per policy year and PPB number:
// the nomination, its verification and approval, or the ineligibility reason), lic_claims,
// lic_claim_docs, death_causes; props LicNominationYear and LicToday (lic.properties).
package stubserver;

import static stubserver.StubServer.json;
import static stubserver.StubServer.map;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.row;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class LicHandlers {
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/uuuu");
    /** Farmer fields that a nomination update sends and that then replace the farmer's own. */
    private static final String[] FARMER_FIELDS = {"Surname_Farmer", "FarmerName", "SurName_Father", "FatherName",
            "Surname_Husband", "HusbandName", "AadharNo", "MobileNo", "CasteCode", "DOB", "Gender",
            "Address_Farmer", "Pincode_Farmer", "AadharhasFName"};
    private static final String[] NOMINEE_FIELDS = {"NomineeName", "RelationCode", "N_AadharId", "N_MobileNo",
            "N_Age", "GuardianName", "GuardianRelation", "GuardianAadhaar", "ChkSameAddr", "N_Address", "N_Pincode"};
    private final Data d;

    LicHandlers(Data d) {
        this.d = d;
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("GetCauseofDeathReasons", p -> MasterHandlers.rows("CauseofDeath", d.rows("death_causes")));
        // The LIC service's bank master (rythubhima.asmx) has its own element and field names.
        h.put("/rythubhima.asmx/GetBankMst_Data", p -> {
            List<Map<String, String>> banks = new ArrayList<>();
            for (Map<String, String> b : d.rows("banks")) {
                banks.add(map("BankCode", b.get("bankcode"), "BankName", b.get("bankName")));
            }
            return MasterHandlers.rows("BankMasterData", banks);
        });
        h.put("GetRythuBheemaDashBoard", this::dashboard);
        h.put("GetRBimaData", this::nomineeList);
        h.put("VerifyRBData", this::verify);
        h.put("GetFarmerDtls_LIC_New", this::farmerDetails);
        h.put("LIC_FarmerDtls_Update_New", this::updateNomination);
        h.put("LIC_FarmerDtls_UpdateRemarks", this::updateRemarks);
        h.put("/rythubhima.asmx/FetchPPB_St_End_ByVill", this::ppbRange);
        h.put("FetchLICFarmerDtls_VerifyMAO", this::pendingApproval);
        h.put("LIC_FarmerDtls_Approve", this::approve);
        h.put("GetLIC_ClaimData", this::claimData);
        h.put("InsertLICCLAIMData", this::insertClaim);
        h.put("InsertLICDocsData", this::insertDocs);
    }

    /** Counts for the user's area (by RoleType): farmers still to enrol this year, enrolments and claims by day, month, year. */
    private String dashboard(Map<String, String> p) {
        String type = p.get("RoleType");
        List<String> vills = new ArrayList<>();
        for (Map<String, String> v : d.rows("villages")) {
            boolean in = type.equals("CL") ? v.get("ClusterCode").equals(p.get("ClusterCode"))
                    : type.equals("MD") ? v.get("DistCode").equals(p.get("DistCode")) && v.get("MandCode").equals(p.get("MandCode"))
                    : !type.equals("DT") && !type.equals("DI") || v.get("DistCode").equals(p.get("DistCode"));
            if (in) {
                vills.add(v.get("VillCode"));
            }
        }
        String year = d.props.getProperty("LicNominationYear");
        int farmers = 0, toEnrol = 0;
        int[] enrolled = new int[3], received = new int[3], settled = new int[3];
        for (Map<String, String> f : d.rows("lic_farmers")) {
            if (vills.contains(f.get("VillCode"))) {
                farmers++;
                Map<String, String> n = nomination(year, f.get("PPBNo"));
                if (n == null || n.get("UpdatedSt").equals("N")) {
                    toEnrol++;
                }
                for (Map<String, String> r : d.rows("lic_nominations")) {
                    if (r.get("PPBNo").equals(f.get("PPBNo")) && r.get("UpdatedSt").equals("Y")) {
                        count(enrolled, r.get("EnrolledDt"));
                    }
                }
                for (Map<String, String> c : d.rows("lic_claims")) {
                    if (c.get("PPBNo").equals(f.get("PPBNo"))) {
                        count(received, c.get("ClaimDt"));
                        count(settled, c.get("SettledDt"));
                    }
                }
            }
        }
        if (farmers == 0) {
            return row("DashBoardData", "SuccessFlag", "0", "SuccessMsg", "No Data Found");
        }
        return row("DashBoardData", "SuccessFlag", "1", "SuccessMsg", "Success",
                "TotFarmers_tobeSurveyed", "" + toEnrol,
                "TotEnrollments_D", "" + enrolled[0], "TotEnrollments_M", "" + enrolled[1], "TotEnrollments_Y", "" + enrolled[2],
                "ClaimsRcvd_D", "" + received[0], "ClaimsRcvd_M", "" + received[1], "ClaimsRcvd_Y", "" + received[2],
                "ClaimsSettled_D", "" + settled[0], "ClaimsSettled_M", "" + settled[1], "ClaimsSettled_Y", "" + settled[2],
                "Ason_Dt", today().format(DMY));
    }

    /** Adds a date (dd/MM/yyyy) to the counts of today, this month and this year. */
    private void count(int[] c, String date) {
        LocalDate x = date(date), t = today();
        if (x != null && x.getYear() == t.getYear()) {
            c[2]++;
            if (x.getMonth() == t.getMonth()) {
                c[1]++;
                if (x.equals(t)) {
                    c[0]++;
                }
            }
        }
    }

    /** GetRBimaData: the village's farmers of the category ("0" = marked ineligible) in the PPB range, as JSON. */
    private String nomineeList(Map<String, String> p) {
        if (policy(p.get("FinYear")) == null) {
            return json("0", "Invalid Policy Year", null);
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> f : d.rows("lic_farmers")) {
            String ppb = f.get("PPBNo");
            Map<String, String> n = nomination(p.get("FinYear"), ppb);
            boolean ineligible = n != null && n.get("UpdatedSt").equals("IE");
            if (f.get("VillCode").equals(p.get("VillCode")) && ppb.length() == p.get("PPBFrom").length()
                    && ppb.compareTo(p.get("PPBFrom")) >= 0 && ppb.compareTo(p.get("PPBTo")) <= 0
                    && (p.get("Type").equals("0") ? ineligible : !ineligible && f.get("Category").equals(p.get("Type")))) {
                Map<String, String> r = record(p.get("FinYear"), f);
                Map<String, String> v = village(f.get("VillCode"));
                boolean verified = !r.get("VerifiedBy").isEmpty();
                data.add(map("AadharSno", "" + (data.size() + 1), "Flag", "1",
                        "DISTNAME", name("districts", "DistCode", v.get("DistCode"), "DistName"),
                        "MANDNAME", name("mandals", "MandCode", v.get("MandCode"), "MandName"),
                        "VILLNAME", v.get("VillName"), "PPBNo", ppb,
                        "FarmerName_Tel", r.get("FarmerName_Tel"), "FatherName_Tel", r.get("FatherName_Tel"),
                        "Gender", name("genders", "GenderCode", r.get("Gender"), "GenderName"),
                        "SurName_Farmer", r.get("Surname_Farmer"), "FarmerName", r.get("FarmerName"),
                        "Surname_Father", r.get("SurName_Father"), "FatherName", r.get("FatherName"),
                        "AadharAsPerCCLA", r.get("AadharAsPerCCLA"),
                        "Surname_Husband", r.get("Surname_Husband"), "HusbandName", r.get("HusbandName"),
                        "AadharId_Fld", r.get("AadharNo"), "MobileNo_Fld", r.get("MobileNo"),
                        "Caste_Fld", name("castes", "CasteCode", r.get("CasteCode"), "CasteName"), "DOB", r.get("DOB"),
                        "IE_ReasonCode", r.get("IE_ReasonCode"), "IE_Remarks", r.get("IE_Remarks"), "LICID", r.get("LICID"),
                        "NomineeName", r.get("NomineeName"), "GuardianName", r.get("GuardianName"),
                        "N_Rel", name("relations", "RelationCode", r.get("RelationCode"), "RelationName"),
                        "AppointeeRel", name("relations", "RelationCode", r.get("GuardianRelation"), "RelationName"),
                        "N_AadharId", r.get("N_AadharId"), "N_Age", r.get("N_Age"), "GuardianAadhaar", r.get("GuardianAadhaar"),
                        "EditFlag", verified ? "0" : "1", "Active", r.get("Active"),
                        "CurrentStatus", ineligible ? "Ineligible" : verified ? "Verified" : r.get("UpdatedSt").equals("Y") ? "Nominated" : "Pending",
                        "ChFlag", "0", "ApprFlag", verified ? "0" : "1", "Category", f.get("Category")));
            }
        }
        if (data.isEmpty()) {
            data.add(map("Flag", "0", "Msg", "No farmers found for the selected category and PPB numbers"));
        }
        return json("1", "Success", data);
    }

    /** VerifyRBData: marks each listed PPB number verified for the year, with the DOB (yyyy-MM-dd) and Aadhaar numbers sent. */
    private String verify(Map<String, String> p) {
        List<Map<String, String>> rows = objects(p.get("RBDetailsJSN"));
        if (rows.isEmpty() || policy(p.get("FinYear")) == null) {
            return json("0", "No records to verify", null);
        }
        for (Map<String, String> r : rows) {
            if (farmer(r.get("PPBNO")) == null) {
                return json("0", "Invalid PPB Number " + r.get("PPBNO"), null);
            }
            try {
                LocalDate.parse(r.get("DOB"));
            } catch (DateTimeParseException | NullPointerException e) {
                return json("0", "Invalid Date of Birth for PPB Number " + r.get("PPBNO"), null);
            }
        }
        for (Map<String, String> r : rows) {
            Map<String, String> n = nominationFor(p.get("FinYear"), r.get("PPBNO"));
            n.put("DOB", LocalDate.parse(r.get("DOB")).format(DMY));
            n.put("AadharNo", r.get("AadharNo"));
            n.put("N_AadharId", r.get("N_AadharId"));
            n.put("VerifiedBy", p.get("UpdatedBy"));
            n.put("VerifiedDt", today().format(DMY));
        }
        return json("3", rows.size() + " record(s) verified successfully", null);
    }

    /** GetFarmerDtls_LIC_New: the farmer (Aadhaar, if given, must match) with the year's nomination and policy dates. */
    private String farmerDetails(Map<String, String> p) {
        Map<String, String> f = farmer(p.get("PPBNo"));
        Map<String, String> pol = policy(p.get("FinYear"));
        if (f == null || pol == null) {
            return row("LIC_FarmerData", "SuccessFlag", "0", "SuccessMsg",
                    f == null ? "Farmer details not found for the PPB Number" : "Invalid Policy Year");
        }
        Map<String, String> r = record(p.get("FinYear"), f);
        if (!p.get("AadhaarId").isEmpty() && !p.get("AadhaarId").equals(r.get("AadharNo"))) {
            return row("LIC_FarmerData", "SuccessFlag", "0", "SuccessMsg", "Aadhaar Number does not match with the PPB Number");
        }
        Map<String, String> v = village(f.get("VillCode"));
        // An ineligible farmer's message is the recorded reason and remarks.
        String msg = !r.get("UpdatedSt").equals("IE") ? "Success" : name("lic_ie_reasons", "ResonCode", r.get("IE_ReasonCode"), "ReasonDesc")
                + (r.get("IE_Remarks").isEmpty() ? "" : " - " + r.get("IE_Remarks"));
        Map<String, String> m = map("SuccessFlag", "1", "SuccessMsg", msg, "PPBNo", f.get("PPBNo"),
                "DistName", name("districts", "DistCode", v.get("DistCode"), "DistName"),
                "MandName", name("mandals", "MandCode", v.get("MandCode"), "MandName"), "VillName", v.get("VillName"));
        for (String k : new String[] {"Surname_Farmer", "FarmerName", "SurName_Father", "FatherName", "Surname_Husband",
                "HusbandName", "AadharNo", "MobileNo", "CasteCode", "DOB"}) {
            m.put(k, r.get(k));
        }
        m.put("Age", age(r.get("DOB"), pol.get("EnrollmentDt")));
        for (String k : new String[] {"Address_Farmer", "Pincode_Farmer", "TotalExtent", "KhataNo", "Gender", "UpdatedSt"}) {
            m.put(k, r.get(k));
        }
        m.put("PolicyYear", pol.get("FinYear"));
        for (String k : new String[] {"PolicyStartDt", "PolicyEndDt", "DOB_StartDt", "DOB_EndDt", "EnrollmentDt"}) {
            m.put(k, pol.get(k));
        }
        for (String k : NOMINEE_FIELDS) {
            m.put(k, r.get(k));
        }
        m.put("AadharhasFName", r.get("AadharhasFName"));
        return row("LIC_FarmerData", m);
    }

    /** LIC_FarmerDtls_Update_New: stores the nomination (farmer fields included) once the DOB is in the year's range. */
    private String updateNomination(Map<String, String> p) {
        List<Map<String, String>> rows = objects(p.get("jsonString"));
        Map<String, String> pol = policy(p.get("FinYear"));
        if (rows.isEmpty() || pol == null || farmer(rows.get(0).get("PPBNo")) == null) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Invalid Nomination Details");
        }
        Map<String, String> j = rows.get(0);
        LocalDate dob = date(j.get("DOB"));
        if (dob == null || dob.isBefore(date(pol.get("DOB_StartDt"))) || dob.isAfter(date(pol.get("DOB_EndDt")))) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Date of Birth should be between "
                    + pol.get("DOB_StartDt") + " and " + pol.get("DOB_EndDt"));
        }
        Map<String, String> n = nominationFor(p.get("FinYear"), j.get("PPBNo"));
        for (String k : FARMER_FIELDS) {
            if (j.containsKey(k)) {
                n.put(k, j.get(k));
            }
        }
        n.put("AadharhasFName", p.get("AadharHasFname").equals("1") ? "True" : "False");
        for (String k : NOMINEE_FIELDS) {
            n.put(k, j.getOrDefault(k, ""));
        }
        n.put("UpdatedSt", "Y");
        n.put("IE_ReasonCode", "");
        n.put("IE_Remarks", "");
        n.put("EnrolledDt", today().format(DMY));
        n.put("EnrolledBy", p.get("LoggedInUserId"));
        n.put("VerifiedBy", "");
        n.put("ApprovedBy", "");
        return row("SucessData", "SucessFlag", "1", "SucessMsg", "LIC Nomination Details Submitted Successfully");
    }

    /** LIC_FarmerDtls_UpdateRemarks: marks the farmer ineligible for the year with a reason and remarks. */
    private String updateRemarks(Map<String, String> p) {
        if (farmer(p.get("PPBNo")) == null || policy(p.get("FinYear")) == null) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Invalid PPB Number or Policy Year");
        }
        if (d.find("lic_ie_reasons", "ResonCode", p.get("ReasonCode")) == null) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Select valid Reason");
        }
        Map<String, String> n = nominationFor(p.get("FinYear"), p.get("PPBNo"));
        n.put("UpdatedSt", "IE");
        n.put("IE_ReasonCode", p.get("ReasonCode"));
        n.put("IE_Remarks", p.get("Remarks"));
        n.put("IE_AadharId", p.get("AadharId"));
        n.put("IE_UpdatedBy", p.get("LoggedInUserId"));
        return row("SucessData", "SucessFlag", "1", "SucessMsg", "Ineligibility Details Submitted Successfully");
    }

    /** The first and last 4-digit serials of the village's PPB numbers ("" if it has none). */
    private String ppbRange(Map<String, String> p) {
        String first = "", last = "";
        for (Map<String, String> f : d.rows("lic_farmers")) {
            if (f.get("VillCode").equals(p.get("VillCode"))) {
                String s = serial(f.get("PPBNo"));
                first = first.isEmpty() || s.compareTo(first) < 0 ? s : first;
                last = s.compareTo(last) > 0 ? s : last;
            }
        }
        return row("PPB_St_End_Vill", "SuccessFlag", "1", "PPBStart", first, "PPBEnd", last);
    }

    /** FetchLICFarmerDtls_VerifyMAO: this year's nominations in the village's serial range not yet approved. */
    private String pendingApproval(Map<String, String> p) {
        String year = d.props.getProperty("LicNominationYear");
        Map<String, String> pol = policy(year);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> f : d.rows("lic_farmers")) {
            String s = serial(f.get("PPBNo"));
            Map<String, String> n = nomination(year, f.get("PPBNo"));
            if (f.get("VillCode").equals(p.get("VillCode")) && s.compareTo(p.get("PPBFrom")) >= 0 && s.compareTo(p.get("PPBTo")) <= 0
                    && n != null && n.get("UpdatedSt").equals("Y") && n.get("ApprovedBy").isEmpty()) {
                Map<String, String> r = record(year, f);
                Map<String, String> m = map("PPBNo", f.get("PPBNo"));
                for (String k : new String[] {"Surname_Farmer", "FarmerName", "SurName_Father", "FatherName",
                        "Surname_Husband", "HusbandName", "AadharNo", "MobileNo", "DOB"}) {
                    m.put(k, r.get(k));
                }
                m.put("Age", age(r.get("DOB"), pol.get("EnrollmentDt")));
                for (String k : new String[] {"Address_Farmer", "NomineeName", "RelationCode", "N_AadharId", "N_MobileNo",
                        "N_Age", "N_Address", "GuardianName", "GuardianRelation", "GuardianAadhaar"}) {
                    m.put(k, r.get(k));
                }
                list.add(m);
            }
        }
        return MasterHandlers.rows("LIC_FarmerData", list);
    }

    /** LIC_FarmerDtls_Approve: approves this year's pending nominations of the PPB numbers sent. */
    private String approve(Map<String, String> p) {
        String year = d.props.getProperty("LicNominationYear");
        int done = 0;
        for (Map<String, String> r : objects(p.get("jsonString"))) {
            Map<String, String> n = nomination(year, r.get("PPBNO"));
            if (n != null && n.get("UpdatedSt").equals("Y") && n.get("ApprovedBy").isEmpty()) {
                n.put("ApprovedBy", p.get("LoggedInUserId"));
                n.put("ApprovedDt", today().format(DMY));
                done++;
            }
        }
        return done == 0 ? row("SucessData", "SucessFlag", "0", "SucessMsg", "No pending nominees to approve")
                : row("SucessData", "SucessFlag", "1", "SucessMsg", done + " LIC Nominee(s) Approved Successfully");
    }

    /** GetLIC_ClaimData: an enrolled farmer of the user's area found by PPB number (P), Aadhaar (A) or LIC id (L), with the year's claim. */
    private String claimData(Map<String, String> p) {
        String year = p.get("FinYear"), in = p.get("SearchInput");
        Map<String, String> pol = policy(year);
        Map<String, String> r = null;
        for (Map<String, String> f : d.rows("lic_farmers")) {
            Map<String, String> x = pol == null ? null : record(year, f);
            if (x != null && in.equals(x.get(p.get("SearchType").equals("A") ? "AadharNo" : p.get("SearchType").equals("L") ? "LICID" : "PPBNo"))) {
                r = x;
            }
        }
        if (r == null) {
            return row("LIC_CLAIMDATA", "SuccessFlag", "0", "SuccessMsg", "No Farmer Details Found");
        }
        Map<String, String> v = village(r.get("VillCode"));
        String cluster = p.get("ClusterCode");
        if (!v.get("DistCode").equals(p.get("DistCode")) || !v.get("MandCode").equals(p.get("MandCode"))
                || !cluster.isEmpty() && !cluster.equals("0") && !cluster.equals(v.get("ClusterCode"))) {
            return row("LIC_CLAIMDATA", "SuccessFlag", "0", "SuccessMsg", "Farmer does not belong to your jurisdiction");
        }
        if (!r.get("UpdatedSt").equals("Y")) {
            return row("LIC_CLAIMDATA", "SuccessFlag", "0", "SuccessMsg", "Farmer not enrolled under Rythu Bima for the Policy Year " + year);
        }
        Map<String, String> c = find("lic_claims", year, r.get("PPBNo"));
        if (c == null && p.get("Action").equals("LIC_UP")) {
            return row("LIC_CLAIMDATA", "SuccessFlag", "3", "SuccessMsg", "Claim not yet submitted for this farmer, submit the Claim Form first.");
        }
        Map<String, String> doc = find("lic_claim_docs", year, r.get("PPBNo"));
        LocalDate death = c == null ? null : date(c.get("DEATHDT"));
        Map<String, String> m = map("SuccessFlag", "1", "SuccessMsg", "Success", "PPBNo", r.get("PPBNo"),
                "DistName", name("districts", "DistCode", v.get("DistCode"), "DistName"),
                "Mandname", name("mandals", "MandCode", v.get("MandCode"), "MandName"), "VillName", v.get("VillName"),
                "Surname_Farmer", r.get("Surname_Farmer"), "FarmerName", r.get("FarmerName"), "AadharId_Fld", r.get("AadharNo"),
                "N_MobileNo", c == null ? r.get("N_MobileNo") : c.get("N_MobileNo"), "NomineeName", r.get("NomineeName"),
                "CAUSEOFDEATH", c == null ? "" : c.get("CAUSEOFDEATH"),
                "DEATHDT", death == null ? "" : death.format(DateTimeFormatter.ofPattern("dd-MM-uuuu")),
                "PLACEOFDEATH", c == null ? "" : c.get("PLACEOFDEATH"), "BankCode", c == null ? "" : c.get("BankCode"),
                "Branch", c == null ? "" : c.get("Branch"), "BankAccNo", c == null ? "" : c.get("BankAccNo"),
                "IFSCCode", c == null ? "" : c.get("IFSCCode"), "GuardianName", r.get("GuardianName"), "N_Address", r.get("N_Address"),
                "N_Rel", name("relations", "RelationCode", r.get("RelationCode"), "RelationName"),
                "AppointeeRel", name("relations", "RelationCode", r.get("GuardianRelation"), "RelationName"),
                "LICId", r.get("LICID"), "MasterPolicyNo", pol.get("MasterPolicyNo"), "EnrolledDt", r.get("EnrolledDt"),
                "FileName", doc == null ? "" : doc.get("FileName"), "FileContent", doc == null ? "" : doc.get("FileContent"),
                "Curdate", today().format(DMY), "CD_Code", c == null ? "" : c.get("ReasonCode"),
                "N_AadharId", r.get("N_AadharId"), "GuardianAadhaar", r.get("GuardianAadhaar"), "PolicyYear", year);
        for (String k : new String[] {"PolicyStartDt", "PolicyEndDt", "DOB_StartDt", "DOB_EndDt", "EnrollmentDt"}) {
            m.put(k, pol.get(k));
        }
        return row("LIC_CLAIMDATA", m);
    }

    /** InsertLICCLAIMData: stores the claim of an enrolled farmer whose date of death is within the policy and not after today. */
    private String insertClaim(Map<String, String> p) {
        List<Map<String, String>> rows = objects(p.get("jsonString"));
        Map<String, String> pol = policy(p.get("FinYear"));
        Map<String, String> j = rows.isEmpty() ? map() : rows.get(0);
        Map<String, String> n = pol == null ? null : nomination(p.get("FinYear"), j.getOrDefault("PPBNo", ""));
        if (n == null || !n.get("UpdatedSt").equals("Y")) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Farmer not enrolled for the Policy Year");
        }
        LocalDate death = date(j.get("DEATHDT"));
        if (death == null || death.isBefore(date(pol.get("PolicyStartDt"))) || death.isAfter(date(pol.get("PolicyEndDt")))
                || death.isAfter(today())) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Date of Death should be within the policy period ("
                    + pol.get("PolicyStartDt") + " - " + pol.get("PolicyEndDt") + ") and not after today");
        }
        if (d.find("death_causes", "Cause_DeathCd", j.getOrDefault("ReasonCode", "")) == null) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Select Cause of Death");
        }
        Map<String, String> c = find("lic_claims", p.get("FinYear"), j.get("PPBNo"));
        if (c == null) {
            c = map("FinYear", p.get("FinYear"), "PPBNo", j.get("PPBNo"), "SettledDt", "");
            d.rows("lic_claims").add(c);
        }
        for (String k : new String[] {"DEATHDT", "CAUSEOFDEATH", "PLACEOFDEATH", "ReasonCode", "BankCode", "Branch",
                "BankAccNo", "IFSCCode", "N_MobileNo"}) {
            c.put(k, j.getOrDefault(k, ""));
        }
        c.put("ClaimDt", today().format(DMY));
        c.put("ClaimBy", p.get("LoggedInUserId"));
        return row("SucessData", "SucessFlag", "1", "SucessMsg", "Claim Details Submitted Successfully");
    }

    /** InsertLICDocsData: stores a PDF of at most 3 MB for the claim of the farmer with that Aadhaar number. */
    private String insertDocs(Map<String, String> p) {
        List<Map<String, String>> rows = objects(p.get("jsonString"));
        Map<String, String> j = rows.isEmpty() ? map() : rows.get(0);
        Map<String, String> c = null;
        for (Map<String, String> f : d.rows("lic_farmers")) {
            if (policy(p.get("FinYear")) != null && record(p.get("FinYear"), f).get("AadharNo").equals(j.get("AadharId_Fld"))) {
                c = find("lic_claims", p.get("FinYear"), f.get("PPBNo"));
            }
        }
        if (c == null) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Claim details not found");
        }
        byte[] pdf;
        try {
            pdf = Base64.getMimeDecoder().decode(j.getOrDefault("FileContent", ""));
        } catch (IllegalArgumentException e) {
            pdf = new byte[0];
        }
        if (!new String(pdf, 0, Math.min(pdf.length, 4), StandardCharsets.ISO_8859_1).equals("%PDF")) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "Upload PDF File only");
        }
        if (pdf.length > 3 * 1024 * 1024) {
            return row("SucessData", "SucessFlag", "0", "SucessMsg", "PDF File Size should be less than or equal to 3MB");
        }
        Map<String, String> doc = find("lic_claim_docs", p.get("FinYear"), c.get("PPBNo"));
        if (doc == null) {
            doc = map("FinYear", p.get("FinYear"), "PPBNo", c.get("PPBNo"));
            d.rows("lic_claim_docs").add(doc);
        }
        doc.put("FileName", j.getOrDefault("FileName", ""));
        doc.put("FileContent", j.get("FileContent"));
        doc.put("FileSize", "" + pdf.length);
        doc.put("UploadedBy", p.get("LoggedInUserId"));
        doc.put("UploadedDt", today().format(DMY));
        return row("SucessData", "SucessFlag", "1", "SucessMsg", "Claim Documents Uploaded Successfully");
    }

    // --- look-ups ---

    private Map<String, String> farmer(String ppb) {
        return d.find("lic_farmers", "PPBNo", String.valueOf(ppb));
    }

    private Map<String, String> policy(String year) {
        return d.find("lic_policies", "FinYear", String.valueOf(year));
    }

    private Map<String, String> village(String code) {
        return d.find("villages", "VillCode", code);
    }

    private Map<String, String> nomination(String year, String ppb) {
        return find("lic_nominations", year, ppb);
    }

    /** The year's nomination row of the PPB number, made (not yet nominated) if there is none. */
    private Map<String, String> nominationFor(String year, String ppb) {
        Map<String, String> n = nomination(year, ppb);
        if (n == null) {
            n = map("FinYear", year, "PPBNo", ppb, "UpdatedSt", "N", "IE_ReasonCode", "", "IE_Remarks", "",
                    "EnrolledDt", "", "EnrolledBy", "", "VerifiedBy", "", "ApprovedBy", "");
            d.rows("lic_nominations").add(n);
        }
        return n;
    }

    private Map<String, String> find(String table, String year, String ppb) {
        return d.find(table, "FinYear", year, "PPBNo", ppb);
    }

    /** The farmer as the year's nomination leaves him: its fields over his, every missing field "". */
    private Map<String, String> record(String year, Map<String, String> f) {
        Map<String, String> r = map("UpdatedSt", "N", "IE_ReasonCode", "", "IE_Remarks", "", "VerifiedBy", "",
                "ApprovedBy", "", "EnrolledDt", "");
        for (String k : NOMINEE_FIELDS) {
            r.put(k, "");
        }
        r.putAll(f);
        Map<String, String> n = nomination(year, f.get("PPBNo"));
        if (n != null) {
            r.putAll(n);
        }
        r.replaceAll((k, v) -> v == null ? "" : v);
        return r;
    }

    /** The named column of a master row, or "" if the code is not there. */
    private String name(String table, String col, String code, String nameCol) {
        Map<String, String> r = d.find(table, col, String.valueOf(code));
        return r == null ? "" : r.get(nameCol);
    }

    private LocalDate today() {
        String t = d.props.getProperty("LicToday", "");
        return t.isEmpty() ? LocalDate.now() : date(t);
    }

    /** A dd/MM/yyyy date, or null. */
    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(String.valueOf(s), DMY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Whole years from the date of birth to the date (both dd/MM/yyyy); "" if either is not a date. */
    private static String age(String dob, String on) {
        LocalDate b = date(dob), t = date(on);
        return b == null || t == null ? "" : "" + Period.between(b, t).getYears();
    }

    /** The last four characters of a PPB number. */
    private static String serial(String ppb) {
        return ppb.substring(Math.max(0, ppb.length() - 4));
    }
}
