package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.payment.PaymentResponse;

import f.c.l_2;

/**
 * Network calls behind the payment screen. payOrder receives the order id from the createOrder
 * result as invoiceId.
 */
public interface PaymentService {

    l_2<AppMenu> getWalletBalance();

    l_2<OrderCreate> createOrder(OrderRequest orderRequest);

    /**
     * marketId is the id of the cart's market.
     */
    l_2<Address> getAddressList(int marketId);

    l_2<PaymentResponse> payOrder(int invoiceId, BankPaymentRequest bankPaymentRequest);

}
