package com.org.nic.ts.rythubandhu.daily_activities;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.org.nic.ts.rythubandhu.custom.SearchableSpinner;

/**
 * This activity hosts the daily-activity form. disableViewBasedOnSelection reshapes the form for
 * the selected activity code by enabling, clearing and hiding the fields declared below.
 */
public class DailyActivitiesNavigationMenu extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Row containers are switched between VISIBLE and GONE, so a hidden row takes no space in the
     * layout.
     */
    private LinearLayout hide_lyot_procurement_center_edt, hide_linear_layout_multi_edt1, hide_linear_layout_multi_edt2,
            hide_linear_layout_multi_edt3, hide_linear_layout_subject_meeting_edt,
            hide_linear_layout_crop_spin, hide_linear_layout_multi1_spin, hide_linear_layout_multi2_spin, hide_linear_layout_meeting_called_spin;
    private SearchableSpinner daily_fm_imp_list_spin, daily_crop_spin, daily_multi1_spin, daily_multi2_spin;
    private SearchableSpinner daily_scheme_spin, daily_input_name_qc_spin;
    /**
     * This is a plain Spinner rather than a SearchableSpinner. It is shown only for code 19.
     */
    private Spinner daily_meeting_called_by_spin;
    /**
     * multi_edt1 to multi_edt3 carry different meanings per code (farmer count, sample count,
     * advice, officer details), so their contents can only be read together with the selected
     * code.
     */
    private EditText multi_edt, multi_edt1, multi_edt2, multi_edt3, subject_meeting_edt, procurement_center_edt;
    /**
     * These captions are rewritten on each selection to match what the reused fields hold for that
     * code.
     */
    private TextView select_category_title_txt, select_pest_title_txt, supervisor_officer_title_txt,
            designation_title_txt, office_title_txt, select_crop_title_txt;

    /*
     * Decides, for a chosen activity code, which form fields are enabled, clickable,
     * visible, cleared, and which captions they show.
     */
    private void disableViewBasedOnSelection(String selectedValue) {
        // Each code belongs to exactly one branch, and every branch sets every field, so a new
        // selection fully overwrites whatever the previous code turned on. Codes are matched as
        // exact strings, so "07" or " 7" falls through to the final else. A null value throws
        // NullPointerException here. Adding a code means adding it both to this group test and to
        // each inner list below that should apply to it.
        if (selectedValue.equalsIgnoreCase("7") || selectedValue.equalsIgnoreCase("20") || selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("2") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13")) {
            if (selectedValue.equalsIgnoreCase("5")) {
                // The scheme spinner is only enabled or disabled, never hidden. It is enabled for
                // 5 here and for 2034 in the next group. setSelection(0) runs on both paths, so a
                // scheme picked under an earlier code does not carry over.
                daily_scheme_spin.setEnabled(true);
                daily_scheme_spin.setClickable(true);
                daily_scheme_spin.setSelection(0);
            } else {
                daily_scheme_spin.setEnabled(false);
                daily_scheme_spin.setClickable(false);
                daily_scheme_spin.setSelection(0);
            }

            if (selectedValue.equalsIgnoreCase("10")) {
                select_crop_title_txt.setText("Subject of Training");
            } else if (selectedValue.equalsIgnoreCase("23")) {
                select_crop_title_txt.setText("Purpose");
            } else if (selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13")) {
                select_crop_title_txt.setText("Name of the Input");
            } else if (selectedValue.equalsIgnoreCase("14")) {
                select_crop_title_txt.setText("Select Machine");
            } else if (selectedValue.equalsIgnoreCase("2036")) {
                select_crop_title_txt.setText("No. of Grievance received");
            } else if (selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("5")) {
                select_crop_title_txt.setText("Subject");
            } else {
                select_crop_title_txt.setText("Select Crop");
            }


            if (selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10")) {
                multi_edt.setEnabled(true);
                multi_edt.setClickable(true);
                multi_edt.setText("");
                multi_edt.setVisibility(View.VISIBLE);
            } else {
                multi_edt.setEnabled(false);
                multi_edt.setClickable(false);
                multi_edt.setText("");
                multi_edt.setVisibility(View.GONE);
            }

            // Together with the multi_edt, fm_imp_list and input_name blocks, this leaves exactly
            // one entry control visible per code in this group: the crop spinner for 7, 20 and
            // 2032; multi_edt for 12, 2036, 5, 23 and 10; the machine list for 14; the input list
            // for 2033 and 13; and none for 2, whose crop row is also hidden below.
            if (selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("2")) {
                daily_crop_spin.setEnabled(false);
                daily_crop_spin.setClickable(false);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.GONE);
            } else {
                daily_crop_spin.setEnabled(true);
                daily_crop_spin.setClickable(true);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.VISIBLE);
            }


            if (selectedValue.equalsIgnoreCase("14")) {
                daily_fm_imp_list_spin.setEnabled(true);
                daily_fm_imp_list_spin.setClickable(true);
                daily_fm_imp_list_spin.setSelection(0);
                daily_fm_imp_list_spin.setVisibility(View.VISIBLE);
            } else {
                daily_fm_imp_list_spin.setEnabled(false);
                daily_fm_imp_list_spin.setClickable(false);
                daily_fm_imp_list_spin.setSelection(0);
                daily_fm_imp_list_spin.setVisibility(View.GONE);
            }

            if (selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13")) {
                daily_input_name_qc_spin.setEnabled(true);
                daily_input_name_qc_spin.setClickable(true);
                daily_input_name_qc_spin.setSelection(0);
                daily_input_name_qc_spin.setVisibility(View.VISIBLE);
            } else {
                daily_input_name_qc_spin.setEnabled(false);
                daily_input_name_qc_spin.setClickable(false);
                daily_input_name_qc_spin.setSelection(0);
                daily_input_name_qc_spin.setVisibility(View.GONE);
            }


            // Lists every code of this group except 2, so only activity 2 loses the crop row. Keep
            // this list in step with the entry-control lists above.
            if (selectedValue.equalsIgnoreCase("7") || selectedValue.equalsIgnoreCase("20") || selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("10")) {
                hide_linear_layout_crop_spin.setVisibility(View.VISIBLE);
            } else {
                hide_linear_layout_crop_spin.setVisibility(View.GONE);
            }

            // The two multi spinners are shown only for code 4. This group always disables, resets
            // and hides them.
            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);

            // Only 7 is missing here, so for activity 7 the count field is hidden. The caption
            // falls to "No. of Farmers Covered" only for 20, because every other code in this list
            // matches an earlier caption test.
            if (selectedValue.equalsIgnoreCase("20") || selectedValue.equalsIgnoreCase("2") || selectedValue.equalsIgnoreCase("14") || selectedValue.equalsIgnoreCase("12") || selectedValue.equalsIgnoreCase("2036") || selectedValue.equalsIgnoreCase("23") || selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("5")) {
                if (selectedValue.equalsIgnoreCase("10") || selectedValue.equalsIgnoreCase("5") || selectedValue.equalsIgnoreCase("2032") || selectedValue.equalsIgnoreCase("2033") || selectedValue.equalsIgnoreCase("13") || selectedValue.equalsIgnoreCase("14")) {
                    supervisor_officer_title_txt.setText("No. of farmers Benefitted");
                } else if (selectedValue.equalsIgnoreCase("23")) {
                    supervisor_officer_title_txt.setText("No. of farmers attended");
                } else if (selectedValue.equalsIgnoreCase("12")) {
                    supervisor_officer_title_txt.setText("No. of farmers taken for visit");
                } else if (selectedValue.equalsIgnoreCase("2")) {
                    supervisor_officer_title_txt.setText("No. of soil health cards distributed");
                } else if (selectedValue.equalsIgnoreCase("2036")) {
                    supervisor_officer_title_txt.setText("No. of Grievances reduced");
                } else {
                    supervisor_officer_title_txt.setText("No. of Farmers Covered");
                }
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                // The input type is set each time the field is shown because codes 4 and 24 switch
                // this same field to text. A hidden field keeps whichever type was last set until
                // a branch shows it again.
                multi_edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);
            } else {
                multi_edt1.setEnabled(false);
                multi_edt1.setClickable(false);
                multi_edt1.setText("");
                hide_linear_layout_multi_edt1.setVisibility(View.GONE);
            }
            // multi_edt2 and multi_edt3 are shown only for code 24. Every other branch clears and
            // hides them.
            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);


            // Only 2032 uses the procurement center field. Every other branch clears and hides it,
            // so text typed there does not survive a change of code.
            if(selectedValue.equalsIgnoreCase("2032")){
                procurement_center_edt.setText("");
                procurement_center_edt.setEnabled(true);
                procurement_center_edt.setClickable(true);
                hide_lyot_procurement_center_edt.setVisibility(View.VISIBLE);
            }else {
                procurement_center_edt.setEnabled(false);
                procurement_center_edt.setClickable(false);
                procurement_center_edt.setText("");
                hide_lyot_procurement_center_edt.setVisibility(View.GONE);
            }

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        } else if (selectedValue.equalsIgnoreCase("3") || selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032") || selectedValue.equalsIgnoreCase("15") || selectedValue.equalsIgnoreCase("9") || selectedValue.equalsIgnoreCase("21") || selectedValue.equalsIgnoreCase("2034") || selectedValue.equalsIgnoreCase("1")) {

//To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//Scheme spinner is enabled only for 2034
            if(selectedValue.equalsIgnoreCase("2034")) {
                daily_scheme_spin.setEnabled(true);
                daily_scheme_spin.setClickable(true);
                daily_scheme_spin.setSelection(0);
            }else {
                daily_scheme_spin.setEnabled(false);
                daily_scheme_spin.setClickable(false);
                daily_scheme_spin.setSelection(0);
            }
            // 18 and 1032 are the only codes in this group that get a free-text subject in place
            // of the crop spinner.
            if(selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032")){
                select_crop_title_txt.setText("Subject");
                multi_edt.setEnabled(true);
                multi_edt.setClickable(true);
                multi_edt.setText("");
                multi_edt.setVisibility(View.VISIBLE);
            }else {
                select_crop_title_txt.setText("Select Crop");
                multi_edt.setEnabled(false);
                multi_edt.setClickable(false);
                multi_edt.setText("");
                multi_edt.setVisibility(View.GONE);
            }

            if(selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032")) {
                daily_crop_spin.setEnabled(false);
                daily_crop_spin.setClickable(false);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.GONE);
            }else {
                daily_crop_spin.setEnabled(true);
                daily_crop_spin.setClickable(true);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.VISIBLE);
            }
            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);


