/*
 * Screen operations the presenter drives for one order: render it, show a message or a server
 * error, and switch between the loading and content states.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface OrderDetailView extends ResultCallback<OrderDetailPresenter> {


    void showOrderDetail(OrderCreate orderDetail);

    void showMessage(String message);

    void showServerError();

    void showContent();

    void showLoading();
}
