/*
 * Singleton OrderStatusesSource that forwards getStatuses to the API client.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.Statuses;

import io.reactivex.Observable;

public class OrderStatusesRepository implements OrderStatusesSource {

    private static ApiInterface apiInterface;
    private static OrderStatusesRepository instance;

    private OrderStatusesRepository() {
    }

    /**
     * Only the first call's apiInterface is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static OrderStatusesRepository getInstance(ApiInterface apiInterface) {

        if (instance == null) {
            OrderStatusesRepository.apiInterface = apiInterface;

            instance = new OrderStatusesRepository();
        }

        return instance;

    }
    @Override
    public Observable<Statuses> getStatuses() {
        return apiInterface.getStatuses();
    }
}
