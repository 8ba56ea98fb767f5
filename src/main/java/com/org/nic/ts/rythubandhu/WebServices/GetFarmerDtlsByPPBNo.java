/*
 * Fetches a farmer's details by PPB number from a SOAP web service on a background thread and
 * hands the reply to whichever of five screens started the task. Each constructor stores one
 * screen and an integer code in activityVal. That code then drives three steps: onPreExecute picks
 * which screen hears of errors, doInBackground picks the service operation and endpoint, and
 * onPostExecute picks which parser receives the result. doInBackground builds the request,
 * getXMLResult runs it through getServiceResult and turns any failure into null, and
 * onPostExecute, back on the UI thread, accepts only a reply holding a FarmerData property.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.GetFamerDetails;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.FarmerDetails;
import com.org.nic.ts.rythubandhu.cropsurvey.UploadFarmerAadhaarDocs;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inputs are the strings passed to execute, no progress is published, and the result is the raw
 * SoapObject or null.
 */
public class GetFarmerDtlsByPPBNo extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetFarmerDtlsByPPBNo.class.getSimpleName();
    private GetFamerDetails activity;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private UploadFarmerAadhaarDocs activityUploadFarmerAadhaarDocs;
    private FarmerDetails activityFarmerDetails;

    /**
     * Shared routing code for all three lifecycle methods; it stays 0 when the single-argument
     * constructor is used, and 0 matches no numbered branch, so that screen reaches every else
     * branch.
     */
    private int activityVal = 0;

    /**
     * With activityVal left at 0, the request goes to the rb_webapi endpoint without VillCode and
     * every callback goes to this GetFamerDetails activity.
     */
    public GetFarmerDtlsByPPBNo(GetFamerDetails activity) {
        this.activity = activity;
    }


    /**
     * The code passed here must be 124 for this screen to receive callbacks; the constructors
     * below pair in the same way with 4, 5 and 6.
     */
    public GetFarmerDtlsByPPBNo(CropSownAreaKharif2019NavigationMenu activity, int activityval) {
        this.activityCropSownAreaKharif2019NavigationMenu = activity;
        this.activityVal = activityval;
    }

    public GetFarmerDtlsByPPBNo(CropSurveyNavigationMenu activity, int activityval) {
        this.activityCropSurveyNavigationMenu = activity;
        this.activityVal = activityval;
    }

    public GetFarmerDtlsByPPBNo(UploadFarmerAadhaarDocs activity, int activityval) {
        this.activityUploadFarmerAadhaarDocs = activity;
        this.activityVal = activityval;
    }

    public GetFarmerDtlsByPPBNo(FarmerDetails activity, int activityval) {
        this.activityFarmerDetails = activity;
        this.activityVal = activityval;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reports missing connectivity through the matching screen's onError; the branches mirror
        // onPostExecute, with any code other than 124, 4, 5 or 6 going to the GetFamerDetails
        // activity.
        if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }
        } else if (activityVal == 4) {
            if (!Utility.isNetworkAvailable(activityCropSurveyNavigationMenu)) {
                activityCropSurveyNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 5) {
            if (!Utility.isNetworkAvailable(activityUploadFarmerAadhaarDocs)) {
                activityUploadFarmerAadhaarDocs.onError("Network error");
            }
        } else if (activityVal == 6) {
            if (!Utility.isNetworkAvailable(activityFarmerDetails)) {
                activityFarmerDetails.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }

    }

    @Override
    protected SoapObject doInBackground(String... data) {
        // data[0] is the PPB number, data[1] the mobile version and data[2] the village code; this
        // branch reads all three. Prefixing with "" turns each element into a String, so a null
        // element is sent as the text null.
        if (activityVal == 4 || activityVal == 44 || activityVal == 124 || activityVal == 5) {

            return getXMLResult(new SoapObject("http://tempuri.org/", "GetFarmerDtls_ByPPBNo")
                            .addProperty("PPBNo", "" + data[0])
                            .addProperty("VillCode", "" + data[2])
                            .addProperty("WS_UserName", "CC")
                            .addProperty("WS_Password", "CC_WS_PASSWORD")
                            .addProperty("MobileVersion", "" + data[1]),
                    "https://farmerportal.example/cc_webapi.asmx?wsdl",
                    "http://tempuri.org/GetFarmerDtls_ByPPBNo"
            );
        } else if (activityVal == 66) {
            // Code 66 calls a different operation on the GDK_FarmersSurvey endpoint, adding fixed
            // FinYear, Season and Action values to the same PPB, version and village fields.
            return getXMLResult(new SoapObject("http://tempuri.org/", "GetData_ByPPBNO")
                            .addProperty("WS_UserName", "CC")
                            .addProperty("WS_Password", "CC_WS_PASSWORD")
                            .addProperty("MobileVersion", "" + data[1])
                            .addProperty("PPBNo", "" + data[0])
                            .addProperty("FinYear", "2019")
                            .addProperty("Season", "2")
                            .addProperty("Action", "BR")
                            .addProperty("VillCode", "" + data[2]),
                    "https://farmerportal.example/GDK_FarmersSurvey.asmx?wsdl",
                    "http://tempuri.org/GetData_ByPPBNO"
            );
        } else if (activityVal == 4 || activityVal == 44 || activityVal == 6 || activityVal == 66) {
            // Code 6 (FarmerDetails) arrives here and sends the same operation, fields and
            // endpoint as the first branch.
            return getXMLResult(new SoapObject("http://tempuri.org/", "GetFarmerDtls_ByPPBNo")
                            .addProperty("PPBNo", "" + data[0])
                            .addProperty("VillCode", "" + data[2])
                            .addProperty("WS_UserName", "CC")
                            .addProperty("WS_Password", "CC_WS_PASSWORD")
                            .addProperty("MobileVersion", "" + data[1]),
                    "https://farmerportal.example/cc_webapi.asmx?wsdl",
                    "http://tempuri.org/GetFarmerDtls_ByPPBNo"
            );
        } else {
            // Every remaining code, including the 0 left by the GetFamerDetails constructor, uses
            // the rb_webapi endpoint with a different WS_UserName pair and sends no VillCode, so
            // only data[0] and data[1] are read.
            return getXMLResult(new SoapObject("http://tempuri.org/", "GetFarmerDtls_ByPPBNo")
                            .addProperty("PPBNo", "" + data[0])
                            .addProperty("WS_UserName", "RB")
                            .addProperty("WS_Password", "RB_WS_PASSWORD")
                            .addProperty("MobileVersion", "" + data[1]),
                    "https://farmerportal.example/rb_webapi.asmx?wsdl",
                    "http://tempuri.org/GetFarmerDtls_ByPPBNo");
        }
    }

    /**
     * Wraps getServiceResult so that any exception, whether transport, XML parsing, SOAP fault or
     * a reply that is not a SoapObject, comes back as null; onPostExecute treats null as a failed
     * fetch.
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String actionName) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, actionName, request);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Runs on the UI thread, so the screens' callbacks may touch views. A null result or a reply
     * lacking FarmerData gives an error; for example, code 5 with a FarmerData reply calls
     * UploadFarmerAadhaarDocs.parsingGetFarmerDtlsByPPBNoResp.
     */
    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {
            if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 5) {
                activityUploadFarmerAadhaarDocs.onError("Getting Data Error");
            } else if (activityVal == 6) {
                activityFarmerDetails.onError("Getting Data Error");
            } else {
                activity.onError("Getting Data Error");
            }
        } else {
            if (result.hasProperty("FarmerData")) {
                if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.parsingGetFarmerDtlsByPPBNoResp(result);
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.parsingGetFarmerDtlsByPPBNoResp(result);
                } else if (activityVal == 5) {
                    activityUploadFarmerAadhaarDocs.parsingGetFarmerDtlsByPPBNoResp(result);
                } else if (activityVal == 6) {
                    activityFarmerDetails.parsingGetFarmerDtlsByPPBNoResp(result);
                } else {
                    activity.parsingGetFarmerDtlsByPPBNoResp(result);
                }
            } else {
                if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 5) {
                    activityUploadFarmerAadhaarDocs.onError("Getting Data Error");
                } else if (activityVal == 6) {
                    activityFarmerDetails.onError("Getting Data Error");
                } else {
                    // Only the GetFamerDetails path reports a reply without FarmerData as "Data
                    // Error" instead of "Getting Data Error", so that screen sees a different
                    // message for it than for a failed call.
                    activity.onError("Data Error");
                }
            }
        }

    }


    /**
     * Performs a blocking SOAP 1.1 call and returns the response body's object; as network I/O it
     * must run off the UI thread, which doInBackground provides.
     */
    public static SoapObject getServiceResult(String url, String actionName,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // dotNet makes ksoap2 serialize the request in the form ASP.NET .asmx services expect,
        // with the properties qualified by the operation's namespace.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        // With debug set, the transport keeps the raw request and response XML in requestDump and
        // responseDump.
        httpTransportSE.debug = true;
        // Being a system property, this setting is process-wide rather than scoped to this call.
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransportSE.call(actionName, envelope);
            // getResponse returns the first property of the reply body and throws a SoapFault if
            // the body is a fault; the cast fails if the service answers with a primitive, and
            // getXMLResult turns either case into null.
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
