/*
 * Fetches role master data from a SOAP web service on a background thread and hands the result
 * back to whichever navigation screen started the task. Each of the seven constructors stores one
 * screen reference and an integer code in activityVal. Every callback switches on that code to
 * pick the stored screen, so the code passed must match the constructor used. onPreExecute checks
 * connectivity, doInBackground builds the GetRoleMst_Data request and picks the endpoint, and
 * getServiceResult performs the call. onPostExecute then routes either the response or an error
 * message to the screen.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetRoleMstData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetRoleMstData.class.getSimpleName();

    /**
     * Only the field that matches the constructor used is set; the others stay null, so
     * activityVal decides which one may safely be dereferenced.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;

    /**
     * Codes used in this class are 0 for NavigationMenu, 1 for LICNavigationMenu, 124 for
     * CropSownAreaKharif2019NavigationMenu, 421 for CropSurveyWSANavMenu, 241 for
     * CaptureFarmerPhotoNavigationMenu, 125 for DailyActivitiesNavigationMenu and 4 for
     * CropSurveyNavigationMenu. A value outside this set makes every callback do nothing.
     */
    private int activityVal = 0;
    /**
     * Constructor with LICNavigationMenu activity.
     * */
    public GetRoleMstData(LICNavigationMenu licNavigationMenu,
                          int val) {

        this.activityLICNavigationMenu = licNavigationMenu;
        this.activityVal = val;
    }
    /**
     * Constructor with NavigationMenu activity.
     * */
    public GetRoleMstData(NavigationMenu navigationMenu, int val) {
        this.activity = navigationMenu;
        this.activityVal = val;
    }/**
     * Constructor with CaptureFarmerPhotoNavigationMenu activity.
     * */
    public GetRoleMstData(CaptureFarmerPhotoNavigationMenu captureFarmerPhotoNavigationMenu, int val) {
        this.activityCaptureFarmerPhotoNavigationMenu = captureFarmerPhotoNavigationMenu;
        this.activityVal = val;
    }
    /**
     * Constructor with CropSownAreaKharif2019NavigationMenu activity.
     * */
    public GetRoleMstData(CropSownAreaKharif2019NavigationMenu cropSownAreaKharif2019NavigationMenu,
                          int val) {

        this.activityCropSownAreaKharif2019NavigationMenu = cropSownAreaKharif2019NavigationMenu;
        this.activityVal = val;
    }
    /**
     * Constructor with CropSurveyWSANavMenu activity.
     * */
    public GetRoleMstData(CropSurveyWSANavMenu cropSurveyWSANavMenu,
                          int val) {

        this.activityCropSurveyWSANavMenu = cropSurveyWSANavMenu;
        this.activityVal = val;
    }

    /**
     * Constructor with DailyActivitiesNavigationMenu activity.
     * */
    public GetRoleMstData(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu,
                          int val) {

        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = val;
    }

    /**
     * Pair this constructor with code 4, the value onPostExecute checks for this screen.
     */
    public GetRoleMstData(CropSurveyNavigationMenu activityCropSurveyNavigationMenu,
                          int val) {

        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = val;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The connectivity check only reports through onError and does not cancel the task, so
        // doInBackground still runs afterwards.
        if (activityVal == 0){if (!Utility.isNetworkAvailable(activity)) {
            activity.onError("Network error");
        }}else if(activityVal ==1) {if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
            activityLICNavigationMenu.onError("Network error");
        }}else if(activityVal ==124){
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
            activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
        }}else if(activityVal ==421){
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }}else if(activityVal ==241){
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }}else if (activityVal ==125){
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }}
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject Request;
        String url = "";
        String SOAP_ACTION;
        // The element name GetRoleMst_Data and the tempuri.org namespace must match the operation
        // the service exposes; SOAP_ACTION below joins the same two parts.
        Request = new SoapObject("http://tempuri.org/", "GetRoleMst_Data");

        // The service credentials travel as ordinary request properties inside the SOAP body, not
        // as HTTP authentication.
        Request.addProperty("WS_UserName", "YOUR_WS_USERNAME");
        Request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        SOAP_ACTION = "http://tempuri.org/GetRoleMst_Data";

        // Only the NavigationMenu caller uses the Rythu Bandhu API; all others use the Rythu Bhima API.
        if (activityVal == 0){
            url = "https://rythubandhu.example/rb_webapi.asmx?wsdl";
        }else{
            // Any nonzero code lands here, including codes no callback handles. For example, 124
            // calls rythubhima.asmx, while 0 calls rb_webapi.asmx.
            url = "https://rythubandhu.example/rythubhima.asmx?wsdl";
        }

        return getXMLResult(Request,url, SOAP_ACTION);
    }

    /**
     * Turns every failure from getServiceResult, checked or unchecked, into a null result, which
     * onPostExecute reports as an error. A network failure and a SOAP fault therefore look the
     * same to the screen.
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, soapAction, request);
        } catch (Exception localException) {
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null){
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            }else if(activityVal==1){
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==124){
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==421){
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal ==241){
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==125){
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        }else if (result.hasProperty("RoleMstData")){
            if (activityVal == 0) {
                activity.parsingGetRoleMstDataResp(result);
            }else if(activityVal==1){
                activityLICNavigationMenu.parsingGetRoleMstDataResp(result);
            }else if (activityVal ==124){
                activityCropSownAreaKharif2019NavigationMenu.parsingGetRoleMstDataResp(result);
            }else if (activityVal ==241){
               activityCaptureFarmerPhotoNavigationMenu.parsingGetRoleMstDataResp(result);
            }else if (activityVal ==125){
                activityDailyActivitiesNavigationMenu.parsingGetRoleMstDataResp(result);
            }else if (activityVal ==4){
                activityCropSurveyNavigationMenu.parsingGetRoleMstDataResp(result);
            }
        }else{
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            }else if(activityVal==1){
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==124){
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==421){
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal ==241){
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==125){
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        }
    }

    /**
     * Builds a SOAP envelope around request, posts it to url with soapAction as the action header,
     * and returns the response body as a SoapObject. Any failure propagates to the caller.
     */
    public static SoapObject getServiceResult(String url,
                                              String soapAction, SoapObject request)
            throws XmlPullParserException, IOException {
        // 110 is ksoap2's version code for SOAP 1.1 (SoapEnvelope.VER11).
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                110);
        // dotNet switches ksoap2 to the encoding style that ASP.NET asmx services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        httpTransportSE.debug = true;
        // This system property is process-wide: it turns off HTTP keep-alive for every
        // HttpURLConnection in the app, not only for this call.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(soapAction, envelope);
            // getResponse returns the body's first result. If the service answers with a primitive
            // value, the cast throws ClassCastException, which the last catch rethrows and
            // getXMLResult turns into null.
            SoapObject response = (SoapObject) envelope.getResponse();
            StringBuffer stringBuffer = new StringBuffer(response.toString());
            return response;
        } catch (SoapFault localSoapFault) {
            throw localSoapFault;
        } catch (XmlPullParserException localXmlPullParserException) {
            throw localXmlPullParserException;
        } catch (IOException localIOException) {
            throw localIOException;
        } catch (Exception localException) {
            throw localException;
        }
    }

}
