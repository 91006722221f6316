/*
 * Injects dependencies into the app's activities, fragments and bottom sheets. Each screen is
 * handed to its own static injector helper, which sets the screen's fields. Builder.build insists
 * on an AppComponent, and initialize then wires a lazily built, memoized ApiInterface over a
 * Retrofit lookup that defers to that component. Each public inject method forwards to a private
 * injectXMembers method. That method pulls the Glide request manager, api helper, database or
 * Retrofit from the component at call time, and adds the one ApiInterface shared by every screen
 * this injector serves.
 */
package co.brivedex.niazjoo.Injection;

import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.Sheets.PaymentTypeSheet;
import co.brivedex.niazjoo.Sheets.PaymentTypeSheetInjector;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheetInjector;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateSheetInjector;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheetInjector;
import co.brivedex.niazjoo.Sheets.region.RegionListSheet;
import co.brivedex.niazjoo.Sheets.region.RegionListSheetInjector;
import co.brivedex.niazjoo.Sheets.selectBank.SelectBankSheet;
import co.brivedex.niazjoo.Sheets.selectBank.SelectBankSheetInjector;
import co.brivedex.niazjoo.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.niazjoo.Sheets.userGroup.UserGroupListSheetInjector;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheetInjector;
import co.brivedex.niazjoo.features.activities.BaseActivity.FullscreenImageActivity;
import co.brivedex.niazjoo.features.activities.BaseActivity.FullscreenImageActivityInjector;
import co.brivedex.niazjoo.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.niazjoo.features.activities.BaseActivity.web.WebActivityInjector;
import co.brivedex.niazjoo.features.activities.address.edit.NewAddressActivity;
import co.brivedex.niazjoo.features.activities.address.edit.NewAddressApiInjector;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressApiInjector;
import co.brivedex.niazjoo.features.activities.chat.ChatActivity;
import co.brivedex.niazjoo.features.activities.chat.ChatActivityInjector;
import co.brivedex.niazjoo.features.activities.contactUs.ContactUsActivity;
import co.brivedex.niazjoo.features.activities.contactUs.ContactUsApiInjector;
import co.brivedex.niazjoo.features.activities.conversation.ConversationActivity;
import co.brivedex.niazjoo.features.activities.conversation.ConversationInjector;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginInjector;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCodeInjector;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegisterInjector;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreen;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreenInjector;
import co.brivedex.niazjoo.features.activities.inviteFriend.InviteActivity;
import co.brivedex.niazjoo.features.activities.inviteFriend.InviteActivityInjector;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivityInjector;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivityInjector;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivity;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivityInjector;
import co.brivedex.niazjoo.features.activities.order.list.OrderListInjector;
import co.brivedex.niazjoo.features.activities.order.list.OrderListParentActivity;
import co.brivedex.niazjoo.features.activities.payment.PaymentActivity;
import co.brivedex.niazjoo.features.activities.payment.PaymentActivityInjector;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivityInjector;
import co.brivedex.niazjoo.features.activities.rate.RateServiceActivity;
import co.brivedex.niazjoo.features.activities.rate.RateServiceInjector;
import co.brivedex.niazjoo.features.activities.search.SearchActivity;
import co.brivedex.niazjoo.features.activities.search.SearchActivityInjector;
import co.brivedex.niazjoo.features.activities.shopAround.ShopsAroundMapActivity;
import co.brivedex.niazjoo.features.activities.shopAround.ShopsAroundMapActivityInjector;
import co.brivedex.niazjoo.features.activities.wallet.WalletActivity;
import co.brivedex.niazjoo.features.activities.wallet.WalletActivityInjector;
import co.brivedex.niazjoo.features.fragments.basket.BasketFragment;
import co.brivedex.niazjoo.features.fragments.basket.BasketFragmentInjector;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragmentInjector;
import co.brivedex.niazjoo.features.fragments.favorite.market.FavoriteFragment;
import co.brivedex.niazjoo.features.fragments.favorite.market.FavoriteFragmentInjector;
import co.brivedex.niazjoo.features.fragments.favorite.product.FavoriteProductFragment;
import co.brivedex.niazjoo.features.fragments.favorite.product.FavoriteProductFragmentInjector;
import co.brivedex.niazjoo.features.fragments.home.HomeFragment;
import co.brivedex.niazjoo.features.fragments.home.HomeFragmentInjector;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments.CommentFragmentInjector;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information.InformationFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information.InformationFragmentInjector;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent.ParentGroupInjector;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListInjector;
import co.brivedex.niazjoo.features.fragments.messages.MessageFragment;
import co.brivedex.niazjoo.features.fragments.messages.MessageFragmentInjector;
import co.brivedex.niazjoo.features.fragments.order.parentItem.OrderListFragment;
import co.brivedex.niazjoo.features.fragments.order.parentItem.OrderListFragmentInjector;
import co.brivedex.niazjoo.features.fragments.product.ProductFragment;
import co.brivedex.niazjoo.features.fragments.product.ProductFragmentInjector;
import co.brivedex.niazjoo.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.niazjoo.features.fragments.profile.edit.ProfileEditInjector;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileInjector;
import co.brivedex.niazjoo.features.fragments.search.market.SearchMarketFragment;
import co.brivedex.niazjoo.features.fragments.search.market.SearchMarketFragmentInjector;
import co.brivedex.niazjoo.features.fragments.search.product.SearchProductFragment;
import co.brivedex.niazjoo.features.fragments.search.product.SearchProductFragmentInjector;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dependencies reach screens in two ways. Values from appComponent are fetched again and
 * null-checked on every injection. The ApiInterface is created at most once per AppInjectorImpl
 * and then handed out again to every later screen.
 */
