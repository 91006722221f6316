/*
 * Declares the remote calls the payment screen needs, each returning an RxJava Observable: the app
 * menu that carries the wallet balance, order creation, a market's address list, and bank payment
 * for an order.
 */
package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.payment.PaymentResponse;

import io.reactivex.Observable;

public interface PaymentService {

    Observable<AppMenu> getWalletBalance();

    Observable<OrderCreate> createOrder(OrderRequest orderRequest);

    Observable<Address> getAddressList(int marketId);

    Observable<PaymentResponse> payOrder(int invoiceId, BankPaymentRequest bankPaymentRequest);

}
