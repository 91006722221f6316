/*
 * Shows market search results for a query that arrives on the app RxBus as a StringHolder. Each
 * query resets to page 1 and asks the presenter for results filtered by the stored currency ids.
 * showMarkets replaces the list on page 1 and appends on later pages, and scrolling to the end
 * requests the next page, up to lastPage. The scroll listener, the bus handler and the view
 * callbacks share currentPage, lastPage, isLoading and pageRequested, and onPageRequestFailed
 * rolls the page back when a request fails. Row taps open a close-notice sheet or the detail
 * screen, and favorite toggles go through the presenter.
 */
package co.brivedex.niazjoo.features.fragments.search.market;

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
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BooleanHolder;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.StringHolder;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.adapter.SubCategoryAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchMarketFragment extends BaseFragment implements SearchMarketView, SubCategoryAdapter.MarketClickListener, ShowMsgCloseMarketSheet.MarketCloseListener {
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindString(R.string.noHeader)
    String strNoHeader;
    private FragmentActivity activity;
    private LinearLayoutManager layoutManager;
    @Inject
    RequestManager requestManager;
    @Inject
    CurrencyProvider preferences;
    @Inject
    ApiInterface apiInterface;
    private SearchMarketPresenter presenter;
    private SubCategoryAdapter adapter;
    /**
     * Last page number from the server's pagination. It stays 0 until a response carries
     * pagination, so no scroll can advance past page 1 before then.
     */
    private int lastPage;
    /**
     * 1-based page sent with each request; a scroll advance increments it and a failed advance
     * decrements it.
     */
    private int currentPage = 1;
    private boolean isLoading = false;
    /**
     * True while a scroll-advanced page is awaiting its results.
     */
    private boolean pageRequested = false;
    /**
     * Row whose favorite toggle is pending. Only one is kept, so a response updates whichever row
     * was tapped last.
     */
    private int selectedPosition;
    /**
     * Page 1 hands this same list object to the adapter, so its indexes match adapter positions
     * while later pages are appended to both.
     */
    private List<Markets> markets = new ArrayList<>();
    private String searchQuery = "";
    private Markets selectedMarket = new Markets();
    private Disposable busDisposable;

    /**
     * Type 0 shows the empty image and message and hides the list. Type 1 only swaps the message
     * for the no-internet text. Type 2 hides the empty view and shows the list. The null check
     * skips everything once unbind has cleared the bound views.
     */
    private void updateEmptyView(int type) {
        if (empty_view != null) {
            empty_view.setVisibility(View.VISIBLE);
            if (type == 0) {
                rvSearch.setVisibility(View.GONE);
                empty_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.empty));
                empty_title1.setText(activity.getResources().getString(R.string.searchEmptyMarket));
            } else if (type == 1) {
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
            } else if (type == 2) {
                empty_view.setVisibility(View.GONE);
                rvSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void setupRecyclerView() {

        layoutManager = new LinearLayoutManager(activity);
        rvSearch.setLayoutManager(layoutManager);
        adapter = new SubCategoryAdapter(activity, requestManager);
        adapter.setHasStableIds(true);
        adapter.setListener(this);

        rvSearch.setAdapter(adapter);


        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These hold the attached child count, the total item count and the first visible
                // position. The load fires when children plus first position reach the total, that
                // is, when the last item is on screen. Example: 8 children from position 42 in a
                // 50-item list gives 50 >= 50.
                int firstVisibleItem = layoutManager.getChildCount();
                int pastVisiblesItems = layoutManager.getItemCount();
                int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && (firstVisibleItem + visibleItemCount) >= pastVisiblesItems) {
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, and this
                    // check excludes that case.
                    if (visibleItemCount >= 0) {
                        // Once set here, isLoading is cleared in showMarkets or when the request
                        // fails, which blocks further scroll-triggered loads until then.
                        isLoading = true;
                        // pageRequested records that currentPage was advanced, so a failure can
                        // undo it. With lastPage 3 the listener requests pages 2 and 3 and then
                        // stops advancing.
                        if (currentPage < lastPage) {
                            ++currentPage;
                            pageRequested = true;
                            if (!searchQuery.equals(""))
                                loadMarkets();
                        }
                    }
                }
            }
        });

        // Disposing the previous bus subscription stops a repeated setup from leaving two handlers
        // that would each load every query.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        busDisposable = App.getRxBus().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
            // Only StringHolder events are handled; other bus objects, including the BooleanHolder
            // events this fragment sends, are ignored.
            if (object instanceof StringHolder) {
                searchQuery = ((StringHolder) object).getValue();
                // The page resets to 1 for every new query, so a non-empty query always loads
                // page 1.
                currentPage = 1;

                // A null or empty query updates searchQuery and the page but sends no request, so
                // the current list stays on screen.
                if (searchQuery != null && !searchQuery.equals("")) {
                    loadMarkets();
                }

            }
        });

    }

    /**
     * Reads searchQuery and currentPage at call time, so both must be set first. The filter takes
     * the currency ids from CurrencyProvider and the FILTER_FROM and FILTER_TO bounds.
     */
    private void loadMarkets() {
        presenter.searchMarkets(new ProductListRequest(searchQuery, new ProductListRequest.ProductFilters(null, new Filters(preferences.getCurrencyIds(), AppConstants.FILTER_FROM, AppConstants.FILTER_TO)), 0, 0, currentPage));
    }

    @Override
    public void releaseResources() {
        // Stops bus events and, through presenter.onFinish, every pending search and favorite
        // request.
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        presenter.onFinish();
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException unless the host is a FragmentActivity, whose support
        // FragmentManager onMarketClick needs.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }


    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onFavoriteChanged(int position, Markets market) {
        this.selectedPosition = position;
        presenter.addFavorite(market.getId());
    }


    @Override
    public void setPresenter(SearchMarketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // Failure messages from both search and favorite requests arrive here; with no page
        // advance pending, only isLoading is cleared.
        onPageRequestFailed();
        SnackbarUtils.showSnackbar(activity, rvSearch, message);
    }

    @Override
    public void showServerError() {
        onPageRequestFailed();
        SnackbarUtils.showSnackbar(activity, rvSearch, activity.getResources().getString(R.string.serverErorr));

    }

    private void onPageRequestFailed() {
        // Example: a scroll raises currentPage from 2 to 3 and that request fails, so currentPage
        // returns to 2 and the next scroll asks for page 3 again. Page 1 is never rolled back.
        if (pageRequested && currentPage > 1) {
            currentPage = currentPage - 1;
        }
        pageRequested = false;
        isLoading = false;
    }

    @Override
    public void showLoading() {
        // Sends false on the app bus when loading starts, and hideLoading sends true when it ends.
        App.getRxBus().send(new BooleanHolder(false));

    }

    @Override
    public void hideLoading() {
        App.getRxBus().send(new BooleanHolder(true));

    }

    @Override
    public void onFavoriteChanged(FavoriteMarketResponse response) {
        // A response without results changes nothing and shows no message.
        if (response.getResults() != null) {
            markets.get(selectedPosition).setIs_favorite(response.getResults().getMarket_is_favorite());
            adapter.notifyItemChanged(selectedPosition);
            SnackbarUtils.showSnackbar(activity, rvSearch, response.getUser_message() + "");
        }

    }

    @Override
    public void onMarketCloseConfirm(Markets market) {
        ActivityNavigator.startActivityWithMarket(activity, MarketDetailParentActivity.class, false, market, market.getTitle());
    }

    @Override
    public void onMarketClick(Markets market) {
        // Each tap goes through ShowMsgCloseMarketSheet first; this fragment is its listener, so a
        // confirmation lands in onMarketCloseConfirm.
        ShowMsgCloseMarketSheet showSheet = ShowMsgCloseMarketSheet.newInstance(market, this);
        showSheet.show(activity.getSupportFragmentManager(), showSheet.getTag());
    }

    @Override
    public void onMarketSelect(Markets market) {
        // Copies eight fields into the reused selectedMarket; any other field keeps its value from
        // an earlier selection.
        selectedMarket.setBrief_description(market.getBrief_description());
        selectedMarket.setId(market.getId());
        selectedMarket.setPhone(market.getPhone());
        selectedMarket.setTitle(market.getTitle());
        selectedMarket.setFollowers_count(market.getFollowers_count());
        selectedMarket.setIs_favorite(market.getIs_favorite());
        selectedMarket.setProducts_count(market.getProducts_count());
        selectedMarket.setIs_open(market.getIs_open());
        ActivityNavigator.startActivityWithMarket(activity, MarketDetailParentActivity.class, false, selectedMarket, market.getTitle());
    }

    @Override
    public void showMarkets(MarketAdvanceSearch marketAdvanceSearch) {

        if (marketAdvanceSearch.getResults() != null && marketAdvanceSearch.getResults().getPagination() != null) {
            lastPage = marketAdvanceSearch.getResults().getPagination().getLast_page();
        }
        isLoading = false;
        pageRequested = false;

        // Page 1 replaces the list, or shows the empty state when results are missing or empty.
        // Later pages append to both the local list and the adapter so positions stay aligned, and
        // a later page with no markets changes nothing.
        if (currentPage == 1) {
            if (marketAdvanceSearch.getResults() != null && marketAdvanceSearch.getResults().getMarkets() != null && marketAdvanceSearch.getResults().getMarkets().size() > 0) {
                adapter.clearItems();
                updateEmptyView(2);
                markets.clear();
                markets = marketAdvanceSearch.getResults().getMarkets();
                adapter.setItems(markets);
            } else
                updateEmptyView(0);

        } else {
            if (marketAdvanceSearch.getResults() != null && marketAdvanceSearch.getResults().getMarkets() != null) {
                markets.addAll(marketAdvanceSearch.getResults().getMarkets());
                adapter.appendItems(marketAdvanceSearch.getResults().getMarkets());
            }
        }
        isLoading = false;
    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    @Override
    public void injectDependencies() {
        // Injection must run first because the data source is built from the injected
        // apiInterface. The presenter constructor also calls setPresenter, so the same object is
        // assigned twice.
        App.getInstance().getComponent().injectSearchMarketFragment(this);
        this.presenter = new SearchMarketPresenterImpl(this, MarketRemoteDataSource.getInstance(apiInterface));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
