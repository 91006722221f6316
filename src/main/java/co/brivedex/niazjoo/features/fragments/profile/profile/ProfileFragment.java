/*
 * Profile screen showing the user's name, city, avatar and wallet credit, with links to addresses,
 * orders, chat, messages, favorites, wallet, invites, web pages and support. injectDependencies
 * fills the @Inject fields and builds a ProfilePresenterImpl over the shared
 * ProfileMenuRepository. initViews then draws the session's cached data and asks the presenter for
 * a fresh menu. The result arrives in showProfile, which overwrites the session data and redraws.
 * An app-wide Rx bus subscription reloads the menu on an updated cart event and writes any String
 * event into the city label. releaseResources ends the presenter and disposes that subscription.
 */
package co.brivedex.niazjoo.features.fragments.profile.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.R;
import co.brivedex.niazjoo.Sheets.ShowMessageSheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.niazjoo.navigation.ActivityNavigator;
import co.brivedex.niazjoo.common.helper.CurrencyProvider;
import co.brivedex.niazjoo.snackbars.SnackbarUtils;
import co.brivedex.niazjoo.format.AppUtils;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.menu.CartUpdateEvent;
import co.brivedex.niazjoo.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.niazjoo.features.activities.contactUs.ContactUsActivity;
import co.brivedex.niazjoo.features.activities.conversation.ConversationActivity;
import co.brivedex.niazjoo.features.activities.inviteFriend.InviteActivity;
import co.brivedex.niazjoo.features.activities.order.list.OrderListParentActivity;
import co.brivedex.niazjoo.features.activities.wallet.WalletActivity;
import co.brivedex.niazjoo.features.fragments.favorite.market.FavoriteFragment;
import co.brivedex.niazjoo.features.fragments.favorite.product.FavoriteProductFragment;
import co.brivedex.niazjoo.features.fragments.messages.MessageFragment;
import co.brivedex.niazjoo.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.niazjoo.ui.base.BaseFragment;

import com.bumptech.glide.RequestManager;

