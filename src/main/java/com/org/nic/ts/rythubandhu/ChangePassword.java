/*
 * Lets the signed-in user change their password. onCreate picks the theme, header title and
 * colours from the saved LoginSelection and shows the stored user name as read-only. The update
 * button calls updatePWDClick, which validates the fields, shows a progress dialog and starts
 * ChangePasswordWS with the user name, both passwords, a random string and the app version. The
 * service answers through onError or parsingLoginResp, and both dismiss the dialog created during
 * validation, so pd must exist before either callback runs. Back and home keys send the user to
 * the login screen or a menu, based on the chq_pwd preference.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.WebServices.ChangePasswordWS;
import com.org.nic.ts.rythubandhu.custom.MakeHashUtils;
import com.org.nic.ts.rythubandhu.custom.Utility;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ChangePassword extends AppCompatActivity {

    private static final String TAG = ChangePassword.class.getSimpleName();

    private EditText userNameEdt, oldPwdEdt, newPwdEdt;
    private Button update_pwd_button;
    private ProgressDialog pd;
    /**
     * Read once in onCreate and later compared case-insensitively against "RB". The empty default,
     * or any other value, takes the non-RB branch everywhere: CustomTheme, the "Rythu Bhima"
     * header, web service type 3 and LICNavigationMenu.
     */
    private String loginSelectoinStr = "";
    private TextView headerid;
    private RelativeLayout head;
    /**
     * Never changed, so parsingLoginResp only inspects the first property of the response.
     */
    int propertyIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSelectoinStr = Utility.getSharedPreferences(this).getString("LoginSelection", "").trim();
        // setTheme runs before setContentView so the chosen theme applies to the layout it
        // inflates.
        if (loginSelectoinStr.equalsIgnoreCase("RB")) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.CustomTheme);
        }
        setContentView(R.layout.activity_change_password);
        userNameEdt = (EditText) findViewById(R.id.user_id_edt);
        oldPwdEdt = (EditText) findViewById(R.id.old_password_edt);
        newPwdEdt = (EditText) findViewById(R.id.new_password_edt);
        head = (RelativeLayout) findViewById(R.id.head);
        headerid = (TextView) findViewById(R.id.headerid);
        update_pwd_button = (Button) findViewById(R.id.update_pwd_button);
        if (loginSelectoinStr.equalsIgnoreCase("RB")) {
            head.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            headerid.setText("Rythu Bandhu");
            update_pwd_button.setTextColor(getResources().getColor(R.color.white));
            update_pwd_button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            head.setBackgroundColor(getResources().getColor(R.color.colorPrimaryCust));
            headerid.setText("Rythu Bhima");
            update_pwd_button.setTextColor(getResources().getColor(R.color.text_lic));
            update_pwd_button.setBackgroundColor(getResources().getColor(R.color.header_bg_lic));
        }
        // The name comes from the UsrName preference and the field is locked, so the request
        // always uses the stored account rather than typed input.
        userNameEdt.setText(Utility.getSharedPreferences(this).getString("UsrName", ""));
        userNameEdt.setEnabled(false);
        userNameEdt.setClickable(false);
    }

    private void validateUpdateDetails() {
        Utility.callHideKeyBoard(this);
        String userNameStr = userNameEdt.getText().toString().trim();
        String oldPwdStr = oldPwdEdt.getText().toString().trim();
        String newPwdStr = newPwdEdt.getText().toString().trim();
        // Inputs are trimmed before these checks, so a whitespace-only field counts as empty and
        // edge spaces are never part of a password. The checks run in order and stop at the first
        // failure, which is marked on its field. For example, a new password of "abc" fails the
        // length check (3 < 4), while "abcd" passes.
        if (TextUtils.isEmpty(oldPwdStr)) {
            oldPwdEdt.setError("Old password required");
            return;
        }
        if (TextUtils.isEmpty(newPwdStr)) {
            newPwdEdt.setError("new password required");
            return;
        }
        if (newPwdStr.length() < 4) {
            newPwdEdt.setError("new password should contain atleast four characters");
            return;
        }

        // The comparison is made after trimming and is case-sensitive, so "Pass1" to "pass1" is
        // allowed but "pass1 " to "pass1" is not.
        if (oldPwdStr.equals(newPwdStr))
        {
            Utility.showAlertDialog(this, "Info", "old and new password cannot be same", true);
            return;
        }

        try{
            String hashOldPwdStr = MakeHashUtils.sha256(oldPwdStr);

            // This six-character string is also sent to the service as the fourth argument.
            String randomNumber = MakeHashUtils.getRandomString(6);
            String hashedPWd = MakeHashUtils.sha256(hashOldPwdStr + randomNumber);
            String hashNewPwdStr = MakeHashUtils.sha256(newPwdStr);

            // web service type: 0 for Rythu Bandhu, 3 otherwise
            int wsType = 0;
            if (loginSelectoinStr.equalsIgnoreCase("RB"))
                wsType = 0;
            else
            {
                wsType = 3;
            }
            // The dialog cannot be cancelled by the user, so it stays up until onError or
            // parsingLoginResp dismisses it.
            pd = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
            pd.setMessage("Updating...");
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(false);
            pd.show();

            ChangePasswordWS changePassword = new ChangePasswordWS(ChangePassword.this, wsType);
            // The service receives positional strings in this order: user name, old password, new
            // password, random string, version.
            changePassword.execute(userNameStr, oldPwdStr, newPwdStr, randomNumber,
                    Utility.getVersionNameCode(ChangePassword.this));
        }
        catch (Exception e)
        {

        }
    }

    public void updatePWDClick(View view) {
        validateUpdateDetails();
    }

    /**
     * Relies on pd having been shown by validateUpdateDetails before the request started.
     */
    public void onError(String msg) {
        pd.dismiss();
        Toast.makeText(ChangePassword.this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Acts only when the first property is named "SucessData" and holds a SoapObject. Any other
     * response only dismisses the dialog and shows nothing to the user.
     */
    public void parsingLoginResp(SoapObject responseData) {
        Log.d("response: ", "response: " + responseData.toString());
        PropertyInfo pii = new PropertyInfo();
        responseData.getPropertyInfo(propertyIndex, pii);
        Object property = responseData.getProperty(propertyIndex);
        pd.dismiss();

        if (pii.name.equals("SucessData")) {
            if (property instanceof SoapObject) {
                SoapObject objPrimitive = (SoapObject) property;
                Log.d("response: ", "SucessFlag: " + objPrimitive.getProperty("SucessFlag").toString().trim());
                Log.d("response: ", "SucessMsg: " + objPrimitive.getProperty("SucessMsg").toString().trim());

                // A trimmed SucessFlag of "1" counts as success. The server message is shown,
                // LoginActivity is opened and this screen is finished, so the user signs in again.
                if (objPrimitive.getProperty("SucessFlag").toString().trim().equalsIgnoreCase("1")) {
                    Toast.makeText(ChangePassword.this, objPrimitive.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();

                    Intent it = new Intent(ChangePassword.this, LoginActivity.class);
                    startActivity(it);
                    finish();
                } else {
                    pd.dismiss();
                    // Only this exact message text, compared ignoring case, opens the Play Store
                    // prompt. Every other failure message is shown as a toast.
                    if (objPrimitive.getProperty("SucessMsg").toString().trim().equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")) {
                        Utility.showAlertDialogToCallPlayStore(ChangePassword.this, "Info", "" + objPrimitive.getProperty("SucessMsg").toString().trim(), true);
                    } else {
                        Toast.makeText(ChangePassword.this, objPrimitive.getProperty("SucessMsg").toString().trim(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a chq_pwd value of "login" opens LoginActivity.
        // Otherwise the menu that matches the login selection is opened, and this screen is
        // finished in either case.
        super.onBackPressed();
        if (Utility.getSharedPreferences(this).getString("chq_pwd", "").equalsIgnoreCase("login")) {
            Intent login = new Intent(ChangePassword.this, LoginActivity.class);
            startActivity(login);
            finish();
        } else {
            if (loginSelectoinStr.equalsIgnoreCase("RB")) {
                Intent menu = new Intent(ChangePassword.this, NavigationMenu.class);
                startActivity(menu);
            } else {
                Intent menu = new Intent(ChangePassword.this, LICNavigationMenu.class);
                startActivity(menu);
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed here by returning true, with the same routing as
        // onBackPressed. All other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (Utility.getSharedPreferences(this).getString("chq_pwd", "").equalsIgnoreCase("login")) {
                Intent login = new Intent(ChangePassword.this, LoginActivity.class);
                startActivity(login);
                finish();
            } else {
                if (loginSelectoinStr.equalsIgnoreCase("RB")) {
                    Intent menu = new Intent(ChangePassword.this, NavigationMenu.class);
                    startActivity(menu);
                } else {
                    Intent menu = new Intent(ChangePassword.this, LICNavigationMenu.class);
                    startActivity(menu);
                }
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
