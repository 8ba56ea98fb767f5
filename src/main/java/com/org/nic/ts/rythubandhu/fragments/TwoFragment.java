/*
 * Builds two data-entry tables at run time inside a fragment, each row holding a serial-number
 * cell, a sy_no cell and pairs of numeric ac/gu EditText fields. onCreateView inflates
 * fragment_two, and initializeViews fills two bean lists with literal values and starts the
 * irrigation table, whose loop calls irrigationDynamicTableRow once per bean. The row builders
 * take no index parameter: the loop writes the bean index to a field (dynValIrrigation or dynVal),
 * and the builder reads that field together with a flag to pick which bean fills the new row. Each
 * created cell is also appended to a per-column list, and a per-table counter supplies row ids and
 * the alternating row colours.
 */
package com.org.nic.ts.rythubandhu.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.org.nic.ts.rythubandhu.Model.cropsurvey.FamilyMemberDetailsFromEpdsBean;
import com.org.nic.ts.rythubandhu.Model.cropsurvey.SourceOfIrrationBean;
import com.org.nic.ts.rythubandhu.R;

import java.util.ArrayList;
import java.util.List;

import static com.org.nic.ts.rythubandhu.custom.Utility.getFilterVoidingSomeSymbols;
import static com.org.nic.ts.rythubandhu.custom.Utility.setFiltersToEditTextNew;

/**
 * Two separate sets of fields follow, one per table; the depth-of-soils set is read only by
 * addingDynamicTableRow and DynamicTableRow.
 */
public class TwoFragment extends Fragment{
    private View view;
    private String TAG= ""+getClass().getName();
    private TableLayout depth_of_soils_main_table;
    private TableRow depth_of_soils_dynamic_tableRow_lable,tr;
    /**
     * Source beans for the depth-of-soils table; entry i fills the row built while dynVal equals
     * i.
     */
    private ArrayList<FamilyMemberDetailsFromEpdsBean> familyMemberDetailsFromEpdsBeansList;
    /**
     * dynVal is the loop index shared with DynamicTableRow, and alreadyData tells DynamicTableRow
     * to copy bean values into the new row instead of leaving it blank; nothing in this class sets
     * alreadyData back to false.
     */
    private int dynVal;private Boolean alreadyData=false;
    private TextView sno_depth_of_soils_txt,sy_no_depth_of_soils_txt;
    /**
     * Number of depth-of-soils rows built so far; it is both the id of the next row and the source
     * of the row-colour parity.
     */
    private Integer count=0;
    private EditText less_depth_of_soil_ac_edt,less_depth_of_soil_gu_edt,medium_depth_of_soil_ac_edt,
            medium_depth_of_soil_gu_edt,high_depth_of_soil_ac_edt,high_depth_of_soil_gu_edt;
    /**
     * Per-column lists of depth-of-soils cells; every DynamicTableRow call appends exactly one
     * view to each, so index i in any of these lists is a cell of the i-th row built.
     */
    private List<TextView> allsno_depth_of_soils_txt = new ArrayList<>();
    private List<TextView> allsy_no_depth_of_soils_txt = new ArrayList<>();
    private List<EditText> allless_depth_of_soil_ac_edt = new ArrayList<>();
    private List<EditText> allless_depth_of_soil_gu_edt = new ArrayList<>();
    private List<EditText> allmedium_depth_of_soil_ac_edt = new ArrayList<>();
    private List<EditText> allmedium_depth_of_soil_gu_edt = new ArrayList<>();
    private List<EditText> allhigh_depth_of_soil_ac_edt = new ArrayList<>();
    private List<EditText> allhigh_depth_of_soil_gu_edt = new ArrayList<>();
    private int rowId=0,deleteIndex =0,Iextent=0,TableRowId=0;
    int Sno_selected_pstn=0,CnameSelctedPstn=0;
    /**
     * Ids of the built depth-of-soils rows in build order; since they come from count they run 0,
     * 1, 2 and so on.
     */
    private ArrayList<Integer> trRowPotnList=new ArrayList<>();
    private List<View> allView = new ArrayList<>();
    private ArrayAdapter<String> myAdapter;



