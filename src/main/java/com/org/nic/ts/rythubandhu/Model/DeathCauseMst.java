/*
 * Pairs a cause-of-death code with its description as plain strings. The accessor names drop the
 * underscore used in the field names: Cause_DeathCd is read through getCauseDeathCd. Any code that
 * maps values by field name will therefore see different names from code that maps by accessor.
 */
package com.org.nic.ts.rythubandhu.Model;

public class DeathCauseMst {

    private String Cause_DeathCd;
    private String Cause_DeathDesc;

    public DeathCauseMst() {
    }

    /**
     * The code comes first and the description second; both are stored unchanged.
     */
    public DeathCauseMst(String causeDeathCd, String causeDeathDesc) {
        Cause_DeathCd = causeDeathCd;
        Cause_DeathDesc = causeDeathDesc;
    }


    public String getCauseDeathCd() {
        return Cause_DeathCd;
    }

    public void setCauseDeathCd(String causeDeathCd) {
        Cause_DeathCd = causeDeathCd;
    }

    public String getCauseDeathDesc() {
        return Cause_DeathDesc;
    }

    public void setCauseDeathDesc(String causeDeathDesc) {
        Cause_DeathDesc = causeDeathDesc;
    }
}
