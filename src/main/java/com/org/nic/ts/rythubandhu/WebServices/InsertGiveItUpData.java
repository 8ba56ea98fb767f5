/*
 * Sends one give-it-up submission to a SOAP service off the UI thread and reports the outcome to a
 * GiveItUp screen. execute passes fourteen strings, which doInBackground copies in order into the
 * request. getServiceResult posts the request and getXMLResult turns any exception into null.
 * onPostExecute then calls either onError or parsingInsertGiveItUpResp on the screen.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.GiveItUp;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Submits the "give it up" form data to the InsertGiveItUp web service.
 */
public class InsertGiveItUpData extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = "InsertGiveItUpData";
    /**
     * Receives every callback and must be non-null, because each callback path dereferences it.
     */
    private GiveItUp activity;

    public InsertGiveItUpData(GiveItUp activity){
        this.activity=activity;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This only reports the missing network; the task is not cancelled, so the call still runs
        // and its failure usually brings a second onError from onPostExecute.
        if (!Utility.isNetworkAvailable(activity)) {
            activity.onError("Network error");
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/",
                "InsertGiveItUp");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // params is positional and must hold at least fourteen entries in this order, or indexing
        // throws before anything is sent; concatenating with an empty string sends a null entry as
        // the text null.
        request.addProperty("Type", ""+params[0]);
        request.addProperty("FarmerName", ""+params[1]);
        request.addProperty("FatherName", ""+params[2]);
        request.addProperty("ResCountry", ""+params[3]);
        request.addProperty("MobileNo", ""+params[4]);
        request.addProperty("ResAddress", ""+params[5]);
        request.addProperty("AadharId", ""+params[6]);
        request.addProperty("Email", ""+params[7]);
        request.addProperty("PassportNo", ""+params[8]);
        request.addProperty("PhotoName", ""+params[9]);
        request.addProperty("PhotoExt", ""+params[10]);
        request.addProperty("PhotoContent", ""+params[11]);
        request.addProperty("JSONPPB", ""+params[12]);
        request.addProperty("MobileVersion", ""+params[13]);

        return getXMLResult(request, "https://webapi.example/rb_webapi.asmx?wsdl",
                "http://tempuri.org/InsertGiveItUp");
    }

    /**
     * Folds every failure, including SOAP faults, parse errors, I/O errors and runtime exceptions,
     * into a null result, so onPostExecute has a single error path.
     */
    protected SoapObject getXMLResult(SoapObject req, String url, String SOAP_ACTION_METHOD){

        try {
            return getServiceResult(url, SOAP_ACTION_METHOD, req);
        } catch (SoapFault e)
        {

        }
        catch (XmlPullParserException f)
        {

        }
        catch (IOException g)
        {

        }
        catch (Exception h)
        {

        }

        return null;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);

        if (result == null) {
            activity.onError("Getting Data Error");
        } else {
            // A reply without a Result property, such as an empty SoapObject, counts as a data
            // error and never reaches the parser.
            if (result.hasProperty("Result")) {
                activity.parsingInsertGiveItUpResp(result);
            } else {

                activity.onError("Data Error");
            }

        }
    }




   /**
    * Wraps req in a SOAP 1.1, .NET-style envelope and posts it with the given action. A primitive
    * response fails the SoapObject cast, and getXMLResult turns that into null.
    */
   public static SoapObject getServiceResult(String url, String SOAP_ACTION_METHOD, SoapObject req)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope objSoapSerializationEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        objSoapSerializationEnvelope.dotNet = true;
        objSoapSerializationEnvelope.setOutputSoapObject(req);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(url);
        objHttpTransportSE.debug = true;
        System.setProperty("http.keepAlive", "false");
        try {
            objHttpTransportSE.call(SOAP_ACTION_METHOD, objSoapSerializationEnvelope);
            SoapObject objResult = (SoapObject) objSoapSerializationEnvelope.getResponse();
            StringBuffer Res = new StringBuffer(objResult.toString());
            return objResult;

        } catch (SoapFault e) {
            throw e;
        }
        catch(XmlPullParserException g)
        {
            throw g;
        }
        catch(IOException h)
        {
            throw h;
        }
        catch (Exception f)
        {
            throw f;
        }
    }
}
