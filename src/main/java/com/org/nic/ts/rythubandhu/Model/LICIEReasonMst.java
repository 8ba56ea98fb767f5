/*
 * Holds a code and description pair of Strings. The code field and its accessors are spelled
 * ResonCode, so callers must use getResonCode and setResonCode, not the getReasonCode of
 * GetReasonUDBMst.
 */
package com.org.nic.ts.rythubandhu.Model;

public class LICIEReasonMst {

    private String ResonCode;
    private String ReasonDesc;

    public LICIEReasonMst() {
    }

    public LICIEReasonMst(String resonCode, String reasonDesc) {
        ResonCode = resonCode;
        ReasonDesc = reasonDesc;
    }

    public String getResonCode() {
        return ResonCode;
    }

    public void setResonCode(String resonCode) {
        ResonCode = resonCode;
    }

    public String getReasonDesc() {
        return ReasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        ReasonDesc = reasonDesc;
    }
}
