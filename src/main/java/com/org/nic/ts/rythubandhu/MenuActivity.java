/*
 * Shows the post-login menu with a welcome line taken from the "UsrName" preference. Both the quit
 * icon and the Back or Home key raise the sign-out alert. The three parse methods take district,
 * mandal and village master-data responses, check the flag of the property at index, and store
 * every matching child record through DatabaseHelper. After storing, the district and mandal
 * parsers dismiss the current progress dialog and open a new "Loading data..." one, while the
 * village parser only dismisses. All of them share the single progressDialog field with onError.
 */
package com.org.nic.ts.rythubandhu;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.custom.Utility;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MenuActivity extends AppCompatActivity {

    private TextView welcomeTxt;
    private ImageView quitBtn;
    private DatabaseHelper db;
    private static final String TAG = LoginActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    BroadcastReceiver myReceiver;
    /**
     * Position of the property each parser inspects first to identify and validate the response.
     */
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        db = new DatabaseHelper(getApplicationContext());

        welcomeTxt = (TextView) findViewById(R.id.welcome_txt);
        // An empty default makes a missing name show as "Welcome ...".
        String usrName = Utility.getSharedPreferences(MenuActivity.this).getString("UsrName", "");
        welcomeTxt.setText("Welcome "+usrName+"...");

        quitBtn = (ImageView) findViewById(R.id.quit_btn);
        quitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.callSignOutAlert(MenuActivity.this);
            }
        });

        // The dialog is shown only for a negative count, so a table count of 0 or 5 shows no
        // dialog.
        int districtCount = db.getTableCount("DISTRICT");
        if (districtCount < 0) {
            // Show progress dialog
            progressDialog = new ProgressDialog(MenuActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Loading district data...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Finishing means Back from the dashboard does not return to this menu.
     */
    public void dashboardOnclick(View v) {
        Intent intent = new Intent(MenuActivity.this, Dashboard.class);
        startActivity(intent);
        finish();
    }

    /**
     * Finishing means Back from the farmer-details screen does not return to this menu.
     */
    public void fetchFarmerDetailsOnclick(View v) {
        Intent intent = new Intent(MenuActivity.this, GetFamerDetails.class);
        startActivity(intent);
        finish();
    }

    // On Error for prevent crash app
    public void onError(String errorMsg) {
        // Dismisses whichever dialog progressDialog currently refers to before showing the toast.
        progressDialog.dismiss();
        Toast.makeText(MenuActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    // district
    public void parsingGetDistMstDataResp(SoapObject soapdata) {

        // Parsing overall response data
        PropertyInfo pi = new PropertyInfo();
        soapdata.getPropertyInfo(index, pi);
        Object propertyDataValue = soapdata.getProperty(index);

        // parsing property -- DistMstData
        if (pi.name.equals("DistMstData") && propertyDataValue instanceof SoapObject) {
            SoapObject rootDistMstDataVal = (SoapObject) propertyDataValue;

            // parsing property -- SuccessFlag
            String mFlag = rootDistMstDataVal.getProperty("SuccessFlag").toString().trim();

            if (mFlag.equalsIgnoreCase("1")) {

                progressDialog.dismiss();

                // Parsing overall response data
                for (int i = 0; i < soapdata.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    soapdata.getPropertyInfo(i, pi1);
                    Object propertyData = soapdata.getProperty(i);

                    // parsing property -- DistMstData
                    if (pi1.name.equals("DistMstData") && propertyData instanceof SoapObject) {
                        SoapObject detailsDataVal = (SoapObject) propertyData;

                        District district = new District(detailsDataVal.getProperty("DistCode").toString().trim(),
                                detailsDataVal.getProperty("DistName").toString().trim(),
                                detailsDataVal.getProperty("DistName_Tel").toString().trim());
                        db.createDistrictData(district);
                    }
                }

                // Replaces the reference with a new dialog and leaves it showing for the next
                // parser or onError to dismiss.
                progressDialog = new ProgressDialog(MenuActivity.this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Loading data...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    // Mandal
    public void parsingGetMandalMstDataResp(SoapObject soapdata) {
        // Parsing overall response data
        PropertyInfo pi = new PropertyInfo();
        soapdata.getPropertyInfo(index, pi);
        Object propertyDataValue = soapdata.getProperty(index);

        // parsing property -- MandMstData
        if (pi.name.equals("MandMstData") && propertyDataValue instanceof SoapObject) {
            SoapObject rootMandMstDataVal = (SoapObject) propertyDataValue;

            // parsing property -- SuccessFlag
            String mFlag = rootMandMstDataVal.getProperty("SuccessFlag").toString().trim();

            if (mFlag.equalsIgnoreCase("1")) {

                progressDialog.dismiss();

                // Parsing overall response data
                for (int i = 0; i < soapdata.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    soapdata.getPropertyInfo(i, pi1);
                    Object propertyData = soapdata.getProperty(i);

                    // parsing property -- MandMstData
                    if (pi1.name.equals("MandMstData") && propertyData instanceof SoapObject) {
                        SoapObject detailsDataVal = (SoapObject) propertyData;

                        Mandal mandal = new Mandal(detailsDataVal.getProperty("DistCode").toString().trim(),
                                detailsDataVal.getProperty("MandCode").toString().trim(),
                                detailsDataVal.getProperty("MandName").toString().trim(),
                                detailsDataVal.getProperty("MandName_Tel").toString().trim());
                        db.createMandalData(mandal);
                    }
                }

                // Left open for the next response handler to dismiss.
                progressDialog = new ProgressDialog(MenuActivity.this, R.style.AppCompatAlertDialogStyle);
                progressDialog.setMessage("Loading data...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
    }

    // Village
    public void parsingGetVillageMstDataResp(SoapObject soapdata) {
        // Parsing overall response data
        PropertyInfo pi = new PropertyInfo();
        soapdata.getPropertyInfo(index, pi);
        Object propertyDataValue = soapdata.getProperty(index);

        // parsing property -- VillMstData
        if (pi.name.equals("VillMstData") && propertyDataValue instanceof SoapObject) {
            SoapObject rootVillMstDataVal = (SoapObject) propertyDataValue;

            // parsing property -- SuccessFlag
            String mFlag = rootVillMstDataVal.getProperty("SuccessFlag").toString().trim();

            if (mFlag.equalsIgnoreCase("1")) {

                progressDialog.dismiss();

                // Parsing overall response data
                for (int i = 0; i < soapdata.getPropertyCount(); i++) {
                    PropertyInfo pi1 = new PropertyInfo();
                    soapdata.getPropertyInfo(i, pi1);
                    Object propertyData = soapdata.getProperty(i);

                    // parsing property -- VillMstData
                    if (pi1.name.equals("VillMstData") && propertyData instanceof SoapObject) {
                        SoapObject detailsDataVal = (SoapObject) propertyData;

                        // Eight fields are read in this constructor order, and each must be
                        // present in every VillMstData record or getProperty fails for that
                        // record.
                        Village village = new Village(detailsDataVal.getProperty("DistCode").toString().trim(),
                                detailsDataVal.getProperty("MandCode").toString().trim(),
                                detailsDataVal.getProperty("VillCode").toString().trim(),
                                detailsDataVal.getProperty("VillName").toString().trim(),
                                detailsDataVal.getProperty("VillName_Tel").toString().trim(),
                                detailsDataVal.getProperty("ClusterCode").toString().trim(),
                                detailsDataVal.getProperty("ClusterName").toString().trim(),
                                detailsDataVal.getProperty("PPBNO_Prefix").toString().trim());
                        db.createVillageData(village);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The alert is shown and the key is consumed, so the default Back handling does not
        // proceed.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Utility.callSignOutAlert(MenuActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs under the literal tag "MenuActivity" instead of TAG.
        Log.d("MenuActivity", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
