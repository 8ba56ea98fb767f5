/*
 * Fetches the list of cause-of-death reasons from a SOAP service in the background and passes it
 * to one of two menu screens. As in the other master-data tasks here, activityVal picks the
 * screen: 0 the NavigationMenu, 1 the LICNavigationMenu. Unlike GetCasteMstData, this task always
 * uses the same endpoint, whatever the selector. onPostExecute accepts a reply only if it contains
 * a CauseofDeath property and otherwise reports an error to the chosen screen.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetDeathCauseMstDataWS extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetDeathCauseMstDataWS.class.getSimpleName();
    private NavigationMenu activity;
    /**
     * Only the field matching the constructor used is set; the callbacks dereference whichever
     * field the selector names.
     */
    private LICNavigationMenu activityLICNavigationMenu;
    /**
     * 0 routes callbacks to activity, 1 to activityLICNavigationMenu; any other value runs the
     * request but calls no screen.
     */
    private int activityVal = 0;

    public GetDeathCauseMstDataWS(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetDeathCauseMstDataWS(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A failed check only reports the error; doInBackground still runs because the task is not
        // cancelled.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity))
                activity.onError("Network error");
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu))
                activityLICNavigationMenu.onError("Network error");
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // Holds null until getXMLResult returns, and that value is itself null on any failure.
        SoapObject resultSoapObject = null;
        String SOAP_ACTION = "http://tempuri.org/GetCauseofDeathReasons";
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "GetCauseofDeathReasons";    //for Rythu Bheema
        String URL = "https://services.example/rythubhima.asmx?wsdl";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        resultSoapObject = getXMLResult(request, URL, SOAP_ACTION);

        return resultSoapObject;
    }

    /**
     * Catches every exception from the call, logs it and returns null, so onPostExecute treats all
     * faults as a missing reply.
     */
    protected SoapObject getXMLResult(SoapObject soapObjectReq, String url, String soapAction) {
        SoapObject resultSoapObject = null;
        try {
            resultSoapObject = getServiceResult(url, soapAction, soapObjectReq);
        } catch (Exception ex) {
            Log.e(TAG, "GetCauseofDeathReasons call failed", ex);
        }
        return resultSoapObject;
    }

    @Override
    protected void onPostExecute(SoapObject soapObjectResp) {
        super.onPostExecute(soapObjectResp);
        if (soapObjectResp == null) {
            if (activityVal == 0)
                activity.onError("Getting Data Error");
            else if (activityVal == 1)
                activityLICNavigationMenu.onError("Getting Data Error");
        } else if (soapObjectResp.hasProperty("CauseofDeath")) {
            if (activityVal == 0)
                activity.parsingGetCasteMst_DataResp(soapObjectResp);
            else if (activityVal == 1)
                activityLICNavigationMenu.parsingGetDeathCauseMasterDataResp(soapObjectResp);
        } else {
            if (activityVal == 0)
                activity.onError("Getting Data Error");
            else if (activityVal == 1)
                activityLICNavigationMenu.onError("Getting Data Error");
        }
    }

    public static SoapObject getServiceResult(final String URL,
                                              final String SOAP_ACTION, SoapObject soapObjectReq)
            throws XmlPullParserException, IOException {

        // SOAP 1.1 envelope with the .NET flag set, which ksoap2 uses to format requests for ASMX
        // services.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObjectReq);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        httpTransport.debug = true;
        // Turns off HTTP keep-alive for the whole process, not just this request.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAP_ACTION, envelope);
            SoapObject result = (SoapObject) envelope.getResponse();
            StringBuffer sb = new StringBuffer(result.toString());

            return result;
        } catch (SoapFault e) {
            throw (e);
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

    }
}
