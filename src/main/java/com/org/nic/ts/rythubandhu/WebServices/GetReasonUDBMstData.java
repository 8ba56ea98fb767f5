/*
 * Downloads the reason master list (GetReasonUDBMst_Data) from a SOAP web service for one of two
 * navigation screens. The constructor that runs sets the host, and an integer code, 0 for
 * NavigationMenu and 1 for LICNavigationMenu, routes the network check, the error messages and the
 * parsing call. The request carries only fixed credentials, getXMLResult maps any failure to null,
 * and onPostExecute parses only a response that has a ReasonUDBMstData property.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetReasonUDBMstData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetReasonUDBMstData.class.getSimpleName();
    private NavigationMenu activityNavigationMenu;
    /**
     * Despite its name, this field holds the LIC menu; the main menu is stored in
     * activityNavigationMenu.
     */
    private LICNavigationMenu activity;
    /**
     * Only 0 and 1 have branches. Any other value, such as 2, skips the network check, and the
     * result is never delivered to any host.
     */
    private int activityVal = 0;

    public GetReasonUDBMstData(LICNavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetReasonUDBMstData(NavigationMenu activityNavigationMenu, int activityVal) {
        this.activityNavigationMenu = activityNavigationMenu;
        this.activityVal = activityVal;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread; each branch checks connectivity for its own host and reports
        // "Network error" to that same host.
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activityNavigationMenu)) {
                activityNavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
                return;
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // The request is the same for both hosts; only the handling of the result differs.
        SoapObject request = new SoapObject(
                "http://tempuri.org/", "GetReasonUDBMst_Data");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        return this.getXMLResult(request, "https://webapi.example/service.asmx?wsdl",
                "http://tempuri.org/GetReasonUDBMst_Data");
    }

    /**
     * Calls the web service; returns null on any error.
     */
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {
        SoapObject result = null;

        try {
            result = GetReasonUDBMstData.getServiceResult(url,
                    soapAction, request);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // Null means getXMLResult caught an exception, so the chosen host gets "Getting Data
        // Error".
        if (result == null) {
            if (activityVal == 0) {
                activityNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activity.onError("Getting Data Error");
            }
            return;
        } else {
            // Parsing happens only when the reply has this property; otherwise the host gets the
            // same error text as a failed call.
            if (result.hasProperty("ReasonUDBMstData")) {
                if (activityVal == 0) {
                    activityNavigationMenu.parsingReasonUDBMstDataResp(result);
                } else if (activityVal == 1) {
                    // The LIC menu handles the same reply with its own parser, which has a
                    // different method name.
                    activity.parsingLIC_IE_ReasonMstDataResp(result);
                }
            } else {
                if (activityVal == 0) {
                    activityNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 1) {
                    activity.onError("Getting Data Error");
                }
                return;
            }
        }
    }

    /**
     * Performs the SOAP 1.1 call in dotNet mode and returns the response body; the cast, or
     * toString on a null response, throws instead of returning null.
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
        // This JVM-wide property affects more than this one transport.
        System.setProperty("http.keepAlive", "false");


        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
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
        return resultSO;
    }
}
