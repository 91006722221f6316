package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;

import f.c.l_2;

/**
 * Loads a market's product groups for a request. ParentGroupPresenterImpl is the caller.
 */
public interface AdvanceGroupsApi {

    l_2<ProductGroupResponse> fetchGroups(GroupRequest groupRequest);

}
