/*
 * Loads an order by id; the onStart and onFinish lifecycle calls come from LoadingCallback.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface OrderDetailPresenter extends LoadingCallback {

    void loadOrderDetail(int orderId);
}
