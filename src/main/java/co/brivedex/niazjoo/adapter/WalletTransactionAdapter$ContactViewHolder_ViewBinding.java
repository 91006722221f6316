/*
 * Connects WalletTransactionAdapter's row holder to its title, time and description views and to
 * the unit-price suffix. The constructor looks each view up by id in the row and loads the string
 * from the row's resources. unbind nulls the three views and can be called only once.
 */
package co.brivedex.niazjoo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class WalletTransactionAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private WalletTransactionAdapter.ContactViewHolder target;

  public WalletTransactionAdapter$ContactViewHolder_ViewBinding(
      WalletTransactionAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // The title field is filled from the view whose id is txtTitle, so the field name and the id
    // differ here.
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strUnitPrice = res.getString(R.string.unitPrice);
  }

  @Override
  public void unbind() {
    WalletTransactionAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtTime = null;
    target.txtDescription = null;
  }
}
