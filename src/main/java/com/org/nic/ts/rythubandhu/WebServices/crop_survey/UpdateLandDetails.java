/*
 * Uploads land details for a PPB number (extent, water harvesting structure, farm pond size, soil
 * health card and related fields) to a SOAP service in the background. It reports back to one of
 * two screens. Each constructor stores one screen plus an activity value. Every callback in
 * onPreExecute and onPostExecute uses that value: 5 selects the LandDetailsSoilType screen and any
 * other value the LandDetailsCultivationAndIrrigation screen. doInBackground maps seventeen
 * positional strings onto request properties. Any failure becomes null and is shown as "Network
 * error".
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;
import android.util.Log;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.LandDetailsCultivationAndIrrigation;
import com.org.nic.ts.rythubandhu.cropsurvey.LandDetailsSoilType;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateLandDetails extends AsyncTask<String, Void, String> {

    private static final String TAG = "UpdateLandDetails";
    /**
     * Set only by the first constructor; stays null when the soil-type constructor is used.
     */
    private LandDetailsCultivationAndIrrigation activity;
    /**
     * Set only by the second constructor; stays null otherwise.
     */
    private LandDetailsSoilType activityLandDetailsSoilType;
    /**
     * Only the value 5 is tested; the caller must pair 5 with the LandDetailsSoilType constructor
     * and any other value with the other one, or the callback hits a null field.
     */
    private int activityVal = 0;

    public UpdateLandDetails(LandDetailsCultivationAndIrrigation activity, int activityValue) {
        this.activity = activity;
        this.activityVal = activityValue;
    }


    public UpdateLandDetails(LandDetailsSoilType activityLandDetailsSoilType, int activityValue) {
        this.activityLandDetailsSoilType = activityLandDetailsSoilType;
        this.activityVal = activityValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Only reports the missing network to the chosen screen; the request is still attempted.
        if (activityVal == 5) {
            if (!Utility.isNetworkAvailable(activityLandDetailsSoilType)) {
                activityLandDetailsSoilType.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateLandDetails");
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("LandDetailsJSN", "" + params[1]);
        // Indices are not sequential: the method reads 0, 1 and 6 through 16, so the caller must
        // pass at least 17 strings, and entries 2 to 5 are not read here. For example, TotalGunta
        // comes from params[12] and Type from params[16].
        request.addProperty("TotalExtent", "" + params[6]);
        request.addProperty("TotalGunta", "" + params[12]);
        request.addProperty("HarvestStruct", "" + params[7]);
        request.addProperty("Farmpondsize", "" + params[13]);
        request.addProperty("YearsSP", "" + params[14]);
        request.addProperty("YearsDR", "" + params[15]);
        request.addProperty("SHC", "" + params[8]);
        request.addProperty("UpdatedBy", "" + params[9]);
        request.addProperty("MobileVersion", "" + params[10]);
        // A missing index throws here, outside getXMLResult's try, so it is not converted into a
        // null result.
        request.addProperty("Flag", "" + params[11]);
        request.addProperty("Type", "" + params[16]);
        return getXMLResult(request, "https://webapi.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateLandDetails");

    }

    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {

        String result = null;
        try {
            result = getServiceResult(url, SOAP_ACTION, request);
            return result;
        } catch (SoapFault e) {
            // SoapFault is caught ahead of IOException because it is its subclass. Every branch
            // only logs, so all failures reach the screen as the same message.
            Log.e(TAG, "SOAP fault from UpdateLandDetails", e);
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Could not parse UpdateLandDetails response", e);
        } catch (IOException e) {
            Log.e(TAG, "I/O error calling UpdateLandDetails", e);
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error calling UpdateLandDetails", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String jsonStr) {
        super.onPostExecute(jsonStr);
        // Same selector rule as onPreExecute: 5 goes to the soil-type screen, every other value to
        // the cultivation screen.
        if (jsonStr == null) {
            if (activityVal == 5) {
                activityLandDetailsSoilType.onError("Network error");
            } else {
                activity.onError("Network error");
            }

        } else {
            if (activityVal == 5) {
                activityLandDetailsSoilType.parsingUpdateLandDetailsResp(jsonStr);
            } else {
                activity.parsingUpdateLandDetailsResp(jsonStr);
            }

        }
    }

    public static String getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // SOAP 1.1 envelope encoded for a .NET service.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(url);
        transport.debug = true;

        // A JVM-wide property: disables HTTP keep-alive for every later connection in the process.
        System.setProperty("http.keepAlive", "false");

        try {
            // Exceptions are rethrown as they are, so the caller's typed catches still apply.
            transport.call(soapAction, soapEnvelope);
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException xpe) {
            throw xpe;
        } catch (IOException ie) {
            throw ie;
        } catch (Exception e) {
            throw e;
        }
        // A fault body makes getResponse throw SoapFault here; the reply otherwise comes back as
        // the result's string form.
        return soapEnvelope.getResponse().toString();
    }
}
