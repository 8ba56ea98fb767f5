/*
 * Shows a remote web page inside a WebView, keeping every link navigation inside the view and
 * showing a progress bar while pages load. onCreate finds the views, installs a WebViewClient that
 * toggles the bar, and loads the start URL. setListeners, when called, replaces both clients,
 * loads the page again, adds file-picker callbacks and exposes a JavaScript bridge. A picker
 * result returns through onActivityResult to the callback held in mUploadMessage. The back key
 * steps through WebView history first; with no history left, onKeyDown opens MainActivity and
 * finishes this screen.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.MainActivity;
import com.org.nic.ts.rythubandhu.R;

public class CropWebView extends AppCompatActivity {

    private WebView crop_survey_webview;
    /**
     * This start page is loaded by both onCreate and setListeners.
     */
    private String url ="https://10.160.21.82/ciss/Login.aspx";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_web_view);
        // Assigned before any page loads, so the client callbacks below find the bar set.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        // initFields must run first, because initWebView and loadUrl use the WebView it looks up.
        initFields();
        initWebView();
        crop_survey_webview.loadUrl(url);

    }

    public void initFields(){
        crop_survey_webview = (WebView)this.findViewById(R.id.crop_survey_webview);
        crop_survey_webview.getSettings().setJavaScriptEnabled(true);
        crop_survey_webview.getSettings().setBuiltInZoomControls(true);
        crop_survey_webview.getSettings().setAllowFileAccess(true);
        crop_survey_webview.setHorizontalScrollBarEnabled(true);


    }



    private void initWebView(){
        crop_survey_webview.setWebChromeClient(new MyWebChromeClient(this));
        crop_survey_webview.setWebViewClient(new WebViewClient(){
            // This override has no @Override, but it matches the WebViewClient signature, so it
            // still replaces the default.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }


            // Loading the URL here and returning true keeps every clicked link in this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                crop_survey_webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback form fires for failed subresources too, such as images, so any
                // failed load hides the bar.
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });
        crop_survey_webview.getSettings().setJavaScriptEnabled(true);
        crop_survey_webview.setHorizontalScrollBarEnabled(true);
        crop_survey_webview.getSettings().setBuiltInZoomControls(true);
        crop_survey_webview.getSettings().setAllowFileAccess(true);
    }


    private float m_downX;
    private ProgressBar progressBar;



    public void setListeners()
    {
        // This replaces the client that initWebView installed, so the progress-bar handling is
        // lost once this runs.
        crop_survey_webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // On a page-load error the view shows a blank page and its back history is
                // cleared.
                crop_survey_webview.loadUrl("about:blank");
                view.clearHistory();
            }

        });
        crop_survey_webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int i)
            {
            }

            // file upload callback (hidden method)
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                // Only one upload callback is held, so a second picker request overwrites an
                // unanswered one. This form limits the picker to images.
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);

            }

            // file upload callback (hidden method)
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

                // acceptType is ignored, and any file type may be picked.
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);

            }


            // file upload callback (hidden method)
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                // acceptType and capture are both ignored, and the picker is limited to images.
                mUploadMessage = uploadMsg;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);

            }
        });
        crop_survey_webview.loadUrl(url);

        // exposes the interface to page scripts under the name "AndroidFunction"
        MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface(this);
        // Only methods marked @JavascriptInterface are callable from page scripts through this
        // name.
        crop_survey_webview.addJavascriptInterface(myJavaScriptInterface, "AndroidFunction");
    }




    @Override
    public void onBackPressed() {
        // Pressing back walks the WebView's page history before leaving the activity.
        if (crop_survey_webview.canGoBack()) {
            crop_survey_webview.goBack();
        } else {
            // Let the system handle the back button
            super.onBackPressed();
        }
    }

    // creating javascript interface class
    public class MyJavaScriptInterface {

        /**
         * Holds the context used for toasts; set from the constructor argument.
         */
        Context mContext;

        // Instantiate the interface and set the context
        MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        // method for alert dialog
        @JavascriptInterface
        public void openAndroidDialog(){
            // The dialog is built on the enclosing activity, not on mContext.
            AlertDialog.Builder myDialog = new AlertDialog.Builder(CropWebView.this);
            myDialog.setTitle("DANGER!");
            myDialog.setMessage("You can do what you want!");
            myDialog.setPositiveButton("ON", null);
            myDialog.show();
        }

        // method for toast
        @JavascriptInterface
        public void showToast(String toast) {
            // Shows the text passed in by the page script as a short toast.
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }



    private static final int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent)
    {
        // Results with other request codes are ignored. Results that arrive with no pending
        // callback are dropped.
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage)
                return;
            // A cancelled pick, or a missing intent, yields null. For example, with resultCode
            // RESULT_CANCELED the page's callback receives null.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so that a later result cannot be delivered to a callback that was already
            // answered.
            mUploadMessage = null;

        }
    }

    /**
     * Overrides no callbacks, so it behaves as a plain WebChromeClient; it only holds the context
     * passed in.
     */
    private class MyWebChromeClient extends WebChromeClient {
        Context context;
        public MyWebChromeClient(Context context) {
            this.context = context;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while history remains, so the code below is skipped
        // for that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && crop_survey_webview.canGoBack()) {
            crop_survey_webview.goBack();
            return true;
        }
        // With no history left, back or home opens MainActivity and finishes this screen. The
        // event is still passed to super afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(CropWebView.this, MainActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
