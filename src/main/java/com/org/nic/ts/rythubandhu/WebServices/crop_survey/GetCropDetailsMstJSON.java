/*
 * Requests crop details from a SOAP web service in the background and returns the reply as text to
 * the screen that started it. The caller picks one constructor, which stores that screen and an
 * integer routing code. onPreExecute and onPostExecute compare the code with fixed values to find
 * the screen field. doInBackground builds the request from two execute arguments, getServiceResult
 * sends it and flattens the response with toString, and getXMLResult turns any failure into null.
 * A null reply goes to the screen's onError; anything else goes to its
 * parsingGetCropDetailsJSONResp.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc2CropLoanInsurance;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetCropDetailsMstJSON  extends AsyncTask<String, Void, String> {

    private static final String TAG = GetCropDetailsMstJSON.class.getSimpleName();


    /**
     * Routing code; it must match the constructor used. Each constructor fills only one screen
     * field and the others stay null, so a wrong code would call a method on null.
     */
    private int activityVal = 0;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private Misc2CropLoanInsurance activityMisc2CropLoanInsurance;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;

    /**
     * This and the following constructors pair with codes 241, 4211, 124, 421, 125, 44 and 32, in
     * the order written.
     */
    public GetCropDetailsMstJSON(CaptureFarmerPhotoNavigationMenu activity, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropDetailsMstJSON(CropSurveyWSANavMenuMobile activity, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activity;
        this.activityVal = activityVal;
    }

    public GetCropDetailsMstJSON(CropSownAreaKharif2019NavigationMenu activity, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropDetailsMstJSON(CropSurveyWSANavMenu activity, int activityVal) {
        this.activityCropSurveyWSANavMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropDetailsMstJSON(DailyActivitiesNavigationMenu activity, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropDetailsMstJSON(CropSurveyNavigationMenu activity, int activityVal) {
        this.activityCropSurveyNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropDetailsMstJSON(Misc2CropLoanInsurance activity, int activityVal) {
        this.activityMisc2CropLoanInsurance = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Codes 44 and 32 have no branch here and skip the network check. For the other codes a
        // missing network only triggers onError; the task is not cancelled and the request still
        // runs.
        if(activityVal==124){ if((!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu))) { activityCropSownAreaKharif2019NavigationMenu.onError("Network error"); }}
        else if(activityVal==421){ if((!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu))) { activityCropSurveyWSANavMenu.onError("Network error"); }}
        else if(activityVal==4211){ if((!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile))) { activityCropSurveyWSANavMenuMobile.onError("Network error"); }}
        else if(activityVal==241){ if((!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu))) { activityCaptureFarmerPhotoNavigationMenu.onError("Network error"); }}
        else if(activityVal==125){ if((!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu))) { activityDailyActivitiesNavigationMenu.onError("Network error"); }}
    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "GetCropDetails");
        // params[0] becomes the Type property. String concatenation turns a null argument into the
        // text "null" rather than omitting the property.
        request.addProperty("Type", ""+params[0]);

        // Same fixed service credentials as the other requests in this package.
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        // Reading params[1] needs execute to receive at least two strings. With fewer,
        // ArrayIndexOutOfBoundsException is thrown here, outside getXMLResult's catch, so it is
        // not turned into null. For example, execute("1", "5") sends Type "1" and MobileVersion
        // "5".
        request.addProperty("MobileVersion", ""+params[1]);

        return getXMLResult(request, "https://webservice.example/cc_webapi.asmx?wsdl", "http://tempuri.org/GetCropDetails");
    }

    /**
     * Any exception becomes null. A null response also ends here as null, because toString on it
     * throws inside getServiceResult.
     */
    protected String getXMLResult(SoapObject request, String url, String methodName) {

        try {
            return getServiceResult(url, methodName, request);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // No content check is made. Any non-null string goes straight to the screen's
        // parsingGetCropDetailsJSONResp, which is left to interpret it.
        if (result == null) {
            if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");}
            else if(activityVal==421){ activityCropSurveyWSANavMenu.onError("Getting Data Error");}
            else if(activityVal==4211){ activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");}
            else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==125){ activityDailyActivitiesNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==44){ activityCropSurveyNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==32){ activityMisc2CropLoanInsurance.onError("Getting Data Error");}

        } else {
            if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.parsingGetCropDetailsJSONResp(result);}
            else if(activityVal==421){ activityCropSurveyWSANavMenu.parsingGetCropDetailsJSONResp(result);}
            else if(activityVal==4211){ activityCropSurveyWSANavMenuMobile.parsingGetCropDetailsJSONResp(result);}
            else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.parsingGetCropDetailsJSONResp(result);}
            else if(activityVal==125){ activityDailyActivitiesNavigationMenu.parsingGetCropDetailsJSONResp(result);}
            else if(activityVal==44){ activityCropSurveyNavigationMenu.parsingGetCropDetailsJSONResp(result);}
            else if(activityVal==32){ activityMisc2CropLoanInsurance.parsingGetCropDetailsJSONResp(result);}
        }
    }


    /**
     * Performs the same blocking exchange as the other tasks, but returns the response's toString
     * text rather than the SoapObject, so the screens receive a string to parse.
     */
    public static String getServiceResult(String webServiceUrl,String soapAction, SoapObject request) throws XmlPullParserException, IOException {

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // dotNet makes ksoap2 use the encoding style that .NET ASMX services expect.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(webServiceUrl);
        httpTransportSE.debug = true;
        // This system property is process-wide and turns off HTTP connection reuse for the whole
        // app, not only this request.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(soapAction, soapEnvelope);
            return soapEnvelope.getResponse().toString();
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
