/*
 * Shows one order's details: market, status, address, tracking code, products and price totals,
 * with pull-to-refresh. readIntent injects dependencies and creates the presenter. initViews reads
 * the order id from the launching intent and requests the first load, and the presenter answers
 * through showLoading, showContent, showOrderDetail, showMessage or showServerError. While the
 * screen is resumed, a local broadcast receiver reloads the order named in an incoming broadcast.
 * The last loaded result is kept in results so the rate button can pass the whole order on.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.services.notification.NotificationUtils;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.OrderProductAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.rate.RateServiceActivity;

import com.bumptech.glide.RequestManager;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.cardView)
    CardView headerLayout;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtTitleMarket)
    TextView txtTitleMarket;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.txtPost)
    TextView txtPost;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtRegRate)
    TextView txtRegRate;
    @BindView(R.id.txtTrackingCode)
    TextView txtTrackingCode;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;

    /**
     * glide, currencyProvider and api are assigned directly by OrderDetailActivityInjector's
     * static setters, so they cannot be private.
     */
    RequestManager glide;
    CurrencyProvider currencyProvider;
    ApiInterface api;

    private OrderDetailPresenter presenter;
    private OrderCreate.Results results;
    private OrderProductAdapter productAdapter;
    /**
     * The order shown and reloaded by pull-to-refresh; it stays 0 when the intent has no extras.
     */
    private int orderId = 0;
    private OrderDetailActivity activity;


    /**
     * Needs presenter and currencyProvider already set by readIntent, because it builds the
     * product adapter and starts the first load.
     */
    private void initViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        productAdapter = new OrderProductAdapter(currencyProvider);
        rvProduct.setAdapter(productAdapter);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // An id under the key "int" wins when it is non-zero; otherwise AppConstants.ORDER_ID
            // is used. Bundle.getInt gives 0 for a missing key, so extras {"int": 57} give 57,
            // while extras holding only ORDER_ID 12 give 12.
            if (getIntent().getExtras().getInt("int") != 0) {
                orderId = getIntent().getExtras().getInt("int");
            } else {
                orderId = extra.getInt(AppConstants.ORDER_ID);
                Log.d("NOitfDetail", "init: " + orderId);
            }
        }
        Refresh.setOnRefreshListener(this);
        presenter.loadOrderDetail(orderId);
    }


    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
    }

    @OnClick(R.id.txtRegRate)
    void rate() {
        // Once a load has set results, the rating screen receives the full result; before that it
        // gets only orderId and an empty string.
        if (results != null) {
            ActivityNavigator.startActivityWithOrder(activity
                    , RateServiceActivity.class, false, results);
        } else {
            ActivityNavigator.startActivityWithIntAndString(activity
                    , RateServiceActivity.class, false, orderId, "");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderCreate orderDetail) {

        // Assigned before any check, so a response without results sends rate() back to the
        // id-only path.
        results = orderDetail.getResults();

        if (results != null && results.getOrder() != null) {
            productAdapter.setDetails(results.getOrder().getOrder_detail());

            // Without a market, the logo, market title and market address keep whatever they
            // showed before.
            if (results.getOrder().getMarket() != null) {
                glide.load(results.getOrder().getMarket().getIcon()).into(imgLogo);
                txtTitleMarket.setText(results.getOrder().getMarket().getTitle() != null ? "" + results.getOrder().getMarket().getTitle() : " - ");
                txtMarketDesc.setText(results.getOrder().getMarket().getAddress() != null ? "" + results.getOrder().getMarket().getAddress() : " - ");
            }

            txtDesc.setText(results.getOrder().getDescription() != null ? "" + results.getOrder().getDescription() : " - ");
            txtDate.setText(results.getOrder().getCreated_at() != null ? "" + results.getOrder().getCreated_at() : " - ");

            // Status text and color come from the server; getColor must return a string
            // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
            if (orderDetail.getResults().getOrder().getOrder_status() != null) {
                txtState.setText(orderDetail.getResults().getOrder().getOrder_status() != null ? orderDetail.getResults().getOrder().getOrder_status().getTitle() : " - ");
                txtState.setTextColor(Color.parseColor(orderDetail.getResults().getOrder().getOrder_status().getColor()));

            }
            txtAddress.setText(results.getOrder().getAddress() != null ? ""
                    + results.getOrder().getAddress().getAddress() : " - ");

            txtTitle.setText(activity.getResources().getString(R.string.trackCode));
            txtTrackingCode.setText("" + results.getOrder().getTracking_code());

            // When a comment object exists, the rate button hides once the user has written a
            // non-empty comment and shows otherwise; with no comment object its visibility is left
            // as it was.
            if (results.getOrder().getComment() != null)
                txtRegRate.setVisibility(results.getOrder().getComment().getUser_comment() != null &&
                        !results.getOrder().getComment().getUser_comment().equals("") ? View.GONE
                        : View.VISIBLE);
        }

        // Price fields are filled separately from the order block, so the totals can appear even
        // when the order itself is missing.
        if (results != null && results.getFactor_details() != null) {

            // Amounts are shown formatted, followed by the unit. For example, 12000 with unit U
            // gives "12,000 U".
            txtPrice.setText(AppUtils.formatPrice(results.getFactor_details().getTotal_price()) + " " + currencyProvider.getCurrency());
            txtTotalPrice.setText(AppUtils.formatPrice(results.getFactor_details().getPayable_price()) + " " + currencyProvider.getCurrency());
            txtPercent.setText(AppUtils.formatPrice(results.getFactor_details().getTotal_discount()) + " " + currencyProvider.getCurrency());
        }

    }


    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, rvProduct, message);
    }


    @Override
    public void onViewReady(Bundle savedInstanceState) {
        initViews();
    }


    @Override
    public void readIntent() {
        // Kept as the context for snackbars, resources and navigation used inside callbacks.
        activity = OrderDetailActivity.this;

        ((App) getApplication()).getComponent()
                .injectOrderDetailActivity(this);

        // The presenter's constructor calls setPresenter with itself, so this field gets the same
        // object twice. The repository is a singleton, so the injected api only takes effect when
        // that singleton is first created.
        presenter = new OrderDetailPresenterImpl(this,
                OrderDetailRepositoryImpl.getInstance(api));

    }

    @Override
    public void showServerError() {
        // Stops the spinner started by showLoading or by a pull-to-refresh; the snackbar is
        // anchored on rvProduct.
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void releaseResources() {
        // Disposes the presenter's in-flight loads so their results no longer reach this view.
        presenter.onFinish();
        App.activityPaused("Main");
    }


    @Override
    public void showContent() {
        headerLayout.setVisibility(View.VISIBLE);
        layoutParent.setVisibility(View.VISIBLE);
        Refresh.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void showLoading() {
        headerLayout.setVisibility(View.GONE);
        layoutParent.setVisibility(View.GONE);
        Refresh.setRefreshing(true);
    }

    @Override
    public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls NotificationUtils.clearAll, then reloads the order whose id arrives as a string extra
     * in a "MainBroadcast" local broadcast. It loads that id without changing orderId, so a later
     * pull-to-refresh reloads the order from the intent. A missing id only clears notifications; a
     * non-numeric one makes Integer.parseInt throw NumberFormatException.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderID = intent.getStringExtra(AppConstants.ORDER_ID);
            NotificationUtils.clearAll(context);
            Log.d("Notif  : onReceive", intent.getAction() + ": " + orderID);
            if (orderID != null)
                presenter.loadOrderDetail(Integer.parseInt(orderID));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        // Pairs with App.activityPaused("Main") in releaseResources.
        App.activityResumed("Main");
        // Registered here and unregistered in onPause, so broadcast reloads only happen while the
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("MainBroadcast"));

    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, so no broadcast is handled once the screen starts
        // pausing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        presenter.loadOrderDetail(orderId);
    }
}
