/*
 * Fetches the caste master list from a SOAP web service on a background thread and hands the reply
 * back to the screen that started the request. A constructor stores one calling screen plus an
 * integer code, and both UI-thread callbacks compare that code with fixed values to pick which
 * screen field to use. onPreExecute reports a missing network, doInBackground builds the request
 * and calls getServiceResult through getXMLResult, and onPostExecute either passes the reply to
 * the screen's parsingGetCasteMst_DataResp or reports through its onError.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.UploadFarmerAadhaarDocs;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetCasteMstData  extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetCasteMstData.class.getSimpleName();


    /**
     * Routing code read by onPreExecute and onPostExecute. It must be the code those methods pair
     * with the field the chosen constructor set, because every other screen field stays null and a
     * mismatched code would call a method on null.
     */
    private int activityVal = 0;
    /**
     * Each constructor sets just one of these screen fields; the rest remain null for the life of
     * the task.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private UploadFarmerAadhaarDocs activityUploadFarmerAadhaarDocs;

    /**
     * Pairs with code 1 in the callbacks, e.g. new GetCasteMstData(lic, 1).
     */
    public GetCasteMstData(LICNavigationMenu activity, int activityVal) {
        this.activityLICNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    /**
     * Pairs with code 0 in the callbacks.
     */
    public GetCasteMstData(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }


    /**
     * This and the following constructors pair with codes 241, 124, 421, 125, 4 and 5, in the
     * order written.
     */
    public GetCasteMstData(CaptureFarmerPhotoNavigationMenu activity, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCasteMstData(CropSownAreaKharif2019NavigationMenu activity, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCasteMstData(CropSurveyWSANavMenu activity, int activityVal) {
        this.activityCropSurveyWSANavMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCasteMstData(DailyActivitiesNavigationMenu activity, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCasteMstData(CropSurveyNavigationMenu activity, int activityVal) {
        this.activityCropSurveyNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCasteMstData(UploadFarmerAadhaarDocs activity, int activityVal) {
        this.activityUploadFarmerAadhaarDocs = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(activityVal==0){ if((!Utility.isNetworkAvailable(activity))) { activity.onError("Network error"); }}
        else if(activityVal==1){ if((!Utility.isNetworkAvailable(activityLICNavigationMenu))) { activityLICNavigationMenu.onError("Network error"); }}

        else if(activityVal==124){ if((!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu))) { activityCropSownAreaKharif2019NavigationMenu.onError("Network error"); }}
        else if(activityVal==421){ if((!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu))) { activityCropSurveyWSANavMenu.onError("Network error"); }}

        else if(activityVal==241){ if((!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu))) { activityCaptureFarmerPhotoNavigationMenu.onError("Network error"); }}
        else if(activityVal==125){ if((!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu))) { activityDailyActivitiesNavigationMenu.onError("Network error"); }}
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // Builds a GetCasteMst_Data call in the tempuri.org namespace. The execute arguments are
        // not read, so execute may be called with none.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetCasteMst_Data");

        // Fixed service credentials sent with every request; nothing user-specific is added.
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");

        // The SOAP action is the namespace plus the method name, the form .NET ASMX services match
        // on.
        return getXMLResult(request, "https://webservice.example/cc_webapi.asmx?wsdl", "http://tempuri.org/GetCasteMst_Data");
    }

    /**
     * Turns every exception from the exchange into null, including network errors, SOAP faults,
     * parse errors and a failed cast, so onPostExecute has a single failure signal.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String methodName) {
        try {
            return getServiceResult(url, methodName, request);
        } catch (Exception e) {
           return null;
        }
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);

        // Three outcomes: null from a failed call, a reply carrying a CasteMstData property, or a
        // reply without it. The first and last both end in onError("Getting Data Error").
        if (result == null) {
            if(activityVal==0){ activity.onError("Getting Data Error");}
           else if(activityVal==1){ activityLICNavigationMenu.onError("Getting Data Error");}
           else if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");}
           else if(activityVal==421){ activityCropSurveyWSANavMenu.onError("Getting Data Error");}
           else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");}
           else if(activityVal==125){ activityDailyActivitiesNavigationMenu.onError("Getting Data Error");}
           else if(activityVal==4){ activityCropSurveyNavigationMenu.onError("Getting Data Error");}
           else if(activityVal==5){ activityUploadFarmerAadhaarDocs.onError("Getting Data Error");}

        } else if (result.hasProperty("CasteMstData")) {
            // Only a reply that contains CasteMstData reaches the screen's parser; the whole
            // SoapObject is passed, not just that property.
            if(activityVal==0){ activity.parsingGetCasteMst_DataResp(result);}
             else if(activityVal==1){ activityLICNavigationMenu.parsingGetCasteMst_DataResp(result);}
            else if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.parsingGetCasteMst_DataResp(result);}
            else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.parsingGetCasteMst_DataResp(result);}
            else if(activityVal==125){ activityDailyActivitiesNavigationMenu.parsingGetCasteMst_DataResp(result);}
            else if(activityVal==4){ activityCropSurveyNavigationMenu.parsingGetCasteMst_DataResp(result);}
            else if(activityVal==5){ activityUploadFarmerAadhaarDocs.parsingGetCasteMst_DataResp(result);}
        } else {

            if(activityVal==0){ activity.onError("Getting Data Error");}
            else if(activityVal==1){ activityLICNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");}
            else if(activityVal==421){ activityCropSurveyWSANavMenu.onError("Getting Data Error");}
            else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==125){ activityDailyActivitiesNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==4){ activityCropSurveyNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==5){ activityUploadFarmerAadhaarDocs.onError("Getting Data Error");}
        }

    }


    /**
     * Performs the blocking SOAP exchange, so it must run off the UI thread, as doInBackground
     * does. It is static and keeps no task state.
     */
    public static SoapObject getServiceResult(String webServiceUrl,String soapAction, SoapObject request) throws XmlPullParserException, IOException {

        // Uses a SOAP 1.1 envelope. Setting dotNet makes ksoap2 encode the body in the style .NET
        // ASMX services expect.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(webServiceUrl);
        // debug makes the transport keep the raw request and response text for inspection.
        httpTransportSE.debug = true;
        // This is a process-wide system property. It turns off HTTP connection reuse for later
        // connections in the whole app, not just this call.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(soapAction, soapEnvelope);
            // A primitive or null response breaks the cast or the toString call below. That
            // exception reaches the last catch, is rethrown, and getXMLResult maps it to null.
            SoapObject result = (SoapObject) soapEnvelope.getResponse();
            StringBuffer stringBuffer = new StringBuffer(result.toString());
            return result;
        } catch (SoapFault soapFault) {
            throw soapFault;
        } catch (XmlPullParserException xmlPullParserException) {
            throw xmlPullParserException;
        } catch (IOException iOException) {
            throw iOException;
        }
        catch (Exception iOException) {
            throw iOException;
        }
    }
}
