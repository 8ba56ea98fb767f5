/*
 * Sends a reason code and remarks for one farmer's LIC record, identified by PPB number, financial
 * year and Aadhaar id, to a SOAP service and reports back to one of four screens. Each constructor
 * stores one screen and an activityVal code: 0 for LICNominationForm, 3 for
 * LICNominationForm_PPBWise, 22 for LIC_Nomination_Form_N, and any other value falls through to
 * LICNavigationMenu. doInBackground fills the request from seven params and gets a SoapObject or
 * null from getXMLResult. onPostExecute then chooses a parser or an error message for the selected
 * screen.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm_PPBWise;
import com.org.nic.ts.rythubandhu.lic.LIC_Nomination_Form_N;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SendLICFarmerDtlsUpdateRemarks extends AsyncTask<String, Void, SoapObject> {
    private final static String TAG =  SendLICFarmerDtlsUpdateRemarks.class.getSimpleName();
    private LICNavigationMenu activityNavigationMenu;
    /**
     * The navigation-menu screen is reached by the final else in each hook. Any code besides 0, 3
     * and 22, such as 1 or 5, therefore targets activityNavigationMenu and needs the
     * LICNavigationMenu constructor.
     */
    private  int activityVal = 0;
    private LICNominationForm_PPBWise activityLICNominationForm_PPBWise;
    private LICNominationForm activity;
    private LIC_Nomination_Form_N activityLIC_Nomination_Form_N;
    public SendLICFarmerDtlsUpdateRemarks(LICNavigationMenu activityNavigationMenu, int activityVal) {
        this.activityNavigationMenu = activityNavigationMenu;
        this.activityVal = activityVal;
    }

    public SendLICFarmerDtlsUpdateRemarks(LICNominationForm activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public SendLICFarmerDtlsUpdateRemarks(LICNominationForm_PPBWise activityLICNominationForm_PPBWise, int activityVal) {
        this.activityLICNominationForm_PPBWise = activityLICNominationForm_PPBWise;
        this.activityVal = activityVal;
    }

    public SendLICFarmerDtlsUpdateRemarks(LIC_Nomination_Form_N activityLIC_Nomination_Form_N, int activityVal) {
        this.activityLIC_Nomination_Form_N = activityLIC_Nomination_Form_N;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityVal == 0){
            if(!Utility.isNetworkAvailable(activity))
                activity.onError("Network error");
        }else if (activityVal == 3){
            if(!Utility.isNetworkAvailable(activityLICNominationForm_PPBWise))
                activityLICNominationForm_PPBWise.onError("Network error");
        }else if (activityVal == 22){
            if(!Utility.isNetworkAvailable(activityLIC_Nomination_Form_N))
                activityLIC_Nomination_Form_N.onError("Network error");
        }else{
            // Fallback branch; it reads activityNavigationMenu, which is null unless that
            // constructor was used.
            if(!Utility.isNetworkAvailable(activityNavigationMenu))
                activityNavigationMenu.onError("Network error");
        }
    }
    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject soap=new SoapObject("http://tempuri.org/","LIC_FarmerDtls_UpdateRemarks");
        // Params layout: 0 PPBNo, 1 ReasonCode, 2 Remarks, 3 user id, 4 app version, 5 FinYear, 6
        // AadharId. An array with fewer than seven elements throws before the network call is
        // attempted.
        soap.addProperty("PPBNo",""+params[0]);
        soap.addProperty("FinYear",""+params[5]);
        soap.addProperty("ReasonCode",""+params[1]);
        soap.addProperty("Remarks",""+params[2]);
        soap.addProperty("LoggedInUserId",""+params[3]);
        soap.addProperty("WS_UserName","RB");
        soap.addProperty("WS_Password","WS_PASSWORD_PLACEHOLDER");
        soap.addProperty("MobileVersion",""+params[4]);
        soap.addProperty("AadharId",""+params[6]);

        // The SOAP action string repeats the operation name given to the SoapObject above.
        return getXMLResult(soap,"https://webapi.example/rythubhima.asmx?wsdl","http://tempuri.org/LIC_FarmerDtls_UpdateRemarks");
    }
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {

        SoapObject ss = null;
        try {
            // Exceptions are consumed here, so onPostExecute's null branch covers every failed
            // call.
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
            }else if (activityVal == 3){
                activityLICNominationForm_PPBWise.onError("Getting Data Error");
            }else if (activityVal == 22){
                activityLIC_Nomination_Form_N.onError("Getting Data Error");
            }else{
                activityNavigationMenu.onError("Getting Data Error");
            }
        }else
        {
            // Success requires a SucessData property. Code 22 is routed to that form's general
            // update parser, while 0 and 3 use their remarks parsers; the whole SoapObject is
            // handed over.
            if(result.hasProperty("SucessData")) {
                if (activityVal == 0){
                    activity.parsingLIC_FarmerDtlsUpdateRemarksResp(result);
                }else if (activityVal == 3){
                    activityLICNominationForm_PPBWise.parsingLIC_FarmerDtlsUpdateRemarksResp(result);
                }else if (activityVal == 22){
                    activityLIC_Nomination_Form_N.parsingLICFarmerDtlsUpdateResp(result);
                }
            }else {
                if (activityVal == 0){
                    activity.onError("Data Error");
                }else if (activityVal == 3){
                    activityLICNominationForm_PPBWise.onError("Data Error");
                }else if (activityVal == 22){
                    activityLIC_Nomination_Form_N.onError("Data Error");
                }else{
                    // Same fallback as in the null branch, so a reply lacking SucessData with code
                    // 1 or 5 lands on the navigation menu.
                    activityNavigationMenu.onError("Data Error");
                }
            }

        }

    }
    public static SoapObject getServiceResult(String p_url,String p_soapAction, SoapObject p_request) throws XmlPullParserException, IOException {
        SoapObject responseObj;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 serialise the request as an ASP.NET service expects; VER11 selects
        // SOAP 1.1.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(p_request);//input SoapObject(Body)
        HttpTransportSE androidHttpTransport = new HttpTransportSE(p_url);
        androidHttpTransport.debug = true;
        // A JVM-wide system property, not scoped to this request, so it is visible to every other
        // HTTP user in the process.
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
