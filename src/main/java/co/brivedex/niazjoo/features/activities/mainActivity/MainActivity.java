/*
 * Runs the main screen: a bottom bar of five tabs, each backed by its own fragment stack in a
 * FragNavController, plus a toolbar whose visibility and title follow what is shown. readIntent
 * injects dependencies and builds the presenter. onViewReady then builds the bar, asks the
 * presenter to load the menu and starts the navigator on tab 0. The presenter reports back through
 * the MainView methods, and tab taps arrive in onTabSelected. showFragment and setToolbar push
 * onto the current tab and adjust the header. Back presses pop the current stack and, at a root,
 * need a second press within 3.5 seconds to exit.
 */
package co.brivedex.niazjoo.features.activities.mainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.customViews.CustomBottomBar;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.common.constants.AppConstants;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.model.main.TabItem;
import co.brivedex.niazjoo.ui.base.BaseFragment;
import co.brivedex.niazjoo.features.activities.BaseActivity.BaseActivity;
import co.brivedex.niazjoo.features.activities.search.SearchActivity;
import co.brivedex.niazjoo.features.fragments.basket.BasketFragment;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;
import co.brivedex.niazjoo.features.fragments.home.HomeFragment;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryFragment;

import com.bumptech.glide.RequestManager;

import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Hosts the five bottom tabs; the tab ids in createTabs, the cases in getRootFragment and the switch in
 * onTabSelected must stay in step (0 to 4).
 */
