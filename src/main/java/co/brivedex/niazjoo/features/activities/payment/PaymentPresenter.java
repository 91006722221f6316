/*
 * Actions the payment screen can request: paying an order, loading a user's addresses, creating an
 * order and loading the app menu, plus the callbacks inherited from LoadingCallback.
 */
package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Models.BaseModel.BankPaymentRequest;
import co.brivedex.niazjoo.Models.order.OrderRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface PaymentPresenter extends LoadingCallback {
void payOrder(int order_id, BankPaymentRequest request);

void loadAddresses(int userId);

void sendOrder(OrderRequest orderRequest);

void loadAppMenu();

}
