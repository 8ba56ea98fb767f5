/*
 * Fetches one farmer's details for a bank-details update from a SOAP web service and hands them to
 * the UpdateFarmerBankDetails screen. The caller passes seven strings to execute(), and
 * doInBackground copies them, along with fixed credentials, into a
 * FetchFarmerDtls_forbankdtlsupd_New request. getXMLResult maps any failure to null, and
 * onPostExecute reports null as "Getting Data Error" and a response without LIC_FarmerData as
 * "Data Error". A response that has LIC_FarmerData goes to the screen's parser.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.UpdateFarmerBankDetails;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetRBFarmerDtlsForBankDetailsUpdate extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetRBFarmerDtlsForBankDetailsUpdate.class.getSimpleName();
    /**
     * The single host that receives every callback; unlike the master-data tasks, no routing code
     * is needed.
     */
    private UpdateFarmerBankDetails activity;

    public GetRBFarmerDtlsForBankDetailsUpdate(UpdateFarmerBankDetails activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background call and reports "Network error" to the
        // screen when connectivity is missing.
        if (!Utility.isNetworkAvailable(activity)) {
            activity.onError("Network error");
            return;
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // params: 0 district code, 1 mandal code, 2 village code, 3 PPB number,
        // 4 financial year, 5 season, 6 mobile version
        SoapObject request = new SoapObject(
                "http://tempuri.org/", "FetchFarmerDtls_forbankdtlsupd_New");

        // Year and season are passed through as given, while the codes below go through string
        // concatenation.
        request.addProperty("FinYear", params[4]);
        request.addProperty("Season", params[5]);

        // Concatenating with an empty string means a null element is sent as the text "null"
        // instead of a null property; the array must still hold at least seven elements, or
        // indexing throws before the call is made.
        request.addProperty("DistCode", "" + params[0]);
        request.addProperty("MandCode", "" + params[1]);
        request.addProperty("VillCode", "" + params[2]);
        request.addProperty("PPBNO", "" + params[3]);


        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // params[6] is read last, so a six-element array fails only at this line, inside
        // doInBackground.
        request.addProperty("MobileVersion", "" + params[6]);

        return this.getXMLResult(request, "https://webapi.example/service.asmx?wsdl",
                "http://tempuri.org/FetchFarmerDtls_forbankdtlsupd_New");
    }

    /**
     * Calls the web service; returns null on any error.
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {
        SoapObject result = null;

        try {
            result = GetRBFarmerDtlsForBankDetailsUpdate.getServiceResult(url,
                    soapAction, request);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {
            // Null means the SOAP call threw; the screen gets "Getting Data Error" and nothing is
            // parsed.
            activity.onError("Getting Data Error");
            return;
        } else {
            if (result.hasProperty("LIC_FarmerData")) {
                activity.parsingGetFarmerDtlsForBankdtlsupdDataResp(result);
            } else {
                // A different message from the null case lets the screen tell an empty or
                // unexpected reply apart from a failed call.
                activity.onError("Data Error");
                return;
            }
        }
    }

    /**
     * Performs the same SOAP 1.1 call as the other tasks: the envelope is in dotNet mode,
     * keep-alive is switched off process-wide, and every exception reaches getXMLResult unchanged.
     */
    public static SoapObject getServiceResult(final String SOAP_ADDRESS,
                                              final String SOAP_ACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapObject resultSO = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;


        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(SOAP_ADDRESS);
        httpTransportSE.debug = true;
        System.setProperty("http.keepAlive", "false");


        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            resultSO = (SoapObject) envelope.getResponse();
            // toString throws when getResponse returned null, so a successful return always
            // carries a response object.
            StringBuffer xmlRequest = new StringBuffer(resultSO.toString());
        } catch (final SoapFault e) {
            throw e;
        } catch (final XmlPullParserException e) {
            throw e;
        } catch (final IOException e) {
            throw e;
        } catch (final Exception e) {
            throw e;
        }
        return resultSO;
    }
}
