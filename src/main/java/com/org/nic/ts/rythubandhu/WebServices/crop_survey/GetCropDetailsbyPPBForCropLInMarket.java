/*
 * Calls the GetCropDetailsbyPPB SOAP operation on a background thread for one of five
 * miscellaneous crop-survey screens, and passes the raw response string back to that screen. A
 * constructor stores the calling screen together with a code that selects it. onPreExecute checks
 * connectivity, and doInBackground builds the request and sends it through getXMLResult and the
 * static getServiceResult. onPostExecute then gives the screen either an error message or the
 * response. getXMLResult turns every failure of the call into null, so the screen sees either the
 * response text or "Getting Data Error".
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc1FarmMachinary;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc2CropLoanInsurance;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc3Marketing;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc4CropProposal;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc5OtherDetails;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetCropDetailsbyPPBForCropLInMarket extends AsyncTask<String, Void, String> {
    private static final String TAG = GetCropDetailsbyPPBForCropLInMarket.class.getSimpleName();
    private Misc1FarmMachinary activityMisc1FarmMachinary;
    private Misc2CropLoanInsurance activityMisc2CropLoanInsurance;
    private Misc3Marketing activityMisc3Marketing;
    private Misc4CropProposal activityMisc4CropProposal;
    private Misc5OtherDetails activityMisc5OtherDetails;
    /**
     * Chooses which screen field every callback uses: 21 through 25 match the five constructors in
     * declaration order. Any other value makes all callbacks do nothing. Only the field set by the
     * chosen constructor is non-null, so a code that does not match the constructor dereferences a
     * null screen.
     */
    private int activityVal = 0;

    public GetCropDetailsbyPPBForCropLInMarket(Misc1FarmMachinary activity, int valActivity) {
        this.activityMisc1FarmMachinary = activity;
        this.activityVal = valActivity;
    }

    public GetCropDetailsbyPPBForCropLInMarket(Misc2CropLoanInsurance activity, int valActivity) {
        this.activityMisc2CropLoanInsurance = activity;
        this.activityVal = valActivity;
    }

    public GetCropDetailsbyPPBForCropLInMarket(Misc3Marketing activity, int valActivity) {
        this.activityMisc3Marketing = activity;
        this.activityVal = valActivity;
    }

    public GetCropDetailsbyPPBForCropLInMarket(Misc4CropProposal activity, int valActivity) {
        this.activityMisc4CropProposal = activity;
        this.activityVal = valActivity;
    }

    public GetCropDetailsbyPPBForCropLInMarket(Misc5OtherDetails activity, int valActivity) {
        this.activityMisc5OtherDetails = activity;
        this.activityVal = valActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Failing the check only reports through onError and does not cancel the task.
        // doInBackground still runs, and if the call then fails, onPostExecute reports again.
        if (activityVal == 21) {
            if (!Utility.isNetworkAvailable(activityMisc1FarmMachinary)) {
                activityMisc1FarmMachinary.onError("Network error");
            }
        } else if (activityVal == 22) {
            if (!Utility.isNetworkAvailable(activityMisc2CropLoanInsurance)) {
                activityMisc2CropLoanInsurance.onError("Network error");
            }
        } else if (activityVal == 23) {
            if (!Utility.isNetworkAvailable(activityMisc3Marketing)) {
                activityMisc3Marketing.onError("Network error");
            }
        } else if (activityVal == 24) {
            if (!Utility.isNetworkAvailable(activityMisc4CropProposal)) {
                activityMisc4CropProposal.onError("Network error");
            }
        } else if (activityVal == 25) {
            if (!Utility.isNetworkAvailable(activityMisc5OtherDetails)) {
                activityMisc5OtherDetails.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... valParams) {
        String XMLResult = null;
        SoapObject soapRequest = new SoapObject("http://tempuri.org/", "GetCropDetailsbyPPB");
        // valParams needs at least three entries: the PPB number, the action and the mobile
        // version, in that order. With fewer, this throws ArrayIndexOutOfBoundsException outside
        // getXMLResult's catch. Prefixing "" turns a null entry into the text "null".
        soapRequest.addProperty("PPBNo", "" + valParams[0]);
        soapRequest.addProperty("Action", "" + valParams[1]);
        soapRequest.addProperty("WS_UserName", "CC");
        soapRequest.addProperty("WS_Password", "<WS_PASSWORD>");
        soapRequest.addProperty("MobileVersion", "" + valParams[2]);
        // The SOAP action passed here is the request's namespace followed by the operation name,
        // matching the SoapObject built above.
        XMLResult = getXMLResult(soapRequest, "https://crop-survey.example/cc_webapi.asmx?wsdl",
                "http://tempuri.org/GetCropDetailsbyPPB");
        return XMLResult;
    }

    /**
     * Swallows every exception from the call, including unchecked ones, and returns null instead.
     * Returning null is the only way failure reaches onPostExecute.
     */
    protected String getXMLResult(SoapObject request, String url,
                                  String methodName) {
        String mainResult = null;
        try {
            mainResult = getServiceResult(url, methodName, request);
        } catch (SoapFault sf) {
            return null;
        } catch (XmlPullParserException xmlPE) {
            return null;
        } catch (IOException ioe) {
            return null;
        } catch (Exception e) {
            return null;
        }
        return mainResult;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result covers a SOAP fault, a parse error, an I/O error or any other exception
        // raised during the call.
        if (result == null) {
            if (activityVal == 21) {
                activityMisc1FarmMachinary.onError("Getting Data Error");
            } else if (activityVal == 22) {
                activityMisc2CropLoanInsurance.onError("Getting Data Error");
            } else if (activityVal == 23) {
                activityMisc3Marketing.onError("Getting Data Error");
            } else if (activityVal == 24) {
                activityMisc4CropProposal.onError("Getting Data Error");
            } else if (activityVal == 25) {
                activityMisc5OtherDetails.onError("Getting Data Error");
            }
        } else {
            if (activityVal == 21) {
                activityMisc1FarmMachinary.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 22) {
                activityMisc2CropLoanInsurance.parsingGetCropDetailsbyPPBForCropLInMarket(result);
            } else if (activityVal == 23) {
                activityMisc3Marketing.parsingGetCropDetailsbyPPBForCropLInMarket(result);
            } else if (activityVal == 24) {
                activityMisc4CropProposal.parsingGetMiscDataJSONResp(result);
            } else if (activityVal == 25) {
                activityMisc5OtherDetails.parsingGetMiscDataJSONResp(result);
            }
        }
    }

    public static String getServiceResult(String url,
                                          String methodName, SoapObject request)
            throws XmlPullParserException, IOException {
        String mainResult = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        // Makes ksoap2 encode the request in the form ASP.NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(url);

        httpTransport.debug = true;
        // This is a process-wide system property and it is set again on every call. It turns off
        // persistent HTTP connections for all HttpURLConnection use in the app, not just this
        // request.
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransport.call(methodName, envelope);
            // If the envelope has no response, toString throws NullPointerException. The catch-all
            // below rethrows it, and getXMLResult turns it into null.
            mainResult = envelope.getResponse().toString();
            return mainResult;
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException xmlPE) {
            throw xmlPE;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            throw e;
        }
    }
}
