package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches the varieties of one crop code as the service's response text. A null result means the
 * call failed, whatever the cause.
 */
public class GetCropVarietyDetailsMstJSON extends AsyncTask<String, Void, String> {

    private static final String TAG = GetCropVarietyDetailsMstJSON.class.getSimpleName();
    private int activityVal=0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... arg) {
        final String URL = "https://agri-services.example/cc_webapi.asmx?wsdl";
        final String SOAP_ACTION ="http://tempuri.org/GetCropVarietyDetails";
        final String METHOD_NAME = "GetCropVarietyDetails";
        SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
        // Expects arg[0] as the crop code and arg[1] as the mobile version. With fewer than two
        // args this throws outside getXMLResult's catch. String concatenation sends a null
        // argument as the text "null".
        request.addProperty("CropCode",""+arg[0]);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", ""+arg[1]);
        String xmlResult = getXMLResult(request,URL,SOAP_ACTION);
        return  xmlResult;
    }

    protected String getXMLResult(SoapObject request, String urlString, String SOAP_ACTION){
        String xmlResult = null;
        try{
            xmlResult = getServiceResult(urlString, SOAP_ACTION, request);
        }catch (Exception e){
            // any failure is reported to the caller as a null result
        }
        return xmlResult;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

    }

    public static String getServiceResult(String URL, String SOAPACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        String serviceResult = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        httpTransport.debug = true;
        // This sets a JVM-wide property, so keep-alive is turned off for every HttpURLConnection
        // in the process, not only this call.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAPACTION, soapEnvelope);
            Object object = soapEnvelope.getResponse();
            serviceResult = object.toString();
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

        return serviceResult;
    }

}
