package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c_2;

import co.brivedex.niazjoo.R;

public class BasketAdapter$ContactViewNormalHolder_ViewBinding implements Unbinder {
  private BasketAdapter.ContactViewNormalHolder target;

  public BasketAdapter$ContactViewNormalHolder_ViewBinding(
      BasketAdapter.ContactViewNormalHolder target, View source) {
    this.target = target;

    target.imgLogo = c_2.c(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = c_2.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = c_2.c(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtPrice = c_2.c(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtPercent = c_2.c(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketAdapter.ContactViewNormalHolder target = this.target;
    // Only the first unbind() succeeds; after it the target reference is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtPrice = null;
    target.txtPercent = null;
  }
}
