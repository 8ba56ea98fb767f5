/*
 * Loads, edits and submits one farmer's Kharif sown extent per survey number. Crop choices come
 * from the local SQLite crop table in onCreate, while sowing weeks, the farmer's survey rows and
 * the submitted rows arrive from web services through the public parsing methods, each of which
 * first dismisses the dialog showProgress put up. The call and params methods are package-visible
 * so a subclass can change a request or drop a step, as CropBookingPPBNoWMobile does. Index i of
 * kharifCropsList lines up with index i of the four per-row control lists, and validateSubmit
 * relies on that pairing to build the JSON array it sends.
 */
package com.org.nic.ts.rythubandhu.crop_sown_area;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.CropTypeMstBean;
import com.org.nic.ts.rythubandhu.Model.crop_sown_area.GetCropSownAreaAlreadySubmittedDataBean;
import com.org.nic.ts.rythubandhu.Model.crop_sown_area.GetFarmerKharifCropDetailsBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.ViewHolder.GetCropSownAreaAlreadySubmittedDataBeanHolder;
import com.org.nic.ts.rythubandhu.WebServices.GetMastersData;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.GetFarmerKharifCropDetailsJSON;
import com.org.nic.ts.rythubandhu.WebServices.crop_sown_area.UpdateFarmerKharifCropDetails;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A farmer's Kharif crop sown area by PPB number. The farmer, village and season come from the
 * preferences the PPB entry screens write (ppbNoStr_cr_suv_sown_area_nav,
 * selecteeVillCodeStr_cr_suv_sown_area_nav, selectedSeasonCode, selectedFinYear). The sowing weeks
 * load first, then the farmer's survey numbers (one table row each, with crop, sown extent and
 * sowing week to edit), then the rows already submitted. Each request starts when the one before
 * has been handled, so one progress dialog is up at a time.
 */
public class CropSownAreaDetailsKharif2019 extends AppCompatActivity {

    /**
     * Replaced on each showProgress call; the parsing methods and onError dismiss whichever dialog
     * is current.
     */
    ProgressDialog progressDialog;
    private DatabaseHelper db;
    /**
     * Read once in onCreate; a key the entry screen never wrote leaves an empty string here.
     */
    private String ppbNoStr, villCodeStr, villNameStr, seasonCodeStr, finYearStr;
    private TextView farmer_details_txt, already_submitted_title_txt;
    private TableLayout crop_sown_area_kharif_table;
    private Button submit_crop_sown_area_btn;
    private RecyclerView crop_sown_area_already_submitted_rv;

