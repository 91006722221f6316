/*
 * Callbacks the presenter drives: error and message display, content and loading visibility, and
 * replacing or appending the shown orders.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import co.brivedex.niazjoo.Models.BaseModel.OrderBase;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface OrderListView extends ResultCallback<OrderListPresenter> {
    void showServerError();

    void showOrders(OrderBase orderBase);

    void showMessage(String message);

    void showContent();

    void hideContent();

    void showLoading();

    void hideLoading();

    void appendOrders(OrderBase order);
}
