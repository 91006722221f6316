/*
 * Binds SubCategoryAdapter's closed-market row holder to the views of its inflated row and to the
 * no-rate text, and releases those views again. Construction finds each view by id in the source
 * row and casts it to its field type, then reads the string through the row's Context resources.
 * unbind nulls every view field but keeps the string. A second unbind call throws, because the
 * first call clears target.
 */
package co.brivedex.niazjoo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SubCategoryAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.ContactViewSelectHolder target;

  public SubCategoryAdapter$ContactViewSelectHolder_ViewBinding(
      SubCategoryAdapter.ContactViewSelectHolder target, View source) {
    this.target = target;

    // imgClose is found only for this holder; the other lookups use the same ids as the
    // open-market row, and a missing one fails construction.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgFav'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtRate = Utils.findRequiredViewAsType(source, R.id.txtRate, "field 'txtRate'", TextView.class);
    target.txtDiscont = Utils.findRequiredViewAsType(source, R.id.txtDiscont, "field 'txtDiscont'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strNoRate = res.getString(R.string.noRate);
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.ContactViewSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgLogo = null;
    target.imgFav = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtTime = null;
    target.txtRate = null;
    target.txtDiscont = null;
  }
}
