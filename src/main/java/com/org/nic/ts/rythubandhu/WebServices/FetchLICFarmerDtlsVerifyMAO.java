/*
 * Fetches farmer records for one district, mandal, village and PPB range from a SOAP service on a
 * worker thread, then hands the reply to one of three screens. Each constructor stores one screen
 * along with activityVal. activityVal then picks the screen in onPreExecute and onPostExecute: 0
 * is LICNominationForm, 1 is LICNavigationMenu and 2 is VerifyLICNomineeDetails. onPreExecute
 * checks the network on the UI thread. doInBackground builds the request and sends it through
 * getXMLResult and getServiceResult. onPostExecute sends a null result, a reply with
 * LIC_FarmerData, or any other reply to the chosen screen.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.VerifyLICNomineeDetails;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FetchLICFarmerDtlsVerifyMAO extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = FetchLICFarmerDtlsVerifyMAO.class.getSimpleName();
    private LICNavigationMenu activityNavigationMenu;
    private VerifyLICNomineeDetails activityVerifyLICNomineeDetails;
    private LICNominationForm activity;
    /**
     * activityVal must match the constructor that was used. The two screen fields it did not fill
     * stay null, and calling onError or a parse method on one of them would throw
     * NullPointerException.
     */
    private int activityVal = 0;

    public FetchLICFarmerDtlsVerifyMAO(LICNavigationMenu activityNavigationMenu, int activityVal) {
        this.activityNavigationMenu = activityNavigationMenu;
        this.activityVal = activityVal;
    }

    public FetchLICFarmerDtlsVerifyMAO(VerifyLICNomineeDetails activityVerifyLICNomineeDetails, int activityVal) {
        this.activityVerifyLICNomineeDetails = activityVerifyLICNomineeDetails;
        this.activityVal = activityVal;
    }

    public FetchLICFarmerDtlsVerifyMAO(LICNominationForm activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground. When the network is missing, it is reported
        // through the chosen screen's onError.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityNavigationMenu)) {
                activityNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 2) {
            if (!Utility.isNetworkAvailable(activityVerifyLICNomineeDetails)) {
                activityVerifyLICNomineeDetails.onError("Network error");
            }
        }
    }

    /**
     * Reads five params in this order: DistCode, MandCode, VillCode, PPBFrom, PPBTo. Fewer than
     * five throws ArrayIndexOutOfBoundsException on the worker thread. String concatenation turns
     * each element into text, so a null element is sent as the word "null".
     */
    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "FetchLICFarmerDtls_VerifyMAO");
        request.addProperty("DistCode", "" + params[0]);
        request.addProperty("MandCode", "" + params[1]);
        request.addProperty("VillCode", "" + params[2]);
        request.addProperty("PPBFrom", "" + params[3]);
        request.addProperty("PPBTo", "" + params[4]);
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");


        // The action string is the operation name under the same namespace as the request object,
        // and both are what the service's WSDL matches on.
        return getXMLResult(request, "https://ws.example/rythubhima.asmx?wsdl", "http://tempuri.org/FetchLICFarmerDtls_VerifyMAO");
    }

    /**
     * Any failure from getServiceResult becomes a null return, which onPostExecute reports as
     * Getting Data Error. This covers a SOAP fault, a parse error, an I/O error, or a reply that
     * is not a SoapObject.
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
        if (result == null) {
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityVerifyLICNomineeDetails.onError("Getting Data Error");
            }

        } else {
            // A reply is accepted only if it carries a LIC_FarmerData property. Screens 0 and 2
            // then receive the whole SoapObject in their own parse method.
            if (result.hasProperty("LIC_FarmerData")) {
                if (activityVal == 0) {
                    activity.parsingLICFarmerDtlsUpdateResp(result);
                } else if (activityVal == 2) {
                    activityVerifyLICNomineeDetails.parsingFetchLICFarmerDtlsVerifyMAOResp(result);
                }
            } else {
                if (activityVal == 0) {
                    activity.onError("Data Error");
                } else if (activityVal == 1) {
                    activityNavigationMenu.onError("Data Error");
                } else if (activityVal == 2) {
                    activityVerifyLICNomineeDetails.onError("Data Error");
                }
            }
        }
    }

    /**
     * Builds a SOAP 1.1 envelope with ksoap2's dotNet flag, which encodes the request in the form
     * ASMX services expect. It posts the envelope to Url with Action as the SOAPAction and casts
     * the body's response element to SoapObject.
     */
    public static SoapObject getServiceResult(String Url, String Action, SoapObject obj) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        SoapObject result = null;
        soapEnvelope.setOutputSoapObject(obj);
        HttpTransportSE httpTransportSE = null;

        httpTransportSE = new HttpTransportSE(Url);
        httpTransportSE.debug = true;
        // http.keepAlive is a JVM-wide system property, so setting it here affects every later
        // HttpURLConnection in the process, not just this call.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransportSE.call(Action, soapEnvelope);
            // If the response element is a primitive instead of a structure, this cast throws
            // ClassCastException. That exception reaches getXMLResult and becomes null.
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
