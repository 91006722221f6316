/*
 * Looks up each view used by the plain product row holder in its inflated row, by resource id, and
 * stores it in the holder's fields. Unbind later clears those fields. Each lookup throws if the id
 * is missing from the row or the view has another type, and the quoted text names the field in the
 * message. The holder reference is dropped first, so a second unbind throws.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ProductAdapter$ContactViewNormalHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ContactViewNormalHolder target;

  public ProductAdapter$ContactViewNormalHolder_ViewBinding(
      ProductAdapter.ContactViewNormalHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtShopTitle = Utils.findRequiredViewAsType(source, R.id.txtShopTitle, "field 'txtShopTitle'", TextView.class);
    // The field is filled from the relativeLayout3 id, so the layout must keep that id for the
    // discount badge.
    target.layoutDiscont = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'layoutDiscont'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ContactViewNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDiscont = null;
    target.txtPrice = null;
    target.txtOldPrice = null;
    target.txtShopTitle = null;
    target.layoutDiscont = null;
  }
}
