/*
 * Runs a farm-machinery screen in three stages. On start it fills any empty SQLite master table
 * one at a time, then lists the login mandal's villages. After a village and the last four PPB
 * digits are given, the server's saved unit counts are merged into one editable row per locally
 * stored implement, and the non-blank counts are posted back. Network work is done by
 * GetXMLMasterData and GetMastersJSON, which call back into parsingGetDistMstDataResp,
 * parsingGetJSONResp or onError. The shared actionStr tells the JSON callback which request it is
 * answering, so callJSON sets it before each request starts.
 */
package com.org.nic.ts.rythubandhu.farm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.FarmImplData;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.HeaderModel;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.WebServices.GetMastersJSON;
import com.org.nic.ts.rythubandhu.WebServices.GetXMLMasterData;
import com.org.nic.ts.rythubandhu.custom.ScrollTextView;
import com.org.nic.ts.rythubandhu.custom.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Farm machinery (implements) held by a farmer. Loads the district, mandal and village masters and
 * the implements master into SQLite, then takes a village of the login mandal and the last 4 digits
 * of a PPB number, shows one row per implement with the number of units the farmer holds, and
 * submits the edited numbers.
 */
public class FarmMachinaryNavigationMenu extends AppCompatActivity {

    private Toolbar toolbar;
    private DrawerLayout drawer;
    private ExpandableNavigationListView navigationExpandableListView;
    private DatabaseHelper db;
    /**
     * Replaced by each showProgress call and dismissed by whichever callback comes back, so each
     * callback expects showProgress to have run first.
     */
    ProgressDialog progressDialog;

    private Spinner village_farm_impl_spin;
    private TextView ppb_no_prefix_farm_impl_txt;
    private EditText ppb_no_farm_impl_edt;
    /**
     * The outer layout is hidden whenever a village is selected and shown only after
     * farmImplementsRows has rebuilt the rows inside farm_impl_linear.
     */
    private LinearLayout hide_linear_layout_farm_impl, farm_impl_linear;

    /**
     * Filled by villageSpinnerAssign; spinner position n maps to index n - 1 because position 0 is
     * the "Select Village" prompt.
     */
    private List<Village> villageMstList = new ArrayList<>();
    /**
     * 0 means the prompt is selected, which getFarmImplementsData rejects.
     */
    private int village_farm_impl_spinPosition = 0;
    /**
     * selectedVillCodeStr is set on each village selection; ppbNoStr is built in
     * getFarmImplementsData and reused by the submit request, so a submit goes out for the PPB
     * number of the last fetch.
     */
    private String selectedVillCodeStr = "", ppbNoStr = "";

    /**
     * GetMastersJSON hands every farm reply to parsingGetJSONResp, so the pending request is kept
     * here: Utility.farmImplements, farmImplementsData or farmImplementsUpdate.
     */
    private String actionStr = "";

    // One entry per implement row, in FarmImplementsMst order
    private List<String> implCodeList = new ArrayList<>();
    /**
     * Index i of allImplUnitsEdt is the units field for implCodeList index i; farmImplementsRows
     * rebuilds both lists together so the indexes stay paired.
     */
    private List<EditText> allImplUnitsEdt = new ArrayList<>();
    /**
     * Rows of the last farmImplementsData reply; empty when the server answered with flag "0".
     */
    private List<FarmImplData> farmImplDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views and
        // the action bar pick it up.
        setTheme(R.style.CropSurveyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_machinary_navigation_menu);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        db = new DatabaseHelper(getApplicationContext());
        setNavigationDrawerView();

