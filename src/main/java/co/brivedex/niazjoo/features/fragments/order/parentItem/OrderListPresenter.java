/*
 * Contract for a first-page request and a load-more request, plus onStart and onFinish from
 * LoadingCallback.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import co.brivedex.niazjoo.Models.order.OrderStatusRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface OrderListPresenter extends LoadingCallback {
    void getOrderList(OrderStatusRequest request);
    void getOrderListMore(OrderStatusRequest request);
}
