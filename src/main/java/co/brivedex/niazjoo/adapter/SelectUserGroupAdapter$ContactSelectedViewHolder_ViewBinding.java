/*
 * Binds the title field of a SelectUserGroupAdapter selected-row holder to the R.id.text TextView
 * in the row and nulls it in unbind. A binding can be unbound only once, because a second call
 * throws.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SelectUserGroupAdapter$ContactSelectedViewHolder_ViewBinding implements Unbinder {
  private SelectUserGroupAdapter.ContactSelectedViewHolder target;

  public SelectUserGroupAdapter$ContactSelectedViewHolder_ViewBinding(
      SelectUserGroupAdapter.ContactSelectedViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'title', if the row lacks R.id.text or that view is not a TextView, so
    // the holder cannot be built with that field unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectUserGroupAdapter.ContactSelectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
