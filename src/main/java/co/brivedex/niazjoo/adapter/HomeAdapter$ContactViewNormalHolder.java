package co.brivedex.niazjoo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holder with a title, a discount text and a logo. Its ViewBinding assigns these fields.
 */
class HomeAdapter$ContactViewNormalHolder extends RecyclerView.ViewHolder {
  protected HomeAdapter$ContactViewNormalHolder() {
    super(null);
  }

  @BindView
  TextView txtTitle;

  @BindView
  TextView txtDiscont;
  @BindView
  ImageView imgLogo;
}
