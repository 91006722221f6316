/*
 * Supplies the order detail response for a given order id as an Observable.
 */
package co.brivedex.niazjoo.features.activities.order.detail;

import co.brivedex.niazjoo.Models.order.OrderCreate;

import io.reactivex.Observable;

public interface OrderDetailRepository {

    Observable<OrderCreate> getOrderDetail(int orderId);

}
