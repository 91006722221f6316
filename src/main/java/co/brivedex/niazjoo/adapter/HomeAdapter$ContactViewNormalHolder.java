/*
 * Holds the title text, discount text and logo image of a home row;
 * HomeAdapter$ContactViewNormalHolder_ViewBinding assigns all three fields by resource id.
 */
package co.brivedex.niazjoo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.brivedex.niazjoo.R;

class HomeAdapter$ContactViewNormalHolder extends RecyclerView.ViewHolder {
  protected HomeAdapter$ContactViewNormalHolder() {
    super(null);
  }

  @BindView(R.id.txtTitle)
  TextView txtTitle;

  @BindView(R.id.txtDiscont)
  TextView txtDiscont;
  @BindView(R.id.imgLogo)
  ImageView imgLogo;
}
