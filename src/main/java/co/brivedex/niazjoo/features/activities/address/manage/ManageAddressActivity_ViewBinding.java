/*
 * Binds ManageAddressActivity's view fields, its back and add-address click handlers, and three
 * strings from a given layout root. The constructor resolves every id up front and fails on a
 * missing or mistyped view. unbind clears the fields, detaches both listeners, and throws if it is
 * called twice.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
    private ManageAddressActivity target;
    /**
     * Kept so unbind can remove the click listeners set on these two views.
     */
    private View backButtonView;
    private View addAddressLayoutView;

    public ManageAddressActivity_ViewBinding(ManageAddressActivity target, View source) {
        this.target = target;

        // empty_view is bound as a plain View, so any view type under that id is accepted.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.rvOrderAddress = Utils.findRequiredViewAsType(source, R.id.rvOrderAddress, "field 'rvOrderAddress'", RecyclerView.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);

        backButtonView = Utils.findRequiredView(source, R.id.imgBack, "method 'backPress'");
        // Debounced, so rapid repeat taps on back call backPress once.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPress();
            }
        });

        addAddressLayoutView = Utils.findRequiredView(source, R.id.layoutAddAddress, "method 'addNewAddress'");
        addAddressLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewAddress();
            }
        });

        // The strings are read once at bind time and stored as plain values on the target.
        Resources resources = source.getContext().getResources();
        target.strTitle = resources.getString(R.string.manageAddressList);
        target.strDeleteMsg = resources.getString(R.string.deletAddress);
        target.strDeleteButton = resources.getString(R.string.yes);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the rest makes a second unbind fail on the null check
        // instead of repeating the work.
        ManageAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.rvOrderAddress = null;
        target.Refresh = null;
        target.txtTitle = null;

        // Detaching the listeners drops the views' references to handlers that call into the
        // target.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        addAddressLayoutView.setOnClickListener(null);
        addAddressLayoutView = null;
    }
}
