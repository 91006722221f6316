/*
 * Fetches order lists as observables: one method for the first page, one for further pages, both
 * taking the same request.
 */
package co.brivedex.niazjoo.features.fragments.order.parentItem;

import co.brivedex.niazjoo.Models.BaseModel.OrderBase;
import co.brivedex.niazjoo.Models.order.OrderStatusRequest;

import io.reactivex.Observable;

public interface OrderListDataSource {
    Observable<OrderBase> getOrderList(OrderStatusRequest request);

    Observable<OrderBase> getOrderListMore(OrderStatusRequest request);
}
