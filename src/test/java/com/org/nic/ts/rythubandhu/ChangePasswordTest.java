/*
 * Robolectric tests of the ChangePassword screen against the server held by ServerTest. One test
 * changes mao1301's password and then checks which password the login screen accepts; the other
 * checks the on-screen validation and the back button. The first test puts Test@12345 back in a
 * finally block so later tests start from the same password.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends ServerTest {

    /** The screen as the first-login password opens it on a fresh install. */
    private static ChangePassword openAtLogin() {
        return Robolectric.buildActivity(ChangePassword.class, LoginActivityTest.login("mao1301", "Test@12345")).setup().get();
    }

    /**
     * Only the two password fields are filled, because the screen fills the user id itself and
     * keeps it disabled.
     */
    private static void update(ChangePassword activity, String oldPwd, String newPwd) {
        ((EditText) activity.findViewById(R.id.old_password_edt)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.new_password_edt)).setText(newPwd);
        activity.findViewById(R.id.update_pwd_button).performClick();
    }

    @Test
    public void theServerKeepsTheNewPasswordForTheNextLogin() {
        // A live row of the server's users table: reading Pwd shows the stored password, and the
        // finally block can restore it in place.
        Map<String, String> user = server.data.find("users", "UserName", "mao1301");
        try {
            ChangePassword activity = openAtLogin();
            assertEquals("Rythu Bandhu", ((TextView) activity.findViewById(R.id.headerid)).getText().toString());
            // A wrong old password must produce the toast and leave the stored password unchanged.
            update(activity, "Wrong@123", "Mao@1302");
            waitUntil(() -> "Invalid old password".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Test@12345", user.get("Pwd"));

            update(activity, "Test@12345", "Mao@1302");
            waitUntil(activity::isFinishing);
            assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Mao@1302", user.get("Pwd"));

            // After the change the old password is refused on a fresh login screen, while the new
            // one leads to LoginSelection.
            LoginActivity login = LoginActivityTest.open(true);
            LoginActivityTest.signIn(login, "mao1301", "Test@12345");
            waitUntil(() -> "Invalid User Id or Password".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(login.isFinishing());
            assertEquals(LoginSelection.class.getName(), LoginActivityTest.login("mao1301", "Mao@1302").getComponent().getClassName());
        } finally {
            user.put("Pwd", "Test@12345");
        }
    }

    @Test
    public void checksBeforeTheServerAndBackToLogin() {
        ChangePassword activity = openAtLogin();
        EditText user = activity.findViewById(R.id.user_id_edt);
        assertEquals("mao1301", user.getText().toString());
        assertFalse(user.isEnabled());
        EditText oldPwd = activity.findViewById(R.id.old_password_edt);
        EditText newPwd = activity.findViewById(R.id.new_password_edt);
        // Each case is caught before any request: empty old password, empty new password, a new
        // password under four characters, and a new password equal to the old one. The server row
        // still holds Test@12345 afterwards.
        update(activity, "", "");
        assertEquals("Old password required", oldPwd.getError().toString());
        update(activity, "Test@12345", "");
        assertEquals("new password required", newPwd.getError().toString());
        update(activity, "Test@12345", "abc");
        assertEquals("new password should contain atleast four characters", newPwd.getError().toString());
        update(activity, "Test@12345", "Test@12345");
        assertEquals("old and new password cannot be same",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Test@12345", server.data.find("users", "UserName", "mao1301").get("Pwd"));

        // Back leads to LoginActivity.
        activity.onBackPressed();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
