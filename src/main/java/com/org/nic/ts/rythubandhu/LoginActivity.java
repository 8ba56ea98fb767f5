/*
 * Signs a user in against SOAP web services and routes them to the next screen. On creation it
 * asks for runtime permissions and fetches a notification message through GetNotefication.
 * parsingGetNoteficationResp shows that message in a scrolling banner or turns it into an update
 * prompt. A login tap validates the two fields and starts Authenticate; parsingLoginResp then
 * copies the user's profile into shared preferences and opens either ChangePassword or
 * LoginSelection. Both calls share one progressDialog field: each request replaces it, and the
 * parse methods or onError dismiss it; allPermissionsGranted, set from the permission result,
 * decides whether a login tap proceeds or asks for permissions again.
 */
package com.org.nic.ts.rythubandhu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.org.nic.ts.rythubandhu.WebServices.Authenticate;
import com.org.nic.ts.rythubandhu.WebServices.GetNotefication;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * A login screen that offers login via user id/password.
 */
public class LoginActivity extends AppCompatActivity {


    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Filled by parsingFetchDistrictsJSONResp; each parsed element overwrites them, so they hold
     * the last element's values.
     */
    String Name, Id, Place, Phone;
    URL url;
    /**
     * JSON keys read into Id, Name and Place: Name takes the DistCode value and Id takes the
     * DistName value.
     */
    private static final String TAG_ID = "DistName";
    private static final String TAG_NAME = "DistCode";
    private static final String TAG_PLACE = "DistName_Tel";;
    private EditText mobNoEdt, pwdEdt;
    private String loginSelectoinStr = "";
    /**
     * Replaced by each new request in callNotificationWS and loginClick; the parse and error
     * callbacks dismiss only the latest instance.
     */
    private ProgressDialog progressDialog;
    /**
     * Passed along with each request to GetNotefication and Authenticate; it starts at 2 for the
     * notification call, and loginClick sets it to 0 before authenticating, after which it stays
     * 0.
     */
    private int activityVal = 2;
    private Button email_sign_in_button;
    private TextView title;
    private ScrollTextView txtFooter;
    private RelativeLayout rel_scrol_text, rel_scrolling_text;
    private ScrollTextView scrolling_text;
    private ImageView view_1;
    boolean timeoutexcep = false;
    boolean httpexcep = false;
    boolean genexcep = false;


    /**
     * Applies AppTheme after super.onCreate but before setContentView so the login layout inflates
     * with that theme. Permissions are requested before the views are set up, so the notification
     * call in initializeViews starts while the system permission dialog may still be showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme);
        setContentView(R.layout.login);


        requestStoragePermission();



        initializeViews();


    }


    /**
     * Binds the views, colours them with colorPrimary and white, starts the footer scrolling, then
     * calls the notification service. The call has to come last because its response handler
     * writes to scrolling_text and rel_scrolling_text, which are bound here.
     */
    private void initializeViews() {

        mobNoEdt = (EditText) findViewById(R.id.mob_no_edt);
        pwdEdt = (EditText) findViewById(R.id.password_edt);
        txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        rel_scrol_text = (RelativeLayout) findViewById(R.id.rel_scrol_text);
        scrolling_text = (ScrollTextView) findViewById(R.id.scrolling_text);
        rel_scrolling_text = (RelativeLayout) findViewById(R.id.rel_scrolling_text);
        view_1 = (ImageView) findViewById(R.id.view_1);
        title = (TextView) findViewById(R.id.title);
        email_sign_in_button = (Button) findViewById(R.id.email_sign_in_button);


        //Apply the theme colours to the elements
        rel_scrol_text.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        view_1.setBackground(getResources().getDrawable(R.drawable.login_keys_persons_green));
        title.setTextColor(getResources().getColor(R.color.colorPrimary));
        title.setText("Rythu Bandhu");
        email_sign_in_button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        txtFooter.setTextColor(getResources().getColor(R.color.white));


        // The footer is marked selected before startScroll is called on it.
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        callNotificationWS();

    }


