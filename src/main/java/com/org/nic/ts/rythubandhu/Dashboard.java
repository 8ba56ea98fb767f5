/*
 * Shows the number of farmers, the number of cheques and the total amount for three phases and
 * their total, filled from a ksoap2 SoapObject response. onCreate binds the twelve text views
 * through callLoginDashboard and wires the back button. parsingGetRythuBandhuDashBoardResp checks
 * the response's first property for a SuccessFlag of 1, rebuilds dashboardDetailsList from every
 * DashBoardData element, dismisses progressDialog and calls assignValues. assignValues places the
 * first three entries into the phase columns by position and sums them into the total column.
 * onError dismisses the dialog and shows a toast, and each back path opens MenuActivity.
 */
package com.org.nic.ts.rythubandhu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.org.nic.ts.rythubandhu.Model.DashboardDetails;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Dashboard extends AppCompatActivity {

    private static final String TAG = GetFamerDetails.class.getSimpleName();

    private ImageView back_btn;

    /**
     * Index of the response property that decides success; it stays 0, so only the first property
     * is checked before the list is rebuilt.
     */
    int i = 0;

    private TextView no_farmers_count_phs1_txt,no_farmers_count_phs2_txt,no_farmers_count_phs3_txt,no_farmers_tot_txt;
    private TextView no_cheques_count_phs1_txt,no_cheques_count_phs2_txt,no_cheques_count_phs3_txt,no_cheques_tot_txt;
    private TextView tot_amt_phs1_txt,tot_amt_phs2_txt,tot_amt_phs3_txt,tot_amt_tot_txt;

    /**
     * Rebuilt on each successful response; assignValues reads entries 0, 1 and 2 by position, so
     * their order in the response decides which phase column each fills.
     */
    private List<DashboardDetails> dashboardDetailsList = new ArrayList<DashboardDetails>();

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Only binds the views; the numbers are written later by assignValues, so until a response
        // is parsed the layout's own text is shown.
        callLoginDashboard();

        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Dashboard.this, MenuActivity.class));
                finish();
            }
        });
    }

    private void callLoginDashboard() {
        no_farmers_count_phs1_txt = findViewById(R.id.no_farmers_count_phs1_txt);
        no_cheques_count_phs1_txt = findViewById(R.id.no_cheques_count_phs1_txt);
        tot_amt_phs1_txt = findViewById(R.id.tot_amt_phs1_txt);

        no_farmers_count_phs2_txt = findViewById(R.id.no_farmers_count_phs2_txt);
        no_cheques_count_phs2_txt = findViewById(R.id.no_cheques_count_phs2_txt);
        tot_amt_phs2_txt = findViewById(R.id.tot_amt_phs2_txt);

        no_farmers_count_phs3_txt = findViewById(R.id.no_farmers_count_phs3_txt);
        no_cheques_count_phs3_txt = findViewById(R.id.no_cheques_count_phs3_txt);
        tot_amt_phs3_txt = findViewById(R.id.tot_amt_phs3_txt);

        no_farmers_tot_txt = findViewById(R.id.no_farmers_tot_txt);
        no_cheques_tot_txt = findViewById(R.id.no_cheques_tot_txt);
        tot_amt_tot_txt = findViewById(R.id.tot_amt_tot_txt);
    }

    /*----------------------------------------------- Parsing Data -------------------------------------------*/
    public void parsingGetRythuBandhuDashBoardResp(SoapObject result) {
        try {
            PropertyInfo propertyInfo = new PropertyInfo();
            // If the property at index i is not a DashBoardData SoapObject, neither branch runs
            // and the screen keeps its current numbers.
            result.getPropertyInfo(i,propertyInfo);

            Object dashboardData = null;
            dashboardData = result.getProperty(i);
            if (propertyInfo.name.equals("DashBoardData") && dashboardData instanceof SoapObject) {
                // SuccessFlag is trimmed and compared to "1" ignoring case; any other value only
                // dismisses the dialog and keeps the previous numbers.
                if (((SoapObject) dashboardData).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
                    // Cleared before refilling so a second response does not append to the first
                    // and shift which entry lands in each phase column.
                    if (dashboardDetailsList.size()>0){
                        dashboardDetailsList.clear();
                    }

                    for (int index = 0; index < result.getPropertyCount(); ++index) {
                        PropertyInfo pi = new PropertyInfo();
                        result.getPropertyInfo(index, pi);

                        Object resultantObj = result.getProperty(index);
                        // Every DashBoardData child becomes one DashboardDetails and other
                        // property names are skipped; Phase is stored but plays no part in
                        // placement.
                        if (pi.name.equals("DashBoardData") && resultantObj instanceof SoapObject) {
                            SoapObject response = (SoapObject) resultantObj;

                            DashboardDetails dashboardDetails = new DashboardDetails(
                                    response.getProperty("Phase").toString().trim(),
                                    response.getProperty("NoofFarmers").toString().trim(),
                                    response.getProperty("NoOfCheques").toString().trim(),
                                    response.getProperty("TotalAmount").toString().trim()
                            );
                            dashboardDetailsList.add(dashboardDetails);
                        }
                    }
                    progressDialog.dismiss();
                    assignValues();
                }
                else {
                    progressDialog.dismiss();
                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Needs at least three entries; with fewer, get throws, and the exception reaches the empty
     * catch in the parser, leaving any fields already set as they are.
     */
    private void assignValues() {
        DashboardDetails dashboardDetails = dashboardDetailsList.get(0);
        no_farmers_count_phs1_txt.setText(dashboardDetails.getNoofFarmers());
        no_cheques_count_phs1_txt.setText(dashboardDetails.getNoOfCheques());
        tot_amt_phs1_txt.setText(dashboardDetails.getTotalAmount());

        DashboardDetails dashboardDetails1 = dashboardDetailsList.get(1);
        no_farmers_count_phs2_txt.setText(dashboardDetails1.getNoofFarmers());
        no_cheques_count_phs2_txt.setText(dashboardDetails1.getNoOfCheques());
        tot_amt_phs2_txt.setText(dashboardDetails1.getTotalAmount());

        DashboardDetails dashboardDetails2 = dashboardDetailsList.get(2);
        no_farmers_count_phs3_txt.setText(dashboardDetails2.getNoofFarmers());
        no_cheques_count_phs3_txt.setText(dashboardDetails2.getNoOfCheques());
        tot_amt_phs3_txt.setText(dashboardDetails2.getTotalAmount());

        // Totals are parsed back from the text just set, so each value must be a plain integer
        // after trimming; a decimal or empty value throws NumberFormatException into the same
        // catch. Example: 120 + 80 + 45 farmers gives 245.
        int totFarmers = Integer.parseInt(no_farmers_count_phs1_txt.getText().toString().trim())+Integer.parseInt(no_farmers_count_phs2_txt.getText().toString().trim())+Integer.parseInt(no_farmers_count_phs3_txt.getText().toString().trim());
        int totCheques = Integer.parseInt(no_cheques_count_phs1_txt.getText().toString().trim())+Integer.parseInt(no_cheques_count_phs2_txt.getText().toString().trim())+Integer.parseInt(no_cheques_count_phs3_txt.getText().toString().trim());
        // Amounts are summed as long so sums past the int range still fit; for example
        // 2,000,000,000 + 1,500,000,000 gives 3,500,000,000, which would overflow an int.
        long totAmount = Long.parseLong(tot_amt_phs1_txt.getText().toString().trim())+Long.parseLong(tot_amt_phs2_txt.getText().toString().trim())+Long.parseLong(tot_amt_phs3_txt.getText().toString().trim());

        // Concatenating with an empty string turns each sum into text for setText.
        no_farmers_tot_txt.setText(""+totFarmers);
        no_cheques_tot_txt.setText(""+totCheques);
        tot_amt_tot_txt.setText(""+totAmount);
    }

    /**
     * Dismisses the dialog and shows the error as a short toast; the list and text views keep
     * their previous values.
     */
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity; MenuActivity is then started and finish()
        // is called again.
        super.onBackPressed();
        startActivity(new Intent(Dashboard.this, MenuActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home both open MenuActivity and close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            startActivity(new Intent(Dashboard.this, MenuActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
