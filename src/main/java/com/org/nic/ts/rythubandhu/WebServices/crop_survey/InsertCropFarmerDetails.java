/*
 * Sends farmer details to the UpdateFarmer SOAP operation on a background thread and returns the
 * response object to the screen that started the task. The constructors store one of four callers
 * and, for two of them, an integer code; the code defaults to 4. That code then selects which
 * fields are sent and which caller gets the result. doInBackground sends a full field set with
 * flag B for codes 4, 124 and 6, or a smaller set with flag A for any other code. getXMLResult
 * maps any exception to null, and onPostExecute treats null, or a response without a Result
 * property, as an error.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.FarmerDetails;
import com.org.nic.ts.rythubandhu.cropsurvey.UploadFarmerAadhaarDocs;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Delivers a SoapObject rather than text, so callers can read named properties such as Result.
 */
public class InsertCropFarmerDetails extends AsyncTask<String, Void, SoapObject> {

    private static final String TAG = InsertCropFarmerDetails.class.getSimpleName();
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private FarmerDetails activityFarmerDetails;
    private UploadFarmerAadhaarDocs activityUploadFarmerAadhaarDocs;
    /**
     * The default of 4 applies to the two one-argument constructors, which take no code; the other
     * two constructors overwrite it. The code paths below test 4, 5, 6 and 124.
     */
    private int activityVal = 4;

    public InsertCropFarmerDetails(CropSownAreaKharif2019NavigationMenu context) {
        activityCropSownAreaKharif2019NavigationMenu = context;
    }

    /**
     * With the default code 4, this caller is reached in onPostExecute through the null check on
     * its field, not by its code.
     */
    public InsertCropFarmerDetails(CropSurveyNavigationMenu context) {
        activityCropSurveyNavigationMenu = context;
    }

    /**
     * Code 6 routes to this caller in onPostExecute and sends the full field set with flag B.
     */
    public InsertCropFarmerDetails(FarmerDetails context, int activityVal) {
        activityFarmerDetails = context;
        this.activityVal = activityVal;
    }

    /**
     * Code 5 routes to this caller. Since 5 matches neither full-set branch, the smaller field set
     * with flag A is sent.
     */
    public InsertCropFarmerDetails(UploadFarmerAadhaarDocs context, int activityVal) {
        activityUploadFarmerAadhaarDocs = context;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only code 124 gets a connectivity check. A failed check reports through onError, but the
        // task still runs.
        if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = "UpdateFarmer";/* Initialize SoapObject Passing WSDL NAMESPACE and METHOD_NAME */
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        /* Input parameters Expected from method */
        if (activityVal == 4 ||
                activityVal == 124) {
            // The full set reads params[0] to params[21], so callers must pass 22 strings, each
            // mapped by position to a property name. A shorter array throws before any request is
            // sent.
            request.addProperty("WS_UserName", "CC");
            request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
            request.addProperty("PPBNo", "" + params[0]);
            request.addProperty("FarmerName", "" + params[1]);
            request.addProperty("FarmerName_Aadhaar", "" + params[2]);
            request.addProperty("F_HName", "" + params[3]);
            request.addProperty("Gender", "" + params[4]);
            request.addProperty("AadhaarNo_Dharani", "" + params[5]);
            request.addProperty("AadhaarNo", "" + params[6]);
            request.addProperty("DOB", "" + params[7]);
            request.addProperty("MobileNo", "" + params[8]);
            request.addProperty("BankCode", "" + params[9]);
            request.addProperty("BranchCode", "" + params[10]);
            request.addProperty("AccountNo", "" + params[11]);
            request.addProperty("IFSCCode", "" + params[12]);
            request.addProperty("CasteCode", "" + params[13]);
            request.addProperty("TotalExtent", "" + params[14]);
            request.addProperty("Edu_Code", "" + params[15]);
            request.addProperty("Aadhaar_Content", "" + params[16]);
            request.addProperty("AadhaarFileName", "" + params[17]);
            request.addProperty("Aadhaar_ConcernContent", "" + params[18]);
            request.addProperty("AadhaarConcernFileName", "" + params[19]);
            request.addProperty("UpdatedBy", "" + params[20]);
            request.addProperty("MobileVersion", "" + params[21]);
            request.addProperty("Flag", "B");
        } else if (activityVal == 6) {
            request.addProperty("WS_UserName", "CC");
            request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
            request.addProperty("PPBNo", "" + params[0]);
            request.addProperty("FarmerName", "" + params[1]);
            request.addProperty("FarmerName_Aadhaar", "" + params[2]);
            request.addProperty("F_HName", "" + params[3]);
            request.addProperty("Gender", "" + params[4]);
            request.addProperty("AadhaarNo_Dharani", "" + params[5]);
            request.addProperty("AadhaarNo", "" + params[6]);
            request.addProperty("DOB", "" + params[7]);
            request.addProperty("MobileNo", "" + params[8]);
            request.addProperty("BankCode", "" + params[9]);
            request.addProperty("BranchCode", "" + params[10]);
            request.addProperty("AccountNo", "" + params[11]);
            request.addProperty("IFSCCode", "" + params[12]);
            request.addProperty("CasteCode", "" + params[13]);
            request.addProperty("TotalExtent", "" + params[14]);
            request.addProperty("Edu_Code", "" + params[15]);
            request.addProperty("Aadhaar_Content", "" + params[16]);
            request.addProperty("AadhaarFileName", "" + params[17]);
            request.addProperty("Aadhaar_ConcernContent", "" + params[18]);
            request.addProperty("AadhaarConcernFileName", "" + params[19]);
            request.addProperty("UpdatedBy", "" + params[20]);
            request.addProperty("MobileVersion", "" + params[21]);
            request.addProperty("Flag", "B");
        } else {
            // Any other code, such as 5, sends ten properties plus flag A. It still reads
            // params[21], so callers must fill all 22 positions even though indices 1 to 5 and 7
            // to 15 are ignored.
            request.addProperty("WS_UserName", "CC");
            request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
            request.addProperty("PPBNo", "" + params[0]);
            request.addProperty("AadhaarNo", "" + params[6]);
            request.addProperty("Aadhaar_Content", "" + params[16]);
            request.addProperty("AadhaarFileName", "" + params[17]);
            request.addProperty("Aadhaar_ConcernContent", "" + params[18]);
            request.addProperty("AadhaarConcernFileName", "" + params[19]);
            request.addProperty("UpdatedBy", "" + params[20]);
            request.addProperty("MobileVersion", "" + params[21]);
            request.addProperty("Flag", "A");
        }
        return getXMLResult(request, "https://webservice.example/cc_webapi.asmx?wsdl", NAMESPACE + METHOD_NAME);
    }

