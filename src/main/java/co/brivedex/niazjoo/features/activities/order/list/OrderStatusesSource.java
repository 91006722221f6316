/*
 * Supplies order statuses as an Observable; the presenter depends only on this.
 */
package co.brivedex.niazjoo.features.activities.order.list;

import co.brivedex.niazjoo.Models.BaseModel.Statuses;

import io.reactivex.Observable;

public interface OrderStatusesSource {
    Observable<Statuses> getStatuses();
}
