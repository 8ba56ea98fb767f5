/*
 * Holds one record of four strings: Flag, MachineryCode, NoofUnits and Other. NoofUnits is a
 * string, so code that needs it as a number must parse it, and nothing here rejects negative or
 * non-numeric text. Nothing ties Other to the value of Flag or MachineryCode.
 */
package com.org.nic.ts.rythubandhu.Model;

public class FarmImplData {

    private String Flag;
    private String MachineryCode;
    private String NoofUnits;
    private String Other;

    public FarmImplData() {
    }

    /**
     * Arguments are stored as given, in the order flag, machinery code, number of units, other.
     */
    public FarmImplData(String flag, String machineryCode, String noofUnits, String other) {
        Flag = flag;
        MachineryCode = machineryCode;
        NoofUnits = noofUnits;
        Other = other;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getMachineryCode() {
        return MachineryCode;
    }

    public void setMachineryCode(String machineryCode) {
        MachineryCode = machineryCode;
    }

    public String getNoofUnits() {
        return NoofUnits;
    }

    public void setNoofUnits(String noofUnits) {
        NoofUnits = noofUnits;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }
}
