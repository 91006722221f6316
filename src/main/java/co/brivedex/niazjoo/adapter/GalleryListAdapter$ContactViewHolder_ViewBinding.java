/*
 * Finds the single image view of a gallery row and stores it into the holder's imgLogo, then nulls
 * it in unbind. Because the first unbind clears target, calling unbind a second time throws
 * IllegalStateException.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class GalleryListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private GalleryListAdapter.ContactViewHolder target;

  public GalleryListAdapter$ContactViewHolder_ViewBinding(GalleryListAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryListAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
  }
}
