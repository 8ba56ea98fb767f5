/*
 * Sends one farmer's bank-account update, carried as a JSON string, to a SOAP web service on a
 * background thread and hands the reply to an UpdateFarmerBankDetails screen. onPreExecute checks
 * connectivity on the UI thread. doInBackground builds the request and calls getXMLResult, which
 * wraps getServiceResult and turns any thrown exception into null. onPostExecute then sorts the
 * outcome into a parse call or one of two error messages.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.UpdateFarmerBankDetails;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class InsertUpdateFarmerBankAccountDetails extends AsyncTask<String, Void, SoapObject> {
    private final static String TAG =  InsertUpdateFarmerBankAccountDetails.class.getSimpleName();
    /**
     * Receives every callback from the UI-thread hooks, so it must not be null.
     */
    private UpdateFarmerBankDetails activity;

    public InsertUpdateFarmerBankAccountDetails(UpdateFarmerBankDetails activity) {
        this.activity = activity;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only reports the missing network to the screen; the task is not cancelled here, so the
        // request is still attempted.
        if(!Utility.isNetworkAvailable(activity))
            activity.onError("Network error");
    }
    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject soap=new SoapObject("http://tempuri.org/","UpdateFarmerBankAccountDetailsJson");
        // params[0] is the JSON body and params[1] the app version; the empty-string prefix sends
        // a null element as the text "null".
        soap.addProperty("jsonString",""+params[0]);
        soap.addProperty("WS_UserName","RB");
        soap.addProperty("WS_Password","WS_PASSWORD_PLACEHOLDER");
        soap.addProperty("MobileVersion",""+params[1]);
        return getXMLResult(soap,"https://webapi.example/rb_webapi.asmx?wsdl","http://tempuri.org/UpdateFarmerBankAccountDetailsJson");
    }
    protected SoapObject getXMLResult(SoapObject request, String url,
                                String soapAction) {

        SoapObject ss = null;
        // Any failure, including a SOAP fault or an unexpected reply type, leaves ss null, which
        // onPostExecute shows as "Getting Data Error".
        try {
            ss = getServiceResult(url, soapAction, request);

        } catch (Exception e) {

        }

        return ss;

    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if(result==null)
            activity.onError("Getting Data Error");
        else
        {
            // Success is signalled only by a SucessData property; any other reply becomes "Data
            // Error".
            if(result.hasProperty("SucessData"))
                activity.parsingUpdateFarmerBankAccountDetailsJsonResp(result);
            else
                activity.onError("Data Error");
        }

    }
    public static SoapObject getServiceResult(String p_url,String p_soapAction, SoapObject p_request) throws XmlPullParserException, IOException {
        SoapObject responseObj;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(p_request);//input SoapObject(Body)
        HttpTransportSE androidHttpTransport = new HttpTransportSE(p_url);
        androidHttpTransport.debug = true;
        System.setProperty("http.keepAlive", "false");
        try {
            androidHttpTransport.call(p_soapAction, envelope);
            responseObj = (SoapObject) envelope.getResponse();
            StringBuffer responseBuffer = new StringBuffer(responseObj.toString());
            return responseObj;
        }catch(SoapFault sf){
            throw sf;
        }catch(XmlPullParserException xppe){
            throw xppe;
        } catch(IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            throw e;
        }
    }
}
