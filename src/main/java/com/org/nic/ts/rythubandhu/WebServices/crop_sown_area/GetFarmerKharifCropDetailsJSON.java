/*
 * Fetches a farmer's crop details from a SOAP web service off the UI thread and passes the raw
 * response text to one of two screens. Each constructor binds one screen and leaves the other
 * screen field null, and activityVal then decides in onPreExecute and onPostExecute which screen
 * is called, so it has to agree with the constructor used. doInBackground builds the request from
 * a positional string array. getXMLResult wraps getServiceResult so that any failure becomes null.
 * onPostExecute turns null into an error callback and any other string into a parse callback.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_sown_area;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.crop_sown_area.CropBookingPPBNoWMobile;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Async task class to get json by making a SOAP call
 */

public class GetFarmerKharifCropDetailsJSON extends AsyncTask<String, Void, String> {

    // Log tag
    private static final String TAG = GetFarmerKharifCropDetailsJSON.class.getSimpleName();
    private CropSownAreaDetailsKharif2019 activityCropSownAreaDetailsKharif2019;
    private CropBookingPPBNoWMobile activityCropBookingPPBNoWMobile;
    /**
     * Route selector: 17 and 1711 name the crop-sown-area screen and the booking screen. Any other
     * value also uses the crop-sown-area screen, but gets a different parse callback.
     */
    private int activityVal = 0;


    public GetFarmerKharifCropDetailsJSON(CropBookingPPBNoWMobile activityCropBookingPPBNoWMobile, int activityVal) {
        this.activityCropBookingPPBNoWMobile = activityCropBookingPPBNoWMobile;
        this.activityVal = activityVal;
    }

    public GetFarmerKharifCropDetailsJSON(CropSownAreaDetailsKharif2019 activityCropSownAreaDetailsKharif2019, int activityVal) {
        this.activityCropSownAreaDetailsKharif2019 = activityCropSownAreaDetailsKharif2019;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background work. Calling onError here does not cancel
        // the task, so the SOAP call still runs and its failure is reported again from
        // onPostExecute.
        if (activityVal == 17) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaDetailsKharif2019)) {
                activityCropSownAreaDetailsKharif2019.onError("Network error");
            }
        } else if (activityVal == 1711) {
            if (!Utility.isNetworkAvailable(activityCropBookingPPBNoWMobile)) {
                activityCropBookingPPBNoWMobile.onError("Network error");
            }
        } else {
            // Unknown selectors check the same screen as 17.
            if (!Utility.isNetworkAvailable(activityCropSownAreaDetailsKharif2019)) {
                activityCropSownAreaDetailsKharif2019.onError("Network error");
            }
        }

    }

    /**
     * Expects at least nine entries: 0 PPBNo, 1 Season, 2 MobileVersion, 3 VillCode, 4 Action, 5
     * FinYear, 6 UserId, 7 DistCode, 8 MandCode. A shorter array throws
     * ArrayIndexOutOfBoundsException on the worker thread.
     */
    @Override
    protected String doInBackground(String... values) {

        // Making a request to url and getting response
        String Action = values[4] + "";
        // Appending "" turns a null entry into the text "null" instead of sending a missing value.
        String FinYear = values[5] + "";
        String UserId = values[6] + "";
        String DistCode = values[7] + "";
        String MandCode = values[8] + "";
        String cURLLink = "https://cropservice.example/cc_webapi.asmx?wsdl";
        String METHOD_NAME = "GetFarmerKharifCropDetails_New";
        final String NAMESPACE = "http://tempuri.org/";
        final String METHOD = "GetFarmerKharifCropDetails_New";

        // The namespace already ends in a slash, so the action is the namespace and method name
        // joined with no separator.
        String newSoap_action = NAMESPACE + METHOD;
        // Properties are written into the request body in the order they are added below.
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("WS_UserName", "CCSTOP1");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", values[2] + "");
        request.addProperty("PPBNo", values[0] + "");
        request.addProperty("FinYear", FinYear);
        request.addProperty("Season", values[1] + "");
        request.addProperty("Action", Action);
        request.addProperty("UserId", UserId);
        request.addProperty("DistCode", DistCode);
        request.addProperty("MandCode", MandCode);
        request.addProperty("VillCode", values[3] + "");

        return getXMLResult(request, cURLLink, newSoap_action);
    }

    /**
     * Swallows every exception, SoapFault included, so null is the only failure signal and
     * onPostExecute cannot tell a network error from a service fault.
     */
    protected String getXMLResult(final SoapObject request, String cURLLink, String newSoap_action) {
        String result = null;

        try {
            result = getServiceResult(cURLLink, newSoap_action, request);
        } catch (Exception e) {
            // a failed call is reported to the caller as a null result
        }
        return result;
    }

    /**
     * Runs on the UI thread with the background result. Example: activityVal 1711 with a non-null
     * string goes to the booking screen's parse method. A null result with any selector other than
     * 1711 goes to the crop-sown-area screen's onError.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result == null) {
            if (this.activityVal == 1711) {
                activityCropBookingPPBNoWMobile.onError("Getting Data Error");
            } else {
                activityCropSownAreaDetailsKharif2019.onError("Getting Data Error");
            }
        } else {
            if (activityVal == 17) {
                activityCropSownAreaDetailsKharif2019.parsingGetBindCropDetailsJSONResp(result);
            } else if (activityVal == 1711) {
                activityCropBookingPPBNoWMobile.parsingGetBindCropDetailsJSONResp(result);
            } else {
                // Selectors other than 17 and 1711 take the response as already-submitted data
                // rather than crop details.
                activityCropSownAreaDetailsKharif2019.parsingGetcropSownAreaAlreadySubmittedDataJSONResp(result);
            }
        }
    }

    /**
     * Static and free of instance state. It blocks until the service replies and rethrows every
     * failure unchanged for the caller to handle.
     */
    public static String getServiceResult(final String URL, final String SOAP_ACTION, final SoapObject request)
            throws XmlPullParserException, IOException {
        String result = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 write the body in the style an ASP.NET service reads. debug keeps
        // the raw request and response dumps on the transport object.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.debug = true;

        // Sets a process-wide system property, not a setting scoped to this transport.
        System.setProperty("http.keepAlive", "false");
        try {

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // The response body's text becomes the value handed to onPostExecute and from there to
            // the parse callbacks.
            result = envelope.getResponse().toString();
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

        return result;
    }
}
