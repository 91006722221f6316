/*
 * Fills a MessagesAdapter.NewsViewHolder's image, title, description and date fields with views
 * found by id in the row view. Each view is cast to its AppCompat type, and a missing id fails at
 * once. unbind nulls those fields and the target, and a second call throws.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class MessagesAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.NewsViewHolder target;

  @UiThread
  public MessagesAdapter$NewsViewHolder_ViewBinding(MessagesAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // Runs inside ButterKnife.bind in the holder's constructor, so the fields are set before the
    // holder is used.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
    target.date = null;
  }
}
