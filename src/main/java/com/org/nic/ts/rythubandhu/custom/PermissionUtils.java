/*
 * Handles fine location permission. requestPermission asks for it with request code 400. The
 * caller's onRequestPermissionsResult then passes the returned arrays to isPermissionGranted.
 * LocationSettingDialog sends the user to the system location settings.
 */
package com.org.nic.ts.rythubandhu.custom;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Location permission helpers. The request uses code 400, which the callers'
 * onRequestPermissionsResult handles.
 */
public class PermissionUtils {

    public static void requestPermission(Activity activity) {
        // Only ACCESS_FINE_LOCATION is requested.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 400);
    }

    /**
     * True when a result came back for every permission asked for and all were granted.
     */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults) {
        // An empty result array comes back when the request is interrupted. A result array shorter
        // than the permissions asked for is also treated as not granted.
        if (grantResults.length == 0 || grantResults.length < grantPermissions.length) {
            return false;
        }
        // For example, {GRANTED, DENIED} returns false at its second entry.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shown when no location provider is on. OK opens the system location settings.
     */
    public static class LocationSettingDialog extends DialogFragment {

        public static LocationSettingDialog newInstance() {
            return new LocationSettingDialog();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setMessage("Location is off. Turn on location to continue.")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK opens the settings screen. AlertDialog closes itself on a button
                            // press, and Cancel only closes it.
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
