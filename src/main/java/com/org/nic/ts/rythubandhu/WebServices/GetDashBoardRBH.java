/*
 * Requests dashboard figures for a region and role from a SOAP service in the background and
 * delivers them to a LICNavigationMenu screen. The caller passes six strings to execute, and
 * doInBackground maps them into request properties. getXMLResult turns any failure into null.
 * onPostExecute hands a reply containing DashBoardData to the screen's parser, or reports an error
 * and then calls the screen's callNotificationWS.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetDashBoardRBH extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetDashBoardRBH.class.getSimpleName();
    private LICNavigationMenu activity;

    public GetDashBoardRBH(LICNavigationMenu activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Only reports the missing network; the task is not cancelled, so the background call
        // still runs.
        if (!Utility.isNetworkAvailable(activity))
            activity.onError("Network error");
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        String SOAP_ACTION = "http://tempuri.org/GetRythuBheemaDashBoard";
        String NAMESPACE = "http://tempuri.org/";
        String URL = "https://services.example/rythubhima.asmx?wsdl";
        String METHOD_NAME = "GetRythuBheemaDashBoard";

        SoapObject soapObjectReq = new SoapObject(NAMESPACE, METHOD_NAME);
        // params must hold at least six values, read by index: 0 DistCode, 1 MandCode, 2
        // DivisionCode, 3 ClusterCode, 4 RoleType, 5 BankCode. BankCode reads index 5 before
        // RoleType reads index 4. With fewer values an ArrayIndexOutOfBoundsException is thrown
        // here, outside getXMLResult's try block. Concatenating with an empty string sends a null
        // entry as the text null.
        soapObjectReq.addProperty("DistCode", "" + params[0]);
        soapObjectReq.addProperty("MandCode", "" + params[1]);
        // VillCode and PhaseCode are always sent as 0, whatever the caller passes.
        soapObjectReq.addProperty("VillCode", "" + "0");
        soapObjectReq.addProperty("DivisionCode", "" + params[2]);
        soapObjectReq.addProperty("ClusterCode", "" + params[3]);
        soapObjectReq.addProperty("BankCode", "" + params[5]);
        soapObjectReq.addProperty("PhaseCode", "" + "0");
        soapObjectReq.addProperty("RoleType", "" + params[4]);


        soapObjectReq.addProperty("WS_UserName", "RB");
        soapObjectReq.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");


        return getXMLResult(soapObjectReq, URL, SOAP_ACTION);
    }

    protected SoapObject getXMLResult(SoapObject soapObjectReq, String url, String soapAction) {
        SoapObject resultSoapObject = null;
        try {
            resultSoapObject = getServiceResult(url, soapAction, soapObjectReq);
        } catch (Exception ex) {
            Log.e(TAG, "Dashboard service call failed", ex);
        }
        return resultSoapObject;
    }

    @Override
    protected void onPostExecute(SoapObject soaAObjectResp) {
        super.onPostExecute(soaAObjectResp);
        // Both failure paths call callNotificationWS after onError; the success path leaves that
        // call to the screen.
        if (soaAObjectResp == null) {
            activity.onError("Getting Data Error");
            activity.callNotificationWS();
        } else if (soaAObjectResp.hasProperty("DashBoardData")) {
            activity.parsingGetRythuBheemaDashBoardResp(soaAObjectResp);
        } else {
            activity.onError("Data Error");
            activity.callNotificationWS();
        }
    }

    public static SoapObject getServiceResult(final String URL,
                                              final String SOAP_ACTION, SoapObject soapObjectReq)
            throws XmlPullParserException, IOException {

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObjectReq);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        httpTransport.debug = true;
        // Turns off HTTP keep-alive for the whole process through a JVM-wide system property.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAP_ACTION, envelope);
            // The cast expects a complex object; anything else throws and becomes null in
            // getXMLResult.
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
