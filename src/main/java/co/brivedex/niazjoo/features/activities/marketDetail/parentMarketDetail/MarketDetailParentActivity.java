/*
 * Shows one market's detail screen: it reads the parcelled market from the intent extras, fills
 * the header, and builds three tabs (products, comments, more info) in a pager. A tap on the heart
 * goes through the presenter to the remote source. The presenter answers with onFavoriteSuccess,
 * onFavoriteError or showMessage, which update the icon and follower count from the shared market
 * object. readIntent injects dependencies and creates the presenter, which registers itself back
 * through setPresenter; releaseResources disposes its pending requests.
 */
package co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.RtlViewPager;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Markets;
import co.brivedex.niazjoo.Models.BaseModel.StringPair;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.tabs.GroupPagerAdapter;
import co.brivedex.niazjoo.features.activities.search.SearchActivity;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information.InformationFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;

import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class MarketDetailParentActivity extends BaseActivity implements MarketDetailView {


    /**
     * Holds the three tab fragments with their title and count pairs; setupTabTitles takes each
     * tab's custom view from it.
     */
    private GroupPagerAdapter pagerAdapter;


    @BindString(R.string.moreInfo)
    String strMoreInfo;


    @BindString(R.string.subCategoryTitle)
    String strTitle;

    @BindString(R.string.follower)
    String strFollow;
    @BindString(R.string.itemProductTitleTab)
    String strProduct;

    @BindString(R.string.comments)
    String strComment;

    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.txtFollow)
    TextView txtFollow;
    @BindView(R.id.txtBriefDesc)
    TextView txtBriefDesc;

    @BindView(R.id.imgFav)
    ImageView imgFav;


    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.layoutDesc)
    ConstraintLayout layoutDesc;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;


    @BindView(R.id.toolbar_menu)
    ImageView imgBack;
    @BindView(R.id.vpMarketDetail)
    RtlViewPager vpMarketDetail;

    @BindView(R.id.tabMarketDetail)
    TabLayout tabMarketDetail;
    @BindView(R.id.progressBarSubmit)
    ProgressBar progressBarSubmit;

    CurrencyProvider sessionManager;
    RequestManager glideRequests;
    /**
     * Must already be set when readIntent builds the remote source, because getInstance keeps the
     * first value it is given.
     */
    ApiInterface apiService;
    private MarketDetailParentActivity activity;
    /**
     * Shared market state: read when building the header and tabs, and updated in place by
     * onFavoriteSuccess, so onFavoriteError restores the icon from the last confirmed state.
     */
    private Markets market;
    private MarketDetailPresenter presenter;


    @SuppressLint("SetTextI18n")
    private void setupViews() {
        imgBack.setVisibility(View.VISIBLE);
        Bundle bundle = this.getIntent().getExtras();
        String subTitle = "";
        if (bundle != null) {
            // The tabs below read market, so the intent is expected to carry a parcelled Markets
            // under the "list" key.
            market = (Markets) org.parceler.Parcels.unwrap(bundle.getParcelable("list"));
            subTitle = bundle.getString("String");
            // When title and subtitle differ both are shown, e.g. title "Shop" and subtitle "Food"
            // give "Shop ( Food) "; if they are equal, only the title is shown.
            txtTitle.setText(!(market.getTitle().equals(subTitle)) ? market.getTitle() + " ( " + subTitle + ") " : market.getTitle());
            txtFollow.setText(market.getFollowers_count() + "  " + strFollow);
            txtBriefDesc.setText(market.getBrief_description() + "");
            // INVISIBLE rather than GONE keeps the empty description's space in the layout.
            txtBriefDesc.setVisibility(market.getBrief_description().equals("") ? View.INVISIBLE : View.VISIBLE);
            glideRequests.load(market.getCover()).into(imgBg);

            // Any flag other than FAVORITE_ON shows the empty heart.
            imgFav.setImageResource(market.getIs_favorite() == AppConstants.FAVORITE_ON ? R.drawable.ic_favorite_select : R.drawable.ic_fav_heart);
        }


        tabMarketDetail.setTabTextColors(ContextCompat.getColorStateList(activity, R.color.tab_detail_name_indicator_text));

        pagerAdapter = new GroupPagerAdapter(activity.getSupportFragmentManager(), activity, vpMarketDetail, tabMarketDetail);

        vpMarketDetail.setAdapter(pagerAdapter);


        // Tab order fixes the page indexes used by the listener below: 0 products, 1 comments, 2
        // more info. The second string of each pair is the count shown on the tab, with "?" for
        // the info tab.
        pagerAdapter.addFragment(MarketDetailParentGroupProductFragment.newInstance(market.getId(), market.getIs_open()), new StringPair(strProduct, "" + market.getProducts_count()));
        pagerAdapter.addFragment(CommentListFragment.newInstance(market.getId()), new StringPair(strComment, "" + market.getComments_count()));
        pagerAdapter.addFragment(InformationFragment.newInstance(market, market.getId()), new StringPair(strMoreInfo, "?"));


        pagerAdapter.notifyDataSetChanged();

        // setupWithViewPager rebuilds the tabs from the adapter, so it must run before
        // setupTabTitles attaches custom views, or they would be replaced.
        if (pagerAdapter.getCount() > 0) {
            tabMarketDetail.setupWithViewPager(vpMarketDetail);
        }
        // Opens on the more-info page; the listener is added afterwards, so this first selection
        // does not pass through onPageSelected.
        vpMarketDetail.setCurrentItem(2);
        setupTabTitles();

        // The description block and the cover images are only shown on the third tab
        vpMarketDetail.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, so the description toggles during a drag, while the
                // images below change only once a page is selected.
                switch (position) {
                    case 0:
                    case 1:
                        layoutDesc.setVisibility(View.GONE);
                        break;
                    case 2:
                        layoutDesc.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                    case 1:
                        imgBackground.setVisibility(View.GONE);
                        imgBg.setVisibility(View.GONE);
                        break;
                    case 2:

                        imgBackground.setVisibility(View.VISIBLE);
                        imgBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the tab layout.
        SnackbarUtils.showSnackbar(activity, tabMarketDetail, message);
    }

    @Override
    public void readIntent() {
        // Injection comes first so apiService is set when the remote source is built. The
        // presenter constructor also calls setPresenter with itself, so the field is assigned
        // twice with the same object.
        App.getInstance().getComponent().injectMarketDetailParentActivity(this);
        this.presenter = new MarketDetailPresenterImpl(this, ApiMarketDetailRemoteSource.getInstance(apiService));
        // setupViews and every snackbar call read this field, so they rely on readIntent having
        // run first.
        activity = this;
    }

    @Override
    public void onFavoriteError() {
        SnackbarUtils.showSnackbar(activity, tabMarketDetail, activity.getResources().getString(R.string.serverErorr));
        // The click handler does not change the icon before the request, so it is reset from the
        // last confirmed state in market.
        if (market.getIs_favorite() == AppConstants.FAVORITE_ON) {
            imgFav.setImageResource(R.drawable.ic_favorite_select);
        } else {
            imgFav.setImageResource(R.drawable.ic_fav_heart);
        }


    }

    @Override
    public void releaseResources() {
        // Disposes the presenter's pending requests so no favorite callback reaches this activity
        // afterwards.
        presenter.onFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_detail_parent;
    }

    @Override
    public void setPresenter(MarketDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFavoriteSuccess(FavoriteMarketResponse response) {

        SnackbarUtils.showSnackbar(activity, tabMarketDetail, response.getUser_message() + "");
        // With null results only the message shows; the stored state and follower count stay as
        // they were.
        if (response.getResults() != null) {
            imgFav.setImageResource(response.getResults().getMarket_is_favorite() == AppConstants.FAVORITE_ON ? R.drawable.ic_favorite_select : R.drawable.ic_fav_heart);
            market.setIs_favorite(response.getResults().getMarket_is_favorite());
            // The follower count follows the new state, e.g. 10 followers and a reply of
            // FAVORITE_ON give 11; any other value gives 9.
            market.setFollowers_count(response.getResults().getMarket_is_favorite() == AppConstants.FAVORITE_ON ? market.getFollowers_count() + 1 : market.getFollowers_count() - 1);
            txtFollow.setText(market.getFollowers_count() + "  " + strFollow);
        }
        // Posts TRUE on the app-wide Rx bus after each successful reply, even when results is
        // null.
        App.getRxBus().send(Boolean.TRUE);
    }

    public void setupTabTitles() {

        // Replaces each tab's default view with the adapter's view for the same index;
        // requireNonNull throws NullPointerException if a tab is missing.
        for (int i = 0; i < tabMarketDetail.getTabCount(); i++) {

            Objects.requireNonNull(tabMarketDetail.getTabAt(i)).setCustomView(pagerAdapter.getTabView(i));
        }
    }

    @OnClick(R.id.imgFav)
    void imgFav() {
        // Sends only the id; the new state comes back from the server in onFavoriteSuccess.
        presenter.toggleFavorite(market.getId());
    }

    @OnClick(R.id.imgSearch)
    void imgSearch() {
        ActivityNavigator.startActivityWithTransition(activity, SearchActivity.class, false);
    }

    @OnClick(R.id.toolbar_menu)
    void onbackClick() {
        onBackPressed();
    }
}
