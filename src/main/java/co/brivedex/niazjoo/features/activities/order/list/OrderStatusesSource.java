package co.brivedex.niazjoo.features.activities.order.list;

import co.brivedex.niazjoo.Models.BaseModel.Statuses;

import f.c.l_2;

/**
 * Supplies the order status list to OrderListPresenterImpl; OrderStatusesRepository implements it.
 */
public interface OrderStatusesSource {
    l_2<Statuses> getStatuses();
}
