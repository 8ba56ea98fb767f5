/*
 * Sends crop information for one PPBNo to a SOAP web service off the UI thread and returns the
 * reply to a CropInfo screen. onPreExecute checks the network, and doInBackground builds the
 * request from nine string arguments and calls getServiceResult through getXMLResult.
 * onPostExecute then hands a null result to onError, or passes the text to
 * parsingUpdateCroInfoResp.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.CropInfo;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateCropInfo extends AsyncTask<String, Void, String> {
    private static final String TAG = "UpdateCropInfo";
    private CropInfo activityCropInfo;
    /**
     * Callbacks to the screen happen only when this is 0; with any other value the task runs
     * without reporting back.
     */
    private int activityCropInfoVal = 0;

    public UpdateCropInfo(CropInfo activityCropInfo, int activityCropInfoVal) {
        this.activityCropInfo = activityCropInfo;
        this.activityCropInfoVal = activityCropInfoVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityCropInfoVal == 0) {
            if (!Utility.isNetworkAvailable(activityCropInfo)) {
                activityCropInfo.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCropInfo");
        // params must hold at least nine entries: PPBNo, Param1 to Param5, Action, UpdatedBy, then
        // MobileVersion at index 8. A null entry is sent as the text null.
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("Param1", "" + params[1]);
        request.addProperty("Param2", "" + params[2]);
        request.addProperty("Param3", "" + params[3]);
        request.addProperty("Param4", "" + params[4]);
        request.addProperty("Param5", "" + params[5]);
        request.addProperty("Action", "" + params[6]);
        request.addProperty("UpdatedBy", "" + params[7]);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", "" + params[8]);
        return getXMLResult(request, "https://service.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateCropInfo");
    }

    /**
     * Any exception from the call, whether a SOAP fault, a parse error or an I/O failure, becomes
     * null.
     */
    protected String getXMLResult(SoapObject request, String URL, String SOAP_ACTION) {
        String strngRes = null;
        try {
            strngRes = UpdateCropInfo.getServiceResult(URL, SOAP_ACTION, request);
        } catch (SoapFault e) {
            return null;
        } catch (XmlPullParserException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
        return strngRes;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // null is the only failure signal, and it is reported as a network error.
        if (s == null) {
            if (activityCropInfoVal == 0) {
                activityCropInfo.onError("Network error");
            }
        } else {
            if (activityCropInfoVal == 0) {
                activityCropInfo.parsingUpdateCroInfoResp(s);
            }
        }
    }

    /**
     * Posts a .NET-style SOAP 1.1 envelope to serviceURL and returns the response value as text.
     * Exceptions are passed on for getXMLResult to absorb.
     */
    public static String getServiceResult(String serviceURL, String methodName, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(serviceURL);
        httpTransport.debug = true;
        // This is a process-wide property, not a per-transport setting.
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransport.call(methodName, soapEnvelope);
            return soapEnvelope.getResponse().toString();
        } catch (SoapFault soapfaultExp) {
            throw soapfaultExp;
        } catch (XmlPullParserException xmlpExp) {
            throw xmlpExp;
        } catch (IOException ioExp) {
            throw ioExp;
        } catch (Exception ex) {
            throw ex;
        }
    }
}
