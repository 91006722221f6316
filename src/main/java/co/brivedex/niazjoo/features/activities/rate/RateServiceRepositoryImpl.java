/*
 * A single process-wide instance that passes both calls straight to the API interface. The API
 * interface is stored in a static field only when the first instance is created. Later getInstance
 * calls return that same object and ignore the argument they pass.
 */
package co.brivedex.niazjoo.features.activities.rate;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.order.OrderCreate;
import co.brivedex.niazjoo.requests.rate.RateRequest;

import io.reactivex.Observable;

public class RateServiceRepositoryImpl implements RateServiceRepository {

    private static RateServiceRepositoryImpl instance;
    private static ApiInterface apiInterface;

    private RateServiceRepositoryImpl() {
    }

    public static RateServiceRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            RateServiceRepositoryImpl.apiInterface = apiInterface;
            instance = new RateServiceRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<OrderCreate> fetchOrderDetail(int orderId) {
        // Returns the API observable unchanged; the presenter chooses the threads.
        return apiInterface.getOrderDetail(orderId);
    }

    @Override
    public Observable<BaseResponse> setRate(int read, RateRequest rateRequest) {
        return apiInterface.setRate(read, rateRequest);
    }

}
