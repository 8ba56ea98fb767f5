package com.org.nic.ts.rythubandhu.crop_sown_area;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.ksoap2.serialization.SoapObject;

/**
 * Crop sown area by survey number (tablet). For now only the callbacks its web services call.
 */
public class CropSurveyWSANavMenu extends AppCompatActivity {

    ProgressDialog progressDialog;

    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void parsingGetDistMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetMandalMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetVillageMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingFinYearSeasonMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetNoteficationResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetCropDetailsJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetCropVarietyCompleteJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetMasterDataJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetVillwiseExtentDataJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetUpdateCropSurveyNoWiseJSONResp(String response) {
        progressDialog.dismiss();
    }
}