@SuppressWarnings("ALL")
public final class AppInjectorImpl implements AppInjector {
    /**
     * Wrapped in DoubleCheck by initialize. The first get() builds the ApiInterface from appModule
     * and retrofitProvider, and every later get() on this injector returns that same object, even
     * across threads.
     */
    private Provider<ApiInterface> apiInterfaceProvider;

    /**
     * Source of the Glide request manager, api helper, database and Retrofit. Its getters are
     * called afresh on each injection, and this class keeps none of their results between calls.
     */
    private AppComponent appComponent;

    /**
     * Handed to the ApiInterface factory so it can reach Retrofit through a Provider instead of
     * holding a Retrofit object. It forwards to appComponent every time it is asked.
     */
    private RetrofitProvider retrofitProvider;

    /**
     * Reachable only through Builder.build. By then the builder holds a non-null appComponent and
     * has filled in appModule, so initialize can read both without checks.
     */
    private AppInjectorImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for construction; setAppComponent must be called on the result before build, or
     * build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. retrofitProvider must exist before the ApiInterface factory is created,
     * because it is passed to that factory as its Retrofit source. This method calls no component
     * getter itself. The Retrofit lookup happens only when retrofitProvider.get() is invoked, and
     * the ApiInterface is created on the first apiInterfaceProvider.get() during some injection.
     */
    private void initialize(final Builder builder) {
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        // DoubleCheck turns the factory into a lazy singleton scoped to this injector. Two
        // injectors built separately would each create their own ApiInterface.
        this.apiInterfaceProvider =
                DoubleCheck.provider(
                        ApiInterfaceProvider.create(builder.appModule, retrofitProvider));
        // Kept for the injectXMembers methods, which call its getters directly instead of going
        // through providers.
        this.appComponent = builder.appComponent;
    }

