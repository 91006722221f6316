/*
 * Fills an OrderListAdapter.OrderListViewHolder's eleven view fields with views found by id in the
 * order row, including the price card, the nested product RecyclerView and the divider. Every
 * field except the divider is cast to its declared type, and a missing id fails at once. unbind
 * nulls every field it set and drops the target, so it works once per binding; a second call
 * throws IllegalStateException.
 */
package co.brivedex.niazjoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class OrderListAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.OrderListViewHolder target;

  @UiThread
  public OrderListAdapter$OrderListViewHolder_ViewBinding(
      OrderListAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The field name differs from the id: priceText is filled from txtPrice.
    target.priceText = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'priceText'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRegCode = Utils.findRequiredViewAsType(source, R.id.txtRegCode, "field 'txtRegCode'", TextView.class);
    target.txtCurncy = Utils.findRequiredViewAsType(source, R.id.txtCurncy, "field 'txtCurncy'", TextView.class);
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txtConfirm, "field 'txtConfirm'", TextView.class);
    // layerPrice is the card with id cardView32. Its background color is later set from the order
    // status.
    target.layerPrice = Utils.findRequiredViewAsType(source, R.id.cardView32, "field 'layerPrice'", CardView.class);
    // The nested list is bound here as a plain RecyclerView. Its adapter is attached later, while
    // each row is bound.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.imgOpen, "field 'imgOpen'", ImageView.class);
    // findRequiredView skips the cast because the field is typed as a plain View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view7, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.priceText = null;
    target.txtDate = null;
    target.txtRegCode = null;
    target.txtCurncy = null;
    target.txtConfirm = null;
    target.layerPrice = null;
    target.rvOrders = null;
    target.imgLogo = null;
    target.imgOpen = null;
    target.viewDivider = null;
  }
}
