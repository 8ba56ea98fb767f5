/*
 * Tests the login screen against the server data: the permission request, required fields, a wrong
 * password, the forced update, a successful login storing the user's codes, and the first-login
 * password change. open, signIn and login are package-level helpers, and the home-screen test
 * calls login. open answers the permission request the activity starts while being created, then
 * waits for the banner. signIn fills both fields and clicks Sign in, and login finishes by
 * returning the screen that login started.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.org.nic.ts.rythubandhu.custom.Utility;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /** The login screen once loaded, its permission request answered as a device's user would. */
    static LoginActivity open(boolean allow) {
        // Creating the activity starts a permission-request intent, which the shadow records as
        // the next started activity.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One result is filled in per requested name, all granted or all denied, because the reply
        // pairs names and results by index.
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting on the application shadow as well means later permission checks pass, not
            // just the delivered result.
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        // The answer comes back as an activity result for the recorded request, carrying the same
        // names alongside the results.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        TextView banner = activity.findViewById(R.id.scrolling_text);
        // Waiting for banner text means at least the banner reply has arrived before any caller
        // signs in.
        waitUntil(() -> banner.getText().length() > 0);
        return activity;
    }

    /** Types the user id and password and taps Sign in. */
    static void signIn(LoginActivity activity, String user, String pwd) {
        ((EditText) activity.findViewById(R.id.mob_no_edt)).setText(user);
        ((EditText) activity.findViewById(R.id.password_edt)).setText(pwd);
        activity.findViewById(R.id.email_sign_in_button).performClick();
    }

    /** Logs in and returns the screen login opened. */
    static Intent login(String user, String pwd) {
        LoginActivity activity = open(true);
        signIn(activity, user, pwd);
        // A successful login finishes the login screen; the screen it started is then read from
        // its shadow.
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheUsersCodesAndOpensModuleSelection() {
        Intent next = login("aeo1301", "Aeo@1301");
        assertEquals(LoginSelection.class.getName(), next.getComponent().getClassName());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = Utility.getSharedPreferences(RuntimeEnvironment.getApplication());
        for (String key : new String[]{"UserId", "UsrName", "StateCd", "Role", "DistCode", "MandCode", "DistName", "MandName",
                "DivisionCode", "DivisionName", "ClusterCode", "ClusterName", "BankCode"}) {
            // The key is the assertion message, so a mismatch names the preference that differs
            // from the user's row.
            assertEquals(key, server.data.find("users", "UserName", "aeo1301").get(key), prefs.getString(key, null));
        }
        assertEquals("0", prefs.getString("DashboardList", null));
    }

    @Test
    public void theFirstLoginPasswordOpensChangePassword() {
        Intent next = login("mao1301", "Test@12345");
        assertEquals(ChangePassword.class.getName(), next.getComponent().getClassName());
        // Besides opening ChangePassword, this login leaves chq_pwd set to "login".
        assertEquals("login", Utility.getSharedPreferences(RuntimeEnvironment.getApplication()).getString("chq_pwd", null));
    }

    @Test
    public void requiredFieldsWrongPasswordOldVersionAndDeniedPermissions() {
        LoginActivity activity = open(true);
        EditText user = activity.findViewById(R.id.mob_no_edt);
        EditText pwd = activity.findViewById(R.id.password_edt);
        // The required-field errors are set on the EditTexts during the click, so they can be read
        // at once.
        signIn(activity, "", "");
        assertEquals("User Id required", user.getError().toString());
        signIn(activity, "aeo1301", "");
        assertEquals("Password required", pwd.getError().toString());

        signIn(activity, "aeo1301", "wrong");
        waitUntil(() -> "Invalid User Id or Password".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password shows a toast and leaves the screen open.
        assertFalse(activity.isFinishing());

        String current = server.data.props.getProperty("CurrentVersion");
        // A server version above the app's makes sign-in show the update alert instead of logging
        // in; finally restores the value for the tests that follow.
        server.data.props.setProperty("CurrentVersion", "99.0");
        try {
            signIn(activity, "aeo1301", "Aeo@1301");
            // The progress dialog stays the latest dialog until the reply arrives, so the wait
            // moves past it to the alert.
            waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(server.data.props.getProperty("UpdateMsg"), shadowOf(alert).getMessage().toString());
            assertEquals("Goto Google Play Store", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        } finally {
            server.data.props.setProperty("CurrentVersion", current);
        }

        // a user who denies the permissions is asked again instead of being logged in
        LoginActivity denied = open(false);
        signIn(denied, "aeo1301", "Aeo@1301");
        waitUntil(() -> true);
        Intent next = shadowOf(denied).getNextStartedActivity();
        // With permissions denied, signing in starts a new permission request and the screen stays
        // open.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
        assertFalse(denied.isFinishing());
    }
}
