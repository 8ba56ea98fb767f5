/*
 * Submits a farmer's full bank-account record for a season to a SOAP service and returns the reply
 * as text to an UpdateBankDetailsFarmer_N screen. Here getServiceResult converts the response to a
 * String instead of keeping a SoapObject. onPostExecute passes any non-null text straight to the
 * screen's parser without checking a success key. flagVal 1 and 2 take identical paths in every
 * hook.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.UpdateBankDetailsFarmer_N;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateBankDetails_NewJSON extends AsyncTask<String, Void, String> {
    private final static String TAG =  UpdateBankDetails_NewJSON.class.getSimpleName();
    /**
     * Only 1 and 2 lead to a request or a callback; both build the same UpdateBankDetails_New call
     * and use the same parser.
     */
    private int flagVal = 0;
    private UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N;

    public UpdateBankDetails_NewJSON(UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N, int flagVal) {
        this.flagVal = flagVal;
        this.activityUpdateBankDetailsFarmer_N = activityUpdateBankDetailsFarmer_N;
    }

    public static String getServiceResult(String p_url, String p_soapAction,
                                                SoapObject p_request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // dotNet makes ksoap2 write the request as an ASP.NET service expects; VER11 selects SOAP
        // 1.1.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(p_request);// input SoapObject(Body)
        HttpTransportSE androidHttpTransport = new HttpTransportSE(p_url);
        androidHttpTransport.debug = true;
        // A JVM-wide system property, not a per-request option, so it is visible to every other
        // HTTP user in the process.
        System.setProperty("http.keepAlive", "false");
        try {

            androidHttpTransport.call(p_soapAction, envelope);

            // toString on the response gives the text the screen parses; a fault or I/O error is
            // rethrown to getXMLResult instead.
            return envelope.getResponse().toString();
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException xppe) {
            throw xppe;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (flagVal == 1 || flagVal == 2){
            if (!Utility.isNetworkAvailable(activityUpdateBankDetailsFarmer_N))
                activityUpdateBankDetailsFarmer_N.onError("Network error");
        }

    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject soap = null;
        if (flagVal == 1 || flagVal == 2) {
            soap = new SoapObject("http://tempuri.org/",
                    "UpdateBankDetails_New");
        }

        if (flagVal == 1 || flagVal == 2){
            soap.addProperty("WS_UserName", "RB");
            soap.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
            // The app version is read from the screen here rather than taken from params.
            soap.addProperty("MobileVersion", ""+Utility.getVersionNameCode(activityUpdateBankDetailsFarmer_N));
            // Needs 21 params, indices 0 to 20; index 15 carries Action, which is added last. Most
            // values get an empty-string prefix, so null becomes "null", but UserId, CAadhar,
            // AadharId and Action are passed as the raw element.
            soap.addProperty("PPBNo", ""+params[0]);
            soap.addProperty("FinYear", ""+params[1]);
            soap.addProperty("Season", ""+params[2]);
            soap.addProperty("DistCode", ""+params[3]);
            soap.addProperty("MandCode", ""+params[4]);
            soap.addProperty("VillCode", ""+params[5]);
            soap.addProperty("MobileNo", ""+params[6]);
            soap.addProperty("BankCode", ""+params[7]);
            soap.addProperty("Branch", ""+params[8]);
            soap.addProperty("IFSCCode", ""+params[9]);
            soap.addProperty("Accno", ""+params[10]);
            soap.addProperty("UserId", params[11]);
            soap.addProperty("FarmerNameAC", ""+params[12]);
            soap.addProperty("BankDetailsJSN", ""+params[13]);
            soap.addProperty("UpdatedBy", ""+params[14]);
            soap.addProperty("chkJoint", ""+params[16]);
            soap.addProperty("FNameJAC", ""+params[17]);
            soap.addProperty("ChkAadhar", ""+params[18]);
            soap.addProperty("CAadhar", params[19]);
            soap.addProperty("AadharId", params[20]);
            soap.addProperty("Action", params[15]);
        }

            // getXMLResult returns null on any exception, which onPostExecute reports as "Getting
            // Data Error".
            return getXMLResult(soap,
                    "https://webapi.example/rb_webapi.asmx?wsdl",
                    "http://tempuri.org/UpdateBankDetails_New");
    }

    protected String getXMLResult(SoapObject request, String url,
                                             String soapAction) {

        String ss = null;
        try {
            ss = getServiceResult(url, soapAction, request);

        } catch (Exception e) {

        }

        return ss;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Null means the call threw. Any non-null string goes to the parser for flag 1 or 2, so
        // the screen must spot a failure reported inside the text itself.
        if (result == null ) {
            if (flagVal == 1 || flagVal == 2){
                activityUpdateBankDetailsFarmer_N.onError("Getting Data Error");
            }
        } else {
                if (flagVal == 1)
                    activityUpdateBankDetailsFarmer_N
                            .parsingUpdateBankDetails_NewResp(result);
                else if (flagVal == 2)
                    activityUpdateBankDetailsFarmer_N
                            .parsingUpdateBankDetails_NewResp(result);
        }
    }
}
