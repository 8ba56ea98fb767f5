/*
 * Downloads the crop variety master from a SOAP web service on a background thread and delivers
 * the reply as text to one of many calling screens. Seventeen constructors each store one screen
 * in its own field together with an integer routing code, and the UI-thread callbacks compare that
 * code with fixed values to choose the field. doInBackground sends only the app version from the
 * second execute argument, getServiceResult performs the exchange and flattens the reply, and
 * getXMLResult turns any failure into null. A non-null reply goes to the screen's
 * parsingGetCropVarietyCompleteJSONResp; null reaches onError only for codes 124, 421, 4211, 241,
 * 125 and 44.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails4Kharif2018;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails5Rabi201819;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails6Summer2019;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetailsKharif2019;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops1BorderPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops2AgroForestryPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops3PolyHouses;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops4Pandals;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops5HomeSteadPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops6OrchardCropProposed2019;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCropsAgroForestryPlantation2019;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetCropVarietyCompleteMstJSON extends AsyncTask<String, Void, String> {

    private static final String TAG = GetCropVarietyCompleteMstJSON.class.getSimpleName();


    /**
     * Routing code compared in onPreExecute and onPostExecute. Its default of 0 is always
     * overwritten, since every constructor assigns it. It must be the code paired with the field
     * its constructor set, or a null field would be used.
     */
    private int activityVal = 0;
    /**
     * Each constructor sets one of these seventeen screen fields; the others stay null for the
     * life of the task.
     */
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private CropDetails4Kharif2018 activityCropDetails4Kharif2018;
    private CropDetails5Rabi201819 activityCropDetails5Rabi201819;
    private CropDetails6Summer2019 activityCropDetails6Summer2019;
    private CropDetailsKharif2019 activityCropDetailsKharif2019;
    private OtherCrops1BorderPlantation activityOtherCrops1BorderPlantation;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;

    /**
     * Pairs with code 241. The next five constructors pair with 124, 421, 4211, 125 and 44, in the
     * order written.
     */
    public GetCropVarietyCompleteMstJSON(CaptureFarmerPhotoNavigationMenu activity, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropSownAreaKharif2019NavigationMenu activity, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropSurveyWSANavMenu activity, int activityVal) {
        this.activityCropSurveyWSANavMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropSurveyWSANavMenuMobile activity, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(DailyActivitiesNavigationMenu activity, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropSurveyNavigationMenu activity, int activityVal) {
        this.activityCropSurveyNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    /**
     * The four crop-details constructors, starting here, pair with codes 4, 5, 6 and 7 in the
     * order written.
     */
    public GetCropVarietyCompleteMstJSON(CropDetails4Kharif2018 activity, int activityVal) {
        this.activityCropDetails4Kharif2018 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropDetails5Rabi201819 activity, int activityVal) {
        this.activityCropDetails5Rabi201819 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropDetails6Summer2019 activity, int activityVal) {
        this.activityCropDetails6Summer2019 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(CropDetailsKharif2019 activity, int activityVal) {
        this.activityCropDetailsKharif2019 = activity;
        this.activityVal = activityVal;
    }

    /**
     * The seven other-crops constructors, starting here, pair with codes 21 to 27 in the order
     * written, e.g. OtherCrops3PolyHouses with 23 and OtherCropsAgroForestryPlantation2019 with
     * 27.
     */
    public GetCropVarietyCompleteMstJSON(OtherCrops1BorderPlantation activity, int activityVal) {
        this.activityOtherCrops1BorderPlantation = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(OtherCrops2AgroForestryPlantation activity, int activityVal) {
        this.activityOtherCrops2AgroForestryPlantation = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(OtherCrops3PolyHouses activity, int activityVal) {
        this.activityOtherCrops3PolyHouses = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(OtherCrops4Pandals activity, int activityVal) {
        this.activityOtherCrops4Pandals = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(OtherCrops5HomeSteadPlantation activity, int activityVal) {
        this.activityOtherCrops5HomeSteadPlantation = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(OtherCrops6OrchardCropProposed2019 activity, int activityVal) {
        this.activityOtherCrops6OrchardCropProposed2019 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyCompleteMstJSON(OtherCropsAgroForestryPlantation2019 activity, int activityVal) {
        this.activityOtherCropsAgroForestryPlantation2019 = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        // Only codes 124, 421, 4211, 241 and 125 are checked. Codes 4 to 7, 21 to 27 and 44 fall
        // through every branch, just like 3. A failed check calls onError but does not cancel the
        // task, so the request is still sent.
        super.onPreExecute();
        // activityVal 3 skips the network check
        if(activityVal==3){

        }
        else if(activityVal==124){ if((!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu))) { activityCropSownAreaKharif2019NavigationMenu.onError("Network error"); }}
        else if(activityVal==421){ if((!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu))) { activityCropSurveyWSANavMenu.onError("Network error"); }}
        else if(activityVal==4211){ if((!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile))) { activityCropSurveyWSANavMenuMobile.onError("Network error"); }}
        else if(activityVal==241){ if((!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu))) { activityCaptureFarmerPhotoNavigationMenu.onError("Network error"); }}
        else if(activityVal==125){ if((!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu))) { activityDailyActivitiesNavigationMenu.onError("Network error"); }}
    }

    @Override
    protected String doInBackground(String... params) {
        // No crop or type filter is sent, only the fixed credentials and the version.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetCropVarietyMst");

        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        // Only params[1] is read, yet execute still needs at least two arguments. With one, this
        // index throws ArrayIndexOutOfBoundsException outside getXMLResult's catch. For example,
        // execute("", "2") sends MobileVersion "2" and ignores the first argument.
        request.addProperty("MobileVersion", ""+params[1]);

        // The SOAP action is the namespace plus the method name, which is how the ASMX service
        // matches the call.
        return getXMLResult(request, "https://webservice.example/cc_webapi.asmx?wsdl", "http://tempuri.org/GetCropVarietyMst");
    }

    /**
     * Maps every exception from the exchange to null, so onPostExecute sees one signal for network
     * errors, SOAP faults, parse errors and a null response.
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

        // Failure is reported only for codes 124, 421, 4211, 241, 125 and 44. For codes 4 to 7 and
        // 21 to 27 no branch matches, so those screens get no callback when the call fails.
        if (result == null) {

            if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");}
            else if(activityVal==421){ activityCropSurveyWSANavMenu.onError("Getting Data Error");}
            else if(activityVal==4211){ activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");}
            else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==125){ activityDailyActivitiesNavigationMenu.onError("Getting Data Error");}
            else if(activityVal==44){ activityCropSurveyNavigationMenu.onError("Getting Data Error");}

        } else {
            // Any non-null string is passed on unchecked, and the screen's parser interprets it.
            // This chain covers every constructor's code, e.g. code 24 reaches OtherCrops4Pandals
            // and code 7 reaches CropDetailsKharif2019.
            if(activityVal==124){ activityCropSownAreaKharif2019NavigationMenu.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==421){ activityCropSurveyWSANavMenu.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==4211){ activityCropSurveyWSANavMenuMobile.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==241){ activityCaptureFarmerPhotoNavigationMenu.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==125){ activityDailyActivitiesNavigationMenu.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==44){ activityCropSurveyNavigationMenu.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==4){ activityCropDetails4Kharif2018.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==5){ activityCropDetails5Rabi201819.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==6){ activityCropDetails6Summer2019.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==7){ activityCropDetailsKharif2019.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==21){ activityOtherCrops1BorderPlantation.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==22){ activityOtherCrops2AgroForestryPlantation.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==23){ activityOtherCrops3PolyHouses.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==24){ activityOtherCrops4Pandals.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==25){ activityOtherCrops5HomeSteadPlantation.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==26){ activityOtherCrops6OrchardCropProposed2019.parsingGetCropVarietyCompleteJSONResp(result);}
            else if(activityVal==27){ activityOtherCropsAgroForestryPlantation2019.parsingGetCropVarietyCompleteJSONResp(result);}
        }
    }


    /**
     * Performs a blocking SOAP 1.1 exchange and must run off the UI thread. It returns the
     * response's toString text, so a null response throws NullPointerException, which the last
     * catch rethrows and getXMLResult turns into null.
     */
    public static String getServiceResult(String webServiceUrl,String soapAction, SoapObject request) throws XmlPullParserException, IOException {

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // dotNet makes ksoap2 encode the request the way .NET ASMX services expect.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(webServiceUrl);
        // debug keeps the raw request and response text on the transport.
        httpTransportSE.debug = true;
        // This system property is process-wide. It turns off HTTP connection reuse for later
        // connections across the app, not just this call.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(soapAction, soapEnvelope);
            // toString flattens the response, so every screen receives text rather than a
            // SoapObject.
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
