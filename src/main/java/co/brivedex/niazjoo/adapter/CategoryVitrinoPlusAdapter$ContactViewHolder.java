/*
 * Row holder with a logo image and a title text; the matching _ViewBinding class fills both fields
 * from the row view.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.brivedex.niazjoo.R;

public class CategoryVitrinoPlusAdapter$ContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtTitle)
    TextView title;

    /**
     * Only hands the view to the base class.
     */
    protected CategoryVitrinoPlusAdapter$ContactViewHolder(View itemView) {
        super(itemView);
    }
}
