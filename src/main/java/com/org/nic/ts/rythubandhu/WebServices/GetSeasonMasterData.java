/*
 * Fetches season master data from the rb_webapi SOAP service in the background and delivers it to
 * whichever of eight navigation screens created the task. Each constructor stores one screen and
 * an integer code in activityVal, and onPreExecute and onPostExecute use that code to pick the
 * screen, so code and constructor must agree. The request carries only the service credentials. A
 * response is accepted only if it has a SeasonMaster property, and it is then passed to the
 * screen's parsingFinYearSeasonMasterDataResp; every other outcome becomes an onError call.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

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

public class GetSeasonMasterData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetSeasonMasterData.class.getSimpleName();

    /**
     * Only the reference set by the constructor used is non-null; all the others stay null, so
     * activityVal must name that same screen.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;

    /**
     * Codes checked in this class are 0 NavigationMenu, 1 LICNavigationMenu, 124
     * CropSownAreaKharif2019NavigationMenu, 421 CropSurveyWSANavMenu, 4211
     * CropSurveyWSANavMenuMobile, 241 CaptureFarmerPhotoNavigationMenu, 125
     * DailyActivitiesNavigationMenu and 4 CropSurveyNavigationMenu. Unmatched values make every
     * callback do nothing, and the default of 0 selects the activity field.
     */
    private int activityVal = 0;
    /**
     * Constructor with LICNavigationMenu activity.
     * */
    public GetSeasonMasterData(LICNavigationMenu licNavigationMenu,
                         int val) {

        this.activityLICNavigationMenu = licNavigationMenu;
        this.activityVal = val;
    }
    /**
     * Constructor with NavigationMenu activity.
     * */
    public GetSeasonMasterData(NavigationMenu navigationMenu, int val) {
        this.activity = navigationMenu;
        this.activityVal = val;
    }
    /**
     * Pair this constructor with code 241.
     */
    public GetSeasonMasterData(CaptureFarmerPhotoNavigationMenu captureFarmerPhotoNavigationMenu, int val) {
        this.activityCaptureFarmerPhotoNavigationMenu = captureFarmerPhotoNavigationMenu;
        this.activityVal = val;
    }
    /**
     * Constructor with CropSownAreaKharif2019NavigationMenu activity.
     * */
    public GetSeasonMasterData(CropSownAreaKharif2019NavigationMenu cropSownAreaKharif2019NavigationMenu,
                               int val) {

        this.activityCropSownAreaKharif2019NavigationMenu = cropSownAreaKharif2019NavigationMenu;
        this.activityVal = val;
    }
    /**
     * Constructor with CropSurveyWSANavMenu activity.
     * */
    public GetSeasonMasterData(CropSurveyWSANavMenu cropSurveyWSANavMenu,
                               int val) {

        this.activityCropSurveyWSANavMenu = cropSurveyWSANavMenu;
        this.activityVal = val;
    }

    /**
     * Pair this constructor with code 4211, the code that every callback in this class checks for
     * this screen.
     */
    public GetSeasonMasterData(CropSurveyWSANavMenuMobile cropSurveyWSANavMenuMobile,
                               int val) {

        this.activityCropSurveyWSANavMenuMobile = cropSurveyWSANavMenuMobile;
        this.activityVal = val;
    }
    /**
     * Constructor with DailyActivitiesNavigationMenu activity.
     * */
    public GetSeasonMasterData(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu,
                               int val) {

        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = val;
    }

    /**
     * Pair this constructor with code 4; both onPreExecute and onPostExecute route that code to
     * this screen.
     */
    public GetSeasonMasterData(CropSurveyNavigationMenu activityCropSurveyNavigationMenu,
                               int val) {

        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = val;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This only warns through onError; the task is not cancelled, so doInBackground still
        // runs. For example, a task built from a CropSurveyWSANavMenuMobile with code 4211 checks
        // that screen's connectivity and reports to that screen.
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
            }}else if(activityVal ==4211){
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile)) {
                activityCropSurveyWSANavMenuMobile.onError("Network error");
            }}else if(activityVal ==241){
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }}else if (activityVal ==125){
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }}else if (activityVal ==4){
            if (!Utility.isNetworkAvailable(activityCropSurveyNavigationMenu)) {
                activityCropSurveyNavigationMenu.onError("Network error");
            }}
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject Request;
        String SOAP_ACTION;
        // The request carries only the two credential properties, so params is ignored and the
        // call is the same for every screen.
        Request = new SoapObject("http://tempuri.org/", "GetSeasonMaster_Data");

        Request.addProperty("WS_UserName", "YOUR_WS_USERNAME");
        Request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        SOAP_ACTION = "http://tempuri.org/GetSeasonMaster_Data";
        // Every caller uses the rb_webapi endpoint here, whatever activityVal is, unlike
        // GetRoleMstData, which picks an endpoint by code.
        String url = "https://rythubandhu.example/rb_webapi.asmx?wsdl";

        return getXMLResult(Request, url,SOAP_ACTION);
    }

    /**
     * Collapses any exception from getServiceResult into null, so onPostExecute reports it with a
     * single error message.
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
            }else if (activityVal ==4211){
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            }else if (activityVal ==241){
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal ==125){
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        }else if (result.hasProperty("SeasonMaster")){
            if (activityVal == 0) {
                activity.parsingFinYearSeasonMasterDataResp(result);
            }else if(activityVal==1){
                activityLICNavigationMenu.parsingFinYearSeasonMasterDataResp(result);
            }else if (activityVal ==124){
                activityCropSownAreaKharif2019NavigationMenu.parsingFinYearSeasonMasterDataResp(result);
            }else if (activityVal ==421){
                activityCropSurveyWSANavMenu.parsingFinYearSeasonMasterDataResp(result);
            }else if (activityVal ==4211){
                activityCropSurveyWSANavMenuMobile.parsingFinYearSeasonMasterDataResp(result);
            }else if (activityVal ==241){
                activityCaptureFarmerPhotoNavigationMenu.parsingFinYearSeasonMasterDataResp(result);
            }else if (activityVal ==125){
                activityDailyActivitiesNavigationMenu.parsingFinYearSeasonMasterDataResp(result);
            }else if (activityVal ==4){
                activityCropSurveyNavigationMenu.parsingFinYearSeasonMasterDataResp(result);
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
            }else if (activityVal ==4211){
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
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
     * Posts request as a SOAP 1.1 envelope (110 is ksoap2's code for that version) with .NET
     * encoding, and returns the response body cast to SoapObject. All failures are rethrown.
     */
    public static SoapObject getServiceResult(String url,
                                              String soapAction, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                110);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        // debug makes ksoap2 keep the raw request and response text on the transport object.
        httpTransportSE.debug = true;
        // Disables HTTP keep-alive for the whole process, so connections made elsewhere in the app
        // are affected too.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(soapAction, envelope);
            // A primitive response makes this cast throw ClassCastException, which the last catch
            // passes on and getXMLResult turns into null.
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
