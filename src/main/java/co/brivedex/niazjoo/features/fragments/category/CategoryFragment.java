/*
 * Shows the product groups under one parent id, fetched through a CategoryPresenterImpl backed by
 * the repository, with pull-to-refresh and a text filter. setupViews reads the parent id, group
 * type and title from the arguments that newInstance stores, then starts the first load; later
 * loads come from the swipe gesture. The presenter calls back into showLoading, showGroups,
 * showMessage or showError, and showGroups swaps in a new adapter over the returned children.
 * Tapping a group opens another copy of this fragment one level down, a product list, or a
 * subcategory screen, depending on the group type and the group's counts.
 */
package co.brivedex.niazjoo.features.fragments.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroup;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.adapter.CategoryAdapter;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.features.fragments.product.ProductFragment;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements CategoryView, CategoryAdapter.CategoryCallback, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    @BindView(R.id.rvShops)
    RecyclerView rvShops;


    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.empty_view)
    View empty_view;
    private CategoryPresenter presenter;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;

    @BindView(R.id.empty_view_image)
    ImageView empty_image;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;


    @BindString(R.string.noHeader)
    String strNoHeader;
    RequestManager imageLoader;
    ApiInterface apiService;
    CurrencyProvider selectionHelper;

    private FragmentActivity hostActivity;
    private List<ProductGroup> groups = new ArrayList<>();
    private CategoryAdapter adapter;
    private String titleText;

    /**
     * parentId starts at 0, and that is the id requested when no arguments were set; groupType
     * also starts at 0.
     */
    private int groupType, parentId = 0;

    /**
     * The keys "int", "int2" and "String" must match the ones read back in setupViews. Example:
     * newInstance(GROUP_TYPE_PRODUCT, 12, name) stores 12 under "int" as the parent id.
     */
    public static CategoryFragment newInstance(int groupType, int parentId, String title) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("int", parentId);
        args.putInt("int2", groupType);
        args.putString("String", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Requests the same parent id as the first load did, so a swipe reloads the current level.
        presenter.loadGroups(new GroupRequest(parentId));
    }


    @Override
    public FragmentActivity attachActivity(Activity hostActivity) {
        // Stores the host, which is later used for snackbars, string lookups and back navigation,
        // so it must be set before any of those run.
        return this.hostActivity = (FragmentActivity) hostActivity;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @Override
    public void injectDependencies() {

        // Injection has to come first because it fills apiService, which the repository captures
        // the first time it is created. The presenter's constructor then calls setPresenter, which
        // assigns the same object again.
        App.getComponent().injectCategoryFragment(this);

        presenter = new CategoryPresenterImpl(this, AdvanceGroupsRepository.getInstance(apiService));


    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void setPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Any exception thrown while showing the fragment is swallowed, so a failed navigation leaves
     * the user on this screen.
     */
    private void openFragment(Fragment fragment) {
        try {
            navigator.showFragment(fragment);
        } catch (Exception ignored) {
        }
    }

    /**
     * A product-type group with children opens another CategoryFragment one level down, and a
     * product group without children opens its products. For other types, a group with markets
     * opens the subcategory screen, and otherwise another CategoryFragment opens with
     * GROUP_TYPE_MARKET. Example: a product group with id 7 and direct_children_count 3 leads to
     * newInstance(GROUP_TYPE_PRODUCT, 7, name).
     */
    @Override
    public void onGroupClick(ProductGroup group, int position) {

        BaseFragment fragment;
        if (groupType == AppConstants.GROUP_TYPE_PRODUCT) {
            if (group.getDirect_children_count() > 0) {
                fragment = newInstance(AppConstants.GROUP_TYPE_PRODUCT, group.getId(), group.getName());
            } else {
                fragment = ProductFragment.newInstance(group);
            }
        } else {
            if (group.getMarkets_count() > 0) {
                fragment = SubCategoryFragment.newInstanceForGroup(group);
            } else {
                fragment = newInstance(AppConstants.GROUP_TYPE_MARKET, group.getId(), group.getName());
            }

        }

        openFragment(fragment);

    }

    @Override
    public void showMessage(String text) {
        SnackbarUtils.showSnackbar(hostActivity, rvShops, text);
    }



    @Override
    public void showError() {
        // Stops the refresh spinner and then shows a fixed server-error text instead of the
        // exception's message.
        Refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(hostActivity, rvShops, hostActivity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void hideLoading() {
        // Refresh is set to null once the bindings are cleared, and the guard skips the call in
        // that case.
        if (Refresh != null) Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        if (Refresh != null) Refresh.setRefreshing(true);
    }

    @Override
    public void showGroups(ProductGroupResponse groups) {
        int visibility;
        // Only a parent group with at least one child fills the list. A null results, parent group
        // or children list, or an empty children list, all count as nothing to show.
        if (groups.getResults() != null && groups.getResults().getParentGroup() != null && groups.getResults().getParentGroup().getChildren() != null
                && groups.getResults().getParentGroup().getChildren().size() > 0) {
            visibility = 2;

            // The old list is emptied and the field is then pointed at the response's children, so
            // later text filtering works on the newest data.
            this.groups.clear();
            this.groups = groups.getResults().getParentGroup().getChildren();
            // A new adapter is built on every successful load instead of updating the old one, and
            // this fragment is registered as its click callback.
            adapter = new CategoryAdapter(imageLoader, this.groups);
            adapter.setCallback(this);
            rvShops.setAdapter(adapter);

        } else {
            visibility = 0;
        }
        updateEmptyState(visibility);

    }

    // 0: nothing to show, 1: no connection, 2: show the list
    private void updateEmptyState(int visibility) {
        // The empty view is shown first and is hidden again only in case 2, so the values 0 and 1
        // leave it visible.
        empty_view.setVisibility(View.VISIBLE);

        switch (visibility) {
            case 0:
                rvShops.setVisibility(View.GONE);
                empty_title1.setText(hostActivity.getResources().getString(R.string.marketEmpty));
                break;

            case 1:
                empty_title1.setText(hostActivity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvShops.setVisibility(View.VISIBLE);


                break;
        }
    }


    @OnClick(R.id.imgBack)
    void imgBack() {
        hostActivity.onBackPressed();
    }


    @SuppressLint("CheckResult")
    private void setupViews() {
        // Without arguments, the title and back button keep their layout state and parentId stays
        // 0.
        if (getArguments() != null) {
            parentId = getArguments().getInt("int");
            groupType = getArguments().getInt("int2");
            titleText = getArguments().getString("String");

            txtTitle.setText(titleText);

            txtTitle.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.VISIBLE);

        }

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        // The first load for parentId starts here, once the refresh colours and listener are in
        // place.
        presenter.loadGroups(new GroupRequest(parentId));
        edtSearch.addTextChangedListener(this);


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filters the list that showGroups last set. Until the first successful load adapter is
        // null, so typing does nothing before then.
        List<ProductGroup> filteredGroups = groups;


        if (groups != null && adapter != null) {
            final String keyword = s.toString();
            filteredGroups = filterGroups(filteredGroups, keyword);
            // Only the adapter's data changes while groups itself stays whole, so clearing the
            // text brings every item back.
            adapter.syncGroups(filteredGroups);
            rvShops.scrollToPosition(0);
        }
    }

    /**
     * Matches a lower-cased substring of each group name and keeps the original order; an empty
     * keyword matches every group. Example: the keyword "Tea" keeps both "Green tea" and "TEA
     * bags".
     */
    private List<ProductGroup> filterGroups(final List<ProductGroup> groups, String keyword) {
        final String key = keyword.toLowerCase();
        List<ProductGroup> temp = new ArrayList<>();

        for (ProductGroup d : groups) {
            if (d.getName().toLowerCase().contains(key)) {
                temp.add(d);
            }

        }
        return temp;

    }


}
