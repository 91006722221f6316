/*
 * Declares the one call through which the category screen fetches product groups, as an Observable
 * the caller must subscribe to.
 */
package co.brivedex.niazjoo.features.fragments.category;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;

import io.reactivex.Observable;

public interface CategoryDataSource {


    Observable<ProductGroupResponse> getAdvanceGroups(GroupRequest groupRequest);

}
