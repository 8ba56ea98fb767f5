package com.org.nic.ts.rythubandhu.daily_activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.WebServices.daily_activities.UpdateDailyActivityDetails;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onCheckedChanged serves every master checkbox in the sync dialog.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Static, so the capture path is shared by all instances and survives recreation of the
     * activity within the same process. It must be set before callCamera, because new File(null)
     * throws NullPointerException.
     */
    public static String imageFilePath;
    private String CDATEStr, photoBase64Str3;
    private SearchableSpinner daily_multi2_spin;
    private EditText activity_description_edt;
    private ImageView pic_activity_imageview;
    private Button date_activity_btn;

    private int daily_activity_spinPosition;
    private int district_spinPosition, Mandal_spinPosition, village_spinPosition;
    int i;
    private String daily_activity_spinSelectedCode;
    private List<String> pestDiseaseNameList, pestDiseaseCodeList;
    private ProgressDialog progressDialog;

    //webservice
    public void parsingGetPestMastersDataJSONResp(String result) {
        // Dismissed first so every path, including a parse failure, leaves no spinner showing.
        progressDialog.dismiss();
        try {
            JSONObject jsonObjectMain = new JSONObject(result);
            if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObjectMain.getString("Data"));
                pestDiseaseNameList = new ArrayList<>();
                pestDiseaseCodeList = new ArrayList<>();
                // Index 0 is a "Select" placeholder with code "0", so a spinner position of 0
                // means nothing was chosen. The name and code lists are filled together and must
                // stay the same length and index-aligned.
                pestDiseaseNameList.add("Select");
                pestDiseaseCodeList.add("0");
                // These are declared outside the loop, so an entry missing "Sno" or
                // "Pest_DiseaseName" repeats the previous entry's value. The first entry falls
                // back to the empty string.
                String sno = "", pest_DiseaseName = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i).has("Sno")) {
                        sno = jsonArray.getJSONObject(i).getString("Sno");
                        // The literal "anyType{}" is treated the same as an empty value.
                        if (sno.equalsIgnoreCase("") || sno.equalsIgnoreCase("anyType{}"))
                            sno = "";
                    }
                    if (jsonArray.getJSONObject(i).has("Pest_DiseaseName")) {
                        pest_DiseaseName = jsonArray.getJSONObject(i).getString("Pest_DiseaseName");
                        if (pest_DiseaseName.equalsIgnoreCase("") || pest_DiseaseName.equalsIgnoreCase("anyType{}"))
                            pest_DiseaseName = "";
                    }

                    pestDiseaseNameList.add(pest_DiseaseName);
                    pestDiseaseCodeList.add(sno);
                }
                // onTick does nothing. onFinish runs once after about 1.5 s and fills the spinner
                // from the freshly built lists.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        pestDiseaseSpinnerValuesList(daily_multi2_spin);
                    }
                }.start();
            } else progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only the date part of CDATE is stored, because submit compares it against the chosen
     * activity date.
     */
    public void parsingGetGetCurrentDateTimeJSONResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObjectMain = new JSONObject(result);
            if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObjectMain.getString("Data"));
                // Only the first element of Data is read. An empty array throws inside the try,
                // and the catch just dismisses the dialog.
                if (jsonArray.getJSONObject(0).has("CDATE")) {
                    // Keeps only the text before the first run of whitespace, so a value "A B"
                    // becomes "A". A value that starts with whitespace yields the empty string.
                    CDATEStr = jsonArray.getJSONObject(0).getString("CDATE").split("\\s+")[0];
                    if (CDATEStr.equalsIgnoreCase("") || CDATEStr.equalsIgnoreCase("anyType{}"))
                        CDATEStr = "";
                }
                // The current date is applied only after the same 1.5 s delay, so CDATEStr may
                // still be unset if submit runs before then.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        getCurrentDate();
                    }
                }.start();
            } else progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * The handling depends only on SuccessFlag. SuccessMsg is shown in the toast or in the alert.
     */
    public void parsingUpdateDailyActivityDetailsResp(String result) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObjectMain = new JSONObject(result);
            // This response uses "3" for success, unlike "1" in the other two parsers. "2" opens
            // the Play Store alert, and any other value shows a plain alert with SuccessMsg.
            if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("3")) {
                progressDialog.dismiss();
                Toast.makeText(DailyActivitiesNavigationMenu.this, "" + jsonObjectMain.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // The 1.5 s wait keeps the success toast on screen before the form is replaced.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        // The activity restarts itself and finishes this instance, so the form
                        // comes back empty.
                        Intent activity_nav = new Intent(DailyActivitiesNavigationMenu.this, DailyActivitiesNavigationMenu.class);
                        startActivity(activity_nav);
                        finish();
                    }
                }.start();
            } else {
                progressDialog.dismiss();
                if (jsonObjectMain.getString("SuccessFlag").equalsIgnoreCase("2"))
                    Utility.showAlertDialogToCallPlayStore(DailyActivitiesNavigationMenu.this,"Info", ""+jsonObjectMain.getString("SuccessMsg"),true);
                else
                    Utility.showAlertDialog(DailyActivitiesNavigationMenu.this,"Info", ""+jsonObjectMain.getString("SuccessMsg"),true);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    private CheckBox select_all_mst_check_box, dist_mst_check_box, mandal_mst_check_box, village_mst_check_box, role_mst_check_box, relation_mst_check_box, gender_mst_check_box, season_mst_check_box, bank_mst_check_box,
            branch_mst_check_box, eduction_mst_check_box, caste_mst_check_box, farm_pond_mst_check_box, crop_mst_check_box, inter_crop_mst_check_box, crop_variety_mst_check_box, machinery_mst_check_box, marketing_mst_check_box;

    private boolean allSyncSelected, atleastOneSelected, select_all_mst_check_boxBol, dist_mst_check_boxBol,
            mandal_mst_check_boxBol, village_mst_check_boxBol, role_mst_check_boxBol, relation_mst_check_boxBol,
            gender_mst_check_boxBol, season_mst_check_boxBol,branch_mst_check_boxBol,bank_mst_check_boxBol, eduction_mst_check_boxBol,
            caste_mst_check_boxBol,farm_pond_mst_check_boxBol,crop_mst_check_boxBol,inter_crop_mst_check_boxBol,crop_variety_mst_check_boxBol,
    machinery_mst_check_boxBol,marketing_mst_check_boxBol;

    //custom dialog for selecting the data to download for offline use
    private void showCustomDialogSyncSelection(final String from) {
        // The dialog uses a full-screen theme with a transparent window background, so the layout
        // itself draws the visible box.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.crop_survey_sync_selection, null, false);
        // Touching outside does not close the dialog; only the cancel and OK buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        txt_dialog_title.setText(from);

        select_all_mst_check_box = (CheckBox) dialog.findViewById(R.id.select_all_mst_check_box);
        dist_mst_check_box = (CheckBox) dialog.findViewById(R.id.dist_mst_check_box);
        mandal_mst_check_box = (CheckBox) dialog.findViewById(R.id.mandal_mst_check_box);
        village_mst_check_box = (CheckBox) dialog.findViewById(R.id.village_mst_check_box);
        role_mst_check_box = (CheckBox) dialog.findViewById(R.id.role_mst_check_box);
        relation_mst_check_box = (CheckBox) dialog.findViewById(R.id.relation_mst_check_box);
        gender_mst_check_box = (CheckBox) dialog.findViewById(R.id.gender_mst_check_box);
        season_mst_check_box = (CheckBox) dialog.findViewById(R.id.season_mst_check_box);
        bank_mst_check_box = (CheckBox) dialog.findViewById(R.id.bank_mst_check_box);
        branch_mst_check_box = (CheckBox) dialog.findViewById(R.id.branch_mst_check_box);
        eduction_mst_check_box = (CheckBox) dialog.findViewById(R.id.eduction_mst_check_box);
        caste_mst_check_box = (CheckBox) dialog.findViewById(R.id.caste_mst_check_box);
        farm_pond_mst_check_box = (CheckBox) dialog.findViewById(R.id.farm_pond_mst_check_box);
        crop_mst_check_box = (CheckBox) dialog.findViewById(R.id.crop_mst_check_box);
        inter_crop_mst_check_box = (CheckBox) dialog.findViewById(R.id.inter_crop_mst_check_box);
        crop_variety_mst_check_box = (CheckBox) dialog.findViewById(R.id.crop_variety_mst_check_box);
        machinery_mst_check_box = (CheckBox) dialog.findViewById(R.id.machinery_mst_check_box);
        marketing_mst_check_box = (CheckBox) dialog.findViewById(R.id.marketing_mst_check_box);

        // All boxes share this activity as their listener, and onCheckedChanged tells them apart
        // by identity.
        select_all_mst_check_box.setOnCheckedChangeListener(this);
        dist_mst_check_box.setOnCheckedChangeListener(this);
        mandal_mst_check_box.setOnCheckedChangeListener(this);
        village_mst_check_box.setOnCheckedChangeListener(this);
        role_mst_check_box.setOnCheckedChangeListener(this);
        relation_mst_check_box.setOnCheckedChangeListener(this);
        gender_mst_check_box.setOnCheckedChangeListener(this);
        season_mst_check_box.setOnCheckedChangeListener(this);
        bank_mst_check_box.setOnCheckedChangeListener(this);
        branch_mst_check_box.setOnCheckedChangeListener(this);
        eduction_mst_check_box.setOnCheckedChangeListener(this);
        caste_mst_check_box.setOnCheckedChangeListener(this);
        farm_pond_mst_check_box.setOnCheckedChangeListener(this);
        crop_mst_check_box.setOnCheckedChangeListener(this);
        inter_crop_mst_check_box.setOnCheckedChangeListener(this);
        crop_variety_mst_check_box.setOnCheckedChangeListener(this);
        machinery_mst_check_box.setOnCheckedChangeListener(this);
        marketing_mst_check_box.setOnCheckedChangeListener(this);

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes after the selection is handled, whatever the outcome of
                // validation.
                validateSyncSelection();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //validate the check box selection and about the syncing and calling api
    private void validateSyncSelection() {
        // The toast does not stop the flow; checkSyncSelections runs whether or not anything was
        // selected.
        if (!atleastOneSelected) {
            Toast.makeText(this, "Please check atleast on master.", Toast.LENGTH_SHORT).show();
        }
        checkSyncSelections();
    }

    //checking whther user opted master data sync or not
    private void checkSyncSelections() {
        // Every branch ends in deleteMasterData. allSyncSelected is true only when select-all is
        // ticked or all seventeen individual boxes are ticked.
        if (select_all_mst_check_boxBol) {
            deleteMasterData();
            allSyncSelected = true;
        } else {
            allSyncSelected = false;

            if (dist_mst_check_boxBol && mandal_mst_check_boxBol && village_mst_check_boxBol
                    && role_mst_check_boxBol && relation_mst_check_boxBol && gender_mst_check_boxBol && season_mst_check_boxBol
                    && bank_mst_check_boxBol && branch_mst_check_boxBol && eduction_mst_check_boxBol && caste_mst_check_boxBol
                    && farm_pond_mst_check_boxBol && crop_mst_check_boxBol && inter_crop_mst_check_boxBol && crop_variety_mst_check_boxBol
                    && machinery_mst_check_boxBol && marketing_mst_check_boxBol)
            {
                allSyncSelected = true;
                deleteMasterData();
            } else {
                allSyncSelected = false;
                deleteMasterData();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Calling setChecked on each child fires this same method again for every box whose state
        // actually changes, so each box's flag is set by that re-entry. The select-all flag is
        // written last. Unticking a single child later never clears select_all_mst_check_boxBol,
        // so the select-all branch in checkSyncSelections still applies.
        if (compoundButton == select_all_mst_check_box) {
            if (b) {
                dist_mst_check_box.setChecked(true);
                mandal_mst_check_box.setChecked(true);
                village_mst_check_box.setChecked(true);
                role_mst_check_box.setChecked(true);
                relation_mst_check_box.setChecked(true);
                gender_mst_check_box.setChecked(true);
                season_mst_check_box.setChecked(true);
                bank_mst_check_box.setChecked(true);
                branch_mst_check_box.setChecked(true);
                eduction_mst_check_box.setChecked(true);
                caste_mst_check_box.setChecked(true);
                farm_pond_mst_check_box.setChecked(true);
                crop_mst_check_box.setChecked(true);
                inter_crop_mst_check_box.setChecked(true);
                crop_variety_mst_check_box.setChecked(true);
                machinery_mst_check_box.setChecked(true);
                marketing_mst_check_box.setChecked(true);
                select_all_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                dist_mst_check_box.setChecked(false);
                mandal_mst_check_box.setChecked(false);
                village_mst_check_box.setChecked(false);
                role_mst_check_box.setChecked(false);
                relation_mst_check_box.setChecked(false);
                gender_mst_check_box.setChecked(false);
                season_mst_check_box.setChecked(false);
                bank_mst_check_box.setChecked(false);
                branch_mst_check_box.setChecked(false);
                eduction_mst_check_box.setChecked(false);
                caste_mst_check_box.setChecked(false);
                farm_pond_mst_check_box.setChecked(false);
                crop_mst_check_box.setChecked(false);
                inter_crop_mst_check_box.setChecked(false);
                crop_variety_mst_check_box.setChecked(false);
                machinery_mst_check_box.setChecked(false);
                marketing_mst_check_box.setChecked(false);

                select_all_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        // Each box overwrites atleastOneSelected with its own new state, so the flag follows the
        // last box toggled, not the whole set. For example, ticking district, then ticking and
        // unticking mandal, leaves it false while district is still ticked.
        if (compoundButton == dist_mst_check_box) {
            if (b) {
                dist_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                dist_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == mandal_mst_check_box) {
            if (b) {
                mandal_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                mandal_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == village_mst_check_box) {
            if (b) {
                village_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                village_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == role_mst_check_box) {
            if (b) {
                role_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                role_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == relation_mst_check_box) {
            if (b) {
                relation_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                relation_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == gender_mst_check_box) {
            if (b) {
                gender_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                gender_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == season_mst_check_box) {
            if (b) {
                season_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                season_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == bank_mst_check_box) {
            if (b) {
                bank_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                bank_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == branch_mst_check_box) {
            if (b) {
                branch_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                branch_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == eduction_mst_check_box) {
            if (b) {
                eduction_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                eduction_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == caste_mst_check_box) {
            if (b) {
                caste_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                caste_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == farm_pond_mst_check_box) {
            if (b) {
                farm_pond_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                farm_pond_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == crop_mst_check_box) {
            if (b) {
                crop_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                crop_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == inter_crop_mst_check_box) {
            if (b) {
                inter_crop_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                inter_crop_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == crop_variety_mst_check_box) {
            if (b) {
                crop_variety_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                crop_variety_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == machinery_mst_check_box) {
            if (b) {
                machinery_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                machinery_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }

        if (compoundButton == marketing_mst_check_box) {
            if (b) {
                marketing_mst_check_boxBol = true;
                atleastOneSelected = true;
            } else {
                marketing_mst_check_boxBol = false;
                atleastOneSelected = false;
            }
        }
    }

    private void callCamera(int requestCode, String fileNameTime) {
        // The authority is the package name plus ".imageprovider" and must match the FileProvider
        // declared in the manifest. getUriForFile throws IllegalArgumentException when the file
        // lies outside that provider's configured paths.
        Uri imageUri = FileProvider.getUriForFile(DailyActivitiesNavigationMenu.this, DailyActivitiesNavigationMenu.this.getApplicationContext().getPackageName() + ".imageprovider", (new File(imageFilePath)));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        PackageManager packageManager = DailyActivitiesNavigationMenu.this.getPackageManager();
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // let every camera app able to handle the intent read and write the target file
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            DailyActivitiesNavigationMenu.this.grantUriPermission(packageName, imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The result returns to onActivityResult with this request code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 with RESULT_OK compresses the photo at imageFilePath. Any other code
        // or a cancelled capture hides the preview, so callers of callCamera must pass 3.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            new ImageCompression().execute(imageFilePath);
        } else pic_activity_imageview.setVisibility(View.INVISIBLE);
    }

    //validate the entered details and submit them
    private void submitValidations() {
        Utility.callHideKeyBoard(DailyActivitiesNavigationMenu.this);
        String dateActivity_btn = date_activity_btn.getText().toString().trim();
        // The button keeps its "Activity date" label until a date is picked, so this label text
        // must stay in step with the layout.
        if (dateActivity_btn.equalsIgnoreCase("Activity date")) {
            Utility.showAlertDialog(this,"Info","Please Select Activity Date",true);
            return;
        }
        try {
            // A ParseException is only logged, and validation then continues, so an unparsable
            // date is not rejected here.
            if (Utility.compareDates(CDATEStr,dateActivity_btn,0)){
                Utility.showAlertDialog(this,"Info","Selected Activity date cannot be after today's "+"("+CDATEStr+")"+" date",true);
                return;
            }
        }catch (ParseException e) {
            e.printStackTrace();
        }
        // Position 0 on every spinner is the "Select" placeholder.
        if (district_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select District",true);
            return;
        }
        if (Mandal_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select Mandal",true);
            return;
        }
        if (village_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select Village",true);
            return;
        }
        if (daily_activity_spinPosition == 0) {
            Utility.showAlertDialog(this,"Info","Please Select Daily Activity",true);
            return;
        }
        if (activity_description_edt.getText().toString().trim().isEmpty()) {
            Utility.showAlertDialog(this,"Info","Please enter description",true);
            return;
        }
        // photoBase64Str3 must be assigned before this check. It starts as null, and isEmpty would
        // then throw NullPointerException.
        if (photoBase64Str3.isEmpty()) {
            Utility.showAlertDialog(this,"Info","Please take photo",true);
            return;
        }
        // The result of this call does not gate the submit; callUpdateDailyActivityDetails runs
        // next regardless.
        isLocationServicesThere();

        callUpdateDailyActivityDetails();
    }

    private void callUpdateDailyActivityDetails() {
        // A new dialog is created for each submit, and the response parser dismisses whichever
        // dialog this field holds at that moment.
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Submitting data...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // UserId and Role fall back to "" when absent from shared preferences. The photo name is
        // "PIC_" plus the selected activity code, such as "PIC_5" for code "5".
        new UpdateDailyActivityDetails(this, 17)
                .execute(Utility.getVersionNameCode(this),getUpdateJSON(),
                        Utility.getSharedPreferences(this).getString("UserId", ""),
                        Utility.getSharedPreferences(this).getString("Role", ""),"PIC_"+daily_activity_spinSelectedCode,
                        photoBase64Str3,"I");
    }

}
