package co.brivedex.niazjoo.features.activities.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import co.brivedex.niazjoo.R;

/**
 * Binds OrderDetailActivity's view fields and its two click handlers to the inflated layout; a()
 * undoes all of it.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View imgBackView;

  private View txtRegRateView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutParent = c_2.c(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
    target.Refresh = c_2.c(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.rvProduct = c_2.c(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    // The view is kept in imgBackView so its click listener can be removed when bindings are
    // cleared.
    view = c_2.b(source, R.id.imgBack, "field 'imgBack' and method 'backPress'");
    target.imgBack = c_2.a(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.backPress();
      }
    });
    target.imgLogo = c_2.c(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = c_2.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTrackingCode = c_2.c(source, R.id.txtTrackingCode, "field 'txtTrackingCode'", TextView.class);
    target.txtTitleMarket = c_2.c(source, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
    target.txtMarketDesc = c_2.c(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
    target.txtState = c_2.c(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtAddress = c_2.c(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtPrice = c_2.c(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtPercent = c_2.c(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtPost = c_2.c(source, R.id.txtPost, "field 'txtPost'", TextView.class);
    target.txtDate = c_2.c(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = c_2.c(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtTotalPrice = c_2.c(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    // Kept in txtRegRateView for the same reason: a() clears this listener.
    view = c_2.b(source, R.id.txtRegRate, "field 'txtRegRate' and method 'rate'");
    target.txtRegRate = c_2.a(view, R.id.txtRegRate, "field 'txtRegRate'", TextView.class);
    txtRegRateView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.rate();
      }
    });
    // The field headerLayout is bound from R.id.cardView, so the field name and the id differ.
    target.headerLayout = c_2.c(source, R.id.cardView, "field 'headerLayout'", CardView.class);
  }

  /**
   * Clears every bound field and both listeners. A second call throws IllegalStateException.
   */
  @Override
  public void a() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so repeated clearing is detected by the check above.
    this.target = null;

    target.layoutParent = null;
    target.Refresh = null;
    target.rvProduct = null;
    target.imgBack = null;
    target.imgLogo = null;
    target.txtTitle = null;
    target.txtTrackingCode = null;
    target.txtTitleMarket = null;
    target.txtMarketDesc = null;
    target.txtState = null;
    target.txtAddress = null;
    target.txtPrice = null;
    target.txtPercent = null;
    target.txtPost = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.txtTotalPrice = null;
    target.txtRegRate = null;
    target.headerLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtRegRateView.setOnClickListener(null);
    txtRegRateView = null;
  }
}
