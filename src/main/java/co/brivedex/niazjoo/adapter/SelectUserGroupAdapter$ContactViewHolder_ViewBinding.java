/*
 * Ties the title field of a plain SelectUserGroupAdapter row holder to the row's R.id.text
 * TextView and drops the reference in unbind, which throws if the binding was already cleared.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SelectUserGroupAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SelectUserGroupAdapter.ContactViewHolder target;

  public SelectUserGroupAdapter$ContactViewHolder_ViewBinding(
      SelectUserGroupAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectUserGroupAdapter.ContactViewHolder target = this.target;
    // Nulling target right after this check makes any repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
