/*
 * Downloads one kind of master list over SOAP for the farm machinery screen: districts, mandals,
 * villages or farm implements. The kind is chosen by the string passed with the screen. Every
 * lifecycle method compares that string case-insensitively against Utility constants to pick the
 * operation, the service, the soapAction and the callback. A string matching none of the four
 * builds no request, so doInBackground returns null and onPostExecute returns without any
 * callback.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.farm.FarmMachinaryNavigationMenu;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetXMLMasterData extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = GetXMLMasterData.class.getSimpleName();

    private FarmMachinaryNavigationMenu activityFarmMachinaryNavigationMenu;
    /**
     * Every method compares this with equalsIgnoreCase, so a null passed to the constructor throws
     * NullPointerException in onPreExecute.
     */
    private String activityVal = "0";

    public GetXMLMasterData(FarmMachinaryNavigationMenu activity, String activityVal) {
        this.activityFarmMachinaryNavigationMenu = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The connectivity check only reports "Network error"; the task is not cancelled and still
        // makes the call.
        if(activityVal.equalsIgnoreCase(Utility.DISTRICTStr)||
                activityVal.equalsIgnoreCase(Utility.MANDALStr) ||
                activityVal.equalsIgnoreCase(Utility.VILLAGEStr) ||
                activityVal.equalsIgnoreCase(Utility.farmImplements)){
            if (!Utility.isNetworkAvailable(activityFarmMachinaryNavigationMenu)) {
                activityFarmMachinaryNavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... arg0) {

        SoapObject request = null;
        // Each constant maps to one ASMX operation, and the soapAction chosen further down uses
        // the same operation name.
        if(activityVal.equalsIgnoreCase(Utility.DISTRICTStr))
        {
            request = new SoapObject("http://tempuri.org/", "GetDistMst_Data");
        }
        else if(activityVal.equalsIgnoreCase(Utility.MANDALStr)){
            request = new SoapObject("http://tempuri.org/", "GetMandMst_Data");
        }
        else if(activityVal.equalsIgnoreCase(Utility.VILLAGEStr)){
            request = new SoapObject("http://tempuri.org/", "GetVillMst_Data");
        }
        else if(activityVal.equalsIgnoreCase(Utility.farmImplements)){
            request = new SoapObject("http://tempuri.org/", "GetFarmImplements");
        }

        // Credentials are added only when a request was built, because for any other string
        // request is still null.
        if(activityVal.equalsIgnoreCase(Utility.DISTRICTStr)||
                activityVal.equalsIgnoreCase(Utility.MANDALStr) ||
                activityVal.equalsIgnoreCase(Utility.VILLAGEStr) ||
                activityVal.equalsIgnoreCase(Utility.farmImplements)){
            request.addProperty("WS_UserName","RB");
            request.addProperty("WS_Password","YOUR_WS_PASSWORD");
        }

        String webAddress = "";
        // District, mandal and village lists come from rb_webapi, and farm implements from
        // cc_webapi.
        if (activityVal.equalsIgnoreCase(Utility.DISTRICTStr)) {
            webAddress = "https://webservice.example/rb_webapi.asmx?wsdl";         //rb_webapi
        } else if (activityVal.equalsIgnoreCase(Utility.MANDALStr)) {
            webAddress = "https://webservice.example/rb_webapi.asmx?wsdl";
        } else if (activityVal.equalsIgnoreCase(Utility.VILLAGEStr)) {
            webAddress = "https://webservice.example/rb_webapi.asmx?wsdl";
        } else if(activityVal.equalsIgnoreCase(Utility.farmImplements)){
            webAddress = "https://webservice.example/cc_webapi.asmx?wsdl";    //cc_webapi
        }

        // The final local is assigned on every branch; an unmatched string gives null.
        final SoapObject soapResult;
        if(activityVal.equalsIgnoreCase(Utility.DISTRICTStr)){
            soapResult = getXMLResult(request, webAddress, "http://tempuri.org/GetDistMst_Data");
        }
        else if(activityVal.equalsIgnoreCase(Utility.MANDALStr)){
            soapResult = getXMLResult(request,webAddress, "http://tempuri.org/GetMandMst_Data");
        }
        else if(activityVal.equalsIgnoreCase(Utility.VILLAGEStr)){
            soapResult = getXMLResult(request, webAddress, "http://tempuri.org/GetVillMst_Data");
        }
        else if(activityVal.equalsIgnoreCase(Utility.farmImplements)){
            soapResult = getXMLResult(request, webAddress, "http://tempuri.org/GetFarmImplements");
        } else {
            soapResult = null;
        }
        return soapResult;
    }

    /**
     * Converts any exception from the call into null, which onPostExecute treats as a failed
     * download.
     */
    protected SoapObject getXMLResult(SoapObject request, String webaddress, String action) {
        SoapObject result = null;
        try {
            result = getServiceResult(webaddress, action, request);

        } catch (Exception ex) {
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // The error is reported only for the four known kinds. For any other string, the method
        // returns with no callback.
        if(result==null) {
            if (activityVal.equalsIgnoreCase(Utility.DISTRICTStr) ||
                    activityVal.equalsIgnoreCase(Utility.MANDALStr) ||
                    activityVal.equalsIgnoreCase(Utility.VILLAGEStr) ||
                    activityVal.equalsIgnoreCase(Utility.farmImplements)) {
                activityFarmMachinaryNavigationMenu.onError("Getting Data Error");
            }
            return;
        }

        // Routing looks at which key the reply carries, not at activityVal. All three master-list
        // replies go to the same parsingGetDistMstDataResp.
        if (result.hasProperty("DistMstData")) {
            activityFarmMachinaryNavigationMenu.parsingGetDistMstDataResp(result);

        } else if (result.hasProperty("MandMstData")) {
            activityFarmMachinaryNavigationMenu.parsingGetDistMstDataResp(result);

        } else if (result.hasProperty("VillMstData")) {
            activityFarmMachinaryNavigationMenu.parsingGetDistMstDataResp(result);
        }
        else if(activityVal.equalsIgnoreCase(Utility.DISTRICTStr)||
                activityVal.equalsIgnoreCase(Utility.MANDALStr) ||
                activityVal.equalsIgnoreCase(Utility.VILLAGEStr))
        {
            activityFarmMachinaryNavigationMenu.onError("Data Not Found");
        }
    }

    /**
     * Makes a synchronous SOAP 1.1 call with a dotNet-style envelope and turns keep-alive off
     * process-wide. It rethrows every error unchanged for getXMLResult to turn into null.
     */
    public static SoapObject getServiceResult(String webaddress, String soap_action, SoapObject Request)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(webaddress);
        androidHttpTransport.debug = true;

        System.setProperty("http.keepAlive", "false");
        try {
            androidHttpTransport.call(soap_action, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();
            StringBuffer response_str = new StringBuffer(response.toString());
            return response;

        } catch (SoapFault exception) {
            throw exception;

        } catch (XmlPullParserException ex) {
            throw ex;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception e) {
            throw e;
        }
    }
}
