package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.c.c_2;

import co.brivedex.niazjoo.R;

public class BasketAdapter$ContactViewEditHolder_ViewBinding implements Unbinder {
  private BasketAdapter.ContactViewEditHolder target;

  public BasketAdapter$ContactViewEditHolder_ViewBinding(BasketAdapter.ContactViewEditHolder target,
      View source) {
    this.target = target;

    target.imgLogo = c_2.c(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = c_2.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPercent = c_2.c(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtDesc = c_2.c(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtMarketTitle = c_2.c(source, R.id.txtMarketTitle, "field 'txtMarketTitle'", TextView.class);
    target.txtPrice = c_2.c(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.edtCnts = c_2.c(source, R.id.edtCnts, "field 'edtCnts'", EditText.class);
    target.imgMinus = c_2.c(source, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
    target.imgPluse = c_2.c(source, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
    target.cbSelect = c_2.c(source, R.id.cbSelect, "field 'cbSelect'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    BasketAdapter.ContactViewEditHolder target = this.target;
    // Target is cleared first, so a second unbind() throws here instead of touching the holder
    // again.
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
