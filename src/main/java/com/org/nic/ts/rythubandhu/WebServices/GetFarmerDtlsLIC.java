/*
 * Fetches a farmer's LIC details by PPB number, Aadhaar number and financial year over SOAP for
 * three LIC screens. The constructor records one screen and a code in activityVal: 1 for
 * LICNavigationMenu, 2 for LICNominationForm and 3 for LICNominationForm_PPBWise. onPreExecute and
 * onPostExecute use that code to choose the screen, and doInBackground uses it to choose the
 * endpoint. getXMLResult maps any call failure to null, and onPostExecute hands a reply containing
 * LIC_FarmerData to the screen's parser or reports an error.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm_PPBWise;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetFarmerDtlsLIC extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetFarmerDtlsLIC.class.getSimpleName();
    private LICNavigationMenu activityLICNavigationMenu;
    private LICNominationForm activityLIC;
    private LICNominationForm_PPBWise activityLICNominationForm_PPBWise;
    /**
     * Also selects the endpoint: 0 picks rb_webapi and any other value picks rythubhima, so codes
     * 1 to 3 all post to rythubhima.
     */
    private int activityVal = 0;
    private String activityStr = "";

    public GetFarmerDtlsLIC(LICNavigationMenu activity, int activityValue) {
        this.activityLICNavigationMenu = activity;
        this.activityVal = activityValue;
    }

    public GetFarmerDtlsLIC(LICNominationForm activity, int activityValue) {
        this.activityLIC = activity;
        this.activityVal = activityValue;
    }

    public GetFarmerDtlsLIC(LICNominationForm_PPBWise activity, int activityValue) {
        this.activityLICNominationForm_PPBWise = activity;
        this.activityVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A code outside 1 to 3 matches no branch, so no connectivity check or message happens.
        if (activityVal == 2) {
            if (!Utility.isNetworkAvailable(activityLIC)) {
                activityLIC.onError("Network error");
            }
        } else if (activityVal == 3) {
            if (!Utility.isNetworkAvailable(activityLICNominationForm_PPBWise)) {
                activityLICNominationForm_PPBWise.onError("Network error");
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... data) {        // data[0]-PPB No, data[1] - Action, data[2]-mobileversion, data[3]-adhaar no, data[4]-finyear

        // Five elements are read, so callers must pass all of them; each is turned into a String
        // by concatenation before being added as a property.
        return getXMLResult(new SoapObject("http://tempuri.org/", "GetFarmerDtls_LIC_New")
                        .addProperty("PPBNo", "" + data[0])
                        .addProperty("FinYear", "" + data[4])
                        .addProperty("AadhaarId", "" + data[3])
                        .addProperty("WS_UserName", "RB")
                        .addProperty("WS_Password", "RB_WS_PASSWORD")
                        .addProperty("Action", "" + data[1])
                        .addProperty("MobileVersion", "" + data[2]),
                activityVal == 0 ? "https://farmerportal.example/rb_webapi.asmx?wsdl"
                        : "https://farmerportal.example/rythubhima.asmx?wsdl",
                "http://tempuri.org/GetFarmerDtls_LIC_New");

    }

    /**
     * Any exception from getServiceResult is dropped and null returned, which onPostExecute
     * reports as "Getting Data Error".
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

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if (result == null) {
            if (activityVal == 2) {
                activityLIC.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 3) {
                activityLICNominationForm_PPBWise.onError("Getting Data Error");
            }
        } else {
            // Success requires the LIC_FarmerData property rather than the FarmerData used by the
            // other farmer lookups; codes 2 and 3 pass the reply to parsingGetFarmerDtlsLICResp on
            // their screen.
            if (result.hasProperty("LIC_FarmerData")) {
                if (activityVal == 2) {
                    activityLIC.parsingGetFarmerDtlsLICResp(result);
                }
                else if (activityVal == 3) {
                    activityLICNominationForm_PPBWise.parsingGetFarmerDtlsLICResp(result);
                }
            } else {
                // A reply without LIC_FarmerData gives "Data Error", while a null result from a
                // failed call gives "Getting Data Error", so each screen gets a different message
                // for the two cases.
                if (activityVal == 2) {
                    activityLIC.onError("Data Error");
                }
                else if (activityVal == 3) {
                    activityLICNominationForm_PPBWise.onError("Data Error");
                }  else if (activityVal == 1) {
                    activityLICNavigationMenu.onError("Data Error");
                }
            }
        }
    }


    /**
     * Blocking SOAP 1.1 call: wraps the request in a .NET-style envelope, posts it with the given
     * SOAPAction, and returns the body's first property as a SoapObject, rethrowing any exception
     * unchanged.
     */
    public static SoapObject getServiceResult(String url, String actionName,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(url);
        // With debug set, the transport keeps the raw request and response XML in requestDump and
        // responseDump.
        httpTransportSE.debug = true;
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransportSE.call(actionName, envelope);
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
