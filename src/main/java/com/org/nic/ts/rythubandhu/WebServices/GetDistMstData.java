/*
 * Fetches district master records from a SOAP service in the background and delivers them to one
 * of eight screens. Each constructor stores one screen and a numeric selector, activityVal, and
 * every callback compares the selector against fixed codes to choose the screen. onPreExecute
 * checks connectivity, doInBackground builds the request and chooses between two endpoints,
 * getXMLResult turns any failure into null, and onPostExecute sends a reply containing DistMstData
 * to the screen's parser and anything else to its onError. getServiceResult performs the SOAP 1.1
 * exchange itself.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetDistMstData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetDistMstData.class.getSimpleName();
    /**
     * Only the field set by the constructor used is non-null; the others stay null. The selector
     * passed must match that constructor, because the callbacks dereference whichever field the
     * selector names.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;

    /**
     * Codes the callbacks recognise: 0 NavigationMenu, 1 LICNavigationMenu, 124
     * CropSownAreaKharif2019NavigationMenu, 421 CropSurveyWSANavMenu, 4211
     * CropSurveyWSANavMenuMobile, 241 CaptureFarmerPhotoNavigationMenu, 125
     * DailyActivitiesNavigationMenu, 4 CropSurveyNavigationMenu. With any other code the request
     * still runs, but no screen is called back.
     */
    private int activityVal = 0;

    public GetDistMstData(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetDistMstData(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetDistMstData(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetDistMstData(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetDistMstData(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetDistMstData(CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activityCropSurveyWSANavMenuMobile;
        this.activityVal = activityVal;
    }

    public GetDistMstData(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetDistMstData(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Selector 4 has no branch in this chain, so that screen gets no network pre-check. For
        // the other codes a failed check only reports the error and the task keeps running.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity))
                activity.onError("Network error");
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu))
                activityLICNavigationMenu.onError("Network error");
        } else if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu))
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
        } else if (activityVal == 421) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu))
                activityCropSurveyWSANavMenu.onError("Network error");
        } else if (activityVal == 4211) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile))
                activityCropSurveyWSANavMenuMobile.onError("Network error");
        } else if (activityVal == 241) {
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu))
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
        } else if (activityVal == 125) {
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu))
                activityDailyActivitiesNavigationMenu.onError("Network error");
        }

    }

    @Override
    protected SoapObject doInBackground(String... params) {
        String SOAP_ACTION = "http://tempuri.org/GetDistMst_Data";
        String NAMESPACE = "http://tempuri.org/";
        String URL = "https://services.example/rb_webapi.asmx?wsdl";

        String METHOD_NAME = "GetDistMst_Data";

        // The request carries only the service credentials; no caller parameters are read, so
        // execute can be called with no arguments.
        SoapObject soapObjectReq = new SoapObject(NAMESPACE, METHOD_NAME);
        soapObjectReq.addProperty("WS_UserName", "RB");
        soapObjectReq.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");

        // Only selector 0 uses the first endpoint; every other code, for example 124 or 4211,
        // queries the second service.
        if (activityVal != 0) {
            URL = "https://services.example/rythubhima.asmx?wsdl";
        }

        return getXMLResult(soapObjectReq, URL, SOAP_ACTION);
    }

    /**
     * Catches every exception from getServiceResult, logs it and returns null, so timeouts, SOAP
     * faults and parse errors all reach onPostExecute as null.
     */
    protected SoapObject getXMLResult(SoapObject soapObjectReq, String url, String soapAction) {
        SoapObject resultSoapObject = null;
        try {
            resultSoapObject = getServiceResult(url, soapAction, soapObjectReq);
        } catch (Exception ex) {
            Log.e(TAG, "Service call failed", ex);
        }
        return resultSoapObject;
    }

    @Override
    protected void onPostExecute(SoapObject soaAObjectResp) {
        super.onPostExecute(soaAObjectResp);
        // Worked case: a task built with selector 421 whose call timed out gets null from
        // getXMLResult. It lands in this branch and calls CropSurveyWSANavMenu's onError with the
        // data-error message.
        if (soaAObjectResp == null) {
            if (activityVal == 0)
                activity.onError("Getting Data Error");
            else if (activityVal == 1)
                activityLICNavigationMenu.onError("Getting Data Error");
            else if (activityVal == 124)
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            else if (activityVal == 421)
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            else if (activityVal == 4211)
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            else if (activityVal == 241)
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            else if (activityVal == 125)
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            else if (activityVal == 4)
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
        } else if (soaAObjectResp.hasProperty("DistMstData")) {
            if (activityVal == 0)
                activity.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 1)
                activityLICNavigationMenu.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 124)
                activityCropSownAreaKharif2019NavigationMenu.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 421)
                activityCropSurveyWSANavMenu.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 4211)
                activityCropSurveyWSANavMenuMobile.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 241)
                activityCaptureFarmerPhotoNavigationMenu.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 125)
                activityDailyActivitiesNavigationMenu.parsingGetDistMstDataResp(soaAObjectResp);
            else if (activityVal == 4)
                activityCropSurveyNavigationMenu.parsingGetDistMstDataResp(soaAObjectResp);
        } else {
            // A reply without DistMstData is reported with the same message as a failed call, so
            // the screen cannot tell the two apart.
            if (activityVal == 0)
                activity.onError("Getting Data Error");
            else if (activityVal == 1)
                activityLICNavigationMenu.onError("Getting Data Error");
            else if (activityVal == 124)
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            else if (activityVal == 421)
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            else if (activityVal == 4211)
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            else if (activityVal == 241)
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            else if (activityVal == 125)
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            else if (activityVal == 4)
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
        }
    }

    /**
     * Static and independent of instance fields, so it can be called directly with any request,
     * URL and action. It throws instead of returning null, and callers decide how to handle
     * failures.
     */
    public static SoapObject getServiceResult(final String URL,
                                              final String SOAP_ACTION, SoapObject soapObjectReq)
            throws XmlPullParserException, IOException {

        // SOAP 1.1 envelope with the .NET flag set, which ksoap2 uses to format requests for ASMX
        // services.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObjectReq);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        // With debug on, the transport keeps the raw request and response text, but the transport
        // object is dropped when this method returns.
        httpTransport.debug = true;
        // Sets a JVM-wide system property, so HTTP keep-alive is turned off for every later
        // connection in the process, not just this one.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAP_ACTION, envelope);
            // The cast expects a complex object as the response body; any other result throws here
            // and getXMLResult turns it into null.
            SoapObject result = (SoapObject) envelope.getResponse();
            StringBuffer sb = new StringBuffer(result.toString());

            return result;
        } catch (SoapFault e) {
            // Each catch rethrows the same exception unchanged, so callers see the original
            // SoapFault, parser or I/O error.
            throw (e);
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

    }
}
