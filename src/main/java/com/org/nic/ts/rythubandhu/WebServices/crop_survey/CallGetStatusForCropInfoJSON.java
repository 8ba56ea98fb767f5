/*
 * Declares a class whose only member is a static ProgressDialog field.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.app.ProgressDialog;

public class CallGetStatusForCropInfoJSON {

    private static ProgressDialog progressDialog;

}
