/*
 * Attaches PaymentTypeSelectAdapter.ContactSelectedViewHolder to its row: the constructor binds
 * title to the TextView with id text, throwing if it is missing or of another type, and unbind
 * nulls it.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class PaymentTypeSelectAdapter$ContactSelectedViewHolder_ViewBinding implements Unbinder {
  private PaymentTypeSelectAdapter.ContactSelectedViewHolder target;

  public PaymentTypeSelectAdapter$ContactSelectedViewHolder_ViewBinding(
      PaymentTypeSelectAdapter.ContactSelectedViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentTypeSelectAdapter.ContactSelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled, another unbind call throws instead of running twice.
    this.target = null;

    target.title = null;
  }
}
