/*
 * Shows a product list loaded page by page, filtered by market, an optional group and the selected
 * currencies. initViews reads the arguments, sets up the adapter and requests page 1. Scrolling to
 * the end requests the next page while one exists, and showProducts replaces the list for page 1
 * or appends later pages. The scroll listener, showProducts and showServerError share isLoading,
 * currentPage and lastPage to keep one page request in flight and to roll back a failed page. Text
 * changes filter the loaded products by name.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.ProductAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MarketDetailProductListFragment extends BaseFragment implements ProductListView, ProductAdapter.OnProductClickListener, TextWatcher {

    @BindView(R.id.progressBar)
    ProgressBar Loading;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    /**
     * Injected; supplies the currency ids for the request filter and is handed to the adapter.
     */
    CurrencyProvider dataSelection;
    AppDatabase appDatabase;
    ApiInterface apiInterface;
    RequestManager requestManager;
    private FragmentActivity activity;
    private ProductListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private ProductAdapter productAdapter;
    /**
     * All products loaded so far across pages; the text filter searches this list, not only the
     * visible items.
     */
    private List<Products> products = new ArrayList<>();
    private List<Integer> marketIds = new ArrayList<>();
    private List<Integer> groupIds = new ArrayList<>();

    private int groupId;
    private int marketId;
    private boolean isClickable = true;
    /**
     * One-based page to request next; lastPage comes from the pagination in the last response.
     */
    private int currentPage = 1;
    private int lastPage;
    /**
     * Set when scrolling asks for a page, and cleared in showProducts or showServerError.
     */
    private boolean isLoading = false;

    public MarketDetailProductListFragment() {
        // Required empty public constructor
    }

    // type: 0 = no products, 1 = no connection, 2 = hide the empty view
    private void showEmptyState(int type) {
        empty_view.setVisibility(View.VISIBLE);
        // Any other type only makes the empty view visible and leaves its image and text as they
        // were.
        switch (type) {
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 0:
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.productEmpty));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Filtering covers every loaded page, and the list jumps to the top so the first match is
        // visible.
        if (products != null && productAdapter != null) {
            List<Products> filteredList = filterProducts(products, s.toString());
            productAdapter.updateItems(filteredList);
            rvProduct.scrollToPosition(0);
        }
    }

    /**
     * Case-insensitive substring match on the product name; an empty text matches every item, so
     * clearing the filter restores the full list. Example: the text Tea keeps a product named
     * Green tea.
     */
    private List<Products> filterProducts(List<Products> items, String text) {
        String filter = text.toLowerCase();

        ArrayList<Products> filteredList = new ArrayList<>();

        for (Products item : items) {
            if (item.getName().toLowerCase().contains(filter)) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    /**
     * Argument keys map as follows: int to the group id, String to the market id, Boolean to
     * isClickable and Boolean2 to isSpecial. initViews reads them back by the same keys.
     */
    public static MarketDetailProductListFragment newInstance(int id, int marketId, boolean isClickable, boolean isSpecial) {
        MarketDetailProductListFragment fragment = new MarketDetailProductListFragment();
        Bundle args = new Bundle();
        args.putInt("int", id);
        args.putInt("String", marketId);
        args.putBoolean("Boolean", isClickable);
        args.putBoolean("Boolean2", isSpecial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_product;
    }

    @Override
    public String getTitle() {
        return null;
    }

    private void requestProducts() {

        // Both id lists are cleared first, so each request carries exactly one market id and one
        // group id.
        marketIds.clear();
        marketIds.add(marketId);

        groupIds.clear();
        groupIds.add(groupId);

        // A group id of 0 means no group filter, so the group slot is null and only the market and
        // currency filters are sent.
        if (groupId != 0) {

            presenter.loadProducts(new ProductListRequest("", new ProductListRequest.ProductFilters(new Filters(groupIds,
                    AppConstants.FILTER_KEY, null), null, new Filters(marketIds,
                    AppConstants.FILTER_KEY, null), new Filters(dataSelection.getCurrencyIds(),
                    AppConstants.FILTER_KEY, AppConstants.FILTER_CONDITION)), 1, 1, currentPage));
        } else {
            presenter.loadProducts(new ProductListRequest("", new ProductListRequest.ProductFilters(null, null, new Filters(marketIds,
                    AppConstants.FILTER_KEY, null), new Filters(dataSelection.getCurrencyIds(),
                    AppConstants.FILTER_KEY, AppConstants.FILTER_CONDITION)), 1, 1, currentPage));
        }

    }

    @Override
    public void initViews() {
        layoutManager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setHasFixedSize(true);
        rvProduct.setItemViewCacheSize(1);
        rvProduct.setDrawingCacheEnabled(true);
        rvProduct.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Nothing is requested without arguments; the adapter also needs requestManager,
        // dataSelection and appDatabase, which must already be injected.
        if (getArguments() != null) {

            groupId = getArguments().getInt("int");
            marketId = getArguments().getInt("String");
            isClickable = getArguments().getBoolean("Boolean");
            boolean isSpecial = getArguments().getBoolean("Boolean2");

            productAdapter = new ProductAdapter(requestManager, dataSelection, appDatabase);

            productAdapter.setSelectMode(true);
            productAdapter.setListener(this);
            rvProduct.setAdapter(productAdapter);
            productAdapter.refresh(true);

            requestProducts();
        }
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The end is reached when the first visible position plus the visible count covers
                // all items. Example: with 20 items and 5 visible starting at 15, 15 + 5 >= 20 and
                // a load is triggered. A position of -1, meaning nothing is laid out, is excluded.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && (visibleItemCount + lastVisibleItem) >= totalItemCount
                        && lastVisibleItem >= 0) {
                    // isLoading is set before the page check, so on the last page it stays set and
                    // further scrolls request nothing.
                    isLoading = true;
                    if (currentPage < lastPage) {
                        currentPage++;

                        requestProducts();

                    }
                }
            }
        });

    }

    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getComponent().injectMarketDetailProductListFragment(this);

        // Relies on the previous line having injected apiInterface.
        presenter = new ProductListPresenterImpl(this, ProductAdvanceSearchRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return (FragmentActivity) activity;
    }

    @Override
    public void setPresenter(ProductListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, rvProduct, message);
    }

    @Override
    public void showServerError() {
        // Steps back a page only when a paging request failed, so the next scroll asks for the
        // same page again. Example: a failed page 3 leaves currentPage at 2, and the next scroll
        // increments it back to 3.
        if (isLoading && currentPage > 1) {
            currentPage--;
        }
        isLoading = false;
        SnackbarUtils.showSnackbar(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideLoading() {
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProducts(ProductAdvanceSearch results) {

        // Cleared first so the scroll listener can ask for the next page again.
        isLoading = false;
        if (results.getResults() != null) {

            if (results.getResults().getPaginate_for_products() != null) {
                // lastPage keeps its previous value when a response has no pagination block.
                lastPage = results.getResults().getPaginate_for_products().getLast_page();
            }
            // Page 1 replaces the whole list and toggles the empty view; later pages are appended
            // to both the kept list and the adapter without touching the empty view.
            if (currentPage == 1) {
                if (results.getResults() != null && results.getResults().getProducts() != null && results.getResults().getProducts().size() > 0) {
                    showEmptyState(2);
                    products.clear();
                    // products now refers to the response's own list, which later pages append to.
                    products = results.getResults().getProducts();
                    productAdapter.setItems(products);
                } else {
                    showEmptyState(0);
                }
            } else {
                products.addAll(results.getResults().getProducts());
                productAdapter.appendItems(results.getResults().getProducts());
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's lifecycle follows the fragment: onFinish on pause and onStart on resume.
        presenter.onFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onProductClick(Products products1) {
        // Navigation to the detail screen happens only when the isClickable argument is true; the
        // group id is passed along with the product.
        if (isClickable) {
            ActivityNavigator.startActivityWithProduct(activity, DetailProductActivity.class, false, products1, groupId);
        }
    }


}
