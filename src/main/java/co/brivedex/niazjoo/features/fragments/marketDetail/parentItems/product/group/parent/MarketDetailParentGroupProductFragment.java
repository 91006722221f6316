/*
 * Hosts a tabbed pager of product groups for one market. initViews builds the pager adapter and
 * asks the presenter for groups, filtering by the market id from the arguments. The presenter
 * answers through showGroups, which adds one child page per subgroup and then attaches the tabs.
 * The presenter and repository are built in injectDependencies, so it must have run before
 * initViews. attachActivity must have run before any snackbar, since the snackbars need activity.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.RtlViewPager;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Filters;
import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroup;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.ui.market.detail.products.groups.pager.adapter.ProductGroupPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MarketDetailParentGroupProductFragment extends BaseFragment implements ParentGroupView {

    @BindView(R.id.vpProduct)
    RtlViewPager vpProduct;
    @BindView(R.id.tabProduct)
    TabLayout tabProduct;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.progressBarSubmit)
    ProgressBar progressBarSubmit;
    /**
     * Set by injection and read once in injectDependencies to build the repository.
     */
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private ParentGroupPresenter presenter;
    /**
     * Reused request list, cleared and refilled with the single market id on each setup.
     */
    private List<Integer> groupIds = new ArrayList<>();
    private ProductGroupPagerAdapter pagerAdapter;
    private int marketId;
    private boolean isSpecial;

    public MarketDetailParentGroupProductFragment() {
        // Required empty public constructor
    }

    @SuppressLint("CheckResult")
    private void setupTabs() {
        // space the tabs apart
        for (int i = 0; i < tabProduct.getTabCount(); i++) {
            // The TabLayout's first child holds the tab views; each tab gets a 50 px margin on
            // both sides and is then laid out again.
            View tab = ((ViewGroup) tabProduct.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(50, 0, 50, 0);
            tab.requestLayout();
        }

        pagerAdapter = new ProductGroupPagerAdapter(getChildFragmentManager(), activity, vpProduct, tabProduct);

        vpProduct.setAdapter(pagerAdapter);

        // Arguments come from newInstance: key int holds the market id and key String holds the
        // isSpecial flag.
        if (getArguments() != null) {

            marketId = getArguments().getInt("int");
            isSpecial = getArguments().getBoolean("String");

            groupIds.clear();
            groupIds.add(marketId);
            // Both filters share the same one-item id list, one keyed by FILTER_KEY and one by
            // GROUP_FILTER_KEY.
            presenter.loadGroups(new GroupRequest(new GroupRequest.GroupFilters(new Filters(groupIds, AppConstants.FILTER_KEY, AppConstants.FILTER_CONDITION), new Filters(groupIds, AppConstants.GROUP_FILTER_KEY, AppConstants.FILTER_CONDITION))
            ));
        }
    }

    @SuppressLint("CheckResult")
    private void initListeners() {

    }

    /**
     * A null isSpecial throws NullPointerException when it is unboxed for putBoolean.
     */
    public static MarketDetailParentGroupProductFragment newInstance(int id, Boolean isSpecial) {
        MarketDetailParentGroupProductFragment fragment = new MarketDetailParentGroupProductFragment();
        Bundle args = new Bundle();
        args.putInt("int", id);
        args.putBoolean("String", isSpecial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_parent;    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initViews() {
        setupTabs();
        initListeners();
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getComponent().injectMarketDetailParentGroupProductFragment(this);
        // apiInterface must already be injected by the previous line; the presenter constructor
        // also calls setPresenter with itself.
        presenter = new ParentGroupPresenterImpl(this, AdvanceGroupsRepository.getInstance(apiInterface));
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = (FragmentActivity) activity;
        return (FragmentActivity) activity;
    }

    /**
     * Builds a product list page via newInstance with marketId, the group's id, isSpecial and
     * false, and adds it with the group as its tab.
     */
    public void addGroupTab(ProductGroup productGroup) {
        pagerAdapter.addGroup(MarketDetailProductListFragment.newInstance(marketId, productGroup.getId(), isSpecial, false), productGroup);
    }

    @Override
    public void setPresenter(ParentGroupPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Needs setupWithViewPager to have run first, because that rebuilds the tabs from the adapter
     * and would drop these custom views.
     */
    public void setTabTitles() {
        final int len = tabProduct.getTabCount();

        for (int i = 0; i < len; i++) {
            Objects.requireNonNull(tabProduct.getTabAt(i)).setCustomView(pagerAdapter.createTabView(i));
        }
    }

    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, vpProduct, message);
    }

    @Override
    public void showServerError() {

        // Needs activity from attachActivity to read the string resource.
        SnackbarUtils.showSnackbar(activity, vpProduct, activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void hideLoading() {
        // Loading is null once bindings are cleared, so a late presenter callback does nothing
        // here.
        if (Loading != null) {
            Loading.setVisibility(View.GONE);
        }


    }

    @Override
    public void showLoading() {
        if (Loading != null) {
            Loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGroups(ProductGroupResponse groups) {

        // Does nothing unless results, the parent group and a non-empty child list all exist; an
        // empty response leaves the pager as it was.
        if (groups.getResults() != null && groups.getResults().getParentGroup() != null) {
            if (groups.getResults().getParentGroup().getAll_children() != null
                    && groups.getResults().getParentGroup().getAll_children().size() > 0) {
                for (int i = 0; i < groups.getResults().getParentGroup().getAll_children().size(); i++) {
                    addGroupTab(groups.getResults().getParentGroup().getAll_children().get(i));
                }

                pagerAdapter.notifyDataSetChanged();

                // Tabs are linked only when the adapter reports at least one page.
                if (pagerAdapter.getCount() > 0) {
                    tabProduct.setupWithViewPager(vpProduct);
                }

                setTabTitles();
                vpProduct.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
