/*
 * Serves product-group requests by handing each one straight to a shared ApiInterface, behind a
 * single process-wide instance of the repository.
 */
package co.brivedex.niazjoo.features.fragments.category;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.GroupRequest;
import co.brivedex.niazjoo.Models.BaseModel.ProductGroupResponse;

import io.reactivex.Observable;

public class AdvanceGroupsRepository implements CategoryDataSource {
    private static ApiInterface apiService;

    private static AdvanceGroupsRepository instance;

    private AdvanceGroupsRepository() {
    }

    /**
     * The service passed on the first call is stored and reused, and the argument on later calls
     * is ignored once the instance exists.
     */
    public static AdvanceGroupsRepository getInstance(ApiInterface apiService) {
        if (instance == null) {
            AdvanceGroupsRepository.apiService = apiService;
            instance = new AdvanceGroupsRepository();
        }

        return instance;
    }


    @Override
    public Observable<ProductGroupResponse> getAdvanceGroups(GroupRequest groupRequest) {
        // Returns the service's Observable as it is, leaving subscription and threading to the
        // caller.
        return apiService.getAdvanceGroups(groupRequest);
    }



}
