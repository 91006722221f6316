/*
 * The constructor looks up each view in the given source by id, casts it to the field's type and
 * assigns it to the activity. imgBack and txtRegRate also get debounced click listeners that call
 * backPress and rate. unbind() may run only once: it nulls every bound field and detaches both
 * listeners, so the activity no longer holds references to the views.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

/**
 * Binds OrderDetailActivity's view fields and its two click handlers to the inflated layout; unbind()
 * undoes all of it.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here marks the bindings as already released.
   */
  private OrderDetailActivity target;

  private View imgBackView;

  private View txtRegRateView;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, with the description string
    // naming the field, when the layout lacks the id or the view has another type.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the description names both;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'backPress'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The back view is kept so unbind() can later remove the listener set below.
    imgBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls backPress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTrackingCode = Utils.findRequiredViewAsType(source, R.id.txtTrackingCode, "field 'txtTrackingCode'", TextView.class);
    target.txtTitleMarket = Utils.findRequiredViewAsType(source, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
    target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    target.txtPost = Utils.findRequiredViewAsType(source, R.id.txtPost, "field 'txtPost'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
    // Kept in txtRegRateView for the same reason: unbind() clears this listener.
    view = Utils.findRequiredView(source, R.id.txtRegRate, "field 'txtRegRate' and method 'rate'");
    target.txtRegRate = Utils.castView(view, R.id.txtRegRate, "field 'txtRegRate'", TextView.class);
    txtRegRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rate();
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'headerLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because this.target is cleared before the fields are
    // nulled, which makes a second unbind() throw.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so they can be
    // collected along with the layout.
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

    // The listeners are removed as well, since each anonymous listener captures target and would
    // keep the activity reachable through the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtRegRateView.setOnClickListener(null);
    txtRegRateView = null;
  }
}
