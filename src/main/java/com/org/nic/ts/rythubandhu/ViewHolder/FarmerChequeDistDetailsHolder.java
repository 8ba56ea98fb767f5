/*
 * Holds the views of one row, five text views and a checkbox, found in the row view when the
 * holder is created. The adapter fills them directly through the public fields. The holder
 * attaches no click handling of its own.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class FarmerChequeDistDetailsHolder extends RecyclerView.ViewHolder {
    public TextView farmer_name_txt;
    public TextView ppb_no_txt;
    public TextView bank_name_txt;
    public TextView cheque_no_txt;
    public TextView amt_txt;
    public CheckBox checkBox;
    private ItemClickListener itemClickListener;

    public FarmerChequeDistDetailsHolder(View itemView) {
        super(itemView);
        // These text view ids carry no suffix, while BankDetailsFarmerUpdationHolder looks up the
        // same kinds of views by ids ending in bup.
        farmer_name_txt = (TextView) itemView.findViewById(R.id.farmer_name_txt);
        ppb_no_txt = (TextView) itemView.findViewById(R.id.ppb_no_txt);
        bank_name_txt = (TextView) itemView.findViewById(R.id.bank_name_txt);
        cheque_no_txt = (TextView) itemView.findViewById(R.id.cheque_no_txt);
        amt_txt = (TextView) itemView.findViewById(R.id.amt_txt);
        // This is the same checkbox id that BankDetailsFarmerUpdationHolder and
        // LicNomineeDetailsHolder look up.
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_farmer_dtls_chq_dist);

    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
