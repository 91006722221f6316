/*
 * Declares the data source the group presenter calls: one group request in, an observable group
 * response out.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;

import io.reactivex.Observable;

public interface AdvanceGroupsApi {

    Observable<ProductGroupResponse> fetchGroups(GroupRequest groupRequest);

}
