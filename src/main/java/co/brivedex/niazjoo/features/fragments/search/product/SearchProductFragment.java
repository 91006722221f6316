/*
 * Shows product search results in a paged list. Search terms arrive as StringHolder events on the
 * app's Rx bus, and each one resets to page 1 and asks the presenter for results. The results come
 * back through showSearchResults, and failures through showMessage or showServerError. Scrolling
 * near the end asks for the next page while loading is clear and the last known page has not been
 * reached. The scroll listener, the bus handler and the result callbacks share page, lastPage,
 * loading and pageRequested, and all of them run on the main thread.
 */
package co.brivedex.niazjoo.features.fragments.search.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BooleanHolder;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.Models.BaseModel.StringHolder;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.ProductAdapter;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Fragment to handle search for products,
 * showing the search results in a RecyclerView
 */

public class SearchProductFragment extends BaseFragment implements SearchProductView
        , ProductAdapter.OnProductClickListener {

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindString(R.string.noHeader)
    String strNoHeader;
    private FragmentActivity activity;
    private SearchProductPresenter presenter;
    @Inject
    ApiInterface apiService;
    @Inject
    AppDatabase database;
    @Inject
    CurrencyProvider dataManager;
    @Inject
    RequestManager glideManager;

    private ProductAdapter productAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Page sent with the next request; it starts at 1 and rises by one with each scroll-triggered
     * load.
     */
    private int page = 1;
    /**
     * Last page reported by the server; it stays 0 until the first response, so scrolling cannot
     * request a further page before then.
     */
    private int lastPage;
    /**
     * Set when the scroll listener reacts and cleared by each result or failure, so the next
     * scroll can react again.
     */
    private boolean loading = false;
    /**
     * True while a scroll-advanced page is awaiting its results.
     */
    private boolean pageRequested = false;
    private Disposable busDisposable;
    /**
     * Current results; replaced on page 1 and extended on later pages.
     */
    private List<Products> products = new ArrayList<>();
    /**
     * Latest search term from the bus; empty until the first term arrives.
     */
    private String query = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void setPresenter(SearchProductPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stops listening for bus events, then lets the presenter cancel requests still in flight.
     */
    @Override
    public void releaseResources() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        presenter.onFinish();
    }

    /**
     * The cast throws ClassCastException if the activity is not a FragmentActivity.
     */
    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;

        return this.activity;
    }

    @Override
    public void onLastPage() {

    }

    @Override
    public void showMessage(String message) {
        onPageRequestFailed();
        SnackbarUtils.showSnackbar(activity, rvSearch, message);
    }

    @Override
    public void showServerError() {
        onPageRequestFailed();
        SnackbarUtils.showSnackbar(activity, rvSearch, activity.getResources().getString(R.string.serverErorr));
    }

    /**
     * Undoes a scroll-driven page advance so the same page is asked for on the next scroll; for
     * example, if page 3 was requested and failed, page falls back to 2. A failed page-1 request
     * leaves page at 1.
     */
    private void onPageRequestFailed() {
        if (pageRequested && page > 1) {
            page = page - 1;
        }
        pageRequested = false;
        loading = false;
    }

    @Override
    public void hideLoading() {
        App.getRxBus().send(new BooleanHolder(false));
    }

    @Override
    public void showLoading() {
        App.getRxBus().send(new BooleanHolder(true));
    }

    /**
     * Records lastPage whenever the response carries pagination data. On page 1 a missing or empty
     * product list shows the empty state, and otherwise the list and the adapter are replaced. On
     * later pages the new products are appended, and a missing list is ignored.
     */
    @Override
    public void showSearchResults(ProductAdvanceSearch search) {
        if (search.getResults() != null && search.getResults().getPaginate_for_products() != null) {
            lastPage = search.getResults().getPaginate_for_products().getLast_page();
        }
        loading = false;
        pageRequested = false;
        if (page == 1) {
            if (search.getResults() == null || search.getResults().getProducts() == null || search.getResults().getProducts().size() <= 0) {
                showEmptyState(0);
            } else {
                productAdapter.clear();
                showEmptyState(2);
                this.products.clear();
                this.products = search.getResults().getProducts();
                productAdapter.setItems(this.products);
            }
        } else {
            if (search.getResults() != null && search.getResults().getProducts() != null) {
                products.addAll(search.getResults().getProducts());
                productAdapter.appendItems(search.getResults().getProducts());
            }
        }

        loading = false;

    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    /**
     * The component must fill apiService before the repository is fetched, since getInstance keeps
     * the service from its first call; the presenter constructor then registers itself through
     * setPresenter.
     */
    @Override
    public void injectDependencies() {
        App.getInstance().getComponent().injectSearchProductFragment(this);
        presenter =
                new SearchProductPresenterImpl(this,
                        ProductSearchRepositoryImpl.getInstance(apiService));
    }

    // mode 0: empty result, 1: no internet, 2: show results
    private void showEmptyState(int mode) {

        // empty_view is null before binding and after unbind, and nothing is shown then.
        if (empty_view == null)
            return;

        empty_view.setVisibility(View.VISIBLE);
        // Mode 0 hides the list and shows the empty image and text; mode 1 only swaps the title
        // and leaves the list's visibility as it was; mode 2 hides the empty view and shows the
        // list.
        if (mode == 0) {
            rvSearch.setVisibility(View.GONE);
            empty_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.empty));
            empty_title1.setText(activity.getResources().getString(R.string.searchEmpty));
        } else if (mode == 1) {
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (mode == 2) {
            empty_view.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the list and its adapter, plus the two inputs that trigger requests: the scroll
     * listener for further pages and the bus subscription for new terms.
     */
    @SuppressLint("CheckResult")
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        rvSearch.setLayoutManager(layoutManager);
        productAdapter = new ProductAdapter(glideManager, dataManager, database);
        productAdapter.setListener(this);
        rvSearch.setAdapter(productAdapter);
        productAdapter.refresh(true);
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildCount gives the number of attached rows and findFirstVisibleItemPosition
                // the first shown row, or -1 when there is none. When their sum reaches the item
                // count, the end of the list is in view; for example, 5 attached rows starting at
                // position 15 of 20 items triggers a load.
                int firstVisibleItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if ((loading == false) && (firstVisibleItem + lastVisibleItem) >= totalItemCount && lastVisibleItem >= 0) {

                    // loading stays set even when no page is left, so further scrolls do nothing
                    // until a result or failure clears it.
                    loading = true;
                    if (page < lastPage) {
                        page = page + 1;
                        pageRequested = true;
                        // The request is sent only for a non-empty term.
                        if (!query.equals(""))
                            requestSearch();
                    }
                }

            }
        });

        // Bus events are delivered on the main thread, the same thread as the scroll listener and
        // the result callbacks, so the paging fields are never touched from two threads at once.
        busDisposable = App.getRxBus().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Other event types on the bus are ignored here, including the BooleanHolder
                    // loading flags this fragment sends itself.
                    if (event instanceof StringHolder) {
                        StringHolder holder = (StringHolder) event;
                        query = holder.getValue();
                        // Every new term starts again from page 1.
                        page = 1;
                        // A null or empty term resets page but sends no request, so the list keeps
                        // its earlier results.
                        if (query != null && !query.equals("")) {
                            requestSearch();
                        }
                    }
                });
    }

    /**
     * Builds the request from the current term and page, with the default sort and a filter on
     * dataManager's currency ids and the default min and max bounds.
     */
    private void requestSearch() {

        presenter.requestSearch(new ProductListRequest(
                query
                , AppConstants.DEFAULT_SORT_FIELD
                , AppConstants.DEFAULT_SORT_TYPE
                , new ProductListRequest.ProductFilters(null,
                new Filters(dataManager.getCurrencyIds(), AppConstants.DEFAULT_FILTER_MIN, AppConstants.DEFAULT_FILTER_MAX))
                , page));
    }


    @Override
    public void onProductClick(Products product) {

        AppUtils.hideKeyboard(rvSearch);
        // Falls back to 0 when the product has no market.
        int marketId = 0;
        if (product.getMarket() != null) {
            marketId = product.getMarket().getId();
        }
        ActivityNavigator.startActivityWithProduct(activity, DetailProductActivity.class, false, product, marketId);

    }
}
