/*
 * Posts an LIC farmer-details approval, sent as a JSON string with the logged-in user and app
 * version, to a SOAP service and returns the outcome to whichever of three screens created the
 * task. Each constructor fills one screen reference and an activityVal code. Every UI-thread hook
 * branches on that code to pick the screen: 0 for LICNominationForm, 1 for LICNavigationMenu, 2
 * for VerifyLICNomineeDetails. getXMLResult wraps getServiceResult so that doInBackground yields
 * either a SoapObject or null.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.VerifyLICNomineeDetails;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class LICFarmerDtlsApproveVerifyLICNominee extends AsyncTask<String, Void, SoapObject> {
    private final static String TAG =  LICFarmerDtlsApproveVerifyLICNominee.class.getSimpleName();
    private LICNavigationMenu activityNavigationMenu;
    /**
     * Selects which screen field the hooks use. It must match the constructor called, because the
     * other two screen fields stay null; passing 2 to the LICNominationForm constructor, for
     * example, would make the hooks read a null field.
     */
    private int activityVal = 0;
    private VerifyLICNomineeDetails activityVerifyLICNomineeDetails;
    private LICNominationForm activity;
    public LICFarmerDtlsApproveVerifyLICNominee(LICNavigationMenu activityNavigationMenu, int activityVal) {
        this.activityNavigationMenu = activityNavigationMenu;
        this.activityVal = activityVal;
    }

    public LICFarmerDtlsApproveVerifyLICNominee(VerifyLICNomineeDetails activityVerifyLICNomineeDetails, int activityVal) {
        this.activityVerifyLICNomineeDetails = activityVerifyLICNomineeDetails;
        this.activityVal = activityVal;
    }

    public LICFarmerDtlsApproveVerifyLICNominee(LICNominationForm activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Connectivity is checked against the screen chosen by activityVal; a value outside 0 to 2
        // skips the check.
        if (activityVal == 0){
            if(!Utility.isNetworkAvailable(activity))
                activity.onError("Network error");
        }else if (activityVal == 1){
            if(!Utility.isNetworkAvailable(activityNavigationMenu))
                activityNavigationMenu.onError("Network error");
        }else if (activityVal == 2){
            if(!Utility.isNetworkAvailable(activityVerifyLICNomineeDetails))
                activityVerifyLICNomineeDetails.onError("Network error");
        }

    }
    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject soap=new SoapObject("http://tempuri.org/","LIC_FarmerDtls_Approve");
        // Needs at least three params: JSON at 0, user id at 1, app version at 2.
        soap.addProperty("jsonString",""+params[0]);
        soap.addProperty("LoggedInUserId",""+params[1]);
        soap.addProperty("WS_UserName","RB");
        soap.addProperty("WS_Password","WS_PASSWORD_PLACEHOLDER");
        soap.addProperty("MobileVersion",""+params[2]);
        return getXMLResult(soap,"https://webapi.example/rythubhima.asmx?wsdl","http://tempuri.org/LIC_FarmerDtls_Approve");
    }
    protected SoapObject getXMLResult(SoapObject request, String url,
                                      String soapAction) {

        SoapObject ss = null;
        try {
            // Exceptions from the call are absorbed here, so a fault, an I/O error or a wrong
            // reply type all reach onPostExecute as null.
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
                activityNavigationMenu.onError("Getting Data Error");
            }else if (activityVal == 2){
                activityVerifyLICNomineeDetails.onError("Getting Data Error");
            }
        }else
        {
            // Only a reply with a SucessData property is passed to a parser, and the parser
            // depends on the screen: the nomination form's update handler for 0, the verification
            // screen's approve handler for 2.
            if(result.hasProperty("SucessData")) {
                if (activityVal == 0){
                    activity.parsingLICFarmerDtlsUpdateResp(result);
                }else if (activityVal == 2){
                    activityVerifyLICNomineeDetails.parsingLICFarmerDtlsApproveResp(result);
                }
            }else {
                if (activityVal == 0){
                    activity.onError("Data Error");
                }else if (activityVal == 1){
                    activityNavigationMenu.onError("Data Error");
                }else if (activityVal == 2){
                    activityVerifyLICNomineeDetails.onError("Data Error");
                }
            }
        }

    }
    public static SoapObject getServiceResult(String p_url,String p_soapAction, SoapObject p_request) throws XmlPullParserException, IOException {
        SoapObject responseObj;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 write the request in the form an ASP.NET service expects; VER11
        // selects SOAP 1.1.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(p_request);//input SoapObject(Body)
        HttpTransportSE androidHttpTransport = new HttpTransportSE(p_url);
        androidHttpTransport.debug = true;
        // This is a JVM-wide system property, not a per-request option, so it is visible to every
        // other HTTP user in the process.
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
