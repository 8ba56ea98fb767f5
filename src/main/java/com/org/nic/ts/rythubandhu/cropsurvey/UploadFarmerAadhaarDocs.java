/*
 * Loads one farmer's record from a SOAP service and shows it. It lets the user attach an Aadhaar
 * document image and a consent image, then sends the record back together with both images. The
 * fetch uses the PPB number and village code kept in shared preferences.
 * parsingGetFarmerDtlsByPPBNoResp then redirects, shows an error, or passes the values to
 * setCropSuveyFarmerBasicData, which keeps them in fields. Each image comes from the gallery or
 * camera into the single file at Utility.filepath, is compressed by ImageCompression, and is
 * stored as base64 in the slot photoCalVal selects. Saving checks both slots, sends the stored
 * fields through InsertCropFarmerDetails and handles the reply in
 * parsingUpdateCropFarmerDetailsResp.
 */
package com.org.nic.ts.rythubandhu.cropsurvey;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.org.nic.ts.rythubandhu.custom.CommonUtils;
import com.org.nic.ts.rythubandhu.custom.Utility;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.CasteMst;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.GetFarmerDtlsByPPBNo;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.GetCasteMstData;
import com.org.nic.ts.rythubandhu.WebServices.crop_survey.InsertCropFarmerDetails;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * The activity handles clicks itself only for the tab buttons; the other buttons get anonymous
 * listeners in onCreate. The public parsing methods and onError are never called inside this
 * class, while each web-service task is built with this activity as its first argument.
 */
public class UploadFarmerAadhaarDocs extends AppCompatActivity implements View.OnClickListener {
    private DatabaseHelper db;
    private Spinner fisal_year_season_update_spin,village_update_spin;
    private EditText ppb_no_update_bank_details_edt;
    private TextView ppb_no_update_bank_details_txt,error_msg_farmer_details_txt;

    /**
     * Both lists start with a prompt entry ("Select Mandal", "Select Village"), so the entry at
     * spinner position p matches data item p - 1.
     */
    private List<String> mandalNamesList;
    private List<String> villageNamesList;

    private RadioGroup radioGroupFarmerBasicDetails;
    private RadioButton radio_btn_basic_details,radio_btn_upload_farmer_docs;
    /**
     * Holds the label of the radio button last checked through the group listener; the initial
     * check made in addFarmerBasicDetailsRadioGroup does not set it.
     */
    private String radioGroupFarmerBasicDetailsStr = "";

    /**
     * These stay "" until a real village is picked in the spinner. The listener then copies them
     * from the chosen Village item, and ppbNoPrefixStr is shown beside the PPB number box.
     */
    private String selecteeVillCodeStr ="",selecteeVillNameStr ="",selecteeVillMandCodeStr ="",selecteeVillDistCodeStr ="",ppbNoPrefixStr ="";
    /**
     * Spinner position last selected, where 0 is the prompt. When the loaded farmer has no Aadhaar
     * number, this value is saved under Village_Position before switching to FarmerDetails.
     */
    private int village_update_spinPosition = 0;
    private Button get_update_crop_survey_farmer_details_btn;

    private TextView crop_ppb_no_txt,crop_farmer_name_txt,crop_village_name_txt,crop_survey_fathers_name_txt,crop_survey_farmer_aadhaar_no_txt;
    private TextView crop_survery_farmer_total_extent_txt,crop_survey_caste_category_txt,crop_survey_farmer_dob_txt,crop_survery_farmer_mob_no_txt;
    private ImageView pic_aadhar_doc_imageview;
    private Button get_aadhar_pdf_document_btn,save_farmer_upload_docs_btn;
    private ImageView pic_aadhaar_concern_imageview;
    private Button get_aadhar_concern_doc_pdf_document_btn;

    private CardView hide_card_view_farmer_details_upload_docs;
    /**
     * Most of these hold the last loaded farmer as written by setCropSuveyFarmerBasicData.
     * validateCropFarmerDetails reads them back to build the insert request, so a save sends the
     * fetched values rather than anything typed on screen.
     */
    private String PPBNo4mServerStr,FarmerName4mServerStr,F_HName4mServerStr,Gender4mServerStr,TotalExtent4mServerStr,AadhaarNo4mServerStr,DOB4mServerStr,MobileNo4mServerStr,BankCode4mServerStr,AccountNo4mServerStr;
    private String BranchCode4mServerStr,IFSCCode4mServerStr,CasteCode4mServerStr,EDU_CODE4mServerStr,Aadhaar_Content4mServerStr,AadhaarFileName4mServerStr,Aadhaar_Concern_Content4mServerStr;
    private String FarmerName_Aadhaar4mServerStr,AadhaarNo_Dharani4mServerStr,AadhaarNo_RabiDBT4mServerStr;

    /**
     * currentDateFromServerStr receives the server's current_date on every call to
     * setCropSuveyFarmerBasicData, and becomes "" when the screen is cleared.
     */
    private String currentDateFromServerStr="",branchCodeFromServerStr ="";

    /**
     * Index of the first property checked in the caste reply; nothing in this class changes it
     * from 0.
     */
    private int propertyIndex = 0;
    /**
     * One dialog is shared by every request. Each request method replaces it with a new
     * non-cancelable one, and the parsing callbacks or onError dismiss it. onPause and onDestroy
     * dismiss it unconditionally, which works because onCreate already creates it through
     * getFarmerDetailsCropSurvey.
     */
    private ProgressDialog progressDialog;
    /**
     * Passed unchanged as the second constructor argument to every web-service task started here.
     */
    int activityVal = 5;

    /**
     * Filled by parsingGetCasteMst_DataResp; callCasteSpinAssignValues turns it into the parallel
     * name and code lists below.
     */
    private List<CasteMst> categoryCasteMstDataList = new ArrayList<CasteMst>();
    private List<String> categoryCasteList,categoryCasteCodeList;
    private int social_status_crop_colonies_spinPostion = 0;
    private String categoryCasteSpinSelectedCode = "";

    private static final String TAG = UploadFarmerAadhaarDocs.class.getSimpleName();
    public static Bitmap directBitmap=null;
    public static String directCapturedPhotoPath;

    /**
     * onActivityResult tests only TAKE_PICTURE_ONE1, TAKE_PICTURE_ONE2, SELECT_PHOTO1 and
     * SELECT_PHOTO2. Their values 2, 3, 11 and 22 are distinct, so each result goes to exactly one
     * branch.
     */
    private final int TAKE_PICTURE_ONE1 = 2,TAKE_PICTURE_ONE2 = 3;
    private static final int SELECT_PHOTO1 = 11,SELECT_PHOTO2 = 22,CAPTURE_PHOTO = 2;

