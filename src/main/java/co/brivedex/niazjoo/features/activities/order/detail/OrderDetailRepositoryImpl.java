/*
 * A process-wide singleton that forwards order detail requests to ApiInterface.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.order.OrderCreate;

import io.reactivex.Observable;

public class OrderDetailRepositoryImpl implements OrderDetailRepository {
    private static ApiInterface api;
    private static OrderDetailRepositoryImpl instance;

    private OrderDetailRepositoryImpl() {
    }

    /**
     * Only the first call stores apiService; later calls return the existing instance and ignore
     * their argument.
     */
    public static OrderDetailRepositoryImpl getInstance(ApiInterface apiService) {
        if (instance == null) {
            api=apiService;
            instance = new OrderDetailRepositoryImpl();
        }
        return instance;
    }


    @Override
    public Observable<OrderCreate> getOrderDetail(int orderId) {
        // Returns the api's Observable unchanged; the presenter chooses the threads.
        return api.getOrderDetail(orderId);

    }
}
