/*
 * Declares one void inject method per screen type, each taking a single activity, fragment or
 * bottom sheet instance and returning nothing. The parameter types come from three areas:
 * activities under features.activities, fragments under features.fragments and sheets under
 * Sheets. The methods follow no grouping, so a new screen's method can go anywhere, but each needs
 * its own exact parameter type.
 */
package co.brivedex.niazjoo.Injection;

import co.brivedex.niazjoo.Sheets.BaseSheet;
import co.brivedex.niazjoo.Sheets.PaymentTypeSheet;
import co.brivedex.niazjoo.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.niazjoo.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.niazjoo.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.niazjoo.Sheets.region.RegionListSheet;
import co.brivedex.niazjoo.Sheets.selectBank.SelectBankSheet;
import co.brivedex.niazjoo.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.niazjoo.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.niazjoo.features.activities.BaseActivity.FullscreenImageActivity;
import co.brivedex.niazjoo.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.niazjoo.features.activities.address.edit.NewAddressActivity;
import co.brivedex.niazjoo.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.niazjoo.features.activities.chat.ChatActivity;
import co.brivedex.niazjoo.features.activities.contactUs.ContactUsActivity;
import co.brivedex.niazjoo.features.activities.conversation.ConversationActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.niazjoo.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.niazjoo.features.activities.enterPorcess.splashScreen.SplashScreen;
import co.brivedex.niazjoo.features.activities.inviteFriend.InviteActivity;
import co.brivedex.niazjoo.features.activities.mainActivity.MainActivity;
import co.brivedex.niazjoo.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import co.brivedex.niazjoo.features.activities.order.detail.OrderDetailActivity;
import co.brivedex.niazjoo.features.activities.order.list.OrderListParentActivity;
import co.brivedex.niazjoo.features.activities.payment.PaymentActivity;
import co.brivedex.niazjoo.features.activities.productDetail.DetailProductActivity;
import co.brivedex.niazjoo.features.activities.rate.RateServiceActivity;
import co.brivedex.niazjoo.features.activities.search.SearchActivity;
import co.brivedex.niazjoo.features.activities.shopAround.ShopsAroundMapActivity;
import co.brivedex.niazjoo.features.activities.wallet.WalletActivity;
import co.brivedex.niazjoo.features.fragments.basket.BasketFragment;
import co.brivedex.niazjoo.features.fragments.category.CategoryFragment;
import co.brivedex.niazjoo.features.fragments.favorite.market.FavoriteFragment;
import co.brivedex.niazjoo.features.fragments.favorite.product.FavoriteProductFragment;
import co.brivedex.niazjoo.features.fragments.home.HomeFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.information.InformationFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;
import co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import co.brivedex.niazjoo.features.fragments.messages.MessageFragment;
import co.brivedex.niazjoo.features.fragments.order.parentItem.OrderListFragment;
import co.brivedex.niazjoo.features.fragments.product.ProductFragment;
import co.brivedex.niazjoo.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.niazjoo.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.niazjoo.features.fragments.search.market.SearchMarketFragment;
import co.brivedex.niazjoo.features.fragments.search.product.SearchProductFragment;
import co.brivedex.niazjoo.features.fragments.subCategory.SubCategoryFragment;

public interface AppInjector {
    /**
     * Each method takes the instance to be filled in as its only argument and returns nothing, so
     * the caller keeps using the same object after the call.
     */
    void injectSearchMarketFragment(SearchMarketFragment searchMarketFragment);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectMarketDetailProductListFragment(MarketDetailProductListFragment marketDetailProductListFragment);

    void injectContactUsActivity(ContactUsActivity contactUsActivity);

    void injectNewAddressActivity(NewAddressActivity newAddressActivity);

    void injectUserGroupListSheet(UserGroupListSheet userGroupListSheet);

    void injectMainActivity(MainActivity mainActivity);

    void injectManageAddressActivity(ManageAddressActivity manageAddressActivity);

    void injectBasketFragment(BasketFragment basketFragment);

    void injectRateServiceActivity(RateServiceActivity rateServiceActivity);

    void injectShopsAroundMapActivity(ShopsAroundMapActivity shopsAroundMapActivity);

    void injectSelectBankSheet(SelectBankSheet selectBankSheet);

    /**
     * Takes an OtpCodeWithRegister, a separate type from the OtpCode accepted by injectOtpCode.
     */
    void injectOtpCodeWithRegister(OtpCodeWithRegister register);

    void injectConversationActivity(ConversationActivity conversationActivity);

    void injectHomeFragment(HomeFragment fragment);

    /**
     * Unlike the other sheet methods, this one takes the BaseSheet type rather than a specific
     * sheet class.
     */
    void injectAppBottomSheet(BaseSheet bottomSheet);

    void injectProductFragment(ProductFragment productFragment);

    void injectWalletActivity(WalletActivity walletActivity);

    void injectProfileFragment(ProfileFragment fragment);

    void injectOtpCode(OtpCode otpCode);

    void injectSearchActivity(SearchActivity searchActivity);

    void injectSubCategoryFragment(SubCategoryFragment fragment);

    void injectProvinceListSheet(ProvinceListSheet provinceListSheet);

    void injectRegionListSheet(RegionListSheet regionListSheet);

    void injectInviteActivity(InviteActivity inviteActivity);

    void injectCategoryFragment(CategoryFragment fragment);

    void injectPaymentActivity(PaymentActivity paymentActivity);

    void injectFullscreenImageActivity(FullscreenImageActivity fullscreenImageActivity);

    void injectInformationFragment(InformationFragment fragment);

    void injectOrderListParentActivity(OrderListParentActivity orderListParentActivity);

    void injectProfileEditFragment(ProfileEditFragment fragment);

    void injectMessageFragment(MessageFragment fragment);

    void injectChatActivity(ChatActivity chatActivity);

    void injectWebActivity(WebActivity webActivity);

    void injectWalletChargeSheet(WalletChargeSheet walletChargeSheet);

    void injectCommentListFragment(CommentListFragment fragment);

    void injectCityStateListSheet(CityStateListSheet cityStateListSheet);

    void injectFavoriteFragment(FavoriteFragment fragment);

    void injectSearchProductFragment(SearchProductFragment fragment);

    void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);

    void injectSplashScreen(SplashScreen splashScreen);

    void injectChangeCitySheet(ChangeCitySheet changeCitySheet);

    void injectMarketDetailParentGroupProductFragment(MarketDetailParentGroupProductFragment parentGroupProductFragment);

    void injectDetailProductActivity(DetailProductActivity detailProductActivity);

    void injectOrderListFragment(OrderListFragment orderListFragment);

    void injectFavoriteProductFragment(FavoriteProductFragment favoriteFragment);

    void injectPaymentTypeSheet(PaymentTypeSheet paymentTypeSheet);

    void injectMarketDetailParentActivity(MarketDetailParentActivity marketDetailParentActivity);
}
