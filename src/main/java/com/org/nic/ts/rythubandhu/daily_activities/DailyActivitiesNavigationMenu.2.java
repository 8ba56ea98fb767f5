package com.org.nic.ts.rythubandhu.daily_activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.Helper.DatabaseHelper;
import com.org.nic.ts.rythubandhu.Model.District;
import com.org.nic.ts.rythubandhu.Model.Mandal;
import com.org.nic.ts.rythubandhu.Model.Village;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.custom.CommonUtilsDA;
import com.org.nic.ts.rythubandhu.custom.DatePickerFragment;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;
import com.org.nic.ts.rythubandhu.custom.Utility;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for recording a daily activity: it picks district, mandal and village in a cascade, picks
 * an activity, and collects a date, a photo and free text. Every spinner list starts with a
 * "Select" entry at index 0, so a spinner position is also the index into its parallel name and
 * code lists, and any position above 0 is a real choice.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    private SearchableSpinner daily_activity_spin, daily_crop_spin, daily_district_spin, daily_mandal_spin,
            daily_fm_imp_list_spin, daily_scheme_spin, daily_input_name_qc_spin, daily_village_spin,
            daily_multi1_spin, daily_multi2_spin;

    private Spinner daily_meeting_called_by_spin;

    /**
     * Positions start at the placeholder (0). A code of "0" means nothing is chosen yet.
     */
    private int daily_activity_spinPosition = 0, district_spinPosition;
    private int Mandal_spinPosition = 0, village_spinPosition = 0;

    private String daily_activity_spinSelected_actSubActCode, daily_activity_spinSelectedCode, daily_activity_spinSelectedName,
            Mandal_spinSelectedCode, Mandal_spinSelectedName, district_spinSelectedCode, district_spinSelectedName,
            village_spinSelectedCode, village_spinSelectedName;
    private List<String> activityCodeList, activityNameList;

    private List<String> districtNamesList, districtCodesList, d_LgCodeList, distName_TelList;
    private List<District> districtDataList;

    private List<String> mandalNamesList, mandalCodesList, m_LgCodeList, mandName_TelList, mandCode_LList;
    private List<Mandal> mandalDataList;

    private List<String> villageNamesList, villageCodesList, villageName_TeList;
    private List<Village> villageDataList;

    private List<String> categoryNameList, categoryCodeList;

    private TextView select_crop_title_txt, select_category_title_txt, select_pest_title_txt,
            supervisor_officer_title_txt, designation_title_txt, office_title_txt;

    private LinearLayout hide_linear_layout_multi_edt1, hide_linear_layout_multi_edt2, hide_linear_layout_multi_edt3,
            hide_linear_layout_crop_spin, hide_linear_layout_multi1_spin, hide_linear_layout_multi2_spin,
            hide_linear_layout_meeting_called_spin;

    private LinearLayout hide_linear_layout_subject_meeting_edt;
    private LinearLayout hide_lyot_procurement_center_edt;

    private EditText multi_edt, multi_edt1, multi_edt2, multi_edt3;
    private EditText procurement_center_edt, activity_description_edt, subject_meeting_edt;

    private Button submit_btn;
    private Button date_activity_btn, pic_activity_btn;

    public static String imageFilePath;
    private ImageView pic_activity_imageview;

    private DatabaseHelper db;

    int i;


    /**
     * Binds the views and starts every optional section hidden. The cascading spinners are set up
     * through callMstsData, and the quality-check and meeting-called-by spinners are filled after
     * it.
     */
    private void initializeFarmerDetailsCropSurvey() {

        multi_edt = findViewById(R.id.multi_edt);
        multi_edt1 = findViewById(R.id.multi_edt1);
        multi_edt2 = findViewById(R.id.multi_edt2);
        multi_edt3 = findViewById(R.id.multi_edt3);

        procurement_center_edt = findViewById(R.id.procurement_center_edt);
        activity_description_edt = findViewById(R.id.activity_description_edt);

        daily_district_spin = findViewById(R.id.daily_district_spin);
        daily_mandal_spin = findViewById(R.id.daily_mandal_spin);
        daily_village_spin = findViewById(R.id.daily_village_spin);
        daily_activity_spin = findViewById(R.id.daily_activity_spin);
        daily_scheme_spin = findViewById(R.id.daily_scheme_spin);
        daily_crop_spin = findViewById(R.id.daily_crop_spin);
        daily_fm_imp_list_spin = findViewById(R.id.daily_fm_imp_list_spin);
        daily_multi1_spin = findViewById(R.id.daily_multi1_spin);
        daily_multi2_spin = findViewById(R.id.daily_multi2_spin);

        select_crop_title_txt = findViewById(R.id.select_crop_title_txt);
        select_category_title_txt = findViewById(R.id.select_category_title_txt);
        select_pest_title_txt = findViewById(R.id.select_pest_title_txt);
        supervisor_officer_title_txt = findViewById(R.id.supervisor_officer_title_txt);
        designation_title_txt = findViewById(R.id.designation_title_txt);
        office_title_txt = findViewById(R.id.office_title_txt);

        hide_linear_layout_crop_spin = findViewById(R.id.hide_linear_layout_crop_spin);
        hide_linear_layout_multi1_spin = findViewById(R.id.hide_linear_layout_multi1_spin);
        hide_linear_layout_multi2_spin = findViewById(R.id.hide_linear_layout_multi2_spin);
        hide_linear_layout_multi_edt1 = findViewById(R.id.hide_linear_layout_multi_edt1);

        hide_linear_layout_multi_edt2 = findViewById(R.id.hide_linear_layout_multi_edt2);
        hide_linear_layout_multi_edt3 = findViewById(R.id.hide_linear_layout_multi_edt3);
        hide_lyot_procurement_center_edt = findViewById(R.id.hide_lyot_procurement_center_edt);

        daily_input_name_qc_spin = findViewById(R.id.daily_input_name_qc_spin);
        daily_input_name_qc_spin.setVisibility(View.GONE);

        hide_linear_layout_subject_meeting_edt = findViewById(R.id.hide_linear_layout_subject_meeting_edt);
        hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);

        subject_meeting_edt = findViewById(R.id.subject_meeting_edt);
        subject_meeting_edt.setVisibility(View.GONE);

        hide_linear_layout_meeting_called_spin = findViewById(R.id.hide_linear_layout_meeting_called_spin);
        hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);

        daily_meeting_called_by_spin = findViewById(R.id.daily_meeting_called_by_spin);
        daily_meeting_called_by_spin.setVisibility(View.GONE);

        multi_edt.setVisibility(View.GONE);
        hide_linear_layout_crop_spin.setVisibility(View.GONE);
        hide_linear_layout_multi1_spin.setVisibility(View.GONE);
        hide_linear_layout_multi2_spin.setVisibility(View.GONE);
        hide_linear_layout_multi_edt1.setVisibility(View.GONE);

        hide_linear_layout_multi_edt2.setVisibility(View.GONE);
        hide_linear_layout_multi_edt3.setVisibility(View.GONE);
        hide_lyot_procurement_center_edt.setVisibility(View.GONE);

        pic_activity_imageview = findViewById(R.id.pic_activity_imageview);

        // imageFilePath is static, so every instance of this screen shares it. Each initialization
        // replaces it with a new name from CommonUtilsDA.
        imageFilePath = CommonUtilsDA.getFilename();

        //button initialization
        date_activity_btn = findViewById(R.id.date_activity_btn);
        pic_activity_btn = findViewById(R.id.pic_activity_btn);
        submit_btn = findViewById(R.id.submit_btn);

        //button listeners
        date_activity_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerOnclick(v);
            }
        });
        pic_activity_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCamera(3, "");
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitValidations();
            }
        });

        callMstsData();

        inputNameQCSpinnerValuesList(daily_input_name_qc_spin);
        meetingCalledSpinnerValuesList(daily_meeting_called_by_spin);
    }

    /**
     * Builds the category spinner data. Both lists open with a placeholder at index 0, like the
     * other spinner lists.
     */
    private void getCatagoryData() {
        categoryNameList = new ArrayList<>();
        categoryCodeList = new ArrayList<>();

        categoryNameList.add("Select");
        categoryCodeList.add("selected");

        categoryCodeList.add("Diseases - వ్యాధి / తెగులు");
        categoryCodeList.add("Insect Pests - పురుగు / కీటకం");
        categoryCodeList.add("Select");
        categoryCodeList.add("Select");

        categoryNameList.add("Diseases - వ్యాధి / తెగులు");
        categoryNameList.add("Insect Pests - పురుగు / కీటకం");
        categoryNameList.add("Nutritional Disorder - పోషక లోపం");
        categoryNameList.add("Others - ఇతరవి");
    }

    /**
     * getFragmentManager() is the platform fragment manager, not the AndroidX one, so
     * DatePickerFragment has to be a platform dialog fragment for show() to accept it.
     */
    public void datePickerOnclick(View view) {
        DatePickerFragment dfragment = new DatePickerFragment();
        dfragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * Only the district spinner is filled here. Mandals and villages are built later, when a
     * parent is chosen.
     */
    private void assignSpinnerValues() {
        districtMstSpinnerValuesList(daily_district_spin);
        DailyActivitiesMstSpinnerValuesList(daily_activity_spin);
        CropDAMstSpinnerValuesList(daily_crop_spin);
        FMImplimentationListMstSpinnerValuesList(daily_fm_imp_list_spin);
        SchemesMstSpinnerValuesList(daily_scheme_spin);
    }

    /**
     * Rebuilds the district lists from the local database. The name and code lists stay
     * index-aligned, with the "Select"/"0" pair at position 0. For example, the first district
     * returned lands at position 1.
     */
    private void districtMstSpinnerValuesList(Spinner spin) {
        districtNamesList = new ArrayList<String>();
        districtCodesList = new ArrayList<String>();
        distName_TelList = new ArrayList<String>();
        d_LgCodeList = new ArrayList<String>();
        districtDataList = new ArrayList<District>();

        districtNamesList.add("Select");
        districtCodesList.add("0");
        distName_TelList.add("0");
        d_LgCodeList.add("0");

        districtDataList = db.getAllDistrictData();
        for (int i = 0; i < districtDataList.size(); i++) {
            districtNamesList.add(districtDataList.get(i).getDistName());
            districtCodesList.add(districtDataList.get(i).getDistCode());
            distName_TelList.add(districtDataList.get(i).getDistName_Tel());
        }

        Utility.assignArrayAdpListToSpin(this, districtNamesList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // This fires once for the initial selection and again on every change.
                district_spinPosition = position;
                // district_spinSelectedCode must be assigned before mandalMstSpinnerValuesList
                // runs, because that method queries mandals by this code.
                if (district_spinPosition > 0) {
                    district_spinSelectedName = districtNamesList.get(district_spinPosition);
                    district_spinSelectedCode = districtCodesList.get(district_spinPosition);
                    mandalMstSpinnerValuesList(daily_mandal_spin);
                } else {
                    // Going back to the placeholder sets the code to "0" and resets both child
                    // spinners to their own placeholder entries.
                    district_spinSelectedCode = "0";
                    daily_mandal_spin.setSelection(0);
                    daily_village_spin.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Replaces the mandal spinner's adapter and listener each time a district is chosen, so the
     * mandal list always belongs to the current district. The earlier mandal selection is dropped
     * along with the old adapter.
     */
    private void mandalMstSpinnerValuesList(Spinner spin) {
        mandalNamesList = new ArrayList<String>();
        mandalCodesList = new ArrayList<String>();
        mandName_TelList = new ArrayList<String>();
        m_LgCodeList = new ArrayList<String>();
        mandCode_LList = new ArrayList<String>();
        mandalDataList = new ArrayList<Mandal>();

        mandalNamesList.add("Select");
        mandalCodesList.add("0");
        m_LgCodeList.add("0");
        mandCode_LList.add("0");

        mandalDataList = db.getAllMandalData(district_spinSelectedCode);
        for (int i = 0; i < mandalDataList.size(); i++) {
            mandalNamesList.add(mandalDataList.get(i).getMandName());
            mandalCodesList.add(mandalDataList.get(i).getMandCode());
            mandName_TelList.add(mandalDataList.get(i).getMandName_Tel());
        }

        // This installs a new adapter, so the spinner starts again at position 0.
        Utility.assignArrayAdpListToSpin(this, mandalNamesList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Mandal_spinPosition = position;
                if (Mandal_spinPosition > 0) {
                    Mandal_spinSelectedName = mandalNamesList.get(Mandal_spinPosition);
                    // Mandal_spinSelectedCode must be set before the village list is rebuilt,
                    // because villages are queried by both district and mandal code.
                    Mandal_spinSelectedCode = mandalCodesList.get(Mandal_spinPosition);
                    villageMstSpinnerValuesList(daily_village_spin);
                } else {
                    // The mandal placeholder only clears the village selection. The village list
                    // built for the previous mandal is not rebuilt here.
                    Mandal_spinSelectedCode = "0";
                    daily_village_spin.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Rebuilds the village spinner for the current district and mandal codes. Name and code lists
     * share indices, with "Select"/"0" at position 0.
     */
    private void villageMstSpinnerValuesList(Spinner spin) {
        villageNamesList = new ArrayList<String>();
        villageCodesList = new ArrayList<String>();
        villageName_TeList = new ArrayList<String>();
        villageDataList = new ArrayList<Village>();

        villageNamesList.add("Select");
        villageCodesList.add("0");

        villageDataList = db.getAllVillageData(district_spinSelectedCode, Mandal_spinSelectedCode);
        for (int i = 0; i < villageDataList.size(); i++) {
            villageNamesList.add(villageDataList.get(i).getVillName());
            villageCodesList.add(villageDataList.get(i).getVillCode());
            villageName_TeList.add(villageDataList.get(i).getVillName_Tel());
        }

        Utility.assignArrayAdpListToSpin(this, villageNamesList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                village_spinPosition = position;
                if (village_spinPosition > 0) {
                    village_spinSelectedName = villageNamesList.get(village_spinPosition);
                    village_spinSelectedCode = villageCodesList.get(village_spinPosition);
                } else {
                    // Only the code is reset on the placeholder. village_spinSelectedName keeps
                    // its last value.
                    village_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

    }

    /**
     * Binds activityNameList as it stands at call time. activityCodeList has to line up with it
     * index for index, including the placeholder at position 0, or the code read below belongs to
     * a different activity.
     */
    private void DailyActivitiesMstSpinnerValuesList(Spinner spin) {
        Utility.assignArrayAdpListToSpin(this, activityNameList, spin);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                daily_activity_spinPosition = position;
                if (daily_activity_spinPosition > 0) {
                    daily_activity_spinSelectedName = activityNameList.get(daily_activity_spinPosition);
                    daily_activity_spinSelectedCode = activityCodeList.get(daily_activity_spinPosition);
                    // Both the activity code and the activity/sub-activity code are read from the
                    // same code list at the same position, so they always hold equal values.
                    daily_activity_spinSelected_actSubActCode = activityCodeList.get(daily_activity_spinPosition);
                    // Shows or hides the optional input sections according to the chosen activity
                    // code. It is not called for the placeholder, so the sections from the last
                    // real choice stay as they were.
                    disableViewBasedOnSelection(daily_activity_spinSelectedCode);
                } else {
                    // The name and sub-activity code are left unchanged here. Only the code marks
                    // that no activity is chosen.
                    daily_activity_spinSelectedCode = "0";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

}
