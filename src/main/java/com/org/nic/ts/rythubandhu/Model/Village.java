/*
 * Holds one village record as eight Strings: its DistCode, MandCode and VillCode, its name and
 * _Tel name, its cluster code and name, and a PPBNO_Prefix. Values go in through the
 * eight-argument constructor or the setters and come back unchanged. The no-argument constructor
 * leaves every field null.
 */
package com.org.nic.ts.rythubandhu.Model;

public class Village {

    /**
     * Codes are kept as Strings, so a value such as "05" keeps its leading zero and compares as
     * text, not as a number.
     */
    private String DistCode;
    private String MandCode;

    private String VillCode;
    private String VillName;
    private String VillName_Tel;
    private String ClusterCode;
    private String ClusterName;
    private String PPBNO_Prefix;

    public Village() {

    }

    /**
     * The order is the three codes, then the two names, then the cluster code, the cluster name
     * and the prefix. The lowercase parameter names differ from the capitalised fields, so no
     * this. qualifier is needed.
     */
    public Village(String distCode, String mandCode, String villCode, String villName, String villName_Tel, String clusterCode,
                   String clusterName, String ppbNo_Prefix) {
        DistCode = distCode;
        MandCode = mandCode;
        VillCode = villCode;
        VillName = villName;
        VillName_Tel = villName_Tel;
        ClusterCode = clusterCode;
        ClusterName = clusterName;
        PPBNO_Prefix = ppbNo_Prefix;

    }

    public String getPPBNO_Prefix() {
        return PPBNO_Prefix;
    }

    public void setPPBNO_Prefix(String ppbNO_Prefix) {
        PPBNO_Prefix = ppbNO_Prefix;
    }


    public String getClusterCode() {
        return ClusterCode;
    }

    public void setClusterCode(String clusterCode) {
        ClusterCode = clusterCode;
    }

    public String getClusterName() {
        return ClusterName;
    }

    public void setClusterName(String clusterName) {
        ClusterName = clusterName;
    }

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

    public String getVillCode() {
        return VillCode;
    }

    public void setVillCode(String villCode) {
        VillCode = villCode;
    }

    public String getVillName() {
        return VillName;
    }

    public void setVillName(String villName) {
        VillName = villName;
    }

    public String getVillName_Tel() {
        return VillName_Tel;
    }

    public void setVillName_Tel(String villName_Tel) {
        VillName_Tel = villName_Tel;
    }

}
