/*
 * Binds the views and resources of SortSheet's layout to its fields, and clears the view fields
 * again on unbind. The constructor looks up the loading layout, the list and the title view by id.
 * A tap on the title calls the sheet's inThis through a listener that drops rapid repeat taps. The
 * constructor also reads the two sort arrays and the title string, and unbind leaves those in
 * place.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class SortSheet_ViewBinding implements Unbinder {
    private SortSheet target;

    private View viewInThis;

    public SortSheet_ViewBinding(final SortSheet target, View source) {
        this.target = target;

        View view;
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The description text only feeds the error raised when the id is missing or the view has
        // another type.
        view = Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = Utils.castView(view, R.id.inThis, "field 'txtTitle'", TextView.class);
        viewInThis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inThis();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.arraySortList = res.getStringArray(R.array.sortList);
        target.arraySortListMarket = res.getStringArray(R.array.sortListMarket);
        target.strTitle = res.getString(R.string.sort);
    }

    @Override
    public void unbind() {
        SortSheet target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_loading = null;
        target.recycler = null;
        target.txtTitle = null;

        viewInThis.setOnClickListener(null);
        viewInThis = null;
    }
}
