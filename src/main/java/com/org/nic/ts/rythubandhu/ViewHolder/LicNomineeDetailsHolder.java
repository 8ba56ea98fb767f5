/*
 * Caches the views of one row by the same ids as BankDetailsFarmerUpdationHolder: farmer name,
 * ppb_no, bank name, cheque number, amount, checkbox, and edit and verify text views. It adds one
 * more text view. The adapter writes them through the public fields, and no click handler is
 * attached here.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class LicNomineeDetailsHolder extends RecyclerView.ViewHolder {
    public TextView farmer_name_txt;
    public TextView ppb_no_txt;
    public TextView bank_name_txt;
    public TextView cheque_no_txt;
    public TextView amt_txt;
    public CheckBox checkBox;
    public TextView edit_farmer_bank_details_edt;
    public TextView verify_farmer_bank_details_txt;
    public TextView lic_nominee_details_eligible_txt;

    private ItemClickListener itemClickListener;

    public LicNomineeDetailsHolder(View itemView) {
        super(itemView);

        // Because the ids match BankDetailsFarmerUpdationHolder's, one row layout defining them
        // all can serve both holders.
        farmer_name_txt = (TextView) itemView.findViewById(R.id.farmer_name_bup_txt);
        ppb_no_txt = (TextView) itemView.findViewById(R.id.ppb_no_bup_txt);
        bank_name_txt = (TextView) itemView.findViewById(R.id.bank_name_bup_txt);
        cheque_no_txt = (TextView) itemView.findViewById(R.id.cheque_no_bup_txt);
        amt_txt = (TextView) itemView.findViewById(R.id.amt_bup_txt);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
        edit_farmer_bank_details_edt = (TextView) itemView.findViewById(R.id.edit_farmer_bank_details_edt);
        verify_farmer_bank_details_txt = (TextView) itemView.findViewById(R.id.verify_farmer_bank_details_txt);
        // This is the only view that BankDetailsFarmerUpdationHolder lacks. The row layout must
        // define this id as well as the shared ones, or the field is null.
        lic_nominee_details_eligible_txt = (TextView) itemView.findViewById(R.id.lic_nominee_details_eligible_txt);
    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
