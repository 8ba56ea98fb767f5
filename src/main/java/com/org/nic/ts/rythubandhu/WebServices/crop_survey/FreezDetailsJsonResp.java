/*
 * Asks a SOAP service for freeze details and hands the reply, as a string, to whichever survey
 * screen started the request. Each constructor stores one screen in its own field together with an
 * activityVal code. onPreExecute and onPostExecute use that code to find the screen: 0 is land
 * cultivation and irrigation, 1 is soil type, 11 to 17 are the crop details screens, 21 to 27 are
 * the other crops screens and 111 is the final freeze screen. doInBackground sends four positional
 * parameters. getServiceResult makes the call and turns the reply into a string, and getXMLResult
 * maps any failure to null, which onPostExecute reports through onError instead of a parser.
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
import com.org.nic.ts.rythubandhu.cropsurvey.FinalFreeze;
import com.org.nic.ts.rythubandhu.cropsurvey.LandDetailsCultivationAndIrrigation;
import com.org.nic.ts.rythubandhu.cropsurvey.LandDetailsSoilType;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops1BorderPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops2AgroForestryPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops3PolyHouses;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops4Pandals;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops5HomeSteadPlantation;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCrops6OrchardCropProposed2019;
import com.org.nic.ts.rythubandhu.cropsurvey.OtherCropsAgroForestryPlantation2019;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each instance sets exactly one screen field; all the others stay null for the life of the task.
 */
public class FreezDetailsJsonResp extends AsyncTask<String, Void, String> {
    private static final String TAG = "FreezDetailsJsonResp";
    /**
     * Receives callbacks only when activityVal is 0.
     */
    private LandDetailsCultivationAndIrrigation activity;
    /**
     * Receives callbacks only when activityVal is 1.
     */
    private LandDetailsSoilType activityLandDetailsSoilType;

    /**
     * The seven crop details screens map to codes 11 through 17 in declaration order, so
     * CropDetailsKharif2019 is 17.
     */
    private CropDetails1Orchards activityCropDetails1Orchards;
    private CropDetails2RemovedOrchands activityCropDetails2RemovedOrchands;
    private CropDetails3OrchandsProposedInPlaceRemoved activityCropDetails3OrchandsProposedInPlaceRemoved;
    private CropDetails4Kharif2018 activityCropDetails4Kharif2018;
    private CropDetails5Rabi201819 activityCropDetails5Rabi201819;
    private CropDetails6Summer2019 activityCropDetails6Summer2019;
    private CropDetailsKharif2019 activityCropDetailsKharif2019;

    /**
     * The seven other crops screens map to codes 21 through 27 in declaration order, so
     * OtherCropsAgroForestryPlantation2019 is 27.
     */
    private OtherCrops1BorderPlantation activityOtherCrops1BorderPlantation;
    private OtherCrops2AgroForestryPlantation activityOtherCrops2AgroForestryPlantation;
    private OtherCrops3PolyHouses activityOtherCrops3PolyHouses;
    private OtherCrops4Pandals activityOtherCrops4Pandals;
    private OtherCrops5HomeSteadPlantation activityOtherCrops5HomeSteadPlantation;
    private OtherCrops6OrchardCropProposed2019 activityOtherCrops6OrchardCropProposed2019;
    private OtherCropsAgroForestryPlantation2019 activityOtherCropsAgroForestryPlantation2019;
    /**
     * Receives callbacks only when activityVal is 111.
     */
    private FinalFreeze activityFinalFreeze;
    // Selects which of the screens above receives the callbacks
    private int activityVal = 0;

    /**
     * No constructor checks activityVal against the screen type. A code meant for a different
     * screen leaves that screen's field null, and the first callback on it throws
     * NullPointerException. A code outside the known set makes both lifecycle hooks do nothing.
     */
    public FreezDetailsJsonResp(LandDetailsCultivationAndIrrigation activity, int activityVal){
        this.activity=activity;
        this.activityVal = activityVal;
    }
    /**
     * Use this constructor with code 111, the second branch of the last chain in both hooks.
     */
    public FreezDetailsJsonResp(FinalFreeze activity, int activityVal){
        this.activityFinalFreeze=activity;
        this.activityVal = activityVal;
    }

