package com.org.nic.ts.rythubandhu.daily_activities;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.custom.CommonUtilsDA;
import com.org.nic.ts.rythubandhu.custom.PermissionUtils;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyActivitiesNavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = DailyActivitiesNavigationMenu.class.getSimpleName();
    /**
     * Static, so the visit date is shared by every instance and sent as VisitedDt.
     */
    public static String ddMMyyyyStr = "";
    Bitmap bitmapCompressed;
    private LocationRequest mLocationRequest;
    private ImageView pic_activity_imageview;
    private ProgressDialog progressDialog;

    private EditText activity_description_edt, multi_edt, multi_edt1, multi_edt2, multi_edt3;
    private EditText procurement_center_edt, subject_meeting_edt;
    private int daily_multi1_spinPosition, daily_multi2_spinPosition;

    private String village_spinSelectedCode, Mandal_spinSelectedCode, district_spinSelectedCode, daily_activity_spinSelectedCode,
            daily_scheme_spinSelectedCode, daily_fm_imp_list_spinSelectedCode, daily_meeting_called_by_spinSelectedCode, daily_input_name_qc_spinSelectedCode,
            crop_spinSelectedCode, CDATEStr;
    private String latitudeStr, longitudeStr, photoBase64Str3;

    private Location mCurrentLocation;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    private boolean isGPSLocation, isNetworkLocation, locationEnbled;
    private String provider;

    /**
     * Builds a one-element JSON array as a string. It returns null if any step throws, for example
     * when a code field or view is still null.
     */
    private String getUpdateJSON() {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("DistCode", Utility.getSharedPreferences(this).getString("DistCode", ""));
            jsonObject.put("MandCode", Utility.getSharedPreferences(this).getString("MandCode", ""));
            jsonObject.put("DivisionCode", Utility.getSharedPreferences(this).getString("DivisionCode", ""));
            jsonObject.put("ClusterCode", Utility.getSharedPreferences(this).getString("ClusterCode", ""));
            jsonObject.put("ddlDistCode", district_spinSelectedCode);
            jsonObject.put("ddlMandCode", Mandal_spinSelectedCode);
            jsonObject.put("ddlVillCode", village_spinSelectedCode);
            // The activity code always gets three suffix parts, so "19" is sent as "19_0_0_".
            jsonObject.put("ActivityCode", daily_activity_spinSelectedCode + "_" + 0 + "_" + 0 + "_");
            jsonObject.put("Scheme", daily_scheme_spinSelectedCode);
            jsonObject.put("officer", multi_edt1.getText().toString().trim());
            jsonObject.put("Designation", multi_edt2.getText().toString().trim());
            jsonObject.put("Office", multi_edt3.getText().toString().trim());
            jsonObject.put("CropCode", crop_spinSelectedCode);
            jsonObject.put("Category", daily_multi1_spinPosition);
            jsonObject.put("Pest_Disease", daily_multi2_spinPosition);
            // multi_edt1 feeds different keys depending on the activity code: Advice for "4" and
            // Grvreduced for "2036". For those codes, and for "24" or an empty box, NoofFarmers is
            // sent as "0".
            if (multi_edt1.getText().toString().trim().isEmpty() || daily_activity_spinSelectedCode.equalsIgnoreCase("4") ||
                    daily_activity_spinSelectedCode.equalsIgnoreCase("24") || daily_activity_spinSelectedCode.equalsIgnoreCase("2036")) {
                jsonObject.put("NoofFarmers", "0");
            } else {
                jsonObject.put("NoofFarmers", multi_edt1.getText().toString().trim());
            }
            // Subject is filled only for activity "19"; for every other code it is sent empty.
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("19")) {
                jsonObject.put("Subject", subject_meeting_edt.getText().toString().trim());
            } else {
                jsonObject.put("Subject", "");
            }
            // For "2036" multi_edt carries grievances received, so CSubject is sent empty.
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("2036")) {
                jsonObject.put("CSubject", "");
            } else {
                jsonObject.put("CSubject", multi_edt.getText().toString().trim());
            }
            jsonObject.put("CCropCode", "0");
            jsonObject.put("MeetingCalledBy", daily_meeting_called_by_spinSelectedCode);
            jsonObject.put("VisitedDt", ddMMyyyyStr);
            jsonObject.put("Description", activity_description_edt.getText().toString().trim());
            jsonObject.put("Procurement", procurement_center_edt.getText().toString().trim());
            jsonObject.put("FMImpList", daily_fm_imp_list_spinSelectedCode);
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("4")) {
                jsonObject.put("Advice", multi_edt1.getText().toString().trim());
            } else {
                jsonObject.put("Advice", "0");
            }
            if (daily_activity_spinSelectedCode.equalsIgnoreCase("2036")) {
                jsonObject.put("Grvreceived", multi_edt.getText().toString().trim());
                jsonObject.put("Grvreduced", multi_edt1.getText().toString().trim());
            } else {
                jsonObject.put("Grvreceived", "");
                jsonObject.put("Grvreduced", "");
            }
            jsonObject.put("QC", daily_input_name_qc_spinSelectedCode);
            jsonObject.put("TrainingCtr", "0");
            jsonObject.put("Latitude", latitudeStr);
            jsonObject.put("Longitude", longitudeStr);

            jsonArray.put(jsonObject);
            return jsonArray.toString();

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is created only after a provider is found enabled, so it may still be null
        // here.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    public void onError(String error_msg) {
        // Assumes progressDialog was created and shown before an error is reported.
        progressDialog.dismiss();
        Toast.makeText(this, error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Only a second Back leaves the screen.
        DrawerLayout drawer = findViewById(R.id.crop_survey_drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent intent = new Intent(DailyActivitiesNavigationMenu.this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back or Home always opens LoginSelection and finishes this screen. The key event is
        // still passed on afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(DailyActivitiesNavigationMenu.this, LoginSelection.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void isLocationServicesThere() {
        // Reset first so the flag is true only when at least one provider is enabled.
        locationEnbled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false, network_enabled = false;
        try {
            gps_enabled = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        try {
            network_enabled = lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        // With neither provider on, a dialog that cannot be cancelled sends the user to settings.
        // No fix is requested until this check runs again.
        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Enable GPS Settings").setCancelable(false).setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            locationEnbled = true;

            getLocationFusedClient();
        }
    }

    @SuppressLint("LongLogTag")
    private void getLocationFusedClient() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            isGPSLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        if (isGPSLocation) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (isNetworkLocation) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            PermissionUtils.LocationSettingDialog.newInstance().show(
                    DailyActivitiesNavigationMenu.this.getSupportFragmentManager(), "Setting");
        }
        // The runtime permission check runs only from Lollipop upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkMyPermissionLocation();
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        final SettingsClient settingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the first location in the batch is used; the rest are dropped.
                mCurrentLocation = locationResult.getLocations().get(0);
                if (mCurrentLocation != null) {
                    latitudeStr = mCurrentLocation.getLatitude() + "";
                    longitudeStr = mCurrentLocation.getLongitude() + "";
                }
                // Updates stop after the first result, so each request yields one fix even though
                // setNumUpdates allows up to three.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {

            }
        };
        // Asks for a fix every 5 seconds, never faster, with at most three updates.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setNumUpdates(3);
        // The priority follows the provider chosen above: high accuracy for GPS, balanced power
        // otherwise.
        if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } else {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        LocationSettingsRequest.Builder locationSettingsRequest = new LocationSettingsRequest.Builder();
        locationSettingsRequest.addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Without fine-location permission no updates are requested, so latitudeStr and
                // longitudeStr keep their earlier values.
                if (ActivityCompat.checkSelfPermission(DailyActivitiesNavigationMenu.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The error is cast to ApiException before its status is read. Status 8502 is only
                // logged, and every other status is ignored.
                int statusCode = ((ApiException) e).getStatusCode();
                if (statusCode == 8502) {
                    Log.e("onFailure", "Check location setting");
                }
            }
        });
    }

    private void checkMyPermissionLocation() {
        int accessfine = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (accessfine != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 400 are handled. A refusal shows a toast but does not stop
        // the screen.
        if (requestCode == 400) {
            if (!PermissionUtils
                    .isPermissionGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            grantResults)) {
                Toast.makeText(this, "Stop apps without permission to use location information", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping updates here ends location work while the screen is not visible.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Two-digit day and month and a four-digit year, separated by slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String fofmattedDate = sdf.format(calendar.getTime());
        // CDATEStr keeps only the first date stored. Later calls still return today's date but
        // leave CDATEStr unchanged.
        if (CDATEStr.isEmpty()) {
            CDATEStr = fofmattedDate;
        }
        return fofmattedDate;
    }

    private void hideItem() {
    }


    public class ImageCompression extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // A missing path gives null, which is then handed to onPostExecute.
            if (params.length == 0 || params[0] == null)
                return null;

            return CommonUtilsDA.compressImage(params[0]);
        }

        protected void onPostExecute(String imagePath) {
            // imagePath is path of new compressed image.
            bitmapCompressed = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());
            pic_activity_imageview.setImageBitmap(bitmapCompressed);
            pic_activity_imageview.setVisibility(View.VISIBLE);
            ByteArrayOutputStream imagefile = new ByteArrayOutputStream();
            // The compressed file is decoded and then encoded again as JPEG at quality 90 before
            // Base64 encoding.
            bitmapCompressed.compress(Bitmap.CompressFormat.JPEG, 90, imagefile);
            byte[] profileImage = imagefile.toByteArray();
            // Base64 output is about four characters per three bytes. With DEFAULT it also gets
            // line breaks, so a 30,000-byte JPEG becomes just over 40,000 characters.
            photoBase64Str3 = Base64.encodeToString(profileImage, Base64.DEFAULT);
            Log.e(TAG, "pic_component Size: " + photoBase64Str3.length());
        }
    }

}
