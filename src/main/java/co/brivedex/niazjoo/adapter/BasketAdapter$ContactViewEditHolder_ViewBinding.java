/*
 * Fills the ten view fields of a basket edit-row holder from a row view, and clears them again in
 * unbind. The constructor finds each id under source with Butter Knife's required lookup. A
 * missing id, or a view of another type, fails with an exception that quotes the given field text.
 * unbind nulls its holder reference before the fields, so it works once per binding.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class BasketAdapter$ContactViewEditHolder_ViewBinding implements Unbinder {
  private BasketAdapter.ContactViewEditHolder target;

  public BasketAdapter$ContactViewEditHolder_ViewBinding(BasketAdapter.ContactViewEditHolder target,
      View source) {
    this.target = target;

    // Each lookup also casts to the class it is given; for example, cbSelect must be an
    // AppCompatCheckBox, not just any view.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtMarketTitle = Utils.findRequiredViewAsType(source, R.id.txtMarketTitle, "field 'txtMarketTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.edtCnts = Utils.findRequiredViewAsType(source, R.id.edtCnts, "field 'edtCnts'", EditText.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
    target.imgPluse = Utils.findRequiredViewAsType(source, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    BasketAdapter.ContactViewEditHolder target = this.target;
    // A second unbind finds target already null and throws here, instead of clearing a holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtPercent = null;
    target.txtDesc = null;
    target.txtMarketTitle = null;
    target.txtPrice = null;
    target.edtCnts = null;
    target.imgMinus = null;
    target.imgPluse = null;
    target.cbSelect = null;
  }
}