    //Table 3 Sources of Irrigation
    private TableLayout my_main_irrigation_source_table;
    private TableRow dynamic_tableRow_irrigation_source,trIrrigation;
    private TextView sno_irrigation_txt,sy_no_irrigation_txt;
    private EditText landCult_ac_edt,landCult_gu_edt,borewell_ac_edt,borewell_gu_edt,openwell_ac_edt,openwell_gu_edt,
            canal_ac_edt,canal_gu_edt,tank_ac_edt,tank_gu_edt,lift_ac_edt,lift_gu_edt,rainfed_ac_edt,rainfed_gu_edt;
    /**
     * Loop index shared with irrigationDynamicTableRow, which reads it to choose the bean for the
     * row being built.
     */
    private int dynValIrrigation;
    /**
     * Set by the irrigation loop before each row is built; while it is false a new row keeps empty
     * cells.
     */
    private Boolean alreadyDataIrrigation=false;
    /**
     * Irrigation rows built so far; used for the row id and for alternating row colours,
     * separately from count.
     */
    private Integer countIrrigation=0;
    private ArrayAdapter<String> myAdapterIrrigation;
    /**
     * Per-column lists of irrigation cells; each irrigationDynamicTableRow call appends one view
     * to every list, so the lists stay index-aligned by row.
     */
    private List<TextView> allsno_irrigation_txt = new ArrayList<>();
    private List<TextView> allsy_no_irrigation_txt = new ArrayList<>();
    private List<EditText> alllandCult_ac_edt = new ArrayList<>();
    private List<EditText> alllandCult_gu_edt = new ArrayList<>();
    private List<EditText> allborewell_ac_edt = new ArrayList<>();
    private List<EditText> allborewell_gu_edt = new ArrayList<>();
    private List<EditText> allopenwell_ac_edt = new ArrayList<>();
    private List<EditText> allopenwell_gu_edt = new ArrayList<>();
    private List<EditText> allcanal_ac_edt = new ArrayList<>();
    private List<EditText> allcanal_gu_edt = new ArrayList<>();
    private List<EditText> alltank_ac_edt = new ArrayList<>();
    private List<EditText> alltank_gu_edt = new ArrayList<>();
    private List<EditText> alllift_ac_edt = new ArrayList<>();
    private List<EditText> alllift_gu_edt = new ArrayList<>();
    private List<EditText> allrainfed_ac_edt = new ArrayList<>();
    private List<EditText> allrainfed_gu_edt = new ArrayList<>();
    private int rowIdIrrigation=0,deleteIndexIrrigation =0,IextentIrrigation=0,TableRowIdIrrigation=0;
    /**
     * Ids of the built irrigation rows in build order, taken from countIrrigation before it is
     * incremented.
     */
    private ArrayList<Integer> trRowPotnIrrigationList=new ArrayList<>();
    /**
     * Beans for the irrigation table in display order; entry i is read while dynValIrrigation
     * equals i.
     */
    private ArrayList<SourceOfIrrationBean> SourceOfIrrationBeansList;

