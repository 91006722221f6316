package co.brivedex.niazjoo.features.fragments.category;

import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;

import f.c.l_2;

/**
 * Fetches groups for a request, and the presenter subscribes to the returned value.
 */
public interface CategoryDataSource {


    l_2<ProductGroupResponse> getAdvanceGroups(GroupRequest groupRequest);

}
