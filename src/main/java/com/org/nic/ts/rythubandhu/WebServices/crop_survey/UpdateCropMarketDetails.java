/*
 * Sends a farmer's crop loan, crop insurance and market details to a SOAP web service on a
 * background thread, then hands the reply to a Misc3Marketing screen. doInBackground builds the
 * request from six positional strings. getXMLResult turns every failure into null. onPostExecute
 * runs back on the UI thread and sends null to onError and any other reply to the screen's parser.
 * Callbacks fire only when the activity value is 23; any other value still sends the request but
 * reports nothing.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc3Marketing;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateCropMarketDetails extends AsyncTask<String, Void, String> {

    private static final String TAG = "UpdateCropMarketDetails";
    private Misc3Marketing activityMisc3Marketing;
    /**
     * Selector checked before every callback into the screen; only the value 23 lets results
     * through.
     */
    private int activityMisc3MarketingVal = 0;

    public UpdateCropMarketDetails(Misc3Marketing activityMisc3Marketing, int activityValue) {
        this.activityMisc3Marketing = activityMisc3Marketing;
        this.activityMisc3MarketingVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The check only reports through onError; nothing here stops doInBackground from running
        // afterwards.
        if (activityMisc3MarketingVal == 23) {
            if (!Utility.isNetworkAvailable(activityMisc3Marketing)) {
                activityMisc3Marketing.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCropMarketDetails");
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        // params must hold at least six strings in the order PPBNo, loan, insurance, market JSON,
        // updater, app version. Concatenating with "" sends a null entry as the text "null".
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("CropLoan", "" + params[1]);
        request.addProperty("CropIns", "" + params[2]);
        request.addProperty("MarketDetailsJSN", "" + params[3]);
        request.addProperty("UpdatedBy", "" + params[4]);
        request.addProperty("MobileVersion", "" + params[5]);
        return getXMLResult(request, "https://webapi.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateCropMarketDetails");

    }

    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {

        String result = null;
        try {
            result = getServiceResult(url, SOAP_ACTION, request);
            return result;
        } catch (SoapFault e) {
            Log.e(TAG, "SOAP fault from UpdateCropMarketDetails", e);
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Unparsable reply from UpdateCropMarketDetails", e);
        } catch (IOException e) {
            Log.e(TAG, "I/O error calling UpdateCropMarketDetails", e);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error calling UpdateCropMarketDetails", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String jsonStr) {
        super.onPostExecute(jsonStr);
        // Null means getXMLResult caught an exception, so every kind of failure shows the same
        // "Network error" text.
        if (jsonStr == null) {
            if (activityMisc3MarketingVal == 23) {
                activityMisc3Marketing.onError("Network error");
            }
        } else {
            if (activityMisc3MarketingVal == 23) {
                activityMisc3Marketing.parsingUpdateCropMarketDetailsResp(jsonStr);
            }
        }
    }

    public static String getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // SOAP 1.1 envelope with dotNet set, so the request is encoded the way a .NET ASMX service
        // expects.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(url);
        // Keeps raw request and response dumps on the transport, which is local and dropped when
        // this method returns.
        transport.debug = true;

        // System properties are JVM-wide, so this affects every later HTTP connection in the
        // process, not just this call.
        System.setProperty("http.keepAlive", "false");

        try {
            // Each catch rethrows the same object, so callers see the original exception type.
            transport.call(soapAction, soapEnvelope);
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException xpe) {
            throw xpe;
        } catch (IOException ie) {
            throw ie;
        } catch (Exception e) {
            throw e;
        }
        // getResponse can itself throw a SoapFault when the reply body is a fault. It sits outside
        // the try but still reaches the caller's SoapFault branch.
        return soapEnvelope.getResponse().toString();
    }

}