    /**
     * Fragments are recreated by the framework through the public no-argument constructor, so any
     * input has to arrive another way than constructor parameters.
     */
    public TwoFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would give the view a second parent and
        // fail.
        View view=inflater.inflate(R.layout.fragment_two,container,false);
        // Has to run before the view is returned, since the row builders need the table found in
        // this inflated layout and a non-null getActivity() to create new views.
        initializeViews(view);
        return view;
    }

    /**
     * Looks up the irrigation table, loads both bean lists and builds the irrigation rows; the
     * table lookup must come first because irrigationDynamicTableRow adds every row to it.
     */
    private void initializeViews(View view) {
        my_main_irrigation_source_table=(TableLayout) view.findViewById(R.id.my_main_irrigation_source_table);
          // Three depth-of-soils beans with fixed literal values; the seven strings are passed to
          // the bean constructor in its declared parameter order.
          FamilyMemberDetailsFromEpdsBean familyMemberDetailsFromEpdsBean1 =  new FamilyMemberDetailsFromEpdsBean("10","1","100","2","200","3","300");
        FamilyMemberDetailsFromEpdsBean familyMemberDetailsFromEpdsBean2 =  new FamilyMemberDetailsFromEpdsBean("20","2","200","3","300","4","400");
        FamilyMemberDetailsFromEpdsBean familyMemberDetailsFromEpdsBean3 =  new FamilyMemberDetailsFromEpdsBean("30","3","300","4","400","5","500");
        familyMemberDetailsFromEpdsBeansList = new ArrayList<>();
        familyMemberDetailsFromEpdsBeansList.add(familyMemberDetailsFromEpdsBean1);
        familyMemberDetailsFromEpdsBeansList.add(familyMemberDetailsFromEpdsBean2);
        familyMemberDetailsFromEpdsBeansList.add(familyMemberDetailsFromEpdsBean3);
        //Table 3 sources of irrigation
        SourceOfIrrationBean sourceOfIrrationBean1 =  new SourceOfIrrationBean("10","1","100","2","200","3","300","1","100","2","200","3","300","4","400");
        SourceOfIrrationBean sourceOfIrrationBean2 =  new SourceOfIrrationBean("20","2","200","3","300","4","400","2","200","3","300","4","400","5","500");
        SourceOfIrrationBean sourceOfIrrationBean3 =  new SourceOfIrrationBean("30","3","300","4","400","5","500","3","300","4","400","5","500","6","600");
        // Add order decides display order: the first bean added becomes the row with serial 1.
        SourceOfIrrationBeansList = new ArrayList<>();
        SourceOfIrrationBeansList.add(sourceOfIrrationBean1);
        SourceOfIrrationBeansList.add(sourceOfIrrationBean2);
        SourceOfIrrationBeansList.add(sourceOfIrrationBean3);
        // Builds one irrigation row per bean, three here; the depth-of-soils list is loaded but
        // addingDynamicTableRow is not called from this method.
        addingIrrigationDynamicTableRow();
    }

    //Dynamic Table Row
    public void addingDynamicTableRow(){
        // Only walks the list and raises alreadyData, without building rows; with an empty list
        // alreadyData stays false, and after a three-item list dynVal is left at 3.
        for(dynVal=0;dynVal <familyMemberDetailsFromEpdsBeansList.size();dynVal++){
            alreadyData=true;
        }
    }
    /**
     * Builds one depth-of-soils row on depth_of_soils_main_table, fills it from the bean at dynVal
     * when alreadyData is set, then advances count and colours the row. ResourceType is suppressed
     * because plain ints from count are passed to setId, where lint expects resource ids.
     */
    @SuppressLint("ResourceType")
    public void DynamicTableRow()
    {
        TableRow tr = new TableRow(getActivity());
        // Row id is the number of rows already built: the first call gives 0, the second 1.
        tr.setId(count);
        trRowPotnList.add(count);
        // Holds the id the following row will receive, that is this row's count plus one.
        TableRowId=tr.getId()+1;
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        // One LayoutParams object is shared by every cell in the row; margins are in pixels, 5 on
        // top and 5 on the right, so cells are spaced apart horizontally.
        TableRow.LayoutParams llp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 5, 5, 0);
        TableRow.LayoutParams llp_btn = new TableRow.LayoutParams(80, 80);
        llp_btn.setMargins(0, 4, 0, 0);

        // The serial-number and sy_no cells are read-only TextViews whose text is set only in the
        // fill step further down.
        sno_depth_of_soils_txt = new TextView(getActivity());
        sno_depth_of_soils_txt.setLayoutParams(llp);
        sno_depth_of_soils_txt.setGravity(Gravity.CENTER);
        sno_depth_of_soils_txt.setTextColor(Color.parseColor("#000000"));
        sno_depth_of_soils_txt.setSingleLine(true);
        sno_depth_of_soils_txt.setId(count+200);
        sno_depth_of_soils_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsno_depth_of_soils_txt.add(sno_depth_of_soils_txt);
        tr.addView(sno_depth_of_soils_txt);

        sy_no_depth_of_soils_txt = new TextView(getActivity());
        sy_no_depth_of_soils_txt.setLayoutParams(llp);
        sy_no_depth_of_soils_txt.setGravity(Gravity.CENTER);
        sy_no_depth_of_soils_txt.setTextColor(Color.parseColor("#000000"));
        sy_no_depth_of_soils_txt.setSingleLine(true);
        sy_no_depth_of_soils_txt.setId(count+200);
        sy_no_depth_of_soils_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsy_no_depth_of_soils_txt.add(sy_no_depth_of_soils_txt);
        tr.addView(sy_no_depth_of_soils_txt);

        less_depth_of_soil_ac_edt = new EditText(getActivity());
        less_depth_of_soil_ac_edt.setLayoutParams(llp);
        less_depth_of_soil_ac_edt.setGravity(Gravity.CENTER);
        less_depth_of_soil_ac_edt.setSingleLine(true);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard, and the InputFilter array then runs both
        // Utility filters in array order on every edit.
        less_depth_of_soil_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        less_depth_of_soil_ac_edt.setId(count+200);
        less_depth_of_soil_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allless_depth_of_soil_ac_edt.add(less_depth_of_soil_ac_edt);
        tr.addView(less_depth_of_soil_ac_edt);

        less_depth_of_soil_gu_edt = new EditText(getActivity());
        less_depth_of_soil_gu_edt.setLayoutParams(llp);
        less_depth_of_soil_gu_edt.setGravity(Gravity.CENTER);
        less_depth_of_soil_gu_edt.setSingleLine(true);
        less_depth_of_soil_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        less_depth_of_soil_gu_edt.setId(count+200);
        less_depth_of_soil_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allless_depth_of_soil_gu_edt.add(less_depth_of_soil_gu_edt);
        tr.addView(less_depth_of_soil_gu_edt);

        medium_depth_of_soil_ac_edt = new EditText(getActivity());
        medium_depth_of_soil_ac_edt.setLayoutParams(llp);
        medium_depth_of_soil_ac_edt.setGravity(Gravity.CENTER);
        medium_depth_of_soil_ac_edt.setSingleLine(true);
        medium_depth_of_soil_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        medium_depth_of_soil_ac_edt.setId(count+200);
        medium_depth_of_soil_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allmedium_depth_of_soil_ac_edt.add(medium_depth_of_soil_ac_edt);
        tr.addView(medium_depth_of_soil_ac_edt);

        medium_depth_of_soil_gu_edt = new EditText(getActivity());
        medium_depth_of_soil_gu_edt.setLayoutParams(llp);
        medium_depth_of_soil_gu_edt.setGravity(Gravity.CENTER);
        medium_depth_of_soil_gu_edt.setSingleLine(true);
        medium_depth_of_soil_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        medium_depth_of_soil_gu_edt.setId(count+200);
        medium_depth_of_soil_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allmedium_depth_of_soil_gu_edt.add(medium_depth_of_soil_gu_edt);
        tr.addView(medium_depth_of_soil_gu_edt);

        high_depth_of_soil_ac_edt = new EditText(getActivity());
        high_depth_of_soil_ac_edt.setLayoutParams(llp);
        high_depth_of_soil_ac_edt.setGravity(Gravity.CENTER);
        high_depth_of_soil_ac_edt.setSingleLine(true);
        high_depth_of_soil_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        high_depth_of_soil_ac_edt.setId(count+200);
        high_depth_of_soil_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allhigh_depth_of_soil_ac_edt.add(high_depth_of_soil_ac_edt);
        tr.addView(high_depth_of_soil_ac_edt);

        high_depth_of_soil_gu_edt = new EditText(getActivity());
        high_depth_of_soil_gu_edt.setLayoutParams(llp);
        high_depth_of_soil_gu_edt.setGravity(Gravity.CENTER);
        high_depth_of_soil_gu_edt.setSingleLine(true);
        high_depth_of_soil_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        high_depth_of_soil_gu_edt.setId(count+200);
        high_depth_of_soil_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allhigh_depth_of_soil_gu_edt.add(high_depth_of_soil_gu_edt);
        tr.addView(high_depth_of_soil_gu_edt);



        // The row joins the table before its cells get any text, so a failed fill still leaves an
        // empty row on screen.
        depth_of_soils_main_table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        try
        {
            // With alreadyData false the row keeps empty cells and only its id and colour are set.
            if (alreadyData)
            {
                // Serial is the bean index plus one, so the bean at index 0 shows as 1.
                sno_depth_of_soils_txt.setText(Integer.toString(dynVal+1));
                // Every bean lookup uses dynVal; if dynVal lies outside the list, get throws
                // IndexOutOfBoundsException, which is caught below after the serial number has
                // already been written.
                sy_no_depth_of_soils_txt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getSyNo());
                less_depth_of_soil_ac_edt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getLessAc());
                less_depth_of_soil_gu_edt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getLessGu());
                medium_depth_of_soil_ac_edt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getMediumAc());
                medium_depth_of_soil_gu_edt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getMediumGu());
                high_depth_of_soil_ac_edt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getHighAc());
                high_depth_of_soil_gu_edt.setText(familyMemberDetailsFromEpdsBeansList.get(dynVal).getHigh());

            }


        }
        catch (Exception e){
            // Fill errors are only logged at info level; the row stays in the table and the method
            // carries on to the count update.
            Log.i("Dynamic Table Row",e.toString());
        }

        // count is bumped after the fill, so the parity test below works on the row's 1-based
        // position.
        count++;

        // First row: count becomes 1, odd, table_row1_color; second row: count 2,
        // table_row2_color; the colours alternate from there.
        if (count % 2 == 1) {
            tr.setBackgroundResource(R.color.table_row1_color);
        }
        if (count % 2 != 1) {
            tr.setBackgroundResource(R.color.table_row2_color);
        }
    }

    //Table 3 Sources of Irrigation
    public void addingIrrigationDynamicTableRow(){
        // The loop index is a field so each irrigationDynamicTableRow call sees the current bean
        // index, and the flag is raised before the call so the first row is filled too. With an
        // empty list no row is built and the flag stays false.
        for(dynValIrrigation=0;dynValIrrigation<SourceOfIrrationBeansList.size();dynValIrrigation++){
            alreadyDataIrrigation=true;
            irrigationDynamicTableRow();
        }
    }

    /**
     * Builds one irrigation row on my_main_irrigation_source_table, fills it from the bean at
     * dynValIrrigation when alreadyDataIrrigation is true, then advances countIrrigation. It
     * relies on the caller having set both fields: called after the loop has ended,
     * dynValIrrigation equals the list size, so with three beans the row shows serial 4, get(3)
     * throws, and the remaining cells stay blank.
     */
    @SuppressLint("ResourceType")
    public void irrigationDynamicTableRow()
    {
        TableRow trIrrigation = new TableRow(getActivity());
        // Row ids come from countIrrigation, not from the depth-of-soils count, giving 0, 1 and 2
        // for the three beans.
        trIrrigation.setId(countIrrigation);
        trRowPotnIrrigationList.add(countIrrigation);
        TableRowIdIrrigation=trIrrigation.getId()+1;
        trIrrigation.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams llp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 5, 5, 5);

        // The two margin sets pair the fields: ac cells use dynamicEdtLlp (5 px left, none right)
        // and gu cells use llp (none left, 5 px right), so each ac/gu pair sits flush with a 10 px
        // gap between one pair's gu and the next pair's ac.
        TableRow.LayoutParams dynamicEdtLlp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        dynamicEdtLlp.setMargins(5, 5, 0, 5);
        TableRow.LayoutParams llp_btn = new TableRow.LayoutParams(80, 80);
        llp_btn.setMargins(0, 4, 0, 0);

        // Same read-only label pattern as the depth-of-soils table, but with llp giving margins on
        // the top, right and bottom.
        sno_irrigation_txt = new TextView(getActivity());
        sno_irrigation_txt.setLayoutParams(llp);
        sno_irrigation_txt.setGravity(Gravity.CENTER);
        sno_irrigation_txt.setTextColor(Color.parseColor("#000000"));
        sno_irrigation_txt.setSingleLine(true);
        sno_irrigation_txt.setId(count+200);
        sno_irrigation_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsno_irrigation_txt.add(sno_irrigation_txt);
        trIrrigation.addView(sno_irrigation_txt);

        sy_no_irrigation_txt = new TextView(getActivity());
        sy_no_irrigation_txt.setLayoutParams(llp);
        sy_no_irrigation_txt.setGravity(Gravity.CENTER);
        sy_no_irrigation_txt.setTextColor(Color.parseColor("#000000"));
        sy_no_irrigation_txt.setSingleLine(true);
        sy_no_irrigation_txt.setId(count+200);
        sy_no_irrigation_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        allsy_no_irrigation_txt.add(sy_no_irrigation_txt);
        trIrrigation.addView(sy_no_irrigation_txt);

        landCult_ac_edt = new EditText(getActivity());
        landCult_ac_edt.setLayoutParams(dynamicEdtLlp);
        landCult_ac_edt.setGravity(Gravity.CENTER);
        // Unlike the depth-of-soils fields, these EditTexts get a bordered background drawable,
        // which replaces the default EditText background.
        landCult_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_ac_edt.setSingleLine(true);
        landCult_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_ac_edt.setId(count+200);
        landCult_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        alllandCult_ac_edt.add(landCult_ac_edt);
        trIrrigation.addView(landCult_ac_edt);

        landCult_gu_edt = new EditText(getActivity());
        landCult_gu_edt.setLayoutParams(llp);
        landCult_gu_edt.setGravity(Gravity.CENTER);
        landCult_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        landCult_gu_edt.setSingleLine(true);
        landCult_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        landCult_gu_edt.setId(count+200);
        landCult_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        alllandCult_gu_edt.add(landCult_gu_edt);
        trIrrigation.addView(landCult_gu_edt);

        borewell_ac_edt = new EditText(getActivity());
        borewell_ac_edt.setLayoutParams(dynamicEdtLlp);
        borewell_ac_edt.setGravity(Gravity.CENTER);
        borewell_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        borewell_ac_edt.setSingleLine(true);
        borewell_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        borewell_ac_edt.setId(count+200);
        borewell_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allborewell_ac_edt.add(borewell_ac_edt);
        trIrrigation.addView(borewell_ac_edt);

        borewell_gu_edt = new EditText(getActivity());
        borewell_gu_edt.setLayoutParams(llp);
        borewell_gu_edt.setGravity(Gravity.CENTER);
        borewell_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        borewell_gu_edt.setSingleLine(true);
        borewell_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        borewell_gu_edt.setId(count+200);
        borewell_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allborewell_gu_edt.add(borewell_gu_edt);
        trIrrigation.addView(borewell_gu_edt);

        openwell_ac_edt = new EditText(getActivity());
        openwell_ac_edt.setLayoutParams(dynamicEdtLlp);
        openwell_ac_edt.setGravity(Gravity.CENTER);
        openwell_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        openwell_ac_edt.setSingleLine(true);
        openwell_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        openwell_ac_edt.setId(count+200);
        openwell_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allopenwell_ac_edt.add(openwell_ac_edt);
        trIrrigation.addView(openwell_ac_edt);

        openwell_gu_edt = new EditText(getActivity());
        openwell_gu_edt.setLayoutParams(llp);
        openwell_gu_edt.setGravity(Gravity.CENTER);
        openwell_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        openwell_gu_edt.setSingleLine(true);
        openwell_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        openwell_gu_edt.setId(count+200);
        openwell_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allopenwell_gu_edt.add(openwell_gu_edt);
        trIrrigation.addView(openwell_gu_edt);

        canal_ac_edt = new EditText(getActivity());
        canal_ac_edt.setLayoutParams(dynamicEdtLlp);
        canal_ac_edt.setGravity(Gravity.CENTER);
        canal_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        canal_ac_edt.setSingleLine(true);
        canal_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        canal_ac_edt.setId(count+200);
        canal_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allcanal_ac_edt.add(canal_ac_edt);
        trIrrigation.addView(canal_ac_edt);

        canal_gu_edt = new EditText(getActivity());
        canal_gu_edt.setLayoutParams(llp);
        canal_gu_edt.setGravity(Gravity.CENTER);
        canal_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        canal_gu_edt.setSingleLine(true);
        canal_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        canal_gu_edt.setId(count+200);
        canal_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allcanal_gu_edt.add(canal_gu_edt);
        trIrrigation.addView(canal_gu_edt);

        tank_ac_edt = new EditText(getActivity());
        tank_ac_edt.setLayoutParams(dynamicEdtLlp);
        tank_ac_edt.setGravity(Gravity.CENTER);
        tank_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        tank_ac_edt.setSingleLine(true);
        tank_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        tank_ac_edt.setId(count+200);
        tank_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        alltank_ac_edt.add(tank_ac_edt);
        trIrrigation.addView(tank_ac_edt);

        tank_gu_edt = new EditText(getActivity());
        tank_gu_edt.setLayoutParams(llp);
        tank_gu_edt.setGravity(Gravity.CENTER);
        tank_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        tank_gu_edt.setSingleLine(true);
        tank_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        tank_gu_edt.setId(count+200);
        tank_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        alltank_gu_edt.add(tank_gu_edt);
        trIrrigation.addView(tank_gu_edt);

        lift_ac_edt = new EditText(getActivity());
        lift_ac_edt.setLayoutParams(dynamicEdtLlp);
        lift_ac_edt.setGravity(Gravity.CENTER);
        lift_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        lift_ac_edt.setSingleLine(true);
        lift_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        lift_ac_edt.setId(count+200);
        lift_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        alllift_ac_edt.add(lift_ac_edt);
        trIrrigation.addView(lift_ac_edt);

        lift_gu_edt = new EditText(getActivity());
        lift_gu_edt.setLayoutParams(llp);
        lift_gu_edt.setGravity(Gravity.CENTER);
        lift_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        lift_gu_edt.setSingleLine(true);
        lift_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        lift_gu_edt.setId(count+200);
        lift_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        alllift_gu_edt.add(lift_gu_edt);
        trIrrigation.addView(lift_gu_edt);

        rainfed_ac_edt = new EditText(getActivity());
        rainfed_ac_edt.setLayoutParams(dynamicEdtLlp);
        rainfed_ac_edt.setGravity(Gravity.CENTER);
        rainfed_ac_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        rainfed_ac_edt.setSingleLine(true);
        rainfed_ac_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        rainfed_ac_edt.setId(count+200);
        rainfed_ac_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allrainfed_ac_edt.add(rainfed_ac_edt);
        trIrrigation.addView(rainfed_ac_edt);

        rainfed_gu_edt = new EditText(getActivity());
        rainfed_gu_edt.setLayoutParams(llp);
        rainfed_gu_edt.setGravity(Gravity.CENTER);
        rainfed_gu_edt.setBackgroundResource(R.drawable.edittext_border_dynamic_tble);
        rainfed_gu_edt.setSingleLine(true);
        rainfed_gu_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        rainfed_gu_edt.setId(count+200);
        rainfed_gu_edt.setFilters(new InputFilter[]{getFilterVoidingSomeSymbols(),
                setFiltersToEditTextNew(2)});
        allrainfed_gu_edt.add(rainfed_gu_edt);
        trIrrigation.addView(rainfed_gu_edt);



        // Added to the table before filling, as in DynamicTableRow, so the row remains even if the
        // fill throws.
        my_main_irrigation_source_table.addView(trIrrigation, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        try
        {
            if (alreadyDataIrrigation)
            {
                sno_irrigation_txt.setText(Integer.toString(dynValIrrigation+1));
                // All fifteen lookups read the same index, dynValIrrigation, and each getter's
                // text goes into the cell at the matching column position.
                sy_no_irrigation_txt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getSyNo());
                landCult_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getLandCultAc());
                landCult_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getLandCultGu());
                borewell_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getBorewellAc());
                borewell_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getBorewellGu());
                openwell_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getOpenwellAc());
                openwell_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getOpenwell());
                canal_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getCanalAc());
                canal_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getCanalGu());
                tank_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getTankAc());
                tank_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getTankGu());
                lift_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getLiftAc());
                lift_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getLiftGu());
                rainfed_ac_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getRainfedAc());
                rainfed_gu_edt.setText(SourceOfIrrationBeansList.get(dynValIrrigation).getRainfedGu());
            }


        }
        catch (Exception e){
            // Logs with the same tag as the depth-of-soils builder, so these log lines carry
            // nothing to show which table they came from.
            Log.i("Dynamic Table Row",e.toString());
        }

        // Incremented after the fill; the parity checks below give table_row1_color to rows 1, 3
        // and so on and table_row2_color to rows 2, 4 and so on, so three beans produce row1,
        // row2, row1.
        countIrrigation++;

        if (countIrrigation % 2 == 1) {
            trIrrigation.setBackgroundResource(R.color.table_row1_color);
        }
        if (countIrrigation % 2 != 1) {
            trIrrigation.setBackgroundResource(R.color.table_row2_color);
        }
    }

}
