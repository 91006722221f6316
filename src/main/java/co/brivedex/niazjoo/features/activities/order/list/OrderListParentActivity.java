/*
 * Hosts a swipe-to-refresh screen of order-status tabs, one pager page per status the server
 * returns. readIntent injects the API client and builds the presenter, initViews then attaches the
 * pager adapter and asks the presenter to load statuses, and the presenter calls back into the
 * show methods on the main thread. showStatuses rebuilds the adapter's pages and then the tab
 * strip, and each swipe repeats the same load. releaseResources hands teardown to the presenter.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.OrderStatus;
import co.brivedex.niazjoo.Models.BaseModel.Statuses;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.order.list.adapter.OrderStatusPagerAdapter;
import co.brivedex.niazjoo.features.fragments.order.parentItem.OrderListFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderListParentActivity extends BaseActivity implements OrderListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * OrderListInjector assigns this field; readIntent reads it when building the repository.
     */
    ApiInterface apiInterface;
    @BindView(R.id.vpOrder)
    ViewPager vpOrder;
    @BindView(R.id.tabOrderState)
    TabLayout tabOrderState;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.layoutParent)
    LinearLayout layoutParent;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindString(R.string.history)
    String strTitle;
    private OrderListPresenter presenter;
    private OrderStatusPagerAdapter adapter;
    private OrderListParentActivity activity;
    /**
     * Replaced, not filled, by showStatuses with the list from the latest successful response.
     */
    private List<OrderStatus> orderStatuses = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void onViewReady(@Nullable Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, vpOrder, message);
    }

    /**
     * Relies on activity and presenter, which readIntent sets; the adapter must be on the pager
     * before loadStatuses, because showStatuses adds pages to it.
     */
    private void initViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        toolbar_title.setText(strTitle);

        tabOrderState.setTabTextColors(ContextCompat.getColorStateList(activity, R.color.tab_indicator_text));
        adapter =
                new OrderStatusPagerAdapter(activity.getSupportFragmentManager(), activity, vpOrder, tabOrderState);
        vpOrder.setAdapter(adapter);

        presenter.loadStatuses();
        Refresh.setOnRefreshListener(this);
    }

    @Override
    public void readIntent() {
        // activity must be set here because initViews and the snackbar methods use it, and the
        // injection precedes the presenter because the repository takes apiInterface.
        activity = this;

        ((App) getApplication()).getComponent().injectOrderListParentActivity(this);

        // The constructor already hands the presenter back through setPresenter. This assignment
        // stores the same object.
        presenter = new OrderListPresenterImpl(this, OrderStatusesRepository.getInstance(apiInterface));
    }


    @Override
    public void showError() {
        Refresh.setRefreshing(false);
        // Reports a fixed server-error text rather than the thrown message, which the presenter
        // only logs.
        SnackbarUtils.showSnackbar(activity, tabOrderState,
                activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void releaseResources() {
        // Lets the presenter dispose every request it has started.
        presenter.onFinish();
    }

    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void showContent() {
        layoutParent.setVisibility(View.VISIBLE);
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // Spinner on and content hidden; showContent reverses both.
        Refresh.setRefreshing(true);
        layoutParent.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Must run after setupWithViewPager, which recreates the tabs from the adapter's page titles
     * and would drop custom views set before it.
     */
    public void setupTabIcons() {
        for (int i = 0; i < tabOrderState.getTabCount(); i++) {

            // The index stays below getTabCount, so getTabAt returns a tab here.
            Objects.requireNonNull(tabOrderState.getTabAt(i)).setCustomView(adapter.createTabView(i));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart does nothing in OrderListPresenterImpl, so returning to the screen does not
        // reload.
        presenter.onStart();
    }

    @Override
    public void onRefresh() {
        // The presenter's setup hook calls showLoading, and showContent or showError later stops
        // the spinner.
        presenter.loadStatuses();
    }

    @Override
    public void showStatuses(Statuses statuses) {
        // A null or empty result leaves the current pages and tabs as they are.
        if (statuses.getResults() != null && statuses.getResults().getOrder_statuses() != null && statuses.getResults().getOrder_statuses().size() > 0) {
            // Clearing first advances the adapter's id base, so the new pages get fresh fragments;
            // for example, three old pages followed by four statuses give four new fragments, each
            // keyed by its status id.
            adapter.clearFragments();
            orderStatuses.clear();
            orderStatuses = statuses.getResults().getOrder_statuses();
            for (int i = 0; i < orderStatuses.size(); i++) {
                adapter.addFragment(OrderListFragment.newInstance(orderStatuses.get(i).getId())
                        , orderStatuses.get(i).getTitle());
                // getItemPosition answers POSITION_NONE, so every call makes the pager drop and
                // re-request all pages.
                adapter.notifyDataSetChanged();
            }
            // The guard above means at least one page was added, so this test holds whenever it is
            // reached.
            if (adapter.getCount() > 0)
                tabOrderState.setupWithViewPager(vpOrder);


            setupTabIcons();
        }
    }
}
