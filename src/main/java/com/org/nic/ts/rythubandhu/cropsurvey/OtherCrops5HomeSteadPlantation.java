/*
 * Edits the home-stead plantation rows of the crop survey's other-crop section for the PPBNo value
 * kept in shared preferences. Crop names are read from the local database at once, and a
 * one-second CountDownTimer then requests the saved "HS" rows.
 * parsingGetBindOtherCropDetailsJSONResp checks the freeze flags in that reply and rebuilds one
 * table row per saved entry, on 1.5-second timers. Each row's widgets sit at the same index in
 * parallel lists, which removal, the crop spinner listener and getTableHSPlantationJSON all index
 * by row position. Submit and Freeze send the table or a freeze request, and a SuccessFlag of "3"
 * on either reply reopens this screen; radio and tab buttons jump to sibling screens, and
 * onDestroy cancels the timers still pending.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.BindOtherCropDetailsBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyCompleteMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropVarietyDetailsMstBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.InterCropMstBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.FreezDetailsJsonResp;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetBindOtherCropDetailsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyCompleteMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCropVarietyDetailsMstJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.UpdateOtherCropDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherCrops5HomeSteadPlantation extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = CropDetails1Orchards.class.getSimpleName();

    /**
     * Local database for crop-type rows and crop-variety rows. It is created in onCreate before
     * initializeView runs, because initializeView reaches cropTypeMstSpinnerValuesList, which
     * queries it synchronously.
     */
    private DatabaseHelper db;

    private View view;

    /**
     * Label of the radio button last checked in the other-crop group. Only the group's change
     * listener writes it; the initial check of the home-stead button happens before that listener
     * exists, so it stays empty until the user picks a button.
     */
    private String radioGroupOtherCropDetailsStr = "";

    private TextView headerid;
    private ImageView backImgView;

    private Button crop_info_tab_btn,land_details_tab_btn,misc_details_tab_btn,
            farmer_details_tab_btn, final_freeze_tab_btn,crop_details_tab_btn,
            other_crop_details_tab_btn,submit_other_crop_details_btn,freeze_other_crop_details_btn_btn;

    private Button remove_home_stead_plantation_btn,add_other_crop_border_plantation_btn;

    private EditText no_of_plants_border_plantation_edt,extent_orchard_ac_edt,extent_orchard_gu_edt,
            hno_home_stead_plantation_edt;

    private Spinner crop_age_border_plantation_spin;
    private SearchableSpinner crop_type_border_plantation_spin,
            crop_variety_border_plantation_spin;
    private ArrayAdapter<String> myAdapterOrchardAreaSown;

    private RadioGroup radioGroupOtherCropDetails;
    private RadioButton radio_btn_border_plantation,radio_btn_agro_forestry_plantation,
            radio_btn_poly_houses,radio_btn_pandals,radio_btn_home_stead_plantation,
            radio_btn_orchard_crop_proposed_2019,radio_btn_agro_forestry_plantation_2019;

    /**
     * One shared dialog reference. Each request method replaces it with a new dialog, and the
     * parsing methods, onError, onPause and onDestroy dismiss whichever was created last. The
     * first dialog is made inside onCreate by callOtherBindCropDetails, so the field is set before
     * any lifecycle callback below dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Passed unchanged as the second constructor argument to every web-service task created in
     * this activity.
     */
    int activityVal = 25;
    /**
     * Handed to callGetCropDetailsMstJson during initializeView; the database query in
     * cropTypeMstSpinnerValuesList uses its own literal "V" rather than this field.
     */
    private String cropTypeVal = "V";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // and the dialogs use the crop survey styles.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_survey_other_crops_home_stead_plantation);
        // Must exist before initializeView, which reaches the local crop-type query synchronously
        // through callGetCropDetailsMstJson.
        db=new DatabaseHelper(getApplicationContext());
        initializeView();
    }

    /**
     * Wires the whole screen. callGetCropDetailsMstJson runs before the table, tabs, radio buttons
     * and submit buttons are looked up, and this order still works: the saved-row request is
     * deferred by a CountDownTimer whose onFinish runs on the main thread only after onCreate
     * returns, so every view the reply handler touches is assigned by then.
     */
    private void initializeView() {
        headerid = (TextView)findViewById(R.id.headerid);
        headerid.setText("Other Crop Details "+getResources().getString(R.string.mob_version));

        backImgView = (ImageView) findViewById(R.id.back_btn);
        // The back image opens the crop survey menu and finishes this activity, the same route the
        // Back key and onBackPressed take.
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, CropSurveyNavigationMenu.class));
                OtherCrops5HomeSteadPlantation.this.finish();
            }
        });

        // These placeholders go into the lists made by the field initializers. CropNameList is
        // replaced by a new list at once in cropTypeMstSpinnerValuesList, so its entry is dropped;
        // cropVarietyNameList keeps its placeholder, and the first row's variety spinner is built
        // on that list.
        CropNameList.add("Select");
        cropVarietyNameList.add("Select");
        interCropNameList.add("Select");

        // Crop type master data is read from the local database
        callGetCropDetailsMstJson(cropTypeVal);

//        Creating Spinners
        initializeDynamicTableViews();
//        Creating all Button
        initializeTabButtons();
//        Radio Button
        addOrchardsCropDetailsRadioGroup();

        // Submit and Freeze share the activity's onClick. Whether Freeze can be pressed is decided
        // later by enableDisableBorderPlantationButton, once the saved-row reply has been checked.
        submit_other_crop_details_btn = (Button) findViewById(R.id.submit_other_crop_details_btn);
        freeze_other_crop_details_btn_btn = (Button) findViewById(R.id.freeze_other_crop_details_btn);
        freeze_other_crop_details_btn_btn.setText("Freeze");
        submit_other_crop_details_btn.setOnClickListener(this);
        freeze_other_crop_details_btn_btn.setOnClickListener(this);
    }

    private String St_LandDtlsStr = "",St_CropDtlsStr = "",
            Freeze_Orchard1Str = "",Freeze_Orchard2Str = "",Freeze_KharifStr = "",Freeze_RabiStr = "",Freeze_SummerStr = "",
            NoCropDataStr = "",Freeze_AFStr = "";

    /**
     * Turns the other-crop radio group into a screen switcher. The home-stead button belongs to
     * this screen; every other button opens its own activity and finishes this one.
     */
    private void addOrchardsCropDetailsRadioGroup() {
        radioGroupOtherCropDetails = (RadioGroup) findViewById(R.id.radioGroupOtherCropDetails);
        radio_btn_border_plantation = (RadioButton) findViewById(R.id.radio_btn_border_plantation);
        radio_btn_agro_forestry_plantation = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation);
        radio_btn_poly_houses = (RadioButton) findViewById(R.id.radio_btn_poly_houses);
        radio_btn_pandals = (RadioButton) findViewById(R.id.radio_btn_pandals);
        radio_btn_home_stead_plantation = (RadioButton) findViewById(R.id.radio_btn_home_stead_plantation);
        radio_btn_orchard_crop_proposed_2019 = (RadioButton) findViewById(R.id.radio_btn_orchard_crop_proposed_2019);
        radio_btn_agro_forestry_plantation_2019 = (RadioButton) findViewById(R.id.radio_btn_agro_forestry_plantation_2019);

        // The button is checked before the listener below is attached, so this initial check
        // stores no label and opens no other screen.
        radio_btn_home_stead_plantation.setChecked(true);

        radioGroupOtherCropDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Each branch except home-stead stores the chosen label, starts the matching
                // activity and finishes this one, so at most one other-crop screen is open at a
                // time. The home-stead branch only stores the label because it is already this
                // screen.
                switch (radioGroupOtherCropDetails.getCheckedRadioButtonId())
                {
                    case R.id.radio_btn_home_stead_plantation:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_home_stead_plantation.getText().toString();
                        break;
                    }
                    case R.id.radio_btn_border_plantation:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_border_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this,OtherCrops1BorderPlantation.class));
                        finish();
                        break;
                    }
                    case R.id.radio_btn_agro_forestry_plantation:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation.getText().toString();
                        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this,OtherCrops2AgroForestryPlantation.class));
                        finish();
                        break;
                    }
                    case R.id.radio_btn_agro_forestry_plantation_2019:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_agro_forestry_plantation_2019.getText().toString();
                        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this,OtherCropsAgroForestryPlantation2019.class));
                        finish();
                        break;
                    }
                    case R.id.radio_btn_orchard_crop_proposed_2019:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_orchard_crop_proposed_2019.getText().toString();
                        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, OtherCrops6OrchardCropProposed2019.class));
                        finish();
                        break;
                    }
                    case R.id.radio_btn_pandals:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_pandals.getText().toString();
                        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this,OtherCrops4Pandals.class));
                        finish();
                        break;
                    }
                    case R.id.radio_btn_poly_houses:
                    {
                        radioGroupOtherCropDetailsStr = radio_btn_poly_houses.getText().toString();
                        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this,OtherCrops3PolyHouses.class));
                        finish();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * All seven tab buttons go to this activity's onClick, which tells them apart by comparing the
     * clicked view with each field by reference.
     */
    private void initializeTabButtons() {
        farmer_details_tab_btn = (Button) findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button) findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button) findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button) findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button) findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button) findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = (Button) findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);

        // The other-crop tab is tinted to mark it as the current section.
        other_crop_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    /**
     * borderPlantationTable must run before any row is built, because every row's age spinner
     * wraps ageNameList and the restore maps saved ages through ageNameCodeList.
     */
    private void initializeDynamicTableViews() {
//        HomeSteadPlantation Table
        borderPlantationTable();
//        Add Button
        add_other_crop_border_plantation_btn = (Button) findViewById(R.id.add_other_crop_details_btn);
        callAddRow();
    }

    /*
     * Adding Row to the Table by Clicks the add row button of the each layout.
     * */
    private void callAddRow() {
        // A row added by hand is built with alreadyDataHomeSteadPlantation false. Its fields start
        // empty, and its variety spinner stays disabled until a crop is picked in its crop
        // spinner.
        add_other_crop_border_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While saved rows are still being restored, the add button does nothing.
                if (alreadyDataHomeSteadPlantation)
                {
                    return;
                }
                dynamicTableRowHomeSteadPlantationList();
            }
        });
    }

