/*
 * Pairs a caste code with a caste name as plain strings. The values are set through the
 * constructor or the setters, with no checks on either.
 */
package com.org.nic.ts.rythubandhu.Model;

public class CasteMst {

    private String CasteCode;
    private String CasteName;

    public CasteMst() {
    }

    /**
     * The code comes first and the name second; both are stored unchanged.
     */
    public CasteMst(String casteCode, String casteName) {
        CasteCode = casteCode;
        CasteName = casteName;
    }


    public String getCasteCode() {
        return CasteCode;
    }

    public void setCasteCode(String casteCode) {
        CasteCode = casteCode;
    }

    public String getCasteName() {
        return CasteName;
    }

    public void setCasteName(String casteName) {
        CasteName = casteName;
    }
}
