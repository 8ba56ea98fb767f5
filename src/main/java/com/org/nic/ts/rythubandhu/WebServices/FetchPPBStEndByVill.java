/*
 * Requests the PPB_St_End_Vill data for a single village over SOAP on a worker thread and returns
 * the reply to one of three screens. The constructor stores one screen plus activityVal, which
 * picks the screen in onPreExecute and onPostExecute: 0 is ChequeDistribution, 1 is
 * UndistributedCheques and 2 is VerifyLICNomineeDetails. activityVal also decides which of two
 * service endpoints doInBackground calls. The request goes through getXMLResult, which logs
 * failures and returns null, and then through getServiceResult, which does the SOAP exchange.
 * onPostExecute passes a reply containing PPB_St_End_Vill to the screen's parse method, or reports
 * an error.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.ChequeDistribution;
import com.org.nic.ts.rythubandhu.UndistributedCheques;
import com.org.nic.ts.rythubandhu.VerifyLICNomineeDetails;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FetchPPBStEndByVill extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = FetchPPBStEndByVill.class.getSimpleName();
    private ChequeDistribution activity;
    private UndistributedCheques activityUnDistChqs;
    private VerifyLICNomineeDetails activityVerifyLICNomineeDetails;
    /**
     * Must be the value that belongs to the screen passed to the constructor. The other two screen
     * fields stay null, so a mismatched value throws NullPointerException when the callbacks run.
     */
    private int activityVal = 0;

    public FetchPPBStEndByVill(ChequeDistribution activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public FetchPPBStEndByVill(UndistributedCheques activityUnDistChqs, int activityVal) {
        this.activityUnDistChqs = activityUnDistChqs;
        this.activityVal = activityVal;
    }

    public FetchPPBStEndByVill(VerifyLICNomineeDetails activityVerifyLICNomineeDetails, int activityVal) {
        this.activityVerifyLICNomineeDetails = activityVerifyLICNomineeDetails;
        this.activityVal = activityVal;
    }

    /**
     * Runs on the UI thread before the request. When the network is missing, it is reported
     * through the matching screen's onError.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityUnDistChqs)) {
                activityUnDistChqs.onError("Network error");
            }
        } else if (activityVal == 2) {
            if (!Utility.isNetworkAvailable(activityVerifyLICNomineeDetails)) {
                activityVerifyLICNomineeDetails.onError("Network error");
            }
        }
    }

    /**
     * Only params[0], the village code, is read. Extra elements are ignored, and an empty array
     * throws ArrayIndexOutOfBoundsException. A null element is sent as the text "null".
     */
    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "FetchPPB_St_End_ByVill");
        request.addProperty("VillCode", "" + params[0]);
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");


        // LIC nominee verification uses the LIC service; the other screens use the web API
        String mServiceURL = "https://ws.example/rythubhima.asmx?wsdl";
        // Example: activityVal 0 or 1 switches to the rb_webapi endpoint, while 2 keeps the
        // rythubhima endpoint. Any value outside 0 to 2 also takes rb_webapi.
        if (activityVal != 2)

        {
            mServiceURL = "https://ws.example/rb_webapi.asmx?wsdl";
        }
        return getXMLResult(request, mServiceURL, "http://tempuri.org/FetchPPB_St_End_ByVill");
    }

    /**
     * Logs the failure with TAG and its stack trace, then returns null. onPostExecute turns that
     * null into Getting Data Error for the chosen screen.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String action) {
        SoapObject result = null;
        try {
            result = getServiceResult(url, action, request);

        } catch (Exception ex) {
            Log.e(TAG, "FetchPPB_St_End_ByVill request failed", ex);
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityUnDistChqs.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityVerifyLICNomineeDetails.onError("Getting Data Error");
            }

        } else {
            // A reply is passed on only when it has a PPB_St_End_Vill property. Each of the three
            // screens has its own parsingFetchPPBStEndByVillResp, which receives the whole
            // SoapObject.
            if (result.hasProperty("PPB_St_End_Vill")) {
                if (activityVal == 0) {
                    activity.parsingFetchPPBStEndByVillResp(result);
                } else if (activityVal == 1) {
                    activityUnDistChqs.parsingFetchPPBStEndByVillResp(result);
                } else if (activityVal == 2) {
                    activityVerifyLICNomineeDetails.parsingFetchPPBStEndByVillResp(result);
                }
            } else {
                if (activityVal == 0) {
                    activity.onError("Data Error");
                } else if (activityVal == 1) {
                    activityUnDistChqs.onError("Data Error");
                } else if (activityVal == 2) {
                    activityVerifyLICNomineeDetails.onError("Data Error");
                }
            }
        }
    }

    /**
     * Builds a SOAP 1.1 envelope with the dotNet flag for ASMX-style encoding and posts it with
     * the given action. It returns the response element cast to SoapObject, and every exception
     * propagates to getXMLResult.
     */
    public static SoapObject getServiceResult(String Url, String Action, SoapObject obj) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        SoapObject result = null;
        soapEnvelope.setOutputSoapObject(obj);
        HttpTransportSE httpTransportSE = null;

        httpTransportSE = new HttpTransportSE(Url);
        httpTransportSE.debug = true;
        // A JVM-wide property: turning off keep-alive here applies to every HttpURLConnection the
        // process opens afterwards.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(Action, soapEnvelope);
            // A primitive response makes this cast throw ClassCastException. getXMLResult logs it
            // and returns null.
            result = (SoapObject) soapEnvelope.getResponse();
            String responseStr = new StringBuffer(result.toString()).toString();


        } catch (SoapFault soapFault) {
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
