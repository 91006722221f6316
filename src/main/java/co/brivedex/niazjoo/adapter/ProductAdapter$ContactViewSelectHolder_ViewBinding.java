/*
 * Fills the fields of the product row holder that has cart controls with the views found in its
 * inflated row by resource id, and clears them again in unbind. Each lookup throws if the id is
 * absent from the layout or the view is not of the stated type, so every listed id has to exist in
 * the row. The holder reference is nulled first on unbind, which makes a second unbind throw
 * instead of clearing the fields twice.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ProductAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
  private ProductAdapter.ContactViewSelectHolder target;

  public ProductAdapter$ContactViewSelectHolder_ViewBinding(
      ProductAdapter.ContactViewSelectHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtMarketTitle = Utils.findRequiredViewAsType(source, R.id.txtMarketTitle, "field 'txtMarketTitle'", TextView.class);
    // edtCnts is the quantity field that the holder fills on bind and watches for typed counts.
    target.edtCnts = Utils.findRequiredViewAsType(source, R.id.edtCnts, "field 'edtCnts'", EditText.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
    target.imgPluse = Utils.findRequiredViewAsType(source, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
    target.imgBasket = Utils.findRequiredViewAsType(source, R.id.imgBasket, "field 'imgBasket'", ImageView.class);
    // The count controls container is looked up by the ConstraintLayoutf2 id, which differs from
    // the field name layoutCount; renaming either side means changing this line.
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.ConstraintLayoutf2, "field 'layoutCount'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ContactViewSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtPrice = null;
    target.txtPercent = null;
    target.txtMarketTitle = null;
    target.edtCnts = null;
    target.imgMinus = null;
    target.imgPluse = null;
    target.imgBasket = null;
    target.layoutCount = null;
  }
}
