/*
 * Requests other-crop details for a given PPBNO and orchard type from a SOAP web service off the
 * UI thread, then delivers the response text to one of seven other-crop survey screens. A
 * constructor stores one screen together with a routing code between 21 and 27. The three
 * AsyncTask callbacks branch on that code to reach the stored screen. doInBackground sends a
 * BindOtherCropDetails request through getServiceResult, and getXMLResult maps any failure to
 * null. onPostExecute then calls the screen's onError for null and its parser otherwise. No branch
 * covers codes outside 21 to 27, so for those the task makes the request but reports nothing.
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

public class GetBindOtherCropDetailsJSON extends AsyncTask<String, Void, String> {
    private static final String TAG = "GetBindOtherCropDetailsJSON";

    /**
     * One field per screen that can start the task; only the field filled by the constructor used
     * is non-null.
     */
    private OtherCrops1BorderPlantation activityOtherCrops1BorderPlantation;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;

    /**
     * Routing code: 21 to 27 select the screens in the order the fields are declared, from
     * OtherCrops1BorderPlantation at 21 to OtherCropsAgroForestryPlantation2019 at 27. There is no
     * default branch, so any other value makes every callback do nothing and the fetched result is
     * dropped.
     */
    private int activityVal=0;

    /**
     * Each constructor fills one screen field, and the caller must pass that screen's code, e.g.
     * 23 for OtherCrops3PolyHouses. A mismatched code routes callbacks to a field that is still
     * null.
     */
    public GetBindOtherCropDetailsJSON(OtherCrops1BorderPlantation activityOtherCrops1BorderPlantation,int activityVal) {
        this.activityOtherCrops1BorderPlantation = activityOtherCrops1BorderPlantation;
        this.activityVal=activityVal;
    }
    public GetBindOtherCropDetailsJSON(OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation,int activityVal) {
        this.activityOtherCrops2AgroForestryPlantation = activityOtherCrops2AgroForestryPlantation;
        this.activityVal=activityVal;
    }

    public GetBindOtherCropDetailsJSON(OtherCrops3PolyHouses activityOtherCrops3PolyHouses, int activityVal) {
        this.activityOtherCrops3PolyHouses=activityOtherCrops3PolyHouses;
        this.activityVal=activityVal;
    }
    public GetBindOtherCropDetailsJSON(OtherCrops4Pandals activityOtherCrops4Pandals, int activityVal) {
        this.activityOtherCrops4Pandals=activityOtherCrops4Pandals;
        this.activityVal=activityVal;
    }
    public GetBindOtherCropDetailsJSON(OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation, int activityVal) {
        this.activityOtherCrops5HomeSteadPlantation=activityOtherCrops5HomeSteadPlantation;
        this.activityVal=activityVal;
    }
    public GetBindOtherCropDetailsJSON(OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019, int activityVal) {
        this.activityOtherCrops6OrchardCropProposed2019=activityOtherCrops6OrchardCropProposed2019;
        this.activityVal=activityVal;
    }
    public GetBindOtherCropDetailsJSON(OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019, int activityVal) {
        this.activityOtherCropsAgroForestryPlantation2019=activityOtherCropsAgroForestryPlantation2019;
        this.activityVal=activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // A missing network is only reported to the screen. The task is not cancelled, so
        // doInBackground still runs, and onPostExecute may report a second error if the call
        // fails.
        if (activityVal==21) {
            if (!Utility.isNetworkAvailable(activityOtherCrops1BorderPlantation)) {
                activityOtherCrops1BorderPlantation.onError("Network error");
            }
        }else if (activityVal==22) {
            if (!Utility.isNetworkAvailable(activityOtherCrops2AgroForestryPlantation)) {
                activityOtherCrops2AgroForestryPlantation.onError("Network error");
            }
        }else if (activityVal==23) {
            if (!Utility.isNetworkAvailable(activityOtherCrops3PolyHouses)) {
                activityOtherCrops3PolyHouses.onError("Network error");
            }
        }else if (activityVal==24) {
            if (!Utility.isNetworkAvailable(activityOtherCrops4Pandals)) {
                activityOtherCrops4Pandals.onError("Network error");
            }
        }else if (activityVal==25) {
            if (!Utility.isNetworkAvailable(activityOtherCrops5HomeSteadPlantation)) {
                activityOtherCrops5HomeSteadPlantation.onError("Network error");
            }
        }
        else if (activityVal==26) {
            if (!Utility.isNetworkAvailable(activityOtherCrops6OrchardCropProposed2019)) {
                activityOtherCrops6OrchardCropProposed2019.onError("Network error");
            }
        }
        else if (activityVal==27) {
            if (!Utility.isNetworkAvailable(activityOtherCropsAgroForestryPlantation2019)) {
                activityOtherCropsAgroForestryPlantation2019.onError("Network error");
            }
        }


    }

    @Override
    protected String doInBackground(String... params) {
        // Same request shape as the crop details task, but for the BindOtherCropDetails operation;
        // the SOAP action passed below must name the same operation.
        SoapObject request = new SoapObject("http://tempuri.org/", "BindOtherCropDetails");
        // params needs at least three entries: PPBNO, OrchardType and MobileVersion, in that
        // order. The indexing sits outside getXMLResult's catch blocks, so a shorter array throws
        // from doInBackground. A null entry is sent as the text "null".
        request.addProperty("PPBNO", "" + params[0]);
        request.addProperty("OrchardType", "" + params[1]);
        request.addProperty("WS_UserName", "YOUR_WS_USERNAME");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        request.addProperty("MobileVersion", "" + params[2]);

        // Yields the response text, or null when the call failed.
        return getXMLResult(request, "https://service.example/cc_webapi.asmx?wsdl", "http://tempuri.org/BindOtherCropDetails");
    }

    protected String getXMLResult(SoapObject request, String URL, String METHOD_NAME) {

        // Any exception, checked or runtime, becomes a null result, so the screen receives the
        // same error text whatever went wrong.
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
        // Trace: a task built with OtherCrops4Pandals and code 24 whose call throws IOException
        // arrives here with s null, so the Pandals screen receives onError("Getting Data Error").
        if (s == null) {
            if (activityVal==21) {
                activityOtherCrops1BorderPlantation.onError("Getting Data Error");
            }
            else if (activityVal==22) {
                activityOtherCrops2AgroForestryPlantation.onError("Getting Data Error");
            }
            else if (activityVal==23) {
                activityOtherCrops3PolyHouses.onError("Getting Data Error");
            }
            else if (activityVal==24) {
                activityOtherCrops4Pandals.onError("Getting Data Error");
            }
            else if (activityVal==25) {
                activityOtherCrops5HomeSteadPlantation.onError("Getting Data Error");
            }
            else if (activityVal==26) {
                activityOtherCrops6OrchardCropProposed2019.onError("Getting Data Error");
            }
            else if (activityVal==27) {
                activityOtherCropsAgroForestryPlantation2019.onError("Getting Data Error");
            }

        } else {

            // Non-null text goes to the same screen's parser without inspection. Codes outside 21
            // to 27 match no branch, so the text is discarded silently.
            if (activityVal==21) {
                activityOtherCrops1BorderPlantation.parsingGetBindOtherCropDetailsJSONResp(s);
            }
            else if (activityVal==22) {
                activityOtherCrops2AgroForestryPlantation.parsingGetBindOtherCropDetailsJSONResp(s);
            }
            else if (activityVal==23) {
                activityOtherCrops3PolyHouses.parsingGetBindOtherCropDetailsJSONResp(s);
            }
            else if (activityVal==24) {
                activityOtherCrops4Pandals.parsingGetBindOtherCropDetailsJSONResp(s);
            }
            else if (activityVal==25) {
                activityOtherCrops5HomeSteadPlantation.parsingGetBindOtherCropDetailsJSONResp(s);
            }
            else if (activityVal==26) {
                activityOtherCrops6OrchardCropProposed2019.parsingGetBindOtherCropDetailsJSONResp(s);
            }
            else if (activityVal==27) {
                activityOtherCropsAgroForestryPlantation2019.parsingGetBindOtherCropDetailsJSONResp(s);
            }
        }
    }

    //to get json string
    public static String getServiceResult(String URL, String METHOD_NAME, SoapObject request) throws XmlPullParserException, IOException {
        // SOAP 1.1 envelope around the caller's request. The method is static, so it uses no task
        // fields and works with any URL, action and request given.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 encode the request in the form ASP.NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
        // debug keeps request and response dumps on this transport object, which is local and
        // dropped when the method returns.
        androidHttpTransport.debug = true;
        // This process-wide system property disables persistent HTTP connections for the platform
        // HTTP stack, so it also affects other connections, not only this one.
        System.setProperty("http.keepAlive", "false");
        try {
            // A blocking network call, which is why it is reached here only from doInBackground on
            // a worker thread.
            androidHttpTransport.call(METHOD_NAME, envelope);
            // getResponse throws SoapFault when the body holds a fault; otherwise the returned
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
