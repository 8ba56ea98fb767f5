package com.org.nic.ts.rythubandhu.Model;

/**
 * One mandal row: its district code, mandal code and the English and Telugu names.
 */
public class Mandal {

    private String DistCode;
    private String MandCode;
    private String MandName;
    private String MandName_Tel;

    public String getDistCode() {
        return DistCode;
    }

    public void setDistCode(String distCode) {
        DistCode = distCode;
    }

    public String getMandCode() {
        return MandCode;
    }

    public void setMandCode(String mandCode) {
        MandCode = mandCode;
    }

    public String getMandName() {
        return MandName;
    }

    public void setMandName(String mandName) {
        MandName = mandName;
    }

    public String getMandName_Tel() {
        return MandName_Tel;
    }

    public void setMandName_Tel(String mandName_Tel) {
        MandName_Tel = mandName_Tel;
    }

    public Mandal() {
    }

    /**
     * The order is district code, mandal code, MandName, then MandName_Tel.
     */
    public Mandal(String distCode, String mandCode, String mandName, String mandName_Tel) {
        DistCode = distCode;
        MandCode = mandCode;
        MandName = mandName;
        MandName_Tel = mandName_Tel;
    }
}
