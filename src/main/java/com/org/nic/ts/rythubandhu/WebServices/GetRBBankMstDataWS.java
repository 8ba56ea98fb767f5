/*
 * Fetches the bank master list from a SOAP web service in the background and passes it to
 * whichever screen started the request. Each constructor stores one host screen and an integer
 * code, and onPreExecute and onPostExecute both branch on that code to pick the host to notify.
 * doInBackground builds a GetBankMst_Data request with fixed service credentials, getXMLResult
 * turns any failure into null, and getServiceResult performs the SOAP 1.1 call. Back on the UI
 * thread, a null result or a response without a BankMaster property becomes an onError call;
 * otherwise the response goes to the host's parsing method.
 */
package com.org.nic.ts.rythubandhu.WebServices;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.LICNavigationMenu;
import com.org.nic.ts.rythubandhu.NavigationMenu;
import com.org.nic.ts.rythubandhu.UpdateBankDetailsFarmer_N;
import com.org.nic.ts.rythubandhu.UpdateFarmerBankDetails;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSownAreaKharif2019NavigationMenu;
import com.org.nic.ts.rythubandhu.crop_sown_area.CropSurveyWSANavMenu;
import com.org.nic.ts.rythubandhu.cropsurvey.CropSurveyNavigationMenu;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;
import com.org.nic.ts.rythubandhu.lic.LIC_Nomination_Form_N;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class GetRBBankMstDataWS extends AsyncTask<String, Void, SoapObject> {
    private static final String TAG = GetRBBankMstDataWS.class.getSimpleName();
    /**
     * Each constructor sets exactly one of these host fields, and the others stay null, so a
     * branch can only use the host matching the code passed with it.
     */
    private NavigationMenu activity;
    private LICNavigationMenu activityLICNavigationMenu;
    private UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N;
    private UpdateFarmerBankDetails activityUpdateFarmerBankDetails;
    private CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu;
    private CropSurveyWSANavMenu activityCropSurveyWSANavMenu;
    private DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu;
    private CropSurveyNavigationMenu activityCropSurveyNavigationMenu;
    private LIC_Nomination_Form_N activityLIC_Nomination_Form_N;
    /**
     * Routing code read by every callback: 0 NavigationMenu, 1 LICNavigationMenu, 2
     * UpdateBankDetailsFarmer_N, 4 CropSurveyNavigationMenu, 22 LIC_Nomination_Form_N, 124
     * CropSownAreaKharif2019NavigationMenu, 125 DailyActivitiesNavigationMenu, 421
     * CropSurveyWSANavMenu in the network and error branches, and any other value
     * UpdateFarmerBankDetails.
     */
    private int activityVal = 0;

    /**
     * The code is not checked against the host type, so the caller must pass the value whose
     * branch uses this host, which is 1 for the LIC menu.
     */
    public GetRBBankMstDataWS(LICNavigationMenu activityLICNavigationMenu, int activityVal) {
        this.activityLICNavigationMenu = activityLICNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(NavigationMenu activity, int activityVal) {
        this.activity = activity;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(UpdateBankDetailsFarmer_N activityUpdateBankDetailsFarmer_N, int activityVal) {
        this.activityUpdateBankDetailsFarmer_N = activityUpdateBankDetailsFarmer_N;
        this.activityVal = activityVal;
    }

    /**
     * This host is reached only through the final else branches, so its code must be one that no
     * other branch matches, for example 3.
     */
    public GetRBBankMstDataWS(UpdateFarmerBankDetails activityUpdateFarmerBankDetails, int activityVal) {
        this.activityUpdateFarmerBankDetails = activityUpdateFarmerBankDetails;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(CropSownAreaKharif2019NavigationMenu activityCropSownAreaKharif2019NavigationMenu, int activityVal) {
        this.activityCropSownAreaKharif2019NavigationMenu = activityCropSownAreaKharif2019NavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(CropSurveyWSANavMenu activityCropSurveyWSANavMenu, int activityVal) {
        this.activityCropSurveyWSANavMenu = activityCropSurveyWSANavMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(DailyActivitiesNavigationMenu activityDailyActivitiesNavigationMenu, int activityVal) {
        this.activityDailyActivitiesNavigationMenu = activityDailyActivitiesNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(CropSurveyNavigationMenu activityCropSurveyNavigationMenu, int activityVal) {
        this.activityCropSurveyNavigationMenu = activityCropSurveyNavigationMenu;
        this.activityVal = activityVal;
    }

    public GetRBBankMstDataWS(LIC_Nomination_Form_N activityLIC_Nomination_Form_N, int activityVal) {
        this.activityLIC_Nomination_Form_N = activityLIC_Nomination_Form_N;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground; the code decides whose connectivity is
        // checked and who is told "Network error".
        if (activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
                return;
            }
        } else if (activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLICNavigationMenu)) {
                activityLICNavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 2) {
            if (!Utility.isNetworkAvailable(activityUpdateBankDetailsFarmer_N)) {
                activityUpdateBankDetailsFarmer_N.onError("Network error");
                return;
            }
        } else if (activityVal == 124) {
            if (!Utility.isNetworkAvailable(activityCropSownAreaKharif2019NavigationMenu)) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 421) {
            if (!Utility.isNetworkAvailable(activityCropSurveyWSANavMenu)) {
                activityCropSurveyWSANavMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 125) {
            if (!Utility.isNetworkAvailable(activityDailyActivitiesNavigationMenu)) {
                activityDailyActivitiesNavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 4) {
            if (!Utility.isNetworkAvailable(activityCropSurveyNavigationMenu)) {
                activityCropSurveyNavigationMenu.onError("Network error");
                return;
            }
        } else if (activityVal == 22) {
            if (!Utility.isNetworkAvailable(activityLIC_Nomination_Form_N)) {
                activityLIC_Nomination_Form_N.onError("Network error");
                return;
            }
        } else {
            if (!Utility.isNetworkAvailable(activityUpdateFarmerBankDetails)) {
                activityUpdateFarmerBankDetails.onError("Network error");
                return;
            }
        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        // Runs on a worker thread; params is never read, because the request carries only the
        // fixed service user name and password.
        SoapObject request = new SoapObject(
                "http://tempuri.org/", "GetBankMst_Data");
        request.addProperty("WS_UserName", "RB");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // The SOAP action is the request namespace followed by the method name, matching the
        // SoapObject built above.
        return this.getXMLResult(request, "https://webapi.example/service.asmx?wsdl",
                "http://tempuri.org/GetBankMst_Data");
    }

    /**
     * Calls the web service; returns null on any error.
     */
    protected SoapObject getXMLResult(SoapObject request, String URL,
                                      String soapAction) {
        SoapObject result = null;

        try {
            result = GetRBBankMstDataWS.getServiceResult(URL,
                    soapAction, request);
        } catch (Exception e) {
            // Every exception collapses to null here: SoapFault, IO and XML parse errors, and
            // runtime ones such as a failed cast in getServiceResult. onPostExecute reports null
            // as "Getting Data Error".
            result = null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // Runs on the UI thread with whatever doInBackground returned.
        super.onPostExecute(result);
        // Null means the call failed inside getXMLResult, so the host chosen by the code is sent
        // the error, and nothing is parsed.
        if (result == null) {
            if (activityVal == 0) {
                activity.onError("Getting Data Error");
            } else if (activityVal == 1) {
                activityLICNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 2) {
                activityUpdateBankDetailsFarmer_N.onError("Getting Data Error");
            } else if (activityVal == 124) {
                activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 421) {
                activityCropSurveyWSANavMenu.onError("Getting Data Error");
            } else if (activityVal == 125) {
                activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 4) {
                activityCropSurveyNavigationMenu.onError("Getting Data Error");
            } else if (activityVal == 22) {
                activityLIC_Nomination_Form_N.onError("Getting Data Error");
            } else {
                activityUpdateFarmerBankDetails.onError("Getting Data Error");
            }
            return;
        } else {
            // A response that arrived but has no BankMaster property is handled the same way as a
            // failed call; only a response with that property reaches a parser.
            if (result.hasProperty("BankMaster")) {
                if (activityVal == 0) {
                    activity.parsingRBBankMasterDataResp(result);
                } else if (activityVal == 1) {
                    // The LIC menu's parser has a different method name from the other hosts, but
                    // it receives the same response object.
                    activityLICNavigationMenu.parsingGetBankMasterDataResp(result);
                } else if (activityVal == 2) {
                    activityUpdateBankDetailsFarmer_N.parsingRBBankMasterDataResp(result);
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.parsingRBBankMasterDataResp(result);
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.parsingRBBankMasterDataResp(result);
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.parsingRBBankMasterDataResp(result);
                } else if (activityVal == 22) {
                    activityLIC_Nomination_Form_N.parsingRBBankMasterDataResp(result);
                } else {
                    activityUpdateFarmerBankDetails.parsingRBBankMasterDataResp(result);
                }
            } else {
                if (activityVal == 0) {
                    activity.onError("Getting Data Error");
                } else if (activityVal == 1) {
                    activityLICNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 2) {
                    activityUpdateBankDetailsFarmer_N.onError("Getting Data Error");
                } else if (activityVal == 124) {
                    activityCropSownAreaKharif2019NavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 421) {
                    activityCropSurveyWSANavMenu.onError("Getting Data Error");
                } else if (activityVal == 125) {
                    activityDailyActivitiesNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 4) {
                    activityCropSurveyNavigationMenu.onError("Getting Data Error");
                } else if (activityVal == 22) {
                    activityLIC_Nomination_Form_N.onError("Getting Data Error");
                } else {
                    activityUpdateFarmerBankDetails.onError("Getting Data Error");
                }
                return;
            }
        }
    }

    /**
     * Wraps request in a SOAP 1.1 envelope, posts it to SOAP_ADDRESS with SOAP_ACTION in the
     * header, and returns the response body; it catches nothing for good, so callers must handle
     * failures.
     */
    public static SoapObject getServiceResult(final String SOAP_ADDRESS,
                                              final String SOAP_ACTION, SoapObject request)
            throws XmlPullParserException, IOException {
        SoapObject resultSO = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapSerializationEnvelope.VER11);
        // dotNet mode switches ksoap2 to the encoding that ASP.NET web services expect for request
        // parameters.
        envelope.dotNet = true;


        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransportSE = new HttpTransportSE(SOAP_ADDRESS);
        // debug keeps the raw request and response XML on the transport object for inspection.
        httpTransportSE.debug = true;
        // This is a JVM-wide system property, not a setting scoped to this transport, so it
        // reaches beyond this one call.
        System.setProperty("http.keepAlive", "false");


        // Each catch rethrows its exception unchanged, so all recovery is left to the caller.
        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            // getResponse gives the first element of the SOAP body. The cast throws if the service
            // returned a plain value, and toString on the next line throws if the response was
            // null; both cases end as null in getXMLResult.
            resultSO = (SoapObject) envelope.getResponse();
            StringBuffer xmlRequest = new StringBuffer(resultSO.toString());

        } catch (final SoapFault e) {
            throw e;
        } catch (final XmlPullParserException e) {
            throw e;
        } catch (final IOException e) {
            throw e;
        } catch (final Exception e) {
            throw e;
        }
        // Reached only after the call, the cast and toString all succeeded, so the returned value
        // is never null.
        return resultSO;
    }
}
