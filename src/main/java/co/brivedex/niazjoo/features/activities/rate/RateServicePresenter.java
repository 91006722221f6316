/*
 * Presenter contract for the rate screen: load an order by id and post a rating for an order id;
 * start and finish come from LoadingCallback.
 */
package co.brivedex.niazjoo.features.activities.rate;

import co.brivedex.niazjoo.requests.rate.RateRequest;
import co.brivedex.niazjoo.mvp.LoadingCallback;

public interface RateServicePresenter extends LoadingCallback {

    void loadOrder(int orderId);

    void setRate(int read, RateRequest rateRequest);

}
