/*
 * Runs the districts fetch task against the test server with a real LoginActivity. It then reads
 * the activity's private fields Name, Id and Place by reflection to see what the parser stored.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import static org.junit.Assert.assertEquals;

import com.org.nic.ts.rythubandhu.LoginActivity;
import com.org.nic.ts.rythubandhu.ServerTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchDistrictsJSONTest extends ServerTest {

    /**
     * Turns a reflection failure into an assertion error, so a missing or inaccessible field fails
     * the test instead of being swallowed.
     */
    private static String field(LoginActivity activity, String name) {
        try {
            Field f = LoginActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void districtsReachTheLoginScreensParser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        new FetchDistrictsJSON(login).execute();
        // Name stays null until the task's result has been parsed, so waiting for it marks the
        // task's completion.
        waitUntil(() -> field(login, "Name") != null);
        // the parser keeps the last district: code, name and Telugu name
        assertEquals("13 District 13 జిల్లా 13", field(login, "Name") + " " + field(login, "Id") + " " + field(login, "Place"));
    }
}
