package com.org.nic.ts.rythubandhu.daily_activities;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.LoginSelection;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.HeaderModel;
import com.org.nic.ts.rythubandhu.Model.daily_activities.CropDetailsDABean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.FMImplimentationListBean;
import com.org.nic.ts.rythubandhu.Model.daily_activities.SchemesBean;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.View.ExpandableNavigationListView;
import com.org.nic.ts.rythubandhu.custom.Utility;
import java.util.ArrayList;
import java.util.List;

/**
 * Daily activities screen: it hosts the navigation drawer and fills the form spinners from the
 * database or from fixed lists.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener {
    private ExpandableNavigationListView navigationExpandableListView;
    private DrawerLayout drawer;

    private View navHeader;
    private TextView textView;
    private Toolbar toolbar;
    private ActionBarDrawerToggle toggle;
    int i;

    // DB
    private DatabaseHelper db;
    /**
     * Each name list and its code list are parallel: the spinner position indexes both, and index
     * 0 is always the "Select" placeholder.
     */
    private List<String> categoryCodeList, categoryNameList;
    private int crop_spinPosition;
    private String crop_spinSelectedName, crop_spinSelectedCode;
    private List<String> cropNameDAList, cropCodesDAList;
    private List<CropDetailsDABean> cropDADataList;
    private int daily_fm_imp_list_spinPosition;
    private String daily_fm_imp_list_spinSelectedName, daily_fm_imp_list_spinSelectedCode;
    private List<String> machineNameList, machineCodeList;
    private List<FMImplimentationListBean> FMImplimentationListDataList;
    private int daily_scheme_spinPosition;
    private String daily_scheme_spinSelectedName, daily_scheme_spinSelectedCode;
    private List<String> schemeNameList, schemeCodeList;
    private List<SchemesBean> SchemesDataList;
    /**
     * A stored position of 0 means nothing is chosen; the listeners test > 0 before reading the
     * lists.
     */
    private int daily_multi1_spinPosition;
    private String daily_multi1_spinSelectedName, daily_multi1_spinSelectedCode;
    private List<String> pestDiseaseNameList, pestDiseaseCodeList;
    private int daily_multi2_spinPosition;
    private String daily_multi2_spinSelectedName, daily_multi2_spinSelectedCode;
    private int daily_meeting_called_by_spinPosition;
    private String daily_meeting_called_by_spinSelectedName, daily_meeting_called_by_spinSelectedCode;
    private List<String> meetingCalledByNameList, meetingCalledByCodeList;
    private int daily_input_name_qc_spinPosition;
    private String daily_input_name_qc_spinSelectedName, daily_input_name_qc_spinSelectedCode;
    private List<String> inputNameQCNameList, inputNameQCCodeList;

    private void CropDAMstSpinnerValuesList(Spinner crop_spin) {
        cropNameDAList = new ArrayList<>();
        cropCodesDAList = new ArrayList<>();
        cropDADataList = new ArrayList<>();

        // The placeholder goes in first so the database rows start at position 1 and line up with
        // the spinner index. An empty table leaves only "Select".
        cropNameDAList.add("Select");
        cropCodesDAList.add("0");

        cropDADataList = db.getAllDA_CropDataData();

        for (int i = 0; i < cropDADataList.size(); i++) {
            cropNameDAList.add(cropDADataList.get(i).getCropName());
            cropCodesDAList.add(cropDADataList.get(i).getCropCode());
        }

        Utility.assignArrayAdpListToSpin(this, cropNameDAList, crop_spin);
        crop_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Android also calls this for the initial position when the spinner is first
                // shown, so the stored code starts as "0" with no user action.
                crop_spinPosition = i;

                // The pest/disease fetch needs both a crop and a category chosen, so whichever of
                // the two is picked second triggers it; this branch covers the case where the
                // category is already set.
                if (crop_spinPosition > 0) {
                    crop_spinSelectedName = cropNameDAList.get(crop_spinPosition);
                    crop_spinSelectedCode = cropCodesDAList.get(crop_spinPosition);

                    if (daily_multi1_spinPosition > 0) {
                        callGetJSONMastersData("", 5);
                    }

                } else {
                    // Going back to "Select" clears the stored category and pest/disease positions
                    // too. Choosing a crop again then won't fetch until a category is picked
                    // again, because the check above sees 0.
                    crop_spinSelectedCode = "0";

                    daily_multi1_spinPosition = 0;
                    daily_multi2_spinPosition = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void categorySpinnerValuesList(Spinner daily_multi1_spin) {
        // The category lists must be filled before the adapter is attached below, since both the
        // adapter and the listener read them.
        getCatagoryData();
        Utility.assignArrayAdpListToSpin(this, categoryNameList, daily_multi1_spin);
        daily_multi1_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_multi1_spinPosition = i;

                if (daily_multi1_spinPosition > 0) {
                    daily_multi1_spinSelectedName = categoryNameList.get(daily_multi1_spinPosition);
                    daily_multi1_spinSelectedCode = categoryCodeList.get(daily_multi1_spinPosition);

                    // This mirrors the crop listener: the fetch runs only once a crop is also
                    // chosen, whichever order the user picks them in.
                    if (crop_spinPosition > 0) {
                        callGetJSONMastersData("", 5);
                    }

                } else {
                    // Clearing the category resets only the stored pest/disease position; the crop
                    // choice is kept.
                    daily_multi1_spinSelectedCode = "0";
                    daily_multi2_spinPosition = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void pestDiseaseSpinnerValuesList(Spinner daily_multi2_spin) {
        // pestDiseaseNameList and pestDiseaseCodeList are not built here and must already be
        // filled as parallel lists with a placeholder at index 0 before this call. Otherwise
        // selecting a row reads the wrong code or fails.
        Utility.assignArrayAdpListToSpin(this, pestDiseaseNameList, daily_multi2_spin);
        daily_multi2_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_multi2_spinPosition = i;
                if (daily_multi2_spinPosition > 0) {
                    daily_multi2_spinSelectedName = pestDiseaseNameList.get(daily_multi2_spinPosition);
                    daily_multi2_spinSelectedCode = pestDiseaseCodeList.get(daily_multi2_spinPosition);
                } else {
                    daily_multi2_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void FMImplimentationListMstSpinnerValuesList(Spinner daily_fm_imp_list_spin) {
        machineNameList = new ArrayList<>();
        machineCodeList = new ArrayList<>();
        FMImplimentationListDataList = new ArrayList<>();

        // Same layout as the crop lists: "Select"/"0" at index 0, then one row per database entry
        // in the same order in both lists.
        machineNameList.add("Select");
        machineCodeList.add("0");

        FMImplimentationListDataList = db.getAllFMImplimentationListDataData();

        for (int i = 0; i < FMImplimentationListDataList.size(); i++) {
            machineNameList.add(FMImplimentationListDataList.get(i).getMachineName());
            machineCodeList.add(FMImplimentationListDataList.get(i).getMachineCode());
        }

        Utility.assignArrayAdpListToSpin(this, machineNameList, daily_fm_imp_list_spin);
        daily_fm_imp_list_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_fm_imp_list_spinPosition = i;

                if (daily_fm_imp_list_spinPosition > 0) {
                    daily_fm_imp_list_spinSelectedName = machineNameList.get(daily_fm_imp_list_spinPosition);
                    daily_fm_imp_list_spinSelectedCode = machineCodeList.get(daily_fm_imp_list_spinPosition);

                } else {
                    daily_fm_imp_list_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void SchemesMstSpinnerValuesList(Spinner daily_scheme_spin) {
        schemeNameList = new ArrayList<>();
        schemeCodeList = new ArrayList<>();
        SchemesDataList = new ArrayList<>();

        // Same layout as the crop lists: placeholder first, then scheme names and codes added in
        // matching order.
        schemeNameList.add("Select");
        schemeCodeList.add("0");

        SchemesDataList = db.getAllSchemesData();

        for (int i = 0; i < SchemesDataList.size(); i++) {
            schemeNameList.add(SchemesDataList.get(i).getSchemeName());
            schemeCodeList.add(SchemesDataList.get(i).getSchemeCode());
        }

        Utility.assignArrayAdpListToSpin(this, schemeNameList, daily_scheme_spin);
        daily_scheme_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_scheme_spinPosition = i;
                if (daily_scheme_spinPosition > 0) {
                    daily_scheme_spinSelectedName = schemeNameList.get(daily_scheme_spinPosition);
                    daily_scheme_spinSelectedCode = schemeCodeList.get(daily_scheme_spinPosition);
                } else {
                    daily_scheme_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void meetingCalledSpinnerValuesList(Spinner daily_meeting_called_by_spin) {
        meetingCalledByNameList = new ArrayList<>();
        meetingCalledByCodeList = new ArrayList<>();

        meetingCalledByNameList.add("Select");
        meetingCalledByCodeList.add("0");

        meetingCalledByNameList.add("Sarpanch");
        meetingCalledByNameList.add("Local MLA");
        meetingCalledByNameList.add("Zilla Parshad");
        meetingCalledByNameList.add("Chief Minister");
        meetingCalledByNameList.add("Minister Of Agriculture");
        meetingCalledByNameList.add("APC to Prl. Secretariat to Govt");
        meetingCalledByNameList.add("Commissioner of Agriculture Office");
        meetingCalledByNameList.add("District Collector");
        meetingCalledByNameList.add("Joint Collector");
        meetingCalledByNameList.add("District Agriculture Office");
        meetingCalledByNameList.add("ADA");
        meetingCalledByNameList.add("MAO");
        meetingCalledByNameList.add("Other");

        // The codes here are the display strings themselves, so this list must keep exactly the
        // same order as the name list above. Renaming an entry also changes the code that is read.
        meetingCalledByCodeList.add("Sarpanch");
        meetingCalledByCodeList.add("Local MLA");
        meetingCalledByCodeList.add("Zilla Parshad");
        meetingCalledByCodeList.add("Chief Minister");
        meetingCalledByCodeList.add("Minister Of Agriculture");
        meetingCalledByCodeList.add("APC to Prl. Secretariat to Govt");
        meetingCalledByCodeList.add("Commissioner of Agriculture Office");
        meetingCalledByCodeList.add("District Collector");
        meetingCalledByCodeList.add("Joint Collector");
        meetingCalledByCodeList.add("District Agriculture Office");
        meetingCalledByCodeList.add("ADA");
        meetingCalledByCodeList.add("MAO");
        meetingCalledByCodeList.add("Other");

        Utility.assignArrayAdpListToSpin(this, meetingCalledByNameList, daily_meeting_called_by_spin);
        daily_meeting_called_by_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_meeting_called_by_spinPosition = i;
                if (daily_meeting_called_by_spinPosition > 0) {
                    daily_meeting_called_by_spinSelectedName = meetingCalledByNameList.get(daily_meeting_called_by_spinPosition);
                    daily_meeting_called_by_spinSelectedCode = meetingCalledByCodeList.get(daily_meeting_called_by_spinPosition);
                } else {
                    daily_meeting_called_by_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void inputNameQCSpinnerValuesList(Spinner daily_input_name_qc_spin) {
        inputNameQCNameList = new ArrayList<>();
        inputNameQCCodeList = new ArrayList<>();

        inputNameQCNameList.add("Select");
        inputNameQCCodeList.add("0");

        // The code for each entry is its display text, so editing the text also changes the
        // selected code.
        inputNameQCNameList.add("Seed");
        inputNameQCCodeList.add("Seed");

        inputNameQCNameList.add("Fertilizer");
        inputNameQCCodeList.add("Fertilizer");

        inputNameQCNameList.add("Pestiside");
        inputNameQCCodeList.add("Pestiside");

        Utility.assignArrayAdpListToSpin(this, inputNameQCNameList, daily_input_name_qc_spin);
        daily_input_name_qc_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                daily_input_name_qc_spinPosition = i;
                if (daily_input_name_qc_spinPosition > 0) {
                    daily_input_name_qc_spinSelectedName = inputNameQCNameList.get(daily_input_name_qc_spinPosition);
                    daily_input_name_qc_spinSelectedCode = inputNameQCCodeList.get(daily_input_name_qc_spinPosition);
                } else {
                    daily_input_name_qc_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setNavigationDrawerView() {
        isLocationServicesThere();

        navigationExpandableListView = findViewById(R.id.expandable_navigation);

        drawer = findViewById(R.id.crop_survey_drawer_layout);
        // The toolbar must already be set before this, or the toggle has no navigation button to
        // drive.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState after adding the listener makes the drawer icon match the drawer's current
        // open or closed state.
        toggle.syncState();

        // Needs the toolbar set as the support action bar first; getSupportActionBar() returns
        // null otherwise. The HTML font tag makes the title white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Daily Activities</font>"));

        NavigationView navigationView = findViewById(R.id.crop_survey_nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Index 0 is the first header view of the NavigationView.
        navHeader = navigationView.getHeaderView(0);

        textView = navHeader.findViewById(R.id.textView);
        // If "UsrName" was never saved, the default "" gives "Welcome ...".
        textView.setText("Welcome " + Utility.getSharedPreferences(this).getString("UsrName", "") + "...");

        navigationExpandableListView.init(this)
                .addHeaderModel(new HeaderModel("Home"))
                .addHeaderModel(new HeaderModel("Sync"))
                .addHeaderModel(new HeaderModel("Logout"))
                .build().addOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                navigationExpandableListView.setSelected(groupPosition);
                // Branches on the group id, not groupPosition; ids 0, 1 and 2 line up with Home,
                // Sync and Logout only while the adapter's group ids follow the order the headers
                // are added.
                if (id == 0) {
                    // Home goes back to LoginSelection and finish() takes this screen off the back
                    // stack, so Back will not return here.
                    startActivity(new Intent(DailyActivitiesNavigationMenu.this, LoginSelection.class));
                    finish();

                } else if (id == 1) {
                    // The sync dialog opens first, then the drawer is closed so the dialog is not
                    // hidden behind it.
                    showCustomDialogSyncSelection("Select Master to Sync");
                    drawer.closeDrawer(GravityCompat.START);

                } else if (id == 2) {
                    Utility.callSignOutAlert(DailyActivitiesNavigationMenu.this);

                } else if (id == 5) {
                    drawer.closeDrawer(GravityCompat.START);

                } else if (id == 6) {
                    drawer.closeDrawer(GravityCompat.START);

                }
                // Returning false lets ExpandableListView keep its default expand/collapse
                // handling for the group.
                return false;
            }
        })
                .addOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        navigationExpandableListView.setSelected(groupPosition, childPosition);

                        drawer.closeDrawer(GravityCompat.START);
                        // False keeps the list's default child-click handling after the drawer
                        // closes.
                        return false;
                    }
                });
    }
}
