/*
 * Downloads the relation master list (GetRelationMst_Data) from a SOAP web service for one of
 * seven host screens. The constructor that runs sets one host field, and an integer code routes
 * the network check, the choice of endpoint, the error messages and the parsing call to that host.
 * getXMLResult maps any failure to null. onPostExecute reports null, or a reply without
 * RelationMstData, as "Getting Data Error", and otherwise passes the reply to the host's parser.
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

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetRelationMstData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetRelationMstData.class.getSimpleName();
    /**
     * Exactly one of these host fields is set, by the constructor that ran; the rest stay null.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    /**
     * Codes used by the branches: 0 NavigationMenu, 1 LICNavigationMenu, 4
     * CropSurveyNavigationMenu, 124 CropSownAreaKharif2019NavigationMenu, 125
     * DailyActivitiesNavigationMenu, 241 CaptureFarmerPhotoNavigationMenu, 421
     * CropSurveyWSANavMenu.
     */
    private int activityVal = 0;

    public GetRelationMstData(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRelationMstData(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    /**
     * The photo-capture screen must be paired with 241, because only that branch uses this field.
     */
    public GetRelationMstData(CaptureFarmerPhotoNavigationMenu activityCaptureFarmerPhotoNavigationMenu, int activityVal) {
        this.activityCaptureFarmerPhotoNavigationMenu = activityCaptureFarmerPhotoNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRelationMstData(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRelationMstData(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetRelationMstData(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRelationMstData(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread; there is no trailing else, so a code that is not listed, such as
        // 3, gets no network check at all.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
                return;
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 421) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 241) {
            if (!Utility.isNetworkAvailable(activityCaptureFarmerPhotoNavigationMenu)) {
                activityCaptureFarmerPhotoNavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 125) {
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
                return;
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // The request body is identical for every host; only the endpoint address chosen below
        // depends on the code.
        SoapObject request = new SoapObject(
                "http://tempuri.org/", "GetRelationMst_Data");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // Only the main navigation menu uses the main service; all others use the insurance service
        if (activityVal == 0) {
            return this.getXMLResult(request, "https://webapi.example/service.asmx?wsdl",
                    "http://tempuri.org/GetRelationMst_Data");
        } else {
            // Both endpoints take the same SOAP action, so for example code 241 sends the same
            // request as code 0, only to the second address.
            return this.getXMLResult(request, "https://webapi.example/insurance.asmx?wsdl",
                    "http://tempuri.org/GetRelationMst_Data");
        }

    }

    /**
     * Calls the web service; returns null on any error.
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {
        SoapObject result = null;

        try {
            result = GetRelationMstData.getServiceResult(url,
                    soapAction, request);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // Null means the call threw inside getXMLResult. Each listed code gets "Getting Data
        // Error", and an unlisted code gets no callback.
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
            // A reply without this property is reported with the same message as a failed call, so
            // the host cannot tell the two apart.
            if (result.hasProperty("RelationMstData")) {
                if (activityVal == 0) {
                    activity.parsingGetRelationMst_DataResp(result);
                } else if (activityVal == 1) {
                    // Every host exposes the same parser name here, so each branch differs only in
                    // which field it calls.
                    activityLICNavigationMenu.parsingGetRelationMst_DataResp(result);
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.parsingGetRelationMst_DataResp(result);
                } else if (activityVal == 241) {
                    activityCaptureFarmerPhotoNavigationMenu.parsingGetRelationMst_DataResp(result);
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.parsingGetRelationMst_DataResp(result);
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.parsingGetRelationMst_DataResp(result);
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
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.onError("Getting Data Error");
                }
            }
        }
    }

    /**
     * Wraps request in a SOAP 1.1 envelope in dotNet mode, posts it to SOAP_ADDRESS and returns
     * the body as a SoapObject; any exception propagates to getXMLResult.
     */
    public static SoapObject getServiceResult(final String SOAP_ADDRESS,
                                              final String SOAP_ACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapObject resultSO = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;


        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(SOAP_ADDRESS);
        httpTransportSE.debug = true;
        // This sets a JVM-wide property rather than an option on this transport.
        System.setProperty("http.keepAlive", "false");


        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            // The cast throws if the service returned a plain value, and toString on the next line
            // throws on a null response, so every failure reaches the caller as an exception.
            resultSO = (SoapObject) envelope.getResponse();
            StringBuffer xmlRequest = new StringBuffer(resultSO.toString());
        } catch (final SoapFault e) {
            throw e;
        } catch (final XmlPullParserException e) {
            throw e;
        } catch (final IOException e) {
            throw e;
        } catch (final Exception e) {
            throw e;
        }
        // Reached only after the call, the cast and toString succeeded, so the returned value is
        // never null.
        return resultSO;
    }
}
