package co.brivedex.niazjoo.features.activities.order.detail;

import co.brivedex.niazjoo.Models.order.OrderCreate;

import f.c.l_2;

public interface OrderDetailRepository {

    /**
     * Returns the source of one order's detail; callers set its threads and subscribe.
     */
    l_2<OrderCreate> getOrderDetail(int orderId);

}
