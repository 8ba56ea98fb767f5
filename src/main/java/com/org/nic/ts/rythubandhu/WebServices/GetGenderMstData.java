/*
 * Downloads gender master data over SOAP for any of seven navigation screens and returns it to the
 * screen that started the task. Each constructor stores its screen and a code in activityVal. The
 * lifecycle methods compare that code against 0, 1, 124, 421, 241, 125 and 4 to pick the screen
 * for error and parse callbacks, and doInBackground uses it to choose the endpoint. The request
 * carries only the web-service credentials. getXMLResult logs any failure and returns null, and
 * onPostExecute passes a reply containing GenderMstData to that screen's
 * parsingGetGenderMstDataResp.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;
import android.util.Log;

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
 * The String parameters are never read in doInBackground, so the task may be started with no
 * arguments.
 */
public class GetGenderMstData extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetGenderMstData.class.getSimpleName();
    private LICNavigationMenu activityLICNavigationMenu;
    private NavigationMenu activity;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    /**
     * Codes as matched below: 0 NavigationMenu, 1 LICNavigationMenu, 124
     * CropSownAreaKharif2019NavigationMenu, 421 CropSurveyWSANavMenu, 241
     * CaptureFarmerPhotoNavigationMenu, 125 DailyActivitiesNavigationMenu and 4
     * CropSurveyNavigationMenu.
     */
    private int activityVal = 0;

    /**
     * Each constructor sets exactly one screen field and leaves the other six null, so the code
     * given must be the one the lifecycle methods map to that screen.
     */
    public GetGenderMstData(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetGenderMstData(NavigationMenu activity, int activityValue) {
        this.activity = activity;
        this.activityVal = activityValue;
    }

    public GetGenderMstData(CaptureFarmerPhotoNavigationMenu activity, int activityValue) {
        this.activityCaptureFarmerPhotoNavigationMenu = activity;
        this.activityVal = activityValue;
    }

    public GetGenderMstData(CropSownAreaKharif2019NavigationMenu activity, int activityValue) {
        this.activityCropSownAreaKharif2019NavigationMenu = activity;
        this.activityVal = activityValue;
    }

    public GetGenderMstData(CropSurveyWSANavMenu activity, int activityValue) {
        this.activityCropSurveyWSANavMenu = activity;
        this.activityVal = activityValue;
    }

    public GetGenderMstData(DailyActivitiesNavigationMenu activity, int activityValue) {
        this.activityDailyActivitiesNavigationMenu = activity;
        this.activityVal = activityValue;
    }

    public GetGenderMstData(CropSurveyNavigationMenu activity, int activityValue) {
        this.activityCropSurveyNavigationMenu = activity;
        this.activityVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reports missing connectivity as "Network error" to the screen chosen by activityVal; a
        // code with no branch here gets no check.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }
        } else if (activityVal == 421) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }
        } else if (activityVal == 241) {
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 125) {
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... data) {

            // The request has no per-farmer fields, only WS_UserName and WS_Password, so the same
            // reply serves every screen.
            return getXMLResult(new SoapObject("http://tempuri.org/", "GetGenderMst_Data")
                            .addProperty("WS_UserName", "RB")
                            .addProperty("WS_Password", "RB_WS_PASSWORD"),
                    activityVal == 0 ? "https://farmerportal.example/rb_webapi.asmx?wsdl"
                            : "https://farmerportal.example/rythubhima.asmx?wsdl",
                    "http://tempuri.org/GetGenderMst_Data");
    }

    /**
     * Unlike the farmer lookups, this writes the failure and its stack trace to the Android log
     * under TAG before returning null, which onPostExecute reports as "Getting Data Error".
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String actionName) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, actionName, request);
        } catch (Exception e) {
            Log.e(TAG, "GetGenderMst_Data call failed", e);
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // Three outcomes: null means the call failed, a reply with GenderMstData is parsed, and a
        // reply without it gets the same "Getting Data Error" text as a failure, so screens see
        // one message for both.
        if (result == null) {
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            } else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        } else {
            // For instance, a task built with CaptureFarmerPhotoNavigationMenu and code 241 whose
            // reply holds GenderMstData calls that screen's parsingGetGenderMstDataResp.
            if (result.hasProperty("GenderMstData")) {
                if (activityVal == 0) {
                    activity.parsingGetGenderMstDataResp(result);
                } else if (activityVal == 1) {
                    activityLICNavigationMenu.parsingGetGenderMstDataResp(result);
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.parsingGetGenderMstDataResp(result);
                } else if (activityVal == 241) {
                    activityCaptureFarmerPhotoNavigationMenu.parsingGetGenderMstDataResp(result);
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.parsingGetGenderMstDataResp(result);
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.parsingGetGenderMstDataResp(result);
                }
            } else {
                // A code that matches none of these branches gets no callback at all, here or in
                // the null case above.
                if (activityVal == 0) {
                    activity.onError("Getting Data Error");
                } else if (activityVal == 1) {
                    activityLICNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 421) {
                    activityCropSurveyWSANavMenu.onError("Getting Data Error");
                } else if (activityVal == 241) {
                    activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.onError("Getting Data Error");
                }
            }
        }
    }


    /**
     * Blocking SOAP 1.1 exchange in the same form as the other tasks: a .NET-style envelope around
     * the request, posted with the given SOAPAction, returning the body's first property as a
     * SoapObject; it must run off the UI thread.
     */
    public static SoapObject getServiceResult(String url, String actionName,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        // With debug set, the transport keeps the raw request and response XML in requestDump and
        // responseDump.
        httpTransportSE.debug = true;
        // Being a system property, this setting outlasts the call and applies process-wide.
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransportSE.call(actionName, envelope);
            // A fault body makes getResponse throw SoapFault, and a primitive reply fails the
            // cast; both propagate to getXMLResult, which logs them.
            SoapObject response = (SoapObject) envelope.getResponse();

            StringBuffer resbuf = new StringBuffer(response.toString());

            return response;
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
