/*
 * Submits a farmer's crop details to a SOAP service off the UI thread and hands the reply text to
 * the screen that started it. The constructor binds one of two screens, and activityVal says
 * which: 17 the crop-sown-area screen, 1711 the booking screen. Any other selector skips the
 * network check, and onPostExecute then does nothing, so the reply is dropped. getXMLResult
 * converts every failure to null, and onPostExecute reports null as a network error.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_sown_area;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.crop_sown_area.CropBookingPPBNoWMobile;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaDetailsKharif2019;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Async task class to submit crop details by making a SOAP call
 */
public class UpdateFarmerKharifCropDetails extends AsyncTask<String, Void, String> {

    // Log tag
    private static final String TAG = UpdateFarmerKharifCropDetails.class.getSimpleName();
    private CropSownAreaDetailsKharif2019 activityCropSownAreaDetailsKharif2019;
    private CropBookingPPBNoWMobile activityCropBookingPPBNoWMobile;
    /**
     * Only 17 and 1711 are handled anywhere in this task.
     */
    private int activityVal = 0;

    public UpdateFarmerKharifCropDetails(CropBookingPPBNoWMobile activityCropBookingPPBNoWMobile, int activityVal) {
        this.activityCropBookingPPBNoWMobile = activityCropBookingPPBNoWMobile;
        this.activityVal = activityVal;
    }

    public UpdateFarmerKharifCropDetails(CropSownAreaDetailsKharif2019 activityCropSownAreaDetailsKharif2019, int activityVal) {
        this.activityCropSownAreaDetailsKharif2019 = activityCropSownAreaDetailsKharif2019;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // onError here does not stop the task, so the update is still sent if the check fails.
        if (activityVal == 17) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaDetailsKharif2019)) {
                activityCropSownAreaDetailsKharif2019.onError("Network error");
            }
        } else if (activityVal == 1711) {
            if (!Utility.isNetworkAvailable(activityCropBookingPPBNoWMobile)) {
                activityCropBookingPPBNoWMobile.onError("Network error");
            }
        }
    }

    /**
     * Expects ten entries: 0 MobileVersion, 1 PPBNo, 2 DistCode, 3 MandCode, 4 VillCode, 5
     * CropDetailsJSN, 6 UpdatedBy, 7 FinYear, 8 Season, 9 MobileNo. Fewer entries throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected String doInBackground(String... values) {

        // Making a request to url and getting response
        String METHOD_NAME = "UpdateFarmerKharifCropDetails_Ref";
        final String NAMESPACE = "http://tempuri.org/";
        final String METHOD = "UpdateFarmerKharifCropDetails_Ref";


        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", values[0] + "");
        request.addProperty("PPBNo", values[1] + "");
        // FinYear and Season are added without appending "", so a null entry stays null while the
        // other fields turn it into the text "null".
        request.addProperty("FinYear", values[7]);
        request.addProperty("Season", values[8]);
        request.addProperty("DistCode", values[2] + "");
        request.addProperty("MandCode", values[3] + "");
        request.addProperty("VillCode", values[4] + "");
        request.addProperty("CropDetailsJSN", values[5] + "");
        request.addProperty("UpdatedBy", values[6] + "");
        // Action is fixed, so every submission through this task uses the same service action
        // code.
        request.addProperty("Action", "CRFU_HAT");
        request.addProperty("MobileNo", values[9] + "");

        String cURLLink = "https://cropservice.example/cc_webapi.asmx?wsdl";
        // The SOAP action is the namespace followed by the method name, matching the request
        // element.
        String newSoap_action = NAMESPACE + METHOD;

        String resultRequestSOAP = null;
        resultRequestSOAP = getXMLResult(request, cURLLink, newSoap_action);


        return resultRequestSOAP;
    }

    /**
     * Catches every exception, SoapFault included, so null is the only failure signal.
     */
    protected String getXMLResult(final SoapObject request, String cURLLink, String newSoap_action) {
        String result = null;

        try {
            result = getServiceResult(cURLLink, newSoap_action, request);
        } catch (Exception e) {
            // a failed call is reported to the caller as a null result
        }
        return result;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A connectivity failure and a service fault both arrive here as null and reach the screen
        // as the same "Network error" text.
        if (result == null) {
            if (activityVal == 17) {
                activityCropSownAreaDetailsKharif2019.onError("Network error");
            } else if (activityVal == 1711) {
                activityCropBookingPPBNoWMobile.onError("Network error");
            }
        } else {
            if (activityVal == 17) {
                // The reply goes unchanged to the screen's update parser, a method both screens
                // expose under the same name.
                activityCropSownAreaDetailsKharif2019.parsingUpdateOrchardCropDetailsResp(result);
            } else if (activityVal == 1711) {
                activityCropBookingPPBNoWMobile.parsingUpdateOrchardCropDetailsResp(result);
            }
        }
    }

    /**
     * Static and blocking, and called here from doInBackground. It rethrows every failure
     * unchanged.
     */
    public static String getServiceResult(final String URL, final String SOAP_ACTION, final SoapObject request)
            throws XmlPullParserException, IOException {
        String result = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet writes the body in the style an ASP.NET service reads. debug keeps the raw
        // request and response dumps on the transport.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        androidHttpTransport.debug = true;

        // A process-wide system property, not a setting of this transport.
        System.setProperty("http.keepAlive", "false");
        try {

            androidHttpTransport.call(SOAP_ACTION, envelope);
            // The response body's text becomes the result passed to onPostExecute.
            result = envelope.getResponse().toString();
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }

        return result;
    }

}
