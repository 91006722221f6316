/*
 * Process-wide singleton that implements ManageAddressService by passing list and delete requests
 * directly to ApiInterface.
 */
package co.brivedex.niazjoo.features.activities.address.manage;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.BaseModel.BaseResponse;
import co.brivedex.niazjoo.Models.address.Address;

import io.reactivex.Observable;

public class ManageAddressRepository implements ManageAddressService {
    private static ApiInterface api;
    private static ManageAddressRepository instance;

    private ManageAddressRepository() {
    }

    /**
     * Only the first call stores its ApiInterface; every later call returns that instance
     * regardless of its argument.
     */
    public static ManageAddressRepository getInstance(ApiInterface serverCalls) {
        if (instance == null) {
            api = serverCalls;
            instance = new ManageAddressRepository();
        }
        return instance;
    }

    @Override
    public Observable<Address> getAddressList() {
        // Returns the API's Observable unsubscribed; scheduling is left to the caller.
        return api.getAddressList();
    }

    @Override
    public Observable<BaseResponse> deleteAddress(int id) {
        return api.deleteAddress(id);
    }
}
