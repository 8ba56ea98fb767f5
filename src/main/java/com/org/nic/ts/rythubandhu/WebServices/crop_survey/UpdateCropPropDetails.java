/*
 * Uploads weekly shandy and regulated market details for a PPB number to a SOAP service off the UI
 * thread and returns the reply to a Misc4CropProposal screen. doInBackground packs five positional
 * strings plus service credentials into the request, and getServiceResult performs the call.
 * getXMLResult records a failure message in errorMessage. onPostExecute then passes either that
 * message or the reply string to the screen. Nothing reaches the screen unless the activity value
 * is 24.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc4CropProposal;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateCropPropDetails extends AsyncTask<String, Void, String> {

    private static final String TAG = "UpdateCropPropDetails";
    private Misc4CropProposal activityMisc4CropProposal;
    private int activityMisc4CropProposalVal = 0;
    /**
     * Starts as "Network error" and is overwritten on the worker thread by getXMLResult.
     * onPostExecute reads it on the UI thread, which AsyncTask orders after doInBackground. It
     * only matters when the result is null.
     */
    private String errorMessage = "Network error";

    public UpdateCropPropDetails(Misc4CropProposal activityMisc4CropProposal, int activityValue) {
        this.activityMisc4CropProposal = activityMisc4CropProposal;
        this.activityMisc4CropProposalVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only warns the screen; the request is still attempted afterwards.
        if (activityMisc4CropProposalVal == 24) {
            if (!Utility.isNetworkAvailable(activityMisc4CropProposal)) {
                activityMisc4CropProposal.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCropPropDetails");
        // Expected order is PPBNo, weekly_shandies, Reg_Market, UpdatedBy, MobileVersion, at least
        // five entries. A short array throws here, before getXMLResult's try, so it is not turned
        // into null.
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("weekly_shandies", "" + params[1]);
        request.addProperty("Reg_Market", "" + params[2]);
        request.addProperty("UpdatedBy", "" + params[3]);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        request.addProperty("MobileVersion", "" + params[4]);
        return getXMLResult(request, "https://webapi.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateCropPropDetails");

    }

    /**
     * Logs every exception and returns null, which onPostExecute reports with the matching error message.
     */
    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {

        String result = null;
        try {
            result = getServiceResult(url, SOAP_ACTION, request);
            return result;
        } catch (SoapFault e) {
            // SoapFault must precede IOException, its superclass. For example, a fault reply sets
            // "Server error", while a dropped connection (IOException) leaves the default "Network
            // error".
            Log.e(TAG, "SOAP fault", e);
            errorMessage = "Server error";
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Response parse error", e);
            errorMessage = "Server error";
        } catch (IOException e) {
            Log.e(TAG, "Network error", e);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error", e);
            errorMessage = "Server error";
        }
        return null;
    }

    @Override
    protected void onPostExecute(String jsonStr) {
        super.onPostExecute(jsonStr);
        if (jsonStr == null) {
            if (activityMisc4CropProposalVal == 24) {
                // Shows whichever message the failed attempt stored, defaulting to "Network
                // error".
                activityMisc4CropProposal.onError(errorMessage);
            }
        } else {
            if (activityMisc4CropProposalVal == 24) {
                // The raw reply string is passed on unparsed; interpreting it is left to the
                // screen.
                activityMisc4CropProposal.parsingUpdateCropPropDetailsResp(jsonStr);
            }
        }
    }

    public static String getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet encodes the SOAP 1.1 body in the form an ASMX endpoint expects.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(url);
        transport.debug = true;

        // Process-wide setting: turns off HTTP keep-alive for every connection made after this
        // point, not only this request.
        System.setProperty("http.keepAlive", "false");

        try {
            // Catches below rethrow unchanged, so getXMLResult can still tell the failure kinds
            // apart.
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
        // A fault body makes getResponse throw SoapFault outside the try; it still propagates to
        // the caller.
        return soapEnvelope.getResponse().toString();
    }
}
