/*
 * Wires the title field of a SelectTimeAdapter selected-row holder to the R.id.text TextView
 * inside the row view, then clears it again on unbind. Each binding instance can be unbound only
 * once.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SelectTimeAdapter$ContactSelectedViewHolder_ViewBinding implements Unbinder {
  private SelectTimeAdapter.ContactSelectedViewHolder target;

  public SelectTimeAdapter$ContactSelectedViewHolder_ViewBinding(
      SelectTimeAdapter.ContactSelectedViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTimeAdapter.ContactSelectedViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
