/*
 * Shows the home screen's slider and six rows of shops and products, loaded one after another
 * through HomePresenter. A refresh asks for the slider and the top sells. Each show callback for a
 * row first asks the presenter for the next row and then fills its own adapter, so the rows load
 * in the order top sells, new sells, special sells, app suggestions, big-sale shops, new shops.
 * Each row's layout, and the slider's, is visible only when its result holds at least one item.
 * Taps on a product or a market open a detail activity.
 */
package co.brivedex.niazjoo.features.fragments.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.Products;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMsgCloseMarketSheet;
import co.brivedex.niazjoo.adapter.HomeMarketAdapter;
import co.brivedex.niazjoo.adapter.HomeSpecialSellAdapter;
import co.brivedex.niazjoo.adapter.ProductAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.data.slider.SliderResponse;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view contract together with the click and refresh callbacks of its adapters, the
 * close-market sheet and the swipe layout, so it registers itself as the listener for each of
 * them.
 */
public class HomeFragment extends BaseFragment implements HomeView, ProductAdapter.OnProductClickListener, SwipeRefreshLayout.OnRefreshListener,
        HomeSpecialSellAdapter.ProductClickListener, ShowMsgCloseMarketSheet.MarketCloseListener, HomeMarketAdapter.MarketClickListener {

    /**
     * The view fields from here to layoutParent are assigned by HomeFragment_ViewBinding from the
     * inflated layout, and its unbind sets them back to null.
     */
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    /**
     * Read once in injectDependencies. HomeRepositoryImpl keeps only the service from its first
     * getInstance call, so a value set here on a later fragment never reaches the repository.
     */
    ApiInterface apiService;
    @BindView(R.id.rvAppSug)
    RecyclerView rvAppSug;
    @BindView(R.id.rvBigSaleShops)
    RecyclerView rvBigSaleShops;
    @BindView(R.id.rvNewShops)
    RecyclerView rvNewShops;
    @BindView(R.id.rvNewSell)
    RecyclerView rvNewSell;
    @BindView(R.id.rvTopSell)
    RecyclerView rvTopSell;
    @BindView(R.id.rvSpecialSell)
    RecyclerView rvSpecialSell;
    @BindView(R.id.layout_topsell)
    ConstraintLayout layoutTopSell;
    @BindView(R.id.layoutNewSell)
    ConstraintLayout layoutNewSell;
    @BindView(R.id.layoutSpecial)
    ConstraintLayout layoutSpecial;
    @BindView(R.id.layoutSlider)
    ConstraintLayout layoutSlider;
    @BindView(R.id.layoutAppSug)
    ConstraintLayout layoutAppSug;
    @BindView(R.id.layoutBigSaleShops)
    ConstraintLayout layoutBigSale;
    @BindView(R.id.layoutNewShops)
    ConstraintLayout layoutNewShop;
    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;

    /**
     * There is one HomeMarketAdapter per market row, and all three report their clicks to this
     * fragment.
     */
    private HomeMarketAdapter marketAdapterSuggest;
    private HomeMarketAdapter marketAdapterBigSale;
    private HomeMarketAdapter marketAdapterNewShop;
    /**
     * Top sells and new sells share the ProductAdapter type with select mode on, while special
     * sells use HomeSpecialSellAdapter.
     */
    private ProductAdapter topSellAdapter;
    private ProductAdapter newSellAdapter;
    private HomeSpecialSellAdapter specialSellAdapter;
    private HomePresenter presenter;
    private io.reactivex.disposables.Disposable busSubscription;
    /**
     * A reused list that is cleared and then set to the single value 1 before each request that
     * filters by category, so every such request is built with exactly one id.
     */
    private List<Integer> categoryIds = new ArrayList<Integer>();
    /**
     * Set by attachActivity. It is the context for the adapters, slides and snackbars, and it
     * supplies the support fragment manager for the close-market sheet.
     */
    private FragmentActivity activity;
    RequestManager requestManager;
    AppDatabase database;
    CurrencyProvider cityProvider;

    /**
     * Filled by the binding from app_name and pushed to the toolbar in onHiddenChanged.
     */
    @BindString(R.string.app_name)
    String strTitle;


    /**
     * Returns no title; the title is set through navigator in onHiddenChanged instead.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * The cast throws ClassCastException for an Activity that is not a FragmentActivity. The
     * FragmentActivity type is what gives onSelectedMarketClick its getSupportFragmentManager.
     */
    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public int getLayoutId() {
        return co.brivedex.niazjoo.R.layout.fragment_home;
    }

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        // Runs the app component's injection before apiService is read on the next line. The new
        // presenter receives this fragment as its view, together with the repository singleton.
        App.getComponent().injectHomeFragment(this);
        presenter = new HomePresenterImpl(this, HomeRepositoryImpl.getInstance(apiService));
    }

    @Override
    public void releaseResources() {
        // Ends the presenter and then disposes the bus subscription. That subscription is created
        // in setupViews, so setupViews has to have run first.
        loadData();
        busSubscription.dispose();
    }

    public void loadData() {
        // Called from releaseResources; data requests start in onRefresh, which setupViews calls.
        presenter.onFinish();
    }

    /**
     * Builds one text slide from the image URL and title and appends it. Slides therefore appear
     * in the order this is called, and tapping one does nothing.
     */
    private void addSliderItem(String imgSrc, String title, String id) {

        com.glide.slider.library.slidertypes.BaseSliderView sliderView = new com.glide.slider.library.slidertypes.TextSliderView(activity);

        sliderView.image(imgSrc);
        sliderView.description(title);

        sliderView.setOnSliderClickListener(v -> {
        });

        sliderView.setProgressBarVisible(true);
        slider.addSlider(sliderView);
    }


    /**
     * Needs the bound views and the injected requestManager, cityProvider and database. Adapters
     * and listeners are wired before onRefresh, so the first results have somewhere to land.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);

        marketAdapterSuggest = new HomeMarketAdapter(activity, requestManager);
        marketAdapterBigSale = new HomeMarketAdapter(activity, requestManager);
        marketAdapterNewShop = new HomeMarketAdapter(activity, requestManager);

        topSellAdapter = new ProductAdapter(requestManager, cityProvider, database);
        newSellAdapter = new ProductAdapter(requestManager, cityProvider, database);
        specialSellAdapter = new HomeSpecialSellAdapter(requestManager, cityProvider);

        marketAdapterSuggest.setClickListener(this);
        marketAdapterNewShop.setClickListener(this);
        marketAdapterBigSale.setClickListener(this);

        rvAppSug.setAdapter(marketAdapterSuggest);
        rvBigSaleShops.setAdapter(marketAdapterBigSale);
        rvNewShops.setAdapter(marketAdapterNewShop);

        topSellAdapter.setSelectMode(true);
        newSellAdapter.setSelectMode(true);

        specialSellAdapter.setClickListener(this);
        newSellAdapter.setListener(this);
        topSellAdapter.setListener(this);

        rvTopSell.setAdapter(topSellAdapter);
        rvNewSell.setAdapter(newSellAdapter);
        rvSpecialSell.setAdapter(specialSellAdapter);

        // The first load goes through onRefresh, so it follows the same chain as a swipe.
        onRefresh();

        // Any Boolean posted on the app Rx bus reloads the suggestions row, whether true or false. Other
        // event types are ignored. The subscription ends with the view, in releaseResources.
        busSubscription = App.getRxBus().toObservable().
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(o -> {
                    // After a Boolean, showAppSuggestions asks for big-sale shops, and
                    // showBigSaleShops then asks for new shops. A bus event therefore reloads the
                    // three market rows but none of the product rows.
                    if (o instanceof Boolean) {
                        // presenter is set in injectDependencies, and an event that arrives while
                        // it is null is dropped.
                        if (presenter != null) {
                            categoryIds.clear();
                            categoryIds.add(1);
                            presenter.loadAppSuggestions(
                                    new ProductListRequest(AppConstants.SUGGESTION_GROUP,
                                            new ProductListRequest.ProductFilters(null, null,
                                                    null, null, null,
                                                    null, new Filters(categoryIds, AppConstants.CATEGORY_FIELD, AppConstants.ACTIVE_VALUE),
                                                    new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, AppConstants.ACTIVE_VALUE)
                                            )
                                    )
                            );
                        }
                    }
                });
    }

    @Override
    public void onProductClick(Products products) {
        // The market id falls back to 0 when the product has no market.
        ActivityNavigator.startActivityWithProduct(activity,
                DetailProductActivity.class,
                false,
                products,
                products.getMarket() != null ? products.getMarket().getId() : 0);
    }

    @Override
    public void showSpecialSells(ProductAdvanceSearch data) {
        // Asks for the suggestions row before looking at this result, so the chain continues even
        // when special sells come back empty.
        categoryIds.clear();
        categoryIds.add(1);
        presenter.loadAppSuggestions(
                new ProductListRequest(AppConstants.SUGGESTION_GROUP,
                        new ProductListRequest.ProductFilters(null, null,
                                null, null, null,
                                null, new Filters(categoryIds, AppConstants.CATEGORY_FIELD, AppConstants.ACTIVE_VALUE),
                                new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, AppConstants.ACTIVE_VALUE)
                        )
                )
        );

        // Example: 3 products make the row visible and fill the adapter with those 3. A null
        // result or 0 products hide the row and leave the adapter's earlier items unchanged.
        if (data.getResults() != null && data.getResults().getProducts().size() > 0) {
            layoutSpecial.setVisibility(View.VISIBLE);
            specialSellAdapter.setProducts(data.getResults().getProducts());
        } else {
            layoutSpecial.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTopSells(ProductAdvanceSearch data) {
        // This is the second link in the chain. It asks for new sells with the same city filter
        // and page 1 as the refresh's top-sells request, and differs from that request only in its
        // second argument.
        presenter.loadNewSells(
                new ProductListRequest("", AppConstants.SORT_BY, AppConstants.SORT_ORDER,
                        new ProductListRequest.ProductFilters(null,
                                new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, AppConstants.ACTIVE_VALUE)), 1));
        // The row is shown only when results exist with at least one product. Otherwise it is
        // hidden, and the adapter is not updated.
        if (data.getResults() != null && data.getResults().getProducts().size() > 0) {
            layoutTopSell.setVisibility(View.VISIBLE);
            topSellAdapter.setItems(data.getResults().getProducts());
        } else {
            layoutTopSell.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewSells(ProductAdvanceSearch data) {
        categoryIds.clear();
        categoryIds.add(1);
        // This is the third link: it asks for special sells before filling the new-sells row.
        presenter.loadSpecialSells(new ProductListRequest(0, 1, 1,
                new ProductListRequest.ProductFilters(
                        null, null, null,
                        new Filters(categoryIds, AppConstants.CATEGORY_FIELD, ""),
                        new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, AppConstants.ACTIVE_VALUE))));

        if (data.getResults() != null && data.getResults().getProducts().size() > 0) {
            layoutNewSell.setVisibility(View.VISIBLE);
            newSellAdapter.setItems(data.getResults().getProducts());
        } else {
            layoutNewSell.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The slider is requested on its own, and its answer goes to showSliders outside the row
        // chain.
        presenter.getSlider();
        // A refresh requests only the slider and the top sells, page 1, filtered by the city value
        // from cityProvider; each row's answer then asks for the row shown after it.
        presenter.loadTopSells(new ProductListRequest("", AppConstants.BIG_SALE_GROUP, AppConstants.SORT_ORDER,
                new ProductListRequest.ProductFilters(null,
                        new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, AppConstants.ACTIVE_VALUE)
                ), 1));
    }

    /**
     * This is the last link in the chain, so it only fills or hides the new-shops row and requests
     * nothing further.
     */
    @Override
    public void showNewShops(MarketAdvanceSearch data) {

        if (data.getResults() != null && data.getResults().getMarkets().size() > 0) {
            layoutNewShop.setVisibility(View.VISIBLE);
            marketAdapterNewShop.setMarkets(data.getResults().getMarkets());
        } else {

            layoutNewShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBigSaleShops(MarketAdvanceSearch data) {
        // This is the fifth link: it asks for new shops before filling the big-sale row.
        presenter.loadNewShops(new ProductListRequest(AppConstants.SORT_BY,
                new ProductListRequest.ProductFilters(new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, null)
                )));

        if (data.getResults() != null && data.getResults().getMarkets().size() > 0) {
            layoutBigSale.setVisibility(View.VISIBLE);
            marketAdapterBigSale.setMarkets(data.getResults().getMarkets());
        } else {

            layoutBigSale.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAppSuggestions(MarketAdvanceSearch data) {
        // This is the fourth link, also reached from the bus subscription. It asks for big-sale
        // shops before filling the suggestions row.
        presenter.loadBigSaleShops(new ProductListRequest(AppConstants.BIG_SALE_GROUP,
                new ProductListRequest.ProductFilters(new Filters(cityProvider.getCurrencyIds(), AppConstants.CITY_FIELD, null)
                )));

        if (data.getResults() != null && data.getResults().getMarkets().size() > 0) {
            layoutAppSug.setVisibility(View.VISIBLE);
            marketAdapterSuggest.setMarkets(data.getResults().getMarkets());
        } else {

            layoutAppSug.setVisibility(View.GONE);

        }
    }

    @Override
    public void showMessage(String msg) {
        // The snackbar is anchored on the suggestions list.
        SnackbarUtils.showSnackbar(activity, rvAppSug, msg);
    }

    @Override
    public void showServerError() {
        // Stops the spinner and shows the content again before the message, so a failed load does
        // not leave the screen blank.
        Refresh.setRefreshing(false);
        layoutParent.setVisibility(View.VISIBLE);

        SnackbarUtils.showSnackbar(activity, rvAppSug,
                activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideProgress() {
        Refresh.setRefreshing(false);
        layoutParent.setVisibility(View.VISIBLE);

    }

    @Override
    public void showProgress() {
        // Hides the whole scrolling content while the spinner runs. Only hideProgress or
        // showServerError make it visible again, so one of them must follow every call.
        Refresh.setRefreshing(true);
        layoutParent.setVisibility(View.GONE);

    }

    @Override
    public void onNormalMarketClick(Markets markets) {
        ActivityNavigator.startActivityWithMarket(activity,
                MarketDetailParentActivity.class,
                false,
                markets,
                markets.getTitle()
        );
    }

    @Override
    public void onSelectedMarketClick(Markets markets) {
        // Confirming in the sheet calls onMarketCloseConfirm, which opens the same market detail
        // screen as a normal tap.
        ShowMsgCloseMarketSheet sheet = ShowMsgCloseMarketSheet.newInstance(markets, this);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onMarketCloseConfirm(Markets markets) {
        ActivityNavigator.startActivityWithMarket(activity,
                MarketDetailParentActivity.class,
                false,
                markets,
                markets.getTitle()
        );
    }

    @Override
    public void showSliders(SliderResponse data) {
        if (data.getData() != null && data.getData().size() > 0) {
            // Old slides are removed first, so a refresh replaces them instead of appending.
            // Example: a later answer with 4 items leaves exactly 4 slides.
            slider.removeAllSliders();
            layoutSlider.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getData().size(); i++) {
                addSliderItem(data.getData().get(i).getImage(), data.getData().get(i).getTitle(), data.getData().get(i).getId());
            }
        } else {
            // With no data the slider is hidden, but its earlier slides are not removed.
            layoutSlider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onHiddenChanged",": "+hidden);

        // Only becoming visible again (hidden is false) sets the toolbar to the app name. Hiding
        // leaves the toolbar as it is.
        if (!hidden) navigator.setToolbar(strTitle, false);

    }


}
