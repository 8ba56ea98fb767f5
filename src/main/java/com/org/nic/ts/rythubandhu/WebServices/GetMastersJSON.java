/*
 * Runs one SOAP call on a background thread for either the daily-activities screen or the
 * farm-machinery screen, and returns the raw response string to that screen. Two independent
 * selectors drive it: an int flagVal (1 to 6) set by the daily-activities constructor, and a
 * String activityVal, compared with Utility constants, set by the farm constructor. Together they
 * decide the network check in onPreExecute, the operation, parameters, credentials and endpoint in
 * doInBackground, and the callback in onPostExecute. The flagVal tests come first in each chain,
 * so they take precedence whenever flagVal is non-zero.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;
import com.org.nic.ts.rythubandhu.farm.FarmMachinaryNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetMastersJSON extends AsyncTask<String, Void, String> {

    private static final String TAG = GetMastersJSON.class.getSimpleName();
    /**
     * 0 means unset. The farm constructor leaves it at 0, so every flagVal test fails for farm
     * tasks.
     */
    private int flagVal = 0;
    /**
     * Compared without regard to case against Utility.farmImplements, farmImplementsData and
     * farmImplementsUpdate.
     */
    private String activityVal = "0";
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private FarmMachinaryNavigationMenu activityFarmMachinaryNavigationMenu;

    /**
     * Leaves activityVal at "0", and only the daily-activities reference is set.
     */
    public GetMastersJSON(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu,
                          int flagVal) {
        this.flagVal = flagVal;
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
    }

    /**
     * Leaves flagVal at 0 and the daily-activities reference null, so control falls through to the
     * string comparisons.
     */
    public GetMastersJSON(FarmMachinaryNavigationMenu activityFarmMachinaryNavigationMenu, String activityVal) {
        this.activityFarmMachinaryNavigationMenu = activityFarmMachinaryNavigationMenu;
        this.activityVal = activityVal;
    }

    /**
     * Wraps the request in a SOAP 1.1 envelope in .NET style, posts it with the given action, and
     * returns the string form of the response. Every exception is rethrown unchanged. It also sets
     * the process-wide http.keepAlive property to false.
     */
    public static String getServiceResult(String URL, String SOAP_ACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE aht = new HttpTransportSE(URL);
        aht.debug = true;
        System.setProperty("http.keepAlive", "false");
        try {
            aht.call(SOAP_ACTION, envelope);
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

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread. A failed network check only reports "Network error"; the task
        // still goes on to doInBackground.
        if (flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4 || flagVal == 5) {
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
            }
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplements)
                || activityVal.equalsIgnoreCase(Utility.farmImplementsData)
                || activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate)) {
            if (!Utility.isNetworkAvailable(activityFarmMachinaryNavigationMenu)) {
                activityFarmMachinaryNavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {

        SoapObject request = null;

        // Codes 1 to 6 select the daily-activities operations, and the three farm constants select
        // the farm-implement operations.
        if (flagVal == 1) {
            request = new SoapObject("http://tempuri.org/", "Get_DailyActivities");
        } else if (flagVal == 2) {
            request = new SoapObject("http://tempuri.org/", "GetCropDetails");
        } else if (flagVal == 3) {
            request = new SoapObject("http://tempuri.org/", "GetFMImplimentationList");
        } else if (flagVal == 4) {
            request = new SoapObject("http://tempuri.org/", "GetSchemes");
        } else if (flagVal == 5) {
            request = new SoapObject("http://tempuri.org/", "GetCropPestDesease");
        } else if (flagVal == 6) {
            request = new SoapObject("http://tempuri.org/", "GetCurrentDateTime");
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplements)) {
            request = new SoapObject("http://tempuri.org/", "GetFarmImplements");
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplementsData)) {
            request = new SoapObject("http://tempuri.org/", "GetFarmImplementsDataByPPBNo");
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate)) {
            request = new SoapObject("http://tempuri.org/", "UpdateFarmImplementsData");
        }

        // Farm calls use the CC user name, and their MobileVersion comes from the screen's version
        // name and code rather than from params. A plain farmImplements call sends nothing beyond
        // these three properties.
        if (activityVal.equalsIgnoreCase(Utility.farmImplements) ||
                activityVal.equalsIgnoreCase(Utility.farmImplementsData)
                || activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate)) {
            request.addProperty("WS_UserName", "CC");
            request.addProperty("WS_Password", "<CC_WS_PASSWORD>");
            request.addProperty("MobileVersion", "" + Utility.getVersionNameCode(activityFarmMachinaryNavigationMenu));

            // Parameter layout for the PPB lookup: params[0] is PPBNo, params[1] is Action and
            // params[2] is VillCode.
            if(activityVal.equalsIgnoreCase(Utility.farmImplementsData)){
                request.addProperty("PPBNo", params[0]);
                request.addProperty("Action", params[1]);
                request.addProperty("VillCode", params[2]);
            }
            // Parameter layout for the update, which differs from the lookup: params[0] is PPBNo,
            // [1] VillCode, [2] the implement details JSON, [3] UpdatedBy and [4] Action.
            if(activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate)){
                request.addProperty("PPBNo", params[0]);
                request.addProperty("VillCode", params[1]);
                request.addProperty("FarmImplementDtlsJSN", params[2]);
                request.addProperty("UpdatedBy", params[3]);
                request.addProperty("Action", params[4]);
            }
        }

        // For pest and disease data, CropCode and Category come from params[2] and params[3] and
        // are added before the credentials. params[0] supplies Action below, and params[1] is not
        // read.
        if (flagVal == 5) {
            request.addProperty("CropCode", params[2]);
            request.addProperty("Category", params[3]);
        }

        // Codes 1, 3 and 4 send the DA user name, the screen's version, and Action from params[0].
        // Code 1 also sends Role from params[1].
        if (flagVal == 1 || flagVal == 3 || flagVal == 4) {
            request.addProperty("WS_UserName", "DA");
            request.addProperty("WS_Password", "<DA_WS_PASSWORD>");
            request.addProperty("MobileVersion", "" + Utility.getVersionNameCode(activityDailyActivitiesNavigationMenu));
            request.addProperty("Action", params[0]);
            if (flagVal == 1) {
                request.addProperty("Role", params[1]);
            }
        } else if (flagVal == 2) {
            // Crop details always request Type "ALL".
            request.addProperty("Type", "ALL");
            request.addProperty("WS_UserName", "DA");
            request.addProperty("WS_Password", "<DA_WS_PASSWORD>");
            request.addProperty("MobileVersion", "" + Utility.getVersionNameCode(activityDailyActivitiesNavigationMenu));
            request.addProperty("Action", params[0]);
        } else if (flagVal == 5) {
            request.addProperty("WS_UserName", "DA");
            request.addProperty("WS_Password", "<DA_WS_PASSWORD>");
            request.addProperty("MobileVersion", "" + Utility.getVersionNameCode(activityDailyActivitiesNavigationMenu));
            request.addProperty("Action", params[0]);
        }

        // The date-time call sends only the user name, password and version, with no Action, so it
        // reads no params.
        if (flagVal == 6) {
            request.addProperty("WS_UserName", "DA");
            request.addProperty("WS_Password", "<DA_WS_PASSWORD>");
            request.addProperty("MobileVersion", "" + Utility.getVersionNameCode(activityDailyActivitiesNavigationMenu));
        }

        String response = null;
        // The flagVal operations post to the DailyActivities_WebAPI endpoint, and the farm
        // operations post to cc_webapi, each with an action formed from the tempuri namespace and
        // the operation name.
        if (flagVal == 1) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "DailyActivities_WebAPI.asmx" + "?wsdl",
                    "http://tempuri.org/Get_DailyActivities");
        } else if (flagVal == 2) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "DailyActivities_WebAPI.asmx" + "?wsdl",
                    "http://tempuri.org/GetCropDetails");
        } else if (flagVal == 3) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "DailyActivities_WebAPI.asmx" + "?wsdl",
                    "http://tempuri.org/GetFMImplimentationList");
        } else if (flagVal == 4) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "DailyActivities_WebAPI.asmx" + "?wsdl",
                    "http://tempuri.org/GetSchemes");
        } else if (flagVal == 5) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "DailyActivities_WebAPI.asmx" + "?wsdl",
                    "http://tempuri.org/GetCropPestDesease");
        } else if (flagVal == 6) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "DailyActivities_WebAPI.asmx" + "?wsdl",
                    "http://tempuri.org/GetCurrentDateTime");
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplements)) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "cc_webapi.asmx" + "?wsdl",
                    "http://tempuri.org/GetFarmImplements");
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplementsData)) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "cc_webapi.asmx" + "?wsdl",
                    "http://tempuri.org/GetFarmImplementsDataByPPBNo");
        } else if (activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate)) {
            response = getXMLResult(request, "https://webservices.example/"
                            + "cc_webapi.asmx" + "?wsdl",
                    "http://tempuri.org/UpdateFarmImplementsData");
        }
        return response;
    }

    /**
     * Any exception from the call becomes null, which onPostExecute reports as "Getting Data
     * Error".
     */
    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {
        try {
            return getServiceResult(url, SOAP_ACTION, request);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result is reported as "Getting Data Error" to the daily-activities screen for
        // codes 1 to 6, or to the farm screen for the three farm constants.
        if (result == null) {
            if (flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4 || flagVal == 5 || flagVal == 6)
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            else if (activityVal.equalsIgnoreCase(Utility.farmImplements)
                    || activityVal.equalsIgnoreCase(Utility.farmImplementsData)
                    || activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate))
                activityFarmMachinaryNavigationMenu.onError("Getting Data Error");
        } else {
            // Codes 1 to 4 share one parsing callback, while 5 and 6 each have their own. All
            // three farm operations share parsingGetJSONResp, so the string passed there does not
            // say which farm call produced it.
            if (flagVal == 1 || flagVal == 2 || flagVal == 3 || flagVal == 4)
                activityDailyActivitiesNavigationMenu.parsingGetMastersDataJSONResp(result);
            else if (flagVal == 5) activityDailyActivitiesNavigationMenu.parsingGetPestMastersDataJSONResp(result);
            else if (flagVal == 6) activityDailyActivitiesNavigationMenu.parsingGetGetCurrentDateTimeJSONResp(result);
            else if (activityVal.equalsIgnoreCase(Utility.farmImplements)
                    || activityVal.equalsIgnoreCase(Utility.farmImplementsData)
                    || activityVal.equalsIgnoreCase(Utility.farmImplementsUpdate))
                activityFarmMachinaryNavigationMenu.parsingGetJSONResp(result);
        }
    }
}
