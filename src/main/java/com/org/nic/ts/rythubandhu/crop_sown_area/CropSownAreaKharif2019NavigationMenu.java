package com.org.nic.ts.rythubandhu.crop_sown_area;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.ksoap2.serialization.SoapObject;

/**
 * Crop sown area, Kharif 2019. For now only the callbacks its web services call.
 */
public class CropSownAreaKharif2019NavigationMenu extends AppCompatActivity {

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

    public void parsingGetRoleMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetRelationMst_DataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetGenderMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingFinYearSeasonMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingRBBankMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingRBBankBranchMasterDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetEduMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetCasteMst_DataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetNoteficationResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetFarmerDtlsByPPBNoResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetFarmPondsJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetCropDetailsJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetCropVarietyCompleteJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetMachineryDetailsJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetMiscDataJSONResp(String response) {
        progressDialog.dismiss();
    }
}
