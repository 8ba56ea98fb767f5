/*
 * Holds the village name text view and three ext text views of one row. They are found once by id
 * so binding code can set each row without repeated lookups. No click handling is attached.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class VillageStatisticsCSWHolder extends RecyclerView.ViewHolder {
    public TextView village_name_alert_txt_rv;
    public TextView tot_ext_alert_txt_rv;
    public TextView submitted_ext_alert_txt_rv;
    public TextView bal_ext_alert_txt_rv;

    private ItemClickListener itemClickListener;

    public VillageStatisticsCSWHolder(View itemView) {
        super(itemView);

        // Each id ends in _rv and matches its field name, so a missing id in the row layout leaves
        // that field null.
        village_name_alert_txt_rv = (TextView) itemView.findViewById(R.id.village_name_alert_txt_rv);
        tot_ext_alert_txt_rv = (TextView) itemView.findViewById(R.id.tot_ext_alert_txt_rv);
        submitted_ext_alert_txt_rv = (TextView) itemView.findViewById(R.id.submitted_ext_alert_txt_rv);
        bal_ext_alert_txt_rv = (TextView) itemView.findViewById(R.id.bal_ext_alert_txt_rv);

    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
