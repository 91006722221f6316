/*
 * Supplies AdvanceGroupsApi through one process-wide instance that forwards each fetch straight to
 * the ApiInterface given when it was first created.
 */
package co.brivedex.niazjoo.features.fragments.marketDetail.parentItems.product.group.parent;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;

import io.reactivex.Observable;

public class AdvanceGroupsRepository implements AdvanceGroupsApi {

    private static AdvanceGroupsRepository instance;
    private static ApiInterface apiInterface;

    private AdvanceGroupsRepository() {

    }

    /**
     * Only the first call stores its ApiInterface; later calls return the same instance and ignore
     * their argument, even a different one.
     */
    public static AdvanceGroupsRepository getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            AdvanceGroupsRepository.apiInterface = apiInterface;
            instance = new AdvanceGroupsRepository();
        }

        return instance;
    }

    @Override
    public Observable<ProductGroupResponse> fetchGroups(GroupRequest groupRequest) {
        return apiInterface.getAdvanceGroups(groupRequest);
    }
}
