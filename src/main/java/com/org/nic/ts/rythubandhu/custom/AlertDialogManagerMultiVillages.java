/*
 * Shows a one-button alert dialog with a given title and message, optionally marked with a success
 * or failure icon.
 */
package com.org.nic.ts.rythubandhu.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.org.nic.ts.rythubandhu.R;

public class AlertDialogManagerMultiVillages {
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);
		
		// A null status leaves the dialog without an icon; true selects the success drawable and
		// false the failure one.
		if(status != null)
            // Setting alert dialog icon
            alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

		// Showing Alert Message
		alertDialog.show();
    }
}
