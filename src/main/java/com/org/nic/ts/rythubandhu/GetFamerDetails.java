/*
 * Looks up a farmer by PPB number and shows their location, names, land extent and a list of
 * cheques from a SOAP response. getDetails validates the typed number, shows a non-cancelable
 * progress dialog and starts GetFarmerDtlsByPPBNo with the number and the app version.
 * parsingGetFarmerDtlsByPPBNoResp then either fills bankDetailsList, which BankDetailsAdapter
 * renders in the RecyclerView, and reveals the personal and bank sections, or shows the service's
 * message. onError dismisses the dialog with a toast instead. Editing the number hides the
 * sections again, so each number needs its own lookup.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.Model.BankDetails;
import com.org.nic.ts.rythubandhu.ViewHolder.BankDetailsHolder;
import com.org.nic.ts.rythubandhu.WebServices.GetFarmerDtlsByPPBNo;
import com.org.nic.ts.rythubandhu.custom.Utility;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetFamerDetails extends AppCompatActivity {

    private static final String TAG = GetFamerDetails.class.getSimpleName();

    private TextView distNameTxt,mandalNameTxt, villageNameTxt, farmerNameTxt, farmerFatherNameTxt, totExtTitleTxt,
            totExtTxt, errorTxt;

    private EditText ppbnoEdt;

    private LinearLayout llayout_personal_details_expnd, hide_linear_layout_personal_details, hide_linear_layout_pernl_dtls;

    /**
     * Toggled between 1 and 0 by taps on the expand row and reset to 1 whenever the PPB number
     * text changes.
     */
    private int counterPerDtls = 1;

    /**
     * Index of the response property that decides success; it stays 0, so only the first property
     * gates parsing.
     */
    int i = 0;

    private ImageView back_btn, ivEquipmentsNew, ivProduceNew;

    private RecyclerView bankChqAmtRecyclerview;
    private BankDetailsAdapter bankDetailsAdapter;
    /**
     * Shared by the parser, which refills it in place, and BankDetailsAdapter, which reads it
     * directly, so the adapter always sees the current contents.
     */
    private List<BankDetails> bankDetailsList = new ArrayList<BankDetails>();

    /**
     * Created anew by each valid getDetails call and dismissed by the parser, its catch block or
     * onError.
     */
    private ProgressDialog progressDialog;

    private LinearLayout hide_linear_layout_bank_details;
    private TextView farmerPersonalDetailsTxt, bankNameTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_farmer_details);

        initializeViews();
    }

    private void initializeViews() {
        distNameTxt = findViewById(R.id.dist_name_txt);
        mandalNameTxt = findViewById(R.id.mandal_name_txt);
        villageNameTxt = findViewById(R.id.village_name_txt);
        farmerPersonalDetailsTxt = findViewById(R.id.farmer_personal_details_txt);
        errorTxt = findViewById(R.id.error_txt);
        // Hidden until a lookup returns a failure message that is not the app-update one.
        errorTxt.setVisibility(View.GONE);
        farmerNameTxt = findViewById(R.id.farmer_name_txt);
        farmerFatherNameTxt = findViewById(R.id.farmer_father_name_txt);
        totExtTitleTxt = findViewById(R.id.tot_ext_title_txt);
        totExtTxt = findViewById(R.id.farmer_tot_ext_txt);
        bankNameTxt = findViewById(R.id.bank_name_txt);

        ppbnoEdt = findViewById(R.id.ppbno_edt);
        // Any edit hides both result sections and the error and restores the plain header, so
        // results for an earlier number are not left beside a new one.
        ppbnoEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hide_linear_layout_personal_details.setVisibility(View.GONE);
                hide_linear_layout_bank_details.setVisibility(View.GONE);
                errorTxt.setVisibility(View.GONE);
                farmerPersonalDetailsTxt.setText("Personal Details");
                counterPerDtls = 1;
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The watcher above uses these layouts but only runs on later edits, after initializeViews
        // has bound them here.
        hide_linear_layout_bank_details = findViewById(R.id.hide_linear_layout_bank_details);
        hide_linear_layout_personal_details = findViewById(R.id.hide_linear_layout_personal_details);
        hide_linear_layout_personal_details.setVisibility(View.GONE);
        hide_linear_layout_bank_details.setVisibility(View.GONE);
        llayout_personal_details_expnd = findViewById(R.id.llayout_personal_details_expnd);
        hide_linear_layout_pernl_dtls = findViewById(R.id.hide_linear_layout_pernl_dtls);
        llayout_personal_details_expnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (counterPerDtls == 0) {
                    counterPerDtls = 1;
                } else {
                    counterPerDtls = 0;
                }
            }
        });

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GetFamerDetails.this, NavigationMenu.class));
                finish();
            }
        });

        bankChqAmtRecyclerview = findViewById(R.id.bank_chq_amt_recyclerview);
        // Tells RecyclerView its own size does not change with adapter content, so data changes
        // need not trigger a full relayout of the list.
        bankChqAmtRecyclerview.setHasFixedSize(true);

        // Attaches the adapter over the still-empty bankDetailsList; rows appear once the parser
        // fills it and calls notifyDataSetChanged.
        prepareBankDetailsData();
    }

    public void getDetails(View view) {
        String ppbNo = ppbnoEdt.getText().toString().trim();

        Utility.callHideKeyBoard(this);

        // Empty input and anything shorter than 12 characters after trimming are rejected with an
        // error on the field. For example, an 11-character entry fails and 12 or more pass, with
        // no upper limit or digit check.
        if (TextUtils.isEmpty(ppbNo)) {
            ppbnoEdt.setError("PPB number required");
        }
        else if (ppbNo.length()<12) {
            ppbnoEdt.setError("Valid PPB number required");
        }
        else {
            // Not cancelable, so the screen stays blocked until the parser or onError dismisses
            // it.
            progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("Getting Data...");
            progressDialog.setProgressStyle((ProgressDialog.STYLE_SPINNER));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Passes the trimmed number and the version string from Utility, along with this
            // activity.
            new GetFarmerDtlsByPPBNo(this).execute(ppbNo,Utility.getVersionNameCode((this)));
        }
    }

    /*----------------------------------------------- Parsing Data -------------------------------------------*/
    public void parsingGetFarmerDtlsByPPBNoResp(SoapObject result){
        try {
            PropertyInfo propertyInfo = new PropertyInfo();
            // If the property at index i is not a FarmerData SoapObject, neither branch runs and
            // the dialog stays up.
            result.getPropertyInfo(i,propertyInfo);

            Object farmerData = null;
            farmerData = result.getProperty(i);
            if (propertyInfo.name.equals("FarmerData") && farmerData instanceof SoapObject) {
                // SuccessFlag is trimmed and compared to "1" ignoring case; any other value takes
                // the message branch below.
                if (((SoapObject) farmerData).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                    if (bankDetailsList.size()>0){
                        bankDetailsList.clear();
                    }

                    for (int index = 0; index < result.getPropertyCount(); ++index) {
                        PropertyInfo pi = new PropertyInfo();
                        result.getPropertyInfo(index, pi);

                        Object resultantObj = result.getProperty(index);
                        // Each FarmerData child supplies one cheque row; for example, three
                        // FarmerData elements give rows numbered 1 to 3 in onBindViewHolder.
                        if (pi.name.equals("FarmerData") && resultantObj instanceof SoapObject) {
                            SoapObject response = (SoapObject) resultantObj;

                            BankDetails bankDetails = new BankDetails(
                                    response.getProperty("ChequeNo").toString().trim(),
                                    response.getProperty("Amount").toString().trim(),
                                    response.getProperty("Cheque_Dt").toString().trim()
                            );
                            bankDetailsList.add(bankDetails);
                        }
                    }
                    if (bankDetailsList.size()>0){
                        bankDetailsAdapter.notifyDataSetChanged();
                    }
                    progressDialog.dismiss();
                    hide_linear_layout_personal_details.setVisibility(View.VISIBLE);
                    hide_linear_layout_bank_details.setVisibility(View.VISIBLE);

                    farmerPersonalDetailsTxt.setText("Personal Details - "+ppbnoEdt.getText().toString().trim());

                    // Personal fields are read from the first FarmerData element only; the same
                    // fields in later elements are ignored.
                    distNameTxt.setText(((SoapObject) farmerData).getProperty("DistName").toString().trim());
                    mandalNameTxt.setText(((SoapObject) farmerData).getProperty("MandName").toString().trim());
                    villageNameTxt.setText(((SoapObject) farmerData).getProperty("VillName").toString().trim());

                    String farmerNameTelFLang = ((SoapObject) farmerData).getProperty("FarmerName_Tel").toString().trim();
                    String farmerNameEngFLang = ((SoapObject) farmerData).getProperty("FarmerName_Eng").toString().trim();
                    String totalExtent = ((SoapObject) farmerData).getProperty("TotalExtent").toString().trim();
                    String fathernameTelFLang = ((SoapObject) farmerData).getProperty("Father_Name").toString().trim();
                    // The two name fields, FarmerName_Tel and FarmerName_Eng, are shown on
                    // separate lines of one view.
                    farmerNameTxt.setText(farmerNameTelFLang+"\n"+farmerNameEngFLang);
                    farmerFatherNameTxt.setText(fathernameTelFLang);
                    // The unit label is appended to the raw extent text as returned.
                    totExtTxt.setText(totalExtent+" (In Acres & Guntas)");

                    bankNameTxt.setText(((SoapObject) farmerData).getProperty("BankName").toString().trim()+" - Cheque Details");
                }
                else {
                    progressDialog.dismiss();
                    // Only a SuccessMsg equal to this exact text, ignoring case, opens the Play
                    // Store dialog, and the sections keep their state. Any other message hides
                    // both sections and is shown in errorTxt.
                    if (((SoapObject) farmerData).getProperty("SuccessMsg").toString().trim().equalsIgnoreCase("Update With New Mobile App Version( Goto PlayStore App Update)")){
                        Utility.showAlertDialogToCallPlayStore(GetFamerDetails.this,"Info",""+((SoapObject) farmerData).getProperty("SuccessMsg").toString().trim(),true);
                    }
                    else {
                        hide_linear_layout_personal_details.setVisibility(View.GONE);
                        hide_linear_layout_bank_details.setVisibility(View.GONE);
                        farmerPersonalDetailsTxt.setText("Personal Details");

                        errorTxt.setVisibility(View.VISIBLE);
                        errorTxt.setText(""+((SoapObject) farmerData).getProperty("SuccessMsg").toString().trim());
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception while reading the response only dismisses the dialog; no message is
            // shown and the sections keep their state.
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog and shows the error as a short toast; the shown sections and list are
     * left unchanged.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /*------------------------------------- Bank Details ------------------------------------------*/
    private void prepareBankDetailsData() {
        bankDetailsAdapter = new BankDetailsAdapter();
        bankChqAmtRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        bankChqAmtRecyclerview.setItemAnimator(new DefaultItemAnimator());
        bankChqAmtRecyclerview.setAdapter(bankDetailsAdapter);
    }

    /**
     * Holds no data of its own and reads the activity's bankDetailsList at bind and count time, so
     * it needs notifyDataSetChanged after each refill.
     */
    public class BankDetailsAdapter extends RecyclerView.Adapter<BankDetailsHolder> {

        private BankDetailsAdapterListener listener;

        @Override
        public BankDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_chq_amt_details_items, parent, false);
            return new BankDetailsHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BankDetailsHolder holder, int position) {
            final BankDetails bankDetails = bankDetailsList.get(position);
            // The serial number is the 1-based position, so the row at position 0 shows 1.
            holder.sNoTxt.setText(""+(position+1));
            holder.chqNoTxt.setText(bankDetails.getChequeNo());
            holder.chqAmtTxt.setText(bankDetails.getAmount());
            holder.chqDateTxt.setText(bankDetails.getCheque_Dt());

            // A new listener is set on each bind because holders are reused across rows; its
            // onClick does nothing.
            holder.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(View view, int position, boolean isLongClick) {
                }
            });
        }

        @Override
        public int getItemCount() {
            return bankDetailsList.size();
        }
    }

    public interface BankDetailsAdapterListener {
        void onContactSelected(BankDetails bankDetails);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity; MenuActivity is then started and finish()
        // is called again.
        super.onBackPressed();
        startActivity(new Intent(GetFamerDetails.this, MenuActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home open NavigationMenu here, while onBackPressed opens MenuActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(GetFamerDetails.this, NavigationMenu.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
