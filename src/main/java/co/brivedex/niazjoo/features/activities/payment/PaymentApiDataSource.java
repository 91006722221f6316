package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.payment.PaymentResponse;

import f.c.l_2;

public class PaymentApiDataSource implements PaymentService {

    private static ApiInterface apiInterface;
    private static PaymentApiDataSource instance;

    private PaymentApiDataSource() {}

    public static PaymentApiDataSource getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new PaymentApiDataSource();
        }
        return instance;
    }

    @Override
    public l_2<AppMenu> getWalletBalance() {
        return apiInterface.getAppMenu();
    }

    @Override
    public l_2<OrderCreate> createOrder(OrderRequest orderRequest) {
        return apiInterface.sendOrder(orderRequest);
    }

    @Override
    public l_2<PaymentResponse> payOrder(int order_id, BankPaymentRequest request) {
        return apiInterface.orderPayment(order_id, request);
    }

    @Override
    public l_2<Address> getAddressList(int userId) {
        return apiInterface.getAddressList(userId);
    }

}
