/*
 * Fetches a district list from the FetchDistrictsJSON SOAP operation and passes the raw reply text
 * to a LoginActivity. onPreExecute checks connectivity on the UI thread, and doInBackground sends
 * a request with no properties to the rb_webapi endpoint. getServiceResult returns the reply's
 * string form rather than a SoapObject. Any exception becomes null in getXMLResult, and
 * onPostExecute reports null through onError; any other string, empty or not, goes unchecked to
 * parsingFetchDistrictsJSONResp.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LoginActivity;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FetchDistrictsJSON extends AsyncTask<String, Void, String> {

    private LoginActivity activity;
    private static final String TAG = FetchDistrictsJSON.class.getSimpleName();

    public FetchDistrictsJSON(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!Utility.isNetworkAvailable(activity))
            activity.onError("Network error");
    }

    @Override
    protected String doInBackground(String... params) {
        String NAMESPACE = "http://tempuri.org/";
        String URL = "https://webapi.example/rb_webapi.asmx?wsdl";
        String METHOD_NAME = "FetchDistrictsJSON";
        String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        return getXMLResult(request, URL, SOAP_ACTION);
    }

    /**
     * Returns null on any exception, including a NullPointerException when the service sends no
     * response element to call toString on.
     */
    protected String getXMLResult(SoapObject soapObj, String url, String soapAction) {
        try {
            return getServiceResult(url, soapAction, soapObj);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Unlike the other tasks, there is no property check here, so the caller's parser must
        // handle any text the service returns.
        if (result == null) {
            activity.onError("Getting Data Error");
        } else {
            activity.parsingFetchDistrictsJSONResp(result);
        }
    }

    /**
     * Blocking call for a background thread. It disables HTTP keep-alive for the whole process on
     * every call.
     */
    public static String getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE ht = new HttpTransportSE(url);
        ht.debug = true;
        System.setProperty("http.keepAlive", "false");
        try {
            ht.call(soapAction, envelope);
            // For a primitive reply, toString yields its text content. For a complex SoapObject it
            // yields ksoap2's debug rendering instead of JSON.
            return envelope.getResponse().toString();
        } catch (SoapFault fault) {
            throw fault;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
