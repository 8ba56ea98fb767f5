/*
 * Calls the GetCropMiscData SOAP operation on a background thread and hands the response text back
 * to the screen that started the task. Each constructor stores one caller in its own field,
 * together with an integer code. Every callback then picks the field to use by comparing that code
 * against fixed values, so the code passed in must match the constructor used, or the field it
 * selects is null. doInBackground builds the request from four positional strings, and
 * getXMLResult turns any exception from the shared static getServiceResult into null.
 * onPostExecute sends null to the caller's onError and any other result to its
 * parsingGetMiscDataJSONResp.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc1FarmMachinary;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc2CropLoanInsurance;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc3Marketing;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc4CropProposal;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc5OtherDetails;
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
 * The generic types mean execute takes String arguments, reports no progress, and delivers a
 * String or null to onPostExecute on the UI thread.
 */
public class GetMiscDataJSON extends AsyncTask<String, Void, String> {

    private static final String TAG = GetMiscDataJSON.class.getSimpleName();
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private Misc1FarmMachinary activityMisc1FarmMachinary;
    private Misc2CropLoanInsurance activityMisc2CropLoanInsurance;
    private Misc3Marketing activityMisc3Marketing;
    private Misc4CropProposal activityMisc4CropProposal;
    private Misc5OtherDetails activityMisc5OtherDetails;
    /**
     * Routing code that starts at 0, which matches no branch in any callback; every constructor
     * overwrites it. The callbacks test for 124, 241, 421, 125, 44 and 21 to 25.
     */
    private int activityVal = 0;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;

    /**
     * Each constructor sets only one caller field and leaves the others null, so activityValue
     * must be the code that selects this field in the callbacks (241 for this caller).
     */
    public GetMiscDataJSON(CaptureFarmerPhotoNavigationMenu context, int activityValue) {
        activityCaptureFarmerPhotoNavigationMenu = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(CropSownAreaKharif2019NavigationMenu context, int activityValue) {
        activityCropSownAreaKharif2019NavigationMenu = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(CropSurveyWSANavMenu context, int activityValue) {
        activityCropSurveyWSANavMenu = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(DailyActivitiesNavigationMenu context, int activityValue) {
        activityDailyActivitiesNavigationMenu = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(CropSurveyNavigationMenu context, int activityValue) {
        activityCropSurveyNavigationMenu = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(Misc1FarmMachinary context, int activityValue) {
        activityMisc1FarmMachinary = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(Misc2CropLoanInsurance context, int activityValue) {
        activityMisc2CropLoanInsurance = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(Misc3Marketing context, int activityValue) {
        activityMisc3Marketing = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(Misc4CropProposal context, int activityValue) {
        activityMisc4CropProposal = context;
        activityVal = activityValue;
    }

    public GetMiscDataJSON(Misc5OtherDetails context, int activityValue) {
        activityMisc5OtherDetails = context;
        activityVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only codes 124, 241, 421 and 125 get a connectivity check. A failed check reports
        // through onError, but the task is not cancelled, so doInBackground still runs.
        if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }
        } else if (activityVal == 241) {
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 421) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }
        } else if (activityVal == 125) {
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "GetCropMiscData";
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);       /* Input parameters Expected from method */
        // params must hold at least four strings, in the order PPB number, season, action and
        // mobile version. A shorter array throws here, outside the try in getXMLResult, so the
        // task fails instead of returning null. Concatenating with "" turns a null element into
        // the text null.
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("Season", "" + params[1]);
        request.addProperty("Action", "" + params[2]);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        request.addProperty("MobileVersion", "" + params[3]);

        return getXMLResult(request, "https://webservice.example/cc_webapi.asmx?wsdl", NAMESPACE + METHOD_NAME);
    }

    /**
     * Catches every exception from the call, including SOAP faults and I/O errors, and returns
     * null, which onPostExecute treats as the only failure signal.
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
        // A null result means the call threw. The caller's onError gets a fixed message with no
        // detail of the cause.
        if (result == null) {
            if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            } else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 44) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 21) {
                activityMisc1FarmMachinary.onError("Getting Data Error");
            } else if (activityVal == 22) {
                activityMisc2CropLoanInsurance.onError("Getting Data Error");
            } else if (activityVal == 23) {
                activityMisc3Marketing.onError("Getting Data Error");
            } else if (activityVal == 24) {
                activityMisc4CropProposal.onError("Getting Data Error");
            } else if (activityVal == 25) {
                activityMisc5OtherDetails.onError("Getting Data Error");
            }
        } else {
            // Codes 124, 241, 125, 44 and 21 to 25 each have a parser call here; for any other
            // code, including 421, the result is not passed on.
            if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 44) {
                activityCropSurveyNavigationMenu.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 21) {
                activityMisc1FarmMachinary.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 22) {
                activityMisc2CropLoanInsurance.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 23) {
                activityMisc3Marketing.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 24) {
                activityMisc4CropProposal.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 25) {
                activityMisc5OtherDetails.parsingGetMiscDataJSONResp(result);
            }
        }
    }

    /**
     * Static, so the SOAP setup can be used without a task instance. It returns the text form of
     * envelope.getResponse() and lets every exception reach the caller.
     */
    public static String getServiceResult(String url, String methodName, SoapObject request) throws
            XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope
                (SoapEnvelope.VER11);
        // dotNet set to true makes ksoap2 write the request in the style that ASP.NET web services
        // expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(url);
        httpTransport.debug = true;
        // Sets a process-wide JVM property, which turns off HTTP keep-alive for every later
        // connection in the app, not only this call.
        System.setProperty("http.keepAlive", "false");
        // Each catch rethrows the exception unchanged, so callers see the original exception type
        // exactly as if there were no try.
        try {
            httpTransport.call(methodName, envelope);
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