    //=======Crop Details-1----2----3-----4-----5----6----7=======
    public FreezDetailsJsonResp(CropDetails1Orchards activity, int activityVal){
        this.activityCropDetails1Orchards=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(CropDetails2RemovedOrchands activity, int activityVal){
        this.activityCropDetails2RemovedOrchands=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(CropDetails3OrchandsProposedInPlaceRemoved activity, int activityVal){
        this.activityCropDetails3OrchandsProposedInPlaceRemoved=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(CropDetails4Kharif2018 activity, int activityVal){
        this.activityCropDetails4Kharif2018=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(CropDetails5Rabi201819 activity, int activityVal){
        this.activityCropDetails5Rabi201819=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(CropDetails6Summer2019 activity, int activityVal){
        this.activityCropDetails6Summer2019=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(CropDetailsKharif2019 activity, int activityVal){
        this.activityCropDetailsKharif2019=activity;
        this.activityVal = activityVal;
    }
    //=======Crop Details-1----2----3-----4-----5----6----7=======
    public FreezDetailsJsonResp(LandDetailsSoilType activity, int activityVal){
        this.activityLandDetailsSoilType=activity;
        this.activityVal = activityVal;
    }

    //=======Other Crops -1----2----3-----4-----5----6----7=======
    public FreezDetailsJsonResp(OtherCrops1BorderPlantation activity, int activityVal){
        this.activityOtherCrops1BorderPlantation=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(OtherCrops2AgroForestryPlantation activity, int activityVal){
        this.activityOtherCrops2AgroForestryPlantation=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(OtherCrops3PolyHouses activity, int activityVal){
        this.activityOtherCrops3PolyHouses=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(OtherCrops4Pandals activity, int activityVal){
        this.activityOtherCrops4Pandals=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(OtherCrops5HomeSteadPlantation activity, int activityVal){
        this.activityOtherCrops5HomeSteadPlantation=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(OtherCrops6OrchardCropProposed2019 activity, int activityVal){
        this.activityOtherCrops6OrchardCropProposed2019=activity;
        this.activityVal = activityVal;
    }
    public FreezDetailsJsonResp(OtherCropsAgroForestryPlantation2019 activity, int activityVal){
        this.activityOtherCropsAgroForestryPlantation2019=activity;
        this.activityVal = activityVal;
    }

    @Override
    protected void onPreExecute() {
        // The checks below form four separate if chains rather than one; the code ranges do not
        // overlap, so at most one branch runs, for example 14 matches only the
        // CropDetails4Kharif2018 branch.
        super.onPreExecute();

        // Like every network check here, this only reports the problem; the request still runs,
        // and the screen may receive a second onError from onPostExecute when the call fails.
        if(activityVal == 1) {
            if (!Utility.isNetworkAvailable(activityLandDetailsSoilType)) {
                activityLandDetailsSoilType.onError("Network error");
            }
        }

        if(activityVal == 11) {
            if (!Utility.isNetworkAvailable(activityCropDetails1Orchards)) {
                activityCropDetails1Orchards.onError("Network error");
            }
        }else if(activityVal == 12) {
            if (!Utility.isNetworkAvailable(activityCropDetails2RemovedOrchands)) {
                activityCropDetails2RemovedOrchands.onError("Network error");
            }
        }else if(activityVal == 13){
            if (!Utility.isNetworkAvailable(activityCropDetails3OrchandsProposedInPlaceRemoved)) {
                activityCropDetails3OrchandsProposedInPlaceRemoved.onError("Network error");
            }

        }else if(activityVal == 14){
            if (!Utility.isNetworkAvailable(activityCropDetails4Kharif2018)) {
                activityCropDetails4Kharif2018.onError("Network error");
            }

        }else if(activityVal == 15){
            if (!Utility.isNetworkAvailable(activityCropDetails5Rabi201819)) {
                activityCropDetails5Rabi201819.onError("Network error");
            }

        }else if(activityVal == 16){
            if (!Utility.isNetworkAvailable(activityCropDetails6Summer2019)) {
                activityCropDetails6Summer2019.onError("Network error");
            }

        }else if(activityVal == 17) {
            if (!Utility.isNetworkAvailable(activityCropDetailsKharif2019)) {
                activityCropDetailsKharif2019.onError("Network error");
            }
        }


        if(activityVal == 21) {
            if (!Utility.isNetworkAvailable(activityOtherCrops1BorderPlantation)) {
                activityOtherCrops1BorderPlantation.onError("Network error");
            }
        }else if(activityVal == 22) {
            if (!Utility.isNetworkAvailable(activityOtherCrops2AgroForestryPlantation)) {
                activityOtherCrops2AgroForestryPlantation.onError("Network error");
            }
        }else if(activityVal == 23){
            if (!Utility.isNetworkAvailable(activityOtherCrops3PolyHouses)) {
                activityOtherCrops3PolyHouses.onError("Network error");
            }

        }else if(activityVal == 24){
            if (!Utility.isNetworkAvailable(activityOtherCrops4Pandals)) {
                activityOtherCrops4Pandals.onError("Network error");
            }

        }else if(activityVal == 25){
            if (!Utility.isNetworkAvailable(activityOtherCrops5HomeSteadPlantation)) {
                activityOtherCrops5HomeSteadPlantation.onError("Network error");
            }

        }else if(activityVal == 26){
            if (!Utility.isNetworkAvailable(activityOtherCrops6OrchardCropProposed2019)) {
                activityOtherCrops6OrchardCropProposed2019.onError("Network error");
            }

        }else if(activityVal == 27) {
            if (!Utility.isNetworkAvailable(activityOtherCropsAgroForestryPlantation2019)) {
                activityOtherCropsAgroForestryPlantation2019.onError("Network error");
            }
        }

        // 0 is also the field's initial value, but every constructor assigns the code explicitly,
        // so this branch runs only when a caller passes 0.
        if(activityVal == 0) {
            if (!Utility.isNetworkAvailable(activity)) {
                activity.onError("Network error");
            }
        }else if(activityVal == 111) {
            if (!Utility.isNetworkAvailable(activityFinalFreeze)) {
                activityFinalFreeze.onError("Network error");
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // The operation name and namespace must match the SOAP action passed to getXMLResult
        // below, which is this namespace followed by the same name.
        SoapObject request = new SoapObject("http://tempuri.org/",
                "FreezDetails");
        request.addProperty("WS_UserName", "CC");
        request.addProperty("WS_Password", "YOUR_WS_PASSWORD");
        // params must hold at least four entries in the order PPBNO, Flag, OrchardType,
        // MobileVersion. With fewer, indexing throws on the background thread before anything is
        // sent. A null entry is sent as the text null.
        request.addProperty("PPBNO",""+params[0]);
        request.addProperty("Flag",""+params[1]);
        request.addProperty("OrchardType",""+params[2]);
        request.addProperty("MobileVersion",""+params[3]);
        // Returns the reply as text, or null when anything in the call failed.
        return getXMLResult(request, "https://webapi.example/cc_webapi.asmx?wsdl",
                "http://tempuri.org/FreezDetails");
    }

    /**
     * Catches every exception, including runtime ones such as the NullPointerException from a null
     * response, and returns null, so onPostExecute shows an error message instead of the task
     * crashing.
     */
    protected String getXMLResult(SoapObject req, String url, String SOAP_ACTION_METHOD){

        try {
            return getServiceResult(url, SOAP_ACTION_METHOD, req);
        } catch (SoapFault e)
        {

        }
        catch (XmlPullParserException f)
        {

        }
        catch (IOException g)
        {

        }
        catch (Exception h)
        {

        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread and dispatches by the same codes as onPreExecute, so the selected
        // screen gets exactly one call from here: onError or its parser.
        super.onPostExecute(result);

        // The error text depends on the code, even though every null has the same cause: 0, 1, 11
        // to 14 and 111 get Network error, while 15 to 17 and 21 to 27 get Getting Data Error.
        if (result == null) {
            if(activityVal == 1) {
                activityLandDetailsSoilType.onError("Network error");
            }
            if (activityVal == 11) {
                activityCropDetails1Orchards.onError("Network error");
            } else if(activityVal == 12) {
                activityCropDetails2RemovedOrchands.onError("Network error");
            }else if(activityVal == 13){
                activityCropDetails3OrchandsProposedInPlaceRemoved.onError("Network error");
            }else if(activityVal == 14){
                activityCropDetails4Kharif2018.onError("Network error");
            }else if(activityVal == 15){
                activityCropDetails5Rabi201819.onError("Getting Data Error");
            }else if(activityVal == 16){
                activityCropDetails6Summer2019.onError("Getting Data Error");
            }else if(activityVal == 17) {
                activityCropDetailsKharif2019.onError("Getting Data Error");
            }

            if(activityVal == 21) {
                activityOtherCrops1BorderPlantation.onError("Getting Data Error");
            }else if(activityVal == 22) {
                activityOtherCrops2AgroForestryPlantation.onError("Getting Data Error");
            }else if(activityVal == 23){
                activityOtherCrops3PolyHouses.onError("Getting Data Error");
            }else if(activityVal == 24){
                activityOtherCrops4Pandals.onError("Getting Data Error");
            }else if(activityVal == 25){
                activityOtherCrops5HomeSteadPlantation.onError("Getting Data Error");
            }else if(activityVal == 26){
                activityOtherCrops6OrchardCropProposed2019.onError("Getting Data Error");
            }else if(activityVal == 27) {
                activityOtherCropsAgroForestryPlantation2019.onError("Getting Data Error");
            }

            if (activityVal == 0) {
                activity.onError("Network error");
            }else if(activityVal == 111) {
                activityFinalFreeze.onError("Network error");
            }
        } else {
            // Any non-null reply, including an empty string, goes straight to the screen's parser;
            // nothing here inspects its content.
            if(activityVal == 1) {
                activityLandDetailsSoilType.parsingFreezeDetailsResp(result);
            }

            if(activityVal == 11) {
                activityCropDetails1Orchards.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 12) {
                activityCropDetails2RemovedOrchands.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 13){
                activityCropDetails3OrchandsProposedInPlaceRemoved.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 14){
                activityCropDetails4Kharif2018.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 15){
                activityCropDetails5Rabi201819.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 16){
                activityCropDetails6Summer2019.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 17) {
                activityCropDetailsKharif2019.parsingFreezeOrchardDetailsResp(result);
            }

            // Parser names differ by screen. 21 and 22 each have their own, 23 to 25 share
            // parsingGetCropDetailsJSONResp, and 26, 27 and the crop details screens use
            // parsingFreezeOrchardDetailsResp. For example, code 24 calls
            // OtherCrops4Pandals.parsingGetCropDetailsJSONResp.
            if(activityVal == 21) {
                activityOtherCrops1BorderPlantation.parsingFreezeBorderPlantationResp(result);
            }else if(activityVal == 22) {
                activityOtherCrops2AgroForestryPlantation.parsingFreezeAFPlantationResp(result);
            }else if(activityVal == 23){
                activityOtherCrops3PolyHouses.parsingGetCropDetailsJSONResp(result);
            }else if(activityVal == 24){
                activityOtherCrops4Pandals.parsingGetCropDetailsJSONResp(result);
            }else if(activityVal == 25){
                activityOtherCrops5HomeSteadPlantation.parsingGetCropDetailsJSONResp(result);
            }else if(activityVal == 26){
                activityOtherCrops6OrchardCropProposed2019.parsingFreezeOrchardDetailsResp(result);
            }else if(activityVal == 27) {
                activityOtherCropsAgroForestryPlantation2019.parsingFreezeOrchardDetailsResp(result);
            }

            // Codes 0 and 111, like code 1 above, use parsingFreezeDetailsResp, each on its own
            // screen type.
            if (activityVal == 0) {
                activity.parsingFreezeDetailsResp(result);
            }else if(activityVal == 111) {
                activityFinalFreeze.parsingFreezeDetailsResp(result);
            }
        }
    }


    /**
     * Builds a SOAP 1.1 envelope around req and posts it to url with the given action. It returns
     * toString of whatever getResponse yields, so a primitive reply arrives as its plain text and
     * a structured one in ksoap2's printed form.
     */
    public static String getServiceResult(String url, String SOAP_ACTION_METHOD, SoapObject req)
            throws XmlPullParserException, IOException {
        SoapSerializationEnvelope objSoapSerializationEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // Sets the envelope to serialize the request in the style that .NET SOAP services expect.
        objSoapSerializationEnvelope.dotNet = true;
        objSoapSerializationEnvelope.setOutputSoapObject(req);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(url);
        objHttpTransportSE.debug = true;
        // This system property is process-wide, so keep-alive stays off for every later HTTP
        // connection in the app, not only this call.
        System.setProperty("http.keepAlive", "false");
        try {
            objHttpTransportSE.call(SOAP_ACTION_METHOD, objSoapSerializationEnvelope);
            Object objResult = objSoapSerializationEnvelope.getResponse();
            // A null response makes toString throw here, and getXMLResult turns that into a null
            // result.
            return objResult.toString();

        } catch (SoapFault e) {
            throw e;
        }
        catch(XmlPullParserException g)
        {
            throw g;
        }
        catch(IOException h)
        {
            throw h;
        }
        catch (Exception f)
        {
            throw f;
        }
    }


}
