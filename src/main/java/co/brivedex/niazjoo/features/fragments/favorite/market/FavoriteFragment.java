/*
 * Shows the user's favorite markets in a swipe-to-refresh list with a search box that filters
 * locally, acting as the view for FavoritePresenter. injectDependencies fills the API and
 * image-loader fields and builds the presenter. initViews then wires the adapter and listeners and
 * starts a first load, and onResume loads again on every resume. The presenter reports back
 * through showLoading, hideLoading, showFavorites, showMessage and showServerError. showFavorites
 * stores the fetched list in markets, which the search box filters without a new request, and
 * tapping a market opens a bottom sheet whose confirm callback opens the market detail screen.
 */
package co.brivedex.niazjoo.features.fragments.favorite.market;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.adapter.SubCategoryAdapter;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends BaseFragment implements
        FavoriteView,
        SwipeRefreshLayout.OnRefreshListener,
        SubCategoryAdapter.MarketClickListener,
        ShowMsgCloseMarketSheet.MarketCloseListener,
        TextWatcher {


    @BindView(R.id.rvFavorite)
    RecyclerView rvFavorite;
    @BindView(R.id.edtSearch)
    AppCompatEditText edt_search;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    /**
     * Filled from a string resource by FavoriteFragment_ViewBinding and returned by getTitle.
     */
    @BindString(R.string.favorite)
    String strTitle;

    /**
     * Package-private so FavoriteFragmentInjector can assign it; apiInterface must be set before
     * injectDependencies passes it to FavoriteModelImpl.getInstance.
     */
    RequestManager requestManager;
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private SubCategoryAdapter adapter;
    /**
     * Last non-empty list received from the server; stays null until the first such load, and the
     * search always filters this list rather than the adapter's current items.
     */
    private List<Markets> markets;
    private FavoritePresenter presenter;

    // type 0: empty list, 1: no connection, 2: list content
    private void showEmptyState(int type) {
        // The empty view is made visible first and case 2 hides it again; case 1 leaves the
        // recycler's visibility as it was, and any type other than 0 to 2 only shows the empty
        // view with its previous image and text.
        empty_view.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                rvFavorite.setVisibility(View.GONE);
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.favoriteEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                rvFavorite.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Case-insensitive substring match that keeps the original order in a new list, e.g. query
     * "BA" keeps a market titled "Green Bazaar" because "green bazaar" contains "ba"; an empty
     * query keeps every item.
     */
    private List<Markets> filterMarkets(List<Markets> allItems, String s) {
        s = s.toLowerCase();
        ArrayList<Markets> filteredItems = new ArrayList<>();

        for (Markets m : allItems) {
            if (m.getTitle().toLowerCase().contains(s)) {
                filteredItems.add(m);
            }
        }
        return filteredItems;
    }

    private void setListeners() {

        Refresh.setOnRefreshListener(this);
        edt_search.addTextChangedListener(this);

    }

    /**
     * The adapter needs requestManager, so injection must already have run; the loadFavorites call
     * here starts the first fetch.
     */
    private void setupRecycler() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        adapter = new SubCategoryAdapter(activity, requestManager);
        adapter.setListener(FavoriteFragment.this);

        rvFavorite.setAdapter(adapter);
        presenter.loadFavorites();
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();

    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Requires a FragmentActivity; the stored reference supplies resources, snackbars and the
        // fragment manager for the sheet.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public void showServerError() {
        // Stops the refresh indicator along with the error so the spinner does not stay on after a
        // failed request.
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity,
                rvFavorite,
                activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews() {
        setupRecycler();
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // Every return to the foreground fetches the list again, in addition to the load started
        // from initViews.
        onRefresh();
    }

    @Override
    public void injectDependencies() {
        // Fills requestManager and apiInterface first, because the model created next takes
        // apiInterface.
        App.getComponent().injectFavoriteFragment(this);
        // The presenter constructor calls setPresenter, which assigns this same instance again.
        presenter = new FavoritePresenterImpl(this,
                FavoriteModelImpl.getInstance(apiInterface));
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void setPresenter(FavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFavoriteChanged(int pos, Markets markets) {
        // Only the market id is sent and pos is not used; the outcome comes back through
        // onMarketAdded or showMessage.
        presenter.addToFavorites(markets.getId());

    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, rvFavorite, message);
    }

    @Override
    public void onRefresh() {
        presenter.loadFavorites();
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void onMarketAdded(FavoriteMarketResponse response) {
        // A response without results does nothing here; with results the list is reloaded and the
        // server's message is shown.
        if (response.getResults() != null) {
            onRefresh();
            SnackbarUtils.showSnackbar(activity, rvFavorite, response.getUser_message() + "");

        }
    }

    @Override
    public void onMarketCloseConfirm(Markets markets) {
        ActivityNavigator.startActivityWithMarket(
                activity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    @Override
    public void onMarketClick(Markets markets) {
        // The sheet receives this fragment as its listener, so confirming in it calls
        // onMarketCloseConfirm.
        ShowMsgCloseMarketSheet showMsgCloseMarketSheet = ShowMsgCloseMarketSheet.newInstance(markets, this);
        showMsgCloseMarketSheet.show(activity.getSupportFragmentManager(), showMsgCloseMarketSheet.getTag());
    }

    @Override
    public void showFavorites(Favorite favorite) {
        // Only a non-empty list replaces markets and the adapter's items; a missing or empty list
        // switches to the empty-state view instead.
        if (favorite.getResults() != null && favorite.getResults().getMarkets() != null && favorite.getResults().getMarkets().size() > 0) {
            showEmptyState(2);
            markets = favorite.getResults().getMarkets();
            adapter.setItems(markets);
        } else showEmptyState(0);
        // Runs in both branches, so the recycler redraws whether items changed or not.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onMarketSelect(Markets markets) {
        ActivityNavigator.startActivityWithMarket(
                activity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Before the first non-empty load markets is null, so typing has no effect.
        if (markets != null && adapter != null) {

            List<Markets> results = filterMarkets(markets, s.toString());

            adapter.updateItems(results);
            // Returns to the top so the filtered results are shown from their first match.
            rvFavorite.scrollToPosition(0);
        }
    }

}
