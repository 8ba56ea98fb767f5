/*
 * Loads dashboard figures for one area from the rb_webapi SOAP service in the background and
 * reports back to a single NavigationMenu screen. onPreExecute checks connectivity, and
 * doInBackground builds the request from six string parameters. onPostExecute either passes a
 * response containing DashBoardData to the screen, or reports an error and then calls the screen's
 * callNotificationWS.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Get Rythu Bandhu DashBoard Details Class
 * */

public class GetRythuBandhuDashBoard extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetRythuBandhuDashBoard.class.getSimpleName();

    private NavigationMenu activity;
    /**
     * Constructor with NavigationMenu activity.
     * */
    public GetRythuBandhuDashBoard(NavigationMenu navigationMenu) {
        this.activity = navigationMenu;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This only warns through onError; the task is not cancelled, so the request is still
        // attempted.
        if (!Utility.isNetworkAvailable(activity)) {
            activity.onError("Network error");
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject Request;
        String SOAP_ACTION;
        Request = new SoapObject("http://tempuri.org/", "GetRythuBandhuDashBoard");
        // Concatenating with an empty string turns each value into text; a null entry is sent as
        // the text null.
        Request.addProperty("DistCode",""+params[0]);
        Request.addProperty("MandCode",""+params[1]);
        // VillCode and PhaseCode are fixed at 0 whatever params contains.
        Request.addProperty("VillCode",""+0);
        Request.addProperty("DivisionCode",""+params[2]);
        Request.addProperty("ClusterCode",""+params[3]);
        Request.addProperty("BankCode",""+params[5]);
        Request.addProperty("PhaseCode",""+0);
        Request.addProperty("RoleType",""+params[4]);
        Request.addProperty("WS_UserName", "YOUR_WS_USERNAME");
        Request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        SOAP_ACTION = "http://tempuri.org/GetRythuBandhuDashBoard";
        String url = "https://rythubandhu.example/rb_webapi.asmx?wsdl";

        return getXMLResult(Request, url,SOAP_ACTION);
    }

    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, soapAction, request);
        } catch (Exception localException) {
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null){
            activity.onError("Getting Data Error");
            activity.callNotificationWS();
        }else if (result.hasProperty("DashBoardData")){
            activity.parsingGetRythuBandhuDashBoardResp(result);
        }else{
            // This branch uses "Data Error" rather than "Getting Data Error", so the screen can
            // tell an unexpected response from a failed call.
            activity.onError("Data Error");
            activity.callNotificationWS();
        }
    }

    /**
     * Uses the same envelope setup as the other service tasks: SOAP 1.1 (110), .NET encoding,
     * keep-alive disabled for the whole process, and the response body cast to SoapObject. Every
     * exception is rethrown unchanged for getXMLResult to turn into null.
     */
    public static SoapObject getServiceResult(String url,
                                              String soapAction, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                110);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        httpTransportSE.debug = true;
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(soapAction, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();
            StringBuffer stringBuffer = new StringBuffer(response.toString());
            return response;
        } catch (SoapFault localSoapFault) {
            throw localSoapFault;
        } catch (XmlPullParserException localXmlPullParserException) {
            throw localXmlPullParserException;
        } catch (IOException localIOException) {
            throw localIOException;
        } catch (Exception localException) {
            throw localException;
        }
    }

}
