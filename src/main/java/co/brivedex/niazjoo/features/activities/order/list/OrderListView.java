/*
 * Screen operations the presenter drives: loading and content states, errors, messages and
 * received statuses.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import co.brivedex.niazjoo.Models.BaseModel.Statuses;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface OrderListView extends ResultCallback<OrderListPresenter> {

    void showMessage(String message);

    void showError();

    void showContent();

    void showLoading();

    void showStatuses(Statuses statuses);
}
