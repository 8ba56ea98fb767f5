/*
 * Keeps references to the five text views and the checkbox of one row, found by ids that all start
 * with undistributed_chk. The row layout used with this holder must define each of those ids. The
 * adapter sets the views through the public fields, and no click listener is installed here.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class FarmerUnDistChequesDetailsHolder extends RecyclerView.ViewHolder {
    public TextView farmer_name_txt;
    public TextView ppb_no_txt;
    public TextView bank_name_txt;
    public TextView cheque_no_txt;
    public TextView amt_txt;
    public CheckBox checkBox;

    private ItemClickListener itemClickListener;

    public FarmerUnDistChequesDetailsHolder(View itemView) {
        super(itemView);
        farmer_name_txt = (TextView) itemView.findViewById(R.id.undistributed_chk_farmer_name_txt);
        ppb_no_txt = (TextView) itemView.findViewById(R.id.undistributed_chk_ppb_no_txt);
        bank_name_txt = (TextView) itemView.findViewById(R.id.undistributed_chk_bank_name_txt);
        cheque_no_txt = (TextView) itemView.findViewById(R.id.undistributed_chk_cheque_no_txt);
        amt_txt = (TextView) itemView.findViewById(R.id.undistributed_chk_amt_txt);
        // The checkbox id carries the same undistributed_chk prefix as the text views, unlike the
        // shared checkbox id used by FarmerChequeDistDetailsHolder.
        checkBox = (CheckBox) itemView.findViewById(R.id.undistributed_chk_checkbox_farmer_dtls_chq_dist);

    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
