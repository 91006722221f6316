/*
 * Connects OrderListParentActivity's annotated fields and click handler to views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it and
 * stores it in the activity, then wires the toolbar menu to backPress and reads the title string.
 * unbind is meant to run once on the UI thread, after which the activity's view fields are null.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;

public class OrderListParentActivity_ViewBinding implements Unbinder {
    private OrderListParentActivity target;

    /**
     * Kept so unbind can remove the click listener set below.
     */
    private View toolbarMenuView;

    @UiThread
    public OrderListParentActivity_ViewBinding(final OrderListParentActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vpOrder, "field 'vpOrder'", ViewPager.class);
        target.tabOrderState = Utils.findRequiredViewAsType(source, R.id.tabOrderState, "field 'tabOrderState'", TabLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", LinearLayout.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'backPress'");
        toolbarMenuView = view;
        // The debouncing listener ignores repeated taps in quick succession, so backPress runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backPress();
            }
        });
        Context context = source.getContext();
        target.strTitle = context.getResources().getString(R.string.history);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListParentActivity target = this.target;
        // A second unbind throws instead of running again over fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpOrder = null;
        target.tabOrderState = null;
        target.toolbar_title = null;
        target.layoutParent = null;
        target.Refresh = null;

        toolbarMenuView.setOnClickListener(null);
        toolbarMenuView = null;
    }
}
