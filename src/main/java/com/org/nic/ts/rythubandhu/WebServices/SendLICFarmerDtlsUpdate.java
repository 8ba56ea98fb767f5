/*
 * Uploads edited LIC farmer details to a SOAP service and reports the result to the calling
 * screen. The details are a JSON string sent with a financial year, a DOB start and end date and
 * an AadharHasFname value. The constructor used fixes one screen reference and an activityVal
 * code: 0 for LICNominationForm, 1 for LICNavigationMenu, 3 for LICNominationForm_PPBWise. Each
 * UI-thread hook branches on that code. doInBackground builds the request and obtains a SoapObject
 * or null through getXMLResult and getServiceResult.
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

public class SendLICFarmerDtlsUpdate extends AsyncTask<String, Void, SoapObject> {
    private final static String TAG =  SendLICFarmerDtlsUpdate.class.getSimpleName();
    private LICNavigationMenu activityLICNavigationMenu;
    /**
     * Only 0, 1 and 3 have branches in the hooks. The code must match the constructor, since the
     * other screen fields remain null.
     */
    private  int activityVal = 0;
    private LICNominationForm_PPBWise activityLICNominationForm_PPBWise;
    private LICNominationForm activity;
    public SendLICFarmerDtlsUpdate(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public SendLICFarmerDtlsUpdate(LICNominationForm activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public SendLICFarmerDtlsUpdate(LICNominationForm_PPBWise activityLICNominationForm_PPBWise, int activityVal) {
        this.activityLICNominationForm_PPBWise = activityLICNominationForm_PPBWise;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 0){
            if(!Utility.isNetworkAvailable(activity))
                activity.onError("Network error");
        }else if (activityVal == 1){
            if(!Utility.isNetworkAvailable(activityLICNavigationMenu))
                activityLICNavigationMenu.onError("Network error");
        }else if (activityVal == 3){
            if(!Utility.isNetworkAvailable(activityLICNominationForm_PPBWise))
                activityLICNominationForm_PPBWise.onError("Network error");
        }

    }
    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject soap=new SoapObject("http://tempuri.org/","LIC_FarmerDtls_Update_New");
        // params is read out of order and needs seven elements: 0 JSON, 1 user id, 2 app version,
        // 3 FinYear, 4 and 5 the DOB start and end, 6 AadharHasFname. A shorter array throws here,
        // outside getXMLResult's catch.
        soap.addProperty("jsonString",""+params[0]);
        soap.addProperty("FinYear",""+params[3]);
        soap.addProperty("DOB_StartDt",""+params[4]);
        soap.addProperty("DOB_EndDt",""+params[5]);
        soap.addProperty("LoggedInUserId",""+params[1]);
        soap.addProperty("WS_UserName","RB");
        soap.addProperty("WS_Password","WS_PASSWORD_PLACEHOLDER");
        soap.addProperty("MobileVersion",""+params[2]);
        soap.addProperty("AadharHasFname",""+params[6]);
        return getXMLResult(soap,"https://webapi.example/rythubhima.asmx?wsdl","http://tempuri.org/LIC_FarmerDtls_Update_New");
    }
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {

        SoapObject ss = null;
        try {
            // Every exception from the web call is caught, so onPostExecute sees null for faults,
            // network errors and replies that are not SoapObjects.
            ss = getServiceResult(url, soapAction, request);

        } catch (Exception e) {

        }

        return ss;

    }
    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        if(result==null) {
            if (activityVal == 0){
                activity.onError("Getting Data Error");
            }else if (activityVal == 1){
                activityLICNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 3){
                activityLICNominationForm_PPBWise.onError("Getting Data Error");
            }
        }else
        {
            // A SucessData property marks success. The two checks below are separate ifs, but
            // activityVal holds one value, so at most one parser runs.
            if(result.hasProperty("SucessData")) {
                if (activityVal == 0){
                    activity.parsingLICFarmerDtlsUpdateResp(result);
                }
                if (activityVal == 3){
                    activityLICNominationForm_PPBWise.parsingLICFarmerDtlsUpdateResp(result);
                }
            }else {
                if (activityVal == 0){
                    activity.onError("Data Error");
                }else if (activityVal == 1){
                    activityLICNavigationMenu.onError("Data Error");
                }else if (activityVal == 3){
                    activityLICNominationForm_PPBWise.onError("Data Error");
                }
            }

        }

    }
    public static SoapObject getServiceResult(String p_url,String p_soapAction, SoapObject p_request) throws XmlPullParserException, IOException {
        SoapObject responseObj;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(p_request);//input SoapObject(Body)
        HttpTransportSE androidHttpTransport = new HttpTransportSE(p_url);
        androidHttpTransport.debug = true;
        // Sets a JVM-wide system property rather than a per-call option, so it is visible to every
        // other HTTP user in the process.
        System.setProperty("http.keepAlive", "false");
        // Each catch rethrows unchanged, so getXMLResult receives the original SoapFault, parser,
        // I/O or other exception.
        try {
            androidHttpTransport.call(p_soapAction, envelope);
            // The cast throws ClassCastException if the reply is a plain value rather than a
            // complex object; that is rethrown by the final catch.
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
