/*
 * Fetches the farm pond master data as text from the SOAP service and passes it to the
 * navigation-menu screen that started the task. The constructor fixes both the screen and the
 * dispatch code that every later branch reads. onPreExecute only reports a missing connection;
 * doInBackground still sends the request, with arg[0] as MobileVersion. In onPostExecute a null
 * result becomes an onError call. Any non-null text, even an empty string, goes to
 * parsingGetFarmPondsJSONResp for codes 124, 241, 125 and 4.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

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

public class GetFarmPondMstJSON extends AsyncTask<String, Void, String> {

    private static final String TAG = GetFarmPondMstJSON.class.getSimpleName();
    /**
     * The codes are 124 for CropSownAreaKharif2019NavigationMenu, 421 for CropSurveyWSANavMenu,
     * 241 for CaptureFarmerPhotoNavigationMenu, 125 for DailyActivitiesNavigationMenu and 4 for
     * CropSurveyNavigationMenu. The code has to match the constructor used, or a branch
     * dereferences a null field.
     */
    private int activityVal=0;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;

    public GetFarmPondMstJSON(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetFarmPondMstJSON(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetFarmPondMstJSON(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetFarmPondMstJSON(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetFarmPondMstJSON(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    /**
     * Checks the network only for codes 124, 421, 241 and 125. It calls onError without stopping
     * the task, so the request below still runs.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal==124){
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
    protected String doInBackground(String... arg) {
        final String URL = "https://agri-services.example/cc_webapi.asmx?wsdl";
        final String SOAP_ACTION ="http://tempuri.org/GetFarmPondMst";
        final String METHOD_NAME = "GetFarmPondMst";
        SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", ""+arg[0]);
        String xmlResult = getXMLResult(request,URL,SOAP_ACTION);
        return  xmlResult;
    }

    /**
     * Turns every exception from the SOAP call, and a NullPointerException from a null response,
     * into a null return value.
     */
    protected String getXMLResult(SoapObject request, String urlString, String SOAP_ACTION){
        String xmlResult = null;
        try{
            xmlResult = getServiceResult(urlString, SOAP_ACTION, request);
        }catch (Exception e){
            // any failure is reported to the caller as a null result
        }
        return xmlResult;
    }

    /**
     * For a null result, codes 124, 421, 241 and 4 get "Network error" while 125 gets "Getting
     * Data Error". The message therefore does not identify which failure happened. Code 421 has an
     * error branch but no success branch, so a valid response for it produces no callback.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result == null) {
            if (activityVal==124){
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }else if (activityVal==421){
                activityCropSurveyWSANavMenu.onError("Network error");
            }else if (activityVal==241){
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }else if (activityVal==125){
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            }else if (activityVal==4){
                activityCropSurveyNavigationMenu.onError("Network error");
            }
        }else {
            if (activityVal==124){
                activityCropSownAreaKharif2019NavigationMenu.parsingGetFarmPondsJSONResp(result);
            }
            else if (activityVal==241){
                activityCaptureFarmerPhotoNavigationMenu.parsingGetFarmPondsJSONResp(result);
            }else if (activityVal==125){
                activityDailyActivitiesNavigationMenu.parsingGetFarmPondsJSONResp(result);
            }else if (activityVal==4){
                activityCropSurveyNavigationMenu.parsingGetFarmPondsJSONResp(result);
            }

        }
    }

    /**
     * Identical to the other tasks' helper apart from the declared result type. It returns the
     * response object's string form and rethrows every exception unchanged.
     */
    public static String getServiceResult(String URL, String SOAPACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        String serviceResult = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        httpTransport.debug = true;
        // A JVM-wide property, so keep-alive stays off for all later HTTP connections in the
        // process.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAPACTION, soapEnvelope);
            // A null response makes the toString call throw NullPointerException, which
            // getXMLResult reports as null.
            Object object = soapEnvelope.getResponse();
            serviceResult = object.toString();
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
