/*
 * Fetches farmer details by PPB number from the rb_webapi SOAP service for the LIC nomination
 * form, on a background thread. The form is told of network and fetch errors through onError.
 * doInBackground builds the GetFarmerDtls_ByPPBNoGIU request, and getXMLResult converts any
 * exception to null. onPostExecute passes a reply containing FarmerData to the form's LIC parser.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetFarmerDtlsByPPBNoGIU extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetFarmerDtlsByPPBNoGIU.class.getSimpleName();
    private LICNominationForm activityLIC;
    /**
     * Compared case-insensitively in onPostExecute; the reply reaches the parser only when this
     * equals LIC, so "lic" also matches.
     */
    private String activityStr = "";

    public GetFarmerDtlsByPPBNoGIU(LICNominationForm activity, String str) {
        this.activityLIC = activity;
        this.activityStr = str;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!Utility.isNetworkAvailable(activityLIC)) {
            activityLIC.onError("Network error");
        }
    }

    @Override
    protected SoapObject doInBackground(String... data) {        // data[0]-PPB No, data[1] - Action, data[2]-mobileversion

            // Unlike GetFarmerDtlsByPPBNo, Action comes from the caller and no VillCode is sent;
            // each element becomes a String through concatenation.
            return getXMLResult(new SoapObject("http://tempuri.org/", "GetFarmerDtls_ByPPBNoGIU")
                            .addProperty("PPBNo", "" + data[0])
                            .addProperty("WS_UserName", "RB")
                            .addProperty("WS_Password", "RB_WS_PASSWORD")
                            .addProperty("Action", "" + data[1])
                            .addProperty("MobileVersion", "" + data[2]),

                    "https://farmerportal.example/rb_webapi.asmx?wsdl",
                    "http://tempuri.org/GetFarmerDtls_ByPPBNoGIU");

    }

    /**
     * Any exception from the call is swallowed and returned as null, which onPostExecute reports
     * as "Getting Data Error".
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String actionName) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, actionName, request);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {
            activityLIC.onError("Getting Data Error");
        } else {
            // A reply with FarmerData but an activityStr other than LIC produces no callback; a
            // reply without FarmerData gives "Data Error", distinct from the failed-call message.
            if (result.hasProperty("FarmerData")) {
                if (activityStr.equalsIgnoreCase("LIC")) {
                    activityLIC.parsingGetFarmerDtlsLICResp(result);
                }
            } else {
                activityLIC.onError("Data Error");
            }
        }
    }


    /**
     * Same blocking SOAP 1.1 exchange as in GetFarmerDtlsByPPBNo: a .NET-style envelope,
     * keep-alive turned off through a system property, and the body's first property cast to
     * SoapObject.
     */
    public static SoapObject getServiceResult(String url, String actionName,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        httpTransportSE.debug = true;
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransportSE.call(actionName, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();

            StringBuffer resbuf = new StringBuffer(response.toString());

            return response;
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }


}
