/*
 * Fetches notification data from a SOAP web service in the background and hands the reply to
 * whichever screen started the request. A constructor stores one screen and an integer code.
 * onPreExecute and onPostExecute then branch on that code to reach the matching field, so the code
 * and the screen type must agree. doInBackground builds the GetNotefication request from a fixed
 * service user name and password plus the app's mobile version. getXMLResult turns any failure
 * into null, and getServiceResult performs the SOAP 1.1 call. On the UI thread, a null reply or
 * one without a SucessData property becomes an onError call, and any other reply goes to the
 * screen's parsingGetNoteficationResp.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.LoginActivity;
import com.org.nic.ts.rythubandhu.MainActivity;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenuMobile;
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
 * The AsyncTask types mean execute takes String arguments, no progress is published, and the SOAP
 * reply object is what doInBackground hands to onPostExecute.
 */
public class GetNotefication extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetNotefication.class.getSimpleName();

    /**
     * Each constructor sets just one of these screen fields and leaves the rest null. activityVal
     * therefore has to name the screen that was actually passed in, or the dispatch below
     * dereferences a null field.
     */
    private LoginActivity activityLoginActivity;
    private MainActivity activityMainActivity;
    private LICNavigationMenu activityLICNavigationMenu;
    private NavigationMenu activity;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;


    // Selects which calling screen receives the callbacks
    private int activityVal = 0;

    /**
     * Codes the dispatch recognises: 0 NavigationMenu, 1 LICNavigationMenu, 2 LoginActivity, 3
     * MainActivity, 4 CropSurveyNavigationMenu, 124 CropSownAreaKharif2019NavigationMenu, 125
     * DailyActivitiesNavigationMenu, 241 CaptureFarmerPhotoNavigationMenu, 421
     * CropSurveyWSANavMenu and 4211 CropSurveyWSANavMenuMobile. The value is stored as given and
     * is not checked against the screen type.
     */
    public GetNotefication(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetNotefication(LoginActivity activityLoginActivity, int activityVal) {
        this.activityLoginActivity = activityLoginActivity;
        this.activityVal = activityVal;
    }

    public GetNotefication(MainActivity activityMainActivity, int activityVal) {
        this.activityMainActivity = activityMainActivity;
        this.activityVal = activityVal;
    }

    public GetNotefication(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetNotefication(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetNotefication(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetNotefication(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetNotefication(CropSurveyWSANavMenuMobile activityCropSurveyWSANavMenuMobile, int activityVal) {
        this.activityCropSurveyWSANavMenuMobile = activityCropSurveyWSANavMenuMobile;
        this.activityVal = activityVal;
    }

    public GetNotefication(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetNotefication(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. It only reports a missing connection
        // through onError and does not cancel the task, so the request still runs, and a failed
        // call later produces a second onError with Getting Data Error.
        super.onPreExecute();
        // Code 4 and any code not listed have no branch here, so those callers get no network
        // check.
        if (activityVal == 0) {
            if(!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }

        } else if (activityVal == 1) {
            if(!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }

        } else if (activityVal == 2) {
            if(!Utility.isNetworkAvailable(activityLoginActivity)) {
                activityLoginActivity.onError("Network error");
            }

        } else if (activityVal == 3) {
            if(!Utility.isNetworkAvailable(activityMainActivity)) {
                activityMainActivity.onError("Network error");
            }

        } else if (activityVal == 124) {
            if(!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }

        } else if (activityVal == 421) {
            if(!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }

        } else if (activityVal == 4211) {
            if(!Utility.isNetworkAvailable(activityCropSurveyWSANavMenuMobile)) {
                activityCropSurveyWSANavMenuMobile.onError("Network error");
            }

        } else if (activityVal == 241) {
            if(!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }

        } else if (activityVal == 125) {
            if(!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }

        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject request;
        // The namespace and method name must match the service operation, and the same action
        // string is passed below as the SOAPAction.
        request = new SoapObject("http://tempuri.org/", "GetNotefication");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // params[0] must exist, so execute needs at least one argument or an
        // ArrayIndexOutOfBoundsException is thrown outside any catch. String concatenation sends a
        // null element as the text null.
        request.addProperty("MobileVersion", params[0] + "");
        // Runs on the worker thread. The returned object, or null on any failure, becomes the
        // argument of onPostExecute.
        return getXMLResult(request, "https://services.example/rythubhima.asmx?wsdl",
                "http://tempuri.org/GetNotefication");
    }

    /**
     * Catches every exception from the call and returns null instead, so callers learn that the
     * request failed but not why. This covers SoapFault, XmlPullParserException, IOException and
     * the ClassCastException from a non-object reply.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String soapAction) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, soapAction, request);

        } catch (Exception ex) {

        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Runs on the UI thread with whatever doInBackground returned. A code with no branch in
        // any of the chains below causes no callback at all.
        super.onPostExecute(result);
        // Null means the call threw. It is reported as Getting Data Error, and the early return
        // keeps hasProperty from being called on null.
        if(result==null){
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityLoginActivity.onError("Getting Data Error");
            } else if (activityVal == 3) {
                activityMainActivity.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            }else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
            return;
        }
        // A reply counts as data only when it carries a SucessData child. For example, with code
        // 421 such a reply goes to CropSurveyWSANavMenu.parsingGetNoteficationResp, while a reply
        // without it goes to that screen's onError.
        if (result.hasProperty("SucessData")) {
            if (activityVal == 0) {
                activity.parsingGetNoteficationResp(result);
            } else if (activityVal == 1) {
                activityLICNavigationMenu.parsingGetNoteficationResp(result);
            } else if (activityVal == 2) {
                activityLoginActivity.parsingGetNoteficationResp(result);
            } else if (activityVal == 3) {
                activityMainActivity.parsingGetNoteficationResp(result);
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.parsingGetNoteficationResp(result);
            }else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.parsingGetNoteficationResp(result);
            }else if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.parsingGetNoteficationResp(result);
            }else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.parsingGetNoteficationResp(result);
            }else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.parsingGetNoteficationResp(result);
            }else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.parsingGetNoteficationResp(result);
            }
        }
        else{
            // This uses the same message as the null case, so a screen cannot tell a failed call
            // from a reply that lacks data.
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityLoginActivity.onError("Getting Data Error");
            } else if (activityVal == 3) {
                activityMainActivity.onError("Getting Data Error");
            }else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal == 4211) {
                activityCropSurveyWSANavMenuMobile.onError("Getting Data Error");
            }else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }
        }
    }

    /**
     * Builds a SOAP 1.1 envelope around request, posts it to url with method as the SOAPAction,
     * and returns the response body. It has no state of its own, which is why it can be static.
     */
    public static SoapObject getServiceResult(String url, String method, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // With dotNet set, ksoap2 writes the request in the encoding style that ASP.NET web
        // services expect.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);


        HttpTransportSE httpTransport = new HttpTransportSE(url);
        // debug makes the transport keep the raw request and response text. That text lives only
        // on this local transport object and is dropped when the method returns.
        httpTransport.debug = true;

        // This is a JVM-wide system property, so from here on HTTP connections across the whole
        // process stop being reused, not just this call's.
        System.setProperty("http.keepAlive", "false");
        StringBuffer str = null;
        try {

            httpTransport.call(method, soapEnvelope);
            // getResponse returns the first element of the reply body. The cast fails when the
            // reply is a primitive value, and that exception reaches the catch-all below.
            SoapObject result = (SoapObject) soapEnvelope.getResponse();
            str = new StringBuffer(result.toString());
            return result;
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
