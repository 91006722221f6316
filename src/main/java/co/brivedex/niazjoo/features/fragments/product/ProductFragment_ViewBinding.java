/*
 * Binds ProductFragment's views, click handlers and strings from an inflated layout, and clears
 * them again in unbind. The constructor looks up each required view, attaches debounced click
 * listeners that call sort and filter, and reads the string resources. unbind nulls the fragment's
 * view fields and removes the listeners, and it may run only once.
 */
package co.brivedex.niazjoo.features.fragments.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class ProductFragment_ViewBinding implements Unbinder {

    private ProductFragment target;

    private View viewTxtSort;
    private View viewTxtFilter;

    /**
     * Each findRequiredView call fails if the id is missing from the layout, so a renamed view id
     * fails here and not later in the fragment.
     */
    public ProductFragment_ViewBinding(final ProductFragment target, View source) {
        this.target = target;

        View view;
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.loading = Utils.findRequiredView(source, R.id.progressBar, "field 'loading'");
        // txtSort serves both as a field and as the view that triggers sort, so it is found once
        // and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.txtSort, "field 'txtSort' and method 'sort'");
        target.txtSort = Utils.castView(view, R.id.txtSort, "field 'txtSort'", TextView.class);
        viewTxtSort = view;
        // DebouncingOnClickListener keeps rapid repeated taps from opening several sort sheets at
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sort();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFilter, "method 'filter'");
        viewTxtFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });

        // The strings come from the inflated view's context, so they follow that context's locale
        // and configuration.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.strProduct = resources.getString(R.string.product);
        target.strAlpha = resources.getString(R.string.filterByAlpha);
        target.strCommission = resources.getString(R.string.filterByCommission);
        target.strPrice = resources.getString(R.string.filterByPrice);
        target.strSort = resources.getString(R.string.sort);
        target.strCategory = resources.getString(R.string.category);
    }

    @Override
    public void unbind() {
        ProductFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.empty_view = null;
            fragment.empty_title1 = null;
            fragment.empty_image = null;
            fragment.rvProduct = null;
            fragment.loading = null;
            fragment.txtSort = null;
            this.viewTxtSort.setOnClickListener(null);
            this.viewTxtSort = null;
            this.viewTxtFilter.setOnClickListener(null);
            this.viewTxtFilter = null;
        }
    }
}
