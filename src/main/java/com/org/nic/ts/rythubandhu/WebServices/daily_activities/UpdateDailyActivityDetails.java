/*
 * Sends one daily-activity record to a SOAP web service on a background thread and passes the
 * reply text back to the navigation menu screen. onPreExecute checks connectivity. doInBackground
 * packs seven caller strings and fixed service credentials into an UpdateDailyActivities request.
 * getXMLResult sends it through getServiceResult and turns any failure into null. onPostExecute
 * sends null to onError and any other text to parsingUpdateDailyActivityDetailsResp; both
 * callbacks fire only for view code 17.
 */
package com.org.nic.ts.rythubandhu.WebServices.daily_activities;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateDailyActivityDetails extends AsyncTask<String, Void, String> {

    private final static String TAG = UpdateDailyActivityDetails.class.getSimpleName();
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    /**
     * View code chosen by the caller; 17 is the only value that onPreExecute and onPostExecute
     * react to, so any other code runs the request with no callback.
     */
    private int activityVal = 0;

    public UpdateDailyActivityDetails(DailyActivitiesNavigationMenu da, int viewCode) {
        this.activityDailyActivitiesNavigationMenu = da;
        activityVal = viewCode;
    }

    /**
     * Wraps the request in a SOAP 1.1 envelope in .NET mode, posts it to url with methodAction as
     * the SOAP action, and returns the response's text form; faults, parse errors and I/O errors
     * pass unchanged to the caller.
     */
    public static String getServiceResult(String url, String methodAction, SoapObject soapObject) throws XmlPullParserException, IOException {
        String result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        HttpTransportSE aht = new HttpTransportSE(url);
        aht.debug = true;
        // This is a JVM-wide property, so HTTP keep-alive stays off for every later connection in
        // the process, not only this call.
        System.setProperty("http.keepAlive", "false");
        try {
            aht.call(methodAction, envelope);
            result = envelope.getResponse().toString();
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException pe) {
            throw pe;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 17 &&
                !Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
            // This check only reports through onError; the request in doInBackground is still
            // attempted, and if it fails onPostExecute calls onError again.
            activityDailyActivitiesNavigationMenu.onError("Network error");
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Expects params in this order: mobile version, activity JSON, user id, role, photo name,
        // photo content, action; fewer than seven entries throws ArrayIndexOutOfBoundsException on
        // the worker thread.
        String result = null;
        SoapObject soapObjectWebServiceUpdateDailyActivities = new SoapObject("http://tempuri.org/",
                "UpdateDailyActivities");

        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "WS_UserName",
                "DA");
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "WS_Password",
                "YOUR_DA_WS_PASSWORD");
        // The "" + prefix turns a null argument into the text "null"; UserId and Role below have
        // no prefix and are passed as given.
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "MobileVersion",
                "" + params[0]);
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "ActivityJSON",
                "" + params[1]);
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "UserId",
                params[2]);
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "Role",
                params[3]);
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "PhotoName",
                "" + params[4]);
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "PhotoContent",
                "" + params[5]);
        soapObjectWebServiceUpdateDailyActivities.addProperty(
                "Action",
                "" + params[6]);

        result = getXMLResult(soapObjectWebServiceUpdateDailyActivities,
                "https://agri-portal.example/DailyActivities_WebAPI.asmx?wsdl",
                "http://tempuri.org/UpdateDailyActivities");
        return result;
    }

    /**
     * Turns any exception from getServiceResult into null, which onPostExecute reports as a
     * network error.
     */
    protected String getXMLResult(SoapObject soapObject, String url, String action) {
        String result = null;
        try {
            result = getServiceResult(url, action, soapObject);
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result == null) {
            if (activityVal == 17) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }
        } else {
            if (activityVal == 17) {
                activityDailyActivitiesNavigationMenu.parsingUpdateDailyActivityDetailsResp(result);
            }
        }
    }
}
