/*
 * Sends one SOAP request on a background thread to pick up master lists such as irrigation sources
 * or sowing weeks, then hands the raw response string back to whichever screen started the task.
 * The int code given to the constructor drives every step: which screen reference is set, which
 * web operation and SOAP action are used, which extra parameters are sent, and which screen's
 * callback receives the result. The AsyncTask order applies: onPreExecute checks the network,
 * doInBackground builds and sends the request through getServiceResult, and onPostExecute reports
 * either an error or the result.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropBookingPPBNoWMobile;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Takes String parameters in execute(...) and returns the response as a String, or null on
 * failure.
 */
public class GetMastersData extends AsyncTask<String, Void, String> {

    private static final String TAG = GetMastersData.class.getSimpleName();
    /**
     * Used for codes 0 to 4; the other codes go to the crop screens below.
     */
    private LoginSelection activityLoginSelection;
    // Selects both the calling screen and the SOAP operation to invoke
    private int activityVal = 0;
    /**
     * Only the reference passed to the chosen constructor is set and the others stay null, so the
     * code passed in must belong to that screen (33, 3311, 333 or 3331 for the crop screens).
     */
    private CropBookingPPBNoWMobile activityCropBookingPPBNoWMobile;
    private CropSownAreaDetailsKharif2019 activityCropSownAreaDetailsKharif2019;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;

    public GetMastersData(LoginSelection activityLoginSelection,
                          int activityVal) {
        this.activityLoginSelection = activityLoginSelection;
        this.activityVal = activityVal;
    }

    public GetMastersData(CropBookingPPBNoWMobile activityCropBookingPPBNoWMobile,
                          int activityVal) {
        this.activityCropBookingPPBNoWMobile = activityCropBookingPPBNoWMobile;
        this.activityVal = activityVal;
    }

    public GetMastersData(CropSownAreaDetailsKharif2019 activityCropSownAreaDetailsKharif2019,
                          int activityVal) {
        this.activityCropSownAreaDetailsKharif2019 = activityCropSownAreaDetailsKharif2019;
        this.activityVal = activityVal;
    }

