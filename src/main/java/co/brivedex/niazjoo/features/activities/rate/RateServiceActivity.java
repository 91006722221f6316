/*
 * Shows one order and collects a rating for it. The order comes either from a Parceler-wrapped
 * intent extra or, when none is passed, from a fetch by id through the presenter. The presenter
 * drives the loading, content and error states through the RateServiceView callbacks, and
 * showOrder feeds a fetched order into the same bindOrder path the intent route uses. Tapping the
 * send view turns the order details into rate items, adds the typed comment and posts them; a
 * successful reply shows the server message and moves to MainActivity. The presenter's requests
 * are cleared on pause.
 */
package co.brivedex.niazjoo.features.activities.rate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.OrderDetail;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.RateServiceAdapter;
import co.brivedex.niazjoo.requests.rate.RateRequest;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class RateServiceActivity extends BaseActivity implements RateServiceView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;
    @BindView(R.id.cardView)
    CardView CardViewLayout;
    @BindView(R.id.txtTitleMarket)
    TextView txtTitleMarket;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.edtRate)
    EditText edtRate;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;


    RequestManager imageLoader;
    private RateServiceAdapter adapter;
    ApiInterface apiInterface;
    CurrencyProvider currencyHelper;
    private RateServiceActivity activity;
    private RateServicePresenter presenter;

    private OrderCreate.Results results;
    private List<RateRequest.RateItem> rateItems;
    private List<OrderDetail> orderDetails;
    private int orderId;

    @Override
    public void readIntent() {

        ((App) getApplication()).getComponent().injectRateServiceActivity(this);

        activity = this;

        // The presenter's constructor already calls setPresenter with itself, so this field ends
        // up holding the same object either way.
        presenter = new RateServicePresenterImpl
                (
                        this
                        ,
                        RateServiceRepositoryImpl.getInstance(apiInterface)
                );

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupData();
    }

    @Override
    public void onRefresh() {
        // An order passed in the intent is shown again; otherwise it is fetched from the server
        if (results == null)
            presenter.loadOrder(orderId);
        else bindOrder(results);
    }

    /**
     * Reads the intent, sets up the list, then shows the order either from the intent or by
     * fetching it. The refresh listener is attached only after this first load has started.
     */
    private void setupData() {

        Refresh.setColorSchemeResources(
                R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3
        );

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The "int" extra is the id used when no order object is passed; getInt gives 0 when
            // the key is absent.
            orderId = bundle.getInt("int");
            if (getIntent().getParcelableExtra("list") != null) {
                // When an order object is present, its own id replaces the "int" extra, or 0 if it
                // has no inner order. For example, "int" = 12 with a passed order whose id is 40
                // gives orderId 40.
                results = (OrderCreate.Results) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("list"));
                orderDetails = results.getOrder() != null ? results.getOrder().getOrder_detail() : null;
                orderId = results.getOrder() != null ? results.getOrder().getId() : 0;

            }
        }

        // The same list is reused on every send; sendRate clears and refills it.
        if (rateItems == null)
            rateItems = new ArrayList<>();

        // The adapter formats with currencyHelper, which the injection in readIntent sets.
        adapter = new RateServiceAdapter(currencyHelper);
        rvProduct.setAdapter(adapter);

        if (results == null)
            presenter.loadOrder(orderId);
        else bindOrder(results);

        Refresh.setOnRefreshListener(this);


    }

    /**
     * Fills the header views from the order, with " - " for each missing date, state, address or
     * market field. The adapter is replaced only when the detail list is non-empty, so an empty
     * list leaves the earlier rows shown.
     */
    @SuppressLint("SetTextI18n")
    private void bindOrder(OrderCreate.Results results) {

        if (results != null && results.getOrder() != null) {

            if (results.getOrder().getOrder_detail() != null && results.getOrder().getOrder_detail().size() > 0) {
                adapter.setItems(results.getOrder().getOrder_detail());
            }

            txtDate.setText(results.getOrder().getCreated_at() != null ? "" + results.getOrder().getCreated_at() : " - ");
            txtState.setText(results.getOrder().getStatus() != null ? "" + results.getOrder().getStatus().getTitle() : " - ");
            txtAddress.setText(results.getOrder().getAddress() != null ? "" + results.getOrder().getAddress().getAddress() : " - ");
            // The tracking code goes through the R.string.trackingCodes format string and has no "
            // - " fallback.
            txtTitle.setText(
                    activity.getResources().getString(R.string.trackingCodes,
                            results.getOrder().getTracking_code())
            );

            if (results.getOrder().getMarket() != null) {

                imageLoader.load(results.getOrder().getMarket().getIcon()).into(imgLogo);
                txtTitleMarket.setText(results.getOrder().getMarket().getTitle() != null ? "" + results.getOrder().getMarket().getTitle() : " - ");
                txtMarketDesc.setText(results.getOrder().getMarket().getAddress() != null ? "" + results.getOrder().getMarket().getAddress() : " - ");

            }

            // The price text is the payable price, a space, then the currency text; a payable
            // price of 25000 with currency text X shows "25000 X".
            if (results.getFactor_details() != null)
                txtPrice.setText(results.getFactor_details().getPayable_price() + " " + currencyHelper.getCurrency());

        }

    }

    /**
     * Called by the presenter when success is 1. It also replaces orderDetails, so sendRate rates
     * the fetched items rather than any passed in the intent.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(OrderCreate orderCreate) {
        orderDetails=orderCreate.getResults().getOrder().getOrder_detail();
        bindOrder(orderCreate.getResults());
    }

    @Override
    public void showMessage(String string) {

        SnackbarUtils.showSnackbar(activity, rvProduct, string);

    }

    @Override
    public void setPresenter(RateServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void releaseResources() {
        presenter.onFinish();
    }

    /**
     * Hides both the card and the scroll content while the spinner runs; showContent reverses all
     * three.
     */
    @Override
    public void showLoading() {
        CardViewLayout.setVisibility(View.GONE);
        layoutParent.setVisibility(View.GONE);
        Refresh.setRefreshing(true);
    }

    @Override
    public void showContent() {
        CardViewLayout.setVisibility(View.VISIBLE);
        layoutParent.setVisibility(View.VISIBLE);
        Refresh.setRefreshing(false);
    }

    /**
     * Stops the spinner but leaves the card and content visibility as they were.
     */
    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @OnClick({R.id.imgBack})
    void backPress() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clearing the presenter's subscriptions here drops any reply that arrives after the pause.
     * The view gets no answer for it until the next refresh or send.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    /**
     * Builds one item per order detail, pairing the detail id with its rate cast to int. If the
     * rate is fractional, the cast drops the fraction, so 4.7 becomes 4. When orderDetails is
     * null, the list is left untouched, so the request carries what the last send built, or no
     * items on the first send.
     */
    @OnClick(R.id.txtSendRate)
    void sendRate() {

        if (orderDetails != null) {

            rateItems.clear();

            for (int i = 0; i < orderDetails.size(); i++) {
                rateItems.add(new RateRequest.RateItem
                        (orderDetails.get(i).getId(),
                                (int) orderDetails.get(i).getRate()));
            }
        }

        // The comment is sent exactly as typed, even if it is empty.
        presenter.setRate(orderId,
                RateRequest.createRequest(
                        rateItems,
                        edtRate.getText().toString()
                )
        );

    }

    /**
     * The toast prefixes "" so that a null server message prints as "null" instead of failing.
     */
    @Override
    public void onRateSuccess(BaseResponse response) {
        Toast.makeText(activity, "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
        ActivityNavigator.startActivityWithTransition(activity, MainActivity.class, true);
    }
}
