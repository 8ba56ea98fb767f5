/*
 * Uploads an LIC claim, given as a JSON string, to the Rythu Bheema SOAP service and reports the
 * outcome to the LICClaimForm screen. onPreExecute checks connectivity. doInBackground maps the
 * execute arguments onto the InsertLICCLAIMData parameters and calls getServiceResult through
 * getXMLResult. onPostExecute passes a reply containing SucessData to
 * parsingInsertLICCLAIMDataResp and sends every other outcome to onError.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICClaimForm;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * To send the LIC claim data to server
 */

public class InsertLICCLAIMDataWS extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = InsertLICCLAIMDataWS.class.getSimpleName();

    private LICClaimForm activity;

    public InsertLICCLAIMDataWS(LICClaimForm activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A failed check only reports "Network error" and does not cancel the task, so the upload
        // is still attempted.
        if (!Utility.isNetworkAvailable(activity)) {
            activity.onError("Network error");
        }
    }

    @Override
    protected SoapObject doInBackground(String... arg0) {

//        < InsertLICCLAIMData xmlns = "http://tempuri.org/" >
//        <jsonString>string</jsonString>
//        <PolicyStartDt>string</PolicyStartDt>
//        <PolicyEndDt>string</PolicyEndDt>
//        <FinYear>string</FinYear>
//        <LoggedInUserId>string</LoggedInUserId>
//        <WS_UserName>string</WS_UserName>
//        <WS_Password>string</WS_Password>
//        <MobileVersion>string</MobileVersion>

        SoapObject request = new SoapObject("http://tempuri.org/", "InsertLICCLAIMData");

        // The execute arguments are, in order: JSON, logged-in user id, mobile version, policy
        // start date, policy end date and financial year. Fewer than six throws
        // ArrayIndexOutOfBoundsException here, outside getXMLResult's try. The "" + prefix sends a
        // null argument as the text "null".
        request.addProperty("jsonString", "" + arg0[0]);
        request.addProperty("PolicyStartDt", "" + arg0[3]);
        request.addProperty("PolicyEndDt", "" + arg0[4]);
        request.addProperty("FinYear", "" + arg0[5]);
        request.addProperty("LoggedInUserId", "" + arg0[1]);
        // The service credentials are fixed and do not come from the caller.
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", "" + arg0[2]);

        String webAddress = "https://webservice.example/rythubhima.asmx?wsdl";     //Rythu Bheema Webservice

        final SoapObject soapResult = getXMLResult(request, webAddress, "http://tempuri.org/InsertLICCLAIMData");

        return soapResult;
    }

    /**
     * Any failure in the call, whether a fault, network error, parse error or bad cast, comes back
     * as null.
     */
    protected SoapObject getXMLResult(SoapObject request, String webaddress, String action) {
        SoapObject result = null;
        try {
            result = getServiceResult(webaddress, action, request);

        } catch (Exception ex) {
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // A null result means the call itself failed ("Getting Data Error"). A reply without
        // SucessData means the service answered without that key ("Data Error").
        if (result == null) {
            activity.onError("Getting Data Error");
        } else if (result.hasProperty("SucessData")) {

            activity.parsingInsertLICCLAIMDataResp(result);
        }else {
            activity.onError("Data Error");
        }
    }

    /**
     * Makes a synchronous SOAP 1.1 call in dotNet style and turns keep-alive off for the whole
     * process. It rethrows every error unchanged.
     */
    public static SoapObject getServiceResult(String webaddress, String soap_action, SoapObject Request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(webaddress);
        androidHttpTransport.debug = true;

        System.setProperty("http.keepAlive", "false");
        try {
            androidHttpTransport.call(soap_action, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();
            StringBuffer response_str = new StringBuffer(response.toString());
            return response;

        } catch (SoapFault exception) {
            throw exception;

        } catch (XmlPullParserException ex) {
            throw ex;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception e) {
            throw e;
        }
    }
}