    public GetMastersData(CropSurveyWSANavMenu activityCropSurveyWSANavMenu,
                          int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetMastersData(CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile,
                          int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activityCropSurveyWSANavMenuMobile;
        this.activityVal = activityVal;
    }

    /**
     * Runs on the UI thread before doInBackground. A missing network only triggers the screen's
     * onError here; the task is not cancelled, so doInBackground still runs afterwards.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 0 || activityVal == 1 || activityVal == 2 || activityVal == 3 || activityVal == 4) {
            if (!Utility.isNetworkAvailable(activityLoginSelection)) {
                activityLoginSelection.onError("Network error");
            }
        }else if (activityVal == 33){
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }
        }else if (activityVal == 3311){
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile)) {
                activityCropSurveyWSANavMenuMobile.onError("Network error");
            }
        }else if (activityVal == 333){
            if (!Utility.isNetworkAvailable(activityCropSownAreaDetailsKharif2019)) {
                activityCropSownAreaDetailsKharif2019.onError("Network error");
            }
        }else if (activityVal == 3331){
            if (!Utility.isNetworkAvailable(activityCropBookingPPBNoWMobile)) {
                activityCropBookingPPBNoWMobile.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {

        SoapObject request = null;

        // Maps the code to an operation: 1 and 2 to GetMastersData, 3 to GetSourcesofIrrigation,
        // and 4, 33, 333, 3331 and 3311 to GetSowingWeeks.
        if(activityVal == 1){
            request = new SoapObject("http://tempuri.org/", "GetMastersData");
        }else if(activityVal == 2){
            request = new SoapObject("http://tempuri.org/", "GetMastersData");
        }else if(activityVal == 3){
            request = new SoapObject("http://tempuri.org/", "GetSourcesofIrrigation");
        }else if(activityVal == 33 || activityVal == 333 || activityVal == 3331 || activityVal == 3311){
            request = new SoapObject("http://tempuri.org/", "GetSowingWeeks");
        }else if(activityVal == 4){
            request = new SoapObject("http://tempuri.org/", "GetSowingWeeks");
        }

        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "<CC_WS_PASSWORD>");
        // Expected parameter layout: params[0] is the app version and params[1] the Action value,
        // plus params[2] and params[3] for the sowing-week calls made by the crop screens.
        request.addProperty("MobileVersion", "" + params[0]);
        // Code 4 also calls GetSowingWeeks but sends no FinYear or Season. For example, code 333
        // with params {v, a, y, s} sends MobileVersion v, FinYear y, Season s and then Action a,
        // in that order.
        if(activityVal == 33 || activityVal == 333 || activityVal == 3331 || activityVal == 3311){
            request.addProperty("FinYear", "" + params[2]);
            request.addProperty("Season", "" + params[3]);
        }
        request.addProperty("Action", "" + params[1]);

        String response = "";
        if (activityVal == 1 || activityVal == 2) {
            // Every branch posts to the same endpoint; only the SOAP action differs, and it is
            // formed as the tempuri namespace followed by the operation name.
            response = getXMLResult(request, "https://webservices.example/cc_webapi.asmx"
                    + "?wsdl", "http://tempuri.org/GetMastersData");
        }else if (activityVal == 3) {
            response = getXMLResult(request, "https://webservices.example/cc_webapi.asmx"
                    + "?wsdl", "http://tempuri.org/GetSourcesofIrrigation");
        }else if (activityVal == 33 || activityVal == 3311 || activityVal == 333 || activityVal == 3331) {
            response = getXMLResult(request, "https://webservices.example/cc_webapi.asmx"
                    + "?wsdl", "http://tempuri.org/GetSowingWeeks");
        }else if (activityVal == 4) {
            response = getXMLResult(request, "https://webservices.example/cc_webapi.asmx"
                    + "?wsdl", "http://tempuri.org/GetSowingWeeks");
        }
        return response;
    }

    /**
     * Any exception from the call, whether a fault, a parse error or an I/O error, becomes null.
     * onPostExecute turns that null into the "Something went wrong" error.
     */
    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {
        try {
            return getServiceResult(url, SOAP_ACTION, request);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // On the UI thread, the same code routes to the callback. For example, 3311 sends an error
        // or the result to CropSurveyWSANavMenuMobile, and codes 0 to 4 go to LoginSelection. The
        // result string is passed through unparsed.
        if (result == null) {
            if (activityVal == 0 || activityVal == 1 || activityVal == 2 || activityVal == 3 || activityVal == 4)
                activityLoginSelection.onError("Something went wrong");
            else if (activityVal == 33)
                activityCropSurveyWSANavMenu.onError("Something went wrong");
            else if (activityVal == 3311)
                activityCropSurveyWSANavMenuMobile.onError("Something went wrong");
            else if (activityVal == 333)
                activityCropSownAreaDetailsKharif2019.onError("Something went wrong");
            else if (activityVal == 3331)
                activityCropBookingPPBNoWMobile.onError("Something went wrong");
        } else {
            if (activityVal == 0 || activityVal == 1 || activityVal == 2 || activityVal == 3 || activityVal == 4)
                activityLoginSelection.parsingGetMasterDataJSONResp(result);
            else if (activityVal == 33)
                activityCropSurveyWSANavMenu.parsingGetMasterDataJSONResp(result);
            else if (activityVal == 3311)
                activityCropSurveyWSANavMenuMobile.parsingGetMasterDataJSONResp(result);
            else if (activityVal == 333)
                activityCropSownAreaDetailsKharif2019.parsingGetMasterDataJSONResp(result);
            else if (activityVal == 3331)
                activityCropBookingPPBNoWMobile.parsingGetMasterDataJSONResp(result);
        }
    }

    /**
     * Wraps the request in a SOAP 1.1 envelope, posts it with the given action, and returns the
     * string form of the envelope's response. Failures reach the caller as exceptions.
     */
    public static String getServiceResult(String URL, String SOAP_ACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // Sets the envelope to the encoding style expected by ASP.NET (.asmx) services.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE aht = new HttpTransportSE(URL);
        // Makes the transport keep the raw request and response dumps.
        aht.debug = true;
        // This is a JVM-wide system property, so it switches off HTTP keep-alive for every
        // connection the process opens, not only this one.
        System.setProperty("http.keepAlive", "false");
        try {
            aht.call(SOAP_ACTION, envelope);
            return envelope.getResponse().toString();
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
