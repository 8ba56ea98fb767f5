/*
 * Stores five String values, each with a plain getter and setter; MachineryCode is kept as text
 * and is not linked to any machinery name here.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class Misc1FarmMachineryBean {
    private String Flag;
    private String PPBNo;
    private String MachineryCode;
    /**
     * The unit count is text, so nothing stops a negative, zero or non-numeric value; parsing and
     * checks fall to the caller.
     */
    private String NoofUnits;
    private String Other;

    public Misc1FarmMachineryBean() {
    }

    /**
     * Arguments map to fields in declaration order; the no-arg form leaves all five null.
     */
    public Misc1FarmMachineryBean(String flag, String pPBNo, String machineryCode, String noofUnits, String other) {
        Flag = flag;
        PPBNo = pPBNo;
        MachineryCode = machineryCode;
        NoofUnits = noofUnits;
        Other = other;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String value) {
        this.Flag = value;
    }

    public String getPPBNo() {
        return PPBNo;
    }

    public void setPPBNo(String value) {
        this.PPBNo = value;
    }

    public String getMachineryCode() {
        return MachineryCode;
    }

    public void setMachineryCode(String value) {
        this.MachineryCode = value;
    }

    public String getNoofUnits() {
        return NoofUnits;
    }

    public void setNoofUnits(String value) {
        this.NoofUnits = value;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String value) {
        this.Other = value;
    }
}
