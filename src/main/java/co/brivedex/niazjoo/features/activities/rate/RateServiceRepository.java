package co.brivedex.niazjoo.features.activities.rate;

import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.requests.rate.RateRequest;

import f.c.l_2;

public interface RateServiceRepository {

    l_2<OrderCreate> fetchOrderDetail(int orderId);

    /**
     * read is the id of the order being rated.
     */
    l_2<BaseResponse> setRate(int read, RateRequest rateRequest);

}
