/*
 * Holds a scheme code and a scheme name as plain Strings, set through the two-argument constructor
 * or the setters and read back unchanged.
 */
package com.org.nic.ts.rythubandhu.Model.daily_activities;

public class SchemesBean {
    private String SchemeCode;
    private String SchemeName;

    public SchemesBean() {
    }

    /**
     * The order is code then name, and neither value is checked for null or empty.
     */
    public SchemesBean(String schemeCode, String schemeName) {
        SchemeCode = schemeCode;
        SchemeName = schemeName;
    }

    public String getSchemeCode() {
        return SchemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        SchemeCode = schemeCode;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }
}
