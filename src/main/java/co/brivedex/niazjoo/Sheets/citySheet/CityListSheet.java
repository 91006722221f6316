/*
 * Abstract bottom-sheet base for picking a city. It declares bound fields for a loading layout, a
 * search box, a list and a title view, plus the title and search-hint strings. Subclasses must
 * supply the title click handler.
 */
package co.brivedex.niazjoo.Sheets.citySheet;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.adapter.SelectCityAdapter;
import co.brivedex.niazjoo.mvp.ResultCallback;

public abstract class CityListSheet extends BaseSheet
        implements SearchView.OnQueryTextListener, SelectCityAdapter.OnCityClickListener, ResultCallback {

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindString(R.string.hintSearchCity)
    String strHintSearch;
    @BindString(R.string.City)
    String strTitle;

    @BindView(R.id.inThis)
    TextView txtTitle;

    /**
     * Clicks on the title view are routed here, and each subclass decides what a tap does.
     */
    @OnClick(R.id.inThis)
    abstract void inThis();

    @Override
    protected void onDestroyCleanup() {
        throw new AbstractMethodError();
    }
}
