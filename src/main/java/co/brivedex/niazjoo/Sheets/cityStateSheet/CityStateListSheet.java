/*
 * Bottom sheet that lets the user pick a city within one province and search the list by name.
 * Dependency injection and presenter creation run in injectDependencies(), and setupViews() then
 * configures the search box and list and asks the presenter to load cities for stateId. Loaded
 * cities are kept in the cities field so each query change filters that full list and replaces the
 * adapter contents. A tapped city is sent on the app-wide Rx bus and the sheet dismisses itself.
 */
package co.brivedex.niazjoo.Sheets.cityStateSheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.CityResponse;
import co.brivedex.niazjoo.Models.BaseModel.CityBase;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.adapter.SelectCityAdapter;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityStateListSheet extends BaseSheet
        implements SearchView.OnQueryTextListener, SelectCityAdapter.OnCityClickListener, CityStateView {

    @BindString(R.string.City)
    String strTitle;

    ApiInterface apiInterface;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindString(R.string.hintSearchCity)
    String strHintSearch;


    @BindView(R.id.inThis)
    TextView txtTitle;

    private CityStatePresenter presenter;
    private SelectCityAdapter adapter;
    private List<CityBase> cities;
    private int cityId;
    private int stateId;

    /**
     * Case-insensitive substring match that keeps the original order. For example, the query "teh"
     * keeps a city titled "Tehran", and an empty query keeps every city because every string
     * contains "".
     */
    private List<CityBase> filterCities(List<CityBase> cities, String query) {
        String queryLowerCase = query.toLowerCase();
        final List<CityBase> filteredModelList = new ArrayList<>();
        for (CityBase model : cities) {
            final String text = model.getTitle().toLowerCase();
            if (text.contains(queryLowerCase)) {
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }

    /**
     * The component injection fills apiInterface, which CityRemoteSource.getInstance needs on its
     * first call. The presenter's constructor calls setPresenter on this sheet as well as being
     * assigned here.
     */
    private void initPresenter() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getComponent().injectCityStateListSheet(this);
        presenter = new CityStatePresenterImpl(getActivity(), this, CityRemoteSource.getInstance(apiInterface));
        // Bundle.getInt returns 0 for a missing key. When getArguments() returns null, both ids stay 0.
        if (getArguments() != null) {
            cityId = getArguments().getInt("id");
            stateId = getArguments().getInt("stateID");
        }
    }

    @SuppressLint("RtlHardcoded")
    private void setupViews() {

        txtTitle.setText(strTitle);
        searchView.setQueryHint(strHintSearch);
        // Both calls keep the search field expanded, so it is ready for typing instead of showing
        // only an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        // search_src_text is the SearchView's inner text field. Styling it directly sets the hint
        // colour, size, text colour and alignment.
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.divider_grey));
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.title1));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.black));
        searchAutoComplete.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        searchView.setOnQueryTextListener(this);

        recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls (positive dy) hide the keyboard, so the keyboard stays
                // open when the user scrolls back up.
                if (dy > 0) {
                    AppUtils.hideKeyboard(txtTitle);
                }
            }
        });
        adapter = new SelectCityAdapter(getActivity());
        recycler.setAdapter(adapter);
        adapter.setOnCityClickListener(this);
        recycler.setAdapter(adapter);
        // The selected id is set before loading so the current city can be marked once the list
        // arrives.
        adapter.setSelectedId(cityId);
        // The presenter is needed here, so injectDependencies() must already have run. Results
        // come back through onCitiesLoaded or the error callbacks.
        presenter.loadCities(stateId);
    }

    @OnClick(R.id.inThis)
    void inThis() {
        scrollToTop();
    }

    private void scrollToTop() {
        if (recycler != null) {
            recycler.smoothScrollToPosition(0);
        }
    }

    /**
     * The keys "id" and "stateID" must match the ones read in initPresenter().
     */
    public static CityStateListSheet newInstance(int cityId, int stateId) {
        CityStateListSheet sheet = new CityStateListSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("id", cityId);
        bundle.putInt("stateID", stateId);
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewReady() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        initPresenter();
    }

    @Override
    public void onDestroyCleanup() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_city;
    }

    @Override
    public void onAttachContext(Context context) {

    }

    @Override
    public void setPresenter(CityStatePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView apply its default submit handling, since filtering
        // already happens as the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // cities stays null until the first successful load, so typing before then leaves the list
        // unchanged.
        if (cities != null) {
            List<CityBase> filterList = filterCities(cities, newText);
            adapter.updateList(filterList);
            recycler.scrollToPosition(0);
        }
        return true;
    }


    @Override
    public void showError(String error) {
        // requireNonNull throws if the sheet is no longer attached to an activity when the error
        // arrives.
        SnackbarUtils.showSnackbar(Objects.requireNonNull(getActivity()), recycler, error);
    }


    @Override
    public void showServerError() {
        SnackbarUtils.showSnackbar(Objects.requireNonNull(getActivity()), recycler, getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCitySelected(CityBase city) {
        // The chosen city is posted on the app bus before dismiss() runs.
        App.getRxBus().send(city);
        dismiss();
    }


    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCitiesLoaded(CityResponse cities) {
        // The full list is stored for later filtering and shown unfiltered, so any text already in
        // the search box is not applied to the new data.
        this.cities = cities.getResults().getCities();
        adapter.setList(this.cities);
    }
}
