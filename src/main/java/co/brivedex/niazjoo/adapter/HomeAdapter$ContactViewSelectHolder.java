package co.brivedex.niazjoo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holder with a title, a discount text and a logo. Its ViewBinding assigns these fields.
 */
class HomeAdapter$ContactViewSelectHolder extends RecyclerView.ViewHolder {
  protected HomeAdapter$ContactViewSelectHolder() {
    super(null);
  }

  @BindView
  TextView txtTitle;

  @BindView
  TextView txtDiscont;
  @BindView
  ImageView imgLogo;
}
