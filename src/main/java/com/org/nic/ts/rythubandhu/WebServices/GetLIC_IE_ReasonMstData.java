/*
 * Fetches the LIC_IE reason master list from a SOAP service on a background thread and delivers it
 * to one of two navigation screens. A selector chosen through the constructor picks the screen: 0
 * for NavigationMenu and 1 for LICNavigationMenu. The request carries only service credentials.
 * Responses go through the same steps as the other service tasks: a connectivity check, a helper
 * that turns failures into null, and a dispatch that either parses the response or reports an
 * error.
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

public class GetLIC_IE_ReasonMstData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetLIC_IE_ReasonMstData.class.getSimpleName();

    private NavigationMenu activityNavigationMenu;
    private LICNavigationMenu activity;
    /**
     * Any selector other than 0 or 1 matches no branch, so none of the callbacks notify a screen.
     */
    private int activityVal = 0;//0-NavigationMenu,1-LICNavigationMenu

    public GetLIC_IE_ReasonMstData(LICNavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetLIC_IE_ReasonMstData(NavigationMenu activity, int activityVal) {
        this.activityNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activityNavigationMenu)) {
                activityNavigationMenu.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // The request carries no caller input, so any strings passed to execute are ignored.
        SoapObject Request = new SoapObject("http://tempuri.org/", "Get_LIC_IE_ReasonMstData");

        Request.addProperty("WS_UserName", "RB");
        Request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        return getXMLResult(Request, "https://agri-portal.example/rythubhima.asmx?wsdl", "http://tempuri.org/Get_LIC_IE_ReasonMstData");
    }

    /**
     * Unlike the claim-data task, this task swallows exceptions without logging them, and every
     * failure simply becomes null.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String action) {
        SoapObject soapObject = null;
        try {
            soapObject = getServiceResult(url, action, request);
        } catch (Exception ex) {
            soapObject = null;
        }
        return soapObject;
    }

    @Override
    protected void onPostExecute(SoapObject soapObject) {
        super.onPostExecute(soapObject);
        // A missing response and a response without LIC_IE_ReasonMstData both produce the same
        // "Getting Data Error", so the screen cannot tell a network failure from an empty reply.
        if (soapObject == null) {
            if (activityVal == 0) {
                activityNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activity.onError("Getting Data Error");
            }
        } else {
            // The screen's parser gets the whole SoapObject and must read the LIC_IE_ReasonMstData
            // property from it.
            if (soapObject.hasProperty("LIC_IE_ReasonMstData")) {
                if (activityVal == 0) {
                    activityNavigationMenu.parsingLIC_IE_ReasonMstDataResp(soapObject);
                } else if (activityVal == 1) {
                    activity.parsingLIC_IE_ReasonMstDataResp(soapObject);
                }
            } else {
                if (activityVal == 0) {
                    activityNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 1) {
                    activity.onError("Getting Data Error");
                }
            }
        }
    }

    /**
     * Wraps the request in a SOAP 1.1 envelope with .NET-style serialization, calls the endpoint,
     * and casts the response body to SoapObject. Faults, I/O errors, parse errors and cast
     * failures all reach getXMLResult unchanged.
     */
    public static SoapObject getServiceResult(String httpUrl, String soapAction,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapObject soapObject = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(httpUrl);
        androidHttpTransport.debug = true;
        // This system property applies to the whole process, so connection reuse stays off for all
        // later HTTP calls, not only this one.
        System.setProperty("http.keepAlive", "false");
        try {
            androidHttpTransport.call(soapAction, envelope);
            soapObject = (SoapObject) envelope.getResponse();
            StringBuffer xmlRes = new StringBuffer(soapObject.toString());
            return (soapObject);
        } catch (SoapFault fault) {
            throw fault;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception e) {
            throw e;
        }
    }
}
