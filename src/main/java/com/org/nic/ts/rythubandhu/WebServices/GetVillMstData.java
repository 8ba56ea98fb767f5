/*
 * Fetches the village master list from a SOAP web service on a background thread and hands the
 * reply to whichever screen started the request. Each constructor stores one screen reference plus
 * an integer code, and every lifecycle method uses that code to pick the screen to call;
 * doInBackground also uses it to pick the service. onPreExecute checks connectivity on the UI
 * thread. doInBackground builds the GetVillMst_Data request and calls getServiceResult through
 * getXMLResult. onPostExecute sends a reply containing VillMstData to the screen's
 * parsingGetVillageMstDataResp and any other outcome to its onError.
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

/**
 * To get the village master data from server
 */

public class GetVillMstData extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetVillMstData.class.getSimpleName();

    /**
     * Only the field for the constructor that was used is set and the others stay null, so the
     * code passed with it must be the one the callbacks pair with that screen type, or the
     * callback dereferences a null field.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;


    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu              activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile        activityCropSurveyWSANavMenuMobile;

    private DailyActivitiesNavigationMenu            activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu            activityCropSurveyNavigationMenu;

    // selects which screen receives the callbacks
    private int activityVal = 0;

    /**
     * Codes read by the callbacks are 0 for NavigationMenu, 1 for LICNavigationMenu, 241 for
     * CaptureFarmerPhotoNavigationMenu, 124 for CropSownAreaKharif2019NavigationMenu, 4211 for
     * CropSurveyWSANavMenuMobile, 421 for CropSurveyWSANavMenu, 125 for
     * DailyActivitiesNavigationMenu and 4 for CropSurveyNavigationMenu.
     */
    public GetVillMstData(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetVillMstData(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetVillMstData(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetVillMstData(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetVillMstData(CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activityCropSurveyWSANavMenuMobile;
        this.activityVal = activityVal;
    }

    public GetVillMstData(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetVillMstData(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetVillMstData(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the request. A failed check only reports "Network error"
        // and does not cancel the task, so doInBackground still runs and onPostExecute later
        // reports its own outcome. Code 4 has no branch here, so that screen gets no connectivity
        // check.
        if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }
        }else if (activityVal == 124) {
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
        } else if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... arg0) {

        //Sample Input
        //<GetVillMst_Data xmlns="http://tempuri.org/"><WS_UserName>kjhkj</WS_UserName><WS_Password>jhhj</WS_Password></GetVillMst_Data>

        SoapObject request = null;

        // The soapAction passed below is this same namespace followed by the method name
        // GetVillMst_Data.
        request = new SoapObject("http://tempuri.org/", "GetVillMst_Data");

        // The credentials are fixed in code, and the arguments given to execute are not read at
        // all.
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        String webServiceLoc = "";

        // Code 0 goes to the rb_webapi service. Every other code, including 4 and any unknown
        // value, goes to the Rythu Bheema service.
        if (activityVal == 0) {
            webServiceLoc = "https://webservice.example/rb_webapi.asmx?wsdl";      //rb_webapi
        } else {
            webServiceLoc = "https://webservice.example/rythubhima.asmx?wsdl";    //Rythu Bheema Webservice
        }

        return getXMLResult(request, webServiceLoc, "http://tempuri.org/GetVillMst_Data");
    }

    /**
     * Turns every exception from the call into null, which onPostExecute reports as "Getting Data
     * Error". That covers SOAP faults, network and parse errors, and a reply body that is not an
     * object.
     */
    protected SoapObject getXMLResult(SoapObject request, String webServiceLoc, String soapAction) {
        SoapObject result = null;
        try {
            result = getServiceResult(webServiceLoc, soapAction, request);

        } catch (Exception ex) {
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);

        // A null result means the call failed. For a code with no branch, every test here is
        // skipped and no screen hears about the failure.
        if (result == null) {
            if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 124) {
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
            } else if (activityVal == 0) {
                activity.onError("Getting Data Error");
            }
        } else if (result.hasProperty("VillMstData")) {
            if (activityVal == 1) {
                activityLICNavigationMenu.parsingGetVillageMstDataResp(result);
            }else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.parsingGetVillageMstDataResp(result);
            } else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.parsingGetVillageMstDataResp(result);
            } else if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.parsingGetVillageMstDataResp(result);
            } else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.parsingGetVillageMstDataResp(result);
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.parsingGetVillageMstDataResp(result);
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.parsingGetVillageMstDataResp(result);
            } else if (activityVal == 0) {
                activity.parsingGetVillageMstDataResp(result);
            }

        } else {
            // A reply that arrived but lacks VillMstData gets the same message as a failed call,
            // so the screen cannot tell the two cases apart.
            if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 124) {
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
            } else if (activityVal == 0) {
                activity.onError("Getting Data Error");
            }
        }
    }

    /**
     * Performs a synchronous network call, so it has to run off the UI thread; doInBackground
     * provides that.
     */
    public static SoapObject getServiceResult(String webServiceLoc, String mSoapAction, SoapObject Request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = null;
        // Uses a SOAP 1.1 envelope with the dotNet flag set, so ksoap2 writes the request in the
        // form ASMX services expect.
        envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(webServiceLoc);
        // With debug on, the transport keeps the raw request and response text.
        androidHttpTransport.debug = true;

        // Sets a JVM-wide system property, which turns off HTTP connection reuse for the whole
        // process and not just this call.
        System.setProperty("http.keepAlive", "false");
        try {
            androidHttpTransport.call(mSoapAction, envelope);
            // The cast throws ClassCastException if the body is a primitive value. That error,
            // like all others, reaches getXMLResult.
            SoapObject response = (SoapObject) envelope.getResponse();
            StringBuffer response_str = new StringBuffer(response.toString());
            return response;

        } catch (SoapFault exception) {
            throw exception;

        } catch (XmlPullParserException ex) {
            throw ex;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception e) {
            throw e;
        }
    }
}
