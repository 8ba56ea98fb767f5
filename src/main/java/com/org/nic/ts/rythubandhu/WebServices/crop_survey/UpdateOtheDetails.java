/*
 * Sends "other details" JSON for a PPB number to a SOAP service in the background and returns the
 * outcome to one of seven crop survey screens. Each constructor stores exactly one screen
 * reference plus an integer selector, and the other six references stay null. onPreExecute and
 * onPostExecute each use a chain of equality tests on the selector, covering 21 through 27, to
 * choose which screen to call. getXMLResult turns any exception into null without logging.
 * onPostExecute reports null as "Getting Data Error" and passes any other reply to the chosen
 * screen's own parse method.
 */
package com.org.nic.ts.rythubandhu.WebServices.crop_survey;

import android.os.AsyncTask;

import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.cropsurvey.Misc5OtherDetails;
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

public class UpdateOtheDetails extends AsyncTask<String, Void, String> {

    private static final String TAG = "UpdateOtheDetails";
    /**
     * Selector read by both callback chains. The value passed in must match the constructor used,
     * otherwise the chosen field is null.
     */
    private int activityVal = 0;
    private Misc5OtherDetails activityMisc5OtherDetails;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;

    /**
     * Each of the seven constructors sets one screen and the selector, so an instance serves
     * exactly one screen.
     */
    public UpdateOtheDetails(OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation, int activityValue) {
        this.activityOtherCrops2AgroForestryPlantation = activityOtherCrops2AgroForestryPlantation;
        this.activityVal = activityValue;
    }

    public UpdateOtheDetails(OtherCrops3PolyHouses activityOtherCrops3PolyHouses, int activityValue) {
        this.activityOtherCrops3PolyHouses = activityOtherCrops3PolyHouses;
        this.activityVal = activityValue;
    }

    public UpdateOtheDetails(OtherCrops4Pandals activityOtherCrops4Pandals, int activityValue) {
        this.activityOtherCrops4Pandals = activityOtherCrops4Pandals;
        this.activityVal = activityValue;
    }

    public UpdateOtheDetails(OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation, int activityValue) {
        this.activityOtherCrops5HomeSteadPlantation = activityOtherCrops5HomeSteadPlantation;
        this.activityVal = activityValue;
    }

    public UpdateOtheDetails(Misc5OtherDetails activityMisc5OtherDetails, int activityValue) {
        this.activityMisc5OtherDetails = activityMisc5OtherDetails;
        this.activityVal = activityValue;
    }

    public UpdateOtheDetails(OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019, int activityValue) {
        this.activityOtherCrops6OrchardCropProposed2019 = activityOtherCrops6OrchardCropProposed2019;
        this.activityVal = activityValue;
    }

    /**
     * Used with selector 27 in both callback chains.
     */
    public UpdateOtheDetails(OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019, int activityValue) {
        this.activityOtherCropsAgroForestryPlantation2019 = activityOtherCropsAgroForestryPlantation2019;
        this.activityVal = activityValue;
    }

