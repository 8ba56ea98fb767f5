/*
 * Pairs a ReasonCode with its ReasonDesc as two Strings. They are set together by the two-argument
 * constructor or one at a time by the setters, with no checks on either.
 */
package com.org.nic.ts.rythubandhu.Model;

public class GetReasonUDBMst {

    private String ReasonCode;
    private String ReasonDesc;

    public GetReasonUDBMst() {
    }

    public GetReasonUDBMst(String reasonCode, String reasonDesc) {
        ReasonCode = reasonCode;
        ReasonDesc = reasonDesc;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return ReasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        ReasonDesc = reasonDesc;
    }
}
