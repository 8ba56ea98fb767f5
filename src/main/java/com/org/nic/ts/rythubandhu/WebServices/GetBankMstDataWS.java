/*
 * Fetches bank master data over SOAP on a worker thread and returns it to the navigation screen
 * that started the task. Seven constructors each store one screen together with activityVal. After
 * that, activityVal, not the constructor, picks the screen in onPreExecute and onPostExecute: 0
 * NavigationMenu, 1 LICNavigationMenu, 124 CropSownAreaKharif2019NavigationMenu, 421
 * CropSurveyWSANavMenu, 241 CaptureFarmerPhotoNavigationMenu, 125 DailyActivitiesNavigationMenu.
 * The request carries only the service credentials and goes through getXMLResult and then
 * getServiceResult. A reply holding BankMasterData is parsed only for activityVal 0 and 1; missing
 * or unexpected replies go to onError for the values each branch lists.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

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

public class GetBankMstDataWS extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetBankMstDataWS.class.getSimpleName();
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    /**
     * The codes are not consecutive, and each one refers to a single screen field. The value
     * passed in must be the one for the screen given to the same constructor, or the callbacks
     * dereference a null field.
     */
    private int activityVal = 0;

    /**
     * Each constructor fills exactly one screen field and leaves the others null. The callbacks
     * look only at activityVal, not at which constructor ran.
     */
    public GetBankMstDataWS(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }


    public GetBankMstDataWS(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetBankMstDataWS(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetBankMstDataWS(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetBankMstDataWS(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetBankMstDataWS(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetBankMstDataWS(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the request. Only the values tested in this chain get a
        // network check, and a missing network is reported through that screen's onError.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 124)
        {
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
    protected SoapObject doInBackground(String... params) {
        // GetBankMst_Data takes no filter, only WS_UserName and WS_Password, so any params given
        // to execute are ignored.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetBankMst_Data");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");


        return getXMLResult(request, "https://ws.example/rythubhima.asmx?wsdl", "http://tempuri.org/GetBankMst_Data");
    }

    /**
     * A SOAP fault, parse error, I/O error or failed cast in getServiceResult all end here as a
     * null return, which onPostExecute reports as Getting Data Error.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String action) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, action, request);

        } catch (Exception ex) {

        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // No reply was obtained. The chain reports Getting Data Error to the screen for 0, 1, 124,
        // 241 and 125.
        if (result == null) {
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 241) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            }
        } else {
            // Only activityVal 0 and 1 consume the reply. NavigationMenu receives the whole
            // SoapObject through parsingGetCasteMst_DataResp, and LICNavigationMenu receives it
            // through parsingGetBankMasterDataResp.
            if (result.hasProperty("BankMasterData")) {
                if (activityVal == 0) {
                    activity.parsingGetCasteMst_DataResp(result);
                } else if (activityVal == 1) {
                    activityLICNavigationMenu.parsingGetBankMasterDataResp(result);
                }
            } else {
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
                }else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
                }
            }
        }
    }

    /**
     * Builds a SOAP 1.1 envelope with the dotNet flag for ASMX-style encoding, posts it to Url
     * with Action as the SOAPAction, and returns the response element cast to SoapObject. Every
     * exception is rethrown to the caller.
     */
    public static SoapObject getServiceResult(String Url, String Action, SoapObject obj) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        SoapObject result = null;
        soapEnvelope.setOutputSoapObject(obj);
        HttpTransportSE httpTransportSE = null;

        httpTransportSE = new HttpTransportSE(Url);
        httpTransportSE.debug = true;
        // JVM-wide setting: after this line, keep-alive is off for every HttpURLConnection the
        // process opens, not only this request.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(Action, soapEnvelope);
            // A primitive response makes this cast throw ClassCastException, which getXMLResult
            // converts to null.
            result = (SoapObject) soapEnvelope.getResponse();
            String responseStr = new StringBuffer(result.toString()).toString();
        } catch (SoapFault soapFault) {
            // Each catch rethrows the same exception unchanged, so getXMLResult receives the
            // original type.
            throw soapFault;
        } catch (XmlPullParserException xmlPullParserException) {
            throw xmlPullParserException;
        } catch (IOException iOException) {
            throw iOException;
        } catch (Exception exception) {
            throw exception;
        }
        return result;
    }
}