        String welcomeStr = "Welcome" + " " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...";
        ((TextView) findViewById(R.id.welcome_txt)).setText(welcomeStr);
        findViewById(R.id.rel_scrol_text).setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkCropSurvey));
        ScrollTextView txtFooter = (ScrollTextView) findViewById(R.id.scrolltext);
        txtFooter.setTextColor(getResources().getColor(R.color.white));
        txtFooter.setSelected(true);
        txtFooter.startScroll();

        village_farm_impl_spin = (Spinner) findViewById(R.id.village_farm_impl_spin);
        ppb_no_prefix_farm_impl_txt = (TextView) findViewById(R.id.ppb_no_prefix_farm_impl_txt);
        ppb_no_farm_impl_edt = (EditText) findViewById(R.id.ppb_no_farm_impl_edt);
        // Input is limited by Utility's filters; the four-character rule itself is checked again
        // in getFarmImplementsData.
        ppb_no_farm_impl_edt.setFilters(new InputFilter[]{Utility.getFilterVoidingSomeSymbols(), Utility.setFiltersToEditTextNew(4)});
        hide_linear_layout_farm_impl = (LinearLayout) findViewById(R.id.hide_linear_layout_farm_impl);
        // Hidden until a fetch returns and the implement rows are built.
        hide_linear_layout_farm_impl.setVisibility(View.GONE);
        farm_impl_linear = (LinearLayout) findViewById(R.id.farm_impl_linear);

        ((Button) findViewById(R.id.get_farm_impl_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFarmImplementsData();
            }
        });
        ((Button) findViewById(R.id.submit_farm_impl_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUpdateFarmImplementsData();
            }
        });

        // Starts the chain that loads each empty master table and finally builds the village
        // spinner.
        callMstsData();
    }

    /**
     * Hooks the drawer toggle to the toolbar and gives the drawer two entries, Home and Logout,
     * whose ids 0 and 1 choose the action in the click listener.
     */
    private void setNavigationDrawerView() {
        navigationExpandableListView = findViewById(R.id.expandable_navigation);
        drawer = findViewById(R.id.crop_survey_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Farm Machinery" + "</font>"));
        NavigationView navigationView = findViewById(R.id.crop_survey_nav_view);
        TextView textView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.textView);
        textView.setText("Welcome" + " " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");
        navigationExpandableListView.init(this)
                .addHeaderModel(new HeaderModel("Home"))
                .addHeaderModel(new HeaderModel("Logout"))
                .build()
                .addOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        navigationExpandableListView.setSelected(groupPosition);
                        // Home (id 0) goes back to LoginSelection and ends this screen; Logout (id
                        // 1) hands over to Utility.callSignOutAlert. The drawer is closed in both
                        // cases.
                        if (id == 0) {
                            startActivity(new Intent(FarmMachinaryNavigationMenu.this, LoginSelection.class));
                            finish();
                        } else if (id == 1) {
                            Utility.callSignOutAlert(FarmMachinaryNavigationMenu.this);
                        }
                        drawer.closeDrawer(GravityCompat.START);
                        // Returning false leaves the list's own group-click handling in place.
                        return false;
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_survey_navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's quit item signs out the same way as the drawer's Logout entry.
        if (item.getItemId() == R.id.action_quit) {
            Utility.callSignOutAlert(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the first empty master; each reply stores its rows and comes back here, so the chain
     * ends in villageSpinnerAssign once every table has rows.
     */
    private void callMstsData() {
        // Tables are checked in dependency order: district, mandal, village, then master type 2
        // (the implements). For example, with DISTRICT and MANDAL filled and VILLAGE empty, only
        // the village master is requested. Its reply stores the rows and calls back here, and that
        // call moves on to the implements.
        if (db.getTableCount("DISTRICT") == 0) {
            callXMLMst(Utility.DISTRICTStr, "Loading District data...");
        } else if (db.getTableCount("MANDAL") == 0) {
            callXMLMst(Utility.MANDALStr, "Loading Mandal data...");
        } else if (db.getTableCount("VILLAGE") == 0) {
            callXMLMst(Utility.VILLAGEStr, "Loading Village data...");
        } else if (db.getTableDataCount(2) == 0) {
            callJSON(Utility.farmImplements, "Loading Farm Implements...");
        } else {
            villageSpinnerAssign();
        }
    }

    /**
     * The spinner dialog can't be cancelled, so the screen waits until a callback dismisses it.
     */
    private void showProgress(String message) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The SOAP reply arrives in parsingGetDistMstDataResp, which does not read actionStr, so
     * actionStr is left as it is.
     */
    private void callXMLMst(String mstStr, String message) {
        showProgress(message);
        new GetXMLMasterData(FarmMachinaryNavigationMenu.this, mstStr).execute();
    }

    /**
     * actionStr is set before the request starts so parsingGetJSONResp knows which reply it is
     * reading; params go to GetMastersJSON in the given order.
     */
    private void callJSON(String action, String message, String... params) {
        showProgress(message);
        actionStr = action;
        new GetMastersJSON(FarmMachinaryNavigationMenu.this, action).execute(params);
    }

    /**
     * Error callback for both loaders: it closes the progress and shows the message but does not
     * call callMstsData, so the master chain goes no further.
     */
    public void onError(String errorMsg) {
        progressDialog.dismiss();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * District, mandal and village replies all come here; the first child's name tells which. Its
     * SuccessFlag must be "1", then every child of that name is stored.
     */
    public void parsingGetDistMstDataResp(SoapObject resObj) {
        // The dialog is closed first so every exit below, including the error alert, leaves the
        // screen usable.
        progressDialog.dismiss();
        PropertyInfo pi = new PropertyInfo();
        // pi receives the first child's name, such as DistMstData, and only siblings with that
        // same name are stored below.
        resObj.getPropertyInfo(0, pi);
        Object first = resObj.getProperty(0);
        // A first child that is not an object, or that has a flag other than "1", ends here
        // without storing rows or continuing the chain.
        if (!(first instanceof SoapObject)
                || !((SoapObject) first).getProperty("SuccessFlag").toString().trim().equalsIgnoreCase("1")) {
            Utility.showAlertDialog(this, "Info", "Getting Data Error", false);
            return;
        }
        for (int r = 0; r < resObj.getPropertyCount(); r++) {
            PropertyInfo rowInfo = new PropertyInfo();
            resObj.getPropertyInfo(r, rowInfo);
            // Children with a different name or with a primitive value are skipped.
            if (!rowInfo.name.equals(pi.name) || !(resObj.getProperty(r) instanceof SoapObject)) {
                continue;
            }
            SoapObject row = (SoapObject) resObj.getProperty(r);
            if (pi.name.equals("DistMstData")) {
                db.createDistrictData(new District(value(row, "DistCode"), value(row, "DistName"), value(row, "DistName_Tel")));
            } else if (pi.name.equals("MandMstData")) {
                db.createMandalData(new Mandal(value(row, "DistCode"), value(row, "MandCode"),
                        value(row, "MandName"), value(row, "MandName_Tel")));
            } else if (pi.name.equals("VillMstData")) {
                db.createVillageData(new Village(value(row, "DistCode"), value(row, "MandCode"), value(row, "VillCode"),
                        value(row, "VillName"), value(row, "VillName_Tel"), value(row, "ClusterCode"),
                        value(row, "ClusterName"), value(row, "PPBNO_Prefix")));
            }
        }
        // Continues the chain; the table just filled now counts as non-empty, so the next empty
        // one is requested.
        callMstsData();
    }

    // ksoap2 renders an empty element as "anyType{}"
    private static String value(SoapObject row, String name) {
        // The check is made on the trimmed text, so whitespace around a value never reaches the
        // database.
        String s = row.getProperty(name).toString().trim();
        return s.equalsIgnoreCase("anyType{}") ? "" : s;
    }

    /**
     * Villages of the login district and mandal; the saved position (Village_Position_FMCH, "0"
     * from LoginSelection) is selected again.
     */
    private void villageSpinnerAssign() {
        SharedPreferences sp = Utility.getSharedPreferences(this);
        // Only villages matching the DistCode and MandCode saved at login are listed.
        villageMstList = db.getAllVillageData(sp.getString("DistCode", ""), sp.getString("MandCode", ""));
        List<String> villageNamesList = new ArrayList<>();
        // The prompt at position 0 shifts every village down one place, which is why the listener
        // reads index position - 1.
        villageNamesList.add("Select Village");
        for (Village village : villageMstList) {
            villageNamesList.add(village.getVillName());
        }
        Utility.assignArrayAdpListToSpin(this, villageNamesList, village_farm_impl_spin);
        village_farm_impl_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                village_farm_impl_spinPosition = position;
                // Every selection hides the old implement rows, so rows fetched for one village
                // never stay on screen under another.
                hide_linear_layout_farm_impl.setVisibility(View.GONE);
                if (position > 0) {
                    selectedVillCodeStr = villageMstList.get(position - 1).getVillCode();
                    // The village's PPB prefix is shown before the digit field and later joined
                    // with the typed digits.
                    ppb_no_prefix_farm_impl_txt.setText(villageMstList.get(position - 1).getPPBNO_Prefix());
                } else {
                    // Placeholder prefix shown while no village is chosen.
                    ppb_no_prefix_farm_impl_txt.setText("TXXXXXXX");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The position is saved before each fetch, so after the screen restarts on a successful
        // submit the same village is selected again. The bounds check skips a saved position
        // beyond the current list.
        int villPosition = Integer.parseInt(sp.getString("Village_Position_FMCH", "0"));
        if (villPosition < villageNamesList.size()) {
            village_farm_impl_spin.setSelection(villPosition);
        }
    }

    /**
     * Village, then the last 4 digits of the PPB number (not all zeros); the number sent is the
     * village's PPB prefix followed by the digits.
     */
    private void getFarmImplementsData() {
        String ppbLastFourStr = ppb_no_farm_impl_edt.getText().toString().trim();
        Utility.callHideKeyBoard(this);
        if (village_farm_impl_spinPosition == 0) {
            Utility.showAlertDialog(this, "Info", "Select Village", false);
        } else if (TextUtils.isEmpty(ppbLastFourStr)) {
            ppb_no_farm_impl_edt.setError("PPB number required");
            ppb_no_farm_impl_edt.requestFocus();
        } else if (ppbLastFourStr.length() < 4 || ppbLastFourStr.equalsIgnoreCase("0000")) {
            ppb_no_farm_impl_edt.setError("Valid PPB number required (Last 4 digits)");
            ppb_no_farm_impl_edt.requestFocus();
        } else {
            // For example, prefix T1301001 and digits 0002 give ppbNoStr T13010010002.
            ppbNoStr = ppb_no_prefix_farm_impl_txt.getText().toString().trim() + ppbLastFourStr;
            SharedPreferences.Editor editor = Utility.getSharedPreferences(this).edit();
            // commit writes synchronously, so the position is stored before the request and
            // survives the restart that follows a successful update.
            editor.putString("Village_Position_FMCH", "" + village_farm_impl_spinPosition);
            editor.commit();
            // Arguments are the full PPB number, "G" and the village code; the reply takes the
            // farmImplementsData branch of parsingGetJSONResp.
            callJSON(Utility.farmImplementsData, "Getting Farm Implements Data...", ppbNoStr, "G", selectedVillCodeStr);
        }
    }

    /**
     * Chooses a branch from actionStr together with SuccessFlag. For the implements master with
     * flag 1, each MachineryCode and MachineryName is stored as master type 2 and the chain
     * resumes. A farmer fetch with flag 1 or 0 builds the rows, and an update with flag 3 shows
     * SuccessMsg and then restarts the screen. Malformed JSON or a missing key ends in the catch
     * alert.
     */
    public void parsingGetJSONResp(String response) {
        progressDialog.dismiss();
        try {
            JSONObject JU = new JSONObject(response);
            String flagStr = JU.getString("SuccessFlag");
            if (actionStr.equalsIgnoreCase(Utility.farmImplements) && flagStr.equalsIgnoreCase("1")) {
                JSONArray respJsonArray = new JSONArray(JU.getString("Data"));
                for (int i = 0; i < respJsonArray.length(); i++) {
                    db.createMstData(2, respJsonArray.getJSONObject(i).getString("MachineryCode"),
                            respJsonArray.getJSONObject(i).getString("MachineryName"));
                }
                // With an empty Data array callMstsData is not called again, so the village
                // spinner is not built from this reply.
                if (respJsonArray.length() > 0) {
                    callMstsData();
                }
            } else if (actionStr.equalsIgnoreCase(Utility.farmImplementsData)
                    && (flagStr.equalsIgnoreCase("1") || flagStr.equalsIgnoreCase("0"))) {
                // "0": nothing saved for this farmer yet, so every row starts blank
                farmImplDataList = new ArrayList<>();
                if (flagStr.equalsIgnoreCase("1")) {
                    JSONArray respJsonArray = new JSONArray(JU.getString("Data"));
                    for (int i = 0; i < respJsonArray.length(); i++) {
                        JSONObject o = respJsonArray.getJSONObject(i);
                        // Flag and Other are kept for each held implement so submit can send them
                        // back unchanged.
                        farmImplDataList.add(new FarmImplData(o.getString("Flag"), o.getString("MachineryCode"),
                                o.getString("NoofUnits"), o.getString("Other")));
                    }
                }
                farmImplementsRows();
            } else if (actionStr.equalsIgnoreCase(Utility.farmImplementsUpdate) && flagStr.equalsIgnoreCase("3")) {
                Toast.makeText(this, "" + JU.getString("SuccessMsg"), Toast.LENGTH_SHORT).show();
                // After 1.5 seconds a fresh instance of this activity replaces the current one,
                // clearing the form; the saved village position selects the village again.
                new CountDownTimer(1500, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        startActivity(new Intent(FarmMachinaryNavigationMenu.this, FarmMachinaryNavigationMenu.class));
                        finish();
                    }
                }.start();
            } else if (flagStr.equalsIgnoreCase("2")) {
                Utility.showAlertDialogToCallPlayStore(this, "Info", "" + JU.getString("SuccessMsg"), true);
            } else {
                Utility.showAlertDialog(this, "Info", "" + JU.getString("SuccessMsg"), false);
            }
        } catch (Exception e) {
            Utility.showAlertDialog(this, "Info", "Getting Data Error", false);
        }
    }

    /** One row per implement of FarmImplementsMst, with the units the farmer holds filled in. */
    private void farmImplementsRows() {
        // Old views, codes and fields are discarded so the indexes of implCodeList and
        // allImplUnitsEdt line up with the new rows.
        farm_impl_linear.removeAllViews();
        implCodeList = new ArrayList<>();
        allImplUnitsEdt = new ArrayList<>();
        // Every row the cursor returns for master type 2 becomes one line, in cursor order.
        Cursor cursor = db.getMstData(2, "", "");
        while (cursor.moveToNext()) {
            String code = cursor.getString(cursor.getColumnIndex("MachineryCode"));
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = new TextView(this);
            name.setText(cursor.getString(cursor.getColumnIndex("MachineryName")));
            // Width 0 with weight 1 on both children splits the row evenly between name and units
            // field.
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            EditText units = new EditText(this);
            units.setInputType(InputType.TYPE_CLASS_NUMBER);
            units.setFilters(new InputFilter[]{Utility.setFiltersToEditTextNew(3)});
            units.setHint("No. of Units");
            // A server row with the same MachineryCode fills in the count; an implement the farmer
            // has no row for stays blank with the hint.
            FarmImplData held = heldImplement(code);
            if (held != null) {
                units.setText(held.getNoofUnits());
            }
            row.addView(units, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            farm_impl_linear.addView(row);
            implCodeList.add(code);
            allImplUnitsEdt.add(units);
        }
        cursor.close();
        hide_linear_layout_farm_impl.setVisibility(View.VISIBLE);
    }

    /**
     * Linear search of the last fetched reply by MachineryCode. When a code repeats the first
     * match wins, and null means the farmer has no saved row for that implement.
     */
    private FarmImplData heldImplement(String code) {
        for (FarmImplData farmImplData : farmImplDataList) {
            if (farmImplData.getMachineryCode().equals(code)) {
                return farmImplData;
            }
        }
        return null;
    }

    /**
     * Every row with a number is sent (a held implement keeps its Flag and Other, a new one has
     * Flag "0"); at least one number is needed.
     */
    private void callUpdateFarmImplementsData() {
        // For example, with rows blank, "2" and "1", where only the third implement has a saved
        // row, two objects are sent. The second row goes with Flag "0" and an empty Other; the
        // third keeps its saved Flag and Other.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < implCodeList.size(); i++) {
                String unitsStr = allImplUnitsEdt.get(i).getText().toString().trim();
                // Blank fields are left out, so clearing a held implement's count sends nothing
                // for it.
                if (unitsStr.isEmpty()) {
                    continue;
                }
                FarmImplData held = heldImplement(implCodeList.get(i));
                FarmImplData farmImplData = new FarmImplData(held == null ? "0" : held.getFlag(), implCodeList.get(i),
                        unitsStr, held == null ? "" : held.getOther());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Flag", farmImplData.getFlag());
                jsonObject.put("MachineryCode", farmImplData.getMachineryCode());
                jsonObject.put("NoofUnits", farmImplData.getNoofUnits());
                jsonObject.put("Other", farmImplData.getOther());
                jsonArray.put(jsonObject);
            }
        } catch (Exception e) {
            // If building the JSON fails, nothing is sent and no message is shown.
            return;
        }
        if (jsonArray.length() == 0) {
            Utility.showAlertDialog(this, "Info", "Please enter No. of Units of atleast one implement", false);
            return;
        }
        // Arguments are, in order: the PPB number of the last fetch, the village code, the JSON
        // array text, the stored UserId and "U". The reply takes the farmImplementsUpdate branch,
        // which expects flag "3".
        callJSON(Utility.farmImplementsUpdate, "Submitting data...", ppbNoStr, selectedVillCodeStr, jsonArray.toString(),
                Utility.getSharedPreferences(this).getString("UserId", ""), "U");
    }

    /**
     * Back always starts LoginSelection and ends this screen, whatever screen opened it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(FarmMachinaryNavigationMenu.this, LoginSelection.class));
        finish();
    }
}
