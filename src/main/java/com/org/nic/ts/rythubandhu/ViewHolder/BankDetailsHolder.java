/*
 * Binds one row of four text views and turns a tap anywhere on the row into a call on an
 * ItemClickListener, passing the row's position. The listener arrives later through
 * setItemClickListener, so it must be set before the first tap reaches onClick.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class BankDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView sNoTxt;
    public TextView chqNoTxt;
    public TextView chqAmtTxt;
    public TextView chqDateTxt;


    private ItemClickListener itemClickListener;

    public BankDetailsHolder(View itemView) {
        super(itemView);
        sNoTxt = (TextView) itemView.findViewById(R.id.sno_txt);
        chqNoTxt = (TextView) itemView.findViewById(R.id.chq_no_txt);
        chqAmtTxt = (TextView) itemView.findViewById(R.id.amt_chq_txt);
        chqDateTxt = (TextView) itemView.findViewById(R.id.chq_date_txt);
        // Registering the holder itself makes each row view forward its clicks to onClick below.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes false as the third argument. getAdapterPosition yields RecyclerView.NO_POSITION
        // (-1) when the row's item has been removed and the layout is not yet updated.
        itemClickListener.onClick(v,getAdapterPosition(),false);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
