package com.org.nic.ts.rythubandhu.farm;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.ksoap2.serialization.SoapObject;

/**
 * Farm machinery (implements) held by a farmer. For now only the callbacks its web services call.
 */
public class FarmMachinaryNavigationMenu extends AppCompatActivity {

    ProgressDialog progressDialog;

    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void parsingGetDistMstDataResp(SoapObject resObj) {
        progressDialog.dismiss();
    }

    public void parsingGetJSONResp(String response) {
        progressDialog.dismiss();
    }
}