    /**
     * Index 0 of each list is "Select" with code "0", so a spinner position is a list index.
     */
    private final List<String> cropNameList = new ArrayList<>(), cropCodeList = new ArrayList<>();
    private final List<String> weekNameList = new ArrayList<>(), weekCodeList = new ArrayList<>();
    /**
     * Replaced, not cleared, on each crop-details reply; updateParams reads the mobile number from
     * its first row.
     */
    private List<GetFarmerKharifCropDetailsBean> kharifCropsList = new ArrayList<>();
    private List<GetCropSownAreaAlreadySubmittedDataBean> alreadySubmittedList = new ArrayList<>();
    /**
     * One entry per table row, in the order of kharifCropsList.
     */
    private final List<Spinner> allCropSpin = new ArrayList<>(), allWeekSpin = new ArrayList<>();
    private final List<EditText> allSownAcresEdt = new ArrayList<>(), allSownGuntasEdt = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_sown_area_details_kharif2019);
        db = new DatabaseHelper(getApplicationContext());
        // CropSownAreaKharif2019NavigationMenu.callFarmerDetails writes all five of these keys
        // just before it starts this screen.
        ppbNoStr = Utility.getSharedPreferences(this).getString("ppbNoStr_cr_suv_sown_area_nav", "");
        villCodeStr = Utility.getSharedPreferences(this).getString("selecteeVillCodeStr_cr_suv_sown_area_nav", "");
        villNameStr = Utility.getSharedPreferences(this).getString("selecteeVillNameStr_cr_suv_sown_area_nav", "");
        seasonCodeStr = Utility.getSharedPreferences(this).getString("selectedSeasonCode", "");
        finYearStr = Utility.getSharedPreferences(this).getString("selectedFinYear", "");

        farmer_details_txt = findViewById(R.id.farmer_details_txt);
        farmer_details_txt.setText("Village: " + villNameStr + "   PPB No.: " + ppbNoStr);
        crop_sown_area_kharif_table = findViewById(R.id.crop_sown_area_kharif_table);
        already_submitted_title_txt = findViewById(R.id.already_submitted_title_txt);
        crop_sown_area_already_submitted_rv = findViewById(R.id.crop_sown_area_already_submitted_rv);
        crop_sown_area_already_submitted_rv.setLayoutManager(new LinearLayoutManager(this));
        submit_crop_sown_area_btn = findViewById(R.id.submit_crop_sown_area_btn);
        submit_crop_sown_area_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateSubmit();
            }
        });

        // The Kharif crops synced by the PPB entry screens.
        cropNameList.add("Select");
        // The placeholder code "0" keeps cropCodeList aligned with spinner positions, so position
        // 0 means no crop chosen.
        cropCodeList.add("0");
        for (CropTypeMstBean crop : db.getAllCropSownAreaKharif2019_CropTypeMstData()) {
            cropNameList.add(crop.getCropName());
            cropCodeList.add(crop.getCropCode());
        }
        // Starts the request chain; each reply handler starts the next request only after handling
        // its own reply.
        callSowingWeeks();
    }

    void showProgress(String message) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the screen waits until a reply handler or onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    void callSowingWeeks() {
        showProgress("Getting Sowing Weeks...");
        new GetMastersData(this, 333).execute(sowingWeekParams());
    }

    String[] sowingWeekParams() {
        // Order: version, master type "SW", financial year, then season code.
        return new String[]{Utility.getVersionNameCode(this), "SW", finYearStr, seasonCodeStr};
    }

    void callBindCropDetails() {
        showProgress("Getting Crop Details...");
        new GetFarmerKharifCropDetailsJSON(this, 17).execute(kharifCropParams("CRF"));
    }

    void callAlreadySubmitted() {
        showProgress("Getting Submitted Details...");
        new GetFarmerKharifCropDetailsJSON(this, 171).execute(kharifCropParams("CRF_SUB"));
    }

    /**
     * In the order GetFarmerKharifCropDetailsJSON reads them.
     */
    String[] kharifCropParams(String action) {
        // The two calls made here differ only in the action: "CRF" fetches the farmer's survey
        // rows and "CRF_SUB" the submitted rows.
        return new String[]{ppbNoStr, seasonCodeStr, Utility.getVersionNameCode(this), villCodeStr, action, finYearStr,
                Utility.getSharedPreferences(this).getString("UserId", ""),
                Utility.getSharedPreferences(this).getString("DistCode", ""),
                Utility.getSharedPreferences(this).getString("MandCode", "")};
    }

    void callUpdateCropSownArea(String cropDetailsJSN) {
        showProgress("Submitting data...");
        new UpdateFarmerKharifCropDetails(this, 17).execute(updateParams(cropDetailsJSN));
    }

    /**
     * In the order UpdateFarmerKharifCropDetails reads them; the mobile number is the farmer's.
     */
    String[] updateParams(String cropDetailsJSN) {
        // kharifCropsList.get(0) needs at least one row; the submit button is made visible only
        // after a non-empty crop list has arrived.
        return new String[]{Utility.getVersionNameCode(this), ppbNoStr,
                Utility.getSharedPreferences(this).getString("DistCode", ""),
                Utility.getSharedPreferences(this).getString("MandCode", ""), villCodeStr, cropDetailsJSN,
                Utility.getSharedPreferences(this).getString("UserId", ""), finYearStr, seasonCodeStr,
                kharifCropsList.get(0).getMobileNo()};
    }

    /**
     * Flag "1" with the season's weeks (WeekCode, WeekDesc), then the farmer's crops are fetched.
     */
    public void parsingGetMasterDataJSONResp(String response) {
        // Dismissed before parsing, so a malformed reply does not leave the non-cancelable dialog
        // on screen.
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                // Cleared and refilled with the placeholder first, so week codes stay aligned with
                // spinner positions.
                weekNameList.clear();
                weekCodeList.clear();
                weekNameList.add("Select");
                weekCodeList.add("0");
                for (int i = 0; i < jsonArray.length(); i++) {
                    weekNameList.add(jsonArray.getJSONObject(i).getString("WeekDesc"));
                    weekCodeList.add(jsonArray.getJSONObject(i).getString("WeekCode"));
                }
                // Weeks must be in place before the crop rows, since addCropRow fills each new
                // week spinner from weekNameList when it builds the row.
                callBindCropDetails();
            } else {
                showFailure(jsonObject);
            }
        } catch (Exception ex) {
            // A reply that is not JSON, or lacks one of the read fields, ends the chain here with
            // no message.
            progressDialog.dismiss();
        }
    }

    /**
     * Flag "2" opens the Play Store alert; any other flag shows the server's message.
     */
    private void showFailure(JSONObject jsonObject) throws Exception {
        // Shared by three handlers; a missing SuccessMsg throws, and the caller's catch absorbs
        // it.
        if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("2")) {
            Utility.showAlertDialogToCallPlayStore(this, "Info", "" + jsonObject.getString("SuccessMsg"), true);
        } else {
            Utility.showAlertDialog(this, "Info", "" + jsonObject.getString("SuccessMsg"), false);
        }
    }

    public void parsingGetBindCropDetailsJSONResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                // A new list on each reply; the table rows are appended to whatever the table
                // already holds.
                kharifCropsList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);
                    GetFarmerKharifCropDetailsBean bean = new GetFarmerKharifCropDetailsBean();
                    bean.setPPBNO(row.getString("PPBNO"));
                    bean.setFarmerName(row.getString("FarmerName"));
                    bean.setMobileNo(row.getString("MobileNo"));
                    bean.setId_SurveyNo(row.getString("Id_SurveyNo"));
                    bean.setSurveyNo(row.getString("SurveyNo"));
                    bean.setAct_E_Acres(row.getString("Act_E_Acres"));
                    bean.setAct_E_Guntas(row.getString("Act_E_Guntas"));
                    bean.setCropCode(row.getString("CropCode"));
                    bean.setCropVCode(row.getString("CropVCode"));
                    bean.setCropSown_E_Acres(row.getString("CropSown_E_Acres"));
                    bean.setCropSown_E_Guntas(row.getString("CropSown_E_Guntas"));
                    bean.setMDate(row.getString("MDate"));
                    kharifCropsList.add(bean);
                    // Building the row as the bean is added keeps table row i matched to
                    // kharifCropsList index i and to each control list's index i.
                    addCropRow(bean);
                }
                if (kharifCropsList.size() > 0) {
                    // The name comes from the first row; every row was fetched with the same PPB
                    // number.
                    farmer_details_txt.append("   Farmer: " + kharifCropsList.get(0).getFarmerName());
                    submit_crop_sown_area_btn.setVisibility(View.VISIBLE);
                }
                // Runs even when no survey rows came back.
                callAlreadySubmitted();
            } else {
                showFailure(jsonObject);
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * One row per survey number: its extent, then the crop, sown acres and guntas and sowing week
     * as last submitted.
     */
    private void addCropRow(GetFarmerKharifCropDetailsBean bean) {
        TableRow tr = new TableRow(this);
        TextView syNoTxt = new TextView(this);
        // For example, survey 123 with 2 acres 10 guntas is shown as "123 (2-10)".
        syNoTxt.setText(bean.getSurveyNo() + " (" + bean.getAct_E_Acres() + "-" + bean.getAct_E_Guntas() + ")");
        tr.addView(syNoTxt);
        Spinner cropSpin = new Spinner(this);
        Utility.assignArrayAdpListToSpin(this, cropNameList, cropSpin);
        // indexOf returns -1 for a crop code missing from the local list, and Math.max turns that
        // into position 0, the Select entry.
        cropSpin.setSelection(Math.max(0, cropCodeList.indexOf(bean.getCropCode())));
        allCropSpin.add(cropSpin);
        tr.addView(cropSpin);
        allSownAcresEdt.add(extentEdt(tr, bean.getCropSown_E_Acres()));
        allSownGuntasEdt.add(extentEdt(tr, bean.getCropSown_E_Guntas()));
        Spinner weekSpin = new Spinner(this);
        Utility.assignArrayAdpListToSpin(this, weekNameList, weekSpin);
        // The stored MDate is matched against the week codes, with the same fallback to Select.
        weekSpin.setSelection(Math.max(0, weekCodeList.indexOf(bean.getMDate())));
        allWeekSpin.add(weekSpin);
        tr.addView(weekSpin);
        crop_sown_area_kharif_table.addView(tr);
    }

    private EditText extentEdt(TableRow tr, String value) {
        EditText editText = new EditText(this);
        // The number input type limits the keyboard to digits; the two Utility filters are applied
        // on top of it.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(2)});
        editText.setText(value);
        tr.addView(editText);
        return editText;
    }

    public void parsingGetcropSownAreaAlreadySubmittedDataJSONResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A farmer with nothing submitted yet gets another flag; the list then stays hidden.
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("1")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("Data"));
                alreadySubmittedList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);
                    alreadySubmittedList.add(new GetCropSownAreaAlreadySubmittedDataBean(row.getString("PPBNO"),
                            row.getString("SurveyId"), row.getString("SurveyNo"), row.getString("CropName"),
                            row.getString("Sy_Acres"), row.getString("Sy_Guntas"),
                            row.getString("CropSown_ACres"), row.getString("CropSown_Guntas")));
                }
                // The adapter reads alreadySubmittedList directly, so it is attached only once the
                // list is complete.
                crop_sown_area_already_submitted_rv.setAdapter(new AlreadySubmittedAdapter());
                already_submitted_title_txt.setVisibility(View.VISIBLE);
                crop_sown_area_already_submitted_rv.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    /**
     * Stops at the first row whose guntas are 40 or more, whose sown extent is larger than the
     * survey number's, or that has a sown extent but no crop or sowing week. Only rows with a sown
     * extent are submitted.
     */
    private void validateSubmit() {
        // Rows are checked in table order; the first failing row stops the submit with its own
        // message, and nothing is sent.
        JSONArray cropDetailsJSN = new JSONArray();
        try {
            for (int i = 0; i < kharifCropsList.size(); i++) {
                GetFarmerKharifCropDetailsBean bean = kharifCropsList.get(i);
                String acres = allSownAcresEdt.get(i).getText().toString().trim();
                String guntas = allSownGuntasEdt.get(i).getText().toString().trim();
                // The extent is counted in guntas, at 40 guntas to the acre: 2 acres and 15 guntas
                // give 2*40+15 = 95.
                int sown = number(acres) * 40 + number(guntas);
                String syNo = "Sy.No. " + bean.getSurveyNo();
                // This check comes before the total, so 1 acre 45 guntas is reported as bad guntas
                // instead of passing as 85 guntas.
                if (number(guntas) >= 40) {
                    Utility.showAlertDialog(this, "Info", "Guntas must be less than 40 for " + syNo, false);
                    return;
                }
                // For example, a survey extent of 3-20 is 140 guntas; entering 3 acres 25 guntas
                // gives 145 and stops here.
                if (sown > number(bean.getAct_E_Acres()) * 40 + number(bean.getAct_E_Guntas())) {
                    Utility.showAlertDialog(this, "Info", "Sown extent cannot exceed the extent of " + syNo, false);
                    return;
                }
                // Rows left empty or at zero are skipped without needing a crop or week, so only
                // some survey numbers can be submitted.
                if (sown == 0) {
                    continue;
                }
                if (allCropSpin.get(i).getSelectedItemPosition() == 0) {
                    Utility.showAlertDialog(this, "Info", "Select crop for " + syNo, false);
                    return;
                }
                if (allWeekSpin.get(i).getSelectedItemPosition() == 0) {
                    Utility.showAlertDialog(this, "Info", "Select sowing week for " + syNo, false);
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Id_SurveyNo", bean.getId_SurveyNo());
                jsonObject.put("SurveyNo", bean.getSurveyNo());
                // The selected position maps to a code through the aligned list; position 0 was
                // already rejected above.
                jsonObject.put("CropCode", cropCodeList.get(allCropSpin.get(i).getSelectedItemPosition()));
                jsonObject.put("CropVCode", bean.getCropVCode());
                // The value passes through number, so "05" is sent as "5".
                jsonObject.put("CropSown_E_Acres", "" + number(acres));
                jsonObject.put("CropSown_E_Guntas", "" + number(guntas));
                jsonObject.put("MDate", weekCodeList.get(allWeekSpin.get(i).getSelectedItemPosition()));
                cropDetailsJSN.put(jsonObject);
            }
        } catch (Exception ex) {
            // Integer.parseInt throws on text it cannot read as an int, such as a value past int
            // range; the submit then ends with no message.
            return;
        }
        // Reached only when every row had zero extent.
        if (cropDetailsJSN.length() == 0) {
            Utility.showAlertDialog(this, "Info", "Enter the sown extent", false);
        } else {
            callUpdateCropSownArea(cropDetailsJSN.toString());
        }
    }

    private static int number(String s) {
        // Null or empty counts as zero; any other non-numeric text throws NumberFormatException to
        // the caller.
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /**
     * "3" is the success flag: the message is shown and the screen restarts after 1.5 s, so it
     * reloads what was stored.
     */
    public void parsingUpdateOrchardCropDetailsResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("SuccessFlag").equalsIgnoreCase("3")) {
                Toast.makeText(this, "" + jsonObject.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // The one-second ticks do nothing; only onFinish, at 1500 ms, acts.
                new CountDownTimer(1500, 1000) {

                    public void onTick(long millisUntilFinished) {}
                    public void onFinish() {
                        // getClass keeps the running subclass, so CropBookingPPBNoWMobile restarts
                        // as itself and not as this class.
                        startActivity(new Intent(CropSownAreaDetailsKharif2019.this, CropSownAreaDetailsKharif2019.this.getClass()));
                        finish();
                    }
                }.start();
            } else {
                showFailure(jsonObject);
            }
        } catch (Exception ex) {
            progressDialog.dismiss();
        }
    }

    public void onError(String errorMsg) {
        // Ends the current step: it dismisses the dialog and shows the message, and no further
        // request is started.
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the rows of alreadySubmittedList into the item layout; the item count follows that
     * list.
     */
    public class AlreadySubmittedAdapter extends RecyclerView.Adapter<GetCropSownAreaAlreadySubmittedDataBeanHolder> {

        @Override
        public GetCropSownAreaAlreadySubmittedDataBeanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_sown_area_already_submitted_rv_items, parent, false);
            return new GetCropSownAreaAlreadySubmittedDataBeanHolder(itemView);
        }

        @Override
        public void onBindViewHolder(GetCropSownAreaAlreadySubmittedDataBeanHolder holder, int position) {
            // Final so that the click listener reports the bean bound at this moment.
            final GetCropSownAreaAlreadySubmittedDataBean bean = alreadySubmittedList.get(position);
            holder.crop_sown_area_already_sy_no_txt.setText(bean.getSurveyNo());
            holder.crop_sown_area_already_sy_no_ext_txt.setText("Ext.");
            holder.crop_sown_area_already_sy_no_ac_txt.setText(bean.getSy_Acres());
            holder.crop_sown_area_already_sy_no_gu_txt.setText(bean.getSy_Guntas());
            holder.crop_sown_area_already_crop_name_txt.setText(bean.getCropName());
            holder.crop_sown_area_already_crop_ac_txt.setText(bean.getCropSown_ACres());
            holder.crop_sown_area_already_crop_gu_txt.setText(bean.getCropSown_Guntas());
            // Set on every bind, as a recycled row keeps what it was last given.
            int cropVisibility = bean.getCropName().isEmpty() ? View.GONE : View.VISIBLE;
            holder.already_submitted_data_crop_name_data_linear.setVisibility(cropVisibility);
            holder.already_submitted_data_crop_ac_data_linear.setVisibility(cropVisibility);
            holder.already_submitted_data_crop_data_line1.setVisibility(cropVisibility);
            holder.already_submitted_data_crop_data_line2.setVisibility(cropVisibility);
            holder.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(View view, int position, boolean isLongClick) {
                    Toast.makeText(CropSownAreaDetailsKharif2019.this, "Sy.No. " + bean.getSurveyNo() + ": " + bean.getCropName() + " "
                            + bean.getCropSown_ACres() + " Ac " + bean.getCropSown_Guntas() + " Gu", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return alreadySubmittedList.size();
        }
    }
}
