/*
 * Starts the crop web-view screen and checks the page its WebView was asked to load and that
 * JavaScript is enabled. It then checks that the progress bar follows the page callbacks.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.org.nic.ts.rythubandhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Robolectric's WebView fetches nothing: the page the screen asks for, and its progress bar. */
@RunWith(RobolectricTestRunner.class)
public class CropWebViewTest extends CropSurveyTest {

    @Test
    public void loadsTheCropSurveySiteWithJavaScript() {
        CropWebView a = Robolectric.buildActivity(CropWebView.class).setup().get();
        WebView web = a.findViewById(R.id.crop_survey_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://10.160.21.82/ciss/Login.aspx", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The test invokes the callbacks by hand on the client the screen registered.
        // onPageStarted must make the bar visible, and onPageFinished must hide it again.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertTrue(shown(a.findViewById(R.id.progressBar)));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(shown(a.findViewById(R.id.progressBar)));
    }
}
