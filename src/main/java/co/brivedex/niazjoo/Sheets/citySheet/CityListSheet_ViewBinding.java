/*
 * Wires a CityListSheet to its inflated layout. The constructor looks up each required view, casts
 * it into the sheet's fields, attaches the title click listener and reads the two string
 * resources. unbind() reverses the view and listener part so the sheet stops holding on to the
 * views.
 */
package co.brivedex.niazjoo.Sheets.citySheet;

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

public class CityListSheet_ViewBinding implements Unbinder {
    private CityListSheet target;

    private View inThisView;

    public CityListSheet_ViewBinding(final CityListSheet target, View source) {
        this.target = target;

        View view;
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // One lookup serves both the txtTitle field and the click handler, so the same view object
        // is kept in inThisView for detaching later.
        view = Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = Utils.castView(view, R.id.inThis, "field 'txtTitle'", TextView.class);
        inThisView = view;
        // ButterKnife's debouncing listener drops a second click that arrives in the same frame,
        // so inThis() runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inThis();
            }
        });

        // Strings are read from the source view's context at bind time, so they follow that
        // context's locale and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.City);
        target.strHintSearch = res.getString(R.string.hintSearchCity);
    }

    @Override
    public void unbind() {
        CityListSheet target = this.target;
        // A second unbind() call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_loading = null;
        target.searchView = null;
        target.recycler = null;
        target.txtTitle = null;

        // The listener is cleared before the reference is dropped because the anonymous listener
        // captures target.
        inThisView.setOnClickListener(null);
        inThisView = null;
    }
}
