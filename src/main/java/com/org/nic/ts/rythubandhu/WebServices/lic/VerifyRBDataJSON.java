/*
 * Submits verification data for a nomination form screen to a SOAP service in the background and
 * passes the reply text back to that screen. Flags 1 and 2 build the same VerifyRBData request
 * from four caller strings, the app version and fixed credentials. They differ only in the parser
 * that onPostExecute calls. Any other flag makes no call and ends with a null result. getXMLResult
 * turns every exception into null, so the screen gets either the raw reply or onError.
 */
package com.org.nic.ts.rythubandhu.WebServices.lic;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LIC_Nomination_Form_N;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class VerifyRBDataJSON extends AsyncTask<String, Void, String> {

    private final static String TAG = VerifyRBDataJSON.class.getSimpleName();
    /**
     * Request mode chosen by the caller; doInBackground acts only on 1 and 2.
     */
    private int flagVal = 0;
    private LIC_Nomination_Form_N activityLIC_Nomination_Form_N;

    public VerifyRBDataJSON(LIC_Nomination_Form_N activity, int flagVal) {
        this.flagVal = flagVal;
        this.activityLIC_Nomination_Form_N = activity;
    }
    /**
     * Posts the request in a SOAP 1.1 envelope in .NET mode and returns the response's text form;
     * each caught exception is rethrown unchanged.
     */
    public static String getServiceResult(String url, String methodAction, SoapObject soapObject) throws XmlPullParserException, IOException {
        String result = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        HttpTransportSE aht = new HttpTransportSE(url);
        aht.debug = true;
        // JVM-wide setting: keep-alive stays off for all later HTTP connections in the process.
        System.setProperty("http.keepAlive", "false");
        try {
            aht.call(methodAction, envelope);
            result = envelope.getResponse().toString();
        }
        catch(SoapFault sf) {
            throw sf;
        }
        catch(XmlPullParserException pe) {
            throw pe;
        }
        catch(IOException e) {
            throw e;
        }
        catch(Exception e) {
            throw e;
        }
        return result;
    }
    @Override
    protected void onPreExecute(){
        super.onPreExecute();
        // Covers flags 1 to 5; the check only calls onError and does not stop doInBackground.
        if((flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4 || flagVal == 5) &&
                !Utility.isNetworkAvailable(activityLIC_Nomination_Form_N)) {
            activityLIC_Nomination_Form_N.onError("Network error");
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String result = null;
        SoapObject soapObjectWebServiceVerifyRBData = null;
        SoapObject soapObjectWebServiceGetBankDetails_Identifier = null;
        // Both flags target the same VerifyRBData operation, each in its own variable; for other
        // flags both stay null and nothing is sent.
        if(flagVal == 1) {
                soapObjectWebServiceVerifyRBData = new SoapObject("http://tempuri.org/" , "VerifyRBData");
        }if(flagVal == 2) {
            soapObjectWebServiceGetBankDetails_Identifier = new SoapObject("http://tempuri.org/" , "VerifyRBData");
        }

        if(flagVal == 1) {
            soapObjectWebServiceVerifyRBData.addProperty("WS_UserName","RB");
            soapObjectWebServiceVerifyRBData.addProperty("WS_Password","YOUR_RB_WS_PASSWORD");
            soapObjectWebServiceVerifyRBData.addProperty("MobileVersion",""+Utility.getVersionNameCode(activityLIC_Nomination_Form_N));
            // params must hold at least four entries: FinYear, RBDetailsJSN, UpdatedBy, Action.
            // The first two get the "" + prefix, so a null becomes the text "null"; UpdatedBy and
            // Action are passed as given.
            soapObjectWebServiceVerifyRBData.addProperty("FinYear",""+params[0]);
            soapObjectWebServiceVerifyRBData.addProperty("RBDetailsJSN",""+params[1]);
            soapObjectWebServiceVerifyRBData.addProperty("UpdatedBy",params[2]);
            soapObjectWebServiceVerifyRBData.addProperty("Action",params[3]);
        }
        if(flagVal == 2) {
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("WS_UserName","RB");
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("WS_Password","YOUR_RB_WS_PASSWORD");
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("MobileVersion",""+Utility.getVersionNameCode(activityLIC_Nomination_Form_N));
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("FinYear",""+params[0]);
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("RBDetailsJSN",""+params[1]);
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("UpdatedBy",params[2]);
            soapObjectWebServiceGetBankDetails_Identifier.addProperty("Action",params[3]);
        }
        if(flagVal == 1) {
            result = getXMLResult(soapObjectWebServiceVerifyRBData, "https://agri-portal.example/rythubhima.asmx?wsdl", "http://tempuri.org/VerifyRBData");
        }if(flagVal == 2) {
            result = getXMLResult(soapObjectWebServiceGetBankDetails_Identifier, "https://agri-portal.example/rythubhima.asmx?wsdl", "http://tempuri.org/VerifyRBData");
        }

        return result;
    }

    protected String getXMLResult(SoapObject soapObject, String url, String action) {
        String result = null;
        try {
            result = getServiceResult(url,action,soapObject);
        }catch (Exception e) {
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if(result == null) {
            // Flags 3 to 6 always end here because doInBackground returns null for them; flags
            // outside 1 to 6 get no callback.
            if(flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4 || flagVal == 5 || flagVal == 6) {
                activityLIC_Nomination_Form_N.onError("Getting Data Error");
            }
        }else {
                // Flag 1 replies go to parsingGetVerifyRBDataResp and flag 2 replies to
                // parsingGetBankDetailsDataResp, even though both came from the same operation.
                if (flagVal == 1) {
                    activityLIC_Nomination_Form_N.parsingGetVerifyRBDataResp(result);
                }else {
                if (flagVal == 2) {
                    activityLIC_Nomination_Form_N.parsingGetBankDetailsDataResp(result);
                }
            }
        }
    }
}
