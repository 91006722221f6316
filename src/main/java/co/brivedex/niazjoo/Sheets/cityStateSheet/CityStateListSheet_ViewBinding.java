/*
 * Binds a CityStateListSheet to its layout. The constructor fills the loading layout, search view,
 * recycler and title fields from the source view, failing if any is missing or of the wrong type.
 * It also routes debounced title clicks to inThis() and loads the title and hint strings from
 * resources. unbind() nulls the bound view fields and detaches the listener. String fields are
 * left as they are.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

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

public class CityStateListSheet_ViewBinding implements Unbinder {
    private CityStateListSheet target;

    private View inThisView;

    public CityStateListSheet_ViewBinding(final CityStateListSheet target, View source) {
        this.target = target;

        View view;
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The title view is fetched once and then used for both the field cast and the click
        // listener. inThisView keeps it for unbind().
        view = Utils.findRequiredView(source, R.id.inThis, "field 'txtTitle' and method 'inThis'");
        target.txtTitle = Utils.castView(view, R.id.inThis, "field 'txtTitle'", TextView.class);
        inThisView = view;
        // The anonymous listener captures target, so it stays reachable until unbind() clears the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inThis();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strTitle = res.getString(R.string.City);
        target.strHintSearch = res.getString(R.string.hintSearchCity);
    }

    @Override
    public void unbind() {
        CityStateListSheet target = this.target;
        // Clearing target first makes any repeat unbind() call fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_loading = null;
        target.searchView = null;
        target.recycler = null;
        target.txtTitle = null;

        inThisView.setOnClickListener(null);
        inThisView = null;
    }
}
