/*
 * Adapts the shared API client to the payment service by forwarding each call with its arguments
 * and returning the client's Observable unchanged. A single lazily created instance keeps the
 * client in a static field, which is set on the first getInstance call.
 */
package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.payment.PaymentResponse;

import io.reactivex.Observable;

public class PaymentApiDataSource implements PaymentService {

    private static ApiInterface apiInterface;
    private static PaymentApiDataSource instance;

    private PaymentApiDataSource() {}

    /**
     * Only the first call's api is stored. Later calls return the existing instance and ignore
     * their argument, so passing a different client afterwards has no effect.
     */
    public static PaymentApiDataSource getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new PaymentApiDataSource();
        }
        return instance;
    }

    @Override
    public Observable<AppMenu> getWalletBalance() {
        return apiInterface.getAppMenu();
    }

    @Override
    public Observable<OrderCreate> createOrder(OrderRequest orderRequest) {
        return apiInterface.sendOrder(orderRequest);
    }

    @Override
    public Observable<PaymentResponse> payOrder(int order_id, BankPaymentRequest request) {
        return apiInterface.orderPayment(order_id, request);
    }

    @Override
    public Observable<Address> getAddressList(int userId) {
        return apiInterface.getAddressList(userId);
    }

}
