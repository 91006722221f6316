/*
 * Binds the eight views of a basket select-row holder, which show an item's image, texts, price,
 * discount and cart count, and clears them in unbind. The constructor resolves each id under
 * source with Butter Knife's required lookup and casts it to the stated type. A missing or
 * mistyped view fails with the field text. unbind can run only once, because it nulls target
 * before the fields.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class BasketAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
  private BasketAdapter.ContactViewSelectHolder target;

  public BasketAdapter$ContactViewSelectHolder_ViewBinding(
      BasketAdapter.ContactViewSelectHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    // Of the basket row holders shown, only this one has the imgBasket and txtCountBasket fields.
    target.imgBasket = Utils.findRequiredViewAsType(source, R.id.imgBasket, "field 'imgBasket'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtMarketTitle = Utils.findRequiredViewAsType(source, R.id.txtMarketTitle, "field 'txtMarketTitle'", TextView.class);
    target.txtCountBasket = Utils.findRequiredViewAsType(source, R.id.txtCountBasket, "field 'txtCountBasket'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketAdapter.ContactViewSelectHolder target = this.target;
    // Once target has been nulled, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgBasket = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtPrice = null;
    target.txtPercent = null;
    target.txtMarketTitle = null;
    target.txtCountBasket = null;
  }
}
