/*
 * Process-wide singleton that implements AddressEditService by handing each request straight to
 * ApiInterface.
 */
package co.brivedex.niazjoo.features.activities.address.edit;

import co.brivedex.niazjoo.Injection.ApiInterface;
import co.brivedex.niazjoo.Models.address.Address;
import co.brivedex.niazjoo.Models.address.AddressRequest;

import io.reactivex.Observable;

public class AddressEditRepository implements AddressEditService {
    private static ApiInterface api;
    private static AddressEditRepository instance;

    private AddressEditRepository() {
    }

    /**
     * The ApiInterface is stored only on the first call; every later call returns the same
     * instance and ignores its argument.
     */
    public static AddressEditRepository getInstance(ApiInterface serverCalls) {
        if (instance == null) {
            api = serverCalls;
            instance = new AddressEditRepository();
        }
        return instance;
    }

    @Override
    public Observable<Address> postNewAddress(AddressRequest addressRequest) {
        // Returns the API's Observable unsubscribed; the presenter picks the threads and the
        // retries.
        return api.addNewAddress(addressRequest);
    }

    @Override
    public Observable<Address> postEditAddress(AddressRequest addressRequest) {
        return api.editAddress(addressRequest);
    }
}
