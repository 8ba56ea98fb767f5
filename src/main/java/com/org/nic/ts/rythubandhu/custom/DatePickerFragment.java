/*
 * Lets a screen pick a date and passes the result back to it. onCreateDialog builds a platform
 * DatePickerDialog with this fragment as its listener. onDateSet formats the picked day in three
 * patterns through formatDate, then finds the host with a chain of instanceof checks and writes
 * the host class's static fields. The first branch that matches wins. Any host not matched falls
 * to the last branch, so it gets the DailyActivitiesNavigationMenu fields and button id. The
 * dd/MM/yyyy text then goes onto the chosen button.
 */
package com.org.nic.ts.rythubandhu.custom;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.ChequeDistribution;
import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.UndistributedCheques;
import com.org.nic.ts.rythubandhu.UpdateBankDetailsFarmer_N;
import com.org.nic.ts.rythubandhu.cropsurvey.FarmerDetails;
import com.org.nic.ts.rythubandhu.daily_activities.DailyActivitiesNavigationMenu;
import com.org.nic.ts.rythubandhu.lic.LICClaimForm;
import com.org.nic.ts.rythubandhu.lic.LIC_Nomination_Form_N;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A platform date picker, shown with getFragmentManager(), that opens on today. The picked date
 * goes into the host screen's static ddMMyyyyStr (dd/MM/yyyy), MMddyyyyStr (MM/dd/yyyy) and
 * yyyyMMddStr (yyyy/MM/dd), and its dd/MM/yyyy text onto the host's date button. The hosts check
 * the date themselves when they submit.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Each time the dialog is created it opens on the current day, not on a date picked earlier.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH and the dialog's month are both 0-based, so the value is passed straight
        // through.
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The month is 0-based, as the picker gives it.
     */
    static String formatDate(int year, int month, int day, String pattern) {
        Calendar c = Calendar.getInstance();
        // set changes only the year, month and day; the time fields keep their current values,
        // which none of the patterns print.
        c.set(year, month, day);
        // This formats in the device's default locale. For example, month 0 prints as "01" in the
        // MM part.
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // All three strings come from the same picked day; only the order of the fields and the
        // separators differ.
        String ddMMyyyy = formatDate(year, month, day, "dd/MM/yyyy");
        String MMddyyyy = formatDate(year, month, day, "MM/dd/yyyy");
        String yyyyMMdd = formatDate(year, month, day, "yyyy/MM/dd");
        Activity activity = getActivity();
        int dateBtnId;
        // A host matches here through instanceof, so a subclass of one of these screens takes that
        // screen's branch.
        if (activity instanceof ChequeDistribution) {
            ChequeDistribution.ddMMyyyyStr = ddMMyyyy;
            ChequeDistribution.MMddyyyyStr = MMddyyyy;
            ChequeDistribution.yyyyMMddStr = yyyyMMdd;
            dateBtnId = R.id.select_date_btn;
        } else if (activity instanceof UndistributedCheques) {
            UndistributedCheques.ddMMyyyyStr = ddMMyyyy;
            UndistributedCheques.MMddyyyyStr = MMddyyyy;
            UndistributedCheques.yyyyMMddStr = yyyyMMdd;
            dateBtnId = R.id.undistributed_chk_select_date_btn;
        } else if (activity instanceof UpdateBankDetailsFarmer_N) {
            UpdateBankDetailsFarmer_N.ddMMyyyyStr = ddMMyyyy;
            UpdateBankDetailsFarmer_N.MMddyyyyStr = MMddyyyy;
            UpdateBankDetailsFarmer_N.yyyyMMddStr = yyyyMMdd;
            dateBtnId = R.id.update_bank_chk_select_date_btn;
        } else if (activity instanceof LIC_Nomination_Form_N) {
            LIC_Nomination_Form_N.ddMMyyyyStr = ddMMyyyy;
            LIC_Nomination_Form_N.MMddyyyyStr = MMddyyyy;
            LIC_Nomination_Form_N.yyyyMMddStr = yyyyMMdd;
            dateBtnId = R.id.update_bank_chk_select_date_btn;
        } else if (activity instanceof LICClaimForm) {
            LICClaimForm.ddMMyyyyStr = ddMMyyyy;
            LICClaimForm.MMddyyyyStr = MMddyyyy;
            LICClaimForm.yyyyMMddStr = yyyyMMdd;
            dateBtnId = R.id.date_of_death_of_member_btn;
        } else if (activity instanceof FarmerDetails) {
            // FarmerDetails reads the date of birth back from this button's text.
            FarmerDetails.ddMMyyyyStr = ddMMyyyy;
            FarmerDetails.MMddyyyyStr = MMddyyyy;
            FarmerDetails.yyyyMMddStr = yyyyMMdd;
            dateBtnId = R.id.crop_dob_btn;
        } else {
            // DailyActivitiesNavigationMenu compares this button's text with today's date.
            DailyActivitiesNavigationMenu.ddMMyyyyStr = ddMMyyyy;
            DailyActivitiesNavigationMenu.MMddyyyyStr = MMddyyyy;
            DailyActivitiesNavigationMenu.yyyyMMddStr = yyyyMMdd;
            // This branch covers every host not matched above, so it sets both the
            // DailyActivitiesNavigationMenu fields and its date_activity_btn id.
            dateBtnId = R.id.date_activity_btn;
        }
        ((TextView) activity.findViewById(dateBtnId)).setText(ddMMyyyy);
    }
}
