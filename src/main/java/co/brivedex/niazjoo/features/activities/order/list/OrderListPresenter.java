/*
 * Adds loadStatuses to the onStart and onFinish calls inherited from LoadingCallback.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface OrderListPresenter extends LoadingCallback {
    void loadStatuses();
}
