package com.org.nic.ts.rythubandhu.custom;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.R;
import com.org.nic.ts.rythubandhu.lic.LICNominationForm;

/**
 * The date of birth picker of LICNominationForm. The date goes into lic_dob_edt, whose TextWatcher
 * checks the allowed range and clears a date outside it, and then into ddMMyyyyStr, which the form
 * submits as DOB.
 */
public class DatePickerFragmentCustom extends DatePickerFragment {

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String ddMMyyyy = formatDate(year, month, day, "dd/MM/yyyy");
        EditText dobEdt = getActivity().findViewById(R.id.lic_dob_edt);
        dobEdt.setText(ddMMyyyy);
        LICNominationForm.ddMMyyyyStr = dobEdt.getText().toString();
        LICNominationForm.MMddyyyyStr = formatDate(year, month, day, "MM/dd/yyyy");
        LICNominationForm.yyyyMMddStr = formatDate(year, month, day, "yyyy/MM/dd");
        ((TextView) getActivity().findViewById(R.id.lic_dob_btn)).setText(ddMMyyyy);
    }
}
