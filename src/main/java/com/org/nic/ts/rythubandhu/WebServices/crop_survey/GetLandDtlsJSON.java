/*
 * Calls the GetLandDtlsJSON SOAP operation on a background thread for either the
 * cultivation-and-irrigation screen or the soil-type screen. The matching constructor stores the
 * screen, and activityVal picks which one the callbacks use. The work runs through the same steps
 * as the other survey tasks: a connectivity check, then the request built in doInBackground and
 * sent through getXMLResult and getServiceResult, then onPostExecute sending the screen either an
 * error or the raw response.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.LandDetailsCultivationAndIrrigation;
import com.org.nic.ts.rythubandhu.cropsurvey.LandDetailsSoilType;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetLandDtlsJSON extends AsyncTask<String, Void, String> {
    private static final String TAG = GetLandDtlsJSON.class.getSimpleName();
    private LandDetailsCultivationAndIrrigation activity;
    private LandDetailsSoilType activityLandDetailsSoilType;
    /**
     * Zero selects the cultivation-and-irrigation screen, and any other value selects the
     * soil-type screen. This means the soil-type constructor must be given a non-zero value, or
     * the callbacks dereference the null activity field.
     */
    private int activityVal = 0;

    public GetLandDtlsJSON(LandDetailsCultivationAndIrrigation activity, int valActivity) {
        this.activity = activity;
        this.activityVal = valActivity;
    }

    public GetLandDtlsJSON(LandDetailsSoilType activity, int valActivity) {
        this.activityLandDetailsSoilType = activity;
        this.activityVal = valActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The network check only reports the error; doInBackground still runs afterwards.
        if ((activityVal == 0)) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activityLandDetailsSoilType)) {
                activityLandDetailsSoilType.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... valParams) {
        String XMLResult = null;
        SoapObject soapRequest = new SoapObject("http://tempuri.org/", "GetLandDtlsJSON");
        // valParams must hold the PPB number, the type and the mobile version, in that order. A
        // null entry is sent as the text "null".
        soapRequest.addProperty("PPBNo", "" + valParams[0]);
        soapRequest.addProperty("Type", "" + valParams[1]);
        soapRequest.addProperty("WS_UserName", "CC");
        soapRequest.addProperty("WS_Password", "<WS_PASSWORD>");
        soapRequest.addProperty("MobileVersion", "" + valParams[2]);
        XMLResult = getXMLResult(soapRequest, "https://crop-survey.example/cc_webapi.asmx?wsdl",
                "http://tempuri.org/GetLandDtlsJSON");
        return XMLResult;
    }

    /**
     * Maps every exception from the call to null, so onPostExecute reports any failure as "Getting
     * Data Error".
     */
    protected String getXMLResult(SoapObject request, String url,
                                  String methodName) {
        String mainResult = null;
        try {
            mainResult = getServiceResult(url, methodName, request);
        } catch (SoapFault sf) {
            return null;
        } catch (XmlPullParserException xmlPE) {
            return null;
        } catch (IOException ioe) {
            return null;
        } catch (Exception e) {
            return null;
        }
        return mainResult;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result == null) {
            if ((activityVal == 0)) {
                activity.onError("Getting Data Error");
            } else {
                activityLandDetailsSoilType.onError("Getting Data Error");
            }
        } else {
            if ((activityVal == 0)) {
                activity.parsingGetLandDtlsJSONResp(result);
            } else {
                activityLandDetailsSoilType.parsingGetLandDtlsJSONResp(result);
            }
        }
    }

    public static String getServiceResult(String url,
                                          String methodName, SoapObject request)
            throws XmlPullParserException, IOException {
        String mainResult = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        // Requests .NET-style encoding so the ASP.NET endpoint accepts the parameters.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(url);

        httpTransport.debug = true;
        // Disables HTTP keep-alive for the whole process each time a call is made.
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransport.call(methodName, envelope);
            // A missing response throws NullPointerException here, which getXMLResult turns into
            // null.
            mainResult = envelope.getResponse().toString();
            return mainResult;
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException xmlPE) {
            throw xmlPE;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            throw e;
        }
    }
}