    /**
     * Sets four fields in order. Each component value goes through Preconditions.checkNotNull,
     * which throws NullPointerException with the given message when a getter yields null. Setters
     * run one after another, so the injection can stop partway. For example, if getAppDatabase
     * returns null, the request manager and currency provider are already set but the database and
     * api service stay unset. Returns the same fragment it was given.
     */
    private BasketFragment injectBasketFragmentMembers(BasketFragment instance) {
        BasketFragmentInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        // setCurrencyProvider receives whatever getApiHelper returns. Other screens receive that
        // same getter's value under names such as setPrefs, setPresenter or setFilterStore.
        BasketFragmentInjector.setCurrencyProvider(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        BasketFragmentInjector.setDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        // The ApiInterface is fetched last here. If this is the injector's first injection, this
        // call is what creates it.
        BasketFragmentInjector.setApiService(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the api helper, the Glide request manager and then the shared ApiInterface. A null from
     * either component getter aborts before the ApiInterface is requested, so the ApiInterface is
     * not created on that path.
     */
    private CategoryFragment injectCategoryFragmentMembers(CategoryFragment instance) {
        CategoryFragmentInjector.setSelectionHelper(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        CategoryFragmentInjector.setImageLoader(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        CategoryFragmentInjector.setApiService(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Needs only the shared ApiInterface, so no component getter is consulted and no null check
     * applies. It can still be the call that first creates the ApiInterface.
     */
    private ChangeCitySheet injectChangeCitySheetMembers(ChangeCitySheet instance) {
        ChangeCitySheetInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the request manager, then the api helper (via setDataManager), then the ApiInterface. A
     * null request manager throws before the first setter runs, leaving the activity untouched.
     */
    private ChatActivity injectChatActivityMembers(ChatActivity instance) {
        ChatActivityInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        ChatActivityInjector.setDataManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        ChatActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set; the component is not consulted.
     */
    private CityStateListSheet injectCityStateListSheetMembers(CityStateListSheet instance) {
        CityStateSheetInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets Glide first and the ApiInterface second. A null request manager leaves both fields
     * unset.
     */
    private CommentListFragment injectCommentListFragmentMembers(CommentListFragment instance) {
        CommentFragmentInjector.injectGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        CommentFragmentInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set.
     */
    private ContactUsActivity injectContactUsActivityMembers(ContactUsActivity instance) {
        ContactUsApiInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the request manager, then the ApiInterface. It does not receive the api helper, unlike
     * ChatActivity.
     */
    private ConversationActivity injectConversationActivityMembers(ConversationActivity instance) {
        ConversationInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        ConversationInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets three component values, then the ApiInterface. setPresenter receives the api helper,
     * followed by the database and the Glide request manager. A failure on the database leaves
     * only the presenter set.
     */
    private DetailProductActivity injectDetailProductActivityMembers(DetailProductActivity instance) {
        DetailProductActivityInjector.setPresenter(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        DetailProductActivityInjector.setAppDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        DetailProductActivityInjector.setGlideRequests(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        DetailProductActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the request manager and the ApiInterface; it receives no database, unlike
     * FavoriteProductFragment.
     */
    private FavoriteFragment injectFavoriteFragmentMembers(FavoriteFragment instance) {
        FavoriteFragmentInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        FavoriteFragmentInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets four fields: Glide, the api helper (via injectMarketStore), the database and the
     * ApiInterface, in that order. A null at any step leaves the later fields unset.
     */
    private FavoriteProductFragment injectFavoriteProductFragmentMembers(FavoriteProductFragment instance) {
        FavoriteProductFragmentInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        FavoriteProductFragmentInjector.injectMarketStore(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        FavoriteProductFragmentInjector.injectAppDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        FavoriteProductFragmentInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets only the Glide request manager. This is one of the two private inject methods here that
     * never touch apiInterfaceProvider, so injecting this activity never creates the ApiInterface.
     */
    private FullscreenImageActivity injectFullscreenImageActivityMembers(FullscreenImageActivity instance) {
        FullscreenImageActivityInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets four fields. setCityProvider receives the api helper, then the database and the request
     * manager are set, and the ApiInterface comes last.
     */
    private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
        HomeFragmentInjector.setCityProvider(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        HomeFragmentInjector.setDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        HomeFragmentInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        HomeFragmentInjector.setApiService(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * The ApiInterface is set before the request manager. A null from getGlideRequestManager
     * therefore throws after the ApiInterface is already assigned, and possibly after it was
     * created.
     */
    private InformationFragment injectInformationFragmentMembers(InformationFragment instance) {
        InformationFragmentInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        InformationFragmentInjector.injectRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the shared ApiInterface is set.
     */
    private InviteActivity injectInviteActivityMembers(InviteActivity instance) {
        InviteActivityInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * The ApiInterface comes first, then setAuthRepository receives the api helper. A null api
     * helper leaves the activity with an ApiInterface but no repository.
     */
    private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
        LoginInjector.setApiInterface(instance, apiInterfaceProvider.get());
        LoginInjector.setAuthRepository(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The widest injection here: database, api helper (via setPrefs), Glide request manager,
     * ApiInterface and Retrofit. Retrofit comes straight from appComponent.getRetrofit(), the same
     * getter retrofitProvider forwards to. It is fetched on each injection, not taken from the
     * provider.
     */
    private MainActivity injectMainActivityMembers(MainActivity instance) {
        MainActivityInjector.setDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.setPrefs(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.setGlideManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        MainActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        MainActivityInjector.setRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the shared ApiInterface is set.
     */
    private ManageAddressActivity injectManageAddressActivityMembers(ManageAddressActivity instance) {
        ManageAddressApiInjector.setApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the api helper via injectSessionManager, the Glide request manager via
     * injectImageLoader, then the ApiInterface. The component values are checked before the
     * ApiInterface is requested.
     */
    private MarketDetailParentActivity injectMarketDetailParentActivityMembers(MarketDetailParentActivity instance) {
        MarketDetailParentActivityInjector.injectSessionManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketDetailParentActivityInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketDetailParentActivityInjector.injectApiService(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set, through injectApi.
     */
    private MarketDetailParentGroupProductFragment injectMarketDetailParentGroupProductFragmentMembers(MarketDetailParentGroupProductFragment instance) {
        ParentGroupInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * The ApiInterface is set first, then three component values: the api helper via
     * setRepository, the database and the request manager. A null database leaves the repository
     * set but no request manager.
     */
    private MarketDetailProductListFragment injectMarketDetailProductListFragmentMembers(MarketDetailProductListFragment instance) {
        MarketDetailProductListInjector.setApiInterface(instance, apiInterfaceProvider.get());
        MarketDetailProductListInjector.setRepository(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketDetailProductListInjector.setDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        MarketDetailProductListInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the request manager, then the ApiInterface.
     */
    private MessageFragment injectMessageFragmentMembers(MessageFragment instance) {
        MessageFragmentInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        MessageFragmentInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set; ManageAddressActivity gets the same object through its
     * own injector.
     */
    private NewAddressActivity injectNewAddressActivityMembers(NewAddressActivity instance) {
        NewAddressApiInjector.setApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets Glide, then the api helper via setCurrencyProvider, then the ApiInterface. No database
     * is set here, unlike PaymentActivity.
     */
    private OrderDetailActivity injectOrderDetailActivityMembers(OrderDetailActivity instance) {
        OrderDetailActivityInjector.setGlide(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        OrderDetailActivityInjector.setCurrencyProvider(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        OrderDetailActivityInjector.setApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the request manager, then the api helper via setOrderItemFactory, then the
     * ApiInterface.
     */
    private OrderListFragment injectOrderListFragmentMembers(OrderListFragment instance) {
        OrderListFragmentInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        OrderListFragmentInjector.setOrderItemFactory(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        OrderListFragmentInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set. The fragments inside this screen are injected
     * separately through injectOrderListFragment.
     */
    private OrderListParentActivity injectOrderListParentActivityMembers(OrderListParentActivity instance) {
        OrderListInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the ApiInterface, the api helper via setCurrencyProvider, and Retrofit from
     * appComponent.getRetrofit(). A null Retrofit throws after the first two fields are set.
     */
    private OtpCode injectOtpCodeMembers(OtpCode instance) {
        OtpCodeInjector.setApiInterface(instance, apiInterfaceProvider.get());
        OtpCodeInjector.setCurrencyProvider(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        OtpCodeInjector.setRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the same three dependencies in the same order as OtpCode; a change to one of these
     * methods likely belongs in the other.
     */
    private OtpCodeWithRegister injectOtpCodeWithRegisterMembers(OtpCodeWithRegister instance) {
        OtpCodeWithRegisterInjector.setApiInterface(instance, apiInterfaceProvider.get());
        OtpCodeWithRegisterInjector.setCurrencyProvider(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        OtpCodeWithRegisterInjector.setRetrofit(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getRetrofit(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ApiInterface comes first, then the api helper, the database and the Glide request
     * manager. A failure on the database leaves the request manager unset.
     */
    private PaymentActivity injectPaymentActivityMembers(PaymentActivity instance) {
        PaymentActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        PaymentActivityInjector.setCurrencyProvider(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        PaymentActivityInjector.setDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        PaymentActivityInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the api helper, via injectPresenter. Like FullscreenImageActivity, this sheet
     * never requests the ApiInterface, so injecting it cannot create one.
     */
    private PaymentTypeSheet injectPaymentTypeSheetMembers(PaymentTypeSheet instance) {
        PaymentTypeSheetInjector.injectPresenter(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ApiInterface comes first, then the api helper via setFilterRepository, the database and
     * the request manager.
     */
    private ProductFragment injectProductFragmentMembers(ProductFragment instance) {
        ProductFragmentInjector.setApiInterface(instance, apiInterfaceProvider.get());
        ProductFragmentInjector.setFilterRepository(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        ProductFragmentInjector.setAppDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        ProductFragmentInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the api helper via setSession, the request manager, then the ApiInterface. No database
     * is set here, unlike ProfileFragment.
     */
    private ProfileEditFragment injectProfileEditFragmentMembers(ProfileEditFragment instance) {
        ProfileEditInjector.setSession(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        ProfileEditInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        ProfileEditInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Same first three steps as ProfileEditFragment, then the database last. A null database
     * throws after the ApiInterface is already assigned.
     */
    private ProfileFragment injectProfileFragmentMembers(ProfileFragment instance) {
        ProfileInjector.setSession(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        ProfileInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        ProfileInjector.setApiInterface(instance, apiInterfaceProvider.get());
        ProfileInjector.setAppDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the shared ApiInterface is set.
     */
    private ProvinceListSheet injectProvinceListSheetMembers(ProvinceListSheet instance) {
        ProvinceListSheetInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * The ApiInterface comes first, then Glide via injectImageLoader, then the api helper via
     * injectCurrency.
     */
    private RateServiceActivity injectRateServiceActivityMembers(RateServiceActivity instance) {
        RateServiceInjector.injectApi(instance, apiInterfaceProvider.get());
        RateServiceInjector.injectImageLoader(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        RateServiceInjector.injectCurrency(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the shared ApiInterface is set.
     */
    private RegionListSheet injectRegionListSheetMembers(RegionListSheet instance) {
        RegionListSheetInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set. The search fragments get their Glide and helper values
     * through their own methods.
     */
    private SearchActivity injectSearchActivityMembers(SearchActivity instance) {
        SearchActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the request manager, then the api helper via setPreferences, then the ApiInterface.
     */
    private SearchMarketFragment injectSearchMarketFragmentMembers(SearchMarketFragment instance) {
        SearchMarketFragmentInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchMarketFragmentInjector.setPreferences(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchMarketFragmentInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets Glide, the api helper via setDataManager, the database and finally the ApiInterface.
     */
    private SearchProductFragment injectSearchProductFragmentMembers(SearchProductFragment instance) {
        SearchProductFragmentInjector.setGlideManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchProductFragmentInjector.setDataManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchProductFragmentInjector.setDatabase(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getAppDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
        SearchProductFragmentInjector.setApiService(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * The ApiInterface comes first, then the request manager.
     */
    private SelectBankSheet injectSelectBankSheetMembers(SelectBankSheet instance) {
        SelectBankSheetInjector.setApiInterface(instance, apiInterfaceProvider.get());
        SelectBankSheetInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the request manager, the ApiInterface, then the api helper via setFilterHelper. A null
     * helper throws after the ApiInterface is set.
     */
    private ShopsAroundMapActivity injectShopsAroundMapActivityMembers(ShopsAroundMapActivity instance) {
        ShopsAroundMapActivityInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        ShopsAroundMapActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        ShopsAroundMapActivityInjector.setFilterHelper(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ApiInterface comes first, then the api helper via injectUserSession.
     */
    private SplashScreen injectSplashScreenMembers(SplashScreen instance) {
        SplashScreenInjector.injectApiInterface(instance, apiInterfaceProvider.get());
        SplashScreenInjector.injectUserSession(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the api helper via setFilterStore, then the ApiInterface, then Glide via
     * setGlideRequests.
     */
    private SubCategoryFragment injectSubCategoryFragmentMembers(SubCategoryFragment instance) {
        SubCategoryInjector.setFilterStore(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getApiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        SubCategoryInjector.setApiInterface(instance, apiInterfaceProvider.get());
        SubCategoryInjector.setGlideRequests(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the shared ApiInterface is set.
     */
    private UserGroupListSheet injectUserGroupListSheetMembers(UserGroupListSheet instance) {
        UserGroupListSheetInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Only the shared ApiInterface is set; WalletChargeSheet receives the same object along with a
     * request manager.
     */
    private WalletActivity injectWalletActivityMembers(WalletActivity instance) {
        WalletActivityInjector.setApiInterface(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * The ApiInterface comes first, then the request manager.
     */
    private WalletChargeSheet injectWalletChargeSheetMembers(WalletChargeSheet instance) {
        WalletChargeSheetInjector.setApiInterface(instance, apiInterfaceProvider.get());
        WalletChargeSheetInjector.setRequestManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getGlideRequestManager(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the shared ApiInterface is set, through injectApi.
     */
    private WebActivity injectWebActivityMembers(WebActivity instance) {
        WebActivityInjector.injectApi(instance, apiInterfaceProvider.get());
        return instance;
    }

    /**
     * Accepts any BaseSheet and sets nothing. A sheet passed here instead of to its own specific
     * inject method receives none of the fields that method would set. Overload choice follows the
     * argument's declared type, so a reference typed as BaseSheet lands here.
     */
    @Override
    public void injectAppBottomSheet(BaseSheet instance) {
        // No members to inject.
    }

    /**
     * Like every public inject method below, it forwards to its private counterpart and drops the
     * returned instance, since the caller already holds it. Any NullPointerException from a
     * component getter propagates to the caller.
     */
    @Override
    public void injectProductFragment(ProductFragment fragment) {
        injectProductFragmentMembers(fragment);
    }

    /**
     * Triggers at most one ApiInterface creation, shared with every other screen injected by this
     * object.
     */
    @Override
    public void injectWalletActivity(WalletActivity activity) {
        injectWalletActivityMembers(activity);
    }

    @Override
    public void injectProfileFragment(ProfileFragment instance) {
        injectProfileFragmentMembers(instance);
    }

    @Override
    public void injectOtpCode(OtpCode code) {
        injectOtpCodeMembers(code);
    }

    @Override
    public void injectSearchActivity(SearchActivity instance) {
        injectSearchActivityMembers(instance);
    }

    @Override
    public void injectSubCategoryFragment(SubCategoryFragment instance) {
        injectSubCategoryFragmentMembers(instance);
    }

    /**
     * Delegates to injectProvinceListSheetMembers, which sets only the ApiInterface.
     */
    @Override
    public void injectProvinceListSheet(ProvinceListSheet instance) {
        injectProvinceListSheetMembers(instance);
    }

    @Override
    public void injectRegionListSheet(RegionListSheet instance) {
        injectRegionListSheetMembers(instance);
    }

    @Override
    public void injectInviteActivity(InviteActivity instance) {
        injectInviteActivityMembers(instance);
    }

    @Override
    public void injectCategoryFragment(CategoryFragment instance) {
        injectCategoryFragmentMembers(instance);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity instance) {
        injectPaymentActivityMembers(instance);
    }

    /**
     * Delegates to the Glide-only injection, so calling it never creates the ApiInterface.
     */
    @Override
    public void injectFullscreenImageActivity(FullscreenImageActivity instance) {
        injectFullscreenImageActivityMembers(instance);
    }

    @Override
    public void injectInformationFragment(InformationFragment instance) {
        injectInformationFragmentMembers(instance);
    }

    @Override
    public void injectOrderListParentActivity(OrderListParentActivity instance) {
        injectOrderListParentActivityMembers(instance);
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment instance) {
        injectProfileEditFragmentMembers(instance);
    }

    @Override
    public void injectMessageFragment(MessageFragment instance) {
        injectMessageFragmentMembers(instance);
    }

    @Override
    public void injectChatActivity(ChatActivity instance) {
        injectChatActivityMembers(instance);
    }

    @Override
    public void injectWebActivity(WebActivity instance) {
        injectWebActivityMembers(instance);
    }

    @Override
    public void injectWalletChargeSheet(WalletChargeSheet instance) {
        injectWalletChargeSheetMembers(instance);
    }

    @Override
    public void injectCommentListFragment(CommentListFragment instance) {
        injectCommentListFragmentMembers(instance);
    }

    @Override
    public void injectCityStateListSheet(CityStateListSheet instance) {
        injectCityStateListSheetMembers(instance);
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment instance) {
        injectFavoriteFragmentMembers(instance);
    }

    @Override
    public void injectSearchProductFragment(SearchProductFragment instance) {
        injectSearchProductFragmentMembers(instance);
    }

    @Override
    public void injectOrderDetailActivity(OrderDetailActivity instance) {
        injectOrderDetailActivityMembers(instance);
    }

    @Override
    public void injectSplashScreen(SplashScreen instance) {
        injectSplashScreenMembers(instance);
    }

    @Override
    public void injectChangeCitySheet(ChangeCitySheet instance) {
        injectChangeCitySheetMembers(instance);
    }

    /**
     * Same forwarding pattern; the long parameter type just wraps the signature.
     */
    @Override
    public void injectMarketDetailParentGroupProductFragment(
            MarketDetailParentGroupProductFragment instance) {
        injectMarketDetailParentGroupProductFragmentMembers(instance);
    }

    @Override
    public void injectDetailProductActivity(DetailProductActivity activity) {
        injectDetailProductActivityMembers(activity);
    }

    @Override
    public void injectOrderListFragment(OrderListFragment instance) {
        injectOrderListFragmentMembers(instance);
    }

    @Override
    public void injectFavoriteProductFragment(FavoriteProductFragment instance) {
        injectFavoriteProductFragmentMembers(instance);
    }

    /**
     * Delegates to the api-helper-only injection; no ApiInterface is requested.
     */
    @Override
    public void injectPaymentTypeSheet(PaymentTypeSheet instance) {
        injectPaymentTypeSheetMembers(instance);
    }

    @Override
    public void injectMarketDetailParentActivity(MarketDetailParentActivity instance) {
        injectMarketDetailParentActivityMembers(instance);
    }

    @Override
    public void injectContactUsActivity(ContactUsActivity instance) {
        injectContactUsActivityMembers(instance);
    }

    @Override
    public void injectNewAddressActivity(NewAddressActivity instance) {
        injectNewAddressActivityMembers(instance);
    }

    @Override
    public void injectUserGroupListSheet(UserGroupListSheet instance) {
        injectUserGroupListSheetMembers(instance);
    }

    /**
     * Delegates to the widest injection, which also fetches Retrofit from the component on every
     * call.
     */
    @Override
    public void injectMainActivity(MainActivity instance) {
        injectMainActivityMembers(instance);
    }

    @Override
    public void injectManageAddressActivity(ManageAddressActivity instance) {
        injectManageAddressActivityMembers(instance);
    }

    @Override
    public void injectBasketFragment(BasketFragment fragment) {
        injectBasketFragmentMembers(fragment);
    }

    @Override
    public void injectRateServiceActivity(RateServiceActivity instance) {
        injectRateServiceActivityMembers(instance);
    }

    @Override
    public void injectShopsAroundMapActivity(ShopsAroundMapActivity instance) {
        injectShopsAroundMapActivityMembers(instance);
    }

    @Override
    public void injectSelectBankSheet(SelectBankSheet instance) {
        injectSelectBankSheetMembers(instance);
    }

    @Override
    public void injectOtpCodeWithRegister(OtpCodeWithRegister register) {
        injectOtpCodeWithRegisterMembers(register);
    }

    @Override
    public void injectConversationActivity(ConversationActivity conversationActivity) {
        injectConversationActivityMembers(conversationActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
        injectLoginActivityMembers(instance);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
        injectHomeFragmentMembers(fragment);
    }

    @Override
    public void injectMarketDetailProductListFragment(MarketDetailProductListFragment instance) {
        injectMarketDetailProductListFragmentMembers(instance);
    }

    @Override
    public void injectSearchMarketFragment(SearchMarketFragment instance) {
        injectSearchMarketFragmentMembers(instance);
    }

    /**
     * The only way to construct AppInjectorImpl. It carries the module and component into the
     * private constructor.
     */
    public static final class Builder {
        private ApiModule appModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fills in defaults, validates, then constructs. For example, builder().build() with no
         * setAppComponent throws IllegalStateException whose message begins with AppComponent's
         * canonical name. builder().setAppComponent(c).build() gets a new ApiModule and returns an
         * injector that uses c.
         */
        public AppInjector build() {
            // No Builder method assigns appModule, so this default is the module initialize passes
            // to the ApiInterface factory.
            if (appModule == null) {
                this.appModule = new ApiModule();
            }
            // Failing here surfaces a missing component at build time, instead of as a
            // NullPointerException on the first injection.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AppInjectorImpl(this);
        }

        /**
         * checkNotNull rejects null at once with NullPointerException, so build's
         * IllegalStateException covers only the case where this was never called. Calling it again
         * replaces the earlier component.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Lets the ApiInterface factory obtain Retrofit on demand through the Provider interface,
     * without this class reading Retrofit at construction.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {

        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Queries the component on every call and caches nothing. Reuse of the resulting
         * ApiInterface comes from the DoubleCheck wrapper, not from here. A null Retrofit throws
         * NullPointerException with the shown message.
         */
        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    appComponent.getRetrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