    /**
     * Values outside 21 to 27 skip every branch, so no network check is reported.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The check only reports through onError; doInBackground still runs afterwards.
        if (activityVal == 21) {
            if (!Utility.isNetworkAvailable(activityOtherCrops5HomeSteadPlantation)) {
                activityOtherCrops5HomeSteadPlantation.onError("Network error");
            }
        } else {
            if (activityVal == 22) {
                // Selector 22 is the agro-forestry plantation screen, 23 poly houses, 24 pandals,
                // 25 Misc5OtherDetails, 26 the 2019 orchard screen and 27 the 2019 agro-forestry
                // screen.
                if (!Utility.isNetworkAvailable(activityOtherCrops2AgroForestryPlantation)) {
                    activityOtherCrops2AgroForestryPlantation.onError("Network error");
                }
            } else {
                if (activityVal == 23) {
                    if (!Utility.isNetworkAvailable(activityOtherCrops3PolyHouses)) {
                        activityOtherCrops3PolyHouses.onError("Network error");
                    }
                } else {
                    if (activityVal == 24) {
                        if (!Utility.isNetworkAvailable(activityOtherCrops4Pandals)) {
                            activityOtherCrops4Pandals.onError("Network error");
                        }
                    } else {
                        if (activityVal == 25) {
                            if (!Utility.isNetworkAvailable(activityMisc5OtherDetails)) {
                                activityMisc5OtherDetails.onError("Network error");
                            }
                        } else {
                            if (activityVal == 26) {
                                if (!Utility.isNetworkAvailable(activityOtherCrops6OrchardCropProposed2019)) {
                                    activityOtherCrops6OrchardCropProposed2019.onError("Network error");
                                }
                            } else {
                                if (activityVal == 27) {
                                    if (!Utility.isNetworkAvailable(activityOtherCropsAgroForestryPlantation2019)) {
                                        activityOtherCropsAgroForestryPlantation2019.onError("Network error");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    protected String doInBackground(String... params) {
        // The SOAP method name and action URI must agree, both UpdateOtherDetails, for the service
        // to dispatch the call.
        SoapObject request = new SoapObject("http://tempuri.org/", "UpdateOtherDetails");
        // params order: PPBNo, other details JSON, updater, app version, so at least four entries
        // are needed. Reading past the end throws before getXMLResult's try, so that is not turned
        // into null.
        request.addProperty("PPBNo", "" + params[0]);
        request.addProperty("OtherDetailsJSN", "" + params[1]);
        request.addProperty("UpdatedBy", "" + params[2]);
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "WS_PASSWORD_PLACEHOLDER");
        // The property is read from params[3]; each entry is concatenated with "", so a null entry
        // is sent as the text "null".
        request.addProperty("MobileVersion", "" + params[3]);
        return getXMLResult(request, "https://webapi.example/cc_webapi.asmx?wsdl", "http://tempuri.org/UpdateOtherDetails");

    }

    protected String getXMLResult(SoapObject request, String url, String SOAP_ACTION) {

        // Every exception type, including SoapFault, parse and I/O failures, is caught without
        // logging, so all failures look the same to onPostExecute.
        String result = null;
        try {
            // getServiceResult rethrows each failure unchanged; only here is it collapsed into a
            // null result.
            result = getServiceResult(url, SOAP_ACTION, request);
            return result;
        } catch (SoapFault e) {
        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        } catch (Exception e) {
        }
        // Reached only after an exception, so null here always means the call failed.
        return null;
    }

    @Override
    protected void onPostExecute(String jsonStr) {
        super.onPostExecute(jsonStr);
        // Null covers every failure kind, so all screens see the single text "Getting Data Error".
        if (jsonStr == null) {
            if (activityVal == 21) {
                activityMisc5OtherDetails.onError("Getting Data Error");
            } else {
                // Selectors 22 to 27 reach the same screens as in onPreExecute.
                if (activityVal == 22) {
                    activityOtherCrops2AgroForestryPlantation.onError("Getting Data Error");
                } else {
                    if (activityVal == 23) {
                        activityOtherCrops3PolyHouses.onError("Getting Data Error");
                    } else {
                        if (activityVal == 24) {
                            activityOtherCrops4Pandals.onError("Getting Data Error");
                        } else {
                            if (activityVal == 25) {
                                activityMisc5OtherDetails.onError("Getting Data Error");
                            } else {
                                if (activityVal == 26) {
                                    activityOtherCrops6OrchardCropProposed2019.onError("Getting Data Error");
                                } else {
                                    // A selector outside 21 to 27 falls through every test and no
                                    // screen is told of the failure.
                                    if (activityVal == 27) {
                                        activityOtherCropsAgroForestryPlantation2019.onError("Getting Data Error");
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Each screen has its own parse method name. Example: selector 24 calls
            // parsingUpdatePandalsOtherCropDetailsResp on the pandals screen.
            if (activityVal == 21) {
                activityMisc5OtherDetails.parsingUpdateUpdateMiscOtherDetailsResp(jsonStr);
            } else {
                if (activityVal == 22) {
                    activityOtherCrops2AgroForestryPlantation.parsingUpdateAFOtherCropDetailsResp(jsonStr);
                } else {
                    if (activityVal == 23) {
                        activityOtherCrops3PolyHouses.parsingUpdatePHOtherCropDetailsResp(jsonStr);
                    } else {
                        if (activityVal == 24) {
                            activityOtherCrops4Pandals.parsingUpdatePandalsOtherCropDetailsResp(jsonStr);
                        } else {
                            // Selector 25 goes to Misc5OtherDetails through
                            // parsingUpdateUpdateMiscOtherDetailsResp.
                            if (activityVal == 25) {
                                activityMisc5OtherDetails.parsingUpdateUpdateMiscOtherDetailsResp(jsonStr);
                            } else {
                                if (activityVal == 26) {
                                    activityOtherCrops6OrchardCropProposed2019.parsingUpdateOCPOtherCropDetailsResp(jsonStr);
                                } else {
                                    // Selector 27 is the last test; any other value leaves the
                                    // reply unhandled.
                                    if (activityVal == 27) {
                                        activityOtherCropsAgroForestryPlantation2019.parsingUpdateAFPOtherCropDetailsResp(jsonStr);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static String getServiceResult(String url, String soapAction, SoapObject request) throws XmlPullParserException, IOException {
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // SOAP 1.1 envelope with .NET-style encoding for the ASMX endpoint.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(url);
        // Request and response dumps stay on this local transport and are dropped when the method
        // returns.
        transport.debug = true;

        // Setting a system property changes keep-alive for every later HTTP connection in the JVM,
        // not only this one.
        System.setProperty("http.keepAlive", "false");

        try {
            // Catches below rethrow the same object, so the declared exception types reach
            // getXMLResult unchanged.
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
        // If the body is a SOAP fault, getResponse throws SoapFault here, which getXMLResult also
        // turns into null.
        return soapEnvelope.getResponse().toString();
    }

}
