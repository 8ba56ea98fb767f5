/*
 * Sends one screen's crop details to a SOAP web service in the background and hands the reply back
 * to the crop survey screen that started the task. A constructor stores the calling screen
 * together with a number, activityVal, and onPreExecute and onPostExecute both use that number to
 * pick the same screen. doInBackground builds the request from seven string arguments and goes
 * through getXMLResult to the static getServiceResult, which makes the HTTP call. Any failure
 * comes back as null, which the screen receives as "Network error"; any other reply goes to the
 * screen's parsingUpdateOrchardCropDetailsResp.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails1Orchards;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails2RemovedOrchands;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails3OrchandsProposedInPlaceRemoved;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails4Kharif2018;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails5Rabi201819;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetails6Summer2019;
import com.org.nic.ts.rythubandhu.cropsurvey.CropDetailsKharif2019;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateCropDetails extends AsyncTask<String, Void, String> {
    private static final String TAG = "UpdateCropDetails";
    private CropDetails1Orchards activity;
    private CropDetails2RemovedOrchands activityCropDetails2RemovedOrchands;
    private CropDetails3OrchandsProposedInPlaceRemoved activityCropDetails3OrchandsProposedInPlaceRemoved;
    private CropDetails4Kharif2018 activityCropDetails4Kharif2018;
    private CropDetails5Rabi201819 activityCropDetails5Rabi201819;
    private CropDetails6Summer2019 activityCropDetails6Summer2019;
    private CropDetailsKharif2019 activityCropDetailsKharif2019;

    /**
     * Chooses which stored screen gets the callbacks. 1 picks the CropDetails2RemovedOrchands
     * field, and 3 to 7 pick the fields set by the third to seventh constructors, in order. Every
     * other value, for example 0 or 2, falls to the field set by the first constructor. The value
     * must match the constructor that was used, because only that screen field is non-null.
     */
    private int activityVal = 0;

    /**
     * Each constructor sets one screen field and leaves the other six null.
     */
    public UpdateCropDetails(CropDetails1Orchards activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropDetails(CropDetails2RemovedOrchands activity, int activityVal) {
        this.activityCropDetails2RemovedOrchands = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropDetails(CropDetails3OrchandsProposedInPlaceRemoved activity, int activityVal) {
        this.activityCropDetails3OrchandsProposedInPlaceRemoved = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropDetails(CropDetails4Kharif2018 activity, int activityVal) {
        this.activityCropDetails4Kharif2018 = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropDetails(CropDetails5Rabi201819 activity, int activityVal) {
        this.activityCropDetails5Rabi201819 = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropDetails(CropDetails6Summer2019 activity, int activityVal) {
        this.activityCropDetails6Summer2019 = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropDetails(CropDetailsKharif2019 activity, int activityVal) {
        this.activityCropDetailsKharif2019 = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background work and reports a missing connection to the
        // selected screen; the branch order mirrors onPostExecute, so both methods talk to the
        // same screen.
        if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityCropDetails2RemovedOrchands)) {
                activityCropDetails2RemovedOrchands.onError("Network error");
            }
        }  else if (activityVal == 3) {
            if (!Utility.isNetworkAvailable(activityCropDetails3OrchandsProposedInPlaceRemoved)) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.onError("Network error");
            }
        } else if (activityVal == 4) {
            if (!Utility.isNetworkAvailable(activityCropDetails4Kharif2018)) {
                activityCropDetails4Kharif2018.onError("Network error");
            }
        } else if (activityVal == 5) {
            if (!Utility.isNetworkAvailable(activityCropDetails5Rabi201819)) {
                activityCropDetails5Rabi201819.onError("Network error");
            }
        } else if (activityVal == 6) {
            if (!Utility.isNetworkAvailable(activityCropDetails6Summer2019)) {
                activityCropDetails6Summer2019.onError("Network error");
            }
        } else if (activityVal == 7) {
            if (!Utility.isNetworkAvailable(activityCropDetailsKharif2019)) {
                activityCropDetailsKharif2019.onError("Network error");
            }
        } else {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        // The namespace and method name here must agree with the SOAP action passed to
        // getXMLResult below.
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCropDetails");
        //PPBNo, CropDetailsJSN, UpdatedBy, MobileVersion, Flag, Action, Type
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // Concatenation turns each value into text, so a null entry is sent as the word null.
        // params needs at least seven entries in the order noted above, and a shorter array throws
        // before any request is made.
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("CropDetailsJSN", "" + params[1]);
        request.addProperty("UpdatedBy", "" + params[2]);
        request.addProperty("MobileVersion", "" + params[3]);
        request.addProperty("Flag", "" + params[4]);
        request.addProperty("Action", "" + params[5]);
        request.addProperty("Type", "" + params[6]);
        return getXMLResult(request, "https://service.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateCropDetails");
    }

    /**
     * Turns every exception from the service call into a null result, so callers see one failure
     * signal, which onPostExecute reports as a network error.
     */
    protected String getXMLResult(SoapObject request, String URL, String SOAP_ACTION) {

        String strngRes = null;
        try {
            strngRes = UpdateCropDetails.getServiceResult(URL, SOAP_ACTION, request);
        } catch (SoapFault e) {
            return null;
        } catch (XmlPullParserException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
        return strngRes;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs on the UI thread with doInBackground's result: null means the call failed, and any
        // other text is the raw service reply handed to the screen's parser.
        if (s == null) {
            if (activityVal == 1) {
                activityCropDetails2RemovedOrchands.onError("Network error");
            } else if (activityVal == 3) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.onError("Network error");
            } else if (activityVal == 4) {
                activityCropDetails4Kharif2018.onError("Network error");
            } else if (activityVal == 5) {
                activityCropDetails5Rabi201819.onError("Network error");
            } else if (activityVal == 6) {
                activityCropDetails6Summer2019.onError("Network error");
            } else if (activityVal == 7) {
                activityCropDetailsKharif2019.onError("Network error");
            } else {
                activity.onError("Network error");
            }
        } else {
            if (activityVal == 1) {
                activityCropDetails2RemovedOrchands.parsingUpdateOrchardCropDetailsResp(s);
            }  else if (activityVal == 3) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.parsingUpdateOrchardCropDetailsResp(s);
            } else if (activityVal == 4) {
                activityCropDetails4Kharif2018.parsingUpdateOrchardCropDetailsResp(s);
            } else if (activityVal == 5) {
                activityCropDetails5Rabi201819.parsingUpdateOrchardCropDetailsResp(s);
            } else if (activityVal == 6) {
                activityCropDetails6Summer2019.parsingUpdateOrchardCropDetailsResp(s);
            } else if (activityVal == 7) {
                activityCropDetailsKharif2019.parsingUpdateOrchardCropDetailsResp(s);
            } else {
                activity.parsingUpdateOrchardCropDetailsResp(s);
            }
        }
    }

    /**
     * Wraps the request in a SOAP 1.1 envelope, posts it to serviceURL with methodName as the SOAP
     * action, and returns the response value as text; the call blocks, so it belongs on a
     * background thread.
     */
    public static String getServiceResult(String serviceURL, String methodName, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Makes ksoap2 serialise the request in the form a .NET ASMX service expects.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(serviceURL);
        httpTransport.debug = true;
        // Sets a JVM-wide system property rather than a setting on this transport, so it can
        // affect other HTTP connections in the process.
        System.setProperty("http.keepAlive", "false");

        // Exceptions leave this method unchanged; getXMLResult is where they become null.
        try {
            httpTransport.call(methodName, soapEnvelope);
            return soapEnvelope.getResponse().toString();
        } catch (SoapFault soapfaultExp) {
            throw soapfaultExp;
        } catch (XmlPullParserException xmlpExp) {
            throw xmlpExp;
        } catch (IOException ioExp) {
            throw ioExp;
        } catch (Exception ex) {
            throw ex;
        }
    }
}