//Crop layout is hidden for these activity codes
            if (selectedValue.equalsIgnoreCase("3") || selectedValue.equalsIgnoreCase("15") || selectedValue.equalsIgnoreCase("21") ||selectedValue.equalsIgnoreCase("2034") || selectedValue.equalsIgnoreCase("1") || selectedValue.equalsIgnoreCase("9")){
                hide_linear_layout_crop_spin.setVisibility(View.GONE);
            }else {
                hide_linear_layout_crop_spin.setVisibility(View.VISIBLE);
            }


            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);


            // Code 1 counts samples rather than farmers. Every other code in this group shares the
            // farmers caption.
            if(selectedValue.equalsIgnoreCase("1")){
                supervisor_officer_title_txt.setText("No. of samples collected");
            }else {
                supervisor_officer_title_txt.setText("No. of Farmers Benefitted");
            }

            // For 18 and 1032 the count field is enabled and numeric but its row is GONE. The
            // other six codes of this group show it.
            if (selectedValue.equalsIgnoreCase("18") || selectedValue.equalsIgnoreCase("1032")) {
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                multi_edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                hide_linear_layout_multi_edt1.setVisibility(View.GONE);
            }else {
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                multi_edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);
            }

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        } else if (selectedValue.equalsIgnoreCase("4")) {

//To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//To disable scheme spinner

                daily_scheme_spin.setEnabled(false);
                daily_scheme_spin.setClickable(false);
                daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);

            select_crop_title_txt.setText("Select Crop");

                daily_crop_spin.setEnabled(true);
                daily_crop_spin.setClickable(true);
                daily_crop_spin.setSelection(0);
                daily_crop_spin.setVisibility(View.VISIBLE);

            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);


            hide_linear_layout_crop_spin.setVisibility(View.VISIBLE);

            // Code 4 is the only branch that calls categorySpinnerValuesList and the only one that
            // shows both multi spinners. The call comes before the enable and setSelection(0)
            // below, so the reset follows it.
            categorySpinnerValuesList(daily_multi1_spin);
            select_category_title_txt.setText("Select Category");

                daily_multi1_spin.setEnabled(true);
                daily_multi1_spin.setClickable(true);
                daily_multi1_spin.setSelection(0);

            hide_linear_layout_multi1_spin.setVisibility(View.VISIBLE);

            // select_pest_title_txt and select_category_title_txt are written only in this branch,
            // so other codes leave them with whatever text they last had while their rows are
            // hidden.
            select_pest_title_txt.setText("Select Pest / Disease");

                daily_multi2_spin.setEnabled(true);
                daily_multi2_spin.setClickable(true);
                daily_multi2_spin.setSelection(0);

            hide_linear_layout_multi2_spin.setVisibility(View.VISIBLE);

            supervisor_officer_title_txt.setText("Advice");
                multi_edt1.setEnabled(true);
                multi_edt1.setClickable(true);
                multi_edt1.setText("");
                // This is the same field that holds a numeric count in other branches. Text input
                // here lets the advice be typed as words.
                multi_edt1.setInputType(InputType.TYPE_CLASS_TEXT);
                hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        } else if (selectedValue.equalsIgnoreCase("19")) {

//To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//To disable scheme spinner

            daily_scheme_spin.setEnabled(false);
            daily_scheme_spin.setClickable(false);
            daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);


            // The crop spinner is disabled and reset, but its own visibility stays as the previous
            // code left it. The crop row is set to GONE below.
            daily_crop_spin.setEnabled(false);
            daily_crop_spin.setClickable(false);
            daily_crop_spin.setSelection(0);


            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);

            hide_linear_layout_crop_spin.setVisibility(View.GONE);


            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);


            multi_edt1.setEnabled(false);
            multi_edt1.setClickable(false);
            multi_edt1.setText("");
            hide_linear_layout_multi_edt1.setVisibility(View.GONE);

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            // Code 19 is the only branch that shows the meeting subject field and the called-by
            // spinner. Both the row and the control itself are set, here and in every other
            // branch.
            hide_linear_layout_subject_meeting_edt.setVisibility(View.VISIBLE);
            subject_meeting_edt.setEnabled(true);
            subject_meeting_edt.setClickable(true);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.VISIBLE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.VISIBLE);
            daily_meeting_called_by_spin.setVisibility(View.VISIBLE);
            daily_meeting_called_by_spin.setEnabled(true);
            daily_meeting_called_by_spin.setClickable(true);
            daily_meeting_called_by_spin.setSelection(0);

        }
        else if(selectedValue.equalsIgnoreCase("24")) {
            //To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
            //To disable scheme spinner

            daily_scheme_spin.setEnabled(false);
            daily_scheme_spin.setClickable(false);
            daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);


            select_crop_title_txt.setText("Select Crop");

            // As for code 19, the crop spinner's own visibility is left unchanged and only its row
            // is hidden. The caption set above has no visible field under it for this code.
            daily_crop_spin.setEnabled(false);
            daily_crop_spin.setClickable(false);
            daily_crop_spin.setSelection(0);


            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);

            hide_linear_layout_crop_spin.setVisibility(View.GONE);



            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);

            // Code 24 reuses the three multi_edt fields as text entries for the officer's name,
            // designation and office. designation_title_txt and office_title_txt are written only
            // in this branch.
            supervisor_officer_title_txt.setText("Name of the Supervising Officer");
            multi_edt1.setEnabled(true);
            multi_edt1.setClickable(true);
            multi_edt1.setText("");
            multi_edt1.setInputType(InputType.TYPE_CLASS_TEXT);
            hide_linear_layout_multi_edt1.setVisibility(View.VISIBLE);

            designation_title_txt.setText("Designation");

            multi_edt2.setEnabled(true);
            multi_edt2.setClickable(true);
            multi_edt2.setInputType(InputType.TYPE_CLASS_TEXT);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.VISIBLE);

            office_title_txt.setText("Office");

            multi_edt3.setEnabled(true);
            multi_edt3.setClickable(true);
            multi_edt3.setInputType(InputType.TYPE_CLASS_TEXT);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.VISIBLE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);

        }
            else {
            //To disable procurement center edit text.
            procurement_center_edt.setEnabled(false);
            procurement_center_edt.setClickable(false);
            procurement_center_edt.setText("");
            hide_lyot_procurement_center_edt.setVisibility(View.GONE);
//To disable scheme spinner

            daily_scheme_spin.setEnabled(false);
            daily_scheme_spin.setClickable(false);
            daily_scheme_spin.setSelection(0);

            multi_edt.setEnabled(false);
            multi_edt.setClickable(false);
            multi_edt.setText("");
            multi_edt.setVisibility(View.GONE);


            daily_crop_spin.setEnabled(false);
            daily_crop_spin.setClickable(false);
            daily_crop_spin.setSelection(0);


            daily_fm_imp_list_spin.setEnabled(false);
            daily_fm_imp_list_spin.setClickable(false);
            daily_fm_imp_list_spin.setSelection(0);
            daily_fm_imp_list_spin.setVisibility(View.GONE);

            hide_linear_layout_crop_spin.setVisibility(View.GONE);


            daily_multi1_spin.setEnabled(false);
            daily_multi1_spin.setClickable(false);
            daily_multi1_spin.setSelection(0);
            hide_linear_layout_multi1_spin.setVisibility(View.GONE);

            daily_multi2_spin.setEnabled(false);
            daily_multi2_spin.setClickable(false);
            daily_multi2_spin.setSelection(0);
            hide_linear_layout_multi2_spin.setVisibility(View.GONE);


            multi_edt1.setEnabled(false);
            multi_edt1.setClickable(false);
            multi_edt1.setText("");
            hide_linear_layout_multi_edt1.setVisibility(View.GONE);

            multi_edt2.setEnabled(false);
            multi_edt2.setClickable(false);
            multi_edt2.setText("");
            hide_linear_layout_multi_edt2.setVisibility(View.GONE);

            multi_edt3.setEnabled(false);
            multi_edt3.setClickable(false);
            multi_edt3.setText("");
            hide_linear_layout_multi_edt3.setVisibility(View.GONE);

            hide_linear_layout_subject_meeting_edt.setVisibility(View.GONE);
            subject_meeting_edt.setEnabled(false);
            subject_meeting_edt.setClickable(false);
            subject_meeting_edt.setText("");
            subject_meeting_edt.setVisibility(View.GONE);

            hide_linear_layout_meeting_called_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setVisibility(View.GONE);
            daily_meeting_called_by_spin.setEnabled(false);
            daily_meeting_called_by_spin.setClickable(false);
            daily_meeting_called_by_spin.setSelection(0);
        }
    }
}
