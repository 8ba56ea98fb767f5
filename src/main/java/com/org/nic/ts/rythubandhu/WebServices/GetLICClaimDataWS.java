/*
 * Fetches LIC claim data from a SOAP web service on a background thread and hands the result back
 * to the screen that started the task. Each constructor stores one screen reference and an integer
 * selector, and the main-thread callbacks branch on that selector to decide which screen to
 * notify. onPreExecute reports a missing network connection. doInBackground builds the request
 * from eight positional strings and sends it through getServiceResult. onPostExecute either passes
 * the response to the screen's parser or reports an error, and getXMLResult turns every exception
 * into a null result so that failures reach onPostExecute on a single path.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICClaimForm;
import com.org.nic.ts.rythubandhu.lic.LICUploadDocuments;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetLICClaimDataWS extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetFarmerDtlsLIC.class.getSimpleName();

    private LICClaimForm activity;
    private LICUploadDocuments activityLICUploadDocuments;
    private LICNavigationMenu activityLICNavigationMenu;

    /**
     * Any value other than 1 or 2 falls through to the claim-form branch in both callbacks.
     */
    private int activityVal = 0; //0-LICClaimForm,1-LICNavigationMenu,2-LICUploadDocuments
    private String activityStr = "";
    /**
     * Each constructor fills only one screen field, so the selector passed in must point at that
     * same field; a mismatched selector makes the callbacks use a field that was never set.
     */
    public GetLICClaimDataWS(LICClaimForm activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetLICClaimDataWS(LICUploadDocuments activity, int activityVal) {
        this.activityLICUploadDocuments = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 2) {
            if (!Utility.isNetworkAvailable(activityLICUploadDocuments)) {
                activityLICUploadDocuments.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // The params array must hold at least eight entries, and they are read out of order: 0
        // search type, 1 search input, 2 district, 3 mandal, 4 mobile version, 5 cluster, 6 action
        // and 7 financial year. The "" + concatenation turns a null entry into the text "null"
        // instead of throwing.
        SoapObject Request = new SoapObject("http://tempuri.org/", "GetLIC_ClaimData");

        Request.addProperty("SearchType", "" + params[0]);
        Request.addProperty("FinYear", "" + params[7]);
        Request.addProperty("SearchInput", "" + params[1]);
        Request.addProperty("DistCode", "" + params[2]);
        Request.addProperty("MandCode", "" + params[3]);
        Request.addProperty("ClusterCode", "" + params[5]);
        Request.addProperty("Action", "" + params[6]);
        Request.addProperty("MobileVersion", "" + params[4]);
        // Service credentials are sent as ordinary request properties next to the search fields,
        // not as transport headers.
        Request.addProperty("WS_UserName", "RB");
        Request.addProperty("WS_Password", "YOUR_WS_PASSWORD");

        // The SOAP action is the request's namespace followed by its method name, which the SOAP
        // 1.1 call sends as its action header.
        return getXMLResult(Request, "https://agri-portal.example/rythubhima.asmx?wsdl", "http://tempuri.org/GetLIC_ClaimData");

    }

    /**
     * A SOAP fault, an I/O error, a parse error or a bad cast is logged and becomes null, so
     * onPostExecute shows a single "Getting Data Error" for all of them.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String action) {
        SoapObject soapObject = null;
        try {
            soapObject = getServiceResult(url, action, request);
        } catch (Exception ex) {
            Log.e(TAG, "GetLIC_ClaimData call failed", ex);
            soapObject = null;
        }
        return soapObject;

    }

    @Override
    protected void onPostExecute(SoapObject soapObject) {
        super.onPostExecute(soapObject);
        // There are three outcomes: no response gives "Getting Data Error", a response without the
        // expected property gives "Data Error", and a valid response is passed on for parsing.
        if (soapObject == null) {
            if (activityVal == 2) {
                activityLICUploadDocuments.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else {
                activity.onError("Getting Data Error");
            }
        } else {
            // A response counts as usable only when it carries a LIC_CLAIMDATA property, and the
            // screen's parser receives the whole SoapObject, not just that property.
            if (soapObject.hasProperty("LIC_CLAIMDATA")) {
                if (activityVal == 2) {
                    activityLICUploadDocuments.parsingGetLICClaimDataResp(soapObject);
                } else if (activityVal == 1) {
                } else {
                    activity.parsingGetLICClaimDataResp(soapObject);
                }
            } else {
                if (activityVal == 2) {
                    activityLICUploadDocuments.onError("Data Error");
                } else {
                    activity.onError("Data Error");
                }
            }
        }
    }

    /**
     * Sends the request in a SOAP 1.1 envelope with the dotNet flag set, which makes ksoap2
     * serialize properties in the form ASP.NET services expect. It then casts the response body to
     * SoapObject. Every failure, including a response that is not a SoapObject, is passed up to
     * the caller unchanged.
     */
    public static SoapObject getServiceResult(String httpUrl, String soapAction,
                                              SoapObject request) throws XmlPullParserException, IOException {

        SoapObject soapObject = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(httpUrl);

        androidHttpTransport.debug = true;
        // http.keepAlive is a process-wide system property, so setting it turns off connection
        // reuse for every HttpURLConnection in the app, not only for this call.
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
