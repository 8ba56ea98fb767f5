/*
 * Pairs a machinery code with its name as two String fields with plain accessors; nothing checks
 * that a name matches its code.
 */
package com.org.nic.ts.rythubandhu.Model.cropsurvey;

public class MachineryMisc1Mst {
    private String MachineryCode;
    private String MachineryName;

    public MachineryMisc1Mst() {
    }

    /**
     * Assigns the code, then the name; the no-arg form leaves both null.
     */
    public MachineryMisc1Mst(String machineryCode, String machineryName) {
        MachineryCode = machineryCode;
        MachineryName = machineryName;
    }

    public String getMachineryCode() {
        return MachineryCode;
    }

    public void setMachineryCode(String value) {
        this.MachineryCode = value;
    }

    public String getMachineryName() {
        return MachineryName;
    }

    public void setMachineryName(String value) {
        this.MachineryName = value;
    }
}
