/*
 * Fetches crop details for a given PPBNO and orchard type from a SOAP web service off the UI
 * thread, then hands the response text to whichever of seven crop survey screens started the task.
 * A constructor stores one screen and a routing code. onPreExecute, doInBackground and
 * onPostExecute all branch on that same code, so only the field the constructor filled is ever
 * touched. doInBackground builds a BindCropDetails request from three string arguments and sends
 * it through getServiceResult. getXMLResult turns any failure into null, which onPostExecute
 * reports to the screen as an error instead of passing it to the screen's parser.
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

/**
 * common web service for crop details JSON
 */

public class GetBindCropDetailsSON extends AsyncTask<String, Void, String> {
    private static final String TAG = "GetBindCropDetailsSON";

    private CropDetails1Orchards activity;
    private CropDetails2RemovedOrchands activityCropDetails2RemovedOrchands;
    private CropDetails3OrchandsProposedInPlaceRemoved
            activityCropDetails3OrchandsProposedInPlaceRemoved;
    private CropDetails4Kharif2018 activityCropDetails4Kharif2018;
    private CropDetails5Rabi201819 activityCropDetails5Rabi201819;
    private CropDetails6Summer2019 activityCropDetails6Summer2019;
    private CropDetailsKharif2019 activityCropDetailsKharif2019;

    /**
     * Routing code read by every callback: 0 selects the CropDetails1Orchards screen, 3 to 7
     * select the screens of the matching constructors, and any other value falls through to
     * CropDetails2RemovedOrchands. It must agree with the constructor used, because the other
     * screen fields stay null and the branch taken would dereference one of them.
     */
    private int activityVal=0;

    /**
     * Each constructor fills exactly one screen field, and the caller passes the code that selects
     * it, e.g. new GetBindCropDetailsSON(orchardsScreen, 0) routes every callback to
     * orchardsScreen.
     */
    public GetBindCropDetailsSON(CropDetails1Orchards activity,int activityVal) {
        this.activity = activity;
        this.activityVal=activityVal;
    }
    /**
     * The code given with this screen must lie outside 0 and 3 to 7, since only the final else
     * branches reach this field.
     */
    public GetBindCropDetailsSON(CropDetails2RemovedOrchands activity,int activityVal) {
        this.activityCropDetails2RemovedOrchands = activity;
        this.activityVal=activityVal;
    }

