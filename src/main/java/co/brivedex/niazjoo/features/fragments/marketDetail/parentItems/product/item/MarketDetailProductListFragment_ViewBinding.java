/*
 * Fills the product list fragment's view fields by id from the inflated layout and clears them on
 * unbind. Each lookup throws when its id is missing or, for typed lookups, when the view is of the
 * wrong type. empty_view uses findRequiredView because the field is a plain View.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class MarketDetailProductListFragment_ViewBinding implements Unbinder {
    private MarketDetailProductListFragment target;

    public MarketDetailProductListFragment_ViewBinding(MarketDetailProductListFragment target, View source) {
        this.target = target;

        target.Loading = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'Loading'", ProgressBar.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MarketDetailProductListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not touch these views after this point, since each field is now null.
        target.Loading = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.rvProduct = null;
    }
}
