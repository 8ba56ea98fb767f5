/*
 * Binds one row of already-submitted data: four sy_no text views, plus a crop block made of two
 * LinearLayouts, two plain views, and crop name, ac and gu text views. Tapping the row calls the
 * ItemClickListener given through setItemClickListener with the row's adapter position. That
 * listener must therefore be set before the first tap. Containers and plain views are exposed as
 * fields so binding code can work on them per row, not only on the text.
 */
package com.org.nic.ts.rythubandhu.ViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.org.nic.ts.rythubandhu.Interface.ItemClickListener;
import com.org.nic.ts.rythubandhu.R;

public class GetCropSownAreaAlreadySubmittedDataBeanHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView crop_sown_area_already_sy_no_txt;
    public TextView crop_sown_area_already_sy_no_ext_txt;
    public TextView crop_sown_area_already_sy_no_ac_txt;
    public TextView crop_sown_area_already_sy_no_gu_txt;
    /**
     * Held as LinearLayouts rather than text, so binding code can act on each crop block as a
     * whole rather than view by view.
     */
    public LinearLayout already_submitted_data_crop_name_data_linear;
    public LinearLayout already_submitted_data_crop_ac_data_linear;
    /**
     * Typed as plain View because nothing beyond the base View is used from these two.
     */
    public View already_submitted_data_crop_data_line1;
    public View already_submitted_data_crop_data_line2;
    public TextView crop_sown_area_already_crop_name_txt;
    public TextView crop_sown_area_already_crop_ac_txt;
    public TextView crop_sown_area_already_crop_gu_txt;

    private ItemClickListener itemClickListener;

    public GetCropSownAreaAlreadySubmittedDataBeanHolder(View itemView) {
        super(itemView);
        crop_sown_area_already_sy_no_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_sy_no_txt);
        crop_sown_area_already_sy_no_ext_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_sy_no_ext_txt);
        crop_sown_area_already_sy_no_ac_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_sy_no_ac_txt);
        crop_sown_area_already_sy_no_gu_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_sy_no_gu_txt);
        already_submitted_data_crop_name_data_linear = (LinearLayout)itemView.findViewById(R.id.already_submitted_data_crop_name_data_linear) ;
        already_submitted_data_crop_ac_data_linear = (LinearLayout)itemView.findViewById(R.id.already_submitted_data_crop_ac_data_linear);
        // The explicit View casts do not narrow anything, since findViewById already returns a
        // View.
        already_submitted_data_crop_data_line1 =  (View)itemView.findViewById(R.id.already_submitted_data_crop_data_line1);
        already_submitted_data_crop_data_line2=  (View)itemView.findViewById(R.id.already_submitted_data_crop_data_line2);
        crop_sown_area_already_crop_name_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_crop_name_txt);
        crop_sown_area_already_crop_ac_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_crop_ac_txt);
        crop_sown_area_already_crop_gu_txt = (TextView)itemView.findViewById(R.id.crop_sown_area_already_crop_gu_txt);
        // Makes the whole row clickable and routes the click to onClick below.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the current adapter position, which is RecyclerView.NO_POSITION (-1) while the
        // item is being removed, and false as the third argument.
        itemClickListener.onClick(v,getAdapterPosition(),false);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
