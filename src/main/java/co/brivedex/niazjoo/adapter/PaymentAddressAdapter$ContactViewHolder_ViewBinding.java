/*
 * Wires a PaymentAddressAdapter.ContactViewHolder to its row layout. The constructor looks up the
 * radio button, title and edit icon in the inflated row and loads two colors and the out-of-range
 * message, and unbind later drops the view references.
 */
package co.brivedex.niazjoo.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class PaymentAddressAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PaymentAddressAdapter.ContactViewHolder target;

  public PaymentAddressAdapter$ContactViewHolder_ViewBinding(PaymentAddressAdapter.ContactViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, so the
    // row layout must contain all three views.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves the colors against the row's own context.
    target.colorDisableAddress = ContextCompat.getColor(context, R.color.txtDisableAddress);
    target.colorEnableAddress = ContextCompat.getColor(context, R.color.black);
    target.strOutOfRange = res.getString(R.string.outOfRange);
  }

  @Override
  public void unbind() {
    PaymentAddressAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above; the color and
    // string fields are left in place.
    this.target = null;

    target.radioButton = null;
    target.title = null;
    target.img_edit = null;
  }
}