    /**
     * Any exception becomes null, including a ClassCastException when the response is not a
     * SoapObject.
     */
    protected SoapObject getXMLResult(SoapObject request, String url, String methodName) {
        try {
            return getServiceResult(url, methodName, request);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        super.onPostExecute(result);
        // Null covers every failure in the call, so callers get the same Network error text
        // whether the cause was connectivity, a SOAP fault or an unexpected response type.
        if (result == null) {
            if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
            } else if (activityVal == 6) {
                activityFarmerDetails.onError("Network error");
            } else if (activityVal == 5) {
                activityUploadFarmerAadhaarDocs.onError("Network error");
            } else if (activityCropSurveyNavigationMenu != null) {
                activityCropSurveyNavigationMenu.onError("Network error");
            }
        } else {
            // A response is accepted only if it has a Result property. Its value is not checked
            // here, so the parser methods decide whether the update succeeded.
            if (result.hasProperty("Result")) {
                if (activityVal == 6) {
                    activityFarmerDetails.parsingUpdateCropFarmerDetailsResp(result);
                } else if (activityVal == 5) {
                    activityUploadFarmerAadhaarDocs.parsingUpdateCropFarmerDetailsResp(result);
                } else if (activityCropSurveyNavigationMenu != null) {
                    activityCropSurveyNavigationMenu.parsingCropFarmerDetailsResp(result);
                }
            } else {
                // A response without Result is reported with the same Network error text as a call
                // that threw.
                if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
                } else if (activityVal == 6) {
                    activityFarmerDetails.onError("Network error");
                } else if (activityVal == 5) {
                    activityUploadFarmerAadhaarDocs.onError("Network error");
                } else if (activityCropSurveyNavigationMenu != null) {
                    activityCropSurveyNavigationMenu.onError("Network error");
                }
            }
        }
    }

    /**
     * Unlike the string-returning variant in GetMiscDataJSON, this casts the response to
     * SoapObject. A primitive response therefore throws ClassCastException, which getXMLResult
     * turns into null.
     */
    public static SoapObject getServiceResult(String url, String methodName,
                                              SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope
                (SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(url);
        httpTransport.debug = true;
        // Process-wide property that turns off HTTP keep-alive for all later connections in the
        // app.
        System.setProperty("http.keepAlive", "false");
        try {
            httpTransport.call(methodName, envelope);
            SoapObject response = (SoapObject) envelope.getResponse();
            final StringBuffer stringBuffer = new StringBuffer(response.toString());
            return response;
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
