/*
 * Sends one of four survey-number SOAP requests off the UI thread and returns the raw reply to one
 * of two survey menu screens. methodFlagVal picks the service method and the meaning of each param
 * position. activityVal picks the screen: 4211 the mobile menu, any other value the other menu.
 * doInBackground builds the request in stages, each guarded by the flag, and getXMLResult turns
 * any failure into null. onPostExecute sends null to the screen's error handler and any other
 * string to one parse method shared by all four flags.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_sown_area;

import android.os.AsyncTask;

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

public class GetUpdateCropSuveryNumberWiseJSON extends AsyncTask<String, Void, String> {
    // Log tag
    private static final String TAG = GetUpdateCropSuveryNumberWiseJSON.class.getSimpleName();
    private int activityVal = 0;
    /**
     * Values 1 through 4 select GetSurveyNumbers, GetSubDivisions, GetSurveyNoWs_CropDetails and
     * UpdateSurveyNoWs_CropDetails_Ref. Any other value leaves the request null.
     */
    private int methodFlagVal = 0;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;

    /**
     * Only the menu screen field is set, so activityVal must be anything but 4211, since 4211
     * reads the mobile field.
     */
    public GetUpdateCropSuveryNumberWiseJSON(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal, int methodFlagVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
        this.methodFlagVal = methodFlagVal;

    }

    public GetUpdateCropSuveryNumberWiseJSON(CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile, int activityVal, int methodFlagVal) {
        this.activityCropSurveyWSANavMenuMobile = activityCropSurveyWSANavMenuMobile;
        this.activityVal = activityVal;
        this.methodFlagVal = methodFlagVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread. onError does not cancel the task, so the request is still built
        // and sent.
        if (activityVal == 4211) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile)) {
                activityCropSurveyWSANavMenuMobile.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }
        }

    }


    @Override
    protected String doInBackground(String... param) {
        // Making a request to url and getting response

        String METHOD_NAME = "";
        String NAMESPACE = "http://tempuri.org/";
        String METHOD = null;
        SoapObject request = null;
        // For a flag outside 1 to 4, none of the branches below add anything and request stays
        // null.
        if (methodFlagVal == 1) {
            METHOD = "GetSurveyNumbers";
            METHOD_NAME = METHOD;
            request = new SoapObject(NAMESPACE, METHOD_NAME);

        } else if (methodFlagVal == 2) {
            METHOD = "GetSubDivisions";
            METHOD_NAME = METHOD;
            request = new SoapObject(NAMESPACE, METHOD_NAME);

        } else if (methodFlagVal == 3) {
            METHOD = "GetSurveyNoWs_CropDetails";
            METHOD_NAME = METHOD;
            request = new SoapObject(NAMESPACE, METHOD_NAME);

        } else if (methodFlagVal == 4) {
            METHOD = "UpdateSurveyNoWs_CropDetails_Ref";
            METHOD_NAME = METHOD;
            request = new SoapObject(NAMESPACE, METHOD_NAME);
        }

        // BaseSurveyNo goes first for sub-divisions and is taken from param 5, so this flag needs
        // six entries.
        if (methodFlagVal == 2) {
            request.addProperty("BaseSurveyNo", param[5]);
        }

        if (methodFlagVal == 1 || methodFlagVal == 2) {
            request.addProperty("DistCode", param[0]);
            request.addProperty("MandCode", param[1]);
            request.addProperty("VillCode", param[2]);
            // Flags 1 and 2 swap the last two slots. Flag 1 reads FinYear from param 3 and Season
            // from param 4, while flag 2 reads Season from 3 and FinYear from 4.
            if (methodFlagVal == 1) {
                request.addProperty("FinYear", param[3]);
                request.addProperty("Season", param[4]);
            }
            if (methodFlagVal == 2) {
                request.addProperty("Season", param[3]);
                request.addProperty("FinYear", param[4]);
            }
        }

        // Every valid flag gets credentials and the app version here. They land after any fields
        // added above and before those added below, since properties are serialized in insertion
        // order.
        if (methodFlagVal == 1 || methodFlagVal == 2 || methodFlagVal == 3 || methodFlagVal == 4) {
            // Each flag group sends its own service user name: one for the update, one for the two
            // list lookups and one for the crop-details lookup.
            if (methodFlagVal == 4) {
                request.addProperty("WS_UserName", "CC1");
            } else {
                if (methodFlagVal == 1 || methodFlagVal == 2) {
                    request.addProperty("WS_UserName", "CC");
                } else {
                    request.addProperty("WS_UserName", "CCSTOP1");
                }
            }
            request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

            // The version is read from the screen chosen by activityVal, so a mismatched selector
            // passes the null field to Utility.
            if (activityVal == 4211) {
                request.addProperty("MobileVersion", Utility.getVersionNameCode(activityCropSurveyWSANavMenuMobile));

            } else {
                request.addProperty("MobileVersion", Utility.getVersionNameCode(activityCropSurveyWSANavMenu));
            }
        }

        // Expects eight entries: 0 DistCode, 1 MandCode, 2 VillCode, 3 BaseSurveyNo, 4 SubDivNo, 5
        // FinYear, 6 Season, 7 UserId. Action is fixed rather than taken from param.
        if (methodFlagVal == 3) {
            request.addProperty("DistCode", param[0]);
            request.addProperty("MandCode", param[1]);
            request.addProperty("VillCode", param[2]);
            request.addProperty("BaseSurveyNo", param[3]);
            request.addProperty("SubDivNo", param[4]);
            request.addProperty("FinYear", param[5]);
            request.addProperty("Season", param[6]);
            request.addProperty("Action", "CRF_Srvy_Vrfy");
            request.addProperty("UserId", param[7]);

        }
        // Expects ten entries: 0 BaseSurveyNo, 1 FinYear, 2 Season, 3 DistCode, 4 MandCode, 5
        // VillCode, 6 CropDetailsJSN, 7 UpdatedBy, 8 MobileNo, 9 SubDiv. Here, as with every flag
        // of this task, entries go in without appending "", so a null entry is passed as null.
        if (methodFlagVal == 4) {
            request.addProperty("BaseSurveyNo", param[0]);
            request.addProperty("FinYear", param[1]);
            request.addProperty("Season", param[2]);
            request.addProperty("DistCode", param[3]);
            request.addProperty("MandCode", param[4]);
            request.addProperty("VillCode", param[5]);
            request.addProperty("CropDetailsJSN", param[6]);
            request.addProperty("UpdatedBy", param[7]);
            request.addProperty("Action", "crfu_srvy");
            request.addProperty("MobileNo", param[8]);
            request.addProperty("SubDiv", param[9]);
        }

        // an unknown method flag leaves the SOAP action as the text "null"
        return getXMLResult(request, "https://cropservice.example/cc_webapi.asmx?wsdl",
                "" + (METHOD != null ? NAMESPACE + METHOD : null));
    }

    /**
     * Swallows every exception, so null is the single failure signal and the screen never learns
     * whether the network or the service failed.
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

        // Example: activityVal 4211 with a failed call raises the mobile screen's error. Any other
        // selector uses the menu screen.
        if (result == null) {
            if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            } else {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }

        } else {
            // All four flags reach the same parse method, and the call carries nothing but the
            // reply string to tell them apart.
            if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.parsingGetUpdateCropSurveyNoWiseJSONResp(result);
            } else {
                activityCropSurveyWSANavMenu.parsingGetUpdateCropSurveyNoWiseJSONResp(result);
            }

        }
    }


    /**
     * Static and blocking, and called here from doInBackground. It rethrows every transport,
     * parser or fault exception unchanged.
     */
    public static String getServiceResult(final String URL, final String SOAP_ACTION, final SoapObject request)
            throws XmlPullParserException, IOException {
        String result = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet writes the body in the style an ASP.NET service reads. debug keeps raw request
        // and response dumps on the transport.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.debug = true;

        // A process-wide system property, not one scoped to this transport.
        System.setProperty("http.keepAlive", "false");
        try {

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // The response body's text is the value onPostExecute receives.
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
