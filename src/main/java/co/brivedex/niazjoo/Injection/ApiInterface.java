/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method maps to one endpoint
 * path relative to the Retrofit base URL. Its annotations decide whether arguments go into the
 * path, a form-encoded body, a multipart body or a converter-serialized @Body object. Every call
 * returns an RxJava Observable, so no request is sent until something subscribes, and each new
 * subscription issues its own request. Several endpoints are reached through more than one method;
 * these differ only in which fields they send or in the model the response is parsed into.
 */
package co.brivedex.niazjoo.Injection;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.BaseModel.CityResponse;
import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.BaseModel.Cart;
import co.brivedex.niazjoo.Models.BaseModel.Chat;
import co.brivedex.niazjoo.Models.BaseModel.ChatConversations;
import co.brivedex.niazjoo.Models.BaseModel.CommentResponse;
import co.brivedex.niazjoo.Models.BaseModel.ContactUsRequest;
import co.brivedex.niazjoo.Models.BaseModel.ContactUsResponse;
import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.MarketAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.MarketResponse;
import co.brivedex.niazjoo.Models.BaseModel.OrderBase;
import co.brivedex.niazjoo.Models.BaseModel.ProductAdvanceSearch;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;
import co.brivedex.niazjoo.Models.BaseModel.ProductListRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductResponse;
import co.brivedex.niazjoo.Models.BaseModel.ProvinceResponse;
import co.brivedex.niazjoo.Models.BaseModel.RegionResponse;
import co.brivedex.niazjoo.Models.BaseModel.SendChat;
import co.brivedex.niazjoo.Models.BaseModel.Statuses;
import co.brivedex.niazjoo.Models.BaseModel.SupportMessageRequest;
import co.brivedex.niazjoo.Models.BaseModel.SupportRequest;
import co.brivedex.niazjoo.Models.CheckVersionAuthorizationModel.CheckVersionAuthorizationResponse;
import co.brivedex.niazjoo.Models.Messages.Messages;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.address.AddressRequest;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.Models.order.OrderStatusRequest;
import co.brivedex.niazjoo.Models.product.Favorite;
import co.brivedex.niazjoo.Models.product.FavoriteMarketResponse;
import co.brivedex.niazjoo.Models.product.ProductBookmarkResponse;
import co.brivedex.niazjoo.Models.profile.Profile;
import co.brivedex.niazjoo.Models.profile.UserGroup;
import co.brivedex.niazjoo.features.login.LoginResponse;
import co.brivedex.niazjoo.data.response.OtpResponse;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.invite.InviteFriend;
import co.brivedex.niazjoo.data.slider.SliderResponse;
import co.brivedex.niazjoo.requests.rate.RateRequest;
import co.brivedex.niazjoo.data.gateway.BankList;
import co.brivedex.niazjoo.data.payment.PaymentResponse;
import co.brivedex.niazjoo.ui.wallet.Transactions;
import co.brivedex.niazjoo.features.wallet.WalletChargeRequest;
import co.brivedex.niazjoo.data.web.WebContent;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * Form-encoded, so the mobile number travels in the request body as a mobile field; Retrofit
     * leaves out a field whose value is null.
     */
    @FormUrlEncoded
    @POST("users/send/otp")
    Observable<OtpResponse> sendOtp(@Field("mobile") String number);

    /**
     * Same endpoint as verifyOtpCode, but it also sends signup data. The user_groups list becomes
     * one repeated user_groups field per element, so an empty list sends none. Null String
     * arguments are left out of the form.
     */
    @FormUrlEncoded
    @POST("users/login/otp")
    Observable<LoginResponse> verifyOtpCodeRegister(@Field("mobile") String number, @Field("otp") String code, @Field("region_id") int region_id, @Field("city_id") int city_id, @Field("reagent_code") String reagent_code, @Field("last_name") String last_name, @Field("user_groups") List<String> user_groups, @Field("push_id") String pushId, @Field("device") String device);

    /**
     * Login-only form of the OTP check that sends just the number, code and push details, without
     * the registration fields.
     */
    @FormUrlEncoded
    @POST("users/login/otp")
    Observable<LoginResponse> verifyOtpCode(@Field("mobile") String number, @Field("otp") String code, @Field("push_id") String pushId, @Field("device") String device);

    /**
     * Posts signup details to users/update; the int ids are always sent because a primitive cannot
     * be null.
     */
    @FormUrlEncoded
    @POST("users/update")
    Observable<Profile> updateSignupProfile(@Field("last_name") String last_name, @Field("province_id") int province_id, @Field("city_id") int city_id, @Field("reagent_code") String reagent_code, @Field("user_groups") List<String> user_groups);

    /**
     * Reuses users/update with only the two location ids, so no other profile field is part of
     * this request.
     */
    @FormUrlEncoded
    @POST("users/update")
    Observable<Profile> updateCityProfile(@Field("city_id") int city_id, @Field("province_id") int province_id);

    /**
     * Multipart form of users/update. Each named RequestBody becomes a form-data part with that
     * name. The two trailing MultipartBody.Part arguments have no name here and must carry their
     * own Content-Disposition headers. Retrofit skips null parts.
     */
    @Multipart
    @POST("users/update")
    Observable<Profile> updateProfile(@Part("first_name") RequestBody name,
                                      @Part("last_name") RequestBody lname,
                                      @Part("email") RequestBody email,
                                      @Part("tel") RequestBody tell,
                                      @Part("birth_date") RequestBody date_,
                                      @Part("delete_avatar") RequestBody del,
                                      @Part("gender") RequestBody gender,
                                      @Part("region_id") RequestBody region_id,
                                      @Part("city_id") RequestBody city_id,
                                      @Part("province_id") RequestBody province_id,
                                      @Part("user_groups") RequestBody worker_type,
                                      @Part("sheba") RequestBody sheba,
                                      @Part("account_number") RequestBody account_number,
                                      @Part MultipartBody.Part part, @Part MultipartBody.Part part1);

    /**
     * The country id is substituted into the path and URL-encoded by Retrofit.
     */
    @GET("locations/provinces/{country_id}")
    Observable<ProvinceResponse> getStates(@Path("country_id") int code);

    /**
     * The int argument fills the order_id path segment, and the payment request is serialized as
     * the body by the configured converter.
     */
    @POST("payment/pay/order/{order_id}")
    Observable<PaymentResponse> orderPayment(@Path("order_id") int bank_id, @Body BankPaymentRequest bankPaymentRequest);


    @GET("locations/regions/{city_id}")
    Observable<RegionResponse> getRegions(@Path("city_id") int cityId);

    @POST("payment/wallet/charge")
    Observable<PaymentResponse> setWalletChargeRequest(@Body WalletChargeRequest request);

    @GET("locations/cities/{province_id}")
    Observable<CityResponse> getCities(@Path("province_id") int province_id);

    /**
     * No-argument overload of getCities that calls a different path and takes no province.
     */
    @GET("locations/cities/exist/worker")
    Observable<CityResponse> getCities();

    /**
     * Fetches messages by POSTing the SupportRequest as the body rather than passing query
     * parameters.
     */
    @POST("chat/get/messages")
    Observable<Chat> getChatList(@Body SupportRequest supportRequest);


    @GET("chat/conversations")
    Observable<ChatConversations> getConversation();

    @POST("chat/send/message")
    Observable<SendChat> sendChatToWorker(@Body SupportMessageRequest request);

    ////////////////// About ///////////////////
    @GET("application/usual/{content}")
    Observable<WebContent> getApiWebContent(@Path("content") String content);


    /**
     * Same endpoint as getApiWebContent, but typed as Object, so the body is parsed without a
     * model class and callers must inspect the result themselves.
     */
    @GET("application/usual/{content}")
    Observable<Object> about_Contanct(@Path("content") String content);

    @POST("application/save-contact-us-message")
    Observable<ContactUsResponse> getContactUs(@Body ContactUsRequest request);


    /**
     * A GET on the product's bookmark path, with the product id as its only input.
     */
    @GET("shop/products/{product_id}/bookmark")
    Observable<ProductBookmarkResponse> addProductToFav(@Path("product_id") int id);

    /**
     * Takes the ProductListRequest from Models.product, not the BaseModel class of the same simple
     * name imported above, hence the fully qualified type.
     */
    @POST("shop/cart/details")
    Observable<Cart> getBasketDetail(@Body co.brivedex.niazjoo.Models.product.ProductListRequest cartPostRequest);


    @FormUrlEncoded
    @POST("shop/products/details")
    Observable<ProductResponse> getProductDetail(@Field("id") int product);


    @GET("shop/markets/{id}/favorite")
    Observable<FavoriteMarketResponse> addFavoriteMarket(@Path("id") int id);

    @GET("shop/markets/favorites")
    Observable<Favorite> getFavoriteList();

    /**
     * Requests the first page through a fixed page=0 query written into the path string;
     * getCommentListMore instead puts the page number in a path segment.
     */
    @GET("shop/markets/{market}/comments?page=0")
    Observable<CommentResponse> getCommentList(@Path("market") int market);

    @GET("shop/markets/{market}/comments/{page}")
    Observable<CommentResponse> getCommentListMore(@Path("market") int market, @Path("page") int page);

    /**
     * Overload that scopes the address list to a market id; the no-argument form below requests
     * users/addresses alone.
     */
    @GET("users/addresses/{market_id}")
    Observable<Address> getAddressList(@Path("market_id") int market_id);

    @GET("users/addresses")
    Observable<Address> getAddressList();


    @GET("users/user-groups/{parent_id}")
    Observable<UserGroup> getUserGroup(@Path("parent_id") int parent_id);

    @POST("shop/markets/search")
    Observable<MarketAdvanceSearch> getAdvanceMarkets(@Body ProductListRequest productListRequest);

    @POST("shop/product-groups/search")
    Observable<ProductGroupResponse> getAdvanceGroups(@Body GroupRequest groupRequest);


    @POST("shop/orders/save")
    Observable<OrderCreate> sendOrder(@Body OrderRequest orderRequest);

    /**
     * getOrderList and getOrderListMore post the same body type to the same path, so any
     * difference in what they fetch must come from the OrderStatusRequest passed in.
     */
    @POST("shop/orders/list")
    Observable<OrderBase> getOrderList(@Body OrderStatusRequest orderStatusRequest);

    @POST("shop/orders/list")
    Observable<OrderBase> getOrderListMore(@Body OrderStatusRequest orderStatusRequest);


    /**
     * addNewAddress and editAddress send the same body type to the same save endpoint, so which
     * action the server takes depends on the AddressRequest content.
     */
    @POST("users/addresses/save")
    Observable<Address> addNewAddress(@Body AddressRequest addressRequest);

    @POST("users/addresses/save")
    Observable<Address> editAddress(@Body AddressRequest addressRequest);

    /**
     * Deletion is a GET with the address id in the path.
     */
    @GET("users/addresses/{id}/delete")
    Observable<BaseResponse> deleteAddress(@Path("id") int id);

    @POST("shop/products/search")
    Observable<ProductAdvanceSearch> getProductGroupAdvanceSearch(@Body ProductListRequest productListRequest);

    @GET("users/profile")
    Observable<Profile> getProfile();

    /**
     * POST with no declared body, so Retrofit sends an empty request body.
     */
    @POST("notifications")
    Observable<Messages> getNotifications();

    @GET("shop/orders/statuses")
    Observable<Statuses> getStatuses();

    @GET("shop/orders/{id}/view")
    Observable<OrderCreate> getOrderDetail(@Path("id") int orderId);

    /**
     * The status string is inserted as a path segment and URL-encoded, so a slash in it is escaped
     * rather than adding a segment.
     */
    @GET("shop/orders/{order_id}/received/{status}")
    Observable<BaseResponse> setOrderStatus(@Path("order_id") int order_id, @Path("status") String status);

    /**
     * Combines the order id in the path with a serialized RateRequest body.
     */
    @POST("shop/orders/{order_id}/rate-comment")
    Observable<BaseResponse> setRate(@Path("order_id") int order_id, @Body RateRequest rateRequest);

    /**
     * getMarketDetail and getMarketInformation parse into the same MarketResponse but call
     * different paths; the second adds a /details suffix.
     */
    @GET("shop/markets/{market_id}")
    Observable<MarketResponse> getMarketDetail(@Path("market_id") int market_id);

    @GET("shop/markets/{market_id}/details")
    Observable<MarketResponse> getMarketInformation(@Path("market_id") int market_id);


    @GET("application/index")
    Observable<AppMenu> getAppMenu();


    @GET("application/slideshow")
    Observable<SliderResponse> getSlider();

    /**
     * Uses the slideshow path of getSlider with an id segment appended.
     */
    @GET("application/slideshow/{slideshow_id}")
    Observable<SliderResponse> getVitrinoPlusCategory(@Path("slideshow_id") int slideshowID);

    @GET("payment/banks")
    Observable<BankList> getBankList();

    @GET("wallet/transactions")
    Observable<Transactions> getTransactions();

    @GET("application/invite/friends")
    Observable<InviteFriend> inviteFriend();

    @GET("application/start")
    Observable<CheckVersionAuthorizationResponse> checkVersionAuthorization();
}
