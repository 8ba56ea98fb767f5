/*
 * Downloads the education master list from the SOAP service on a background thread and delivers
 * the raw SoapObject to one of several navigation-menu screens. Each constructor stores one screen
 * and a dispatch code. onPreExecute and onPostExecute both branch on that code to pick the stored
 * reference. onPreExecute reports a missing network through the screen's onError but does not
 * cancel the task, so the request is still attempted. A response is passed on only when it is not
 * null and has an MstEducation property; otherwise the screen gets "Getting Data Error".
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Its String parameters are never read. The result is the SoapObject response itself, not its
 * text.
 */
public class GetEduMstData extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetEduMstData.class.getSimpleName();
    /**
     * The codes are 0 for NavigationMenu, 1 for LICNavigationMenu, 124 for
     * CropSownAreaKharif2019NavigationMenu, 421 for CropSurveyWSANavMenu, 241 for
     * CaptureFarmerPhotoNavigationMenu, 125 for DailyActivitiesNavigationMenu and 4 for
     * CropSurveyNavigationMenu. A code that does not match the constructor used makes a branch
     * call a method on a null field.
     */
    private int activityVal=0;
    /**
     * The NavigationMenu screen; it is used only when activityVal is 0.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;

    public GetEduMstData(NavigationMenu activityNavigationMenu,int val){
        this.activity = activityNavigationMenu;
        this.activityVal = val;
    }

    public GetEduMstData(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetEduMstData(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetEduMstData(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetEduMstData(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetEduMstData(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetEduMstData(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    /**
     * Code 4 has no network check here, so a CropSurveyNavigationMenu caller learns of a failure
     * only in onPostExecute. For the other codes, a missing connection triggers onError now.
     * Because the task is not cancelled, the SOAP call still runs, and any failure also reaches
     * onPostExecute.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(activityVal==0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }else if (activityVal==1){
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }
        }else if (activityVal==124){
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }
        }else if (activityVal==421){
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }
        }else if (activityVal==241){
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }
        }else if (activityVal==125){
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... arg) {
        final String URL = "https://agri-services.example/cc_webapi.asmx?wsdl";
        final String SOAP_ACTION ="http://tempuri.org/GetEduMst_Data";
        final String METHOD_NAME = "GetEduMst_Data";
        SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        SoapObject xmlResult = getXMLResult(request,URL,SOAP_ACTION);
        return  xmlResult;
    }

    /**
     * Besides transport errors, this also absorbs the ClassCastException thrown when
     * getServiceResult casts a non-object response. In every such case the method returns null.
     */
    protected SoapObject getXMLResult(SoapObject request, String urlString, String SOAP_ACTION){
        SoapObject xmlResult = null;
        try{
            xmlResult = getServiceResult(urlString, SOAP_ACTION, request);
        }catch (Exception e){
            // any failure is reported to the caller as a null result
        }
        return xmlResult;
    }

    /**
     * There are three outcomes: a null result, a result with MstEducation, and anything else. The
     * first and third send the same message, so a screen cannot tell a failed call from a response
     * that lacks the education list.
     */
    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {

            if(activityVal==0){
                activity.onError("Getting Data Error");
            }else if (activityVal==1){
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal==124){
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal==421){
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal==241){
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal==125){
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        }else if (result.hasProperty("MstEducation")) {

            // Codes 0 and 1 pass the response to parsingGetDistMstDataResp, and codes 124, 241,
            // 125 and 4 pass it to parsingGetEduMstDataResp. Code 421 has no branch here, so a
            // usable response for that screen produces no callback.
            if(activityVal==0){
                activity.parsingGetDistMstDataResp(result);
            }else if (activityVal==1){
                activityLICNavigationMenu.parsingGetDistMstDataResp(result);
            }else if (activityVal==124){
                activityCropSownAreaKharif2019NavigationMenu.parsingGetEduMstDataResp(result);
            }else if (activityVal==241){
                activityCaptureFarmerPhotoNavigationMenu.parsingGetEduMstDataResp(result);
            }else if (activityVal==125){
                activityDailyActivitiesNavigationMenu.parsingGetEduMstDataResp(result);
            }else if (activityVal==4){
                activityCropSurveyNavigationMenu.parsingGetEduMstDataResp(result);
            }
        } else {
            if(activityVal==0){
                activity.onError("Getting Data Error");
            }else if (activityVal==1){
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal==124){
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal==421){
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal==241){
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal==125){
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        }
    }

    /**
     * Returns the response cast to SoapObject. If the service answers with a primitive value, the
     * cast throws ClassCastException, and getXMLResult turns that into a null result.
     */
    public static SoapObject getServiceResult(String URL, String SOAPACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapObject serviceResult = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        httpTransport.debug = true;
        // A process-wide setting: every later HttpURLConnection in the app also runs without
        // keep-alive.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAPACTION, soapEnvelope);
            serviceResult = (SoapObject)soapEnvelope.getResponse();
            StringBuffer responseBuffer = new StringBuffer(serviceResult.toString());
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

        return serviceResult;
    }
}
