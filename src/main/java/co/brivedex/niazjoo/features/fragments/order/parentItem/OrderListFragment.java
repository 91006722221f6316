/*
 * Shows the orders of one status in a paged list, with an empty-state panel and a loading
 * indicator. newInstance stores the status as an argument. initViews loads page 1 through the
 * presenter and adds a scroll listener that asks the presenter for the next page when the list
 * reaches its bottom. The presenter answers through the view methods: showOrders replaces the
 * list, and appendOrders adds a page and advances the page counter. The scroll listener and these
 * callbacks share page, lastPageReached and canLoadMore. The presenter is created in
 * injectDependencies, so that must run before initViews.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.OrderBase;
import co.brivedex.niazjoo.Models.BaseModel.OrderList;
import co.brivedex.niazjoo.Models.order.OrderStatusRequest;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.OrderListAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivity;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListView, OrderListAdapter.OrderClickListener {

    @BindView(R.id.rvOrder)
    RecyclerView rvOrder;

    @BindView(R.id.layoutParent)
    RelativeLayout layoutParent;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.Loadingeex)
    AVLoadingIndicatorView Loading;

    @BindView(R.id.empty_view_title1)
    TextView empty_title1;

    @BindView(R.id.empty_view_image)
    ImageView empty_image;

    private OrderListAdapter adapter;
    private OrderListPresenter presenter;
    /**
     * Set in attachActivity and used for resources, snackbars and navigation, so those calls need
     * attachActivity to have run first.
     */
    private FragmentActivity activity;
    private LinearLayoutManager layoutManager;
    /**
     * Starts at 1 and is raised when a load-more page arrives, so the first request from scrolling
     * asks for page 2.
     */
    private int page = 1;
    /**
     * appendOrders sets this once the page counter reaches the server's last page. After that the
     * scroll listener sends no requests, and nothing here resets it.
     */
    private boolean lastPageReached = false;
    /**
     * Read from the arguments in loadOrders. A value of 0 makes showOrders fall back to every
     * returned order when none match.
     */
    private int statusId;
    /**
     * Set false by showLoading and true by hideLoading. The scroll listener asks for a page only
     * while it is true, so one page is asked at a time.
     */
    private boolean canLoadMore = true;
    /**
     * A reused filter list. It is cleared and refilled before each request, so it holds exactly
     * one id when sent.
     */
    private ArrayList<Integer> statusIds = new ArrayList<>();
    /**
     * The latest first-page orders exactly as the server returned them, kept so that status 0 can
     * show them unfiltered.
     */
    private List<OrderList> orders = new ArrayList<>();

    @Inject
    RequestManager requestManager;

    @Inject
    ApiInterface apiInterface;

    @Inject
    CurrencyProvider orderItemFactory;


    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    // 0: no orders, 1: no connection, 2: show the list
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);
        // Any other state value leaves the empty view visible with its previous image and text.
        // Case 1 leaves the list's visibility as it was.
        switch (state) {
            case 0:
                rvOrder.setVisibility(View.GONE);
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.orderEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvOrder.setVisibility(View.VISIBLE);
                break;
        }

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void loadOrders() {
        // Without arguments, no first request is sent and statusId stays 0, but the list and
        // scroll listener are still set up. The request goes out before the adapter exists;
        // replies are delivered through the main thread after this method returns.
        if (getArguments() != null) {
            statusId = getArguments().getInt("int");
            statusIds.clear();
            statusIds.add(statusId);
            presenter.getOrderList(new OrderStatusRequest(page, new Filters(statusIds, AppConstants.FILTER_TYPE, "")));
        }

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvOrder.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(requestManager, orderItemFactory);
        adapter.setListener(this);
        rvOrder.setAdapter(adapter);

        rvOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive only for downward scrolls, so scrolling up never triggers a
                // request.
                if (dy > 0) { //check for scroll down
                    // A positive direction asks whether the list can still scroll down, and false
                    // means it is at the bottom. canLoadMore blocks another request while one is
                    // loading.
                    if (!recyclerView.canScrollVertically(130) && canLoadMore) {
                        if (!lastPageReached) {
                            statusIds.clear();
                            statusIds.add(statusId);
                            // Asks for page + 1 without changing page, because only appendOrders
                            // advances it. With page at 1, every request made before the reply
                            // arrives asks for page 2 again.
                            presenter.getOrderListMore(new OrderStatusRequest(page + 1, new Filters(statusIds, AppConstants.FILTER_TYPE, "")));


                        }
                    }
                }
            }
        });
    }

    public static OrderListFragment newInstance(int statusId) {
        OrderListFragment fragmentName = new OrderListFragment();
        Bundle args = new Bundle();
        // The key "int" must match the one loadOrders reads. If only one side is renamed, statusId
        // stays 0.
        args.putInt("int", statusId);
        fragmentName.setArguments(args);
        return fragmentName;

    }

    @Override
    public void releaseResources() {
        // Disposes every subscription the presenter has made, so no later reply reaches this
        // fragment's views.
        presenter.onFinish();
    }

    @Override
    public void showServerError() {
        SnackbarUtils.showSnackbar(activity, rvOrder, activity.getResources().getString(R.string.serverErorr));
        // Used for both first-page and later-page failures. It makes the content layout visible
        // again after hideContent.
        layoutParent.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrders(OrderBase order) {
        if (orders != null) {
            orders.clear();
        }
        // orders now refers to the server's own list. If that list is null, nothing else happens.
        orders = order.getResults().getOrders();

        if (orders != null) {
            // Keeps only orders whose status id equals statusId and collects them into one list
            // for the single callback.
            Observable.fromIterable(orders)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .filter(order_ -> order_.getOrder_status().getId() == statusId).toList().subscribe
                    (new SingleObserver<List<OrderList>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(List<OrderList> orderList) {
                            Log.d("onSuccess", ": " + orderList.size());
                            // Example: with statusId 3 and no matching orders, the adapter is
                            // cleared and the 'no orders' panel is shown. With statusId 0 and no
                            // match, state 0 is at once replaced by state 2 and the unfiltered
                            // orders are shown.
                            if (orderList.size() > 0) {
                                showEmptyState(2);
                                adapter.setOrders(orderList);
                            } else {
                                if (statusId != 0)
                                    adapter.clearOrders();
                                showEmptyState(0);
                                if (statusId == 0) {
                                    showEmptyState(2);
                                    adapter.setOrders(orders);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("onError", ": " + e);
                            // A failure inside the filter, such as an order without a status,
                            // shows the 'no orders' panel.
                            showEmptyState(0);
                        }
                    });
        }

    }

    @Override
    public void setPresenter(OrderListPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onOrderClick(OrderList orderList) {
        // Hands the detail activity class and the clicked order's id to the navigator.
        ActivityNavigator.startActivityWithIntAndString(activity, OrderDetailActivity.class, false, orderList.getId(), "");

    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, rvOrder, message);
    }

    @Override
    public void showContent() {
        layoutParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // Paired with showContent, which shows the layout again. The recycler view is reset before
        // the whole content layout is hidden.
        AppUtils.resetRecyclerView(rvOrder);
        layoutParent.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // The page has arrived, so the next one may be asked.
        canLoadMore = true;
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        canLoadMore = false;
        Loading.setVisibility(View.VISIBLE);
        // Also resets the recycler view, as hideContent does.
        AppUtils.resetRecyclerView(rvOrder);
    }


    @Override
    public void initViews() {
        loadOrders();
    }

    @Override
    public void appendOrders(OrderBase order) {
        // page counts the pages received. Example with last_page 3: after page 2 arrives, page is
        // 2, which is below 3, so scrolling continues. After page 3, page is 3 and 3 >= 3 sets
        // lastPageReached. A last_page of 2 or less stops paging after the first appended page.
        page++;
        if (page >= order.getResults().getPaginate().getLast_page()) {
            lastPageReached = true;
        }
        adapter.addOrders(order.getResults().getOrders());
    }

    @Override
    public void injectDependencies() {
        // Injection runs first because the data source is built from the injected apiInterface.
        App.getComponent().injectOrderListFragment(this);

        // The presenter constructor calls setPresenter(this), which has already set presenter to this
        // same object.
        presenter = new OrderListPresenterImpl(this, ApiOrderListDataSource.getInstance(apiInterface));
    }
}
