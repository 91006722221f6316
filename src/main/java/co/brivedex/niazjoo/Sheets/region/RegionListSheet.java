package co.brivedex.niazjoo.Sheets.region;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.RegionBase;
import co.brivedex.niazjoo.Models.BaseModel.RegionResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.adapter.SelectRegionAdapter;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the regions of a city with a search box; the chosen RegionBase is sent on the
 * RxBus, then the sheet closes.
 */
public class RegionListSheet extends BaseSheet
        implements SearchView.OnQueryTextListener, SelectRegionAdapter.OnRegionClickListener {

    ApiInterface apiInterface;

    private ConstraintLayout layout_loading;
    private SearchView searchView;
    private RecyclerView recycler;
    private TextView txtTitle;

    private SelectRegionAdapter adapter;
    private List<RegionBase> regions;
    private int regionId;
    private int cityId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static RegionListSheet newInstance(int regionId, int cityId) {
        RegionListSheet sheet = new RegionListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", regionId);
        bundle.putInt("cityID", cityId);
        sheet.setArguments(bundle);
        return sheet;
    }

    /**
     * Case-insensitive substring match on the title, in the original order.
     */
    private List<RegionBase> filterRegions(List<RegionBase> regions, String query) {
        String queryLowerCase = query.toLowerCase();
        List<RegionBase> filtered = new ArrayList<>();
        for (RegionBase region : regions) {
            if (region.getTitle() != null && region.getTitle().toLowerCase().contains(queryLowerCase)) {
                filtered.add(region);
            }
        }
        return filtered;
    }

    private void loadRegions() {
        apiInterface.getRegions(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RegionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void setup() {
                        layout_loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void beforeEvent() {
                        layout_loading.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(RegionResponse response) {
                        if (response.getSuccess() == 1 && response.getResults() != null) {
                            regions = response.getResults().getRegions();
                            adapter.setList(regions);
                        } else {
                            SnackbarUtils.showSnackbar(getActivity(), recycler, "" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarUtils.showSnackbar(getActivity(), recycler, getString(R.string.serverErorr));
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_city;
    }

    @Override
    public void injectDependencies() {
        App.getComponent().injectRegionListSheet(this);
        if (getArguments() != null) {
            regionId = getArguments().getInt("id");
            cityId = getArguments().getInt("cityID");
        }
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void onViewReady() {
        View view = getView();
        layout_loading = view.findViewById(R.id.layout_loading);
        searchView = view.findViewById(R.id.searchView);
        recycler = view.findViewById(R.id.recycler);
        txtTitle = view.findViewById(R.id.inThis);

        txtTitle.setText(R.string.selectRegion);
        // A tap on the title scrolls the list back to the top
        txtTitle.setOnClickListener(v -> recycler.smoothScrollToPosition(0));
        searchView.setQueryHint(getString(R.string.hintSearchRegion));
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectRegionAdapter(getActivity());
        adapter.setOnRegionClickListener(this);
        adapter.setSelectedId(regionId);
        recycler.setAdapter(adapter);

        loadRegions();
    }

    @Override
    protected void onDestroyCleanup() {
        // A late response must not reach the unbound views
        disposables.clear();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Always filters the full list, so a shorter query brings items back
        if (regions != null) {
            adapter.updateList(filterRegions(regions, newText));
            recycler.scrollToPosition(0);
        }
        return true;
    }

    @Override
    public void onRegionSelected(RegionBase region) {
        App.getRxBus().send(region);
        dismiss();
    }

    @Override
    public void onClose() {
        dismiss();
    }
}
