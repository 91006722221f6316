/*
 * Binds a ManageAddressListAdapter.ContactViewHolder's five view fields to views looked up by id
 * in the row view, and clears them again. The constructor casts each view to its field's type, and
 * a missing id fails at once instead of at first use. unbind nulls the same fields and drops the
 * target, so it works once per binding.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ManageAddressListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ManageAddressListAdapter.ContactViewHolder target;

  @UiThread
  public ManageAddressListAdapter$ContactViewHolder_ViewBinding(
      ManageAddressListAdapter.ContactViewHolder target, View source) {
    this.target = target;

    // Fields are filled in this order before the holder's constructor goes on, so none of them may
    // be read before ButterKnife.bind returns.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressListAdapter.ContactViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;
    target.txt_address = null;
    target.img_delete = null;
    target.img_edit = null;
  }
}
