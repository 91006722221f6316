/*
 * Binds the fragment's views and one string resource by id when constructed, and clears the view
 * fields again on unbind.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
    private SearchProductFragment target;

    /**
     * The required-view lookups throw an IllegalStateException naming the field when the layout
     * lacks the id, so the layout must keep all four ids.
     */
    public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'",ImageView.class);
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'",TextView.class);
        // The string is read from the source view's context resources, so it follows that
        // context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strNoHeader = res.getString(R.string.noHeader);

    }

    @Override
    public void unbind() {
        SearchProductFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearch = null;
        target.empty_view=null;
        target.empty_image=null;
        target.empty_title1=null;
    }
}
