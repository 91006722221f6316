/*
 * Data source contract for the rate screen: fetch an order with its details by id, and post a
 * rating request for the order given as read, each as an RxJava Observable.
 */
package co.brivedex.niazjoo.features.activities.rate;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.requests.rate.RateRequest;

import io.reactivex.Observable;

public interface RateServiceRepository {

    Observable<OrderCreate> fetchOrderDetail(int orderId);

    Observable<BaseResponse> setRate(int read, RateRequest rateRequest);

}
