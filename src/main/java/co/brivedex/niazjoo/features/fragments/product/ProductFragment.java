/*
 * Shows a paged, sortable list of products for one category and opens a product's detail screen
 * when a row is tapped. requestProducts builds a request from the shared fields categoryIds, page
 * and sortMode and hands it to ProductPresenter, which answers through showSearchResult,
 * showMessage or onPageRequestFailed. The scroll listener advances page and sets loadingMore and
 * pageRequested; a result clears both flags, and a failure clears them and takes the page back.
 * injectDependencies must run before initViews, since the first request needs presenter and
 * filterRepository to be set.
 */
package co.brivedex.niazjoo.features.fragments.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroup;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.SortSheet;
import co.brivedex.niazjoo.adapter.ProductAdapter;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's view, the adapter's click listener and the sort sheet's listener, so all
 * three send their callbacks into the same paging state.
 */
public class ProductFragment extends BaseFragment implements ProductView, ProductAdapter.OnProductClickListener, SortSheet.SortListener {

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.progressBar)
    View loading;
    @BindView(R.id.txtSort)
    TextView txtSort;
    @BindString(R.string.product)
    String strProduct;
    @BindString(R.string.filterByAlpha)
    String strAlpha;
    @BindString(R.string.filterByCommission)
    String strCommission;
    @BindString(R.string.filterByPrice)
    String strPrice;
    @BindString(R.string.sort)
    String strSort;
    @BindString(R.string.category)
    String strCategory;
    /**
     * The four fields below have no annotation and are filled through ProductFragmentInjector;
     * filterRepository supplies the currency ids that every request sends as a second filter.
     */
    CurrencyProvider filterRepository;
    RequestManager requestManager;
    AppDatabase appDatabase;
    ApiInterface apiInterface;
    private List<Products> products = new ArrayList<>();
    private ProductPresenter presenter;
    private ProductAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ProductGroup productGroup;
    /**
     * Holds at most one category id, and it is sent as the category filter of every request.
     */
    private ArrayList<Integer> categoryIds = new ArrayList<>();
    /**
     * One-based page sent with every request: the scroll listener raises it, onPageRequestFailed
     * lowers it again, and each sort choice resets it to 1.
     */
    private int page = 1;
    /**
     * Taken from the pagination of the latest response and 0 until then, so page < lastPage is
     * false and no further page is requested before the first result arrives.
     */
    private int lastPage;
    /**
     * Set when scrolling reaches the end, so further scroll events are ignored. Cleared again in
     * showSearchResult, or when the request fails.
     */
    private boolean loadingMore = false;
    /**
     * True while a scroll-advanced page is awaiting its results.
     */
    private boolean pageRequested = false;
    /**
     * 0 means no sort key, 1 alphabetical, 2 price and 3 commission; onSortSelected sets it and
     * requestProducts reads it.
     */
    private int sortMode = 0;
    /**
     * Passed to SortSheet so the sheet can show the current choice.
     */
    private String sortTitle;
    private FragmentActivity activity;

    /**
     * Mode 0 shows the empty-result image and text, 1 the no-network ones, and 2 hides the empty
     * view and shows the list. The rvProduct null check skips all view work once unbind has
     * cleared the views, for example when a response arrives late.
     */
    private void showEmptyState(int i) {

        if (rvProduct != null) {
            empty_view.setVisibility(View.VISIBLE);
            rvProduct.setVisibility(View.GONE);

            if (i == 0) {
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.productEmpty));
            } else if (i == 1) {
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
            } else if (i == 2) {
                empty_view.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The activity kept here supplies resources, the snackbar host, the fragment manager for the
     * sort sheet and the context for navigation.
     */
    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupRecyclerView() {

        // A product group under "list" sets both the toolbar title and the category id; a nonzero
        // "int" argument then replaces that id, so group id 5 with "int" 9 gives categoryIds [9].
        if (getArguments() != null) {

            productGroup = org.parceler.Parcels.unwrap(getArguments().getParcelable("list"));
            categoryIds.clear();

            if (productGroup != null) {
                navigator.setToolbar(strProduct + " " + productGroup.getName(), true);
                categoryIds.add(productGroup.getId());
            }

            if (getArguments().getInt("int") != 0) {

                categoryIds.clear();
                categoryIds.add(getArguments().getInt("int"));

            }

        }

        rvProduct.setHasFixedSize(true);
        rvProduct.setItemViewCacheSize(1);
        rvProduct.setDrawingCacheEnabled(true);
        rvProduct.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        layoutManager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(layoutManager);

        adapter = new ProductAdapter(requestManager, filterRepository, appDatabase);
        adapter.setHasStableIds(true);
        adapter.setOnProductClickListener(this);
        rvProduct.setAdapter(adapter);
        adapter.setShowDetails(true);

        // Requests the first page before the scroll listener is attached, so no scroll event can
        // add a page before page 1 has been asked for.
        requestProducts(sortMode);

        // loads the next page once the end of the list is reached
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check adds the number of attached rows to the first visible position. With
                // 10 items, 4 attached rows and position 6 first visible, 4 + 6 >= 10, so the end
                // has been reached. lastItem >= 0 skips the case of no visible item, where the
                // position is -1.
                int firstItem = layoutManager.getChildCount();
                int totalCount = layoutManager.getItemCount();
                int lastItem = layoutManager.findFirstVisibleItemPosition();

                if (!loadingMore) {
                    if ((firstItem + lastItem >= totalCount) && lastItem >= 0) {

                        // The flag is set before the page check; pageRequested marks that page was
                        // raised here, so onPageRequestFailed knows to undo it.
                        loadingMore = true;
                        if (page < lastPage) {
                            page++;
                            pageRequested = true;
                            requestProducts(sortMode);
                        }

                    }
                }
            }
        });
    }

    /**
     * The group is wrapped with Parceler under "list". No "int" argument is stored, so getInt
     * returns 0 and the group's own id is used as the category.
     */
    public static ProductFragment newInstance(ProductGroup group) {
        ProductFragment fragment = new ProductFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("list", org.parceler.Parcels.wrap(group));
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * shows the given fragment through the host, ignoring failures
     *
     * @param fragment selected fragment to show
     */
    private void showFragment(Fragment fragment) {
        // An exception from the navigator is caught and dropped, so a failed switch leaves this
        // screen as it is.
        try {
            navigator.showFragment(fragment);
        } catch (Exception e) {
        }

    }

    /**
     * Every branch sends the same two filters, the category ids and the currency ids with
     * FILTER_CONDITION, together with the current page field. Only the sort key and order differ:
     * commission uses SORT_ORDER, the others DEFAULT_ORDER, and mode 0 sends an empty sort key.
     */
    private void requestProducts(int sortMode) {
        switch (sortMode) {
            case 1: {
                presenter.loadProducts(new ProductListRequest("", AppConstants.SORT_ALPHABETICAL, AppConstants.DEFAULT_ORDER, new ProductListRequest.ProductFilters(new Filters(categoryIds, AppConstants.FILTER_TYPE, null), new Filters(filterRepository.getCurrencyIds(), AppConstants.FILTER_TYPE, AppConstants.FILTER_CONDITION)), page));
                break;
            }
            case 2: {
                presenter.loadProducts(new ProductListRequest("", AppConstants.SORT_PRICE, AppConstants.DEFAULT_ORDER, new ProductListRequest.ProductFilters(new Filters(categoryIds, AppConstants.FILTER_TYPE, null), new Filters(filterRepository.getCurrencyIds(), AppConstants.FILTER_TYPE, AppConstants.FILTER_CONDITION)), page));
                break;
            }
            case 3: {
                presenter.loadProducts(new ProductListRequest("", AppConstants.SORT_COMMISSION, AppConstants.SORT_ORDER, new ProductListRequest.ProductFilters(new Filters(categoryIds, AppConstants.FILTER_TYPE, null), new Filters(filterRepository.getCurrencyIds(), AppConstants.FILTER_TYPE, AppConstants.FILTER_CONDITION)), page));
                break;
            }
            default: {
                presenter.loadProducts(new ProductListRequest("", "", AppConstants.DEFAULT_ORDER, new ProductListRequest.ProductFilters(new Filters(categoryIds, AppConstants.FILTER_TYPE, null), new Filters(filterRepository.getCurrencyIds(), AppConstants.FILTER_TYPE, AppConstants.FILTER_CONDITION)), page));
            }
        }
    }

    @Override
    public void setPresenter(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String s) {
        onPageRequestFailed();
        SnackbarUtils.showSnackbar(activity, rvProduct, s);
    }

    @Override
    public void onPageRequestFailed() {
        if (pageRequested && page > 1) {
            page = page - 1;
        }
        pageRequested = false;
        loadingMore = false;
    }

    @Override
    public void hideLoadingState() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingState() {
        loading.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txtFilter)
    void filter() {
        showFragment(CategoryFragment.newInstance(AppConstants.CATEGORY_TYPE, AppConstants.CATEGORY_MODE, strCategory));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showSearchResult(ProductAdvanceSearch result) {
        if (result.getResults() != null) {
            if (result.getResults().getPaginate_for_products() != null) {
                lastPage = result.getResults().getPaginate_for_products().getLast_page();
            }

            loadingMore = false;
            pageRequested = false;
            if (page == 1) {
                if (result.getResults() != null && result.getResults().getProducts() != null && result.getResults().getProducts().size() > 0) {
                    showEmptyState(2);
                    products.clear();
                    // From here products refers to the response's own list, which page appends
                    // then extend.
                    products = result.getResults().getProducts();
                    adapter.setItems(products);
                } else {
                    showEmptyState(0);
                }
            } else {
                products.addAll(result.getResults().getProducts());
                adapter.addItems(result.getResults().getProducts());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.txtSort)
    void sort() {
        // The sheet calls back into onSortSelected on this fragment.
        SortSheet sheet = SortSheet.newInstance(false, sortTitle, this);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onSortSelected(String sort) {

        // The chosen label is compared with fixed literal labels. An unknown label returns without
        // a request, and each known label sets page to 1 so that the result replaces the current
        // list.
        switch (sort) {
            case "\u0628\u0631\u0627\u0633\u0627\u0633 \u062d\u0631\u0648\u0641 \u0627\u0644\u0641\u0628\u0627":
                sortTitle = strAlpha;
                sortMode = 1;
                page = 1;
                txtSort.setText(strAlpha);
                break;
            case "\u0642\u06cc\u0645\u062a":
                sortTitle = strPrice;
                sortMode = 2;
                page = 1;
                txtSort.setText(strPrice);
                break;
            case "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u062f\u0631\u0635\u062f \u062a\u062e\u0641\u06cc\u0641":
                sortMode = 3;
                page = 1;
                txtSort.setText(strCommission);
                break;
            default:
                return;
        }

        requestProducts(sortMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return strProduct;
    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        Log.d("Call", ":onResume ");
    }

    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication())
                .getComponent()
                .injectProductFragment(this);

        presenter = new ProductPresenterImpl(this, ProductSearchServiceImpl.getInstance(apiInterface));

    }


    @Override
    public void onProductClick(Products product) {
        if (product != null) {
            // Passes the product's market id, or 0 when the product has no market.
            ActivityNavigator.startActivityWithProduct(activity, DetailProductActivity.class, false, product, product.getMarket() != null ? product.getMarket().getId() : 0);
        }
    }
}
