/*
 * Holds one activity entry as three Strings: its code, its name and an Act_SubActCode value. All
 * three are stored and returned without checks or conversion.
 */
package com.org.nic.ts.rythubandhu.Model.daily_activities;

public class DailyActivitiesBean {
    private String ActivityCode;
    private String ActivityName;
    private String Act_SubActCode;

    public DailyActivitiesBean() {
    }

    /**
     * Takes the code, the name and then Act_SubActCode, in that order. Nothing here derives
     * Act_SubActCode from ActivityCode or links the two in any way.
     */
    public DailyActivitiesBean(String activityCode, String activityName, String act_SubActCode) {
        ActivityCode = activityCode;
        ActivityName = activityName;
        Act_SubActCode = act_SubActCode;
    }

    public String getActivityCode() {
        return ActivityCode;
    }

    public void setActivityCode(String activityCode) {
        ActivityCode = activityCode;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getAct_SubActCode() {
        return Act_SubActCode;
    }

    public void setAct_SubActCode(String act_SubActCode) {
        Act_SubActCode = act_SubActCode;
    }
}
