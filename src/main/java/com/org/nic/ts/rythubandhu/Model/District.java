/*
 * Holds a district's code and two name strings, DistName and DistName_Tel. They are set through
 * the constructor or the setters, with no validation. Nothing here keeps the two names consistent
 * with each other or with the code.
 */
package com.org.nic.ts.rythubandhu.Model;

public class District {

    private String DistCode;
    private String DistName;
    private String DistName_Tel;

    public String getDistCode() {
        return DistCode;
    }

    public void setDistCode(String distCode) {
        DistCode = distCode;
    }

    public String getDistName() {
        return DistName;
    }

    public void setDistName(String distName) {
        DistName = distName;
    }

    public String getDistName_Tel() {
        return DistName_Tel;
    }

    public void setDistName_Tel(String distName_Tel) {
        DistName_Tel = distName_Tel;
    }

    /**
     * Leaves all three fields null.
     */
    public District() {
    }

    /**
     * The order is code, name, DistName_Tel. All three are strings, so swapping the two names
     * compiles silently.
     */
    public District(String distCode, String distName, String distName_Tel) {
        DistCode = distCode;
        DistName = distName;
        DistName_Tel = distName_Tel;
    }
}
