/*
 * Pairs a machine code with a machine name as Strings. The no-arg constructor leaves both null
 * until the setters run.
 */
package com.org.nic.ts.rythubandhu.Model.daily_activities;

public class FMImplimentationListBean {
    private String MachineCode;
    private String MachineName;

    public FMImplimentationListBean() {
    }

    /**
     * Code comes first, then name; both are String, so a call with the two swapped still compiles.
     */
    public FMImplimentationListBean(String machineCode, String machineName) {
        MachineCode = machineCode;
        MachineName = machineName;
    }

    public String getMachineCode() {
        return MachineCode;
    }

    public void setMachineCode(String machineCode) {
        MachineCode = machineCode;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }
}
