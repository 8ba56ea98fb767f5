/*
 * Downloads the bank branch master list from a SOAP web service in the background and hands it to
 * whichever screen requested it. Each constructor stores its screen and an integer code.
 * onPreExecute and onPostExecute pick the callback target from that code, and any unrecognised
 * code goes to UpdateFarmerBankDetails. doInBackground sends GetBankBranchMst_Data with a fixed
 * service user name and password and no other input. getXMLResult maps any failure to null, and
 * getServiceResult performs the SOAP 1.1 call. A null reply, or one without a BranchMaster
 * property, becomes an onError call, while a reply that has it goes to the screen's parsing
 * method.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.UpdateBankDetailsFarmer_N;
import com.org.nic.ts.rythubandhu.UpdateFarmerBankDetails;
import com.org.nic.ts.rythubandhu.capture_farmer.CaptureFarmerPhotoNavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;
import com.org.nic.ts.rythubandhu.lic.LIC_Nomination_Form_N;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The String arguments of execute are accepted by the type but never read, and the SoapObject
 * result is handed to onPostExecute.
 */
public class GetRBBankBranchMstDataWS extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetRBBankBranchMstDataWS.class.getSimpleName();

    /**
     * Each constructor fills only its own screen field and leaves the others null. The code passed
     * with it must therefore select that same screen in the dispatch chains below.
     */
    private NavigationMenu activity;
    private UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N;
    private UpdateFarmerBankDetails activityUpdateFarmerBankDetails;
    private LICNavigationMenu activityLICNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private LIC_Nomination_Form_N activityLIC_Nomination_Form_N;

    // Selects which calling screen receives the callbacks; unknown values go to UpdateFarmerBankDetails
    private int activityVal = 0;

    /**
     * Codes matched in the network-check and error chains: 0 NavigationMenu, 1 LICNavigationMenu,
     * 2 UpdateBankDetailsFarmer_N, 4 CropSurveyNavigationMenu, 22 LIC_Nomination_Form_N, 124
     * CropSownAreaKharif2019NavigationMenu, 125 DailyActivitiesNavigationMenu, 241
     * CaptureFarmerPhotoNavigationMenu and 421 CropSurveyWSANavMenu. The value is stored without
     * any check.
     */
    public GetRBBankBranchMstDataWS(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }
    public GetRBBankBranchMstDataWS(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }
    public GetRBBankBranchMstDataWS(UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N, int activityVal) {
        this.activityUpdateBankDetailsFarmer_N = activityUpdateBankDetailsFarmer_N;
        this.activityVal = activityVal;
    }
    /**
     * With this constructor, the caller must pass a code that matches no listed branch, for
     * example 3, so that the final else reaches this screen. A listed code such as 0 would instead
     * dereference the unset NavigationMenu field.
     */
    public GetRBBankBranchMstDataWS(UpdateFarmerBankDetails activityUpdateFarmerBankDetails, int activityVal) {
        this.activityUpdateFarmerBankDetails = activityUpdateFarmerBankDetails;
        this.activityVal = activityVal;
    }

    public GetRBBankBranchMstDataWS(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankBranchMstDataWS(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankBranchMstDataWS(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankBranchMstDataWS(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankBranchMstDataWS(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankBranchMstDataWS(LIC_Nomination_Form_N activityLIC_Nomination_Form_N, int activityVal) {
        this.activityLIC_Nomination_Form_N = activityLIC_Nomination_Form_N;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the request. A missing connection is only reported through
        // onError and the task is not cancelled, so doInBackground still runs, and a failed call
        // reports again in onPostExecute.
        super.onPreExecute();
        if (activityVal == 0) {
            if(!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }

        } else if (activityVal == 1) {
            if(!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }

        } else if (activityVal == 2) {
            if(!Utility.isNetworkAvailable(activityUpdateBankDetailsFarmer_N)) {
                activityUpdateBankDetailsFarmer_N.onError("Network error");
            }

        } else if (activityVal == 124) {
            if(!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }

        } else if (activityVal == 421) {
            if(!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
            }

        } else if (activityVal == 241) {
            if(!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
            }

        } else if (activityVal == 125) {
            if(!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }

        } else if (activityVal == 4) {
            if(!Utility.isNetworkAvailable(activityCropSurveyNavigationMenu)) {
                activityCropSurveyNavigationMenu.onError("Network error");
            }

        } else if (activityVal == 22) {
            if(!Utility.isNetworkAvailable(activityLIC_Nomination_Form_N)) {
                activityLIC_Nomination_Form_N.onError("Network error");
            }

        }else {
            if(!Utility.isNetworkAvailable(activityUpdateFarmerBankDetails)) {
                activityUpdateFarmerBankDetails.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject request;
        // The request carries only the service user name and password, so anything passed to
        // execute has no effect on what is asked for.
        request = new SoapObject("http://tempuri.org/", "GetBankBranchMst_Data");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // Runs on the worker thread and returns null on any failure, and that null is the first
        // thing onPostExecute checks.
        return getXMLResult(request, "https://services.example/rb_webapi.asmx?wsdl",
                "http://tempuri.org/GetBankBranchMst_Data");
    }

    /**
     * Swallows every exception, so network, XML parse, SOAP fault and cast failures all come back
     * as the same null with no detail.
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
        // Runs on the UI thread with the result of doInBackground.
        super.onPostExecute(result);
        // Null means the call threw. The early return after onError keeps hasProperty from being
        // called on null.
        if(result==null){
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityUpdateBankDetailsFarmer_N.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 22) {
                activityLIC_Nomination_Form_N.onError("Getting Data Error");
            }else {
                activityUpdateFarmerBankDetails.onError("Getting Data Error");
            }
            return;
        }
        // BranchMaster is the child that marks a usable reply. LICNavigationMenu receives it
        // through parsingGetBankMasterDataResp, a differently named method from the
        // parsingRBBankBranchMasterDataResp used by the other screens.
        if (result.hasProperty("BranchMaster")) {
            if (activityVal == 0) {
                activity.parsingRBBankBranchMasterDataResp(result);
            } else if (activityVal == 1) {
                activityLICNavigationMenu.parsingGetBankMasterDataResp(result);
            } else if (activityVal == 2) {
                activityUpdateBankDetailsFarmer_N.parsingRBBankBranchMasterDataResp(result);
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.parsingRBBankBranchMasterDataResp(result);
            }else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.parsingRBBankBranchMasterDataResp(result);
            }else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.parsingRBBankBranchMasterDataResp(result);
            }else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.parsingRBBankBranchMasterDataResp(result);
            }else if (activityVal == 22) {
                activityLIC_Nomination_Form_N.parsingRBBankBranchMasterDataResp(result);
            }else {
                activityUpdateFarmerBankDetails.parsingRBBankBranchMasterDataResp(result);
            }
        }
        else{
            // A reply arrived but has no BranchMaster. It is reported with the same message as a
            // failed call, so the screen cannot tell the two apart.
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityUpdateBankDetailsFarmer_N.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            }else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 22) {
                activityLIC_Nomination_Form_N.onError("Getting Data Error");
            }else {
                activityUpdateFarmerBankDetails.onError("Getting Data Error");
            }
        }
    }

    /**
     * Builds a SOAP 1.1 envelope around request, posts it to url with method as the SOAPAction,
     * and returns the response body as a SoapObject. Being static, it keeps no state between
     * calls.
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
        // on this local transport and is discarded on return.
        httpTransport.debug = true;

        // This is a JVM-wide system property, so every later HTTP connection in the process, not
        // just this one, stops using persistent connections.
        System.setProperty("http.keepAlive", "false");
        StringBuffer str = null;
        try {

            httpTransport.call(method, soapEnvelope);
            // getResponse returns the first element of the reply body. The cast throws
            // ClassCastException for a primitive reply, and that exception is caught and rethrown
            // below.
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
