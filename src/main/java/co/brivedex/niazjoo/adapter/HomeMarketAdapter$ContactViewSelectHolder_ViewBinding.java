/*
 * Looks up the logo, title, discount text and discount container of a closed-market row and
 * assigns them to a HomeMarketAdapter.ContactViewSelectHolder. unbind nulls the same four fields.
 * The constructor must run before the holder's bind reads them, and unbind works only once.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class HomeMarketAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
  private HomeMarketAdapter.ContactViewSelectHolder target;

  public HomeMarketAdapter$ContactViewSelectHolder_ViewBinding(HomeMarketAdapter.ContactViewSelectHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
    // The field layoutDiscont is filled from id relativeLayout3; the field and the id must change
    // together, or the lookup fails when the row is created.
    target.layoutDiscont = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'layoutDiscont'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeMarketAdapter.ContactViewSelectHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDiscont = null;
    target.layoutDiscont = null;
  }
}