    public GetBindCropDetailsSON(CropDetails3OrchandsProposedInPlaceRemoved activity,int activityVal) {
        this.activityCropDetails3OrchandsProposedInPlaceRemoved=activity;
        this.activityVal=activityVal;
    }
    public GetBindCropDetailsSON(CropDetails4Kharif2018 activity,int activityVal) {
        this.activityCropDetails4Kharif2018=activity;
        this.activityVal=activityVal;
    }
    public GetBindCropDetailsSON(CropDetails5Rabi201819 activity,int activityVal) {
        this.activityCropDetails5Rabi201819=activity;
        this.activityVal=activityVal;
    }
    public GetBindCropDetailsSON(CropDetails6Summer2019 activity,int activityVal) {
        this.activityCropDetails6Summer2019=activity;
        this.activityVal=activityVal;
    }
    public GetBindCropDetailsSON(CropDetailsKharif2019 activity,int activityVal) {
        this.activityCropDetailsKharif2019=activity;
        this.activityVal=activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A missing network is only reported to the screen. The task is not cancelled, so
        // doInBackground still runs, and if the call then fails, onPostExecute reports a second
        // error.
        if (activityVal==0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }
        else if (activityVal==3) {
            if (!Utility.isNetworkAvailable(activityCropDetails3OrchandsProposedInPlaceRemoved)) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.onError("Network error");
            }
        }else if (activityVal==4) {
            if (!Utility.isNetworkAvailable(activityCropDetails4Kharif2018)) {
                activityCropDetails4Kharif2018.onError("Network error");
            }
        }else if (activityVal==5) {
            if (!Utility.isNetworkAvailable(activityCropDetails5Rabi201819)) {
                activityCropDetails5Rabi201819.onError("Network error");
            }
        }else if (activityVal==6) {
            if (!Utility.isNetworkAvailable(activityCropDetails6Summer2019)) {
                activityCropDetails6Summer2019.onError("Network error");
            }
        }else if (activityVal==7) {
            if (!Utility.isNetworkAvailable(activityCropDetailsKharif2019)) {
                activityCropDetailsKharif2019.onError("Network error");
            }
        }
        else {
            if (!Utility.isNetworkAvailable(activityCropDetails2RemovedOrchands)) {
                activityCropDetails2RemovedOrchands.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // The operation is BindCropDetails in the tempuri.org namespace, and the SOAP action
        // passed to getXMLResult below must name the same operation.
        SoapObject request = new SoapObject("http://tempuri.org/", "BindCropDetails");
        // params needs at least three entries: PPBNO, OrchardType and MobileVersion, in that
        // order. The indexing runs before getXMLResult's catch blocks, so a shorter array throws
        // out of doInBackground. The "" + prefix sends a null entry as the text "null".
        request.addProperty("PPBNO", "" + params[0]);
        request.addProperty("OrchardType", "" + params[1]);
        request.addProperty("WS_UserName", "YOUR_WS_USERNAME");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", "" + params[2]);

        // Returns the service's response text, or null if the call failed.
        return getXMLResult(request, "https://service.example/cc_webapi.asmx?wsdl", "http://tempuri.org/BindCropDetails");
    }

    protected String getXMLResult(SoapObject request, String URL, String METHOD_NAME) {

        // Every exception, including SoapFault and runtime errors, collapses into a null result.
        // As a result, onPostExecute cannot tell a network failure from a server fault.
        String value=null;
        try {
            value= getServiceResult(URL, METHOD_NAME, request);
        } catch (SoapFault e) {
            return null;
        } catch (XmlPullParserException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
        return value;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // null means getXMLResult caught an exception. Any non-null string goes to the selected
        // screen's parser unchecked.
        if (s == null) {
            if (activityVal==0) {
                activity.onError("Getting Data Error");
            }else if (activityVal==3) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.onError("Getting Data Error");
            }else if (activityVal==4) {
                activityCropDetails4Kharif2018.onError("Getting Data Error");
            }else if (activityVal==5) {
                activityCropDetails5Rabi201819.onError("Getting Data Error");
            }else if (activityVal==6) {
                activityCropDetails6Summer2019.onError("Getting Data Error");
            }else if (activityVal==7) {
                activityCropDetailsKharif2019.onError("Getting Data Error");
            }
            else {
                activityCropDetails2RemovedOrchands.onError("Getting Data Error");
            }
        } else {
            // Same routing as the error branch, so the screen that started the task is the one
            // that parses the response.
            if (activityVal==0) {
                activity.parsingGetBindCropDetailsJSONResp(s);
            }else if (activityVal==3) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.parsingGetBindCropDetailsJSONResp(s);
            }else if (activityVal==4) {
                activityCropDetails4Kharif2018.parsingGetBindCropDetailsJSONResp(s);
            }else if (activityVal==5) {
                activityCropDetails5Rabi201819.parsingGetBindCropDetailsJSONResp(s);
            }else if (activityVal==6) {
                activityCropDetails6Summer2019.parsingGetBindCropDetailsJSONResp(s);
            }else if (activityVal==7) {
                activityCropDetailsKharif2019.parsingGetBindCropDetailsJSONResp(s);
            }
            else {
                activityCropDetails2RemovedOrchands.parsingGetBindCropDetailsJSONResp(s);
            }
        }
    }

    public static String getServiceResult(String URL, String METHOD_NAME, SoapObject request) throws XmlPullParserException, IOException {
        // Wraps the request in a SOAP 1.1 envelope. The method is static and holds no task state,
        // so it depends only on its three arguments.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 encode the request in the form ASP.NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        // debug keeps request and response dumps on this transport object, which is local and
        // discarded when the method returns.
        androidHttpTransport.debug = true;
        // This sets a process-wide system property that turns off persistent HTTP connections for
        // the platform HTTP stack, not only for this request.
        System.setProperty("http.keepAlive", "false");
        try {
            // A blocking network call, which is why it is reached here only from doInBackground on
            // a worker thread.
            androidHttpTransport.call(METHOD_NAME, envelope);
            // getResponse throws SoapFault when the body carries a fault; otherwise the returned
            // value is turned into text with toString.
            return envelope.getResponse().toString();
        } catch (SoapFault e) {
            throw e;
        } catch (XmlPullParserException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
