/*
 * Drives the old menu screen under Robolectric through its three exits after the shared login
 * helper has written the user's preferences. The menu is reached by backing out of the farmer
 * details screen. It then opens the dashboard and returns through the dashboard's back button,
 * asks for the farmer details screen, and finally quits through the confirmation alert. Each hop
 * builds the activity the previous screen last started, so each start has to be read before the
 * next one is made.
 */
package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends RbTest {

    @Test
    public void oldMenuOpensDashboardAndFarmerDetailsAndSignsOut() {
        login("aeo1301");
        // the old menu is reached by going back from the farmer details screen
        GetFamerDetails details = Robolectric.buildActivity(GetFamerDetails.class).setup().get();
        details.onBackPressed();
        MenuActivity menu = started(details);
        assertEquals("Welcome aeo1301...", menu.<TextView>findViewById(R.id.welcome_txt).getText().toString());

        menu.dashboardOnclick(null);
        Dashboard dashboard = started(menu);
        // Opening the dashboard finishes the menu, so the dashboard's back button has to start a
        // fresh menu, which is then built from that start.
        assertTrue(menu.isFinishing());
        assertEquals("", dashboard.<TextView>findViewById(R.id.no_farmers_tot_txt).getText().toString());
        dashboard.findViewById(R.id.back_btn).performClick();
        menu = started(dashboard);

        menu.fetchFarmerDetailsOnclick(null);
        // Only the requested class name is checked here, and the farmer details screen is not
        // built.
        assertEquals(GetFamerDetails.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Quitting is tried on a separately built menu, so the finishing check below refers to
        // this instance.
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.quit_btn).performClick();
        assertEquals("Are you sure you want to quit Application?", alert());
        press(android.app.AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }
}
