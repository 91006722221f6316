/*
 * Callbacks the presenter uses to drive the payment screen: turning progress on and off, showing
 * plain messages, signalling completion, and one display method for each kind of successful
 * response.
 */
package co.brivedex.niazjoo.features.activities.payment;

import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.mvp.ResultCallback;
import co.brivedex.niazjoo.data.menu.AppMenu;
import co.brivedex.niazjoo.data.payment.PaymentResponse;

public interface PaymentView extends ResultCallback<PaymentPresenter> {
    void showMessage(String message);

    void hideProgress();

    void showProgress();

    void showOrderCreated(OrderCreate orderCreate);

    void onComplete();

    void showAppMenu(AppMenu appMenu);

    void showPaymentSuccess(PaymentResponse paymentResponse);

    void showAddresses(Address address);
}
