/*
 * Holds one village's summary row as five String fields (a village code, a name and three extent
 * values), which are set through the full constructor or setters and read through getters, with no
 * parsing or validation.
 */
package com.org.nic.ts.rythubandhu.Model.crop_sown_area;

public class VillageStatisticsCSWBean {
    private String villcode;
    private String VillName;
    private String T_Extent;
    private String TS_Extent;
    private String B_Extent;

    public VillageStatisticsCSWBean() {
    }

    /**
     * Takes values in declaration order; since all five are Strings, swapped extent arguments
     * still compile and are stored in the wrong fields.
     */
    public VillageStatisticsCSWBean(String villcode, String VillName, String T_Extent, String TS_Extent, String B_Extent) {
        this.villcode = villcode;
        this.VillName = VillName;
        this.T_Extent = T_Extent;
        this.TS_Extent = TS_Extent;
        this.B_Extent = B_Extent;
    }

    public String getVillcode() {
        return villcode;
    }

    public void setVillcode(String villcode) {
        this.villcode = villcode;
    }

    public String getVillName() {
        return VillName;
    }

    public void setVillName(String VillName) {
        this.VillName = VillName;
    }

    public String getT_Extent() {
        return T_Extent;
    }

    public void setT_Extent(String T_Extent) {
        this.T_Extent = T_Extent;
    }

    public String getTS_Extent() {
        return TS_Extent;
    }

    public void setTS_Extent(String TS_Extent) {
        this.TS_Extent = TS_Extent;
    }

    public String getB_Extent() {
        return B_Extent;
    }

    public void setB_Extent(String B_Extent) {
        this.B_Extent = B_Extent;
    }
}
