/*
 * Downloads the mandal master list from a SOAP service on a background thread and delivers it to
 * whichever of several navigation screens started the task. Each constructor stores one screen in
 * its own field together with an integer selector. The selector decides three things: which screen
 * gets the connectivity check, which endpoint the request goes to, and which screen receives the
 * parsed result or the error. The request carries only service credentials. getXMLResult turns any
 * failure into null, so onPostExecute handles network errors, SOAP faults and parse problems as a
 * single "Getting Data Error" case.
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

public class GetMandalMstData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetMandalMstData.class.getSimpleName();

    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;

    /**
     * Besides the values listed here, onPostExecute also uses 4 for CropSurveyNavigationMenu. A
     * selector that matches none of the branches causes no callback at all.
     */
    private int activityVal = 0;//0-NavigationMenu,1-LICNavigationMenu,124-CropSownAreaKharif2019NavigationMenu,241-CaptureFarmerPhotoNavigationMenu,421-CropSurveyWSANavMenu,4211-CropSurveyWSANavMenuMobile
    //125-DailyActivitiesNavigationMenu
    public GetMandalMstData(LICNavigationMenu activity, int activityVal) {
        this.activityLICNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(CaptureFarmerPhotoNavigationMenu activity, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(CropSownAreaKharif2019NavigationMenu activity, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(CropSurveyWSANavMenu activity, int activityVal) {
        this.activityCropSurveyWSANavMenu = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(CropSurveyWSANavMenuMobile activity, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(DailyActivitiesNavigationMenu activity, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    public GetMandalMstData(CropSurveyNavigationMenu activity, int activityVal) {
        this.activityCropSurveyNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    /**
     * Only the screen the selector names is checked for connectivity, and it is told "Network
     * error" when no network is found. For example, selector 421 checks and notifies the
     * CropSurveyWSANavMenu screen.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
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
        } else if (activityVal == 4211) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile)) {
                activityCropSurveyWSANavMenuMobile.onError("Network error");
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
    protected SoapObject doInBackground(String... params) {
        // The request carries only credentials, so the strings passed to execute do not affect it.
        SoapObject Request = new SoapObject("http://tempuri.org/", "GetMandMst_Data");

        Request.addProperty("WS_UserName", "RB");
        Request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        // Only selector 0 uses the rb_webapi endpoint, and every other selector uses the
        // rythubhima endpoint. For example, selector 124 sends the same GetMandMst_Data request to
        // the rythubhima service. Both endpoints must expose the same method name and SOAP action.
        return getXMLResult(Request, activityVal == 0 ? "https://agri-portal.example/rb_webapi.asmx?wsdl" : "https://agri-portal.example/rythubhima.asmx?wsdl", "http://tempuri.org/GetMandMst_Data");
    }

    /**
     * Exceptions are swallowed without logging, so the only sign of a failure is the null result
     * that onPostExecute reports.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String action) {
        SoapObject soapObject = null;
        try {
            soapObject = getServiceResult(url, action, request);
        } catch (Exception ex) {
            soapObject = null;
        }
        return soapObject;
    }

    @Override
    protected void onPostExecute(SoapObject soapObject) {
        super.onPostExecute(soapObject);
        if (soapObject == null) {
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            } else if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            } else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        } else {
            // MandMstData is the property that marks a usable reply. Each screen's parser receives
            // the whole SoapObject and must read that property itself.
            if (soapObject.hasProperty("MandMstData")) {
                if (activityVal == 0) {
                    activity.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 1) {
                    activityLICNavigationMenu.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 421) {
                    activityCropSurveyWSANavMenu.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 4211) {
                    activityCropSurveyWSANavMenuMobile.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 241) {
                    activityCaptureFarmerPhotoNavigationMenu.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.parsingGetMandalMstDataResp(soapObject);
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.parsingGetMandalMstDataResp(soapObject);
                }
            } else {
                // This repeats the error dispatch for the null case, so the wording stays the same
                // whether the call failed or the reply had no MandMstData.
                if (activityVal == 0) {
                    activity.onError("Getting Data Error");
                } else if (activityVal == 1) {
                    activityLICNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 421) {
                    activityCropSurveyWSANavMenu.onError("Getting Data Error");
                } else if (activityVal == 4211) {
                    activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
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
     * Builds a SOAP 1.1 envelope with .NET-style serialization around the request, posts it to the
     * chosen endpoint, and casts the response body to SoapObject. Faults, I/O errors, XML parse
     * errors and cast failures all propagate to getXMLResult, which turns them into null.
     */
    public static SoapObject getServiceResult(String httpUrl, String soapAction,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapObject soapObject = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(httpUrl);
        androidHttpTransport.debug = true;
        // Turning off keep-alive through a system property affects the whole process, so any
        // HttpURLConnection opened later in the app also stops reusing connections.
        System.setProperty("http.keepAlive", "false");
        try {
            androidHttpTransport.call(soapAction, envelope);
            soapObject = (SoapObject) envelope.getResponse();
            StringBuffer xmlRes = new StringBuffer(soapObject.toString());
            return (soapObject);
        } catch (SoapFault fault) {
            throw fault;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception e) {
            throw e;
        }
    }
}
