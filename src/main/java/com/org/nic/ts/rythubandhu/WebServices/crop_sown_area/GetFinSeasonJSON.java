/*
 * Runs one of two SOAP lookups off the UI thread and returns the raw response text to whichever
 * screen started it. activityVal, fixed at construction, drives every branch. The values 111 and
 * 1111 call the village-wise extent method for the two survey menu screens, and any other value
 * calls the financial-season method for the login selection screen. Each constructor sets only its
 * own screen field, so the selector must match the constructor or the callbacks reach a null
 * field. getXMLResult converts any failure into null, which onPostExecute reports as an error, and
 * a non-null string goes to the matching parse method.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_sown_area;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetFinSeasonJSON extends AsyncTask<String, Void, String> {
    private static final String TAG = GetFinSeasonJSON.class.getSimpleName();
    /**
     * Selector: 111 is the survey menu screen, 1111 its mobile variant, and any other value the
     * login selection screen.
     */
    private int activityVal = 0;
    private LoginSelection activity;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;

    public GetFinSeasonJSON(LoginSelection activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetFinSeasonJSON(CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activityCropSurveyWSANavMenuMobile;
        this.activityVal = activityVal;
    }

    public GetFinSeasonJSON(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called on the UI thread. onError does not cancel the task, so the request is still sent.
        if (activityVal == 111) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }
        } else if (activityVal == 1111) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile)) {
                activityCropSurveyWSANavMenuMobile.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }


    }

    @Override
    protected String doInBackground(String... param) {
        // Making a request to url and getting response

        String METHOD_NAME = "";
        String NAMESPACE = "http://tempuri.org/";
        String METHOD = "";
        // Both survey selectors share one SOAP method, and every other value asks for the season
        // data.
        if (activityVal == 111 || activityVal == 1111) {
            METHOD = "GetVillwiseExtentData";
        } else {
            METHOD = "GetFinSeason";
        }
        // METHOD also forms the SOAP action below, so the request element and the action name
        // always agree.
        METHOD_NAME = METHOD;
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        if (activityVal == 111 || activityVal == 1111) {


            // Expects param 0 DistCode, 1 MandCode, 2 ClusterCode, 3 FinYear, 4 Season. Fewer than
            // five entries throws ArrayIndexOutOfBoundsException.
            request.addProperty("WS_UserName", "CC");
            request.addProperty("DistCode", param[0] + "");
            request.addProperty("MandCode", param[1] + "");
            request.addProperty("ClusterCode", param[2] + "");
            request.addProperty("FinYear", param[3] + "");
            request.addProperty("Season", param[4] + "");
            request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

            // Here the version comes from the bound screen's context, not from param. With 1111
            // the mobile screen is read, with 111 the other menu screen.
            if (activityVal == 1111) {
                request.addProperty("MobileVersion", Utility.getVersionNameCode(activityCropSurveyWSANavMenuMobile) + "");
            } else {
                request.addProperty("MobileVersion", Utility.getVersionNameCode(activityCropSurveyWSANavMenu) + "");
            }
        } else {
            // Expects param 0 MobileVersion, 1 Action, 2 Dept, so on this path the caller supplies
            // the version itself.
            request.addProperty("WS_UserName", "CC");
            request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
            request.addProperty("MobileVersion", param[0] + "");
            request.addProperty("Action", param[1] + "");
            request.addProperty("Dept", param[2] + "");
        }

        // Example: activityVal 1111 sends GetVillwiseExtentData with the namespace prefixed as the
        // action. The reply then goes to the mobile screen's village-wise parser.
        return getXMLResult(request, "https://cropservice.example/cc_webapi.asmx?wsdl", NAMESPACE + METHOD);
    }

    /**
     * Catches every exception, SoapFault included, so a null return is the only failure signal and
     * its cause is lost.
     */
    protected String getXMLResult(final SoapObject request, String cURLLink, String newSoap_action) {
        String result = null;

        try {
            result = getServiceResult(cURLLink, newSoap_action, request);
        } catch (Exception e) {
            // a failed call is reported to the caller as a null result
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Null means the call failed in some way. The error goes to the screen named by the
        // selector, with the login screen as the default.
        if (result == null) {
            if (activityVal == 111) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            } else if (activityVal == 1111) {
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            } else {
                activity.onError("Getting Data Error");
            }
        } else {
            if (activityVal == 111) {
                activityCropSurveyWSANavMenu.parsingGetVillwiseExtentDataJSONResp(result);
            } else if (activityVal == 1111) {
                activityCropSurveyWSANavMenuMobile.parsingGetVillwiseExtentDataJSONResp(result);
            } else {
                // The login selection screen receives season results through its master-data
                // parser.
                activity.parsingGetMasterDataJSONResp(result);
            }
        }
    }


    /**
     * Static and blocking, so it must run off the main thread; here it is called from
     * doInBackground. It rethrows whatever the transport or parser raises, unchanged.
     */
    public static String getServiceResult(final String URL, final String SOAP_ACTION, final SoapObject request)
            throws XmlPullParserException, IOException {
        String result = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 write the body in the style an ASP.NET service reads. debug keeps
        // raw request and response dumps on the transport.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.debug = true;

        // A process-wide system property, not a setting scoped to this transport.
        System.setProperty("http.keepAlive", "false");
        try {

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // The response body's text becomes the task result handed to onPostExecute.
            result = envelope.getResponse().toString();
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

}
