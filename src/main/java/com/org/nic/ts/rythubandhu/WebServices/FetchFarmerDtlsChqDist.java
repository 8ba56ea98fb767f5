/*
 * Queries the FetchFarmerDtls_ChqDist SOAP operation for a range of records within given codes,
 * year and season, and returns the reply to a ChequeDistribution screen. onPreExecute checks
 * connectivity, doInBackground maps seven caller strings onto request properties for the rb_webapi
 * endpoint, and getXMLResult turns any exception into null. onPostExecute calls
 * parsingFetchFarmerDtlsChqDistResp only when the reply has a FarmerDtls_ChqDist property.
 * Otherwise it calls onError with "Getting Data Error" for null or "Data Error" for any other
 * reply.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.ChequeDistribution;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FetchFarmerDtlsChqDist extends AsyncTask<String, Void, SoapObject> {

    private ChequeDistribution activity;
    private static final String TAG = FetchFarmerDtlsChqDist.class.getSimpleName();

    public FetchFarmerDtlsChqDist(ChequeDistribution activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!Utility.isNetworkAvailable(activity))
            activity.onError("Network error");
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        String NAMESPACE = "http://tempuri.org/";
        String URL = "https://webapi.example/rb_webapi.asmx?wsdl";
        String METHOD_NAME = "FetchFarmerDtls_ChqDist";
        String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        // Properties are added in a different order from params. For example, execute(d, m, v,
        // from, to, year, season) sends FinYear = year, Season = season, then DistCode = d through
        // PPBTo = to, so params needs at least seven entries. FinYear and Season are added without
        // the "" prefix, so a null there is passed as null rather than as the text "null". No
        // MobileVersion is sent.
        request.addProperty("FinYear", params[5]);
        request.addProperty("Season", params[6]);
        request.addProperty("DistCode", "" + params[0]);
        request.addProperty("MandCode", "" + params[1]);
        request.addProperty("VillCode", "" + params[2]);
        request.addProperty("PPBFrom", "" + params[3]);
        request.addProperty("PPBTo", "" + params[4]);
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");

        return getXMLResult(request, URL, SOAP_ACTION);
    }

    /**
     * Turns any exception, including a ClassCastException from a primitive reply, into null for
     * onPostExecute.
     */
    protected SoapObject getXMLResult(SoapObject soapObj, String url, String soapAction) {
        try {
            return getServiceResult(url, soapAction, soapObj);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // Checking null first keeps hasProperty from being called on a missing result.
        if (result == null) {
            activity.onError("Getting Data Error");
        } else if (result.hasProperty("FarmerDtls_ChqDist")) {
            activity.parsingFetchFarmerDtlsChqDistResp(result);
        } else {
            activity.onError("Data Error");
        }
    }

    /**
     * Blocks until the service replies, so it must run on the background thread. Each call
     * disables HTTP keep-alive for the whole process.
     */
    public static SoapObject getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE ht = new HttpTransportSE(url);
        ht.debug = true;
        System.setProperty("http.keepAlive", "false");
        try {
            ht.call(soapAction, envelope);
            // The cast assumes a complex reply; a primitive reply throws here and surfaces as
            // null.
            SoapObject mySoapObject = (SoapObject) envelope.getResponse();

            StringBuffer xmldata = new StringBuffer(mySoapObject.toString());

            return mySoapObject;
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
