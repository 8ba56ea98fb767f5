/*
 * Fetches crop variety details for one crop code from the agriculture SOAP web service on a
 * background thread, then hands the response text to the crop-survey screen that started the task.
 * Each constructor stores one screen together with an integer code. onPostExecute uses that code,
 * not the screen's type, to choose which stored reference gets the result. doInBackground builds
 * the request, getXMLResult turns any failure into null, and getServiceResult makes the HTTP call
 * and returns the response's string form. A null result is dropped without telling the screen
 * anything.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails1Orchards;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails4Kharif2018;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails5Rabi201819;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails6Summer2019;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetailsKharif2019;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops1BorderPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops2AgroForestryPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops3PolyHouses;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops4Pandals;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops5HomeSteadPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops6OrchardCropProposed2019;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCropsAgroForestryPlantation2019;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The AsyncTask types are the input strings (crop code, then mobile version), no progress values,
 * and the response text as the result.
 */
public class GetCropVarietyDetailsMstJSON extends AsyncTask<String, Void, String> {

    private static final String TAG = GetCropVarietyDetailsMstJSON.class.getSimpleName();
    /**
     * Dispatch code read in onPostExecute. The recognised values are 0, 4, 5, 6, 7 and 21 to 27,
     * and each is tied to one of the screen fields below. It must match the constructor that was
     * used, because only that constructor's field is set. For example, building with a
     * CropDetails4Kharif2018 screen but passing 5 makes onPostExecute call a method on the
     * still-null CropDetails5Rabi201819 field.
     */
    private int activityVal=0;
    /**
     * Each constructor assigns only one of these screen references; the others stay null for the
     * life of the task.
     */
    private CropDetails1Orchards activityCropDetails1Orchards;
    private CropDetails4Kharif2018 activityCropDetails4Kharif2018;
    private CropDetails5Rabi201819 activityCropDetails5Rabi201819;
    private CropDetails6Summer2019 activityCropDetails6Summer2019;
    private CropDetailsKharif2019 activityCropDetailsKharif2019;
    private OtherCrops1BorderPlantation activityOtherCrops1BorderPlantation;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;

    /**
     * The overloads differ only in which screen field they fill. The code that matches this screen
     * in onPostExecute is 0; CropDetails4Kharif2018 to CropDetailsKharif2019 pair with 4 to 7.
     */
    public GetCropVarietyDetailsMstJSON(CropDetails1Orchards activity, int activityVal) {
        this.activityCropDetails1Orchards = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(CropDetails4Kharif2018 activity, int activityVal) {
        this.activityCropDetails4Kharif2018 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(CropDetails5Rabi201819 activity, int activityVal) {
        this.activityCropDetails5Rabi201819 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(CropDetails6Summer2019 activity, int activityVal) {
        this.activityCropDetails6Summer2019 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(CropDetailsKharif2019 activity, int activityVal) {
        this.activityCropDetailsKharif2019 = activity;
        this.activityVal = activityVal;
    }

    /**
     * The OtherCrops screens pair with codes 21 to 27, in the same order as the dispatch in
     * onPostExecute; this one expects 21.
     */
    public GetCropVarietyDetailsMstJSON(OtherCrops1BorderPlantation activity, int activityVal) {
        this.activityOtherCrops1BorderPlantation = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(OtherCrops2AgroForestryPlantation activity, int activityVal) {
        this.activityOtherCrops2AgroForestryPlantation = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(OtherCrops3PolyHouses activity, int activityVal) {
        this.activityOtherCrops3PolyHouses = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(OtherCrops4Pandals activity, int activityVal) {
        this.activityOtherCrops4Pandals = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(OtherCrops5HomeSteadPlantation activity, int activityVal) {
        this.activityOtherCrops5HomeSteadPlantation = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(OtherCrops6OrchardCropProposed2019 activity, int activityVal) {
        this.activityOtherCrops6OrchardCropProposed2019 = activity;
        this.activityVal = activityVal;
    }

    public GetCropVarietyDetailsMstJSON(OtherCropsAgroForestryPlantation2019 activity, int activityVal) {
        this.activityOtherCropsAgroForestryPlantation2019 = activity;
        this.activityVal = activityVal;
    }

    /**
     * No network check is made before the call. A missing connection only shows up later as a null
     * result, and that produces no callback.
     */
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
        // String concatenation turns a null argument into the text "null" instead of leaving the
        // property out.
        request.addProperty("CropCode",""+arg[0]);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", ""+arg[1]);
        String xmlResult = getXMLResult(request,URL,SOAP_ACTION);
        return  xmlResult;
    }

    /**
     * Wraps getServiceResult so that any exception becomes a null return value. This includes
     * SoapFault, I/O and parser errors, and runtime errors such as a null response. onPostExecute
     * treats that null as "no data".
     */
    protected String getXMLResult(SoapObject request, String urlString, String SOAP_ACTION){
        String xmlResult = null;
        try{
            xmlResult = getServiceResult(urlString, SOAP_ACTION, request);
        }catch (Exception e){
            // any failure is reported to the caller as a null result
        }
        return xmlResult;
    }

    /**
     * Runs on the main thread after doInBackground. If the result is not null, the response text
     * goes to parsingGetCropVarietyJSONResp on the screen that matches activityVal. A code outside
     * 0, 4 to 7 and 21 to 27 leads to no callback at all.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            if(activityVal==0){ activityCropDetails1Orchards.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==4){ activityCropDetails4Kharif2018.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==5){ activityCropDetails5Rabi201819.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==6){ activityCropDetails6Summer2019.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==7){ activityCropDetailsKharif2019.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==21){ activityOtherCrops1BorderPlantation.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==22){ activityOtherCrops2AgroForestryPlantation.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==23){ activityOtherCrops3PolyHouses.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==24){ activityOtherCrops4Pandals.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==25){ activityOtherCrops5HomeSteadPlantation.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==26){ activityOtherCrops6OrchardCropProposed2019.parsingGetCropVarietyJSONResp(result);}
            else if(activityVal==27){ activityOtherCropsAgroForestryPlantation2019.parsingGetCropVarietyJSONResp(result);}
        }
    }

    /**
     * Wraps the request in a SOAP 1.1 envelope and returns the response as text. It is static, so
     * it uses no task state. Each catch clause rethrows the same exception unchanged, so every
     * failure reaches the caller as it was thrown.
     */
    public static String getServiceResult(String URL, String SOAPACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        String serviceResult = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 encode the request in the form that ASP.NET .asmx services
        // accept.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(URL);
        // In debug mode the transport keeps request and response dumps; nothing in this class
        // reads them.
        httpTransport.debug = true;
        // This sets a JVM-wide system property. It turns off HTTP keep-alive for every later
        // HttpURLConnection in the process, not only for this call.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(SOAPACTION, soapEnvelope);
            // If the response object is null, toString throws NullPointerException, which
            // getXMLResult then reduces to a null result.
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
