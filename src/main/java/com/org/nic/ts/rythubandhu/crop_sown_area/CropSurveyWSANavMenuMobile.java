/*
 * Starts the crop survey screen's web service tasks for the phone layout. An instance initializer
 * puts in the three phone codes and the phone layout, and each execute hook of the base screen is
 * overridden to build its task with this screen and one of those codes. The instance initializer
 * runs while the object is built, so the codes and layout are set before any lifecycle callback
 * such as onCreate runs. Nothing else about the base screen's behaviour is changed here.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetDistMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMandalMstData;
import com.org.nic.ts.rythubandhu.WebServices.GetMastersData;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.WebServices.GetSeasonMasterData;
import com.org.nic.ts.rythubandhu.WebServices.GetVillMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetFinSeasonJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetUpdateCropSuveryNumberWiseJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.custom.Utility;

/**
 * The phone form of CropSurveyWSANavMenu (LoginSelection opens it on phones): the same jobs in a
 * one-column layout. Its web service tasks route by the phone codes (4211, 1111, 3311) to their
 * CropSurveyWSANavMenuMobile field, so each task is started here with this screen as its own class.
 */
public class CropSurveyWSANavMenuMobile extends CropSurveyWSANavMenu {

    {
        // activityVal goes to the notification, master and survey number tasks. activityValExtent
        // goes only to GetFinSeasonJSON, and activityValSowingWeek goes only to GetMastersData.
        activityVal = 4211;
        activityValExtent = 1111;
        activityValSowingWeek = 3311;
        // This swaps in the one-column phone layout in place of the base screen's layout.
        layoutVal = R.layout.activity_crop_survey_wsa_nav_menu_mobile;
    }

    @Override
    void executeNotification() {
        new GetNotefication(this, activityVal).execute(Utility.getVersionNameCode(this));
    }

    @Override
    void executeDistMst() {
        new GetDistMstData(this, activityVal).execute();
    }

    @Override
    void executeMandalMst() {
        new GetMandalMstData(this, activityVal).execute();
    }

    @Override
    void executeVillageMst() {
        new GetVillMstData(this, activityVal).execute();
    }

    @Override
    void executeSeasonMst() {
        new GetSeasonMasterData(this, activityVal).execute();
    }

    @Override
    void executeCropDetailsMst() {
        // The first argument is "ALL" and the second is the app's version name code.
        new GetCropDetailsMstJSON(this, activityVal).execute("ALL", Utility.getVersionNameCode(this));
    }

    @Override
    void executeCropVarietyMst() {
        // The first argument here is an empty string, where the crop details task passes "ALL".
        new GetCropVarietyCompleteMstJSON(this, activityVal).execute("", Utility.getVersionNameCode(this));
    }

    @Override
    void executeVillwiseExtentData(String... params) {
        new GetFinSeasonJSON(this, activityValExtent).execute(params);
    }

    @Override
    void executeSowingWeeks(String... params) {
        new GetMastersData(this, activityValSowingWeek).execute(params);
    }

    @Override
    void executeSurveyNoWise(int methodFlag, String... params) {
        // methodFlag goes into the constructor next to activityVal, and params are passed on
        // unchanged.
        new GetUpdateCropSuveryNumberWiseJSON(this, activityVal, methodFlag).execute(params);
    }
}
