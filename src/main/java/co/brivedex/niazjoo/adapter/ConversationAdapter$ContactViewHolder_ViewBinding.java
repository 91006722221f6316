/*
 * Looks up the four views of a conversation row (title, date, description, avatar) in a source
 * view and stores them into the holder's fields. unbind clears those fields again. The constructor
 * must run before the holder reads any field, and unbind may be called only once per binding.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ConversationAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ContactViewHolder target;

  public ConversationAdapter$ContactViewHolder_ViewBinding(ConversationAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so a layout
    // without txtTitle fails here rather than later in bind.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.ContactViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgAvatar = null;
  }
}
