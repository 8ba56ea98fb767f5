/*
 * Sends one "other crop" update to a SOAP web service on a background thread and returns the
 * outcome to whichever of seven survey screens created the task. Each constructor stores one
 * screen reference and an integer code. onPreExecute and onPostExecute use that code to pick which
 * stored screen receives callbacks. doInBackground builds the request from seven positional string
 * parameters, and getXMLResult turns any failure into null. onPostExecute then turns null into an
 * onError call on that screen, and any other value into that screen's response-parsing method.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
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

public class UpdateOtherCropDetails extends AsyncTask<String,Void,String> {
    private static final String TAG = UpdateOtherCropDetails.class.getSimpleName();
    /**
     * The codes 21 to 27 select the screen, in constructor order. For example, new
     * UpdateOtherCropDetails(pandals, 24) routes every callback to activityOtherCrops4Pandals. The
     * default 0, or any other value, matches no branch, so no callback is made.
     */
    private int activityVal = 0;
    /**
     * Each instance sets only one of these seven references and leaves the other six null. The
     * code passed with it must be the one whose branch reads that same field.
     */
    private OtherCrops1BorderPlantation activityOtherCrops1BorderPlantation;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;

    /*Constructor for Otherr crop area on border plantation*/
    public UpdateOtherCropDetails(OtherCrops1BorderPlantation activity, int val){
        this.activityOtherCrops1BorderPlantation = activity;
        this.activityVal = val;
    }

    /*Constructor for Otherr crop area on Afroforestry plantation*/
    public UpdateOtherCropDetails(OtherCrops2AgroForestryPlantation activity, int val){
        this.activityOtherCrops2AgroForestryPlantation = activity;
        this.activityVal = val;
    }

    /*Constructor for Otherr crop area on Polyhouse*/
    public UpdateOtherCropDetails(OtherCrops3PolyHouses activity, int val){
        this.activityOtherCrops3PolyHouses = activity;
        this.activityVal = val;
    }

    /*Constructor for Otherr crop area on Pandals*/
    public UpdateOtherCropDetails(OtherCrops4Pandals activity, int val){
        this.activityOtherCrops4Pandals = activity;
        this.activityVal = val;
    }

    /*Constructor for Otherr crop area on  Home Stead Plantation */
    public UpdateOtherCropDetails(OtherCrops5HomeSteadPlantation activity, int val){
        this.activityOtherCrops5HomeSteadPlantation = activity;
        this.activityVal = val;
    }

    /*Constructor for Otherr crop area on Orchard Croop Proposed 2019 */
    public UpdateOtherCropDetails(OtherCrops6OrchardCropProposed2019 activity, int val){
        this.activityOtherCrops6OrchardCropProposed2019 = activity;
        this.activityVal = val;
    }

    /*Constructor for Otherr crop area on Agro-Forestry Plantation Proposed 2019 */
    public UpdateOtherCropDetails(OtherCropsAgroForestryPlantation2019 activity, int val){
        this.activityOtherCropsAgroForestryPlantation2019 = activity;
        this.activityVal = val;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // A failed network check only reports through onError. It does not cancel the task, so
        // doInBackground still runs, and if the call then fails, onPostExecute reports a second
        // error.
        if (activityVal == 21) {
            if (!Utility.isNetworkAvailable(activityOtherCrops1BorderPlantation)) {
                activityOtherCrops1BorderPlantation.onError("Network error");
            }
        }else if (activityVal == 22) {
            if (!Utility.isNetworkAvailable(activityOtherCrops2AgroForestryPlantation)) {
                activityOtherCrops2AgroForestryPlantation.onError("Network error");
            }
        }else if (activityVal == 23) {
            if (!Utility.isNetworkAvailable(activityOtherCrops3PolyHouses)) {
                activityOtherCrops3PolyHouses.onError("Network error");
            }
        }else if (activityVal == 24) {
            if (!Utility.isNetworkAvailable(activityOtherCrops4Pandals)) {
                activityOtherCrops4Pandals.onError("Network error");
            }
        }else if (activityVal == 25) {
            if (!Utility.isNetworkAvailable(activityOtherCrops5HomeSteadPlantation)) {
                activityOtherCrops5HomeSteadPlantation.onError("Network error");
            }
        }else if (activityVal == 26) {
            if (!Utility.isNetworkAvailable(activityOtherCrops6OrchardCropProposed2019)) {
                activityOtherCrops6OrchardCropProposed2019.onError("Network error");
            }
        }
        else if (activityVal == 27) {
            if (!Utility.isNetworkAvailable(activityOtherCropsAgroForestryPlantation2019)) {
                activityOtherCropsAgroForestryPlantation2019.onError("Network error");
            }
        }

    }
    @Override
    protected String doInBackground(String... params) {
        // Creating request object and setting SOAP action
        SoapObject request = new SoapObject("http://tempuri.org/","UpdateOtherCropDetails");
        // Properties are added under fixed names, and the service reads them by those names.
        request.addProperty("WS_UserName","CC");
        request.addProperty("WS_Password","YOUR_WS_PASSWORD");
        // params is positional, and indexes 0 to 6 are read, so callers must pass at least seven
        // strings. Fewer throws ArrayIndexOutOfBoundsException here, outside getXMLResult's
        // catches. The ""+ concatenation turns a null argument into the four-letter string "null"
        // rather than an empty value.
        request.addProperty("PPBNo", ""+params[0]);
        request.addProperty("CropDetailsJSN", ""+params[1]);
        request.addProperty("UpdatedBy", ""+params[2]);
        request.addProperty("MobileVersion", ""+params[3]);
        request.addProperty("Flag", ""+params[4]);
        request.addProperty("Action", ""+params[5]);
        request.addProperty("Type", ""+params[6]);
        // The result is the response text, or null on any failure, and onPostExecute receives it
        // on the main thread.
        return getXMLResult(request, "https://cropservice.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateOtherCropDetails");
    }
    //Calls the service; returns null on any failure
    protected String getXMLResult(SoapObject request, String url, String soapAction){
        try
        {
            // Every catch below returns null, so callers cannot tell a SOAP fault, a parse error
            // and a network error apart. The specific catches must come before Exception, or Java
            // rejects them as unreachable.
            return getServiceResult(url, soapAction, request);
        }
        catch (SoapFault sp)
        {
            return null;
        }
        catch (XmlPullParserException p)
        {
            return null;
        }
        catch (IOException o){
            return null;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    //after executing the code in the thread this method is executed
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Null covers every failure that getXMLResult swallowed. For example, an IOException on
        // code 22 ends in onError("Getting Data Error") on the agro-forestry screen.
        if (s == null) {
            if (activityVal == 21) {
                activityOtherCrops1BorderPlantation.onError("Getting Data Error");
            } else if (activityVal == 22) {
                activityOtherCrops2AgroForestryPlantation.onError("Getting Data Error");
            } else if (activityVal == 23) {
                activityOtherCrops3PolyHouses.onError("Getting Data Error");
            } else if (activityVal == 24) {
                activityOtherCrops4Pandals.onError("Getting Data Error");
            } else if (activityVal == 25) {
                activityOtherCrops5HomeSteadPlantation.onError("Getting Data Error");
            }else if (activityVal == 26) {
                activityOtherCrops6OrchardCropProposed2019.onError("Getting Data Error");
            }
            else if (activityVal == 27) {
                activityOtherCropsAgroForestryPlantation2019.onError("Getting Data Error");
            }

        } else {
            // The raw response string is handed over unparsed, and each screen has its own parsing
            // method name.
            if (activityVal == 21) {
                activityOtherCrops1BorderPlantation.parsingUpdateBPOtherCropDetailsResp(s);
            }else if (activityVal == 22) {
                activityOtherCrops2AgroForestryPlantation.parsingUpdateAFOtherCropDetailsResp(s);
            }else if (activityVal == 23) {
                activityOtherCrops3PolyHouses.parsingUpdatePHOtherCropDetailsResp(s);
            }else if (activityVal == 24) {
                activityOtherCrops4Pandals.parsingUpdatePandalsOtherCropDetailsResp(s);
            }else if (activityVal == 25) {
                activityOtherCrops5HomeSteadPlantation.parsingUpdateHSPOtherCropDetailsResp(s);
            } else if (activityVal == 26) {
                activityOtherCrops6OrchardCropProposed2019.parsingUpdateOCPOtherCropDetailsResp(s);
            } else if (activityVal == 27) {
                activityOtherCropsAgroForestryPlantation2019.parsingUpdateAFPOtherCropDetailsResp(s);
            }
        }

    }

    /**
     * Performs the blocking SOAP 1.1 call and returns the response body as text. It must run off
     * the main thread, and it lets ksoap2's exceptions propagate unchanged to the caller.
     */
    public static String getServiceResult(String url, String soapaction,
                                          SoapObject request) throws XmlPullParserException, IOException {
        String res = "";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // dotNet makes ksoap2 serialize the request in the style ASP.NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE mt = new HttpTransportSE(url);
        // With debug set, the transport keeps the raw request and response text after the call.
        mt.debug = true;
        // This sets a JVM-wide system property, so it turns off persistent HTTP connections for
        // the whole app process, not just this call.
        System.setProperty("http.keepAlive", "false");

        try {

            mt.call(soapaction, envelope);
            // getResponse throws SoapFault when the body is a fault. Otherwise toString gives the
            // primitive's text, or ksoap2's text form of a complex object.
            res = envelope.getResponse().toString();

            return res;
        }

        catch (SoapFault soapFault)
        {
            throw soapFault;
        }
        catch (XmlPullParserException xmlParsingException) {
            throw xmlParsingException;
        } catch (IOException networkException) {
            throw networkException;
        } catch (Exception ex) {
            // Java's precise rethrow lets this compile without widening the throws clause, since
            // anything reaching here is unchecked.
            throw ex;
        }

    }

}
