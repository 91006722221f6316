/*
 * Attaches PaymentTypeSelectAdapter.ContactViewHolder to its row by finding txtTitle and txtDesc
 * as TextViews. A missing or mistyped view makes the constructor throw, and unbind releases both
 * references.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class PaymentTypeSelectAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeSelectAdapter.ContactViewHolder target;

  public PaymentTypeSelectAdapter$ContactViewHolder_ViewBinding(
      PaymentTypeSelectAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentTypeSelectAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.title = null;
    target.txtDesc = null;
  }
}
