/*
 * Looks up the title, old price, price, discount percent and logo of a special-sale row by id and
 * assigns them to a HomeSpecialSellAdapter.ContactViewHolder. unbind nulls them again. Each lookup
 * throws IllegalStateException if its view is missing or has the wrong class. A second unbind call
 * throws because target is already cleared.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class HomeSpecialSellAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private HomeSpecialSellAdapter.ContactViewHolder target;

  public HomeSpecialSellAdapter$ContactViewHolder_ViewBinding(HomeSpecialSellAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // The holder field title is filled from id txtTitle; the error message names the field, not
    // the id.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeSpecialSellAdapter.ContactViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here before touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtOldPrice = null;
    target.txtPrice = null;
    target.txtOffPercent = null;
    target.imgLogo = null;
  }
}