    /**
     * Shows a spinner the user can't cancel, then starts GetNotefication with the app version from
     * Utility; the spinner stays up until parsingGetNoteficationResp or onError dismisses it.
     */
    private void callNotificationWS() {
        progressDialog = new ProgressDialog(LoginActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Notification Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new GetNotefication(this, activityVal).execute(Utility.getVersionNameCode(LoginActivity.this));
    }

    /**
     * Decides the outcome from the first property alone: it must be named SucessData and be a
     * SoapObject, otherwise the banner is hidden. With SucessFlag "1", every property named
     * SucessData is visited and its SucessMsg written to the banner, so with several the last one
     * stays shown. With "2" the banner is hidden and the message goes into a Play Store prompt.
     * Any other flag hides and clears the banner, and every branch dismisses the progress dialog.
     */
    public void parsingGetNoteficationResp(SoapObject soapObj) {
        int index = 0;
        PropertyInfo resultObj_info = new PropertyInfo();
        soapObj.getPropertyInfo(index, resultObj_info);
        Object resultObj = soapObj.getProperty(index);
        if (resultObj_info.name.equals("SucessData") && resultObj instanceof SoapObject) {
            SoapObject temp_soapObj = (SoapObject) resultObj;
            String SucessFlag = temp_soapObj.getProperty("SucessFlag").toString().trim();
            if (SucessFlag.equalsIgnoreCase("1")) {
                for (int i = 0; i < soapObj.getPropertyCount(); i++) {
                    index = i;
                    resultObj_info = new PropertyInfo();
                    soapObj.getPropertyInfo(index, resultObj_info);
                    resultObj = soapObj.getProperty(index);
                    if (resultObj_info.name.equals("SucessData") && resultObj instanceof SoapObject) {
                        SoapObject soapObj2 = (SoapObject) resultObj;
                        String SucessMsg = soapObj2.getProperty("SucessMsg").toString().trim();
                        scrolling_text.setText(SucessMsg);
                        scrolling_text.setSelected(true);
                        scrolling_text.startScroll();
                    }
                }
                // Dismissed only after the loop, so the spinner stays up until the banner text is
                // set.
                progressDialog.dismiss();

            } else if (SucessFlag.equalsIgnoreCase("2")) {
                progressDialog.dismiss();
                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
                Utility.showAlertDialogToCallPlayStore(LoginActivity.this,"Info",""+ temp_soapObj.getProperty("SucessMsg").toString().trim(),true);
            } else {
                progressDialog.dismiss();
                rel_scrolling_text.setVisibility(View.GONE);
                scrolling_text.setText("");
            }
        } else {
            progressDialog.dismiss();
            rel_scrolling_text.setVisibility(View.GONE);
            scrolling_text.setText("");
        }

    }




    /**
     * allPermissionsGranted starts as true, so a tap before any permission result still logs in;
     * once a result reports a denial, taps only ask for permissions again. Both fields are
     * trimmed, and an empty one gets an inline error and returns before any dialog or request.
     */
    public void loginClick(View view) {
        if (allPermissionsGranted) {
            Utility.callHideKeyBoard(LoginActivity.this);
            String mobNoStr = mobNoEdt.getText().toString().trim();
            String pwdStr = pwdEdt.getText().toString().trim();
            if (TextUtils.isEmpty(mobNoStr)) {
                mobNoEdt.setError("User Id required");
                return;
            }
            if (TextUtils.isEmpty(pwdStr)) {
                pwdEdt.setError("Password required");
                return;
            }
            // Set to 0 before the Authenticate task is created, so that task receives 0 rather
            // than the initial 2.
            activityVal = 0;
            progressDialog = new ProgressDialog(LoginActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Authenticating...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Sends the trimmed user id, the trimmed password, the device identifier from
            // Utility.GetIMEINO and the app version, in that order.
            new Authenticate(this, activityVal).execute(mobNoStr, pwdStr, Utility.GetIMEINO(LoginActivity.this),Utility.getVersionNameCode(LoginActivity.this));

        } else {

            requestStoragePermission();
        }
    }


    /**
     * Decides from the first property, which must be named LoginData and be a SoapObject;
     * otherwise it only dismisses the dialog. SuccessFlag "1" stores the profile and opens the
     * next screen. Any other flag shows SuccessMsg as a toast, or as a Play Store prompt when it
     * equals the fixed update message.
     */
    public void parsingLoginResp(SoapObject soapObj) {
        int index = 0;
        PropertyInfo resultObj_info = new PropertyInfo();
        soapObj.getPropertyInfo(index, resultObj_info);
        Object resultObj = soapObj.getProperty(index);

        if (resultObj_info.name.equals("LoginData") && resultObj instanceof SoapObject) {
            SoapObject soapObj1 = (SoapObject) resultObj;
            String SuccessFlag = soapObj1.getProperty("SuccessFlag").toString().trim();
            if (SuccessFlag.equalsIgnoreCase("1")) {
                progressDialog.dismiss();
                SharedPreferences sharedPreferences = Utility.getSharedPreferences(LoginActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // UserId, UsrName, StateCd and Role are always written. The area and bank keys
                // below are written only when their trimmed value isn't empty, so an empty field
                // leaves any value an earlier login stored under that key in place.
                editor.putString("UserId", soapObj1.getProperty("UserId").toString().trim());
                editor.putString("UsrName", soapObj1.getProperty("UsrName").toString().trim());
                editor.putString("StateCd", soapObj1.getProperty("StateCd").toString().trim());
                if (!soapObj1.getProperty("DistCode").toString().trim().equalsIgnoreCase(""))
                    editor.putString("DistCode", soapObj1.getProperty("DistCode").toString().trim());
                if (!soapObj1.getProperty("MandCode").toString().trim().equalsIgnoreCase(""))
                    editor.putString("MandCode", soapObj1.getProperty("MandCode").toString().trim());
                editor.putString("Role", soapObj1.getProperty("Role").toString().trim());
                if (!soapObj1.getProperty("DistName").toString().trim().equalsIgnoreCase(""))
                    editor.putString("DistName", soapObj1.getProperty("DistName").toString().trim());
                if (!soapObj1.getProperty("MandName").toString().trim().equalsIgnoreCase(""))
                    editor.putString("MandName", soapObj1.getProperty("MandName").toString().trim());
                if (!soapObj1.getProperty("DivisionCode").toString().trim().equalsIgnoreCase(""))
                    editor.putString("DivisionCode", soapObj1.getProperty("DivisionCode").toString().trim());
                if (!soapObj1.getProperty("DivisionName").toString().trim().equalsIgnoreCase(""))
                    editor.putString("DivisionName", soapObj1.getProperty("DivisionName").toString().trim());
                if (!soapObj1.getProperty("ClusterCode").toString().trim().equalsIgnoreCase(""))
                    editor.putString("ClusterCode", soapObj1.getProperty("ClusterCode").toString().trim());
                if (!soapObj1.getProperty("ClusterName").toString().trim().equalsIgnoreCase(""))
                    editor.putString("ClusterName", soapObj1.getProperty("ClusterName").toString().trim());

                // Both dashboard keys are reset to "0" on every successful login.
                editor.putString("DashboardList", "0");
                editor.putString("DashboardListLIC", "0");

                if (!soapObj1.getProperty("BankCode").toString().trim().equalsIgnoreCase(""))
                    editor.putString("BankCode", soapObj1.getProperty("BankCode").toString().trim());
                // commit writes synchronously, so the activity started below can read the saved
                // profile.
                editor.commit();

                Toast.makeText(LoginActivity.this, soapObj1.getProperty("SuccessMsg").toString().trim(), Toast.LENGTH_SHORT).show();

                // Compares the password still in the field with a fixed default. A match sets
                // chq_pwd to "login" and LoginSelection to "RB" and sends the user to
                // ChangePassword; any other password goes to LoginSelection. Either way this
                // activity finishes.
                if (pwdEdt.getText().toString().trim().equals("Test@12345")) {
                    //launch ChangePassword activity
                    SharedPreferences sharedPreferences_chq = Utility.getSharedPreferences(LoginActivity.this);
                    SharedPreferences.Editor editor_chq = sharedPreferences_chq.edit();
                    editor_chq.putString("chq_pwd", "login");
                    editor_chq.putString("LoginSelection", "RB");
                    editor_chq.commit();

                    Intent intent = new Intent(LoginActivity.this, ChangePassword.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, LoginSelection.class));
                    finish();
                }

            } else {
                progressDialog.dismiss();
                // Any exception while reading SuccessMsg is caught and only dismisses the dialog
                // again, so the user sees no message.
                try {
                    // The trimmed message must match the whole fixed update text, ignoring case;
                    // only then does the Play Store prompt open instead of a toast.
                    if(soapObj1.getProperty("SuccessMsg").toString().trim().equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")) {
                        Utility.showAlertDialogToCallPlayStore(LoginActivity.this, "Info", "" + soapObj1.getProperty("SuccessMsg").toString().trim(),true);
                    }
                    else
                    {
                        Toast.makeText(LoginActivity.this, soapObj1.getProperty("SuccessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                    }




                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog before parsing. Each array element overwrites Name, Id and Place: for
     * example [{"DistCode":"5","DistName":"A","DistName_Tel":"B"}] leaves Name "5", Id "A" and
     * Place "B". An empty array leaves them unchanged, and a parse or missing-key error is caught
     * and ignored after the dialog is already gone.
     */
    public void parsingFetchDistrictsJSONResp(String response) {
        Log.d("response: ", "response: " + response.toString());
        progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Name = jsonObject.getString(TAG_NAME);
                Id = jsonObject.getString(TAG_ID);
                Place = jsonObject.getString(TAG_PLACE);

                Log.d(TAG, "Name " +Name);
                Log.d(TAG, "Id " +Id);
                Log.d(TAG, "Place " +Place);

            }
        } catch (Exception e) {
        }


    }


    /**
     * Shared failure path for the service calls: dismisses the current progress dialog and shows
     * msg as a short toast.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
    }






    /////Image sliding animation/////////

    private boolean expanded = false;
    private ImageView iv;
    private TextView text;
    private int duration;
    private Interpolator interp;
    private AnimatedVectorDrawable searchToBar, barToSearch; // Vector
    private float offset;

    private class callHttpReq extends AsyncTask<String, Void, Void> {
        private final ProgressDialog dialog = new ProgressDialog(LoginActivity.this);


        @Override
        protected void onPreExecute() {
            this.dialog.setMessage("Loading data");
            this.dialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            final String NAMESPACE = "http://tempuri.org/";
            final String URL = "https://service.example/webapi.asmx?wsdl";
            final String SOAP_ACTION = "http://tempuri.org/FetchDistrictsJSON";
            final String METHOD_NAME = "FetchDistrictsJSON";

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            androidHttpTransport.debug = true;

            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                String string2 = response.toString();
                JSONArray jsonArray = new JSONArray(string2);
                for(int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Name = jsonObject.getString(TAG_NAME);
                    Id = jsonObject.getString(TAG_ID);
                    Place = jsonObject.getString(TAG_PLACE);

                    Log.d(TAG, "Name " +Name);
                    Log.d(TAG, "Id " +Id);
                    Log.d(TAG, "Place " +Place);

                }

                System.out.println(request);
            } catch (SocketTimeoutException s) {
                s.printStackTrace();
                timeoutexcep = true;
            } catch (UnknownHostException e2) {
                e2.printStackTrace();
                httpexcep = true;
            } catch (Exception e) {
                e.printStackTrace();
                genexcep = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            if (timeoutexcep == true) {
                Toast.makeText(LoginActivity.this,
                        "Unable to connect to server, Please try again later",
                        Toast.LENGTH_LONG).show();
            } else if (httpexcep == true) {
                Toast.makeText(LoginActivity.this,
                        "Please check your Internet connection",
                        Toast.LENGTH_LONG).show();
            } else if (genexcep == true) {
                Toast.makeText(LoginActivity.this, "Please try later",
                        Toast.LENGTH_LONG).show();
            }

            timeoutexcep = false;
            httpexcep = false;
            genexcep = false;
        }

    }



    public void animate(View v) {
        if (!expanded) { // EXPAND
            iv.setImageDrawable(searchToBar);
            searchToBar.start();

            iv.animate().translationX(0).setDuration(duration).setInterpolator(interp);
            text.animate().alpha(1).setStartDelay(duration - 100).setDuration(100).setInterpolator(interp);

        } else { // COLLAPSE
            iv.setImageDrawable(barToSearch);
            barToSearch.start();

            iv.animate().translationX(offset).setDuration(duration).setInterpolator(interp);
            text.setAlpha(0);
        }
        expanded = !expanded;

    }

    private void initializeAnimSearchBar() {
    }
////////////////////////////////////////////////////////////////////////////////////////////
//////////Functional Requirements/////////////////


    private static final int INTERNET = 23;
    private static final int ACCESS_NETWORK_STATE = 23;
    private static final int READ_SMS = 23;
    private static final int RECEIVE_SMS = 23;
    private static final int STORAGE_PERMISSION_CODE = 123;
    /**
     * Starts true, is recomputed by onRequestPermissionsResult and is read by loginClick.
     */
    boolean allPermissionsGranted = true;


    /**
     * The rationale toast depends on CAMERA alone. All eight permissions are then requested
     * together under STORAGE_PERMISSION_CODE on every call.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            Toast.makeText(this, "You need to allow the permissions asked in order to work with this application", Toast.LENGTH_LONG).show();
        }

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                STORAGE_PERMISSION_CODE);
    }


    /**
     * Handles any request code, not only STORAGE_PERMISSION_CODE. An empty permissions array, as
     * from an interrupted request, returns with allPermissionsGranted unchanged; otherwise the
     * flag is reset to true and cleared by the first denied result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (permissions.length == 0) {
            return;
        }

        allPermissionsGranted = true;

        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }

        // Sorts each permission: if a rationale is still allowed, it was denied just this time;
        // with no rationale but granted, it is allowed; with no rationale and not granted, it is
        // treated as never ask again. Only that last case raises the settings dialog.
        if (!allPermissionsGranted) {
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                    Log.e("denied", permission);
                } else {
                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {

                        Log.e("allowed", permission);
                    } else {

                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }
                }
            }
            if (somePermissionsForeverDenied) {
                // The dialog can't be dismissed by tapping outside. Settings opens this app's
                // details screen in a new task, and Cancel closes it without asking again.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }

    }

    /**
     * super.onBackPressed finishes this activity by default, and MainActivity is started in its
     * place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * BACK is consumed here by returning true, so super.onKeyDown never sees it. HOME, if
     * delivered, also opens MainActivity and finishes, then falls through to super; any other key
     * goes straight to super.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                return true;

            case KeyEvent.KEYCODE_HOME:
                Intent j = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(j);
                finish();
                break;

        }
        return super.onKeyDown(keycode, e);
    }

}
