/*
 * Fills the logo, title and discount views of a HomeAdapter$ContactViewSelectHolder from a source
 * view by id. unbind nulls them again so the holder stops referencing the row's views. unbind must
 * be called at most once.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class HomeAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
  private HomeAdapter$ContactViewSelectHolder target;

  public HomeAdapter$ContactViewSelectHolder_ViewBinding(HomeAdapter$ContactViewSelectHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different class.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter$ContactViewSelectHolder target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check and never
    // touches the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDiscont = null;
  }
}
