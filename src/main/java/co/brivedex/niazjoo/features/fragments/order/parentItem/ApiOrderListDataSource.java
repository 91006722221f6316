/*
 * Serves order-list pages by passing each request unchanged to the API interface. It keeps one
 * lazily created shared instance, and the interface is stored in a static field.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.OrderBase;
import co.brivedex.niazjoo.Models.order.OrderStatusRequest;

import io.reactivex.Observable;

public class ApiOrderListDataSource implements OrderListDataSource {

    private static ApiOrderListDataSource instance;
    private static ApiInterface apiInterface;

    private ApiOrderListDataSource() {
    }

    /**
     * The interface is stored only on the first call. Later calls return the existing instance and
     * ignore their argument, so the first ApiInterface passed stays in use.
     */
    public static ApiOrderListDataSource getInstance(ApiInterface apInterface) {
        if (instance == null) {
            apiInterface = apInterface;
            instance = new ApiOrderListDataSource();
        }
        return instance;
    }

    @Override
    public Observable<OrderBase> getOrderList(OrderStatusRequest statusId) {
        return apiInterface.getOrderList(statusId);
    }

    @Override
    public Observable<OrderBase> getOrderListMore(OrderStatusRequest statusId) {
        return apiInterface.getOrderListMore(statusId);
    }
}
