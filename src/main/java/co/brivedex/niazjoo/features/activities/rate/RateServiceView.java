/*
 * Callbacks the presenter uses to drive the rate screen: switching the loading, content and error
 * states, showing a fetched order or a server message, and reporting a successful rating.
 * setPresenter comes from ResultCallback.
 */
package co.brivedex.niazjoo.features.activities.rate;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.mvp.ResultCallback;

public interface RateServiceView extends ResultCallback<RateServicePresenter> {

    void showOrder(OrderCreate orderCreate);

    void showMessage(String string);

    void showServerError();

    void showContent();

    void showLoading();

    void onRateSuccess(BaseResponse baseResponse);

}
