/*
 * Calls the GetStatusForCropInfo SOAP operation on a background thread and returns the raw
 * response to whichever of seven crop-survey screens started it. Each constructor stores one
 * screen plus a code. The code routes onPreExecute's connectivity error, and onPostExecute's error
 * or parse callback, to that screen. doInBackground builds the request from three string
 * parameters, and getXMLResult calls the static getServiceResult, converting any exception to
 * null. The final-freeze screen gets the response through parsingGetStatusForFinalFreezeJSONResp.
 * The other six screens use parsingGetStatusForCropInfoJSONResp.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.CropInfo;
import com.org.nic.ts.rythubandhu.cropsurvey.FinalFreeze;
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

public class GetStatusForCropInfoJSON extends AsyncTask<String, Void, String> {
    private static final String TAG = GetStatusForCropInfoJSON.class.getSimpleName();
    private CropInfo activityCropInfo;
    private FinalFreeze activityFinalFreeze;
    private Misc1FarmMachinary activityMisc1FarmMachinary;
    private Misc2CropLoanInsurance activityMisc2CropLoanInsurance;
    private Misc3Marketing activityMisc3Marketing;
    private Misc4CropProposal activityMisc4CropProposal;
    private Misc5OtherDetails activityMisc5OtherDetails;
    /**
     * Routing code: 0 selects CropInfo, 21 through 25 select the five Misc screens in order, and
     * 111 selects FinalFreeze. Any other value makes every callback do nothing. The code must
     * match the constructor used, because only that constructor's field is non-null. For example,
     * building with FinalFreeze and passing 0 dereferences the null activityCropInfo.
     */
    private int activityCropInfoVal = 0;

    public GetStatusForCropInfoJSON(CropInfo activity, int valActivity) {
        this.activityCropInfo = activity;
        this.activityCropInfoVal = valActivity;
    }

    public GetStatusForCropInfoJSON(FinalFreeze activity, int valActivity) {
        this.activityFinalFreeze = activity;
        this.activityCropInfoVal = valActivity;
    }

    public GetStatusForCropInfoJSON(Misc1FarmMachinary activityMisc1FarmMachinary, int valActivity) {
        this.activityMisc1FarmMachinary = activityMisc1FarmMachinary;
        this.activityCropInfoVal = valActivity;
    }

    public GetStatusForCropInfoJSON(Misc2CropLoanInsurance activityMisc2CropLoanInsurance, int valActivity) {
        this.activityMisc2CropLoanInsurance = activityMisc2CropLoanInsurance;
        this.activityCropInfoVal = valActivity;
    }

    public GetStatusForCropInfoJSON(Misc3Marketing activityMisc3Marketing, int valActivity) {
        this.activityMisc3Marketing = activityMisc3Marketing;
        this.activityCropInfoVal = valActivity;
    }

    public GetStatusForCropInfoJSON(Misc4CropProposal activityMisc4CropProposal, int valActivity) {
        this.activityMisc4CropProposal = activityMisc4CropProposal;
        this.activityCropInfoVal = valActivity;
    }

    public GetStatusForCropInfoJSON(Misc5OtherDetails activityMisc5OtherDetails, int valActivity) {
        this.activityMisc5OtherDetails = activityMisc5OtherDetails;
        this.activityCropInfoVal = valActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The codes are checked in the order 0, 21 to 25, then 111; each code matches at most one
        // branch. A failed check only calls onError and does not cancel the task, so the request
        // is still attempted.
        if (activityCropInfoVal == 0) {
            if (!Utility.isNetworkAvailable(activityCropInfo)) {
                activityCropInfo.onError("Network error");
            }
        } else if (activityCropInfoVal == 21) {
            if (!Utility.isNetworkAvailable(activityMisc1FarmMachinary)) {
                activityMisc1FarmMachinary.onError("Network error");
            }
        } else if (activityCropInfoVal == 22) {
            if (!Utility.isNetworkAvailable(activityMisc2CropLoanInsurance)) {
                activityMisc2CropLoanInsurance.onError("Network error");
            }
        } else if (activityCropInfoVal == 23) {
            if (!Utility.isNetworkAvailable(activityMisc3Marketing)) {
                activityMisc3Marketing.onError("Network error");
            }
        } else if (activityCropInfoVal == 24) {
            if (!Utility.isNetworkAvailable(activityMisc4CropProposal)) {
                activityMisc4CropProposal.onError("Network error");
            }
        } else if (activityCropInfoVal == 25) {
            if (!Utility.isNetworkAvailable(activityMisc5OtherDetails)) {
                activityMisc5OtherDetails.onError("Network error");
            }
        } else if (activityCropInfoVal == 111) {
            if (!Utility.isNetworkAvailable(activityFinalFreeze)) {
                activityFinalFreeze.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... valParams) {
        String XMLResult = null;
        SoapObject soapRequest = new SoapObject("http://tempuri.org/", "GetStatusForCropInfo");
        // valParams must supply the PPB number, the action and the mobile version as indexes 0 to
        // 2. A shorter array throws ArrayIndexOutOfBoundsException, which is not caught. A null
        // entry becomes the text "null" through the "" prefix.
        soapRequest.addProperty("PPBNo", "" + valParams[0]);
        soapRequest.addProperty("Action", "" + valParams[1]);
        soapRequest.addProperty("WS_UserName", "CC");
        soapRequest.addProperty("WS_Password", "<WS_PASSWORD>");
        soapRequest.addProperty("MobileVersion", "" + valParams[2]);
        // The SOAP action is the namespace plus the operation name, and the endpoint is the
        // service's WSDL address.
        XMLResult = getXMLResult(soapRequest, "https://crop-survey.example/cc_webapi.asmx?wsdl",
                "http://tempuri.org/GetStatusForCropInfo");
        return XMLResult;
    }

    /**
     * Every failure, checked or unchecked, comes back as null. The failure's type is not passed
     * on, so the screen only ever receives "Getting Data Error".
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
        // Null here means the call threw something; a reply from the server always arrives as a
        // non-null string.
        if (result == null) {
            if (activityCropInfoVal == 0) {
                activityCropInfo.onError("Getting Data Error");
            } else if (activityCropInfoVal == 21) {
                activityMisc1FarmMachinary.onError("Getting Data Error");
            } else if (activityCropInfoVal == 22) {
                activityMisc2CropLoanInsurance.onError("Getting Data Error");
            } else if (activityCropInfoVal == 23) {
                activityMisc3Marketing.onError("Getting Data Error");
            } else if (activityCropInfoVal == 24) {
                activityMisc4CropProposal.onError("Getting Data Error");
            } else if (activityCropInfoVal == 25) {
                activityMisc5OtherDetails.onError("Getting Data Error");
            } else if (activityCropInfoVal == 111) {
                activityFinalFreeze.onError("Getting Data Error");
            }
        } else {
            if (activityCropInfoVal == 0) {
                activityCropInfo.parsingGetStatusForCropInfoJSONResp(result);
            } else if (activityCropInfoVal == 21) {
                activityMisc1FarmMachinary.parsingGetStatusForCropInfoJSONResp(result);
            } else if (activityCropInfoVal == 22) {
                activityMisc2CropLoanInsurance.parsingGetStatusForCropInfoJSONResp(result);
            } else if (activityCropInfoVal == 23) {
                activityMisc3Marketing.parsingGetStatusForCropInfoJSONResp(result);
            } else if (activityCropInfoVal == 24) {
                activityMisc4CropProposal.parsingGetStatusForCropInfoJSONResp(result);
            } else if (activityCropInfoVal == 25) {
                activityMisc5OtherDetails.parsingGetStatusForCropInfoJSONResp(result);
            } else if (activityCropInfoVal == 111) {
                // Only the FinalFreeze screen uses a different parse method. The other six
                // branches share the same method name, each on its own screen class.
                activityFinalFreeze.parsingGetStatusForFinalFreezeJSONResp(result);
            }
        }
    }

    /**
     * Builds a SOAP 1.1 envelope around the request, posts it to url with methodName as the SOAP
     * action, and returns the response's toString. Failures are rethrown unchanged for the caller
     * to handle.
     */
    public static String getServiceResult(String url,
                                          String methodName, SoapObject request)
            throws XmlPullParserException, IOException {
        String mainResult = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        // Tells ksoap2 to use .NET-style encoding, which the ASP.NET service needs to read the
        // parameters.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(url);

        // Makes the transport keep copies of the request and response. Nothing in this class reads
        // them.
        httpTransport.debug = true;
        // Sets a JVM-wide property on every call, which switches off persistent HTTP connections
        // for all HttpURLConnection use in the process.
        System.setProperty("http.keepAlive", "false");

        try {
            httpTransport.call(methodName, envelope);
            // getResponse returns the first body element of the reply. If it is null, toString
            // throws NullPointerException, which reaches the caller through the catch-all below.
            mainResult = envelope.getResponse().toString();
            return mainResult;
        } catch (SoapFault sf) {
            throw sf;
        } catch (XmlPullParserException xmlPE) {
            throw xmlPE;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            // Precise rethrow lets this compile: only IOException, including SoapFault,
            // XmlPullParserException, or an unchecked exception can arrive here.
            throw e;
        }
    }
}
