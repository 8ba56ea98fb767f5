/*
 * Runs the landing screen: onCreate starts the image flipper and the footer ticker, shows a
 * non-cancelable progress dialog and sends the notification request via callNotificationWS.
 * parsingGetNoteficationResp and onError receive the outcome, and both dismiss the dialog that
 * callNotificationWS created, so they need it to have run first. The remaining public methods are
 * click handlers. They toggle a hidden menu, open the login screen, copy a bundled claim-form PDF
 * into Downloads and offer to open it, or hand a fresh APK download to the system DownloadManager.
 * Views are bound in onCreate and shared with the response handlers through fields.
 */
package com.org.nic.ts.rythubandhu;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MainActivity extends AppCompatActivity {

    private WebView mWebview;
    private ProgressDialog progressDialog;
    private ScrollTextView txtFooter, scrolling_text;
    private RelativeLayout rel_scrolling_text;
    private LinearLayout hideLnLyMenu;
    /**
     * Set to 1 in onCreate right after the flipper starts.
     */
    int mFlipping = 0;
    private DatabaseHelper db;
    private final String TAG = MainActivity.class.getSimpleName();

    /**
     * counterPerDtls is the menu toggle state, where 0 means hidden and 1 means shown, and
     * menuClick flips it. activityVal (3) goes to GetNotefication together with this activity.
     */
    private int counterPerDtls = 0, activityVal = 3;

    public static String dirpicture = "//sdcard//Download//";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built on the application context rather than the activity.
        db = new DatabaseHelper(getApplicationContext());
        db.getAllDistrictData();

        hideLnLyMenu = (LinearLayout) findViewById(R.id.hide_lnly_menu);

        ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.flipper1);
        viewFlipper.startFlipping();
        mFlipping = 1;
        AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
        rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);

        // Called last, so scrolling_text and rel_scrolling_text are already bound when the
        // response handler writes to them.
        callNotificationWS();
    }

    /**
     * Creates a WebView that is never added to the layout, enables JavaScript, routes load errors
     * to a toast and then loads the APK address.
     */
    private void callWebView() {

        final Activity activity = this;

        mWebview  = new WebView(this );
        mWebview .getSettings().setJavaScriptEnabled(true); // enable javascript

        mWebview.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });

        mWebview .loadUrl("https://rythubandhu.telangana.gov.in/RDLCReports/MobileAPK/RythuBandhu.apk");
    }

    /**
     * Masks out the size bits of screenLayout. LARGE or XLARGE give true, while SMALL, NORMAL or
     * UNDEFINED give false.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Finishing here means Back from the login screen does not return to this activity.
     */
    public void callLogin(View view)
    {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        MainActivity.this.finish();
    }

    /**
     * Copies the claim-form PDF into Downloads and shows the confirmation dialog.
     */
    public void callContacts(View view)
    {
        copyRawPDF();
    }

    public void callUpdateWithNewVersion(View view) {
        downloadNewAPK(MainActivity.this);
    }

    /**
     * Starts a new instance of this same activity and finishes the current one, so onCreate runs
     * again, including the notification request.
     */
    public void callAboutRB(View view) {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        startActivity(intent);
        MainActivity.this.finish();
    }

    /**
     * Each tap alternates the menu, so the first tap (counter 0) shows it and sets 1, and the
     * second tap hides it and sets 0.
     */
    public void menuClick(View view) {

        if (counterPerDtls == 0) {
            hideLnLyMenu.setVisibility(View.VISIBLE);
            counterPerDtls = 1;
        }
        else {
            hideLnLyMenu.setVisibility(View.GONE);
            counterPerDtls = 0;
        }
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays until parsingGetNoteficationResp or
     * onError dismisses it. The request argument is the version string from
     * Utility.getVersionNameCode.
     */
    private void callNotificationWS() {

        // Show progress dialog
        progressDialog = new ProgressDialog(MainActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new GetNotefication(MainActivity.this, activityVal).execute(Utility.getVersionNameCode(MainActivity.this));
    }

    /**
     * Only property 0 decides the branch. A flag of "1" shows the message in the ticker. A flag of
     * "2" hides the ticker and raises the store alert with the server message. Any other flag, or
     * a first property that is not a SucessData object, hides and clears the ticker. Every branch
     * dismisses the dialog.
     */
    public void parsingGetNoteficationResp(org.ksoap2.serialization.SoapObject soapdata) {

        PropertyInfo pi = new PropertyInfo();
        soapdata.getPropertyInfo(0, pi);
        Object propertyDataValue = soapdata.getProperty(0);

        // parsing property -- SucessData
        if (pi.name.equals("SucessData") && propertyDataValue instanceof SoapObject) {
            SoapObject rootSucessDataVal = (SoapObject) propertyDataValue;

            // The value is trimmed before comparing, so a flag sent as " 1 " still takes the
            // success branch.
            String mFlag = rootSucessDataVal.getProperty("SucessFlag").toString().trim();

            if (mFlag.equalsIgnoreCase("1")) {

                // parsing property -- SucessData
                for (int i = 0; i < soapdata.getPropertyCount(); i++) {

                    PropertyInfo pi1 = new PropertyInfo();
                    soapdata.getPropertyInfo(i, pi1);
                    Object propertyData = soapdata.getProperty(i);

                    if (pi1.name.equals("SucessData") && propertyData instanceof SoapObject) {
                        SoapObject detailsDataVal = (SoapObject) propertyData;
                        scrolling_text.setText(detailsDataVal.getProperty("SucessMsg").toString().trim());
                        scrolling_text.setSelected(true);
                        scrolling_text.startScroll();
                    }
                }

                // Dismissed only after all messages have been applied.
                progressDialog.dismiss();
            }
            else if (mFlag.equalsIgnoreCase("2")) {

                progressDialog.dismiss();

                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");

                // The message shown comes from the same root object whose flag was checked.
                Utility.showAlertDialogToCallPlayStore(MainActivity.this, "Info", ""+rootSucessDataVal.getProperty("SucessMsg").toString().trim(), true);
            }
            else {
                progressDialog.dismiss();

                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
            }
        }
        else {
            progressDialog.dismiss();

            rel_scrolling_text.setVisibility(View.GONE);
            scrolling_text.setText("");
        }
    }

    /**
     * Dismisses the notification dialog and shows the error text as a short toast.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(MainActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void callRSSS(View v){
    }

    /**
     * Opens a File at an android.resource path string and copies it in 4 KB chunks to the Download
     * folder. Any failure during the copy shows "Downloading ERROR". Close failures, including a
     * stream that was never opened, are swallowed by the inner catch.
     */
    public void saveClaimFormPDF() {

        try
        {
            Uri.parse("android.resource://" + getPackageName() + "/2131689472").toString();
            String path = "android.resource://" + getPackageName() + "/claimform";

            InputStream is = null;
            OutputStream os = null;

            File claimFormFile = new File(path);

            try
            {
                is = new FileInputStream(claimFormFile);
                os = new FileOutputStream("//sdcard//Download//LICClaimForm.pdf");

                byte[] buff = new byte[1024 * 4];
                int byteCount = 0;

                while ((byteCount = is.read(buff)) != -1) // -1 == end of the file.
                {
                    os.write(buff, 0, byteCount);   // write +byteCount+ bytes to the output stream.
                }

                os.flush();

                Toast.makeText(MainActivity.this, "Downloaded successfully", Toast.LENGTH_LONG).show();
            }
            catch (Exception fnfe1)
            {
                Toast.makeText(MainActivity.this, "Downloading ERROR", Toast.LENGTH_LONG).show();
            }
            finally
            {
                try
                {
                    is.close();
                    os.close();
                }
                catch (Exception e)
                {
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * try-with-resources closes both streams before the dialog is built, so the PDF is fully
     * written by the time the user can tap Ok. Any exception, such as a refused write to
     * Downloads, is swallowed and no dialog appears.
     */
    private void copyRawPDF() {
        try {
            try (InputStream in = this.getResources().openRawResource(R.raw.claimform);
                 FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/claim_form.pdf"))) {
                copyFile(in, out);
            }

            Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/claim_form.pdf"));

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            String title = "Info";
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.BLUE);
            SpannableStringBuilder text = new SpannableStringBuilder(title);
            // The span runs from 0 to the title length (4 for "Info"), so the whole title is blue.
            text.setSpan(fcsBlue, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setTitle(text);
            builder.setIcon(R.drawable.success_48x48);

            builder.setMessage("File saved in downloads with name \"claim_form.pdf\"")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri fileUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fileUri = FileProvider.getUriForFile(
                                        MainActivity.this,
                                        MainActivity.this.getPackageName() + ".imageprovider",
                                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/claim_form.pdf"));
                                intent.setDataAndType(fileUri, "application/pdf");
                                // Lists the activities that match the PDF VIEW intent, so the
                                // grant below covers each one.
                                List<ResolveInfo> resInfoList = MainActivity.this.getPackageManager().queryIntentActivities(
                                        intent, PackageManager.MATCH_DEFAULT_ONLY);
                                // Access is granted to each package whose activities can handle
                                // the VIEW intent.
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    MainActivity.this.grantUriPermission(
                                            packageName, fileUri,
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                            } else {
                                fileUri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/claim_form.pdf"));
                            }
                            intent.setDataAndType(fileUri, "application/pdf");
                            // setFlags replaces all flags, so the read grant flag is set here
                            // together with the task flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        }
                    });
            // The dialog is created before it is shown so an OnShowListener can be attached.
            // getButton returns the buttons only once the dialog is showing.
            final AlertDialog alert = builder.create();
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                }
            });
            alert.show();

        } catch (Exception e) {}
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here, so the caller
     * owns both. Read and write errors are rethrown, so the caller can tell whether the copy was
     * complete.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Request code sent with the storage permission request and returned in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;

    /**
     * Any RythuBandhu.apk already in Downloads is deleted first, so the new download is written to
     * that exact path. enqueue hands the work to the system service and returns at once, and the
     * notification carries the app name as its title.
     */
    private void downloadNewAPK(Context context) {

        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String fileName = destination + "RythuBandhu.apk";
        Uri uri = Uri.parse("file://" + fileName);
        File file = new File(fileName);

        if (file.exists()) {
            file.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://rythubandhu.telangana.gov.in/RDLCReports/MobileAPK/RythuBandhu.apk"));

        // Set the title of this download, to be displayed in notifications.
        request.setTitle(getString(R.string.app_name));

        request.setDestinationUri(uri);

        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Requests permission to write to the external storage.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission() {
        // Runtime permission requests exist only from M. Earlier versions grant the permission at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
        }
    }

    /**
     * Returns true if can read and write to the external storage
     *
     * @return boolean
     */
    private boolean canReadWriteExternal() {
        // Returns true below M because the permission is granted at install. From M onward it
        // returns true only when the runtime grant is held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
