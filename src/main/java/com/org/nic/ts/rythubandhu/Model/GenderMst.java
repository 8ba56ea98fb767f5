/*
 * Pairs a gender code with its display name as plain strings. The values are set through the
 * constructor or the setters, with no validation.
 */
package com.org.nic.ts.rythubandhu.Model;

public class GenderMst {

    private String GenderCode;
    private String GenderName;

    public GenderMst() {
    }

    /**
     * The code comes first and the name second; both are stored exactly as passed.
     */
    public GenderMst(String genderCode, String genderName) {
        GenderCode = genderCode;
        GenderName = genderName;
    }


    public String getGenderCode() {
        return GenderCode;
    }

    public void setGenderCode(String genderCode) {
        GenderCode = genderCode;
    }

    public String getGenderName() {
        return GenderName;
    }

    public void setGenderName(String genderName) {
        GenderName = genderName;
    }
}
