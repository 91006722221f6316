/*
 * Connects the activity's annotated fields and click handlers to the views of the inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * It wires imgBack to backPress and txtSendRate to sendRate through debouncing listeners. unbind
 * undoes this by nulling every bound field and detaching both listeners, and it can succeed only
 * once. The two clickable views are kept in their own fields so that unbind can still reach them.
 */
package co.brivedex.niazjoo.features.activities.rate;

import android.view.View;
import android.widget.EditText;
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

public class RateServiceActivity_ViewBinding implements Unbinder {
  private RateServiceActivity target;

  private View backPressView;

  private View sendRateView;

  public RateServiceActivity_ViewBinding(RateServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'backPress'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    backPressView = view;
    // The debouncing listener drops a repeat tap that arrives before the pending one has been
    // handled, so a quick double tap runs backPress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPress();
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitleMarket = Utils.findRequiredViewAsType(source, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
    target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.edtRate = Utils.findRequiredViewAsType(source, R.id.edtRate, "field 'edtRate'", EditText.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.CardViewLayout = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'CardViewLayout'", CardView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    // txtSendRate has no field, only a click handler, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.txtSendRate, "method 'sendRate'");
    sendRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendRate();
      }
    });
  }

  @Override
  public void unbind() {
    RateServiceActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgLogo = null;
    target.txtTitleMarket = null;
    target.txtMarketDesc = null;
    target.txtState = null;
    target.txtAddress = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.txtPrice = null;
    target.edtRate = null;
    target.rvProduct = null;
    target.CardViewLayout = null;
    target.layoutParent = null;
    target.Refresh = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    backPressView.setOnClickListener(null);
    backPressView = null;
    sendRateView.setOnClickListener(null);
    sendRateView = null;
  }
}
