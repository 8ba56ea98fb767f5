package com.org.nic.ts.rythubandhu.crop_sown_area;

import com.org.nic.ts.rythubandhu.WebServices.GetMastersData;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetFarmerKharifCropDetailsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.UpdateFarmerKharifCropDetails;

/**
 * The phone form of CropSownAreaDetailsKharif2019, without the already-submitted list. Its web
 * services call back through their CropBookingPPBNoWMobile constructors, with the values 3331 and
 * 1711.
 */
public class CropBookingPPBNoWMobile extends CropSownAreaDetailsKharif2019 {

    @Override
    void callSowingWeeks() {
        showProgress("Getting Sowing Weeks...");
        new GetMastersData(this, 3331).execute(sowingWeekParams());
    }

    @Override
    void callBindCropDetails() {
        showProgress("Getting Crop Details...");
        new GetFarmerKharifCropDetailsJSON(this, 1711).execute(kharifCropParams("CRF"));
    }

    @Override
    void callAlreadySubmitted() {
    }

    @Override
    void callUpdateCropSownArea(String cropDetailsJSN) {
        showProgress("Submitting data...");
        new UpdateFarmerKharifCropDetails(this, 1711).execute(updateParams(cropDetailsJSN));
    }
}
