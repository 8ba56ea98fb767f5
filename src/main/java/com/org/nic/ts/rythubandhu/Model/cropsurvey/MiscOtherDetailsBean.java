/*
 * Carries 33 String values between callers without any logic of its own. An object is either built
 * in one step through the positional constructor, or built empty and then filled through setters,
 * and each value is read back through its matching getter. Nothing is validated, trimmed or
 * converted, so answers, counts and area figures come back exactly as stored, including null for
 * anything never set. By name, the values fall into groups: memberships and organisation names,
 * mobile and alert answers, education, livestock counts, organic and support areas split into
 * Acres and Guntas parts, and two sets of location codes.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class MiscOtherDetailsBean {

    /**
     * Every field starts as null until the constructor or its setter assigns it. No field is
     * checked against another, so for example IsMember_SHG and NameMember_SHG can hold any
     * combination of values, including one set and the other null.
     */
    private String Flag,IsFarmer_MemberOrg,Name_FPO,Name_VillFPO,IsMember_SHG,Name_VillSHGOrg,NameMember_SHG,Name_VillSHG;
    private String HasMobile,MobileType,KisanApp,SMSAlerts,SMS_Useful,TollFreeNo_Aware,Is_Educated;
    /**
     * Counts such as NoCow and areas such as OrgAcres are held as text, not numbers. The bean
     * never parses them, so a caller doing arithmetic has to convert them and deal with null,
     * empty or non-numeric text itself.
     */
    private String NoCow,NoOxe,NoBuffalo,NoSheep,NoGoat,IsOrganicFarming,IsPracticing,OrgAcres,OrgGuntas,IsAdeqSupport,AdeqAcres,AdeqGuntas;
    /**
     * By name, these are two location triples, one beside the FPO fields and one beside the SHG
     * fields. The three codes in each triple are stored independently, so nothing here keeps a
     * village code consistent with its district code.
     */
    private String DistCodeFPO,MandCodeFPO,VillCodeFPO,DistCodeSHG,MandCodeSHG,VillCodeSHG;

    /**
     * Leaves all 33 fields null, which allows the values to be filled one at a time through the
     * setters.
     */
    public MiscOtherDetailsBean() {
    }

    /**
     * Assigns each argument to the field at the same position in the declaration order. Because
     * all 33 parameters are String, swapping two arguments at a call site still compiles and
     * silently stores values in the wrong fields; for example, passing noOxe where noCow belongs
     * puts the oxen figure into NoCow. Null arguments are stored as given.
     */
    public MiscOtherDetailsBean(String flag, String isFarmer_MemberOrg, String name_FPO, String name_VillFPO, String isMember_SHG, String name_VillSHGOrg, String nameMember_SHG, String name_VillSHG, String hasMobile, String mobileType, String kisanApp, String SMSAlerts, String SMS_Useful, String tollFreeNo_Aware, String is_Educated, String noCow, String noOxe, String noBuffalo, String noSheep, String noGoat, String isOrganicFarming, String isPracticing, String orgAcres, String orgGuntas, String isAdeqSupport, String adeqAcres, String adeqGuntas, String distCodeFPO, String mandCodeFPO, String villCodeFPO, String distCodeSHG, String mandCodeSHG, String villCodeSHG) {
        Flag = flag;
        IsFarmer_MemberOrg = isFarmer_MemberOrg;
        Name_FPO = name_FPO;
        Name_VillFPO = name_VillFPO;
        IsMember_SHG = isMember_SHG;
        Name_VillSHGOrg = name_VillSHGOrg;
        NameMember_SHG = nameMember_SHG;
        Name_VillSHG = name_VillSHG;
        HasMobile = hasMobile;
        MobileType = mobileType;
        KisanApp = kisanApp;
        // The this. prefix is needed here and on the next line because the parameter has the same
        // name as the field. A bare SMSAlerts = SMSAlerts would assign the parameter to itself and
        // leave the field null.
        this.SMSAlerts = SMSAlerts;
        this.SMS_Useful = SMS_Useful;
        TollFreeNo_Aware = tollFreeNo_Aware;
        Is_Educated = is_Educated;
        NoCow = noCow;
        NoOxe = noOxe;
        NoBuffalo = noBuffalo;
        NoSheep = noSheep;
        NoGoat = noGoat;
        IsOrganicFarming = isOrganicFarming;
        IsPracticing = isPracticing;
        OrgAcres = orgAcres;
        OrgGuntas = orgGuntas;
        IsAdeqSupport = isAdeqSupport;
        AdeqAcres = adeqAcres;
        AdeqGuntas = adeqGuntas;
        DistCodeFPO = distCodeFPO;
        MandCodeFPO = mandCodeFPO;
        VillCodeFPO = villCodeFPO;
        DistCodeSHG = distCodeSHG;
        MandCodeSHG = mandCodeSHG;
        VillCodeSHG = villCodeSHG;
    }

    /**
     * Flag is stored like every other field; the bean gives it no meaning and no set of allowed
     * values.
     */
    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getIsFarmer_MemberOrg() {
        return IsFarmer_MemberOrg;
    }

    public void setIsFarmer_MemberOrg(String isFarmer_MemberOrg) {
        IsFarmer_MemberOrg = isFarmer_MemberOrg;
    }

    public String getName_FPO() {
        return Name_FPO;
    }

    public void setName_FPO(String name_FPO) {
        Name_FPO = name_FPO;
    }

    public String getName_VillFPO() {
        return Name_VillFPO;
    }

    public void setName_VillFPO(String name_VillFPO) {
        Name_VillFPO = name_VillFPO;
    }

    public String getIsMember_SHG() {
        return IsMember_SHG;
    }

    public void setIsMember_SHG(String isMember_SHG) {
        IsMember_SHG = isMember_SHG;
    }

    public String getName_VillSHGOrg() {
        return Name_VillSHGOrg;
    }

    public void setName_VillSHGOrg(String name_VillSHGOrg) {
        Name_VillSHGOrg = name_VillSHGOrg;
    }

    public String getNameMember_SHG() {
        return NameMember_SHG;
    }

    public void setNameMember_SHG(String nameMember_SHG) {
        NameMember_SHG = nameMember_SHG;
    }

    public String getName_VillSHG() {
        return Name_VillSHG;
    }

    public void setName_VillSHG(String name_VillSHG) {
        Name_VillSHG = name_VillSHG;
    }

    /**
     * HasMobile, MobileType and the alert answers are independent strings. Setting HasMobile does
     * not clear MobileType, so an earlier MobileType value stays until it is overwritten.
     */
    public String getHasMobile() {
        return HasMobile;
    }

    public void setHasMobile(String hasMobile) {
        HasMobile = hasMobile;
    }

    public String getMobileType() {
        return MobileType;
    }

    public void setMobileType(String mobileType) {
        MobileType = mobileType;
    }

    public String getKisanApp() {
        return KisanApp;
    }

    public void setKisanApp(String kisanApp) {
        KisanApp = kisanApp;
    }

    public String getSMSAlerts() {
        return SMSAlerts;
    }

    public void setSMSAlerts(String SMSAlerts) {
        this.SMSAlerts = SMSAlerts;
    }

    public String getSMS_Useful() {
        return SMS_Useful;
    }

    public void setSMS_Useful(String SMS_Useful) {
        this.SMS_Useful = SMS_Useful;
    }

    public String getTollFreeNo_Aware() {
        return TollFreeNo_Aware;
    }

    public void setTollFreeNo_Aware(String tollFreeNo_Aware) {
        TollFreeNo_Aware = tollFreeNo_Aware;
    }

    public String getIs_Educated() {
        return Is_Educated;
    }

    public void setIs_Educated(String is_Educated) {
        Is_Educated = is_Educated;
    }

    public String getNoCow() {
        return NoCow;
    }

    public void setNoCow(String noCow) {
        NoCow = noCow;
    }

    public String getNoBuffalo() {
        return NoBuffalo;
    }

    public void setNoBuffalo(String noBuffalo) {
        NoBuffalo = noBuffalo;
    }

    public String getNoSheep() {
        return NoSheep;
    }

    public void setNoSheep(String noSheep) {
        NoSheep = noSheep;
    }

    public String getNoGoat() {
        return NoGoat;
    }

    public void setNoGoat(String noGoat) {
        NoGoat = noGoat;
    }

    public String getIsOrganicFarming() {
        return IsOrganicFarming;
    }

    public void setIsOrganicFarming(String isOrganicFarming) {
        IsOrganicFarming = isOrganicFarming;
    }

    public String getIsPracticing() {
        return IsPracticing;
    }

    public void setIsPracticing(String isPracticing) {
        IsPracticing = isPracticing;
    }

    public String getOrgAcres() {
        return OrgAcres;
    }

    /**
     * OrgAcres and OrgGuntas are separate strings. Setting one leaves the other unchanged, so
     * changing the whole figure takes two setter calls.
     */
    public void setOrgAcres(String orgAcres) {
        OrgAcres = orgAcres;
    }

    public String getOrgGuntas() {
        return OrgGuntas;
    }

    public void setOrgGuntas(String orgGuntas) {
        OrgGuntas = orgGuntas;
    }

    public String getIsAdeqSupport() {
        return IsAdeqSupport;
    }

    public void setIsAdeqSupport(String isAdeqSupport) {
        IsAdeqSupport = isAdeqSupport;
    }

    public String getAdeqAcres() {
        return AdeqAcres;
    }

    public void setAdeqAcres(String adeqAcres) {
        AdeqAcres = adeqAcres;
    }

    public String getAdeqGuntas() {
        return AdeqGuntas;
    }

    public void setAdeqGuntas(String adeqGuntas) {
        AdeqGuntas = adeqGuntas;
    }

    public String getDistCodeFPO() {
        return DistCodeFPO;
    }

    public void setDistCodeFPO(String distCodeFPO) {
        DistCodeFPO = distCodeFPO;
    }

    public String getMandCodeFPO() {
        return MandCodeFPO;
    }

    public void setMandCodeFPO(String mandCodeFPO) {
        MandCodeFPO = mandCodeFPO;
    }

    public String getVillCodeFPO() {
        return VillCodeFPO;
    }

    public void setVillCodeFPO(String villCodeFPO) {
        VillCodeFPO = villCodeFPO;
    }

    public String getDistCodeSHG() {
        return DistCodeSHG;
    }

    public void setDistCodeSHG(String distCodeSHG) {
        DistCodeSHG = distCodeSHG;
    }

    public String getMandCodeSHG() {
        return MandCodeSHG;
    }

    public void setMandCodeSHG(String mandCodeSHG) {
        MandCodeSHG = mandCodeSHG;
    }

    public String getVillCodeSHG() {
        return VillCodeSHG;
    }

    public void setVillCodeSHG(String villCodeSHG) {
        VillCodeSHG = villCodeSHG;
    }
    /**
     * The NoOxe accessors sit after the location-code accessors instead of beside the other
     * livestock counts. Where they sit has no effect, and noOxe is still the second count in the
     * constructor's argument order.
     */
    public String getNoOxe() {
        return NoOxe;
    }

    public void setNoOxe(String noOxe) {
        NoOxe = noOxe;
    }
}
