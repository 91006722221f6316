/*
 * Binds the fragment's view fields to views in a layout by id and clears them on unbind. The
 * constructor looks up all six views, and a missing id or wrong type fails with an error naming
 * the field. unbind nulls every bound field. A second call throws, because target is already
 * cleared.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.wang.avi.AVLoadingIndicatorView;

public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind. It then becomes null, which is how a repeated unbind is
   * detected.
   */
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loadingeex, "field 'Loading'", AVLoadingIndicatorView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.rvOrder = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_image = null;
    target.Loading = null;
    target.layoutParent = null;
  }
}
