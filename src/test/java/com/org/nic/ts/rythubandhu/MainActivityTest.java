package com.org.nic.ts.rythubandhu;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void bannerShowsTheServersNotification() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView banner = activity.findViewById(R.id.scrolling_text);
        waitUntil(() -> banner.getText().length() > 0);
        assertEquals(server.data.props.getProperty("Notification"), banner.getText().toString());
    }
}
