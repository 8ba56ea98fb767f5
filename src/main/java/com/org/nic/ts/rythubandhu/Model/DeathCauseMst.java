package com.org.nic.ts.rythubandhu.Model;

public class DeathCauseMst {

    private String Cause_DeathCd;
    private String Cause_DeathDesc;

    public DeathCauseMst() {
    }

    public DeathCauseMst(String causeDeathCd, String causeDeathDesc) {
        Cause_DeathCd = causeDeathCd;
        Cause_DeathDesc = causeDeathDesc;
    }


    /**
     * Despite the name, this returns Cause_DeathCd. getBankName and both setters likewise read or
     * write the death-cause fields.
     */
    public String getBankCode() {
        return Cause_DeathCd;
    }

    public void setBankCode(String causeDeathCd) {
        Cause_DeathCd = causeDeathCd;
    }

    public String getBankName() {
        return Cause_DeathDesc;
    }

    public void setBankName(String causeDeathDesc) {
        Cause_DeathDesc = causeDeathDesc;
    }
}