public class ProfileFragment extends BaseFragment implements ProfileView, SwipeRefreshLayout.OnRefreshListener,
        ShowMessageSheet.ConfirmListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCityName)
    TextView txtCityName;

    @BindString(R.string.noHeader)
    String strNoHeader;
    @BindString(R.string.exit_app_signOut)
    String strAppSignOutMsg;
    @BindString(R.string.ok)
    String strAppSignOutButton;
    @BindString(R.string.selectCity)
    String strSelectCity;
    @Inject
    AppDatabase appDatabase;
    @Inject
    public RequestManager glideRequestManager;
    @Inject
    public ApiInterface apiInterface;
    @Inject
    public CurrencyProvider userSession;
    /**
     * Set by attachActivity and used for snackbars, bottom sheets, resources and navigation, so
     * those calls need it to be set first.
     */
    private FragmentActivity hostActivity;
    private ProfilePresenter presenter;
    /**
     * Created in setupViews and disposed in releaseResources, so releaseResources expects
     * setupViews to have run.
     */
    private io.reactivex.disposables.Disposable busSubscription;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupViews() {
        refresh.setColorSchemeResources(R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3);
        // Bus events are observed on the main thread, so the label update and the presenter call
        // below run on the UI thread.
        busSubscription = App.getRxBus().toObservable().
                subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (item instanceof CartUpdateEvent) {
                        // Only a cart event whose isUpdated is true reloads the menu; a false one
                        // is ignored.
                        if (((CartUpdateEvent) item).isUpdated()) {
                            presenter.loadMenu();
                        }
                    }
                    if (item instanceof String) {
                        // txtCityName is set to null when the view binding is undone, and this
                        // check stops a late bus event from touching it after that.
                        if (txtCityName != null)
                            txtCityName.setText("" + item);
                    }

                });


        // A null first name becomes empty and a null last name becomes a fixed placeholder. The
        // session's user is checked for null here, as in showProfile.
        if (userSession.getUserData().getUser() != null) {
            // The separating space is always added. A null first name with a last name present
            // therefore shows that last name with a leading space.
            txtName.setText((userSession.getUserData().getUser().getFirst_name() != null ? userSession.getUserData().getUser().getFirst_name() : "") + " " + (userSession.getUserData().getUser().getLast_name() != null ? userSession.getUserData().getUser().getLast_name() : "بدون نام"));
            txtCityName.setText(userSession.getUserData().getUser().getCity() != null ? userSession.getUserData().getUser().getCity().getTitle() : strSelectCity);
        }
        // Credit is turned into a string, formatted by AppUtils.formatPrice and followed by the
        // session currency. Unlike the name and city, this runs even when the user is null.
        txtWalletPrice.setText(AppUtils.formatPrice(String.valueOf(userSession.getUserData().getCredit())) + " " + userSession.getCurrency());
        // The avatar loads only when both the user and the avatar are non-null; otherwise
        // imgAvatar keeps whatever it already showed.
        if (userSession.getUserData().getUser() != null && userSession.getUserData().getUser().getAvatar() != null)
            glideRequestManager.load(String.valueOf(userSession.getUserData().getUser().getAvatar())).into(imgAvatar);

        // The cached session data is drawn first, then a fresh menu is requested, and showProfile
        // replaces the cached values when it arrives.
        presenter.loadMenu();
        refresh.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        // Injection has to come first because ProfileMenuRepository.getInstance reads
        // apiInterface. That repository is a singleton, so only the apiInterface from its first
        // creation is ever used.
        App.getInstance().getComponent().injectProfileFragment(ProfileFragment.this);
        presenter = new ProfilePresenterImpl(ProfileFragment.this,
                ProfileMenuRepository.getInstance(apiInterface));
    }

    @Override
    public void releaseResources() {
        // The presenter is finished before the bus subscription is disposed. After both calls, no
        // further callbacks reach this fragment from either source.
        presenter.onFinish();
        busSubscription.dispose();
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Stores and returns the activity. A host that is not a FragmentActivity throws
        // ClassCastException here.
        return hostActivity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @Override
    public void setPresenter(ProfilePresenter presenter) {
        // The presenter stored here is the one used by loadMenu, onRefresh and releaseResources.
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to txtName.
        SnackbarUtils.showSnackbar(hostActivity, txtName, message);

    }

    @Override
    public void showError() {
        // Stops the pull-to-refresh spinner before showing the generic server error, so a failed
        // refresh does not leave it spinning.
        refresh.setRefreshing(false);
        SnackbarUtils.showSnackbar(hostActivity, txtName, hostActivity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideRefreshing() {
        refresh.setRefreshing(false);
    }

    @Override
    public void showRefreshing() {
        refresh.setRefreshing(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProfile(AppMenu appMenu) {
        // The fresh results replace the session's user data before the labels are redrawn, so the
        // city sheet and later reads see the new values.
        userSession.setUserData(appMenu.getResults());
        if (appMenu.getResults().getUser() != null) {
            // Uses the same null rules as setupViews: an empty first name when null, a fixed
            // placeholder for a null last name, and the select-city prompt for a null city.
            txtName.setText((appMenu.getResults().getUser().getFirst_name() != null ? appMenu.getResults().getUser().getFirst_name() : "") + " " + (appMenu.getResults().getUser().getLast_name() != null ? appMenu.getResults().getUser().getLast_name() : "بدون نام"));
            txtCityName.setText(appMenu.getResults().getUser().getCity() != null ? appMenu.getResults().getUser().getCity().getTitle() : strSelectCity);
        }
        // Credit comes from the new results, but the currency still comes from the session.
        txtWalletPrice.setText(AppUtils.formatPrice(String.valueOf(appMenu.getResults().getCredit())) + " " + userSession.getCurrency());

        if (appMenu.getResults().getUser() != null && appMenu.getResults().getUser().getAvatar() != null)
            glideRequestManager.load(String.valueOf(appMenu.getResults().getUser().getAvatar())).into(imgAvatar);
    }

    @OnClick({R.id.imgAvatar, R.id.imgEdit})
    void editProfileClick() {
        // Both the avatar and the edit icon are bound to this handler, so either one opens the
        // editor.
        openFragment(new ProfileEditFragment());
    }

    @OnClick(R.id.txtCityName)
    void txtCityName() {
        // Does nothing when the session has no user data. Otherwise it opens the city sheet preset
        // to the user's current province and city.
        if (userSession.getUserData() != null) {
            ChangeCitySheet sheet = ChangeCitySheet.newInstance(
                    userSession.getUserData().getUser().getProvince(),
                    userSession.getUserData().getUser().getCity());
            sheet.show(hostActivity.getSupportFragmentManager(),
                    sheet.getTag());
        }

    }

    @OnClick(R.id.imgSignOut)
    void signOutClick() {
        // This fragment is passed as the sheet's confirm listener, so confirming runs onConfirm
        // below.
        ShowMessageSheet sheet = ShowMessageSheet.newInstance(strAppSignOutMsg, strAppSignOutButton, this);
        sheet.show(hostActivity.getSupportFragmentManager(), sheet.getTag());
    }


    @OnClick(R.id.txtManageAddressList)
    void manageAddressListClick() {
        ActivityNavigator.startActivityWithTransition(hostActivity, ManageAddressActivity.class, false);
    }

    @OnClick(R.id.txtOrders)
    void orderClick() {
        ActivityNavigator.startActivityWithTransition(hostActivity, OrderListParentActivity.class, false);
    }


    @OnClick(R.id.txtChat)
    void chat() {
        ActivityNavigator.startActivityWithTransition(hostActivity, ConversationActivity.class, false);

    }

    @OnClick(R.id.txtMessages)
    void messages() {
        openFragment(new MessageFragment());
    }

    @OnClick(R.id.txtGuide)
    void Guide() {
        // Opens WebActivity with a title and a URL that are both read from string resources; rolls
        // and aboutClick use the same pattern with their own resources.
        ActivityNavigator.startActivityWithTitleAndUrl(hostActivity, WebActivity.class, false, hostActivity.getResources().getString(R.string.guide), hostActivity.getResources().getString(R.string.guideUrl));

    }

    @OnClick(R.id.txtRolls)
    void rolls() {
        ActivityNavigator.startActivityWithTitleAndUrl(hostActivity, WebActivity.class, false, hostActivity.getResources().getString(R.string.rolls), hostActivity.getResources().getString(R.string.rollsUrl));
    }

    @OnClick(R.id.layoutWallet)
    void wallet() {
        ActivityNavigator.startActivityWithTransition(hostActivity, WalletActivity.class, false);
    }

    @OnClick(R.id.txtSuggest)
    void invite() {
        ActivityNavigator.startActivityWithTransition(hostActivity, InviteActivity.class, false);
    }

    @OnClick(R.id.txtAbout)
    void aboutClick() {
        ActivityNavigator.startActivityWithTitleAndUrl(hostActivity, WebActivity.class, false, hostActivity.getResources().getString(R.string.about), hostActivity.getResources().getString(R.string.aboutUrl));
    }

    @OnClick(R.id.txtSupport)
    void supClick() {
        ActivityNavigator.startActivityWithTransition(hostActivity, ContactUsActivity.class, false);
    }

    // Sign-out confirmed: clear the local database, then sign the user out.
    @Override
    public void onConfirm() {
        // Only the cart table is emptied, and this happens before signOut runs.
        appDatabase.getDatabase(App.getInstance()).cartDao().deleteAll();
        AppUtils.signOut(hostActivity, userSession);

    }

    private void openFragment(Fragment fragment) {
        // Any exception from navigator.showFragment is caught and dropped, so a failed navigation
        // leaves the screen as it was with no message.
        try {
            navigator.showFragment(fragment);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the menu. The spinner stops through hideRefreshing or
        // showError.
        presenter.loadMenu();
    }

    @OnClick(R.id.txtFav)
    void txtFav() {

        openFragment(new FavoriteFragment());
    }

    @OnClick(R.id.txtFavProduct)
    void txtFavProduct() {

        openFragment(new FavoriteProductFragment());
    }

}
