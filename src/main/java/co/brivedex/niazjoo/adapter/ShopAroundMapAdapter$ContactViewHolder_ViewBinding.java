/*
 * Looks up six views in a ShopAroundMapAdapter row and stores them in the holder: TextViews for
 * txtTitle, txtAddress, txtDiscont and txtDistance, and ImageViews for imgAvatar and imgOpen.
 * unbind nulls all six and may be called only once.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ShopAroundMapAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ShopAroundMapAdapter.ContactViewHolder target;

  public ShopAroundMapAdapter$ContactViewHolder_ViewBinding(ShopAroundMapAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent from the row or the view has
    // another type, so a layout that drops any of these ids fails when the holder is built.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.imgOpen, "field 'imgOpen'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopAroundMapAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above and
    // throw.
    this.target = null;

    target.txtTitle = null;
    target.txtAddress = null;
    target.txtDiscont = null;
    target.txtDistance = null;
    target.imgAvatar = null;
    target.imgOpen = null;
  }
}
