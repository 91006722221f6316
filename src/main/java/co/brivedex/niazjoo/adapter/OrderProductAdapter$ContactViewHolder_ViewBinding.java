/*
 * Fills an OrderProductAdapter.ContactViewHolder's title, price, total, count and divider fields
 * with views found by id in the product row. It also reads the count label from the row's string
 * resources. A missing view id fails at once. unbind clears the view fields and the target, and a
 * second call throws.
 */
package co.brivedex.niazjoo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class OrderProductAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private OrderProductAdapter.ContactViewHolder target;

  @UiThread
  public OrderProductAdapter$ContactViewHolder_ViewBinding(
      OrderProductAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnt, "field 'txtCnt'", TextView.class);
    // The divider is kept as a plain View because it is only shown or hidden.
    target.divider = Utils.findRequiredView(source, R.id.vixcw6, "field 'divider'");
    Context context = source.getContext();
    // The string is read once from the row's resources. unbind leaves it alone because it holds no
    // view.
    target.strCount = context.getResources().getString(R.string.count);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductAdapter.ContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtPrice = null;
    target.txtTotalPrice = null;
    target.txtCnt = null;
    target.divider = null;
  }
}
