/*
 * Fills the views and the no-rate text of SubCategoryAdapter's open-market row holder, and can
 * release them later. The constructor looks up each view by id inside the inflated row, casts it
 * to the field's widget type, and reads the string from the row's resources. unbind nulls the view
 * fields so the holder drops them. unbind works only once: it clears target first, so a second
 * call throws.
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

public class SubCategoryAdapter$ContactViewNormalHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.ContactViewNormalHolder target;

  public SubCategoryAdapter$ContactViewNormalHolder_ViewBinding(
      SubCategoryAdapter.ContactViewNormalHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong widget type fails here, and the quoted
    // field name is what that error reports.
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
    SubCategoryAdapter.ContactViewNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.imgFav = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtTime = null;
    target.txtRate = null;
    target.txtDiscont = null;
  }
}
