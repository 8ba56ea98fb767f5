/*
 * Sends crop loan and crop insurance details for one PPBNo to a SOAP web service in the background
 * and returns the reply to the screen that started the task. Each constructor stores one screen.
 * activityVal, read in both onPreExecute and onPostExecute, decides which stored screen is
 * contacted and which of its parsing methods takes the reply. doInBackground fills the request
 * from seven string arguments and calls getServiceResult through getXMLResult, which turns any
 * failure into null; a null result is reported to the screen as "Getting Data Error".
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc2CropLoanInsurance;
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

public class UpdateCropLoanInsDetails extends AsyncTask<String, Void, String> {
    private static final String TAG = "UpdateCropLoanInsDetails";
    private Misc2CropLoanInsurance activityMisc2CropLoanInsurance;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;


    /**
     * Recognised values run from 21 to 27: 21 selects OtherCrops5HomeSteadPlantation, 22 and 25
     * Misc2CropLoanInsurance, 23 OtherCrops3PolyHouses, 24 OtherCrops4Pandals, 26
     * OtherCrops6OrchardCropProposed2019 and 27 OtherCropsAgroForestryPlantation2019. With any
     * other value, neither callback method contacts a screen.
     */
    private int activityVal = 0;

    /**
     * Each constructor fills one screen field and leaves the rest null, so activityVal has to name
     * the screen that was passed in.
     */
    public UpdateCropLoanInsDetails(Misc2CropLoanInsurance activity, int activityVal) {
        this.activityMisc2CropLoanInsurance = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropLoanInsDetails(OtherCrops2AgroForestryPlantation activity, int activityVal) {
        this.activityOtherCrops2AgroForestryPlantation = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropLoanInsDetails(OtherCrops3PolyHouses activity, int activityVal) {
        this.activityOtherCrops3PolyHouses = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropLoanInsDetails(OtherCrops4Pandals activity, int activityVal) {
        this.activityOtherCrops4Pandals = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropLoanInsDetails(OtherCrops5HomeSteadPlantation activity, int activityVal) {
        this.activityOtherCrops5HomeSteadPlantation = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropLoanInsDetails(OtherCrops6OrchardCropProposed2019 activity, int activityVal) {
        this.activityOtherCrops6OrchardCropProposed2019 = activity;
        this.activityVal = activityVal;
    }

    public UpdateCropLoanInsDetails(OtherCropsAgroForestryPlantation2019 activity, int activityVal) {
        this.activityOtherCropsAgroForestryPlantation2019 = activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the request. When Utility reports no connection, the
        // selected screen gets "Network error", which differs from the message onPostExecute sends
        // on failure.
        if (activityVal == 21) {
            if (!Utility.isNetworkAvailable(activityOtherCrops5HomeSteadPlantation)) {
                activityOtherCrops5HomeSteadPlantation.onError("Network error");
            }
        } else if (activityVal == 22) {
            if (!Utility.isNetworkAvailable(activityMisc2CropLoanInsurance)) {
                activityMisc2CropLoanInsurance.onError("Network error");
            }
        } else if (activityVal == 23) {
            if (!Utility.isNetworkAvailable(activityOtherCrops3PolyHouses)) {
                activityOtherCrops3PolyHouses.onError("Network error");
            }
        } else if (activityVal == 24) {
            if (!Utility.isNetworkAvailable(activityOtherCrops4Pandals)) {
                activityOtherCrops4Pandals.onError("Network error");
            }
        } else if (activityVal == 25) {
            if (!Utility.isNetworkAvailable(activityMisc2CropLoanInsurance)) {
                activityMisc2CropLoanInsurance.onError("Network error");
            }
        } else if (activityVal == 26) {
            if (!Utility.isNetworkAvailable(activityOtherCrops6OrchardCropProposed2019)) {
                activityOtherCrops6OrchardCropProposed2019.onError("Network error");
            }
        } else if (activityVal == 27) {
            if (!Utility.isNetworkAvailable(activityOtherCropsAgroForestryPlantation2019)) {
                activityOtherCropsAgroForestryPlantation2019.onError("Network error");
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        // The method name here must match the SOAP action passed to getXMLResult below.
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCropLoanInsDetails");
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // params needs at least seven entries, in this order: PPBNo, CropLoan, CropIns,
        // CropInsDetailsJSN, CropLoanDetailsJSN, UpdatedBy and MobileVersion. The insurance
        // details come before the loan details in the array. Concatenation sends a null entry as
        // the text null.
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("CropLoan", "" + params[1]);
        request.addProperty("CropIns", "" + params[2]);
        request.addProperty("CropInsDetailsJSN", "" + params[3]);
        request.addProperty("CropLoanDetailsJSN", "" + params[4]);
        request.addProperty("UpdatedBy", "" + params[5]);
        request.addProperty("MobileVersion", "" + params[6]);
        return getXMLResult(request, "https://service.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateCropLoanInsDetails");
    }

    /**
     * Collapses SOAP faults, parse errors, I/O failures and any other exception into null, the
     * single failure signal that onPostExecute checks.
     */
    protected String getXMLResult(SoapObject request, String URL, String SOAP_ACTION) {

        String strngRes = null;
        try {
            strngRes = UpdateCropLoanInsDetails.getServiceResult(URL, SOAP_ACTION, request);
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
        // Runs on the UI thread. A null result sends "Getting Data Error" to the selected screen,
        // while a reply goes to a parser that differs by screen; for example, 23 goes to
        // parsingUpdatePHOtherCropDetailsResp and 24 to parsingUpdatePandalsOtherCropDetailsResp.
        if (s == null) {
            if (activityVal == 21) {
                activityOtherCrops5HomeSteadPlantation.onError("Getting Data Error");
            } else if (activityVal == 22) {
                activityMisc2CropLoanInsurance.onError("Getting Data Error");
            } else if (activityVal == 23) {
                activityOtherCrops3PolyHouses.onError("Getting Data Error");
            } else if (activityVal == 24) {
                activityOtherCrops4Pandals.onError("Getting Data Error");
            } else if (activityVal == 25) {
                activityMisc2CropLoanInsurance.onError("Getting Data Error");
            } else if (activityVal == 26) {
                activityOtherCrops6OrchardCropProposed2019.onError("Getting Data Error");
            } else if (activityVal == 27) {
                activityOtherCropsAgroForestryPlantation2019.onError("Getting Data Error");
            }
        } else {
            if (activityVal == 21) {
                // no response handling for this screen
            } else if (activityVal == 22) {
                activityMisc2CropLoanInsurance.parsingUpdateCropLoanInsDetailsResp(s);
            } else if (activityVal == 23) {
                activityOtherCrops3PolyHouses.parsingUpdatePHOtherCropDetailsResp(s);
            } else if (activityVal == 24) {
                activityOtherCrops4Pandals.parsingUpdatePandalsOtherCropDetailsResp(s);
            } else if (activityVal == 25) {
                activityMisc2CropLoanInsurance.parsingUpdateCropLoanInsDetailsResp(s);
            } else if (activityVal == 26) {
                activityOtherCrops6OrchardCropProposed2019.parsingUpdateOCPOtherCropDetailsResp(s);
            } else if (activityVal == 27) {
                activityOtherCropsAgroForestryPlantation2019.parsingUpdateAFPOtherCropDetailsResp(s);
            }
        }
    }

    /**
     * Builds a .NET-style SOAP 1.1 envelope around request, posts it to serviceURL with methodName
     * as the SOAP action and returns the response value as text. The call blocks, which is why
     * doInBackground reaches it here.
     */
    public static String getServiceResult(String serviceURL, String methodName, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE httpTransport = new HttpTransportSE(serviceURL);
        // debug makes the transport keep dumps of the request and response it exchanges.
        httpTransport.debug = true;
        // This is a JVM-wide property, so it affects more than this one transport.
        System.setProperty("http.keepAlive", "false");

        // Each catch rethrows the same exception unchanged; getXMLResult is where they become
        // null.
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
