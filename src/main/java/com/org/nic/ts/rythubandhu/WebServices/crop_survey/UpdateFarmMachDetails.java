/*
 * Sends farm machinery details, as a JSON string keyed by PPB number, to a SOAP service in the
 * background and reports the outcome to a Misc1FarmMachinary screen. doInBackground builds the
 * request and calls getXMLResult. getXMLResult calls getServiceResult and turns any exception into
 * null plus a message in errorMessage. On the UI thread, onPostExecute gives the screen either
 * that message or the reply. The screen hears back only when the activity value is 21.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc1FarmMachinary;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateFarmMachDetails extends AsyncTask<String, Void, String> {

    private static final String TAG = "UpdateFarmMachDetails";
    private Misc1FarmMachinary activityMisc1FarmMachinary;
    private int activityMisc1FarmMachinaryVal = 0;
    /**
     * Default message for a null result; getXMLResult replaces it for every failure kind except
     * I/O errors.
     */
    private String errorMessage = "Network error";

    public UpdateFarmMachDetails(Misc1FarmMachinary activityMisc1FarmMachinary, int activityValue) {
        this.activityMisc1FarmMachinary = activityMisc1FarmMachinary;
        this.activityMisc1FarmMachinaryVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only reports the missing network; the task continues into doInBackground regardless.
        if (activityMisc1FarmMachinaryVal == 21) {
            if (!Utility.isNetworkAvailable(activityMisc1FarmMachinary)) {
                activityMisc1FarmMachinary.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateFarmMachDetails");
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        request.addProperty("PPBNo", "" + params[0]);
        // params order: PPBNo, the machinery JSON (sent under the CropDetailsJSN property name),
        // updater, app version, so at least four entries are needed. Each entry is concatenated
        // with "", so null is sent as "null".
        request.addProperty("CropDetailsJSN", "" + params[1]);
        request.addProperty("UpdatedBy", "" + params[2]);
        request.addProperty("MobileVersion", "" + params[3]);
        return getXMLResult(request, "https://webapi.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateFarmMachDetails");

    }

    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {

        String result = null;
        try {
            result = getServiceResult(url, SOAP_ACTION, request);
            return result;
        } catch (SoapFault e) {
            // Worked mapping: SoapFault gives "Server error", a parse failure "Invalid server
            // response", an IOException keeps "Network error", anything else "Unexpected error".
            // SoapFault is listed before IOException because it extends it.
            Log.e(TAG, "SOAP fault", e);
            errorMessage = "Server error";
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Unparseable reply", e);
            errorMessage = "Invalid server response";
        } catch (IOException e) {
            Log.e(TAG, "Network failure", e);
        } catch (Exception e) {
            Log.e(TAG, "Request failed", e);
            errorMessage = "Unexpected error";
        }
        return null;
    }

    @Override
    protected void onPostExecute(String jsonStr) {
        super.onPostExecute(jsonStr);
        // A null result always comes with a message already set by getXMLResult or left at its
        // default.
        if (jsonStr == null) {
            if (activityMisc1FarmMachinaryVal == 21) {
                activityMisc1FarmMachinary.onError(errorMessage);
            }
        } else {
            if (activityMisc1FarmMachinaryVal == 21) {
                activityMisc1FarmMachinary.parsingUpdateFarmMachDetailsResp(jsonStr);
            }
        }
    }

    public static String getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // SOAP 1.1 envelope with .NET-style encoding, carrying the request built in
        // doInBackground.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(url);
        transport.debug = true;

        // Affects the whole JVM: HTTP keep-alive is disabled for all later connections.
        System.setProperty("http.keepAlive", "false");

        try {
            // Rethrowing each type unchanged preserves the distinction that getXMLResult turns
            // into different messages.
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
        // getResponse returns the body's result and throws SoapFault if the body is a fault; that
        // throw also lands in getXMLResult's SoapFault branch.
        return soapEnvelope.getResponse().toString();
    }

}
