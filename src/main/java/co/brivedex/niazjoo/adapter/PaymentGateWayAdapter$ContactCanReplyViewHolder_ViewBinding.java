/*
 * Connects a PaymentGateWayAdapter.ContactCanReplyViewHolder to its row layout. The constructor
 * finds the title, logo image, logo container and radio button in the inflated row, and unbind
 * nulls those four references again.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class PaymentGateWayAdapter$ContactCanReplyViewHolder_ViewBinding implements Unbinder {
  private PaymentGateWayAdapter.ContactCanReplyViewHolder target;

  public PaymentGateWayAdapter$ContactCanReplyViewHolder_ViewBinding(
      PaymentGateWayAdapter.ContactCanReplyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the requested
    // class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.layout_logo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layout_logo'", RelativeLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentGateWayAdapter.ContactCanReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.txtTitle = null;
    target.img_logo = null;
    target.layout_logo = null;
    target.radioButton = null;
  }
}