//    Getting Crop Type Mst Details
    private void callGetCropDetailsMstJson(String cropTypeCode) {
        // The cropTypeCode argument is not passed on. The crop list is rebuilt from the local
        // database, and that method then starts the saved-row request.
        cropTypeMstSpinnerValuesList();
    }

//    Parsing GetCropTypeMstResp
    public void parsingGetCropDetailsJSONResp(String GetCropTypeMstResp)
    {
        // Parses a crop-type reply. On SuccessFlag "1" each Data entry becomes a CropTypeMstBean,
        // and a non-empty result rebuilds the spinner lists. Flag "2" goes to
        // Utility.showAlertDialogToCallPlayStore, and any other flag shows SuccessMsg as info. A
        // JSON error only dismisses the dialog.
        progressDialog.dismiss();
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(GetCropTypeMstResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1"))
            {
                JSONArray dataJSONArray = new JSONArray(jsonObject.getString("Data"));
                cropTypeMstJSONSList=new ArrayList<CropTypeMstBean>();
                cropTypeMstJSONSList.clear();

                if (dataJSONArray.length()>0)
                {
                    for (int i=0; i<dataJSONArray.length();i++)
                    {
                        CropTypeMstBean cropTypeMstBean =
                                new CropTypeMstBean(
                                        ""+dataJSONArray.getJSONObject(i).getString("CropName"),//                                                CropName
                                        ""+dataJSONArray.getJSONObject(i).getString("CropCode"),//                                              CropCode
                                        ""+dataJSONArray.getJSONObject(i).getString("CropType"),//                                               CropType
                                        ""+dataJSONArray.getJSONObject(i).getString("CropTypeName"));//                                            CropTypeName

                        cropTypeMstJSONSList.add(cropTypeMstBean);
                    }
//                    Calling CropType for Spinner
                    if (cropTypeMstJSONSList.size()>0)
                    {
                        // cropTypeMstSpinnerValuesList replaces cropTypeMstJSONSList with the
                        // local query result before it builds the spinner lists, and then requests
                        // the saved rows.
                        cropTypeMstSpinnerValuesList();
                    }
                }
            }
            else
            {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
                else
                {
                    Utility.showAlertDialog(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Crop-type master rows. Each cropTypeMstSpinnerValuesList call overwrites them with the local
     * database result for "V".
     */
    private List<CropTypeMstBean> cropTypeMstJSONSList = new ArrayList<>();
    private List<InterCropMstBean>  interCropMstJSONSList = new ArrayList<>();
    /**
     * CropNameCodeList, CropTypeList and CropTypeNameList run parallel to CropNameList. Index 0
     * holds the placeholder pair "Select"/"0", and index i+1 comes from master row i, so a crop
     * spinner position is also an index into CropNameCodeList.
     */
    private List<String> CropNameCodeList,CropTypeList,CropTypeNameList,
            InterCropNameCodeList,InterCropTypeList,InterCropTypeNameList;
    /**
     * Points only to the adapter built most recently by cropVarietyMstSpinnerValuesList. Each
     * row's variety spinner keeps the adapter it was given.
     */
    ArrayAdapter<String> cropVarietyAryAdp;
    /**
     * Written inside the variety request timers just before the request is sent, so it holds the
     * code of the last request actually started.
     */
    private String cropTypeCodeStr = "0";
    /**
     * Position of the row whose variety spinner is being filled. The method parameters of the same
     * name shadow it, so those methods assign it through this.
     */
    private int cropTypeSelectedSpinIndex = 0;

    /**
     * Rebuilds the crop spinner lists from the local crop-type rows, then starts the saved-row
     * request. It has to finish before any row exists: each row's crop adapter wraps the
     * CropNameList object current at row creation, and this method replaces that object.
     */
    private void cropTypeMstSpinnerValuesList()
    {
        CropNameList = new ArrayList<>();CropNameCodeList = new ArrayList<>();
        CropTypeList = new ArrayList<>();CropTypeNameList = new ArrayList<>();

        CropNameList.add("Select");
        CropNameCodeList.add("0");
        CropTypeList.add("0");
        CropTypeNameList.add("Select");

        // The query result also replaces cropTypeMstJSONSList. An empty result leaves the spinners
        // with only the "Select" placeholder, and rows can still be restored, but saved crop codes
        // then find no position.
        cropTypeMstJSONSList = db.getAllROrch_BP_AF_PV_V_CC_CropTypeMstData("V");
        for (int i=0;i<cropTypeMstJSONSList.size();i++)
        {
            CropNameList.add(cropTypeMstJSONSList.get(i).getCropName());
            CropNameCodeList.add(cropTypeMstJSONSList.get(i).getCropCode());
            CropTypeList.add(cropTypeMstJSONSList.get(i).getCropType());
            CropTypeNameList.add(cropTypeMstJSONSList.get(i).getCropTypeName());
        }

//        Loading the saved other crop details
        callOtherBindCropDetails();
    }

    private void interCropTypeMstSpinnerValuesList()
    {
        // Builds the inter-crop lists with the same placeholder-at-index-0 layout as the crop
        // lists, from whatever interCropMstJSONSList holds. It then requests the complete variety
        // list with an empty crop code for row 0.
        interCropNameList = new ArrayList<>();
        InterCropNameCodeList = new ArrayList<>();
        InterCropTypeList = new ArrayList<>();
        InterCropTypeNameList = new ArrayList<>();

        interCropNameList.add("Select");
        InterCropNameCodeList.add("0");
        InterCropTypeList.add("0");
        InterCropTypeNameList.add("Select");

        for (int i=0;i<interCropMstJSONSList.size();i++)
        {
            interCropNameList.add(interCropMstJSONSList.get(i).getCropName());
            InterCropNameCodeList.add(interCropMstJSONSList.get(i).getCropCode());
            InterCropTypeList.add(interCropMstJSONSList.get(i).getCropType());
            InterCropTypeNameList.add(interCropMstJSONSList.get(i).getCropTypeName());
        }

//        Calling CropVariety API Call
        callGetCropVarietyCompleteMstJson("",0);
    }

    /**
     * Shows a non-cancelable dialog, records the row index, and after one second sends the crop
     * code and the app version to GetCropVarietyDetailsMstJSON.
     */
    private void callGetCropVarietyMstJson(final String cropTypeCode, int cropTypeSelectedSpinIndex) {
        progressDialog = new ProgressDialog(OtherCrops5HomeSteadPlantation.this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;

        // The timer is kept in pendingTimersHomeSteadPlantation so onDestroy can stop a request
        // that has not yet been sent.
        pendingTimersHomeSteadPlantation.add(new CountDownTimer(1000,1000)
        {
            @Override
            public void onTick(long l)
            {

            }

            @Override
            public void onFinish()
            {
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyDetailsMstJSON(OtherCrops5HomeSteadPlantation.this,activityVal).execute(cropTypeCodeStr,Utility.getVersionNameCode(OtherCrops5HomeSteadPlantation.this));
            }
        }.start());
    }

    //    Parsing GetCropVarietyMstResp
    public void parsingGetCropVarietyJSONResp(String GetCropVarietyMstResp)
    {
        // Rebuilds CropVarietyMstJSONSList from Data on flag "1". The list is replaced before the
        // flag is tested, so a failure reply leaves it empty. No spinner is refreshed here.
        progressDialog.dismiss();
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(GetCropVarietyMstResp);
            CropVarietyMstJSONSList=new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1"))
            {
                JSONArray dataJSONArray = new JSONArray(jsonObject.getString("Data"));

                CropVarietyMstJSONSList.clear();

                if (dataJSONArray.length()>0)
                {
                    for (int i=0; i<dataJSONArray.length();i++)
                    {
                        CropVarietyDetailsMstBean cropVarietyDetailsMstBean =
                                new CropVarietyDetailsMstBean(
                                        ""+dataJSONArray.getJSONObject(i).getString("CropVarietyName"),//               CropVarietyName
                                        ""+dataJSONArray.getJSONObject(i).getString("CropVarietyCode"),//              CropVarietyCode
                                        ""+dataJSONArray.getJSONObject(i).getString("CropName"),//                                                CropName
                                        ""+dataJSONArray.getJSONObject(i).getString("CropType"));//                                               CropType;

                        CropVarietyMstJSONSList.add(cropVarietyDetailsMstBean);
                    }
                }
            }
            else
            {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
                else
                {
                    // The "(Crop Variety)" suffix tells this failure apart from the alerts of the
                    // other replies.
                    Utility.showAlertDialog(this,"Info",""+jsonObject.getString("SuccessMsg")+"(Crop Variety)",true);
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
        }
    }

    private boolean cropVarietyMstSpinnerValuesList(String cropCode, int selectedPstn)
    {
        // Fills the variety spinner of the row at selectedPstn with the varieties of cropCode. The
        // new lists start with the "Select"/"0" placeholder, so a list index equals a spinner
        // position. Example: three local rows with crop codes A, B, A and cropCode "A" give names
        // [Select, first, third] and CropVarietyCodeList ["0", first code, third code]. The method
        // always returns true.
        cropTypeSelectedSpinIndex = selectedPstn;
        cropVarietyNameList = new ArrayList<>();
        CropVarietyCodeList = new ArrayList<>();
        CropNameCropVarietyList = new ArrayList<>();
        CropTypeCropVarietyList = new ArrayList<>();

        cropVarietyNameList.add("Select");
        CropVarietyCodeList.add("0");
        CropNameCropVarietyList.add("Select");
        CropTypeCropVarietyList.add("Select");

        // Reading the full table again also replaces cropVarietyCompleteMstBeansList.
        // getTableHSPlantationJSON searches that list at submit time to turn a selected variety
        // name back into its code.
        cropVarietyCompleteMstBeansList = db.getAllCC_CropVarietyCompleteMstBeanData();
        for (int i=0;i<cropVarietyCompleteMstBeansList.size();i++)
        {
            // Crop codes are compared ignoring case. CropNameCropVarietyList gets no entries in
            // this loop, only its placeholder.
            if (cropVarietyCompleteMstBeansList.get(i).getCropCode().equalsIgnoreCase(cropCode))
            {
                cropVarietyNameList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyName());
                CropVarietyCodeList.add(cropVarietyCompleteMstBeansList.get(i).getCropVarietyCode());
                CropTypeCropVarietyList.add(cropVarietyCompleteMstBeansList.get(i).getCropCode());
            }
        }

        // The override sets 16 sp text on the closed spinner view only; the drop-down rows use the
        // standard dropdown layout set just below.
        cropVarietyAryAdp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
            }
        };

        cropVarietyAryAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The row is reached by position in allcrop_variety_border_plantation_spin, which gives
        // the right spinner only while that list stays in step with the table rows.
        allcrop_variety_border_plantation_spin.get(cropTypeSelectedSpinIndex).setAdapter(cropVarietyAryAdp);
        cropVarietyAryAdp.notifyDataSetChanged();
        // A hand-added row's variety spinner is disabled when built and enabled here once its crop
        // is chosen. Restored rows are never disabled, so they need nothing here.
        if (!alreadyDataHomeSteadPlantation)
        {
            allcrop_variety_border_plantation_spin.get((cropTypeSelectedSpinIndex)).setEnabled(true);
            allcrop_variety_border_plantation_spin.get((cropTypeSelectedSpinIndex)).setClickable(true);
        }

        if (alreadyDataHomeSteadPlantation)
        {
            // During restore the saved variety comes from the bean at dynValHomeSteadPlantation as
            // it stands when the crop listener runs, not from the row's own index. The 1.5-second
            // wait before the counter moves keeps it on the row being built. Example: a saved code
            // found at index 2 of CropVarietyCodeList selects the second real variety after
            // "Select".
            int spinnerPosition3 = CropVarietyCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getCropVarietyCode());
            allcrop_variety_border_plantation_spin.get((cropTypeSelectedSpinIndex)).setSelection(spinnerPosition3);
        }
        return true;
    }

    private List<CropVarietyDetailsMstBean> CropVarietyMstJSONSList = new ArrayList<>();
    /**
     * Complete variety rows, refreshed from the web reply or from the local table, and searched by
     * crop code and name at submit time.
     */
    private List<CropVarietyCompleteMstBean>  cropVarietyCompleteMstBeansList = new ArrayList<>();
    /**
     * Saved rows from the last bind reply, in reply order. The restore walks it with
     * dynValHomeSteadPlantation, and submit and freeze take the PPBNo value from entry 0. Removing
     * table rows does not change it.
     */
    private List<BindOtherCropDetailsBean>  bindOtherCropDetailsBeansList = new ArrayList<>();

    private void callGetCropVarietyCompleteMstJson(final String cropTypeCode, int cropTypeSelectedSpinIndex)
    {
        // Same shape as callGetCropVarietyMstJson, except that the delayed call goes to
        // GetCropVarietyCompleteMstJSON.
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Getting Crop Type Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        this.cropTypeSelectedSpinIndex = cropTypeSelectedSpinIndex;

        pendingTimersHomeSteadPlantation.add(new CountDownTimer(1000,1000)
        {
            @Override
            public void onTick(long l)
            {

            }

            @Override
            public void onFinish()
            {
                cropTypeCodeStr = cropTypeCode;
                new GetCropVarietyCompleteMstJSON(OtherCrops5HomeSteadPlantation.this,activityVal).execute(cropTypeCodeStr,Utility.getVersionNameCode(OtherCrops5HomeSteadPlantation.this));
            }
        }.start());
    }

    public void parsingGetCropVarietyCompleteJSONResp(String getCropVarietyMstResp)
    {
        // On flag "1" this rebuilds cropVarietyCompleteMstBeansList from Data. Only a non-empty
        // result requests the saved rows; an empty Data array or a failure flag requests nothing
        // more. The list is replaced before the flag is tested, so a failure leaves it empty.
        progressDialog.dismiss();
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(getCropVarietyMstResp);
            cropVarietyCompleteMstBeansList=new ArrayList<>();
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1"))
            {
                JSONArray dataJSONArray = new JSONArray(jsonObject.getString("Data"));

                cropVarietyCompleteMstBeansList.clear();

                if (dataJSONArray.length()>0)
                {
                    for (int i=0; i<dataJSONArray.length();i++)
                    {
                        CropVarietyCompleteMstBean cropVarietyCompleteMstBean =
                                new CropVarietyCompleteMstBean(
                                        ""+dataJSONArray.getJSONObject(i).getString("CropVarietyName"),//   String CropVarietyName
                                        ""+dataJSONArray.getJSONObject(i).getString("CropVarietyCode"),//  String CropVarietyCode
                                        ""+dataJSONArray.getJSONObject(i).getString("CropCode"));//          String CropCode

                        cropVarietyCompleteMstBeansList.add(cropVarietyCompleteMstBean);
                    }
                    int sizeSPList = cropVarietyCompleteMstBeansList.size();
//                    Loading the saved other crop details
                    if (sizeSPList>0)
                    {
                        callOtherBindCropDetails();
                    }
                }
            }
            else
            {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
                else
                {
                    Utility.showAlertDialog(this,"Info",""+jsonObject.getString("SuccessMsg")+"(Crop Variety)",true);
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
        }
    }

    private void callOtherBindCropDetails()
    {
        // Shows a dialog, then after one second asks GetBindOtherCropDetailsJSON for the saved
        // "HS" rows. The rows are requested for the PPBNo value stored in shared preferences under
        // "ppbNoStr_cr_suv_nav", together with the app version. The timer is tracked so onDestroy
        // can stop the request before it is sent.
        progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        pendingTimersHomeSteadPlantation.add(new CountDownTimer(1000,1000)
        {
            @Override
            public void onTick(long l)
            {

            }

            @Override
            public void onFinish()
            {
                new GetBindOtherCropDetailsJSON(OtherCrops5HomeSteadPlantation.this,activityVal).execute(
                        Utility.getSharedPreferences(OtherCrops5HomeSteadPlantation.this).getString("ppbNoStr_cr_suv_nav",""),
                        "HS",
                        Utility.getVersionNameCode(OtherCrops5HomeSteadPlantation.this));
            }
        }.start());
    }

    //    Parsing Bind Other Crop Details Resp
    public void parsingGetBindOtherCropDetailsJSONResp(String getBindOtherCropDetailsResp)
    {
        // Turns the bind reply into BindOtherCropDetailsBean objects and decides what the screen
        // shows. Each field present is normalised so that an empty or "null" string becomes "0".
        // Flag "2" goes to the Utility.showAlertDialogToCallPlayStore alert, and any other non-"1"
        // flag shows SuccessMsg.
        progressDialog.dismiss();
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(getBindOtherCropDetailsResp);

            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1"))
            {
                JSONArray dataJSONArray = new JSONArray(jsonObject.getString("Data"));
                bindOtherCropDetailsBeansList=new ArrayList<>();
                bindOtherCropDetailsBeansList.clear();

                // These locals are declared outside the loop. A key missing from one entry
                // therefore keeps the value read from the previous entry; only Freeze_AF is reset
                // to "0" when its key is absent.
                String PPBNoStr="",Id_SurveyNoStr = "",SurveyNoStr = "",
                        CropCodeStr = "",CropVarietyCodeStr = "",AgeStr = "",Param1Str = "",Param2Str = "",
                        Cult_E_AcresStr = "",Cult_E_GuntasStr = "",CropSown_E_AcresStr = "",CropSown_E_GuntasStr = "",
                        CropYield_KgPerAcreStr = "",RemarksStr = "",NoofPlantsActuStr = "",NoofPlantsPresStr = "",
                        Param3Str = "",Param5Str = "",NoofPlantsRmvStr = "";

                // Each entry is fetched from the array once per key read. Entries are kept in
                // reply order, so bean i corresponds to Data entry i.
                for (int i=0; i<dataJSONArray.length();i++)
                {
                        if (dataJSONArray.getJSONObject(i).has("PPBNo"))
                        {
                            PPBNoStr = dataJSONArray.getJSONObject(i).getString("PPBNo");
                            if (PPBNoStr.equalsIgnoreCase("") || PPBNoStr.equalsIgnoreCase("null"))
                            {
                                PPBNoStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Id_SurveyNo"))
                        {
                            Id_SurveyNoStr = dataJSONArray.getJSONObject(i).getString("Id_SurveyNo");
                            if (Id_SurveyNoStr.equalsIgnoreCase("") || Id_SurveyNoStr.equalsIgnoreCase("null"))
                            {
                                Id_SurveyNoStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("SurveyNo"))
                        {
                            SurveyNoStr = dataJSONArray.getJSONObject(i).getString("SurveyNo");
                            if (SurveyNoStr.equalsIgnoreCase("") || SurveyNoStr.equalsIgnoreCase("null"))
                            {
                                SurveyNoStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("CropCode"))
                        {
                            CropCodeStr = dataJSONArray.getJSONObject(i).getString("CropCode");
                            if (CropCodeStr.equalsIgnoreCase("") || CropCodeStr.equalsIgnoreCase("null"))
                            {
                                CropCodeStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("CropVarietyCode"))
                        {
                            CropVarietyCodeStr = dataJSONArray.getJSONObject(i).getString("CropVarietyCode");
                            if (CropVarietyCodeStr.equalsIgnoreCase("") || CropVarietyCodeStr.equalsIgnoreCase("null"))
                            {
                                CropVarietyCodeStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Age"))
                        {
                            AgeStr = dataJSONArray.getJSONObject(i).getString("Age");
                            if (AgeStr.equalsIgnoreCase("") || AgeStr.equalsIgnoreCase("null"))
                            {
                                AgeStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Param1"))
                        {
                            Param1Str = dataJSONArray.getJSONObject(i).getString("Param1");
                            if (Param1Str.equalsIgnoreCase("") || Param1Str.equalsIgnoreCase("null"))
                            {
                                Param1Str = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Param2"))
                        {
                            Param2Str = dataJSONArray.getJSONObject(i).getString("Param2");
                            if (Param2Str.equalsIgnoreCase("") || Param2Str.equalsIgnoreCase("null"))
                            {
                                Param2Str = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Cult_E_Acres"))
                        {
                            Cult_E_AcresStr = dataJSONArray.getJSONObject(i).getString("Cult_E_Acres");
                            if (Cult_E_AcresStr.equalsIgnoreCase("") || Cult_E_AcresStr.equalsIgnoreCase("null"))
                            {
                                Cult_E_AcresStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Cult_E_Guntas"))
                        {
                            Cult_E_GuntasStr = dataJSONArray.getJSONObject(i).getString("Cult_E_Guntas");
                            if (Cult_E_GuntasStr.equalsIgnoreCase("") || Cult_E_GuntasStr.equalsIgnoreCase("null"))
                            {
                                Cult_E_GuntasStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("CropSown_E_Acres"))
                        {
                            CropSown_E_AcresStr = dataJSONArray.getJSONObject(i).getString("CropSown_E_Acres");
                            if (CropSown_E_AcresStr.equalsIgnoreCase("") || CropSown_E_AcresStr.equalsIgnoreCase("null"))
                            {
                                CropSown_E_AcresStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("CropSown_E_Guntas"))
                        {
                            CropSown_E_GuntasStr = dataJSONArray.getJSONObject(i).getString("CropSown_E_Guntas");
                            if (CropSown_E_GuntasStr.equalsIgnoreCase("") || CropSown_E_GuntasStr.equalsIgnoreCase("null"))
                            {
                                CropSown_E_GuntasStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("CropYield_KgPerAcre"))
                        {
                            CropYield_KgPerAcreStr = dataJSONArray.getJSONObject(i).getString("CropYield_KgPerAcre");
                            if (CropYield_KgPerAcreStr.equalsIgnoreCase("") || CropYield_KgPerAcreStr.equalsIgnoreCase("null"))
                            {
                                CropYield_KgPerAcreStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Remarks"))
                        {
                            RemarksStr = dataJSONArray.getJSONObject(i).getString("Remarks");
                            if (RemarksStr.equalsIgnoreCase("") || RemarksStr.equalsIgnoreCase("null"))
                            {
                                RemarksStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("NoofPlantsActu"))
                        {
                            NoofPlantsActuStr = dataJSONArray.getJSONObject(i).getString("NoofPlantsActu");
                            if (NoofPlantsActuStr.equalsIgnoreCase("") || NoofPlantsActuStr.equalsIgnoreCase("null"))
                            {
                                NoofPlantsActuStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("NoofPlantsPres"))
                        {
                            NoofPlantsPresStr = dataJSONArray.getJSONObject(i).getString("NoofPlantsPres");
                            if (NoofPlantsPresStr.equalsIgnoreCase("") || NoofPlantsPresStr.equalsIgnoreCase("null"))
                            {
                                NoofPlantsPresStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Param3"))
                        {
                            Param3Str = dataJSONArray.getJSONObject(i).getString("Param3");
                            if (Param3Str.equalsIgnoreCase("") || Param3Str.equalsIgnoreCase("null"))
                            {
                                Param3Str = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Param5"))
                        {
                            Param5Str = dataJSONArray.getJSONObject(i).getString("Param5");
                            if (Param5Str.equalsIgnoreCase("") || Param5Str.equalsIgnoreCase("null"))
                            {
                                Param5Str = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("NoofPlantsRmv"))
                        {
                            NoofPlantsRmvStr = dataJSONArray.getJSONObject(i).getString("NoofPlantsRmv");
                            if (NoofPlantsRmvStr.equalsIgnoreCase("") || NoofPlantsRmvStr.equalsIgnoreCase("null"))
                            {
                                NoofPlantsRmvStr = "0";
                            }
                        }
                        // The status and freeze strings are fields, not locals. After the loop
                        // they hold the last entry's values, and those values alone drive the
                        // checks after the loop and enableDisableBorderPlantationButton.
                        if (dataJSONArray.getJSONObject(i).has("St_LandDtls"))
                        {
                            St_LandDtlsStr = dataJSONArray.getJSONObject(i).getString("St_LandDtls");
                            if (St_LandDtlsStr.equalsIgnoreCase("") || St_LandDtlsStr.equalsIgnoreCase("null"))
                            {
                                St_LandDtlsStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("St_CropDtls"))
                        {
                            St_CropDtlsStr = dataJSONArray.getJSONObject(i).getString("St_CropDtls");
                            if (St_CropDtlsStr.equalsIgnoreCase("") || St_CropDtlsStr.equalsIgnoreCase("null"))
                            {
                                St_CropDtlsStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Kharif"))
                        {
                            Freeze_KharifStr = dataJSONArray.getJSONObject(i).getString("Freeze_Kharif");
                            if (Freeze_KharifStr.equalsIgnoreCase("") || Freeze_KharifStr.equalsIgnoreCase("null"))
                            {
                                Freeze_KharifStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Orchard1"))
                        {
                            Freeze_Orchard1Str = dataJSONArray.getJSONObject(i).getString("Freeze_Orchard1");
                            if (Freeze_Orchard1Str.equalsIgnoreCase("") || Freeze_Orchard1Str.equalsIgnoreCase("null"))
                            {
                                Freeze_Orchard1Str = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Rabi"))
                        {
                            Freeze_RabiStr = dataJSONArray.getJSONObject(i).getString("Freeze_Rabi");
                            if (Freeze_RabiStr.equalsIgnoreCase("") || Freeze_RabiStr.equalsIgnoreCase("null"))
                            {
                                Freeze_RabiStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("Freeze_Summer"))
                        {
                            Freeze_SummerStr = dataJSONArray.getJSONObject(i).getString("Freeze_Summer");
                            if (Freeze_SummerStr.equalsIgnoreCase("") || Freeze_SummerStr.equalsIgnoreCase("null"))
                            {
                                Freeze_SummerStr = "0";
                            }
                        }
                        if (dataJSONArray.getJSONObject(i).has("NoCropData"))
                        {
                            NoCropDataStr = dataJSONArray.getJSONObject(i).getString("NoCropData");
                            if (NoCropDataStr.equalsIgnoreCase("") || NoCropDataStr.equalsIgnoreCase("null"))
                            {
                                NoCropDataStr = "0";
                            }
                        }
                        // Freeze_AF is not passed to the bean. It is read only so
                        // enableDisableBorderPlantationButton can gate the poly-houses button.
                        if (dataJSONArray.getJSONObject(i).has("Freeze_AF"))
                        {
                            Freeze_AFStr = dataJSONArray.getJSONObject(i).getString("Freeze_AF");
                            if (Freeze_AFStr.equalsIgnoreCase("") || Freeze_AFStr.equalsIgnoreCase("null"))
                            {
                                Freeze_AFStr = "0";
                            }
                        }
                        else
                        {
                            Freeze_AFStr = "0";
                        }

                    // One bean is made per Data entry, so the list size equals the Data array
                    // length.
                    BindOtherCropDetailsBean bindOtherCropDetailsBean =
                            new BindOtherCropDetailsBean(
                                    ""+PPBNoStr,
                                    ""+Id_SurveyNoStr,
                                    ""+SurveyNoStr,
                                    ""+CropCodeStr,
                                    ""+CropVarietyCodeStr,
                                    ""+AgeStr,
                                    ""+Param1Str,
                                    ""+Param2Str,
                                    ""+Cult_E_AcresStr,
                                    ""+Cult_E_GuntasStr,
                                    ""+CropSown_E_AcresStr,
                                    ""+CropSown_E_GuntasStr,
                                    ""+CropYield_KgPerAcreStr,
                                    ""+RemarksStr,
                                    ""+NoofPlantsActuStr,
                                    ""+NoofPlantsPresStr,
                                    ""+Param3Str,
                                    ""+Param5Str,
                                    ""+NoofPlantsRmvStr,
                                    ""+St_LandDtlsStr,
                                    ""+St_CropDtlsStr,
                                    ""+Freeze_KharifStr,
                                    ""+Freeze_Orchard1Str,
                                    ""+Freeze_RabiStr,
                                    ""+Freeze_SummerStr,
                                    ""+NoCropDataStr);

//                            Adding Other Crop Details bean to the List
                    bindOtherCropDetailsBeansList.add(bindOtherCropDetailsBean);
                }
//                Rows are shown only once land details and all crop details are frozen
                if (bindOtherCropDetailsBeansList.size()>0 && St_LandDtlsStr.equalsIgnoreCase("true"))
                {
                    // Flags are compared ignoring case. Example: with St_LandDtls "true" and
                    // NoCropData "true" the user is sent to FarmerDetails. With NoCropData "false"
                    // and any of Freeze_Kharif, Freeze_Orchard1, Freeze_Rabi or Freeze_Summer not
                    // "true", the user goes to CropDetails1Orchards.
                    if (NoCropDataStr.equalsIgnoreCase("true"))
                    {
                        Utility.callCustomAnotherActivityAlert(this,FarmerDetails.class,"Submitted as No Crop Data");
                    }
                    else
                    {
                        if (Freeze_KharifStr.equalsIgnoreCase("true")
                                && Freeze_Orchard1Str.equalsIgnoreCase("true")
                                && Freeze_RabiStr.equalsIgnoreCase("true")
                                && Freeze_SummerStr.equalsIgnoreCase("true")
                                )
                        {
                            // Button states are set first, then
                            // addingHomeSteadPlantationDynamicTableRow rebuilds one row per bean,
                            // starting at entry 0.
                            enableDisableBorderPlantationButton();
                            addingHomeSteadPlantationDynamicTableRow();
                        }
                        else
                        {
                            Utility.callCustomAnotherActivityAlert(this,CropDetails1Orchards.class,"Kindly Freeze Crop Details First");
                        }
                    }

                }
                else
                {
                    // This branch also covers a successful reply with an empty Data array: the
                    // size check fails before the land flag is read.
                    Utility.callCustomAnotherActivityAlert(this,LandDetailsCultivationAndIrrigation.class,"Land Cultivation Details are not yet freezed , kindly check");
                }
            }
            else
            {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
                else
                {
                    Utility.showAlertDialog(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Sets the Freeze button and the poly-houses radio button from current state. Freeze is
     * enabled only while the agro-forestry radio button is checked; otherwise it is disabled and
     * drawn in the blurred colours. Poly houses can be chosen only when the last saved entry's
     * Freeze_AF is "true".
     */
    private void enableDisableBorderPlantationButton() {

        if (radio_btn_agro_forestry_plantation.isChecked())
        {
            freeze_other_crop_details_btn_btn.setEnabled(true);
            freeze_other_crop_details_btn_btn.setClickable(true);
        }
        else
        {
            freeze_other_crop_details_btn_btn.setEnabled(false);
            freeze_other_crop_details_btn_btn.setClickable(false);

            freeze_other_crop_details_btn_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
            freeze_other_crop_details_btn_btn.setTextColor(getResources().getColor(R.color.blur_text_crop));
        }
        if (Freeze_AFStr.equalsIgnoreCase("true"))
        {
            radio_btn_poly_houses.setEnabled(true);
            radio_btn_poly_houses.setClickable(true);
        }
        else
        {
            radio_btn_poly_houses.setEnabled(false);
            radio_btn_poly_houses.setClickable(false);
        }
    }

    private TableLayout my_main_home_stead_plantation_table;
    /**
     * ageNameCodeList and ageNameList are parallel. The label at index i is sent as the code at
     * index i, and a saved code maps back to its label. Example: "11-15" sits at index 3 and is
     * sent as "3"; saved "3" selects "11-15".
     */
    private List<String> ageNameCodeList=new ArrayList<>();
    /**
     * Filled by assignSurveyNos with "Select" and then each saved row's SurveyNo. Each call
     * appends; nothing clears it.
     */
    private List<String> surveyNoList=new ArrayList<>();
    private List<String> ageNameList=new ArrayList<>();
    private List<String> CropNameList=new ArrayList<>();
    /**
     * Replaced by each cropVarietyMstSpinnerValuesList call. A new row's variety spinner starts on
     * whatever list this holds at that moment.
     */
    private List<String> cropVarietyNameList=new ArrayList<>();
    private List<String> CropNameCropVarietyList;
    private List<String> CropTypeCropVarietyList;
    /**
     * Holds only the codes of the crop loaded last and is shared by every row.
     * getTableHSPlantationJSON therefore searches cropVarietyCompleteMstBeansList for each row's
     * code.
     */
    private List<String> CropVarietyCodeList;
    private List<String> interCropNameList=new ArrayList<>();
    /**
     * Finds the table and fills the fixed age lists. It is called once, from
     * initializeDynamicTableViews; a second call would append the labels and codes again.
     */
    private void borderPlantationTable() {
        my_main_home_stead_plantation_table = (TableLayout) findViewById(R.id.my_main_home_stead_plantation_table);

//        No of Plants Age
        ageNameCodeList.add("0");
        ageNameCodeList.add("1");
        ageNameCodeList.add("2");
        ageNameCodeList.add("3");
        ageNameCodeList.add("4");
        ageNameCodeList.add("5");

        ageNameList.add("Select");
        ageNameList.add("1-5");
        ageNameList.add("6-10");
        ageNameList.add("11-15");
        ageNameList.add("16-25");
        ageNameList.add("Above 25");
    }

    private int rowIdOrchardAreaSown = 0;private TableRow trOrchardAreaSown,dynamic_tableRow_orchard_area_sown;
    /**
     * Position, in the parallel per-row lists, of the row chosen for removal.
     */
    private int deleteIndexHomeSteadPlantation = 0;
    private int IextentOrchardAreaSown = 0;
    /**
     * Set to the newest row's id plus one, and back to 0 when the last row is removed.
     */
    private int TablerowIdBorderPlantation = 0;

    /**
     * Uses the field dynValHomeSteadPlantation as its loop counter and leaves it equal to the
     * number of saved rows. Callers must reset it before using it as a restore index.
     */
    private void assignSurveyNos()
    {
        surveyNoList.add("Select");
        for (dynValHomeSteadPlantation=0;dynValHomeSteadPlantation<bindOtherCropDetailsBeansList.size();dynValHomeSteadPlantation++)
        {
            surveyNoList.add(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getSurveyNo());
        }
    }

    int Sno_selected_pstn=0,CnameSelctedPstn=0;
    /**
     * Row ids in the order the rows were added. It is kept the same length as the per-row widget
     * lists and shrinks at the same index on removal; the remove handler also uses its size as the
     * loop bound.
     */
    private ArrayList<Integer> trRowPotnBorderPlantationList=new ArrayList<>();
    /**
     * Id for the next row and the parity for its stripe colour. It goes up after each row and down
     * on each removal, so ids can repeat after removals; rows are therefore found by button
     * reference, not by id.
     */
    private Integer countHomeSteadPlantation=0;

    /**
     * True from the start of a restore until the timer after the last saved row clears it. While
     * set, the add button does nothing, new variety spinners stay enabled, and the row builder and
     * the variety loader copy saved values.
     */
    private Boolean alreadyDataHomeSteadPlantation=false;

    public void addingHomeSteadPlantationDynamicTableRow()
    {
        // The first reset only prepares the loop in assignSurveyNos. The second is needed because
        // that loop leaves the field at the list size, and the restore must start at entry 0.
        dynValHomeSteadPlantation = 0;
        assignSurveyNos();
        dynValHomeSteadPlantation = 0;
        alreadyDataHomeSteadPlantation=true;
        dynamicTableRowHomeSteadPlantationList();
    }

    /**
     * Builds one table row: remove button, house number, crop, variety, age, number of plants,
     * acres and guntas, each appended to its per-row list at the same index. In restore mode it
     * copies the bean at dynValHomeSteadPlantation into the row and schedules the next row.
     */
    @SuppressLint("ResourceType")
    public void dynamicTableRowHomeSteadPlantationList() {
        final TableRow tr = new TableRow(this);

        // The row id comes from countHomeSteadPlantation and is also recorded in
        // trRowPotnBorderPlantationList. The remove handler looks up the row's list index by its
        // remove button.
        tr.setId(countHomeSteadPlantation);
        trRowPotnBorderPlantationList.add(countHomeSteadPlantation);
        // TablerowIdBorderPlantation becomes this row's id plus one; for example, the first row
        // has id 0 and sets it to 1.
        TablerowIdBorderPlantation = tr.getId();
        TablerowIdBorderPlantation = TablerowIdBorderPlantation + 1;
        tr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        final TableRow.LayoutParams TableTextViewLayoutParams = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT);
        TableTextViewLayoutParams.setMargins(0, 5, 0, 5);

        final TableRow.LayoutParams TableTextViewLayoutParams1_5 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT);
        TableTextViewLayoutParams1_5.setMargins(0, 5, 0, 5);

        // TableRow.LayoutParams sizes are in pixels, so the remove button is 40 by 40 pixels on
        // every screen density.
        final TableRow.LayoutParams TableTextViewLayoutParamsButton = new TableRow.LayoutParams(
                40,
                40);
        TableTextViewLayoutParamsButton.setMargins(0, 5, 0, 5);

        /*Remove Button for Each Row*/
        remove_home_stead_plantation_btn = new Button(this);
        remove_home_stead_plantation_btn.setBackgroundResource(R.drawable.close);
        remove_home_stead_plantation_btn.setLayoutParams(TableTextViewLayoutParamsButton);
        allremove_home_stead_plantation_btn.add(remove_home_stead_plantation_btn);
        remove_home_stead_plantation_btn.setTextSize(20);
        // Every widget in a row gets the same id, countHomeSteadPlantation + 200. Nothing in this
        // class looks widgets up by id; rows are reached through the per-row lists.
        remove_home_stead_plantation_btn.setId(countHomeSteadPlantation + 200);
        remove_home_stead_plantation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                // The row is deleted only after the user confirms. Choosing No cancels the dialog
                // and changes nothing.
                final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(OtherCrops5HomeSteadPlantation.this);
                dialogBuilder.setMessage("Are you sure you want to Remove...").setCancelable(false).setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This finds the row's index in the per-row lists from its remove
                                // button. countHomeSteadPlantation drops by one only when it is found.
                                if (trRowPotnBorderPlantationList.size() > 0) {
                                    for (int j = 0; j < trRowPotnBorderPlantationList.size(); j++) {
                                        // Buttons are compared by reference. This gives the row's
                                        // current position, which shifts down each time an earlier
                                        // row is removed.
                                        if (allremove_home_stead_plantation_btn.get(j) == arg0) {
                                            deleteIndexHomeSteadPlantation = j;
                                            countHomeSteadPlantation--;
                                        }
                                    }
                                }

                                // The same index is removed from every per-row list so that
                                // position i in each list still describes the i-th row left in the
                                // table. A new per-row list would have to be removed here as well,
                                // or submit would read the wrong row.
                                allremove_home_stead_plantation_btn.remove(deleteIndexHomeSteadPlantation);

                                allcrop_type_border_plantation_spin.remove(deleteIndexHomeSteadPlantation);
                                allcrop_variety_border_plantation_spin.remove(deleteIndexHomeSteadPlantation);
                                allcrop_age_border_plantation_spin.remove(deleteIndexHomeSteadPlantation);

                                allextent_orchard_ac_edt.remove(deleteIndexHomeSteadPlantation);
                                allextent_orchard_gu_edt.remove(deleteIndexHomeSteadPlantation);
                                allno_of_plants_border_plantation_edt.remove(deleteIndexHomeSteadPlantation);
                                allhno_home_stead_plantation_edt.remove(deleteIndexHomeSteadPlantation);

                                trRowPotnBorderPlantationList.remove(deleteIndexHomeSteadPlantation);
                                // Only the view and the per-row entries go;
                                // bindOtherCropDetailsBeansList keeps its entries. The removal
                                // reaches the server only through the next submit, because
                                // getTableHSPlantationJSON walks the per-row lists.
                                my_main_home_stead_plantation_table.removeView(tr);

                                if (trRowPotnBorderPlantationList.size() == 0)
                                {
                                    TablerowIdBorderPlantation = 0;
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = dialogBuilder.create();
                alert.show();
            }
        });
        tr.addView(remove_home_stead_plantation_btn);

        hno_home_stead_plantation_edt = new EditText(this);
        hno_home_stead_plantation_edt.setLayoutParams(TableTextViewLayoutParams1_5);
        hno_home_stead_plantation_edt.setGravity(Gravity.CENTER);
        hno_home_stead_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        hno_home_stead_plantation_edt.setSingleLine(true);
        hno_home_stead_plantation_edt.setId(countHomeSteadPlantation + 200);
        hno_home_stead_plantation_edt.setInputType(InputType.TYPE_CLASS_TEXT);
        // House-number field: free text passed through the two Utility filters. It is restored
        // from Param5 and sent back as Param5.
        hno_home_stead_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbolsHNo(),Utility.setFiltersToEditTextNew(8)});
        allhno_home_stead_plantation_edt.add(hno_home_stead_plantation_edt);
        tr.addView(hno_home_stead_plantation_edt);

        /*Crop Name Spinner*/
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, CropNameList)
        {
                @Override
                public View getView(int position, View convertView, ViewGroup parent){
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
                }
                };
                // The adapter wraps the CropNameList object current at this moment, with 16 sp
                // text in the closed view and the standard dropdown layout for the list.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // The spinner is added to allcrop_type_border_plantation_spin before its listener
                // can fire, so the listener can always find its own position.
                crop_type_border_plantation_spin = new SearchableSpinner(this);
                allcrop_type_border_plantation_spin.add(crop_type_border_plantation_spin);
                crop_type_border_plantation_spin.setId(countHomeSteadPlantation + 200);
                crop_type_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
                crop_type_border_plantation_spin.setAdapter(adapter);
                crop_type_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent1, View arg1, int pos, long id) {
                // crop_type_border_platation_spin_pstn is shared by all rows and holds only the
                // latest selection from any row.
                crop_type_border_platation_spin_pstn = pos;
                // The row index comes from the spinner's current place in the list, so it stays
                // correct after earlier rows are removed. During restore, the setSelection call
                // further down brings the run here for the row just built.
                int cropTypeSelectedSpinIndex = allcrop_type_border_plantation_spin.indexOf(parent1);

//                Crop Code
                String cropCode = CropNameCodeList.get(pos);

                // Position 0 is the "Select" placeholder and loads nothing. Choosing it after a
                // crop leaves the row's previous variety list in place.
                if (crop_type_border_platation_spin_pstn > 0)
                {
                   cropVarietyMstSpinnerValuesList(cropCode,cropTypeSelectedSpinIndex);
                }
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
                });
                tr.addView(crop_type_border_plantation_spin);

        /*Crop Variety Spinner*/
        final ArrayAdapter<String> adapter1 =  new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cropVarietyNameList)
        {
                @Override
                public View getView(int position, View convertView, ViewGroup parent){
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                return v;
                }
                };
                // Like the crop adapter, the closed view uses 16 sp text; the row gets its own
                // variety list once a crop is chosen.
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                crop_variety_border_plantation_spin = new SearchableSpinner(this);
                allcrop_variety_border_plantation_spin.add(crop_variety_border_plantation_spin);
                crop_variety_border_plantation_spin.setId(countHomeSteadPlantation + 200);
                crop_variety_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
                crop_variety_border_plantation_spin.setAdapter(adapter1);
                // Hand-added rows start with the variety spinner disabled until a crop is chosen.
                // Restored rows keep it enabled so the saved variety can be set and changed.
                if (!alreadyDataHomeSteadPlantation)
                {
                    crop_variety_border_plantation_spin.setEnabled(false);
                    crop_variety_border_plantation_spin.setClickable(false);
                }
                crop_variety_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {
                crop_variety_border_plantation_spin_pstn = pos;
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
                });
                tr.addView(crop_variety_border_plantation_spin);

        /*No of Plants Age Spinner*/
                ArrayAdapter<String> no_of_plants_items_adapter;
                // A plain Spinner over ageNameList, using the project's spinner_textview layout
                // for the drop-down rows.
                no_of_plants_items_adapter =  new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ageNameList);
                no_of_plants_items_adapter.setDropDownViewResource(R.layout.spinner_textview);

                crop_age_border_plantation_spin = new Spinner(this);
                allcrop_age_border_plantation_spin.add(crop_age_border_plantation_spin);
                crop_age_border_plantation_spin.setId(countHomeSteadPlantation + 200);
                crop_age_border_plantation_spin.setBackgroundResource(R.drawable.spinner_square_round_border_color_crop);
                crop_age_border_plantation_spin.setAdapter(no_of_plants_items_adapter);
                crop_age_border_plantation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {
                crop_age_border_plantation_spin_pstn = pos;
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
                });
                tr.addView(crop_age_border_plantation_spin);

        /*No of Plants Number Edit Text*/
                no_of_plants_border_plantation_edt = new EditText(this);
                // Number-of-plants field with a numeric keyboard and the two Utility filters. It
                // is restored from Param1 and sent back as Param1.
                no_of_plants_border_plantation_edt.setLayoutParams(TableTextViewLayoutParams);
                no_of_plants_border_plantation_edt.setGravity(Gravity.CENTER);
                no_of_plants_border_plantation_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
                no_of_plants_border_plantation_edt.setSingleLine(true);
                no_of_plants_border_plantation_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                no_of_plants_border_plantation_edt.setId(countHomeSteadPlantation + 200);
                no_of_plants_border_plantation_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),Utility.setFiltersToEditTextNew(8)});
                allno_of_plants_border_plantation_edt.add(no_of_plants_border_plantation_edt);
                tr.addView(no_of_plants_border_plantation_edt);

        /*Extend of Orchard Edit Text with Acres and Gunta*/
        /*Acres*/
                extent_orchard_ac_edt = new EditText(this);
                // The acres field and the guntas field below hold the crop-sown extent. They are
                // restored from CropSown_E_Acres and CropSown_E_Guntas and sent back under the
                // same keys.
                extent_orchard_ac_edt.setLayoutParams(TableTextViewLayoutParams);
                extent_orchard_ac_edt.setGravity(Gravity.CENTER);
                extent_orchard_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
                extent_orchard_ac_edt.setSingleLine(true);
                extent_orchard_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                extent_orchard_ac_edt.setId(countHomeSteadPlantation + 200);
                extent_orchard_ac_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),Utility.setFiltersToEditTextNew(2)});
                allextent_orchard_ac_edt.add(extent_orchard_ac_edt);
                tr.addView(extent_orchard_ac_edt);
        /*Guntas*/
                extent_orchard_gu_edt = new EditText(this);
                extent_orchard_gu_edt.setLayoutParams(TableTextViewLayoutParams1_5);
                extent_orchard_gu_edt.setGravity(Gravity.CENTER);
                extent_orchard_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
                extent_orchard_gu_edt.setSingleLine(true);
                extent_orchard_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                extent_orchard_gu_edt.setId(countHomeSteadPlantation + 200);
                extent_orchard_gu_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(),Utility.setFiltersToEditTextNew(2)});
                allextent_orchard_gu_edt.add(extent_orchard_gu_edt);
                tr.addView(extent_orchard_gu_edt);

                // The row is attached to the table before any saved values are set, so the
                // selections below act on spinners already in the layout.
                my_main_home_stead_plantation_table.addView(tr, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));

        // Any exception while restoring is caught and ignored. The row stays in the table with
        // whatever was filled in, and countHomeSteadPlantation still advances below.
        try
            {
            if (alreadyDataHomeSteadPlantation)
                {
                // All four texts come from the bean at dynValHomeSteadPlantation, the saved entry
                // this row rebuilds.
                extent_orchard_ac_edt.setText(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getCropSown_E_Acres());
                extent_orchard_gu_edt.setText(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getCropSown_E_Guntas());
                no_of_plants_border_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getParam1());
                hno_home_stead_plantation_edt.setText(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getParam5());

                // Age is matched by code. Example: saved Age "2" is index 2 in ageNameCodeList,
                // which selects "6-10".
                int spinnerPosition = ageNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getAge());
                crop_age_border_plantation_spin.setSelection(spinnerPosition,true);

                dynamicRowAddingLoopVal = dynValHomeSteadPlantation;
                // The saved crop code is looked up in CropNameCodeList. Selecting it runs the crop
                // listener for this row, which loads the row's variety list and picks the saved
                // variety.
                int spinnerPosition1 = CropNameCodeList.indexOf(bindOtherCropDetailsBeansList.get(dynValHomeSteadPlantation).getCropCode());
                crop_type_border_plantation_spin.setSelection(spinnerPosition1,true);

                // The next saved row is added after a delay so the variety spinner of this row can load
                if (dynValHomeSteadPlantation != bindOtherCropDetailsBeansList.size())
                {
                    // Worked example with three saved rows: row 0 is built at once, and rows 1 and
                    // 2 follow about 1.5 and 3 seconds later. At about 4.5 seconds the counter
                    // reaches 3 and restore mode ends. Each timer is tracked so onDestroy can stop
                    // a restore still in progress.
                    pendingTimersHomeSteadPlantation.add(new CountDownTimer(1500,1000)
                    {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            dynValHomeSteadPlantation = dynValHomeSteadPlantation + 1;
                            if (dynValHomeSteadPlantation != bindOtherCropDetailsBeansList.size())
                            {
                                dynamicTableRowHomeSteadPlantationList();
                            }
                            else
                            {
                                // Clearing the flag re-enables the add button, and rows added
                                // after this start empty with a disabled variety spinner.
                                alreadyDataHomeSteadPlantation=false;
                            }
                        }
                    }.start());
                }
            }
        }catch (Exception e){ }

        // Stripe colour depends on the count after the increment. The first row gets
        // table_row1_color and the second table_row2_color, alternating from there.
        countHomeSteadPlantation=countHomeSteadPlantation+1;

        if(countHomeSteadPlantation%2==1)
        {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if(countHomeSteadPlantation%2!=1)
        {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    /**
     * Per-row widget lists. All must stay the same length and in table order, because submit,
     * removal and the variety loader index them by row position.
     */
    private List<Button> allremove_home_stead_plantation_btn = new ArrayList<>();
    /**
     * Each delayed request and restore step is added here so onDestroy can cancel those not yet
     * finished. Finished timers are not removed from the list.
     */
    private List<CountDownTimer> pendingTimersHomeSteadPlantation = new ArrayList<>();
    private List<SearchableSpinner> allcrop_type_border_plantation_spin = new ArrayList<>();

    private List<SearchableSpinner> allcrop_variety_border_plantation_spin = new ArrayList<>();

    private List<Spinner> allcrop_age_border_plantation_spin = new ArrayList<>();

    private List<EditText> allextent_orchard_ac_edt = new ArrayList<>();
    private List<EditText> allextent_orchard_gu_edt = new ArrayList<>();
    private List<EditText> allno_of_plants_border_plantation_edt = new ArrayList<>();
    private List<EditText> allhno_home_stead_plantation_edt = new ArrayList<>();

    /**
     * Latest selected positions from any row; none of them describes a particular row.
     */
    private int crop_type_border_platation_spin_pstn = 0;
    private int crop_variety_border_plantation_spin_pstn = 0;
    private int inter_crop_orchard_spin_pstn = 0;
    private int crop_age_border_plantation_spin_pstn = 0;

    /**
     * Index of the saved bean being restored. Both the row builder and the variety loader read it;
     * the variety loader reads it when the crop listener runs.
     */
    private int sy_no_border_plantation_spin_pstn = 0;private int dynValHomeSteadPlantation = 0;
    /**
     * Set to dynValHomeSteadPlantation each time a restored row sets its crop.
     */
    private int dynamicRowAddingLoopVal = 0;
    // submit home stead plantation details

    private String typeFlagStr = "U";
    /**
     * Sends the current table rows. An empty bean list or a failed JSON build stops the send with
     * a toast before any dialog is shown. The last argument, typeFlagStr, stays "U" in this
     * screen.
     */
    private void callUpdateOrchardCropDetails() {
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null result means building the row JSON threw. Stopping here keeps a half-built table
        // from being sent.
        String tableJSON = getTableHSPlantationJSON();
        if (tableJSON == null) {
            Toast.makeText(this, "Unable to read the table details, kindly check", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The PPB number is taken from the first saved row, so nothing is sent while
        // bindOtherCropDetailsBeansList is empty. "HS" is the same section code used when loading
        // the saved rows.
        new UpdateOtherCropDetails(this, activityVal).execute(
                bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                tableJSON,
                Utility.getSharedPreferences(this).getString("UserId", ""),
                Utility.getVersionNameCode(this),
                "HS",
                "",
                typeFlagStr);
    }

    public void parsingUpdateHSPOtherCropDetailsResp(String updateOtherCropDetailsResp)
    {
        // SuccessFlag "3" means success for this reply. The message is shown as a toast, and after
        // 1.5 seconds this activity is started again and the current one finished, which reloads
        // the saved rows from the service.
        progressDialog.dismiss();
        JSONObject jsonObject;
        try
        {
            jsonObject = new JSONObject(updateOtherCropDetailsResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3"))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                new CountDownTimer(1500,1000)
                {
                    @Override
                    public void onTick(long l)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        Intent intent = new Intent(OtherCrops5HomeSteadPlantation.this, OtherCrops5HomeSteadPlantation.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            }
            else
            {
                progressDialog.dismiss();
                // Flag "2" goes to the Utility.showAlertDialogToCallPlayStore alert, and any other
                // flag shows SuccessMsg. The screen stays as it is, so the user can correct the
                // rows and submit again.
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
                else
                {
                    Utility.showAlertDialog(this
                            ,"Info"
                            ,""+jsonObject.getString("SuccessMsg")
                            ,true);
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
        }
    }

    private String getTableHSPlantationJSON()
    {
        // Builds one JSON object per table row, in table order, using the remove-button list's
        // size as the row count. Fields this screen does not collect, survey numbers included, are
        // sent as "0". Any exception returns null, which the caller reports.
        try {
            JSONArray table_array = new JSONArray();
            for (int i = 0; i < allremove_home_stead_plantation_btn.size(); i++)
            {
                JSONObject objp = new JSONObject();
                objp.put("Id_SurveyNo", "0");
                objp.put("Act_E_Acres", "0");
                objp.put("Act_E_Guntas", "0");
                objp.put("Cult_E_Acres", "0");
                objp.put("Cult_E_Guntas", "0");
                objp.put("NCult_E_Acres", "0");
                objp.put("NCult_E_Guntas", "0");
                objp.put("BoreWell_E_Acres", "0");
                objp.put("BoreWell_E_Guntas", "0");
                objp.put("OpenWell_E_Acres", "0");
                objp.put("OpenWell_E_Guntas", "0");
                objp.put("Canal_E_Acres", "0");
                objp.put("Canal_E_Guntas", "0");
                objp.put("Tank_E_Acres", "0");
                objp.put("Tank_E_Guntas", "0");
                objp.put("RainFed_E_Acres", "0");
                objp.put("RainFed_E_Guntas", "0");
                // The selected age label is mapped to its code through the parallel lists. For
                // example, "Above 25" at index 5 gives "5", and "Select" gives "0".
                if (!allcrop_age_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select"))
                {
                    objp.put("Age", "" + ageNameCodeList.get(ageNameList.indexOf(allcrop_age_border_plantation_spin.get(i).getSelectedItem().toString())));
                }
                else
                {
                    objp.put("Age", "0");
                }

                String cropTypeCode = "0";
                if (!allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select"))
                {
                        // The crop code comes from the first CropNameList entry with the selected
                        // name. When no crop is picked, cropTypeCode stays "0", so no variety can
                        // match in the loop below.
                        cropTypeCode = CropNameCodeList.get(CropNameList.indexOf(allcrop_type_border_plantation_spin.get(i).getSelectedItem().toString()));
                        objp.put("CropCode", "" + cropTypeCode);
                }
                else
                {
                    objp.put("CropCode", "0");
                }

                if (!allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString().equalsIgnoreCase("Select"))
                {
                    // The variety code is looked up among this row's crop varieties by the
                    // selected name. The first match is used.
                    String cropVarietyCode = "0";
                    String cropVarietyName = allcrop_variety_border_plantation_spin.get(i).getSelectedItem().toString();
                    for (int j = 0; j < cropVarietyCompleteMstBeansList.size(); j++) {
                        // A variety must match both this row's crop code (ignoring case) and the
                        // exact selected name. If none matches, CropVCode is sent as "0".
                        if (cropVarietyCompleteMstBeansList.get(j).getCropCode().equalsIgnoreCase(cropTypeCode)
                                && cropVarietyCompleteMstBeansList.get(j).getCropVarietyName().equals(cropVarietyName))
                        {
                            cropVarietyCode = cropVarietyCompleteMstBeansList.get(j).getCropVarietyCode();
                            break;
                        }
                    }

                    objp.put("CropVCode", "" + cropVarietyCode);
                }
                else
                {
                    objp.put("CropVCode", "0");
                }
                objp.put("SurveyNo", "0");
                // Acres and guntas are sent as typed, trimmed of surrounding spaces.
                objp.put("CropSown_E_Acres", allextent_orchard_ac_edt.get(i).getText().toString().trim());
                objp.put("CropSown_E_Guntas", allextent_orchard_gu_edt.get(i).getText().toString().trim());
                objp.put("CropYield_KgPerAcre", "0");
                objp.put("NoofPlantsActu", "0");
                objp.put("NoofPlantsPres", "0");
                objp.put("NoofPlantsRmv", "0");
                objp.put("Age_Rmv", "0");
                objp.put("Crop_Orchard", "0");
                objp.put("BankCode", "0");
                objp.put("BranchCode", "0");
                objp.put("Amount", "0");
                objp.put("Remarks", "0");
                objp.put("Saline_E_Acres", "0");
                objp.put("Saline_E_Guntas", "0");
                objp.put("Alkaline_E_Guntas", "0");
                objp.put("Alkaline_E_Acres", "0");
                objp.put("Other_E_Acres", "0");
                objp.put("Other_E_Guntas", "0");
                objp.put("Less_E_Acres", "0");
                objp.put("Less_E_Guntas", "0");
                objp.put("Medium_E_Acres", "0");
                objp.put("Medium_E_Guntas", "0");
                objp.put("High_E_Acres", "0");
                objp.put("High_E_Guntas", "0");
                objp.put("MI_Sprinkler_E_Acres", "0");
                objp.put("MI_Sprinkler_E_Guntas", "0");
                objp.put("MI_Drip_E_Acres", "0");
                objp.put("MI_Drip_E_Guntas", "0");
                objp.put("Lift_E_Acres", "0");
                objp.put("Lift_E_Guntas", "0");
                // Param1 and Param5 carry the number of plants and the house number, the same keys
                // the restore reads them from.
                objp.put("Param1", allno_of_plants_border_plantation_edt.get(i).getText().toString().trim());
                objp.put("Param2", "0");
                objp.put("Param3", "0");
                objp.put("Param4", "0");
                objp.put("Param5", allhno_home_stead_plantation_edt.get(i).getText().toString().trim());

                table_array.put(objp);
            }
            // The array is sent as a string. An empty table gives "[]", since the loop adds
            // nothing.
            return table_array.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks for the "HS" section to be frozen with action "OHC_F" for the PPB number of the first
     * saved row. Like the submit call, it sends nothing while the list is empty.
     */
    private void callHomeSteadPlantationFreezeDetails() {
        if (bindOtherCropDetailsBeansList.isEmpty()) {
            Toast.makeText(this, "No saved details found, kindly try again", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The arguments are the PPBNo value from entry 0, the action code, the section code and
        // the app version.
        new FreezDetailsJsonResp(this, activityVal)
                .execute(bindOtherCropDetailsBeansList.get(0).getPPBNo(),
                        "OHC_F",
                        "HS",
                        Utility.getVersionNameCode(this));
    }

    public void parsingFreezeOrchardDetailsResp(String freezOrchardResp)
    {
        // Handles the freeze reply like the submit reply. On flag "3" it shows a toast and reopens
        // this screen after 1.5 seconds, so the refreshed flags set the buttons again. Other flags
        // show an alert and leave the screen as it is.
        progressDialog.dismiss();
        JSONObject jsonObject;
        try
        {
            jsonObject = new JSONObject(freezOrchardResp);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3"))
            {
                progressDialog.dismiss();
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();

                new CountDownTimer(1500,1000)
                {
                    @Override
                    public void onTick(long l)
                    {

                    }

                    @Override
                    public void onFinish()
                    {
                        Intent intent = new Intent(OtherCrops5HomeSteadPlantation.this, OtherCrops5HomeSteadPlantation.class);
                        startActivity(intent);
                        finish();
                    }
                }.start();

            }
            else
            {
                progressDialog.dismiss();
                if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2"))
                {
                    Utility.showAlertDialogToCallPlayStore(this,"Info",""+jsonObject.getString("SuccessMsg"),true);
                }
                else
                {
                    Utility.showAlertDialog(this
                            ,"Info"
                            ,""+jsonObject.getString("SuccessMsg")
                            ,true);
                }
            }
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the menu is then started so that leaving this
        // screen always lands on the crop survey menu.
        super.onBackPressed();
        startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, CropSurveyNavigationMenu.class));
        finish();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The dialog of a request still in flight is hidden when the screen leaves the foreground.
        // progressDialog was created during onCreate, so it is set by now.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling the pending timers stops delayed requests and restore steps that have not
        // fired, so none of them touches this activity after it is destroyed.
        for (CountDownTimer timer : pendingTimersHomeSteadPlantation) {
            timer.cancel();
        }
        progressDialog.dismiss();
    }

    //    Error Method
    public void onError(String error) {
        // Hides the current request dialog and shows the error text as a toast; the screen stays
        // as it is.
        progressDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v)
    {
        // Each tab opens its screen and finishes this one. The checks are separate ifs, but the
        // clicked view can match only one button because each field holds a different view.
        if (v==farmer_details_tab_btn)
        {
            startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, FarmerDetails.class));
            finish();
        }
        if (v==land_details_tab_btn)
        {
            startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        }
        if (v==crop_info_tab_btn)
        {
            startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, CropInfo.class));
            finish();
        }
        if (v==crop_details_tab_btn)
        {
            startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, CropDetails1Orchards.class));
            finish();
        }
        if (v==misc_details_tab_btn)
        {
            startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, Misc1FarmMachinary.class));
            finish();
        }
        if (v==final_freeze_tab_btn)
        {
            startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, FinalFreeze.class));
            finish();
        }
        // Submit and Freeze stay on this screen; their replies decide whether it reloads. Freeze
        // reaches here only while its button is enabled.
        if (v==submit_other_crop_details_btn)
        {
            callUpdateOrchardCropDetails();
        }
        if (v==freeze_other_crop_details_btn_btn)
        {
            callHomeSteadPlantationFreezeDetails();
        }
    }

    // Back and Home keys return to the crop survey menu.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch(keyCode)
        {
            // Back is handled here and returns true. The menu is started and this screen finished,
            // the same as with the back image.
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, CropSurveyNavigationMenu.class));
                finish();
                return true;

            case KeyEvent.KEYCODE_HOME:
                startActivity(new Intent(OtherCrops5HomeSteadPlantation.this, CropSurveyNavigationMenu.class));
                finish();
                break;

        }
        // Keys other than Back go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
