/*
 * Shows a swipe-to-refresh list of products fetched with a favorite filter and a market filter
 * built from marketStore's currency ids, and lets the user search that list locally by name.
 * injectDependencies builds the presenter over the shared repository and must run before
 * initViews, whose setupViews starts the first fetch; onResume and pull-to-refresh fetch again.
 * The presenter answers through showLoading, hideLoading, showProducts, showMessage or
 * showServerError. showProducts keeps the last non-empty list in products, and the search box
 * filters that list without a new request. Taps open product or market detail screens.
 */
package co.brivedex.niazjoo.features.fragments.favorite.product;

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
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.adapter.ProductAdapter;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteProductFragment extends BaseFragment implements FavoriteProductView, SwipeRefreshLayout.OnRefreshListener, ProductAdapter.OnProductClickListener, ShowMsgCloseMarketSheet.MarketCloseListener, TextWatcher {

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

    @BindString(R.string.favoriteProduct)
    String strTitle;

    @Inject
    RequestManager requestManager;
    @Inject
    CurrencyProvider marketStore;
    @Inject
    AppDatabase appDatabase;
    @Inject
    ApiInterface apiInterface;

    /**
     * Host activity kept from attachActivity; snackbars, navigation and string lookups all use it,
     * so it must be set before any of them run.
     */
    private FragmentActivity activity;
    private FavoriteProductPresenter presenter;
    private ProductAdapter adapter;
    /**
     * Last non-empty result list from showProducts. It stays null until one arrives, and the
     * search filters this list rather than what the adapter currently shows.
     */
    private List<Products> products;
    /**
     * Reused for the favorite filter; it is cleared before each fetch so it holds exactly one id.
     */
    private List<Integer> filterIds = new ArrayList<>();

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initViews() {
        setupViews();
        setListeners();

    }

    @Override
    public void releaseResources() {
        // Disposes the presenter's pending requests, so no result reaches these views after
        // release.
        presenter.onFinish();
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public void showProducts(ProductAdvanceSearch productAdvanceSearch1) {
        // 0 means nothing to show and 2 means a non-empty list. The nested checks leave 0 when the
        // results, their product list or its size is null or zero. Example: three products set
        // products and the adapter and give 2, which hides the empty view.
        int empty = 0;
        if (productAdvanceSearch1.getResults() != null) {
            if (productAdvanceSearch1.getResults().getProducts() != null) {
                if (productAdvanceSearch1.getResults().getProducts().size() > 0) {
                    products = productAdvanceSearch1.getResults().getProducts();
                    adapter.setItems(products);
                    empty = 2;
                }
            }
        }

        showEmptyState(empty);

    }

    private void setListeners() {
        edt_search.addTextChangedListener(this);
        Refresh.setOnRefreshListener(this);
    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3);
        // The fetch below runs right away, so presenter must already be set by injectDependencies.
        adapter = new ProductAdapter(requestManager, marketStore, appDatabase);
        adapter.setListener(this);
        rvFavorite.setAdapter(adapter);
        // Built the same way as in onRefresh: constructor arguments 0, 1, 1, a favorite filter
        // with the single id 1, and a market filter over marketStore's currency ids.
        filterIds.clear();
        filterIds.add(1);
        presenter.fetchProducts(new ProductListRequest(0, 1, 1,
                new ProductListRequest.ProductFilters(null,
                        null, null, null, new Filters(filterIds, AppConstants.FAVORITE_FILTER_FIELD, AppConstants.FILTER_OPERATOR),
                        new Filters(marketStore.getCurrencyIds(), AppConstants.MARKET_FILTER_FIELD, AppConstants.FILTER_OPERATOR))));
    }

    @Override
    public void showMessage(String msg) {
        SnackbarUtils.showSnackbar(activity, rvFavorite, msg);
    }

    @Override
    public void setPresenter(FavoriteProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Clearing first keeps filterIds at one element however many times the user pulls to
        // refresh.
        filterIds.clear();
        filterIds.add(1);
        presenter.fetchProducts(new ProductListRequest(0, 1, 1,
                new ProductListRequest.ProductFilters(null,
                        null, null, null, new Filters(filterIds, AppConstants.FAVORITE_FILTER_FIELD, AppConstants.FILTER_OPERATOR),
                        new Filters(marketStore.getCurrencyIds(), AppConstants.MARKET_FILTER_FIELD, AppConstants.FILTER_OPERATOR))));

    }

    @Override
    public void injectDependencies() {

        // Component injection must come first, because the repository below is built from the
        // injected apiInterface. The presenter's constructor also calls setPresenter on this
        // fragment.
        App.getComponent().injectFavoriteProductFragment(this);
        presenter = new FavoriteProductPresenterImpl(this, ProductSearchRepositoryImpl.getInstance(apiInterface));
    }

    // Lifecycle callback: starts the presenter and reloads the products.
    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // Fetches again on every resume, in addition to the fetch started in setupViews.
        onRefresh();
    }

    @Override
    public void onProductClick(Products product) {
        // Passes the product's market id, or 0 when the product has no market.
        ActivityNavigator.startActivityWithProduct(
                activity,
                DetailProductActivity.class,
                false,
                product,
                product.getMarket() != null ? product.getMarket().getId() : 0
        );
    }

    @Override
    public void onMarketCloseConfirm(Markets market) {
        ActivityNavigator.startActivityWithMarket(
                activity,
                MarketDetailParentActivity.class,
                false,
                market,
                market.getTitle()
        );
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Filters the product list based on the query and updates the adapter
     *
     * @param editable the current search text
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // products stays null until the first non-empty result, so typing before that changes
        // nothing.
        if (products != null && adapter != null) {
            List<Products> filteredList = filterProducts(products, editable.toString());
            adapter.updateItems(filteredList);
            rvFavorite.scrollToPosition(0);
        }
    }

    /**
     * filters the product list based on query
     *
     * @param productList the original product list
     * @param query       the search query string
     * @return filtered List<Products>
     */
    private List<Products> filterProducts(List<Products> productList, String query) {
        // Matching is a case-insensitive substring test on the name. Example: the query Tea
        // becomes tea, and a product named Green TEA becomes green tea, which contains it, so it
        // is kept. The source order is preserved.
        String lowerCaseQuery = query.toLowerCase();
        List<Products> filteredList = new ArrayList<>();

        for (Products productItem : productList) {
            String productName = productItem.getName().toLowerCase();
            if (productName.contains(lowerCaseQuery)) {
                filteredList.add(productItem);
            }
        }
        return filteredList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showServerError() {
        // Stops the spinner here too, so a failed request does not leave it running.
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, rvFavorite, activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void showLoading() {

        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    private void showEmptyState(int emptyState) {

        // Made visible first so that states 0 and 1 display it; state 2 hides it again. State 1
        // changes only the image and text and leaves rvFavorite's visibility as it was.
        empty_view.setVisibility(View.VISIBLE);

        if (emptyState == 0) { // no products

            rvFavorite.setVisibility(View.GONE);
            empty_image.setImageResource(R.drawable.empty);
            empty_title1.setText(activity.getResources().getString(R.string.favoriteProductEmpty));
        } else if (emptyState == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (emptyState == 2) {
            rvFavorite.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }

    }

}
