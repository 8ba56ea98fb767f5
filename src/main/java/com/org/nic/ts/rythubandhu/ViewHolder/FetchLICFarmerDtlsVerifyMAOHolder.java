/*
 * Holds the views of one verification row: a checkbox, the farmer's name, further farmer fields,
 * nominee fields and appointee fields. All of them are looked up from the row view once, in the
 * constructor. Binding code writes into the public fields on each bind and reuses the same
 * references as the row is recycled. The holder installs no click handling, so any checkbox or tap
 * behaviour comes from the code that binds it.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class FetchLICFarmerDtlsVerifyMAOHolder extends RecyclerView.ViewHolder {

    /**
     * Found by the verify_lic_ppb_no_checkbox id, not by an id named after the field.
     */
    public CheckBox checkBox;
    public TextView farmer_name_txt;
    /**
     * From here on, each field is found by an id identical to its own name. That makes the
     * field-to-view mapping checkable at a glance; only checkBox and farmer_name_txt differ.
     */
    public TextView verify_lic_farmer_aadhaar_no_txt;
    public TextView verify_lic_farmer_dob_age_txt;
    public TextView verify_lic_father_name_txt;
    public TextView verify_lic_husband_name_txt;
    public TextView verify_lic_farmer_mob_no_txt;
    public TextView verify_lic_farmer_address_txt;

    /**
     * Nominee and appointee views follow the farmer views on the same row. Every row holds all of
     * these references, and binding code decides what each one shows.
     */
    public TextView verify_lic_nominee_name_txt;
    public TextView verify_lic_nominee_aadhaar_no_txt;
    public TextView verify_lic_nominee_relation_age_txt;
    public TextView verify_lic_nominee_mob_no_txt;
    public TextView verify_lic_nominee_address_txt;
    public TextView verify_lic_nominee_appointee_name_txt;
    public TextView verify_lic_nominee_appointee_relation_txt;
    public TextView verify_lic_nominee_appointee_aadhaar_no_txt;


    private ItemClickListener itemClickListener;

    public FetchLICFarmerDtlsVerifyMAOHolder(View itemView) {
        super(itemView);
        // If the row layout lacks any of these ids, findViewById returns null and a later call on
        // that field throws a NullPointerException.
        checkBox = (CheckBox) itemView.findViewById(R.id.verify_lic_ppb_no_checkbox);
        farmer_name_txt = (TextView) itemView.findViewById(R.id.verify_lic_farmer_name_txt);

        verify_lic_farmer_aadhaar_no_txt = (TextView) itemView.findViewById(R.id.verify_lic_farmer_aadhaar_no_txt);
        verify_lic_farmer_dob_age_txt = (TextView) itemView.findViewById(R.id.verify_lic_farmer_dob_age_txt);
        verify_lic_father_name_txt = (TextView) itemView.findViewById(R.id.verify_lic_father_name_txt);
        verify_lic_husband_name_txt = (TextView) itemView.findViewById(R.id.verify_lic_husband_name_txt);
        verify_lic_farmer_mob_no_txt = (TextView) itemView.findViewById(R.id.verify_lic_farmer_mob_no_txt);
        verify_lic_farmer_address_txt = (TextView) itemView.findViewById(R.id.verify_lic_farmer_address_txt);
        verify_lic_nominee_name_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_name_txt);
        verify_lic_nominee_aadhaar_no_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_aadhaar_no_txt);

        verify_lic_nominee_relation_age_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_relation_age_txt);
        verify_lic_nominee_mob_no_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_mob_no_txt);
        verify_lic_nominee_address_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_address_txt);
        verify_lic_nominee_appointee_name_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_appointee_name_txt);

        verify_lic_nominee_appointee_relation_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_appointee_relation_txt);
        verify_lic_nominee_appointee_aadhaar_no_txt = (TextView) itemView.findViewById(R.id.verify_lic_nominee_appointee_aadhaar_no_txt);


    }


    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
