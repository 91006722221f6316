package co.brivedex.niazjoo.Sheets.provinceSheet;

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
import co.brivedex.niazjoo.Models.BaseModel.ProvinceBase;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.adapter.SelectProvinceAdapter;
import co.brivedex.niazjoo.mvp.SimpleSubscriber;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the provinces with a search box; the chosen ProvinceBase is sent on the
 * RxBus, then the sheet closes.
 */
public class ProvinceListSheet extends BaseSheet
        implements SearchView.OnQueryTextListener, SelectProvinceAdapter.OnProvinceClickListener {

    // The app serves a single country
    private static final int COUNTRY_ID = 1;

    ApiInterface apiInterface;

    private ConstraintLayout layout_loading;
    private SearchView searchView;
    private RecyclerView recycler;
    private TextView txtTitle;

    private SelectProvinceAdapter adapter;
    private List<ProvinceBase> provinces;
    private int provinceId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ProvinceListSheet newInstance(int provinceId) {
        ProvinceListSheet sheet = new ProvinceListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", provinceId);
        sheet.setArguments(bundle);
        return sheet;
    }

    /**
     * Case-insensitive substring match on the title, in the original order.
     */
    private List<ProvinceBase> filterProvinces(List<ProvinceBase> provinces, String query) {
        String queryLowerCase = query.toLowerCase();
        List<ProvinceBase> filtered = new ArrayList<>();
        for (ProvinceBase province : provinces) {
            if (province.getTitle() != null && province.getTitle().toLowerCase().contains(queryLowerCase)) {
                filtered.add(province);
            }
        }
        return filtered;
    }

    private void loadProvinces() {
        apiInterface.getStates(COUNTRY_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProvinceResponse>() {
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
                    protected void onSuccess(ProvinceResponse response) {
                        if (response.getSuccess() == 1 && response.getResults() != null) {
                            provinces = response.getResults().getProvinces();
                            adapter.setList(provinces);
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
        App.getComponent().injectProvinceListSheet(this);
        if (getArguments() != null) {
            provinceId = getArguments().getInt("id");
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

        txtTitle.setText(R.string.selectState);
        // A tap on the title scrolls the list back to the top
        txtTitle.setOnClickListener(v -> recycler.smoothScrollToPosition(0));
        searchView.setQueryHint(getString(R.string.hintSearchState));
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectProvinceAdapter(getActivity());
        adapter.setOnProvinceClickListener(this);
        adapter.setSelectedId(provinceId);
        recycler.setAdapter(adapter);

        loadProvinces();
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
        if (provinces != null) {
            adapter.updateList(filterProvinces(provinces, newText));
            recycler.scrollToPosition(0);
        }
        return true;
    }

    @Override
    public void onProvinceSelected(ProvinceBase province) {
        App.getRxBus().send(province);
        dismiss();
    }

    @Override
    public void onClose() {
        dismiss();
    }
}