    /**
     * photoBase64Str1 holds the Aadhaar document image and photoBase64Str2 the consent image, both
     * as base64 text. validateCropFarmerDetails refuses to send while either is empty, and every
     * reply path of the insert resets both to "".
     */
    private String photoBase64Str3="",photoBase64Str1="",photoBase64Str2="";
    private Bitmap bitmapRotate;
    private String fileExt;
    private File destination = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination1 = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination2 = new File(Environment.getExternalStorageDirectory(), "image.png"),
            destination3 = new File(Environment.getExternalStorageDirectory(), "image.png");
    private Bitmap bitmap,healthCertificationPicBitmap,aadhaarDocBitmap,aadhaarConsentBitmap;
    private String ImageDecode,fileExt1,fileExt2,fileExt3;
    Bitmap bitmapCompressed;
    private InputStream in;
    private Bitmap capturedBitmap1 = null,capturedBitmap2 = null,capturedBitmap3 = null,capturedBitmap4 = null;
    private List<Bitmap> uploadPicsBitmapList;
    private Button farmer_details_tab_btn, land_details_tab_btn,crop_details_tab_btn,other_crop_details_tab_btn,misc_details_tab_btn,final_freeze_tab_btn,crop_info_tab_btn;
    private ImageView backImgView;
    private TextView headerid;
    /**
     * Chooses which slot the next ImageCompression result fills: 0 for the Aadhaar document, 1 for
     * the consent. It is read when compression finishes, so whatever value is set at that moment
     * decides the slot.
     */
    private int photoCalVal=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.CropSurveyTheme);
        setContentView(R.layout.activity_crop_survey_upload_farmer_aadhaar_docs);

        db = new DatabaseHelper(getApplicationContext());

        // The single working file for photos. The camera writes to it through callCamera, gallery
        // picks are copied into it, and ImageCompression reads it, so the two image slots take
        // turns using the same path.
        Utility.filepath = CommonUtils.getFilename();

        headerid = (TextView)findViewById(R.id.headerid);
        headerid.setText("Upload Farmer Aadhaar Documents "+getResources().getString(R.string.mob_version));

        backImgView = (ImageView)findViewById(R.id.back_btn);
        backImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the saved village position and PPB digits before leaving, the same as
                // onBackPressed and onKeyDown do.
                SharedPreferences.Editor editor = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).edit();
                editor.putString("Village_Position", "");
                editor.putString("PPB_No_last_four","");
                editor.commit();

                startActivity(new Intent(UploadFarmerAadhaarDocs.this,CropSurveyNavigationMenu.class));
                finish();
            }
        });

        hide_card_view_farmer_details_upload_docs = (CardView)findViewById(R.id.hide_card_view_farmer_details_upload_docs);
        // The details card stays hidden until parsingGetFarmerDtlsByPPBNoResp has filled the
        // fields from a successful reply.
        hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);

        village_update_spin = (Spinner)findViewById(R.id.village_update_spin);
        ppb_no_update_bank_details_edt = (EditText)findViewById(R.id.ppb_no_update_bank_details_edt);
        ppb_no_update_bank_details_txt = (TextView)findViewById(R.id.ppb_no_update_bank_details_txt);
        error_msg_farmer_details_txt = (TextView)findViewById(R.id.error_msg_farmer_details_txt);
        error_msg_farmer_details_txt.setVisibility(View.GONE);

        ppb_no_update_bank_details_edt.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Once the box holds fewer than four characters, for example after "1234" is
                // edited to "123", the card and error text are hidden. The stored farmer values
                // are also blanked by passing all 22 arguments as "". With St_BasicData "" the
                // freeze branch in setCropSuveyFarmerBasicData is skipped.
                if(s.length() < 4){
                    hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    setCropSuveyFarmerBasicData("","","",
                            "","","",
                            "","","","","",
                            "","","","",
                            "","","","","","","");
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        get_update_crop_survey_farmer_details_btn = (Button)findViewById(R.id.get_update_crop_survey_farmer_details_btn);
        get_update_crop_survey_farmer_details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the fetch from the PPB number and village code kept in shared
                // preferences; the text typed in the PPB box is not read here.
                getFarmerDetailsCropSurvey();
            }
        });

        crop_ppb_no_txt = (TextView)findViewById(R.id.crop_ppb_no_txt);
        crop_farmer_name_txt = (TextView)findViewById(R.id.crop_farmer_name_txt);
        crop_village_name_txt = (TextView)findViewById(R.id.crop_village_name_txt);
        crop_survey_fathers_name_txt = (TextView)findViewById(R.id.crop_survey_fathers_name_txt);
        crop_survey_farmer_aadhaar_no_txt = (TextView)findViewById(R.id.crop_survey_farmer_aadhaar_no_txt);
        crop_survery_farmer_total_extent_txt = (TextView)findViewById(R.id.crop_survery_farmer_total_extent_txt);
        crop_survey_caste_category_txt = (TextView)findViewById(R.id.crop_survey_caste_category_txt);
        crop_survey_farmer_dob_txt = (TextView)findViewById(R.id.crop_survey_farmer_dob_txt);
        crop_survery_farmer_mob_no_txt = (TextView)findViewById(R.id.crop_survery_farmer_mob_no_txt);
        pic_aadhar_doc_imageview = (ImageView)findViewById(R.id.pic_aadhar_doc_imageview);
        get_aadhar_pdf_document_btn = (Button) findViewById(R.id.get_aadhar_pdf_document_btn);
        get_aadhar_pdf_document_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both document buttons use callPhotoPickOrClickEvent, which tells them apart by
                // view id.
                callPhotoPickOrClickEvent(v);
            }
        });

        pic_aadhaar_concern_imageview = (ImageView)findViewById(R.id.pic_aadhaar_concern_imageview);
        get_aadhar_concern_doc_pdf_document_btn = (Button) findViewById(R.id.get_aadhar_concern_doc_pdf_document_btn);
        get_aadhar_concern_doc_pdf_document_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhotoPickOrClickEvent(v);
            }
        });

        save_farmer_upload_docs_btn = (Button)findViewById(R.id.save_farmer_upload_docs_btn);
        save_farmer_upload_docs_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving starts with the check that both images have been attached.
                validateCropFarmerDetails();
            }
        });

        // Parses a fixed sample date with the same pattern pair used in validateCropFarmerDetails
        // and only logs the outcome; the formatted result is discarded. DOB4mServerStr is
        // overwritten as soon as a farmer record is loaded.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/mm/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");

        DOB4mServerStr = "12/08/1975";
        Log.d(TAG, " dobStr: "+DOB4mServerStr);
        if(DOB4mServerStr != "") {
            try {
                Date date = inputFormat.parse(DOB4mServerStr);
                System.out.println("Old Format :   "+inputFormat.format(date));
                System.out.println("New Format :   "+outputFormat.format(date));
                outputFormat.format(date);
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
            }
        }

        // The radio group is wired before the fetch starts. The fetch in
        // getFarmerDetailsCropSurvey creates progressDialog, which onPause and onDestroy depend
        // on.
        addFarmerBasicDetailsRadioGroup();
        initializeTabButtons();
        getFarmerDetailsCropSurvey();

    }

    /**
     * Finds the seven tab buttons and sends their clicks to onClick. The farmer details tab is
     * only highlighted; onClick has no branch for it, so tapping it keeps the user on this screen.
     */
    private void initializeTabButtons() {
        farmer_details_tab_btn = (Button)findViewById(R.id.farmer_details_tab_btn);
        land_details_tab_btn = (Button)findViewById(R.id.land_details_tab_btn);
        crop_details_tab_btn = (Button)findViewById(R.id.crop_details_tab_btn);
        other_crop_details_tab_btn = (Button)findViewById(R.id.other_crop_details_tab_btn);
        misc_details_tab_btn = (Button)findViewById(R.id.misc_details_tab_btn);
        final_freeze_tab_btn = (Button)findViewById(R.id.final_freeze_tab_btn);
        crop_info_tab_btn = (Button)findViewById(R.id.crop_info_tab_btn);

        crop_info_tab_btn.setOnClickListener(this);
        farmer_details_tab_btn.setOnClickListener(this);
        land_details_tab_btn.setOnClickListener(this);
        crop_details_tab_btn.setOnClickListener(this);
        other_crop_details_tab_btn.setOnClickListener(this);
        misc_details_tab_btn.setOnClickListener(this);
        final_freeze_tab_btn.setOnClickListener(this);

        farmer_details_tab_btn.setBackgroundColor(getResources().getColor(R.color.white_biscuit));
    }

    private void addFarmerBasicDetailsRadioGroup() {
        radioGroupFarmerBasicDetails = (RadioGroup)findViewById(R.id.radioGroupFarmerBasicDetails);
        radio_btn_basic_details = (RadioButton)findViewById(R.id.radio_btn_basic_details);
        radio_btn_upload_farmer_docs = (RadioButton)findViewById(R.id.radio_btn_upload_farmer_docs);

        // The upload option is checked before the listener is attached, so this initial check does
        // not fire onCheckedChanged and does not navigate away.
        radio_btn_upload_farmer_docs.setChecked(true);

        radioGroupFarmerBasicDetails.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {

                // Get selected radio button from radioGroup
                int selectedId = radioGroupFarmerBasicDetails.getCheckedRadioButtonId();

                switch(selectedId){

                    case R.id.radio_btn_basic_details:
                        radioGroupFarmerBasicDetailsStr = radio_btn_basic_details.getText().toString();

                        // Choosing basic details switches to FarmerDetails and closes this screen,
                        // so a later return starts with a fresh fetch in onCreate.
                        startActivity(new Intent(UploadFarmerAadhaarDocs.this,FarmerDetails.class));
                        finish();
                        break;

                    case R.id.radio_btn_upload_farmer_docs:
                        radioGroupFarmerBasicDetailsStr = radio_btn_upload_farmer_docs.getText().toString();

                        break;

                    default:

                        break;
                }
            }
        });
    }

    /**
     * Shows the same three-choice dialog for either document button and acts on the chosen
     * position: 0 opens the gallery, 1 opens the camera, 2 clears the preview. The button id
     * decides which request code and image view are used; any other view id does nothing.
     */
    private void callPhotoPickOrClickEvent(View v) {

        switch (v.getId()){

            case R.id.get_aadhar_pdf_document_btn:

                new MaterialDialog.Builder(UploadFarmerAadhaarDocs.this)
                        .title("Pick or Click Photo")
                        .items(R.array.uploadImages)
                        .itemsIds(R.array.itemIds)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        try {

                                            Intent intent = new Intent(Intent.ACTION_PICK,
                                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                            // The result comes back to onActivityResult under
                                            // SELECT_PHOTO1, which routes the image to the Aadhaar
                                            // document slot.
                                            startActivityForResult(intent, SELECT_PHOTO1);

                                        } catch (Exception e) {
                                        }
                                        break;
                                    case 1:

                                        callCamera(TAKE_PICTURE_ONE1, "");

                                        break;
                                    case 2:

                                        // Only the preview is cleared here; photoBase64Str1 keeps
                                        // whatever it held before.
                                        pic_aadhar_doc_imageview.setImageBitmap(null);
                                        break;
                                }
                            }
                        })
                        .show();

                break;
            case R.id.get_aadhar_concern_doc_pdf_document_btn:

                new MaterialDialog.Builder(UploadFarmerAadhaarDocs.this)
                        .title("Pick or Click Photo")
                        .items(R.array.uploadImages)
                        .itemsIds(R.array.itemIds)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        Intent intent = new Intent(Intent.ACTION_PICK,
                                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                        // SELECT_PHOTO2 routes the picked image to the consent
                                        // slot in onActivityResult.
                                        startActivityForResult(intent, SELECT_PHOTO2);
                                        break;
                                    case 1:

                                        // TAKE_PICTURE_ONE2 makes onActivityResult set photoCalVal
                                        // to 1, so the captured image fills the consent slot.
                                        callCamera(TAKE_PICTURE_ONE2, "");
                                        break;
                                    case 2:
                                        pic_aadhaar_concern_imageview.setImageBitmap(null);
                                        break;
                                }
                            }
                        })
                        .show();

                break;

                default:

                    break;

        }

    }

    /**
     * Builds the village spinner from the local database using the district, mandal and cluster
     * codes in shared preferences. A stored code is treated as absent when it is empty,
     * "anyType{}" or "0". In that case district and mandal fall back to fixed codes, and the
     * cluster filter is skipped so every village of the mandal is listed.
     */
    private void villageSpinnerAssign() {
        String selectedDistCode = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("DistCode","");
        String selectedMandCode = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("MandCode","");
        String clusCode = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("ClusterCode","");

        if(selectedDistCode == null || selectedDistCode.isEmpty() || selectedDistCode.equalsIgnoreCase("anyType{}") || selectedDistCode.equalsIgnoreCase("0")){
            selectedDistCode = "13";
        }
        if(selectedMandCode == null || selectedMandCode.isEmpty() || selectedMandCode.equalsIgnoreCase("anyType{}") || selectedMandCode.equalsIgnoreCase("0")){
            selectedMandCode = "1";
        }
        db.getAllDistrictData();
        List<Mandal> mandalSpinCodeDataList = db.getAllMandalData(selectedDistCode);

        mandalNamesList = new ArrayList<>();
        mandalNamesList.add("Select Mandal");
        for(int i = 0; i < mandalSpinCodeDataList.size(); i++) {
            mandalNamesList.add(mandalSpinCodeDataList.get(i).getMandName());
        }

        mandalNamesList.size();
        final List<Village> villageDataList;
        // With a usable cluster code, for example "5", only that cluster's villages are listed;
        // otherwise getAllVillageData returns the villages for the district and mandal.
        if(clusCode != null && !clusCode.isEmpty() && !clusCode.equalsIgnoreCase("anyType{}") && !clusCode.equalsIgnoreCase("0")) {
            villageDataList = db.getAllVillageBasedOnClusterData(selectedDistCode, selectedMandCode, clusCode);
        }else{
            villageDataList = db.getAllVillageData(selectedDistCode, selectedMandCode);
        }

        villageNamesList = new ArrayList<>();
        villageNamesList.add("Select Village");
        for(int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
        }

        // An adapter is attached only when at least one village exists beyond the prompt entry.
        if(villageNamesList.size() > 1) {
            Utility.assignArrayAdpListToSpin(getApplicationContext(), villageNamesList, village_update_spin);
        }
        village_update_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                village_update_spinPosition = position;

                // Position 0 is the prompt. For position 3 the listener reads villageDataList item
                // 2, takes its codes and PPB prefix, and clears the typed PPB digits so they
                // cannot be joined to another village's prefix.
                if(position > 0 ){
                    error_msg_farmer_details_txt.setVisibility(View.GONE);

                    selecteeVillNameStr = villageDataList.get(position-1).getVillName();
                    selecteeVillCodeStr = villageDataList.get(position-1).getVillCode();
                    selecteeVillMandCodeStr = villageDataList.get(position-1).getMandCode();
                    selecteeVillDistCodeStr = villageDataList.get(position-1).getDistCode();

                    ppbNoPrefixStr = villageDataList.get(position-1).getPPBNO_Prefix();

                    ppb_no_update_bank_details_edt.setText("");
                    ppb_no_update_bank_details_txt.setText(ppbNoPrefixStr);
                    hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                }else{
                    ppb_no_update_bank_details_edt.setText("");
                    error_msg_farmer_details_txt.setVisibility(View.GONE);
                    hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);

                    // Without a real village the prefix label shows this fixed placeholder text in
                    // place of a PPB prefix.
                    ppb_no_update_bank_details_txt.setText("TXXXXXXX");
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // When a village code was stored, for example by the navigation screen, the fetch runs
        // after 1.5 seconds. The isFinishing check stops it from starting on a screen that is
        // already closing.
        if(Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("selecteeVillCodeStr_cr_suv_nav","") != ""){

            new CountDownTimer(1500, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    if (UploadFarmerAadhaarDocs.this.isFinishing()) {
                        return;
                    }
                    getFarmerDetailsCropSurvey();
                }
            }.start();
        }

    }

    /**
     * Hides the card and error text first, so results from an earlier fetch do not stay visible
     * while a new one runs. Both keys fall back to "" when absent, and the fetch is sent even
     * then.
     */
    private void getFarmerDetailsCropSurvey() {
        hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
        error_msg_farmer_details_txt.setVisibility(View.GONE);

        String ppbNoStr = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("ppbNoStr_cr_suv_nav","");
        String villCodeStr = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("selecteeVillCodeStr_cr_suv_nav","");

        GetFarmerDtlsByPPBNo( ""+ppbNoStr, ""+villCodeStr);

    }

    /**
     * Shows a non-cancelable dialog, then starts the task with the PPB number, the app version
     * from Utility.getVersionNameCode and the village code, in that order. The dialog is dismissed
     * in parsingGetFarmerDtlsByPPBNoResp or onError.
     */
    private void GetFarmerDtlsByPPBNo(String ppbNoStr, String villCodeStr) {
        progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Getting Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new GetFarmerDtlsByPPBNo(this, activityVal).execute(ppbNoStr, Utility.getVersionNameCode(UploadFarmerAadhaarDocs.this), villCodeStr);
    }

    /**
     * Reads the first property of the reply. A FarmerData object with SuccessFlag "1" is checked
     * first for a missing Aadhaar number, then for a freeze; only after both checks pass is the
     * data shown. Any other reply shows SuccessMsg or opens the app update prompt. Any exception
     * hides the card and error text and dismisses the dialog with no message.
     */
    public void parsingGetFarmerDtlsByPPBNoResp(SoapObject result) {
        String PPBNo4m = "", FarmerName4m = "", FarmerName_Aadhaar4m = "", F_HName4m = "", Gender4m = "";
        String AadhaarNo_Dharani4m = "", AadhaarNo_RabiDBT4m = "", AadhaarNo4m = "", DOB4m = "", MobileNo4m = "", BankCode4m = "";
        String BranchCode4m = "", AccountNo4m = "", IFSCCode4m = "", CasteCode4m = "", TotalExtent4m = "", EDU_CODE4m = "";
        String Aadhaar_Content4m = "", AadhaarFileName4m = "", Aadhaar_Concern_Content4m = "";
        String UpdatedBy ="";String current_date = "";

        String St_BasicData = "";

        try {
            PropertyInfo pi = new PropertyInfo();
            result.getPropertyInfo(0, pi);
            Object property = result.getProperty(0);

            SoapObject j_obj = null;
            // A reply whose first property is not a FarmerData object only closes the dialog; the
            // screen stays as it was.
            if (pi.name.equals("FarmerData")) {
                if (property instanceof SoapObject) {
                    j_obj = (SoapObject) property;

                } else {
                    progressDialog.dismiss();
                    return;
                }
            }else{
                progressDialog.dismiss();
                return;
            }

           if(j_obj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")){

                // An empty St_BasicData element, which ksoap2 renders as "anyType{}", becomes "0",
                // while the other fields map it to "". A reply without the key leaves St_BasicData
                // as "".
                if(j_obj.hasProperty("St_BasicData")){
                    St_BasicData = j_obj.getProperty("St_BasicData").toString().trim();
                    if(St_BasicData.equalsIgnoreCase("anyType{}"))
                        St_BasicData = "0";
                }

               if(j_obj.hasProperty("PPBNo")){
                   PPBNo4m = j_obj.getProperty("PPBNo").toString().trim();
                   if(PPBNo4m.equalsIgnoreCase("anyType{}"))
                       PPBNo4m = "";
               }
               if(j_obj.hasProperty("FarmerName")){
                   FarmerName4m = j_obj.getProperty("FarmerName").toString().trim();
                   if(FarmerName4m.equalsIgnoreCase("anyType{}"))
                       FarmerName4m = "";
               }
               if(j_obj.hasProperty("FarmerName_Aadhaar")){
                   FarmerName_Aadhaar4m = j_obj.getProperty("FarmerName_Aadhaar").toString().trim();
                   if(FarmerName_Aadhaar4m.equalsIgnoreCase("anyType{}"))
                       FarmerName_Aadhaar4m = "";
               }
               if(j_obj.hasProperty("F_HName")){
                   F_HName4m = j_obj.getProperty("F_HName").toString().trim();
                   if(F_HName4m.equalsIgnoreCase("anyType{}"))
                       F_HName4m = "";
               }
               if(j_obj.hasProperty("Gender")){
                   Gender4m = j_obj.getProperty("Gender").toString().trim();
                   if(Gender4m.equalsIgnoreCase("anyType{}"))
                       Gender4m = "";
               }
               if(j_obj.hasProperty("AadhaarNo_Dharani")){
                   AadhaarNo_Dharani4m = j_obj.getProperty("AadhaarNo_Dharani").toString().trim();
                   if(AadhaarNo_Dharani4m.equalsIgnoreCase("anyType{}"))
                       AadhaarNo_Dharani4m = "";
               }
               if(j_obj.hasProperty("AadhaarNo_RabiDBT")){
                   AadhaarNo_RabiDBT4m = j_obj.getProperty("AadhaarNo_RabiDBT").toString().trim();
                   if(AadhaarNo_RabiDBT4m.equalsIgnoreCase("anyType{}"))
                       AadhaarNo_RabiDBT4m = "";
               }
               if(j_obj.hasProperty("AadhaarNo")){
                   AadhaarNo4m = j_obj.getProperty("AadhaarNo").toString().trim();
                   if(AadhaarNo4m.equalsIgnoreCase("anyType{}"))
                       AadhaarNo4m = "";
               }
               if(j_obj.hasProperty("DOB")){
                   DOB4m = j_obj.getProperty("DOB").toString().trim();
                   if(DOB4m.equalsIgnoreCase("anyType{}"))
                       DOB4m = "";
               }
               if(j_obj.hasProperty("MobileNo")){
                   MobileNo4m = j_obj.getProperty("MobileNo").toString().trim();
                   if(MobileNo4m.equalsIgnoreCase("anyType{}"))
                       MobileNo4m = "";
               }
               if(j_obj.hasProperty("BankCode")){
                   BankCode4m = j_obj.getProperty("BankCode").toString().trim();
                   if(BankCode4m.equalsIgnoreCase("anyType{}"))
                       BankCode4m = "";
               }
               if(j_obj.hasProperty("BranchCode")){
                   BranchCode4m = j_obj.getProperty("BranchCode").toString().trim();
                   if(BranchCode4m.equalsIgnoreCase("anyType{}"))
                       BranchCode4m = "";
               }
               if(j_obj.hasProperty("AccountNo")){
                   AccountNo4m = j_obj.getProperty("AccountNo").toString().trim();
                   if(AccountNo4m.equalsIgnoreCase("anyType{}"))
                       AccountNo4m = "";
               }
               if(j_obj.hasProperty("IFSCCode")){
                   IFSCCode4m = j_obj.getProperty("IFSCCode").toString().trim();
                   if(IFSCCode4m.equalsIgnoreCase("anyType{}"))
                       IFSCCode4m = "";
               }
               if(j_obj.hasProperty("CasteCode")){
                   CasteCode4m = j_obj.getProperty("CasteCode").toString().trim();
                   if(CasteCode4m.equalsIgnoreCase("anyType{}"))
                       CasteCode4m = "";
               }
               if(j_obj.hasProperty("TotalExtent")){
                   TotalExtent4m = j_obj.getProperty("TotalExtent").toString().trim();
                   if(TotalExtent4m.equalsIgnoreCase("anyType{}"))
                       TotalExtent4m = "";
               }
               if(j_obj.hasProperty("Edu_Code")){
                   EDU_CODE4m = j_obj.getProperty("Edu_Code").toString().trim();
                   if(EDU_CODE4m.equalsIgnoreCase("anyType{}"))
                       EDU_CODE4m = "";
               }
               if(j_obj.hasProperty("Aadhaar_Content")){
                   Aadhaar_Content4m = j_obj.getProperty("Aadhaar_Content").toString().trim();
                   if(Aadhaar_Content4m.equalsIgnoreCase("anyType{}"))
                       Aadhaar_Content4m = "";
               }
               if(j_obj.hasProperty("AadhaarFileName")){
                   AadhaarFileName4m = j_obj.getProperty("AadhaarFileName").toString().trim();
                   if(AadhaarFileName4m.equalsIgnoreCase("anyType{}"))
                       AadhaarFileName4m = "";
               }
               if(j_obj.hasProperty("Aadhaar_Concern_Content")){
                   Aadhaar_Concern_Content4m = j_obj.getProperty("Aadhaar_Concern_Content").toString().trim();
                   if(Aadhaar_Concern_Content4m.equalsIgnoreCase("anyType{}"))
                       Aadhaar_Concern_Content4m = "";
               }
               if(j_obj.hasProperty("UpdatedBy")){
                   UpdatedBy = j_obj.getProperty("UpdatedBy").toString().trim();
                   if(UpdatedBy.equalsIgnoreCase("anyType{}"))
                       UpdatedBy = "";
               }

               if(j_obj.hasProperty("current_date")){
                   current_date = j_obj.getProperty("current_date").toString().trim();
                   if(current_date.equalsIgnoreCase("anyType{}"))
                       current_date = "";
               }

                error_msg_farmer_details_txt.setVisibility(View.GONE);
                error_msg_farmer_details_txt.setText("");

                // Without an Aadhaar number, documents cannot be uploaded yet. The village
                // position and typed PPB digits are saved to preferences, and the alert leads to
                // FarmerDetails.
                if(AadhaarNo4m.isEmpty()){
                    progressDialog.dismiss();
                    hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).edit();
                    editor.putString("Village_Position", ""+village_update_spinPosition);
                    editor.putString("PPB_No_last_four",ppb_no_update_bank_details_edt.getText().toString().trim());
                    editor.commit();

                    Utility.callCustomAnotherActivityAlert(this, FarmerDetails.class,  "Please first fill Farmer Basic Details and then upload documents" );

                    return;
                }
                // Any St_BasicData other than "0", including a missing value left as "", is
                // treated as frozen. For example, "1" shows the frozen alert, which leads to the
                // navigation menu on phones and to LandDetailsCultivationAndIrrigation on tablets,
                // as isTablet decides.
                if(St_BasicData == "" || !St_BasicData.equalsIgnoreCase("0")) {
                    progressDialog.dismiss();
                    hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                    if (!isTablet(this)) {
                        Utility.callCustomAnotherActivityAlert(this, CropSurveyNavigationMenu.class,  "This PPB No.: "+PPBNo4m+" data is freezed" );
                    }else{
                        Utility.callCustomAnotherActivityAlert(this, LandDetailsCultivationAndIrrigation.class,  "This PPB No.: "+PPBNo4m+" data is freezed" );
                    }
                    return;
                }

               try {
                   // The 22 arguments follow the parameter order of setCropSuveyFarmerBasicData. A
                   // shift here would put, say, the mobile number into the date of birth field
                   // that is later sent by validateCropFarmerDetails.
                   setCropSuveyFarmerBasicData(St_BasicData, PPBNo4m,FarmerName4m,FarmerName_Aadhaar4m,F_HName4m,
                           Gender4m,AadhaarNo_Dharani4m,AadhaarNo_RabiDBT4m, AadhaarNo4m,
                           DOB4m, MobileNo4m,BankCode4m,BranchCode4m,AccountNo4m,
                           IFSCCode4m,CasteCode4m, TotalExtent4m, EDU_CODE4m,Aadhaar_Content4m,
                           AadhaarFileName4m,Aadhaar_Concern_Content4m, current_date);

                }catch (Exception e){
                   progressDialog.dismiss();
                   hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                   error_msg_farmer_details_txt.setVisibility(View.GONE);
                   return;
               }

               try {
                   progressDialog.dismiss();
                   // The card is shown only after every field has been filled, so a failure while
                   // filling leaves it hidden.
                   hide_card_view_farmer_details_upload_docs.setVisibility(View.VISIBLE);
               }catch (Exception e){
                   progressDialog.dismiss();
                   hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                   error_msg_farmer_details_txt.setVisibility(View.GONE);
               }
           }else{
                progressDialog.dismiss();

                // Only this exact message text opens the app update prompt; any other failure
                // message is shown in the error text under the PPB box.
                if(j_obj.getProperty("SuccessMsg").toString().trim().equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")){
                    Utility.showAlertDialogToCallPlayStore(this,"Info", ""+j_obj.getProperty("SuccessMsg").toString().trim(),true);
                    return;
                }
                hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                error_msg_farmer_details_txt.setVisibility(View.VISIBLE);
                error_msg_farmer_details_txt.setText(""+j_obj.getProperty("SuccessMsg").toString().trim());
            }
        } catch(Exception e) {
            progressDialog.dismiss();
            hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
            error_msg_farmer_details_txt.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the reply values into the fields that validateCropFarmerDetails sends, and fills the
     * card's labels. The village label comes from shared preferences rather than the reply.
     * Calling it with 22 empty strings blanks both the fields and the labels. St_BasicData "1"
     * disables the save button and shows a frozen notice; "" and "0" leave the button unchanged.
     */
    private void setCropSuveyFarmerBasicData(String St_BasicData, String PPBNo4m, String FarmerName4m, String FarmerName_Aadhaar4m, String F_HName4m,
                                             String Gender4m, String AadhaarNo_Dharani4m, String AadhaarNo_RabiDBT4m, String AadhaarNo4m,
                                             String DOB4m, String MobileNo4m, String BankCode4m, String BranchCode4m, String AccountNo4m,
                                             String IFSCCode4m, String CasteCode4m, String TotalExtent4m, String EDU_CODE4m, String Aadhaar_Content4m,
                                             String AadhaarFileName4m, String Aadhaar_Concern_Content4m, String current_date) {

        PPBNo4mServerStr = PPBNo4m;
        FarmerName4mServerStr = FarmerName4m;
        FarmerName_Aadhaar4mServerStr = FarmerName_Aadhaar4m;
        F_HName4mServerStr = F_HName4m;
        Gender4mServerStr = Gender4m;
        AadhaarNo_Dharani4mServerStr = AadhaarNo_Dharani4m;
        AadhaarNo_RabiDBT4mServerStr = AadhaarNo_RabiDBT4m;
        AadhaarNo4mServerStr = AadhaarNo4m;
        DOB4mServerStr = DOB4m;
        MobileNo4mServerStr = MobileNo4m;
        BankCode4mServerStr = BankCode4m;
        AccountNo4mServerStr = AccountNo4m;
        IFSCCode4mServerStr = IFSCCode4m;
        CasteCode4mServerStr = CasteCode4m;
        TotalExtent4mServerStr = TotalExtent4m;
        EDU_CODE4mServerStr = EDU_CODE4m;
        Aadhaar_Content4mServerStr = Aadhaar_Content4m;
        AadhaarFileName4mServerStr = AadhaarFileName4m;
        Aadhaar_Concern_Content4mServerStr = Aadhaar_Concern_Content4m;

        crop_ppb_no_txt.setText(PPBNo4m);
        crop_farmer_name_txt.setText(FarmerName4m);
        crop_village_name_txt.setText(Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("selecteeVillNameStr_cr_suv_nav",""));
        crop_survery_farmer_total_extent_txt.setText(TotalExtent4m);
        crop_survey_fathers_name_txt.setText(F_HName4m);
        crop_survey_farmer_dob_txt.setText(DOB4m);
        crop_survery_farmer_mob_no_txt.setText(MobileNo4m);
        crop_survey_farmer_aadhaar_no_txt.setText(AadhaarNo4m);


        currentDateFromServerStr = current_date;

        if(St_BasicData != ""){
            if(St_BasicData.equalsIgnoreCase("1")){
                save_farmer_upload_docs_btn.setEnabled(false);
                save_farmer_upload_docs_btn.setBackgroundColor(getResources().getColor(R.color.blur_heading2_crop));
                Utility.showAlertDialog(this,"Info", "This PPB No.: "+PPBNo4m+" data is freezed, Updating not allowed",true);
            }
        }

    }

    /**
     * Same pattern as GetFarmerDtlsByPPBNo but with a different dialog style;
     * parsingGetCasteMst_DataResp dismisses the dialog when the reply carries SuccessFlag "1".
     */
    private void callCCCasteMst() {
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Loading Caste data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new GetCasteMstData(this, activityVal).execute();
    }

    /**
     * The first property must be a CasteMstData object with SuccessFlag "1". The method then scans
     * every top-level property and keeps each CasteMstData object, the first one included. For a
     * reply with three such entries the list ends with three CasteMst items in reply order,
     * replacing the earlier list.
     */
    public void parsingGetCasteMst_DataResp(SoapObject result) {
        PropertyInfo pi = new PropertyInfo();
        result.getPropertyInfo(propertyIndex, pi);
        Object property = result.getProperty(propertyIndex );

        SoapObject j_obj = null;
        if (pi.name.equals("CasteMstData")) {
            if (property instanceof SoapObject) {
                j_obj = (SoapObject) property;

                CasteMst ccObj = null;
                if(j_obj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")){
                    categoryCasteMstDataList = new ArrayList<CasteMst>();

                    for (int j = 0; j < result.getPropertyCount();j++) {
                        PropertyInfo pi1 = new PropertyInfo();
                        result.getPropertyInfo(j, pi1);
                        Object property1 = result.getProperty(j);

                        SoapObject j1_obj = null;
                        if (pi1.name.equals("CasteMstData")) {
                            if (property1 instanceof SoapObject) {
                                j1_obj = (SoapObject) property1;
                                String casteCode = j1_obj.getProperty("CasteCode").toString().trim();
                                String casteName = j1_obj.getProperty("CasteName").toString().trim();

                                ccObj = new CasteMst(casteCode,casteName);
                                categoryCasteMstDataList.add(ccObj);
                            }
                        }
                    }
                    progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The one-second sleep runs inside the Runnable on the UI thread
                                // before the lists are built.
                                Thread.sleep(1000);
                                callCasteSpinAssignValues();
                            } catch (Exception e) {
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * Builds two parallel lists with a prompt at index 0 whose code is "0". A spinner position
     * then reads its code at the same index: with castes A and B, position 2 gives B's code.
     */
    private void callCasteSpinAssignValues(){

        categoryCasteList = new ArrayList<>();categoryCasteList.add("Select Caste Category");
        categoryCasteCodeList = new ArrayList<>();categoryCasteCodeList.add("0");
        for(int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteList.add(categoryCasteMstDataList.get(i).getCasteName());
        }
        for(int i = 0; i < categoryCasteMstDataList.size(); i++) {
            categoryCasteCodeList.add(categoryCasteMstDataList.get(i).getCasteCode());
        }
    }

    /**
     * Stops with an alert while either image slot is empty. The Aadhaar document is checked before
     * the consent, so only the first missing one is reported.
     */
    private void validateCropFarmerDetails() {
        if(TextUtils.isEmpty(photoBase64Str1)){
            Utility.showAlertDialog(this,"Info", "Upload Farmer Aadhaar",true);
            return;
        }
        if(TextUtils.isEmpty(photoBase64Str2)){
            Utility.showAlertDialog(this,"Info", "Upload Farmer Aadhaar Consent",true);
            return;
        }

        String dobStr="";
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/mm/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");

        Log.d(TAG, " dobStr: "+DOB4mServerStr);
        // Converts the stored date of birth between the two patterns; a parse failure sends "" in
        // place of a date.
        if(DOB4mServerStr != "") {
            try {
                Date date = inputFormat.parse(DOB4mServerStr);
                System.out.println("Old Format :   "+inputFormat.format(date));
                System.out.println("New Format :   "+outputFormat.format(date));
                dobStr = outputFormat.format(date);
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
                dobStr = "";
            }
        }
        // Sends the fields kept from the last fetch. The Aadhaar number is reused as both image
        // file names, photoBase64Str1 and photoBase64Str2 carry the images, and the user id comes
        // from shared preferences.
        callInsertCropFarmerDetails( PPBNo4mServerStr, FarmerName4mServerStr,FarmerName_Aadhaar4mServerStr,F_HName4mServerStr,
                Gender4mServerStr,AadhaarNo_Dharani4mServerStr,AadhaarNo4mServerStr,
                dobStr,MobileNo4mServerStr,BankCode4mServerStr,BranchCode4mServerStr,AccountNo4mServerStr,
                IFSCCode4mServerStr,CasteCode4mServerStr,TotalExtent4mServerStr, EDU_CODE4mServerStr,
                ""+photoBase64Str1,""+AadhaarNo4mServerStr,""+photoBase64Str2,""+AadhaarNo4mServerStr,
                Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).getString("UserId",""));

    }

    /**
     * Shows the sending dialog and starts InsertCropFarmerDetails with these 21 strings plus the
     * app version as a 22nd. They travel as one positional varargs array, so their order is what
     * identifies each value.
     */
    private void callInsertCropFarmerDetails(String ppb_no, String farmer_name, String farmer_name_aadhaar, String F_HName,
                                             String gender, String aadhaar_no_dharani, String aadhaar_no,
                                             String dob, String mobile_no, String bank_code,
                                             String branch_code, String account_no,
                                             String ifsc_code, String caste_code, String total_extent,
                                             String edu_code, String aadhaar_content,
                                             String aadhaar_file_name, String aadhaar_concern_content,
                                             String aadhaar_concern_file_name, String user_id) {

        progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Sending Data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new InsertCropFarmerDetails(this, activityVal).execute(ppb_no, farmer_name, farmer_name_aadhaar, F_HName, gender, aadhaar_no_dharani
                , aadhaar_no, dob, mobile_no, bank_code
                , branch_code, account_no, ifsc_code, caste_code
                , total_extent, edu_code, aadhaar_content
                ,aadhaar_file_name,aadhaar_concern_content,aadhaar_concern_file_name
                , user_id, Utility.getVersionNameCode(UploadFarmerAadhaarDocs.this));
    }

    /**
     * Handles the insert reply. SuccessFlag "1" shows the message and leaves for the navigation
     * menu on phones or land details on tablets. "2" opens the app update prompt, and other flags
     * show the message in an alert. Every path, including a reply without a Result object, clears
     * both images and the loaded farmer, so a retry needs a new fetch and new images.
     */
    public void parsingUpdateCropFarmerDetailsResp(SoapObject result) {
        PropertyInfo pi = new PropertyInfo();
        result.getPropertyInfo(0, pi);
        Object property = result.getProperty(0);

        SoapObject j_obj = null;
        if (pi.name.equals("Result") && property instanceof SoapObject) {
            j_obj = (SoapObject) property;

            if(j_obj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                progressDialog.dismiss();
                Toast.makeText(UploadFarmerAadhaarDocs.this, "" + j_obj.getProperty("SuccessMsg").toString().trim(), Toast.LENGTH_SHORT).show();

                ppb_no_update_bank_details_edt.setText("");
                hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                setCropSuveyFarmerBasicData("", "","","",
                        "","","",
                        "","","","","",
                        "","","","",
                        "","","","","","");
                photoBase64Str1 = "";photoBase64Str2 = "";
                pic_aadhar_doc_imageview.setImageBitmap(null);pic_aadhaar_concern_imageview.setImageBitmap(null);
                if (!isTablet(this)) {
                    startActivity(new Intent(UploadFarmerAadhaarDocs.this,CropSurveyNavigationMenu.class));
                    finish();
                }else{
                    startActivity(new Intent(UploadFarmerAadhaarDocs.this,LandDetailsCultivationAndIrrigation.class));
                    finish();
                }
            }else{
                progressDialog.dismiss();

                ppb_no_update_bank_details_edt.setText("");
                hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
                photoBase64Str1 = "";photoBase64Str2 = "";
                pic_aadhar_doc_imageview.setImageBitmap(null);pic_aadhaar_concern_imageview.setImageBitmap(null);

                setCropSuveyFarmerBasicData("", "","","",
                        "","","",
                        "","","","","",
                        "","","","",
                        "","","","","","");

                if(j_obj.getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("2")){
                    Utility.showAlertDialogToCallPlayStore(this,"Info", j_obj.getProperty("SuccessMsg").toString().trim(),true);
                }else{
                    Utility.showAlertDialog(this, "Info", "" + j_obj.getProperty("SuccessMsg").toString().trim(), true);
                }
            }
        }else{
            progressDialog.dismiss();

            ppb_no_update_bank_details_edt.setText("");
            hide_card_view_farmer_details_upload_docs.setVisibility(View.GONE);
            photoBase64Str1 = "";photoBase64Str2 = "";
            pic_aadhar_doc_imageview.setImageBitmap(null);pic_aadhaar_concern_imageview.setImageBitmap(null);
            setCropSuveyFarmerBasicData("", "","","",
                    "","","",
                    "","","","","",
                    "","","","",
                    "","","","","","");
        }

    }

    /**
     * Reads the size bits of screenLayout. A large or xlarge screen counts as a tablet, so a
     * normal-sized phone returns false.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Points the camera at the file at Utility.filepath through this app's FileProvider authority,
     * the package name followed by ".imageprovider". Read and write permission on that URI is
     * granted to each activity that can handle the capture intent, so the camera app can write the
     * photo. Any exception is caught and no camera opens.
     */
    private void callCamera(int takePictureCode, String imageName) {
        try {
            Uri photoURI = FileProvider.getUriForFile(UploadFarmerAadhaarDocs.this, getApplicationContext().getPackageName() + ".imageprovider", new File(Utility.filepath));
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                this.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(cameraIntent, takePictureCode);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        // A cancelled pick or capture matches no branch, so the slot keeps its earlier image.
        if (requestCode == SELECT_PHOTO1 && resultCode == Activity.RESULT_OK) {
            try {

                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Resolves the picked item to a file path through the MediaStore DATA column, and
                // closes the cursor in finally even if reading fails.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                final String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // onActivityResult runs on the UI thread, where runOnUiThread runs the Runnable at
                // once. The copy into Utility.filepath therefore finishes before ImageCompression
                // reads that file.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CommonUtils.copyFile(picturePath, Utility.filepath);
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                });
                // Set before compression starts so onPostExecute places the result in the Aadhaar
                // document slot.
                photoCalVal = 0;
                new UploadFarmerAadhaarDocs.ImageCompression().execute(Utility.filepath);

            } catch (Exception e) {
                e.printStackTrace();
                pic_aadhar_doc_imageview.setImageBitmap(null);
                photoBase64Str1 = "";
            }
        }else if (requestCode == SELECT_PHOTO2 && resultCode == Activity.RESULT_OK) {
            try {

                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                final String picturePath;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CommonUtils.copyFile(picturePath, Utility.filepath);
                        }
                        catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                });

                photoCalVal = 1;
                new UploadFarmerAadhaarDocs.ImageCompression().execute(Utility.filepath);

            } catch (Exception e) {
                e.printStackTrace();
                pic_aadhaar_concern_imageview.setImageBitmap(null);
                photoBase64Str2 = "";
            }
        }else if (requestCode == TAKE_PICTURE_ONE1 && resultCode == Activity.RESULT_OK) {
            try {
                // For a camera result the photo is already at Utility.filepath, so compression can
                // start without a copy step.
                photoCalVal = 0;
                new UploadFarmerAadhaarDocs.ImageCompression().execute(Utility.filepath);

            } catch (Exception e) {
                e.printStackTrace();
                pic_aadhar_doc_imageview.setImageBitmap(null);
                photoBase64Str1 = "";
            }catch (OutOfMemoryError e) {
                e.printStackTrace();
                Toast.makeText(this, "Image Size Must Not Exceed 5MB", Toast.LENGTH_SHORT).show();
                pic_aadhar_doc_imageview.setImageBitmap(null);
                photoBase64Str1 = "";
            }
        } else if (requestCode == TAKE_PICTURE_ONE2 && resultCode == Activity.RESULT_OK) {
            try {

                photoCalVal = 1;
                new UploadFarmerAadhaarDocs.ImageCompression().execute(Utility.filepath);

            }catch (Exception e) {
                pic_aadhaar_concern_imageview.setImageBitmap(null);
                photoBase64Str2 = "";
                e.printStackTrace();
            }catch (OutOfMemoryError e) {
                pic_aadhaar_concern_imageview.setImageBitmap(null);
                photoBase64Str2 = "";
                e.printStackTrace();
                Toast.makeText(this, "Image Size Must Not Exceed 5MB", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each tab starts its screen and closes this one; a view that matches no tab does nothing.
     */
    @Override
    public void onClick(View view) {

        if (view == land_details_tab_btn) {

            startActivity(new Intent(UploadFarmerAadhaarDocs.this, LandDetailsCultivationAndIrrigation.class));
            finish();
        } if (view == crop_info_tab_btn) {

            startActivity(new Intent(UploadFarmerAadhaarDocs.this, CropInfo.class));
            finish();
        } else if (view == crop_details_tab_btn) {
            startActivity(new Intent(UploadFarmerAadhaarDocs.this, CropDetails1Orchards.class));
            finish();
        } else if (view == other_crop_details_tab_btn) {

            startActivity(new Intent(UploadFarmerAadhaarDocs.this, OtherCrops1BorderPlantation.class));
            finish();
        }else if (view == misc_details_tab_btn) {

            startActivity(new Intent(UploadFarmerAadhaarDocs.this, Misc1FarmMachinary.class));
            finish();
        }else if (view == final_freeze_tab_btn) {

            startActivity(new Intent(UploadFarmerAadhaarDocs.this, FinalFreeze.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.dismiss();
    }

    /**
     * Closes the shared dialog and shows the message as a short toast.
     */
    public void onError(String msg) {
        progressDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clears the keys set when the farmer had no Aadhaar number, so the next visit starts
        // without a remembered village or PPB digits.
        SharedPreferences.Editor editor = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).edit();
        editor.putString("Village_Position", "");
        editor.putString("PPB_No_last_four","");
        editor.commit();

        startActivity(new Intent(UploadFarmerAadhaarDocs.this, CropSurveyNavigationMenu.class));
        finish();
    }

    /**
     * Back and Home both clear the remembered village and PPB keys and return to the navigation
     * menu, as onBackPressed does, and the key is consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

            SharedPreferences.Editor editor = Utility.getSharedPreferences(UploadFarmerAadhaarDocs.this).edit();
            editor.putString("Village_Position", "");
            editor.putString("PPB_No_last_four","");
            editor.commit();

            startActivity(new Intent(UploadFarmerAadhaarDocs.this, CropSurveyNavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compresses the file at Utility.filepath in the background. On the UI thread it decodes the
     * result, shows it, and stores its base64 text in the slot photoCalVal selects.
     */
    public class ImageCompression extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // With no path argument the task returns null instead of compressing.
            if (strings.length == 0 || strings[0] == null)
                return null;

            return CommonUtils.compressImage(strings[0]);
        }

        protected void onPostExecute(String imagePath) {

            Bitmap bitmap = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());


            // A value of 0 fills the Aadhaar document slot and 1 fills the consent slot; any other
            // value shows nothing and stores nothing.
            if(photoCalVal == 0) {
                aadhaarDocBitmap = bitmap;
                pic_aadhar_doc_imageview.setImageBitmap(aadhaarDocBitmap);
                pic_aadhar_doc_imageview.setVisibility(View.VISIBLE);

                photoBase64Str1 = Utility.getBase64StringFromBitmap(aadhaarDocBitmap);
            }else if(photoCalVal == 1) {
                aadhaarConsentBitmap = bitmap;
                pic_aadhaar_concern_imageview.setImageBitmap(aadhaarConsentBitmap);
                pic_aadhaar_concern_imageview.setVisibility(View.VISIBLE);

                photoBase64Str2 = Utility.getBase64StringFromBitmap(aadhaarConsentBitmap);
            }
        }

    }
}
