/*
 * Fills the fragment's view fields from the inflated layout by id and clears them again on unbind.
 * The constructor needs every listed id present with the right view type, or
 * findRequiredViewAsType throws. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.Core.customViews.RtlViewPager;
import co.brivedex.niazjoo.R;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class MarketDetailParentGroupProductFragment_ViewBinding implements Unbinder {
    private MarketDetailParentGroupProductFragment target;

    public MarketDetailParentGroupProductFragment_ViewBinding(MarketDetailParentGroupProductFragment target, View source) {
        this.target = target;

        target.vpProduct = Utils.findRequiredViewAsType(source, R.id.vpProduct, "field 'vpProduct'", RtlViewPager.class);
        target.tabProduct = Utils.findRequiredViewAsType(source, R.id.tabProduct, "field 'tabProduct'", TabLayout.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MarketDetailParentGroupProductFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's hideLoading and showLoading see a null Loading and skip it.
        target.vpProduct = null;
        target.tabProduct = null;
        target.Loading = null;
        target.progressBarSubmit = null;
    }
}
