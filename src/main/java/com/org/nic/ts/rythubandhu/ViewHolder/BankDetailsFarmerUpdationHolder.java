/*
 * Caches the views of one list row: five text views, a checkbox, and two text views named for edit
 * and verify actions. Each view is looked up once, when the holder is built, so binding code can
 * set them directly through the public fields. No click handling is attached here.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class BankDetailsFarmerUpdationHolder extends RecyclerView.ViewHolder {
    public TextView farmer_name_txt;
    public TextView ppb_no_txt;
    public TextView bank_name_txt;
    public TextView cheque_no_txt;
    public TextView amt_txt;
    public CheckBox checkBox;
    public TextView edit_farmer_bank_details_edt;
    public TextView verify_farmer_bank_details_txt;
    private ItemClickListener itemClickListener;

    public BankDetailsFarmerUpdationHolder(View itemView) {
        super(itemView);

        // Every lookup uses an id with a bup suffix, except the checkbox, which uses the same id
        // as FarmerChequeDistDetailsHolder. The inflated row layout must contain all of these ids,
        // because findViewById returns null for an id the row lacks.
        farmer_name_txt = (TextView) itemView.findViewById(R.id.farmer_name_bup_txt);
        ppb_no_txt = (TextView) itemView.findViewById(R.id.ppb_no_bup_txt);
        bank_name_txt = (TextView) itemView.findViewById(R.id.bank_name_bup_txt);
        cheque_no_txt = (TextView) itemView.findViewById(R.id.cheque_no_bup_txt);
        amt_txt = (TextView) itemView.findViewById(R.id.amt_bup_txt);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_farmer_dtls_chq_dist);
        edit_farmer_bank_details_edt = (TextView) itemView.findViewById(R.id.edit_farmer_bank_details_edt);
        verify_farmer_bank_details_txt = (TextView) itemView.findViewById(R.id.verify_farmer_bank_details_txt);
    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
