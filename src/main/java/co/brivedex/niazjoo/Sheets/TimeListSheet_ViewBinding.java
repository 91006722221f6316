/*
 * Binds TimeListSheet's loading layout, search box, list and title view to its fields, and fills
 * its time array and two strings from resources. A tap on the title calls the sheet's inThis
 * through a listener that drops rapid repeat taps. unbind nulls the four view fields and removes
 * that listener, while the resource fields keep their values.
 */
package co.brivedex.niazjoo.Sheets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.niazjoo.R;

public class TimeListSheet_ViewBinding implements Unbinder {
    private TimeListSheet target;

    private View viewInThis;

    public TimeListSheet_ViewBinding(final TimeListSheet target, View source) {
        this.target = target;

        View view;
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // One lookup serves both the txtTitle field and the click handler, and the view is kept so
        // unbind can remove the listener.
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
        target.selectTime = res.getStringArray(R.array.selectTime);
        target.strTitle = res.getString(R.string.deliveryTime);
        target.strHintSearch = res.getString(R.string.deliveryTimeSearch);
    }

    @Override
    public void unbind() {
        TimeListSheet target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_loading = null;
        target.searchView = null;
        target.recycler = null;
        target.txtTitle = null;

        viewInThis.setOnClickListener(null);
        viewInThis = null;
    }
}