public class MainActivity extends BaseActivity implements MainView,
        CustomBottomBar.OnTabSelectedListener, BaseFragment.FragmentListener, FragNavController.RootFragmentListener {

    @BindView(R.id.toolbar_menu) ImageView imgBack;
    @BindView(R.id.imgSearch) ImageView imgSearch;
    @BindView(R.id.toolbar_title) TextView txtToolbar;
    @BindString(R.string.double_backpres) String double_backpress;
    @BindString(R.string.app_name) String strAppName;
    @BindString(R.string.noHeader) String strNoHeader;
    @BindString(R.string.tab2) String strShopCategory;
    @BindString(R.string.tab3) String strServicesCategory;
    @BindString(R.string.basket) String strBasket;

    /**
     * Static, so one bar reference is shared by every instance of this activity; setupBottomBar
     * reassigns it, and showMessage, showError and the back-press snackbar anchor on it.
     */
    public static CustomBottomBar bottomBar;
    private MainPresenter presenter;
    /**
     * Set to this in readIntent; createTabs and the snackbar calls read it, so readIntent must
     * have run first.
     */
    private MainActivity activity;
    private FragNavController fragmentNavigator;
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * True for 3.5 seconds after a back press at a tab root; a second press while it is true exits
     * the app.
     */
    private boolean backPressedOnce = false;

    @Inject AppDatabase database;
    @Inject CurrencyProvider prefs;
    @Inject RequestManager glideManager;
    @Inject ApiInterface apiInterface;
    @Inject Retrofit retrofit;
    @BindView(R.id.include) View toolbarLayout;

    /**
     * Registered in onResume and unregistered in onPause for the "MainBroadcast" action, so it
     * only receives broadcasts while the activity is in the foreground. It reads three extras and
     * logs the request id.
     */
    private BroadcastReceiver popupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String popupRequestId = intent.getStringExtra("popupRequestId");
            String popupStatus = intent.getStringExtra("popupStatus");
            String messagePopupId = intent.getStringExtra("messagePopupId");

            Log.d(tag, "popupRequestId:===== " + popupRequestId);
        }
    };




    /**
     * presenter is built in readIntent, so readIntent must run before this or loadMenu fails on a
     * null presenter. The steps are: set the title, request the menu, build the tabs, start the
     * navigator, optionally preselect a tab, then refresh the cart count.
     */
    private void setupBottomBar(Bundle savedInstanceState) {
        bottomBar = (CustomBottomBar) this.findViewById(R.id.bottomNavigation);
        txtToolbar.setText(strAppName);
        presenter.loadMenu();
        bottomBar.setTabs(createTabs());
        bottomBar.setOnTabItemClickListener(this);

        fragmentNavigator = new FragNavController(getSupportFragmentManager(), R.id.container);
        fragmentNavigator.setRootFragmentListener(this);
        // HIDE keeps each tab's fragments alive and hidden instead of removing them when the tab
        // changes.
        fragmentNavigator.setFragmentHideStrategy(FragNavController.HIDE);
        // When the navigator changes tab on its own, for example when back navigation returns to
        // an earlier tab through the unique tab history, this callback moves the bar's selection
        // to match.
        fragmentNavigator.setNavigationStrategy(new UniqueTabHistoryStrategy((index, wasItSelected) -> {
            if (bottomBar != null)
                bottomBar.setSelectedTab(index);
        }));

        // Starts on tab 0, the home tab; a non-null savedInstanceState restores the stacks saved
        // in onSaveInstanceState.
        fragmentNavigator.initialize(0, savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the "int" extra is absent, so only an explicit 1 marks tab 3,
            // the basket tab, as selected on the bar.
            int callTAb = extras.getInt("int");
            if (fragmentNavigator != null && callTAb == 1)
                bottomBar.setSelectedTab(3);
        }
        // The counter shows the number of rows in the cart table as text, so 2 rows give "2".
        App.getCartCounter().update("" + database.getDatabase(App.getContext())
                .cartDao().getAll().size());

    }

    /**
     * Tab ids are 0 to 4, and onTabSelected and getRootFragment dispatch on exactly these values.
     */
    private List<TabItem> createTabs() {
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(0, R.drawable.ic_home,
                activity.getResources().getString(R.string.tab1)));

        tabItems.add(new TabItem(1, R.drawable.ic_products,
                activity.getResources().getString(R.string.tab2)));

        tabItems.add(new TabItem(2, R.drawable.ic_shop,
                activity.getResources().getString(R.string.tab3)));

        tabItems.add(new
                TabItem(3, R.drawable.ic_basket,
                activity.getResources().getString(R.string.basket)));

        tabItems.add(new TabItem(4, R.drawable.ic_profile_home,
                activity.getResources().getString(R.string.tab5)));

        return tabItems;
    }

    private void onPostInit() {
    }

    /**
     * Get Ref to activity layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        setupBottomBar(savedInstanceState);
        onPostInit();
    }

    /**
     * Show normal message.
     *
     * @param message Message to display.
     */
    @Override
    public void showMessage(String message) {
        SnackbarUtils.showSnackbar(activity, bottomBar, message);
    }

    /**
     * Show error message.
     */
    @Override
    public void showError() {
        SnackbarUtils.showSnackbar(activity, bottomBar, activity.getResources().getString(R.string.serverErorr));
    }

    /**
     * Injects dependencies and creates the presenter.
     */
    @Override
    public void readIntent() {
        ((App) getApplication()).getComponent()
                .injectMainActivity(this);
        activity = this;
        // apiInterface is filled by the injection call above, so this must come after it.
        // MenuRepository keeps the first api it is given, and the presenter constructor calls
        // setPresenter with itself.
        presenter = new MainPresenterImpl(this, MenuRepository.getInstance(apiInterface));
        AppUtils.initialize();
    }

    @Override
    public void releaseResources() {
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setToolbar(String title, boolean showBackButton) {
        // The whole toolbar hides when the title equals the noHeader or basket string. A null
        // title leaves it visible, because equals(null) is false, and falls through to the app
        // name below.
        toolbarLayout.setVisibility((strNoHeader.equals(title) || strBasket.equals(title)) ? View.GONE : View.VISIBLE);
        imgBack.setVisibility((showBackButton) ? View.VISIBLE : View.GONE);
        if (title == null)
            txtToolbar.setText(strAppName);
        else
            txtToolbar.setText(title);

        if (showBackButton) {
            // Only the image is set here; when showBackButton is false the view was already hidden
            // above.
            imgBack.setImageResource(R.drawable.back_front);
        }
    }

    @Override
    public Fragment getRootFragment(int index) {
        // The navigator asks for a tab's root the first time that tab is needed. The default case
        // throws, so an index outside 0 to 4 fails at once.
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return CategoryFragment.newInstance(AppConstants.SHOP_CATEGORY_TYPE, AppConstants.SHOP_CATEGORY_ID, strShopCategory);
            case 2:
                return SubCategoryFragment.newInstance(AppConstants.SERVICES_CATEGORY_TYPE, AppConstants.SERVICES_CATEGORY_ID, strServicesCategory);
            case 3:
                return new BasketFragment();
            case 4:
                return new ProfileFragment();

            default:
                throw new IllegalStateException("Need to send an index that we know");
        }
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Pushes onto the stack of whichever tab is current, so the new fragment becomes part of
        // that tab's history.
        fragmentNavigator.pushFragment(fragment);
    }

    @Override
    public void showMenu(AppMenu menu) {
        // Stores the menu results through prefs instead of showing them. The menu is requested
        // once, in setupBottomBar.
        prefs.setUserData(menu.getResults());
    }

    @OnClick(R.id.imgSearch)
    void imgSearch() {
        ActivityNavigator.startActivityWithTransition(activity, SearchActivity.class,
                false);
    }


    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onBackPressed() {
        if (fragmentNavigator != null) {
            // popFragment returns false when the current tab has nothing above its root, and only
            // then does the double-press exit logic run.
            if (!fragmentNavigator.popFragment()) {
                Log.d(tag, "onBackPressed: ");
                if (backPressedOnce) {
                    AppUtils.exitApp(activity);
                    return;
                }

                SnackbarUtils.showSnackbar(activity, bottomBar, double_backpress);
                backPressedOnce = true;

                // Handler() binds to this thread's looper. After 3500 ms the flag clears, so a
                // second press 4 seconds later shows the snackbar again instead of exiting.
                new Handler().postDelayed(() -> {
                    backPressedOnce = false;
                }, 3500);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with presenter.onStart in onResume, so the presenter sees the same foreground
        // span as the receiver.
        presenter.onFinish();
        App.activityPaused("Main");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(popupReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        App.activityResumed("Main");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this)
                .registerReceiver(popupReceiver, new IntentFilter("MainBroadcast"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab stacks so that initialize in setupBottomBar can restore them after the
        // activity is recreated.
        fragmentNavigator.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. checkPendingMessage only logs the stored ids.
        checkPendingMessage();
        handlePopupRequest();

    }

    private void checkPendingMessage() {
        String messageId = prefs.getString("serviceRequestId");
        String messagePopupId = prefs.getString("messagePopupId");

        Log.d("Notif:checkMessage", messagePopupId + " =====: " + messageId);

    }

    private void handlePopupRequest() {
        String popupRequestId = prefs.getString("popupRequestId");
        if (popupRequestId != null) {
            // Clearing the stored id means a given popup request is logged on one start only, not
            // on every later onStart.
            prefs.putString("popupRequestId", null);

            Log.d(tag, "popupRequestId: " + popupRequestId);


        }
    }

    @OnClick(R.id.toolbar_menu)
    void onbackClick() {
        // The toolbar back icon behaves like the system back button, including the double-press
        // exit.
        onBackPressed();
    }

    /**
     * 5 equals the number of tabs built in createTabs and the cases in getRootFragment.
     */
    @Override
    public int getNumberOfRootFragments() {
        return 5;
    }

    @Override
    public void onTabSelected(Object tabId, boolean wasItSelected) {
        // wasItSelected is true when the tapped tab is already current; its stack is then cleared
        // back to its root fragment.
        if (wasItSelected) {
            // on reselect
            fragmentNavigator.clearStack();
        } else {
            // we should create a fragment with this index

            Log.d(tag, "onTabClicked: " + tabId);

            // tabId is cast to int, so it must be an Integer. Each case switches to the tab with
            // the same index, and ids outside 0 to 4 match no case and are ignored.
            switch ((int) tabId) {
                case 0:
                    fragmentNavigator.switchTab(0);
                    break;
                case 1:
                    fragmentNavigator.switchTab(1);
                    break;
                case 2:
                    fragmentNavigator.switchTab(2);
                    break;
                case 3:
                    int index = 3;
                    fragmentNavigator.switchTab(index);
                    break;
                case 4:
                    index = 4;
                    fragmentNavigator.switchTab(index);
                    break;

            }
        }
    }


}
