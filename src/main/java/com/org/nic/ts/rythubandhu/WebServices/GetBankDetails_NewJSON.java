/*
 * Calls the GetBankDetails_New SOAP operation on a worker thread and gives the reply, as a string,
 * to UpdateBankDetailsFarmer_N. flagVal is fixed by the constructor and controls every step. Only
 * 1 and 2 build and send a request; both use the same operation and parameters and differ only in
 * which parse method of the screen receives the text. getServiceResult performs the exchange and
 * returns the response's string form. getXMLResult turns any failure into null, and onPostExecute
 * reports Getting Data Error for a null result or hands the string to the parse method.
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

public class GetBankDetails_NewJSON extends AsyncTask<String, Void, String> {
    private static final String TAG = GetBankDetails_NewJSON.class.getSimpleName();
    private UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N;

    /**
     * Values 1 and 2 send the request. Values 3 to 5 also get the network check. Values 3 to 6 end
     * as Getting Data Error, because no request is built for them and the result stays null.
     */
    private int flagVal = 0;

    public GetBankDetails_NewJSON(UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N, int flagVal) {
        this.flagVal = flagVal;
        this.activityUpdateBankDetailsFarmer_N = activityUpdateBankDetailsFarmer_N;
    }

    /**
     * Returns the response's toString() instead of a SoapObject, so the caller gets plain text.
     * For a primitive response, that text is its value.
     */
    public static String getServiceResult(String Url, String Action, SoapObject obj) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(obj);
        HttpTransportSE httpTransportSE = null;

        httpTransportSE = new HttpTransportSE(Url);
        httpTransportSE.debug = true;
        // A JVM-wide property, so keep-alive stays off for all later HttpURLConnection use in the
        // process.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(Action, soapEnvelope);
            return soapEnvelope.getResponse().toString();

        } catch (SoapFault soapFault) {
            throw soapFault;
        } catch (XmlPullParserException xmlPullParserException) {
            throw xmlPullParserException;
        } catch (IOException iOException) {
            throw iOException;
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Network check on the UI thread before doInBackground. flagVal 0 and values above 5 skip
        // it.
        if (flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4 || flagVal == 5) {
            if (!Utility.isNetworkAvailable(activityUpdateBankDetailsFarmer_N)) {
                activityUpdateBankDetailsFarmer_N.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {

        SoapObject request = null;
        // request stays null unless flagVal is 1 or 2. The two following blocks use the same test,
        // so addProperty and getXMLResult are only reached with a built request.
        if (this.flagVal == 1 || this.flagVal == 2) {
            request = new SoapObject("http://tempuri.org/", "GetBankDetails_New");
        }

        if (this.flagVal == 1 || this.flagVal == 2) {
            // Reads ten params in order: PPBFrom, PPBTo, FinYear, Season, Action, DistCode,
            // MandCode, VillCode, Type, Role. MobileVersion comes from Utility.getVersionNameCode
            // on the screen.
            request.addProperty("WS_UserName", "RB_N");
            request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
            request.addProperty("MobileVersion", "" + Utility.getVersionNameCode(activityUpdateBankDetailsFarmer_N));
            request.addProperty("PPBNo", "");
            request.addProperty("PPBFrom", "" + params[0]);
            request.addProperty("PPBTo", "" + params[1]);
            request.addProperty("FinYear", "" + params[2]);
            request.addProperty("Season", "" + params[3]);
            // Action is added without string concatenation, so a null params[4] is added as null
            // instead of the text "null" that the other fields would send.
            request.addProperty("Action", params[4]);
            request.addProperty("DistCode", "" + params[5]);
            request.addProperty("MandCode", "" + params[6]);
            request.addProperty("VillCode", "" + params[7]);
            request.addProperty("Type", "" + params[8]);
            request.addProperty("Role", "" + params[9]);
        }

        String SoapString = null;
        if (this.flagVal == 1 || this.flagVal == 2) {
            SoapString = getXMLResult(request, "https://ws.example/rb_webapi.asmx?wsdl", "http://tempuri.org/GetBankDetails_New");

        }
        return SoapString;
    }

    protected String getXMLResult(SoapObject request, String url, String action) {
        String result = null;
        try {
            result = getServiceResult(url, action, request);

        } catch (Exception ex) {

        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result covers both a failed call and a flagVal that built no request.
        if (result == null) {
            if (flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4 || flagVal == 5 || flagVal == 6) {
                activityUpdateBankDetailsFarmer_N.onError("Getting Data Error");
            }
        } else {
            // A non-null string is passed on without any content check. Flag 1 goes to
            // parsingFetchPPBStEndByVillResp and flag 2 goes to parsingGetBankDetailsDataResp.
            if (flagVal == 1) {
                activityUpdateBankDetailsFarmer_N.parsingFetchPPBStEndByVillResp(result);
            } else if (flagVal == 2) {
                activityUpdateBankDetailsFarmer_N.parsingGetBankDetailsDataResp(result);
            }
        }
    }
}
