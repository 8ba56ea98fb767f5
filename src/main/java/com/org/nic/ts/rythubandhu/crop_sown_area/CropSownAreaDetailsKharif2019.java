package com.org.nic.ts.rythubandhu.crop_sown_area;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A farmer's Kharif 2019 crop sown area. For now only the callbacks its web services call.
 */
public class CropSownAreaDetailsKharif2019 extends AppCompatActivity {

    ProgressDialog progressDialog;

    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void parsingGetMasterDataJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetBindCropDetailsJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingGetcropSownAreaAlreadySubmittedDataJSONResp(String response) {
        progressDialog.dismiss();
    }

    public void parsingUpdateOrchardCropDetailsResp(String response) {
        progressDialog.dismiss();
    }
}
